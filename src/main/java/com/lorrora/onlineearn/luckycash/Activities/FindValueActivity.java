/*
 * Runs a find-the-odd-value game. A seven-column grid is filled with one repeated symbol and a
 * single different one, and the player picks a cell and confirms it with the done button. onCreate
 * first asks the server for the day's game counts, and only when that request finishes does
 * firstLoad wire up the controls. getLayoutHeight then waits for layout, sizes the grid from the
 * measured height and calls getList to build a round. Each correct pick advances a progress count
 * that is saved locally, and reaching TotalQue sends a credit request whose reply updates the
 * balance and shows the closing dialog.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrora.onlineearn.luckycash.Adapter.FindValueAdapter;
import com.lorrora.onlineearn.luckycash.Model.FindValueQuestion;
import com.lorrora.onlineearn.luckycash.Model.MyPrm;
import com.lorrora.onlineearn.luckycash.Model.Value;
import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.SeekBar.IndicatorSeekBar;
import com.lorrora.onlineearn.luckycash.services.EnclosedData;
import com.lorrora.onlineearn.luckycash.services.GetData;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FindValueActivity extends AppCompatActivity {
    Context context;
    /**
     * Rebuilt from scratch by every getList call; randomQuestion indexes into it, so both must be
     * read only after getList has run.
     */
    ArrayList<FindValueQuestion> questions;
    Dialog dialog;
    /**
     * An empty string means no cell has been tapped since the grid was built; getList and a
     * correct answer both reset it.
     */
    String selectedValue = "";
    int randomQuestion = 0;

    @BindView(R.id.seekBar)
    IndicatorSeekBar indicatorSeekBar;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    List<Value> valueList;
    @BindView(R.id.BindData)
    RecyclerView BindData;
    @BindView(R.id.layoutQue)
    LinearLayout layoutQue;
    @BindView(R.id.btn_done)
    Button btn_done;
    FindValueAdapter mAdapter;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    /**
     * Static, so CompleteQue and TotalGameCount are shared by every instance in the process.
     * CompleteQue is reloaded from saved storage in firstLoad, and the server reply overwrites
     * both game counts.
     */
    public static int TotalQue = 10, CompleteQue = 0, TotalGameCount = 0;
    public int RemainingGameCount = 0;
    /**
     * Used only until the first layout pass, when getLayoutHeight replaces it with a value
     * measured from the screen.
     */
    int rowCount = 28;

    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;

    static {
        // Runs when the class loads, so the library is in place before either native method below
        // can be called.
        System.loadLibrary("native-lib");
    }

    /**
     * Its result is parsed by Gson into MyPrm in GetGameCount; FunrewardWiseCreditstringFromJNI
     * plays the same role for FunrewardWiseCredit.
     */
    public native String stringFromJNI();

    public native String  FunrewardWiseCreditstringFromJNI();


    //Hides the wait dialog shown between rounds
    public Handler handler_new_game;
    /**
     * Posted by handler_new_game two seconds after a result dialog's button is pressed, closing
     * the wait dialog that button opened.
     */
    public Runnable runnable_new_game = new Runnable() {
        public void run() {
            GetServices.HideProgressDialog();
        }
    };


    /**
     * Called only from GetGameCount's onFinish, after the count request ends. It shows the saved
     * balance, attaches the click handlers, starts the layout-driven grid build and restores the
     * progress bar.
     */
    private void firstLoad() {
        txt_balance.setText(SaveData.getBalance(context));
        img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetServices.NewIntent(context, NotificationActivity.class);
            }
        });

        getLayoutHeight();

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked first, so a press with no cell chosen shows a toast and changes no
                // state.
                if (selectedValue.equals("")) {
                    GetServices.ShowToast(context, "Please Select Value");
                } else if (selectedValue.equals(questions.get(randomQuestion).getUniqueValue())) {
                    selectedValue = "";
                    CompleteQue++;
                    indicatorSeekBar.setProgress(CompleteQue);
                    // Saved after each correct answer, so a partly finished round resumes at the
                    // same count after a restart.
                    SaveData.setFindValueGamePlayedCount(context, CompleteQue);
                    GetServices.ShowInterstitialAd1(context);

                    // Ten correct answers make one round. The count resets and is saved as zero
                    // once the reward is credited, so a round whose request fails is not lost.
                    if (CompleteQue >= TotalQue) {
                        getList();
                        FunrewardWiseCredit();
                    } else {
                        // The win dialog's button rebuilds the grid; a wrong answer on the next
                        // line leaves CompleteQue unchanged.
                        GameDialog(questions.get(randomQuestion).getUniqueValue(), true);
                    }

                } else {
                    GameDialog(questions.get(randomQuestion).getUniqueValue(), false);
                }
            }
        });


