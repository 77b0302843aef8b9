/*
 * Builds the emoji panel from EmojiUtil.EMOJIS and reports taps to one listener. onCreateView lays
 * the pictures out in rows of COLUMNS. Each tap passes its Emoji to onEmojiClick, and the delete
 * key calls onEmojiDelete. Taps made before setListener are ignored.
 */
package com.cn.rentera.emoji;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;

/**
 * The emoji panel: a grid of the emoji and a delete key.
 */
public class FaceFragment extends Fragment {
    private static final int COLUMNS = 5;

    public interface OnEmojiClickListener {
        void onEmojiClick(Emoji emoji);

        void onEmojiDelete();
    }

    private OnEmojiClickListener listener;

    public static FaceFragment Instance() {
        return new FaceFragment();
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View panel = inflater.inflate(R.layout.f_face, container, false);
        LinearLayout grid = panel.findViewById(R.id.linear_face);
        LinearLayout row = null;
        for (int i = 0; i < EmojiUtil.EMOJIS.size(); i++) {
            // A new row starts at every multiple of COLUMNS. With 8 emoji and 5 columns, the first
            // row holds indexes 0 to 4 and the second holds 5 to 7. Index 0 always creates a row,
            // so row is never null below.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            Emoji emoji = EmojiUtil.EMOJIS.get(i);
            // The item is inflated against row to get its layout params but is not attached;
            // addView below attaches it.
            ImageView image = (ImageView) inflater.inflate(R.layout.item_face, row, false);
            image.setImageResource(emoji.getImageRes());
            image.setContentDescription(emoji.getContent());
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEmojiClick(emoji);
                }
            });
            row.addView(image);
        }
        TextView delete = panel.findViewById(R.id.text_delete);
        delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiDelete();
            }
        });
        return panel;
    }
}
