/*
 * Screen for entering a new payment receipt or refund against an order, or editing an existing
 * one. onViewCreated reads the mode (TYPE) and the order bean (KEY_TERMINAL) from the host
 * activity's intent. In edit mode it fills every field from the bean and fetches the saved
 * attachments; otherwise it shows only the order figures. Submit checks the pay type, amount and
 * time, uploads the photo list through QingYunUtils, and only then saves through OrderModel. A
 * successful save posts an event and closes the screen. Photos come in through onActivityResult
 * into AddProceedPhotoViewHolder, and photo-delete events arrive through onMessageEvent.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SDCardUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseTakePhotoFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.common.holder.AddProceedPhotoViewHolder;
import com.zalderio.snowbeer.app.db.helper.sales.OrderLoginHelper;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.order.OrderLoginEntity;
import com.zalderio.snowbeer.app.entity.order.OrderProceedBoundBean;
import com.zalderio.snowbeer.app.entity.order.ProceedAccessoryBean;
import com.zalderio.snowbeer.app.entity.order.ProceedSaveEntity;
import com.zalderio.snowbeer.app.entity.order.ProceedsListEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.model.sales.OrderModel;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.PermissionUtils;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * OrderModel is the model type of the base fragment. FragmentBackHelper sends the back key to
 * onBackPressed, which asks before leaving.
 */
public class ProceedAddFragment extends BaseTakePhotoFragment<OrderModel>  implements FragmentBackHelper {

