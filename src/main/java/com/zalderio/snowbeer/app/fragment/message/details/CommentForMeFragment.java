/*
 * A fragment that shows a paged list of comment entries addressed to the current user, loaded
 * through MessageModel and drawn by a BaseQuickAdapter. A pull-to-refresh, a matching SimpleEvent
 * and the first view creation each reload page 1. Scrolling to the end requests the page held in
 * pageNo. One network callback handles every response and decides whether to replace the list,
 * append to it, or end or fail the load-more state. pageNo is shared between that callback and the
 * load-more listener and always holds the next page to ask for.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.comment.ComentAboutEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.CommonUtil;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.CRETimeUtils;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CommentForMeFragment extends BaseRefreshListFragment<MessageModel> {

    /**
     * Built in initView; the network callback replaces, appends or sets load-more state on it, so
     * it must exist before the first request.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page for load-more to request. It stays 0 until the first success sets it from the
     * requested page and then moves it one past the page just shown.
     */
    private int pageNo = 0;

    /**
     * Passes the caller's bundle through setArguments so the fragment can be recreated with the
     * same arguments.
     */
    public static CommentForMeFragment newInstance(Bundle args) {
        CommentForMeFragment fragment = new CommentForMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The model is made here, before onViewCreated starts the first load, so mModel is never null
     * when a request is sent.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new MessageModel(getBaseActivity());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd").split("-");

        // initView must run before the load, because the response callback writes into mAdapter
        // and the list views set up here.
        initView();
        loadDatabyLazy();
    }

    @Override
    public void loadDatabyLazy() {
        super.loadDatabyLazy();
        getArguments();
        // Always starts from page 1, which replaces any rows already shown.
        getCommendAboutList(1);

    }

    /**
     * Reached only through an EventBus registration in a base class. Any event type other than the
     * comment-refresh one is ignored.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == SimpleEventType.ON_TYPE_COMMENT_REFRESH_LIST) {
            getCommendAboutList(1);
        }
    }

    private void initView() {

        // Binds one ComentAboutEntity to a recycled row layout; every row view is written on each
        // bind.
        mAdapter = new CommonAdapter<ComentAboutEntity>(R.layout.item_comment_for_me_layout, (helper, item) -> {
            ExpandableTextView tvComentDes = helper.getView(R.id.item_comment_forme_tvComentDes);
            TextView tvYReadNum = helper.getView(R.id.item_comment_forme_tvYRead);
            TextView tvNReadNum = helper.getView(R.id.item_comment_forme_tvNRead);
            TextView tvComentDate = helper.getView(R.id.item_comment_forme_tvComentDate);
            ImageView imbHead = helper.getView(R.id.item_comment_forme_imvHead);
            TextView tvName = helper.getView(R.id.item_comment_forme_tvName);
            TextView tvPositio = helper.getView(R.id.item_comment_forme_tvPosition);

            TextView tvTypeDes = helper.getView(R.id.item_comment_forme_tvTypeDes);
            TextView tvDate = helper.getView(R.id.item_comment_forme_tvDate);
            TextView tvTerName = helper.getView(R.id.item_comment_forme_tvTerName);
            TextView tvParnter = helper.getView(R.id.item_comment_forme_tvParnter);
            TextView tvOutStoreDes = helper.getView(R.id.item_comment_forme_tvOutStoreDes);

            helper.getView(R.id.item_comment_for_me_tvDo);
            // Registers the action view as a child click target so taps reach the
            // OnItemChildClickListener below rather than a whole-row click.
            helper.addOnClickListener(R.id.item_comment_for_me_tvDo);

            tvComentDes.setText(item.getContent());
            tvYReadNum.setText(String.format(getString(R.string.text_read_num), item.getRead_num()));
            tvNReadNum.setText("未读："+item.getNo_read_num());
            String dTime;
            // An empty creation time is replaced by a fixed timestamp in the same pattern, so the
            // parse below always gets input of the expected form.
            if(TextUtils.isEmpty(item.getCtime())){
                dTime = "2019-02-12 12:20:30";
            }else{
                dTime = item.getCtime();
            }
            String time = TimeUtil.getTime(CRETimeUtils.stringToLong(dTime, "yyyy-MM-dd HH:mm:ss"));
            tvComentDate.setText(time);
            GlideUtils.displayPhoto(getContext(), item.getTo_user_head(), imbHead);
            // When ldsj is empty the date view is not written. Otherwise the same millis are
            // formatted twice: once as month and day, once back to the full pattern to look up the
            // weekday.
            if (!TextUtils.isEmpty(item.getLdsj())) {
                tvDate.setText(TimeUtil.format(CRETimeUtils.stringToLong(item.getLdsj(), "yyyy-MM-dd HH:mm:ss"), "MM月dd日") + " " +
                        TimeUtil.getWeekByDateStr(TimeUtil.format(CRETimeUtils.stringToLong(item.getLdsj(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")));
            }
            tvName.setText(item.getTo_name());
            tvPositio.setText(item.getTo_position());
            tvTerName.setText(item.getName());
            tvParnter.setText(item.getPartner_id());
            tvOutStoreDes.setText(item.getRemake());
            //01:终端拜访,05:终端走访,07:终端督查,
            // 04:经销商拜访,06:经销商走访,08:经销商督查,
            // 03:工作小结
            String type = item.getType();
            // Reset to visible first because rows are recycled: a row hidden for an unknown type
            // would stay hidden when reused for a known one.
            tvTypeDes.setVisibility(View.VISIBLE);
                // Seven codes map to a label, text colour and background. Codes 01/04, 05/06 and
                // 07/08 share the same colours, and 03 has its own grey. Any other value,
                // including null, hides the badge.
                if (TextUtils.equals(type, "01")) {
                    tvTypeDes.setText("终端拜访");
                    tvTypeDes.setTextColor(UIUtils.getColor(R.color.c_2FAD5F));
                    tvTypeDes.setBackgroundResource(R.drawable.shape_c_bg_2f5daf);
                } else if (TextUtils.equals(type, "05")) {
                    tvTypeDes.setText("终端走访");
                    tvTypeDes.setTextColor(UIUtils.getColor(R.color.c_F07223));
                    tvTypeDes.setBackgroundResource(R.drawable.shape_c_bg_f07223);
                } else if (TextUtils.equals(type, "07")) {
                    tvTypeDes.setText("终端督查");
                    tvTypeDes.setTextColor(UIUtils.getColor(R.color.c_539FED));
                    tvTypeDes.setBackgroundResource(R.drawable.shape_bg_539fed);
                } else if (TextUtils.equals(type, "04")) {
                    tvTypeDes.setText("经销商拜访");
                    tvTypeDes.setTextColor(UIUtils.getColor(R.color.c_2FAD5F));
                    tvTypeDes.setBackgroundResource(R.drawable.shape_c_bg_2f5daf);
                } else if (TextUtils.equals(type, "06")) {
                    tvTypeDes.setText("经销商走访");
                    tvTypeDes.setTextColor(UIUtils.getColor(R.color.c_F07223));
                    tvTypeDes.setBackgroundResource(R.drawable.shape_c_bg_f07223);
                } else if (TextUtils.equals(type, "08")) {
                    tvTypeDes.setText("经销商督查");
                    tvTypeDes.setTextColor(UIUtils.getColor(R.color.c_539FED));
                    tvTypeDes.setBackgroundResource(R.drawable.shape_bg_539fed);
                } else if (TextUtils.equals(type, "03")) {
                    tvTypeDes.setText("工作小结");
                    tvTypeDes.setTextColor(UIUtils.getColor(R.color.c_808080));
                    tvTypeDes.setBackgroundResource(R.drawable.shape_c_bg_808080);
                } else {
                    tvTypeDes.setVisibility(View.GONE);
                }

        });


        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // A 1-pixel divider between rows; showLastDivider also draws one under the final row.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(UIUtils.getColor(R.color.color_DBDBDB))
                .showLastDivider()
                .build());

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_comment_for_me_tvDo:
                        // The row's entity id is passed under KEY_ID to the process-detail screen,
                        // which is opened through the base class's startActivity helper.
                        ComentAboutEntity entity = (ComentAboutEntity) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_ID",entity.getId());
                        startActivity(CommentProcessDetailFragment.class,bundle);
                        break;

                }

            }
        });

        // A pull always restarts at page 1; the callback then resets pageNo to 2.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getCommendAboutList(1));


        // Uses pageNo at the moment of the trigger. After page 1 loads that is 2, after page 2
        // loads it is 3, and so on.
        mAdapter.setOnLoadMoreListener(() -> getCommendAboutList(pageNo), mRecyclerView);


    }

    /**
     * nuo is the page to request. When the device is offline the empty state is shown, but the
     * request is still sent.
     */
    private void getCommendAboutList(int nuo) {
        if (!CommonUtil.isNetWorkConnected(getBaseActivity())) {
            setEmptyNoIntent(mAdapter);
        }
        mModel.getCommendAboutList(2, nuo,
                new JsonCallback<ResponseJson<PageEntity<ComentAboutEntity>>>() {


                    @Override
                    public void onStart(Request<ResponseJson<PageEntity<ComentAboutEntity>>, ? extends Request> request) {
                        super.onStart(request);
                        // Both refresh hooks check for a null layout, so a response that arrives
                        // without the layout causes no crash.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<PageEntity<ComentAboutEntity>>> response) {
                        if (response != null && response.body() != null && response.body().isOk()) {
                            PageEntity<ComentAboutEntity> pageEntity = response.body().data;
                            if (pageEntity == null) {
                                SnowToast.showError("我的点评列表数据异常");
                            } else {
                                List< ComentAboutEntity > entities = pageEntity.getCont();
                                // The requested page becomes the base value, so a page-1 refresh
                                // reached by pulling also resets pageNo after earlier load-more
                                // calls.
                                pageNo = nuo;
                                if (pageNo == 1) {

                                    mAdapter.setNewData(entities);
                                    // Example: after page 1 loads, pageNo becomes 2, and the next
                                    // load-more asks for page 2.
                                    pageNo++;
                                } else {
                                    mAdapter.addData(entities);
                                    // An empty later page marks the end, so the adapter stops
                                    // asking. pageNo is not advanced, and a later refresh resets
                                    // it through page 1.
                                    if (entities.size() > 0) {
                                        mAdapter.loadMoreComplete();
                                        pageNo++;
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            }
                        } else if (nuo > 1) {
                            mAdapter.loadMoreFail();
                        }

                    }


                    @Override
                    public void onError(Response<ResponseJson<PageEntity<ComentAboutEntity>>> response) {
                        super.onError(response);
                        // Matches onSuccess: a page-1 error changes no list state beyond the
                        // spinner stopped in onFinish.
                        if (nuo > 1) {
                            mAdapter.loadMoreFail();
                        }
                    }


                });

    }
}
