/*
 * A reply holding five option lists. Four use subclasses of FilterBean that add nothing;
 * course_type uses FilterBean itself.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 课程筛选条件：校区、分校、科目（一级 pid 为空，二级 pid 为上级 id）、课程类型、适合年级。
 */
public class ClassFilterResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<CampusBean> campus;
        public List<BranchBean> branch;
        public List<CategoryBean> category;
        public List<FilterBean> course_type;
        public List<GradeBean> grade;

        public static class CampusBean extends FilterBean {
        }

        public static class BranchBean extends FilterBean {
        }

        public static class CategoryBean extends FilterBean {
            /**
             * Only CategoryBean carries a parent link, so categories are the only list that forms
             * a two-level tree.
             */
            public String pid;
        }

        public static class GradeBean extends FilterBean {
        }
    }
}
