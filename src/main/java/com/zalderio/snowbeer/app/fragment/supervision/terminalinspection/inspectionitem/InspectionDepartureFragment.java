/*
 * Runs the leave-store step of a terminal visit. It shows a time panel, an optional departure
 * photo section and a remark field, and on confirmed submit it turns the stored visit record into
 * a TerminalCheckEntity for offline submission. onViewCreated reads the terminal from the activity
 * intent, starts location, builds the views and then loads times. initTime reads the enter-store
 * times from the stored CompletedTerminalCheckEntity and fetches server time through RxUtil.
 * submit checks the required photo and opens a confirm dialog whose callback runs submitMsg, which
 * reloads the same record, merges photos and converts every stored JSON section.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
import android.text.TextUtils;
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

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 走访（离店）
 */

public class InspectionDepartureFragment extends BaseConfigFragment implements FragmentBackHelper {

    /**
     * Read from the host activity's intent under "KEY_TERMINAL"; when it is missing, onViewCreated
     * returns early and the title, menu, views and times are never set up.
     */
    private SupervisionTerminalEntity mTerminalEntity;
    /**
     * Remark input row; its text is HTML-encoded into the departure record on submit.
     */
    private VerticalViewHolder verticalViewHolder;
    /**
     * Created only when checkNeedShow("ZZDDLDPZ") passes, so it can be null; onActivityResult,
     * submit and submitMsg each check for null before using it.
     */
    private AddPhotoViewHolder mAddPhotoViewHolder;
    /**
     * Time panel added first to the layout; its text is written only by the initTime callback.
     */
    private TextView mTvTime;
    /**
     * Enter-store phone time as a decimal epoch-millis string, taken from the stored record's
     * intoStore JSON; stays null when there is no record or no intoStore.
     */
    String intoStorePhoneTime;
    /**
     * Enter-store server time from the same JSON; it is only displayed, never compared.
     */
    String intoStoreServerTime;


    /**
     * Departure phone time, set when the initTime callback runs; 0 is shown as "暂无数据".
     */
    private long mPhoneTime;
    /**
     * Server time from TimeUtil.getServerTime(); stays 0 when there is no connection or the
     * response is empty or not a number, and the panel then shows "暂无数据".
     */
    private long mServerTime;

