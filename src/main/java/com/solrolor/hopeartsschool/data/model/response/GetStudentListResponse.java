/*
 * Groups students by initial. result.data holds the buckets, and each ItemBean gives a student's
 * contact details, several counts as Strings, and a list of goods strings.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

public class GetStudentListResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;


        public static class DataBean {

            public String initial;
            public List<ItemBean> item;

            public static class ItemBean {

                public String silhouette_count;
                public String name;
                public String phone;
                public String id;
                public String birthday;
                public String works_count;
                public String avatar;
                /**
                 * num, works_count and silhouette_count are Strings, so sorting by them as text
                 * puts "10" before "9".
                 */
                public String num;
                public List<String> goods;
            }
        }
    }
}
