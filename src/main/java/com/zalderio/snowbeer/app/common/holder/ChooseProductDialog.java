/*
 * Shows a dialog listing the brands found in product records for a terminal type, product type and
 * region, in a two-column grid. It reports the picked brand by posting a BrandChooseEvent on the
 * default EventBus and then closing. The constructor only stores the filters. onCreate sizes the
 * window, then initView builds the views and adapter, then initDate queries and fills the list.
 * That order matters because initDate calls the adapter that initView creates. mBrandEntities
 * backs both the adapter and the click handlers, and flagMap holds a checked flag for each brand
 * code.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.event.BrandChooseEvent;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChooseProductDialog extends Dialog {
    private String title;
    private String type;

    private TextView tv_cancle;//取消
    private TextView tv_sure;//確定
    private RecyclerView recycle_view;

    public static final String TYPE_ALL = "TYPE_ALL";
    public static final String TYPE_THIS_PRODUCT = "TYPE_THIS_PRODUCT";
    public static final String TYPE_COMPETITIVE_PRODUCT = "TYPE_COMPETITIVE_PRODUCT";

    CommonAdapter adapter;

    /**
     * Brand rows shown in the grid. Item clicks index into this same list, so it must stay in step
     * with the adapter data.
     */
    private List<BaseDataEntity.BaseDataContentEntity> mBrandEntities = new ArrayList<>();
    /**
     * Checked flag keyed by brand code (i_if). initDate gives every brand a false entry, and both
     * the row binder and the confirm button read it.
     */
    private Map<String, Boolean> flagMap = new HashMap<>();

    private String  mTerminalType;
    private String  mRegion;
    private String  mProductType;
    public ChooseProductDialog(Context context, String title, String type,String TerminalType,String ProductType,String Region) {
        super(context);
        this.title = title;
        this.type = type;
        this.mTerminalType=TerminalType;
        this.mProductType=ProductType;
        this.mRegion=Region;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choose_product_dialog);

        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();    //设置宽度
        // Height is two thirds of the display height with integer division, e.g. 1920 * 2 / 3 =
        // 1280 pixels. The width spans the whole display.
        p.height = getWindow().getWindowManager().getDefaultDisplay().getHeight() * 2 / 3;    //设置高度
        getWindow().setAttributes(p);
        initView();
        initDate();
    }

    private void initView() {
        ChooseProductDialog that = this;

        TextView tv_title = findViewById(R.id.tv_title);//弹窗标题
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_sure = findViewById(R.id.tv_sure);

        tv_title.setText(title);//设置标题
        recycle_view = findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new GridLayoutManager(getContext(), 2));//设置表格样式

        adapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.choose_product_dialog_item, (viewHolder, item) -> {
            //把数据设置进去，包括复选框的状态
            viewHolder.setText(R.id.tv_name, item.getDescription());

            CheckBox cb = viewHolder.getView(R.id.cb);
            // The row's checkbox state comes from flagMap by the row's brand code, and initDate
            // fills the map before it calls setNewData.
            cb.setChecked(that.flagMap.get(item.i_if));

            //点击复选框直接返回该品牌
            View.OnClickListener listener = v -> {
                // Tapping the checkbox picks that brand at once, without the confirm button.
                EventBus.getDefault().post(new BrandChooseEvent(item));

                that.dismiss();
            };
            //引用复选框的点击事件
            cb.setOnClickListener(listener);

            cb.setEnabled(true);
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position matches the list index because initDate passes mBrandEntities
                // itself to setNewData.
                EventBus.getDefault().post(new BrandChooseEvent(mBrandEntities.get(position)));
                ChooseProductDialog.this.dismiss();
            }
        });
        recycle_view.setAdapter(adapter);

        // The list is still empty here; initDate fills it afterwards and hands it to setNewData.
        adapter.addData(mBrandEntities);

        //取消操作
        tv_cancle.setOnClickListener((View.OnClickListener) v -> {
            that.dismiss();
        });

        //确定操作
        tv_sure.setOnClickListener((View.OnClickListener) v -> {
            //点击确定后把数据返回

            if(Lists.isNotEmpty(that.mBrandEntities)) {
                // Posts only the first brand whose flag is true, so at most one event goes out.
                // With no flagged brand nothing is posted, and the dialog closes either way.
                for (BaseDataEntity.BaseDataContentEntity entity : that.mBrandEntities) {
                    if (that.flagMap.get(entity.i_if)) {
                        EventBus.getDefault().post(new BrandChooseEvent(entity));
                        break;
                    }
                }
            }

            that.dismiss();
        });
    }

    private void initDate() {
        //查找数据库的品牌列表
        List<ProductEntity> query = query("");

        //去重
        LinkedHashSet<BaseDataEntity.BaseDataContentEntity> linkedHashSet = new LinkedHashSet<>();
        // Each product record becomes one brand entry built from its zbrand code and zbrand_desc
        // text. The LinkedHashSet keeps first-seen order and drops entries that its equals and
        // hashCode judge equal.
        int size = query.size();
        for (int i = 0; i < size; i++) {
            ProductEntity productEntity = query.get(i);

            BaseDataEntity.BaseDataContentEntity d =  new BaseDataEntity.BaseDataContentEntity();
            d.setI_if(productEntity.getZbrand());
            d.setDescription(productEntity.getZbrand_desc());
            linkedHashSet.add(d);
        }
        //            添加到list数据中
        mBrandEntities.addAll(linkedHashSet);

        if(Lists.isNotEmpty(mBrandEntities)){
            for (BaseDataEntity.BaseDataContentEntity entity : mBrandEntities) {
                // Only codes not yet in the map get a false flag, so a flag already present is
                // left unchanged.
                if(!this.flagMap.containsKey(entity.i_if)) {
                    this.flagMap.put(entity.i_if, false);
                }
            }
        }
        //通知刷新
        adapter.setNewData(mBrandEntities);
    }

    private List<ProductEntity> query(String mBrandCode) {

        // Passes the stored terminal type, product type and region, with the brand code in the
        // fourth position; the other two filter positions get empty strings.
        return ProductEntityHelper.getInstance().query(mTerminalType, "", mProductType,
                mBrandCode, "", mRegion);
    }
}
