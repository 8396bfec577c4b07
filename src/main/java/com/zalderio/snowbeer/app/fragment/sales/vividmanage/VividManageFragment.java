/*
 * Hosts two tabs, a vivid-check page and a light-box page, for one terminal. Flags and the
 * terminal come from the host activity's intent and are copied into a single bundle that both
 * child fragments receive. Activity results go only to the first tab, and back either exits or
 * finishes depending on the two flags.
 */
package com.zalderio.snowbeer.app.fragment.sales.vividmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;

public class VividManageFragment extends BaseTabFragment<VisitItemModel> implements FragmentBackHelper {

    private TerminalEntity mTerminalEntity;
    private boolean isLookVisit = true;
    private boolean isLastVisit = false;

    public VividManageFragment() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.VividManageFragment_t_title_look);
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK", true);
        isLastVisit = getBaseActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT",false);

        // Read from the intent here and written into the child bundle under the same key.
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        initView();
    }

    private void initView() {
        // Tab titles come from a string array, and its order must match the two fragments added
        // below.
        mTitles = Arrays.asList(getResources().getStringArray(R.array.vivid_manage_fragment_string_list));
        mFragments = Lists.newArrayList();
        Bundle bundle = new Bundle();
        // Visit data is copied only in non-look mode; in look mode the bundle lacks VISIT_LOOK, so
        // the children fall back to their default of true.
        if (isLookVisit == false) {
            VisitLookBean data = (VisitLookBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA");
            SaleMessageVisitEntity visitEntity = (SaleMessageVisitEntity) getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY");
            bundle.putSerializable("VISIT_LOOK_DATA", data);
            bundle.putParcelable("VISIT_LOOK_DATA_ENTITY", visitEntity);
            bundle.putBoolean("VISIT_LOOK", isLookVisit);
            // The last-visit key is only written when true, so otherwise the children read their
            // default.
            if (isLastVisit) {
                bundle.putBoolean("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit);
            }
        }
        bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
        mFragments.add(VividCheckFragment.newInstance(bundle));
        LightBoxFragment lightBoxFragment = new LightBoxFragment();
        // This is the same bundle instance given to the first tab, so both children share its
        // arguments.
        lightBoxFragment.setArguments(bundle);
        mFragments.add(lightBoxFragment);
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first tab, the vivid-check page, gets results; the light-box tab never sees
        // them.
        if(Lists.listSize(mFragments) > 0) {
            mFragments.get(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (isLookVisit || isLastVisit) {
            exit();

        } else {
            finish();

        }
        return true;
    }
}
