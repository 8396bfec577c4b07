/*
 * Lists product-coverage rows under section headers and spacer lines. Each row is a two-choice
 * toggle, with rb1 for code 1 and rb2 for code 2, and the answer is stored directly on the entity.
 * productType picks which title and answer fields a row uses. The editable flags gate the toggle
 * clicks and the AI labels, while checkNeedShow reads the show/hide list to decide whether the
 * toggle block appears. rb1 and rb2 restyle the pair so the chosen side is highlighted.
 */
package com.zalderio.snowbeer.app.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.ProductCoverEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * 产品覆盖 适配器
 *
 */

public class ProductCoverAdapter extends BaseMultiItemQuickAdapter<ProductCoverEntity, BaseViewHolder> {

    // 是否可操作
    private boolean isLookVisit = true;
    private boolean isLastVisit = false;
    List<VisitShowHiddenEntity> mShowHiddenEntities;

    public ProductCoverAdapter(boolean isLookVisit, boolean isLastVisit, List<VisitShowHiddenEntity> showHiddenEntities) {
        // Starts with an empty list, and rows are supplied later; each item type is mapped to its
        // layout below.
        super(Lists.newArrayList());
        this.isLookVisit = isLookVisit;
        this.isLastVisit = isLastVisit;
        this.mShowHiddenEntities = showHiddenEntities;

        addItemType(ProductCoverEntity.TYPE_HEADER, R.layout.item_header_layout);
        addItemType(ProductCoverEntity.TYPE_ITEM, R.layout.item_product_cover_list_new);
        addItemType(ProductCoverEntity.TYPE_LINE_HEIGHT_10, R.layout.line_height_10_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCoverEntity item) {

        // Holders are not recycled, so views left untouched below start from the layout defaults
        // instead of another row's state. Examples are the AI labels and toggle block when the row
        // is not editable, or the toggle style for an unknown code.
        helper.setIsRecyclable(false);

        switch (item.getItemType()) {
            case ProductCoverEntity.TYPE_HEADER:
                helper.setText(R.id.text1, item.title);
                break;
            case ProductCoverEntity.TYPE_ITEM:

                // When neither flag is set these views are left as inflated. The new-AI label
                // needs an AI result that is not local.
                if (isLookVisit  || isLastVisit) {    //可操作 按钮显示
                    helper.setVisible(R.id.tv_ai_local, item.isAiResult);
                    helper.setVisible(R.id.tv_ai_new, !item.isLocal && item.isAiResult);
                    // For both product types, the toggle block appears only when the show/hide
                    // list has the field ZZSFYS with display flag 1.
                    if (checkNeedShow("ZZSFYS")) {
                        helper.setVisible(R.id.ll_rb, true);
                    } else {
                        helper.setVisible(R.id.ll_rb, false);
                    }
                }

                TextView rb1 = helper.getView(R.id.rb1);
                TextView rb2 = helper.getView(R.id.rb2);
                // Type 1 reads zzbptxt and zzsfys, and type 2 reads zzjptxt and zzsffg. Any other
                // type leaves the title and toggle unset.
                if (item.productType == 1) {
                    helper.setText(R.id.title, item.zzbptxt);

                    if (!TextUtils.isEmpty(item.zzsfys)) {
                        switch (item.zzsfys) {
                            case "1"://有
                                rb1(rb1, rb2);
                                break;
                            case "2"://没有
                                rb2(rb1, rb2);
                                break;
                        }
                    }
                } else if (item.productType == 2) {
                    helper.setText(R.id.title, item.zzjptxt);

                    if (!TextUtils.isEmpty(item.zzsffg)) {
                        switch (item.zzsffg) {
                            case "1"://有
                                rb1(rb1, rb2);
                                break;
                            case "2"://没有
                                rb2(rb1, rb2);
                                break;
                        }
                    }
                }


                // The click writes the answer back to the entity before restyling, so the choice
                // outlasts this bind and can be read from the data list. When the row is not
                // editable, clicks are ignored.
                rb1.setOnClickListener(v -> {

                    if (isLookVisit || isLastVisit) {
                        if (item.productType == 1) {
                            item.zzsfys = "1";
                        } else if (item.productType == 2) {
                            item.zzsffg = "1";
                        }

                        rb1(rb1, rb2);
                    }

                });
                rb2.setOnClickListener(v -> {

                    if (isLookVisit || isLastVisit) {

                        if (item.productType == 1) {
                            item.zzsfys = "2";
                        } else if (item.productType == 2) {
                            item.zzsffg = "2";
                        }

                        rb2(rb1, rb2);
                    }

                });
                break;
        }

    }

    /**
     * Highlights the right button with blue text and its full background, while the left one turns
     * black with the background named without its right edge.
     */
    private void rb2(TextView rb1, TextView rb2) {
        rb1.setBackgroundResource(R.drawable.choose_left_bg_noright);
        rb1.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        rb2.setBackgroundResource(R.drawable.choose_right_bg);
        rb2.setTextColor(ContextCompat.getColor(mContext, R.color.c_2986E6));
    }

    /**
     * Mirror of rb2 for the left button.
     */
    private void rb1(TextView rb1, TextView rb2) {
        rb1.setBackgroundResource(R.drawable.choose_left_bg);
        rb1.setTextColor(ContextCompat.getColor(mContext, R.color.c_2986E6));
        rb2.setBackgroundResource(R.drawable.choose_right_bg_noleft);
        rb2.setTextColor(ContextCompat.getColor(mContext, R.color.black));
    }

    /**
     * Returns true on the first entry whose field matches exactly and whose flag is 1. A null or
     * empty list, or no match, gives false.
     */
    protected boolean checkNeedShow(String field) {
        if (Lists.isNotEmpty(mShowHiddenEntities)) {
            for (VisitShowHiddenEntity entity : mShowHiddenEntities) {
                if (TextUtils.equals(field, entity.getField()) && entity.getDispFlag().equals("1")) {
                    return true;
                }
            }
        }
        return false;
    }
}
