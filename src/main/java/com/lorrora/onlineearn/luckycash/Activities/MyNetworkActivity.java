/*
 * Shows a team list fetched from the GetMyTeam endpoint, alongside a banner ad, the stored balance
 * and a shortcut to NotificationActivity. onCreate binds the views, hides both the data and
 * no-data panels, then calls GetMyTeam. When online, GetMyTeam issues a GET request, and the
 * response's "flag" picks either a freshly built ListViewAdapter or the no-data panel. When
 * offline, it hands off to GetNet, whose runnable polls every 500 ms and retries. The swipe
 * refresh and onDestroy share that handler and runnable, and each of them removes a pending poll
 * before doing anything else.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrora.onlineearn.luckycash.Model.MyTeamData;
import com.lorrora.onlineearn.luckycash.Model.MyTeamResponse;
import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.services.GetData;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNetworkActivity extends AppCompatActivity {

    @BindView(R.id.BindData)
    ListView BindData;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.layoutNoData)
    RelativeLayout layoutNoData;
    @BindView(R.id.layoutData)
    LinearLayout layoutData;
    @BindView(R.id.txt_no_data)
    TextView txt_no_data;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    /**
     * Set to this activity in onCreate and used by the request callbacks, the poll and the
     * adapter.
     */
    Context context;
    /**
     * Created in onCreate before the first GetMyTeam call, because the offline path posts to it
     * straight away.
     */
    Handler handler;
    ListViewAdapter adapter;
    /**
     * Holds the list from the latest successful response and is replaced on each success.
     */
    List<MyTeamData> AllMyTeam;

    /**
     * Polls every 500 ms while the device reports no network. It calls GetMyTeam once connectivity
     * returns. The loop ends when a request is started or the screen is destroyed, and it re-posts
     * itself on each offline check.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (GetServices.GetNetworkStatus(context)) {
                GetMyTeam();
            } else {
                handler.postDelayed(runnable, 500);
            }
        }
    };

    /**
     * Starts an asynchronous GET when GetNetworkStatusWithDialog reports a connection; otherwise
     * it schedules the offline poll and returns without a request.
     */
    public void GetMyTeam() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {

            GetData.GetClient(context, true).get(context, GetServices.GetMyTeam, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    // The progress dialog is shown here and hidden in onFinish, which the handler
                    // calls after success and failure alike.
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
                            // A missing or non-boolean "flag" throws JSONException, which is only
                            // logged, so the screen keeps whatever panels were already showing.
                            if (response.getBoolean("flag")) {
                                // layoutData is switched on and a no-data panel from an earlier
                                // refresh is hidden again.
                                layoutData.setVisibility(View.VISIBLE);
                                layoutNoData.setVisibility(View.GONE);

                                Gson gson = new Gson();
                                // The whole response is parsed a second time with Gson, and its
                                // data list becomes the source for a new adapter, which replaces
                                // any earlier rows.
                                MyTeamResponse myTeamResponse = gson.fromJson(response.toString(), MyTeamResponse.class);

                                AllMyTeam = myTeamResponse.getData();
                                adapter = new ListViewAdapter(AllMyTeam, context);
                                BindData.setAdapter(adapter);
                            } else {
                                // A missing "message" key throws JSONException here, after the
                                // panel has already been made visible.
                                layoutNoData.setVisibility(View.VISIBLE);
                                txt_no_data.setText(response.getString("message"));
                                GetServices.ShowToast(context, response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Both failure overloads, for a JSON error body and for a plain-text body,
                    // show the same toast and schedule no retry.
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        } else {
            GetNet();
        }
    }

    /**
     * Only the first check is scheduled here; the runnable re-posts itself while the device stays
     * offline.
     */
    public void GetNet() {
        handler.postDelayed(runnable, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_network);
        ButterKnife.bind(this);

        context = this;
        handler = new Handler();

        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        // The counter lives in GetServices and rises on every creation of this screen; for
        // example, 3 becomes 4, which resets it to 0 and shows the interstitial, so the next open
        // sets it to 1.
        GetServices.AdShowCount++;
        if (GetServices.AdShowCount == 4) {
            GetServices.AdShowCount = 0;
            GetServices.ShowInterstitialAd1(context);
        }

        txt_balance.setText(SaveData.getBalance(context));

        img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetServices.NewIntent(context, NotificationActivity.class);
            }
        });

        // Both panels stay hidden until the first response decides which one to show.
        layoutData.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);

        GetMyTeam();
        swipeToRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A queued offline poll is dropped first, so it can't call GetMyTeam a second time
                // after this request.
                handler.removeCallbacks(runnable);
                GetMyTeam();
                // The swipe spinner is stopped at once, since the request shows its own progress
                // dialog.
                swipeToRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending poll stops it from re-posting itself after the screen is gone.
        handler.removeCallbacks(runnable);
    }

    /**
     * Row adapter over the team list; item ids are simply the row positions.
     */
    public class ListViewAdapter extends BaseAdapter {
        Context AdapterContext;
        List<MyTeamData> AdapterList;
        int lastPosition = -1;

        public ListViewAdapter(List<MyTeamData> AdapterList, Context context) {
            AdapterContext = context;
            this.AdapterList = AdapterList;
        }

        @Override
        public int getCount() {
            return this.AdapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return AdapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // An existing row view is reused, and a new one is inflated only when there is none to
            // recycle.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) AdapterContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.my_team_cell, null);
            }

            TextView lblFirstName = convertView.findViewById(R.id.lblNameF);
            TextView lblUserName = convertView.findViewById(R.id.lblUserName);
            TextView lblUserEmail = convertView.findViewById(R.id.lblUserEmail);
            // Shows the first character of the user name as an initial, e.g. "abc" gives "a"; this
            // expects a non-empty name, because charAt(0) throws on an empty string.
            lblFirstName.setText("" + AdapterList.get(position).getUserName().charAt(0));
            lblUserName.setText(AdapterList.get(position).getUserName());
            lblUserEmail.setText(AdapterList.get(position).getEmailId());

            ViewGroup myView = (ViewGroup) convertView;
            // The font pass runs on every bind, including recycled rows, and the bold face for the
            // user name is set after it.
            GetServices.SetLayoutFont(context, myView);
            lblUserName.setTypeface(GetServices.CustomBoldFont(context));

            return convertView;
        }
    }
}
