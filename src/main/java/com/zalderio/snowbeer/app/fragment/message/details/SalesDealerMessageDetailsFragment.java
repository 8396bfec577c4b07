/*
 * Shows one dealer visit: who visited and when, the note, photos, a stock summary, likes, comments
 * and a manager's review. onAttach builds the model and presenter, and onViewCreated reads the
 * intent extras and calls getVisitDetail. That request's success callback stores the first
 * returned visit in entity, hands it to the presenter and calls initView, which redraws every
 * section from entity. Like, comment and reply actions copy the new lists and counts into entity,
 * redraw, and post a MessageListEvent with listIndex. onDestroy nulls presenter, and later
 * callbacks check it before redrawing.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.entity.bean.CommentBean;
import com.zalderio.snowbeer.app.entity.bean.DealerMessageBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.MessageListEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragmentCricle;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MessageUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.ShapeImageView;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SalesDealerMessageDetailsFragment extends BaseFragment<MessageModel> {

    @BindView(R.id.lv_image)
    RecyclerView lvImage;
    @BindView(R.id.iv_user_head)
    ShapeImageView ivUserHead;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_visit_name)
    TextView tvVisitName;
    @BindView(R.id.tv_visit_position)
    TextView tvVisitPosition;
    @BindView(R.id.tv_visit_date)
    TextView tvVisitDate;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_content)
    ExpandableTextView tvContent;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_like_people)
    TextView tvLikePeople;
    @BindView(R.id.ll_comment_like)
    LinearLayout llCommentLike;
    @BindView(R.id.f_dealer_message_tvKuNum)
    TextView tvKuCunNum;

    @BindView(R.id.f_dealer_message_jchaLisr)
    RecyclerView jckcRecyclerView;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutComment;
    @BindView(R.id.ll_look)
    LinearLayout ll_look;
    @BindView(R.id.layoutCommnetList)
    LinearLayout layoutCommnetList;
    @BindView(R.id.tvComentYReadNum)
    TextView tvComentYReadNum;
    @BindView(R.id.tvComentNReadNum)
    TextView tvComentNReadNum;
    @BindView(R.id.tvComentReplyCount)
    TextView tvComentReplyCount;
    @BindView(R.id.layout_comment_process_list)
    LinearLayout layoutAddCommentReply;
    @BindView(R.id.tv_comment_process_count)
    TextView tvCommentRelpyCount;
    @BindView(R.id.tvCommentDes)
    ExpandableTextView tvCommentDes;
    @BindView(R.id.ll_comment_list)
    LinearLayout llCommentList;


    /**
     * Visit passed in the intent under "KEY_TYPE". Only its parent id is read, to request the full
     * details.
     */
    private SaleMessageVisitEntity saleMessageVisitEntity;
    /**
     * Visit loaded by getVisitDetail. It is null until the first successful response and is read
     * by initView, onClick and CommentInputClickListener.
     */
    SaleMessageVisitEntity entity;

    /**
     * "TYPE_FROM" intent extra, default 0. When it is 1, the review reply text has no list link
     * and tapping layout_go_commentList does nothing.
     */
    int from;
    protected BaseQuickAdapter mAdapter;

    /**
     * Dealer stock rows from the last response. initView lists at most two of them, and the full
     * list goes to the stock screen.
     */
    private List<DealerMessageBean.EtZsntjxskcBean> et_zsntjxskcX = Lists.newArrayList();

    /**
     * Photos from the last response, passed only to the stock screen.
     */
    List<PhotoUploadEntity> mPhotos = Lists.newArrayList();
    /**
     * Position of this visit in the calling list, sent with every MessageListEvent and to the
     * comment list screen.
     */
    int listIndex = 0;
    /**
     * Intent "TYPE" string, passed unchanged to the presenter's submit and addComment calls and to
     * the comment list screen.
     */
    String type;
    VisitPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is built on the model, so the model comes first; both exist before
        // onViewCreated starts the request.
        mModel = new MessageModel(getBaseActivity());
        presenter = new VisitPresenter(mModel, getBaseActivity());
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
        // Other event types are ignored; this one refetches the visit.
        if (event.type == SimpleEventType.ON_TYPE_COMMENT_REFRESH_AFTER) {
            getVisitDetail();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.f_sales_dealer_message_detail, container, false);
        mUnbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getVisitDetail reads the parent id from this extra, so the activity must be started with
        // a visit under "KEY_TYPE".
        saleMessageVisitEntity = getActivity().getIntent().getParcelableExtra("KEY_TYPE");
        listIndex = getActivity().getIntent().getIntExtra("index", 0);
        type = getActivity().getIntent().getStringExtra("TYPE");
        from = getActivity().getIntent().getIntExtra("TYPE_FROM", 0);
        setTitle("经销商拜访详情");
        // Adds a one-pixel light gray line under every stock row, including the last.
        jckcRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(Color.LTGRAY).showLastDivider().build());
        getVisitDetail();
    }

    /**
     * Rebuilds every section from entity, so it may run only after entity is loaded and while
     * presenter is non-null (addComment uses it). It runs again after each like, comment or reply
     * changes entity.
     */
    final void initView() {
        llDetail.setVisibility(View.VISIBLE);
        lvImage.setNestedScrollingEnabled(false);
        tvStoreName.setText(entity.getTerminal_name());
        tvStoreName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvVisitName.setText(entity.getPartner_name());
        tvVisitPosition.setText(entity.getPosition());
        GlideUtils.displayPhoto(getBaseActivity(), entity.getUser_head(), ivUserHead);

        // An empty time becomes 0, which leaves the date text as it was. Otherwise the
        // milliseconds are shown as month and day, followed by the weekday worked out from the
        // full date string.
        long visitOutTime = Long.valueOf(TextUtils.isEmpty(entity.getVisit_out_time()) ? "0" : entity.getVisit_out_time());
        if (visitOutTime != 0) {
            tvVisitDate.setText(TimeUtil.format(visitOutTime, "MM月dd日") + " " + TimeUtil.getWeekByDateStr(TimeUtil.format(visitOutTime, "yyyy-MM-dd HH:mm:ss")));
        }


        // Shows the filled or empty like icon according to entity.getIsLike for the current app
        // user.
        ivLike.setImageResource(entity.getIsLike(Global.getAppuser()) ? R.mipmap.ic_nav_like_s : R.mipmap.ic_nav_like_d);
        tvLikeCount.setText("" + entity.getThumbups_count());
        // Visibility follows getLikeCount, while the count text above uses getThumbups_count.
        tvLikePeople.setVisibility(entity.getLikeCount() == 0 ? View.GONE : View.VISIBLE);
        tvCommentCount.setText("" + entity.getComments_count());
        tvLikePeople.setText(entity.getCommentString());
        tvContent.setText(TextUtils.isEmpty(entity.getLeaving_note()) ? "无" : entity.getLeaving_note());

        // The like-and-comment block is hidden only when there are no likes and no comments at
        // all.
        if (entity.getLikeCount() == 0 && entity.getComments_tab().size() == 0) {
            llCommentLike.setVisibility(View.GONE);
        } else {
            llCommentLike.setVisibility(View.VISIBLE);
        }

        /**
         * 经销商库存汇总
         */
        tvKuCunNum.setText("共" + et_zsntjxskcX.size() + "个产品");
        jckcRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mAdapter = new CommonAdapter<DealerMessageBean.EtZsntjxskcBean>(R.layout.item_kujc_layout, (helper, item) -> {
            helper.setText(R.id.textName, item.getZzprdtxt());
        });
        jckcRecyclerView.setAdapter(mAdapter);

        // With more than two products, only the first two rows appear. For five products the label
        // still reports 5 while two rows show; the full list opens from the label's click.
        if (et_zsntjxskcX.size() > 2) {
            mAdapter.setNewData(et_zsntjxskcX.subList(0, 2));
        } else {
            mAdapter.setNewData(et_zsntjxskcX);
        }

        imageView();

        // The presenter fills llCommentList from entity. seeAll opens the full comment list for
        // this visit. reply stores the changed comment list, notifies the list screen and redraws.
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
            public void reply(List<TaskCommentEntity> taskCommentEntities) {
                entity.setComments_tab(taskCommentEntities);
                EventBus.getDefault().post(new MessageListEvent(listIndex, entity));
                initView();
            }
        });

        // The review entry at the bottom is offered only to managers, and only while the visit has
        // no review yet.
        if (Global.isManage()) {
            if (entity.getCommend() == null) {
                layoutComment.setVisibility(View.VISIBLE);
            } else {
                layoutComment.setVisibility(View.GONE);
            }
        } else {
            layoutComment.setVisibility(View.GONE);
        }

        // An existing review shows its reply count. Its read and unread counts are shown only to
        // the user whose id matches the review's from_uid.
        if (entity.getCommend() != null) {
            CommentBean commentBean = entity.getCommend();
            layoutCommnetList.setVisibility(View.VISIBLE);
            tvCommentRelpyCount.setText(commentBean.getComments_num());
            tvCommentDes.setVisibility(View.GONE);
            tvCommentDes.setText(commentBean.getContent());
            String replyTxt = commentBean.getComments_num() + "条回复 查看点评列表";
            if (from == 1) {
                replyTxt = commentBean.getComments_num() + "条回复";
            }
            tvComentReplyCount.setText(replyTxt);
            if (TextUtils.equals(Global.getAppuser(), commentBean.getFrom_uid())) {
                tvComentYReadNum.setVisibility(View.VISIBLE);
                tvComentNReadNum.setVisibility(View.VISIBLE);
                tvComentYReadNum.setText("已读：" + commentBean.getRead_num() + "人");
                tvComentNReadNum.setText("未读：" + commentBean.getNo_read_num() + "人");
            } else {
                tvComentYReadNum.setVisibility(View.GONE);
                tvComentNReadNum.setVisibility(View.GONE);
            }


            // Cleared first because initView runs again after each change; without this, the
            // replies would be added twice.
            layoutAddCommentReply.removeAllViews();

            for (int i = 0; i < commentBean.getComments_tab().size(); i++) {
                CommentBean.CommentsTabBean taskCommentEntity = commentBean.getComments_tab().get(i);
                View mView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_visit_commet_layout, layoutAddCommentReply, false);

                String name = taskCommentEntity.getFrom_name() + ":" + taskCommentEntity.getZcomment();
                SpannableString spannableString = new SpannableString(name);
                // Colors from the colon to the end, leaving the name in the default color. For
                // "A:hello" the span covers indices 1 to 7, that is ":hello".
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), name.indexOf(":"), name.length(), 0);

                ((TextView) mView.findViewById(R.id.tv_name)).setText(spannableString);

                layoutAddCommentReply.addView(mView);
            }
        } else {
            layoutCommnetList.setVisibility(View.GONE);
        }
    }


    /**
     * Fills a four-column photo grid from the compressed thumbnail URLs. Tapping a photo opens the
     * photo viewer at that position with the whole photo_info list.
     */
    private void imageView() {
        List<String> images_thumbnail = MessageUtils.getPhoto(entity.getPhoto_info(), "IMAGE_TYPE_COMPRESS");
        CommonAdapter commonAdapter = new CommonAdapter<String>(R.layout.item_photo_del_layout_new, (helper, item) -> {
            // The cache file name is the last "/" segment of the photo id at the same adapter
            // position, so the thumbnail list must line up with photo_info index for index.
            String[] img = entity.getPhoto_info().get(helper.getAdapterPosition()).photoid.split("/");
            String img_name = img[img.length - 1];
            ImageView imageView = helper.getView(R.id.icon);
            FrameLayout.LayoutParams layoutPrams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // Makes four square cells per row. On a 1080 px screen where 23 dp is 69 px, each side
            // is (1080 - 69) / 4 = 252 px by integer division.
            layoutPrams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(23)) / 4;
            layoutPrams.height = layoutPrams.width;
            layoutPrams.setMargins(0, 0, 0, SizeUtils.dp2px(2));
            imageView.setLayoutParams(layoutPrams);
            GlideUtils.displayOrSave(getContext(), item, imageView, img_name, "IMAGE_TYPE_COMPRESS");
        });
        lvImage.setLayoutManager(new GridLayoutManager(getBaseActivity(), 4));
        lvImage.setAdapter(commonAdapter);
        commonAdapter.setNewData(images_thumbnail);
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentBuilder.Builder()
                    .putExtra("index", position)
                    .putExtra("KEY_LIST", entity.getPhoto_info())
                    .startParentActivity(getBaseActivity(), ShowPhotoFragmentCricle.class);
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks that arrive after this see null and skip initView.
        presenter = null;
    }

    @OnClick({R.id.f_dealer_message_tvKuNum, R.id.layout_go_commentList, R.id.layoutBottom, R.id.ll_look, R.id.ll_comment, R.id.ll_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_dealer_message_tvKuNum:
                DistributorsEntity distributorsEntity = new DistributorsEntity();
                distributorsEntity.setPartnerguid(entity.getPartner_guid());
                distributorsEntity.setPartner(entity.getPartner());

                // Opens the stock screen with the full stock list, the dealer's guid and partner,
                // and the photos from the last response.
                IntentBuilder.Builder()
                        .putExtra("KEY_LIST", (ArrayList) et_zsntjxskcX)
                        .putExtra("KEY_VALUE", distributorsEntity)
                        .putExtra("PHOTOS", (ArrayList<PhotoUploadEntity>) mPhotos)
                        .startParentActivity(getBaseActivity(), DealerMessageStockFragment.class);
                break;
            case R.id.layoutBottom: //点评
                // Builds the arguments for adding a review: who was visited, the store, the leave
                // time as a date string (empty when unknown) and the note. The note falls back to
                // the same placeholder the details view shows.
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "04");
                bundle.putString("parent_id", entity.getParent_id());
                bundle.putString("to_uid", entity.getPartner());
                bundle.putString("to_name", entity.getPartner_name());
                bundle.putString("name", entity.getTerminal_name());
                bundle.putString("to_position", entity.getPosition());
                bundle.putString("ldsj", TextUtils.isEmpty(entity.getVisit_out_time()) ? "" : TimeUtils.millis2String(Long.valueOf(entity.getVisit_out_time())));
                bundle.putString("remake", TextUtils.isEmpty(entity.getLeaving_note()) ? "无" : entity.getLeaving_note());
                bundle.putString("partner_id", entity.getTerminal_no());
                startActivity(CommentProcessAddFragment.class, bundle);
                break;
            case R.id.layout_go_commentList: //进入点评列表
                if (from == 1) {
                    return;
                }

                CommentBean commentBean = entity.getCommend();
                Bundle bundle1 = new Bundle();
                // Without a review, an empty id is sent instead of null.
                bundle1.putString("KEY_ID", commentBean != null ? commentBean.getId() : "");
                IntentBuilder.Builder().putExtra("KEY_PARAM", bundle1)
                        .startParentActivity(getActivity(), CommentProcessDetailFragment.class);
                break;
            case R.id.ll_comment:
                DialogUtils.showInputDialog(getBaseActivity(), getString(R.string.comment), new CommentInputClickListener(this));
                break;
            case R.id.ll_like:
                // The like request goes ahead only when TimeUtil.isFastClick returns true;
                // otherwise the tap is dropped.
                if (!TimeUtil.isFastClick()) {
                    return;
                }

                // Sends 1 when the current user has not liked the visit and 0 when they have. It
                // then copies the returned lists and counts into entity, as the comment dialog
                // does.
                presenter.submit(!entity.getIsLike(Global.getAppuser()) ? 1 : 0, type, "", entity.getParent_id(), entity.getPartner(), entity.getPartner(), entity.getTerminal_name(), (result) -> {
                    entity.setComments_tab(result.getZcomment());
                    entity.setThumbups_tab(result.getZprais());
                    entity.setComments_count(result.getComments_count());
                    entity.setThumbups_count(result.getThumbups_count());
                    if (presenter != null) {
                        initView();
                    }
                    EventBus.getDefault().post(new MessageListEvent(listIndex, entity));
                });
                break;
        }
    }


    public void getVisitDetail() {
        // Requests the details by the parent id of the intent visit. A null response, body or data
        // leaves the screen unchanged.
        mModel.getVisitDealerDetail(saleMessageVisitEntity.getParent_id(), new JsonCallback<ResponseJson<DealerMessageBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<DealerMessageBean>> response) {
                if (response == null || response.body() == null || response.body().data == null)
                    return;

                DealerMessageBean bean = response.body().data;

                // The stock and photo lists are replaced before initView runs, so the redraw uses
                // the new data.
                et_zsntjxskcX = bean.getEt_zsntjxskc();
                mPhotos = bean.getEt_photos();

                // Only the first visit is used; an empty list leaves entity and the views
                // unchanged.
                if (Lists.isNotEmpty(bean.getE_visit())) {
                    entity = bean.getE_visit().get(0);
                    // presenter.initData runs before initView, and both are skipped after
                    // onDestroy.
                    if (presenter != null) {
                        presenter.initData(entity);
                        initView();
                    }
                }
            }
        });
    }
}
