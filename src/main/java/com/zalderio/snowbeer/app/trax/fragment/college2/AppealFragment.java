/*
 * Lists the products of a recognition result so the user can mark each one effective or not
 * effective and then submit an appeal. onViewCreated creates AiResultModel, builds a header, the
 * list adapter and a bottom submit bar, then asks the model to load the result for the intent's
 * KEY_RESPONSE_ID. onMessageEvent fills the list from the appeal info carried by an AiAppealEvent.
 * A row's shown status is AppealAfterStatus if set, else AppealBeforStatus. Taps write
 * AppealAfterStatus on the item, and the submit bar sends the adapter's current list with the
 * response ID and terminal name.
 */
package com.zalderio.snowbeer.app.trax.fragment.college2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.trax.entity.RespAppealInfo;
import com.zalderio.snowbeer.app.trax.entity.RespAppealProduct;
import com.zalderio.snowbeer.app.trax.event.AiAppealEvent;
import com.zalderio.snowbeer.app.trax.model.AiResultModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AppealFragment extends BaseListFragment<AiResultModel> {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.txt_appeal);
        // The model has to exist before initView and bindData run: bindData calls it right away
        // and the submit handler uses it later.
        mModel = new AiResultModel(getBaseActivity());
        initView();
        bindData();
    }

    private void bindData() {
        mModel.loadAppealResult(getActivity().getIntent().getStringExtra("KEY_RESPONSE_ID"));
    }

    private void initView() {
        View headerView =  View.inflate(getContext(), R.layout.appeal_recycle_header, null);
        // Index 0 places the header above the children mLinearLayout already holds.
        mLinearLayout.addView(headerView,0);

        AppealFragment fragment = this;
        mAdapter = new CommonAdapter<RespAppealProduct>(R.layout.appeal_recycle_item, (helper, item) -> {
            // Only an isSnow of "2" shows productName; any other value, null included, shows the
            // CRM product name.
            if (TextUtils.equals(item.getIsSnow(), "2")) {
                helper.setText(R.id.tv_product_name, item.getProductName());
            } else {
                helper.setText(R.id.tv_product_name, item.getCrmProductName());
            }
            ImageView ivUp = helper.getView(R.id.iv_up);
            ImageView ivDown = helper.getView(R.id.iv_down);
            // A tap sets AppealAfterStatus to "0" if the displayed status was effective, and to "1"
            // otherwise. The new value is stored on the item, so it survives rebinding and is what
            // gets submitted.
            helper.getView(R.id.cl_select).setOnClickListener(v -> {
                // Example: with AppealBeforStatus "1" and an empty AppealAfterStatus, the first
                // tap sees "1" and writes "0", showing not effective. The next tap sees "0" and
                // writes "1", so the row toggles.
                if (TextUtils.equals(TextUtils.isEmpty(item.getAppealAfterStatus())
                        ? item.getAppealBeforStatus() : item.getAppealAfterStatus(), "1")) {
                    ivUp.setImageDrawable(fragment.getResources().getDrawable(R.drawable.product_iv_up2));
                    ivDown.setImageDrawable(fragment.getResources().getDrawable(R.drawable.product_iv_down1));
                    helper.setText(R.id.tv_status, R.string.txt_not_effective);
                    item.setAppealAfterStatus("0");
                } else {
                    ivUp.setImageDrawable(fragment.getResources().getDrawable(R.drawable.product_iv_up1));
                    ivDown.setImageDrawable(fragment.getResources().getDrawable(R.drawable.product_iv_down2));
                    helper.setText(R.id.tv_status, R.string.txt_effective);
                    item.setAppealAfterStatus("1");
                }
            });
            // Binding uses the same precedence as the click handler. up1 with down2 means
            // effective and up2 with down1 means not effective, so the two paths must stay in
            // step.
            if (!TextUtils.isEmpty(item.getAppealAfterStatus())) {
                if (TextUtils.equals(item.getAppealAfterStatus(), "1")) {
                    ivUp.setImageDrawable(fragment.getResources().getDrawable(R.drawable.product_iv_up1));
                    ivDown.setImageDrawable(fragment.getResources().getDrawable(R.drawable.product_iv_down2));
                    helper.setText(R.id.tv_status, R.string.txt_effective);
                } else {
                    ivUp.setImageDrawable(fragment.getResources().getDrawable(R.drawable.product_iv_up2));
                    ivDown.setImageDrawable(fragment.getResources().getDrawable(R.drawable.product_iv_down1));
                    helper.setText(R.id.tv_status, R.string.txt_not_effective);
                }
            } else {
                // Any before status other than "1", null included, is shown as not effective.
                if (TextUtils.equals(item.getAppealBeforStatus(), "1")) {
                    ivUp.setImageDrawable(fragment.getResources().getDrawable(R.drawable.product_iv_up1));
                    ivDown.setImageDrawable(fragment.getResources().getDrawable(R.drawable.product_iv_down2));
                    helper.setText(R.id.tv_status, R.string.txt_effective);
                } else {
                    ivUp.setImageDrawable(fragment.getResources().getDrawable(R.drawable.product_iv_up2));
                    ivDown.setImageDrawable(fragment.getResources().getDrawable(R.drawable.product_iv_down1));
                    helper.setText(R.id.tv_status, R.string.txt_not_effective);
                }
            }


        });
        mRecyclerView.setAdapter(mAdapter);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_bottom_layout, null);
        TextView btn = view.findViewById(R.id.btn);
        btn.setText(R.string.txt_submit_and_appeal);
        // The listener is on the whole inflated bar, not only the button, so a tap anywhere on the
        // bar submits.
        view.setOnClickListener(v -> {
            String terminalName = fragment.getActivity().getIntent().getStringExtra("KEY_TERMINAL_NAME");
            List<RespAppealProduct> appealProducts = mAdapter.getData();
            mModel.submitAppeal(appealProducts, fragment.getActivity().getIntent().getStringExtra("KEY_RESPONSE_ID"), terminalName);
        });
        // Added with no index, the bar goes after the list and sits at the bottom.
        mLinearLayout.addView(view);


    }

    @Subscribe
    public void onMessageEvent(AiAppealEvent event) {
        RespAppealInfo appealInfo = event.getAppealInfo();
        // A null appeal info leaves the current rows and any pending toggles unchanged.
        if (appealInfo != null) {
            mAdapter.setNewData(appealInfo.getAppealResultList());
        }
    }
}
