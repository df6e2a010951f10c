/*
 * Contract of four no-argument actions an implementation must react to; none of them takes or
 * returns data.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface StudentsView extends IBaseView {
    void allClick();

    void reset();

    void allChuQing();

    void zhuanHuan();

}
