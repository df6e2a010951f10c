/*
 * Describes student work being saved or uploaded. Mode 1 saves and mode 2 uploads, and the request
 * also carries the merchant, student and teacher ids, the text, and lists of file paths and file
 * types.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

/**
 * 添加学员作品接口
 */
public class AddStudentWorksParams extends BaseParams {
    String mode;//提交方式：1:保存；2:上传
    /**
     * This merchant_id hides BaseParams' public field of the same name, and setData fills only
     * this one.
     */
    String merchant_id;//系统端企业id
    String student_id;//学员id

    String teacher_id;//教师id

    String content; //内容
    List<String> paths; //图片路径
    List<String> file_type; //文件类型 文件 video 其他 file

    public static class Builder {
        AddStudentWorksParams params = new AddStudentWorksParams();

        public Builder() {
        }

        public Builder setData(String mode, String merchant_id, String student_id, String teacher_id, String content, List<String> paths, List<String> file_type) {

            params.mode = mode;
            params.merchant_id = merchant_id;
            params.student_id = student_id;
            params.teacher_id = teacher_id;
            params.content = content;
            // Both lists are kept by reference, not copied.
            params.paths = paths;
            params.file_type = file_type;
            return this;
        }

        public AddStudentWorksParams build() {
            return params;
        }
    }
}
