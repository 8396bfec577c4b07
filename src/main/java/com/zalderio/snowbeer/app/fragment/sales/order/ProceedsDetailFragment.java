/*
 * Shows one receipt record on a detail screen. The record arrives as a parcelable extra on the
 * host activity's intent and is drawn into the bound views at once. Its year-month and increment
 * id drive a request through OrderModel for the full receipt with its attachments. When that
 * response arrives, initView redraws the same views from the server entity and builds a photo
 * strip from at most three attachment images. onAttach creates the model before onViewCreated
 * needs it, and views are bound in onCreateView and cleared in onDestroyView, so the late callback
 * must check a bound view first.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.order.OrderProceedBoundBean;
import com.zalderio.snowbeer.app.entity.order.ProceedAccessoryBean;
import com.zalderio.snowbeer.app.entity.order.ProceedsListEntity;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.model.sales.OrderModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class ProceedsDetailFragment extends BaseFragment<OrderModel> {
    /**
     * Bound fields are filled by the generated ProceedsDetailFragment_ViewBinding when
     * ButterKnife.bind runs in onCreateView; they are null before that and again after
     * onDestroyView.
     */
    @BindView(R.id.f_proceed_tvNum)
    TextView fProceedTvNum;
    @BindView(R.id.f_proceed_tvName)
    TextView fProceedTvName;
    @BindView(R.id.f_proceed_tvYsPrice)
    TextView fProceedTvYsPrice;
    @BindView(R.id.f_proceed_tvQkPrice)
    TextView fProceedTvQkPrice;
    @BindView(R.id.item_proceed_tvName)
    TextView itemProceedTvName;
    @BindView(R.id.item_proceed_tvState)
    TextView itemProceedTvState;
    @BindView(R.id.item_proceed_tvType)
    TextView itemProceedTvType;
    @BindView(R.id.iitem_proceed_tvPayType)
    TextView iitemProceedTvPayType;
    @BindView(R.id.item_proceed_tvPrice)
    TextView itemProceedTvPrice;
    @BindView(R.id.item_proceedr_tvTime)
    TextView itemProceedrTvTime;
    @BindView(R.id.iitem_proceed_layoutBottom)
    LinearLayout iitemProceedLayoutBottom;
    @BindView(R.id.item_proceed_layout)
    LinearLayout itemProceedLayout;
    @BindView(R.id.f_proceed_photo)
    LinearLayout fProceedPhoto;

    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, so it must
     * not be used before the view exists.
     */
    Unbinder unbinder;
    BaseQuickAdapter mAdapter;
    /**
     * Record read from the activity intent in onViewCreated. When the extra is missing it is null:
     * no request is made and the views keep their inflated text. initView reads it again for the
     * header amounts.
     */
    OrderProceedBoundBean bean;

    /**
     * Stores the bundle as fragment arguments; the code shown reads its record from the host
     * activity's intent, not from these arguments.
     */
    public static ProceedsDetailFragment newInstance(Bundle bundle) {
        ProceedsDetailFragment fragment = new ProceedsDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so mModel exists before onViewCreated issues the request; the base activity
        // is available once the fragment is attached.
        mModel = new OrderModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_proceeds_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view through the generated binding; a response that arrives afterwards
        // sees null views, which is why onSuccess checks fProceedPhoto.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("收款详情");
        // The extra key "KEY_TERMINAL" must carry an OrderProceedBoundBean, or the cast in
        // getParcelableExtra fails.
        bean = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        if(bean != null){
            String yearMonth = bean.getYearMonths();
            String incrementId = bean.getIncrementId();
            // The request is started before the views are filled; the values set below show at
            // once and are overwritten by initView when the response arrives.
            getProceedOrderkAccessoryList(yearMonth,incrementId);
        }
        if(bean != null){
            fProceedTvNum.setText(bean.getBillNo());
            fProceedTvName.setText(bean.getWhichName());
            fProceedTvYsPrice.setText(bean.getAmount()+"");
            // Outstanding amount is amount minus received amount, always with two decimals: amount
            // 100 and received 30.5 give "69.50". The receivable amount above is shown without
            // formatting.
            DecimalFormat df2 = new DecimalFormat("0.00");
           String str2 = df2.format(bean.getAmount() - bean.getReceiptAmount());
           fProceedTvQkPrice.setText(str2+"");
            itemProceedTvName.setText(bean.getReceiptNo());
            int state = bean.getStatus();
            // Status 1 and status 2 each get their own label and colour; every other value,
            // including 0, falls to the third label.
            if(state == 1){
                itemProceedTvState.setText("待审核") ;
                itemProceedTvState.setTextColor(getResources().getColor(R.color.c_2986E6));
            }else if(state == 2){
                itemProceedTvState.setText("已审核") ;
                itemProceedTvState.setTextColor(getResources().getColor(R.color.c_21c274));
            }else{
                itemProceedTvState.setText("已驳回") ;
                itemProceedTvState.setTextColor(getResources().getColor(R.color.c_ED5A4A));
            }
            int type = bean.getReceiptType();
            // Type 1 shows the amount after a currency sign, and type 12 after a currency sign and
            // a minus. Any other type sets only the bare amount and leaves the type label with its
            // inflated text.
            if(type == 1){
                itemProceedTvType.setText("收款");
                itemProceedTvPrice.setText("￥"+bean.getReceiptAmount()+"");
            }else if(type == 12){
                itemProceedTvType.setText("退款");
                itemProceedTvPrice.setText("￥-"+bean.getReceiptAmount()+"");
            }else {
                itemProceedTvPrice.setText(bean.getReceiptAmount()+"");
            }
            int payType = bean.getPaymentType();
            // Payment types 1 to 4 map to fixed labels; every other value shows the fallback
            // label.
            if(payType == 1){
                iitemProceedTvPayType.setText("现金");
            }else if(payType == 2){
                iitemProceedTvPayType.setText("微信");
            }else if(payType == 3){
                iitemProceedTvPayType.setText("支付宝");
            }else if(payType == 4){
                iitemProceedTvPayType.setText("银行转账");
            }else{
                iitemProceedTvPayType.setText("无");
            }

        }

    }

    /**
     * 初始化控件
     */
    private void initView(ProceedsListEntity item) {
        // Builds three parallel results from the attachments: a URL list, photo entries for the
        // view holder, and mPhotoUrls, which maps each URL's path to the stored image path.
        List<String> list = Lists.newArrayList();
        List<ProceedAccessoryBean> entityList = item.getAttachmentList();
        List<PhotoUploadEntity> photos = Lists.newArrayList();
        if (Lists.isNotEmpty(entityList)) {
            // Keeps only the first three attachments, so five attachments yield the first three.
            // subList is a view on the entity's list, not a copy.
            if (entityList.size() >= 3)
                entityList = entityList.subList(0, 3);
            // Inside this loop the name bean means the attachment and hides the field; after the
            // loop, bean is the intent record again.
            for (ProceedAccessoryBean bean : entityList) {
                // Each stored image path becomes a URL through QingYunUtils, using the QingYun
                // settings held by the current user's model.
                QingYunEntity qingYunEntity = UserModel.getInstance().getQingYunEntity();
                String url = QingYunUtils.getObjectUrl_Test(qingYunEntity,bean.getImgPath());
                list.add(url);
                PhotoUploadEntity entity = new PhotoUploadEntity(url, "");
                photos.add(entity);
                String path = Uri.parse(url).getPath();
                // The key is only the URL's path component, without scheme, host or query. Entries
                // from earlier calls stay in the map.
                mPhotoUrls.put(path, bean.getImgPath());
            }
        }
        // Builds the photo view inside fProceedPhoto from the collected entries; with no
        // attachments the list passed is empty.
        mAddPhotoViewHolder = AddPhotoViewHolder.createPhotoView(getActivity(),
                fProceedPhoto, false, photos, 4);
        mAddPhotoViewHolder.setMaragins(0, 0, 0, ConvertUtils.dp2px(8));
        // The header amounts still come from the intent record, not from the server entity, and
        // use the same two-decimal outstanding amount.
        if(bean != null){
            fProceedTvNum.setText(bean.getBillNo());
            fProceedTvName.setText(bean.getWhichName());
            fProceedTvYsPrice.setText(bean.getAmount()+"");
            DecimalFormat df2 = new DecimalFormat("0.00");
            String str2 = df2.format(bean.getAmount() - bean.getReceiptAmount());
            fProceedTvQkPrice.setText(str2+"");
        }
        iitemProceedLayoutBottom.setVisibility(View.GONE);
        itemProceedTvName.setText(item.getReceiptNo());
        int state = item.getStatus();
        // Same status-to-label mapping as in onViewCreated, now driven by the server entity.
        if(state == 1){
            itemProceedTvState.setText("待审核") ;
            itemProceedTvState.setTextColor(getResources().getColor(R.color.c_2986E6));
        }else if(state == 2){
            itemProceedTvState.setText("已审核") ;
            itemProceedTvState.setTextColor(getResources().getColor(R.color.c_21c274));
        }else {
            itemProceedTvState.setText("已驳回") ;
            itemProceedTvState.setTextColor(getResources().getColor(R.color.c_ED5A4A));
        }
        int type = item.getReceiptType();
        if(type == 1){
            itemProceedTvType.setText("收款");
            itemProceedTvPrice.setText("￥"+item.getReceiptAmount()+"");
        }else if(type == 2){
            itemProceedTvType.setText("退款");
            itemProceedTvPrice.setText("￥-"+item.getReceiptAmount()+"");
        }else {
            itemProceedTvPrice.setText(item.getReceiptAmount()+"");
        }
        int payType = item.getPaymentType();
        if(payType == 1){
            iitemProceedTvPayType.setText("现金");
        }else if(payType == 2){
            iitemProceedTvPayType.setText("微信");
        }else if(payType == 3){
            iitemProceedTvPayType.setText("支付宝");
        }else if(payType == 4){
            iitemProceedTvPayType.setText("银行转账");
        }else{
            iitemProceedTvPayType.setText("无");
        }
        // The receipt date is only set here, so it stays blank until the response arrives.
        itemProceedrTvTime.setText(item.getReceiptDate());
    }

    /**
     * 获取收款单及附件
     */
    private void getProceedOrderkAccessoryList(String yearMonth,String incrementId) {
        // The callback is built with the base activity, so the request needs the fragment to still
        // be attached when it is issued.
        mModel.getProceedOrderkAndAccessoryList(yearMonth,incrementId,new JsonCallback<ResponseJson<ProceedsListEntity>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<ProceedsListEntity>> response) {
                // A missing, failed or bodiless response ends silently, with no message to the
                // user.
                if (response == null || !response.isSuccessful() || response.body() == null)
                    return;
                // The views are unbound once the fragment view is destroyed.
                if (fProceedPhoto == null)
                    return;
                // A null data payload shows an error toast instead; otherwise the entity redraws
                // the screen through initView.
                ProceedsListEntity  entityList = response.body().data;
                if (entityList != null) {
                    initView(entityList);
                }else
                    SnowToast.showError("数据异常");


            }
        });


    }


    private Map<String, String> mPhotoUrls = Maps.newHashMap();
    AddPhotoViewHolder mAddPhotoViewHolder;
}
