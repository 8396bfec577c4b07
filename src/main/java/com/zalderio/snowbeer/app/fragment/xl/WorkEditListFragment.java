/*
 * Edits one promoter's shifts for a single day and sends the changes to the server in one batch.
 * The activity intent chooses the mode: edit mode when it carries rows under KEY_LIST, otherwise
 * add mode. Picked promoters and terminals return through SimpleEvent events, and the time pickers
 * write straight into the row beans. getPromoterWorkDurtion keeps the week's hours in
 * mOrtherDayDurtion so the 24-hour weekly cap can be checked. getPromoterTodayWorkList fetches the
 * day's server rows for add-mode overlap checks. sumbitPromoterWorkList validates every row and
 * sends only new rows, changed loaded rows and rows deleted since the last successful submit.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.xl.DurtionBean;
import com.zalderio.snowbeer.app.entity.xl.PromoteWorkBean;
import com.zalderio.snowbeer.app.entity.xl.PromoterResultBean;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkEntity;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.xl.PromoterModel;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Rows are PromoteWorkBean objects held by mAdapter; type 1 marks a row loaded from the intent in
 * edit mode, and type 0 marks a row added with the add button.
 */
public class WorkEditListFragment extends BaseFragment<PromoterModel> implements FragmentBackHelper {
    @BindView(R.id.f_workedit_tvName)
    TextView fWorkeditTvName;
    @BindView(R.id.f_workedit_tvWorkDay)
    TextView fWorkeditTvWorkDay;
    @BindView(R.id.f_workedit_layoutAdd)
    LinearLayout fWorkeditLayoutAdd;
    @BindView(R.id.f_workedit_list)
    RecyclerView mRecyclerView;

    /**
     * Index of the row whose terminal field was tapped; the terminal event writes its result into
     * the row at this index.
     */
    int Position = -1;
    /**
     * Selected promoter; set by the promoter event, or built from the first loaded row in edit
     * mode, and null until then.
     */
    TaskPersonBean bean;
    BaseQuickAdapter mAdapter;
    /**
     * Date shown in the work-day field (yyyy-MM-dd); every row's start date and start time are
     * parsed against it.
     */
    String startDate;
    /**
     * Date of the last end time picked in any row; it is the fallback end date for rows that have
     * none at submit or delete.
     */
    String enddate;
    /**
     * Holds deleted server entries. It is cleared only after a successful submit, so every
     * deleted row is sent with the next submit.
     */
    List<PromoteWorkBean> beansDel = Lists.newArrayList();
    /**
     * Last loaded row confirmed for deletion; the same bean is also added to beansDel.
     */
    PromoteWorkBean beanDele;
    /**
     * Scheduled hours for the promoter's week, in hours. Each successful duration response sets it
     * to the week's hours less mLoadedDurtion, because the list sum adds the loaded rows back on
     * submit.
     */
    double mOrtherDayDurtion;   //一周中其他天已经排班的时间
    /**
     * Hours of the rows loaded for editing; 0 in add mode.
     */
    double mLoadedDurtion;
    /**
     * Server rows for the shown day, used for overlap checks at submit; only
     * getPromoterTodayWorkList assigns this field, because onViewCreated reads the intent into a
     * local of the same name.
     */
    List<PromoterWorkListBean.EtScheduleBean> etScheduleBeans = new ArrayList<>();
    boolean isEdit = false;     //是否是编辑排班
    boolean mIsFullTimePromoter;    //是否是专职促销员

