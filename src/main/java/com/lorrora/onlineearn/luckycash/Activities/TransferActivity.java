/*
 * Shows one chosen redeem option and submits a payout request for it. The static SelectedRedeem
 * must be set before this screen opens. onCreate binds the views and then calls FirstLoad, which
 * fills the icon, hint, amount and coin cost from that option. Pressing the transfer button checks
 * the input field and passes its trimmed text and the plan id to WalletRequest. WalletRequest
 * posts both values encrypted and hex-encoded, under parameter names read from the native library,
 * then stores and shows the new balance the server returns.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrora.onlineearn.luckycash.Model.MyPrm;
import com.lorrora.onlineearn.luckycash.Model.RedeemData;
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

public class TransferActivity extends AppCompatActivity {

    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    @BindView(R.id.txt_amount)
    TextView txt_amount;
    @BindView(R.id.txt_coin)
    TextView txt_coin;
    @BindView(R.id.edt_mobile_number)
    EditText edt_mobile_number;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.imgType)
    ImageView imgType;

    Context context;
    EnclosedData mcrypt;


    /**
     * Set by the calling screen before this one starts, and read by FirstLoad and onViewClicked.
     * Because the field is static, it keeps the last choice across instances of this activity.
     */
    public static RedeemData SelectedRedeem;

    /**
     * Icon and hint depend on the type, matched ignoring case: "paytm" asks for a mobile number,
     * "Paypal" asks for an email, and any other type keeps the layout's defaults. The currency
     * comes from the country, e.g. amount 10 with country "India" shows "Rs. 10", and any other
     * country shows "$ 10".
     */
    private void FirstLoad() {
        if (SelectedRedeem != null) {
            if (SelectedRedeem.getType().equalsIgnoreCase("paytm")) {
                imgType.setImageResource(R.drawable.paytm);
                edt_mobile_number.setHint("Enter Your KYC Mobile Number");
            } else if (SelectedRedeem.getType().equalsIgnoreCase("Paypal")) {
                imgType.setImageResource(R.drawable.paypal);
                edt_mobile_number.setHint("Enter Your KYC Email");
            }
            // The currency-formatted amount set just below overwrites this text, so only that text
            // stays visible.
            txt_amount.setText(SelectedRedeem.getCoin() + "");
            if (SelectedRedeem.getCountry().equalsIgnoreCase("india")) {
                txt_amount.setText("Rs. " + SelectedRedeem.getAmount());
            } else {
                txt_amount.setText("$ " + SelectedRedeem.getAmount());
            }
            txt_coin.setText(SelectedRedeem.getCoin() + "");

        }
        // This listener is attached even when SelectedRedeem is null, so the notification icon
        // works in every case.
        img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetServices.NewIntent(context, NotificationActivity.class);

            }
        });
    }

    /**
     * Returns a JSON string that Gson maps to MyPrm. Its list supplies the request's field names
     * by position.
     */
    public native String stringFromJNI();

    static {
        // Runs once when the class is first loaded, so stringFromJNI is linked before any instance
        // can call it.
        System.loadLibrary("native-lib");
    }

    /**
     * Does nothing when GetServices reports no network. Name 0 keys the entered mobile number or
     * email and name 1 keys the plan id. Each value goes through mcrypt.enclosed and then
     * bytesToHex. Exceptions while building the body are only printed.
     */
    public void WalletRequest(String strMobileNo, String strPrice_ID) {

        if (GetServices.GetNetworkStatus(context)) {

            JSONObject json = new JSONObject();
            StringEntity entity = null;

            // request parameter names come from the native library as JSON
            Gson gson = new Gson();
            final MyPrm myPrm = gson.fromJson(stringFromJNI(), MyPrm.class);
            List<String> arrPrm = myPrm.getMyPrm();


            try {
                json.put(arrPrm.get(0), EnclosedData.bytesToHex(mcrypt.enclosed(strMobileNo)));
                json.put(arrPrm.get(1), EnclosedData.bytesToHex(mcrypt.enclosed(strPrice_ID)));

                entity = new StringEntity(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The boolean "flag" decides the outcome. When it is true, data.final_balance is saved
            // through SaveData and read back into the balance label. In both cases the server's
            // "message" is shown as a toast. HTTP or parse failures show a generic retry toast.
            GetData.GetClient(context, true).post(context, GetServices.RedeemReq, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response != null) {
                        try {

                            if (response.getBoolean("flag")) {

                                // balance update
                                SaveData.setBalance(context, "" + response.getJSONObject("data").getInt("final_balance"));

                                txt_balance.setText(SaveData.getBalance(context));
                                GetServices.ShowToast(context, response.getString("message"));
                            } else {
                                GetServices.ShowToast(context, response.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        ButterKnife.bind(this);
        context = this;
        mcrypt = new EnclosedData();

        // Counts openings in a counter held by GetServices. On the opening that brings the counter
        // to 4, it resets to 0 and shows an interstitial, so one ad appears every fourth time
        // unless other code changes the counter.
        GetServices.AdShowCount++;
        if (GetServices.AdShowCount == 4) {
            GetServices.AdShowCount = 0;
            GetServices.ShowInterstitialAd1(context);
        }

        FirstLoad();

        // Keeps the keyboard hidden until the user taps the input field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        GetServices.SetLayoutFont(context, layoutMain);
        txt_amount.setTypeface(GetServices.CustomBoldFont(context));

        // Shows the balance cached by SaveData. WalletRequest refreshes this label after a
        // successful transfer.
        txt_balance.setText(SaveData.getBalance(context));
    }

    @OnClick(R.id.btn_transfer)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_transfer) {
            // Blank or whitespace-only input shows an error on the field and sends nothing.
            if (TextUtils.isEmpty(edt_mobile_number.getText().toString().trim())) {
                edt_mobile_number.setError("Please enter your mobile number");
            } else {
                WalletRequest(edt_mobile_number.getText().toString().trim(), SelectedRedeem.getPlan_id());
            }
        }
    }
}
