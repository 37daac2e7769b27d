/*
 * Screen that fetches today's task from the server and lets the user carry it out by tapping the
 * install button, which shows an interstitial ad. GetTask runs once from onCreate and shows a
 * progress dialog while the request runs. On success it saves the task type and spin count through
 * SaveData and labels the screen for a click or a download task. A false flag opens a completion
 * dialog whose OK button leaves the screen. The static AdNo flag alternates taps between the two
 * interstitial ads across every opening of the screen.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.services.GetData;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class TodayMissionActivity extends AppCompatActivity {

    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.txt_task)
    TextView txt_task;
    @BindView(R.id.btn_install)
    Button btn_install;

    /**
     * Static, so it lasts for the process and carries over when the screen is reopened; true means
     * the next tap shows ad one.
     */
    public static boolean AdNo = true;
    Context context;
    /**
     * Set by GameDialogComplete; its OK button reads it to dismiss the dialog.
     */
    Dialog dialog;
    public static int CompleteClick;
    public static int CompleteDownload;

    private void GetTask() {
        // With no network, GetNetworkStatusWithDialog returns false and no request is made;
        // nothing retries later.
        if (GetServices.GetNetworkStatusWithDialog(context)) {

            GetData.GetClient(context, true).get(context, GetServices.Get_Task, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject response) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // onFinish runs after success or failure, so the progress dialog is always
                    // hidden.
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    GetServices.hideProgressDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    if (response != null) {

                        try {
                            if (response.getBoolean("flag")) {

                                // The type is saved first because the check below reads it back
                                // through SaveData.getTaskType.
                                SaveData.setTaskType(context, response.getJSONObject("data").getString("type"));
                                // The spin count arrives as a string and is stored as an int, so
                                // "3" becomes 3.
                                SaveData.setTaskSpin(context, Integer.parseInt(response.getJSONObject("data").getString("spin")));

                                // Any type other than "click", compared case-insensitively, is
                                // treated as a download task; only that case relabels the button.
                                if (SaveData.getTaskType(context).equalsIgnoreCase("click")) {

                                    SaveData.setSpinnerClick(context, true);
                                    txt_task.setText(getString(R.string.click));

                                } else {
                                    SaveData.setSpinnerDownload(context, true);
                                    txt_task.setText(getString(R.string.download));
                                    btn_install.setText(getString(R.string.stInstall));
                                }


                            } else {

                                // A false flag is treated as the day's task already being done, so
                                // the server's message appears in the completion dialog.
                                GameDialogComplete(response.getString("message"));

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    public void GameDialogComplete(String Message) {

        try {

            dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_NoFullScreen);
            dialog.setContentView(R.layout.app_dialog);
            // Color.parseColor reads this as an ARGB value whose alpha is below full, so the
            // screen behind shows through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
            dialog.setTitle("");
            // The dialog cannot be cancelled, so only OK closes it, and that also leaves the
            // screen.
            dialog.setCancelable(false);

            final TextView lblMessage = dialog.findViewById(R.id.lblMessage);
            final TextView lblTitle = dialog.findViewById(R.id.lblTitle);
            final Button btnOk = dialog.findViewById(R.id.btnOk);

            lblTitle.setText("Completed");
            lblMessage.setText(Message);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // Closes the screen the same way the back key would.
                    TodayMissionActivity.this.onBackPressed();
                }
            });

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_mission);

        ButterKnife.bind(this);
        context = this;

        GetServices.SetLayoutFont(context, layoutMain);

        GetTask();

        btn_install.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Every tap sets the click flag, even for a download task.
                SaveData.setSpinnerClick(context, true);

                // Taps alternate between the ads: the first tap after the process starts shows ad
                // one, the next ad two, then ad one again.
                if (AdNo) {
                    AdNo = false;
                    GetServices.ShowInterstitialAd1(context);

                } else {
                    AdNo = true;
                    GetServices.ShowInterstitialAd2(context);
                }

            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TodayMissionActivity.this.finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
