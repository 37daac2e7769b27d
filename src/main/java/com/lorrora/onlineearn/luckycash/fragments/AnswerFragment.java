/*
 * Shows the user's support questions, each with its reply if there is one, fetched as JSON from a
 * help-support endpoint. onViewCreated binds the views, sets up the banner ad and
 * swipe-to-refresh, then calls GetAnswerHistory. When the request succeeds and its "flag" is true,
 * Gson turns the response into AnswerData items, and a new ListViewAdapter draws one row for each.
 * When a network check fails, GetNet schedules the runnable on the handler, so the fetch is
 * retried after each half-second delay until the network is back. The handler and context are set
 * only in onViewCreated, so the fetch must not run before it.
 */
package com.lorrora.onlineearn.luckycash.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorrora.onlineearn.luckycash.Custom.PhotoFullPopupWindow;
import com.lorrora.onlineearn.luckycash.Model.AnswerData;
import com.lorrora.onlineearn.luckycash.Model.AnswerResponse;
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

public class AnswerFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Set from getContext() in onViewCreated. The network checks, toasts, fonts and photo popups
     * all use it.
     */
    Context context;

    /**
     * Created on the thread that runs onViewCreated. Posted retries therefore run on that thread,
     * where they may touch views.
     */
    Handler handler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    /**
     * Replaced as a whole on each successful load. A failed request, or a false flag, leaves the
     * last list in place.
     */
    List<AnswerData> AllAnswerHistory;
    @BindView(R.id.BindData)
    ListView BindData;
    ListViewAdapter adapter;
    // Keeps retrying until the network becomes available, then loads the history
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (GetServices.GetNetworkStatus(context)) {
                GetAnswerHistory();
            } else {
                GetNet();
            }
        }
    };

    /**
     * Checks the network with a dialog before sending a GET with no parameters. When it is
     * offline, it schedules a retry instead of sending.
     */
    public void GetAnswerHistory() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            GetData.GetClient(context, true).get(context, GetServices.AnswerHelpSupport, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    // The spinner turns on here and off in onFinish, which the async HTTP library
                    // calls after both success and failure.
                    mSwipeRefreshLayout.setRefreshing(true);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // This overload handles an error body that parsed as JSON. The next one
                    // handles a body that did not. Both show the same toast and leave the list
                    // untouched.
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    try {
                        if (response != null) {
                            // getBoolean throws JSONException when "flag" is missing or not a
                            // boolean. The catch below swallows it, so the list stays unchanged. A
                            // false flag also does nothing and shows no toast.
                            if (response.getBoolean("flag")) {
                                // Turns the JSONObject back into text so that Gson can map the
                                // whole payload onto AnswerResponse.
                                AnswerResponse answerResponse = new Gson().fromJson(response.toString(), AnswerResponse.class);
                                AllAnswerHistory = answerResponse.getData();
                                // Builds a fresh adapter on each load rather than updating the old
                                // one.
                                adapter = new ListViewAdapter(AllAnswerHistory, context);
                                BindData.setAdapter(adapter);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            GetNet();
        }
    }

    /**
     * Each call queues one more run of the runnable; onRefresh and onDestroyView remove every
     * queued copy.
     */
    public void GetNet() {
        // Each retry waits 500 ms. The runnable calls GetNet again while the network is still
        // down.
        handler.postDelayed(runnable, 500);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.answer_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before any bound field is used. BannerAD and the swipe setup below depend on
        // it.
        ButterKnife.bind(this, view);
        context = getContext();

        handler = new Handler();


        // Passes the stored second banner id along with the container and button it fills.
        GetServices.BannerAD(context, AdLinear, SaveData.getBannerTwo(context), btnBanner);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);


        // First load. Later loads come from pulling to refresh or from queued retries.
        GetAnswerHistory();

    }


    @Override
    public void onRefresh() {
        // Removes queued retries first, so a pending one cannot start a second request right after
        // this one. If the network is still down, GetAnswerHistory queues a fresh retry.
        handler.removeCallbacks(runnable);
        GetAnswerHistory();
    }

    @Override
    public void onDestroyView() {

        // Without this, a queued retry could run after the view is gone and touch views that
        // were unbound; a recreated view gets a new handler.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }


    /**
     * Binds AnswerData items to rows. Rows may be recycled views, so every visibility and text is
     * set on each call, or a row would keep state from an earlier item.
     */
    public class ListViewAdapter extends BaseAdapter {
        Context AdapterContext;
        List<AnswerData> AdapterList;
        int lastPosition = -1;

        public ListViewAdapter(List<AnswerData> Adapterlist, Context context) {
            this.AdapterContext = context;
            this.AdapterList = Adapterlist;
        }

        @Override
        public int getCount() {
            return AdapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return AdapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so ids follow list order, not item identity.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            View row = view;


            // Inflates only when there is no recycled row to reuse. The parent is null, so the row
            // is not attached here.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) AdapterContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.answer_cell, null);
            }

            final TextView lblQusDate = row.findViewById(R.id.lblQusDate);
            TextView lblQuestion = row.findViewById(R.id.lblQuestion);
            TextView lblQesMessage = row.findViewById(R.id.lblQesMessage);
            ImageView imgQuestionImage1 = row.findViewById(R.id.imgQuestionImage1);
            ImageView imgQuestionImage2 = row.findViewById(R.id.imgQuestionImage2);

            LinearLayout divAnswer = row.findViewById(R.id.divAnswer);
            TextView lblAnsDate = row.findViewById(R.id.lblAnsDate);
            TextView lblAnswer = row.findViewById(R.id.lblAnswer);
            ImageView imgAnswerImage = row.findViewById(R.id.imgAnswerImage);

            lblQusDate.setText(AdapterList.get(position).getReqDate());
            lblQuestion.setText("Question : " + AdapterList.get(position).getQuestionType());
            lblQesMessage.setText("Message : " + AdapterList.get(position).getQuestion());

            // A null URL hides the view. Otherwise the view is made visible again, because a
            // recycled row may have hidden it. The placeholder shows while Glide loads.
            if (AdapterList.get(position).getImg1() != null) {
                imgQuestionImage1.setVisibility(View.VISIBLE);
                Glide.with(AdapterContext).load(AdapterList.get(position).getImg1()).apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.loading))
                        .into(imgQuestionImage1);
            } else {
                imgQuestionImage1.setVisibility(View.GONE);
            }

            if (AdapterList.get(position).getImg2() != null) {
                imgQuestionImage2.setVisibility(View.VISIBLE);
                Glide.with(AdapterContext).load(AdapterList.get(position).getImg2()).apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.loading))
                        .into(imgQuestionImage2);
            } else {
                imgQuestionImage2.setVisibility(View.GONE);
            }


            // Status 1 means the question has been answered
            if (AdapterList.get(position).getStatus() == 1) {
                divAnswer.setVisibility(View.VISIBLE);
                lblAnsDate.setText(AdapterList.get(position).getAnsDate());
                lblAnswer.setText("Answer : " + AdapterList.get(position).getAnswerText());

                if (AdapterList.get(position).getAnswerImg() != null) {
                    imgAnswerImage.setVisibility(View.VISIBLE);
                    Glide.with(AdapterContext).load(AdapterList.get(position).getAnswerImg()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.loading))
                            .into(imgAnswerImage);
                } else {
                    imgAnswerImage.setVisibility(View.GONE);
                }

            } else {
                divAnswer.setVisibility(View.GONE);
            }

            // Applies the app font to every view in the row, each time a row is bound.
            GetServices.SetLayoutFont(context, (ViewGroup) row);


            // Listeners are replaced on each bind. They capture the final position, so a tap opens
            // this row's URL and not one from the row's earlier use.
            imgQuestionImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the full-size photo popup anchored on the tapped view. It uses the
                    // fragment's context, not AdapterContext.
                    new PhotoFullPopupWindow(context, R.layout.popup_photo_full, view, AdapterList.get(position).getImg1(), null);
                }
            });

            imgQuestionImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new PhotoFullPopupWindow(context, R.layout.popup_photo_full, view, AdapterList.get(position).getImg2(), null);
                }
            });

            imgAnswerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new PhotoFullPopupWindow(context, R.layout.popup_photo_full, view, AdapterList.get(position).getAnswerImg(), null);
                }
            });

            return row;
        }
    }


}
