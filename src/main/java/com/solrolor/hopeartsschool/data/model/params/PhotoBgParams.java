/*
 * Builder returns a PhotoBgParams with no field assigned, so branch_name keeps its default null.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 获取首页背景  的 参数实体类
 */

public class PhotoBgParams extends BaseParams {
    String branch_name;


    public static class Builder {

        PhotoBgParams params = new PhotoBgParams();

        public PhotoBgParams build() {
            return params;
        }
    }
}
