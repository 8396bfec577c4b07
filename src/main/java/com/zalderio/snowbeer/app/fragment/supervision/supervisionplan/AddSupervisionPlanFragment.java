/*
 * Runs the screen where a user creates a supervision plan, built as a list whose header views
 * collect a date range, a description, a responsible person and a template, and whose rows are the
 * terminals or dealers to supervise. mPlanType, read from the host activity's intent, picks the
 * terminal flow (0) or the dealer flow (any other value), and it is passed on to the template and
 * list pickers. Choices made on those picker screens come back as SimpleEvent objects handled in
 * onMessageEvent, which fills the fields that submit checks. After a successful submit, the
 * matching terminal or dealer data is downloaded and stored through the db helpers, a
 * SupervisorPlanCreateEvent is posted and the screen finishes.
 */
package com.zalderio.snowbeer.app.fragment.supervision.supervisionplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.manage.TaskReceiverPersonFragment2;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.helper.DealerInStockDownEntityHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorDealerEntityHelper;
import com.zalderio.snowbeer.app.db.helper.SupervisionTerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DealerInStockDownEntity;
import com.zalderio.snowbeer.app.entity.DistributorDealerEntity;
import com.zalderio.snowbeer.app.entity.SupervisionDealerVisitEntity;
import com.zalderio.snowbeer.app.entity.SupervisionTerminalVisitEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanPersonEntity;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanReqEntity;
import com.zalderio.snowbeer.app.entity.supervision.TempleteEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.supervision.event.SupervisorPlanCreateEvent;
import com.zalderio.snowbeer.app.fragment.supervision.model.SupervisionModel;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 创建督导计划
 */
public class AddSupervisionPlanFragment extends BaseListFragment<SupervisionModel> implements FragmentBackHelper {

    /**
     * Header widgets are bound by the header builders called from initView and stay null until
     * onViewCreated has run.
     */
    private RelativeLayout mRlEndTime;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private TextView tvDelTerminal;
    private TextView mTvMan;
    private TextView mTvManSelect;
    private EditText mEtDesc;
    /**
     * Set only by onMessageEvent, and submit refuses to send while it is null, so its getZorg1,
     * getZorg2, getUsername and getUsertxt are safe to read there.
     */
    TaskPersonBean mPersonBean;
    private TextView mTvTempleteTitle;
    private TextView mTvTemplete;
    private TextView mTvTempleteSelect;

    /**
     * Set only from an ON_TYPE_TEMPLETE_LIST event; submit sends its getModlid as the plan's
     * Zzact_id.
     */
    private TempleteEntity mTempleteEntity;
    /**
     * 0 selects the terminal flow and any other value the dealer flow; it defaults to 0 when the
     * intent has no KEY_SUPERVISOR_TYPE extra.
     */
    private int mPlanType;

