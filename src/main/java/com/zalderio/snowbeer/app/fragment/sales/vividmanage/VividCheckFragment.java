/*
 * Builds and edits the per-brand display-check list for one terminal visit, grouping
 * VividCheckEntity rows under VividCheckBrandEntity brands held in vividCheckBrands. onViewCreated
 * picks one of three modes from the arguments and the activity intent: editing the current visit,
 * editing a last-visit record, or viewing a VisitLookBean read-only. initView renders the shared
 * list with nested adapters, and child screens return edits through onActivityResult. submit then
 * validates required fields and writes the checks, photos and timing values back to the visit
 * store. The timing strings are filled by getTime and by the save handler before submit copies
 * them.
 */
package com.zalderio.snowbeer.app.fragment.sales.vividmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.AiWateredImageEntity;
import com.zalderio.snowbeer.app.db.entity.DisplayTypesEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.DisplayTypesHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.db.helper.sales.AiWateredImagHelper;
import com.zalderio.snowbeer.app.entity.ImageDataEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TimeLongEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitFlagEntity;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.offline.VividCheckBrandEntity;
import com.zalderio.snowbeer.app.offline.VividCheckEntity;
import com.zalderio.snowbeer.app.trax.entity.RespVividCheck;
import com.zalderio.snowbeer.app.trax.entity.RespVividCheckList;
import com.zalderio.snowbeer.app.trax.event.AiVividCheckResultEvent;
import com.zalderio.snowbeer.app.trax.model.AiResultModel;
import com.zalderio.snowbeer.app.trax.utils.TraxImageUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements FragmentBackHelper so onBackPressed can intercept the back key; in both editable
 * modes it opens the visit dialog instead of leaving.
 */
public class VividCheckFragment extends BaseListFragment<AiResultModel> implements FragmentBackHelper{
    /**
     * Terminal from the KEY_TERMINAL argument, assigned only inside initData; it stays null in
     * read-only mode and until initData runs, and submit, the nested adapter's display-type lookup
     * and the AI image code all read it.
     */
    private TerminalEntity mTerminalEntity;
    //简单回显数据列表
    ArrayList<VividCheckBrandEntity> vividCheckBrands = Lists.newArrayList();

    /**
     * Index of the brand row whose type button was last tapped; onActivityResult replaces that
     * entry of vividCheckBrands with a result of code 17, and ignores the result if the list is no
     * longer longer than this index.
     */
    private int positions;
    /**
     * zzaiin3 and zzaifw3 are filled by getTime or copied from a stored timelong; zzaiout3 and
     * zzaizd3 are filled only by the save handler in initToolbar; submit copies all four onto each
     * check only outside last-visit mode.
     */
    private String zzaiin3;//	AI创建时间
    private String zzaifw3;//	AI服务时间
    private String zzaiout3;//AI完成时间
    private String zzaizd3;//	AI终端时间
    /**
     * Read from the VISIT_LOOK argument and true when it is absent; together with isLastVisit it
     * selects the mode: true is the current-visit editor, false with isLastVisit edits the
     * last-visit record, and false without it is read-only.
     */
    private boolean isLookVisit=true;
    /**
     * Visit being viewed, from VISIT_LOOK_DATA, assigned only when isLookVisit is false;
     * initLookData, changeColor and the last-visit branch of initData read its rows, and the
     * type-button handler forwards it in last-visit mode.
     */
    VisitLookBean visitLookBean;
    /**
     * Read from the hosting activity's intent rather than the fragment arguments, so the same flag
     * applies to every fragment that activity shows.
     */
    private boolean isLastVisit=false;
    SaleMessageVisitEntity saleMessageVisitEntity;
    /**
     * Timing record serialized into the visit's timelong field on submit; initData may swap this
     * default instance for a stored one, and getTime writes into whichever instance is current
     * when its callbacks run.
     */
    TimeLongEntity timeLongEntity=new TimeLongEntity();

    /**
     * Only attaches the bundle; onViewCreated reads VISIT_LOOK, VISIT_LOOK_DATA and
     * VISIT_LOOK_DATA_ENTITY from it, and initData reads KEY_TERMINAL.
     */
    public static VividCheckFragment newInstance(Bundle bundle){
        VividCheckFragment fragment = new VividCheckFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Mode flags must be set before any loading, since initData, initView and initToolbar all
        // branch on them.
        isLookVisit =getArguments().getBoolean("VISIT_LOOK",true);
        isLastVisit =getBaseActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT",false);
        if(isLookVisit){
            // mModel is created only in current-visit mode, so both AI reload paths, here and in
            // showReloadVividCheckDialog, depend on this branch having run.
            mModel =new AiResultModel(getBaseActivity());
            CompletedVisitEntity entity = CompletedVisitHelper.getInstance().queryNotComplete();
            // An unfinished visit with AI status 1 skips initData: the list is loaded later when
            // onMessageEvent, or the dialog it may open, calls initData and initView. Until then
            // initView below renders an empty vividCheckBrands. A missing visit or any other
            // status loads straight away.
            if (entity != null && entity.getVividCheckAiStatus() == 1) {
                mModel.loadAiVividCheckResult();
            }else {
                initData();
            }
        }else{
            //查看拜访的信息
            visitLookBean = (VisitLookBean) getArguments().getSerializable("VISIT_LOOK_DATA");
            saleMessageVisitEntity= (SaleMessageVisitEntity) getArguments().getParcelable("VISIT_LOOK_DATA_ENTITY");
            // Last-visit mode loads through initData's last-visit branch; plain viewing builds
            // rows directly from visitLookBean without any database merge.
            if(isLastVisit){
                initData();
            }else
                initLookData();
        }
        // initView runs after the data load so the adapter starts with the filled
        // vividCheckBrands; the AI path calls it again once results arrive.
        initView();
        // Deferred through post so initToolbar runs on a later pass of the main thread queue
        // instead of during view creation.
        mToolbar.post(this::initToolbar);
    }
    //设置查看拜访
    private void initLookData() {
        // Unlike initData, rows are not grouped: each visitLookBean row becomes its own brand
        // entry holding exactly one check, with the brand id from getObject_id and the name from
        // getZzsdhppms. Two rows for the same brand therefore show as two list items, each marked
        // checked so its nested check is visible.
        List<VisitLookBean.EtZtab0001dcBean> et_ztab0001dc = visitLookBean.getEt_ztab0001dc();
        List<DisplayTypesEntity> displayTypesEntities = DisplayTypesHelper.getInstance().loadAll();
        for (VisitLookBean.EtZtab0001dcBean etZtab0001dcBean : et_ztab0001dc) {
            VividCheckBrandEntity entity = new VividCheckBrandEntity();
            List<VividCheckEntity> list=new ArrayList<>();
            VividCheckEntity vividCheckEntity=new VividCheckEntity();
            vividCheckEntity.setZzsdhpp(etZtab0001dcBean.getZzsdhpp());
            vividCheckEntity.setZzsdhrx(etZtab0001dcBean.getZzsdhrx());
            vividCheckEntity.setZzsdhtj(etZtab0001dcBean.getZzsdhtj());
            vividCheckEntity.setZzsdhpf(etZtab0001dcBean.getZzsdhpf());
            vividCheckEntity.setZzremarkjc(etZtab0001dcBean.getZzremarkjc());
            // Finds the display-type description whose Zzdetail equals the row's Zzsdhrx; every
            // type is scanned without stopping, so with several matches the last one in loadAll
            // order wins, and with none the description stays unset.
            for (DisplayTypesEntity displayTypesEntity : displayTypesEntities) {
                if(TextUtils.equals(displayTypesEntity.getZzdetail(),etZtab0001dcBean.getZzsdhrx())){
                    vividCheckEntity.setZzsdhpfdesc(displayTypesEntity.getZdetaildes());
                }
            }
            list.add(vividCheckEntity);
            entity.setBrandId(etZtab0001dcBean.getObject_id());
            entity.setBrandName(etZtab0001dcBean.getZzsdhppms());
            entity.setType(list);
            entity.setCheck(true);
            vividCheckBrands.add(entity);
        }
    }

