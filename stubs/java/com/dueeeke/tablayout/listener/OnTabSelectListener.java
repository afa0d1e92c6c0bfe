/*
 * Stand-in for the SegmentTabLayout library's tab listener (com.dueeeke.tablayout), compiled into the
 * app: no registry here serves it. Called members only.
 */
package com.dueeeke.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
