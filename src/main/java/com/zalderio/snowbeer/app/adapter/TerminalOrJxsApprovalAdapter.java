/*
 * Binds approval records to list rows and opens a detail screen when a row is tapped. Each row
 * maps its type code to a label from the supplied type list, shows name, address, applicant and
 * time, and styles a status badge by status code. On a tap, dealer records pass their supplier
 * entity on directly. Big-store records are first fetched through a service call. Every other
 * record is rebuilt into a terminal entity. The width of the status badge is cached once, because
 * the approved and rejected branches change it on shared layout params that recycled rows carry
 * into later binds.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.CsTerapplicationEntity;
import com.zalderio.snowbeer.app.entity.CsZsntm0091Entity;
import com.zalderio.snowbeer.app.entity.NewTerminalEntity;
import com.zalderio.snowbeer.app.entity.bean.ApprovalBean;
import com.zalderio.snowbeer.app.entity.bean.BigStoreApplyBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.sales.ApplySupplierEntity;
import com.zalderio.snowbeer.app.entity.sales.TerminalSupplierEntity;
import com.zalderio.snowbeer.app.fragment.manage.approval.AllApplyOrApprovalTypeFragment;
import com.zalderio.snowbeer.app.fragment.manage.approval.DealerTypeFragment;
import com.zalderio.snowbeer.app.fragment.sales.bigstore.BigStoreApprovalFragment;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TerminalTypeConversionUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.Collections;
import java.util.List;

/**
 * convert runs for each visible row, including when a recycled view is bound to another record, so
 * any view state set in one branch has to be reset in the other branches.
 */
public class TerminalOrJxsApprovalAdapter extends BaseQuickAdapter<ApprovalBean, BaseViewHolder> {

    /**
     * Read by index 0 to 4 in the order new terminal, terminal change, terminal close, new dealer,
     * big store, so it needs at least five entries before a row with one of those types binds.
     */
    List<String> typeList ;
    /**
     * Only index 0 (the pending label) and index 3 (the fallback label) are read; approved and
     * rejected use fixed text instead.
     */
    List<String> stateAppLyList;
    /**
     * Used for colours, as the launch context for detail screens, and cast to BaseActivity in the
     * big-store branch, so it must be a BaseActivity when such a row is tapped.
     */
    Activity mContext;


    /**
     * Passed to the terminal detail screen as key_is_only_view_approval; it is read when the row
     * is tapped, not when it is bound.
     */
    private boolean isOnlyView;

    // Width of the state badge as inflated from the layout, read on the first bind.
    private Integer stateBadgeWidth;

