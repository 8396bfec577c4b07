/*
 * Shows a paged, pull-to-refresh list of terminal visit or terminal inspection records; the "type"
 * argument picks which one, with 1 meaning visit and any other value meaning inspection. Filter
 * state is kept in fields. Each field is filled from the optional MessageReqEntity argument only
 * while it is still empty, and is overwritten by sticky EventBus events for filter choices and
 * sales-office picks, and by SearchEvent for search text. Each of these events resets to page 1
 * and calls getMessages. getMessages sends every filter plus mPageNo to MessageModel. Its callback
 * replaces the adapter data on page 1 and appends on later pages, and it steps mPageNo back when a
 * later page fails. In search mode the first load and pull-to-refresh are skipped.
 */
package com.zalderio.snowbeer.app.fragment.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.VisitOrDcTerminalAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.MessageReqEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.TerminalLabelDownEntity;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.entity.bean.GzCricleHBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.MessageCountEvent;
import com.zalderio.snowbeer.app.event.MessageListEvent;
import com.zalderio.snowbeer.app.event.SearchEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.message.details.MessageListFragment;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ======================================================================
 * <p>
 * Desc: 终端拜访 / 终端督导
 * <p>
 */
public class GZListTerminalVisitOrInspectionFragment extends BaseRefreshListFragment<MessageModel> {
    private View view;
    private TextView tvMessageCount;
    private VisitPresenter presenter;

    LinearLayout layoutMesageState; //终端管理状态（已拜访、未拜访）
    TextView tvMessageState;        //终端管理状态标题

    /**
     * Stays 0 until onAttach reads the "type" argument; both initView and the request use it.
     */
    int type = 0;              //区分终端拜访、终端督导 1-终端拜访 其他-终端督导

    /**
     * These start as empty strings so that getMessages can fill them from mMessageReqEntity.
     * mOffice, mGroup and mStation start null, which TextUtils.isEmpty also treats as empty.
     */
    private String status = "";
    private String ywy_no = "";
    String im_zdbh = "";
    String im_date = "";
    private int mPageNo = 1;
    private String mName = "";
    private int mNameType;
    private boolean isSearch = false;
    private MessageReqEntity mMessageReqEntity;
    private TextView mTvOffice, mTvYwb, mTvYwy;
    private EditText mEdName;
    private ImageView mIvSearch;
    private EditText mEdStatus;
    private String mOffice, mGroup, mStation;

    /**
     * Both lists are replaced whole by SimpleEvent and passed to every request.
     */
    List<ChooseAddproductStringBean> listsChooses = new ArrayList<>();
    List<TerminalLabelDownEntity> chooseLabels = new ArrayList<>();
    String mStartDate, mEndDate;

    /**
     * Normal-mode factory: no "KEY_KEY" is stored, so getBoolean returns false and the list loads
     * on start.
     */
    public static GZListTerminalVisitOrInspectionFragment newInstance(int type, MessageReqEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("KEY_INFO", entity);
        GZListTerminalVisitOrInspectionFragment f = new GZListTerminalVisitOrInspectionFragment();
        f.setArguments(bundle);
        return f;
    }

    @Subscribe
    public void onEvent(MessageCountEvent event) {
    }

    /**
     * Search-mode factory: no "KEY_INFO" is stored, so mMessageReqEntity is null and getMessages
     * fills nothing from it.
     */
    public static GZListTerminalVisitOrInspectionFragment newInstance(int type, boolean isSearch) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_KEY", isSearch);
        bundle.putInt("type", type);
        GZListTerminalVisitOrInspectionFragment f = new GZListTerminalVisitOrInspectionFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The model is created here, before onViewCreated builds the presenter and the adapter on
        // top of it.
        mModel = new MessageModel(getBaseActivity());

