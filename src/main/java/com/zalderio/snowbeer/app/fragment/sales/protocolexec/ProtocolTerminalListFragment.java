/*
 * Lists protocol-execution terminals in a paged, searchable, pull-to-refresh list, and lets the
 * user go from a terminal either to closing it down or to executing one of its protocols. Search,
 * refresh and load-more each reset or advance the shared page counter mPageNo and then call
 * getProtocolTerminalList. That method's callback replaces the adapter data on page 1 and appends
 * it on later pages. A tap fetches the terminal's protocols and shows them in a bottom sheet;
 * picking one opens ProtocolExecTabFragment. A long press opens a menu whose item starts
 * TerminalCloseDownFragment with the terminal code.
 */
package com.zalderio.snowbeer.app.fragment.sales.protocolexec;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshSearchListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.ProtocolEntity;
import com.zalderio.snowbeer.app.entity.ProtocolTerminalDataEntity;
import com.zalderio.snowbeer.app.entity.ProtocolTerminalEntity;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

/**
 * @desc 协议执行终端列表
 */
public class ProtocolTerminalListFragment extends BaseRefreshSearchListFragment<VisitItemModel> {

    /**
     * Page to request next. Value 1 means the first page, whose result replaces the list instead
     * of extending it. Search, refresh, load-more and the error rollback all change it.
     */
    private int mPageNo = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is built here, once the activity exists, so it is ready before any search,
        // refresh or tap sends a request.
        mModel = new VisitItemModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.TerminalFilterFragment_tv_protocol_terminal);
        initView();

    }

    /**
     * The search runs asynchronously: it restarts at page 1 and fires the request. It returns an
     * empty list because the real results arrive later and the callback writes them straight into
     * the adapter.
     */
    protected List<VisitItemModel> getSearchEntity(String search) {
        mPageNo = 1;
        getProtocolTerminalList();
        return Lists.newArrayList();
    }

    /**
     * Left empty because the request callback fills the adapter itself.
     */
    protected void setData(List datas) {
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        // Each row shows name, address and last visit time. A null or empty last visit time shows
        // as nothing after the label instead of the text "null".
        mAdapter = new CommonAdapter<ProtocolTerminalEntity>(R.layout.item_three_line_arrow,
                (holder, data) -> {
                    holder.setText(R.id.text1, data.tmnnm);
                    holder.setText(R.id.text2, "地址:" + data.address);
                    holder.setText(R.id.text3, getString(R.string.recent_visit_time) + ":" + (TextUtils.isEmpty(data.lastvisittime) ? "" : data.lastvisittime));
                }
        );
        mRecyclerView.setAdapter(mAdapter);
        // Returning true consumes the long press, so it does not also fire the item click that
        // loads protocols.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            ProtocolTerminalEntity data = (ProtocolTerminalEntity) adapter.getData().get(position);
            PopupMenu popupMenu = new PopupMenu(getContext(), view.findViewById(R.id.constrant_layout));
            popupMenu.inflate(R.menu.close_menu);
            popupMenu.setGravity(Gravity.CENTER);
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.item) {
                    IntentBuilder.Builder()
                            .putExtra("KEY_ID", data.tmncd)
                            .startParentActivity(getActivity(), TerminalCloseDownFragment.class);
                }
                return true;
            });
            popupMenu.show();

            return true;
        });
        // A tap does not navigate at once: the protocols are fetched first, and navigation happens
        // only after one is picked.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProtocolTerminalEntity data = (ProtocolTerminalEntity) adapter.getData().get(position);
            getProtocolList(data);
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Ends load-more before restarting at page 1, so the footer does not request a further
            // page while the first page reloads.
            mAdapter.loadMoreEnd(true);
            mPageNo = 1;
            getProtocolTerminalList();
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner so only one loading indicator runs. The page is advanced
            // before the request; onError steps it back if the request fails.
            mSwipeRefreshLayout.setRefreshing(false);
            mPageNo++;
            getProtocolTerminalList();
        }, mRecyclerView);
        // Keeps load-more from firing when the first page is too short to fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    private void getProtocolList(ProtocolTerminalEntity protocolTerminalEntity) {
        // Asks for protocols of type ProtocolTerminalFragment.PROTOCOL for the tapped terminal's
        // code. A null, empty-bodied or unsuccessful response shows no dialog.
        mModel.getProtocolList(ProtocolTerminalFragment.PROTOCOL, protocolTerminalEntity.tmncd, new JsonCallback<ResponseJson<List<ProtocolEntity>>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<List<ProtocolEntity>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<List<ProtocolEntity>>> response) {
                if (response == null || response.body() == null || !response.isSuccessful()) {
                    return;
                }
                List<ProtocolEntity> data = response.body().data;
                showProtocolDialog(data, protocolTerminalEntity);
            }
        });
    }

    private void showProtocolDialog(List<ProtocolEntity> data, ProtocolTerminalEntity protocolTerminalEntity) {
        // With a null or empty protocol list no sheet is shown.
        if (!Lists.isNotEmpty(data)) {
            return;
        }
        // Names are added in the same order as data, so the position picked in the sheet indexes
        // the matching entry through data.get(position).
        List<String> protocols = Lists.newArrayList();
        for (ProtocolEntity protocolEntity : data) {
            protocols.add(protocolEntity.dtnm);
        }
        BottomSheetDialogHolder.createDialog(getContext(), protocols, (adapter, view, position) -> {
            // Only code, name and address are copied from the row into the TerminalEntity handed
            // to the execution screen.
            TerminalEntity terminalEntity = new TerminalEntity();
            terminalEntity.setPartner(protocolTerminalEntity.tmncd);
            terminalEntity.setNameorg1(protocolTerminalEntity.tmnnm);
            terminalEntity.setZzadddetail(protocolTerminalEntity.address);
            IntentBuilder.Builder()
                    .putExtra("KEY_TERMINAL", terminalEntity)
                    .putExtra("KEY_PROTOCOL", data.get(position))
                    .startParentActivity(getBaseActivity(), ProtocolExecTabFragment.class);
        });
    }

    private void getProtocolTerminalList() {
        // The concatenation turns the search box's current text into a String, so every page uses
        // whatever is typed when it is requested.
        mModel.getProtocolTerminalList(mEtSearch.getText() + "", mPageNo, new JsonCallback<ResponseJson<ProtocolTerminalDataEntity>>(getBaseActivity()) {
            @Override
            public void onError(Response<ResponseJson<ProtocolTerminalDataEntity>> response) {
                super.onError(response);
                // A failed load-more gives its page back and lets the footer offer a retry.
                if (mPageNo > 1) {
                    mPageNo--;
                    mAdapter.loadMoreFail();
                }
            }
            @Override
            public void onStart(Request<ResponseJson<ProtocolTerminalDataEntity>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<ProtocolTerminalDataEntity>> response) {
                // The response is ignored when the body or its data is missing, or when errcode is
                // not CODE_OK.
                if(response == null ||response.body() == null || response.body().data == null
                        || response.body().errcode!= ResponseJson.CODE_OK){
                    return;
                }
                List<ProtocolTerminalEntity> dataList = null;
                ProtocolTerminalDataEntity protocolTerminalDataEntity = response.body().data;
                if (protocolTerminalDataEntity != null) {
                    dataList = protocolTerminalDataEntity.data;
                    // Page 1 replaces the list, so a refresh or new search drops rows from an
                    // earlier query; later pages append.
                    if (mPageNo == 1) {
                        mAdapter.setNewData(dataList);
                    } else {
                        mAdapter.addData(dataList);
                    }
                    // Load-more ends once the adapter holds totalcount rows. For example, with
                    // totalcount 25 and pages of 10, 10 and 5 rows, the size reaches 25 and no
                    // further page is requested; at 20 rows it only completes, so the footer can
                    // ask for page 3.
                    if (mAdapter.getData().size() == protocolTerminalDataEntity.totalcount) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The view may already be gone when the request finishes, hence the null check
                // before stopping the spinner.
                if(mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
