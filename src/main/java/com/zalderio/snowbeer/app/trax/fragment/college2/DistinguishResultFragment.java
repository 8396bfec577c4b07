/*
 * Shows the AI recognition result as a RecyclerView list and links on to terminal checking. On
 * view creation it creates AiResultModel, adds a picture toolbar action and a bottom button, then
 * asks the model to load the result. The result arrives as an AiResultEvent, is stored in
 * mRespAiResult and is turned into rows by initData with sort type 0. ProductFaceSortEvent
 * rebuilds the rows from the stored result, AppealSubmitEvent reloads it, and
 * CollectReportCompletedEvent closes the screen.
 */
package com.zalderio.snowbeer.app.trax.fragment.college2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.trax.adapter.DistinguishAdapter;
import com.zalderio.snowbeer.app.trax.entity.DistinguishItemEntity;
import com.zalderio.snowbeer.app.trax.event.AiResultEvent;
import com.zalderio.snowbeer.app.trax.event.AppealSubmitEvent;
import com.zalderio.snowbeer.app.trax.event.CollectReportCompletedEvent;
import com.zalderio.snowbeer.app.trax.event.ProductFaceSortEvent;
import com.zalderio.snowbeer.app.trax.model.AiResultModel;
import com.zalderio.snowbeer.app.trax.req.AiResultProduct;
import com.zalderio.snowbeer.app.trax.req.AiResultProductList;
import com.zalderio.snowbeer.app.trax.req.RespAiResult2;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;
import com.jakewharton.rxbinding2.view.RxMenuItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 识别结果
 */
public class DistinguishResultFragment extends BaseListFragment<AiResultModel> {

    /**
     * Last result received. It is kept so that re-sorting rebuilds the list without a new request.
     */
    private RespAiResult2              mRespAiResult;
    /**
     * Picture entries from the last processed result. They are set in initData, read by the
     * toolbar action, and stay null until a result has been processed.
     */
    private List<RespAiResult2.ReportDateEntity> mReportDateEntities;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The model must exist before initView and bindData, since the toolbar click handler and
        // the load both use it.
        mModel = new AiResultModel(getBaseActivity());

