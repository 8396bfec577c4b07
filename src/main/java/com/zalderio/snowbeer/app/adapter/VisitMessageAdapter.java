/*
 * Renders one sales visit record per list row: an optional AI report block, a comment/@ notice
 * strip, outlet and grade badges, check-in and check-out times, the leaving note, tags, photos,
 * likes and comments. Each bind calls presenter.initData(item) first and then hands tag, photo,
 * span and comment rendering to the shared VisitPresenter, so the later presenter calls depend on
 * that order. Clicks open other screens through IntentBuilder.startParentActivity with the item's
 * ids as extras, or send a like or comment through presenter.submit. Submit and reply callbacks
 * write the returned counts and lists back into the entity and call notifyDataSetChanged, which
 * runs convert again for every row, so every visibility rule is recomputed from the updated data.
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
import com.zalderio.snowbeer.app.fragment.message.details.SalesMessageDetailsFragment;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.trax.fragment.college2.CollectReportFragment;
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

/**
 * Single-layout adapter built on item_message_visit; one VisitPresenter instance serves every row
 * of the list.
 */
public class VisitMessageAdapter extends BaseQuickAdapter<SaleMessageVisitEntity, BaseViewHolder> {
    VisitPresenter presenter;
    /**
     * When false, the visitor name row gets no click listener in convert; the default true is
     * always replaced by the constructor argument.
     */
    private boolean isShowFilter = true;
    public VisitMessageAdapter(VisitPresenter presenter, boolean isShowFilter) {
        super(R.layout.item_message_visit);
        this.presenter = presenter;
        this.isShowFilter = isShowFilter;
    }

