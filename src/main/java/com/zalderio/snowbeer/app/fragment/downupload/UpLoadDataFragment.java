/*
 * Shows upload records for offline data as a refreshable list, with a header that counts items not
 * yet uploaded. onViewCreated sets up the adapter and pull-to-refresh, inserts the header and then
 * loads data; the header must exist before initData because its count callback writes into it.
 * initData starts UploadService, asks for write-storage permission, then runs two queries through
 * RxUtil, one filling the adapter and one setting the header. Each row derives a queued, succeeded
 * or failed state from finish_time and failed_times, and failed rows offer a retry or a manual
 * zip-and-upload.
 */
package com.zalderio.snowbeer.app.fragment.downupload;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.db.entity.OfflineFilesStatus;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.event.UploadDataEvent;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.utils.offline.PermissionUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.utils.offline.UploadService;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:上传数据
 */

public class UpLoadDataFragment extends BaseRefreshListFragment {

    /**
     * Header label for the pending count; it is found in addHeaderView and written by the count
     * callback in initData.
     */
    private TextView mTvNotUploadCount;
    private View mHeaderView;

    public static UpLoadDataFragment newInstance() {
        UpLoadDataFragment fragment = new UpLoadDataFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        addHeaderView();
        initData();
    }

    private void addHeaderView() {
        // Inflated with a null parent and inserted at index 0 of the base class's mLinearLayout,
        // so it sits above the list.
        mHeaderView = getLayoutInflater().inflate(R.layout.fragment_upload_data_header, null);
        mLinearLayout.addView(mHeaderView, 0);

        mTvNotUploadCount = mHeaderView.findViewById(R.id.tv_upload_count);
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // Kept so the lambdas below can reach this fragment's mAdapter and refreshData.
        UpLoadDataFragment fragment = this;
        mAdapter = new CommonAdapter<OfflineFilesStatus>(R.layout.item_rv_upload_status, (helper, item) -> {
            helper.setText(R.id.tv_upload_name, item.getType());
            helper.setText(R.id.tv_upload_store, item.getName_desc());
            Button btnUploadQy = helper.getView(R.id.btn_upload_qy);
            AppCompatImageView ivStatus = helper.getView(R.id.iv_status);
            Button btnReupload = helper.getView(R.id.btn_reupload);
            helper.setText(R.id.tv_upload_time, TimeUtil.format(item.getCreat_time(), "yyyy-MM-dd HH:mm"));
            TextView statusView = helper.getView(R.id.tv_upload_status);
            // The row's item is stored as the button tag and read back on click, so each click
            // acts on the record bound at that moment, even after the row view is reused for
            // another item.
            btnReupload.setTag(item);
            btnReupload.setOnClickListener(view -> {
                //点击重新上传
                PermissionUtils.requestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.please_open_write_sdcard_permission, granted -> {
                    // Resetting failed_times to 0 and saving it returns a row whose finish_time is
                    // 0 to the queued state. The tag is the same object the adapter holds, so the
                    // rebind after notifyDataSetChanged reads the new count.
                    OfflineFilesStatus offlineFilesStatus = (OfflineFilesStatus) view.getTag();
                    offlineFilesStatus.setFailed_times(0L);
                    OfflineDataHelper.getInstance().update(offlineFilesStatus);
                    fragment.mAdapter.notifyDataSetChanged();
                });
            });

            btnUploadQy.setTag(item);
            btnUploadQy.setOnClickListener(view -> {
                // Manual upload needs a network connection; without one, a toast asks the user to
                // turn on the network.
                if (NetworkUtils.isConnected()) {
                    //点击手动上传
                    if (item.getFailed_times() >= 5) {
                        // Reached only when failed_times is at least 5; lower counts get the
                        // upload_error_count toast instead.
                        RxUtil.newThreadSubscribe(Observable.create((ObservableOnSubscribe<String>) emitter -> {
                            OfflineFilesStatus offlineFilesStatus = (OfflineFilesStatus) view.getTag();
                            String dir2 = offlineFilesStatus.getDir2();
                            // All three paths come from the record's dir2. For example, dir2 "d1"
                            // gives source folder <offlineDir>d1, local archive <offlineDir>d1.zip
                            // and remote key UnUpLoaded/E<appuser>/d1.zip.
                            String localPath = OfflineFileUtis.getOfflineDir() + dir2 + ".zip";
                            String resFilePath = OfflineFileUtis.getOfflineDir() + dir2;
                            String destFilePath = "UnUpLoaded/E" + Global.getAppuser() + "/" + dir2 + ".zip";
                            // The folder is zipped first, and putObject is called only if
                            // ZipUtils.zipFile returns true; the record in the database is not
                            // updated on this path.
                            boolean needUpload = ZipUtils.zipFile(resFilePath, localPath);
                            if (needUpload) {
                                //上传压缩包
                                QingYunUtils.putObject(UserModel.getInstance().getQingYunEntity(), localPath, destFilePath, onNext -> {

                                }, onError -> {

                                });
                            }
                            // Emits an empty string once the work is done, whether or not the
                            // upload was attempted.
                            if (emitter != null) {
                                emitter.onNext("");
                            }
                        }));
                    } else {
                        SnowToast.showShort(R.string.upload_error_count, false);
                    }
                } else {
                    SnowToast.showShort(R.string.text_please_open_net, false);
                }
            });

            // The state is checked in order. finish_time 0 with at most 5 failures is queued, and
            // any positive finish_time is success; otherwise more than 5 failures shows both
            // buttons and error_desc. For example, finish_time 0 with failed_times 6 falls to the
            // last branch.
            if (item.getFinish_time() == 0 && item.getFailed_times() <= 5) {
                //待上传
                btnUploadQy.setVisibility(View.GONE);
                // Resource id 0 clears the status icon.
                ivStatus.setImageResource(0);
                btnReupload.setVisibility(View.GONE);
                statusView.setTextColor(getResources().getColor(R.color.color_104FA1));
                statusView.setText(R.string.text_queueing);
            } else if (item.getFinish_time() > 0) {
                //已成功
                btnUploadQy.setVisibility(View.GONE);
                btnReupload.setVisibility(View.GONE);
                ivStatus.setImageResource(R.mipmap.ic_nav_finish_s);
                ivStatus.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.VISIBLE);
                statusView.setTextColor(getResources().getColor(R.color.color_0EAE8A));
                statusView.setText(R.string.uploaded_successfully);
            } else if (item.getFailed_times() > 5) {
                //手动
                btnUploadQy.setVisibility(View.VISIBLE);
                btnReupload.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.ic_download_fail);
                statusView.setTextColor(getResources().getColor(R.color.color_ED5F5F));
                helper.setText(R.id.tv_upload_status, item.getError_desc());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        setEmptyNomsg(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            //下拉刷新
            fragment.refreshData();
        });
    }

    /**
     * Clears the refresh spinner right after starting the load; the list and header update later,
     * when the queries deliver their results.
     */
    private synchronized void refreshData() {
        initData();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void initData() {
        //开启上传服务
        try {
            // Started on every load; any exception from startService is caught so the queries
            // below still run.
            getContext().startService(new Intent(getActivity(),UploadService.class));
        } catch (Exception e) { }

        UpLoadDataFragment fragment = this;
        PermissionUtils.requestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.please_open_write_sdcard_permission, granted -> {
            RxUtil.newThreadSubscribe(Observable.create((ObservableOnSubscribe<List<OfflineFilesStatus>>) emitter -> {
                // Passes 100 and "txt" to queryList. When Lists.isNotEmpty rejects the result, an
                // empty list is emitted instead, so setNewData never receives that raw result.
                List<OfflineFilesStatus> list = OfflineDataHelper.getInstance().queryList(100, "txt");
                if (Lists.isNotEmpty(list)) {
                    emitter.onNext(list);
                } else {
                    emitter.onNext(Lists.newArrayList());
                }
            }), data -> {
                //回调接口
                if (fragment.mAdapter != null) {
                    // Replaces the adapter's whole list, so the rows always mirror the latest
                    // query.
                    fragment.mAdapter.setNewData(data);
                }
            });
            RxUtil.newThreadSubscribe(Observable.create((ObservableOnSubscribe<Long>) emitter -> {
                // notUploadCount("txt") feeds the header. A positive count shows it with the
                // number formatted into UpLoadDataFragment_tv_un_upload_data (3 becomes "3"),
                // while 0 hides it.
                long count = OfflineDataHelper.getInstance().notUploadCount("txt");
                emitter.onNext(count);
            }), count -> {
                //回调接口
                if (count > 0) {
                    fragment.mHeaderView.setVisibility(View.VISIBLE);
                    fragment.mTvNotUploadCount.setText(String.format(getString(R.string.UpLoadDataFragment_tv_un_upload_data), count + ""));
                } else {
                    fragment.mHeaderView.setVisibility(View.GONE);
                }
            });
        });

    }

    /**
     * Handled on the main thread; any non-null UploadDataEvent reloads both the list and the
     * header count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadDataEvent event) {
        if (event != null) {
            initData();
        }
    }
}
