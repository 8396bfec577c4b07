/*
 * Shows a searchable list of competitor brands and returns the tapped one to the caller.
 * onViewCreated reads mYwx from the activity intent, then initView builds the adapter and initData
 * fills brandList from three helper queries. fuzzyQuery narrows the shown rows by description.
 * Tapping a row posts a CompetitorSelectEvent on the EventBus and closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.db.entity.BrandHsEntity;
import com.zalderio.snowbeer.app.db.entity.BrandIsEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BrandHsHelper;
import com.zalderio.snowbeer.app.db.helper.BrandIsHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.event.CompetitorSelectEvent;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 竞品品牌
 */

public class CompetingBrandFragment extends BaseSearchListFragment<VisitItemModel>{


    /**
     * Full unfiltered list; fuzzyQuery filters from it, and initData appends without clearing it.
     */
    List<BaseDataEntity.BaseDataContentEntity> brandList = Lists.newArrayList();



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.AddProductFragment_brand);

        mEtSearch.setHint(R.string.AddProductFragment_brand_hint);

        if(getActivity() != null) {
            // The extra and the string inside it share the key "KEY_PARAM"; if either is absent,
            // mYwx stays null and that null reaches getBrandHs.
            Bundle bundle = getActivity().getIntent().getBundleExtra("KEY_PARAM");
            if(bundle != null){
                mYwx = bundle.getString("KEY_PARAM");
            }
        }

        // initView must run first because initData calls mAdapter.setNewData; both follow the mYwx
        // read since the brand query uses it.
        initView();
        initData();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(UIUtils.getContext()));
        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.item_text_box, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getDescription());
            // The checkbox is hidden, so a row is chosen by tapping it.
            helper.getView(R.id.cb).setVisibility(View.GONE);
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item comes from the adapter's current data, so it is the filtered row while a
            // search is active.
            EventBus.getDefault().post(new CompetitorSelectEvent((BaseDataEntity.BaseDataContentEntity) adapter.getItem(position)));
            finish();
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        // Brand headers are looked up by the user's sales org, mYwx and "30", their items are then
        // fetched, and the base data of type "ZPBRAND1" is loaded to match against.
        List<BrandHsEntity> brandHsEntityList = BrandHsHelper.getInstance().getBrandHs(Global.getUser().getSales_org(),mYwx,"30");
        List<BrandIsEntity> brandIsEntityList = BrandIsHelper.getInstance().getBrandIs(brandHsEntityList);
        List<BaseDataEntity.BaseDataContentEntity> data = BaseDataBeanHelper.getInstance().query("ZPBRAND1");

        if(Lists.isNotEmpty(brandIsEntityList)) {
            for (BrandIsEntity entity : brandIsEntityList) {
                if (Lists.isNotEmpty(data)) {
                    for (BaseDataEntity.BaseDataContentEntity base : data) {
                        // A base entry is added once per brand item whose zcontent equals its
                        // i_if, so two items sharing a zcontent add it twice.
                        if (TextUtils.equals(base.i_if,entity.getZcontent())) {
                            brandList.add(base);
                        }
                    }
                }
            }
        }

        // A row with the empty string as its description, placed at index 0, lets the user pick no
        // brand.
        BaseDataEntity.BaseDataContentEntity baseDataContentEntity = new BaseDataEntity.BaseDataContentEntity();
        baseDataContentEntity.setDescription(getString(R.string.empty));

        brandList.add(0, baseDataContentEntity);

        mAdapter.setNewData(brandList);
    }

    @Override
    protected void fuzzyQuery(String key) {
        if(Lists.isNotEmpty(brandList)) {
            List<BaseDataEntity.BaseDataContentEntity> newList = Lists.newArrayList();
            for(BaseDataEntity.BaseDataContentEntity baseDataContentEntity : brandList){
                // Case-sensitive substring match; an empty key keeps every row, including the
                // placeholder.
                if(baseDataContentEntity.getDescription().contains(key)){
                    newList.add(baseDataContentEntity);
                }
            }

            // Only the displayed data changes; brandList keeps every row for later searches.
            mAdapter.setNewData(newList);
        }else{
            initData();
            mAdapter.setNewData(brandList);
        }
    }

    private String mYwx;
}
