/*
 * Inflates the promoter question layout, binds views with ButterKnife, and reads the terminal and
 * the promoter's schedule from the host activity's intent. The title and a Save menu item are set
 * up only when both are present.
 */
package com.zalderio.snowbeer.app.fragment.supervision.cxy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;

public class PromoterQuestionFragment extends BaseFragment {

    SupervisionTerminalEntity mTerminalEntity;
    private PromoterWorkListBean.EtScheduleBean etScheduleBean;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.promoter_question, container, false);
        // The returned Unbinder is kept in a field so the binding can be released later.
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTerminalEntity = (SupervisionTerminalEntity) getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        etScheduleBean = (PromoterWorkListBean.EtScheduleBean) getActivity().getIntent().getParcelableExtra("KEY_TERMINAL_PROMOTER");
        // If either extra is missing, the method returns early, leaving no title and no Save
        // button.
        if (mTerminalEntity == null || etScheduleBean == null) {
            return;
        }
        setTitle(R.string.promoter_question);
        initView();
    }

    private void initView() {
        // The menu item is a TextView inflated from text_layout and handed to addCustomMenu.
        TextView tvNameR = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_layout, null);
        tvNameR.setText("保存");
        addCustomMenu(tvNameR);
        tvNameR.setOnClickListener((v) -> {
        });
    }
}
