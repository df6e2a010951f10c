/*
 * Gathers seven string filters into a GetStudentListParams through its Builder; setData copies
 * each argument into the field of the same name and build hands back the instance the builder
 * created.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 请假缺课 排课中心的 参数实体类
 */

public class GetStudentListParams extends BaseParams {
    String employee_id, type, name, goods_id, timecode, start_time, end_time;


    /**
     * Each Builder owns one instance from the start, so build returns that same object every time,
     * and a later setData call changes an object already returned.
     */
    public static class Builder {

        GetStudentListParams params = new GetStudentListParams();

        public GetStudentListParams.Builder setData(String employee_id, String type,
                                                    String name, String goods_id, String timecode, String start_time, String end_time) {

            // Values are stored exactly as given, so a null argument leaves a null field.
            params.employee_id = employee_id;
            params.type = type;
            params.name = name;
            params.goods_id = goods_id;
            params.timecode = timecode;
            params.start_time = start_time;
            params.end_time = end_time;

            return this;
        }


        public GetStudentListParams build() {
            return params;
        }
    }
}
