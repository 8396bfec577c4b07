/*
 * Shows a paged list of past visit and supervision records for one terminal, which comes from the
 * hosting activity's intent under "KEY_TERMINAL". onAttach creates the model; onViewCreated then
 * runs initView, which builds the terminal header, the row adapter, the refresh and load-more
 * listeners and the VisitPresenter, and then initData, which requests the page held in mPageNo.
 * Pull-to-refresh resets mPageNo to 1, and load-more raises it before calling initData. The reply
 * callback replaces or appends rows and lowers the counter again when a later page fails. Tapping
 * a row opens the detail fragment; with no terminal in the intent nothing is set up or loaded.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.ShapeImageView;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.List;

public class SupervisionTerminalHistoryFragment extends BaseRefreshListFragment<MessageModel> {
    public static final String IMAGE_TYPE_NORMAL = "IMAGE_TYPE_NORMAL";

    /**
     * Terminal read from the intent in initView; while it is null initData returns at once, so no
     * request is made.
     */
    SupervisionTerminalEntity mTerminalEntity;
    /**
     * Page being shown or requested, starting at 1; refresh sets it to 1, load-more raises it, and
     * a failed later page lowers it back.
     */
    int mPageNo = 1;
    /**
     * Record-count label in the adapter header; it stays null until adapterHeaderView runs, so
     * onSuccess checks it.
     */
    TextView tv_num;
    private VisitPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mModel must exist before onViewCreated, because initView passes it to the presenter and
        // initData calls it.
        mModel = new MessageModel(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        if (mTerminalEntity == null) {
            return;
        }
        final int pageNo = mPageNo;
        // Asks for one page of records, keyed by the terminal's number, which is the same value
        // the header shows in tv_number.
        mModel.getTerminalVisitAndSupervisorHistory("ZB03", mTerminalEntity.getZzddzdbh(), pageNo, new JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>>(getBaseActivity()) {
            @Override
            public void onError(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {
                super.onError(response);
                // A failed load-more gives its page back and lets the footer offer a retry.
                if (pageNo == mPageNo && pageNo > 1) {
                    mPageNo--;
                    mAdapter.loadMoreFail();
                }
            }

            // The page number is captured when the request is made. Page 1 replaces the list and
            // later pages append to it; a reply for a page no longer current is dropped.
            @Override
            public void onSuccess(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {

                // The reply can arrive after the activity or views are gone; returning here keeps
                // it from touching them.
                if (getBaseActivity() == null || mAdapter == null || mSwipeRefreshLayout == null) {
                    return;
                }
                // Example: if the user refreshes while page 3 is loading, mPageNo becomes 1, and
                // the page-3 reply is dropped here.
                if (pageNo != mPageNo) {
                    return;
                }

                // A failed body on page 1 leaves the current list as it is; on a later page it is
                // handled like an error.
                if (response != null && response.body() != null && response.body().isOk()) {
                    List<SaleMessageVisitEntity> saleMessageVisitEntities = response.body().data;
                    if (pageNo == 1) {
                        mAdapter.setNewData(saleMessageVisitEntities);
                    } else {
                        mAdapter.addData(saleMessageVisitEntities);

                        // 是否加载到最后一页
                        if (Lists.isEmpty(saleMessageVisitEntities)) {
                            // loadMoreEnd stops further load-more requests; returning here also
                            // skips loadMoreComplete and the count update, which an empty page
                            // would not change.
                            mAdapter.loadMoreEnd();
                            return;
                        }
                    }

                    mAdapter.loadMoreComplete();
                } else if (pageNo > 1) {
                    mPageNo--;
                    mAdapter.loadMoreFail();
                }
                if (tv_num != null) {
                    // Counts every row loaded so far; after pages of 10 and 7 rows the label reads
                    // "17条记录".
                    tv_num.setText(mAdapter.getData().size() + "条记录");
                }
            }


            @Override
            public void onFinish() {
                // Runs after the request ends, whether it succeeded or failed, so the refresh
                // spinner stops in both cases.
                super.onFinish();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    private void initView() {
        // The terminal comes from the activity's intent, not from fragment arguments.
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        if (mTerminalEntity == null) {
            return;
        }
        setTitle("督查记录");
        // 头
        View view_title = LayoutInflater.from(getBaseActivity()).inflate(R.layout.supervision_terminal_history_title, null);
        ImageView imvType = view_title.findViewById(R.id.imvType);
        TextView tv_title = view_title.findViewById(R.id.tv_title);
        TextView tv_number = view_title.findViewById(R.id.tv_number);
        TextView tv_plan_adress = view_title.findViewById(R.id.tv_plan_adress);
        String ywx=mTerminalEntity.getYwx();
        // Switching on a null String throws NullPointerException, so null becomes ""; an empty or
        // unknown code leaves imvType without a background.
        if (TextUtils.isEmpty(ywx)){
            ywx="";
        }
        switch (ywx) {
            case "ZSNM01":
                imvType.setBackgroundResource(R.mipmap.ic_ka);
                break;

            case "ZSNM02":
                imvType.setBackgroundResource(R.mipmap.ic_tshop);
                break;
            case "ZSNM03":
                imvType.setBackgroundResource(R.mipmap.ic_ktv);
                break;
            case "ZSNM04":
                imvType.setBackgroundResource(R.mipmap.ic_restrant);
                break;


        }
        tv_title.setText(mTerminalEntity.getZzddzdmc());
        tv_number.setText(mTerminalEntity.getZzddzdbh());
        tv_plan_adress.setText(mTerminalEntity.getZzdddz());
        mLinearLayout.addView(view_title, 0);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        mAdapter = new CommonAdapter<SaleMessageVisitEntity>(R.layout.item_supervision_terminal, (helper, item) -> {
            // Called first for each row; the later presenter calls for the tag flows and the
            // question take no item, so keep this call ahead of them.
            presenter.initData(item);
            ShapeImageView userHead = helper.getView(R.id.iv_user_head);
            GlideUtils.displayPhoto(getBaseActivity(), item.getUser_head(), userHead);
            helper.setText(R.id.tv_visit_position, item.getPosition_desc());


            TextView tvStore = helper.getView(R.id.tv_store_name);
            // Reads "name/type label"; getTerminalType gives "" for an unknown code, so the text
            // ends in "/".
            tvStore.setText(item.getTerminal_name() + "/" + getTerminalType(item.getTerminal_type()));

            // Same null-to-empty guard as the header switch, and unknown codes likewise show no
            // icon.
            switch (TextUtils.isEmpty(item.getTerminal_type()) ? "" : item.getTerminal_type()) {

                case "ZSNM01":
                    tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ka), null, null, null);
                    break;

                case "ZSNM02":
                    tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_tshop), null, null, null);
                    break;
                case "ZSNM03":
                    tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_ktv), null, null, null);
                    break;
                case "ZSNM04":
                    tvStore.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.ic_restrant), null, null, null);
                    break;


            }

            try {
                // Times are millisecond strings; an empty out time counts as 0. Long.valueOf throws
                // on a null in time or non-numeric text; the catch then clears this row's time
                // views.
                long inShop = Long.valueOf(item.getVisit_in_time());
                helper.setText(R.id.tv_begin_time, TimeUtils.millis2String(inShop, new SimpleDateFormat("HH:mm")));
                long outShop = Long.valueOf(TextUtils.isEmpty(item.getVisit_out_time()) ? "0" : item.getVisit_out_time());
                long visitOutTime = outShop;
                // No out time: the duration shows "0分钟", the end time is blank and the visit date
                // is hidden.
                if (outShop == 0) {
                    helper.setText(R.id.tv_duration_time, "0分钟");
                    helper.setVisible(R.id.tv_visit_date, false);
                    helper.setText(R.id.tv_end_time, "");
                } else {
                    helper.setText(R.id.tv_end_time, TimeUtils.millis2String(outShop, new SimpleDateFormat("HH:mm")));
                    helper.setVisible(R.id.tv_visit_date, true);
                    // Milliseconds divided by 60000 and rounded to the nearest minute. Example: in
                    // 09:00:00, out 09:37:40 gives 2,260,000 ms, which is 37.67 and shows as
                    // "38分钟".
                    helper.setText(R.id.tv_duration_time,  (int) Math.rint((outShop - inShop) / 60000.0F) + "分钟");
                    // The date is taken from the out time: "MM月dd日", then the weekday worked out
                    // from the full "yyyy-MM-dd HH:mm:ss" string.
                    helper.setText(R.id.tv_visit_date, TimeUtil.format(visitOutTime, "MM月dd日") + " " + TimeUtil.getWeekByDateStr(TimeUtil.format(visitOutTime, "yyyy-MM-dd HH:mm:ss")));
                }

            } catch (Exception e) {
                helper.setText(R.id.tv_begin_time, "");
                helper.setText(R.id.tv_end_time, "");
                helper.setText(R.id.tv_duration_time, "");
                helper.setVisible(R.id.tv_visit_date, false);
            }

            // The note comes after the string resource's prefix; an empty or missing note shows
            // "无".
            if (!TextUtils.isEmpty(item.getLeaving_note())) {
                helper.setText(R.id.tv_content, getResources().getString(R.string.text_leave_ths_shop_note) + item.getLeaving_note());
            } else {
                helper.setText(R.id.tv_content, getResources().getString(R.string.text_leave_ths_shop_note) + "无");
            }
            helper.setText(R.id.tv_visit_name, item.getPartner_name());

            TagFlowLayout flowLayout = helper.getView(R.id.id_flowlayout);
            presenter.addTagFlow(flowLayout);
            TagFlowLayout flowLayout2 = helper.getView(R.id.id_flowlayout2);
            presenter.addTagFlow2(flowLayout2);
            LinearLayout llImg = helper.getView(R.id.ll_img);
            presenter.addPhoto(llImg, item);
            TextView tvQuestion = helper.getView(R.id.tv_question);
            presenter.addQuestion(tvQuestion);
            // Opens the detail fragment in a parent activity, passing parent_id, this row's item
            // and the terminal.
            helper.itemView.setOnClickListener((v) -> {
                IntentBuilder
                        .Builder()
                        .putExtra("KEY_TYPE", item.parent_id)
                        .putExtra("KEY_VALUE", item)
                        .putExtra("KEY_VALUE_NAME", mTerminalEntity)
                        .startParentActivity(getBaseActivity(), SupervisionTerminalDetailFragment.class);
            });
        });
        mRecyclerView.setAdapter(mAdapter);
        // tv_num is assigned while this header is built, so it is null until this line runs.
        mAdapter.setHeaderView(adapterHeaderView());
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Ends load-more (true hides its footer) before page 1 is requested again.
            mAdapter.loadMoreEnd(true);
            mPageNo = 1;
            initData();
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner so that only the load-more footer shows progress for the
            // next page.
            mSwipeRefreshLayout.setRefreshing(false);
            mPageNo++;
            initData();
        }, mRecyclerView);
        // Created last, because the row binder reads it only when rows are bound, and that happens
        // only after initData returns data.
        presenter = new VisitPresenter(mModel, getBaseActivity());
    }


    private View adapterHeaderView() {
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_supervision_terminal_title, null);
        tv_num = view.findViewById(R.id.tv_num);
        return view;
    }


    /**
     * Maps a terminal line code to its label through the BaseConfig constants; TextUtils.equals
     * accepts null, so a null or unknown code returns "".
     */
    public String getTerminalType(String terminalLine) {
        if (TextUtils.equals(terminalLine, BaseConfig.KA_NUM)) {
            return getString(R.string.dialog_new_terminal_ka);
        } else if (TextUtils.equals(terminalLine, BaseConfig.TRADITION_NUM)) {
            return getString(R.string.dialog_new_terminal_traditional);
        } else if (TextUtils.equals(terminalLine, BaseConfig.EVENING_SHOW_NUM)) {
            return getString(R.string.dialog_new_terminal_ktv);
        } else if (TextUtils.equals(terminalLine, BaseConfig.RESTAURANT_NUM)) {
            return getString(R.string.dialog_new_terminal_restaurant);
        }
        return "";
    }
}
