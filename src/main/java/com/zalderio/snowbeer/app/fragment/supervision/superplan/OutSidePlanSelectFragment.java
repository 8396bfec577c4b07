/*
 * Lets the user search terminals by office, business group and name, tick the ones to include,
 * assign a supervisor per row and submit them as a supervision plan request. onViewCreated reads
 * the launch extras, builds the list and search header, and loads the office hierarchy; the search
 * icon then fetches terminals through initData. Tick state lives in flags, keyed by terminal code,
 * and survives repeated searches. The template and person screens report back through the two
 * EventBus handlers. submit() turns the ticked rows into a request, posts
 * SupervisorPlanCreateEvent on success and closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.supervision.superplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.OneLineButtonViewHolder;
import com.zalderio.snowbeer.app.common.holder.TwoButtonViewHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.entity.EtorgLoginEntity;
import com.zalderio.snowbeer.app.entity.TaskPersonalEntity;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanEntity;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanPersonEntity;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanReqEntity;
import com.zalderio.snowbeer.app.entity.supervision.TempleteEntity;
import com.zalderio.snowbeer.app.event.PersonSelectEvent;
import com.zalderio.snowbeer.app.event.SelectTempleteEvent;
import com.zalderio.snowbeer.app.event.SupervisorPlanCreateEvent;
import com.zalderio.snowbeer.app.model.supervision.SupervisorPlanModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OutSidePlanSelectFragment extends BaseListFragment<SupervisorPlanModel> {

    private SupervisorPlanPersonEntity mSupervisorPlanPersonEntity;
    private SupervisorPlanEntity mSupervisorPlanEntity;
    private TempleteEntity mTempleteEntity;

    private String mAreaCode, mYwbCode;
    /**
     * Decides how the next PersonSelectEvent is applied. The first one fills every ticked row that
     * has no supervisor; later ones change only the row at index. Nothing in this class sets it
     * back to true.
     */
    private boolean isFirstSelect = true;
    /**
     * Maps terminal code to ticked. setFlag only adds missing codes, so a tick made before a new
     * search is kept for codes that come back in the new result.
     */
    private Map<String, Boolean> flags = new HashMap<>();
    private ArrayList<String> terminalIDs = Lists.newArrayList();//跳转进来时已挑选的终端
    private List<EtorgLoginEntity> mEtorgLeavelEntities = Lists.newArrayList();//处级数据
    /**
     * Kept in parallel: the entry at position i of the display list is the text for the code at
     * position i of the code list, so a dialog position can index both.
     */
    private List<String> mAreaDisplayList = Lists.newArrayList(), mAreaCodeList = Lists.newArrayList();//处级显示
    private List<SupervisorPlanPersonEntity> mPlanPersonEntities = Lists.newArrayList();//终端数据
    private OneLineButtonViewHolder mTempleteHolder;
    private ImageView mIvSearch;
    private TextView mTvOffice, mTvYwb;
    private EditText mEtName;
    private String mType, mSubType;
    /**
     * Position in mPlanPersonEntities; a later search that replaces the list changes which
     * terminal it points to.
     */
    private int index;//点击选择督导人员的条目位置

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach so the model exists before onViewCreated starts its first request.
        mModel = new SupervisorPlanModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.text_terminal_select));
        mType = getActivity().getIntent().getStringExtra("KEY_SUPERVISOR_TYPE");
        mSubType = getActivity().getIntent().getStringExtra("KEY_CREATE_ADD_TYPE");
        mSupervisorPlanEntity = getActivity().getIntent().getParcelableExtra("KEY_SUPERVISOR_PLAN");
        // Only an add to an existing plan (subtype "1") with at least one detail row picks up that
        // first row here.
        if (TextUtils.equals(mSubType, "1") && mSupervisorPlanEntity != null && Lists.isNotEmpty(mSupervisorPlanEntity.getDetl())) {
            mSupervisorPlanPersonEntity = mSupervisorPlanEntity.getDetl().get(0);
        }

        terminalIDs = getActivity().getIntent().getStringArrayListExtra("KEY_TERMINAL_ID");
        // Falls back to an empty list so the contains() check during row binding never sees null.
        if (terminalIDs == null) {
            terminalIDs = Lists.newArrayList();
        }
        initView();
        // Only the office data is loaded here; the terminal list stays empty until the search icon
        // is pressed.
        getAreaData();
    }

    /**
     * Builds the terminal query from the current office code, group code, name text and mode. The
     * `+ ""` turns the EditText content into a String. On success it replaces the list, registers
     * new codes in flags and rebinds the adapter.
     */
    private void initData() {
        SupervisorPlanReqEntity reqEntity = new SupervisorPlanReqEntity();
        reqEntity.setSales_office(mAreaCode);
        reqEntity.setSales_group(mYwbCode);
        reqEntity.setDesc(mEtName.getText() + "");
        reqEntity.setMode(mType);
        mModel.getSupervisorPlanPerson(reqEntity, new JsonCallback<ResponseJson<List<SupervisorPlanPersonEntity>>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<List<SupervisorPlanPersonEntity>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisorPlanPersonEntity>>> response) {
                if (response != null && response.body() != null) {
                    if (response.isSuccessful()) {
                        mPlanPersonEntities = response.body().data;
                        // Runs before setNewData so every loaded code has a flags entry by the
                        // time its row binds.
                        setFlag();
                        mAdapter.setNewData(mPlanPersonEntities);
                    }
                }
            }
        });
    }

    private void initView() {
        // The submit item gets id 0, and findItem(0) on the next line depends on that id.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        setMargins(0, 8, 0, 0);
        final OutSidePlanSelectFragment contex = this;
        mAdapter = new CommonAdapter<SupervisorPlanPersonEntity>(R.layout.item_two_line_box, ((holder, entity) -> {
            // Rows are never recycled, so a checkbox listener bound for one terminal is not reused
            // for another while scrolling.
            holder.setIsRecyclable(false);
            holder.setText(R.id.text1, "名称:" + entity.getZzjxsmc());
            holder.setText(R.id.text2, "地址:" + entity.getZzjxsdz());

            CheckBox cb = (CheckBox) holder.getView(R.id.cb);
            // The saved tick is restored before the listener below is attached, so this restore is
            // not written back through this bind's listener.
            if (flags.containsKey(entity.getZzjxsbh())) {
                cb.setChecked(flags.get(entity.getZzjxsbh()));
            }

            // Terminals passed in at launch override flags and always show ticked and locked,
            // whatever flags holds for them.
            if (terminalIDs.contains(entity.getZzjxsbh())) {
                cb.setEnabled(false);
                cb.setChecked(true);
            }

            cb.setOnCheckedChangeListener(((buttonView, isChecked) -> flags.put(entity.getZzjxsbh(), isChecked)));

            TextView tv_select = holder.getView(R.id.text4);
            tv_select.setText(entity.getZzddryxm1());
            // The supervisor label is made visible for any subtype other than "1"; adds to an
            // existing plan take the supervisor from that plan in submit().
            if (!TextUtils.equals(mSubType, "1")) {
                tv_select.setVisibility(View.VISIBLE);
            }
            tv_select.setOnClickListener(v -> {
                // Remembers the row so the PersonSelectEvent handler knows which terminal to
                // update. The row's current supervisor id, if any, is passed as the preselection.
                index = holder.getAdapterPosition();
                ArrayList<String> personIds = Lists.newArrayList();
                if (!TextUtils.isEmpty(entity.getZzjxsdd())) {
                    personIds.add(entity.getZzjxsdd());
                }
                IntentBuilder.Builder()
                        .putExtra("KEY_PERSON_IDS", personIds)
                        .startParentActivity(contex.getActivity(), PersonSelectListFragment.class);
            });
        }));

        mRecyclerView.setAdapter(mAdapter);

        TwoButtonViewHolder.createView(mLinearLayout, R.string.text_resetting, R.string.text_select_all,
                v1 -> {
                    //重置
                    for (Map.Entry<String, Boolean> stringBooleanEntry : flags.entrySet()) {
                        flags.put(stringBooleanEntry.getKey(), false);
                    }
                    setTitle(getString(R.string.text_terminal_select));
                    contex.mAdapter.notifyDataSetChanged();
                }, (v2) -> {
                    List<SupervisorPlanPersonEntity> data = contex.mAdapter.getData();
                    if (Lists.isNotEmpty(data)) {
                        for (SupervisorPlanPersonEntity entity : data) {
                            flags.put(entity.getZzjxsbh(), true);
                        }
                    }
                    contex.mAdapter.notifyDataSetChanged();
                });

        // The template chooser exists only for subtype "0"; otherwise mTempleteHolder stays null.
        if (TextUtils.equals(mSubType, "0")) {//选择计划项目
            mTempleteHolder = OneLineButtonViewHolder.createView(mLinearLayout, 0, R.string.please_select_templete, v ->
                    IntentBuilder.Builder().putExtra("KEY_SUPERVISOR_TYPE", contex.mType)
                            .startParentActivity(getActivity(), TempletelListFragment.class)
            );
        }
        // The search header is inserted at position 0 of mLinearLayout, so it sits above the
        // buttons and template row added earlier.
        addHeaderView();
    }

    @Override
    protected void submit() {
        if (getBaseActivity() != null) {
            KeyboardUtils.hideSoftInput(getBaseActivity());
        }
        SupervisorPlanReqEntity entity = new SupervisorPlanReqEntity();
        entity.setMode(mType);
        entity.setSubmode(mSubType);
        entity.setPartner(Global.getUserBp());
        entity.setSales_office(mAreaCode);
        entity.setSales_group(mYwbCode);
        SupervisorPlanPersonEntity mEntity = null;
        // An add to an existing plan copies its description, activity id and object id. The first
        // detail row (mEntity) supplies the supervisor that is copied onto every newly ticked
        // terminal.
        if (TextUtils.equals(mSubType, "1")) {
            if (mSupervisorPlanEntity != null) {
                entity.setDesc(mSupervisorPlanEntity.getZdescription());
                entity.setZzact_id(mSupervisorPlanEntity.getZzact_id());
                entity.setObjid(mSupervisorPlanEntity.getObjectid());
                if (Lists.isNotEmpty(mSupervisorPlanEntity.getDetl()))
                mEntity = mSupervisorPlanEntity.getDetl().get(0);
            }
        } else {
            //创建计划
            //计划描述
            //计划开始时间
            //计划结束时间
            entity.setDesc(SPUtils.getInstance().getString("plan_desc"));
            entity.setZzbegaindate(TimeUtil.format(Long.parseLong(SPUtils.getInstance().getString("plan_start_date")), "yyyy-MM-dd"));
            entity.setZzenddate(TimeUtil.format(Long.parseLong(SPUtils.getInstance().getString("plan_end_date")), "yyyy-MM-dd"));
            // A new plan cannot be sent without a template, so submit stops here with a toast
            // before any terminal is checked.
            if (mTempleteEntity == null) {
                ToastUtils.showShort(R.string.pelease_select_supervisor_templete);
                return;
            }
            entity.setZzact_id(mTempleteEntity.getModlid());
        }
        List<SupervisorPlanPersonEntity> partners = Lists.newArrayList();
        if (Lists.isNotEmpty(mPlanPersonEntities)) {
            for (SupervisorPlanPersonEntity planEntity : mPlanPersonEntities) {
                // Only ticked terminals in the current result are sent. If A was ticked in an
                // earlier search and the current result holds only B (ticked), the request carries
                // B alone.
                if (flags.containsKey(planEntity.getZzjxsbh()) && flags.get(planEntity.getZzjxsbh())) {
                    if (TextUtils.equals(mSubType, "1")) {
                        if (mEntity != null) {
                            planEntity.setZzddryxm1(mEntity.getZzddryxm1());
                            planEntity.setZzjxsdd(mEntity.getZzjxsdd());
                        }
                    } else {
                        // In new-plan mode one ticked row without a supervisor cancels the whole
                        // submit, even if other rows are complete.
                        if (TextUtils.isEmpty(planEntity.getZzjxsdd())) {
                            ToastUtils.showShort(R.string.please_select_supervisor_person);
                            return;
                        }
                    }
                    partners.add(planEntity);
                }
            }
        }
        if (Lists.isEmpty(partners)) {
            ToastUtils.showShort(R.string.please_select_terminal);
            return;
        }
        // For an add, the plan's existing detail rows are appended after the new ones. The event
        // posted on success therefore carries both.
        if (TextUtils.equals(mSubType, "1")) {
            partners.addAll(mSupervisorPlanEntity.getDetl());
        }
        entity.setLt_partner(partners);
        mModel.createSupervisorPlan(entity, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {

            @Override
            public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                // The event includes the partner list only for subtype "1"; in both cases the
                // screen closes only after a successful response.
                if (response.isSuccessful()) {
                    if (TextUtils.equals(mSubType, "1")) {
                        EventBus.getDefault().post(new SupervisorPlanCreateEvent(mType, partners));
                    } else
                        EventBus.getDefault().post(new SupervisorPlanCreateEvent(mType));
                    finish();
                }
            }
        });
    }

    /**
     * Adds only missing codes, as false. If flags holds {A: true} and a search returns A and B,
     * the result is {A: true, B: false}.
     */
    private void setFlag() {
        for (SupervisorPlanPersonEntity entity : mPlanPersonEntities) {
            if (!flags.containsKey(entity.getZzjxsbh())) {
                flags.put(entity.getZzjxsbh(), false);
            }
        }
    }

    private void getAreaData() {
        // When flowReach2G() reports true, nothing is requested and both office lists stay empty,
        // so the office dialog has no entries.
        if (flowReach2G()) {
            return;
        }
        checkTokenExpired();
        mModel.getTaskPersonalList(new JsonCallback<ResponseJson<TaskPersonalEntity>>(getBaseActivity()) {

            @Override
            public void onStart(Request<ResponseJson<TaskPersonalEntity>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<TaskPersonalEntity>> response) {
                if (response != null && response.body() != null && response.body().data != null) {
                    if (response.isSuccessful()) {
                        TaskPersonalEntity data = response.body().data;
                        mEtorgLeavelEntities = data.getEtorglevel();
                        if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                            for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                                // Removes duplicate offices by zorg5 code and skips empty codes.
                                // The display text is added at the same position so both lists
                                // stay aligned.
                                if (!mAreaCodeList.contains(entity.getZorg5())
                                        && !TextUtils.isEmpty(entity.getZorg5())) {
                                    mAreaCodeList.add(entity.getZorg5());
                                    mAreaDisplayList.add(entity.getZorg5Txt());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The first callback sets the office. The second clears office and group together, because a
     * group is only meaningful within its office.
     */
    private void showAreaList() {
        final OutSidePlanSelectFragment fragment = this;
        BottomSheetDialogHolder.createDialog(getContext(), mAreaDisplayList, (adapter, view, position) -> {
            fragment.mTvOffice.setText(fragment.mAreaDisplayList.get(position));
            // With office X and group G selected, picking X again keeps G; picking Y clears G so
            // the query cannot pair Y with a group from X.
            if (!TextUtils.equals(fragment.mAreaCode, fragment.mAreaCodeList.get(position))) {
                fragment.mTvYwb.setText("");
                fragment.mYwbCode = "";
            }
            fragment.mAreaCode = fragment.mAreaCodeList.get(position);
        },v->{
            fragment.mTvOffice.setText("");
            fragment.mAreaCode = "";

            fragment.mTvYwb.setText("");
            fragment.mYwbCode = "";
        });
    }

    private void addHeaderView() {
        View view = View.inflate(getContext(), R.layout.item_search_header_layout, null);
        mLinearLayout.addView(view, 0);
        mIvSearch = view.findViewById(R.id.iv_search);
        mTvOffice = view.findViewById(R.id.tv_office);
        mTvYwb = view.findViewById(R.id.tv_ywb);
        mEtName = view.findViewById(R.id.et_name);
        final OutSidePlanSelectFragment fragment = this;
        mTvOffice.setOnClickListener(v -> fragment.showAreaList());

        // Groups are rebuilt on each tap from the hierarchy rows whose zorg5 matches the selected
        // office. They are deduplicated by zorg6 code, and empty codes are not skipped.
        mTvYwb.setOnClickListener(v -> {
            if (TextUtils.isEmpty(fragment.mAreaCode)) {
                ToastUtils.showShort(R.string.please_select_area);
                return;
            }
            if (Lists.isNotEmpty(fragment.mEtorgLeavelEntities)) {
                List<String> zorg6Txt = Lists.newArrayList();
                List<String> zorg6 = Lists.newArrayList();
                for (EtorgLoginEntity entity : fragment.mEtorgLeavelEntities) {
                    if (TextUtils.equals(fragment.mAreaCode, entity.getZorg5())) {
                        if (!zorg6.contains(entity.getZorg6())) {
                            zorg6.add(entity.getZorg6());
                            zorg6Txt.add(entity.getZorg6Txt());
                        }
                    }
                }
                BottomSheetDialogHolder.createDialog(fragment.getContext(), zorg6Txt,
                        (adapter, view1, position) -> {
                            fragment.mTvYwb.setText(zorg6Txt.get(position));
                            fragment.mYwbCode = zorg6.get(position);
                        },v1->{
                            fragment.mTvYwb.setText("");
                            fragment.mYwbCode = "";
                        });
            }
        });

        // The terminal list is fetched only here, using whatever office, group and name are set at
        // the moment of the tap.
        mIvSearch.setOnClickListener(v -> fragment.initData());
    }

    @Subscribe
    public void onMessageEvent(SelectTempleteEvent event) {
        if (event != null && event.mTempleteEntity != null) {
            mTempleteEntity = event.mTempleteEntity;
            mTempleteHolder.setText(mTempleteEntity.getTxt());
        }
    }

    @Subscribe
    public void onMessageEvent(PersonSelectEvent event) {
        if (event != null && event.mTaskPerPosEntity != null) {
            if (isFirstSelect) {
                for (SupervisorPlanPersonEntity planEntity : mPlanPersonEntities) {
                    if (flags.containsKey(planEntity.getZzjxsbh()) && flags.get(planEntity.getZzjxsbh()) && TextUtils.isEmpty(planEntity.getZzjxsdd())) {
                        planEntity.setZzddryxm1(event.mTaskPerPosEntity.getEmployeename());
                        planEntity.setZzjxsdd(event.mTaskPerPosEntity.getEmployee());
                    }
                }
                isFirstSelect = false;
            } else {
                // index is checked against the list size, because a later search may have replaced
                // the list with a shorter one.
                if (mPlanPersonEntities.size() > index) {
                    SupervisorPlanPersonEntity entity = mPlanPersonEntities.get(index);
                    entity.setZzddryxm1(event.mTaskPerPosEntity.getEmployeename());
                    entity.setZzjxsdd(event.mTaskPerPosEntity.getEmployee());
                }
            }
            // Rebinding with the same list redraws the supervisor labels changed above.
            mAdapter.setNewData(mPlanPersonEntities);
        }
    }
}
