/*
 * Carries a submit flag held as a string, a name and a gson string, all set by the constructor.
 */
package com.zalderio.snowbeer.app.event;

/**
 * model内事件
 */

public class SubmitAndFeedbackEvent {
    public String isSubmit;
    /**
     * The constructor overwrites these empty defaults, so passing null leaves the field null.
     */
    public String name = "";
    public String gson = "";


    public SubmitAndFeedbackEvent(String isSubmit , String name , String gson) {
        this.isSubmit = isSubmit;
        this.name = name;
        this.gson = gson;
    }
}
