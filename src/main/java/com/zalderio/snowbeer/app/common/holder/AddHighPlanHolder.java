/*
 * A popup window for a high-level plan: it holds several text fields, a submit button and a
 * three-column grid of selected products. The constructor sizes it, inflates the layout and wires
 * the views. At the end of initView it passes all fields, the button and the grid adapter to the
 * caller's setOnClickListener, which attaches handlers and fills values during construction,
 * before the popup is shown. Tapping a grid item removes that product, and when none remain the
 * product-cover field goes back to "请选择".
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.widget.WrapContentGridLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class AddHighPlanHolder extends PopupWindow {
    View view;
    Context context;
    ImageView ivClose;
    TextView tvCooperationStatus;
    TextView tvCooperationReachedMonth;
    TextView tvPlanProductCover;
    TextView tvPlanStreetStore;
    TextView tvHighLevelManage;
    TextView tvThemePlanStreet;
    TextView tvThemePlanStore;
    TextView btnSubmit;
    RecyclerView recycle_view;
    BaseQuickAdapter mAdapter;
    setOnClickListener onClickListener;
    private List<ChooseAddproductStringBean> mBrandEntities;

    /**
     * The listener is called from inside this constructor, so it must be ready to use before the
     * call, and the product list is shown at once.
     */
    public AddHighPlanHolder(Context context, setOnClickListener listener, List<ChooseAddproductStringBean> mBrandEntities) {
        this.context = context;
        this.onClickListener = listener;
        this.mBrandEntities = mBrandEntities;
        // Integer division runs first, so a 1920-pixel screen gives 384 * 4 = 1536, and a
        // 1921-pixel screen also gives 1536 because the remainder is dropped.
        setHeight(ScreenUtils.getScreenHeight() / 5 * 4);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // Inflated with no parent, so the root's layout_ sizes are not applied; the popup's size
        // comes only from setHeight and setWidth above.
        view = LayoutInflater.from(context).inflate(R.layout.add_high_plan, null);
        setContentView(view);
        initView();
    }

    private void initView() {
        ivClose = view.findViewById(R.id.iv_colse);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        tvCooperationStatus = view.findViewById(R.id.tv_jhhzzt);
        tvCooperationReachedMonth = view.findViewById(R.id.tv_hzdcyf);
        tvPlanProductCover = view.findViewById(R.id.tv_cpfgjh);
        tvPlanStreetStore = view.findViewById(R.id.tv_qjwdjh);
        tvHighLevelManage = view.findViewById(R.id.tv_zddglfj);
        tvThemePlanStreet = view.findViewById(R.id.tv_theme_plan_thousand_street);
        tvThemePlanStore = view.findViewById(R.id.tv_theme_plan_ten_thousand_store);
        btnSubmit = view.findViewById(R.id.btn_submit);
        recycle_view = view.findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new WrapContentGridLayoutManager(context.getApplicationContext(), 3));
        mAdapter = new CommonAdapter<ChooseAddproductStringBean>(R.layout.add_high_plan_item, (helper, item) -> {
            // The "  X" suffix marks each product label as a tap target that removes it.
            helper.setText(R.id.tv_title, item.getNameTitle() + "  X");
            helper.itemView.setOnClickListener(v -> {
                List<ChooseAddproductStringBean> data = mAdapter.getData();
                // Removal uses the bean's equals; setNewData then redraws the grid with the
                // shortened list.
                data.remove(item);
                mAdapter.setNewData(data);
                // The field is reset only when the last product is gone; otherwise it keeps the
                // text the caller set.
                if (Lists.isEmpty(data)) {
                    tvPlanProductCover.setText("请选择");
                }
            });
        });
        mAdapter.setNewData(mBrandEntities);
        recycle_view.setAdapter(mAdapter);
        // Called once while the popup is being built, not on a click as its name suggests; the
        // caller attaches its own listeners to the passed views.
        onClickListener.OnClick(tvCooperationStatus, tvCooperationReachedMonth, tvPlanProductCover,
                tvPlanStreetStore, tvHighLevelManage, tvThemePlanStreet, tvThemePlanStore, btnSubmit, mAdapter);
    }

    /**
     * Implementations receive the popup's views and grid adapter, and so decide what each field
     * and the submit button do.
     */
    public interface setOnClickListener {
        void OnClick(TextView tvCooperationStatus, TextView tvCooperationReachedMonth,
                     TextView tvPlanProductCover, TextView tvPlanStreetStore,
                     TextView tvHighLevelManage, TextView tvThemePlanStreet,
                     TextView tvThemePlanStore, TextView btnSubmit, BaseQuickAdapter mAdapter);
    }
}
