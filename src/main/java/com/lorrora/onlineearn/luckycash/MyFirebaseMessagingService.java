/*
 * Turns each incoming data message into a system notification and counts it as unread.
 * onMessageReceived copies the title, body, type, image and click_action fields, sets the channel
 * id, and calls SendNotification. That method picks one of three layouts: a big picture, a video
 * thumbnail that opens the video page, or plain text that opens an in-app screen. Each layout
 * registers the channel on Android O and later, plays the default sound, vibrates and posts under
 * a new id. The unread flag and count are updated for every message, even one with no data fields.
 */
package com.lorrora.onlineearn.luckycash;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.lorrora.onlineearn.luckycash.Activities.HelpSupportActivity;
import com.lorrora.onlineearn.luckycash.Activities.NotificationActivity;
import com.lorrora.onlineearn.luckycash.services.SaveData;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Incremented before each post, so the first notification uses id 2 and later ones do not
     * replace earlier ones while the process lives; it starts again at 1 in a new process.
     */
    public static int  mNotificationId =1;
    /**
     * Empty until onMessageReceived sets it, so SendNotification relies on that assignment having
     * run first.
     */
    public static String CHANNEL_ID = "";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e("remoteMessage",remoteMessage.getData()+"--");
        // A message without data fields skips the notification but still reaches the counters
        // below.
        if(remoteMessage.getData().size()!=0)
        {
            String title = remoteMessage.getData().get("title");
            String message = remoteMessage.getData().get("body");
            String type = remoteMessage.getData().get("type");
            // Stays empty when absent, which the image layout reads as using the body as the
            // picture URL.
            String image="";
            if(remoteMessage.getData().containsKey("image"))
                image = remoteMessage.getData().get("image");
            String click_action = remoteMessage.getData().get("click_action");
            CHANNEL_ID = "my_channel_01";

            Log.e("SendNotfication",message+"-"+title+"-"+type+"--");
            // A missing type or click_action becomes "", so the checks below never see null; a
            // message with no type is sent as text.
            SendNotification(message,title,type==null ? "" : type,click_action==null ? "" : click_action,image);

        }


         SaveData.setIsNotification(MyFirebaseMessagingService.this,true);
         SaveData.setNotificationCount(MyFirebaseMessagingService.this,SaveData.getNotificationCount(MyFirebaseMessagingService.this)+1);




    }

    private void SendNotification(String message, String title, String type, String click_action, String image) {
        // Pre-increment gives this notification its own id.
        mNotificationId++;
        NotificationUtils.isAppIsInBackground(getApplicationContext());
        NotificationManager notificationManager = null;

        // getSystemService(Class) exists from API 23; older devices use the string service name
        // and a cast.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            notificationManager = this.getSystemService(NotificationManager.class);
        }else {
            notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        }



        // The tap target is NotificationActivity by default and for NewsActivity, and
        // HelpSupportActivity only for HelpAndSupport (case-insensitive). The video layout ignores
        // it and opens a browser intent instead.
        Class activityClass= NotificationActivity.class;



        if(!click_action.equalsIgnoreCase("NewsActivity"))
        {
            if(click_action.equalsIgnoreCase("HelpAndSupport"))
                activityClass= HelpSupportActivity.class;
        }

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        //onClick Intent
        PendingIntent contentIntent;
        NotificationCompat.Builder notificationBuilder=null;
        //Image type Notification
        if(type.contains("Image")) {

            // The type match is a case-sensitive substring test, so any type containing "Image"
            // picks this layout; with no image field, the body itself must be the picture URL.
            URL url = null;
            try {
                if(image.equals(""))
                    url = new URL(message);
                else
                    url = new URL(image);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            Bitmap bitmap = null;
            // This is a blocking network read on the messaging service thread. bitmap stays
            // null if the field is not a URL or the read fails.
            if (url != null) {
                try (InputStream stream = url.openConnection().getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(stream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Intent i = new Intent(this, activityClass);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets the tap intent fire once; request code 0 is shared by all three
            // layouts.
            contentIntent=PendingIntent.getActivity(this, 0, i,PendingIntent.FLAG_ONE_SHOT);

            // Without an image field the body held the URL, so it is not shown as text; with one,
            // the body becomes the content text.
            if(image.equals("")) {

                notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setLargeIcon(bitmap)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(bitmap))
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent)
                        .setPriority(Notification.PRIORITY_DEFAULT);
            }else
            {
                notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setLargeIcon(bitmap)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(bitmap))
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent)
                        .setPriority(Notification.PRIORITY_DEFAULT);
            }
            //Set Up Channels

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Repeating this for each notification only refreshes the name and description of
                // an existing channel; its importance stays as first set.
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                CharSequence name = getString(R.string.app_name);
                String description = getString(R.string.app_name);
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                mChannel.setDescription(description);
                notificationManager.createNotificationChannel(mChannel);
            }
            // Sound and a 700 ms vibration are best effort: any exception is printed and the
            // notification is still posted.
            try {
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), defaultSoundUri);
                r.play();
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(700);

            } catch (Exception e) {
                e.printStackTrace();
            }
            notificationManager.notify(mNotificationId, notificationBuilder.build());


        }else if(type.contains("Video")) {


            URL url = null;
            try {

                // The body is used as a video ID, both in this thumbnail URL and in the watch URL
                // below.
                url = new URL("http://img.youtube.com/vi/"+message+"/mqdefault.jpg");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            Bitmap bitmap = null;
            // A blocking read as in the image layout; a failed read leaves bitmap null and posting
            // continues.
            try (InputStream stream = url.openConnection().getInputStream()) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            String stringUrl = "https://www.youtube.com/watch?v=" + message;
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringUrl));
            // Tapping opens the watch page in whatever app handles the VIEW intent, not an in-app
            // screen.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, browserIntent, PendingIntent.FLAG_ONE_SHOT);
            notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setLargeIcon(bitmap)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_DEFAULT);


            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                CharSequence name = getString(R.string.app_name);
                String description = getString(R.string.app_name);

                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

                // Configure the notification channel.
                mChannel.setDescription(description);


                notificationManager.createNotificationChannel(mChannel);

            }

            try {
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), defaultSoundUri);
                r.play();
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(700);

            } catch (Exception e) {
                e.printStackTrace();
            }
            notificationManager.notify(mNotificationId, notificationBuilder.build());

        }
        else {




            // Plain layout: title and body text, with no picture.
            notificationBuilder = new NotificationCompat.Builder(this,CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_DEFAULT);
            Intent i = new Intent(this, activityClass);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Unlike the image layout, this intent is not one-shot; FLAG_UPDATE_CURRENT keeps a
            // matching pending intent and replaces its extras.
            contentIntent=PendingIntent.getActivity(this, 0, i,PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(contentIntent);


            //Set Up Channels

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                CharSequence name = getString(R.string.app_name);
                String description = getString(R.string.app_name);

                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

                // Configure the notification channel.
                mChannel.setDescription(description);


                notificationManager.createNotificationChannel(mChannel);

            }


            try {
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), defaultSoundUri);
                r.play();
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(700);

            } catch (Exception e) {
                e.printStackTrace();
            }

            notificationManager.notify(mNotificationId , notificationBuilder.build());

        }

    }

    /**
     * Registers a separate channel with id notify_0001 on Android O and later; the notifications
     * built in this class post to CHANNEL_ID, not to this id.
     */
    public void GetChannel(NotificationManager notificationManager) {

        NotificationChannel mChannel;
        String id = "notify_0001";
        // The user-visible name of the channel.
        CharSequence name = "" + getString(R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;




        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            mChannel = new NotificationChannel(id, name, importance);

            notificationManager.createNotificationChannel(mChannel);

        }
    }


}
