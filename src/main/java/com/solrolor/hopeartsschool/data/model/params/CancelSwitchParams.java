/*
 * Names a course switch to cancel and the employee cancelling it; setData takes the employee id
 * first, then the switch id.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class CancelSwitchParams extends BaseParams {
    String id; //调课id

    String employee_id; //员工id

    public static class Builder{
        CancelSwitchParams params = new CancelSwitchParams();
        public Builder() {

        }

        public Builder setData(String employee_id,
                               String id
                               ){
            params.employee_id = employee_id;;
            params.id = id;

            return this;
        }
        /**
         * build returns the same object every time.
         */
        public CancelSwitchParams build(){
            return params;
        }
    }
}
