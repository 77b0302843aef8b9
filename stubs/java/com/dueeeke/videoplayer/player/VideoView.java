/*
 * Stand-in for the dueeeke video player, which no registry serves. It hands on to Android's VideoView:
 * start() prepares the URL (state 1), reports the size once prepared (2) and plays (3).
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.utils.ProgressManagerImpl;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout {

    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;

    private final android.widget.VideoView player;
    private final List<OnVideoViewStateChangeListener> listeners = new ArrayList<>();
    private final int[] videoSize = new int[2];
    private StandardVideoController controller;
    private ProgressManagerImpl progressManager;
    private String url;
    private boolean prepared;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        player.setOnPreparedListener(mp -> {
            prepared = true;
            videoSize[0] = mp.getVideoWidth();
            videoSize[1] = mp.getVideoHeight();
            notifyState(STATE_PREPARED);
            if (progressManager != null) {
                player.seekTo(progressManager.getSavedProgress(url));
            }
            player.start();
            notifyState(STATE_PLAYING);
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoController(StandardVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setProgressManager(ProgressManagerImpl progressManager) {
        this.progressManager = progressManager;
    }

    /**
     * The factory is ignored in this stub, so Android's own VideoView always decodes; in the
     * dueeeke player the factory chooses the player that decodes.
     */
    public void setPlayerFactory(IjkPlayerFactory factory) {
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        listeners.add(listener);
    }

    public int[] getVideoSize() {
        return videoSize;
    }

    public void start() {
        if (url == null) {
            return;
        }
        if (prepared) {
            player.start();
            notifyState(STATE_PLAYING);
            return;
        }
        notifyState(STATE_PREPARING);
        player.setVideoURI(Uri.parse(url));
    }

    public void resume() {
        if (prepared) {
            player.resume();
        }
    }

    /**
     * No paused state reaches the listeners in this stub, unlike the dueeeke player, which reports
     * STATE_PAUSED when paused.
     */
    public void pause() {
        if (prepared) {
            if (progressManager != null) {
                progressManager.saveProgress(url, player.getCurrentPosition());
            }
            player.pause();
        }
    }

    public void release() {
        player.stopPlayback();
        prepared = false;
    }

    /** No full-screen mode, so the back key is never consumed here. */
    public boolean onBackPressed() {
        return false;
    }

    private void notifyState(int state) {
        for (OnVideoViewStateChangeListener l : listeners) {
            l.onPlayStateChanged(state);
        }
    }
}
