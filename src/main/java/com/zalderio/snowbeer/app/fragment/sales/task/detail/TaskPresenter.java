/*
 * Binds a sales visit or task detail entity onto Android views and sends comment, reply and praise
 * requests through MessageModel. initData must run before addTagFlow and addQuestion, because both
 * read the stored item; addComment and addPhoto take the entity as an argument instead. Network
 * results reach the caller's Consumer only when the response is OK and carries data, emitted once
 * through Observable.just. Comment rows open an input dialog whose text goes through replyComment,
 * and the returned list is handed to VisitListener.reply. Photo rows use getPhoto to build image
 * URLs and open ShowPhotoFragmentNew with the full URL list and the tapped index.
 */
package com.zalderio.snowbeer.app.fragment.sales.task.detail;

import android.app.Dialog;
import android.support.v4.text.TextUtilsCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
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
import com.zalderio.snowbeer.app.entity.CrmSaveImageEntity;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragmentNew;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.MessageSummaryUpEntity;
import com.zalderio.snowbeer.app.offline.MessagedownEntity;
import com.zalderio.snowbeer.app.offline.ReplyContentEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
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
import java.util.List;

public class TaskPresenter {
    /**
     * Sends both requests: replyComment for replies and getCommentZparis for praise or comment
     * submissions.
     */
    private MessageModel model;
    /**
     * Serves as the JsonCallback context, the Glide context and the dialog host.
     */
    BaseActivity activity;
    /**
     * These two values select the branch in getPhoto; any value other than IMAGE_TYPE_NORMAL
     * yields compressed URLs.
     */
    public static final String IMAGE_TYPE_NORMAL = "IMAGE_TYPE_NORMAL";    //原图
    public static final String IMAGE_TYPE_COMPRESS = "IMAGE_TYPE_COMPRESS";    //压缩图
    /**
     * Set only by initData; addTagFlow and addQuestion dereference it, so calling them first fails
     * on null.
     */
    SaleMessageVisitEntity item;
    /**
     * Created once from the activity and reused for every inflated row.
     */
    LayoutInflater mInflater;

    public TaskPresenter(MessageModel model, BaseActivity activity) {
        this.model = model;
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    public void initData(SaleMessageVisitEntity item) {
        this.item = item;

    }



    /**
     * 回复评论
     * @param id            表格ID
     * @param comment_id    评论id
     * @param to_uid        回复人
     * @param content
     */
    public void replyComment(String mType,String id, String comment_id, String to_uid, String content, Consumer<List<TaskCommentEntity>> onNext) {
        // The date is today's date as yyyy-MM-dd, taken from OfflineTimeUtils rather than the
        // system clock, and the type is fixed to WORK_TASKS for every reply.
        ReplyContentEntity entity = new ReplyContentEntity();
        entity.setAppuser(Global.getAppuser());
        entity.setId(id);
        entity.setComment_id(comment_id);
        entity.setZcreateat(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd"));
        entity.setTo_uid(to_uid);
        entity.setZcomment(content);
        entity.setType(MessageModel.WORK_TASKS);
        // The task receiver depends on mType: "TYPE_TASK_FEEDBACK" uses the current user and
        // "TYPE_MYTASK_FEEDBACK" uses to_uid; any other value, including the "" passed from
        // addComment, leaves it unset.
        if (TextUtils.equals(mType,"TYPE_TASK_FEEDBACK")) {//当执行任务查看任务详情，评论方法参数需要区分
            entity.setTaskReceiver(Global.getAppuser());
        }
        if (TextUtils.equals(mType,"TYPE_MYTASK_FEEDBACK")) {//当我的任务查看任务详情，评论-方法参数需要区分
            entity.setTaskReceiver(to_uid);
        }
        model.replyComment(entity, new JsonCallback<ResponseJson<List<TaskCommentEntity>>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<List<TaskCommentEntity>>> response) {
                // Only a non-null, OK response with non-null data calls onNext; any other outcome
                // gives the caller no callback from this method.
                if (null != response && null != response.body() && response.body().isOk() && null != response.body().data) {
                    // just followed by subscribe emits the single list at once and calls onNext
                    // with it.
                    Observable.just(response.body().data).subscribe(onNext);
                }
            }

        });
    }

