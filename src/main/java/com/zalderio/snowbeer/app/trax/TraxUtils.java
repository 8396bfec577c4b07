/*
 * Wraps the LenzEngine singleton for photo capture and hands the results to the rest of the app
 * over the default EventBus. init sets up the engine with the company id from resources, and
 * switches to the debug environment in debuggable builds. takePhoto opens the camera and posts a
 * TraxTakePhotoEvent for each saved image. takePhotoSplic opens the stitch screen, records each
 * image's capture time in the shared static map, then posts one TraxSplicingTakePhotoEvent with
 * the images grouped per stitch. The rest of the class holds remote API method names as constants.
 */
package com.zalderio.snowbeer.app.trax;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.trax.entity.TraxImageEntity;
import com.zalderio.snowbeer.app.trax.entity.TraxImageGroupEntity;
import com.zalderio.snowbeer.app.trax.event.TraxSplicingTakePhotoEvent;
import com.zalderio.snowbeer.app.trax.event.TraxTakePhotoEvent;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lansatec.lenzenginelibrary.bean.LenzStitchInfoBean;
import com.lansatec.lenzenginelibrary.bean.LenzTaskInfoBean;
import com.lansatec.lenzenginelibrary.engine.LenzEngine;
import com.lansatec.lenzenginelibrary.listener.LenzStitchClickListener;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description trax帮助类
 */
public class TraxUtils {
    /**
     * Maps an image path to the time notifyImgPath reported it, so takePhotoSplic can stamp
     * stitched images with their capture time rather than their delivery time. The map is static
     * and nothing in this class removes entries, so times recorded in one stitch session are still
     * present in later ones.
     */
    private static Map<String, Long> map = Maps.newHashMap();

