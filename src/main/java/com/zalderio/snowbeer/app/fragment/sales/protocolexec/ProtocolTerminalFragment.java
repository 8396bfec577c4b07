/*
 * Shows a paged, searchable list of protocol terminals and leads from a terminal either to its
 * details or to running one of its protocols. onViewCreated reads the protocol type from the host
 * activity's intent, builds the search header and adapter in initView, then loads the first page.
 * Refresh, load-more and search all change the shared mPageNo and then call
 * getProtocolTerminalList, which replaces the list on page 1 and appends on later pages. flagMap
 * holds each row's expanded state. Starting a check fetches the terminal's protocols and then
 * either opens the matching screen or asks the user to pick a dealer.
 */
package com.zalderio.snowbeer.app.fragment.sales.protocolexec;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.ProtocolEntity;
import com.zalderio.snowbeer.app.entity.ProtocolTerminalDataEntity;
import com.zalderio.snowbeer.app.entity.ProtocolTerminalEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.sales.costprotocolexec.ProtocolExecDetailsFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.UtilsPopWindowNew;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lzy.okgo.model.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 协议终端
 */
public class ProtocolTerminalFragment extends BaseRefreshListFragment<VisitItemModel> {

    /**
     * Search header, inflated in initView and attached as the adapter header so it scrolls with
     * the rows.
     */
    View mSearchViewHolder;
    private TextView mTvTerminalNum;//我的终端个数
    private EditText etSearch;
    private AppCompatImageView ivSearch;
    private ImageView imvDelete;
    /**
     * Subscription to search text changes, disposed in onDestroyView so a debounced emission
     * cannot reach views that are gone.
     */
    private Disposable mSearchDisposable;
    /**
     * Expanded flag per terminal code. After each successful load, getProtocolTerminalList puts
     * false for every terminal in the adapter, and both the row binder and the row click handler
     * unbox this value.
     */
    private Map<String,Boolean> flagMap= Maps.newHashMap();
    /**
     * One-based page number: 1 means the response replaces the list, higher means it is appended;
     * a failed load-more steps it back.
     */
    private int mPageNo = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach so the model exists before onViewCreated triggers the first load;
        // getProtocolTerminalList returns early while it is null.
        mModel = new VisitItemModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.TerminalFilterFragment_tv_protocol_terminal);
        // Missing KEY_TYPE gives 0, which matches neither COST_PROTOCOL nor PROTOCOL, so
        // showProtocolDialog then opens no screen.
        protocolType = getActivity().getIntent().getIntExtra("KEY_TYPE", 0);
        initView();
        getProtocolTerminalList();
    }

    @Override
    public void onDestroyView() {
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
            mSearchDisposable = null;
        }
        super.onDestroyView();
    }

    private void initView(){
        mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new, null, false);
        etSearch = (EditText)mSearchViewHolder.findViewById(R.id.edit_search);
        mTvTerminalNum = (TextView)mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);
        // Hidden, yet getProtocolTerminalList still writes the loaded count into it.
        mTvTerminalNum.setVisibility(View.INVISIBLE);
        ivSearch = (AppCompatImageView) mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = (ImageView) mSearchViewHolder.findViewById(R.id.imvDelete);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        // Row binder: it looks up the locally stored terminal by tmncd to get the type icon, the
        // cooperation badge and the visit date; without a local match, both icons are hidden and
        // the visit time shows "无".
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<ProtocolTerminalEntity>(R.layout.item_light_terminal, (helper, item) -> {
            TerminalEntity terminalEntity = TerminalHelper.getInstance().queryTerminal(item.tmncd);
            if (terminalEntity != null) {
                // Copies the server's last visit time onto the queried entity (nothing here saves
                // it), so the empty check below depends on the server value.
                terminalEntity.setLastvisitdate(item.lastvisittime);
                String type = terminalEntity.getZzstoretype1();
                helper.setVisible(R.id.imvType, false);
                if (!TextUtils.isEmpty(type)) {
                    helper.setVisible(R.id.imvType, true);
                    helper.setImageResource(R.id.imvType, getTerminalTypeDrawable(type));
                }
                String sale = terminalEntity.getZzfld00005v();
                helper.setVisible(R.id.tv_type_choose, false);
                if (!TextUtils.isEmpty(sale)) {
                    helper.setText(R.id.tv_type_choose, getCoopTypeDesc(sale));
                    helper.setBackgroundRes(R.id.tv_type_choose, getCoopTypeDrawable(sale));
                    helper.setVisible(R.id.tv_type_choose, true);
                }

                if (!TextUtils.isEmpty(terminalEntity.getLastvisitdate())) {
                    helper.setText(R.id.tv_visit_time, getResources().getString(R.string.last_check_time) + StringUtils.getTime( item.lastvisittime,"yyyy-MM-dd"));
                } else {
                    helper.setText(R.id.tv_visit_time, getResources().getString(R.string.last_check_time) + "无");
                }
            } else {
                helper.setVisible(R.id.imvType, false);
                helper.setVisible(R.id.tv_type_choose, false);
                helper.setText(R.id.tv_visit_time, getResources().getString(R.string.last_check_time) + "无");
            }

            // The row's flag decides whether the button bar is shown and whether the arrow points
            // up or down.
            if(flagMap.get(item.tmncd)){
                helper.setVisible(R.id.ll_expand_btns,true);
                helper.setImageDrawable(R.id.iv_arrow,getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
            }else {
                helper.setVisible(R.id.ll_expand_btns,false);
                helper.setImageDrawable(R.id.iv_arrow,getResources().getDrawable(R.mipmap.ic_arrowline_down_n));
            }
            // Accordion toggle: it flips the tapped row's flag, forces every other flag to false,
            // and redraws all rows, so at most one row is expanded.
            helper.itemView.setOnClickListener(v -> {
                flagMap.put(item.tmncd,!flagMap.get(item.tmncd));
                for (Map.Entry<String,Boolean> entry: flagMap.entrySet()){
                    if(!TextUtils.equals(item.tmncd,entry.getKey())){
                        flagMap.put(entry.getKey(), false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            });
            helper.setText(R.id.tv_title, item.tmnnm);
            // Adapter positions count the search header, so the first terminal is numbered 1, the
            // second 2, and so on.
            helper.setText(R.id.tv_num, "" + helper.getAdapterPosition());
            helper.setText(R.id.tv_plan_adress, item.address);
            setEmptyNomsgHead(mAdapter);
            // Only the details and start-check buttons are visible, though click listeners are
            // registered on all four.
            helper.setVisible(R.id.btn_start_navigation, false);
            helper.setVisible(R.id.btn_visit_history, false);
            helper.setText(R.id.btn_terminal_details, R.string.terminal_detail);
            helper.setText(R.id.btn_visit_history, R.string.check_history);
            helper.setText(R.id.btn_start_visit, R.string.start_check);
            helper.addOnClickListener(R.id.btn_terminal_details)
                    .addOnClickListener(R.id.btn_visit_history)
                    .addOnClickListener(R.id.btn_start_visit)
                    .addOnClickListener(R.id.btn_start_navigation);
        }));
        // Pull-to-refresh ends the load-more footer, resets to page 1 and reloads with the current
        // search text.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.loadMoreEnd(true);
            mPageNo = 1;
            getProtocolTerminalList();
        });

        //设置加载更多
        mAdapter.setOnLoadMoreListener(() -> {
            // Stops any refresh spinner so refresh and load-more do not show at the same time,
            // then requests the next page.
            mSwipeRefreshLayout.setRefreshing(false);
            //上拉加载
            mPageNo++;
            getProtocolTerminalList();
        }, mRecyclerView);
        mAdapter.setEnableLoadMore(false);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setHeaderView(mSearchViewHolder);

        // Details fetches the terminal from the server by its code; start check needs the locally
        // stored terminal and shows an error toast when there is none.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProtocolTerminalEntity protocolTerminalEntity = ((CommonAdapter<ProtocolTerminalEntity>) adapter).getItem(position);
            TerminalEntity terminalEntity = TerminalHelper.getInstance().queryTerminal(protocolTerminalEntity.tmncd);
            switch (view.getId()) {
                case R.id.btn_terminal_details://终端详情
                    getTerminal(protocolTerminalEntity.tmncd);
                    break;
                case R.id.btn_start_visit://开始拜访
                    if (terminalEntity == null) {
                        SnowToast.showError("当前终端无模板");
                    } else {
                        getProtocolList(terminalEntity);
                    }
                    break;
            }
        });
        //RxTextView
        mSearchDisposable = RxTextView.textChanges(etSearch)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(text -> text.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(txt -> {
                    if (!TextUtils.isEmpty(txt)) {
                        imvDelete.setVisibility(View.VISIBLE);
                    } else {
                        imvDelete.setVisibility(View.GONE);
                    }
                    mPageNo = 1;
                    getProtocolTerminalList();
                });
        imvDelete.setOnClickListener(v -> {
            // Clearing the text is itself a text change, so the debounced handler reloads the
            // unfiltered list.
            etSearch.setText("");
        });
    }

    // A failed load-more gives its page back and lets the footer offer a retry.
    private void onLoadMoreFailed() {
        // Only a failed load-more is rolled back: failing on page 3 sets mPageNo to 2, so the next
        // load-more asks for page 3 again. Failures on page 1 leave the page number as it is.
        if (mPageNo > 1) {
            mPageNo--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * 获取协议终端
     */
    private void getProtocolTerminalList(){
        if(mModel == null){
            return;
        }
        // The keyword is the search box's current text, possibly empty, combined with the current
        // page number.
        mModel.getProtocolTerminalList(etSearch.getText() + "", mPageNo, new JsonCallback<ResponseJson<ProtocolTerminalDataEntity>>(getBaseActivity()) {
            @Override
            public void onError(Response<ResponseJson<ProtocolTerminalDataEntity>> response) {
                super.onError(response);
                onLoadMoreFailed();
            }
            @Override
            public void onSuccess(Response<ResponseJson<ProtocolTerminalDataEntity>> response) {
                // A missing body or data, or an errcode other than CODE_OK, counts as a failed
                // load.
                if(response == null || response.body() == null || response.body().data == null || response.body().errcode != ResponseJson.CODE_OK){
                    onLoadMoreFailed();
                    return;
                }
                ProtocolTerminalDataEntity protocolTerminalDataEntity = response.body().data;
                if(protocolTerminalDataEntity == null){
                    return;
                }
                List<ProtocolTerminalEntity> terminalEntities = protocolTerminalDataEntity.data;
                if(mPageNo == 1){
                    mAdapter.setNewData(terminalEntities);
                }else {
                    mAdapter.addData(terminalEntities);
                }
                // Shows the number of terminals loaded so far, not the server's total count.
                mTvTerminalNum.setText(mAdapter.getData().size()+"个终端");

                List<ProtocolTerminalEntity> protocolTerminalEntities = mAdapter.getData();
                if(Lists.isNotEmpty(protocolTerminalEntities)){
                    for (ProtocolTerminalEntity entity : protocolTerminalEntities){
                        flagMap.put(entity.tmncd,false);
                    }
                }
                // Loading ends when the loaded count equals totalcount: with a total of 25, 25
                // loaded rows end paging, while 20 leave load-more available.
                if (mAdapter.getData().size() == protocolTerminalDataEntity.totalcount) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and error, so the spinner always stops; the
                // null check covers a layout that is already gone.
                if(mSwipeRefreshLayout != null){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 获取协议列表
     */
    private void getProtocolList(TerminalEntity terminalEntity) {
        // The terminal's partner id, together with protocolType, selects which protocols the
        // server returns.
        if(terminalEntity == null){
            return;
        }
        mModel.getProtocolList(protocolType, terminalEntity.getPartner(), new JsonCallback<ResponseJson<List<ProtocolEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<ProtocolEntity>>> response) {
                if (response != null && response.body() != null) {
                    // Checks only the HTTP-level success of the response, not the body's errcode,
                    // before passing data on.
                    if (response.isSuccessful()) {
                        List<ProtocolEntity> protocolEntities = response.body().data;
                        showProtocolDialog(terminalEntity, protocolEntities);
                    }
                }
            }
        });
    }

    /**
     * Either COST_PROTOCOL or PROTOCOL. The IntDef has SOURCE retention, so only lint checks it;
     * at runtime the field is whatever KEY_TYPE supplied.
     */
    @ProtocolType
    private int protocolType;

    @IntDef({COST_PROTOCOL, PROTOCOL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProtocolType {
    }

    public static final int COST_PROTOCOL = 1;
    public static final int PROTOCOL = 2;

    /**
     * 如果有经销商，跳转到详情页面
     *
     * @param protocolEntityList
     */
    private void showProtocolDialog(TerminalEntity terminalEntity, List<ProtocolEntity> protocolEntityList) {
        // Exactly one protocol opens its screen directly. With several, the user picks a dealer;
        // with none, a toast explains that the terminal has no dealer.
        if (Lists.listSize(protocolEntityList) == 1) {
            ProtocolEntity protocolEntity = protocolEntityList.get(0);
            // Terminal id, name and store type are copied onto the protocol, which then travels as
            // the KEY_PROTOCOL extra.
            protocolEntity.setTerminalId(terminalEntity.getPartner());
            protocolEntity.setTerminalName(terminalEntity.getNameorg1());
            protocolEntity.setZzstoretype1(terminalEntity.getZzstoretype1());
            // PROTOCOL opens the execution tab screen; COST_PROTOCOL opens the cost execution
            // details screen.
            if (protocolType == PROTOCOL) {
                IntentBuilder.Builder().putExtra("KEY_PROTOCOL", protocolEntity).startParentActivity(getBaseActivity(), ProtocolExecTabFragment.class);
            } else if (protocolType == COST_PROTOCOL) {
                IntentBuilder.Builder().putExtra("KEY_PROTOCOL", protocolEntity).startParentActivity(getBaseActivity(), ProtocolExecDetailsFragment.class);
            }
        } else {
            List<String> list = Lists.newArrayList();
            if (Lists.isNotEmpty(protocolEntityList)) {
                for (ProtocolEntity entity : protocolEntityList) {
                    // Dealer names are added in list order, so the position picked in the popup
                    // indexes protocolEntityList directly.
                    list.add(entity.dtnm);
                }

                UtilsPopWindowNew utilsPopWindow = UtilsPopWindowNew.getInstance();
                utilsPopWindow.showDialog(getBaseActivity(), R.string.please_select_dealer, list);
                utilsPopWindow.setListener(new UtilsPopWindowNew.OnSelectListener() {

                    @Override
                    public void onConfirmClick(int position) {
                        // Gets the same terminal fields and navigation as the single-protocol
                        // case, based on the chosen dealer's protocol.
                        ProtocolEntity protocolEntity = protocolEntityList.get(position);
                        protocolEntity.setTerminalId(terminalEntity.getPartner());
                        protocolEntity.setTerminalName(terminalEntity.getNameorg1());
                        protocolEntity.setZzstoretype1(terminalEntity.getZzstoretype1());
                        if (protocolEntityList.size() > position) {
                            if (protocolType == PROTOCOL) {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_PROTOCOL", protocolEntity)
                                        .startParentActivity(getBaseActivity(), ProtocolExecTabFragment.class);
                            } else if (protocolType == COST_PROTOCOL) {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_PROTOCOL", protocolEntity)
                                        .startParentActivity(getBaseActivity(), ProtocolExecDetailsFragment.class);
                            }
                        }
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            } else {
                // Shown when the protocol list is null or empty.
                SnowToast.showSuccess(R.string.terminal_not_dealer);
            }
        }
    }

    /**
     * Fetches a terminal from the server by its code and opens the all-terminal-type screen in
     * dealer-check mode with the first result.
     */
    public void getTerminal(String zdbh) {
        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
        getTerminalModel.getTerminal(zdbh, new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    PageEntity<TerminalEntity> pageEntity = response.body().data;
                    // A successful response without a page body is reported as a terminal details
                    // error; an empty list inside the page does nothing.
                    if (pageEntity == null) {
                        SnowToast.showError("当前终端详情错误");
                        return;
                    }
                    List<TerminalEntity> entities = pageEntity.getCont();
                    if (Lists.isNotEmpty(entities)) {
                        // Only the first matching terminal is used; it is passed as a parcelable
                        // under KEY_TERMINAL.
                        TerminalEntity terminalEntity = entities.get(0);
                        if(terminalEntity != null){
                            Bundle bundle = new Bundle();
                            bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                            bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                            startActivity(AllTerminalTypeNewFragment.class, bundle);
                        }
                    }
                }
            }
        });
    }
}