    /**
     * Order matters here: initView must run before initTime, because the initTime callback writes
     * into mTvTime, which initView creates.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        if (mTerminalEntity == null) {
            return;
        }

        setTitle(R.string.common_t_departure_camera);

        startLocation();
        initView();
        initTime();
    }


    /**
     * Loads the enter-store times, warns when the clock looks inconsistent, then fills the time
     * panel once the server time lookup has emitted.
     */
    private void initTime() {
        CompletedTerminalCheckHelper completedTerminalCheckHelper = CompletedTerminalCheckHelper.getInstance();
        // Keyed by terminal number and terminal type, the same key submitMsg uses, so both read
        // the same visit record.
        CompletedTerminalCheckEntity completedTerminalCheckEntity = completedTerminalCheckHelper.queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        if (completedTerminalCheckEntity != null) {
            String intoStore = completedTerminalCheckEntity.getIntoStore();
            if (!TextUtils.isEmpty(intoStore)) {
                TerminalManageIntoEntity terminalManageIntoEntity = GsonUtil.fromJson(intoStore, TerminalManageIntoEntity.class);

                if (terminalManageIntoEntity != null) {
                    intoStorePhoneTime = terminalManageIntoEntity.zzjdsjsj;
                    intoStoreServerTime = terminalManageIntoEntity.tempfwqsjjd;
                }
            }
        }

        // Two warnings are possible. An enter time later than now, such as enter 5000 and now
        // 4000, means the clock went backwards. A missing enter time asks the user to enter the
        // store again. Neither warning stops the screen.
        long departureTime = OfflineTimeUtils.getInstance().getNowMillis();
        if (!TextUtils.isEmpty(intoStorePhoneTime)) {
            long intoStoreTime = Long.parseLong(intoStorePhoneTime);
            if (intoStoreTime > departureTime) {
                DialogUtils.createDialogView(getActivity(), "拜访时间异常:当前时间小于进店时间,请前往设置页面检查时间获取是否是正常", false, 5000);
            }
        } else {
            DialogUtils.createDialogView(getActivity(), "拜访时间异常:进店时间获取异常，请重新进店获取时间", false, 5000);
        }

        // Explicit reference used inside both lambdas to reach the fragment's fields.
        final InspectionDepartureFragment fragment = this;

        // The create block asks for the server time only when NetworkUtils reports a connection,
        // then emits one value; the consumer reads the phone clock and rebuilds the panel.
        RxUtil.newThreadSubscribe(Observable.create(emitter -> {
            if (NetworkUtils.isConnected()) {
                String serverTime = TimeUtil.getServerTime();
                if (!TextUtils.isEmpty(serverTime)) {
                    try {
                        fragment.mServerTime = Long.parseLong(serverTime);
                    } catch (Exception e) {

                    }
                }
            }

            if (emitter != null) {
                // The emitted empty string is ignored; it only triggers the consumer, including
                // when the server lookup was skipped.
                emitter.onNext("");
            }
        }), s -> {
            fragment.mPhoneTime = OfflineTimeUtils.getInstance().getNowMillis();
            // Skips the UI update if the fragment is no longer attached when the value arrives.
            if (fragment.isAdded()) {
                try {
                    // Builds two blocks, phone time and server time, each with an enter and a
                    // leave value in yyyy-MM-dd HH:mm:ss. An empty string or a 0 shows "暂无数据". Any
                    // parse or format exception is swallowed and leaves the panel text unchanged.
                    fragment.mTvTime.setText("手机时间\n进店:" + (TextUtils.isEmpty(fragment.intoStorePhoneTime) ? ("暂无数据") : TimeUtils.millis2String(Long.parseLong(fragment.intoStorePhoneTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) + " 离店:" + (fragment.mPhoneTime == 0 ? ("暂无数据") : TimeUtils.millis2String(fragment.mPhoneTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) + "\n服务器时间\n进店:" + (TextUtils.isEmpty(fragment.intoStoreServerTime) ? ("暂无数据") : TimeUtils.millis2String(Long.parseLong(fragment.intoStoreServerTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) + " 离店:" + (fragment.mServerTime == 0 ? ("暂无数据") : TimeUtils.millis2String(fragment.mServerTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))));
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Adds the submit action and lays out the time panel, the optional departure photo section and
     * the remark row, in that order.
     */
    private void initView() {

        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        final InspectionDepartureFragment fragment = this;
        // Every menu item click goes to submit, whatever item was clicked.
        mToolbar.setOnMenuItemClickListener(item -> {fragment.submit();return true;});


        // Inflated without a parent and then added to the base layout, so it appears above the
        // photo and remark rows.
        mTvTime = (TextView) View.inflate(getContext(), R.layout.textview, null);
        mLinearLayout.addView(mTvTime);

        // Loads this terminal's show/hide configuration for section "ZTAB0001H0"; checkNeedShow
        // here and checkNeedInput in submit consult it.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().queryTerminalVisitConfig("ZTAB0001H0", mTerminalEntity);

        if (checkNeedShow("ZZDDLDPZ")) {
            mAddPhotoViewHolder = AddPhotoViewHolder
                    .createLeaveCarmera(getBaseActivity(),
                            mLinearLayout,
                            true,
                            null,
                            4);
            // Registered in mHolderMap under the same key the configuration uses.
            mHolderMap.put("ZZDDLDPZ", mAddPhotoViewHolder);
        }
        // The remark row is always created, whatever the configuration says.
        verticalViewHolder = VerticalViewHolder.createViewLine(mLinearLayout, R.string.IntoStoreFragment_tv_remark2, "", true);
    }

    /**
     * Passes camera or picker results to the photo holder. Results with no data, or screens
     * without the photo section, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (mAddPhotoViewHolder == null) {
            return;
        }

        // Image type is "Z0041" for MANAGEMENT terminals and "Z0024" for every other type;
        // submitMsg uses the same rule.
        String imageType = TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)?"Z0041":"Z0024";
        data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端走访");
        mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data, mTerminalEntity, imageType, UserModel.getInstance().getNowAddress());
    }

    /**
     * Blocks submission only when the photo is configured as required, the photo section exists
     * and no photo has been added; otherwise it asks for confirmation first.
     */
    @Override
    protected void submit() {
        if (checkNeedInput("ZZDDLDPZ")) {
            if (mAddPhotoViewHolder != null && mAddPhotoViewHolder.getDatas().size() <= 0) {
                SnowToast.showShort("未添加离店拍照", false);
                return;
            }
        }
        SubmitVisitDialog submitVisitDialog = new SubmitVisitDialog(getContext(), new SubmitVisitDialog.OnClickListener() {
            @Override
            public void submitmsg() {
                // submitMsg runs only when TimeUtil.isFastClick() returns true for this tap.
                if (TimeUtil.isFastClick()) {
                    submitMsg();
                }
            }
        }, "提交后就不能修改这次走访的信息了");
        submitVisitDialog.show();
    }

    /**
     * Builds the departure record, saves the image entities, merges photos into the stored record
     * and, if the record exists, sends the full check to TerminalCheckModel for offline
     * submission.
     */
    private void submitMsg() {

        long serTime = 0;

        // A missing or unparsable enter time leaves serTime at 0, which can never exceed the
        // current time, so the clock check below passes.
        if (!TextUtils.isEmpty(intoStorePhoneTime)) {
            try {
                serTime = Long.parseLong(intoStorePhoneTime);
            } catch (Exception e) {

            }
        }
        // Refuses to submit when the enter time is later than now; for example, enter 5000 against
        // now 4000 ends here with a dialog.
        if (serTime > OfflineTimeUtils.getInstance().getNowMillis()) {
            DialogUtils.createDialogView(getActivity(), "拜访时间异常:请结束当前拜访，重新进店拜访", false, 5000);
            return;
        }

        CompletedTerminalCheckHelper completedTerminalCheckHelper = CompletedTerminalCheckHelper.getInstance();
        // Queried again instead of reusing initTime's result, so sections saved by other steps
        // since then are included.
        CompletedTerminalCheckEntity completedTerminalCheckEntity = CompletedTerminalCheckHelper.getInstance().queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());

        List<TerminalDepartureEntity> terminalDepartureEntities = Lists.newArrayList();
        TerminalDepartureEntity terminalDepartureEntity = new TerminalDepartureEntity();
        terminalDepartureEntity.zzddldbz = TextUtilsCompat.htmlEncode(verticalViewHolder.getInputText());

        // Both departure times are stored as decimal strings.
        terminalDepartureEntity.zzldsj = OfflineTimeUtils.getInstance().getNowMillis()+"";
        terminalDepartureEntity.zzfwqsjld = OfflineTimeUtils.getElapsedRealtime()+"";

        // Coordinates and precision are filled only when a location helper exists; otherwise these
        // fields keep their defaults.
        if (mLocationHelper != null) {
            terminalDepartureEntity.zzlatitude4 = mLocationHelper.getLat() + "";
            terminalDepartureEntity.zzlongitude4 = mLocationHelper.getLon() + "";
            terminalDepartureEntity.zzprecision4 = mLocationHelper.getPrecision() + "";
        }

        if (completedTerminalCheckEntity != null) {
            String intoStore = completedTerminalCheckEntity.getIntoStore();
            TerminalManageIntoEntity terminalManageIntoEntity = GsonUtil.fromJson(intoStore, TerminalManageIntoEntity.class);
            if (terminalManageIntoEntity != null) {
                terminalDepartureEntity.zzlatitude_zd4 = terminalManageIntoEntity.zzlatitude_zd2;
                terminalDepartureEntity.zzlongitude_zd4 = terminalManageIntoEntity.zzlongitude_zd2;
                try {
                    // Distance from the current fix to the terminal coordinates saved at
                    // enter-store, formatted with two decimals (12.345 becomes "12.35"). Any
                    // exception while parsing or measuring leaves zzdistance4 unset.
                    terminalDepartureEntity.zzdistance4 = String.format("%.2f", DistanceUtil.getDistance(new LatLng(mLocationHelper.getLat(), mLocationHelper.getLon()), new LatLng(Double.parseDouble(terminalManageIntoEntity.zzlatitude_zd2), Double.parseDouble(terminalManageIntoEntity.zzlongitude_zd2))));
                } catch (Exception e) {

                }
            }
        }
        terminalDepartureEntities.add(terminalDepartureEntity);

        List<PhotoUploadEntity> photoUploadEntities = Lists.newArrayList();
        // Starts from the photos already in the record; with no record or empty JSON, the list
        // stays empty.
        if (completedTerminalCheckEntity != null && !TextUtils.isEmpty(completedTerminalCheckEntity.photo)) {
            photoUploadEntities = GsonUtil.fromJson(completedTerminalCheckEntity.photo, new TypeToken<List<PhotoUploadEntity>>() {
            }.getType());
        }

        String imageType = TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)?"Z0041":"Z0024";
        String number = mTerminalEntity.getZzddzdbh();//终端号
        // Customer name prefers the partner name and falls back to zzddzdmc when the partner name
        // is empty.
        String custNmae = TextUtils.isEmpty(mTerminalEntity.getPartner_name()) ? mTerminalEntity.getZzddzdmc() : mTerminalEntity.getPartner_name();
        mTerminalEntity.getZzdddz();

        // Each departure photo becomes an image entity tagged "终端走访", with the terminal number and
        // image type.
        if (mAddPhotoViewHolder != null && Lists.isNotEmpty(mAddPhotoViewHolder.getDatas())) {
            List<PhotoUploadEntity> datas = mAddPhotoViewHolder.getDatas();
            if (Lists.isNotEmpty(datas)) {
                for (int i = 0; i < datas.size(); i++) {
                    PhotoUploadEntity photoUploadEntity = datas.get(i);
                    addImageEntity("终端走访", photoUploadEntity.getPhotoId(), number, imageType, photoUploadEntity.getPhoto(), custNmae);

                }
            }
        }

        // The signature image, type "Z0049", is added only when both the signature and its photo
        // id are present.
        if (completedTerminalCheckEntity != null && !TextUtils.isEmpty(completedTerminalCheckEntity.sign) && !TextUtils.isEmpty(completedTerminalCheckEntity.signPhotoId)) {
            String imageTypeSign = "Z0049";
            addImageEntity("终端走访", completedTerminalCheckEntity.signPhotoId, mTerminalEntity.getZzddzdbh(), imageTypeSign, completedTerminalCheckEntity.sign, custNmae);
        }

        // Image entities are saved even when no stored record exists; in that case everything
        // below is skipped.
        ImageEntityHelper.getInstance().save(mImageEntities);

        // Appends mPhotoUploadEntities to the record's existing photos; the combined list is then
        // written back as JSON.
        photoUploadEntities.addAll(mPhotoUploadEntities);
        if (completedTerminalCheckEntity != null) {
            completedTerminalCheckEntity.photo = PhotoUploadJsonHelper.getPhotoUploadJson(photoUploadEntities);

            // Only SUPERVISION terminals are marked completed (isCompleted = 1) and updated here;
            // other types get no update in this method.
            if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION)) {
                completedTerminalCheckEntity.isCompleted = 1;
                completedTerminalCheckHelper.update(completedTerminalCheckEntity);
            }
            TerminalCheckModel terminalCheckModel = new TerminalCheckModel(getBaseActivity());
            TerminalCheckEntity terminalCheckEntity = new TerminalCheckEntity();

            // MANAGEMENT terminals get customer type ZF and ctyp bftyp_G; all others get DD and
            // TYPE_D.
            terminalCheckEntity.im_header.setCust_type(TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)? BaseConfig.ZF: BaseConfig.DD);
            terminalCheckEntity.im_guid = completedTerminalCheckEntity.getGuid();
            if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
                terminalCheckEntity.im_header.setCtyp(BaseConfig.bftyp_G);
            } else {
                terminalCheckEntity.im_header.setCtyp(BaseConfig.TYPE_D);
            }

            String name = "";
            if (mTerminalEntity != null) {
                terminalCheckEntity.im_header.setZdbh(mTerminalEntity.getZzddzdbh());
                // Description is the name cut to its first 30 characters, followed directly by the
                // yyyy-MM-dd date with no separator. A 35-character name keeps 30 characters; a
                // null name becomes an empty string.
                if (!TextUtils.isEmpty(custNmae) && StringUtils.length(custNmae) > 30) {
                    name = custNmae.substring(0, 30);
                } else {
                    name = custNmae == null ? "" : custNmae;
                }
                name = name + TimeUtils.millis2String(OfflineTimeUtils.getInstance().getNowMillis(), new SimpleDateFormat("yyyy-MM-dd"));
                terminalCheckEntity.im_header.setDescription(name);
            } else {
                terminalCheckEntity.im_header.setDescription(getString(R.string.wzczd) + TimeUtils.millis2String(OfflineTimeUtils.getInstance().getNowMillis(), new SimpleDateFormat("yyyy-MM-dd")));
            }
            if (mLocationHelper != null) {
                terminalCheckEntity.im_header.setZzlatitude(mLocationHelper.getLat() + "");
                terminalCheckEntity.im_header.setZzlongtitude(mLocationHelper.getLon() + "");
            }

            // The record's guid is used both as im_guid and as zzsalordno.
            terminalCheckEntity.im_header.setZzsalordno(completedTerminalCheckEntity.guid);

            terminalCheckEntity.appuser = Global.getAppuser();
            if (mTerminalEntity != null) {
                terminalCheckEntity.terminalNo = mTerminalEntity.getZzddzdbh();
            }

            // Photos are parsed back from the merged JSON just written, so they include the
            // departure and signature photos.
            terminalCheckEntity.it_photos = GsonUtil.fromJson(completedTerminalCheckEntity.photo, new TypeToken<List<PhotoUploadEntity>>() {
            }.getType());
            //进店拜访
            if (!TextUtils.isEmpty(completedTerminalCheckEntity.intoStore)) {
                // Sections stored as a single object (enter-store, archives management, product
                // protection) are wrapped in one-element lists. List sections are parsed directly.
                // Sections with empty JSON are left unset.
                TerminalManageIntoEntity terminalManageIntoEntity = GsonUtil.fromJson(completedTerminalCheckEntity.intoStore, new TypeToken<TerminalManageIntoEntity>() {
                }.getType());
                List<TerminalManageIntoEntity> intoStoreVisitEntities = Lists.newArrayList();
                intoStoreVisitEntities.add(terminalManageIntoEntity);
                terminalCheckEntity.it_ztab0001dt = intoStoreVisitEntities;
            }
            if (!TextUtils.isEmpty(completedTerminalCheckEntity.archivesManagementc)) {
                TerminalFileManagementEntity fileManagementEntity = GsonUtil.fromJson(completedTerminalCheckEntity.archivesManagementc, new TypeToken<TerminalFileManagementEntity>() {
                }.getType());
                List<TerminalFileManagementEntity> archivesManagementEntities = Lists.newArrayList();
                archivesManagementEntities.add(fileManagementEntity);
                terminalCheckEntity.it_ztab0001e7 = archivesManagementEntities;
            }
            if (!TextUtils.isEmpty(completedTerminalCheckEntity.archivesManagementcStatus))
                terminalCheckEntity.it_ztab0001av = GsonUtil.fromJson(completedTerminalCheckEntity.archivesManagementcStatus, new TypeToken<List<TerminalFileEntity>>() {
                }.getType());

            if (!TextUtils.isEmpty(completedTerminalCheckEntity.thisProduct))
                terminalCheckEntity.it_ztab0001el = GsonUtil.fromJson(completedTerminalCheckEntity.thisProduct, new TypeToken<List<TerminalManageThisProductEntity>>() {
                }.getType());

            //终端管理-非本产品出样
            if (!TextUtils.isEmpty(completedTerminalCheckEntity.otherProduct))
                terminalCheckEntity.it_ztab0001ik = GsonUtil.fromJson(completedTerminalCheckEntity.otherProduct, new TypeToken<List<TerminalManageOtherProductEntity>>() {
                }.getType());

            //电子送货单
            if (!TextUtils.isEmpty(completedTerminalCheckEntity.eDeliveryNote))
                terminalCheckEntity.it_ztab0001ez = GsonUtil.fromJson(completedTerminalCheckEntity.eDeliveryNote, new TypeToken<List<TerminalManageDeliveryNoteEntity>>() {
                }.getType());

            //当前库存数据
            if (!TextUtils.isEmpty(completedTerminalCheckEntity.inventory))
                terminalCheckEntity.it_ztab0001iy = GsonUtil.fromJson(completedTerminalCheckEntity.inventory, new TypeToken<List<TerminalinventoryEntity>>() {
                }.getType());

            //终端生动化检查
            if (!TextUtils.isEmpty(completedTerminalCheckEntity.vivid)) {
                // Each stored vivid check is converted by copying five fields. A list that parses
                // as empty still assigns an empty list to it_ztab0001fe.
                List<VividCheckEntity> vividCheckEntities = GsonUtil.fromJson(completedTerminalCheckEntity.vivid, new TypeToken<List<VividCheckEntity>>() {
                }.getType());
                List<TerminalManageLivelyInspectionEntity> terminalManageLivelyInspectionEntityList = Lists.newArrayList();
                if (Lists.isNotEmpty(vividCheckEntities)) {
                    for (VividCheckEntity vividCheckEntity : vividCheckEntities) {
                        TerminalManageLivelyInspectionEntity terminalManageLivelyInspectionEntity = new TerminalManageLivelyInspectionEntity();

                        terminalManageLivelyInspectionEntity.zzddpf = vividCheckEntity.getZzsdhpf();
                        terminalManageLivelyInspectionEntity.zzddpp = vividCheckEntity.getZzsdhpp();
                        terminalManageLivelyInspectionEntity.zzddrx = vividCheckEntity.getZzsdhrx();
                        terminalManageLivelyInspectionEntity.zzddtj = vividCheckEntity.getZzsdhtj();
                        terminalManageLivelyInspectionEntity.zzremarkjc1 = vividCheckEntity.getZzremarkjc1();

                        terminalManageLivelyInspectionEntityList.add(terminalManageLivelyInspectionEntity);
                    }
                }
                terminalCheckEntity.it_ztab0001fe = terminalManageLivelyInspectionEntityList;
            }
            //假冒窜货
            if (!TextUtils.isEmpty(completedTerminalCheckEntity.fleeingGoods))
                terminalCheckEntity.it_ztab0001fs = GsonUtil.fromJson(completedTerminalCheckEntity.fleeingGoods, new TypeToken<List<FleeingGoodsEntity>>() {
                }.getType());

            //产品保护
            if (!TextUtils.isEmpty(completedTerminalCheckEntity.productProtect)) {
                ProductProtectionEntity productProtectionEntity = GsonUtil.fromJson(completedTerminalCheckEntity.productProtect, new TypeToken<ProductProtectionEntity>() {
                }.getType());
                List<ProductProtectionEntity> productProtectionEntities = Lists.newArrayList();
                productProtectionEntities.add(productProtectionEntity);
                terminalCheckEntity.it_ztab0001fh = productProtectionEntities;
            }

            // The departure section always holds exactly the one entity built above.
            terminalCheckEntity.it_ztab0001h0 = terminalDepartureEntities;
            // Hands over the record, terminal type, assembled check and terminal together for
            // offline submission.
            terminalCheckModel.submitTerminalCheckItemToOffline(completedTerminalCheckEntity, mTerminalEntity.getType(), terminalCheckEntity, mTerminalEntity);
        }
    }
    /**
     * Always consumes the back key and shows the visit dialog from createDialogVisit instead of
     * leaving the screen directly.
     */
    @Override
    public boolean onBackPressed() {
        createDialogVisit();
        return true;
    }
}
