/*
 * Signs the user in with a Google account, registers that sign-in with a backend, and then opens
 * the next screen. A click on the login layout passes the cached Google account, or the result of
 * the Google sign-in screen via onActivityResult, into handleSignInResult. That method stores the
 * profile in SaveData and calls SetRegistration. SetRegistration builds a JSON body whose keys
 * come from the native stringFromJNI string and posts it to GetServices.Android_Login. On success
 * it stores the balance, links, token and ad keys, then opens VerifyLoginActivity or MainActivity;
 * most failures during a Google session revoke Google access.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    /**
     * Built in onCreate; it starts the Google sign-in screen and revokes access after a failed or
     * refused registration.
     */
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Set to this activity in onCreate; the anonymous callbacks below use it for toasts, SaveData
     * and navigation.
     */
    Context context;
    /**
     * Created in onCreate; the output of its enclosed method for each outgoing value is
     * hex-encoded by bytesToHex before it goes into the request body.
     */
    EnclosedData mcrypt;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.layout_login)
    LinearLayout layout_login;
    /**
     * Request code that onActivityResult matches to recognise the result of the Google sign-in
     * screen.
     */
    private static final int RC_SIGN_IN = 7;

    static {
        // Loads the native library behind stringFromJNI; the static initialiser runs before any
        // instance exists, so the library is loaded before that method can be called.
        System.loadLibrary("native-lib");
    }

    /**
     * Checks connectivity every 200 ms on the main thread until GetNetworkStatus reports a
     * network, then retries SetRegistration. Each pass posts a fresh delayed runnable instead of
     * recursing on the stack, so it keeps polling for as long as there is no network.
     */
    public void GetNet(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (GetServices.GetNetworkStatus(context)){
                    SetRegistration();
                }else {
                    GetNet();
                }
            }
        },200);
    }
    /**
     * Sends the stored Google profile and device identifiers to the login endpoint; with no
     * network it hands off to GetNet, which calls back here once connected. Field names come from
     * the native list by position: 0 name, 1 email, 2 and 3 the two IMEIs, 4 the Google id, 5 the
     * FCM token, so that list needs at least six entries.
     */
    public void SetRegistration(){
        if (GetServices.GetNetworkStatusWithDialog(context)){
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            MyPrm myPrm = gson.fromJson(stringFromJNI(), MyPrm.class);
            List<String> my_arrPrm= myPrm.getMyPrm();
            // Declared outside the try so the post below can pass it to the HTTP client.
            StringEntity entity = null;
            try {
                jsonObject.put(my_arrPrm.get(0), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getName(this.context))));
                jsonObject.put(my_arrPrm.get(1), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getEmail(this.context))));
                final String IMEI1;
                final String IMEI2;
                // IMEIs are looked up once and cached in MyApplication.All_IMEI, and later calls
                // reuse the cache. If the lookup returns null the cache stays null, so the next
                // call tries again; a null slot becomes "".
                if (MyApplication.All_IMEI == null) {
                    MyApplication.All_IMEI = GetServices.GetAllIMEI(context);
                    if (MyApplication.All_IMEI != null) {
                        IMEI1 = MyApplication.All_IMEI[0] == null ? "" : MyApplication.All_IMEI[0];
                        IMEI2 = MyApplication.All_IMEI[1] == null ? "" : MyApplication.All_IMEI[1];
                    } else {
                        IMEI1 = "";
                        IMEI2 = "";
                    }
                }else {
                    IMEI1 = MyApplication.All_IMEI[0] == null ? "" : MyApplication.All_IMEI[0];
                    IMEI2 = MyApplication.All_IMEI[1] == null ? "" : MyApplication.All_IMEI[1];
                }
                // An empty IMEI is sent as "" instead of being passed through enclosed, so a
                // device with one slot sends "" under key 3.
                jsonObject.put(my_arrPrm.get(2), IMEI1.equalsIgnoreCase("") ? "" : EnclosedData.bytesToHex(mcrypt.enclosed(IMEI1)));
                jsonObject.put(my_arrPrm.get(3),IMEI2.equalsIgnoreCase("") ? "" : EnclosedData.bytesToHex(mcrypt.enclosed(IMEI2)));
                jsonObject.put(my_arrPrm.get(4), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getID(context))));
                jsonObject.put(my_arrPrm.get(5), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getTokenFCM(context))));
                entity = new StringEntity(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Callbacks frame the request: onStart shows the progress dialog and onFinish hides
            // it, whichever outcome handler runs in between.
            GetData.GetClient(this.context, false).post(this.context, GetServices.Android_Login, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onStart() {
                    super.onStart();
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    GetServices.hideProgressDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    // Revoking Google access on failure means the next attempt has to go through
                    // Google consent again instead of reusing the cached account.
                    if (SaveData.getIsGoogle(context)){
                        mGoogleSignInClient.revokeAccess();
                    }
                    GetServices.ShowToast(context,"Oops!!! Please try again");
                    Log.e("throwable",t.toString()+"-");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    if (SaveData.getIsGoogle(context)){
                        mGoogleSignInClient.revokeAccess();
                    }
                    GetServices.ShowToast(context,"Oops!!! Please try again");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                    try {
                        if (res != null) {
                            // A true flag means the server accepted the login. The body is then
                            // mapped onto UserResponse and is also read as raw JSON further down
                            // for routing.
                            if (res.getBoolean("flag")) {

                                Gson gson= new Gson();
                                final UserResponse userResponse=gson.fromJson(res.toString(),UserResponse.class);

                                // The topic is the app name with spaces and hyphens removed plus
                                // "News"; for example, "Lucky Cash" would give "LuckyCashNews".
                                FirebaseMessaging.getInstance().subscribeToTopic(context.getString(R.string.app_name).replace(" ","").replace("-","") + "News");
                                SaveData.setBalance(context, userResponse.getData().getUser().getFinalBalance() + "");
                                // Null links are stored as "", because concatenating null with ""
                                // would store the text "null".
                                SaveData.setTelegramLink(context,userResponse.getData().getUser().getTelegramUrl()==null ? "":userResponse.getData().getUser().getTelegramUrl()+"");
                                SaveData.setTelegramCoin(context,userResponse.getData().getUser().getTelegramCoin()+"");
                                SaveData.setYoutubeLink(context,userResponse.getData().getUser().getYoutubeUrl()==null ? "":userResponse.getData().getUser().getYoutubeUrl()+"");
                                SaveData.setYoutubeCoin(context,userResponse.getData().getUser().getYoutubeCoin()+"");
                                SaveData.setMobileAds(context,userResponse.getData().getGoogleAppId()+"");
                                SaveData.setRs(context,userResponse.getData().getUser().getRs()+"");
                                SaveData.setDoller(context, userResponse.getData().getUser().getDoller()+"");
                                // Left-pad the balance with zeros to seven digits
                                String balance= SaveData.getBalance(context);
                                // For example, a balance of "1250" has length 4, so padding is 3
                                // and the loop prepends three zeros to give "0001250". A balance
                                // of seven or more digits gives padding of zero or less and is
                                // stored unchanged.
                                int padding=7 - balance.length();
                                for (int i = 0; i < padding; i++) {
                                    balance = "0" + balance;
                                }
                                SaveData.setMyCoin(context, balance);

                                SaveData.setLogin(context, true);
                                SaveData.setLoginToken(context, userResponse.getData().getToken());
                                SaveData.setReferralCode(context, userResponse.getData().getUser().getReferralCode());
                                SaveData.setUserName(context, userResponse.getData().getUser().getUserName());
                                SaveData.setMobileNo(context, userResponse.getData().getUser().getMobileNo());
                                SaveData.setIsVerify(context, userResponse.getData().getUser().getVerifyStatus());
                                // For each ad type only the first two entries are stored and any
                                // extras are ignored. A null or short list leaves the slots it
                                // does not reach with their earlier saved keys.
                                List<G_Banner> arrBanner=userResponse.getData().getGBanner();
                                if (arrBanner!=null){
                                    if (arrBanner.size() >= 1) {
                                        SaveData.setBannerOne(context, arrBanner.get(0).getKey());
                                    }
                                    if (arrBanner.size() >= 2) {
                                        SaveData.setBannerTwo(context, arrBanner.get(1).getKey());
                                    }
                                }

                                List<G_Fullscreen> arrInterstitial=userResponse.getData().getGInterstitial();
                                if (arrInterstitial!=null){
                                    if (arrInterstitial.size() >= 1) {
                                        SaveData.setInterstitialOne(context, arrInterstitial.get(0).getKey());
                                        // Each interstitial slot starts loading its own new
                                        // InterstitialAd right after its key is saved.
                                        GetServices.GetInterstitialAd1(context,new InterstitialAd(context));
                                    }
                                    if (arrInterstitial.size() >= 2) {
                                        SaveData.setInterstitialTwo(context, arrInterstitial.get(1).getKey());
                                        GetServices.GetInterstitialAd2(context,new InterstitialAd(context));
                                    }
                                }

                                List<G_Video> arrVideo=userResponse.getData().getGVideo();
                                if (arrVideo!=null){
                                    if (arrVideo.size() >= 1) {
                                        SaveData.setVideoOne(context, arrVideo.get(0).getKey());
                                        // Only the first video key starts a video ad load; the
                                        // second is only stored.
                                        GetServices.VideoAd(context);
                                    }
                                    if (arrVideo.size() >= 2) {
                                        SaveData.setVideoTwo(context, arrVideo.get(1).getKey());
                                    }
                                }

                                List<G_Native> arrNative=userResponse.getData().getGNative();
                                if (arrNative!=null){
                                    if (arrNative.size() >= 1) {
                                        SaveData.setNativeOne(context, arrNative.get(0).getKey());
                                    }
                                    if (arrNative.size() >= 2) {
                                        SaveData.setNativeTwo(context, arrNative.get(1).getKey());
                                    }
                                }

                                JSONObject data_obj=res.getJSONObject("data");
                                JSONObject user=data_obj.getJSONObject("user");
                                // Routing reads the raw JSON: getString turns a JSON null
                                // mobile_no into the text "null", which sends the user to
                                // VerifyLoginActivity, while any other value goes to MainActivity.
                                // A missing mobile_no throws and lands in the catch below.
                                // finish() closes this screen, so Back does not return to login.
                                if(user.getString("mobile_no").equalsIgnoreCase("null")){
                                    finish();
                                    GetServices.NewIntent(context, VerifyLoginActivity.class);
                                }else {
                                    finish();
                                    GetServices.NewIntent(context, MainActivity.class);
                                }
                            } else{
                                // A refused login with code 2 also goes to verification and keeps
                                // the Google session. Any other code shows the server's message
                                // and revokes Google access.
                                if (res.getInt("code") == 2){
                                    finish();
                                    GetServices.NewIntent(context, VerifyLoginActivity.class);
                                }else{
                                    GetServices.ShowToast(context, res.getString("message"));
                                    if (SaveData.getIsGoogle(context)){
                                        mGoogleSignInClient.revokeAccess();
                                    }
                                }
                            }
                        } else{
                            if (SaveData.getIsGoogle(context)){
                                mGoogleSignInClient.revokeAccess();
                            }
                        }
                    } catch (Exception e) {
                        // Any missing field or parse error in the success path ends here and is
                        // treated like a failure.
                        e.printStackTrace();
                        if (SaveData.getIsGoogle(context)){
                            mGoogleSignInClient.revokeAccess();
                        }
                    }
                }
            });
        }else {
            GetNet();
        }
    }

    /**
     * A null account means nobody is signed in: the login flags are cleared and the Google sign-in
     * screen starts, and its result returns here through onActivityResult. For a non-null account,
     * every null profile field is saved as "" and registration starts. The login flag is set
     * before the server has answered.
     */
    public void handleSignInResult(GoogleSignInAccount account) {
        if (account != null) {
            String personId = "";
            String personName ="";
            String personGivenName ="";
            String personFamilyName ="";
            String personPhoto ="";
            String personEmail ="";

            if (account.getId() != null){
                personId =account.getId();
            }
            if (account.getDisplayName() != null){
                personName = account.getDisplayName();
            }
            if (account.getGivenName() != null){
                personGivenName =account.getGivenName();
            }
            if (account.getFamilyName() != null){
                personFamilyName=account.getFamilyName();
            }
            if (account.getPhotoUrl() != null){
                personPhoto=account.getPhotoUrl().toString();
            }
            if (account.getEmail() != null){
                personEmail =account.getEmail();
            }
            SaveData.setID(this.context,personId);
            SaveData.setName(this.context,personName);
            SaveData.setGivenName(this.context,personGivenName);
            SaveData.setFamilyName(this.context,personFamilyName);
            SaveData.setPhotoUrl(this.context,personPhoto);
            SaveData.setEmail(this.context,personEmail);
            SaveData.setLogin(this.context,true);
            SaveData.setIsGoogle(this.context,true);
            SetRegistration();
        }else{
            SaveData.setLogin(this.context,false);
            SaveData.setIsGoogle(this.context,false);
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes get only the superclass handling.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in fails or is cancelled; the user sees
                // a toast and nothing is saved.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                handleSignInResult(account);
            } catch (ApiException e) {
                e.printStackTrace();
                Log.e("GOOGLELOGIN", e.getMessage() + "-");
                GetServices.ShowToast(context,"Oops!!! Please try again");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView so that ButterKnife can find layoutMain and layout_login in
        // the inflated layout.
        ButterKnife.bind(this);
        context=this;
        // context and mcrypt are both set before the click listener exists, so SetRegistration
        // never sees them unset.
        mcrypt=new EnclosedData();

        GetServices.SetLayoutFont(context,layoutMain);
        // DEFAULT_SIGN_IN with requestEmail gives the account the id, profile and email fields
        // read in handleSignInResult.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        layout_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reusing an account already signed in on this device skips the sign-in screen;
                // when there is none, handleSignInResult opens it.
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
                handleSignInResult(account);
            }
        });
    }
    /**
     * Returns a JSON string that SetRegistration parses into MyPrm; its list supplies the
     * request's field names.
     */
    public native String stringFromJNI();
}
