/*
 * Hosts three capacity tabs that all share one Bundle built from the activity's intent extras. In
 * the default look mode it first loads the terminal's saved visit and merges the price and
 * inventory check products into its month capacity list for months 01 to 13. It then saves that
 * list and marks the products as synced, so the merge runs at most once per saved visit. A toolbar
 * Save action leads to submit, which saves through the first tab only, and the static chooseMonth
 * follows the selected tab.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class YearMonthCapacityFragmentNew extends BaseTabFragment<VisitItemModel> implements FragmentBackHelper {

    CapacityOneFragment capacityOneFragment;
    CapacityTwoFragment capacityTwoFragment;
    /**
     * This value is static, so every instance shares it and it outlives this fragment.
     * onViewCreated resets it to "13", and selecting tab 0 or tab 1 sets it to "13" or "1".
     */
    public static String chooseMonth = "13";
    private TerminalEntity entity;
    private boolean isLookVisit = true;
    private boolean isLastVisit = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_year_month_rl);

        // VISIT_LOOK defaults to true, so an intent without the extra still runs the product merge
        // and shows the Save action.
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK", true);
        isLastVisit = getBaseActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT", false);

        // The reset is needed because the static field may still hold "1" from a previous screen
        // where the second tab was left selected.
        chooseMonth = "13";

        Bundle bundle = new Bundle();
        entity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        bundle.putParcelable("KEY_PARAM", entity);
        // The look data and both flags are forwarded to the child tabs only when look mode is off.
        // In look mode the tabs get KEY_PARAM alone.
        if (!isLookVisit) {
            bundle.putSerializable("VISIT_LOOK_DATA", (VisitLookBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA"));
            bundle.putParcelable("VISIT_LOOK_DATA_ENTITY", (SaleMessageVisitEntity) getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY"));
            bundle.putBoolean("VISIT_LOOK", isLookVisit);
            bundle.putBoolean("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit);
        }

        if (isLookVisit) {
            // entity comes from the KEY_PARAM extra and is dereferenced here without a check, so
            // look mode needs that extra to be present.
            CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(entity.getPartner());

            if (completedVisitEntity!=null) {
                List<MonthCapacityEntity> monthCapacityEntities1 = GsonUtil.fromJson(completedVisitEntity.getMonthCapacity()
                        , new TypeToken<List<MonthCapacityEntity>>() {
                        }.getType());
                // The list must be non-null because the merge below appends new rows to it.
                if (Lists.isEmpty(monthCapacityEntities1)) {
                    monthCapacityEntities1 = Lists.newArrayList();
                }

                // The map groups already saved product ids by month code. For example, rows
                // (01,A), (01,B) and (02,A) give {"01":[A,B], "02":[A]}. The map is not updated
                // while rows are added below, so the duplicate check only sees products that were
                // saved before this merge.
                Map<String, List<String>> maps = Maps.newHashMap();
                if (Lists.isNotEmpty(monthCapacityEntities1)) {
                    for (MonthCapacityEntity monthCapacityEntity :
                            monthCapacityEntities1) {
                        String month = monthCapacityEntity.getZzyrlxl();
                        List<String> ids;
                        if (!maps.containsKey(month)) {
                            ids = Lists.newArrayList(monthCapacityEntity.getZzproductid());
                            maps.put(month, ids);
                        } else {
                            maps.get(month).add(monthCapacityEntity.getZzproductid());
                        }
                    }
                }

                //价盘同步的数据
                if (!completedVisitEntity.getIsSyncProduct()) {
                    List<PriceExecEntity> priceExecList = GsonUtil.fromJson(completedVisitEntity.getPriceAndInventoryCheck(), new TypeToken<List<PriceExecEntity>>() {
                    }.getType());
                    if (Lists.isNotEmpty(priceExecList)) {
                        for (PriceExecEntity priceExecEntity :
                                priceExecList) {
                            //循环插入13个月//过滤当前品项是否重复
                            for (int i = 1; i <= 13; i++) {
                                boolean isHaveProduct = false;
                                // Month codes are two digits: i=3 gives "03" and i=12 gives "12",
                                // which matches keys written as zero-padded strings.
                                String mouth = (i < 10 ? "0" + i : i + "");

                                // A row is added when the month has no saved products at all, or
                                // when its product list lacks this product's Zzmc. For example,
                                // with maps {"01":[A]}, product A gets rows for 02 through 13 (12
                                // rows) and product B gets all 13.
                                if (maps.containsKey(mouth)) {
                                    List<String> productsMouth = maps.get(mouth);
                                    for (String product : productsMouth) {
                                        if (productsMouth.contains(priceExecEntity.getZzmc())) {
                                            isHaveProduct = true;
                                            break;
                                        }
                                    }
                                } else {
                                    MonthCapacityEntity monthCapacityEntity = new MonthCapacityEntity();
                                    monthCapacityEntity.setZzproductid(priceExecEntity.getZzmc());
                                    monthCapacityEntity.setZzproductTxt(priceExecEntity.getZzcpms1());
                                    monthCapacityEntity.setZzyrlxl(mouth);
                                    monthCapacityEntities1.add(monthCapacityEntity);

                                    isHaveProduct = true;
                                }

                                if (!isHaveProduct) {//添加数据
                                    MonthCapacityEntity monthCapacityEntity = new MonthCapacityEntity();
                                    monthCapacityEntity.setZzproductid(priceExecEntity.getZzmc());
                                    monthCapacityEntity.setZzproductTxt(priceExecEntity.getZzcpms1());
                                    monthCapacityEntity.setZzyrlxl(mouth);
                                    monthCapacityEntities1.add(monthCapacityEntity);
                                }
                            }
                        }
                        // The synced flag is set and saved only when the price list is non-empty.
                        // An empty or missing list leaves the flag false, so the merge is tried
                        // again on the next open.
                        completedVisitEntity.setMonthCapacity(GsonUtil.toJson(monthCapacityEntities1));
                        completedVisitEntity.setIsSyncProduct(true);
                        CompletedVisitHelper.getInstance().save(completedVisitEntity);
                    }
                }
            }

            // Either flag adds a Save action that leads to submit. This block covers look mode and
            // the next one covers the last-visit case.
            mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                submit();
                return true;
            });
        }
        if (isLastVisit) {
            mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                submit();
                return true;
            });
        }

        mTitles.add(getString(R.string.YearMonthCapacityFragment_tv_year_capacity));
        mTitles.add(getString(R.string.YearMonthCapacityFragment_tv_month_capacity));
        mTitles.add(getString(R.string.YearMonthCapacityFragment_tv_month_sales));
        capacityOneFragment = CapacityOneFragment.newInstance(bundle);
        capacityTwoFragment = CapacityTwoFragment.newInstance(bundle);
        mFragments.add(capacityOneFragment);
        mFragments.add(capacityTwoFragment);
        mFragments.add(CapacityThereeFragment.newInstance(bundle));

        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));

        // A limit of 3 keeps all three pages alive, so capacityOneFragment still exists when Save
        // is pressed from another tab.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the first two tabs change chooseMonth. Selecting the third tab leaves
                // whatever value the previous tab set.
                switch (tab.getPosition()) {
                    case 0:
                        chooseMonth = "13";
                        break;
                    case 1:
                        chooseMonth = "1";
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Only capacityOneFragment.saveOne is called, so the other two tabs are not saved here.
     */
    @Override
    protected void submit() {
        super.submit();
        capacityOneFragment.saveOne();
    }


    /**
     * Always returns true, consuming the back press. When either flag is set the visit dialog is
     * shown instead of closing the screen.
     */
    @Override
    public boolean onBackPressed() {
        if (isLookVisit || isLastVisit) {
            createDialogVisit();
        } else {
            finish();
        }
        return true;
    }

}
