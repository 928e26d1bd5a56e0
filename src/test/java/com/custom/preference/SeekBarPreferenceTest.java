/*
 * Tests SeekBarPreference as a row in the settings activity: its title, value text and seek bar,
 * what a release stores in the default preferences, and that a later instance starts from the
 * stored value. The second test loads the preference from an XML resource and shows that the max
 * and start value come from attributes in the app's namespace. Each test clears the settings
 * screen first, so the preference under test is the list's first child.
 */
package com.custom.preference;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.custom.lwp.CuteTeddyBearLiveWallpaper.LiveWallpaperSettings;
import com.custom.lwp.CuteTeddyBearLiveWallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SeekBarPreferenceTest {

	View row(ListView list) {
		// Idling the main looper lets the list lay out its rows before the first child is read.
		ShadowLooper.idleMainLooper();
		return list.getChildAt(0);
	}

	@Test
	public void releaseBelowThreeStoresThreeAndANewInstanceStartsFromIt() {
		PreferenceActivity screen = Robolectric.setupActivity(LiveWallpaperSettings.class);
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(android.R.attr.key, "bears")
				.addAttribute(android.R.attr.title, "Bears")
				.build();
		// Only key and title are given, so the value text shows 3 before anything is stored.
		SeekBarPreference preference = new SeekBarPreference(screen, attrs);
		screen.getPreferenceScreen().removeAll();
		screen.getPreferenceScreen().addPreference(preference);
		View row = row(screen.getListView());
		assertEquals("Bears", ((TextView) row.findViewById(R.id.title)).getText().toString());
		TextView value = (TextView) row.findViewById(R.id.value);
		assertEquals("3", value.getText().toString());

		SeekBar seekBar = (SeekBar) row.findViewById(R.id.seekBar);
		seekBar.setProgress(1);
		// The value text follows the progress before anything is saved.
		assertEquals("1", value.getText().toString());
		preference.onStopTrackingTouch(seekBar);
		// Releasing at 1 stores 3 instead, and the redrawn row shows 3 too.
		assertEquals(3, PreferenceManager.getDefaultSharedPreferences(screen).getInt("bears", -1));
		assertEquals("3", ((TextView) row(screen.getListView()).findViewById(R.id.value)).getText().toString());

		seekBar.setProgress(42);
		preference.onStopTrackingTouch(seekBar);
		// A new instance with the same key shows the stored 42, not 3.
		SeekBarPreference again = new SeekBarPreference(screen, attrs);
		TextView valueAgain = (TextView) again.getView(null, screen.getListView()).findViewById(R.id.value);
		assertEquals("42", valueAgain.getText().toString());
	}

	@Test
	public void maxAndStartValueComeFromTheAppsNamespace() {
		PreferenceActivity screen = Robolectric.setupActivity(LiveWallpaperSettings.class);
		screen.getPreferenceScreen().removeAll();
		// The resource is looked up by name, so no generated R field for the XML is needed.
		screen.addPreferencesFromResource(screen.getResources().getIdentifier("seek_bar_example", "xml", screen.getPackageName()));
		View row = row(screen.getListView());
		// 20 differs from the 3 shown without these attributes, so the start value was read from
		// the XML.
		assertEquals("20", ((TextView) row.findViewById(R.id.value)).getText().toString());
		assertEquals(50, ((SeekBar) row.findViewById(R.id.seekBar)).getMax());
	}
}
