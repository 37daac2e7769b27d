/*
 * Runs a quiz that tints a circle or square with a random color from the local database and asks
 * whether it is a named color; the user answers with the true or false image. onCreate loads a
 * banner and calls GetGameCount, whose onFinish calls firstLoad to restore saved progress, wire
 * the listeners and show the first question. Each correct answer raises the static CompleteQue,
 * which is saved through SaveData. At TotalQue, FunrewardWiseCredit posts to the server, and only
 * a successful reply updates the balance, resets the count and shows the reward dialog. The three
 * dialog methods share the dialog field, and a wrong answer shows a dialog whose button generates
 * the next question.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrora.onlineearn.luckycash.Model.ColorData;
import com.lorrora.onlineearn.luckycash.Model.MyPrm;
import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.SeekBar.IndicatorSeekBar;
import com.lorrora.onlineearn.luckycash.services.EnclosedData;
import com.lorrora.onlineearn.luckycash.services.GetData;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;
import com.lorrora.onlineearn.luckycash.services.SqlLiteDbHelper;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also handles the clicks of the true, false and notification images, told apart by view id in
 * onClick.
 */
public class MatchColorActivity extends AppCompatActivity implements View.OnClickListener {
    Dialog dialog;
    @BindView(R.id.seekBar)
    IndicatorSeekBar indicatorSeekBar;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.txt_Question)
    TextView txt_Question;
    @BindView(R.id.img_Shape)
    ImageView img_Shape;
    @BindView(R.id.img_Shape_of_border)
    ImageView img_Shape_of_border;
    @BindView(R.id.img_true)
    ImageView img_true;
    @BindView(R.id.img_false)
    ImageView img_false;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    /**
     * Correct answers needed per round; it is the seek bar maximum and the threshold checked in
     * onClick.
     */
    public static int TotalQue = 10;
    /**
     * Correct answers in the current round, mirrored to SaveData so progress survives a restart;
     * firstLoad reloads it.
     */
    public static int CompleteQue = 0;
    /**
     * Holds count_game from the latest server reply.
     */
    public static int TotalGameCount = 0;
    /**
     * randomQuestion indexes the color named in the question and randomShapeColor the color
     * painted on the shape; "true" is the right answer exactly when they are equal.
     */
    int randomShapeColor, randomQuestion;
    Context context;
    /**
     * Reloaded from the database by every generateQuestion call.
     */
    ArrayList<ColorData> colorDataArrayList = new ArrayList<ColorData>();
    int randamShape = 0;
    String Shape = "";
    public Handler handler_new_game;
    /**
     * Set from funreward_remaining; zero selects the end-of-day dialogs.
     */
    public int RemainingGameCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_color);
        // Binding has to come before any use of the annotated view fields below.
        ButterKnife.bind(this);
        context = MatchColorActivity.this;
        handler_new_game = new Handler();

        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        // firstLoad runs from this request's onFinish, after success or failure alike.
        GetGameCount();
    }


    /**
     * Prepares the quiz screen once the game count request has finished.
     */
    private void firstLoad() {

        GetServices.SetLayoutFont(context, layoutMain);
        txt_Question.setTypeface(GetServices.CustomBoldFont(context));

        img_false.setOnClickListener(this);
        img_true.setOnClickListener(this);

        indicatorSeekBar.setMin(0);
        indicatorSeekBar.setMax(TotalQue);
        indicatorSeekBar.setUserSeekAble(false);
        // Progress is restored from storage before the first question, so an interrupted round
        // resumes where it stopped.
        indicatorSeekBar.setProgress(SaveData.getMatchColorGamePlayedCount(context));
        CompleteQue = SaveData.getMatchColorGamePlayedCount(context);


        generateQuestion();

        txt_balance.setText(SaveData.getBalance(context));
        img_notification.setOnClickListener(this);
    }

    /**
     * RandomBetween(1, 2) selects the circle or square drawables, and any other value falls back
     * to the circle.
     */
    private void generateQuestion() {
        SqlLiteDbHelper sqlLiteDbHelper = new SqlLiteDbHelper(this);
        sqlLiteDbHelper.openDataBase();
        randamShape = GetServices.RandomBetween(1, 2);

        switch (randamShape) {
            case 1:
                Shape = "Circle";
                img_Shape_of_border.setImageDrawable(getResources().getDrawable(R.drawable.circle_shape_with_border));
                img_Shape.setImageDrawable(getResources().getDrawable(R.drawable.circle_shape));
                break;
            case 2:
                Shape = "Squre";
                img_Shape_of_border.setImageDrawable(getResources().getDrawable(R.drawable.squre_shape_with_border));
                img_Shape.setImageDrawable(getResources().getDrawable(R.drawable.squre_shape));
                break;
            default:
                Shape = "Circle";
                img_Shape_of_border.setImageDrawable(getResources().getDrawable(R.drawable.circle_shape_with_border));
                img_Shape.setImageDrawable(getResources().getDrawable(R.drawable.circle_shape));
                break;

        }
        // With an empty list totalSection becomes -1 and rand.nextInt(0) throws
        // IllegalArgumentException.
        colorDataArrayList = sqlLiteDbHelper.GetColorList();

        int totalSection;
        int min = 0;
        totalSection = colorDataArrayList.size() - 1;
        Random rand = new Random();
        min = 0;
        // nextInt(totalSection + 1) gives 0 to size-1, and min adds nothing; with 8 colors,
        // totalSection is 7 and nextInt(8) yields 0 to 7.
        randomQuestion = rand.nextInt((totalSection - min) + 1) + min;

        rand = new Random();
        min = 0;
        // An independent draw, so it can equal randomQuestion by chance, with probability 1/size.
        randomShapeColor = rand.nextInt((totalSection - min) + 1) + min;

        //1 in 3 chance to force the asked color to match the shape color
        Random rnd = new Random();
        int betProbab = rnd.nextInt(3);

        // betProbab is 0, 1 or 2, so a match is forced one time in three; with 8 colors the
        // overall chance of a matching question is 1/3 + 2/3 × 1/8 = 5/12.
        if (betProbab == 2) {
            randomQuestion = randomShapeColor;
        }

        txt_Question.setText("Is it " + colorDataArrayList.get(randomQuestion).getColorName() + " " + Shape + " ?");

        // SRC_IN keeps the drawable's opaque area and replaces its color, so only the inner shape
        // is tinted while the bordered image stays as drawn; parseColor throws on a code it cannot
        // read.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor(colorDataArrayList.get(randomShapeColor).getColorCode()), PorterDuff.Mode.SRC_IN);
        img_Shape.setColorFilter(filter);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_true:
                // A wrong "true" shows the loss dialog and leaves the counter unchanged.
                if (randomQuestion != randomShapeColor) {
                    GameDialog("false", false);

                } else {
                    CompleteQue++;
                    SaveData.setMatchColorGamePlayedCount(context, CompleteQue);
                    indicatorSeekBar.setProgress(CompleteQue);
                    // Ten correct answers finish a round: the count is reset and saved once the
                    // credit request succeeds, so a round whose request fails is not lost.
                    if (CompleteQue >= TotalQue) {
                        // A new question is drawn before the credit request; while the count stays
                        // at or above TotalQue, for example after a failed request at 10, the next
                        // correct answer makes it 11 and sends the request again.
                        generateQuestion();
                        FunrewardWiseCredit();
                    } else {
                        GameDialog("true", true);
                    }
                }
                break;

            case R.id.img_false:
                // "false" is correct when the named and painted colors differ.
                if (randomQuestion != randomShapeColor) {
                    CompleteQue++;
                    SaveData.setMatchColorGamePlayedCount(context, CompleteQue);
                    indicatorSeekBar.setProgress(CompleteQue);
                    if (CompleteQue >= TotalQue) {
                        generateQuestion();
                        FunrewardWiseCredit();
                    } else {
                        // Only this correct "false" path shows an interstitial ad before the win
                        // dialog.
                        GetServices.ShowInterstitialAd1(context);
                        GameDialog("true", true);
                    }
                } else {
                    GameDialog("false", false);
                }
                break;

            case R.id.img_notification:
                GetServices.NewIntent(context, NotificationActivity.class);
                break;


        }
    }

    /**
     * Implemented in native-lib; its JSON string is parsed into MyPrm to give the credit request's
     * parameter names.
     */
    public native String FunrewardWiseCreditstringFromJNI();

    ////////////////////////////////////////        Function funrewardWiseCredit    ./////////////////////////////////////////

    public  void FunrewardWiseCredit() {
        // Without a network the method stops, so the count stays at or above TotalQue and the
        // credit is retried on the next correct answer.
        if (!GetServices.GetNetworkStatusWithDialog(context))
        {
            return;
        }

        MyPrm myPrm=new Gson().fromJson(FunrewardWiseCreditstringFromJNI(), MyPrm.class);

        // The first name in this list is used as the key of the request body.
        List<String> params =myPrm.getMyPrm();

        EnclosedData enclosedData = new EnclosedData();
        JSONObject jsonParams = new JSONObject();
        // If building the body throws, entity stays null and the post below is still sent.
        StringEntity entity = null;
        try {
            // The value is GetServices.MatchColor passed through EnclosedData.enclosed and
            // hex-encoded by bytesToHex.
            String mValue =EnclosedData.bytesToHex(enclosedData.enclosed(GetServices.MatchColor));
            jsonParams.put(params.get(0), mValue);
            entity = new StringEntity(jsonParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        GetData.GetClient(context,true).post(context, GetServices.FunrewardWiseCredit, entity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog opens when the request starts and onFinish closes it,
                // whatever the outcome.
                GetServices.showProgressDialog(context);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                GetServices.hideProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                if(jsonObject!=null){

                    try {
                        // A false flag shows the server's message and leaves the count untouched
                        // for a retry.
                        if (jsonObject.getBoolean("flag")){

                            TotalGameCount = Integer.parseInt(jsonObject.getJSONObject("data").getString("count_game"));
                            RemainingGameCount = Integer.parseInt(jsonObject.getJSONObject("data").getString("funreward_remaining"));
                            // The saved balance is updated first and then shown, so screen and
                            // storage agree.
                            SaveData.setBalance(context, jsonObject.getJSONObject("data").getString("final_balance"));
                            txt_balance.setText(SaveData.getBalance(context));
                            // The round is credited, so its count starts again from zero.
                            CompleteQue = 0;
                            SaveData.setMatchColorGamePlayedCount(context, CompleteQue);
                            indicatorSeekBar.setProgress(CompleteQue);
                            // The coin amount from data is shown in the completion dialog, and
                            // zero remaining games switches it to the come-back-tomorrow text.
                            if (RemainingGameCount==0){
                                GameDialogComplete(jsonObject.getJSONObject("data").getString("coin"),true); //todaygame complete
                            }
                            else{
                                GameDialogComplete(jsonObject.getJSONObject("data").getString("coin"),false)  ; ///today game played
                            }
                        }
                        else
                        {
                            GetServices.ShowToast(context, jsonObject.getString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    // A null body is treated like a failure.
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            }

            // Both failure overloads show the same toast, and the count is kept so the next
            // correct answer tries again.
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                GetServices.ShowToast(context, "Oops!!! Please try again");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                GetServices.ShowToast(context, "Oops!!! Please try again");
            }
        });
    }

    ////////////////////////////////////////        Function funrewardWiseCredit End    ./////////////////////////////////////////


    public void GameDialog(String complete, boolean flag) {

        try {
            // The dialog is kept in a field so the button listener can dismiss whichever dialog
            // was shown last; each call replaces the previous reference.
            dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_NoFullScreen);
            dialog.setContentView(R.layout.app_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
            dialog.setTitle("");
            // Not cancelable, so only the button closes it, and that button is what moves the game
            // to the next question.
            dialog.setCancelable(false);

            TextView lblMessage;
            TextView lblTitle;
            Button btnOk;

            lblMessage = dialog.findViewById(R.id.lblMessage);
            lblTitle = dialog.findViewById(R.id.lblTitle);
            btnOk = dialog.findViewById(R.id.btnOk);

            lblMessage.setTypeface(GetServices.CustomRegularFont(context));
            lblTitle.setTypeface(GetServices.CustomBoldFont(context));
            btnOk.setTypeface(GetServices.CustomBoldFont(context));


            if (flag) {
                lblTitle.setText("Well done!");
                lblMessage.setText("Its's " + complete + "\n" + "you win game");
                btnOk.setText("Next");
            } else {
                lblTitle.setText("Oops!");
                lblMessage.setText("Its's " + complete + "\n" + " and you select \nyou loss game");
                btnOk.setText("Try Again");
            }

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The next question is drawn at once, and a progress dialog covers the screen
                    // for 2000 ms until runnable_new_game hides it.
                    generateQuestion();

                    GetServices.ShowProgressDialog(context, "Please wait....");
                    handler_new_game.postDelayed(runnable_new_game, 2000);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides the progress dialog opened by the GameDialog button.
     */
    public Runnable runnable_new_game = new Runnable() {
        @Override
        public void run() {
            GetServices.HideProgressDialog();

        }
    };


    /**
     * complete holds the coin amount from the server; an empty string switches the title to
     * "Success", and flag adds the come-back-tomorrow sentence.
     */
    public void GameDialogComplete(String complete, boolean flag) {
        String Message;
        try {
            dialog = new Dialog(context,R.style.AppTheme_NoTitle_NoActionBar_NoFullScreen);
            dialog.setContentView(R.layout.app_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
            dialog.setTitle("");
            dialog.setCancelable(false);

            LinearLayout divDialog;
            TextView lblMessage;
            TextView lblTitle;
            Button btnOk;

            divDialog = dialog.findViewById(R.id.divDialog);
            GetServices.SetLayoutFont(context, divDialog);

            lblTitle = dialog.findViewById(R.id.lblTitle);
            lblMessage = dialog.findViewById(R.id.lblMessage);
            btnOk = dialog.findViewById(R.id.btnOk);


            if (complete.equalsIgnoreCase("")) {
                lblTitle.setText("Success");
            }
            else {
                lblTitle.setText("Congratulations!");
            }


            if (flag) {
                Message = "Your  \"Match Color Game\"  completed and\nyou got " + complete + " coin.\nPlease visit tomorrow to play and win more coin.";
            } else {
                Message = "Your \"Match Color Game\"  completed and\nyou got " + complete + " coin.";
            }

            lblMessage.setText(Message);

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Leaves the activity once the reward has been shown.
                    onBackPressed();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ////////////////////////////////////////        Function GetGameCount    ./////////////////////////////////////////

    public  void GetGameCount() {
        if (!GetServices.GetNetworkStatusWithDialog(context))
        {
            return;
        }

        MyPrm myPrm=new Gson().fromJson(stringFromJNI(), MyPrm.class);

        List<String> params =myPrm.getMyPrm();

        EnclosedData enclosedData = new EnclosedData();
        JSONObject jsonParams = new JSONObject();
        StringEntity entity = null;
        try {
            String mValue =EnclosedData.bytesToHex(enclosedData.enclosed(GetServices.MatchColor));
            jsonParams.put(params.get(0), mValue);
            entity = new StringEntity(jsonParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        GetData.GetClient(context,true).post(context, GetServices.FunrewardWiseCoin, entity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                GetServices.showProgressDialog(context);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // firstLoad is called before the progress dialog is hidden, so the quiz is
                // prepared even after a failed request.
                firstLoad();

                GetServices.hideProgressDialog();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                if(jsonObject!=null){

                    try {
                        // A false flag shows nothing, and play continues.
                        if (jsonObject.getBoolean("flag")){
                            TotalGameCount = Integer.parseInt(jsonObject.getJSONObject("data").getString("count_game"));
                            RemainingGameCount = Integer.parseInt(jsonObject.getJSONObject("data").getString("funreward_remaining"));
                            // With no games left, the dialog that closes the activity is shown,
                            // while onFinish still prepares the quiz behind it.
                            if (RemainingGameCount == 0){
                                TodayGameCompelete("Completed", "Your today's \"Match Color Game\" completed \nPlease visit tomorrow to play and win more coin.");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                GetServices.ShowToast(context, "Oops!!! Please try again");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                GetServices.ShowToast(context, "Oops!!! Please try again");
            }
        });
    }

    ////////////////////////////////////////        Function GetGameCount End    /////////////////////////////////////////

    /////////////////////TodayGameCompelete//////////////////////
    public void TodayGameCompelete(String complete, String message) {
        try {
            dialog = new Dialog(context,R.style.AppTheme_NoTitle_NoActionBar_NoFullScreen);
            dialog.setContentView(R.layout.app_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
            dialog.setTitle("");
            dialog.setCancelable(false);

            LinearLayout divDialog;
            TextView lblMessage;
            TextView lblTitle;
            Button btnOk;

            divDialog = dialog.findViewById(R.id.divDialog);
            GetServices.SetLayoutFont(context, divDialog);

            lblTitle = dialog.findViewById(R.id.lblTitle);
            lblMessage = dialog.findViewById(R.id.lblMessage);
            btnOk = dialog.findViewById(R.id.btnOk);


            lblTitle.setText(complete);
            lblMessage.setText(message);


            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                        // finish is called only inside the null check, but the dialog was just
                        // assigned here, so it is set when the button is pressed.
                        MatchColorActivity.this.finish();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented in native-lib; returns the JSON parsed into MyPrm for GetGameCount.
     */
    public native String stringFromJNI();

    static {
        // Runs when the class is initialized, before either native method can be called; if the
        // library cannot be loaded, initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }
}
