/*
 * Shows a paged, searchable list of bucket-beer terminals, with three filter tabs above the list
 * and a search header inside it. Pull-to-refresh, search, a sort pick, a type filter pick or a
 * type 1003 event each reset mPageNo to 1 and call loadBucketTerminal, while scrolling to the end
 * raises mPageNo by one instead. The model does the loading, and results come back later as
 * BucketBeerTerminalEvent objects in onMessageEvent, which replaces the list on page 1 and appends
 * on later pages. Filter state is split between this fragment's fields and the model's picked sort
 * and groups, and all of it is read again on every load.
 */
package com.zalderio.snowbeer.app.fragment.sales.bucketbeer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.sales.BucketBeerTerminalAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment_ViewBinding;
import com.zalderio.snowbeer.app.common.holder.ChooseBucketBeerOrgViewHolder;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalPopHolder;
import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerPersonOrgEntity;
import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerTerminalEntity;
import com.zalderio.snowbeer.app.event.sales.BucketBeerTerminalEvent;
import com.zalderio.snowbeer.app.model.sales.bucketbeer.BucketBeerTerminalModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Maps;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class BucketBeerTerminalFragment extends BaseRefreshListFragment<BucketBeerTerminalModel> {

    @BindView(R.id.tvAllType)
    TextView tvTabTerminalType;
    @BindView(R.id.ll_bq)
    LinearLayout llTabSalesOrgFilter;
    @BindView(R.id.tvBq)
    TextView tvTabSalesOrgFilter;
    @BindView(R.id.ll_default_sort)
    LinearLayout llTabDefaultSort;
    @BindView(R.id.tvDefaultSort)
    TextView tvTabDefaultSort;

    /**
     * Search header views, looked up by hand in init because the header is inflated on its own,
     * apart from the ButterKnife-bound tab layout.
     */
    EditText etBucketBearInput;
    AppCompatImageView ivBucketBeerSearch;
    ImageView ivBucketBeerClear;
    TextView tvBucketBeerTerminalNum;

    /**
     * Created on the first type 1001 event and reused after that, so window heights carried by
     * later events are not applied.
     */
    private ChooseBucketBeerOrgViewHolder mOrgHolder;

    /**
     * Selections from the type filter popup: its callback replaces these maps wholesale, and the
     * current maps are handed back to the popup each time it is built.
     */
    private Map<String, Boolean> saleStatusMap = Maps.newHashMap();
    private Map<String, Boolean> businessLineMap = Maps.newHashMap();
    private int mSpecialPlanType = 0;
    /**
     * Page to request next: 1 for any fresh query, one more for each load-more. onMessageEvent
     * checks it to choose between replace and append, so it must be set before loadBucketTerminal
     * is called.
     */
    private int mPageNo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model must exist before onViewCreated, because bindData and every listener set up in
        // init call into it.
        mModel = new BucketBeerTerminalModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        // Binds only the base class's views, such as the list and the refresh layout; this
        // fragment's own @BindView fields are bound in init once the tab layout has been added.
        new BaseRefreshListFragment_ViewBinding(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        bindData();
    }

    private void init() {
        setTitle(R.string.BucketBeerHomeFragment_tv_bucket_beer_terminal);

        // Inserted at index 0 so the tab bar sits above the list inside mLinearLayout.
        View cvTopFilterTabView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_type_sort4, mLinearLayout, false);
        mLinearLayout.addView(cvTopFilterTabView, 0);

        // Binding has to come after addView: the required tab views are looked up inside
        // mLinearLayout, and ButterKnife throws if a required id is absent.
        mUnbinder = ButterKnife.bind(this, mLinearLayout);

        tvTabDefaultSort.setText(R.string.BucketBeerHomeFragment_tv_tab_default_sort);
        tvTabDefaultSort.setEllipsize(TextUtils.TruncateAt.END);
        tvTabDefaultSort.setMaxLines(2);
        tvTabTerminalType.setText(R.string.BucketBeerHomeFragment_tv_tab_terminal_type);
        tvTabSalesOrgFilter.setText(R.string.BucketBeerHomeFragment_tv_tab_org_filter);

        // Inflated with no parent because it becomes the adapter's header view, not a child of
        // this layout.
        View llSearchView = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new, null, false);

        etBucketBearInput = (EditText) llSearchView.findViewById(R.id.edit_search);
        ivBucketBeerSearch = (AppCompatImageView) llSearchView.findViewById(R.id.btn_search);
        ivBucketBeerClear = (ImageView) llSearchView.findViewById(R.id.imvDelete);
        tvBucketBeerTerminalNum = (TextView) llSearchView.findViewById(R.id.tv_my_terminal_num);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        mRecyclerView.setAdapter(mAdapter = new BucketBeerTerminalAdapter());
        mAdapter.setHeaderView(llSearchView);

        BucketBeerTerminalFragment fragment = BucketBeerTerminalFragment.this;

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The child click reaches the model only when TimeUtil.isFastClick() returns true, and
            // the clicked view's id tells the model which action to take.
            if (TimeUtil.isFastClick()) {
                BucketBeerTerminalEntity entity = (BucketBeerTerminalEntity) adapter.getItem(position);
                fragment.mModel.dealBucketBeerItemEvent(view.getId(), entity);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Hides the load-more footer and restarts at page 1, so the result replaces the list
            // instead of being appended to it.
            fragment.mAdapter.loadMoreEnd(true);
            fragment.mPageNo = 1;
            fragment.loadBucketTerminal();
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner so a refresh and a load-more are not shown at the same
            // time, then requests the next page with the current filters.
            fragment.mSwipeRefreshLayout.setRefreshing(false);
            fragment.mPageNo += 1;
            fragment.loadBucketTerminal();
        }, mRecyclerView);

        etBucketBearInput.setInputType(InputType.TYPE_CLASS_TEXT);
        etBucketBearInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Returns true for every action, so all editor actions are consumed, but only the search
        // action starts a query.
        etBucketBearInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The clear icon shows only when the trimmed text is non-empty, while the query
                // sends the untrimmed text; for example, two typed spaces hide the icon but are
                // still sent as the search text.
                fragment.ivBucketBeerClear.setVisibility(TextUtils.isEmpty(fragment.etBucketBearInput.getText().toString().trim()) ? View.GONE : View.VISIBLE);
                fragment.mAdapter.loadMoreEnd(true);
                fragment.mPageNo = 1;
                fragment.loadBucketTerminal();
            }
            return true;
        });

        ivBucketBeerSearch.setOnClickListener(v -> {
            fragment.ivBucketBeerClear.setVisibility(TextUtils.isEmpty(fragment.etBucketBearInput.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            fragment.mAdapter.loadMoreEnd(true);
            fragment.mPageNo = 1;
            fragment.loadBucketTerminal();
        });

        // Clearing empties the field without reloading, so the list keeps the last search result
        // until the next search or refresh.
        ivBucketBeerClear.setOnClickListener(view -> {
            fragment.ivBucketBeerClear.setVisibility(View.GONE);
            fragment.etBucketBearInput.setText("");
        });
    }

    private void bindData() {
        // Reads the entity from the host activity's intent under KEY_VALUE; when that extra is
        // absent, the model receives null.
        mModel.setBucketBeerPersonOrg((BucketBeerPersonOrgEntity) getActivity().getIntent().getParcelableExtra("KEY_VALUE"));
    }

    private void loadBucketTerminal() {
        // Builds the whole query each time: page, raw search text, the model's current sort index,
        // both filter maps, the special plan type and the model's picked groups.
        mModel.loadBucketBeerTerminal(mPageNo, etBucketBearInput.getText().toString(), mModel.getIndexDefaultSort(), saleStatusMap, businessLineMap, mSpecialPlanType, mModel.getPickedGroups());
    }

    @Override
    protected void allTypeDef(TextView textView, boolean isDown) {
        // The up arrow is shown when isDown is true and the down arrow otherwise.
        Drawable drawable_s = isDown ? getResources().getDrawable(R.mipmap.ic_import_up) :
                getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_s, null);
    }

    @OnClick({R.id.ll_default_sort, R.id.ll_type, R.id.ll_bq})
    void onClickEvent(View view) {

        if (view.getId() == R.id.ll_default_sort) {

            BucketBeerTerminalFragment fragment = BucketBeerTerminalFragment.this;

            // The popup gets the model's current sort index and sort entries; picking one sets the
            // tab label to that entry's name and reloads from page 1.
            PopwindowHolder popwindowHolder = new PopwindowHolder(
                    getBaseActivity(),
                    mModel.getIndexDefaultSort(),
                    mModel.parserDefaultSortData(),
                    (BaseQuickAdapter adapter, View view1, int position) -> {
                        fragment.tvTabDefaultSort.setText(fragment.mModel.getPickedDefaultSortName(position));
                        fragment.mAdapter.loadMoreEnd(true);
                        fragment.mPageNo = 1;
                        fragment.loadBucketTerminal();
                    });
            popwindowHolder.showAsDropDown(llTabDefaultSort);
        } else if (view.getId() == R.id.ll_type) {

            BucketBeerTerminalFragment fragment = BucketBeerTerminalFragment.this;

            TerminalPopHolder terminalPopHolder = new TerminalPopHolder(getBaseActivity(),
                    (lMap, rMap, yjType, bfType, zxjhType, bfqks) -> {
                        fragment.saleStatusMap = lMap;
                        fragment.businessLineMap = rMap;
                        fragment.mSpecialPlanType = zxjhType;
                        fragment.mAdapter.loadMoreEnd(true);
                        fragment.mPageNo = 1;
                        fragment.loadBucketTerminal();
                        fragment.dismissLoadingDialog();
                    }, saleStatusMap, businessLineMap, mSpecialPlanType);
            terminalPopHolder.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            terminalPopHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Shown at full width and height, placed against the toolbar with right gravity.
            terminalPopHolder.showAtLocation(mToolbar, Gravity.RIGHT, 0, 0);
        } else if (view.getId() == R.id.ll_bq) {
            // Delegates to the model; the org picker window in this class is built and shown only
            // when a type 1001 event arrives.
            mModel.showSalesOrgFilterWindow();
        }
    }

    @Subscribe
    public void onMessageEvent(BucketBeerTerminalEvent beerTerminalEvent) {
        // Both results and commands arrive here; the event type picks the branch, and any other
        // type is ignored.
        if (beerTerminalEvent == null){return;}
        if (beerTerminalEvent.getType() == 1004){

            // An empty visit text counts as no data: the spinner stops and paging ends, and
            // neither the list nor the count changes.
            if (!TextUtils.isEmpty(beerTerminalEvent.getBucketBeerTerminalVisit())){
                tvBucketBeerTerminalNum.setText(beerTerminalEvent.getBucketBeerTerminalVisit());
                // Page 1 replaces every row and later pages append. For example, after two
                // load-mores mPageNo is 3 and the result is appended; a refresh resets it to 1 and
                // the next result replaces the list.
                if (mPageNo==1){
                    ((BucketBeerTerminalAdapter) mAdapter).updateBeerTerminal(beerTerminalEvent.getBucketBeerTerminals());
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (!beerTerminalEvent.isHasMore()){
                        // No more pages, so the footer switches to its end state.
                        mAdapter.loadMoreEnd();
                    }
                }else {
                    ((BucketBeerTerminalAdapter) mAdapter).addMoreBeerTerminal(beerTerminalEvent.getBucketBeerTerminals());
                    mAdapter.loadMoreComplete();
                    if (!beerTerminalEvent.isHasMore()){
                        mAdapter.loadMoreEnd();
                    }
                }
            }else {
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.loadMoreEnd();
            }
        }else if (beerTerminalEvent.getType() == 1003){

            // Reloads from page 1 with all current filters.
            mAdapter.loadMoreEnd(true);
            mPageNo = 1;
            loadBucketTerminal();
        }else if (beerTerminalEvent.getType() == 1001){

            // Built once, so the height comes only from the first type 1001 event.
            if (mOrgHolder == null){

                BucketBeerTerminalFragment fragment = BucketBeerTerminalFragment.this;

                mOrgHolder = new ChooseBucketBeerOrgViewHolder(getBaseActivity(),
                        mModel.getSalesOrg(),
                        mModel.getSalesOffice(),
                        mModel.getSalesGroup(),
                        (headEntity, leftEntity, rightEntity) ->
                                fragment.mModel.setPickedSalesOrgData(headEntity, leftEntity, rightEntity));
                mOrgHolder.setHeight(beerTerminalEvent.getWindowHeight());
                mOrgHolder.setWidth(ScreenUtils.getScreenWidth());
                mOrgHolder.setOnDismissListener(() -> {

                });
            }
            // Every type 1001 event shows the window below the org filter tab.
            mOrgHolder.showAsDropDown(llTabSalesOrgFilter);
        }
    }
}
