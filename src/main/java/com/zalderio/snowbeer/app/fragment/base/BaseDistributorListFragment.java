/*
 * Supplies a shared base for distributor list screens that search and show items of type T. After
 * the parent sets up the view, it sets the title and calls the subclass's setAdapter. It then
 * attaches a layout manager, the default divider and mAdapter to mRecyclerView. Because of that
 * order, mAdapter must be assigned inside setAdapter.
 */
package com.zalderio.snowbeer.app.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

/**
 * @desc 经销商列表界面
 */
public  abstract class BaseDistributorListFragment<T extends BaseModel> extends BaseSearchListFragment<T> {

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        setTitle( R.string.text_distributor_list );
        setAdapter();
        initView();
    }

    private void initView(){
        mRecyclerView.setLayoutManager( new WrapContentLinearLayoutManager( getContext() ) );
        addDefaultItemDecoration();
        mRecyclerView.setAdapter( mAdapter );
    }

    /**
     * This runs before initView, which hands mAdapter to mRecyclerView, so an implementation must
     * set mAdapter here for it to be attached.
     */
    protected abstract void setAdapter();
}
