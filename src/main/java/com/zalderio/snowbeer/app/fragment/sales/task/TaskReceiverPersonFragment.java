/*
 * Lets the user pick one or more task owners from a staff roster that is fetched from the server
 * and narrowed by area, department, station and a name search. onViewCreated reads the people
 * already chosen from the host activity's intent, builds the list with a search header, then
 * requests the roster. The response fills the three org lists and the roster, then initData
 * rebuilds the visible list. Picking an entry in any of the three dialogs writes the shared filter
 * codes mAreacode, mYwbCode and mLlzsCode and calls initData, which re-applies every filter and
 * the search text from scratch. Confirming posts the checked people over EventBus and closes the
 * screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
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
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description：选择任务负责人
 */
public class TaskReceiverPersonFragment extends BaseFragment {


    /**
     * The three header labels show the chosen area, department and station; their rows layoutDq,
     * layoutYwb and layoutLlz are shown or hidden from the roster response.
     */
    @BindView(R.id.f_task_send_tvOne)
    TextView mTvDq;
    @BindView(R.id.f_task_send_tvTwo)
    TextView mTvYwb;
    @BindView(R.id.f_task_send_tvThird)
    TextView mTvLlz;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_my_terminal_num)
    RelativeLayout layoutMyTerminalNum;
    /**
     * Its checked state is kept by initChooseState, which checks it when every person in the
     * current list is checked.
     */
    @BindView(R.id.f_task_cbAll)
    CheckBox fTaskCbAll;
    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.f_task_send_layoutOne)
    LinearLayout layoutDq;
    @BindView(R.id.f_task_send_layoutTwo)
    LinearLayout layoutYwb;
    @BindView(R.id.f_task_send_layoutThird)
    LinearLayout layoutLlz;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv_choose_sure)
    TextView tvChooseSure;
    /**
     * Bottom bar with the selected count and confirm button; initData shows it only when the
     * filtered list has at least one person.
     */
    @BindView(R.id.ll_base_bottom)
    LinearLayout llBaseBottom;
    @BindView(R.id.tv_choose_num)
    TextView tvChooseNum;

    private AppCompatImageView imageView;
    private EditText editText;
    private TaskReceiverPersonAdapter mAdapter;
    private List<SalesOffice> salesOffice;
    private List<SalesOffice> salesGroup;
    private List<SalesOffice> salesStation;
    SalesOffice salesOfficeEvent;
    /**
     * The deduplicated roster from the server; every filter pass starts again from this list.
     */
    private List<TaskPersonBean> mPosEntities = Lists.newArrayList();
    /**
     * Selected area, department and station codes; an empty or null code means that level is not
     * filtered.
     */
    private String mAreacode, mYwbCode, mLlzsCode;
    /**
     * People chosen before this screen opened, read from the intent; used only to pre-check rows
     * whose username matches.
     */
    private ArrayList<TaskPersonBean> mTaskPerBeans = new ArrayList<>();
    private ImageView imvDelete;
    TextView tvMyTerminalNum;
    /**
     * Search box, delete icon and person count, added as the adapter header so it scrolls with the
     * rows.
     */
    private View mSearchViewHolder;
    
    /**
     * Org lists from the response: areas give zorg1, departments zorg1 and zorg2, stations zorg1,
     * zorg2 and zorg3, as read by the pickers and checkIsInArea.
     */
    List<TaskPerson.EtSalesOfficeBean> bigArea = Lists.newArrayList();
    List<TaskPerson.EtSalesGroupBean> YWBList = Lists.newArrayList();
    List<TaskPerson.EtSalesStationBean> LzZList = Lists.newArrayList();
    /**
     * The people currently shown after filtering; initChooseState compares the checked count
     * against its size.
     */
    private List<TaskPersonBean> taskPersonBeans = Lists.newArrayList();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_sending_layout, null);
        // The unbinder is kept in the inherited field so the base class can release the bindings.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("添加任务负责人");
        // Must be read before getTaskPersonalData, because its callback runs initData and
        // checkSelect iterates this list.
        mTaskPerBeans = getBaseActivity().getIntent().getParcelableArrayListExtra("KEY_LIST");
        initView();
        // Runs after initView because the response callback uses the adapter, the header views and
        // the bottom bar.
        getTaskPersonalData();
    }


    private void initView() {
        mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new, null, false);
        editText = mSearchViewHolder.findViewById(R.id.edit_search);
        imageView = mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = mSearchViewHolder.findViewById(R.id.imvDelete);
        tvMyTerminalNum = mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);
        // Only an initial value; initData overwrites it with the filtered count.
        tvMyTerminalNum.setText("0个业务员");

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new TaskReceiverPersonAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHeaderView(mSearchViewHolder);
        // One-pixel light gray lines between rows, drawn after the last row as well.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(Color.LTGRAY)
                .showLastDivider()
                .build());

        // Re-runs the filter with the current text but leaves the delete icon as it is.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text does not refilter; the list changes on the next initData call.
                editText.setText("");
            }
        });
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        //设置搜索键
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // For the search key, a non-empty trimmed query shows the delete icon and hides the bottom
        // bar, and an empty one hides the icon; both then refilter. Returning true consumes every
        // editor action, search or not.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchText = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchText)) {
                        //执行搜索功能
                        imvDelete.setVisibility(View.VISIBLE);
                        llBaseBottom.setVisibility(View.GONE);
                    } else {
                        imvDelete.setVisibility(View.GONE);
                    }
                    initData();
                }
                return true;
            }
        });
    }

    private void getTaskPersonalData() {
        TaskModel model = new TaskModel(getBaseActivity());
        model.getTaskPersonalListNew(new JsonCallback<ResponseJson<TaskPerson>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<TaskPerson>> response) {
                // A null response or body, or an unsuccessful response, changes nothing and leaves
                // the list empty.
                if (response != null && response.body() != null) {
                    if (response.isSuccessful()) {
                        TaskPerson entity = response.body().data;
                        if (entity == null)
                            return;

                        // 添加任务负责人
                        mPosEntities = taskPersonBeans = (entity.getEt_sub() != null
                                ? entity.getEt_sub() : Lists.newArrayList());


                        // Each field gets its own deduplication result, so the full roster and the
                        // shown list start out with the same people.
                        if (Lists.isNotEmpty(mPosEntities)) {
                            mPosEntities = TerminalPersonModel.removeDupliById(taskPersonBeans);
                            taskPersonBeans = TerminalPersonModel.removeDupliById(taskPersonBeans);
                        }

                        // These replace the empty lists the fields were created with; the
                        // visibility checks below go through Lists.isNotEmpty.
                        bigArea = entity.getEt_sales_office();
                        YWBList = entity.getEt_sales_group();
                        LzZList = entity.getEt_sales_station();

                        // 判断大区
                        if (Lists.isNotEmpty(bigArea)) {
                            if (bigArea.size() > 1) {
                                layoutDq.setVisibility(View.VISIBLE);
                            } else {
                                layoutDq.setVisibility(View.GONE);
                            }
                        } else {
                            layoutDq.setVisibility(View.GONE);
                        }
                        // 判断业务部
                        if (Lists.isNotEmpty(YWBList)) {
                            if (YWBList.size() > 1) {
                                layoutYwb.setVisibility(View.VISIBLE);
                            } else {
                                layoutYwb.setVisibility(View.GONE);
                            }
                        } else {
                            layoutYwb.setVisibility(View.GONE);
                        }
                        // 判断联络站，如果只有一个，则置灰
                        if (Lists.isNotEmpty(LzZList)) {
                            layoutLlz.setVisibility(View.VISIBLE);
                            if (LzZList.size() == 1) {
                                mTvLlz.setEnabled(false);
                                mTvLlz.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }
                        } else {
                            layoutLlz.setVisibility(View.GONE);
                        }
                        // Refilter now that the roster and org lists are filled.
                        initData();
                    }
                }
            }
        });
    }

    @Override
    protected void submit() {
        // Only rows in the adapter's current data are read, so people outside the current filter
        // are never submitted.
        List<TaskPersonBean> perPosEntities = Lists.newArrayList();
        List<TaskPersonBean> posEntities = mAdapter.getData();
        if (Lists.isNotEmpty(posEntities)) {
            for (TaskPersonBean entity : posEntities) {
                if(entity.isChecked()){
                    perPosEntities.add(entity);
                }
            }
        }
        // At least one person is required; the checked list travels in the event and the screen
        // closes, otherwise a toast asks for a choice.
        if(perPosEntities.size()>0){
            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_PEISION_CHECK_LIST, perPosEntities));
            finish();
        }else {
            SnowToast.showShort("请至少选择1个负责人", false);
        }
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Another component posts this type when a row's check changes, and the count and
        // select-all box are recomputed.
        if (event.type == SimpleEventType.ON_TYPE_TASK_PEISION_CHECK) {
            initChooseState();
        }
    }

    /**
     * Counts checked rows in the adapter and updates the label. If 5 people are shown and 5 are
     * checked, the select-all box is checked; with 4 it is cleared. With 0 shown and 0 checked the
     * sizes are equal, so it is checked.
     */
    void initChooseState(){
        List<TaskPersonBean> perPosEntities = Lists.newArrayList();
        List<TaskPersonBean> posEntities = mAdapter.getData();
        if (Lists.isNotEmpty(posEntities)) {
            for (TaskPersonBean entity : posEntities) {
                if(entity.isChecked()){
                    perPosEntities.add(entity);
                }
            }
        }
        tvChooseNum.setText("已选 " + perPosEntities.size() + " ");
        if(perPosEntities.size() == taskPersonBeans.size()){
            //全选
            fTaskCbAll.setChecked(true);
        }else {
            //非全选
            fTaskCbAll.setChecked(false);
        }
    }

    /**
     * True when some station in the selected area has department ywbCode and some roster person
     * has that department. Callers pass a person's own zorg2, so that person satisfies the inner
     * check. For area A1 with a station of zorg1 A1 and zorg2 D1, a person in D1 passes and a
     * person in D2 fails, unless another A1 station is in D2.
     */
    private boolean checkIsInArea(String ywbCode) {
        //判断ywbCode是否在联络站所属的业务部里面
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

    private void initData() {
        List<TaskPersonBean> perPosEntities = Lists.newArrayList();
        // With no code set, every roster person is kept, subject only to the search text.
        if (TextUtils.isEmpty(mAreacode) && TextUtils.isEmpty(mLlzsCode) && TextUtils.isEmpty(mYwbCode)) {
            for (TaskPersonBean personBean : mPosEntities) {
                addPerPosEntity(personBean,perPosEntities,personBean.getZposition_txt());
            }
        } else if (TextUtils.isEmpty(mLlzsCode) && TextUtils.isEmpty(mYwbCode) && !TextUtils.isEmpty(mAreacode)) {

            for (TaskPersonBean personBean : mPosEntities) {
                //判断业务部是否在大区下面
                if(checkIsInArea(personBean.getZorg2())){
                    addPerPosEntity(personBean,perPosEntities,personBean.getZposition_txt());
                }
            }
        } else {
            // Reached when a station or a department is set, with or without an area.
            for (TaskPersonBean personBean : mPosEntities) {
                // Once a station is chosen, a person must match the station (zorg3) and, when a
                // department is set, the department (zorg2).
                if (!TextUtils.isEmpty(mLlzsCode)) {
                    if (TextUtils.equals(mLlzsCode, personBean.getZorg3()) && (TextUtils.isEmpty(mYwbCode) || TextUtils.equals(mYwbCode, personBean.getZorg2()))) {
                        addPerPosEntity(personBean,perPosEntities,personBean.getZposition_txt());
                    }
                } else {
                    // With no station, only the department code filters; the area code is not
                    // checked here.
                    if (!TextUtils.isEmpty(mYwbCode) && TextUtils.equals(mYwbCode, personBean.getZorg2())) {
                        addPerPosEntity(personBean,perPosEntities,personBean.getZposition_txt());
                    }
                }
            }
        }

        // addPerPosEntity marks every added row TYPE_ITEM, so this keeps all rows it added.
        List<TaskPersonBean> list = Lists.newArrayList();

        for (TaskPersonBean task : perPosEntities) {
            if(task.getItemType() == TaskPersonBean.TYPE_ITEM){
                list.add(task);
            }
        }

        // 搜索有返回是人，重置taskPersonBeans待选
        list = TerminalPersonModel.removeDupliById(list);
        // The shown list becomes the reference for select-all, so the checkbox judges only the
        // filtered people.
        taskPersonBeans = list;

        if(list.size()>0){
            llBaseBottom.setVisibility(View.VISIBLE);
        }else {
            llBaseBottom.setVisibility(View.GONE);
        }

        tvMyTerminalNum.setText(list.size() + "个业务员");
        // The new data must be in the adapter before initChooseState reads it for the count.
        mAdapter.setNewData(list);
        initChooseState();
    }

    @OnClick({R.id.f_task_cbAll, R.id.f_task_send_tvOne, R.id.f_task_send_tvTwo, R.id.f_task_send_tvThird, R.id.tv_choose_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_task_send_tvOne:
                // Display and code lists are filled in the same order, so a tapped position maps
                // to its code.
                if (Lists.isNotEmpty(bigArea)) {
                    List<String> areaDisplay = Lists.newArrayList();
                    List<String> areaCode = Lists.newArrayList();
                    for (TaskPerson.EtSalesOfficeBean entity : bigArea) {
                        areaCode.add(entity.getZorg1());
                        areaDisplay.add(entity.getZorg1_txt());
                    }
                    // Choosing an area clears department and station and reloads the list. The
                    // second callback resets area, department and station and reloads the list.
                    BottomSheetDialogHolder.createDialog(getBaseActivity(), areaDisplay, (adapter, view1, position) -> {
                        mTvDq.setText(areaDisplay.get(position));
                        mAreacode = areaCode.get(position);
                        mTvYwb.setText("某某业务部");
                        mYwbCode = "";
                        mTvLlz.setText("某某联络站");
                        mLlzsCode = "";
                        initData();
                    }, v -> {
                        mTvDq.setText("某某大区");
                        mAreacode = "";

                        mTvYwb.setText("某某业务部");
                        mYwbCode = "";

                        mTvLlz.setText("某某联络站");
                        mLlzsCode = "";
                        initData();
                    });
                }
                break;
            case R.id.f_task_send_tvTwo:
                // With the area row hidden, all departments are offered; otherwise only those
                // whose zorg1 equals the chosen area. A repeated zorg2 is skipped and the first
                // display text is kept.
                if (Lists.isNotEmpty(YWBList)) {
                    List<String> ywbDisplay = Lists.newArrayList();
                    List<String> ywbCode = Lists.newArrayList();
                    for (TaskPerson.EtSalesGroupBean entity : YWBList) {
                        if (layoutDq.getVisibility() == View.GONE) {
                            if (!ywbCode.contains(entity.getZorg2())) {
                                ywbCode.add(entity.getZorg2());
                                ywbDisplay.add(entity.getZorg2_txt());
                            }
                        } else {
                            if (TextUtils.equals(mAreacode, entity.getZorg1())) {
                                if (!ywbCode.contains(entity.getZorg2())) {
                                    ywbCode.add(entity.getZorg2());
                                    ywbDisplay.add(entity.getZorg2_txt());
                                }
                            }
                        }
                    }
                    BottomSheetDialogHolder.createDialog(getBaseActivity(), ywbDisplay, (adapter, view1, position) -> {
                        mTvYwb.setText(ywbDisplay.get(position));
                        mYwbCode = ywbCode.get(position);
                        mTvLlz.setText("某某联络站");
                        mLlzsCode = "";
                        initData();
                    }, v -> {
                        mTvYwb.setText("某某业务部");
                        mYwbCode = "";

                        mTvLlz.setText("某某联络站");
                        mLlzsCode = "";
                    });
                }
                break;
            case R.id.f_task_send_tvThird:
                // When the area row is shown, both an area and a department must be chosen before
                // stations can be listed.
                if (layoutDq.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(mAreacode)) {
                        SnowToast.showShort(R.string.please_select_area, false);
                        return;
                    } else if (TextUtils.isEmpty(mYwbCode)) {
                        SnowToast.showShort(R.string.please_select_department, false);
                        return;
                    }
                }

                // When the department row is shown, a department must be chosen.
                if (layoutYwb.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mYwbCode)) {
                    SnowToast.showShort(R.string.please_select_department, false);
                    return;
                }

                // With the department row hidden, every station is offered; otherwise only
                // stations of the chosen department. Stations with the same zorg3 appear once,
                // with the first display text.
                if (Lists.isNotEmpty(LzZList)) {
                    List<String> llzDisplay = Lists.newArrayList();
                    List<String> llzCode = Lists.newArrayList();
                    for (TaskPerson.EtSalesStationBean entity : LzZList) {
                        if (layoutYwb.getVisibility() == View.GONE) {
                            if (!llzCode.contains(entity.getZorg3())) {
                                llzCode.add(entity.getZorg3());
                                llzDisplay.add(entity.getZorg3_txt());
                            }
                        } else {
                            if (TextUtils.equals(mYwbCode, entity.getZorg2())) {
                                if (!llzCode.contains(entity.getZorg3())) {
                                    llzCode.add(entity.getZorg3());
                                    llzDisplay.add(entity.getZorg3_txt());
                                }
                            }
                        }
                    }
                    BottomSheetDialogHolder.createDialog(getBaseActivity(), llzDisplay, (adapter, view1, position) -> {
                        mTvLlz.setText(llzDisplay.get(position));
                        mLlzsCode = llzCode.get(position);
                        initData();
                    }, v -> {
                        mTvLlz.setText("某某联络站");
                        mLlzsCode = "";
                    });
                }
                break;
            // Checking marks every TYPE_ITEM row and sets the count label from the size of the
            // adapter data; unchecking clears every row and sets the count to 0. The same list is
            // then handed back to the adapter so the rows redraw.
            case R.id.f_task_cbAll:
                List<TaskPersonBean> perPosEntities = mAdapter.getData();
                if(fTaskCbAll.isChecked()){
                    if (Lists.isNotEmpty(perPosEntities)) {
                        for (TaskPersonBean entity : perPosEntities) {
                            //过滤掉其他type
                            if(entity.getItemType() == TaskPersonBean.TYPE_ITEM){
                                entity.setChecked(true);
                            }
                        }
                    }
                    tvChooseNum.setText("已选 " + perPosEntities.size() + " ");
                }else {
                    if (Lists.isNotEmpty(perPosEntities)) {
                        for (TaskPersonBean entity : perPosEntities) {
                            entity.setChecked(false);
                        }
                    }
                    tvChooseNum.setText("已选 " + 0 + " ");
                }
                mAdapter.setNewData(perPosEntities);
                break;
            case R.id.tv_choose_sure:
                // The confirm button goes through the same path as the base class submit hook.
                submit();
                break;
        }
    }

    /**
     * Appends to the list passed in, which shadows the field of the same name. Callers pass the
     * person's own position text as posDesc, so the first check always holds. The search is a
     * case-sensitive substring match on usertxt with untrimmed text, so "Li" matches "Li Wei".
     * Each pass resets the checked flag from the preselected list, replacing checks made earlier.
     */
    private void addPerPosEntity(TaskPersonBean personBean,List<TaskPersonBean> taskPersonBeans,String posDesc) {
        if (TextUtils.equals(posDesc, personBean.getZposition_txt())) {
            String searchText = "" + editText.getText();
            if (TextUtils.isEmpty(searchText)) {
                personBean.setChecked(checkSelect(personBean.getUsername()));
                personBean.setItemType(TaskPersonBean.TYPE_ITEM);
                taskPersonBeans.add(personBean);
            } else {
                if (personBean.getUsertxt().contains(searchText)) {
                    personBean.setChecked(checkSelect(personBean.getUsername()));
                    personBean.setItemType(TaskPersonBean.TYPE_ITEM);
                    taskPersonBeans.add(personBean);
                }
            }
        }
    }

    /**
     * Linear scan by username; returns true on the first match and false when the list is empty.
     */
    private boolean checkSelect(String employee) {
        for (TaskPersonBean entity : mTaskPerBeans) {
            if (TextUtils.equals(entity.getUsername(), employee))
                return true;
        }
        return false;
    }

    /**
     * Returns one entry per distinct zorg5, zorg6 or zorg7 value for type 1, 2 or 3, sorted
     * ascending by that value. For type 1 with zorg5 values B, A, B, the result is A then the
     * first B.
     */
    public static ArrayList<EtorgLoginEntity> removeDupliById_(List<EtorgLoginEntity> persons, int type) {
        Set<EtorgLoginEntity> loginEntitySet = null;
        if (type == 1) {
            loginEntitySet = new TreeSet<EtorgLoginEntity>(new Comparator<EtorgLoginEntity>() {
                @Override
                public int compare(EtorgLoginEntity o1, EtorgLoginEntity o2) {
                    return o1.getZorg5().compareTo(o2.getZorg5());
                }
            });
        } else if (type == 2) {
            loginEntitySet = new TreeSet<EtorgLoginEntity>(new Comparator<EtorgLoginEntity>() {
                @Override
                public int compare(EtorgLoginEntity o1, EtorgLoginEntity o2) {
                    return o1.getZorg6().compareTo(o2.getZorg6());
                }
            });
        } else if (type == 3) {
            loginEntitySet = new TreeSet<EtorgLoginEntity>(new Comparator<EtorgLoginEntity>() {
                @Override
                public int compare(EtorgLoginEntity o1, EtorgLoginEntity o2) {
                    return o1.getZorg7().compareTo(o2.getZorg7());
                }
            });
        }
        // A TreeSet does not replace an entry whose key compares equal, so the first entry in list
        // order is kept for each key.
        loginEntitySet.addAll(persons);
        return new ArrayList<EtorgLoginEntity>(loginEntitySet);
    }

}
