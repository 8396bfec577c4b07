/*
 * Fills one list row per VisitOfDayEntity with the terminal name, a type icon, in and out times
 * with the length of stay, the leaving note, an address and a sales-state label. Each convert call
 * binds a fresh ViewHolder to the row view through ButterKnife. The address and any missing sales
 * state are read from local terminal records through TerminalHelper. Tapping a row opens
 * SalesMessageDetailsFragment with the visit's parent id, which needs the adapter's context to be
 * a BaseActivity.
 */
package com.zalderio.snowbeer.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.VisitOfDayEntity;
import com.zalderio.snowbeer.app.fragment.message.details.SalesMessageDetailsFragment;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;

import java.text.SimpleDateFormat;

public class VisitListAdapter extends BaseQuickAdapter<VisitOfDayEntity, BaseViewHolder> {

    public VisitListAdapter() {
        super(R.layout.item_visit_list_layout);
    }


    /**
     * Only the second constructor sets this; the no-argument constructor leaves it at 0, so only
     * an adapter built with 1 applies the shape_bg_4dp background.
     */
    int type;

    public VisitListAdapter(int type) {
        super(R.layout.item_visit_list_layout);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitOfDayEntity item) {
        // BaseQuickAdapter calls convert for each row, and the fields are bound again from that
        // row's convert view every time.
        ViewHolder viewHolder = new ViewHolder(helper.getConvertView());
        if(type == 1) {
            viewHolder.layoutBg.setBackgroundResource(R.drawable.shape_bg_4dp);
        }
        viewHolder.itemVisitListTvStireName.setText(item.getTerminal_name());

        try {
            // Both times are parsed before any text is set. A null or non-numeric value therefore
            // clears all three time fields for this call.
            long inShop = Long.valueOf(item.getVisit_in_time().trim());
            long outShop = Long.valueOf(item.getVisit_out_time().trim());

            viewHolder.itemVisitListTvBeginTime.setText(TimeUtils.millis2String(inShop, new SimpleDateFormat("HH:mm")));
            viewHolder.itemVisitListTvEndTime.setText(TimeUtils.millis2String(outShop, new SimpleDateFormat("HH:mm")));
            // The duration is the difference in milliseconds divided by 60000 and rounded up. For
            // example, 90,000 ms gives 1.5 and shows 2, while exactly 120,000 ms shows 2. An out
            // time earlier than the in time yields zero or a negative number rather than an
            // exception.
            viewHolder.itemVisitListTvDurationTime.setText((int) Math.ceil((outShop - inShop) / (1000 * 60d)) + "分钟");
        } catch (Exception e) {
            viewHolder.itemVisitListTvBeginTime.setText("");
            viewHolder.itemVisitListTvEndTime.setText("");
            viewHolder.itemVisitListTvDurationTime.setText("");
        }


        // The remark always starts with the text_leave_ths_shop_note string, and a null or empty
        // note is replaced by a fixed placeholder.
        if (!TextUtils.isEmpty(item.getLeaving_note()))
            viewHolder.itemVisitListTvRemark.setText(mContext.getResources().getString(R.string.text_leave_ths_shop_note) + item.getLeaving_note());
        else
            viewHolder.itemVisitListTvRemark.setText(mContext.getResources().getString(R.string.text_leave_ths_shop_note) + "无");

        //终端类型
        String terminalType = item.getTerminal_type();
        // TextUtils.equals accepts null, so a null terminal type matches none of the four
        // BaseConfig codes and sets no image.
        if (TextUtils.equals(terminalType, BaseConfig.KA_NUM)) {
            viewHolder.itemVisitListImvType.setImageResource(R.mipmap.ic_ka);
        } else if (TextUtils.equals(terminalType, BaseConfig.TRADITION_NUM)) {
            viewHolder.itemVisitListImvType.setImageResource(R.mipmap.ic_tshop);
        } else if (TextUtils.equals(terminalType, BaseConfig.EVENING_SHOW_NUM)) {
            viewHolder.itemVisitListImvType.setImageResource(R.mipmap.ic_ktv);
        } else if (TextUtils.equals(terminalType, BaseConfig.RESTAURANT_NUM)) {
            viewHolder.itemVisitListImvType.setImageResource(R.mipmap.ic_restrant);
        }
        if(!TextUtils.isEmpty(item.getTerminal_no())) {
            TerminalEntity entity = TerminalHelper.getInstance().queryById(item.getTerminal_no());
            if(entity != null) {
                // Uses strsuppl1 when it is non-empty and falls back to zzadddetail otherwise;
                // with no terminal number or no matching record, the address view is not set.
                viewHolder.itemVisitListTvAdress.setText(!TextUtils.isEmpty(entity.getStrsuppl1()) ? entity.getStrsuppl1() : entity.getZzadddetail());
            }
        }

        //为空时取终端档案中的值
        String sale = item.getZzdhzxz();
        if (TextUtils.isEmpty(sale)) {
            // This lookup goes by partner through queryTerminal, whereas the address lookup above
            // goes by terminal number through queryById.
            TerminalEntity terminalEntity = TerminalHelper.getInstance().queryTerminal(item.getPartner());
            if (terminalEntity!= null) {
                sale = terminalEntity.getZzfld00005v();
            }
        }

        // Replacing null with "" is required because a switch on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(sale)) {
            sale = "";
        }

