/*
 * Holds a set of numbered organisation entries, each kept as a value field plus a separate ...Txt
 * field, along with a mini pair, a from/to date pair and a selection flag. Every data field is a
 * plain string behind a getter and setter. Nothing here parses, validates or links fields, so
 * setting zorg3 leaves zorg3Txt unchanged.
 */
package com.zalderio.snowbeer.app.entity;

public class EtorgLoginEntity {
    /**
     * Every String field starts null. The constructor fills only zorg7Txt, and the rest wait for
     * their setters.
     */
    private String miniOrg;
    private String zorg5Txt;
    private String zorg6Txt;
    private String zorg7Txt;
    private String zorg5;
    private String zorg4;
    private String zorg4Txt;
    /**
     * Both dates are raw strings with no format check. Any comparison between dateFrom and dateTo
     * is left to callers.
     */
    private String dateFrom;
    private String zorg2;
    private String miniTxt;
    private String zorg7;
    private String zorg6;
    private String zorg1;
    private String zorg3Txt;
    private String zorg2Txt;
    private String zorg1Txt;
    private String zorg3;
    private String dateTo;

    /**
     * This initializer runs before the constructor body, which then overwrites it with the choose
     * argument. A new instance therefore starts with whatever the caller passes.
     */
    private boolean choose=true;

    /**
     * This is the only constructor, and there is no no-argument form, so every instance gets a
     * zorg7Txt and a selection state. For example, passing false yields choose false and all other
     * fields null.
     */
    public EtorgLoginEntity(String zorg7Txt, boolean choose) {
        this.zorg7Txt = zorg7Txt;
        this.choose = choose;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getZorg5() {
        return zorg5;
    }

    public void setZorg5(String zorg5) {
        this.zorg5 = zorg5;
    }

    public String getZorg4() {
        return zorg4;
    }

    public void setZorg4(String zorg4) {
        this.zorg4 = zorg4;
    }

    public String getZorg3() {
        return zorg3;
    }

    public void setZorg3(String zorg3) {
        this.zorg3 = zorg3;
    }

    public String getZorg2() {
        return zorg2;
    }

    public void setZorg2(String zorg2) {
        this.zorg2 = zorg2;
    }

    public String getZorg7() {
        return zorg7;
    }

    public void setZorg7(String zorg7) {
        this.zorg7 = zorg7;
    }

    public String getZorg1Txt() {
        return zorg1Txt;
    }

    public void setZorg1Txt(String zorg1Txt) {
        this.zorg1Txt = zorg1Txt;
    }

    public String getZorg2Txt() {
        return zorg2Txt;
    }

    public void setZorg2Txt(String zorg2Txt) {
        this.zorg2Txt = zorg2Txt;
    }

    public String getZorg6() {
        return zorg6;
    }

    public void setZorg6(String zorg6) {
        this.zorg6 = zorg6;
    }

    public String getZorg3Txt() {
        return zorg3Txt;
    }

    public void setZorg3Txt(String zorg3Txt) {
        this.zorg3Txt = zorg3Txt;
    }

    public String getZorg4Txt() {
        return zorg4Txt;
    }

    public void setZorg4Txt(String zorg4Txt) {
        this.zorg4Txt = zorg4Txt;
    }

    public String getMiniTxt() {
        return miniTxt;
    }

    public void setMiniTxt(String miniTxt) {
        this.miniTxt = miniTxt;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getZorg1() {
        return zorg1;
    }

    public void setZorg1(String zorg1) {
        this.zorg1 = zorg1;
    }

    public String getZorg7Txt() {
        return zorg7Txt;
    }

    public void setZorg7Txt(String zorg7Txt) {
        this.zorg7Txt = zorg7Txt;
    }

    public String getZorg6Txt() {
        return zorg6Txt;
    }

    public void setZorg6Txt(String zorg6Txt) {
        this.zorg6Txt = zorg6Txt;
    }

    public String getZorg5Txt() {
        return zorg5Txt;
    }

    public void setZorg5Txt(String zorg5Txt) {
        this.zorg5Txt = zorg5Txt;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getMiniOrg() {
        return miniOrg;
    }

    public void setMiniOrg(String miniOrg) {
        this.miniOrg = miniOrg;
    }
}
