/*
 * Fetches the area list from ClueRepository.getArea for the city select view and shows a loading
 * dialog until the response hook runs.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetAreaParams;
import com.solrolor.hopeartsschool.data.model.response.GetAreaResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.CitySelectView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.check.Predictor;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CitySelectPresenter extends BaseRxPresenter<CitySelectView> {

  public void getCities() {
    getView().showProgressingDialog("加载中...");
    GetAreaParams params = new GetAreaParams.Builder().build();
    ClueRepository.getInstance().getArea(params)
        .subscribe(new RxNetworkResponseObserver<GetAreaResponse>() {
          @Override
          protected void onResponseSuccess(GetAreaResponse response) {
            List<String> stringList = new ArrayList<String>();
            List<String> provinceList = new ArrayList<>();
            List<String> cityList = new ArrayList<>();
            List<String> districtList = new ArrayList<>();
            if (response != null) {
              // The view is called only when a response exists and its data list is non-empty, so
              // an empty area list leaves the view untouched apart from the dialog closing.
              if (Predictor.isNotEmpty(response.result.data)) {

                getView().initCities(response.result.data);
              }
            }
          }

          @Override
          protected void onBeforeResponseOperation() {
            // Closes the loading dialog opened at the start of getCities.
            getView().dismissProgressDialog();
          }

          @Override
          public void onSubscribe(Disposable disposable) {
            add(disposable);
          }
        });
  }
}
