/*
 * Shows one task's details as a list: a header with the task's mark, its time range and, for
 * received tasks, the publisher, followed by the task's comments. onViewCreated reads the intent
 * extras KEY_ID, KEY_TYPE, KEY_STATUS and KEY_VALUE before it calls initView and getData. When
 * KEY_TYPE equals TYPE_MY_CREATE_TASK, it switches the fetch endpoint and the bottom buttons, and
 * setData reads whichever of mTaskInfoEntity or mTaskDetailEntity matches. Adding or deleting a
 * comment goes through MessageModel and replaces the list with the comments the server returns.
 * Requests from both models are cancelled in onDestroyView.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.ThreeButtonTaskDetailViewHolder;
import com.zalderio.snowbeer.app.common.holder.TwoButtonViewHolder;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.entity.TaskCommitEntity;
import com.zalderio.snowbeer.app.entity.TaskDetailEntity;
import com.zalderio.snowbeer.app.entity.TaskInfoEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.offline.MessageSummaryUpEntity;
import com.zalderio.snowbeer.app.offline.MessagedownEntity;
import com.zalderio.snowbeer.app.utils.config.Constant;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 任务详情
 */
public class TaskDetailsFragment extends BaseListFragment {
    /**
     * These are values compared against the KEY_TYPE extra. Any value other than
     * TYPE_MY_CREATE_TASK, including TYPE_COMPLETED_TASK, loads through getTaskDetails, and only
     * TYPE_MY_TASK gets the two-button bar.
     */
    public static final String TYPE_MY_CREATE_TASK = "TYPE_MY_CREATE_TASK";// 我创建的任务
    public static final String TYPE_MY_TASK = "TYPE_MY_TASK";// 我的任务
    public static final String TYPE_COMPLETED_TASK = "TYPE_COMPLETED_TASK";//已完成任务
    private TaskModel mModel;
    /**
     * Rebuilt on each comment upload or deletion; it holds the last payload sent.
     */
    private MessageSummaryUpEntity mSummaryUpEntity;
    /**
     * Filled by getTaskDetails; setData reads it only when mFromType is not TYPE_MY_CREATE_TASK.
     */
    private TaskDetailEntity mTaskDetailEntity;
    private String mTaskId;
    private String mFromType;
    private String mStatus;
    /**
     * Filled by getMyCreatedTaskDetail; setData reads it only for TYPE_MY_CREATE_TASK.
     */
    private TaskInfoEntity mTaskInfoEntity;
    private TextView mText1;
    private TextView mText2;
    private TextView mText3;
    /**
     * The recipient id from the KEY_VALUE extra, sent as to_uid with each new comment.
     */
    private String toUid;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.TaskDetialsFragment_t);
        mModel = new TaskModel(getBaseActivity());
        // Both models are set up before initView and getData, whose buttons and callbacks call
        // into them.
        messageModel = new MessageModel(getBaseActivity());
        mTaskId = getBaseActivity().getIntent().getStringExtra("KEY_ID");
        mFromType = getBaseActivity().getIntent().getStringExtra("KEY_TYPE");
        mStatus = getBaseActivity().getIntent().getStringExtra("KEY_STATUS");
        toUid = getBaseActivity().getIntent().getStringExtra("KEY_VALUE");
        initView();
        getData();

    }

    private void getData() {
        // Created tasks are fetched by taskId from the created-task endpoint; every other type is
        // fetched by workTaskId.
        if (TextUtils.equals(TYPE_MY_CREATE_TASK, mFromType)) {
            getMyCreatedTaskDetail();
        } else {
            getTaskDetails();
        }
    }

    private void getTaskDetails() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("workTaskId", mTaskId);
        mModel.getTaskDetails(hashMap, new JsonCallback<ResponseJson<TaskDetailEntity>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<TaskDetailEntity>> response) {
                if (response != null && response.body() != null) {
                    mTaskDetailEntity = response.body().data;
                    setData();
                    // The header is filled first. Then a received task whose KEY_STATUS extra
                    // equals the promoter_empty resource is reported as read.
                    if (TextUtils.equals(getString(R.string.promoter_empty), mStatus)) {
                        updateTask(TaskModel.TASK_READ);
                    }
                }
            }
        });
    }

    /**
     * Renders the header and the comment list from whichever entity matches mFromType. If that
     * entity has not arrived yet, the views are left unchanged.
     */
    private void setData() {
        if (TextUtils.equals(mFromType, TYPE_MY_CREATE_TASK)) {
            if (mTaskInfoEntity != null) {
                mText1.setText(getEtmark(mTaskInfoEntity.getEt_mark()));
                // Formats the range as "begindate begintime - enddate endtime"; for example,
                // fields D1, T1, D2 and T2 give "D1 T1 - D2 T2".
                mText2.setText(mTaskInfoEntity.getZzbegaindate() + " " + mTaskInfoEntity.getZzbegaintime()
                        + " - " + mTaskInfoEntity.getZzenddate() + " " + mTaskInfoEntity.getZzendtime());
                mAdapter.setNewData(mTaskInfoEntity.getComments_tab());
            }
        } else {
            if (mTaskDetailEntity != null) {
                mText1.setText(getEtmark(mTaskDetailEntity.getEt_mark()));
                mText2.setText(mTaskDetailEntity.getZzbegaindate() + " " + mTaskDetailEntity.getZzbegaintime()
                        + " - " + mTaskDetailEntity.getZzenddate() + " " + mTaskDetailEntity.getZzendtime());
                if (!TextUtils.equals(mFromType, TYPE_MY_CREATE_TASK)) {
                    // Only received-task headers get the publisher line; for created tasks mText3
                    // keeps its inflated text.
                    mText3.setText(getString(R.string.text_publish_person) + mTaskDetailEntity.getCreated_name());
                }
                mAdapter.setNewData(mTaskDetailEntity.getComments_tab());
            }
        }
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();
        // Each row shows the commenter's name, the creation date and time joined by a space, and
        // the comment text.
        mAdapter = new CommonAdapter<TaskCommentEntity>(R.layout.item_task_reply, (helper, item) -> {
            helper.setText(R.id.text2, item.getZcreateat() + " " + item.getZcreatim());
            helper.setText(R.id.text1, item.getUsrname());
            helper.setText(R.id.text3, item.getZcomment());
        });
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            TaskCommentEntity zcommentBeanEntity = (TaskCommentEntity) adapter.getData().get(position);
            // Only the comment's creator (acreatebt equal to the current app user) may delete it.
            // Anyone else gets a toast, and the long press is still consumed by returning true.
            if (!TextUtils.equals(zcommentBeanEntity.getAcreatebt(),
                    Global.getAppuser())) {
                SnowToast.showShort(R.string.delete_error, false);
                return true;
            }
            DialogUtils.showDialog(getContext(), getResources().getString(R.string.Dialog_delete_confirm), new DefaultDialogListener() {
                @Override
                public void onSubmit(DialogPlus dialog, String result) {
                    // Deletion runs only after the user confirms the dialog, which is then
                    // dismissed.
                    cancelComments(zcommentBeanEntity, position);
                    dialog.dismiss();
                }
            }).show();
            return true;
        });
        mRecyclerView.setAdapter(mAdapter);
        // Inflated against the RecyclerView without attaching, so its layout params suit the list;
        // the adapter then places it as the header at index 0.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_task_details, mRecyclerView, false);
        mText1 = (TextView) headView.findViewById(R.id.textView1);
        mText2 = (TextView) headView.findViewById(R.id.textView2);
        mText3 = (TextView) headView.findViewById(R.id.textView3);
        mAdapter.setHeaderView(headView, 0);
        if (TextUtils.equals(mFromType, TYPE_MY_CREATE_TASK)) {
            // Created tasks get three buttons. The first opens TaskReceivedStatusFragment with the
            // task id under Constant.KEY_TASK and a TYPE_FROM marker. The second opens the comment
            // dialog, and the third finishes the task by id.
            ThreeButtonTaskDetailViewHolder.createView(mLinearLayout,
                    R.string.upload_state,
                    R.string.comment,
                    R.string.finish_task,
                    (View v) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString(Constant.KEY_TASK, mTaskId);
                        bundle.putString("TYPE_FROM", "TYPE_FROM_DETAIL");
                        startActivity(TaskReceivedStatusFragment.class, bundle);
                    },
                    (View v) -> {//评论
                        showUploadCommontDialog();
                    },
                    (View v) -> {//完成任务
                        mModel.finishMyCreatedTask(mTaskId);
                    });

        } else if (TextUtils.equals(mFromType, TYPE_MY_TASK)) {
            TwoButtonViewHolder.createView(mLinearLayout,
                    R.string.comment,
                    R.string.text_complete,
                    (View v) -> {//评论
                        showUploadCommontDialog();
                    },
                    (View v) -> {//完成任务
                        // No commit is sent when KEY_STATUS equals the no_02 string resource;
                        // otherwise the task is committed with type TASKCOMMIT.
                        if (TextUtils.equals(getString(R.string.no_02), mStatus))
                            return;
                        updateTask(TaskModel.TASKCOMMIT);
                    });
        }
    }

    private void showUploadCommontDialog() {
        DialogUtils.showInputDialog(getContext(), getString(R.string.comment), getString(R.string.text_please_input),

                new DialogUtils.ClickListener() {
                    @Override
                    public void onSubmit(AlertDialog dialog, String result) {
                        // Empty input shows a toast and leaves the dialog open; only non-empty
                        // text dismisses the dialog and is uploaded.
                        if (TextUtils.isEmpty(result)) {
                            SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                            return;
                        }
                        dialog.dismiss();
                        uploadCommon(result);
                    }
                });
    }

    private MessageModel messageModel;

    private void uploadCommon(String result) {
        mSummaryUpEntity = new MessageSummaryUpEntity();
        mSummaryUpEntity.setAppuser(Global.getAppuser());
        mSummaryUpEntity.setType(MessageModel.WORK_TASKS);
        mSummaryUpEntity.setAcreatebt(Global.getAppuser());
        mSummaryUpEntity.setId(mTaskId);
        mSummaryUpEntity.setTo_uid(toUid);
        // The text is HTML-escaped before sending, so a comment typed as a<b is sent as a&lt;b.
        mSummaryUpEntity.setZcomment(TextUtilsCompat.htmlEncode(result));
        messageModel.getCommentZparis(mSummaryUpEntity, new JsonCallback<ResponseJson<MessagedownEntity>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<MessagedownEntity>> response) {
                if (response != null && response.body() != null) {
                    if (response.body().data != null) {
                        // The response carries the full comment list, which replaces the adapter
                        // data rather than being appended to it.
                        mAdapter.setNewData(response.body().data.getZcomment());
                    }
                }
            }
        });
    }

    /**
     * 改变任务状态
     */
    private void updateTask(@NonNull String type) {
        // Sends a status change for mTaskId on behalf of the current app user, with the payload
        // status equal to the commit type; callers pass TASK_READ or TASKCOMMIT.
        TaskCommitEntity taskCommitEntity = new TaskCommitEntity();
        taskCommitEntity.setAppuser(Global.getAppuser());
        taskCommitEntity.setTaskId(mTaskId);
        taskCommitEntity.setStatus(type);
        List<String> strings = new ArrayList<>();
        strings.add(Global.getAppuser());
        mModel.commitTask(type, taskCommitEntity);
    }

    private void getMyCreatedTaskDetail() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("taskId", mTaskId);
        mModel.getMyCreatedTaskDetails(hashMap, new JsonCallback<ResponseJson<TaskInfoEntity>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<TaskInfoEntity>> response) {
                // Unlike getTaskDetails, this also ignores unsuccessful responses and null data,
                // which leaves the header and list unchanged.
                if (response == null || response.body() == null || response.body().data == null || !response.isSuccessful())
                    return;
                mTaskInfoEntity = response.body().data;
                setData();

            }
        });
    }

    /**
     * 取消评论
     */
    public void cancelComments(TaskCommentEntity zcommentBeanEntity, int position) {
        // The delete payload copies the selected comment's id, creator, date, time and text. It
        // uses type WORK_SUMMARY, whereas uploadCommon uses WORK_TASKS.
        mSummaryUpEntity = new MessageSummaryUpEntity();
        mSummaryUpEntity.setAppuser(Global.getAppuser());
        mSummaryUpEntity.setType(MessageModel.WORK_SUMMARY);
        mSummaryUpEntity.setId(zcommentBeanEntity.getId());
        mSummaryUpEntity.setAcreatebt(zcommentBeanEntity.getAcreatebt());
        mSummaryUpEntity.setZcreateat(zcommentBeanEntity.getZcreateat());
        mSummaryUpEntity.setZcreatim(zcommentBeanEntity.getZcreatim());
        mSummaryUpEntity.setZcomment(zcommentBeanEntity.getZcomment());
        messageModel.cancelComments(mSummaryUpEntity, new JsonCallback<ResponseJson<MessagedownEntity>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<MessagedownEntity>> response) {
                if (response != null && response.body() != null) {
                    if (response.body().data != null) {
                        // As in uploadCommon, the returned comment list replaces the adapter data,
                        // so the list shown after deletion is whatever the server sends back.
                        mAdapter.setNewData(response.body().data.getZcomment());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests of both models when the view goes away; the null checks cover a
        // view destroyed before onViewCreated created the models.
        if (mModel != null) {
            mModel.cancel();
        }
        if (messageModel != null) {
            messageModel.cancel();
        }
    }

}
