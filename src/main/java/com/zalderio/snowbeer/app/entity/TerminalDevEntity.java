/*
 * Holds two public string fields and has no behaviour.
 */
package com.zalderio.snowbeer.app.entity;

public class TerminalDevEntity {

    public String zzdkfbz;
    public String zzkfzt;

}
