/*
 * Holds the edited details of an existing clue: the same fields as AddClueParams plus id, which
 * names the record to change. A Builder creates the object, setData writes all fifteen values at
 * once, and build returns it.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class EditClueParams extends BaseParams {
    String employee_id;//登录用户的id

    /**
     * id is the second argument of setData, right after employee_id, so every later argument sits
     * one place further on than in AddClueParams.
     */
    String id; //学生id

    String student_name;//学生姓名

    String school_id;//学校id

    String sex;//性别:1-男;2-女

    String birthday;//生日

    String parent;//监护人姓名

    String channel;//创建线索来源

    String province_id;//省id

    String city_id;//市id

    String district_id;//区id

    String community_id;//社区id

    String address;//联系地址

    String grade_id;//年级id

    String class_id;//班级id


    public static class Builder {
        /**
         * The instance is made along with the Builder, so BaseParams reads the merchant, platform
         * and brand at that point.
         */
        EditClueParams params = new EditClueParams();

        public Builder() {
        }

        public Builder setData(String employee_id,
                               String id,
                               String student_name,
                               String school_id,
                               String sex,
                               String birthday,
                               String parent,
                               String channel,
                               String province_id,
                               String city_id,
                               String district_id,
                               String community_id,
                               String address,
                               String grade_id,
                               String class_id) {
            params.employee_id = employee_id;
            params.id = id;
            params.student_name = student_name;
            params.school_id = school_id;
            params.sex = sex;
            params.birthday = birthday;
            params.parent = parent;
            params.channel = channel;
            params.province_id = province_id;
            params.city_id = city_id;
            params.district_id = district_id;
            params.community_id = community_id;
            params.address = address;
            params.grade_id = grade_id;
            params.class_id = class_id;
            return this;
        }

        /**
         * Returns the same object each time, so a later setData changes objects already built.
         */
        public EditClueParams build() {
            return params;
        }
    }
}
