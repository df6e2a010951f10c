/*
 * Screen contract that receives the ClassStudentsResponse result bean whole, plus a no-argument
 * addComplete signal.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.www.lib.mvp.IBaseView;

public interface SwitchClassView extends IBaseView {
    void initStudent(ClassStudentsResponse.ResultBean students);

    void addComplete();
}
