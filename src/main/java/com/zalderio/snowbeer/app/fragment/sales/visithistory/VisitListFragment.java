/*
 * Lists the visits of a single day, today or the day before, chosen by the KEY_PARAM integer extra
 * read in onAttach. onViewCreated sets the title and the date string mDay in yyyy-MM-dd form, then
 * builds the adapter and calls initData, which pull-to-refresh also uses. getVisitList sends mDay
 * to MessageModel and binds the reply to the adapter. The refresh spinner is turned on when the
 * request starts and off in onFinish.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.adapter.VisitListAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.VisitOfDayEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.CommonUtil;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class VisitListFragment extends BaseRefreshListFragment<MessageModel> {
    /**
     * While it is 1, onSuccess replaces the adapter data; only the later-page branch increments
     * it.
     */
    private int mPageNo = 1;
    /**
     * Stays empty unless type is 0 or 1; it is the date sent to getVisitListOfDay.
     */
    private String mDay = "";
    int type;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A missing extra defaults to 0, which selects today's list.
        type = getBaseActivity().getIntent().getIntExtra("KEY_PARAM",0);
        mModel = new MessageModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (type == 0) {
            setTitle("今日拜访列表");
            mDay = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }else if(type == 1){
            setTitle("昨日日拜访列表");
           // Subtracts 24 * 3600 * 1000 = 86,400,000 ms from the current time given by
           // OfflineTimeUtils, which still fits in an int, then formats the result as yyyy-MM-dd.
           mDay = TimeUtils.millis2String(OfflineTimeUtils.getInstance().getNowMillis() - 24 * 3600 * 1000 , new SimpleDateFormat("yyyy-MM-dd"));
        }

        initView();
        initData();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new VisitListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Installs the no-message empty view before any data arrives.
        setEmptyNomsg(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(() -> initData());
    }

    private void initData() {
        getVisitList();
    }

    public void getVisitList() {
        // Without a network the no-connection empty view is set, but the request below is still
        // sent.
        if (!CommonUtil.isNetWorkConnected(getBaseActivity())) {
            setEmptyNoIntent(mAdapter);
        }
        mModel.getVisitListOfDay(mDay,"",new JsonCallback<ResponseJson<List<VisitOfDayEntity>>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<List<VisitOfDayEntity>>, ? extends Request> request) {
                super.onStart(request);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onSuccess(Response<ResponseJson<List<VisitOfDayEntity>>> response) {
                // Leaves the list unchanged when the fragment is detached or the reply is missing
                // or not ok.
                if (getBaseActivity() == null ||
                        mAdapter == null ||
                        mSwipeRefreshLayout == null ||
                        response == null ||
                        response.body() == null ||
                        !response.body().isOk()) {
                    return;
                }
                List<VisitOfDayEntity> visitOfDayEntities = response.body().data;
                // Page 1 replaces the data. A later page appends its items, then either marks
                // load-more complete and advances the page, or ends load-more when that page came
                // back empty.
                if (mPageNo == 1) {
                    mAdapter.setNewData(visitOfDayEntities);

                } else {
                    mAdapter.addData(visitOfDayEntities);
                    if (!Lists.isEmpty(visitOfDayEntities)) {
                        mAdapter.loadMoreComplete();
                        mPageNo++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses any loading dialog and clears the spinner at the end of the request.
                dismissLoadingDialog();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


}
