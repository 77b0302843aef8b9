package com.cn.rentera.gamefun.widget.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Holds the letter index bar at the right edge, over a list.
 */
public class IndexLayout extends FrameLayout {

    private final IndexBar indexBar;

    public IndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indexBar = new IndexBar(context, null);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public IndexBar getIndexBar() {
        return indexBar;
    }
}
