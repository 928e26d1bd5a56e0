package com.custom.lwp.CuteTeddyBearLiveWallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A single rising teddy bear. The shared static cache holds one scaled bitmap per color.
 */
public class Object {

    private static final int IMAGE_HEIGHT = 264;
    private static final int IMAGE_WIDTH = 200;
    private static final int MAX_DELTA = 5;
    private static final int MAX_DELAY = 4000;
    private static final int SPEED_FAST = 20;
    private static final int SPEED_NORMAL = 15;
    private static final int SPEED_SLOW = 10;

    /**
     * Indices 0 to 5 follow the order set in initialize, and a fixed color preference must fall in
     * this range.
     */
    protected static Bitmap[] bitmaps = new Bitmap[6]; /* cache for all the teddy bears available */

    private double x;
    private double y;
    private long startTime;
    private double deltaX;
    private int bitmapIndex;

    /**
     * Initialize any cached structures depending on the size and user preferences
     *
     * @param context The current context
     */
    protected static void initialize(Context context) {
        /* ensure that only one thread is allowed at a time through that method */
        synchronized (bitmaps) {

            int dividerValue = 4;
            if (LiveWallpaperPainting.SIZE_BIG.equals(LiveWallpaperPainting.size)) {
                dividerValue = 3;
            } else if (LiveWallpaperPainting.SIZE_SMALL.equals(LiveWallpaperPainting.size)) {
                dividerValue = 5;
            }

            // For example, a 480x800 surface at normal size gives a width of 480/4 = 120 and a
            // height of 264 * 120/200 = 158, which keeps the image's aspect ratio.
            int dimension = Math.min(LiveWallpaperPainting.width, LiveWallpaperPainting.height);
            int width = dimension / dividerValue;
            int height = (int) (IMAGE_HEIGHT * ((double) width / IMAGE_WIDTH));

            bitmaps[0] = scale(context, R.drawable.red, width, height);
            bitmaps[1] = scale(context, R.drawable.yellow, width, height);
            bitmaps[2] = scale(context, R.drawable.blue, width, height);
            bitmaps[3] = scale(context, R.drawable.green, width, height);
            bitmaps[4] = scale(context, R.drawable.orange, width, height);
            bitmaps[5] = scale(context, R.drawable.lblue, width, height);
        }
    }

    /**
     * Constructor. Calls startNew()
     */
    public Object() {
        super();
        startNew();
    }

    /**
     * Returns true if the bear is moving on the screen (and visible)
     *
     * @return true if visible
     */
    public boolean isStarted() {
        // startTime may be up to 4 seconds in the future, which staggers when bears first appear.
        return System.currentTimeMillis() > startTime;
    }

    /**
     * Process a bear move
     */
    public void move() {

        String speed = LiveWallpaperPainting.speed;

        if (LiveWallpaperPainting.SPEED_FAST.equals(speed)) {
            y -= SPEED_FAST;
        } else if (LiveWallpaperPainting.SPEED_SLOW.equals(speed)) {
            y -= SPEED_SLOW;
        } else {
            y -= SPEED_NORMAL;
        }

        x = x + deltaX + LiveWallpaperPainting.deltaX;

        // A bear respawns once it is fully off the top, left or right edge. The bottom is not
        // checked because bears only move upward.
        if (y + bitmaps[bitmapIndex].getHeight() < 0 || x + bitmaps[bitmapIndex].getWidth() < 0 || x > LiveWallpaperPainting.width) {
            startNew();
        }
    }

    /**
     * The draw routine
     *
     * @param canvas the canvas to draw the teddy bear
     */
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        // Bears are drawn slightly transparent.
        paint.setAlpha(200);
        canvas.drawBitmap(bitmaps[bitmapIndex], (int) x, (int) y, paint);
    }

    /**
     * Check if the user has touched a bear. If yes start it again
     *
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public void checkTouch(float x, float y) {
        int width = bitmaps[bitmapIndex].getWidth();
        int height = bitmaps[bitmapIndex].getHeight();
        if (x > this.x && x < this.x + width && y > this.y && y < this.y + height) {
            startNew();
            return;
        }
    }

    private void startNew() {
        // Each bear has its own horizontal drift of less than 5 pixels per frame in either
        // direction, which is added to the sensor-driven shift.
        deltaX = (Math.random() * MAX_DELTA);
        if (Math.random() > 0.5) {
            deltaX = deltaX * -1;
        }
        if (LiveWallpaperPainting.color == -1) {
            bitmapIndex = (int) (Math.random() * bitmaps.length);
        } else {
            bitmapIndex = LiveWallpaperPainting.color;
        }
        x = (Math.random() * LiveWallpaperPainting.width);
        // The top of the bitmap starts at the bottom edge, so the bear rises into view from below.
        y = (LiveWallpaperPainting.height);
        startTime = System.currentTimeMillis() + (int) (Math.random() * MAX_DELAY);
    }

    private static Bitmap scale(Context context, int drawableIdentifier, int width, int height) {
        Bitmap initial = BitmapFactory.decodeResource(context.getResources(), drawableIdentifier);
        return Bitmap.createScaledBitmap(initial, width, height, true);
    }
}
