/*
 * Gathers an employee id, year and month as strings, plus a list of campus ids. Each is set
 * through its own chained Builder method on the one instance that build later returns.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class GetHealthIndexParams extends BaseParams {
    public String employee_id, year, month;
    public List<String> campus_id;

    public GetHealthIndexParams() {

    }

    public static class Builder {
        GetHealthIndexParams params;

        public Builder() {
            params = new GetHealthIndexParams();
        }

        public Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public Builder year(String year) {
            params.year = year;
            return this;
        }

        public Builder month(String month) {
            params.month = month;
            return this;
        }

        /**
         * The caller's list itself is stored, not a copy, so changing that list afterwards also
         * changes these params.
         */
        public Builder campus_id(List<String> campus_id) {
            params.campus_id = campus_id;
            return this;
        }

        public GetHealthIndexParams build() {
            return params;
        }
    }
}
