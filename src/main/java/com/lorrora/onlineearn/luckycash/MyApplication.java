/*
 * Holds process-wide static state and the two startup fetches that talk to the backend. onCreate
 * stores the application context and creates the main-thread handler that the static methods here
 * rely on, so they are only usable after it runs. It also requests a messaging token and registers
 * a package-install receiver. GetCurrentDateJSONParse fetches the server date to reset a daily
 * click counter, and GetUserData posts the package name to fetch the user's balance. Both
 * reschedule themselves on failure, and the native library supplies the request's key name.
 */
package com.lorrora.onlineearn.luckycash;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.lorrora.onlineearn.luckycash.Model.DateResponse;
import com.lorrora.onlineearn.luckycash.Model.MyPrm;
import com.lorrora.onlineearn.luckycash.Model.UserResponse;
import com.lorrora.onlineearn.luckycash.services.GetData;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.InstallAppReceiver;
import com.lorrora.onlineearn.luckycash.services.SaveData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {

    public static String[] All_IMEI;
    public static Context context;



    /**
     * Filled asynchronously by GetToken; it stays empty when a token was already stored, since no
     * request is made then.
     */
    public static String Token = "";

    /**
     * Reset in onCreate and set true only after GetUserData receives a response whose flag is
     * true.
     */
    public static boolean IsGetData=false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The static context must be set before GetToken below and before any static fetch method,
        // because they all read it.
        context = MyApplication.this;
        // Created here so it is bound to the main thread's looper; GetNet and the retry runnable
        // post to it and are only usable after this runs.
        handler=new Handler();
        IsGetData=false;
        GetToken();
        SaveData.setFistTimeOpen(context,true);
        // The receiver listens for package-added, package-install and boot actions, filtered to
        // package: data URIs.
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        intentFilter.addAction(Intent.ACTION_BOOT_COMPLETED);
        intentFilter.addDataScheme("package");
        registerReceiver(new InstallAppReceiver(),intentFilter);

    }


   /**
    * Builds a date URL from the device time zone, fetches the server timestamp and stores it as
    * today in dd/MM/yyyy form; when the day differs from the stored current date, the click
    * counter goes back to 0. Every failure path, including no network or a null body, schedules
    * this same call again after 200 ms, with no retry limit.
    */
   public static void GetCurrentDateJSONParse() {
        if(GetServices.GetNetworkStatus(MyApplication.context)) {

            String url;
            try
            {
                String timeZoneName = TimeZone.getDefault().getID();
                // Keeps the text after the first slash, so "Asia/Kolkata" becomes "Kolkata"; an ID
                // without a slash such as "UTC" gives indexOf -1, and substring(0) keeps it whole.
                timeZoneName=timeZoneName.substring(timeZoneName.indexOf("/")+1);
                if(!timeZoneName.equals(""))
                    url=GetServices.GetCurrentDate+timeZoneName;
                else
                    url=GetServices.GetCurrentDate+"kolkata";

            }catch (Exception e)
            {
                url=GetServices.GetCurrentDate+"kolkata";
            }





            GetData.GetClient(context,false).get(context,url, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if(response!=null) {


                        Gson gson = new GsonBuilder().create();

                        DateResponse dateResponse = gson.fromJson(response.toString(), DateResponse.class);

                        if (dateResponse != null) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            // The timestamp is in seconds and is scaled to milliseconds, so
                            // 1700000000 becomes 1700000000000L; it is formatted in the device's
                            // default time zone.
                            String today = simpleDateFormat.format(new Date(dateResponse.getTimestamp().intValue() * 1000L));
                            SaveData.setTodayDate(context, today);

                            // Comparing with the stored date resets the counter once per new day,
                            // not on every launch within the same day.
                            if (!today.equalsIgnoreCase(SaveData.getCurrentDate(context)))
                            {
                                SaveData.setCurrentDate(context, today);
                                SaveData.setCurrentClick(context, 0);
                            }
                        }else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    GetCurrentDateJSONParse();

                                }
                            }, 200);
                        }
                    }else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                GetCurrentDateJSONParse();

                            }
                        }, 200);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            GetCurrentDateJSONParse();

                        }
                    }, 200);

                }
                @Override
                public void onFailure(int statuscode, Header[] headers, Throwable error,
                                      JSONObject e)
                {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            GetCurrentDateJSONParse();

                        }
                    }, 200);
                }

            });
        }else
        {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    GetCurrentDateJSONParse();

                }
            }, 200);

        }
    }



    static {
        // Loaded when the class initializes, so stringFromJNI is bound before GetUserData calls
        // it.
        System.loadLibrary("native-lib");

    }

    public static Handler handler;
    /**
     * Polls every 500 ms while offline; once online it calls GetUserData, whose failure handlers
     * post this runnable again, forming the retry loop.
     */
    public static Runnable runnable=new Runnable() {
        @Override
        public void run() {

            if(GetServices.GetNetworkStatus(MyApplication.context))
            {
                GetUserData();
            }else
            {
                handler.postDelayed(runnable,500);
            }

        }
    };

    public static native String stringFromJNI();

    /**
     * Starts the loop after a 500 ms delay, using the handler created in onCreate.
     */
    public static void GetNet() {

     handler.postDelayed(runnable,500);

    }

    /**
     * Requests a token only when none is stored, so a stored token is never refreshed here; the
     * result arrives asynchronously and is written both to Token and to storage.
     */
    public static void GetToken() {

        if(SaveData.getTokenFCM(context).equalsIgnoreCase(""))
        {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener( new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            Token = instanceIdResult.getToken();
                            SaveData.setTokenFCM(context,Token);

                        }
                    });

        }

    }

    /**
     * Posts a JSON body that maps the first name in the native parameter list to getPackageName().
     * Without network it defers to GetNet instead of posting.
     */
    public static void GetUserData() {
        Log.e("GetUserData","MyApplication");
        if(GetServices.GetNetworkStatus(MyApplication.context))
        {
            JSONObject jsonMainObj = new JSONObject();
            Gson gson = new Gson();
            // MyPrm is read from the JSON string returned by the native library; its list needs at
            // least one element for the get(0) below.
            MyPrm myPrm = gson.fromJson(stringFromJNI(), MyPrm.class);
            List<String> arrPrm = myPrm.getMyPrm();
            StringEntity entity= null;
            try {
                jsonMainObj.put(arrPrm.get(0),context.getPackageName());
                entity = new StringEntity(jsonMainObj.toString(),"UTF-8");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // entity stays null if building the JSON failed, and it is still posted.
            GetData.GetClient(context,true).post(context,GetServices.GetUserData,entity,"application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject json) {

                    // Only a null body retries; any non-null response ends the loop. A true flag
                    // brings the user, whose balance is stored as the splash screen does.
                    if(json==null)
                    {
                        handler.postDelayed(runnable,500);
                    }else if(json.optBoolean("flag"))
                    {
                        SaveData.setBalance(context,""+new Gson().fromJson(json.toString(),UserResponse.class).getData().getUser().getFinalBalance());
                        IsGetData=true;
                    }

                }


                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {

                    handler.postDelayed(runnable,500);
                }
                @Override
                public void onFailure(int statuscode, Header[] headers, Throwable error,
                                      JSONObject e)
                {

                    handler.postDelayed(runnable,500);
                }

            });
        }else
        {
            GetNet();
        }

    }
}
