/*
 * Lets the user narrow a list of people by area, department, station and a name search, tick some
 * of them, and post the ticked set as an EventBus result before closing. The people and the three
 * organisation lists come from one network call; its callback picks default codes, and intData
 * then builds the visible list listCheck_ and the ticked subset listCheck. Each filter change,
 * search edit or tick goes through intData or setCheckState, which refresh the adapter, the count
 * text, the header checkbox and the bottom bar. The search and count views live in an adapter
 * header, so headView must run before the search listener is attached.
 */
package com.zalderio.snowbeer.app.fragment.sales.changerequest;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.model.sales.myternimal.TerminalPersonModel;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Views come from two sources: ButterKnife binds the fragment layout, while the search box, clear
 * icon, search button and count text come from the adapter header inflated in headView.
 */
public class FiltrateApplicantFragment extends BaseFragment {
    @BindView(R.id.f_filtrate_list)
    RecyclerView fFiltrateList;
    /**
     * Not bound by ButterKnife; headView assigns these four fields, so they are null until intView
     * has added the header.
     */
    TextView fFiltrateTvNumperson;
    ImageView imvDelete;
    EditText fFiltrateEdtSearch;
    AppCompatImageView btnSearch;
    @BindView(R.id.f_task_send_tvOne)
    TextView mTvDq;
    @BindView(R.id.f_task_send_tvTwo)
    TextView mTvYwb;
    @BindView(R.id.f_task_send_tvThird)
    TextView mTvLlz;
    @BindView(R.id.f_task_send_layoutOne)
    LinearLayout layoutDq;
    @BindView(R.id.f_task_send_layoutThird)
    LinearLayout layoutLlz;
    @BindView(R.id.f_task_send_layoutTwo)
    LinearLayout layoutYwb;

    @BindView(R.id.f_filtrate_cb)
    CheckBox fFiltrateCb;
    /**
     * 选择
     */
    @BindView(R.id.tv_choose_sure)
    protected TextView tvChooseBase;


    @BindView(R.id.tv_choose_num)
    protected TextView tvChooseNum;


    /**
     * 按钮外层布局
     */
    @BindView(R.id.ll_base_bottom)
    protected LinearLayout llBaseBottom;

    protected BaseQuickAdapter mAdapter;

    List<TaskPerson.EtSalesOfficeBean> bigArea = Lists.newArrayList();//大区
    List<TaskPerson.EtSalesGroupBean> YWBList = Lists.newArrayList();//业务部
    List<TaskPerson.EtSalesStationBean> LzZList = Lists.newArrayList();
    /**
     * Maps a person's username to their ticked state; intData rewrites every entry from the people
     * in list before filtering, so checkSelect always finds a value for anyone it is asked about.
     */
    Map<String, Boolean> persionMap = Maps.newHashMap();

