/*
 * Shows the detail of one dealer visit or dealer supervision record, picked by the TYPE_POSITION
 * intent extra (11 or 12). onViewCreated reads the intent extras and sets the titles, then
 * getVisitDetail fetches the record by parent id through MessageModel. On success the first record
 * becomes entity, is passed to VisitPresenter.initData, and initView fills every view from it.
 * Like, comment and reply actions go through the presenter, copy the returned lists and counts
 * back into entity, redraw with initView and post a MessageListEvent with listIndex so a list
 * screen can update that row.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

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
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.entity.bean.CommentBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.MessageListEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragmentCricle;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.offline.MessageSummaryUpEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MessageUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.ShapeImageView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CricleZFOrDdDealerDetailsFragment extends BaseFragment<MessageModel>
{


    @BindView(R.id.iv_user_head)
    ShapeImageView ivUserHead;

    @BindView(R.id.tv_visit_name)
    TextView tvVisitName;



    @BindView(R.id.tv_visit_position)
    TextView tvVisitPosition;


    @BindView(R.id.tv_visit_date)
    TextView tvVisitDate;


    @BindView(R.id.tv_content)
    ExpandableTextView tvContent;


    @BindView(R.id.iv_like)
    ImageView ivLike;

    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;

    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    @BindView(R.id.ll_like)
    LinearLayout llLike;

    @BindView(R.id.ll_comment_like)
    LinearLayout llCommentLike;
    @BindView(R.id.ll_comment_list)
    LinearLayout llCommentList;

    @BindView(R.id.tv_visit_num)
    TextView tvNUm;



    @BindView(R.id.tv_supl)
    TextView tvAdress;



    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    @BindView(R.id.lv_image)
    RecyclerView lvImage;

    @BindView(R.id.lv_check)
    RecyclerView lvCheck;

    @BindView(R.id.tv_question)
    TextView tvQuestion;


    @BindView(R.id.tv_like_people)
    TextView tvLikePeople;


    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowLayout;

    @BindView(R.id.id_flowlayout2)
    TagFlowLayout idFlowLayout2;

    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_look)
    LinearLayout ll_look;
    Unbinder unbinder;



    /*列表对象*/
    SaleMessageVisitEntity entity;
    /**
     * Built in onAttach and set to null in onDestroy; async callbacks test it for null to tell
     * whether the screen is still alive before they redraw.
     */
    VisitPresenter presenter;
    /**
     * Position of this record in the calling list, read from the "index" extra and sent back in
     * every MessageListEvent so the list can find the row to replace.
     */
    int listIndex = 0;
    @BindView(R.id.f_message_tvTitleJg)
    TextView tvTitleJg;
    @BindView(R.id.f_message_tvTitlePro)
    TextView tvTitlePro;

    @BindView(R.id.tv_comment_process_count)
    TextView tvCommentRelpyCount;
    @BindView(R.id.tvCommentDes)
    ExpandableTextView tvCommentDes;

    @BindView(R.id.layout_comment_process_list)
    LinearLayout layoutAddCommentReply;
    @BindView(R.id.tvComentReplyCount)
    TextView tvComentReplyCount;
    @BindView(R.id.tvComentYReadNum)
    TextView tvComentYReadNum;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutComment;
    @BindView(R.id.tvComentNReadNum)
    TextView tvComentNReadNum;
    @BindView(R.id.layoutCommnetList)
    LinearLayout layoutCommnetList;
    MessageSummaryUpEntity message_summaryUpEntity;
    /**
     * 11 means dealer visit and 12 means dealer supervision. It picks the titles, the processType
     * sent to the server and the TYPE code for a new review; any other value keeps the layout's
     * default titles and sends an empty processType.
     */
    int TYPE_POSITION;
    private SaleMessageVisitEntity saleMessageVisitEntity;
    /**
     * Opaque type string from the intent, passed unchanged to the presenter's comment and like
     * calls and to the comment list screen.
     */
    String type;
    /**
     * When 1, the review block shows only the reply count and tapping it does nothing.
     */
    int from;


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The model has to exist before the presenter, because the presenter is constructed with
        // it.
        mModel = new MessageModel(getBaseActivity());
        this.presenter = new VisitPresenter(mModel, getBaseActivity());
    }

    /**
     * A comment-refresh event re-fetches the whole record, so changes made on other screens show
     * up here.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
        switch (event.type) {
            case SimpleEventType.ON_TYPE_COMMENT_REFRESH_AFTER:
                getVisitDetail();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_message_dealer_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //1：确定是哪一种列表类别
        saleMessageVisitEntity = getActivity().getIntent().getParcelableExtra("KEY_TYPE");
        listIndex = getActivity().getIntent().getIntExtra("index", 0);
        TYPE_POSITION = getActivity().getIntent().getIntExtra("TYPE_POSITION", 0);
        type = getActivity().getIntent().getStringExtra("TYPE");
        from = getActivity().getIntent().getIntExtra("TYPE_FROM", 0);
        // The two branches differ only in the title texts; both recolor the result header and give
        // it the same left line drawable.
        if(TYPE_POSITION==11){
            //经销商走访
            setTitle("经销商走访详情");
            tvTitlePro.setText("检查项目");
            tvTitleJg.setText("检查结果");
            tvTitleJg.setTextColor(UIUtils.getColor(R.color.c_2986E6));
            tvTitleJg.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.drawable.shape_line), null, null, null);
        }else if(TYPE_POSITION==12){
            //经销商督查
            setTitle("经销商督查详情");
            tvTitlePro.setText("督查项目");
            tvTitleJg.setText("督查结果");
            tvTitleJg.setTextColor(UIUtils.getColor(R.color.c_2986E6));
            tvTitleJg.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.drawable.shape_line), null, null, null);
        }

        //加载详情数据
        getVisitDetail();
    }


    /**
     * Rebuilds every view from entity and is called again after each fetch, like, comment or
     * reply, so each step sets views outright instead of appending. It needs entity to be
     * non-null, which means a fetch has succeeded at least once.
     */
    final void initView() {
        llDetail.setVisibility(View.VISIBLE);

        //禁止RecycleView的滑动冲突
        lvImage.setNestedScrollingEnabled(false);


        tvStoreName.setText(entity.getTerminal_name());
        tvStoreName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        tvAdress.setText(entity.getZzadddetail());
        tvNUm.setText(entity.getTerminal_no());

        tvVisitName.setText(entity.getPartner_name());
        tvVisitPosition.setText(entity.getPosition());

        //加载头像
        GlideUtils.displayPhoto(getBaseActivity(), entity.getUser_head(), ivUserHead);
        // The icon shows whether the current app user is among those who liked the record.
        ivLike.setImageResource(entity.getIsLike(Global.getAppuser()) ? R.mipmap.ic_nav_like_s : R.mipmap.ic_nav_like_d);
        tvLikeCount.setText(entity.getThumbups_count() + "");
        tvLikePeople.setVisibility(entity.getLikeCount() == 0 ? View.GONE : View.VISIBLE);
        tvCommentCount.setText(entity.getComments_count() + "");
        tvLikePeople.setText(entity.getCommentString());
        tvContent.setText(TextUtils.isEmpty(entity.getLeaving_note()) ? "无" : entity.getLeaving_note());
        // The like and comment block is hidden only when there are no likes and no comments;
        // getComments_tab must not be null here.
        if (entity.getLikeCount() == 0 && entity.getComments_tab().size() == 0) {
            llCommentLike.setVisibility(View.GONE);
        } else {
            llCommentLike.setVisibility(View.VISIBLE);
        }

        // The presenter fills these from the data it got in initData, so initData must run before
        // initView.
        presenter.addTagFlow(idFlowLayout);
        presenter.addTagFlow3(idFlowLayout2);
        presenter.addQuestion(tvQuestion);
        // The presenter fills the question text, but the view stays hidden.
        tvQuestion.setVisibility(View.GONE);

        imageView();

        // seeAll opens the full comment list with the same ids and type. reply stores the updated
        // comments, tells the list screen and redraws.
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
        //点评数据处理
        if (Global.isManage()) {
            if (entity.getCommend() == null) {
                layoutComment.setVisibility(View.VISIBLE);
            } else {
                layoutComment.setVisibility(View.GONE);
            }
        } else {
            layoutComment.setVisibility(View.GONE);
        }
        // With a review present, the review block shows its reply count, its replies and, for the
        // review's author, how many have read it.
        if (entity.getCommend() != null) {
            CommentBean bean = entity.getCommend();
            layoutCommnetList.setVisibility(View.VISIBLE);
            tvCommentRelpyCount.setText(bean.getComments_num());
            tvCommentDes.setVisibility(View.GONE);
            tvCommentDes.setText(bean.getContent());

            // For example, comments_num "3" gives "3条回复 查看点评列表", while from == 1 gives only
            // "3条回复", matching the disabled link.
            String tempStr = bean.getComments_num() + "条回复 查看点评列表";

            if (from == 1) {
                tempStr = bean.getComments_num() + "条回复";
            }
            tvComentReplyCount.setText(tempStr);
            // Read and unread counts are shown only when the current app user wrote the review.
            if (TextUtils.equals(Global.getAppuser(), bean.getFrom_uid())) {
                tvComentYReadNum.setVisibility(View.VISIBLE);
                tvComentNReadNum.setVisibility(View.VISIBLE);
                tvComentYReadNum.setText("已读：" + bean.getRead_num() + "人");
                tvComentNReadNum.setText("未读：" + bean.getNo_read_num() + "人");
            } else {
                tvComentYReadNum.setVisibility(View.GONE);
                tvComentNReadNum.setVisibility(View.GONE);
            }
            // Clearing first keeps repeated initView calls from stacking duplicate reply rows.
            layoutAddCommentReply.removeAllViews();
            for (int i = 0; i < bean.getComments_tab().size(); i++) {
                CommentBean.CommentsTabBean commentsTabBean = bean.getComments_tab().get(i);
                View inflate = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_visit_commet_layout, layoutAddCommentReply, false);
                String ddd = commentsTabBean.getFrom_name() + ":" + commentsTabBean.getZcomment();
                SpannableString ss = new SpannableString(ddd);
                // The color runs from the first colon to the end, so the name keeps the layout
                // color. For example, name "X" and text "ok" give "X:ok" with the span over
                // indices 1 to 4; a colon inside the name moves the start earlier.
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_333333)), ddd.indexOf(":"), ddd.length(), 0);//设置字体颜色
                ((TextView) inflate.findViewById(R.id.tv_name)).setText(ss);
                layoutAddCommentReply.addView(inflate);
            }

        } else {
            layoutCommnetList.setVisibility(View.GONE);
        }
    }


    /**
     * Lays out the compressed photos in a 4-column grid. Each cell takes its display URL from
     * listImage but its cache file name from photo_info at the same adapter position, so the two
     * lists must stay aligned by index.
     */
    private void imageView() {

        //这里拿的图片格式 压缩后的图片
        List<String> listImage = MessageUtils.getPhoto(entity.getPhoto_info(), "IMAGE_TYPE_COMPRESS");

        CommonAdapter commonAdapter = new CommonAdapter<String>(R.layout.item_photo_del_layout_new, (helper, item) -> {
            final String image = entity.getPhoto_info().get(helper.getAdapterPosition()).photoid;
            String[] imageSplit = image.split("/");
            // The file name is the last path segment, for example "a/b/c.jpg" gives "c.jpg"; a
            // photoid with no slash is used whole.
            final String imageName = imageSplit[imageSplit.length - 1];
            ImageView ivLogo = helper.getView(R.id.icon);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivLogo.getLayoutParams();
            // Four square cells across the screen width minus 23dp. For example, on a 1080px
            // screen at density 3: (1080 - 69) / 4 = 252px, with integer division dropping the
            // remainder.
            lp.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(23)) / 4;
            lp.height = lp.width;
            lp.setMargins(0, 0, 0, SizeUtils.dp2px(2));
            ivLogo.setLayoutParams(lp);
            String type = "IMAGE_TYPE_COMPRESS";
            GlideUtils.displayOrSave(getContext(), item, ivLogo, imageName, type);
        });

        lvImage.setLayoutManager(new GridLayoutManager(getBaseActivity(), 4));
        lvImage.setAdapter(commonAdapter);
        commonAdapter.setNewData(listImage);
        // Opens the photo viewer at the tapped position with the full photo_info list.
        commonAdapter.setOnItemClickListener((adapter, view1, position) -> {
            IntentBuilder.Builder().putExtra("index", position)
                    .putExtra("KEY_LIST", entity.getPhoto_info())
                    .startParentActivity(getBaseActivity(), ShowPhotoFragmentCricle.class);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here releases the bound views. Nulling the presenter makes the late network
        // callbacks skip initView, since it would touch views that are gone.
        unbinder.unbind();
        this.presenter = null;
    }


    @OnClick({R.id.ll_comment, R.id.ll_like, R.id.layoutBottom, R.id.ll_look, R.id.layout_go_commentList})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutBottom:
                //跳转到评论页面
                Bundle bundle = new Bundle();

                // Visit records (11) send "06"; every other TYPE_POSITION, including supervision
                // (12), sends "08".
                bundle.putString("TYPE", TYPE_POSITION==11 ? "06":"08");
                bundle.putString("parent_id", entity.getParent_id());
                bundle.putString("to_uid", entity.getPartner());
                bundle.putString("to_name", entity.getPartner_name());
                bundle.putString("name", entity.getTerminal_name());
                bundle.putString("to_position", entity.getPosition());
                // An empty out-time sends an empty ldsj; otherwise visit_out_time must be a decimal
                // millisecond string, as non-numeric text makes Long.valueOf throw.
                bundle.putString("ldsj", TextUtils.isEmpty(entity.getVisit_out_time()) ? "" : TimeUtils.millis2String(Long.valueOf(entity.getVisit_out_time())));
                bundle.putString("remake", TextUtils.isEmpty(entity.getLeaving_note()) ? "无" : entity.getLeaving_note());
                bundle.putString("partner_id", entity.getTerminal_no());
                startActivity(CommentProcessAddFragment.class, bundle);


                break;

            case R.id.layout_go_commentList:
                // With from == 1 the review list link does nothing.
                if(from==1){
                    return;
                }
                CommentBean bean = entity.getCommend();
                Bundle bundle1 = new Bundle();
                // With no review, an empty id is passed on.
                bundle1.putString("KEY_ID", bean != null ? bean.getId() : "");
                IntentBuilder.Builder().putExtra("KEY_PARAM",bundle1).startParentActivity(getActivity(),CommentProcessDetailFragment.class);
                break;
            case R.id.ll_comment:
                //评论
                DialogUtils.showInputDialog(getBaseActivity(), getString(R.string.comment), new DialogUtils.InputClickListener() {
                    @Override
                    public void onSubmit(Dialog dialog, String value) {
                        // Empty input shows a toast and leaves the dialog open; the dialog closes
                        // only after a successful submit.
                        if (TextUtils.isEmpty(value)) {
                            SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
                        } else {
                            // -1 as the first argument marks a comment; the like button sends 0 or
                            // 1 in the same spot.
                            presenter.submit(-1, type, value, entity.getParent_id(), entity.getPartner(), entity.getPartner(), entity.getTerminal_name(), b -> {
                                dialog.dismiss();
                                entity.setComments_tab(b.getZcomment());
                                entity.setThumbups_tab(b.getZprais());
                                entity.setComments_count(b.getComments_count());
                                entity.setThumbups_count(b.getThumbups_count());
                                // The response can arrive after onDestroy, so the redraw is
                                // skipped then, while the list update event is still posted.
                                if (presenter != null) {
                                    initView();
                                }
                                EventBus.getDefault().post(new MessageListEvent(listIndex, entity));
                            });
                        }
                    }

                    @Override
                    public void onCancle() {
                        KeyboardUtils.hideSoftInput(getBaseActivity());
                    }
                });
                break;
            case R.id.ll_like:
                // The like request is sent only when TimeUtil.isFastClick returns true.
                if (TimeUtil.isFastClick()) {
                    // This is a toggle: 0 when the user has already liked the record, otherwise 1.
                    int i = entity.getIsLike(Global.getAppuser()) ? 0 : 1;
                    presenter.submit(i, type, "", entity.getParent_id(), entity.getPartner(), entity.getPartner(), entity.getTerminal_name(), b -> {
                        entity.setComments_tab(b.getZcomment());
                        entity.setThumbups_tab(b.getZprais());
                        entity.setComments_count(b.getComments_count());
                        entity.setThumbups_count(b.getThumbups_count());
                        if (presenter != null) {
                            initView();
                        }
                        EventBus.getDefault().post(new MessageListEvent(listIndex, entity));
                    });
                }
                break;
            case R.id.ll_look:
                TimeUtil.isFastClick();
                break;
            default:
                break;
        }
    }

    /**
     * Maps TYPE_POSITION to the server process type: 11 to "ZZ01", 12 to "ZB03", anything else to
     * an empty string. It needs saleMessageVisitEntity to be set, because its parent id is the
     * key.
     */
    public void getVisitDetail() {
        String processType = "";
        if(TYPE_POSITION==11){
            processType = "ZZ01";
        }else if(TYPE_POSITION==12){
            processType = "ZB03";
        }

        mModel.getDealerVisitAndSupervisorDetail(saleMessageVisitEntity.getParent_id(), processType,new JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {
                // Only the first record is used; a null, failed or empty response leaves the
                // screen as it was.
                if (response != null && response.body() != null && response.body().data != null && response.body().data.size() > 0) {
                    entity = response.body().data.get(0);
                    // If the fragment was destroyed before the reply came, the presenter is null
                    // and nothing is drawn.
                    if (CricleZFOrDdDealerDetailsFragment.this.presenter != null) {
                        CricleZFOrDdDealerDetailsFragment.this.presenter.initData(entity);
                        initView();
                    }
                }
            }
        });
    }
}
