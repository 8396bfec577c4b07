/*
 * Lets the user pick task receivers from a server-supplied list of positions, shown as one header
 * per position description followed by its matching people. getTaskPersonalData fetches positions,
 * descriptions and org rows, collects the distinct Zorg5 area codes, and calls initData to build
 * the list. Three cascading pickers (area, ywb, llz) and a name search narrow that list, and
 * choosing a higher level clears the lower ones. checkSelect pre-checks people from the intent's
 * "KEY_LIST". submit posts a TaskPersonalEvent with the checked rows and closes the page.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.TaskReceiverAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.TwoButtonViewHolder;
import com.zalderio.snowbeer.app.entity.EtorgLoginEntity;
import com.zalderio.snowbeer.app.entity.PosDescEntity;
import com.zalderio.snowbeer.app.entity.TaskPerPosEntity;
import com.zalderio.snowbeer.app.entity.TaskPersonalEntity;
import com.zalderio.snowbeer.app.event.TaskPersonalEvent;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskReceiverFragment extends BaseFragment {


    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    //过滤搜索框
    @BindView(R.id.edit_search)
    EditText mEtSearch;
    @BindView(R.id.tv_dq)
    TextView mTvDq;
    @BindView(R.id.tv_ywb)
    TextView mTvYwb;
    @BindView(R.id.tv_llz)
    TextView mTvLlz;
    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;


    /**
     * Its data is the flat header-and-item list rebuilt by initData, and the select buttons and
     * submit read it back.
     */
    private TaskReceiverAdapter mAdapter;
    /**
     * All positions from the response (Etpositionbp), filtered by initData.
     */
    private List<TaskPerPosEntity> mPosEntities = Lists.newArrayList();
    /**
     * Position descriptions, each of which becomes one header row.
     */
    private List<PosDescEntity> mPosDescEntities = Lists.newArrayList();
    /**
     * Org rows carrying the Zorg5, Zorg6 and Zorg7 codes and texts, which supply all three pickers
     * and checkIsInArea.
     */
    private List<EtorgLoginEntity> mEtorgLeavelEntities = new ArrayList<>();
    /**
     * Preselected receivers from the intent. Rows are matched to them by employee only.
     */
    private ArrayList<TaskPerPosEntity> mTaskPerPosEntities = new ArrayList<>();
    //搜索条件
    //区域
    private String mAreacode;
    //营业部
    private String mYwbCode;
    //路线组
    private String mLlzsCode;

    //省份list
    private List<String> mAreaCodeList = Lists.newArrayList();
    /**
     * Index-aligned with mAreaCodeList: the label at position i belongs to the code at position i.
     */
    private List<String> mAreaDisplayList = Lists.newArrayList();

    @Override
    @Nullable
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_task_sending_layout, null);
        // The binding is kept in mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_task_send);
        // The intent list replaces the empty default before any initData call can reach
        // checkSelect.
        mTaskPerPosEntities = getBaseActivity().getIntent().getParcelableArrayListExtra("KEY_LIST");

        initView();
        // The request starts after initView so that the adapter exists when the response calls
        // initData.
        getTaskPersonalData();
    }

    @OnClick({R.id.btn_search, R.id.tv_dq, R.id.tv_ywb, R.id.tv_llz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 搜索按钮
            case R.id.btn_search:
                // Rebuilds the list from the current picker codes and search text.
                initData();
                break;
            // 区域
            case R.id.tv_dq:
                // The area sheet opens only after the response has filled the area lists. Picking
                // an area clears ywb and llz because their options depend on it, and the clear
                // callback resets all three.
                if (Lists.isNotEmpty(mAreaDisplayList)) {
                    BottomSheetDialogHolder.createDialog(getBaseActivity(), mAreaDisplayList,
                            (BaseQuickAdapter adapter, View view1, int position) -> {
                                mTvDq.setText(mAreaDisplayList.get(position));
                                //区域code
                                mAreacode = mAreaCodeList.get(position);
                                mTvYwb.setText("");
                                mYwbCode = "";
                                mTvLlz.setText("");
                                mLlzsCode = "";
                            },
                            (View view1) -> {
                                mTvDq.setText("");
                                //区域code
                                mAreacode = "";
                                mTvYwb.setText("");
                                mYwbCode = "";
                                mTvLlz.setText("");
                                mLlzsCode = "";
                            });
                }
                break;
            //营业部
            case R.id.tv_ywb:
                if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                    //显示的名字
                    List<String> mEtorgCodeList = Lists.newArrayList();
                    //营业部的code
                    List<String> mEtorgDisplayList = Lists.newArrayList();
                    for (EtorgLoginEntity etorgLoginEntity : mEtorgLeavelEntities) {
                        // Despite their names, mEtorgDisplayList holds the Zorg6 codes and
                        // mEtorgCodeList the Zorg6Txt labels that are shown. Both lists are
                        // deduplicated by code and stay index-aligned, so a picked position maps
                        // from a label to its code.
                        if (TextUtils.equals(mAreacode, etorgLoginEntity.getZorg5())
                        && !mEtorgDisplayList.contains(etorgLoginEntity.getZorg6())) {
                            mEtorgDisplayList.add(etorgLoginEntity.getZorg6());
                            mEtorgCodeList.add(etorgLoginEntity.getZorg6Txt());
                        }
                    }
                    BottomSheetDialogHolder.createDialog(getBaseActivity(), mEtorgCodeList,
                            (BaseQuickAdapter adapter, View view1, int position) -> {
                                mTvYwb.setText(mEtorgCodeList.get(position));
                                //营业部code
                                mYwbCode = mEtorgDisplayList.get(position);
                                // Changing ywb invalidates the route group, so llz is cleared.
                                mTvLlz.setText("");
                                mLlzsCode = "";
                            },
                            (View view1) -> {
                                mTvYwb.setText("");
                                //营业部code
                                mYwbCode = "";
                                mTvLlz.setText("");
                                mLlzsCode = "";
                            });
                }
                break;
            //路线组
            case R.id.tv_llz:
                // llz options depend on both the area and the ywb choice, so each must be set
                // first, and a toast asks for the missing one.
                if (TextUtils.isEmpty(mAreacode)) {
                    ToastUtils.showShort(R.string.please_select_area);
                } else if (TextUtils.isEmpty(mYwbCode)) {
                    ToastUtils.showShort(R.string.please_select_department);
                } else {
                    if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                        //显示的名字
                        List<String> mEtorgCodeList = Lists.newArrayList();
                        //路线组的code
                        List<String> mEtorgDisplayList = Lists.newArrayList();
                        // Options are the Zorg7 values of each org row under the chosen Zorg6.
                        // Unlike the ywb picker these are not deduplicated, so repeated rows give
                        // repeated options.
                        for (EtorgLoginEntity etorgLoginEntity : mEtorgLeavelEntities) {
                            if (TextUtils.equals(mYwbCode, etorgLoginEntity.getZorg6())) {
                                mEtorgDisplayList.add(etorgLoginEntity.getZorg7());
                                mEtorgCodeList.add(etorgLoginEntity.getZorg7Txt());
                            }
                        }
                        BottomSheetDialogHolder.createDialog(getBaseActivity(), mEtorgCodeList,
                                (BaseQuickAdapter adapter, View view1, int position) -> {
                                    mTvLlz.setText(mEtorgCodeList.get(position));
                                    //路线组code
                                    mLlzsCode = mEtorgDisplayList.get(position);
                                },
                                (View view1) -> {
                                    mTvLlz.setText("");
                                    //路线组code
                                    mLlzsCode = "";
                                });
                    }
                }
                break;
        }
    }

    @Override
    protected void submit() {
        // Only checked rows currently in the adapter are sent. A preselected person hidden by the
        // search or the pickers is not included.
        List<TaskPerPosEntity> gifts = Lists.newArrayList();
        List<TaskPerPosEntity> data = mAdapter.getData();
        if (Lists.isNotEmpty(data)) {
            for (TaskPerPosEntity item : data) {
                if (item.isChecked()) gifts.add(item);
            }
        }
        EventBus.getDefault().post(new TaskPersonalEvent(gifts));

        finish();
    }

    private void initView() {
        // Adds an always-visible confirm item with id 0 and hands it to the base class's
        // setMenuItemClick.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_confirm).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new TaskReceiverAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(Color.LTGRAY)
                .showLastDivider()
                .build());

        // The first button unchecks every row. The second checks only TYPE_ITEM rows so headers
        // stay unchecked. Both redraw by rebinding the same list.
        TwoButtonViewHolder.createView(mLinearLayout, R.string.text_all_notchoice, R.string.text_select_all, (View view1) -> {
            List<TaskPerPosEntity> data = mAdapter.getData();
            if (Lists.isNotEmpty(data)) {
                for (TaskPerPosEntity item : data) {
                    item.setChecked(false);
                }
            }
            mAdapter.setNewData(data);
        }, (View view1) -> {
            List<TaskPerPosEntity> data = mAdapter.getData();
            if (Lists.isNotEmpty(data)) {
                for (TaskPerPosEntity item : data) {
                    if (item.getItemType() == TaskPerPosEntity.TYPE_ITEM) {
                        item.setChecked(true);
                    }
                }
            }
            mAdapter.setNewData(data);
        });

    }

    private void getTaskPersonalData() {
        // When flowReach2G returns true nothing is requested, and the list stays empty.
        if (flowReach2G()) return;

        checkTokenExpired();

        TaskModel mModel = new TaskModel(getBaseActivity());
        mModel.getTaskPersonalList(new JsonCallback<ResponseJson<TaskPersonalEntity>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<TaskPersonalEntity>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog(false);
            }

            @Override
            public void onSuccess(Response<ResponseJson<TaskPersonalEntity>> response) {
                // A missing or failed response leaves every list and picker untouched.
                if (response == null || response.body() == null || !response.isSuccessful()) return;

                TaskPersonalEntity responseEntity = response.body().data;
                if (responseEntity == null) return;
                // Missing lists become empty lists so that the loops in initData, checkIsInArea
                // and the pickers need no null checks.
                mPosEntities = responseEntity.getEtpositionbp() != null ? responseEntity.getEtpositionbp() : Lists.newArrayList();
                mPosDescEntities = responseEntity.getEtpositondesc() != null ? responseEntity.getEtpositondesc() : Lists.newArrayList();
                //抽离省份数据备用
                mEtorgLeavelEntities = responseEntity.getEtorglevel() != null ? responseEntity.getEtorglevel() : Lists.newArrayList();
                if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                    for (EtorgLoginEntity etorgLoginEntity : mEtorgLeavelEntities) {
                        // Collects distinct non-empty Zorg5 codes, each paired with the text of
                        // its first row. For example, rows (A,"North"), (A,"North") and
                        // (B,"South") give codes [A, B] and labels [North, South].
                        if (!mAreaCodeList.contains(etorgLoginEntity.getZorg5()) && !TextUtils.isEmpty(etorgLoginEntity.getZorg5())) {
                            mAreaCodeList.add(etorgLoginEntity.getZorg5());
                            mAreaDisplayList.add(etorgLoginEntity.getZorg5Txt());
                        }
                    }
                }
                // No picker is set yet, so this first build shows every position.
                initData();
            }
        });

    }

    /**
     * 传入营业部code，判断是否在省下 营业部内
     *
     * @param ywbCode 营业部code
     * @return
     */
    private boolean checkIsInArea(String ywbCode) {
        // Returns true when some org row in the chosen area has Zorg6 equal to ywbCode and some
        // position's ywb also equals it. For example, with area X containing Zorg6 D1, a code of
        // D1 passes when any position has ywb D1, while D2 fails. The break leaves only the inner
        // loop.
        boolean isInitArea = false;
        for (EtorgLoginEntity etorgLoginEntity : mEtorgLeavelEntities) {
            if (TextUtils.equals(mAreacode, etorgLoginEntity.getZorg5())) {
                for (TaskPerPosEntity taskPerPosEntity : mPosEntities) {
                    if (TextUtils.equals(taskPerPosEntity.getYwb(), etorgLoginEntity.getZorg6()) &&
                            TextUtils.equals(taskPerPosEntity.getYwb(), ywbCode)) {
                        isInitArea = true;
                        break;
                    }
                }
            }
        }
        return isInitArea;
    }

    private void initData() {
        // For each description a header row is added, followed by the positions accepted under it.
        // A header is added even when no position follows it.
        List<TaskPerPosEntity> list = Lists.newArrayList();

        // 未选区域，显示全部
        if (TextUtils.isEmpty(mAreacode)) {
            // With no area chosen, every position is offered to its header.
            for (PosDescEntity item : mPosDescEntities) {
                TaskPerPosEntity title = new TaskPerPosEntity();
                title.setItemType(TaskPerPosEntity.TYPE_HEADER);
                title.setTitle(item.getPositiondesc());
                list.add(title);
                for (TaskPerPosEntity posEntity : mPosEntities) {
                    addPerPosEntity(posEntity, list, item.getPositiondesc());
                }
            }
        } else if (TextUtils.isEmpty(mLlzsCode) && TextUtils.isEmpty(mYwbCode) && !TextUtils.isEmpty(mAreacode)) {
            for (PosDescEntity item : mPosDescEntities) {
                TaskPerPosEntity title = new TaskPerPosEntity();
                title.setItemType(TaskPerPosEntity.TYPE_HEADER);
                title.setTitle(item.getPositiondesc());
                list.add(title);
                for (TaskPerPosEntity posEntity : mPosEntities) {
                    if (checkIsInArea(posEntity.getYwb())) {
                        addPerPosEntity(posEntity, list, item.getPositiondesc());
                    }
                }
            }
        } else {
            for (PosDescEntity item : mPosDescEntities) {
                TaskPerPosEntity title = new TaskPerPosEntity();
                title.setItemType(TaskPerPosEntity.TYPE_HEADER);
                title.setTitle(item.getPositiondesc());
                list.add(title);
                for (TaskPerPosEntity posEntity : mPosEntities) {
                    // With llz set, a position must match both llz (its org) and ywb. With only
                    // ywb set, the ywb alone must match.
                    if (!TextUtils.isEmpty(mLlzsCode)) {
                        if (TextUtils.equals(mLlzsCode, posEntity.getOrg()) &&
                                TextUtils.equals(mYwbCode, posEntity.getYwb())) {

                            addPerPosEntity(posEntity, list, item.getPositiondesc());
                        }
                    } else {
                        if (!TextUtils.isEmpty(mYwbCode)) {
                            if (TextUtils.equals(mYwbCode, posEntity.getYwb())) {
                                addPerPosEntity(posEntity, list, item.getPositiondesc());
                            }
                        }
                    }
                }
            }
        }
        mAdapter.setNewData(list);
    }

    private void addPerPosEntity(TaskPerPosEntity posEntity, List<TaskPerPosEntity> list, String titleDate) {
        // A position is added only under the header whose text equals its positiondesc, so one
        // with no matching description appears under no header.
        if (TextUtils.equals(titleDate, posEntity.getPositiondesc())) {
            // The search is a case-sensitive substring test on Employeename, and empty text
            // accepts everyone.
            String string = "" + mEtSearch.getText();
            if (TextUtils.isEmpty(string)) {
                // The check state is reset from the preselected list on each rebuild, so a rebuild
                // overwrites checks made by hand since the last one.
                posEntity.setChecked(checkSelect(posEntity.getEmployee()));
                posEntity.setItemType(TaskPerPosEntity.TYPE_ITEM);
                list.add(posEntity);
            } else {
                if (posEntity.getEmployeename().contains(string)) {
                    posEntity.setChecked(checkSelect(posEntity.getEmployee()));
                    posEntity.setItemType(TaskPerPosEntity.TYPE_ITEM);
                    list.add(posEntity);
                }
            }
        }
    }

    private boolean checkSelect(String employee) {
        // A linear scan that returns true on the first preselected entry with the same employee.
        for (TaskPerPosEntity posEntity : mTaskPerPosEntities) {
            if (TextUtils.equals(posEntity.getEmployee(), employee)) {
                return true;
            }
        }
        return false;
    }

}
