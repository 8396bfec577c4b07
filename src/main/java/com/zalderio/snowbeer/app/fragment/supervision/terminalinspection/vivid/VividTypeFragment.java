/*
 * Lists display types for a terminal type, lets the user tick any number of them, and returns the
 * ticked ones to the calling activity. onViewCreated reads a brand, a terminal type and a terminal
 * from the intent bundle, then builds the toolbar button and adapter. It then loads types for the
 * user's sales organisation, dropping those already in the brand's type list. Tick states live in
 * the products map, keyed by zzdetail; row taps toggle it and submit reads it. fuzzyQuery reloads
 * the list for search text with the same exclusion.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.db.entity.DisplayTypesEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.DisplayTypesHelper;
import com.zalderio.snowbeer.app.offline.VividCheckBrandEntity;
import com.zalderio.snowbeer.app.offline.VividCheckEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VividTypeFragment extends BaseSearchListFragment {

    /**
     * Brand being edited. Its type list names the display types to hide from this screen.
     */
    private VividCheckBrandEntity brand;

    /**
     * Tick state per zzdetail key. initData starts every listed type at false, and submit returns
     * only keys mapped to true.
     */
    private Map<String, Boolean> products = new HashMap<>();
    private List<DisplayTypesEntity> brandEntities;
    AppUsersEntity appUsersEntity;
    /**
     * Terminal type used in every query.
     */
    private String mTerminalType;
    private SupervisionTerminalEntity mTerminalEntity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.VividTypeFragment_title);
        Bundle bundle = getActivity().getIntent().getBundleExtra("KEY_PARAM");
        brand = bundle.getParcelable("KEY_PARAM");
        mTerminalType = bundle.getString("KEY_PARAM1");
        mTerminalEntity = bundle.getParcelable("KEY_PARAM2");
        // A passed terminal overrides KEY_PARAM1 with its own getYwx() value.
        if (mTerminalEntity != null) {
            mTerminalType = mTerminalEntity.getYwx();
        }
        initView();
        initData();
    }

    private void initData() {
        appUsersEntity = Global.getUser();
        brandEntities = DisplayTypesHelper.getInstance().query(mTerminalType, appUsersEntity.getSales_org(), "");
        if (Lists.isNotEmpty(brandEntities)) {
            if (brand != null && Lists.isNotEmpty(brand.getType())) {
                for (VividCheckEntity vivid : brand.getType()) {
                    // Removing at i shifts the next item into slot i, so i steps back to check
                    // that slot again. For example, [A, A, B] with brand type A loses both A
                    // entries and leaves [B].
                    for (int i = 0; i < brandEntities.size(); i++) {
                        if (TextUtils.equals(vivid.getZzsdhrx(), brandEntities.get(i).getZzdetail())) {
                            brandEntities.remove(i);
                            i--;
                        }
                    }
                }
            }
            if (Lists.isNotEmpty(brandEntities)) {
                for (DisplayTypesEntity base : brandEntities) {
                    products.put(base.getZzdetail(), false);
                }
            }

        } else {
            // An empty list lets the adapter and the count label work when the query returns
            // nothing.
            brandEntities = Lists.newArrayList();
        }



        mAdapter.setNewData(brandEntities);
        mTvNum.setVisibility(View.VISIBLE);
        mTvNum.setText(brandEntities.size() + "个品牌");
    }

    @Override
    protected void fuzzyQuery(String text) {
        // products is not reset here, so ticks made before a search stay in the map and are still
        // returned by submit.
        brandEntities = DisplayTypesHelper.getInstance().query(mTerminalType, appUsersEntity.getSales_org(), text);
        if (Lists.isNotEmpty(brandEntities)) {
            if (brand != null && Lists.isNotEmpty(brand.getType())) {
                for (VividCheckEntity vivid : brand.getType()) {
                    for (int i = 0; i < brandEntities.size(); i++) {
                        //与已有类型相同的去掉
                        if (vivid.getZzsdhrx().equals(brandEntities.get(i).getZzdetail())) {
                            brandEntities.remove(i);
                            i--;
                        }
                    }
                }
            }
        }

        mAdapter.setNewData(brandEntities);
        mTvNum.setVisibility(View.VISIBLE);
        mTvNum.setText(brandEntities.size() + "个品牌");
    }

    private void initView() {

        mToolbar.getMenu().add(Menu.NONE, 0, 0, R.string.text_confirm)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<DisplayTypesEntity>(R.layout.item_text_box, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getZdetaildes());
            CheckBox checkBox = helper.getView(R.id.cb);
            // The checkbox is set from products each time a row is bound, so the stored state, not
            // the reused view, decides what is shown.
            if (products.containsKey(item.getZzdetail())) {
                checkBox.setChecked(products.get(item.getZzdetail()));
            }

            // Shared by the checkbox and the whole row, so a tap on either flips the stored value
            // and then sets the box to match it.
            View.OnClickListener onClickListener = view -> {

                products.put(item.getZzdetail(), !products.get(item.getZzdetail()));
                if (products.get(item.getZzdetail())) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            };

            checkBox.setOnClickListener(onClickListener);
            helper.getView(R.id.rl_text_box).setOnClickListener(onClickListener);
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void submit() {
        ArrayList<DisplayTypesEntity> productSelect = Lists.newArrayList();

        // HashMap iteration order is not defined, so the returned list need not follow the order
        // shown on screen.
        for (String s : products.keySet()) {
            if (products.get(s)) {
                // Each ticked entity is fetched again by key and terminal type instead of from the
                // adapter, so ticks from an earlier list still resolve after a search.
                productSelect.add(DisplayTypesHelper.getInstance().queryOfId(s, mTerminalType));
            }
        }


        // With nothing ticked, the screen closes without setting a result.
        if (Lists.isEmpty(productSelect)) {
            finish();
            return;
        }

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("response_key", productSelect);
        // The selection goes back under response_key with result code 16.
        getActivity().setResult(16, intent);
        finish();
    }
}
