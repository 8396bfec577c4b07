/*
 * Shows a fill-in form for a terminal taken from the host activity's intent, prefilled from the
 * locally stored last-visit record of that terminal's partner. onCreateView binds the views.
 * onViewCreated then sets the title, fills the form through initData, adds a submit menu item and
 * builds two code lists plus a photo row. initData must run after binding because it writes
 * straight into the bound views, and it copies fields from the first fleeing-goods entry only.
 * Pressing back opens a visit dialog instead of leaving directly.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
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
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseTakePhotoFragment;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.db.entity.BaseLastVisitDataEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.offline.FleeingGoodsEntity;
import com.zalderio.snowbeer.app.offline.VisitItemDataBean;
import com.britevel.cre.frame.utils.GsonUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Arrays;

/**
 * Description:     跨区管理
 */
public class TransregionalManagementFragment extends BaseTakePhotoFragment implements FragmentBackHelper {
    @BindView(R.id.linear_layout)
    LinearLayout linear_layout;

    @BindView(R.id.tv_complain_sale_area)//投诉代表销售地区
    TextView tvComplainSaleArea;
    @BindView(R.id.tv_preparer)//编制人
    TextView tvPreparer;
    @BindView(R.id.tv_contact_information)//联系方式
    TextView tvContactInformation;
    @BindView(R.id.tv_discovery_time)//发现时间
    TextView tvDiscoveryTime;
    @BindView(R.id.tv_tamper_contact_station)//被篡改联系人和联系方式的录入站
    TextView tvTamperContactStation;
    @BindView(R.id.tv_into_market)//投入市场情况
    TextView tvIntoMarket;
    @BindView(R.id.tv_product_name)//产品名称
    TextView tvProductName;
    @BindView(R.id.et_product_spec) //产品规格
            EditText etProductSpec;
    @BindView(R.id.et_number)  //数量
            EditText etNumber;
    @BindView(R.id.et_production_factory)//生产厂家
            EditText etProductionFactory;

    @BindView(R.id.recycle_packing_code)
    RecyclerView recyclePackingCode;
    @BindView(R.id.recycle_lable_code)
    RecyclerView recycleLableCode;

    /**
     * Photo row that init_recyclevew appends inside linear_layout.
     */
    private TextViewHolder photo_batch_products_tvholder;
    /**
     * Adapters for the packing-code list and the label-code list; both use the item_packing_code
     * row layout and carry a header view.
     */
    private BaseQuickAdapter mAdapter_packing, mAdapter_lable;


    /**
     * Terminal read from the activity intent under KEY_PARAM; when the extra is absent it is null
     * and no prefill happens.
     */
    private TerminalEntity entity;

