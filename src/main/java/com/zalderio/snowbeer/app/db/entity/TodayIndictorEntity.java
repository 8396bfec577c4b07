/*
 * Holds an id, four int values, a long time total, an appuser and a date string, set through the
 * full constructor or the setters and read back through getters; nothing here computes or checks
 * them.
 */
package com.zalderio.snowbeer.app.db.entity;

public class TodayIndictorEntity {
    /**
     * A boxed Long, so it is null until set, while the int fields default to 0.
     */
    private Long id;
    private int cpzh;
    private int cpjg;
    private int sdh;
    /**
     * Kept as long, so it can hold values beyond the int range of the fields around it.
     */
    private long totalTime;
    private String appuser;
    private int terminalNum;
    /**
     * Plain text; no date format is parsed or checked here.
     */
    private String date;
    
    public TodayIndictorEntity(Long id, int cpzh, int cpjg, int sdh, long totalTime, String appuser,
            int terminalNum, String date) {
        this.id = id;
        this.cpzh = cpzh;
        this.cpjg = cpjg;
        this.sdh = sdh;
        this.totalTime = totalTime;
        this.appuser = appuser;
        this.terminalNum = terminalNum;
        this.date = date;
    }
    
    public TodayIndictorEntity() {
    }
    
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public int getCpzh() {
        return cpzh;
    }
    public void setCpzh(int cpzh) {
        this.cpzh = cpzh;
    }
    public int getCpjg() {
        return cpjg;
    }
    public void setCpjg(int cpjg) {
        this.cpjg = cpjg;
    }
    public int getSdh() {
        return sdh;
    }
    public void setSdh(int sdh) {
        this.sdh = sdh;
    }
    public long getTotalTime() {
        return totalTime;
    }
    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
    public String getAppuser() {
        return appuser;
    }
    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }
    public int getTerminalNum() {
        return terminalNum;
    }
    public void setTerminalNum(int terminalNum) {
        this.terminalNum = terminalNum;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
    
}