    /**
     * Each visibility rule below sets the view on every branch, so a rebind after
     * notifyDataSetChanged never leaves a state from the previous data.
     */
    @Override
    protected void convert(BaseViewHolder helper, SaleMessageVisitEntity item) {
        //AI报告展示
        boolean isAIReport = TextUtils.equals(item.getZai(), "X");
        // The section appears only when getZai() is exactly "X"; any other value, including null,
        // hides it.
        if (isAIReport){
            helper.setVisible(R.id.cl_ai_report,true);
            // Cover values "0" and "1" map to the two string resources; anything else, including
            // empty, shows "--".
            if (TextUtils.equals(item.getZproduct_cover(),"0")){
                helper.setText(R.id.tv_product_cover_value,R.string.text_unstandard);
            }else if (TextUtils.equals(item.getZproduct_cover(),"1")){
                helper.setText(R.id.tv_product_cover_value,R.string.text_standard);
            }else {
                helper.setText(R.id.tv_product_cover_value,"--");
            }

            // Each rate is the raw text plus a percent sign, e.g. "12" shows "12%", while empty or
            // null shows "--". No number parsing happens, so non-numeric text is shown as it is.
            helper.setText(R.id.tv_this_product_rate,TextUtils.isEmpty(item.getZmain_shelf())?"--":item.getZmain_shelf()+"%");
            helper.setText(R.id.tv_this_product_rate_diff,TextUtils.isEmpty(item.getZshelf_increase())?"--":item.getZshelf_increase()+"%");

            helper.setText(R.id.tv_competitive_product_rate,TextUtils.isEmpty(item.getZmain_shelf2())?"--":item.getZmain_shelf2()+"%");
            helper.setText(R.id.tv_competitive_product_rate_diff,TextUtils.isEmpty(item.getZshelf_increase2())?"--":item.getZshelf_increase2()+"%");

            // The listener is attached only on the AI branch; mContext is cast to Activity before
            // the report screen is started, so it must be one.
            helper.getView(R.id.cl_ai_report).setOnClickListener(v-> {
                IntentBuilder.Builder()
                        .putExtra("KEY_FROM_CIRCLE", true)
                        .putExtra("KEY_ID",item.getZvisit_id())
                        .putExtra("KEY_TERMINAL_NAME",item.getTerminal_name())
                        .startParentActivity((Activity) mContext, CollectReportFragment.class);
            });
        }else{
            helper.setVisible(R.id.cl_ai_report,false);
        }

        //评论状态刷新
        RelativeLayout re = helper.getView(R.id.item_re_comment);
        TextView tv_message = helper.getView(R.id.item_tv_message);
        View view = helper.getView(R.id.view_messge_num);
        // The strip is hidden first and only the matching statuses below show it again.
        re.setVisibility(View.GONE);
        // Managers: any non-empty status other than "0" shows the strip. "1" and "2" add the dot
        // view and a specific text, while other values such as "3" keep the "查看点评" text without
        // the dot. The "1" and "2" checks are exclusive, so at most one text override applies.
        if (Global.isManage()) {
            if (!TextUtils.isEmpty(item.getCommend_status())) {
                if (!TextUtils.equals(item.getCommend_status(), "0")) {
                    re.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    tv_message.setText("查看点评");

                    //@
                    if (TextUtils.equals("2", item.getCommend_status())) {
                        tv_message.setText("你有一条@信息");
                        view.setVisibility(View.VISIBLE);
                    }

                    //点评
                    if (TextUtils.equals(item.getCommend_status(), "1")) {
                        tv_message.setText("你有一条点评");
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else{
            // Non-managers: only statuses "1", "2" and "3" show the strip, always with the dot,
            // and "1" and "3" share the same text. Empty, "0" or any other value keep it hidden.
            view.setVisibility(View.GONE);
            re.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getCommend_status())) {
                //点评
                if (TextUtils.equals(item.getCommend_status(), "1")) {
                    re.setVisibility(View.VISIBLE);
                    tv_message.setText("你有一条点评");
                    view.setVisibility(View.VISIBLE);
                }

                //@
                if (TextUtils.equals(item.getCommend_status(), "2")) {
                    tv_message.setText("你有一条@信息");
                    re.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                }

                //返回消息来了
                if (TextUtils.equals(item.getCommend_status(), "3")) {
                    re.setVisibility(View.VISIBLE);
                    tv_message.setText("你有一条点评");
                    view.setVisibility(View.VISIBLE);
                }
            }
        }

        //网点标识，"05"时不显示
        if (TextUtils.isEmpty(item.getZzactimageshop())){
            // Hidden for an empty value; below, a value of "05" also hides it and any other
            // non-empty value shows it.
            helper.setVisible(R.id.iv_qjwd,false);
        }else {
            if (TextUtils.equals(item.getZzactimageshop(), "05")) {
                helper.setVisible(R.id.iv_qjwd, false);
            } else {
                helper.setVisible(R.id.iv_qjwd, true);
            }
        }

        //等级标签
        TextView iv_high = helper.getView(R.id.iv_high);
        // Grade codes "01" to "07" pick among five drawables, with "02"/"03" and "04"/"05" sharing
        // one. A non-empty code outside this set leaves the label visible with whatever background
        // it already had.
        if (TextUtils.isEmpty(item.getZzcommpointmag())){
            iv_high.setVisibility(View.GONE);
        }else {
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

        //返回消息跳转
        re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment id travels inside a Bundle under KEY_PARAM, not as a direct KEY_ID
                // extra as on the other screens.
                Bundle bd = new Bundle();
                bd.putString("KEY_ID", item.getCommend_id());
                IntentBuilder.Builder().putExtra("KEY_PARAM", bd).startParentActivity((Activity) mContext, CommentProcessDetailFragment.class);
            }
        });

        //初始化数据
        presenter.initData(item);
        // The initData call just above must stay ahead of addTagFlow, addTagFlow3 and setSpanText,
        // which receive no item and so work from what initData sets up. Disabling recycling keeps
        // this holder from being handed to another item from the pool, so views the presenter adds
        // into the photo and comment containers are not reused for other items.
        helper.setIsRecyclable(false);

        ShapeImageView iv_user_head = helper.getView(R.id.iv_user_head);
        GlideUtils.displayPhoto(mContext,item.getUser_head(),iv_user_head);
        helper.setText(R.id.tv_visit_position, item.getPosition());

        //设置门店名称
        TextView textView=helper.getView(R.id.tv_store_name);
        // Joins the name, the presenter's type text and getZzdhzxz_txt() with slashes; a null part
        // appears as "null" through string concatenation.
        textView.setText(item.getTerminal_name() + "/" + presenter.getTerminalType(item.getTerminal_type()) + "/" + item.getZzdhzxz_txt());
        textView.setOnClickListener(v -> presenter.goDetils(item.getTerminal_no()));
        // A null or empty type switches on "", because a switch on a null String throws
        // NullPointerException. Unknown types leave the left drawable as it was.
        switch (!TextUtils.isEmpty(item.getTerminal_type())?item.getTerminal_type():""){
            case "ZSNM01":
                textView.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ka),null,null,null);
                break;
            case "ZSNM02":
                textView.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_tshop),null,null,null);
                break;
            case "ZSNM03":
                textView.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ktv),null,null,null);
                break;
            case "ZSNM04":
                textView.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_restrant),null,null,null);
                break;
        }

        presenter.setSpanText(helper.getView(R.id.tv_visit_num), 4, 8);
        // Only with the flag set does tapping the visitor name open that person's message screen
        // with getPartner() as KEY_ID.
        if (isShowFilter) {
            helper.getView(R.id.tv_visit_name).setOnClickListener(v ->
                    IntentBuilder.Builder().putExtra("KEY_ID",item.getPartner()).startParentActivity((Activity) mContext, SalesPersonalMessageFragment.class));
        }


        try {
            // An empty out time counts as 0. Long.valueOf throws on a null or empty in time or on
            // non-numeric text. The catch below then skips the rest of this block, so the time
            // fields keep whatever they already showed.
            long beginTime = Long.valueOf(item.getVisit_in_time());
            long endTime = Long.valueOf(TextUtils.isEmpty(item.getVisit_out_time()) ? "0" : item.getVisit_out_time());
            // The check-out time is copied here and drives the date line, so the date shown is the
            // check-out day, not the check-in day.
            long time = endTime;
            //签到时间
            helper.setText(R.id.tv_begin_time, TimeUtils.millis2String(beginTime, new SimpleDateFormat("HH:mm")));

            //离店时间等于零时不显示签离时间和日期
            if (endTime == 0) {
                // With no check-out, the duration is fixed at "0分钟", the date is hidden and the
                // end time is cleared.
                helper.setText(R.id.tv_duration_time, "0分钟");
                helper.setVisible(R.id.tv_visit_date,false);
                helper.setText(R.id.tv_end_time, "");
            } else {
                //签离时间
                helper.setText(R.id.tv_end_time, TimeUtils.millis2String(endTime, new SimpleDateFormat("HH:mm")));
                helper.setVisible(R.id.tv_visit_date,true);
                //拜访时间=签离时间-签到时间
                helper.setText(R.id.tv_duration_time, (int) (Math.rint((endTime - beginTime) / 60000f)) + "分钟");
                // The date part is formatted "MM月dd日", followed by the weekday that
                // TimeUtil.getWeekByDateStr derives from a full "yyyy-MM-dd HH:mm:ss" string of
                // the same time.
                helper.setText(R.id.tv_visit_date,TimeUtil.format(time,"MM月dd日")+" "+ TimeUtil.getWeekByDateStr(TimeUtil.format(time,"yyyy-MM-dd HH:mm:ss")));
            }
        } catch (Exception e) {
        }
        //离店说明
        if (!TextUtils.isEmpty(item.getLeaving_note())) {
            // The note is shown after the string-resource prefix; an empty or null note falls back
            // to that prefix followed by "无".
            helper.setText(R.id.tv_content, mContext.getResources().getString(R.string.text_leave_ths_shop_note) + item.getLeaving_note());
        } else {
            helper.setText(R.id.tv_content, mContext.getResources().getString(R.string.text_leave_ths_shop_note) + "无");
        }

        //拜访人
        helper.setText(R.id.tv_visit_name, item.getPartner_name());
        //拜访目的
        TagFlowLayout flowLayout = helper.getView(R.id.id_flowlayout);
        presenter.addTagFlow(flowLayout);
        TagFlowLayout flowLayout2 = helper.getView(R.id.id_flowlayout2);
        presenter.addTagFlow3(flowLayout2);

        //拜访照片
        LinearLayout llImg = helper.getView(R.id.item_message_visit_ll_img);
        presenter.addPhoto(llImg, item);

        //点赞
        TextView likeImageView = helper.getView(R.id.iv_like);
        // The icon depends on getIsLike for the current app user, and the count is shown as text
        // straight from the entity.
        likeImageView.setCompoundDrawablesRelativeWithIntrinsicBounds(UIUtils.getDrawable(item.getIsLike(Global.getAppuser()) ? R.mipmap.ic_nav_like_s : R.mipmap.ic_nav_like_d), null, null, null);
        likeImageView.setText(item.getThumbups_count());
        likeImageView.setOnClickListener(v -> {
            // The request is sent only when TimeUtil.isFastClick() returns true; otherwise the tap
            // does nothing.
            if (TimeUtil.isFastClick()) {
                // Toggles the like: an item already liked sends 0, one not yet liked sends 1. The
                // comment submit below sends -1 together with the text.
                int status = item.getIsLike(Global.getAppuser()) ? 0 : 1;
                presenter.submit(status, MessageModel.VISIT, "", item.getParent_id(), item.getPartner(), item.getPartner(), item.getTerminal_name(), l -> {
                    item.setComments_tab(l.getZcomment());
                    item.setThumbups_tab(l.getZprais());
                    item.setComments_count(l.getComments_count());
                    item.setThumbups_count(l.getThumbups_count());

                    // The icon is refreshed directly in the callback, then the full rebind
                    // repaints the counts and the like list from the updated entity.
                    likeImageView.setCompoundDrawablesRelativeWithIntrinsicBounds(UIUtils.getDrawable(item.getIsLike(Global.getAppuser()) ? R.mipmap.ic_nav_like_s : R.mipmap.ic_nav_like_d), null, null, null);
                    notifyDataSetChanged();
                });
            }
        });

        //评论
        helper.setText(R.id.iv_comment, item.getComments_count());
        // Empty input shows a toast and keeps the dialog open; on success the keyboard is hidden
        // and the dialog dismissed before the data is written back.
        helper.getView(R.id.iv_comment).setOnClickListener(v -> {
            DialogUtils.showInputDialog(mContext, UIUtils.getString(R.string.comment), new DialogUtils.InputClickListener() {
                @Override
                public void onSubmit(Dialog dialog, String content) {
                    if (TextUtils.isEmpty(content)) {
                        SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                        return;
                    }
                    presenter.submit(-1, MessageModel.VISIT, content, item.getParent_id(), item.getPartner(), item.getPartner(), item.getTerminal_name(), l -> {
                        KeyboardUtils.hideSoftInput((Activity) mContext);
                        dialog.dismiss();
                        item.setComments_tab(l.getZcomment());
                        item.setThumbups_tab(l.getZprais());
                        item.setComments_count(l.getComments_count());
                        // Unlike the like callback, an empty returned like count falls back to the
                        // size of the returned like list, e.g. an empty count with three entries
                        // shows "3".
                        item.setThumbups_count(TextUtils.isEmpty(l.getThumbups_count()) ? "" + l.getThumbups_tab().size() : l.getThumbups_count());
                        notifyDataSetChanged();
                    });
                }

                @Override
                public void onCancle() {
                    KeyboardUtils.hideSoftInput((Activity) mContext);
                }
            });
        });

        //点赞列表
        String likeString = item.getCommentString();
        // The like summary row follows getCommentString(), the comment list follows whether
        // getComments_tab() has entries, and the outer ll_evalute section is shown when at least
        // one of the two has content.
        if (!TextUtils.isEmpty(likeString)) {
            helper.setVisible(R.id.ll_zan, true);
            helper.setText(R.id.tv_comment_content, likeString);
        } else {
            helper.setVisible(R.id.ll_zan, false);
        }

        //是否显示评论 横线
        if (item.getComments_tab().size() == 0) {
            helper.setVisible(R.id.list_message, false);
        }else{
            helper.setVisible(R.id.list_message, true);
        }

        //是否显示 点评和点赞
        if (TextUtils.isEmpty(likeString) && item.getComments_tab().size() == 0) {
            helper.setVisible(R.id.ll_evalute, false);
        }else{
            helper.setVisible(R.id.ll_evalute, true);
        }

        //点评列表
        LinearLayout comment_list = helper.getView(R.id.list_message);
        // seeAll opens the full comment list with this row's current layout position under
        // "index"; reply replaces the entity's comment list and rebinds every row.
        presenter.addComment(MessageModel.VISIT, comment_list, item, new VisitPresenter.VisitListener() {
            @Override
            public void seeAll() {
                IntentBuilder.Builder()
                        .putExtra("KEY_ID", item.getParent_id())
                        .putExtra("KEY_TYPE", MessageModel.VISIT)
                        .putExtra("TYPE_TERMINAL", item.getTerminal_type())//门店分类
                        .putExtra("index", helper.getLayoutPosition())
                        .putExtra("TYPE", MessageModel.VISIT)
                        .startParentActivity((Activity) mContext, CommentListFragment.class);
            }

            @Override
            public void reply(List<TaskCommentEntity> entity) {
                KeyboardUtils.hideSoftInput((Activity) mContext);
                item.setComments_tab(entity);
                notifyDataSetChanged();
            }
        });



        TagFlowLayout tagflow = (TagFlowLayout) helper.getView(R.id.tagflow);
        // A new TagAdapter is built on every bind from item.getLabels().
        TagAdapter adapter2 = new TagAdapter<TerminalLabelGZDownEntity>(item.getLabels()) {

            @Override
            public View getView(FlowLayout parent, int position, TerminalLabelGZDownEntity s) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.terminal_labe_item, tagflow, false);

                TextView tv_label2 = v.findViewById(R.id.tv_label2);

                //显示最细一级的标签名称
                tv_label2.setVisibility(View.VISIBLE);
                // Shows the most specific non-empty level, checked from type4 down to type1; e.g.
                // empty type4 and type3 with type2 set shows type2. If all four are empty, the
                // freshly inflated text keeps the layout's default.
                if (!TextUtils.isEmpty(s.getZtype4_name())) {
                    tv_label2.setText(s.getZtype4_name());
                } else if (!TextUtils.isEmpty(s.getZtype3_name())) {
                    tv_label2.setText(s.getZtype3_name());
                } else if (!TextUtils.isEmpty(s.getZtype2_name())) {
                    tv_label2.setText(s.getZtype2_name());
                } else if (!TextUtils.isEmpty(s.getZtype1_name())) {
                    tv_label2.setText(s.getZtype1_name());
                }

                return (v);
            }
        };

        tagflow.setAdapter(adapter2);
        //去到详情页适配
        helper.itemView.setOnClickListener(v -> {
            // Tapping the row passes the whole entity under KEY_TYPE plus its current position,
            // while the other screens here receive only ids.
            IntentBuilder.Builder()
                    .putExtra("KEY_TYPE", item)
                    .putExtra("index", helper.getLayoutPosition())
                    .putExtra("TYPE", MessageModel.VISIT)
                    .startParentActivity((Activity) mContext, SalesMessageDetailsFragment.class);
        });

    }
}
