/*
 * Shows a list with one row per product, each row holding twelve monthly capacity values, under a
 * header with a product count. Fragment arguments choose the source. With VISIT_LOOK true, rows
 * come from the current completed visit of the terminal in KEY_PARAM. Otherwise, rows come from
 * the review data in VISIT_LOOK_DATA, or, when TERMINAL_SUPERVISION_LASTVISIT is set, from the
 * terminal's last visit, with months that differ from the review data drawn in red. Each loading
 * path groups MonthCapacityEntity records by product id into productSalesTempEntities and hands
 * that list to the adapter, and a YearCapacityEntity event clears the list and loads it again.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.ProductSalesTempEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class CapacityThereeFragment extends BaseListFragment implements FragmentBackHelper {

    SaleMessageVisitEntity saleMessageVisitEntity;
    /**
     * Set only when VISIT_LOOK is false. It is the row source for initLookData and the comparison
     * source for the last-visit path.
     */
    VisitLookBean visitLookBean;
    /**
     * Assigned in headView, so it exists only after initView has added the header.
     */
    private TextView tv_num;
    /**
     * Shared accumulator: both loaders append to it without clearing it, so any reload has to
     * clear it first.
     */
    private List<ProductSalesTempEntity> productSalesTempEntities = Lists.newArrayList();
    private TerminalEntity mTerminalEntity;
    /**
     * Defaults to true when the argument is absent, which selects the current-visit source.
     */
    private boolean isLookVisit = true;
    private boolean isLastVisit = false;
    /**
     * Comparison records for colouring; they stay empty unless the last-visit path finds review
     * data.
     */
    List<MonthCapacityEntity> oldEntites = new ArrayList<>();

    /**
     * Arguments must be set through this factory, because onViewCreated reads them without a null
     * check.
     */
    public static CapacityThereeFragment newInstance(Bundle bundle){
        CapacityThereeFragment capacityThereeFragment = new CapacityThereeFragment();
        capacityThereeFragment.setArguments(bundle);
        return capacityThereeFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLookVisit = getArguments().getBoolean("VISIT_LOOK", true);
        isLastVisit = getArguments().getBoolean("TERMINAL_SUPERVISION_LASTVISIT", false);

        if(isLookVisit){
            mTerminalEntity = (TerminalEntity) getArguments().get("KEY_PARAM");
            // Without a terminal, nothing is set up, not even the adapter or header.
            if (mTerminalEntity == null) {
                return;
            }
            initView();
            initData();
        }else {
            visitLookBean = (VisitLookBean)getArguments().getSerializable("VISIT_LOOK_DATA");
            saleMessageVisitEntity = (SaleMessageVisitEntity) getArguments().getParcelable("VISIT_LOOK_DATA_ENTITY");

            // initView has to run before either loader, because it creates the adapter and,
            // through headView, tv_num, which both loaders write to.
            initView();
            if (isLastVisit) {
                mTerminalEntity = (TerminalEntity) getArguments().get("KEY_PARAM");
                if (mTerminalEntity == null) {
                    return;
                }
                initData();
            } else {
                initLookData();
            }
        }

    }

    private void initLookData() {
        // Converts the bean's list to JSON and back to get typed MonthCapacityEntity objects.
        List<MonthCapacityEntity> list = (List<MonthCapacityEntity>) GsonUtil.fromJson(GsonUtil.toJson(visitLookBean.getEt_zsntxljccp()), new TypeToken<List<MonthCapacityEntity>>(){}.getType());
        HashMap<String, String> hashMap = new HashMap<>();
        if(Lists.isNotEmpty(list)){

            for (MonthCapacityEntity entity : list) {
                // Records whose zzyrlxl is "13" add no product to the map, so a product that
                // appears only in such records gets no row.
                if (TextUtils.equals("13", entity.getZzyrlxl())) {
                    continue;
                } else {
                    if (hashMap.containsKey(entity.getZzproductid())) {

                    } else {//第一次进来的数据
                        // The first occurrence sets the product name; later records of the same
                        // product leave the map unchanged.
                        hashMap.put(entity.getZzproductid(), entity.getZzproduct_txt());
                    }

                }

            }

            // HashMap iteration order is unspecified, so row order need not follow the input
            // order.
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                ProductSalesTempEntity entity = new ProductSalesTempEntity();
                entity.productId = entry.getKey();
                entity.productName = entry.getValue();
                // Each product's row is filled by scanning the whole list again. The key that
                // TimeUtil.getDay derives from zzyrlxl selects the month cell, and changeColor
                // matches that same key against "1" to "12". For example, three records, two for
                // product P1 and one for P2, give two rows.
                for (MonthCapacityEntity monthCapacityEntity : list) {
                    if (TextUtils.equals(monthCapacityEntity.getZzproductid(), entity.productId)) {
                        entity.setNumber(TimeUtil.getDay(monthCapacityEntity.getZzyrlxl()), monthCapacityEntity.getZzcprl());
                    }

                }
                productSalesTempEntities.add(entity);
            }
        }
        mAdapter.setNewData(productSalesTempEntities);
        // The count is the number of rows, not records, so the example above shows 共2个产品.
        tv_num.setText("共" + productSalesTempEntities.size() + "个产品");
    }


    private void initData() {
        if(isLastVisit){
            // In last-visit mode, the rows come from the terminal's last stored visit, looked up
            // by partner id.
            CompletedVisitEntity completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            // The review data becomes oldEntites only when it is non-empty; otherwise no cell is
            // turned red.
            if(Lists.isNotEmpty(visitLookBean.getEt_zsntxljccp())){
                oldEntites = (List<MonthCapacityEntity>) GsonUtil.fromJson(GsonUtil.toJson(visitLookBean.getEt_zsntxljccp()), new TypeToken<List<MonthCapacityEntity>>(){}.getType());
            }
            // When no last visit is stored, no rows are added, but the adapter still receives the
            // list and the count shows 0.
            if(completedVisitEntity != null){
                List<MonthCapacityEntity> list = (List<MonthCapacityEntity>) GsonUtil.fromJson(completedVisitEntity.getMonthCapacity(), new TypeToken<List<MonthCapacityEntity>>(){}.getType());
                HashMap<String, String> hashMap = new HashMap<>();
                if (Lists.isNotEmpty(list)) {

                    for (MonthCapacityEntity entity : list) {
                        if (TextUtils.equals("13", entity.getZzyrlxl())) {
                            continue;
                        } else {
                            if (hashMap.containsKey(entity.getZzproductid())) {

                            } else {//第一次进来的数据
                                // Same grouping rule as initLookData: "13" records are skipped,
                                // and the first name per product id is kept.
                                hashMap.put(entity.getZzproductid(), entity.getZzproductTxt());
                            }

                        }

                    }

                    for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                        ProductSalesTempEntity entity = new ProductSalesTempEntity();
                        entity.productId = entry.getKey();
                        entity.productName = entry.getValue();
                        for (MonthCapacityEntity monthCapacityEntity : list) {
                            if (TextUtils.equals(monthCapacityEntity.getZzproductid(), entity.productId)) {
                                entity.setNumber(TimeUtil.getDay(monthCapacityEntity.getZzyrlxl()), monthCapacityEntity.getZzcprl());
                            }

                        }
                        productSalesTempEntities.add(entity);
                    }
                }
            }

        }else{
            // Otherwise, rows come from the terminal's current completed visit, looked up by
            // partner id.
            CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());

            if(completedVisitEntity != null){
                List<MonthCapacityEntity> list = (List<MonthCapacityEntity>) GsonUtil.fromJson(completedVisitEntity.getMonthCapacity(), new TypeToken<List<MonthCapacityEntity>>(){}.getType());
                HashMap<String, String> hashMap = new HashMap<>();

                if(Lists.isNotEmpty(list)){

                    for (MonthCapacityEntity entity:list) {
                        if(TextUtils.equals("13",entity.getZzyrlxl())){
                            continue;
                        }else{
                            if(hashMap.containsKey(entity.getZzproductid())){

                            }else{//第一次进来的数据
                                hashMap.put(entity.getZzproductid(),entity.getZzproductTxt());
                            }

                        }

                    }

                    for (Map.Entry<String,String> entry:hashMap.entrySet()) {
                        ProductSalesTempEntity entity = new ProductSalesTempEntity();
                        entity.productId = entry.getKey();
                        entity.productName = entry.getValue();
                        for (MonthCapacityEntity monthCapacityEntity:list) {
                            if(TextUtils.equals(monthCapacityEntity.getZzproductid(),entity.productId)){
                                entity.setNumber(TimeUtil.getDay(monthCapacityEntity.getZzyrlxl()),monthCapacityEntity.getZzcprl());
                            }

                        }
                        productSalesTempEntities.add(entity);
                    }
                }
            }
        }
        // Runs after either branch, so even an empty result refreshes the adapter and the count.
        mAdapter.setNewData(productSalesTempEntities);
        tv_num.setText("共" + productSalesTempEntities.size() + "个产品");
    }


    /**
     * Any non-null YearCapacityEntity triggers a reload, and its contents are not read. The list
     * is cleared first because initData appends; without the clear, each event would duplicate
     * every row.
     */
    @Subscribe
    public void onMessageEvent(YearCapacityEntity event) {
        if (event != null) {
            if (Lists.isNotEmpty(productSalesTempEntities)) {
                productSalesTempEntities.clear();
            }
            initData();
        }
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Each row shows the product name and twelve month values, then changeColor recolours the
        // month cells on every bind.
        mAdapter = new CommonAdapter<ProductSalesTempEntity>(R.layout.item_month_sales_new, (helper, item) -> {
            helper.setText(R.id.tv1, item.month1);
            helper.setText(R.id.tv2, item.month2);
            helper.setText(R.id.tv3, item.month3);
            helper.setText(R.id.tv4, item.month4);
            helper.setText(R.id.tv5, item.month5);
            helper.setText(R.id.tv6, item.month6);
            helper.setText(R.id.tv7, item.month7);
            helper.setText(R.id.tv8, item.month8);
            helper.setText(R.id.tv9, item.month9);
            helper.setText(R.id.tv10, item.month10);
            helper.setText(R.id.tv11, item.month11);
            helper.setText(R.id.tv12, item.month12);
            helper.setText(R.id.text1, item.productName);
            // The colouring is recomputed for every bound row. Outside last-visit mode,
            // changeColor sets no colour, so cells keep the layout's colour.
            changeColor((TextView) helper.getView(R.id.tv1),(TextView) helper.getView(R.id.tv2),(TextView) helper.getView(R.id.tv3),(TextView) helper.getView(R.id.tv4),(TextView) helper.getView(R.id.tv5),(TextView) helper.getView(R.id.tv6)
                    ,(TextView) helper.getView(R.id.tv7),(TextView) helper.getView(R.id.tv8),(TextView) helper.getView(R.id.tv9),(TextView) helper.getView(R.id.tv10),(TextView) helper.getView(R.id.tv11),(TextView) helper.getView(R.id.tv12),item);
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(headView());
    }

    private void changeColor(TextView textView1,TextView textView2,TextView textView3,TextView textView4,TextView textView5,
                             TextView textView6,TextView textView7,TextView textView8,TextView textView9,TextView textView10,
                             TextView textView11,TextView textView12,ProductSalesTempEntity item) {
        // All twelve cells start red, and the loop below turns back only the months that match the
        // comparison data.
        if(isLastVisit && Lists.isNotEmpty(oldEntites)){
           textView1.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
           textView2.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
           textView3.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
           textView4.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
           textView5.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
           textView6.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
           textView7.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
           textView8.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
           textView9.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
           textView10.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
           textView11.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));
           textView12.setTextColor(ContextCompat.getColor(getContext(),R.color.c_ED5A4A));

           // 与上次数据相同的月份恢复为默认颜色
           for(MonthCapacityEntity monthCapacityEntity:oldEntites){
               // Only comparison records for this row's product count, so a month with no matching
               // old record stays red.
               if(TextUtils.equals(monthCapacityEntity.getZzproductid(),item.productId)){
                   // A key outside "1" to "12" matches no case and changes nothing. For example,
                   // an old value "20" with month3 "20" turns tv3 back to color_333333, while
                   // month3 "25" keeps it red.
                   switch(TimeUtil.getDay(monthCapacityEntity.getZzyrlxl())){
                       case "1":
                       if(TextUtils.equals(monthCapacityEntity.getZzcprl(),item.month1)){
                       textView1.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                       }
                       break;
                       case "2":
                       if(TextUtils.equals(monthCapacityEntity.getZzcprl(),item.month2)){
                       textView2.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                       }
                       break;
                       case "3":
                       if(TextUtils.equals(monthCapacityEntity.getZzcprl(),item.month3)){
                       textView3.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                       }
                       break;
                       case "4":
                       if(TextUtils.equals(monthCapacityEntity.getZzcprl(),item.month4)){
                       textView4.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                       }
                       break;
                       case "5":
                       if(TextUtils.equals(monthCapacityEntity.getZzcprl(),item.month5)){
                       textView5.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                       }
                       break;
                       case "6":
                       if(TextUtils.equals(monthCapacityEntity.getZzcprl(),item.month6)){
                       textView6.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                       }
                       break;
                       case "7":
                       if(TextUtils.equals(monthCapacityEntity.getZzcprl(),item.month7)){
                       textView7.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                       }
                       break;
                       case "8":
                       if(TextUtils.equals(monthCapacityEntity.getZzcprl(),item.month8)){
                       textView8.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                       }
                       break;
                       case "9":
                       if(TextUtils.equals(monthCapacityEntity.getZzcprl(),item.month9)){
                       textView9.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                       }
                       break;
                       case "10":
                       if(TextUtils.equals(monthCapacityEntity.getZzcprl(),item.month10)){
                       textView10.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                       }
                       break;
                       case "11":
                       if(TextUtils.equals(monthCapacityEntity.getZzcprl(),item.month11)){
                       textView11.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                       }
                       break;
                       case "12":
                       if(TextUtils.equals(monthCapacityEntity.getZzcprl(),item.month12)){
                       textView12.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                       }
                       break;
                   }

               }
           }


        }

    }

    private View headView() {
        // Inflated without a parent and added as the adapter header by initView; tv_num is kept in
        // a field for the loaders.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.title_show, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_num = view.findViewById(R.id.tv_num);
        tv_title.setText(getString(R.string.title_msg));
        return view;
    }


    @Override
    public boolean onBackPressed() {
        // Always returns true, so the back press is consumed here. In look or last-visit mode,
        // createDialogVisit runs instead of closing the screen.
        if(isLookVisit || isLastVisit){
            createDialogVisit();
        }else{
            finish();
        }

        return true;
    }
}
