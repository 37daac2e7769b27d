/*
 * Shows a grid of redeem plans fetched from a server, with the user's balance and a banner ad
 * above it. onCreate binds views, counts visits for an interstitial ad, then runs FirstLoad, which
 * sets up fonts, the ad and a three-column grid and starts GetRedeemList. GetRedeemList requests
 * the plan list asynchronously and, on a success flag, parses it with Gson into PayTmList and a
 * new RecyclerViewAdapter. Tapping a cell stores that plan in TransferActivity.SelectedRedeem and
 * opens TransferActivity; pull-to-refresh repeats the request.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrora.onlineearn.luckycash.Model.RedeemData;
import com.lorrora.onlineearn.luckycash.Model.RedeemResponse;
import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.services.GetData;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CashOutActivity extends AppCompatActivity {
    @BindView(R.id.layoutNoData)
    RelativeLayout layoutNoData;
    Context context;

    @BindView(R.id.BindData)
    RecyclerView BindData;
    /**
     * Created in FirstLoad as a three-column GridLayoutManager, even though it is declared as a
     * LinearLayoutManager.
     */
    public LinearLayoutManager mLayoutManager;
    RecyclerViewAdapter adapter;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;

    @BindView(R.id.txt_cash_out)
    TextView txt_cash_out;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.txt_balance)
    TextView txt_balance;

    /**
     * Replaced by the parsed list on each successful load; the current adapter reads the same
     * list.
     */
    List<RedeemData> PayTmList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out);
        ButterKnife.bind(this);
        context = this;

        // GetServices.AdShowCount is a static counter shared with other code, so it keeps its
        // value across activity instances. For example, visits one to three only raise it; on the
        // fourth it returns to 0 and the interstitial is shown.
        GetServices.AdShowCount++;
        if (GetServices.AdShowCount == 4) {
            GetServices.AdShowCount = 0;
            GetServices.ShowInterstitialAd1(context);
        }

        FirstLoad();
    }

    private void FirstLoad() {
        txt_balance.setText(SaveData.getBalance(context));
        GetServices.SetLayoutFont(context, layoutMain);

        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        txt_cash_out.setTypeface(GetServices.CustomBoldFont(context));

        BindData.setHasFixedSize(true);
        BindData.setItemAnimator(new DefaultItemAnimator());
        mLayoutManager = new GridLayoutManager(context, 3);
        BindData.setLayoutManager(mLayoutManager);

        // The request is asynchronous, so the visibility settings at the end of this method still
        // set the starting state before any response is handled.
        GetRedeemList();

        swipeToRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetRedeemList();
                // The spinner is cleared at once and does not wait for the request; the progress
                // dialog from onStart marks the load instead.
                swipeToRefresh.setRefreshing(false);
            }
        });

        // Everything starts hidden; onSuccess shows either the list or the no-data layout,
        // depending on the response flag.
        swipeToRefresh.setVisibility(View.GONE);
        BindData.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
    }

    public void GetRedeemList() {
        // Without a network, it returns before sending anything, so the views keep their current
        // visibility.
        if (!GetServices.GetNetworkStatusWithDialog(context)) {
            return;
        }

        AsyncHttpClient client = GetData.GetClient(context, true);
        client.get(context, GetServices.GetRedeemPlan, null, "application/json", new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                GetServices.ShowToast(context, "Oops!!! Please try again");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject res) {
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

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                // A null body leaves the screen unchanged; the progress dialog is still hidden in
                // onFinish.
                if (response == null) {
                    return;
                }

                try {
                    // A missing "flag" or "message" key throws JSONException, which is only logged
                    // and leaves the views as they were.
                    if (response.getBoolean("flag")) {
                        swipeToRefresh.setVisibility(View.VISIBLE);
                        BindData.setVisibility(View.VISIBLE);
                        layoutNoData.setVisibility(View.GONE);

                        // The whole body is re-parsed by Gson into RedeemResponse, so its fields
                        // must match the JSON keys.
                        RedeemResponse redeemResponse = new Gson().fromJson(response.toString(), RedeemResponse.class);
                        PayTmList = redeemResponse.getData();

                        // Each load builds a new adapter rather than updating the old one, so a
                        // refresh replaces the entire grid.
                        adapter = new RecyclerViewAdapter(PayTmList, context);
                        BindData.setAdapter(adapter);
                    } else {
                        layoutNoData.setVisibility(View.VISIBLE);
                        GetServices.ShowToast(context, response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Binds one redeem_cell per RedeemData, showing the payment type icon, the coin cost and the
     * amount with a currency prefix.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context AdapterContext;
        List<RedeemData> AdapterList;

        public RecyclerViewAdapter(List<RedeemData> list, Context context) {
            AdapterContext = context;
            AdapterList = list;
        }

        @Override
        public int getItemCount() {
            return AdapterList.size();
        }

        /**
         * Used only by getItemViewType; for example, positions 0, 3 and 6 report type 2 and the
         * rest report 0.
         */
        private int adDisplayFrequency = 3;

        @Override
        public int getItemViewType(int position) {
            if (position % adDisplayFrequency == 0) return 2;
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The same layout and holder class are used whatever viewType is reported.
            View view = LayoutInflater.from(AdapterContext).inflate(R.layout.redeem_cell, parent, false);
            return new RedeemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            RedeemViewHolder viewHolder = (RedeemViewHolder) holder;

            // Matching ignores case; a type other than "paytm" or "Paypal" sets no image.
            if (AdapterList.get(position).getType().equalsIgnoreCase("paytm")) {
                viewHolder.imgType.setImageResource(R.drawable.paytm);
            } else if (AdapterList.get(position).getType().equalsIgnoreCase("Paypal")) {
                viewHolder.imgType.setImageResource(R.drawable.paypal);
            }

            viewHolder.txt_coin.setText(AdapterList.get(position).getCoin());
            // For example, a country of "India" with amount 50 shows "Rs. 50"; any other country
            // shows "$ 50".
            if (AdapterList.get(position).getCountry().equalsIgnoreCase("india")) {
                viewHolder.txt_amount.setText("Rs. " + AdapterList.get(position).getAmount());
            } else {
                viewHolder.txt_amount.setText("$ " + AdapterList.get(position).getAmount());
            }
            GetServices.SetLayoutFont(context, (ViewGroup) viewHolder.itemView);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time. The chosen plan goes into a
                    // static field so the next activity can read it without passing it in the
                    // intent.
                    TransferActivity.SelectedRedeem = AdapterList.get(position);
                    GetServices.NewIntent(context, TransferActivity.class);
                }
            });

            switch (holder.getItemViewType()) {
                case 0:
                    break;
            }
        }

        class RedeemViewHolder extends RecyclerView.ViewHolder {
            public TextView txt_amount, txt_coin;
            public ImageView imgType, imgCoinType;
            public LinearLayout linearNative;

            public RedeemViewHolder(View view) {
                super(view);

                // Only these three views are looked up; imgCoinType and linearNative stay null.
                imgType = view.findViewById(R.id.imgType);
                txt_amount = view.findViewById(R.id.txt_amount);
                txt_coin = view.findViewById(R.id.txt_coin);
            }
        }
    }

    /**
     * Both ids are wired through CashOutActivity_ViewBinding, which calls this method with the
     * view that was clicked.
     */
    @OnClick({R.id.img_notification, R.id.txt_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_notification:
                GetServices.NewIntent(context, NotificationActivity.class);
                break;
            case R.id.txt_history:
                GetServices.NewIntent(context, RedeemHistoryActivity.class);
                break;
        }
    }
}
