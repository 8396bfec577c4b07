/*
 * Wraps a single list, et_duration, of entries that each pair a double duration with a userbp
 * string; the list stays null until setEt_duration is called.
 */
package com.zalderio.snowbeer.app.entity.xl;

import java.util.List;

public class DurtionBean {

    private List<EtDurationBean> et_duration;

    public List<EtDurationBean> getEt_duration() {
        return et_duration;
    }

    public void setEt_duration(List<EtDurationBean> et_duration) {
        this.et_duration = et_duration;
    }

    public static class EtDurationBean {

        /**
         * Primitive double, so an unset entry reports 0.0.
         */
        private double duration;
        private String userbp;

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public String getUserbp() {
            return userbp;
        }

        public void setUserbp(String userbp) {
            this.userbp = userbp;
        }
    }
}
