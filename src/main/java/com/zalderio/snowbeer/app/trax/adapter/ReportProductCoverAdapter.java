/*
 * Binds the product coverage report list: a header row, read-only rows reported by AI, hand-edited
 * rows and an add row. Hand-edited rows write each facing-count and layer edit straight back into
 * that row's entity through TextSwitcher. The adapter's data list therefore holds the latest input
 * without any separate save step. Tapping the add row posts an AIResultHandleAddEvent on the
 * default EventBus.
 */
package com.zalderio.snowbeer.app.trax.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.trax.entity.ReportProductCoverEntity;
import com.zalderio.snowbeer.app.trax.event.AIResultHandleAddEvent;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReportProductCoverAdapter extends BaseMultiItemQuickAdapter<ReportProductCoverEntity, BaseViewHolder> {
    public ReportProductCoverAdapter(@Nullable List<ReportProductCoverEntity> data) {
        super(data);
        // Item types are plain numbers: 1001 is the header, 1002 the AI row, 1004 the hand row and
        // 1003 the add row. 1001 has no case in convert, so its layout is shown as inflated.
        addItemType(1001, R.layout.view_header_report_product_cover);
        addItemType(1002, R.layout.item_report_product_cover);
        addItemType(1004, R.layout.item_report_product_cover_hand);
        addItemType(1003, R.layout.item_report_product_cover_handle_add);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, ReportProductCoverEntity item) {
        switch (item.getItemType()) {
            case 1002:
                //报表描述
                helper.setImageResource(R.id.riv_product_img_desc, R.drawable.default_pic);
                TextView tvReportFlag = helper.getView(R.id.tv_product_from_flag);
                tvReportFlag.setText(R.string.txt_product_cover_flag_ai);
                tvReportFlag.setBackgroundResource(R.drawable.shape_color_ebf3fc_corner_2_top_bottom);
                tvReportFlag.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.c_2986E6));

                helper.setText(R.id.tv_product_desc, item.getProductCoverEntity().getProductName());
                helper.setText(R.id.tv_column_brand_value, item.getProductCoverEntity().getBrand());
                // isSnow 1 shows the own-goods label and 0 the competing-goods label. Any other
                // value passes null, which leaves the type cell with no text.
                String productType = null;
                if (1 == item.getProductCoverEntity().getIsSnow()) {
                    productType = UIUtils.getString(R.string.txt_product_cover_type_this_goods);
                } else if (0 == item.getProductCoverEntity().getIsSnow()) {
                    productType = UIUtils.getString(R.string.txt_product_cover_type_competing_goods);
                }
                helper.setText(R.id.tv_column_type_value, productType);
                helper.setText(R.id.tv_column_face_value, item.getProductCoverEntity().getFacingCount());
                helper.setText(R.id.tv_column_layer_value, item.getProductCoverEntity().getLayer());
                break;
            case 1004:
                // Each bind adds new text watchers to the two EditTexts. Keeping this holder out
                // of recycling stops watchers bound to one entity from staying on EditTexts reused
                // for another entity, where they would write the new row's edits into the old
                // item.
                helper.setIsRecyclable(false);
                //手动处理
                TextView tvHandFlag = helper.getView(R.id.tv_product_from_flag);
                tvHandFlag.setText(R.string.txt_product_cover_flag_handle);
                tvHandFlag.setBackgroundResource(R.drawable.shape_color_ffecd8_corner_2_top_bottom);
                tvHandFlag.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.c_F07223));

                helper.setText(R.id.tv_product_desc, item.getProductCoverEntity().getProductName());
                helper.setText(R.id.tv_column_brand_value, item.getProductCoverEntity().getBrand());
                String productHandType = null;
                if (1 == item.getProductCoverEntity().getIsSnow()) {
                    productHandType = UIUtils.getString(R.string.txt_product_cover_type_this_goods);
                } else if (0 == item.getProductCoverEntity().getIsSnow()) {
                    productHandType = UIUtils.getString(R.string.txt_product_cover_type_competing_goods);
                }
                helper.setText(R.id.tv_column_type_value, productHandType);

                EditText etFace = helper.getView(R.id.et_column_face_value);
                // The text is set before this bind's watcher is attached, so the initial fill is
                // not passed to it. A null facing count becomes an empty field.
                etFace.setText(TextUtils.isEmpty(item.getProductCoverEntity().getFacingCount()) ? "" : item.getProductCoverEntity().getFacingCount());
                EdInputemoji.setInput36(etFace, 2);
                etFace.addTextChangedListener(new TextSwitcher(item, false));

                EditText etLawyer = helper.getView(R.id.et_column_layer_value);
                etLawyer.setText(TextUtils.isEmpty(item.getProductCoverEntity().getLayer()) ? "" : item.getProductCoverEntity().getLayer());
                EdInputemoji.setInput36(etLawyer, 20);
                etLawyer.addTextChangedListener(new TextSwitcher(item, true));

                // 输入框内滑动时不让父布局拦截触摸事件
                etLawyer.setOnTouchListener((v, event) -> {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning false leaves the event to the EditText itself, so it still scrolls
                    // and places the cursor; only the parent's interception is blocked. The facing
                    // field has no such listener.
                    return false;
                });
                break;
            case 1003:
                // The click is set on the whole row view, so a tap anywhere in the row posts the
                // event.
                helper.itemView.setOnClickListener(v -> {
                    EventBus.getDefault().post(new AIResultHandleAddEvent());
                });
                break;
            default:
                break;
        }
    }

    /**
     * Writes one field of one entity on every edit: isLawyer true targets the layer, and false
     * targets the facing count. Values are trimmed, so " 12 " is stored as "12", and cleared input
     * is stored as an empty string.
     */
    class TextSwitcher extends BaseTextWatcher {
        private ReportProductCoverEntity productCoverEntity;
        private boolean isLawyer;

        public TextSwitcher(ReportProductCoverEntity productCoverEntity, boolean isLawyer) {
            this.productCoverEntity = productCoverEntity;
            this.isLawyer = isLawyer;

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) return;
            if (isLawyer) {
                productCoverEntity.getProductCoverEntity().setLayer(s.toString().trim());
            } else {
                productCoverEntity.getProductCoverEntity().setFacingCount(s.toString().trim());
            }

        }
    }
}
