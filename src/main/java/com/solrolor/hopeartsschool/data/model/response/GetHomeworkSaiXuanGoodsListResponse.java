/*
 * Adds no fields of its own and carries only what BaseResponse declares.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class GetHomeworkSaiXuanGoodsListResponse extends BaseResponse {
}
