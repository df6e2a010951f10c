package com.solrolor.hopeartsschool.event;

/**
 * An approval (refund or class suspension) was agreed or refused; approval lists reload.
 */
public class AuditEvent {
}
