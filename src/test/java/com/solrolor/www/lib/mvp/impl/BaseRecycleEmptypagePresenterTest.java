package com.solrolor.www.lib.mvp.impl;

import android.app.Activity;

import com.solrolor.www.lib.LibTestApplication;
import com.solrolor.www.lib.data.model.SModel;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApplication.class)
public class BaseRecycleEmptypagePresenterTest {

    static class Page extends SModel {
        List<String> data;
        int total;

        Page(int total, String... data) {
            this.total = total;
            this.data = Arrays.asList(data);
        }
    }

    /** Answers each request with the next queued reply, as the app's list presenters do. */
    static class ListPresenter extends BaseRecycleEmptypagePresenter<ListView, String> {
        final LinkedList<Observable<Page>> replies = new LinkedList<>();
        final List<Integer> requested = new ArrayList<>();
        String page = "list";

        @Override
        protected void request(int p) {
            requested.add(p);
            replies.removeFirst().subscribe(new LoadRxNetworkResponseObserver<Page>() {
                @Override
                public void onSubscribe(Disposable d) {
                    add(d);
                }

                @Override
                protected void onInit(Page response) {
                    setResponseSize(response.data.size());
                    setData(response.data);
                    setTotal(response.total);
                }

                @Override
                protected void onEmpty() {
                    page = "empty";
                }

                @Override
                protected void onLoadFail(NetWorkException e) {
                    page = "error";
                }
            });
        }
    }

    static class ListView implements BaseRecycleEmptypageView<String> {
        final List<String> rows = new ArrayList<>();
        int refreshCompleted, loadMoreCompleted;

        public void refreshCompleted() { refreshCompleted++; }
        public void loadMoreCompleted() { loadMoreCompleted++; }
        public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) { }
        public void setData(List<String> data, boolean isRefresh) {
            if (isRefresh) rows.clear();
            rows.addAll(data);
        }
        public Activity visitActivity() { return null; }
        public void showProgressingDialog() { }
        public void showProgressingDialog(int message) { }
        public void showProgressingDialog(String message) { }
        public void dismissProgressDialog() { }
        public void showToastMsg(String msg) { }
        public void showToastMsg(int msg) { }
    }

    private final ListView view = new ListView();
    private final ListPresenter presenter = new ListPresenter();

    @Test
    public void pagesAppendUntilTheTotalIsLoaded() {
        presenter.attachView(view);
        presenter.replies.add(Observable.just(new Page(3, "a", "b")));
        presenter.replies.add(Observable.just(new Page(3, "c")));

        presenter.refreshLast();
        presenter.loadMore();
        presenter.loadMore();

        assertEquals(Arrays.asList(1, 2), presenter.requested);
        assertEquals(Arrays.asList("a", "b", "c"), view.rows);
        assertEquals(2, view.loadMoreCompleted);
        assertEquals("list", presenter.page);

        presenter.replies.add(Observable.just(new Page(1, "z")));
        presenter.refreshLast();
        assertEquals(Arrays.asList("z"), view.rows);
    }

    @Test
    public void failedRefreshShowsErrorPageAndEmptyFirstPageShowsEmptyPage() {
        presenter.attachView(view);
        presenter.replies.add(Observable.<Page>error(new ConnectException()));
        presenter.refreshLast();
        assertEquals("error", presenter.page);
        assertEquals(1, view.refreshCompleted);

        presenter.replies.add(Observable.just(new Page(0)));
        presenter.onRefreshErrorPage();
        assertEquals("empty", presenter.page);
        presenter.loadMore();
        assertEquals(Arrays.asList(1, 1), presenter.requested);
    }
}
