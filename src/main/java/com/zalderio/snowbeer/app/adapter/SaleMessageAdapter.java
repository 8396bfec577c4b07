/*
 * Binds visit records into list rows that show the shop and its terminal type, visit times and
 * duration, step tags, failed check items, photo thumbnails, likes, comments and a pin toggle.
 * Handlers set on each row call submit, cancelComments and putTop. These send requests through the
 * MessageModel given to the constructor and pass the returned data to a Consumer, which updates
 * the item and redraws the list or row. submit and cancelComments each replace the shared
 * message_summaryUpEntity field before sending. mContext is cast to Activity and BaseActivity, so
 * the adapter must run inside a BaseActivity.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.support.v4.text.TextUtilsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.AddCompressPhotoViewHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.entity.CrmSaveImageEntity;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragment;
import com.zalderio.snowbeer.app.fragment.message.SalesPersonalMessageFragment;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.MessageSummaryUpEntity;
import com.zalderio.snowbeer.app.offline.MessagedownEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.dialogplus.DialogPlus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SaleMessageAdapter extends BaseQuickAdapter<SaleMessageVisitEntity, BaseViewHolder> {

    /**
     * Selects what getPhoto returns: IMAGE_TYPE_NORMAL gives full object URLs, and any other value
     * gives compressed URLs.
     */
    public static final String IMAGE_TYPE_COMPRESS = "IMAGE_TYPE_COMPRESS";// 压缩图
    public static final String IMAGE_TYPE_NORMAL = "IMAGE_TYPE_NORMAL";// 原图

    /**
     * Request body that submit and cancelComments rebuild on every call; a later call replaces the
     * object built by an earlier one.
     */
    private MessageSummaryUpEntity message_summaryUpEntity;

    /**
     * Sends the like, comment, pin and comment-delete requests; supplied through the constructor.
     */
    private MessageModel model;

    /**
     * When true, tapping the person's name opens that partner's message page; the constructor
     * value overrides this default.
     */
    private boolean isShowFilter = true;

    public SaleMessageAdapter(MessageModel model, boolean isShowFilter) {
        super(R.layout.item_visit_msg);
        this.model = model;
        this.isShowFilter = isShowFilter;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SaleMessageVisitEntity item) {
        // The row is not recycled, so each bound row keeps its own listeners and the nested
        // adapters created below.
        helper.setIsRecyclable(false);
        // 店名
        helper.setText(R.id.tv_terminal_name, item.getTerminal_name() + "/" + getTerminalType(item.getTerminal_type()));
        // 点击人员名字 进入点评详情
        if(isShowFilter) {
            helper.getView(R.id.tv_person_name).setOnClickListener(v -> {
                IntentBuilder.Builder()
                        .putExtra("KEY_ID", item.getPartner())
                        .startParentActivity((Activity) mContext, SalesPersonalMessageFragment.class);
            }
            );
        }
        // 拜访时间
        try {
            // Times arrive as millisecond strings; a null or non-numeric value throws, and the
            // empty catch leaves the later time fields unset.
            long mMillVisitIn = Long.valueOf(item.getVisit_in_time());
            helper.setText(R.id.tv_time1, TimeUtils.millis2String(mMillVisitIn, new SimpleDateFormat("HH:mm")));
            long mMillVisitOut = Long.valueOf(item.getVisit_out_time());
            helper.setText(R.id.tv_time2, TimeUtils.millis2String(mMillVisitOut, new SimpleDateFormat("HH:mm")));
            // Rounds the duration to the nearest whole minute: a 150000 ms visit gives 2.5, and
            // Math.rint rounds that to 2 (ties go to even). The division is done in float
            // precision.
            double mTimeState = Math.rint(((mMillVisitOut - mMillVisitIn) / 60000.0f));
            helper.setText(R.id.tv_time3, (int) mTimeState + "分钟");
            // The date is taken from the leave time, not the arrival time.
            helper.setText(R.id.tv_visit_time, TimeUtils.millis2String(mMillVisitOut, new SimpleDateFormat("yyyy-MM-dd")));
        } catch (Exception e) {
        }

        // 置顶标识
        ImageView top = helper.getView(R.id.iv_top);
        // The pin icon is made visible only for users whose Appgl is X; it is blue when if_top is
        // Y and gray otherwise.
        if(TextUtils.equals(Global.getUser().getAppgl(),"X")) {
            top.setVisibility(View.VISIBLE);
            if (TextUtils.equals(item.getIf_top(), "Y"))
                top.setImageResource(R.drawable.vector_top_blue_24dp);
            else
                top.setImageResource(R.drawable.vector_top_gray_24dp);
        }

        //离店原因
        helper.setText(R.id.tv_content, mContext.getResources().getString(R.string.text_leave_ths_shop_note) + item.getLeaving_note());
        //工作人员
        helper.setText(R.id.tv_person_name, item.getPartner_name());
        // 步骤信息
        TagFlowLayout flowLayout = helper.getView(R.id.id_flowlayout);

        // The layout is cleared before a new TagAdapter is set; each step becomes a tag colored by
        // its result: 0 gray, 1 green, 2 red, and any other value keeps the layout default.
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        flowLayout.removeAllViews();
        flowLayout.setAdapter(new TagAdapter<SaleMessageVisitEntity.StepInfoBean>(item.getStep_info()) {
            @Override
            public View getView(FlowLayout parent, int position, SaleMessageVisitEntity.StepInfoBean o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        flowLayout, false);
                tv.setText(o.getStep_name());
                if (TextUtils.equals(o.getStep_result(), "0")) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    tv.setBackgroundResource(R.drawable.tag_background_shape_gray);
                } else if (TextUtils.equals(o.getStep_result(), "1")) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.forestgreen));
                    tv.setBackgroundResource(R.drawable.tag_background_shape_green);
                } else if (TextUtils.equals(o.getStep_result(), "2")) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.orangered));
                    tv.setBackgroundResource(R.drawable.tag_background_shape_red);
                }
                return tv;
            }
        });
        // 图片
        LinearLayout ll_photo_list = helper.getView(R.id.ll_photo_list);
        if (Lists.isNotEmpty(item.getPhoto_info())) {
            helper.setVisible(R.id.ll_photo, true);
            List<String> str = getPhoto(item.getPhoto_info(), IMAGE_TYPE_COMPRESS);
            // Shows at most four compressed thumbnails; with six photos the list is cut to four
            // and the tv_all link appears so the user can see them all.
            if (str.size() > 4) {
                helper.setVisible(R.id.tv_all, true);
                str = str.subList(0, 4);
            } else {
                helper.setVisible(R.id.tv_all, false);
            }
            // The URL list is capped at four, but the photo ID list passed with it holds every
            // photo.
            AddCompressPhotoViewHolder.createPhotoView((Activity) mContext, ll_photo_list, str, 4, getPhotoId(item.getPhoto_info()));
        } else {
            helper.setVisible(R.id.ll_photo, false);
        }
        // 查看更多图片
        helper.getView(R.id.tv_all).setOnClickListener(v -> {
            // Opens every photo at full resolution, starting at index 0.
            IntentBuilder.Builder()
                    .putExtra("index", 0)
                    .putExtra("KEY_LIST", (ArrayList<String>) getPhoto(item.getPhoto_info(), IMAGE_TYPE_NORMAL))
                    .startParentActivity((Activity) mContext, ShowPhotoFragment.class);
        });

        ImageView ivLike = helper.getView(R.id.iv_like);
        // The like state is read for the current app user, both when the row is drawn and after
        // the server replies.
        ivLike.setImageResource(item.getIsLike(Global.getAppuser()) ? R.drawable.vector_like_blue_24dp : R.drawable.vector_like_black_24dp);
        ivLike.setOnClickListener(v -> {
            // Sends 1 to like if the user has not liked yet, else 0 to unlike. The reply replaces
            // the item's comment and thumbs-up lists, and the icon is then chosen from that
            // refreshed state.
            submit(!item.getIsLike(Global.getAppuser()) ? 1 : 0, "", item.getUnique_id(), item.getPartner(), messagedownEntity -> {
                item.setComments_tab(messagedownEntity.getZcomment());
                item.setThumbups_tab(messagedownEntity.getZprais());
                if (!item.getIsLike(Global.getAppuser())) // 已点赞了 取消点赞
                {
                    ivLike.setImageResource(R.drawable.vector_like_black_24dp);
                } else {
                    ivLike.setImageResource(R.drawable.vector_like_blue_24dp);
                }
                // Redraws every row so the like and comment text match the new lists.
                notifyDataSetChanged();
            });
        });
        helper.getView(R.id.iv_comment).setOnClickListener(v -> {
            // Empty input shows a toast and leaves the dialog open. Otherwise type -1 sends the
            // text as a comment, and the dialog closes only once a successful reply arrives.
            DialogUtils.showInputDialog(mContext, UIUtils.getString(R.string.comment), "请输入评论", (dialog, sub) -> {
                if (TextUtils.isEmpty(sub)) {
                    ToastUtils.showShort(R.string.text_commont_message_cannot_null);
                    return;
                }
                submit(-1, sub, item.getUnique_id(), item.getPartner(), messagedownEntity -> {
                    dialog.dismiss();
                    item.setComments_tab(messagedownEntity.getZcomment());
                    item.setThumbups_tab(messagedownEntity.getZprais());
                    notifyDataSetChanged();
                });
            });
        });

        String strLikePersons = item.getCommentString();
        // The summary line is hidden when the item's comment string is empty.
        if (!TextUtils.isEmpty(strLikePersons)) {
            helper.setVisible(R.id.tv_comment_content, true);
            helper.setText(R.id.tv_comment_content, strLikePersons);
        } else {
            helper.setVisible(R.id.tv_comment_content, false);
        }

        // 评论
        RecyclerView messRlv = helper.getView(R.id.list_message);
        {

            // A new layout manager and comment adapter are created on every bind.
            messRlv.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
            CommonAdapter<TaskCommentEntity> comAdapter = new CommonAdapter<>(R.layout.item_visit_commet_layout, (viewHolder, messageDetailEntity) -> {
                viewHolder.setText(R.id.tv_name, messageDetailEntity.getUsrname() + ":");
                viewHolder.setText(R.id.tv_comment, messageDetailEntity.getZcomment());

                // A long press offers deletion only when the comment's creator equals the current
                // app user; otherwise it shows a toast. Returning true consumes the long press.
                viewHolder.getView(R.id.linear_cache).setOnLongClickListener(v -> {
                    if (!TextUtils.equals(messageDetailEntity.getAcreatebt(), Global.getAppuser())) {
                        ToastUtils.showShort(R.string.delete_error);
                    } else {
                        DefaultDialogListener listener = new DefaultDialogListener() {
                            @Override
                            public void onSubmit(DialogPlus dialog, String text) {
                                // 调用删除接口
                                cancelComments(messageDetailEntity, item.getObject_id(), messagedownEntity -> {
                                    item.setComments_tab(messagedownEntity.getZcomment());
                                    item.setThumbups_tab(messagedownEntity.getZprais());
                                    // Redraws only this row, at its current layout position.
                                    notifyItemChanged(helper.getLayoutPosition());
                                });
                                // The confirm dialog closes right away, without waiting for the
                                // delete reply.
                                dialog.dismiss();
                            }
                        };
                        DialogUtils.showDialog(mContext, mContext.getResources().getString(R.string.Dialog_delete_confirm), listener).show();
                    }
                    return true;
                });
            });
            messRlv.setAdapter(comAdapter);
            comAdapter.setNewData(item.getComments_tab());
        }

        // 置顶事件
        helper.getView(R.id.iv_top).setOnClickListener(v -> {
            // Flips Y to N or N to Y. putTop stores the new flag on the item only after a
            // successful response, then this row is redrawn.
            putTop(item.getUnique_id(), TextUtils.equals("Y", item.getIf_top()) ? "N" : "Y", item, o -> notifyItemChanged(helper.getLayoutPosition()));
        });

        // 检查项
        LinearLayout ll_check_info = helper.getView(R.id.ll_check_info);
        // The container is cleared on each bind. Each check item whose result is 0 is inserted at
        // index 0 as a red tag, so the order is reversed: A(0), B(1), C(0) shows C then A.
        ll_check_info.removeAllViews();
        if (Lists.isNotEmpty(item.getCheck_info())) {
            for (SaleMessageVisitEntity.StepInfoBean checkBean : item.getCheck_info()) {
                if (TextUtils.equals("0", checkBean.getStep_result())) {
                    TextView textView = new TextView(ll_check_info.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Margins and padding are in raw pixels; the text size of 12 is in sp.
                    params.setMargins(2, 4, 2, 4);
                    textView.setLayoutParams(params);
                    textView.setPadding(2, 2, 2, 2);
                    textView.setBackground(ll_check_info.getContext().getDrawable(R.drawable.tag_background_shape_red));
                    textView.setTextColor(ll_check_info.getContext().getResources().getColor(R.color.color_red));
                    textView.setTextSize(12);
                    textView.setText(checkBean.getStep_name());
                    ll_check_info.addView(textView, 0);
                }
            }
        }
    }

    /**
     * 获取图片id
     */
    private List<String> getPhotoId(List<CrmSaveImageEntity> photoInfo) {
        // Returns null, not an empty list, for null or empty input; otherwise returns each photoid
        // in order.
        if (Lists.isEmpty(photoInfo))
            return null;
        List<String> imgs = Lists.newArrayList();
        for (CrmSaveImageEntity entity : photoInfo) {
            imgs.add(entity.photoid);
        }
        return imgs;
    }

    /**
     * 获取图片
     */
    protected List<String> getPhoto(List<CrmSaveImageEntity> photoInfo, String type) {
        // Returns null for null or empty input. The QingYun configuration is read again for each
        // photo, and the type picks the full or compressed URL.
        if (Lists.isEmpty(photoInfo))
            return null;
        List<String> imgs = Lists.newArrayList();
        for (CrmSaveImageEntity entity : photoInfo) {
            QingYunEntity qingYunEntity = UserModel.getInstance().getQingYunEntity();
            String url = IMAGE_TYPE_NORMAL.equals(type) ? QingYunUtils.getObjectUrl(qingYunEntity, entity.photoid) : QingYunUtils.getObjectCompress(qingYunEntity, entity.photoid);
            imgs.add(url);
        }
        return imgs;
    }

    /**
     * 点赞、评论
     */
    public void submit(int type, String content, String unique_id, String userId, Consumer<MessagedownEntity> onNext) {
        // Type 1 sets zprais to the yes string and 0 to the no string; any other type sends the
        // content as an HTML-encoded comment. The request is always of type VISIT, with acreatebt
        // set to the visit's partner.
        message_summaryUpEntity = new MessageSummaryUpEntity();
        message_summaryUpEntity.setAppuser(Global.getAppuser());
        message_summaryUpEntity.setType(MessageModel.VISIT);
        message_summaryUpEntity.setAcreatebt(userId);
        message_summaryUpEntity.setId(unique_id);
        if (type == 1) {
            message_summaryUpEntity.setZprais(UIUtils.getString(R.string.y));// 点赞
        } else if (type == 0) {
            message_summaryUpEntity.setZprais(UIUtils.getString(R.string.text_judge_no));// 取消点赞
        } else {
            message_summaryUpEntity.setZcomment(TextUtilsCompat.htmlEncode(content)); // 评论
        }
        model.getCommentZparis(message_summaryUpEntity, new JsonCallback<ResponseJson<MessagedownEntity>>((BaseActivity) mContext) {
            @Override
            public void onSuccess(Response<ResponseJson<MessagedownEntity>> response) {
                // A null response, missing body or non-OK body returns silently, so onNext runs
                // only on success.
                if (response == null || response.body() == null || !response.body().isOk()) {
                    return;
                }
                // Observable.just delivers the data to onNext on the calling thread.
                Observable.just(response.body().data).subscribe(onNext);
            }

            @Override
            public void onStart(Request<ResponseJson<MessagedownEntity>, ? extends Request> request) {
                if (activity != null)
                    activity.get().showLoadingDialog(activity.get());
            }
        });
    }

    /**
     * 置顶
     */
    public void putTop(String visitSummaryId, final String isTop, SaleMessageVisitEntity entity, Consumer onNext) {
        // The pin request is a map of the visit summary id, the mode (Y or N) and the current app
        // user.
        final HashMap<String, String> map = new HashMap<>();
        map.put("visitSummaryId", visitSummaryId);
        map.put("mode", isTop);
        map.put("appuser", Global.getAppuser());
        model.putMessageTop(map, new JsonCallback<ResponseJson>((BaseActivity) mContext) {
            @Override
            public void onSuccess(Response<ResponseJson> response) {
                // Only the HTTP status is checked. On success the local flag is updated before
                // onNext receives an empty string.
                if (response.isSuccessful()) {
                    entity.setIf_top(isTop);
                    Observable.just("").subscribe(onNext);
                }
            }

            @Override
            public void onStart(Request<ResponseJson, ? extends Request> request) {
                if (activity != null)
                    activity.get().showLoadingDialog(activity.get());
            }
        });
    }

    /**
     * Maps BaseConfig codes to the KA, traditional, KTV or restaurant label. An unknown or null
     * code gives an empty string, so the row reads "name/".
     */
    public String getTerminalType(String terminalType) {
        if (TextUtils.equals(terminalType, BaseConfig.KA_NUM)) {
            return UIUtils.getString(R.string.dialog_new_terminal_ka);
        } else if (TextUtils.equals(terminalType, BaseConfig.TRADITION_NUM)) {
            return UIUtils.getString(R.string.dialog_new_terminal_traditional);
        } else if (TextUtils.equals(terminalType, BaseConfig.EVENING_SHOW_NUM)) {
            return UIUtils.getString(R.string.dialog_new_terminal_ktv);
        } else if (TextUtils.equals(terminalType, BaseConfig.RESTAURANT_NUM)) {
            return UIUtils.getString(R.string.dialog_new_terminal_restaurant);
        }
        return "";
    }

    /**
     * 取消评论
     */
    public void cancelComments(TaskCommentEntity entity, String object_id, Consumer<MessagedownEntity> onNext) {
        // Identifies the comment to delete by its id, creator, creation date, creation time and
        // text.
        message_summaryUpEntity = new MessageSummaryUpEntity();
        message_summaryUpEntity.setAppuser(Global.getAppuser());
        message_summaryUpEntity.setType(MessageModel.VISIT);
        message_summaryUpEntity.setId(entity.getId());
        message_summaryUpEntity.setAcreatebt(entity.getAcreatebt());
        message_summaryUpEntity.setZcreateat(entity.getZcreateat());
        message_summaryUpEntity.setZcreatim(entity.getZcreatim());
        message_summaryUpEntity.setZcomment(entity.getZcomment());
        model.cancelComments(message_summaryUpEntity, new JsonCallback<ResponseJson<MessagedownEntity>>((BaseActivity) mContext) {
            @Override
            public void onSuccess(Response<ResponseJson<MessagedownEntity>> response) {
                if (response == null || response.body() == null || !response.body().isOk()) {
                    return;
                }
                Observable.just(response.body().data).subscribe(onNext);
            }

            @Override
            public void onStart(Request<ResponseJson<MessagedownEntity>, ? extends Request> request) {
                super.onStart(request);
                if (activity != null)
                    activity.get().showLoadingDialog(activity.get());
            }
        });
    }
}
