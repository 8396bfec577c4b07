/*
 * Lets a user load, edit, delete and resubmit one promoter's schedule over a chosen date range.
 * The promoter comes from the activity intent. Once both dates are picked, a fetch groups the
 * returned records by terminal and shift times into one row per group, and each row holds the
 * dates and guids it covers. Row clicks store the bound position in selectPos, and event-bus
 * messages write chosen times or terminals back into that row. Deleting a row queues deletion
 * records in subLists. Submitting expands every row back into one record per date, appends the
 * queued deletions and sends them in a single request.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.PromoterWorkTimeHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.xl.PromoteWorkBean;
import com.zalderio.snowbeer.app.entity.xl.PromoterResultBean;
import com.zalderio.snowbeer.app.entity.xl.PromoterTimeEntity;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkDateEntity;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.xl.PromoterModel;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PromoterBatchSchedulingFragment2 extends BaseFragment<PromoterModel> {

    /**
     * Lists the grouped schedule rows; mAdapter's data is the working copy that edits, deletions
     * and submit all read and change.
     */
    private RecyclerView mRvTerminal;
    private BaseQuickAdapter mAdapter;
    private TextView mTvPromoterName;
    private TextView mTvPromoterNo;
    TextView tvStartDate;//开始日期
    TextView tvEndDate;//结束日期

    /**
     * Promoter passed in under "KEY_INFO"; if it is absent, the header stays blank and userBp
     * stays null.
     */
    private TaskPersonBean mTaskPersonBean;
    /**
     * Raw promoter number as received, leading zeros kept; it is sent unchanged in every request
     * and in every built record.
     */
    String userBp;
    /**
     * Parsed values of the picked start and end dates; 0 means not picked yet, which goGetData
     * checks before fetching.
     */
    long startTime;
    long endTime;

    List<PromoterWorkDateEntity> dateEntities = new ArrayList<>();
    List<PromoterWorkListBean.EtScheduleBean> et_schedule = new ArrayList<>();
    boolean isChangeCxy = false;
    /**
     * Adapter position of the row last clicked; onMessageEvent writes incoming choices into this
     * row, and it stays -1 until a row is clicked.
     */
    private int selectPos = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created once the fragment is attached, so it can use the hosting activity.
        mModel = new PromoterModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promoter_batch2, container, false);
        mRvTerminal = (RecyclerView) view.findViewById(R.id.rv_terminal);
        mTvPromoterName = (TextView) view.findViewById(R.id.tv_promoter_name);
        mTvPromoterNo = (TextView) view.findViewById(R.id.tv_promoter_no);
        tvStartDate = (TextView) view.findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) view.findViewById(R.id.tv_end_date);
        return view;
    }

    @Override
    public void onViewCreated(View view,  @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("修改促销员排班");
        // Both extras come from the hosting activity's intent, so this fragment depends on how
        // that activity was started.
        mTaskPersonBean = getActivity().getIntent().getParcelableExtra("KEY_INFO");
        isChangeCxy = getBaseActivity().getIntent().getBooleanExtra("KEY_VALUE", false);
        initView();
        initData();

    }


    private void initData() {
        if(mTaskPersonBean != null) {
            mTvPromoterName.setText(mTaskPersonBean.getUsertxt());
            userBp = mTaskPersonBean.getUserbp();
            if(!TextUtils.isEmpty(userBp)) {
                // Strips leading zeros for display only, e.g. "000123" shows as "123"; userBp
                // itself keeps the zeros.
                mTvPromoterNo.setText(userBp.replaceFirst("^0*", ""));
            }
        }

    }

    /**
     * Fetches the promoter's schedule for the given range and replaces the adapter rows. The body
     * is {"appuser", "is_input": {userbp, start_date, end_date}}, and both dates are "yyyy-MM-dd"
     * text taken from the date views.
     */
    private void getPromoterWorkList(String userBp, String statrDate, String date) {
        // This local model shadows the field created in onAttach; each fetch uses a fresh
        // instance.
        PromoterModel mModel = new PromoterModel(getBaseActivity());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());

        HashMap<String, String> map = new HashMap<>();
        map.put("userbp", userBp);
        map.put("start_date", statrDate);
        map.put("end_date",date);
        hashMap.put("is_input",map);

        mModel.getPromoterWorkList(hashMap,
                new JsonCallback<ResponseJson<PromoterWorkListBean>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<PromoterWorkListBean>> response) {
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            PromoterWorkListBean workListBean = response.body().data;
                            // A null payload returns without touching the list, so the previously
                            // shown rows remain.
                            if(workListBean == null) {
                                return;
                            }
                            // The field is replaced by the server list before the empty check, so
                            // an empty reply leaves the old rows on screen but clears et_schedule.
                            et_schedule = workListBean.getEt_schedule();
                            if (Lists.isEmpty(et_schedule)) {
                                SnowToast.showShort("排班数据为空！", false);
                            } else {
                                /**
                                 * 去除重复项
                                 */
                                HashSet<PromoterWorkListBean.EtScheduleBean> hashSet = new HashSet<>(et_schedule);
                                // Collapsing through a HashSet relies on the bean's equals and
                                // hashCode, and the resulting row order follows the set's
                                // iteration order, not the server's order.
                                Iterator<PromoterWorkListBean.EtScheduleBean> it = hashSet.iterator();
                                while (it.hasNext()) {
                                    PromoterWorkListBean.EtScheduleBean noRepateBean = it.next();

                                    List<String> datas = new ArrayList<>();
                                    List<String> guids = new ArrayList<>();

                                    // Scans the full server list for every record that shares this
                                    // row's start time, end time and terminal. For example, three
                                    // records for one terminal with equal times on three days give
                                    // this row three dates and three guids at matching indexes;
                                    // del and submit pair them by index.
                                    for (PromoterWorkListBean.EtScheduleBean bean : et_schedule) {
                                        if(TextUtils.equals(bean.getPlan_start_time(), noRepateBean.getPlan_start_time())
                                                && TextUtils.equals(bean.getPlan_end_time(), noRepateBean.getPlan_end_time())
                                                && TextUtils.equals(bean.getTermial_bp(), noRepateBean.getTermial_bp())) {
                                            datas.add(bean.getPlan_start_date());
                                            guids.add(bean.getGuid());
                                        }
                                    }

                                    //在利用setter方法为对象赋值
                                    noRepateBean.setDatas(datas);
                                    noRepateBean.setGuids(guids);
                                }
                                // Deletions queued against the previous rows are dropped when a
                                // new range loads, so only deletions from the current list are
                                // ever submitted.
                                List<PromoterWorkListBean.EtScheduleBean> lists = new ArrayList<PromoterWorkListBean.EtScheduleBean>(hashSet);
                                subLists.clear();
                                mAdapter.setNewData(lists);
                            }
                        }
                    }
                });
    }

    private void initView() {
        // Adds the save action as the first menu item and hands it to setMenuItemClick.
        mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem menuItem = mToolbar.getMenu().getItem(0);
        setMenuItemClick(menuItem);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // This calendar and the formatter above are not read anywhere below.
        cal.add(Calendar.DATE, 1);

        // Each picker stores its parsed date and then calls goGetData, so a fetch is attempted
        // after every pick and runs once both dates are valid.
        tvStartDate.setOnClickListener(v -> {
            DateUtils.getTimePicker(getActivity(), tvStartDate, 4,
                    new DateUtils.TimePickerviewCallBack() {
                        @Override
                        public void submit(String text) {
                            startTime = TimeUtil.parse(text, "yyyy-MM-dd");

                            tvStartDate.setText(text);
                            goGetData();
                        }
                    });
        });

        tvEndDate.setOnClickListener(v -> {
            DateUtils.getTimePicker(getActivity(), tvEndDate, 4,
                    new DateUtils.TimePickerviewCallBack() {
                        @Override
                        public void submit(String text) {
                            endTime = TimeUtil.parse(text, "yyyy-MM-dd");
                            tvEndDate.setText(text);
                            goGetData();
                        }
                    });
        });

        mRvTerminal.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The binder runs on every bind. Each clickable view gets the current position as its tag,
        // so a click reads the position the row had when it was last bound.
        mAdapter = new CommonAdapter<PromoterWorkListBean.EtScheduleBean>(R.layout.item_workedit_layout2, (helper, item) -> {
            // Row labels are numbered from 1 by adapter position, so they renumber after a row is
            // removed.
            helper.setText(R.id.tv_pb_name, "排班" + (helper.getAdapterPosition() + 1));
            // Shows the grouped date list in List.toString form, e.g. "[d1, d2]".
            helper.setText(R.id.tv_pb_time, "排班时间:" + item.getDatas().toString());
            helper.setText(R.id.tv_terminal_name, item.getTermial_desc());
            ImageView ivDel = helper.getView(R.id.iv_del);
            TextView tvSbTime = helper.getView(R.id.tv_sb_time);
            tvSbTime.setText(item.getPlan_start_time());
            TextView tvXbTime = helper.getView(R.id.tv_xb_time);
            tvXbTime.setText(item.getPlan_end_time());
            LinearLayout ll_terminal = helper.getView(R.id.ll_terminal);

            ivDel.setTag(Integer.valueOf(helper.getAdapterPosition()));
            tvSbTime.setTag(Integer.valueOf(helper.getAdapterPosition()));
            tvXbTime.setTag(Integer.valueOf(helper.getAdapterPosition()));
            ll_terminal.setTag(Integer.valueOf(helper.getLayoutPosition()));

            // Records the row in selectPos before opening the time dialog; the dialog callback
            // here is empty, and the chosen time is applied to that row in onMessageEvent.
            tvSbTime.setOnClickListener(v -> {
                selectPos = (Integer) v.getTag();
                ArrayList<PromoterTimeEntity> timeEntities = Lists.newArrayList();
                PromoterWorkTimeHolder.createDialog(getBaseActivity(), promoterTimeEntity -> {
                }, 1, new PromoterTimeEntity(), timeEntities);
            });

            tvXbTime.setOnClickListener(v -> {
                selectPos = (Integer) v.getTag();
                ArrayList<PromoterTimeEntity> timeEntities = Lists.newArrayList();
                PromoterWorkTimeHolder.createDialog(getBaseActivity(), promoterTimeEntity -> {
                }, 1, new PromoterTimeEntity(), timeEntities);
            });

            // On confirmation, the row is removed from the adapter and del queues a deletion
            // record for each of its dates; nothing is sent until submit.
            ivDel.setOnClickListener(v -> {
                DialogUtils.showVisitDialog(getBaseActivity(), "删除排班", "是否确定要删除该排班", "取消", "确定", v1 -> {
                    selectPos = (Integer) v.getTag();
                    mAdapter.remove(selectPos);
                    /**
                     * 删除
                     */
                    del(item);
                });
            });

        });
        mRvTerminal.setAdapter(mAdapter);
    }

    /**
     * Builds one deletion record per date in the row, marked with Xdele "X", and appends them to
     * subLists for the next submit. It uses the same date and time rules as submit.
     */
    private void del(PromoterWorkListBean.EtScheduleBean item) {
        for(int i = 0; i < item.getDatas().size(); i++) {
            PromoteWorkBean promoteWorkBean = new PromoteWorkBean();
            promoteWorkBean.setGuid(item.getGuids().get(i));
            promoteWorkBean.setUser_bp(userBp);
            promoteWorkBean.setTermial_bp(item.getTermial_bp());
            promoteWorkBean.setAudit_stauts(item.getAudit_stauts());
            // Plan dates are relative to each listed date: "当天" keeps the date, "隔天" adds 3600*24
            // to the parsed value and formats it back, and any other value falls back to the
            // listed date itself.
            if(TextUtils.equals(item.getPlan_start_date(), "当天")) {
                promoteWorkBean.setPlan_start_date(item.getDatas().get(i));
            } else if(TextUtils.equals(item.getPlan_start_date(), "隔天")) {
                promoteWorkBean.setPlan_start_date(TimeUtil.format(TimeUtil.parse(item.getDatas().get(i),"yyyy-MM-dd") + (3600*24), "yyyy-MM-dd"));
            } else {
                promoteWorkBean.setPlan_start_date(item.getDatas().get(i));
            }
            // Appends seconds when the time is six characters or shorter, e.g. "9:30" becomes
            // "9:30:00", while "09:30:00" has eight characters and is kept.
            promoteWorkBean.setPlan_start_time(item.getPlan_start_time() + (item.getPlan_start_time().length() > 6 ? "" : ":00"));

            if(TextUtils.equals(item.getPlan_end_date(), "当天")) {
                promoteWorkBean.setPlan_end_date(item.getDatas().get(i));
            } else if(TextUtils.equals(item.getPlan_end_date(), "隔天")) {
                promoteWorkBean.setPlan_end_date(TimeUtil.format(TimeUtil.parse(item.getDatas().get(i), "yyyy-MM-dd") + (3600*24), "yyyy-MM-dd"));
            } else {
                promoteWorkBean.setPlan_end_date(item.getDatas().get(i));
            }
            promoteWorkBean.setPlan_end_time(item.getPlan_end_time() + (item.getPlan_start_time().length() > 6 ? "" : ":00"));

            promoteWorkBean.setActl_start_date(item.getActl_start_date());
            promoteWorkBean.setActl_start_time(item.getActl_start_time());
            promoteWorkBean.setActl_end_date(item.getActl_end_date());
            promoteWorkBean.setActl_end_time(item.getActl_end_time());
            promoteWorkBean.setDuration(item.getDuration());
            promoteWorkBean.setXdele("X");
            subLists.add(promoteWorkBean);
        }
    }

    /**
     * Validates the range before fetching. After only one date is picked, the other date's error
     * is shown. An end date before the start date is rejected, while equal dates are allowed.
     */
    final void goGetData() {
        if (startTime == 0) {
            SnowToast.showError("请选择开始日期");
        } else if (endTime == 0) {
            SnowToast.showError("请选择结束日期");
        } else if (endTime < startTime) {
            SnowToast.showError("结束日期不能小于开始日期");
        } else {
            getPromoterWorkList(userBp, tvStartDate.getText().toString(), tvEndDate.getText().toString());
        }
    }


    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Both branches write into the row at selectPos and refresh only that item; the adapter
        // list must still contain that position.
        if (event != null) {
            if (event.type == SimpleEventType.ON_PROMOTER_TIME_CHOOSE) {
                PromoterTimeEntity entity = (PromoterTimeEntity) event.objectEvent;
                PromoterWorkListBean.EtScheduleBean etScheduleBean = (PromoterWorkListBean.EtScheduleBean) mAdapter.getData().get(selectPos);
                // Stores the dialog's day values in the plan date fields, which del and submit
                // later compare with "当天" and "隔天".
                etScheduleBean.setPlan_start_date(entity.getStartDay());
                etScheduleBean.setPlan_start_time(entity.getStartHour() + ":" + entity.getStartMinute());
                etScheduleBean.setPlan_end_date(entity.getEndDay());
                etScheduleBean.setPlan_end_time(entity.getEndHour() + ":" + entity.getEndMinute());
                BigDecimal minuteBd = new BigDecimal(entity.getTimeMin());
                BigDecimal convertBd = new BigDecimal(60);


                // Converts minutes to hours with two decimals, rounding half up: 90 minutes gives
                // "1.50" and 100 minutes gives "1.67".
                etScheduleBean.setDuration(minuteBd.divide(convertBd, 2, BigDecimal.ROUND_HALF_UP) + "");
                mAdapter.notifyItemChanged(selectPos);
            } else if (event.type == SimpleEventType.ON_PROMOTER_BATCH_SCHEDULING_SELECT_TERMINAL) {
                SupervisionTerminalEntity entity = (SupervisionTerminalEntity) event.objectEvent;
                PromoterWorkListBean.EtScheduleBean etScheduleBean = (PromoterWorkListBean.EtScheduleBean) mAdapter.getData().get(selectPos);
                // Replaces only the terminal number and name; the row keeps its dates and guids.
                etScheduleBean.setTermial_bp(entity.getZzddzdbh());
                etScheduleBean.setTermial_desc(entity.getZzddzdmc());
                mAdapter.notifyItemChanged(selectPos);
            }
        }
    }

    /**
     * Shows a warning when the summed duration exceeds four hours and the promoter's isfull value
     * is empty; no limit is enforced.
     */
    private void setSchedulingHour() {
        if (getTotalHour() > 4.0 && TextUtils.isEmpty(mTaskPersonBean.getIsfull())) {
            SnowToast.showShort(R.string.no_more_than_four_hour, false);
        }
    }

    /**
     * Sums every non-empty duration string in the adapter data as hours; empty durations count as
     * zero.
     */
    private double getTotalHour() {
        List<PromoteWorkBean> list = mAdapter.getData();
        double totalHour = 0;

        if (Lists.isNotEmpty(list)) {
            for (PromoteWorkBean workBean : list) {
                    if(!TextUtils.isEmpty(workBean.getDuration())) {
                        totalHour += Double.parseDouble(workBean.getDuration());
                    }
            }
        }

        return totalHour;
    }

    List<PromoteWorkBean> subLists = new ArrayList<>();
    /**
     * Rebuilt on each submit from the current rows plus the queued deletions, then sent as
     * "it_schedule".
     */
    List<PromoteWorkBean> adapterLists = new ArrayList<>();
    @Override
    protected void submit() {
        // Cleared first, so repeated submits send the current state and not an accumulation of
        // earlier submits.
        adapterLists.clear();

        List<PromoterWorkListBean.EtScheduleBean> etScheduleBeans = mAdapter.getData();

        for (PromoterWorkListBean.EtScheduleBean item : etScheduleBeans) {
            // Expands each grouped row back into one record per covered date, pairing datas and
            // guids by index, with the same plan date and seconds rules used in del.
            for(int i = 0; i < item.getDatas().size(); i++) {
                PromoteWorkBean promoteWorkBean = new PromoteWorkBean();
                promoteWorkBean.setGuid(item.getGuids().get(i));
                promoteWorkBean.setUser_bp(userBp);
                promoteWorkBean.setTermial_bp(item.getTermial_bp());
                promoteWorkBean.setAudit_stauts(item.getAudit_stauts());
                if(TextUtils.equals(item.getPlan_start_date(), "当天")) {
                    promoteWorkBean.setPlan_start_date(item.getDatas().get(i));
                } else if(TextUtils.equals(item.getPlan_start_date(), "隔天")) {
                    promoteWorkBean.setPlan_start_date(TimeUtil.format(TimeUtil.parse(item.getDatas().get(i),"yyyy-MM-dd") + (3600*24), "yyyy-MM-dd"));
                } else {
                    promoteWorkBean.setPlan_start_date(item.getDatas().get(i));
                }
                promoteWorkBean.setPlan_start_time(item.getPlan_start_time() + (item.getPlan_start_time().length() > 6 ? "" : ":00"));

                if(TextUtils.equals(item.getPlan_end_date(), "当天")) {
                    promoteWorkBean.setPlan_end_date(item.getDatas().get(i));
                } else if(TextUtils.equals(item.getPlan_end_date(), "隔天")) {
                    promoteWorkBean.setPlan_end_date(TimeUtil.format(TimeUtil.parse(item.getDatas().get(i), "yyyy-MM-dd") + (3600*24), "yyyy-MM-dd"));
                } else {
                    promoteWorkBean.setPlan_end_date(item.getDatas().get(i));
                }
                promoteWorkBean.setPlan_end_time(item.getPlan_end_time() + (item.getPlan_start_time().length() > 6 ? "" : ":00"));

                promoteWorkBean.setActl_start_date(item.getActl_start_date());
                promoteWorkBean.setActl_start_time(item.getActl_start_time());
                promoteWorkBean.setActl_end_date(item.getActl_end_date());
                promoteWorkBean.setActl_end_time(item.getActl_end_time());
                promoteWorkBean.setDuration(item.getDuration());

                adapterLists.add(promoteWorkBean);
            }
        }

        // subLists is cleared only when the range is reloaded, so every deletion made since the
        // last load is sent on each submit.
        for (PromoteWorkBean bean : subLists) {
            adapterLists.add(bean);
        }

        // The request body is {"appuser", "it_schedule": [records]}, with updates first and
        // deletions after them.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("it_schedule", adapterLists);
        PromoterModel promoterModel = new PromoterModel(getBaseActivity());
        // A fresh model is created here as well, instead of using the field.
        promoterModel.getPromoterWorkAllSumbit(hashMap, new JsonCallback<ResponseJson<PromoterResultBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PromoterResultBean>> response) {
                if (response != null && response.isSuccessful() && response.body() != null) {
                    String result = response.body().data.getResult();

                    // An empty result counts as success: a refresh event is posted for the
                    // promoter list and the screen closes.
                    if(TextUtils.isEmpty(result)) {
                        SnowToast.showSuccess("提交成功！");
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_REFLSH_PROMOTE_LIST));
                        finish();
                    } else {
                        // A non-empty result is read as JSON. If it parses, its et_schedule list
                        // is shown in a dialog; if it gives null, the raw result text is shown as
                        // an error.
                        PromoterResultBean.ResultBean resultBean = GsonUtil.fromJson(result, PromoterResultBean.ResultBean.class);
                        if(resultBean != null) {
                            DialogUtils.createListDialogView(PromoterBatchSchedulingFragment2.this.getActivity(), resultBean.getEt_schedule());
                        } else {
                            SnowToast.showError(result);
                        }
                    }
                }
            }
        });
    }
}
