/*
 * Data holder only, with public fields and no behaviour; ArrayDelay holds one value per reply.
 */
package com.taldato.bailingvideo.engine.binstack.json.module;

/**
 * Result of a ping test: the host pinged and each reply's delay in ms (-1 for no reply).
 */
public class SnifferModule {
    public String HostAddr;
    public float[] ArrayDelay;
}
