/*
 * Shows a list of redeem requests fetched from GetServices.UserRedeemHistory, under a balance
 * header, a banner ad and pull-to-refresh. onCreate binds the views, sets up the ads, balance and
 * list, then starts GetRedeemHistory. That request's callbacks decide whether the list or the
 * no-data panel is visible, and on success build a fresh RecyclerViewAdapter over the parsed
 * records. The adapter renders every row from one cell layout, choosing the status icon, text and
 * remark row from each record's status and showing a native ad area by position. Pulling to
 * refresh repeats the same request.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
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

import com.lorrora.onlineearn.luckycash.Model.RedeemHistoryData;
import com.lorrora.onlineearn.luckycash.Model.RedeemHistoryResponse;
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

public class RedeemHistoryActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used by every request callback and by the adapter's
     * font calls.
     */
    Context context;
    Handler handler;
    RecyclerViewAdapter adapter;
    /**
     * Replaced wholesale on each successful load; the adapter built in the same step reads this
     * same list.
     */
    List<RedeemHistoryData> AllRedeemHistory;

    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.layoutNoData)
    RelativeLayout layoutNoData;
    @BindView(R.id.BindData)
    RecyclerView BindData;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.txt_no_data)
    TextView txt_no_data;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    public LinearLayoutManager mLayoutManager;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_history);
        ButterKnife.bind(this);

        context = RedeemHistoryActivity.this;
        handler = new Handler();
        // AdShowCount is a static counter on GetServices that is bumped on each creation of this
        // screen. When it reaches 4 it is reset to 0 and an interstitial shows, so starting from 0
        // the ad appears on the 4th, 8th and later openings.
        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        GetServices.AdShowCount++;
        if (GetServices.AdShowCount == 4){
            GetServices.AdShowCount=0;
            GetServices.ShowInterstitialAd1(context);
        }
        // The balance comes from locally saved data, not from the history request, so this label
        // is set only here in onCreate.
        txt_balance.setText(SaveData.getBalance(context));
        // Declares that adapter changes do not alter the list's own size.
        BindData.setHasFixedSize(true);
        BindData.setItemAnimator(new DefaultItemAnimator());

        mLayoutManager = new LinearLayoutManager(context);
        BindData.setLayoutManager(mLayoutManager);
        GetRedeemHistory();
        GetServices.SetLayoutFont(context,layoutMain);

        img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetServices.NewIntent(context,NotificationActivity.class);
            }
        });

        swipeToRefresh.setColorSchemeResources(R.color.colorAccent);
        // A refresh reruns the same request and stops the spinner at once; the progress dialog
        // opened in onStart marks the load instead.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetRedeemHistory();
                swipeToRefresh.setRefreshing(false);
            }
        });
        // All three content areas start hidden; only a callback of GetRedeemHistory makes the list
        // or the no-data panel visible.
        swipeToRefresh.setVisibility(View.GONE);
        BindData.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
    }
    /**
     * Sends a GET with no params only when GetServices.GetNetworkStatusWithDialog returns true;
     * otherwise nothing is requested and the views keep their current visibility. The dialog
     * opened in onStart is closed in onFinish, which follows either success or failure.
     */
    public void GetRedeemHistory() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            GetData.GetClient(context,true).get(context,GetServices.UserRedeemHistory, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // A null body is ignored, leaving every area as it was.
                    if (response != null) {
                        try {
                            // getBoolean throws JSONException when flag is missing or not a
                            // boolean value; the catch only prints it, so the screen stays
                            // unchanged.
                            boolean IsSuccess = response.getBoolean("flag");
                            if (IsSuccess) {
                                swipeToRefresh.setVisibility(View.VISIBLE);
                                BindData.setVisibility(View.VISIBLE);
                                layoutNoData.setVisibility(View.GONE);
                                // The whole body is parsed into RedeemHistoryResponse, and a new
                                // adapter replaces any earlier one on every successful load,
                                // including refreshes.
                                RedeemHistoryResponse redeemHistoryResponse = new Gson().fromJson(response.toString(),RedeemHistoryResponse.class);
                                AllRedeemHistory = redeemHistoryResponse.getData();
                                adapter = new RecyclerViewAdapter(AllRedeemHistory, context);
                                BindData.setAdapter(adapter);
                            } else {
                                // With flag false, the server's message goes both to the panel and
                                // to a toast; the list and the refresh layout keep whatever
                                // visibility they had.
                                layoutNoData.setVisibility(View.VISIBLE);
                                txt_no_data.setText(response.getString("message"));
                                GetServices.ShowToast(context,response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Both failure overloads show the same toast and panel, so the JSON and plain-text
                // error bodies are handled alike.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    layoutNoData.setVisibility(View.VISIBLE);
                    txt_no_data.setText("Oops!!! Please try again");
                    GetServices.ShowToast(context,"Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable e) {
                    layoutNoData.setVisibility(View.VISIBLE);
                    txt_no_data.setText("Oops!!! Please try again");
                    GetServices.ShowToast(context,"Oops!!! Please try again");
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
     * Keeps the list it is given by reference and reads it on every bind; the row count follows
     * that list's size.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<RedeemHistoryData> AdapterList;
        Context AdapterContext;
        /**
         * Divisor for getItemViewType: with 2, even positions get type 2 and odd positions get
         * type 0.
         */
        private int adDisplayFrequency = 2;

        public RecyclerViewAdapter(List<RedeemHistoryData> dataList, Context context) {
            this.AdapterContext = context;
            this.AdapterList = dataList;
        }

        /**
         * Caches the views of one redeem_history_cell so that binding does not repeat
         * findViewById.
         */
        class ViewHolder0 extends RecyclerView.ViewHolder {
            //App Cell
            public RelativeLayout divCell;
            public ImageView imgStatus;
            public TextView lblDate;
            public TextView lblMobileNumber;
            public TextView lblRejectMessage;
            public TextView lblAmount;
            public TextView lblTotalCoin;
            public TextView lblDateValue;
            public TextView lblMobileNumberValue;
            public TextView lblAmountValue;
            public TextView lblRejectMessageValue;
            public TextView lblTotalCoinValue;
            public ImageView imgType;
            public TextView lblStatus;
            public LinearLayout linearNative;
            public LinearLayout layout_remark;

            public ViewHolder0(View view) {
                super(view);
                divCell=view.findViewById(R.id.divCell);
                imgStatus=view.findViewById(R.id.imgStatus);
                lblDate =view.findViewById(R.id.lblDate);
                lblMobileNumber =view.findViewById(R.id.lblMobileNumber);
                lblStatus =view.findViewById(R.id.lblStatus);
                imgType =view.findViewById(R.id.imgType);
                lblAmount =view.findViewById(R.id.lblAmount);
                lblRejectMessage =view.findViewById(R.id.lblRejectMessage);
                lblTotalCoin = view.findViewById(R.id.lblTotalCoin);
                linearNative=view.findViewById(R.id.linearNative);
                layout_remark=view.findViewById(R.id.layout_remark);

                lblDateValue =view.findViewById(R.id.lblDateValue);
                lblMobileNumberValue =view.findViewById(R.id.lblMobileNumberValue);
                lblAmountValue =view.findViewById(R.id.lblAmountValue);
                lblRejectMessageValue =view.findViewById(R.id.lblRejectMessageValue);
                lblTotalCoinValue = view.findViewById(R.id.lblTotalCoinValue);
            }
        }
        /**
         * Every view type inflates the same cell; the type only decides whether the native area is
         * visible in onBindViewHolder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(AdapterContext).inflate(R.layout.redeem_history_cell, parent, false);
            return new ViewHolder0(layoutView);
        }

        @Override
        public int getItemCount() {
            return AdapterList.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            ViewHolder0 viewHolder = (ViewHolder0) holder;
            // Status matching ignores case: "pending" and "reject" get their own icon and text,
            // and any other value renders as completed together with the request date. Only the
            // reject branch shows the remark row, where a null remark is shown as empty text.
            if (AdapterList.get(position).getStatus().equalsIgnoreCase("pending")){
                viewHolder.imgStatus.setImageResource(R.drawable.pending);
                viewHolder.lblStatus.setText("Pending");
                viewHolder.layout_remark.setVisibility(View.GONE);
            }else if (AdapterList.get(position).getStatus().equalsIgnoreCase("reject")){
                viewHolder.imgStatus.setImageResource(R.drawable.reject);
                viewHolder.lblStatus.setText("Reject");
                viewHolder.layout_remark.setVisibility(View.VISIBLE);
                viewHolder.lblRejectMessageValue.setText(AdapterList.get(position).getRemark() == null ? "" :AdapterList.get(position).getRemark());
            }else {
                viewHolder.imgStatus.setImageResource(R.drawable.complete);
                viewHolder.lblStatus.setText("Completed \non "+AdapterList.get(position).getReqDate());
                viewHolder.layout_remark.setVisibility(View.GONE);
            }
            viewHolder.lblDateValue.setText(AdapterList.get(position).getReqDate());
            // A country of "other", in any case, puts the email id in the mobile-number slot;
            // every other country shows the mobile number.
            viewHolder.lblMobileNumberValue.setText(AdapterList.get(position).getCountry().equalsIgnoreCase("other")?AdapterList.get(position).getEmailId():AdapterList.get(position).getMobileNo());
            viewHolder.lblAmountValue.setText(AdapterList.get(position).getAmount());
            viewHolder.lblTotalCoinValue.setText(AdapterList.get(position).getCoin());

            // Fonts are reapplied on every bind using the activity's context, and the five caption
            // labels get the bold font after the layout-wide font has been set.
            GetServices.SetLayoutFont(context,(ViewGroup) viewHolder.itemView);
            viewHolder.lblDate.setTypeface(GetServices.CustomBoldFont(context));
            viewHolder.lblAmount.setTypeface(GetServices.CustomBoldFont(context));
            viewHolder.lblTotalCoin.setTypeface(GetServices.CustomBoldFont(context));
            viewHolder.lblMobileNumber.setTypeface(GetServices.CustomBoldFont(context));
            viewHolder.lblRejectMessage.setTypeface(GetServices.CustomBoldFont(context));

            // Traced with adDisplayFrequency 2: positions 0 to 4 get types 2, 0, 2, 0 and 2, so
            // the native area shows at 2 and 4 and stays hidden at 0, 1 and 3.
            switch (holder.getItemViewType()) {
                case 0:
                    viewHolder.linearNative.setVisibility(View.GONE);
                    break;
                case 2:
                    // The native ad area stays hidden on the first row
                    viewHolder.linearNative.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
                    break;
            }
        }
        @Override
        public int getItemViewType(int position) {
            return position % adDisplayFrequency == 0 ? 2 : 0;
        }
    }
}
