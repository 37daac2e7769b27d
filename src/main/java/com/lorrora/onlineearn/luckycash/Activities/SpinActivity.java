/*
 * Runs a spin-the-wheel screen that shows the user's balance and remaining spins, spins a prize
 * wheel, and reports each landed prize to a server that credits it. On creation the wheel segments
 * are built from a colour array, then GetSpin fetches the spin totals. Tapping the spin button
 * starts the wheel toward a random target, and the wheel's selection callback passes the landed
 * segment's label to CreditRequest. Server replies update the static spin counters and the stored
 * and shown balance, then open either a continue dialog or a completed dialog that closes the
 * screen.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrora.onlineearn.luckycash.Model.MyPrm;
import com.lorrora.onlineearn.luckycash.Model.SpinnerData;
import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.services.EnclosedData;
import com.lorrora.onlineearn.luckycash.services.GetData;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;
import com.lorrora.onlineearn.luckycash.spinner.WheelView;
import com.lorrora.onlineearn.luckycash.spinner.WheelViewData.WheelItem;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SpinActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    @BindView(R.id.myWheel)
    WheelView myWheel;
    @BindView(R.id.btnSpinNow)
    ImageView btnSpinNow;
    @BindView(R.id.txt_spin_count)
    TextView txt_spin_count;
    Context context;
    /**
     * Encrypts the credit amount before CreditRequest hex-encodes it into the request body.
     */
    EnclosedData mcrypt;
    Boolean isAcitivityPaused = false;
    /**
     * Wheel segments in wheel order; the selection listener maps the wheel's reported index back
     * into this list to find the prize label.
     */
    List<WheelItem> data;

    /**
     * TotalSpin and CompleteSpin are overwritten from every successful GetSpin or CreditRequest
     * reply; being static, they are shared by all instances of this activity.
     */
    public static int TotalSpin = 0;
    public static int CompleteSpin = 0;
    public static int TotalClick = 1;
    public static int CompleteClick = 0;
    public static int TotalDownload = 1;
    public static int CompleteDownload = 0;
    public static boolean AdNo = true;

    public static SpinnerData SelectedTask;

    public static List<SpinnerData> AllTask;

    /**
     * Holds the most recently built dialog; both dialog methods overwrite it, and their button
     * handlers dismiss whatever it points at.
     */
    Dialog dialog;
    /**
     * True while the screen is paused or being left; the wheel listener checks it so a spin that
     * finishes then is not credited.
     */
    public static boolean IsBackPress = false;
    /**
     * Posts runnable_hide_progress after the Get More button; pending posts are removed in onPause
     * and onBackPressed so they do not fire after leaving.
     */
    Handler handler_hide_progress;
    public static int Spin = 0;

    static {
        // Loads the native library behind stringFromJNI when the class is first initialised; if it
        // cannot be loaded, class initialisation fails before any instance exists.
        System.loadLibrary("native-lib");
    }

    // Returns a JSON document whose parameter names are used for the request body
    public native String stringFromJNI();

    /**
     * Hides, through GetServices, the progress dialog that GameDialog's button opens, three
     * seconds later.
     */
    public Runnable runnable_hide_progress = new Runnable() {
        public void run() {
            GetServices.HideProgressDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);
        // Must follow setContentView and come before the lines below, which all use bound views.
        ButterKnife.bind(this);
        context = this;
        mcrypt = new EnclosedData();
        handler_hide_progress = new Handler();
        IsBackPress = false;
        GetServices.SetLayoutFont(context, layoutMain);
        // The wheel's data and selection listener are set before the spin counts are requested, so
        // the wheel is ready regardless of when the reply arrives.
        LoadWheel();
        GetSpin();
        btnSpinNow.setOnClickListener(this);
        img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetServices.NewIntent(context, NotificationActivity.class);
            }
        });
        txt_balance.setText(SaveData.getBalance(context));
        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A spin still turning while paused will not be credited; the button is made clickable
        // again so the user can spin after onResume clears the flag.
        IsBackPress = true;
        handler_hide_progress.removeCallbacks(runnable_hide_progress);
        btnSpinNow.setClickable(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IsBackPress = false;
    }

    @Override
    public void onBackPressed() {
        // Set before finishing so a wheel callback that arrives during teardown skips crediting.
        IsBackPress = true;
        handler_hide_progress.removeCallbacks(runnable_hide_progress);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The target is chosen on the device: GetServices.RandomBetween gives the number of rounds
        // (5 to 10) and the target index (1 to 13). The button stays unclickable until the
        // selection listener re-enables it.
        if (v == btnSpinNow) {
            btnSpinNow.setClickable(false);
            myWheel.setRound(GetServices.RandomBetween(5, 10));
            myWheel.startLuckyWheelWithTargetIndex(GetServices.RandomBetween(1, 13));
        } else {
            GetServices.ShowToast(context, "Your spin is over");
        }
    }

    /**
     * Sends the landed prize label to GetServices.CreditSpin and applies the reply; when
     * GetServices reports no network nothing is sent and the spin goes uncredited.
     */
    public void CreditRequest(String credit) {
        if (GetServices.GetNetworkStatus(context)) {
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            // The request's parameter names come from the native JSON parsed into MyPrm; the first
            // name is used as the key for the credit value.
            MyPrm myPrm = gson.fromJson(stringFromJNI(), MyPrm.class);
            List<String> list = myPrm.getMyPrm();
            StringEntity entity = null;
            try {
                // The credited amount is sent encrypted and hex-encoded
                jsonObject.put(list.get(0), EnclosedData.bytesToHex(mcrypt.enclosed(credit)));
                entity = new StringEntity(jsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The client comes from GetData with true; the JSON handler callbacks below run after
            // the post completes.
            GetData.GetClient(context, true).post(context, GetServices.CreditSpin, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response != null) {
                        try {
                            // A true flag carries a data object with total_spin, complete_spin,
                            // remaining_spin and final_balance; the balance is both saved and
                            // shown.
                            if (response.getBoolean("flag")) {
                                TotalSpin = response.getJSONObject("data").getInt("total_spin");
                                CompleteSpin = response.getJSONObject("data").getInt("complete_spin");
                                txt_spin_count.setText(response.getJSONObject("data").getInt("remaining_spin") + "");
                                SaveData.setBalance(context, response.getJSONObject("data").getInt("final_balance") + "");
                                txt_balance.setText(response.getJSONObject("data").getInt("final_balance") + "");
                                // Skips opening a dialog on an activity that is already closing.
                                if (!isFinishing()) {
                                    // Equal totals mean every spin is used: total_spin 10 and
                                    // complete_spin 10 open the completed dialog, while 10 and 7
                                    // open the continue dialog.
                                    if (response.getJSONObject("data").getInt("total_spin") == response.getJSONObject("data").getInt("complete_spin")) {
                                        GameDialogComplete(response.getString("message"));
                                    } else {
                                        GameDialog(response.getString("message"));
                                    }
                                }
                                // Runs after every successful credit, whether or not a dialog was
                                // shown.
                                GetServices.ShowInterstitialAd1(context);
                            } else {

                                // A false flag leaves counters and balance unchanged and only
                                // shows the server's message.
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

    /**
     * Fetches the current spin totals; a progress dialog is shown from onStart until onFinish.
     */
    public void GetSpin() {
        if (GetServices.GetNetworkStatus(context)) {
            GetData.GetClient(context, true).get(context, GetServices.GetSpin, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response != null) {
                        try {
                            if (response.getBoolean("flag")) {
                                TotalSpin = response.getJSONObject("data").getInt("total_spin");
                                CompleteSpin = response.getJSONObject("data").getInt("complete_spin");
                                txt_spin_count.setText(response.getJSONObject("data").getInt("remaining_spin") + "");
                                // Only the used-up case opens a dialog here; otherwise the user
                                // just sees the remaining count.
                                if (response.getJSONObject("data").getInt("total_spin") == response.getJSONObject("data").getInt("complete_spin")) {
                                    GameDialogComplete(response.getString("message"));
                                }
                            } else {
                                // A false flag is shown as zero spins remaining.
                                txt_spin_count.setText("0");
                            }
                        } catch (Exception e) {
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

                // onFinish follows both success and failure, so the progress dialog is hidden
                // either way.
                @Override
                public void onFinish() {
                    super.onFinish();
                    GetServices.hideProgressDialog();
                }
            });
        }
    }

    /**
     * Builds one WheelItem per colour entry in R.array.spinner, labelling each by position with
     * its prize amount, then attaches the selection listener.
     */
    public void LoadWheel() {
        data = new ArrayList<>();
        TypedArray typedArray = getResources().obtainTypedArray(R.array.spinner);
        for (int i = 0; i < typedArray.length(); i++) {
            WheelItem wheelItem = new WheelItem();
            // Positions 0 to 11 get labels; any further colour entries get no label here.
            if (i == 0) {
                wheelItem.text = "0";
            } else if (i == 1) {
                wheelItem.text = "1";
            } else if (i == 2) {
                wheelItem.text = "2";
            } else if (i == 3) {
                wheelItem.text = "3";
            } else if (i == 4) {
                wheelItem.text = "5";
            } else if (i == 5) {
                wheelItem.text = "8";
            } else if (i == 6) {
                wheelItem.text = "10";
            } else if (i == 7) {
                wheelItem.text = "12";
            } else if (i == 8) {
                wheelItem.text = "15";
            } else if (i == 9) {
                wheelItem.text = "20";
            } else if (i == 10) {
                wheelItem.text = "25";
            } else if (i == 11) {
                wheelItem.text = "30";
            }
            wheelItem.icon = R.drawable.blank;
            // Falls back to colour 0 when the entry is not a colour.
            wheelItem.color = typedArray.getColor(i, 0);
            data.add(wheelItem);
        }
        // The TypedArray must not be read after recycle, so all colours are copied out first.
        typedArray.recycle();

        myWheel.setData(data);
        myWheel.setLuckyRoundItemSelectedListener(new WheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // The wheel reports a 1-based index: index 5 reads data.get(4), whose text "5" is
                // sent as the credit.
                if (!IsBackPress) {
                    btnSpinNow.setClickable(true);
                    // The wheel reports a 1-based index
                    Log.e("Coinss", data.get(index - 1).text + "--");
                    // The label text, not the index, becomes the amount passed to CreditRequest.
                    CreditRequest(data.get(index - 1).text);
                }
            }
        });
    }

    /**
     * Shows a non-cancellable dialog with the server message; any exception while building it is
     * only printed.
     */
    public void GameDialog(String message) {
        try {
            dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_NoFullScreen);
            dialog.setContentView(R.layout.app_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
            dialog.setTitle("");
            // Back and outside taps are ignored, so the button is the only way to close it.
            dialog.setCancelable(false);
            LinearLayout divDialog = dialog.findViewById(R.id.divDialog);
            GetServices.SetLayoutFont(context, divDialog);
            TextView lblTitle = dialog.findViewById(R.id.lblTitle);
            TextView lblMessage = dialog.findViewById(R.id.lblMessage);
            Button btnOk = dialog.findViewById(R.id.btnOk);
            lblTitle.setText("Hurry!");
            btnOk.setText("Get More");
            lblMessage.setText(message);
            btnOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                        GetServices.ShowProgressDialog(context, "Please wait....");
                        // Keeps the "Please wait" progress dialog up for 3000 ms before
                        // runnable_hide_progress hides it.
                        handler_hide_progress.postDelayed(runnable_hide_progress, 3000);
                    }
                }
            });
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the final dialog with a transparent background once all spins are used; its button
     * closes the whole screen.
     */
    public void GameDialogComplete(String message) {
        try {
            dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_NoFullScreen);
            dialog.setContentView(R.layout.app_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setTitle("");
            dialog.setCancelable(false);
            LinearLayout divDialog = dialog.findViewById(R.id.divDialog);
            GetServices.SetLayoutFont(context, divDialog);
            TextView lblTitle = dialog.findViewById(R.id.lblTitle);
            TextView lblMessage = dialog.findViewById(R.id.lblMessage);
            Button btnOk = dialog.findViewById(R.id.btnOk);
            lblTitle.setText("Completed");
            lblMessage.setText(message);
            btnOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Runs even if dialog is null, so pressing the button always leaves the screen
                    // through onBackPressed, which sets IsBackPress and cancels the pending hide.
                    onBackPressed();
                }
            });
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
