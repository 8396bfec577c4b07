/*
 * Shows a promoter's terminal supervision schedule for one day as an expandable list, and routes
 * each row to supervision, terminal details or map navigation. initData fetches the schedule into
 * et_schedule, which the search header filters locally. flagMap keeps one expanded/collapsed flag
 * per row key, built from the terminal number plus the planned start and end times. Starting a
 * supervision goes through initTime, then OnClick or openOnclick, then goducha when no local
 * template is stored; each step either opens PromoterTerminalSupervisionFragment or hands over to
 * the next. Terminal details and navigation read local records first and fall back to getTerminal
 * and getSupervision, whose int type argument picks the follow-up screen.
 */
package com.zalderio.snowbeer.app.fragment.supervision.cxy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.SupervisionTerminalHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.NearSupervisonEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalDetailFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalHistoryFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.xl.PromoterModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description 促销管理，促销员终端督查列表
 */
public class PromoterManageListFragment extends BaseListFragment<PromoterModel> {

    /**
     * Expanded state per row, keyed by terminal number + planned start time + planned end time,
     * e.g. "T1"+"09:00:00"+"11:00:00". It is rebuilt with every key set to false whenever the list
     * is reloaded or filtered, and rows sharing all three values share one flag.
     */
    HashMap<String, Boolean> flagMap = new HashMap<>();
    /**
     * Full schedule from the last successful request. Search filters a copy of it and clearing the
     * search restores it, so only initData replaces it.
     */
    List<PromoterWorkListBean.EtScheduleBean> et_schedule = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so the model exists before onViewCreated, whose initData call goes through
        // it.
        mModel = new PromoterModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("促销员终端督查计划");