        // Each of the five codes sets one fixed label and one state_type background; any other
        // value, including "", sets neither.
        switch (sale) {
            case "01":
                viewHolder.itemVisitListTvTypeChoose.setText("专销");
                viewHolder.itemVisitListTvTypeChoose.setBackgroundResource(R.drawable.state_type2_bg);
                break;
            case "02":
                viewHolder.itemVisitListTvTypeChoose.setText("强势混销");
                viewHolder.itemVisitListTvTypeChoose.setBackgroundResource(R.drawable.state_type3_bg);
                break;
            case "03":
                viewHolder.itemVisitListTvTypeChoose.setText("弱势混销");
                viewHolder.itemVisitListTvTypeChoose.setBackgroundResource(R.drawable.state_type4_bg);
                break;
            case "04":
                viewHolder.itemVisitListTvTypeChoose.setText("空白");
                viewHolder.itemVisitListTvTypeChoose.setBackgroundResource(R.drawable.state_type5_bg);
                break;
            case "05":
                viewHolder.itemVisitListTvTypeChoose.setText("绝对强势");
                viewHolder.itemVisitListTvTypeChoose.setBackgroundResource(R.drawable.state_type1_bg);
                break;
        }
        // The lambda captures this call's item, so a tap passes that row's parent id, and
        // parent_id is the only field copied into the new entity.
        helper.itemView.setOnClickListener(v -> {
            SaleMessageVisitEntity visitEntity = new SaleMessageVisitEntity();
            visitEntity.setParent_id(item.getParent_id());

            // If mContext is not a BaseActivity, this cast throws ClassCastException when the row
            // is tapped.
            IntentBuilder.Builder()
                    .putExtra("KEY_TYPE", visitEntity)
                    .putExtra("TYPE", MessageModel.VISIT)
                    .startParentActivity((BaseActivity) mContext, SalesMessageDetailsFragment.class);
        });
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * VisitListAdapter$ViewHolder_ViewBinding, so each id below must exist in the row view that is
     * passed in.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_visit_list_layout)
        LinearLayout layoutBg;
        @BindView(R.id.item_visit_list_tvStoreName)
        TextView itemVisitListTvStireName;
        @BindView(R.id.tv_num1)
        TextView tvNum1;
        @BindView(R.id.tv_num2)
        TextView tvNum2;
        @BindView(R.id.item_visit_list_imvType)
        ImageView itemVisitListImvType;
        @BindView(R.id.item_visit_list_tvTypeChoose)
        TextView itemVisitListTvTypeChoose;
        @BindView(R.id.item_visit_list_tvBeginTime)
        TextView itemVisitListTvBeginTime;
        @BindView(R.id.item_visit_list_tvEndTime)
        TextView itemVisitListTvEndTime;
        @BindView(R.id.item_visit_list_tvDurationTime)
        TextView itemVisitListTvDurationTime;
        @BindView(R.id.item_visit_list_tvAdress)
        TextView itemVisitListTvAdress;
        @BindView(R.id.item_visit_list_tvRemark)
        ExpandableTextView itemVisitListTvRemark;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
