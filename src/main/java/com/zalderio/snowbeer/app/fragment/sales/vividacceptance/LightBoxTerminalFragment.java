/*
 * Lists the terminals that have light-box records and opens the light-box screen for a tapped
 * terminal. onViewCreated sets up the RecyclerView and its adapter. initdata then reads every
 * stored light box, looks up the terminal for each light box's tmncd, and hands the collected
 * terminals to the adapter.
 */
package com.zalderio.snowbeer.app.fragment.sales.vividacceptance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.LightBoxHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.LightBoxEntity;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.LightBoxFragment;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class LightBoxTerminalFragment extends BaseListFragment {

    /**
     * Filled from LightBoxHelper in initdata; each entry's tmncd keys one terminal lookup.
     */
    List<LightBoxEntity> lightBoxEntities = new ArrayList<>();

    /**
     * Terminals found for the light boxes, in light-box order. A light box whose lookup returns
     * null adds nothing, and two light boxes with the same tmncd add that terminal twice.
     */
    List<TerminalEntity> terminalEntities = new ArrayList<>();


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.light_box_terminal);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_two_text_with_arrow_layout,
                (holder, entity) -> {
                    holder.setVisible(R.id.imageView_ok, false);
                    holder.setText(R.id.tv_name, entity.getNameorg1());
        }));
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The tapped row's terminal is passed to startActivity for LightBoxFragment together
            // with the "MANGER_SIGN" string.
            startActivity(LightBoxFragment.class,"MANGER_SIGN",(TerminalEntity) mAdapter.getData().get(position));
        });
        addDefaultItemDecoration();
        // Runs after the adapter is set because initdata ends with mAdapter.setNewData.
        initdata();
    }


    private void initdata() {
        lightBoxEntities = LightBoxHelper.getInstance().loadAll();
        for (LightBoxEntity entity : lightBoxEntities) {
            TerminalEntity entity1 = TerminalHelper.getInstance().queryTerminal(entity.getTmncd());
            if (entity1 != null)terminalEntities.add(entity1);
        } mAdapter.setNewData(terminalEntities);
    }
}
