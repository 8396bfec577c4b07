/*
 * Lists each terminal that has large promotional archive rows, once per terminal code, and opens
 * the item list for the tapped terminal. initData fills the list with all stored rows, while
 * fuzzyQuery replaces it with rows matching a name or address. Both pass through setAdapter, which
 * drops repeated terminal codes. Each bound row looks up its terminal to show a store-type icon
 * and a sale-type label, and a tap sends the row and that terminal to LargeArchiveListFragment.
 */
package com.zalderio.snowbeer.app.fragment.sales.masspromotional;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.db.entity.LargeArchivalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.LargeArchiveHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * 大宗促销品 终端
 */
public class LargeArchiveTerminalFragment extends BaseSearchListFragment {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData because setAdapter writes into mAdapter, which
        // initView creates.
        setTitle(R.string.MassPromotionalFragment_t_terminal);
        initView();
        initData();
    }

    @Override
    protected void fuzzyQuery(String query) {
        // Search results go through the same duplicate removal as the full list.
        List<LargeArchivalEntity> data =LargeArchiveHelper.getInstance().queryByNameOrAddr(query);
        setAdapter(data);
    }

    private void initData() {
        List<LargeArchivalEntity> data =LargeArchiveHelper.getInstance().loadAll();
        setAdapter(data);
    }

    /**
     * Keeps the first row per tmncd, in order. For example, codes A, A, B give rows for A and B,
     * and the second A row's name and address are never shown.
     */
    private void setAdapter(List<LargeArchivalEntity> data) {
        List<LargeArchivalEntity> newList = Lists.newArrayList();
        List<String> datas=Lists.newArrayList();
        if (Lists.isNotEmpty(data)) {
            for (LargeArchivalEntity entity : data) {
                if(!datas.contains(entity.getTmncd())){
                    datas.add(entity.getTmncd());
                    newList.add(entity);
                }
            }
        }
        mAdapter.setNewData(newList);
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<LargeArchivalEntity>(R.layout.item_light_terminal, (helper, item) -> {
            // The terminal is looked up on every bind. The icon and the sale-type label are cleared
            // first. If it is not in the local table, they stay empty, the empty header is skipped,
            // and only the name, number and address are shown.
            helper.setImageResource(R.id.imvType, 0);
            helper.setText(R.id.tv_type_choose, "");
            helper.setBackgroundRes(R.id.tv_type_choose, 0);
            TerminalEntity terminalEntity= TerminalHelper.getInstance().queryTerminal(item.getTmncd());
            if(terminalEntity!=null){
                String typeCode=terminalEntity.getZzstoretype1();
                String typeSale=terminalEntity.getZzfld00005v();
                // Same code-to-icon mapping as the item list header, and other codes leave the
                // cleared icon empty.
                switch (TextUtils.isEmpty(typeCode)?"":typeCode){
                    case "ZSNM01":
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_ka);
                        break;
                    case "ZSNM04":
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_restrant);
                        break;
                    case "ZSNM03":
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_ktv);
                        break;
                    case "ZSNM02":
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_tshop);
                        break;
                }
                // Null or empty codes map to "". Codes other than "01" to "05" leave the label
                // empty.
                switch (TextUtils.isEmpty(typeSale)?"":typeSale){
                    case "01":
                        helper.setText(R.id.tv_type_choose,"专销");
                        helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type2_bg);
                        break;
                    case "02":
                        helper.setText(R.id.tv_type_choose,"强势混销");
                        helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type3_bg);
                        break;
                    case "03":
                        helper.setText(R.id.tv_type_choose,"弱势混销");
                        helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type4_bg);
                        break;
                    case "04":
                        helper.setText(R.id.tv_type_choose,"空白");
                        helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type5_bg);
                        break;
                    case "05":
                        helper.setText(R.id.tv_type_choose,"绝对强势");
                        helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type1_bg);
                        break;
                }
                setEmptyNomsgHead(mAdapter);
            }
            helper.setText(R.id.tv_title, item.getTmnnm());
            // Shows the adapter position, not a stored number, so it shifts when a search narrows
            // the list.
            helper.setText(R.id.tv_num, helper.getAdapterPosition()+"");
            helper.setText(R.id.tv_plan_adress, item.getTpaddr());
            helper.setVisible(R.id.view_drow,false);
        });
        mRecyclerView.setAdapter(mAdapter);
        // The terminal is looked up again on tap. If it is not stored locally, a null KEY_TERMINAL
        // is sent and the item list sets up no content.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LargeArchivalEntity largeArchivalEntity =
                    (LargeArchivalEntity) adapter.getData().get(position);
            TerminalEntity entity= TerminalHelper.getInstance().queryTerminal(largeArchivalEntity.getTmncd());
            IntentBuilder.Builder()
                    .putExtra("KEY_LARGE_ARCHIVE",
                            largeArchivalEntity)
                    .putExtra("KEY_TERMINAL", entity)
                    .startParentActivity(getActivity(),
                            LargeArchiveListFragment.class);
        });
    }
}
