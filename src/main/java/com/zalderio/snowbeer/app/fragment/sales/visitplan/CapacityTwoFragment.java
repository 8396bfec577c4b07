/*
 * Shows a terminal's twelve month capacities as input boxes in a header, above one list row per
 * month that counts the products stored for that month. onViewCreated picks a mode from the
 * arguments. Direct visits and last-visit checks load a working YearCapacityEntity through
 * initData and accept typing, while the remaining mode fills the boxes read-only from the passed
 * VisitLookBean. Typed text flows through MyTextWatcher into the working entity and is checked
 * against the month's product total. Row buttons open a per-month screen, and a YearCapacityEntity
 * event either validates and saves the entity into the partner's local visit record or replaces it
 * and refreshes.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.BaseLastVisitDataEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.entity.bean.CapacityTwoBean;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitFlagEntity;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.VisitItemDataBean;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.jsonutil.VisitItemJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描    述：年产能
 */
public class CapacityTwoFragment extends BaseListFragment implements FragmentBackHelper {


    /**
     * Request code for the per-month product screen. It is passed to the host activity's
     * startActivityForResult, so the result is delivered to that activity rather than to this
     * fragment.
     */
    public static final int REQUEST_ONE_MONTH_CONFIRM = 10096;
    /**
     * Header input boxes for months 1 to 12, bound in headViewNew; et12 maps to zzfld0000vl rather
     * than to a zzsnnrl field.
     */
    private EditText et1;
    private EditText et2;
    private EditText et3;
    private EditText et4;
    private EditText et5;
    private EditText et6;
    private EditText et7;
    private EditText et8;
    private EditText et9;
    private EditText et10;
    private EditText et11;
    private EditText et12;
    /**
     * Warning line in the header, shown by showRedEdittext when any month's entered value is below
     * that month's product total.
     */
    private TextView tvShowMsg;

    /**
     * Wraps the given bundle as arguments; onViewCreated reads VISIT_LOOK,
     * TERMINAL_SUPERVISION_LASTVISIT, KEY_PARAM, VISIT_LOOK_DATA and VISIT_LOOK_DATA_ENTITY from
     * it.
     */
    public static CapacityTwoFragment newInstance(Bundle bundle) {
        CapacityTwoFragment fragment = new CapacityTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Terminal being visited; its partner is the key for every local visit-record lookup and save
     * in this class.
     */
    private TerminalEntity entity;

    List<MonthCapacityEntity> monthCapacityEntities;        //月产能
    SaleMessageVisitEntity saleMessageVisitEntity;          //消息拜访修改完的全量数据
    VisitLookBean visitLookBean;                            //消息拜访带入的数据
    /**
     * True (the default) gives a direct visit with editable boxes; false together with isLastVisit
     * false gives the read-only view built from visitLookBean.
     */
    private boolean isLookVisit = true;
    /**
     * Also selects the last-visit store for reads and saves, and turns on the baseline coloring in
     * changeColor.
     */
    private boolean isLastVisit = false;                    //是不是执行上次拜访

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both flags must be read before initView, since the row list, header visibility and text
        // watchers all depend on them.
        isLookVisit = getArguments().getBoolean("VISIT_LOOK", true);//查看拜访
        isLastVisit = getArguments().getBoolean("TERMINAL_SUPERVISION_LASTVISIT", false);//执行上次拜访


        // Without a terminal the method returns before any view setup. The show/hide config must
        // be loaded before initView, because checkNeedShow reads mShowHiddenEntities.
        if (isLookVisit) {      //直接进入拜访
            entity = (TerminalEntity) getArguments().get("KEY_PARAM");
            if (entity == null) {
                return;
            }
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001PZ", entity);

            // initView must run first: it creates mAdapter and, through the header, binds et1 to
            // et12, which initData then fills.
            initView();
            initData();
        } else {
            // Both remaining modes load the message-visit data; the last-visit path also reads
            // visitLookBean later inside initData.
            visitLookBean = (VisitLookBean) getArguments().getSerializable("VISIT_LOOK_DATA");//此次拜访首页拿来的全量数据
            saleMessageVisitEntity = (SaleMessageVisitEntity) getArguments().getParcelable("VISIT_LOOK_DATA_ENTITY");
            // Last-visit check: same setup as a direct visit, but initData reads the last-visit
            // store instead of the current visit.
            if (isLastVisit) {

                entity = (TerminalEntity) getArguments().get("KEY_PARAM");
                if (entity == null) {
                    return;
                }
                mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001PZ", entity);

                initView();
                initData();
            } else {
                // Read-only view: no terminal or config is loaded, so initView lists all twelve
                // months and headViewNew attaches no watchers.
                initView();
                initLookData();
            }
        }
    }

