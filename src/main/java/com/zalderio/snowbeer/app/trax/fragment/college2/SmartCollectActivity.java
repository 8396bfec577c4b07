/*
 * Runs the smart-collect photo screen for the current unfinished visit. It restores the normal and
 * spliced photo lists from that visit's stored collection JSON, shows them through
 * SmartCollectAdapter, and drives one bottom button whose label and enabled state follow the visit
 * status (0, 1 or 2). Pressing the button in status 1 watermarks each photo not yet submitted,
 * records it through QuerySkuModel, writes the lists back into the visit and moves it to status 2.
 * From status 2, checkUpload and startUpload push the images through OfflineAiImageModel, with
 * progress refreshed by upload events and network broadcasts. Once every image is up,
 * submitPictureGather sends the text record; on success the visit returns to status 0 with the
 * retaking flag set, and the rebuilt button then opens the result screen.
 */
package com.zalderio.snowbeer.app.trax.fragment.college2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseListActivity;
import com.zalderio.snowbeer.app.db.entity.OfflineFilesStatus;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.db.helper.UniqueKeyHelper;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.trax.adapter.SmartCollectAdapter;
import com.zalderio.snowbeer.app.trax.entity.AiPictureGatherImageEntity;
import com.zalderio.snowbeer.app.trax.entity.CollegeEntity;
import com.zalderio.snowbeer.app.trax.entity.SmartCollectItemEntity;
import com.zalderio.snowbeer.app.trax.entity.TraxImageGroupEntity;
import com.zalderio.snowbeer.app.trax.event.AiImageUploadEvent;
import com.zalderio.snowbeer.app.trax.event.CollectReportCompletedEvent;
import com.zalderio.snowbeer.app.trax.event.DeleteAiImageEvent;
import com.zalderio.snowbeer.app.trax.event.RefreshSmartPageEvent;
import com.zalderio.snowbeer.app.trax.event.TraxSplicingTakePhotoEvent;
import com.zalderio.snowbeer.app.trax.event.TraxTakePhotoEvent;
import com.zalderio.snowbeer.app.trax.model.QuerySkuModel;
import com.zalderio.snowbeer.app.trax.utils.TraxImageUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineAiImageModel;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.OneButtonDialog;
import com.zalderio.snowbeer.app.widget.dialog.SnowDialog;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every status and retake check queries the unfinished visit from CompletedVisitHelper again
 * instead of caching it, so the stored row decides the state seen by the button, the upload steps
 * and the event handlers.
 */
public class SmartCollectActivity extends BaseListActivity<QuerySkuModel> {

    /**
     * Created by setAdapter, which replaces it on every rebuild; the button handler reads the
     * photo lists from whichever instance is current.
     */
    private SmartCollectAdapter mAdapter;
    private TerminalEntity mTerminalEntity;
    private TextView mCheckTv;
    /**
     * Upload progress dialog. It is null while none is shown, is created once by startUpload and
     * afterwards only given a new message, and is cleared when all images are done or the user
     * cancels.
     */
    private OneButtonDialog dialog;
    private View mCheckView;
    /**
     * Guid of the unfinished visit, taken once in initView; it keys every offline upload query and
     * stays null if no such visit exists.
     */
    private String guid;
    /**
     * Registered in initView and unregistered in onDestroy; each connectivity broadcast runs
     * checkUpload again.
     */
    private NetworkChangeReceiver networkChangeReceiver;

    /**
     * Registers the receiver first, then builds the model and reads the terminal passed under
     * KEY_TERMINAL, which the title, watermarking and saving steps use.
     */
    @Override
    protected void initView() {
        initReceiver();
        mModel = new QuerySkuModel(getActivity());
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        initToolbar();
        initTitle();

        // Without an unfinished visit the bottom button and adapter are never created, so the
        // screen shows only the title and a data-error toast.
        CompletedVisitEntity mCompletedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
        if (mCompletedVisitEntity != null) {
            guid = mCompletedVisitEntity.getGuid();
            addCheckView();
            setAdapter();
        } else {
            SnowToast.showShort(R.string.txt_data_exception, false);
        }
    }

