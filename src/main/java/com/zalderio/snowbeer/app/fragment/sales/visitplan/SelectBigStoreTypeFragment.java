/*
 * Lists a single entry, big store details, for the terminal passed in. A tap opens BigStoreDetils.
 * The terminal comes inside a Bundle under KEY_PARAM, stored under KEY_TERMINAL, and if either is
 * missing no adapter is set and the list stays empty.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.fragment.sales.bigstore.BigStoreDetils;
import com.britevel.cre.frame.utils.Lists;

/**
 * 大店类型选择
 */
public class SelectBigStoreTypeFragment extends BaseListFragment {

    private TerminalEntity mTerminalEntity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.big_store_management);
        Bundle bundle = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        // The extra is read as a Parcelable Bundle, not as a bare terminal, so callers must wrap
        // the terminal this way.
        if (bundle == null) return;
        mTerminalEntity = bundle.getParcelable("KEY_TERMINAL");
        if (mTerminalEntity == null) return;

        // The items are string resource ids, which is why the adapter is typed Integer.
        mAdapter = new CommonAdapter<Integer>(R.layout.item_text, (helper, item) -> helper.setText(R.id.text1, item));
        mRecyclerView.setAdapter(mAdapter);
        // Every position opens the same screen with VISIT true and the stored terminal, and the
        // position is not used.
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            Bundle bundle1 = new Bundle();
            bundle1.putString("TYPE", "VISITITEM_TERMINALENTITY");
            bundle1.putBoolean("VISIT", true);
            bundle1.putParcelable("KEY_TERMINAL", mTerminalEntity);
            startActivity(BigStoreDetils.class, bundle1);
        });
        // The one entry is supplied after the adapter and listener are in place.
        mAdapter.setNewData(Lists.newArrayList(R.string.big_store_detils));
    }
}
