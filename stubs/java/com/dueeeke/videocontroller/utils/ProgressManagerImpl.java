/* Stand-in for the dueeeke video player, which no registry serves: playback positions kept per URL. */
package com.dueeeke.videocontroller.utils;

import java.util.HashMap;
import java.util.Map;

public class ProgressManagerImpl {

    private static final Map<String, Integer> positions = new HashMap<>();

    public void saveProgress(String url, int position) {
        positions.put(url, position);
    }

    public int getSavedProgress(String url) {
        Integer p = positions.get(url);
        return p == null ? 0 : p;
    }
}
