/*
 * Shows a terminal's visit history as a list under a header that displays the record count.
 * onViewCreated reads the activity's KEY_PARAM1 string to pick the title and the detail-screen
 * type, then calls initView. initView reads the terminal from KEY_PARAM, builds the adapter and
 * header, and calls getMessages, which pull-to-refresh also calls. getMessages asks MessageModel
 * for the visits of the terminal's partner and fills both the adapter and the header. Tapping a
 * row opens SalesMessageDetailsFragment with the item, its position and the chosen type.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.VisitHistoryAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.message.details.SalesMessageDetailsFragment;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class HistoryVisitFragment extends BaseRefreshListFragment<MessageModel> {
    /**
     * Read from the hosting activity's intent in initView; its partner value is the key for the
     * history request, so getMessages needs it set first.
     */
    private TerminalEntity mTerminalEntity;
    /**
     * Set to 1 only when the title extra equals the literal checked in onViewCreated; in that case
     * getMessages sends no request and only stops the refresh spinner.
     */
    private int type = 0;
    /**
     * Sent as the TYPE extra to the detail screen: VISIT when no title extra is given,
     * TER_DIS_VISIT otherwise.
     */
    private String mType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach, before onViewCreated, so the model exists when initView hands it to
        // the adapter and getMessages uses it.
        mModel = new MessageModel(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String intentType = getBaseActivity().getIntent().getStringExtra("KEY_PARAM1");
        if (TextUtils.isEmpty(intentType)) {
            setTitle(R.string.MyTerminalFragment_visit_history);
            mType = MessageModel.VISIT;
        } else {
            setTitle(intentType);
            mType = MessageModel.TER_DIS_VISIT;
        }
        // Compared against the raw extra, so a missing or empty extra leaves type at 0 and the
        // request is sent.
        if (TextUtils.equals(intentType, "走访历史")) {
            type = 1;
        }
        initView();
    }

    private void initView() {
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new VisitHistoryAdapter(mModel, true);
        mRecyclerView.setAdapter(mAdapter);
        // The header is added before getMessages so that llHistoryVisit and tvRecordCount are
        // already set when the first response is bound.
        mAdapter.addHeaderView(showHeader());
        getMessages();
        mSwipeRefreshLayout.setOnRefreshListener(() -> HistoryVisitFragment.this.getMessages());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter is filled by getMessages with SaleMessageVisitEntity lists, so the cast
            // matches what setNewData received.
            SaleMessageVisitEntity item = (SaleMessageVisitEntity) adapter.getItem(position);
            IntentBuilder.Builder()
                    .putExtra("KEY_TYPE", item)
                    .putExtra("index", position)
                    .putExtra("TYPE", mType)
                    .startParentActivity(getBaseActivity(), SalesMessageDetailsFragment.class);
        });

    }

    public void getMessages() {
        if (type != 1) {
            mModel.getVisitHistory(mTerminalEntity.getPartner(), new JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>>(getBaseActivity()) {
                @Override
                public void onSuccess(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {
                    // Returns early if the fragment has lost its activity or views, or if the
                    // reply is missing or not ok, leaving the previous list and header on screen.
                    if (getBaseActivity() == null ||
                            mAdapter == null ||
                            mSwipeRefreshLayout == null ||
                            response == null ||
                            response.body() == null ||
                            !response.body().isOk()) {
                        return;
                    }
                    List<SaleMessageVisitEntity> saleMessageApplyEntities = response.body().data;
                    mAdapter.setNewData(saleMessageApplyEntities);
                    // A null or empty list hides the count header; otherwise it is shown, e.g. 3
                    // visits format the record_count string with 3.
                    if (Lists.isEmpty(saleMessageApplyEntities)) {
                        llHistoryVisit.setVisibility(View.GONE);
                    } else {
                        llHistoryVisit.setVisibility(View.VISIBLE);
                        tvRecordCount.setText(String.format(UIUtils.getString(R.string.record_count), saleMessageApplyEntities.size()));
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
                public void onStart(Request<ResponseJson<List<SaleMessageVisitEntity>>, ? extends Request> request) {
                    super.onStart(request);
                    // Posted to the layout's message queue rather than called directly, so the
                    // spinner is switched on from that queue.
                    mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(true));
                }
            });
        } else if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private View showHeader() {
        // Inflated with no parent; the two child views are kept in fields so getMessages can
        // update them on each response.
        View inflate = getLayoutInflater().inflate(R.layout.item_history_visit, null);
        llHistoryVisit = inflate.findViewById(R.id.ll_history_visit);
        tvRecordCount = inflate.findViewById(R.id.tv_record_count);
        return inflate;
    }

    LinearLayout llHistoryVisit;
    TextView tvRecordCount;

}
