/*
 * Shows the user's saved balance, a banner ad area and three image buttons that open the
 * notification, match-color and find-value screens. onCreate sets the layout, binds the views with
 * ButterKnife, then stores the activity as context before any listener or GetServices call reads
 * it. onResume reads the balance from SaveData again so a change made on another screen shows on
 * return.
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

import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;

public class FunRewardActivity extends AppCompatActivity {

    /**
     * Holds this activity; it is set right after binding, and the click listeners read it later.
     */
    Context context;

    /**
     * These fields are package-visible because FunRewardActivity_ViewBinding writes them directly
     * by id.
     */
    @BindView(R.id.img_match_color)
    ImageView img_match_color;
    @BindView(R.id.img_odd_number)
    ImageView img_odd_number;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fun_reward);

        // Binding must run after setContentView and before any field is used, or the fields are
        // still null and the setText below throws a NullPointerException.
        ButterKnife.bind(this);
        context = this;

        txt_balance.setText(SaveData.getBalance(context));

        // Passes the container, the banner id read from SaveData and the banner button to
        // GetServices.
        GetServices.BannerAD(context,AdLinear, SaveData.getBannerOne(context),btnBanner);

        img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetServices.NewIntent(context,NotificationActivity.class);
            }
        });

        img_match_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetServices.NewIntent(context,MatchColorActivity.class);
            }
        });

        img_odd_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetServices.NewIntent(context,FindValueActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a child screen resumes this activity without calling onCreate again, so
        // the balance is reloaded here.
        txt_balance.setText(SaveData.getBalance(context));
    }
}
