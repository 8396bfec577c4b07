/*
 * Shows and edits a visit's annual capacity: a header with three number fields (total, own-product
 * and competitor capacity) above a list of per-product capacity rows whose zzyrlxl day part is
 * "13". onViewCreated picks one of three modes from the arguments: a current-visit edit
 * (VISIT_LOOK true, the default), a last-visit supervision edit, or a read-only view of a
 * message's visit record. The edit modes load stored completed-visit records, fall back to earlier
 * visit data, and attach watchers that recompute the red warning markers through setEdittext. A
 * YearCapacityEntity delivered through EventBus reloads the rows from storage, and saveOne checks
 * the totals before posting the entity with its save flag set.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.db.entity.BaseLastVisitDataEntity;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitFlagEntity;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.VisitItemDataBean;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.jsonutil.VisitItemJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CapacityOneFragment extends BaseListFragment implements FragmentBackHelper{

    /**
     * Button label that switches from "去填写" to "修改" once rows exist; in the edit modes it opens
     * the monthly capacity screen.
     */
    private TextView tvAdd;
    /**
     * Warning marker shown by setEdittext when the product rows add up to more than the total
     * capacity.
     */
    private TextView tvRedShow;
    /**
     * Warning marker shown by setEdittext when own plus competitor capacity is more than the total
     * capacity.
     */
    private TextView tvRedShow2;
    private TextView tvShowMsg;
    private TextView tvChooseNum;
    /**
     * Rebound each time headView inflates a header, so these always point at the most recently
     * built header.
     */
    private EditText edNum1,edNum2,edNum3;
    /**
     * Product rows whose zzyrlxl day part is "13"; initData and onMessageEvent fill it, and
     * setEdittext and saveOne add up its zzcprl values.
     */
    private List<MonthCapacityEntity> capacityEntities = new ArrayList<>();
    /**
     * Last total capacity parsed by setEdittext; when the text does not parse, the previous value
     * is kept.
     */
    long num = 0;
    /**
     * Own plus competitor capacity, as last computed by setEdittext.
     */
    long allnum = 0;
    /**
     * Sum of zzcprl over the "13" rows, recomputed by both setEdittext and saveOne.
     */
    long itemnum = 0;
    private TerminalEntity entity;
    private YearCapacityEntity yearCapacityEntity;

    /**
     * Each flag stays false until its field's first afterTextChanged call, so that first change
     * does not run setEdittext.
     */
    private boolean isEd1One = false;
    private boolean isEd2One = false;
    private boolean isEd3One = false;
    /**
     * Stays true for the current-visit edit mode. When false, isLastVisit chooses between the
     * supervision edit and the read-only view.
     */
    private boolean isLookVisit = true;
    private boolean isLastVisit = false;
    VisitLookBean visitLookBean;
    SaleMessageVisitEntity saleMessageVisitEntity;
    public static final int REQUEST_ONE_MONTH_CONFIRM = 10096;


    YearCapacityEntity oldYearCapacityEntity = new YearCapacityEntity();//上一次拜访未改变的数据

    /**
     * Fragments must be created through this factory so the mode flags and the terminal are
     * present in getArguments when onViewCreated reads them.
     */
    public static CapacityOneFragment newInstance(Bundle args) {
        CapacityOneFragment fragment = new CapacityOneFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //消息的拜访记录查看
        isLookVisit = getArguments().getBoolean("VISIT_LOOK",true);
        isLastVisit = getArguments().getBoolean("TERMINAL_SUPERVISION_LASTVISIT",false);
        // Both edit paths need a terminal, and they stop before building any view when KEY_PARAM
        // is missing. The read-only path works only from the record passed in the arguments.
        if (isLookVisit)
        {
            entity = (TerminalEntity) getArguments().get("KEY_PARAM");
            if (entity==null)
            {
                return;
            }

            // The show/hide configuration for this table is loaded before initView, which builds
            // the header and runs its checkNeedShow calls.
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001PZ", entity);

            initView();
            initData();
        }else {
            // visitLookBean is set only on this branch. The last-visit path of initData reads it
            // later.
            visitLookBean = (VisitLookBean) getArguments().getSerializable("VISIT_LOOK_DATA");
            saleMessageVisitEntity = getArguments().getParcelable("VISIT_LOOK_DATA_ENTITY");

            if (isLastVisit)
            {
                entity = (TerminalEntity) getArguments().get("KEY_PARAM");
                if (entity==null)
                {
                    return;
                }

                mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001PZ", entity);

                initView();
                initData();
            }else {
                // initView already adds one header through the adapter. initLookData then inflates
                // another and rebinds the edit-field references to it.
                initView();
                initLookData();
            }
        }

    }

    /**
     * Fills the read-only header and list from visitLookBean. No listeners were attached in this
     * mode, so the fields and the add button do nothing.
     */
    private void initLookData() {
        // Shadows the field: read-only values are never written into yearCapacityEntity.
        YearCapacityEntity yearCapacityEntity = Lists.isNotEmpty(visitLookBean.getEt_ztab0001pz())?visitLookBean.getEt_ztab0001pz().get(0):new YearCapacityEntity();
        // Called after the initView header, so the edNum1..3 references now point at this newly
        // inserted header.
        mLinearLayout.addView(headView(),0);
        edNum1.setEnabled(false);
        edNum2.setEnabled(false);
        edNum3.setEnabled(false);
        edNum1.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_znrl())?"":yearCapacityEntity.getZzsnnrl_znrl());
        edNum2.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_bnrlzl())?"":yearCapacityEntity.getZzsnnrl_bnrlzl());
        edNum3.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_jnrlzl())?"":yearCapacityEntity.getZzsnnrl_jnrlzl());

        List<MonthCapacityEntity> entities = new ArrayList<>();
        if (Lists.isNotEmpty(visitLookBean.getEt_zsntxljccp())){
            List<MonthCapacityEntity> et_zsntxljccp = visitLookBean.getEt_zsntxljccp();
            for (MonthCapacityEntity monthCapacityEntity : et_zsntxljccp) {
                // Keeps only the "13" rows. Each one is copied into a new entity so that
                // zzproduct_txt ends up in zzproductTxt, which the list binder reads for the row
                // name.
                if (TextUtils.equals(TimeUtil.getDay(monthCapacityEntity.getZzyrlxl()),"13")){
                    MonthCapacityEntity monthCapacityEntity1 = new MonthCapacityEntity();
                    monthCapacityEntity1.setZzcprl(monthCapacityEntity.getZzcprl());
                    monthCapacityEntity1.setZzproductid(monthCapacityEntity.getZzproductid());
                    monthCapacityEntity1.setZzyrlxl(monthCapacityEntity.getZzyrlxl());
                    monthCapacityEntity1.setZzproductTxt(monthCapacityEntity.getZzproduct_txt());
                    entities.add(monthCapacityEntity1);
                }
            }
        }
        // When there are no matching rows, the adapter keeps whatever initView gave it.
        if (Lists.isNotEmpty(entities)){
            mAdapter.setNewData(entities);
        }
    }

    /**
     * Picks where the year values and the "13" rows come from. The last-visit mode reads the
     * supervision store and, on first load, seeds it from visitLookBean. The current-visit mode
     * reads the visit store and, on first load, seeds it from the stored last-visit data. At the
     * end it fills the header fields and the list.
     */
    private void initData() {

        // Replaces the terminal from the arguments with the one in the hosting activity's intent.
        entity = (TerminalEntity) getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");

        if (isLastVisit)
        {
            CompletedVisitEntity visitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(entity.getPartner());

            if (visitEntity!=null){
                LastVisitFlagEntity lastVisitFlag = visitEntity.getLastVisitFlag();
                // When none of flags 12, 21 and 19 is "0", all three are set to "1" and the record
                // is saved back before any capacity data is read.
                if (!TextUtils.equals(lastVisitFlag.getFlag12(),"0")&&!TextUtils.equals(lastVisitFlag.getFlag21(),"0")&&!TextUtils.equals(lastVisitFlag.getFlag19(),"0"))
                {
                    lastVisitFlag.setFlag12("1");
                    lastVisitFlag.setFlag21("1");
                    lastVisitFlag.setFlag19("1");
                    visitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
                    CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(visitEntity),entity.getPartner());
                }


                if (Lists.isNotEmpty(visitLookBean.getEt_ztab0001pz())){
                    // A JSON round trip gives a detached copy of the previous values. Edits to
                    // yearCapacityEntity, which below may be that same first element, therefore
                    // leave the comparison baseline used by changeColor unchanged.
                    oldYearCapacityEntity = GsonUtil.fromJson(GsonUtil.toJson(visitLookBean.getEt_ztab0001pz().get(0)),YearCapacityEntity.class);
                }

                // A year capacity already saved for this record takes priority. Only when it is
                // missing is the record seeded from visitLookBean.
                if (!TextUtils.isEmpty(visitEntity.getYearCapacity())) {
                    yearCapacityEntity = GsonUtil.fromJson(visitEntity.getYearCapacity(), new TypeToken<YearCapacityEntity>() {}.getType());
                }else {


                    if (Lists.isNotEmpty(visitLookBean.getEt_ztab0001pz())){
                        yearCapacityEntity = visitLookBean.getEt_ztab0001pz().get(0);
                    }

                    // Unlike the display filter, this copies every row, whatever its day part, and
                    // saves them as the record's month capacity.
                    List<MonthCapacityEntity> entities = new ArrayList<>();
                    if (Lists.isNotEmpty(visitLookBean.getEt_zsntxljccp())){
                        List<MonthCapacityEntity> et_zsntxljccp = visitLookBean.getEt_zsntxljccp();
                        for (MonthCapacityEntity monthCapacityEntity : et_zsntxljccp) {
                                MonthCapacityEntity monthCapacityEntity1 = new MonthCapacityEntity();
                                monthCapacityEntity1.setZzcprl(monthCapacityEntity.getZzcprl());
                                monthCapacityEntity1.setZzproductid(monthCapacityEntity.getZzproductid());
                                monthCapacityEntity1.setZzyrlxl(monthCapacityEntity.getZzyrlxl());
                                monthCapacityEntity1.setZzproductTxt(monthCapacityEntity.getZzproduct_txt());
                                entities.add(monthCapacityEntity1);
                        }
                    }


                    if (Lists.isNotEmpty(entities)){
                        visitEntity.setMonthCapacity(GsonUtil.toJson(entities));
                        CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(visitEntity), entity.getPartner());
                    }


                }
                if (yearCapacityEntity == null) {
                    yearCapacityEntity = new YearCapacityEntity();
                }
                List<MonthCapacityEntity> monthCapacityEntities;
                // Queried again so that a month capacity saved just above is read back from
                // storage.
                visitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(entity.getPartner());
                if (!TextUtils.isEmpty(visitEntity.getMonthCapacity())) {
                    monthCapacityEntities = GsonUtil.fromJson(visitEntity.getMonthCapacity(), new TypeToken<List<MonthCapacityEntity>>() {
                    }.getType());
                    if (Lists.isEmpty(monthCapacityEntities)) {
                        monthCapacityEntities = Lists.newArrayList();
                    }

                    if (Lists.isNotEmpty(monthCapacityEntities)) {
                        for (MonthCapacityEntity monthCapacityEntity : monthCapacityEntities) {
                            // Example: a row whose zzyrlxl day part is "13" is listed, and a row
                            // with any other day part stays stored but is not shown.
                            if (TextUtils.equals(TimeUtil.getDay(monthCapacityEntity.getZzyrlxl()),"13")) {
                                capacityEntities.add(monthCapacityEntity);
                            }
                        }
                    }
                }

            }
        }else {
            // Current-visit mode: reads the in-progress visit for this terminal.
            CompletedVisitEntity visitEntity = CompletedVisitHelper.getInstance().queryVisit(entity.getPartner());
            if (visitEntity != null) {
                if (!TextUtils.isEmpty(visitEntity.getYearCapacity())) {
                    yearCapacityEntity = GsonUtil.fromJson(visitEntity.getYearCapacity(), new TypeToken<YearCapacityEntity>() {
                    }.getType());
                } else {
                    // On the first load, the year values come from the stored previous-visit
                    // content.
                    BaseLastVisitDataEntity baseLastVisitDataEntity = BaseLastVisitDataHelper.getInstance().query(entity.getPartner());
                    if (baseLastVisitDataEntity != null) {
                        VisitItemDataBean visitItemBean = GsonUtil.fromJson(baseLastVisitDataEntity.getContent(), new TypeToken<VisitItemDataBean>() {
                        }.getType());
                        if (visitItemBean != null && visitItemBean.getData() != null) {
                            if (Lists.isNotEmpty(visitItemBean.getData().getYearCapacity())) {
                                yearCapacityEntity = visitItemBean.getData().getYearCapacity().get(0);
                                // The total from the previous visit is replaced by the terminal's
                                // own zzrl. The own-product and competitor totals stay as they
                                // were.
                                yearCapacityEntity.setZzsnnrl_znrl(entity.getZzrl());
                            }
                            if (Lists.isNotEmpty(visitItemBean.getData().getMonthCapacity())) {
                                // The previous visit's month rows become this visit's month
                                // capacity and are saved, so the reload below finds them.
                                String monthCapacity = VisitItemJsonHelper.getContent(visitItemBean.getData().getMonthCapacity());
                                visitEntity.setMonthCapacity(monthCapacity);
                                CompletedVisitHelper.getInstance().save(visitEntity);
                            }
                        }
                    }
                    // With no previous data, the form starts empty except for the total, which is
                    // taken from the terminal.
                    if (yearCapacityEntity == null) {
                        yearCapacityEntity = new YearCapacityEntity();
                        yearCapacityEntity.setZzsnnrl_znrl(entity.getZzrl());
                    }
                }
            }


            if (yearCapacityEntity == null) {
                yearCapacityEntity = new YearCapacityEntity();
            }
            List<MonthCapacityEntity> monthCapacityEntities;
            // Reads the record again so that anything saved during the fallback above is included.
            CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(entity.getPartner());
            if (completedVisitEntity != null) {
                monthCapacityEntities = GsonUtil.fromJson(completedVisitEntity.getMonthCapacity(), new TypeToken<List<MonthCapacityEntity>>() {
                }.getType());
                if (Lists.isEmpty(monthCapacityEntities)) {
                    monthCapacityEntities = Lists.newArrayList();
                }
                if (Lists.isNotEmpty(monthCapacityEntities)) {
                    for (MonthCapacityEntity monthCapacityEntity : monthCapacityEntities) {
                        if (TextUtils.equals(TimeUtil.getDay(monthCapacityEntity.getZzyrlxl()),"13")) {
                            capacityEntities.add(monthCapacityEntity);
                        }
                    }
                }
            }

        }



        // Guarantees a non-null entity for the field writes below and for the text watchers, which
        // write straight into it.
        if (yearCapacityEntity == null) {
            yearCapacityEntity = new YearCapacityEntity();
        }
        mAdapter.setNewData(capacityEntities);
        // These setText calls can reach the watchers from headView. Each field's first change only
        // records its value without running setEdittext.
        edNum1.setText(entity!=null?yearCapacityEntity.getZzsnnrl_znrl():"");
        // Moves the cursor to the end of the restored total.
        edNum1.setSelection(edNum1.getText().length());
        edNum2.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_bnrlzl())?"":yearCapacityEntity.getZzsnnrl_bnrlzl());
        edNum3.setText(TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_jnrlzl())?"":yearCapacityEntity.getZzsnnrl_jnrlzl());

        // With no rows the header keeps the "您还未添加产品" prompt set in headView.
        if (capacityEntities.size()>0){
            tvAdd.setText("修改");
            tvChooseNum.setText("共"+capacityEntities.size()+"个");
        }
    }

    /**
     * Sets up the list and its header. The list starts from capacityEntities, which is normally
     * still empty until initData or onMessageEvent fills it.
     */
    private void initView() {

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));

        // The row name falls back to the product table, looked up by store type and sales office,
        // when the row carries no text. If that lookup fails, the name is cleared.
        mAdapter = new CommonAdapter<MonthCapacityEntity>(R.layout.capacity_one_item_new, (helper, item) ->
                {

                    if (TextUtils.isEmpty(item.getZzproductTxt()) && entity!=null) {
                        ProductEntity productEntity = ProductEntityHelper.getInstance().queryOfProductid(item.getZzproductid(),entity.getZzstoretype1(),entity.getSales_office());
                        if (productEntity!=null){
                            helper.setText(R.id.tv_name, productEntity.getPrdesc());
                        }else {
                            helper.setText(R.id.tv_name, "");
                        }
                    }else {
                        helper.setText(R.id.tv_name, item.getZzproductTxt());
                    }



                    // Each row shows its product capacity zzcprl.
                    helper.setText(R.id.et_num, item.getZzcprl());
                }
        );
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(Color.LTGRAY).showLastDivider().build());

        // The header holding the three fields sits inside the adapter as its first item.
        mAdapter.addHeaderView(headView());
        mAdapter.addData(capacityEntities);

    }

    /**
     *
     * @param editText
     * @param num
     *
     * 拜访时，与上一次拜访对比，不一致时就显示为红色；其他情况就显示为黑色
     */
    private void changeColor(EditText editText, String num){
        // Only the last-visit mode compares values against the previous visit.
        if (!isLastVisit||oldYearCapacityEntity==null){
            return;
        }

        // Red is applied first and switched back to dark gray only when the value equals the
        // previous one. For example, previous total "500" with input "500" shows gray, and "600"
        // shows red. TextUtils.equals treats null and "" as different, so a missing previous value
        // next to an empty field also shows red.
        editText.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ED5A4A));
        switch (editText.getId()){
            case R.id.ed_num1:
                if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_znrl(),num)){
                    editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                }
                break;
            case R.id.ed_num2:
                if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_bnrlzl(),num)){
                    editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                }
                break;
            case R.id.ed_num3:
                if (TextUtils.equals(oldYearCapacityEntity.getZzsnnrl_jnrlzl(),num)){
                    editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                }
                break;

        }
    }

    /**
     * Receives the year entity coming back from the monthly capacity flow. It adopts that entity
     * as its own and rebuilds the rows from the store that belongs to the current mode.
     */
    @Subscribe
    public void onMessageEvent(YearCapacityEntity event) {
        if (event != null) {
            // From here on the header watchers write into the received object.
            yearCapacityEntity = event;
            // Only the total is refreshed. The own-product and competitor fields keep their
            // on-screen text.
            edNum1.setText(yearCapacityEntity.getZzsnnrl_znrl());

            if (capacityEntities.size()>0){
                capacityEntities.clear();
            }


            List<MonthCapacityEntity> monthCapacityEntities;
            CompletedVisitEntity completedVisitEntity =new CompletedVisitEntity();
            // The last-visit mode reads the supervision store, and the current-visit mode reads
            // the visit store, both keyed by the terminal's partner.
            if (isLastVisit)
            {
                completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(entity.getPartner());

            }else {
                completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(entity.getPartner());
            }

            monthCapacityEntities = GsonUtil.fromJson(completedVisitEntity.getMonthCapacity(), new TypeToken<List<MonthCapacityEntity>>() {
            }.getType());

            if (Lists.isNotEmpty(monthCapacityEntities)) {
                for (MonthCapacityEntity monthCapacityEntity : monthCapacityEntities) {
                    if (TextUtils.equals(TimeUtil.getDay(monthCapacityEntity.getZzyrlxl()),"13"))
                    {
                        capacityEntities.add(monthCapacityEntity);
                    }
                }
            }
            // When no rows match, the button label and the count stay as they were before this
            // event.
            mAdapter.setNewData(capacityEntities);

            if (capacityEntities.size()>0){
                tvAdd.setText("修改");
                tvChooseNum.setText("共"+capacityEntities.size()+"个");
            }

            // Recomputes the warning markers against the reloaded rows.
            setEdittext();
        }
    }

    /**
     * Checks the form before it is committed. Required fields come first, then own plus competitor
     * capacity must not exceed the total, then the "13" rows must not exceed the total. On success
     * it posts yearCapacityEntity with its save flag set. Any failure shows a message and returns
     * without posting.
     */
    public void saveOne(){
        String ednum1 = edNum1.getText().toString();
        String ednum2 = edNum2.getText().toString();
        String ednum3 = edNum3.getText().toString();

        // checkNeedInput decides for each field whether it is required, so an empty field passes
        // when it is not required.
        if (checkNeedInput("ZZSNNRL_ZNRL")&&TextUtils.isEmpty(ednum1)){
            SnowToast.showError("请输入年容量");
            return;
        }

        if (checkNeedInput("ZZSNNRL_BNRLZL")&&TextUtils.isEmpty(ednum2)){
            SnowToast.showError("请输入本品年容量总量");
            return;
        }

        if (checkNeedInput("ZZSNNRL_JNRLZL")&&TextUtils.isEmpty(ednum3)){
            SnowToast.showError("请输入竞品年容量总量");
            return;
        }
        Long num,numb,numj;
        num = 0l;
        try
        {
           // Empty or unparsable text counts as 0.
           num = Long.valueOf(TextUtils.isEmpty(ednum1)?"0":ednum1);
        }catch (Exception e)
        {

        }
        numb = 0l;
        try
        {
            numb = Long.valueOf(TextUtils.isEmpty(ednum2)?"0":ednum2);
        }catch (Exception e)
        {

        }
        numj = 0l;
        try
        {
           numj = Long.valueOf(TextUtils.isEmpty(ednum3)?"0":ednum3);
        }catch (Exception e)
        {

        }

        // Example: a total of 1000 with own 600 and competitor 500 gives 1000 < 1100, so the
        // dialog is shown and nothing is posted. Own 600 and competitor 400 pass.
        if (num < (numb + numj)) {
            DialogUtils.createDialogView(getContext(),"本品年容量与竞品年容量之和不能大于年容量");
            return;
        }

        this.itemnum = 0;
        for (int i = 0; i < capacityEntities.size(); i++) {
            MonthCapacityEntity monthCapacityEntity = capacityEntities.get(i);
            String zzcprl = monthCapacityEntity.getZzcprl();
            // Only rows whose zzyrlxl day part is "13" are summed.
            if (TextUtils.equals(TimeUtil.getDay(monthCapacityEntity.getZzyrlxl()),"13"))
            {
                if (TextUtils.isEmpty(zzcprl)) {
                    itemnum += 0;
                } else {
                    itemnum += Integer.valueOf(zzcprl);
                }
            }

        }
        // Example: a total of 1000 with rows 500 and 600 gives 1000 < 1100, which is rejected.
        if (num < itemnum) {
            DialogUtils.createDialogView(getContext()," 所有产品容量之和不能大于总容量");
            return;
        }

        // The save flag marks this post as a commit for the EventBus subscribers.
        yearCapacityEntity.setSave(true);
        EventBus.getDefault().post(yearCapacityEntity);
    }


    /**
     * Inflates a header and rebinds every header view field to it. In the two edit modes it also
     * sets visibility from the show configuration and attaches the navigation and text listeners.
     * In read-only mode the add-product row is hidden entirely and no listeners are attached.
     */
    private View headView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.capacity_one_title, null);
        edNum1 = view.findViewById(R.id.ed_num1);
        edNum2 = view.findViewById(R.id.ed_num2);
        edNum3 = view.findViewById(R.id.ed_num3);
        TextView tvTitleName = view.findViewById(R.id.tv_title_name);
        tvAdd = view.findViewById(R.id.tv_add);
        tvRedShow = view.findViewById(R.id.tv_red_show);
        tvRedShow2 = view.findViewById(R.id.tv_red_show2);
        tvShowMsg = view.findViewById(R.id.tv_show_msg);
        tvChooseNum = view.findViewById(R.id.tv_choose_num);


        LinearLayout ll_addproduct = view.findViewById(R.id.ll_addproduct);
        LinearLayout ll_nrl = view.findViewById(R.id.ll_nrl);
        LinearLayout ll_bpnrl = view.findViewById(R.id.ll_bpnrl);
        LinearLayout ll_jpnrl = view.findViewById(R.id.ll_jpnrl);

        if (isLookVisit||isLastVisit)
        {
            // The add-product row depends on the same total-capacity setting. INVISIBLE keeps the
            // layout space, while GONE below removes it.
            if (checkNeedShow("ZZSNNRL_ZNRL"))
            {
                ll_nrl.setVisibility(View.VISIBLE);
                ll_addproduct.setVisibility(View.VISIBLE);
            }
            else {
                ll_nrl.setVisibility(View.INVISIBLE);
                ll_addproduct.setVisibility(View.INVISIBLE);
            }
            if (checkNeedShow("ZZSNNRL_BNRLZL"))
            {
                ll_bpnrl.setVisibility(View.VISIBLE);
            }
            else {
                ll_bpnrl.setVisibility(View.INVISIBLE);
            }

            if (checkNeedShow("ZZSNNRL_JNRLZL"))
            {
                ll_jpnrl.setVisibility(View.VISIBLE);
            }
            else {
                ll_jpnrl.setVisibility(View.INVISIBLE);
            }

        }else {
            ll_addproduct.setVisibility(View.GONE);
        }


        tvShowMsg.setVisibility(View.GONE);
        tvTitleName.setText("产品的年容量");
        tvAdd.setText("去填写");
        tvChooseNum.setText("您还未添加产品");

        if (isLookVisit||isLastVisit){
            // Opens the monthly capacity screen for the "13" rows and passes both the current and
            // the previous year values.
            tvAdd.setOnClickListener((v) -> {
                Intent intent = new Intent(getContext(), FragmentParentActivity.class);
                intent.putExtra("KEY_FRAGMENT", MonthlyCapacityFragmentNew.class);
                intent.putExtra("KEY_PARAM", entity);
                intent.putExtra("VISIT_LOOK_DATA_ENTITY",saleMessageVisitEntity);
                intent.putExtra("VISIT_LOOK_DATA",visitLookBean);
                intent.putExtra("KEY_PARAM1", "13");
                intent.putExtra("KEY_PARAM2", (Parcelable) yearCapacityEntity);
                intent.putExtra("KEY_PARAM3", (Parcelable) oldYearCapacityEntity);
                intent.putExtra("TERMINAL_SUPERVISION_LASTVISIT",isLastVisit);
                // Started through the hosting activity, so the result goes to that activity's
                // onActivityResult and not to this fragment.
                getBaseActivity().startActivityForResult(intent,REQUEST_ONE_MONTH_CONFIRM);
            });

            edNum1.addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    if (isEd1One)
                    {
                        setEdittext();
                    }
                    isEd1One = true;
                    // The typed text is stored unparsed, so saveOne and setEdittext do their own
                    // parsing.
                    yearCapacityEntity.setZzsnnrl_znrl(s.toString());
                    changeColor(edNum1, TextUtils.isEmpty(s.toString())?"":s.toString());
                }
            });

            edNum2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (isEd2One)
                    {
                        setEdittext();
                    }
                    isEd2One = true;
                    yearCapacityEntity.setZzsnnrl_bnrlzl(s.toString());
                    changeColor(edNum2, TextUtils.isEmpty(s.toString())?"":s.toString());
                }
            });

            edNum3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (isEd3One)
                    {
                        setEdittext();
                    }
                    isEd3One = true;
                    yearCapacityEntity.setZzsnnrl_jnrlzl(s.toString());
                    changeColor(edNum3, TextUtils.isEmpty(s.toString())?"":s.toString());
                }

            });
        }
        return view;
    }

    /**
     * Recomputes num, allnum and itemnum from the header text and the rows. Markers show when the
     * total is below either sum, and the total field turns red only when it is below both.
     * Example: total 1000, own 600, competitor 300, rows 500+600 gives allnum 900 (no marker) and
     * itemnum 1100 (marker shown), and the background stays normal.
     */
    private void setEdittext() {
        String ednum1 = edNum1.getText().toString();
        String ednum2 = edNum2.getText().toString();
        String ednum3 = edNum3.getText().toString();

        //显示小红点
        try
        {
            if (TextUtils.isEmpty(ednum1))
            {
                this.num = 0l;
            }else {
                // If the text does not parse, num keeps its previous value.
                this.num = Long.valueOf(ednum1);
            }

        }catch (Exception e)
        {

        }


        try
        {
            if (TextUtils.isEmpty(ednum2))
            {
                if (TextUtils.isEmpty(ednum3))
                {
                    this.allnum = 0;
                }
                else {
                    this.allnum = Long.valueOf(ednum3);
                }
            }else {
                if (TextUtils.isEmpty(ednum3))
                {
                    this.allnum = Long.valueOf(ednum2);
                }else {
                    // If either part fails to parse, the exception comes before the assignment, so
                    // allnum keeps its previous value.
                    this.allnum = Long.valueOf(ednum2) + Long.valueOf(ednum3);
                }
            }
        }catch (Exception e)
        {

        }

        // Reset before summing, because the field keeps the total from the last call.
        itemnum = 0;
        for (int i = 0; i < capacityEntities.size(); i++) {
            MonthCapacityEntity monthCapacityEntity = capacityEntities.get(i);
            String zzcprl = monthCapacityEntity.getZzcprl();
            if (TextUtils.equals(TimeUtil.getDay(monthCapacityEntity.getZzyrlxl()),"13"))
            {
                if (TextUtils.isEmpty(zzcprl)) {
                    itemnum += 0;
                } else {
                    itemnum += Integer.valueOf(zzcprl);
                }
            }

        }

        if (num>=allnum){
            tvRedShow2.setVisibility(View.GONE);
        }else {
            tvRedShow2.setVisibility(View.VISIBLE);
        }

        if (num>=itemnum){
            tvRedShow.setVisibility(View.GONE);
        }else {
            tvRedShow.setVisibility(View.VISIBLE);
        }

        // Both limits must be exceeded for the red background. One exceeded limit shows only its
        // marker.
        if (num<allnum&&num<itemnum){
            edNum1.setBackgroundResource(R.drawable.bg_round_f2514e);
        }else {
            edNum1.setBackgroundResource(R.drawable.price_and_inventory_rl_bg);
        }


    }



    /**
     * Only calls the parent. Results from the monthly screen arrive through the activity, which
     * startActivityForResult was called on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        if (!isLookVisit && !isLastVisit) {
            finish();
        } else {
            createDialogVisit();
        }
        return true;
    }
}
