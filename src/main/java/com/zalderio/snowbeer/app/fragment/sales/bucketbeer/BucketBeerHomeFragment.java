/*
 * Shows the bucket beer home screen: a four-column grid of menu entries and a sales organization
 * picker, with BucketBeerHomeModel supplying all the data. The model is created in onAttach, and
 * onViewCreated then sets up the grid and fills it. A menu tap hands the chosen entry to the
 * model. The sales organization label is set from the model at start, again from the popup picker,
 * and again when a BucketBeerHomeEvent of type 1000 arrives.
 */
package com.zalderio.snowbeer.app.fragment.sales.bucketbeer;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerHomeMenuEntity;
import com.zalderio.snowbeer.app.event.sales.BucketBeerHomeEvent;
import com.zalderio.snowbeer.app.model.sales.bucketbeer.BucketBeerHomeModel;

import org.greenrobot.eventbus.Subscribe;

public class BucketBeerHomeFragment extends BaseFragment<BucketBeerHomeModel> {
    @BindView(R.id.tv_bucket_beer_sales_org)
    TextView tvBucketBeerSalesOrg;
    @BindView(R.id.rcv_bucket_beer_home_menu)
    RecyclerView rcvBucketBeerMenu;

    private BaseQuickAdapter mAdapter;

    /**
     * Creating the model here means it exists before onViewCreated calls init and bindData, both
     * of which use mModel.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mModel = new BucketBeerHomeModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bucket_beer_terminal_home, container, false);

        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
        bindData();
    }

    private void init() {
        setTitle(R.string.BucketBeerHomeFragment_tv_bucket_beer_business);

        // The menu is laid out as a grid with four entries per row. Each row binds one entry's
        // name resource and icon.
        rcvBucketBeerMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rcvBucketBeerMenu.setAdapter(mAdapter = new CommonAdapter<BucketBeerHomeMenuEntity>(R.layout.item_bucket_beer_home_menu,
                (BaseViewHolder helper, BucketBeerHomeMenuEntity item) -> {
                    helper.setText(R.id.tv_bucket_beer_home_menu, item.getMenuNameRes());
                    helper.setImageResource(R.id.iv_bucket_beer_home_menu, item.getMenuIcon());
                }));
        // The clicked position is resolved through mAdapter and cast to the menu entity, so the
        // adapter must hold only BucketBeerHomeMenuEntity items.
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) ->
                mModel.dealMenuClickEvent((BucketBeerHomeMenuEntity) mAdapter.getItem(position)));
    }

    /**
     * Shows the menus and the name at index 0 right away, then calls loadSalesOrgData. The label
     * can be replaced later by a type 1000 event.
     */
    private void bindData() {
        mAdapter.setNewData(mModel.geMenus());
        tvBucketBeerSalesOrg.setText(mModel.getPickedSalesOrgName(0));

        mModel.loadSalesOrgData();
    }

    @OnClick({R.id.tv_bucket_beer_sales_org})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_bucket_beer_sales_org:
                // Opens a dropdown under the label, built from the model's width, its current
                // index and the parsed organization list. Picking an entry shows the name at that
                // position.
                PopwindowHolder popwindowHolder = new PopwindowHolder(getBaseActivity(),
                        mModel.getWindowWidth(),
                        mModel.getIndexSalesOrg(), mModel.parserSalesOrgData(),
                        (BaseQuickAdapter popAdapter, View popView, int position) -> tvBucketBeerSalesOrg.setText(mModel.getPickedSalesOrgName(position)));
                popwindowHolder.showAsDropDown(tvBucketBeerSalesOrg);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onMessageEvent(BucketBeerHomeEvent beerHomeEvent) {
        if (beerHomeEvent == null) {
            return;
        }
        switch (beerHomeEvent.getType()) {
            case 1000:
                tvBucketBeerSalesOrg.setText(beerHomeEvent.getSalesOrgName());
                break;
            default:
                break;
        }
    }
}
