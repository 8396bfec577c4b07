package com.zalderio.snowbeer.app.entity.bean;

/**
 * One assistant of the Home title drop-down; check marks the one shown.
 */
public class HomeMenusItemBean {

    private String name;
    private boolean check;

    public HomeMenusItemBean(String name) {
        this.name = name;
    }

    public HomeMenusItemBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