    @BindView(R.id.f_proceed_tvNum)
    TextView       fProceedTvNum;
    @BindView(R.id.f_proceed_tvName)
    TextView       fProceedTvName;
    @BindView(R.id.f_proceed_tvYsPrice)
    TextView       fProceedTvYsPrice;
    @BindView(R.id.f_proceed_tvQkPrice)
    TextView       fProceedTvQkPrice;
    /**
     * Editable amount field. The watcher added in initView clears it whenever the typed value goes
     * over the allowed limit.
     */
    @BindView(R.id.f_proceed_tvPayPrice)
    EditText       fProceedTvPayPrice;
    @BindView(R.id.f_proceed_tvPayTime)
    TextView       fProceedTvPayTime;
    @BindView(R.id.f_proceed_tvPayType)
    TextView       fProceedTvPayType;
    @BindView(R.id.f_contract_Detail_tvAdd)
    TextView       fContractDetailTvAdd;
    @BindView(R.id.f_contract_detail_layoutAdd)
    LinearLayout   fContractDetailLayoutAdd;
    @BindView(R.id.rb1)
    RadioButton    rb1;
    @BindView(R.id.rb2)
    RadioButton    rb2;
    @BindView(R.id.rg)
    RadioGroup     rg;
    @BindView(R.id.view_line1)
    View           viewLine1;
    @BindView(R.id.f_proceed_addPhoto)
    LinearLayout   fProceedPhoto;
    @BindView(R.id.f_proceeds_layoutBootom)
    LinearLayout   fProceedsLayoutBootom;
    @BindView(R.id.f_proceeds_tvCancel)
    TextView       fProceedsTvCancel;
    @BindView(R.id.f_proceeds_tvSumbit)
    TextView       fProceedsTvSumbit;
    /**
     * Comes from ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;

    /**
     * Order row from the intent. It supplies the amounts, ids and yearMonths used for display, for
     * the refund limit, for saving and for new photo entries. Only the new-mode branch of
     * onViewCreated checks it for null.
     */
    OrderProceedBoundBean bean;
    /**
     * 1 means edit an existing receipt. Any other value, including the default 0 when the extra is
     * absent, means new.
     */
    int type;
    /**
     * 0 means no payment method has been chosen. Submit refuses to go on while it is 0. It is set
     * from the bean in edit mode, or to picker position + 1.
     */
    int payType;
    /**
     * Replaced by the list handed to getProceedOrderkSave, and sent as the save's attachments.
     */
    List<ProceedAccessoryBean> attachmentList = Lists.newArrayList();
    AddProceedPhotoViewHolder mAddPhotoViewHolder;
    /**
     * The bundle is stored as arguments, but onViewCreated reads its inputs from the activity
     * intent, not from these arguments.
     */
    public static ProceedAddFragment newInstance(Bundle bundle){
        ProceedAddFragment fragment = new ProceedAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created here so it already exists when the view callbacks start sending
        // requests.
        mModel = new OrderModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_proceeds_add, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("新增收款信息");
        // The mode and bean come from the host activity's intent.
        type = getActivity().getIntent().getIntExtra("TYPE",0);
        bean = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        initView();
        if (type == 1) {
            fProceedTvNum.setText(bean.getBillNo());
            fProceedTvName.setText(bean.getWhichName());
            fProceedTvYsPrice.setText(bean.getAmount() + "");
            // Outstanding amount = amount - receiptAmount. It is shown with plain string
            // concatenation here, while new mode formats it to two decimals.
            fProceedTvQkPrice.setText((bean.getAmount() - bean.getReceiptAmount()) + "");
            setTitle("修改收款信息");
            fProceedTvPayPrice.setText(bean.getReceiptAmount() + "");
            fProceedTvPayTime.setText(bean.getReceiptDate());
            // Codes 1 to 4 each set a label. Any other code leaves the label empty, and submit
            // then reports that the payment method is missing.
            payType = bean.getPaymentType();
            if (payType == 1) {
                fProceedTvPayType.setText("现金");
            } else if (payType == 2) {
                fProceedTvPayType.setText("微信");
            } else if (payType == 3) {
                fProceedTvPayType.setText("支付宝");
            } else if (payType == 4) {
                fProceedTvPayType.setText("银行转账");
            }

            // 1 selects rb1 (receipt) and 2 selects rb2 (refund). For other values the buttons
            // keep their layout state.
            int receiptType = bean.getReceiptType();
            if (receiptType == 1) {
                rb1.setChecked(true);
                rb2.setChecked(false);
            }
            if (receiptType == 2) {
                rb1.setChecked(false);
                rb2.setChecked(true);
            }
            // Status 5 forces refund mode and locks the choice. This runs after the receiptType
            // check, so it overrides it.
            if (bean.getStatus() == 5) {
                //退款
                rb1.setChecked(false);
                rb2.setChecked(true);
                rg.setEnabled(false);
                rb1.setEnabled(false);
                rb2.setEnabled(false);
            } else {
                rg.setEnabled(true);
                rb1.setEnabled(true);
                rb1.setEnabled(true);
            }
            // Loads the attachments already saved for this receipt into the photo holder.
            getProceedOrderkAccessoryList(bean.getYearMonths(), bean.getIncrementId());
        } else {
            // With no bean, every field stays empty.
            if (bean != null) {
                fProceedTvNum.setText(bean.getBillNo());
                fProceedTvName.setText(bean.getWhichName());
                fProceedTvYsPrice.setText(bean.getAmount() + "");
                // The pattern always keeps two decimals. For example, amount 100 and receipt 30
                // give the text "70.00".
                DecimalFormat df = new DecimalFormat("0.00");
                String qkPriceStr = df.format((bean.getAmount() - bean.getReceiptAmount()));
                fProceedTvQkPrice.setText(qkPriceStr + "");

                if (bean.getStatus() == 5) {
                    //退款
                    rb1.setChecked(false);
                    rb2.setChecked(true);
                    rg.setEnabled(false);
                    rb1.setEnabled(false);
                    rb2.setEnabled(false);
                } else {
                    rg.setEnabled(true);
                    rb1.setEnabled(true);
                    rb1.setEnabled(true);
                }
                // When nothing has been received yet, a refund makes no sense, so receipt mode is
                // forced and locked. This runs after the status 5 check and wins over it.
                // compareTo ignores scale, so 0.00 also counts as zero.
                BigDecimal big1 = new BigDecimal(bean.getReceiptAmount());
                BigDecimal big2 = new BigDecimal(0);
                int i = big1.compareTo(big2);
                if (i == 0) {
                    rb1.setChecked(true);
                    rb2.setChecked(false);
                    rg.setEnabled(false);
                    rb1.setEnabled(false);
                    rb2.setEnabled(false);
                }
            }
        }
    }

