/*
 * Collects static helpers that many screens call. Endpoint strings are built from URL when the
 * class loads. One progress dialog at a time is tracked in a static field, and the Show/Hide
 * methods replace or clear it. Each ad helper initializes MobileAds with the stored app id before
 * loading. The interstitials are kept in static fields: GetInterstitialAdN loads one, and
 * ShowInterstitialAdN shows it only once loaded, otherwise it starts a new load. So the first show
 * call before any load shows nothing.
 */
package com.lorrora.onlineearn.luckycash.services;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrora.onlineearn.luckycash.Model.Country;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Shared helpers: backend endpoints, toasts, dialogs, fonts, permissions and the ad calls.
 */
public class GetServices {

    /**
     * Base address of the backend. Defaults to this machine; the "luckycash.url" system property
     * overrides it (it must end with "/").
     */
    public static final String URL = System.getProperty("luckycash.url", "http://127.0.0.1:8787/");

    /**
     * Each endpoint is fixed when the class loads, so setting the system property afterwards does
     * not change these strings.
     */
    public static final String GetUserData = URL + "GetUserData";
    public static final String Android_Login = URL + "Android_Login";
    /**
     * The caller appends the time zone name, e.g. "Kolkata".
     */
    public static final String GetCurrentDate = URL + "GetCurrentDate/";
    public static final String FunrewardWiseCoin = URL + "FunrewardWiseCoin";
    public static final String FunrewardWiseCredit = URL + "FunrewardWiseCredit";
    public static final String GetSpin = URL + "GetSpin";
    public static final String CreditSpin = URL + "CreditSpin";
    public static final String Get_Task = URL + "Get_Task";
    public static final String GetRedeemPlan = URL + "GetRedeemPlan";
    public static final String RedeemReq = URL + "RedeemReq";
    public static final String UserRedeemHistory = URL + "UserRedeemHistory";
    public static final String GetMyTeam = URL + "GetMyTeam";
    public static final String GetNotifications = URL + "GetNotifications";
    public static final String GetQueryType = URL + "GetQueryType";
    public static final String HelpSupportRequest = URL + "HelpSupportRequest";
    public static final String AnswerHelpSupport = URL + "AnswerHelpSupport";
    public static final String VerifyReferralCode = URL + "VerifyReferralCode";

    /**
     * Game ids sent to FunrewardWiseCoin / FunrewardWiseCredit.
     */
    public static final String MatchColor = "1";
    public static final String FindOdd = "2";

    /**
     * Request codes for the permission prompts.
     */
    public static final int REQUEST_READ_PHONE_STATE = 200;
    /**
     * Kept distinct from 200, so a permission result can tell the storage prompt from the phone
     * prompt.
     */
    static final int REQUEST_STORAGE = 201;

    /**
     * Screens count their openings here and show an interstitial every fourth time.
     */
    public static int AdShowCount = 0;

    /**
     * Only one dialog is referenced here. Showing a new one first hides the previous one.
     */
    static ProgressDialog progressDialog;
    static InterstitialAd mInterstitialAd1;
    static InterstitialAd mInterstitialAd2;
    static RewardedVideoAd mRewardedVideoAd;

    public static void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starting an activity from a Context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
     * so the flag is added only in that case.
     */
    public static void NewIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ----- Fonts -----

    public static Typeface CustomBoldFont(Context context) {
        // The context is not used. This returns the system bold face.
        return Typeface.DEFAULT_BOLD;
    }

    public static Typeface CustomRegularFont(Context context) {
        return Typeface.DEFAULT;
    }

