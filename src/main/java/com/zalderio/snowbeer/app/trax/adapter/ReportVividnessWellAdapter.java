/*
 * Feeds an expandable list in which each group is a ReportVividnessMainEntity and its children are
 * that entry's section entities. Group rows let the user pick a brand from a drop-down and a reach
 * status from a row of buttons. Both choices are written back into mItems followed by
 * notifyDataSetChanged, so rows are rebound from the updated entity. Child rows form a small table
 * whose column titles and values depend on the group's type. Data enters through setNewData, and
 * each group's expand arrow is recorded in mIndicators when its view is built so setIndicatorState
 * can change it.
 */
package com.zalderio.snowbeer.app.trax.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.trax.entity.ReportVividnessMainEntity;
import com.zalderio.snowbeer.app.trax.entity.ReportVividnessSectionEntity;
import com.zalderio.snowbeer.app.widget.roundedimg.RoundedImageView;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class ReportVividnessWellAdapter extends BaseExpandableListAdapter {

    /**
     * Brand descriptions in the same order as mBrands, so a position picked in the drop-down
     * indexes both lists.
     */
    private List<String> mBrandNames = Lists.newArrayList();

    private List<BaseDataEntity.BaseDataContentEntity> mBrands;
    private List<ReportVividnessMainEntity> mItems;

    /**
     * Expand-arrow view for each group position, recorded every time getGroupView binds that
     * group.
     */
    private SparseArray<ImageView> mIndicators;

    /**
     * brands must not be null. Its descriptions are read only here, so brands added to that list
     * later get no drop-down entry.
     */
    public ReportVividnessWellAdapter(List<BaseDataEntity.BaseDataContentEntity> brands) {
        mItems = Lists.newArrayList();
        mIndicators = new SparseArray<>();
        this.mBrands = brands;
        for (int i = 0; i < mBrands.size(); i++) {
            mBrandNames.add(mBrands.get(i).description);
        }
    }

    @Override
    public int getGroupCount() {
        return mItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose section list is null counts as having no children.
        List<ReportVividnessSectionEntity> childList = mItems.get(groupPosition).getSectionEntityList();
        return childList == null ? 0 : childList.size();
    }

    @Override
    public ReportVividnessMainEntity getGroup(int groupPosition) {
        return mItems == null || mItems.size() == 0 ? null : mItems.get(groupPosition);
    }

    @Override
    public ReportVividnessSectionEntity getChild(int groupPosition, int childPosition) {
        // Yields null for an empty adapter or a group without sections, otherwise the section at
        // childPosition. getChildView dereferences the result without a check.
        return mItems == null || mItems.size() == 0 ? null : mItems.get(groupPosition).getSectionEntityList() == null || mItems.get(groupPosition).getSectionEntityList().size() == 0 ? null : mItems.get(groupPosition).getSectionEntityList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A fresh row is inflated and its holder kept in the tag; a recycled row reuses the
        // holder, so every view property below must be set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_vividness_parent, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        ReportVividnessMainEntity mainEntity = getGroup(groupPosition);
        // The brand click listener reads the group position back from this tag, since a recycled
        // view may now show another group.
        holder.tvVividnessBrandType.setTag(groupPosition);
        setVividnessBrand(holder.tvVividnessBrandType, mainEntity);

        // Set before setVividnessStatus because the status listener reads this tag to find which
        // mItems entry to update.
        holder.clVividnessStatusContainer.setTag(groupPosition);
        setVividnessStatus(holder.clVividnessStatusContainer);

        // Child index 0, 1, 2 is matched against "3", "1", "2", the same order as the tag array in
        // setVividnessStatus. For example, status "1" selects only the second button, and an empty
        // status deselects all of them.
        for (int i = 0; i < holder.clVividnessStatusContainer.getChildCount(); i++) {
            if (TextUtils.isEmpty(mainEntity.getVividnessReachStatus())) {
                holder.clVividnessStatusContainer.getChildAt(i).setSelected(false);
            } else {
                switch (i) {
                    case 0:
                        holder.clVividnessStatusContainer.getChildAt(i).setSelected("3".equals(mainEntity.getVividnessReachStatus()));
                        break;
                    case 1:
                        holder.clVividnessStatusContainer.getChildAt(i).setSelected("1".equals(mainEntity.getVividnessReachStatus()));
                        break;
                    case 2:
                        holder.clVividnessStatusContainer.getChildAt(i).setSelected("2".equals(mainEntity.getVividnessReachStatus()));
                        break;
                }
            }
        }

        // Scene name is followed directly by the sequence with no separator, e.g. name "Shelf" and
        // sequence 2 give "Shelf2".
        holder.tvVividnessType.setText(String.format("%s%s", mainEntity.getMainEntity().getSceneName(), mainEntity.getMainEntity().getSceneSeq()));

        // Must precede setIndicatorState, which reads the arrow back from mIndicators.
        mIndicators.put(groupPosition, holder.ivVividnessExpandStatus);

        setIndicatorState(groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_vividness_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The header block and scene description appear only on the first child, so each group
        // shows one header above its product rows.
        holder.clChildProjectItem.setVisibility(childPosition == 0 ? View.VISIBLE : View.GONE);
        holder.tvChildDesc.setVisibility(childPosition == 0 ? View.VISIBLE : View.GONE);
        holder.clChildProjectItem.setBackgroundResource(R.drawable.shape_bg_color_f7f7f7_corner_2_top);
        // The last child gets the divider and a bottom-rounded background, while middle rows get a
        // flat color. With the header's top-rounded shape, the group's rows read as one card.
        holder.viewDivider.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        if (isLastChild) {
            holder.clChildItem.setBackgroundResource(R.drawable.shape_bg_color_f7f7f7_corner_2_bottom);
        } else {
            holder.clChildItem.setBackgroundColor(ContextCompat.getColor(convertView.getContext(), R.color.color_F7F7F7));
        }

        ReportVividnessSectionEntity sectionEntity = getChild(groupPosition, childPosition);

        holder.tvChildDesc.setText(getGroup(groupPosition).getMainEntity().getSceneDesc());
        holder.rivItemImgDesc.setImageResource(R.drawable.default_pic);
        String itemType = getGroup(groupPosition).getMainEntity().getType();
        // These defaults fill the rows for type "0". Type "1" below overwrites the product text
        // and the third value.
        holder.tvColumnFst.setText(R.string.txt_product_cover_column_content);
        holder.tvItemProductDesc.setText(sectionEntity.getProductInfo().getProductName());
        holder.tvItemFaceValue.setText(sectionEntity.getProductInfo().getFacingCount());
        holder.tvItemLayerValue.setText(sectionEntity.getProductInfo().getLayer());

        if ("0".equals(itemType)) {
            holder.tvColumnSec.setText(R.string.txt_product_cover_column_face);
            holder.tvColumnThird.setText(R.string.txt_product_cover_column_layer);
        } else if ("1".equals(itemType)) {
            holder.tvColumnSec.setText(R.string.txt_product_cover_column_count);
            holder.tvColumnThird.setText(R.string.txt_product_cover_column_percent);

            // For type "1" the product column shows the brand instead of the product name.
            holder.tvItemProductDesc.setText(sectionEntity.getProductInfo().getBrand());
            holder.tvItemFaceValue.setText(sectionEntity.getProductInfo().getFacingCount());

            // taskUp is a fraction shown as a percentage. "0.25" becomes 25.0 and then "25.0%".
            // "0" skips the multiply and becomes "0%". An empty value is shown as is with no sign.
            String percent = sectionEntity.getProductInfo().getTaskUp();
            if (!TextUtils.isEmpty(percent)) {
                if (!"0".equals(percent)) {
                    percent = String.valueOf(Float.parseFloat(percent) * 100);
                }
                percent = String.format("%s%%", percent);
            }
            holder.tvItemLayerValue.setText(percent);
        }

        // The AI style is applied first and then replaced for manual entries. Both paths set text,
        // background and color, so a recycled row never keeps the previous row's style.
        holder.tvItemFromFlag.setText(R.string.txt_product_cover_flag_ai);
        holder.tvItemFromFlag.setBackgroundResource(R.drawable.shape_color_ebf3fc_corner_2_top_bottom);
        holder.tvItemFromFlag.setTextColor(ContextCompat.getColor(convertView.getContext(), R.color.c_2986E6));
        if (!sectionEntity.getProductInfo().isFromAi()) {
            holder.tvItemFromFlag.setText(R.string.txt_product_cover_flag_handle);
            holder.tvItemFromFlag.setBackgroundResource(R.drawable.shape_color_ffecd8_corner_2_top_bottom);
            holder.tvItemFromFlag.setTextColor(ContextCompat.getColor(convertView.getContext(), R.color.c_F07223));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are display-only and never report selection.
        return false;
    }

    /**
     * Runs on every group bind and replaces the click listeners each time. Tags are assigned by
     * child index from a three-entry array, so the container must have at most three children.
     */
    private void setVividnessStatus(ConstraintLayout clVividnessStatus) {
        // Reach status codes for the status buttons, in display order
        String[] tag = new String[]{"3", "1", "2"};
        for (int i = 0; i < clVividnessStatus.getChildCount(); i++) {
            clVividnessStatus.getChildAt(i).setTag(tag[i]);
            // Selects only the clicked button, stores its code in the group's entity and refreshes
            // the list. Only one tag matches, so the refresh runs once per click.
            clVividnessStatus.getChildAt(i).setOnClickListener(v -> {
                String status = (String) v.getTag();
                for (int j = 0; j < clVividnessStatus.getChildCount(); j++) {
                    String targetTag = (String) clVividnessStatus.getChildAt(j).getTag();
                    clVividnessStatus.getChildAt(j).setSelected(status.equals(targetTag));

                    if (status.equals(targetTag)) {
                        mItems.get((Integer) clVividnessStatus.getTag()).setVividnessReachStatus(status);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Shows the picked brand's description, or empty text when none is picked yet.
     */
    private void setVividnessBrand(TextView tvPickBrand, ReportVividnessMainEntity entity) {
        tvPickBrand.setText((entity.getVividnessPickedBrand() == null ? "" : entity.getVividnessPickedBrand().description));
        tvPickBrand.setOnClickListener(v -> {
            int groupPosition = (int) v.getTag();
            getGroup(groupPosition);

            // Lists mBrandNames. The chosen position is stored both as the brand index and as the
            // entity from mBrands, which works because the two lists are parallel.
            PopwindowHolder popwindowHolder =
                    new PopwindowHolder(tvPickBrand.getContext(), -1, mBrandNames, (adapter, view, position) -> {
                        mItems.get(groupPosition).setBrandIndex(position);
                        mItems.get(groupPosition).setVividnessPickedBrand(mBrands.get(position));
                        notifyDataSetChanged();
                    });
            popwindowHolder.showAsDropDown(tvPickBrand);
        });

    }

    /**
     * getGroupView must already have recorded an arrow for this position, otherwise the lookup
     * yields null. The arrow is made visible and set to the expanded or collapsed icon.
     */
    public void setIndicatorState(int position, boolean isExpanded) {
        mIndicators.get(position).setVisibility(View.VISIBLE);
        mIndicators.get(position).setImageResource(isExpanded ? R.drawable.vector_ic_smart_report_vividness_expand : R.drawable.vector_ic_smart_report_vividness_un_expand);
    }


    /**
     * Holds the views of a group row. ButterKnife.bind fills the annotated fields through
     * GroupViewHolder_ViewBinding.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_vividness_type)
        ImageView ivVividnessType;
        @BindView(R.id.tv_vividness_type)
        TextView tvVividnessType;
        @BindView(R.id.cl_vividness_reach_status)
        ConstraintLayout clVividnessStatusContainer;
        @BindView(R.id.iv_vividness_expand_status)
        ImageView ivVividnessExpandStatus;
        @BindView(R.id.tv_vividness_brand_type)
        TextView tvVividnessBrandType;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a child row's views: the header block with description and three column titles, and
     * one product row with image, source flag and values.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_vividness_child_desc)
        TextView tvChildDesc;
        @BindView(R.id.cl_header_product_cover_container)
        ConstraintLayout clChildProjectItem;

        @BindView(R.id.tv_column_product)
        TextView tvColumnFst;
        @BindView(R.id.tv_column_face)
        TextView tvColumnSec;
        @BindView(R.id.tv_column_layer)
        TextView tvColumnThird;

        @BindView(R.id.cl_product_cover_container)
        ConstraintLayout clChildItem;
        @BindView(R.id.riv_product_img_desc)
        RoundedImageView rivItemImgDesc;
        @BindView(R.id.tv_product_from_flag)
        TextView tvItemFromFlag;
        @BindView(R.id.tv_product_desc)
        TextView tvItemProductDesc;
        @BindView(R.id.tv_column_face_value)
        TextView tvItemFaceValue;
        @BindView(R.id.tv_column_layer_value)
        TextView tvItemLayerValue;
        @BindView(R.id.view_bottom_divider)
        View viewDivider;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Refills mItems in place, so a list earlier returned by getData reflects the change. A null
     * argument leaves the adapter empty.
     */
    public void setNewData(List<ReportVividnessMainEntity> mainEntities) {
        this.mItems.clear();
        if (mainEntities != null) {
            this.mItems.addAll(mainEntities);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so edits by the caller change what the adapter shows after
     * the next refresh.
     */
    public List<ReportVividnessMainEntity> getData() {
        return mItems;
    }
}
