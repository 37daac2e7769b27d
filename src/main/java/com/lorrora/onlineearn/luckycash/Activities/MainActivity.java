/*
 * Drives the home screen. onCreate binds the views before anything reads them, shows the balance
 * from SaveData, starts the date sync, and registers the activity as the single click listener for
 * the notification icon and all seven buttons. onClick then starts one screen per view id through
 * GetServices.NewIntent. onResume reads the balance from SaveData again, so the text always shows
 * the stored value rather than one held in this class.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrora.onlineearn.luckycash.MyApplication;
import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;

/**
 * Home screen: shows the stored balance, runs the day sync once on create (and the user-data ping
 * when this process has not fetched the user's data), and opens every earning, redeem, team,
 * support and referral screen.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;

    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    @BindView(R.id.btn_spin)
    Button btn_spin;
    @BindView(R.id.btn_fun_reward)
    Button btn_fun_reward;
    @BindView(R.id.btn_today_mission)
    Button btn_today_mission;
    @BindView(R.id.btn_cash_out)
    Button btn_cash_out;
    @BindView(R.id.btn_my_team)
    Button btn_my_team;
    @BindView(R.id.btn_help_support)
    Button btn_help_support;
    @BindView(R.id.btn_referral)
    Button btn_referral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Binding must come first, because every @BindView field stays null until this call and
        // each of the following lines uses one.
        ButterKnife.bind(this);
        // Kept as a field so onClick and onResume can pass the same Context to GetServices and
        // SaveData.
        context = this;

        GetServices.SetLayoutFont(context, layoutMain);
        txt_balance.setText(SaveData.getBalance(context));

        // The date parse runs on every create. The user-data fetch runs only while
        // MyApplication.IsGetData is false, so recreating this screen does not fetch again once
        // that flag is set.
        MyApplication.GetCurrentDateJSONParse();
        if (!MyApplication.IsGetData) {
            MyApplication.GetNet();
        }

        img_notification.setOnClickListener(this);
        btn_spin.setOnClickListener(this);
        btn_fun_reward.setOnClickListener(this);
        btn_today_mission.setOnClickListener(this);
        btn_cash_out.setOnClickListener(this);
        btn_my_team.setOnClickListener(this);
        btn_help_support.setOnClickListener(this);
        btn_referral.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by their resource id. An id with no case, which none of the registered
        // views has, does nothing.
        switch (v.getId()) {
            case R.id.img_notification:
                GetServices.NewIntent(context, NotificationActivity.class);
                break;
            case R.id.btn_spin:
                GetServices.NewIntent(context, SpinActivity.class);
                break;
            case R.id.btn_fun_reward:
                GetServices.NewIntent(context, FunRewardActivity.class);
                break;
            case R.id.btn_today_mission:
                GetServices.NewIntent(context, TodayMissionActivity.class);
                break;
            case R.id.btn_cash_out:
                GetServices.NewIntent(context, CashOutActivity.class);
                break;
            case R.id.btn_my_team:
                GetServices.NewIntent(context, MyNetworkActivity.class);
                break;
            case R.id.btn_help_support:
                GetServices.NewIntent(context, HelpSupportActivity.class);
                break;
            case R.id.btn_referral:
                GetServices.NewIntent(context, VerifyRerefCodeActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Games, spins and redeems change the stored balance, so it is read again on return.
        super.onResume();
        // onResume always follows onCreate, so txt_balance and context are already set when this
        // runs.
        txt_balance.setText(SaveData.getBalance(context));
    }
}
