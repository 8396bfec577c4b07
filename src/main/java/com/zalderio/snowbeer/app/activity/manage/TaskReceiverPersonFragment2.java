/*
 * Lets the user pick task owners from a list of salespeople fetched from the server. The list can
 * be narrowed by district, department and station selectors and by a name search, and the checked
 * people are posted over EventBus before the screen closes. onViewCreated reads the already-chosen
 * people from the intent, sets up the list with a search header and requests the data; the success
 * callback decides which selector rows show and then calls initData. initData rebuilds the visible
 * list from mPosEntities using the selected codes and the search text, marks people found in the
 * intent list, and finishes with initChooseState. Selector dialogs, search actions, the select-all
 * box and the ON_TYPE_TASK_PEISION_CHECK event all change this shared state and then rebuild or
 * re-mark the adapter's rows.
 */
package com.zalderio.snowbeer.app.activity.manage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.TaskReceiverPersonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.entity.EtorgLoginEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.model.sales.myternimal.TerminalPersonModel;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 任务相关页面
 */

public class TaskReceiverPersonFragment2 extends BaseFragment {


    /**
     * District selector text: it shows the chosen district name, or is emptied when the district
     * is cleared, and tapping it opens the district dialog.
     */
    @BindView(R.id.f_task_send_tvOne)
    TextView mTvDq;

    /**
     * Department selector text: it shows the chosen name, or the placeholder text written whenever
     * the district is picked or cleared.
     */
    @BindView(R.id.f_task_send_tvTwo)
    TextView mTvYwb;

    /**
     * Station selector text: it is reset to its placeholder whenever the district or department
     * changes, and it is disabled when the server returns exactly one station.
     */
    @BindView(R.id.f_task_send_tvThird)
    TextView mTvLlz;

