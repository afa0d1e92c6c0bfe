/*
 * Stand-in for the SegmentTabLayout library (com.dueeeke.tablayout), compiled into the app: no
 * registry here serves it. Called members only: one tab per title, the current one marked (selected,
 * filled), the listener called on a tap; setCurrentTab moves the mark.
 */
package com.dueeeke.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends LinearLayout {
    /**
     * The stub uses one fixed mark colour. The library reads its tab colours from the layout's
     * attributes, which this stub ignores.
     */
    private static final int MARK_COLOR = Color.parseColor("#088AE8");

    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 16, 0, 16);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) listener.onTabReselect(position);
                    } else {
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurrentTab(Math.min(currentTab, Math.max(0, titles.length - 1)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setBackgroundColor(i == position ? MARK_COLOR : Color.WHITE);
            tab.setTextColor(i == position ? Color.WHITE : MARK_COLOR);
        }
    }
}
