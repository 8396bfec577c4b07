/*
 * Shows the check history for one terminal. A header with the terminal's name, its partner code
 * with address and a store-type icon sits above a list whose rows each load a header image through
 * GlideUtils. The terminal comes from the hosting activity's intent. The list model is created in
 * onAttach, so it exists before onViewCreated builds the views.
 */
package com.zalderio.snowbeer.app.fragment.sales.protocolexec;

import android.content.Context;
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
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.base.LibApplication;

public class ProtocolExecHistoryFragment extends BaseListFragment<VisitItemModel> {
    private TerminalEntity mTerminalEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new VisitItemModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.protocol_exec_check_history);
        // Read from the activity intent, not from fragment arguments. initView dereferences it
        // directly, so the intent has to carry KEY_TERMINAL.
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated against mLinearLayout for its layout params but not attached. It is then
        // inserted at index 0, so it comes before the container's other children.
        View view = inflater.inflate(R.layout.item_protocol_history_header_layout, mLinearLayout, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView ivType = view.findViewById(R.id.iv_type);
        TextView tvName = view.findViewById(R.id.tv_name);
        mLinearLayout.addView(view, 0);
        tvTitle.setText(mTerminalEntity.getNameorg1());
        tvName.setText(mTerminalEntity.getPartner() + " " + mTerminalEntity.getZzadddetail());
        String type = mTerminalEntity.getZzstoretype1();
        // A null type becomes "" because a Java switch on a null String throws
        // NullPointerException. An empty or unlisted code matches no case and leaves the icon
        // unset.
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        switch (type) {
            case "ZSNM01":
                ivType.setImageResource(R.mipmap.ic_ka);
                break;
            case "ZSNM02":
                ivType.setImageResource(R.mipmap.ic_tshop);
                break;
            case "ZSNM03":
                ivType.setImageResource(R.mipmap.ic_ktv);
                break;
            case "ZSNM04":
                ivType.setImageResource(R.mipmap.ic_restrant);
                break;
        }
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        mAdapter = new CommonAdapter<>(R.layout.item_check_history, (helper, item) -> {
            ImageView ivHeader = helper.getView(R.id.iv_header);
            GlideUtils.displayPhoto(LibApplication.mContext, "", ivHeader);
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {

        });
    }
}
