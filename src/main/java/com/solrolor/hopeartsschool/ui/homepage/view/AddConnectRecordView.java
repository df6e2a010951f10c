/*
 * View contract for the screen that adds a contact record. The presenter fills five option lists
 * through the init methods (targets, call statuses, campuses, classifications and courses), each
 * taking the data beans of its matching response. submitSuccess reports a successful submission.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetCallStatusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCampusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassificationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCourseResponse;
import com.solrolor.hopeartsschool.data.model.response.GetTargetResponse;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

public interface AddConnectRecordView extends IBaseView{

    void initTarget(List<GetTargetResponse.ResultBean.DataBean> targets);

    void initCallStatus(List<GetCallStatusResponse.ResultBean.DataBean> callStatuses);

    void initCampus(List<GetCampusResponse.ResultBean.DataBean> campuses);

    void initClassification(List<GetClassificationResponse.ResultBean.DataBean> classifications);

    void initCourse(List<GetCourseResponse.ResultBean.DataBean> courses);

    void submitSuccess();
}
