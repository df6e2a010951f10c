/*
 * Loads a paged homework list for a fragment and keeps paging state across calls. refreshLast
 * requests page 1 and marks the call as a refresh, while loadMore requests currentPage. Each
 * response stores its item count, and makeCurrentPage then advances the page and clears the
 * refresh flag. A CommentEvent on the RxBus makes the view refresh itself.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworksParams;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworksResponse;
import com.solrolor.hopeartsschool.data.source.HomeWorkRepository;
import com.solrolor.hopeartsschool.event.CommentEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkListFragmentView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class HomeWorkListFragmentPresenter extends BaseRxPresenter<HomeWorkListFragmentView> {
    /**
     * True while the pending request is a refresh; it decides whether an empty result shows the
     * empty page, and it is passed to setData.
     */
    protected boolean isRefreshLast = true;
    /**
     * Item count of the latest response, read by makeCurrentPage; it is reset to 0 in
     * onBeforeResponseOperation so a count from an earlier request is not reused.
     */
    protected int responseSize;
    protected int currentPage = 1;
    protected int pageSize = 10;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        add(RxBus.register(CommentEvent.class, new Consumer<CommentEvent>() {
            @Override
            public void accept(CommentEvent commentEvent) throws Exception {
                getView().refreshVIew();
            }
        }));
    }

    protected void request(String homework_name, String classid, int page) {
        getView().showProgressingDialog();
        // The view's type code from getType().getN() is sent as a filter alongside the class id,
        // app key and name.
        GetHomeworksParams params = new GetHomeworksParams.Builder().
                pageInfo(page, pageSize).
                setData(classid, AppEnvironmentFactory.getAppModel().getPacKey(), homework_name, getView().getType().getN())
                .build();
        HomeWorkRepository.getInstance().getHomeworks(params)
                .subscribe(new RxNetworkResponseObserver<GetHomeworksResponse>() {
                    @Override
                    protected void onResponseSuccess(GetHomeworksResponse response) {
                        // An empty page is shown only on a refresh; an empty load-more result
                        // leaves what the view already shows.
                        if (response.result.total == 0) {
                            if (isRefreshLast) {
                                getView().displayEmptyPage(Configer.emptyData);
                            }
                        } else {
                            if (response.result.data == null || response.result.data.size() == 0) {
                                if (isRefreshLast) {
                                    getView().displayEmptyPage(Configer.emptyData);
                                }
                            } else {
                                getView().setData(response.result.data, isRefreshLast);
                            }
                        }
                        responseSize = response.result.data == null ? 0 : response.result.data.size();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    protected void onNextFinally() {
                        makeCurrentPage(responseSize);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                        getView().loadMoreCompleted();
                        getView().refreshCompleted();
                        responseSize = 0;
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        super.onResponseFail(e);
                        getView().displayEmptyPage(Configer.networkError);
                    }
                });
    }


    /**
     * After a refresh that returned items, the next page is 2; a refresh returning nothing leaves
     * currentPage as it was. After a load-more, the page advances by one even when no items came
     * back: a refresh with items then a load-more requests page 2 and leaves currentPage at 3.
     */
    private void makeCurrentPage(int size) {
        if (isRefreshLast) {
            if (size != 0) {
                currentPage = 2;
            }
        } else {
            currentPage++;
        }
        isRefreshLast = false;
    }

    /**
     * The first argument is forwarded to request as the homework name.
     */
    public void refreshLast(String eid, String classid) {
        isRefreshLast = true;
        request(eid, classid, 1);
    }

    public void loadMore(String eid, String classid) {
        isRefreshLast = false;
        request(eid, classid, currentPage);
    }

    public void del(String eid) {


    }

}
