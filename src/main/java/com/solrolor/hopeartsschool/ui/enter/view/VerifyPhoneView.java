/*
 * View contract for phone verification, built on the countdown-driving BaseSecondsView.
 */
package com.solrolor.hopeartsschool.ui.enter.view;

import com.solrolor.hopeartsschool.ui.base.BaseSecondsView;

public interface VerifyPhoneView extends BaseSecondsView {
    void fillCode(String key);
    void checkSuccess();
}
