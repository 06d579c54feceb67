/*
 * Puts a window into full-screen mode by setting FLAG_FULLSCREEN in both the flags and the mask.
 */
package com.gartetra.dongwujiaosheng.cards;

import android.view.Window;
import android.view.WindowManager;

public class ViewHelper {
    public static void FullScreen(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
