/*
 * Lets the user pick products from the local product store and hands the picked list back to
 * whoever opened the screen. Intent extras fix the filters: terminal type, product type, region,
 * and the product ids already held. `query` is the single filter path. It takes the store's result
 * for those extras plus the chosen brand, then narrows it by the brand tag, the second tag row,
 * the search words and the volume choice held in fields. Every tag, search, brand, scan and volume
 * control changes those fields and then calls `setAdapter` to re-run it. Checkbox clicks collect
 * items in `chooselists`, which `submit` posts on the event bus before closing.
 */
package com.zalderio.snowbeer.app.fragment.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.ChooseProductDialog;
import com.zalderio.snowbeer.app.common.holder.ProductChooseTypeHolder;
import com.zalderio.snowbeer.app.common.holder.SearchProductHolder;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.event.AddProductEvent;
import com.zalderio.snowbeer.app.event.BrandChooseEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加产品
 *
 * TYPE_SELECT_SINGLE {@link
 * AddProductFragment#TYPE_SELECT_SINGLE} 单选
 * TYPE_SELECT_MULTIPLE {@link
 * AddProductFragment#TYPE_SELECT_MULTIPLE} 多选
 */
public class AddProductFragment extends BaseListFragment {

    /**
     * Compared with the `KEY_SELECT_TYPE` extra held in `mSelectType` when a row checkbox is
     * clicked.
     */
    public static final String TYPE_SELECT_SINGLE = "TYPE_SELECT_SINGLE";
    public static final String TYPE_SELECT_MULTIPLE = "TYPE_SELECT_MULTIPLE";

    public static final String TYPE_THIS_PRODUCT = "Z0010001";  //是本公司的
    public static final String TYPE_COMPETITIVE_PRODUCT = "Z0020001"; //竞品

    private String mSelectType;

    /**
     * Product ids passed in through `KEY_SKU`; rows whose id is in this list are shown checked and
     * locked. It must be present, because `initDate` reads its size and every row bind calls
     * `contains` on it.
     */
    private List<String> mSkus;

    private List<ProductEntity> mProductEntities = Lists.newArrayList();

    /**
     * Keyed by product id and filled with false for each product in the first query; `submit`
     * looks up products only for keys whose flag is true.
     */
    private Map<String, Boolean> flagMap = new HashMap<>();

    private TextView mTvBrand;

    /**
     * Brand code from the brand dialog; `query` passes it to the product store, so a new brand
     * changes the base result set.
     */
    private String mBrandCode;

    private String mTerminalType;

    private String mProductType;

    private String mRegion;

    private RelativeLayout rl;
    private TextView tv_num;
    private TextView mEdit;
    private LinearLayout ll_product;
    private ImageView iv_more;
    private TextView tv_pp1;
    private TextView tv_pp2;
    private RecyclerView tagflow;
    private AppCompatImageView btnSearch;
    private FrameLayout fl_search;
    private ImageView iv_clean;
    /**
     * Set to the number of ids passed in through `KEY_SKU`.
     */
    int choosenum = 0;
    BaseQuickAdapter adapter2;
    BaseQuickAdapter adapter3;
    /**
     * Current selection; row binding, the select-all checkbox and the "已选" count all read it, and
     * `submit` posts it as it stands.
     */
    private List<ProductEntity> chooselists = new ArrayList<>();
    private boolean isAllChoose = false;
    /**
     * Cleared on the first tap of the add button, so later taps never reach `submit` again.
     */
    private boolean isOnClick = true;
    /**
     * Comes from the `KEY_VALUE` extra; when true, the select-all checkbox is hidden and a row
     * click replaces the previous pick.
     */
    private boolean chooseOne = false;// 单选
    /**
     * Tags from `R.array.addproductString3`, shared by the two quick tags, the grid in `tagflow`
     * and the dropdown; `query` uses the first chosen one as `title1`.
     */
    private List<ChooseAddproductStringBean> listsChoose = new ArrayList<>();
    /**
     * The three volume filters, indexed by `chooseProductNum` (0 to 2) and applied in
     * `addproductRL`.
     */
    private List<ChooseAddproductStringBean> listsChoose3 = new ArrayList<>();
    /**
     * Tags from `R.array.addproductString2` in the horizontal row; `query` uses the first chosen
     * one as `title2`.
     */
    private List<ChooseAddproductStringBean> listsChoose2 = new ArrayList<>();
    private int chooseProductNum = 0;

    private LinearLayout ll_pp;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the extra is absent, this defaults to multi-select.
        chooseOne = getActivity().getIntent().getBooleanExtra("KEY_VALUE", false);
        if (chooseOne) {
            setTitle("添加产品");
        } else {
            setTitle(R.string.AddProductFragment_more);
        }

        // `initView` must run first: it inflates the header that creates `mEdit` and `tv_num`, and
        // both `query` and `initDate` use them.
        initView();
        initDate();
    }

    private void initDate() {
        mTerminalType = getActivity().getIntent().getStringExtra("KEY_TERMINAL_TYPE");
        mSelectType = getActivity().getIntent().getStringExtra("KEY_SELECT_TYPE");
        mProductType = getActivity().getIntent().getStringExtra("KEY_PRODUCT_TYPE");
        mRegion = getActivity().getIntent().getStringExtra("KEY_SELECT_REGION");
        // `mProductEntities` must be loaded after these extras are read, because `query` passes
        // them to the product store.
        mSkus = getActivity().getIntent().getStringArrayListExtra("KEY_SKU");
        mProductEntities = query("");
        //都没选择
        if (Lists.isNotEmpty(mProductEntities)) {
            for (ProductEntity entity : mProductEntities) {
                flagMap.put(entity.getProductid(), false);
            }
        }

        choosenum = mSkus.size();
        // The first load uses the empty search text and no tag, so it lists everything the store
        // returns that passes the default "全部规格" volume filter.
        mAdapter.setNewData(mProductEntities);
        tv_num.setText("" + mProductEntities.size());

    }

    /**
     * Builds the tag lists before anything queries them, then wires the product list, the header,
     * the bottom bar, the second tag row and the volume stepper.
     */
    private void initView() {

        // Each tag starts unselected, so the first `query` applies no tag filter.
        List<String> strings3 = Arrays.asList(getResources().getStringArray(R.array.addproductString3));
        for (int i = 0; i < strings3.size(); i++) {
            ChooseAddproductStringBean chooseAddproductStringBean = new ChooseAddproductStringBean();
            chooseAddproductStringBean.setNameTitle(strings3.get(i));
            chooseAddproductStringBean.setChoose(false);
            listsChoose.add(chooseAddproductStringBean);
        }
        List<String> strings2 = Arrays.asList(getResources().getStringArray(R.array.addproductString2));
        for (int i = 0; i < strings2.size(); i++) {
            ChooseAddproductStringBean chooseAddproductStringBean = new ChooseAddproductStringBean();
            chooseAddproductStringBean.setNameTitle(strings2.get(i));
            chooseAddproductStringBean.setChoose(false);
            listsChoose2.add(chooseAddproductStringBean);
        }
        listsChoose3.add(new ChooseAddproductStringBean("全部规格", false));
        listsChoose3.add(new ChooseAddproductStringBean(">=400ml", false));
        listsChoose3.add(new ChooseAddproductStringBean("<400ml", false));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();
        // Binds each product row; the checkbox listener is attached again on every bind, so it
        // always captures the current `item` and `cb`.
        mAdapter = new CommonAdapter<ProductEntity>(R.layout.item_text_box, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getPrdesc());
            CheckBox cb = helper.getView(R.id.cb);
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In single-choice mode with something already picked, tapping the picked row
                    // removes it and tapping another row replaces it. For example, with A picked,
                    // tapping B leaves only B. The full refresh is needed so A's checkbox clears.
                    // When nothing is picked yet, control falls through and the tapped item is
                    // added like a normal check.
                    if (chooseOne && chooselists.size() > 0) {
                        if (chooselists.contains(item)) {
                            chooselists.remove(item);
                        } else {
                            chooselists.clear();
                            chooselists.add(item);
                        }
                        mAdapter.notifyDataSetChanged();
                        settvChooseNum1Base();
                        return;
                    }
                    if (TextUtils.equals(mSelectType, TYPE_SELECT_SINGLE)) {
                        if (cb.isChecked()) {
                            chooselists.add(item);
                        } else {
                            //删除item
                            if (chooselists.contains(item)) {
                                chooselists.remove(item);
                            }
                        }
                    } else {
                        if (cb.isChecked()) {
                            chooselists.add(item);
                        } else {
                            //删除item
                            if (chooselists.contains(item)) {
                                chooselists.remove(item);
                            }
                        }
                    }

                    // Keeps the select-all box in step with whether the selection covers the rows
                    // now shown.
                    cbChooseBase.setChecked(ProductChooseTypeHolder.allChooseTrueFalse(chooselists, mAdapter.getData()));

                    settvChooseNum1Base();
                }
            });
            // Rows are recycled, so checked and enabled are reset before the state for this item
            // is applied.
            cb.setChecked(false);
            cb.setEnabled(true);
            if (chooselists.contains(item)) {
                cb.setChecked(true);
            } else {
                // Products already held, passed in through `KEY_SKU`, show as checked but
                // disabled, so they cannot be toggled into `chooselists`.
                if (mSkus.contains(item.getProductid())) {
                    cb.setChecked(true);
                    cb.setEnabled(false);
                } else {
                    cb.setChecked(false);
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        //头部
        mLinearLayout.addView(getHeaderViewNew(), 0);

        llAddproduct.setVisibility(View.VISIBLE);

        llBaseBottom.setVisibility(View.VISIBLE);

        tvChooseBase.setText("添加已选");
        tvChooseBase.setTextColor(ContextCompat                                     .getColor(getContext(), R.color.white));
        tvChooseBase.setBackgroundResource(R.drawable.bg_round_4695e5);

        tvChooseBase.setOnClickListener(v -> {
            if (isOnClick) {
                isOnClick = false;
                submit();
            }
        });

        if (chooseOne) {// 单选
            cbChooseBase.setVisibility(View.GONE);
            tvChooseNum2Base.setVisibility(View.VISIBLE);
            tvChooseNum2Base.setText("单选");

        } else {//多选
            // Multi-select only: the inverted checked state, the visible rows and `mSkus` go to
            // `ProductChooseTypeHolder.allChoose`, and its return value becomes the new selection.
            // The rows are then rebound so their checkboxes reflect it.
            cbChooseBase.setOnClickListener(v -> {
                List<ProductEntity> ProductDetailsLists = mAdapter.getData();
                isAllChoose = !cbChooseBase.isChecked();
                if (isAllChoose) {
                    chooselists = ProductChooseTypeHolder.allChoose(isAllChoose, chooselists, ProductDetailsLists, mSkus);
                    isAllChoose = false;
                } else {
                    chooselists = ProductChooseTypeHolder.allChoose(isAllChoose, chooselists, ProductDetailsLists, mSkus);
                    isAllChoose = true;
                }
                settvChooseNum1Base();
                mAdapter.notifyDataSetChanged();
            });
        }


        getmRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter2 = new CommonAdapter<ChooseAddproductStringBean>(R.layout.add_product_item_flow, (helper, item) -> {
            helper.setText(R.id.tv, item.getNameTitle());
            if (item.isChoose()) {
                helper.setBackgroundRes(R.id.tv, R.drawable.bg_round_539fed_e6f2ff);
                helper.setTextColor(R.id.tv, ContextCompat.getColor(getBaseActivity(),R.color.color_333333));
            } else {
                helper.setBackgroundRes(R.id.tv, R.drawable.bg_round_c2c2c2);
                helper.setTextColor(R.id.tv, ContextCompat.getColor(getBaseActivity(),R.color.color_333333));

            }
            // Works like a radio group that can be cleared. The tapped tag toggles and every other
            // tag in `listsChoose2` is cleared, so at most one is chosen. Tapping the chosen tag
            // again clears the filter.
            helper.getView(R.id.tv).setOnClickListener(v -> {
                for (ChooseAddproductStringBean bean : listsChoose2) {
                    if (TextUtils.equals(item.getNameTitle(), bean.getNameTitle())) {
                        bean.setChoose(!bean.isChoose());
                    } else {
                        bean.setChoose(false);
                    }
                }
                // Re-runs `query` with the new `title2` before redrawing the tag row.
                setAdapter();

                adapter2.notifyDataSetChanged();
            });
        });
        getmRecyclerView.setAdapter(adapter2);
        adapter2.setNewData(listsChoose2);

        //规格
        productName.setText(listsChoose3.get(chooseProductNum).getNameTitle());
        productUp.setOnClickListener(v -> {
            // Steps toward index 0 and clamps there; reaching 0 switches the up arrow to its
            // end-state image. For example, 1 goes to 0 and shows `product_iv_up2`.
            chooseProductNum--;
            if (chooseProductNum <= 0) {
                productUp.setBackgroundResource(R.drawable.product_iv_up2);
                productDown.setBackgroundResource(R.drawable.product_iv_down1);
                chooseProductNum = 0;
            } else {
                productUp.setBackgroundResource(R.drawable.product_iv_up1);
                productDown.setBackgroundResource(R.drawable.product_iv_down1);
            }
            productName.setText(listsChoose3.get(chooseProductNum).getNameTitle());
            setAdapter();
        });

        productDown.setOnClickListener(v -> {
            chooseProductNum++;
            // With three entries, moving from 1 to 2 gives 2+2=4 > 3, so the down arrow shows its
            // end-state image and the index is clamped to 2. Pressing again from 2 gives 3, which
            // is clamped back to 2.
            if (chooseProductNum + 2 > listsChoose3.size()) {

                productDown.setBackgroundResource(R.drawable.product_iv_down2);
                productUp.setBackgroundResource(R.drawable.product_iv_up1);
                chooseProductNum = listsChoose3.size() - 1;
            } else {
                productDown.setBackgroundResource(R.drawable.product_iv_down1);
                productUp.setBackgroundResource(R.drawable.product_iv_up1);
            }
            productName.setText(listsChoose3.get(chooseProductNum).getNameTitle());
            setAdapter();
        });

    }

    /**
     * Shows "已选" plus the selection count, or blank when nothing is picked.
     */
    private void settvChooseNum1Base() {
        if (chooselists.size() > 0) {
            tvChooseNum1Base.setText("已选" + chooselists.size());
        } else {
            tvChooseNum1Base.setText("");
        }
    }

    String searchString = "";


    /**
     * Handles the search text sent back by the search screen: it fills the search box, clears both
     * tag rows and re-runs `query`. Empty text is ignored, so the current filters stay as they
     * are.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event.type == SimpleEventType.SEARCH_PRODUCT) {
            searchString = event.strEvent;
            if (!TextUtils.isEmpty(searchString)) {
                iv_clean.setVisibility(View.VISIBLE);
                mEdit.setText(searchString);
                for (ChooseAddproductStringBean bean : listsChoose) {
                    bean.setChoose(false);
                }
                for (ChooseAddproductStringBean bean : listsChoose2) {
                    bean.setChoose(false);
                }
                // Resyncs the two quick-tag backgrounds after the tag flags were cleared.
                showProduct2();
                adapter2.notifyDataSetChanged();
                adapter3.notifyDataSetChanged();
                setAdapter();
            }
        }
    }

    /**
     * Handles a brand chosen in the brand dialog. Clearing the search box first stops old search
     * words from narrowing the list for the new brand. `mBrandCode` must be set before `query`
     * runs, because the store filters by it.
     */
    @Subscribe
    public void onMessageEvent(BrandChooseEvent event) {
        if (event != null) {
            mEdit.setText("");
            BaseDataEntity.BaseDataContentEntity baseDataContentEntity = event.mContentEntity;
            if (baseDataContentEntity != null) {
                mTvBrand.setText(baseDataContentEntity.getDescription());
                mBrandCode = baseDataContentEntity.getI_if();
                mProductEntities = query("");
                mAdapter.setNewData(mProductEntities);
                tv_num.setText("" + mAdapter.getData().size());
            }
        }
    }



    /**
     * Inflates the filter header against the list's parent for layout params without attaching it.
     * It wires the brand dialog, the search screen, the clear and search buttons, the brand tag
     * grid, the two quick tags and the more dropdown.
     */
    private View getHeaderViewNew() {
        View header;
        header = getActivity().getLayoutInflater().inflate(R.layout.item_add_product_new, (ViewGroup) mRecyclerView.getParent(), false);

        rl = (RelativeLayout) header.findViewById(R.id.rl);
        tv_num = (TextView) header.findViewById(R.id.tv_num);
        ll_product = (LinearLayout) header.findViewById(R.id.ll_product);
        mTvBrand = (TextView) header.findViewById(R.id.tv_product);
        ll_pp = (LinearLayout) header.findViewById(R.id.ll_pp);
        iv_more = (ImageView) header.findViewById(R.id.iv_more);
        tv_pp1 = (TextView) header.findViewById(R.id.tv_pp1);
        tv_pp2 = (TextView) header.findViewById(R.id.tv_pp2);
        tagflow = (RecyclerView) header.findViewById(R.id.tagflow);

        rl.setOnClickListener(view -> {
            // Opens the brand chooser with this screen's terminal type, product type and region;
            // its choice comes back through the `BrandChooseEvent` handler.
            new ChooseProductDialog(AddProductFragment.this.getContext(),
                    AddProductFragment.this.getString(R.string.choose_product_fist),
                    "TYPE_THIS_PRODUCT",
                    mTerminalType,
                    mProductType,
                    mRegion).show();
        });

        btnSearch = (AppCompatImageView) header.findViewById(R.id.btn_search);
        fl_search = (FrameLayout) header.findViewById(R.id.fl_search);
        fl_search.setOnClickListener(view -> {
            startActivity(SearchProductFragment.class);
        });
        mEdit = (TextView) header.findViewById(R.id.edit_search);
        iv_clean = (ImageView) header.findViewById(R.id.iv_clean);
        // Clearing the search text and re-running `query` restores the list to the tag and volume
        // filters alone.
        iv_clean.setOnClickListener(view -> {
            iv_clean.setVisibility(View.GONE);
            mEdit.setText("");
            setAdapter();
        });

        // With empty text this is a plain re-query. Otherwise it clears both tag rows first, so
        // only the typed words and the volume filter apply, and then resyncs the select-all box
        // for the new rows.
        btnSearch.setOnClickListener(view -> {
            String searchText = mEdit.getText().toString();
            if (TextUtils.isEmpty(searchText)) {
                setAdapter();
            } else {
                for (ChooseAddproductStringBean bean : listsChoose) {
                    bean.setChoose(false);
                }
                for (ChooseAddproductStringBean bean : listsChoose2) {
                    bean.setChoose(false);
                }
                List<ProductEntity> searchlist = query("");
                mAdapter.setNewData(searchlist);
                cbChooseBase.setChecked(ProductChooseTypeHolder.allChooseTrueFalse(chooselists, mAdapter.getData()));
            }
            mAdapter.notifyDataSetChanged();
            tv_num.setText("" + mAdapter.getData().size());
        });


        tagflow.setLayoutManager(new GridLayoutManager(getBaseActivity(), 2));
        adapter3 = new CommonAdapter<ChooseAddproductStringBean>(R.layout.add_product_item_flow, (helper, item) -> {
            helper.setText(R.id.tv, item.getNameTitle());
            if (item.isChoose()) {
                helper.setBackgroundRes(R.id.tv, R.drawable.bg_round_539fed_e6f2ff);
                helper.setTextColor(R.id.tv, ContextCompat.getColor(getBaseActivity(),R.color.color_333333));
            } else {
                helper.setBackgroundRes(R.id.tv, R.drawable.bg_round_c2c2c2);
                helper.setTextColor(R.id.tv, ContextCompat.getColor(getBaseActivity(),R.color.color_333333));
            }
            // Same toggle rule as the second tag row, applied to `listsChoose`: at most one brand
            // tag is chosen at a time.
            helper.getView(R.id.tv).setOnClickListener(v -> {
                for (ChooseAddproductStringBean bean : listsChoose) {
                    if (TextUtils.equals(item.getNameTitle(), bean.getNameTitle())) {
                        bean.setChoose(!bean.isChoose());
                    } else {
                        bean.setChoose(false);
                    }
                }
                setAdapter();

                adapter3.notifyDataSetChanged();
            });
        });
        tagflow.setAdapter(adapter3);
        adapter3.setNewData(listsChoose);

        //设置品牌
        showProduct();



        // Toggles the first brand tag, clears all others and recolours the tag to match. `tv_pp2`
        // is not recoloured here, so its background can stay highlighted while its flag is false
        // until `showProduct2` runs.
        tv_pp1.setOnClickListener(view -> {
            for (ChooseAddproductStringBean bean : listsChoose) {
                if (TextUtils.equals(listsChoose.get(0).getNameTitle(), bean.getNameTitle())) {
                    bean.setChoose(!bean.isChoose());
                } else {
                    bean.setChoose(false);
                }
            }

            if (listsChoose.get(0).isChoose()) {
                tv_pp1.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);
            } else {
                tv_pp1.setBackgroundResource(R.drawable.bg_round_c2c2c2);
            }
           setAdapter();


        });
        // The same as the first quick tag, for `listsChoose.get(1)`.
        tv_pp2.setOnClickListener(view -> {
            for (ChooseAddproductStringBean bean : listsChoose) {
                if (TextUtils.equals(listsChoose.get(1).getNameTitle(), bean.getNameTitle())) {
                    bean.setChoose(!bean.isChoose());
                } else {
                    bean.setChoose(false);
                }
            }

            if (listsChoose.get(1).isChoose()) {
                tv_pp2.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);
            } else {
                tv_pp2.setBackgroundResource(R.drawable.bg_round_c2c2c2);
            }
            setAdapter();
        });

        iv_more.setOnClickListener(view -> {
            WindowManager manager = getBaseActivity().getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(outMetrics);
            // The dropdown receives the shared `listsChoose`, so picks made there change the same
            // flags. Its callback recolours the quick tags and re-runs `query`.
            SearchProductHolder searchProductHolder = new SearchProductHolder(getBaseActivity(), listsChoose, new SearchProductHolder.OnItemClickListener() {
                @Override
                public void onItemClick(List<ChooseAddproductStringBean> listsChoose) {
                    showProduct2();
                    setAdapter();
                }
            });
            searchProductHolder.showAsDropDown(ll_product);

        });

        return header;
    }


    /**
     * Repaints the two quick tags from the flags in `listsChoose`. It guards on size so a list of
     * one or zero tags never reads a missing index.
     */
    final void showProduct2() {
        if (listsChoose.size() >= 2) {
            if (listsChoose.get(0).isChoose()) {
                tv_pp1.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);

            } else {
                tv_pp1.setBackgroundResource(R.drawable.bg_round_c2c2c2);
            }

            if (listsChoose.get(1).isChoose()) {
                tv_pp2.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);
            } else {
                tv_pp2.setBackgroundResource(R.drawable.bg_round_c2c2c2);
            }

        } else if (listsChoose.size() == 1) {
            if (listsChoose.get(0).isChoose()) {
                tv_pp1.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);
            } else {
                tv_pp1.setBackgroundResource(R.drawable.bg_round_c2c2c2);
            }
        }
    }


    /**
     * Shows as many quick tags as `listsChoose` can fill, up to two. The more button appears only
     * when there are three or more tags, so the rest are reached through the dropdown. With zero
     * tags, nothing here is made visible.
     */
    private void showProduct() {
        if (listsChoose.size() > 2) {   //设置品牌
            ll_pp.setVisibility(View.VISIBLE);
            iv_more.setVisibility(View.VISIBLE);
            tv_pp1.setVisibility(View.VISIBLE);
            tv_pp2.setVisibility(View.VISIBLE);
            tv_pp1.setText(listsChoose.get(0).getNameTitle());
            tv_pp2.setText(listsChoose.get(1).getNameTitle());
        } else if (listsChoose.size() == 2) {
            ll_pp.setVisibility(View.VISIBLE);
            tv_pp1.setVisibility(View.VISIBLE);
            tv_pp2.setVisibility(View.VISIBLE);
            tv_pp1.setText(listsChoose.get(0).getNameTitle());
            tv_pp2.setText(listsChoose.get(1).getNameTitle());

        } else if (listsChoose.size() == 1) {
            ll_pp.setVisibility(View.VISIBLE);
            tv_pp1.setVisibility(View.VISIBLE);
            tv_pp1.setText(listsChoose.get(0).getNameTitle());
        }
    }

    /**
     * Re-runs the full filter with the current tags, search words and volume choice, then updates
     * the count; it is the common refresh after any filter change.
     */
    final void setAdapter() {
        List<ProductEntity> listsResult = query("");
        mAdapter.setNewData(listsResult);
        tv_num.setText("" + mAdapter.getData().size());
    }


    @Override
    protected void submit() {

        // Only products whose `flagMap` entry is true are looked up here.
        ArrayList<ProductEntity> productEntities = Lists.newArrayList();
        for (String s : flagMap.keySet()) {
            if (flagMap.get(s)) {
                ProductEntity productEntity = ProductEntityHelper.getInstance().queryOfProductid(s, mTerminalType, mRegion);
                if (productEntity != null) {
                    productEntities.add(productEntity);
                }
            }
        }

        // Receivers get `chooselists` as it stands, including an empty list when nothing is
        // picked.
        EventBus.getDefault().post(new AddProductEvent(chooselists));
        SnowToast.showChoose("添加了" + chooselists.size() + "个产品", true);
        finish();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries a scanned code under `response_key`, which becomes the `qrCode`
        // argument of `query`. A missing intent or missing extras leaves the list as it is.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String scanCode = bundle.getString("response_key");
            mProductEntities = query(scanCode);
            mAdapter.setNewData(mProductEntities);
            tv_num.setText("" + mAdapter.getData().size());
        }
    }


    /**
     * Gets candidates from the product store and keeps each one that passes the text rules and
     * then the volume rule. Order and duplicates are handled by the `LinkedHashSet`, which keeps
     * the store's order and drops repeats. The first chosen brand tag (`title1`) wins over the
     * search words; with no brand tag, a chosen second-row tag (`title2`) wins; with neither, the
     * search words apply.
     */
    private List<ProductEntity> query(String qrCode) {
        List<ProductEntity> list = new ArrayList<>();
        LinkedHashSet<ProductEntity> listsResult = new LinkedHashSet<>();
        List<ProductEntity> entities = null;
        entities = ProductEntityHelper.getInstance().query(mTerminalType, "",
                mProductType, mBrandCode, qrCode, mRegion);
        // Words are split on single spaces. For example, "ab cd" needs both "ab" and "cd" in the
        // description. An empty box gives one empty word, which is skipped, so every product
        // passes. Text of only spaces gives an empty array and takes the `else` that passes every
        // product.
        String[] string = mEdit.getText().toString().split(" ");
        String title1 = "";
        String title2 = "";
        for (ChooseAddproductStringBean bean : listsChoose) {
            if (bean.isChoose()) {
                title1 = bean.getNameTitle();
                break;
            }
        }
        for (ChooseAddproductStringBean bean : listsChoose2) {
            if (bean.isChoose()) {
                title2 = bean.getNameTitle();
                break;
            }
        }


        for (ProductEntity entity : entities) {
            if (!TextUtils.isEmpty(title1)) {
                boolean isResult = false;
                // When the tag holds the `R.string.xhgnxl` text, the description must contain that
                // text and the part of the tag before it.
                if (title1.contains(getString(R.string.xhgnxl))) {
                    String[] strings = title1.split(getString(R.string.xhgnxl));
                    if ( entity.getPrdesc().contains(getString(R.string.xhgnxl)) && entity.getPrdesc().contains(strings[0]) ) {
                        isResult = true;
                    }
                } else if ( title1.contains("喜力经典")) {
                    if ( entity.getPrdesc().contains("喜力") && !entity.getPrdesc().contains("喜力silver" )) {
                        isResult = true;
                    }
                }else if ( title1.contains("喜力星银")) {
                    if ( entity.getPrdesc().contains("喜力silver" )) {
                        isResult = true;
                    }
                }  else {
                    isResult = entity.getPrdesc().contains(title1);
                }

                // With a second-row tag chosen as well, both the brand rule and a plain substring
                // match on `title2` must hold.
                if (!TextUtils.isEmpty(title2)) {
                    boolean isResult1 = entity.getPrdesc().contains(title2);
                    if (isResult && isResult1) {
                        addproductRL(listsResult, entity);
                    }
                } else {
                    if (isResult) {
                        addproductRL(listsResult, entity);
                    }
                }
            } else if (!TextUtils.isEmpty(title2)) {
                boolean isResult1 = entity.getPrdesc().contains(title2);
                if (isResult1) {
                    addproductRL(listsResult, entity);
                }
            } else {
                if (string.length >= 1) {
                    boolean isread = true;
                    for (int i = 0; i < string.length; i++) {
                        if (!TextUtils.isEmpty(string[i])) {
                            boolean isResult = entity.getPrdesc().contains(string[i]);
                            if (!isResult) {
                                isread = false;
                                break;
                            }
                        }
                    }
                    if (isread) {
                        addproductRL(listsResult, entity);
                    }
                } else {
                    addproductRL(listsResult, entity);
                }
            }
        }


        list.addAll(listsResult);
        return list;
    }

    /**
     * Applies the volume step chosen in `listsChoose3`. An empty `zz0040` counts as 0 ml, so such
     * products pass only "全部规格" and "<400ml"; for example, a value of "330" passes "<400ml" and
     * fails ">=400ml". The value must be empty or integer text, or `Integer.valueOf` throws.
     */
    private void addproductRL(LinkedHashSet<ProductEntity> set, ProductEntity entity) {
        int ml = Integer.valueOf(TextUtils.isEmpty(entity.getZz0040()) ? "0" : entity.getZz0040());
        if (TextUtils.equals(listsChoose3.get(chooseProductNum).getNameTitle(), "全部规格")) {
            set.add(entity);
        } else if (TextUtils.equals(listsChoose3.get(chooseProductNum).getNameTitle(), ">=400ml")) {
            if (ml >= 400)
                set.add(entity);
        } else if (TextUtils.equals(listsChoose3.get(chooseProductNum).getNameTitle(), "<400ml")) {
            if (ml < 400) set.add(entity);
        }
    }


}
