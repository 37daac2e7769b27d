/*
 * Covers what runs without a user action: the application's FCM token fetch and receiver
 * registration, splash routing, push messages, the daily date sync, the home screen's user-data
 * retry, and the install receiver. Tests change the backend's admin settings, SaveData or the
 * shadow ConnectivityManager. They then advance the paused main looper with idleFor or waitFor and
 * read where the app went from the next started intent. The version test restores the package
 * settings in a finally block, so later tests see hard_update false and version_code 4.
 */
package com.lorrora.onlineearn.luckycash;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorrora.onlineearn.luckycash.Activities.LoginActivity;
import com.lorrora.onlineearn.luckycash.Activities.MainActivity;
import com.lorrora.onlineearn.luckycash.Activities.SplashActivity;
import com.lorrora.onlineearn.luckycash.Activities.VerifyLoginActivity;
import com.lorrora.onlineearn.luckycash.services.InstallAppReceiver;
import com.lorrora.onlineearn.luckycash.services.SaveData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What runs from the application, the launcher and the system's messages. */
public class AppStartTest extends AppTest {

    @Test
    public void appStartSavesTheTokenOnceAndRegistersTheInstallReceiver() throws Exception {
        // Waits for the token fetched at application start. A second GetToken call must leave the
        // stored token unchanged and equal to FirebaseInstanceId's token.
        waitFor(() -> !SaveData.getTokenFCM(app).isEmpty());
        String token = SaveData.getTokenFCM(app);
        MyApplication.GetToken();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(token, SaveData.getTokenFCM(app));
        assertEquals(token, FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken());
        // The InstallAppReceiver is registered at runtime, which is what lets the broadcast in the
        // last test reach it.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof InstallAppReceiver));
    }

    /** Starts the launcher with the phone permission granted and waits past the 2 s splash. */
    private ActivityController<SplashActivity> splash() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // idleFor moves the paused looper's clock forward, because idle alone runs only work that
        // is already due and not a step delayed by 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    @Test
    public void splashSendsASignedInUserHomeWithTheStoredData() throws Exception {
        signUp("9876543210", "India", "");
        earn(12);
        splash();
        // Before home starts, the splash must have stored the server's balance of 12 and the ad
        // values that the backend returns.
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("12", SaveData.getBalance(app));
        assertEquals("stub-banner-1", SaveData.getBannerOne(app));
        assertEquals("stub-interstitial-2", SaveData.getInterstitialTwo(app));
        assertEquals("stub-app-id", SaveData.getMobileAds(app));
    }

    @Test
    public void splashRoutesBySignInStateVersionAndProfile() throws Exception {
        splash();
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());

        // A token the server does not know gets a toast and sends the user back to login even
        // though the login flag is set.
        SaveData.setLogin(app, true);
        SaveData.setLoginToken(app, "unknown");
        splash();
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("Invalid login token, please login again", ShadowToast.getTextOfLatestToast());

