/*
 * Holds the approval call's outcome as a boolean result, false by default.
 */
package com.solrolor.hopeartsschool.data.model.response;

/**
 * 类描述:审批
 */

public class EditApprovalResponse extends BaseResponse {

    public boolean result;
}
