/*
 * Saves three screenshots in one test: the how-to and settings activities drawn from their window
 * decor, and one wallpaper frame after a second of animation.
 */
package com.custom.lwp.CuteTeddyBearLiveWallpaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, as Android would, and saves what a user sees under
 * target/: howto.png, settings.png and wallpaper.png. Run it with mvn -q test -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	static void save(Bitmap bitmap, String name) throws IOException {
		try (FileOutputStream out = new FileOutputStream("target/" + name)) {
			// PNG is lossless, so the quality argument of 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static void save(Activity activity, String name) throws IOException {
		View view = activity.getWindow().getDecorView();
		// setupActivity has laid out the decor view, so its width and height give the screen size
		// to draw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		save(bitmap, name);
	}

	@Test
	public void run() throws IOException {
		// Without this the how-to screen would show only its close button.
		HowToActivityTest.supportLiveWallpapers();
		save(Robolectric.setupActivity(HowToActivity.class), "howto.png");
		save(Robolectric.setupActivity(LiveWallpaperSettings.class), "settings.png");

		Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		LiveWallpaperTest.start(frame, new AtomicInteger());
		// One second is 40 frames at 25 ms, enough for bears to be drawn into the frame.
		LiveWallpaperTest.idle(1000);
		save(frame, "wallpaper.png");
	}
}
