/*
 * Shows one promotional notification chosen by a type index. init stores the context and type in
 * static fields and posts SHOW_NOTIFICATION from a new thread. The handler reads four tip strings
 * and, on another thread, calls showNotification with tips[type] as the title and type as the id.
 * startNotificationPromote reads the static context and type, so init must set them first. Tapping
 * the notification opens NotificationActivity.
 */
package com.brivavan.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brivavan.restaurant.mm.R;

import java.util.Date;

public class PromoteNotification {
	public static Context context;
	public static NotificationManager notificationManager;
	private static final int SHOW_NOTIFICATION = 1;
	private static final int SHOW_UNLOCK_DIALOG = 2;

	public static int type;

	/**
	 * The no-argument Handler binds to the looper of the thread that loads this class; only
	 * SHOW_NOTIFICATION is acted on.
	 */
	private static Handler handler = new Handler(){

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_NOTIFICATION:
				startNotificationPromote();
				break;

			default:
				break;
			}
		};
	};
	public static String subTitle = "start game！";

	/*
	 * @type, index of the tip text and id of the notification
	 * */
	public static void init(Context context,int t) {
		PromoteNotification.context = context;
		type = t;

		new Thread(new Runnable(){
			public void run() {
				handler.sendEmptyMessage(SHOW_NOTIFICATION);
			}
		}).start();
	}

	private static void startNotificationPromote() {
		// type must be 0 to 3 to index these four tips; any other value throws
		// ArrayIndexOutOfBoundsException on the worker thread.
		String[] tips = {context.getString(R.string.time1),context.getString(R.string.time2),context.getString(R.string.time3),context.getString(R.string.time4)};
		new Thread(new Runnable(){
			public void run() {
				showNotification(context, subTitle, R.drawable.icon,tips[type], type);
			}
		}).start();
	}

	public static void showNotification(Context context, String notifications,
			int icon, String name, int id) {

		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null) {
			// Cancelling everything first leaves at most this one notification from the app.
			notificationManager.cancelAll();

			Intent intent = new Intent(context, NotificationActivity.class);
			// Request code R.string.app_name with FLAG_UPDATE_CURRENT reuses a single
			// PendingIntent and refreshes it on each call.
			PendingIntent contentIntent = PendingIntent.getActivity(context, R.string.app_name,
					intent, PendingIntent.FLAG_UPDATE_CURRENT);

			Notification notification = new Notification.Builder(context)
					.setSmallIcon(icon).setTicker(notifications)
					.setWhen(System.currentTimeMillis()).setContentTitle(name)
					.setContentText(notifications).setContentIntent(contentIntent).build();


			Date date = new Date();

			// Branches on the static type, not the id parameter; type 0 checks 20 to 22 h and
			// types above 1 check 10 to 20 h, and each branch sets DEFAULT_LIGHTS.
			if(type == 1)
				notification.defaults = Notification.DEFAULT_LIGHTS;
			else if(type == 0){
				if (date.getHours() >= 20 && date.getHours() < 22) {
					notification.defaults = Notification.DEFAULT_LIGHTS;
				} else {
					notification.defaults = Notification.DEFAULT_LIGHTS;
				}
			}else{
				if(date.getHours() >= 10 && date.getHours() < 20){
					notification.defaults = Notification.DEFAULT_LIGHTS;
				}else
					notification.defaults = Notification.DEFAULT_LIGHTS;
			}

			notificationManager.notify(id, notification);
		}
	}

	/**
	 * cancel all notification
	 * */
	public static void cancelNotification(Activity context) {
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null)
			notificationManager.cancelAll();
	}

}
