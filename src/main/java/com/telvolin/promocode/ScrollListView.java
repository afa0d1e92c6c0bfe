/*
 * A ListView that tells a listener when scrolling comes near the end of its items. Both
 * constructors register the view as its own scroll listener, and onScroll calls onBottomReached
 * once the last visible position is within mOffset items of the end.
 */
package com.telvolin.promocode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class ScrollListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Number of items before the end at which the callback fires; 0 by default, meaning only when
     * the last item is visible.
     */
    private int mOffset;
    private OnBottomReachedListener mListener;

    public interface OnBottomReachedListener {
        void onBottomReached();
    }

    protected ScrollListView(Context context) {
        super(context);
        // AbsListView holds a single scroll listener, so a later setOnScrollListener call would
        // replace this one and stop the bottom callbacks.
        setOnScrollListener(this);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public int getOffset() {
        return this.mOffset;
    }

    public OnBottomReachedListener getOnBottomReachedListener() {
        return this.mListener;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 50 items and an offset of 5, showing 6 items from position 40 gives 46 >= 45, so it
        // fires; this repeats on every scroll event while the condition holds, and an empty list
        // never fires.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - this.mOffset && totalItemCount > 0 && this.mListener != null) {
            this.mListener.onBottomReached();
        }
    }

    public void setOffset(int offset) {
        this.mOffset = offset;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