    /**
     * The tag chooses what is sent: 1 sends the R.string.y praise text, 0 sends text_judge_no, and
     * any other value sends result as a comment. The type is VISIT, and result is ignored for tags
     * 0 and 1.
     */
    public void submit(int tag, String result, String id, String owner, String to_uid, String terminal_name, Consumer<MessagedownEntity> onNext) {
        MessageSummaryUpEntity message_summaryUpEntity = new MessageSummaryUpEntity();
        message_summaryUpEntity.setAppuser(Global.getAppuser());
        message_summaryUpEntity.setType(MessageModel.VISIT);
        message_summaryUpEntity.setAcreatebt(owner);
        message_summaryUpEntity.setId(id);
        message_summaryUpEntity.setTo_uid(to_uid);
        message_summaryUpEntity.setTerminal_name(terminal_name);
        if (tag == 1) {
            message_summaryUpEntity.setZprais(UIUtils.getString(R.string.y));
        } else if (tag == 0) {
            message_summaryUpEntity.setZprais(UIUtils.getString(R.string.text_judge_no));
        } else {//评论
            // HTML-encoding turns characters such as < and & into entities before the comment text
            // is sent.
            message_summaryUpEntity.setZcomment(TextUtilsCompat.htmlEncode(result));
        }
        model.getCommentZparis(message_summaryUpEntity, new JsonCallback<ResponseJson<MessagedownEntity>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<MessagedownEntity>> response) {
                if (null != response && null != response.body() && response.body().isOk() && null != response.body().data) {
                    Observable.just(response.body().data).subscribe(onNext);
                }
            }
        });
    }

    /**
     * 评论
     * @param comment_list
     * @param item
     * @param visitListener
     */
    public void addComment(LinearLayout comment_list, SaleMessageVisitEntity item, VisitListener visitListener) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        comment_list.removeAllViews();
        for (int i = 0; i < item.getComments_tab().size(); i++) {

            // At most two comments are shown, and a third row shows the total count and calls
            // seeAll. For example, 5 comments give rows for indices 0 and 1 plus a row formatted
            // with 5; with exactly two comments, no count row appears.
            if (i == 2) {
                View view = mInflater.inflate(R.layout.comment_select_all, comment_list, false);
                ((TextView) view.findViewById(R.id.tv_comment_count)).setText(String.format(UIUtils.getString(R.string.comment_all), item.getComments_tab().size()));
                comment_list.addView(view);
                view.setOnClickListener(v -> {
                    visitListener.seeAll();
                });
                break;
            }
            TaskCommentEntity entity = item.getComments_tab().get(i);
            View view = LayoutInflater.from(activity).inflate(R.layout.item_visit_commet_layout, comment_list, false);

            // An empty comment_id marks a top-level comment, shown as "name:text". The colour span
            // runs from the first colon to the end, so a colon inside the user name would start
            // the span early.
            if (TextUtils.isEmpty(entity.getComment_id())) {
                String commontContent = entity.getUsrname() + ":" + entity.getZcomment();
                SpannableString spannableString = new SpannableString(commontContent);
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), commontContent.indexOf(":"), commontContent.length(), 0);
                ((TextView) view.findViewById(R.id.tv_name)).setText(spannableString);
            } else {
                // A reply is shown as to_usrname + "回复" + usrname + " " + comment. The first span
                // covers the two-character "回复", and the second starts after usrname. With
                // to_usrname "Li" and usrname "Wang", "回复" is [2,4) and the second span covers the
                // space and the text from 8 to the end.
                String commontContent = entity.getTo_usrname() + "回复" + entity.getUsrname()+" "+entity.getZcomment();
                SpannableString spannableString = new SpannableString(commontContent);
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), entity.getTo_usrname().length(), entity.getTo_usrname().length() + 2, 0);
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), entity.getTo_usrname().length()+2+entity.getUsrname().length(), commontContent.length(), 0);
                ((TextView) view.findViewById(R.id.tv_name)).setText(spannableString);
            }


            // Only top-level rows open the reply dialog; rows that already carry a comment_id
            // return at once.
            view.findViewById(R.id.linear_cache).setOnClickListener(v -> {
                if (!TextUtils.isEmpty(entity.getComment_id())) return;
                //回复评论
                DialogUtils.showInputDialog(activity, UIUtils.getString(R.string.text_reply) + " " + entity.getUsrname(),
                        new DialogUtils.InputClickListener() {
                            @Override
                            public void onSubmit(Dialog dialog, String result) {
                                // Empty input shows a toast and leaves the dialog open for another
                                // try.
                                if(TextUtils.isEmpty(result)){
                                    SnowToast.showShort(R.string.text_commont_message_cannot_null,false);
                                    return;
                                }
                                // Sends the item's parent id as the record id and this comment's
                                // id as comment_id. The "" type means no task receiver is set, and
                                // the dialog closes only after a successful reply.
                                replyComment("",item.getParent_id(), entity.getId(), entity.getTo_uid(), result, list -> {
                                    dialog.dismiss();
                                    visitListener.reply(list);
                                });
                            }

                            @Override
                            public void onCancle() {
                                // On cancel, only the soft keyboard is hidden here.
                                KeyboardUtils.hideSoftInput(activity);
                            }
                        });

            });

            comment_list.addView(view);
        }
    }

    /**
     * 添加图片
     * @param llImg
     * @param item
     */
    public void addPhoto(LinearLayout llImg, SaleMessageVisitEntity item) {
        // getPhoto returns null for a missing or empty photo list, and that hides the container.
        llImg.removeAllViews();
        List<String> list = getPhoto(item.getPhoto_info(), IMAGE_TYPE_NORMAL);
        if (list == null) {
            llImg.setVisibility(View.GONE);
        } else {
            llImg.setVisibility(View.VISIBLE);
        }

        if (null != list) {
            for (int i = 0; i < list.size(); i++) {
                // With more than four photos, three thumbnails are shown. The fourth slot becomes
                // a tile showing the fourth image under a total-count label, and the method
                // returns. For example, 6 photos give three thumbnails plus a tile reading 6;
                // exactly 4 photos all show as plain thumbnails.
                if (list.size() > 4 && i == 3) {
                    RelativeLayout.LayoutParams linearLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    // Each square cell is a quarter of the screen width after 26dp is subtracted.
                    linearLayout.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26)) / 4;
                    linearLayout.height = linearLayout.width;
                    View view = mInflater.inflate(R.layout.item_more_photo, llImg, false);
                    TextView tvAllPhoto = ((TextView) view.findViewById(R.id.tv_all_photo));
                    tvAllPhoto.setText(String.format(UIUtils.getString(R.string.select_all), list.size()));
                    ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
                    ivImage.setLayoutParams(linearLayout);
                    GlideUtils.display(activity, list.get(i), ivImage);
                    tvAllPhoto.setLayoutParams(linearLayout);
                    llImg.addView(view);
                    // The count tile opens the viewer at the first photo, index 0.
                    view.setOnClickListener(v -> {
                        IntentBuilder.Builder()
                                .putExtra("index", 0)
                                .putExtra("KEY_LIST",
                                        (ArrayList) getPhoto(item.getPhoto_info(), IMAGE_TYPE_NORMAL))
                                .startParentActivity(activity, ShowPhotoFragmentNew.class);
                    });
                    return;
                }
                LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                linearLayout.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26)) / 4;
                linearLayout.height = linearLayout.width;
                // A 2dp right margin separates the thumbnails.
                linearLayout.setMargins(0, 0, SizeUtils.dp2px(2), 0);
                View view = mInflater.inflate(R.layout.item_photo, llImg, false);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
                imageView.setLayoutParams(linearLayout);
                GlideUtils.display(activity, list.get(i), imageView);
                llImg.addView(view);

                // The loop index is copied into a final local so the click lambda can use it as
                // the viewer's start index.
                final int position = i;
                ArrayList<CrmSaveImageEntity> list1 = new ArrayList<>();
                list1.add(item.getPhoto_info().get(i));
                // The URL list is rebuilt from item.getPhoto_info() at click time and passed
                // whole, with the tapped position as the index.
                imageView.setOnClickListener(v -> {
                    IntentBuilder.Builder()
                            .putExtra("index", position)
                            .putExtra("KEY_LIST",
                                    (ArrayList) getPhoto(item.getPhoto_info(), IMAGE_TYPE_NORMAL))
                            .startParentActivity(activity, ShowPhotoFragmentNew.class);
                });
            }
        }
    }

    /**
     * 获取图片
     *
     * @param photoEntities
     * @param imageType
     * @return
     */
    protected List<String> getPhoto(List<CrmSaveImageEntity> photoEntities, String imageType) {
        // Returns null, not an empty list, for null or empty input, so callers must check for
        // null.
        if (Lists.isEmpty(photoEntities)) {
            return null;
        }
        List<String> photos = Lists.newArrayList();
        for (CrmSaveImageEntity PhotoUploadEntity : photoEntities) {
            // URLs are built from each photo's photoid with the QingYunEntity held by UserModel,
            // either as the full object URL or as the compressed variant.
            QingYunEntity qingYunEntity = UserModel.getInstance().getQingYunEntity();
            String url;
            if (TextUtils.equals(IMAGE_TYPE_NORMAL, imageType)) {
                url = QingYunUtils.getObjectUrl(qingYunEntity, PhotoUploadEntity.photoid);
            } else {
                url = QingYunUtils.getObjectCompress(qingYunEntity, PhotoUploadEntity.photoid);
            }

            photos.add(url);
        }
        return photos;
    }

    /**
     * 获取终端类型
     *
     * @param terminalLine
     * @return
     */
    public String getTerminalType(String terminalLine) {
        // Maps a terminal line code to its localized label; unknown or null codes give an empty
        // string.
        if (TextUtils.equals(terminalLine, BaseConfig.KA_NUM)) {
            return UIUtils.getString(R.string.dialog_new_terminal_ka);
        } else if (TextUtils.equals(terminalLine, BaseConfig.TRADITION_NUM)) {
            return UIUtils.getString(R.string.dialog_new_terminal_traditional);
        } else if (TextUtils.equals(terminalLine, BaseConfig.EVENING_SHOW_NUM)) {
            return UIUtils.getString(R.string.dialog_new_terminal_ktv);
        } else if (TextUtils.equals(terminalLine, BaseConfig.RESTAURANT_NUM)) {
            return UIUtils.getString(R.string.dialog_new_terminal_restaurant);
        } else {
            return "";
        }
    }

    /**
     * 添加流布局
     */
    public void addTagFlow(TagFlowLayout flowLayout) {
        // The layout is shown only when step_info is non-empty; the adapter is still set in both
        // cases.
        if (null != item.getStep_info() && item.getStep_info().size() != 0) {
            flowLayout.setVisibility(View.VISIBLE);
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        flowLayout.removeAllViews();
        flowLayout.setAdapter(new TagAdapter<SaleMessageVisitEntity.StepInfoBean>(item.getStep_info()) {
            @Override
            public View getView(FlowLayout parent, int position, SaleMessageVisitEntity.StepInfoBean o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, flowLayout, false);
                tv.setText(o.getStep_name());

                // step_result "0" gives a gray tag, "1" a green tag and "2" a red tag; any other
                // value keeps the colours and background from the tv layout.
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
     * 流程（只有未打分出现-才会这样显示）
     */
    public void addQuestion(TextView tvQuestion) {
        // Reads check_info, not step_info, and collects the names of steps whose result is "0",
        // each followed by "、".
        if (Lists.isNotEmpty(item.getCheck_info())) {
            StringBuffer buffer = new StringBuffer();
            for (SaleMessageVisitEntity.StepInfoBean stepInfoBean : item.getCheck_info()) {
                if (TextUtils.equals("0", stepInfoBean.getStep_result())) {
                    buffer.append(stepInfoBean.getStep_name());
                    buffer.append("、");
                }
            }
            // The substring drops the trailing separator, so "A、B、" becomes "A、B". If no step
            // matched, the buffer is empty and the view is hidden.
            if (buffer.length() > 1) {
                tvQuestion.setVisibility(View.VISIBLE);
                tvQuestion.setText(String.format(UIUtils.getString(R.string.exist_question), buffer.toString().substring(0, buffer.length() - 1)));
            } else {
                tvQuestion.setVisibility(View.GONE);
            }
        } else {
            tvQuestion.setVisibility(View.GONE);
        }
    }

    /**
     * reply receives the list returned by a successful reply; seeAll fires from the total-count
     * row.
     */
    public interface VisitListener {
        void reply(List<TaskCommentEntity> list);

        void seeAll();
    }
}
