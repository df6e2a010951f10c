/*
 * Declares no fields, so only BaseResponse's members are available.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class GetMarketBriefingVolumeResponse extends BaseResponse {
}
