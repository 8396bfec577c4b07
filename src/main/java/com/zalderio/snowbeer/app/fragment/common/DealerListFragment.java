/*
 * Shows the distributors that DistributorsHelper finds for the area records matched by the host
 * activity's intent extras, lets at most one of them be ticked, and reports the ticked one on the
 * default EventBus. onViewCreated runs initView before loadData because loadData fills mAdapter,
 * which initView creates. flagMap, keyed by partner code, holds each row's checked state: the row
 * binder reads it, row taps rewrite it and the bottom confirm button scans it. Typed search text
 * replaces the rows through fuzzyQuery, and submit opens AddSupplierFragmentNew.
 */
package com.zalderio.snowbeer.app.fragment.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.db.entity.DistareasEntity;
import com.zalderio.snowbeer.app.db.helper.DistareasHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.event.DealerSearchEvent;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.AddSupplierFragmentNew;
import com.britevel.cre.frame.utils.Lists;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DealerListFragment extends BaseSearchListFragment {

    /**
     * Checked state per partner code. True marks the single selected distributor; false or a
     * missing key means unchecked.
     */
    private Map<String, Boolean> flagMap = new HashMap<>();

    /**
     * Preselected partner code from the KEY_VALUE_NAME extra. It stays the empty string until
     * loadData runs.
     */
    String partner = "";
    /**
     * TYPE extra from the intent. A value of 1 picks DistareasHelper.queryGz; any other value,
     * including the default 0, picks query.
     */
    int type;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.text_dealer);
        // The item is added with id 0 and then looked up by that same id, so the two calls must
        // keep matching ids.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_add_supplier)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        initView();
        loadData();
    }



    private void initView() {
        mTvNum.setVisibility(View.VISIBLE);

        addDefaultItemDecoration();

        // Each row shows the distributor name and a checkbox whose state comes from flagMap, so
        // every rebind after notifyDataSetChanged redraws all checkboxes from the map.
        mAdapter = new CommonAdapter<DistributorsEntity>(R.layout.item_text_box, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getNameorg1());
            CheckBox cb = helper.getView(R.id.cb);
            // A partner with no entry in flagMap is shown unchecked.
            cb.setChecked(Boolean.TRUE.equals(flagMap.get(item.getPartner())));
            // The checkbox and the whole row share this listener. It toggles this partner and then
            // forces every other key to false. Example: with A=true and B=false, tapping B gives
            // B=true and A=false; tapping B again leaves nothing ticked.
            View.OnClickListener listener = view -> {
                flagMap.put(item.getPartner(), !Boolean.TRUE.equals(flagMap.get(item.getPartner())));
                for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                    if (!TextUtils.equals(item.getPartner(), entry.getKey())) {
                        flagMap.put(entry.getKey(), false);
                    }
                }
                // A full refresh is needed because other rows' checkboxes may have been cleared as
                // well.
                mAdapter.notifyDataSetChanged();
            };
            cb.setOnClickListener(listener);
            helper.getView(R.id.rl_text_box).setOnClickListener(listener);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadData() {
        List<DistareasEntity> distareasEntityList = Lists.newArrayList();

        type = getBaseActivity().getIntent().getIntExtra("TYPE", 0);

        if (type == 1) {
            distareasEntityList = DistareasHelper.getInstance().queryGz(getBaseActivity().getIntent()
                    .getStringExtra("KEY_KEY1"), getBaseActivity().getIntent().getStringExtra("KEY_KEY2"), getBaseActivity().getIntent()
                    .getStringExtra("KEY_KEY3"));
        } else {
            distareasEntityList = DistareasHelper.getInstance().query(getBaseActivity().getIntent()
                    .getStringExtra("KEY_KEY1"), getBaseActivity().getIntent().getStringExtra("KEY_KEY2"), getBaseActivity().getIntent()
                    .getStringExtra("KEY_KEY3"));
        }
        // Read before flagMap is filled, so the matching distributor starts out checked.
        partner = getBaseActivity().getIntent().getStringExtra("KEY_VALUE_NAME");
        List<DistributorsEntity> distributorsEntityList = DistributorsHelper.getInstance().query(distareasEntityList);
        // Each loaded distributor gets an explicit entry, true only when its partner equals the
        // preselected code. Duplicate partner codes share one entry.
        if (Lists.isNotEmpty(distributorsEntityList)) {
            for (DistributorsEntity entity : distributorsEntityList) {
                if (TextUtils.equals(entity.getPartner(), partner)) {
                    flagMap.put(entity.getPartner(), true);
                } else
                    flagMap.put(entity.getPartner(), false);
            }
        }
        mAdapter.setNewData(distributorsEntityList);
        mTvNum.setText(String.format(getString(R.string.text_dealer_num), mAdapter.getData().size() + ""));

        // A confirm bar is appended below the list. Its checkbox has its button drawable removed
        // and serves only as a text label.
        View bottomView = View.inflate(getContext(),R.layout.bottom_select_layout,null);
        mLlContent.addView(bottomView);

        CheckBox cb = (CheckBox) bottomView.findViewById(R.id.cb);
        cb.setButtonDrawable(null);
        cb.setText("单选");

        // The confirm button looks for a true entry, reloads that distributor by partner id, posts
        // a DealerSearchEvent when one is found, and finishes. With nothing ticked, the screen
        // stays open.
        bottomView.findViewById(R.id.tv).setOnClickListener((v)->{
            for (Iterator iterator = flagMap.keySet().iterator(); iterator.hasNext(); ) {
                String key = (String) iterator.next();
                // Every value in flagMap is written as a non-null Boolean, so the unboxing here
                // does not meet a null.
                if (flagMap.get(key)) {
                    DistributorsEntity distributors = DistributorsHelper.getInstance().queryById(key);
                    if (distributors != null) {
                        EventBus.getDefault().post(new DealerSearchEvent(distributors));
                    }
                    finish();
                }
            }
        });

    }





    /**
     * The base class's search hook. Entries in flagMap are kept, so a ticked distributor still
     * shows as ticked if it appears in the results.
     */
    @Override
    protected void fuzzyQuery(String searchString) {
        setData(searchString);
    }

    /**
     * Rows whose partner is new to flagMap show unchecked until they are tapped. The count label
     * is recomputed from the new data.
     */
    private void setData(String str) {
        List<DistributorsEntity> listsNew = DistributorsHelper.getInstance().queryByNameWithPhone(str);
        mAdapter.setNewData(listsNew);
        mTvNum.setText(String.format(getString(R.string.text_dealer_num), mAdapter.getData().size() + ""));
    }


    /**
     * Opens AddSupplierFragmentNew through startActivityForResult.
     */
    @Override
    protected void submit() {
        startActivityForResult(AddSupplierFragmentNew.class);
    }
}
