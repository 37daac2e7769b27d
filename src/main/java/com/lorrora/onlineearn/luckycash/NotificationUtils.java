/*
 * Decides whether a notification arrives while the app is not on screen. It scans the running
 * processes for a foreground one whose package list contains this app's package name.
 */
package com.lorrora.onlineearn.luckycash;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Helpers for the push notifications.
 */
public class NotificationUtils {

    /**
     * True unless one of this app's processes runs in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no activity service or no process list, the method answers true, so the app counts
        // as in the background.
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            // pkgList is checked for null before the loop. A process can host several packages, so
            // each one is compared with this app's name.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && processInfo.pkgList != null) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;
    }
}