    /**
     * Gives every TextView under the group (Buttons and EditTexts included) the regular font.
     */
    public static void SetLayoutFont(Context context, ViewGroup viewGroup) {
        // Groups are walked recursively. Any other view that is a TextView, which includes Button
        // and EditText, gets the regular face, and other views are left alone.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                SetLayoutFont(context, (ViewGroup) child);
            } else if (child instanceof TextView) {
                ((TextView) child).setTypeface(CustomRegularFont(context));
            }
        }
    }

    // ----- Progress dialog -----

    public static void showProgressDialog(Context context) {
        ShowProgressDialog(context, "Please wait....");
    }

    public static void hideProgressDialog() {
        HideProgressDialog();
    }

    public static void ShowProgressDialog(Context context, String message) {
        HideProgressDialog();
        // A dialog cannot be shown on a finishing activity's window, so nothing is shown in that
        // case and progressDialog stays null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void HideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            // The dialog's window is already gone with its activity.
        }
        // Cleared even when dismiss failed, so the next show starts from a clean state.
        progressDialog = null;
    }

    // ----- Network -----

    public static boolean GetNetworkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no active network, so offline gives false.
        return info != null && info.isConnected();
    }

    public static boolean GetNetworkStatusWithDialog(Context context) {
        boolean status = GetNetworkStatus(context);
        if (!status) {
            // The dialog only informs the user. The caller still gets false and must stop its
            // request itself.
            ShowMessageInternet(context, "Please check your internet connection");
        }
        return status;
    }

    public static void ShowMessageInternet(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    // ----- Permissions -----

    public static boolean Permissions_READ_PHONE_STATE(Context context) {
        // Only checks the grant. Requesting it is done by Request_READ_PHONE_STATE, whose result
        // arrives with code 200.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void Request_READ_PHONE_STATE(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
    }

    /**
     * After "don't ask again" the system shows no prompt, so the user is sent to the app settings.
     */
    public static void Request_DontAskMeAgain(final Context context, final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog cannot be cancelled, so it leaves only through SETTINGS, which opens the
        // detail page for this package.
        builder.setCancelable(false);
        builder.setTitle("Permission Required");
        builder.setMessage("Please allow the phone permission in the app settings.");
        builder.setPositiveButton("SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        });
        builder.show();
    }

    public static boolean IsPermissionsAllowed(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void RequestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    /**
     * The device ids of both SIM slots; a slot stays null when it has none or it is not readable.
     */
    public static String[] GetAllIMEI(Context context) {
        // There are always two slots. Before Android O only slot 0 is read, so slot 1 stays null.
        String[] imei = new String[2];
        // Reading ids without READ_PHONE_STATE throws a SecurityException. It is caught, and the
        // array returns whatever was filled, possibly all null.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei[0] = telephonyManager.getImei(0);
                imei[1] = telephonyManager.getImei(1);
            } else {
                imei[0] = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * A random number from min to max - 1.
     */
    public static int RandomBetween(int min, int max) {
        // The lower bound is included and the upper bound excluded: RandomBetween(1, 5) gives 1 to
        // 4. max must be greater than min, or nextInt throws.
        return new Random().nextInt(max - min) + min;
    }

    /**
     * The country list from assets/country.json (empty if the file cannot be read).
     */
    public static List<Country> GetCountry(Context context) {
        ArrayList<Country> countries = new ArrayList<>();
        try {
            InputStream stream = context.getAssets().open("country.json");
            Reader reader = new InputStreamReader(stream, "UTF-8");
            // The anonymous TypeToken carries the generic List<Country> type, which a plain class
            // literal cannot express.
            List<Country> list = new Gson().fromJson(reader, new TypeToken<List<Country>>() {
            }.getType());
            reader.close();
            // Gson returns null for an empty file, so the list is added only when present.
            if (list != null) {
                countries.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countries;
    }

    // ----- Ads -----

    /**
     * Loads a banner into the layout. The layout shows only once an ad has loaded; until then
     * btnBanner stays in the ad's place.
     */
    public static void BannerAD(Context context, final LinearLayout layout, String key, final Button btnBanner) {
        MobileAds.initialize(context, SaveData.getMobileAds(context));
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(key);
        // The view is added before loading, but the layout stays hidden until onAdLoaded.
        layout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                layout.setVisibility(View.VISIBLE);
                btnBanner.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure btnBanner is not touched, so it stays visible in place of the ad.
                layout.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void GetInterstitialAd1(Context context, InterstitialAd interstitialAd) {
        mInterstitialAd1 = LoadInterstitialAd(context, interstitialAd, SaveData.getInterstitialOne(context));
    }

    public static void GetInterstitialAd2(Context context, InterstitialAd interstitialAd) {
        mInterstitialAd2 = LoadInterstitialAd(context, interstitialAd, SaveData.getInterstitialTwo(context));
    }

    /**
     * Loads the ad under the key, and again each time it is closed.
     */
    static InterstitialAd LoadInterstitialAd(Context context, final InterstitialAd interstitialAd, String key) {
        MobileAds.initialize(context, SaveData.getMobileAds(context));
        interstitialAd.setAdUnitId(key);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading on close means the next ShowInterstitialAd call can find a loaded ad.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    public static void ShowInterstitialAd1(Context context) {
        // The ad shows only when fully loaded, because calling show before that would display
        // nothing.
        if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        } else {
            // Starts a fresh load on a new instance that replaces the stored one. This call shows
            // nothing, and a later call can.
            GetInterstitialAd1(context, new InterstitialAd(context));
        }
    }

    public static void ShowInterstitialAd2(Context context) {
        if (mInterstitialAd2 != null && mInterstitialAd2.isLoaded()) {
            mInterstitialAd2.show();
        } else {
            GetInterstitialAd2(context, new InterstitialAd(context));
        }
    }

    public static void VideoAd(Context context) {
        MobileAds.initialize(context, SaveData.getMobileAds(context));
        // The rewarded instance is kept in the static field. This method only loads it and never
        // shows it.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.loadAd(SaveData.getVideoOne(context), new AdRequest.Builder().build());
    }
}
