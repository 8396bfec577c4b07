/*
 * Shows the read-only details of one DealerAndSupplierEntity that the hosting activity supplies.
 * onCreateView inflates the layout, and onViewCreated then reads the entity from the activity
 * intent and fills four text views. The fragment's own argument bundle stays empty and is not read
 * here.
 */
package com.zalderio.snowbeer.app.fragment.manage.approval;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;

/**
 * The dealer tab of a new-dealer application: the applied dealer's name, contact, phone and address.
 */
public class DealerDetailFragment extends BaseFragment {

    /**
     * The factory only attaches an empty argument bundle, so a caller cannot pass the dealer
     * through it; the dealer has to travel in the activity intent instead.
     */
    public static DealerDetailFragment newInstance() {
        DealerDetailFragment fragment = new DealerDetailFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer_apply_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "KEY_PARAM" extra is itself a Bundle that holds the entity under "KEY_INFO", so a
        // caller must wrap the entity in that nested bundle rather than put it in the intent
        // directly.
        Bundle bundle = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        DealerAndSupplierEntity entity = bundle.getParcelable("KEY_INFO");
        ((TextView) view.findViewById(R.id.tv_dealer_name)).setText(entity.getName());
        ((TextView) view.findViewById(R.id.tv_dealer_person)).setText(entity.getZzperson());
        ((TextView) view.findViewById(R.id.tv_dealer_phone)).setText(entity.getZztelphone());
        ((TextView) view.findViewById(R.id.tv_dealer_address)).setText(entity.getStrsuppl1());
    }
}
