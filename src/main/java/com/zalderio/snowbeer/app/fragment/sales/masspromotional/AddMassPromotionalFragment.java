/*
 * Builds an entry form for a mass promotional item. onViewCreated sets the title and calls
 * initView. initView adds an always-visible submit action to the toolbar, then places eight empty
 * text inputs, a use-state spinner and a photo holder on mLinearLayout. Each holder is kept in a
 * field of this fragment.
 */
package com.zalderio.snowbeer.app.fragment.sales.masspromotional;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.common.holder.SpinnerViewHolder;

public class AddMassPromotionalFragment extends BaseConfigFragment {
    private InputViewHolder mProductNameHolder;
    private InputViewHolder mCodeNumberPlateHolder;
    private InputViewHolder mBrandHolder;
    private InputViewHolder mModelHolder;
    private InputViewHolder mNumberHolder;
    private InputViewHolder mLauncdDateHolder;
    private SpinnerViewHolder mUseStateHolder;
    private InputViewHolder mStatusChangeDateHolder;
    private InputViewHolder mRemarksHolder;

    private AddPhotoViewHolder mPhotoViewHolder;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super.onViewCreated runs first because initView uses mToolbar and mLinearLayout, which
        // come from BaseConfigFragment rather than being created here.
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_mass_promotional_items);

        initView();
    }

    private void initView() {
        // The item uses Menu.NONE for both group and id, with order 0. SHOW_AS_ACTION_ALWAYS keeps
        // it on the toolbar instead of the overflow menu.
        mToolbar.getMenu()
                .add(Menu.NONE, Menu.NONE, 0, R.string.text_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Every input starts with an empty value. The holders are created on mLinearLayout in the
        // sequence written here.
        mProductNameHolder = InputViewHolder.createView(mLinearLayout, R.string.text_product_name, "");
        mCodeNumberPlateHolder = InputViewHolder.createView(mLinearLayout, R.string.MassPromotionalFragment_coding_number_plate, "");
        mBrandHolder = InputViewHolder.createView(mLinearLayout, R.string.MassPromotionalFragment_brand, "");
        mModelHolder = InputViewHolder.createView(mLinearLayout, R.string.MassPromotionalFragment_model, "");
        mNumberHolder = InputViewHolder.createView(mLinearLayout, R.string.text_number, "");
        mLauncdDateHolder = InputViewHolder.createView(mLinearLayout, R.string.MassPromotionalFragment_launch_date, "");
        mUseStateHolder = SpinnerViewHolder.createView(mLinearLayout, R.string.MassPromotionalFragment_use_state, "", null);
        mStatusChangeDateHolder = InputViewHolder.createView(mLinearLayout, R.string.MassPromotionalFragment_status_change_date, "");
        mRemarksHolder = InputViewHolder.createView(mLinearLayout, R.string.text_remarks, "");

        // Unlike the text holders, which take only the layout, the photo holder also needs the
        // hosting activity from getBaseActivity.
        mPhotoViewHolder = AddPhotoViewHolder.createTitlePhotoView(getBaseActivity(), mLinearLayout, true, null, 1);
    }
}
