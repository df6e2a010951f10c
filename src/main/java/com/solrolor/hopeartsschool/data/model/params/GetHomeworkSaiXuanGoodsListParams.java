/*
 * No fields are declared, so the instance created with the Builder is returned by build holding
 * only inherited state.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * description: 当前作业赛选商品列表
 */

public class GetHomeworkSaiXuanGoodsListParams extends BaseParams {

    public GetHomeworkSaiXuanGoodsListParams() {

    }

    public static class Builder {
        GetHomeworkSaiXuanGoodsListParams params=new GetHomeworkSaiXuanGoodsListParams();
        public Builder(){
        }

        public GetHomeworkSaiXuanGoodsListParams build(){
            return params;
        }
    }

}
