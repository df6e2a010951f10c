/*
 * The outer fields every reply shares. RxNetworkResponseObserver branches on status first and
 * looks at code only when status is false.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

/**
 * 接口返回的外层：status 为 true 表示成功，数据在子类的 result 里；失败时 status 为 false，
 * status_msg 是给用户看的说明，code/code_msg 是服务端的错误码及其说明。
 */
public class BaseResponse extends SModel {

    public boolean status;
    public String status_msg;
    public String code;
    public String code_msg;

    public boolean isStatus() {
        return status;
    }
}
