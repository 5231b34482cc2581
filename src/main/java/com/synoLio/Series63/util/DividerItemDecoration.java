/*
 * Reserves a gap the height of the divider drawable below each list row except the last, then
 * paints the drawable into that gap on every draw pass. The two overrides must agree on which row
 * is skipped.
 */
package com.synoLio.Series63.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable, across the list's width, under every row but the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DividerItemDecoration(Context context, int drawableId) {
        divider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last adapter index is the item count minus one; with 5 items, rows 0 to 3 get the
        // bottom offset.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1)
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1)
                continue;
            // The divider starts at the row's bottom edge, inside the gap reserved above. It spans
            // the list's width less its padding, e.g. 16 to 1064 on a 1080-wide list with 16
            // padding on each side.
            int top = child.getBottom();
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
