package com.cn.rentera.emoji;

/**
 * One emoji: its bracket code in the text, such as "[微笑]", and its picture.
 */
public class Emoji {
    private final String content;
    private final int imageRes;

    public Emoji(String content, int imageRes) {
        this.content = content;
        this.imageRes = imageRes;
    }

    public String getContent() {
        return content;
    }

    public int getImageRes() {
        return imageRes;
    }
}
