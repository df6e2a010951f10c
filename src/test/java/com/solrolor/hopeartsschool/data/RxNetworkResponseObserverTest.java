package com.solrolor.hopeartsschool.data;

import com.solrolor.hopeartsschool.data.exception.BeKickedEvent;
import com.solrolor.hopeartsschool.data.exception.KickedType;
import com.solrolor.hopeartsschool.data.model.response.BaseResponse;
import com.solrolor.www.lib.tools.HJson;
import com.solrolor.www.lib.tools.rx.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RxNetworkResponseObserverTest {

    static class Recorder extends RxNetworkResponseObserver<BaseResponse> {
        BaseResponse success;
        String[] statusFail;

        @Override
        protected void onBeforeResponseOperation() {
        }

        @Override
        protected void onResponseSuccess(BaseResponse response) {
            success = response;
        }

        @Override
        protected void onResponseStatusFail(String status, String statusMsg, String code, String codeMsg) {
            statusFail = new String[]{status, statusMsg, code, codeMsg};
        }

        @Override
        public void onSubscribe(Disposable d) {
        }
    }

    private final List<BeKickedEvent> kicked = new ArrayList<>();
    private Disposable registration;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        registration = RxBus.register(BeKickedEvent.class, kicked::add);
    }

    @After
    public void tearDown() {
        registration.dispose();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void wrongTokenReplySignsOut() {
        Recorder recorder = new Recorder();
        recorder.onNext(HJson.fromJson("{\"status\":false,\"status_msg\":\"登录已失效\",\"code\":\"401\","
                + "\"code_msg\":\"登录已失效\"}", BaseResponse.class));

        assertEquals(1, kicked.size());
        assertEquals(KickedType.BeKicked, kicked.get(0).type);
        assertNull(recorder.success);
        assertNull(recorder.statusFail);
    }

    @Test
    public void failedReplyGoesToStatusFail() {
        Recorder recorder = new Recorder();
        recorder.onNext(HJson.fromJson("{\"status\":false,\"status_msg\":\"密码错误\",\"code\":\"400\","
                + "\"code_msg\":\"密码不对\"}", BaseResponse.class));

        assertArrayEquals(new String[]{"false", "密码错误", "400", "密码不对"}, recorder.statusFail);
        assertNull(recorder.success);
        assertEquals(0, kicked.size());
    }
}
