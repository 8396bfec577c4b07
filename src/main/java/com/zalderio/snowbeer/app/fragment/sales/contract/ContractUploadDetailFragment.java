/*
 * Shows one terminal contract taken from the activity's intent, and lets the user add contract
 * photos while it is unsubmitted. onViewCreated fills the labels from that entity and loads photos
 * saved in the local contract table into the photo holder, which then owns the working photo list.
 * Save writes the holder's list back to the table. Submit uploads each photo through QingYunUtils;
 * after the last upload succeeds it sends a log record and the attachment update. A successful
 * update marks the entity submitted and saves it locally. The photo-count label is refreshed after
 * each activity result and photo-delete event.
 */
package com.zalderio.snowbeer.app.fragment.sales.contract;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseTakePhotoFragment;
import com.zalderio.snowbeer.app.common.holder.AddContractPhotoViewHolder;
import com.zalderio.snowbeer.app.db.helper.ContractHelper;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.contract.ContractContentEntity;
import com.zalderio.snowbeer.app.entity.contract.ContractEntity;
import com.zalderio.snowbeer.app.entity.contract.ContractSumbitEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.visitmanage.ContractPicEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.ContranctModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.PermissionUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 合同上传详情
 */

public class ContractUploadDetailFragment extends BaseTakePhotoFragment<ContranctModel> implements FragmentBackHelper{
    @BindView(R.id.f_contract_detail_layoutFile)
    LinearLayout mLinearLayout;//照片布局
    @BindView(R.id.f_contract_detail_tvTerminalName)
    TextView fContractDetailTvTerminalName;//终端名称
    @BindView(R.id.f_contract_detail_tvTerminalNum)
    TextView fContractDetailTvTerminalNum;//终端编码
    @BindView(R.id.f_contract_detail_tvState)
    TextView fContractDetailTvState;//提交状态
    @BindView(R.id.f_contract_detail_tvHtnum)
    TextView fContractDetailTvHtnum;//合同号
    @BindView(R.id.f_contract_detail_tvXylxNum)
    TextView fContractDetailTvXylxNum;//协议号
    @BindView(R.id.f_contract_detail_tvJxsName)
    TextView fContractDetailTvJxsName;//经销商
    @BindView(R.id.f_contract_detail_tvJxsPranter)
    TextView fContractDetailTvJxsPranter;//经销商编号
    @BindView(R.id.f_contract_detail_tvType)
    TextView fContractDetailTvType;//归档状态
    @BindView(R.id.f_contract_detail_layoutAdd)
    LinearLayout fContractDetailLayoutAdd;//照相布局
    @BindView(R.id.f_contract_Detail_tvAdd)
    TextView tvAdd;//相机
    @BindView(R.id.f_contract_detail_tvPicNum)
    TextView fContractDetailTvPicNum;//照片数量
    @BindView(R.id.f_contract_detail_tvSave)
    TextView fContractDetailTvSave;//保存
    @BindView(R.id.f_contract_detail_tvSubmit)
    TextView fContractDetailTvSubmit;//提交
    @BindView(R.id.f_contract_detail_layoutBootom)
    LinearLayout fContractDetailLayoutBootom;//底部布局
    @BindView(R.id.f_contract_detail_listPhotos)
    RecyclerView recyclerView;

    /**
     * Working copy of the photos. It is reassigned from the holder's data on save and on submit,
     * and it is written into the entity once the server accepts a submit.
     */
    List<ContractPicEntity> list = Lists.newArrayList();//照片实体类路径

