package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolderNew;
import com.zalderio.snowbeer.app.db.entity.AiWateredImageEntity;
import com.zalderio.snowbeer.app.db.entity.BaseLastVisitDataEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.db.helper.VividnessEntityHelper;
import com.zalderio.snowbeer.app.db.helper.sales.AiWateredImagHelper;
import com.zalderio.snowbeer.app.entity.ImageDataEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TimeLongEntity;
import com.zalderio.snowbeer.app.entity.VividnessEntity;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitFlagEntity;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.trax.entity.RespVividNess;
import com.zalderio.snowbeer.app.trax.entity.RespVividNessList;
import com.zalderio.snowbeer.app.trax.event.AiVividnessResultEvent;
import com.zalderio.snowbeer.app.trax.model.AiResultModel;
import com.zalderio.snowbeer.app.trax.utils.TraxImageUtils;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.img.ImageDisposeUtil;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements FragmentBackHelper so that onBackPressed can take over the back key. The list model
 * is an AiResultModel, created in onViewCreated and used to request AI vividness results again.
 */
public class VividnessFragment extends BaseListFragment<AiResultModel> implements FragmentBackHelper {

    /**
     * Terminal being visited. Only initView sets it, and only in the two editable modes, so it
     * stays null in read-only mode; initData, submit and photo watermarking all read it.
     */
    private TerminalEntity mTerminalEntity;
    /**
     * One photo holder per adapter position, created or replaced while rows are bound. submit
     * treats entry j as the photos of row j, and onActivityResult uses the entry at mItemIndex.
     */
    private List<AddPhotoViewHolderNew> mAddPhotoViewHolders = Lists.newArrayList();
    //当前选中的下标
    private int mItemIndex;
    /**
     * Checklist rows. initData may replace this reference several times, and the final list is
     * handed to the adapter itself, so the adapter items and this list share the element objects
     * that submit inspects.
     */
    private List<VividnessEntity> mVividnessEntities = Lists.newArrayList();
    //查看拜访传过来的数据
    VisitLookBean visitLookBean;
    SaleMessageVisitEntity saleMessageVisitEntity;
    //是否是查看拜访
    private boolean isLookVisit = true;
    //是否是上次拜访查看
    private boolean isLastVisit = false;

    //开始拍摄的时间
    private String zzaifw;

    //提交时间
    private String zzaiout2;

    /**
     * Local clock reading from OfflineTimeUtils, taken when the save button's server-time lookup
     * finishes; submit copies it onto every row.
     */
    private String zzaizd2;

    /**
     * Server time in milliseconds when the server answers at page start, otherwise the
     * elapsed-realtime reading from OfflineTimeUtils. It is restored from the cached
     * TimeLongEntity when that entity already holds a zzaifw.
     */
    private String zzaiin2;

    /**
     * Holds zzaifw and zzaiin2 for the visit. submit serializes it into the visit's timelong
     * field, so reopening the page reuses the first start times instead of taking new ones.
     */
    TimeLongEntity timeLongEntity = new TimeLongEntity();



    /**
     * Reads the mode flags first because both initView and initData branch on them. initView must
     * run before initData: it sets mTerminalEntity and creates mAdapter, and initData dereferences
     * both.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mModel = new AiResultModel(getBaseActivity());
        setTitle(R.string.vividness);

        Intent intent = getBaseActivity().getIntent();
        isLookVisit = intent.getBooleanExtra("VISIT_LOOK", true);
        isLastVisit = intent.getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT", false);

        startLocation();
        initView();

        // Current-visit mode. If the unfinished visit's AI status is 1, the AI result is requested
        // again and onMessageEvent builds the list later; any other status builds the list from
        // local data right away.
        if (isLookVisit) {
            CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
            if (completedVisitEntity != null
                    && completedVisitEntity.getVividNessAiStatus() == 1) {
                //AI识别中 重新调用接口
                mModel.loadAiVividnessResult();
            } else {
                initData();
            }
        } else {
            // Other modes take the looked-up visit data from the intent. Last-visit mode merges
            // them with stored data through initData, while read-only mode shows them unchanged.
            visitLookBean = (VisitLookBean) intent.getSerializableExtra("VISIT_LOOK_DATA");
            saleMessageVisitEntity = (SaleMessageVisitEntity) intent.getParcelableExtra("VISIT_LOOK_DATA_ENTITY");
            if (isLastVisit) {
                initData();
            } else {
                initLookData();
            }
        }
    }

    /**
     * Copies type, description, rating and remark from each et_sdhdb entry into a fresh list for
     * the read-only view; AI timestamps and photos are not carried over. It expects visitLookBean
     * and its list to be non-null, and it only gives the adapter data when at least one entry
     * exists.
     */
    private void initLookData() {
        List<VisitLookBean.EtSdhdbBean> et_sdhdb = visitLookBean.getEt_sdhdb();
        List<VividnessEntity> entities = Lists.newArrayList();
        for (VisitLookBean.EtSdhdbBean etSdhdbBean : et_sdhdb) {
            VividnessEntity entity = new VividnessEntity();
            entity.setZzsdhlx(etSdhdbBean.getZzsdhlx());
            entity.setZzsdhms(etSdhdbBean.getZzsdhms());
            entity.setZzsfdb(etSdhdbBean.getZzsfdb());
            entity.setZzremarkdb(etSdhdbBean.getZzremarkdb());
            entities.add(entity);
        }

        if (Lists.isNotEmpty(entities)) {
            mAdapter.setNewData(entities);
        }

    }

