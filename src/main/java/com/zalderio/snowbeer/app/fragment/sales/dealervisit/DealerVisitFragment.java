/*
 * Shows a dealer visit as two tabs, in-stock and out-stock, built for the dealer passed in the
 * activity intent under KEY_DEALER. The toolbar action calls submit, which only posts a
 * SubmitInStockEvent. The fragment finishes once a SubmitDealerVisitEvent arrives. Activity
 * results are routed to the in-stock tab. Back press asks for confirmation before discarding
 * temporarily saved data and closing the activity.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.db.helper.TempSaveEntityHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.event.SubmitDealerVisitEvent;
import com.zalderio.snowbeer.app.event.SubmitInStockEvent;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DealerVisitFragment extends BaseTabFragment implements FragmentBackHelper {


    /**
     * Dealer read from the activity intent; when it is absent, onViewCreated stops before adding
     * the toolbar action and the tabs.
     */
    private DistributorsEntity mDistributorsEntity;

    /**
     * Kept so onActivityResult can pass results on; it is only set by initView, so it stays null
     * when no dealer was given.
     */
    private InStockFragment inStockFragment;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.text_visit_dealer);

        mDistributorsEntity = getActivity().getIntent().getParcelableExtra("KEY_DEALER");

        // Without a dealer neither tab can be built, since both receive it through their
        // arguments.
        if (mDistributorsEntity == null) return;

        mToolbar.getMenu().add(Menu.NONE, 0, Menu.NONE, R.string.common_t_departure)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        initView();

    }

    @Override
    protected void submit() {
        // Only posts the event; this screen closes later, when a SubmitDealerVisitEvent is
        // received.
        EventBus.getDefault().post(new SubmitInStockEvent());
    }

    @Subscribe
    public void onMessageEvent(SubmitDealerVisitEvent event) {
        finish();
    }

    private void initView() {

        Bundle bundle = new Bundle();
        // Both tabs get the same bundle, so they read the dealer under the same KEY_DEALER key.
        bundle.putParcelable("KEY_DEALER", mDistributorsEntity);

        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_dealer_visit));
        mFragments = Lists.newArrayList();
        mFragments.add(inStockFragment = InStockFragment.newInstance(bundle));
        mFragments.add(OutStockFragment.newInstance(bundle));

        // The tabs come from the pager, so the entries of the string array must be in the same
        // order as mFragments: in-stock first, then out-stock.
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded only to the in-stock tab; the out-stock tab never receives them.
        if (inStockFragment != null) {
            inStockFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public boolean onBackPressed() {
        DialogUtils.createDialogView(getContext(),
                getString(R.string.text_data_not_commit_sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }, R.string.text_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming discards every temporarily saved entity before closing the
                        // activity, so input that was not submitted is lost.
                        TempSaveEntityHelper.getInstance().deleteAll();
                        getActivity().finish();
                    }
                }, R.string.text_confirm);
        // Returns true whichever button is pressed, so the back press counts as handled here;
        // closing happens only through the confirm button.
        return true;
    }

}
