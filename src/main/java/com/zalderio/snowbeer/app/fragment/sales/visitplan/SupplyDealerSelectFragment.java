/*
 * Lets the user pick one or more distributors or suppliers from a checkbox list and reports the
 * choice through EventBus. On start it loads every locally stored distributor, marks the ones
 * whose partner id came in the KEY_LIST extra, and orders them by a stored partner order. Check
 * state lives in flagMap, keyed by partner id, and not in the adapter items. Department, station
 * and type filters, plus a search box, narrow the list: with a department chosen the query goes to
 * the server, and without one only the high-filter mode searches locally. Saving gathers the
 * checked rows still in the adapter, checks the count limit, posts an event and closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.db.entity.DistributorsOrderEntity;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsOrderEntityHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.DealerSelectEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.supervision.model.SupervisionModel;
import com.zalderio.snowbeer.app.model.sales.SupplyDealerSelectModel;
import com.zalderio.snowbeer.app.model.supervision.SupervisorPlanModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 供应商选择界面
 */
public class SupplyDealerSelectFragment extends BaseListFragment<SupplyDealerSelectModel> {
    public static final String TYPE_SELECT_SINGLE = "TYPE_SELECT_SINGLE"; //供应商筛选 单选
    public static final String TYPE_SELECT_MULTIPLE = "TYPE_SELECT_MULTIPLE";//供应商筛选 多选

