/*
 * Sets or clears the window's fullscreen flag on the given activity; adding a flag that is already
 * set, or clearing one that is absent, changes nothing.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.view.WindowManager;

public class Utils {
    /**
     * 切换全屏：开启时隐藏状态栏，关闭时恢复
     */
    public static void changeFullScreen(Activity activity, boolean isFullScreen) {
        if (isFullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
