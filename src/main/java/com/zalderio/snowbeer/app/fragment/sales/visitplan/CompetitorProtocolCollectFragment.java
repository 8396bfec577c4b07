/*
 * Collects a supplier name, cooperation terms and a protocol end date for each competitor brand
 * the user adds, then hands the whole list back through EventBus on submit. A header button opens
 * ChooseBrandFragment in competitive mode with the ids already listed. The brand picked there
 * arrives as a BrandChooseEvent and is appended as a new row. Each row's inputs write straight
 * into its CompetitorBrandEntity through text watchers, so the adapter's data is the form state
 * that submit posts.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewHolder;
import com.zalderio.snowbeer.app.entity.expensepolicy.CompetitorBrandEntity;
import com.zalderio.snowbeer.app.event.BrandChooseEvent;
import com.zalderio.snowbeer.app.event.CompetitorProtocalEvent;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 竞品协议收集
 */

public class CompetitorProtocolCollectFragment extends BaseListFragment {


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.competitor_protocol_collect);
        initView();
    }

    private void initView() {
        MenuItem item = mToolbar.getMenu().add(0, 0, 0, R.string.text_submit);
        item.setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        mAdapter = new CommonAdapter<CompetitorBrandEntity>(R.layout.item_competitor_protocol_collect, (holder, entity) -> {
            holder.setText(R.id.title, entity.brandname);
            final EditText etCompetitor = holder.getView(R.id.tv_competitor_supplier);
            final EditText etCooperationInfo = holder.getView(R.id.tv_competitor_cooperation_info);
            final TextView tvDate = holder.getView(R.id.tv_arrival_date);
            tvDate.setOnClickListener(v -> {
                // The picker returns epoch milliseconds as a string, which is formatted as
                // yyyy-MM-dd. Setting that text fires the date watcher below, so the entity stores
                // the formatted date, not the milliseconds.
                DateUtils.getTimePicker(getActivity(), time ->{
                    tvDate.setText(TimeUtil.format(Long.parseLong(time),"yyyy-MM-dd"));
                });
            });
            // Each field is first filled from its entity, then later edits are copied back into
            // that same entity.
            bindWatcher(etCompetitor, entity.cgbranddtnm, new BaseTextWatcher(){
                @Override
                public void afterTextChanged(Editable s) {
                    entity.cgbranddtnm = s.toString();
                }
            });

            bindWatcher(etCooperationInfo, entity.cgcooperationcondition, new BaseTextWatcher(){
                @Override
                public void afterTextChanged(Editable s) {
                    entity.cgcooperationcondition = s.toString();
                }
            });

            bindWatcher(tvDate, entity.cgprotocolenddate, new BaseTextWatcher(){
                @Override
                public void afterTextChanged(Editable s) {
                    entity.cgprotocolenddate = s.toString();
                }
            });

        });

        mAdapter.setHeaderView(IconButtonViewHolder.getView(mRecyclerView, R.string.VividCheckFragment_btn_brand_list, view -> {
            // Sends the ids of every brand already listed, so the picker locks those rows and the
            // same brand cannot be picked again there.
            ArrayList<String> brandId = Lists.newArrayList();
            List<CompetitorBrandEntity> data = mAdapter.getData();
            if(Lists.isNotEmpty(data)){
                for(CompetitorBrandEntity entity : data){
                    brandId.add(entity.brand);
                }
            }
            IntentBuilder.Builder()
                    .putExtra("KEY_PRODUCT_TYPE", ChooseBrandFragment.TYPE_COMPETITIVE_PRODUCT)
                    .putExtra("KEY_BRAND_ID",brandId)
                    .startParentActivity(getBaseActivity(), ChooseBrandFragment.class);
        }));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Rows are recycled, so each view remembers its current watcher in a tag keyed by its own id.
     * The old watcher is removed before setText; otherwise filling in the new row's value would
     * also overwrite the previous row's entity through that stale watcher.
     */
    private static void bindWatcher(TextView view, String text, BaseTextWatcher watcher) {
        Object old = view.getTag(view.getId());
        if (old instanceof BaseTextWatcher) {
            view.removeTextChangedListener((BaseTextWatcher) old);
        }
        view.setText(text);
        view.addTextChangedListener(watcher);
        view.setTag(view.getId(), watcher);
    }

    /***
     * 品牌选择回调
     * @param entity 品牌
     */
    @Subscribe
    public void onMessageEvent(BrandChooseEvent entity) {
        // The new row carries only the brand id and name; supplier, terms and date stay unset
        // until the user fills them in.
        if (entity != null) {
            BaseDataEntity.BaseDataContentEntity mContentEntity = entity.mContentEntity;
            CompetitorBrandEntity brandEntity = new CompetitorBrandEntity();
            brandEntity.brand = mContentEntity.i_if;
            brandEntity.brandname = mContentEntity.description;
            mAdapter.addData(brandEntity);
        }
    }

    @Override
    protected void submit() {
        // Posts every row as entered, with no check for empty fields, then closes the screen.
        EventBus.getDefault().post(new CompetitorProtocalEvent(mAdapter.getData()));
        finish();
    }
}
