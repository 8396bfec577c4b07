/*
 * Checks SupervisionTerminalFragmentNew.chooseType, the terminal list's filter, on three
 * hand-built terminals. T1 has a plan number while T2 and T3 have an empty one, T1 and T2 share
 * 长安街 in their addresses, and the three differ in business line and cooperation.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The terminal list's filter: name or address search, in-plan and out-of-plan, business line and cooperation. */
@RunWith(RobolectricTestRunner.class)
public class SupervisionTerminalFilterTest {

    /**
     * Builds a terminal from number, name, address, plan number, business line and cooperation
     * code, leaving other fields unset.
     */
    private static SupervisionTerminalEntity terminal(String no, String name, String address, String plan, String ywx, String coop) {
        SupervisionTerminalEntity t = new SupervisionTerminalEntity();
        t.setZzddzdbh(no);
        t.setZzddzdmc(name);
        t.setZzdddz(address);
        t.setZzfld0000ts(plan);
        t.setYwx(ywx);
        t.setCooperation(coop);
        return t;
    }

    /**
     * Joins the terminal numbers with single spaces and trims the end, so a result reads "T1 T2".
     */
    private static String numbers(List<SupervisionTerminalEntity> list) {
        StringBuilder b = new StringBuilder();
        for (SupervisionTerminalEntity t : list) {
            b.append(t.getZzddzdbh()).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void filtersBySearchPlanAndType() {
        List<SupervisionTerminalEntity> all = Arrays.asList(
                terminal("T1", "街角便利店", "长安街1号", "1000001", "ZSNM02", "01"),
                terminal("T2", "城南超市", "长安街2号", "", "ZSNM02", "02"),
                terminal("T3", "湖畔酒楼", "湖滨路3号", "", "ZSNM04", "01"));
        EditText search = new EditText(RuntimeEnvironment.getApplication());
        Map<String, Boolean> none = Collections.emptyMap();

        // The last argument picks the plan filter: 0 keeps all, 1 those with a plan number (T1), 2
        // those without (T2, T3); empty maps filter nothing.
        assertEquals("T1 T2 T3", numbers(SupervisionTerminalFragmentNew.chooseType(all, none, none, 0, search, 0)));
        assertEquals("T1", numbers(SupervisionTerminalFragmentNew.chooseType(all, none, none, 0, search, 1)));
        assertEquals("T2 T3", numbers(SupervisionTerminalFragmentNew.chooseType(all, none, none, 0, search, 2)));

        // The search text is matched against the address, so 长安街 keeps T1 and T2, and with the
        // out-of-plan filter only T2.
        search.setText("长安街");
        assertEquals("T1 T2", numbers(SupervisionTerminalFragmentNew.chooseType(all, none, none, 0, search, 0)));
        assertEquals("T2", numbers(SupervisionTerminalFragmentNew.chooseType(all, none, none, 0, search, 2)));

        search.setText("");
        // Cooperation 01 on and 02 off, with only business line ZSNM02 on, leave T1: T2 fails on
        // cooperation and T3 on business line.
        Map<String, Boolean> coop = new HashMap<>();
        coop.put("01", true);
        coop.put("02", false);
        Map<String, Boolean> line = new HashMap<>();
        line.put("ZSNM02", true);
        assertEquals("T1", numbers(SupervisionTerminalFragmentNew.chooseType(all, coop, line, 0, search, 0)));
    }
}
