/*
 * Loads the students of one homework and shows them in the view, and it also refreshes the view
 * whenever a CommentEvent is posted on the bus. onLoadStudents shows a progress dialog and builds
 * its params from the goods id, the name, the type's getN() value and the status. It then
 * subscribes to the repository with an observer whose disposable goes to add, next to the bus
 * registration. For the Tijiao type, rows whose statusX is "1" are dropped before display, while
 * other types get the server list unchanged. A null result shows the empty-data page, and a failed
 * request shows the network-error page.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetHomeWorkStudentListParams;
import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.hopeartsschool.data.source.HomeWorkRepository;
import com.solrolor.hopeartsschool.event.CommentEvent;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkStudentFragment;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkStudentView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkStudentPresenter extends BaseRxPresenter<HomeWorkStudentView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Registered after the parent's observers; every CommentEvent, whatever its content,
        // triggers refreshVIew.
        add(RxBus.register(CommentEvent.class, new Consumer<CommentEvent>() {
            @Override
            public void accept(CommentEvent commentEvent) throws Exception {
                getView().refreshVIew();
            }
        }));
    }

    public void onLoadStudents(final HomeWorkStudentFragment.Type type, String name, String goods_id, String status) {
        getView().showProgressingDialog();
        GetHomeWorkStudentListParams params = new GetHomeWorkStudentListParams.Builder()
                .getData(goods_id, name, type.getN(), status).build();
        HomeWorkRepository.getInstance().getHomeWorkStudentList(params).subscribe(new RxNetworkResponseObserver<GetHomeWorkStudentListResponse>() {
            @Override
            protected void onResponseSuccess(final GetHomeWorkStudentListResponse response) {
                // Only the Tijiao branch fills and uses this list.
                final List<GetHomeWorkStudentListResponse.Result.Data> list = new ArrayList<>();
                if (response.result != null) {
                    switch (type) {
                        case Tijiao:
                            // If data is null the view gets an empty list, not the empty-data
                            // page.
                            if (response.result.data != null)
                                for (GetHomeWorkStudentListResponse.Result.Data data : response.result.data) {
                                    // Example: rows with statusX "1", "0", "2" leave only the "0"
                                    // and "2" rows; a null statusX is kept because the constant is
                                    // compared first.
                                    if ("1".equals(data.statusX))
                                        continue;
                                    list.add(data);
                                }
                            getView().setStudents(list);
                            break;
                        default:
                            // Passed as is, so the view may receive null when result exists but
                            // data does not.
                            getView().setStudents(response.result.data);
                    }
                } else {
                    getView().displayEmptyPage(EmptyPageLayout.libEmptyData);
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                super.onResponseFail(e);
                // The view's empty page is only switched after the parent's failure handling has
                // run.
                getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }
}