    /**
     * Builds mVividnessEntities in four stages: stored vividness JSON, or else fallback source
     * rows merged with the six configured standard rows; then AI scenes and their photos; then the
     * hand-off to the adapter; and last the start timestamps. completedVisitEntity is kept through
     * all four stages because the AI JSON and the cached timelong both come from it.
     */
    private void initData() {
        CompletedVisitEntity completedVisitEntity;
        if (isLastVisit) {
            // Last-visit mode reads its record from CompletedTerminalCheckHelper. With no record,
            // the method returns before touching the list, the adapter or the timestamps.
            completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity == null) {
                return;
            }
            LastVisitFlagEntity lastVisitFlag = completedVisitEntity.getLastVisitFlag();
            // Any flag14 other than "0" is set to "1" and written back at once, so opening the
            // page is recorded; submit later sets it to "0". Example: flag14 null or "1" is saved
            // as "1", while "0" stays "0" and nothing is written.
            if (!TextUtils.equals(lastVisitFlag.getFlag14(), "0")) {
                lastVisitFlag.setFlag14("1");
                completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
                CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), mTerminalEntity.getPartner());
            }

            // Previously saved vividness JSON takes priority. Otherwise rows are rebuilt from the
            // intent's VisitLookBean, including its four AI timestamps.
            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getVividness())) {
                mVividnessEntities = GsonUtil.fromJson(completedVisitEntity.getVividness(), new TypeToken<List<VividnessEntity>>() {
                }.getType());

            } else {
                List<VisitLookBean.EtSdhdbBean> et_sdhdb = visitLookBean.getEt_sdhdb();
                for (VisitLookBean.EtSdhdbBean etSdhdbBean : et_sdhdb) {
                    VividnessEntity entity = new VividnessEntity();
                    entity.setZzsdhlx(etSdhdbBean.getZzsdhlx());
                    entity.setZzsdhms(etSdhdbBean.getZzsdhms());
                    entity.setZzsfdb(etSdhdbBean.getZzsfdb());
                    entity.setZzremarkdb(etSdhdbBean.getZzremarkdb());
                    entity.setZzaifw(etSdhdbBean.getZzaifw());
                    entity.setZzaiin2(etSdhdbBean.getZzaiin2());
                    entity.setZzaiout2(etSdhdbBean.getZzaiout2());
                    entity.setZzaizd2(etSdhdbBean.getZzaizd2());
                    mVividnessEntities.add(entity);
                }
                // Configured standards for the terminal, looked up by partner GUID. When none
                // exist, the source rows are used exactly as they were built.
                VividnessEntity vividnessEntity = VividnessEntityHelper.getInstance().query(mTerminalEntity.getPartnerguid());
                if (vividnessEntity != null) {
                    // With source rows present, six fixed rows (labels from the bar_counter,
                    // duitou, display_cabinet, goodsshelves, goodsjgms and other string resources)
                    // are built from the standard texts with rating "0". Each fixed row then takes
                    // description, rating and remark from the source row whose type string equals
                    // its label. Example: a source row typed with the bar_counter label and rated
                    // "2" makes the first fixed row's rating "2". Source rows matching no label
                    // are dropped when the list is replaced, and because labels come from string
                    // resources, stored types must use the same text.
                    if (Lists.isNotEmpty(mVividnessEntities)) {
                        List<VividnessEntity> vividnessEntities = Lists.newArrayList();
                        VividnessEntity bt = new VividnessEntity();
                        bt.zzsdhlx = getString(R.string.bar_counter);
                        bt.zzsdhms = vividnessEntity.zzbtbz;
                        bt.zzsfdb = "0";
                        vividnessEntities.add(bt);
                        VividnessEntity dt = new VividnessEntity();
                        dt.zzsdhlx = getString(R.string.duitou);
                        dt.zzsdhms = vividnessEntity.zzdtbz;
                        dt.zzsfdb = "0";
                        vividnessEntities.add(dt);
                        VividnessEntity zsg = new VividnessEntity();
                        zsg.zzsdhlx = getString(R.string.display_cabinet);
                        zsg.zzsdhms = vividnessEntity.zzsgbz;
                        zsg.zzsfdb = "0";
                        vividnessEntities.add(zsg);
                        VividnessEntity hj = new VividnessEntity();
                        hj.zzsdhlx = getString(R.string.goodsshelves);
                        hj.zzsdhms = vividnessEntity.zzhjbz;
                        hj.zzsfdb = "0";
                        vividnessEntities.add(hj);
                        VividnessEntity jgms = new VividnessEntity();
                        jgms.zzsdhlx = getString(R.string.goodsjgms);
                        jgms.zzsdhms = vividnessEntity.zzjgbz;
                        jgms.zzsfdb = "0";
                        vividnessEntities.add(jgms);
                        VividnessEntity qt = new VividnessEntity();
                        qt.zzsdhlx = getString(R.string.other);
                        qt.zzsdhms = vividnessEntity.zzothbz;
                        qt.zzsfdb = "0";
                        vividnessEntities.add(qt);

                        // Every source row is compared with every fixed row, so when several
                        // source rows share a type, the last one in the list wins.
                        for (VividnessEntity vividnessEntity1 : vividnessEntities) {
                            for (VividnessEntity entity : mVividnessEntities) {
                                if (TextUtils.equals(entity.getZzsdhlx(), vividnessEntity1.getZzsdhlx())) {
                                    vividnessEntity1.setZzsdhms(entity.zzsdhms);
                                    vividnessEntity1.setZzsfdb(entity.zzsfdb);
                                    vividnessEntity1.setZzremarkdb(entity.zzremarkdb);
                                }
                            }
                        }
                        if (Lists.isNotEmpty(vividnessEntities)) {
                            mVividnessEntities.clear();
                            mVividnessEntities.addAll(vividnessEntities);
                        }
                    } else {
                        // No source rows: the same six rows are created directly from the standard
                        // texts, with rating "0" and an empty remark.
                        VividnessEntity bt = new VividnessEntity();
                        bt.zzsdhlx = getString(R.string.bar_counter);
                        bt.zzsdhms = vividnessEntity.zzbtbz;
                        bt.zzsfdb = "0";
                        bt.zzremarkdb = "";
                        mVividnessEntities.add(bt);
                        VividnessEntity dt = new VividnessEntity();
                        dt.zzsdhlx = getString(R.string.duitou);
                        dt.zzsdhms = vividnessEntity.zzdtbz;
                        dt.zzsfdb = "0";
                        dt.zzremarkdb = "";
                        mVividnessEntities.add(dt);
                        VividnessEntity zsg = new VividnessEntity();
                        zsg.zzsdhlx = getString(R.string.display_cabinet);
                        zsg.zzsdhms = vividnessEntity.zzsgbz;
                        zsg.zzsfdb = "0";
                        zsg.zzremarkdb = "";
                        mVividnessEntities.add(zsg);
                        VividnessEntity hj = new VividnessEntity();
                        hj.zzsdhlx = getString(R.string.goodsshelves);
                        hj.zzsdhms = vividnessEntity.zzhjbz;
                        hj.zzsfdb = "0";
                        hj.zzremarkdb = "";
                        mVividnessEntities.add(hj);
                        VividnessEntity jgms = new VividnessEntity();
                        jgms.zzsdhlx = getString(R.string.goodsjgms);
                        jgms.zzsdhms = vividnessEntity.zzjgbz;
                        jgms.zzsfdb = "0";
                        jgms.zzremarkdb = "";
                        mVividnessEntities.add(jgms);
                        VividnessEntity qt = new VividnessEntity();
                        qt.zzsdhlx = getString(R.string.other);
                        qt.zzsdhms = vividnessEntity.zzothbz;
                        qt.zzsfdb = "0";
                        qt.zzremarkdb = "";
                        mVividnessEntities.add(qt);
                    }

                }
            }
        } else {
            //查询本次提交保存的
            completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());
            // Current-visit mode: rows already saved for this visit win. Otherwise the stored
            // last-visit DataBean supplies its SDHDB rows, which are then aligned to the
            // configured standards in the same way as the last-visit branch above.
            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getVividness())) {
                mVividnessEntities = GsonUtil.fromJson(completedVisitEntity.getVividness(), new TypeToken<List<VividnessEntity>>() {
                }.getType());
            } else {
                //本地没有 去查询  上次拜访数据保存的
                BaseLastVisitDataEntity baselastvisitdataentity = BaseLastVisitDataHelper.getInstance().query(mTerminalEntity.getPartner());
                if (baselastvisitdataentity != null && !TextUtils.isEmpty(baselastvisitdataentity.getContent())) {
                    DataBean dataBean = BaseLastVisitDataHelper.getInstance().getDataBean(mTerminalEntity.getPartner());
                    if (dataBean != null) {
                        // The reference is switched to the DataBean's own list, so the merge below
                        // may clear and refill that list object.
                        mVividnessEntities = dataBean.getSDHDB();
                    }
                }

                VividnessEntity vividnessEntity = VividnessEntityHelper.getInstance().query(mTerminalEntity.getPartnerguid());
                if (vividnessEntity != null) {
                    if (Lists.isNotEmpty(mVividnessEntities)) {
                        List<VividnessEntity> vividnessEntities = Lists.newArrayList();
                        VividnessEntity bt = new VividnessEntity();
                        bt.zzsdhlx = getString(R.string.bar_counter);
                        bt.zzsdhms = vividnessEntity.zzbtbz;
                        bt.zzsfdb = "0";
                        vividnessEntities.add(bt);
                        VividnessEntity dt = new VividnessEntity();
                        dt.zzsdhlx = getString(R.string.duitou);
                        dt.zzsdhms = vividnessEntity.zzdtbz;
                        dt.zzsfdb = "0";
                        vividnessEntities.add(dt);
                        VividnessEntity zsg = new VividnessEntity();
                        zsg.zzsdhlx = getString(R.string.display_cabinet);
                        zsg.zzsdhms = vividnessEntity.zzsgbz;
                        zsg.zzsfdb = "0";
                        vividnessEntities.add(zsg);
                        VividnessEntity hj = new VividnessEntity();
                        hj.zzsdhlx = getString(R.string.goodsshelves);
                        hj.zzsdhms = vividnessEntity.zzhjbz;
                        hj.zzsfdb = "0";
                        vividnessEntities.add(hj);
                        VividnessEntity jgms = new VividnessEntity();
                        jgms.zzsdhlx = getString(R.string.goodsjgms);
                        jgms.zzsdhms = vividnessEntity.zzjgbz;
                        jgms.zzsfdb = "0";
                        vividnessEntities.add(jgms);
                        VividnessEntity qt = new VividnessEntity();
                        qt.zzsdhlx = getString(R.string.other);
                        qt.zzsdhms = vividnessEntity.zzothbz;
                        qt.zzsfdb = "0";
                        vividnessEntities.add(qt);

                        for (VividnessEntity vividnessEntity1 : vividnessEntities) {
                            for (VividnessEntity entity : mVividnessEntities) {
                                if (TextUtils.equals(entity.getZzsdhlx(), vividnessEntity1.getZzsdhlx())) {
                                    vividnessEntity1.setZzsdhms(entity.zzsdhms);
                                    vividnessEntity1.setZzsfdb(entity.zzsfdb);
                                    vividnessEntity1.setZzremarkdb(entity.zzremarkdb);
                                }
                            }
                        }
                        if (Lists.isNotEmpty(vividnessEntities)) {
                            mVividnessEntities.clear();
                            mVividnessEntities.addAll(vividnessEntities);
                        }
                    } else {
                        VividnessEntity bt = new VividnessEntity();
                        bt.zzsdhlx = getString(R.string.bar_counter);
                        bt.zzsdhms = vividnessEntity.zzbtbz;
                        bt.zzsfdb = "0";
                        bt.zzremarkdb = "";
                        mVividnessEntities.add(bt);
                        VividnessEntity dt = new VividnessEntity();
                        dt.zzsdhlx = getString(R.string.duitou);
                        dt.zzsdhms = vividnessEntity.zzdtbz;
                        dt.zzsfdb = "0";
                        dt.zzremarkdb = "";
                        mVividnessEntities.add(dt);
                        VividnessEntity zsg = new VividnessEntity();
                        zsg.zzsdhlx = getString(R.string.display_cabinet);
                        zsg.zzsdhms = vividnessEntity.zzsgbz;
                        zsg.zzsfdb = "0";
                        zsg.zzremarkdb = "";
                        mVividnessEntities.add(zsg);
                        VividnessEntity hj = new VividnessEntity();
                        hj.zzsdhlx = getString(R.string.goodsshelves);
                        hj.zzsdhms = vividnessEntity.zzhjbz;
                        hj.zzsfdb = "0";
                        hj.zzremarkdb = "";
                        mVividnessEntities.add(hj);
                        VividnessEntity jgms = new VividnessEntity();
                        jgms.zzsdhlx = getString(R.string.goodsjgms);
                        jgms.zzsdhms = vividnessEntity.zzjgbz;
                        jgms.zzsfdb = "0";
                        jgms.zzremarkdb = "";
                        mVividnessEntities.add(jgms);
                        VividnessEntity qt = new VividnessEntity();
                        qt.zzsdhlx = getString(R.string.other);
                        qt.zzsdhms = vividnessEntity.zzothbz;
                        qt.zzsfdb = "0";
                        qt.zzremarkdb = "";
                        mVividnessEntities.add(qt);
                    }
                }
            }
        }
        // Indexes rows by type string so AI scenes can attach to existing rows. A duplicate type
        // keeps only the last row, but the map replaces the list only when AI data exist.
        Map<String, VividnessEntity> mapVividness = Maps.newHashMap();
        if (Lists.isNotEmpty(mVividnessEntities)) {
            for (VividnessEntity entity :
                    mVividnessEntities) {
                mapVividness.put(entity.getZzsdhlx(), entity);
            }
        }

        // AI
        String vividNess = completedVisitEntity != null ? completedVisitEntity.getAiVividness() : null;
        // AI JSON is only stored by onMessageEvent after a successful callback. When it is absent,
        // mVividnessEntities keeps its current order and content.
        if (!TextUtils.isEmpty(vividNess)) {
            List<RespVividNess> list = GsonUtil.fromJson(vividNess, new TypeToken<List<RespVividNess>>() {
            }.getType());

            if (Lists.isNotEmpty(list)) {
                for (RespVividNess ness : list) {
                    String sceneName = ness.getSceneName();
                    // An AI scene whose name matches no row type gets a new row with only its type
                    // set. That row shows with no standard text and no rating.
                    if (!mapVividness.containsKey(sceneName)) {
                        VividnessEntity vividnessEntity = new VividnessEntity();
                        vividnessEntity.setZzsdhlx(sceneName);
                        mapVividness.put(sceneName, vividnessEntity);
                    }

                    VividnessEntity vividnessEntity = mapVividness.get(sceneName);

                    // addedAiPhotos records the image names already turned into photos, which
                    // stops repeated initData calls from adding the same AI image twice.
                    if (vividnessEntity.getAddedAiPhotos() == null) {
                        vividnessEntity.setAddedAiPhotos(Lists.newArrayList());
                    }
                    if (vividnessEntity.photos == null) {
                        vividnessEntity.photos = Lists.newArrayList();
                    }

                    List<RespVividNess.ImageList> imageLists = ness.getImageList();

                    if (Lists.isNotEmpty(imageLists)) {
                        int size = Lists.listSize(imageLists);
                        for (int i = 0; i < size; i++) {
                            RespVividNess.ImageList imageList = imageLists.get(i);
                            String imageName = imageList.getImageName();

                            if (!TextUtils.isEmpty(imageName)
                                    && !vividnessEntity.getAddedAiPhotos().contains(imageName)) {

                                // A watered-image record of type "Z0051" whose file is still on
                                // disk is reused as-is. Otherwise the offline image is watermarked
                                // again with the terminal, the current address and the loop index.
                                AiWateredImageEntity imageEntity = AiWateredImagHelper.getInstance().queryIsWatered(imageName, "Z0051");
                                if (imageEntity!=null && imageEntity.getIsWatered() && FileUtils.isFileExists(imageEntity.getPath())) {
                                    PhotoUploadEntity photoUploadEntity = new PhotoUploadEntity();
                                    photoUploadEntity.photoid = imageEntity.getPhotoid();
                                    photoUploadEntity.photo = imageEntity.getPath();
                                    photoUploadEntity.isAiPhoto = true;
                                    vividnessEntity.getAddedAiPhotos().add(imageName);
                                    // Inserting at index 0 puts AI photos ahead of the existing
                                    // ones in reverse order: images A then B give photos [B, A,
                                    // ...].
                                    vividnessEntity.photos.add(0, photoUploadEntity);
                                } else {
                                    String path = OfflineFileUtis.getImagePath(imageName, "终端拜访");
                                    PhotoUploadEntity photoUploadEntity
                                            = TraxImageUtils.getWaterWithAiImage(path, mTerminalEntity, "Z0051", UserModel.getInstance().getNowAddress(), "终端拜访", i);
                                    photoUploadEntity.isAiPhoto = true;
                                    vividnessEntity.getAddedAiPhotos().add(imageName);
                                    vividnessEntity.photos.add(0, photoUploadEntity);

                                    // The watered-image record is updated in place when the lookup
                                    // returned one and saved as new otherwise, so the next call
                                    // can take the reuse path above.
                                    if (imageEntity!=null){
                                        imageEntity.setAiphotoid(imageName);
                                        imageEntity.setPhotoid(photoUploadEntity.photoid);
                                        imageEntity.setPath(photoUploadEntity.photo);
                                        imageEntity.setIsWatered(true);
                                        imageEntity.setType("Z0051");
                                        AiWateredImagHelper.getInstance().update(imageEntity);
                                    }else {
                                        AiWateredImageEntity imageEntity1 = new AiWateredImageEntity();
                                        imageEntity1.setAiphotoid(imageName);
                                        imageEntity1.setPhotoid(photoUploadEntity.photoid);
                                        imageEntity1.setPath(photoUploadEntity.photo);
                                        imageEntity1.setIsWatered(true);
                                        imageEntity1.setType("Z0051");
                                        AiWateredImagHelper.getInstance().save(imageEntity1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Rebuilds the row list from the map. HashMap iteration decides the row order here,
            // not the order of the six rows built above.
            if (!mapVividness.isEmpty()) {
                List<VividnessEntity> vividnessEntityList = Lists.newArrayList();
                for (VividnessEntity entity :
                        mapVividness.values()) {
                    vividnessEntityList.add(entity);
                }
                mVividnessEntities = vividnessEntityList;
            }
        }

        // The adapter receives this list object itself, so edits made through the row views change
        // the objects that submit reads. An empty list shows the not-configured error instead.
        if (Lists.isNotEmpty(mVividnessEntities)) {
            mAdapter.setNewData(mVividnessEntities);
        } else {
            SnowToast.showError("生动化标准未配置");
        }

        // Start timestamps. A cached TimeLongEntity that already has a zzaifw restores zzaifw and
        // zzaiin2 unchanged. Every other case, including no record, no timelong or an empty
        // zzaifw, takes fresh times through getTime. Example: reopening a visit whose timelong
        // holds zzaifw "1000" keeps "1000" instead of the current clock.
        if (completedVisitEntity!=null){
            String timelong = completedVisitEntity.getTimelong();
            if (timelong!=null) {
                timeLongEntity = GsonUtil.fromJson(timelong, TimeLongEntity.class);
                if (timeLongEntity!=null&&!TextUtils.isEmpty(timeLongEntity.getZzaifw())){
                    //如果有数据,就不去变化数据
                    zzaifw = timeLongEntity.getZzaifw();
                    zzaiin2 = timeLongEntity.getZzaiin2();
                }else {
                    // A null parse result is replaced so that getTime has an entity to write into.
                    if (timeLongEntity == null) {
                        timeLongEntity = new TimeLongEntity();
                    }
                    getTime();
                }
            }else {
                getTime();
            }
        }else {
            //没有缓存，判断网络
         getTime();
        }
    }

    /**
     * Fills zzaiin2 from the server clock when a network is available and the reply parses as a
     * long. Once the source emits, it sets zzaifw from OfflineTimeUtils' current millis, and both
     * values are mirrored into timeLongEntity. An empty or unparsable server time leaves zzaiin2
     * as it was; only the error path falls back to elapsed realtime.
     */
    private void getTime() {
        //联网
        RxUtil.newThreadSubscribe(Observable.create(source -> {
            if (NetworkUtils.isConnected()) {
                String time = TimeUtil.getServerTime();
                if (!TextUtils.isEmpty(time)) {
                    try {
                        zzaiin2 = "" + Long.parseLong(time);
                        timeLongEntity.setZzaiin2(zzaiin2);
                    } catch (Exception e) {

                    }
                }
            }

            // Emitting one item is what runs the callback that sets zzaifw.
            if (source != null) {
                source.onNext("");
            }
        }), (s) -> {
            zzaifw = "" + OfflineTimeUtils.getInstance().getNowMillis();
            timeLongEntity.setZzaifw(zzaifw);
        }, (onError) -> {
            // On an error, both timestamps come from OfflineTimeUtils: zzaifw from the current
            // millis and zzaiin2 from elapsed realtime.
            zzaifw = "" + OfflineTimeUtils.getInstance().getNowMillis();
            zzaiin2 = "" + OfflineTimeUtils.getElapsedRealtime();
            timeLongEntity.setZzaifw(zzaifw);
            timeLongEntity.setZzaiin2(zzaiin2);
        }, () -> {
        });
    }

    /**
     * In the two editable modes, reads the terminal from the intent, adds a save menu item and
     * loads the show/hidden field config under "ZSNTSDHDB", which checkNeedShow and checkNeedInput
     * consult; read-only mode skips all three. The adapter and layout manager are set in every
     * mode, except that a missing terminal returns early and leaves mAdapter unset.
     */
    private void initView() {
        if (isLookVisit) {
            Intent intent = getBaseActivity().getIntent();
            mTerminalEntity = intent.getParcelableExtra("KEY_TERMINAL");
            if (mTerminalEntity == null) return;

            // 设置提交按钮
            mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            // Saving first takes zzaiout2 from the server clock when online, then zzaizd2 from the
            // local clock. It calls submit on success or on error, and the error path also falls
            // back to elapsed realtime for zzaiout2.
            mToolbar.setOnMenuItemClickListener(item -> {
                RxUtil.newThreadSubscribe(Observable.create(source -> {
                    if (NetworkUtils.isConnected()) {
                        String time = TimeUtil.getServerTime();
                        if (!TextUtils.isEmpty(time)) {
                            try {
                                zzaiout2 = "" + Long.parseLong(time);
                            } catch (Exception e) {

                            }
                        }
                    }

                    if (source != null) {
                        source.onNext("");
                    }
                }), (s) -> {
                    zzaizd2 = "" + OfflineTimeUtils.getInstance().getNowMillis();
                    submit();
                }, (onError) -> {
                    zzaizd2 = "" + OfflineTimeUtils.getInstance().getNowMillis();
                    zzaiout2 = "" + OfflineTimeUtils.getElapsedRealtime();
                    submit();
                }, () -> {
                });
                return true;
            });
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZSNTSDHDB", mTerminalEntity);

        } else if (isLastVisit) {
            Intent intent = getBaseActivity().getIntent();
            mTerminalEntity = intent.getParcelableExtra("KEY_TERMINAL");
            if (mTerminalEntity == null) return;
            // 设置提交按钮
            mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            // Last-visit saves call submit directly, so zzaiout2 and zzaizd2 keep whatever values
            // they already hold.
            mToolbar.setOnMenuItemClickListener(item -> {
                submit();
                return true;
            });
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZSNTSDHDB", mTerminalEntity);

        }

        // Binds one checklist row. Holders are marked non-recyclable, so each row keeps its own
        // views and the listeners attached below.
        mAdapter = new CommonAdapter<VividnessEntity>(R.layout.item_vividness_list_new, (holder, item) -> {

            holder.setIsRecyclable(false);
            holder.setText(R.id.title, item.zzsdhlx);
            holder.setText(R.id.tv_type, item.zzsdhms);

            EditText et_remark = holder.getView(R.id.et_remark);
            RadioGroup rg = holder.getView(R.id.rg);

            // Ratings "1", "2" and "3" check rb1 to rb3 and highlight the chosen one. An empty
            // rating or any other value, such as the default "0", leaves no button checked by this
            // code.
            if (!TextUtils.isEmpty(item.zzsfdb)) {
                switch (item.zzsfdb) {
                    case "1":
                        rg.check(R.id.rb1);
                        holder.setTextColor(R.id.rb1, ContextCompat.getColor(getContext(), R.color.c_2986E6));
                        holder.setTextColor(R.id.rb2, ContextCompat.getColor(getContext(), R.color.color_666666));
                        holder.setTextColor(R.id.rb3, ContextCompat.getColor(getContext(), R.color.color_666666));
                        break;
                    case "2":
                        rg.check(R.id.rb2);
                        holder.setTextColor(R.id.rb2, ContextCompat.getColor(getContext(), R.color.c_2986E6));
                        holder.setTextColor(R.id.rb1, ContextCompat.getColor(getContext(), R.color.color_666666));
                        holder.setTextColor(R.id.rb3, ContextCompat.getColor(getContext(), R.color.color_666666));
                        break;
                    case "3":
                        rg.check(R.id.rb3);
                        holder.setTextColor(R.id.rb3, ContextCompat.getColor(getContext(), R.color.c_2986E6));
                        holder.setTextColor(R.id.rb2, ContextCompat.getColor(getContext(), R.color.color_666666));
                        holder.setTextColor(R.id.rb1, ContextCompat.getColor(getContext(), R.color.color_666666));
                        break;
                }
            }
            // 是否是查看拜访
            //如果是查看上次拜访，则是保存上次拜访页面字段，和查看拜访不同
            if (!isLookVisit && !isLastVisit) {
                // Read-only mode shows an empty remark as a single space. The remark box grows to
                // fit its content and, like the radio buttons, is disabled.
                et_remark.setText(TextUtils.isEmpty(item.getZzremarkdb()) ? " " : item.getZzremarkdb());
                // 设置一下排列方式
                ViewGroup.LayoutParams lp = et_remark.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                et_remark.setLayoutParams(lp);
                // 内容已经显示
                et_remark.setEnabled(false);
                rg.setEnabled(false);
                holder.getView(R.id.rb1).setEnabled(false);
                holder.getView(R.id.rb2).setEnabled(false);
                holder.getView(R.id.rb3).setEnabled(false);
            } else {
                // The ZZSFDB config controls the rating block. INVISIBLE, rather than GONE, keeps
                // the block's space in the row.
                if (checkNeedShow("ZZSFDB")) {
                    holder.getView(R.id.ll_db).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_db).setVisibility(View.INVISIBLE);
                }
                // 设置事件
                rg.setOnCheckedChangeListener((group, checkedId) -> {
                    // This listener is attached after the initial rg.check above, so restoring a
                    // saved rating does not run this write-back. The user's choice stores "1" to
                    // "3" on the item.
                    switch (checkedId) {
                        case R.id.rb1:
                            item.zzsfdb = "1";
                            holder.setTextColor(R.id.rb1, ContextCompat.getColor(getContext(), R.color.c_2986E6));
                            holder.setTextColor(R.id.rb2, ContextCompat.getColor(getContext(), R.color.color_666666));
                            holder.setTextColor(R.id.rb3, ContextCompat.getColor(getContext(), R.color.color_666666));
                            break;
                        case R.id.rb2:
                            item.zzsfdb = "2";
                            holder.setTextColor(R.id.rb2, ContextCompat.getColor(getContext(), R.color.c_2986E6));
                            holder.setTextColor(R.id.rb1, ContextCompat.getColor(getContext(), R.color.color_666666));
                            holder.setTextColor(R.id.rb3, ContextCompat.getColor(getContext(), R.color.color_666666));
                            break;
                        case R.id.rb3:
                            item.zzsfdb = "3";
                            holder.setTextColor(R.id.rb3, ContextCompat.getColor(getContext(), R.color.c_2986E6));
                            holder.setTextColor(R.id.rb2, ContextCompat.getColor(getContext(), R.color.color_666666));
                            holder.setTextColor(R.id.rb1, ContextCompat.getColor(getContext(), R.color.color_666666));
                            break;
                    }
                });

                // Places the cursor at the end of the existing remark.
                et_remark.setText(TextUtils.isEmpty(item.zzremarkdb) ? "" : item.zzremarkdb);
                et_remark.setSelection(
                        TextUtils.isEmpty(item.zzremarkdb) ? 0
                                : item.zzremarkdb.length());

                // Every edit is copied into item.zzremarkdb right away, so submit sees remarks
                // without reading the views.
                et_remark.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.zzremarkdb = s.toString();
                    }
                });
                // 备注输入框内滚动时不让父布局拦截触摸事件
                et_remark.setOnTouchListener((view, motionEvent) -> {

                    if (view.getId() == R.id.et_remark) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                    // Returning false lets the EditText still handle the touch itself; the parent
                    // is allowed to intercept again on ACTION_UP.
                    return false;
                });
                EdInputemoji.setInput(et_remark);
            }

            LinearLayout llContent = holder.getView(R.id.ll_content);
            LinearLayout ll_pz = holder.getView(R.id.ll_pz);

            // Photos appear only in current-visit mode. The area shows when ZZSDHPZ is configured
            // or the row already has photos, but new photos can be added only when ZZSDHPZ is
            // configured.
            if (isLookVisit) {
                // 设置照片
                if (checkNeedShow("ZZSDHPZ")) {
                    ll_pz.setVisibility(View.VISIBLE);
                } else {
                    ll_pz.setVisibility(View.GONE);
                }

                if (Lists.isNotEmpty(item.photos)){
                    ll_pz.setVisibility(View.VISIBLE);
                }

                boolean isAdd ;
                if (checkNeedShow("ZZSDHPZ")){
                    isAdd=true;
                }else {
                    isAdd=false;
                }

                // The holder list is indexed by layout position. A position past its end appends a
                // new holder built from item.photos, while a known position rebuilds the views in
                // llContent from the previous holder's data, so earlier photos survive rebinding.
                // The click callback stores the row index kept under the del tag in mItemIndex.
                int position = holder.getLayoutPosition();
                if (mAddPhotoViewHolders.size() <= position) {
                    mAddPhotoViewHolders.add(
                            AddPhotoViewHolderNew.createPhotoView(
                                    getBaseActivity(),
                                    llContent,
                                    isAdd,
                                    item.photos,
                                    18,
                                    position,
                                    (v) -> mItemIndex = (int) v.getTag(R.id.del)));
                } else {
                    mAddPhotoViewHolders.set(
                            position,
                            AddPhotoViewHolderNew.createPhotoView(
                                    getBaseActivity(),
                                    llContent,
                                    isAdd,
                                    mAddPhotoViewHolders.get(position).getDatas(),
                                    18,
                                    position,
                                    (v) -> mItemIndex = (int) v.getTag(R.id.del)));
                }
            } else if (isLastVisit) {
                //如果是上次拜访查看，则只是信息不能编辑
                ll_pz.setVisibility(View.GONE);

            } else {
                // Read-only mode hides the photo area as well.
                ll_pz.setVisibility(View.GONE);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Validates rows against the configured required fields, stamps four times on each row, turns
     * each photo holder's pictures into image records, drops photos without an id and writes the
     * rows into the stored visit. Validation stops at the first problem with a toast; rows before
     * the failing one have already been stamped, but nothing is stored.
     */
    @Override
    protected void submit() {
        // 检查必填项
        if (checkNeedInput("ZZSFDB")) {
            // When ZZSFDB or ZZSDHPZ is required, an empty row list is rejected outright.
            if (Lists.isEmpty(mVividnessEntities)) {
                SnowToast.showError(getString(R.string.visit_bt));
                return;
            }
        }
        if (checkNeedInput("ZZSDHPZ")) {
            if (Lists.isEmpty(mVividnessEntities)) {
                SnowToast.showError(getString(R.string.visit_bt));
                return;
            }
        }

        for (VividnessEntity vividnessEntity : mVividnessEntities) {
            if (checkNeedInput("ZZSFDB")) {
                // A rating of "0" counts as missing. Every generated row starts with "0", so the
                // user must pick rb1 to rb3 for each row.
                if (TextUtils.isEmpty(vividnessEntity.zzsfdb) || TextUtils.equals(vividnessEntity.zzsfdb, "0")) {
                    SnowToast.showError("请选择" + vividnessEntity.zzsdhlx + "是否达标");
                    return;
                }
            }
            if (checkNeedInput("ZZSDHPZ")) {
                List<PhotoUploadEntity> photos = vividnessEntity.photos;
                // This check reads item.photos, which onActivityResult keeps in step with the
                // holder data.
                if (Lists.isEmpty(photos)) {
                    SnowToast.showError(vividnessEntity.zzsdhlx + "未拍照");
                    return;
                }
            }
            if (checkNeedInput("ZZREMARKDB")) {
                if (TextUtils.isEmpty(vividnessEntity.zzremarkdb)) {
                    SnowToast.showError("请输入" + vividnessEntity.zzsdhlx + "备注");
                    return;
                }
            }

            // Every row receives the same four timestamps.
            vividnessEntity.setZzaiin2(zzaiin2);
            vividnessEntity.setZzaifw(zzaifw);
            vividnessEntity.setZzaiout2(zzaiout2);
            vividnessEntity.setZzaizd2(zzaizd2);

        }


        // 照片处理
        String imageType = "Z0051";
        String terminalId = mTerminalEntity.getPartner();
        String terminalName = mTerminalEntity.getNameorg1();
        String terminalAddress = mTerminalEntity.getZzadddetail();
        List<PhotoUploadEntity> allPhotoUploadEntities = Lists.newArrayList();
        List<ImageEntity> allImageEntities = Lists.newArrayList();
        // Holder j is paired with row j for the business id, and holders beyond the row count get
        // no bussid. The inherited mImageEntities and mPhotoUploadEntities are cleared for each
        // holder, and whatever they hold after the addImageEntity calls is appended to the totals.
        if (Lists.isNotEmpty(mAddPhotoViewHolders)) {
            int size = mAddPhotoViewHolders.size();
            for (int j = 0; j < size; j++) {
                List<PhotoUploadEntity> list = mAddPhotoViewHolders.get(j).getDatas();
                if (Lists.isNotEmpty(list)) {
                    mImageEntities.clear();
                    mPhotoUploadEntities.clear();

                    for (int i = 0; i < list.size(); i++) {
                        PhotoUploadEntity photoUploadEntity = list.get(i);
                        ImageDataEntity entity = new ImageDataEntity();
                        entity.setDataType("终端拜访");
                        entity.setPhotoId(photoUploadEntity.photoid);
                        entity.setTerminalId(terminalId);
                        entity.setImageType(imageType);
                        entity.setUrl(photoUploadEntity.getPhoto());
                        entity.setDesc(terminalName);
                        entity.setAddress(terminalAddress);
                        if (mVividnessEntities.size() > j) {
                            entity.setBussid(mVividnessEntities.get(j).zzsdhlx);
                        }
                        addImageEntity(entity);
                    }

                    allPhotoUploadEntities.addAll(mPhotoUploadEntities);
                    allImageEntities.addAll(mImageEntities);
                }
            }
        }
        // All images of type "Z0051" for this terminal are deleted and replaced by this save's
        // set, so a photo removed on the page also leaves the table.
        ImageEntityHelper.getInstance().delete(imageType, terminalId);
        ImageEntityHelper.getInstance().save(allImageEntities);
        // Photos without a photoid are dropped from each row before the rows are serialized.
        if (Lists.isNotEmpty(mVividnessEntities)) {
            for (VividnessEntity vividnessEntity : mVividnessEntities) {
                List<PhotoUploadEntity> photoUploadEntities = vividnessEntity.photos;
                if (Lists.isNotEmpty(photoUploadEntities)) {
                    List<PhotoUploadEntity> list = Lists.newArrayList();
                    for (PhotoUploadEntity photoUploadEntity : photoUploadEntities) {
                        if (!TextUtils.isEmpty(photoUploadEntity.photoid)) {
                            list.add(photoUploadEntity);
                        }
                    }
                    vividnessEntity.photos = list;
                }
            }
        }

        CompletedVisitEntity completedVisitEntity;
        // Last-visit mode keeps stored photos of other types and removes the "Z0051" ones. It
        // writes the rows, timelong and flag14 "0", and moves AI status 2 to 3. A missing record
        // aborts with the failure toast.
        if (isLastVisit) {
            completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity == null) {
                SnowToast.showShort(R.string.text_submit_fail, false);
                return;
            }
            List<PhotoUploadEntity> newPhotoUploadEntities = Lists.newArrayList();
            if (!TextUtils.isEmpty(completedVisitEntity.getPhotos())) {
                List<PhotoUploadEntity> uploadEntities = GsonUtil.fromJson(completedVisitEntity.getPhotos(), new TypeToken<List<PhotoUploadEntity>>(){}.getType());
                for (PhotoUploadEntity uploadEntity : uploadEntities) {
                    if (!TextUtils.equals(uploadEntity.ptype, imageType)) {
                        newPhotoUploadEntities.add(uploadEntity);
                    }
                }
            }
            completedVisitEntity.setPhotos(GsonUtil.toJson(newPhotoUploadEntities));
            completedVisitEntity.setVividness(GsonUtil.toJson(mVividnessEntities));
            completedVisitEntity.setTimelong(GsonUtil.toJson(timeLongEntity));
            if (completedVisitEntity.getVividNessAiStatus() == 2) {
                completedVisitEntity.setVividNessAiStatus(3);
            }
            LastVisitFlagEntity lastVisitFlag = completedVisitEntity.getLastVisitFlag();
            lastVisitFlag.setFlag14("0");
            completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
            CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), mTerminalEntity.getPartner());
            // 关闭页面
            SnowToast.showLong(R.string.text_submit_success, true);
            finish();

        } else {
            // Current-visit mode replaces the stored "Z0051" photos with those collected above,
            // saves rows and times, moves AI status 2 to 3 and closes the page. When no visit
            // record exists for the terminal, nothing is written and the page stays open without a
            // message.
            CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
            completedVisitEntity = helper.queryVisit(terminalId);
            List<PhotoUploadEntity> newPhotoUploadEntities = Lists.newArrayList();

            if (completedVisitEntity != null) {
                if (!TextUtils.isEmpty(completedVisitEntity.getPhotos())) {
                    List<PhotoUploadEntity> uploadEntities = GsonUtil.fromJson(completedVisitEntity.getPhotos(), new TypeToken<List<PhotoUploadEntity>>() {
                    }.getType());
                    for (PhotoUploadEntity uploadEntity : uploadEntities) {
                        if (!TextUtils.equals(uploadEntity.ptype, imageType)) {
                            newPhotoUploadEntities.add(uploadEntity);
                        }
                    }
                }
                newPhotoUploadEntities.addAll(allPhotoUploadEntities);
                completedVisitEntity.setPhotos(GsonUtil.toJson(newPhotoUploadEntities));
                completedVisitEntity.setVividness(GsonUtil.toJson(mVividnessEntities));
                completedVisitEntity.setTimelong(GsonUtil.toJson(timeLongEntity));
                if (completedVisitEntity.getVividNessAiStatus() == 2) {
                    completedVisitEntity.setVividNessAiStatus(3);
                }
                helper.update(completedVisitEntity);
                // 关闭页面
                SnowToast.showLong(R.string.text_submit_success, true);
                finish();
            }
        }
    }

    /**
     * Routes a successful camera result to the photo holder at mItemIndex, tagged with the offline
     * data type. It then points the matching row's photos at that holder's list so that submit's
     * photo check sees the new picture. ImageDisposeUtil.needDispose is reset for every result,
     * whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageDisposeUtil.needDispose = false;
        switch (requestCode) {
            case CameraUtils.REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    if (mAddPhotoViewHolders.size() > mItemIndex) {
                        data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端拜访");
                        mAddPhotoViewHolders.get(mItemIndex).onActivityResult(
                                requestCode,
                                resultCode,
                                data,
                                mTerminalEntity,
                                "Z0051",
                                UserModel.getInstance().getNowAddress());
                        if (Lists.isNotEmpty(mVividnessEntities)) {
                            if (mVividnessEntities.size() > mItemIndex) {
                                mVividnessEntities.get(mItemIndex).photos = mAddPhotoViewHolders.get(mItemIndex).getDatas();
                            }
                        }
                    }
                }
                break;

        }
    }

    /**
     * Always consumes the back key. Read-only mode simply closes, while both editable modes go
     * through createDialogVisit.
     */
    @Override
    public boolean onBackPressed() {
        if (!isLookVisit && !isLastVisit) {
            finish();
            return true;
        }
        createDialogVisit();
        return true;
    }

    /**
     * Offers two ways forward when the AI result is missing or failed. The first listener rebuilds
     * from local data via initData; the second asks the model to load the AI result again.
     */
    private void showReloadVividnessDialog() {
        DialogUtils.showVisitDialog(
                getBaseActivity(),
                getString(R.string.txt_warm_tips),
                getString(R.string.toast_smart_vividness_report_result_null_retry_again),
                getString(R.string.text_cancel),
                getString(R.string.text_confirm),
                v -> initData(),
                v -> mModel.loadAiVividnessResult()
        );
    }


    /**
     * Handles the AI vividness response. A callback of "1" stores the scene list as JSON on the
     * unfinished visit, sets its AI status to 2 and rebuilds the rows, which attaches the AI
     * photos. A null list or any other callback opens the retry dialog, and without an unfinished
     * visit the result is ignored.
     */
    @Subscribe
    public void onMessageEvent(AiVividnessResultEvent event) {
        RespVividNessList list = event.getVividNessList();
        if (list != null) {
            if (TextUtils.equals(list.getCallback(), "1")) {
                CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
                CompletedVisitEntity entity = helper.queryNotComplete();
                if (null == entity) return;
                entity.setVividNessAiStatus(2);
                entity.setAiVividness(GsonUtil.toJson(list.getVividStandardList()));
                helper.update(entity);
                initData();
            } else {
                showReloadVividnessDialog();
            }
        } else {
            showReloadVividnessDialog();
        }
    }
}
