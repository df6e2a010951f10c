/*
 * Declares the two student calls that StudentRepository implements, each turning one params object
 * into an Observable of its response type. The repository serves both from a local source first
 * and a remote source second.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.GetStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.StudentConditionParams;
import com.solrolor.hopeartsschool.data.model.response.GetStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;

import io.reactivex.Observable;

/**
 * 对外提供服务
 */
public interface StudentDataSource {

    Observable<GetStudentListResponse> getStudentList(GetStudentListParams getStudentListParams);

    Observable<StudentConditionResponse> studentCondition(StudentConditionParams studentConditionParams);

}
