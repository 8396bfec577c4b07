/*
 * Builds the smart collection report as a RecyclerView list, in one of two modes chosen by the
 * KEY_FROM_CIRCLE intent extra. On view creation it sets the title, adds one toolbar action and
 * asks CollectReportModel to fetch a report. The report comes back later as an EventBus event
 * (CollectCircleReportEvent or CollectAiReportEvent). That handler stores it in a field and builds
 * the rows with sort type 0. A later ProductFaceSortEvent rebuilds the rows from the stored
 * report, so the report must have arrived first. Other events fetch cover details and show them in
 * dialogs, scroll the list, or open the picture detail view.
 */
package com.zalderio.snowbeer.app.trax.fragment.college2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.trax.adapter.CollectReportAdapter;
import com.zalderio.snowbeer.app.trax.entity.CollectReportItemEntity;
import com.zalderio.snowbeer.app.trax.event.AiCircleProductCoverDetailsEvent;
import com.zalderio.snowbeer.app.trax.event.AiProductCoverDetailsEvent;
import com.zalderio.snowbeer.app.trax.event.AiResultEvent;
import com.zalderio.snowbeer.app.trax.event.CollectAiReportEvent;
import com.zalderio.snowbeer.app.trax.event.CollectCircleReportEvent;
import com.zalderio.snowbeer.app.trax.event.CollectReportCompletedEvent;
import com.zalderio.snowbeer.app.trax.event.CollectReportGetCoverEvent;
import com.zalderio.snowbeer.app.trax.event.ProductFaceSortEvent;
import com.zalderio.snowbeer.app.trax.event.ScrollToItemEvent;
import com.zalderio.snowbeer.app.trax.model.CollectReportModel;
import com.zalderio.snowbeer.app.trax.req.RespAiResult2;
import com.zalderio.snowbeer.app.trax.resp.EtZsntm;
import com.zalderio.snowbeer.app.trax.resp.RespAiReport;
import com.zalderio.snowbeer.app.trax.resp.RespCircleAiReport;
import com.zalderio.snowbeer.app.trax.resp.RespCircleProductCoverDetails;
import com.zalderio.snowbeer.app.trax.resp.RespCoverDetail;
import com.zalderio.snowbeer.app.trax.resp.RespProductCoverDetails;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 智能采集报告
 */
public class CollectReportFragment extends BaseListFragment<CollectReportModel> {
    /**
     * Last report received in non-circle mode. It is kept so that re-sorting can rebuild the list
     * without a new request.
     */
    private RespAiReport      mAiReport;
    /**
     * Last report received in circle mode. It is read by re-sorting and by the toolbar picture
     * action, and stays null until CollectCircleReportEvent arrives.
     */
    private RespCircleAiReport mCircleAiReport;

    /**
     * Title and toolbar are set up before bindData starts the load. The list itself is filled only
     * when the report event arrives, not here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle();
        initView();
        bindData();
    }

    private void initTitle() {
        // The inflated title layout has no parent and is attached through addCenterMenu. Its
        // subtitle is the terminal name passed in the intent.
        LinearLayout layoutTile = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.text_title_layout, null);
        TextView tvTitle    = layoutTile.findViewById(R.id.tvTitle);
        TextView tvSubTitle = layoutTile.findViewById(R.id.tvSubTitle);
        addCenterMenu(layoutTile);
        tvTitle.setText(R.string.txt_smart_collect_report);
        tvSubTitle.setText(getActivity().getIntent().getStringExtra("KEY_TERMINAL_NAME"));
    }

    /**
     * mModel is created here, so every handler that uses it depends on onViewCreated having run.
     * Circle mode loads by the KEY_ID extra. Otherwise the guid of the record returned by
     * queryNotComplete is used, and when there is no record nothing is loaded and the list stays
     * empty.
     */
    private void bindData() {
        mModel = new CollectReportModel(getBaseActivity());

        boolean fromCircle = getActivity().getIntent().getBooleanExtra("KEY_FROM_CIRCLE", false);
        if(fromCircle){
            mModel.getAiReport(getActivity().getIntent().getStringExtra("KEY_ID"));
        }else {
            CompletedVisitEntity entity = CompletedVisitHelper.getInstance().queryNotComplete();
            if (entity != null) {
                mModel.loadAiReport(entity.getGuid());
            }
        }
    }

