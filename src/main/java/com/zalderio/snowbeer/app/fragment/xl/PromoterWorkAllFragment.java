/*
 * Builds a batch work schedule for promoters at one supervised terminal and submits it. The
 * terminal comes from the host activity's intent. Chosen promoters, dates and time slots arrive as
 * SimpleEvent messages that fill three lists, and the promoter and time lists are shown as
 * removable tags. Saving first validates the lists and applies hour limits when any promoter is
 * not full time. It then expands each promoter × date × slot combination into a PromoteWorkBean,
 * rejects the plan if any start lies in the past, and posts the rest through PromoterModel. An
 * empty server result posts a list-refresh event and closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.PromoterWorkTimeHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.xl.PromoteWorkBean;
import com.zalderio.snowbeer.app.entity.xl.PromoterResultBean;
import com.zalderio.snowbeer.app.entity.xl.PromoterTimeEntity;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkDateEntity;
import com.zalderio.snowbeer.app.entity.xl.WeekDateEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.xl.PromoterModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PromoterWorkAllFragment extends BaseFragment {
    View view;
    @BindView(R.id.tv_tilte)
    TextView tv_tilte;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.tv_add_man)
    TextView tvAddMan;
    @BindView(R.id.tagflowMan)
    TagFlowLayout tagflowMan;
    @BindView(R.id.tv_add_time)
    TextView tv_add_time;
    @BindView(R.id.tagflowTime)
    TagFlowLayout tagflowTime;
    /**
     * Terminal read from the intent in initView; when it is absent the save button is never added
     * and the header texts stay empty.
     */
    SupervisionTerminalEntity supervisionTerminalEntity;

    /**
     * Selected promoters; replaced as a whole by ON_TYPE_TASK_PEISION_CHECK_LIST2 events and
     * shrunk by tapping a tag.
     */
    ArrayList<TaskPersonBean> perPosEntities = Lists.newArrayList();

    /**
     * Chosen work dates, set only by ON_PROMOTER_WORK_DATE events; they are not rendered here but
     * submit requires them.
     */
    List<PromoterWorkDateEntity> dateEntities = new ArrayList<>();

    /**
     * Chosen time slots; each ON_PROMOTER_TIME_CHOOSE event appends one, and every slot applies to
     * every chosen date.
     */
    ArrayList<PromoterTimeEntity> timeEntities = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.promoter_work_all, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        setTitle(getString(R.string.terminal_batch));
        supervisionTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        if (supervisionTerminalEntity == null) return;

        // The save action is a plain TextView added as a custom menu item whose click runs submit.
        TextView tvSumbitAdd = new TextView(getActivity());
        tvSumbitAdd.setTextColor(getResources().getColor(R.color.white));
        tvSumbitAdd.setSingleLine();
        tvSumbitAdd.setText("保存");
        addCustomMenu(tvSumbitAdd);
        tvSumbitAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        tv_tilte.setText(supervisionTerminalEntity.getZzddzdmc());
        tv_adress.setText(supervisionTerminalEntity.getZzdddz());


    }

    @OnClick({R.id.tv_add_man, R.id.tv_add_time})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_man:
                // Opens the promoter picker in multiple-select mode, passing the current selection
                // as CHOOSE_DATA; this fragment's list changes only when an
                // ON_TYPE_TASK_PEISION_CHECK_LIST2 event arrives.
                IntentBuilder.Builder()
                        .putExtra("TYPE", "WORKEDIT")
                        .putParcelableArrayListExtra("CHOOSE_DATA", perPosEntities)
                        .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_MULTIPLE")
                        .startParentActivity(getBaseActivity(), PromoterTabFragment.class);
                break;
            case R.id.tv_add_time:
                // The dialog callback does nothing; a chosen slot reaches timeEntities only
                // through an ON_PROMOTER_TIME_CHOOSE event.
                PromoterWorkTimeHolder.createDialog(getBaseActivity(), promoterTimeEntity -> {
                }, 1, new PromoterTimeEntity(), timeEntities);
                break;

        }
    }

    /**
     * Dispatches by event type; null events and other types are ignored, and each cast assumes the
     * payload matches its type.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (null != event) {
            if (event.type == SimpleEventType.ON_PROMOTER_WORK_DATE) {
                dateEntities = (List<PromoterWorkDateEntity>) event.objectEvent;
            } else if (event.type == SimpleEventType.ON_TYPE_TASK_PEISION_CHECK_LIST2) {
                // The previous list is emptied before the reference is swapped for the event's
                // list, then the tags are rebuilt.
                if (Lists.isNotEmpty(perPosEntities)) {
                    perPosEntities.clear();
                }
                perPosEntities = (ArrayList<TaskPersonBean>) event.objectEvent;
                setManAdapter();
            } else if (event.type == SimpleEventType.ON_PROMOTER_TIME_CHOOSE) {
                PromoterTimeEntity promoterTimeEntity = (PromoterTimeEntity) event.objectEvent;
                timeEntities.add(promoterTimeEntity);
                setTimeAdapter();
            }
        }
    }


    /**
     * 得到时间总和（小时）
     */
    private double getTotalHour() {
        // Sums the minutes of all slots and converts them to hours with two decimals, rounding
        // mode 4 being ROUND_HALF_UP: 250 minutes gives 4.17 and 240 gives 4.00; an empty list
        // gives 0.00.
        int everyDayTime = 0;//每天的时间
        if (Lists.isNotEmpty(timeEntities)) {
            for (PromoterTimeEntity entity :
                    timeEntities) {
                everyDayTime += entity.getTimeMin();
            }
        }

        BigDecimal bigNum = new BigDecimal(everyDayTime);
        BigDecimal bignum3 = new BigDecimal(60);
        BigDecimal totalBig = bigNum.divide(bignum3, 2, 4);
        return totalBig.doubleValue();
    }

    /**
     * Builds a new tag adapter over perPosEntities; tapping a promoter's tag removes it from that
     * same list and refreshes the tags, so the next submit sees the removal.
     */
    private void setManAdapter() {
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        TagAdapter<TaskPersonBean> tagmanAdapter = new TagAdapter<TaskPersonBean>(perPosEntities) {
            @Override
            public View getView(FlowLayout parent, int position, TaskPersonBean posEntity) {

                View view = mInflater.inflate(R.layout.promoter_work_all_item,
                        tagflowMan, false);
                TextView tv_context = view.findViewById(R.id.tv_context);
                tv_context.setText(posEntity.getUsertxt());
                tv_context.setOnClickListener(v -> {
                    perPosEntities.remove(posEntity);
                    notifyDataChanged();
                });
                return view;
            }
        };

        tagflowMan.setAdapter(tagmanAdapter);
    }

    /**
     * Same pattern for time slots: each tag shows the start and end day labels with hour:minute,
     * and tapping it removes that slot from timeEntities.
     */
    private void setTimeAdapter() {
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        TagAdapter<PromoterTimeEntity> timeAdapter = new TagAdapter<PromoterTimeEntity>(timeEntities) {
            @Override
            public View getView(FlowLayout parent, int position, PromoterTimeEntity entity) {

                View view = mInflater.inflate(R.layout.promoter_work_all_item,
                        tagflowMan, false);
                TextView tv_context = view.findViewById(R.id.tv_context);
                tv_context.setText("(" + entity.getStartDay() + ")" + entity.getStartHour() + ":" + entity.getStartMinute()
                        + " - " + "(" + entity.getEndDay() + ")" + entity.getEndHour() + ":" + entity.getEndMinute());
                tv_context.setOnClickListener(v -> {
                    timeEntities.remove(entity);
                    notifyDataChanged();
                });
                return view;
            }
        };

        tagflowTime.setAdapter(timeAdapter);
    }

    @Override
    protected void submit() {
        super.submit();
        // Checks run in order (promoters, then dates, then slots), and the first empty list shows
        // its error and stops the submit.
        if (Lists.isEmpty(perPosEntities)) {
            SnowToast.showError("请选择促销员");
            return;
        }

        if (Lists.isEmpty(dateEntities)) {
            SnowToast.showError("请选择日期");
            return;
        }

        if (Lists.isEmpty(timeEntities)) {
            SnowToast.showError("请选择时间段");
            return;
        }

        // A single promoter with an empty isfull value makes the part-time limits apply to the
        // whole batch.
        boolean haveNotFullTimePromoter = false;
        //是否有非全职促销员
        for (TaskPersonBean bean : perPosEntities) {
            if (TextUtils.isEmpty(bean.getIsfull())) {
                haveNotFullTimePromoter = true;
                break;
            }
        }

        // Part-time limits: the summed slot length per day must be at most 4 hours, and a week's
        // date count times that daily length must stay within 1440 minutes.
        if (haveNotFullTimePromoter) {//半职促销员
            /**
             * 验证时间是否在四小时内
             * 验证一周的时间是否超过24小时
             */
            if (getTotalHour() > 4) {
                SnowToast.showShort(R.string.no_more_than_four_hour, false);
                return;
            }

            int everyDayTime = 0;//每天的时间
            for (PromoterTimeEntity entity :
                    timeEntities) {
                everyDayTime += entity.getTimeMin();
            }
            // Groups the chosen dates into weeks; each week's date count drives the limit below.
            ArrayList<WeekDateEntity> weekDate = TimeUtil.getWeekDate(dateEntities);
            for (WeekDateEntity entity : weekDate) {
                List<WeekDateEntity.DateWeekEntity> dateWeekEntityList = entity.getDateWeekEntityList();
                // Example: 240 minutes a day passes the 4-hour check; six dates in one week give
                // 1440, which is allowed, while seven give 1680 and are rejected with that week's
                // dates listed.
                if (dateWeekEntityList.size() * everyDayTime > 60 * 24) {
                    StringBuffer dateString = new StringBuffer();
                    for (WeekDateEntity.DateWeekEntity dateWeekEntity : dateWeekEntityList) {
                        dateString.append(dateWeekEntity.getDate() + "  ");
                    }
                    SnowToast.showError(dateString + "一周排班超过24小时,请重新调整");
                    return;
                }
            }
        }

        List<PromoteWorkBean> lists = new ArrayList<>();

        //转换排班数据
        List<PromoteWorkBean> onUselists = new ArrayList<>();
        // One entry per promoter, date and slot: 2 promoters, 3 dates and 2 slots yield 12
        // entries, each with its own uid.
        for (TaskPersonBean taskPersonBean : perPosEntities) {
            for (PromoterWorkDateEntity promoterWorkDateEntity : dateEntities) {
                for (PromoterTimeEntity entity : timeEntities) {
                    PromoteWorkBean promoteWorkBean = new PromoteWorkBean();
                    promoteWorkBean.setGuid(StringUtils.getUid());
                    promoteWorkBean.setUser_bp(taskPersonBean.getUserbp());
                    promoteWorkBean.setTermial_bp(supervisionTerminalEntity.getZzddzdbh());
                    promoteWorkBean.setAudit_stauts("20");
                    if (TextUtils.equals(entity.getStartDay(), getString(R.string.time_day)))
                        promoteWorkBean.setPlan_start_date(promoterWorkDateEntity.getDate());
                    else if (TextUtils.equals(entity.getEndDay(), getString(R.string.time_today)))
                        promoteWorkBean.setPlan_start_date(TimeUtil.getSpecifiedDayAfter(promoterWorkDateEntity.getDate()));

                    promoteWorkBean.setPlan_start_time(entity.getStartHour() + ":" + entity.getStartMinute() + ":" + "00");
                    // The end date is the chosen date for a time_day end label and the following
                    // day for a time_today label; any other label leaves it unset.
                    if (TextUtils.equals(entity.getEndDay(), getString(R.string.time_day)))
                        promoteWorkBean.setPlan_end_date(promoterWorkDateEntity.getDate());
                    else if (TextUtils.equals(entity.getEndDay(), getString(R.string.time_today)))
                        promoteWorkBean.setPlan_end_date(TimeUtil.getSpecifiedDayAfter(promoterWorkDateEntity.getDate()));

                    promoteWorkBean.setPlan_end_time(entity.getEndHour() + ":" + entity.getEndMinute() + ":" + "00");

                    // Duration is the slot length in hours as text, two decimals, half-up: 90
                    // minutes gives "1.50".
                    BigDecimal bignum1 = new BigDecimal(entity.getTimeMin());
                    BigDecimal bignum2 = new BigDecimal(60);
                    BigDecimal bignum3 = bignum1.divide(bignum2, 2, 4);
                    String dutr = bignum3.toString();
                    promoteWorkBean.setDuration(dutr);//根据时间算小时

                    // Start date and time are parsed together; a parse result of 0 is not treated
                    // as past, so that entry goes to lists.
                    long parse = TimeUtil.parse(promoteWorkBean.getPlan_start_date() + " " + promoteWorkBean.getPlan_start_time(), "yyyy-MM-dd HH:mm:ss");
                    long timeMillis = System.currentTimeMillis();
                    //上班小于当前时间
                    if (timeMillis > parse && parse != 0) {
                        onUselists.add(promoteWorkBean);
                    } else {
                        lists.add(promoteWorkBean);
                    }

                }
            }
        }

        // Any single entry starting before now stops the whole submit, not just that entry.
        if (Lists.isNotEmpty(onUselists)) {
            SnowToast.showError("有排班的上班时间早于当前时间");
            return;
        }

        if (Lists.isEmpty(lists)) {
            SnowToast.showError("当前无排班计划");
            return;
        }

        // The request body holds the app user and the full schedule list under it_schedule.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("it_schedule", lists);
        PromoterModel promoterModel = new PromoterModel(getBaseActivity());
        promoterModel.getPromoterWorkAllSumbit(hashMap, new JsonCallback<ResponseJson<PromoterResultBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PromoterResultBean>> response) {
                if (response != null && response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().data.getResult();
                        // An empty result string means success: the refresh event is posted and
                        // the screen closes. Otherwise result is JSON whose et_schedule list is
                        // shown in a dialog.
                        if (TextUtils.isEmpty(result)) {
                            SnowToast.showSuccess(getString(R.string.text_submit_success));
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_REFLSH_PROMOTE_LIST));
                            finish();
                        } else {
                            PromoterResultBean.ResultBean resultBean = GsonUtil.fromJson(result, PromoterResultBean.ResultBean.class);
                            DialogUtils.createListDialogView(getActivity(), resultBean.getEt_schedule());
                        }
                    }
                }
            }
        });
    }


}
