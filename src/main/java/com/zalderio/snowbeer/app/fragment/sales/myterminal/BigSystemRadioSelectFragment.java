/*
 * Lets the user pick exactly one entry from the "KA" drop-down list, shown as a searchable
 * checkbox list. Check state lives in a map keyed by each entry's I_if value, not in the entries.
 * The map is filled by initData, reset by each search, and rewritten by the row checkbox listener
 * so that only the tapped entry is true. On confirm, the first checked entry among the rows now
 * shown is posted on the EventBus and the page closes.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.event.BigSystemEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: 大系统单选控件
 */
public class BigSystemRadioSelectFragment extends BaseSearchListFragment {
    /**
     * Full unfiltered list from initData; fuzzyQuery always filters from this list, never from the
     * adapter's current data.
     */
    private List<BaseDataEntity.BaseDataContentEntity> mEntities = Lists.newArrayList();
    /**
     * Every entry that can be bound needs a key here, because the row binder unboxes
     * flags.get(...) and a missing key would throw a NullPointerException.
     */
    private Map<String, Boolean> flags = new HashMap<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_big_system_select);
        initView();
        initData();
    }

    @Override
    protected void fuzzyQuery(String query) {
        // An empty query restores the full list and clears every check. A non-empty query clears
        // only the matching entries, so a hidden entry can keep a stale true that submit never
        // sees.
        if (TextUtils.isEmpty(query)) {
            for (BaseDataEntity.BaseDataContentEntity entity : mEntities) {
                flags.put(entity.getI_if(), false);
            }
            mAdapter.setNewData(mEntities);
        } else {
            List<BaseDataEntity.BaseDataContentEntity> tempEntities = Lists.newArrayList();
            for (BaseDataEntity.BaseDataContentEntity entity : mEntities) {
                // Case-sensitive substring match on the description: a query of "ab" keeps "xaby"
                // but drops "AB".
                if (entity.getDescription().indexOf(query) != -1) {
                    tempEntities.add(entity);
                    flags.put(entity.getI_if(), false);
                }
            }
            mAdapter.setNewData(tempEntities);
        }
    }

    @Override
    protected void submit() {
        // Scans only the rows now displayed, so an entry checked and then filtered out of view is
        // not submitted.
        List<BaseDataEntity.BaseDataContentEntity> entities = mAdapter.getData();
        for (BaseDataEntity.BaseDataContentEntity entity : entities) {
            if (flags.containsKey(entity.getI_if())) {
                if (flags.get(entity.getI_if())) {
                    // The same entry goes out twice: once as a BigSystemEvent and once as a
                    // SimpleEvent of type ON_TYPE_KA_CHOOSE_STATE. The return then skips the
                    // "please select" toast.
                    EventBus.getDefault().post(new BigSystemEvent(entity));
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_KA_CHOOSE_STATE, entity));
                    finish();
                    return;
                }
            }
        }
        SnowToast.showShort(R.string.text_please_select_big_system, false);
    }

    private void initView() {
        // Menu item id 0 is the confirm button; the same id is looked up again to register the
        // click.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_confirm).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        addDefaultItemDecoration();
        setMargins(0, 10, 0, 0);

        final BigSystemRadioSelectFragment fragment = this;
        mAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.item_text_box, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getDescription());
            helper.setChecked(R.id.cb, fragment.flags.get(item.getI_if()));
            // The listener never reads isChecked, so tapping an already checked box keeps it
            // selected rather than clearing it.
            helper.setOnCheckedChangeListener(R.id.cb, (buttonView, isChecked) -> {
                // 仅处理用户点击，忽略滑动或布局计算时触发的回调
                if (fragment.mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                        && !fragment.mRecyclerView.isComputingLayout()) {
                    fragment.flags.put(item.getI_if(), true);
                    // Writing to existing keys while iterating entrySet is allowed because only
                    // values change and no keys are added.
                    for (Map.Entry<String, Boolean> key : fragment.flags.entrySet()) {
                        //值不为发生改变的值
                        if (!TextUtils.equals(item.getI_if(), key.getKey())) {
                            fragment.flags.put(key.getKey(), false);
                        }
                    }
                    // The full rebind makes every other checkbox show false; setChecked during
                    // that rebind fires this listener again, which the layout guard above ignores.
                    fragment.mAdapter.notifyDataSetChanged();
                }
            });
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    private void initData() {
        // If the list is empty, no flags are set, but the empty list is still handed to the
        // adapter.
        mEntities = getDropDownList("KA");
        if (Lists.isNotEmpty(mEntities)) {
            for (BaseDataEntity.BaseDataContentEntity entity : mEntities) {
                flags.put(entity.getI_if(), false);
            }
        }
        mAdapter.setNewData(mEntities);
    }

}
