/*
 * Global debug flag, false by default, that any code can change at runtime.
 */
package com.beltemex.cache;

public class DebugConfig {
    public static boolean debugMode = false;
}
