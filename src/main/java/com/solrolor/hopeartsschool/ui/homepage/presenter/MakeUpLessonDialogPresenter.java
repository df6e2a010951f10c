/*
 * Presenter for the make-up lesson dialog view; it adds nothing beyond its base class.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.ui.homepage.view.MakeUpLessonDialogView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

public class MakeUpLessonDialogPresenter extends BaseRxPresenter<MakeUpLessonDialogView> {
}
