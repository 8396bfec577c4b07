package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Job 21: a row's details button fetches the terminal's record and opens its details. */
@RunWith(RobolectricTestRunner.class)
public class TerminalDetailsJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void detailsButtonOpensTheTerminalDetails() throws Exception {
        MyTerminalJobTest.loggedInWithTerminals();
        MyTerminalFragment f = (MyTerminalFragment) MyTerminalJobTest.open(MyTerminalFragment.class);
        BaseQuickAdapter a = MyTerminalJobTest.adapter(f);
        SessionFlow.waitFor(() -> a.getData().size() > 0);
        Field l = BaseQuickAdapter.class.getDeclaredField("mOnItemChildClickListener");
        l.setAccessible(true);
        View button = new View(f.getActivity());
        button.setId(R.id.btn_terminal_details);
        TimeUtil.setLastClickTime(0);
        ((BaseQuickAdapter.OnItemChildClickListener) l.get(a)).onItemChildClick(a, button, 0);
        SessionFlow.waitFor(() -> shadowOf(f.getActivity()).peekNextStartedActivity() != null);

        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(AllTerminalTypeNewFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        TerminalEntity shown = next.getBundleExtra(FragmentParentActivity.KEY_PARAM) != null
                ? next.getBundleExtra(FragmentParentActivity.KEY_PARAM).getParcelable("KEY_TERMINAL")
                : ((android.os.Bundle) next.getParcelableExtra(FragmentParentActivity.KEY_PARAM)).getParcelable("KEY_TERMINAL");
        assertEquals(((TerminalEntity) a.getItem(0)).getPartner(), shown.getPartner());
        FragmentParentActivity details = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        SessionFlow.pump(300);
        assertEquals(AllTerminalTypeNewFragment.class, details.getSupportFragmentManager().getFragments().get(0).getClass());
    }
}
