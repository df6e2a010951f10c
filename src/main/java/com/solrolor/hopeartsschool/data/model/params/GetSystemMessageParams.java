/*
 * Holds a user id, an app key and paging values as strings, all filled by Builder.setData and
 * returned by build.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 系统消息  的 参数实体类
 */

public class GetSystemMessageParams extends BaseParams {
    String user_id;
    String app_key;
    String curr_page;
    String page_size;

    /**
     * The instance is made once with the builder, so repeated build calls return that same object;
     * curr_page and page_size are kept as text, not numbers.
     */
    public static class Builder {

        GetSystemMessageParams params = new GetSystemMessageParams();

        public Builder setData(String user_id, String app_key, String curr_page, String page_size) {

            params.user_id = user_id;
            params.app_key = app_key;
            params.curr_page = curr_page;
            params.page_size = page_size;

            return this;
        }


        public GetSystemMessageParams build() {
            return params;
        }
    }
}
