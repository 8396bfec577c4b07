/*
 * Single-choice person picker. On open it loads one payload holding an organisation hierarchy and
 * the full staff list, builds the distinct area choices, and seeds an unchecked flag for each
 * loaded employee. It then applies the logged-in user's default area and department and shows the
 * matching staff. Three header fields narrow the list level by level (area, then department within
 * that area, then group within that department), and each change refilters the cached staff list
 * without a new request. Ticking a row clears all other flags, and submit posts the one ticked
 * person on the event bus and closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.supervision.superplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.entity.EtorgLoginEntity;
import com.zalderio.snowbeer.app.entity.TaskPerPosEntity;
import com.zalderio.snowbeer.app.entity.TaskPersonalEntity;
import com.zalderio.snowbeer.app.event.PersonSelectEvent;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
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

/**
 * 人员选择->单选人员
 */
public class PersonSelectListFragment extends BaseListFragment<TaskModel> {

    /**
     * Hierarchy rows from the payload, each with area (Zorg5), department (Zorg6) and group
     * (Zorg7) codes and their display texts; the department and group dialogs are built from it.
     */
    private List<EtorgLoginEntity> mEtorgLeavelEntities = Lists.newArrayList();
    /**
     * Full staff list from the payload. setDate filters a copy for display, while submit searches
     * this whole list, so a selection survives later filter changes.
     */
    private List<TaskPerPosEntity> mTaskPerPosEntities = Lists.newArrayList();
    /**
     * Employee id to ticked state; setFlag stores false for each loaded employee, and the row
     * click handler keeps at most one entry true.
     */
    private Map<String, Boolean> flags = new HashMap<>();
    /**
     * May be null when the extra is absent, which the row binder checks before use.
     */
    private ArrayList<String> ywyIds = Lists.newArrayList();   //已存在的人员，不可再选
    /**
     * 三级联动：大区、业务部、零零组
     */
    TextView mTvDq;
    TextView mTvYwb;
    TextView mTvLlz;
    ImageView mIvSearch;
    /**
     * These three codes form the current filter; an empty code means that level is unset, and the
     * lower levels are cleared whenever a higher one changes.
     */
    private String mAreacode;  //大区
    private String mYwbCode;  //业务部
    private String mLlzsCode;  //零零组
    /**
     * Index-aligned with mAreaDisplayList, so position i in the area dialog maps to code i here;
     * both are filled together with distinct, non-empty area codes.
     */
    private List<String> mAreaCodeList = Lists.newArrayList();
    private List<String> mAreaDisplayList = Lists.newArrayList();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model must exist before onViewCreated, since getAreaData sends its request through
        // it.
        mModel = new TaskModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.person_list);
        // Order matters: addHeader and initView create the header fields and adapter that the
        // request callback later writes to through initData and setDate.
        ywyIds = getActivity().getIntent().getStringArrayListExtra("KEY_PERSON_IDS");
        addHeader();
        initView();
        getAreaData();
    }


    private void addHeader() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.three_conditions_layout, null);
        mTvDq = (TextView) view.findViewById(R.id.text1);
        mTvYwb = (TextView) view.findViewById(R.id.text2);
        mTvLlz = (TextView) view.findViewById(R.id.text3);
        mIvSearch = (ImageView) view.findViewById(R.id.iv_search);
        // Index 0 puts the filter header above the list.
        mLinearLayout.addView(view, 0);

        // Until the payload arrives the area list is empty and the click does nothing.
        mTvDq.setOnClickListener(view1 -> {
            if (Lists.isNotEmpty(mAreaDisplayList)) {

                BottomSheetDialogHolder.createDialog(getContext(), mAreaDisplayList, (adapter, view12, position) -> {
                    mTvDq.setText(mAreaDisplayList.get(position));
                    // Picking an area resets department and group, so initData then re-applies the
                    // user's default department within the new area and refreshes the list.
                    mAreacode = mAreaCodeList.get(position);
                    mTvYwb.setText("");
                    mYwbCode = "";
                    mTvLlz.setText("");
                    mLlzsCode = "";

                    //改变业务部名字
                    initData();
                }, view14 -> {
                    // The clear action resets all three levels but does not refresh the list.
                    mTvDq.setText("");
                    mAreacode = "";
                    mTvYwb.setText("");
                    mYwbCode = "";
                    mTvLlz.setText("");
                    mLlzsCode = "";
                });
            }
        });

        mTvYwb.setOnClickListener(view1 -> {
            //业务部筛选
            if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                // ywbs and ywbIds stay index-aligned, so the chosen position reads both name and
                // code; the contains check keeps one entry per department, e.g. three rows under
                // department D1 give a single D1 choice.
                List ywbs = Lists.newArrayList();
                List ywbIds = Lists.newArrayList();
                for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                    //大区相同并且不包含相同业务部
                    if (TextUtils.equals(mAreacode, entity.getZorg5()) && !ywbIds.contains(entity.getZorg6())) {
                        ywbIds.add(entity.getZorg6());
                        ywbs.add(entity.getZorg6Txt());
                    }
                }
                BottomSheetDialogHolder.createDialog(getContext(), ywbs, (a, v, position) -> {
                    mTvYwb.setText((CharSequence) ywbs.get(position));
                    mYwbCode = (String) ywbIds.get(position);
                    mTvLlz.setText("");
                    mLlzsCode = "";

                    // The group was just cleared, so setDate filters by department alone.
                    setDate();
                }, view14 -> {
                    mTvYwb.setText("");
                    mYwbCode = "";
                    mTvLlz.setText("");
                    mLlzsCode = "";
                });
            }
        });
        mTvLlz.setOnClickListener(view1 -> {
            //零零组筛选
            if (TextUtils.isEmpty(mAreacode)) {
                ToastUtils.showShort(R.string.please_select_area);
                return;
            }
            if (TextUtils.isEmpty(mYwbCode)) {
                ToastUtils.showShort(R.string.please_select_department);
                return;
            }
            if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                // Unlike departments, groups are not de-duplicated: each hierarchy row under the
                // chosen department adds its group, index-aligned with llzIds.
                List llzs = Lists.newArrayList();
                List llzIds = Lists.newArrayList();
                for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                    //业务部相同
                    if (TextUtils.equals(mYwbCode, entity.getZorg6())) {
                        llzIds.add(entity.getZorg7());
                        llzs.add(entity.getZorg7Txt());
                    }
                }

                BottomSheetDialogHolder.createDialog(getContext(), llzs, (a, v, position) -> {
                    mTvLlz.setText((CharSequence) llzs.get(position));
                    mLlzsCode = (String) llzIds.get(position);

                    setDate();
                }, view14 -> {
                    mTvLlz.setText("");
                    mLlzsCode = "";
                });
            }
        });
        mIvSearch.setOnClickListener(view1 -> {
            initData();
        });
    }

    /**
     * Applies the logged-in user's defaults where no choice is set: the area whose code equals
     * Global.getOffice(), and within it the department equal to Global.getSalesGroup(). If nothing
     * matches, the current codes are kept. Then it refreshes the list.
     */
    private void initData() {
        //默认值  获取登录人的数据
        //默认大区
        if(TextUtils.isEmpty(mAreacode) && Lists.isNotEmpty(mAreaDisplayList)){
            // Area codes are distinct, so at most one position matches Global.getOffice(); with no
            // match the area stays unset.
            for (int i = 0; i < mAreaDisplayList.size(); i++) {
                if(TextUtils.equals(Global.getOffice(),mAreaCodeList.get(i))){
                    mTvDq.setText(mAreaDisplayList.get(i));
                    mAreacode = mAreaCodeList.get(i);
                }
            }
        }

        //默认业务部
        if(TextUtils.isEmpty(mYwbCode) && Lists.isNotEmpty(mEtorgLeavelEntities)){
            // Only mYwbCode is set here, and only when a hierarchy row in the current area has the
            // user's sales group as its department; every match writes the same value.
            for (EtorgLoginEntity entity:mEtorgLeavelEntities) {
                if(TextUtils.equals(mAreacode,entity.getZorg5())){
                    if(TextUtils.equals(entity.getZorg6(),Global.getSalesGroup())){
                        mYwbCode = entity.getZorg6();
                    }
                }
            }
        }

        setDate();
    }

    //刷新数据
    private void setDate(){
        // The group filter takes precedence over the department: with mLlzsCode "G1" only rows
        // whose org is "G1" are kept; with no group but mYwbCode "D1", rows whose ywb is "D1";
        // with neither set, the list shown is empty.
        List<TaskPerPosEntity> mTaskPerPosEntities2 = Lists.newArrayList();
        if(Lists.isNotEmpty(mTaskPerPosEntities)){
            for (TaskPerPosEntity entity :mTaskPerPosEntities) {
                if(!TextUtils.isEmpty(mLlzsCode)){  //零零组
                    if(TextUtils.equals(mLlzsCode, entity.getOrg())){
                        mTaskPerPosEntities2.add(entity);
                    }
                }else { //业务部

                    if(!TextUtils.isEmpty(mYwbCode)){
                        if(TextUtils.equals(mYwbCode, entity.getYwb())){
                            mTaskPerPosEntities2.add(entity);
                        }
                    }

                }

            }
        }
        // Replaces the shown rows with the filtered copy; mTaskPerPosEntities itself is never
        // trimmed.
        mAdapter.setNewData(mTaskPerPosEntities2);
    }


    @Override
    protected void submit() {
        //获取集合中被勾选的 选中项
        TaskPerPosEntity selectEntity = null;
        // The click handler leaves at most one flag true, so the first true match is the only one
        // and the break just stops early.
        if(Lists.isNotEmpty(mTaskPerPosEntities)){
            for (TaskPerPosEntity entity:mTaskPerPosEntities) {
                if(flags.containsKey(entity.getEmployee())){  //所有项（可能很多）
                    if(flags.get(entity.getEmployee())){  //选中项
                        selectEntity = entity;
                        break;
                    }
                }
            }
        }

        // Nothing ticked, which includes the case where the payload never arrived.
        if (selectEntity == null) {
            ToastUtils.showShort(R.string.please_select_supervisor_person);
            return;
        }
        // Any subscriber to PersonSelectEvent receives the chosen entity, and the screen closes
        // right after.
        EventBus.getDefault().post(new PersonSelectEvent(selectEntity));
        finish();
    }

    private void initView() {
        // Adds an always-visible toolbar action with id 0 and hands it to the base class click
        // handling.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<TaskPerPosEntity>(R.layout.item_one_line_checkbox, (helper, entity) -> {
            helper.setText(R.id.tv, entity.getEmployeename() + "");

            CheckBox checkBox = helper.getView(R.id.cb);
            // Rows take their tick from flags on every bind, so notifyDataSetChanged is enough to
            // redraw the single-tick state.
            if (flags.containsKey(entity.getEmployee())) {
                checkBox.setChecked(flags.get(entity.getEmployee()));
            }
            //已存在的人员不可被选择
            if(ywyIds!=null && ywyIds.contains(entity.getEmployee())){
                checkBox.setEnabled(false);
                checkBox.setChecked(true);
                helper.itemView.setEnabled(false);
            } else {
                // RecyclerView reuses rows, so a row disabled for an existing person must be
                // re-enabled when it is bound to someone else.
                checkBox.setEnabled(true);
                helper.itemView.setEnabled(true);
            }
            View.OnClickListener listener = v -> {
                // Needs setFlag to have stored a value for this employee, since the Boolean is
                // unboxed. Toggles this employee, then sets all other keys false: {A:false,
                // B:true} becomes {A:true, B:false} on tapping A, and tapping A again leaves
                // nothing ticked.
                flags.put(entity.getEmployee(), !flags.get(entity.getEmployee()));

                for (Map.Entry<String, Boolean> booleanEntry : flags.entrySet()) {
                    //key不相等 包含另外一个key保证是false
                    if (!TextUtils.equals(entity.getEmployee(), booleanEntry.getKey())) {
                        // Replacing the value of an existing key is not a structural change to a
                        // HashMap, so writing during the entrySet loop does not throw
                        // ConcurrentModificationException.
                        flags.put(booleanEntry.getKey(), false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            };

            // The same toggle runs from the checkbox and from the whole row.
            checkBox.setOnClickListener(listener);
            helper.itemView.setOnClickListener(listener);

        });

        mRecyclerView.setAdapter(mAdapter);

    }


    //获取原始全量数据，用于checkbox添加人员
    private void getAreaData() {
        // When flowReach2G() returns true nothing is loaded, and all lists stay empty.
        if (flowReach2G()) return;
        checkTokenExpired();

        mModel.getTaskPersonalList(new JsonCallback<ResponseJson<TaskPersonalEntity>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<TaskPersonalEntity>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<TaskPersonalEntity>> response) {
                // On a failed or empty response no flags or defaults are applied.
                if (response == null || response.body() == null || !response.isSuccessful())
                    return;

                TaskPersonalEntity personalEntity = response.body().data;
                if (personalEntity == null) return;

                //用于大区 在这填充数据
                mEtorgLeavelEntities = personalEntity.getEtorglevel();
                if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                    for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                        // Rows sharing an area add one choice; rows with an empty area code add
                        // none.
                        if(!mAreaCodeList.contains(entity.getZorg5()) && !TextUtils.isEmpty(entity.getZorg5())){
                            mAreaCodeList.add(entity.getZorg5());
                            mAreaDisplayList.add(entity.getZorg5Txt());
                        }
                    }
                }


                //用于checkbox业务员列表填充数据  --原始全量数据
                mTaskPerPosEntities = personalEntity.getEtpositionbp();
                // setFlag must run before any row click reads the flags back; initData then
                // applies the defaults and shows the first filtered list.
                setFlag();
                initData();
            }
        });

    }

    private void setFlag() {
        for (TaskPerPosEntity entity : mTaskPerPosEntities) {
            // Existing keys are left alone, so a tick set earlier is not reset if this runs again.
            if (!flags.containsKey(entity.getEmployee())) {
                flags.put(entity.getEmployee(), false);
            }
        }
    }

}
