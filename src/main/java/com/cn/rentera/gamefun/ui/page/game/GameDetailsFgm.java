package com.cn.rentera.gamefun.ui.page.game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.GameDetail;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.dialog.InputIdentityDialog;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.base.BaseFragmentPageAdapter;
import com.cn.ql.frame.tool.GlideImage;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GameDetailsFgm extends BaseControllerFragment {
    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    /**
     * Latest loaded detail; it stays null until the first successful reply, and the start button
     * does nothing while it is null.
     */
    private GameDetail gameDetail;
    private int gameId;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image_collect)
    ImageView image_collect;
    @BindView(R.id.linear_cai)
    LinearLayout linear_cai;
    @BindView(R.id.linear_zan)
    LinearLayout linear_zan;
    @BindView(R.id.roll)
    LinearLayout roll;
    @BindView(R.id.text_comment)
    TextView text_comment;
    @BindView(R.id.text_comment_number)
    TextView text_comment_number;
    @BindView(R.id.text_desc)
    TextView text_desc;
    @BindView(R.id.text_gift_package)
    TextView text_gift_package;
    @BindView(R.id.text_gift_package_number)
    TextView text_gift_package_number;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_reward)
    TextView text_reward;
    @BindView(R.id.text_synopsis)
    TextView text_synopsis;
    @BindView(R.id.text_tread)
    TextView text_tread;
    @BindView(R.id.text_zan)
    TextView text_zan;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    /**
     * The arguments of this screen, passed on unchanged to every child page.
     */
    private Bundle bundle;
    private GameCommentFgm comment;
    /**
     * Taken from each detail; 0 means the reward page is added to the pager.
     */
    private int copyright;
    private int currIndex;//当前页的下初始下标
    private GameDescFgm desc;
    /**
     * Pages in pager order (0 description, 1 comments, 2 gift packages, 3 rewards). The list is
     * empty until the first detail arrives and then holds three or four pages.
     */
    private ArrayList<Fragment> fgms = new ArrayList<>();
    private GameGiftPackageFgm giftPackage;
    /**
     * Game id from the arguments, used by every game request on this screen.
     */
    private int id;
    private GameRewardFgm reward;

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//正在滚动到下一页的时候执行
            RollLayout(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {//页卡切换后，滚动的页面为当前页面，下标值，改变导航条的图标
            currIndex = position;
            updateTitle(position);
        }
    }


    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        this.bundle = bundle;
        // Bundle.getInt returns 0 when "id" is absent.
        this.id = bundle.getInt("id");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_game_details;
    }

    @Override
    public void InitView() {
        setTopLayout(this.frame_tab_top);
        setTitle("游戏详情", "", true);
        InitRefreshLayout(false);
    }

    @OnClick({R.id.text_desc, R.id.text_comment, R.id.text_gift_package, R.id.text_reward, R.id.image_collect, R.id.linear_zan, R.id.linear_cai, R.id.text_start})
    public void ViewClick(View v) {
        // The whole handler does nothing while isShowNoLogin() is true, including the tab
        // switches.
        if (!isShowNoLogin()) {
            switch (v.getId()) {
                case R.id.image_collect:
                    if (!isShowNoLogin()) {
                        submitCollect();
                        return;
                    }
                    return;
                case R.id.linear_cai:
                    if (!isShowNoLogin()) {
                        gameSubmitAssess(false);
                        return;
                    }
                    return;
                case R.id.text_comment:
                    // Tab labels jump without animation to the page indices of fgms. The reward
                    // label is hidden when page 3 does not exist.
                    this.view_pager.setCurrentItem(1, false);
                    return;
                case R.id.text_desc:
                    this.view_pager.setCurrentItem(0, false);
                    return;
                case R.id.text_gift_package:
                    this.view_pager.setCurrentItem(2, false);
                    return;
                case R.id.text_reward:
                    this.view_pager.setCurrentItem(3, false);
                    return;
                case R.id.text_start:
                    if (this.gameDetail != null) {
                        // A game with exactly this name is not started. An event is sent instead
                        // and this screen closes.
                        if (this.gameDetail.name.equals("赛事答题游戏")) {
                            EventTool.getInstance().send(EventType.ToAnswer);
                            finish();
                            return;
                        }
                        startGame(this.gameDetail.id);
                        return;
                    }
                    return;
                case R.id.linear_zan:
                    if (!isShowNoLogin()) {
                        gameSubmitAssess(true);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * initFragments must run first, because initRoll divides widths by fgms.size() and the pager
     * adapter is built from fgms.
     */
    private void showInitData() {
        initFragments();
        initRoll();
        initViewPager();
    }

    private void initFragments() {
        this.fgms.clear();
        this.desc = new GameDescFgm();
        this.desc.setArguments(this.bundle);
        this.comment = new GameCommentFgm();
        this.comment.setArguments(this.bundle);
        this.giftPackage = new GameGiftPackageFgm();
        this.giftPackage.setArguments(this.bundle);
        this.reward = new GameRewardFgm();
        this.reward.setArguments(this.bundle);
        this.fgms.add(this.desc);
        this.fgms.add(this.comment);
        this.fgms.add(this.giftPackage);
        if (this.copyright == 0) {
            this.fgms.add(this.reward);
        } else {
            this.text_reward.setVisibility(View.GONE);
        }
    }

    public void initViewPager() {//初始化了导航插件和导航标签，还有标签监听
        // Child fragment manager, because the pages live inside this fragment.
        this.view_pager.setAdapter(new BaseFragmentPageAdapter(getChildFragmentManager(), this.fgms));
        this.view_pager.setCurrentItem(0, false);
        // The listener is added after setCurrentItem, so the first selection does not reach it.
        // updateTitle(0) applies that selection by hand.
        this.view_pager.addOnPageChangeListener(new MyOnPageChangeListener());
        updateTitle(0);//更新导航标签
    }

    /**
     * The indicator is one tab wide, so its left margin is page position times its width. With
     * width 270: currIndex 1, position 1, offset 0.5 gives 270 + 135 = 405. currIndex 1, position
     * 0, offset 0.25 gives 270 - 202.5, stored as 67.
     */
    private void RollLayout(int position, float offset) {//滑动时候的动态布局及改变位置
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.roll.getLayoutParams();
        // ViewPager reports the left page of the visible pair. If that is the current page, the
        // drag goes right and the margin grows from the current tab by offset widths. If the left
        // page is the one before the current page, the margin is (1 - offset) widths left of the
        // current tab.
        if (this.currIndex == position) {
            lp.leftMargin = (int) (this.currIndex * this.roll.getWidth() + this.roll.getWidth() * offset);
        } else if (this.currIndex > offset) {
            lp.leftMargin = (int) (this.currIndex * this.roll.getWidth() - this.roll.getWidth() * (1.0f - offset));
        }
        this.roll.setLayoutParams(lp);
    }

    public void initRoll() {
        // First estimate of the tab width from the full screen: a 1080 px screen with four pages
        // gives 270. The pre-draw listener then corrects it from the measured tab row.
        DisplayMetrics dm = new DisplayMetrics();
        this.act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;//获取显示屏幕宽度
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.roll.getLayoutParams();//滚动条布局参数
        // 视图树观察者监听视图树绘制前后的时机. 用于子View组的初始化结束后，才给父亲View进行尺寸的设置。
        ViewTreeObserver vto = this.frame_tab_top.getViewTreeObserver();
        // The listener stays registered and recomputes the width before every draw. The indicator
        // is laid out again only when the width changed, so a draw does not ask for another layout.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                frame_tab_top.getMeasuredHeight();
                // The measured width of frame_tab_top is split evenly. For example, 1000 px over
                // three pages gives 333, with the integer division dropping the remainder.
                int width = frame_tab_top.getMeasuredWidth() / fgms.size();
                if (lp.width != width) {
                    lp.width = width;
                    roll.setLayoutParams(lp);//滚动条的长度
                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });
        lp.width = screenW / this.fgms.size();//滚动条的长度
        this.roll.setLayoutParams(lp);
    }

    public void updateTitle(int index) {//改变导航标签选中状态及是否允许加载更多
        this.text_desc.setSelected(false);
        this.text_comment.setSelected(false);
        this.text_gift_package.setSelected(false);
        this.text_reward.setSelected(false);
        // Load more is turned on first and then turned off again for the description and reward
        // pages. The refresh layout can be null, so each use is guarded.
        if (getRefresh_layout() != null) {
            getRefresh_layout().setEnableLoadMore(true);
        }
        switch (index) {
            case 0:
                this.text_desc.setSelected(true);
                if (getRefresh_layout() != null) {
                    getRefresh_layout().setEnableLoadMore(false);
                    return;
                }
                return;
            case 1:
                this.text_comment.setSelected(true);
                return;
            case 2:
                this.text_gift_package.setSelected(true);
                return;
            case 3:
                this.text_reward.setSelected(true);
                if (getRefresh_layout() != null) {
                    getRefresh_layout().setEnableLoadMore(false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void EventMessage(int event, Bundle bundle) {
        super.EventMessage(event, bundle);
        // A comment added elsewhere reloads the detail, so the comment count and header update.
        if (event == EventType.AddGameComment.get()) {
            gameDetail();
        }
    }

    private void startGame(int id) {
        // gameId is set only after the login check, so a start refused for login leaves the
        // previous value.
        if (!isShowNoLogin() ) {
            // Kept so that a successful verification (expandVerified) can resume the start of
            // this game.
            this.gameId = id;
            if (JudgeIdentity()) {
                gameGetUrl(this.gameId);//已实名认证，直接获取游戏地址
            } else {
                showIdentity();//未实名认证，弹窗输入身份信息
            }
        }
    }

    private void showIdentity() {
        InputIdentityDialog identityDialog = new InputIdentityDialog();
        identityDialog.show(this.act);
        identityDialog.setViewClick(new InputIdentityDialog.ViewClick() {
            @Override
            public void onViewClick(View view, String name, String identity) {
                // The keyboard is hidden before sending the entered name and identity.
                hideKeyboard();
                expandVerified(name, identity);
            }
        });
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        gameDetail();
        // The pages exist only once the first detail has arrived; until then the detail alone
        // reloads. currIndex comes from the pager, so case 3 only occurs when the reward tab exists.
        if (this.fgms.isEmpty()) return;
        switch (this.currIndex) {
            case 0:
                this.desc.refresh(refreshLayout);
                return;
            case 1:
                this.comment.refresh(refreshLayout);
                return;
            case 2:
                this.giftPackage.refresh(refreshLayout);
                return;
            case 3:
                this.reward.refresh(refreshLayout);
                return;
            default:
                return;
        }
    }

    @Override
    public void load(@Nullable SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Without pages (no detail yet) there is nothing more to load.
        if (this.fgms.isEmpty()) {
            finishRefresh();
            return;
        }
        switch (this.currIndex) {
            case 0:
                this.desc.load(refreshLayout);
                return;
            case 1:
                this.comment.load(refreshLayout);
                return;
            case 2:
                this.giftPackage.load(refreshLayout);
                return;
            case 3:
                this.reward.load(refreshLayout);
                return;
            default:
                return;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        gameDetail();//初次进入获取data
    }

    private void gameDetail() {
        // The reply arrives in onNetSuccess under UrlId.gameDetail.
        getHttpTool().getGame().gameDetail(id);
    }

    private void gameSubmitAssess(boolean isZan) {
        // true sends a like and false a dislike, both for the game in id.
        getHttpTool().getGame().gameSubmitAssess(id, isZan);
    }

    private void submitCollect() {
        getHttpTool().getGame().submitCollect(id);
    }

    private void expandVerified(String name, String identity) {
        getHttpTool().getMine().expandVerified(name, identity);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        // gameDetail fills the page. gameSubmitAssess and submitCollect show the message and
        // refetch on success, so counts and selected states update. expandVerified resumes
        // gameGetUrl for the stored gameId on success.
        switch (urlId) {
            case UrlId.gameDetail:
                if (success) {
                    showDetail(json);
                }else showToast(baseBean.msg);
                break;
            case UrlId.gameSubmitAssess:
                showToast(baseBean.msg);
                if (success) {
                    gameDetail();
                }
                break;
            case UrlId.submitCollect:
                showToast(baseBean.msg);
                if (success) {
                    // Other screens that listen for this event can refresh their collection lists
                    // before this page reloads its own state.
                    EventTool.getInstance().send(EventType.UpdataCollect);
                    gameDetail();
                }
                break;
            case UrlId.expandVerified:
                showToast(baseBean.msg);
                if (success) {
                    // Tells listeners that identity has changed, then fetches the game address for
                    // the game the user tried to start.
                    EventTool.getInstance().send(EventType.UpdateIdentity);
                    gameGetUrl(this.gameId);
                    break;
                }
                break;
        }
    }

    private void showDetail(String jsonData) {
        // The reply is parsed into a DataBean whose data is a GameDetail. A null bean or null data
        // leaves the screen unchanged.
        DataBean bean = getBean(jsonData, DataBean.class, GameDetail.class);
        if (bean != null) {
            GameDetail gd = (GameDetail) bean.data;
            if (gd != null) {
                this.gameDetail = gd;
                setTitle(getStr(gd.name), "", true);
                GlideImage.INSTANCE.loadImage(this.act, Result.getImage(gd.icon), this.image, R.drawable.place_holder);
                this.text_name.setText(getStr(gd.name));
                this.text_synopsis.setText(getStr(gd.synopsis));
                this.text_zan.setText(Result.getNum(gd.zanNum));
                this.text_tread.setText(Result.getNum(gd.treadNum));
                // Must be set before showInitData, because initFragments reads it to decide
                // whether the reward page exists. Later replies update it but do not rebuild the
                // pages.
                this.copyright = gd.copyright;
                // Pages are built only once, on the first reply; later replies only refresh the
                // header and the description page.
                if (this.fgms.size() == 0) {
                    showInitData();
                }
                this.text_comment_number.setText(Result.getNum(gd.commentNum));
                this.text_gift_package_number.setText(Result.getNum(gd.giftNum));
                this.image_collect.setSelected(gd.isCollect);
                Integer assessStatus = gd.assessStatus;
                this.linear_zan.setSelected(false);
                this.linear_cai.setSelected(false);
                // null means no vote and leaves both unselected. 0 selects like, and any other
                // value selects dislike.
                if (assessStatus != null) {
                        if (assessStatus == 0) {
                            this.linear_zan.setSelected(true);
                        } else {
                            this.linear_cai.setSelected(true);
                        }
                }
                // desc exists once the pages have been built, so every later detail is passed on
                // to the description page.
                if (this.desc != null) {
                    this.desc.setData(gd);
                }
            }
        }
    }
}
