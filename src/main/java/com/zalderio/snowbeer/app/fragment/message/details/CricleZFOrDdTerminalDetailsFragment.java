/*
 * Shows the detail of one terminal visit or supervision record opened from a message list, and
 * lets the user like it, comment on it, review it, share it and open related screens.
 * onViewCreated reads the launch extras, labels the screen for position code 21 or 22, and calls
 * getVisitDetail. That callback stores the first returned record in entity, passes it to
 * presenter.initData and calls initView, which fills every view from entity. Like, comment and
 * reply actions write the server's lists and counts back into entity, rebuild the views and post a
 * MessageListEvent carrying listIndex. Every click handler reads entity, and entity stays null
 * until the first detail response arrives.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelGZDownEntity;
import com.zalderio.snowbeer.app.entity.bean.CommentBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.MessageListEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragmentCricle;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitItemFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalDetailBean;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalDetailFragment;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.offline.MessageSummaryUpEntity;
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
import com.zhy.view.flowlayout.FlowLayout;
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
 * The fragment is typed on MessageModel. onAttach builds both the model and the presenter, so they
 * exist before any view callback or click handler uses them.
 */
public class CricleZFOrDdTerminalDetailsFragment extends BaseFragment<MessageModel> {
    /**
     * Kept so that onDestroy can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.visit_flowlayout)
    TagFlowLayout visitFlowLayout;
    @BindView(R.id.id_flowlayout2)
    TagFlowLayout idFlowLayout2;
    @BindView(R.id.f_message_tvTitleJg)
    TextView tvTitleJg;
    @BindView(R.id.f_message_tvTitlePro)
    TextView tvTitlePro;
    @BindView(R.id.ll_look)
    LinearLayout ll_look;
    @BindView(R.id.layout_comment_process_list)
    LinearLayout layoutAddCommentReply;
    @BindView(R.id.tv_comment_process_count)
    TextView tvCommentRelpyCount;
    @BindView(R.id.layoutCommnetList)
    LinearLayout layoutCommnetList;
    @BindView(R.id.tvCommentDes)
    ExpandableTextView tvCommentDes;
    @BindView(R.id.tvComentReplyCount)
    TextView tvComentReplyCount;
    @BindView(R.id.tvComentYReadNum)
    TextView tvComentYReadNum;
    @BindView(R.id.tvComentNReadNum)
    TextView tvComentNReadNum;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.iv_user_head)
    ShapeImageView ivUserHead;
    @BindView(R.id.tv_visit_position)
    TextView tvVisitPosition;
    @BindView(R.id.tv_visit_name)
    TextView tvVisitName;
    @BindView(R.id.tv_visit_date)
    TextView tvVisitDate;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_duration_time)
    TextView tvDurationTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ll_last_visit)
    LinearLayout llLastVisit;
    @BindView(R.id.tv_content)
    ExpandableTextView tvContent;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_like_people)
    TextView tvLikePeople;
    @BindView(R.id.lv_image)
    RecyclerView lvImage;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.lv_check)
    RecyclerView lvCheck;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowLayout;
    @BindView(R.id.tagflow)
    TagFlowLayout tagflow;
    @BindView(R.id.ll_comment_list)
    LinearLayout llCommentList;
    @BindView(R.id.ll_comment_like)
    LinearLayout llCommentLike;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutComment;
    /**
     * Created in onAttach and set to null in onDestroy. The detail, like and comment callbacks
     * check it for null before calling initView, so a response that arrives after destruction does
     * not rebuild the unbound views.
     */
    VisitPresenter presenter;

    MessageSummaryUpEntity message_summaryUpEntity;
    /**
     * The record passed in the launch intent under KEY_TYPE. Only its parent id is read: to
     * request the full detail and to build the share link.
     */
    private SaleMessageVisitEntity saleMessageVisitEntity;
    /**
     * Position code from the intent, defaulting to 0. The values 21 and 22 select the titles and
     * the process type (ZZ01 or ZB03). Any other value leaves the titles as the layout has them
     * and sends an empty process type. The add-review bundle sends TYPE 05 for 21 and 07 for every
     * other value.
     */
    int TYPE_POSITION;
    /**
     * Full record from the latest detail response, and null until it arrives. The like, comment
     * and reply callbacks change it in place before rebuilding the views.
     */
    SaleMessageVisitEntity entity;
    /**
     * Passed unchanged to the presenter for comment rendering and submission, and forwarded to the
     * comment list screen.
     */
    String type;
    /**
     * Source flag from TYPE_FROM, defaulting to 0. When it is 1, the review reply count drops its
     * list link text and a tap on that row does nothing.
     */
    int from;

