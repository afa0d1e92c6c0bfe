/*
 * A Scroller whose startScroll multiplies the requested duration by a factor, default 1, before
 * passing it on. For example, a factor of 2.5 turns 200 ms into 500 ms. The int cast truncates, so
 * 0.5 on 3 ms gives 1.
 */
package com.telvolin.promocode;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {
    private double scrollFactor = 1;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }
}
