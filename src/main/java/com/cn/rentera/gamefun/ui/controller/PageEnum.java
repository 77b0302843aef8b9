/*
 * Maps each page name to the fragment class that shows it. StartTool stores a constant's name() in
 * the intent, and PageActivity turns it back with valueOf. PageActivity then creates page.page by
 * reflection and casts it to BaseControllerFragment. A constant's name is therefore the key that
 * travels between activities. Adding a page takes a constant here plus a fragment class that
 * extends BaseControllerFragment.
 */
package com.cn.rentera.gamefun.ui.controller;

import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.ui.page.account.AgreementFgm;
import com.cn.rentera.gamefun.ui.page.account.BindPhoneFgm;
import com.cn.rentera.gamefun.ui.page.account.LoginFgm;
import com.cn.rentera.gamefun.ui.page.account.RegisterFgm;
import com.cn.rentera.gamefun.ui.page.account.ResetPasswordFgm;
import com.cn.rentera.gamefun.ui.page.common.BigImageFgm;
import com.cn.rentera.gamefun.ui.page.common.MineCollectEditFgm;
import com.cn.rentera.gamefun.ui.page.common.X5WebFgm;
import com.cn.rentera.gamefun.ui.page.game.AddCommentFgm;
import com.cn.rentera.gamefun.ui.page.game.GameDetailsFgm;
import com.cn.rentera.gamefun.ui.page.game.GameFriendFgm;
import com.cn.rentera.gamefun.ui.page.game.LeaderboardFgm;
import com.cn.rentera.gamefun.ui.page.game.LeaveMessageFgm;
import com.cn.rentera.gamefun.ui.page.giftpackage.GiftPackageDetailsFgm;
import com.cn.rentera.gamefun.ui.page.giftpackage.GiftPackageListFgm;
import com.cn.rentera.gamefun.ui.page.main.MainFgm;
import com.cn.rentera.gamefun.ui.page.matchquiz.AnswerDetailsFgm;
import com.cn.rentera.gamefun.ui.page.matchquiz.CommodityDetailsFgm;
import com.cn.rentera.gamefun.ui.page.matchquiz.ConfirmExchangeFgm;
import com.cn.rentera.gamefun.ui.page.matchquiz.EventDetailsFgm;
import com.cn.rentera.gamefun.ui.page.matchquiz.MineAnswerFgm;
import com.cn.rentera.gamefun.ui.page.matchquiz.RulesFgm;
import com.cn.rentera.gamefun.ui.page.matchquiz.WatchPlaybackFgm;
import com.cn.rentera.gamefun.ui.page.mine.AboutAppFgm;
import com.cn.rentera.gamefun.ui.page.mine.AddAddressFgm;
import com.cn.rentera.gamefun.ui.page.mine.AddressFgm;
import com.cn.rentera.gamefun.ui.page.mine.BuyMemberFgm;
import com.cn.rentera.gamefun.ui.page.mine.ChangeNameFgm;
import com.cn.rentera.gamefun.ui.page.mine.CommonProblemDetailsFgm;
import com.cn.rentera.gamefun.ui.page.mine.CommonProblemFgm;
import com.cn.rentera.gamefun.ui.page.mine.FeedbackFgm;
import com.cn.rentera.gamefun.ui.page.mine.MallConsumptionFgm;
import com.cn.rentera.gamefun.ui.page.mine.MyInvitationFgm;
import com.cn.rentera.gamefun.ui.page.mine.MyMemberFgm;
import com.cn.rentera.gamefun.ui.page.mine.MyPackageFgm;
import com.cn.rentera.gamefun.ui.page.mine.NotificationFgm;
import com.cn.rentera.gamefun.ui.page.mine.PayResultFgm;
import com.cn.rentera.gamefun.ui.page.mine.PersonalInfoFgm;
import com.cn.rentera.gamefun.ui.page.mine.RechargeFgm;
import com.cn.rentera.gamefun.ui.page.mine.RechargePayResultFgm;
import com.cn.rentera.gamefun.ui.page.mine.RedeemDoubleCardFgm;
import com.cn.rentera.gamefun.ui.page.mine.SettingFgm;
import com.cn.rentera.gamefun.ui.page.mine.ThirdPartyFgm;
import com.cn.rentera.gamefun.ui.page.mine.UserAgreementFgm;
import com.cn.rentera.gamefun.ui.page.mine.update.UpdateAccountFgm;
import com.cn.rentera.gamefun.ui.page.search.SearchCommodityFgm;
import com.cn.rentera.gamefun.ui.page.search.SearchGameFgm;
import com.cn.rentera.gamefun.ui.page.search.SearchMatchQuizFgm;