    private BaseLastVisitDataEntity mVisitDataEntity;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_transregional_manger, container, false);
        // Every @BindView field stays null until this call assigns it, and the Unbinder is kept in
        // mUnbinder.
        mUnbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.transregional_management);
        //初始化要填充的数据
        initData();
        // The item is added with id 0 and then looked up by that same id, so the two ids must
        // match or findItem returns null.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        init_recyclevew();
    }

    private void initData() {
        // The terminal comes from the host activity's intent, not from fragment arguments, so the
        // activity must be started with a KEY_PARAM extra for any prefill.
        this.entity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        if (this.entity == null) return;
        //有最后一次访问数据则填充
        mVisitDataEntity = BaseLastVisitDataHelper.getInstance().query(this.entity.getPartner());
        if (mVisitDataEntity == null) return;
        String data = mVisitDataEntity.getContent();
        // Precondition: the stored content must parse to a bean. With no fleeing-goods entry the
        // form stays empty.
        VisitItemDataBean bean = GsonUtil.fromJson(data, VisitItemDataBean.class);
        // An absent or empty fleeing-goods list returns here with every field blank; for example,
        // stored content whose list is [] ends at this line.
        if (bean.getData().getFleeingGoods() == null || bean.getData().getFleeingGoods().isEmpty()) return;
        // Only the first entry is shown; any further entries are ignored.
        FleeingGoodsEntity itemBean = bean.getData().getFleeingGoods().get(0);
        tvComplainSaleArea.setText(itemBean.getZztsdq());//投诉代表销售地区
        tvPreparer.setText(itemBean.getZztbr());//编制人
        tvContactInformation.setText(itemBean.getZzlxfs());//联系方式
        tvDiscoveryTime.setText(itemBean.getZzfxsj());//发现时间
        tvTamperContactStation.setText(itemBean.getZzlrz());//被篡改联系人和联系方式的录入站
        tvIntoMarket.setText(itemBean.getZzsc());//投入市场情况
        //需要赋值的类容如下
        tvProductName.setText(itemBean.getZzchcpmc());//产品名称
        // The last three values go into EditTexts, so specification, quantity and factory arrive
        // prefilled but stay editable.
        etProductSpec.setText(itemBean.getZzcpgg());//产品规格
        etNumber.setText(itemBean.getZzchsl());//数量
        etProductionFactory.setText(itemBean.getZzscgc());//生产厂家
    }

    private void init_recyclevew() {
        // The packing list gets nine Integer items, 1 to 6 and then 4 to 6 again, each drawn with
        // item_packing_code.
        mAdapter_packing = new CommonAdapter<Integer>(R.layout.item_packing_code, (helper, item) -> {


        });
        mAdapter_packing.addData(Arrays.asList(1, 2, 3, 4, 5, 6, 4, 5, 6));
        // The header takes its layout parameters from the list's parent but is not attached to it,
        // so the adapter becomes its only parent.
        View header_packing = getBaseActivity().getLayoutInflater().inflate(R.layout.recycle_herder_packing_code, (ViewGroup) recyclePackingCode.getParent(), false);
        mAdapter_packing.addHeaderView(header_packing);

        // One call decorates both lists; it needs only the bound views, so it can run before the
        // second adapter exists.
        addDefaultItemDecoration();
        recyclePackingCode.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclePackingCode.setAdapter(mAdapter_packing);

        mAdapter_lable = new CommonAdapter<Integer>(R.layout.item_packing_code, (helper, item) -> {


        });
        // The label list has four items and reuses the packing header layout; its tv_name text is
        // replaced with label_code, while the packing header keeps the layout's own text.
        mAdapter_lable.addData(Arrays.asList(1, 2, 3, 4));
        View header_lable = getBaseActivity().getLayoutInflater().inflate(R.layout.recycle_herder_packing_code, (ViewGroup) recycleLableCode.getParent(), false);
        TextView tvNmae = (TextView) header_lable.findViewById(R.id.tv_name);
        tvNmae.setText(getString(R.string.label_code));

        mAdapter_lable.addHeaderView(header_lable);

        recycleLableCode.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleLableCode.setAdapter(mAdapter_lable);

        //拍照上传
        photo_batch_products_tvholder = TextViewHolder.createView(linear_layout, R.string.photo_batch_products, "");
        // The row is created inside linear_layout with an empty value, and its title view width is
        // then fixed at 240.
        photo_batch_products_tvholder.setTitleViewWidth(240);
    }

    /**
     * Returning true reports the back press as handled, so the user leaves through the dialog from
     * createDialogVisit.
     */
    @Override
    public boolean onBackPressed() {
        createDialogVisit();
        return true;
    }

    /**
     * 添加item 分割线
     */
    protected void addDefaultItemDecoration() {
        // Each list gets a light-gray divider of size 1 that is also drawn after the last row. The
        // null checks skip a list that is not bound, and each call adds another decoration.
        if (recyclePackingCode != null)
            recyclePackingCode.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1)
                    .color(Color.LTGRAY)
                    .showLastDivider()
                    .build());
        if (recycleLableCode != null)
            recycleLableCode.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1)
                    .color(Color.LTGRAY)
                    .showLastDivider()
                    .build());

    }
}
