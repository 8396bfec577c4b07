/*
 * Runs the light-box acceptance tile against the backend. Light boxes are downloaded into
 * LightBoxHelper before the tile opens, the list refuses a terminal not due for acceptance, and
 * the other terminal's history opens. The acceptance screen recomputes area and total from the
 * typed length and refuses the submit in a fixed order: photo, then salesman signature, then
 * length. Reopening the saved item shows the stored values.
 */
package com.zalderio.snowbeer.app.fragment.sales.lightbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.helper.LightBoxHelper;
import com.zalderio.snowbeer.app.entity.bean.LightBoxBean;
import com.zalderio.snowbeer.app.fragment.sales.contract.TileJobFlow;
import com.zalderio.snowbeer.app.model.BaseDataModel;

import java.util.function.IntFunction;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Tile ZSNSDHYS, light-box acceptance with a photo and both signatures, and the terminal's history. */
@RunWith(RobolectricTestRunner.class)
public class LightBoxJobTest {

    /**
     * Starts the backend once for the class; stop() below shuts it down.
     */
    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Fires toolbar menu item id 0, the submit action, and pumps 200 ms so the resulting toast is
     * set before the caller reads it.
     */
    private static void submit(Fragment f) throws InterruptedException {
        ((Toolbar) SessionFlow.field(f, "mToolbar")).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(200);
    }

    /** Draws on the sign screen the tap opened and hands its result back, as the host activity does. */
    private static void sign(LightBoxAcceptFragment accept, String field) throws Exception {
        ((View) SessionFlow.field(accept, field)).performClick();
        Fragment pad = TileJobFlow.next(accept);
        View view = pad.getView().findViewById(R.id.view);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 70, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 50, 0));
        pad.getView().findViewById(R.id.bt_confirm).performClick();
        SessionFlow.pump(200);
        // Robolectric does not pass a started activity's result back to its caller, so the pad's
        // result intent, read from its shadow, is fed to onActivityResult under request code 1.
        accept.onActivityResult(1, Activity.RESULT_OK, shadowOf(pad.getActivity()).getResultIntent());
    }

    @Test
    public void lightBoxIsAcceptedWithPhotoAndSignatures() throws Exception {
        // The callback downloads light boxes and waits until both are stored before the tile
        // opens. An interrupt is rethrown as an AssertionError so the callback throws no checked
        // exception.
        LBTerminalFragment list = (LBTerminalFragment) TileJobFlow.fromTile("ZSNSDHYS", home -> {
            new BaseDataModel(home).getLightBoxes();
            try {
                SessionFlow.waitFor(() -> LightBoxHelper.getInstance().loadAll().size() == 2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        assertEquals(2, rows.getData().size());
        // Terminal 1 is not due for acceptance, so starting it only toasts.
        SessionFlow.tapChild(rows, 1, R.id.btn_start_visit);
        assertEquals(list.getString(R.string.terminal_not_accept_item), SessionFlow.lastToast());

        SessionFlow.tapChild(rows, 0, R.id.btn_visit_history);
        LBHistoryFragment history = (LBHistoryFragment) TileJobFlow.next(list);
        assertEquals("街角便利店", ((TextView) history.getView().findViewById(R.id.tv_title)).getText().toString());

        SessionFlow.tapChild(rows, 0, R.id.btn_start_visit);
        LightBoxAcceptFragment accept = (LightBoxAcceptFragment) TileJobFlow.next(list);
        // A length typed in the first material's grid gives its area (4 × 1 × 0.2) and total (0.8 × 1 × 200).
        RecyclerView materials = (RecyclerView) SessionFlow.field(accept, "mRecyclerView");
        // Position 1 of the materials list holds the first material; cell 0 of its grid is the
        // length field.
        RecyclerView grid = materials.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_item);
        EditText length = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_number);
        length.setText("4");
        // No pump follows setText, because the bean's area and total are already updated when
        // read.
        LightBoxBean.MakingsBean.MaterialsBean box = (LightBoxBean.MakingsBean.MaterialsBean) SessionFlow.adapter(accept).getData().get(0);
        assertEquals("0.80", box.getArea());
        assertEquals("160.0", box.getTotalfee());
        submit(accept);
        // First refusal: no photo yet.
        assertEquals(accept.getString(R.string.please_take_photo), SessionFlow.lastToast());

        // Feeds a camera result in directly under request code 2335; the pump lets it be processed
        // before the next submit.
        accept.onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
        SessionFlow.pump(300);
        submit(accept);
        assertEquals(accept.getString(R.string.please_solicitor_sign), SessionFlow.lastToast());
        sign(accept, "mIvSalesSign");
        sign(accept, "mIvTerminalSign");
        submit(accept);
        // With the photo and both signatures in, the length check refuses length 4 and names item
        // "1".
        assertEquals(accept.getString(R.string.length_input_tip, "1"), SessionFlow.lastToast());
        length.setText("2.5");
        // Length 2.5 gives an area of 2.5 × 1 × 0.2 = 0.5 and a total of 0.5 × 1 × 200 = 100.0,
        // and the next submit passes.
        assertEquals("100.0", box.getTotalfee());
        ((EditText) SessionFlow.field(accept, "et_reamrk")).setText("灯箱已按2.5米装好");
        SessionFlow.pump(500);
        submit(accept);
        SessionFlow.waitFor(() -> accept.getActivity().isFinishing());
        assertEquals(accept.getString(R.string.save_success), SessionFlow.lastToast());
        assertEquals("2.5", box.getLength());

        // Reopened, the item shows the accepted length, area and total, and the remark.
        SessionFlow.tapChild(rows, 0, R.id.btn_start_visit);
        LightBoxAcceptFragment again = (LightBoxAcceptFragment) TileJobFlow.next(list);
        assertEquals("灯箱已按2.5米装好", ((EditText) SessionFlow.field(again, "et_reamrk")).getText().toString());
        RecyclerView sizes = ((RecyclerView) SessionFlow.field(again, "mRecyclerView")).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_item);
        IntFunction<String> cell = i -> ((EditText) sizes.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.et_number)).getText().toString();
        // Grid cells 0, 3 and 6 show the length, area and total, each to two decimals.
        assertEquals("2.50", cell.apply(0));
        assertEquals("0.50", cell.apply(3));
        assertEquals("100.00", cell.apply(6));
    }
}