    /**
     * Fills the header for the read-only mode. No text watchers are attached in this mode, so
     * these setText calls never reach a working entity or trigger any color check.
     */
    private void initLookData() {

        // Read-only view uses the first ztab0001pz entry, or an empty entity when there is none.
        // Every field is disabled, and null is shown as empty.
        YearCapacityEntity yearCapacityEntity = Lists.isNotEmpty(visitLookBean.getEt_ztab0001pz()) ? visitLookBean.getEt_ztab0001pz().get(0) : new YearCapacityEntity();
        //年产能
        et1.setEnabled(false);
        et1.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_1yrl()) ? "" : yearCapacityEntity.getZzsnnrl_1yrl());
        et2.setEnabled(false);
        et2.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_2yrl()) ? "" : yearCapacityEntity.getZzsnnrl_2yrl());
        et3.setEnabled(false);
        et3.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_3yrl()) ? "" : yearCapacityEntity.getZzsnnrl_3yrl());
        et4.setEnabled(false);
        et4.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_4yrl()) ? "" : yearCapacityEntity.getZzsnnrl_4yrl());
        et5.setEnabled(false);
        et5.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_5yrl()) ? "" : yearCapacityEntity.getZzsnnrl_5yrl());
        et6.setEnabled(false);
        et6.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_6yrl()) ? "" : yearCapacityEntity.getZzsnnrl_6yrl());
        et7.setEnabled(false);
        et7.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_7yrl()) ? "" : yearCapacityEntity.getZzsnnrl_7yrl());
        et8.setEnabled(false);
        et8.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_8yrl()) ? "" : yearCapacityEntity.getZzsnnrl_8yrl());
        et9.setEnabled(false);
        et9.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_9yrl()) ? "" : yearCapacityEntity.getZzsnnrl_9yrl());
        et10.setEnabled(false);
        et10.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_10yrl()) ? "" : yearCapacityEntity.getZzsnnrl_10yrl());
        et11.setEnabled(false);
        et11.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_11yrl()) ? "" : yearCapacityEntity.getZzsnnrl_11yrl());
        et12.setEnabled(false);
        et12.setText(TextUtils.isEmpty(yearCapacityEntity.getZzfld0000vl()) ? "" : yearCapacityEntity.getZzfld0000vl());
        //给RecyclerView加数据
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Baseline year capacity that changeColor compares typed values against in last-visit mode. It
     * starts as an empty entity and is passed to the month screen as KEY_PARAM3.
     */
    YearCapacityEntity oldYearCapacityEntity     = new YearCapacityEntity();
    /**
     * Loads the working yearCapacityEntity for the editable modes, then writes it into the boxes.
     * Last-visit mode prefers the year capacity saved in the last-visit record, else the bean's
     * first entry. A direct visit prefers the current visit record, else the cached last-visit
     * data, else an empty entity holding the terminal's zzrl as its total. Each path ends with a
     * non-null entity before setValue runs.
     */
    private void initData() {
        // Rereads the terminal from the host activity's intent, replacing the one taken from the
        // arguments.
        entity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        if (isLastVisit) {
            // With no last-visit record for the partner, the baseline stays empty and only the
            // empty fallback below applies.
            CompletedVisitEntity completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(entity.getPartner());
            if (completedVisitEntity != null) {
                // The JSON round trip gives the baseline its own object, so later edits to
                // yearCapacityEntity never change the values changeColor compares against.
                if (Lists.isNotEmpty(visitLookBean.getEt_ztab0001pz())){
                    oldYearCapacityEntity = GsonUtil.fromJson(GsonUtil.toJson(visitLookBean.getEt_ztab0001pz().get(0)), YearCapacityEntity.class);
                }
                // A year capacity already saved in the record wins over the bean's data.
                if (!TextUtils.isEmpty(completedVisitEntity.getYearCapacity())) {
                    yearCapacityEntity = GsonUtil.fromJson(completedVisitEntity.getYearCapacity(), new TypeToken<YearCapacityEntity>() {
                    }.getType());
                } else {
                    // Otherwise the working entity starts from the bean's first entry, when there
                    // is one.
                    if (Lists.isNotEmpty(visitLookBean.getEt_ztab0001pz())){
                        yearCapacityEntity = visitLookBean.getEt_ztab0001pz().get(0);
                    }

                    //保存
                    List<MonthCapacityEntity> monthCapacityEntities = new ArrayList<>();
                    if (Lists.isNotEmpty(visitLookBean.getEt_zsntxljccp())) {

                        List<MonthCapacityEntity> et_zsntxljccp = visitLookBean.getEt_zsntxljccp();

                        for (MonthCapacityEntity monthCapacityEntity : et_zsntxljccp) {
                            MonthCapacityEntity entity = new MonthCapacityEntity();
                            entity.setZzcprl(monthCapacityEntity.getZzcprl());
                            entity.setZzproductid(monthCapacityEntity.getZzproductid());
                            entity.setZzyrlxl(monthCapacityEntity.getZzyrlxl());
                            entity.setZzproductTxt(monthCapacityEntity.getZzproduct_txt());
                            monthCapacityEntities.add(entity);
                        }
                    }
                    // Only a non-empty list is written, so an existing monthCapacity string is
                    // kept when the bean has no products. The whole record is stored as JSON under
                    // the partner.
                    if (Lists.isNotEmpty(monthCapacityEntities)) {
                        completedVisitEntity.setMonthCapacity(GsonUtil.toJson(monthCapacityEntities));//保存设置页产品
                        CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), entity.getPartner());//保存设置页产品
                    }
                }
                // Guarantees a non-null working entity whether the record had no year data or the
                // bean had no entry.
                if (yearCapacityEntity == null) {
                    yearCapacityEntity = new YearCapacityEntity();
                }
            }
            if (yearCapacityEntity == null) {
                yearCapacityEntity = new YearCapacityEntity();
            }
        } else {
            // Direct visit: the current visit record for the partner is checked first.
            CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(entity.getPartner());

            // A saved year capacity string in the record is parsed and used as it is.
            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getYearCapacity())) {
                yearCapacityEntity = GsonUtil.fromJson(completedVisitEntity.getYearCapacity(), new TypeToken<YearCapacityEntity>() {
                }.getType());
            } else {
                //查询本地数据
                BaseLastVisitDataEntity baseLastVisitDataEntity = BaseLastVisitDataHelper.getInstance().query(entity.getPartner());
                // Falls back to the locally cached last-visit data for the partner, parsed as a
                // VisitItemDataBean.
                if (baseLastVisitDataEntity != null) {
                    VisitItemDataBean visitItemBean = GsonUtil.fromJson(baseLastVisitDataEntity.getContent(), new TypeToken<VisitItemDataBean>() {
                    }.getType());
                    if (visitItemBean != null && visitItemBean.getData() != null) {
                        // Takes the first cached year entry, but its total is overwritten with the
                        // terminal's current zzrl.
                        if (Lists.isNotEmpty(visitItemBean.getData().getYearCapacity())) {
                            yearCapacityEntity = visitItemBean.getData().getYearCapacity().get(0);
                            yearCapacityEntity.setZzsnnrl_znrl(entity.getZzrl());
                        }

                        // Cached month products become one content string, with null normalised to
                        // an empty string. It is stored only when a current visit record exists,
                        // and the year capacity itself is not saved here.
                        if (Lists.isNotEmpty(visitItemBean.getData().getMonthCapacity())) {
                            String monthCapacityStr = VisitItemJsonHelper.getContent(visitItemBean.getData().getMonthCapacity());
                            if (TextUtils.isEmpty(monthCapacityStr)) {
                                monthCapacityStr = "";
                            }
                            if (completedVisitEntity != null) {
                                completedVisitEntity.setMonthCapacity(monthCapacityStr);//保存设置页产品
                                CompletedVisitHelper.getInstance().save(completedVisitEntity);
                            }
                        }
                    }
                }
                // Reached when neither the record nor the cache held a year entry.
                if (yearCapacityEntity == null) {
                    yearCapacityEntity = new YearCapacityEntity();
                    //填写展示原总容量
                    yearCapacityEntity.setZzsnnrl_znrl(entity.getZzrl());
                }
            }
            if (yearCapacityEntity == null) {
                yearCapacityEntity = new YearCapacityEntity();
            }
        }
        // Each setText inside setValue fires that box's watcher; the first firing per box only
        // records the value, so loading runs no red check.
        setValue();
    }

    /**
     * Builds the month rows and the adapter. In the editable modes a row exists only when the
     * config shows its field, using the same keys as headViewNew and checkInput, with December
     * keyed ZZFLD0000VL. The read-only mode always lists twelve rows. Each row's id, "1" to "12",
     * is later matched against TimeUtil.getDay of a product's zzyrlxl.
     */
    private void initView() {
        if (isLookVisit || isLastVisit) {
            if (checkNeedShow("ZZSNNRL_1YRL")) {
                // The first argument is the month id used for matching and for opening the month
                // screen; the label joins the localized month name with a fixed suffix.
                lists.add(new CapacityTwoBean("1", getString(R.string.Month_1) + "——产品月容量"));
            }
            if (checkNeedShow("ZZSNNRL_2YRL")) {
                lists.add(new CapacityTwoBean("2", getString(R.string.Month_2) + "——产品月容量"));
            }
            if (checkNeedShow("ZZSNNRL_3YRL")) {
                lists.add(new CapacityTwoBean("3", getString(R.string.Month_3) + "——产品月容量"));
            }
            if (checkNeedShow("ZZSNNRL_4YRL")) {
                lists.add(new CapacityTwoBean("4", getString(R.string.Month_4) + "——产品月容量"));
            }
            if (checkNeedShow("ZZSNNRL_5YRL")) {
                lists.add(new CapacityTwoBean("5", getString(R.string.Month_5) + "——产品月容量"));
            }
            if (checkNeedShow("ZZSNNRL_6YRL")) {
                lists.add(new CapacityTwoBean("6", getString(R.string.Month_6) + "——产品月容量"));
            }
            if (checkNeedShow("ZZSNNRL_7YRL")) {
                lists.add(new CapacityTwoBean("7", getString(R.string.Month_7) + "——产品月容量"));
            }
            if (checkNeedShow("ZZSNNRL_8YRL")) {
                lists.add(new CapacityTwoBean("8", getString(R.string.Month_8) + "——产品月容量"));
            }
            if (checkNeedShow("ZZSNNRL_9YRL")) {
                lists.add(new CapacityTwoBean("9", getString(R.string.Month_9) + "——产品月容量"));
            }
            if (checkNeedShow("ZZSNNRL_10YRL")) {
                lists.add(new CapacityTwoBean("10", getString(R.string.Month_10) + "——产品月容量"));
            }
            if (checkNeedShow("ZZSNNRL_11YRL")) {
                lists.add(new CapacityTwoBean("11", getString(R.string.Month_11) + "——产品月容量"));
            }
            if (checkNeedShow("ZZFLD0000VL")) {
                lists.add(new CapacityTwoBean("12", getString(R.string.Month_12) + "——产品月容量"));
            }
        } else {
            lists.add(new CapacityTwoBean("1", getString(R.string.Month_1) + "——产品月容量"));
            lists.add(new CapacityTwoBean("2", getString(R.string.Month_2) + "——产品月容量"));
            lists.add(new CapacityTwoBean("3", getString(R.string.Month_3) + "——产品月容量"));

            lists.add(new CapacityTwoBean("4", getString(R.string.Month_4) + "——产品月容量"));
            lists.add(new CapacityTwoBean("5", getString(R.string.Month_5) + "——产品月容量"));
            lists.add(new CapacityTwoBean("6", getString(R.string.Month_6) + "——产品月容量"));

            lists.add(new CapacityTwoBean("7", getString(R.string.Month_7) + "——产品月容量"));
            lists.add(new CapacityTwoBean("8", getString(R.string.Month_8) + "——产品月容量"));
            lists.add(new CapacityTwoBean("9", getString(R.string.Month_9) + "——产品月容量"));

            lists.add(new CapacityTwoBean("10", getString(R.string.Month_10) + "——产品月容量"));
            lists.add(new CapacityTwoBean("11", getString(R.string.Month_11) + "——产品月容量"));
            lists.add(new CapacityTwoBean("12", getString(R.string.Month_12) + "——产品月容量"));
        }


        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Row binder: the count label and the button style depend on how many stored products fall
        // in the row's month.
        mAdapter = new CommonAdapter<CapacityTwoBean>(R.layout.capacity_two_item, (helper, item) -> {
            TextView tv_add;
            helper.setText(R.id.tv_name, item.getName());
            // The editable modes read the stored record at bind time, so counts follow saves made
            // elsewhere once the adapter is notified, as onMessageEvent does.
            if (isLookVisit || isLastVisit) {
                CompletedVisitEntity completedVisitEntity = new CompletedVisitEntity();
                if (isLastVisit) {
                    completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(entity.getPartner());
                } else {
                    completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(entity.getPartner());
                }
                // A missing record or empty JSON leaves the list null, which counts as zero
                // products.
                List<MonthCapacityEntity> monthCapacityEntities = null;
                if (completedVisitEntity != null) {
                    monthCapacityEntities = GsonUtil.fromJson(completedVisitEntity.getMonthCapacity(), new TypeToken<List<MonthCapacityEntity>>() {
                    }.getType());
                }
                //筛选数组 找到数量
                List<MonthCapacityEntity> list = new ArrayList<>();
                if (Lists.isNotEmpty(monthCapacityEntities)) {
                    for (MonthCapacityEntity entity : monthCapacityEntities) {
                        // A match needs the exact string, so row "3" matches only when getDay
                        // returns "3".
                        if (TextUtils.equals(TimeUtil.getDay(entity.getZzyrlxl()), item.getMonth())) {
                            list.add(entity);
                        }
                    }
                }

                // Example: two stored products for month 3 give "2个产品" with a blue 修改 button, and
                // none gives a blank count with a white 去填写 button.
                if (list.size() > 0) {
                    helper.setText(R.id.tv_num, list.size() + "个产品");
                    helper.setText(R.id.tv_add, "修改");
                    helper.setTextColor(R.id.tv_add, ContextCompat.getColor(getContext(), R.color.c_2986E6));
                    helper.setBackgroundRes(R.id.tv_add, R.drawable.home_header_new_roundbg2);
                } else {
                    helper.setText(R.id.tv_num, "");
                    helper.setText(R.id.tv_add, "去填写");
                    helper.setTextColor(R.id.tv_add, ContextCompat.getColor(getContext(), R.color.white));
                    helper.setBackgroundRes(R.id.tv_add, R.drawable.plan_start_visit_bg);
                }

                // Either button opens the month screen for this row; the return skips the
                // read-only branch below.
                tv_add = helper.getView(R.id.tv_add);
                tv_add.setOnClickListener(v -> {
                    startActivityWithParam(item.getMonth());
                });
                return;
            }

            // Read-only mode counts the bean's products for the month and always hides the button,
            // so no month screen can be opened from here.
            List<MonthCapacityEntity> monthCapacityEntities = new ArrayList<>();
            if (Lists.isNotEmpty(visitLookBean.getEt_zsntxljccp())) {

                List<MonthCapacityEntity> et_zsntxljccp = visitLookBean.getEt_zsntxljccp();

                for (MonthCapacityEntity monthCapacityEntity : et_zsntxljccp) {
                    if (TextUtils.equals(TimeUtil.getDay(monthCapacityEntity.getZzyrlxl()), item.getMonth())) {
                        MonthCapacityEntity entity = new MonthCapacityEntity();
                        entity.setZzcprl(monthCapacityEntity.getZzcprl());
                        entity.setZzproductid(monthCapacityEntity.getZzproductid());
                        entity.setZzyrlxl(monthCapacityEntity.getZzyrlxl());
                        entity.setZzproductTxt(monthCapacityEntity.getZzproduct_txt());
                        monthCapacityEntities.add(entity);
                    }
                }
            }

            if (monthCapacityEntities.size() > 0) {
                helper.setText(R.id.tv_num, monthCapacityEntities.size() + "个产品");
                helper.setVisible(R.id.tv_add, false);
                helper.setTextColor(R.id.tv_add, ContextCompat.getColor(getContext(), R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_add, R.drawable.home_header_new_roundbg2);
            } else {
                helper.setText(R.id.tv_num, "");
                helper.setVisible(R.id.tv_add, false);
                helper.setTextColor(R.id.tv_add, ContextCompat.getColor(getContext(), R.color.white));
                helper.setBackgroundRes(R.id.tv_add, R.drawable.plan_start_visit_bg);
            }
        });
        // The header is added before the rows, so headViewNew binds et1 to et12 before initData or
        // initLookData writes to them.
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(Color.LTGRAY)
                .showLastDivider()
                .build());
        mAdapter.addHeaderView(headViewNew());
        mAdapter.addData(lists);
    }

    /**
     * Opens MonthlyCapacityFragmentNew inside FragmentParentActivity for one month id, "1" to
     * "12". It passes the terminal, both message-visit objects, the mode flag, the working entity
     * with any unsaved typed values, and the baseline. The Parcelable casts select that overload
     * of putExtra. Because the start goes through the host activity, the REQUEST_ONE_MONTH_CONFIRM
     * result arrives there.
     */
    private void startActivityWithParam(String month) {
        Intent intent = new Intent(getContext(), FragmentParentActivity.class);
        intent.putExtra("KEY_FRAGMENT", MonthlyCapacityFragmentNew.class);
        intent.putExtra("KEY_PARAM", entity);
        intent.putExtra("KEY_PARAM1", month);
        intent.putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity);
        intent.putExtra("VISIT_LOOK_DATA", visitLookBean);
        intent.putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit);
        intent.putExtra("KEY_PARAM2", (Parcelable) yearCapacityEntity);
        intent.putExtra("KEY_PARAM3", (Parcelable) oldYearCapacityEntity);
        getBaseActivity().startActivityForResult(intent, REQUEST_ONE_MONTH_CONFIRM);
    }

    private List<MonthCapacityEntity> capacityEntities = new ArrayList<>();
    /**
     * Month rows in calendar order, built by initView and handed to the adapter once.
     */
    private List<CapacityTwoBean> lists = new ArrayList<>();

    /**
     * Set by MyTextWatcher on the first change of each box and never reset, so the red check runs
     * from the second change onward.
     */
    private boolean isEt1One = false;
    private boolean isEt2One = false;
    private boolean isEt3One = false;
    private boolean isEt4One = false;
    private boolean isEt5One = false;
    private boolean isEt6One = false;
    private boolean isEt7One = false;
    private boolean isEt8One = false;
    private boolean isEt9One = false;
    private boolean isEt10One = false;
    private boolean isEt11One = false;
    private boolean isEt12One = false;
    /**
     * Latest parsed value of each box, 0 until its first text change; these are the values passed
     * to showRedEdittext for the warning line.
     */
    long num1 = 0;
    long num2 = 0;
    long num3 = 0;
    long num4 = 0;
    long num5 = 0;
    long num6 = 0;
    long num7 = 0;
    long num8 = 0;
    long num9 = 0;
    long num10 = 0;
    long num11 = 0;
    long num12 = 0;

    /**
     * Colors a box by comparing its text with the same month in the baseline, only in last-visit
     * mode; other modes leave the color as it is. The box is set red first and turns dark grey
     * only on an exact string match. Example: a baseline of "500" with text "500" is grey, while
     * "0500" or "600" is red. A null baseline value never equals any text, so that box stays red
     * even when empty.
     */
    private void changeColor(EditText editText, String num) {
        if (isLastVisit) {
            if (oldYearCapacityEntity != null) {
                editText.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ED5A4A));     //默认不同色
                // The box is identified by its view id, so only the twelve header ids are handled
                // and any other view keeps the red set above.
                switch (editText.getId()) {
                    case R.id.et1:
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_1yrl(), num)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                        }
                        break;
                    case R.id.et2:
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_2yrl(), num)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                        }
                        break;
                    case R.id.et3:
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_3yrl(), num)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                        }
                        break;
                    case R.id.et4:
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_4yrl(), num)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                        }
                        break;
                    case R.id.et5:
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_5yrl(), num)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                        }
                        break;
                    case R.id.et6:
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_6yrl(), num)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                        }
                        break;
                    case R.id.et7:
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_7yrl(), num)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                        }
                        break;
                    case R.id.et8:
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_8yrl(), num)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                        }
                        break;
                    case R.id.et9:
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_9yrl(), num)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                        }
                        break;
                    case R.id.et10:
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_10yrl(), num)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                        }
                        break;
                    case R.id.et11:
                        if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_11yrl(), num)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                        }
                        break;
                    case R.id.et12:
                        if (TextUtils.equals(oldYearCapacityEntity.getZzfld0000vl(), num)) {
                            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                        }
                        break;
                }
            }
        }
    }

    /**
     * Inflates the header and binds the warning text and the twelve boxes to their fields, so it
     * must run before anything reads or writes them. In the editable modes each month's container
     * follows the show/hide config, and INVISIBLE rather than GONE keeps its space in the layout.
     * Text watchers are attached only in these modes.
     */
    private View headViewNew() {
        View view = View.inflate(getContext(), R.layout.capacity_two_title_new, null);
        tvShowMsg = view.findViewById(R.id.tv_show_msg);
        et1 = view.findViewById(R.id.et1);
        et2 = view.findViewById(R.id.et2);
        et3 = view.findViewById(R.id.et3);
        et4 = view.findViewById(R.id.et4);
        et5 = view.findViewById(R.id.et5);
        et6 = view.findViewById(R.id.et6);
        et7 = view.findViewById(R.id.et7);
        et8 = view.findViewById(R.id.et8);
        et9 = view.findViewById(R.id.et9);
        et10 = view.findViewById(R.id.et10);
        et11 = view.findViewById(R.id.et11);
        et12 = view.findViewById(R.id.et12);

        LinearLayout ll_1 = view.findViewById(R.id.ll_1);
        LinearLayout ll_2 = view.findViewById(R.id.ll_2);
        LinearLayout ll_3 = view.findViewById(R.id.ll_3);
        LinearLayout ll_4 = view.findViewById(R.id.ll_4);
        LinearLayout ll_5 = view.findViewById(R.id.ll_5);
        LinearLayout ll_6 = view.findViewById(R.id.ll_6);
        LinearLayout ll_7 = view.findViewById(R.id.ll_7);
        LinearLayout ll_8 = view.findViewById(R.id.ll_8);
        LinearLayout ll_9 = view.findViewById(R.id.ll_9);
        LinearLayout ll10 = view.findViewById(R.id.ll_10);
        LinearLayout ll11 = view.findViewById(R.id.ll_11);
        LinearLayout ll12 = view.findViewById(R.id.ll_12);

        if (isLookVisit || isLastVisit) {
            if (checkNeedShow("ZZSNNRL_1YRL")) {
                ll_1.setVisibility(View.VISIBLE);
            } else {
                ll_1.setVisibility(View.INVISIBLE);
            }
            if (checkNeedShow("ZZSNNRL_2YRL")) {
                ll_2.setVisibility(View.VISIBLE);
            } else {
                ll_2.setVisibility(View.INVISIBLE);
            }
            if (checkNeedShow("ZZSNNRL_3YRL")) {
                ll_3.setVisibility(View.VISIBLE);
            } else {
                ll_3.setVisibility(View.INVISIBLE);
            }
            if (checkNeedShow("ZZSNNRL_4YRL")) {
                ll_4.setVisibility(View.VISIBLE);
            } else {
                ll_4.setVisibility(View.INVISIBLE);
            }
            if (checkNeedShow("ZZSNNRL_5YRL")) {
                ll_5.setVisibility(View.VISIBLE);
            } else {
                ll_5.setVisibility(View.INVISIBLE);
            }
            if (checkNeedShow("ZZSNNRL_6YRL")) {
                ll_6.setVisibility(View.VISIBLE);
            } else {
                ll_6.setVisibility(View.INVISIBLE);
            }
            if (checkNeedShow("ZZSNNRL_7YRL")) {
                ll_7.setVisibility(View.VISIBLE);
            } else {
                ll_7.setVisibility(View.INVISIBLE);
            }
            if (checkNeedShow("ZZSNNRL_8YRL")) {
                ll_8.setVisibility(View.VISIBLE);
            } else {
                ll_8.setVisibility(View.INVISIBLE);
            }
            if (checkNeedShow("ZZSNNRL_9YRL")) {
                ll_9.setVisibility(View.VISIBLE);
            } else {
                ll_9.setVisibility(View.INVISIBLE);
            }
            if (checkNeedShow("ZZSNNRL_10YRL")) {
                ll10.setVisibility(View.VISIBLE);
            } else {
                ll10.setVisibility(View.INVISIBLE);
            }
            if (checkNeedShow("ZZSNNRL_11YRL")) {
                ll11.setVisibility(View.VISIBLE);
            } else {
                ll11.setVisibility(View.INVISIBLE);
            }
            if (checkNeedShow("ZZFLD0000VL")) {
                ll12.setVisibility(View.VISIBLE);
            } else {
                ll12.setVisibility(View.INVISIBLE);
            }

            // Each watcher carries the month id that afterTextChanged and setMonthNum switch on;
            // et12 uses "12", which is stored as zzfld0000vl.
            et1.addTextChangedListener(new MyTextWatcher(et1, "1"));
            et2.addTextChangedListener(new MyTextWatcher(et2, "2"));
            et3.addTextChangedListener(new MyTextWatcher(et3, "3"));
            et4.addTextChangedListener(new MyTextWatcher(et4, "4"));
            et5.addTextChangedListener(new MyTextWatcher(et5, "5"));
            et6.addTextChangedListener(new MyTextWatcher(et6, "6"));
            et7.addTextChangedListener(new MyTextWatcher(et7, "7"));
            et8.addTextChangedListener(new MyTextWatcher(et8, "8"));
            et9.addTextChangedListener(new MyTextWatcher(et9, "9"));
            et10.addTextChangedListener(new MyTextWatcher(et10, "10"));
            et11.addTextChangedListener(new MyTextWatcher(et11, "11"));
            et12.addTextChangedListener(new MyTextWatcher(et12, "12"));
        }
        return view;
    }

    /**
     * 输入的月容量小于已填产品月容量之和时红色显示
     */
    private void showRedEdittext(long num1, long num2, long num3, long num4, long num5, long num6,
                                 long num7, long num8, long num9, long num10, long num11, long num12) {
        // Per-month totals of the product capacities (zzcprl) in the stored visit record, grouped
        // by the zzyrlxl month, with an empty zzcprl counted as 0. Example: two month "3" rows
        // of 200 and 150 give numMonth3 = 350.
        long numMonth1 = 0;
        long numMonth2 = 0;
        long numMonth3 = 0;
        long numMonth4 = 0;
        long numMonth5 = 0;
        long numMonth6 = 0;
        long numMonth7 = 0;
        long numMonth8 = 0;
        long numMonth9 = 0;
        long numMonth10 = 0;
        long numMonth11 = 0;
        long numMonth12 = 0;

        // The month products are read from the record for the current mode on every call, so the
        // totals follow the latest save.
        CompletedVisitEntity completedVisitEntity = new CompletedVisitEntity();
        if (isLastVisit) {
            completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(entity.getPartner());
        } else {
            completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(entity.getPartner());
        }
        List<MonthCapacityEntity> monthCapacityEntities = null;
        if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getMonthCapacity())) {
            monthCapacityEntities = GsonUtil.fromJson(completedVisitEntity.getMonthCapacity(), new TypeToken<List<MonthCapacityEntity>>() {
            }.getType());
        }

        // Products whose getDay result is not "1" to "12" match no case and add to no total.
        if (Lists.isNotEmpty(monthCapacityEntities)) {
            for (MonthCapacityEntity entity : monthCapacityEntities) {
                switch (TimeUtil.getDay(entity.getZzyrlxl())) {
                    case "1":
                        numMonth1 += TextUtils.isEmpty(entity.getZzcprl()) ? 0 : Long.valueOf(entity.getZzcprl());
                        break;
                    case "2":
                        numMonth2 += TextUtils.isEmpty(entity.getZzcprl()) ? 0 : Long.valueOf(entity.getZzcprl());
                        break;
                    case "3":
                        numMonth3 += TextUtils.isEmpty(entity.getZzcprl()) ? 0 : Long.valueOf(entity.getZzcprl());
                        break;
                    case "4":
                        numMonth4 += TextUtils.isEmpty(entity.getZzcprl()) ? 0 : Long.valueOf(entity.getZzcprl());
                        break;
                    case "5":
                        numMonth5 += TextUtils.isEmpty(entity.getZzcprl()) ? 0 : Long.valueOf(entity.getZzcprl());
                        break;
                    case "6":
                        numMonth6 += TextUtils.isEmpty(entity.getZzcprl()) ? 0 : Long.valueOf(entity.getZzcprl());
                        break;
                    case "7":
                        numMonth7 += TextUtils.isEmpty(entity.getZzcprl()) ? 0 : Long.valueOf(entity.getZzcprl());
                        break;
                    case "8":
                        numMonth8 += TextUtils.isEmpty(entity.getZzcprl()) ? 0 : Long.valueOf(entity.getZzcprl());
                        break;
                    case "9":
                        numMonth9 += TextUtils.isEmpty(entity.getZzcprl()) ? 0 : Long.valueOf(entity.getZzcprl());
                        break;
                    case "10":
                        numMonth10 += TextUtils.isEmpty(entity.getZzcprl()) ? 0 : Long.valueOf(entity.getZzcprl());
                        break;
                    case "11":
                        numMonth11 += TextUtils.isEmpty(entity.getZzcprl()) ? 0 : Long.valueOf(entity.getZzcprl());
                        break;
                    case "12":
                        numMonth12 += TextUtils.isEmpty(entity.getZzcprl()) ? 0 : Long.valueOf(entity.getZzcprl());
                        break;
                }
            }
        }

        // Backgrounds use the live box text, with empty counting as 0, and a box turns red when
        // its value is below the month total. Example: text "300" against a numMonth3 of 350 is
        // red, while "350" is not.
        String etnum1 = et1.getText().toString();
        String etnum2 = et2.getText().toString();
        String etnum3 = et3.getText().toString();
        String etnum4 = et4.getText().toString();
        String etnum5 = et5.getText().toString();
        String etnum6 = et6.getText().toString();
        String etnum7 = et7.getText().toString();
        String etnum8 = et8.getText().toString();
        String etnum9 = et9.getText().toString();
        String etnum10 = et10.getText().toString();
        String etnum11 = et11.getText().toString();
        String etnum12 = et12.getText().toString();
        et1.setBackgroundResource(Long.valueOf(TextUtils.isEmpty(etnum1) ? "0" : etnum1) < numMonth1 ? R.drawable.bg_round_f2514e : R.drawable.price_and_inventory_rl_bg);
        et2.setBackgroundResource(Long.valueOf(TextUtils.isEmpty(etnum2) ? "0" : etnum2) < numMonth2 ? R.drawable.bg_round_f2514e : R.drawable.price_and_inventory_rl_bg);
        et3.setBackgroundResource(Long.valueOf(TextUtils.isEmpty(etnum3) ? "0" : etnum3) < numMonth3 ? R.drawable.bg_round_f2514e : R.drawable.price_and_inventory_rl_bg);
        et4.setBackgroundResource(Long.valueOf(TextUtils.isEmpty(etnum4) ? "0" : etnum4) < numMonth4 ? R.drawable.bg_round_f2514e : R.drawable.price_and_inventory_rl_bg);
        et5.setBackgroundResource(Long.valueOf(TextUtils.isEmpty(etnum5) ? "0" : etnum5) < numMonth5 ? R.drawable.bg_round_f2514e : R.drawable.price_and_inventory_rl_bg);
        et6.setBackgroundResource(Long.valueOf(TextUtils.isEmpty(etnum6) ? "0" : etnum6) < numMonth6 ? R.drawable.bg_round_f2514e : R.drawable.price_and_inventory_rl_bg);
        et7.setBackgroundResource(Long.valueOf(TextUtils.isEmpty(etnum7) ? "0" : etnum7) < numMonth7 ? R.drawable.bg_round_f2514e : R.drawable.price_and_inventory_rl_bg);
        et8.setBackgroundResource(Long.valueOf(TextUtils.isEmpty(etnum8) ? "0" : etnum8) < numMonth8 ? R.drawable.bg_round_f2514e : R.drawable.price_and_inventory_rl_bg);
        et9.setBackgroundResource(Long.valueOf(TextUtils.isEmpty(etnum9) ? "0" : etnum9) < numMonth9 ? R.drawable.bg_round_f2514e : R.drawable.price_and_inventory_rl_bg);
        et10.setBackgroundResource(Long.valueOf(TextUtils.isEmpty(etnum10) ? "0" : etnum10) < numMonth10 ? R.drawable.bg_round_f2514e : R.drawable.price_and_inventory_rl_bg);
        et11.setBackgroundResource(Long.valueOf(TextUtils.isEmpty(etnum11) ? "0" : etnum11) < numMonth11 ? R.drawable.bg_round_f2514e : R.drawable.price_and_inventory_rl_bg);
        et12.setBackgroundResource(Long.valueOf(TextUtils.isEmpty(etnum12) ? "0" : etnum12) < numMonth12 ? R.drawable.bg_round_f2514e : R.drawable.price_and_inventory_rl_bg);

        // The warning uses the num arguments, which shadow the fields of the same names and carry
        // the last value each watcher recorded. It shows if any month is below its total. Months
        // without stored products have a total of 0 and pass with any non-negative value.
        if (num1 >= numMonth1 && num2 >= numMonth2 && num3 >= numMonth3 && num4 >= numMonth4 && num5 >= numMonth5 && num6 >= numMonth6
                && num7 >= numMonth7 && num8 >= numMonth8 && num9 >= numMonth9 && num10 >= numMonth10 && num11 >= numMonth11 && num12 >= numMonth12) {
            tvShowMsg.setVisibility(View.GONE);
        } else {
            tvShowMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes a box's raw text into the matching working-entity field, so yearCapacityEntity
     * mirrors the header and checkInput can validate it. Ids follow the watchers, with December
     * stored in zzfld0000vl. "13" sets the total zzsnnrl_znrl, and any other id changes nothing.
     */
    private void setMonthNum(String s, String month) {

        switch (month) {
            case "1":
                yearCapacityEntity.setZzsnnrl_1yrl(s);
                break;
            case "2":
                yearCapacityEntity.setZzsnnrl_2yrl(s);
                break;
            case "3":
                yearCapacityEntity.setZzsnnrl_3yrl(s);
                break;
            case "4":
                yearCapacityEntity.setZzsnnrl_4yrl(s);
                break;
            case "5":
                yearCapacityEntity.setZzsnnrl_5yrl(s);
                break;
            case "6":
                yearCapacityEntity.setZzsnnrl_6yrl(s);
                break;
            case "7":
                yearCapacityEntity.setZzsnnrl_7yrl(s);
                break;
            case "8":
                yearCapacityEntity.setZzsnnrl_8yrl(s);
                break;
            case "9":
                yearCapacityEntity.setZzsnnrl_9yrl(s);
                break;
            case "10":
                yearCapacityEntity.setZzsnnrl_10yrl(s);
                break;
            case "11":
                yearCapacityEntity.setZzsnnrl_11yrl(s);
                break;
            case "12":
                yearCapacityEntity.setZzfld0000vl(s);
                break;
            case "13":
                yearCapacityEntity.setZzsnnrl_znrl(s);
                break;
        }
    }

    /**
     * Ties one header box to its month id; only afterTextChanged does any work.
     */
    class MyTextWatcher implements TextWatcher {
        private EditText editText;
        private String   month;

        public MyTextWatcher(EditText editText, String month) {
            this.editText = editText;
            this.month = month;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * On each change it parses the text, empty as 0, into that month's num field. It runs the
         * red check if this box has changed before, recolors against the baseline, then stores the
         * text. Integer.valueOf accepts only an int-range decimal, so the box text is expected to
         * be digits. Example: typing "12" into box 5 fires with "1" and then "12", leaving num5 at
         * 12.
         */
        @Override
        public void afterTextChanged(Editable s) {
            switch (month) {
                case "1":
                    num1 = Integer.valueOf(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                    if (isEt1One) {
                        showRedEdittext(num1, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, num12);
                    }
                    isEt1One = true;    //防止第一次设值就刷新变色
                    break;
                case "2":
                    num2 = Integer.valueOf(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                    if (isEt2One) {
                        showRedEdittext(num1, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, num12);
                    }
                    isEt2One = true;
                    break;
                case "3":
                    num3 = Integer.valueOf(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                    if (isEt3One) {
                        showRedEdittext(num1, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, num12);
                    }
                    isEt3One = true;
                    break;
                case "4":
                    num4 = Integer.valueOf(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                    if (isEt4One) {
                        showRedEdittext(num1, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, num12);
                    }
                    isEt4One = true;
                    break;
                case "5":
                    num5 = Integer.valueOf(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                    if (isEt5One) {
                        showRedEdittext(num1, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, num12);
                    }
                    isEt5One = true;
                    break;
                case "6":
                    num6 = Integer.valueOf(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                    if (isEt6One) {
                        showRedEdittext(num1, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, num12);
                    }
                    isEt6One = true;
                    break;
                case "7":
                    num7 = Integer.valueOf(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                    if (isEt7One) {
                        showRedEdittext(num1, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, num12);
                    }
                    isEt7One = true;
                    break;
                case "8":
                    num8 = Integer.valueOf(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                    if (isEt8One) {
                        showRedEdittext(num1, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, num12);
                    }
                    isEt8One = true;
                    break;
                case "9":
                    num9 = Integer.valueOf(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                    if (isEt9One) {
                        showRedEdittext(num1, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, num12);
                    }
                    isEt9One = true;
                    break;
                case "10":
                    num10 = Integer.valueOf(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                    if (isEt10One) {
                        showRedEdittext(num1, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, num12);
                    }
                    isEt10One = true;
                    break;
                case "11":
                    num11 = Integer.valueOf(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                    if (isEt11One) {
                        showRedEdittext(num1, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, num12);
                    }
                    isEt11One = true;
                    break;
                case "12":
                    num12 = Integer.valueOf(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                    if (isEt12One) {
                        showRedEdittext(num1, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, num12);
                    }
                    isEt12One = true;
                    break;
            }

            // Recoloring and storing happen on every change, including the first, so last-visit
            // boxes get their baseline color as soon as setValue fills them.
            changeColor(editText, TextUtils.isEmpty(s.toString()) ? "" : s.toString());
            setMonthNum(s.toString(), month);
        }
    }


    /**
     * Working year capacity for the editable modes. It is set by initData or by a non-save event,
     * updated by every box change and saved on a save event; the read-only path never assigns it.
     */
    private YearCapacityEntity yearCapacityEntity;

    /**
     * Copies the twelve month values into the boxes and puts each cursor at the end of its text,
     * or at 0 when empty. Each setText fires that box's watcher, which writes the text straight
     * back through setMonthNum. It needs a non-null yearCapacityEntity and bound boxes.
     */
    private void setValue() {

        et1.setText(yearCapacityEntity.getZzsnnrl_1yrl());
        et1.setSelection(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_1yrl()) ? 0 : yearCapacityEntity.getZzsnnrl_1yrl().length());

        et2.setText(yearCapacityEntity.getZzsnnrl_2yrl());
        et2.setSelection(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_2yrl()) ? 0 : yearCapacityEntity.getZzsnnrl_2yrl().length());

        et3.setText(yearCapacityEntity.getZzsnnrl_3yrl());
        et3.setSelection(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_3yrl()) ? 0 : yearCapacityEntity.getZzsnnrl_3yrl().length());

        et4.setText(yearCapacityEntity.getZzsnnrl_4yrl());
        et4.setSelection(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_4yrl()) ? 0 : yearCapacityEntity.getZzsnnrl_4yrl().length());

        et5.setText(yearCapacityEntity.getZzsnnrl_5yrl());
        et5.setSelection(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_5yrl()) ? 0 : yearCapacityEntity.getZzsnnrl_5yrl().length());

        et6.setText(yearCapacityEntity.getZzsnnrl_6yrl());
        et6.setSelection(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_6yrl()) ? 0 : yearCapacityEntity.getZzsnnrl_6yrl().length());

        et7.setText(yearCapacityEntity.getZzsnnrl_7yrl());
        et7.setSelection(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_7yrl()) ? 0 : yearCapacityEntity.getZzsnnrl_7yrl().length());

        et8.setText(yearCapacityEntity.getZzsnnrl_8yrl());
        et8.setSelection(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_8yrl()) ? 0 : yearCapacityEntity.getZzsnnrl_8yrl().length());

        et9.setText(yearCapacityEntity.getZzsnnrl_9yrl());
        et9.setSelection(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_9yrl()) ? 0 : yearCapacityEntity.getZzsnnrl_9yrl().length());

        et10.setText(yearCapacityEntity.getZzsnnrl_10yrl());
        et10.setSelection(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_10yrl()) ? 0 : yearCapacityEntity.getZzsnnrl_10yrl().length());

        et11.setText(yearCapacityEntity.getZzsnnrl_11yrl());
        et11.setSelection(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_11yrl()) ? 0 : yearCapacityEntity.getZzsnnrl_11yrl().length());

        et12.setText(yearCapacityEntity.getZzfld0000vl());
        et12.setSelection(TextUtils.isEmpty(yearCapacityEntity.getZzfld0000vl()) ? 0 : yearCapacityEntity.getZzfld0000vl().length());
    }

    /**
     * EventBus handler for YearCapacityEntity. A save event validates the working entity, copies
     * only the three totals from the event, marks it submitted, stores it in the partner's record
     * for the current mode and closes the screen; the event's month fields are not used. Any other
     * event replaces the working entity, refills the boxes and rebinds the rows.
     */
    @Subscribe
    public void onMessageEvent(YearCapacityEntity event) {
        if (event != null) {
            if (event.isSave()) {
                // When validation fails, checkInput has already shown a toast, so nothing is saved
                // and the screen stays open.
                if (checkInput()) return;

                // The success toast is shown before the record is written.
                SnowToast.showShort(R.string.save_success, true);
                yearCapacityEntity.setZzsnnrl_jnrlzl(event.getZzsnnrl_jnrlzl());
                yearCapacityEntity.setZzsnnrl_bnrlzl(event.getZzsnnrl_bnrlzl());
                yearCapacityEntity.setZzsnnrl_znrl(event.getZzsnnrl_znrl());
                yearCapacityEntity.setIsSubmit(1);
                CompletedVisitEntity completedVisitEntity = new CompletedVisitEntity();
                if (isLastVisit) {
                    completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(entity.getPartner());
                } else {
                    completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(entity.getPartner());
                }
                // The entity is stored as a serialized string in the record's yearCapacity field,
                // replacing any earlier value.
                String yearCapacityString = VisitItemJsonHelper.getTearCapacityContent(yearCapacityEntity);
                completedVisitEntity.setYearCapacity(yearCapacityString);
                if (isLastVisit) {
                    // Last-visit records carry flags; flags 12, 19 and 21 are set to "0" and
                    // written back as JSON before the whole record is saved.
                    LastVisitFlagEntity lastVisitFlag = completedVisitEntity.getLastVisitFlag();
                    lastVisitFlag.setFlag12("0");
                    lastVisitFlag.setFlag21("0");
                    lastVisitFlag.setFlag19("0");
                    completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
                    CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), entity.getPartner());
                } else {
                    CompletedVisitHelper.getInstance().save(completedVisitEntity);
                }
                finish();
            } else {
                // The event object itself becomes the working entity. Since each watcher has
                // already run once, the refill now runs the red check and recolors the boxes.
                yearCapacityEntity = event;
                setValue();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns true when a required month is empty, after showing that month's error toast, and
     * false when all months pass. The config is reloaded first, and months are checked in calendar
     * order, so only the first missing one is reported. Example: with months 2 and 5 required and
     * both empty, only "请输入二月容量" appears. Months that are not required pass even when empty, and
     * values come from the working entity, which mirrors the boxes.
     */
    private boolean checkInput() {
        {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001PZ", entity);
            if (checkNeedInput("ZZSNNRL_1YRL")) {
                if (TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_1yrl())) {
                    SnowToast.showError("请输入一月容量");
                    return true;
                }
            }
            if (checkNeedInput("ZZSNNRL_2YRL")) {
                if (TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_2yrl())) {
                    SnowToast.showError("请输入二月容量");
                    return true;
                }
            }

            if (checkNeedInput("ZZSNNRL_3YRL")) {
                if (TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_3yrl())) {
                    SnowToast.showError("请输入三月容量");
                    return true;
                }
            }

            if (checkNeedInput("ZZSNNRL_4YRL")) {
                if (TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_4yrl())) {
                    SnowToast.showError("请输入四月容量");
                    return true;
                }
            }

            if (checkNeedInput("ZZSNNRL_5YRL")) {
                if (TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_5yrl())) {
                    SnowToast.showError("请输入五月容量");
                    return true;
                }
            }

            if (checkNeedInput("ZZSNNRL_6YRL")) {
                if (TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_6yrl())) {
                    SnowToast.showError("请输入六月容量");
                    return true;
                }
            }

            if (checkNeedInput("ZZSNNRL_7YRL")) {
                if (TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_7yrl())) {
                    SnowToast.showError("请输入七月容量");
                    return true;
                }
            }

            if (checkNeedInput("ZZSNNRL_8YRL")) {
                if (TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_8yrl())) {
                    SnowToast.showError("请输入八月容量");
                    return true;
                }
            }

            if (checkNeedInput("ZZSNNRL_9YRL")) {
                if (TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_9yrl())) {
                    SnowToast.showError("请输入九月容量");
                    return true;
                }
            }

            if (checkNeedInput("ZZSNNRL_10YRL")) {
                if (TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_10yrl())) {
                    SnowToast.showError("请输入十月容量");
                    return true;
                }
            }

            if (checkNeedInput("ZZSNNRL_11YRL")) {
                if (TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_11yrl())) {
                    SnowToast.showError("请输入十一月容量");
                    return true;
                }
            }

            if (checkNeedInput("ZZFLD0000VL")) {
                if (TextUtils.isEmpty(yearCapacityEntity.getZzfld0000vl())) {
                    SnowToast.showError("请输入十二月容量");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The editable modes go through createDialogVisit instead of leaving at once, while the
     * read-only mode closes directly; both branches return true.
     */
    @Override
    public boolean onBackPressed() {
        if (isLookVisit || isLastVisit) {
            createDialogVisit();
        } else {
            finish();
        }
        return true;
    }
}
