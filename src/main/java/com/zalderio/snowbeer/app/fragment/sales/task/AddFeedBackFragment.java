/*
 * Collects a text comment plus picked photos for one task, then submits them either as a task
 * completion or as a feedback message. The choice depends on whether the "KEY_TYPE" intent title
 * equals "完成任务". onAttach reads the title, the task bean and a type flag from the hosting
 * activity's intent, and onViewCreated adapts the labels and adds a commit menu item.
 * commitEvalute rejects empty text and stores each picked photo as an image entity under the
 * offline directory created in onViewCreated. It then sends a TaskModel commit or calls
 * uploadCommon. Activity results are forwarded to the photo holder with the same type code that
 * commitEvalute uses.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseTakePhotoFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.entity.TaskCommitEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;
import com.zalderio.snowbeer.app.offline.MessageSummaryUpEntity;
import com.zalderio.snowbeer.app.offline.MessagedownEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加评论
 */
public class AddFeedBackFragment extends BaseTakePhotoFragment<MessageModel> {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    Unbinder unbinder;

    /**
     * Supplies the task object id and creator for both submit paths, so it must come from the
     * intent before any commit.
     */
    EtTaskSumBean taskSumBean;

    @BindView(R.id.et_commit_content)
    EditText etCommitContent;
    @BindView(R.id.ll_feed_photo)
    LinearLayout mLinearLayout;
    @BindView(R.id.tvLabelName)
    TextView tvLabelName;
    AddPhotoViewHolder mAddPhotoViewHolder;
    private String title;
    /**
     * Compared in uploadCommon against "TYPE_TASK_FEEDBACK"; the intent value may replace the
     * default with null, which TextUtils.equals treats as unequal.
     */
    String mType = "";


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach, before any view exists, so uploadCommon and onDestroy can rely on
        // it.
        mModel = new MessageModel(context);
        // Extras come from the activity's intent, not fragment arguments; the title both sets the
        // toolbar and selects completion or feedback mode wherever it is compared with "完成任务".
        title = getActivity().getIntent().getStringExtra("KEY_TYPE");
        taskSumBean = getActivity().getIntent().getParcelableExtra("KEY_VALUE");
        mType = getActivity().getIntent().getStringExtra("TYPE");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_add_feedback, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the same "信息反馈" name that addImageEntity and the KEY_OFFLINE_DATA_TYPE extra use
        // later, so photos land in this directory.
        createOfflineDatadir("信息反馈");
        setTitle(title);
        if (TextUtils.equals("完成任务",title)){
            tvLabelName.setText("备注");
            etCommitContent.setHint("请输入备注信息");
        }
        // Returning true from the click listener consumes the event.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_commit)
                .setOnMenuItemClickListener(item -> {
                    commitEvalute();
                    return true;
                })
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        mAddPhotoViewHolder = AddPhotoViewHolder.createPhotoView(getActivity(),
                mLinearLayout, true, null, 4);

