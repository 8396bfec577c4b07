/*
 * Binds DealerAndSupplierEntity dealer application records to the same row layout as the terminal
 * list and opens DealerTypeFragment when a row is tapped. Every row shows the fixed label
 * typeList.get(3) and a status badge drawn from stateAppLyList indexes 0 to 3, so typeList and
 * stateAppLyList each need at least four entries. The contact count comes from PersonsEntityHelper
 * by partner, and the partner id is also shown in the approval field.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.fragment.manage.approval.DealerTypeFragment;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;

import java.util.List;

public class TerminalJxsApplyAdapter extends BaseQuickAdapter<DealerAndSupplierEntity, BaseViewHolder> {


    //申请类型
    public final static String TYPE_TERMINAL_NEW = "10";
    public final static String TYPE_TERMINAL_CHANGE = "20";
    public final static String TYPE_TERMINAL_CLOSE = "30";
    public final static String TYPE_DEALER_NEW = "40";

    public final static int STATE_APPLY_PENDING = 20;
    public final static int STATE_APPLY_PASS = 40;
    public final static int STATE_APPLY_RETURN = 30;
    public final static int STATE_APPLY_CANCEL = 50;


    Activity mContext;
    List<String> typeList;
    List<String> stateAppLyList;

    /**
     * The lists are kept by reference. Index 3 of typeList and indexes 0 to 3 of stateAppLyList
     * are read on each bind.
     */
    public TerminalJxsApplyAdapter(Activity context, List<String> typelist, List<String> stateAppLyList) {
        super(R.layout.item_apply_or_approval_layout);
        this.mContext = context;
        this.typeList = typelist;
        this.stateAppLyList = stateAppLyList;
    }

    /**
     * Runs for each bound row and resets every field, because row views are recycled between
     * items.
     */
    @Override
    protected void convert(BaseViewHolder helper, DealerAndSupplierEntity item) {
        BaseDataBeanHelper beanHelper = BaseDataBeanHelper.getInstance();


        //状态
        BaseDataEntity.BaseDataContentEntity zappstatus = beanHelper.query("ZAPPSTATUS_TERMINAL_APPLY", item.getZappstatus());

        String typeName = "";

        // Every record here gets the same type label, whatever its own fields hold.
        typeName = typeList.get(3);


        //客户类型
        helper.setText(R.id.item_apply_or_approval_tvTypeName, typeName);
        //时间
        helper.setText(R.id.item_apply_or_approval_tvTime, "" + StringUtils.getTime(item.getCrdat(), "yyyy-MM-dd"));
        //店名
        helper.setText(R.id.item_apply_or_approval_tvStoreName, "" + item.getName());
        //地址
        helper.setText(R.id.item_apply_or_approval_tvStoreAdress, TextUtils.isEmpty(item.getStrsuppl1()) ? "--" : item.getStrsuppl1());
        //申请人
        helper.setText(R.id.item_apply_or_approval_tvApplyName, item.getZzperson());
        helper.setText(R.id.item_apply_or_approval_tvApplyTime, "" + StringUtils.getTime(item.getCrdat(), "yyyy-MM-dd HH:mm"));
        //审批任务
        List<PersonsEntity> list = PersonsEntityHelper.getInstance().queryByPartner(TextUtils.isEmpty(item.getPartner()) ? "" : item.getPartner());

        // Shows 联系人 and how many persons are stored for this partner, or 0 when none. An empty partner
        // is queried as "".
        helper.setText(R.id.tv_num1, "联系人 " + (list != null & list.size() > 0 ? list.size() : 0));
        // The type icon is hidden for dealers, and the approval field is shown with the raw
        // partner id.
        helper.setVisible(R.id.item_apply_or_approval_tvTime, true);
        helper.setVisible(R.id.item_apply_or_approval_layoutPersionNews, false);
        String state = item.getZappstatus();
        helper.setVisible(R.id.layoutApply, true);
        helper.setVisible(R.id.item_apply_or_approval_imvType, false);
        helper.setVisible(R.id.item_apply_or_approval_tvApproval, true);
        helper.setText(R.id.item_apply_or_approval_tvApproval, item.getPartner());

        // "20", "40" and "30" pick stateAppLyList indexes 0, 1 and 2 with blue, green and red.
        // Every other status, null included, falls to index 3 in grey, so every bind sets the
        // badge.
        if (TextUtils.equals(state, TYPE_TERMINAL_CHANGE)) {
            helper.setText(R.id.item_apply_or_approval_tvTypeState, stateAppLyList.get(0));
            helper.setTextColor(R.id.item_apply_or_approval_tvTypeState, mContext.getResources().getColor(R.color.c_2986E6));
            helper.setBackgroundRes(R.id.item_apply_or_approval_tvTypeState, R.drawable.shape_stroke_blue);
        } else if (TextUtils.equals(state, TYPE_DEALER_NEW)) {
            helper.setText(R.id.item_apply_or_approval_tvTypeState, stateAppLyList.get(1));
            helper.setTextColor(R.id.item_apply_or_approval_tvTypeState, mContext.getResources().getColor(R.color.color_11AB76));
            helper.setBackgroundRes(R.id.item_apply_or_approval_tvTypeState, R.drawable.shape_stroke_green);
        } else if (TextUtils.equals(state, TYPE_TERMINAL_CLOSE)) {
            helper.setText(R.id.item_apply_or_approval_tvTypeState, stateAppLyList.get(2));
            helper.setTextColor(R.id.item_apply_or_approval_tvTypeState, mContext.getResources().getColor(R.color.color_DB2B2B));
            helper.setBackgroundRes(R.id.item_apply_or_approval_tvTypeState, R.drawable.shape_stroke_red);

        } else {
            helper.setText(R.id.item_apply_or_approval_tvTypeState, stateAppLyList.get(3));
            helper.setTextColor(R.id.item_apply_or_approval_tvTypeState, mContext.getResources().getColor(R.color.color_989898));
            helper.setBackgroundRes(R.id.item_apply_or_approval_tvTypeState, R.drawable.shape_stroke_hui);
        }


        // A tap wraps the item as a Parcelable under KEY_INFO, with TYPE set to TYPE_APPLY, inside
        // the KEY_PARAM bundle for DealerTypeFragment.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "TYPE_APPLY");
                bundle.putParcelable("KEY_INFO", item);
                IntentBuilder.Builder()
                        .putExtra("KEY_PARAM", bundle)
                        .startParentActivity(mContext, DealerTypeFragment.class);
            }
        });


    }


}