    public static void init(Context mContext) {
        String compannyId = mContext.getString(R.string.COMMPANY_Id);
        // FLAG_DEBUGGABLE is set only for debuggable builds, so release builds skip
        // openDebugEnvModel. In debug builds the environment is switched before initialize runs.
        if ((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            LenzEngine.getInstance().openDebugEnvModel();
        }
        LenzEngine.getInstance().initialize(compannyId);
    }

    /**
     * 普通拍照Task配置
     */
    public static LenzTaskInfoBean getNormalTaskBean() {
        // Reads every id from the application's string resources through LibApplication, so no
        // Context parameter is needed. The normal and splicing beans differ only in the question
        // id resource.
        LenzTaskInfoBean mTaskInfoBean = new LenzTaskInfoBean();
        mTaskInfoBean.setCompanyId(LibApplication.getApplication().getString(R.string.COMMPANY_Id)); //用户名：企业ID
        mTaskInfoBean.setTaskId(LibApplication.getApplication().getString(R.string.TASK_ID)); //AI任务ID
        mTaskInfoBean.setQuestionId(LibApplication.getApplication().getString(R.string.QUESTION_ID_NORMAL)); //AI任务问题ID
        return mTaskInfoBean;
    }

    /**
     * 拼图拍照Task配置
     */
    public static LenzTaskInfoBean getSplicingTaskBean(String bussinessDataId) {
        // Built the same way as the normal bean, with only the question id resource changed to
        // QUESTION_ID_SPLICING.
        LenzTaskInfoBean mTaskInfoBean = new LenzTaskInfoBean();
        mTaskInfoBean.setCompanyId(LibApplication.getApplication().getString(R.string.COMMPANY_Id)); //用户名：企业ID
        mTaskInfoBean.setTaskId(LibApplication.getApplication().getString(R.string.TASK_ID)); //AI任务ID
        mTaskInfoBean.setQuestionId(LibApplication.getApplication().getString(R.string.QUESTION_ID_SPLICING)); //AI任务问题ID
        return mTaskInfoBean;
    }

    /**
     * 照片采集功能
     */
    public static void takePhoto(Context context,int collectType,String bussinessDataId) {
        // Convenience overload that caps a capture session at 50 photos.
        takePhoto(context, collectType, bussinessDataId, 50);
    }

    /**
     * 照片采集功能
     */
    public static void takePhoto(Context context, int collectType, String bussinessDataId, int photoMaxCount) {
        // The single business id is wrapped in a list because startCamera takes a list of ids.
        LenzTaskInfoBean mTaskInfoBean = getNormalTaskBean();
        List<String> mBussinessDataIds = Lists.newArrayList(bussinessDataId);
        LenzEngine.getInstance().setBlurryModel(false).setCompressLevel(2)
                .startCamera(context,
                        mTaskInfoBean,
                        mBussinessDataIds,
                        0,
                        photoMaxCount,
                        (imgPath, imgId) -> {
                            // Runs once per saved image. The entity is stamped with the time of
                            // this callback and with the caller's collectType, and imgId is not
                            // stored.
                            TraxImageEntity traxImageEntity = new TraxImageEntity();
                            traxImageEntity.setImagePath(imgPath);
                            // Drops everything up to and including the last slash.
                            // "/sdcard/a.jpg" gives "a.jpg", and "dir/sub/a.jpg" gives
                            // "a.jpg". A path with no slash keeps its full value, since
                            // lastIndexOf returns -1.
                            traxImageEntity.setImageName(imgPath.substring(imgPath.lastIndexOf("/") + 1));
                            traxImageEntity.setCollectType(collectType);
                            traxImageEntity.setTimestamp(System.currentTimeMillis());
                            // Each image is posted as its own event, so a subscriber that wants a
                            // whole batch must collect the events itself.
                            EventBus.getDefault().post(new TraxTakePhotoEvent(traxImageEntity));
                        });

    }

    /**
     * 拼照功能
     */
    public static void takePhotoSplic(Context context, String bussinessDataId) {
        // Uses the same blur and compression settings as takePhoto, but with the splicing task
        // bean. Images come back through the stitch listener below instead of a per-photo lambda.
        LenzTaskInfoBean mTaskInfoBean = getSplicingTaskBean(bussinessDataId);
        List<String> mBussinessDataIds = Lists.newArrayList(bussinessDataId);
        LenzEngine.getInstance()
                .setBlurryModel(false)
                .setCompressLevel(2)
                .openStitchDetail(context, mTaskInfoBean, mBussinessDataIds, new LenzStitchClickListener() {
                    @Override
                    public void notifyStitchImgs(List<String> list) {

                    }

                    @Override
                    public void notifyStitchInfo(List<LenzStitchInfoBean> list, boolean b) {
                        // If the engine reports no stitch groups, the loop is skipped and an event
                        // with an empty group list is still posted, so subscribers get an event
                        // for every call of this callback.
                        List<TraxImageGroupEntity> traxImageGroupEntities = Lists.newArrayList();
                        if (Lists.isNotEmpty(list)) {
                            for (int i = 0; i < list.size(); i++) {
                                TraxImageGroupEntity traxImageGroupEntity = new TraxImageGroupEntity();
                                // Group ids are positions in the engine's list, starting at 0: the
                                // third stitch entry becomes group 2.
                                traxImageGroupEntity.setGroupId(i);

                                List<TraxImageEntity> traxImageEntities = Lists.newArrayList();

                                List<LenzStitchInfoBean.ImagesBean> images = list.get(i).getImages();
                                if (Lists.isNotEmpty(images)) {
                                    for (LenzStitchInfoBean.ImagesBean imagesBean : images) {
                                        TraxImageEntity traxImageEntity = new TraxImageEntity();
                                        // Unlike takePhoto, the name comes from the engine rather
                                        // than from the path, and the engine's row and column are
                                        // kept with the image.
                                        traxImageEntity.setImagePath(imagesBean.getImagePath());
                                        traxImageEntity.setImageName(imagesBean.getImageName());
                                        traxImageEntity.setColumn(imagesBean.getColumn());
                                        traxImageEntity.setRow(imagesBean.getRow());
                                        // Collect type is fixed to 2 here, whereas takePhoto uses
                                        // the value the caller supplies.
                                        traxImageEntity.setCollectType(2);
                                        // 优先使用拍照回调时记录的时间
                                        if (map.containsKey(traxImageEntity.getImagePath())) {
                                            // An image reported by notifyImgPath at 1000 ms keeps
                                            // 1000 even if this callback runs at 5000 ms. A path
                                            // that was never reported gets the time of this
                                            // callback instead.
                                            traxImageEntity.setTimestamp(map.get(traxImageEntity.getImagePath()));
                                        } else {
                                            traxImageEntity.setTimestamp(System.currentTimeMillis());
                                        }
                                        traxImageEntities.add(traxImageEntity);
                                    }
                                }

                                traxImageGroupEntity.setList(traxImageEntities);
                                traxImageGroupEntities.add(traxImageGroupEntity);
                            }
                        }
                        EventBus.getDefault().post(new TraxSplicingTakePhotoEvent(traxImageGroupEntities));
                    }

                    @Override
                    public void notifyImgPath(String imgPath, String imgId) {
                        // Empty paths are skipped. A path reported twice keeps the later time,
                        // because put overwrites the earlier entry.
                        if (!TextUtils.isEmpty(imgPath)) {
                            map.put(imgPath, System.currentTimeMillis());
                        }
                    }
                });
    }


    //trax 流程跟口

    public static final String  API_QUERY_AI_STANDARD      = "crmai.AIMobilePictureGatherApi.queryCoverDetail";
    public static final String  API_SUBMIT_PICTURE_GATHER  = "crmai.AIMobilePictureGatherApi.submitPictureGatherInfo";


    //trax审批相关接口
    public static final String  API_QUERY_APPROVAL_LIST  = "crmai.AIApprovalApi.queryAppApprovalList";
    public static final String  API_QUERY_APPROVAL_DETAIL  = "crmai.AIApprovalApi.queryAppApprovalDetail";
    public static final String  API_CHECK_SKU_UNIQUE  = "crmai.AIApprovalApi.checkSKUUnique";
    public static final String  API_SUBMIT_INCREASE_SKU  = "crmai.AIApprovalApi.addSKU";
    public static final String  API_SUBMIT_INCREASE_SKU_ONCE  = "crmai.AIApprovalApi.reSubmit";

    /**
     * trax识别接口
     */
    public static final String  AI_API_ID = "crb.crbsys.appser.ai.generalProxy";
    public static final String  VERSION_AI_REQUEST = "1.0.0";


    public static final String  API_QUERY_VIVIDNESS             = "crmai.AIMobilePictureGatherApi.queryVividStandard";
    public static final String  API_QUERY_VIVIDCHECK            = "crmai.AIMobilePictureGatherApi.queryVividCheck";
    public static final String  API_QUERY_INDENTIFY_RESULT      = "crmai.AIMobilePictureGatherApi.queryIdentifyResult";
    public static final String  API_QUERY_AI_REPORT             = "crmai.AIMobilePictureGatherApi.queryAnalysisReport";
    public static final String  API_SUBMIT_APPEAL               = "crmai.AIMobilePictureGatherApi.submitAppeal";
    public static final String  API_QUERY_APPEAL                = "crmai.AIMobilePictureGatherApi.queryAppeal";
    public static final String  API_SUBMIT_IDENTIFY_RESULT      = "broadService.handler";


    public static final String  API_SUBMIT_AI_RESULT            = "IF8223";
}
