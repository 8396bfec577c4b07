/*
 * Shows a check-history screen for one terminal: a header with the terminal's name, address,
 * store-type icon and record count, above a list whose rows open PromotionExecFragment. onAttach
 * takes the terminal from the "KEY_TERMINAL" parcelable extra. onViewCreated then runs initView
 * before getPromotionPerson, an order the code needs because the latter writes into mAdapter and
 * tvProtocolNum, which initView creates. With no terminal, only the title is set.
 */
package com.zalderio.snowbeer.app.fragment.sales.promotionexec;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.PromotionExecFragment;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * 检查历史
 */
public class PromotionCheckHistoryFragment extends BaseRefreshListFragment {

    private TerminalEntity mTerminalEntity;
    ImageView imvType;
    TextView tvParnterName;
    TextView tvAddress;
    TextView tvProtocolNum;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // mModel is set here, before any of this fragment's view callbacks run.
        mModel = new VisitItemModel(getBaseActivity());

        //获取传递过来的数据(终端)
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("促销执行-检查历史");

        // Returning here skips initView, so mAdapter and the header views stay unset for this
        // fragment.
        if (mTerminalEntity == null) {
            return;
        }

        initView();
        getPromotionPerson();
    }

    private void initView() {
        View viewHead = LayoutInflater.from(getActivity()).inflate(R.layout.layout_promotion_check_history_head, null);
        imvType = (ImageView) viewHead.findViewById(R.id.layout_promotion_imvType);
        tvParnterName = (TextView) viewHead.findViewById(R.id.layout_promotion_tvTitle);
        tvAddress = (TextView) viewHead.findViewById(R.id.layout_promotion_tvAdress);
        tvProtocolNum = (TextView) viewHead.findViewById(R.id.layout_promotion_check_history_tvJlNum);
        tvParnterName.setText(mTerminalEntity.getNameorg1());
        tvAddress.setText(mTerminalEntity.getZzadddetail());
        // The icon comes from a fresh database lookup by partner number, while the name and
        // address come from the entity passed in the intent.
        TerminalEntity terminal = TerminalHelper.getInstance().getTerminal(mTerminalEntity.getPartner());
        String type = terminal.getZzstoretype1();
        String storeLevel = terminal.getZzfld00005v();
        // A null type becomes "" because a switch on a null String throws NullPointerException; ""
        // matches no case.
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        // Only these four codes set an icon; any other code leaves the header image without a
        // setImageResource call.
        switch (type) {
            case "ZSNM01":
                imvType.setImageResource(R.mipmap.ic_ka);
                break;
            case "ZSNM02":
                imvType.setImageResource(R.mipmap.ic_tshop);
                break;
            case "ZSNM03":
                imvType.setImageResource(R.mipmap.ic_ktv);
                break;
            case "ZSNM04":
                imvType.setImageResource(R.mipmap.ic_restrant);
                break;
        }
        // Index 0 places the header above everything else in mLinearLayout.
        mLinearLayout.addView(viewHead, 0);
        // Shown until getPromotionPerson replaces it with the real row count.
        tvProtocolNum.setText("0条记录");

        //recycleview部分
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        //设置adapter
        mAdapter = new CommonAdapter<Object>(R.layout.item_promotion_check_history_layout, (helper, item) -> {
            ImageView itemImvHead = helper.getView(R.id.item_promotion_imvHead);
            TextView itemTvName = helper.getView(R.id.item_promotion_tvName);
            TextView itemTvJobtitle = helper.getView(R.id.item_promotion_tvJobTitle);
            TextView itemTvVisitTime = helper.getView(R.id.item_promotion_tv_visit_time);
            TextView itemTvZxNum = helper.getView(R.id.item_promotion_tvZcNum);
            TextView itemTvZxName = helper.getView(R.id.item_promotion_tvZcName);


            setEmptyNomsgHead(mAdapter);
        });
        mRecyclerView.setAdapter(mAdapter);
        // Every row opens PromotionExecFragment with "type" set to 1, whatever position was
        // tapped.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentBuilder
                        .Builder()
                        .putExtra("type", 1)
                        .startParentActivity(getBaseActivity(), PromotionExecFragment.class);
            }
        });
    }

    /**
     * Fills the list with three plain Objects, then reads the count back from the adapter's data,
     * so the header reads "3条记录".
     */
    private void getPromotionPerson() {
        List<Object> list = Lists.newArrayList();
        for (int i = 0; i < 3; i++) {
            list.add(new Object());
        }
        mAdapter.setNewData(list);
        tvProtocolNum.setText(mAdapter.getData().size() + "条记录");
    }
}
