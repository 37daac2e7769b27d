/*
 * Lets the user submit another user's referral code, checks it locally, then sends it to the
 * server in encrypted hex form and applies the reply. onCreate binds the views, shows the banner
 * ad and calls FirstLoad, which installs the click handlers. The verify button runs UserVerify
 * only after the input passes local checks. UserVerify builds a one-key JSON body whose key comes
 * from the native string, posts it asynchronously, saves the verified flag and new balance on
 * success, and reports the outcome through ShowDialog or a toast. context, mcrypt and dialog are
 * shared by these methods.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrora.onlineearn.luckycash.Model.MyPrm;
import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.services.EnclosedData;
import com.lorrora.onlineearn.luckycash.services.GetData;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyRerefCodeActivity extends AppCompatActivity {
    /**
     * Reassigned by each ShowDialog call. The OK listener reads this field, not a local, when it
     * dismisses.
     */
    Dialog dialog;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.txt_header)
    TextView txt_header;
    @BindView(R.id.btn_verify)
    Button btn_verify;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.img_notification)
    ImageView img_notification;

    /**
     * Created once in onCreate and reused by every UserVerify call to encrypt the entered code.
     */
    EnclosedData mcrypt;
    Context context;

    static  {
        // Loads the native library when the class initialises, before stringFromJNI can be called.
        // Without it the native method would fail to link.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_reref_code);

        // Must follow setContentView so the bound ids exist. FirstLoad and the handlers depend on
        // these fields.
        ButterKnife.bind(this);

        context = VerifyRerefCodeActivity.this;

        mcrypt  = new EnclosedData();


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        GetServices.BannerAD(context,AdLinear,SaveData.getBannerOne(context),btnBanner);

        // Runs after binding because it reads and configures the bound views.
        FirstLoad();

    }
    private void FirstLoad() {


        // Shows the balance stored on the device at screen creation.
        txt_balance.setText(SaveData.getBalance(context));

        GetServices.SetLayoutFont(context, layoutMain);
        txt_header.setTypeface(GetServices.CustomBoldFont(context));

        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Input is trimmed first, so "   " counts as empty and no request is sent.
                if(TextUtils.isEmpty(edt_code.getText().toString().trim())){
                    edt_code.setError("Please enter your code");
                }
                else if(TextUtils.equals(edt_code.getText().toString().trim(), SaveData.getReferralCode(context))){
                    edt_code.setError("Please do not enter your code");
                }

                else{
                    UserVerify();
                }
            }
        });

        img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetServices.NewIntent(context,NotificationActivity.class);
            }
        });



    }
    /**
     * Shows a non-cancelable dialog with the given title and message. When Isfinish is true, OK
     * also calls onBackPressed, which leaves this screen. Any exception while building the dialog
     * is only printed, so nothing appears.
     */
    public void ShowDialog(String Str_title, String str_message, final Boolean Isfinish)
    {
        try
        {
            // Only the most recently shown dialog stays reachable through the field.
            dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_NoFullScreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.app_dialog);
            // Replaces the transparent background set before setContentView with a translucent
            // dark one.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
            dialog.setTitle("");
            dialog.setCancelable(false);

            final TextView lbl_message  = dialog.findViewById(R.id.lblMessage);
            final TextView lbl_title    = dialog.findViewById(R.id.lblTitle);
            final Button btnok          = dialog.findViewById(R.id.btnOk);

            lbl_title.setText(Str_title);
            lbl_message.setText(str_message);

            btnok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Isfinish is a Boolean object and is unboxed here.
                    if(Isfinish){
                        onBackPressed();
                    }
                }
            });
            dialog.show();
        }catch (Exception e){e.printStackTrace(); }
    }
    /**
     * Does nothing unless GetNetworkStatusWithDialog returns true.
     */
    public void UserVerify() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {

            String  str_referral_code  =  edt_code.getText().toString().trim();

            JSONObject jsonObject = new JSONObject();

            // Request parameter names are supplied by the native library
            Gson gson = new Gson();
            // Only the first name in the list is used, as the request's single JSON key.
            List<String> prm = gson.fromJson(stringFromJNI(), MyPrm.class).getMyPrm();

            StringEntity entity = null;
            try {

                // The code is encrypted, turned into hex text and stored under that key, giving a
                // body like {name: "hex..."}.
                jsonObject.put(prm.get(0), EnclosedData.bytesToHex(mcrypt.enclosed(str_referral_code)));

                // If any step above throws, the error is only printed and the post below still
                // runs with entity left null.
                entity = new StringEntity(jsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Posts asynchronously with a JSON content type. The progress dialog is shown in
            // onStart and hidden in onFinish.
            GetData.GetClient(context, true).post(context, GetServices.VerifyReferralCode,
                    entity, "application/json", new JsonHttpResponseHandler() {

                        @Override
                        public void onStart() {
                            super.onStart();

                            GetServices.showProgressDialog(context);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();

                            // onFinish follows both success and failure, so the progress dialog is
                            // hidden either way.
                            GetServices.hideProgressDialog();

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {


                            try {

                                if (response != null) {
                                    // getBoolean throws if "flag" is missing. The catch below then
                                    // only prints it, and no dialog is shown.
                                    boolean flag = response.getBoolean("flag");

                                    if (flag) {

                                        // The verified state is saved before "data" is read. If
                                        // "data" is malformed, the flag stays saved but the
                                        // balance is not updated.
                                        SaveData.setIsVerify(context, true);

                                        edt_code.setText("");

                                        // The integer balance is stored as text, so 150 becomes
                                        // "150".
                                        int balance = response.getJSONObject("data").getInt("final_balance");

                                        SaveData.setBalance(context, balance + "");


                                        // Passing true makes OK close this screen after the
                                        // success message.
                                        ShowDialog("Verify Successfully", "You are successfully verify your parent referral code. \nYou get " + response.getJSONObject
                                                ("data").getString("coin") + " coin", true);

                                        GetServices.ShowInterstitialAd1(context);
                                    } else {

                                        // Passing false keeps the screen open so another code can
                                        // be tried.
                                        ShowDialog("Error", response.getString("message"),false);
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse)
                        {

                            // Covers failures with a JSON error body, using the same toast as the
                            // text-body case below.
                            GetServices.ShowToast(context, "Oops!!! Please try again");

                        }
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable error)
                        {

                            GetServices.ShowToast(context, "Oops!!! Please try again");

                        }
                    });


        }
    }

    public native String stringFromJNI();
}
