/*
 * Holds an employee id, a campus id and lesson_ids in a single string, all set by Builder.setData
 * and returned by build.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 同步选择的排课考勤 的 参数实体类
 */

public class SyncAttendanceParams extends BaseParams {
    String lesson_ids, employee_id, campus_id;

    public static class Builder {

        SyncAttendanceParams params = new SyncAttendanceParams();

        /**
         * The order is employee_id, then lesson_ids, then campus_id; several lesson ids have to
         * arrive already combined in that one string.
         */
        public SyncAttendanceParams.Builder setData(String employee_id, String lesson_ids, String campus_id) {

            params.employee_id = employee_id;
            params.lesson_ids = lesson_ids;
            params.campus_id = campus_id;

            return this;
        }


        public SyncAttendanceParams build() {
            return params;
        }
    }
}
