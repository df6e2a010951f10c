/*
 * Homework edit view that shows the homework and opens the photo library with a type and two count
 * limits, or photo instead. It also gets a success callback. Its empty page takes the app's own
 * EmptyPageLayout.Empty rather than the library's Builder.Empty used by sibling views.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.widget.EmptyPageLayout;
import com.solrolor.www.lib.mvp.IBaseView;

public interface HomeWorkEditView extends IBaseView {


    void showHomeWorkContext(GetHomeworkResponse.Result result);

    void displayEmptyPage(EmptyPageLayout.Empty error);

    void takePhotoLib(int type,int maxCount, int maxCountCanPick);

    void photo();

    void success();
}
