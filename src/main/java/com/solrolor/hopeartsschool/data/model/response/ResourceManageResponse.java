/*
 * result is a list of titled sections, each holding number, name and status entries as Strings.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

public class ResourceManageResponse extends BaseResponse {

    public List<ResultBean> result;

    public static class ResultBean {

        public String title;
        public List<DataBean> data;

        public static class DataBean {

            public String number;
            public String name;
            public String status;
        }
    }
}
