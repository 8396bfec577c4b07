/*
 * Screen for building a visit plan. Its list header holds a description and a date range, then a
 * person-in-charge picker when the plan is not a TA plan, then the terminal add/delete bar. The
 * terminal rows below it are backed by the shared entities list, which is replaced wholesale
 * whenever an add or delete screen returns its result, either through an EventBus event or through
 * onActivityResult. submit validates the inputs and writes them to SharedPreferences. Only when
 * the intent type is TYPE_PLAN_CREATE does it then read them back into a TempPlanEntity and hand
 * it to PlanRouteModel.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.manage.TaskReceiverPersonFragment2;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.WorkTaskPersonnelVoEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.PlanRouteModel;
import com.zalderio.snowbeer.app.offline.TempPlanEntity;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * desc   : 创建拜访计划
 */

public class AddVisitPlanFragment2 extends BaseListFragment<PlanRouteModel> implements FragmentBackHelper {


    /**
     * SharedPreferences keys used by submit; the values are written there first and then read back
     * when the plan entity is built.
     */
    public static final String START_TIME = "START_TIME";
    public static final String END_TIME = "END_TIME";
    public static final String DESC = "DESC";

    EditText mEdit;
    TextView mText1;
    TextView mText2;
    private TextView tvDelterminal;
    /**
     * Terminals chosen for the plan. Each result handler clears and refills this list, then passes
     * it to the adapter with setNewData. submit checks this list, not the adapter, to require at
     * least one terminal.
     */
    private List<TerminalEntity> entities = Lists.newArrayList();
    //选择的负责人
    private TextView tvChooseMan;
    private TextView tvMan;
    /**
     * Compared only against TYPE_PLAN_CREATE in submit; any other value makes submit validate and
     * store inputs without creating a plan.
     */
    private String mType;//关联类型 路线规划还是拜访计划
    /**
     * When true, the person-in-charge header is not added and submit skips the person-in-charge
     * check.
     */
    private boolean mIsTaVisitPlan;//是不是TA拜访计划
    /**
     * Last person list received from the picker event. personnelVoEntities holds the same people
     * converted, with null entries dropped.
     */
    ArrayList<TaskPersonBean> personBeans = new ArrayList<>();
    ArrayList<WorkTaskPersonnelVoEntity> personnelVoEntities = new ArrayList<>();

    public final static String TYPE_ROUTE_ADD = "ROUTE_ADD";
    public final static String TYPE_ROUTE_DELETE = "ROUTE_DELETE";
    public final static String TYPE_PLAN_CREATE = "PLAN_CREATE";//创建拜访计划
    public final static String TYPE_PLAN_ADD = "PLAN_ADD";

