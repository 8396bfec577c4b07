/*
 * Sets up the visit-management screen: it inflates the layout, binds the sort label and the list
 * with ButterKnife, sets the title and gives the list a wrap-content linear layout manager. No
 * adapter or data loading is attached here.
 */
package com.zalderio.snowbeer.app.fragment.manage.visitmanage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

public class VisitManageFragment extends BaseFragment {

    @BindView(R.id.tv_default_sort)
    TextView tvDefaultSort;
    @BindView(R.id.lv_visit_manage)
    RecyclerView lvVisitManage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_manage, null);
        // Binding has to happen here, before onViewCreated uses lvVisitManage; the returned
        // Unbinder is kept in the inherited mUnbinder field.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.VisitManageFragment_title);
        lvVisitManage.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
    }
}
