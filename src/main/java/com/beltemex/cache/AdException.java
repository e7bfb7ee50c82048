/*
 * Exception that carries a message plus a network time, which stays 0 until setNetworkTime is
 * called.
 */
package com.beltemex.cache;

/**
 * Why a request got no result.
 */
public class AdException extends Exception {
    private long networkTime;

    public AdException(String message) {
        super(message);
    }

    public long getNetworkTime() {
        return networkTime;
    }

    public void setNetworkTime(long networkTime) {
        this.networkTime = networkTime;
    }
}
