/*
 * Binds each dealer-visit message row from a SaleMessageVisitEntity: it sets texts, times and
 * visibility, and wires clicks that open comment, comment-list and detail fragments through
 * IntentBuilder. The shared VisitPresenter is fed the row's item by initData and then asked to
 * fill the tag, photo and comment containers. Like and comment actions go through
 * presenter.submit. Its callback copies the returned comment list, like list and counts back into
 * the entity, then rebinds the whole list with notifyDataSetChanged.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.fragment.message.details.CommentListFragment;
import com.zalderio.snowbeer.app.fragment.message.details.CommentProcessDetailFragment;
import com.zalderio.snowbeer.app.fragment.message.details.SalesDealerMessageDetailsFragment;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.ShapeImageView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.UIUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.List;

public class VisitMessageDealerAdapter extends BaseQuickAdapter<SaleMessageVisitEntity, BaseViewHolder> {

    /**
     * One presenter serves every row, so the same instance receives initData, addTagFlow, addPhoto
     * and addComment calls for whichever item is being bound.
     */
    VisitPresenter presenter;

    private boolean isShowFilter = true;

    /**
     * The row layout is fixed to item_message_dealer_visit, and the showFilter flag is kept in
     * isShowFilter.
     */
    public VisitMessageDealerAdapter(VisitPresenter presenter, boolean showFilter) {
        super(R.layout.item_message_dealer_visit);
        this.presenter = presenter;
        isShowFilter = showFilter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SaleMessageVisitEntity item) {
        RelativeLayout re = helper.getView(R.id.item_re_comment);
        TextView tvMessage = helper.getView(R.id.item_tv_message);
        View viewNum = helper.getView(R.id.view_messge_num);

        // The comment bar starts hidden, so any status not matched below leaves it hidden.
        re.setVisibility(View.GONE);
        // For managers, any non-empty status other than "0" shows the bar. Status "1" or "2"
        // switches the text to a comment or @-mention notice with the dot visible; for example "3"
        // shows the bar with "查看点评" and no dot.
        if (Global.isManage()) {
            if (!TextUtils.isEmpty(item.getCommend_status()) && !TextUtils.equals(item.getCommend_status(), "0")) {
                re.setVisibility(View.VISIBLE);
                viewNum.setVisibility(View.GONE);
                tvMessage.setText("查看点评");
                if (TextUtils.equals("2", item.getCommend_status())) {
                    tvMessage.setText("你有一条@信息");
                    viewNum.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(item.getCommend_status(), "1")) {
                    tvMessage.setText("你有一条点评");
                    viewNum.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // For other users only statuses "1", "2" and "3" show the bar, always with the dot,
            // and "1" and "3" give the same text; "0" or any other value keeps it hidden.
            re.setVisibility(View.GONE);
            viewNum.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getCommend_status())) {
                if (TextUtils.equals(item.getCommend_status(), "1")) {
                    re.setVisibility(View.VISIBLE);
                    tvMessage.setText("你有一条点评");
                    viewNum.setVisibility(View.VISIBLE);
                }

                if (TextUtils.equals(item.getCommend_status(), "2")) {
                    tvMessage.setText("你有一条@信息");
                    re.setVisibility(View.VISIBLE);
                    viewNum.setVisibility(View.VISIBLE);
                }

                if (TextUtils.equals(item.getCommend_status(), "3")) {
                    re.setVisibility(View.VISIBLE);
                    tvMessage.setText("你有一条点评");
                    viewNum.setVisibility(View.VISIBLE);
                }
            }
        }

        // The listener is attached whatever the status, but it can only fire while the bar is
        // visible; it passes the commend id inside a Bundle under KEY_PARAM.
        re.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_ID", item.getCommend_id());
                IntentBuilder.Builder()
                        .putExtra("KEY_PARAM", bundle)
                        .startParentActivity((Activity) mContext, CommentProcessDetailFragment.class);
            }
            });


        presenter.initData(item);

        // The holder is not returned to the recycler pool, so views the presenter adds into ll_img
        // and list_message are not handed to another item through a reused holder.
        helper.setIsRecyclable(false);

        ShapeImageView userHead = helper.getView(R.id.iv_user_head);
        GlideUtils.displayPhoto(mContext, item.getUser_head(), userHead);
        helper.setText(R.id.tv_visit_position, item.getPosition());
        TextView tvStore = helper.getView(R.id.tv_store_name);
        tvStore.setOnClickListener(v -> {
            presenter.goDealer(item.getTerminal_no());
        });
        tvStore.setText(item.getTerminal_name());
        // Clears any left, top, right or bottom icon from the store-name view; tapping the name
        // asks the presenter to open the dealer by terminal number.
        tvStore.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        helper.setText(R.id.tv_visit_num, item.getTerminal_no());

        /**
         * 拜访时间
         */
        try {
            // An empty or non-numeric out time makes Long.valueOf throw, and the exception is
            // dropped, so the date text is simply not set here.
            long visitOutTime = Long.valueOf(item.getVisit_out_time());
            helper.setText(R.id.tv_visit_date, TimeUtil.format(visitOutTime, "MM月dd日") + " " +
                    TimeUtil.getWeekByDateStr(TimeUtil.format(visitOutTime, "yyyy-MM-dd HH:mm:ss")));
        } catch (Exception e) {
        }

        try {
            // An in time that does not parse skips the rest of this block and hides the whole
            // ll_user_content_date area; an empty out time is turned into 0 rather than failing.
            long inShop = Long.valueOf(item.getVisit_in_time());
            long outShop = Long.valueOf(TextUtils.isEmpty(item.getVisit_out_time()) ? "0" : item.getVisit_out_time());
            long visitOutTime = outShop;
            helper.setText(R.id.tv_begin_time, TimeUtils.millis2String(inShop, new SimpleDateFormat(
                    "HH:mm")));
            // An out time of 0 means the visit has no end yet: the duration reads zero minutes,
            // the date is hidden and the end time is blank.
            if (outShop == 0L) {
                helper.setText(R.id.tv_duration_time, "0分钟");
                helper.setVisible(R.id.tv_visit_date, false);
                helper.setText(R.id.tv_end_time, "");

            } else {
                helper.setText(R.id.tv_end_time, TimeUtils.millis2String(outShop, new SimpleDateFormat("HH:mm")));
                helper.setVisible(R.id.tv_visit_date, true);
                // The duration is rounded to whole minutes with Math.rint, which rounds halves to
                // even; for example 150,000 ms / 60,000 = 2.5 becomes 2, and 210,000 ms gives 3.5,
                // which becomes 4.
                helper.setText(R.id.tv_duration_time, (int) Math.rint((outShop - inShop) / (1000 * 60F)) + "分钟");
                // This rewrites the date already set in the first try block with the same out time
                // and also makes it visible again.
                helper.setText(R.id.tv_visit_date, TimeUtil.format(visitOutTime, "MM月dd日") + " " +
                        TimeUtil.getWeekByDateStr(TimeUtil.format(visitOutTime, "yyyy-MM-dd HH:mm:ss")));
            }


        } catch (Exception e) {
            helper.setVisible(R.id.ll_user_content_date, false);
        }


        // The leaving note is shown after a prefix string resource; an empty note shows the prefix
        // followed by "无".
        if (!TextUtils.isEmpty(item.getLeaving_note())) {
            helper.setText(R.id.tv_content, mContext.getResources().getString(R.string.text_leave_ths_shop_note) + item
                    .getLeaving_note());
        } else {
            helper.setText(R.id.tv_content, mContext.getResources().getString(R.string.text_leave_ths_shop_note)+"无");
        }

        helper.setText(R.id.tv_visit_name, item.getPartner_name());
        TagFlowLayout flowLayout = helper.getView(R.id.id_flowlayout);
        // addTagFlow is passed only the layout, while initData(item) runs earlier in this same
        // convert call.
        presenter.addTagFlow(flowLayout);
        LinearLayout llImg = helper.getView(R.id.ll_img);
        presenter.addPhoto(llImg, item);

        TextView likeImageView = helper.getView(R.id.iv_like);
        // The filled or empty like icon depends on whether the current app user is counted as
        // liking the item; the label shows the like count string.
        likeImageView.setCompoundDrawablesRelativeWithIntrinsicBounds(UIUtils.getDrawable(item.getIsLike(Global
                .getAppuser()) ? R.mipmap.ic_nav_like_s : R
                .mipmap.ic_nav_like_d), null, null, null);
        likeImageView.setText(item.getThumbups_count());
        likeImageView.setOnClickListener(v -> {
            if (TimeUtil.isFastClick()) {
                // The new state is the inverse of the current one, sent as 1 to like or 0 to
                // unlike, with an empty comment text.
                boolean isLike = !item.getIsLike(Global.getAppuser());
                presenter.submit(isLike ? 1 : 0, MessageModel.DEALER_VISIT, "", item.getParent_id(), item
                        .getPartner(), item.getPartner(), item.getTerminal_name(), r -> {
                    // The server response replaces the item's comment and like lists and both
                    // counts. The icon is refreshed directly, and then every row is rebound.
                    item.setComments_tab(r.getZcomment());
                    item.setThumbups_tab(r.getZprais());
                    item.setComments_count(r.getComments_count());
                    item.setThumbups_count(r.getThumbups_count());
                    likeImageView.setCompoundDrawablesRelativeWithIntrinsicBounds(UIUtils.getDrawable(item.getIsLike
                            (Global.getAppuser()) ? R.mipmap.ic_nav_like_s :
                            R.mipmap.ic_nav_like_d), null, null, null);
                    notifyDataSetChanged();
                });
            }
        });
        helper.setText(R.id.iv_comment, item.getComments_count());
        helper.getView(R.id.iv_comment).setOnClickListener(v -> {
            DialogUtils.showInputDialog(mContext, UIUtils.getString(R.string.comment), new DialogUtils
                    .InputClickListener() {

                @Override public void onSubmit(Dialog dialog, String msg) {
                    // An empty message only shows a toast and returns, leaving the dialog open for
                    // another try.
                    if (TextUtils.isEmpty(msg)) {
                        SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                        return;
                    }
                    // An action of -1 marks a plain comment, unlike the 1 or 0 used for the like
                    // toggle; the keyboard is hidden and the dialog closed only once the callback
                    // runs.
                    presenter.submit(-1, MessageModel.DEALER_VISIT, msg, item.getParent_id(), item.getPartner(), item
                            .getPartner(), item.getTerminal_name(), r -> {
                        KeyboardUtils.hideSoftInput((Activity) mContext);
                        dialog.dismiss();
                        item.setComments_tab(r.getZcomment());
                        item.setThumbups_tab(r.getZprais());
                        item.setComments_count(r.getComments_count());
                        // If the response has an empty like count, the count is taken from the
                        // size of the returned like list, e.g. a list of 3 gives "3".
                        item.setThumbups_count(TextUtils.isEmpty(r.getThumbups_count()) ? "" + r
                                .getThumbups_tab().size() : r.getThumbups_count());
                        notifyDataSetChanged();
                    });
                }

                @Override public void onCancle() {
                    KeyboardUtils.hideSoftInput((Activity) mContext);
                }
            });
        });

        // The string from getCommentString fills the ll_zan block, which is hidden when that
        // string is empty.
        String likeString = item.getCommentString();
        if (!TextUtils.isEmpty(likeString)) {
            helper.setVisible(R.id.ll_zan, true);
            helper.setText(R.id.tv_comment_content, likeString);
        } else {
            helper.setVisible(R.id.ll_zan, false);
        }



        // getComments_tab must not return null here; a null list would throw NullPointerException
        // during binding.
        if (item.getComments_tab().size() == 0) {
            helper.setVisible(R.id.list_message, false);
        } else {
            helper.setVisible(R.id.list_message, true);
        }


        // The whole ll_evalute section is hidden only when both the ll_zan string and the comment
        // list are empty; either one alone keeps it visible.
        if (TextUtils.isEmpty(likeString) && item.getComments_tab().size() == 0) {
            helper.setVisible(R.id.ll_evalute, false);
        } else {
            helper.setVisible(R.id.ll_evalute, true);
        }


        LinearLayout comment_list = helper.getView(R.id.list_message);
        // addComment fills list_message for this item. seeAll opens the full comment list with the
        // item's parent id, type, terminal type and row position. reply replaces the item's
        // comment list with the given entities and rebinds all rows.
        presenter.addComment(MessageModel.DEALER_VISIT, comment_list, item, new VisitPresenter.VisitListener() {

            @Override public void seeAll() {
                IntentBuilder.Builder()
                        .putExtra("KEY_ID", item.getParent_id())
                        .putExtra("KEY_TYPE", MessageModel.DEALER_VISIT)
                        .putExtra("TYPE", MessageModel.DEALER_VISIT)
                        .putExtra("TYPE_TERMINAL", item.getTerminal_type())
                        .putExtra("index", helper.getLayoutPosition())
                        .startParentActivity((Activity) mContext, CommentListFragment.class);


            }

            @Override public void reply(List<TaskCommentEntity> entity) {
                KeyboardUtils.hideSoftInput((Activity) mContext);
                item.setComments_tab(entity);
                notifyDataSetChanged();

            }
        });

        helper.getView(R.id.tv_question);

        // Tapping anywhere else on the row opens the detail screen, passing the whole entity under
        // KEY_TYPE and the current layout position under index.
        helper.itemView.setOnClickListener(v -> {
            IntentBuilder.Builder()
                    .putExtra("KEY_TYPE", item)
                    .putExtra("index", helper.getLayoutPosition())
                    .putExtra("TYPE", MessageModel.DEALER_VISIT)
                    .startParentActivity((Activity) mContext, SalesDealerMessageDetailsFragment.class);


        });


    }
}
