package com.custom.lwp.CuteTeddyBearLiveWallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.SensorEvent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * This class draws the wallpaper and processes the events passed to it.
 */
public class LiveWallpaperPainting extends Thread {

    private SurfaceHolder surfaceHolder;
    private Context context;
    private boolean mVisible;
    private final Handler mHandler = new Handler();

    protected static final String SIZE_SMALL = "small";
    protected static final String SIZE_NORMAL = "normal";
    protected static final String SIZE_BIG = "big";
    protected static final String SPEED_FAST = "fast";
    protected static final String SPEED_NORMAL = "normal";
    protected static final String SPEED_SLOW = "slow";

    /**
     * These statics are shared by every painting instance and are read directly by Object, so the
     * last writer wins.
     */
    protected static int width; /* the width of the available surface */
    protected static int height; /* the height of the available surface */
    protected static float deltaX = 0; /* movement on the x-axis (due to acceleration) */
    private static Bitmap background = null; /* the background image */

    protected static String speed; /* the speed of the bears */
    protected static String size = SIZE_NORMAL; /* the size of the bears */
    protected static int color = -1; /* the color index of the bears, -1 for a random color */

    /**
     * Set back to false on a surface size change, which forces the bear bitmaps to be rescaled.
     */
    private static boolean initialized = false; /* keeps track of the initialization of the static fields */

    /* user preferences (settings) */
    private String themeName = "bg";
    private int quantity = 20;
    private List<Object> bears = new ArrayList<Object>();
    private boolean accelerate = true;
    private boolean reverse = false;
    private boolean burst = true;
    private boolean updateSize = false;

    public LiveWallpaperPainting(SurfaceHolder surfaceHolder, Context context) {
        this.surfaceHolder = surfaceHolder;
        this.context = context;
    }

    public void setBurst(boolean burst) {
        this.burst = burst;
    }

    public void setAccelerate(boolean accelerate) {
        this.accelerate = accelerate;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setSize(String size) {
        // A null value is ignored, and setting the same size again does not trigger a rescale.
        if (size != null && !size.equals(this.size)) {
            this.size = size;
            updateSize = true;
        }
    }

    public void setColor(String color) {
        // Throws NumberFormatException on non-numeric text. The value -1 picks a random color per
        // bear; any other value is used as an index into the six cached bitmaps.
        this.color = Integer.parseInt(color);
    }

    public void setQuantity(String quantity) {
        this.quantity = Integer.parseInt(quantity);
    }

    public void setThemeName(String themeName) {
        if (themeName != null && !themeName.equals(this.themeName)) {
            this.themeName = themeName;
            // Clearing the cached background makes the next frame load and scale the new theme.
            this.background = null;
        }
    }

    public void pausePainting() {
        mVisible = false;
        mHandler.removeCallbacks(mDraw);
    }

    public void resumePainting() {
        mVisible = true;
        doDraw();
    }

    public void stopPainting() {
        mVisible = false;
        mHandler.removeCallbacks(mDraw);
    }

    private final Runnable mDraw = new Runnable() {
        public void run() {
            doDraw();
        }
    };

    /**
     * Draw the wallpaper
     */
    public void doDraw() {
        Canvas c = null;
        try {
            c = surfaceHolder.lockCanvas();
            if (c != null) {
                doDraw(c);
            }
        } finally {
            if (c != null) {
                try {
                    surfaceHolder.unlockCanvasAndPost(c);
                } catch (Exception e) {
                    // Defensive coding.
                }
            }
        }
        // Removing first keeps at most one frame pending. A 25 ms delay gives about 40 frames per
        // second while the wallpaper is visible.
        mHandler.removeCallbacks(mDraw);
        if (mVisible) {
            mHandler.postDelayed(mDraw, 25);
        }
    }

    /**
     * Receives the available surface size and initializes the cached structures when it changes.
     *
     * @param width  the width
     * @param height the height
     */
    public void setSurfaceSize(int width, int height) {
        // The bitmap cache is static, so only an actual size change rescales it.
        if (this.width != width || this.height != height) {
            initialized = false;
        }
        this.width = width;
        this.height = height;
        if (!initialized) {
            background = null;
            Object.initialize(context);
            initialized = true;
        }
        // The list is always rebuilt with 20 bears here; the draw step then resizes it to the
        // quantity preference.
        bears.clear();
        for (int i = 0; i < 20; i++) {
            bears.add(new Object());
        }
        doDraw();
    }

    /**
     * Calculates how much bears should move on the x-axis based on sensor values and the wallpaper
     * preferences (eg orientation)
     *
     * @param event the sensor event
     */
    public void doSensorChanged(SensorEvent event) {
        if (accelerate) {
            // In landscape, the other sensor axis is used and negated, so tilt maps to horizontal
            // screen movement.
            deltaX = width > height ? event.values[1] * -1 : event.values[0];
        } else {
            deltaX = 0;
        }
        if (reverse) {
            deltaX *= -1;
        }
    }

    /**
     * Handles a touch on the screen: touched bears start over when bursting is enabled
     *
     * @param event the touch event
     */
    public void doTouchEvent(MotionEvent event) {
        if (burst) {
            for (Object bear : bears) {
                bear.checkTouch(event.getX(), event.getY());
            }
        }
    }

    /**
     * Draws the bears on the canvas
     *
     * @param canvas the canvas
     */
    private void doDraw(Canvas canvas) {

        // Nothing is drawn until a positive surface size is known, because bitmaps cannot be
        // scaled to a zero size.
        if (canvas != null && width > 0 && height > 0) {
            if (updateSize) {
                Object.initialize(context);
                updateSize = false;
            }
            if (quantity != bears.size()) {
                bears.clear();
                for (int i = 0; i < quantity; i++) {
                    bears.add(new Object());
                }
            }

            if (background == null) {
                // getIdentifier returns 0 for an unknown name, and decoding that gives null, which
                // the check below catches.
                int id = context.getResources().getIdentifier(themeName, "drawable", context.getPackageName());
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id);
                if (bmp == null) { /* there is a chance that the background is not found */
                    bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg);
                }
                background = scale(bmp);
            }

            /* draw the background and the bears */
            canvas.drawBitmap(background, 0, 0, null);

            for (Object bear : bears) {
                // Bears whose random start delay has not passed are neither moved nor drawn.
                if (bear.isStarted()) {
                    bear.move();
                    bear.draw(canvas);
                }
            }
        }

    }

    /**
     * Scale a bitmap to the wallpaper's width/height
     * @param source the source input
     * @return a bitmap matching the wallpaper dimension
     */
    private Bitmap scale(Bitmap source) {
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}