    private void initView() {
        mAddPhotoViewHolder = AddProceedPhotoViewHolder.createPhotoView(getActivity(),fProceedPhoto,false,null,10);
        // Runs after every edit and checks the typed amount against the limit for the current
        // mode.
        fProceedTvPayPrice.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is skipped. This also covers the watcher firing again when
                // setText("") clears the field.
                if (!TextUtils.isEmpty(s)) {
                    BigDecimal big1;
                    try {
                        big1 = new BigDecimal(s.toString());
                    } catch (NumberFormatException e) {
                        // Text that is not yet a whole number, such as ".", is checked later.
                        return;
                    }
                    // In receipt mode the limit is the outstanding text. compareTo returns 1 only
                    // when the typed value is larger. For example, with outstanding "70.00",
                    // typing 80 shows the error and clears the field, while 70 is accepted.
                    if (rb1.isChecked()) {
                        if (!TextUtils.isEmpty(fProceedTvQkPrice.getText())) {
                            // Parsing works because onViewCreated fills this label with a number.
                            BigDecimal big2 = new BigDecimal(fProceedTvQkPrice.getText().toString());
                            int i = big1.compareTo(big2);
                            if (i == 1) {
                                SnowToast.showError("输入的收款数字不能大于剩余欠款数");
                                fProceedTvPayPrice.setText("");
                            }
                        }
                    } else {
                        // In refund mode the limit is the amount already received on the bean.
                        BigDecimal big3 = new BigDecimal(bean.getReceiptAmount());
                        int i = big1.compareTo(big3);
                        if (i == 1) {
                            SnowToast.showError("输入的退款数字不能大于已收款款数");
                            fProceedTvPayPrice.setText("");
                        }
                    }
                }
            }
        });
    }


    private void initDateView(ProceedsListEntity entityList){
        // Replaces the holder's photos with the attachment list from the server.
        mAddPhotoViewHolder.setNewData(entityList.getAttachmentList());
    }

    //获取收款详情
    private void getProceedOrderkAccessoryList(String yearMonths,String incrementId) {
        // A null, unsuccessful or bodyless response is dropped silently. A body without data shows
        // an error.
        mModel.getProceedOrderkAndAccessoryList(yearMonths,incrementId,new JsonCallback<ResponseJson<ProceedsListEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ProceedsListEntity>> response) {
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    return;
                }
                ProceedsListEntity entityList = response.body().data;
                if (entityList != null) {
                    initDateView(entityList);
                }else {
                    SnowToast.showError("数据异常！");
                }
            }

        });
    }


    /**
     * The photo list is uploaded to QingYun, and the save is triggered from here. If QingYun is
     * unavailable the method shows a message and returns, and nothing is saved.
     */
    private void qyunUpload(){
        if(!UserModel.getInstance().isQingYunAvailable()){
            SnowToast.showShort("图片上传暂不可用", false);
            return;
        }
        // Only entries with a non-empty imgPath are uploaded. The two lists are filled together,
        // so index i of each refers to the same entry: its local path and its object id.
        List<ProceedAccessoryBean> list = mAddPhotoViewHolder.getDataContent();
        List<String> imaUrl = Lists.newArrayList();
        List<String> imaPotoId = Lists.newArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getImgPath())){
                imaUrl.add(list.get(i).locationPath);
                imaPotoId.add(list.get(i).getImgPath());
            }
        }
        // With nothing to upload, only a message is shown and no save is sent.
        if (Lists.isNotEmpty(imaUrl)) {
            showLoadingDialog();
            // doneCount counts successful uploads, and endCount counts every upload that has
            // finished. For example, with 3 photos and one failure, doneCount stops at 2, so
            // nothing is saved, while endCount reaches 3 and the dialog closes.
            final AtomicInteger doneCount = new AtomicInteger(0);
            final AtomicInteger endCount = new AtomicInteger(0);
            for (int i = 0; i < imaUrl.size(); i++) {
                final int index = i;
				QingYunUtils.putObject_Test(UserModel.getInstance().getQingYunEntity(),
						imaUrl.get(i), imaPotoId.get(i),
                        r -> {
                            // The save is sent once every upload has succeeded. It passes the whole
                            // list, not only the uploaded entries. The dialog closes when the last
                            // upload has ended, whether it succeeded or failed.
                            if (doneCount.incrementAndGet() == imaUrl.size()) {
                                getProceedOrderkSave(list);
                            }
                            if (endCount.incrementAndGet() == imaUrl.size()) {
                                dismissLoadingDialog();
                            }
                        },
                        e -> {
                            if (endCount.incrementAndGet() == imaUrl.size()) {
                                dismissLoadingDialog();
                            }
                            SnowToast.showShort("上传错误",false);
                        });
            }
        } else {
            SnowToast.showShort("收款附件不能为空",false);
        }
    }

    //收款录入保存 type == 1 修改，否则新增
    private void getProceedOrderkSave(List<ProceedAccessoryBean> list) {
        // The list passed in becomes the attachment list that is sent.
        attachmentList = list;
        ProceedSaveEntity saveEntity = null;
        // Session data comes from the local login record. Without it, saveEntity stays null, an
        // error is shown, and no request is made.
        OrderLoginEntity loginEntity = OrderLoginHelper.getInstance().query();
        if (loginEntity != null) {
            saveEntity = new ProceedSaveEntity();
            saveEntity.token = loginEntity.getToken();
            saveEntity.region = loginEntity.getRegion();
            saveEntity.dealerCode = loginEntity.getDealerCode();
            saveEntity.clientId = loginEntity.getClientId();
            saveEntity.clientName = loginEntity.getClientName();
            saveEntity.userType = loginEntity.getUserType();
            saveEntity.userId = loginEntity.getUserId();
            saveEntity.userName = loginEntity.getUserName();
            saveEntity.userLoginName = loginEntity.getUserLoginName();
            saveEntity.setApplicationId("com.zalderio.snowbeer.app");

            saveEntity.setReceiptType(rb1.isChecked()?1:2);//1:收款，2:退款
            saveEntity.setReceiptDate(fProceedTvPayTime.getText().toString());
            saveEntity.setOrderAmount(bean.getAmount() + "");
            // A refund prefixes the typed amount with a minus sign. For example, refund mode with
            // "50" sends "-50". Receipt mode sends "50".
            saveEntity.setReceiptAmount((rb1.isChecked()?"":"-") + fProceedTvPayPrice.getText().toString());

            // Edit keeps the bean's source and incrementId. A status of 3 or more is reset to 1,
            // so status 4 becomes 1 while status 2 stays 2. New saves always use source 2, an
            // empty incrementId and status 1.
            if (type == 1) {
                saveEntity.setSource(bean.getSource());
                saveEntity.incrementId = bean.getIncrementId();
                if (bean.getStatus() >= 3) {
                    saveEntity.setStatus(1);
                } else {
                    saveEntity.setStatus(bean.getStatus());
                }
            } else {
                saveEntity.setSource(2);
                saveEntity.incrementId = "";
                saveEntity.setStatus(1);
            }

            // Submit has already required a non-zero payType before reaching here.
            if(payType > 0) {
                saveEntity.setPaymentType(payType);
            }

            saveEntity.salesOrderId = bean.getSalesOrderId();
            saveEntity.yearMonths = bean.getYearMonths();
            saveEntity.setAttachmentList(attachmentList);
        }

        if(null == saveEntity){
            SnowToast.showError("数据异常");
            return;
        }

        // On success the screen shows a toast, posts ON_ORDER_ProceedOrderkSave and closes. Any
        // other response leaves the screen open with no message from this callback.
        mModel.getProceedOrderkSave(saveEntity,new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    return;
                }
                SnowToast.showSuccess("保存成功！");
                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_ORDER_ProceedOrderkSave));
                finish();
            }

        });
    }

    private void getProceedAttachmentDelete(String yearMonths,
                                            String salesOrderReceiptId,
                                            String imgId){
        // Unlike the other callbacks, this one also requires body().isOk(). It does not change the
        // holder's list.
        mModel.getProceedAttachmentDelete(yearMonths,salesOrderReceiptId,imgId,new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                if (response == null || !response.isSuccessful() || response.body() == null || !response.body().isOk()) {
                    return;
                }
                SnowToast.showSuccess("删除成功！");

            }

        });
    }


    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Only photo-delete events are handled. An entry with no incrementId only shows a toast.
        // Entries that have one are deleted on the server using their yearMonths and receipt id.
        if (event.type == SimpleEventType.ON_CONTRACT_PHOTO_DEL) {
            ProceedAccessoryBean delBean = (ProceedAccessoryBean) event.objectEvent;
            if (TextUtils.isEmpty(delBean.getIncrementId())){
                SnowToast.showError("删除图片");
            } else {
                getProceedAttachmentDelete(delBean.getYearMonths(),delBean.getSalesOrderReceiptId(),delBean.getIncrementId());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored. The holder receives a template entry carrying the
        // order's yearMonths, with salesOrderId as the receipt id, along with the type string and
        // an extra added to the intent.
        if (mAddPhotoViewHolder != null && data != null){
            ProceedAccessoryBean bean = new ProceedAccessoryBean();
            bean.setYearMonths(this.bean.getYearMonths());
            bean.setSalesOrderReceiptId(this.bean.getSalesOrderId());
            String stype = "Z0061A";
            data.putExtra("KEY_OFFLINE_DATA_TYPE","新增收款");
            mAddPhotoViewHolder.onActivityResult(requestCode,resultCode,data,bean,stype);
        }
    }

    @OnClick({R.id.f_contract_detail_layoutAdd,R.id.f_proceed_tvPayTime,R.id.f_proceed_tvPayType,R.id.f_proceeds_tvCancel, R.id.f_proceeds_tvSumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.f_proceed_tvPayTime:
                if (TimeUtil.isFastClick()) {
                    // The callback does nothing. Submit reads the time from the text of
                    // fProceedTvPayTime.
                    DateUtils.getTimePicker(getActivity(), fProceedTvPayTime, 18, new DateUtils.TimePickerviewCallBack() {
                        @Override
                        public void submit(String time) {
                        }
                    });
                }
                break;

            case R.id.f_proceed_tvPayType:
                // The picker lists the entries of array_paytype_list.
                List<String> list = Arrays.asList(getResources().getStringArray(R.array.array_paytype_list));
                UtilsPopWindow utilsPopWindow = UtilsPopWindow.getInstance();
                utilsPopWindow.showDialogPayTypeWindow(getBaseActivity(),"",list);
                utilsPopWindow.setPayTypeSelectInterFace(new UtilsPopWindow.OnPayTypeSelectInterFace() {
                    @Override
                    public void onConfirmClick(int position) {
                        // The picker position is zero-based, so the first entry gives payType 1.
                        payType = position + 1;
                        fProceedTvPayType.setText(list.get(position));
                    }
                });

                break;
            case R.id.f_proceeds_tvCancel:
                initDialog();
                break;
            case R.id.f_contract_detail_layoutAdd:
                // The holder is capped at three photos, counted across all of its content.
                if (Lists.isNotEmpty(mAddPhotoViewHolder.getAllDataContent()) && mAddPhotoViewHolder.getAllDataContent().size() >= 3){
                    SnowToast.showError("限制三张图片！");
                } else {
                    RxPermissions rxPermission = getBaseActivity().getRxPermission();
                    if (rxPermission != null) {
                        // The request emits a single boolean that is true only when both
                        // permissions are granted. Otherwise each permission that is still denied
                        // gets its own message.
                        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .subscribe(
                                        aBoolean -> {
                                            if (aBoolean) {
                                                if (SDCardUtils.isSDCardEnable()) {
                                                    // The photo taken returns through onActivityResult.
                                                    CameraUtils.goCamera(getBaseActivity());
                                                } else {
                                                    SnowToast.showShort(R.string.sdcard_not_enable, false);
                                                }
                                            } else {
                                                if (PermissionUtils.getDeniedPermissions(getBaseActivity(), Manifest.permission.CAMERA).size() > 0) {
                                                    SnowToast.showShort(R.string.please_open_camera_permission, false);
                                                }

                                                if (PermissionUtils.getDeniedPermissions(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE).size() > 0) {
                                                    SnowToast.showShort(R.string.please_open_write_sdcard_permission, false);
                                                }
                                            }
                                        }
                                );
                    }
                }
                break;
            case R.id.f_proceeds_tvSumbit:
                // Both the label and payType must be set. Then the amount and the time must be
                // non-empty, in that order.
                if (!TextUtils.isEmpty(fProceedTvPayType.getText().toString()) && payType != 0) {
                    if (TextUtils.isEmpty(fProceedTvPayPrice.getText().toString())) {
                        SnowToast.showError("支付金额不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(fProceedTvPayTime.getText().toString())) {
                        SnowToast.showError("时间不能为空！");
                        return;
                    }

                    // An edit with entries to upload goes through qyunUpload. Otherwise it saves
                    // the holder's full content directly. A new receipt always goes through
                    // upload, so it needs at least one photo with an imgPath.
                    if (type == 1) {
                        //修改
                        if (Lists.isNotEmpty(mAddPhotoViewHolder.getDataContent())){
                            qyunUpload();//修改的编辑保存
                        } else {
                            getProceedOrderkSave(mAddPhotoViewHolder.getAllDataContent());
                        }
                    } else {
                        qyunUpload();
                    }
                } else {
                    SnowToast.showError("支付方式不能为空！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {

        // Returning true consumes the back key. The screen closes only through the dialog's exit
        // button.
        initDialog();
        return true;
    }

    /**
     * The exit button calls finish.
     */
    void initDialog() {
        DialogUtils.showVisitDialog(getBaseActivity(), "退出此页面",
                "退出后，这次页面的内容将不会保留",
                "取消", "退出", v -> {
                    ProceedAddFragment.this.finish();
                });
    }
}
