/*
 * Single static timestamp that is 0 until the first recorded show; AdManagerTest resets it before
 * each test.
 */
package com.beltemex.cache;

/**
 * When an ad that records its time last showed (System.currentTimeMillis()).
 */
public class AdShowTimer {
    public static long lastShowTime;
}
