/*
 * Lets the user pick a salesman by narrowing three cascading levels: area (Zorg5), Ywb (Zorg6) and
 * Llz (Zorg7). getAreaData loads the org rows and all salesmen in one request. It fills the area
 * lists and then calls initData. initData applies default choices and filters mYwyEntities into
 * the adapter. The header's three pickers write the shared code fields. Picking an upper level
 * clears every level below it, and each pick calls initData again, so the list always reflects the
 * current codes. Tapping a salesman opens ManageTerminalSelectFragment with their appuser and
 * finishes this screen.
 */
package com.zalderio.snowbeer.app.fragment.manage.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

/**
 * 选择业务员
 */
public class YwySelectListFragment extends BaseListFragment<TaskModel> {
    TextView mTvDq;
    TextView mTvYwb;
    TextView mTvLlz;
    ImageView mIvSearch;
    /**
     * Holds the org rows from the response, one per combination. Each row carries Zorg5, Zorg6 and
     * Zorg7 codes plus display texts, and all three pickers filter this list.
     */
    private List<EtorgLoginEntity> mEtorgLeavelEntities = Lists.newArrayList();
    private List<TaskPerPosEntity> mYwyEntities = Lists.newArrayList(); // 保存所有业务员
    /**
     * Kept in step with mAreaDisplayList by index: position i in the picker maps to code i here.
     */
    private List<String> mAreaCodeList = Lists.newArrayList(); // 大区 地区code集合
    private List<String> mAreaDisplayList = Lists.newArrayList(); // 大区 地区集合
    private String mYwbCode;
    private String mLlzsCode;
    private String mAreacode; // 大区 地区对应code

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new TaskModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.salesman);
        // The header is inserted at index 0 of mLinearLayout, above the list. initView must still
        // run before getAreaData, because initData, called from its callback, uses mAdapter.
        addHeader();
        initView();
        getAreaData();
    }

    private void addHeader() {
        View localContactHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.three_conditions_layout, null);
        mTvDq = localContactHeaderView.findViewById(R.id.text1);
        mTvYwb = localContactHeaderView.findViewById(R.id.text2);
        mTvLlz = localContactHeaderView.findViewById(R.id.text3);
        mIvSearch = localContactHeaderView.findViewById(R.id.iv_search);
        mLinearLayout.addView(localContactHeaderView, 0);

        //大区
        mTvDq.setOnClickListener(v -> {
            // With no area data loaded yet, tapping does nothing.
            if (Lists.isNotEmpty(mAreaDisplayList)) {
                BottomSheetDialogHolder.createDialog(getContext(), mAreaDisplayList, (adapter, view, position) -> {
                    mTvDq.setText(mAreaDisplayList.get(position));
                    mAreacode = mAreaCodeList.get(position);
                    //大区改变 业务部置空
                    mTvYwb.setText("");
                    mYwbCode = "";
                    //大区改变 连接组置空
                    mTvLlz.setText("");
                    mLlzsCode = "";
                    initData();

                }, view -> {
                    // Clearing resets all three levels but does not call initData. The rows stay
                    // as shown until the next rebuild, and that rebuild picks the default area
                    // again because mAreacode is empty.
                    mTvDq.setText("");
                    mAreacode = "";
                    //大区改变 业务部置空
                    mTvYwb.setText("");
                    mYwbCode = "";
                    //大区改变 连接组置空
                    mTvLlz.setText("");
                    mLlzsCode = "";
                });
            }
        });

        //业务部
        mTvYwb.setOnClickListener(v -> {
            if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                List<String> displaylList = Lists.newArrayList();
                List<String> useList = Lists.newArrayList();
                // Collects distinct Zorg6 codes under the chosen area in first-seen order. For
                // example, with mAreacode "A" and rows (A,D1), (A,D1), (A,D2), (B,D3), useList
                // becomes [D1, D2]. The two lists stay index-aligned, so the picked position maps
                // back to its code.
                for (EtorgLoginEntity etorgLeavel : mEtorgLeavelEntities) {
                    // 当前大区下的业务部（去重）
                    if (TextUtils.equals(mAreacode, etorgLeavel.getZorg5())) {
                        if (!useList.contains(etorgLeavel.getZorg6())) {
                            useList.add(etorgLeavel.getZorg6());
                            displaylList.add(etorgLeavel.getZorg6Txt());
                        }
                    }
                }
                BottomSheetDialogHolder.createDialog(getContext(), displaylList, (adapter, view, position) -> {
                    mTvYwb.setText(displaylList.get(position));
                    mYwbCode = useList.get(position);
                    //业务部改变 连接组置空
                    mTvLlz.setText("");
                    mLlzsCode = "";
                    initData();
                }, view -> {
                    mTvYwb.setText("");
                    mYwbCode = "";
                    //业务部改变 连接组置空
                    mTvLlz.setText("");
                    mLlzsCode = "";
                });
            }
        });

        //连接组
        mTvLlz.setOnClickListener(v -> {
            // A Llz can only be chosen after both an area and a Ywb are set; otherwise a toast
            // names the missing level.
            if (TextUtils.isEmpty(mAreacode)) {
                ToastUtils.showShort(R.string.please_select_area);
                return;
            }
            if (TextUtils.isEmpty(mYwbCode)) {
                ToastUtils.showShort(R.string.please_select_department);
                return;
            }

            if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                List<String> displaylList = Lists.newArrayList();
                List<String> useList = Lists.newArrayList();
                // Every row whose Zorg6 matches the chosen Ywb adds one entry; there is no
                // duplicate check here, unlike the Ywb picker.
                for (EtorgLoginEntity etorgLeavel : mEtorgLeavelEntities) {
                    // 当前业务部下的连接组
                    if (TextUtils.equals(mYwbCode, etorgLeavel.getZorg6())) {
                        useList.add(etorgLeavel.getZorg7());
                        displaylList.add(etorgLeavel.getZorg7Txt());
                    }
                }

                BottomSheetDialogHolder.createDialog(getContext(), displaylList, (adapter, view, position) -> {
                    mTvLlz.setText(displaylList.get(position));
                    mLlzsCode = useList.get(position);
                    initData();
                }, view -> {
                    mTvLlz.setText("");
                    mLlzsCode = "";
                });
            }
        });

        // Search makes no network call; it only re-runs initData's defaults and filter on the data
        // already loaded.
        mIvSearch.setOnClickListener(v -> initData());
    }


    /**
     * Rebuilds the visible list. Each call first applies defaults where no choice is set: the area whose code equals
     * Global.getOffice(), then the Zorg6 under it that equals Global.getSalesGroup(). When several
     * entries match, the last one wins.
     */
    private void initData() {
        // 默认选择当前办事处对应的大区信息
        if (TextUtils.isEmpty(mAreacode) && Lists.isNotEmpty(mAreaDisplayList)) {
            // The loop does not break, so if the office code appears more than once the last match
            // sets the text and code.
            for (int i = 0; i < mAreaDisplayList.size(); i++) {
                if (TextUtils.equals(Global.getOffice(), mAreaCodeList.get(i))) {
                    mTvDq.setText(mAreaDisplayList.get(i));
                    mAreacode = mAreaCodeList.get(i);
                }
            }
        }

        // 默认选择当前大区下与登录人销售组一致的业务部
        if (TextUtils.isEmpty(mYwbCode) && Lists.isNotEmpty(mEtorgLeavelEntities)) {
            for (EtorgLoginEntity etorgLeavel : mEtorgLeavelEntities) {
                // The default Ywb is looked up only within the current area. If no area is set, or
                // no row there matches the sales group, mYwbCode stays empty.
                if (TextUtils.equals(mAreacode, etorgLeavel.getZorg5())) {
                    if (TextUtils.equals(etorgLeavel.getZorg6(), Global.getSalesGroup())) {
                        mYwbCode = etorgLeavel.getZorg6();
                    }
                }
            }
        }

        //展示的业务员数据
        List<TaskPerPosEntity> useData = Lists.newArrayList();
        if (Lists.isNotEmpty(mYwyEntities)) {
            // The Llz code takes precedence over the Ywb code. For example, with mLlzsCode "L1"
            // only salesmen whose getOrg() is "L1" are kept, whatever the Ywb is. If both codes
            // are empty, nothing is kept.
            for (TaskPerPosEntity ywyItem : mYwyEntities) {
                //如果连接组的数据存在 那么只去连接组展示就可以
                if (!TextUtils.isEmpty(mLlzsCode)) {
                    if (TextUtils.equals(mLlzsCode, ywyItem.getOrg())) {
                        useData.add(ywyItem);
                    }
                } else if (!TextUtils.isEmpty(mYwbCode)) {
                    if (TextUtils.equals(mYwbCode, ywyItem.getYwb())) {
                        useData.add(ywyItem);
                    }
                }
            }
        }
        // The list is replaced on every call, so an empty useData clears the rows on screen.
        mAdapter.setNewData(useData);
    }


    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        // Each row shows only the employee name; concatenating with "" gives setText a String.
        mAdapter = new CommonAdapter<TaskPerPosEntity>(R.layout.item_one_line_arrow, (helper, item) -> {
            helper.setText(R.id.tv, "" + item.getEmployeename());
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The salesman comes from the adapter's current data, which is the filtered list, not
            // mYwyEntities.
            TaskPerPosEntity terminal = (TaskPerPosEntity) mAdapter.getData().get(position);
            IntentBuilder.Builder()
                    .putExtra("KEY_ID", terminal.getAppuser())
                    .startParentActivity(getActivity(), ManageTerminalSelectFragment.class);
            finish();
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * 获取区域及业务员数据
     */
    private void getAreaData() {
        // When flowReach2G() returns true, nothing is fetched and the list stays empty.
        if (flowReach2G()) return;
        checkTokenExpired();
        //获取登录人员的相关信息 展示用的 大区 地区
        mModel.getTaskPersonalList(new JsonCallback<ResponseJson<TaskPersonalEntity>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<TaskPersonalEntity>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<TaskPersonalEntity>> response) {
                if (response == null || response.body() == null || !response.isSuccessful()) {
                    return;
                }
                // A null data payload leaves every list and the adapter as they were.
                TaskPersonalEntity data = response.body().data;
                if (data != null) {

                    //大区 级别
                    mEtorgLeavelEntities = data.getEtorglevel();
                    if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                        for (EtorgLoginEntity etorgLeavel : mEtorgLeavelEntities) {
                            // Builds the area pickers from distinct, non-empty Zorg5 codes in
                            // first-seen order. Rows (A,"North"), (A,"North"), (B,"South") give
                            // codes [A, B] and texts [North, South]. The contains check also stops
                            // duplicates if this callback runs again.
                            if (!mAreaCodeList.contains(etorgLeavel.getZorg5()) && !TextUtils.isEmpty(etorgLeavel.getZorg5())) {
                                mAreaCodeList.add(etorgLeavel.getZorg5());
                                mAreaDisplayList.add(etorgLeavel.getZorg5Txt());
                            }
                        }
                    }

                    //业务员
                    mYwyEntities = data.getEtpositionbp();
                    // Runs only after both the org rows and the salesmen are stored, so the
                    // default area and Ywb can be resolved before the first filter.
                    initData();
                }

            }
        });
    }

}
