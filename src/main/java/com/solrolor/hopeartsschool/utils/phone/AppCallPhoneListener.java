/*
 * Turns telephony call-state changes into one finished-call record. RINGING starts a new incoming
 * record, OFFHOOK stamps the start time once, and IDLE computes the duration, clears the pending
 * record and passes it to CallPhoneListener.callFinish. No state here creates a record for an
 * outgoing call, so one must be set through setCallPhonePojo before dialling.
 */
package com.solrolor.hopeartsschool.utils.phone;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.solrolor.hopeartsschool.data.pojo.CallPhonePojo;

/**
 * 电话状态监听：记下拨出/接听的时间，通话结束时把通话信息交给 CallPhoneListener
 */
public class AppCallPhoneListener extends PhoneStateListener {

    private final CallPhoneListener listener;
    /**
     * The pending call; null between calls, and replaced whenever a call rings.
     */
    private CallPhonePojo callPhonePojo;

    public AppCallPhoneListener(CallPhoneListener listener) {
        this.listener = listener;
    }

    /**
     * 拨号前设置本次通话的信息
     */
    public void setCallPhonePojo(CallPhonePojo callPhonePojo) {
        this.callPhonePojo = callPhonePojo;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                // 来电
                callPhonePojo = new CallPhonePojo().setCallIn(true).setCallInNumber(phoneNumber);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // The isCall check keeps the first OFFHOOK time, so a repeated OFFHOOK does not
                // reset the start; with no record set the call is ignored.
                if (callPhonePojo != null && !callPhonePojo.isCall()) {
                    callPhonePojo.setCall(true).setFirstTime(System.currentTimeMillis());
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                // 挂断：只有接通过的通话才回调
                if (callPhonePojo != null && callPhonePojo.isCall()) {
                    // Duration in milliseconds: start 1000 and hang-up at 61000 gives 60000. A
                    // call that never went OFFHOOK has isCall false, so nothing is reported and
                    // its record stays pending.
                    CallPhonePojo finished = callPhonePojo.setCallTime(System.currentTimeMillis() - callPhonePojo.getFirstTime());
                    // Cleared before the callback, so a record set during callFinish is not wiped
                    // out afterwards.
                    callPhonePojo = null;
                    listener.callFinish(finished);
                }
                break;
            default:
                break;
        }
    }

    public interface CallPhoneListener {
        void callFinish(CallPhonePojo callPhonePojo);

        void setCallPhonePojo(CallPhonePojo callPhonePojo);
    }
}
