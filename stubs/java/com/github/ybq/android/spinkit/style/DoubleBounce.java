/*
 * Stand-in for SpinKit's DoubleBounce (com.github.ybq.android.spinkit.style), compiled into the app:
 * no registry here serves it. An animated Drawable: two overlapping circles that grow and shrink in
 * turn while it runs.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class DoubleBounce extends Drawable implements Animatable, Runnable {
    private static final long DURATION = 2000;
    private static final long FRAME = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;

    public DoubleBounce() {
        paint.setColor(Color.parseColor("#088AE8"));
        paint.setAlpha(150);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float phase = ((SystemClock.uptimeMillis() - startTime) % DURATION) / (float) DURATION;
        float scale = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * phase));
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius * scale, paint);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius * (1 - scale), paint);
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            scheduleSelf(this, startTime + FRAME);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** One frame: redraw, and come back for the next while running. */
    @Override
    public void run() {
        invalidateSelf();
        if (running) {
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
