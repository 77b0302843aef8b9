package com.cn.rentera.gamefun.utils;

import com.cn.rentera.gamefun.bean.Friend;

import java.util.Comparator;

/** Friends by index letter, A to Z; "#" and anything not a letter last. */
public class PinyinFriendComparator implements Comparator<Friend> {
    @Override
    public int compare(Friend a, Friend b) {
        return LetterOrder.compare(a.letter, b.letter);
    }
}