    /**
     * Puts a two-line title in the toolbar's center: a fixed title and, when a terminal was
     * passed, its nameorg1 value as the subtitle.
     */
    private void initTitle() {
        LinearLayout tileView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.text_title_layout, null);
        TextView tvTitle = tileView.findViewById(R.id.tvTitle);
        TextView tvSubTitle = tileView.findViewById(R.id.tvSubTitle);
        addCenterMenu(tileView);
        tvTitle.setText(R.string.txt_ai_smart_collect_title);
        if (mTerminalEntity != null) {
            tvSubTitle.setText(mTerminalEntity.getNameorg1());
        }
    }

    private void initReceiver() {
        //初始化IntentFilter对象
        IntentFilter filter = new IntentFilter();
        //添加网络变化Action
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        //新建BroadcastReceiver
        networkChangeReceiver = new NetworkChangeReceiver();
        //注册BroadcastReceiver
        getActivity().registerReceiver(networkChangeReceiver, filter);
    }

    /**
     * Adds one always-visible menu item; any menu click forwards this activity's extras to
     * TerminalCheckFragment, since the listener does not check the item id.
     */
    private void initToolbar() {
        mToolbar.getMenu().add(0, 1, 0, R.string.txt_terminal_check)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        mToolbar.setOnMenuItemClickListener(item -> {
            IntentBuilder.Builder()
                    .putExtras(getIntent().getExtras())
                    .startParentActivity(getActivity(), TerminalCheckFragment.class);
            return true;
        });
    }

    /**
     * Common entry point for uploading, called after submit, on upload events, on network changes
     * and on retry clicks. It only starts work when connected and the visit is in status 2;
     * offline it shows a toast instead.
     */
    private void checkUpload() {
        if (NetworkUtils.isConnected()) {
            if (getStatus() == 2) {
                startUpload();
            }
        } else {
            SnowToast.showShort(R.string.text_please_open_net, false);
        }
    }

    /**
     * Returns the unfinished visit's status, or 0 when there is none, so a missing visit looks
     * like the not-submitted state to setCheckTv.
     */
    private int getStatus() {
        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
        if (completedVisitEntity != null) {
            return completedVisitEntity.getStatus();
        }
        return 0;
    }

    /**
     * Builds the bottom button; its click handler branches on the text that setCheckTv last set,
     * not on the status itself.
     */
    private void addCheckView() {
        mCheckView = LayoutInflater.from(getActivity()).inflate(R.layout.item_bottom_layout, null);
        mCheckTv = mCheckView.findViewById(R.id.btn);
        mCheckTv.setOnClickListener(v -> {
            // The report label is set only in status 0 with the retaking flag on, which is the
            // state left after the text data has been accepted.
            if (TextUtils.equals(mCheckTv.getText(), getString(R.string.txt_check_distinguish_report))) {
                IntentBuilder.Builder()
                        .putExtras(getIntent().getExtras())
                        .startParentActivity(getActivity(), DistinguishResultFragment.class);
            } else {
                if (!NetworkUtils.isConnected()) {
                    SnowToast.showShort(R.string.text_please_open_net, false);
                } else {
                    CompletedVisitEntity mCompletedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
                    // A visit already in status 2 is waiting for upload, so a second press must
                    // not save the images again.
                    if (mCompletedVisitEntity.getStatus() == 2) {
                        return;
                    }

                    // The same unique key, looked up with the fixed string also passed to
                    // watermarking, goes to every saveImage call and to saveIndentifyData.
                    String uniqueKey = UniqueKeyHelper.getInstance().queryUniqueKey("\u7ec8\u7aef\u62dc\u8bbf");
                    List<AiPictureGatherImageEntity> aiPictureGatherEntities = Lists.newArrayList();
                    CollegeEntity collegeEntity = new CollegeEntity();

                    List<PhotoUploadEntity> normalEntities = mAdapter.getNormalEntities();
                    PhotoUploadEntity tempEntity;
                    PhotoUploadEntity entity;
                    List<TraxImageGroupEntity> groupEntities = mAdapter.getSplicingntities();
                    TraxImageGroupEntity groupEntity;

                    // Only status 1 produces new image records; in other statuses the lists are
                    // still written back and the visit still moves to status 2.
                    if (getStatus() == 1) {
                        if (Lists.isNotEmpty(normalEntities)) {
                            // The retaking flag is read once and applied to every normal photo,
                            // both in the gather record and in saveImage.
                            boolean isRetaking = getIsRetaking();
                            for (int i = 0; i < normalEntities.size(); i++) {
                                tempEntity = normalEntities.get(i);
                                // isSubmit marks photos already processed and is set before the
                                // lists are stored in the visit, so each photo is watermarked and
                                // saved once across presses.
                                if (!tempEntity.isSubmit) {
                                    // The last argument is the 0-based position in the normal
                                    // list; for example, the third photo passes 2.
                                    entity = TraxImageUtils.getWaterWithAiImage(normalEntities.get(i),
                                            mTerminalEntity,
                                            "Z0051",
                                            UserModel.getInstance().getNowAddress(),
                                            "\u7ec8\u7aef\u62dc\u8bbf", i);
                                    // Each normal photo gets its own fresh uid as group value and
                                    // fixed row and column 1, unlike the spliced photos below.
                                    aiPictureGatherEntities.add(mModel.getAiPictureGatherImageEntity(
                                            entity,
                                            R.string.QUESTION_ID_NORMAL,
                                            StringUtils.getUid(),
                                            1, 1,
                                            isRetaking ? 1 : 0));

                                    // Each image is also stored under the terminal name, unique
                                    // key and visit guid.
                                    mModel.saveImage(mTerminalEntity.getNameorg1(), uniqueKey, guid, entity, isRetaking ? 1 : 0);
                                    tempEntity.isSubmit = true;
                                }
                            }
                        }

                        if (Lists.isNotEmpty(groupEntities)) {

                            for (int i = 0; i < groupEntities.size(); i++) {
                                groupEntity = groupEntities.get(i);
                                List<PhotoUploadEntity> uploadList = groupEntity.getUploadList();
                                if (Lists.isNotEmpty(uploadList)) {
                                    // One uid is generated per group and shared by all of its
                                    // photos, which ties the spliced pieces together in the gather
                                    // records.
                                    String groupType = StringUtils.getUid();
                                    for(int j=0;j<uploadList.size();j++){
                                        tempEntity = uploadList.get(j);
                                        if (!tempEntity.isSubmit) {
                                            // The index passed is (i + 1) * (j + 1); for example,
                                            // the third photo (j = 2) of the second group (i = 1)
                                            // passes 6.
                                            entity = TraxImageUtils.getWaterWithAiImage(tempEntity,
                                                    mTerminalEntity,
                                                    "Z0051",
                                                    UserModel.getInstance().getNowAddress(),
                                                    "\u7ec8\u7aef\u62dc\u8bbf", (i + 1) * (j + 1));
                                            // Spliced photos keep their own row and column and
                                            // always pass 0 as the retake value, here and in
                                            // saveImage.
                                            aiPictureGatherEntities.add(mModel.getAiPictureGatherImageEntity(
                                                    entity,
                                                    R.string.QUESTION_ID_SPLICING,
                                                    groupType,
                                                    entity.row, entity.column, 0));

                                            mModel.saveImage(mTerminalEntity.getNameorg1(), uniqueKey, guid, entity, 0);
                                            tempEntity.isSubmit = true;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The adapter's lists, with the updated isSubmit flags, are serialized into
                    // the visit so that setAdapter can rebuild the same page later.
                    collegeEntity.setNormalEntities(normalEntities);
                    collegeEntity.setSplicingEntities(groupEntities);
                    mCompletedVisitEntity.setCollection(GsonUtil.toJson(collegeEntity));
                    // Status 2 is stored before the upload starts; checkUpload requires this
                    // state, and it disables the button.
                    mCompletedVisitEntity.setStatus(2);
                    CompletedVisitHelper.getInstance().update(mCompletedVisitEntity);

                    // saveIndentifyData receives the gather entries built above; when none were
                    // built, the list is empty.
                    mModel.saveIndentifyData(mCompletedVisitEntity.getIsRetaking(), mTerminalEntity, uniqueKey, aiPictureGatherEntities, guid);
                    checkUpload();
                }
            }
        });

        // mLinearLayout comes from BaseListActivity, and the button is appended to it.
        mLinearLayout.addView(mCheckView);
    }

    /**
     * Rebuilds the list from scratch as three rows in fixed order: normal (type 1), line (type 3)
     * and spliced (type 2). The two photo rows are filled from the visit's collection JSON when it
     * parses. Called at start, after a successful text submit and on RefreshSmartPageEvent, and it
     * always ends by refreshing the button.
     */
    private void setAdapter() {

        List<SmartCollectItemEntity> list = Lists.newArrayList();
        SmartCollectItemEntity normalEntity = new SmartCollectItemEntity(1);
        SmartCollectItemEntity lineEntity = new SmartCollectItemEntity(3);
        SmartCollectItemEntity splicingEntity = new SmartCollectItemEntity(2);

        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
        if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getCollection())) {
            CollegeEntity collegeEntity = GsonUtil.fromJson(completedVisitEntity.getCollection(), CollegeEntity.class);
            if (collegeEntity != null) {
                normalEntity.setList(collegeEntity.getNormalEntities());
                splicingEntity.setGroupEntities(collegeEntity.getSplicingEntities());
            }
        }

        list.add(normalEntity);
        list.add(lineEntity);
        list.add(splicingEntity);
        // The adapter gets the visit's guid when the visit is present and falls back to the field
        // otherwise.
        mAdapter = new SmartCollectAdapter(list, completedVisitEntity != null ? completedVisitEntity.getGuid() : guid, normalEntity.getList(), splicingEntity.getGroupEntities());
        mRecyclerView.setAdapter(mAdapter);
        setCheckTv();
    }

    /**
     * A new normal photo changes what can be submitted, so the button state is recomputed after
     * the adapter adds the path.
     */
    @Subscribe
    public void onMessageEvent(TraxTakePhotoEvent event) {
        mAdapter.addNormalPhoto(event.mEntity.getImagePath());
        setCheckTv();
    }

    @Subscribe
    public void onMessageEvent(TraxSplicingTakePhotoEvent event) {
        mAdapter.addSplicingPhoto(event.mTraxImageGroupEntities);
        setCheckTv();
    }

    /**
     * Maps status to button state. Status 0 with retaking shows the enabled report label, and 0
     * without retaking shows a grey disabled submit. Status 1 shows an enabled submit, and 2 a
     * disabled submit with the pressed background; any other status leaves the button unchanged.
     */
    private void setCheckTv() {
        int status = getStatus();
        if (status == 0) {
            if (getIsRetaking()) {
                setEnableSubmit(R.string.txt_check_distinguish_report, R.color.white, R.drawable.btn_bg_normal_shape, true);
            } else {
                setEnableSubmit(R.string.txt_submit_distinguish, R.color.color_999999, R.drawable.shape_d9d9d9_bg, false);
            }
        } else if (status == 1) {
            setEnableSubmit(R.string.txt_submit_distinguish, R.color.white, R.drawable.btn_bg_normal_shape, true);
        } else if (status == 2) {
            setEnableSubmit(R.string.txt_submit_distinguish, R.color.white, R.drawable.btn_bg_press_shape, false);
        }
    }

    private void setEnableSubmit(@StringRes int id, @ColorRes int color, @DrawableRes int back, boolean enable) {
        mCheckTv.setText(id);
        mCheckTv.setTextColor(getResources().getColor(color));
        mCheckTv.setBackground(getResources().getDrawable(back));
        mCheckTv.setEnabled(enable);
    }


    /**
     * Delivered on the main thread because checkUpload can update the progress dialog and show
     * dialogs; each upload event refreshes the count shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AiImageUploadEvent event) {
        checkUpload();
    }

    /**
     * Final step after all images are uploaded: the retaking flag picks the type string, which
     * selects the pending txt record. On success the visit is marked retaking and reset to status
     * 0, four AI status fields are set to 1, the record gets a finish time and the list is
     * rebuilt. A null response or body, or an error, goes to update.
     */
    public void submitPictureGather() {
        String type;
        if (getIsRetaking()) {
            type = "AI\u8865\u62cd\u6570\u636e";
        } else {
            type = "AI\u8bc6\u522b\u6570\u636e";
        }
        OfflineFilesStatus offlineFilesStatus = OfflineDataHelper.getInstance().queryAiNotUploadData(guid, "txt", type);
        if (offlineFilesStatus != null) {
            mModel.submitPictureGather(offlineFilesStatus, new JsonCallback<ResponseJson<Object>>(this) {

                @Override
                public void onSuccess(Response<ResponseJson<Object>> response) {
                    super.onSuccess(response);
                    if (response != null && response.body() != null) {
                        CompletedVisitHelper completedVisitHelper = CompletedVisitHelper.getInstance();
                        CompletedVisitEntity completedVisitEntity = completedVisitHelper.queryNotComplete();
                        completedVisitEntity.setIsRetaking(true);
                        completedVisitEntity.setStatus(0);
                        completedVisitEntity.setProductCoverAiStatus(1);
                        completedVisitEntity.setPriceStrackAiStatus(1);
                        completedVisitEntity.setVividCheckAiStatus(1);
                        completedVisitEntity.setVividNessAiStatus(1);
                        completedVisitHelper.update(completedVisitEntity);
                        if (offlineFilesStatus != null) {
                            offlineFilesStatus.setFinish_time(System.currentTimeMillis());
                            OfflineDataHelper.getInstance().update(offlineFilesStatus);
                        }
                        setAdapter();
                    } else {
                        update(getString(R.string.txt_data_exception));
                    }
                }

                @Override
                public void onError(Response<ResponseJson<Object>> response) {
                    String message;
                    if (response != null) {
                        message = response.message();
                    } else {
                        message = getString(R.string.txt_data_exception);
                    }
                    update(message);
                }
            }.setCancelableDialog(false));
        } else {
            // With no pending txt record, txt uploads for this guid are enabled again and the
            // check runs once more, which can lead back here through startUpload.
            OfflineDataHelper.getInstance().updateEnableUploadByGuid(guid, "txt");
            checkUpload();
        }
    }

    /**
     * Counts one more failure on the pending txt record, then shows a retry dialog when
     * aiExistErrorData reports errors, or otherwise retries at once through checkUpload. A message
     * of exactly OK is replaced by the generic error text, since it says nothing about the
     * failure.
     */
    private void update(String message) {
        if (TextUtils.equals("OK", message)) {
            message = getString(R.string.txt_data_exception);
        }
        String type;
        if (getIsRetaking()) {
            type = "AI\u8865\u62cd\u6570\u636e";
        } else {
            type = "AI\u8bc6\u522b\u6570\u636e";
        }
        OfflineFilesStatus offlineFilesStatus = OfflineDataHelper.getInstance().queryAiNotUploadData(guid, "txt", type);
        if (offlineFilesStatus != null) {
            offlineFilesStatus.setFailed_times(offlineFilesStatus.getFailed_times() + 1L);
            OfflineDataHelper.getInstance().update(offlineFilesStatus);
        }
        if (OfflineDataHelper.getInstance().aiExistErrorData(guid, "txt", type)) {
            SnowDialog snowDialog = new SnowDialog(getActivity());
            snowDialog.setTitle(getString(R.string.txt_upload_error))
                    .setCanCancelable(false)
                    .setCanCanceledOnTouchOutside(false)
                    .setMessage(message)
                    .setRight(getString(R.string.txt_reupload))
                    .setLeft(getString(R.string.txt_cancel))
                    .setRightClick(v -> {
                        // Retrying resets the failure count to 0 before checking again; cancelling
                        // closes the screen.
                        if (offlineFilesStatus != null) {
                            offlineFilesStatus.setFailed_times(0L);
                            OfflineDataHelper.getInstance().update(offlineFilesStatus);
                        }
                        checkUpload();
                    })
                    .setLeftClick(v -> {
                        finish();
                    })
                    .show();
        } else {
            checkUpload();
        }
    }

    /**
     * Reads three counters for this guid, using the retake or normal image type. Equal total and
     * success counts mean every image is up, so the progress dialog closes and the text record is
     * sent. Otherwise pending images start or continue the upload with a progress message such as
     * 3 of 5; with nothing pending and not all succeeded, a retry dialog is shown.
     */
    private void startUpload() {
        boolean isRetaking = getIsRetaking();
        Map<String, Integer> map = OfflineDataHelper.getInstance()
                .queryAiImageUpload(guid, isRetaking ? "Z_AI_RETAKING" : "Z_AI");
        int totalCount = map.get("TOTAL_COUNT");
        int successCount = map.get("SUCCESS_COUNT");
        int notUploadCount = map.get("NOT_UPLOAD_COUNT");

        String title = getString(!isRetaking ? R.string.txt_image_upload : R.string.txt_retaking_image_upload);
        String message = getString(R.string.txt_uploading_num, successCount, totalCount);

        if (totalCount == successCount) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            submitPictureGather();
        } else {
            if (notUploadCount > 0) {
                if (!NetworkUtils.isConnected()) {
                    SnowToast.showShort(R.string.text_please_open_net, false);
                    return;
                }

                //进行上传
                OfflineAiImageModel.getInstance().startUpload(guid);

                // Only the first call creates the dialog; later calls just refresh its count
                // message.
                if (dialog == null) {
                    dialog = new OneButtonDialog(getActivity());
                    dialog.setCanCancelable(false)
                            .setCanCanceledOnTouchOutside(false)
                            .setTitle(title)
                            .setMessage(message)
                            .setBtnTitle(getString(R.string.txt_cancel))
                            .setBtnOnClick(v -> {
                                // Cancel stops the upload model and closes the screen; the dialog
                                // is nulled first so that no later call updates it.
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }

                                OfflineAiImageModel.getInstance().cancel();
                                finish();
                            })
                            .show();
                } else {
                    dialog.setMessage(message);
                }
            } else {
                SnowDialog snowDialog = new SnowDialog(getActivity());
                snowDialog.setTitle(getString(R.string.txt_upload_error))
                        .setCanCancelable(false)
                        .setCanCanceledOnTouchOutside(false)
                        .setMessage(getString(R.string.txt_confirm_net_enable))
                        .setRight(getString(R.string.txt_reupload))
                        .setLeft(getString(R.string.txt_cancel))
                        .setRightClick(v -> {
                            // Retry enables jpeg uploads for this guid again before checking; the
                            // left button only closes the dialog.
                            OfflineDataHelper.getInstance().updateEnableUploadByGuid(guid, "jpeg");
                            checkUpload();
                        })
                        .setLeftClick(v -> {
                        })
                        .show();
            }
        }
    }

    /**
     * Unregisters the receiver from initView and calls setEnableRun on the upload model on every
     * exit, including the cancel paths.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (networkChangeReceiver != null) {
            getActivity().unregisterReceiver(networkChangeReceiver);
        }
        OfflineAiImageModel.getInstance().setEnableRun();
    }

    @Subscribe
    public void onMessageEvent(CollectReportCompletedEvent event) {
        finish();
    }

    @Subscribe
    public void onMessageEvent(DeleteAiImageEvent event) {
        // After a deletion the adapter recomputes its collection and the button is refreshed.
        mAdapter.updateCollection();
        setCheckTv();
    }

    /**
     * Returns false when no unfinished visit exists.
     */
    private boolean getIsRetaking() {
        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
        if (completedVisitEntity != null) {
            return completedVisitEntity.getIsRetaking();
        }
        return false;
    }

    @Subscribe
    public void onMessageEvent(RefreshSmartPageEvent event) {
        // Rebuilds the page from the stored collection JSON.
        setAdapter();
    }

    /**
     * Ignores the intent contents; any connectivity change runs checkUpload again, so an upload
     * left waiting while offline continues once the network returns and the visit is still in
     * status 2.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            checkUpload();
        }
    }
}
