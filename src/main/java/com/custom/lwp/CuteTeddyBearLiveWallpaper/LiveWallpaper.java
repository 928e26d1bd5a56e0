/*
 * Runs the wallpaper as an Android WallpaperService whose engine owns one LiveWallpaperPainting
 * and forwards to it each event the host delivers. The engine builds the painting in onCreate,
 * then pushes the stored settings into it and subscribes to later changes and to the
 * accelerometer. Surface size, touches and sensor readings go straight through to the painting.
 * Visibility resumes or pauses the painting, losing the surface or the engine stops it, and
 * onDestroy also drops both subscriptions.
 */
package com.custom.lwp.CuteTeddyBearLiveWallpaper;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * The live wallpaper service. Its engine hands the surface, the preferences, the accelerometer
 * and the touches to one LiveWallpaperPainting.
 */
public class LiveWallpaper extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new LiveWallpaperEngine();
    }

    private class LiveWallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {

        private LiveWallpaperPainting painting;
        private SharedPreferences prefs;
        private SensorManager sensorManager;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // The painting is created first in onCreate, because the later callbacks, including
            // the preference read four lines down, call into it.
            painting = new LiveWallpaperPainting(surfaceHolder, getApplicationContext());
            setTouchEventsEnabled(true);
            prefs = PreferenceManager.getDefaultSharedPreferences(LiveWallpaper.this);
            prefs.registerOnSharedPreferenceChangeListener(this);
            // Calling the listener once by hand with a null key loads all eight settings at start;
            // the listener ignores the key and re-reads every setting on each change.
            onSharedPreferenceChanged(prefs, null);
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            // SENSOR_DELAY_GAME asks for frequent readings, and each one is handed unchanged to
            // the painting.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            painting.stopPainting();
            prefs.unregisterOnSharedPreferenceChangeListener(this);
            sensorManager.unregisterListener(this);
        }

        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // Each getter's second argument is the value used while that key has never been
            // stored.
            painting.setThemeName(prefs.getString("theme", "bg"));
            painting.setSpeed(prefs.getString("speed", LiveWallpaperPainting.SPEED_NORMAL));
            painting.setSize(prefs.getString("size", LiveWallpaperPainting.SIZE_NORMAL));
            painting.setColor(prefs.getString("color", "-1"));
            painting.setQuantity(prefs.getString("quantity", "20"));
            painting.setAccelerate(prefs.getBoolean("accelerate", true));
            painting.setReverse(prefs.getBoolean("reverse", false));
            painting.setBurst(prefs.getBoolean("burst", true));
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                painting.resumePainting();
            } else {
                painting.pausePainting();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            painting.setSurfaceSize(width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            painting.stopPainting();
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            painting.doTouchEvent(event);
        }

        public void onSensorChanged(SensorEvent event) {
            painting.doSensorChanged(event);
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
