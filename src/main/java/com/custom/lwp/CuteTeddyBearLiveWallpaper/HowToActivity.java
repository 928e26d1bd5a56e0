/*
 * Shows a how-to screen for applying the live wallpaper, after starting the Airpush calls in
 * onCreate. onCreate checks that the device has the live-wallpaper feature and an activity that
 * answers the chooser intent. If both hold, it inflates the portrait or landscape layout and wires
 * the close, take-me and upgrade buttons; otherwise it shows the no-support layout with only a
 * close button. The button listeners are inner classes that read the activity's context field,
 * which onCreate sets last.
 */
package com.custom.lwp.CuteTeddyBearLiveWallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.GicPdlXU.iXbdAAkA69030.Airpush;

import java.util.List;

public class HowToActivity extends Activity {

	/**
	 * String resource for the app name quoted in the take-me toast; protected and non-final, so a
	 * subclass can change it.
	 */
	protected int APP_NAME = R.string.app_name;

	/**
	 * Builds a message of the form toast1 "app name" toast2 and shows it centered, shifted 200 px
	 * down. It then opens the system live-wallpaper chooser, where the user picks this wallpaper.
	 */
	private class ButtonTakeMeListener implements OnClickListener {
		public void onClick(View v) {
			Resources res = context.getResources();
			StringBuilder builder = new StringBuilder();
			builder.append(res.getString(R.string.howto_toast1));
			builder.append(" \"");
			builder.append(res.getString(APP_NAME));
			builder.append("\" ");
			builder.append(res.getString(R.string.howto_toast2));

			Toast toast = Toast.makeText(context, builder.toString(),
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, 200);
			toast.show();
			Intent in = new Intent(
					WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			startActivity(in);
		}
	}

	/**
	 * Opens the store publisher search through a market URI.
	 */
	private class ButtonUpgradeListener implements OnClickListener {
		public void onClick(View v) {
			Intent in = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://search?q=pub:SamplePublisher"));
			startActivity(in);
		}
	}

	private class ButtonCloseListener implements OnClickListener {
		public void onClick(View v) {
			finish();
		}
	}

	Context context;

	/**
	 * Returns true when at least one activity matches the plain action under MATCH_DEFAULT_ONLY,
	 * so startActivity with that intent has a target.
	 */
	public static boolean isIntentAvailable(Context context, String action) {
		final PackageManager packageManager = context.getPackageManager();
		final Intent intent = new Intent(action);
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Airpush airpush = new Airpush(getApplicationContext());
		airpush.startPushNotification(false);
		airpush.startIconAd();
		airpush.startSmartWallAd();
		
		boolean supported = false;

		// Both checks must pass: a device that reports the feature but has no chooser activity
		// still gets the no-support layout.
		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)) {
            if (isIntentAvailable(this, WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)) {
	            supported = true;
            }
        }

		// Must come before setContentView, or requestWindowFeature throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (supported) {
			setContentView(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
					R.layout.howto_landscape : R.layout.howto);
			Button bt = (Button) findViewById(R.id.button_close);
			bt.setOnClickListener(new ButtonCloseListener());
			bt = (Button) findViewById(R.id.button_takeme);
			bt.setOnClickListener(new ButtonTakeMeListener());
			bt = (Button) findViewById(R.id.button_upgrade);
			bt.setOnClickListener(new ButtonUpgradeListener());
			TextView tv = (TextView) findViewById(R.id.howto_description);
			tv.setText(R.string.howto_text1);
		} else {
			setContentView(R.layout.howto_nosupport);
			Button bt = (Button) findViewById(R.id.button_close);
			bt.setOnClickListener(new ButtonCloseListener());
		}
		// Set after the layout is built; the listeners read it only when clicked, which is after
		// onCreate returns.
		context = getBaseContext();
	}

}
