/*
 * Draggable list adapter for TerminalEntity rows. Each row shows the terminal's name and address,
 * a type icon and a sales-status label, both chosen from code tables, while the count views stay
 * hidden. The view type comes from the item when it implements MultiItemEntity, and from a single
 * default type otherwise. Drag moves pass through onItemDragMoving, which drops any move whose
 * holders lack a valid position before the base class reorders the data.
 */
package com.zalderio.snowbeer.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;

import java.util.List;

public class BaseMultiItemDragQuickAdapter extends BaseItemDraggableAdapter<TerminalEntity, BaseViewHolder> {

    /**
     * View type returned for any item that does not implement MultiItemEntity.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    public static final int TYPE_NOT_FOUND = -404;
    private SparseArray<Integer> layouts;

    public BaseMultiItemDragQuickAdapter(@LayoutRes int layoutResId, List<TerminalEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // mData holds TerminalEntity, so this check turns on whether TerminalEntity implements
        // MultiItemEntity. If it does not, every position gets DEFAULT_VIEW_TYPE.
        Object item = mData.get(position);
        if (item instanceof MultiItemEntity) {
            return ((MultiItemEntity) item).getItemType();
        }
        return DEFAULT_VIEW_TYPE;
    }

    @Override
    protected void convert(BaseViewHolder helper, TerminalEntity item) {
        helper.setText(R.id.tv_title, item.getNameorg1());
        helper.setText(R.id.tv_plan_adress, item.getZzadddetail());
        // tv_num2 gets the plan count and tv_num the sequence, turned into a String by appending
        // "". All the count views are then hidden, so these texts are set but not shown.
        helper.setText(R.id.tv_num2, item.getPlanCount());
        helper.setText(R.id.tv_num, item.getZzsequence() + "");
        helper.setVisible(R.id.tv_num, false);
        helper.setVisible(R.id.tv_num1, false);
        helper.setVisible(R.id.tv_num2, false);
        // A null store type is treated as an unknown code. An unknown code clears the icon, so a
        // recycled row does not keep the previous item's icon.
        switch (item.getZzstoretype1() == null ? "" : item.getZzstoretype1()) {

            case "ZSNM01":
                helper.setImageResource(R.id.imvType, R.mipmap.ic_ka);
                break;
            case "ZSNM02":
                helper.setImageResource(R.id.imvType, R.mipmap.ic_tshop);
                break;
            case "ZSNM03":
                helper.setImageResource(R.id.imvType, R.mipmap.ic_ktv);
                break;
            case "ZSNM04":
                helper.setImageResource(R.id.imvType, R.mipmap.ic_restrant);
                break;
            default:
                helper.setImageDrawable(R.id.imvType, null);
                break;
        }
        // A null value counts as "", and an unmatched code leaves the label empty.
        helper.setText(R.id.tv_type_choose, "");
        // The background is reset together with the text, so a recycled row whose code matches no
        // case shows neither the old label nor its colour. Example: a row bound to "02" and later
        // rebound to "07" ends with empty text and no background.
        helper.setBackgroundRes(R.id.tv_type_choose, 0);
        switch (item.getZzfld00005v() == null ? "" : item.getZzfld00005v()) {

            case "01":
                helper.setText(R.id.tv_type_choose, "专销");
                helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type2_bg);
                break;
            case "02":
                helper.setText(R.id.tv_type_choose, "强势混销");
                helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type3_bg);
                break;
            case "03":
                helper.setText(R.id.tv_type_choose, "弱势混销");
                helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type4_bg);
                break;
            case "04":
                helper.setText(R.id.tv_type_choose, "空白");
                helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type5_bg);
                break;
            case "05":
                helper.setText(R.id.tv_type_choose, "绝对强势");
                helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type1_bg);
                break;
        }
        // tv_set is hidden on every bind, whatever the item holds.
        helper.setVisible(R.id.tv_set, false);

    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // getViewHolderPosition gives -1 for a holder that has no adapter position.
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);

        // A move with either end at -1 returns without calling super, so the base class never
        // swaps data at an invalid index.
        if (from == -1 || to == -1) return;
        super.onItemDragMoving(source, target);
    }

}
