/*
 * Lists supervision messages fetched through `InspectorModel` for the current app user, with type
 * "0". Each row shows the questionnaire id, terminal name and issue date. Under it is a nested
 * list holding only the detail issues whose judge is "2". Data loads when `loadDatabyLazy` fires
 * and on swipe refresh, and the server order is reversed before display. `mModel` is created in
 * `onAttach`, before any fetch can run.
 */
package com.zalderio.snowbeer.app.fragment.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.entity.SuperintendEntity;
import com.zalderio.snowbeer.app.model.InspectorModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SteeringMessageFragment extends BaseRefreshListFragment<InspectorModel> {
    /**
     * Uses an empty arguments bundle; nothing is read back from it.
     */
    public static SteeringMessageFragment newInstance() {
        Bundle args = new Bundle();
        SteeringMessageFragment fragment = new SteeringMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview();
    }

    @Override
    public void loadDatabyLazy() {
        super.loadDatabyLazy();
        // The first fetch happens here, not when the view is created.
        initdata();
    }

    private void initview() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        SteeringMessageFragment fragment = this;
        mAdapter = new CommonAdapter<SuperintendEntity>(R.layout.item_supervise_news, (helper, item) -> {
            // Built fresh on each bind, so a recycled row never keeps another item's issues.
            List<SuperintendEntity.DetailIssueBean> mlist=new ArrayList<SuperintendEntity.DetailIssueBean>();
            RecyclerView recyclerView = helper.getView(R.id.recyle_message);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(fragment.getActivity()));
            helper.setText(R.id.tv_questionnaire_number, getString(R.string.SuperintendTrackingFragment_questionnaire_num) + item.getObject_id());
            helper.setText(R.id.tv_terminal_number, getString(R.string.text_terminal_name) + ": " + item.getTerminal_name());
            helper.setText(R.id.tv_problem, getString(R.string.SuperintendTrackingFragment_question_date) + item.getIssuedate());
            CommonAdapter adapter = new CommonAdapter<SuperintendEntity.DetailIssueBean>(R.layout.item_supervise_text, (helper1, item1) -> {
                // The number comes from the nested row's layout position plus one, so the first
                // listed issue reads "1". The text joins the outer row's terminal name, the issue
                // attribute and the `text_result_false` string.
                helper1.setText(R.id.tv_message, getResources().getString(R.string.question) + (helper1.getLayoutPosition() + 1) + ": " + item.getTerminal_name() + item1.getAttribute() + getResources().getString(R.string.text_result_false));


            });
            // Keeps only issues whose judge equals "2". For judges ["1", "2", "2"] two entries
            // remain, numbered 1 and 2.
            for (int i=0;i<item.getDetail_issue().size();i++){
                SuperintendEntity.DetailIssueBean detail_issue=item.getDetail_issue().get(i);
                if (TextUtils.equals(detail_issue.getJudge(),"2")){
                    mlist.add(detail_issue);
                }
            }
            adapter.setNewData(mlist);
            recyclerView.setAdapter(adapter);

        });
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            fragment.initdata();
            // The spinner is cleared at once; progress is shown by the loading dialog in
            // `onStart`.
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        });
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in `onAttach` so that `initdata`, reached later through `loadDatabyLazy` or
        // refresh, always has a model.
        mModel = new InspectorModel(getBaseActivity());
    }
    private void initdata(){
        // When `flowReach2G()` reports true, nothing is requested and the current rows stay.
        if(flowReach2G()){
            return;
        }
        checkTokenExpired();
        // The request sends the current app user and a type of "0".
        HashMap <String,String> params =new HashMap();
        params.put("appuser", Global.getAppuser());
        params.put("type", "0");
        mModel.getWorkCircleSupervisionMessage(params,
                new JsonCallback<ResponseJson<List<SuperintendEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<SuperintendEntity>>> response) {
                        if (response!=null &&response.body()!=null){
                             List<SuperintendEntity> steeringMesageEntities=response.body().data;
                            // A null or empty list leaves the rows already displayed unchanged; a
                            // non-empty one is reversed in place, so [a, b] shows as [b, a].
                            if (Lists.isNotEmpty(steeringMesageEntities)) {
                                Collections.reverse(steeringMesageEntities);
                                mAdapter.setNewData(steeringMesageEntities);
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<ResponseJson<List<SuperintendEntity>>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }
                });

    }
}
