/* Stand-in for the dueeeke video player, which no registry serves: the decoder is Android's own MediaPlayer. */
package com.dueeeke.videoplayer.ijk;

import android.content.Context;

public class IjkPlayerFactory {
    public static IjkPlayerFactory create(Context context) {
        return new IjkPlayerFactory();
    }
}
