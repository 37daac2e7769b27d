/*
 * Completes sign-in by collecting a mobile number, an optional referral code and a country, then
 * registering them with the server. onCreate shows the saved name, email and photo, fills the
 * country spinner, and wires the verify button, which calls UpdateUser once a number is entered.
 * UpdateUser encrypts profile, device and form values under parameter names from the native
 * library and posts them. On a positive reply it caches the balance, links, token and ad unit keys
 * in SaveData, starts ad loading, and replaces this screen with MainActivity.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorrora.onlineearn.luckycash.Adapter.CountryAdapter;
import com.lorrora.onlineearn.luckycash.Model.Country;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyLoginActivity extends AppCompatActivity {


    @BindView(R.id.img_user)
    ImageView img_user;
    @BindView(R.id.txt_userName)
    TextView txt_userName;
    @BindView(R.id.txt_userEmail)
    TextView txt_userEmail;
    @BindView(R.id.edt_mobile_number)
    EditText edt_mobile_number;
    @BindView(R.id.edt_refer_code)
    EditText edt_refer_code;
    @BindView(R.id.btn_verify)
    Button btn_verify;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.sp_Country)
    Spinner sp_Country;
    @BindView(R.id.txt_country_code)
    TextView txt_country_code;
    @BindView(R.id.txt_country)
    TextView txt_country;
    @BindView(R.id.layout_txt)
    LinearLayout layout_txt;
    Context context;
    EnclosedData mcrypt;
    /**
     * Name of the country last picked in the spinner. It is sent with the login request and stays
     * empty until a selection event sets it.
     */
    String strSelectedCountry = "";

    /**
     * Supplies, as JSON, the list of request field names that UpdateUser reads by index 0 to 8.
     */
    public native String stringFromJNI();

    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Runs only when the network check passes, and that check may show a dialog. Names 0 to 8 key,
     * in order: name, email, two IMEIs, id, FCM token, mobile number, referral code and country.
     * Each non-empty value is encrypted by mcrypt and then hex-encoded. Exceptions while building
     * the body are only printed.
     */
    public void UpdateUser() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            JSONObject json = new JSONObject();
            StringEntity entity = null;

            // request parameter names come from the native library as JSON
            Gson gson = new Gson();
            final MyPrm myPrm = gson.fromJson(stringFromJNI(), MyPrm.class);
            List<String> arrPrm = myPrm.getMyPrm();

            try {
                json.put(arrPrm.get(0), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getName(context))));
                json.put(arrPrm.get(1), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getEmail(context))));


                String IMEI_1 = "", IMEI_2 = "";
                // IMEIs are fetched once and cached in MyApplication.All_IMEI, so later calls
                // reuse them. A null slot becomes an empty string, and if the lookup itself
                // returns null, both values stay empty.
                if (MyApplication.All_IMEI == null) {
                    MyApplication.All_IMEI = GetServices.GetAllIMEI(context);
                    if (MyApplication.All_IMEI != null) {
                        IMEI_1 = MyApplication.All_IMEI[0] == null ? "" : MyApplication.All_IMEI[0];
                        IMEI_2 = MyApplication.All_IMEI[1] == null ? "" : MyApplication.All_IMEI[1];
                    }

                } else {
                    IMEI_1 = MyApplication.All_IMEI[0] == null ? "" : MyApplication.All_IMEI[0];
                    IMEI_2 = MyApplication.All_IMEI[1] == null ? "" : MyApplication.All_IMEI[1];
                }


                // An empty IMEI is sent as a plain empty string and skips encryption. The referral
                // code below is handled the same way.
                json.put(arrPrm.get(2), IMEI_1.equalsIgnoreCase("") ? "" : EnclosedData.bytesToHex(mcrypt.enclosed(IMEI_1)));
                json.put(arrPrm.get(3), IMEI_2.equalsIgnoreCase("") ? "" : EnclosedData.bytesToHex(mcrypt.enclosed(IMEI_2)));
                json.put(arrPrm.get(4), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getID(context))));
                json.put(arrPrm.get(5), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getTokenFCM(context))));
                json.put(arrPrm.get(6), EnclosedData.bytesToHex(mcrypt.enclosed(edt_mobile_number.getText().toString().trim())));


                json.put(arrPrm.get(7), TextUtils.isEmpty(edt_refer_code.getText().toString().trim()) ? "" : EnclosedData.bytesToHex(mcrypt.enclosed(edt_refer_code.getText().toString().trim())));
                json.put(arrPrm.get(8), EnclosedData.bytesToHex(mcrypt.enclosed(strSelectedCountry)));

                entity = new StringEntity(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Posts to the login endpoint. onStart shows the shared progress dialog and onFinish
            // hides it, so the dialog stays up for the whole call.
            GetData.GetClient(context, true).post(context, GetServices.Android_Login, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response != null) {
                        try {

                            // On a true flag, the whole reply is parsed into UserResponse and its
                            // data.user fields are copied into SaveData. Any exception in this
                            // block, such as a missing field, is printed and leaves the screen
                            // open with no toast.
                            if (response.getBoolean("flag")) {


                                // Stores the typed number first. The number the server returns
                                // overwrites it a few lines below.
                                SaveData.setMobileNo(context,edt_mobile_number.getText().toString().trim());
                                Gson gson = new Gson();
                                UserResponse userResponse = gson.fromJson(response.toString(), UserResponse.class);
                                // balance update
                                SaveData.setBalance(context, userResponse.getData().getUser().getFinalBalance()+"");

                                // Null URLs are stored as empty strings. Without the check, the +
                                // "" would store the literal text "null".
                                SaveData.setTelegramLink(context, userResponse.getData().getUser().getTelegramUrl()==null ? "" : userResponse.getData().getUser().getTelegramUrl() + "");
                                SaveData.setTelegramCoin(context, userResponse.getData().getUser().getTelegramCoin() + "");
                                SaveData.setYoutubeLink(context, userResponse.getData().getUser().getYoutubeUrl()==null ? "" : userResponse.getData().getUser().getYoutubeUrl() + "");
                                SaveData.setYoutubeCoin(context, userResponse.getData().getUser().getYoutubeCoin() + "");
                                SaveData.setMobileAds(context, userResponse.getData().getGoogleAppId() + "");
                                SaveData.setRs(context, userResponse.getData().getUser().getRs() + "");
                                SaveData.setDoller(context, userResponse.getData().getUser().getDoller() + "");

                                String strUpdateBalance = SaveData.getBalance(context);
                                // Worked example for the seven-character padding: balance "1234"
                                // gives padding 3 and becomes "0001234". A balance of seven or
                                // more characters gets zero or negative padding, so the loop does
                                // not run.
                                int padding = 7 - strUpdateBalance.length();

                                // left-pad the balance with zeros to seven digits
                                for (int i = 0; i < padding; i++) {
                                    strUpdateBalance = "0" + strUpdateBalance;
                                }
                                SaveData.setMyCoin(context, strUpdateBalance);


                                SaveData.setLogin(context, true);
                                SaveData.setLoginToken(context, userResponse.getData().getToken());
                                SaveData.setReferralCode(context, userResponse.getData().getUser().getReferralCode());
                                SaveData.setUserName(context, userResponse.getData().getUser().getUserName());
                                SaveData.setMobileNo(context, userResponse.getData().getUser().getMobileNo());

                                // Each ad list yields at most two unit keys: entry 0 fills the
                                // "One" slot and entry 1 fills the "Two" slot. Extra entries are
                                // ignored, and a null or empty list leaves the stored keys as they
                                // were.
                                List<G_Banner> bannerList = userResponse.getData().getGBanner();
                                if (bannerList != null) {
                                    if (bannerList.size() >= 1) {
                                        SaveData.setBannerOne(context, bannerList.get(0).getKey());
                                    }
                                    if (bannerList.size() >= 2) {
                                        SaveData.setBannerTwo(context, bannerList.get(1).getKey());
                                    }
                                }

                                List<G_Fullscreen> g_fullscreens = userResponse.getData().getGInterstitial();
                                if (g_fullscreens != null) {
                                    if (g_fullscreens.size() >= 1) {
                                        SaveData.setInterstitialOne(context, g_fullscreens.get(0).getKey());
                                        // Each interstitial loader is called only after its own
                                        // key has been saved, and only when the server sent that
                                        // slot.
                                        GetServices.GetInterstitialAd1(context, new InterstitialAd(context));
                                    }
                                    if (g_fullscreens.size() >= 2) {
                                        SaveData.setInterstitialTwo(context, g_fullscreens.get(1).getKey());
                                        GetServices.GetInterstitialAd2(context, new InterstitialAd(context));
                                    }
                                }

                                List<G_Video> g_videos = userResponse.getData().getGVideo();
                                if (g_videos != null) {
                                    if (g_videos.size() >= 1) {
                                        SaveData.setVideoOne(context, g_videos.get(0).getKey());
                                        // Only the first video key triggers the video ad setup.
                                        // The second key is just stored.
                                        GetServices.VideoAd(context);
                                    }
                                    if (g_videos.size() >= 2) {
                                        SaveData.setVideoTwo(context, g_videos.get(1).getKey());
                                    }
                                }

                                List<G_Native> g_natives = userResponse.getData().getGNative();
                                if (g_natives != null) {
                                    if (g_natives.size() >= 1) {
                                        SaveData.setNativeOne(context, g_natives.get(0).getKey());
                                    }
                                    if (g_natives.size() >= 2) {
                                        SaveData.setNativeTwo(context, g_natives.get(1).getKey());
                                    }
                                }

                                // Finishing before starting MainActivity removes this screen from
                                // the back stack, so pressing back on the main screen does not
                                // return here.
                                VerifyLoginActivity.this.finish();
                                GetServices.NewIntent(context, MainActivity.class);

                            } else {
                                // A false flag keeps the user on this screen and shows the
                                // server's message.
                                GetServices.ShowToast(context, response.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Both failure callbacks show the same generic retry toast and store nothing.
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    GetServices.hideProgressDialog();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    GetServices.showProgressDialog(context);
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_login);
        ButterKnife.bind(this);
        context = this;
        mcrypt = new EnclosedData();
        // The whole layout gets the app fonts first, then the country code and country name labels
        // get their specific bold and regular faces.
        GetServices.SetLayoutFont(this, layoutMain);
        txt_country_code.setTypeface(GetServices.CustomBoldFont(context));
        txt_country.setTypeface(GetServices.CustomRegularFont(context));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Glide shows the launcher icon while the stored photo URL loads and keeps it if loading
        // fails.
        Glide.with(this).load(SaveData.getPhotoUrl(this))
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)).into(img_user);

        txt_userName.setText(SaveData.getName(this));
        txt_userEmail.setText(SaveData.getEmail(this));

        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty trimmed number is rejected here. Country and referral code are not
                // checked before UpdateUser runs.
                if (edt_mobile_number.getText().toString().trim().equals("")) {
                    GetServices.ShowToast(context, "Please Enter Mobile Number");
                } else {
                    UpdateUser();
                }
            }
        });

        // The same country list feeds both the adapter and the listener, so spinner position i
        // maps directly to countries.get(i).
        final ArrayList<Country> countries = (ArrayList<Country>) GetServices.GetCountry(context);
        CountryAdapter countryAdapter = new CountryAdapter(this, R.layout.layout_country_spinner, countries);
        sp_Country.setAdapter(countryAdapter);
        sp_Country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each selection updates the value sent in the request and the visible labels,
                // e.g. a country with code 91 shows " (+91) " next to its name.
                strSelectedCountry = countries.get(i).getCountry_name();
                txt_country_code.setText(" (+" + countries.get(i).getCountry_code() + ") ");
                txt_country.setText(countries.get(i).getCountry_name());
                Log.e("countryName", countries.get(i).getCountry_name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Tapping the text row opens the spinner's dropdown, so the row works as the visible
        // country picker.
        layout_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sp_Country.performClick();
            }
        });

    }
}