    //选中状态：
    boolean isAllChoose = true;
    //数据
    List<TaskPersonBean> list = Lists.newArrayList();
    /**
     * The people left after the current filters and search, and the adapter's data; listCheck is
     * rebuilt from it by setCheckState and holds only the ticked ones.
     */
    List<TaskPersonBean> listCheck_ = Lists.newArrayList();
    //选中的数据；
    List<TaskPersonBean> listCheck = Lists.newArrayList();
    /**
     * Selected area, station and department codes; intData treats an empty or null code as no
     * filter on that level.
     */
    private String mAreacode;
    private String mLlzsCode;
    private String mYwbCode;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Creates the fragment with an empty argument bundle; it reads no arguments.
     */
    public static FiltrateApplicantFragment newInstance() {
        Bundle bundle = new Bundle();
        FiltrateApplicantFragment payPlanFragment = new FiltrateApplicantFragment();
        payPlanFragment.setArguments(bundle);
        return payPlanFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.f_filtrate_applicant_layout, container, false);
        // Keeps the ButterKnife binding so the bound views can be released later.
        unbinder = ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("筛选申请人");
        // intView must run before getPersonalData, because the network callback calls intData,
        // which uses the adapter and the header views created here.
        intView();
        getPersonalData();
        setToolbarNavigationIconHidden();

    }

    /**
     * 筛选信息
     */
    private void intView() {
        // Two toolbar text items: the left one closes the screen, the right one confirms the same
        // way as the bottom button.
        TextView tvNameL = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_layout, null);
        TextView tvNameR = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_layout, null);

        tvNameL.setText("取消");
        tvNameR.setText("确定");
        addLeftMenu(tvNameL);
        setTitle("筛选申请人");
        addCustomMenu(tvNameR);
        tvNameL.setOnClickListener(v -> finish());
        // Posts listCheck as one string from StringUtils.ToString under
        // ON_FILTRATE_APPLICANT_RESULT_EVENT and closes; with nothing ticked it only shows a toast
        // and stays open.
        tvNameR.setOnClickListener(v -> {
            if(listCheck.size()>0){
                String persion = StringUtils.ToString(listCheck);
                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_FILTRATE_APPLICANT_RESULT_EVENT, persion));

                finish();
            }else{
                SnowToast.showShort("请至少选择1个申请人",false);
            }
        });

        fFiltrateList.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));

        addDefaultItemDecoration();
        //绑定简单的adapter

        mAdapter = new CommonAdapter<TaskPersonBean>(R.layout.item_filtrate_box, new CommonAdapter.OnItemConvertable<TaskPersonBean>() {
            // Binds one person row: name, or "--" if empty, position, organisation, photo and the
            // tick taken from the person's own flag.
            @Override
            public void convert(BaseViewHolder helper, final TaskPersonBean item) {
                ImageView imvHead = (ImageView) helper.getView(R.id.item_filtrate_imvHead);
                TextView tvName = (TextView) helper.getView(R.id.item_filtrate_tvName);
                TextView tvJobTitle = (TextView) helper.getView(R.id.item_filtrate_tvJobTitle);
                TextView tvOrganisation = (TextView) helper.getView(R.id.item_filtrate_tvOrganisation);
                CheckBox checkBox = (CheckBox) helper.getView(R.id.item_filtrate_Cb);

                tvName.setText(!TextUtils.isEmpty(item.getUsertxt()) ? item.getUsertxt() : "--");
                tvJobTitle.setText(item.getZposition_txt());
                tvOrganisation.setText(item.getZorg_desc());
                GlideUtils.displayPhoto(getBaseActivity(), item.getUser_head(), imvHead);
                checkBox.setChecked(item.isCheck());
                // Writes the header checkbox state for this person on every bind; intData
                // overwrites these entries from each person's own flag before it filters.
                persionMap.put(item.getUsername(), fFiltrateCb.isChecked());

                // Shared by the checkbox and the row layout; it reads the checkbox's current
                // state, stores it on the person and in persionMap, then recounts the ticked set
                // and redraws all rows.
                View.OnClickListener onClickListener = view -> {
                    persionMap.put(item.getUsername(), checkBox.isChecked());
                    item.setCheck(checkBox.isChecked());
                    isAllChoose = true;
                    setCheckChoose(item);
                    mAdapter.notifyDataSetChanged();
                };

                checkBox.setOnClickListener(onClickListener);
                helper.getView(R.id.item_filtrate_layoutCb).setOnClickListener(onClickListener);
            }
        });
        // The adapter starts empty; rows appear only when intData passes it listCheck_ after the
        // data loads.
        fFiltrateList.setAdapter(mAdapter);

        // The header must be added here, before the search listener below, because headView is
        // what assigns fFiltrateEdtSearch.
        mAdapter.addHeaderView(headView());

        fFiltrateEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change refilters immediately; a non-empty search only additionally
                // shows the clear icon.
                if (!TextUtils.isEmpty(s)) {
                    imvDelete.setVisibility(View.VISIBLE);
                    intData();
                } else {
                    imvDelete.setVisibility(View.GONE);
                    // An empty search reapplies the chosen area, department or station, and
                    // refreshes the count, header checkbox and bottom bar.
                    intData();
                }
            }
        });

        // Clearing the text fires afterTextChanged, which hides this icon and refilters with no
        // search.
        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fFiltrateEdtSearch.setText("");
            }
        });

    }

    /**
     * Inflates the search header and keeps references to its views in the fragment fields that
     * other methods use.
     */
    private View headView() {
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.f_filtrate_applicat_layout_title, null);

        fFiltrateEdtSearch = (EditText) view.findViewById(R.id.f_filtrate_edtSearch);
        imvDelete = (ImageView) view.findViewById(R.id.a_fiiltrate_imvDelete);
        btnSearch = (AppCompatImageView) view.findViewById(R.id.btn_search);
        fFiltrateTvNumperson = (TextView) view.findViewById(R.id.f_filtrate_tvNumperson);
        return view;
    }

    /**
     * Rebuilds listCheck as the ticked subset of listCheck_ and shows its size in the bottom bar.
     */
    private void setCheckState() {
        listCheck = Lists.newArrayList();
        for (int i = 0; i < listCheck_.size(); i++) {
            if (listCheck_.get(i).isCheck()) {
                listCheck.add(listCheck_.get(i));
            }
        }
        // The header checkbox is ticked only when every visible person is ticked; an empty list
        // counts as all ticked, since 0 equals 0.
        if (listCheck.size() == listCheck_.size()) {
            fFiltrateCb.setChecked(true);
        } else {
            fFiltrateCb.setChecked(false);
        }
        tvChooseNum.setText("已选" + listCheck.size());
    }


    /**
     * Finds the visible entry with the same username as item, puts item in its place, then
     * recounts; with no match it only recounts.
     */
    final void setCheckChoose(TaskPersonBean item) {
        for (int i = 0; i < listCheck_.size(); i++) {
            TaskPersonBean entity = listCheck_.get(i);
            if (TextUtils.equals(entity.getUsername(), item.getUsername())) {
                listCheck_.set(i, item);
                break;
            }
        }
        setCheckState();

    }

    /**
     * Rebuilds the visible list from list, using the selected codes and the search text. With no
     * code set everyone passes; with only an area set, a person passes if checkIsInArea accepts
     * their department; otherwise a station filter wins over a department filter.
     */
    private void intData() {
        // Copies each person's current flag into persionMap, so addPerPosEntity restores the same
        // tick after filtering.
        for (TaskPersonBean entity : list) {
            persionMap.put(entity.getUsername(), entity.isCheck());
        }
        List<TaskPersonBean> perPosEntities = Lists.newArrayList();
        // Example: with area, department and station all empty, every person in list goes through
        // the search check.
        if (TextUtils.isEmpty(mAreacode) && TextUtils.isEmpty(mLlzsCode) && TextUtils.isEmpty(mYwbCode)) {
            for (TaskPersonBean personBean : list) {
                addPerPosEntity(personBean, perPosEntities, personBean.getZposition_txt());
            }
        } else if (TextUtils.isEmpty(mLlzsCode) && TextUtils.isEmpty(mYwbCode) && !TextUtils.isEmpty(mAreacode)) {
            for (TaskPersonBean personBean : list) {
                if (checkIsInArea(personBean.getZorg2())) {
                    addPerPosEntity(personBean, perPosEntities, personBean.getZposition_txt());
                }
            }
        } else {
            // This branch also covers area plus department or station; the area code is then
            // ignored, and if only the area and nothing below it were set, the earlier branch
            // would have handled it.
            for (TaskPersonBean personBean : list) {
                if (!TextUtils.isEmpty(mLlzsCode)) {
                    // A station match also requires the department to match when one is set. For
                    // example, station S1 under department D1 keeps only people with zorg3 S1 and zorg2 D1.
                    if (TextUtils.equals(mLlzsCode, personBean.getZorg3()) && (TextUtils.isEmpty(mYwbCode) || TextUtils.equals(mYwbCode, personBean.getZorg2()))) {
                        addPerPosEntity(personBean, perPosEntities, personBean.getZposition_txt());
                    }
                } else if (!TextUtils.isEmpty(mYwbCode)) {
                    if (TextUtils.equals(mYwbCode, personBean.getZorg2())) {
                        //业务员
                        addPerPosEntity(personBean, perPosEntities, personBean.getZposition_txt());
                    }
                }
            }
        }
        // The result passes through TerminalPersonModel.removeDupliById before it becomes the
        // visible list.
        perPosEntities = TerminalPersonModel.removeDupliById(perPosEntities);
        listCheck_ = perPosEntities;
        // The bottom bar with the ticked count and confirm button is hidden when no one matches.
        if(listCheck_.size()>0){
            llBaseBottom.setVisibility(View.VISIBLE);
        }else{
            llBaseBottom.setVisibility(View.GONE);
        }
        // setCheckState must run after listCheck_ is replaced, so listCheck and the header
        // checkbox describe the new rows.
        setCheckState();
        mAdapter.setNewData(listCheck_);
        mAdapter.notifyDataSetChanged();
        // Shows how many people are visible, not how many are ticked.
        fFiltrateTvNumperson.setText(listCheck_.size() + "个业务员");
    }

    /**
     * 判断是否在当前大区内
     *
     * @param ywbCode
     * @return
     */
    private boolean checkIsInArea(String ywbCode) {
        // Looks for a station in the selected area whose department equals ywbCode and matches at
        // least one loaded person. Example: area A1 has a station with zorg1 A1 and zorg2 D1; a
        // person in department D1 passes, while a person in D2 with no A1 station fails.
        for (TaskPerson.EtSalesStationBean bean : LzZList) {
            if (TextUtils.equals(mAreacode, bean.getZorg1())) {//当前区域
                for (TaskPersonBean perPosEntity1 : list) {
                    if (TextUtils.equals(perPosEntity1.getZorg2(), bean.getZorg2())) {
                        if (TextUtils.equals(perPosEntity1.getZorg2(), ywbCode)) {
                            return true;
                        }
                    }
                }
            }
        }
        // Also false when there are no stations or none carries the selected area code.
        return false;
    }

    /**
     * 添加个人数据
     */
    private void addPerPosEntity(TaskPersonBean personBean, List<TaskPersonBean> taskPersonBeans, String posDesc) {
        // Both callers pass the person's own position text, so this comparison is always met for
        // them.
        if (TextUtils.equals(posDesc, personBean.getZposition_txt())) {
            // Appending "" turns the Editable into a String; matching below is a case-sensitive
            // substring test on the display name.
            String searchText = fFiltrateEdtSearch.getText() + "";
            if (TextUtils.isEmpty(searchText)) {
                personBean.setChecked(checkSelect(personBean.getUsername()));
                personBean.setItemType(TaskPersonBean.TYPE_ITEM);
                taskPersonBeans.add(personBean);
            } else if (personBean.getUsertxt() != null && personBean.getUsertxt().contains(searchText)) {
                personBean.setChecked(checkSelect(personBean.getUsername()));
                personBean.setItemType(TaskPersonBean.TYPE_ITEM);
                taskPersonBeans.add(personBean);
            }
        }
    }

    /**
     * 判断是之前选中的
     *
     * @param employee
     * @return
     */
    private boolean checkSelect(String employee) {
        // Unboxes the stored Boolean; intData stores an entry for every person in list before this
        // is called.
        return persionMap.get(employee);
    }

    /**
     * Adds a one-pixel divider under each row, the last one included; it does nothing if the list
     * view is not bound.
     */
    protected void addDefaultItemDecoration() {
        if (fFiltrateList != null) {
            fFiltrateList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1).color(0xFFcccccc).showLastDivider()
                    .build());
        }
    }

    /**
     * 获取个人数据
     */
    private void getPersonalData() {
        // Loads people, areas, departments and stations in one request and sets up the default
        // filters in the callback.
        TaskModel model = new TaskModel(getBaseActivity());
        model.getTaskPersonalListNew(new JsonCallback<ResponseJson<TaskPerson>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<TaskPerson>> response) {
                // On a missing or failed response nothing is filled and the list stays empty.
                if (response == null || response.body() == null || !response.isSuccessful()) {
                    return;
                }
                TaskPerson entity = response.body().data;
                if (entity == null) {
                    return;
                }
                // A null person list becomes empty; a non-empty one passes through
                // removeDupliById.
                list = entity.getEt_sub() != null ? entity.getEt_sub() : Lists.newArrayList();
                if (Lists.isNotEmpty(list)) {
                    list = TerminalPersonModel.removeDupliById(list);
                }
                bigArea = entity.getEt_sales_office();
                YWBList = entity.getEt_sales_group();
                LzZList = entity.getEt_sales_station();
                //大区
                if (Lists.isNotEmpty(bigArea)) {
                    // With more than one area, the first becomes the default and the area picker
                    // is shown. With exactly one, its code is still used but the picker stays
                    // hidden, and the department and station dialogs then skip the area check.
                    if (bigArea.size() > 1) {
                        mAreacode = bigArea.get(0).getZorg1();
                        mTvDq.setText(bigArea.get(0).getZorg1_txt());
                        layoutDq.setVisibility(View.VISIBLE);
                    } else {
                        if (bigArea.size() == 1) {
                            mAreacode = bigArea.get(0).getZorg1();
                            mTvDq.setText(bigArea.get(0).getZorg1_txt());
                        }
                        layoutDq.setVisibility(View.GONE);
                    }
                } else {
                    layoutDq.setVisibility(View.GONE);
                }
                //业务部
                if (Lists.isNotEmpty(YWBList)) {
                    // With several departments, the default is the first overall when no area is
                    // set, otherwise the first whose zorg1 matches the area; if none matches, no
                    // department code is set.
                    if (YWBList.size() > 1) {
                        if (TextUtils.isEmpty(mAreacode)) {
                            mYwbCode = YWBList.get(0).getZorg2();
                            mTvYwb.setText(YWBList.get(0).getZorg2_txt());
                        } else {
                            List<TaskPerson.EtSalesGroupBean> ywbL = Lists.newArrayList();
                            for (int i = 0; i < YWBList.size(); i++) {
                                if (TextUtils.equals(mAreacode, YWBList.get(i).getZorg1())) {
                                    ywbL.add(YWBList.get(i));
                                }
                            }
                            if (ywbL.size() > 0) {
                                mYwbCode = ywbL.get(0).getZorg2();
                                mTvYwb.setText(ywbL.get(0).getZorg2_txt());
                            }
                        }
                        layoutYwb.setVisibility(View.VISIBLE);
                    } else {
                        // A single department is used as the filter but its picker is hidden, so
                        // the station dialog lists all stations.
                        if (YWBList.size() == 1) {
                            mYwbCode = YWBList.get(0).getZorg2();
                            mTvYwb.setText(YWBList.get(0).getZorg2_txt());
                        }
                        layoutYwb.setVisibility(View.GONE);
                    }
                } else {
                    layoutYwb.setVisibility(View.GONE);
                }
                //联络站
                if (Lists.isNotEmpty(LzZList)) {
                    layoutLlz.setVisibility(View.VISIBLE);
                    // A single station makes its label inert and removes its drawables, leaving
                    // nothing to choose.
                    if (LzZList.size() == 1) {
                        mTvLlz.setEnabled(false);
                        mTvLlz.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    }
                    // The default station is the first overall when no department is set,
                    // otherwise the first under that department. Example: department D1 with
                    // stations S2 (D2) and S1 (D1) picks S1, so intData starts in the station
                    // branch.
                    if (TextUtils.isEmpty(mYwbCode)) {
                        mLlzsCode = LzZList.get(0).getZorg3();
                        mTvLlz.setText(LzZList.get(0).getZorg3_txt());
                    } else {
                        List<TaskPerson.EtSalesStationBean> llzL = Lists.newArrayList();

                        for (int i = 0; i < LzZList.size(); i++) {
                            if (TextUtils.equals(mYwbCode, LzZList.get(i).getZorg2())) {
                                llzL.add(LzZList.get(i));
                            }
                        }
                        if (llzL.size() > 0) {
                            mLlzsCode = llzL.get(0).getZorg3();
                            mTvLlz.setText(llzL.get(0).getZorg3_txt());
                        }
                    }
                } else {
                    layoutLlz.setVisibility(View.GONE);
                }
                // Filters with the defaults, then ticks every visible person and recounts, so the
                // screen opens with everyone shown ticked.
                intData();
                //全选
                for (TaskPersonBean bean : listCheck_) {
                    bean.setCheck(true);
                }
                setCheckState();

            }
        });
    }
    /**
     * Handles the header checkbox, the three organisation pickers and the bottom confirm button.
     */
    @OnClick({R.id.f_task_send_tvOne, R.id.f_filtrate_cb,
            R.id.f_task_send_tvThird, R.id.f_task_send_tvTwo,R.id.tv_choose_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_filtrate_cb:
                //全选 全不选
                for (TaskPersonBean entity : listCheck_) {
                    // Sets every visible person to the header checkbox's new state; people hidden
                    // by the filters keep their flags.
                    entity.setCheck(fFiltrateCb.isChecked());
                }
                setCheckState();

                // Rebinding matters because each row's tick is drawn from the person's flag in
                // convert.
                mAdapter.setNewData(listCheck_);
                mAdapter.notifyDataSetChanged();
                break;
            // Lists each area's name in the same order as its code, so the tapped position indexes
            // both lists.
            case R.id.f_task_send_tvOne://大区
                if (Lists.isNotEmpty(bigArea)) {
                    List<String> areaDisplay = Lists.newArrayList();
                    List<String> areaCode = Lists.newArrayList();
                    for (TaskPerson.EtSalesOfficeBean entity : bigArea) {
                        areaCode.add(entity.getZorg1());
                        areaDisplay.add(entity.getZorg1_txt());
                    }
                    BottomSheetDialogHolder.createDialog(view.getContext(), areaDisplay, (adapter, view1, position) -> {
                        // Picking an area clears the department and station codes and restores
                        // their placeholder labels, so intData then filters by area only.
                        mTvDq.setText("");
                        mAreacode = "";

                        mTvYwb.setText("某某业务部");
                        mYwbCode = "";

                        mTvLlz.setText("某某联络站");
                        mLlzsCode = "";

                        mTvDq.setText(areaDisplay.get(position));
                        mAreacode = areaCode.get(position);
                        intData();
                    });
                }
                break;
            case R.id.f_task_send_tvTwo://业务部
                // Department dialog entries are unique by code; they are limited to the chosen
                // area unless the area picker is hidden.
                if (Lists.isNotEmpty(YWBList)) {
                    List<String> ywbDisplay = Lists.newArrayList();
                    List<String> ywbCode = Lists.newArrayList();
                    for (TaskPerson.EtSalesGroupBean entity : YWBList) {
                        if (layoutDq.getVisibility() == View.GONE) {//没有大区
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
                    BottomSheetDialogHolder.createDialog(view.getContext(), ywbDisplay, (adapter, view1, position) -> {
                        // Picking a department clears the station, so intData takes the
                        // department-only path.
                        mTvYwb.setText("");
                        mYwbCode = "";
                        mTvLlz.setText("某某联络站");
                        mLlzsCode = "";
                        mTvYwb.setText(ywbDisplay.get(position));
                        mYwbCode = ywbCode.get(position);
                        intData();
                    });
                }
                break;
            case R.id.f_task_send_tvThird://联络站
                // A station can be picked only after the visible higher levels are chosen; each
                // missing level shows a toast and opens no dialog.
                if (layoutDq.getVisibility() == View.VISIBLE) {//说明有大区
                    if (TextUtils.isEmpty(mAreacode)) {
                        SnowToast.showShort(R.string.please_select_area, false);
                        return;
                    }
                    if (TextUtils.isEmpty(mYwbCode)) {
                        SnowToast.showShort(R.string.please_select_department, false);
                        return;
                    }
                }
                if (layoutYwb.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(mYwbCode)) {
                        SnowToast.showShort(R.string.please_select_department, false);
                        return;
                    }
                }
                if (Lists.isNotEmpty(LzZList)) {
                    List<String> llzDisplay = Lists.newArrayList();
                    List<String> llzCode = Lists.newArrayList();
                    for (TaskPerson.EtSalesStationBean entity : LzZList) {
                        // With the department picker hidden, every station is offered once by
                        // code; otherwise only those under the chosen department.
                        if (layoutYwb.getVisibility() == View.GONE) {//没有业务部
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
                    // Picking a station sets its code and refilters; the department, if set, still
                    // has to match.
                    BottomSheetDialogHolder.createDialog(view.getContext(), llzDisplay, (adapter, view1, position) -> {
                        //清空再添加--
                        mTvLlz.setText("");
                        mLlzsCode = "";
                        mTvLlz.setText(llzDisplay.get(position));
                        mLlzsCode = llzCode.get(position);
                        intData();//筛选数据
                    });
                }
                break;
            // Behaves like the toolbar confirm item: it posts the ticked people and closes, or
            // shows a toast when none are ticked.
            case R.id.tv_choose_sure:
                if(listCheck.size()>0){
                    String persion = StringUtils.ToString(listCheck);
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_FILTRATE_APPLICANT_RESULT_EVENT, persion));
                    finish();
                }else{
                    SnowToast.showShort("请至少选择1个申请人",false);
                }
                break;
        }
    }
}