    /**
     * Both lists are kept as given and read on every bind, so they must already hold their labels
     * when the first row binds.
     */
    public TerminalOrJxsApprovalAdapter(Activity context, List<String> typelist, List<String> stateAppLyList) {
        super(R.layout.item_apply_or_approval_layout);
        this.mContext = context;
        this.typeList = typelist;
        this.stateAppLyList = stateAppLyList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalBean item) {
        String typeName ;
        // Example: a zaptype of "30" resolves to typeList.get(2); an empty type or an unknown code
        // such as "60" shows "--".
        if (!TextUtils.isEmpty(item.getZaptype())) {
            switch (item.getZaptype()) {
                case TYPE_TERMINAL_NEW://终端新建
                    typeName = typeList.get(0);
                    break;
                case TYPE_TERMINAL_CHANGE://终端变更
                    typeName = typeList.get(1);
                    break;
                case TYPE_TERMINAL_CLOSE://终端关闭
                    typeName = typeList.get(2);
                    break;
                case TYPE_DEALER_NEW://经销商新建
                    typeName = typeList.get(3);
                    break;
                case TYPE_BIG_STORE://大店
                    typeName = typeList.get(4);
                    break;
                default:
                    typeName = "--";
                    break;
            }
        } else {
            typeName = "--";
        }
        helper.setText(R.id.item_apply_or_approval_tvTypeName, typeName);
        helper.setText(R.id.item_apply_or_approval_tvStoreName, "" + item.getZappname());
        // A null or empty address shows "--".
        helper.setText(R.id.item_apply_or_approval_tvStoreAdress, !TextUtils.isEmpty(item.getZappddress()) ? item.getZappddress() : "--");
        helper.setText(R.id.item_apply_or_approval_tvApplyName, item.getCreatename());
        helper.setText(R.id.item_apply_or_approval_tvApplyTime, "" + item.getCrdat());
        helper.setVisible(R.id.item_apply_or_approval_tvTime, false);
        helper.setVisible(R.id.item_apply_or_approval_layoutPersionNews, true);//显示申请人信息
        //状态
        TextView tvState = helper.getView(R.id.item_apply_or_approval_tvTypeState);
        ViewGroup.LayoutParams layoutParams = tvState.getLayoutParams();
        // Read only once, so the value comes from a freshly inflated view. A recycled view may
        // already hold WRAP_CONTENT from an approved or rejected row.
        if (stateBadgeWidth == null) {
            stateBadgeWidth = layoutParams.width;
        }
        // The int status constants become strings through + "", so 20 is compared as "20".
        // Cancelled (50), null and any other status fall through to the last branch.
        String state = item.getZappstatus();
        if (TextUtils.equals(state, TerminalOrJxsApprovalAdapter.STATE_APPLY_PENDING + "")) {
            // Pending uses label 0 with a blue outline and restores the cached width, which an
            // earlier approved or rejected bind may have replaced.
            helper.setText(R.id.item_apply_or_approval_tvTypeState, stateAppLyList.get(0));
            helper.setTextColor(R.id.item_apply_or_approval_tvTypeState, mContext.getResources().getColor(R.color.c_2986E6));
            helper.setBackgroundRes(R.id.item_apply_or_approval_tvTypeState, R.drawable.shape_stroke_blue);
            layoutParams.width = stateBadgeWidth;
            tvState.setLayoutParams(layoutParams);
        } else if (TextUtils.equals(state, TerminalOrJxsApprovalAdapter.STATE_APPLY_PASS + "")) {
            helper.setText(R.id.item_apply_or_approval_tvTypeState, "已审批-通过");
            // The width wraps its content, so the wider fixed text sizes the badge.
            // The other branches restore the width the badge was inflated with.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvState.setLayoutParams(layoutParams);
            helper.setTextColor(R.id.item_apply_or_approval_tvTypeState, mContext.getResources().getColor(R.color.color_11AB76));
            helper.setBackgroundColor(R.id.item_apply_or_approval_tvTypeState, mContext.getResources().getColor(R.color.white));
        } else if (TextUtils.equals(state, TerminalOrJxsApprovalAdapter.STATE_APPLY_RETURN + "")) {
            // Rejected mirrors the approved branch: a fixed caption, a wrapped width, red text on
            // white.
            helper.setText(R.id.item_apply_or_approval_tvTypeState, "已审批-驳回");
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvState.setLayoutParams(layoutParams);
            helper.setTextColor(R.id.item_apply_or_approval_tvTypeState, mContext.getResources().getColor(R.color.color_DB2B2B));
            helper.setBackgroundColor(R.id.item_apply_or_approval_tvTypeState, mContext.getResources().getColor(R.color.white));
        } else {
            // Fallback label 3 with a grey outline, used for cancelled, empty and unknown
            // statuses.
            helper.setText(R.id.item_apply_or_approval_tvTypeState, stateAppLyList.get(3));
            helper.setTextColor(R.id.item_apply_or_approval_tvTypeState, mContext.getResources().getColor(R.color.color_989898));
            helper.setBackgroundRes(R.id.item_apply_or_approval_tvTypeState, R.drawable.shape_stroke_hui);
            layoutParams.width = stateBadgeWidth;
            tvState.setLayoutParams(layoutParams);
        }
        // Captioned SPP号码; an empty one shows 0.
        helper.setText(R.id.tv_num1, "SPP号码 " + (!TextUtils.isEmpty(item.getZspp_number()) ? item.getZspp_number() : "0"));


        // A new listener is set on each bind, replacing the one from the view's previous record,
        // so the tap always acts on this row's item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Dealer records (type "40") open DealerTypeFragment with the supplier entity as a
                // Parcelable under KEY_INFO.
                if (TextUtils.equals(item.getZaptype(), TYPE_DEALER_NEW)) {//经销商待审批详情

                    DealerAndSupplierEntity dealerAndSupplierEntity = item.getEt_supplier();

                    bundle.putString("TYPE", "TYPE_APPROVAL");
                    bundle.putString("TYPE_DETAIL", "TYPE_TERMINAL_APPLY");
                    bundle.putParcelable("KEY_INFO", dealerAndSupplierEntity);
                    IntentBuilder.Builder()
                            .putExtra("KEY_PARAM", bundle)
                            .startParentActivity(mContext, DealerTypeFragment.class);

                } else if (TextUtils.equals(item.getZaptype(), TYPE_BIG_STORE)) {//大店待审批详情

                    // Big-store records (type "50") call service IF8270 with the single parameter
                    // im_zappid. No screen opens unless the response is successful and carries
                    // non-null data.
                    new BaseModel(mContext).broadServiceHandler2(Collections.singletonMap("im_zappid", item.getZappid()), "IF8270", mContext, new JsonCallback<ResponseJson<Object>>((BaseActivity) mContext,true) {

                        @Override
                        public void onSuccess(Response<ResponseJson<Object>> response) {
                            super.onSuccess(response);
                            if (response.isSuccessful() && response.body().data != null) {
                                // The data arrives untyped, so it is written back to JSON and
                                // parsed again as BigStoreApplyBean.
                                BigStoreApplyBean bigStoreApplyBean = GsonUtil.fromJson(GsonUtil.toJson(response.body().data),BigStoreApplyBean.class);
                                IntentBuilder.Builder()
                                        .putExtra("is_apply",false)
                                        .putExtra("KEY_VALUE",bigStoreApplyBean)
                                        .startParentActivity(mContext, BigStoreApprovalFragment.class);
                            }
                        }
                    });

                } else {//终端详情

                    // Every type other than "40" and "50" lands here, including empty or unknown
                    // types, and cs_terapplication is dereferenced, so it must be non-null.
                    CsTerapplicationEntity mne = item.getCs_terapplication();
                    CsZsntm0091Entity bean= item.getCs_zsntm0091();


                    // The application's own photos are used when it has any. Otherwise the photos
                    // on the approval record are used.
                    List<PhotoUploadEntity> photos=null;
                    if(Lists.isNotEmpty(mne.getPhotos())){
                        photos=mne.getPhotos();
                    }else{
                        photos=item.getEt_photos();
                    }
                    NewTerminalEntity newTerminalEntity = new NewTerminalEntity();
                    newTerminalEntity.setAppuser(mne.getAppuser());
                    newTerminalEntity.setCs_terapplication(mne);
                    newTerminalEntity.setCs_zsntm0091(bean);
                    newTerminalEntity.setPHOTOS(photos);

                    newTerminalEntity.setEtEmployeeList(mne.getEtEmployeeList());

                    LogUtils.e("map_sumbit1",GsonUtil.toJson(item));
                    LogUtils.e("map_sumbit2",GsonUtil.toJson(item.getCs_terapplication().getEmployee()));


                    newTerminalEntity.setIt_route(mne.getEt_route());

                    LogUtils.e("map_sumbit1_2",GsonUtil.toJson(item));

                    // The converted terminal then gets zzgdfj, zzgdfl and the record's creator set
                    // directly on it.
                    TerminalEntity terminal = TerminalTypeConversionUtils.newTerminalApplyToTerminal(newTerminalEntity);
                    terminal.setZzgdfj(mne.getZzgdfj());
                    terminal.setZzgdfl(mne.getZzgdfl());
                    terminal.setCreatedby(item.getCreatedby());
                    // Each application supplier becomes a TerminalSupplierEntity from its zappid,
                    // distributor and distname. With no suppliers an empty list is set, not null.
                    List<TerminalSupplierEntity> etSuppliers = Lists.newArrayList();
                    if (Lists.isNotEmpty(item.getCs_terapplication().getEt_supplyer())) {
                        for (ApplySupplierEntity applySupplierEntity : item.getCs_terapplication().getEt_supplyer()) {
                            etSuppliers.add(new TerminalSupplierEntity(applySupplierEntity.getZappid(), applySupplierEntity.getDistributor(), applySupplierEntity.getDistname()));
                        }
                    }
                    terminal.setEtSupplyer(etSuppliers);
                    bundle.putString("TYPE_DETAIL", "TYPE_TERMINAL_APPROVAL");
                    bundle.putString("TYPE", "TYPE_APPROVAL");
                    bundle.putParcelable("KEY_TERMINAL", terminal);
                    // The flag is read at tap time, so calling setOnlyView after rows are bound
                    // still takes effect.
                    bundle.putBoolean("key_is_only_view_approval", isOnlyView);

                    IntentBuilder.Builder()
                            .putExtra("KEY_PARAM", bundle)
                            .startParentActivity(mContext, AllApplyOrApprovalTypeFragment.class);
                }
            }
        });
    }


    /**
     * Status codes; convert compares them with the string status. Cancel has no branch of its own
     * and shows the fallback label.
     */
    public static final int STATE_APPLY_PENDING = 20;//待审批
    public static final int STATE_APPLY_PASS = 40;//审批通过
    public static final int STATE_APPLY_RETURN = 30;//审批驳回
    public static final int STATE_APPLY_CANCEL = 50;//取消
    /**
     * Type codes; each maps to typeList index code/10 − 1, for example "20" to index 1 and "50" to
     * index 4.
     */
    public static final String TYPE_TERMINAL_NEW = "10";//终端新建
    public static final String TYPE_TERMINAL_CHANGE = "20";//终端变更
    public static final String TYPE_TERMINAL_CLOSE = "30";//终端关闭
    public static final String TYPE_DEALER_NEW = "40";//经销商新建
    public static final String TYPE_BIG_STORE = "50";//大店

    /**
     * Takes effect on the next tap without rebinding any row.
     */
    public void setOnlyView(boolean onlyView) {
        isOnlyView = onlyView;
    }
}
