/*
 * Public entry point of the library, held as a lazily created singleton. A caller sets options
 * through the chained setters, calls initialize with a company ID, then fetches task info or opens
 * the camera or stitch detail screen. The setters write into the CameraSelectionConfig taken at
 * construction, while each launch reads CameraSelectionConfig.getInstance() into Intent extras and
 * then calls getCleanInstance(). Both launch paths throttle clicks, require an Activity with every
 * permission granted, join the ID list into one business data ID and register the listener under
 * it in ListenerRegistry before starting the screen.
 */
package com.lansatec.lenzenginelibrary.engine;

import static com.lansatec.lenzenginelibrary.constants.CommonConstants.EMPTY_STRING;
import static com.lansatec.lenzenginelibrary.constants.CommonConstants.LENZ_SEPARATOR;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.lansatec.lenzenginelibrary.CameraSelectionConfig;
import com.lansatec.lenzenginelibrary.R;
import com.lansatec.lenzenginelibrary.activity.normal.PPZCameraActivity;
import com.lansatec.lenzenginelibrary.activity.stitch.QuestionStitchDetailActivity;
import com.lansatec.lenzenginelibrary.bean.ImageBean;
import com.lansatec.lenzenginelibrary.bean.LenzTaskInfoBean;
import com.lansatec.lenzenginelibrary.bean.SaveQuestionAnswer;
import com.lansatec.lenzenginelibrary.bean.StitchImgBean;
import com.lansatec.lenzenginelibrary.util.ClickThrottle;
import com.lansatec.lenzenginelibrary.util.PathUtils;
import com.lansatec.lenzenginelibrary.util.ToastUtils2;
import com.lansatec.lenzenginelibrary.listener.LenzCameraClickListener;
import com.lansatec.lenzenginelibrary.listener.LenzGetTaskListCallBack;
import com.lansatec.lenzenginelibrary.listener.LenzStitchClickListener;
import com.lansatec.lenzenginelibrary.listener.ListenerRegistry;
import com.lansatec.lenzenginelibrary.net.LenzHttp;
import com.lansatec.lenzenginelibrary.net.LenzHttpManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LenzEngine {
    /**
     * Obtained once, when the singleton is built; the chained setters below write into it.
     */
    private final CameraSelectionConfig cameraSelectionConfig = CameraSelectionConfig.getCleanInstance();

    /**
     * Set by initialize; while null or empty, getLenzTaskInfo throws and openDebugEnvModel is
     * still allowed.
     */
    private String mCompanyId;

    /**
     * Each must be granted before either launch method goes on; they are checked in this order.
     */
    private static final String[] TASK_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set only when a permission check fails and not reset afterwards; shown in the toast.
     */
    private String mDeniedPermission;

    private LenzEngine() {
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so only one LenzEngine
     * is ever created.
     */
    private static class SingletonHolder {
        private static final LenzEngine INSTANCE = new LenzEngine();
    }

    public static LenzEngine getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getCompanyId() {
        return mCompanyId;
    }

    /**
     * 用图片文件名重新填充答案的图片列表
     *
     * @param paths              paths
     * @param saveQuestionAnswer saveQuestionAnswer
     */
    private void connectNormalImgData(ArrayList<String> paths,
                                     SaveQuestionAnswer saveQuestionAnswer) {

        // Clears the answer's image list in place and adds one ImageBean per path holding only the
        // file name, e.g. "/sdcard/x/a.jpg" gives "a.jpg". A null image list leaves the answer
        // untouched; null paths leave the list empty.
        List<ImageBean> saveQuestion =
                saveQuestionAnswer.getImageList();
        if (saveQuestion != null) {
            saveQuestion.clear();
            if (paths != null) {
                for (String onePicturePath : paths) {
                    // A null entry in paths makes new File throw; the catch prints it and moves on
                    // to the next path.
                    try {
                        File file = new File(onePicturePath);

                        ImageBean info = new ImageBean();
                        info.setImageName(file.getName());
                        saveQuestion.add(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns a new list with the given paths first, then the stitch image paths; null paths add
     * nothing, and the caller's list is not changed.
     */
    private ArrayList<String> mergeUploadImageList(@NonNull Context context, ArrayList<String> paths,
                                          SaveQuestionAnswer saveQuestionAnswer, String businessDataId) {
        ArrayList<String> imgList = new ArrayList<>();
        if (paths != null) {
            imgList.addAll(paths);
        }

        List<String> imgStitchList = fetchStitchImagePathList(context, saveQuestionAnswer, businessDataId);
        imgList.addAll(imgStitchList);
        return imgList;
    }

    // 年/taskId/businessDataId/questionId
    private String concatUploadPath(LenzTaskInfoBean taskInfoBean, String businessDataId) {
        if (taskInfoBean == null) {
            return EMPTY_STRING;
        }
        // The year comes from the device clock at call time, so uploads made in different years
        // land under different top folders.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String taskId = taskInfoBean.getTaskId();
        String questionId = taskInfoBean.getQuestionId();

        return TextUtils
                .concat(String.valueOf(year), File.separator,
                        taskId, File.separator, businessDataId, File.separator, questionId)
                .toString();
    }

    /**
     * Builds a full path for each non-empty image name in each stitch group, prefixed by the
     * business data directory from PathUtils. Returns an empty list when the answer has no stitch
     * list.
     */
    @NonNull
    private List<String> fetchStitchImagePathList(@NonNull Context context, SaveQuestionAnswer saveQuestionAnswer,
                                         String businessDataId) {
        List<String> imgStitchList = new ArrayList<>();
        List<StitchImgBean> stitchImgBeanList =
                saveQuestionAnswer.getStitchImage();

        if (stitchImgBeanList != null) {
            for (StitchImgBean stitchImgBean : stitchImgBeanList) {
                List<StitchImgBean.ImagesBean> images = stitchImgBean.getImages();
                for (StitchImgBean.ImagesBean imagesBean : images) {
                    String image = imagesBean.getImage();
                    if (!TextUtils.isEmpty(image)) {
                        // e.g. image "s1.jpg" with directory D gives D, then the separator, then
                        // "s1.jpg".
                        imgStitchList.add(TextUtils.concat(PathUtils.getBusinessDataDir(context, businessDataId),
                                File.separator, image).toString());
                    }
                }
            }
        }
        return imgStitchList;
    }

    /**
     * Must come before initialize: once a company ID is set this throws. The flag is only ever set
     * to true, here.
     */
    public LenzEngine openDebugEnvModel() {
        if (!TextUtils.isEmpty(mCompanyId)) {
            throw new IllegalArgumentException("Debug Env Model Cannot be changed after initialize");
        }
        this.mOpenDebugEnvModel = true;
        return this;
    }

    public boolean checkDebugEnvModel() {
        return mOpenDebugEnvModel;
    }

    /**
     * Stays false unless openDebugEnvModel runs; checkDebugEnvModel reports it.
     */
    private boolean mOpenDebugEnvModel = false;

    /**
     * Stores the ID without checking it; an empty string still counts as not initialized to
     * getLenzTaskInfo and openDebugEnvModel.
     */
    public void initialize(@NonNull String companyId) {
        mCompanyId = companyId;
    }

    public void onDestroy() {
        // Delegates shutdown to the shared LenzHttp instance.
        LenzHttp.getInstance().shutDown();
    }

    public void getLenzTaskInfo(@NonNull LenzGetTaskListCallBack lenzGetLenzCallback) {
        // Requires initialize first; otherwise the ID and callback go to LenzHttpManager
        // unchanged.
        if (TextUtils.isEmpty(mCompanyId)) {
            throw new IllegalArgumentException("CompanyId can not be null");
        }

        LenzHttpManager.getInstance().getLenzTaskInfo(mCompanyId, lenzGetLenzCallback);
    }


    public void startCamera(@NonNull Context context, LenzTaskInfoBean taskInfoBean, List<String> ids,
                            @NonNull LenzCameraClickListener listener) {
        // Passes -1 for both count and max selection; openCamera sends them as the take index and
        // the limit count.
        startCamera(context, taskInfoBean, ids, -1, -1, listener);
    }

    public void startCamera(@NonNull Context context, LenzTaskInfoBean taskInfoBean, List<String> ids,
                            int count, int controlGalleryMaxSelection, @NonNull LenzCameraClickListener listener) {

        // Returns silently when called again within 3000 ms, as judged by ClickThrottle, so a
        // double tap starts only one screen.
        if (ClickThrottle.isFastClick(3000L)) {
            return;
        }

        // Checked before anything else, since the later cast to Activity depends on it.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be a Activity!");
        }

        // On a missing permission, toasts lack_permissions filled with the permission name, or
        // "permission denied" if none is recorded, and opens nothing.
        if (lacksPermissions(context)) {
            ToastUtils2.showText(context, context.getString(R.string.lack_permissions,
                    !TextUtils.isEmpty(mDeniedPermission) ? mDeniedPermission : "permission denied"));
            return;
        }

        Activity activityContext = (Activity) context;
        // No screen is started from an Activity that is finishing or destroyed.
        if (activityContext.isFinishing() || activityContext.isDestroyed()) {
            return;
        }

        // Only null is rejected; an empty list joins to the empty string, so the listener is
        // registered under an empty key.
        if (ids == null) {
            throw new IllegalArgumentException("Ids is not null and the size must be more than 0");
        }
        String businessDataId = combinationBusinessID(ids);
        // Registered before the screen starts, keyed by the same ID the screen receives as
        // mBusinessDataId.
        ListenerRegistry.getInstance().addListener(businessDataId, listener);

        openCamera(context, taskInfoBean, count, controlGalleryMaxSelection, businessDataId);
    }

    private boolean lacksPermissions(Context context) {
        // Stops at the first missing permission in TASK_PERMISSIONS order, so mDeniedPermission
        // names that one.
        for (String permission : TASK_PERMISSIONS) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    // Return true if the permission is missing
    private boolean lacksPermission(Context context, String permission) {
        // Compares against the denied value, so any other result counts as granted.
        final boolean lacks = ContextCompat.checkSelfPermission(context, permission)
                == -1; // PackageManager.PERMISSION_DENIED

        if (lacks) {
            mDeniedPermission = permission;
        }
        return lacks;
    }

    public void openStitchDetail(@NonNull Context context, LenzTaskInfoBean taskInfoBean, List<String> businessId,
                           LenzStitchClickListener listener) {

        // Same throttle, checks, order and ID joining as startCamera; the listener here is not
        // marked NonNull and is registered as given.
        if (ClickThrottle.isFastClick(3000L)) {
            return;
        }

        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be a Activity!");
        }

        if (lacksPermissions(context)) {
            ToastUtils2.showText(context, context.getString(R.string.lack_permissions,
                    !TextUtils.isEmpty(mDeniedPermission) ? mDeniedPermission : "permission denied"));
            return;
        }

        Activity activityContext = (Activity) context;
        if (activityContext.isFinishing() || activityContext.isDestroyed()) {
            return;
        }

        if (businessId == null) {
            throw new IllegalArgumentException("Ids is not null and the size must be more than 0");
        }
        String businessDataId = combinationBusinessID(businessId);
        ListenerRegistry.getInstance().addListener(businessDataId, listener);

        openStitchDetailCamera(context, taskInfoBean, businessDataId);
    }

    /**
     * Copies the current camera options, the business data ID, the task info and the two picture
     * counts into Intent extras, then starts PPZCameraActivity, which receives them under these
     * keys.
     */
    private static void openCamera(final Context context, LenzTaskInfoBean taskInfoBean, int pic_take_index, int maxSelection, String businessDataId) {
        if (context == null) {
            return;
        }
        final CameraSelectionConfig cameraSelectionConfig = CameraSelectionConfig.getInstance();
        final Intent intent = new Intent();
        intent.putExtra("checkTilt", cameraSelectionConfig.checkTilt);
        intent.putExtra("tiltValue", cameraSelectionConfig.tiltValue);
        intent.putExtra("checkBlurry", cameraSelectionConfig.checkBlurry);
        intent.putExtra("blurryValue", cameraSelectionConfig.blurryValue);
        intent.putExtra("compressLevel", cameraSelectionConfig.compressLevel);
        intent.putExtra("blackModel", cameraSelectionConfig.blackModel);
        intent.putExtra("timingModel", cameraSelectionConfig.timingModel);
        intent.putExtra("intent_check_remake", cameraSelectionConfig.checkRemake);
        intent.putExtra("mBusinessDataId", businessDataId);
        intent.putExtra("INTENT_PIC_TASKINFO", taskInfoBean);
        // maxSelection goes out as the limit count and pic_take_index, which is startCamera's
        // count, as the take index.
        intent.putExtra("intent_pic_limit_count", maxSelection);
        intent.putExtra("intent_pic_take_index", pic_take_index);

        intent.setClass(context, PPZCameraActivity.class);
        context.startActivity(intent);
        // Runs after the extras are copied, so the Intent keeps the values read above whatever
        // this call changes; its return value is not used.
        CameraSelectionConfig.getCleanInstance();
    }

    /**
     * Sends only the tilt, blurry and compress options plus the ID and task info; the black,
     * timing and remake options and the picture counts are not passed to this screen.
     */
    private static void openStitchDetailCamera(Context context, LenzTaskInfoBean taskInfoBean, String businessDataId) {
        if (context == null) {
            return;
        }
        final CameraSelectionConfig cameraSelectionConfig = CameraSelectionConfig.getInstance();
        final Intent intent = new Intent();
        intent.putExtra("tiltValue", cameraSelectionConfig.tiltValue);
        intent.putExtra("blurryValue", cameraSelectionConfig.blurryValue);
        intent.putExtra("compressLevel", cameraSelectionConfig.compressLevel);
        intent.putExtra("checkTilt", cameraSelectionConfig.checkTilt);
        intent.putExtra("checkBlurry", cameraSelectionConfig.checkBlurry);
        intent.putExtra("mBusinessDataId", businessDataId);
        intent.putExtra("INTENT_PIC_TASKINFO", taskInfoBean);

        intent.setClass(context, QuestionStitchDetailActivity.class);
        context.startActivity(intent);
        CameraSelectionConfig.getCleanInstance();
    }

    /**
     * Joins with "_lenz_", e.g. ["A","B","C"] gives "A_lenz_B_lenz_C"; a single ID comes back
     * unchanged.
     */
    private static String combinationBusinessID(List<String> ids) {
        return TextUtils.join(LENZ_SEPARATOR, ids);
    }

    //-------Black Mode -------//
    private LenzEngine setBlackModel(boolean open) {
        // Private, so only this class can change it; openCamera sends it as blackModel.
        cameraSelectionConfig.blackModel = open;
        return this;
    }

    //-------Timing Degree-------//
    private LenzEngine setTimingModel(boolean timing_degree) {
        cameraSelectionConfig.timingModel = timing_degree;
        return this;
    }

    //-------Tilt detection-------//
    public LenzEngine setTiltModel(boolean open) {
        cameraSelectionConfig.checkTilt = open;
        return this;
    }

    //-------Blurry detection-------//
    public LenzEngine setBlurryModel(boolean open) {
        cameraSelectionConfig.checkBlurry = open;
        return this;
    }

    //-------Tilt Value-------//
    public LenzEngine setTiltValue(double angel) {
        // Stored as given with no range check; both screens receive it as tiltValue.
        cameraSelectionConfig.tiltValue = angel;
        return this;
    }

    //-------Blurry Value-------//
    public LenzEngine setBlurryValue(double value) {
        cameraSelectionConfig.blurryValue = value;
        return this;
    }

    //-------Compress Level-------//
    public LenzEngine setCompressLevel(int level) {
        // Stored as given with no range check; both screens receive it as compressLevel.
        cameraSelectionConfig.compressLevel = level;
        return this;
    }

    /**
     * Sent to the camera screen as intent_check_remake; the stitch detail screen does not receive
     * it.
     */
    public LenzEngine setRemakeModel(boolean open) {
        cameraSelectionConfig.checkRemake = open;
        return this;
    }
}
