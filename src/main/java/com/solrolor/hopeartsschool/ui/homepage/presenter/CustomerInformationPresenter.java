package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.ui.homepage.view.CustomerInformationView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

/**
 * @action 客户信息页面
 */
public class CustomerInformationPresenter extends BaseRxPresenter<CustomerInformationView>{

}
