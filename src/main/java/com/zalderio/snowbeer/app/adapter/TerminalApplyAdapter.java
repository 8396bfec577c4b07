/*
 * Binds each TerminalEntity application record to the shared apply/approval row layout and opens a
 * detail screen when the row is tapped. The caller supplies two label lists: typeList is read by
 * application type code and stateAppLyList by status, so typeList needs at least five entries and
 * stateAppLyList at least four whenever the matching codes appear. Each bind reads store fields
 * from the item, counts contacts through PersonsEntityHelper, picks an icon from the store type
 * and styles the status badge. A tap on a big-customer application first fetches its record from
 * service IF8270 and then opens BigStoreApprovalFragment. Any other type passes the item itself to
 * AllApplyOrApprovalTypeFragment.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.entity.bean.BigStoreApplyBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.manage.approval.AllApplyOrApprovalTypeFragment;
import com.zalderio.snowbeer.app.fragment.sales.bigstore.BigStoreApprovalFragment;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TerminalApplyAdapter extends BaseQuickAdapter<TerminalEntity, BaseViewHolder> {


    //申请类型
    public final static String TYPE_TERMINAL_NEW = "10";
    /**
     * Application type codes are compared with getZaptype() in convert and onClick. convert also
     * compares the status string against these same string values.
     */
    public final static String TYPE_TERMINAL_CHANGE = "20";//终端变更
    public final static String TYPE_TERMINAL_CLOSE = "30";//终端关闭
    public final static String TYPE_DEALER_NEW = "40";
    public final static String TYPE_BIG_STORE = "50";//大客户申请

    public final static int STATE_APPLY_PENDING = 20;
    public final static int STATE_APPLY_PASS = 40;
    public final static int STATE_APPLY_RETURN = 30;
    public final static int STATE_APPLY_CANCEL = 50;


    /**
     * The Activity serves for resources, the network call and navigation. The big-customer tap
     * casts it to BaseActivity, so that path needs a BaseActivity.
     */
    Activity mContext;
    List<String> typeList;
    List<String> stateAppLyList;

    /**
     * Both lists are stored as given, without a copy, so later changes by the caller show up on
     * the next bind.
     */
    public TerminalApplyAdapter(Activity context, List<String> typelist, List<String> stateAppLyList) {
        super(R.layout.item_apply_or_approval_layout);
        this.mContext = context;
        this.typeList = typelist;
        this.stateAppLyList = stateAppLyList;
    }

    /**
     * BaseQuickAdapter calls this each time a row is bound or rebound to an item, so every view
     * the row can show should be set here.
     */
    @Override
    protected void convert(BaseViewHolder helper, TerminalEntity item) {
        BaseDataBeanHelper beanHelper = BaseDataBeanHelper.getInstance();


        //状态
        BaseDataEntity.BaseDataContentEntity zappstatus = beanHelper.query("ZAPPSTATUS_TERMINAL_APPLY", item.getZappstatus());

        // An empty zaptype shows "--". "10", "20", "30" and "50" map to typeList indexes 0, 1, 2
        // and 4, and any other code, "40" included, falls back to index 0. For example, zaptype
        // "50" reads typeList.get(4), which throws if the list holds fewer than five labels.
        String typeName = "";
        if (!TextUtils.isEmpty(item.getZaptype())) {
            switch (item.getZaptype()) {
                case TYPE_TERMINAL_NEW:
                    //终端开户申请
                    typeName = typeList.get(0);
                    break;
                case TYPE_TERMINAL_CHANGE:
                    //终端变更申请
                    typeName = typeList.get(1);
                    break;
                case TYPE_TERMINAL_CLOSE:
                    //终端关闭申请
                    typeName = typeList.get(2);
                    break;
                case TYPE_BIG_STORE:
                    //大客户申请
                    typeName = typeList.get(4);
                    break;
                default:
                    //终端开户申请
                    typeName = typeList.get(0);
                    break;
            }
        } else {
            typeName = "--";
        }


        //客户类型
        helper.setText(R.id.item_apply_or_approval_tvTypeName, typeName);
        //时间
        helper.setText(R.id.item_apply_or_approval_tvTime, "" + StringUtils.getTime_(item.getCrdat(), "yyyy-MM-dd HH:mm"));
        //店名
        helper.setText(R.id.item_apply_or_approval_tvStoreName, "" + item.getNameorg1());
        //地址
        helper.setText(R.id.item_apply_or_approval_tvStoreAdress, TextUtils.isEmpty(item.getStrsuppl1()) ? item.getZzadddetail() : item.getStrsuppl1());
        //申请人
        helper.setText(R.id.item_apply_or_approval_tvApplyName, item.getZzper1name());
        // The same crdat is formatted again, this time with getTime instead of getTime_, into the
        // apply-time field.
        helper.setText(R.id.item_apply_or_approval_tvApplyTime, "" + StringUtils.getTime(item.getCrdat(), "yyyy-MM-dd HH:mm"));
        //审批任务
        List<PersonsEntity> list = PersonsEntityHelper.getInstance().queryByPartner(TextUtils.isEmpty(item.getPartner()) ? "" : item.getPartner());

        // Shows 联系人 and how many persons are stored for this partner, or 0 when the query returns none.
        // An empty partner is queried as "".
        helper.setText(R.id.tv_num1, "联系人 " + (list != null & list.size() > 0 ? list.size() : 0));
        // Visibility is set on every bind because row views are recycled and could otherwise keep
        // the state of an earlier item.
        helper.setVisible(R.id.item_apply_or_approval_tvTime, true);
        helper.setVisible(R.id.item_apply_or_approval_layoutPersionNews, false);
        String state = item.getZappstatus();
        helper.setVisible(R.id.layoutApply, true);
        helper.setVisible(R.id.item_apply_or_approval_imvType, true);

        // Four store-type codes each select a mipmap icon. An empty or unknown code sets no image,
        // so the ImageView keeps whatever it showed before.
        String type = item.getZzstoretype1();
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "ZSNM01":
                    //KA
                    helper.setImageResource(R.id.item_apply_or_approval_imvType, R.mipmap.ic_ka);
                    break;
                case "ZSNM02":
                    //BBT
                    helper.setImageResource(R.id.item_apply_or_approval_imvType, R.mipmap.ic_tshop);
                    break;
                case "ZSNM03":
                    //KTV
                    helper.setImageResource(R.id.item_apply_or_approval_imvType, R.mipmap.ic_ktv);
                    break;
                case "ZSNM04":
                    //RESTRAU
                    helper.setImageResource(R.id.item_apply_or_approval_imvType, R.mipmap.ic_restrant);
                    break;
                default:
                    break;
            }

        }

        // The status is matched against the type-code strings. "20" uses stateAppLyList[0] in
        // blue, "40" uses [1] in green, "30" uses the fixed text 被驳回 in red, and "50" uses [3] in
        // grey. Any other status sets nothing, so the badge keeps its previous text and style.
        if (TextUtils.equals(state, TYPE_TERMINAL_CHANGE)) {
            helper.setText(R.id.item_apply_or_approval_tvTypeState, stateAppLyList.get(0));
            helper.setTextColor(R.id.item_apply_or_approval_tvTypeState, mContext.getResources().getColor(R.color.c_2986E6));
            helper.setBackgroundRes(R.id.item_apply_or_approval_tvTypeState, R.drawable.shape_stroke_blue);
        } else if (TextUtils.equals(state, TYPE_DEALER_NEW)) {
            helper.setText(R.id.item_apply_or_approval_tvTypeState, stateAppLyList.get(1));
            helper.setTextColor(R.id.item_apply_or_approval_tvTypeState, mContext.getResources().getColor(R.color.color_11AB76));
            helper.setBackgroundRes(R.id.item_apply_or_approval_tvTypeState, R.drawable.shape_stroke_green);
        } else if (TextUtils.equals(state, TYPE_TERMINAL_CLOSE)) {
            helper.setText(R.id.item_apply_or_approval_tvTypeState, "被驳回");
            helper.setTextColor(R.id.item_apply_or_approval_tvTypeState, mContext.getResources().getColor(R.color.color_DB2B2B));
            helper.setBackgroundRes(R.id.item_apply_or_approval_tvTypeState, R.drawable.shape_stroke_red);

        } else if (TextUtils.equals(state, TYPE_BIG_STORE)) {
            helper.setText(R.id.item_apply_or_approval_tvTypeState, stateAppLyList.get(3));
            helper.setTextColor(R.id.item_apply_or_approval_tvTypeState, mContext.getResources().getColor(R.color.color_989898));
            helper.setBackgroundRes(R.id.item_apply_or_approval_tvTypeState, R.drawable.shape_stroke_hui);
        }


        // The listener is replaced on each bind and captures this item, so a recycled row always
        // opens its current record.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Big-customer applications are sent by id (im_zappid) to service IF8270 rather
                // than opened from the local entity.
                if(TextUtils.equals(item.getZaptype(),TYPE_BIG_STORE)) {//大客户申请
                    BaseModel baseModel = new BaseModel(mContext);
                    final Map<String, String> map = new HashMap<>();
                    map.put("im_zappid", item.getZappid());
                    baseModel.broadServiceHandler2(map, "IF8270",
                            mContext, new JsonCallback<ResponseJson<Object>>((BaseActivity) mContext, true) {
                                @Override
                                public void onSuccess(Response<ResponseJson<Object>> response) {
                                    super.onSuccess(response);
                                    // Navigation happens only on a successful response with
                                    // non-null data. The data arrives as a plain Object, so it is
                                    // serialized back to JSON and parsed into BigStoreApplyBean.
                                    if (response.isSuccessful() && response.body().data != null) {
                                        BigStoreApplyBean bigStoreApplyBean = GsonUtil.fromJson(GsonUtil.toJson(response.body().data), BigStoreApplyBean.class);
                                        //传递数据给总的页面
                                        IntentBuilder.Builder()
                                                .putExtra("is_apply",true)
                                                .putExtra("KEY_VALUE", bigStoreApplyBean)
                                                .startParentActivity(mContext, BigStoreApprovalFragment.class);
                                    }
                                }
                            });
                }else {
                    // Other types open the shared detail screen. The item travels as a Parcelable
                    // under KEY_TERMINAL, with TYPE and TYPE_DETAIL, all inside the KEY_PARAM
                    // bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "TYPE_APPLY");
                    bundle.putString("TYPE_DETAIL", "TYPE_TERMINAL_APPLY");//TYPE_TERMINAL_APPLY 终端申请 TYPE_DEALER_APPLY经销商申请
                    bundle.putParcelable("KEY_TERMINAL", item);
                    IntentBuilder.Builder()
                            .putExtra("KEY_PARAM", bundle)
                            .startParentActivity(mContext, AllApplyOrApprovalTypeFragment.class);
                }
            }
        });


    }


}
