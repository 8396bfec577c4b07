/*
 * Shows a paged, pull-to-refresh list of comment notifications for the current user, and lets the
 * user mark an entry as read or open its detail screen. The model is created on attach, then view
 * creation builds the adapter and requests page 1. The shared pageNo field links the load-more
 * listener to the response handler. Marking an entry read updates the local row and posts EventBus
 * events so other screens can refresh their lists and unread counts.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentToMeFragment extends BaseRefreshListFragment<MessageModel> {


    /**
     * Shared by the row binder, the child-click listener and both network callbacks, so it must be
     * built in initView before the first response arrives.
     */
    protected BaseQuickAdapter mAdapter;


    /**
     * Holds the next page to request. It starts at 0 and is written only after a successful
     * response, so a failed page leaves it unchanged and the next load-more retries that same
     * page.
     */
    private int pageNo=0;

    public static CommentToMeFragment newInstance(Bundle bundle) {
        CommentToMeFragment fragment = new CommentToMeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here rather than in onViewCreated so the model already exists when onViewCreated
        // starts the first request.
        mModel = new MessageModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String times[]= TimeUtil.format(System.currentTimeMillis(),"yyyy-MM-dd").split("-");

        initView();
        // The first load always asks for page 1, which routes the response to setNewData instead
        // of addData.
        getCommendAboutList(1);
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
    }


    private void initView() {
        // Binds one notification row: the unread marker and button, sender avatar, name and
        // position, relative time, content, and a title built from the record type and its ldsj
        // timestamp.
        mAdapter = new CommonAdapter<ComentAboutEntity>(R.layout.item_comment_to_me_layout, (helper, item) -> {
            View viewNU=helper.getView(R.id.item_comment_tome_viewN);

            ImageView imbHead=helper.getView(R.id.item_comment_forme_imvHead);
            TextView tvName=helper.getView(R.id.item_comment_forme_tvName);
            TextView tvPositio=helper.getView(R.id.item_comment_forme_tvPosition);
            TextView tvDate=helper.getView(R.id.item_comment_forme_tvDate);
            ExpandableTextView tvComentDes=helper.getView(R.id.item_comment_forme_tvComentDes);

            TextView tvComentTitle=helper.getView(R.id.item_comment_forme_tvComentTitle);
            TextView tvDo=helper.getView(R.id.item_comment_for_me_tvDo);
//每条数据添加两个点击事件
            helper.addOnClickListener(R.id.item_comment_for_me_tvDo);
            helper.addOnClickListener(R.id.layoutCom);

            // Any value other than "1", including null, counts as unread, so both the marker view
            // and the mark-read button are shown.
            if(!TextUtils.equals("1",item.getIs_read())){
                viewNU.setVisibility(View.VISIBLE);
                tvDo.setVisibility(View.VISIBLE);
            }else{
                viewNU.setVisibility(View.GONE);
                tvDo.setVisibility(View.GONE);
            }

            tvComentDes.setText(item.getContent());

            String dTime="";

            // A missing ctime is replaced by a fixed fallback timestamp, so the parse below always
            // receives a string in yyyy-MM-dd HH:mm:ss form.
            if(TextUtils.isEmpty(item.getCtime())){
                dTime="2019-02-12 12:20:30";
            }else{
                dTime=item.getCtime();
            }

            GlideUtils.displayPhoto(getContext(),item.getFrom_user_head(),imbHead);


            tvName.setText(item.getFrom_name());
            tvPositio.setText(item.getTxt1());


           String  time=  TimeUtil.getTime(CRETimeUtils.stringToLong(dTime,"yyyy-MM-dd HH:mm:ss"));

           tvDate.setText(time);

            String type=item.getType();

            String Des="";

            // The title is made visible first because recycled rows may have hidden it; only an
            // unmatched type code hides it again below.
            tvComentTitle.setVisibility(View.VISIBLE);

            // Each known type code picks a label for the title. For example, "03" gives 工作小结,
            // while an unlisted code such as "02" leaves Des empty and hides the title.
            if(TextUtils.equals(type,"01")){
                Des="终端拜访";
            }else if(TextUtils.equals(type,"05")){
                Des="终端走访";
            }else if(TextUtils.equals(type,"07")){
                Des="终端督查";
            }else if(TextUtils.equals(type,"04")){
                Des="经销商拜访";
            }else if(TextUtils.equals(type,"06")){
                Des="经销商走访";
            }else if(TextUtils.equals(type,"08")){
                Des="经销商督查";
            }else if(TextUtils.equals(type,"03")){
                Des="工作小结";
            }else{
                tvComentTitle.setVisibility(View.GONE);
            }
            String ldsj="";
            // Same fallback rule as for ctime, so the title date below always has a parseable
            // value.
            if(TextUtils.isEmpty(item.getLdsj())){
                ldsj="2019-02-12 12:20:30";
            }else{
                ldsj=item.getLdsj();
            }
           // Parses the full timestamp and keeps only month and day in the MM月dd日 pattern, for
           // example 03月15日.
           String d=  TimeUtil.format(CRETimeUtils.stringToLong(ldsj,"yyyy-MM-dd HH:mm:ss"),"MM月dd日");


            // Always set, even when hidden, so a recycled row never keeps another item's title
            // text.
            tvComentTitle.setText("在"+d+Des+"点评中@了你");


        });

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getContext())
                .size(1)
                .color(UIUtils.getColor(R.color.color_DBDBDB))
                .showLastDivider()
                .build());

        // The two child ids were registered in the binder above; any other child click is ignored.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {



                if(view.getId()==R.id.item_comment_for_me_tvDo){

                    ComentAboutEntity entity = (ComentAboutEntity) adapter.getItem(position);

                    // The position is passed along so the success callback can update that same
                    // adapter item without reloading the list.
                    getCommendStRead(entity.getId(),position);

                }else  if(view.getId()==R.id.layoutCom){

                    ComentAboutEntity entity = (ComentAboutEntity) adapter.getItem(position);

                    Bundle bundle=new Bundle();
                    bundle.putString("KEY_ID",entity.getId());
                    // TYPE_FROM 1 is passed together with KEY_ID to the comment process detail
                    // screen.
                    bundle.putInt("TYPE_FROM",1);

                    startActivity(CommentProcessDetailFragment.class,bundle);


                }


            }
        });

        // A refresh reloads page 1 and also posts an event asking for the unread count to be
        // refreshed.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            getCommendAboutList(1);
            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_REF_NOREADED_COUNT));
        });

        // Requests whatever page pageNo currently holds, which is the page after the last
        // successful load.
        mAdapter.setOnLoadMoreListener(() -> getCommendAboutList(pageNo), mRecyclerView);



    }

    /**
     * nuo is the page to fetch. Page 1 replaces the list; higher pages append and drive the
     * adapter's load-more states.
     */
    private void getCommendAboutList(int nuo) {
        if (!CommonUtil.isNetWorkConnected(getBaseActivity())) {
            setEmptyNoIntent(mAdapter);
        }
        mModel.getCommendAboutList(1, nuo,new JsonCallback<ResponseJson<PageEntity<ComentAboutEntity>>>() {
            @Override
            public void onStart(Request<ResponseJson<PageEntity<ComentAboutEntity>>, ? extends Request> request) {
                super.onStart(request);
                // Null checks guard against the callback firing after the view is gone.
                if (mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(false);
            }


            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<ComentAboutEntity>>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {

                    PageEntity<ComentAboutEntity> pageEntity=response.body().data;
                    // A successful response with no data is treated as a failure. Page 1 only
                    // shows an error toast, while later pages also mark load-more as failed.
                    if(pageEntity==null){
                        if (nuo != 1) mAdapter.loadMoreFail();
                        SnowToast.showError("@我的列表数据异常");
                        return;
                    }

                    List<ComentAboutEntity> entities=pageEntity.getCont();

                    // For example, with nuo = 1 the list is replaced and pageNo becomes 2. With
                    // nuo = 2 and five entries, they are appended and pageNo becomes 3. With nuo =
                    // 2 and no entries, loadMoreEnd stops paging and pageNo stays 2.
                    pageNo=nuo;
                    if (pageNo == 1) {
                        mAdapter.setNewData(entities);
                        pageNo++;
                    } else {
                        mAdapter.addData(entities);
                        if (entities.size() > 0) {
                            mAdapter.loadMoreComplete();
                            pageNo++;
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                } else if (nuo != 1) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Response<ResponseJson<PageEntity<ComentAboutEntity>>> response) {
                super.onError(response);
                // Only load-more requests report failure to the adapter. A failed first page
                // leaves the current list unchanged.
                if (nuo != 1) mAdapter.loadMoreFail();
            }
        });

    }

    private void getCommendStRead(String id,int position) {

        // On success, the local item is marked read instead of refetching the page, and
        // notifyDataSetChanged rebinds the rows so the unread marker and button are hidden.
        mModel.getCommendStRead(id,new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                if(response!=null&&response.body()!=null&&response.body().isOk()){
                    SnowToast.showSuccess("设置已读成功");
                    ((ComentAboutEntity) mAdapter.getItem(position)).setIs_read("1");
                    mAdapter.notifyDataSetChanged();
                    // Posts two events so other screens can refresh: one for the comment list and
                    // one for the unread count.
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_COMMENT_REFRESH_LIST));
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_REF_NOREADED_COUNT));
                }
            }


        });


    }


}
