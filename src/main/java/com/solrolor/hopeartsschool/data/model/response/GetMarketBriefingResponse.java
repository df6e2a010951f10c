/*
 * Carries three summary figures in result, each as a String, so callers must parse them before any
 * arithmetic.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class GetMarketBriefingResponse extends BaseResponse {
    public MarketBriefing result;

    public static class MarketBriefing {
        public String volume;
        public String effective_call_volume;
        public String dispatch_quantity;
    }
}
