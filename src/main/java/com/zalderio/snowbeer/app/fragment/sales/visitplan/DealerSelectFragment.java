/*
 * Shows every stored distributor in a checkable list, lets the user filter it with a search box,
 * and hands the checked ones to other screens through EventBus. onViewCreated reads the launching
 * intent, then initView builds the adapter and initDate loads rows, seeds the order table, marks
 * preselected partners and adds the search header. Check state lives in flagMap, keyed by partner
 * code, and it survives searches, so save can act on partners that are no longer visible. save
 * caps the result at three, raises each chosen partner's count in the order table, posts events
 * and closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.DistributorsOrderEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsOrderEntityHelper;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.event.DealerSelectEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     FileDescribe  经销商选择界面
 * </pre>
 */

public class DealerSelectFragment extends BaseListFragment {

    private List<DistributorsEntity> mDistributorsEntities = Lists.newArrayList();
    /**
     * Checked state per partner code; a partner missing here counts as unchecked and is filled in
     * as false when its row is drawn.
     */
    private Map<String, Boolean> flagMap = new HashMap<>();
    private String mSelectType;
    /**
     * Partner codes passed in the intent extra "KEY_LIST" that start out checked.
     */
    private List<String> mDealerIdList;
    public static final String TYPE_SELECT_SINGLE = "TYPE_SELECT_SINGLE";
    public static final String TYPE_SELECT_MULTIPLE = "TYPE_SELECT_MULTIPLE";
    private TextView tv_num;
    private AppCompatImageView btn_search;
    private CheckBox cb_all_choose, cb_show_choose;
    private EditText edit_search;
    /**
     * Intent extra "TYPE"; the value "ADDSUPPLIER" hides the add-supplier menu item and changes
     * which events save posts.
     */
    String Type;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.choose_text_dealer);
        Type = getActivity().getIntent().getStringExtra("TYPE");
        if (!TextUtils.equals(Type, "ADDSUPPLIER")) {
            mToolbar.getMenu().add(0, 0, 0, R.string.text_add_supplier).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            setMenuItemClick(mToolbar.getMenu().findItem(0));
        }
        // initView must run before initDate, because initDate fills and decorates the adapter that
        // initView creates.
        initView();
        initDate();
    }

    /**
     * Reorders datas in place and returns the same list, ranking each partner by its position in
     * the list from DistributorsOrderEntityHelper.query(). A partner absent from that table gets
     * index -1 and sorts ahead of all others. For an order of [A, B, C], C compared with A gives 2
     * - 0 = 2, so C lands after A. A null or empty input is returned untouched.
     */
    public List<DistributorsEntity> sort(List<DistributorsEntity> datas) {
        if (Lists.isNotEmpty(datas)) {
            List<DistributorsOrderEntity> entities = DistributorsOrderEntityHelper.getInstance().query();
            final List<String> partnerOrder = Lists.newArrayList();
            for (DistributorsOrderEntity orderEntity : entities) {
                partnerOrder.add(orderEntity.getPartner());
            }
            Collections.sort(datas, (o1, o2) -> {
                int io1 = partnerOrder.indexOf(o1.getPartner());
                int io2 = partnerOrder.indexOf(o2.getPartner());
                return io1 - io2;
            });

        }
        return datas;
    }

    private void initDate(){
        mDistributorsEntities = DistributorsHelper.getInstance().loadAll();
        DistributorsOrderEntityHelper.getInstance();
        DaoSession daoSession = CreDbUtils.getDaoSession();
        // Adds one order row with count 0, tagged with the current app user, for each distributor
        // partner that has no row yet; doing this before sort gives every loaded partner a real
        // index instead of -1.
        daoSession.getDatabase().execSQL("INSERT INTO DISTRIBUTORS_ORDER_ENTITY(APPUSER,PARTNER,count)" +
                " SELECT distinct ? as APPUSER ,PARTNER,'0' as COUNT " +
                " FROM DISTRIBUTORS_ENTITY where partner not in (select PARTNER from DISTRIBUTORS_ORDER_ENTITY)",
                new Object[]{Global.getAppuser()});

        mDealerIdList = getActivity().getIntent().getStringArrayListExtra("KEY_LIST");
        // Every loaded partner gets an explicit flag: true if its code is in mDealerIdList,
        // otherwise false, including when no list was passed.
        if(Lists.isNotEmpty(mDistributorsEntities)){
            for (DistributorsEntity entity : mDistributorsEntities) {
                if(Lists.isNotEmpty(mDealerIdList)) {
                    if (mDealerIdList.contains(entity.getPartner())) {
                        flagMap.put(entity.getPartner(), true);
                    } else {
                        flagMap.put(entity.getPartner(), false);
                    }
                }else{
                    flagMap.put(entity.getPartner(), false);
                }
            }
            //将筛选后的数据排序
        }
        // The return value is not needed because sort reorders mDistributorsEntities itself before
        // it is handed to the adapter.
        sort(mDistributorsEntities);

        mAdapter.setNewData(mDistributorsEntities);
        dismissLoadingDialog();
        if (tv_num != null)
            tv_num.setText(String.format(getString(R.string.text_dealer_num), "" + mAdapter.getData().size()));

        mSelectType = getActivity().getIntent().getStringExtra("KEY_SELECT_TYPE");
        // The header holds the search box, the dealer count, the add link and the select-all and
        // show-selected checkboxes.
        mAdapter.addHeaderView(headView());
        llBaseBottom.setVisibility(View.VISIBLE);
        tvChooseBase.setText("添加已选");
        tvChooseBase.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvChooseBase.setBackgroundResource(R.drawable.bg_round_4695e5);
        tvChooseBase.setOnClickListener(v -> save());
        cbChooseBase.setVisibility(View.GONE);
        tvChooseNum1Base.setVisibility(View.VISIBLE);
        // mSelectType comes from the extra "KEY_SELECT_TYPE"; here single mode only changes this
        // label, and the one-at-a-time rule is applied in the row click handler.
        if(mSelectType.equals(TYPE_SELECT_SINGLE)){
            tvChooseNum1Base.setText("单选");
        }
    }

    private View headView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.search_title, null);
        edit_search = view.findViewById(R.id.edit_search);
        TextView tv_add = view.findViewById(R.id.tv_add);
        btn_search = view.findViewById(R.id.btn_search);
        tv_num = view.findViewById(R.id.tv_num);
        cb_all_choose = view.findViewById(R.id.cb_all_choose);
        cb_show_choose = view.findViewById(R.id.cb_show_choose);

        tv_add.setOnClickListener(v -> {
            startActivityForResult(AddSupplierFragmentNew.class);
        });
        // Select-all sets flags only for the rows currently held in mDistributorsEntities, so
        // after a search it affects just the filtered rows; other partners keep their flags.
        cb_all_choose.setOnClickListener(v -> {
            List<DistributorsEntity> list = mDistributorsEntities;
            if(cb_all_choose.isChecked()) {
                for (DistributorsEntity entity : list) {
                    flagMap.put(entity.getPartner(), true);
                }
            }else{
                for (DistributorsEntity entity : list) {
                    flagMap.put(entity.getPartner(), false);
                }
            }
            mAdapter.notifyDataSetChanged();
        });
        cb_show_choose.setOnClickListener(v -> {

        });
        tv_num.setText(String.format(getString(R.string.text_dealer_num), "" + mAdapter.getData().size()));
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change reloads from the database: the full list when the trimmed text
                // is empty, otherwise the matches from queryByNameWithPhone. flagMap is left
                // alone, so earlier choices persist and rows come back checked; these results are
                // not passed through sort.
                String searchText = edit_search.getText().toString().trim();
                if(TextUtils.isEmpty(searchText)){
                    mDistributorsEntities = DistributorsHelper.getInstance().loadAll();
                }else{
                    mDistributorsEntities = DistributorsHelper.getInstance().queryByNameWithPhone(searchText);
                }
                mAdapter.setNewData(mDistributorsEntities);
            }
        });
        return view;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();

        // Each row shows the name, partner code and address, and one listener is bound to both the
        // checkbox and the whole row, so tapping either one toggles the partner.
        mAdapter = new CommonAdapter<DistributorsEntity>(R.layout.item_text_box,
                (helper, item) -> {
                    helper.setText(R.id.tv_title, item.getNameorg1());

                    helper.setVisible(R.id.tv_dealer_num, true);
                    helper.setVisible(R.id.tv_dealer_address, true);
                    helper.setText(R.id.tv_dealer_num, item.getPartner());
                    helper.setText(R.id.tv_dealer_address, item.getZzadddetail());

                    CheckBox checkBox = helper.getView(R.id.cb);
                    if (!flagMap.containsKey(item.getPartner())) {
                        flagMap.put(item.getPartner(), false);
                    }
                    checkBox.setChecked(flagMap.get(item.getPartner()));
                    android.view.View.OnClickListener onClickListener = b -> {
                        // Single mode toggles the tapped partner, forces every other flag to
                        // false, then redraws all rows so the previously checked box clears.
                        // Tapping a checked row unchecks it and leaves nothing selected.
                        if (TextUtils.equals(mSelectType, TYPE_SELECT_SINGLE)) {
                            flagMap.put(item.getPartner(), !flagMap.get(item.getPartner()));
                            for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                                if (!TextUtils.equals(item.getPartner(), entry.getKey())) {
                                    flagMap.put(entry.getKey(), false);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Multiple mode touches only this row, so the checkbox is set directly
                            // from the new flag instead of redrawing the list; this also keeps the
                            // box in step with the flag when the checkbox itself was tapped.
                            flagMap.put(item.getPartner(), !flagMap.get(item.getPartner()));
                            if (flagMap.get(item.getPartner())) {
                                checkBox.setChecked(true);
                            } else {
                                checkBox.setChecked(false);
                            }
                        }
                    };
                    checkBox.setOnClickListener(onClickListener);
                    helper.getView(R.id.rl_text_box).setOnClickListener(onClickListener);
                });
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Collects every partner flagged true, visible or not, resolving each one through queryById
     * and skipping codes that no longer resolve. More than three is refused with a toast, and then
     * nothing is saved or posted. Otherwise each chosen partner's count in the order table goes up
     * by one, or a row with count 1 is created; sort reads its order from that same table.
     */
    private void save() {
        ArrayList<DistributorsEntity> distributorsEntities = Lists.newArrayList();
        for (String partner : flagMap.keySet()) {
            if (flagMap.get(partner)) {
                DistributorsEntity productEntity = DistributorsHelper.getInstance().queryById(partner);
                if (productEntity != null) {
                    distributorsEntities.add(productEntity);
                }
            }
        }

        if (distributorsEntities.size() > 3) {
            SnowToast.showShort(R.string.cannot_exceed_three, false);
            return;
        }

        DistributorsOrderEntityHelper helper = DistributorsOrderEntityHelper.getInstance();
        for (DistributorsEntity distributorsEntity : distributorsEntities) {
            DistributorsOrderEntity orderEntity = helper.query(distributorsEntity.getPartner());
            if (orderEntity != null) {
                orderEntity.setCount(orderEntity.getCount() + 1);
            } else {
                orderEntity = new DistributorsOrderEntity();
                orderEntity.setCount(1);
                orderEntity.setAppuser(Global.getAppuser());
                orderEntity.setPartner(distributorsEntity.getPartner());
            }
            helper.save(orderEntity);
        }

        // In "ADDSUPPLIER" mode only the add-supplier choice event is posted; otherwise a
        // DealerSelectEvent and the general choice event both carry the same list.
        if (TextUtils.equals(Type, "ADDSUPPLIER"))
            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_ADD_JXS_CHOOSE_STATE, distributorsEntities));
        else {
            EventBus.getDefault().post(new DealerSelectEvent(distributorsEntities));
            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_JXS_CHOOSE_STATE, distributorsEntities));
        }
        SnowToast.showChoose("添加了" + distributorsEntities.size() + "个经销商", true);
        finish();
    }


    /**
     * Opens the add-supplier screen, the same target as the header's add link.
     */
    @Override
    protected void submit() {
        startActivityForResult(AddSupplierFragmentNew.class);
    }
}
