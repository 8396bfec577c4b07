/*
 * Shows a paged, pull-to-refresh list of dealer visit or inspection messages and lets the user
 * comment on an entry. Filters come from the fragment arguments and from EventBus events: search
 * text, label choices, sales office and chosen items. Each filter change resets mPageNo to 1 and
 * calls initdata, which sends every filter to MessageModel. Each callback checks the page number
 * it captured before touching the adapter, so a stale response is dropped. comment opens an input
 * dialog that calls submit, and submit refreshes the matching row from the server reply.
 */
package com.zalderio.snowbeer.app.fragment.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.adapter.VisitOrDcDealerAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.MessageReqEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.entity.bean.GzCricleHBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SearchEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.offline.MessageDealerEntity;
import com.zalderio.snowbeer.app.offline.MessageSummaryUpEntity;
import com.zalderio.snowbeer.app.offline.MessagedownEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 经销商拜访或监察列表
 */
public class GZListDealerVisitOrInspectionFragment extends BaseRefreshListFragment{

    private String ywy_no = "";
    String im_zdbh = "";
    String im_date = "";
    private String mName = "";
    private boolean isSearch = false;
    private VisitPresenter presenter;
    /**
     * Current page, starting at 1; load-more raises it before fetching, and loadMoreFailed lowers
     * it again so the same page is retried.
     */
    private int mPageNo = 1;
    private int mNameType;
    private String mOffice;
    private String mGroup;
    private String mStation;
    private String mStartDate;
    private String mEndDate;
    MessageSummaryUpEntity message_summaryUpEntity;
    MessageReqEntity mMessageReqEntity;
    CommonAdapter adapter;
    MessageModel messageModel;
    int type;//0拜访，1监察
    /**
     * Chosen items from a SimpleEvent of type 40000, sent with every query; empty until such an
     * event arrives.
     */
    List<ChooseAddproductStringBean> listsChooses = new ArrayList<>();
    /**
     * Builds a non-search instance: KEY_KEY is not set, so isSearch reads false and the list loads
     * at once, seeded from messageReqEntity.
     */
    public static GZListDealerVisitOrInspectionFragment newInstance(int type,MessageReqEntity messageReqEntity){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putParcelable("KEY_INFO",messageReqEntity);
        GZListDealerVisitOrInspectionFragment fagment = new GZListDealerVisitOrInspectionFragment();
        fagment.setArguments(bundle);
        return fagment;
    }