/**
 * Every page that StartTool opens, with the class that shows it.
 */
public enum PageEnum {
    /**
     * The constants are in alphabetical order. The shown code reads only name() and page, never
     * ordinal(), so placement does not matter. Renaming a constant, however, changes the string
     * stored in intents, and any intent built with the old name would then fail valueOf.
     */
    AboutApp(AboutAppFgm.class),
    AddAddress(AddAddressFgm.class),
    AddComment(AddCommentFgm.class),
    Address(AddressFgm.class),
    Agreement(AgreementFgm.class),
    AnswerDetails(AnswerDetailsFgm.class),
    BigImage(BigImageFgm.class),
    BindPhone(BindPhoneFgm.class),
    BuyMember(BuyMemberFgm.class),
    ChangeName(ChangeNameFgm.class),
    CommodityDetails(CommodityDetailsFgm.class),
    CommonProblem(CommonProblemFgm.class),
    CommonProblemDetails(CommonProblemDetailsFgm.class),
    ConfirmExchange(ConfirmExchangeFgm.class),
    EventDetails(EventDetailsFgm.class),
    Feedback(FeedbackFgm.class),
    GameDetails(GameDetailsFgm.class),
    GameFriend(GameFriendFgm.class),
    GiftPackageDetails(GiftPackageDetailsFgm.class),
    GiftPackageList(GiftPackageListFgm.class),
    Leaderboard(LeaderboardFgm.class),
    LeaveMessage(LeaveMessageFgm.class),
    Login(LoginFgm.class),
    Main(MainFgm.class),
    MallConsumption(MallConsumptionFgm.class),
    MineAnswer(MineAnswerFgm.class),
    MineCollectEdit(MineCollectEditFgm.class),
    MyInvitation(MyInvitationFgm.class),
    MyMember(MyMemberFgm.class),
    MyPackage(MyPackageFgm.class),
    Notification(NotificationFgm.class),
    /**
     * This is not the Alipay answer class of the same simple name; this constant only names the
     * page shown by PayResultFgm.
     */
    PayResult(PayResultFgm.class),
    PersonalInfo(PersonalInfoFgm.class),
    Recharge(RechargeFgm.class),
    RechargePayResult(RechargePayResultFgm.class),
    RedeemDoubleCard(RedeemDoubleCardFgm.class),
    Register(RegisterFgm.class),
    ResetPassword(ResetPasswordFgm.class),
    Rules(RulesFgm.class),
    SearchCommodity(SearchCommodityFgm.class),
    SearchGame(SearchGameFgm.class),
    SearchMatchQuiz(SearchMatchQuizFgm.class),
    Setting(SettingFgm.class),
    ThirdParty(ThirdPartyFgm.class),
    UpdateAccount(UpdateAccountFgm.class),
    UserAgreement(UserAgreementFgm.class),
    WatchPlayback(WatchPlaybackFgm.class),
    /**
     * The list ends with this semicolon before the field and constructor. A new constant goes
     * among the others, followed by a comma.
     */
    X5Web(X5WebFgm.class);

    /**
     * The fragment class to instantiate. PageActivity calls newInstance on it, so every listed
     * class needs a public no-argument constructor. The cast PageActivity makes to
     * BaseControllerFragment is guaranteed by this field's bound.
     */
    public final Class<? extends BaseControllerFragment> page;

    /**
     * Each constant's class is fixed here when the enum loads and never changes afterwards.
     */
    PageEnum(Class<? extends BaseControllerFragment> page) {
        this.page = page;
    }
}
