/*
 * Shows a searchable, checkable list of salespeople for the user to pick from, and returns the
 * picks through EventBus. onViewCreated reads the intent extras, including the earlier selection
 * under "KEY_LIST". It then builds the header and list in initView and asks the model for people.
 * That callback and the org picker's callback both store the rows in mPosEntities and call
 * initData, the single rebuild path: it filters by search text, restores check and Xxyd state from
 * the earlier selection, then refreshes the count and select-all box through initChooseState.
 * submit merges the earlier selection with the checked rows and posts them only when there are 1
 * to 10.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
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
import com.zalderio.snowbeer.app.adapter.TerminalPerson_Adapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.sales.myternimal.TerminalPersonModel;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//添加负责人页面
public class TerminalPersonFragment extends BaseFragment<TerminalPersonModel> {

    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.f_task_send_layoutOne)
    LinearLayout layoutDq;
    @BindView(R.id.f_task_send_tvOne)
    TextView mTvDq;
    @BindView(R.id.f_task_send_layoutTwo)
    LinearLayout layoutYwb;
    @BindView(R.id.f_task_send_tvTwo)
    TextView mTvYwb;
    @BindView(R.id.f_task_send_layoutThird)
    LinearLayout layoutLlz;
    @BindView(R.id.f_task_send_tvThird)
    TextView mTvLlz;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.layout_my_terminal_num)
    RelativeLayout layoutMyTerminalNum;
    @BindView(R.id.f_task_cbAll)
    CheckBox fTaskCbAll;
    @BindView(R.id.tv_choose_num)
    TextView tvChooseNum;
    @BindView(R.id.tv_choose_sure)
    TextView tvChooseSure;
    @BindView(R.id.ll_base_bottom)
    LinearLayout llBaseBottom;


    private ImageView imvDelete;
    private EditText editText;
    private AppCompatImageView imageView;

    private View mSearchViewHolder;

    /**
     * Holds the shown rows; submit, initChooseState and select-all all read its data list, so the
     * check flags live on the beans it holds.
     */
    private TerminalPerson_Adapter mAdapter;



    private String mAreacode;//选中的大区编码
    private String mYwbCode;//选中的业务部编码
    private String mLlzsCode;//选中的联络站编码

    /**
     * Raw rows from the model's latest callback; every initData starts from this, so clearing a
     * search brings back rows an earlier search filtered out.
     */
    private List<TaskPersonBean> mPosEntities = Lists.newArrayList();
    /**
     * Earlier selection passed in under "KEY_LIST"; it is only read here, to seed check and Xxyd
     * state by username and, in submit, to add earlier picks missing from the current list. Every
     * read goes through Lists.isNotEmpty first.
     */
    private ArrayList<TaskPersonBean> mTaskPerBeans = new ArrayList<>();

    List<TaskPerson.EtSalesOfficeBean> bigArea = Lists.newArrayList();
    List<TaskPerson.EtSalesGroupBean> YWBList = Lists.newArrayList();
    List<TaskPerson.EtSalesStationBean> LzZList = Lists.newArrayList();

    /**
     * Size reference for initChooseState: set to the model's list by each callback, then replaced
     * by initData's deduplicated list.
     */
    private List<TaskPersonBean> mTaskPersonBeans = Lists.newArrayList();

    // Rows whose check state has already been taken from the earlier selections.
    private final Set<TaskPersonBean> mInitedBeans = Collections.newSetFromMap(new IdentityHashMap<>());

    private LinearLayout llPickOrg;
    private TextView tvPickedOrg;
    private TextView tvMyTerminalNum;

    /**
     * These defaults are replaced in onViewCreated by intent extras of the same names, which
     * become null when the extra is absent; office and group are passed to the model's first load.
     */
    public String sales_office = "sales_office";
    public String sales_group = "sales_group";
    public String sales_station = "sales_station";

    /**
     * Intent extra "TYPE"; when it equals "ZXXYD", initData gives every listed row Xxyd "X".
     */
    String XXYD;

    /**
     * Intent flag "is_xuehua", false when absent, passed to the model's first load.
     */
    boolean isXuehua = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created at attach so the model exists before onViewCreated issues the first load.
        mModel = new TerminalPersonModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_terminal_person_layout, null);
        // Binds the @BindView fields and the two @OnClick targets; the returned unbinder goes into
        // mUnbinder, inherited from the base class.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        XXYD = getActivity().getIntent().getStringExtra("TYPE");
        sales_office = getActivity().getIntent().getStringExtra("sales_office");
        sales_group = getActivity().getIntent().getStringExtra("sales_group");
        sales_station = getActivity().getIntent().getStringExtra("sales_station");
        isXuehua = getActivity().getIntent().getBooleanExtra("is_xuehua",false);

        setTitle("添加终端负责业务员");

        // Must be set before the first initData, because checkSelect and checkSelect_ read it
        // while rows are built.
        mTaskPerBeans = getBaseActivity().getIntent().getParcelableArrayListExtra("KEY_LIST");

        initView();

        // The callback's flag shows or hides the org picker, and its rows replace mPosEntities
        // before the list is rebuilt.
        mModel.getTaskPersonalData(isXuehua,sales_office,sales_group, (isShowOrgChoose, taskPersonBeans, sourcePosEntities) -> {
            llPickOrg.setVisibility(isShowOrgChoose?View.VISIBLE:View.GONE);
            mPosEntities = sourcePosEntities;
            mTaskPersonBeans = taskPersonBeans;
            initData();
        });
    }

    private void initView() {
        // The search and org-picker bar is inflated on its own and installed as the adapter
        // header, so it scrolls with the rows.
        mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.item_terminal_person_search_and_pick, null, false);
        editText = (EditText) mSearchViewHolder.findViewById(R.id.edit_search);
        llPickOrg = (LinearLayout) mSearchViewHolder.findViewById(R.id.ll_pick_org);
        imageView = (AppCompatImageView) mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = (ImageView) mSearchViewHolder.findViewById(R.id.imvDelete);
        tvMyTerminalNum = (TextView) mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);
        // Placeholder until initData writes the real count.
        tvMyTerminalNum.setText("0个业务员");

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new TerminalPerson_Adapter();
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setHeaderView(mSearchViewHolder);

        // One-pixel light gray line between rows and after the last one.
        HorizontalDividerItemDecoration decor = new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(Color.LTGRAY)
                .showLastDivider()
                .build();

        mRecyclerView.addItemDecoration(decor);

        // The search icon reruns initData, which reads the edit text itself.
        imageView.setOnClickListener(v -> {
            initData();
        });
        imvDelete.setOnClickListener(v -> {
            // Clearing the text also hides the icon and rebuilds the unfiltered list.
            editText.setText("");
            imvDelete.setVisibility(View.GONE);
            initData();
        });

        editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);// 设置软键盘的搜索按钮可点击
        // 监听软件盘开启后的动作
        editText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text only decides the clear icon; addPerPosEntity filters with the
                // untrimmed text.
                String search = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    imvDelete.setVisibility(View.VISIBLE);
                    llBaseBottom.setVisibility(View.GONE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }
                initData();
            }
            // Consumes every editor action, search or not.
            return true;
        });


        llPickOrg.setOnClickListener(v -> {
            // Opens the model's org window anchored on the picker; the chosen org's rows come back
            // in the same callback shape as the first load and replace mPosEntities.
            mModel.showOrgWindow(llPickOrg, (isShowOrgChoose, taskPersonBeans, sourcePosEntities) -> {
                llPickOrg.setVisibility(isShowOrgChoose?View.VISIBLE:View.GONE);
                mPosEntities = sourcePosEntities;
                mTaskPersonBeans = taskPersonBeans;
                initData();
            });
        });
    }

    @Override
    protected void submit() {
        List<TaskPersonBean> perPosEntities = Lists.newArrayList();
        // posEntities is what the adapter shows now, which a search may have narrowed.
        List<TaskPersonBean> posEntities = mAdapter.getData();

        if(Lists.isNotEmpty(mTaskPerBeans)){//已选业务员
            if(Lists.isNotEmpty(posEntities)){//当前列表业务员
                // Earlier picks whose userbp is not in the list are kept as they are, because the
                // user cannot see or uncheck them here. Example: earlier A, B, C; list shows C, D,
                // E with D and E checked and C not; this loop keeps A and B, the next adds D and
                // E, giving 4 and dropping C.
                for (TaskPersonBean taskPersonBean : mTaskPerBeans) {
                    boolean isAdd = true;
                    for (TaskPersonBean entity : posEntities) {
                        if (TextUtils.equals(taskPersonBean.getUserbp(), entity.getUserbp())) {
                            isAdd = false;
                            break;
                        }
                    }
                    if (isAdd) perPosEntities.add(taskPersonBean);
                }
                // Checked rows come from the list beans, so an earlier pick that is still checked
                // is added once, not again from mTaskPerBeans.
                for (TaskPersonBean entity : posEntities) {
                    if (entity.isChecked()) {
                        perPosEntities.add(entity);
                    }
                }
            }else {
                // Nothing is listed, so the earlier selection passes through unchanged.
                for (TaskPersonBean taskPersonBean : mTaskPerBeans) {
                    perPosEntities.add(taskPersonBean);
                }
            }

        }else {//未选业务员
            if(Lists.isNotEmpty(posEntities)){//当前列表业务员
                for (TaskPersonBean entity : posEntities) {
                    if (entity.isChecked()) {
                        perPosEntities.add(entity);
                    }
                }
            }
        }

        // From 1 to 10 picks are posted as ON_TYPE_TASK_PEISION_CHECK_LIST and the page closes; 0
        // or more than 10 only shows a toast and the page stays open.
        if (perPosEntities.size() > 0) {
            if(perPosEntities.size() > 10){
                SnowToast.showShort("最多只能选择10个业务员", false);
            }else {
                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_PEISION_CHECK_LIST, perPosEntities));
                finish();
            }
        } else {
            SnowToast.showShort("请至少选择1个业务员", false);
        }
    }

    /**
     * On an ON_TYPE_TASK_PEISION_CHECK event, recounts the checked rows so the count and
     * select-all box follow per-row ticks.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {

        if (event.type == SimpleEventType.ON_TYPE_TASK_PEISION_CHECK) {
            initChooseState();
        }

    }

    /**
     * Ticks select-all only when the checked count equals the size of mTaskPersonBeans; with both
     * at 0, as for an empty list, the box ends up ticked.
     */
    void initChooseState(){
        List<TaskPersonBean> perPosEntities = Lists.newArrayList();
        List<TaskPersonBean> posEntities = mAdapter.getData();
        if(Lists.isNotEmpty(posEntities)){
            for (TaskPersonBean entity : posEntities) {
                if (entity.isChecked()) {
                    perPosEntities.add(entity);
                }
            }
        }
        tvChooseNum.setText("已选 " + perPosEntities.size() + " ");
        fTaskCbAll.setChecked(perPosEntities.size() == mTaskPersonBeans.size());
    }


    /**
     * Rebuilds the shown list from mPosEntities: it applies the search text, restores Xxyd state
     * (and check state for rows listed the first time) from earlier selections, and removes
     * duplicates by id. The result also becomes
     * the basis for select-all.
     */
    private void initData() {
        List<TaskPersonBean> perPosEntities = Lists.newArrayList();
        for (TaskPersonBean personBean : mPosEntities) {
            // Each row passes its own position text, so the position check in addPerPosEntity
            // holds for every row and only the search text filters.
            addPerPosEntity(personBean, perPosEntities, personBean.getZposition_txt());
        }

        List<TaskPersonBean> list = Lists.newArrayList();

        for (TaskPersonBean task : perPosEntities) {
            if(task.getItemType() == TaskPersonBean.TYPE_ITEM){
                // For type ZXXYD the restored Xxyd is overridden on every listed row, both the
                // flag and the code.
                if(!TextUtils.isEmpty(XXYD) && TextUtils.equals(XXYD,"ZXXYD")) {
                    task.setXxyd(true);
                    task.setXxyd("X");
                }
                list.add(task);
            }
        }
        list  = TerminalPersonModel.removeDupliById(list);
        // Stored so initChooseState compares the checked count against the rows actually handed to
        // the adapter.
        mTaskPersonBeans = list;

        if(list.size()> 0){
            // The bottom bar with select-all and confirm shows only when rows exist.
            llBaseBottom.setVisibility(View.VISIBLE);
        }else {
            llBaseBottom.setVisibility(View.GONE);
        }
        tvMyTerminalNum.setText(list.size() + "个业务员");
        mAdapter.setNewData(list);
        // Runs last so the count reflects the check states restored above.
        initChooseState();
    }

    @OnClick({ R.id.f_task_cbAll,R.id.tv_choose_sure})
    public void onViewClicked(View view) {
        List<TaskPersonBean> perPosEntities;
        switch (view.getId()) {
            case R.id.f_task_send_tvOne:
                if (Lists.isNotEmpty(bigArea)) {
                    List<String> areaDisplay = Lists.newArrayList();
                    List<String> areaCode = Lists.newArrayList();
                    for (TaskPerson.EtSalesOfficeBean entity : bigArea) {
                        areaCode.add(entity.getZorg1());
                        areaDisplay.add(entity.getZorg1_txt());
                    }
                    BottomSheetDialogHolder.createDialog(view.getContext(), areaDisplay, (adapter, view1, position) -> {
                        mTvDq.setText("");
                        mAreacode = "";

                        mTvYwb.setText("某某业务部");
                        mYwbCode = "";
                        mTvLlz.setText("某某联络站");
                        mLlzsCode = "";

                        mTvDq.setText(areaDisplay.get(position));
                        mAreacode = areaCode.get(position);

                        initData();
                    });
                }
                break;
            case R.id.f_task_send_tvTwo:
                if (Lists.isNotEmpty(YWBList)) {
                    List<String> ywbDisplay = Lists.newArrayList();
                    List<String> ywbCode = Lists.newArrayList();
                    for (TaskPerson.EtSalesGroupBean entity : YWBList) {
                        if (layoutDq.getVisibility() == View.GONE) {
                            if (!ywbCode.contains(entity.getZorg2())) {
                                ywbCode.add(entity.getZorg2());
                                ywbDisplay.add(entity.getZorg2_txt());
                            }
                            continue;
                        }
                        if (TextUtils.equals(mAreacode, entity.getZorg1()) && !ywbCode.contains(entity.getZorg2())) {
                            ywbCode.add(entity.getZorg2());
                            ywbDisplay.add(entity.getZorg2_txt());
                        }
                    }
                    BottomSheetDialogHolder.createDialog(view.getContext(), ywbDisplay, (adapter, view1, position) -> {
                        mTvYwb.setText("");
                        mYwbCode = "";

                        mTvLlz.setText("某某联络站");
                        mLlzsCode = "";

                        mTvYwb.setText(ywbDisplay.get(position));
                        mYwbCode = ywbCode.get(position);


                        initData();
                    });
                }
                break;
            case R.id.f_task_send_tvThird:
                if (layoutDq.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(mAreacode)) {
                        SnowToast.showShort(R.string.please_select_area,false);
                        return;
                    }
                    if (TextUtils.isEmpty(mYwbCode)) {
                        SnowToast.showShort(R.string.please_select_department,false);
                        return;
                    }
                }
                if (layoutYwb.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mYwbCode)) {
                    SnowToast.showShort(R.string.please_select_department,false);
                    return;
                }

                if (Lists.isNotEmpty(LzZList)) {
                    List<String> llzDisplay = Lists.newArrayList();
                    List<String> llzCode = Lists.newArrayList();
                    for (TaskPerson.EtSalesStationBean entity : LzZList) {
                        if (layoutYwb.getVisibility() == View.GONE) {
                            if (!llzCode.contains(entity.getZorg3())) {
                                llzCode.add(entity.getZorg3());
                                llzDisplay.add(entity.getZorg3_txt());
                            }
                            continue;
                        }
                        if (TextUtils.equals(mYwbCode, entity.getZorg2()) && !llzCode.contains(entity.getZorg3())) {
                            llzCode.add(entity.getZorg3());
                            llzDisplay.add(entity.getZorg3_txt());
                        }
                    }
                    BottomSheetDialogHolder.createDialog(view.getContext(), llzDisplay, (adapter, view1, position) -> {
                        mTvLlz.setText("");
                        mLlzsCode = "";

                        mTvLlz.setText(llzDisplay.get(position));
                        mLlzsCode = llzCode.get(position);

                        initData();
                    });
                }
                break;
            case R.id.f_task_cbAll:
                perPosEntities = mAdapter.getData();
                // The checkbox has already toggled when the click arrives, so isChecked is the new
                // state.
                if (fTaskCbAll.isChecked()) {
                    if(Lists.isNotEmpty(perPosEntities)){
                        for (TaskPersonBean entity : perPosEntities) {
                            // Only item rows are ticked; the adapter only receives item rows from
                            // initData, so the data size shown below matches the ticked count.
                            if(entity.getItemType() == TaskPersonBean.TYPE_ITEM){
                                entity.setChecked(true);
                            }
                        }
                    }

                    tvChooseNum.setText("已选 " + perPosEntities.size() + " ");

                } else {
                    if(Lists.isNotEmpty(perPosEntities)){
                        for (TaskPersonBean entity : perPosEntities) {
                            // Unticking clears every row whatever its type.
                            entity.setChecked(false);
                        }
                    }
                    tvChooseNum.setText("已选 " + 0 + " ");
                }
                // Handing the same list back to the adapter redraws the rows with their new check
                // state.
                mAdapter.setNewData(perPosEntities);
                break;
            case R.id.tv_choose_sure://提交保存
                submit();
                break;
        }
    }

    /**
     * Collects one row if it matches the search text: with no text every row passes; otherwise
     * usertxt must contain the text, case-sensitive, and a null usertxt drops the row. Check state
     * is taken from the earlier selection only the first time a bean object is seen, so later
     * rebuilds keep the user's ticks, but Xxyd is re-read on every rebuild and falls back to "N"
     * when the username is not in the earlier selection.
     */
    private void addPerPosEntity(TaskPersonBean personBean, List<TaskPersonBean> taskPersonBeans, String posDesc) {
        if (TextUtils.equals(posDesc, personBean.getZposition_txt())) {
            // Concatenating with "" turns the Editable into a String.
            String wh = editText.getText() + "";
            if (TextUtils.isEmpty(wh)) {
                if (mInitedBeans.add(personBean)) personBean.setChecked(checkSelect(personBean.getUsername()));
                personBean.setXxyd(checkSelect_(personBean.getUsername()) != null ? checkSelect_(personBean.getUsername()).getXxyd() : "N");
                personBean.setItemType(TaskPersonBean.TYPE_ITEM);
                taskPersonBeans.add(personBean);
            } else {
                if (personBean.getUsertxt() != null && personBean.getUsertxt().contains(wh)) {
                    if (mInitedBeans.add(personBean)) personBean.setChecked(checkSelect(personBean.getUsername()));
                    personBean.setXxyd(checkSelect_(personBean.getUsername()) != null ? checkSelect_(personBean.getUsername()).getXxyd() : "N");
                    personBean.setItemType(TaskPersonBean.TYPE_ITEM);
                    taskPersonBeans.add(personBean);
                }
            }
        }
    }

    /**
     * True when any earlier pick has the same username; false when the earlier selection is empty.
     * Matching here is by username, while submit matches by userbp.
     */
    private boolean checkSelect(String employee) {
        if(Lists.isNotEmpty(mTaskPerBeans)){
            for (TaskPersonBean entity : mTaskPerBeans) {
                if (TextUtils.equals(entity.getUsername(), employee)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first earlier pick with the same username, or null; addPerPosEntity calls it
     * twice per row and copies its Xxyd.
     */
    private TaskPersonBean checkSelect_(String employee) {
        if(Lists.isNotEmpty(mTaskPerBeans)){
            for (TaskPersonBean entity : mTaskPerBeans) {
                if (TextUtils.equals(entity.getUsername(), employee)) {
                    return entity;
                }
            }
        }
        return null;
    }
}
