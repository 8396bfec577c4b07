/*
 * Lists the competing brands that can be recorded for a terminal, hides those already recorded,
 * and returns the one the user completes. The terminal and its existing competing-promoter entries
 * come in the activity intent's "KEY_PARAM" bundle. `initView` must run before `initData`, because
 * `initData` fills the adapter that `initView` creates. Tapping a brand opens the entry screen,
 * and a result with code 17 is passed back up to the caller.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.db.entity.BrandHsEntity;
import com.zalderio.snowbeer.app.db.entity.BrandIsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BrandHsHelper;
import com.zalderio.snowbeer.app.db.helper.BrandIsHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.CompetingPromotorEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * 选择竞品品牌
 */

public class SelectCompetingProductFragment extends BaseSearchListFragment<VisitItemModel> {

    /**
     * Read from the bundle key "KEY_PARAM1". It can be null, in which case an empty store type is
     * used and taps show an error.
     */
    private TerminalEntity mTerminalEntity;
    private List<CompetingPromotorEntity> mCompetingPromotors;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.AddProductFragment_brand);
        mEtSearch.setHint(R.string.AddProductFragment_brand_hint);

        if (getBaseActivity() != null) {
            Bundle bundle = getBaseActivity().getIntent().getBundleExtra("KEY_PARAM");
            if (bundle != null) {
                mCompetingPromotors = bundle.getParcelableArrayList("KEY_PARAM");
                mTerminalEntity = bundle.getParcelable("KEY_PARAM1");
            }
        }

        initView();
        initData();
    }


    /**
     * The brands that can be picked after existing entries are removed. `fuzzyQuery` searches this
     * list.
     */
    List<BaseDataEntity.BaseDataContentEntity> brandEntities = Lists.newArrayList();

    private void initData() {
        List<BaseDataEntity.BaseDataContentEntity> brandList = Lists.newArrayList();
        // Looks up brand rows by the user's sales organisation, the terminal's store type (empty
        // if there is no terminal) and the fixed argument "30". These rows then select the
        // `BrandIsEntity` rows.
        List<BrandHsEntity> brandHs = BrandHsHelper.getInstance().getBrandHs(Global.getUser().getSales_org(),
                mTerminalEntity != null ? mTerminalEntity.getZzstoretype1() : "",
                "30");
        List<BrandIsEntity> brandIsEntities = BrandIsHelper.getInstance().getBrandIs(brandHs);

        List<BaseDataEntity.BaseDataContentEntity> brands = BaseDataBeanHelper.getInstance().query("ZPBRAND1");
        // Keeps each "ZPBRAND1" base-data entry whose `i_if` equals a brand row's `getZcontent`.
        // An entry is added once for each matching brand row.
        if (Lists.isNotEmpty(brandIsEntities)) {
            for (BrandIsEntity entity : brandIsEntities) {
                if (Lists.isNotEmpty(brands)) {
                    for (BaseDataEntity.BaseDataContentEntity base : brands) {
                        if (TextUtils.equals(base.i_if, entity.getZcontent())) {
                            brandList.add(base);
                        }
                    }
                }
            }
        }


        // Drops any brand whose code equals the `getZzcxyls` of an existing competing-promoter
        // entry. For example, with brands A, B and C and an existing entry for B, the list shows A
        // and C.
        if (Lists.isNotEmpty(brandList)) {
            for (BaseDataEntity.BaseDataContentEntity base : brandList) {
                boolean is = true;

                if (Lists.isNotEmpty(mCompetingPromotors))
                    for (CompetingPromotorEntity competingPromotor : mCompetingPromotors) {
                        if (base.getI_if().equals(competingPromotor.getZzcxyls())) {
                            is = false;
                        }
                    }

                if (is) {
                    brandEntities.add(base);
                }

            }
            // The adapter is only set when at least one brand matched, so an empty result leaves
            // the adapter untouched.
            mAdapter.setNewData(brandEntities);
        }


    }

    @Override
    protected void fuzzyQuery(String text) {

        if (Lists.isNotEmpty(brandEntities)) {
            List<BaseDataEntity.BaseDataContentEntity> brand = Lists.newArrayList();
            for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity : brandEntities) {
                if (baseDataContentEntity.getDescription().contains(text)) {
                    brand.add(baseDataContentEntity);
                }
            }
            mAdapter.setNewData(brand);

        } else
            mAdapter.setNewData(null);
    }


    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.item_text_box, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getDescription());
            // The checkbox is removed from layout. `ll` is made INVISIBLE, so it still takes up
            // space in the row.
            helper.getView(R.id.cb).setVisibility(View.GONE);
            helper.getView(R.id.ll).setVisibility(View.INVISIBLE);
        });
        mAdapter.setOnItemClickListener((adapter, itemView, p) -> {

            CompetingPromotorEntity competingPromotorEntity = new CompetingPromotorEntity();
            // Without a terminal there is no partner to attach, so the tap shows an error and
            // opens nothing.
            if (mTerminalEntity == null) {
                SnowToast.showShort(getString(R.string.text_submit_fail) + getString(R.string.map_utils_exception), false);
                return;
            }
            competingPromotorEntity.setZzzdbh(mTerminalEntity.getPartner());
            competingPromotorEntity.setZzcxyls(((BaseDataEntity.BaseDataContentEntity) adapter.getItem(p)).getI_if());
            // Sends a new entry to the entry screen, carrying the terminal's partner and the
            // tapped brand's code.
            startActivityForResult(NewCompetingProductFragment.class, competingPromotorEntity);
        });
        mRecyclerView.setAdapter(mAdapter);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 17 with a "response_key" entry is handled. The entry is passed on to
        // the calling activity with the same code and key, and this screen closes.
        if (resultCode == 17) {
            if (data != null && data.getParcelableExtra("response_key") != null) {
                CompetingPromotorEntity competingPromotorEntity = data.getParcelableExtra("response_key");
                Intent intent = new Intent();
                intent.putExtra("response_key", competingPromotorEntity);
                getActivity().setResult(17, intent);
                finish();
            }
        }
    }
}
