package com.lorrora.onlineearn.luckycash.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Counts an app install while a download task is pending (registered at run time in MyApplication).
 */
public class InstallAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_INSTALL.equals(action)) {
            // Only an install seen while a download task is pending counts; clearing the flag
            // makes any further install count nothing until a new task sets it again.
            if (SaveData.getSpinnerDownload(context)) {
                SaveData.setSpinnerDownloadCount(context, SaveData.getSpinnerDownloadCount(context) + 1);
                SaveData.setSpinnerDownload(context, false);
            }
        }
    }
}
