/*
 * Shows the visit checklist for the terminal passed in the host activity's intent under
 * "KEY_TERMINAL", marks each item maintained or not, and opens a different screen for each known
 * structure name. onStart reloads the list from AiResultModel each time the fragment starts, so
 * statuses are re-read after a sub-screen closes. On creation it looks up the not-yet-complete
 * visit record and, when its product-cover AI status is 1, asks the model for the AI result.
 * EventBus subscribers then write the product, vividness and vivid-check results into that same
 * record through CompletedVisitHelper. A missing or rejected product result shows a dialog whose
 * confirm button requests it again.
 */
package com.zalderio.snowbeer.app.trax.fragment.college2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.PriceAndInventoryCheckFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.ProductCoverFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VividnessFragment;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.VividManageFragment;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.trax.entity.RespVividCheckList;
import com.zalderio.snowbeer.app.trax.entity.RespVividNessList;
import com.zalderio.snowbeer.app.trax.event.AiResultEvent;
import com.zalderio.snowbeer.app.trax.event.AiVividCheckResultEvent;
import com.zalderio.snowbeer.app.trax.event.AiVividnessResultEvent;
import com.zalderio.snowbeer.app.trax.event.CollectReportCompletedEvent;
import com.zalderio.snowbeer.app.trax.event.RefreshSmartPageEvent;
import com.zalderio.snowbeer.app.trax.model.AiResultModel;
import com.zalderio.snowbeer.app.trax.req.RespAiResult2;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TerminalCheckFragment extends BaseFragment<AiResultModel> {


    /**
     * Created in initView, which runs from onViewCreated before onStart calls setNewData on it.
     */
    private CommonAdapter mAdapter;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terminal_check, container, false);
        // Binding here fills mRecyclerView before onViewCreated passes it to initView.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.txt_terminal_check);
        // The model must exist before bindData and onStart use it, so it is built ahead of both
        // calls.
        mModel = new AiResultModel(getBaseActivity());
        initView();
        bindData();
    }

    @Override
    public void onStart() {
        super.onStart();
        TerminalEntity terminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        // The whole list is replaced on every start, not merged, so completion flags always come
        // from the latest model query.
        List<VisitItemBean> beans = mModel.getVisititemBean(terminalEntity);
        mAdapter.setNewData(beans);


    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<VisitItemBean>(R.layout.terminal_check_recycle_item, (helper, item) -> {
            helper.setText(R.id.tv_model, item.getName());
            // Completed items get the dark status color; any item not complete gets the red one.
            if (item.isComplete()) {
                helper.setText(R.id.tv_status, R.string.txt_maintained);
                helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.color_333333));
            } else {
                helper.setText(R.id.tv_status, R.string.txt_no_maintained);
                helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.c_ED5A4A));
            }
        });


        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<VisitItemBean> datas = adapter.getData();
            VisitItemBean bean = datas.get(position);
            // The terminal is read again from the activity intent on each tap and forwarded
            // unchanged to the chosen screen.
            TerminalEntity terminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
            String struName = bean.getStruName();
            // Only these four structure names open a screen; a tap on any other item does nothing.
            switch (struName) {
                case "ZTAB0001DC":
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", terminalEntity)
                            .startParentActivity(getActivity(), VividManageFragment.class);

                    break;
                case "ZTAB000192":
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", terminalEntity)
                            .startParentActivity(getActivity(), PriceAndInventoryCheckFragment.class);

                    break;

                case "ZTAB0001E6":
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", terminalEntity)
                            .startParentActivity(getBaseActivity(), ProductCoverFragment.class);
                    break;

                case "ZSNTSDHDB":
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", terminalEntity)
                            .startParentActivity(getActivity(), VividnessFragment.class);
                    break;
            }
        });

        mRecyclerView.setAdapter(mAdapter);

    }

    private void bindData() {
        CompletedVisitHelper completedVisitHelper = CompletedVisitHelper.getInstance();
        CompletedVisitEntity visitEntity = completedVisitHelper.queryNotComplete();
        // With no pending visit record there is no AI status to check, so nothing is loaded.
        if (null == visitEntity) return;
        int productCoverAiStatus = visitEntity.getProductCoverAiStatus();
        // Only status 1 triggers a load; every other value leaves the result untouched here.
        if (productCoverAiStatus == 1) {//已上传，获取AI结果
            mModel.loadAiProductResult();
        }
    }

    @OnClick({R.id.ll_ai_collect, R.id.tv_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ai_collect:
                // The refresh event is posted before the collect activity is started, and the
                // fragment then calls finish().
                EventBus.getDefault().post(new RefreshSmartPageEvent());
                TerminalEntity terminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
                IntentBuilder.Builder(getContext(), SmartCollectActivity.class)
                        .putExtra("KEY_TERMINAL", terminalEntity)
                        .startActivity();
                finish();
                break;
            case R.id.tv_report:
                TerminalEntity entity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
                // Only the terminal name and its three store-type fields are passed on, not the
                // terminal entity itself.
                IntentBuilder.Builder()
                        .putExtra("KEY_TERMINAL_NAME", entity.getNameorg1())
                        .putExtra("KEY_TERMINAL_TYPE", entity.getZzstoretype1())
                        .putExtra("KEY_TERMINAL_TYPE1", entity.getZzstoretype2())
                        .putExtra("KEY_TERMINAL_TYPE2", entity.getZzstoretype3())
                        .startParentActivity(getActivity(), CollectReportFragment.class);
                break;
        }
    }

    /**
     * Once a collect report completes, this checklist screen calls finish().
     */
    @Subscribe
    public void onMessageEvent(CollectReportCompletedEvent event) {
        finish();
    }

    @Subscribe
    public void onMessageEvent(AiResultEvent event) {
        RespAiResult2 respAiResult = event.getAiResult();

        if (respAiResult != null) {
            //智能回执
            String callback = respAiResult.getCallback();
            // TextUtils.equals is false for a null callback, so both a null and any value other
            // than "1" fall through to the retry dialog.
            if (TextUtils.equals(callback, "1")) {
                CompletedVisitHelper completedVisitHelper = CompletedVisitHelper.getInstance();
                CompletedVisitEntity visitEntity = completedVisitHelper.queryNotComplete();
                // If no pending visit exists the result is dropped without a dialog.
                if (null == visitEntity) return;
                // One product result sets both the product-cover and the price-stock statuses to 2
                // and stores the whole response as JSON.
                visitEntity.setProductCoverAiStatus(2);
                visitEntity.setPriceStrackAiStatus(2);

                visitEntity.setAiResult(GsonUtil.toJson(respAiResult));
                completedVisitHelper.update(visitEntity);

            } else {
                showReloadReportDialog();
            }

        } else {
            showReloadReportDialog();
        }
    }

    @Subscribe
    public void onMessageEvent(AiVividnessResultEvent event) {
        RespVividNessList vividNessList = event.getVividNessList();

        // Unlike the product result, a null list or a callback other than "1" is ignored here,
        // with no retry dialog.
        if (vividNessList != null) {
            //智能回执
            String callback = vividNessList.getCallback();
            if (TextUtils.equals(callback, "1")) {
                CompletedVisitHelper completedVisitHelper = CompletedVisitHelper.getInstance();
                CompletedVisitEntity visitEntity = completedVisitHelper.queryNotComplete();
                if (null == visitEntity) return;
                visitEntity.setVividNessAiStatus(2);
                // Only the standard list is serialized, not the whole response with its callback
                // field.
                visitEntity.setAiVividness(GsonUtil.toJson(vividNessList.getVividStandardList()));

                completedVisitHelper.update(visitEntity);
            }
        }
    }

    @Subscribe
    public void onMessageEvent(AiVividCheckResultEvent event) {
        RespVividCheckList vividCheckList = event.getVividCheckList();

        if (vividCheckList != null) {
            //智能回执
            String callback = vividCheckList.getCallback();
            if (TextUtils.equals(callback, "1")) {
                CompletedVisitHelper completedVisitHelper = CompletedVisitHelper.getInstance();
                CompletedVisitEntity visitEntity = completedVisitHelper.queryNotComplete();
                if (null == visitEntity) return;
                visitEntity.setVividCheckAiStatus(2);
                // Only the inner check list is stored, mirroring the vividness handler above.
                visitEntity.setAiVividCheck(GsonUtil.toJson(vividCheckList.getVividCheckList()));

                completedVisitHelper.update(visitEntity);
            }
        }
    }

    /**
     * The dialog's confirm action requests the product AI result again, which is what
     * AiResultEvent later carries back to this fragment.
     */
    private void showReloadReportDialog() {
        //提示没得到后台回复，请重新提交报告
        DialogUtils.showVisitDialog(
                getBaseActivity(),
                getString(R.string.txt_warm_tips),
                getString(R.string.toast_smart_report_result_null_retry_again),
                getString(R.string.text_cancel),
                getString(R.string.text_confirm),
                v2 -> {
                    mModel.loadAiProductResult();
                }
        );
    }

}
