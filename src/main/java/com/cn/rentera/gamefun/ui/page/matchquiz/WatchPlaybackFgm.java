/*
 * Shows a match replay. InitData parses the EventDetail passed as JSON under "data". InitView
 * fills the header from it: game, time, event name, status, teams and scores. It then configures
 * the VideoView with the video URL. start only sets up the player; playback begins from the
 * image_start tap. A cover layer hides the player until the state listener reports preparing or
 * playing. The lifecycle callbacks resume, pause and release the player, and back presses go to
 * the player first. With no detail JSON, detail stays null and nothing is filled in or configured.
 */
package com.cn.rentera.gamefun.ui.page.matchquiz;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.EventCategory;
import com.cn.rentera.gamefun.bean.EventDetail;
import com.cn.rentera.gamefun.bean.Warband;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.utils.DateUtils;
import com.cn.ql.frame.tool.BarTool;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.utils.StringUtils;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.utils.ProgressManagerImpl;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;

/**
 * 观看回放
 */
public class WatchPlaybackFgm extends BaseControllerFragment {
    //控件
    @BindView(R.id.video_view)
    VideoView video_view;         //播放器
    @BindView(R.id.image_cover)
    ImageView image_cover;        //封面图
    @BindView(R.id.frame_conver)
    FrameLayout frame_conver;     //封面图层

    @BindView(R.id.image_back)
    ImageView image_back;        //返回图片
    @BindView(R.id.image_game)
    ImageView image_game;        //游戏头像
    @BindView(R.id.text_game_name)
    TextView text_game_name;     //游戏名称

    @BindView(R.id.text_time)
    TextView text_time;          //日期
    @BindView(R.id.text_event_name)
    TextView text_event_name;    //电竞赛事名称
    @BindView(R.id.text_event_state)
    TextView text_event_state;   //赛事状态

    @BindView(R.id.image_first)
    ImageView image_first;       //战队1图片
    @BindView(R.id.text_first_number)
    TextView text_first_number;  //战队1比分
    @BindView(R.id.text_first_name)
    TextView text_first_name;    //战队1名称

    @BindView(R.id.image_second)
    ImageView image_second;       //战队2图片
    @BindView(R.id.text_second_number)
    TextView text_second_number;  //战队2比分
    @BindView(R.id.text_second_name)
    TextView text_second_name;    //战队2名称

    //视频播放监听
    OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
        // Player-level state changes are ignored. Only play state affects the page.
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            //播放状态
            L.d("hello state:" + playState);
            // Only preparing and playing hide the cover layer. Prepared just logs the video size,
            // and other states change nothing.
            switch (playState) {
                // The cover is hidden as soon as preparing starts, before any frame is shown.
                case VideoView.STATE_PREPARING:
                    frame_conver.setVisibility(View.GONE);
                    break;

                case VideoView.STATE_PREPARED:
                    // The size is only logged: index 0 is the width and index 1 the height.
                    int[] ints = video_view.getVideoSize();
                    L.d("视频宽：" + ints[0]);
                    L.d("视频高：" + ints[1]);
                    break;

                case VideoView.STATE_PLAYING:
                    frame_conver.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Stays null when the "data" argument is empty. showInitData checks for this before doing
     * anything.
     */
    private EventDetail detail;

    /**
     * 初始化数据，获取页面传参
     */
    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        String str = data.getString("data");
        // Returns with detail still null, so showInitData later stops at its first check.
        if (StringUtils.isEmpty(str)) {
            showToast("赛事信息不完整");
            return;
        }
        detail = getBean(str, EventDetail.class);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_watch_playback;
    }

    @Override
    public void InitView() {
        //设置状态栏高度
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) image_back.getLayoutParams();
        // image_back must sit in a FrameLayout, or this cast throws. The margin keeps the back
        // button below the status bar.
        layoutParams.topMargin = BarTool.getStatusBarHeight(act);
        //显示数据
        showInitData();
    }

    //显示数据
    private void showInitData() {
        //赛事信息缺失时不显示
        if (detail == null) return;
        //游戏数据
        EventCategory category = detail.category;
        // The category's background image goes to the video cover, and its own image goes to the
        // game icon.
        if (category != null) {
            //游戏头像
            GlideImage.INSTANCE.loadImage(act, Result.getImage(category.bgImage), image_cover, R.drawable.place_holder_6);
            GlideImage.INSTANCE.loadImage(act, Result.getImage(category.image), image_game, R.drawable.place_holder_6);
            //游戏名称
            text_game_name.setText(getStr(category.name));
        }
        //时间
        text_time.setText(DateUtils.dateToDate(detail.matchStartTime));
        //赛事名称
        text_event_name.setText(getStr(detail.name) + Result.getFrequency(detail.frequency));
        //赛事状态
        String state = "未开始";
        // Statuses other than 0, 1 and 2 keep the default text. For example, matchStatus 3 shows
        // 未开始.
        switch (detail.matchStatus) {
            case 0:
                state = "未开赛";
                break;
            case 1:
                state = "进行中";
                break;
            case 2:
                state = "已结束";
                break;
        }
        text_event_state.setText(state);

        //战队1
        Warband warband = detail.warband1;
        if (warband != null) {
            GlideImage.INSTANCE.loadImage(act, Result.getImage(warband.image), image_first, R.drawable.place_holder_6);
            text_first_name.setText(getStr(warband.name));
        }
        //战队2
        warband = detail.warband2;
        if (warband != null) {
            GlideImage.INSTANCE.loadImage(act, Result.getImage(warband.image), image_second, R.drawable.place_holder_6);
            text_second_name.setText(getStr(warband.name));
        }
        //总比分
        text_first_number.setText(String.valueOf(detail.score1));
        text_second_number.setText(String.valueOf(detail.score2));

        //开始播放
        String title = getText(text_event_name);
        // The title is read back from text_event_name, so it includes the frequency suffix added
        // above.
        start(detail.videoUrl, title);
    }

    @OnClick({R.id.image_back, R.id.image_start})
    public void ViewClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.image_back:
                finish();
                break;
            //开始播放
            case R.id.image_start:
                // Starting before start has configured a URL, for example when videoUrl was empty,
                // calls start on an unconfigured player.
                if (video_view != null) video_view.start();
                break;
        }
    }

    /**
     * 开始播放器
     *
     * @param url   播放地址
     * @param title 标题
     */
    private void start(String url, String title) {
        //判断地址
        if (StringUtils.isEmpty(url)) {
            // With an empty URL, no controller, URL, listener or decoder is set on the player.
            return;
        }
        StandardVideoController controller = new StandardVideoController(act);
        controller.setTitle(title);
        video_view.setVideoController(controller);
        video_view.setUrl(Result.getVideoUrl(url));

        //设置进度管理器，用于保存播放进度
        video_view.setProgressManager(new ProgressManagerImpl());
        //监听器
        video_view.addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
        //设置视频解码器，内置IjkPlayer
        video_view.setPlayerFactory(IjkPlayerFactory.create(act));
    }

    //返回键
    @Override
    public boolean onBackPressed() {
        // The player gets the back press first. The page closes only when the player does not
        // consume it.
        if (video_view.onBackPressed()) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the pause in onStop, so leaving and returning to the page resumes the video.
        video_view.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        video_view.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player's resources. video_view is still bound here, after super.onDestroy.
        video_view.release();
    }
}
