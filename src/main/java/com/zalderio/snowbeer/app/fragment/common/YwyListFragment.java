/*
 * Lists the TaskPerPosEntity items that the host activity's intent carries under KEY_LIST, and
 * adds one extra row at the end. Tapping any row posts a YwySelectEvent with that row's entity and
 * closes the screen. A receiver therefore gets either an entry from the intent or the extra row.
 */
package com.zalderio.snowbeer.app.fragment.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.entity.TaskPerPosEntity;
import com.zalderio.snowbeer.app.event.YwySelectEvent;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YwyListFragment extends BaseListFragment {

    private CommonAdapter mAdapter;

    private List<TaskPerPosEntity> mPerPosEntities;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.salesman);
        // This expects the intent to hold an ArrayList under KEY_LIST, and the add below changes
        // that list in place.
        mPerPosEntities = getActivity().getIntent().getParcelableArrayListExtra("KEY_LIST");
        // The extra row goes at the end, and this code sets only its employeename, taken from
        // R.string.empty.
        TaskPerPosEntity taskPerPosEntity = new TaskPerPosEntity();
        taskPerPosEntity.setEmployeename(getString(R.string.empty));
        mPerPosEntities.add(taskPerPosEntity);
        initView();

    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<TaskPerPosEntity>(R.layout.item_one_line_arrow, (helper, item) -> {
            // Concatenating with "" turns a null name into the text "null" instead of throwing.
            helper.setText(R.id.tv, item.getEmployeename() + "");
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's data, so for example, three entries from the
            // intent make position 3 the added row.
            TaskPerPosEntity taskPerPosEntity = (TaskPerPosEntity) mAdapter.getData().get(position);
            EventBus.getDefault().post(new YwySelectEvent(taskPerPosEntity));
            // The event is posted before finish, so each tap delivers exactly one choice and then
            // closes the screen.
            finish();
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mPerPosEntities);
    }


}
