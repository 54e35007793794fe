package com.brivavan.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;

import com.brivavan.restaurant.mm.RestaurantActivity;

import java.io.IOException;
import java.io.InputStream;

public class FairyTool {

	/**
	 * 根据布局文件得到其显示的View对象
	 * 
	 * @param resource
	 *            布局资源id
	 * @return 布局的根View
	 */
	public static View getView(int resource) {
		// Inflates with RestaurantActivity.instance, which must be set first. With a null root,
		// the layout_ attributes of the XML root view are ignored.
		return LayoutInflater.from(RestaurantActivity.instance).inflate(
				resource, null);
	}

	/**
	 * Same as getView: inflates with no parent view.
	 */
	public static View getMainView(int resource) {
		return LayoutInflater.from(RestaurantActivity.instance).inflate(
				resource, null);
	}

	/**
	 * 用系统的浏览器打开wap网页
	 * 
	 * @param url
	 */
	public static void OpenWap(String url) {
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		// Throws ActivityNotFoundException if no installed app handles the URI.
		RestaurantActivity.instance.startActivity(it);
	}

	/**
	 * 给定文件名 获取asset目录下面图片
	 * 
	 * @param context
	 *            上下文对象
	 * @param assetsFileName
	 *            文件名
	 * @return Bitmap
	 */
	public Bitmap getImageFromAssetFile(Context context, String assetsFileName) {
		// Returns null if the asset cannot be opened or decoded; the error is only printed.
		Bitmap image = null;
		try {
			InputStream is = context.getAssets().open(assetsFileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * read input stream from assets' files
	 * 
	 * @param activity
	 * @param path
	 * @return the opened stream, or null if it could not be opened
	 */
	public static InputStream getInputStream(Context activity, String path) {
		// Caller must check for null and close the stream.
		InputStream is = null;
		try {
			is = activity.getAssets().open(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return is;
	}

	public String getIMEI(Activity instance) {
		TelephonyManager tm = (TelephonyManager) instance
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Needs the READ_PHONE_STATE permission; may be null on devices without telephony.
		return tm.getDeviceId();
	}
}
