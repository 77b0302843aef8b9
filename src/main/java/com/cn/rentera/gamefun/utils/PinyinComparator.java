package com.cn.rentera.gamefun.utils;

import com.cn.rentera.gamefun.bean.Game;

import java.util.Comparator;

/** Games by index letter, A to Z; "#" and anything not a letter last. */
public class PinyinComparator implements Comparator<Game> {
    @Override
    public int compare(Game a, Game b) {
        return LetterOrder.compare(a.letter, b.letter);
    }
}
