/*
 * Shows one promoter's month of shifts: a calendar with a marker per scheduled day, late,
 * early-leave and absence counters for shifts already started, and a list of one day's shifts
 * under a header with the date and total scheduled hours. The promoter comes in the host
 * activity's intent. onViewCreated builds the header, calendar and adapter in initView, then
 * getPromoterWorkList loads the current month into et_schedule. Day taps, EventBus calendar events
 * and the load itself filter that cache into recBeans, which the adapter shows and the header
 * button hands to WorkEditListFragment. A row's supervise button goes through initTime's time
 * window, then OnClick and goducha, before PromoterTerminalSupervisionFragment opens.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.SupervisionTerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DeliveryDataEntity;
import com.zalderio.snowbeer.app.entity.NearSupervisonEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkEntity;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.supervision.cxy.PromoterTerminalSupervisionFragment;
import com.zalderio.snowbeer.app.model.DealerVisitModel;
import com.zalderio.snowbeer.app.model.xl.PromoterModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

/**
 * 促销员主页
 */
public class PromoterFragment extends BaseFragment<DealerVisitModel> {
    /**
     * List adapter for the chosen day's shifts. Its header is the view inflated in initView. Each
     * refresh first calls removeAllHeaderView and then addHeaderView, so the header is attached
     * once at most, and it is left off for months that don't contain today.
     */
    protected BaseQuickAdapter mAdapter;
    @BindView(R.id.f_promoter_p_linear_layout)
    protected LinearLayout mLinearLayout;

    @BindView(R.id.f_promoter_p_list)
    protected RecyclerView mRecyclerView;

    /**
     * First and last day of the month being viewed, built by TimeUtil from year and month. They
     * are later parsed with "yyyy-MM-dd", so they must stay in that form. The refresh event
     * reloads with these same bounds.
     */
    String mStartDate;
    String mEndDate;
    /**
     * Set in initView. It receives the per-day markers through setRenwu after each load.
     */
    CalendarPromoterHolder mCalendarHolder;

    /**
     * Header views inside view. They are null until initView runs, so the event handler and the
     * load callback depend on onViewCreated having finished.
     */
    TextView tvDate;
    TextView tvDo;
    TextView tvPbsc;

    /**
     * Header row inflated once in initView and re-attached to the adapter after each
     * removeAllHeaderView.
     */
    View view;

    /**
     * Epoch-millisecond strings filled by initTime. The Observable body writes mServerTime and the
     * subscriber reads both.
     */
    private String mServerTime;
    private String mPhoneTime;

    @BindView(R.id.f_promoter_tv_user_nick)
    TextView tvUserNick;
    @BindView(R.id.f_promoter_tv_user_position)
    TextView tvUserBp; // 现在这个值保存bp
    @BindView(R.id.f_promoter_tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.f_promoter_iv_user_head)
    ImageView ivUserHead;