    /**
     * Comes from the intent extra KEY_PARAM. When it is null the labels keep their layout text,
     * and the save, submit and dialog paths still read it.
     */
    private ContractEntity entity;//终端合同详情
    private int index = -1;
    /**
     * Holds the photo rows inside mLinearLayout and the list they show. The count label, save and
     * submit all read that list.
     */
    AddContractPhotoViewHolder mAddPhotoViewHolder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.f_contract_detail_layout, null);
        // The @BindView fields are null until this bind runs, so every later view access depends
        // on onCreateView having returned.
        mUnbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The model must exist before getContractLogSumbit, which sends the log through it.
        mModel = new ContranctModel(getBaseActivity());
        setTitle("合同上传详情");
        entity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        // The holder is created before the entity is checked, so the count update at the end of
        // this method still has a list to read when no contract was passed.
        mAddPhotoViewHolder= AddContractPhotoViewHolder.createPhotoView(getBaseActivity(),mLinearLayout,entity,10);
        if (entity != null) {
            //终端信息
            fContractDetailTvTerminalName.setText(entity.getTmnnm());
            fContractDetailTvTerminalNum.setText("终端编号："+entity.getTmncd());
            // A submitted contract hides the bottom buttons and the add area, which makes the page
            // read-only and lets onBackPressed pass the back key through.
            if (entity.getSumbit()){//已提交
                fContractDetailLayoutBootom.setVisibility(View.GONE);
                fContractDetailLayoutAdd.setVisibility(View.GONE);
                fContractDetailTvState.setText("已提交");
                fContractDetailTvState.setTextColor(getResources().getColor(R.color.c_4695E6));
            }else {
                // A failure creating the offline folder is ignored, so the page still opens for
                // editing.
                try {
                    createOfflineDatadir("合同上传");
                }catch (Exception e){

                }
                fContractDetailLayoutBootom.setVisibility(View.VISIBLE);
                fContractDetailLayoutAdd.setVisibility(View.VISIBLE);
                fContractDetailTvState.setText("未提交");
                fContractDetailTvState.setTextColor(getResources().getColor(R.color.color_DB2B2B));
            }
            if (entity.getIsarchive()){//已归档
                fContractDetailTvType.setText("已归档");
            }else {//未归档
                fContractDetailTvType.setText("未归档");
            }
            fContractDetailTvHtnum.setText(entity.getContractcd());
            fContractDetailTvXylxNum.setText(entity.getProtocolcd());
            //经销商信息
            fContractDetailTvJxsName.setText(entity.getDtnm());
            fContractDetailTvJxsPranter.setText(entity.getDtcd());
            //相片数量
            fContractDetailTvPicNum.setText((Lists.isNotEmpty(entity.getPicEntities())? entity.getPicEntities().size() : 0 )+" 张照片");
            if (!TextUtils.isEmpty(entity.getContractcd())){
                // Finds the locally saved copy by contract number and the entity's time. Only that
                // copy's photo list is used here.
                ContractEntity dbContractEntity = ContractHelper.getInstance().queryOfTypeOne(entity.getContractcd(), entity.getTime());
                if (dbContractEntity!=null && Lists.isNotEmpty(dbContractEntity.getPicEntities())){
                    for (ContractPicEntity bean : dbContractEntity.getPicEntities()) {
                        // Each saved photo gets type 2 when the entity reports it was submitted
                        // and 1 otherwise, before the holder shows it.
                        bean.setType(entity!=null&&entity.getIsSumbit()?2:1);
                        QingYunEntity  qingYunEntityt = UserModel.getInstance().getQingYunEntity();
                        QingYunUtils.getObjectCompress(qingYunEntityt, bean.PhotoID);
                    }
                    mAddPhotoViewHolder.setNewData(dbContractEntity.getPicEntities());
                }else {
                    // With no saved photos the holder starts from an empty list, so getDatas()
                    // below returns a list rather than nothing.
                    List<ContractPicEntity> list = Lists.newArrayList();
                    mAddPhotoViewHolder.setNewData(list);
                }

            }

        }
        // The final count comes from the holder and replaces the entity-based text set above.
        fContractDetailTvPicNum.setText(mAddPhotoViewHolder.getDatas().size() + " 张照片");
    }
    private static final int REQUEST_PICK = 101;
    /**
     * Opens a chooser over the gallery pick intent; its result comes back with request code
     * REQUEST_PICK.
     */
    private void gotoPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent wrapperIntent = Intent.createChooser(intent, "请选择图片");
        startActivityForResult(wrapperIntent, REQUEST_PICK);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(mAddPhotoViewHolder!=null) {
            // Tags the result with the same type name used for the offline folder before the
            // holder processes it. A cancelled camera or picker gives no intent.
            if (data != null) {
                data.putExtra("KEY_OFFLINE_DATA_TYPE", "合同上传");
            }
            // The holder handles the returned photo using the entity and the code "Z0061". The
            // count label is then refreshed from the holder's list, which now includes any added
            // photo.
            mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data,entity,"Z0061");
            //相片数量
            fContractDetailTvPicNum.setText(mAddPhotoViewHolder.getDatas().size() + " 张照片");
        }
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Keeps the count label in step with the holder after it reports a deleted photo.
        if (event.type==SimpleEventType.ON_CONTRACT_PHOTO_DEL){
            fContractDetailTvPicNum.setText(mAddPhotoViewHolder.getDatas().size() + " 张照片");
        }
    }
    @OnClick({R.id.f_contract_detail_layoutAdd, R.id.f_contract_detail_tvSave, R.id.f_contract_detail_tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_contract_detail_layoutAdd://相机
                // Storage and camera permissions are requested together, and both must be granted.
                // If the activity gives no RxPermissions instance, tapping the add area does
                // nothing.
                RxPermissions rxPermissions = getBaseActivity().getRxPermission();
                if (rxPermissions != null) {
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    // The camera opens only when external storage is available.
                                    if(!SDCardUtils.isSDCardEnable()) {
                                        SnowToast.showShort(R.string.sdcard_not_enable, false);
                                        return;
                                    }
                                    CameraUtils.goCamera(getBaseActivity());
                                } else {
                                    // On refusal, each permission that is still denied shows its
                                    // own message, so both messages can appear.
                                    if (PermissionUtils.getDeniedPermissions(this.getBaseActivity(),
                                            Manifest.permission.CAMERA).size() > 0) {
                                        SnowToast.showShort(R.string.please_open_camera_permission, false);
                                    }
                                    if (PermissionUtils.getDeniedPermissions(this.getBaseActivity(),
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE).size() > 0) {
                                        SnowToast.showShort(R.string.please_open_write_sdcard_permission, false);
                                    }
                                }
                            });
                }
                break;
            case R.id.f_contract_detail_tvSave:
                list = mAddPhotoViewHolder.getDatas();
                String nowss = TimeUtil.getNowSS(OfflineTimeUtils.getInstance().getNowMillis());
                // The entity's photos are replaced only by a non-empty list, so saving with no
                // photos keeps the previous list.
                if(Lists.isNotEmpty(list))
                {
                    entity.setPicEntities(list);
                }
                // An existing local copy gets the new time and photos and is saved; otherwise the
                // intent's entity itself is saved with the new time.
                ContractEntity dbContractEntity = ContractHelper.getInstance().queryOfTypeOne(entity.getContractcd(),entity.getTime());
                if(dbContractEntity!=null)
                {
                    dbContractEntity.setTime(nowss);//修改保存每次时间
                    if(Lists.isNotEmpty(list))
                    {
                        dbContractEntity.setPicEntities(list);
                    }
                    ContractHelper.getInstance().save(dbContractEntity);
                }else {
                    entity.setTime(nowss);
                    ContractHelper.getInstance().save(entity);
                }
                // Listeners for ON_CONTRACT_SAVE are told before the page closes.
                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_CONTRACT_SAVE));
                SnowToast.showShort("保存成功",true);
                finish();
                break;
            case R.id.f_contract_detail_tvSubmit:
                qyunUpload();
                break;
        }
    }
    //上传照片到云存储后提交
    private void qyunUpload()
    {
        boolean isQingYunAvailable = UserModel.getInstance().isQingYunAvailable();
        // Returns with a message when the cloud store is unavailable.
        if (!isQingYunAvailable)  {
            SnowToast.showShort("图片上传暂不可用", false);
            return;
        }
        list = mAddPhotoViewHolder.getDatas();
        final List<String> imaUrl = Lists.newArrayList();
        final List<String> imaPotoId = Lists.newArrayList();
        // Only photos with a non-empty PhotoID are uploaded. imaUrl and imaPotoId are filled
        // together, so upload i pairs path i with id i.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getPhotoID())) {
                imaUrl.add(list.get(i).getPhoto());
                imaPotoId.add(list.get(i).getPhotoID());
            }
        }
        if (Lists.isNotEmpty(imaUrl)) {
            showLoadingDialog();
            List<ContractSumbitEntity.PhotosBean> photoIds = Lists.newArrayList();
            // Counter shared by the upload callbacks. For example, with three photos the third
            // success raises it to 3, which equals imaUrl.size() and starts both submissions.
            final AtomicInteger doneCount = new AtomicInteger(0);
            for (int i = 0; i < imaUrl.size(); i++) {
                // The index is copied into a final local so each callback records its own photo's
                // id.
                int finalI = i;
                QingYunUtils.putObject(UserModel.getInstance().getQingYunEntity(), imaUrl.get(i), imaPotoId.get(i), s -> {
                    ContractSumbitEntity.PhotosBean photosBean = new ContractSumbitEntity.PhotosBean();
                    photosBean.setPhotoid(imaPotoId.get(finalI));
                    photoIds.add(photosBean);
                    // Both submissions are started once every upload has succeeded, so photoIds
                    // then holds all the ids.
                    if (doneCount.incrementAndGet() == imaUrl.size()) {
                        getContractLogSumbit();
                        getContractSumbit(photoIds);
                    }
                }, clientException -> {
                    // The loading dialog closes and nothing is submitted, so tapping submit starts
                    // the uploads again.
                    SnowToast.showShort("上传错误",false);
                    dismissLoadingDialog();
                });
            }
        } else {
            // Without any photo that has an id, nothing is uploaded or sent.
            SnowToast.showShort("合同附件不能为空",false);
        }

    }
   //获取提交
    public void getContractSumbit(List<ContractSumbitEntity.PhotosBean> photoids) {
        // The attachment update carries the entity's region and id, the current user and creator,
        // a created date from OfflineTimeUtils, and the uploaded photo ids.
        ContractSumbitEntity result = new ContractSumbitEntity();
        result.setAppuser(Global.getAppuser());
        result.setRegioncd(entity.getRegioncd());
        result.setId(entity.getId());
        result.setCreateddate(TimeUtil.getNowSS(OfflineTimeUtils.getInstance().getNowMillis()));
        result.setCreatedusername(Global.getUser().getName());
        result.setCreator(Global.getUserBp());
        result.setPhotos(photoids);
        LogUtils.e("Contract_sumbit", GsonUtil.toJson(result));
        // Posts to the CRM URL with the service name contractExecutService.updateAttachments, and
        // tags the request with the activity.
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(getBaseActivity())
                .upJson(new CRMRequestHttpData()
                        .setData("contractExecutService.updateAttachments")
                        .setPara(new ResponseJson<>().setData(result))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        SnowToast.showShort("提交成功！",true);
                        // Only here, on success, is the entity stamped with the request's created
                        // date, given the working list, marked submitted and saved, so the local
                        // record matches what was sent.
                        entity.setTime(result.getCreateddate());
                        entity.setPicEntities(list);
                        entity.setSumbit(true);
                        //同步数据本地数据库
                        ContractHelper.getInstance().save(entity);
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_CONTRACT_SAVE));
                        finish();
                    }
                });
    }
    //log提交
    public void getContractLogSumbit() {
        // The log record is sent alongside the submission, and its content is the holder's content
        // entries as JSON. Its success callback is empty, so the log result has no effect on the
        // submit.
        Map<String, String> map = new HashMap<>();
        List<ContractContentEntity> dataContent = mAddPhotoViewHolder.getDataContent();
        map.put("appuser", Global.getAppuser());
        map.put("appVersion", "6.5.1");//版本号
        map.put("mobileSys", "android");
        map.put("diviceVersion", Build.MODEL);//设备型号
        map.put("operaType", "合同上传");
        map.put("operaDate", TimeUtil.getNowSS(OfflineTimeUtils.getInstance().getNowMillis()));
        map.put("content", GsonUtil.toJson(dataContent));
        mModel.sumbitContractLog(getBaseActivity(), map, new JsonCallback<ResponseJson<Object>>() {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // While the add area is visible, which means the contract is unsubmitted, back is consumed
        // and a confirm dialog is shown. Returning false leaves back handling to the caller.
        if (fContractDetailLayoutAdd.getVisibility() == View.VISIBLE) {
            initDialog();
            return true;
        }
        return false;
    }

    void initDialog()
    {
        // Leaving through this listener calls finish without the save step, so photos added since
        // the last save are not written to the local table.
        DialogUtils.showVisitDialog(getBaseActivity(),"退出此页面","退出后，这次添加的内容将会删除","取消","退出",v -> {
            finish();
        });
    }
}