        // getArguments() is assumed non-null, which holds for both factories.
        type = getArguments().getInt("type", 0);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isSearch = getArguments().getBoolean("KEY_KEY");
        mMessageReqEntity = getArguments().getParcelable("KEY_INFO");
        setTitle(R.string.text_center_title);
        // The presenter must exist before initView, because the adapter constructor takes it.
        presenter = new VisitPresenter(mModel, getBaseActivity());
        initView();
        if (!isSearch) {
            // The request starts right away. The spinner is only switched on in a posted Runnable,
            // and onFinish switches it off again.
            getMessages();
            //默认刷新数据
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(true);
                    }
                }
            });
        } else {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    private void initView() {
        String mType;
        // mType tells the adapter which flavor to render, and it follows the same 1-versus-other
        // rule as the request.
        if (type == 1) {
            mType = MessageModel.TER_DIS_VISIT;
        } else {
            mType = MessageModel.TER_DIS_SUPERISOR;
        }
        goTop.setVisibility(View.VISIBLE);
        goTop.setOnClickListener(v -> {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);
            }
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        mAdapter = new VisitOrDcTerminalAdapter(presenter, true, mType);

        mRecyclerView.setAdapter(mAdapter);

        view = getLayoutInflater().inflate(R.layout.header_new_message, null);
        tvMessageCount = view.findViewById(R.id.tv_message_count);
        view.setOnClickListener(v -> GZListTerminalVisitOrInspectionFragment.this.startActivity(MessageListFragment.class));

        setEmptyNomsgHead(mAdapter);
        mPageNo = 1;
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Closes the load-more footer before page 1 reloads, so a stale "loading more" state
            // doesn't stay around.
            mAdapter.loadMoreEnd(true);
            mPageNo = 1;
            if (!isSearch) {
                getMessages();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // Load-more moves to the next page. onSuccess and onError step mPageNo back if that page
        // fails.
        mAdapter.setOnLoadMoreListener(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            mPageNo++;
            getMessages();
        }, mRecyclerView);
    }

    public void getMessages() {
        if (mMessageReqEntity != null) {
            // Every block below fills a field only while it is still empty, so values set by
            // events take priority. A field that an event cleared to "" is filled from the entity
            // again on the next call; for example, an event sets ywy_no to "" and the next request
            // sends the entity's ywy_no.
            if (TextUtils.isEmpty(ywy_no) && !TextUtils.isEmpty(mMessageReqEntity.getYwy_no())) {
                ywy_no = mMessageReqEntity.getYwy_no();
            }
            if (TextUtils.isEmpty(im_date) && !TextUtils.isEmpty(mMessageReqEntity.getIm_date())) {
                im_date = mMessageReqEntity.getIm_date();
            }
            if (TextUtils.isEmpty(mOffice) && !TextUtils.isEmpty(mMessageReqEntity.getSales_office())) {
                mOffice = mMessageReqEntity.getSales_office();
            }
            if (TextUtils.isEmpty(mGroup) && !TextUtils.isEmpty(mMessageReqEntity.getSales_group())) {
                mGroup = mMessageReqEntity.getSales_group();
            }
            if (TextUtils.isEmpty(mStation) && !TextUtils.isEmpty(mMessageReqEntity.getSales_station())) {
                mStation = mMessageReqEntity.getSales_station();
            }
            if (TextUtils.isEmpty(im_zdbh) && !TextUtils.isEmpty(mMessageReqEntity.getNumber())) {
                im_zdbh = mMessageReqEntity.getNumber();
            }
            if (TextUtils.isEmpty(status) && !TextUtils.isEmpty(mMessageReqEntity.getWarning())) {
                status = mMessageReqEntity.getWarning();
            }
        }
        // Arguments are positional and must stay in the order that getZfOrDcCricleList declares.
        mModel.getZfOrDcCricleList(
                mNameType,
                mName,
                ywy_no,
                im_zdbh,
                im_date,
                mStartDate,
                mEndDate,
                status,
                mPageNo,
                mOffice,
                mGroup,
                mStation,
                type,
                listsChooses,
                chooseLabels,
                new JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>>(getBaseActivity(), true) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {
                        // These guards drop the response if the fragment or its views are gone by
                        // the time it arrives.
                        if (getBaseActivity() == null) {
                            return;
                        }
                        if (mAdapter == null) {
                            return;
                        }
                        if (mSwipeRefreshLayout == null) {
                            return;
                        }
                        if (response == null || response.body() == null) {
                            return;
                        }
                        if (response.body().isOk()) {
                            List<SaleMessageVisitEntity> saleMessageVisitEntities = response.body().data;
                            // Page 1 replaces the list. A page shorter than 20 ends paging: with
                            // 13 rows loadMoreEnd is called, while with 20 the footer stays active
                            // for another request.
                            if (mPageNo == 1) {
                                mAdapter.setNewData(saleMessageVisitEntities);
                                if (saleMessageVisitEntities.size() < Integer.valueOf("20")) {
                                    mAdapter.loadMoreEnd();
                                }
                            } else {
                                // Later pages append. An empty page ends paging, and any other
                                // page marks the load as complete.
                                mAdapter.addData(saleMessageVisitEntities);
                                if (Lists.isEmpty(saleMessageVisitEntities)) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }
                            }
                        } else if (mPageNo > 1) {
                            mPageNo--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {
                        super.onError(response);
                        // A network failure on a later page is rolled back the same way, for
                        // example from page 3 back to 2.
                        if (mAdapter != null && mPageNo > 1) {
                            mPageNo--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so the refresh spinner is cleared on
                        // every path.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Sticky, so the last posted event is also delivered when this subscriber registers late, and
     * it then triggers a load.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent simpleEvent) {
        if (simpleEvent == null) {
            return;
        }
        // Type 20000 carries the chosen product list, which replaces listsChooses before reloading
        // from page 1.
        if (simpleEvent.type == 20000) {
            listsChooses = (List<ChooseAddproductStringBean>) simpleEvent.objectEvent;
            mPageNo = 1;
            getMessages();
        } else if (simpleEvent.type == SimpleEventType.MESSAGEFRAGMENT_LABEL3 || simpleEvent.type == SimpleEventType.MESSAGEFRAGMENT_LABEL5) {
            //终端拜访 和 终端督导返回的事件
            chooseLabels = (List<TerminalLabelDownEntity>) simpleEvent.objectEvent;//所选中的终端标签
            GzCricleHBean hBean = (GzCricleHBean) simpleEvent.objectEvent2;
           // Only choose types 3 and 5 apply here. yjType 2 sends "X"; yjType 1 and every other
           // value send an empty status.
           if (hBean != null && (hBean.getChooseType() == 3 || hBean.getChooseType() == 5)) {
               if (hBean.getYjType() == 1) {
                   //未拜访or未督导
                   status = "";
               } else if (hBean.getYjType() == 2) {
                   //已拜访or已督导
                   status = "X";
               } else {
                   //全部
                   status = "";
               }
               // Null or empty selections are stored as "" so the request never carries null for
               // these fields.
               ywy_no = TextUtils.isEmpty(hBean.getYwy()) ? "" : hBean.getYwy();//所选中的业务员ID
               im_date = TextUtils.isEmpty(hBean.getChooseDate()) ? "" : hBean.getChooseDate();//所选中的拜访日期
               mStartDate = TextUtils.isEmpty(hBean.getChooseStartDate()) ? "" : hBean.getChooseStartDate();//被选中的开始拜访日期
               mEndDate = TextUtils.isEmpty(hBean.getChooseEndDate()) ? "" : hBean.getChooseEndDate();//所选中的结束拜访日期
               im_zdbh = TextUtils.isEmpty(hBean.getTerminalNo()) ? "" : hBean.getTerminalNo();//所学中终端的编号
               mPageNo = 1;
               // Name type 1 is sent together with the terminal name, which is taken as-is without
               // the empty-string normalization.
               mNameType = 1;
               mName = hBean.getTerminalName();
               getMessages();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final SalesOffice salesOffice) {
        // Replaces all three organisation levels at once. A level equal to "0" is sent as an empty
        // string.
        mOffice = salesOffice.getZorg1();
        mGroup = salesOffice.getZorg2();
        mStation = salesOffice.getZorg3();

        if (mOffice.equals("0")) {
            mOffice = "";
        }
        if (mGroup.equals("0")) {
            mGroup = "";
        }
        if (mStation.equals("0")) {
            mStation = "";
        }
        mPageNo = 1;
        getMessages();
    }

    @Subscribe
    public void onEvent(MessageListEvent event) {
        if (event != null) {
            // The row at the event's position is read and set back into the adapter with its
            // current thumbs-up and comment values, so that row rebinds.
            SaleMessageVisitEntity saleMessageVisitEntity = (SaleMessageVisitEntity) mAdapter.getItem(event.getPositon());
            saleMessageVisitEntity.setThumbups_tab(saleMessageVisitEntity.getThumbups_tab());
            saleMessageVisitEntity.setComments_tab(saleMessageVisitEntity.getComments_tab());
            mAdapter.setData(event.getPositon(), saleMessageVisitEntity);
        }
    }

    @Subscribe
    public void onEvent(SearchEvent event) {
        if (event != null) {
            // Search text applies only to a search-mode instance. Header views are removed, and
            // the event's text and type become the name filter for a reload from page 1.
            if (!isSearch) {
                return;
            }
            mAdapter.removeAllHeaderView();
            this.mName = event.getSearch();
            this.mNameType = event.getType();

            mPageNo = 1;
            getMessages();
        }
    }
}
