/*
 * Builds a visit plan from a form and a list of terminals. The form (description plus a start and
 * end date) and the terminal-section title are adapter headers above the terminal rows. The
 * adapter's data is the one shared terminal list. Going to the add or delete screens posts the
 * current terminals as sticky EventBus events, and onMessageEvent replaces the rows with whatever
 * those screens send back. submit validates the form and the list, saves the dates and description
 * in SPUtils, and only for the plan-create type builds a TempPlanEntity for
 * PlanRouteModel.createTempModel.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.PlanRouteModel;
import com.zalderio.snowbeer.app.offline.TempPlanEntity;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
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

public class AddVisitPlanFragment extends BaseListFragment<PlanRouteModel> implements FragmentBackHelper {

    /**
     * Mode values compared against the "KEY_PARAM" intent extra; within this class only
     * TYPE_PLAN_CREATE changes what submit does.
     */
    public static final String TYPE_ROUTE_ADD = "ROUTE_ADD"; //拜访路线添加终端
    public static final String TYPE_PLAN_CREATE = "PLAN_CREATE";//拜访计划创建
    public static final String TYPE_PLAN_ADD = "PLAN_ADD"; //拜访计划添加终端
    public static final String TYPE_ROUTE_DELETE = "ROUTE_DELETE"; //拜访路线删除终端

    //计划开始时间
    public static final String START_TIME = "START_TIME";
    //计划结束时间
    public static final String END_TIME = "END_TIME";
    //计划描述
    public static final String DESC = "DESC";
    /**
     * Read from the hosting activity's intent in onViewCreated; if the extra is absent it stays
     * null and submit validates and saves but creates nothing.
     */
    private String mType;

    /**
     * mText1 holds the start date and mText2 the end date, both as yyyy-MM-dd text that submit
     * parses back to milliseconds.
     */
    TextView mText1;
    TextView mText2;
    EditText mEdit;
    private TextView tvDelterminal;

    /**
     * Reassigned to the adapter's data at each submit, so it mirrors the rows on screen rather
     * than keeping its own copy.
     */
    private List<TerminalEntity> entities = Lists.newArrayList();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_add_visit_plan);
        // mType and mModel are set before initView so the adapter, headers and submit all see
        // them.
        mType = getBaseActivity().getIntent().getStringExtra("KEY_PARAM");
        mModel = new PlanRouteModel(getBaseActivity());

        initView();
        initData();
    }

    private void initData() {
    }

    private void initView() {


        // Adds a menu item with id 0 and order 1, shown always, and findItem(0) fetches that same
        // item to wire its click.
        mToolbar.getMenu().add(0, 0, 1, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        AddVisitPlanFragment fragment = this;
        // Binds each terminal row: name, optional plan count, address, a store-type icon and a
        // sales-status badge.
        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.modify_terminal_item, (helper, item) -> {

            //设置基础字段
            helper.setText(R.id.tv_title, item.getNameorg1());
            // The plan-count label is shown only when the count is non-empty; otherwise the view
            // gets an empty string.
            helper.setText(R.id.tv_num2, TextUtils.isEmpty(item.getPlanCount()) ? "" : "计划拜访次数 " + item.getPlanCount());
            helper.setVisible(R.id.tv_num, false);
            helper.setText(R.id.tv_plan_adress, item.getZzadddetail());


            //类型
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
            //状态
            helper.setText(R.id.tv_type_choose, "");
            helper.setBackgroundRes(R.id.tv_type_choose, 0);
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
            }

            // The edit button is hidden, yet its click listener is still attached and would open
            // PlanSetFragment with this row's item.
            helper.setVisible(R.id.tv_set, false);
            helper.setText(R.id.tv_set, "修改");
            helper.getView(R.id.tv_set).setOnClickListener(v -> fragment.startActivity(PlanSetFragment.class, item));

        });


        mRecyclerView.setAdapter(mAdapter);
        // Header order sets screen order: the plan form sits first, then the terminal-section
        // title, then the rows.
        mAdapter.addHeaderView(AddPlanView());
        mAdapter.addHeaderView(ModifyTerminalView());
    }

    private View AddPlanView() {
        // The parent is passed only for layout params; attachToRoot is false because the adapter
        // adds the view itself.
        View view = getActivity().getLayoutInflater().inflate(R.layout.add_plan_view, (ViewGroup) mRecyclerView.getParent(), false);
        mEdit = view.findViewById(R.id.edit);
        EdInputemoji.setInput36(mEdit, 36);
        mText1 = view.findViewById(R.id.tv_time1);
        mText2 = view.findViewById(R.id.tv_time2);
        RelativeLayout rl_choose_time = view.findViewById(R.id.rl_choose_time);
        // Both dates default to today, so a submit without using the picker passes the start-today
        // and start-not-after-end checks.
        mText1.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")));
        mText2.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")));

        AddVisitPlanFragment fragment = this;
        // Only the end date has a picker; the start date stays at today's value.
        rl_choose_time.setOnClickListener(v -> DateUtils.getTimePickerChoose(fragment.getActivity(), fragment.mText2, 18));
        return view;
    }

    private View ModifyTerminalView() {

        View view = getActivity().getLayoutInflater().inflate(R.layout.add_visit_plan_title, (ViewGroup) mRecyclerView.getParent(), false);
        tvDelterminal = view.findViewById(R.id.tv_delterminal);
        LinearLayout llAddterminal = view.findViewById(R.id.ll_addterminal);
        // Hidden until an add or delete event brings a non-empty terminal list.
        tvDelterminal.setVisibility(View.GONE);
        AddVisitPlanFragment fragment = this;
        tvDelterminal.setOnClickListener(v -> {
            // The body runs only when TimeUtil.isFastClick() returns true; the add-terminal link
            // and submit use the same gate.
            if (TimeUtil.isFastClick()) {
                if (fragment.mAdapter.getData().size() <= 0) {
                    SnowToast.showError("没有可以删除的终端");
                    return;
                }
                // Posted sticky so the delete screen can still receive the list after it starts;
                // the cast needs the adapter's data to be an ArrayList or it throws
                // ClassCastException.
                EventBus.getDefault().postSticky(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_DEL_ROUTE_ADD, (ArrayList<TerminalEntity>) fragment.mAdapter.getData()));
                //跳转删除终端页面
                fragment.startActivityForResult(DelTerminalFragment.class);
            }
        });
        llAddterminal.setOnClickListener(v -> {

            if (TimeUtil.isFastClick()) {
                fragment.startActivity(fragment.getString(R.string.text_plan_add_visit));
            }
        });

        return view;
    }

    /**
     * Collects the partner id of every current row and posts them sticky before opening
     * PlanAddTerminalFragment, so that screen knows which terminals are already chosen.
     */
    private void startActivity(String title) {
        List<TerminalEntity> entities = this.mAdapter.getData();
        ArrayList<String> partnerIds = Lists.newArrayList();
        for (TerminalEntity entity : entities) {
            partnerIds.add(entity.getPartner());
        }
        //这里需要把之前的终端传进去
        EventBus.getDefault().postSticky(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_PLAN_ROUTE_ADD, partnerIds));
        this.startActivityForResult(PlanAddTerminalFragment.class, 0, null, title, false, new VisitRouteEntity());
    }


    /**
     * 创建中转计划
     */
    @Override
    protected void submit() {

        if (TimeUtil.isFastClick()) {
            entities = mAdapter.getData();

            // Each date string is parsed with yyyy-MM-dd, so both values are midnight of their day
            // and compare by day alone.
            long t1 = TimeUtils.string2Millis(mText1.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"));
            long t2 = TimeUtils.string2Millis(mText2.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"));


            // The start must be today. If the screen stayed open past midnight, the default start
            // becomes yesterday and is rejected.
            if (!TimeUtils.isToday(t1)) {
                SnowToast.showShort(R.string.text_start_time_cannot_begin_today, false);
                return;
            } else if (t1 > t2) {
                SnowToast.showShort(R.string.text_end_time_should_start_time, false);
                return;
            } else if (TextUtils.isEmpty(mEdit.getText()) || StringUtils.isTrimEmpty(mEdit.getText().toString())) {
                SnowToast.showShort(R.string.text_desc_cannot_null, false);
                return;
            }
            if (entities.size() <= 0) {
                SnowToast.showShort("请添加终端", false);
                return;
            }

            // Saved as millisecond strings before the type check, so every mode keeps these
            // values; the create branch reads them back from SPUtils.
            SPUtils.getInstance().put(START_TIME, t1 + "");
            SPUtils.getInstance().put(END_TIME, t2 + "");
            SPUtils.getInstance().put(DESC, mEdit.getText().toString());


            if (getBaseActivity() != null) {
                KeyboardUtils.hideSoftInput(getBaseActivity());
            }
            List<Long> startAndENDTime = Lists.newArrayList();
            List<String> terminalIds = Lists.newArrayList();
            // Always true at this point, because an empty list already returned above.
            if (Lists.isNotEmpty(entities)) {
                for (TerminalEntity entity : entities) {
                    terminalIds.add(entity.getPartner());
                }
            }

            // Only the plan-create mode builds and sends a plan; the fixed codes below are passed
            // to the model as they are.
            if (TextUtils.equals(mType, TYPE_PLAN_CREATE)) {
                TempPlanEntity tempPlanEntity = new TempPlanEntity();
                tempPlanEntity.setTerminalIds(terminalIds);
                tempPlanEntity.setStartDate(SPUtils.getInstance().getString(START_TIME));
                tempPlanEntity.setEndDate(SPUtils.getInstance().getString(END_TIME));
                tempPlanEntity.setProcessType("ZS01");
                tempPlanEntity.setContent(SPUtils.getInstance().getString(DESC));
                tempPlanEntity.setAppuser(Global.getAppuser());
                tempPlanEntity.setPlanType("30");
                tempPlanEntity.setSource("20");
                tempPlanEntity.setStatus("E0003");
                tempPlanEntity.setPartner_no(Global.getUser().getAppuser());
                mModel.createTempModel(tempPlanEntity);
            }

        }
    }


    /**
     * Handles two results: terminals chosen on the add screen and the list left after the delete
     * screen, both under the "planaddterminal" bundle key.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {

        if (event != null) {
            if (event.type == SimpleEventType.ON_TYPE_TERMINAL_ADD) {
                Bundle bundle = (Bundle) event.objectEvent;
                List<TerminalEntity> lists = bundle.getParcelableArrayList("planaddterminal");
                // An empty add result keeps the current rows and only hides the delete link.
                if (lists.size() > 0) {
                    mAdapter.setNewData(lists);
                    tvDelterminal.setVisibility(View.VISIBLE);
                } else {
                    tvDelterminal.setVisibility(View.GONE);
                }
            } else if (event.type == SimpleEventType.ON_TYPE_TERMINAL_DEL_FINISH) {
                Bundle bundle = (Bundle) event.objectEvent;
                List<TerminalEntity> lists = bundle.getParcelableArrayList("planaddterminal");
                // A delete result always replaces the rows, so removing every terminal empties the
                // list.
                mAdapter.setNewData(lists);
                if (lists.size() > 0) {
                    tvDelterminal.setVisibility(View.VISIBLE);
                } else {
                    tvDelterminal.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Always returns true so the back press is consumed here, and the page closes only through the
     * confirmation dialog.
     */
    @Override
    public boolean onBackPressed() {

        createDialogSaveMsg("退出此页面","退出后，这次添加的内容将会删除");
        return true;
    }
}
