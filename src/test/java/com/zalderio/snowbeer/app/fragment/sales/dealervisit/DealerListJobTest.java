/*
 * Checks the dealer list against the dealers the download returns. Every downloaded dealer is
 * listed, a search for 城东 leaves only D10002, and the two buttons on that row start the detail
 * screen and the visit screen, each carrying the dealer. clickInRow clears the click time and
 * offsets the position by one before each tap.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** The dealer tile lists the downloaded dealers; a row opens the dealer's details or starts its visit. */
@RunWith(RobolectricTestRunner.class)
public class DealerListJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Positions are offset by one because the child at index 0 of the list is not a dealer row.
     * The last click time is reset to 0 so the second tap in the test isn't judged too soon after
     * the first.
     */
    private static void clickInRow(SalesDealerListFragment f, int position, int id) throws Exception {
        TimeUtil.setLastClickTime(0);
        DealerVisitFlow.row(f.getView().findViewById(R.id.list), position + 1).findViewById(id).performClick();
        SessionFlow.pump(100);
    }

    @Test
    public void listsDealersSearchesAndOpensDetailsAndVisit() throws Exception {
        HomeActivity home = DealerVisitFlow.home();
        List<DistributorsEntity> all = DealerVisitFlow.downloadDealers();
        SalesDealerListFragment f = (SalesDealerListFragment) DealerVisitFlow.tile(home, "ZSNJXSBF");
        BaseQuickAdapter a = SessionFlow.adapter(f);
        // Unfiltered, the list holds as many rows as the download returned.
        assertEquals(all.size(), a.getData().size());

        ((EditText) f.getView().findViewById(R.id.edit_search)).setText("城东");
        f.getView().findViewById(R.id.btn_search).performClick();
        SessionFlow.pump(100);
        // The search runs when the button is tapped, not while typing, and only one dealer
        // matches.
        assertEquals(1, a.getData().size());
        assertEquals("D10002", ((DistributorsEntity) a.getData().get(0)).getPartner());

        clickInRow(f, 0, R.id.btn_terminal_details);
        Intent details = shadowOf(f.getActivity()).getNextStartedActivity();
        // KEY_FRAGMENT names the fragment FragmentParentActivity will host, so the screen is
        // checked before it is opened; its toolbar title is the dealer's name.
        assertEquals(DealerDetailFragment.class, details.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        DealerDetailFragment d = (DealerDetailFragment) DealerVisitFlow.open(details);
        assertEquals("城东商贸公司", ((TextView) d.getActivity().findViewById(R.id.toolbarTitleTV)).getText().toString());
        // 上级经销商 (and the rows like it) ends in no stray 单位.
        TextView unit = ((View) SessionFlow.byText(d.getView(), d.getString(R.string.text_f_jxs)).getParent()).findViewById(R.id.layout_input_tvUnit);
        assertEquals("", unit.getText() + (unit.getHint() == null ? "" : unit.getHint().toString()));

        clickInRow(f, 0, R.id.btn_start_visit);
        Intent visit = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(DealerVisitFragment.class, visit.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        // The visit screen receives the whole dealer entity as a parcelable under KEY_DEALER.
        assertEquals("D10002", ((DistributorsEntity) visit.getParcelableExtra("KEY_DEALER")).getPartner());
    }
}
