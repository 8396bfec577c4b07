/*
 * Shows the full record of one sales visit, loaded from the network, and lets the user like it,
 * comment on it, add a review, share it, open its photos and AI reports, or open the visit's item
 * pages. onViewCreated reads the visit key and options from the activity intent and calls
 * getVisitDetail, whose result fills the shared field entity and is drawn by initView. Each action
 * that changes likes or comments copies the server reply into entity, redraws through initView and
 * posts a MessageListEvent carrying listIndex. The click handlers read entity, which is null until
 * the first detail response arrives.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.EventReqsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelGZDownEntity;
import com.zalderio.snowbeer.app.entity.bean.CommentBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitDetailsEntity;
import com.zalderio.snowbeer.app.event.MessageListEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragmentCricle;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitItemFragment;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.offline.MessageSummaryUpEntity;
import com.zalderio.snowbeer.app.trax.event.AiResultEvent;
import com.zalderio.snowbeer.app.trax.fragment.college2.CollectReportFragment;
import com.zalderio.snowbeer.app.trax.req.RespAiResult2;
import com.zalderio.snowbeer.app.trax.resp.EtZsntm;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MessageUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.ShapeImageView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Typed to MessageModel so mModel exposes the visit requests; every extra it needs is read from
 * the intent of the hosting activity.
 */
