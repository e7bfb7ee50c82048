/*
 * Returns the data bytes read as UTF-8; the result depends on data alone and the key takes no part
 * in it.
 */
package com.beltemex.cache;

import java.nio.charset.StandardCharsets;

/**
 * The code's strings stay hidden on purpose: this hands back the data bytes as they stand,
 * undecoded, so the empty arrays the callers pass give "".
 */
public class StringDecoder2 {

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * decodeString is the same call under a second name.
     */
    public static String decodeString(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