    private View mSearchViewHolder;
    private View mSortViewHolder;
    private String mSelectType;
    /**
     * Upper limit on how many entries may be chosen, counting nochooseNum as well; it defaults to
     * 1 when the extra is absent.
     */
    private int mSelectCount;
    /**
     * Selection state per partner id. The adapter unboxes these values when binding, so every
     * partner shown in the list needs an entry before the data reaches the adapter; both load
     * paths fill the map first.
     */
    private Map<String, Boolean > flagMap = new HashMap<>();
    /**
     * Department and station data from the server. It stays null until getTaskPersonal succeeds
     * and is set back to null by the reset path, so the next department tap fetches it again.
     */
    TaskPerson taskPerson;
    /**
     * Code of the chosen department, or empty; a remote search and the station picker both require
     * it.
     */
    private String mGroupN;
    /**
     * Office code that the department list is filtered by; it is set only when the task-person
     * request succeeds.
     */
    private String mOfficeN;
    private String mStationN;
    private EditText editText;
    private AppCompatImageView imageView;
    private List<String> mDealerIdList;
    private ImageView imvDelete;
    private TextView myTerminalNum;
    private LinearLayout llAllType;
    private LinearLayout llDefaultSort;
    private TextView tvAllType;
    private TextView tvDefaultSort;
    private TextView tvType;
    private LinearLayout lltype;
    /**
     * Trimmed search text, sent as the "name" parameter or used for the local keyword search.
     */
    String searchString = "";
    /**
     * Client type value taken from getI_if() of the chosen drop-down entry and sent as "lttype";
     * empty means no type filter.
     */
    String tvChannelLevel= "";
    /**
     * When true, save posts a SimpleEvent rather than a DealerSelectEvent.
     */
    boolean terminalchange = false;
    /**
     * Number of entries the caller has already chosen elsewhere; save adds it to the new selection
     * before checking mSelectCount.
     */
    int nochooseNum=0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created here, before the view exists, because the high-filter local search
        // in isPullData uses it.
        mModel = new SupplyDealerSelectModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.choose_text_dealer);

        // In supplier mode the generic dealer title set just above is replaced with the supplier
        // title.
        if (getActivity().getIntent().getBooleanExtra("KEY_SHOW_SUPPLIER_LIST",false)) {
            setTitle(R.string.TerminalDetailsMainInformationFragment_supplier);
        }

        mSelectType = getActivity().getIntent().getStringExtra("KEY_SELECT_TYPE");
        mSelectCount = getActivity().getIntent().getIntExtra("KEY_SELECT_COUNT", 1);
        nochooseNum = getActivity().getIntent().getIntExtra("KEY_SELECT_NUM", 0);
        terminalchange = getActivity().getIntent().getBooleanExtra("KEY_TERMINAL_CHANGE", false);
        boolean addSupply = getActivity().getIntent().getBooleanExtra("KEY_ADD_SUPPLY", false);
        if (addSupply) {
            // Item id 0 is what the click listener checks for; 2 is
            // MenuItem.SHOW_AS_ACTION_ALWAYS.
            mToolbar.getMenu().add(0, 0, 0, R.string.text_add_supplier).setShowAsAction(2);

            mToolbar.setOnMenuItemClickListener(item -> {
                // The add-supplier screen is opened only when TimeUtil.isFastClick() returns true
                // for this tap.
                if (TimeUtil.isFastClick() && item.getItemId() == 0) {
                    startActivityForResult(AddSupplierFragmentNew.class);
                }
                return true;
            });
        }

        // The preselected id list must be read before initDate, because setLocalDistributors uses
        // it to set the initial check marks.
        mDealerIdList = getActivity().getIntent().getStringArrayListExtra("KEY_LIST");

        // initView has to run first, since it creates mAdapter and myTerminalNum, which initDate
        // fills in.
        initView();
        initDate();
    }

    /**
     * 排序
     * @param datas
     */
    public List<DistributorsEntity> sort(List<DistributorsEntity> datas) {
        if (Lists.isNotEmpty(datas)) {
            // The stored order rows define the ranking: a partner's position in partnerOrder is
            // its sort key.
            List<DistributorsOrderEntity> entities = DistributorsOrderEntityHelper.getInstance().query();
            List<String> partnerOrder = Lists.newArrayList();
            for (DistributorsOrderEntity orderEntity : entities) {
                partnerOrder.add(orderEntity.getPartner());
            }
            Collections.sort(datas, (o1, o2) -> {
                // indexOf gives -1 for a partner missing from the stored order, so those entries
                // come before all ranked ones. For example, with order [A, B], the items C, B, A
                // sort as C(-1), A(0), B(1).
                int io1 = partnerOrder.indexOf(o1.getPartner());
                int io2 = partnerOrder.indexOf(o2.getPartner());
                return io1 - io2;
            });
        }
        // The list is sorted in place and the same list is returned; setLocalDistributors ignores
        // the return value and relies on the in-place sort.
        return datas;
    }

    private void initDate() {
        // Loads the full local distributor table with no filter; this is the starting list and
        // also what the reset path returns to.
        List<DistributorsEntity> distributorsEntities = DistributorsHelper.getInstance().loadAll();
        setLocalDistributors(distributorsEntities);
    }

    public void setLocalDistributors(List<DistributorsEntity> distributorsEntities){
        if(Lists.isNotEmpty(distributorsEntities)){
            // Each listed partner gets its flag set again from KEY_LIST on every call, so a manual
            // check on a partner in this list is replaced by its preselection state. Entries for
            // partners not in the list stay in the map.
            for(DistributorsEntity entity : distributorsEntities){
                if (Lists.isNotEmpty(mDealerIdList)) {
                    if (mDealerIdList.contains(entity.getPartner())) {
                        flagMap.put(entity.getPartner(), true);
                    }else {
                        flagMap.put(entity.getPartner(), false);
                    }
                }
                else {
                    flagMap.put(entity.getPartner(), false);
                }

            }
        }
        // Flags are filled before the data is handed to the adapter, because binding unboxes
        // flagMap values.
        sort(distributorsEntities);
        mAdapter.setNewData(distributorsEntities);

        // The count uses the size of the loaded list, so the list passed in must not be null.
        myTerminalNum.setText(String.format(getString(R.string.text_dealer_num),""+distributorsEntities.size()));

        // In supplier mode the count text is overwritten with the supplier wording.
        if (getActivity().getIntent().getBooleanExtra("KEY_SHOW_SUPPLIER_LIST",false)) {
            myTerminalNum.setText(getString(R.string.TerminalDetailsMainInformationFragment_txt_supplier_num,distributorsEntities.size()));
        }
    }

    private void initView() {
        mSortViewHolder = LayoutInflater.from(getContext()).inflate(R.layout.layout_type_sort2, mLinearLayout, false);
        // The sort and filter bar is inserted at index 0, above the list.
        mLinearLayout.addView(mSortViewHolder, 0);

        llAllType = mSortViewHolder.findViewById(R.id.ll_type);
        tvAllType = mSortViewHolder.findViewById(R.id.tvAllType);
        llDefaultSort = mSortViewHolder.findViewById(R.id.ll_default_sort);
        tvDefaultSort = mSortViewHolder.findViewById(R.id.tvDefaultSort);
        lltype = mSortViewHolder.findViewById(R.id.lltype);
        tvType = mSortViewHolder.findViewById(R.id.tvType);
        lltype.setVisibility(View.VISIBLE);
        tvType.setText("类型");
        tvDefaultSort.setText("工作站");


        // The search box is inflated without a parent because it becomes the adapter header below,
        // not a child of the layout.
        mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new, null, false);
        editText = mSearchViewHolder.findViewById(R.id.edit_search);
        imageView = mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = mSearchViewHolder.findViewById(R.id.imvDelete);
        myTerminalNum = mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();

        mAdapter = new CommonAdapter<DistributorsEntity>(R.layout.item_text_box, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getNameorg1());
            helper.setVisible(R.id.tv_dealer_num, true);
            helper.setVisible(R.id.tv_dealer_address, true);
            helper.setText(R.id.tv_dealer_num, item.getPartner());
            helper.setText(R.id.tv_dealer_address, item.getZzadddetail());

            CheckBox checkBox = helper.getView(R.id.cb);
            // This unboxes the flag, which is why every listed partner must have a flagMap entry.
            checkBox.setChecked(flagMap.get(item.getPartner()));
            View.OnClickListener onClickListener = v -> {
                // Toggles the flag, so tapping a row that is already checked clears it; in single
                // mode this can leave nothing selected.
                flagMap.put(item.getPartner(), !flagMap.get(item.getPartner()));

                if (TextUtils.equals(mSelectType, TYPE_SELECT_SINGLE)) {
                    // Putting a value for a key that already exists does not change the map's
                    // structure, so updating entries while iterating entrySet is allowed here.
                    for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                        if (!TextUtils.equals(item.getPartner(), entry.getKey())) {
                            flagMap.put(entry.getKey(), false);
                        }
                    }
                    // Every row is redrawn, so the check marks just cleared on other rows become
                    // visible.
                    mAdapter.notifyDataSetChanged();

                } else if (TextUtils.equals(mSelectType, TYPE_SELECT_MULTIPLE)) {
                    // In multiple mode only this checkbox is updated to match the new flag; other
                    // rows are unchanged.
                    if (flagMap.get(item.getPartner())) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }

            };
            checkBox.setOnClickListener(onClickListener);
            // The row and the checkbox share one listener, so tapping either toggles the same
            // flag.
            helper.getView(R.id.rl_text_box).setOnClickListener(onClickListener);
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHeaderView(mSearchViewHolder);

        //底部状态
        llBaseBottom.setVisibility(View.VISIBLE);
        tvChooseBase.setText("添加已选");
        tvChooseBase.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvChooseBase.setBackgroundResource(R.drawable.bg_round_4695e5);
        tvChooseBase.setOnClickListener(v -> save());
        cbChooseBase.setVisibility(View.GONE);
        tvChooseNum1Base.setVisibility(View.VISIBLE);
        // The label follows mSelectType; any value other than single, including a missing extra,
        // shows the multiple-choice label.
        tvChooseNum1Base.setText(TextUtils.equals(mSelectType, TYPE_SELECT_SINGLE) ? "单选" : "多选");

        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The clear icon is shown only when there is search text. The listener returns
                // true, so every editor action is consumed, not just search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchString = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchString)) {
                        imvDelete.setVisibility(View.VISIBLE);
                    } else {
                        imvDelete.setVisibility(View.GONE);
                    }
                    isPullData(1);
                }
                return true;
            }
        });
        // The search icon does the same as the keyboard search action.
        imageView.setOnClickListener(v -> {
            searchString = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(searchString)) {
                imvDelete.setVisibility(View.VISIBLE);
            } else {
                imvDelete.setVisibility(View.GONE);
            }
            isPullData(1);
        });

        imvDelete.setOnClickListener(v -> {
            // Mode 2 clears every filter and the search text, then reloads the full local list.
            isPullData(2);
        });


        llAllType.setOnClickListener(v -> {
            // On first use the department data is fetched, and the callback opens the picker;
            // later taps open it straight away.
            if (taskPerson == null) {
                getTaskPersonal();
            } else {
                showGroup();
            }
        });

        llDefaultSort.setOnClickListener(v -> {
            // If task-person data has not been loaded yet, the tap does nothing.
            if (taskPerson != null) {
                List<TaskPerson.EtSalesStationBean> etSalesStation = taskPerson.getEt_sales_station();
                if(TextUtils.isEmpty(mGroupN)){
                    SnowToast.showShort(R.string.please_select_department,false);
                    return;
                }
                if (Lists.isNotEmpty(etSalesStation)) {
                    List<String> gzzTxtList = Lists.newArrayList();
                    List<String> gzzCodeList = Lists.newArrayList();
                    for (TaskPerson.EtSalesStationBean bean : etSalesStation) {
                        // Keeps only stations of the chosen department and skips repeated station
                        // codes. The text and code lists are filled together, so a dialog position
                        // indexes both.
                        if (TextUtils.equals(mGroupN,bean.getZorg2()) && !gzzCodeList.contains(bean.getZorg3())) {
                            gzzCodeList.add(bean.getZorg3());
                            gzzTxtList.add(bean.getZorg3_txt());
                        }
                    }

                    BottomSheetDialogHolder.createDialog(getContext(),
                            gzzTxtList,
                            (adapter, view, position) -> {
                                tvDefaultSort.setText(gzzTxtList.get(position));
                                mStationN = gzzCodeList.get(position);
                            },
                            v1 -> {
                                // The second callback clears the station filter and restores the
                                // placeholder label.
                                tvDefaultSort.setText("工作站");
                                mStationN = "";
                            });
                }

            }
        });

        lltype.setOnClickListener(v -> {

            // Type options come from the base-data drop-down for client types; their descriptions
            // are shown, and the value kept is that entry's getI_if().
            List<BaseDataEntity.BaseDataContentEntity> entities = getDropDownList("ZZCLIENT_TYPE");
            List<String> channals = new ArrayList<String>();

            if (entities != null) {
                for (BaseDataEntity.BaseDataContentEntity entity : entities) {
                    // channals is built in the same order as entities, so a chosen position maps
                    // back to the matching entity.
                    channals.add(entity.description);
                }
            }
            BottomSheetDialogHolder.createDialog(getContext(),
                    channals,
                    (adapter, view, position) -> {
                        tvType.setText(channals.get(position));
                        tvChannelLevel = entities.get(position).getI_if();
                    },
                    v1 -> {
                        tvType.setText("类型");
                        tvChannelLevel = "";
                    });
        });
    }

    private void showGroup() {
        if (taskPerson != null) {
            List<TaskPerson.EtSalesGroupBean> etSalesGroup = taskPerson.getEt_sales_group();
            // mOfficeN is set only after getTaskPersonal succeeds, so without it the user is asked
            // to choose an area instead.
            if(TextUtils.isEmpty(mOfficeN)){
                SnowToast.showShort(R.string.please_select_area,false);
                return;
            }
            if (Lists.isNotEmpty(etSalesGroup)) {
                List<String> ywbTxtList = Lists.newArrayList();
                List<String> ywbCodeList = Lists.newArrayList();
                for (TaskPerson.EtSalesGroupBean bean : etSalesGroup) {
                    // Keeps the departments of the current office, with no repeated department
                    // codes; both lists share indexes.
                    if (TextUtils.equals(mOfficeN,bean.getZorg1()) && !ywbCodeList.contains(bean.getZorg2())) {
                        ywbCodeList.add(bean.getZorg2());
                        ywbTxtList.add(bean.getZorg2_txt());
                    }
                }

                BottomSheetDialogHolder.createDialog(getContext(),
                        ywbTxtList,
                        (adapter, view, position) -> {
                            tvAllType.setText(ywbTxtList.get(position));
                            // Changing department clears the station, because the station list
                            // depends on the chosen department.
                            mGroupN = ywbCodeList.get(position);
                            tvDefaultSort.setText("工作站");
                            mStationN = "";
                        },
                        v1 -> {
                            // Clearing the department also clears the station and restores both
                            // placeholder labels.
                            tvAllType.setText("选择部门");
                            tvDefaultSort.setText("工作站");
                            mGroupN = "";
                            mStationN = "";
                        });
            }
        }
    }

    /**
     * i == 2 resets and reloads the local data. Any other value runs a search, and the only other
     * caller passes 1.
     */
    private void isPullData(int i) {
        if (i == 2) {
            editText.setText("");
            tvDefaultSort.setText("工作站");
            tvAllType.setText("选择部门");
            // mOfficeN and the type filter are left as they are; taskPerson is cleared so the
            // department data is fetched again.
            taskPerson = null;
            mGroupN = "";
            mStationN = "";
            searchString ="";
            imvDelete.setVisibility(View.GONE);
            // initDate rebuilds flags from KEY_LIST, but flagMap is not replaced, so entries from
            // an earlier server result stay in it.
            initDate();
            return;
        }
        if(TextUtils.isEmpty(mGroupN)){
            //高级筛选-选择 配送商 展示列表 不需要限制
            boolean isHighFilterPickDistributor = getActivity().getIntent().getBooleanExtra("KEY_IS_HIGH_FILTER_PICK_DISTRIBUTOR", false);
            if (isHighFilterPickDistributor) {
                // In high-filter mode a search without a department filters the local table by
                // keyword.
                List<DistributorsEntity> distributorsEntities =mModel.getDistributorByKeyWord(searchString);
                setLocalDistributors(distributorsEntities);
                return;
            }
            SnowToast.showError("请选择业务部");
            return;
        }
        // With a department chosen the search always goes to the server, including in high-filter
        // mode.
        getPullData();
    }

    private void save() {
        ArrayList<DistributorsEntity> distributorsEntities = Lists.newArrayList();
        // Only checked partners that are still in the adapter's current list are collected. Their
        // order follows the HashMap key order, not the list order.
        for (String str : flagMap.keySet()) {
            if (flagMap.get(str)) {
                List<DistributorsEntity> entities = mAdapter.getData();
                for (DistributorsEntity entity : entities) {
                    if (TextUtils.equals(str, entity.getPartner())) {
                        distributorsEntities.add(entity);
                    }
                }
            }
        }
        boolean isSupplier = getActivity().getIntent().getBooleanExtra("KEY_SHOW_SUPPLIER_LIST",false);
        //高级筛选-选择 配送商 展示列表 不需要限制
        boolean isHighFilterPickDistributor = getActivity().getIntent().getBooleanExtra("KEY_IS_HIGH_FILTER_PICK_DISTRIBUTOR", false);
        // Selecting nothing is accepted only in the high-filter mode; otherwise a pick-one toast
        // is shown.
        if (!isHighFilterPickDistributor && Lists.isEmpty(distributorsEntities)) {
            SnowToast.showShort(isSupplier? R.string.TerminalDetailsMainInformationFragment_toast_please_pick_supplier: R.string.TerminalDetailsMainInformationFragment_toast_please_pick_distributors, false);
            return;
        }
        // For example, with nochooseNum 1 and mSelectCount 3, checking 3 rows gives 4 > 3 and
        // shows the limit toast, while 2 rows pass.
        if (Lists.listSize(distributorsEntities)+nochooseNum > mSelectCount) {
            SnowToast.showShort(getString(isSupplier?R.string.TerminalDetailsMainInformationFragment_toast_supplier_limit: R.string.TerminalDetailsMainInformationFragment_toast_distributors_limit, mSelectCount),false);
            return;
        }
        // Which event is posted depends on the terminalchange extra and the high-filter flag; the
        // supplier flag travels with the SimpleEvent.
        if(terminalchange) {
            boolean isShowSupplier = getActivity().getIntent().getBooleanExtra("KEY_SHOW_SUPPLIER_LIST",false);
            if (!isHighFilterPickDistributor) {
                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.SUPPLYSELECT, distributorsEntities, isShowSupplier));
            } else {
               EventBus.getDefault().post(new SimpleEvent(SimpleEventType.MESSAGE_FRAGMENT_DISTRIBUTOR, distributorsEntities, isShowSupplier));
            }
        }
        else {
            EventBus.getDefault().post(new DealerSelectEvent(distributorsEntities));
        }
        // The confirmation toast shows how many entries were added; it is skipped in high-filter
        // mode.
        if (!isHighFilterPickDistributor) {
            SnowToast.showChoose(getString(isSupplier? R.string.TerminalDetailsMainInformationFragment_toast_supplier_added:R.string.TerminalDetailsMainInformationFragment_toast_distributors_added, distributorsEntities.size()), true);
        }
        finish();
    }


    private void getPullData() {
        SupervisorPlanModel model = new SupervisorPlanModel(getBaseActivity());
        Map<String, Object> param = Maps.newHashMap();
        // Office, department, station, search text and type filter are sent together; an empty
        // station or type is sent as an empty string.
        param.put("appuser", Global.getAppuser());
        param.put("zzoffice", Global.getOffice());
        param.put("zzgroup", mGroupN);
        param.put("zzgzz", mStationN);
        param.put("name", searchString);
        param.put("lttype", tvChannelLevel);

        model.getIF8169LstNew(param, new JsonCallback<ResponseJson<List<DistributorsEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<DistributorsEntity>>> response) {
                if (response != null && response.body() != null) {
                    // A missing data field is treated as an empty result.
                    List<DistributorsEntity> distributorsEntities = response.body().data != null ? response.body().data : new ArrayList<DistributorsEntity>();
                    // flagMap is replaced with a new all-false map, so earlier check marks and the
                    // KEY_LIST preselection do not carry into server results.
                    flagMap = Maps.newHashMap();
                    for (DistributorsEntity entity : distributorsEntities) {
                        flagMap.put(entity.getPartner(), false);
                    }

                    mAdapter.setNewData(distributorsEntities);
                    myTerminalNum.setText(String.format(getString(R.string.text_dealer_num),""+distributorsEntities.size()));

                    // getActivity is checked because the response may arrive after the fragment
                    // has lost its activity.
                    if (getActivity() !=null && getActivity().getIntent().getBooleanExtra("KEY_SHOW_SUPPLIER_LIST",false)) {
                        myTerminalNum.setText(getString(R.string.TerminalDetailsMainInformationFragment_txt_supplier_num,Lists.isNotEmpty(distributorsEntities)?distributorsEntities.size():0));
                    }
                }else {
                    // A null response or body shows an empty list with a zero count; the loop
                    // below has nothing to add.
                    List<DistributorsEntity> distributorsEntities = Lists.newArrayList();
                    flagMap = Maps.newHashMap();
                    for (DistributorsEntity entity : distributorsEntities) {
                        flagMap.put(entity.getPartner(), false);
                    }

                    mAdapter.setNewData(distributorsEntities);
                    myTerminalNum.setText(String.format(getString(R.string.text_dealer_num),""+distributorsEntities.size()));

                    if (getActivity() !=null &&  getActivity().getIntent().getBooleanExtra("KEY_SHOW_SUPPLIER_LIST",false)) {
                        myTerminalNum.setText(getString(R.string.TerminalDetailsMainInformationFragment_txt_supplier_num,distributorsEntities.size()));
                    }
                }

            }
        });
    }

    private void getTaskPersonal() {
        SupervisionModel supervisionModel = new SupervisionModel(getBaseActivity());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("im_org", Global.getOrg());
        hashMap.put("im_office",Global.getOffice());
        // Department and station are sent empty, so the whole office's departments and stations
        // come back and are filtered locally.
        hashMap.put("im_group","");
        hashMap.put("im_station","");

        supervisionModel.getTaskPersonalListNew(hashMap, new JsonCallback<ResponseJson<TaskPerson>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<TaskPerson>> response) {
                // On a failed request nothing changes and taskPerson stays null, so the next
                // department tap sends the request again.
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    return;
                }
                taskPerson = response.body().data;
                // The office used by showGroup's filter is the global office that was also sent in
                // this request.
                mOfficeN = Global.getOffice();
                // Opens the department picker straight away, completing the tap that started the
                // fetch.
                showGroup();
            }
        });
    }
}
