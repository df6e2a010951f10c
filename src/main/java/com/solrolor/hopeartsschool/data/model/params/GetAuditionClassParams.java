/*
 * Collects filters and paging for a class search, all as strings, through one setData call on the
 * Builder. The two category ids are folded into a single JSON array string before being stored.
 */
package com.solrolor.hopeartsschool.data.model.params;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GetAuditionClassParams extends BaseParams {
    String name, campus_id, category_id, course_type, grade_id, curr_page, page_size,branch_id;

    public GetAuditionClassParams() {

    }

    public static class Builder {
        GetAuditionClassParams params;

        public Builder() {
            params = new GetAuditionClassParams();
        }

        /**
         * Parameter order differs from field order: branch_id comes third, between campus_id and
         * category_id1.
         */
        public Builder setData(String name, String campus_id, String branch_id,String category_id1, String category_id2, String course_type, String grade_id,  String curr_page, String page_size) {
            params.name = name;
            params.campus_id = campus_id;
            params.branch_id=branch_id;
            // Both ids are always added, so the list has two entries even when one is null. For
            // example, "3" and "7" become the string ["3","7"] through Gson.
            List<String> category_id=new ArrayList<>();
                category_id.add(category_id1);
            category_id.add(category_id2);
            params.category_id=new Gson().toJson(category_id);
            params.course_type = course_type;
            params.grade_id = grade_id;
            params.curr_page = curr_page;
            params.page_size = page_size;
            return this;

        }

        public GetAuditionClassParams build() {
            return params;
        }
    }
}
