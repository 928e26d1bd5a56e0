/*
 * Drives the settings screen under Robolectric. It checks the order of preference rows and the
 * market intent from the free-wallpapers row. It also shows that a quantity chosen in the screen's
 * dialog limits the bears a running wallpaper draws. The second test shares the default
 * preferences and the main looper with a wallpaper started through LiveWallpaperTest.start.
 */
package com.custom.lwp.CuteTeddyBearLiveWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.Preference;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperSettingsTest {

	@Test
	public void listsRowsAndOpensFreeWallpapers() {
		LiveWallpaperSettings activity = Robolectric.setupActivity(LiveWallpaperSettings.class);
		ListView list = activity.getListView();
		ListAdapter adapter = list.getAdapter();
		List<String> keys = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			keys.add(((Preference) adapter.getItem(i)).getKey());
		}
		// Rows with no key come out as null; twelve rows in all, and the clicks below depend on
		// these fixed positions.
		assertEquals(Arrays.asList(null, "free_wallpapers", null, "theme", null, "speed", "quantity", "accelerate",
				"reverse", "burst", "color", "size"), keys);
		TextView welcome = (TextView) adapter.getView(0, null, list);
		assertEquals(activity.getString(R.string.preference_welcome_title), welcome.getText().toString());

		shadowOf(list).performItemClick(1);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:SamplePublisher", market.getDataString());
	}

	@Test
	public void quantityChosenOnTheScreenReachesTheWallpaper() {
		Bitmap frame = Bitmap.createBitmap(484, 800, Bitmap.Config.ARGB_8888);
		LiveWallpaperTest.start(frame, new AtomicInteger());
		LiveWallpaperSettings activity = Robolectric.setupActivity(LiveWallpaperSettings.class);
		// Position 6 is the quantity row in the list checked above; idling lets its dialog appear
		// before it is read.
		shadowOf(activity.getListView()).performItemClick(6);
		LiveWallpaperTest.idle(100);
		// The first entry in the dialog is picked; the loop below checks that it leaves at most
		// five bears.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);

		for (int i = 0; i < 200; i++) {
			LiveWallpaperTest.idle(25);
			int bears = 484 * 800 - LiveWallpaperTest.count(frame, LiveWallpaperTest.BG);
			// A bear fits in 121 by 160 pixels on this 484-wide frame, so five bears cover at most
			// 5 × 121 × 160 = 96,800 non-background pixels, checked over 200 frames of 25 ms.
			assertTrue("at most 5 bears", bears <= 5 * 121 * 160);
		}
	}
}