        // A null mobile leaves the profile unfinished, so the splash routes to
        // VerifyLoginActivity. With version_code still at 4, hard_update alone shows no dialog.
        signUp(null, null, null);
        server.getAdmin().getAsJsonObject("package").addProperty("hard_update", true);
        try {
            splash();
            assertEquals(VerifyLoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
            // At version_code 5 the splash shows an update dialog and starts nothing; the hard
            // dialog hides its negative button so it cannot be dismissed that way.
            server.getAdmin().getAsJsonObject("package").addProperty("version_code", 5);
            splash();
            waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
            assertNull(nextStarted());
            AlertDialog hard = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals(View.GONE, hard.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

            // The soft dialog keeps its negative button. Its positive button starts
            // VerifyLoginActivity first and then the market page for the app's package.
            server.getAdmin().getAsJsonObject("package").addProperty("hard_update", false);
            splash();
            waitFor(() -> ShadowAlertDialog.getLatestDialog() != hard);
            AlertDialog soft = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals(View.VISIBLE, soft.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
            soft.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(VerifyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertEquals("market://details?id=com.lorrora.onlineearn.luckycash", nextStarted().getDataString());

            server.getAdmin().getAsJsonObject("package").addProperty("version_code", 4);
            splash();
            assertEquals(VerifyLoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
        } finally {
            server.getAdmin().getAsJsonObject("package").addProperty("hard_update", false);
            server.getAdmin().getAsJsonObject("package").addProperty("version_code", 4);
        }
    }

    @Test
    public void splashWaitsForTheNetwork() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        splash();
        // Offline, the splash starts nothing after its 2 s. With the network back, 500 ms more
        // lets its retry go on to login.
        assertNull(nextStarted());
        shadowOf(manager).setActiveNetworkInfo(online);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());

        shadowOf(manager).setActiveNetworkInfo(null);
        // Destroying an offline splash must cancel its retry, so a full second online afterwards
        // still starts nothing.
        splash().destroy();
        shadowOf(manager).setActiveNetworkInfo(online);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(nextStarted());
    }

    @Test
    public void pushMessagePostsANotificationAndCountsIt() {
        Intent message = new Intent(app, MyFirebaseMessagingService.class)
                .putExtra("title", "Bonus").putExtra("body", "Spin now").putExtra("type", "text");
        // The extras ride on the start intent. One message gives one notification with that title
        // and body, raises the stored count to 1 and sets the notification flag.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Bonus", shadowOf(notification).getContentTitle());
        assertEquals("Spin now", shadowOf(notification).getContentText());
        assertEquals(1, SaveData.getNotificationCount(app));
        assertTrue(SaveData.getIsNotification(app));

        // Messages with no type and with type "Image" each post a notification too, giving three
        // notifications and a count of 3.
        message.removeExtra("type");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 2);
        message.putExtra("type", "Image");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 3);
        assertEquals(3, shadowOf(manager).getAllNotifications().size());
        assertEquals(3, SaveData.getNotificationCount(app));
    }

    @Test
    public void daySyncSavesTheServerDateAndResetsClicksOnANewDayOnly() throws Exception {
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // A stored date of 01/01/2000 differs from the server's day. The sync therefore saves
        // today's dd/MM/yyyy date in both fields and resets the click count from 5 to 0.
        SaveData.setCurrentDate(app, "01/01/2000");
        SaveData.setCurrentClick(app, 5);
        MyApplication.GetCurrentDateJSONParse();
        waitFor(() -> today.equals(SaveData.getTodayDate(app)));
        assertEquals(today, SaveData.getCurrentDate(app));
        assertEquals(0, SaveData.getCurrentClick(app));

        SaveData.setCurrentClick(app, 3);
        // Clearing only TodayDate gives waitFor a change to wait for. CurrentDate already holds
        // today, so the count of 3 stays.
        SaveData.setTodayDate(app, "");
        MyApplication.GetCurrentDateJSONParse();
        waitFor(() -> today.equals(SaveData.getTodayDate(app)));
        assertEquals(3, SaveData.getCurrentClick(app));
    }

    @Test
    public void homeScreenStartsTheUserDataPingUntilAnAnswerComesBack() throws Exception {
        signUp("9876543210", "India", "");
        earn(7);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // After 1.5 s offline, the application's runnable is still posted and nothing is logged
        // under GetUserData, so no request has gone out. With the network back, 500 ms more lets
        // the next attempt log and send it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(MyApplication.handler.hasCallbacks(MyApplication.runnable));
        assertTrue(ShadowLog.getLogsForTag("GetUserData").isEmpty());
        shadowOf(manager).setActiveNetworkInfo(online);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(ShadowLog.getLogsForTag("GetUserData").isEmpty());
        // Once answered, the runnable is no longer posted and IsGetData is set, with the balance
        // of 7 from earn(7).
        waitFor(() -> !MyApplication.handler.hasCallbacks(MyApplication.runnable));
        waitFor(() -> MyApplication.IsGetData);
        assertEquals("7", SaveData.getBalance(app));

        Robolectric.buildActivity(MainActivity.class).setup();
        // With IsGetData already true, a second home screen does not post the ping again.
        assertFalse(MyApplication.handler.hasCallbacks(MyApplication.runnable));
    }

    @Test
    public void installIsCountedOnlyWhileADownloadTaskIsPending() {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        app.sendBroadcast(added);
        shadowOf(Looper.getMainLooper()).idle();
        // With no pending download flag the install is ignored. With the flag set, one install
        // counts 1 and clears the flag.
        assertEquals(0, SaveData.getSpinnerDownloadCount(app));

        SaveData.setSpinnerDownload(app, true);
        app.sendBroadcast(added);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SaveData.getSpinnerDownloadCount(app));
        assertFalse(SaveData.getSpinnerDownload(app));
        assertNotEquals(null, SaveData.getTokenFCM(app));
    }
}
