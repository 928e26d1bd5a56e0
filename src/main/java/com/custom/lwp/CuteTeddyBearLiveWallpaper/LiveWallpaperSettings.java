/*
 * Preferences screen for the wallpaper, built from res/xml/settings.xml on a dark translucent list
 * background. Its "free_wallpapers" entry opens the store publisher search when clicked.
 */
package com.custom.lwp.CuteTeddyBearLiveWallpaper;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class LiveWallpaperSettings extends PreferenceActivity implements Preference.OnPreferenceClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(android.R.style.Theme_Black);
        // An alpha of 200 out of 255 lets the window behind show through slightly.
        getListView().setBackgroundColor(Color.argb(200, 0, 0, 0));

        /* add wallpaper preferences from the defined preferences (@see res/xml/settings.xml) */
        addPreferencesFromResource(R.xml.settings);

        // findPreference returns null if settings.xml lacks this key, and this call would then
        // throw.
        getPreferenceManager().findPreference("free_wallpapers").setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SamplePublisher"));
        startActivity(in);
        // Returning true marks the click as handled.
        return true;
    }
}
