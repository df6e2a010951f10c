package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.ui.homepage.view.StudentsView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

/**
 * Form.PresenterImpl 学生
 */
public class StudentsPresenter extends BaseRxPresenter<StudentsView> {
}
