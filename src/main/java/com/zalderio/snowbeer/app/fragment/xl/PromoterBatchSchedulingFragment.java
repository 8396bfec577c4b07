/*
 * Builds a batch work schedule for one promoter. The user adds rows, fills each row with a
 * terminal and a shift time through other screens, and submit expands every row across every
 * selected work date into schedule records sent in one request. The adapter's data list holds the
 * rows. selectPos remembers which row last opened a picker, so the EventBus handler knows which
 * row gets the returned terminal or time. Work dates come from a separate event, and the hour
 * total is recomputed after clear, delete and time changes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PromoterBatchSchedulingFragment extends BaseFragment<PromoterModel> {

    private TextView mTvPromoterName;
    private TextView mTvPromoterNo;
    private TextView mTvSchedulingDuration;
    private RecyclerView mRvTerminal;
    private LinearLayout mLlAdd;
    private TextView mTvClear;

    /**
     * Holds PromoteWorkBean rows. Its data list drives rendering, the hour total and submit, so
     * all edits go through it.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Row index that the next terminal or time event is written into. The name and time click
     * handlers set it from the view tag before they open a picker.
     */
    private int selectPos=-1;// 点击的列表位置
    /**
     * Replaced as a whole by the ON_PROMOTER_WORK_DATE event. Submit stops while it is empty, and
     * each row is copied once per entry.
     */
    List<PromoterWorkDateEntity> dateEntities=new ArrayList<>();

    /**
     * Read from the host activity's intent and possibly null. setSchedulingHour reads its isfull
     * value without a null check.
     */
    private TaskPersonBean mTaskPersonBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new PromoterModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promoter_batch, container, false);
        mRvTerminal = ((RecyclerView) view.findViewById(R.id.rv_terminal));
        mTvPromoterName = ((TextView) view.findViewById(R.id.tv_promoter_name));
        mTvPromoterNo = ((TextView) view.findViewById(R.id.tv_promoter_no));
        mTvSchedulingDuration = ((TextView) view.findViewById(R.id.tv_scheduling_duration));
        mLlAdd = ((LinearLayout) view.findViewById(R.id.ll_add));
        mTvClear = ((TextView) view.findViewById(R.id.tv_clear));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.promoter_batch);
        // The promoter arrives as a parcelable under "KEY_INFO". initView and initData run after
        // it is read.
        mTaskPersonBean = getActivity().getIntent().getParcelableExtra("KEY_INFO");
        initView();
        initData();
    }

    private void initData() {
        if (mTaskPersonBean != null) {
            mTvPromoterName.setText(mTaskPersonBean.getUsertxt());
            String userbp = mTaskPersonBean.getUserbp();
            if (!TextUtils.isEmpty(userbp)) {
                // Strips leading zeros for display, e.g. "0001234" shows "1234". An all-zero
                // number shows as empty text.
                mTvPromoterNo.setText(userbp.replaceFirst("^0*", ""));
            }

        }
    }

    private void initView() {
        // Adds a save action that is always shown on the toolbar. The item is handed to
        // setMenuItemClick, which is handled by the base class.
        mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().getItem(0));
        PromoterBatchSchedulingFragment fragment = this;
        mLlAdd.setOnClickListener(view -> {
            // A row is added only when isFastClick returns true. The new row gets a fresh guid,
            // audit status "20" and type 0, with no terminal or time, so submit rejects it until
            // both are chosen.
            if (TimeUtil.isFastClick()) {
                PromoteWorkBean addBean = new PromoteWorkBean();
                addBean.setGuid(StringUtils.getUid());
                addBean.setAudit_stauts("20");
                addBean.setType(0);

                fragment.mAdapter.addData(addBean);
            }

        });
        mTvClear.setOnClickListener(v -> {
            // Empties the rows and refreshes the total, which then shows blank. The selected work
            // dates are kept.
            fragment.mAdapter.setNewData(Lists.newArrayList());
            fragment.setSchedulingHour();
        });
        mRvTerminal.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new CommonAdapter<>(R.layout.item_workedit_layout, (BaseViewHolder helper, PromoteWorkBean item) -> {

            // Numbers rows from 1 by adapter position, e.g. the third row reads "终端3".
            helper.setText(R.id.item_workedit_tvNum, "终端" + (helper.getAdapterPosition() + 1));
            helper.setText(R.id.item_workedit_tvName, item.getTerminalName());
            helper.setText(R.id.item_workedit_tvWorkDay, item.getPlan_start_time());
            helper.setText(R.id.item_workedit_tvOutWorkDay, item.getPlan_end_time());
            // Shows the stored hour string with an "h" suffix, e.g. "1.50h". It stays blank until
            // a time is chosen.
            helper.setText(R.id.tv_scheduling_duration, TextUtils.isEmpty(item.getDuration()) ? "" : item.getDuration() + "h");
            TextView tvWorkTime = (TextView) helper.getView(R.id.item_workedit_tvWorkDay);
            TextView tvOutWorkTime = (TextView) helper.getView(R.id.item_workedit_tvOutWorkDay);
            TextView tvName = (TextView) helper.getView(R.id.item_workedit_tvName);
            TextView tvDele = (TextView) helper.getView(R.id.item_workedit_tvDele);

            // Each clickable view carries the row's layout position as its tag. The listeners
            // below use this tag to find their row, because they are created once per bind.
            tvName.setTag(helper.getLayoutPosition());
            tvDele.setTag(helper.getLayoutPosition());
            tvWorkTime.setTag(helper.getLayoutPosition());
            tvOutWorkTime.setTag(helper.getLayoutPosition());

            tvName.setOnClickListener(v -> {

                // Records the row, then opens the terminal picker in batch mode. The chosen
                // terminal is applied by the ON_PROMOTER_BATCH_SCHEDULING_SELECT_TERMINAL branch
                // of onMessageEvent.
                fragment.selectPos = (int) v.getTag();
                IntentBuilder.Builder()
                        .putExtra("KEY_TYPE", "TYPE_PROMOTER_BATCH_SCHEDULING")
                        .startParentActivity(fragment.getBaseActivity(), PromoterAddTerminalFragment2.class);

            });

            tvDele.setOnClickListener(v -> {
                int pos = (int) v.getTag();
                // Removes by the tagged position, then recomputes the total so the header drops
                // the removed row's hours.
                fragment.mAdapter.remove(pos);
                fragment.setSchedulingHour();
            });

            tvWorkTime.setOnClickListener(v -> {
                // Collects the time entities of every other row that has one and passes them to
                // the dialog together with a fresh entity. The callback does nothing, so the row
                // changes only in the ON_PROMOTER_TIME_CHOOSE branch below.
                fragment.selectPos = (int) v.getTag();
                //过滤掉当前选择终端
                List<PromoteWorkBean> beans = fragment.mAdapter.getData();
                ArrayList<PromoterTimeEntity> timeEntities = Lists.newArrayList();
                for (int i = 0; i < beans.size(); i++) {
                    if (fragment.selectPos != i) {
                        PromoteWorkBean bean = beans.get(i);
                        if (bean.getTimeEntity() != null) {
                            timeEntities.add(bean.getTimeEntity());
                        }
                    }
                }
                PromoterWorkTimeHolder.createDialog(fragment.getBaseActivity(), promoterTimeEntity -> {}, 1, new PromoterTimeEntity(), timeEntities);

            });
            tvOutWorkTime.setOnClickListener(v -> {
                // Same flow as the start-time click, so tapping either time opens the same dialog
                // for this row.
                fragment.selectPos = (int) v.getTag();
                //过滤掉当前选择终端
                List<PromoteWorkBean> beans = fragment.mAdapter.getData();
                ArrayList<PromoterTimeEntity> timeEntities = Lists.newArrayList();
                for (int i = 0; i < beans.size(); i++) {
                    if (fragment.selectPos != i) {
                        PromoteWorkBean bean = beans.get(i);
                        if (bean.getTimeEntity() != null) {
                            timeEntities.add(bean.getTimeEntity());
                        }
                    }
                }
                PromoterWorkTimeHolder.createDialog(fragment.getBaseActivity(), promoterTimeEntity -> {}, 1, new PromoterTimeEntity(), timeEntities);
            });

        });

        mRvTerminal.setAdapter(mAdapter);
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        } else if (event.type == SimpleEventType.ON_PROMOTER_WORK_DATE) {//工作日期
            // Replaces the date list with the event payload through an unchecked cast.
            dateEntities = (List<PromoterWorkDateEntity>) event.objectEvent;
        } else if (event.type == SimpleEventType.ON_PROMOTER_BATCH_SCHEDULING_SELECT_TERMINAL) {//终端选择
            SupervisionTerminalEntity entity = (SupervisionTerminalEntity) event.objectEvent;
            // Writes the terminal code and name into the row that opened the picker, then redraws
            // the whole list.
            PromoteWorkBean item = (PromoteWorkBean) mAdapter.getItem(selectPos);
            item.setTermial_bp(entity.getZzddzdbh());
            item.setTerminalName(entity.getZzddzdmc());
            mAdapter.notifyDataSetChanged();
        } else if (event.type == SimpleEventType.ON_PROMOTER_TIME_CHOOSE) {//时间选择
            PromoterTimeEntity entity = (PromoterTimeEntity) event.objectEvent;

            PromoteWorkBean bean = (PromoteWorkBean) mAdapter.getData().get(selectPos);
            // Times are stored as hour and minute joined by a colon, e.g. "8:30". Submit later
            // appends ":00" to them.
            bean.setPlan_start_date(entity.getStartDay());
            bean.setPlan_start_time(entity.getStartHour() + ":" + entity.getStartMinute());
            bean.setPlan_end_date(entity.getEndDay());
            bean.setPlan_end_time(entity.getEndHour() + ":" + entity.getEndMinute());
            try {
                // If the minute text does not parse, the row keeps its previous minute value. That
                // value feeds the weekly 24-hour check in submit.
                bean.setMinute(Integer.parseInt(entity.getMinute()));
            } catch (Exception e) {

            }
            bean.setTimeEntity(entity);
            // Duration in hours equals timeMin divided by 60, to two places, rounded half up. For
            // example, 90 gives "1.50" and 100 gives "1.67".
            BigDecimal minuteBd = new BigDecimal(entity.getTimeMin());
            BigDecimal convertBd = new BigDecimal(60);
            bean.setDuration("" + minuteBd.divide(convertBd, 2, BigDecimal.ROUND_HALF_UP));

            mAdapter.notifyItemChanged(selectPos);
            setSchedulingHour();
        }

    }

    private void setSchedulingHour() {
        double totalHour = getTotalHour();

        // Only a warning here, and editing continues. Submit enforces the same limit when isfull
        // is empty.
        if (totalHour > 4&&TextUtils.isEmpty(mTaskPersonBean.getIsfull())) {

            SnowToast.showShort(R.string.no_more_than_four_hour, false);

        }
        // Zero shows blank. Otherwise the double is printed with "h", e.g. rows of 1.5 and 2.25
        // show "3.75h".
        mTvSchedulingDuration.setText(totalHour == 0 ? "" : totalHour + "h");
    }


    /**
     * Adds up the duration strings of rows that have one. Rows without a time count as zero, and
     * an empty list gives 0.
     */
    private double getTotalHour() {
        List<PromoteWorkBean> list = mAdapter.getData();
        double totalHour = 0;
        if (Lists.isNotEmpty(list)) {
            for (PromoteWorkBean workBean : list) {
                if (!TextUtils.isEmpty(workBean.getDuration())) {
                    totalHour += Double.parseDouble(workBean.getDuration());
                }
            }
        }
        return totalHour;
    }

    @Override
    protected void submit() {
        // Checks run in this order: dates, promoter, rows, each row's time and terminal, the
        // four-hour limit, the weekly limit. The first failure shows its message and stops.
        if (Lists.isEmpty(dateEntities)) {
            SnowToast.showShort("请选工作日期", false);
            return;
        }
        if (mTaskPersonBean == null) {
            SnowToast.showShort("请选择促销员", false);
            return;
        }
        List<PromoteWorkBean> list = mAdapter.getData();
        if (Lists.isEmpty(list)) {
            SnowToast.showShort("请给终端添加排班", false);
            return;
        }
        int size = list.size();
        // Reports the first incomplete row by its 1-based number. A missing time is checked before
        // a missing terminal.
        for (int j = 0; j < size; j++) {
            PromoteWorkBean bean = list.get(j);
            if (TextUtils.isEmpty(bean.getPlan_start_time())) {
                SnowToast.showShort("请选择终端" + (j + 1) + "的上下班时间", false);
                return;
            }
            if (TextUtils.isEmpty(bean.getTermial_bp())) {
                SnowToast.showShort("请选择终端" + (j + 1) + "的终端信息", false);
                return;
            }
        }
        // The four-hour total blocks saving only when the promoter's isfull value is empty.
        if (TextUtils.isEmpty(mTaskPersonBean.getIsfull())&&getTotalHour() > 4) {

            SnowToast.showShort(R.string.no_more_than_four_hour, false);
            return;
        }
        //一周是否超过24小时
        int everyDayTime = 0;
        if (Lists.isNotEmpty(list)) {
            for (PromoteWorkBean workBean : list) {
                // everyDayTime is the sum of all rows' minutes, which is the daily minutes worked
                // on each selected date.
                everyDayTime += workBean.getMinute();
            }
        }
        ArrayList<WeekDateEntity> weekDate = TimeUtil.getWeekDate(dateEntities);
        for (WeekDateEntity entity : weekDate) {
            List<WeekDateEntity.DateWeekEntity> dateWeekEntityList = entity.getDateWeekEntityList();
            // For each week grouping, days selected in that week times daily minutes must not
            // exceed 1440 (24 hours). For example, rows of 120 and 240 minutes make 360 a day:
            // four days in a week give exactly 1440 and pass, while five give 1800 and list that
            // week's dates in the error.
            if ((dateWeekEntityList.size() * everyDayTime) > 1440) {
                StringBuffer dateString = new StringBuffer();
                //超过
                for (WeekDateEntity.DateWeekEntity dateWeekEntity : dateWeekEntityList) {
                    dateString.append(dateWeekEntity.getDate() + "  ");
                }
                SnowToast.showError(dateString + "一周排班超过24小时,请重新调整");
                return;
            }


        }

        int dateSize = dateEntities.size();
        List<PromoteWorkBean> promoteWorkBeans = Lists.newArrayList();
        List<PromoteWorkBean> onUselists = new ArrayList<>();
        // Every row is combined with every date, row by row, so 2 rows and 3 dates make 6 records.
        // Each record gets its own guid.
        for (int i = 0; i < size; i++) {
            PromoteWorkBean workBean = list.get(i);
            for (int j = 0; j < dateSize; j++) {
                PromoterWorkDateEntity entity = dateEntities.get(j);
                PromoteWorkBean bean = new PromoteWorkBean();
                bean.setGuid(StringUtils.getUid());
                bean.setUser_bp(mTaskPersonBean.getUserbp());
                bean.setTermial_bp(workBean.getTermial_bp());
                bean.setTerminalName(workBean.getTerminalName());
                bean.setPlan_start_date(entity.getDate());
                // If the chosen shift ends on a different day than it starts, the record's end
                // date is the day after its work date. Otherwise both dates are the work date.
                if (!TextUtils.equals(workBean.getPlan_start_date(),workBean.getPlan_end_date())){
                    bean.setPlan_end_date(TimeUtil.getNextDay(entity.getDate(),"yyyy-MM-dd"));
                }else {
                    bean.setPlan_end_date(entity.getDate());
                }

                bean.setPlan_start_time(workBean.getPlan_start_time() + ":00");
                bean.setPlan_end_time(workBean.getPlan_end_time() + ":00");
                bean.setDuration(workBean.getDuration());
                bean.setAudit_stauts("20");
                long parse = TimeUtil.parse(bean.getPlan_start_date() + " " + bean.getPlan_start_time(), "yyyy-MM-dd HH:mm:ss");
                long timeMillis = System.currentTimeMillis();
                // A record whose start is already past goes to onUselists, and any such record
                // blocks the whole submission. A parse result of 0 counts as not past.
                if (timeMillis > parse&&parse!=0) {
                    onUselists.add(bean);
                } else {
                    promoteWorkBeans.add(bean);
                }

            }

        }
        if (Lists.isNotEmpty(onUselists)) {
            SnowToast.showError("有排班的上班时间早于当前时间");
            return;
        }
        if (Lists.isEmpty(promoteWorkBeans)) {
            SnowToast.showError("当前无排班计划");
            return;
        }

        // The request body is the app user plus the full expanded record list under "it_schedule".
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("it_schedule", promoteWorkBeans);
        // A new model is built for this request instead of using mModel.
        PromoterModel promoterModel = new PromoterModel(getBaseActivity());

        promoterModel.getPromoterWorkAllSumbit(hashMap, new JsonCallback<ResponseJson<PromoterResultBean>>(getBaseActivity()){
            @Override
            public void onSuccess(Response<ResponseJson<PromoterResultBean>> response) {
                // An empty result string means success: the screen confirms, tells promoter lists
                // to refresh and closes. A non-empty result is parsed as JSON, its et_schedule
                // list is shown in a dialog, and the screen stays open for changes.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    String result = response.body().data.getResult();
                    if (TextUtils.isEmpty(result)) {
                        SnowToast.showSuccess("提交成功！");
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_REFLSH_PROMOTE_LIST));
                        finish();
                    } else {
                        //创建一个弹框
                        PromoterResultBean.ResultBean resultBean = GsonUtil.fromJson(result, PromoterResultBean.ResultBean.class);
                        if (resultBean != null) {
                            DialogUtils.createListDialogView(PromoterBatchSchedulingFragment.this.getActivity(), resultBean.getEt_schedule());
                        }


                    }

                }
            }
        });


    }
}
