/*
 * Singleton that posts, removes and refreshes one ongoing status-bar notification with id 1;
 * tapping it opens WelcomeActivity. Whether the notification is on is inferred from whether its
 * content pending intent (request code 0, same intent) exists. showNotification creates that
 * intent, cancelNotification cancels it, and updateNotification looks it up and reposts the
 * notification only if it is found.
 */
package com.jalvivex.mealreminder.managers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.jalvivex.mealreminder.R;
import com.jalvivex.mealreminder.WelcomeActivity;

public class StatusBarNotificationManager {

    private static StatusBarNotificationManager ourInstance = new StatusBarNotificationManager();

    public static StatusBarNotificationManager getInstance() {
        return ourInstance;
    }

    private StatusBarNotificationManager() {
    }

    /**
     * setOngoing keeps the user from clearing the notification. FLAG_CANCEL_CURRENT replaces any
     * earlier matching pending intent, so at most one exists.
     */
    public void showNotification(Context context, long time) {
        Notification notification  = new NotificationCompat.Builder(context)
                                    .setSmallIcon(R.drawable.ic_stat_meal_reminder)
                                    .setContentTitle(context.getString(R.string.statusbar_notification_title))
                                    .setContentText(context.getString(R.string.statusbar_notification_text))
                                    .setWhen(0)
                                    .setOngoing(true)
                                    .setContentIntent(PendingIntent.getActivity(context,0, new Intent(context,WelcomeActivity.class),PendingIntent.FLAG_CANCEL_CURRENT))
                                    .build();
        NotificationManager notifier = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        /** Issue the notification with notification manager. */
        notifier.notify(1, notification);
    }

    public void cancelNotification(Context context) {
        NotificationManager notifier = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id must match the 1 passed to notify in showNotification.
        notifier.cancel(1);
        // The content intent goes too, so updateNotification no longer counts the notification as on.
        PendingIntent.getActivity(context,0, new Intent(context,WelcomeActivity.class),PendingIntent.FLAG_CANCEL_CURRENT).cancel();
    }

    public void updateNotification(Context context) {
        // FLAG_NO_CREATE yields null when no matching pending intent exists
        PendingIntent pendingNotification = PendingIntent.getActivity(context,0, new Intent(context,WelcomeActivity.class),PendingIntent.FLAG_NO_CREATE);
        // Reposting only when the notification is already on means an update never turns it on.
        // The cancel followed by show rebuilds the notification with freshly read strings.
        if(pendingNotification != null){
            Log.d("NOTIFICATION","ON");
            cancelNotification(context);
            showNotification(context, 0);
        }else{
            Log.d("NOTIFICATION","OFF");
        }
    }
}
