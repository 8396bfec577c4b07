/*
 * Drives the like, comment, reply and delete actions for work-summary entries and draws each
 * entry's inline comment preview. Each request is stamped with Global.getAppuser(), tagged
 * MessageModel.WORK_SUMMARY and sent through MessageModel. A successful response is handed back
 * through WorkSummaryLinsener.initAdapter so the host can refresh that entry. addComment fills a
 * LinearLayout with up to two comment rows plus a view-all row, and its row listeners call
 * cancelComments and replyComment, so one instance serves both the drawing and the actions it
 * triggers.
 */
package com.zalderio.snowbeer.app.fragment.message.presenter;

import android.app.Dialog;
import android.support.v4.text.TextUtilsCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.message.details.CommentListFragment;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.offline.MessageSummaryUpEntity;
import com.zalderio.snowbeer.app.offline.MessagedownEntity;
import com.zalderio.snowbeer.app.offline.ReplyContentEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class WorKSummaryPresenter {

    /**
     * Host screen, used as the JsonCallback context, as the inflater for comment rows and as the
     * owner of the dialogs and the comment-list screen.
     */
    BaseActivity activity;
    /**
     * Every request in this presenter goes through this model.
     */
    private MessageModel mModel;

    public WorKSummaryPresenter(BaseActivity activity, MessageModel mModel) {
        this.activity = activity;
        this.mModel = mModel;
    }
    /**
     * 提交点赞或者评论
     *
     * @param flag 1、0 设置点赞，其他为评论
     */
    public void submit(int flag, String message, String id, String to_uid, WorkSummaryLinsener linsener) {
        // The current user is set as both appuser and acreatebt, so a new like or comment is
        // attributed to the caller.
        MessageSummaryUpEntity message_summaryUpEntity = new MessageSummaryUpEntity();
        message_summaryUpEntity.setAppuser(Global.getAppuser());
        message_summaryUpEntity.setType(MessageModel.WORK_SUMMARY);
        message_summaryUpEntity.setAcreatebt(Global.getAppuser());
        message_summaryUpEntity.setId(id);
        message_summaryUpEntity.setTo_uid(to_uid);
        // flag selects the payload: 1 sets zprais to the R.string.y text, 0 sets it to the
        // R.string.text_judge_no text, and any other value sends message as a comment, so one
        // request never carries both a like and a comment.
        if(flag==1){
            message_summaryUpEntity.setZprais(UIUtils.getString(R.string.y));
        }else if(flag==0){
            message_summaryUpEntity.setZprais(UIUtils.getString(R.string.text_judge_no));
        }else{
            // The comment is HTML-escaped before sending, so characters such as < and & travel as
            // entities.
            message_summaryUpEntity.setZcomment(TextUtilsCompat.htmlEncode(message));
        }
        mModel.getCommentZparis(message_summaryUpEntity, new JsonCallback<ResponseJson<MessagedownEntity>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<MessagedownEntity>> response) {
                // A response without data is dropped silently, so the listener is not called and
                // the entry stays as drawn.
                if (response != null && response.body() != null && response.body().data != null) {
                    linsener.initAdapter(response.body().data,id);
                }
            }
        });
    }

    /**
     * 删除评论
     */
    public void cancelComments(TaskCommentEntity zcommentBeanEntity, String id, WorkSummaryLinsener linsener) {
        MessageSummaryUpEntity entity = new MessageSummaryUpEntity();
        entity.setAppuser(Global.getAppuser());
        entity.setType(MessageModel.WORK_SUMMARY);
        // The request carries the comment's own id, author, creation date, time and text, while
        // the id parameter is used only when reporting the refreshed entry.
        entity.setId(zcommentBeanEntity.getId());
        entity.setAcreatebt(zcommentBeanEntity.getAcreatebt());
        entity.setZcreateat(zcommentBeanEntity.getZcreateat());
        entity.setZcreatim(zcommentBeanEntity.getZcreatim());
        entity.setZcomment(zcommentBeanEntity.getZcomment());
        mModel.cancelComments(entity, new JsonCallback<ResponseJson<MessagedownEntity>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<MessagedownEntity>> response) {
                if (response != null && response.body() != null && response.body().data != null) {
                    linsener.initAdapter(response.body().data,id);
                }
            }
        });
    }

    /**
     * 动态添加评论
     *
     * @param llCommit  评论列表
     * @param position  item的位置
     * @param item      评论所属的数据
     * @param linLsener 更新整个item的监听
     */
    public void addComment(LinearLayout llCommit, int position,
                           MessagedownEntity item, WorkSummaryLinsener linLsener) {
        // Old rows are removed first so a reused container never keeps rows from an earlier item;
        // a null item or an empty comment list leaves it empty.
        llCommit.removeAllViews();
        if (item == null) {
            return;
        }
        if (Lists.isEmpty(item.getComments_tab())) {
            return;
        }
        // When the server count exceeds the loaded comments, up to two empty placeholders are
        // appended so the loop can reach index 2 and emit the view-all row. Example: count "5"
        // with one loaded comment grows the list to 3, giving two rows plus view-all; count "2"
        // with two loaded adds nothing and shows no view-all. parseInt throws
        // NumberFormatException if the count is not numeric.
        if (Lists.isNotEmpty(item.getComments_tab())
                && Integer.parseInt(item.getComments_count()) > item.getComments_tab().size()) {
            item.getComments_tab().add(new TaskCommentEntity());
        }
        if (Lists.isNotEmpty(item.getComments_tab())
                && Integer.parseInt(item.getComments_count()) > item.getComments_tab().size()) {
            item.getComments_tab().add(new TaskCommentEntity());
        }
        // At most two comment rows are drawn; index 2 becomes the view-all row and ends the loop.
        for (int j = 0; j < item.getComments_tab().size(); j++) {
            if (j == 2) {
                View view = activity.getLayoutInflater().inflate(R.layout.comment_select_all, llCommit, false);
//                   1.设置全部评论数
                ((TextView) view.findViewById(R.id.tv_comment_count)).setText(String.format(UIUtils.getString(R.string.comment_all), item.getComments_count()));
//                  2.设置全部评论点击
                view.setOnClickListener(v -> {
                    // Opens CommentListFragment for this entry, passing its zid and the list
                    // position given to addComment.
                    IntentBuilder.Builder()
                            .putExtra("KEY_ID", item.getZid())
                            .putExtra("index", position)
                            .putExtra("KEY_TYPE", MessageModel.WORK_SUMMARY)
                            .putExtra("TYPE", MessageModel.WORK_SUMMARY)
                            .putExtra("TYPE_TERMINAL", "")
                            .startParentActivity(activity, CommentListFragment.class);

                });
                llCommit.addView(view);
                break;
            }
            // Row content is read from getZcomment() by the same index, while the loop bound comes
            // from getComments_tab().
            TaskCommentEntity entity = item.getZcomment().get(j);
            View view = activity.getLayoutInflater().inflate(R.layout.item_visit_commet_layout, llCommit, false);
            // Entries without comment_id are drawn as "name:text", colored from the first colon to
            // the end, so a colon inside the user name would move the span start into the name.
            if (TextUtils.isEmpty(entity.getComment_id())) {
                String commentContent = entity.getUsrname() + ":" + entity.getZcomment();
                SpannableString spannableString = new SpannableString(commentContent);
                ForegroundColorSpan span0 = new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333));
                spannableString.setSpan(span0, commentContent.indexOf(":"), commentContent.length(), 0);
                ((TextView) view.findViewById(R.id.tv_name)).setText(spannableString);
            } else {
                // Replies read "user回复target text"; the first span covers the two characters of 回复
                // and the second starts at the space before the text. Example: user "Al" and
                // target "Bo" give "Al回复Bo hi", with spans 2 to 4 and 6 to 9.
                String commentContent = entity.getUsrname() + "回复" + entity.getTo_usrname() + " " + entity.getZcomment();
                SpannableString spannableString = new SpannableString(commentContent);
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)),
                        entity.getUsrname().length(), entity.getUsrname().length() + 2, 0);
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)),
                        entity.getTo_usrname().length() + 2 + entity.getUsrname().length(), commentContent.length(),
                        0);

                ((TextView) view.findViewById(R.id.tv_name)).setText(spannableString);
            }

            // Long press deletes, but only for the comment's author; returning true consumes the
            // press so the click listener below does not also open the reply dialog.
            view.findViewById(R.id.linear_cache).setOnLongClickListener(v -> {
                if (!TextUtils.equals(entity.getAcreatebt(), Global.getAppuser())) {
                    SnowToast.showShort(R.string.delete_error,false);
                    return true;
                }
                DialogUtils.showDialog(activity, UIUtils.getString(R.string.Dialog_delete_confirm), new DefaultDialogListener() {
                    @Override
                    public void onSubmit(DialogPlus dialog, String message) {
                        // The entry's zid, not the comment id, is reported back to the listener
                        // after the delete.
                        cancelComments(entity, item.getZid(), linLsener);
                        dialog.dismiss();
                    }
                }).show();
                return true;
            });
            view.findViewById(R.id.linear_cache).setOnClickListener(v -> {
//                    1.点击评论，进行回复
                DialogUtils.showInputDialog(activity,
                        UIUtils.getString(R.string.text_reply) + " " + entity.getUsrname(),
                        new DialogUtils.InputClickListener() {
                            @Override
                            public void onSubmit(Dialog dialog, String editText) {
                                // Empty input shows a toast, keeps the dialog open and sends
                                // nothing.
                                if (TextUtils.isEmpty(editText)) {
                                    SnowToast.showShort(R.string.text_commont_message_cannot_null,false);
                                    return;
                                }
                                // The reply is addressed to the comment's author via from_uid; on
                                // success the dialog closes, the returned list replaces the
                                // entry's comments and the host redraws the entry.
                                replyComment(item.getZid(), entity.getId()
                                        , entity.getFrom_uid(), editText, taskCommentEntity -> {
                                            dialog.dismiss();
                                            item.setComments_tab(taskCommentEntity);
                                            linLsener.initAdapter(item, item.getZid());
                                        });
                            }

                            @Override
                            public void onCancle() {
                                // Cancelling sends nothing and only hides the soft keyboard.
                                KeyboardUtils.hideSoftInput(activity);
                            }
                        });
            });
            llCommit.addView(view);
        }
    }

    /*点击评论请求回复*/
    public void replyComment(String id, String comment_id, String to_uid, String message,
                             Consumer<List<TaskCommentEntity>> onNext) {
        ReplyContentEntity entity = new ReplyContentEntity();
        entity.setAppuser(Global.getAppuser());
        entity.setId(id);
        entity.setComment_id(comment_id);
        // The creation date is the day only, formatted yyyy-MM-dd from OfflineTimeUtils' current
        // millis.
        entity.setZcreateat(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(),"yyyy-MM-dd"));
        entity.setTo_uid(to_uid);
        entity.setZcomment(message);
        entity.setType(MessageModel.WORK_SUMMARY);
        mModel.replyComment(entity, new JsonCallback<ResponseJson<List<TaskCommentEntity>>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<List<TaskCommentEntity>>> response) {
                // A failed isOk flag or missing data ends the call silently, so onNext never runs
                // and the reply dialog stays open.
                if(response==null || response.body()==null || !response.body().isOk() || response.body().data == null){
                    return;
                }
                // With no scheduler applied, Observable.just hands the list to onNext once,
                // synchronously on the callback's thread.
                Observable.just(response.body().data).subscribe(onNext);
            }
        });
    }

    /**
     * Host callback that receives the refreshed entry together with the id the action was made
     * for, so the host can rebind that item.
     */
    public interface WorkSummaryLinsener {
        void initAdapter(MessagedownEntity downEntity, String id);
    }
}
