/*
 * Shows each vivid check record of one brand: its display type description, its rating text, its
 * remark and its photos. The brand and the terminal come from the "KEY_PARAM" bundle in the host
 * intent. initData must run before initView, because the row binder uses mTerminalEntity and the
 * adapter is filled from brand.getType().
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.DisplayTypesHelper;
import com.zalderio.snowbeer.app.offline.VividCheckBrandEntity;
import com.zalderio.snowbeer.app.offline.VividCheckEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

public class HistoryVividCheckTypeFragment extends BaseListFragment {

    private TerminalEntity mTerminalEntity;
    private VividCheckBrandEntity brand;

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.VividCheckTypeFragment_title);
        initData();
        initView();
    }

    private void initData() {
        Bundle bundle = getActivity().getIntent().getBundleExtra("KEY_PARAM");
        // The keys match those HistoryVividCheckFragment puts in the bundle it starts this screen
        // with.
        brand = bundle.getParcelable("KEY_PARAM");
        mTerminalEntity = bundle.getParcelable("KEY_PARAM1");
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<VividCheckEntity>(R.layout.item_check_type_history, (helper, item) -> {
            // Rows are not recycled, so the photo views added to ll_check_type during binding stay
            // with their own record.
            helper.setIsRecyclable(false);

            // Looks up the display type by the record's zzsdhrx and the terminal's store type. If
            // there is no match, text1 keeps its layout text.
            if (DisplayTypesHelper.getInstance().queryOfId(item.getZzsdhrx(),mTerminalEntity.getZzstoretype1())!=null){
                String type = DisplayTypesHelper.getInstance().queryOfId(item.getZzsdhrx(),
                        mTerminalEntity.getZzstoretype1()).getZdetaildes();
                // An empty description shows the bare label, without a colon.
                helper.setText(R.id.text1,
                        TextUtils.isEmpty(type) ? getString(R.string.text_type) : getString(R.string.text_type) + ":" + type);
            }

            String assess_level = item.getZzsdhpf();

            // Maps the rating codes "10", "20" and "30" to three rating strings. Any other code
            // leaves text2 unchanged.
            if (TextUtils.equals("10", assess_level)) {
                helper.setText(R.id.text2, getString(R.string.text_excellent));
            } else if (TextUtils.equals("20", assess_level)) {
                helper.setText(R.id.text2, getString(R.string.text_standard));
            } else if (TextUtils.equals("30", assess_level)) {
                helper.setText(R.id.text2, getString(R.string.text_unstandard));
            }
            helper.setText(R.id.text3, item.getZzsdhtj());

            LinearLayout layout = helper.getView(R.id.ll_check_type);
            // Builds the photo views for this record inside ll_check_type from the list that
            // getPhoto returns.
            AddPhotoViewHolder.createPhotoView(getBaseActivity(),layout, false, getPhoto(item.getPhoto()), 4);
        });

        addDefaultItemDecoration();
        mRecyclerView.setAdapter(mAdapter);

        // The records grouped under this brand by HistoryVividCheckFragment.
        mAdapter.addData(brand.getType());


    }


}
