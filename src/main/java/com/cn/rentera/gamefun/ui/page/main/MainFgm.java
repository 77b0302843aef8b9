/*
 * Hosts the five bottom tabs of the main screen, switching tab fragments inside frame_layout_tab,
 * and runs the startup requests. On load it asks for user info when logged in, checks the app
 * version and decides whether to show the agreement dialog. Each response comes back through
 * onNetSuccess and is passed to a show method that may open a dialog. While logged in, a
 * CountDownTimer sends a heartbeat request, and event messages can switch tabs or reload user
 * info. saveTool holds the app version name the user last agreed to; InitLoad reads it and the
 * agreement dialog writes it.
 */
package com.cn.rentera.gamefun.ui.page.main;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.bean.Agreement;
import com.cn.rentera.gamefun.bean.AppVersion;
import com.cn.rentera.gamefun.bean.UserInfo;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.dialog.TipAgreeDialog;
import com.cn.rentera.gamefun.ui.dialog.TipUpdateDialog;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.rentera.gamefun.utils.address.AddressUtils;
import com.cn.ql.frame.mgr.AppManager;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.utils.WebViewUtils;
import com.google.gson.JsonElement;
import com.igexin.sdk.PushManager;

import org.jetbrains.annotations.NotNull;

/**
 * @desc 主
 */
public class MainFgm extends BaseControllerFragment {

    @BindView(R.id.linear_game)
    LinearLayout linear_game;
    @BindView(R.id.linear_match_quiz)
    LinearLayout linear_match_quiz;

    private FragmentManager fm;

    /**
     * Each tab fragment is created the first time its tab is chosen and kept afterwards; null
     * means that tab has never been shown.
     */
    private GameFgm game;//游戏
    private GiftPackageFgm giftPackage;//礼包
    private MatchQuizFgm matchQuiz;//赛答
    private CommodityFgm commodity;//商品
    private MineFgm mine;//我的
    private UserInfo userInfo;
    private SaveTool saveTool;
    /**
     * The tab view currently marked selected, or null before the first tab is chosen.
     */
    private View selectView;
    /**
     * Read from the start bundle; a value of 1 forces the agreement dialog on load.
     */
    private int type;

    private CountDownTimer countDownTimer;
    @Override
    protected void InitData(Bundle extras) {
        super.InitData(extras);
        // extras must not be null here, since getInt is called on it directly; a missing "type"
        // key reads as 0.
        type = extras.getInt("type");
    }

    public MainFgm() { }

    @Override
    public int layoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void InitView() {
        fm = getFragmentManager();
        // The game tab is chosen here as the first tab; fm must be set just before, because
        // ViewClick begins a transaction on it.
        ViewClick(linear_game);
        saveTool = new SaveTool(act);
        showInitData();

        startTimer();
    }

    private void showInitData(){
        // Address data is set up on a separate thread, so InitView returns without waiting for it.
        new Thread(){
            @Override
            public void run() {
                super.run();
                AddressUtils.initAddress(act);
            }
        }.start();
    }



    @OnClick({R.id.linear_game,R.id.linear_gift_package,R.id.linear_match_quiz,R.id.linear_commodity,R.id.linear_mine})
    public void ViewClick(View v){
        // Hiding runs in its own transaction, committed first; this one then adds or shows the
        // chosen tab, so only that tab fragment is left visible.
        FragmentTransaction fmt = fm.beginTransaction();
        hideAllFgm();

        int id = v.getId();
        switch(id){
            case R.id.linear_game:
                if(game == null){
                    game = new GameFgm();
                    // The first visit adds the fragment to the container; later visits only show
                    // it, so its state and loaded data are kept.
                    fmt.add(R.id.frame_layout_tab,game);
                }else{
                    fmt.show(game);
                }
                break;
            case R.id.linear_gift_package:
                if(giftPackage == null){
                    giftPackage = new GiftPackageFgm();
                    fmt.add(R.id.frame_layout_tab,giftPackage);
                }else{
                    fmt.show(giftPackage);
                }
                break;
            case R.id.linear_match_quiz:
                if(matchQuiz == null){
                    matchQuiz = new MatchQuizFgm();
                    fmt.add(R.id.frame_layout_tab,matchQuiz);
                }else{
                    fmt.show(matchQuiz);
                }
                break;
            case R.id.linear_commodity:
                if(commodity == null){
                    commodity = new CommodityFgm();
                    fmt.add(R.id.frame_layout_tab,commodity);
                }else{
                    fmt.show(commodity);
                }
                break;
            case R.id.linear_mine:
                if(mine == null){
                    mine = new MineFgm();
                    fmt.add(R.id.frame_layout_tab,mine);
                }else{
                    fmt.show(mine);
                }
                break;
        }
        changeView(v);
        // commitAllowingStateLoss lets the switch run even after the state has been saved, at the
        // cost that this change may be missing when the state is restored.
        fmt.commitAllowingStateLoss();
    }

