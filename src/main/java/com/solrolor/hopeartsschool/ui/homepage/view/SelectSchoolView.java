/*
 * Screen contract with one callback that receives the list of AttendSchoolEntity values it starts
 * from.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.entity.AttendSchoolEntity;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

public interface SelectSchoolView extends IBaseView{
    void initSchool(List<AttendSchoolEntity> schools);
}
