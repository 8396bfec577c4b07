/*
 * Serializable result holder: the outer class carries a single result string, and its static
 * nested ResultBean wraps an et_schedule list of EtScheduleBean rows. Each row holds one duration
 * and error_type plus two parallel sets of schedule fields, one plain and one with a 1 suffix,
 * each naming a user, a terminal, a guid and planned start and end as separate date and time
 * strings. Because the nested types are static, a ResultBean exists independently of any
 * PromoterResultBean instance.
 */
package com.zalderio.snowbeer.app.entity.xl;

import java.io.Serializable;
import java.util.List;

public class PromoterResultBean implements Serializable {
    /**
     * A plain String; the nested ResultBean is not stored here, so schedule data travels
     * separately from this value.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Serializable like its parent, but the List interface is not, so serializing succeeds only if
     * the list set here is itself a serializable implementation.
     */
    public static class ResultBean implements Serializable {

        private List<EtScheduleBean> et_schedule;

        public List<EtScheduleBean> getEt_schedule() {
            return et_schedule;
        }

        public void setEt_schedule(List<EtScheduleBean> et_schedule) {
            this.et_schedule = et_schedule;
        }

        /**
         * One schedule row; every field is a String except duration, so nothing is parsed or
         * validated when values are set.
         */
        public static class EtScheduleBean implements Serializable {

            /**
             * Primitive double, so a missing value reads as 0.0.
             */
            private double duration;
            /**
             * Stored as received; the class attaches no meaning to any particular value.
             */
            private String error_type;
            private String plan_end_date;

            /**
             * Accessors for the 1-suffixed set are interleaved with the declarations; fields such
             * as plan_end_date1 are declared further down, which Java allows.
             */
            public String getPlan_end_date1() {
                return plan_end_date1;
            }

            public void setPlan_end_date1(String plan_end_date1) {
                this.plan_end_date1 = plan_end_date1;
            }

            private String plan_start_date;
            private String plan_end_time;
            private String user_bp;
            private String user_name;
            private String termial_name;
            /**
             * Fields ending in 1 form a second set parallel to user_bp, user_name, termial_name
             * and the plan fields, so a row can carry two complete entries side by side.
             */
            private String user_bp1;
            private String user_name1;
            private String termial_name1;
            private String plan_end_time1;
            private String plan_start_date1;

            public String getPlan_start_time() {
                return plan_start_time;
            }

            public void setPlan_start_time(String plan_start_time) {
                this.plan_start_time = plan_start_time;
            }

            /**
             * plan_start_time and plan_start_time1 complete the pair of start-time fields; the
             * getter above refers to this later declaration.
             */
            private String plan_start_time;
            private String plan_start_time1;
            private String plan_end_date1;
            /**
             * guid and guid1, and termial_bp and termial_bp1, are the identifier pair for each of
             * the two sets.
             */
            private String guid;
            private String guid1;
            private String termial_bp;
            private String termial_bp1;

            public String getPlan_start_date1() {
                return plan_start_date1;
            }

            public void setPlan_start_date1(String plan_start_date1) {
                this.plan_start_date1 = plan_start_date1;
            }

            public String getGuid1() {
                return guid1;
            }

            public void setGuid1(String guid1) {
                this.guid1 = guid1;
            }

            public String getTermial_bp1() {
                return termial_bp1;
            }

            public void setTermial_bp1(String termial_bp1) {
                this.termial_bp1 = termial_bp1;
            }

            public String getUser_bp1() {
                return user_bp1;
            }

            public void setUser_bp1(String user_bp1) {
                this.user_bp1 = user_bp1;
            }

            public String getPlan_start_time1() {
                return plan_start_time1;
            }

            public void setPlan_start_time1(String plan_start_time1) {
                this.plan_start_time1 = plan_start_time1;
            }

            public String getTermial_bp() {
                return termial_bp;
            }

            public void setTermial_bp(String termial_bp) {
                this.termial_bp = termial_bp;
            }

            public String getPlan_end_time1() {
                return plan_end_time1;
            }

            public void setPlan_end_time1(String plan_end_time1) {
                this.plan_end_time1 = plan_end_time1;
            }


            public double getDuration() {
                return duration;
            }

            public void setDuration(double duration) {
                this.duration = duration;
            }

            public String getError_type() {
                return error_type;
            }

            public void setError_type(String error_type) {
                this.error_type = error_type;
            }

            public String getUser_bp() {
                return user_bp;
            }

            public void setUser_bp(String user_bp) {
                this.user_bp = user_bp;
            }

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getPlan_end_date() {
                return plan_end_date;
            }

            public void setPlan_end_date(String plan_end_date) {
                this.plan_end_date = plan_end_date;
            }

            public String getPlan_start_date() {
                return plan_start_date;
            }

            public void setPlan_start_date(String plan_start_date) {
                this.plan_start_date = plan_start_date;
            }

            public String getPlan_end_time() {
                return plan_end_time;
            }

            public void setPlan_end_time(String plan_end_time) {
                this.plan_end_time = plan_end_time;
            }

            /**
             * Getters and setters for user_name, termial_name and their 1-suffixed twins close out
             * both sets.
             */
            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getTermial_name() {
                return termial_name;
            }

            public void setTermial_name(String termial_name) {
                this.termial_name = termial_name;
            }

            public String getUser_name1() {
                return user_name1;
            }

            public void setUser_name1(String user_name1) {
                this.user_name1 = user_name1;
            }

            public String getTermial_name1() {
                return termial_name1;
            }

            public void setTermial_name1(String termial_name1) {
                this.termial_name1 = termial_name1;
            }
        }
    }
}
