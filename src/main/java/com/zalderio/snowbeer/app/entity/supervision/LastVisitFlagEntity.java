/*
 * Holds fifteen string flags for the last visit, numbered 3, 6 to 9, 12 and 14 to 22, each with
 * its own getter and setter and with no logic linking one to another.
 */
package com.zalderio.snowbeer.app.entity.supervision;

/**
 * Which items of the last visit are done (flagN is "0" while the item is not done).
 */
public class LastVisitFlagEntity {

    /**
     * The numbers skip 1, 2, 4, 5, 10, 11 and 13, so code that loops over flag numbers must use
     * this exact set; no accessor exists for a skipped number.
     */
    private String flag3;
    private String flag6;
    private String flag7;
    private String flag8;
    private String flag9;
    private String flag12;
    private String flag14;
    private String flag15;
    private String flag16;
    private String flag17;
    private String flag18;
    private String flag19;
    private String flag20;
    private String flag21;
    private String flag22;

    /**
     * Flags are Strings, so compare them with "0".equals(flag) rather than ==; that form is
     * null-safe, and a flag that was never set is null and so is not equal to "0".
     */
    public String getFlag3() {
        return flag3;
    }

    /**
     * Setters accept any string, including null; nothing here limits the value to "0" or any other
     * code.
     */
    public void setFlag3(String flag3) {
        this.flag3 = flag3;
    }

    public String getFlag6() {
        return flag6;
    }

    public void setFlag6(String flag6) {
        this.flag6 = flag6;
    }

    public String getFlag7() {
        return flag7;
    }

    public void setFlag7(String flag7) {
        this.flag7 = flag7;
    }

    public String getFlag8() {
        return flag8;
    }

    public void setFlag8(String flag8) {
        this.flag8 = flag8;
    }

    public String getFlag9() {
        return flag9;
    }

    public void setFlag9(String flag9) {
        this.flag9 = flag9;
    }

    public String getFlag12() {
        return flag12;
    }

    public void setFlag12(String flag12) {
        this.flag12 = flag12;
    }

    public String getFlag14() {
        return flag14;
    }

    public void setFlag14(String flag14) {
        this.flag14 = flag14;
    }

    public String getFlag15() {
        return flag15;
    }

    public void setFlag15(String flag15) {
        this.flag15 = flag15;
    }

    public String getFlag16() {
        return flag16;
    }

    public void setFlag16(String flag16) {
        this.flag16 = flag16;
    }

    public String getFlag17() {
        return flag17;
    }

    public void setFlag17(String flag17) {
        this.flag17 = flag17;
    }

    public String getFlag18() {
        return flag18;
    }

    public void setFlag18(String flag18) {
        this.flag18 = flag18;
    }

    public String getFlag19() {
        return flag19;
    }

    public void setFlag19(String flag19) {
        this.flag19 = flag19;
    }

    public String getFlag20() {
        return flag20;
    }

    public void setFlag20(String flag20) {
        this.flag20 = flag20;
    }

    public String getFlag21() {
        return flag21;
    }

    public void setFlag21(String flag21) {
        this.flag21 = flag21;
    }

    public String getFlag22() {
        return flag22;
    }

    public void setFlag22(String flag22) {
        this.flag22 = flag22;
    }
}
