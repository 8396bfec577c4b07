/*
 * Binds each dealer visit record into one row of a message list: visitor, store, visit times,
 * note, tags, photos, like and comment counts, and a banner for pending reviews. The shared
 * VisitPresenter gets initData(item) for the row before its addTagFlow, addTagFlow3, addPhoto and
 * addComment calls. Like and comment taps go through presenter.submit. Its callback copies the
 * returned comment, praise and count fields into the item and calls notifyDataSetChanged, which
 * rebinds every row. Taps on the banner, on "see all" and on the row itself open fragments through
 * IntentBuilder.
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
import com.zalderio.snowbeer.app.fragment.message.details.CricleZFOrDdDealerDetailsFragment;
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

public class VisitOrDcDealerAdapter extends BaseQuickAdapter<SaleMessageVisitEntity, BaseViewHolder> {
    private boolean isShowFilter = true;
    /**
     * One presenter is shared by all rows, so each bind must first point it at its own item
     * through initData.
     */
    VisitPresenter presenter;
    /**
     * Passed unchanged to presenter.submit, to addComment and to every fragment launched from a
     * row.
     */
    String type;

    public VisitOrDcDealerAdapter(VisitPresenter presenter, boolean isShowFilter, String type) {
        super(R.layout.item_message_dealer_visit);
        this.presenter = presenter;
        this.isShowFilter = isShowFilter;
        this.type = type;
        // Field initializers run before the constructor body, so TYPE_POSITION starts at 0 even
        // though it is declared below. It is then set to 11 for TER_DIS_VISIT or 12 for
        // TER_DIS_SUPERISOR, and stays 0 for any other type.
        if(TextUtils.equals(type,MessageModel.TER_DIS_VISIT)){
            TYPE_POSITION = 11;
        }else if(TextUtils.equals(type,MessageModel.TER_DIS_SUPERISOR)){
            TYPE_POSITION = 12;
        }
    }
    /**
     * Sent as the TYPE_POSITION extra when CommentListFragment or
     * CricleZFOrDdDealerDetailsFragment is opened.
     */
    int TYPE_POSITION = 0;

    @Override
    protected void convert(BaseViewHolder helper, SaleMessageVisitEntity item) {
        RelativeLayout re =helper.getView(R.id.item_re_comment);
        TextView tvMessage = helper.getView(R.id.item_tv_message);
        View viewNum = helper.getView(R.id.view_messge_num);
        // The banner starts hidden, so any status not matched below leaves it hidden.
        re.setVisibility(View.GONE);
        // For managers, any non-empty status other than "0" shows the banner. Statuses "1" and "2"
        // get the badge and their own text; any other value, for example "3", shows "查看点评" with no
        // badge.
        if(Global.isManage()){
            if(!TextUtils.isEmpty(item.getCommend_status())  &&  !TextUtils.equals(item.getCommend_status(),"0")){

                re.setVisibility(View.VISIBLE);
                viewNum.setVisibility(View.GONE);
                tvMessage.setText("查看点评");
                if(TextUtils.equals("2", item.getCommend_status())){
                    tvMessage.setText("你有一条@信息");
                    viewNum.setVisibility(View.VISIBLE);
                }
                if(TextUtils.equals(item.getCommend_status(), "1")){
                    tvMessage.setText("你有一条点评");
                    viewNum.setVisibility(View.VISIBLE);
                }

            }
        }else {
            re.setVisibility(View.GONE);
            viewNum.setVisibility(View.GONE);
            // For other users, only statuses "1", "2" and "3" show the banner, and each shows the
            // badge. Status "3" uses the same text as "1", and "0" or any unknown value keeps the
            // banner hidden.
            if(!TextUtils.isEmpty(item.getCommend_status())){
                if(TextUtils.equals(item.getCommend_status(), "1")){
                    re.setVisibility(View.VISIBLE);
                    tvMessage.setText("你有一条点评");
                    viewNum.setVisibility(View.VISIBLE);
                }
                if(TextUtils.equals(item.getCommend_status(),"2")){
                    tvMessage.setText("你有一条@信息");
                    re.setVisibility(View.VISIBLE);
                    viewNum.setVisibility(View.VISIBLE);
                }
                if(TextUtils.equals(item.getCommend_status(),"3")){
                    re.setVisibility(View.VISIBLE);
                    tvMessage.setText("你有一条点评");
                    viewNum.setVisibility(View.VISIBLE);
                }
            }
        }


        // The listener is set on every bind but can only be reached when the banner is visible. It
        // opens CommentProcessDetailFragment with the comment id under KEY_ID, wrapped in a bundle
        // under KEY_PARAM.
        re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_ID", item.getCommend_id());
                IntentBuilder.Builder()
                        .putExtra("KEY_PARAM", bundle)
                        .startParentActivity((Activity) mContext, CommentProcessDetailFragment.class);
            }
        });



        // addTagFlow and addTagFlow3 below receive only the layout and not the item, so the
        // presenter is loaded with this row's item first.
        presenter.initData(item);

        // Keeps this holder out of the recycled pool, so its listeners and added child views are
        // not reused for another position.
        helper.setIsRecyclable(false);

        ShapeImageView userHead = helper.getView(R.id.iv_user_head);
        GlideUtils.displayPhoto(mContext, item.getUser_head(), userHead);
        helper.setText(R.id.tv_visit_position, item.position_desc);

        TextView tvStore = helper.getView(R.id.tv_store_name);
        tvStore.setText(item.getTerminal_name());
        // Removes any compound drawables from the store name on each bind.
        tvStore.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        // Tapping the store name asks the presenter to open the dealer by its terminal number.
        tvStore.setOnClickListener(v -> {
            presenter.goDealer(item.getTerminal_no());
        });

        helper.setText(R.id.tv_visit_num, item.getTerminal_no());

        try {

            // An empty out time counts as 0. Long.valueOf throws on a null in time or a
            // non-numeric time. The catch below then hides the whole date block instead of
            // showing partial times.
            long inShop = Long.valueOf(item.getVisit_in_time());
            long outShop = Long.valueOf(TextUtils.isEmpty(item.getVisit_out_time()) ? "0" : item.getVisit_out_time());
            long visitOutTime = outShop;
            helper.setText(R.id.tv_begin_time, TimeUtils.millis2String(inShop, new SimpleDateFormat("HH:mm")));
            // An out time of 0 means the visit has not ended: the duration reads 0 minutes, the
            // end time is blank and the date label is hidden.
            if (outShop == 0) {
                helper.setText(R.id.tv_duration_time, "0分钟");
                helper.setVisible(R.id.tv_visit_date, false);
                helper.setText(R.id.tv_end_time, "");
            } else {
                helper.setText(R.id.tv_end_time, TimeUtils.millis2String(outShop, new SimpleDateFormat("HH:mm")));
                helper.setVisible(R.id.tv_visit_date, true);
                // Minutes are rounded with Math.rint, which rounds to the nearest value and sends
                // halves to the even one. For example, 760000 ms is 12.67 minutes, shown as 13;
                // 90000 ms is 1.5, shown as 2; and 150000 ms is 2.5, also shown as 2.
                helper.setText(R.id.tv_duration_time, (int) Math.rint((outShop - inShop) / (60 * 1000f)) + "分钟");
                // The date label comes from the out time. It shows month and day, then the weekday
                // found from the full "yyyy-MM-dd HH:mm:ss" form of the same timestamp.
                helper.setText(R.id.tv_visit_date,
                        TimeUtil.format(visitOutTime, "MM月dd日") + " " +
                                TimeUtil.getWeekByDateStr(TimeUtil.format(visitOutTime, "yyyy-MM-dd HH:mm:ss")));
            }
        } catch (Exception e) {
            // Any failure in the block above hides the whole date container, not only the field
            // that failed.
            helper.setVisible(R.id.ll_user_content_date, false);
        }

        // The note always carries the leave-note prefix from resources. When the note is empty,
        // "无" is appended instead.
        if (!TextUtils.isEmpty(item.getLeaving_note())) {// 留言
            helper.setText(R.id.tv_content, mContext.getResources().getString(R.string.text_leave_ths_shop_note) + item.getLeaving_note());
        } else {
            helper.setText(R.id.tv_content, mContext.getResources().getString(R.string.text_leave_ths_shop_note) + "无");
        }

        helper.setText(R.id.tv_visit_name, item.getPartner_name());
        TagFlowLayout flowLayout = helper.getView(R.id.id_flowlayout);
        // Two tag layouts are filled by separate presenter methods from the state set by initData.
        presenter.addTagFlow(flowLayout);
        TagFlowLayout flowLayout2 = helper.getView(R.id.id_flowlayout2);
        presenter.addTagFlow3(flowLayout2);

        LinearLayout llImg = helper.getView(R.id.ll_img);
        presenter.addPhoto(llImg,item);

        TextView likeImageView = helper.getView(R.id.iv_like);
        // The icon is the selected one when the current app user counts as having liked the item,
        // otherwise the default one.
        likeImageView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                UIUtils.getDrawable(item.getIsLike(Global.getAppuser()) ? R.mipmap.ic_nav_like_s : R.mipmap.ic_nav_like_d), null, null, null);

        likeImageView.setText(item.getThumbups_count());
        likeImageView.setOnClickListener(v -> {
            // Nothing happens unless TimeUtil.isFastClick returns true.
            if (TimeUtil.isFastClick()) {
                // The request toggles the current state: a liked item sends 0 and an unliked one
                // sends 1. The partner is passed twice, and an empty string takes the place of
                // comment text.
                boolean isLike = !item.getIsLike(Global.getAppuser());
                presenter.submit(isLike ? 1 : 0, type, "", item.getParent_id(), item.getPartner(), item.getPartner(), item.getTerminal_name(), r -> {
                    item.setComments_tab(r.getZcomment());
                    item.setThumbups_tab(r.getZprais());
                    item.setComments_count(r.getComments_count());
                    item.setThumbups_count(r.getThumbups_count());
                    // The icon is updated at once, but notifyDataSetChanged then rebinds every row
                    // from the updated item anyway.
                    likeImageView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            UIUtils.getDrawable(item.getIsLike(Global.getAppuser()) ? R.mipmap.ic_nav_like_s : R.mipmap.ic_nav_like_d), null, null, null);
                    notifyDataSetChanged();
                });
            }
        });

        helper.setText(R.id.iv_comment, item.getComments_count());
        helper.getView(R.id.iv_comment).setOnClickListener(v -> {
            DialogUtils.showInputDialog(mContext, UIUtils.getString(R.string.comment), new DialogUtils.InputClickListener() {
                @Override
                public void onSubmit(Dialog dialog, String result) {
                    // Empty input shows a toast and returns before dismiss, so the dialog stays
                    // open for another try.
                    if (TextUtils.isEmpty(result)) {
                        SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                        return;
                    }
                    // The comment call passes -1 first, then "2" and type, with the typed text
                    // where the like call sends an empty string.
                    presenter.submit(-1, "2", type, result, item.getParent_id(), item.getPartner(), item.getPartner(), item.getTerminal_name(), r -> {

                        KeyboardUtils.hideSoftInput((Activity) mContext);
                        dialog.dismiss();

                        item.setComments_tab(r.getZcomment());
                        item.setThumbups_tab(r.getZprais());
                        item.setComments_count(r.getComments_count());
                        // When the response has no like count, the size of its praise list is used
                        // instead; for example, three entries become "3".
                        item.setThumbups_count(TextUtils.isEmpty(r.getThumbups_count()) ? "" + r.getThumbups_tab().size() : r.getThumbups_count());
                        notifyDataSetChanged();

                    });
                }

                @Override
                public void onCancle() {
                    KeyboardUtils.hideSoftInput((Activity) mContext);
                }
            });
        });

        // A non-empty comment string shows the like section (ll_zan) with that text.
        String likeString = item.getCommentString();
        if (!TextUtils.isEmpty(likeString)) {
            helper.setVisible(R.id.ll_zan, true);
            helper.setText(R.id.tv_comment_content, likeString);
        } else {
            helper.setVisible(R.id.ll_zan, false);
        }

        // The comment list is shown only when the item has at least one comment entry.
        if (item.getComments_tab().size() == 0) {
            helper.setVisible(R.id.list_message, false);
        } else {
            helper.setVisible(R.id.list_message, true);
        }

        // The whole evaluation block is hidden only when the like text and the comment list are
        // both empty.
        if (TextUtils.isEmpty(likeString)
                && item.getComments_tab().size() == 0) {
            helper.setVisible(R.id.ll_evalute, false);
        } else {
            helper.setVisible(R.id.ll_evalute, true);
        }

        LinearLayout comment_list = helper.getView(R.id.list_message);
        // seeAll opens CommentListFragment with the parent id, the type under both KEY_TYPE and
        // TYPE, the terminal type, the current layout position and TYPE_POSITION. reply replaces
        // the item's comments with the returned list and rebinds.
        presenter.addComment(type,"2", comment_list, item, new VisitPresenter.VisitListener() {
            @Override
            public void seeAll() {
                IntentBuilder.Builder()
                        .putExtra("KEY_ID", item.getParent_id())
                        .putExtra("KEY_TYPE", type)
                        .putExtra("TYPE_TERMINAL", item.getTerminal_type())
                        .putExtra("index", helper.getLayoutPosition())
                        .putExtra("TYPE", type)
                        .putExtra("TYPE_POSITION", TYPE_POSITION)
                        .startParentActivity((Activity) mContext, CommentListFragment.class);
            }

            @Override
            public void reply(List<TaskCommentEntity> entity) {
                KeyboardUtils.hideSoftInput((Activity) mContext);

                item.setComments_tab(entity);
                notifyDataSetChanged();
            }
        });

        helper.getView(R.id.tv_question);
        // Tapping the row opens the details fragment with the whole item under KEY_TYPE, plus its
        // layout position, type and TYPE_POSITION.
        helper.itemView.setOnClickListener(v -> {
            IntentBuilder.Builder()
                    .putExtra("KEY_TYPE", item)
                    .putExtra("index", helper.getLayoutPosition())
                    .putExtra("TYPE", type)
                    .putExtra("TYPE_POSITION", TYPE_POSITION)
                    .startParentActivity((Activity) mContext, CricleZFOrDdDealerDetailsFragment.class);
        });
    }
}
