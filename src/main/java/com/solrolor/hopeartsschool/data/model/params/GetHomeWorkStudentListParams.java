/*
 * Holds the ids needed to list students for one homework, plus a status filter. getData, despite
 * its name, writes them into the Builder's instance, and build returns it.
 */
package com.solrolor.hopeartsschool.data.model.params;

import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;

/**
 * 往期作业 学员列表
 */
public class GetHomeWorkStudentListParams extends BaseParams {

    public String merchant_id;
    public String employee_id;
    public String homework_id;
    public String platform_id;
    public String status;

    public GetHomeWorkStudentListParams() {

    }

    public static class Builder {
        GetHomeWorkStudentListParams params;

        public Builder() {
            params = new GetHomeWorkStudentListParams();
        }

        public Builder getData(String employee_id, String homework_id, String status, String merchant_id) {
            // platform_id is not a parameter. It is read from the app model at the moment getData
            // runs, so it reflects whatever environment is active then.
            params.platform_id = AppEnvironmentFactory.getAppModel().getPacKey();
            params.merchant_id = merchant_id;
            params.employee_id = employee_id;
            params.homework_id = homework_id;
            params.status = status;
            return this;
        }

        public GetHomeWorkStudentListParams build() {
            return params;
        }
    }
}
