/*
 * Stand-in for the RongCloud IM SDK's message body type (io.rong.imlib.model.MessageContent), which
 * no registry here serves: the base of the one kind the stand-in keeps, TextMessage.
 */
package io.rong.imlib.model;

/**
 * Empty here, unlike the SDK's base, which is Parcelable and declares encode().
 */
public abstract class MessageContent {
}