        // Caps the text at 200 characters; longer pasted text is cut to that length.
        etCommitContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
    }

    private void commitEvalute() {
        String content = etCommitContent.getText().toString();
        // TextUtils.isEmpty only checks for null or zero length, so whitespace-only text passes.
        if (TextUtils.isEmpty(content)) {
            if (TextUtils.equals("完成任务", title)) {
                SnowToast.showShort("内容不能为空！", false);
            } else {
                SnowToast.showShort("评论内容不能为空！", false);
            }
            return;
        }

        // Each photo is registered with its id, "0", a type code and a description that both
        // depend on the title: "Z0056"/"任务完成" for completion, "Z0055"/"任务反馈" otherwise.
        List<PhotoUploadEntity> datas = mAddPhotoViewHolder.getDatas();
        if (Lists.isNotEmpty(datas)) {
            String type = "";
            if (TextUtils.equals("完成任务", title)) {
                type = "Z0056";
            } else {
                type = "Z0055";
            }
            String description = "";
            if (TextUtils.equals("完成任务", title)) {
                description = "任务完成";
            } else {
                description = "任务反馈";
            }
            for (int i = 0; i < datas.size(); i++) {
                PhotoUploadEntity photoUploadEntity = datas.get(i);
                addImageEntity("信息反馈", photoUploadEntity.getPhotoId(), "0", type, photoUploadEntity.getPhoto(), description);
            }
        }
        // The base class's image list is persisted through ImageEntityHelper only when it is
        // non-empty.
        if (Lists.isNotEmpty(mImageEntities)) {
            ImageEntityHelper.getInstance().save(mImageEntities);
        }
        if (TextUtils.equals("完成任务", title)) {
            // This local TaskModel shadows the MessageModel field inside this branch, so the
            // completion is sent through a separate model instance.
            TaskModel mModel = new TaskModel(getBaseActivity());
            TaskCommitEntity taskCommitEntity = new TaskCommitEntity();
            taskCommitEntity.setAppuser(Global.getAppuser());
            taskCommitEntity.setTaskId(taskSumBean.getObjectid());
            // TASKCOMMIT is set on the entity and also passed as the first argument to commitTask.
            taskCommitEntity.setStatus(TaskModel.TASKCOMMIT);
            List<String> stringList = new ArrayList<>();
            // The partner list holds just one entry, the logged-in user's partner.
            stringList.add(Global.getUser().getPartner());
            taskCommitEntity.setPartnerId(stringList);
            taskCommitEntity.setIt_photos(mPhotoUploadEntities);
            taskCommitEntity.setRemark(content);
            mModel.commitTask(TaskModel.TASKCOMMIT, taskCommitEntity);
        } else {
            uploadCommon(content);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without result data, nothing is forwarded to the photo holder.
        if (mAddPhotoViewHolder != null && data != null) {
            String type = "";
            if (TextUtils.equals("完成任务", title)) {
                type = "Z0056";
            } else {
                type = "Z0055";
            }
            // Tags the result so the holder files the photo under the same offline data type as
            // commitEvalute.
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "信息反馈");
            mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data, type);
        }
    }



    /**
     * Builds a WORK_TASKS message keyed by the task object id and addressed to the task creator,
     * sent by the current app user.
     */
    private void uploadCommon(String result) {
        MessageSummaryUpEntity mSummaryUpEntity = new MessageSummaryUpEntity();
        mSummaryUpEntity.setAppuser(Global.getAppuser());
        mSummaryUpEntity.setType(MessageModel.WORK_TASKS);
        mSummaryUpEntity.setAcreatebt(Global.getAppuser());
        mSummaryUpEntity.setId(taskSumBean.getObjectid());
        mSummaryUpEntity.setTo_uid(taskSumBean.getCreated_by());
        // The comment is HTML-encoded, so "<" is sent as "&lt;".
        mSummaryUpEntity.setZcomment(TextUtilsCompat.htmlEncode(result));
        mSummaryUpEntity.setPhotos(mPhotoUploadEntities);
        if (TextUtils.equals(mType, "TYPE_TASK_FEEDBACK")) {
            mSummaryUpEntity.setTaskReceiver(Global.getAppuser());
        }

        mModel.getCommentZparis(mSummaryUpEntity, new JsonCallback<ResponseJson<MessagedownEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<MessagedownEntity>> response) {
                // Only a response whose body carries data saves offline state, posts
                // ON_TYPE_TASK_P_B_STATE_LIST and closes the screen; any other result leaves the
                // user on the form.
                if (response != null && response.body() != null && response.body().data != null) {
                    OfflineHelper.getInstance().save(AddFeedBackFragment.this.getActivity());
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_P_B_STATE_LIST));
                    finish();
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before onCreateView or onAttach have run.
        if(unbinder != null){
            unbinder.unbind();
        }

        if(mModel != null){
            mModel.cancel();
        }
    }
}
