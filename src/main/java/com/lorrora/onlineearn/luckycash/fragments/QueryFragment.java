/*
 * Lets the user send a help query: a spinner of query types loaded from the server, a message box
 * and up to two gallery images, all posted as one multipart request. onViewCreated binds the views
 * and calls FirstLoad, which wires the listeners and starts GetQueryType. While offline, GetNet
 * and runnable re-check the connection every 500 ms until the type list can load. onClick checks
 * the form before calling SendQuery, and onActivityResult turns picked image URIs into the File
 * fields that SendQuery reads. The request field names come from JSON returned by the native
 * stringFromJNI, and a successful post resets the form.
 */
package com.lorrora.onlineearn.luckycash.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorrora.onlineearn.luckycash.Model.MyPrm;
import com.lorrora.onlineearn.luckycash.Model.QueryTypeData;
import com.lorrora.onlineearn.luckycash.Model.QueryTypeResponse;
import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.services.EnclosedData;
import com.lorrora.onlineearn.luckycash.services.GetData;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryFragment extends Fragment implements View.OnClickListener
{
    /**
     * Set once in onViewCreated and read by every callback and by the adapter's font lookup.
     */
    Context context;
    /**
     * Holds whatever the spinner last reported; row 0 is a placeholder with id 0, which onClick
     * refuses to submit.
     */
    QueryTypeData SelectedType;
    SpinnerAdapter adapter;

    Handler handler;
    EnclosedData mcrypt;
    @BindView(R.id.divMain)
    LinearLayout divMain;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;

    @BindView(R.id.ddlSelectType)
    Spinner ddlSelectType;
    @BindView(R.id.imgOne)
    ImageView imgOne;
    @BindView(R.id.imgSecond)
    ImageView imgSecond;
    @BindView(R.id.txtMessage)
    EditText txtMessage;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * The server's list with the placeholder inserted at index 0, so spinner positions index
     * straight into it.
     */
    List<QueryTypeData> AllQueryType;
    /**
     * Stay null until a pick succeeds, go back to null when a pick fails, and are cleared after a
     * successful submit.
     */
    File SelectedFile1, SelectedFile2;
    /**
     * Distinct codes let onActivityResult tell which image slot a gallery result belongs to.
     */
    public static final int REQUEST_CODE_1 = 220, REQUEST_CODE_2 = 250;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.query_fragment, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Must run before FirstLoad, which attaches listeners to the bound views.
        ButterKnife.bind(this, view);
        context = getContext();
        handler = new Handler();

        SelectedType = new QueryTypeData();
        mcrypt = new EnclosedData();

        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        GetServices.SetLayoutFont(context, divMain);

        FirstLoad();
        // Keeps the keyboard closed when the screen opens, even though the message box is
        // editable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void FirstLoad()
    {
        imgOne.setOnClickListener(this);
        imgSecond.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        ddlSelectType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // No offset is needed because the placeholder occupies index 0 of both the list
                // and the spinner; picking it sets an id of 0 again.
                SelectedType = AllQueryType.get(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        GetQueryType();
    }
    /**
     * Posted only by GetNet; while the device stays offline it reposts itself through GetNet, so
     * polling continues until a connection appears or the view is destroyed.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            boolean NetStatus = GetServices.GetNetworkStatus(context);
            if(NetStatus)
            {
                GetQueryType();
            }
            else { GetNet(); }
        }
    };
    public void GetNet()
    {
        // Half-second delay between connection checks.
        handler.postDelayed(runnable, 500);
    }
    @Override
    public void onDestroyView()
    {
        // A retry queued while offline must not outlive the screen.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }
    public void GetQueryType()
    {
        // The offline branch falls through to GetNet, so the type list loads on its own once the
        // connection returns.
        boolean NetStatus = GetServices.GetNetworkStatusWithDialog(context);
        if(NetStatus)
        {
            AsyncHttpClient client = GetData.GetClient(context, true);
            client.get(context, GetServices.GetQueryType, null, "application/json", new JsonHttpResponseHandler()
            {
                @Override
                public void onStart() {
                    super.onStart();

                    // The progress dialog opens at start and closes in onFinish, which runs after
                    // both success and failure.
                    GetServices.showProgressDialog(context);
                }
                @Override
                public void onFinish() {
                    super.onFinish();

                    GetServices.hideProgressDialog();
                }
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response)
                {
                    try
                    {
                        if(response != null)
                        {
                            // A false "flag" means the server refused, and its "message" is shown
                            // instead; the spinner keeps whatever adapter it had.
                            if(response.getBoolean("flag"))
                            {
                                Gson gson = new Gson();
                                QueryTypeResponse queryTypeResponse = gson.fromJson(response.toString(), QueryTypeResponse.class);

                                AllQueryType = queryTypeResponse.getData();

                                // The placeholder row is prepended so a fresh spinner shows
                                // "Select Query" with id 0 rather than a real type.
                                QueryTypeData data = new QueryTypeData();
                                data.setId(0);
                                data.setName("Select Query");
                                AllQueryType.add(0, data);

                                // The cast is needed because the adapter constructor takes an
                                // Activity to get its layout inflater.
                                adapter = new SpinnerAdapter((Activity) context, R.layout.query_fragment_cell, R.id.lblTitle, AllQueryType);
                                ddlSelectType.setAdapter(adapter);
                            }
                            else {
                                GetServices.ShowToast(context, response.getString("message"));
                            }
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse)
                {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
        else
        {
            GetNet();
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.imgOne :
                // Without permission, only the request is made, so the user has to tap the image
                // again once it is granted.
                if(GetServices.IsPermissionsAllowed(context))
                {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, REQUEST_CODE_1);
                }
                else { GetServices.RequestPermission(getActivity()); }
                break;

            case R.id.imgSecond :
                if(GetServices.IsPermissionsAllowed(context))
                {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, REQUEST_CODE_2);
                }
                else { GetServices.RequestPermission(getActivity()); }
                break;

            case R.id.btnSubmit :
                // Checks run in order: query type first, then the message; the text is trimmed, so
                // a message of only spaces counts as empty.
                if(SelectedType.getId() == 0)
                {
                    GetServices.ShowToast(context, "Please select your query type");
                }
                else if(TextUtils.isEmpty(txtMessage.getText().toString().trim()))
                {
                    // Marks the field itself rather than showing a toast, so the error sits next
                    // to the empty input.
                    txtMessage.setError("Please enter your query");
                }
                else
                {
                    SendQuery();
                }
                break;
        }
    }

    public void SendQuery()
    {
        // Unlike GetQueryType, an offline result here does not schedule a retry; the user has to
        // press submit again.
        boolean NetStatus = GetServices.GetNetworkStatusWithDialog(context);
        if(NetStatus)
        {
            Gson gson =  new Gson();
            // The native string is parsed into a list of request field names: index 0 for the type
            // id, 1 for the message, 2 and 3 for the images.
            MyPrm myPrm = gson.fromJson(stringFromJNI(), MyPrm.class);
            List<String> arrPrm = myPrm.getMyPrm();

            RequestParams params = new RequestParams();
            // The id is appended to an empty string to send it as text.
            params.add(arrPrm.get(0), SelectedType.getId() + "");
            params.add(arrPrm.get(1), txtMessage.getText().toString().trim());

            // Images are packed to the front, and both image fields are always sent. For example,
            // if only the second image was picked, it goes under field 2 and field 3 is an empty
            // string; if neither was picked, both are empty strings.
            if(SelectedFile1 != null)
            {
                try {
                    params.put(arrPrm.get(2), SelectedFile1);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if(SelectedFile2 != null) {
                    try {
                        params.put(arrPrm.get(3), SelectedFile2);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    params.add(arrPrm.get(3), "");
                }
            }
            else
            {
                if(SelectedFile2 != null) {
                    try {
                        params.put(arrPrm.get(2), SelectedFile2);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    params.add(arrPrm.get(2), "");
                }
                params.add(arrPrm.get(3), "");
            }

            AsyncHttpClient client = GetData.GetClient(context, true);
            client.post(GetServices.HelpSupportRequest, params, new JsonHttpResponseHandler()
            {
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
                public void onSuccess(int statusCode, Header[] headers, JSONObject response)
                {
                    try
                    {
                        if(response != null)
                        {
                            if(response.getBoolean("flag"))
                            {
                                // A successful send clears both images, restores the add-image
                                // icons and empties the message.
                                SelectedFile1 = null;
                                SelectedFile2 = null;
                                imgOne.setImageResource(R.drawable.ic_add_image);
                                imgSecond.setImageResource(R.drawable.ic_add_image);
                                txtMessage.setText("");

                                // Rebuilding the adapter over the same list puts the spinner back
                                // on the placeholder row.
                                adapter = new SpinnerAdapter((Activity) context, R.layout.query_fragment_cell, R.id.lblTitle, AllQueryType);
                                ddlSelectType.setAdapter(adapter);

                                GetServices.ShowToast(context, response.getString("message"));
                            }
                            else
                            {
                                GetServices.ShowToast(context, response.getString("message"));
                            }
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse)
                {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier file and preview in that slot unchanged.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == REQUEST_CODE_1)
            {
                Uri imageUri = data.getData();
                if (imageUri != null)
                {
                    Cursor cursor = null;
                    try {
                        // Asks the media provider for the DATA column, the image's file path, so
                        // the image can be uploaded as a File.
                        String[] proj = {MediaStore.Images.Media.DATA};
                        cursor = context.getContentResolver().query(imageUri, proj, null, null, null);
                        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        SelectedFile1 = new File(cursor.getString(column_index_data));
                        Glide.with(context).load(SelectedFile1).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).fitCenter()).into(imgOne);
                    } catch (Exception e) {
                        SelectedFile1 = null;
                    } finally {
                        // Runs on both success and failure, so the cursor is closed however the
                        // lookup ends.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }
            // Same path lookup as for the first slot, but it fills SelectedFile2 and imgSecond.
            if (requestCode == REQUEST_CODE_2)
            {
                Uri imageUri = data.getData();
                if (imageUri != null)
                {
                    Cursor cursor = null;
                    try {
                        String[] proj = {MediaStore.Images.Media.DATA};
                        cursor = context.getContentResolver().query(imageUri, proj, null, null, null);
                        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        SelectedFile2 = new File(cursor.getString(column_index_data));
                        Glide.with(context).load(SelectedFile2).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).fitCenter()).into(imgSecond);
                    } catch (Exception e) {
                        SelectedFile2 = null;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }
        }
    }

    /**
     * Feeds query types to the spinner, using the same row layout for the closed spinner and its
     * drop-down list.
     */
    public class SpinnerAdapter extends ArrayAdapter<QueryTypeData>
    {
        public int mResource;
        LayoutInflater inflater;
        List<QueryTypeData> AdapterList;

        public SpinnerAdapter(Activity context, int resouceId, int textviewId, List<QueryTypeData> list)
        {
            super(context, resouceId, textviewId, list);
            mResource = resouceId;
            inflater = context.getLayoutInflater();
            AdapterList = list;
        }

        private View createItemView(int position, View convertView, ViewGroup parent)
        {
            // Inflates a new row on every call and ignores convertView, so rows are never reused.
            View view = inflater.inflate(mResource, parent, false);

            TextView txtType = view.findViewById(R.id.lblType);

            // The name goes into lblType in the inflated row.
            txtType.setText(AdapterList.get(position).getName());
            // context here is the fragment's field.
            txtType.setTypeface(GetServices.CustomRegularFont(context));

            return view;
        }
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return createItemView(position, convertView, parent);
        }
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            return createItemView(position, convertView, parent);
        }
    }

    static {
        // Loads the native library when the class is initialised, before stringFromJNI can be
        // called.
        System.loadLibrary("native-lib");
    }
    /**
     * Implemented in native-lib; SendQuery reads its result as JSON holding the upload field
     * names.
     */
    public native String stringFromJNI();
}
