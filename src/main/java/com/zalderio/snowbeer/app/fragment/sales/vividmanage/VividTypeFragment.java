/*
 * Lists the display types valid for the terminal's store type and the user's sales org, hides
 * types the caller has already picked, and lets the user check several and send them back.
 * initView builds the adapter and bottom bar before initData fills the list. The chosen items live
 * in chooselists, kept apart from the shown list, so choices survive search filtering and view
 * recycling. Submitting returns that list with result code 16 under "response_key" and closes the
 * screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.vividmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.common.holder.VividTypeChooseTypeHolder;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.db.entity.DisplayTypesEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.DisplayTypesHelper;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.VividCheckBrandEntity;
import com.zalderio.snowbeer.app.offline.VividCheckEntity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VividTypeFragment extends BaseSearchListFragment<VisitItemModel> {
    AppUsersEntity appUsersEntity;

    private TerminalEntity mTerminalEntity = new TerminalEntity();
    private List<DisplayTypesEntity> brandEntities;
    private Map<String, Boolean> products = new HashMap<>();
    private TextView mTvSelect;
    private boolean isAllChoose = false;

    private List<DisplayTypesEntity> chooselists = new ArrayList<>();

    public VividTypeFragment() {
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.VividTypeFragment_title);
        if (getBaseActivity() != null) {
            // Replaces the empty default only when an activity is attached; initData then reads
            // the store type from it.
            mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        }
        initView();
        initData();
    }

    private void initData() {
        appUsersEntity = Global.getUser();
        // The third query argument is passed as an empty string.
        brandEntities = DisplayTypesHelper.getInstance().query(mTerminalEntity.getZzstoretype1(), appUsersEntity.getSales_org(), "");
        if (Lists.isNotEmpty(brandEntities)) {
            // 去除已经选择的数据
            VividCheckBrandEntity vividCheckBrandEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
            if (vividCheckBrandEntity != null && Lists.isNotEmpty(vividCheckBrandEntity.getType())) {
                for (VividCheckEntity vividCheckEntity : vividCheckBrandEntity.getType()) {
                    // Decrementing i after a removal re-checks the slot the next item shifted
                    // into; for [A,B,B] with B picked, removal at 1 moves the second B to 1, i--
                    // and i++ revisit 1, so both go.
                    for (int i = 0; i < brandEntities.size(); i++) {
                        if (TextUtils.equals(vividCheckEntity.getZzsdhrx(), brandEntities.get(i).getZzdetail())) {
                            brandEntities.remove(i);
                            i--;
                        }
                    }
                }
            }
            if (Lists.isNotEmpty(brandEntities)) {
                for (DisplayTypesEntity baseListType : brandEntities) {
                    products.put(baseListType.getZzdetail(), false);
                }
            }


        } else {
            brandEntities = Lists.newArrayList();
        }
        mAdapter.setNewData(brandEntities);
        // The count reflects what remains after removal, e.g. 5 types with 2 already picked shows
        // 3.
        mTvNum.setText(mAdapter.getData().size() + "个类型");
    }

    private void initView() {
        mTvNum.setVisibility(View.VISIBLE);
        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<DisplayTypesEntity>(R.layout.item_text_box, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getZdetaildes());
            CheckBox checkBox = helper.getView(R.id.cb);
            // The check state is reset on every bind from chooselists, because recycled rows would
            // otherwise keep another item's tick.
            if (VividTypeChooseTypeHolder.chooseListHas(chooselists, item)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            View.OnClickListener onClickListener = (View.OnClickListener) v -> {
                // By the time the click runs, the box has already toggled, so checked means the
                // item was just added.
                if (checkBox.isChecked()) {
                    chooselists.add(item);
                } else if (chooselists.contains(item)) {
                    chooselists.remove(item);
                }
                settvChooseNum1Base();
            };

            checkBox.setOnClickListener(onClickListener);
            helper.getView(R.id.cb).setOnClickListener(onClickListener);
        });

        mRecyclerView.setAdapter(mAdapter);
        View bottomView = View.inflate(getContext(), R.layout.bottom_select_layout, null);
        mLlContent.addView(bottomView);
        CheckBox cb = bottomView.findViewById(R.id.cb);
        mTvSelect = bottomView.findViewById(R.id.tv_select);
        cb.setText("全选");
        // 提交所选类型
        bottomView.findViewById(R.id.tv).setOnClickListener(v -> {
            submit();
        });

        // 全选
        cb.setOnClickListener(v -> {
            // Works on the adapter's current data, so after a search it acts only on the filtered
            // rows.
            List<DisplayTypesEntity> list = mAdapter.getData();
            // isAllChoose flips on each click, so alternate clicks pass opposite values to
            // allChoose.
            if (isAllChoose) {
                chooselists = VividTypeChooseTypeHolder.allChoose(isAllChoose, chooselists, list);
                isAllChoose = false;

            } else {
                // 全选
                chooselists = VividTypeChooseTypeHolder.allChoose(isAllChoose, chooselists, list);
                isAllChoose = true;
            }
            settvChooseNum1Base();
            // A full rebind is needed so every visible box picks up the new chooselists.
            mAdapter.notifyDataSetChanged();
        });
    }

    private void settvChooseNum1Base() {
        // Shows "已选" with the count, or nothing at zero.
        if (this.chooselists.size() > 0) {
            mTvSelect.setText("已选" + this.chooselists.size());
        } else {
            mTvSelect.setText("");
        }
    }

    @Override
    protected void fuzzyQuery(String text) {
        // Empty text restores the full list; otherwise rows whose description contains the text,
        // case-sensitively, are shown, e.g. "灯" keeps only descriptions containing it.
        if (TextUtils.isEmpty(text)) {
            mAdapter.setNewData(brandEntities);
        } else {
            List<DisplayTypesEntity> list = new ArrayList<>();
            for (DisplayTypesEntity entity : brandEntities) {
                if (entity.getZdetaildes().contains(text)) {
                    list.add(entity);
                }
            }
            mAdapter.setNewData(list);
        }
        mTvNum.setText(mAdapter.getData().size() + "个类型");

    }

    @Override
    protected void submit() {
        Intent intent = new Intent();
        // The chosen items are sent even when none are selected, in which case the list is empty
        // and the toast reports 0.
        intent.putParcelableArrayListExtra("response_key", (ArrayList) chooselists);
        getActivity().setResult(16, intent);
        SnowToast.showChoose("添加了" + chooselists.size() + "个类型", true);
        finish();

    }
}
