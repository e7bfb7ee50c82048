package com.beltemex.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.xiaomi.ad.mediation.sdk.adx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    @Before
    public void setUp() {
        Logger.enabled = false;
        LogFacade.reset();
    }

    private static List<LogItem> logs(String tag) {
        return ShadowLog.getLogsForTag(tag);
    }

    @Test
    public void logFacadeGivesEachLevelAndTagToThePrinters() {
        final List<String> lines = new ArrayList<>();
        LogFacade.addPrinter((type, tag, msg) -> lines.add(type + " " + tag + " " + msg));
        LogFacade.logDebug("d %d", 1);
        LogFacade.logInfo("i");
        LogFacade.logWarn("w %s", "x");
        LogFacade.logError("e");
        LogFacade.getLogger("T").info("tagged");
        LogFacade.logLevel(LogFacade.ASSERT, "A", "a", null);
        LogFacade.log("100%");
        assertEquals(Arrays.asList("3 null d 1", "4 null i", "5 null w x", "6 null e", "4 T tagged",
                "7 A a", "6 null 100%"), lines);
        LogFacade.logThrowable(new IllegalStateException("boom"), "t %s", "1");
        String last = lines.get(lines.size() - 1);
        assertTrue(last.startsWith("6 null t 1\n") && last.contains("IllegalStateException: boom"));

        LogFacade.addPrinter(new AndroidLogPrinter());
        LogFacade.getLogger("L").warn("to logcat");
        LogFacade.logInfo("untagged");
        assertEquals(Log.WARN, logs("L").get(0).type);
        assertEquals("to logcat", logs("L").get(0).msg);
        assertEquals("untagged", logs(AndroidLogPrinter.tag).get(0).msg);

        int count = lines.size();
        LogFacade.reset();
        LogFacade.logError("gone");
        assertEquals(count, lines.size());
    }

    @Test
    public void debugLogChunksMessagesAtTheirLevel() {
        char[] text = new char[6001];
        Arrays.fill(text, 0, 3000, 'a');
        Arrays.fill(text, 3000, 6000, 'b');
        text[6000] = 'c';
        DebugLog.logChunked("p", new String(text), 1);
        List<LogItem> items = logs(DebugLog.TAG);
        assertEquals(3, items.size());
        String[] chunks = {new String(text, 0, 3000), new String(text, 3000, 3000), "c"};
        for (int i = 0; i < 3; i++) {
            assertEquals(Log.WARN, items.get(i).type);
            assertTrue(items.get(i).msg.startsWith("p") && items.get(i).msg.endsWith(chunks[i]));
        }
        DebugLog.logChunked("p", new String(text, 0, 6000), 2);
        DebugLog.logChunked("p", "", 2);
        assertEquals(5, logs(DebugLog.TAG).size());
        int[] levels = {Log.ERROR, Log.WARN, Log.INFO, Log.DEBUG, Log.VERBOSE};
        for (int type = 0; type < 5; type++) {
            DebugLog.logChunk("p", "m", type);
            items = logs(DebugLog.TAG);
            assertEquals(levels[type], items.get(items.size() - 1).type);
        }
    }

    @Test
    public void debugLogDumpsStackTracesAdxAndQueues() {
        DebugLog.logStackTrace("here");
        List<LogItem> items = logs(DebugLog.TAG);
        assertTrue(items.get(0).type == Log.DEBUG && items.get(0).msg.startsWith("here"));
        assertTrue(items.get(1).type == Log.ERROR && items.get(1).msg.contains("DebugLog.logStackTrace"));

        Logger.enable();
        int from = logs(Logger.tag).size();
        adx entry = new adx();
        entry.h = "h7";
        DebugLog.logAdx(entry, 2);
        DebugLog.logAdx(null, 3);
        DebugLog.logQueue(new ArrayDeque<>(Arrays.asList("q1", "q2")));
        items = logs(Logger.tag).subList(from, logs(Logger.tag).size());
        assertEquals(8, items.size());
        assertTrue(items.get(1).msg.endsWith("2") && items.get(2).msg.endsWith("h7"));
        assertTrue(items.get(4).msg.endsWith("3"));
        assertTrue(items.get(6).msg.endsWith("q1") && items.get(7).msg.endsWith("q2"));
    }

    @Test
    public void loggerIsOffUntilEnabled() {
        Logger.debug("off");
        Logger.log("off");
        Logger.logError("off");
        assertEquals(0, logs(Logger.tag).size());
        Logger.enable();
        Logger.debug("d");
        Logger.info("i");
        Logger.error("e");
        Logger.log("l");
        Logger.logError("le");
        List<LogItem> items = logs(Logger.tag);
        String[] msgs = {"d", "i", "e", "l", "le"};
        int[] levels = {Log.DEBUG, Log.INFO, Log.ERROR, Log.DEBUG, Log.ERROR};
        for (int i = 0; i < 5; i++) {
            assertEquals(msgs[i], items.get(i).msg);
            assertEquals(levels[i], items.get(i).type);
        }
    }
}
