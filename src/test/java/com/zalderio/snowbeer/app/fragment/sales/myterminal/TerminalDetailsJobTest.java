package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.common.holder.TextViewNewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.fragment.downupload.DownloadJobTest;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** A row's details button fetches the terminal's record and opens its details, its 负责人 read. */
@RunWith(RobolectricTestRunner.class)
public class TerminalDetailsJobTest {

    /** The org's form config also shows 地理属性 (ZZDLGS), as a sales org's may. */
    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
        File map = new File(System.getProperty("backend.data"), "visitShowMap.json");
        JsonObject config = new JsonParser().parse(new String(Files.readAllBytes(map.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject geo = config.getAsJsonArray("ZSNS_SFA_XXHD").get(0).getAsJsonObject().deepCopy();
        geo.addProperty("field", "ZZDLGS");
        config.getAsJsonArray("ZSNS_SFA_XXHD").add(geo);
        Files.write(map.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        Server.stop();
        Server.start(8765);
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** My terminals → the row's details button: the intent that opens the details screen. */
    public static Intent detailsIntent(int row) throws Exception {
        MyTerminalJobTest.loggedInWithTerminals();
        return detailsIntent((MyTerminalFragment) MyTerminalJobTest.open(MyTerminalFragment.class), row);
    }

    /** That list's row's details button: the intent that opens the details screen. */
    static Intent detailsIntent(MyTerminalFragment f, int row) throws Exception {
        BaseQuickAdapter a = SessionFlow.adapter(f);
        SessionFlow.waitFor(() -> a.getData().size() > row);
        Field l = BaseQuickAdapter.class.getDeclaredField("mOnItemChildClickListener");
        l.setAccessible(true);
        View button = new View(f.getActivity());
        button.setId(R.id.btn_terminal_details);
        TimeUtil.setLastClickTime(0);
        ((BaseQuickAdapter.OnItemChildClickListener) l.get(a)).onItemChildClick(a, button, row);
        SessionFlow.waitFor(() -> shadowOf(f.getActivity()).peekNextStartedActivity() != null);
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    /** The details screen's main information tab, with the screen opened from row. */
    public static TerminalDetailsMainIfomationFragment mainInfo(int row) throws Exception {
        return mainInfo(detailsIntent(row));
    }

    /** The main information tab of the details screen that intent opens. */
    static TerminalDetailsMainIfomationFragment mainInfo(Intent intent) throws Exception {
        FragmentParentActivity details = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
        SessionFlow.pump(300);
        for (Fragment c : details.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (c instanceof TerminalDetailsMainIfomationFragment) {
                return (TerminalDetailsMainIfomationFragment) c;
            }
        }
        throw new AssertionError("no main information tab");
    }

    /** Clicks a button of the main information tab and returns the screen it starts. */
    public static Intent clickInMainInfo(int row, int id) throws Exception {
        TerminalDetailsMainIfomationFragment main = mainInfo(row);
        main.getView().findViewById(id).performClick();
        SessionFlow.waitFor(() -> shadowOf(main.getActivity()).peekNextStartedActivity() != null);
        return shadowOf(main.getActivity()).getNextStartedActivity();
    }

    @Test
    public void detailsButtonOpensTheTerminalDetails() throws Exception {
        Intent next = detailsIntent(1);
        assertEquals(AllTerminalTypeNewFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        Bundle param = next.getBundleExtra(FragmentParentActivity.KEY_PARAM);
        TerminalEntity shown = param.getParcelable("KEY_TERMINAL");
        assertEquals("T0002", shown.getPartner());
        TerminalDetailsMainIfomationFragment main = mainInfo(1);
        assertEquals("T0002", main.getArguments().getBundle("KEY_BUNDLE").<TerminalEntity>getParcelable("KEY_TERMINAL").getPartner());
        // Its 负责人 reads the seeded 张销售.
        assertEquals("张销售", TerminalCreateJobTest.content(main, "mTerminalChargeHolder").getText().toString());
        // Its 经销商 reads its seeded dealer.
        assertEquals("城东商贸公司", TerminalCreateJobTest.content(main, "mJxs1Holder").getText().toString());
        // The 负责人 and 业务线 captions stand as far in from the screen's edge as the values under them.
        for (String row : new String[]{"mTerminalChargeHolder", "mTerminallineHolder"}) {
            TextViewNewHolder h = (TextViewNewHolder) TerminalCreateJobTest.holder(main, row);
            assertEquals(row, h.getTvContent().getLeft() + h.getTvContent().getPaddingLeft(), h.getTvLabel().getLeft() + h.getTvLabel().getPaddingLeft());
        }
    }

    /** The key persons of a new terminal: after the base data download, the details' 业务对接人 tab has the configured contact rows, its 主体决策人角色 read as its word;
     *  the main tab reads the terminal's stored 位置属性 and 地理属性 codes as their words and the 地理属性 picker offers the downloaded ones. */
    @Test
    public void keyPersonTabShowsTheConfiguredContactRows() throws Exception {
        Intent details = detailsIntent(1);
        SessionFlow.withText(DownloadJobTest.home().getWindow().getDecorView(), "下载").performClick();
        SessionFlow.waitFor(() -> !VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZSNS_SFA_XXHD",
                TerminalHelper.getInstance().queryTerminal("T0003")).isEmpty());
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, details).setup().get();
        SessionFlow.pump(300);
        for (Fragment c : a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (c instanceof TerminalDetailsKeyPersonFragment) {
                for (int name : new int[]{R.string.ztjcrxm, R.string.ztjcrdh, R.string.cgglr}) {
                    assertNotNull(a.getString(name), SessionFlow.byText(c.getView(), a.getString(name)));
                }
                assertEquals("店长", TerminalCreateJobTest.edit(c, "mGjr1zyHolder").getText().toString());
            } else if (c instanceof TerminalDetailsMainIfomationFragment) {
                assertEquals("支巷", TerminalCreateJobTest.edit(c, "wzsxHolder").getText().toString());
            }
        }
        assertEquals("居民区", ((TextView) geo(a).findViewById(R.id.label_drop_down_tvContent)).getText().toString());
        // The change form's 地理属性 picker offers the downloaded words.
        a.findViewById(R.id.f_main_infomation_tvChange).performClick();
        SessionFlow.pump(300);
        Intent form = shadowOf(a).getNextStartedActivity();
        while (form.getComponent() == null) {
            form = shadowOf(a).getNextStartedActivity();
        }
        FragmentParentActivity change = Robolectric.buildActivity(FragmentParentActivity.class, form).setup().get();
        SessionFlow.pump(300);
        geo(change).findViewById(R.id.label_drop_down_layout).performClick();
        SessionFlow.pump(100);
        assertEquals(3, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter().getItemCount());
    }

    /** The 地理属性 row of the main information tab. */
    static View geo(FragmentParentActivity a) {
        for (Fragment c : a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (c instanceof TerminalDetailsMainIfomationFragment) {
                return (View) SessionFlow.byText(c.getView(), a.getString(R.string.TerminalChangeRequestFragment_tv_geographical_attribution)).getParent();
            }
        }
        throw new AssertionError("no main information tab");
    }
}