    /**
     * Selector rows: their visibility, set in the data callback, also decides which options the
     * department and station dialogs list and which earlier choices the station dialog demands.
     */
    @BindView(R.id.f_task_send_layoutOne)
    LinearLayout layoutDq;
    @BindView(R.id.f_task_send_layoutTwo)
    LinearLayout layoutYwb;
    @BindView(R.id.f_task_send_layoutThird)
    LinearLayout layoutLlz;
    /**
     * Select-all box: initData hides it, and initChooseState keeps it checked only while the
     * checked count equals the size of taskPersonBeans.
     */
    @BindView(R.id.f_task_cbAll)
    CheckBox fTaskCbAll;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.layout_my_terminal_num)
    RelativeLayout layoutMyTerminalNum;
    @BindView(R.id.tv_choose_num)
    TextView tvChooseNum;
    @BindView(R.id.tv_choose_sure)
    TextView tvChooseSure;
    /**
     * Bottom bar holding the confirm button; it is shown only when the rebuilt list has rows, and
     * hidden as soon as search text is typed.
     */
    @BindView(R.id.ll_base_bottom)
    LinearLayout llBaseBottom;
    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    /**
     * Lives in the search header inflated in initView rather than in the fragment layout, so it is
     * looked up by hand instead of bound.
     */
    TextView tvMyTerminalNum;
    private TaskReceiverPersonAdapter mAdapter;

    /**
     * Full de-duplicated person list from the server; every filter in initData starts from it, and
     * its beans are mutated in place by addPerPosEntity and by the check logic.
     */
    private List<TaskPersonBean> mPosEntities = Lists.newArrayList();
    /**
     * People already chosen before this screen opened, replaced by the intent extra in
     * onViewCreated; checkSelect matches rows against it by username.
     */
    private ArrayList<TaskPersonBean> mTaskPerBeans = new ArrayList<>();

    //大区
    List<TaskPerson.EtSalesOfficeBean> bigArea = Lists.newArrayList();
    //业务部
    List<TaskPerson.EtSalesGroupBean> YWBList = Lists.newArrayList();
    //联络站
    List<TaskPerson.EtSalesStationBean> LzZList = Lists.newArrayList();

    /**
     * Selected district, department and station codes; null or empty means that level does not
     * filter. Picking a higher level resets the lower codes to empty.
     */
    private String mAreacode;
    private String mYwbCode;
    private String mLlzsCode;

    private EditText editText;
    private AppCompatImageView imageView;


    private ImageView imvDelete;
    private View mSearchViewHolder;
    /**
     * The list currently shown, replaced on each initData; initChooseState compares the checked
     * count against its size.
     */
    private List<TaskPersonBean> taskPersonBeans = Lists.newArrayList();
    private List<SalesOffice> salesOffice;
    private List<SalesOffice> salesGroup;
    private List<SalesOffice> salesStation;
    SalesOffice salesOfficeEvent;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_sending_layout, null);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("添加任务负责人");
        // getParcelableArrayListExtra returns null when the extra is absent; checkSelect only
        // iterates after Lists.isNotEmpty.
        mTaskPerBeans = getBaseActivity().getIntent().getParcelableArrayListExtra("KEY_LIST");
        // initView must run before the request, because the callback's initData uses mAdapter,
        // editText and tvMyTerminalNum.
        initView();
        getTaskPersonalData();
    }

    private void initView() {
        // The search box is a separate view installed as the adapter header, so it scrolls with
        // the rows instead of sitting above the list.
        mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new, null, false);
        editText = (EditText) mSearchViewHolder.findViewById(R.id.edit_search);
        imageView = (AppCompatImageView) mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = (ImageView) mSearchViewHolder.findViewById(R.id.imvDelete);
        tvMyTerminalNum = (TextView) mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);
        tvMyTerminalNum.setText("0个业务员");
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new TaskReceiverPersonAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHeaderView(mSearchViewHolder);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(Color.LTGRAY).showLastDivider().build());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button rebuilds the list, and addPerPosEntity reads the current edit
                // text.
                initData();
            }
        });
        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing only empties the field, which hides this button via the text watcher;
                // the list is rebuilt on the next search.
                editText.setText("");
            }
        });
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The trimmed text only drives the delete icon; addPerPosEntity filters with the
                // untrimmed text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchText = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchText)) {
                        imvDelete.setVisibility(View.VISIBLE);
                    } else {
                        imvDelete.setVisibility(View.GONE);
                    }
                    initData();
                }
                // Returning true consumes every editor action, not only search.
                return true;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    imvDelete.setVisibility(View.VISIBLE);
                    // Typing hides the confirm bar; it reappears when initData produces a
                    // non-empty list.
                    llBaseBottom.setVisibility(View.GONE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 获取对应业务组织的业务员
     */
    private void getTaskPersonalData() {
        TaskModel model = new TaskModel(getBaseActivity());
        // The callback runs after the request completes. Until then the list stays empty and the
        // label reads "0个业务员".
        model.getTaskPersonalListNew(new JsonCallback<ResponseJson<TaskPerson>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<TaskPerson>> response) {
                if (response == null || response.body() == null) return;

                if (response.isSuccessful()) {
                    TaskPerson entity = response.body().data;
                    if (entity == null) return;
                    // Both fields start as the same list, or a fresh empty list when et_sub is
                    // null, and the two calls below then give each its own result.
                    mPosEntities = taskPersonBeans = entity.getEt_sub() != null ? entity.getEt_sub() : Lists.newArrayList();
                    if (Lists.isNotEmpty(mPosEntities)) {
                        mPosEntities = TerminalPersonModel.removeDupliById(taskPersonBeans);
                        taskPersonBeans = TerminalPersonModel.removeDupliById(taskPersonBeans);
                    }
                    bigArea = entity.getEt_sales_office();
                    YWBList = entity.getEt_sales_group();
                    LzZList = entity.getEt_sales_station();

                    // The district row appears only when more than one district exists; with one
                    // or none there is nothing to choose.
                    if (Lists.isNotEmpty(bigArea)) {
                        if (bigArea.size() > 1) {
                            layoutDq.setVisibility(View.VISIBLE);
                        } else {
                            layoutDq.setVisibility(View.GONE);
                        }
                    } else {
                        layoutDq.setVisibility(View.GONE);

                    }

                    // The department row follows the same rule: it is shown only with two or more
                    // groups.
                    if (Lists.isNotEmpty(YWBList)) {

                        if (YWBList.size() > 1) {
                            layoutYwb.setVisibility(View.VISIBLE);
                        } else {
                            layoutYwb.setVisibility(View.GONE);
                        }
                    } else {
                        layoutYwb.setVisibility(View.GONE);
                    }

                    // Unlike the other rows, the station row shows for any non-empty list. With
                    // exactly one station, the selector is disabled and its compound drawables are
                    // removed.
                    if (Lists.isNotEmpty(LzZList)) {
                        layoutLlz.setVisibility(View.VISIBLE);
                        if (LzZList.size() == 1) {
                            mTvLlz.setEnabled(false);
                            mTvLlz.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    } else {
                        layoutLlz.setVisibility(View.GONE);
                    }

                    // Builds the first visible list with no codes set, so the no-filter branch
                    // applies apart from any search text.
                    initData();
                }
            }
        });
    }

    @Override
    protected void submit() {

        // 处理完成后关闭 fragment
        List<TaskPersonBean> perPosEntities = Lists.newArrayList();
        // Checked state lives on the adapter's beans, so only rows still in the adapter data are
        // collected.
        List<TaskPersonBean> posEntities = mAdapter.getData();
        if (Lists.isNotEmpty(posEntities)) {
            for (TaskPersonBean entity : posEntities) {
                if (entity.isChecked()) {
                    perPosEntities.add(entity);
                }
            }
        }
        // An empty selection keeps the screen open with a toast; otherwise the selection is posted
        // and the fragment finishes.
        if (perPosEntities.size() > 0) {
            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_PEISION_CHECK_LIST, perPosEntities));
            finish();
        } else {
            SnowToast.showShort("请至少选择1个负责人", false);
        }

    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Only row-check events are handled here; other SimpleEvent types are ignored.
        if (event.type == SimpleEventType.ON_TYPE_TASK_PEISION_CHECK) {
            initChooseState((TaskPersonBean) event.objectEvent);
        }
    }

    /**
     * Applies one row's check. Rows with the same username take its checked state and every other
     * row is unchecked, so at most that username stays selected. It then refreshes the count label
     * and the select-all box.
     */
    void initChooseState(TaskPersonBean taskPerPosEntity) {
        //处理进行选中
        List<TaskPersonBean> perPosEntities = Lists.newArrayList();
        List<TaskPersonBean> posEntities = mAdapter.getData();
        if (Lists.isNotEmpty(posEntities)) {
            for (TaskPersonBean entity : posEntities) {
                // TextUtils.equals is null-safe, so two rows with null usernames also count as the
                // same person.
                if (TextUtils.equals(entity.getUsername(), taskPerPosEntity.getUsername())) {
                    entity.setChecked(taskPerPosEntity.isChecked());
                } else {
                    entity.setChecked(false);
                }
                if (entity.isChecked()) {
                    perPosEntities.add(entity);
                }
            }
            // Passing the same list back makes the adapter redraw the changed check marks.
            mAdapter.setNewData(posEntities);
        }
        tvChooseNum.setText("已选 " + perPosEntities.size() + " ");
        // Example: with 3 rows and one checked, 1 is not equal to 3, so the box is unchecked; with
        // a single row checked it becomes checked.
        if (perPosEntities.size() == taskPersonBeans.size()) {
            fTaskCbAll.setChecked(true);
        } else {
            fTaskCbAll.setChecked(false);
        }
    }

    /**
     * Returns true when a station in the selected district (zorg1 equals mAreacode) has zorg2
     * equal to ywbCode and some person in mPosEntities also has that zorg2. When called with a
     * person's own zorg2, this reduces to whether the person's department has a station in the
     * district.
     */
    private boolean checkIsInArea(String ywbCode) {
        for (TaskPerson.EtSalesStationBean bean : LzZList) {
            if (TextUtils.equals(mAreacode, bean.getZorg1())) {
                for (TaskPersonBean perPosEntity1 : mPosEntities) {
                    if (TextUtils.equals(perPosEntity1.getZorg2(), bean.getZorg2()) && TextUtils.equals(perPosEntity1.getZorg2(), ywbCode)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 初始化筛选的数据
     */
    private void initData() {
        List<TaskPersonBean> perPosEntities = Lists.newArrayList();
        // No district, department or station code: every person passes, subject only to the search
        // text.
        if (TextUtils.isEmpty(mAreacode) && TextUtils.isEmpty(mLlzsCode) && TextUtils.isEmpty(mYwbCode)) {

            for (TaskPersonBean personBean : mPosEntities) {
                addPerPosEntity(personBean, perPosEntities, personBean.getZposition_txt());
            }
        } else if (TextUtils.isEmpty(mLlzsCode) && TextUtils.isEmpty(mYwbCode) && !TextUtils.isEmpty(mAreacode)) {
            // District only: a person is kept when checkIsInArea finds their department under one
            // of the district's stations.
            for (TaskPersonBean personBean : mPosEntities) {
                if (checkIsInArea(personBean.getZorg2())) {
                    addPerPosEntity(personBean, perPosEntities, personBean.getZposition_txt());
                }
            }
        } else {
            // Any department or station code is set. Once a department is chosen, the district
            // code no longer filters here.
            for (TaskPersonBean personBean : mPosEntities) {
                if (!TextUtils.isEmpty(mLlzsCode)) {
                    // With a station chosen, a person must match the station (zorg3) and, when a
                    // department is set, the department (zorg2).
                    if (TextUtils.equals(mLlzsCode, personBean.getZorg3()) && (TextUtils.isEmpty(mYwbCode) || TextUtils.equals(mYwbCode, personBean.getZorg2()))) {
                        addPerPosEntity(personBean, perPosEntities, personBean.getZposition_txt());
                    }
                } else {
                    // Department without station: the person's zorg2 must equal the chosen
                    // department code.
                    if (!TextUtils.isEmpty(mYwbCode) && TextUtils.equals(mYwbCode, personBean.getZorg2())) {
                        addPerPosEntity(personBean, perPosEntities, personBean.getZposition_txt());
                    }
                }

            }
        }

        // addPerPosEntity marks every added bean TYPE_ITEM, so this pass keeps all of them.
        List<TaskPersonBean> list = Lists.newArrayList();
        for (TaskPersonBean task : perPosEntities) {
            if (task.getItemType() == TaskPersonBean.TYPE_ITEM) {
                list.add(task);
            }
        }
        // A person matched more than once in the loops above is passed through removeDupliById
        // before display.
        list = TerminalPersonModel.removeDupliById(list);
        // Replacing taskPersonBeans here means the select-all comparison in initChooseState counts
        // only the visible rows.
        taskPersonBeans = list;
        // With rows present, the bottom bar shows only the confirm button; the select-all box and
        // the count label stay hidden.
        if (list.size() > 0) {
            llBaseBottom.setVisibility(View.VISIBLE);
            fTaskCbAll.setVisibility(View.GONE);
            tvChooseNum.setVisibility(View.GONE);
            tvChooseSure.setText("添加已选");
        } else {
            llBaseBottom.setVisibility(View.GONE);
        }

        tvMyTerminalNum.setText(list.size() + "个业务员");
        mAdapter.setNewData(list);
        // The first row is passed as the reference, so it keeps the state checkSelect gave it, and
        // every row with another username is unchecked, even if it was preselected.
        if (taskPersonBeans.size() > 0) {
            initChooseState(taskPersonBeans.get(0));
        }
    }


    @OnClick({R.id.tv_choose_sure, R.id.f_task_send_tvOne, R.id.f_task_send_tvTwo, R.id.f_task_send_tvThird, R.id.f_task_cbAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_task_cbAll:
                // The rows are changed in place on the adapter's own list, which is handed back to
                // setNewData to redraw.
                List<TaskPersonBean> perPosEntities = mAdapter.getData();
                if (fTaskCbAll.isChecked()) {
                    if (Lists.isNotEmpty(perPosEntities)) {
                        for (TaskPersonBean entity : perPosEntities) {
                            if (entity.getItemType() == TaskPersonBean.TYPE_ITEM)
                                entity.setChecked(true);
                        }
                    }
                    // The label counts all data rows, including any whose item type is not
                    // TYPE_ITEM and so were left unchecked.
                    tvChooseNum.setText("已选 " + perPosEntities.size() + " ");
                } else {
                    if (Lists.isNotEmpty(perPosEntities)) {
                        for (TaskPersonBean entity : perPosEntities) {
                            entity.setChecked(false);
                        }
                    }
                    tvChooseNum.setText("已选 0 ");
                }
                mAdapter.setNewData(perPosEntities);
                break;
            case R.id.tv_choose_sure:
                submit();
                break;
            case R.id.f_task_send_tvOne:// 大区
                if (Lists.isNotEmpty(bigArea)) {
                    // Codes and display texts are added in the same loop, so a dialog position
                    // indexes both lists.
                    List<String> areaDisplay = Lists.newArrayList();
                    List<String> areaCode = Lists.newArrayList();
                    for (TaskPerson.EtSalesOfficeBean entity : bigArea) {
                        areaCode.add(entity.getZorg1());
                        areaDisplay.add(entity.getZorg1_txt());
                    }
                    BottomSheetDialogHolder.createDialog(getBaseActivity(), areaDisplay, (adapter, view1, position) -> {
                        mTvDq.setText(areaDisplay.get(position));
                        // A new district invalidates the lower levels, so their codes are emptied
                        // before the rebuild; otherwise a department outside the district could
                        // still filter.
                        mAreacode = areaCode.get(position);
                        mTvYwb.setText("某某业务部");
                        mYwbCode = "";
                        mTvLlz.setText("某某联络站");
                        mLlzsCode = "";
                        initData();
                    }, v -> {
                        // Clearing the district also resets the department and station to their
                        // placeholder text and empty codes, and rebuilds the shown list.
                        mTvDq.setText("");
                        mAreacode = "";
                        mTvYwb.setText("某某业务部");
                        mYwbCode = "";
                        mTvLlz.setText("某某联络站");
                        mLlzsCode = "";
                        initData();
                    });
                }
                break;
            case R.id.f_task_send_tvTwo://业务部
                if (Lists.isNotEmpty(YWBList)) {
                    List<String> ywbDisplay = Lists.newArrayList();
                    List<String> ywbCode = Lists.newArrayList();
                    for (TaskPerson.EtSalesGroupBean entity : YWBList) {
                        // With the district row hidden, every department is offered; otherwise
                        // only those whose zorg1 matches mAreacode. Duplicate codes are skipped in
                        // both cases, so each department appears once.
                        if (layoutDq.getVisibility() == View.GONE) {
                            if (!ywbCode.contains(entity.getZorg2())) {
                                ywbCode.add(entity.getZorg2());
                                ywbDisplay.add(entity.getZorg2_txt());
                            }

                        } else {
                            if (TextUtils.equals(mAreacode, entity.getZorg1()) && !ywbCode.contains(entity.getZorg2())) {
                                ywbCode.add(entity.getZorg2());
                                ywbDisplay.add(entity.getZorg2_txt());
                            }
                        }
                    }
                    // Picking a department resets the station, because a station from another
                    // department would match no one.
                    BottomSheetDialogHolder.createDialog(getBaseActivity(), ywbDisplay, (adapter, view1, position) -> {
                        mTvYwb.setText(ywbDisplay.get(position));
                        mYwbCode = ywbCode.get(position);
                        mTvLlz.setText("某某联络站");
                        mLlzsCode = "";
                        initData();
                    }, v -> {
                        // Clearing the department resets its text and the station but does not
                        // call initData, so the current list stays until the next rebuild.
                        mTvYwb.setText("");
                        mYwbCode = "";
                        mTvLlz.setText("某某联络站");
                        mLlzsCode = "";
                    });

                }
                break;
            case R.id.f_task_send_tvThird://联络站
                // When the district row is visible, a district and a department must both be
                // chosen before stations can be listed.
                if (layoutDq.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(mAreacode)) {
                        SnowToast.showShort(R.string.please_select_area, false);
                        return;
                    }
                    if (TextUtils.isEmpty(mYwbCode)) {
                        SnowToast.showShort(R.string.please_select_department, false);
                        return;
                    }

                }
                // When the department row is visible, a department is required even without a
                // district row.
                if (layoutYwb.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mYwbCode)) {
                    SnowToast.showShort(R.string.please_select_department, false);
                    return;
                }

                if (Lists.isNotEmpty(LzZList)) {
                    List<String> llzDisplay = Lists.newArrayList();
                    List<String> llzCode = Lists.newArrayList();
                    for (TaskPerson.EtSalesStationBean entity : LzZList) {
                        // With the department row hidden, every station is offered; otherwise only
                        // stations under mYwbCode. Duplicate station codes are skipped either way.
                        if (layoutYwb.getVisibility() == View.GONE) {
                            if (!llzCode.contains(entity.getZorg3())) {
                                llzCode.add(entity.getZorg3());
                                llzDisplay.add(entity.getZorg3_txt());
                            }
                        } else {
                            if (TextUtils.equals(mYwbCode, entity.getZorg2()) && !llzCode.contains(entity.getZorg3())) {
                                llzCode.add(entity.getZorg3());
                                llzDisplay.add(entity.getZorg3_txt());
                            }
                        }
                    }
                    // Choosing a station rebuilds through the branch that needs zorg3 to match,
                    // plus zorg2 when a department is set.
                    BottomSheetDialogHolder.createDialog(getBaseActivity(), llzDisplay, (adapter, view1, position) -> {
                        mTvLlz.setText(llzDisplay.get(position));
                        mLlzsCode = llzCode.get(position);
                        initData();
                    }, v -> {
                        // Clearing the station resets its text and code without rebuilding the
                        // list.
                        mTvLlz.setText("");
                        mLlzsCode = "";
                    });
                }
                break;
        }
    }

    /**
     * Adds a person if the position check passes and the search text matches, setting its checked
     * state from the intent list. Every call in initData passes the person's own position text, so
     * that check always holds and only the search text filters.
     */
    private void addPerPosEntity(TaskPersonBean personBean, List<TaskPersonBean> taskPersonBeans, String posDesc) {
        if (TextUtils.equals(posDesc, personBean.getZposition_txt())) {
            // Concatenating with an empty string turns the Editable into a String; the text is not
            // trimmed, so surrounding spaces must also match.
            String searchText = editText.getText() + "";
            if (TextUtils.isEmpty(searchText)) {
                personBean.setChecked(checkSelect(personBean.getUsername()));
                personBean.setItemType(TaskPersonBean.TYPE_ITEM);
                taskPersonBeans.add(personBean);
            } else {
                // String.contains is a case-sensitive substring test, so searching "Li" matches a
                // usertxt of "Lina" but not "lina". Rows with a null usertxt are never added while
                // a search is active.
                if (personBean.getUsertxt() != null && personBean.getUsertxt().contains(searchText)) {
                    personBean.setChecked(checkSelect(personBean.getUsername()));
                    personBean.setItemType(TaskPersonBean.TYPE_ITEM);
                    taskPersonBeans.add(personBean);
                }
            }
        }
    }

    /**
     * Returns true when any bean in the intent's list has this username, which pre-checks people
     * chosen before this screen opened.
     */
    private boolean checkSelect(String employee) {
        if (Lists.isNotEmpty(mTaskPerBeans)) {
            for (TaskPersonBean entity : mTaskPerBeans) {
                if (TextUtils.equals(entity.getUsername(), employee)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Collapses entities that share one key, chosen by type: 1 uses zorg5, 2 uses zorg6, 3 uses
     * zorg7. The result is sorted ascending by that key.
     */
    public static ArrayList<EtorgLoginEntity> removeDupliById_(List<EtorgLoginEntity> persons, int type) {
        Set<EtorgLoginEntity> loginEntitySet = null;
        if (type == 1) {
            // The comparator decides equality, so entities with the same key count as duplicates
            // even if their other fields differ.
            loginEntitySet = new TreeSet<EtorgLoginEntity>((o1, o2) -> o1.getZorg5().compareTo(o2.getZorg5()));
        } else if (type == 2) {
            loginEntitySet = new TreeSet<EtorgLoginEntity>((o1, o2) -> o1.getZorg6().compareTo(o2.getZorg6()));
        } else if (type == 3) {
            loginEntitySet = new TreeSet<EtorgLoginEntity>((o1, o2) -> o1.getZorg7().compareTo(o2.getZorg7()));
        }
        // TreeSet keeps the first element added for each key. For zorg5 values B, A, B, the result
        // is A followed by the first B.
        loginEntitySet.addAll(persons);
        final ArrayList<EtorgLoginEntity> newPersons = new ArrayList<EtorgLoginEntity>(loginEntitySet);
        return newPersons;
    }


}
