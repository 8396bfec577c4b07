/*
 * Lists the competing brands that can still be picked for a new competing-promoter entry at one
 * terminal. initData gets brands for the user's sales org and the terminal's store type, then
 * their specs. It keeps each "ZPBRAND1" base-data entry whose i_if matches a spec's zcontent, and
 * drops those already used by an existing promoter's zzjpcxyls. Search filters that list by
 * description. Tapping an item opens NewCompetingPromoterFragment with a new record carrying the
 * brand code. A CompletingPromotorEvent closes this picker.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.db.entity.BrandHsEntity;
import com.zalderio.snowbeer.app.db.entity.BrandIsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BrandHsHelper;
import com.zalderio.snowbeer.app.db.helper.BrandIsHelper;
import com.zalderio.snowbeer.app.event.CompletingPromotorEvent;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择竞品品牌
 */

public class SelectCompetingPromoterFragment extends BaseSearchListFragment {


    /**
     * Keys into the "KEY_PARAM" bundle: the terminal and the list of existing promoter records.
     */
    public static final String KEY_TEERMINALID = "KEY_TEERMINALID";
    public static final String KEY_CXYLS = "KEY_CXYLS";

    /**
     * The full pickable list after exclusion; getSearchEntity always filters this list, never the
     * adapter's current contents.
     */
    List<BaseDataEntity.BaseDataContentEntity> brandEntities =Lists.newArrayList();
    private List<ThisPromotorEntity> mThisPromotorEntities =Lists.newArrayList();
    private TerminalEntity terminal;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.AddProductFragment_brand);
        mEtSearch.setHint(R.string.AddProductFragment_brand_hint);
        Bundle bundle = getBaseActivity().getIntent().getBundleExtra("KEY_PARAM");
        if(bundle !=null){
            terminal = bundle.getParcelable(KEY_TEERMINALID);
            // Replaces the empty default list with the passed list.
            mThisPromotorEntities = bundle.getParcelableArrayList(KEY_CXYLS);
        }
        initView();
        // initView must run first because initData adds rows through mAdapter.
        initData();
    }

    private void initData() {
        // Without a terminal the list stays empty, since the brand query needs its store type.
        if (terminal == null) {
            return;
        }
        //获取品牌
        List<BrandHsEntity> mBrandHsEntity =BrandHsHelper.getInstance().getBrandHs(
                Global.getUser().getSales_org(), terminal.getZzstoretype1());

        //获取规格
        List<BrandIsEntity> mBrandIsEntity =BrandIsHelper.getInstance()
                .getBrandIs(mBrandHsEntity);

        List<BaseDataEntity.BaseDataContentEntity> aValueBeans=Lists.newArrayList();

        List<BaseDataEntity.BaseDataContentEntity> lBaseDataContentEntity =
                BaseDataBeanHelper.getInstance().query("ZPBRAND1");

        // An entry is added once per matching spec, so two specs sharing one zcontent add the same
        // entry twice.
        if(Lists.isNotEmpty(mBrandIsEntity)){
            for (BrandIsEntity entity : mBrandIsEntity){
                if (Lists.isNotEmpty(lBaseDataContentEntity)){
                    for (BaseDataEntity.BaseDataContentEntity base : lBaseDataContentEntity)
                        if(TextUtils.equals(base.i_if,entity.getZcontent())){
                            aValueBeans.add(base);
                        }
                }
            }
            if (Lists.isNotEmpty(aValueBeans)) {
                for (BaseDataEntity.BaseDataContentEntity entity : aValueBeans) {
                    boolean isAdd =true;
                    // Hides a brand if any existing promoter record's zzjpcxyls equals its i_if.
                    // For example, with existing records for brands A and B, only the other
                    // candidates remain.
                    if (Lists.isNotEmpty(mThisPromotorEntities)) {
                        for (ThisPromotorEntity entity1 : mThisPromotorEntities) {
                            if (entity.getI_if().equals(entity1.getZzjpcxyls())) {
                                isAdd = false;
                            }
                        }
                    }
                    if (isAdd) {
                        brandEntities.add(entity);
                    }
                }
                // Shows the full remaining list; later searches replace the shown rows through
                // setData.
                mAdapter.addData(brandEntities);
            }
        }
    }

    /**
     * Returns entries whose description contains the key, matching case-sensitively. An empty key
     * matches every entry, and an empty list is returned when there are no brands.
     */
    protected List<BaseDataEntity.BaseDataContentEntity> getSearchEntity(String key) {
        List<BaseDataEntity.BaseDataContentEntity> searchList = Lists.newArrayList();
        if(Lists.isNotEmpty(brandEntities)){
            for (BaseDataEntity.BaseDataContentEntity entity : brandEntities){
                if(entity.getDescription().contains(key)){
                    searchList.add(entity);
                }
            }
            return searchList;
        }
        return searchList;
    }

    protected void setData(List list) {
        mAdapter.setNewData(list);
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        // Each row shows only the description; its checkbox is hidden because one tap selects the
        // brand.
        mAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.item_text_box, (holder, item) -> {
            holder.setText(R.id.tv_title, item.getDescription());

            holder.getView(R.id.cb).setVisibility(View.GONE);
        });
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            ThisPromotorEntity entity =new ThisPromotorEntity();
            // A fresh record per tap carries only the chosen brand code in zzjpcxyls; the terminal
            // is passed alongside it.
            entity.setZzjpcxyls(((BaseDataEntity.BaseDataContentEntity)adapter.getItem(position)).getI_if());
            startActivity(NewCompetingPromoterFragment.class,entity,terminal);
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Closes the picker once a completion event arrives.
     */
    @Subscribe
    public void onMessageEvent(CompletingPromotorEvent event) {
        if (event == null) {
            return;
        }
        //完成
        finish();
    }
}