    /**
     * Seeded from the intent in onViewCreated and overwritten by the first person of a picker
     * result. chooseManId gates both adding terminals and, for non-TA plans, submitting.
     */
    String chooseMan;
    String chooseManId;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_add_visit_plan);

        // The intent is read before initView runs, because initView uses mIsTaVisitPlan to decide
        // whether to add the person-in-charge header.
        mType = getBaseActivity().getIntent().getStringExtra("KEY_PLAN_CREATE_CHANGE_TYPE");
        chooseManId = getBaseActivity().getIntent().getStringExtra("KEY_USERBP");
        chooseMan = getBaseActivity().getIntent().getStringExtra("KEY_USERNAME");

        mIsTaVisitPlan = getBaseActivity().getIntent().getBooleanExtra("KEY_IS_TA_VISIT_PLAN", false);

        mModel = new PlanRouteModel(getBaseActivity());

        initView();
        initData();
    }

    private void initData() {


    }


    private void initView() {

        // Menu item id 0 is the submit action; setMenuItemClick routes it through the base class,
        // which is presumably where submit is called.
        mToolbar.getMenu().add(Menu.NONE, 0, 1, R.string.text_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));

        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.modify_terminal_item, ((helper, item) -> {
            helper.setText(R.id.tv_title, item.getNameorg1());
            // An empty plan count leaves the label blank instead of showing the prefix with
            // nothing after it.
            helper.setText(R.id.tv_num2, TextUtils.isEmpty(item.getPlanCount()) ? "" : "计划拜访次数 " + item.getPlanCount());
            helper.setVisible(R.id.tv_num, false);
            helper.setText(R.id.tv_plan_adress, item.getZzadddetail());
            // Store-type codes other than these four, or none, clear the image.
            switch (item.getZzstoretype1() == null ? "" : item.getZzstoretype1()) {
                case "ZSNM01":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_ka);
                    break;
                case "ZSNM02":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_tshop);
                    break;
                case "ZSNM03":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_ktv);
                    break;
                case "ZSNM04":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_restrant);
                    break;
                default:
                    helper.setImageDrawable(R.id.imvType, null);
                    break;
            }
            // Codes other than 01 to 05, or none, clear the label text and background.
            switch (item.getZzfld00005v() == null ? "" : item.getZzfld00005v()) {
                case "01":
                    helper.setText(R.id.tv_type_choose, "专销");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type2_bg);
                    break;
                case "02":
                    helper.setText(R.id.tv_type_choose, "强势混销");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type3_bg);
                    break;
                case "03":
                    helper.setText(R.id.tv_type_choose, "弱势混销");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type4_bg);
                    break;
                case "04":
                    helper.setText(R.id.tv_type_choose, "空白");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type5_bg);
                    break;
                case "05":
                    helper.setText(R.id.tv_type_choose, "绝对强势");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type1_bg);
                    break;
                default:
                    helper.setText(R.id.tv_type_choose, "");
                    helper.setBackgroundRes(R.id.tv_type_choose, 0);
                    break;
            }
            // The edit action is hidden, but its click handler is still bound, so a row would open
            // PlanSetFragment for that terminal if the view were shown.
            helper.setVisible(R.id.tv_set, false);
            helper.setText(R.id.tv_set, "修改");
            helper.getView(R.id.tv_set).setOnClickListener(v -> startActivity(PlanSetFragment.class, item));
        }));
        mRecyclerView.setAdapter(mAdapter);
        // Headers stack in the order they are added: description and dates first, then the
        // optional person-in-charge row, then the terminal title bar.
        mAdapter.addHeaderView(AddPlanView());
        if (!mIsTaVisitPlan){
            mAdapter.addHeaderView(AddMan());

        }

        mAdapter.addHeaderView(ModifyTerminalView());
    }

    /**
     * Inflated with the RecyclerView's parent as layout params source but not attached, since the
     * adapter adds it as a header.
     */
    private View AddPlanView() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.add_plan_view,
                (ViewGroup) mRecyclerView.getParent(), false);
        mEdit = (EditText) view.findViewById(R.id.edit);
        EdInputemoji.setInput36(mEdit, 36);
        // LengthFilter caps the description at 36 characters; setFilters replaces whatever filter
        // array the EditText had before this call.
        mEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(36)});
        mText1 = (TextView) view.findViewById(R.id.tv_time1);
        mText2 = (TextView) view.findViewById(R.id.tv_time2);
        // Both dates start as the current day in yyyy-MM-dd form. Only the end date is clickable,
        // which matches submit requiring the start to be today.
        mText1.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")));
        mText2.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")));
        mText2.setOnClickListener(v -> {
            DateUtils.getTimePickerChoose(getActivity(), mText2, 18);
        });
        return view;
    }

    private View AddMan() {
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.add_visit_plan_addman,
                (ViewGroup) mRecyclerView.getParent(), false);
         tvMan = (TextView) view.findViewById(R.id.tv_man);
        tvChooseMan = (TextView) view.findViewById(R.id.tv_choose_man);
        // Turns the current selection back into TaskPersonBeans (h6 to username, h7 to usertxt),
        // the reverse of the conversion in onMessageEvent, and passes it to the picker as
        // KEY_LIST. With nothing chosen, the picker gets an empty list.
        tvChooseMan.setOnClickListener(v -> {
            ArrayList<TaskPersonBean> taskPersonBeans = Lists.newArrayList();
            if (Lists.isNotEmpty(personnelVoEntities)) {

                for (WorkTaskPersonnelVoEntity entity : personnelVoEntities) {
                    TaskPersonBean taskPersonBean = new TaskPersonBean();
                    taskPersonBean.setUsername(entity.getZzfld0000h6());
                    taskPersonBean.setUsertxt(entity.getZzfld0000h7());
                    taskPersonBeans.add(taskPersonBean);
                }
            }
            IntentBuilder.Builder()
                    .putExtra("KEY_LIST", taskPersonBeans)
                    .startParentActivity(getBaseActivity(), TaskReceiverPersonFragment2.class);
        });
        return view;
    }

    private View ModifyTerminalView() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.add_visit_plan_title,
                (ViewGroup) mRecyclerView.getParent(), false);
        tvDelterminal = (TextView) view.findViewById(R.id.tv_delterminal);

        LinearLayout llAddterminal = (LinearLayout) view.findViewById(R.id.ll_addterminal);
        // Hidden until a result handler sees at least one terminal.
        tvDelterminal.setVisibility(View.GONE);
        tvDelterminal.setOnClickListener(v -> {
            if (mAdapter.getData().size() <= 0) {
                SnowToast.showError("没有可以删除的终端");
            } else {
                // Posted sticky so that DelTerminalFragment, started on the next line, can still
                // read the current terminals after the post. The cast assumes the adapter's data
                // list is an ArrayList.
                EventBus.getDefault().postSticky(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_DEL_ROUTE_ADD, (ArrayList<TerminalEntity>) mAdapter.getData()));
                startActivityForResult(DelTerminalFragment.class);
            }
        });
        llAddterminal.setOnClickListener(v -> {
            // Adding terminals needs a person-in-charge id even for TA plans, where no picker is
            // shown. In that case the id can only come from the KEY_USERBP intent extra.
            if (TextUtils.isEmpty(chooseManId)){
                SnowToast.showShort("请选择负责人",false);
            }else{
                startActivity(getString(R.string.text_plan_add_visit));
            }

        });
        return view;
    }

    /**
     * Collects the partner ids of the terminals already listed and posts them sticky before
     * opening the add screen. That screen gets the title and chooseManId as arguments.
     */
    private void startActivity(String title) {
        List<TerminalEntity> entities = mAdapter.getData();
        ArrayList<String> partnerIds = Lists.newArrayList();
        for (TerminalEntity entity : entities) {
            partnerIds.add(entity.getPartner());
        }
        EventBus.getDefault().postSticky(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_PLAN_ROUTE_ADD2, partnerIds));
        startActivityForResult(PlanAddTerminalFragment2.class, title, chooseManId);
    }

    @Override
    protected void submit() {
        // The whole body runs only when isFastClick returns true; otherwise the tap does nothing.
        if (TimeUtil.isFastClick()) {
            // Both dates are parsed back from their TextViews in yyyy-MM-dd form, so they are
            // midnight millis of their days. Equal dates give start == end, which passes the start
            // > end check.
            long start = TimeUtils.string2Millis(mText1.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"));
            long end = TimeUtils.string2Millis(mText2.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"));
            if (!TimeUtils.isToday(start)) {
                SnowToast.showShort(R.string.text_start_time_cannot_begin_today, false);
                return;
            }
            if (start > end) {
                SnowToast.showShort(R.string.text_end_time_should_start_time, false);
                return;
            }
            // The first check rejects an empty field; the second also rejects text that is only
            // whitespace, such as three spaces.
            if (TextUtils.isEmpty(mEdit.getText())) {
                SnowToast.showShort(R.string.text_desc_cannot_null, false);
                return;
            }
            if (StringUtils.isTrimEmpty(mEdit.getText().toString())) {
                SnowToast.showShort(R.string.text_desc_cannot_null, false);
                return;
            }
            if (!mIsTaVisitPlan) {
                if (TextUtils.isEmpty(chooseManId)){
                    SnowToast.showShort("请选择负责人",false);
                    return;
                }
            }
            // Reached only after the date, description and person checks pass; each failing check
            // shows a toast and returns before anything is stored.
            if (entities.size() <= 0) {
                SnowToast.showShort("请添加终端",false);
                return;
            }

            // Millis are stored as decimal strings and read back unchanged as the plan's start and
            // end dates.
            SPUtils.getInstance().put(START_TIME, start + "");
            SPUtils.getInstance().put(END_TIME, end + "");
            SPUtils.getInstance().put(DESC, mEdit.getText().toString());

            // The keyboard is hidden before the model call so it does not stay over the screen.
            if (getBaseActivity() != null)
                KeyboardUtils.hideSoftInput(getBaseActivity());

            List<TerminalEntity> entities1 = Lists.newArrayList();
            List<String> terminalIds=Lists.newArrayList();
            // Partner ids are collected in list order, giving one id per terminal, duplicates
            // included.
            if(Lists.isNotEmpty(entities)){
                for (TerminalEntity entity : entities) {
                    terminalIds.add(entity.getPartner());
                }
            }

            if (TextUtils.equals(mType, TYPE_PLAN_CREATE)) {
                TempPlanEntity tempPlanEntity=new TempPlanEntity();
                tempPlanEntity.setTerminalIds(terminalIds);
                tempPlanEntity.setStartDate(SPUtils.getInstance().getString(START_TIME));
                tempPlanEntity.setEndDate(SPUtils.getInstance().getString(END_TIME));
                // Fixed codes sent with every created plan; the start, end, description, app user
                // and person-in-charge values are the only inputs that vary.
                tempPlanEntity.setProcessType("ZS01");
                tempPlanEntity.setContent(SPUtils.getInstance().getString(DESC));
                tempPlanEntity.setAppuser(Global.getAppuser());
                tempPlanEntity.setPlanType("30");
                tempPlanEntity.setSource("20");
                tempPlanEntity.setStatus("E0003");
                tempPlanEntity.setPartner_no(chooseManId);
                mModel.createVisitTempModel(tempPlanEntity);    //创建拜访计划

            }

        }
    }


    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {
            if (event.type == SimpleEventType.ON_TYPE_TERMINAL_ADD) {
                Bundle planaddterminal = (Bundle) event.objectEvent;
                List<TerminalEntity> lists = planaddterminal.getParcelableArrayList("planaddterminal");

                // Clear then addAll makes the result replace the list instead of appending to it.
                if (entities.size() > 0)
                    entities.clear();
                entities.addAll(lists);
                mAdapter.setNewData(entities);
                if (entities.size() > 0) {
                    tvDelterminal.setVisibility(View.VISIBLE);
                } else {
                    tvDelterminal.setVisibility(View.GONE);
                }
            } else if (event.type == SimpleEventType.ON_TYPE_TASK_PEISION_CHECK_LIST) {
                personBeans = (ArrayList<TaskPersonBean>) event.objectEvent;
                LogUtils.d(personBeans.size());

                personnelVoEntities = new ArrayList<>();
                // Null entries are skipped, so a list of [null, A] yields A alone as the person in
                // charge.
                for (TaskPersonBean entity : personBeans) {

                    if (entity == null)
                        continue;
                    WorkTaskPersonnelVoEntity wentity = new WorkTaskPersonnelVoEntity();
                    wentity.setZzfld0000h6(entity.getUsername());
                    wentity.setZzfld0000h7(entity.getUsertxt());
                    wentity.user_head = entity.getUser_head();
                    personnelVoEntities.add(wentity);
                }
                // Only the first person becomes the person in charge. An empty result resets the
                // labels but leaves chooseManId at its previous value.
                if(personnelVoEntities.size() > 0) {
                    chooseMan=personnelVoEntities.get(0).getZzfld0000h7();
                    chooseManId=personnelVoEntities.get(0).getZzfld0000h6();
                    tvMan.setText("已选负责人:" + chooseMan);
                    tvChooseMan.setText("修改");
                }
                else {
                    tvMan.setText("添加负责人");
                    tvChooseMan.setText("选择负责人");
                }
            } else if (event.type == SimpleEventType.ON_TYPE_TERMINAL_DEL_FINISH) {
                Bundle planaddterminal = (Bundle) event.objectEvent;
                List<TerminalEntity> lists = planaddterminal.getParcelableArrayList("planaddterminal");

                if (entities.size() > 0)
                    entities.clear();
                entities.addAll(lists);
                mAdapter.setNewData(entities);
                if (entities.size() > 0) {
                    tvDelterminal.setVisibility(View.VISIBLE);
                } else {
                    tvDelterminal.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles any cancelled result, or any result for request 1. The list is replaced only
        // when result data is present; the delete label is updated in either case.
        if(resultCode == Activity.RESULT_CANCELED || requestCode == 1){
            if (data != null) {
                Bundle bundle = data.getBundleExtra("planaddterminal");
                List<TerminalEntity> lists = bundle.getParcelableArrayList("planaddterminal");

                if (entities.size() > 0)
                    entities.clear();
                entities.addAll(lists);
                mAdapter.setNewData(entities);
            }
            if (entities.size() > 0) {
                tvDelterminal.setVisibility(View.VISIBLE);
            } else {
                tvDelterminal.setVisibility(View.GONE);
            }
        }



    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, so the page closes only through the confirmation
        // dialog shown here.
        createDialogSaveMsg("退出此页面", "退出后，这次添加的内容将会删除");
        return true;
    }
}