    //隐藏所有Fragment
    private void hideAllFgm(){
        FragmentTransaction fmt = fm.beginTransaction();
        if(game != null){
            fmt.hide(game);
        }
        if(giftPackage != null){
            fmt.hide(giftPackage);
        }
        if(matchQuiz != null){
            fmt.hide(matchQuiz);
        }
        if(commodity != null){
            fmt.hide(commodity);
        }
        if(mine != null){
            fmt.hide(mine);
        }
        fmt.commitAllowingStateLoss();
    }
    private void changeView(View v){
        // The view is marked before the check, so choosing the current tab again keeps it selected
        // and returns without clearing it.
        v.setSelected(true);
        if(selectView != null){
            if(v.getId() == selectView.getId())return;
            selectView.setSelected(false);
        }
        selectView = v;
    }

    private void startTimer(){
        // No heartbeat runs while logged out, and a running timer is replaced rather than doubled.
        if(!isLogin())return;
        if(countDownTimer != null){
            stopTimer();
        }
        long millisInFuture = 24*60*60*1000; // 24小时
        // 170,000 ms between ticks, so there are about 508 heartbeat calls in each 24-hour run
        // (86,400,000 / 170,000).
        long countDownInterval = 2*60*1000+50*1000;   // 2分50秒
        countDownTimer = new CountDownTimer(millisInFuture,countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                monitorOnLine();
            }

            @Override
            public void onFinish() {
                // Restarting when the 24 hours end keeps the heartbeat going; startTimer checks
                // the login again first.
                startTimer();
            }
        };
        countDownTimer.start();
    }

    private void stopTimer(){
        if(countDownTimer != null){
            countDownTimer.cancel();
            // Nulling the field lets startTimer create a fresh timer and makes a second stop do
            // nothing.
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the timer would keep calling monitorOnLine after the fragment is
        // destroyed.
        stopTimer();
    }

    @Override
    protected void EventMessage(int event, Bundle bundle) {
        super.EventMessage(event, bundle);
        // ToMainGame and ToAnswer switch to their tabs the same way a tap would; UpdateIdentity
        // reloads the user info.
        if(event == EventType.ToMainGame.get()){
            ViewClick(linear_game);
        }else if(event == EventType.UpdateIdentity.get()){
            myInfo();
        }else if(event == EventType.ToAnswer.get()){
            ViewClick(linear_match_quiz);
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        if(isLogin())myInfo();
        appVersionInfo();
        String agree = saveTool.getKey("agree");
        String version = SystemTool.INSTANCE.getLocalVersionName(act);

        // Type 1 clears the stored agreement first, so the user must agree again even on the same
        // version.
        if(type == 1){
            saveTool.puttKeyValue("agree","");
            agreementDetail();
        }else if(StringUtils.isEmpty(agree) || !agree.equals(version)){
            agreementDetail();
        }
    }

    //用户信息
    private void myInfo(){
        getHttpTool().getMine().myInfo();
    }
    //app版本信息
    private void appVersionInfo(){
        getHttpTool().getMine().appVersionInfo();
    }

    //心跳接口
    private void monitorOnLine(){
        getHttpTool().getAccount().monitorOnLine();
    }

    //协议详情
    private void agreementDetail(){
        getHttpTool().getAccount().agreementDetail("zcxy");
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        // Responses are routed by urlId. A failed version check shows nothing, while a failed user
        // info or agreement request shows the server message.
        switch (urlId){
            case UrlId.myInfo:
                //用户信息
                if(success){
                    showMyInfo(json);
                }else{
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.agreementDetail:
                //协议详情
                if(success){
                    showAgreement(json);
                }else{
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.appVersionInfo:
                //版本信息
                if(success){
                    showAppVersion(json);
                }
                break;
        }

    }

    private void showMyInfo(String data){
        DataBean<UserInfo> dataBean = getBean(data, DataBean.class, UserInfo.class);
        if(dataBean == null)return;
        UserInfo dataBeanData = dataBean.data;
        if(dataBeanData == null)return;
        userInfo = dataBeanData;
        // The user info is also placed on the Account singleton, so code outside this fragment can
        // read it.
        Account.getInstance().userInfo = userInfo;

        setGTuiTag(userInfo);
    }
    //设置个推标签
    private void setGTuiTag(UserInfo info){
        // The push alias is the account id as text, so pushes can be addressed to this account;
        // push is then switched on.
        PushManager.getInstance().bindAlias(act, String.valueOf(info.accountId));

        PushManager.getInstance().turnOnPush(act);
    }

    private void showAgreement(String data){
        DataBean<Agreement> dataBean = getBean(data, DataBean.class, Agreement.class);
        if(dataBean == null)return;
        Agreement dataBeanData = dataBean.data;
        if(dataBeanData == null)return;

        TipAgreeDialog tipAgreeDialog = new TipAgreeDialog();
        tipAgreeDialog.text = dataBeanData.content;
        tipAgreeDialog.show(act);
        tipAgreeDialog.setViewClick(new TipAgreeDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                int id = view.getId();
                // btn1 stores the installed version name under "agree", which is the value
                // InitLoad compares against next time.
                if(id == R.id.btn1){
                    String version = SystemTool.INSTANCE.getLocalVersionName(act);
                    saveTool.puttKeyValue("agree",version);
                }else if(id ==R.id.btn2){
                    // btn2 exits the whole app and also finishes this screen.
                    AppManager.getAppManager().AppExit();
                    finish();
                }
            }

            @Override
            public void dismiss() {
                // Any dismissal while isSuccess is false finishes the screen.
                if(!tipAgreeDialog.isSuccess){
                    finish();
                }
            }
        });
    }

    private void showAppVersion(String data){
        DataBean<AppVersion> dataBean = getBean(data, DataBean.class, AppVersion.class);
        if(dataBean == null)return;
        AppVersion appVersion = dataBean.data;
        if(appVersion == null)return;

        String version = SystemTool.INSTANCE.getLocalVersionName(act);

        try {
            // Version names are compared part by part as numbers, a missing part counting as 0.
            // For example, 2.1 < 2.2 and 1.9 < 1.10 show the update dialog. If a part fails to
            // parse, the exception is caught and no dialog is shown.
            String[] local = version.split("\\.");
            String[] latest = appVersion.version.split("\\.");
            int compare = 0;
            for (int i = 0; compare == 0 && i < Math.max(local.length, latest.length); i++) {
                compare = Integer.compare(i < local.length ? Integer.parseInt(local[i]) : 0,
                        i < latest.length ? Integer.parseInt(latest[i]) : 0);
            }
            // Only a strictly lower installed version shows the dialog. For example, installed
            // 1.10 against 1.9 gives compare > 0 at the second part, and equal versions give 0, so
            // nothing is shown in either case.
            if(compare < 0){
                //版本过期，显示更新对话框
                showUpdate(appVersion);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showUpdate(AppVersion appVersion){
        TipUpdateDialog tipUpdateDialog = new TipUpdateDialog();
        tipUpdateDialog.appVersion = appVersion;
        tipUpdateDialog.show(act);
        tipUpdateDialog.setViewClick(new TipUpdateDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                int id = view.getId();
                if(id == R.id.text_1){
                    tipUpdateDialog.dismiss();
                }else if(id ==R.id.text_2){
                    String url = appVersion.url;
                    if(!url.startsWith("http")){
                        url = "http://"+url;
                    }
                    WebViewUtils.startExplorer(act,url);
                }
            }

            @Override
            public void dismiss() {
                // When force is set, this callback finishes the screen; otherwise the dialog just
                // closes.
                if(appVersion.force){
                    finish();
                }
            }
        });
    }

}