    /**
     * Both branches add a single menu item with id 0 and set the toolbar's click listener, so the
     * listener does not check which item was clicked.
     */
    private void initView() {
        boolean fromCircle = getActivity().getIntent().getBooleanExtra("KEY_FROM_CIRCLE", false);
        if(fromCircle){
            mToolbar.getMenu().add(0, 0, 0, R.string.txt_ai_picture).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                // Picture entries are built from the circle report's list. If the report has not
                // arrived yet or the list is empty, a toast is shown instead.
                List<EtZsntm> etZsntms = mCircleAiReport != null ? mCircleAiReport.getEt_zsntm0126() : null;
                if(Lists.isNotEmpty(etZsntms)){
                    List<RespAiResult2.ReportDateEntity> reportDateEntityList = Lists.newArrayList();
                    for (EtZsntm etZsntm: etZsntms) {
                        RespAiResult2.ReportDateEntity entity =  new RespAiResult2.ReportDateEntity();
                        entity.setUrl(etZsntm.getZurl());
                        entity.setTerminalName(etZsntm.getZshop_name());
                        entity.setResponseId(etZsntm.getResponse_id());
                        // Create time is the date field and the time field joined by one space.
                        entity.setCreateTime(etZsntm.getCrdat() + " " + etZsntm.getCrtim());
                        reportDateEntityList.add(entity);
                    }
                    mModel.showReportMoreDetail(reportDateEntityList);
                }else{
                    SnowToast.showShort(R.string.txt_no_ai_image, false);
                }
                return true;
            });
        }else {
            mToolbar.getMenu().add(0, 0, 0, R.string.text_complete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                // The completion event is posted before this screen finishes.
                // DistinguishResultFragment finishes itself on the same event, so both screens
                // close.
                EventBus.getDefault().post(new CollectReportCompletedEvent());
                CollectReportFragment.this.finish();
                return true;
            });
        }
    }

    /**
     * Flattens the circle report into adapter rows: one type-1 row, then for each of three
     * sections a header row (types 2, 3, 4) followed by that section's products sorted by sortType
     * (types 5, 6, 7). Unlike initAiReport, the headers are always added. If the report or its
     * head is missing, the counts in the headers are empty strings, so a null report yields
     * exactly four rows.
     */
    private void initCircleAiReportData(int sortType) {
        List<CollectReportItemEntity> list = Lists.newArrayList();
        list.add(new CollectReportItemEntity(1));
        String miss_snow="";
        String miss_nosnow="";
        String inst_snow="";
        String inst_nosnow="";
        String nor_snow="";
        String nor_nosnow="";
        List<RespCircleAiReport.EtProduct> missProduct=null;
        List<RespCircleAiReport.EtProduct> insertProduct=null;
        List<RespCircleAiReport.EtProduct> normalProduct=null;
        RespCircleAiReport.EsHead esHead = null;
        if(mCircleAiReport != null){
            esHead = mCircleAiReport.getEs_head();
            if(esHead != null){
                miss_snow = esHead.getZmissing_cover();
                miss_nosnow = esHead.getZmissing_cover2();
                nor_snow = esHead.getZsnow_cover();
                nor_nosnow = esHead.getZsnow_nocover();
                inst_snow = esHead.getZnew_cover();
                inst_nosnow = esHead.getZnew_cover2();
            }
            missProduct = mCircleAiReport.getEt_miss();
            insertProduct = mCircleAiReport.getEt_insert();
            normalProduct = mCircleAiReport.getEt_normal();
        }

        //流失客户覆盖
        list.add(new CollectReportItemEntity(getString(R.string.txt_lose_cover_d_d_2,miss_snow,miss_nosnow), 2));
        if (Lists.isNotEmpty(missProduct)) {
            List<RespCircleAiReport.EtProduct> products = ListCustomSortUtils.getAiReportProductResult(sortType, missProduct);
            for (RespCircleAiReport.EtProduct product : products) {
                list.add(new CollectReportItemEntity(5, product));
            }
        }

        //新装客户覆盖
        list.add(new CollectReportItemEntity(getString(R.string.txt_new_cover_d_d_2,inst_snow,inst_nosnow), 3));
        if (Lists.isNotEmpty(insertProduct)) {
            List<RespCircleAiReport.EtProduct> products = ListCustomSortUtils.getAiReportProductResult(sortType, insertProduct);
            for (RespCircleAiReport.EtProduct product : products) {
                list.add(new CollectReportItemEntity(6, product));
            }
        }

        //正常客户覆盖
        list.add(new CollectReportItemEntity(getString(R.string.txt_normal_cover_d_d,nor_snow,nor_nosnow), 4));
        if (Lists.isNotEmpty(normalProduct)) {
            List<RespCircleAiReport.EtProduct> products = ListCustomSortUtils.getAiReportProductResult(sortType, normalProduct);
            for (RespCircleAiReport.EtProduct product : products) {
                list.add(new CollectReportItemEntity(7, product));
            }
        }

        // A new adapter replaces the old one on every call, including re-sorts. In this mode the
        // adapter gets the head and null for the plain result.
        boolean fromCircle = getActivity().getIntent().getBooleanExtra("KEY_FROM_CIRCLE", false);
        mAdapter = new CollectReportAdapter(list, null, esHead, sortType, fromCircle);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Re-sorts by rebuilding from the report stored for the current mode. If none has arrived,
     * circle mode still shows four rows while initAiReport shows nothing.
     */
    @Subscribe
    public void onMessageEvent(ProductFaceSortEvent event) {
        boolean fromCircle = getActivity().getIntent().getBooleanExtra("KEY_FROM_CIRCLE", false);
        if(fromCircle){
            initCircleAiReportData(event.getSortType());
        }else {
            initAiReport(event.getSortType());
        }

    }

    /**
     * Stores the report and rebuilds with sort type 0, dropping any sort chosen earlier.
     */
    @Subscribe
    public void onMessageEvent(CollectAiReportEvent event) {
        mAiReport = event.getReport();
        initAiReport(0);
    }

    /**
     * Does nothing when no report is stored. Cover groups are matched by coverType: "-1", "0" and
     * "1" fill the three sections, other values are ignored, and a later group with the same type
     * replaces an earlier one. A section's header and products appear only when its group exists.
     * For example, a report holding only type "0" yields the type-1 row, the type-4 header and
     * that group's products.
     */
    private void initAiReport(int sortType) {
        if (mAiReport != null) {
            List<RespAiReport.CoverListDTO> coverList = mAiReport.getCoverList();
            RespAiReport.CoverListDTO missCoverList = null;
            RespAiReport.CoverListDTO newCoverList = null;
            RespAiReport.CoverListDTO normalCoverList = null;
            if (Lists.isNotEmpty(coverList)) {
                for (RespAiReport.CoverListDTO listDTO : coverList) {
                    switch (listDTO.getCoverType()) {
                        case "-1":
                            missCoverList = listDTO; //流失覆盖
                            break;
                        case "0":
                            normalCoverList = listDTO; //正常覆盖
                            break;
                        case "1":
                            newCoverList = listDTO; //新装覆盖
                            break;
                        default:
                            break;
                    }
                }
            }

            List<CollectReportItemEntity> list = Lists.newArrayList();
            list.add(new CollectReportItemEntity(1));

            //流失客户覆盖
            if (missCoverList != null) {
                list.add(new CollectReportItemEntity(getString(R.string.txt_lose_cover_d_d_2,
                        missCoverList.getSnowChangeCount(), missCoverList.getNoSnowChangeCount()), 2));
                List<RespAiReport.CoverListDTO.ResultDataListDTO> missCover = missCoverList.getResultDataList();
                if (Lists.isNotEmpty(missCover)) {
                    List<RespAiReport.CoverListDTO.ResultDataListDTO> products = ListCustomSortUtils.getAiReportResult(sortType, missCover);
                    for (RespAiReport.CoverListDTO.ResultDataListDTO product : products) {
                        list.add(new CollectReportItemEntity(5, product));
                    }
                }
            }

            //新装客户覆盖
            if (newCoverList != null) {
                list.add(new CollectReportItemEntity(getString(R.string.txt_new_cover_d_d_2,
                        newCoverList.getSnowChangeCount(), newCoverList.getNoSnowChangeCount()), 3));
                List<RespAiReport.CoverListDTO.ResultDataListDTO> newCover = newCoverList.getResultDataList();
                if (Lists.isNotEmpty(newCover)) {
                    List<RespAiReport.CoverListDTO.ResultDataListDTO> products = ListCustomSortUtils.getAiReportResult(sortType, newCover);
                    for (RespAiReport.CoverListDTO.ResultDataListDTO product : products) {
                        list.add(new CollectReportItemEntity(6, product));
                    }
                }
            }

            //正常客户覆盖
            if (normalCoverList != null) {
                list.add(new CollectReportItemEntity(getString(R.string.txt_normal_cover_d_d,
                        normalCoverList.getSnowChangeCount(), normalCoverList.getNoSnowChangeCount()), 4));
                List<RespAiReport.CoverListDTO.ResultDataListDTO> normalCover = normalCoverList.getResultDataList();
                if (Lists.isNotEmpty(normalCover)) {
                    List<RespAiReport.CoverListDTO.ResultDataListDTO> products = ListCustomSortUtils.getAiReportResult(sortType, normalCover);
                    for (RespAiReport.CoverListDTO.ResultDataListDTO product : products) {
                        list.add(new CollectReportItemEntity(7, product));
                    }
                }
            }

            boolean fromCircle = getActivity().getIntent().getBooleanExtra("KEY_FROM_CIRCLE", false);
            // The adapter gets the report's result and null for the circle head, the reverse of
            // the circle path.
            mAdapter = new CollectReportAdapter(list, mAiReport.getResult(), null, sortType, fromCircle);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Requests cover details from the source that matches the current mode. The answer is shown by
     * one of the two cover-details handlers below.
     */
    @Subscribe
    public void onMessageEvent(CollectReportGetCoverEvent event) {
        boolean fromCircle = getActivity().getIntent().getBooleanExtra("KEY_FROM_CIRCLE", false);
        if(fromCircle){
            mModel.getCiricleProductCoverDetails(getActivity().getIntent().getStringExtra("KEY_ID"));
        }else {
            mModel.loadAiProductCoverDetails();
        }
    }

    /**
     * Stores the circle report, which re-sorting and the picture action read later, and builds the
     * list with sort type 0.
     */
    @Subscribe
    public void onMessageEvent(CollectCircleReportEvent event) {
        mCircleAiReport = event.getCircleAiReport();
        initCircleAiReportData(0);
    }

    /**
     * The index is a position in the flattened row list, header rows included.
     */
    @Subscribe
    public void onMessageEvent(ScrollToItemEvent event) {
        mRecyclerView.scrollToPosition(event.getIndex());
    }

    /**
     * Only the outer wrapper is checked for null. Its inner detail object is passed to the dialog
     * as returned.
     */
    @Subscribe
    public void onMessageEvent(AiProductCoverDetailsEvent event) {
        RespCoverDetail coverDetail = event.getCoverDetail();
        if (coverDetail != null) {
            RespProductCoverDetails coverDetailDetail = coverDetail.getCoverDetail();
            DialogUtils.createProductReachDialog(getContext(), coverDetailDetail).show();
        }
    }

    @Subscribe
    public void onMessageEvent(AiCircleProductCoverDetailsEvent event) {
        RespCircleProductCoverDetails coverDetail = event.getDetails();
        if(coverDetail != null){
            DialogUtils.createCircleProductReachDialog(getContext(), coverDetail).show();
        }
    }

    /**
     * Stamps each entry with the terminal name from the intent before showing the detail view. The
     * empty check only guards the loop, so showReportMoreDetail still receives a null or empty
     * list. DistinguishResultFragment handles this same event by rebuilding its list.
     */
    @Subscribe
    public void onMessageEvent(AiResultEvent event) {
        RespAiResult2 aiResult = event.getAiResult();
        if (aiResult != null) {
            if(Lists.isNotEmpty(aiResult.getResponseIds())){
                for (RespAiResult2.ReportDateEntity entity: aiResult.getResponseIds()){
                    entity.setTerminalName(getActivity().getIntent().getStringExtra("KEY_TERMINAL_NAME"));
                }
            }

            mModel.showReportMoreDetail(aiResult.getResponseIds());
        }
    }
}