        initView();
        bindData();
    }

    private void bindData() {
        mModel.loadAiProductResult();
    }

    private void initView() {
        setTitle(R.string.txt_distinguish_result);

        mToolbar.getMenu().add(0, 0, 0, R.string.txt_ai_picture).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // throttleFirst drops clicks within one second of the last accepted one, so a quick double
        // tap opens the detail view only once.
        RxMenuItem.clicks(mToolbar.getMenu().findItem(0))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    TerminalEntity terminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
                    // The terminal name comes from the parcelable KEY_TERMINAL extra and
                    // overwrites each entry's name. The list is passed on even when it is null or
                    // empty.
                    if (Lists.isNotEmpty(mReportDateEntities)) {
                        for (RespAiResult2.ReportDateEntity entity : mReportDateEntities) {
                            if (terminalEntity != null) {
                                entity.setTerminalName(terminalEntity.getNameorg1());
                            }
                        }
                    }
                    mModel.showReportMoreDetail(mReportDateEntities);
                });

        View bottomView = LayoutInflater.from(getActivity()).inflate(R.layout.item_bottom_layout, null);
        TextView textView = bottomView.findViewById(R.id.btn);
        textView.setText(R.string.txt_terminal_check);
        // Every extra of this screen's intent is forwarded, so the terminal check screen receives
        // the same keys.
        bottomView.setOnClickListener(v -> {
            //跳转到终端核查界面
            IntentBuilder.Builder()
                    .putExtras(getActivity().getIntent().getExtras())
                    .startParentActivity(getActivity(), TerminalCheckFragment.class);
        });
        mLinearLayout.addView(bottomView);
    }

    @Subscribe
    public void onMessageEvent(ProductFaceSortEvent event) {
        initData(event.getSortType());
    }

    @Subscribe
    public void onMessageEvent(AiResultEvent event) {
        mRespAiResult = event.getAiResult();
        initData(0);
    }

    /**
     * Groups are matched by isSnow: "1" fills the first section, "0" the second and "2" the third.
     * Other values are ignored, and a repeated value replaces the earlier list. Rows are a type-1
     * row and a type-2 row, then for each section a type-3 header with its count, type-4 products
     * sorted by sortType, and a type-5 row. For example, groups of 3, 0 and 1 products give 2 + 5
     * + 2 + 3 = 12 rows. A null result or an empty result list shows the reload dialog instead.
     */
    private void initData(int sortType) {
        if (mRespAiResult != null) {
            mReportDateEntities = mRespAiResult.getResponseIds();

            List<AiResultProductList> productLists = mRespAiResult.getResultList();

            if (Lists.isNotEmpty(productLists)) {
                List<AiResultProduct> bpList = null;
                List<AiResultProduct> jpList = null;
                List<AiResultProduct> wfgList = null;
                for (AiResultProductList productList : productLists) {
                    switch (productList.getIsSnow()) {
                        case "0":
                            jpList = productList.getDataList();
                            break;
                        case "1":
                            bpList = productList.getDataList();
                            break;
                        case "2":
                            wfgList = productList.getDataList();
                            break;
                        default:
                            break;
                    }
                }

                List<DistinguishItemEntity> list = Lists.newArrayList();

                list.add(new DistinguishItemEntity(1));
                list.add(new DistinguishItemEntity(2));

                //本品
                list.add(new DistinguishItemEntity(3, getString(R.string.txt_this_product_d, Lists.listSize(bpList))));
                if (Lists.isNotEmpty(bpList)) {
                    List<AiResultProduct> bpLists = ListCustomSortUtils.getAiProductResult(sortType, bpList);
                    for (AiResultProduct product : bpLists) {
                        list.add(new DistinguishItemEntity(4, product));
                    }
                }

                list.add(new DistinguishItemEntity(5));

                //竞品
                list.add(new DistinguishItemEntity(3, getString(R.string.txt_compontor_product_d, Lists.listSize(jpList))));
                if (Lists.isNotEmpty(jpList)) {
                    List<AiResultProduct> jpLists = ListCustomSortUtils.getAiProductResult(sortType, jpList);
                    for (AiResultProduct product : jpLists) {
                        list.add(new DistinguishItemEntity(4, product));
                    }
                }

                list.add(new DistinguishItemEntity(5));

                //待建模产品
                list.add(new DistinguishItemEntity(3, getString(R.string.txt_to_be_modeled_product_d, Lists.listSize(wfgList))));
                if (Lists.isNotEmpty(wfgList)) {
                    List<AiResultProduct> wfgLists = ListCustomSortUtils.getAiProductResult(sortType, wfgList);
                    for (AiResultProduct product : wfgLists) {
                        list.add(new DistinguishItemEntity(4, product));
                    }
                }

                list.add(new DistinguishItemEntity(5));

                mAdapter = new DistinguishAdapter(sortType, list);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                showReloadReportDialog();
            }
        } else {
            showReloadReportDialog();
        }
    }

    /**
     * Confirm calls loadAiProductResult again, the same load that bindData starts. Cancel only
     * closes the dialog.
     */
    private void showReloadReportDialog() {
        DialogUtils.showVisitDialog(getBaseActivity(),
                getString(R.string.txt_warm_tips),
                getString(R.string.toast_smart_report_result_deal_retry_again),
                getString(R.string.text_cancel),
                getString(R.string.text_confirm),
                v -> mModel.loadAiProductResult());
    }

    /**
     * After an appeal is submitted, the result is fetched again so that a fresh AiResultEvent can
     * rebuild the list.
     */
    @Subscribe
    public void onMessageEvent(AppealSubmitEvent event) {
        //重新请求接口
        mModel.loadAiProductResult();
    }

    /**
     * Closes this screen when CollectReportFragment posts completion from its toolbar action.
     */
    @Subscribe
    public void onMessageEvent(CollectReportCompletedEvent event) {
        finish();
    }
}
