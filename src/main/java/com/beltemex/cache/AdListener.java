package com.beltemex.cache;

/**
 * The caller's listener, handed in with each load.
 */
public interface AdListener {
}
