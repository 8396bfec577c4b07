/*
 * Shows a single-choice, two-column list of competing brands and posts the chosen brand on the
 * EventBus when the user confirms. onCreate calls initView first, which builds the grid, adapter
 * and button handlers. It then calls initDate, which fills brandList and flagMap and hands the
 * list to the adapter. flagMap is shared by the row binder and the confirm button, which both read
 * the checked state from it.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.db.entity.BrandHsEntity;
import com.zalderio.snowbeer.app.db.entity.BrandIsEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BrandHsHelper;
import com.zalderio.snowbeer.app.db.helper.BrandIsHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.event.CompetitorSelectEvent;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CompetingBrandDialog extends Dialog {
    private long mStart;
    private RecyclerView recycle_view;
    CommonAdapter adapter;
    private List<BaseDataEntity.BaseDataContentEntity> brandList = new ArrayList<>();
    /**
     * Checked state keyed by i_if. Every row's i_if needs a key here, because a missing key
     * unboxes null and throws.
     */
    private Map<String, Boolean> flagMap = new HashMap<>();
    private String title;
    private TextView tv_cancle;
    private TextView tv_sure;
    private String searchmsg;//查询码

    public CompetingBrandDialog(Context context, String title, String searchmsg) {
        super(context);
        this.title = title;
        this.searchmsg = searchmsg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.competing_brand_dialog);
        // Start time for the load-duration log written at the end of initDate.
        mStart = System.currentTimeMillis();
        initView();
        // Must run after initView, because initDate calls setNewData on the adapter that initView
        // creates.
        initDate();
    }

    private void initView() {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_sure = findViewById(R.id.tv_sure);
        tv_title.setText(title);
        recycle_view = findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.competing_brand_dialog_item, (helper, item) -> {
            helper.setText(R.id.tv_name, item.getDescription());
            CheckBox checkBox = helper.getView(R.id.cb);
            // The checkbox shows the shared map rather than its own state, so recycled rows always
            // match flagMap.
            checkBox.setChecked(flagMap.get(item.i_if));
            View.OnClickListener onClickListener = View -> {
                // Flips the clicked key, then clears every other key, so at most one is true. With
                // A checked, clicking B leaves only B true. Clicking B again leaves none checked.
                flagMap.put(item.i_if, !flagMap.get(item.i_if));
                //只能选中一个,然后改变其他item的状态。
                for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                    if (!TextUtils.equals(item.i_if, entry.getKey())) {
                        flagMap.put(entry.getKey(), false);
                    }
                }
                // Every row is rebound so that checkboxes cleared in the map also clear on screen.
                adapter.notifyDataSetChanged();
            };
            checkBox.setOnClickListener(onClickListener);
            checkBox.setEnabled(true);

        });
        recycle_view.setAdapter(adapter);
        // brandList is still empty here; initDate fills it afterwards.
        adapter.addData(brandList);

        tv_cancle.setOnClickListener(v -> dismiss());
        tv_sure.setOnClickListener(v -> {
            // Posts only the first item in list order whose flag is true. If nothing is checked,
            // nothing is posted, and the dialog closes either way.
            if (Lists.isNotEmpty(brandList)) {
                for (BaseDataEntity.BaseDataContentEntity item : brandList) {
                    if (flagMap.get(item.i_if)) {
                        EventBus.getDefault().post(new CompetitorSelectEvent(item));
                        break;
                    }
                }
            }
            dismiss();
        });
    }

    private void initDate() {
        // Brand rows are looked up by the user's sales org, the search code and the fixed value
        // "30".
        List<BrandHsEntity> brandHsList = BrandHsHelper.getInstance().getBrandHs(Global.getUser().getSales_org(), searchmsg, "30");
        List<BrandIsEntity> brandIsList = BrandIsHelper.getInstance().getBrandIs(brandHsList);
        List<BaseDataEntity.BaseDataContentEntity> allBrand = BaseDataBeanHelper.getInstance().query("ZPBRAND1");
        // Each brandIs entry is compared with every base entry whose i_if equals its zcontent. A
        // zcontent listed twice therefore adds that brand twice.
        if (Lists.isNotEmpty(brandIsList)) {
            for (BrandIsEntity brandIs : brandIsList) {
                if (Lists.isNotEmpty(allBrand)) {
                    for (BaseDataEntity.BaseDataContentEntity brandData : allBrand) {
                        if (TextUtils.equals(brandData.i_if, brandIs.getZcontent())) {
                            brandList.add(brandData);
                        }
                    }
                }
            }
        }

        // An entry carrying only the R.string.empty description is put at index 0, so it is always
        // the first choice.
        BaseDataEntity.BaseDataContentEntity item1 = new BaseDataEntity.BaseDataContentEntity();
        item1.setDescription(getContext().getString(R.string.empty));
        brandList.add(0, item1);
        // Every flag starts false, so the dialog opens with nothing selected.
        for (BaseDataEntity.BaseDataContentEntity baseData : brandList) {
            flagMap.put(baseData.i_if, false);
        }
        adapter.setNewData(brandList);
        Log.e("TAG", System.currentTimeMillis() - mStart + "");
    }
}
