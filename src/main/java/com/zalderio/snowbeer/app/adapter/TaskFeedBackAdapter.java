/*
 * Builds each task comment row: the author's avatar, name, formatted time and text, a three-column
 * grid of attached photos, and a nested list of replies. Photo links come from the user's storage
 * settings held by UserModel, combined with each photo's id. Tapping the reply text opens an input
 * dialog. Non-empty input goes to TaskPresenter.replyComment together with mType and the comment's
 * ids. When the presenter calls back, matching replies are added to the start of the item's reply
 * list, the dialog closes, and an EventBus event is posted so subscribers can refresh the list.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.task.detail.TaskPresenter;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.widget.ShapeImageView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentGridLayoutManager;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.CRETimeUtils;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskFeedBackAdapter extends BaseQuickAdapter<TaskCommentEntity, BaseViewHolder> {
    /**
     * Serves as the context for the photo grid, the reply list layout managers and PhotoAdapter,
     * while dialogs and keyboard hiding use the adapter's own mContext.
     */
    BaseActivity mActivity;

    /**
     * Passed unchanged as the first argument of replyComment; it stays empty when the two-argument
     * constructor is used.
     */
    String mType = "";
    TaskPresenter presenter;
    public TaskFeedBackAdapter(BaseActivity mActivity,TaskPresenter presenter) {
        super(R.layout.item_task_feedback);
        this.mActivity = mActivity;
        this.presenter=presenter;
    }

    public TaskFeedBackAdapter(BaseActivity mActivity,TaskPresenter presenter,String mType) {
        super(R.layout.item_task_feedback);
        this.mActivity = mActivity;
        this.presenter=presenter;
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCommentEntity item) {
        ShapeImageView ivFeedBackHead = helper.getView(R.id.iv_feedback_head);
        GlideUtils.displayPhoto(mContext, item.getUser_head(), ivFeedBackHead);
        helper.setText(R.id.tv_feedback_name, item.getUsrname());
        // Date and time fields are joined with a single space so the result matches the
        // "yyyy-MM-dd HH:mm" pattern; the parsed millisecond value is then formatted by
        // TimeUtil.getTime.
        helper.setText(R.id.tv_feedback_time, TimeUtil.getTime(CRETimeUtils.stringToLong(item.getZcreateat() + " " + item.getZcreatim(), "yyyy-MM-dd HH:mm")));
        helper.setText(R.id.tv_feedback_content, item.getZcomment());


        //照片
        RecyclerView mPhoto = helper.getView(R.id.rv_photos);
        // Rows are recycled, so each bind installs a new layout manager and a new PhotoAdapter
        // built from this item's photos only.
        mPhoto.setLayoutManager(new WrapContentGridLayoutManager(mActivity, 3));
        List<PhotoUploadEntity> list = Lists.newArrayList();
        if (Lists.isNotEmpty(item.getPhotos())) {
            for (PhotoUploadEntity photoUploadEntity : item.getPhotos()) {
                // The storage settings are read again for every photo and combined with that
                // photo's id to form its full object URL.
                QingYunEntity qingYunEntity = UserModel.getInstance().getQingYunEntity();
                String url = QingYunUtils.getObjectUrl(qingYunEntity, photoUploadEntity.photoid);
                Uri uri = Uri.parse(url);
                String path = uri.getPath();
                // Only the built URL is carried into the new entity passed to the grid; the second
                // argument is always an empty string.
                PhotoUploadEntity entity = new PhotoUploadEntity(url, "");
                list.add(entity);
            }
        }
        PhotoAdapter mAdapter = new PhotoAdapter(R.layout.item_photo_del_layout_new, list, mActivity);
        mPhoto.setAdapter(mAdapter);


        TextView tvReplay = helper.getView(R.id.tv_feedback_reply);
        RecyclerView lvReply = helper.getView(R.id.lv_reply);
        lvReply.setLayoutManager(new WrapContentLinearLayoutManager(mActivity));
        List<String> lsReplay = new ArrayList<>();
        lsReplay.add("");

        tvReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showInputDialog(mContext, UIUtils.getString(R.string.comment), new DialogUtils.InputClickListener() {
                    @Override
                    public void onSubmit(final Dialog dialog, final String result) {
                        // Empty input shows a toast and returns without closing the dialog, so the
                        // user can keep typing.
                        if (TextUtils.isEmpty(result)) {
                            SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                            return;
                        }
                        // The lambda receives the presenter's returned comment list; the dialog
                        // stays open until this callback runs.
                        presenter.replyComment(mType,item.getObjectid(),item.getId(),item.getFrom_uid(),result,r -> {
                            KeyboardUtils.hideSoftInput((Activity) mContext);
                            List<TaskCommentEntity> commestab=item.getReplys();
                            // A returned entry is kept only if its text exactly equals the
                            // submitted text. Each match is inserted at index 0, so two matching
                            // entries end up in reverse order. If nothing matches, the reply list
                            // is left unchanged.
                            for (TaskCommentEntity entity1 : r) {
                                if(entity1.getZcomment().equals(result)){
                                    commestab.add(0,entity1);
                                }
                            }
                            dialog.dismiss();
                            // The row is not redrawn here; the posted event is what lets
                            // subscribers reload the list and show the new reply.
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_P_B_STATE_LIST));
                        });
                    }

                    @Override
                    public void onCancle() {
                        // Cancelling only hides the keyboard; it sends no request.
                        KeyboardUtils.hideSoftInput((Activity) mContext);
                    }
                });
            }
        });

        // The reply list is hidden when there are no replies, so a recycled row never shows
        // replies left over from another comment.
        if(Lists.isNotEmpty(item.getReplys())){
            lvReply.setVisibility(View.VISIBLE);
            ReplyAdapter replyAdapter=new ReplyAdapter();
            lvReply.setAdapter(replyAdapter);
            replyAdapter.setNewData(item.getReplys());
        }else {
            lvReply.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getComment_id())) {
            String commentContent = item.getUsrname() + ":" + item.getZcomment();
            SpannableString spannableString = new SpannableString(commentContent);
            spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), commentContent.indexOf(":"), commentContent.length(), 0);
        }
    }
}
