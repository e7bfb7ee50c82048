/*
 * Single-method output sink; DefaultLogImpl calls it once per registered printer for each line.
 */
package com.beltemex.cache;

/**
 * Where LogFacade's lines go: type is the android.util.Log priority, tag may be null.
 */
public interface LogPrinter {
    void println(int type, String tag, String msg);
}
