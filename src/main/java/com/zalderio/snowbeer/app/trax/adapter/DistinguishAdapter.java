/*
 * Binds a multi-type list of AI recognition results: header and spacer rows, a sort bar, section
 * titles and product rows. The sort bar's arrow icons are drawn from the sortType given at
 * construction. Tapping an arrow restyles both icons and posts a ProductFaceSortEvent carrying the
 * chosen order on the default EventBus. Product rows fill in name, facing count, brand and layer,
 * and tapping the layer cell opens a bubble showing its text.
 */
package com.zalderio.snowbeer.app.trax.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.trax.entity.DistinguishItemEntity;
import com.zalderio.snowbeer.app.trax.event.ProductFaceSortEvent;
import com.zalderio.snowbeer.app.trax.req.AiResultProduct;
import com.zalderio.snowbeer.app.utils.PopupWindowUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DistinguishAdapter extends BaseMultiItemQuickAdapter<DistinguishItemEntity, BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DESC = 2;
    public static final int TYPE_TITLE = 3;
    public static final int TYPE_PRODUCT = 4;
    public static final int TYPE_LINE_HEIGHT_10 = 5;

    /**
     * Chosen order for the sort bar: 2 highlights the up arrow, 1 highlights the down arrow, and
     * any other value highlights neither. Only the constructor sets it, so a rebind of the sort
     * row redraws the icons from this value, not from the last tap.
     */
    private int sortType = 0;

    public DistinguishAdapter(int sortType, List<DistinguishItemEntity> data) {
        super(data);
        this.sortType = sortType;
        // HEADER and LINE_HEIGHT_10 rows have no case in convert, so their layouts are shown
        // exactly as inflated.
        addItemType(TYPE_HEADER, R.layout.distinguish_header);
        addItemType(TYPE_DESC, R.layout.distinguish_desc);
        addItemType(TYPE_TITLE, R.layout.distinguish_title);
        addItemType(TYPE_PRODUCT, R.layout.distinguish_product);
        addItemType(TYPE_LINE_HEIGHT_10, R.layout.line_height_10_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistinguishItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_DESC:
                ImageView ivUp = helper.getView(R.id.iv_up);
                ImageView ivDown = helper.getView(R.id.iv_down);
                // The up arrow posts 2 and the down arrow posts 1, matching the sortType values
                // tested below. Passing the posted value back in as sortType therefore reproduces
                // the same highlight.
                ivUp.setOnClickListener(v -> {
                    Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.product_iv_up1);
                    ivUp.setImageDrawable(drawable1);

                    Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.product_iv_down2);
                    ivDown.setImageDrawable(drawable2);

                    EventBus.getDefault().post(new ProductFaceSortEvent(2));
                });
                ivDown.setOnClickListener(v -> {
                    Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.product_iv_up2);
                    ivUp.setImageDrawable(drawable1);

                    Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.product_iv_down1);
                    ivDown.setImageDrawable(drawable2);

                    EventBus.getDefault().post(new ProductFaceSortEvent(1));
                });

                if (sortType == 2) {
                    Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.product_iv_up1);
                    ivUp.setImageDrawable(drawable1);

                    Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.product_iv_down2);
                    ivDown.setImageDrawable(drawable2);
                } else if (sortType == 1) {
                    Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.product_iv_up2);
                    ivUp.setImageDrawable(drawable1);

                    Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.product_iv_down1);
                    ivDown.setImageDrawable(drawable2);
                } else {
                    Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.product_iv_up2);
                    ivUp.setImageDrawable(drawable1);

                    Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.product_iv_down2);
                    ivDown.setImageDrawable(drawable2);
                }

                break;
            case TYPE_TITLE:
                helper.setText(R.id.tv, item.getTitle());
                break;
            case TYPE_PRODUCT:
                AiResultProduct aiResultProduct = item.getProduct();
                if (aiResultProduct != null) {
                    // The effective label is shown only when status is exactly "0";
                    // TextUtils.equals treats a null status as not matching.
                    helper.setVisible(R.id.tv_effective, TextUtils.equals(aiResultProduct.getStatus(), "0"));
                    // Rows with isSnow "2" show productName. Any other value, null included, shows
                    // crmProductName.
                    if(TextUtils.equals(aiResultProduct.getIsSnow(),"2")){//竞品
                        helper.setText(R.id.tv_product_name, aiResultProduct.getProductName());
                    }else  helper.setText(R.id.tv_product_name, aiResultProduct.getCrmProductName());
                    // An empty or null facing count, brand or layer shows "-" instead of a blank
                    // cell.
                    helper.setText(R.id.tv_face, TextUtils.isEmpty(aiResultProduct.getFacingCount()) ? "-" : aiResultProduct.getFacingCount());
                    helper.setText(R.id.tv_brand, TextUtils.isEmpty(aiResultProduct.getBrand()) ? "-" : aiResultProduct.getBrand());
                    helper.setText(R.id.tv_layer, TextUtils.isEmpty(aiResultProduct.getLayerCount()) ? "-" : aiResultProduct.getLayerCount());
                }

                helper.getView(R.id.tv_layer).setOnClickListener(v -> {
                    TextView tvLayer = (TextView) v;
                    // The bubble reads the view's current text, so a missing layer shows the "-"
                    // placeholder inside the formatted string.
                    PopupWindowUtils.showSingleTextBubblePopupMenu(v, mContext.getString(R.string.TerminalCheckFragment_pop_layer, tvLayer.getText()));
                });
                break;
            default:
                break;
        }


    }
}
