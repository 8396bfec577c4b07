/*
 * Binds each scheduled promoter visit into a card: sales-report badge, store name with a type
 * icon, check-in times, schedule, photos, likes and comments. Photo and comment rows, like and
 * comment requests and store navigation are all handed to the shared VisitPresenter. When a
 * request returns, its callback copies the returned comment and like tables and counts onto the
 * record and calls notifyDataSetChanged, so convert redraws the card from the updated record.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.GZPromoterVisitEntity;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.fragment.message.details.CommentListFragment;
import com.zalderio.snowbeer.app.fragment.message.details.GZPromoterDetailsFragment;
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

import java.util.List;

public class GZPromoterAdapter extends BaseQuickAdapter<GZPromoterVisitEntity.EtScheduleBean, BaseViewHolder> {
    /**
     * Sent as the "TYPE_POSITION" extra to both the comment list and the details screen.
     */
    int TYPE_POSITION;
    VisitPresenter presenter;

    private boolean isShowFilter = true;

    /**
     * The presenter is required, since convert calls it for every row for photos, comment rows,
     * store navigation and submissions.
     */
    public GZPromoterAdapter(VisitPresenter presenter,boolean isShowFilter) {
        super(R.layout.item_message_cxy);
        this.presenter = presenter;
        this.isShowFilter = isShowFilter;
    }

    @Override
    protected void convert(BaseViewHolder helper, GZPromoterVisitEntity.EtScheduleBean item) {

        RelativeLayout re = helper.getView(R.id.item_re_comment);
        helper.getView(R.id.item_tv_message);
        helper.getView(R.id.tv_pb_time);
        helper.getView(R.id.view_messge_num);

        helper.setVisible(R.id.tv_xl, true);
        // Salesvo "X" means sales were reported and gets green text and border; any other value,
        // including null or empty, gets the grey not-reported badge. Both branches set text,
        // colour and background.
        if (TextUtils.equals(item.getSalesvo(), "X")) {
            helper.setTextColor(R.id.tv_xl, ContextCompat.getColor(mContext, R.color.c_2FAD5F));
            helper.setBackgroundRes(R.id.tv_xl, R.drawable.bg_round_2fad5f_white);
            helper.setText(R.id.tv_xl, "销量已上报");
        } else {
            helper.setText(R.id.tv_xl, "销量未上报");
            helper.setBackgroundRes(R.id.tv_xl, R.drawable.bg_round_989898);
            helper.setTextColor(R.id.tv_xl, ContextCompat.getColor(mContext, R.color.color_989898));
        }

        re.setVisibility(View.GONE);
        // Marks the holder non-recyclable, so RecyclerView will not reuse this row's views for
        // another position, along with the photo and comment children the presenter adds and the
        // listeners set below.
        helper.setIsRecyclable(false);
        ShapeImageView userHead = helper.getView(R.id.iv_user_head);
        GlideUtils.displayPhoto(mContext, item.getUser_head(), userHead);

        /**拜访终端单位*/
        TextView tvStore = helper.getView(R.id.tv_store_name);//终端

        tvStore.setText(item.getTermial_desc());
        // Tapping the store name opens its details through the presenter, keyed by the item's
        // termial_bp rather than the visit.
        tvStore.setOnClickListener(v -> {
            presenter.goDetils(item.getTermial_bp());
        });

        // A null store type is mapped to "" because switching on a null String throws; codes other
        // than the four below add no icon.
        switch (TextUtils.isEmpty(item.getZzstore_type1()) ? "" : item.getZzstore_type1()) {
            case "ZSNM01":
                tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ka), null, null, null);
                break;
            case "ZSNM02":
                tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_tshop), null, null, null);
                break;
            case "ZSNM03":
                tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ktv), null, null, null);
                break;
            case "ZSNM04":
                tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_restrant), null, null, null);
                break;
        }

        presenter.setSpanText((TextView) helper.getView(R.id.tv_visit_num), 4, 8);
        /**地址*/
        helper.setText(R.id.tv_adress, item.getTermial_ad());
        /**签到开始时间*/
        helper.setText(R.id.tv_begin_time, item.getActl_start_time().substring(0, 5));
        /**签到结束时间*/
        helper.setText(R.id.tv_end_time, item.getActl_end_time().substring(0, 5));
        /**签到时长*/

        helper.setText(R.id.tv_duration_time, item.getDuration() + "分");
        /**签到类型*/
        helper.setText(R.id.tv_type, item.getStatus().contains("&") ? item.getStatus().replace("&", "  ") : item.getStatus());

        /**排班计划*/
        helper.setText(R.id.tv_pb_time, "排班时间:" +
                item.getPlan_start_date() + " " + item.getPlan_start_time().substring(0, 5) + " 至 " +
                item.getPlan_end_date() + " " + item.getPlan_end_time().substring(0, 5));

        /**签到标签*/
        if (TextUtils.isEmpty(item.getGuid())) {
            // Records without a guid get the green "工作写实" tag, and records with one hide it.
            helper.setVisible(R.id.tv_bq, true);
            helper.setText(R.id.tv_bq, "工作写实");
            helper.setTextColor(R.id.tv_bq, ContextCompat.getColor(mContext, R.color.c_11AB76));
            helper.setBackgroundRes(R.id.tv_bq, R.drawable.tag_background_shape_green);
        } else {
            helper.setVisible(R.id.tv_bq, false);
        }


        /**拜访人*/
        helper.setText(R.id.tv_visit_name, item.getUser_name());

        LinearLayout llImg = helper.getView(R.id.item_message_visit_ll_img);
        presenter.addPhotoPromoter(llImg, item);

        /**点赞*/
        TextView likeImageView = helper.getView(R.id.iv_like);
        // The thumb icon is selected or default depending on item.getIsLike for the current app
        // user.
        likeImageView.setCompoundDrawablesRelativeWithIntrinsicBounds(UIUtils.getDrawable(item.getIsLike(Global.getAppuser()) ? R.mipmap.ic_nav_like_s : R.mipmap.ic_nav_like_d), null, null, null);
        likeImageView.setText(item.getThumbups_count());
        likeImageView.setOnClickListener(v -> {
            // The like request is sent only when TimeUtil.isFastClick() returns true.
            if (TimeUtil.isFastClick()) {
                // Toggles the like: 1 when the current user has not liked yet, 0 to withdraw an
                // existing like. For example, an unliked row sends 1.
                int tag = !item.getIsLike(Global.getAppuser()) ? 1 : 0;
                presenter.submit(tag, MessageModel.SALES_MAN, "", item.getGuid(), item.getUser_bp(),item.getUser_bp(),item.getTermial_desc(), r -> {
                    // The response replaces the comment and like tables and both counts, and the
                    // rebind below then redraws every row from that server state.
                    item.setComments_tab(r.getZcomment());
                    item.setThumbups_tab(r.getZprais());
                    item.setComments_count(r.getComments_count());
                    item.setThumbups_count(r.getThumbups_count());
                    likeImageView.setCompoundDrawablesRelativeWithIntrinsicBounds(UIUtils.getDrawable(item.getIsLike(Global.getAppuser()) ? R.mipmap.ic_nav_like_s : R.mipmap.ic_nav_like_d), null, null, null);
                    notifyDataSetChanged();
                });
            }
        });

        /**评论*/
        helper.setText(R.id.iv_comment, "" + item.getComments_count());
        helper.getView(R.id.iv_comment).setOnClickListener(v -> {

            DialogUtils.showInputDialog(mContext, UIUtils.getString(R.string.comment), new DialogUtils.InputClickListener() {
                @Override
                public void onSubmit(Dialog dialog, String result) {
                    // Blank input only shows a toast; the dialog stays open and no request is
                    // made.
                    if (TextUtils.isEmpty(result)) {
                        SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                    } else {
                        // Comments use the other submit overload with -1 and "1" as leading
                        // arguments. On success the keyboard is hidden and the dialog closed
                        // before the item is updated.
                        presenter.submit(-1, "1", MessageModel.SALES_MAN, result, item.getGuid(),item.getUser_bp(),item.getUser_bp(),item.getTermial_desc(), r -> {
                            KeyboardUtils.hideSoftInput((Activity) mContext);
                            dialog.dismiss();

                            item.setComments_tab(r.getZcomment());
                            item.setThumbups_tab(r.getZprais());
                            item.setComments_count(r.getComments_count());
                            // When the response carries no like count, the size of its thumbups
                            // table is used instead, so 3 entries show "3".
                            item.setThumbups_count(TextUtils.isEmpty(r.getThumbups_count()) ? "" + r.getThumbups_tab().size() : r.getThumbups_count());
                            notifyDataSetChanged();
                        });
                    }
                }

                @Override
                public void onCancle() {
                    KeyboardUtils.hideSoftInput((Activity) mContext);
                }
            });
        });

        /**点赞*/
        String likeString = item.getCommentString();
        // The text from getCommentString fills ll_zan, which is hidden when that text is empty.
        if (!TextUtils.isEmpty(likeString)) {
            helper.setVisible(R.id.ll_zan, true);
            helper.setText(R.id.tv_comment_content, likeString);
        } else {
            helper.setVisible(R.id.ll_zan, false);
        }

        /**评论*/
        if (item.getComments_tab().size() == 0) {
            helper.setVisible(R.id.list_message, false);
        } else {
            helper.setVisible(R.id.list_message, true);
        }


        // The whole evaluation area is hidden only when there is neither like text nor any
        // comment. getComments_tab must be non-null, because size() is called on it.
        if (TextUtils.isEmpty(likeString) && item.getComments_tab().size() == 0) {
            helper.setVisible(R.id.ll_evalute, false);
        } else {
            helper.setVisible(R.id.ll_evalute, true);
        }

        LinearLayout comment_list = helper.getView(R.id.list_message);
        // The presenter builds the comment rows into list_message and reports back through this
        // listener.
        presenter.addCommentGZP(MessageModel.SALES_MAN, "1", comment_list, item, new VisitPresenter.VisitListener() {
            @Override
            public void seeAll() {
                // Opens the full comment list for this visit, passing its guid, store type,
                // TYPE_POSITION and the row's current layout position.
                IntentBuilder.Builder()
                        .putExtra("KEY_ID", item.getGuid())
                        .putExtra("KEY_TYPE", MessageModel.SALES_MAN)
                        .putExtra("TYPE", MessageModel.SALES_MAN)
                        .putExtra("TYPE_TERMINAL", item.getZzstore_type1())
                        .putExtra("TYPE_POSITION", TYPE_POSITION)
                        .putExtra("index", helper.getLayoutPosition())
                        .startParentActivity((Activity) mContext, CommentListFragment.class);
            }

            @Override
            public void reply(List<TaskCommentEntity> entity) {
                KeyboardUtils.hideSoftInput((Activity) mContext);
                // After a reply, the presenter hands back the full comment list, which replaces
                // the item's table before every row is rebound.
                item.setComments_tab(entity);
                notifyDataSetChanged();
            }
        });

        helper.getView(R.id.tv_question);

        // Tapping the card opens the details screen with the whole record, its layout position and
        // an empty TYPE.
        helper.itemView.setOnClickListener(v -> {
            IntentBuilder.Builder()
                    .putExtra("KEY_TYPE", item)
                    .putExtra("index", helper.getLayoutPosition())
                    .putExtra("TYPE", "")
                    .putExtra("TYPE_POSITION", TYPE_POSITION)
                    .startParentActivity((Activity) mContext, GZPromoterDetailsFragment.class);
        });
    }
}
