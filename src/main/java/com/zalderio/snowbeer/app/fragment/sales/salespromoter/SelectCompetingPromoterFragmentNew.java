/*
 * Shows the brands offered for a terminal so the user can pick exactly one, then sends that pick
 * back as a CompletingPromotorEvent. onViewCreated reads the terminal and the promoter records
 * already saved from the hosting activity's intent. initView must run before initData, because
 * initData fills the adapter that initView creates. The brand list comes from the brand mapping
 * and brand tables filtered against the ZPBRAND1 dictionary, minus brands already used. The
 * `products` map keeps the selection, and `thisPromotorEntity` holds the chosen brand code until
 * submit posts it.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zalderio.snowbeer.app.db.entity.BrandHsEntity;
import com.zalderio.snowbeer.app.db.entity.BrandIsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BrandHsHelper;
import com.zalderio.snowbeer.app.db.helper.BrandIsHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.event.CompletingPromotorEvent;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectCompetingPromoterFragmentNew extends BaseListFragment {

    /**
     * Keys are read from the Bundle stored under "KEY_PARAM" in the hosting activity's intent, not
     * from the fragment arguments.
     */
    public static final String KEY_TEERMINALID  = "KEY_TEERMINALID";
    public static final String KEY_CXYLS        = "KEY_CXYLS";

    /**
     * Stays null when the bundle is missing; initData then builds no brand list and the header
     * shows "0个品牌".
     */
    private TerminalEntity terminal;
    
    private AppCompatImageView   btn_search;

    private EditText             edit_search;
    private TextView             tv_num;
    private CheckBox             cb_all_choose;   // 全选 checkbox
    private CheckBox             cb_show_choose;  // 不可选显示 checkbox
    /**
     * 全部的品牌
     * */
    List<BaseDataEntity.BaseDataContentEntity> brandEntities = Lists.newArrayList();
    /**
     * 另外的促销员数据
     * */
    private List<ThisPromotorEntity> mThisPromotorEntities = Lists.newArrayList();
  // 记录品牌选中状态
    private Map<String, Boolean> products = new HashMap<>();
    /**
     * Collects the single chosen brand code in zzjpcxyls; an empty string means nothing is chosen,
     * and submit refuses that.
     */
    ThisPromotorEntity thisPromotorEntity = new ThisPromotorEntity();
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.AddProductFragment_brand);
        // When the bundle is absent, mThisPromotorEntities keeps its empty list, so no brand is
        // excluded.
        Bundle bundle = getBaseActivity().getIntent().getBundleExtra("KEY_PARAM");
        if (bundle != null) {
            terminal = bundle.getParcelable(KEY_TEERMINALID);
            mThisPromotorEntities = bundle.getParcelableArrayList(KEY_CXYLS);
        }
        initView();
        initData();
    }

    /**
     * Builds the brand list in three passes: dictionary entries matching a brand table row, then
     * removal of brands already used, then a false entry in `products` for each remaining brand.
     */
    private void initData() {
         //品牌映射表
       List<BrandHsEntity> brandHs = terminal == null ? null : BrandHsHelper.getInstance().getBrandHs(Global.getUser().getSales_org(),terminal.getZzstoretype1());
             //品牌表
       List<BrandIsEntity> brandIsEntities = terminal == null ? new ArrayList<>() : BrandIsHelper.getInstance().getBrandIs(brandHs);
        //品牌最终展开
        List<BaseDataEntity.BaseDataContentEntity> brandList = Lists.newArrayList();
        //品牌字典表
        List<BaseDataEntity.BaseDataContentEntity> brands = BaseDataBeanHelper.getInstance().query("ZPBRAND1");
        if (Lists.isNotEmpty(brandIsEntities)){
            for (BrandIsEntity entity:brandIsEntities){
                if (Lists.isNotEmpty(brands)){
                    for (BaseDataEntity.BaseDataContentEntity base:brands){
                        // A dictionary entry is kept when its i_if code equals the brand row's
                        // zcontent; a code that matches several brand rows is added once per row.
                        if (TextUtils.equals(base.getI_if(),entity.getZcontent())){
                            brandList.add(base);
                        }
                    }
                }
            }

            if (Lists.isNotEmpty(brandList)){

                // Example: dictionary codes A, B, C; brand rows A and C; one saved record with
                // zzjpcxyls C. brandList is [A, C], brandEntities ends as [A], and the header
                // reads "1个品牌".
                for (BaseDataEntity.BaseDataContentEntity base:brandList){
                    boolean is = true;
                    if (Lists.isNotEmpty(mThisPromotorEntities)){

                        for (ThisPromotorEntity thisPromotorEntity:mThisPromotorEntities){

                            // One matching saved record is enough to exclude the brand, because
                            // `is` is never set back to true.
                            if (base.getI_if().equals(thisPromotorEntity.getZzjpcxyls())){
                                is = false;
                            }

                        }

                    }
                    if (is){
                        brandEntities.add(base);
                    }

                }
                // Every shown brand starts unselected; the item binder reads this map to set each
                // checkbox.
                for (BaseDataEntity.BaseDataContentEntity base:brandEntities ){
                    products.put(base.getI_if(),false);

                }
                mAdapter.addData(brandEntities);
            }

        }

        // Overwrites the header count, which was set to the adapter's size before any data was
        // added.
        tv_num.setText( mAdapter.getData().size() + "个品牌");
    }

    private void initView() {
        // Adds a confirm action with item id 0 and hands it to setMenuItemClick.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_confirm).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();
        SelectCompetingPromoterFragmentNew scpfn = this;

        mAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.item_text_box, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getDescription());
            CheckBox checkBox = helper.getView(R.id.cb);
            // Rebinding from `products` keeps checkbox state right when rows are recycled or the
            // list is filtered.
            checkBox.setChecked(products.get(item.getI_if())); // 设置checkBox状态

            View.OnClickListener onClickListener = view -> {
                // Single selection. Clicking an unselected brand sets it true and every other key
                // false. Clicking the selected brand clears every key and resets the stored code
                // to "".
                if (products.get(item.getI_if()) == false) {
                    checkBox.setChecked(true);
                    thisPromotorEntity.setZzjpcxyls(item.getI_if());
                    for (Map.Entry<String, Boolean> entry : products.entrySet()) {

                        if (item.getI_if().equals(entry.getKey())) {
                            products.put(entry.getKey(), true);

                        } else {
                            products.put(entry.getKey(), false);
                        }
                    }

                } else {
                    checkBox.setChecked(false);
                    thisPromotorEntity.setZzjpcxyls("");
                    for (Map.Entry<String, Boolean> entry : products.entrySet()) {
                        products.put(entry.getKey(), false);
                    }

                }

                //更新adapter中对应item品牌的选中的情况
                mAdapter.notifyDataSetChanged();
                };
            // The same listener is attached to the checkbox and to the whole row, so tapping
            // either one toggles the brand.
            checkBox.setOnClickListener(onClickListener);
            helper.getView(R.id.rl_text_box).setOnClickListener(onClickListener);
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(headView());
    }

    private View headView() {
        // Inflates the search header that holds the search box, the brand count and two
        // checkboxes.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.search_title, null);
        edit_search = (EditText) view.findViewById(R.id.edit_search);
        btn_search = (AppCompatImageView) view.findViewById(R.id.btn_search);
        tv_num = (TextView) view.findViewById(R.id.tv_num);

        cb_all_choose = (CheckBox) view.findViewById(R.id.cb_all_choose);

        cb_show_choose = (CheckBox) view.findViewById(R.id.cb_show_choose);


        cb_all_choose.setOnClickListener(v -> {
        });


        cb_show_choose.setOnClickListener(v -> {
        });


        // At this point the adapter is still empty because initData has not run, so this shows 0
        // until initData sets it again.
        tv_num.setText( mAdapter.getData().size() + "个品牌");
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters the full brandEntities list on each edit. A blank query restores every
                // brand. Otherwise it keeps the descriptions that contain the trimmed text; the
                // match is case-sensitive and does not reset `products`.
                String searchText = edit_search.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    mAdapter.setNewData(brandEntities);
                } else {
                    List<BaseDataEntity.BaseDataContentEntity> list = new ArrayList<>();
                    for (BaseDataEntity.BaseDataContentEntity terminal : brandEntities) {
                        if (terminal.getDescription().contains(searchText)) {
                            list.add(terminal);
                        }
                    }
                    mAdapter.setNewData(list);
                }
            }
        });

        return view;
    }


    @Override
    protected void submit() {
        // Continues only when TimeUtil.isFastClick() returns true; otherwise the tap does nothing.
        if (TimeUtil.isFastClick()){

            if (thisPromotorEntity!=null){
                // A brand must be chosen before submitting. The event carries the shared entity,
                // and the fragment then closes.
                if (!TextUtils.isEmpty(thisPromotorEntity.getZzjpcxyls())){
                    EventBus.getDefault().post(new CompletingPromotorEvent(thisPromotorEntity));
                    finish();
                }else {
                    SnowToast.showShort("请选择品牌", false);
                }
            }else {
                SnowToast.showShort("请选择品牌", false);
            }
        }

    }

    /**
     * Closes this screen whenever a CompletingPromotorEvent is delivered to it, including the one
     * submit posts.
     */
    @Subscribe
    public void onMessageEvent(CompletingPromotorEvent event){
        if (event == null){
            return;
        }
        finish();
    }
}
