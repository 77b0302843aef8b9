/*
 * setIndexsList replaces all children with one small gray TextView for each string, in list order.
 * Tapping a letter passes its position in the list and its text to the listener. The listener is
 * looked up at tap time, so it can be set before or after the letters.
 */
package com.cn.rentera.gamefun.widget.index;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A column of index letters; tapping one reports its position and text.
 */
public class IndexBar extends LinearLayout {

    public interface IndexChangeListener {
        void indexChanged(int index, String text);
    }

    private IndexChangeListener indexChangeListener;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setIndexsList(List<String> indexs) {
        // Clears the previous letters so that a new list replaces them instead of being added
        // below them.
        removeAllViews();
        // A null list throws here.
        for (int i = 0; i < indexs.size(); i++) {
            TextView letter = new TextView(getContext());
            letter.setText(indexs.get(i));
            letter.setTextSize(11);
            letter.setTextColor(Color.GRAY);
            letter.setGravity(Gravity.CENTER);
            letter.setPadding(12, 2, 12, 2);
            // A final copy of i, so each lambda keeps its own position.
            final int index = i;
            letter.setOnClickListener(v -> {
                if (indexChangeListener != null) {
                    // The text is read from the view when it is tapped.
                    indexChangeListener.indexChanged(index, letter.getText().toString());
                }
            });
            addView(letter);
        }
    }

    public void setIndexChangeListener(IndexChangeListener listener) {
        this.indexChangeListener = listener;
    }
}
