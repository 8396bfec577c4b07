/*
 * Runs the departure-photo step of a terminal inspection visit. onViewCreated reads the terminal
 * from the activity intent and builds a remark field, a photo grid and a text view. initTime fills
 * that view with entry and leave times, taken from both the phone and the server. On submit, after
 * a confirmation dialog, submitMsg re-checks the entry time and builds a departure record with
 * location and distance data. It registers new photos and any stored signature as image entities
 * and merges the photo lists into the stored check record. It then converts every saved JSON
 * section of that check into a TerminalCheckEntity for TerminalCheckModel to submit offline.
 * mTerminalEntity and the entry-time strings set during setup are reused at submit time.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.FleeingGoodsEntity;
import com.zalderio.snowbeer.app.entity.ProductProtectionEntity;
import com.zalderio.snowbeer.app.entity.TerminalCheckEntity;
import com.zalderio.snowbeer.app.entity.TerminalDepartureEntity;
import com.zalderio.snowbeer.app.entity.TerminalFileEntity;
import com.zalderio.snowbeer.app.entity.TerminalFileManagementEntity;
import com.zalderio.snowbeer.app.entity.TerminalManageDeliveryNoteEntity;
import com.zalderio.snowbeer.app.entity.TerminalManageIntoEntity;
import com.zalderio.snowbeer.app.entity.TerminalManageLivelyInspectionEntity;
import com.zalderio.snowbeer.app.entity.TerminalManageOtherProductEntity;
import com.zalderio.snowbeer.app.entity.TerminalManageThisProductEntity;
import com.zalderio.snowbeer.app.entity.TerminalinventoryEntity;
import com.zalderio.snowbeer.app.model.TerminalCheckModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.offline.VividCheckEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.LastVisitJsonHelper;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.widget.dialog.SubmitVisitDialog;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 描述:终端稽查离店拍照
 */

public class SupervisionInspectionDepartureFragment extends BaseConfigFragment implements FragmentBackHelper {

    /**
     * Photo grid for departure photos. It receives camera results in onActivityResult, and its
     * getDatas list drives both the required-photo check and image registration on submit.
     */
    private AddPhotoViewHolder mAddPhotoViewHolder;
    /**
     * Remark input; its text is HTML-encoded into the departure record's remark field.
     */
    private VerticalViewHolder verticalViewHolder;
    /**
     * Terminal read from the intent extra "KEY_TERMINAL". When it is null, onViewCreated returns
     * before title, views or times are set up.
     */
    private SupervisionTerminalEntity mTerminalEntity;
    private TextView mTvTime;