    /**
     * Builds an instance without KEY_INFO, so mMessageReqEntity stays null and initdata only uses
     * filters set by events. With isSearch true, nothing loads until a SearchEvent arrives.
     */
    public static GZListDealerVisitOrInspectionFragment newInstance(int type, boolean isSearch){
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_KEY",isSearch);
        bundle.putInt("type",type);
        GZListDealerVisitOrInspectionFragment fagment = new GZListDealerVisitOrInspectionFragment();
        fagment.setArguments(bundle);
        return fagment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // type and messageModel are set here because onViewCreated uses both, to build the
        // presenter and choose the adapter mode.
        type = getArguments().getInt("type",0);
        messageModel = new MessageModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isSearch = getArguments().getBoolean("KEY_KEY");
        mMessageReqEntity = getArguments().getParcelable("KEY_INFO");
        presenter = new VisitPresenter(messageModel,getBaseActivity());
        initView();
        // In search mode the first load waits for a SearchEvent, so the spinner is switched off
        // instead.
        if(!isSearch) {
            mPageNo = 1;
            initdata();
            // The spinner is started in a posted runnable so it runs after the view is attached;
            // the null check covers a view torn down before then.
            mSwipeRefreshLayout.post(() -> {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });
        }else{
            if(mSwipeRefreshLayout!=null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }


    }
    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        String mType ;
        // Any type other than 0 falls back to the supervisor constant.
        if(type == 0){
            mType = MessageModel.TER_DIS_VISIT;
        }else{
            mType = MessageModel.TER_DIS_SUPERISOR;
        }
        goTop.setVisibility(View.VISIBLE);
        goTop.setOnClickListener(v-> {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);
            }
        });

        mAdapter = new VisitOrDcDealerAdapter(presenter,true,mType);
        mRecyclerView.setAdapter(mAdapter);
        setEmptyNomsg(mAdapter);
        // Pull-to-refresh restarts from page 1 with the current filters, and the reply replaces
        // the list.
        mSwipeRefreshLayout.setOnRefreshListener(()->{
            mPageNo = 1;
            initdata();
        });
        // The page is increased before the request, so onSuccess and loadMoreFailed compare
        // against the new number.
        mAdapter.setOnLoadMoreListener(() ->{
            mPageNo++;
            initdata();
        },mRecyclerView);
    }


    /**
     * Builds one page request from the current filters and sends it; the callback fills the
     * adapter and stops the spinner.
     */
    private void initdata() {
        if(mMessageReqEntity!=null) {
            // Each field is copied from the arguments only while it is still empty, so non-empty
            // values set by events win. An empty value does not: a SalesOffice of "0" clears
            // mOffice to "", and the next call refills it from the entity's sales office.
            if(TextUtils.isEmpty(ywy_no) && !TextUtils.isEmpty(mMessageReqEntity.getYwy_no())){
                ywy_no = mMessageReqEntity.getYwy_no();
            }
            if(TextUtils.isEmpty(im_date) && !TextUtils.isEmpty(mMessageReqEntity.getIm_date())){
                im_date = mMessageReqEntity.getIm_date();
            }
            if(TextUtils.isEmpty(mOffice) && !TextUtils.isEmpty(mMessageReqEntity.getSales_office())){
                mOffice = mMessageReqEntity.getSales_office();
            }
            if(TextUtils.isEmpty(mGroup)&& !TextUtils.isEmpty(mMessageReqEntity.getSales_group())){
                mGroup = mMessageReqEntity.getSales_group();
            }
            if(TextUtils.isEmpty(mStation)&& !TextUtils.isEmpty(mMessageReqEntity.getSales_station())){
                mStation = mMessageReqEntity.getSales_station();
            }
            if(TextUtils.isEmpty(im_zdbh)&& !TextUtils.isEmpty(mMessageReqEntity.getNumber())){
                im_zdbh = mMessageReqEntity.getNumber();
            }
        }

        // The page is captured now because mPageNo may change before the reply arrives. For
        // example, a refresh during a page-3 load sets mPageNo to 1, so the page-3 reply is
        // ignored.
        final int pageNo = mPageNo;
        messageModel.getDealerVisitOrInspectionMessages(mNameType
                , mName, ywy_no, im_zdbh, im_date, mStartDate, mEndDate,mPageNo,mOffice,mGroup, mStation,type, listsChooses,
                 new JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>>(getBaseActivity(),true) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {
                        // A response for a page that is no longer current is ignored.
                        if (pageNo != mPageNo) {
                            return;
                        }
                        // With no body or data the list is left as it is and a next page is
                        // marked failed; onFinish still stops the spinner.
                        if (response == null || response.body() == null || response.body().data == null) {
                            // On page 1 this does nothing, since loadMoreFailed acts only on pages
                            // above 1.
                            loadMoreFailed(pageNo);
                        }
                        if (response != null && response.body() != null && response.body().data!=null) {
                            List<SaleMessageVisitEntity> messagedownEntity = response.body().data;
                            // Page 1 replaces the data. A later page appends non-empty data, and
                            // an empty page ends load-more without calling loadMoreComplete.
                            if (pageNo == 1) {
                                mAdapter.setNewData(messagedownEntity);
                            } else {
                                if (pageNo > 1 && Lists.isNotEmpty(messagedownEntity)) {
                                    mAdapter.addData(messagedownEntity);
                                }
                                if (Lists.isEmpty(messagedownEntity)) {
                                    mAdapter.loadMoreEnd();
                                    return;
                                }
                            }
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {
                        super.onError(response);
                        // A network or parse error rolls the page back the same way as a missing
                        // body.
                        loadMoreFailed(pageNo);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if(mSwipeRefreshLayout!=null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                    }
        });
    }


    /**
     * Reverts the page counter only when the failed page is above 1 and is still the current one,
     * so a stale failure cannot move it. For example, a failure on page 3 sets mPageNo to 2, and
     * the next load-more asks for 3 again.
     */
    private void loadMoreFailed(int pageNo) {
        if (pageNo > 1 && pageNo == mPageNo) {
            mPageNo--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * An empty input shows a toast and keeps the dialog open. Otherwise the comment is sent as
     * ZPRAIS -1, which submit treats as a comment.
     */
    public void comment(String sce_zdbh){
        DialogUtils.showInputDialog(getContext(), getString(R.string.comment), getString(R.string.text_please_input), new DialogUtils.ClickListener() {
            @Override
            public void onSubmit(AlertDialog dialog, String input) {
                if (TextUtils.isEmpty(input)) {
                    SnowToast.showShort(R.string.text_commont_message_cannot_null ,false);
                    return;
                }
                submit(-1,input,sce_zdbh);
                dialog.dismiss();
            }
        });
    }
    /**
     * ZPRAIS 1 sets a like, 0 sets the negative value, and any other number sends comment. Only
     * one of zprais or zcomment is set per request.
     */
    public void submit(int ZPRAIS,String comment,String sce_zdbh){

        message_summaryUpEntity = new MessageSummaryUpEntity();
        message_summaryUpEntity.setAppuser(Global.getAppuser());
        message_summaryUpEntity.setType(MessageModel.DEALER_VISIT);//经销商拜访/监察
        message_summaryUpEntity.setAcreatebt(Global.getAppuser());
        message_summaryUpEntity.setId(sce_zdbh);

        if(ZPRAIS==1){
            message_summaryUpEntity.setZprais(getString(R.string.y));//点赞
        }else if(ZPRAIS==0){
            message_summaryUpEntity.setZprais(getString(R.string.text_judge_no));//点反赞
        }else{
            // The comment is HTML-encoded before sending, e.g. "<b>" becomes "&lt;b&gt;".
            message_summaryUpEntity.setZcomment(TextUtilsCompat.htmlEncode(comment));//评论
        }
        messageModel.getCommentZparis(message_summaryUpEntity,new JsonCallback<ResponseJson<MessagedownEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<MessagedownEntity>> response) {
                // Finds the row whose object id equals sce_zdbh. The loop does not stop early, so
                // if ids repeat the last match is updated, and nothing happens if none match.
                if (response != null && response.body() != null && response.body().data!=null) {
                    int p = -1;
                    List<MessageDealerEntity> messagedownEntities = mAdapter.getData();
                    for(int i=0; i< messagedownEntities.size();i++){
                        if(TextUtils.equals(sce_zdbh,messagedownEntities.get(i).getObject_id())){
                            p=i;
                        }
                    }
                    if (p < 0) {
                        return;
                    }
                    MessageDealerEntity messagedownEntity = messagedownEntities.get(p);
                    // Only the comment and thumbs-up fields are replaced from the server reply,
                    // and only that one row is redrawn.
                    messagedownEntity.setComments_tab(response.body().data.getZcomment());
                    messagedownEntity.setThumbups_tab(response.body().data.getZprais());
                    mAdapter.notifyItemChanged(p);
                }
            }
        });
    }
    /**
     * Without a threadMode this runs on the posting thread. It is ignored outside search mode, so
     * non-search lists do not react to search input.
     */
    @Subscribe
    public void onEvent(SearchEvent searchEvent) {
        if (!isSearch) {
            return;
        }
        if(searchEvent!=null) {
            // A new search restarts at page 1 with the event's name type and text.
            mPageNo = 1;
            mNameType = searchEvent.getType();
            mName = searchEvent.getSearch();
            initdata();
        }
    }


    /**
     * As a sticky subscriber it also gets the last such event when it registers, so filters picked
     * earlier apply to a new list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent event){
        if(event!=null) {
            if (event.type == 40000) {
                listsChooses = (List<ChooseAddproductStringBean>) event.objectEvent;
                mPageNo=1;
                initdata();
            }else if(event.type== SimpleEventType.MESSAGEFRAGMENT_LABEL4 || event.type == SimpleEventType.MESSAGEFRAGMENT_LABEL6){
                GzCricleHBean item = (GzCricleHBean)event.objectEvent2;
                // Only choose types 4 and 6 are used. Missing values become empty strings, which
                // clears any earlier filter of that kind.
                if(item!=null &&(item.getChooseType()==4 || item.getChooseType()==6) ) {
                    ywy_no = TextUtils.isEmpty(item.getYwy()) ? "" : item.getYwy();
                    im_date = TextUtils.isEmpty(item.getChooseDate()) ? "" : item.getChooseDate();
                    mStartDate = TextUtils.isEmpty(item.getChooseStartDate()) ? "" : item.getChooseStartDate();
                    mEndDate = TextUtils.isEmpty(item.getChooseEndDate()) ? "" : item.getChooseEndDate();;
                    im_zdbh = TextUtils.isEmpty(item.getTerminalNo()) ? "" : item.getTerminalNo();
                    mPageNo = 1;
                    // mNameType is fixed at 1 here and the terminal name becomes the name filter;
                    // the name is not defaulted, so it may be null.
                    mNameType = 1;
                    mName = item.getTerminalName();
                    initdata();
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SalesOffice salesOffice){
        mOffice = salesOffice.getZorg1();
        mGroup = salesOffice.getZorg2();
        mStation = salesOffice.getZorg3();
        // A value of "0" is treated as no filter and sent as an empty string.
        if(mOffice.equals("0")){
            mOffice = "";
        }
        if(mGroup.equals("0")){
            mGroup = "";
        }
        if(mStation.equals("0")){
            mStation = "";
        }
        mPageNo = 1;
        initdata();
    }



}
