/*
 * Shows the detail of a cost protocol and is the entry point to its deduction tabs. On view
 * creation it fetches the protocol's details for the current month, decodes the Base64 rich text
 * into HTML and renders it in a WebView. The edit button opens DeductionTabFragment with the
 * protocol and the opinion leader flag and tip from the loaded details. The screen closes when a
 * DeductionSubmitEvent arrives after a successful submit.
 */
package com.zalderio.snowbeer.app.fragment.sales.costprotocolexec;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.ProtocolEntity;
import com.zalderio.snowbeer.app.entity.costprotocolexec.ProtocolDetailEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.DeductionSubmitEvent;
import com.zalderio.snowbeer.app.model.sales.CostProtocolExecModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 协议执行详情
 */
public class ProtocolExecDetailsFragment extends BaseFragment<CostProtocolExecModel> {
    @BindView(R.id.webview)
    WebView mWebView;
    private ProtocolEntity mProtocolEntity;
    private ProtocolDetailEntity mProtocolDetailEntity;
    public static ProtocolExecDetailsFragment newInstance(Bundle args) {
        ProtocolExecDetailsFragment fragment = new ProtocolExecDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_protocol_exec_details, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.txt_protocol_exec_details);
        mProtocolEntity = getActivity().getIntent().getParcelableExtra("KEY_PROTOCOL");
        initWebView();
        loadData();
    }

    /**
     * The query uses the protocol id, the terminal id and the current year and month in the
     * six-digit form that DeductionTabFragment stamps on its history rows.
     */
    private void loadData() {
        mModel = new CostProtocolExecModel(getBaseActivity());
        String date = TimeUtil.format(System.currentTimeMillis(), "yyyyMM");
        String terminalNo = mProtocolEntity.getTerminalId();
        String protocolid = mProtocolEntity.getProtocolid();
        mModel.getProtocolDetails(protocolid, date, terminalNo, new JsonCallback<ResponseJson<ProtocolDetailEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ProtocolDetailEntity>> response) {
                super.onSuccess(response);
                // An unsuccessful or null response leaves mProtocolDetailEntity null, so the edit
                // button then shows the data exception toast.
                if (response != null && response.isSuccessful()) {
                    mProtocolDetailEntity = response.body().data;
                    if (mProtocolDetailEntity != null && !TextUtils.isEmpty(mProtocolDetailEntity.getProtocolDetailRichText())) {
                        // 富文本内容为 Base64 编码的 HTML
                        String data = new String(EncodeUtils.base64Decode(mProtocolDetailEntity.getProtocolDetailRichText()));
                        mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

                    } else {
                        // The toast covers both cases: no detail object, or one with empty rich
                        // text.
                        SnowToast.showShort(R.string.txt_protocol_detail_rich_isemity, false);
                    }
                }

            }
        });
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // Pinch zoom is on but the on-screen zoom buttons are hidden. Cache mode set to no-cache
        // makes resources referenced by the HTML load from the network each time.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
    }

    @OnClick(R.id.rl_edit)
    public void onClick(View view) {
        if (view.getId() == R.id.rl_edit) {
            // There are three outcomes. Details not loaded yet, or failed to load, give an error
            // toast. A protocol without investment gives a tip. Otherwise the deduction screen
            // opens with the same extra keys that DeductionTabFragment reads.
            if (mProtocolDetailEntity == null) {
                SnowToast.showShort(R.string.txt_data_exception, false);
            } else if (mProtocolDetailEntity.isNotHaveInvest()) {
                SnowToast.showShort(R.string.txt_protocol_exec_tip, false);
            } else {
                IntentBuilder.Builder().putExtra("KEY_PROTOCOL", mProtocolEntity)
                        .putExtra("KEY_YJLX", mProtocolDetailEntity.isContainsOpinionLeaderFee())
                        .putExtra("KEY_YJLX_TIP", mProtocolDetailEntity.getOpinionLeaderFeeMessage())
                        .startParentActivity(getActivity(), DeductionTabFragment.class);
            }
        }
    }

    @Subscribe
    public void onMessageEvent(DeductionSubmitEvent event) {
        finish();
    }
}
