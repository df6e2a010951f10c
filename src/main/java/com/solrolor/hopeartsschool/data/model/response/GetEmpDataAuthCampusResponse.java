/*
 * Holds the campuses under the logged-in user's data permission as a list under result.data. Each
 * Campus carries id, pid, name and department_name plus a son list of branch campuses. Campus
 * implements BiDataFilterAdapter.ICrmFilter so it can be handed to that adapter as a filter item,
 * and both Campus and BranchCampus are Serializable.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.hopeartsschool.ui.homedata.adapter.BiDataFilterAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * description: 获取当前登录数据权限校区接口
 */
public class GetEmpDataAuthCampusResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<Campus> data;

        /**
         * The ICrmFilter methods below are what BiDataFilterAdapter sees for a campus. The
         * JSON-backed fields declared after them are separate members.
         */
        public static class Campus implements BiDataFilterAdapter.ICrmFilter, Serializable {
            @Override
            public String getId() {
                return null;
            }

            @Override
            public String getName() {
                return null;
            }

            @Override
            public boolean isCheck() {
                return false;
            }

            @Override
            public void setCheck(boolean check) {

            }

            private boolean check;
            public String id;
            public String pid;
            public String name;
            public String department_name;

            /**
             * son holds the branch campuses under this campus. Each branch carries its own pid and
             * a checked flag, so selection can be tracked per branch.
             */
            public List<BranchCampus> son;

            public static class BranchCampus implements Serializable {
                public String id;
                public String pid;
                public String department_name;
                /**
                 * checked is a plain public boolean that defaults to false when the payload omits
                 * it.
                 */
                public boolean checked;
            }
        }
    }
}
