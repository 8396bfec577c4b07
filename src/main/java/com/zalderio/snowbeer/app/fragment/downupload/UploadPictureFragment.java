/*
 * Lists picture upload records in a pull-to-refresh list, each with a thumbnail, a status and save
 * and re-upload buttons. onViewCreated binds the adapter and refresh listener and then calls
 * initData. initData starts UploadService, asks for write-storage permission, loads records on an
 * io thread and hands them to the adapter on the main thread. Each row derives a queued, uploaded
 * or failed state from finish_time and failed_times. The save button copies the local image into
 * the public gallery, and the re-upload button resets the failure count.
 */
package com.zalderio.snowbeer.app.fragment.downupload;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.db.entity.OfflineFilesStatus;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.event.UploadPictureEvent;
import com.zalderio.snowbeer.app.offline.ImageType;
import com.zalderio.snowbeer.app.utils.FileUtil;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineUtils;
import com.zalderio.snowbeer.app.utils.offline.PermissionUtils;
import com.zalderio.snowbeer.app.utils.offline.UploadService;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 上传照片Fragment
 */

public class UploadPictureFragment extends BaseRefreshListFragment {

    public static UploadPictureFragment newInstance() {
        UploadPictureFragment fragment = new UploadPictureFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // Kept so the lambdas below can reach this fragment's context, activity and adapter.
        UploadPictureFragment fragment = this;
        mAdapter = new CommonAdapter<OfflineFilesStatus>(R.layout.item_picture_upload_status, (helper, item) -> {
            // The row title is the display name that ImageType.getTypeName returns for the
            // record's type.
            helper.setText(R.id.tv_upload_name, ImageType.getTypeName(item.getType()));
            helper.setText(R.id.tv_upload_store, item.getName_desc());
            helper.setText(R.id.tv_upload_time, TimeUtil.format(item.getCreat_time(), "yyyy-MM-dd HH:mm"));
            Button btnSave = helper.getView(R.id.btn_save);
            Button btnReUpload = helper.getView(R.id.btn_re_upload);
            ImageView ivUpload = helper.getView(R.id.iv_upload_image);
            ImageView ivStatus = helper.getView(R.id.iv_status);
            TextView tvStatus = helper.getView(R.id.tv_status_upload);
            // The state is checked in order: finish_time 0 with at most 5 failures is queued, and
            // a positive finish_time is uploaded. Only the uploaded state loads the real local
            // image, via GlideUtils from OfflineUtils.getFilePath. Otherwise, more than 5 failures
            // is failed; for example, finish_time 0 with failed_times 6 shows pic_loadfailed and
            // the re-upload button.
            if (item.getFinish_time() == 0 && item.getFailed_times() <= 5) {
                //待上传
                ivUpload.setImageResource(R.mipmap.pic_normal);
                // Queued rows show the pic_normal placeholder instead of the local file.
                tvStatus.setVisibility(View.VISIBLE);
                ivStatus.setVisibility(View.GONE);
                tvStatus.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.color_989898));
                tvStatus.setText(R.string.text_queueing);
                btnReUpload.setVisibility(View.GONE);
            } else if (item.getFinish_time() > 0) {
                //已成功
                GlideUtils.display(fragment.getContext(), OfflineUtils.getFilePath(item), ivUpload);
                ivStatus.setImageResource(R.mipmap.ic_nav_finish_s);
                ivStatus.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.color_0EAE8A));
                tvStatus.setText(R.string.uploaded_successfully);
                tvStatus.setVisibility(View.VISIBLE);
                btnReUpload.setVisibility(View.GONE);
            } else if (item.getFailed_times() > 5) {
                // Failed rows hide both status views, leaving only the load-failed placeholder and
                // the re-upload button.
                btnReUpload.setVisibility(View.VISIBLE);
                ivUpload.setImageResource(R.mipmap.pic_loadfailed);
                tvStatus.setVisibility(View.GONE);
                ivStatus.setVisibility(View.GONE);
            }

            //保存图片
            btnSave.setTag(item);
            // The save button is wired in every state, and it reads the record from its tag, so a
            // reused row acts on the record it currently shows.
            btnSave.setOnClickListener(v -> {
                OfflineFilesStatus offlineFilesStatus = (OfflineFilesStatus) v.getTag();
                //获取写内存权限
                PermissionUtils.requestPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.please_open_write_sdcard_permission, granted -> {
                    //获取应用本身子目录
                    String srcFilePath = OfflineUtils.getFilePath(offlineFilesStatus);
                    // If the local file does not exist, nothing is saved and no toast is shown.
                    if (FileUtils.isFileExists(srcFilePath)) {
                        // Android 10 (Q) and later save through FileUtil.saveImageWithAndroidQ;
                        // older versions copy the file directly into the public DCIM folder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            boolean isCopySuccess = FileUtil.saveImageWithAndroidQ(fragment.getContext(), new File(srcFilePath));
                            if (isCopySuccess) {
                                SnowToast.showShort(R.string.save_success, true);
                            } else {
                                SnowToast.showShort(R.string.save_fail, false);
                            }
                        } else {
                            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
                            File srcFile = FileUtils.getFileByPath(srcFilePath);
                            //获取图片名称
                            String name = srcFile.getName();
                            // The copy keeps the source file name, so a source named a.jpeg
                            // becomes DCIM/a.jpeg.
                            String desFilePath = path + File.separator + name;
                            //目标文件已存在则不再复制
                            if (FileUtils.isFileExists(desFilePath)) {
                                SnowToast.showShort(R.string.image_already_save, false);
                            } else {
                                // FileUtils.copyFile reports the outcome as a boolean, which picks
                                // the success or failure toast.
                                boolean isCopySuccess = FileUtils.copyFile(srcFilePath, desFilePath);
                                if (isCopySuccess) {
                                    SnowToast.showShort(R.string.save_success, true);
                                } else {
                                    SnowToast.showShort(R.string.save_fail, false);
                                }
                            }
                        }
                    }
                });
            });

            btnReUpload.setTag(item);
            btnReUpload.setOnClickListener(v -> {
                //点击重新上传
                PermissionUtils.requestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.please_open_write_sdcard_permission, granted -> {
                    OfflineFilesStatus offlineFilesStatus = (OfflineFilesStatus) v.getTag();
                    // Resetting failed_times to 0 and saving it moves a row whose finish_time is 0
                    // back to the queued state. The tag is the adapter's own object, so the rebind
                    // after notifyDataSetChanged sees the new count.
                    offlineFilesStatus.setFailed_times(0L);
                    OfflineDataHelper.getInstance().update(offlineFilesStatus);
                    fragment.mAdapter.notifyDataSetChanged();
                });
            });
        });
        mRecyclerView.setAdapter(mAdapter);
        setEmptyNomsg(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            //下拉刷新
            fragment.refreshData();
        });

        // Loads only after mAdapter is assigned, because the load's callback writes into mAdapter.
        initData();
    }

    /**
     * Clears the spinner immediately; the list itself updates later, when the io-thread query
     * delivers.
     */
    private synchronized void refreshData() {
        initData();
        mSwipeRefreshLayout.setRefreshing(false);
    }


    private void initData() {
        //开启上传服务
        try {
            // Started on every load; any exception from startService is caught so the list load
            // still runs.
            getContext().startService(new Intent(getActivity(),UploadService.class));
        } catch (Exception e) { }

        UploadPictureFragment fragment = this;
        PermissionUtils.requestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.please_open_write_sdcard_permission, granted -> {
            Observable.create((ObservableOnSubscribe<List<OfflineFilesStatus>>) emitter -> {
                // Passes 100 and "jpeg" to queryList. When Lists.isNotEmpty rejects the result, an
                // empty list is emitted instead.
                List<OfflineFilesStatus> list = OfflineDataHelper.getInstance().queryList(100, "jpeg");
                if (Lists.isNotEmpty(list)) {
                    emitter.onNext(list);
                } else {
                    emitter.onNext(Lists.newArrayList());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        // Runs on the main thread because of observeOn, and replaces the adapter's
                        // whole list.
                        fragment.mAdapter.setNewData(list);
                    });
        });
    }

    /**
     * Delivered on the main thread; every UploadPictureEvent reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadPictureEvent event) {
        initData();
    }
}
