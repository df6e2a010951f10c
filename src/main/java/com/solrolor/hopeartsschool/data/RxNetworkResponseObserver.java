/*
 * Routes each parsed reply to one of three outcomes. A true status goes to onResponseSuccess. A
 * false status with code 401 shows status_msg and posts a BeKickedEvent on RxBus. Any other false
 * status goes to onResponseStatusFail with all four outer fields. Subclasses must implement
 * onResponseSuccess and may override the failure hooks.
 */
package com.solrolor.hopeartsschool.data;

import com.solrolor.hopeartsschool.data.exception.BeKickedEvent;
import com.solrolor.hopeartsschool.data.exception.KickedType;
import com.solrolor.hopeartsschool.data.model.response.BaseResponse;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.rx.BaseRxNetworkResponseObserver;
import com.solrolor.www.lib.tools.rx.RxBus;

/**
 * 应用接口的观察者：按返回外层的 status 分成功与失败；登录失效（token 错误或缺失）时发出 BeKickedEvent 让应用退出登录。
 */
public abstract class RxNetworkResponseObserver<T extends BaseResponse> extends BaseRxNetworkResponseObserver<T> {

    /**
     * The code a failed reply carries when the token is wrong or missing.
     */
    static final String CODE_KICKED = "401";

    @Override
    public void onResponse(T response) {
        // Comparing from the constant side means a null code never throws; such a reply simply
        // falls through to the general failure branch.
        if (response.status) {
            onResponseSuccess(response);
        } else if (CODE_KICKED.equals(response.code)) {
            // onResponseStatusFail is not called for a 401 reply, so a subclass override never
            // sees that case.
            TipToast.shortTip(response.status_msg);
            RxBus.post(new BeKickedEvent(KickedType.BeKicked));
        } else {
            // status is always false on this branch, so the first argument is always the string
            // "false".
            onResponseStatusFail(String.valueOf(response.status), response.status_msg,
                    response.code, response.code_msg);
        }
    }

    protected abstract void onResponseSuccess(T response);

    /**
     * A reply with a false status; shows its message unless overridden.
     */
    protected void onResponseStatusFail(String status, String statusMsg, String code, String codeMsg) {
        TipToast.shortTip(statusMsg);
    }

    /**
     * The network failure has already been shown by BaseRxNetworkObserver.
     */
    @Override
    public void onResponseFail(Exception e) {
    }
}
