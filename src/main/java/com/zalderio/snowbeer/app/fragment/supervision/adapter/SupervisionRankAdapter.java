/*
 * Renders a supervision ranking list with three row kinds that all share one layout: a header row
 * with column titles, a total row and ranked item rows. The user type and menu type given to the
 * constructor decide the titles and the unit text. Each entity's item type selects the branch in
 * convert.
 */
package com.zalderio.snowbeer.app.fragment.supervision.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.supervision.entity.SupervisionRankEntity;
import com.britevel.cre.frame.utils.Lists;

public class SupervisionRankAdapter extends BaseMultiItemQuickAdapter<SupervisionRankEntity, BaseViewHolder> {

    /**
     * Row kind codes; each SupervisionRankEntity must report one of these as its item type.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_TOTAL = 2;
    public static final int TYPE_ITEM = 3;
    private int mUserType;
    private int mTimeType;
    private int mMenuType;


    public SupervisionRankAdapter(int userType, int menuType, int timeType) {
        // Starts with an empty list; rows are supplied later.
        super(Lists.newArrayList());

        mUserType = userType;
        mMenuType = menuType;
        mTimeType = timeType;

        addItemType(TYPE_HEADER, R.layout.item_report_rank_layout);
        addItemType(TYPE_TOTAL, R.layout.item_report_rank_layout);
        addItemType(TYPE_ITEM, R.layout.item_report_rank_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, SupervisionRankEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_HEADER:
                helper.itemView.setBackground(null);
                helper.setText(R.id.tv_left, "名称");

                if (mMenuType == 0) {
                    // For menu 0 with user type 3, only tv_rate is retitled, so tv_scale keeps
                    // whatever text the layout gives it.
                    if(mUserType == 3){
                        helper.setText(R.id.tv_rate, "督查总数");
                    }else {
                        helper.setText(R.id.tv_scale, "督查比例");
                        helper.setText(R.id.tv_rate, "终端督查率");
                    }
                } else {
                    helper.setText(R.id.tv_scale, "解决比例");
                    helper.setText(R.id.tv_rate, "问题解决率");
                }
                break;
            // Only the unit is set for the total row; its other fields are left unbound here.
            case TYPE_TOTAL:
                // The unit defaults to "%", and user type 3 with menu 0 shows "家" instead.
                helper.setText(R.id.tv_unit,"%");
                if(mUserType==3 && mMenuType == 0){
                    helper.setText(R.id.tv_unit,"家");
                }
                break;
            case TYPE_ITEM:
                Context context = helper.itemView.getContext();
                int[] iconID = {R.mipmap.pic_gold2, R.mipmap.pic_silver, R.mipmap.pic_bronze};
                // The header and total rows take adapter positions 0 and 1, so subtracting 2 gives
                // the rank index. For example, position 2 gives 0 and the gold icon, while
                // position 5 gives 3 and the text "4".
                int pos = helper.getAdapterPosition() - 2;
                if (pos <= 2) {
                    helper.setVisible(R.id.iv, true);
                    helper.setVisible(R.id.tv_num, false);
                    helper.setImageDrawable(R.id.iv, context.getResources().getDrawable(iconID[pos]));
                } else {
                    helper.setVisible(R.id.tv_num, true);
                    helper.setVisible(R.id.iv, false);
                    helper.setText(R.id.tv_num, "" + (pos + 1));
                }
                helper.setText(R.id.tv_unit,"%");
                if(mUserType==3 && mMenuType == 0){
                    helper.setText(R.id.tv_unit,"家");
                }
                // The "" prefix turns a null title into the text "null" instead of failing.
                helper.setText(R.id.tv_left, "" + item.getTitle());
                helper.setText(R.id.tv_scale, "" + item.getRate());
                helper.setText(R.id.tv_rate, "" + item.getRate());
                break;
        }
    }

}
