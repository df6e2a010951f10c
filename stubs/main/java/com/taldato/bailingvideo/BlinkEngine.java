package com.taldato.bailingvideo;

/**
 * Stand-in for the Bailing (Blink) video engine, which no registry serves: it only keeps the
 * connection mode Utils sets from the server address.
 */
public class BlinkEngine {
    private static final BlinkEngine INSTANCE = new BlinkEngine();
    private boolean quic;

    public static BlinkEngine getInstance() {
        return INSTANCE;
    }

    /**
     * true: connect over QUIC, false: over TCP.
     */
    public void setBlinkConnectionMode(boolean quic) {
        this.quic = quic;
    }
}
