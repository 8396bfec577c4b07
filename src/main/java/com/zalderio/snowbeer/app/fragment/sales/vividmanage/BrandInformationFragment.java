/*
 * Shows a searchable, multi-select list of brands and returns the chosen ones to the calling
 * activity. The list is built from the user's sales organisation and mYwx: BrandIs rows are
 * matched against the ZPBRAND and ZPBRAND1 base data by I_if equal to Zcontent. Brands already
 * present in the passed VividCheckBrandEntity list are then removed. Selections live in
 * chooselists, which survives search filtering, and submit returns them under "response_key" with
 * result code 16.
 */
package com.zalderio.snowbeer.app.fragment.sales.vividmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.common.holder.BaseDataChooseTypeHolder;
import com.zalderio.snowbeer.app.db.entity.BrandHsEntity;
import com.zalderio.snowbeer.app.db.entity.BrandIsEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BrandHsHelper;
import com.zalderio.snowbeer.app.db.helper.BrandIsHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.offline.VividCheckBrandEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandInformationFragment extends BaseSearchListFragment {
    //全选
    private boolean isAllChoose = false;
    /**
     * Search filtering does not touch this list, so items chosen before a search stay chosen even
     * when they are no longer shown.
     */
    private List<BaseDataEntity.BaseDataContentEntity> chooselists = new ArrayList<>();
    private List<BaseDataEntity.BaseDataContentEntity> brandEntities = Lists.newArrayList();
    private Map<String, Boolean> products = new HashMap<>();
    private List<VividCheckBrandEntity> mVividChecks = Lists.newArrayList();
    private String mYwx;

    private TextView mTvSelect;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.BrandInformationFragment_title2);

        if (getBaseActivity() != null) {
            Bundle bundle1 = getBaseActivity().getIntent().getBundleExtra("KEY_PARAM");
            if (bundle1 != null) {
                mVividChecks = bundle1.getParcelableArrayList("KEY_PARAM");
                mYwx = bundle1.getString("KEY_PARAM1");
            }
        }

        // initData must run before initView, because initView hands brandEntities to the adapter
        // and shows its size.
        initData();
        initView();
    }

    @Override
    protected void fuzzyQuery(String text) {
        //模糊查询
        if (TextUtils.isEmpty(text)) {
            mAdapter.setNewData(brandEntities);
        } else {
            List<BaseDataEntity.BaseDataContentEntity> query = new ArrayList<>();
            for (BaseDataEntity.BaseDataContentEntity s : brandEntities) {
                if (s.getDescription().contains(text))
                    query.add(s);
            }
            mAdapter.setNewData(query);
        }
        mTvNum.setText(mAdapter.getData().size() + "个品牌");
    }

    private void initData() {
        // mYwx stays null when the intent has no KEY_PARAM bundle, and that null is passed to the
        // query.
        List<BrandHsEntity> brandHsEntities = BrandHsHelper.getInstance().getBrandHs(Global.getUser().getSales_org(), mYwx);

        List<BrandIsEntity> brandIsEntities = BrandIsHelper.getInstance().getBrandIs(brandHsEntities);
        // ZPBRAND rows come first and ZPBRAND1 rows are appended after them. Either query may
        // return null without failing.
        List<BaseDataEntity.BaseDataContentEntity> brands = BaseDataBeanHelper.getInstance().query("ZPBRAND");
        if (brands == null) {
            brands = new ArrayList<>();
        }
        List<BaseDataEntity.BaseDataContentEntity> brands1 = BaseDataBeanHelper.getInstance().query("ZPBRAND1");
        if (brands1 != null) {
            brands.addAll(brands1);
        }

        // A brand is added once for each BrandIs row whose Zcontent equals its I_if, and the
        // result follows BrandIs order.
        if (Lists.isNotEmpty(brandIsEntities)) {
            for (BrandIsEntity brandIsEntity :
                    brandIsEntities) {
                if (Lists.isNotEmpty(brands)) {
                    for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity :
                            brands) {
                        if (TextUtils.equals(baseDataContentEntity.getI_if(), brandIsEntity.getZcontent())) {
                            brandEntities.add(baseDataContentEntity);
                        }
                    }
                }
            }
        }

        if (Lists.isEmpty(brandEntities)) {
            brandEntities = Lists.newArrayList();
        }

        //删除已采集数据
        if (Lists.isNotEmpty(mVividChecks) && Lists.isNotEmpty(brandEntities)) {
            for (VividCheckBrandEntity priceExecEntity :
                    mVividChecks) {
                // After a removal, i is stepped back so that the element shifted into slot i is
                // also checked. For example, with [X, X, Y] and brandId X, both X entries are
                // removed, leaving [Y].
                for (int i = 0; i < brandEntities.size(); i++) {
                    // getBrandId is dereferenced directly, so every passed check entity needs a
                    // non-null brand id.
                    if (priceExecEntity.getBrandId().equals(brandEntities.get(i).getI_if())) {
                        brandEntities.remove(i);
                        i--;
                    }
                }
            }
        }

        if (Lists.isNotEmpty(brandEntities)) {
            for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity :
                    brandEntities) {
                products.put(baseDataContentEntity.getI_if(), false);
            }
        }
    }

    private void initView() {

        mTvNum.setVisibility(View.VISIBLE);
        addDefaultItemDecoration();

        mAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.item_text_box, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getDescription());

            final CheckBox checkBox = helper.getView(R.id.cb);


            // Each bind recomputes the checkbox state from chooselists, because recycled rows
            // would otherwise keep a previous item's check mark.
            if (BaseDataChooseTypeHolder.chooseListHas(chooselists, item)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // The listener reads the checkbox state after the click has toggled it. A checked box
            // adds the item, and an unchecked box removes it if it is present.
            View.OnClickListener listener = v -> {
                if (checkBox.isChecked()) {
                    chooselists.add(item);
                } else {
                    if (chooselists.contains(item)) {
                        chooselists.remove(item);
                    }
                }
                settvChooseNum1Base();
            };
            checkBox.setOnClickListener(listener);
            helper.getView(R.id.cb).setOnClickListener(listener);
        });
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setNewData(brandEntities);
        mTvNum.setText(mAdapter.getData().size() + "个品牌");

        View bottom = View.inflate(getContext(), R.layout.bottom_select_layout, null);
        mLlContent.addView(bottom);

        CheckBox cb = bottom.findViewById(R.id.cb);
        mTvSelect = bottom.findViewById(R.id.tv_select);

        cb.setText("全选");
        bottom.findViewById(R.id.tv).setOnClickListener(v -> {
            submit();
        });


        // Select-all works on mAdapter.getData(), which is the currently filtered list. The flag's
        // old value is passed to allChoose and then flipped, so successive clicks alternate.
        cb.setOnClickListener(v -> {

            List<BaseDataEntity.BaseDataContentEntity> objects = mAdapter.getData();

            if (isAllChoose) {
                chooselists = BaseDataChooseTypeHolder.allChoose(isAllChoose, chooselists, objects);
                isAllChoose = false;
            } else {
                chooselists = BaseDataChooseTypeHolder.allChoose(isAllChoose, chooselists, objects);
                isAllChoose = true;
            }
            settvChooseNum1Base();
            mAdapter.notifyDataSetChanged();
        });
    }


    /**
     * With no selection the label is cleared; otherwise it shows "已选" followed by the count.
     */
    private void settvChooseNum1Base() {
        if (chooselists.size() > 0) {
            mTvSelect.setText("已选" + chooselists.size());
        } else {
            mTvSelect.setText("");
        }
    }

    /**
     * The raw cast needs chooselists to be an ArrayList at run time. Result code 16 and the key
     * "response_key" are what the caller must read.
     */
    @Override
    protected void submit() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("response_key", (ArrayList) chooselists);

        getActivity().setResult(16, intent);
        SnowToast.showChoose("添加了" + chooselists.size() + "个品牌", true);
        finish();
    }
}
