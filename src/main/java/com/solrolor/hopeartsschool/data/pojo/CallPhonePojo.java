/*
 * Holds the state of one phone call: who calls whom, with ids, names and numbers on each side. It
 * also records whether the call is incoming, a task string, two timestamps and whether the call
 * took place. Every setter returns this, so a caller can build the whole record in one chained
 * expression. The getters read the values back.
 */
package com.solrolor.hopeartsschool.data.pojo;

import com.solrolor.www.lib.data.model.SModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 特殊的数据请求类
 */

public class CallPhonePojo extends SModel {
    /**
     * Unlike the other caller and callee fields, this one has no explicit initializer, but as an
     * object field it still starts null.
     */
    String callInNumber;
    String callIdFrom = null;
    String callNameFrom = null;
    String callIdTo = null;
    String callNameTo = null;
    String callNumberTo = null;

    /**
     * SOURCE retention means the annotation is dropped at compile time. It marks setCallType's
     * parameter for tools and the reader, but nothing checks the value at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CallType {
    }

    /**
     * The call type values are strings, not ints, so compare them with equals rather than ==.
     */
    public static final String PARENT = "1";//1家长
    public static final String TEACHER = "2";//2老师
    String callType;
    boolean callIn = false;
    String task = null;
    /**
     * -1 stands for a time not yet set. Check for it before using the value as a timestamp or
     * duration.
     */
    long firstTime = -1;
    long callTime = -1;
    boolean call = false;

    public boolean isCallIn() {
        return callIn;
    }

    /**
     * The fluent setters all follow this pattern: assign, then return this.
     */
    public CallPhonePojo setCallIn(boolean callIn) {
        this.callIn = callIn;
        return this;
    }

    public String getCallIdFrom() {
        return callIdFrom;
    }

    public CallPhonePojo setCallIdFrom(String callIdFrom) {
        this.callIdFrom = callIdFrom;
        return this;
    }

    public String getCallNameFrom() {
        return callNameFrom;
    }

    public CallPhonePojo setCallNameFrom(String callNameFrom) {
        this.callNameFrom = callNameFrom;
        return this;
    }

    public String getCallIdTo() {
        return callIdTo;
    }

    public CallPhonePojo setCallIdTo(String callIdTo) {
        this.callIdTo = callIdTo;
        return this;
    }

    public String getCallNameTo() {
        return callNameTo;
    }

    public CallPhonePojo setCallNameTo(String callNameTo) {
        this.callNameTo = callNameTo;
        return this;
    }

    public CallPhonePojo setFirstTime(long firstTime) {
        this.firstTime = firstTime;
        return this;
    }

    public long getFirstTime() {
        return firstTime;
    }

    public CallPhonePojo setTask(String task) {
        this.task = task;
        return this;
    }

    public String getTask() {
        return task;
    }

    public CallPhonePojo setCall(boolean call) {
        this.call = call;
        return this;
    }

    public boolean isCall() {
        return call;
    }

    public CallPhonePojo setCallTime(long callTime) {
        this.callTime = callTime;
        return this;
    }

    public long getCallTime() {
        return callTime;
    }

    public CallPhonePojo setCallInNumber(String callInNumber) {
        this.callInNumber = callInNumber;
        return this;
    }

    public String getCallInNumber() {
        return callInNumber;
    }

    public String getCallNumberTo() {
        return callNumberTo;
    }

    public CallPhonePojo setCallNumberTo(String callNumberTo) {
        this.callNumberTo = callNumberTo;
        return this;
    }

    /**
     * Any string is accepted here, including null or values other than PARENT and TEACHER.
     */
    public CallPhonePojo setCallType(@CallType String callType) {
        this.callType = callType;
        return this;
    }

    public String getCallType() {
        return callType;
    }
}