    /**
     * Phone time in milliseconds, taken from OfflineTimeUtils when the server-time fetch finishes;
     * 0 is shown as "no data".
     */
    private long mPhoneTime;
    /**
     * Server time in milliseconds, parsed from TimeUtil.getServerTime on the background path; it
     * stays 0 when offline, when the result is empty or when parsing fails.
     */
    private long mServerTime;
    /**
     * Entry phone time and entry server time, copied as text from the stored entry record
     * (zzjdsjsj and tempfwqsjjd) and parsed with Long.parseLong wherever they are used; null when
     * no check or entry record exists.
     */
    String intoStorePhoneTime;
    String intoStoreServerTime;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Location is started before the null check on the terminal, so it runs even when the
        // screen returns early.
        super.onViewCreated(view, savedInstanceState);
        startLocation();
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        if (mTerminalEntity == null) {
            return;
        }
        setTitle(R.string.common_t_departure_camera);
        initView();
        initTime();
    }

    /**
     * Views are added to mLinearLayout in call order, so the time text sits above the remark line,
     * which sits above the photo grid.
     */
    private void initView() {
        // The single submit item is added with id Menu.NONE, which is why findItem(Menu.NONE)
        // below finds exactly this item to hand to setMenuItemClick.
        mToolbar.getMenu()
                .add(Menu.NONE, Menu.NONE, 0, R.string.text_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(Menu.NONE));

        mTvTime = (TextView) View.inflate(getContext(), R.layout.textview, null);
        mLinearLayout.addView(mTvTime);

        // Loads the show/hide configuration for the "ZTAB0001H0" section of this terminal's
        // activity id into the inherited mShowHiddenEntities field.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001H0", mTerminalEntity.getZzact_id(), "terminal");

        verticalViewHolder = VerticalViewHolder.createViewLine(mLinearLayout, R.string.IntoStoreFragment_tv_remark2, "", true);
        mAddPhotoViewHolder = AddPhotoViewHolder.createLeaveCarmera(getBaseActivity(), mLinearLayout, true, null, 18);
    }

    /**
     * Warns about an inconsistent entry time before the user starts, then fetches server time off
     * the UI thread. Example: entry 1,700,000,100,000 ms against now 1,700,000,000,000 ms means
     * entry is later than leave, so the "current time earlier than entry time" dialog is shown. A
     * missing entry time shows the "re-enter the store" dialog instead. Both dialogs pass 5000L
     * and false to DialogUtils.
     */
    private void initTime() {
        // 看下进店时候的时间是否和当前时间进行异常处理
        CompletedTerminalCheckHelper checkHelper = CompletedTerminalCheckHelper.getInstance();
        // The check record is looked up by terminal number plus terminal type, the same key
        // submitMsg uses later.
        CompletedTerminalCheckEntity check = checkHelper.queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        if (check != null) {
            String intoStore = check.getIntoStore();
            if (!TextUtils.isEmpty(intoStore)) {
                TerminalManageIntoEntity entity = GsonUtil.fromJson(intoStore, TerminalManageIntoEntity.class);
                if (entity != null) {
                    intoStorePhoneTime = entity.zzjdsjsj;
                    intoStoreServerTime = entity.tempfwqsjjd;
                }
            }
        }
        // Uses the offline-adjusted clock from OfflineTimeUtils rather than the raw system clock,
        // matching the comparison in submitMsg.
        long leaveTime = OfflineTimeUtils.getInstance().getNowMillis();
        if (!TextUtils.isEmpty(intoStorePhoneTime)) {
            long enterTime = Long.parseLong(intoStorePhoneTime);
            if (enterTime > leaveTime) {
                DialogUtils.createDialogView(getActivity(), "拜访时间异常:当前时间小于进店时间,请前往设置页面检查时间获取是否是正常", false, 5000L);
            }
        } else {
            DialogUtils.createDialogView(getActivity(), "拜访时间异常:进店时间获取异常，请重新进店获取时间", false, 5000L);
        }
        // 获取服务器时间
        RxUtil.newThreadSubscribe(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                if (NetworkUtils.isConnected()) {
                    String serverTime = TimeUtil.getServerTime();
                    if (!TextUtils.isEmpty(serverTime)) {
                        try {
                            mServerTime = Long.parseLong(serverTime);
                        } catch (Exception throwable) {
                        }
                    }
                }
                // The emitted value carries no data; it only signals the consumer that the fetch
                // attempt has ended.
                if (e != null) {
                    e.onNext("");
                }
            }
        }), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The leave phone time is sampled here, when the fetch completes, not when the
                // screen opened.
                mPhoneTime = OfflineTimeUtils.getInstance().getNowMillis();
                // isAdded stops the text update if the fragment was detached while the fetch ran.
                // Any formatting or parsing exception is swallowed, which leaves the text view
                // unchanged.
                if (SupervisionInspectionDepartureFragment.this.isAdded()) {
                    try {
                        // Produces two blocks, phone time then server time, each with entry and
                        // leave values formatted as yyyy-MM-dd HH:mm:ss; a missing value becomes
                        // "暂无数据".
                        mTvTime.setText(new StringBuilder("手机时间\n进店:")
                                .append(TextUtils.isEmpty(intoStorePhoneTime) ? "暂无数据" : TimeUtils.millis2String(Long.parseLong(intoStorePhoneTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
                                .append(" 离店:")
                                .append(mPhoneTime == 0 ? "暂无数据" : TimeUtils.millis2String(mPhoneTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
                                .append("\n").append("服务器时间\n").append("进店:")
                                .append(TextUtils.isEmpty(intoStoreServerTime) ? "暂无数据" : TimeUtils.millis2String(Long.parseLong(intoStoreServerTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
                                .append(" 离店:")
                                .append(mServerTime == 0 ? "暂无数据" : TimeUtils.millis2String(mServerTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
                                .toString());
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Passes camera results to the photo grid together with the terminal, the image type and the
     * current address. MANAGEMENT terminals use image type "Z0041"; every other type uses "Z0024".
     * A null intent is passed on without the offline data-type tag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String imageType = TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT) ? "Z0041" : "Z0024";
        if (data != null) {
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端走访");
        }
        mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data, mTerminalEntity, imageType, UserModel.getInstance().getNowAddress());
    }

    /**
     * A missing photo blocks submission only when checkNeedInput reports the "ZZDDLDPZ" item as
     * required; otherwise an empty grid is accepted.
     */
    @Override
    protected void submit() {
        if (checkNeedInput("ZZDDLDPZ")) {
            if (mAddPhotoViewHolder != null && mAddPhotoViewHolder.getDatas().size() <= 0) {
                SnowToast.showShort("未添加离店拍照", false);
                return;
            }
        }

        // The confirmation dialog warns that the inspection cannot be edited after submitting.
        // submitMsg runs only when TimeUtil.isFastClick() returns true.
        SubmitVisitDialog dialog = new SubmitVisitDialog(getContext(), new SubmitVisitDialog.OnClickListener() {
            @Override
            public void submitmsg() {
                if (TimeUtil.isFastClick()) {
                    submitMsg();
                }
            }
        }, "提交后就不能修改这次督查的信息了");
        dialog.show();
    }

    /**
     * If the entry time is later than now, the submission stops. An unparseable entry time leaves
     * enterTime at 0, so that case passes the check and submission continues.
     */
    private void submitMsg() {
        if (!TextUtils.isEmpty(intoStorePhoneTime)) {
            long enterTime = 0;
            try {
                enterTime = Long.parseLong(intoStorePhoneTime);
            } catch (Exception e) {

            }
            if (enterTime > OfflineTimeUtils.getInstance().getNowMillis()) {
                DialogUtils.createDialogView(getActivity(), "拜访时间异常:请结束当前拜访，重新进店拜访", false, 5000L);
                return;
            }
        }

        // The check record is queried again here so the stored JSON sections reflect anything
        // saved since the screen opened.
        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity check = CompletedTerminalCheckHelper.getInstance().queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        List<TerminalDepartureEntity> departureEntities = Lists.newArrayList();
        TerminalDepartureEntity departureEntity = new TerminalDepartureEntity();
        departureEntity.zzddldbz = TextUtilsCompat.htmlEncode(verticalViewHolder.getInputText());
        // The leave time comes from System.currentTimeMillis, while the server-time field is
        // filled from OfflineTimeUtils.getElapsedRealtime.
        departureEntity.zzldsj = System.currentTimeMillis() + "";
        departureEntity.zzfwqsjld = OfflineTimeUtils.getElapsedRealtime() + "";
        // Coordinates and precision are written only when mLocationHelper exists; otherwise these
        // fields stay unset.
        if (mLocationHelper != null) {
            departureEntity.zzlatitude4 = mLocationHelper.getLat() + "";
            departureEntity.zzlongitude4 = mLocationHelper.getLon() + "";
            departureEntity.zzprecision4 = mLocationHelper.getPrecision() + "";
        }
        // Store coordinates are copied from the entry record, and the distance to the current fix
        // is computed with Baidu's DistanceUtil and formatted with "%.2f", for example 123.456 m
        // becomes "123.46". If the coordinates cannot be parsed or the computation throws,
        // zzdistance4 is left unset.
        if (check != null) {
            String intoStorec = check.getIntoStore();
            TerminalManageIntoEntity intoEntity = GsonUtil.fromJson(intoStorec, TerminalManageIntoEntity.class);
            if (intoEntity != null) {
                departureEntity.zzlatitude_zd4 = intoEntity.zzlatitude_zd2;
                departureEntity.zzlongitude_zd4 = intoEntity.zzlongitude_zd2;
                try {
                    departureEntity.zzdistance4 = String.format("%.2f", DistanceUtil.getDistance(new LatLng(mLocationHelper.getLat(), mLocationHelper.getLon()), new LatLng(Double.parseDouble(intoEntity.zzlatitude_zd2), Double.parseDouble(intoEntity.zzlongitude_zd2))));
                } catch (Exception e) {
                }
            }
        }
        departureEntities.add(departureEntity);

        List<PhotoUploadEntity> allPhotoUploadEntities = Lists.newArrayList();
        // Photos already stored on the check form the start of the merged list; with no check or
        // an empty photo field the list starts empty.
        if (check != null && !TextUtils.isEmpty(check.photo)) {
            allPhotoUploadEntities = GsonUtil.fromJson(check.photo, new TypeToken<List<PhotoUploadEntity>>() {
            }.getType());
        }

        String imageType = TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT) ? "Z0041" : "Z0024";
        String terminalId = mTerminalEntity.getZzddzdbh();
        // The partner name is preferred, with zzddzdmc used when it is empty; this name labels
        // images and builds the header description.
        String terminalName = TextUtils.isEmpty(mTerminalEntity.getPartner_name()) ? mTerminalEntity.getZzddzdmc() : mTerminalEntity.getPartner_name();
        mTerminalEntity.getZzdddz();

        // Each photo in the grid is passed to addImageEntity with the visit label "终端走访", the
        // terminal number, the image type chosen above, its path and the terminal name.
        if (Lists.isNotEmpty(mAddPhotoViewHolder.getDatas())) {
            List<PhotoUploadEntity> photoEntities = mAddPhotoViewHolder.getDatas();
            if (Lists.isNotEmpty(photoEntities)) {
                for (int i = 0; i < photoEntities.size(); i++) {
                    PhotoUploadEntity photoUploadEntity = photoEntities.get(i);
                    addImageEntity("终端走访", photoUploadEntity.getPhotoId()
                            , terminalId, imageType, photoUploadEntity.getPhoto(), terminalName);
                }
            }
        }
        // A stored signature is registered as image type "Z0049" only when both its path and its
        // photo id are present.
        if (check != null && !TextUtils.isEmpty(check.sign) && !TextUtils.isEmpty(check.signPhotoId)) {
            String imageTypeSign = "Z0049";
            addImageEntity("终端走访", check.signPhotoId
                    , mTerminalEntity.getZzddzdbh(), imageTypeSign, check.sign, terminalName);
        }
        // Everything collected in mImageEntities by the addImageEntity calls is saved in one call.
        ImageEntityHelper.getInstance().save(mImageEntities);

        // Appends the inherited mPhotoUploadEntities to the stored photos; the merged list is
        // written back as check.photo. When no check record exists, the images are saved but
        // nothing is submitted.
        allPhotoUploadEntities.addAll(mPhotoUploadEntities);
        if (check != null) {
            check.photo = PhotoUploadJsonHelper.getPhotoUploadJson(allPhotoUploadEntities);
            // 是监控才在这儿设置离店isCompleted
            if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION)) {
                check.isCompleted = 1;
                helper.update(check);
            }

            TerminalCheckModel model = new TerminalCheckModel(getBaseActivity());
            TerminalCheckEntity terminalCheckEntity = new TerminalCheckEntity();
            terminalCheckEntity.im_guid = check.guid;
            // MANAGEMENT terminals get customer type ZF and ctyp bftyp_G. All other types get DD
            // and TYPE_D, and also carry the terminal's activity id.
            terminalCheckEntity.im_header.setCust_type((TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT) ? BaseConfig.ZF : BaseConfig.DD));
            if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
                terminalCheckEntity.im_header.setCtyp(BaseConfig.bftyp_G);
            } else {
                terminalCheckEntity.im_header.setCtyp(BaseConfig.TYPE_D);
                terminalCheckEntity.im_header.setZzact_id(mTerminalEntity.getZzact_id());
            }
            if (mTerminalEntity != null) {
                terminalCheckEntity.im_header.setZdbh(mTerminalEntity.getZzddzdbh());
                String desc;
                // The description is the terminal name cut to its first 30 characters, followed by
                // today's date as yyyy-MM-dd. For example, a 35-character name keeps 30 characters
                // and then the date. A null name contributes an empty string.
                if (!TextUtils.isEmpty(terminalName) && StringUtils.length(terminalName) > 30) {
                    desc = terminalName.substring(0, 30);
                } else {
                    desc = terminalName == null ? "" : terminalName;
                }
                desc += TimeUtils.millis2String(OfflineTimeUtils.getInstance().getNowMillis(), new SimpleDateFormat("yyyy-MM-dd"));
                terminalCheckEntity.im_header.setDescription(desc);
            } else {
                terminalCheckEntity.im_header.setDescription(getString(R.string.wzczd) + TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd")));
            }
            // The zzfld0000ts value is copied only for SUPERVISION and SUPERVISIONNEAR terminals.
            if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION)
                    || TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISIONNEAR)
                    ) {
                terminalCheckEntity.im_header.setZzfld0000ts(mTerminalEntity.getZzfld0000ts());
            }
            if (mLocationHelper != null) {
                terminalCheckEntity.im_header.setZzlatitude(mLocationHelper.getLat() + "");
                terminalCheckEntity.im_header.setZzlongtitude(mLocationHelper.getLon() + "");
            }
            // The check guid serves both as im_guid and as this order-number field.
            terminalCheckEntity.im_header.setZzsalordno(check.guid);// 销售订单号
            // 办公售点
            if (TextUtils.equals(Global.getUser().getIsorg(), "X")) {
                terminalCheckEntity.im_header.setSales_office(mTerminalEntity.getSales_office());
                terminalCheckEntity.im_header.setSales_group(mTerminalEntity.getSales_group());
            }

            terminalCheckEntity.appuser = Global.getAppuser();

            if (mTerminalEntity != null) {
                terminalCheckEntity.terminalNo = mTerminalEntity.getZzddzdbh();
            }
            // Photos are read back from check.photo, which already holds the merge made above, so
            // the new departure photos are included.
            terminalCheckEntity.it_photos = GsonUtil.fromJson(check.photo, new TypeToken<List<PhotoUploadEntity>>() {
            }.getType());
            // Sections stored as a single JSON object (entry, file management, product protection)
            // are wrapped in one-element lists. Sections stored as lists are deserialized
            // directly. An empty section leaves its field unset.
            if (!TextUtils.isEmpty(check.intoStore)) {
                TerminalManageIntoEntity entity = GsonUtil.fromJson(check.intoStore, new TypeToken<TerminalManageIntoEntity>() {
                }.getType());
                List<TerminalManageIntoEntity> entities = Lists.newArrayList();
                entities.add(entity);
                terminalCheckEntity.it_ztab0001dt = entities;
            }
            if (!TextUtils.isEmpty(check.archivesManagementc)) {
                TerminalFileManagementEntity entity = GsonUtil.fromJson(check.archivesManagementc, new TypeToken<TerminalFileManagementEntity>() {
                }.getType());
                List<TerminalFileManagementEntity> entities = Lists.newArrayList();
                entities.add(entity);
                terminalCheckEntity.it_ztab0001e7 = entities;
            }
            if (!TextUtils.isEmpty(check.archivesManagementcStatus)) {
                terminalCheckEntity.it_ztab0001av = GsonUtil.fromJson(check.archivesManagementcStatus, new TypeToken<List<TerminalFileEntity>>() {
                }.getType());
            }
            if (!TextUtils.isEmpty(check.thisProduct)) {
                terminalCheckEntity.it_ztab0001el = GsonUtil.fromJson(check.thisProduct, new TypeToken<List<TerminalManageThisProductEntity>>() {
                }.getType());
            }
            if (!TextUtils.isEmpty(check.otherProduct)) {
                terminalCheckEntity.it_ztab0001ik = GsonUtil.fromJson(check.otherProduct, new TypeToken<List<TerminalManageOtherProductEntity>>() {
                }.getType());
            }
            if (!TextUtils.isEmpty(check.eDeliveryNote)) {
                terminalCheckEntity.it_ztab0001ez = GsonUtil.fromJson(check.eDeliveryNote, new TypeToken<List<TerminalManageDeliveryNoteEntity>>() {
                }.getType());
            }
            if (!TextUtils.isEmpty(check.inventory)) {
                terminalCheckEntity.it_ztab0001iy = GsonUtil.fromJson(check.inventory, new TypeToken<List<TerminalinventoryEntity>>() {
                }.getType());
            }
            // Vivid-check records are copied field by field from the zzsdh* getters into the zzdd*
            // fields, plus the remark. Even an empty parse result produces an empty list that is
            // still assigned.
            if (!TextUtils.isEmpty(check.vivid)) {
                List<VividCheckEntity> vividCheckEntities = GsonUtil.fromJson(check.vivid, new TypeToken<List<VividCheckEntity>>() {
                }.getType());
                List<TerminalManageLivelyInspectionEntity> vividList = Lists.newArrayList();
                if (Lists.isNotEmpty(vividCheckEntities)) {
                    for (VividCheckEntity vividCheckEntity : vividCheckEntities) {
                        TerminalManageLivelyInspectionEntity terminalManageLivelyInspectionEntity = new TerminalManageLivelyInspectionEntity();
                        terminalManageLivelyInspectionEntity.zzddpf = vividCheckEntity.getZzsdhpf();
                        terminalManageLivelyInspectionEntity.zzddpp = vividCheckEntity.getZzsdhpp();
                        terminalManageLivelyInspectionEntity.zzddrx = vividCheckEntity.getZzsdhrx();
                        terminalManageLivelyInspectionEntity.zzddtj = vividCheckEntity.getZzsdhtj();
                        terminalManageLivelyInspectionEntity.zzremarkjc1 = vividCheckEntity.getZzremarkjc1();
                        vividList.add(terminalManageLivelyInspectionEntity);
                    }
                }
                terminalCheckEntity.it_ztab0001fe = vividList;
            }
            if (!TextUtils.isEmpty(check.fleeingGoods)) {
                terminalCheckEntity.it_ztab0001fs = GsonUtil.fromJson(check.fleeingGoods, new TypeToken<List<FleeingGoodsEntity>>() {
                }.getType());
            }
            if (!TextUtils.isEmpty(check.productProtect)) {
                ProductProtectionEntity entity = GsonUtil.fromJson(check.productProtect, new TypeToken<ProductProtectionEntity>() {
                }.getType());
                List<ProductProtectionEntity> entities = Lists.newArrayList();
                entities.add(entity);
                terminalCheckEntity.it_ztab0001fh = entities;
            }
            // Last-visit data is built by LastVisitJsonHelper from the whole check, and only when
            // the check has a last-visit value.
            if (!TextUtils.isEmpty(check.getLastVisit())) {
                terminalCheckEntity.busdata = LastVisitJsonHelper.LastVisitJson(check);
            }
            // The single departure record built at the start of submitMsg is attached last, before
            // the whole entity and the check are handed to the model.
            terminalCheckEntity.it_ztab0001h0 = departureEntities;
            // 终端稽查离店在这个方法同时要提交
            model.submitTerminalCheckItemToOffline(check, mTerminalEntity.getType(), terminalCheckEntity, mTerminalEntity);
        }
    }

    /**
     * Every back press is consumed and shows the base visit dialog instead of leaving the screen.
     */
    @Override
    public boolean onBackPressed() {
        createDialogVisit();
        return true;
    }
}