    /**
     * Row index in the calling list. It is sent back in every MessageListEvent so the list can
     * update the matching item.
     */
    int listIndex = 0;

    /**
     * Both objects are built before the view exists. The presenter is given the same model
     * instance that this fragment uses for its own requests.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new MessageModel(getBaseActivity());
        presenter = new VisitPresenter(mModel, getBaseActivity());
    }

    /**
     * Reloads the detail only for the comment-refresh-after event type and ignores every other
     * type. A reload replaces entity and runs initView again.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == SimpleEventType.ON_TYPE_COMMENT_REFRESH_AFTER) {
            getVisitDetail();
        }
    }

    /**
     * Inflates the shared sales message detail layout and binds the annotated fields to it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_message_detail, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All launch data comes from the host activity's intent, not from fragment arguments.
        // Missing int extras default to 0, so listIndex 0 and TYPE_POSITION 0 are both possible.
        saleMessageVisitEntity = getActivity().getIntent().getParcelableExtra("KEY_TYPE");
        listIndex = getActivity().getIntent().getIntExtra("index", 0);
        TYPE_POSITION = getActivity().getIntent().getIntExtra("TYPE_POSITION", 0);
        type = getActivity().getIntent().getStringExtra("TYPE");
        from = getActivity().getIntent().getIntExtra("TYPE_FROM", 0);
        // Position 21 changes only the title and the project heading. Position 22 also recolours
        // the result heading, puts a line drawable at its left and shows the last-visit row when
        // the global setting allows it.
        if (TYPE_POSITION == 21) {
            setTitle("终端走访详情");
            tvTitlePro.setText("检查项目");
        } else if (TYPE_POSITION == 22) {
            setTitle("终端督查详情");
            tvTitlePro.setText("督查项目");
            tvTitleJg.setText("督查结果");
            tvTitleJg.setTextColor(UIUtils.getColor(R.color.c_2986E6));
            Drawable drawable = UIUtils.getDrawable(R.drawable.shape_line);
            tvTitleJg.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            if (Global.isShowLastVisit()) {
                llLastVisit.setVisibility(View.VISIBLE);
            }
        }
        // The views keep their layout state until the response callback runs initView.
        getVisitDetail();
        // Adds a share action that is always shown in the toolbar.
        mToolbar.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, "分享").setIcon(R.drawable.ic_share_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Each tap resets the base share URL before share() appends its query parameters, so
        // repeated shares do not stack parameters. share() runs only when TimeUtil.isFastClick
        // returns true.
        mToolbar.setOnMenuItemClickListener(item -> {
            mShareUrl = "https://share.example/page/#/visitDetail?";
            if (TimeUtil.isFastClick()) {
                share();
            }
            return true;
        });
    }

    /**
     * Rebuilt on each tap: the menu listener sets the base, then share() appends appuser, id and
     * process_type.
     */
    private String mShareUrl;
    /**
     * Both are set by share() from TYPE_POSITION. For any position other than 21 or 22 they keep
     * their previous values, which start out empty.
     */
    String titleShare = "";
    String processtype = "";

