/*
 * Binds each SaleMessageVisitEntity to an item_message_visit row: the comment status bar, terminal
 * labels and icons, visit times and duration, leaving note, photos, likes, comments and tag
 * labels. One VisitPresenter, given at construction, serves every row; convert hands it the row's
 * item through initData before the presenter calls that take no item. Likes and comments go
 * through presenter.submit, whose callback writes the returned lists and counts back into the
 * entity and calls notifyDataSetChanged so every row binds again. Taps on the comment bar, store
 * name, user name, "see all" and the row itself open different fragments through IntentBuilder,
 * passing the type string and TYPE_POSITION set in the constructor.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.zalderio.snowbeer.app.entity.TerminalLabelGZDownEntity;
import com.zalderio.snowbeer.app.fragment.message.SalesPersonalMessageFragment;
import com.zalderio.snowbeer.app.fragment.message.details.CommentListFragment;
import com.zalderio.snowbeer.app.fragment.message.details.CommentProcessDetailFragment;
import com.zalderio.snowbeer.app.fragment.message.details.CricleZFOrDdTerminalDetailsFragment;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.List;

public class VisitOrDcTerminalAdapter extends BaseQuickAdapter<SaleMessageVisitEntity, BaseViewHolder> {

    /**
     * Shared by all rows, so its item-free calls in convert must follow initData for the same row.
     */
    VisitPresenter presenter;
    /**
     * When false, the user name gets no click listener and cannot open the personal message
     * screen.
     */
    private boolean isShowFilter = true;
    String type;
    /**
     * Set to 21 for TER_DIS_VISIT and 22 for TER_DIS_SUPERISOR; any other type leaves the int
     * default of 0. It is only passed on as an extra to the comment list and detail screens.
     */
    int TYPE_POSITION;

    public VisitOrDcTerminalAdapter(VisitPresenter presenter, boolean isShowFilter, String type) {
        super(R.layout.item_message_visit);
        this.presenter = presenter;
        this.isShowFilter = isShowFilter;
        this.type = type;
        if (TextUtils.equals(type, MessageModel.TER_DIS_VISIT)) {
            TYPE_POSITION = 21;
        } else if (TextUtils.equals(type, MessageModel.TER_DIS_SUPERISOR)) {
            TYPE_POSITION = 22;
        }
    }

    /**
     * Runs on every bind, including after the notifyDataSetChanged calls in the callbacks below,
     * so each part of the row is set again from the item each time.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final SaleMessageVisitEntity item) {
        RelativeLayout re = (RelativeLayout) helper.getView(R.id.item_re_comment);
        TextView tvMessage = (TextView) helper.getView(R.id.item_tv_message);
        View viewNum = helper.getView(R.id.view_messge_num);
        // Hidden first so that only the status checks below can make the comment bar visible.
        re.setVisibility(View.GONE);
        // Managers see the bar for any non-empty status other than "0": "2" and "1" each get their
        // own text with viewNum shown, while any other value such as "3" keeps the first text with
        // viewNum hidden.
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
            // Other users see the bar only for "1", "2" or "3"; "1" and "3" set the same text, and
            // every other status, including empty or null, leaves the bar and viewNum hidden.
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

        // iv_qjwd is shown for any non-empty zzactimageshop except "05".
        if (TextUtils.isEmpty(item.getZzactimageshop())) helper.setVisible(R.id.iv_qjwd, false);
        else if (TextUtils.equals(item.getZzactimageshop(), "05"))
            helper.setVisible(R.id.iv_qjwd, false);
        else helper.setVisible(R.id.iv_qjwd, true);

        TextView iv_high = helper.getView(R.id.iv_high);
        // Each listed code picks a label drawable, with "02"/"03" and "04"/"05" sharing one; an
        // unlisted non-empty code makes the view visible without setting any background.
        if (TextUtils.isEmpty(item.getZzcommpointmag())) iv_high.setVisibility(View.GONE);
        else {
            iv_high.setVisibility(View.VISIBLE);
            switch (item.getZzcommpointmag()) {
                case "01":
                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd1);
                    break;
                case "02":
                case "03":
                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd2);
                    break;
                case "04":
                case "05":
                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd3);
                    break;
                case "06":
                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd5);
                    break;
                case "07":
                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd4);
                    break;
            }
        }

        // The Bundle holding the comment id is itself stored under KEY_PARAM, so the detail screen
        // has to read KEY_ID from inside that Bundle.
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
        // Called before setSpanText, addTagFlow and addTagFlow3, which are given only a view and
        // no item.
        presenter.initData(item);
        // Stops RecyclerView from reusing this holder for other positions, so views set here are
        // not carried over to another item.
        helper.setIsRecyclable(false);
        ShapeImageView userHead = (ShapeImageView) helper.getView(R.id.iv_user_head);
        GlideUtils.displayPhoto(mContext, item.getUser_head(), userHead);
        helper.setText(R.id.tv_visit_position, item.position_desc);
        TextView tvStore = (TextView) helper.getView(R.id.tv_store_name);
        // String concatenation turns a null name, type text or zzdhzxz_txt into the text "null"
        // rather than failing.
        tvStore.setText(item.getTerminal_name() + "/" + presenter.getTerminalType(item.getTerminal_type()) + "/" + item.getZzdhzxz_txt());

        tvStore.setOnClickListener(v -> presenter.goDetils(item.getTerminal_no()));
        // A null type becomes "" because a switch on a null String throws; a type outside the four
        // codes sets no left drawable.
        String terminal_type = "";
        if (!TextUtils.isEmpty(item.getTerminal_type())) terminal_type = item.getTerminal_type();
        switch (terminal_type) {
            //重点KA
            case "ZSNM01":
                tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ka), null, null, null);
                break;
            //重点T客户
            case "ZSNM02":
                tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_tshop), null, null, null);
                break;
            //重点KTV
            case "ZSNM03":
                tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ktv), null, null, null);
                break;
            //重点酒楼
            case "ZSNM04":
                tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_restrant), null, null, null);
                break;
        }

        presenter.setSpanText((TextView) helper.getView(R.id.tv_visit_num), 4, 8);

        // A tap opens the partner's personal message screen with the partner under KEY_ID.
        if (isShowFilter) {
            helper.getView(R.id.tv_visit_name).setOnClickListener(v -> {
                IntentBuilder.Builder()
                        .putExtra("KEY_ID", item.getPartner())
                        .startParentActivity((Activity) mContext, SalesPersonalMessageFragment.class);
            });
        }

        // An empty out time counts as 0. Long.valueOf throws on a null in time or a non-numeric
        // time. The catch then skips every time field, and they keep their layout defaults.
        try {
            long inShop = Long.valueOf(item.getVisit_in_time());
            long outShop = Long.valueOf(TextUtils.isEmpty(item.getVisit_out_time()) ? "0" : item.getVisit_out_time());
            long visitOutTime = outShop;

            // SimpleDateFormat uses the device's default time zone, so the hour shown follows the
            // phone setting.
            helper.setText(R.id.tv_begin_time, TimeUtils.millis2String(inShop, new SimpleDateFormat("HH:mm")));

            // No out time: the duration shows zero minutes, the date line is hidden and the end
            // time is blank.
            if (outShop == 0) {
                helper.setText(R.id.tv_duration_time, "0分钟");
                helper.setVisible(R.id.tv_visit_date, false);
                helper.setText(R.id.tv_end_time, "");
            } else {
                helper.setText(R.id.tv_end_time, TimeUtils.millis2String(outShop, new SimpleDateFormat("HH:mm")));
                helper.setVisible(R.id.tv_visit_date, true);
                // Milliseconds become minutes rounded by Math.rint, which rounds halves to the
                // even neighbour: a 150,000 ms visit is 2.5 minutes and shows 2, while 90,000 ms
                // is 1.5 and also shows 2. An out time earlier than the in time gives a negative
                // value.
                helper.setText(R.id.tv_duration_time, ((int) Math.rint(((outShop - inShop) / (60f * 1000f)))) + "分钟");
                // The date line uses the out time, not the in time, followed by what
                // TimeUtil.getWeekByDateStr returns for that time formatted as yyyy-MM-dd
                // HH:mm:ss.
                helper.setText(R.id.tv_visit_date, TimeUtil.format(visitOutTime, "MM月dd日") + " " + TimeUtil.getWeekByDateStr(TimeUtil.format(visitOutTime, "yyyy-MM-dd HH:mm:ss")));
            }
        } catch (Exception e) {

        }

        // The note is appended to the string resource prefix; an empty or null note appends "无"
        // instead.
        if (!TextUtils.isEmpty(item.getLeaving_note())) {
            helper.setText(R.id.tv_content, mContext.getResources().getString(R.string.text_leave_ths_shop_note) + item.getLeaving_note());
        } else {
            helper.setText(R.id.tv_content, mContext.getResources().getString(R.string.text_leave_ths_shop_note) + "无");
        }
        helper.setText(R.id.tv_visit_name, item.getPartner_name());
        TagFlowLayout flowLayout = (TagFlowLayout) helper.getView(R.id.id_flowlayout);
        presenter.addTagFlow(flowLayout);

        TagFlowLayout flowLayout2 = (TagFlowLayout) helper.getView(R.id.id_flowlayout2);
        presenter.addTagFlow3(flowLayout2);

        LinearLayout llImg = (LinearLayout) helper.getView(R.id.item_message_visit_ll_img);
        presenter.addPhoto(llImg, item);
        TextView likeImageView = (TextView) helper.getView(R.id.iv_like);
        // The filled or empty like icon follows item.getIsLike for the current app user, and is
        // checked again in the callback after the lists are replaced.
        likeImageView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                UIUtils.getDrawable(item.getIsLike(Global.getAppuser()) ? R.mipmap.ic_nav_like_s : R.mipmap.ic_nav_like_d)
                , null, null, null);
        likeImageView.setText(item.getThumbups_count());
        likeImageView.setOnClickListener(v -> {
            // The submit only runs when TimeUtil.isFastClick returns true; otherwise the tap does
            // nothing.
            if (TimeUtil.isFastClick()) {
                // 0 when the user already likes the item and 1 otherwise, so each accepted tap
                // requests the opposite of the current state.
                final int tag = item.getIsLike(Global.getAppuser()) ? 0 : 1;
                presenter.submit(tag, type, "", item.getParent_id(), item.getPartner(), item.getPartner(), item.getTerminal_name(), resultEntity -> {
                    // The returned comment and like lists and both counts replace the item's
                    // values, so later binds read the updated data.
                    item.setComments_tab(resultEntity.getZcomment());
                    item.setThumbups_tab(resultEntity.getZprais());
                    item.setComments_count(resultEntity.getComments_count());
                    item.setThumbups_count(resultEntity.getThumbups_count());
                    likeImageView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            UIUtils.getDrawable(item.getIsLike(Global.getAppuser()) ? R.mipmap.ic_nav_like_s : R.mipmap.ic_nav_like_d)
                            , null, null, null);
                    // The count text was set only at bind time, so the whole list is rebound to
                    // show the new count.
                    notifyDataSetChanged();
                });
            }
        });
        // Appending "" makes the count a String for setText, whatever type the getter returns.
        helper.setText(R.id.iv_comment, item.getComments_count() + "");
        helper.getView(R.id.iv_comment).setOnClickListener(v -> DialogUtils.showInputDialog(mContext, UIUtils.getString(R.string.comment), new DialogUtils.InputClickListener() {
            @Override
            public void onSubmit(Dialog dialog, String result) {
                // An empty entry shows a toast and returns before submitting, leaving the dialog
                // open for another try.
                if (TextUtils.isEmpty(result)) {
                    SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                    return;
                }
                presenter.submit(-1, "1", type, result, item.getParent_id(), item.getPartner(), item.getPartner(), item.getTerminal_name(), resultEntity -> {
                    // The keyboard is hidden and the dialog dismissed only once the submit
                    // callback runs, so the dialog stays up while the request is pending.
                    KeyboardUtils.hideSoftInput((Activity) mContext);
                    dialog.dismiss();
                    item.setComments_tab(resultEntity.getZcomment());
                    item.setThumbups_tab(resultEntity.getZprais());
                    item.setComments_count(resultEntity.getComments_count());
                    // When the returned like count is empty, the size of the returned like list is
                    // used: an empty count with three entries gives "3".
                    item.setThumbups_count(TextUtils.isEmpty(resultEntity.getThumbups_count()) ? resultEntity.getThumbups_tab().size() + "" : resultEntity.getThumbups_count());
                    notifyDataSetChanged();
                });
            }

            @Override
            public void onCancle() {
                // Cancel only hides the keyboard; nothing is sent and the item is unchanged.
                KeyboardUtils.hideSoftInput((Activity) mContext);
            }
        }));
        // The ll_zan block is shown with this text only when getCommentString returns a non-empty
        // value.
        String likeString = item.getCommentString();
        if (!TextUtils.isEmpty(likeString)) {
            helper.setVisible(R.id.ll_zan, true);
            helper.setText(R.id.tv_comment_content, likeString);
        } else {
            helper.setVisible(R.id.ll_zan, false);
        }

        // The comment list view is hidden when the item has no comments.
        if (item.getComments_tab().size() == 0) {
            helper.setVisible(R.id.list_message, false);
        } else {
            helper.setVisible(R.id.list_message, true);
        }

        // The whole ll_evalute area is hidden only when there is no getCommentString text and no
        // comment; either one alone keeps it visible.
        if (TextUtils.isEmpty(likeString)
                && item.getComments_tab().size() == 0) {
            helper.setVisible(R.id.ll_evalute, false);
        } else {
            helper.setVisible(R.id.ll_evalute, true);
        }

        LinearLayout comment_list = (LinearLayout) helper.getView(R.id.list_message);
        // The presenter fills comment_list from the item and reports back through VisitListener
        // for "see all" and for replies.
        presenter.addComment(type, "1", comment_list, item, new VisitPresenter.VisitListener() {
            @Override
            public void seeAll() {
                // The type string goes under both KEY_TYPE and TYPE; the index is read when
                // tapped, so it is the row's position at that moment.
                IntentBuilder.Builder()
                        .putExtra("KEY_ID", item.getParent_id())
                        .putExtra("KEY_TYPE", type)
                        .putExtra("TYPE", type)
                        .putExtra("TYPE_TERMINAL", item.getTerminal_type())
                        .putExtra("TYPE_POSITION", TYPE_POSITION)
                        .putExtra("index", helper.getLayoutPosition())
                        .startParentActivity((Activity) mContext, CommentListFragment.class);
            }

            @Override
            public void reply(List<TaskCommentEntity> entity) {
                KeyboardUtils.hideSoftInput((Activity) mContext);
                // A reply replaces the item's comment list with the one passed back, then every
                // row is rebound.
                item.setComments_tab(entity);
                notifyDataSetChanged();
            }
        });


        TagFlowLayout tagflow = helper.getView(R.id.tagflow);
        // Each label becomes one inflated tag view in the row's tagflow.
        tagflow.setAdapter(new TagAdapter<TerminalLabelGZDownEntity>(item.getLabels()) {

            @Override
            public View getView(FlowLayout parent, int position,
                                TerminalLabelGZDownEntity labelDownEntity) {
                // Inflated with attachToRoot false so the TagAdapter can add the view to the flow
                // layout itself.
                View view = LayoutInflater.from(mContext).inflate(R.layout.terminal_labe_item, tagflow, false);
                TextView tv_label2 = (TextView) view.findViewById(R.id.tv_label2);

                tv_label2.setVisibility(View.VISIBLE);
                // The most specific non-empty name wins, checked from ztype4 down to ztype1; if
                // all four are empty the text keeps the layout default while the view is still
                // made visible.
                if (!TextUtils.isEmpty(labelDownEntity.getZtype4_name())) {
                    tv_label2.setText(labelDownEntity.getZtype4_name());
                } else if (!TextUtils.isEmpty(labelDownEntity.getZtype3_name())) {
                    tv_label2.setText(labelDownEntity.getZtype3_name());
                } else if (!TextUtils.isEmpty(labelDownEntity.getZtype2_name())) {
                    tv_label2.setText(labelDownEntity.getZtype2_name());
                } else if (!TextUtils.isEmpty(labelDownEntity.getZtype1_name())) {
                    tv_label2.setText(labelDownEntity.getZtype1_name());
                }

                return view;
            }

        });

        helper.getView(R.id.tv_question);

        // Tapping the row opens the detail screen with the whole item under KEY_TYPE; like the
        // "see all" index, getLayoutPosition is read when tapped, not when bound.
        helper.itemView.setOnClickListener(v ->
                IntentBuilder.Builder()
                        .putExtra("KEY_TYPE", item)
                        .putExtra("index", helper.getLayoutPosition())
                        .putExtra("TYPE", type)
                        .putExtra("TYPE_POSITION", TYPE_POSITION)
                        .startParentActivity((Activity) mContext, CricleZFOrDdTerminalDetailsFragment.class)

        );
    }

}
