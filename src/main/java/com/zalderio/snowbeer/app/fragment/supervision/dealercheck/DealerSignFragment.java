/*
 * Final signing step of a dealer visit or supervision check. It collects a required checker
 * signature, an optional dealer signature, and, if the field config allows them, a leave remark
 * and leave photos. It then marks the stored check record as completed and hands one combined
 * DealerCheckEntity to DealerCheckModel for offline submission. onViewCreated reads the launch
 * bundle, fetches leave times on a background thread and loads the field config. Signature taps
 * open SignFragment, and onActivityResult routes results back. submit validates the input,
 * onSumbit refreshes the times, and saveAndSubmit builds the payload. When mType equals
 * SUPERVISION, the code picks different image type codes, config queries and header types.
 */
package com.zalderio.snowbeer.app.fragment.supervision.dealercheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseTakePhotoFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.db.helper.CompletedDealerCheckHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.ImHeader;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.SignFragment;
import com.zalderio.snowbeer.app.model.DealerCheckModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CheckListEntity;
import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;
import com.zalderio.snowbeer.app.offline.DealerCheckEntity;
import com.zalderio.snowbeer.app.offline.DealerInspectorEntity;
import com.zalderio.snowbeer.app.offline.DealerInstoreEntity;
import com.zalderio.snowbeer.app.offline.DealerOutstoreEntity;
import com.zalderio.snowbeer.app.offline.DealerProductGuardEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DealerSignFragment extends BaseTakePhotoFragment implements FragmentBackHelper {

    /**
     * These two constants are the bundle keys for earlier signature paths, and also the values
     * stored in currentSign to record which signature pad was opened.
     */
    public static final String CHECK_SIGN = "CHECK_SIGN";
    public static final String DEALER_SIGN = "DEALER_SIGN";
    @BindView(R.id.iv_check_sign)
    ImageView mIvCheckSign;
    @BindView(R.id.iv_dealer_sign)
    ImageView mIvDealerSign;
    @BindView(R.id.f_dealer_sign_EdtRemark)
    EditText edtRemark;

    @BindView(R.id.layoutRemark)
    LinearLayout layoutTop;

    /**
     * Set just before SignFragment is launched. onActivityResult sends the result to the checker
     * slot only when this equals CHECK_SIGN; any other value, null included, fills the dealer
     * slot.
     */
    private String currentSign;
    private DistributorsEntity mDistributorsEntity;

    /**
     * Local file paths of the signature images. An empty checker path blocks submit, and a path
     * that is replaced has its old file deleted first.
     */
    private String mCheckSignUrl;
    private String mDealerSignUrl;

    private String mCheckPhotoId;
    private String mDealerPhotoId;

    private String mType;

    @BindView(R.id.tv_check_sign)
    TextView mTvCheckSign;

    /**
     * Leave times. They are written on a background thread and read in the main-thread callback; 0
     * means no value has been obtained yet.
     */
    long mServerTime;//服务器时间
    long ldPhoneTime;//手机时间

    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.tv_phone_time)
    TextView mTvPhoneTime;

    /**
     * Enter times handed in through the bundle. They stay 0 when the keys are absent, and 0 is
     * shown as 暂无数据.
     */
    long mJdServerTime;//服务器时间
    long mJdPhoneTime;//手机时间

    private AddPhotoViewHolder mAddPhotoViewHolder;

    /**
     * Leave-section field config that checkNeedShow and checkNeedInput read to decide whether the
     * remark and photo parts are shown or required.
     */
    List<VisitShowHiddenEntity> entities;

    private List<VisitShowHiddenEntity> showHiddenEntities;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dealer_sign, container, false);
        // Binds the BindView fields before onViewCreated touches any of them.
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.confirm_sign);
        // 开启定位
        startLocation();
        setInputType(edtRemark, InputType.TYPE_CLASS_TEXT, 200);

        // The launching activity must supply the KEY_PARAM bundle: getBundleExtra returns null
        // when the extra is missing, and the next line would then fail.
        Bundle bundle = getActivity().getIntent().getBundleExtra("KEY_PARAM");
        mDistributorsEntity = bundle.getParcelable("KEY_PARAM");
        mType = bundle.getString("KEY_PARAM1");

        mCheckSignUrl = bundle.getString(CHECK_SIGN);
        mDealerSignUrl = bundle.getString(DEALER_SIGN);
        mDealerPhotoId = bundle.getString("KEY_DEALER_PHOTO_ID");
        mCheckPhotoId = bundle.getString("KEY_CHECK_PHOTO_ID");
        // The current field value is the default, and it is 0 at this point, so a missing key
        // leaves the enter time at 0.
        mJdServerTime = bundle.getLong("mJdServerTime",mJdServerTime);
        mJdPhoneTime = bundle.getLong("mJdPhoneTime",mJdPhoneTime);

        // 设置时间
        RxUtil.newThreadSubscribe(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // 网络请求服务器时间
                if (NetworkUtils.isConnected()) {
                    String serverTime = TimeUtil.getServerTime();
                    if (!TextUtils.isEmpty(serverTime)) {
                        try {
                            mServerTime = Long.parseLong(serverTime);
                        } catch (Exception ex) {
                        }
                    }
                }

                {
                    // 获取当前时间
                    ldPhoneTime = OfflineTimeUtils.getInstance().getNowMillis();
                }
// 通知事件已经完成，并返回信息
                if (e != null) {
                    e.onNext("");
                }
            }
        }), str -> {
            // 更新UI
            if (isAdded()) {
                try {
                    mTvPhoneTime.setText("手机时间\n" +
                            "进店:" + (mJdPhoneTime == 0 ? "暂无数据" : TimeUtils.millis2String(mJdPhoneTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) +
                            " 离店:" + (ldPhoneTime == 0 ? "暂无数据" : TimeUtils.millis2String(ldPhoneTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) +
                            "\n服务器时间\n" +
                            "进店:" + (mJdServerTime == 0 ? "暂无数据" : TimeUtils.millis2String(mJdServerTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) +
                            " 离店:" + (mServerTime == 0 ? "暂无数据" : TimeUtils.millis2String(mServerTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
                    );
                } catch (Exception ex) {
                }
            }
        });


        // Supervision with an activity id reads the supervision config keyed by that id. Every
        // other case, including supervision without an id, uses the dealer visit config for
        // bftyp_S.
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION) && mDistributorsEntity != null && !TextUtils.isEmpty(mDistributorsEntity.getZzact_id())) {
            showHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionDealerConfig("ZTAB0001HE", mDistributorsEntity.getZzact_id());
            entities = VisitShowHiddenHelper.getInstance().querySupervisionDealerDepart("ZTAB0001H0", mDistributorsEntity.getZzact_id());
        } else {
            showHiddenEntities = VisitShowHiddenHelper.getInstance().queryDealerVisitConfig("ZTAB0001I6", BaseConfig.bftyp_S, mDistributorsEntity);
            entities = VisitShowHiddenHelper.getInstance().queryDealerVisitConfig("ZTAB0001H0", BaseConfig.bftyp_S, mDistributorsEntity);
        }


        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
            mTvCheckSign.setText(R.string.check_sign);
        } else {
            mTvCheckSign.setText(R.string.visit_sign);
        }

        // The submit item is added with id 0, so findItem(0) returns that same item for click
        // binding.
        mToolbar.getMenu().add(Menu.NONE, 0, 0, R.string.text_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        // Request code 1 tells onActivityResult that the result is a signature. The checker
        // signature's image type depends on the mode.
        mIvCheckSign.setOnClickListener(v -> {
            currentSign = CHECK_SIGN;
            if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
                IntentBuilder.Builder()
                        .putExtra("KEY_IMAGE_TYPE", "Z0050")
                        .startParentActivity(getActivity(), SignFragment.class, 1);
            } else {
                IntentBuilder.Builder()
                        .putExtra("KEY_IMAGE_TYPE", "Z051")
                        .startParentActivity(getActivity(), SignFragment.class, 1);
            }
        });
        // The dealer signature uses the same image type in both modes.
        mIvDealerSign.setOnClickListener(v -> {
            currentSign = DEALER_SIGN;
            if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
                IntentBuilder.Builder()
                        .putExtra("KEY_IMAGE_TYPE", "Z0048")
                        .startParentActivity(getActivity(), SignFragment.class, 1);
            } else {
                IntentBuilder.Builder()
                        .putExtra("KEY_IMAGE_TYPE", "Z0048")
                        .startParentActivity(getActivity(), SignFragment.class, 1);
            }
        });
        // Each part is shown only when the config has an entry for its field with dispFlag "1". If
        // the photo part is hidden, mAddPhotoViewHolder stays null, which is why later code checks
        // it.
        if (checkNeedShow("ZZDDLDBZ", entities))
            layoutTop.setVisibility(View.VISIBLE);

        //添加拍照
        if (checkNeedShow("ZZDDLDPZ", entities))
            mAddPhotoViewHolder = AddPhotoViewHolder.createLeaveCarmera(getBaseActivity(), ll, true, null, 4);

    }

    /**
     * Scans the list and returns true at the first entry whose field matches and whose dispFlag is
     * "1". A matching entry with another flag does not end the scan, so any "1" among duplicates
     * wins. A null or empty list gives false.
     */
    protected boolean checkNeedShow(String field, List<VisitShowHiddenEntity> entities) {
        if (Lists.isNotEmpty(entities)) {
            for (VisitShowHiddenEntity entity : entities) {
                if (TextUtils.equals(field, entity.getField())) {
                    if (entity.getDispFlag().equals("1"))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Works the same way as checkNeedShow but tests obliFlag, so it reports whether the field must
     * be filled in.
     */
    protected boolean checkNeedInput(String field, List<VisitShowHiddenEntity> entities) {
        if (Lists.isNotEmpty(entities)) {
            for (VisitShowHiddenEntity entity : entities) {
                if (TextUtils.equals(field, entity.getField())) {
                    if (entity.getObliFlag().equals("1"))
                        return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The old signature file is deleted before its path is overwritten, so only the latest
        // signature is kept on disk. A request code 1 result that is not RESULT_OK falls through
        // to the else branch.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (TextUtils.equals(currentSign, CHECK_SIGN)) {
                // 删除之前照片
                FileUtils.deleteFile(mCheckSignUrl);
                mCheckSignUrl = data.getStringExtra("KEY_IMAGE_PATH");
                mCheckPhotoId = data.getStringExtra("KEY_PHOTO_ID");
                GlideUtils.display(getBaseActivity(), mCheckSignUrl, mIvCheckSign);
            } else {
                FileUtils.deleteFile(mDealerSignUrl);
                mDealerSignUrl = data.getStringExtra("KEY_IMAGE_PATH");
                mDealerPhotoId = data.getStringExtra("KEY_PHOTO_ID");
                GlideUtils.display(getBaseActivity(), mDealerSignUrl, mIvDealerSign);
            }
        } else {
            // Every other result, provided data is non-null and the photo part exists, goes to the
            // photo holder with the mode's leave photo type and the current address.
            if (mAddPhotoViewHolder != null && data != null) {
                if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
                    data.putExtra("KEY_OFFLINE_DATA_TYPE", "经销商走访");
                    mAddPhotoViewHolder.onActivityResultInDealer(requestCode, resultCode, data, mDistributorsEntity, "Z0024", UserModel.getInstance().getNowAddress());
                } else {
                    data.putExtra("KEY_OFFLINE_DATA_TYPE", "经销商走访");
                    mAddPhotoViewHolder.onActivityResultInDealer(requestCode, resultCode, data, mDistributorsEntity, "Z0060", UserModel.getInstance().getNowAddress());
                }
            }
        }
    }

    @Override
    protected void submit() {
        // Only the checker signature is enforced here; the dealer signature may be left empty.
        if (TextUtils.isEmpty(mCheckSignUrl)) {
            SnowToast.showShort("请您签字", false);
            return;
        }

        // The remark and photo checks run inside the confirm callback, so they are evaluated only
        // after the user taps submit. The cancel callback does nothing.
        DialogUtils.showConfirmDialog(getBaseActivity(), R.string.text_confirm_sure, getString(R.string.text_confirm_sure_content)
                , R.string.text_cancel, R.string.text_submit, UIUtils.getColor(R.color.c_2986E6), v1 -> {
                }, v2 -> {
                    if (checkNeedInput("ZZDDLDBZ", entities)) {
                        if (TextUtils.isEmpty(edtRemark.getText())) {
                            SnowToast.showShort(getString(R.string.text_please_input_remarks), false);
                            return;
                        }
                    }

                    if (checkNeedInput("ZZDDLDPZ", entities)) {
                        // The required-photo rule is skipped when the photo holder was never
                        // created because its part is hidden.
                        if (mAddPhotoViewHolder != null && mAddPhotoViewHolder.getDatas().size() <= 0) {
                            SnowToast.showShort("未添加离店拍照", false);
                            return;
                        }
                    }
                    onSumbit();
                });

    }

    void onSumbit() {
        CompletedDealerCheckHelper helper = CompletedDealerCheckHelper.getInstance();
        // An existing record for the dealer's partner id is required; when there is none, the
        // method returns and nothing is saved.
        CompleteddDealerCheckEntity completeddDealerCheckEntity = helper.queryCheck(mDistributorsEntity.getPartner());
        if (completeddDealerCheckEntity == null)
            return;

        // 网络获取时间
        {
            // This fetch runs on a new thread. When online, saving and submitting continue in its
            // callback, so the leave times written further down are the refetched values. The
            // loading dialog holds the page meanwhile, so the submit is not confirmed twice.
            if (NetworkUtils.isConnected()) {
                showLoadingDialog(false);
                RxUtil.newThreadSubscribe(Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        // 网络请求服务器时间
                        String serverTime = TimeUtil.getServerTime();
                        if (!TextUtils.isEmpty(serverTime)) {
                            try {
                                mServerTime = Long.parseLong(serverTime);
                            } catch (Exception ex) {
                            }
                        }
                        {
                            // 获取当前时间
                            ldPhoneTime = OfflineTimeUtils.getInstance().getNowMillis();
                        }

                        // 最后添加,通知事件已经完成，并返回信息
                        if (e != null) {
                            e.onNext("");
                        }
                    }
                }), str -> {
                    // The dialog is closed before saving, and saveAndSubmit then reads the freshly
                    // written leave times.
                    dismissLoadingDialog();
                    saveAndSubmit(helper, completeddDealerCheckEntity);
                });
                return;
            }

        }
        // Offline path: the leave times from the fetch in onViewCreated are used, or 0 if that
        // fetch has not finished.
        saveAndSubmit(helper, completeddDealerCheckEntity);
    }

    private void saveAndSubmit(CompletedDealerCheckHelper helper, CompleteddDealerCheckEntity completeddDealerCheckEntity) {
        // The signature images are added here, before the merge below reads the base class lists
        // mPhotoUploadEntities and mImageEntities.
        if (mCheckSignUrl != null) {
            //保存到图照表中
            if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
                addImageEntity("经销商走访", mCheckPhotoId, mDistributorsEntity.getPartner(), "Z0050"
                        , mCheckSignUrl, mDistributorsEntity.getNameorg1());
            } else {
                addImageEntity("经销商走访", mCheckPhotoId, mDistributorsEntity.getPartner(), "Z051"
                        , mCheckSignUrl, mDistributorsEntity.getNameorg1());
            }
        }

        if (mDealerSignUrl != null) {
            if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
                addImageEntity("经销商走访", mDealerPhotoId, mDistributorsEntity.getPartner(), "Z0048"
                        , mDealerSignUrl, mDistributorsEntity.getNameorg1());
            } else {
                addImageEntity("经销商走访", mDealerPhotoId, mDistributorsEntity.getPartner(), "Z0048"
                        , mDealerSignUrl, mDistributorsEntity.getNameorg1());
            }
        }

        List<PhotoUploadEntity> currentphotoUploadEntities = null;
        if (mAddPhotoViewHolder != null) {
            currentphotoUploadEntities = mAddPhotoViewHolder.getDatas();
        }

        // Each leave photo from the holder is added with the mode's image type, just as the holder
        // was given that type in onActivityResult.
        if (Lists.isNotEmpty(currentphotoUploadEntities)) {
            for (int i = 0; i < currentphotoUploadEntities.size(); i++) {
                PhotoUploadEntity photoUploadEntitie = currentphotoUploadEntities.get(i);

                //保存到图照表中
                if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
                    addImageEntity("经销商走访", photoUploadEntitie.getPhotoId(), mDistributorsEntity.getPartner(), "Z0024",
                            photoUploadEntitie.getPhoto(), mDistributorsEntity.getNameorg1());
                } else {
                    addImageEntity("经销商走访", photoUploadEntitie.getPhotoId(), mDistributorsEntity.getPartner(), "Z0060",
                            photoUploadEntitie.getPhoto(), mDistributorsEntity.getNameorg1());
                }
            }
        }


        // Photos already stored on the record are the starting list. A null result becomes an
        // empty list, so addAll below always has a target.
        List<PhotoUploadEntity> allPhotoUploadEntities = GsonUtil.fromJson(completeddDealerCheckEntity.photos, new TypeToken<List<PhotoUploadEntity>>() {
        }.getType());
        if (allPhotoUploadEntities == null) {
            allPhotoUploadEntities = Lists.newArrayList();
        }
        {
            if (Lists.isNotEmpty(mPhotoUploadEntities)) {
                allPhotoUploadEntities.addAll(mPhotoUploadEntities);
            }
//            最后完成时，将PhotoEntity批量保存数据库
            ImageEntityHelper imageEntityHelper = ImageEntityHelper.getInstance();
            // Image entities are saved in one batch, only once all additions above are done.
            imageEntityHelper.save(mImageEntities);
        }

        // The merged photo list is written back and the record is marked completed before the
        // payload is built from it.
        completeddDealerCheckEntity.photos = PhotoUploadJsonHelper.getPhotoUploadJson(allPhotoUploadEntities);
        completeddDealerCheckEntity.isCompleted = 1;
        helper.update(completeddDealerCheckEntity);

        // The header's customer type and ctyp are both chosen by mode: DD and TYPE_J for
        // supervision, ZF and bftyp_S otherwise.
        ImHeader imHeader = new ImHeader();
        imHeader.setZdbh(mDistributorsEntity.getPartner());
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION))
            imHeader.setCust_type(BaseConfig.DD);
        else
            imHeader.setCust_type(BaseConfig.ZF);
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION))
            imHeader.setCtyp(BaseConfig.TYPE_J);
        else
            imHeader.setCtyp(BaseConfig.bftyp_S);

        imHeader.setZzfld0000ts(mDistributorsEntity.getZzfld0000ts());
        // Coordinates are set only when a location helper exists; otherwise these header fields
        // are left unset.
        if(mLocationHelper!=null){
            imHeader.setZzlatitude(mLocationHelper.getLat()+"");
            imHeader.setZzlongtitude(mLocationHelper.getLon()+"");
        }

        // Description is the dealer name directly followed by today's date in yyyy-MM-dd form,
        // with no separator.
        imHeader.setDescription(mDistributorsEntity.getNameorg1() + TimeUtils.millis2String(OfflineTimeUtils.getInstance().getNowMillis(), new SimpleDateFormat("yyyy-MM-dd")));
        imHeader.setZzsalordno("");
        DealerCheckEntity dealerCheckEntity = new DealerCheckEntity();
        dealerCheckEntity.im_header = imHeader;
        dealerCheckEntity.appuser = Global.getAppuser();
        dealerCheckEntity.dealerNo = mDistributorsEntity.getPartner();
        // it_photos is parsed from the JSON just written, so it holds both the earlier and the new
        // photos.
        dealerCheckEntity.it_photos = GsonUtil.fromJson(completeddDealerCheckEntity.photos, new TypeToken<List<PhotoUploadEntity>>() {
        }.getType());
        dealerCheckEntity.it_ztab0001dt = GsonUtil.fromJson(completeddDealerCheckEntity.instore, new TypeToken<List<DealerInstoreEntity>>() {
        }.getType());

        List<DealerOutstoreEntity> dealerOutstoreEntities = new ArrayList<>();
        DealerOutstoreEntity outstoreEntity = new DealerOutstoreEntity();
        // A phone leave time still at 0 falls back to the current system time. The server leave
        // time has no fallback, so 0 is sent as "0".
        if (ldPhoneTime == 0)
            ldPhoneTime = System.currentTimeMillis();

        outstoreEntity.zzldsj = ldPhoneTime + "";
        outstoreEntity.zzfwqsjld = mServerTime + "";
        outstoreEntity.zzddldbz = edtRemark.getText().toString();
        if (mLocationHelper != null) {
            outstoreEntity.zzlatitude4 = mLocationHelper.getLat() + "";
            outstoreEntity.zzlongitude4 = mLocationHelper.getLon() + "";
            outstoreEntity.zzprecision4 =mLocationHelper.getPrecision();
        }
        dealerOutstoreEntities.add(outstoreEntity);

        dealerCheckEntity.it_ztab0001h0 = dealerOutstoreEntities;

        // Base info and product guard are each wrapped in a one-item list only when parsing gives
        // a non-null object; otherwise their payload fields stay unset.
        DealerInspectorEntity baseInfo = GsonUtil.fromJson(completeddDealerCheckEntity.baseInfo, DealerInspectorEntity.class);


        List<DealerInspectorEntity> inspectorEntities = Lists.newArrayList();
        if (baseInfo != null) {
            inspectorEntities.add(baseInfo);
            dealerCheckEntity.it_ztab0001he = inspectorEntities;
        }
        dealerCheckEntity.it_ztab0001hs = GsonUtil.fromJson(completeddDealerCheckEntity.checkList, new TypeToken<List<CheckListEntity>>() {
        }.getType());


        DealerProductGuardEntity prodcutProtects = GsonUtil.fromJson(completeddDealerCheckEntity.prodcutProtect, DealerProductGuardEntity.class);

        List<DealerProductGuardEntity> dealerProductGuardEntities = Lists.newArrayList();
        if (prodcutProtects != null) {
            dealerProductGuardEntities.add(prodcutProtects);
            dealerCheckEntity.it_ztab0001fh = dealerProductGuardEntities;
        }

        // The fully assembled entity, the mode and the dealer are handed to DealerCheckModel for
        // offline submission.
        DealerCheckModel model = new DealerCheckModel(getBaseActivity());
        model.submitDealerCheckItemToOffline(mType, dealerCheckEntity, mDistributorsEntity);
    }

    @Override
    public boolean onBackPressed() {
        onExit();
        return true;
    }
}
