/*
 * Declares an approval and refund data contract of ten methods, each taking one params object and
 * returning an RxJava Observable of the matching response type. By their names, the calls cover
 * reading approval lists, details, course details, transfer-to school lists and approval records,
 * and reading refund lists, refund details and refund course details. Two of them are writes:
 * editApproval and editRefund. The interface fixes no data source, threading, caching or call
 * order. ClueRepository shows one way a repository implements a similar contract by chaining a
 * local and a remote source.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.ApprovalCourseDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.EditApprovalParams;
import com.solrolor.hopeartsschool.data.model.params.EditRefundParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalRecordParams;
import com.solrolor.hopeartsschool.data.model.params.GetTransferToSchoolListParams;
import com.solrolor.hopeartsschool.data.model.params.RefundCourseDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.RefundDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.RefundListParams;
import com.solrolor.hopeartsschool.data.model.response.ApprovalCourseDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.EditApprovalResponse;
import com.solrolor.hopeartsschool.data.model.response.EditRefundResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalResponse;
import com.solrolor.hopeartsschool.data.model.response.GetTransferToSchoolListResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundCourseDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;

import io.reactivex.Observable;

/**
 * Every method returns an Observable rather than the response itself, so a caller gets its data by
 * subscribing; the interface says nothing about how many items, which errors or which threads an
 * implementation uses.
 */
public interface ExamineApproveDataSource {

    /**
     * 我的--审批列表
     */
    Observable<GetApprovalResponse> getApproval(GetApprovalParams params);

    /**
     * 我的--审批详情
     */

    Observable<GetApprovalDetailsResponse> getApprovalDetails(GetApprovalDetailsParams params);

    /**
     * 审批处理页面 --- 课程信息API
     */
    Observable<ApprovalCourseDetailsResponse> approvalCourseDetails(ApprovalCourseDetailsParams params);

    /**
     * 审批处理页面 --- 获取转入校区列表
     */
    Observable<GetTransferToSchoolListResponse> getTransferToSchoolList(GetTransferToSchoolListParams params);

    /**
     * 审批处理页面 --- 获取审批处理信息
     */
    Observable<GetApprovalRecordResponse> getApprovalRecord(GetApprovalRecordParams params);

    /**
     * 审批处理
     */
    Observable<EditApprovalResponse> editApproval(EditApprovalParams params);


    /**
     * 审批 --- 退费/转班列表的数据
     */
    Observable<RefundListResponse> refundList(RefundListParams params);

    /**
     * 审批  --- 退费/转班  详情
     */
    Observable<RefundDetailsResponse> refundDetails(RefundDetailsParams params);

    /**
     * 原课程信息
     */
    Observable<RefundCourseDetailsResponse> refundCourseDetails(RefundCourseDetailsParams params);

    /**
     * 审批处理  --- 退费/转班  申请
     */
    Observable<EditRefundResponse> editRefund(EditRefundParams params);
}