//start:-for seekbar count

        indicatorSeekBar.setMin(0);
        // With TotalQue at 10, the bar is full after ten correct answers, the same point at which
        // the credit request is sent.
        indicatorSeekBar.setMax(TotalQue);
        indicatorSeekBar.setUserSeekAble(false);
        indicatorSeekBar.setProgress(SaveData.getFindValueGamePlayedCount(context));
        // Read back from storage rather than left at the static value, so the counter matches what
        // the bar shows.
        CompleteQue=SaveData.getFindValueGamePlayedCount(context);

//end:-for seekbar count
    }

    /**
     * Registers a one-shot listener, because layoutQue has no measured height until the first
     * layout pass completes.
     */
    private void getLayoutHeight() {
        ViewTreeObserver vto = layoutQue.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself on its first call so that later layout passes do
                    // not rebuild the grid. Older API levels expose the removal under a different
                    // method name.
                    layoutQue.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    layoutQue.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                float width = layoutQue.getMeasuredWidth();
                float height = layoutQue.getMeasuredHeight();
                Log.e("w-h", width + "--" + Math.round(convertPxToDp(height) / 53));

                // Converts the height to dp, divides by 53 and rounds. For example, 1590 px at
                // density 3 gives 530 dp, which gives 10 rows and so 70 cells in getList.
                rowCount = Math.round(convertPxToDp(height) / 53);

                getList();
            }
        });
    }

    /**
     * Picks one of the five symbol pairs at random, fills rowCount × 7 cells with its common value
     * and puts its odd value in one random cell. It then attaches a fresh adapter, clearing any
     * earlier selection.
     */
    private void getList() {
        questions = new ArrayList<>();
        questions.add(new FindValueQuestion("6", "9"));
        questions.add(new FindValueQuestion("8", "3"));
        questions.add(new FindValueQuestion("T", "7"));
        questions.add(new FindValueQuestion("T", "1"));
        questions.add(new FindValueQuestion("$", "5"));

        int min = 0;
        int max = questions.size() - 1;

        Random random = new Random();
        // nextInt(5) + 0 yields an index from 0 to 4 inclusive, covering each pair.
        randomQuestion = random.nextInt(max - min + 1) + min;


        valueList = new ArrayList<>();
        selectedValue = "";

        // The factor 7 matches the GridLayoutManager span count below, so the grid has exactly
        // rowCount full rows.
        int lastIndex = rowCount * 7;

        {
            Random rand = new Random();
            // rand_int1 falls in 1..lastIndex, so rand_int2 falls in 0..lastIndex-1, always a
            // valid index. With the default 28 rows, that is 0..195 of 196 cells.
            int rand_int1 = rand.nextInt((lastIndex - 1) + 1) + 1;
            int rand_int2 = rand_int1 - 1;

            Log.e("random", rand_int1 + "-" + rand_int2);


            for (int i = 0; i <= lastIndex - 1; i++) {

                Value value = new Value();

                value.setID(i);
                value.setValue(questions.get(randomQuestion).getValue());
                value.setIsSelected(false);
                valueList.add(value);
            }
            Value value = new Value();

            value.setID(rand_int2);
            value.setValue(questions.get(randomQuestion).getUniqueValue());
            value.setIsSelected(false);
            // Replaces, rather than inserts, so the list keeps exactly lastIndex entries and the
            // odd cell's ID still equals its position.
            valueList.set(rand_int2, value);
        }

        BindData.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 7);
        BindData.setLayoutManager(layoutManager);

        // A tap marks the cell in the adapter and records its text as the answer that the done
        // button will check.
        mAdapter = new FindValueAdapter(valueList, FindValueActivity.this, new FindValueAdapter.OnClickListener() {
            @Override
            public void onclick(int position) {
                try {
                    mAdapter.setSelected(position);
                    selectedValue = valueList.get(position).getValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        BindData.setAdapter(mAdapter);
    }

    /**
     * Sends the reward credit for a finished round. On success it stores the new balance, resets
     * the saved round count to zero and shows GameDialogComplete.
     */
    public void FunrewardWiseCredit() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            Gson gson = new Gson();
            // The native string is JSON holding a list; its first entry becomes the key of the
            // single request field.
            MyPrm myPrm = gson.fromJson(FunrewardWiseCreditstringFromJNI(), MyPrm.class);
            final List<String> arrPrm = myPrm.getMyPrm();

            EnclosedData enclosedData = new EnclosedData();

            JSONObject params = new JSONObject();
            StringEntity entity = null;
            try {
//plain data converting enclosed and enclosed data converting to hex format...

                params.put(arrPrm.get(0), EnclosedData.bytesToHex(enclosedData.enclosed(GetServices.FindOdd)));

                entity = new StringEntity(params.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The progress dialog opens in onStart and closes in onFinish, which runs after either
            // a success or a failure callback.
            GetData.GetClient(context, true).post(context, GetServices.FunrewardWiseCredit, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response != null) {
                        try {
                            // When flag is false, only the server's message is shown; the balance
                            // and the saved round count are left as they were.
                            if (response.getBoolean("flag")) {

                                TotalGameCount = Integer.parseInt(response.getJSONObject("data").getString("count_game"));
                                RemainingGameCount = Integer.parseInt(response.getJSONObject("data").getString("funreward_remaining"));

                                SaveData.setBalance(context, response.getJSONObject("data").getString("final_balance"));
                                txt_balance.setText(SaveData.getBalance(context));
                                // The round is credited, so its count starts again from zero.
                                CompleteQue = 0;
                                SaveData.setFindValueGamePlayedCount(context, CompleteQue);
                                indicatorSeekBar.setProgress(CompleteQue);

                                // Zero remaining games selects the message that tells the player
                                // to return the next day.
                                if (RemainingGameCount == 0) {
                                    GameDialogComplete(response.getJSONObject("data").getString("coin"), true);
                                } else {
                                    GameDialogComplete(response.getJSONObject("data").getString("coin"), false);

                                }

                            } else {
                                GetServices.ShowToast(context, response.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        GetServices.ShowToast(context, "Oops!!! Please try again");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // The two onFailure overloads handle error replies with a JSON body and with a
                    // plain-text body; both show the same toast.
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
            });
        }
    }

    /**
     * Shows the result of one pick. In both cases the button dismisses the dialog, builds a new
     * grid and shows a two-second wait dialog.
     */
    public void GameDialog(String uniqueValue, boolean isWin) {
        try {
            dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_NoFullScreen);
            dialog.setContentView(R.layout.app_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
            dialog.setTitle("");
            dialog.setCancelable(false);
            TextView lblMessage = dialog.findViewById(R.id.lblMessage);
            TextView lblTitle = dialog.findViewById(R.id.lblTitle);
            Button btnOk = dialog.findViewById(R.id.btnOk);

            lblMessage.setTypeface(GetServices.CustomRegularFont(context));
            lblTitle.setTypeface(GetServices.CustomBoldFont(context));
            btnOk.setTypeface(GetServices.CustomBoldFont(context));

            if (isWin) {
                lblTitle.setText("Welldone!");
                lblMessage.setText("Its's " + uniqueValue + "\nyou win game");
                btnOk.setText("Next");
            } else {
                lblTitle.setText("Oops!");
                // Uses selectedValue before any reset, so it still shows the wrong cell the player
                // chose.
                lblMessage.setText("Its's " + uniqueValue + "\n and you select " + selectedValue + " \nyou loss game");
                btnOk.setText("Try Again");
            }

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dialog is reassigned by each dialog method, so this dismisses
                    // whichever dialog was created last.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Builds a new grid with a fresh random question and a new position for the
                    // odd cell.
                    getList();


                    GetServices.ShowProgressDialog(context, "Please wait....");

                    //Resume Game
                    handler_new_game.postDelayed(runnable_new_game, 2000);

                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown after a successful credit. Its button dismisses the dialog and leaves the screen
     * through onBackPressed.
     */
    public void GameDialogComplete(String coin, boolean isTodayAllGameComplete) {
        try {
            dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_NoFullScreen);
            dialog.setContentView(R.layout.app_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
            dialog.setTitle("");
            dialog.setCancelable(false);
            LinearLayout divDialog = dialog.findViewById(R.id.divDialog);
            GetServices.SetLayoutFont(context, divDialog);
            TextView lblTitle = dialog.findViewById(R.id.lblTitle);
            TextView lblMessage = dialog.findViewById(R.id.lblMessage);
            Button btnOk = dialog.findViewById(R.id.btnOk);

            // An empty coin string gives the title "Success"; any other value gives
            // "Congratulations!".
            lblTitle.setText((coin.equalsIgnoreCase("") ? "Success" : "Congratulations!"));

            lblMessage.setText(isTodayAllGameComplete
                    ? "Your  \"Find Odd Value Game\"  completed and\nyou got " + coin + " coin.\nPlease visit tomorrow to play and win more coin."
                    : "Your \"Find Odd Value Game\"  completed and\nyou got " + coin + " coin.");

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    onBackPressed();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same kind of request as FunrewardWiseCredit, but to FunrewardWiseCoin, only to
     * read the day's counts. When none remain, it shows TodayGameCompelete. In every outcome,
     * onFinish schedules firstLoad.
     */
    public void GetGameCount() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            Gson gson = new Gson();
            MyPrm myPrm = gson.fromJson(stringFromJNI(), MyPrm.class);
            final List<String> arrPrm = myPrm.getMyPrm();

            EnclosedData enclosedData = new EnclosedData();

            JSONObject params = new JSONObject();
            StringEntity entity = null;
            try {
//plain data converting enclosed and enclosed data converting to hex format...

                params.put(arrPrm.get(0), EnclosedData.bytesToHex(enclosedData.enclosed(GetServices.FindOdd)));

                entity = new StringEntity(params.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            GetData.GetClient(context, true).post(context, GetServices.FunrewardWiseCoin, entity, "application/json", new JsonHttpResponseHandler() {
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

                                TotalGameCount = Integer.parseInt(response.getJSONObject("data").getString("count_game"));
                                RemainingGameCount = Integer.parseInt(response.getJSONObject("data").getString("funreward_remaining"));
                                // A zero count opens a dialog whose button closes the activity,
                                // while firstLoad still runs behind the dialog.
                                if (RemainingGameCount == 0) {
                                    TodayGameCompelete("Completed", "Your today's \"Find Odd Value Game\" completed \nPlease visit tomorrow to play and win more coin.");
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        GetServices.ShowToast(context, "Oops!!! Please try again");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    GetServices.hideProgressDialog();

                    GetServices.showProgressDialog(context);

                    // The Handler is created here on the main thread, so firstLoad runs on the
                    // main thread 250 ms later.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            firstLoad();
                        }
                    }, 250L);

                    GetServices.hideProgressDialog();
                }
            });
        }
    }

    /**
     * Its button both dismisses the dialog and calls finish, so the player cannot stay on the game
     * screen.
     */
    public void TodayGameCompelete(String title, String message) {
        try {
            dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_NoFullScreen);
            dialog.setContentView(R.layout.app_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
            dialog.setTitle("");
            dialog.setCancelable(false);
            LinearLayout divDialog = dialog.findViewById(R.id.divDialog);
            GetServices.SetLayoutFont(context, divDialog);
            TextView lblTitle = dialog.findViewById(R.id.lblTitle);
            TextView lblMessage = dialog.findViewById(R.id.lblMessage);
            Button btnOk = dialog.findViewById(R.id.btnOk);

            lblTitle.setText(title);
            lblMessage.setText(message);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                        finish();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Divides by the screen density. For example, 300 px at density 2.0 gives 150 dp.
     */
    public float convertPxToDp(float px) {
        Resources r = context.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        float dp = px / metrics.density;
        return dp;
    }

    /**
     * Order matters. Views are bound before any use, context is set before the GetServices calls,
     * and handler_new_game exists before a dialog button can post to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_value);

        ButterKnife.bind(this);
        context = this;
        handler_new_game = new Handler();

        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        GetServices.SetLayoutFont(context, layoutMain);

        GetGameCount();
    }

    /**
     * A BaseAdapter over a Value list. Each cell shows its value in bold and shows a border only
     * when that value is marked selected.
     */
    public class GridViewAdapter extends BaseAdapter {
        Context context;
        List<Value> lst;

        public GridViewAdapter(List<Value> value, Context c) {
            context = c;
            lst = value;
        }

        @Override
        public int getCount() {
            return lst.size();
        }

        @Override
        public Object getItem(int position) {
            return lst.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused as it is; a new one is inflated only when none is passed
            // in.
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.value_cell, null);
            }

            RelativeLayout divBorder = convertView.findViewById(R.id.divBorder);
            TextView txtValue = convertView.findViewById(R.id.txtValue);
            // The visibility is set on every call, because a reused view may still show the border
            // of its previous cell.
            divBorder.setVisibility((!lst.get(position).getIsSelected() ? View.GONE : View.VISIBLE));


            txtValue.setText("" + lst.get(position).getValue());

            txtValue.setTypeface(GetServices.CustomBoldFont(FindValueActivity.this.context));

            return convertView;

        }
    }

}
