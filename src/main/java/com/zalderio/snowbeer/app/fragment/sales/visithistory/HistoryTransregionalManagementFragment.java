/*
 * Fills a form from one stored record and lays out two fixed lists and two photo rows below it.
 * The history entry and terminal are read from the host activity's intent. The stored visit data
 * is looked up by the terminal's partner and the history entry's type, and the first fleeing-goods
 * record in it supplies every text field. ButterKnife fills the view fields in onCreateView, and
 * onViewCreated then runs initData before init_recyclevew, so both steps see bound views.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.VisitDataEntityHelper;
import com.zalderio.snowbeer.app.entity.HistoryVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.FleeingGoodsEntity;
import com.zalderio.snowbeer.app.widget.CustomLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Arrays;
import java.util.List;

public class HistoryTransregionalManagementFragment extends BaseFragment {
    @BindView(R.id.linear_layout)
    LinearLayout linear_layout;
    @BindView(R.id.tv_complain_sale_area)
    TextView tvComplainSaleArea;
    @BindView(R.id.tv_preparer)
    TextView tvPreparer;
    @BindView(R.id.tv_contact_information)
    TextView tvContactInformation;
    @BindView(R.id.tv_discovery_time)
    TextView tvDiscoveryTime;
    @BindView(R.id.tv_tamper_contact_station)
    TextView tvTamperContactStation;
    @BindView(R.id.tv_into_market)
    TextView tvIntoMarket;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.et_product_spec)
    EditText etProductSpec;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_production_factory)
    EditText etProductionFactory;

    @BindView(R.id.recycle_packing_code)
    RecyclerView recyclePackingCode;

    @BindView(R.id.recycle_lable_code)
    RecyclerView recycleLableCode;
    /**
     * Photo holder created right after the scene-photo title row in linear_layout.
     */
    private AddPhotoViewHolder mAddPhotoViewHolder;

    private HistoryVisitEntity mHistoryVisitEntity;
    private TerminalEntity mTerminalEntity;

    /**
     * Adapter for the packing-code list; it gets one header view and nine rows.
     */
    private BaseQuickAdapter mAdapter_packing;
    /**
     * Adapter for the label list; it gets one header view and four rows.
     */
    private BaseQuickAdapter mAdapter_lable;

    private TextViewHolder photo_batch_products_tvholder;
    private AddPhotoViewHolder photo_batch_products_holder;

    private TextViewHolder takePhoto;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transregional_manger, container, false);
        // Until this bind runs, every @BindView field is null; the returned unbinder goes into the
        // inherited mUnbinder field so the bindings can be released later.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.transregional_management);
        // initData may return early without filling anything, but init_recyclevew is a separate
        // call and still builds the lists and photo rows.
        initData();
        init_recyclevew();
    }

    private void initData() {
        FleeingGoodsEntity fleeingGoodsEntity = null;
        // The history entry and the terminal come from the host activity's intent under
        // "KEY_PARAM" and "KEY_PARAM1". Without the terminal the form keeps the layout's default text.
        mHistoryVisitEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        if (mTerminalEntity == null) {
            return;
        }
        // This dereferences mHistoryVisitEntity, so the history entry must be in the intent
        // whenever the terminal is.
        DataBean dataBean = (VisitDataEntityHelper.getInstance().getDataBean(mTerminalEntity
                .getPartner(), mHistoryVisitEntity.getType()));
        // A null bean, a null list and an empty list all leave the form at its layout defaults;
        // when there are several records, only index 0 is shown.
        if (dataBean != null && dataBean.getFleeingGoods() != null
                && !dataBean.getFleeingGoods().isEmpty()) {
            fleeingGoodsEntity = dataBean.getFleeingGoods().get(0);
        }
        if (fleeingGoodsEntity == null) {
            return;
        }

        // Each getter feeds exactly one view, so a new field needs its own view binding and its
        // own line here.
        tvComplainSaleArea.setText(fleeingGoodsEntity.getZztsdq());
        tvPreparer.setText(fleeingGoodsEntity.getZztbr());
        tvContactInformation.setText(fleeingGoodsEntity.getZzlxfs());
        tvDiscoveryTime.setText(fleeingGoodsEntity.getZzfxsj());
        tvTamperContactStation.setText(fleeingGoodsEntity.getZzlrz());
        tvIntoMarket.setText(fleeingGoodsEntity.getZzsc());
        tvProductName.setText(fleeingGoodsEntity.getZzchcpmc());
        etProductSpec.setText(fleeingGoodsEntity.getZzcpgg());
        etNumber.setText(fleeingGoodsEntity.getZzchsl());
        etProductionFactory.setText(fleeingGoodsEntity.getZzscgc());

    }

    private void init_recyclevew() {
        // The row binder below ignores the item, so these values only set the row count: nine rows
        // plus the header make ten adapter positions.
        List<Integer> lsit = Arrays.asList(1, 2, 3, 4, 5, 6, 4, 5, 6);

        //包装码数量
        mAdapter_packing = new CommonAdapter<Integer>(R.layout.item_packing_code, (holder, s) -> {
        });

        mAdapter_packing.addData(lsit);
        // The header is inflated against the RecyclerView's parent for layout params but not
        // attached; addHeaderView attaches it.
        View view = getBaseActivity().getLayoutInflater().inflate(R.layout.recycle_herder_packing_code, (ViewGroup) recyclePackingCode
                .getParent(), false);

        mAdapter_packing.addHeaderView(view);
        // One call adds dividers to both lists, so it runs once here; calling it again would stack
        // a second divider on each row.
        addDefaultItemDecoration();
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getContext());
        recyclePackingCode.setLayoutManager(customLinearLayoutManager);
        recyclePackingCode.setAdapter(mAdapter_packing);


        //标签数量
        mAdapter_lable = new CommonAdapter<Integer>(R.layout.item_packing_code, (holder, s) -> {
        });
        List<Integer> lable_list = Arrays.asList(1, 2, 3, 4);
        mAdapter_lable.addData(lable_list);
        // The label list reuses the packing header layout, so its tv_name is relabeled with
        // label_code; the packing header keeps the layout's own text.
        View view_lable = getBaseActivity().getLayoutInflater().inflate(R.layout.recycle_herder_packing_code, (ViewGroup) recycleLableCode
                .getParent(), false);
        ((TextView) view_lable.findViewById(R.id.tv_name)).setText(getString(R.string.label_code));
        mAdapter_lable.addHeaderView(view_lable);
        CustomLinearLayoutManager customLinearLayoutManager_lable = new CustomLinearLayoutManager(getContext());
        recycleLableCode.setLayoutManager(customLinearLayoutManager_lable);
        recycleLableCode.setAdapter(mAdapter_lable);


        //拍照
        takePhoto = TextViewHolder.createView(linear_layout, R.string.photo_scene, "");
        mAddPhotoViewHolder = AddPhotoViewHolder.createPhotoView(getBaseActivity(), linear_layout, false, null, 1);


        //批次产品拍照
        photo_batch_products_tvholder = TextViewHolder.createView(linear_layout, R.string.photo_batch_products, "");
        // Only the batch title gets this width; the scene title keeps the holder's default.
        photo_batch_products_tvholder.setTitleViewWidth(240);
        photo_batch_products_holder = AddPhotoViewHolder.createPhotoView(getBaseActivity(), linear_layout, false, null, 1);


    }

    /**
     * 添加默认的分割线：高度为1，颜色为灰色
     */
    protected void addDefaultItemDecoration() {
        // The null checks let this method run even when a list view was not bound.
        if (recyclePackingCode != null) {
            recyclePackingCode.addItemDecoration(
                    new HorizontalDividerItemDecoration
                            .Builder(getContext())
                            .size(1)
                            .color(Color.LTGRAY)
                            .showLastDivider()
                            .build()
            );
        }

        if (recycleLableCode != null) {
            recycleLableCode.addItemDecoration(
                    new HorizontalDividerItemDecoration
                            .Builder(getContext())
                            .size(1)
                            .color(Color.LTGRAY)
                            .showLastDivider()
                            .build()
            );
        }
    }
}
