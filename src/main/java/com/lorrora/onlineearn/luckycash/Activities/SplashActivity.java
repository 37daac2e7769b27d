/*
 * Splash screen that waits two seconds, makes sure the phone-state permission and a network are
 * present, then, for a signed-in user, posts the app's package name to the user-data endpoint and
 * caches the reply. Every delayed step goes through the shared handler, and onDestroy clears its
 * queue. A successful reply saves the user's balance, links and ad keys through SaveData and
 * primes the interstitial and video ads. The package version code then picks an update dialog or
 * OpenNextScreen. Request failures and lost connectivity retry every 500 ms through runnable,
 * while a missing login or a false flag opens LoginActivity.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorrora.onlineearn.luckycash.Model.G_Banner;
import com.lorrora.onlineearn.luckycash.Model.G_Fullscreen;
import com.lorrora.onlineearn.luckycash.Model.G_Native;
import com.lorrora.onlineearn.luckycash.Model.G_Video;
import com.lorrora.onlineearn.luckycash.Model.MyPrm;
import com.lorrora.onlineearn.luckycash.Model.UserResponse;
import com.lorrora.onlineearn.luckycash.MyApplication;
import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.services.EnclosedData;
import com.lorrora.onlineearn.luckycash.services.GetData;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.image_splash)
    ImageView image_splash;

    /**
     * Both point at this activity once onCreate has run and are null before then, so nothing
     * posted to the handler may run earlier.
     */
    Context context;
    Activity activity;

    EnclosedData mcrypt;

    Handler handler;

    /**
     * Set only by a SplashUser reply whose flag is true; DisplayAlertMessage and OpenNextScreen
     * read it, so they can only be reached after such a reply.
     */
    UserResponse Response;

    // JNI
    static {
        // Runs once when the class is initialised, before any instance exists; if the library
        // cannot be loaded, the class fails to load and the screen never opens.
        System.loadLibrary("native-lib");
    }

    /**
     * Returns JSON text that SplashUser parses into MyPrm to get the field names of its request
     * body.
     */
    public native String stringFromJNI();

    /**
     * alertType 1 opens the server-given URL and adds CANCEL; both buttons go on to the next
     * screen. alertType 2 opens the store page and has no cancel button, so the user cannot leave
     * the dialog.
     */
    public void DisplayAlertMessage(final int alertType) {

        try {

            //1=update 2=hard update
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Back and outside taps cannot close the dialog, so only its buttons leave it.
            builder.setCancelable(false);
            builder.setTitle("Application Update Alert");
            builder.setMessage("Please Update the Application");
            builder.setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {

                        if (alertType == 1) {

                            // Read from the cached Response, which is why the dialog is only
                            // opened from a successful reply.
                            String get_Url = Response.getData().getPackage().getUrl();

                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(get_Url)));
                            } catch (ActivityNotFoundException anfe) {
                                // With no app for the link, the chooser tells the user so.
                                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(get_Url)), null));
                            }

                        } else {

                            // Tries the store app's market link first; with no app to handle it,
                            // the web page for the same package id opens instead.
                            final String appPackageName = getPackageName();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }

                    } catch (Exception e) {
                    }
                    // Dismissed whether or not a launch worked. For alertType 2 nothing follows,
                    // so the splash screen stays underneath.
                    dialogInterface.dismiss();
                    // An optional update goes on to the next screen, as CANCEL does.
                    if (alertType == 1) {
                        OpenNextScreen();
                    }
                }
            });

            if (alertType == 1) {

                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // The saved login is checked again here: a signed-in user goes on through
                        // OpenNextScreen, otherwise the splash closes and the login screen opens.
                        if (SaveData.getLogin(context)) {
                            OpenNextScreen();
                        } else {
                            finish();
                            GetServices.NewIntent(context, LoginActivity.class);
                        }
                    }
                });
            }
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Opens the signed-in user's next screen: VerifyLoginActivity while the profile has no mobile
     * number, otherwise MainActivity.
     */
    private void OpenNextScreen() {
        // The splash is finished before the next screen starts, so back from there does not return
        // here.
        finish();
        // Only a null mobile number picks VerifyLoginActivity; an empty string counts as present
        // and opens MainActivity.
        GetServices.NewIntent(context, Response.getData().getUser().getMobileNo() == null ? VerifyLoginActivity.class : MainActivity.class);
    }

    /**
     * Polls every 500 ms until a network is present, then retries SplashUser; it is also the retry
     * used on request failure, so a server that keeps failing is retried with no limit while the
     * screen is open.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A closed splash screen retries no more.
            if (isDestroyed()) {
                return;
            }
            if (GetServices.GetNetworkStatus(context)) {
                SplashUser();
            } else {
                // Re-posting itself makes the check repeat every 500 ms until a network appears or
                // the screen is destroyed.
                handler.postDelayed(runnable, 500);
            }
        }
    };

    /**
     * The 2000 ms delay (2 * 1000) lets the splash image show before the permission check runs.
     */
    public void FirstLoad() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (GetServices.Permissions_READ_PHONE_STATE(context)) {
                    LoadData();
                } else {
                    // The answer comes back through onRequestPermissionsResult.
                    GetServices.Request_READ_PHONE_STATE(activity);
                }
            }
        }, 2 * 1000);
    }

    /**
     * Rechecks every 500 ms with no limit until the network returns.
     */
    public void GetInternet() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!GetServices.GetNetworkStatus(context)) {
                    // While offline, each check calls GetInternet again, which posts a fresh
                    // runnable 500 ms later instead of reusing one.
                    GetInternet();

                } else {
                    // Once the network returns, the permission is checked again, because LoadData
                    // reads the device IDs.
                    if (GetServices.Permissions_READ_PHONE_STATE(context)) {
                        LoadData();
                    } else {
                        GetServices.Request_READ_PHONE_STATE(activity);
                    }
                }

            }
        }, 500);
    }

    /**
     * Used by SplashUser when the network drops between LoadData and the request; the shared
     * runnable then polls until it can call SplashUser.
     */
    public void GetNet() {
        handler.postDelayed(runnable, 500);
    }

    public void LoadData() {

        // Device IDs are stored in MyApplication.All_IMEI before any request, which is why every
        // path into LoadData checks the phone-state permission first.
        MyApplication.All_IMEI = GetServices.GetAllIMEI(context);

        if (GetServices.GetNetworkStatus(context)) {

            // Only a saved login fetches user data; without one no request is made.
            if (SaveData.getLogin(context)) {
                SplashUser();
            } else {
                finish();
                GetServices.NewIntent(context, LoginActivity.class);
            }

        } else {

            GetServices.ShowMessageInternet(context, "Please check your internet connection");
            // The message is shown once; GetInternet then polls quietly.
            GetInternet();
        }
    }

    public void SplashUser() {

        Log.e("SplashUser", "--");

        if (GetServices.GetNetworkStatus(context)) {

            JSONObject jsonObject = new JSONObject();
            StringEntity entity = null;

            Gson gson = new Gson();
            // The JSON from stringFromJNI is parsed into MyPrm. Its first list entry becomes the
            // key under which the package name is sent.
            MyPrm myPrm = gson.fromJson(stringFromJNI(), MyPrm.class);
            List<String> inparams = myPrm.getMyPrm();


            try {
                jsonObject.put(inparams.get(0), context.getPackageName());
                // The body is a one-field JSON object whose value is this app's package name, sent
                // below as application/json.
                entity = new StringEntity(jsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both onFailure overloads retry through runnable after 500 ms, whether the error body
            // was text or JSON; onSuccess handles the reply.
            GetData.GetClient(context, true).post(context, GetServices.GetUserData, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    handler.postDelayed(runnable, 500);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    handler.postDelayed(runnable, 500);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    if (response != null) {
                        try {

                            // If the flag key is missing, getBoolean throws JSONException; the
                            // catch below only logs it, and no screen is opened.
                            if (response.getBoolean("flag")) {

                                Gson gson = new Gson();
                                Response = gson.fromJson(response.toString(), UserResponse.class);

                                // Each value is turned into text with "" + before SaveData stores
                                // it.
                                SaveData.setBalance(context, "" + Response.getData().getUser().getFinalBalance());

                                // A null link is stored as an empty string, so later reads get
                                // text rather than null.
                                String tele = Response.getData().getUser().getTelegramUrl() == null ? "" : Response.getData().getUser().getTelegramUrl();
                                SaveData.setTelegramLink(context, "" + tele);
                                SaveData.setTelegramCoin(context, "" + Response.getData().getUser().getTelegramCoin());

                                String you = Response.getData().getUser().getYoutubeUrl() == null ? "" : Response.getData().getUser().getYoutubeUrl();
                                SaveData.setYoutubeLink(context, "" + you);
                                SaveData.setYoutubeCoin(context, "" + Response.getData().getUser().getYoutubeCoin());

                                SaveData.setMobileAds(context, "" + Response.getData().getGoogleAppId());
                                SaveData.setRs(context, "" + Response.getData().getUser().getRs());
                                SaveData.setDoller(context, "" + Response.getData().getUser().getDoller());
                                SaveData.setReferralCode(context, Response.getData().getUser().getReferralCode());

                                // ----- BANNER -----

                                List<G_Banner> gBanners = Response.getData().getGBanner();
                                // Only the first two keys of each ad list are kept. A null or
                                // empty list leaves the saved keys unchanged, and any further
                                // entries are ignored.
                                if (gBanners != null) {
                                    if (gBanners.size() >= 1) {
                                        SaveData.setBannerOne(context, gBanners.get(0).getKey());
                                    }
                                    if (gBanners.size() >= 2) {
                                        SaveData.setBannerTwo(context, gBanners.get(1).getKey());
                                    }
                                }

                                // ----- FullScreen  -----

                                List<G_Fullscreen> gFullscreens = Response.getData().getGInterstitial();
                                if (gFullscreens != null) {

                                    // Each interstitial key is saved before
                                    // GetServices.GetInterstitialAd1 or GetInterstitialAd2 is
                                    // given a new InterstitialAd.
                                    if (gFullscreens.size() >= 1) {
                                        SaveData.setInterstitialOne(context, gFullscreens.get(0).getKey());
                                        GetServices.GetInterstitialAd1(context, new InterstitialAd(context));
                                    }

                                    if (gFullscreens.size() >= 2) {
                                        SaveData.setInterstitialTwo(context, gFullscreens.get(1).getKey());
                                        GetServices.GetInterstitialAd2(context, new InterstitialAd(context));
                                    }
                                }

                                //-----  VIDEO  -----

                                List<G_Video> gVideo = Response.getData().getGVideo();
                                if (gVideo != null) {

                                    if (gVideo.size() >= 1) {
                                        SaveData.setVideoOne(context, gVideo.get(0).getKey());
                                        // Only the first video key triggers GetServices.VideoAd;
                                        // the second is only saved.
                                        GetServices.VideoAd(context);
                                    }
                                    if (gVideo.size() >= 2) {
                                        SaveData.setVideoTwo(context, gVideo.get(1).getKey());
                                    }
                                }

                                //-----  Native  -----

                                List<G_Native> gNative = Response.getData().getGNative();
                                if (gNative != null) {

                                    if (gNative.size() >= 1) {
                                        SaveData.setNativeOne(context, gNative.get(0).getKey());
                                    }
                                    if (gNative.size() >= 2) {
                                        SaveData.setNativeTwo(context, gNative.get(1).getKey());
                                    }
                                }

                                // Set after all ad keys are stored and before any screen change.
                                MyApplication.IsGetData = true;

                                // Both branches use the same test: a server version code above 4
                                // shows the dialog, so 5 shows it and 4 goes straight to
                                // OpenNextScreen. A hard update picks alertType 2, with no CANCEL;
                                // otherwise alertType 1 is used.
                                if (Response.getData().getPackage().getHardUpdate()) {

                                    if (4 < Response.getData().getPackage().getVersionCode()) {
                                        DisplayAlertMessage(2);

                                    } else {
                                        OpenNextScreen();
                                    }

                                } else {

                                    if (4 < Response.getData().getPackage().getVersionCode()) {

                                        DisplayAlertMessage(1);

                                    } else {
                                        OpenNextScreen();
                                    }
                                }

                            } else {

                                // ---- FLAG FALSE ------

                                GetServices.ShowToast(context, response.getString("message"));

                                // When the flag is false, the server's message is shown and the
                                // user is sent to log in again.
                                finish();
                                GetServices.NewIntent(context, LoginActivity.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } else {
            GetNet();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Views must be bound, and context and activity set, before FirstLoad posts work that
        // reads them.
        ButterKnife.bind(this);
        context = this;
        activity = this;

        // Created on the main thread in onCreate, so every delayed step runs on the UI thread.
        handler = new Handler();
        mcrypt = new EnclosedData();

        Glide.with(context).load(R.drawable.splash).into(image_splash);

        // FirstLoad starts the chain FirstLoad, LoadData, SplashUser.
        FirstLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending post from this handler: FirstLoad, GetInternet and runnable. A
        // network reply that arrives later can still post runnable, which then stops at its
        // isDestroyed check.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the phone-state request code is handled here.
        if (requestCode == GetServices.REQUEST_READ_PHONE_STATE) {

            try {

                // With an empty grantResults the loop does not run, so this stays false.
                boolean permissionGranted = false;

                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                        break;
                    else permissionGranted = true;
                }

                if (permissionGranted) {

                    LoadData();

                } else {

                    // Rationale is true when the user denied without choosing not to be asked
                    // again, so the request is shown again after a short toast.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this, permissions[0])) {

                        if (!GetServices.Permissions_READ_PHONE_STATE(context)) {

                            Toast.makeText(context, "Permission Required", Toast.LENGTH_SHORT).show();
                            GetServices.Request_READ_PHONE_STATE(activity);
                        }

                    } else {

                        if (!GetServices.Permissions_READ_PHONE_STATE(context)) {

                            // Posted 100 ms later on a new Handler, not the activity's one, so
                            // onDestroy does not remove it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "Unable to get Permission", Toast.LENGTH_LONG).show();
                                }
                            }, 100);

                            // When the system will no longer show the prompt, the case is handed
                            // to GetServices.Request_DontAskMeAgain.
                            GetServices.Request_DontAskMeAgain(context, activity);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