    //查询数据库，装配简单回显数据
    private void initData() {
        // Returns early when there is no terminal, leaving vividCheckBrands unchanged; later code
        // in submit and the adapters also reads mTerminalEntity.
        mTerminalEntity = (TerminalEntity) getArguments().get("KEY_TERMINAL");
        if (mTerminalEntity == null) {
            return;
        }

        List<VividCheckEntity> vividChecks = Lists.newArrayList();
        if (isLastVisit) {
            // Last-visit branch: works on the record CompletedTerminalCheckHelper stores under the
            // terminal's partner id. If there is none, vividChecks stays empty and no brand is
            // added.
            CompletedVisitEntity completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity != null) {
                LastVisitFlagEntity lastVisitFlag = completedVisitEntity.getLastVisitFlag();

                // Flag7 becomes "1" on opening unless it is already "0"; submit sets it to "0", so
                // after a saved last-visit edit, reopening leaves the flag at "0" and skips this
                // write.
                if (!TextUtils.equals(lastVisitFlag.getFlag7(), "0")) {
                    lastVisitFlag.setFlag7("1");
                    completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
                    CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), mTerminalEntity.getPartner());
                }
                // A stored timelong replaces the default timing entity only when it parses to a
                // non-null object; the zzaiin3 family of string fields is not filled in this
                // branch, and submit does not stamp them in last-visit mode.
                if (!TextUtils.isEmpty(completedVisitEntity.getTimelong())) {
                    TimeLongEntity storedTimeLong = GsonUtil.fromJson(completedVisitEntity.getTimelong(), TimeLongEntity.class);
                    if (storedTimeLong != null) {
                        timeLongEntity = storedTimeLong;
                    }
                }
                // Prefers checks saved with the last-visit record; when there are none it builds
                // them from the viewed visit rows as initLookData does, but also copies the brand
                // name so the rows can be grouped below.
                if(!TextUtils.isEmpty(completedVisitEntity.getVividManage())){
                    vividChecks = GsonUtil.fromJson(completedVisitEntity.getVividManage(), new TypeToken<List<VividCheckEntity>>(){}.getType());
                }else {
                    List<VisitLookBean.EtZtab0001dcBean> et_ztab0001dc = visitLookBean.getEt_ztab0001dc();
                    List<DisplayTypesEntity> displayTypesEntities = DisplayTypesHelper.getInstance().loadAll();
                    for (VisitLookBean.EtZtab0001dcBean etZtab0001dcBean : et_ztab0001dc) {
                        VividCheckEntity vividCheckEntity = new VividCheckEntity();
                        vividCheckEntity.setZzsdhpp(etZtab0001dcBean.getZzsdhpp());
                        vividCheckEntity.setZzsdhrx(etZtab0001dcBean.getZzsdhrx());
                        vividCheckEntity.setZzsdhtj(etZtab0001dcBean.getZzsdhtj());
                        vividCheckEntity.setZzsdhpf(etZtab0001dcBean.getZzsdhpf());
                        vividCheckEntity.setZzremarkjc(etZtab0001dcBean.getZzremarkjc());
                        for (DisplayTypesEntity displayTypesEntity : displayTypesEntities) {
                            if (TextUtils.equals(displayTypesEntity.getZzdetail(), etZtab0001dcBean.getZzsdhrx())) {
                                vividCheckEntity.setZzsdhpfdesc(displayTypesEntity.getZdetaildes());
                            }
                        }
                        vividCheckEntity.setZzsdhppms(etZtab0001dcBean.getZzsdhppms());
                        vividChecks.add(vividCheckEntity);

                    }
                }
            }

            // Groups checks by brand id: for checks A/x, A/y and B/x, brandMap gets keys A and B,
            // and the loop below yields two brand entries, A holding two checks and B one. When
            // two checks share an id but differ in name, the later name wins; a null id is a valid
            // HashMap key and forms its own group.
            Map<String, String> brandMap = Maps.newHashMap();
            if (Lists.isNotEmpty(vividChecks)) {
                for (VividCheckEntity vividCheck : vividChecks) {
                    brandMap.put(vividCheck.getZzsdhpp(), vividCheck.getZzsdhppms());
                }
                if (brandMap.keySet().isEmpty()) {
                    return;
                }
                for (String s : brandMap.keySet()) {
                    VividCheckBrandEntity vividCheckBrand = new VividCheckBrandEntity();
                    vividCheckBrand.setBrandId(s);
                    vividCheckBrand.setBrandName(brandMap.get(s));
                    vividCheckBrand.setType(Lists.newArrayList());
                    for (VividCheckEntity vividCheck : vividChecks) {
                        if (TextUtils.equals(s, vividCheck.getZzsdhpp())) {
                            vividCheckBrand.getType().add(vividCheck);
                        }
                    }
                    // Each group here holds at least one check, since its key came from one, so
                    // every brand in last-visit mode starts as checked and shows its nested list.
                    if (Lists.isNotEmpty(vividCheckBrand.getType())) {
                        vividCheckBrand.setCheck(true);
                    }
                    vividCheckBrands.add(vividCheckBrand);
                }
            }
        } else {
            // Current-visit branch: checks already saved on this visit take priority; only when
            // the visit is missing or has no vividManage does it fall back to the terminal's
            // last-visit base data, with photos stripped.
            CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
            CompletedVisitEntity completedVisitEntity = helper.queryVisit(mTerminalEntity.getPartner());
            // Records whether the checks came from last-visit base data; those brands stay
            // unchecked below, so they show the add button and hide their nested list until a
            // result from the type screen replaces them.
            boolean isLastVisitData;
            if (completedVisitEntity != null && !StringUtils.isEmpty(completedVisitEntity.getVividManage())) {
                vividChecks = GsonUtil.fromJson(
                        completedVisitEntity.getVividManage(),
                        new TypeToken<List<VividCheckEntity>>() {
                        }.getType());
                isLastVisitData = false;
            } else {
                isLastVisitData = true;
                DataBean dataBean = BaseLastVisitDataHelper.getInstance().getDataBean(mTerminalEntity.getPartner());
                if (dataBean != null) {
                    vividChecks = dataBean.getVividcheck();
                    if (Lists.isNotEmpty(vividChecks)) {
                        for (VividCheckEntity entity : vividChecks) {
                            // 上次拜访数据不回显照片
                            entity.setPhoto(null);
                        }
                    }
                }
            }

            Map<String, String> brandMap = Maps.newHashMap();
            if (Lists.isNotEmpty(vividChecks)) {
                for (VividCheckEntity vividCheck : vividChecks) {
                    // 品牌ID为空时通过品牌名称查询ID
                    if (TextUtils.isEmpty(vividCheck.getZzsdhpp())) {
                        // A check missing its brand id gets one looked up from the brand name; the
                        // id is written back onto the check so the grouping loop below matches it
                        // to the right brand.
                        String brandId = BaseDataBeanHelper.getInstance().queryId(vividCheck.getZzsdhppms());
                        vividCheck.setZzsdhpp(brandId);
                        brandMap.put(brandId, vividCheck.getZzsdhppms());
                        continue;
                    }
                    brandMap.put(vividCheck.getZzsdhpp(), vividCheck.getZzsdhppms());
                }
                if (brandMap.keySet().isEmpty()) {
                    return;
                }

                // Same grouping as the last-visit branch: one brand entry per distinct id, each
                // holding every check with that id.
                for (String s : brandMap.keySet()) {
                    VividCheckBrandEntity vividCheckBrand = new VividCheckBrandEntity();
                    vividCheckBrand.setBrandId(s);
                    vividCheckBrand.setBrandName(brandMap.get(s));
                    vividCheckBrand.setType(Lists.newArrayList());
                    for (VividCheckEntity vividCheck : vividChecks) {
                        if (TextUtils.equals(s, vividCheck.getZzsdhpp())) {
                            vividCheckBrand.getType().add(vividCheck);
                        }
                    }

                    if (Lists.isNotEmpty(vividCheckBrand.getType())) {
                        // 非上次拜访的记录，需要打上true的标签
                        if (!isLastVisitData) {
                            vividCheckBrand.setCheck(true);
                        }
                    }

                    vividCheckBrands.add(vividCheckBrand);
                }
            }

            // Indexes the brand entries by id so AI results can be merged into existing brands; if
            // two entries share an id, only the last one is kept.
            Map<String, VividCheckBrandEntity> mapBrand = Maps.newHashMap();
            if (Lists.isNotEmpty(vividCheckBrands)) {
                for (VividCheckBrandEntity vividCheckBrand : vividCheckBrands) {
                    String brandId = vividCheckBrand.getBrandId();
                    mapBrand.put(brandId, vividCheckBrand);
                }
            }

            // AI recognition results are stored on the visit as JSON by onMessageEvent; each
            // RespVividCheck is one brand with a list of scenes, and each scene carries its
            // images.
            String aiVividcheck = completedVisitEntity != null ? completedVisitEntity.getAiVividCheck() : null;
            if (!TextUtils.isEmpty(aiVividcheck)) {
                List<RespVividCheck> respVividChecks = GsonUtil.fromJson(aiVividcheck, new TypeToken<List<RespVividCheck>>() {
                }.getType());
                if (Lists.isNotEmpty(respVividChecks)) {
                    // 遍历返回的每个品牌
                    for (RespVividCheck respVividCheck : respVividChecks) {
                        String brandName = respVividCheck.getBrand();
                        // The AI result names brands only, so the id comes from a name lookup; a
                        // brand not yet listed gets a new checked entry with an empty type list.
                        String brandId = BaseDataBeanHelper.getInstance().queryId(brandName);
                        if (!mapBrand.containsKey(brandId)) {
                            VividCheckBrandEntity entity = new VividCheckBrandEntity();
                            entity.setCheck(true);
                            entity.setBrandId(brandId);
                            entity.setBrandName(brandName);
                            entity.setType(Lists.newArrayList());
                            mapBrand.put(brandId, entity);
                        }

                        // 取出品牌
                        VividCheckBrandEntity brandEntity = mapBrand.get(brandId);
                        // 取出类型
                        List<VividCheckEntity> vividCheckEntities = brandEntity.getType();
                        // A brand created from the AI response starts with an empty type list. It
                        // is replaced through setType below only if at least one scene was added.
                        if (vividCheckEntities == null) {
                            vividCheckEntities = Lists.newArrayList();
                        }
                        // 存于map中，用于判断是否已存在
                        Map<String, VividCheckEntity> mapVividCheck = Maps.newHashMap();
                        for (VividCheckEntity vividCheckEntity : vividCheckEntities) {
                            mapVividCheck.put(vividCheckEntity.getZzsdhrx(), vividCheckEntity);
                        }

                        // 取出陈列场景列表
                        List<RespVividCheck.SceneList> sceneLists = respVividCheck.getSceneList();

                        if (Lists.isNotEmpty(sceneLists)) {
                            // 遍历陈列外观集合
                            for (RespVividCheck.SceneList sceneList : sceneLists) {
                                // 陈列类型，类型为空时通过名称去查询类型
                                String sceneType = sceneList.getSceneType();
                                String sceneName = sceneList.getSceneName();
                                // A scene without a type is resolved through its name; if that
                                // lookup fails the type stays empty or null and is still used as
                                // the map key.
                                if (TextUtils.isEmpty(sceneType)) {
                                    DisplayTypesEntity displayTypesEntity = DisplayTypesHelper.getInstance().query(sceneList.getSceneName());
                                    if (displayTypesEntity != null) {
                                        sceneType = displayTypesEntity.getZzdetail();
                                    }
                                }
                                // Checks created from the AI get the brand id and name, the scene
                                // type and the scene name as description, with no score, count or
                                // remark, so they show the not-maintained text until edited.
                                if (!mapVividCheck.containsKey(sceneType)) {
                                    VividCheckEntity entity = new VividCheckEntity();
                                    entity.setZzsdhpp(brandId);
                                    entity.setZzsdhppms(brandName);
                                    entity.setZzsdhrx(sceneType);
                                    entity.setZzsdhpfdesc(sceneList.getSceneName());
                                    mapVividCheck.put(sceneType, entity);
                                }

                                VividCheckEntity entity = mapVividCheck.get(sceneType);

                                // Description fallback order: keep an existing one, else the scene
                                // name, else the description of the display type found by type and
                                // the terminal's store type, else leave it empty.
                                if (TextUtils.isEmpty(entity.getZzsdhpfdesc())) {
                                    if (!TextUtils.isEmpty(sceneName)) {
                                        entity.setZzsdhpfdesc(sceneName);
                                    } else {
                                        DisplayTypesEntity typesEntity = DisplayTypesHelper.getInstance().queryOfId(sceneType, mTerminalEntity.getZzstoretype1());
                                        if(typesEntity!=null){
                                            entity.setZzsdhpfdesc(typesEntity.getZdetaildes());
                                        }
                                    }
                                }
                                // 防报空的处理
                                if (entity.getPhoto() == null) {
                                    entity.setPhoto(Lists.newArrayList());
                                }

                                // 存于集合ID中，用于判断同一个品牌和陈列类型，图片返回id是否已存在
                                List<String> aiPhotoIdList = entity.getAiPhotoId();

                                // 防报空的处理
                                if (entity.getAiPhotoId() == null) {
                                    aiPhotoIdList = Lists.newArrayList();
                                    entity.setAiPhotoId(aiPhotoIdList);
                                }

                                // 图片列表判空
                                if (Lists.isNotEmpty(sceneList.getImageList())) {
                                    int size = Lists.listSize(sceneList.getImageList());
                                    for (int i = 0; i < size; i++) {
                                        RespVividCheck.ImageList imageList = sceneList.getImageList().get(i);
                                        String imageName = imageList.getImageName();
                                        // 判断该张图是否已添加过
                                        if (!aiPhotoIdList.contains(imageName)) {
                                            // 查询图片
                                            AiWateredImageEntity imageEntity = AiWateredImagHelper.getInstance().queryIsWatered(imageName, "Z0006");
                                            if (imageEntity != null && imageEntity.getIsWatered() && FileUtils.isFileExists(imageEntity.getPath())) {
                                                // 已有水印图片，直接使用
                                                PhotoUploadEntity photoUploadEntity = new PhotoUploadEntity();
                                                photoUploadEntity.photoid = imageEntity.getPhotoid();
                                                photoUploadEntity.photo = imageEntity.getPath();
                                                photoUploadEntity.isAiPhoto = true;
                                                aiPhotoIdList.add(imageName);
                                                entity.getPhoto().add(photoUploadEntity);
                                            } else {
                                                // 否则生成水印图片并保存记录
                                                String path = OfflineFileUtis.getImagePath(imageName, "终端拜访");
                                                // Builds the watermarked photo from the local image
                                                // path, the brand and scene names, the terminal, the
                                                // current address and the index i within the scene;
                                                // the resulting photoid and path are then cached.
                                                PhotoUploadEntity photoUploadEntity = TraxImageUtils.getWaterWithAiImage(path
                                                        , brandName, sceneList.getSceneName(), mTerminalEntity, "Z0006", UserModel.getInstance().getNowAddress(), "终端拜访", i);

                                                photoUploadEntity.isAiPhoto = true;
                                                aiPhotoIdList.add(imageName);
                                                entity.getPhoto().add(photoUploadEntity);
                                                // The cache record is updated in place when one
                                                // existed and created otherwise. For example, image
                                                // a.jpg seen for the first time is watermarked and
                                                // saved as watered; a later load with a fresh check
                                                // finds that record and file and reuses the path
                                                // without watermarking again.
                                                if (imageEntity != null) {
                                                    imageEntity.setAiphotoid(imageName);
                                                    imageEntity.setPhotoid(photoUploadEntity.photoid);
                                                    imageEntity.setPath(photoUploadEntity.photo);
                                                    imageEntity.setIsWatered(true);
                                                    imageEntity.setType("Z0006");
                                                    AiWateredImagHelper.getInstance().update(imageEntity);
                                                } else {
                                                    imageEntity = new AiWateredImageEntity();
                                                    imageEntity.setAiphotoid(imageName);
                                                    imageEntity.setPhotoid(photoUploadEntity.photoid);
                                                    imageEntity.setPath(photoUploadEntity.photo);
                                                    imageEntity.setIsWatered(true);
                                                    imageEntity.setType("Z0006");
                                                    AiWateredImagHelper.getInstance().save(imageEntity);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // 把mapVividCheck遍历处理，放回到品牌的类型中
                        if (!mapVividCheck.isEmpty()) {
                            List<VividCheckEntity> vividCheckEntityList = Lists.newArrayList();
                            for (VividCheckEntity entity : mapVividCheck.values()) {
                                vividCheckEntityList.add(entity);
                            }
                            brandEntity.setType(vividCheckEntityList);
                        }
                    }
                }
            }

            // 设置到集合中
            if (!mapBrand.isEmpty()) {
                ArrayList<VividCheckBrandEntity> brandEntities = Lists.newArrayList();
                for (VividCheckBrandEntity value : mapBrand.values()) {
                    brandEntities.add(value);
                }
                vividCheckBrands = brandEntities;
            }

            // When the stored timelong already has zzaifw3, its zzaiin3 and zzaifw3 are reused, so
            // reopening the screen keeps the first timing; otherwise getTime fills them. A
            // timelong that parses to null is replaced by a fresh entity first so getTime has an
            // object to write into.
            if(completedVisitEntity!=null){
                String timelong = completedVisitEntity.getTimelong();
                if(timelong != null){
                    timeLongEntity = GsonUtil.fromJson(completedVisitEntity.getTimelong(), TimeLongEntity.class);
                    if(timeLongEntity != null && !TextUtils.isEmpty(timeLongEntity.getZzaifw3())){
                        zzaiin3=timeLongEntity.getZzaiin3();
                        zzaifw3 = timeLongEntity.getZzaifw3();
                    }else{
                        if (timeLongEntity == null) {
                            timeLongEntity = new TimeLongEntity();
                        }
                        getTime();
                    }
                }else{
                    getTime();
                }
            }else{
                getTime();
            }
        }
    }

    /**
     * Fills zzaiin3 and zzaifw3 asynchronously through RxUtil.newThreadSubscribe. The observable
     * body sets zzaiin3 from the server time when a network is connected and emits one item
     * whether or not that worked; the item callback sets zzaifw3 from
     * OfflineTimeUtils.getNowMillis. The error callback sets zzaifw3 the same way and zzaiin3 from
     * elapsed realtime.
     */
    private void getTime() {
        RxUtil.newThreadSubscribe(Observable.create((ObservableEmitter<String> subscriber) -> {
            if (NetworkUtils.isConnected()) {
                String time = TimeUtil.getServerTime();
                if (!TextUtils.isEmpty(time)) {
                    try {
                        // The server time is parsed as a long and turned back into text, so a
                        // non-numeric response throws, is swallowed, and leaves zzaiin3 unchanged.
                        zzaiin3 = Long.parseLong(time) + "";
                        timeLongEntity.setZzaiin3(zzaiin3);
                    } catch (Exception e) {
                    }
                }
            }
            if (subscriber != null){
                subscriber.onNext("");
            }
        }), s -> {
            zzaifw3 = OfflineTimeUtils.getInstance().getNowMillis() + "";
            timeLongEntity.setZzaifw3(zzaifw3);
        } , onError -> {
            zzaifw3 = OfflineTimeUtils.getInstance().getNowMillis() + "";
            zzaiin3 = OfflineTimeUtils.getElapsedRealtime() + "";
            timeLongEntity.setZzaiin3(zzaiin3);
            timeLongEntity.setZzaifw3(zzaifw3);
        }, () -> {
        });

    }

    /**
     * Sets up the outer brand list and, in the two editable modes, its header, long-press delete
     * and type-button handlers. The adapter is filled from vividCheckBrands at call time, which is
     * why the AI path calls this again after initData.
     */
    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0,0,0,0);
        mRecyclerView.setLayoutParams(params);//设置recyclerview的布局
        // Each brand row shows its name; a checked brand shows ll_add with its nested checks and a
        // modify-type button, an unchecked one hides ll_add and shows an add-type button in the
        // alternate style.
        mAdapter = new CommonAdapter<VividCheckBrandEntity>(R.layout.item_one_line_arrow_new, (helper, item) -> {
            helper.setText(R.id.tv,item.getBrandName());
            LinearLayout ll_add = helper.getView(R.id.ll_add);
            RecyclerView recycle_view = helper.getView(R.id.recycle_view);
            if(item.isCheck()){
                ll_add.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_type,"修改检查类型");
                helper.setBackgroundRes(R.id.tv_type,R.drawable.vivid_check_item_nochoose);
                helper.setTextColor(R.id.tv_type,ContextCompat.getColor(getContext(), R.color.c_2986E6));
            }else{
                helper.setText(R.id.tv_type,"添加检查类型");
                helper.setBackgroundRes(R.id.tv_type,R.drawable.vivid_check_item_choose);
                helper.setTextColor(R.id.tv_type,ContextCompat.getColor(getContext(), R.color.white));
                ll_add.setVisibility(View.GONE);
            }

            //仅查看时隐藏类型按钮
            if(!isLookVisit &&  !isLastVisit){
                helper.setVisible(R.id.tv_type,false);
            }else{
                helper.addOnClickListener(R.id.tv_type);
            }

            // getType is read without a null check here and in the photo count below, so every
            // brand put into vividCheckBrands needs a list, even an empty one.
            if(item.getType().size()>0){
                //内部类型列表
                recycle_view.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
                CommonAdapter<VividCheckEntity> adapter = new CommonAdapter<VividCheckEntity>(R.layout.vivi_check_item_item,(helper1, item1) -> {
                    // In editable modes the check name comes from the display-type table by type
                    // id and the terminal's store type, falling back to the stored description;
                    // read-only mode, which has no terminal, shows the stored description or a
                    // placeholder.
                    if(isLookVisit || isLastVisit){
                        //查询陈列类型
                        DisplayTypesEntity typesEntity = DisplayTypesHelper.getInstance().queryOfId(item1.getZzsdhrx(), mTerminalEntity.getZzstoretype1());
                        if(typesEntity != null){
                            helper1.setText(R.id.tv_name,typesEntity.getZdetaildes());
                        }else{
                            helper1.setText(R.id.tv_name,item1.getZzsdhpfdesc());
                        }

                    }else{
                        helper1.setText(R.id.tv_name, TextUtils.isEmpty(item1.getZzsdhpfdesc()) ? "暂无数据" : item1.getZzsdhpfdesc());
                    }
                    // Score codes map to labels: "10", "20" and "30" select the three rating
                    // strings, and anything else, including empty, shows the not-maintained text
                    // in red. For example, a check with Zzsdhpf "20" shows the standard label in
                    // the normal color.
                    String pfDesc = getString(R.string.txt_no_maintained);
                    if (TextUtils.equals(item1.getZzsdhpf(), "10")) {
                        pfDesc = getString(R.string.text_excellent);
                    } else if (TextUtils.equals(item1.getZzsdhpf(), "20")) {
                        pfDesc = getString(R.string.text_standard);
                    } else if (TextUtils.equals(item1.getZzsdhpf(), "30")) {
                        pfDesc = getString(R.string.text_unstandard);
                    }
                    helper1.setText(R.id.tv_remark, "备注:" + (TextUtils.isEmpty(item1.getZzremarkjc()) ? getString(R.string.txt_none) : item1.getZzremarkjc()));
                    helper1.setText(R.id.tv_type,pfDesc);
                    if(TextUtils.equals(pfDesc,getString(R.string.txt_no_maintained))){
                        helper1.setTextColor(R.id.tv_type,getResources().getColor(R.color.c_ED5A4A));
                    }else{
                        helper1.setTextColor(R.id.tv_type,getResources().getColor(R.color.color_323232));
                    }
                    // An empty count likewise shows the not-maintained text, and the color test
                    // compares the displayed text against that string.
                    String num = TextUtils.isEmpty(item1.getZzsdhtj()) ? getString(R.string.txt_no_maintained) : item1.getZzsdhtj();
                    helper1.setText(R.id.tv_num, num);
                    if(TextUtils.equals(num,getString(R.string.txt_no_maintained))){
                        helper1.setTextColor(R.id.tv_num,getResources().getColor(R.color.c_ED5A4A));
                    }else{
                        helper1.setTextColor(R.id.tv_num,getResources().getColor(R.color.color_323232));
                    }

                    //与上次拜访数据比对，调整颜色
                    changeColor((TextView)helper1.getView(R.id.tv_num),(TextView)helper1.getView(R.id.tv_remark),(TextView)helper1.getView(R.id.tv_name),(TextView)helper1.getView(R.id.tv_type),item1);
                });
                recycle_view.setAdapter(adapter);
                adapter.setNewData(item.getType());
            }
            // Counts photos across all checks of the brand: checks with 2 and 3 photos show 5, a
            // check with a null photo list adds nothing, and a total of zero hides ll_num.
            int photos = 0;
            List<VividCheckEntity> vividCheckEntities = item.getType();
            for (VividCheckEntity entity : vividCheckEntities) {
                List<PhotoUploadEntity> photo = entity.getPhoto();
                if(photo !=null){
                    photos+=photo.size();
                }
            }

            if(photos<=0){
                helper.setVisible(R.id.ll_num,false);
            }else {
                helper.setVisible(R.id.ll_num,true);
                helper.setText(R.id.tv_num,photos+"");
            }
        });
        //加入列表数据
        mAdapter.addData(vividCheckBrands);
        mRecyclerView.setAdapter(mAdapter);
        // Deleting, editing types and adding brands are available only in the two editable modes;
        // read-only mode gets none of these handlers.
        if(isLookVisit || isLastVisit){
            mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                //长按删除
                DialogPlus dialog = DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm), new DefaultDialogListener() {
                    @Override
                    public void onSubmit(DialogPlus dialog, String result) {
                        // The removal is skipped when position is not below the list size, then
                        // the adapter is reset to the shortened list.
                        if(vividCheckBrands.size()>position){
                            vividCheckBrands.remove(position);
                            adapter.setNewData(vividCheckBrands);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return true;
            });

            mAdapter.setOnItemChildClickListener((a, v, position) -> {
                // Type-button taps pass through TimeUtil.isFastClick; the tapped brand and the
                // terminal go to VividCheckTypeFragment, and in last-visit mode the viewed visit
                // and its entity go too. onActivityResult handles result code 17 by replacing the
                // entry at positions.
                if(TimeUtil.isFastClick()){
                    if (v.getId() == R.id.tv_type) {
                        //记录点击的位置
                        positions=position;
                        Bundle bundle=new Bundle();
                        //携带上次拜访item
                        if(isLastVisit){
                            bundle.putBoolean("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit);
                            bundle.putSerializable("VISIT_LOOK_DATA",visitLookBean);
                            bundle.putParcelable("VISIT_LOOK_DATA_ENTITY",saleMessageVisitEntity);
                        }

                        bundle.putParcelable("KEY_PARAM",vividCheckBrands.get(position));
                        bundle.putParcelable("KEY_PARAM1",mTerminalEntity);
                        startActivityForResult(VividCheckTypeFragment.class,bundle);
                    }
                }

            });
            View view_title = LayoutInflater.from(getContext()).inflate(R.layout.fleeing_goods_title, null);
            TextView tvTitle = view_title.findViewById(R.id.tv_title);
            tvTitle.setText(getString(R.string.VividCheckFragment_btn_brand_add2));
            // The header opens BrandInformationFragment with the current brands and the terminal's
            // store type, or an empty string when no terminal is loaded; onActivityResult appends
            // the brands returned with result code 16.
            tvTitle.setOnClickListener(v-> {
                Bundle bundle=new Bundle();
                //传入品牌列表
                bundle.putParcelableArrayList("KEY_PARAM", vividCheckBrands);
                bundle.putString("KEY_PARAM1", (mTerminalEntity != null ? mTerminalEntity.getZzstoretype1() : ""));
                startActivityForResult(BrandInformationFragment.class,bundle);
            });
            mAdapter.addHeaderView(view_title);
        }
    }

    /**
     * Acts only in last-visit mode with rows in visitLookBean: all four fields start red, then
     * every viewed row with the same scene type and brand turns each equal field neutral. For
     * example, a stored row with count "5" and remark "a" against a check with count "5" and
     * remark "b" leaves the count neutral and the remark red. The name test repeats the match
     * condition, so a matched check always shows a neutral name; an unmatched check stays fully
     * red.
     */
    private void changeColor(TextView tvNum, TextView etRemark, TextView tvName, TextView tvType, VividCheckEntity item1) {
        if(isLastVisit){
            //匹配调整颜色
            if(Lists.isNotEmpty(visitLookBean.getEt_ztab0001dc())){
                //设置默认颜色
                int colorId, color333;
                colorId = R.color.c_ED5A4A;
                color333 = R.color.color_333333;
                tvNum.setTextColor(ContextCompat.getColor(getContext(),colorId));
                etRemark.setTextColor(ContextCompat.getColor(getContext(),colorId));
                tvName.setTextColor(ContextCompat.getColor(getContext(),colorId));
                tvType.setTextColor(ContextCompat.getColor(getContext(),colorId));
                for (VisitLookBean.EtZtab0001dcBean etZtab0001dcBean : visitLookBean.getEt_ztab0001dc()) {
                    if(TextUtils.equals(etZtab0001dcBean.getZzsdhrx(),item1.getZzsdhrx())&&TextUtils.equals(etZtab0001dcBean.getZzsdhpp(),item1.getZzsdhpp())){
                        if(TextUtils.equals(etZtab0001dcBean.getZzsdhtj(),item1.getZzsdhtj())){
                            tvNum.setTextColor(ContextCompat.getColor(getContext(),color333));
                        }
                        if(TextUtils.equals(etZtab0001dcBean.getZzremarkjc(),item1.getZzremarkjc())){
                            etRemark.setTextColor(ContextCompat.getColor(getContext(),color333));
                        }
                        if(TextUtils.equals(etZtab0001dcBean.getZzsdhrx(),item1.getZzsdhrx())){
                            tvName.setTextColor(ContextCompat.getColor(getContext(),color333));
                        }
                        if(TextUtils.equals(etZtab0001dcBean.getZzsdhpf(),item1.getZzsdhpf())){
                            tvType.setTextColor(ContextCompat.getColor(getContext(),color333));
                        }
                    }

                }
            }
        }
    }

    /**
     * A save item is added only in the two editable modes; read-only mode has no menu item.
     */
    private void initToolbar() {
        //保存按钮
        if(isLookVisit){
            mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                // In current-visit mode saving first records zzaiout3 from the server time on a
                // background thread and zzaizd3 from offline time, then calls submit from the
                // callback; on error zzaiout3 falls back to elapsed realtime. Last-visit mode
                // calls submit directly and leaves these fields unset.
                RxUtil.newThreadSubscribe(Observable.create((ObservableEmitter<String> subscriber) -> {
                    if (NetworkUtils.isConnected()) {
                        String time = TimeUtil.getServerTime();
                        if (!TextUtils.isEmpty(time)) {
                            try {
                                zzaiout3 = Long.parseLong(time) + "";
                            } catch (Exception e) {
                            }
                        }
                    }
                    if (subscriber != null){
                        subscriber.onNext("");
                    }
                }), s -> {
                    zzaizd3 = OfflineTimeUtils.getInstance().getNowMillis() + "";
                    submit();
                } , onError -> {
                    zzaizd3 = OfflineTimeUtils.getInstance().getNowMillis() + "";
                    zzaiout3 = OfflineTimeUtils.getElapsedRealtime() + "";
                    submit();
                }, () -> {
                });

                return true;
            });
        }else if(isLastVisit){
            mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                submit();
                return true;
            });
        }
    }

    /**
     * 提交
     */
    @Override
    protected void submit() {
        // Validation stops at the first failing check with a toast and writes nothing to storage,
        // though fields already blanked or stamped on earlier checks stay changed in memory.
        if (!isAdded()) return;
        if (Lists.isEmpty(vividCheckBrands)){
            SnowToast.showShort(R.string.text_please_over_message, false);
            return;
        }
        // 评分  统计 拍照 备注
        String pf = "";
        String tj = "";
        String pz = "";
        String bz = "";
        //控制显隐
        List<VisitShowHiddenEntity> showHiddenEntities= VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001DC",mTerminalEntity);
        if(Lists.isNotEmpty(showHiddenEntities)){
            for (VisitShowHiddenEntity visitShowHiddenEntity : showHiddenEntities) {
                switch (visitShowHiddenEntity.getField()){
                    case "ZZSDHPF":
                        pf=visitShowHiddenEntity.getObliFlag();
                        break;
                    case "ZZSDHTJ":
                        tj=visitShowHiddenEntity.getObliFlag();
                        break;
                    case "ZZSDHPIC":
                        pz=visitShowHiddenEntity.getObliFlag();
                        break;
                    case "ZZREMARKJC":
                        bz=visitShowHiddenEntity.getObliFlag();
                        break;
                }
            }
        }
        //是否显示
        mShowHiddenEntities= VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB0001DC",mTerminalEntity);
        for (VividCheckBrandEntity checkBrandEntity : vividCheckBrands) {
            List<VividCheckEntity> vividCheckEntities = checkBrandEntity.getType();
            if(Lists.isNotEmpty(vividCheckEntities)){
                for (int i = 0; i < vividCheckEntities.size(); i++) {
                    VividCheckEntity entity = vividCheckEntities.get(i);
                    if(!checkNeedShow("ZZSDHPF")){
                        entity.setZzsdhpf("");
                    }
                    if(!checkNeedShow("ZZSDHTJ")){
                        entity.setZzsdhtj("");
                    }
                    //首先判断必填
                    if(getString(R.string.text_obli_flag_yes).equals(pf)&&TextUtils.isEmpty(entity.getZzsdhpf())){
                        SnowToast.showShort(getString(R.string.text_submit_fail)+getString(R.string.text_score)+getString(R.string.text_not_write),false);
                        return;
                    }
                    //统计
                    if(getString(R.string.text_obli_flag_yes).equals(tj)&&TextUtils.isEmpty(entity.getZzsdhtj())){
                        SnowToast.showShort(getString(R.string.text_submit_fail)+getString(R.string.text_statistic)+getString(R.string.text_not_write),false);
                        return;
                    }
                    //拍照
                    if(!isLastVisit) {
                        if ("1".equals(pz) && Lists.isEmpty(entity.getPhoto())) {
                            SnowToast.showShort(getString(R.string.please_take_photo), false);
                            return;
                        }
                    }
                    //备注
                    if(getString(R.string.text_obli_flag_yes).equals(bz)&& TextUtils.isEmpty(entity.getZzremarkjc())){
                        SnowToast.showShort(getString(R.string.text_submit_fail)+getString(R.string.zzremarkst)+getString(R.string.text_not_write),false);
                        return;
                    }
                    // Timing values are stamped onto every check only in current-visit mode, after
                    // all its required-field tests have passed.
                    if (!isLastVisit) {
                        entity.setZzaiin3(zzaiin3);
                        entity.setZzaifw3(zzaifw3);
                        entity.setZzaiout3(zzaiout3);
                        entity.setZzaizd3(zzaizd3);
                    }
                }
            }
        }

        List<VividCheckEntity> vividChecks =Lists.newArrayList();//视觉管理列表
        List<PhotoUploadEntity> allUploadEntities =Lists.newArrayList();//拍照数据
        List<ImageEntity> allImageEntities =Lists.newArrayList();//拍照数据
        // Every brand needs at least one check; the first brand without one aborts the save and is
        // named in the toast. Each photo of each check becomes an ImageDataEntity tagged with the
        // terminal, brand and display type and is passed to addImageEntity.
        for (VividCheckBrandEntity checkBrandEntity : vividCheckBrands) {
            if(Lists.isEmpty(checkBrandEntity.getType())){
                //有品牌还没有添加检查类型
                SnowToast.showShort(getString(R.string.text_submit_fail)+checkBrandEntity.getBrandName()+getString(R.string.text_not_write),false);
                return;
            }
            vividChecks.addAll(checkBrandEntity.getType());
            List<VividCheckEntity> checkEntities = checkBrandEntity.getType();
            if(Lists.isNotEmpty(checkEntities)){
                for (VividCheckEntity checkEntity : checkEntities) {
                    List<PhotoUploadEntity> photo = checkEntity.getPhoto();
                    if(Lists.isNotEmpty(photo)){
                        for (int i = 0; i < photo.size(); i++) {
                            PhotoUploadEntity photoUploadEntity = photo.get(i);
                            ImageDataEntity entity = new ImageDataEntity();
                            entity.setDataType("终端拜访");
                            entity.setPhotoId(photoUploadEntity.photoid);
                            entity.setTerminalId(mTerminalEntity.getPartner());
                            entity.setImageType("Z0006");
                            entity.setUrl(photoUploadEntity.getPhoto());
                            entity.setDesc(mTerminalEntity.getNameorg1());
                            entity.setAddress(mTerminalEntity.getZzadddetail());
                            entity.setBussid(checkEntity.getZzsdhpp());
                            entity.setZdisptype(checkEntity.getZzsdhrx());
                            addImageEntity(entity);
                        }
                    }
                }
            }
        }
        // The base-class lists mPhotoUploadEntities and mImageEntities supply the photos and
        // images that are written out below.
        allUploadEntities.addAll(mPhotoUploadEntities);
        allImageEntities.addAll(mImageEntities);
        // 用新生成的图片替换原来的图片
        ImageEntityHelper.getInstance().delete("Z0006", mTerminalEntity.getPartner());
        ImageEntityHelper.getInstance().save(allImageEntities);

        CompletedVisitEntity completedVisitEntity;
        if(isLastVisit){
            completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity == null) {
                SnowToast.showShort(R.string.text_submit_fail, false);
                return;
            }
            List<PhotoUploadEntity> photoUploadEntities = Lists.newArrayList();
            if (!TextUtils.isEmpty(completedVisitEntity.getPhotos())) {
                photoUploadEntities = GsonUtil.fromJson(
                        completedVisitEntity.getPhotos(),
                        new TypeToken<List<PhotoUploadEntity>>() {
                        }.getType());
            }
            List<PhotoUploadEntity> newPhotoUploadEntities = Lists.newArrayList();
            // Keeps stored photos of every other type and appends the new ones: stored [p1 of
            // "Z0006", p2 of another type] plus new [p3] becomes [p2, p3].
            for (PhotoUploadEntity entity : photoUploadEntities) {
                if (!TextUtils.equals(entity.ptype, "Z0006")) {
                    newPhotoUploadEntities.add(entity);
                }
            }
            // 照片数据
            newPhotoUploadEntities.addAll(allUploadEntities);
            completedVisitEntity.setPhotos(GsonUtil.toJson(newPhotoUploadEntities));

            // 视觉管理数据
            completedVisitEntity.setVividManage(GsonUtil.toJson(vividChecks));
            //装入时间戳
            completedVisitEntity.setTimelong(GsonUtil.toJson(timeLongEntity));
            //自动拜访检查视觉管理一项
            if(completedVisitEntity.getVividCheckAiStatus()==2){
                completedVisitEntity.setVividCheckAiStatus(3);
            }

            LastVisitFlagEntity lastVisitFlag = completedVisitEntity.getLastVisitFlag();
            // Flag7 "0" marks this part of the last visit as saved, which stops initData from
            // rewriting it to "1" on the next opening.
            lastVisitFlag.setFlag7("0");
            completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));


            // The whole record, with photos, checks, timing and flags, is saved back as JSON under
            // the partner id.
            CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity), mTerminalEntity.getPartner());
        }
        else {
            CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
            // In current-visit mode the same photos, checks and timing are written onto the visit
            // row, which is updated only if it exists.
            completedVisitEntity = helper.queryVisit(mTerminalEntity.getPartner());
            if (completedVisitEntity != null) {
                List<PhotoUploadEntity> photoUploadEntities = Lists.newArrayList();
                if (!TextUtils.isEmpty(completedVisitEntity.getPhotos())) {
                    photoUploadEntities = GsonUtil.fromJson(
                            completedVisitEntity.getPhotos(),
                            new TypeToken<List<PhotoUploadEntity>>() {
                            }.getType());
                }
                List<PhotoUploadEntity> newPhotoUploadEntities = Lists.newArrayList();
                for (PhotoUploadEntity entity : photoUploadEntities) {
                    if (!TextUtils.equals(entity.ptype, "Z0006")) {
                        newPhotoUploadEntities.add(entity);
                    }
                }
                // 照片数据
                newPhotoUploadEntities.addAll(allUploadEntities);
                completedVisitEntity.setPhotos(GsonUtil.toJson(newPhotoUploadEntities));

                // 视觉管理数据
                completedVisitEntity.setVividManage(GsonUtil.toJson(vividChecks));
                //装入时间戳
                completedVisitEntity.setTimelong(GsonUtil.toJson(timeLongEntity));

                //自动拜访检查视觉管理一项
                if(completedVisitEntity.getVividCheckAiStatus()==2){
                    completedVisitEntity.setVividCheckAiStatus(3);
                }

                helper.update(completedVisitEntity);
            }

        }
        // The success toast and finish run in both modes once validation has passed.
        SnowToast.showShort(R.string.text_submit_success, true);
        finish();
    }

    //处理返回结果，刷新列表
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 17 carries an edited brand that replaces the entry at positions and is
        // forced to checked; code 16 carries picked brands that are appended unchecked with empty
        // check lists, so submit rejects them until checks are added.
        super.onActivityResult(requestCode, resultCode, data);
        //此为陈列类型返回
        if(resultCode==17 && data !=null){
            // The extra is read without a null check, so a code-17 result has to include
            // response_key.
            VividCheckBrandEntity vividCheckEntity = data.getParcelableExtra("response_key");
            vividCheckEntity.setCheck(true);
            if(vividCheckBrands.size()>positions){
                vividCheckBrands.set(positions,vividCheckEntity);
            }
            if(mAdapter !=null){
                mAdapter.setNewData(vividCheckBrands);
            }
            //此为品牌的返回
        }else if(resultCode==16&& data !=null){
            //返回的品牌集合
            List<BaseDataEntity.BaseDataContentEntity> productEntities = data.getParcelableArrayListExtra("response_key");
            if(Lists.isEmpty(productEntities))  return;
            for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity : productEntities) {
                VividCheckBrandEntity vividCheckBrand=new VividCheckBrandEntity();//视觉检查品牌
                vividCheckBrand.setBrandId(baseDataContentEntity.getI_if());
                vividCheckBrand.setBrandName(baseDataContentEntity.getDescription());
                vividCheckBrand.setType(Lists.newArrayList());
                vividCheckBrand.setCheck(false);
                vividCheckBrands.add(vividCheckBrand);
            }
            //更新列表数据
            if(mAdapter !=null)
                mAdapter.setNewData(vividCheckBrands);
        }
    }

    @Override
    public boolean onBackPressed() {
        // In editable modes back is intercepted with the base class's visit dialog; in read-only
        // mode it finishes. The event is reported as handled either way.
        if(isLookVisit || isLastVisit){
            createDialogVisit();
            return true;
        }else {
            finish();
        }
        return true;
    }

    /**
     * 展示弹框提示，自动识别上报结果为空
     */
    private void showReloadVividCheckDialog() {
        // Offers two actions after an empty or failed AI result: the first listener builds and
        // shows the list with initData and initView from whatever is stored, and the second asks
        // mModel to fetch the AI result again.
        DialogUtils.showVisitDialog(getBaseActivity(),
                getString(R.string.txt_warm_tips),
                getString(R.string.toast_smart_vividcheck_report_result_null_retry_again),
                getString(R.string.text_cancel), getString(R.string.text_confirm),
                v -> {
                    // 展示上次拜访记录
                    initData();
                    initView();
                },
                // 重新加载识别结果
                v -> mModel.loadAiVividCheckResult()
        );
    }
    /**
     * Receives AI results through EventBus. A list whose callback is "1" is stored on the
     * unfinished visit as JSON with AI status 2, then initData merges it and initView redraws;
     * with no unfinished visit nothing happens. Any other callback value, or a null list, opens
     * the retry dialog.
     */
    @Subscribe
    public void onMessageEvent(AiVividCheckResultEvent event) {
        RespVividCheckList list = event.getVividCheckList();


        if (list != null) {
            if (TextUtils.equals(list.getCallback(), "1")) {
                CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
                CompletedVisitEntity entity = helper.queryNotComplete();
                if (null == entity) return;
                entity.setVividCheckAiStatus(2);
                entity.setAiVividCheck(GsonUtil
                        .toJson(list.getVividCheckList()));
                helper.update(entity);
                initData();
                initView();
            } else {
                showReloadVividCheckDialog();
            }
        } else {
            showReloadVividCheckDialog();
        }
    }
}
