/*
 * Carries a make-up lesson request: the employee, one or more attendance ids, and the date, start
 * time, end time and remark. The Builder's setData sets them together before build.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class AddMakeUpParams extends BaseParams {
    String employee_id;//登录用户的id

    List<String> attend_id; //考勤id

    String open_date; //补课日期
    String start_time; //开始时间
    String end_time; //结束时间
    String remark; //备注


    public static class Builder {
        AddMakeUpParams params = new AddMakeUpParams();

        public Builder() {
        }

        public Builder setData(String employee_id,
                               List<String> attend_id,
                               String open_date,
                               String start_time,
                               String end_time,
                               String remark) {
            params.employee_id = employee_id;
            // The list is stored as passed, not copied, so changing it afterwards changes what
            // this request holds.
            params.attend_id = attend_id;
            params.open_date = open_date;
            params.start_time = start_time;
            params.end_time = end_time;
            params.remark = remark;
            return this;
        }

        public AddMakeUpParams build() {
            return params;
        }
    }
}