public class SalesMessageDetailsFragment extends BaseFragment<MessageModel> {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Position of this visit in the calling list, from the "index" extra (0 if absent); sent back
     * in every MessageListEvent and passed on to the comment list.
     */
    int listIndex = 0;
    @BindView(R.id.iv_user_head)
    ShapeImageView ivUserHead;
    @BindView(R.id.tv_visit_name)
    TextView tvVisitName;
    @BindView(R.id.tv_visit_position)
    TextView tvVisitPosition;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_duration_time)
    TextView tvDurationTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_content)
    ExpandableTextView tvContent;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_like_people)
    TextView tvLikePeople;
    /**
     * Created in onAttach and set to null in onDestroy; the network callbacks test it for null
     * before redrawing, so a reply that arrives after destruction does not reach initView.
     */
    VisitPresenter presenter;
    /**
     * Value of the "TYPE" extra, passed unchanged to the presenter's submit and addComment calls
     * and to the comment list.
     */
    String type;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowLayout;
    @BindView(R.id.id_flowlayout2)
    TagFlowLayout idFlowLayout2;
    MessageSummaryUpEntity message_summaryUpEntity;
    @BindView(R.id.ll_comment_like)
    LinearLayout llCommentLike;
    @BindView(R.id.ll_comment_list)
    LinearLayout llCommentList;
    @BindView(R.id.tv_visit_date)
    TextView tvVisitDate;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * Detail returned by getVisitDetail; null until the first successful response, and replaced on
     * each refresh.
     */
    SaleMessageVisitEntity entity;
    @BindView(R.id.ll_look)
    LinearLayout ll_look;
    @BindView(R.id.tagflow)
    TagFlowLayout tagflow;
    /**
     * Value of the "TYPE_FROM" extra; 1 shortens the reply caption and turns taps on the review
     * list into no-ops.
     */
    int from;
    @BindView(R.id.lv_check)
    RecyclerView lvCheck;
    @BindView(R.id.lv_image)
    RecyclerView lvImage;
    @BindView(R.id.layoutCommnetList)
    LinearLayout layoutCommnetList;
    @BindView(R.id.layout_comment_process_list)
    LinearLayout layoutAddCommentReply;
    @BindView(R.id.tvComentYReadNum)
    TextView tvComentYReadNum;
    @BindView(R.id.tvComentNReadNum)
    TextView tvComentNReadNum;
    @BindView(R.id.tvComentReplyCount)
    TextView tvComentReplyCount;
    @BindView(R.id.tv_comment_process_count)
    TextView tvCommentRelpyCount;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutComment;
    @BindView(R.id.tvCommentDes)
    ExpandableTextView tvCommentDes;
    /**
     * Share link built in two steps: the menu listener sets the base address and share() appends
     * the query string.
     */
    private String mShareUrl;
    /**
     * Visit passed in through the "KEY_TYPE" extra; its parent id keys the detail and look-up
     * requests, the share link and "im_guid2", and its terminal name labels AI report entries.
     */
    private SaleMessageVisitEntity saleMessageVisitEntity;

    @Override
    public void onAttach(Context context) {
        // The model and presenter are built here, before the view exists, so both are ready when
        // onViewCreated requests the detail; the presenter shares the same model instance.
        super.onAttach(context);
        mModel = new MessageModel(getBaseActivity());
        presenter = new VisitPresenter(mModel, getBaseActivity());
    }

    //评论后刷新详情
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Refetches the whole detail when a comment-refresh event arrives, so the page redraws
        // from the server's copy instead of patching entity locally; other event types are
        // ignored.
        if (event == null) {
            return;
        }
        if (event.type == SimpleEventType.ON_TYPE_COMMENT_REFRESH_AFTER) {
            getVisitDetail();

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; ButterKnife then fills every @BindView field, which stay
        // null before this runs.
        View view = inflater.inflate(R.layout.fragment_sales_message_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The extras must be read before getVisitDetail, which keys its request on this visit's
        // parent id; a missing "KEY_TYPE" extra leaves the field null.
        saleMessageVisitEntity = getActivity().getIntent().getParcelableExtra("KEY_TYPE");
        listIndex = getActivity().getIntent().getIntExtra("index", 0);
        type = getActivity().getIntent().getStringExtra("TYPE");
        // A missing "TYPE_FROM" extra gives 0, the full mode where the review list can be opened.
        from = getActivity().getIntent().getIntExtra("TYPE_FROM", 0);
        // Chooses which look-up endpoint getVisitDetailLook calls.
        isLastVisit = getActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT", false);
        setTitle("拜访详情");
        // Starts the asynchronous load; initView makes llDetail visible only when the result
        // arrives.
        getVisitDetail();
        // Adds one share action that is always shown in the toolbar; the listener handles every
        // menu item the same way and always reports the click as consumed.
        mToolbar.getMenu().add(0, 0, 0, "分享").setIcon(R.drawable.ic_share_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            // Reset to the base address on each click because share() appends to it with +=;
            // without the reset, repeated shares would stack query parameters.
            mShareUrl = "https://app.share.example/page/#/workCirclevisit?";
            // share() runs only when TimeUtil.isFastClick() returns true and the detail has loaded.
            if (TimeUtil.isFastClick() && entity != null) {
                share();
            }
            return true;
        });
    }

    /**
     * Builds the link from the app user and the visit's parent id, asks for the phone-state
     * permission, and on grant opens the share panel; on denial it only shows a toast.
     */
    private void share() {
        mShareUrl += "appuser=" + Global.getAppuser() + "&id=" + saleMessageVisitEntity.getParent_id();
        Log.e("TAG", mShareUrl);
        new RxPermissions(getActivity())
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        UMImage thumb = new UMImage(getActivity(), R.mipmap.ic_launcher);
                        UMWeb web = new UMWeb(mShareUrl);
                        web.setTitle("终端拜访");//标题
                        web.setThumb(thumb);  //缩略图
                        // The description has three lines: the out date as yyyy-MM-dd, the partner
                        // name and the terminal name, with an empty name giving a blank line. An
                        // empty out time formats millisecond 0; trim() removes surrounding spaces
                        // before Long.valueOf parses it.
                        web.setDescription(
                                TimeUtil.format(Long.valueOf(TextUtils.isEmpty(entity.getVisit_out_time()) ? "0" : entity.getVisit_out_time().trim()), "yyyy-MM-dd") + "\n" +
                                        (TextUtils.isEmpty(entity.getPartner_name()) ? "" : entity.getPartner_name()) + "\n" +
                                        (TextUtils.isEmpty(entity.getTerminal_name()) ? "" : entity.getTerminal_name()));
                        // Only the three listed SHARE_MEDIA targets appear in the panel, and only
                        // onResult does anything; the start, error and cancel callbacks are empty.
                        new ShareAction(getActivity()).withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                                .setCallback(new UMShareListener() {
                                    /**
                                     * @descrption 分享开始的回调
                                     * @param share_media 平台类型
                                     */
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    /**
                                     * @descrption 分享成功的回调
                                     * @param share_media 平台类型
                                     */
                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        // A successful share is recorded through sumbitContractLog
                                        // with the device model and the time from
                                        // OfflineTimeUtils; the server reply is ignored.
                                        Map<String, String> map = new HashMap<>();
                                        map.put("appuser", Global.getAppuser());
                                        map.put("appVersion", "6.5.1");
                                        map.put("mobileSys", "android");
                                        map.put("diviceVersion", android.os.Build.MODEL);
                                        map.put("operaType", "CRM人生分享");
                                        map.put("operaDate", TimeUtil.getNowSS(OfflineTimeUtils.getInstance().getNowMillis()));

                                        // The user and name are serialised into one JSON string
                                        // and stored under "content" of the outer map.
                                        Map<String, String> content = Maps.newHashMap();
                                        content.put("appuser", Global.getAppuser());
                                        content.put("name", Global.getName());

                                        map.put("content", GsonUtil.toJson(content));
                                        mModel.sumbitContractLog(getActivity(), map, new JsonCallback<ResponseJson<Object>>() {

                                            @Override
                                            public void onSuccess(Response<ResponseJson<Object>> response) {

                                            }
                                        });
                                    }

                                    /**
                                     * @descrption 分享失败的回调
                                     * @param share_media 平台类型
                                     * @param throwable 错误原因
                                     */
                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                    }

                                    /**
                                     * @descrption 分享取消的回调
                                     * @param share_media 平台类型
                                     */
                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {

                                    }

                                })
                                .open();
                    } else {
                        SnowToast.showShort("请打开读取手机状态权限", false);
                    }
                });
    }

    /**
     * Views of the AI block, which initView shows only when the detail's zai value is "X".
     */
    @BindView(R.id.ll_ai)
    LinearLayout mLlAi;
    @BindView(R.id.tv_product_cover_value)
    TextView mTvProductCoverValue;
    @BindView(R.id.tv_this_product_rate)
    TextView mTvProductCoverRate;
    @BindView(R.id.tv_this_product_rate_diff)
    TextView mTvProductCoverRateDiff;

    @BindView(R.id.tv_competitive_product_rate)
    TextView mTvCompetitiveProductRate;
    @BindView(R.id.tv_competitive_product_rate_diff)
    TextView mTvCompetitiveProductRateDiff;

    /**
     * Draws the whole page from entity and runs again after each like, comment, reply or refresh,
     * so each step either overwrites its view or clears it first. It must run only after entity is
     * set and while presenter is non-null.
     */
    final void initView() {
        // ai
        if (TextUtils.equals(entity.getZai(), "X")) {
            mLlAi.setVisibility(View.VISIBLE);
            // Product cover "0" and "1" pick the two standard strings; anything else, including
            // null, shows "--".
            if (TextUtils.equals(entity.getZproduct_cover(), "0")) {
                mTvProductCoverValue.setText(R.string.text_unstandard);
            } else if (TextUtils.equals(entity.getZproduct_cover(), "1")) {
                mTvProductCoverValue.setText(R.string.text_standard);
            } else {
                mTvProductCoverValue.setText("--");
            }
            // 本品
            mTvProductCoverRate.setText(TextUtils.isEmpty(entity.getZmain_shelf()) ? "--" : entity.getZmain_shelf() + "%");
            // Each rate shows the raw server text with a percent sign, for example "12.5" becomes
            // "12.5%", and empty or null becomes "--"; the text is never parsed, so any string
            // passes through.
            mTvProductCoverRateDiff.setText(TextUtils.isEmpty(entity.getZshelf_increase()) ? "--" : entity.getZshelf_increase() + "%");

            // 竞品
            mTvCompetitiveProductRate.setText(TextUtils.isEmpty(entity.getZmain_shelf2()) ? "--" : entity.getZmain_shelf2() + "%");

            mTvCompetitiveProductRateDiff.setText(TextUtils.isEmpty(entity.getZshelf_increase2()) ? "--" : entity.getZshelf_increase2() + "%");

        } else {
            mLlAi.setVisibility(View.GONE);
        }

        llDetail.setVisibility(View.VISIBLE);
        lvImage.setNestedScrollingEnabled(false);
        // Joins terminal name, the presenter's name for the terminal type and zzdhzxz_txt with
        // slashes; a null part prints as "null" by Java string concatenation.
        tvStoreName.setText(entity.getTerminal_name() + "/" + presenter.getTerminalType(entity.getTerminal_type()) + "/" + entity.getZzdhzxz_txt());
        // A null or empty terminal type becomes "" so the switch, which would throw on a null
        // String, matches no case. Only the four listed codes set a left icon; any other code
        // leaves whatever drawable an earlier draw set.
        switch (!TextUtils.isEmpty(entity.getTerminal_type()) ? entity.getTerminal_type() : "") {
            case "ZSNM01":
                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ka), null, null, null);
                break;
            case "ZSNM02":
                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_tshop), null, null, null);
                break;
            case "ZSNM03":
                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ktv), null, null, null);
                break;
            case "ZSNM04":
                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_restrant), null, null, null);
                break;
        }
        tvVisitName.setText(entity.getPartner_name());
        tvVisitPosition.setText(entity.getPosition());
        GlideUtils.displayPhoto(getBaseActivity(), entity.getUser_head(), ivUserHead);
        try {
            // An empty out time counts as 0. Long.valueOf throws on a missing in time or a
            // non-numeric time. The catch then leaves the later time views as they were last set,
            // while the begin time may already be updated.
            long in_shop_time = Long.valueOf(entity.getVisit_in_time());
            long out_shop_time = Long.valueOf(TextUtils.isEmpty(entity.getVisit_out_time()) ? "0" : entity.getVisit_out_time());
            // The date line below is taken from the out time, not the in time.
            long visitTime = out_shop_time;
            tvBeginTime.setText(TimeUtils.millis2String(in_shop_time, new SimpleDateFormat("HH:mm")));
            // No out time means the duration shows 0 minutes, the end time is blanked and the date
            // line is hidden.
            if (out_shop_time == 0) {
                tvDurationTime.setText("0" + "分钟");
                tvVisitDate.setVisibility(View.GONE);
                tvEndTime.setText("");
            } else {
                tvEndTime.setText(TimeUtils.millis2String(out_shop_time, new SimpleDateFormat("HH:mm")));
                tvVisitDate.setVisibility(View.VISIBLE);
                // Minutes are rounded with Math.rint, which rounds halves to even: 150000 ms gives
                // 2.5, shown as 2 minutes, while 210000 ms gives 3.5, shown as 4.
                tvDurationTime.setText((int) Math.rint((out_shop_time - in_shop_time) / 60000.0F) + "分钟");
                // The weekday is computed from the out time re-formatted as yyyy-MM-dd HH:mm:ss
                // and appended after the MM月dd日 date.
                tvVisitDate.setText(TimeUtil.format(visitTime, "MM月dd日") + " " + TimeUtil.getWeekByDateStr(TimeUtil.format(visitTime, "yyyy-MM-dd HH:mm:ss")));
            }
        } catch (Exception e) {
        }

        // Icon chosen by entity.getIsLike for the current app user; the same test decides whether
        // a like tap sends 0 or 1.
        ivLike.setImageResource(entity.getIsLike(Global.getAppuser()) ? R.mipmap.ic_nav_like_s : R.mipmap.ic_nav_like_d);
        tvLikeCount.setText("赞 " + entity.getThumbups_count());
        // The liker line is hidden when getLikeCount is 0, and its text comes from
        // getCommentString.
        tvLikePeople.setVisibility(entity.getLikeCount() == 0 ? View.GONE : View.VISIBLE);
        tvCommentCount.setText("评论 " + entity.getComments_count());
        tvLikePeople.setText(entity.getCommentString());
        // An empty or null note shows "无"; the same fallback goes into the "remake" extra of the
        // review-add screen.
        tvContent.setText(TextUtils.isEmpty(entity.getLeaving_note()) ? "无" : entity.getLeaving_note());

        // The like/comment area is hidden only when there are no likes and the comment list is
        // empty; either one alone shows it.
        if (entity.getLikeCount() == 0 && entity.getComments_tab().size() == 0) {
            llCommentLike.setVisibility(View.GONE);
        } else {
            llCommentLike.setVisibility(View.VISIBLE);
        }
        presenter.addTagFlow(idFlowLayout);
        presenter.addTagFlow3(idFlowLayout2);
        presenter.addQuestion(tvQuestion);
        // The presenter fills the question text, but it is hidden right after on every draw.
        tvQuestion.setVisibility(View.GONE);

        // Rebuilds the photo grid and its adapter on each draw.
        imageView();

        // The presenter draws the comment rows into llCommentList and calls back: seeAll opens the
        // full comment list with this visit's keys, and reply hands back the new comment list,
        // which replaces entity's comments before the list event and a redraw.
        presenter.addComment(type, llCommentList, entity, new VisitPresenter.VisitListener() {
            @Override
            public void seeAll() {
                IntentBuilder.Builder()
                        .putExtra("KEY_ID", entity.getParent_id())
                        .putExtra("KEY_TYPE", MessageModel.VISIT)
                        .putExtra("TYPE_TERMINAL", entity.getTerminal_type())
                        .putExtra("index", listIndex)
                        .putExtra("TYPE", type)
                        .startParentActivity(getBaseActivity(), CommentListFragment.class);
            }

            @Override
            public void reply(List<TaskCommentEntity> comment) {
                entity.setComments_tab(comment);
                EventBus.getDefault().post(new MessageListEvent(listIndex,
                        entity));
                initView();
            }
        });
        //查出后的评论操作
        if (Global.isManage()) {
            if (entity.getCommend() == null) {
                layoutComment.setVisibility(View.VISIBLE);
            } else {
                layoutComment.setVisibility(View.GONE);
            }
        } else {
            layoutComment.setVisibility(View.GONE);
        }
        // With a review present its block shows the reply count, the reply rows and the read
        // counts; the review text is set but its view stays hidden.
        if (entity.getCommend() != null) {
            CommentBean bean = entity.getCommend();
            layoutCommnetList.setVisibility(View.VISIBLE);
            tvCommentRelpyCount.setText(bean.getComments_num());
            tvCommentDes.setVisibility(View.GONE);
            tvCommentDes.setText(bean.getContent());
            // from == 1 drops the link wording, so 3 replies read "3条回复" alone, matching the click
            // handler that ignores taps on the review list in that mode.
            String s = bean.getComments_num() + "条回复" + " 查看点评列表";
            if (from == 1) {
                s = bean.getComments_num() + "条回复";
            }
            tvComentReplyCount.setText(s);
            // Read and unread counts appear only to the review's author, matched by comparing the
            // current app user with from_uid.
            if (TextUtils.equals(Global.getAppuser(), bean.getFrom_uid())) {
                tvComentYReadNum.setVisibility(View.VISIBLE);
                tvComentNReadNum.setVisibility(View.VISIBLE);
                tvComentYReadNum.setText("已读：" + bean.getRead_num() + "人");
                tvComentNReadNum.setText("未读：" + bean.getNo_read_num() + "人");
            } else {
                tvComentYReadNum.setVisibility(View.GONE);
                tvComentNReadNum.setVisibility(View.GONE);
            }

            //add_comment
            layoutAddCommentReply.removeAllViews();
            for (int i = 0; i < bean.getComments_tab().size(); i++) {
                CommentBean.CommentsTabBean item = bean.getComments_tab().get(i);
                View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_visit_commet_layout, layoutAddCommentReply, false);
                // Each row reads name:text and the colour span runs from the first colon to the
                // end, so "A:ok" colours ":ok"; a null name prints as "null".
                String contentString = item.getFrom_name() + ":" + item.getZcomment();
                SpannableString spannableString = new SpannableString(contentString);
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)),
                        contentString.indexOf(":"), contentString.length(), 0);
                ((TextView) (view.findViewById(R.id.tv_name))).setText(spannableString);
                layoutAddCommentReply.addView(view);
            }
        } else {
            layoutCommnetList.setVisibility(View.GONE);
        }

        // A new TagAdapter over entity.getLabels() replaces the old one on each draw.
        tagflow.setAdapter(new TagAdapter<TerminalLabelGZDownEntity>(entity.getLabels()) {
            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, TerminalLabelGZDownEntity labelDownEntity) {
                View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.terminal_labe_item, tagflow, false);
                TextView tv_label2 = (TextView) view.findViewById(R.id.tv_label2);
                // If all four type names are empty, the label view is still shown, keeping
                // whatever text its inflated layout gives it.
                tv_label2.setVisibility(View.VISIBLE);
                //优先显示最细一级的标签名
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

    }

    /**
     * Fills a four-column grid with compressed photo URLs from MessageUtils.getPhoto and opens the
     * photo viewer at the tapped position.
     */
    private void imageView() {
        List<String> list = MessageUtils.getPhoto(entity.getPhoto_info(), "IMAGE_TYPE_COMPRESS");
        CommonAdapter commonAdapter = new CommonAdapter<String>(R.layout.item_photo_del_layout_new, (helper, item) -> {

            // The file name is the last "/"-separated part of the photo_info entry at the same
            // adapter position, so this expects getPhoto to return one item per photo_info entry,
            // in the same order.
            String[] arrySrt = entity.getPhoto_info().get(helper.getAdapterPosition()).photoid.split("/");
            String photoName = arrySrt[arrySrt.length - 1];
            ImageView imageView = helper.getView(R.id.icon);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // Cell width is a quarter of the screen after 23dp, integer-divided: a 1080 px screen
            // at density 3 gives (1080 - 69) / 4 = 252 px, and the height is set equal for square
            // cells.
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(23)) / 4;
            layoutParams.height = layoutParams.width;
            layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(2));
            imageView.setLayoutParams(layoutParams);
            // The photo is shown from its URL and kept under its file name with the
            // compressed-image type.
            GlideUtils.displayOrSave(getContext(), item, imageView, photoName, "IMAGE_TYPE_COMPRESS");
        });
        lvImage.setLayoutManager(new GridLayoutManager(getBaseActivity(), 4));
        lvImage.setAdapter(commonAdapter);
        commonAdapter.setNewData(list);
        // The viewer receives the whole photo_info list and the tapped index, not the URL list.
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentBuilder.Builder()
                    .putExtra("index", position)
                    .putExtra("KEY_LIST", entity.getPhoto_info())
                    .startParentActivity(getBaseActivity(), ShowPhotoFragmentCricle.class);
        });
    }

    @Override
    public void onDestroy() {
        // Unbinds the views and drops the presenter; callbacks that still arrive see a null
        // presenter and skip initView.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter = null;
    }

    @OnClick({R.id.ll_like, R.id.ll_comment, R.id.layoutBottom, R.id.layout_go_commentList, R.id.ll_look, R.id.tv_ai_detailed, R.id.ll_ai_report})
    public void onClick(View v) {
        // One handler for seven views, dispatched on view id.
        switch (v.getId()) {
            case R.id.layout_go_commentList:
                if (from == 1) {
                    return;
                }
                CommentBean commend = entity.getCommend();
                Bundle bundle = new Bundle();
                // With no review yet, an empty id is sent to the review detail screen.
                bundle.putString("KEY_ID", commend != null ? commend.getId() : "");
                IntentBuilder.Builder().putExtra("KEY_PARAM", bundle)
                        .startParentActivity(getActivity(), CommentProcessDetailFragment.class);
                break;
            case R.id.ll_like:
                if (TimeUtil.isFastClick()) {
                    // isFastClick gates repeated taps. The first argument toggles: 0 when the user
                    // already likes the visit, 1 otherwise; the comment path below sends -1
                    // together with the text.
                    presenter.submit(entity.getIsLike(Global.getAppuser()) ? 0 : 1,
                            type, "",
                            entity.getParent_id(),
                            entity.getPartner(),
                            entity.getPartner(),
                            entity.getTerminal_name(),
                            r -> {
                                // The reply replaces comments, likes and both counts wholesale;
                                // initView is skipped if the fragment was destroyed meanwhile, but
                                // the list event is still posted.
                                entity.setComments_tab(r.getZcomment());
                                entity.setThumbups_tab(r.getZprais());
                                entity.setComments_count(r.getComments_count());
                                entity.setThumbups_count(r.getThumbups_count());
                                if (presenter != null) {
                                    initView();
                                }
                                EventBus.getDefault().post(new MessageListEvent(listIndex, entity));
                            });
                }
                break;
            case R.id.ll_look:
                if (TimeUtil.isFastClick()) {
                    // entity is null until the detail loads, so taps before that do nothing.
                    if (entity != null)
                        getVisitDetailLook(entity);
                }
                break;
            case R.id.ll_comment:
                // An empty message only shows a toast and leaves the dialog open; the dialog is
                // dismissed only inside the submit callback.
                DialogUtils.showInputDialog(getBaseActivity(), getString(R.string.comment), new DialogUtils.InputClickListener() {
                    @Override
                    public void onSubmit(Dialog dialog, String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                            return;
                        }
                        presenter.submit(-1, type, msg,
                                entity.getParent_id(),
                                entity.getPartner(),
                                entity.getPartner(), entity.getTerminal_name(),
                                r -> {
                                    dialog.dismiss();
                                    entity.setComments_tab(r.getZcomment());
                                    entity.setThumbups_tab(r.getZprais());
                                    entity.setComments_count(r.getComments_count());
                                    entity.setThumbups_count(r.getThumbups_count());
                                    if (presenter != null) {
                                        initView();
                                    }
                                    EventBus.getDefault().post(new MessageListEvent(listIndex, entity));
                                });
                    }

                    @Override
                    public void onCancle() {
                        // Cancelling hides the soft keyboard.
                        KeyboardUtils.hideSoftInput(getBaseActivity());
                    }
                });

                break;
            case R.id.layoutBottom:
                // Opens the review-add screen with the visit's partner, position, terminal name
                // and number, note and out time; the bundle is rebuilt each time.
                bundle = new Bundle();
                bundle.putString("TYPE", "01");
                bundle.putString("parent_id", entity.getParent_id());
                bundle.putString("to_uid", entity.getPartner());
                bundle.putString("to_name", entity.getPartner_name());
                bundle.putString("name", entity.getTerminal_name());
                bundle.putString("to_position", entity.getPosition());
                // An empty out time sends an empty ldsj. A non-numeric one makes Long.valueOf
                // throw here.
                bundle.putString("ldsj", TextUtils.isEmpty(entity.getVisit_out_time()) ? "" : TimeUtils.millis2String(Long.valueOf(entity.getVisit_out_time())));
                bundle.putString("remake", TextUtils.isEmpty(entity.getLeaving_note()) ? "无" : entity.getLeaving_note());
                bundle.putString("partner_id", entity.getTerminal_no());
                startActivity(CommentProcessAddFragment.class, bundle);
                break;
            // AI 汇总报告
            case R.id.tv_ai_detailed:
                // Converts each zsntm0126 row into a report entry; inside the loop the name entity
                // refers to the new ReportDateEntity, not the field. An empty or null list does
                // nothing.
                List<EtZsntm> etZsntms = entity.getZsntm0126();
                if (Lists.isNotEmpty(etZsntms)) {
                    List<RespAiResult2.ReportDateEntity> reportDateEntityList = Lists.newArrayList();
                    for (EtZsntm etZsntm : etZsntms) {
                        RespAiResult2.ReportDateEntity entity = new RespAiResult2.ReportDateEntity();
                        entity.setUrl(etZsntm.getZurl());
                        entity.setTerminalName(etZsntm.getZshop_name());
                        entity.setResponseId(etZsntm.getResponse_id());
                        // Create time joins crdat and crtim with one space between them.
                        entity.setCreateTime(etZsntm.getCrdat() + " " + etZsntm.getCrtim());
                        reportDateEntityList.add(entity);
                    }

                    mModel.showReportMoreDetail(reportDateEntityList);

                }
                break;
            case R.id.ll_ai_report:
                // Opens the collected report keyed by zvisit_id, marked as coming from the circle
                // view.
                IntentBuilder.Builder()
                        .putExtra("KEY_FROM_CIRCLE", true)
                        .putExtra("KEY_ID", entity.getZvisit_id())
                        .putExtra("KEY_TERMINAL_NAME", entity.getTerminal_name())
                        .startParentActivity(getActivity(), CollectReportFragment.class);
                break;
            default:
                break;
        }
    }

    /**
     * Set from the "TERMINAL_SUPERVISION_LASTVISIT" extra; chooses between getIF8279 and
     * getVisitDetailLook in getVisitDetailLook.
     */
    boolean isLastVisit = false;

    /**
     * Fetches the visit's look-up data and opens VisitItemFragment with it. The parameter shadows
     * the field; its parent id keys the request, falling back to the intent visit when it is null.
     */
    private void getVisitDetailLook(SaleMessageVisitEntity entity) {
        if (isLastVisit) {
            // Last-visit mode: the reply holds et_gather and et_nogather, and only the first
            // element of each is used. Each section is taken from the gather element when its list
            // is non-empty, setting that section's flag, and the nogather element fills each
            // section whose flag is still false.
            mModel.getIF8279(entity == null ? saleMessageVisitEntity.getParent_id() : entity.getParent_id(), new JsonCallback<ResponseJson<LastVisitDetailsEntity>>(getBaseActivity()) {
                @Override
                public void onSuccess(Response<ResponseJson<LastVisitDetailsEntity>> response) {
                    super.onSuccess(response);
                    // A missing body or data shows the date_error toast and opens nothing.
                    if (response != null && response.body() != null && response.body().data != null) {
                        VisitLookBean visitlookbean = new VisitLookBean();
                        LastVisitDetailsEntity lastVisitDetailsEntity = response.body().data;
                        if (Lists.isNotEmpty(lastVisitDetailsEntity.getEt_gather())) {
                            VisitLookBean bean = lastVisitDetailsEntity.getEt_gather().get(0);
                            if (Lists.isNotEmpty(bean.getEt_zsnts0002())) {
                                visitlookbean.setEtZsnts0002(true);
                                visitlookbean.setEt_zsnts0002(bean.getEt_zsnts0002());
                            }
                            // jpfg and bpzhjc count as one section: a non-empty list in either
                            // sets both flags and copies both lists, so an empty jpfg with two
                            // bpzhjc rows still keeps gather's empty jpfg and blocks nogather's.
                            if (Lists.isNotEmpty(bean.getEt_jpfg()) || Lists.isNotEmpty(bean.getEt_bpzhjc())) {
                                visitlookbean.setEtJpfg(true);
                                visitlookbean.setEtBpzhjc(true);
                                visitlookbean.setEt_jpfg(bean.getEt_jpfg());
                                visitlookbean.setEt_bpzhjc(bean.getEt_bpzhjc());
                            }
                            if (Lists.isNotEmpty(bean.getEt_ztab0001ck())) {
                                visitlookbean.setEtZtab0001ck(true);
                                visitlookbean.setEt_ztab0001ck(bean.getEt_ztab0001ck());
                            }
                            if (Lists.isNotEmpty(bean.getEt_zdkf())) {
                                visitlookbean.setEtZdkf(true);
                                visitlookbean.setEt_zdkf(bean.getEt_zdkf());
                                // Event requests are copied field by field into EventReqsEntity,
                                // and only when zdkf is non-empty.
                                if (Lists.isNotEmpty(bean.getEventreqs())) {
                                    List<VisitLookBean.EventreqsBean> eventreqs = bean.getEventreqs();
                                    List<EventReqsEntity> reqsEntityList = new ArrayList<>();
                                    for (VisitLookBean.EventreqsBean eventreqsBean : eventreqs) {
                                        EventReqsEntity eventReqsEntity = new EventReqsEntity();
                                        eventReqsEntity.setPartner(eventreqsBean.getPartner());
                                        eventReqsEntity.setReq_id(eventreqsBean.getReq_id());
                                        eventReqsEntity.setReq_txt(eventreqsBean.getReq_txt());
                                        eventReqsEntity.setSub_id(eventreqsBean.getSub_id());
                                        eventReqsEntity.setSub_txt(eventreqsBean.getSub_txt());
                                        eventReqsEntity.setChk_id(eventreqsBean.getChk_id());
                                        eventReqsEntity.setChk_txt(eventreqsBean.getChk_txt());
                                        eventReqsEntity.setEventChks(eventreqsBean.getEventchks());

                                        reqsEntityList.add(eventReqsEntity);
                                    }
                                    visitlookbean.setEventReqs(reqsEntityList);
                                }

                            }
                            if (Lists.isNotEmpty(bean.getEt_sdhdb())) {
                                visitlookbean.setEtSdhdb(true);
                                visitlookbean.setEt_sdhdb(bean.getEt_sdhdb());
                            }
                            if (Lists.isNotEmpty(bean.getEt_ztab000192())) {
                                visitlookbean.setEtZtab000192(true);
                                visitlookbean.setEt_ztab000192(bean.getEt_ztab000192());
                            }
                            // be and bs are paired the same way as jpfg and bpzhjc.
                            if (Lists.isNotEmpty(bean.getEt_ztab0001be())||Lists.isNotEmpty(bean.getEt_ztab0001bs())) {
                                visitlookbean.setEtZtab0001be(true);
                                visitlookbean.setEtZtab0001bs(true);
                                visitlookbean.setEt_ztab0001be(bean.getEt_ztab0001be());
                                visitlookbean.setEt_ztab0001bs(bean.getEt_ztab0001bs());
                            }

                            if (Lists.isNotEmpty(bean.getEt_ztab0001cy())) {
                                visitlookbean.setEtZtab0001cy(true);
                                visitlookbean.setEt_ztab0001cy(bean.getEt_ztab0001cy());
                            }
                            if (Lists.isNotEmpty(bean.getEt_ztab0001pz())) {
                                visitlookbean.setEtZtab0001pz(true);
                                visitlookbean.setEt_ztab0001pz(bean.getEt_ztab0001pz());
                                // The pz section also carries the zsntxljccp list.
                                visitlookbean.setEt_zsntxljccp(bean.getEt_zsntxljccp());
                            }
                            if (Lists.isNotEmpty(bean.getEt_ztab0001dc())) {
                                visitlookbean.setEtZtab0001dc(true);
                                visitlookbean.setEt_ztab0001dc(bean.getEt_ztab0001dc());
                            }
                        }
                        // When et_gather is empty every flag is false, so every section comes from
                        // nogather; the fallback checks only the flags, not whether nogather's own
                        // lists are empty.
                        if (Lists.isNotEmpty(lastVisitDetailsEntity.getEt_nogather())) {
                            VisitLookBean bean = lastVisitDetailsEntity.getEt_nogather().get(0);
                            if (!visitlookbean.isEtZsnts0002()) {
                                visitlookbean.setEt_zsnts0002(bean.getEt_zsnts0002());
                            }
                            if (!visitlookbean.isEtJpfg() && !visitlookbean.isEtBpzhjc()) {
                                visitlookbean.setEt_jpfg(bean.getEt_jpfg());
                                visitlookbean.setEt_bpzhjc(bean.getEt_bpzhjc());
                            }
                            if (!visitlookbean.isEtZtab0001ck()) {
                                visitlookbean.setEt_ztab0001ck(bean.getEt_ztab0001ck());
                            }
                            if (!visitlookbean.isEtZdkf()) {
                                visitlookbean.setEt_zdkf(bean.getEt_zdkf());
                                if (Lists.isNotEmpty(bean.getEventreqs())) {
                                    List<VisitLookBean.EventreqsBean> eventreqs = bean.getEventreqs();
                                    List<EventReqsEntity> reqsEntityList = new ArrayList<>();
                                    for (VisitLookBean.EventreqsBean eventreqsBean : eventreqs) {
                                        EventReqsEntity eventReqsEntity = new EventReqsEntity();
                                        eventReqsEntity.setPartner(eventreqsBean.getPartner());
                                        eventReqsEntity.setReq_id(eventreqsBean.getReq_id());
                                        eventReqsEntity.setReq_txt(eventreqsBean.getReq_txt());
                                        eventReqsEntity.setSub_id(eventreqsBean.getSub_id());
                                        eventReqsEntity.setSub_txt(eventreqsBean.getSub_txt());
                                        eventReqsEntity.setChk_id(eventreqsBean.getChk_id());
                                        eventReqsEntity.setChk_txt(eventreqsBean.getChk_txt());
                                        eventReqsEntity.setEventChks(eventreqsBean.getEventchks());

                                        reqsEntityList.add(eventReqsEntity);
                                    }
                                    visitlookbean.setEventReqs(reqsEntityList);
                                }
                            }
                            if (!visitlookbean.isEtSdhdb()) {
                                visitlookbean.setEt_sdhdb(bean.getEt_sdhdb());
                            }
                            if (!visitlookbean.isEtZtab000192()) {
                                visitlookbean.setEt_ztab000192(bean.getEt_ztab000192());
                            }
                            if (!visitlookbean.isEtZtab0001be() && !visitlookbean.isEtZtab0001bs()) {
                                visitlookbean.setEt_ztab0001be(bean.getEt_ztab0001be());
                                visitlookbean.setEt_ztab0001bs(bean.getEt_ztab0001bs());
                            }

                            if (!visitlookbean.isEtZtab0001cy()) {
                                visitlookbean.setEt_ztab0001cy(bean.getEt_ztab0001cy());
                            }
                            if (!visitlookbean.isEtZtab0001pz()) {
                                visitlookbean.setEt_ztab0001pz(bean.getEt_ztab0001pz());
                                visitlookbean.setEt_zsntxljccp(bean.getEt_zsntxljccp());
                            }
                            if (!visitlookbean.isEtZtab0001dc()) {
                                visitlookbean.setEt_ztab0001dc(bean.getEt_ztab0001dc());
                            }
                        }
                        // Looks up the terminal locally by terminal number. A miss hands the
                        // merged data to downTerminalEntity; a hit opens VisitItemFragment with
                        // the terminal, the merged data and the intent visit's parent id as
                        // "im_guid2", then closes this screen.
                        TerminalEntity terminalEntity = TerminalHelper.getInstance().queryById(entity.getTerminal_no());
                        if (terminalEntity == null) {
                            mModel.downTerminalEntity(getBaseActivity(), entity, visitlookbean, isLastVisit);
                        } else {
                            IntentBuilder.Builder()
                                    .putExtra("VISIT_LOOK", false)
                                    .putExtra("VISIT_LOOK_DATA", visitlookbean)
                                    .putExtra("VISIT_LOOK_DATA_ENTITY", entity).putExtra("KEY_PARAM", terminalEntity).putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                    .putExtra("im_guid2", saleMessageVisitEntity.getParent_id())
                                    .startParentActivity(getActivity(), VisitItemFragment.class);
                            //把当前详情页面关闭
                            finish();
                        }
                    } else {
                        SnowToast.showError(getString(R.string.date_error));
                    }
                }
            });
        } else {
            // Normal mode: the reply already holds every section, so only the flags are set from
            // non-empty lists, with the same pairings; the item page opens without a terminal and
            // this screen stays open.
            mModel.getVisitDetailLook(entity == null ? saleMessageVisitEntity.getParent_id() : entity.getParent_id(), new JsonCallback<ResponseJson<VisitLookBean>>(getBaseActivity()) {
                @Override
                public void onSuccess(Response<ResponseJson<VisitLookBean>> response) {
                    // Unlike last-visit mode, an empty reply shows no toast and opens nothing.
                    if (response != null && response.body() != null && response.body().data != null) {
                        VisitLookBean visitlookbean = response.body().data;
                        if (Lists.isNotEmpty(visitlookbean.getEt_zsnts0002())) {
                            visitlookbean.setEtZsnts0002(true);
                        }
                        if (Lists.isNotEmpty(visitlookbean.getEt_jpfg()) || Lists.isNotEmpty(visitlookbean.getEt_bpzhjc())) {
                            visitlookbean.setEtJpfg(true);
                            visitlookbean.setEtBpzhjc(true);
                        }
                        if (Lists.isNotEmpty(visitlookbean.getEt_ztab0001ck())) {
                            visitlookbean.setEtZtab0001ck(true);
                        }
                        if (Lists.isNotEmpty(visitlookbean.getEt_zdkf())) {
                            visitlookbean.setEtZdkf(true);
                            if (Lists.isNotEmpty(visitlookbean.getEventreqs())) {
                                List<VisitLookBean.EventreqsBean> eventreqs = visitlookbean.getEventreqs();
                                List<EventReqsEntity> reqsEntityList = new ArrayList<>();
                                for (VisitLookBean.EventreqsBean eventreqsBean : eventreqs) {
                                    EventReqsEntity eventReqsEntity = new EventReqsEntity();
                                    eventReqsEntity.setPartner(eventreqsBean.getPartner());
                                    eventReqsEntity.setReq_id(eventreqsBean.getReq_id());
                                    eventReqsEntity.setReq_txt(eventreqsBean.getReq_txt());
                                    eventReqsEntity.setSub_id(eventreqsBean.getSub_id());
                                    eventReqsEntity.setSub_txt(eventreqsBean.getSub_txt());
                                    eventReqsEntity.setChk_id(eventreqsBean.getChk_id());
                                    eventReqsEntity.setChk_txt(eventreqsBean.getChk_txt());
                                    eventReqsEntity.setEventChks(eventreqsBean.getEventchks());

                                    reqsEntityList.add(eventReqsEntity);
                                }
                                visitlookbean.setEventReqs(reqsEntityList);
                            }
                        }
                        if (Lists.isNotEmpty(visitlookbean.getEt_sdhdb())) {
                            visitlookbean.setEtSdhdb(true);
                        }
                        if (Lists.isNotEmpty(visitlookbean.getEt_ztab000192())) {
                            visitlookbean.setEtZtab000192(true);
                        }
                        if (Lists.isNotEmpty(visitlookbean.getEt_ztab0001be())||Lists.isNotEmpty(visitlookbean.getEt_ztab0001bs())) {
                            visitlookbean.setEtZtab0001be(true);
                            visitlookbean.setEtZtab0001bs(true);
                        }

                        if (Lists.isNotEmpty(visitlookbean.getEt_ztab0001cy())){
                            visitlookbean.setEtZtab0001cy(true);
                        }
                        if (Lists.isNotEmpty(visitlookbean.getEt_ztab0001pz())){
                            visitlookbean.setEtZtab0001pz(true);
                        }
                        if (Lists.isNotEmpty(visitlookbean.getEt_ztab0001dc())){
                            visitlookbean.setEtZtab0001dc(true);
                        }
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", false)
                                .putExtra("VISIT_LOOK_DATA", visitlookbean)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", entity)
                                .startParentActivity(getActivity(), VisitItemFragment.class);
                    }
                }
            });
        }

    }

    /**
     * Requests the detail list for the intent visit's parent id and keeps only its first element;
     * an empty or null list leaves entity and the views as they were. initData gets the new entity
     * before initView redraws, and both are skipped once onDestroy has cleared the presenter,
     * though entity is still replaced.
     */
    public void getVisitDetail() {
        mModel.getVisitDetail(saleMessageVisitEntity.getParent_id(), new JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {
                if (response != null && response.body() != null && response.body().data != null && response.body().data.size() > 0) {
                    entity = response.body().data.get(0);
                    if (presenter != null) {
                        presenter.initData(entity);
                        initView();
                    }
                }
            }
        });
    }

    // AI 结果返回后展示报告详情
    @Subscribe
    public void onMessageEvent(AiResultEvent event) {
        // Stamps each returned report entry with the intent visit's terminal name, then shows them
        // through showReportMoreDetail; that call still runs when the id list is empty or null. A
        // null result is ignored.
        RespAiResult2 aiResult = event.getAiResult();
        if (aiResult != null) {
            if (Lists.isNotEmpty(aiResult.getResponseIds())) {
                for (RespAiResult2.ReportDateEntity responseId : aiResult.getResponseIds()) {
                    if (saleMessageVisitEntity != null) {
                        responseId.setTerminalName(saleMessageVisitEntity.getTerminal_name());
                    }
                }
            }
            mModel.showReportMoreDetail(aiResult.getResponseIds());
        }
    }
}
