/*
 * Shows the details of one work summary message. The message comes from the hosting activity's
 * intent and its header and content are drawn at once. The full summary is then fetched from the
 * model and fills the visit statistics, the visit list, the like and comment row and any attached
 * review. Each successful fetch stores the result in workSummaryItemEntity and runs initView,
 * initAdapter and initData in that order. Like, comment and presenter callbacks later patch that
 * same object, post a MessageDownEvent tagged with listIndex, and rerun initData. A
 * comment-refresh SimpleEvent triggers a full refetch.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.VisitListAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.EtContentEntity;
import com.zalderio.snowbeer.app.entity.WorkSummaryItemEntity;
import com.zalderio.snowbeer.app.entity.bean.CommentBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.MessageDownEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.message.presenter.WorKSummaryPresenter;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.offline.MessagedownEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class MessageWorkDetailsFragment extends BaseFragment<MessageModel> implements WorKSummaryPresenter.WorkSummaryLinsener {

    /**
     * Set in onCreateView and released in onDestroyView, after which the bound views must not be
     * touched.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_today_visit_num)
    TextView tvTodayVisitNum;
    @BindView(R.id.tv_all_visit_time)
    TextView tvAllVisitTime;
    @BindView(R.id.tv_average_visit_time)
    TextView tvAverageVisitTime;
    @BindView(R.id.tv_product_group_standard)
    TextView tvProductGroupStandard;
    @BindView(R.id.tv_product_price_standard)
    TextView tvProductPriceStandard;
    @BindView(R.id.tv_produt_vivid_standard)
    TextView tvProdutVividStandard;
    @BindView(R.id.tv_visit_count)
    TextView tvVisitCount;
    @BindView(R.id.lv_visit)
    RecyclerView lvVisit;
    @BindView(R.id.tv_work_content)
    ExpandableTextView tvWorkContent;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_like_people)
    TextView tvLikePeople;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.ll_comment_list)
    LinearLayout llCommentList;
    @BindView(R.id.layout_comment_process_list)
    LinearLayout layoutAddCommentReply;
    @BindView(R.id.tv_comment_process_count)
    TextView tvCommentRelpyCount;
    @BindView(R.id.layoutCommnetList)
    LinearLayout layoutCommnetList;
    @BindView(R.id.tvCommentDes)
    ExpandableTextView tvCommentDes;
    @BindView(R.id.tvComentYReadNum)
    TextView tvComentYReadNum;
    @BindView(R.id.tvComentNReadNum)
    TextView tvComentNReadNum;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutComment;
    @BindView(R.id.tvComentReplyCount)
    TextView tvComentReplyCount;
    @BindView(R.id.ll_contact_model)
    LinearLayout llContactModel;
    @BindView(R.id.tv_work_create_time)
    TextView tvWorkCreateTime;
    @BindView(R.id.ll_comment_like)
    LinearLayout llCommentLike;

    /**
     * When this is 1, the reply text drops its link suffix and clicks on layout_go_commentList are
     * ignored.
     */
    int from;
    private WorKSummaryPresenter presenter;
    /**
     * Message parcel read from the intent extra "KEY_VALUE". Its zid keys every fetch and submit.
     * onViewCreated dereferences it directly, so the extra must be present.
     */
    private MessagedownEntity messagedownEntity;
    /**
     * Null until the first successful fetch. The like and comment callbacks then patch its tabs
     * and counts in place, and initView, initAdapter and initData all read it.
     */
    private WorkSummaryItemEntity workSummaryItemEntity;
    private VisitListAdapter visitListAdapter;
    /**
     * Read from the intent extra "index" (default 0). It is passed to presenter.addComment and
     * carried by every MessageDownEvent this fragment posts.
     */
    private int listIndex = 0;
    /**
     * Read from the intent extra "TYPE". The value 1 selects the multi-entry content layout and
     * hides the like/comment row. Any other value uses the single-text layout.
     */
    private int intentType=0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here because onViewCreated hands mModel to the presenter and workSummaryDetail
        // calls it.
        mModel = new MessageModel(context);
    }

    /**
     * Only comment-refresh events act: they refetch the whole summary so reviews and replies are
     * redrawn. A null event or any other type is ignored.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null)
            return;
        if (event.type == SimpleEventType.ON_TYPE_COMMENT_REFRESH_AFTER) {
            workSummaryDetail();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_meesage_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands scrolling to the outer container, so the visit list scrolls together with the rest
        // of the page.
        lvVisit.setNestedScrollingEnabled(false);
        intentType = getActivity().getIntent().getIntExtra("TYPE", 0);
        listIndex=getActivity().getIntent().getIntExtra("index",0);
        presenter = new WorKSummaryPresenter(getBaseActivity(), mModel);
        messagedownEntity = getActivity().getIntent().getParcelableExtra("KEY_VALUE");
        setTitle(String.format(UIUtils.getString(R.string.date_work_message), TimeUtil.getMMDD(messagedownEntity.getZcreateat())));
        // Type 1 messages carry several content entries with their own times, so the header shows
        // only date and weekday.
        if (intentType == 1) {
            tvWorkCreateTime.setText(TimeUtil.getYYMMDD(messagedownEntity.getZcreateat()) + " " + TimeUtil.getWeekByDateStr(messagedownEntity.getZcreateat()));
            List<EtContentEntity> etContentEntityList =messagedownEntity.getEt_content();
            String content="";
            if(Lists.isNotEmpty(etContentEntityList)){
                for(EtContentEntity etContentEntity:etContentEntityList){
                   // Each entry is prepended, so the text ends up newest-first by list position.
                   // For entries A then B: after A the text is "A.crtim\nA.ztext\n"; after B it is
                   // "B.crtim\nB.ztext\nA.crtim\nA.ztext\n". An empty list leaves the text empty.
                   content=  etContentEntity.getCrtim()+"\n"+etContentEntity.getZtext()+"\n"+content;
                }
            }
            tvWorkContent.setText(content);

        } else {
            // An empty crtim becomes "", which leaves two spaces between the date and the weekday.
            tvWorkCreateTime.setText(TimeUtil.getYYMMDD(messagedownEntity.getZcreateat()) + " " + (TextUtils.isEmpty(messagedownEntity.getCrtim()) ? "" : messagedownEntity.getCrtim()) + " " + TimeUtil.getWeekByDateStr(messagedownEntity.getZcreateat()));
            tvWorkContent.setText(messagedownEntity.getZtext());
        }
        // Runs after the header is set, so the intent data shows while the network summary loads.
        workSummaryDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Requires workSummaryItemEntity to be set. It installs the layout manager before initAdapter
     * attaches the adapter, then formats the six statistic lines.
     */
    private void initView() {
        if (lvVisit != null) {
            lvVisit.setLayoutManager(new WrapContentLinearLayoutManager(LibApplication.getApplication().getApplicationContext()));
        }
        spanString(tvTodayVisitNum, String.format(UIUtils.getString(R.string.work_today_visit_num), workSummaryItemEntity.getTotal_amount()));
        spanString(tvAllVisitTime, String.format(UIUtils.getString(R.string.work_all_visit_time), workSummaryItemEntity.getTotal_time()));
        spanString(tvAverageVisitTime, String.format(UIUtils.getString(R.string.work_average_visit_time), workSummaryItemEntity.getAvg_time()));
        spanString(tvProductGroupStandard, String.format(UIUtils.getString(R.string.product_group_standard), workSummaryItemEntity.getCombination_product()));
        spanString(tvProductPriceStandard, String.format(UIUtils.getString(R.string.product_price_standard), workSummaryItemEntity.getPrice_product()));
        spanString(tvProdutVividStandard, String.format(UIUtils.getString(R.string.product_vivid_standard), workSummaryItemEntity.getResult()));
    }

    /**
     * Bolds the value after the full-width colon and colours it from the colon onward. The end is
     * trimmed by one character whenever "分" appears anywhere in the text. Example: "X：12分" has the
     * colon at 1, length 5, and "分" present, so bold covers 2..4 ("12") and colour covers 1..4
     * ("：12"). The text must contain the colon, because a start index of -1 is rejected by
     * setSpan.
     */
    private void spanString(TextView textView, String result) {
        int index = result.lastIndexOf("分");
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        SpannableString spannableString = new SpannableString(result);
        spannableString.setSpan(styleSpan, result.indexOf("：") + 1, index == -1 ? result.length() : result.length() - 1, 0);
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.c_323232)), result.indexOf("："), index == -1 ? result.length() : result.length() - 1, 0);
        textView.setText(spannableString);
    }

    private void workSummaryDetail() {


        mModel.getWorkSummaryDetail(messagedownEntity.getZid(), new JsonCallback<ResponseJson<WorkSummaryItemEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<WorkSummaryItemEntity>> response) {
                // The view check drops responses that arrive after onDestroyView, when the bound
                // views are unbound. An empty data field leaves the screen unchanged.
                if (null != response && null != response.body() && getView() != null) {
                    if (null != response.body().data) {
                        // Order matters: initView sets the layout manager before initAdapter sets
                        // the adapter, and initData needs the stored entity.
                        workSummaryItemEntity = response.body().data;
                        initView();
                        initAdapter();
                        initData();
                    }
                }
            }
        });
    }

    private void initAdapter() {
        // Counts getEs_visit() directly, so the summary must carry a non-null visit list.
        tvVisitCount.setText(String.format(UIUtils.getString(R.string.visit_list_count), workSummaryItemEntity.getEs_visit().size()));
        // A new adapter on every fetch replaces the previous list rather than appending to it.
        visitListAdapter = new VisitListAdapter();
        lvVisit.setAdapter(visitListAdapter);
        visitListAdapter.setNewData(workSummaryItemEntity.getEs_visit());
    }

    private void initData() {
        if (getView() == null) {
            return;
        }
        if (intentType == 1) {
            llCommentLike.setVisibility(View.GONE);
        }else {
            llCommentLike.setVisibility(View.VISIBLE);
        }
        // The icon reflects whether the current app user is among the likers, the same test the
        // like toggle uses.
        ivLike.setImageResource(workSummaryItemEntity.getIsLike(Global.getAppuser()) ? R.mipmap.ic_nav_like_s : R.mipmap.ic_nav_like_d);
        tvLikeCount.setText(workSummaryItemEntity.getThumbups_count());
        // Counts arrive as strings, so the likers line is hidden only when the count is exactly
        // "0".
        tvLikePeople.setVisibility(TextUtils.equals(workSummaryItemEntity.getThumbups_count(), "0") ? View.GONE : View.VISIBLE);
        tvCommentCount.setText(workSummaryItemEntity.getComments_count());
        tvLikePeople.setText(workSummaryItemEntity.getCommentString());
        // This local shadows the field. It carries only the zid plus the fresh tabs and counts,
        // and presenter.addComment renders it into llCommentList with this fragment as listener.
        MessagedownEntity messagedownEntity = new MessagedownEntity();
        messagedownEntity.setZid(this.messagedownEntity.getZid());
        messagedownEntity.setComments_tab(workSummaryItemEntity.getComments_tab());
        messagedownEntity.setThumbups_tab(workSummaryItemEntity.getThumbups_tab());
        messagedownEntity.setComments_count(workSummaryItemEntity.getComments_count());
        messagedownEntity.setThumbups_count(workSummaryItemEntity.getThumbups_count());
        presenter.addComment(llCommentList, listIndex,messagedownEntity, this);
        // The bottom review entry is offered only to managers, and only while the summary has no
        // review yet.
        if (Global.isManage()) {
            if (workSummaryItemEntity.getCommend() == null) {
                layoutComment.setVisibility(View.VISIBLE);
            } else {
                layoutComment.setVisibility(View.GONE);
            }
        } else {
            layoutComment.setVisibility(View.GONE);
        }
        if (null != workSummaryItemEntity.getCommend()) {
            CommentBean commentBean = workSummaryItemEntity.getCommend();
            layoutCommnetList.setVisibility(View.VISIBLE);
            tvCommentRelpyCount.setText(commentBean.getComments_num());
            tvCommentDes.setVisibility(View.GONE);
            tvCommentDes.setText(commentBean.getContent());
            // When from is 1 the suffix is dropped, matching the click handler that ignores
            // layout_go_commentList in that case.
            String text = commentBean.getComments_num() + "条回复 查看点评列表";
            if (from == 1) {
                text = commentBean.getComments_num() + "条回复";
            }
            tvComentReplyCount.setText(text);

            // Read and unread counts are shown only when the current app user wrote the review.
            if (TextUtils.equals(Global.getAppuser(), commentBean.getFrom_uid())) {
                tvComentYReadNum.setVisibility(View.VISIBLE);
                tvComentNReadNum.setVisibility(View.VISIBLE);
                tvComentYReadNum.setText("已读：" + commentBean.getRead_num() + "人");
                tvComentNReadNum.setText("未读：" + commentBean.getNo_read_num() + "人");
            } else {
                tvComentYReadNum.setVisibility(View.GONE);
                tvComentNReadNum.setVisibility(View.GONE);
            }
            // initData reruns after every like, comment and refresh, so the old reply rows are
            // cleared to avoid duplicates.
            layoutAddCommentReply.removeAllViews();
            for (int i = 0; i < commentBean.getComments_tab().size(); i++) {
                CommentBean.CommentsTabBean commentsTabBean = commentBean.getComments_tab().get(i);
                View itemView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_visit_commet_layout, layoutAddCommentReply, false);
                String content = commentsTabBean.getFrom_name() + ":" + commentsTabBean.getZcomment();
                SpannableString spannableString = new SpannableString(content);
                // Colours from the first ":" to the end, covering the separator and comment, while
                // the name keeps the item's default colour.
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), content.indexOf(":"), content.length(), 0);
                ((TextView) itemView.findViewById(R.id.tv_name)).setText(spannableString);
                layoutAddCommentReply.addView(itemView);
            }
        } else {
            layoutCommnetList.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.ll_like, R.id.tv_comment_count, R.id.layout_go_commentList, R.id.layoutBottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_count:
                // Opens an input dialog. Submitting empty text shows a toast and leaves the dialog
                // open. Cancelling only hides the keyboard.
                DialogUtils.showInputDialog(getBaseActivity(), getString(R.string.comment), new DialogUtils.InputClickListener() {
                    @Override
                    public void onSubmit(Dialog dialog, String content) {
                        if (TextUtils.isEmpty(content)) {
                            SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                            return;
                        }
                        // Passes -1 where the like branch passes 0 or 1. The outer field is
                        // qualified because the callback parameter shadows messagedownEntity.
                        presenter.submit(-1, content, MessageWorkDetailsFragment.this.messagedownEntity.getZid(), MessageWorkDetailsFragment.this.messagedownEntity.getCrusr(), new WorKSummaryPresenter.WorkSummaryLinsener() {
                            @Override
                            public void initAdapter(MessagedownEntity messagedownEntity, String type) {
                                // The dialog closes only once the presenter reports back, so a
                                // failed submit keeps the typed text on screen.
                                dialog.dismiss();
                                // Comment and like tabs are read from getZcomment and getZprais
                                // here, while the forwarded event below uses getComments_tab and
                                // getThumbups_tab.
                                workSummaryItemEntity.setComments_tab(messagedownEntity.getZcomment());
                                workSummaryItemEntity.setThumbups_tab(messagedownEntity.getZprais());
                                workSummaryItemEntity.setComments_count(messagedownEntity.getComments_count());
                                workSummaryItemEntity.setThumbups_count(messagedownEntity.getThumbups_count());
                                MessagedownEntity messagedownEntity1 = new MessagedownEntity();
                                messagedownEntity1.setThumbups_tab(messagedownEntity.getThumbups_tab());
                                messagedownEntity1.setComments_tab(messagedownEntity.getComments_tab());
                                messagedownEntity1.setComments_count(messagedownEntity.getComments_count());
                                messagedownEntity1.setThumbups_count(messagedownEntity.getThumbups_count());
                                // The event holds only tabs and counts, with no zid, so
                                // subscribers must match it by listIndex.
                                EventBus.getDefault().post(new MessageDownEvent(listIndex, messagedownEntity1));
                                initData();
                            }
                        });
                    }

                    @Override
                    public void onCancle() {
                        KeyboardUtils.hideSoftInput(getBaseActivity());
                    }
                });
                break;
            case R.id.ll_like:
                // Continues only when TimeUtil.isFastClick() returns true; otherwise the tap is
                // dropped.
                if (!TimeUtil.isFastClick()) {
                    return;
                }
                // Toggles the like: if the user already likes the summary it submits 0, otherwise
                // 1. For example, a liked summary sends 0 and the callback then redraws the icon
                // from the returned tabs.
                int like = workSummaryItemEntity.getIsLike(Global.getAppuser()) ? 0 : 1;
                presenter.submit(like, "", messagedownEntity.getZid(), messagedownEntity.getCrusr(), new WorKSummaryPresenter.WorkSummaryLinsener() {
                    @Override
                    public void initAdapter(MessagedownEntity messagedownEntity, String type) {
                        workSummaryItemEntity.setComments_tab(messagedownEntity.getComments_tab());
                        workSummaryItemEntity.setThumbups_tab(messagedownEntity.getThumbups_tab());
                        workSummaryItemEntity.setComments_count(messagedownEntity.getComments_count());
                        workSummaryItemEntity.setThumbups_count(messagedownEntity.getThumbups_count());

                        MessagedownEntity messagedownEntity1 = new MessagedownEntity();
                        messagedownEntity1.setThumbups_tab(messagedownEntity.getThumbups_tab());
                        messagedownEntity1.setComments_tab(messagedownEntity.getComments_tab());
                        messagedownEntity1.setComments_count(messagedownEntity.getComments_count());
                        messagedownEntity1.setThumbups_count(messagedownEntity.getThumbups_count());
                        EventBus.getDefault().post(new MessageDownEvent(listIndex, messagedownEntity1));

                        initData();
                    }
                });
                break;
            case R.id.layout_go_commentList:
                // When from is 1, taps here do nothing.
                if (from == 1)
                    return;
                CommentBean commentBean = workSummaryItemEntity.getCommend();
                Bundle bundle = new Bundle();
                // With no review, an empty id is sent to the review detail screen.
                bundle.putString("KEY_ID", commentBean == null ? "" : commentBean.getId());
                IntentBuilder.Builder()
                        .putExtra("KEY_PARAM", bundle)
                        .startParentActivity(getActivity(), CommentProcessDetailFragment.class);
                break;
            // Opens the add-review screen with type "03", the message author as recipient, and the
            // content text currently shown. For type 1 messages that text is the concatenated
            // entries.
            case R.id.layoutBottom:
                Bundle bundle1 = new Bundle();
                bundle1.putString("TYPE", "03");
                bundle1.putString("parent_id", messagedownEntity.getZid());
                bundle1.putString("to_uid", messagedownEntity.getCrusr());
                bundle1.putString("to_name", messagedownEntity.getName());
                bundle1.putString("name", "");
                bundle1.putString("to_position", "");
                bundle1.putString("ldsj", messagedownEntity.getZcreateat());
                bundle1.putString("remake", tvWorkContent.getText().toString());
                bundle1.putString("partner_id", "");
                startActivity(CommentProcessAddFragment.class,bundle1);
                break;

        }
    }

    /**
     * Listener callback for presenter.addComment. It replaces only the tabs on the stored summary,
     * while the counts are forwarded in the event as the presenter returned them, and then
     * initData redraws the screen.
     */
    @Override
    public void initAdapter(MessagedownEntity messagedownEntity, String type) {
        workSummaryItemEntity.setComments_tab(messagedownEntity.getZcomment());
        workSummaryItemEntity.setThumbups_tab(messagedownEntity.getZprais());

        MessagedownEntity messagedownEntity1 = new MessagedownEntity();
        messagedownEntity1.setThumbups_tab(messagedownEntity.getThumbups_tab());
        messagedownEntity1.setComments_tab(messagedownEntity.getComments_tab());
        messagedownEntity1.setComments_count(messagedownEntity.getComments_count());
        messagedownEntity1.setThumbups_count(messagedownEntity.getThumbups_count());
        EventBus.getDefault().post(new MessageDownEvent(listIndex, messagedownEntity1));
        initData();
    }
}