    /**
     * Handles two results: the promoter list picker (first entry only) and the terminal picker for
     * the row at Position.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }

        if (event.type == SimpleEventType.ON_TYPE_TASK_PERSION_CHECK_LIST) {//促销员选择结果回调
            // Only the first selected promoter is used; the picker is opened in single-select
            // mode.
            bean = ((List<TaskPersonBean>) event.objectEvent).get(0);
            // Any non-empty isfull value counts as full-time, and full-time promoters skip the
            // 4-hour row limit and the 24-hour weekly cap.
            mIsFullTimePromoter = !TextUtils.isEmpty(bean.getIsfull());//是否是全职
            fWorkeditTvName.setText(bean.getUsertxt());
            // A new promoter means new week hours, so they are fetched again before any end time
            // is checked against the cap.
            getPromoterWorkDurtion();

            if (!isEdit) {
                //获取当前选中的促销员，选择日期的排班列表
                getPromoterTodayWorkList();
            }

        } else if (event.type == SimpleEventType.ON_TYPE_TASK_CHECK_TERMINAL_LIST) {//终端选择结果回调
            SupervisionTerminalEntity terminalEntity = (SupervisionTerminalEntity) event.objectEvent;
            // Position must still point at the row that opened the picker; a row removed in
            // between would shift it.
            PromoteWorkBean item = (PromoteWorkBean) mAdapter.getItem(Position);
            // Loaded rows are sent only when isChange is true, so a new terminal marks them; new
            // rows are always sent.
            if (item.getType() == 1) {
                item.isChange = true;
            }

            //保存选中的终端bp
            item.setTermial_bp(terminalEntity.getZzddzdbh());

            item.setTerminalName(terminalEntity.getZzddzdmc());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created here so it exists before any request made from onViewCreated.
        mModel = new PromoterModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_workedit_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Local list that shadows the etScheduleBeans field; a non-empty list switches the
        // fragment into edit mode.
        ArrayList<PromoterWorkListBean.EtScheduleBean> etScheduleBeans = getBaseActivity().getIntent().getParcelableArrayListExtra("KEY_LIST");
        PromoterWorkEntity promoterWorkEntity = getActivity().getIntent().getParcelableExtra("KEY_PROMOTER");
        // The activity intent must carry KEY_PROMOTER, because its isfull value is read without a
        // null check.
        mIsFullTimePromoter = !TextUtils.isEmpty(promoterWorkEntity.getIsfull());//是否是全职

        initView();
        if (Lists.isNotEmpty(etScheduleBeans)) {
            isEdit = true;
            setTitle("编辑排班");
        } else {
            isEdit = false;
            setTitle("新增排班");
        }

        //获取详情数据传入的日期
        startDate = getActivity().getIntent().getStringExtra("DAY");
        fWorkeditTvWorkDay.setText(startDate);


        if (isEdit) {
            // In edit mode the promoter and the day are fixed; the drawables that hint at a picker
            // are removed too.
            fWorkeditTvName.setEnabled(false);
            fWorkeditTvWorkDay.setEnabled(false);
            fWorkeditTvName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            fWorkeditTvWorkDay.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

            // Only user_bp and the name come from the first loaded row, so every row is taken to
            // belong to one promoter.
            bean = new TaskPersonBean();
            bean.setUserbp(etScheduleBeans.get(0).getUser_bp());
            bean.setUsertxt(etScheduleBeans.get(0).getUser_name());

            // Strips leading zeros from the business partner number, e.g. "0000123456" becomes
            // "123456".
            String userName = etScheduleBeans.get(0).getUser_bp().replaceFirst("^0*", "");
            bean.setUsername(userName);

            fWorkeditTvName.setText(bean.getUsertxt());
            List<PromoteWorkBean> list = Lists.newArrayList();

            // The loop variable shadows the bean field; inside the loop it is the intent row.
            for (PromoterWorkListBean.EtScheduleBean bean : etScheduleBeans) {
                PromoteWorkBean item = new PromoteWorkBean();
                item.setGuid(bean.getGuid());
                item.setUser_bp(bean.getUser_bp());
                item.setTerminalName(bean.getTermial_desc());
                item.setTermial_bp(bean.getTermial_bp());
                item.setAudit_stauts(bean.getAudit_stauts());
                item.setPlan_start_date(bean.getPlan_start_date());
                item.setPlan_end_date(bean.getPlan_end_date());
                item.setActl_start_date(bean.getActl_start_date());
                item.setActl_start_time(bean.getActl_start_time());
                item.setActl_end_date(bean.getActl_end_date());
                item.setActl_end_time(bean.getActl_end_time());
                item.setDuration(bean.getDuration());

                // Rows with an empty or non-numeric duration add nothing to mLoadedDurtion.
                try{
                    double duration = Double.parseDouble(item.getDuration());
                    mOrtherDayDurtion -= duration;
                    mLoadedDurtion += duration;
                }catch (Exception e){

                }

                item.status_in = bean.getStatus_in();
                String startTime;
                if (TextUtils.isEmpty(bean.getPlan_start_time())) {
                    startTime = "";
                } else {
                    // Keeps only hours and minutes, e.g. "08:30:00" becomes "08:30", the form the
                    // time pickers and the row display use; submit appends ":00" again.
                    String[] startTimeS = bean.getPlan_start_time().split(":");
                    startTime = startTimeS[0] + ":" + startTimeS[1];
                }

                String entTime;
                if (TextUtils.isEmpty(bean.getPlan_end_time())) {
                    entTime = "";
                } else {
                    String[] endTimeS = bean.getPlan_end_time().split(":");
                    entTime = endTimeS[0] + ":" + endTimeS[1];
                }

                item.setPlan_start_time(startTime);
                item.setPlan_end_time(entTime);

                // Type 1 makes submit send the row only once isChange is set.
                item.setType(1);

                list.add(item);
            }

            mAdapter.setNewData(list);
            // Runs after the subtraction loop. The response sets the full week's hours less the
            // loaded rows.
            getPromoterWorkDurtion();
        } else {
            fWorkeditTvName.setEnabled(true);
            fWorkeditTvWorkDay.setEnabled(true);
        }

    }

    /**
     * Adds the save menu item, binds each row and sends each child click to delete, terminal pick,
     * start time or end time.
     */
    private void initView() {
        TextView tvSumbitAdd = new TextView(getActivity());
        tvSumbitAdd.setTextColor(getResources().getColor(R.color.white));
        tvSumbitAdd.setSingleLine();
        tvSumbitAdd.setText("保存");
        addCustomMenu(tvSumbitAdd);
        tvSumbitAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving closes the page after a successful submit; the delete path instead closes
                // it only when the edited list becomes empty.
                if (TimeUtil.isFastClick()) {
                    sumbitPromoterWorkList(true);
                }
            }
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<PromoteWorkBean>(R.layout.item_workedit_layout, (helper, item) -> {
            // Labels rows by adapter position, so the labels renumber after a removal, e.g.
            // deleting row 1 makes "终端2" read "终端1".
            helper.setText(R.id.item_workedit_tvNum, "终端" + (helper.getAdapterPosition() + 1));
            helper.setText(R.id.item_workedit_tvName, item.getTerminalName());

            TextView tvWorkTime = helper.getView(R.id.item_workedit_tvWorkDay);
            TextView tvOutWorkTime = helper.getView(R.id.item_workedit_tvOutWorkDay);
            tvWorkTime.setText(item.getPlan_start_time());
            tvOutWorkTime.setText(item.getPlan_end_time());

            TextView tvName = helper.getView(R.id.item_workedit_tvName);
            TextView tvDele = helper.getView(R.id.item_workedit_tvDele);
            TextView tvWorkDay = helper.getView(R.id.item_workedit_tvWorkDay);
            TextView tvOutWorkDay = helper.getView(R.id.item_workedit_tvOutWorkDay);

            /*
             * 未设置排班日期的可以编辑；
             * 已设置的只有未到排班时间且未实际上下班的才可以编辑，否则开始时间、结束时间、终端、删除按钮全变灰
             */
            if (TextUtils.isEmpty(item.getPlan_start_date()) || TextUtils.isEmpty(item.getPlan_end_date())) {
                tvName.setEnabled(true);
                tvWorkDay.setEnabled(true);
                tvOutWorkDay.setEnabled(true);
                tvDele.setVisibility(View.VISIBLE);

                helper.addOnClickListener(R.id.item_workedit_tvWorkDay);
                helper.addOnClickListener(R.id.item_workedit_tvOutWorkDay);
                helper.addOnClickListener(R.id.item_workedit_tvName);
                helper.addOnClickListener(R.id.item_workedit_tvDele);
            } else {
                // The shift counts as started once the planned start date plus HH:mm start time,
                // with ":00" added, is no longer in the future.
                long startDayTime = TimeUtil.parse(item.getPlan_start_date() + " " + item.getPlan_start_time() + ":00", "yyyy-MM-dd HH:mm:ss");
                // A row stays editable only while its start is in the future and neither actual
                // date is set, with empty or "0000-00-00" meaning not set.
                if (System.currentTimeMillis() < startDayTime && (TextUtils.isEmpty(item.getActl_start_date()) || TextUtils.equals(item.getActl_start_date(), "0000-00-00"))
                        && (TextUtils.isEmpty(item.getActl_end_date()) || TextUtils.equals(item.getActl_end_date(), "0000-00-00"))) {
                    tvName.setEnabled(true);
                    tvWorkDay.setEnabled(true);
                    tvOutWorkDay.setEnabled(true);
                    tvDele.setVisibility(View.VISIBLE);

                    helper.addOnClickListener(R.id.item_workedit_tvWorkDay);
                    helper.addOnClickListener(R.id.item_workedit_tvOutWorkDay);
                    helper.addOnClickListener(R.id.item_workedit_tvName);
                    helper.addOnClickListener(R.id.item_workedit_tvDele);
                } else {
                    // Locked rows register no child click listeners, so taps on them reach none of
                    // the handlers below.
                    tvName.setEnabled(false);
                    tvWorkDay.setEnabled(false);
                    tvOutWorkDay.setEnabled(false);
                    tvDele.setVisibility(View.INVISIBLE);

                    tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    tvWorkDay.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    tvOutWorkDay.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Child clicks come only from rows that registered them in the bind above.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PromoteWorkBean item = (PromoteWorkBean) adapter.getItem(position);
            if (view.getId() == R.id.item_workedit_tvDele) {//删除
                DialogUtils.showVisitDialog(getBaseActivity(), "", "是否确定删除？", "取消", "确定", v -> {
                    // Only loaded rows need a server-side delete; new rows exist only in the
                    // adapter and are simply removed.
                    if (item.getType() == 1) {
                        beanDele = item;
                        beanDele.setXdele("X");
                        // Pads HH:mm times to HH:mm:ss, e.g. "08:30" becomes "08:30:00"; times
                        // already longer than 5 characters are kept as they are.
                        beanDele.setPlan_start_time(StringUtils.length(item.getPlan_start_time()) <= 5 ? item.getPlan_start_time() + ":00" : item.getPlan_start_time());
                        beanDele.setPlan_end_time(StringUtils.length(item.getPlan_end_time()) <= 5 ? item.getPlan_end_time() + ":00" : item.getPlan_end_time());
                        // A loaded row without an end date takes enddate, the date of the last end
                        // time picked in any row.
                        beanDele.setPlan_end_date(TextUtils.isEmpty(item.getPlan_end_date()) ? enddate : item.getPlan_end_date());
                        beansDel.add(beanDele);
                    }
                    // The row leaves the adapter before submit, so the submit sees the shortened
                    // list plus beansDel.
                    mAdapter.remove(position);
                    // Deleting submits at once and runs the full validation on the rows that
                    // remain; if one fails, the row stays gone locally and stays in beansDel for
                    // the next submit.
                    sumbitPromoterWorkList(isEdit && Lists.listSize(mAdapter.getData()) == 0);   //编辑时删除后列表为空，提交成功后关闭页面

                });
            } else if (view.getId() == R.id.item_workedit_tvName) {//终端列表
                // Stored before the checks below so the terminal event knows which row to update.
                Position = position;

                // Terminals can only be picked once a promoter with a business partner number is
                // set.
                if (bean == null || (bean != null && TextUtils.isEmpty(bean.getUserbp()))) {
                    SnowToast.showError("请先选择促销员！");
                    return;
                }

                // The picked terminal returns through the ON_TYPE_TASK_CHECK_TERMINAL_LIST event.
                if (TimeUtil.isFastClick()) {
                    IntentBuilder.Builder()
                            .putExtra("KEY_USERBP", true)
                            .startParentActivity(getBaseActivity(), PromoterAddTerminalFragment2.class);
                }

            } else if (view.getId() == R.id.item_workedit_tvWorkDay) {//上班时间
                // The picker writes the chosen HH:mm into the tapped TextView, and the callback
                // reads it back from there.
                DateUtils.getHourMinuteTimePicker(getActivity(), (TextView) view, 0, new DateUtils.TimePickerviewCallBack() {
                    @Override
                    public void submit(String text) {
                        // Start times are always on startDate; ":00" turns "08:30" into "08:30:00"
                        // for the parse pattern.
                        long startTime = TimeUtil.parse(startDate + " " + ((TextView) view).getText().toString() + ":00", "yyyy-MM-dd HH:mm:ss");

                        // A start equal to or before the current time is rejected and the field is
                        // cleared.
                        if (startTime <= System.currentTimeMillis()) {
                            SnowToast.showShort(getString(R.string.work_time_limit_tip), false);
                            ((TextView) view).setText("");
                            return;
                        }

                        // The end-time check applies only when the row already has an end date.
                        if (!TextUtils.isEmpty(item.getPlan_end_date())) {
                            long endTime = TimeUtil.parse(item.getPlan_end_date() + " " + item.getPlan_end_time() + ":00", "yyyy-MM-dd HH:mm:ss");
                            if (startTime >= endTime) {
                                SnowToast.showError("上班时间不能比下班时间晚");
                                ((TextView) view).setText("");
                                return;
                            }
                        }
                        // The row's start date is overwritten with the shown day.
                        item.setPlan_start_date(startDate);  //保存上班日期和时间
                        item.setPlan_start_time(((TextView) view).getText().toString());
                        if (item.getType() == 1) {
                            item.isChange = true;
                        }
                    }
                });
            } else if (view.getId() == R.id.item_workedit_tvOutWorkDay) {//下班时间
                // An end time needs a start, because the picker and the duration use the start
                // instant.
                if (TextUtils.isEmpty(item.getPlan_start_time())) {
                    SnowToast.showError("上班时间不能为空");
                    return;
                }
                // The start instant is taken once here, before the picker opens; the callback
                // compares against this value.
                long startDayTime = TimeUtil.parse(item.getPlan_start_date() + " " + item.getPlan_start_time() + ":00", "yyyy-MM-dd HH:mm:ss");
                // The callback receives the chosen end as epoch milliseconds in a string, so it
                // can fall on a later day than the start.
                DateUtils.getHourMinuteOutWorkTimePicker(getActivity(), (TextView) view, 18, startDayTime, new DateUtils.TimePickerviewCallBack() {
                    @Override
                    public void submit(String time) {
                        // enddate is updated before validation, so a rejected pick still changes
                        // the fallback end date.
                        enddate = TimeUtil.format(Long.parseLong(time), "yyyy-MM-dd");

                        long endDayTime = Long.parseLong(time);
                        // Ends equal to the start are rejected as well as earlier ones.
                        if (endDayTime <= startDayTime) {
                            SnowToast.showError("下班时间不能比上班时间早");
                            ((TextView) view).setText("");
                        } else if (endDayTime <= System.currentTimeMillis()) {
                            ((TextView) view).setText("");
                            SnowToast.showShort(getString(R.string.out_work_time_limit_tip), false);
                        } else {
                            item.setPlan_end_date(enddate);  //保存下班日期和时间
                            item.setPlan_end_time(((TextView) view).getText().toString());

                            // Hours with two decimals, rounded half up, e.g. 09:00 to 11:20 is
                            // 8,400,000 ms, and 8,400,000 / 3,600,000 gives 2.33.
                            long mmm = Math.abs(startDayTime - endDayTime);
                            BigDecimal bignum1 = new BigDecimal(mmm);
                            BigDecimal bignum2 = new BigDecimal(1000 * 60 * 60);
                            BigDecimal bignum3 = bignum1.divide(bignum2, 2, BigDecimal.ROUND_HALF_UP);

                            String dutr = bignum3.toString();
                            item.setDuration(dutr);

                            //累计当天所有终端的排班时长
                            List<PromoteWorkBean> dataLists = mAdapter.getData();

                            // Sums the durations of every row in the adapter, this one included;
                            // rows without a duration count as 0.
                            double todayDurtion = 0;
                            for (PromoteWorkBean bean : dataLists) {
                                todayDurtion += Double.valueOf(TextUtils.isEmpty(bean.getDuration()) ? "0" : bean.getDuration());
                            }
                            // Weekly cap for part-time promoters, e.g. 20.5 hours on other days
                            // plus 4 hours today is 24.5, which is over 24, so the end time is
                            // cleared.
                            if (!mIsFullTimePromoter && mOrtherDayDurtion + todayDurtion > 24.0) {
                                SnowToast.showError("本周排班时间已经超过24小时");
                                ((TextView) view).setText("");
                                item.setPlan_end_time(((TextView) view).getText().toString());
                                return;
                            }

                            // Loaded rows are marked changed only after the pick passes every
                            // check.
                            if (item.getType() == 1) {
                                item.isChange = true;
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Handles taps on the header: promoter picker, day picker and add-row button.
     */
    @OnClick({R.id.f_workedit_tvName, R.id.f_workedit_tvWorkDay, R.id.f_workedit_layoutAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The chosen promoter returns through the ON_TYPE_TASK_PERSION_CHECK_LIST event.
            case R.id.f_workedit_tvName://选择促销员
                if (TimeUtil.isFastClick()) {
                    IntentBuilder.Builder()
                            .putExtra("TYPE", "WORKEDIT")
                            .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_SINGLE")
                            .startParentActivity(getBaseActivity(), PromoterTabFragment.class);
                }
                break;

            case R.id.f_workedit_tvWorkDay://选择日期
                if (TimeUtil.isFastClick()) {
                    // The picker writes the chosen date straight into the work-day TextView.
                    DateUtils.getTimePicker(getActivity(), fWorkeditTvWorkDay, 18, new DateUtils.TimePickerviewCallBack() {
                        @Override
                        public void submit(String text) {
                            // Rows already in the list keep their old start date until the next
                            // start-time pick or submit, which rewrites it from startDate.
                            startDate = text;
                            if (bean != null) {
                                getPromoterWorkDurtion();     //查看周排班时长
                            }

                            // Edit mode skips the day reload, so its overlap check against server
                            // rows is not run.
                            if (!isEdit) {
                                //获取当前选中的促销员，选择日期的排班列表
                                getPromoterTodayWorkList();
                            }
                        }
                    });
                }
                break;

            case R.id.f_workedit_layoutAdd://添加按钮
                if (TimeUtil.isFastClick()) {
                    if (bean == null || (bean != null && TextUtils.isEmpty(fWorkeditTvName.getText()))) {
                        SnowToast.showError("请选择促销员！");
                        return;
                    }
                    if (TextUtils.isEmpty(fWorkeditTvWorkDay.getText())) {
                        SnowToast.showError("请选择上班日期");
                        return;
                    }

                    // A new row starts with a generated guid, audit status "20" and the shown day
                    // as its start date.
                    PromoteWorkBean item = new PromoteWorkBean();
                    item.setGuid(StringUtils.getUid());
                    item.setAudit_stauts("20");
                    item.setPlan_start_date(startDate);
                    item.setType(0);    //区分是否是新添加的数据

                    mAdapter.addData(item);


                    // A value of exactly 0 is taken to mean the week hours are not loaded yet,
                    // e.g. before any response, so they are requested again.
                    if (mOrtherDayDurtion == 0) {
                        getPromoterWorkDurtion();
                    }

                    // The day's server rows are fetched once, when none are held yet.
                    if (Lists.isEmpty(etScheduleBeans)) {
                        getPromoterTodayWorkList();
                    }
                }
                break;
        }
    }

    /**
     * 获取查询促销员排班信息
     */
    private void getPromoterTodayWorkList() {
        // Missing prerequisites are only logged here, because this runs in the background and not
        // from a direct user action.
        if (bean == null || (bean != null && TextUtils.isEmpty(fWorkeditTvName.getText()))) {
            LogUtils.e("请选择促销员！");
            return;
        }
        if (TextUtils.isEmpty(fWorkeditTvWorkDay.getText())) {
            LogUtils.e("请选择上班日期");
            return;
        }
        // Uses the displayed day for both ends of the range, so only that day's rows come back.
        String date = fWorkeditTvWorkDay.getText().toString();

        // Request body: appuser at top level, and the query in is_input with userbp, start_date
        // and end_date.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());

        HashMap<String, String> map = new HashMap<>();
        map.put("userbp", bean.getUserbp());
        map.put("start_date", date);
        map.put("end_date", date);

        hashMap.put("is_input", map);

        mModel.getPromoterWorkList(hashMap, new JsonCallback<ResponseJson<PromoterWorkListBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PromoterWorkListBean>> response) {
                if (response != null && response.isSuccessful() && response.body() != null) {
                    PromoterWorkListBean workListBean = response.body().data;
                    if (workListBean == null) {
                        return;
                    }
                    // Replaces the held server rows; a response without data keeps the previous
                    // list.
                    etScheduleBeans = workListBean.getEt_schedule();
                }
            }
        });
    }


    /**
     * 提交排班信息
     */
    private void sumbitPromoterWorkList(boolean isFinish) {
        // Both checks read the header TextViews, not the bean or startDate fields.
        if (TextUtils.isEmpty(fWorkeditTvName.getText())) {
            SnowToast.showError("请选择促销员！");
            return;
        }

        if (TextUtils.isEmpty(fWorkeditTvWorkDay.getText())) {
            SnowToast.showError("请选择上班日期");
            return;
        }


        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());

        // This is the adapter's own list, so the normalising steps below change the rows shown on
        // screen.
        List<PromoteWorkBean> list = mAdapter.getData();
        // In edit mode an empty list may still carry deletions, so it is allowed through.
        if (Lists.isEmpty(list) && !isEdit) {
            SnowToast.showShort("请添加终端", false);
            return;
        }

        // Taken from the display again so every row below is parsed against the day currently
        // shown.
        startDate = fWorkeditTvWorkDay.getText().toString();

        /*
         * 下班时间不能比上班时间早
         * 同一时间段只能排班一家终端
         * 排班和后台排班数据不能有时间交叉
         */
        boolean isEnd = false;
        // Stops at the first row that fails; rows before it have already been normalised in place.
        for (int i = 0; i < list.size(); i++) {
            PromoteWorkBean workBean = list.get(i);
            if (TextUtils.isEmpty(workBean.getTermial_bp())) {
                SnowToast.showError("终端：" + (i + 1) + "请选择终端");
                isEnd = true;
                break;
            }
            if (TextUtils.isEmpty(workBean.getPlan_start_time())) {
                SnowToast.showError("终端：" + (i + 1) + "上班时间不能为空");
                isEnd = true;
                break;
            }
            if (TextUtils.isEmpty(workBean.getPlan_end_time())) {
                SnowToast.showError("终端：" + (i + 1) + "下班时间不能为空");
                isEnd = true;
                break;
            }

            // The start uses startDate, while the end uses the row's own end date, so a shift that
            // ends after midnight still parses as later.
            long startTime = TimeUtil.parse(startDate + " " + workBean.getPlan_start_time() + ":00", "yyyy-MM-dd HH:mm:ss");
            long endTime = TimeUtil.parse(workBean.getPlan_end_date() + " " + workBean.getPlan_end_time() + ":00", "yyyy-MM-dd HH:mm:ss");
            // This failure returns at once instead of setting isEnd, so later rows are not
            // checked.
            if (endTime <= startTime) {
                SnowToast.showError("终端：" + (i + 1) + "下班时间不能比上班时间早");
                return;
            }

            // Pairwise check of each row against the rows after it, so each pair is compared once.
            if (list.size() >= 2) {
                long startDayTime = TimeUtil.parse(startDate + " " + workBean.getPlan_start_time() + ":00", "yyyy-MM-dd HH:mm:ss");
                long endDayTime = TimeUtil.parse(workBean.getPlan_end_date() + " " + workBean.getPlan_end_time() + ":00", "yyyy-MM-dd HH:mm:ss");
                for (int j = i + 1; j < list.size(); j++) {
                    long startJ = TimeUtil.parse(startDate + " " + list.get(j).getPlan_start_time() + ":00", "yyyy-MM-dd HH:mm:ss");
                    long endDayJ = TimeUtil.parse(list.get(j).getPlan_end_date() + " " + list.get(j).getPlan_end_time() + ":00", "yyyy-MM-dd HH:mm:ss");

                    // Bounds are inclusive, so shifts that touch also clash, e.g. 09:00-12:00
                    // against 12:00-14:00, or 09:00-12:00 against 11:00-13:00.
                    if (startJ >= startDayTime && startJ <= endDayTime) {
                        SnowToast.showError("同一时间段内只能排班一家终端!\r\n终端:" + (i + 1) + "和终端:" + (j + 1) + "有时间交叉");
                        isEnd = true;
                        break;
                    } else if (startDayTime >= startJ && startDayTime <= endDayJ) {
                        SnowToast.showError("同一时间段内只能排班一家终端! \r\n终端:" + (i + 1) + "和终端:" + (j + 1) + "有时间交叉");
                        isEnd = true;
                        break;
                    }
                }
                if (isEnd) {
                    break;
                }
            }

            // Runs only in add mode and only after the day's server rows have been fetched.
            if (!isEdit && Lists.isNotEmpty(etScheduleBeans)) {
                long startDayTime = TimeUtil.parse(startDate + " " + workBean.getPlan_start_time() + ":00", "yyyy-MM-dd HH:mm:ss");
                long endDayTime = TimeUtil.parse(workBean.getPlan_end_date() + " " + workBean.getPlan_end_time() + ":00", "yyyy-MM-dd HH:mm:ss");


                for (PromoterWorkListBean.EtScheduleBean beanP : etScheduleBeans) {
                    // Server times are parsed as they come, with no ":00" added, so they are taken
                    // to be HH:mm:ss.
                    long startJ = TimeUtil.parse(beanP.getPlan_start_date() + " " + beanP.getPlan_start_time(), "yyyy-MM-dd HH:mm:ss");
                    long endDayJ = TimeUtil.parse(beanP.getPlan_end_date() + " " + beanP.getPlan_end_time(), "yyyy-MM-dd HH:mm:ss");

                    if (startJ >= startDayTime && startJ <= endDayTime) {
                        SnowToast.showError("终端:" + (i + 1) + "排班和后台排班数据有时间交叉");
                        isEnd = true;
                        break;
                    } else if (startDayTime >= startJ && startDayTime <= endDayJ) {
                        SnowToast.showError("终端:" + (i + 1) + "排班和后台排班数据有时间交叉");
                        isEnd = true;
                        break;
                    }
                }
            }


            // Stops the outer loop after an overlap found in either check above.
            if (isEnd) {
                break;
            }

            // A row that passes is normalised in place: promoter, audit status "20" and the shown
            // day are written into it.
            workBean.setUser_bp(bean.getUserbp());
            workBean.setAudit_stauts("20");
            workBean.setPlan_start_date(startDate);
            // Pads HH:mm to HH:mm:ss as in the delete path, so a time of 5 characters or fewer
            // gets ":00".
            workBean.setPlan_start_time(StringUtils.length(workBean.getPlan_start_time()) <= 5 ? workBean.getPlan_start_time() + ":00" : workBean.getPlan_start_time());
            workBean.setPlan_end_time(StringUtils.length(workBean.getPlan_end_time()) <= 5 ? workBean.getPlan_end_time() + ":00" : workBean.getPlan_end_time());
            // Rows without an end date take enddate, the date of the last end time picked.
            workBean.setPlan_end_date(TextUtils.isEmpty(workBean.getPlan_end_date()) ? enddate : workBean.getPlan_end_date());

            //持续时间
            if (TextUtils.isEmpty(workBean.getDuration())) {
                // The times are already padded here, so no ":00" is appended before parsing.
                long startDayTime = TimeUtil.parse(workBean.getPlan_start_date() + " " + workBean.getPlan_start_time(), "yyyy-MM-dd HH:mm:ss");
                long endDayTime = TimeUtil.parse(workBean.getPlan_end_date() + " " + workBean.getPlan_end_time(), "yyyy-MM-dd HH:mm:ss");

                long mmm = Math.abs(startDayTime - endDayTime);
                BigDecimal bignum1 = new BigDecimal(mmm);
                BigDecimal bignum2 = new BigDecimal(1000 * 60 * 60);
                BigDecimal bignum3 = bignum1.divide(bignum2, 2, BigDecimal.ROUND_HALF_UP);

                String dutr = bignum3.toString();
                workBean.setDuration(dutr);
            }
        }

        if (isEnd) {
            return;
        }


        // Second pass over the same adapter list, recomputing each duration from the normalised
        // dates and times.
        List<PromoteWorkBean> dataLists = mAdapter.getData();

        double todayDurtion = 0;
        for (PromoteWorkBean bean : dataLists) {
            long startDayTime = TimeUtil.parse(bean.getPlan_start_date() + " " + bean.getPlan_start_time() + ":00", "yyyy-MM-dd HH:mm:ss");
            long endDayTime = TimeUtil.parse(bean.getPlan_end_date() + " " + bean.getPlan_end_time() + ":00", "yyyy-MM-dd HH:mm:ss");

            // Same rounding as the end-time picker: milliseconds divided by 3,600,000, two
            // decimals, half up.
            long mmm = Math.abs(startDayTime - endDayTime);
            BigDecimal bignum1 = new BigDecimal(mmm);
            BigDecimal bignum2 = new BigDecimal(1000 * 60 * 60);
            BigDecimal bignum3 = bignum1.divide(bignum2, 2, BigDecimal.ROUND_HALF_UP);

            // A part-time shift may last 4.00 hours at most; e.g. 4.5 hours is rejected and
            // nothing is sent.
            if (!mIsFullTimePromoter && bignum3.doubleValue() > 4) {
                SnowToast.showShort(R.string.no_more_than_four_hour, false);
                return;
            }


            String dutr = bignum3.toString();
            bean.setDuration(dutr);

            todayDurtion += Double.valueOf(TextUtils.isEmpty(bean.getDuration()) ? "0" : bean.getDuration());
        }

        // Same weekly cap as the end-time picker, now using the recomputed durations.
        if (!mIsFullTimePromoter && mOrtherDayDurtion + todayDurtion > 24.0) {
            SnowToast.showError("一周内排班时间不能超过24小时");
            return;
        }

        // Filters what is sent: new rows always, loaded rows only when isChange is set, and rows
        // of any other type never.
        List<PromoteWorkBean> data = Lists.newArrayList();
        if (Lists.isNotEmpty(list)) {
            for (PromoteWorkBean b : list) {
                // Only types 1 and 0 are kept.
                if (b.getType() == 1) {
                    if (b.isChange) {
                        data.add(b);
                    }
                } else {
                    if (b.getType() == 0) {
                        data.add(b);
                    }
                }
            }
            list = data;
        }

        // Deletions from earlier failed submits are still in beansDel and are sent again here.
        if (Lists.isNotEmpty(beansDel)) {
            list.addAll(beansDel);
        }

        // Nothing new, nothing changed and nothing deleted means no request is made.
        if (Lists.isEmpty(list)) {
            SnowToast.showShort("无排班信息变更", false);
            return;
        }

        hashMap.put("it_schedule", list);

        // The request body is appuser plus it_schedule, the filtered rows followed by the deleted
        // rows.
        mModel.getPromoterWorkAllSumbit(hashMap, new JsonCallback<ResponseJson<PromoterResultBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PromoterResultBean>> response) {
                if (response != null && response.isSuccessful() && response.body() != null) {
                    String result = response.body().data.getResult();
                    // An empty result string means the server accepted the batch; a non-empty one
                    // is JSON that lists conflicting rows.
                    if (TextUtils.isEmpty(result)) {
                        SnowToast.showSuccess("提交成功！");
                        // Deletions are dropped only here, so they are sent again until a submit
                        // succeeds.
                        beansDel.clear();
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_REFLSH_PROMOTE_LIST));
                        // isFinish is true for the save button, and for a delete that empties the
                        // list in edit mode.
                        if (isFinish) {
                            finish();
                        }

                    } else {
                        // The conflicting schedule rows from the parsed result are shown in a list
                        // dialog.
                        PromoterResultBean.ResultBean resultBean = GsonUtil.fromJson(result, PromoterResultBean.ResultBean.class);
                        if (resultBean != null) {
                            DialogUtils.createListDialogView(WorkEditListFragment.this.getActivity(), resultBean.getEt_schedule());
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the scheduled hours for the week containing the shown date. Each response sets
     * mOrtherDayDurtion to them less mLoadedDurtion; an empty list sets it to 0.
     */
    private void getPromoterWorkDurtion() {
        // Needs both a promoter and a shown day; otherwise it only logs and keeps the old value.
        if (bean == null || (bean != null && TextUtils.isEmpty(fWorkeditTvName.getText()))) {
            LogUtils.e("请选择促销员！");
            return;
        }
        if (TextUtils.isEmpty(fWorkeditTvWorkDay.getText())) {
            LogUtils.e("请选择上班日期");
            return;
        }
        String nowDate = fWorkeditTvWorkDay.getText().toString();
        // TimeUtil gives the first and last day of the week that contains the shown date.
        String startDate = TimeUtil.getWeekStart(nowDate);
        String endDate = TimeUtil.getWeekEnd(nowDate);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());

        HashMap<String, String> map = new HashMap<>();
        map.put("userbp", bean.getUserbp());
        map.put("start_date", startDate);
        map.put("end_date", endDate);

        hashMap.put("is_input", map);

        mModel.getPromoterWorkDurtion(hashMap, new JsonCallback<ResponseJson<DurtionBean>>() {
            @Override
            public void onSuccess(Response<ResponseJson<DurtionBean>> response) {
                if (response != null && response.isSuccessful() && response.body() != null) {
                    DurtionBean bean = response.body().data;
                    if (bean == null) {
                        return;
                    }
                    List<DurtionBean.EtDurationBean> et_duration = bean.getEt_duration();
                    // An empty week sets 0 without subtracting mLoadedDurtion.
                    if (Lists.isEmpty(et_duration)) {
                        mOrtherDayDurtion = 0;
                    } else {
                        // Starts at minus the loaded rows, e.g. a week total of 18 with 3 loaded
                        // hours gives 15; submit then adds the 3 back through the row sum.
                        mOrtherDayDurtion = -mLoadedDurtion;
                        for (DurtionBean.EtDurationBean etDurationBean : et_duration) {
                            mOrtherDayDurtion += etDurationBean.getDuration();
                        }
                    }
                }
            }
        });
    }

    /**
     * Always calls exit() and returns true.
     */
    @Override
    public boolean onBackPressed() {
        exit();
        return true;
    }
}
