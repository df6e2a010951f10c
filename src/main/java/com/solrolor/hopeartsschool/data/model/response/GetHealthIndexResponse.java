/*
 * Holds a flat set of health indicators as strings under result, covering rates, ratios, enrolment
 * and class averages, and old and new reading times.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class GetHealthIndexResponse extends BaseResponse {

    public BiHealth result;

    public static class BiHealth {
        /**
         * Every figure, rate included, is a String, so any comparison or chart needs parsing and
         * must handle values that are null or not numbers.
         */
        public String full_class_rate;
        public String full_garden_rate;
        public String number_of_enrolment;
        public String teacher_student_ratio;
        public String class_average;
        public String rttendance_rate;
        public String renewal_rate;
        public String reading_time_old;
        public String reading_time_new;
    }
}