        // initView must run first because it creates mAdapter, which the initData callback fills.
        initView();
        // Start and end are both today, so the first load covers a single day, as the header date
        // picker does later.
        String startDate = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
        String endDate = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
        initData(startDate, endDate);

    }

    /**
     * 获取数据
     *
     * @param startDate
     * @param endDate
     */
    final
    void initData(String startDate, String endDate) {
        // The request body is {appuser, is_input: {userbp, start_date, end_date}}, with dates in
        // yyyy-MM-dd as produced by onViewCreated and the header date picker.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        HashMap<String, String> is_inputMap = new HashMap<>();
        is_inputMap.put("userbp", Global.getUserBp());
        is_inputMap.put("start_date", startDate);
        is_inputMap.put("end_date", endDate);
        hashMap.put("is_input", is_inputMap);
        mModel.getPromoterWorkList(hashMap, new JsonCallback<ResponseJson<PromoterWorkListBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PromoterWorkListBean>> response) {
                // Only a successful response with a body is processed; otherwise the list stays as
                // it was.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    ResponseJson<PromoterWorkListBean> body = response.body();
                    PromoterWorkListBean data = body.data;
                    // A null payload returns early and keeps whatever list is already shown.
                    if (data == null) return;
                    et_schedule = data.getEt_schedule();
                    // An empty schedule still reaches setNewData below, so the previous rows are
                    // cleared as well as the toast being shown.
                    if (Lists.isEmpty(et_schedule))
                        SnowToast.showError("暂无数据");
                    // A fresh map with every row collapsed. It must be filled before setNewData,
                    // because binding reads the flag for each row's key.
                    flagMap = new HashMap<>();
                    for (PromoterWorkListBean.EtScheduleBean etScheduleBean : et_schedule) {
                        flagMap.put(etScheduleBean.getTermial_bp() + etScheduleBean.getPlan_start_time() + etScheduleBean.getPlan_end_time(), false);
                    }
                    mAdapter.setNewData(et_schedule);
                }
            }
        });

    }

    /**
     * 收到促销员终端督查事件后刷新列表
     *
     * @param event 事件
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Only redraws the rows. The data is unchanged, but binding re-reads the local
        // completed-check record, so a finished supervision switches its row to the record button.
        if (event != null && event.type == SimpleEventType.ON_TYPE_PROMOTER_TERMINAL_SUPERVISION) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Device clock in milliseconds as a string, set each time the consumer in initTime runs.
     */
    private String phoneTime;
    /**
     * Server time in milliseconds as a string. It is null when offline and is reset to null at the
     * start of each initTime.
     */
    private String serviceTime;

    /**
     * 时间判断
     *
     * @param item
     */
    private void initTime(PromoterWorkListBean.EtScheduleBean item) {
        // The server-time fetch runs on a new thread. The emitted empty string only signals that
        // serviceTime is ready for the consumer below.
        RxUtil.newThreadSubscribe(Observable.create((ObservableEmitter<String> s) -> {
            serviceTime = null;
            if (NetworkUtils.isConnected()) {
                serviceTime = TimeUtil.getServerTime();
            }
            if (s != null) {
                s.onNext("");
            }
        }), (value) -> {
            phoneTime = OfflineTimeUtils.getInstance().getNowMillis() + "";//手机时间
            // Each plan time is joined as date + space + time and parsed by
            // TimeUtils.string2Millis with its default pattern.
            String startTime = item.getPlan_start_date() + " " + item.getPlan_start_time();
            String endTime = item.getPlan_end_date() + " " + item.getPlan_end_time();
            long startLongTime = TimeUtils.string2Millis(startTime);//进店开始时间
            long endLongTime = TimeUtils.string2Millis(endTime);//进店结束时间
            // The window opens four hours before the planned start: for a plan from 10:00 to 12:00
            // it opens at 06:00.
            long fourTime = (startLongTime - 60 * 60 * 1000 * 4);// 提前4小时
            Long isStartTime = 0L;
            // Server time wins over phone time whenever it is non-empty. serviceTime is cleared on
            // each click, so offline clicks fall back to phone time.
            if (!TextUtils.isEmpty(serviceTime)) {//判断手机时间和服务器时间
                isStartTime = Long.valueOf(serviceTime);
            } else {
                isStartTime = Long.valueOf(phoneTime);
            }
            //如果大于提前时间
            if ((isStartTime > fourTime) && (isStartTime < endLongTime)) {
                OnClick(item);
            } else if (isStartTime < fourTime) {
                SnowToast.showError("超前督导,不允许超过4个小时");
            } else if (isStartTime > endLongTime) {
                SnowToast.showError("督查已过期");
            } else {
                SnowToast.showError("时间信息获取失败");
            }
        });
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Each row binds one schedule entry. The lambda runs on every bind, so each listener below
        // is attached again and captures that row's item.
        mAdapter = new CommonAdapter<PromoterWorkListBean.EtScheduleBean>(R.layout.cxy_supervision_item,
                (BaseViewHolder helper, PromoterWorkListBean.EtScheduleBean item) -> {
            // The adapter position counts the header view added at the end of initView.
            helper.setText(R.id.tv_num, helper.getAdapterPosition() + "");
            helper.setText(R.id.tv_title, item.getTermial_desc() + "");
            helper.setText(R.id.tv_number, item.getTermial_bp() + "");
            helper.setText(R.id.tv_plan_adress, item.getTermial_ad() + "");
            // Times are cut to at most five characters, so "09:00:00" shows as "09:00"; shorter
            // strings are shown whole.
            helper.setText(R.id.tv_name, item.getUser_name() + "    "
                    + item.getPlan_start_time().substring(0, item.getPlan_start_time().length() > 5 ? 5 : item.getPlan_start_time().length())
                    + "-"
                    + item.getPlan_end_time().substring(0, item.getPlan_end_time().length() > 5 ? 5 : item.getPlan_end_time().length()));


            // Looks up a locally stored completed check for this terminal with type
            // terminalsupervision, also keyed by the item's create_im value.
            CompletedTerminalCheckHelper completedUtils = CompletedTerminalCheckHelper.getInstance();
            CompletedTerminalCheckEntity terminalCheck = completedUtils.queryCheckFinish(item.getTermial_bp(),
                    "terminalsupervision", item.getCreate_im());

            String splan = terminalCheck == null ? "" : terminalCheck.getEtScheduleBean();
            // A row counts as done when the stored check's serialized schedule equals this item
            // serialized with GsonUtil, or when the server reports an actual end date or time
            // other than the all-zero placeholders. Done rows show the record button instead of
            // the start button.
            if (TextUtils.equals(splan, GsonUtil.toJson(item)) || !TextUtils.equals("0000-00-00", item.getActl_end_date())
                    || !TextUtils.equals("00:00:00", item.getActl_end_time())) {
                helper.setText(R.id.btn_visit_history, "督查记录");
                helper.setVisible(R.id.btn_visit_history, true);
                helper.setVisible(R.id.btn_start_visit, false);
                helper.setVisible(R.id.tv_isCancel, true);
            } else {
                helper.setVisible(R.id.tv_isCancel, false);
                helper.setVisible(R.id.btn_start_visit, true);
                helper.setText(R.id.btn_start_visit, "开始督查");
                helper.setVisible(R.id.btn_visit_history, false);
            }
            helper.setText(R.id.btn_terminal_details, "终端详情");
            // Expanded rows show the extra buttons and an up arrow; collapsed rows hide them and
            // show a down arrow.
            if (flagMap.get(item.getTermial_bp() + item.getPlan_start_time() + item.getPlan_end_time())) {
                helper.setVisible(R.id.ll_expand_btns, true);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_up_s));

            } else {
                helper.setVisible(R.id.ll_expand_btns, false);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_down_n));
            }
            helper.itemView.setOnClickListener(v -> {
                // Toggles this row, then forces every other key to false, so at most one row stays
                // expanded. The full redraw then applies the new flags.
                flagMap.put(item.getTermial_bp() + item.getPlan_start_time() + item.getPlan_end_time(), !flagMap.get(item.getTermial_bp() + item.getPlan_start_time() + item.getPlan_end_time()));
                for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                    if (!TextUtils.equals(item.getTermial_bp() + item.getPlan_start_time() + item.getPlan_end_time(), entry.getKey())) {
                        flagMap.put(entry.getKey(), false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            });
            helper.getView(R.id.btn_visit_history).setOnClickListener(
                    v -> {
                        //历史纪录
                        SnowToast.showSuccess("暂未开发");
                    });

            helper.getView(R.id.btn_start_visit).setOnClickListener(
                    v -> {
                        // 开始督查
                        if (TimeUtil.isFastClick()) {
                            // isFastClick gates repeated taps. The time window is checked before
                            // any supervision data is loaded.
                            initTime(item);
                        }
                    });


            helper.getView(R.id.btn_terminal_details).setOnClickListener(
                    (v) -> {
                        //终端详情
                        if (TimeUtil.isFastClick()) {
                            // The details screen needs both the local supervision record and the
                            // local terminal, and each missing piece is fetched. Only the terminal
                            // missing goes to getTerminal type 1, only the supervision missing
                            // goes to getSupervision type 2, and both missing goes to
                            // getSupervision type 1, which then calls getTerminal type 1.
                            SupervisionTerminalEntity supervisionE = SupervisionTerminalHelper.getInstance().query(item.getTermial_bp());
                            TerminalEntity finalTerminalE = TerminalHelper.getInstance().queryById(item.getTermial_bp());
                            if (finalTerminalE != null && supervisionE != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                                bundle.putParcelable("KEY_TERMINAL", finalTerminalE);
                                supervisionE.setType(CompletedTerminalCheckEntity.SUPERVISION);
                                bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", supervisionE);
                                startActivity(AllTerminalTypeNewFragment.class, bundle);
                            } else if (finalTerminalE == null && supervisionE != null) {
                                getTerminal(item.getTermial_bp(), 1, supervisionE);

                            } else if (finalTerminalE != null && supervisionE == null) {
                                getSupervision(item.getTermial_bp(), 2, supervisionE, finalTerminalE);
                            } else {
                                getSupervision(item.getTermial_bp(), 1, supervisionE, finalTerminalE);
                            }

                        }
                    });

            helper.getView(R.id.btn_start_navigation).setOnClickListener(
                    (v) -> {
                        if (TimeUtil.isFastClick()) {
                            // Navigation uses the locally stored supervision record's coordinates
                            // and zzdddz address. With no local record it fetches the terminal
                            // through getTerminal type 4 and uses that terminal's coordinates
                            // instead.
                            SupervisionTerminalEntity terminalEntity = SupervisionTerminalHelper.getInstance().query(item.getTermial_bp());
                            if (terminalEntity != null) {
                                // A missing longitude or latitude stops with an address error
                                // instead of opening the map.
                                if (TextUtils.isEmpty(terminalEntity.getZzlongitude()) || TextUtils.isEmpty(terminalEntity.getZzlatitude())) {
                                    SnowToast.showShort(R.string.error_address, false);
                                    return;
                                }
                                MapUtil.upMapApp(getContext(), terminalEntity.getZzlongitude(), terminalEntity.getZzlatitude(), terminalEntity.getZzdddz(), new MapUtil.MapCallBack() {
                                    @Override
                                    public void enter(Intent intent) {
                                        // MapUtil builds the map intent and hands it back here to
                                        // be started from this fragment.
                                        PromoterManageListFragment.this.startActivity(intent);
                                    }
                                });
                            } else {
                                getTerminal(item.getTermial_bp(), 4, terminalEntity);
                            }
                        }
                    });
        });

        mRecyclerView.setAdapter(mAdapter);

        // The header holds the date picker and search box built by addheadView.
        mAdapter.addHeaderView(addheadView());


    }

    private void goDetils(PromoterWorkListBean.EtScheduleBean item) {
        // Fetches visit and supervisor details for the terminal with code ZB03. It opens
        // SupervisionTerminalDetailFragment with the first entry, passing its parent_id as
        // KEY_TYPE and TYPE "22"; an empty or null result opens nothing.
        MessageModel model = new MessageModel(getBaseActivity());
        model.getTerminalVisitAndSupervisorDetail(item.getTermial_bp(), "ZB03"
                , new JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {
                        if (response != null && response.body() != null && response.body().data != null && response.body().data.size() > 0) {
                            SaleMessageVisitEntity entity = response.body().data.get(0);
                            if (entity != null) {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_TYPE", entity.parent_id)
                                        .putExtra("KEY_VALUE", entity)
                                        .putExtra("TYPE", "22")
                                        .startParentActivity(getBaseActivity(), SupervisionTerminalDetailFragment.class);

                            }
                        }
                    }
                });
    }

    private View addheadView() {
        // Builds the list header: a date label that reloads the schedule for the picked day, and a
        // search box that filters the loaded schedule locally.
        View inflate = LayoutInflater.from(getBaseActivity()).inflate(R.layout.promoter_head, null);
        TextView tvTime = (TextView) inflate.findViewById(R.id.tv_time);
        EditText editSearch = (EditText) inflate.findViewById(R.id.edit_search);
        ImageView imvDelete = (ImageView) inflate.findViewById(R.id.imvDelete);
        AppCompatImageView btn_search = (AppCompatImageView) inflate.findViewById(R.id.btn_search);
        // The label starts at today, matching the initial load in onViewCreated.
        tvTime.setText(TimeUtil.format(System.currentTimeMillis(), "yyyy年MM月dd日"));
        tvTime.setOnClickListener(v ->
                DateUtils.getTimePicker(getActivity(), new DateUtils.TimePickerviewCallBack() {
                    @Override
                    public void submit(String time) {
                        // The picker returns epoch milliseconds as a string. The label uses the
                        // Chinese date format and the request uses yyyy-MM-dd for both bounds, so
                        // one day is loaded.
                        String time1 = TimeUtil.format(Long.parseLong(time), "yyyy年MM月dd日");
                        tvTime.setText(time1);
                        String format = TimeUtil.format(Long.parseLong(time), "yyyy-MM-dd");
                        initData(format, format);
                    }
                }));
        //监听键盘
        editSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        // Shows a search key on the keyboard; pressing it runs the same search as the search
        // button.
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(editSearch, imvDelete);
                }
                // Returns true for every editor action, so the event is consumed even when it is
                // not a search.
                return true;
            }
        });
        btn_search.setOnClickListener(v -> search(editSearch, imvDelete));
        imvDelete.setOnClickListener(v -> {
            // Clearing the text and then searching restores the full list and hides this delete
            // icon.
            editSearch.setText("");
            search(editSearch, imvDelete);
        });

        return inflate;
    }

    private void search(EditText editSearch, ImageView imvDelete) {
        // Filtering is local over et_schedule, and no request is made.
        String type = editSearch.getText().toString();
        // flagMap is rebuilt so that only the rows about to be shown have keys, all collapsed.
        flagMap = new HashMap<>();
        if (TextUtils.isEmpty(type)) {
            imvDelete.setVisibility(View.GONE);
            for (PromoterWorkListBean.EtScheduleBean etScheduleBean : et_schedule) {
                flagMap.put(etScheduleBean.getTermial_bp() + etScheduleBean.getPlan_start_time() + etScheduleBean.getPlan_end_time(), false);
            }
            mAdapter.setNewData(et_schedule);
        } else {
            imvDelete.setVisibility(View.VISIBLE);
            List<PromoterWorkListBean.EtScheduleBean> lists = new ArrayList<>();
            for (PromoterWorkListBean.EtScheduleBean etScheduleBean : et_schedule) {
                // Case-sensitive substring match on the terminal description, terminal address or
                // user name; an item matching any one of them is kept.
                if (etScheduleBean.getTermial_desc().contains(type)
                        || etScheduleBean.getTermial_ad().contains(type)
                        || etScheduleBean.getUser_name().contains(type)) {
                    flagMap.put(etScheduleBean.getTermial_bp() + etScheduleBean.getPlan_start_time() + etScheduleBean.getPlan_end_time(), false);
                    lists.add(etScheduleBean);
                }
            }
            mAdapter.setNewData(lists);
        }

    }

    private void OnClick(PromoterWorkListBean.EtScheduleBean item) {
        // Reached only after initTime accepts the time window. It uses the local supervision
        // record when one exists; otherwise it asks getIF8171LstNew for the terminal and continues
        // in openOnclick with the first result, and an empty result does nothing.
        SupervisionTerminalEntity terminalE = SupervisionTerminalHelper.getInstance().query(item.getTermial_bp());
        if (terminalE == null) {
            Map<String, String> map = new HashMap<>();
            map.put("appuser", Global.getAppuser());
            map.put("im_zdbh", item.getTermial_bp());
            mModel.getIF8171LstNew(map, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
                @Override
                public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                    if (response != null && response.body() != null) {
                        List<SupervisionTerminalEntity> data = response.body().data;
                        if (data != null && data.size() > 0) {
                            SupervisionTerminalEntity supervisionTerminalEntity = data.get(0);
                            openOnclick(supervisionTerminalEntity, item);
                        }

                    }
                }
            });
        } else {
            // Marks the record as a supervision before the template lookup and before the record
            // is passed on.
            terminalE.setType(CompletedTerminalCheckEntity.SUPERVISION);
            // A zero count from IsVisitemHelper means no template is stored locally for this
            // record, so goducha downloads one. Otherwise the supervision screen opens directly
            // with the terminal and the schedule item.
            if (IsVisitemHelper.getVisitSHowHiddenC(terminalE).size() <= 0) {
                goducha(terminalE, item);
            } else {
                IntentBuilder.Builder().putExtra("KEY_TERMINAL", terminalE)
                        .putExtra("KEY_TERMINAL_PROMOTER", item)
                        .startParentActivity(getActivity(), PromoterTerminalSupervisionFragment.class);
            }
        }
    }

    private void openOnclick(SupervisionTerminalEntity supervisionTerminalEntity, PromoterWorkListBean.EtScheduleBean item) {
        // Makes the same decision as the local branch of OnClick, for a record fetched from the
        // server.
        supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
        if (IsVisitemHelper.getVisitSHowHiddenC(supervisionTerminalEntity).size() <= 0) {
            goducha(supervisionTerminalEntity, item);
        } else {
            IntentBuilder.Builder().putExtra("KEY_TERMINAL", supervisionTerminalEntity)
                    .putExtra("KEY_TERMINAL_PROMOTER", item)
                    .startParentActivity(getActivity(), PromoterTerminalSupervisionFragment.class);
        }
    }

    private void goducha(SupervisionTerminalEntity SupervisionE, PromoterWorkListBean.EtScheduleBean item) {
        // Asks terminalInspectorService.getSupervisorTemplate for the template matching this
        // record's zzact_id.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("id", SupervisionE.getZzact_id());
        OkGo.<ResponseJson<NearSupervisonEntity>>post(CrmNetworkUtils.getUrl())
                .tag(getBaseActivity())
                .upJson(new CRMRequestHttpData()
                        .setData("terminalInspectorService.getSupervisorTemplate")
                        .setPara(new ResponseJson<>().setData(hashMap)).toJson())
                .tag(this)
                .execute(new JsonCallback<ResponseJson<NearSupervisonEntity>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<NearSupervisonEntity>> response) {
                        if (response != null && response.body() != null && response.body().isOk()) {

                            NearSupervisonEntity data = response.body().data;
                            if (data != null) {
                                List<VisitIndexListEntity> et_vistep = data.et_vistep;
                                if (Lists.isNotEmpty(et_vistep)) {
                                    // Every step and detail entry is tagged "terminal" before
                                    // saving, the same type passed to saveEntity2 below.
                                    for (VisitIndexListEntity visitIndexListEntity : et_vistep) {
                                        visitIndexListEntity.setSupervisionType("terminal");
                                    }
                                }
                                List<VisitShowHiddenEntity> et_vistdetail = data.et_vistdetail;
                                if (Lists.isNotEmpty(et_vistdetail)) {
                                    for (VisitShowHiddenEntity visitShowHiddenEntity : et_vistdetail) {
                                        visitShowHiddenEntity.setSupervisionType("terminal");
                                    }
                                }
                                // Both lists are saved under type terminal and the zzact_id on a
                                // new thread, and the consumer runs after both saves.
                                RxUtil.newThreadSubscribe(Observable.create(o -> {
                                    VisitIndexListHelper.getInstance().saveEntity2(data.et_vistep, "terminal", SupervisionE.getZzact_id());
                                    VisitShowHiddenHelper.getInstance().saveEntity2(data.et_vistdetail, "terminal", SupervisionE.getZzact_id());
                                    o.onNext("");
                                }), (value) -> {
                                    // The count is checked again after saving, so the screen opens
                                    // only when the download actually produced a stored template.
                                    if (IsVisitemHelper.getVisitSHowHiddenC(SupervisionE).size() > 0) {
                                        IntentBuilder.Builder().putExtra("KEY_TERMINAL", SupervisionE)
                                                .putExtra("KEY_TERMINAL_PROMOTER", item)
                                                .startParentActivity(PromoterManageListFragment.this.getActivity(), PromoterTerminalSupervisionFragment.class);
                                    } else {
                                        SnowToast.showError("未获取到相应的模板");
                                    }
                                });

                            }

                        }
                    }
                }.setType(new TypeToken<ResponseJson<NearSupervisonEntity>>() {
                }.getType()));
    }

    /**
     * 终端
     *
     * @param zdbh
     */
    public void getTerminal(String zdbh, int type, SupervisionTerminalEntity supervisionTerminalEntity) {
        // Fetches the terminal by number and finishes the flow chosen by type: 1 opens terminal
        // details with the given supervision record, and 4 starts map navigation from the fetched
        // terminal's coordinates and zzadddetail address. A null page shows an error toast for
        // these two types, and an empty content list does nothing.
        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
        getTerminalModel.getTerminal(zdbh, new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                // Only responses reported as OK are handled; anything else ends here without a
                // message.
                if (response != null && response.body() != null && response.body().isOk()) {
                    PageEntity<TerminalEntity> data = response.body().data;
                    if (data == null) {
                        if (type == 1)
                            SnowToast.showError("当前终端详情错误");
                        else if (type == 4) {
                            SnowToast.showError("当前终端获取定位失败");
                        }
                    } else {
                        List<TerminalEntity> cont = data.getCont();
                        if (Lists.isNotEmpty(cont)) {
                            TerminalEntity terminalEntity = cont.get(0);
                            if (terminalEntity != null) {
                                if (type == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                                    bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                                    // For type 1 the callers in this class pass a non-null record:
                                    // either the local one or the one just fetched by
                                    // getSupervision.
                                    supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                                    bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", supervisionTerminalEntity);
                                    startActivity(AllTerminalTypeNewFragment.class, bundle);
                                } else if (type == 4) {
                                    // Same coordinate check as the local navigation path.
                                    if (TextUtils.isEmpty(terminalEntity.getZzlongitude()) || TextUtils.isEmpty(terminalEntity.getZzlatitude())) {
                                        SnowToast.showShort(R.string.error_address, false);
                                        return;
                                    }
                                    MapUtil.upMapApp(getContext(), terminalEntity.getZzlongitude(),
                                            terminalEntity.getZzlatitude(),
                                            terminalEntity.getZzadddetail(),
                                            new MapUtil.MapCallBack() {
                                                @Override
                                                public void enter(Intent intent) {
                                                    PromoterManageListFragment.this.startActivity(intent);
                                                }
                                            });
                                }

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 督查终端
     *
     * @param zdbh
     * @param type
     */
    public void getSupervision(String zdbh, int type, SupervisionTerminalEntity supervisionTerminalEntity, TerminalEntity terminalEntity) {
        // Fetches the supervision record for the terminal and finishes the flow chosen by type: 2
        // opens terminal details with the terminal passed in, 1 chains to getTerminal type 1 to
        // load the terminal as well, and 3 opens the supervision history screen.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("im_zdbh", zdbh);
        mModel.getIF8171LstNew(map, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if (response != null && response.body() != null) {
                    List<SupervisionTerminalEntity> data = response.body().data;
                    // An empty or null list ends the flow without a message. Otherwise the first
                    // fetched record replaces the supervisionTerminalEntity argument inside this
                    // callback.
                    if (data != null && data.size() > 0) {
                        SupervisionTerminalEntity supervisionTerminalEntity = data.get(0);
                        if (type == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                            bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                            supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                            bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", supervisionTerminalEntity);
                            startActivity(AllTerminalTypeNewFragment.class, bundle);
                        } else if (type == 1) {
                            getTerminal(zdbh, 1, supervisionTerminalEntity);
                        } else if (type == 3) {
                            supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                            IntentBuilder.Builder().putExtra("KEY_TERMINAL", supervisionTerminalEntity)
                                    .startParentActivity(getBaseActivity(), SupervisionTerminalHistoryFragment.class);
                        }
                    }
                }
            }
        });
    }
}
