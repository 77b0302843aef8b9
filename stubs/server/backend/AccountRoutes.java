/* Part of the backend stand-in (see Backend): accounts, codes, logins, agreements, binding (1-15). */
package backend;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import static backend.Backend.fail;
import static backend.Backend.ok;

class AccountRoutes {

    static void register(Backend b) {
        b.route("api/upms/account/mobileCode", false, r -> {
            if (r.str("mobile") == null || !r.str("mobile").matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            b.sendCode(r.str("mobile"), r.num("type"));
            return ok("验证码已发送", null);
        });
        b.route("api/upms/account/emailCode", false, r -> {
            if (r.str("email") == null || !r.str("email").contains("@")) {
                return fail("请输入正确的邮箱");
            }
            b.sendCode(r.str("email"), r.num("type"));
            return ok("验证码已发送", null);
        });
        b.route("api/upms/account/register", false, r -> {
            if (!b.checkCode(r.str("mobile"), 0, r.str("code"))) {
                return fail("验证码错误");
            }
            if (b.userByMobile(r.str("mobile")) != null) {
                return fail("该手机号已注册");
            }
            User u = b.newUser();
            u.mobile = r.str("mobile");
            u.password = r.str("password");
            // the invite web page registers with the inviter's token; the inviter earns tickets
            for (User inviter : b.users) {
                if (inviter != u && inviter.inviteToken.equals(r.str("inviteToken"))) {
                    u.invitedBy = inviter.accountId;
                    inviter.coin1 += b.seed.getAsJsonObject("invite").get("rewardCoin").getAsInt();
                }
            }
            return ok("注册成功", b.account(u));
        });
        b.route("api/upms/account/loginByPwd", false, r ->
                passwordLogin(b, b.userByMobile(r.str("mobile")), r.str("password")));
        b.route("api/upms/account/loginByEmail", false, r ->
                passwordLogin(b, b.userByEmail(r.str("email")), r.str("password")));
        b.route("api/upms/account/loginByCode", false, r -> {
            if (!b.checkCode(r.str("mobile"), 0, r.str("code"))) {
                return fail("验证码错误");
            }
            User u = b.userByMobile(r.str("mobile"));
            if (u == null) {
                u = b.newUser();
                u.mobile = r.str("mobile");
            }
            return u.frozen ? frozen(b) : ok("登录成功", b.account(u));
        });
        b.route("api/upms/account/forgetPwdByMobile", false, r ->
                reset(b, b.userByMobile(r.str("mobile")), r.str("mobile"), r));
        b.route("api/upms/account/forgetPwdByEmail", false, r ->
                reset(b, b.userByEmail(r.str("email")), r.str("email"), r));
        b.route("api/basis/agreement/detail", false, r -> {
            JsonObject agreements = b.seed.getAsJsonObject("agreements");
            String sign = r.str("sign");
            return sign != null && agreements.has(sign) ? ok(agreements.get(sign)) : fail("协议不存在");
        });
        b.route("api/upms/account/authorize", false, r -> {
            for (User u : b.users) {
                if (r.str("unionId").equals(u.auth.get(r.str("authType")))) {
                    return u.frozen ? frozen(b) : ok("登录成功", b.account(u));
                }
            }
            JsonObject unbound = new JsonObject();
            unbound.addProperty("bindStatus", false);
            return ok("请绑定账号", unbound);
        });
        b.route("api/upms/account/bindMobile", false, r -> {
            if (!b.checkCode(r.str("mobile"), 1, r.str("code"))) {
                return fail("验证码错误");
            }
            User u = b.userByMobile(r.str("mobile"));
            if (u == null) {
                u = platformUser(b, r);
                u.mobile = r.str("mobile");
            }
            return bind(b, u, r);
        });
        b.route("api/upms/account/bindEmail", false, r -> {
            if (!b.checkCode(r.str("email"), 1, r.str("code"))) {
                return fail("验证码错误");
            }
            User u = b.userByEmail(r.str("email"));
            if (u == null) {
                u = platformUser(b, r);
                u.email = r.str("email");
                u.password = r.str("password");
            }
            return bind(b, u, r);
        });
        b.route("api/social/monitor/online", true, r -> {
            r.user.lastSeen = System.currentTimeMillis();
            return ok(null);
        });
        b.route("api/social/monitor/offline", true, r -> {
            r.user.lastSeen = 0;
            return ok(null);
        });
        b.route("api/upms/account/logout", true, r -> {
            b.tokens.values().remove(r.user);
            return ok("退出成功", null);
        });
    }

    private static JsonObject passwordLogin(Backend b, User u, String password) {
        if (u == null || u.password == null || !u.password.equals(password)) {
            return fail("账号或密码错误");
        }
        return u.frozen ? frozen(b) : ok("登录成功", b.account(u));
    }

    private static JsonObject frozen(Backend b) {
        JsonObject data = new JsonObject();
        data.addProperty("fz", 1);
        data.addProperty("phone", b.seed.get("servicePhone").getAsString());
        return Backend.envelope(1, "账号已被冻结", false, data);
    }

    private static JsonObject reset(Backend b, User u, String target, Backend.Req r) {
        if (!b.checkCode(target, 2, r.str("code"))) {
            return fail("验证码错误");
        }
        if (u == null) {
            return fail("该账号未注册");
        }
        u.password = r.str("password");
        return ok("重置成功", null);
    }

    /** A new account made from the platform's nickname and avatar (the avatar comes encoded twice). */
    private static User platformUser(Backend b, Backend.Req r) {
        User u = b.newUser();
        if (r.str("nickName") != null) {
            u.nickName = r.str("nickName");
        }
        try {
            u.headImage = r.str("image") == null ? null : URLDecoder.decode(r.str("image"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return u;
    }

    private static JsonObject bind(Backend b, User u, Backend.Req r) {
        for (User other : b.users) {
            other.auth.values().remove(r.str("unionId"));
        }
        u.auth.put(r.str("authType"), r.str("unionId"));
        return ok("绑定成功", b.account(u));
    }
}
