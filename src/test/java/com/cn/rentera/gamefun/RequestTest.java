/*
 * Drives HttpTool requests from a fragment hosted in a Robolectric activity and reads each reply
 * as raw JSON text, keyed by the urlId the request reports. http() creates the host fragment once
 * per test, clears earlier replies and returns a fresh HttpTool whose listener records only
 * successful replies. await then waits for the reply to one id. The tests parse that text with
 * GsonTool into BaseBean or DataBean and check ok, code, msg and data. login keeps the returned
 * Account as the current instance before the session-bound calls that follow it.
 */
package com.cn.rentera.gamefun;

import android.support.v4.app.FragmentActivity;

import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.bean.Freeze;
import com.cn.rentera.gamefun.bean.UserInfo;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.url.http.HttpTool;
import com.cn.ql.frame.net.HttpResultListener;
import com.cn.ql.frame.tool.gson.GsonTool;
import com.google.gson.JsonElement;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's request code (HttpTool and its tools) against the backend stand-in. */
public class RequestTest extends AppTestBase {

    /**
     * An empty RxFragment that serves only as the lifecycle owner HttpTool is built with. Being
     * public and static, it has the public no-argument constructor that fragments need.
     */
    public static class Page extends RxFragment {
    }

    /**
     * Maps urlId to the body text of its latest successful reply. A second success for the same id
     * overwrites the first.
     */
    private final Map<Integer, String> answers = new HashMap<>();
    /**
     * Created lazily on the first http() call and reused for the rest of the test, so every
     * HttpTool in one test shares one lifecycle.
     */
    private RxFragment fragment;

    private HttpTool http() {
        if (fragment == null) {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            fragment = new Page();
            // commitNow adds the fragment synchronously, so it is already attached and running
            // when the first request is tied to its lifecycle.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "page").commitNow();
        }
        // Forgets replies to earlier requests. In aWrongPasswordOrAFrozenAccountIsRefused, both
        // logins answer on id 4; without this, the second await(4) would return the wrong-password
        // reply at once.
        answers.clear();
        return new HttpTool(fragment, new HttpResultListener() {
            public void onStart(int urlId) { }
            public void onEnd(int urlId) { }
            public void onNetWorkError(int urlId) { }
            public void onError(int urlId, Throwable e) { }
            // Only success is recorded. A request that ends in onError or onNetWorkError leaves no
            // entry, so await for it never finds one.
            public void onSuccess(int urlId, JsonElement value) {
                answers.put(urlId, value.toString());
            }
        });
    }

    /**
     * The ids paired with calls in these tests are: 1 mobile code, 2 email code, 3 register, 4
     * password login, 10 authorize, 12 bind email and 501 my info.
     */
    private String await(int urlId) {
        waitFor(() -> answers.containsKey(urlId));
        return answers.get(urlId);
    }

    @SuppressWarnings("unchecked")
    private Account login(String mobile, String password) {
        http().getAccount().loginByPwd(mobile, password);
        DataBean<Account> bean = GsonTool.getGson(await(4), DataBean.class, Account.class, 0);
        // Fails the test at once when the login is refused, so callers always get an accepted
        // Account.
        assertTrue(bean.ok);
        Account.setInstance(bean.data);
        return bean.data;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aLoggedInUserReadsMyInfo() {
        // Logs in as a seeded user whose nickname and coin2 of 500 come from the seed data.
        login("13800000001", "123456");
        http().getMine().myInfo();
        DataBean<UserInfo> info = GsonTool.getGson(await(501), DataBean.class, UserInfo.class, 0);
        assertTrue(info.ok);
        assertEquals("小明", info.data.nickName);
        assertEquals(500, info.data.coin2);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aWrongPasswordOrAFrozenAccountIsRefused() {
        http().getAccount().loginByPwd("13800000001", "bad");
        BaseBean wrong = GsonTool.getBean(await(4), BaseBean.class);
        assertFalse(wrong.ok);
        assertEquals("账号或密码错误", wrong.msg);

        // This seeded user is frozen. The reply has ok false yet still carries data with fz set,
        // so it is parsed as a DataBean of Freeze rather than a plain BaseBean.
        http().getAccount().loginByPwd("13800000004", "123456");
        DataBean<Freeze> frozen = GsonTool.getGson(await(4), DataBean.class, Freeze.class, 0);
        assertFalse(frozen.ok);
        assertEquals(1, frozen.data.fz);
    }

    @Test
    public void aLoginOnlyCallWithoutASessionAnswersCode2() {
        // No login has happened in this test, so myInfo is sent without a session and the reply's
        // code is 2.
        http().getMine().myInfo();
        assertEquals(2, GsonTool.getBean(await(501), BaseBean.class).code);
    }

    @Test
    public void aNewLoginEndsTheOldSession() {
        login("13800000001", "123456");
        Account first = Account.getInstance();
        // Logging in again with the same credentials replaces the session. Putting the first
        // Account back makes myInfo send the ended session, which is answered with code 2.
        login("13800000001", "123456");
        Account.setInstance(first);
        http().getMine().myInfo();
        assertEquals(2, GsonTool.getBean(await(501), BaseBean.class).code);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void registerNeedsTheCodeSentToThePhone() {
        http().getAccount().getMobileCode("13911112222", 0);
        assertTrue(GsonTool.getBean(await(1), BaseBean.class).ok);

        // Reads the code the backend issued for this number with type 0, the same type passed to
        // getMobileCode.
        String code = backend.code("13911112222", 0);
        // Picks a code that surely differs from the issued one. If the issued code is 000000 it
        // sends 111111, otherwise 000000; for example, an issued 482913 gives 000000.
        http().getAccount().register("13911112222", code.equals("000000") ? "111111" : "000000", "abcdef");
        assertEquals("验证码错误", GsonTool.getBean(await(3), BaseBean.class).msg);

        http().getAccount().register("13911112222", code, "abcdef");
        DataBean<Account> made = GsonTool.getGson(await(3), DataBean.class, Account.class, 0);
        assertTrue(made.ok);
        assertEquals("13911112222", made.data.mobile);
        // Logging in with the new password shows the registered account is usable, since login
        // asserts ok.
        login("13911112222", "abcdef");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPlatformIdBoundByEmailSignsInThroughAuthorize() {
        http().getAccount().getEmailCode("new@mail.example", 1);
        // The email code reply is awaited only so the code exists before backend.code reads it;
        // its content is not checked.
        await(2);
        // Binds platform 2 with the open id qq-open-1 to the email, using the code issued for type
        // 1, a password and a nickname.
        http().getAccount().accountBindEmail(2, "qq-open-1", "new@mail.example", backend.code("new@mail.example", 1),
                "pass123", "QQ用户", null);
        assertTrue(GsonTool.getBean(await(12), BaseBean.class).ok);

        // Authorizing with the same platform and open id now returns the bound account, with
        // bindStatus set and the bound email.
        http().getAccount().accountAuthorize(2, "qq-open-1");
        DataBean<Account> bound = GsonTool.getGson(await(10), DataBean.class, Account.class, 0);
        assertTrue(bound.data.bindStatus);
        assertEquals("new@mail.example", bound.data.email);

        // An open id that was never bound comes back with bindStatus false.
        http().getAccount().accountAuthorize(2, "qq-open-2");
        assertFalse(((DataBean<Account>) GsonTool.getGson(await(10), DataBean.class, Account.class, 0)).data.bindStatus);
    }
}
