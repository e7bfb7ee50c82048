/*
 * Converts strings to UTF-8 bytes and back, without depending on the platform's default charset.
 */
package com.beltemex.cache;

import java.nio.charset.StandardCharsets;

public class ByteUtils {

    public static String bytesToString(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static byte[] stringToBytes(String str) {
        return str.getBytes(StandardCharsets.UTF_8);
    }
}
