/*
 * Checks the how-to screen under Robolectric. With live wallpaper support it shows the description
 * and buttons that raise a toast, open the system chooser, open a market search and close the
 * screen. Without that support only the close button is found. supportLiveWallpapers is called
 * before setupActivity in each test that expects the full screen.
 */
package com.custom.lwp.CuteTeddyBearLiveWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HowToActivityTest {

	/** Gives the device stand-in live wallpapers: the feature and an activity for the chooser. */
	static void supportLiveWallpapers() {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// The feature is off in Robolectric's package manager unless it is set here, which
		// withoutLiveWallpapersOnlyCloseIsShown relies on.
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
		ComponentName chooser = new ComponentName("android", "LiveWallpaperChooser");
		shadowOf(pm).addActivityIfNotPresent(chooser);
		IntentFilter filter = new IntentFilter(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		// The default category lets an implicit intent for the chooser action resolve to this
		// activity.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(pm).addIntentFilterForActivity(chooser, filter);
	}

	@Test
	public void buttonsShowToastOpenChooserAndMarketAndClose() {
		supportLiveWallpapers();
		HowToActivity activity = Robolectric.setupActivity(HowToActivity.class);
		TextView text = (TextView) activity.findViewById(R.id.howto_description);
		assertEquals(activity.getString(R.string.howto_text1), text.getText().toString());
		assertEquals(LinearLayout.VERTICAL, ((LinearLayout) text.getParent()).getOrientation());

		// One click gives both a toast naming the wallpaper and a started intent with the chooser
		// action.
		activity.findViewById(R.id.button_takeme).performClick();
		assertEquals("Choose \"Cute Teddy Bear Live Wallpaper\" in the list", ShadowToast.getTextOfLatestToast());
		// getNextStartedActivity takes the intent off Robolectric's queue, so the next call
		// returns the market intent.
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

		activity.findViewById(R.id.button_upgrade).performClick();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:SamplePublisher", market.getDataString());

		activity.findViewById(R.id.button_close).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeUsesLandscapeLayout() {
		supportLiveWallpapers();
		HowToActivity activity = Robolectric.setupActivity(HowToActivity.class);
		TextView text = (TextView) activity.findViewById(R.id.howto_description);
		assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) text.getParent()).getOrientation());
	}

	@Test
	public void withoutLiveWallpapersOnlyCloseIsShown() {
		// No feature is set here, so neither the description nor the take-me button is found, yet
		// close still finishes the activity.
		HowToActivity activity = Robolectric.setupActivity(HowToActivity.class);
		assertNull(activity.findViewById(R.id.howto_description));
		assertNull(activity.findViewById(R.id.button_takeme));
		activity.findViewById(R.id.button_close).performClick();
		assertTrue(activity.isFinishing());
	}
}
