/*
 * Builds the filter set for a resource list in two steps: setData fills the search filters and
 * pageInfo fills the paging, and either may be called first before build.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

/**
 * 获取资源管理列表 的 参数实体类
 */

public class ResourceListParams extends BaseParams {
    String student_name;
    String is_to_store;
    String is_hear;
    String classification_id;
    String employee_id;
    String curr_page;
    String page_size;
    List<String> channel_id;
    List<String> liabler;
    String status;
    String intention_id;
    String type;

    public static class Builder {

        ResourceListParams params = new ResourceListParams();

        /**
         * liabler and channel_id keep the list objects passed in rather than copies, so any later
         * change the caller makes to those lists shows up in this object.
         */
        public Builder setData(String employee_id, String student_name, String classification_id, String is_hear,
                               String type, List<String> liabler, List<String> channel_id, String status) {
            params.employee_id = employee_id;
            params.student_name = student_name;
            params.classification_id = classification_id;
            params.is_hear = is_hear;
            params.type = type;
            params.liabler = liabler;
            params.channel_id = channel_id;
            params.status = status;

            return this;
        }

        /**
         * Converts the page numbers to text, so pageInfo(2, 20) stores "2" and "20"; skipping this
         * call leaves both paging fields null.
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.curr_page = String.valueOf(currPage);
            params.page_size = String.valueOf(pageSize);
            return this;
        }

        public ResourceListParams build() {
            return params;
        }
    }
}
