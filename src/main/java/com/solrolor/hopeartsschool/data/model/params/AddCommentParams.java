/*
 * Holds the creator, merchant, student, work and text of a new comment on a student's work, filled
 * by one setData call and returned by build.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 新增评论接口请求参数
 */
public class AddCommentParams extends BaseParams {

    String creator_id; //创建人id
    /**
     * This merchant_id hides the public one from BaseParams; setData writes this field and leaves
     * the inherited value as it was read at construction.
     */
    String merchant_id;//系统端企业id
    String student_id; //学员id
    String student_work_id; //作品id
    String content;//评论内容

    public static class Builder {
        AddCommentParams params = new AddCommentParams();

        public Builder() {
        }

        public Builder setData(String creator_id, String merchant_id, String student_id, String student_work_id, String content) {
            params.creator_id = creator_id;
            params.merchant_id = merchant_id;
            params.student_id = student_id;
            params.student_work_id = student_work_id;
            params.content = content;

            return this;
        }

        public AddCommentParams build() {
            return params;
        }
    }
}
