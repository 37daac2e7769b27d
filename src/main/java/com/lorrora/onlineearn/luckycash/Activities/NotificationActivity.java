/*
 * Shows notifications from the GetNotifications endpoint in a RecyclerView, with a banner ad and
 * the stored balance. onCreate binds the views, sets context and handler, loads the banner and
 * calls FirstLoad, which sets up the list, makes the first request and wires swipe refresh. A
 * successful response with "flag" true builds a new RecyclerViewAdapter, while a false flag shows
 * a no-data panel. When offline, GetNet starts a poll that checks every 500 ms and retries once a
 * connection returns. In the list, each row is shown as text, an image or a YouTube video; tapping
 * an image opens a full-size popup, and tapping a video opens its watch link.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorrora.onlineearn.luckycash.Custom.PhotoFullPopupWindow;
import com.lorrora.onlineearn.luckycash.Model.NewsData;
import com.lorrora.onlineearn.luckycash.Model.NewsResponse;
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

public class NotificationActivity extends AppCompatActivity {

    @BindView(R.id.BindData)
    RecyclerView BindData;
    /**
     * Created in FirstLoad and gives the list a vertical layout.
     */
    public LinearLayoutManager mLayoutManager;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    @BindView(R.id.layoutNoData)
    RelativeLayout layoutNoData;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.txt_no_data)
    TextView txt_no_data;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    /**
     * Both this and handler are set in onCreate before FirstLoad, whose request and offline poll
     * depend on them.
     */
    Context context;
    Handler handler;
    RecyclerViewAdapter adapter;
    List<NewsData> AllNewsHistory;

    /**
     * Offline poll: once a connection is reported it calls GetNewsHistory; until then it re-posts
     * itself every 500 ms, and it stops when a request starts or when it is removed.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (GetServices.GetNetworkStatus(context)) {
                GetNewsHistory();
            } else {
                handler.postDelayed(runnable, 500);
            }
        }
    };

    /**
     * Must run after ButterKnife.bind and after context and handler are set, because it uses bound
     * views and may start the poll.
     */
    private void FirstLoad() {
        GetServices.SetLayoutFont(context, layoutMain);

        txt_balance.setText(SaveData.getBalance(context));
        // Tells the RecyclerView that changes to its items don't change its own size.
        BindData.setHasFixedSize(true);
        BindData.setItemAnimator(new DefaultItemAnimator());
        mLayoutManager = new LinearLayoutManager(context);
        BindData.setLayoutManager(mLayoutManager);

        // Response callbacks arrive later on the main thread, so the hide calls at the end of this
        // method run first, and a successful load can still make the list visible.
        GetNewsHistory();
        swipeToRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Removes a queued poll so it can't start a second request after this one.
                handler.removeCallbacks(runnable);
                GetNewsHistory();
                swipeToRefresh.setRefreshing(false);
            }
        });

        // The list, the swipe container and the no-data panel stay hidden until a response chooses
        // between them.
        swipeToRefresh.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
        BindData.setVisibility(View.GONE);
    }

    public void GetNet() {
        handler.postDelayed(runnable, 500);
    }

    /**
     * Starts an asynchronous GET when GetNetworkStatusWithDialog reports a connection, and
     * otherwise falls back to GetNet's polling.
     */
    public void GetNewsHistory() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {

            GetData.GetClient(context, true).get(context, GetServices.GetNotifications, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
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
                            // logged.
                            if (response.getBoolean("flag")) {
                                BindData.setVisibility(View.VISIBLE);
                                swipeToRefresh.setVisibility(View.VISIBLE);
                                layoutNoData.setVisibility(View.GONE);

                                Gson gson = new Gson();
                                // The full response is parsed with Gson, and a new adapter
                                // replaces the old one on each success.
                                NewsResponse newsResponse = gson.fromJson(response.toString(), NewsResponse.class);

                                AllNewsHistory = newsResponse.getData();

                                adapter = new RecyclerViewAdapter(AllNewsHistory, context);
                                BindData.setAdapter(adapter);
                            } else {
                                // Only the no-data panel is shown here; the list and swipe
                                // container keep the visibility set by FirstLoad or by an earlier
                                // success.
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
                    // Both failure overloads only show a toast and schedule no retry.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        context = this;
        handler = new Handler();

        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        FirstLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }

    /**
     * Uses a single holder class for all rows, and each row's look comes from its "type" field.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context AdapterContext;
        List<NewsData> AdapterList;
        /**
         * Read only by getItemViewType.
         */
        private int adDisplayFrequency = 2;

        public RecyclerViewAdapter(List<NewsData> AdapterList, Context context) {
            this.AdapterContext = context;
            this.AdapterList = AdapterList;
        }

        class ViewHolder0 extends RecyclerView.ViewHolder {
            public TextView lblTitle, lblTitle2;
            public TextView lblMessage;
            public ImageView imgMessage,imgPlay;
            public TextView lblDate, lblDate2;
            public LinearLayout layoutMain;

            public ViewHolder0(View itemView) {
                super(itemView);

                lblTitle = itemView.findViewById(R.id.lblTitle);
                lblTitle2 = itemView.findViewById(R.id.lblTitle2);
                lblMessage = itemView.findViewById(R.id.lblMessage);
                imgMessage = itemView.findViewById(R.id.imgMessage);
                imgPlay=itemView.findViewById(R.id.imgPlay);
                lblDate = itemView.findViewById(R.id.lblDate);
                lblDate2 = itemView.findViewById(R.id.lblDate2);
                layoutMain = itemView.findViewById(R.id.layoutMain);

            }
        }

        @Override
        public int getItemCount() {
            return AdapterList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Even positions get type 2 and odd positions get type 0; e.g. 0 gives 2, 1 gives 0, 4
            // gives 2. Both types inflate the same cell, but RecyclerView recycles holders per
            // type, so holders from even rows are reused only for even rows.
            if (position % adDisplayFrequency == 0) {
                return 2;
            }

            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            switch (viewType) {
                default:
                    View view = LayoutInflater.from(AdapterContext)
                            .inflate(R.layout.notification_cell, parent, false);
                    return new ViewHolder0(view);
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            // Every view type uses the same cell layout
            ViewHolder0 vh0 = (ViewHolder0) viewHolder;
            GetServices.SetLayoutFont(context, vh0.layoutMain);

            // The type is matched case-insensitively. Each of the three branches sets the
            // visibility of all seven content views, because a recycled holder may come from a row
            // of another type.
            if (AdapterList.get(position).getType().equalsIgnoreCase("text")) {
                vh0.lblMessage.setText(AdapterList.get(position).getData());
                vh0.lblTitle.setText(AdapterList.get(position).getTitle());
                vh0.lblDate.setText(AdapterList.get(position).getDate());

                vh0.lblTitle.setVisibility(View.VISIBLE);
                vh0.lblTitle.setSelected(true);
                vh0.lblMessage.setVisibility(View.VISIBLE);
                vh0.lblDate.setVisibility(View.VISIBLE);

                vh0.imgMessage.setVisibility(View.GONE);
                vh0.imgPlay.setVisibility(View.GONE);
                vh0.lblTitle2.setVisibility(View.GONE);
                vh0.lblDate2.setVisibility(View.GONE);


            } else if (AdapterList.get(position).getType().equalsIgnoreCase("image")) {
                vh0.lblTitle.setVisibility(View.GONE);
                vh0.lblDate.setVisibility(View.GONE);
                vh0.lblMessage.setVisibility(View.GONE);

                vh0.imgMessage.setVisibility(View.VISIBLE);
                vh0.imgPlay.setVisibility(View.GONE);
                vh0.lblTitle2.setVisibility(View.VISIBLE);
                vh0.lblTitle2.setSelected(true);
                vh0.lblDate2.setVisibility(View.VISIBLE);

                vh0.lblTitle2.setText(AdapterList.get(position).getTitle());
                vh0.lblDate2.setText(AdapterList.get(position).getDate());

                // For image rows, the data field is a path appended to GetServices.URL. The
                // launcher icon is shown until the image loads, and Glide picks the disk caching.
                Glide.with(context).load(GetServices.URL + AdapterList.get(position).getData())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.ic_launcher))
                        .into(vh0.imgMessage);

            }

            else if (AdapterList.get(position).getType().equalsIgnoreCase("Video")) {
                vh0.lblTitle.setVisibility(View.GONE);
                vh0.lblDate.setVisibility(View.GONE);
                vh0.lblMessage.setVisibility(View.GONE);

                vh0.imgMessage.setVisibility(View.VISIBLE);
                vh0.imgPlay.setVisibility(View.VISIBLE);
                vh0.lblTitle2.setVisibility(View.VISIBLE);
                vh0.lblTitle2.setSelected(true);
                vh0.lblDate2.setVisibility(View.VISIBLE);

                vh0.lblTitle2.setText(AdapterList.get(position).getTitle());
                vh0.lblDate2.setText(AdapterList.get(position).getDate());

                // For video rows, the data field is used as a YouTube video id, both here and in
                // the click handler; e.g. id "abc123" gives .../vi/abc123/mqdefault.jpg.
                String thumbnailUrl  ="http://img.youtube.com/vi/" + AdapterList.get(position).getData() + "/mqdefault.jpg";

                Glide.with(context).load(thumbnailUrl)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.loading))
                        .into(vh0.imgMessage);

            }


            // A new listener replaces the old one on every bind and captures this bind's position.
            // A text row's image view is hidden, and neither branch matches it.
            vh0.imgMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (AdapterList.get(position).getType().equalsIgnoreCase("image")) {
                        // The popup is given the same full URL the thumbnail was loaded from, and
                        // it is anchored at the tapped view.
                        new PhotoFullPopupWindow(context,
                                R.layout.popup_photo_full, v, GetServices.URL + AdapterList.get(position).getData(), null);
                    }
                    else  if (AdapterList.get(position).getType().equalsIgnoreCase("Video")) {
                        String video_url="https://www.youtube.com/watch?v="+AdapterList.get(position).getData();
                        try {
                            // An ACTION_VIEW intent lets any app that handles the watch link open
                            // it.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video_url)));
                        } catch (ActivityNotFoundException ex) {
                            // With no app for the link, the chooser tells the user so.
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(video_url));
                            context.startActivity(Intent.createChooser(intent, null));
                        }
                    }
                }
            });
        }
    }
}
