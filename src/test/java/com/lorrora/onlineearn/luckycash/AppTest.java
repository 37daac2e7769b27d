package com.lorrora.onlineearn.luckycash;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lorrora.onlineearn.luckycash.services.EnclosedData;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;

import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by every test: one backend stand-in on a free port of 127.0.0.1 (GetServices reads its base URL from the
 * luckycash.url property), the wait for loopj answers on the paused main looper, and a signed-up user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final BackendServer server;

    static {
        try {
            // Port 0 lets the system pick a free port.
            server = BackendServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // GetServices must find this property on its first read, hence the static block that runs
        // before any test.
        System.setProperty("luckycash.url", "http://127.0.0.1:" + server.getPort() + "/");
    }

    protected final Application app = RuntimeEnvironment.getApplication();

    /** Runs the main looper until done holds, for about 10 s at most (the sandbox's clocks stand still). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        // 1000 rounds of 10 ms give the 10 s limit. done is checked before each idle, so a
        // condition that already holds returns at once.
        for (int i = 0; i < 1000 && !(ok = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        // ok keeps the last result, so done is not called again here.
        assertTrue("timed out", ok);
    }

    /** 10 ms of real time for the HTTP threads (the sandbox turns Thread.sleep into a clock advance). */
    protected static void pause() throws InterruptedException {
        // A timed wait on a private lock passes real time, where Thread.sleep would only move the
        // sandbox clock.
        Object lock = new Object();
        synchronized (lock) {
            lock.wait(10);
        }
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected Intent waitForStarted() throws InterruptedException {
        // The one-element array keeps the intent the lambda popped, because nextStarted removes it
        // from the queue.
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** The text of a view in the dialog shown last. */
    protected static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown.
        return dialog == null ? null : ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Signs a new user up as LoginActivity and VerifyLoginActivity do (mobile null leaves the profile open) and keeps
     * the session in SaveData as they do. Returns the user's referral code.
     */
    protected String signUp(String mobile, String country, String referralCode) throws Exception {
        String id = UUID.randomUUID().toString();
        SaveData.setID(app, id);
        SaveData.setName(app, "Test User");
        SaveData.setEmail(app, id + "@example.com");
        // The first call has no mobile and yields the token. The second call, sent with that
        // token, completes the profile.
        JSONObject user = post(GetServices.Android_Login, false, "Test User", id + "@example.com", "", "", id, "fcm");
        SaveData.setLogin(app, true);
        SaveData.setLoginToken(app, user.getJSONObject("data").getString("token"));
        if (mobile != null) {
            user = post(GetServices.Android_Login, true, "Test User", id + "@example.com", "", "", id, "fcm", mobile, referralCode, country);
            SaveData.setMobileNo(app, mobile);
        }
        SaveData.setBalance(app, "0");
        // The referral code comes from whichever answer arrived last.
        SaveData.setReferralCode(app, user.getJSONObject("data").getJSONObject("user").getString("referral_code"));
        return SaveData.getReferralCode(app);
    }

    /** Posts the encrypted values under p0, p1, ... as the activities do ("" stays plain). */
    protected JSONObject post(String url, boolean withToken, String... values) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i < values.length; i++) {
            // Each value is encrypted and hex-encoded. Empty ones are sent as "".
            body.put("p" + i, values[i].isEmpty() ? "" : EnclosedData.bytesToHex(new EnclosedData().enclosed(values[i])));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (withToken) {
            connection.setRequestProperty("Token", SaveData.getLoginToken(app));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes next() return the whole body in one piece.
            return new JSONObject(scanner.useDelimiter("\\A").next());
        }
    }

    /** Earns coins on the server the way a won spin does. */
    protected void earn(int coins) throws Exception {
        // The coin count is sent as a decimal string and encrypted like any other value.
        post(GetServices.CreditSpin, true, "" + coins);
    }
}
