/*
 * Shows a promoter's daily schedule and attendance for one chosen day as a pull-to-refresh list.
 * It first builds the promoter roster: it copies promoters from the local database when any exist,
 * and otherwise fetches them from the server with getTaskPersonalData. It then joins the roster's
 * userbp values into a comma-separated string and passes them with the selected date to
 * getPromoterWorkList. That method groups the returned schedule rows per promoter, sums their
 * hours, derives an attendance state and optionally merges in promoters without a schedule. The
 * date arrows, the calendar picker, the schedule filter popup, pull-to-refresh and a refresh event
 * all repeat that reload, using the shared date and sortType fields.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.db.entity.CxyPersonEntity;
import com.zalderio.snowbeer.app.db.helper.CxyPersonEntityHelper;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkEntity;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.xl.PromoterModel;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment backed by PromoterModel; mModel must be set in onAttach before any request method runs,
 * because every load path calls through it.
 */
public class PromoterWorkListFragment extends BaseFragment<PromoterModel> {

    @BindView(R.id.ll_default_sort)
    LinearLayout ll_default_sort;
    @BindView(R.id.tv_isPb)
    TextView tv_isPb;
    @BindView(R.id.f_promoter_tvDay)
    TextView  fPromoterTvDay;
    @BindView(R.id.f_promoter_imv)
    ImageView fPromoterImv;
    @BindView(R.id.f_promoter_layout)
    LinearLayout  fPromoterLayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.f_promoter_list)
    RecyclerView mRecyclerView;
    /**
     * Adapter over PromoterWorkEntity rows; it is created in initView and replaced wholesale by
     * setNewData after each schedule response.
     */
    BaseQuickAdapter mAdapter;
    Unbinder unbinder;
    /**
     * Promoter roster shared by every reload path, by getName and getHead, and by the merge step
     * that adds promoters without a schedule; it is replaced, never appended to, by each roster
     * load.
     */
    private List<TaskPersonBean> mPosEntities = Lists.newArrayList();
    /**
     * Last roster response from the server; it is kept only as the source for mPosEntities.
     */
    TaskPerson taskPerson;
    /**
     * Promoters read from the local database in onViewCreated; when this is empty the roster is
     * fetched from the server instead.
     */
    List<CxyPersonEntity> cxyPersonEntities;
    /**
     * Selected day in yyyy-MM-dd form, sent as both start_date and end_date; the day arrows parse
     * it and shift it by one day.
     */
    String date;
    /**
     * Event handler for the promoter refresh event: with a roster in memory it reloads only the
     * schedule for the current date, otherwise it reloads the roster first, which then chains into
     * the schedule load.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) return;

        switch (event.type) {
            case SimpleEventType.ON_TYPE_TASK_REFLSH_PROMOTE_LIST://刷新促销员
                if (Lists.isNotEmpty(mPosEntities)) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < mPosEntities.size(); i++) {
                        buffer.append(mPosEntities.get(i).getUserbp() + ",");
                    }
                    // Drops the trailing comma, so promoters "001" and "002" become "001,002".
                    String userBp = buffer.substring(0, buffer.length() - 1);
                    getPromoterWorkList(userBp, date);
                }else{
                    getTaskPersonalData();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is built here rather than in onViewCreated so it exists before any request is
        // issued.
        mModel = new PromoterModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_promoter_layout, container, false);
        // The binder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.cxypbjkq);
        initView();

        // The same moment is formatted twice: a readable year/month/day label for the header and
        // the yyyy-MM-dd value used by requests and the day arrows.
        String dayNow = TimeUtil.format(System.currentTimeMillis(), "yyyy年MM月dd日");
        fPromoterTvDay.setText(dayNow);
        date = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
        // The local table is tried first so a cached roster avoids the network call for personnel.
        cxyPersonEntities=CxyPersonEntityHelper.getInstance().loadAll();

        if (Lists.isNotEmpty(cxyPersonEntities)) {
            List<TaskPersonBean> taskPersonBeanArrayList=Lists.newArrayList();
            // Each database row is copied field by field into a TaskPersonBean, so mPosEntities
            // has the same type whether it came from the database or from the server.
            for (CxyPersonEntity cxyPersonEntity : cxyPersonEntities) {
                TaskPersonBean taskPersonBean=new TaskPersonBean();
                taskPersonBean.setUsertxt(cxyPersonEntity.getUsertxt());
                taskPersonBean.setUsername(cxyPersonEntity.getUsername());
                taskPersonBean.setUserbp(cxyPersonEntity.getUserbp());
                taskPersonBean.setZorg1(cxyPersonEntity.getZorg1());
                taskPersonBean.setZorg2(cxyPersonEntity.getZorg2());
                taskPersonBean.setZorg3(cxyPersonEntity.getZorg3());
                taskPersonBean.setZorg_desc(cxyPersonEntity.getZorg_desc());
                taskPersonBean.setZposition(cxyPersonEntity.getZposition());
                taskPersonBean.setZposition_txt(cxyPersonEntity.getZposition_txt());
                taskPersonBean.setIsfull(cxyPersonEntity.getIsfull());
                taskPersonBeanArrayList.add(taskPersonBean);

            }
            mPosEntities= taskPersonBeanArrayList;
            String userBp = "";
            if (Lists.isNotEmpty(mPosEntities)) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < mPosEntities.size(); i++) {
                    buffer.append(mPosEntities.get(i).getUserbp() + ",");
                }
                userBp = buffer.substring(0, buffer.length() - 1);
            }
            // An empty join (no userbp at all) shows a "promoter data abnormal" error toast
            // instead of requesting schedules.
            if (TextUtils.isEmpty(userBp)) {
                SnowToast.showError("促销员数据异常");
            } else {
                getPromoterWorkList(userBp, date);
            }
        }else{
            getTaskPersonalData();
        }

    }





    /**
     * Fetches the promoter roster for the logged-in account and, when it holds at least one
     * promoter, chains straight into getPromoterWorkList for the current date.
     */
    private void getTaskPersonalData(){
        //开始加载
        HashMap<String, String> params = new HashMap<>();
        params.put("appuser", Global.getAppuser());
        mModel.getTaskPersonalListNew(params, new JsonCallback<ResponseJson<TaskPerson>>(getBaseActivity()) {
            @Override
            public void onError(Response<ResponseJson<TaskPerson>> response) {
                super.onError(response);
                // Only the refresh spinner is reset here; the error display is left to the
                // JsonCallback superclass.
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(Response<ResponseJson<TaskPerson>> response) {
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                if (response == null || !response.isSuccessful() || response.body() == null)
                    return;
                taskPerson = response.body().data;
                if (taskPerson == null) return;
                // A missing sub-list becomes an empty list, so the join below yields "" and the
                // error toast is shown rather than a request being sent.
                mPosEntities = taskPerson.getEt_sub() != null ?
                        taskPerson.getEt_sub() : Lists.newArrayList();

                String userBp = "";
                if (Lists.isNotEmpty(mPosEntities)) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < mPosEntities.size(); i++) {
                        buffer.append(mPosEntities.get(i).getUserbp() + ",");
                    }
                    userBp = buffer.substring(0, buffer.length() - 1);
                }
                if (TextUtils.isEmpty(userBp)) {
                    SnowToast.showError("促销员数据异常");
                } else {
                    getPromoterWorkList(userBp, date);
                }
            }
        });

    }

    /**
     * Requests the schedule rows for all promoters in userBp on a single day, then turns them into
     * one list row per promoter, filtered by sortType.
     */
    private void getPromoterWorkList(String userBp, String date) {
        //开始加载
        HashMap<String, Object> params = new HashMap<>();
        params.put("appuser", Global.getAppuser());//帐号
        HashMap<String, String> param = new HashMap<>();
        param.put("userbp",userBp);//促销员userbp
        param.put("start_date", date);//年月日
        param.put("end_date", date);//年月日
        // The promoter ids and the date range travel in a nested is_input map; start and end are
        // the same day, so only one day is queried.
        params.put("is_input", param);


        mModel.getPromoterWorkList(params, new JsonCallback<ResponseJson<PromoterWorkListBean>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<PromoterWorkListBean>, ? extends Request> request) {
                super.onStart(request);
                // Shows the spinner for every schedule request, including ones started from the
                // date arrows or the filter popup.
                mSwipeRefreshLayout.setRefreshing(true);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The view may already be unbound when the request ends, hence the null check.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

            }

            @Override
            public void onSuccess(Response<ResponseJson<PromoterWorkListBean>> response) {
                if (response == null || !response.isSuccessful() || response.body() == null)
                    return;

                PromoterWorkListBean bean = response.body().data;
                if (bean == null) return;
                List<PromoterWorkListBean.EtScheduleBean> bean1Lists = bean.getEt_schedule();

                List<PromoterWorkEntity> entities = Lists.newArrayList();


                // No rows shows a "schedule data is empty" toast but still falls through, so with
                // sortType 0 or 2 the list is rebuilt from unscheduled promoters only.
                if (Lists.isEmpty(bean1Lists)) {
                    SnowToast.showError("排班数据为空！");
                } else {

                    // Every key maps to true, so the map serves purely to remove duplicate userbp
                    // values; the id order that follows is the map's iteration order, not the
                    // response order.
                    Map<String, Boolean> maps = new HashMap<String, Boolean>();
                    for (PromoterWorkListBean.EtScheduleBean etScheduleBean : bean1Lists) {
                        maps.put(etScheduleBean.getUser_bp(), true);
                    }
                    //存放去除重复后的员工bp的集合
                    List<String> ids = new ArrayList<String>();
                    Set<String> key = maps.keySet();
                    for (Iterator it = key.iterator(); it.hasNext(); ) {
                        String s = (String) it.next();
                        if (maps.get(s)) {
                            ids.add(s);
                        }
                    }

                    // For each distinct promoter, every response row with that userbp becomes one
                    // time slot, and the slot durations are summed.
                    for (int i = 0; i < ids.size(); i++) {
                        PromoterWorkEntity entity = new PromoterWorkEntity();
                        List<PromoterWorkEntity.EtTimeBean> etTimeBeans = Lists.newArrayList();
                        String userBp = ids.get(i);

                        double totalH = 0;
                        PromoterWorkListBean.EtScheduleBean userBean = null;

                        for (PromoterWorkListBean.EtScheduleBean etScheduleBean : bean1Lists) {
                            if (TextUtils.equals(userBp, etScheduleBean.getUser_bp())) {
                                userBean = etScheduleBean;
                                // When a promoter has several rows, isfull, user_name and phone
                                // come from the last matching row.
                                entity.setIsfull(userBean.getIsfull());
                                PromoterWorkEntity.EtTimeBean etTimeBean = new PromoterWorkEntity.EtTimeBean();
                                etTimeBean.setPlan_start_date(etScheduleBean.getPlan_start_date());
                                etTimeBean.setPlan_start_time(etScheduleBean.getPlan_start_time());
                                etTimeBean.setPlan_end_date(etScheduleBean.getPlan_end_date());
                                etTimeBean.setPlan_end_time(etScheduleBean.getPlan_end_time());
                                etTimeBean.setStatus_in(etScheduleBean.getStatus_in());
                                etTimeBean.setStatus_out(etScheduleBean.getStatus_out());
                                etTimeBeans.add(etTimeBean);

                                // Durations are parsed as decimal strings, for example "2.5" and
                                // "3" add up to totalH 5.5.
                                double du = Double.parseDouble(etScheduleBean.getDuration());
                                totalH += du;
                            }
                        }

                        // State starts at -1 (no finished or running slot yet) and is derived slot
                        // by slot; a slot that has not started leaves it unchanged.
                        int state = -1;
                        if (Lists.isNotEmpty(etTimeBeans)) {
                            for (PromoterWorkEntity.EtTimeBean item : etTimeBeans) {
                                long startDayTime = TimeUtil.parse(item.getPlan_start_date() + " " + item.getPlan_start_time(), "yyyy-MM-dd HH:mm:ss");
                                long endDayTime = TimeUtil.parse(item.getPlan_end_date() + " " + item.getPlan_end_time(), "yyyy-MM-dd HH:mm:ss");
                                long nowTime = System.currentTimeMillis();

                                // For a slot that has ended, the status_in and status_out code
                                // pair chooses the state: both empty gives 4, "20"/"10" gives 1,
                                // "10"/"30" gives 2, "20"/"30" gives 3, and "10"/"10" gives 0; any
                                // other pair keeps the previous value.
                                if (endDayTime <= nowTime) {
                                    if (TextUtils.isEmpty(item.getStatus_in()) && TextUtils.isEmpty(item.getStatus_out())) {
                                        state = 4;
                                    } else if (TextUtils.equals("20", item.getStatus_in()) && TextUtils.equals("10", item.getStatus_out())) {
                                        state = 1;
                                    } else if (TextUtils.equals("10", item.getStatus_in()) && TextUtils.equals("30", item.getStatus_out())) {
                                        state = 2;
                                    } else if (TextUtils.equals("20", item.getStatus_in()) && TextUtils.equals("30", item.getStatus_out())) {
                                        state = 3;
                                    } else if (TextUtils.equals("10", item.getStatus_in()) && TextUtils.equals("10", item.getStatus_out())) {
                                        state = 0;
                                    }

                                } else if (startDayTime < nowTime && nowTime < endDayTime) {
                                    if (TextUtils.equals("20", item.getStatus_in()))
                                        state = 1;
                                    if (TextUtils.equals("30", item.getStatus_out()))
                                        state = 2;
                                    if (TextUtils.equals("20", item.getStatus_in()) && TextUtils.equals("30", item.getStatus_out()))
                                        state = 3;
                                }

                                // The first slot that yields a state other than -1 or 0 decides
                                // the promoter's state; a 0 keeps scanning, so one later slot with
                                // state 2 overrides an earlier 0.
                                if (state != -1 && state != 0) {
                                    break;
                                }
                            }
                            entity.setStatus(state);
                        }


                        entity.setUser_bp(userBp);

                        // The name from the schedule row is preferred; when it is empty, the
                        // roster name is looked up, falling back to the userbp itself.
                        entity.setUser_name(null!=userBean&&!TextUtils.isEmpty(userBean.getUser_name()) ? userBean.getUser_name() :
                                getName(userBp));
                        entity.setUser_head(getHead(userBp));
                        entity.setPhone(null!=userBean&&!TextUtils.isEmpty(userBean.getPhone()) ? userBean.getPhone() : "");

                        // The total is shown with one decimal place, so 4 hours becomes "4.0" and
                        // 5.5 stays "5.5".
                        DecimalFormat df2 = new DecimalFormat("0.0");
                        String hStr = df2.format(totalH);

                        entity.setDuration(hStr);
                        entity.setBeans(etTimeBeans);

                        entities.add(entity);
                    }

                }

                //排班没有日程排班
                if (sortType == 0 || sortType == 2) {

                    // Insertion order is kept, so scheduled rows come first, followed by
                    // unscheduled promoters in list order.
                    LinkedHashSet<PromoterWorkEntity> newentities = new LinkedHashSet<>();
                    if(sortType == 0){
                        if (Lists.isNotEmpty(entities)) {
                            for (PromoterWorkEntity promoterWorkEntity : entities) {
                                newentities.add(promoterWorkEntity);
                            }
                        }
                    }
                    // A promoter counts as scheduled when its userbp matches a row.
                    for (TaskPersonBean cxyPersonEntity : mPosEntities) {
                        // isUserbp stays true only when no scheduled row matched this promoter,
                        // which marks it as unscheduled.
                        boolean isUserbp = true;
                        for (PromoterWorkEntity entity : entities) {
                            if (TextUtils.equals(cxyPersonEntity.getUserbp(), entity.getUser_bp())) {
                                isUserbp=false;
                            }

                        }
                        // Placeholder row for an unscheduled promoter: status -1 hides the state
                        // label, the duration is empty, no slot list is set, and the name comes
                        // from the roster's usertxt.
                        PromoterWorkEntity promoter = new PromoterWorkEntity();
                        promoter.setIsfull(cxyPersonEntity.getIsfull());
                        promoter.setDuration("");
                        promoter.setStatus(-1);
                        promoter.setUser_bp(cxyPersonEntity.getUserbp());
                        promoter.setUser_name(cxyPersonEntity.getUsertxt());
                        promoter.setPlan_start_time("");
                        promoter.setPlan_end_time("");
                        if(isUserbp){
                            newentities.add(promoter);
                        }
                    }

                    // The scheduled list is rebuilt from the ordered set, so the adapter receives
                    // exactly the rows the filter kept.
                    if(Lists.isNotEmpty(entities)){entities.clear();}
                    entities.addAll(newentities);
                }
                mAdapter.setNewData(entities);
            }
        });
    }

    /**
     * Finds a promoter's display text in the roster by userbp and returns the userbp itself when
     * there is no match or no roster.
     */
    private String getName(String userBp) {
        if (Lists.isNotEmpty(mPosEntities)) {
            for (int i = 0; i < mPosEntities.size(); i++) {
                TaskPersonBean bean = mPosEntities.get(i);
                if (TextUtils.equals(userBp, bean.getUserbp())) {
                    return bean.getUsertxt();
                }
            }
        }
        return userBp;
    }

    /**
     * Finds a promoter's user_head in the roster by userbp; like getName, it returns the userbp
     * itself when nothing matches.
     */
    private String getHead(String userBp) {
        if (Lists.isNotEmpty(mPosEntities)) {
            for (int i = 0; i < mPosEntities.size(); i++) {
                TaskPersonBean bean = mPosEntities.get(i);
                if (TextUtils.equals(userBp, bean.getUserbp())) {
                    return bean.getUser_head();
                }
            }
        }
        return userBp;
    }


    /**
     * Sets up the header menu, the list adapter, pull-to-refresh and the row click; it needs the
     * ButterKnife-bound views and therefore runs from onViewCreated.
     */
    private void initView() {
        ll_default_sort.setVisibility(View.VISIBLE);
        // A header menu entry for batch scheduling that opens PromoterAllListFragment with today's
        // date (not the selected date) and an empty schedule list.
        TextView tvSumbitAdd = new TextView(getActivity());
        tvSumbitAdd.setTextColor(getResources().getColor(R.color.white));
        tvSumbitAdd.setSingleLine();
        tvSumbitAdd.setText("批量排班");
        addCustomMenu(tvSumbitAdd);
        tvSumbitAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //批量排班
                String mCurentDate = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
                ArrayList<PromoterWorkListBean.EtScheduleBean> recBeans = new ArrayList<>();
                IntentBuilder.Builder()
                        .putExtra("DAY", mCurentDate)
                        .putExtra("KEY_LIST", recBeans)
                        .startParentActivity(getBaseActivity(), PromoterAllListFragment.class);

            }
        });

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<PromoterWorkEntity>(R.layout.item_promoter_layout, (helper, item) -> {

            getName(item.getUser_bp());

            // The promoter type label is full-time only when isfull equals "X"; any other value,
            // including empty, shows the part-time text.
            helper.setText(R.id.tv_promoter_type, TextUtils.equals("X", item.getIsfull()) ? R.string.full_time_promoter : R.string.not_full_time_promoter);


            // Leading zeros are stripped from the shown number, so "0000123" displays as "123".
            helper.setText(R.id.item_promoter_tvBianNum, item.getUser_bp().replaceFirst("^0*", ""));// 正则表达式
            helper.setText(R.id.item_promoter_tvName, item.getUser_name());
            TextView tvPaibanHNum = helper.getView(R.id.item_promoter_tvPaiban);
            LinearLayout layoutHnumState = helper.getView(R.id.item_promoter_layoutHnumState);
            TextView tvState = helper.getView(R.id.item_promoter_tvState);
            TextView tvHNum = helper.getView(R.id.item_promoter_tvHNum);
            TextView tvList = helper.getView(R.id.item_promoter_tvList);

            helper.addOnClickListener(R.id.ll_details);

            if (!TextUtils.isEmpty(item.getDuration()))
                Float.parseFloat(item.getDuration());

            // Rows without slots show the "no schedule today" text and hide both the hours and
            // state block and the time list.
            if (!Lists.isNotEmpty(item.getBeans())) {
                tvPaibanHNum.setText("今日无排班");
                layoutHnumState.setVisibility(View.GONE);
                tvList.setVisibility(View.INVISIBLE);
            } else {
                tvPaibanHNum.setText("今日排班时长：");
                layoutHnumState.setVisibility(View.VISIBLE);
                tvList.setVisibility(View.VISIBLE);
                tvHNum.setText("共" + item.getDuration() + "h");

                String list = "";
                StringBuffer buffer = new StringBuffer();
                // Each slot becomes "HH:mm - HH:mm；" taken from the first two colon-separated
                // parts of its times, for example "09:30:00" and "18:00:00" give "09:30 - 18:00；";
                // a missing time shows "无" (none) on that side.
                for (int i = 0; i < item.getBeans().size(); i++) {
                    String payTime1;
                    String startTime = item.getBeans().get(i).getPlan_start_time();
                    String entTime = item.getBeans().get(i).getPlan_end_time();
                    if (TextUtils.isEmpty(startTime)) {
                        payTime1 = "无 - ";
                    } else {
                        String[] startTimeS = startTime.split(":");
                        payTime1 = startTimeS[0] + ":" + startTimeS[1] + " - ";
                    }
                    String payTime2;
                    if (TextUtils.isEmpty(entTime)) {
                        payTime2 = payTime1 + "无；";
                    } else {
                        String[] endTimeS = entTime.split(":");
                        payTime2 = payTime1 + endTimeS[0] + ":" + endTimeS[1] + "；";
                    }
                    buffer.append(payTime2);
                }
                // Removes the final separator, so two slots read "09:00 - 12:00；13:00 - 18:00".
                list = buffer.substring(0, buffer.length() - 1);

                tvList.setText(list);
                tvState.setVisibility(View.VISIBLE);
                // A state of -1 hides the label; 0 shows "normal" in grey, and every other state
                // (1 to 4) shows "abnormal" in red.
                if (item.getStatus() == -1) {
                    tvState.setVisibility(View.GONE);
                }
                if (item.getStatus() == 0) {
                    tvState.setText("正常");
                    tvState.setTextColor(getResources().getColor(R.color.color_989898));
                } else {
                    tvState.setText("异常");
                    tvState.setTextColor(getResources().getColor(R.color.color_DB2B2B));
                }
            }

        });
        mRecyclerView.setAdapter(mAdapter);

        // Pull-to-refresh repeats the standard reload: schedule only when a roster is in memory,
        // otherwise roster and then schedule.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (Lists.isNotEmpty(mPosEntities)) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < mPosEntities.size(); i++) {
                    buffer.append(mPosEntities.get(i).getUserbp() + ",");
                }
                String path = buffer.substring(0, buffer.length() - 1);
                getPromoterWorkList(path, date);
            }else{
                getTaskPersonalData();
            }
        });

        // Tapping a row's details area opens PromoterFragment with that row's PromoterWorkEntity
        // under KEY_PROMOTER.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            int id = view.getId();
            if (id == R.id.ll_details) {
                PromoterWorkEntity bean = (PromoterWorkEntity) baseQuickAdapter.getItem(i);
                IntentBuilder.Builder()
                        .putExtra("KEY_PROMOTER", bean)
                        .startParentActivity(getBaseActivity(), PromoterFragment.class);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; async callbacks that finish later see null views,
        // which the null checks in onFinish and onError guard against.
        unbinder.unbind();
    }

    @OnClick({R.id.f_promoter_tvDay, R.id.f_promoter_imvAddDay, R.id.f_promoter_imvPlaDay
            ,R.id.f_promoter_imv,R.id.ll_default_sort})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.f_promoter_tvDay:     //日历
                break;
            case R.id.ll_default_sort:     //切换是否排班
                // The popup offers three choices whose positions 0, 1 and 2 become sortType: all,
                // scheduled, unscheduled.
                ArrayList<String> lists = new ArrayList<>();
                lists.add(getString(R.string.text_is_paiban));
                lists.add(getString(R.string.text_yes));
                lists.add(getString(R.string.text_no));
                dialogChooseRight( tv_isPb, lists);
                break;
            case R.id.f_promoter_imv:    //日历

                DateUtils.getTimePicker(getActivity(), new DateUtils.TimePickerviewCallBack() {
                    @Override
                    public void submit(String time) {
                        // The picker returns epoch milliseconds as a string, which update both the
                        // header label and the request date.
                        String day = TimeUtil.format(Long.parseLong(time), "yyyy年MM月dd日");
                        fPromoterTvDay.setText(day);
                        date = TimeUtil.format(Long.parseLong(time), "yyyy-MM-dd");
                        if (Lists.isNotEmpty(mPosEntities)) {
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < mPosEntities.size(); i++) {
                                buffer.append(mPosEntities.get(i).getUserbp() + ",");
                            }
                            String userBp = buffer.substring(0, buffer.length() - 1);
                            getPromoterWorkList(userBp, date);
                        }else{
                            getTaskPersonalData();
                        }
                    }
                });
                break;
            case R.id.f_promoter_imvAddDay:     //后一天
                // The current date is parsed back to milliseconds and shifted by one calendar day,
                // so the last day of a month rolls over to the first of the next.
                long nowDay_ = TimeUtil.parse(date, "yyyy-MM-dd");

                Calendar calendar_ = Calendar.getInstance();
                calendar_.setTimeInMillis(nowDay_);
                calendar_.add(Calendar.DATE, 1);

                String day_ = TimeUtil.format(calendar_.getTimeInMillis(), "yyyy年MM月dd日");
                fPromoterTvDay.setText(day_);
                date = TimeUtil.format(calendar_.getTimeInMillis(), "yyyy-MM-dd");
                if (Lists.isNotEmpty(mPosEntities)) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < mPosEntities.size(); i++) {
                        buffer.append(mPosEntities.get(i).getUserbp() + ",");
                    }
                    String userBp = buffer.substring(0, buffer.length() - 1);
                    getPromoterWorkList(userBp, date);
                }else{
                    getTaskPersonalData();
                }
                break;
            case R.id.f_promoter_imvPlaDay:
                // Same as the next-day arrow but shifted back one day; the Calendar handles month
                // and year boundaries.
                long nowDay = TimeUtil.parse(date, "yyyy-MM-dd");

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(nowDay);
                calendar.add(Calendar.DATE, -1);

                String day = TimeUtil.format(calendar.getTimeInMillis(), "yyyy年MM月dd日");
                fPromoterTvDay.setText(day);
                date = TimeUtil.format(calendar.getTimeInMillis(), "yyyy-MM-dd");
                if (Lists.isNotEmpty(mPosEntities)) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < mPosEntities.size(); i++) {
                        buffer.append(mPosEntities.get(i).getUserbp() + ",");
                    }
                    String userBp = buffer.substring(0, buffer.length() - 1);
                    getPromoterWorkList(userBp, date);
                }else{
                    getTaskPersonalData();
                }
                break;

        }
    }
    /**
     * Selected filter position from the popup (0 all, 1 scheduled only, 2 unscheduled only);
     * getPromoterWorkList reads it when building the list.
     */
    private int sortType=0;
    /**
     * Opens the filter popup at full screen width under the filter area, passing the current
     * sortType; choosing an item updates the label and sortType, then reloads so the new filter is
     * applied.
     */
    private void dialogChooseRight(TextView tv_isPb, ArrayList<String> lists) {
        WindowManager wm = getBaseActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        PopwindowHolder popwindowHolder = new PopwindowHolder(getActivity(), width, sortType, lists, new PopwindowHolder.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The spinner starts right away; the reload then follows the same
                // roster-or-schedule path as the other triggers.
                mSwipeRefreshLayout.setRefreshing(true);
                tv_isPb.setText(""+lists.get(position));
                sortType=position;
                if (Lists.isNotEmpty(mPosEntities)) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < mPosEntities.size(); i++) {
                        buffer.append(mPosEntities.get(i).getUserbp() + ",");
                    }
                    String userBp = buffer.substring(0, buffer.length() - 1);
                    getPromoterWorkList(userBp, date);
                }else{
                    getTaskPersonalData();
                }
            }

        });
        popwindowHolder.showAsDropDown(ll_default_sort);
    }
}
