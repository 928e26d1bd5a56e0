/*
 * Tests the wallpaper end to end under Robolectric. It builds the engine from the service and
 * gives it a proxy SurfaceHolder whose canvases all draw into one bitmap. After advancing the main
 * looper's clock it reads that bitmap's pixels. Frames are counted through lockCanvas calls, and
 * bears are found as the pixels that differ from a theme's background colour. Static helpers start
 * an engine, advance time, write preferences and count pixels, and LiveWallpaperSettingsTest and
 * RunApp reuse them.
 */
package com.custom.lwp.CuteTeddyBearLiveWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Runs the wallpaper as the host does. The painting keeps its bitmaps in statics, so each test
 * uses a surface size of its own to start from a fresh cache.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {

	/**
	 * BG and BG6 are the solid fills of the default theme and the bg6 theme, and BLUE is the bear
	 * colour with color set to 2, as the tests assert.
	 */
	static final int BG = 0xFF2E1A47, BG6 = Color.BLACK, BLUE = 0xFF1E88E5;

	Bitmap frame;
	/**
	 * Counts lockCanvas calls, one per frame drawn.
	 */
	final AtomicInteger frames = new AtomicInteger();

	/** Stand-in for the device's surface: every locked canvas draws into frame. */
	static SurfaceHolder surface(Bitmap frame, AtomicInteger frames) {
		return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> {
					// Every other SurfaceHolder call does nothing and returns null.
					if (!method.getName().equals("lockCanvas")) return null;
					frames.incrementAndGet();
					// A new Canvas over the same bitmap each time means each frame overwrites the
					// last, so the bitmap holds the latest frame.
					return new Canvas(frame);
				});
	}

	static WallpaperService.Engine start(Bitmap frame, AtomicInteger frames) {
		// The engine gets the calls in the order the host makes them: create, size the surface,
		// then show it, which starts painting.
		WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaper.class).onCreateEngine();
		SurfaceHolder holder = surface(frame, frames);
		engine.onCreate(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, frame.getWidth(), frame.getHeight());
		engine.onVisibilityChanged(true);
		return engine;
	}

	WallpaperService.Engine start(int width, int height) {
		frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		return start(frame, frames);
	}

	static void idle(long millis) {
		// Moves the main looper's clock forward, running every frame callback due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void set(String key, java.lang.Object value) {
		Context context = RuntimeEnvironment.getApplication();
		if (value instanceof Boolean) {
			// commit writes before returning, and the engine's listener then re-reads every
			// setting, so the next frame already uses the new value.
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, (Boolean) value).commit();
		} else {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, (String) value).commit();
		}
	}

	static int[] pixels(Bitmap frame) {
		int[] px = new int[frame.getWidth() * frame.getHeight()];
		frame.getPixels(px, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
		return px;
	}

	static int count(Bitmap frame, int color) {
		int n = 0;
		for (int p : pixels(frame)) {
			if (p == color) n++;
		}
		return n;
	}

	/** The box around every pixel that is not the background, or null. */
	Rect bears(int background) {
		Rect box = null;
		int w = frame.getWidth();
		int[] px = pixels(frame);
		for (int i = 0; i < px.length; i++) {
			if (px[i] != background) {
				// Index i maps to x = i % w and y = i / w; on a 480-wide frame index 1000 is x 40,
				// y 2, and union grows the box to cover each later pixel.
				if (box == null) box = new Rect(i % w, i / w, i % w + 1, i / w + 1);
				else box.union(i % w, i / w);
			}
		}
		return box;
	}

	/** True when every bear pixel is a mix of the background and the given bear colour. */
	boolean bearsAreMixesOf(int background, int color) {
		for (int p : pixels(frame)) {
			// t is how far the blue channel has moved from the background toward the colour, 0 for
			// a background pixel and 1 for a pure bear pixel; red and green must then lie within 4
			// of that same mix.
			double t = (double) (Color.blue(p) - Color.blue(background)) / (Color.blue(color) - Color.blue(background));
			if (Math.abs(Color.red(p) - Color.red(background) - t * (Color.red(color) - Color.red(background))) > 4
					|| Math.abs(Color.green(p) - Color.green(background) - t * (Color.green(color) - Color.green(background))) > 4) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void drawsBackgroundAndBearsEvery25msWhileVisible() {
		WallpaperService.Engine engine = start(480, 800);
		idle(2000);
		frames.set(0);
		idle(1000);
		// 1000 ms at one frame per 25 ms gives 40 frames.
		assertEquals(40, frames.get());
		assertTrue("background scaled to the surface", count(frame, BG) > 480 * 800 / 4);
		assertNotNull("bears", bears(BG));

		engine.onVisibilityChanged(false);
		idle(1000);
		assertEquals(40, frames.get());
		engine.onVisibilityChanged(true);
		idle(1000);
		// Resuming adds 41 locks in the second that follows, one more than the steady 40.
		assertEquals(81, frames.get());
		engine.onDestroy();
		idle(1000);
		// After onDestroy no frame is drawn.
		assertEquals(81, frames.get());
	}

	@Test
	public void changedPreferencesShowInTheNextFrames() {
		// Each test uses its own width, here 481, so the painting's static bitmap cache starts
		// fresh.
		start(481, 800);
		idle(6000);
		assertTrue("bears of random colours", !bearsAreMixesOf(BG, BLUE));
		Rect all = bears(BG);
		// One bear spans at most a quarter of the width and 200 pixels in height, so a larger box
		// means bears in more than one place.
		assertTrue("more than one bear", all.width() > 481 / 4 || all.height() > 200);

		set("theme", "bg6");
		set("color", "2");
		idle(6000);
		assertTrue("black theme", count(frame, BG6) > 481 * 800 / 4);
		assertTrue("blue bears only", bearsAreMixesOf(BG6, BLUE));

		set("quantity", "1");
		for (int i = 0; i < 200; i++) {
			idle(25);
			Rect one = bears(BG6);
			assertTrue("one bear", one == null || one.width() <= 481 / 4 && one.height() <= 160);
		}
	}

	@Test
	public void oneBearRisesAndStartsOverWhenTouched() {
		set("quantity", "1");
		set("color", "0");
		WallpaperService.Engine engine = start(482, 800);
		Rect bear = null;
		// Waits until the bear is wholly in view, with room to move for a few frames.
		for (int i = 0; i < 2000 && (bear == null || bear.top < 100 || bear.bottom > 700 || bear.left < 30 || bear.right > 482 - 30); i++) {
			idle(25);
			bear = bears(BG);
		}
		idle(25);
		// At normal speed the bear rises 15 pixels per frame; fast makes it 20.
		assertEquals("normal speed", bear.top - 15, bears(BG).top);
		set("speed", "fast");
		bear = bears(BG);
		idle(25);
		assertEquals("fast speed", bear.top - 20, bears(BG).top);
		set("size", "big");
		idle(25);
		assertTrue("big bear", bears(BG).height() > 190);

		set("burst", false);
		bear = bears(BG);
		// With burst off, a touch on the bear's centre changes nothing, so it keeps rising 20
		// pixels.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bear.centerX(), bear.centerY(), 0));
		idle(25);
		assertEquals("not restarted", bear.top - 20, bears(BG).top);
		set("burst", true);
		bear = bears(BG);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bear.centerX(), bear.centerY(), 0));
		idle(25);
		Rect restarted = bears(BG);
		// With burst on, the same touch sends the bear back below the bottom edge, where it may be
		// wholly out of view.
		assertTrue("restarted below the bottom edge", restarted == null || restarted.top >= 800 - 20);
	}

	@Test
	public void tiltDriftsBearsSideways() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		WallpaperService.Engine engine = start(483, 800);
		SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[] { 3, 4, 0 }).build();
		shadowOf(sensors).sendSensorEventToListeners(event);
		// On a portrait surface the drift is the sensor's x value, 3.
		assertEquals(3, LiveWallpaperPainting.deltaX, 0);

		// Swapping to 800 × 483 makes the surface landscape, where the drift becomes the negated y
		// value, -4; reverse flips its sign and turning accelerate off makes it 0.
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 800, 483);
		shadowOf(sensors).sendSensorEventToListeners(event);
		assertEquals("landscape", -4, LiveWallpaperPainting.deltaX, 0);
		set("reverse", true);
		shadowOf(sensors).sendSensorEventToListeners(event);
		assertEquals("reversed", 4, LiveWallpaperPainting.deltaX, 0);
		set("accelerate", false);
		shadowOf(sensors).sendSensorEventToListeners(event);
		assertEquals("off", 0, LiveWallpaperPainting.deltaX, 0);
	}
}
