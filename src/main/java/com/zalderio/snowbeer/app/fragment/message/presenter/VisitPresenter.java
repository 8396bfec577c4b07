/*
 * Builds the views of a visit message card and sends the card's likes, comments and replies
 * through MessageModel. The request methods (replyComment, submit, goDetils) fill an upload entity
 * or parameter map and call the model with a JsonCallback. On a successful response, they pass the
 * non-null data to an RxJava Consumer or open a detail screen. The rendering methods clear and
 * refill a container they are given: comment rows capped at two plus a see-all row, photo tiles
 * capped at four, and step tags in a TagFlowLayout. The tag and question methods read the item
 * stored by initData, so initData must run before them. Comment rows call replyComment from their
 * reply dialogs and report back through VisitListener.
 */
package com.zalderio.snowbeer.app.fragment.message.presenter;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.text.TextUtilsCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.entity.CrmSaveImageEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.GZPromoterVisitEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragmentCricle;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerDetailFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.MessageSummaryUpEntity;
import com.zalderio.snowbeer.app.offline.MessagedownEntity;
import com.zalderio.snowbeer.app.offline.ReplyContentEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MessageUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class VisitPresenter {
    /**
     * Carries out every network request made here; this class only builds the request entities and
     * handles the callbacks.
     */
    private MessageModel model;
    /**
     * Host activity, used as the context for inflating views, resolving colors, showing dialogs,
     * hiding the keyboard and starting screens, and passed into each JsonCallback.
     */
    BaseActivity activity;
    /**
     * Card data set by initData and read only by the addTagFlow variants and addQuestion, which
     * throw a NullPointerException if initData has not run. The comment and photo methods ignore
     * this field and take their own item argument, which shadows it.
     */
    SaleMessageVisitEntity item;
    /**
     * Created once from the activity so that every row, tile and tag in the card inflates through
     * the same inflater.
     */
    LayoutInflater mInflater;

    public VisitPresenter(MessageModel model, BaseActivity activity) {
        this.model = model;
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * Must run before addTagFlow, addTagFlowLastVisit, addTagFlow2, addTagFlow3 and addQuestion;
     * calling it again with another card points all later calls of those methods at the new card.
     */
    public void initData(SaleMessageVisitEntity item) {
        this.item = item;
    }

    /**
     * 回复评论（任务）
     *
     * @param type
     * @param id
     * @param commentId
     * @param to_Uid
     * @param content
     * @param onNext
     */
    public void replyComment(String type, String id, String commentId, String to_Uid, String content, Consumer<List<TaskCommentEntity>> onNext) {
        // Builds the reply request from the signed-in appuser, the parent record id, the comment
        // being answered, the target user, the text and the message type. It sends the request
        // through the model, and onNext receives the refreshed comment list only when the server
        // answers with ok and non-null data.
        ReplyContentEntity replyContentEntity = new ReplyContentEntity();
        replyContentEntity.setAppuser(Global.getAppuser());
        replyContentEntity.setId(id);
        replyContentEntity.setComment_id(commentId);
        // Only year, month and day are sent, so two replies on the same day carry the same
        // zcreateat value; the clock comes from OfflineTimeUtils.
        replyContentEntity.setZcreateat(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd"));
        replyContentEntity.setTo_uid(to_Uid);
        replyContentEntity.setZcomment(content);
        replyContentEntity.setType(type);
        model.replyComment(replyContentEntity, new JsonCallback<ResponseJson<List<TaskCommentEntity>>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<List<TaskCommentEntity>>> response) {
                // Any of these four conditions ends the callback silently, so onNext never runs
                // and a caller that waits for onNext, such as the reply dialog, stays open.
                if (response == null || response.body() == null || !response.body().isOk() || response.body().data == null) {
                    return;
                }
                // Observable.just emits the single list to onNext at once on the callback's
                // thread. Because no error consumer is given, an exception thrown inside onNext
                // goes to the RxJava plugin error handler instead of back to this method.
                Observable.just(response.body().data).subscribe(onNext);
            }
        });
    }

    /**
     * Same request and callback as the overload above, but it also sends terDisType; the
     * addComment and addCommentGZP variants that take a terDisType call this one.
     */
    public void replyComment(String type, String terDisType, String id, String commentId, String to_Uid, String content, Consumer<List<TaskCommentEntity>> onNext) {
        ReplyContentEntity replyContentEntity = new ReplyContentEntity();
        replyContentEntity.setAppuser(Global.getAppuser());
        replyContentEntity.setId(id);
        replyContentEntity.setComment_id(commentId);
        replyContentEntity.setZcreateat(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd"));
        replyContentEntity.setTo_uid(to_Uid);
        replyContentEntity.setZcomment(content);
        replyContentEntity.setType(type);
        // terDisType is the only field this overload adds to the request entity.
        replyContentEntity.setTerDisType(terDisType);
        model.replyComment(replyContentEntity, new JsonCallback<ResponseJson<List<TaskCommentEntity>>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<List<TaskCommentEntity>>> response) {
                if (response == null || response.body() == null || !response.body().isOk() || response.body().data == null) {
                    return;
                }
                Observable.just(response.body().data).subscribe(onNext);
            }
        });
    }

    /**
     * * 点赞、评论
     */
    public void submit(int tag, String type, String result, String id, String owner, String to_uid, String terminal_name, Consumer<MessagedownEntity> onNext) {

        // Sends a like, an unlike or a comment for one message through model.getCommentZparis. On
        // success, it passes the returned MessagedownEntity to onNext, and it skips onNext on a
        // null response, a not-ok response or null data.
        MessageSummaryUpEntity message_summaryUpEntity = new MessageSummaryUpEntity();
        message_summaryUpEntity.setAppuser(Global.getAppuser());
        //任务消息类型
        message_summaryUpEntity.setType(type);
        //创建人
        message_summaryUpEntity.setAcreatebt(owner);
        //任务主键
        message_summaryUpEntity.setId(id);
        //回复人
        message_summaryUpEntity.setTo_uid(to_uid);
        message_summaryUpEntity.setTerminal_name(terminal_name);
        // tag chooses the action. 1 stores the R.string.y text in zprais and 0 stores the
        // text_judge_no text, and in both cases result is ignored. Any other value, such as 2,
        // sends result as zcomment and leaves zprais unset.
        if (tag == 1) {
            message_summaryUpEntity.setZprais(UIUtils.getString(R.string.y));
        } else if (tag == 0) {
            message_summaryUpEntity.setZprais(UIUtils.getString(R.string.text_judge_no));
        } else {
            // htmlEncode escapes characters such as <, >, & and quotes, so the comment text
            // travels as HTML-safe text. For example, "a<b" is sent as "a&lt;b".
            message_summaryUpEntity.setZcomment(TextUtilsCompat.htmlEncode(result));
        }
        model.getCommentZparis(message_summaryUpEntity, new JsonCallback<ResponseJson<MessagedownEntity>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<MessagedownEntity>> response) {
                if (response == null || response.body() == null || !response.body().isOk() || response.body().data == null) {
                    return;
                }
                Observable.just(response.body().data).subscribe(onNext);
            }
        });
    }

    /**
     * * 点赞、评论
     */
    public void submit(int tag, String terDisType, String type, String result, String id, String owner, String to_uid, String terminal_name, Consumer<MessagedownEntity> onNext) {

        // Same like, unlike and comment flow as the overload above, with terDisType added to the
        // request.
        MessageSummaryUpEntity message_summaryUpEntity = new MessageSummaryUpEntity();
        message_summaryUpEntity.setAppuser(Global.getAppuser());
        //任务消息类型
        message_summaryUpEntity.setType(type);
        //创建人
        message_summaryUpEntity.setAcreatebt(owner);
        //任务主键
        message_summaryUpEntity.setId(id);
        //回复人
        message_summaryUpEntity.setTo_uid(to_uid);
        message_summaryUpEntity.setTerminal_name(terminal_name);
        if (tag == 1) {
            message_summaryUpEntity.setZprais(UIUtils.getString(R.string.y));
        } else if (tag == 0) {
            message_summaryUpEntity.setZprais(UIUtils.getString(R.string.text_judge_no));
        } else {
            message_summaryUpEntity.setZcomment(TextUtilsCompat.htmlEncode(result));
            // terDisType is set only in the comment branch; a like or unlike from this overload
            // does not carry it.
            message_summaryUpEntity.setTerDisType(terDisType);
        }
        model.getCommentZparis(message_summaryUpEntity, new JsonCallback<ResponseJson<MessagedownEntity>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<MessagedownEntity>> response) {
                if (response == null || response.body() == null || !response.body().isOk() || response.body().data == null) {
                    return;
                }
                Observable.just(response.body().data).subscribe(onNext);
            }
        });
    }

    /**
     * 显示“完成 X/Y 计划”文本，并突出显示其中的数字
     *
     * @param tv
     * @param vist 拜访次数
     * @param plan 计划次数
     */
    public void setSpanText(TextView tv, int vist, int plan) {
        // The visit and plan counts are turned into strings and put between the visit_finish
        // prefix and the text_plan suffix, joined by a slash. Any % in those two resources would
        // also be read by String.format as a format directive.
        String visitStr = String.format(activity.getResources().getString(R.string.visit_finish) + "%s/%s" + activity.getResources().getString(R.string.text_plan), vist + "", plan + "");
        SpannableString spannableStringVist = new SpannableString(visitStr);
        // The fixed offsets assume a three-character prefix and a two-character suffix. With vist
        // 5 and plan 12, the text is three prefix characters, then "5/12", then two suffix
        // characters, nine in all. The slash sits at index 4, so this span covers [3,4), which is
        // "5", and the second pair covers [5,7), which is "12".
        spannableStringVist.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.c_2986E6)), 3, visitStr.indexOf("/"), 0);
        // 1.1666667 is 7/6, so the highlighted digits are drawn about 17% larger than the rest;
        // for example, a 12sp line shows them at 14sp.
        spannableStringVist.setSpan(new RelativeSizeSpan(1.1666667f), 3, visitStr.indexOf("/"), 0);


        // The start skips the slash and the end stops two characters before the end of the string,
        // so only the plan count gets the color and size; the suffix keeps the TextView's own
        // style.
        spannableStringVist.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.c_2986E6)), visitStr.indexOf("/") + 1, visitStr.length() - 2, 0);
        spannableStringVist.setSpan(new RelativeSizeSpan(1.1666667f), visitStr.indexOf("/") + 1, visitStr.length() - 2, 0);

        tv.setText(spannableStringVist);

    }


    /**
     * 添加评论（任务）
     *
     * @param comment_list
     * @param item
     */
    public void addComment(String type, LinearLayout comment_list, SaleMessageVisitEntity item, VisitListener visitListener) {
        // The container is cleared first so that rebinding a recycled card does not stack the new
        // rows on top of the old ones.
        comment_list.removeAllViews();
        if (Lists.isNotEmpty(item.getComments_tab())) {

            // comments_count is the server's total and is parsed as an int, so a non-numeric value
            // throws NumberFormatException. When the total exceeds the loaded comments, an empty
            // TaskCommentEntity is appended to the item's own list, which changes that list for
            // every later reader.
            if (Integer.parseInt(item.getComments_count()) > item.getComments_tab().size()) {
                item.getComments_tab().add(new TaskCommentEntity());
            }
        }

        // Rows follow the list order. With comments_count "5" and two loaded comments, the
        // placeholder makes the size 3, so rows 0 and 1 are comments and index 2 becomes the
        // see-all row.
        for (int i = 0; i < item.getComments_tab().size(); i++) {
            // The third position is never drawn as a comment: it becomes the see-all row and the
            // loop stops, so at most two comments are shown whatever the list size.
            if (2 == i) {
                View view = mInflater.inflate(R.layout.comment_select_all, comment_list, false);
                TextView commont_count_tv = view.findViewById(R.id.tv_comment_count);
                // The see-all label shows the raw comments_count string from the server, not the
                // number of loaded comments.
                commont_count_tv.setText(String.format(UIUtils.getString(R.string.comment_all), item.getComments_count()));
                comment_list.addView(view);
                view.setOnClickListener(v -> visitListener.seeAll());
                break;
            }
            String str;
            SpannableString ss;
            TaskCommentEntity commentEntity = item.getComments_tab().get(i);
            View view = LayoutInflater.from(activity).inflate(R.layout.item_visit_commet_layout, comment_list, false);
            // An empty comment_id marks a top-level comment, written as name, colon, text;
            // anything else is drawn as a reply between two users.
            if (TextUtils.isEmpty(commentEntity.getComment_id())) {//第一层评论（无 comment_id）
                str = commentEntity.getUsrname() + ":" + commentEntity.getZcomment();
                ss = new SpannableString(str);
                // The color starts at the first colon and runs to the end, so the name keeps the
                // TextView's own color. For usrname "ab" and zcomment "hi", the text is "ab:hi"
                // and the span covers [2,5). A colon inside the name would move the start to that
                // earlier colon.
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), str.indexOf(":"), str.length(), 0);
                ((TextView) view.findViewById(R.id.tv_name)).setText(ss);
            } else {
                // The literal connector between the two names is two characters long, which the +2
                // offsets below depend on; changing that text means changing both spans.
                str = commentEntity.getUsrname() + "回复" + commentEntity.getTo_usrname() + " " + commentEntity.getZcomment();
                ss = new SpannableString(str);
                // For usrname "ab", to_usrname "cde" and zcomment "ok", the text "ab回复cde ok" has
                // length 10. This span covers [2,4), the connector, and the next one covers
                // [7,10), the space plus the comment, so both names keep the default color.
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), commentEntity.getUsrname().length(), commentEntity.getUsrname().length() + 2, 0);
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), commentEntity.getTo_usrname().length() + 2 + commentEntity.getUsrname().length(), str.length(), 0);
                ((TextView) view.findViewById(R.id.tv_name)).setText(ss);
            }

            // Tapping a row opens an input dialog titled with the reply label and the author's
            // name; each row's listener captures its own commentEntity.
            view.findViewById(R.id.linear_cache).setOnClickListener(v -> DialogUtils.showInputDialog(activity, UIUtils.getString(R.string.text_reply) + " " + commentEntity.getUsrname(), new DialogUtils.InputClickListener() {
                @Override
                public void onSubmit(Dialog dialog, String result) {
                    // Empty input only shows a toast and returns, so the dialog stays open for
                    // another try.
                    if (TextUtils.isEmpty(result)) {
                        SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                        return;
                    }
                    // The reply is tied to the card through item.getParent_id(), to the comment
                    // through its id, and is addressed to that comment's from_uid.
                    replyComment(type, item.getParent_id(), commentEntity.getId(), commentEntity.getFrom_uid(), result, taskCommentEntities -> {
                        // The dialog is dismissed only after a successful reply returns data; the
                        // listener then receives the server's comment list and can rebuild the
                        // rows.
                        dialog.dismiss();
                        visitListener.reply(taskCommentEntities);
                    });
                }

                @Override
                public void onCancle() {
                    // Cancelling only hides the soft keyboard; the dialog is closed by its own
                    // cancel handling.
                    KeyboardUtils.hideSoftInput(activity);
                }
            }));
            comment_list.addView(view);
        }
    }


    /**
     * 添加评论（GZ促销员）
     *
     * @param comment_list
     * @param item
     */
    public void addCommentGZP(String type, LinearLayout comment_list, GZPromoterVisitEntity.EtScheduleBean item, VisitListener visitListener) {
        // Same clearing, placeholder, two-row cap and span layout as addComment, but it reads
        // comments from a promoter schedule item.
        comment_list.removeAllViews();
        if (Lists.isNotEmpty(item.getComments_tab())) {

            if (Integer.parseInt(item.getComments_count()) > item.getComments_tab().size()) {
                item.getComments_tab().add(new TaskCommentEntity());
            }
        }

        for (int i = 0; i < item.getComments_tab().size(); i++) {
            if (2 == i) {
                View view = mInflater.inflate(R.layout.comment_select_all, comment_list, false);
                TextView commont_count_tv = view.findViewById(R.id.tv_comment_count);
                commont_count_tv.setText(String.format(UIUtils.getString(R.string.comment_all), item.getComments_count()));
                comment_list.addView(view);
                view.setOnClickListener(v -> visitListener.seeAll());
                break;
            }
            String str;
            SpannableString ss;
            TaskCommentEntity commentEntity = item.getComments_tab().get(i);
            View view = LayoutInflater.from(activity).inflate(R.layout.item_visit_commet_layout, comment_list, false);
            if (TextUtils.isEmpty(commentEntity.getComment_id())) {//第一层评论（无 comment_id）
                str = commentEntity.getUsrname() + ":" + commentEntity.getZcomment();
                ss = new SpannableString(str);
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), str.indexOf(":"), str.length(), 0);
                ((TextView) view.findViewById(R.id.tv_name)).setText(ss);
            } else {
                str = commentEntity.getUsrname() + "回复" + commentEntity.getTo_usrname() + " " + commentEntity.getZcomment();
                ss = new SpannableString(str);
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), commentEntity.getUsrname().length(), commentEntity.getUsrname().length() + 2, 0);
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), commentEntity.getTo_usrname().length() + 2 + commentEntity.getUsrname().length(), str.length(), 0);
                ((TextView) view.findViewById(R.id.tv_name)).setText(ss);
            }

            view.findViewById(R.id.linear_cache).setOnClickListener(v -> DialogUtils.showInputDialog(activity, UIUtils.getString(R.string.text_reply) + " " + commentEntity.getUsrname(), new DialogUtils.InputClickListener() {
                @Override
                public void onSubmit(Dialog dialog, String result) {
                    if (TextUtils.isEmpty(result)) {
                        SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                        return;
                    }
                    // Unlike addComment, the record id sent here is the guid of the tapped comment
                    // itself, not an id taken from the schedule item.
                    replyComment(type, commentEntity.getGuid(), commentEntity.getId(), commentEntity.getFrom_uid(), result, taskCommentEntities -> {
                        dialog.dismiss();
                        visitListener.reply(taskCommentEntities);
                    });
                }

                @Override
                public void onCancle() {
                    KeyboardUtils.hideSoftInput(activity);
                }
            }));
            comment_list.addView(view);
        }
    }

    /**
     * 添加评论
     *
     * @param comment_list
     * @param item
     */
    public void addComment(String type, String terDisType, LinearLayout comment_list, SaleMessageVisitEntity item, VisitListener visitListener) {
        // Same rendering as the first addComment; the only difference is that replies are sent
        // with terDisType through the longer replyComment overload.
        comment_list.removeAllViews();
        if (Lists.isNotEmpty(item.getComments_tab())) {

            if (Integer.parseInt(item.getComments_count()) > item.getComments_tab().size()) {
                item.getComments_tab().add(new TaskCommentEntity());
            }
        }

        for (int i = 0; i < item.getComments_tab().size(); i++) {
            if (2 == i) {
                View view = mInflater.inflate(R.layout.comment_select_all, comment_list, false);
                TextView commont_count_tv = view.findViewById(R.id.tv_comment_count);
                commont_count_tv.setText(String.format(UIUtils.getString(R.string.comment_all), item.getComments_count()));
                comment_list.addView(view);
                view.setOnClickListener(v -> visitListener.seeAll());
                break;
            }
            String str;
            SpannableString ss;
            TaskCommentEntity commentEntity = item.getComments_tab().get(i);
            View view = LayoutInflater.from(activity).inflate(R.layout.item_visit_commet_layout, comment_list, false);
            if (TextUtils.isEmpty(commentEntity.getComment_id())) {//第一层评论（无 comment_id）
                str = commentEntity.getUsrname() + ":" + commentEntity.getZcomment();
                ss = new SpannableString(str);
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), str.indexOf(":"), str.length(), 0);
                ((TextView) view.findViewById(R.id.tv_name)).setText(ss);
            } else {
                str = commentEntity.getUsrname() + "回复" + commentEntity.getTo_usrname() + " " + commentEntity.getZcomment();
                ss = new SpannableString(str);
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), commentEntity.getUsrname().length(), commentEntity.getUsrname().length() + 2, 0);
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), commentEntity.getTo_usrname().length() + 2 + commentEntity.getUsrname().length(), str.length(), 0);
                ((TextView) view.findViewById(R.id.tv_name)).setText(ss);
            }

            view.findViewById(R.id.linear_cache).setOnClickListener(v -> DialogUtils.showInputDialog(activity, UIUtils.getString(R.string.text_reply) + " " + commentEntity.getUsrname(), new DialogUtils.InputClickListener() {
                @Override
                public void onSubmit(Dialog dialog, String result) {
                    if (TextUtils.isEmpty(result)) {
                        SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                        return;
                    }
                    // As in the first addComment, the reply goes to the card's parent_id, and
                    // terDisType is passed through unchanged.
                    replyComment(type, terDisType, item.getParent_id(), commentEntity.getId(), commentEntity.getFrom_uid(), result, taskCommentEntities -> {
                        dialog.dismiss();
                        visitListener.reply(taskCommentEntities);
                    });
                }

                @Override
                public void onCancle() {
                    KeyboardUtils.hideSoftInput(activity);
                }
            }));
            comment_list.addView(view);
        }
    }

    /**
     * 添加评论（GZP）
     *
     * @param comment_list
     * @param item
     */
    public void addCommentGZP(String type, String terDisType, LinearLayout comment_list, GZPromoterVisitEntity.EtScheduleBean item, VisitListener visitListener) {
        // Same rendering as the other addCommentGZP, with terDisType added to each reply.
        comment_list.removeAllViews();
        if (Lists.isNotEmpty(item.getComments_tab())) {

            if (Integer.parseInt(item.getComments_count()) > item.getComments_tab().size()) {
                item.getComments_tab().add(new TaskCommentEntity());
            }
        }

        for (int i = 0; i < item.getComments_tab().size(); i++) {
            if (2 == i) {
                View view = mInflater.inflate(R.layout.comment_select_all, comment_list, false);
                TextView commont_count_tv = view.findViewById(R.id.tv_comment_count);
                commont_count_tv.setText(String.format(UIUtils.getString(R.string.comment_all), item.getComments_count()));
                comment_list.addView(view);
                view.setOnClickListener(v -> visitListener.seeAll());
                break;
            }
            String str;
            SpannableString ss;
            TaskCommentEntity commentEntity = item.getComments_tab().get(i);
            View view = LayoutInflater.from(activity).inflate(R.layout.item_visit_commet_layout, comment_list, false);
            if (TextUtils.isEmpty(commentEntity.getComment_id())) {//第一层评论（无 comment_id）
                str = commentEntity.getUsrname() + ":" + commentEntity.getZcomment();
                ss = new SpannableString(str);
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), str.indexOf(":"), str.length(), 0);
                ((TextView) view.findViewById(R.id.tv_name)).setText(ss);
            } else {
                str = commentEntity.getUsrname() + "回复" + commentEntity.getTo_usrname() + " " + commentEntity.getZcomment();
                ss = new SpannableString(str);
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), commentEntity.getUsrname().length(), commentEntity.getUsrname().length() + 2, 0);
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), commentEntity.getTo_usrname().length() + 2 + commentEntity.getUsrname().length(), str.length(), 0);
                ((TextView) view.findViewById(R.id.tv_name)).setText(ss);
            }

            view.findViewById(R.id.linear_cache).setOnClickListener(v -> DialogUtils.showInputDialog(activity, UIUtils.getString(R.string.text_reply) + " " + commentEntity.getUsrname(), new DialogUtils.InputClickListener() {
                @Override
                public void onSubmit(Dialog dialog, String result) {
                    if (TextUtils.isEmpty(result)) {
                        SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                        return;
                    }
                    // This variant uses the schedule item's guid as the record id, whereas the
                    // overload above uses each comment's own guid.
                    replyComment(type, terDisType, item.getGuid(), commentEntity.getId(), commentEntity.getFrom_uid(), result, taskCommentEntities -> {
                        dialog.dismiss();
                        visitListener.reply(taskCommentEntities);
                    });
                }

                @Override
                public void onCancle() {
                    KeyboardUtils.hideSoftInput(activity);
                }
            }));
            comment_list.addView(view);
        }
    }


    /**
     * 移除 List 中重复的字符串，保留原有顺序
     *
     * @param persons
     * @return
     */
    public static List<String> removeDupliById(List<String> persons) {
        // LinkedHashSet keeps the first occurrence of each string in insertion order, so
        // ["a","b","a","c"] becomes ["a","b","c"]. A null or empty input gives a new empty list,
        // and the input list itself is never changed.
        LinkedHashSet<String> set = new LinkedHashSet<>();
        if (Lists.isNotEmpty(persons)) {
            for (String owner : persons) {
                set.add(owner);
            }
        }
        List<String> newList = new ArrayList<>();
        newList.addAll(set);
        return newList;
    }


    /**
     * 添加图片
     *
     * @param llImg
     * @param item
     */
    public void addPhoto(LinearLayout llImg, SaleMessageVisitEntity item) {
        // Fills llImg with square thumbnails for the item's photos, using the URLs returned by
        // MessageUtils.getPhoto with deduplication applied. A null URL list hides the container,
        // and more than four photos show three tiles plus a fourth "all photos" tile.
        llImg.removeAllViews();
        List<String> list = MessageUtils.getPhoto(item.getPhoto_info(), IMAGE_TYPE_COMPRESS);
        // The list before deduplication is kept so that each unique URL can be traced back to its
        // photo_info position with indexOf.
        List<String> allPhotos = list;
        if (list != null) {
            list = removeDupliById(list);
            llImg.setVisibility(View.VISIBLE);
        } else {
            llImg.setVisibility(View.GONE);
        }
        // This second null check stops the method after the container has been hidden, before any
        // tile is built.
        if (list == null) {
            return;
        }
        // This one list is captured by every tile's click listener and keeps growing during the
        // loop, so a tap sees all the names added by the end of the loop. When the list is cut at
        // four tiles, that means only the first four names.
        List<String> imageNames = Lists.newArrayList();
        for (int index = 0; index < list.size(); index++) {
            View view;
            // Each tile is paired with the photo_info entry at the first position of its URL in
            // the list before deduplication, which is expected to line up one to one with
            // photo_info.
            int infoIndex = allPhotos.indexOf(list.get(index));
            // The file name is the last segment of photoid after splitting on "/", so "x/y/z.jpg"
            // gives "z.jpg". A photoid without a slash is used whole.
            String[] businId = item.getPhoto_info().get(infoIndex).photoid.split("/");
            String fileName = businId[businId.length - 1];
            imageNames.add(fileName);

            // The overflow tile appears only for five or more unique photos; with exactly four,
            // all four are drawn as normal tiles.
            if (list.size() > 4) {
                if (index == 3) {
                    RelativeLayout.LayoutParams linearLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Four tiles share the screen width minus 26dp. On a 1080px screen at density
                    // 3, 26dp is 78px, and (1080-78)/4 gives 250px by integer division, used for
                    // both width and height.
                    linearLayout.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f)) / 4;
                    linearLayout.height = linearLayout.width;
                    view = mInflater.inflate(R.layout.item_more_photo, llImg, false);
                    TextView tvAllPhoto = view.findViewById(R.id.tv_all_photo);
                    // The count shown is the number of unique photos, so six unique URLs out of
                    // eight entries reads as six.
                    tvAllPhoto.setText(String.format(UIUtils.getString(R.string.select_all), list.size()));
                    ImageView ivImage = view.findViewById(R.id.iv_image);
                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                    relativeLayoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f)) / 4;
                    relativeLayoutParams.height = relativeLayoutParams.width;
                    relativeLayoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(2f));
                    ivImage.setLayoutParams(relativeLayoutParams);
                    GlideUtils.displayOrSave(activity, list.get(index), ivImage, fileName, IMAGE_TYPE_COMPRESS);
                    tvAllPhoto.setLayoutParams(linearLayout);
                    llImg.addView(view);
                    // The overflow tile opens the viewer at the first photo, with the full
                    // photo_info list and the names collected so far.
                    view.setOnClickListener(v -> IntentBuilder.Builder().putExtra("index", 0)
                            .putExtra("KEY_LIST", item.getPhoto_info())
                            .putExtra("TYPE_NAME", fileName)
                            .putStringArrayListExtra("KEY_LIST_T", (ArrayList<String>) imageNames)
                            .startParentActivity(activity, ShowPhotoFragmentCricle.class));
                    // Breaking here stops tile creation after the fourth slot, so any photos
                    // beyond it can be reached only through the viewer.
                    break;
                }

            }
            // A normal tile is a square of the same width with a 2dp right margin to separate it
            // from the next tile.
            LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f)) / 4;
            linearLayout.height = linearLayout.width;
            linearLayout.setMargins(0, 0, SizeUtils.dp2px(2f), 0);
            view = mInflater.inflate(R.layout.item_photo, llImg, false);
            ImageView imageView = view.findViewById(R.id.iv_image);
            view.setLayoutParams(linearLayout);
            GlideUtils.displayOrSave(activity, list.get(index), imageView, fileName, IMAGE_TYPE_COMPRESS);
            llImg.addView(view);
            // The viewer index is the position in photo_info, not in the deduplicated list. With
            // URLs [a,a,b], tile b opens the viewer at index 2.
            int finalIndex = infoIndex;
            List<CrmSaveImageEntity> photoList = new ArrayList<>();
            photoList.add(item.getPhoto_info().get(infoIndex));
            // The cast to ArrayList requires that Lists.newArrayList return an ArrayList; any
            // other List type would throw ClassCastException when the tile is tapped.
            imageView.setOnClickListener(v -> IntentBuilder.Builder().putExtra("index", finalIndex).
                    putExtra("KEY_LIST", item.getPhoto_info()).putExtra("TYPE_NAME", fileName)
                    .putStringArrayListExtra("KEY_LIST_T", (ArrayList<String>) imageNames).
                            startParentActivity(activity, ShowPhotoFragmentCricle.class));
        }
    }


    /**
     * 添加图片（GZ促销员）
     *
     * @param llImg
     * @param item
     */
    public void addPhotoPromoter(LinearLayout llImg, GZPromoterVisitEntity.EtScheduleBean item) {
        // Same deduplication, tile sizing, four-tile limit and viewer launch as addPhoto for a
        // promoter schedule item; in addition, each normal tile can show a label taken from its
        // photo_info entry.
        llImg.removeAllViews();
        List<String> list = MessageUtils.getPhoto(item.getPhoto_info(), IMAGE_TYPE_COMPRESS);
        List<String> allPhotos = list;
        if (list != null) {
            list = removeDupliById(list);
            llImg.setVisibility(View.VISIBLE);
        } else {
            llImg.setVisibility(View.GONE);
        }
        if (list == null) {
            return;
        }
        List<String> imageNames = Lists.newArrayList();
        for (int index = 0; index < list.size(); index++) {
            View view;
            int infoIndex = allPhotos.indexOf(list.get(index));
            String[] businId = item.getPhoto_info().get(infoIndex).photoid.split("/");
            String fileName = businId[businId.length - 1];
            imageNames.add(fileName);
            if (list.size() > 4) {
                if (index == 3) {
                    RelativeLayout.LayoutParams linearLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    linearLayout.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f)) / 4;
                    linearLayout.height = linearLayout.width;
                    view = mInflater.inflate(R.layout.item_more_photo, llImg, false);
                    TextView tvAllPhoto = view.findViewById(R.id.tv_all_photo);
                    tvAllPhoto.setText(String.format(UIUtils.getString(R.string.select_all), list.size()));
                    ImageView ivImage = view.findViewById(R.id.iv_image);
                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                    relativeLayoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f)) / 4;
                    relativeLayoutParams.height = relativeLayoutParams.width;
                    relativeLayoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(2f));
                    ivImage.setLayoutParams(relativeLayoutParams);
                    GlideUtils.displayOrSave(activity, list.get(index), ivImage, fileName, IMAGE_TYPE_COMPRESS);
                    tvAllPhoto.setLayoutParams(linearLayout);
                    llImg.addView(view);
                    view.setOnClickListener(v -> IntentBuilder.Builder().putExtra("index", 0)
                            .putExtra("KEY_LIST", item.getPhoto_info())
                            .putExtra("TYPE_NAME", fileName)
                            .putStringArrayListExtra("KEY_LIST_T", (ArrayList<String>) imageNames)
                            .startParentActivity(activity, ShowPhotoFragmentCricle.class));
                    break;
                }

            }
            LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f)) / 4;
            linearLayout.height = linearLayout.width;
            linearLayout.setMargins(0, 0, SizeUtils.dp2px(2f), 0);
            view = mInflater.inflate(R.layout.item_photo, llImg, false);
            ImageView imageView = view.findViewById(R.id.iv_image);
            view.setLayoutParams(linearLayout);
            TextView tv_label = view.findViewById(R.id.tv_label);
            tv_label.setVisibility(View.VISIBLE);
            CrmSaveImageEntity crmSaveImageEntity = item.getPhoto_info().get(infoIndex);
            // Four ptype values under the same zphclass each map to a fixed label text; the
            // overflow tile never reaches this code, so it never shows a label.
            if (TextUtils.equals("Z011", crmSaveImageEntity.zphclass) && TextUtils.equals("Z0062", crmSaveImageEntity.ptype)) {
                tv_label.setText("上班时间");
            } else if (TextUtils.equals("Z011", crmSaveImageEntity.zphclass) && TextUtils.equals("Z0063", crmSaveImageEntity.ptype)) {
                tv_label.setText("下班时间");
            } else if (TextUtils.equals("Z011", crmSaveImageEntity.zphclass) && TextUtils.equals("Z0071", crmSaveImageEntity.ptype)) {
                tv_label.setText("生动化检查");
            } else if (TextUtils.equals("Z011", crmSaveImageEntity.zphclass) && TextUtils.equals("Z0072", crmSaveImageEntity.ptype)) {
                tv_label.setText("其他");
            } else {
                // Any other zphclass and ptype pair hides the label view, including a recycled one
                // that was made visible above.
                tv_label.setVisibility(View.GONE);
            }
            GlideUtils.displayOrSave(activity, list.get(index), imageView, fileName, IMAGE_TYPE_COMPRESS);
            llImg.addView(view);
            int finalIndex = infoIndex;
            List<CrmSaveImageEntity> photoList = new ArrayList<>();
            photoList.add(item.getPhoto_info().get(infoIndex));
            imageView.setOnClickListener(v -> IntentBuilder.Builder().putExtra("index", finalIndex).
                    putExtra("KEY_LIST", item.getPhoto_info()).putExtra("TYPE_NAME", fileName)
                    .putStringArrayListExtra("KEY_LIST_T", (ArrayList<String>) imageNames).
                            startParentActivity(activity, ShowPhotoFragmentCricle.class));
        }
    }

    /**
     * 添加图片（GZP-SDHC）
     *
     * @param llImg
     * @param item
     */
    public void addPhotoSDHPromoter(LinearLayout llImg, GZPromoterVisitEntity.LtSdhOytBean item) {
        // Same tiling as addPhoto, reading photo_info from an LtSdhOytBean; no labels are shown.
        llImg.removeAllViews();
        List<String> list = MessageUtils.getPhoto(item.getPhoto_info(), IMAGE_TYPE_COMPRESS);
        List<String> allPhotos = list;
        if (list != null) {
            list = removeDupliById(list);
            llImg.setVisibility(View.VISIBLE);
        } else {
            llImg.setVisibility(View.GONE);
        }
        if (list == null) {
            return;
        }
        List<String> imageNames = Lists.newArrayList();
        for (int index = 0; index < list.size(); index++) {
            View view;
            int infoIndex = allPhotos.indexOf(list.get(index));
            String[] businId = item.getPhoto_info().get(infoIndex).photoid.split("/");
            String fileName = businId[businId.length - 1];
            imageNames.add(fileName);
            if (list.size() > 4) {
                if (index == 3) {
                    RelativeLayout.LayoutParams linearLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    linearLayout.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f)) / 4;
                    linearLayout.height = linearLayout.width;
                    view = mInflater.inflate(R.layout.item_more_photo, llImg, false);
                    TextView tvAllPhoto = view.findViewById(R.id.tv_all_photo);
                    tvAllPhoto.setText(String.format(UIUtils.getString(R.string.select_all), list.size()));
                    ImageView ivImage = view.findViewById(R.id.iv_image);
                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                    relativeLayoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f)) / 4;
                    relativeLayoutParams.height = relativeLayoutParams.width;
                    relativeLayoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(2f));
                    ivImage.setLayoutParams(relativeLayoutParams);
                    GlideUtils.displayOrSave(activity, list.get(index), ivImage, fileName, IMAGE_TYPE_COMPRESS);
                    tvAllPhoto.setLayoutParams(linearLayout);
                    llImg.addView(view);
                    view.setOnClickListener(v -> IntentBuilder.Builder().putExtra("index", 0)
                            .putExtra("KEY_LIST", item.getPhoto_info())
                            .putExtra("TYPE_NAME", fileName)
                            .putStringArrayListExtra("KEY_LIST_T", (ArrayList<String>) imageNames)
                            .startParentActivity(activity, ShowPhotoFragmentCricle.class));
                    break;
                }

            }
            LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f)) / 4;
            linearLayout.height = linearLayout.width;
            linearLayout.setMargins(0, 0, SizeUtils.dp2px(2f), 0);
            view = mInflater.inflate(R.layout.item_photo, llImg, false);
            ImageView imageView = view.findViewById(R.id.iv_image);
            view.setLayoutParams(linearLayout);
            GlideUtils.displayOrSave(activity, list.get(index), imageView, fileName, IMAGE_TYPE_COMPRESS);
            llImg.addView(view);
            int finalIndex = infoIndex;
            List<CrmSaveImageEntity> photoList = new ArrayList<>();
            photoList.add(item.getPhoto_info().get(infoIndex));
            imageView.setOnClickListener(v -> IntentBuilder.Builder().putExtra("index", finalIndex).
                    putExtra("KEY_LIST", item.getPhoto_info()).putExtra("TYPE_NAME", fileName)
                    .putStringArrayListExtra("KEY_LIST_T", (ArrayList<String>) imageNames).
                            startParentActivity(activity, ShowPhotoFragmentCricle.class));

        }
    }

    /**
     * 添加图片（GZP-其他）
     *
     * @param llImg
     * @param item
     */
    public void addPhotoQTPromoter(LinearLayout llImg, GZPromoterVisitEntity.LtQtOutBean item) {
        // Same tiling as addPhoto, reading photo_info from an LtQtOutBean; no labels are shown.
        llImg.removeAllViews();
        List<String> list = MessageUtils.getPhoto(item.getPhoto_info(), IMAGE_TYPE_COMPRESS);
        List<String> allPhotos = list;
        if (list != null) {
            list = removeDupliById(list);
            llImg.setVisibility(View.VISIBLE);
        } else {
            llImg.setVisibility(View.GONE);
        }
        if (list == null) {
            return;
        }
        List<String> imageNames = Lists.newArrayList();
        for (int index = 0; index < list.size(); index++) {
            View view;
            int infoIndex = allPhotos.indexOf(list.get(index));
            String[] businId = item.getPhoto_info().get(infoIndex).photoid.split("/");
            String fileName = businId[businId.length - 1];
            imageNames.add(fileName);
            if (list.size() > 4) {
                if (index == 3) {
                    RelativeLayout.LayoutParams linearLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    linearLayout.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f)) / 4;
                    linearLayout.height = linearLayout.width;
                    view = mInflater.inflate(R.layout.item_more_photo, llImg, false);
                    TextView tvAllPhoto = view.findViewById(R.id.tv_all_photo);
                    tvAllPhoto.setText(String.format(UIUtils.getString(R.string.select_all), list.size()));
                    ImageView ivImage = view.findViewById(R.id.iv_image);
                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                    relativeLayoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f)) / 4;
                    relativeLayoutParams.height = relativeLayoutParams.width;
                    relativeLayoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(2f));
                    ivImage.setLayoutParams(relativeLayoutParams);
                    GlideUtils.displayOrSave(activity, list.get(index), ivImage, fileName, IMAGE_TYPE_COMPRESS);
                    tvAllPhoto.setLayoutParams(linearLayout);
                    llImg.addView(view);
                    view.setOnClickListener(v -> IntentBuilder.Builder().putExtra("index", 0)
                            .putExtra("KEY_LIST", item.getPhoto_info())
                            .putExtra("TYPE_NAME", fileName)
                            .putStringArrayListExtra("KEY_LIST_T", (ArrayList<String>) imageNames)
                            .startParentActivity(activity, ShowPhotoFragmentCricle.class));
                    break;
                }

            }
            LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f)) / 4;
            linearLayout.height = linearLayout.width;
            linearLayout.setMargins(0, 0, SizeUtils.dp2px(2f), 0);
            view = mInflater.inflate(R.layout.item_photo, llImg, false);
            ImageView imageView = view.findViewById(R.id.iv_image);
            view.setLayoutParams(linearLayout);
            GlideUtils.displayOrSave(activity, list.get(index), imageView, fileName, IMAGE_TYPE_COMPRESS);
            llImg.addView(view);
            int finalIndex = infoIndex;
            List<CrmSaveImageEntity> photoList = new ArrayList<>();
            photoList.add(item.getPhoto_info().get(infoIndex));
            imageView.setOnClickListener(v -> IntentBuilder.Builder().putExtra("index", finalIndex).
                    putExtra("KEY_LIST", item.getPhoto_info()).putExtra("TYPE_NAME", fileName)
                    .putStringArrayListExtra("KEY_LIST_T", (ArrayList<String>) imageNames).
                            startParentActivity(activity, ShowPhotoFragmentCricle.class));
        }
    }


    /**
     * 获取终端类型
     *
     * @return
     */
    public String getTerminalType(String terminalLine) {
        // The value is checked against four BaseConfig line constants in order and the first match
        // returns its localized name. TextUtils.equals handles a null terminalLine without
        // throwing.
        if (TextUtils.equals(terminalLine, BaseConfig.KA_NUM)) {
            return UIUtils.getString(R.string.dialog_new_terminal_ka);
        }
        if (TextUtils.equals(terminalLine, BaseConfig.TRADITION_NUM)) {
            return UIUtils.getString(R.string.dialog_new_terminal_traditional);
        }
        if (TextUtils.equals(terminalLine, BaseConfig.EVENING_SHOW_NUM)) {
            return UIUtils.getString(R.string.dialog_new_terminal_ktv);
        }
        if (TextUtils.equals(terminalLine, BaseConfig.RESTAURANT_NUM)) {
            return UIUtils.getString(R.string.dialog_new_terminal_restaurant);
        }
        // Any unmatched value, null included, returns this fixed fallback text rather than a
        // resource string.
        return "暂无";
    }


    /**
     * Callback from the comment rows to the screen that owns them.
     */
    public interface VisitListener {
        /**
         * Receives the comment list returned after a successful reply, so the caller can refresh
         * the card.
         */
        void reply(List<TaskCommentEntity> entities);

        /**
         * Called when the see-all row, shown at the third position, is tapped.
         */
        void seeAll();
    }

    /**
     * 添加tag
     *
     * @param flowLayout
     */
    public void addTagFlow(TagFlowLayout flowLayout) {
        // Shows the item's step_info as colored tags and hides the layout when the list is null or
        // empty; the adapter is still set in that case.
        if (item.getStep_info() == null || item.getStep_info().size() == 0) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
        }
        flowLayout.removeAllViews();
        // removeAllViews runs before the new adapter is set so that tags from a previous card do
        // not stay on screen.
        flowLayout.setAdapter(new TagAdapter<SaleMessageVisitEntity.StepInfoBean>(item.getStep_info()) {
            @Override
            public View getView(FlowLayout parent, int position, SaleMessageVisitEntity.StepInfoBean o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, flowLayout, false);
                tv.setText(o.getStep_name());
                // step_result "0" is gray, "1" is green and "2" is red; any other value keeps the
                // colors the tv layout defines.
                if (TextUtils.equals(o.getStep_result(), "0")) {
                    tv.setTextColor(UIUtils.getColor(R.color.text_gray));
                    tv.setBackgroundResource(R.drawable.tag_background_shape_gray);
                } else if (TextUtils.equals(o.getStep_result(), "1")) {
                    tv.setTextColor(UIUtils.getColor(R.color.color_11AB76));
                    tv.setBackgroundResource(R.drawable.tag_background_shape_green);
                } else if (TextUtils.equals(o.getStep_result(), "2")) {
                    tv.setTextColor(UIUtils.getColor(R.color.c_ED5A4A));
                    tv.setBackgroundResource(R.drawable.tag_background_shape_red);
                }
                return tv;
            }
        });
    }


    /**
     * 添加tag（最后一次拜访）
     *
     * @param flowLayout
     */
    public void addTagFlowLastVisit(TagFlowLayout flowLayout) {
        // Same tag rendering as addTagFlow, for step_info2.
        if (item.getStep_info2() == null || item.getStep_info2().size() == 0) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
        }
        flowLayout.removeAllViews();
        flowLayout.setAdapter(new TagAdapter<SaleMessageVisitEntity.StepInfoBean>(item.getStep_info2()) {
            @Override
            public View getView(FlowLayout parent, int position, SaleMessageVisitEntity.StepInfoBean o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, flowLayout, false);
                tv.setText(o.getStep_name());
                // The colors are mirrored compared with addTagFlow: "2" is gray and "0" is red,
                // while "1" stays green.
                if (TextUtils.equals(o.getStep_result(), "2")) {
                    tv.setTextColor(UIUtils.getColor(R.color.text_gray));
                    tv.setBackgroundResource(R.drawable.tag_background_shape_gray);
                } else if (TextUtils.equals(o.getStep_result(), "1")) {
                    tv.setTextColor(UIUtils.getColor(R.color.color_11AB76));
                    tv.setBackgroundResource(R.drawable.tag_background_shape_green);
                } else if (TextUtils.equals(o.getStep_result(), "0")) {
                    tv.setTextColor(UIUtils.getColor(R.color.c_ED5A4A));
                    tv.setBackgroundResource(R.drawable.tag_background_shape_red);
                }
                return tv;
            }
        });
    }


    /**
     * 添加tag（结果不为 0 的检查项）
     *
     * @param flowLayout
     */
    public void addTagFlow2(TagFlowLayout flowLayout) {

        // Builds a filtered copy of the item's check_info that keeps only entries whose trimmed
        // step_result is not "0", and shows each kept entry as a red tag.
        List<SaleMessageVisitEntity.StepInfoBean> new_check_info = new ArrayList<>();
        List<SaleMessageVisitEntity.StepInfoBean> check_info = item.getCheck_info();
        for (int i = 0; i < check_info.size(); i++) {
            // Each kept entry is copied into a new bean with only id, result and name, so the
            // adapter never holds the item's own objects.
            SaleMessageVisitEntity.StepInfoBean stepInfoBeanNew = new SaleMessageVisitEntity.StepInfoBean();
            SaleMessageVisitEntity.StepInfoBean stepInfoBean = check_info.get(i);
            // The result is trimmed first, so " 0" also counts as zero; the copy keeps the
            // untrimmed result.
            if (!TextUtils.equals(stepInfoBean.getStep_result().trim(), "0")) {
                stepInfoBeanNew.setStep_id(stepInfoBean.getStep_id());
                stepInfoBeanNew.setStep_result(stepInfoBean.getStep_result());
                stepInfoBeanNew.setStep_name(stepInfoBean.getStep_name());
                new_check_info.add(stepInfoBeanNew);
            }

        }

        // The layout is shown and refilled only when at least one entry survives the filter;
        // otherwise it is hidden and its old tags are not cleared.
        if (Lists.isNotEmpty(new_check_info)) {

            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.removeAllViews();
            flowLayout.setAdapter(new TagAdapter<SaleMessageVisitEntity.StepInfoBean>(new_check_info) {
                @Override
                public View getView(FlowLayout parent, int position, SaleMessageVisitEntity.StepInfoBean o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, flowLayout, false);
                    tv.setText(o.getStep_name());
                    // All kept tags use the same red color and background, whatever their non-zero
                    // result is.
                    tv.setTextColor(UIUtils.getColor(R.color.c_ED5A4A));
                    tv.setBackgroundResource(R.drawable.tag_background_shape_red);
                    return tv;
                }
            });


        } else {
            flowLayout.setVisibility(View.GONE);
        }

    }


    /**
     * 添加tag（结果不为 0 的检查项）
     *
     * @param flowLayout
     */
    public void addTagFlow3(TagFlowLayout flowLayout) {

        // Same filtering, copying and red styling as addTagFlow2, applied to the same check_info
        // list.
        List<SaleMessageVisitEntity.StepInfoBean> new_check_info = new ArrayList<>();
        List<SaleMessageVisitEntity.StepInfoBean> check_info = item.getCheck_info();
        for (int i = 0; i < check_info.size(); i++) {
            SaleMessageVisitEntity.StepInfoBean stepInfoBeanNew = new SaleMessageVisitEntity.StepInfoBean();
            SaleMessageVisitEntity.StepInfoBean stepInfoBean = check_info.get(i);
            if (!TextUtils.equals(stepInfoBean.getStep_result().trim(), "0")) {
                stepInfoBeanNew.setStep_id(stepInfoBean.getStep_id());
                stepInfoBeanNew.setStep_result(stepInfoBean.getStep_result());
                stepInfoBeanNew.setStep_name(stepInfoBean.getStep_name());
                new_check_info.add(stepInfoBeanNew);
            }

        }

        if (Lists.isNotEmpty(new_check_info)) {

            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.removeAllViews();
            flowLayout.setAdapter(new TagAdapter<SaleMessageVisitEntity.StepInfoBean>(new_check_info) {
                @Override
                public View getView(FlowLayout parent, int position, SaleMessageVisitEntity.StepInfoBean o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, flowLayout, false);
                    tv.setText(o.getStep_name());
                    tv.setTextColor(UIUtils.getColor(R.color.c_ED5A4A));
                    tv.setBackgroundResource(R.drawable.tag_background_shape_red);
                    return tv;
                }
            });


        } else {
            flowLayout.setVisibility(View.GONE);
        }

    }


    /**
     * 添加存在问题
     *
     * @param tvQuestion
     */
    public void addQuestion(TextView tvQuestion) {
        // Lists the names of the item's checks whose trimmed result is not "0" inside the
        // exist_question text, and hides the view when there are none.
        if (Lists.isNotEmpty(item.getCheck_info())) {
            StringBuffer buffer = new StringBuffer();
            for (SaleMessageVisitEntity.StepInfoBean stepInfoBean : item.getCheck_info()) {
                // Names are appended in check_info order, each followed by the "、" separator.
                if (!TextUtils.equals("0", stepInfoBean.getStep_result().trim())) {
                    buffer.append(stepInfoBean.getStep_name());
                    buffer.append("、");
                }
            }
            // A length above 1 requires at least one non-empty name. Names "A" and "B" give "A、B、"
            // of length 4, while a single empty name leaves only the separator, of length 1, and
            // the view is hidden.
            if (buffer.length() > 1) {
                tvQuestion.setVisibility(View.VISIBLE);
                // Dropping the last character removes the trailing separator, so "A、B、" is shown
                // as "A、B".
                tvQuestion.setText(String.format(UIUtils.getString(R.string.exist_question), buffer.toString().substring(0, buffer.length() - 1)));
            } else {
                tvQuestion.setVisibility(View.GONE);
            }
        } else {
            tvQuestion.setVisibility(View.GONE);
        }
    }


    /**
     * 客户详情
     */
    public void goDealer(String partner) {
        // The first character of partner is dropped before the local distributor lookup, so "X123"
        // is looked up as "123". An empty partner throws StringIndexOutOfBoundsException.
        DistributorsEntity distributorsEntity = DistributorsHelper.getInstance().queryById(partner.substring(1));
        if (distributorsEntity != null) {
            Bundle bundle = new Bundle();
            // The detail screen is opened in apply mode and not as part of a visit.
            bundle.putString("TYPE", "TYPE_APPLY");
            bundle.putBoolean("isVisit", false);
            bundle.putParcelable("KEY_INFO", distributorsEntity);
            IntentBuilder.Builder().putExtra("KEY_PARAM", bundle).
                    startParentActivity(activity, DealerDetailFragment.class);
        } else {
            // A missing local record only shows an error toast; nothing is opened.
            SnowToast.showError("该经销商不属于当前人员组织权限范围或经销商数据未同步，暂时无法查看。");
        }
    }

    /**
     * 下钻详情
     */
    public void goDetils(String partner) {
        // First request: the supervision records for terminal number partner. The first record, if
        // any, is passed to openOnclick, which makes the second request before any screen opens.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("appuser", Global.getAppuser());
        paramsMap.put("im_zdbh", partner);
        model.getIF8171LstNew(paramsMap, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                // Only a null response or body ends the callback silently here; the data list is
                // used whatever the body's ok flag is.
                if (response == null || response.body() == null) {
                    return;
                }
                List<SupervisionTerminalEntity> supervisionTerminalEntities = response.body().data;
                if (supervisionTerminalEntities != null && supervisionTerminalEntities.size() > 0) {
                    // Only the first supervision record is used; any further records are ignored.
                    SupervisionTerminalEntity supervisionTerminalEntity = supervisionTerminalEntities.get(0);
                    openOnclick(supervisionTerminalEntity, partner);
                } else {
                    SnowToast.showError("该终端无基础信息，请确认终端是否为未注册终端");
                }
            }
        });
    }

    private void openOnclick(SupervisionTerminalEntity supervisionTerminalEntity, String partner) {
        // Second request: fetches the terminal by partner. It opens the terminal check screen with
        // that terminal and the supervision record from goDetils, and shows an error toast when no
        // terminal comes back.
        model.getTerminal(partner, new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                // A not-ok or empty response ends silently with no toast, whereas a null data page
                // shows the toast below.
                if (response == null || response.body() == null || !response.body().isOk()) {
                    return;
                }
                PageEntity<TerminalEntity> responses = response.body().data;
                // A null page and an empty page both give the same unregistered-terminal toast.
                if (responses == null) {
                    SnowToast.showError("该终端无基础信息，请确认终端是否为未注册终端");
                    return;
                }
                List<TerminalEntity> pageEntity = responses.getCont();
                if (Lists.isNotEmpty(pageEntity)) {
                    TerminalEntity entity = pageEntity.get(0);
                    if (entity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                        bundle.putParcelable("KEY_TERMINAL", entity);
                        // The supervision record is marked with the SUPERVISION type before it is
                        // put in the bundle, so the opened screen receives it with that type.
                        supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                        bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", supervisionTerminalEntity);
                        IntentBuilder.Builder().putExtra("KEY_PARAM", bundle).
                                startParentActivity(activity.get(), AllTerminalTypeNewFragment.class);
                    }
                } else {
                    SnowToast.showError("该终端无基础信息，请确认终端是否为未注册终端");
                }
            }
        });
    }


    /**
     * Key passed to MessageUtils.getPhoto and GlideUtils.displayOrSave by every photo method here
     * to select the compressed image variant.
     */
    public static final String IMAGE_TYPE_COMPRESS = "IMAGE_TYPE_COMPRESS";
    public static final String IMAGE_TYPE_NORMAL = "IMAGE_TYPE_NORMAL";
}
