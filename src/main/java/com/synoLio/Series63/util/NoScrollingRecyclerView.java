/*
 * Keeps the layout-inflation constructor but refuses every touch gesture at the list level.
 */
package com.synoLio.Series63.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that a finger can't scroll; the exam moves it a page at a time from code.
 */
public class NoScrollingRecyclerView extends RecyclerView {

    public NoScrollingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting lets taps reach the rows' own views, so answers stay clickable while
        // the list itself never scrolls.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