    /**
     * yyyy-MM-dd of the selected day. It starts as today and changes only in the calendar's
     * day-click callback, not on month events. It is sent as "DAY" to the edit screen.
     */
    String mCurentDate;
    /**
     * One DeliveryDataEntity per distinct scheduled date, handed to the calendar. It is cleared
     * and rebuilt on every reply.
     */
    List<DeliveryDataEntity> mEntities = new ArrayList<>();
    /**
     * All shift rows of the loaded month. Every day filter reads from this list.
     */
    List<PromoterWorkListBean.EtScheduleBean> et_schedule = new ArrayList<>();
    /**
     * Shifts of the selected day. The adapter shows this list, and the header button passes it to
     * WorkEditListFragment.
     */
    ArrayList<PromoterWorkListBean.EtScheduleBean> recBeans = new ArrayList<>();
    @BindView(R.id.f_promoter_p_tvCd)
    TextView fPromoterPTvCd;
    @BindView(R.id.f_promoter_p_tvZt)
    TextView fPromoterPTvZt;
    @BindView(R.id.f_promoter_p_tvLdk)
    TextView fPromoterPTvLdk;
    /**
     * Required intent extra "KEY_PROMOTER". It supplies the name, head image, phone and bp, and it
     * is forwarded to the edit and supervision screens.
     */
    private PromoterWorkEntity mPromoterWorkEntity;
    /**
     * Promoter bp sent as "userbp" in every schedule request.
     */
    String userBp;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach so it exists before any view callback. OnClick uses it to look up
        // the terminal remotely.
        mModel = new DealerVisitModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields from this layout. The header views sit in a
        // separate layout, so initView finds them by hand.
        View view = inflater.inflate(R.layout.f_promoter_person_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("促销员主页");
        // The host activity must carry the promoter under "KEY_PROMOTER". The next line calls
        // getUser_bp on it with no null check.
        Intent intent = getActivity().getIntent();
        mPromoterWorkEntity = intent.getParcelableExtra("KEY_PROMOTER");
        userBp = mPromoterWorkEntity.getUser_bp();
        // Splitting the "yyyy-MM-dd" text gives year, month and day strings. parseInt turns a
        // month such as "07" into 7, the 1-based month TimeUtil expects.
        String[] dates = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd").split("-");
        mCurentDate = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
        mStartDate = TimeUtil.getBeginDate(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]));
        mEndDate = TimeUtil.getEndDate(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]));
        // initView must run before the load below, because the reply callback uses mAdapter,
        // mCalendarHolder and the header TextViews.
        initView();
        GlideUtils.display(getContext(), mPromoterWorkEntity.getUser_head(), ivUserHead);
        tvUserNick.setText(mPromoterWorkEntity.getUser_name());
        // Leading zeros are stripped for display, so "000123" shows as "123". A bp made only of
        // zeros shows as an empty string.
        tvUserBp.setText(userBp.replaceFirst("^0*", ""));
        // An empty or null phone is replaced with "" so the formatted text never contains "null".
        tvUserPhone.setText(String.format(getString(R.string.user_phone_t),
                TextUtils.isEmpty(mPromoterWorkEntity.getPhone()) ? "" : mPromoterWorkEntity.getPhone()));
        getPromoterWorkList(userBp, mStartDate, mEndDate);

    }

    /**
     * EventBus subscriber with no threadMode, so it runs on the posting thread. The L and R types
     * jump to the month of the given date and reload. DAYS shows the shifts of a list of dates
     * from the cache. The refresh type reloads the current bounds.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == SimpleEventType.ON_TYPE_CANLENT_CHECK_L) {
            // The payload must be a Date, or the cast fails. The list is cleared at once so stale
            // rows don't show while the new month loads.
            Date dat = (Date) event.objectEvent;
            mAdapter.setNewData(Lists.newArrayList());
            tvDate.setText(TimeUtil.format(dat.getTime(), "MM月dd日"));
            // The full timestamp is compared with this instant, so any earlier moment, including
            // earlier today, hides the button.
            if (dat.getTime() < System.currentTimeMillis()) {
                tvDo.setVisibility(View.GONE);
            } else {
                tvDo.setVisibility(View.VISIBLE);
            }
            // The month bounds are rebuilt from the event's date, the same way onViewCreated does
            // it, before the reload.
            String[] dates = TimeUtil.format(dat.getTime(), "yyyy-MM-dd").split("-");
            mStartDate = TimeUtil.getBeginDate(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]));
            mEndDate = TimeUtil.getEndDate(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]));
            getPromoterWorkList(userBp, mStartDate, mEndDate);
        } else if (event.type == SimpleEventType.ON_TYPE_CANLENT_CHECK_R) {
            // Handled exactly like the L type: clear the list, show the date, set the button, move
            // to that date's month and reload.
            Date dat = (Date) event.objectEvent;
            mAdapter.setNewData(Lists.newArrayList());
            tvDate.setText(TimeUtil.format(dat.getTime(), "MM月dd日"));
            if (dat.getTime() < System.currentTimeMillis()) {
                tvDo.setVisibility(View.GONE);
            } else {
                tvDo.setVisibility(View.VISIBLE);
            }
            String[] dates = TimeUtil.format(dat.getTime(), "yyyy-MM-dd").split("-");
            mStartDate = TimeUtil.getBeginDate(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]));
            mEndDate = TimeUtil.getEndDate(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]));
            getPromoterWorkList(userBp, mStartDate, mEndDate);
        } else if (event.type != SimpleEventType.ON_TYPE_CANLENT_CHECK_DAY
                && event.type == SimpleEventType.ON_TYPE_CANLENT_CHECK_DAYS) {
            // Reached for the DAYS type, whose payload is a list of Dates. Each cached shift whose
            // plan_start_date equals one of the dates is collected. A date given twice adds its
            // shifts twice. This branch uses only the cache and makes no request.
            List<Date> dateLists = (List<Date>) event.objectEvent;
            recBeans.clear();
            for (int i = 0; i < dateLists.size(); i++) {
                String date = TimeUtil.format(dateLists.get(i).getTime(), "yyyy-MM-dd");
                for (PromoterWorkListBean.EtScheduleBean bean : et_schedule) {
                    if (TextUtils.equals(date, bean.getPlan_start_date())) {
                        recBeans.add(bean);
                    }
                }
            }

            // Durations are parsed as doubles and summed. For example "4" and "3.5" give 7.5,
            // shown as "排班时长：7.50h". A null or non-numeric duration makes parseDouble throw.
            double totalH = 0;
            if (Lists.isNotEmpty(recBeans)) {
                for (PromoterWorkListBean.EtScheduleBean bean : recBeans) {
                    double du = Double.parseDouble(bean.getDuration());
                    totalH += du;
                }
                DecimalFormat df2 = new DecimalFormat("0.00");
                String str2 = df2.format(totalH);
                tvPbsc.setText("排班时长：" + str2 + "h");
                tvDo.setText("编辑排班");
            } else {
                tvPbsc.setText("暂无排班");
                tvDo.setText("新增排班");
            }
            // The header is removed and added again so it appears exactly once above the new rows.
            mAdapter.removeAllHeaderView();
            mAdapter.addHeaderView(view);
            mAdapter.setNewData(recBeans);
        }

        // This is a separate check from the calendar branches. It reloads with the stored month
        // bounds, for example after shifts change elsewhere.
        if (event.type == SimpleEventType.ON_TYPE_TASK_REFLSH_PROMOTE_LIST) {
            getPromoterWorkList(userBp, mStartDate, mEndDate);
        }
    }

    /**
     * Builds {appuser, is_input:{userbp, start_date, end_date}} and asks PromoterModel for the
     * month's shifts. The reply rebuilds the counters, the calendar markers and the list. The
     * third parameter is the end date.
     */
    private void getPromoterWorkList(String userBp, String statrDate, String date) {
        // A new PromoterModel is made on each call. It shadows the field mModel, which is the
        // DealerVisitModel.
        PromoterModel mModel = new PromoterModel(getBaseActivity());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        HashMap<String, String> map = new HashMap<>();
        map.put("userbp", userBp);
        map.put("start_date", statrDate);
        map.put("end_date", date);
        hashMap.put("is_input", map);
        mModel.getPromoterWorkList(hashMap, new JsonCallback<ResponseJson<PromoterWorkListBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PromoterWorkListBean>> response) {
                // On a failed or empty response it returns silently, so the counters, calendar and
                // list keep their earlier values.
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    return;
                }
                PromoterWorkListBean data = response.body().data;
                if (data == null) {
                    return;
                }
                // The month rows replace et_schedule before the empty check, so after an empty
                // reply later day filtering finds nothing. On the toast path the counters and
                // calendar markers are reset, and the list keeps its previous content.
                et_schedule = data.getEt_schedule();
                if (Lists.isEmpty(et_schedule)) {
                    SnowToast.showShort("排班数据为空！", false);
                    fPromoterPTvCd.setText("迟到：" + 0);
                    fPromoterPTvZt.setText("早退：" + 0);
                    fPromoterPTvLdk.setText("缺勤：" + 0);
                    mEntities.clear();
                    mCalendarHolder.setRenwu(mEntities);
                } else {
                    // Only shifts whose planned start is already past are counted, and each goes
                    // into one bucket at most. An empty status counts as absence. "10"/"10" is
                    // normal. "20"/"10" is late, "10"/"30" leaves early, and "20"/"30" counts as
                    // both. Any other pair is not counted. For example, past shifts (empty in),
                    // ("20","10") and ("20","30") give late 2, early 1, absent 1.
                    int cd = 0;
                    int zt = 0;
                    int ldk = 0;

                    // The keys collect the distinct planned dates. Every value is true, so
                    // listSize below ends up holding all the keys, in HashMap order rather than by
                    // date.
                    Map<String, Boolean> stringBooleanMap = new HashMap<>();
                    recBeans.clear();
                    mEntities.clear();
                    // Only shifts dated today go into recBeans. For a month that doesn't contain
                    // today, the list therefore stays empty.
                    String dateNow = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
                    // 今日排班
                    for (PromoterWorkListBean.EtScheduleBean bean : et_schedule) {
                        if (TextUtils.equals(dateNow, bean.getPlan_start_date())) { // 是今天的排班
                            recBeans.add(bean);
                        }
                        stringBooleanMap.put(bean.getPlan_start_date(), true);

                        // The planned start time is expected as HH:mm:ss, to match the pattern.
                        long timeDay = TimeUtil.parse(bean.getPlan_start_date() + " " + bean.getPlan_start_time(), "yyyy-MM-dd HH:mm:ss");
                        if (timeDay < System.currentTimeMillis()) {  // 统计已经过去的排班 迟到，早退，缺勤
                            if (TextUtils.isEmpty(bean.getStatus_in()) || TextUtils.isEmpty(bean.getStatus_out())) { // 缺勤
                                ldk++;
                                continue;
                            }
                            if (TextUtils.equals("10", bean.getStatus_in())
                                    && TextUtils.equals("10", bean.getStatus_out())) { // 正常
                                continue;
                            }
                            if (TextUtils.equals("20", bean.getStatus_in())
                                    && TextUtils.equals("10", bean.getStatus_out())) { // 迟到
                                cd++;
                                continue;
                            }
                            if (TextUtils.equals("10", bean.getStatus_in())
                                    && TextUtils.equals("30", bean.getStatus_out())) { // 早退
                                zt++;
                                continue;
                            }
                            if (TextUtils.equals("20", bean.getStatus_in())
                                    && TextUtils.equals("30", bean.getStatus_out())) { // 迟到/早退 算入迟到和早退
                                cd++;
                                zt++;
                                continue;
                            }
                        }
                    }
                    fPromoterPTvCd.setText("迟到：" + cd);
                    fPromoterPTvZt.setText("早退：" + zt);
                    fPromoterPTvLdk.setText("缺勤：" + ldk);

                    List<String> listSize = new ArrayList<>();
                    Set<String> set = stringBooleanMap.keySet();
                    Iterator<String> iterator = set.iterator();
                    while (iterator.hasNext()) {
                        String entry = iterator.next();
                        if (stringBooleanMap.get(entry)) {
                            listSize.add(entry);
                        }
                    }
                    // Each scheduled date gets a marker whose p_type starts at 1. Today's p_type
                    // depends on today's shifts. A past date's depends on the first shift found
                    // for it. A future date keeps 1. The code's own legend reads 1 working, 2
                    // rest, 3 absent.
                    for (int i = 0; i < listSize.size(); i++) {
                        String plan_start_date = listSize.get(i);
                        DeliveryDataEntity deliveryDataEntity = new DeliveryDataEntity();
                        deliveryDataEntity.setTime(plan_start_date);
                        deliveryDataEntity.setP_type(1);
                        // 判断该日期为排班日
                            long timeDay = TimeUtil.parse(plan_start_date, "yyyy-MM-dd");
                            boolean istoday = TimeUtils.isToday(timeDay);
                            long todayTime;
                            Calendar cal = Calendar.getInstance();
                            cal.set(Calendar.HOUR_OF_DAY, 0);
                            cal.set(Calendar.SECOND, 0);
                            cal.set(Calendar.MINUTE, 0);
                            cal.set(Calendar.MILLISECOND, 0);
                            todayTime = cal.getTimeInMillis();
                            // Both checks must agree for the date to be handled as today: the
                            // library's isToday and an exact string match with today's date.
                            if (istoday && TextUtils.equals(TimeUtil.format(todayTime, "yyyy-MM-dd"), plan_start_date)) {// 该日期为今日
                                if (Lists.isNotEmpty(recBeans)) {
                                    deliveryDataEntity.setP_type(1);
                                    if (Lists.isNotEmpty(recBeans)) {
                                        for (PromoterWorkListBean.EtScheduleBean bean : recBeans) {
                                            // 正在工作1/休息2/缺勤3
                                            if (TextUtils.equals(plan_start_date, bean.getPlan_start_date())) {

                                                // For today's shifts, a shift that is running or not
                                                // yet started keeps p_type 1. Only a shift whose
                                                // planned end has passed can change the marker, and
                                                // the first such change stops the loop.
                                                long startL = TimeUtil.parse(plan_start_date + " " + bean.getPlan_start_time(), "yyyy-MM-dd HH:mm");
                                                long endL = TimeUtil.parse(bean.getPlan_end_date() + " " + bean.getPlan_end_time(), "yyyy-MM-dd HH:mm");
                                                long nowL = System.currentTimeMillis();
                                                if (nowL > startL && nowL < endL) {
                                                    deliveryDataEntity.setP_type(1);
                                                } else if (nowL < startL) {
                                                    deliveryDataEntity.setP_type(1);
                                                } else if (nowL > endL) {
                                                    // 休息2
                                                    if (TextUtils.isEmpty(bean.getStatus_in()) || TextUtils.isEmpty(bean.getStatus_out())) {
                                                        deliveryDataEntity.setP_type(2);
                                                        break;
                                                    }
                                                    // 缺勤
                                                    if (TextUtils.equals("10", bean.getStatus_in())
                                                            && TextUtils.equals("10", bean.getStatus_out())) {

                                                    } else {
                                                        // A finished shift of today whose status pair is not
                                                        // "10"/"10" ends with p_type 3. A normal pair leaves
                                                        // the marker unchanged.
                                                        deliveryDataEntity.setP_type(2);
                                                        deliveryDataEntity.setP_type(3);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Today is scheduled but no row in recBeans is dated today, so
                                    // the marker is 0.
                                    deliveryDataEntity.setP_type(0);
                                }
                            } else {
                                // This runs for every scheduled date that isn't today, so the
                                // header button is hidden while markers are built. The
                                // current-month branch further down can show it again.
                                tvDo.setVisibility(View.GONE);

                                // For a past date, only the first shift found for it decides the
                                // marker, because of the break. A missing status or any
                                // non-"10"/"10" pair gives 2. A normal pair leaves 1.
                                if (timeDay < todayTime) { // 已经过去的日期课显示缺勤 和 正常
                                    for (PromoterWorkListBean.EtScheduleBean bean : et_schedule) {
                                        if (TextUtils.equals(plan_start_date, bean.getPlan_start_date())) {
                                            if (TextUtils.isEmpty(bean.getStatus_in()) || TextUtils.isEmpty(bean.getStatus_out())) {
                                                deliveryDataEntity.setP_type(2);
                                            } else {
                                                if (TextUtils.equals("10", bean.getStatus_in())
                                                        && TextUtils.equals("10", bean.getStatus_out())) {
                                                } else {
                                                    deliveryDataEntity.setP_type(2);
                                                }
                                            }
                                            break;
                                        }
                                    }
                                } else {
                                    deliveryDataEntity.setP_type(1);
                                }
                            }
                        mEntities.add(deliveryDataEntity);

                    }
                    mCalendarHolder.setRenwu(mEntities);

                    // lastDay is midnight after the end date and firstDay is midnight of the start
                    // date. If lastDay is not after now, the whole month is past. If firstDay is
                    // after now, the whole month is ahead. Both cases drop the header and show
                    // recBeans, which is empty for such months. Otherwise the month holds today,
                    // and the header shows today's total hours and today's date.
                    Calendar endCal = Calendar.getInstance();
                    endCal.setTimeInMillis(TimeUtil.parse(date, "yyyy-MM-dd"));
                    endCal.add(Calendar.DAY_OF_MONTH, 1);
                    long lastDay = endCal.getTimeInMillis();
                    long firstDay = TimeUtil.parse(statrDate, "yyyy-MM-dd");
                    long nowTime;
                    nowTime = System.currentTimeMillis();
                    if (lastDay <= nowTime) {
                        mAdapter.removeAllHeaderView();
                        mAdapter.setNewData(recBeans);
                    } else if (firstDay > nowTime) {
                        mAdapter.removeAllHeaderView();
                        mAdapter.setNewData(recBeans);
                    } else {

                        // Same total as on a day tap, but over today's shifts only.
                        double totalH = 0;
                        if (Lists.isNotEmpty(recBeans)) {
                            for (PromoterWorkListBean.EtScheduleBean bean : recBeans) {
                                double du = Double.parseDouble(bean.getDuration());
                                totalH += du;
                            }
                            DecimalFormat df2 = new DecimalFormat("0.00");
                            String str2 = df2.format(totalH);
                            tvPbsc.setText("排班时长：" + str2 + "h");
                            tvDo.setText("编辑排班");
                        } else {
                            tvPbsc.setText("暂无排班");
                            tvDo.setText("新增排班");
                        }


                        tvDate.setText(TimeUtil.format(nowTime, "MM月dd日"));
                        // nowTime is the current instant, so this check passes and the button
                        // hidden during the marker build reappears.
                        boolean istoday = TimeUtils.isToday(nowTime);
                        if (istoday) {
                            tvDo.setVisibility(View.VISIBLE);
                        }
                        mAdapter.removeAllHeaderView();
                        mAdapter.addHeaderView(view);
                        mAdapter.setNewData(recBeans);
                    }
                }

            }
        });

    }

    /**
     * Runs on a supervise tap. The Observable fetches server time when the network is up, and the
     * subscriber applies the time rule. For the current user's own shifts, or shifts with no user
     * bp, the tap must fall strictly between four hours before the planned start and the planned
     * end. Other users' shifts skip the check. Example: a plan of 10:00–18:00 opens at 06:00. A
     * tap at 05:30 is too early, a tap at 19:00 has expired, and a tap exactly at 06:00 or 18:00
     * gets the generic failure toast.
     */
    private void initTime(PromoterWorkListBean.EtScheduleBean item) {
        RxUtil.newThreadSubscribe(
                Observable.create((ObservableEmitter<String> e) -> {
                    // Cleared before each fetch, so a value from an earlier tap is never reused.
                    mServerTime = null;
                    if (NetworkUtils.isConnected()) {
                        mServerTime = TimeUtil.getServerTime();
                    }
                    if (null != e) {
                        e.onNext("");
                    }
                }),
                s -> {

                    // Phone time comes from OfflineTimeUtils and is used only when no server time
                    // was fetched.
                    mPhoneTime = OfflineTimeUtils.getInstance().getNowMillis() + "";

                    String startTime = item.getPlan_start_date() + " " + item.getPlan_start_time();
                    String endTime = item.getPlan_end_date()+ " " + item.getPlan_end_time();;
                    long startLongTime = TimeUtils.string2Millis(startTime);
                    long endLongTime = TimeUtils.string2Millis(endTime);
                    // 1000 * 60 * 60 * 4 = 14,400,000 ms, the four-hour lead allowed before the
                    // planned start.
                    long fourTime = startLongTime - 1000 * 60 * 60 * 4;
                    Long isStartTime = 0L;
                    // A fetched server time wins over the phone clock. mServerTime is cleared on
                    // each tap, so when offline the phone clock is used. A non-numeric value makes
                    // Long.valueOf throw.
                    if (!TextUtils.isEmpty(mServerTime)) {
                        isStartTime = Long.valueOf(mServerTime);
                    } else {
                        isStartTime = Long.valueOf(mPhoneTime);
                    }

                    String userBp = item.getUser_bp();
                    String appuser = Global.getAppuser();
                    // Matching is by substring as well as equality, so a bp such as "000123"
                    // counts as the current user "123".
                    if (TextUtils.isEmpty(userBp) || userBp.contains(appuser) || TextUtils.equals(userBp, appuser)) {
                        if (isStartTime > fourTime && isStartTime < endLongTime) {
                            OnClick(item);
                        } else if (isStartTime < fourTime) {
                            SnowToast.showError("超前督导,不允许超过4个小时");
                        } else if (isStartTime > endLongTime) {
                            SnowToast.showError("督查已过期");
                        } else {
                            SnowToast.showError("时间信息获取失败");
                        }
                    } else {

                        OnClick(item);

                    }
                }
        );

    }

    /**
     * Builds the header row, the calendar with its day-click callback, and the adapter with its
     * row binding and child-click handler, then attaches them to the RecyclerView.
     */
    private void initView() {
        // Inflated with no parent, so its layout params come from the adapter when it is added as
        // a header.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_promoter_title, null);
        tvDate = (TextView) view.findViewById(R.id.layout_promoter_tvName);
        tvPbsc = (TextView) view.findViewById(R.id.layout_promoter_tvPaibanTime);
        tvDate.setText(TimeUtil.format(System.currentTimeMillis(), "MM月dd日"));
        tvDo = (TextView) view.findViewById(R.id.layout_promoter_tvDo);
        // The edit screen opens only when TimeUtil.isFastClick returns true. It gets the selected
        // day, that day's shifts and the promoter, and WorkEditListFragment is hosted by the
        // parent activity.
        tvDo.setOnClickListener(v -> {
            if (TimeUtil.isFastClick()) {
                IntentBuilder.Builder().putExtra("DAY", mCurentDate)
                        .putExtra("KEY_LIST", recBeans)
                        .putExtra("KEY_PROMOTER", mPromoterWorkEntity)
                        .startParentActivity(getBaseActivity(), WorkEditListFragment.class
                        );
            }

        });
        // The callback gets only a day of month. Year and month come from the month the calendar
        // shows, and getCurrentMonth is 1-based, so 1 is subtracted: month 3 becomes
        // Calendar.MONTH 2. Calendar.getInstance keeps the current clock time, so chooseDay has
        // today's time of day.
        mCalendarHolder = CalendarPromoterHolder.createView(mLinearLayout,
                0, dayOfMonth -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, mCalendarHolder.getCalendar().getCurrentYear());
                    calendar.set(Calendar.MONTH, mCalendarHolder.getCalendar().getCurrentMonth() - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    long chooseDay = calendar.getTimeInMillis();

                    // The selected day is stored before filtering. The edit button later sends
                    // this value.
                    mCurentDate = TimeUtil.format(chooseDay, "yyyy-MM-dd");
                    recBeans.clear();
                    String date = TimeUtil.format(chooseDay, "yyyy-MM-dd");
                    // This filters the cached month only. A day outside the loaded month finds no
                    // shifts and shows "暂无排班".
                    for (PromoterWorkListBean.EtScheduleBean bean : et_schedule) {
                        if (TextUtils.equals(date, bean.getPlan_start_date())) {
                            recBeans.add(bean);
                        }
                    }

                    double totalH = 0;
                    if (Lists.isNotEmpty(recBeans)) {
                        for (PromoterWorkListBean.EtScheduleBean bean : recBeans) {
                            double du = Double.parseDouble(bean.getDuration());
                            totalH += du;
                        }
                        DecimalFormat df2 = new DecimalFormat("0.00");
                        String str2 = df2.format(totalH);
                        tvPbsc.setText("排班时长：" + str2 + "h");
                        tvDo.setText("编辑排班");
                    } else {
                        tvPbsc.setText("暂无排班");
                        tvDo.setText("新增排班");
                    }


                    // Today shows the button. Another day shows it only if chooseDay is not before
                    // midnight today. Because chooseDay keeps the current clock time, any earlier
                    // day is before that midnight and hides it.
                    boolean istoday = TimeUtils.isToday(chooseDay);
                    long todayTime;
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    todayTime = cal.getTimeInMillis();
                    if (istoday && TextUtils.equals(TimeUtil.format(todayTime, "yyyy-MM-dd"), mCurentDate)) {
                        tvDo.setVisibility(View.VISIBLE);
                    } else {
                        tvDo.setVisibility(View.GONE);
                        if (chooseDay < todayTime) {
                            tvDo.setVisibility(View.GONE);
                        } else {
                            tvDo.setVisibility(View.VISIBLE);
                        }
                    }
                    tvDate.setText(TimeUtil.format(chooseDay, "MM月dd日"));
                    mAdapter.removeAllHeaderView();
                    mAdapter.addHeaderView(view);
                    mAdapter.setNewData(recBeans);
                }
        );
        // Binds one shift row: the supervise button state, planned times, actual clock times and a
        // state label.
        mAdapter = new CommonAdapter<PromoterWorkListBean.EtScheduleBean>(R.layout.item_promoter_m_layout, (helper, item) -> {
                helper.setText(R.id.item_promoter_tvName, item.getTermial_desc());
                TextView tvPaibanTime = helper.getView(R.id.item_promoter_tvPaibanTime);
                TextView tvSjdkTime = helper.getView(R.id.item_promoter_tvSjdkTime);
                TextView tvState = helper.getView(R.id.item_promoter_tvState);
                CompletedTerminalCheckHelper instance = CompletedTerminalCheckHelper.getInstance();
                // A local completion record is looked up by terminal bp, type and create_im. Its
                // stored JSON is compared below with this row serialized by GsonUtil.
                CompletedTerminalCheckEntity completedTerminalCheckEntity = instance.queryCheckFinish(item.getTermial_bp(), "terminalsupervision", item.getCreate_im());
                String strjson = completedTerminalCheckEntity == null ? "" : completedTerminalCheckEntity.getEtScheduleBean();

                String userBp = item.getUser_bp();
                String appuser = Global.getAppuser();
                // Rows of another user always get an active "督查" button. The current user's rows
                // are active only when the stored record differs from the row and the actual end
                // is still "0000-00-00" "00:00:00". Otherwise the row shows "已督查" with no click
                // listener.
                if (!TextUtils.isEmpty(userBp) && !userBp.contains(appuser) && !TextUtils.equals(userBp, appuser)) {
                    helper.addOnClickListener(R.id.item_promoter_tvDo);
                    helper.setText(R.id.item_promoter_tvDo, "督查");
                    helper.setBackgroundRes(R.id.item_promoter_tvDo, R.drawable.home_header_new_roundbg2);
                } else {
                    if (!TextUtils.equals(strjson, GsonUtil.toJson(item))
                            && TextUtils.equals("0000-00-00", item.getActl_end_date())
                            && TextUtils.equals("00:00:00", item.getActl_end_time())) {
                        helper.addOnClickListener(R.id.item_promoter_tvDo);
                        helper.setText(R.id.item_promoter_tvDo, "督查");
                        helper.setBackgroundRes(R.id.item_promoter_tvDo, R.drawable.home_header_new_roundbg2);
                    } else {
                        helper.setText(R.id.item_promoter_tvDo, "已督查");
                        helper.setBackgroundRes(R.id.item_promoter_tvDo, R.color.c_00000000);
                    }
                }

                // Planned times are cut from HH:mm:ss to HH:mm, so "08:30:00" and "17:00:00" give
                // "08:30 - 17:00；". An empty time shows "无". Each value must contain a colon for
                // index 1 to exist.
                String startTime = item.getPlan_start_time();
                String entTime = item.getPlan_end_time();
                String time = "";
                if (TextUtils.isEmpty(startTime)) {
                    time = "无" + " - ";
                } else {
                    String[] startTimeS = startTime.split(":");
                    time = startTimeS[0] + ":" + startTimeS[1] + " - ";
                }

                if (TextUtils.isEmpty(entTime)) {
                    time += "无；";
                } else {
                    String[] endTimeS = entTime.split(":");
                    time += endTimeS[0] + ":" + endTimeS[1] + "；";
                }


                tvPaibanTime.setText(time);

                // Actual clock-in and clock-out times are formatted the same way as planned times.
                String startActTime = item.getActl_start_time();
                String entActTime = item.getActl_end_time();
                String timeAct = "";
                if (TextUtils.isEmpty(startActTime)) {
                    timeAct = "无" + " - ";
                } else {
                    String[] startTimeS = startActTime.split(":");
                    timeAct = startTimeS[0] + ":" + startTimeS[1] + " - ";
                }

                if (TextUtils.isEmpty(entActTime)) {
                    timeAct += "无；";
                } else {
                    String[] endTimeS = entActTime.split(":");
                    timeAct += endTimeS[0] + ":" + endTimeS[1] + "；";
                }
                tvSjdkTime.setText(" " + timeAct);

                // The state label follows the clock statuses. With neither status, it reads 缺勤
                // once the planned end has passed and is hidden before that. A clock-out without a
                // clock-in reads 迟到. A clock-in without a clock-out reads 缺勤 after the planned
                // end, otherwise late ("20") or in progress ("10"). With both statuses, it reads
                // 正常 in grey for "10"/"10", otherwise late, early or both.
                long startDayTime = TimeUtil.parse(item.getPlan_start_date() + " " + item.getPlan_start_time(), "yyyy-MM-dd HH:mm:ss");
                long endDayTime = TimeUtil.parse(item.getPlan_end_date() + " " + item.getPlan_end_time(), "yyyy-MM-dd HH:mm:ss");
                long nowTime = System.currentTimeMillis();
                if (TextUtils.isEmpty(item.getStatus_in())) { // 入场没数据
                    // 判断时间确定是否缺勤
                    if (TextUtils.isEmpty(item.getStatus_out())) { // 出场没数据
                        // 没有入场和出场数据
                        if (endDayTime < nowTime) { // 已经过去
                            tvState.setVisibility(View.VISIBLE);
                            tvSjdkTime.setVisibility(View.VISIBLE);
                            tvState.setText("缺勤");
                            tvState.setTextColor(getResources().getColor(R.color.color_DB2B2B));
                        } else {
                            tvState.setVisibility(View.GONE);
                            tvSjdkTime.setVisibility(View.GONE);
                        }
                    } else { // 入场数据为空，出场数据有  出错状态
                        tvState.setVisibility(View.VISIBLE);
                        tvSjdkTime.setVisibility(View.VISIBLE);
                        tvState.setText("迟到");
                        tvState.setTextColor(getResources().getColor(R.color.color_DB2B2B));
                    }
                } else { // 入场数据有
                    if (TextUtils.isEmpty(item.getStatus_out())) { // 出场没数据
                        if (endDayTime < nowTime) { // 已经过去
                            tvState.setVisibility(View.VISIBLE);
                            tvSjdkTime.setVisibility(View.VISIBLE);
                            tvState.setText("缺勤");
                            tvState.setTextColor(getResources().getColor(R.color.color_DB2B2B));
                        } else {
                            tvState.setVisibility(View.VISIBLE);
                            tvSjdkTime.setVisibility(View.VISIBLE);
                            // While a shift is running, the late case colours the actual start red
                            // and the in-progress case colours the still-open end red.
                            String etStartTime10 = "";
                            String etEndTime10 = "";
                            String[] startTimeAcl =null ;
                            String[] endTimeAcl = null;

                            if (!TextUtils.isEmpty(item.getActl_start_time())) {
                                startTimeAcl = item.getActl_start_time().split(":");
                                etStartTime10 = startTimeAcl[0] + ":" + startTimeAcl[1] + " - ";
                            }
                            if (!TextUtils.isEmpty(item.getActl_end_time())) {
                                endTimeAcl = item.getActl_end_time().split(":");
                                etEndTime10 += endTimeAcl[0] + ":" + endTimeAcl[1] + "；";
                            }

                            String etSTimeS = "无";
                            String etETimeE = "无";
                            if (startTimeAcl != null) {
                                etSTimeS = startTimeAcl[0] + ":" + startTimeAcl[1];
                            }
                            if ( endTimeAcl != null) {
                                etETimeE = endTimeAcl[0] + ":" + endTimeAcl[1];
                            }

                            // The font tags in etStr are rendered by Html.fromHtml below. Only the
                            // late or unfinished side is wrapped in red.
                            String etStr = "";
                            if (TextUtils.equals("20", item.getStatus_in())) {  // 迟到
                                tvState.setText("迟到");
                                etStr = "<font color='#DB2B2B'>"+etSTimeS+"</font>" + "-" + etETimeE;
                            } else if (TextUtils.equals("10", item.getStatus_in())) {
                                tvState.setText("进行中");
                                etStr = etSTimeS + "-" + "<font color='#DB2B2B'>"+etETimeE+"</font>";
                            }
                            tvSjdkTime.setText(Html.fromHtml(etStr));
                            tvState.setTextColor(getResources().getColor(R.color.color_DB2B2B));
                        }
                    } else {
                        tvState.setVisibility(View.VISIBLE);
                        tvSjdkTime.setVisibility(View.VISIBLE);
                        if (TextUtils.equals("10", item.getStatus_in())
                                && TextUtils.equals("10", item.getStatus_out())) { // 正常
                            tvState.setText("正常");
                            tvState.setTextColor(getResources().getColor(R.color.color_989898));
                        } else {


                            String etStartTime10 = "";
                            String etEndTime10 = "";
                            String[] startTimeAcl =null ;
                            String[] endTimeAcl = null;

                            if (!TextUtils.isEmpty(item.getActl_start_time())) {
                                startTimeAcl = item.getActl_start_time().split(":");
                                etStartTime10 = startTimeAcl[0] + ":" + startTimeAcl[1] + " - ";
                            }
                            if (!TextUtils.isEmpty(item.getActl_end_time())) {
                                endTimeAcl = item.getActl_end_time().split(":");
                                etEndTime10 += endTimeAcl[0] + ":" + endTimeAcl[1] + "；";
                            }

                            String etSTimeS = "无";
                            String etETimeE = "无";
                            if (startTimeAcl != null) {
                                etSTimeS = startTimeAcl[0] + ":" + startTimeAcl[1];
                            }
                            if ( endTimeAcl != null) {
                                etETimeE = endTimeAcl[0] + ":" + endTimeAcl[1];
                            }

                            String etStr = "";

                            // For a finished shift, red marks the side that broke the rule: the
                            // start for late, the end for early, both for late plus early.
                            if (TextUtils.equals("20", item.getStatus_in()) && TextUtils.equals("10", item.getStatus_out())) {  // 迟到
                                tvState.setText("迟到");
                                etStr = "<font color='#DB2B2B'>"+etSTimeS+"</font>" + "-" + etETimeE;
                            } else if (TextUtils.equals("10", item.getStatus_in())
                                    && TextUtils.equals("30", item.getStatus_out())) { // 早退
                                tvState.setText("早退");
                                etStr = etSTimeS + "-" + "<font color='#DB2B2B'>"+etETimeE+"</font>";
                            } else if (TextUtils.equals("20", item.getStatus_in())
                                    && TextUtils.equals("30", item.getStatus_out())) { // 迟到/早退 算入迟到和早退
                                tvState.setText("迟到/早退");
                                etStr = "<font color='#DB2B2B'>"+etSTimeS+"</font>" + "-" + "<font color='#DB2B2B'>"+etETimeE+"</font>";
                            }
                            tvSjdkTime.setText(Html.fromHtml(etStr));

                            tvState.setTextColor(getResources().getColor(R.color.color_DB2B2B));
                        }
                    }
                }

        });
        // WrapContentLinearLayoutManager lays the rows out, the header is added once here, and a
        // 1px divider is drawn below every row, the last one included.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(view);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1).color(UIUtils.getColor(R.color.color_DBDBDB)).showLastDivider().build());
        // Only rows that registered item_promoter_tvDo through addOnClickListener reach this
        // handler. The shift is checked against the time window in initTime before anything opens.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_promoter_tvDo:
                        PromoterWorkListBean.EtScheduleBean item = (PromoterWorkListBean.EtScheduleBean) adapter.getItem(position);
                        if (TimeUtil.isFastClick()) {
                            // 当前时间须在计划开始前4小时到计划结束之间
                            initTime(item);

                        }
                        break;
                }

            }
        });
    }

    /**
     * Finds the terminal for the shift locally by termial_bp. If it isn't there, it fetches the
     * list remotely and uses its first entry. An empty or missing reply shows "数据异常".
     */
    private void OnClick(PromoterWorkListBean.EtScheduleBean item) {
        SupervisionTerminalEntity entity = SupervisionTerminalHelper.getInstance().query(item.getTermial_bp());
        if (entity == null) {
            Map<String, String> map = new HashMap<>();
            map.put("appuser", Global.getAppuser());
            map.put("im_zdbh", item.getTermial_bp());
            mModel.getIF8171LstNew(map, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(
                    getBaseActivity()) {
                @Override
                public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                    if (response != null && response.body() != null) {
                        List<SupervisionTerminalEntity> tabCrmVisits = response.body().data;
                        if (tabCrmVisits != null && tabCrmVisits.size() > 0) {

                            SupervisionTerminalEntity supervisionTerminalEntity = tabCrmVisits.get(0);

                            openOnclick(supervisionTerminalEntity, item);

                        } else {
                            SnowToast.showError("数据异常");
                        }
                    } else {
                        SnowToast.showError("数据异常");
                    }
                }
            });
        } else {
            // The supervision type is set on the entity before it is passed to the template
            // lookup. If template items are already stored, the supervision screen opens at once.
            // Otherwise goducha downloads them first.
            entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
            List<VisitItemBean> entityList = IsVisitemHelper.getVisitSHowHiddenC(entity);
            if (entityList.size() <= 0) {
                goducha(entity, item);
            } else {
                IntentBuilder
                        .Builder()
                        .putExtra("KEY_TERMINAL", entity)
                        .putExtra("KEY_TERMINAL_PROMOTER", item)
                        .startParentActivity(getActivity(), PromoterTerminalSupervisionFragment.class);
            }
        }
    }

    /**
     * Same decision as the local branch of OnClick, applied to a terminal that came from the
     * remote lookup.
     */
    private void openOnclick(SupervisionTerminalEntity entity, PromoterWorkListBean.EtScheduleBean item) {
        entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
        List<VisitItemBean> entityList = IsVisitemHelper.getVisitSHowHiddenC(entity);
        if (entityList.size() <= 0) {
            goducha(entity, item);
        } else {
            IntentBuilder
                    .Builder()
                    .putExtra("KEY_TERMINAL", entity)
                    .putExtra("KEY_TERMINAL_PROMOTER", item)
                    .startParentActivity(getActivity(), PromoterTerminalSupervisionFragment.class);
        }
    }

    /**
     * 获取督查模板
     *
     * @param entity
     */
    private void goducha(SupervisionTerminalEntity entity, PromoterWorkListBean.EtScheduleBean item) {
        // Posts terminalInspectorService.getSupervisorTemplate with appuser and the terminal's
        // zzact_id. It tags the returned steps and details as "terminal", stores them, then reads
        // them back. The supervision screen opens only if items are now found, otherwise
        // "未获取到相应的模板" is shown.
        HashMap<String, String> hashMap = new HashMap<>();

        // Leading zeros are skipped: "00012" gives index 3 and "12". An all-zero bp keeps index 0,
        // so the whole string is kept.
        String userBp = item.getUser_bp();
        String substring = "";
        if (!TextUtils.isEmpty(userBp)) {
            int index = 0;
            int length = userBp.length();
            for (int i = 0; i < length; i++) {
                if (!TextUtils.equals(userBp.charAt(i) + "", "0")) {
                    index = i;
                    break;
                }
            }
            substring = userBp.substring(index);
        }

        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("id", entity.getZzact_id());

        // The request is tagged with the activity and sent as a CRMRequestHttpData JSON body. The
        // TypeToken passed to setType gives JsonCallback the full generic type to parse into.
        OkGo.<ResponseJson<NearSupervisonEntity>>post(CrmNetworkUtils.getUrl())
                .tag(getBaseActivity())
                .upJson(new CRMRequestHttpData().setData("terminalInspectorService.getSupervisorTemplate")
                        .setPara(new ResponseJson<>().setData(hashMap)).toJson())
                .execute(new JsonCallback<ResponseJson<NearSupervisonEntity>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<NearSupervisonEntity>> response) {
                        // A null response, a null body or a body that is not ok ends without any
                        // message.
                        if (response == null || response.body() == null || !response.body().isOk()) {
                            return;
                        }
                        NearSupervisonEntity nearSupervisonEntity = response.body().data;
                        if (nearSupervisonEntity == null) {
                            return;
                        }
                        // Both lists are tagged "terminal" before saving, matching the type passed
                        // to saveEntity2.
                        List<VisitIndexListEntity> indexListEntities = nearSupervisonEntity.et_vistep;
                        if (Lists.isNotEmpty(indexListEntities)) {
                            for (VisitIndexListEntity indexEntity : indexListEntities) {
                                indexEntity.setSupervisionType("terminal");
                            }
                        }
                        List<VisitShowHiddenEntity> showHiddenEntities = nearSupervisonEntity.et_vistdetail;
                        if (Lists.isNotEmpty(showHiddenEntities)) {
                            for (VisitShowHiddenEntity showHiddenEntity : showHiddenEntities) {
                                showHiddenEntity.setSupervisionType("terminal");
                            }
                        }
                        // Both lists are saved inside the Observable, and the read-back and
                        // navigation run in the subscriber, so the lookup sees the saved rows.
                        RxUtil.newThreadSubscribe(
                                Observable.create(e -> {
                                    VisitIndexListHelper.getInstance().saveEntity2(nearSupervisonEntity.et_vistep, "terminal", entity.getZzact_id());
                                    VisitShowHiddenHelper.getInstance().saveEntity2(nearSupervisonEntity.et_vistdetail, "terminal", entity.getZzact_id());
                                    e.onNext("");
                                }),
                                s -> {
                                    List<VisitItemBean> visitSHowHiddenC = IsVisitemHelper.getVisitSHowHiddenC(entity);
                                    if (visitSHowHiddenC.size() > 0) {
                                        IntentBuilder
                                                .Builder()
                                                .putExtra("KEY_TERMINAL", entity)
                                                .putExtra("KEY_TERMINAL_PROMOTER", item)
                                                .startParentActivity(PromoterFragment.this.getActivity(), PromoterTerminalSupervisionFragment.class);
                                    } else {
                                        SnowToast.showError("未获取到相应的模板");
                                    }

                                }
                        );
                    }
                }.setType(new TypeToken<ResponseJson<NearSupervisonEntity>>() {
                }.getType()));
    }

}