    @Override
    public void onAttach(Context context) {
        // The model is created here, before the view exists, so every network call made later from
        // submit and its callbacks has it ready.
        super.onAttach(context);
        mModel = new SupervisionModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.add_supervision_plan);
        // Must be read before initView, because modifyTerminalView and the row binder branch on
        // it.
        mPlanType = getActivity().getIntent().getIntExtra("KEY_SUPERVISOR_TYPE", 0);
        initView();
    }

    private void initView() {
        // The submit item is added with id 0 and then found again by that same id, so the id
        // passed to add and to findItem must stay equal.
        mToolbar.getMenu().add(0, 0, 1, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        // Each row shows one SupervisorPlanPersonEntity; the terminal type icon and the coop badge
        // are only shown in the terminal flow and are hidden for dealers.
        mAdapter = new CommonAdapter<SupervisorPlanPersonEntity>(R.layout.item_supervision_plan_add_terminal_layout, (helper, item) -> {

            helper.setText(R.id.tv_num, "" + helper.getAdapterPosition() );
            if(mPlanType == 0 ) {
                helper.setImageResource(R.id.tv_terminal_type, getTerminalTypeDrawable(item.getZzjxszt()));
                helper.setBackgroundRes(R.id.tv_coop_type, getCoopTypeDrawable(item.getZzfld00005v()));
                helper.setText(R.id.tv_coop_type, getCoopTypeDesc(item.getZzfld00005v()));
            } else {
                helper.setVisible(R.id.tv_terminal_type,false);
                helper.setVisible(R.id.tv_coop_type,false);
            }


            helper.setText(R.id.tv_title, item.getZzjxsmc());
            helper.setText(R.id.tv_address, item.getZzjxsdz());
            // Java string concatenation turns a null date or person into the text "null" instead
            // of failing.
            helper.setText(R.id.tv_visit_desc, "最近拜访：" + item.getLastvisitdate()+ " " +item.getLastvisitperson());
            helper.setVisible(R.id.iv_delete, true);
            // The delete button takes the adapter position minus one as the data index, removes
            // that entry and redraws the whole list.
            helper.setOnClickListener(R.id.iv_delete, (v) -> {
                int itemPosition = helper.getAdapterPosition() -1;
                if (itemPosition <= mAdapter.getData().size()) {
                    mAdapter.remove(itemPosition);
                    mAdapter.notifyDataSetChanged();
                }
            });
        });
        mRecyclerView.setAdapter(mAdapter);
        // Headers appear in the order they are added: plan dates and description, responsible
        // person, template, then the add-terminal title row.
        mAdapter.addHeaderView(addPlanView());

        mAdapter.addHeaderView(addChargePersonView());
        mAdapter.addHeaderView(addTempleteView());
        mAdapter.addHeaderView(modifyTerminalView());


    }


    /**
     * Both dates start as today in yyyy-MM-dd form, and only the end date row opens a picker, so
     * the start date stays today, which is what submit's first check requires.
     */
    private View addPlanView() {
        View addPlanView = getActivity().getLayoutInflater().inflate(R.layout.add_plan_view, (ViewGroup) mRecyclerView.getParent(), false);
        mRlEndTime = addPlanView.findViewById(R.id.rl_choose_time);
        mEtDesc = addPlanView.findViewById(R.id.edit);
        mTvStartTime = addPlanView.findViewById(R.id.tv_time1);
        mTvEndTime = addPlanView.findViewById(R.id.tv_time2);

        mTvStartTime.setText(TimeUtils.date2String(new Date(),new SimpleDateFormat("yyyy-MM-dd")));
        mTvEndTime.setText(TimeUtils.date2String(new Date(),new SimpleDateFormat("yyyy-MM-dd")));

        mRlEndTime.setOnClickListener( v -> {
            // The picker is given mTvEndTime, the same view that submit parses with the yyyy-MM-dd
            // pattern for the end date.
            DateUtils.getTimePickerChoose(getActivity(), mTvEndTime, 18);
        });

        return addPlanView;
    }

    /**
     * This header's texts are changed later by onMessageEvent when an
     * ON_TYPE_TASK_PEISION_CHECK_LIST event arrives.
     */
    private View addChargePersonView() {
        View headViewPerson = LayoutInflater.from(getBaseActivity()).inflate(R.layout.add_visit_plan_addman, (ViewGroup) mRecyclerView.getParent(), false);
        mTvMan = headViewPerson.findViewById(R.id.tv_man);
        mTvManSelect = headViewPerson.findViewById(R.id.tv_choose_man);
        mTvManSelect.setOnClickListener((view ->

                IntentBuilder.Builder()
                        .startParentActivity(getActivity(), TaskReceiverPersonFragment2.class)
        ));
        return headViewPerson;
    }


    /**
     * The initial labels set here are the same ones onMessageEvent restores when a null template
     * arrives.
     */
    private View addTempleteView() {
        View headViewPerson = LayoutInflater.from(getBaseActivity()).inflate(R.layout.add_supervision_templete, (ViewGroup) mRecyclerView.getParent(), false);
        mTvTempleteTitle =  headViewPerson.findViewById(R.id.tv_templete_title);
        mTvTemplete =  headViewPerson.findViewById(R.id.tv_templete);
        mTvTempleteSelect =  headViewPerson.findViewById(R.id.tv_choose);
        mTvTempleteTitle .setText("添加督导模板");
        mTvTemplete .setText("");
        mTvTempleteSelect.setText("选择督导模板");
        mTvTempleteSelect.setOnClickListener(  (v -> {
            IntentBuilder.Builder()
                    .putExtra("KEY_SUPERVISOR_TYPE",mPlanType)
                    .startParentActivity(getActivity(), TempletelListFragment.class);
        }));

        return headViewPerson;
    }

    /**
     * The whole title row is clickable; it gathers getZzjxsbh of every current row into
     * terminalIds and sends them, with the plan type, to TerminalListFragment.
     */
    private View modifyTerminalView() {
        View view2 = getActivity().getLayoutInflater().inflate(R.layout.add_visit_plan_title, (ViewGroup) mRecyclerView.getParent(), false);
        tvDelTerminal = view2.findViewById(R.id.tv_delterminal);
        TextView tvTitle = view2.findViewById(R.id.tv_add);
        if (mPlanType == 0) {
            tvTitle.setText(R.string.add_plan_terminal);
        } else {
            tvTitle.setText(R.string.add_plan_dealer);
        }

        // The delete label in this shared layout is not used on this screen.
        tvDelTerminal.setVisibility(View.GONE);

        view2.setOnClickListener((v) -> {
            List<SupervisorPlanPersonEntity> entities = mAdapter.getData();
            ArrayList<String> terminalIds = Lists.newArrayList();
            // With no rows the list is still sent, just empty, never null.
            if (Lists.isNotEmpty(entities)) {
                for (SupervisorPlanPersonEntity entity : entities) {
                    terminalIds.add(entity.getZzjxsbh());
                }
            }
            IntentBuilder.Builder()
                    .putExtra("KEY_SUPERVISOR_TYPE",mPlanType)
                    .putExtra("KEY_TERMINAL_ID", terminalIds)
                    .startParentActivity(getActivity(), TerminalListFragment.class);

        });
        return view2;
    }

    @Override
    protected void submit() {
        // Both texts were written in yyyy-MM-dd form, so each parses to the start of that day and
        // the two values can be compared directly.
        long startTime = TimeUtils.string2Millis(mTvStartTime.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"));
        long endTime = TimeUtils.string2Millis(mTvEndTime.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"));
        List<SupervisorPlanPersonEntity> planPersonEntities = mAdapter.getData();
        if (!TimeUtils.isToday(startTime)) {
            SnowToast.showShort(R.string.text_start_time_cannot_begin_today, false);
            return;
        } else if (startTime > endTime) {
            SnowToast.showShort(R.string.text_end_time_should_start_time, false);
            return;
        } else if (TextUtils.isEmpty(mEtDesc.getText()) || StringUtils.isTrimEmpty(mEtDesc.getText().toString())) {
            SnowToast.showShort(R.string.text_desc_cannot_null, false);
            return;
        } else if(mPersonBean == null){
            SnowToast.showShort("请选择负责人", false);
            return;
        } else if(Lists.isEmpty(planPersonEntities)){
            SnowToast.showShort("请添加终端", false);
            return;
        } else if(mTempleteEntity == null){
            SnowToast.showShort("请选择督导模板", false);
            return;
        }



        SupervisorPlanReqEntity planReqEntity = new SupervisorPlanReqEntity();
        // The mode is the plan type as a string, for example 0 becomes "0", while the submode is
        // always "0" and the partner is the current user's BP.
        planReqEntity.setMode( "" + mPlanType);
        planReqEntity.setSubmode("0");
        planReqEntity.setPartner(Global.getUserBp());
        planReqEntity.setSales_office(mPersonBean.getZorg1());
        planReqEntity.setSales_group(mPersonBean.getZorg2());
        // Appending an empty string turns the Editable into a String.
        planReqEntity.setDescription(mEtDesc.getText()+"");
        planReqEntity.setZzbegaindate(TimeUtil.format(startTime, "yyyy-MM-dd"));
        planReqEntity.setZzenddate(TimeUtil.format(endTime, "yyyy-MM-dd"));
        planReqEntity.setZzact_id(mTempleteEntity.getModlid());


        // Each row, changed in place inside the adapter's list, gets the responsible person's
        // username and display text before the request is sent.
        for (SupervisorPlanPersonEntity entity : planPersonEntities) {
            entity.setZzjxsdd(mPersonBean.getUsername());
            entity.setZzddryxm1(mPersonBean.getUsertxt());
        }

        planReqEntity.setLt_partner(planPersonEntities);
        mModel.createSupervisorPlan(planReqEntity, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {

                // Only a successful response moves on to the refresh calls; otherwise the screen
                // stays open with the entered data.
                if (response != null) {
                   if(response.isSuccessful()){
                       if (mPlanType == 0 ) {
                          getSupervisionTerminal();
                       }else {
                           getCheckDealerList();
                       }
                   }
                }

            }
        });
    }

    /**
     * Stores the dealer list, the visit index entries and the show/hide entries, tagging the last
     * two with "dealer". When dealers exist, posting the event and finishing are left to
     * getDealerStock; when there are none, this method does them itself.
     */
    private void getCheckDealerList() {
        mModel.getCheckDealerList(new JsonCallback<ResponseJson<SupervisionDealerVisitEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<SupervisionDealerVisitEntity>> response) {
                if (response != null && response.body() != null) {
                    if (response.body().isOk()) {
                        SupervisionDealerVisitEntity entity = response.body().data;
                        if (entity != null) {
                            List<DistributorDealerEntity> dealers = entity.lt_ztab0001ma;
                            String dealerIds = "";
                            if (Lists.isNotEmpty(dealers)) {
                                for (DistributorDealerEntity entity1 : dealers) {
                                    // Spaces are removed from each dealer number before it is
                                    // stored and joined; for example "A 1" and "B2" give "A1,B2,"
                                    // with a trailing comma.
                                    if (!TextUtils.isEmpty(entity1.getZzjxsbh())) {
                                        entity1.setZzjxsbh(entity1.getZzjxsbh().replace(" ", ""));
                                    }
                                    dealerIds = dealerIds + entity1.getZzjxsbh() + ",";
                                }
                                DistributorDealerEntityHelper.getInstance().saveEntity(dealers);
                                // Every dealer adds at least a comma, so this string is non-empty
                                // whenever the dealer list is.
                                if (!TextUtils.isEmpty(dealerIds)) {
                                    getDealerStock(dealerIds.replace(" ", ""), "TYPE_SUPERVISION");
                                }
                            }

                            List<VisitIndexListEntity> indexDatas = entity.lt_vistep;
                            if (Lists.isNotEmpty(indexDatas)) {
                                for (VisitIndexListEntity entity1 : indexDatas) {
                                    entity1.setSupervisionType("dealer");
                                }
                            }
                            // The "dealer" key given to the helper matches the type set on each
                            // index entry just above.
                            VisitIndexListHelper.getInstance().saveEntity(entity.lt_vistep, "dealer");

                            List<VisitShowHiddenEntity> items = entity.lt_detal;
                            if (Lists.isNotEmpty(items)) {
                                for (VisitShowHiddenEntity entity1 : items) {
                                    entity1.setSupervisionType("dealer");
                                }

                            }

                            VisitShowHiddenHelper.getInstance().saveEntity(entity.lt_detal, "dealer");

                            // This is the only place in the dealer flow that finishes when there
                            // are no dealers; if the body, its data or isOk fails, nothing is
                            // posted and the screen stays open.
                            if (Lists.isEmpty(dealers)) {
                                EventBus.getDefault().post(new SupervisorPlanCreateEvent(mPlanType));
                                finish();
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * On success, tags each stock row with type, stores them under that type, posts the creation
     * event and finishes. On error it finishes without posting, so no SupervisorPlanCreateEvent is
     * sent for that submit.
     */
    private void getDealerStock(String dealerBps, String type) {
        mModel.getDealerStock(dealerBps, type, new JsonCallback<ResponseJson<List<DealerInStockDownEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<DealerInStockDownEntity>>> response) {
                if (response != null && response.body() != null) {
                    if (response.body().isOk()) {

                        List<DealerInStockDownEntity> stockEntities = response.body().data;
                        if (Lists.isNotEmpty(stockEntities)) {
                            for (DealerInStockDownEntity entity : stockEntities) {
                                entity.setType(type);
                            }
                        }
                        DealerInStockDownEntityHelper.getInstance().saveEntity(stockEntities, type);

                        EventBus.getDefault().post(new SupervisorPlanCreateEvent(mPlanType));
                        finish();
                    }
                }
            }

            @Override
            public void onError(Response<ResponseJson<List<DealerInStockDownEntity>>> response) {
                finish();

            }
        });
    }

    private void getSupervisionTerminal() {
        mModel.getSupervisionTerminal(new JsonCallback<ResponseJson<SupervisionTerminalVisitEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<SupervisionTerminalVisitEntity>> response) {
                // Unlike the dealer flow, this checks isSuccessful and not body().isOk().
                if (response != null && response.body() != null && response.isSuccessful()) {
                    SupervisionTerminalVisitEntity entity = response.body().data;
                    if(entity!= null) {
                        // Terminal rows are stored first, then the index and show/hide entries
                        // under the "terminal" key, matching the type set on each entry.
                        SupervisionTerminalHelper.getInstance().saveEntity(entity.lt_ztab0001m9);
                        List<VisitIndexListEntity> indexDatas = entity.lt_vistep;
                        if(Lists.isNotEmpty(indexDatas)) {
                            for (VisitIndexListEntity entity1 :indexDatas) {
                                entity1.setSupervisionType("terminal");
                            }
                        }
                        VisitIndexListHelper.getInstance().saveEntity(entity.lt_vistep, "terminal");

                        List<VisitShowHiddenEntity> items = entity.lt_detal;
                        if(Lists.isNotEmpty(items)) {
                            for (VisitShowHiddenEntity entity1 :items) {
                                entity1.setSupervisionType("terminal");
                            }

                        }
                        VisitShowHiddenHelper.getInstance().saveEntity(entity.lt_detal, "terminal");

                        // The event is posted before finish so that listeners hear of the new plan
                        // as this screen closes.
                        EventBus.getDefault().post(new SupervisorPlanCreateEvent(mPlanType));
                        finish();
                    }
                }
            }
        });
    }



    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {
            if (event.type == SimpleEventType.ON_TYPE_TERMINAL_ADD) {
                List<SupervisorPlanPersonEntity> personEntities = (List<SupervisorPlanPersonEntity>) event.objectEvent;
                // addData appends to the current rows, so each return from the terminal picker
                // adds to the list instead of replacing it.
                mAdapter.addData(personEntities);

            } else if (event.type == SimpleEventType.ON_TYPE_TASK_PEISION_CHECK_LIST) {
                // The whole selection is kept in personBeans, but only its first entry is used
                // below.
                personBeans = ((ArrayList<TaskPersonBean>) event.objectEvent);
                if(Lists.isNotEmpty(personBeans)) {
                    // Only the first selected person becomes the responsible person. An empty
                    // selection resets the labels and clears the person.
                    mPersonBean = personBeans.get(0);
                    mTvMan.setText("已选负责人:"+ mPersonBean.getUsertxt());
                    mTvManSelect.setText("修改");
                }else {
                    mPersonBean = null;
                    mTvMan.setText("添加负责人");
                    mTvManSelect.setText("选择负责人");
                }
            } else if(event.type == SimpleEventType.ON_TYPE_TEMPLETE_LIST) {
                // A null object clears the template, so submit will refuse again; the else branch
                // restores only the title and button labels.
                mTempleteEntity =   (TempleteEntity) event.objectEvent;
                if(mTempleteEntity!= null) {
                    mTvTempleteTitle .setText("已选督查模板:");
                    mTvTemplete .setText(mTempleteEntity.getTxt());
                    mTvTempleteSelect.setText("修改");
                }else{
                    mTvTempleteTitle .setText("添加督导模板");
                    mTvTempleteSelect.setText("选择督导模板");
                }

            }
        }
    }


    /**
     * Holds the last list of people received in onMessageEvent and is replaced, not merged, on
     * each new event.
     */
    ArrayList<TaskPersonBean> personBeans = new ArrayList<>();


    @Override
    public boolean onBackPressed() {
        //显示对话框
        createDialogSaveMsg("退出此页面","退出后，这次添加的内容将会删除");
        return true;
    }
}
