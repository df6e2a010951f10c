/*
 * View for a resource entry form. It is handed whole responses, not lists, for grades, channels,
 * relations and classes to fill its choices, and it gets the submission outcome as a true or false
 * status.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetChannelResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGradesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRelationResponse;
import com.solrolor.www.lib.mvp.IBaseView;

public interface ResourceInputView extends IBaseView {
    void initGrades(GetGradesResponse data);

    void initChannel(GetChannelResponse result);

    void initRelation(GetRelationResponse result);

    void initClass(GetClassResponse result);

    void submitSuccess(boolean status);
}
