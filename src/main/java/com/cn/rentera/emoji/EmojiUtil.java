/*
 * Turns emoji bracket codes in a string into inline pictures. EMOJIS is the single list of known
 * codes. handlerEmojiText scans the text with CODE and looks up each bracketed run in EMOJIS. A
 * match gets an ImageSpan sized from the view's text size, and the characters themselves stay in
 * place.
 */
package com.cn.rentera.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The emoji set, and the drawing of their bracket codes as pictures in a text.
 */
public class EmojiUtil {

    public static final List<Emoji> EMOJIS = Arrays.asList(
            new Emoji("[微笑]", R.drawable.emoji_smile),
            new Emoji("[大笑]", R.drawable.emoji_laugh),
            new Emoji("[流泪]", R.drawable.emoji_cry),
            new Emoji("[生气]", R.drawable.emoji_angry),
            new Emoji("[赞]", R.drawable.emoji_good),
            new Emoji("[爱心]", R.drawable.emoji_heart),
            new Emoji("[ok]", R.drawable.emoji_ok),
            new Emoji("[再见]", R.drawable.emoji_bye));

    /**
     * The pattern is a "[", then one or more characters that are not brackets, then "]". So
     * "[[微笑]" matches only "[微笑]", and "[]" never matches.
     */
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+]");

    /** Shows the text in the view with every known code drawn as its picture; unknown codes stay text. */
    public static void handlerEmojiText(TextView view, String content, Context context) throws IOException {
        SpannableStringBuilder text = new SpannableStringBuilder(content == null ? "" : content);
        // Pictures are 1.3 times the font size. For example, 20px text gives 26px squares.
        int size = (int) (view.getTextSize() * 1.3f);
        Matcher matcher = CODE.matcher(text);
        while (matcher.find()) {
            for (Emoji emoji : EMOJIS) {
                if (emoji.getContent().equals(matcher.group())) {
                    Drawable picture = ContextCompat.getDrawable(context, emoji.getImageRes());
                    picture.setBounds(0, 0, size, size);
                    // Setting a span leaves the characters unchanged, so the matcher over the same
                    // builder stays valid while spans are added.
                    text.setSpan(new ImageSpan(picture), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        view.setText(text);
    }
}