    /**
     * Shares a web link for the record to three targets once the phone-state permission is
     * granted. It returns at once while entity has not loaded.
     */
    private void share() {
        if (entity == null) {
            return;
        }
        // Uses the same position-to-process-type mapping as getVisitDetail.
        if (TYPE_POSITION == 21) {
            titleShare = "终端走访";
            processtype = "ZZ01";
        } else if (TYPE_POSITION == 22) {
            titleShare = "终端督导";
            processtype = "ZB03";
        }
        // The id comes from the intent record, not from entity. For example, appuser u1, parent id
        // P9 and position 21 append appuser=u1&id=P9&process_type=ZZ01 to the base URL.
        mShareUrl += "appuser=" + Global.getAppuser() + "&id=" + saleMessageVisitEntity.getParent_id() + "&process_type=" + processtype;
        RxPermissions rxPermission = new RxPermissions(getActivity());
        // RxPermissions emits true only when the permission is granted. The share sheet opens in
        // that case; otherwise a toast asks the user to enable the permission.
        rxPermission.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);
                        UMWeb web = new UMWeb(mShareUrl);
                        web.setTitle(titleShare);//标题
                        web.setThumb(image);  //缩略图
                        // The description has three lines: the out-time formatted as yyyy-MM-dd
                        // (parsed from 0 when empty, and trimmed otherwise), the partner name and
                        // the terminal name. A missing name becomes an empty line.
                        web.setDescription(TimeUtil.format(Long.valueOf(TextUtils.isEmpty(entity.getVisit_out_time()) ? "0" : entity.getVisit_out_time().trim()), "yyyy-MM-dd") + "\n" + (TextUtils.isEmpty(entity.getPartner_name()) ? "" : entity.getPartner_name()) + "\n" + (TextUtils.isEmpty(entity.getTerminal_name()) ? "" : entity.getTerminal_name()));
                        new ShareAction(getActivity())
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)//显示平台
                                .setCallback(new UMShareListener() {
                                    //分享开始的回调
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                    }

                                    //分享成功的回调
                                    @Override
                                    public void onResult(SHARE_MEDIA platform) {
                                        // After a successful share, posts an operation log with
                                        // the user, the app and device fields, and the time taken
                                        // from the offline time source. The content field is a
                                        // JSON object holding appuser and name, and the log
                                        // response is ignored.
                                        Map<String, String> map = new HashMap<>();
                                        map.put("appuser", Global.getAppuser());
                                        map.put("appVersion", "6.5.1");
                                        map.put("mobileSys", "android");
                                        map.put("diviceVersion", android.os.Build.MODEL);

                                        map.put("operaType", "CRM人生分享");
                                        map.put("operaDate", TimeUtil.getNowSS(OfflineTimeUtils.getInstance().getNowMillis()));
                                        Map<String, String> log = Maps.newHashMap();
                                        log.put("appuser", Global.getAppuser());
                                        log.put("name", Global.getName());
                                        map.put("content", GsonUtil.toJson(log));
                                        mModel.sumbitContractLog(getActivity(), map, new JsonCallback<ResponseJson<Object>>() {
                                            @Override
                                            public void onSuccess(Response<ResponseJson<Object>> response) {
                                            }
                                        });
                                    }

                                    //分享失败的回调
                                    @Override
                                    public void onError(SHARE_MEDIA platform, Throwable t) {
                                    }

                                    //分享取消的回调
                                    @Override
                                    public void onCancel(SHARE_MEDIA platform) {
                                    }
                                }).open();
                    } else {
                        //没有获取到权限，提示用户
                        SnowToast.showShort("请打开读取手机状态权限", false);
                    }
                });
    }

    /**
     * Fills every detail view from entity and needs entity to be non-null. It runs again after
     * each like, comment and reply, so the review reply rows are cleared first and the grid and
     * label adapters are replaced, not appended to.
     */
    final void initView() {
        llDetail.setVisibility(View.VISIBLE);
        lvImage.setNestedScrollingEnabled(false);
        // The store line reads name/type text/third field, where the type text is the presenter's
        // mapping of the terminal type code. By Java string concatenation, a null field prints as
        // the text null.
        tvStoreName.setText(entity.getTerminal_name() + "/" + presenter.getTerminalType(entity.getTerminal_type()) + "/" + entity.getZzdhzxz_txt());
        // A null or empty type becomes the empty string, so switching on it cannot throw. A code
        // outside the four listed keeps whatever left drawable the view already has.
        switch (!TextUtils.isEmpty(entity.getTerminal_type()) ? entity.getTerminal_type() : "") {
            case "ZSNM01":
                Drawable drawableKa = UIUtils.getDrawable(R.mipmap.ic_ka);
                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(drawableKa, null, null, null);
                break;
            case "ZSNM02":
                Drawable drawableS = UIUtils.getDrawable(R.mipmap.ic_tshop);
                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(drawableS, null, null, null);
                break;
            case "ZSNM03":
                Drawable drawableSs = UIUtils.getDrawable(R.mipmap.ic_ktv);
                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(drawableSs, null, null, null);
                break;
            case "ZSNM04":
                Drawable drawableRestrant = UIUtils.getDrawable(R.mipmap.ic_restrant);
                tvStoreName.setCompoundDrawablesWithIntrinsicBounds(drawableRestrant, null, null, null);
                break;
        }
        tvVisitName.setText(entity.getPartner_name());
        tvVisitPosition.setText(entity.getPosition());
        GlideUtils.displayPhoto(getBaseActivity(), entity.getUser_head(), ivUserHead);
        try {
            // Visit times are millisecond timestamps held as strings. An empty or missing out-time
            // counts as 0; a missing in-time or a non-numeric value makes Long.valueOf throw; the
            // catch below then stops here and leaves the remaining time views as they were.
            long inShop = Long.valueOf(entity.getVisit_in_time());
            // Unlike the share description, the out-time is not trimmed here before parsing.
            long outShop = Long.valueOf(TextUtils.isEmpty(entity.getVisit_out_time()) ? "0" : entity.getVisit_out_time());
            long outShop1 = outShop;
            tvBeginTime.setText(TimeUtils.millis2String(inShop, new SimpleDateFormat("HH:mm")));
            // An out-time of 0, including an empty one, is treated as having no end: the duration
            // reads 0 minutes, the end time is blank and the date is hidden.
            if (outShop == 0) {
                tvDurationTime.setText("0分钟");
                tvVisitDate.setVisibility(View.GONE);
                tvEndTime.setText("");
            } else {
                tvEndTime.setText(TimeUtils.millis2String(outShop, new SimpleDateFormat("HH:mm")));
                tvVisitDate.setVisibility(View.VISIBLE);
                // The duration is rounded to the nearest minute. For example, in-time 10:00:00 and
                // out-time 10:14:40 give 880000 ms, and 880000 / 60000 = 14.67, which is shown as
                // 15.
                tvDurationTime.setText((int) Math.rint((outShop - inShop) / 60000f) + "分钟");
                tvVisitDate.setText(TimeUtil.getMMDD(entity.getVisit_out_time()) + " " + TimeUtil.getWeekByDateStr(entity.getVisit_out_time()));
                // This second setText is the one that remains: the out-time as MM月dd日, followed by
                // the weekday computed from its yyyy-MM-dd HH:mm:ss form.
                tvVisitDate.setText(TimeUtil.format(outShop1, "MM月dd日") + " " + TimeUtil.getWeekByDateStr(TimeUtil.format(outShop1, "yyyy-MM-dd HH:mm:ss")));
            }
        } catch (Exception e) {

        }

        // The like icon reflects whether the current appuser is among the likers. The like-people
        // line is hidden when the like count is 0, and its text comes from getCommentString.
        ivLike.setImageResource(entity.getIsLike(Global.getAppuser()) ? R.mipmap.ic_nav_like_s : R.mipmap.ic_nav_like_d);
        tvLikeCount.setText("赞 " + entity.getThumbups_count());
        tvLikePeople.setVisibility(entity.getLikeCount() == 0 ? View.GONE : View.VISIBLE);
        tvCommentCount.setText("评论 " + entity.getComments_count());
        tvLikePeople.setText(entity.getCommentString());
        // An empty leaving note shows a placeholder instead of a blank line.
        tvContent.setText(TextUtils.isEmpty(entity.getLeaving_note()) ? "无" : entity.getLeaving_note());
        //点赞评论列表是否显示
        if (entity.getLikeCount() == 0 && entity.getComments_tab().size() == 0) {
            llCommentLike.setVisibility(View.GONE);
        } else {
            llCommentLike.setVisibility(View.VISIBLE);
        }
        // These presenter calls receive no record; getVisitDetail passes entity to
        // presenter.initData before it calls initView. The question view is filled and then hidden
        // in every case.
        presenter.addTagFlow(idFlowLayout);
        presenter.addTagFlow3(idFlowLayout2);
        presenter.addTagFlowLastVisit(visitFlowLayout);
        presenter.addQuestion(tvQuestion);
        tvQuestion.setVisibility(View.GONE);

        //照片列表
        imageView();

        // The presenter renders the comment list into llCommentList. seeAll opens the full comment
        // list with the same kind of extras this screen was launched with. reply stores the new
        // comment list, notifies the list screen and rebuilds this one.
        presenter.addComment(type, llCommentList, entity, new VisitPresenter.VisitListener() {
            @Override
            public void seeAll() {
                IntentBuilder.Builder()
                        .putExtra("KEY_ID", entity.getParent_id())
                        .putExtra("KEY_TYPE", MessageModel.VISIT)
                        .putExtra("TYPE_TERMINAL", entity.getTerminal_type())
                        .putExtra("index", listIndex)
                        .putExtra("TYPE", type)
                        .putExtra("TYPE_POSITION", TYPE_POSITION)
                        .startParentActivity(getBaseActivity(), CommentListFragment.class);
            }

            @Override
            public void reply(List<TaskCommentEntity> data) {
                entity.setComments_tab(data);
                EventBus.getDefault().post(new MessageListEvent(listIndex, entity));
                initView();
            }
        });

        // The bottom review entry shows only to a manager, and only while the record has no review
        // yet.
        if (Global.isManage()) {
            if (entity.getCommend() == null) {
                layoutComment.setVisibility(View.VISIBLE);
            } else {
                layoutComment.setVisibility(View.GONE);
            }
        } else {
            layoutComment.setVisibility(View.GONE);
        }
        // When a review exists, shows its reply count, its text view (kept hidden), the read
        // counts and one row per reply.
        if (entity.getCommend() != null) {
            CommentBean commend = entity.getCommend();
            layoutCommnetList.setVisibility(View.VISIBLE);

            //点评
            tvCommentRelpyCount.setText(commend.getComments_num());
            tvCommentDes.setVisibility(View.GONE);
            tvCommentDes.setText(commend.getContent());

            // For example, with a count of 3 the text becomes 3条回复 查看点评列表, or only 3条回复 when from
            // is 1.
            String replysCountString = commend.getComments_num() + "条回复 查看点评列表";
            if (from == 1) {//只显示X条回复
                replysCountString = commend.getComments_num() + "条回复";
            }
            tvComentReplyCount.setText(replysCountString);
            //点评已读未读
            if (TextUtils.equals(Global.getAppuser(), commend.getFrom_uid())) {
                tvComentYReadNum.setVisibility(View.VISIBLE);
                tvComentNReadNum.setVisibility(View.VISIBLE);
                // The read and unread counts show only when the current appuser is the one who
                // wrote the review.
                tvComentYReadNum.setText("已读：" + commend.getRead_num() + "人");
                tvComentNReadNum.setText("未读：" + commend.getNo_read_num() + "人");
            } else {
                tvComentYReadNum.setVisibility(View.GONE);
                tvComentNReadNum.setVisibility(View.GONE);
            }
            // Cleared first because initView can run many times on the same views.
            layoutAddCommentReply.removeAllViews();
            for (int i = 0; i < commend.getComments_tab().size(); i++) {
                CommentBean.CommentsTabBean tabBean = commend.getComments_tab().get(i);
                View itemCommentReply = LayoutInflater.from(getBaseActivity())
                        .inflate(R.layout.item_visit_commet_layout, layoutAddCommentReply, false);
                // Each row reads name:comment and is coloured from the first colon to the end. For
                // example, A:ok colours :ok. A colon inside the name moves the start of the colour
                // to that earlier colon.
                String nameContent = tabBean.getFrom_name() + ":" + tabBean.getZcomment();
                SpannableString spannableString = new SpannableString(nameContent);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333));
                spannableString.setSpan(foregroundColorSpan, nameContent.indexOf(":"), nameContent.length(), 0);
                ((TextView) itemCommentReply.findViewById(R.id.tv_name)).setText(spannableString);
                layoutAddCommentReply.addView(itemCommentReply);
            }
        } else {
            layoutCommnetList.setVisibility(View.GONE);
        }


        // Each label shows the first non-empty name, checking Ztype4, then 3, 2 and 1. If all four
        // are empty, the text stays as the layout inflated it.
        tagflow.setAdapter(new TagAdapter<TerminalLabelGZDownEntity>(entity.getLabels()) {
            @Override
            public View getView(FlowLayout parent, int position, TerminalLabelGZDownEntity labelDownEntity) {
                View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.terminal_labe_item, tagflow, false);
                TextView tv_label2 = view.findViewById(R.id.tv_label2);
                tv_label2.setVisibility(View.VISIBLE);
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
     * Shows the compressed photo URLs in a four-column grid that does not scroll on its own.
     * Tapping a photo opens the photo viewer at that position with the full photo info list.
     */
    private void imageView() {
        List<String> list = MessageUtils.getPhoto(entity.getPhoto_info(), "IMAGE_TYPE_COMPRESS");
        CommonAdapter adapter = new CommonAdapter<String>(R.layout.item_photo_del_layout_new, (helper, item) -> {
            // The file name is the last slash-separated segment of the photoid at the same adapter
            // position. This makes the URL list and photo_info index together, so they must stay
            // the same length and order.
            String url[] = entity.getPhoto_info().get(helper.getAdapterPosition()).photoid.split("/");
            String photoName = url[url.length - 1];
            ImageView imageView = helper.getView(R.id.icon);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // Each cell is a quarter of the screen width less 23dp. For example, 1080 px at
            // density 3 gives (1080 - 69) / 4 = 252 px square, with a 2dp bottom margin.
            int spacing = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(23);
            params.width = spacing / 4;
            params.height = spacing / 4;
            params.setMargins(0, 0, 0, SizeUtils.dp2px(2));
            imageView.setLayoutParams(params);
            GlideUtils.displayOrSave(this.getContext(), item, imageView, photoName, "IMAGE_TYPE_COMPRESS");
        });
        lvImage.setLayoutManager(new GridLayoutManager(getBaseActivity(), 4));
        lvImage.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener((adapter12, view, position) ->
                IntentBuilder.Builder()
                        .putExtra("index", position)
                        .putExtra("KEY_LIST", entity.getPhoto_info())
                        .startParentActivity(getBaseActivity(), ShowPhotoFragmentCricle.class));
    }

    /**
     * Unbinds the views and drops the presenter. After this point, the detail, like and comment
     * callbacks see a null presenter and skip initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter = null;
    }

    /**
     * One handler serves the like, comment, detail, last-visit, add-review and review-list taps.
     */
    @OnClick({R.id.ll_like, R.id.ll_comment, R.id.ll_look, R.id.ll_last_visit, R.id.layoutBottom, R.id.layout_go_commentList})
    public void onClick(View view) {
        switch (view.getId()) {
            // Does nothing when from is 1. Otherwise it opens the review process detail with the
            // review id, or with an empty id when there is no review.
            case R.id.layout_go_commentList:
                if (from == 1) {
                    return;
                }
                CommentBean commend = entity.getCommend();
                Bundle bundle_detail = new Bundle();
                bundle_detail.putString("KEY_ID", commend != null ? commend.getId() : "");
                IntentBuilder.Builder().putExtra("KEY_PARAM", bundle_detail).startParentActivity(getActivity(), CommentProcessDetailFragment.class);
                break;
            // Opens the add-review screen. TYPE is 05 for position 21 and 07 for any other value,
            // and the bundle carries the record's ids, names, position, leave time and note.
            case R.id.layoutBottom:
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", TYPE_POSITION == 21 ? "05" : "07");
                bundle.putString("parent_id", entity.getParent_id());
                bundle.putString("to_uid", entity.getPartner());
                bundle.putString("to_name", entity.getPartner_name());
                bundle.putString("name", entity.getTerminal_name());
                bundle.putString("to_position", entity.getPosition());
                // An empty out-time sends an empty ldsj; otherwise visit_out_time must be numeric
                // here.
                bundle.putString("ldsj", TextUtils.isEmpty(entity.getVisit_out_time()) ? "" : TimeUtils.millis2String(Long.valueOf(entity.getVisit_out_time())));
                bundle.putString("remake", TextUtils.isEmpty(entity.getLeaving_note()) ? "无" : entity.getLeaving_note());
                bundle.putString("partner_id", entity.getTerminal_no());
                startActivity(CommentProcessAddFragment.class, bundle);
                break;
            // Loads the earlier supervision record and then opens the visit item screen with it.
            // Throttled and skipped while entity is null.
            case R.id.ll_last_visit:
                if (TimeUtil.isFastClick()) {
                    if (entity != null) {
                        getVisitDetailLook(entity);
                    }
                }
                break;
            // Opens the supervision detail for this record only when it has a parent id, passing
            // that id, the whole record and the position code.
            case R.id.ll_look:
                if (TimeUtil.isFastClick()) {
                    if (entity != null && !TextUtils.isEmpty(entity.getParent_id()))
                        IntentBuilder.Builder().putExtra("KEY_TYPE", entity.parent_id).putExtra("KEY_VALUE", entity).putExtra("TYPE", TYPE_POSITION).startParentActivity(getBaseActivity(), SupervisionTerminalDetailFragment.class);
                }
                break;
            case R.id.ll_like:
                if (TimeUtil.isFastClick()) {
                    // Passes 0 when the current user already likes the record and 1 otherwise. The
                    // callback copies the server's comment and like lists and counts into entity,
                    // rebuilds the views if the presenter is still set, and notifies the list.
                    presenter.submit(entity.getIsLike(Global.getAppuser()) ? 0 : 1, type, "", entity.getParent_id(), entity.getPartner(), entity.getPartner(), entity.getTerminal_name(), data -> {
                        entity.setComments_tab(data.getZcomment());
                        entity.setThumbups_tab(data.getZprais());
                        entity.setComments_count(data.getComments_count());
                        entity.setThumbups_count(data.getThumbups_count());
                        if (presenter != null) {
                            initView();
                        }
                        EventBus.getDefault().post(new MessageListEvent(listIndex, entity));
                    });
                }
                break;
            case R.id.ll_comment:
                // Empty input shows a toast and leaves the dialog open. Otherwise it submits the
                // text with action -1 and closes the dialog only after the submission succeeds.
                // Cancel hides the soft keyboard.
                DialogUtils.showInputDialog(getBaseActivity(), getString(R.string.comment),
                        new DialogUtils.InputClickListener() {
                            @Override
                            public void onSubmit(final Dialog dialog, String result) {
                                if (TextUtils.isEmpty(result)) {
                                    SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                                    return;
                                }
                                presenter.submit(-1, type, result, entity.getParent_id(), entity.getPartner(), entity.getPartner(), entity.getTerminal_name(), data -> {
                                    dialog.dismiss();
                                    entity.setComments_tab(data.getZcomment());
                                    entity.setThumbups_tab(data.getZprais());
                                    entity.setComments_count(data.getComments_count());
                                    entity.setThumbups_count(data.getThumbups_count());
                                    if (presenter != null) {
                                        initView();
                                    }
                                    EventBus.getDefault().post(new MessageListEvent(listIndex, entity));
                                });
                            }

                            @Override
                            public void onCancle() {
                                KeyboardUtils.hideSoftInput(getBaseActivity());
                            }
                        });
                break;
        }
    }

    /**
     * Requests the detail for the intent record's parent id, using the process type chosen by
     * TYPE_POSITION (empty for any other position). Only the first element of a non-empty list is
     * used; a missing or empty list leaves entity and the screen unchanged.
     */
    public void getVisitDetail() {
        String process_type = "";
        if (TYPE_POSITION == 21) {
            process_type = "ZZ01";
        } else if (TYPE_POSITION == 22) {
            process_type = "ZB03";
        }
        mModel.getTerminalVisitAndSupervisorDetail(saleMessageVisitEntity.getParent_id(), process_type, new JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>>() {

            @Override
            public void onSuccess(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {
                if (response != null
                        && response.body() != null
                        && response.body().data != null
                        && response.body().data.size() > 0) {
                    // Replacing entity here discards any local changes made by earlier like or
                    // comment callbacks.
                    entity = response.body().data.get(0);
                    if (presenter != null) {
                        presenter.initData(entity);
                        initView();
                    }
                }
            }
        });
    }

    /**
     * Always requests the ZB03 history for the record. On an ok response it prepares the old
     * record for the visit item screen: each non-empty section list sets its matching flag, and
     * event requirements are joined with their check options. It then opens VisitItemFragment with
     * VISIT_LOOK false, the prepared data and the record.
     */
    private void getVisitDetailLook(SaleMessageVisitEntity entity) {
        mModel.getTerminalVisitAndSupervisorHistory(entity.parent_id, "ZB03", new JsonCallback<ResponseJson<SupervisionTerminalDetailBean>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<SupervisionTerminalDetailBean>> response) {
                if (response != null
                        && response.body() != null
                        && response.body().isOk()
                        && response.body().data != null) {
                    VisitLookBean visitlookbean = response.body().data.getIs_old();
                    if (Lists.isNotEmpty(visitlookbean.getEt_zsnts0002())) {
                        visitlookbean.setEtZsnts0002(true);
                    }
                    // These two sections share their flags: if either list is non-empty, both
                    // flags are set.
                    if (Lists.isNotEmpty(visitlookbean.getEt_jpfg()) || Lists.isNotEmpty(visitlookbean.getEt_bpzhjc())) {
                        visitlookbean.setEtJpfg(true);
                        visitlookbean.setEtBpzhjc(true);
                    }
                    if (Lists.isNotEmpty(visitlookbean.getEt_ztab0001ck())) {
                        visitlookbean.setEtZtab0001ck(true);
                    }
                    // Event requirements are converted only when the Et_zdkf list is non-empty and
                    // the requirement list is non-empty too.
                    if (Lists.isNotEmpty(visitlookbean.getEt_zdkf())) {
                        visitlookbean.setEtZdkf(true);
                        if (Lists.isNotEmpty(visitlookbean.getEt_event_req())) {
                            List<VisitLookBean.EventreqsBean> eventreqs = visitlookbean.getEt_event_req();
                            List<EventReqsEntity> reqsEntityList = new ArrayList<>();
                            // For each requirement, copies its partner, ids and texts into a new
                            // EventReqsEntity and collects the check options whose req_id matches
                            // it.
                            for (VisitLookBean.EventreqsBean eventreqsBean : eventreqs) {
                                EventReqsEntity eventReqsEntity = new EventReqsEntity();
                                eventReqsEntity.setPartner(eventreqsBean.getPartner());
                                eventReqsEntity.setReq_id(eventreqsBean.getReq_id());
                                eventReqsEntity.setReq_txt(eventreqsBean.getReq_txt());
                                eventReqsEntity.setSub_id(eventreqsBean.getSub_id());
                                eventReqsEntity.setSub_txt(eventreqsBean.getSub_txt());
                                eventReqsEntity.setChk_id(eventreqsBean.getChk_id());
                                eventReqsEntity.setChk_txt(eventreqsBean.getChk_txt());
                                List<EventReqsEntity.EventChksBean> eventChks = new ArrayList<>();
                                List<EventReqsEntity.EventChksBean> et_event_chk = visitlookbean.getEt_event_chk();
                                if (Lists.isNotEmpty(et_event_chk)) {
                                    for (int i = 0; i < et_event_chk.size(); i++) {
                                        EventReqsEntity.EventChksBean bean = et_event_chk.get(i);
                                        if (TextUtils.equals(bean.getReq_id(), eventreqsBean.getReq_id())) {
                                            eventChks.add(bean);
                                        }
                                    }
                                }
                                // Marks each collected option whose chk_id matches the requirement
                                // with its index in the filtered list, as a string. For example,
                                // filtered options c1, c2, c3 with chk_id c2 set choosePosition to
                                // 1 on c2. The options are shared objects, so the mark stays on
                                // them.
                                for (int i = 0; i < eventChks.size(); i++) {
                                    EventReqsEntity.EventChksBean bean = eventChks.get(i);
                                    if (TextUtils.equals(bean.getChk_id(), eventreqsBean.getChk_id())) {
                                        bean.setChoosePosition(String.valueOf(i));
                                    }
                                }
                                eventReqsEntity.setEventChks(eventChks);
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
                    // Like the pair above, either list being non-empty sets both flags.
                    if (Lists.isNotEmpty(visitlookbean.getEt_ztab0001be()) || Lists.isNotEmpty(visitlookbean.getEt_ztab0001bs())) {
                        visitlookbean.setEtZtab0001be(true);
                        visitlookbean.setEtZtab0001bs(true);
                    }
                    if (Lists.isNotEmpty(visitlookbean.getEt_ztab0001cy())) {
                        visitlookbean.setEtZtab0001cy(true);
                    }
                    if (Lists.isNotEmpty(visitlookbean.getEt_ztab0001pz())) {
                        visitlookbean.setEtZtab0001pz(true);
                    }
                    if (Lists.isNotEmpty(visitlookbean.getEt_ztab0001dc())) {
                        visitlookbean.setEtZtab0001dc(true);
                    }
                    IntentBuilder.Builder().putExtra("VISIT_LOOK", false).putExtra("VISIT_LOOK_DATA", visitlookbean)
                        .putExtra("VISIT_LOOK_DATA_ENTITY", entity)
                        .startParentActivity(getActivity(), VisitItemFragment.class);
                }
            }
        });
    }
}
