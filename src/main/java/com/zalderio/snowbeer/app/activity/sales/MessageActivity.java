/*
 * Reads the request entity from the intent and chooses one list fragment from its detail type. The
 * fragment is placed in the frame holder, and the screen is titled from the entity's type
 * description. Unknown, empty or absent types fall back to the sales message list, which receives
 * the entity through its arguments.
 */
package com.zalderio.snowbeer.app.activity.sales;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.entity.MessageReqEntity;
import com.zalderio.snowbeer.app.fragment.message.GZLIstMessageDealerFragment;
import com.zalderio.snowbeer.app.fragment.message.GZListDealerVisitOrInspectionFragment;
import com.zalderio.snowbeer.app.fragment.message.GZListTerminalVisitOrInspectionFragment;
import com.zalderio.snowbeer.app.fragment.message.SalesMessageFragment;

/**
 * Work-circle messages opened from the report pages: "KEY_INFO" names the list by its detail type
 * (ZD_/JXS_ with BF visit, ZF walk visit, DC supervision) and carries the filters.
 */
public class MessageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_toolbar_layout);
        MessageReqEntity entity = getIntent().getParcelableExtra("KEY_INFO");
        // A missing entity gives an empty type, which reaches the fallback branch.
        String type = entity == null ? "" : entity.getDetail_type();
        Fragment fragment;
        if (TextUtils.equals(type, "ZD_ZF")) {
            // The first argument differs by family: terminal lists get 1 for ZF and 0 for DC,
            // dealer lists get 0 for ZF and 1 for DC.
            fragment = GZListTerminalVisitOrInspectionFragment.newInstance(1, entity);
        } else if (TextUtils.equals(type, "ZD_DC")) {
            fragment = GZListTerminalVisitOrInspectionFragment.newInstance(0, entity);
        } else if (TextUtils.equals(type, "JXS_BF")) {
            fragment = GZLIstMessageDealerFragment.newInstance(entity);
        } else if (TextUtils.equals(type, "JXS_ZF")) {
            fragment = GZListDealerVisitOrInspectionFragment.newInstance(0, entity);
        } else if (TextUtils.equals(type, "JXS_DC")) {
            fragment = GZListDealerVisitOrInspectionFragment.newInstance(1, entity);
        } else {
            fragment = SalesMessageFragment.newInstance(false);
            // getArguments must already be non-null here; a null entity is stored as null.
            fragment.getArguments().putParcelable("KEY_INFO", entity);
        }
        // commitNowAllowingStateLoss adds the fragment synchronously and does not throw if state
        // was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_holder, fragment).commitNowAllowingStateLoss();
        // Without a description the current title is kept.
        if (entity != null && !TextUtils.isEmpty(entity.getDetailTypeDesc())) {
            setTitle(entity.getDetailTypeDesc());
        }
    }
}
