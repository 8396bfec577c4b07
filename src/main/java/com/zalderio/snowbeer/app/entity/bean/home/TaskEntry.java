package com.zalderio.snowbeer.app.entity.bean.home;

/**
 * One cell of a Home widget row: its title, its count and the intent code that picks the screen
 * a tap opens.
 */
public class TaskEntry {

    private String title;
    private String num;
    private String intent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }
}
