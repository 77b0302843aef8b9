/* Part of the backend stand-in (see Backend): profile, membership, payments, coins, notices, security (5xx). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

class MineRoutes {

    static void register(Backend b) {
        b.route("api/upms/account/expand/myInfo", true, r -> ok(r.user.info(unread(b, r.user))));
        b.route("api/basis/appVersion/info", false, r -> ok(b.seed.get("appVersion")));
        b.route("api/upms/account/expand/updateHeadImg", true, r -> {
            if (r.upload == null || r.upload.length == 0) {
                return fail("请选择图片");
            }
            String path = "upload/" + b.nextId() + ".jpg";
            b.uploads.put(path, r.upload);
            r.user.headImage = path;
            return ok("修改头像成功", null);
        });
        b.route("api/upms/account/expand/updateName", true, r -> {
            if (GameRoutes.empty(r.str("nickName"))) {
                return fail("昵称不能为空");
            }
            r.user.nickName = r.str("nickName");
            return ok("修改成功", null);
        });
        b.route("api/upms/account/expand/verified", true, r -> {
            String id = r.str("identityCard");
            if (GameRoutes.empty(r.str("name")) || id == null || !id.matches("\\d{17}[\\dXx]")) {
                return fail("身份信息有误");
            }
            r.user.realName = r.str("name");
            r.user.identityCard = id;
            r.user.birthDate = id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14);
            return ok("认证成功", null);
        });

        // membership and payments
        b.route("api/djyl/vip/info", true, r -> ok(b.seed.get("vipInfo")));
        b.route("api/djyl/vip/list", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.array("vips")) {
                if (e.getAsJsonObject().get("type").getAsInt() == r.num("type")) {
                    list.add(e);
                }
            }
            return ok(list);
        });
        b.route("api/djyl/vip/createOrder", true, r -> {
            JsonObject vip = b.find("vips", r.num("vipId"));
            if (vip == null) {
                return fail("请选择会员套餐");
            }
            if (r.num("payType") != 2) {
                return payOrder(b, r, "VIP", vip.get("price").getAsDouble());
            }
            int cost = vip.get("coinNum").getAsInt();
            if (r.user.coin0 < cost) {
                return fail("钻石不足");
            }
            r.user.coin0 -= cost;
            addVip(r.user, vip.get("type").getAsInt(), vip.get("dayNum").getAsInt());
            r.user.coin1 += vip.get("giveCoin").getAsInt();
            r.user.physical += b.seed.get("vipPhysical").getAsInt();
            return ok("购买成功", null);
        });
        b.route("api/djyl/recharge/list", true, r -> ok(b.array("recharges")));
        b.route("api/djyl/recharge/createOrder", true, r -> {
            JsonObject recharge = b.find("recharges", r.num("rechargeId"));
            return recharge == null ? fail("请选择充值金额") : payOrder(b, r, "CZ", recharge.get("price").getAsDouble());
        });
        b.route("api/djyl/vip/exchange", true, r -> {
            String[] ratio = b.seed.getAsJsonObject("vipInfo").get("vip1Tovip2").getAsString().split(":");
            int day = r.num("day");
            int cost = day / Integer.parseInt(ratio[1]) * Integer.parseInt(ratio[0]);
            int have = r.user.vip1Day == null ? 0 : r.user.vip1Day;
            if (cost <= 0 || cost > have) {
                return fail("普通会员天数不足");
            }
            r.user.vip1Day = have - cost;
            addVip(r.user, 1, day);
            return ok("兑换成功", null);
        });

        // coins, cards and codes
        b.route("api/djyl/cardExchange/info", true, r -> {
            JsonObject info = b.seed.getAsJsonObject("cardExchange").deepCopy();
            info.addProperty("coin1", r.user.coin1);
            info.addProperty("cardNum", r.user.cardNum);
            return ok(info);
        });
        b.route("api/djyl/cardExchange/submit", true, r -> {
            int cost = r.num("num") * b.seed.getAsJsonObject("cardExchange").get("proportion").getAsInt();
            if (r.num("num") <= 0 || r.user.coin1 < cost) {
                return fail("门票不足");
            }
            r.user.coin1 -= cost;
            r.user.cardNum += r.num("num");
            return ok("兑换成功", null);
        });
        b.route("api/djyl/coinExchange/getProportion", true, r -> ok(b.seed.get("coinRatio")));
        b.route("api/djyl/coinExchange/exchange", true, r -> {
            String[] ratio = b.seed.get("coinRatio").getAsString().split(":");
            long gold = Long.parseLong(r.str("coinNum"));
            long units = gold / Integer.parseInt(ratio[0]);
            if (units <= 0) {
                return fail("兑换数量过少");
            }
            if (r.user.coin2 < gold) {
                return fail("您的金币不足");
            }
            r.user.coin2 -= units * Integer.parseInt(ratio[0]);
            r.user.coin1 += units * Integer.parseInt(ratio[1]);
            return ok("兑换成功，获得" + units * Integer.parseInt(ratio[1]) + "张门票", null);
        });
        b.route("api/djyl/activity/exchange", true, r -> {
            for (JsonElement e : b.array("activityCodes")) {
                JsonObject code = e.getAsJsonObject();
                if (code.get("code").getAsString().equals(r.str("code"))) {
                    if (code.has("usedBy")) {
                        return fail("此兑换码已被兑换");
                    }
                    if (code.get("expired").getAsBoolean()) {
                        return fail("兑换码已过期");
                    }
                    code.addProperty("usedBy", r.user.accountId);
                    r.user.coin1 += code.get("coin1").getAsInt();
                    return ok(code.get("coin1").getAsInt() + "张门票已添加到您的钱包中", null);
                }
            }
            return fail("兑换码错误，请检查");
        });

        // invitations, gift packs, notices
        b.route("api/upms/account/invite/myInfo", true, r -> {
            long invited = b.users.stream().filter(u -> u.invitedBy != null && u.invitedBy == r.user.accountId).count();
            JsonObject invite = new JsonObject();
            invite.add("inviteUrl", b.seed.getAsJsonObject("invite").get("inviteUrl"));
            invite.addProperty("inviteToken", r.user.inviteToken);
            invite.addProperty("totalNum", invited);
            invite.addProperty("totalCoin", invited * b.seed.getAsJsonObject("invite").get("rewardCoin").getAsInt());
            return ok(invite);
        });
        b.route("api/djyl/gift/pageMy", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.array("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                JsonObject game = b.find("games", gift.get("gameId").getAsInt());
                for (JsonElement c : gift.has("claims") ? gift.getAsJsonArray("claims") : new JsonArray()) {
                    JsonObject claim = c.getAsJsonObject();
                    if (claim.get("accountId").getAsInt() == r.user.accountId) {
                        JsonObject o = claim.deepCopy();
                        for (String key : new String[]{"gameId", "name", "synopsis", "physicalNum"}) {
                            o.add(key, gift.get(key));
                        }
                        o.add("gameIcon", game.get("icon"));
                        o.add("gameName", game.get("name"));
                        list.add(o);
                    }
                }
            }
            list.sort(Comparator.comparing((JsonObject o) -> o.get("exchangeTime").getAsString()).reversed());
            return page(list, r);
        });
        b.route("api/basis/notice/pageMy", true, r -> {
            List<JsonObject> list = notices(b, r.user);
            list.sort(Comparator.comparing((JsonObject n) -> n.get("createTime").getAsString()).reversed());
            return page(list, r);
        });
        b.route("api/basis/notice/setRead", true, r -> {
            JsonObject n = notice(b, r);
            if (n == null) {
                return fail("消息不存在");
            }
            n.addProperty("status", 1);
            return ok(null);
        });
        b.route("api/basis/notice/setAllRead", true, r -> {
            notices(b, r.user).forEach(n -> n.addProperty("status", 1));
            return ok("已全部设为已读", null);
        });
        b.route("api/basis/notice/setDel", true, r -> {
            JsonObject n = notice(b, r);
            if (n == null) {
                return fail("消息不存在");
            }
            b.array("notices").remove(n);
            return ok("删除成功", null);
        });
        b.route("api/basis/notice/setAllDel", true, r -> {
            notices(b, r.user).forEach(n -> b.array("notices").remove(n));
            return ok("已全部删除", null);
        });

        // account security and third-party binding
        b.route("api/upms/account/expand/authorizeInfo", true, r -> {
            JsonObject t = new JsonObject();
            t.addProperty("wechat", r.user.auth.containsKey("1"));
            t.addProperty("qq", r.user.auth.containsKey("2"));
            t.addProperty("ali", r.user.auth.containsKey("4"));
            return ok(t);
        });
        b.route("api/upms/account/expand/authorizeBinding", true, r -> {
            for (User u : b.users) {
                if (u != r.user && r.str("unionId").equals(u.auth.get(r.str("authType")))) {
                    return fail("该账号已被其他用户绑定");
                }
            }
            r.user.auth.put(r.str("authType"), r.str("unionId"));
            return ok("绑定成功", null);
        });
        b.route("api/upms/account/expand/authorizeRelieve", true, r -> {
            r.user.auth.remove(r.str("authType"));
            return ok("解绑成功", null);
        });
        b.route("api/upms/account/expand/updatePwdByMobile", true, r -> password(b, r, r.user.mobile));
        b.route("api/upms/account/expand/updatePwdByEmail", true, r -> password(b, r, r.user.email));
        b.route("api/upms/account/expand/checkOldMobile", true, r -> {
            if (!b.checkCode(r.user.mobile, 1, r.str("code"))) {
                return fail("验证码错误");
            }
            r.user.oldMobileChecked = true;
            return ok("验证成功", null);
        });
        b.route("api/upms/account/expand/checkOldEmail", true, r -> {
            if (!b.checkCode(r.user.email, 1, r.str("code"))) {
                return fail("验证码错误");
            }
            r.user.oldEmailChecked = true;
            return ok("验证成功", null);
        });
        b.route("api/upms/account/expand/updateMobile", true, r -> {
            if (!r.user.oldMobileChecked) {
                return fail("请先验证原手机号");
            }
            return setMobile(b, r, 4);
        });
        b.route("api/upms/account/expand/bindingMobile", true, r -> setMobile(b, r, 1));
        b.route("api/upms/account/expand/updateEmail", true, r -> {
            if (!r.user.oldEmailChecked) {
                return fail("请先验证原邮箱");
            }
            return setEmail(b, r, 4);
        });
        b.route("api/upms/account/expand/bindingEmail", true, r -> setEmail(b, r, 1));

        // help and feedback
        b.route("api/basis/question/page", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            b.array("questions").forEach(e -> list.add(e.getAsJsonObject()));
            list.sort(Comparator.comparingInt((JsonObject q) -> q.get("sort").getAsInt()));
            return page(list, r);
        });
        b.route("api/basis/question/detail", false, r -> {
            JsonObject q = b.find("questions", r.num("questionId"));
            return q == null ? fail("问题不存在") : ok(q);
        });
        b.route("api/basis/opinion/submit", false, r -> {
            if (GameRoutes.empty(r.str("content"))) {
                return fail("反馈内容不能为空");
            }
            JsonObject o = new JsonObject();
            o.addProperty("accountId", r.user == null ? null : r.user.accountId);
            o.addProperty("content", r.str("content"));
            o.addProperty("contact", r.str("contact"));
            b.array("opinions").add(o);
            return ok("提交成功", null);
        });
    }

    static int unread(Backend b, User u) {
        int n = 0;
        for (JsonObject notice : notices(b, u)) {
            n += notice.get("status").getAsInt() == 0 ? 1 : 0;
        }
        return n;
    }

    private static List<JsonObject> notices(Backend b, User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.array("notices")) {
            if (e.getAsJsonObject().get("accountId").getAsInt() == u.accountId) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject notice(Backend b, Backend.Req r) {
        for (JsonObject n : notices(b, r.user)) {
            if (n.get("id").getAsInt() == r.num("noticeId")) {
                return n;
            }
        }
        return null;
    }

    /** Adds days to the regular (0) or gold (1) membership, from its end or from now. */
    private static void addVip(User u, int type, int days) {
        String end = type == 0 ? u.vip1Time : u.vip2Time;
        Calendar from = Calendar.getInstance();
        try {
            if (end != null && new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end).after(from.getTime())) {
                from.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end));
            }
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        from.add(Calendar.DAY_OF_MONTH, days);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(from.getTime());
        if (type == 0) {
            u.vip1Day = (u.vip1Day == null ? 0 : u.vip1Day) + days;
            u.vip1Time = time;
        } else {
            u.vip2Day = (u.vip2Day == null ? 0 : u.vip2Day) + days;
            u.vip2Time = time;
        }
    }

    /**
     * A WeChat (0) or Alipay (1) order: it stays unpaid, since no payment platform reports to this
     * server. The answer carries what the platform's SDK would be handed.
     */
    private static JsonObject payOrder(Backend b, Backend.Req r, String kind, double price) {
        if (r.num("payType") != 0 && r.num("payType") != 1) {
            return fail("不支持的支付方式");
        }
        String no = kind + b.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", no);
        order.addProperty("accountId", r.user.accountId);
        order.addProperty("payType", r.num("payType"));
        order.addProperty("price", price);
        order.addProperty("paid", false);
        order.addProperty("createTime", Backend.now());
        b.array("payOrders").add(order);
        // Alipay's app payment expects an order string that is signed and carries app_id, method
        // and a biz_content holding out_trade_no, total_amount and subject; this one gives those
        // three as bare pairs, with no app_id, method or sign.
        if (r.num("payType") == 1) {
            return ok("下单成功", "out_trade_no=" + no + "&total_amount=" + price + "&subject=" + kind);
        }
        // WeChat Pay's app payment hands its SDK appid, partnerid, prepayid, package, noncestr,
        // timestamp and sign. Here appid and package are absent, partnerid is a fixed string, and
        // sign is a random token rather than a signature computed over the other fields.
        JsonObject wx = new JsonObject();
        wx.addProperty("partnerid", "stand-in");
        wx.addProperty("prepayid", no);
        wx.addProperty("noncestr", b.token().substring(0, 16));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("sign", b.token());
        return ok("下单成功", wx);
    }

    private static JsonObject password(Backend b, Backend.Req r, String target) {
        if (!b.checkCode(target, 3, r.str("code"))) {
            return fail("验证码错误");
        }
        if (r.str("password") == null || r.str("password").length() < 6) {
            return fail("密码至少6位");
        }
        r.user.password = r.str("password");
        return ok("修改成功", null);
    }

    private static JsonObject setMobile(Backend b, Backend.Req r, int type) {
        if (!b.checkCode(r.str("mobile"), type, r.str("code"))) {
            return fail("验证码错误");
        }
        if (b.userByMobile(r.str("mobile")) != null) {
            return fail("该手机号已被使用");
        }
        r.user.mobile = r.str("mobile");
        r.user.oldMobileChecked = false;
        return ok("修改成功", null);
    }

    private static JsonObject setEmail(Backend b, Backend.Req r, int type) {
        if (!b.checkCode(r.str("email"), type, r.str("code"))) {
            return fail("验证码错误");
        }
        if (b.userByEmail(r.str("email")) != null) {
            return fail("该邮箱已被使用");
        }
        r.user.email = r.str("email");
        r.user.oldEmailChecked = false;
        return ok("修改成功", null);
    }
}
