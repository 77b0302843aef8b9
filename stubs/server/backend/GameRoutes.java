/* Part of the backend stand-in (see Backend): games, comments, gift packs, rewards, rankings (101-120). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

class GameRoutes {

    static void register(Backend b) {
        b.route("api/djyl/game/pageRecommend", false, r -> page(games(b, r, g -> g.get("recommend").getAsBoolean()), r));
        b.route("api/djyl/game/list", false, r -> ok(toArray(games(b, r, g -> true))));
        b.route("api/djyl/game/page", false, r -> page(games(b, r, g -> g.get("name").getAsString().contains(r.str("keyword"))), r));
        b.route("api/djyl/game/pageCollect", false, r -> page(r.user == null ? new ArrayList<>()
                : games(b, r, g -> r.user.collects.contains(g.get("id").getAsInt())), r));
        b.route("api/djyl/game/pageRanking", false, r -> {
            String key = r.num("orderby") == 0 ? "zanNum" : "popularityNum";
            List<JsonObject> list = games(b, r, g -> true);
            list.sort(Comparator.comparingInt((JsonObject g) -> g.get(key).getAsInt()).reversed());
            return page(list, r);
        });
        b.route("api/djyl/game/detail", false, r -> {
            JsonObject game = b.find("games", r.num("gameId"));
            if (game == null) {
                return fail("游戏不存在");
            }
            JsonObject d = game(b, r, game);
            d.addProperty("commentNum", comments(b, game.get("id").getAsInt()).size());
            d.addProperty("giftNum", gifts(b, game.get("id").getAsInt()).size());
            Integer assess = r.user == null || !game.has("assess") || !game.getAsJsonObject("assess").has("" + r.user.accountId)
                    ? null : game.getAsJsonObject("assess").get("" + r.user.accountId).getAsInt();
            d.addProperty("assessStatus", assess);
            return ok(d);
        });
        b.route("api/djyl/game/submitAssess", true, r -> {
            JsonObject game = b.find("games", r.num("gameId"));
            if (!game.has("assess")) {
                game.add("assess", new JsonObject());
            }
            JsonObject assess = game.getAsJsonObject("assess");
            String me = "" + r.user.accountId;
            if (assess.has(me)) {
                return fail("您已经评价过了");
            }
            boolean like = Boolean.parseBoolean(r.str("flag"));
            assess.addProperty(me, like ? 0 : 1);
            String key = like ? "zanNum" : "treadNum";
            game.addProperty(key, game.get(key).getAsInt() + 1);
            return ok("评价成功", null);
        });
        b.route("api/djyl/game/submitCollect", true, r -> {
            int id = r.num("gameId");
            if (r.user.collects.remove(id)) {
                return ok("已取消收藏", null);
            }
            r.user.collects.add(id);
            return ok("收藏成功", null);
        });
        b.route("api/djyl/game/comment/page", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : comments(b, r.num("gameId"))) {
                JsonObject o = comment(b, c);
                o.addProperty("zanNum", c.getAsJsonArray("zans").size());
                o.addProperty("isZan", r.user != null && c.getAsJsonArray("zans").contains(new com.google.gson.JsonPrimitive(r.user.accountId)));
                JsonArray replies = c.getAsJsonArray("replies");
                o.addProperty("commentNum", replies.size());
                JsonArray first = new JsonArray();
                for (int i = 0; i < Math.min(3, replies.size()); i++) {
                    first.add(comment(b, replies.get(i).getAsJsonObject()));
                }
                o.add("list", first);
                list.add(0, o);
            }
            return page(list, r);
        });
        b.route("api/djyl/game/comment/list", false, r -> {
            JsonArray all = new JsonArray();
            JsonObject c = b.find("comments", r.num("commentId"));
            if (c != null) {
                for (JsonElement reply : c.getAsJsonArray("replies")) {
                    all.add(comment(b, reply.getAsJsonObject()));
                }
            }
            return ok(all);
        });
        b.route("api/djyl/game/comment/saveEvaluate", true, r -> {
            if (b.find("games", r.num("gameId")) == null || empty(r.str("content"))) {
                return fail("评论内容不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", b.nextId());
            c.addProperty("gameId", r.num("gameId"));
            c.addProperty("accountId", r.user.accountId);
            c.addProperty("content", r.str("content"));
            c.addProperty("createTime", Backend.now());
            c.add("zans", new JsonArray());
            c.add("replies", new JsonArray());
            b.array("comments").add(c);
            return ok("评论成功", null);
        });
        b.route("api/djyl/game/comment/saveComment", true, r -> {
            JsonObject c = b.find("comments", r.num("commentId"));
            if (c == null || empty(r.str("content"))) {
                return fail("回复内容不能为空");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", b.nextId());
            reply.addProperty("accountId", r.user.accountId);
            reply.addProperty("content", r.str("content"));
            c.getAsJsonArray("replies").add(reply);
            return ok("回复成功", null);
        });
        b.route("api/djyl/game/comment/submitZan", true, r -> {
            JsonArray zans = b.find("comments", r.num("commentId")).getAsJsonArray("zans");
            com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(r.user.accountId);
            if (!zans.remove(me)) {
                zans.add(me);
            }
            return ok(null);
        });
        b.route("api/djyl/game/getUrl", true, r -> {
            if (empty(r.user.birthDate)) {
                return fail("请先进行实名认证");
            }
            JsonObject game = b.find("games", r.num("gameId"));
            if (game == null) {
                return fail("游戏不存在");
            }
            r.user.playing = r.num("gameId");
            return ok("操作成功", game.get("url"));
        });
        b.route("api/djyl/reward/page", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.array("rewards")) {
                if (e.getAsJsonObject().get("gameId").getAsInt() == r.num("gameId")) {
                    list.add(e.getAsJsonObject());
                }
            }
            return page(list, r);
        });
        b.route("api/djyl/reward/submit", true, r -> {
            JsonObject reward = b.find("rewards", r.num("rewardId"));
            int cost = reward.get("coinNum").getAsInt();
            if (r.user.coin0 < cost) {
                return fail("钻石不足");
            }
            r.user.coin0 -= cost;
            return ok("打赏成功", null);
        });
        b.route("api/djyl/gift/pageGame", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : games(b, r, g -> !gifts(b, g.get("id").getAsInt()).isEmpty())) {
                g.addProperty("giftNum", gifts(b, g.get("id").getAsInt()).size());
                list.add(g);
            }
            return page(list, r);
        });
        b.route("api/djyl/gift/page", false, r -> page(gifts(b, r.num("gameId")), r));
        b.route("api/djyl/gift/detail", false, r -> {
            JsonObject gift = b.find("gifts", r.num("giftId"));
            if (gift == null) {
                return fail("礼包不存在");
            }
            JsonObject d = gift.deepCopy();
            JsonObject game = b.find("games", gift.get("gameId").getAsInt());
            d.add("gameIcon", game.get("icon"));
            d.add("gameName", game.get("name"));
            d.add("gameSynopsis", game.get("synopsis"));
            d.addProperty("myPhysical", r.user == null ? 0 : r.user.physical);
            d.remove("claims");
            return ok(d);
        });
        b.route("api/djyl/gift/exchange", true, r -> {
            JsonObject gift = b.find("gifts", r.num("giftId"));
            if (!gift.has("claims")) {
                gift.add("claims", new JsonArray());
            }
            JsonArray claims = gift.getAsJsonArray("claims");
            for (JsonElement c : claims) {
                if (c.getAsJsonObject().get("accountId").getAsInt() == r.user.accountId) {
                    return fail("您已领取过该礼包");
                }
            }
            if (gift.get("stock").getAsInt() <= 0) {
                return fail("礼包已领完");
            }
            int cost = gift.get("physicalNum").getAsInt();
            if (r.user.physical < cost) {
                return fail("您的体力值不足，兑换失败");
            }
            r.user.physical -= cost;
            gift.addProperty("stock", gift.get("stock").getAsInt() - 1);
            String code = "GF" + gift.get("id").getAsInt() + "-" + b.token().substring(0, 8).toUpperCase();
            JsonObject claim = new JsonObject();
            claim.addProperty("id", b.nextId());
            claim.addProperty("accountId", r.user.accountId);
            claim.addProperty("code", code);
            claim.addProperty("exchangeTime", Backend.now());
            claims.add(claim);
            return ok("兑换成功", code);
        });
    }

    interface Filter {
        boolean keep(JsonObject game);
    }

    /** Copies of the games that pass, each with the caller's isCollect. */
    static List<JsonObject> games(Backend b, Backend.Req r, Filter filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.array("games")) {
            if (filter.keep(e.getAsJsonObject())) {
                list.add(game(b, r, e.getAsJsonObject()));
            }
        }
        return list;
    }

    private static JsonObject game(Backend b, Backend.Req r, JsonObject game) {
        JsonObject g = game.deepCopy();
        g.remove("assess");
        g.addProperty("isCollect", r.user != null && r.user.collects.contains(game.get("id").getAsInt()));
        return g;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static List<JsonObject> gifts(Backend b, int gameId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.array("gifts")) {
            if (e.getAsJsonObject().get("gameId").getAsInt() == gameId) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.remove("claims");
                list.add(g);
            }
        }
        return list;
    }

    private static List<JsonObject> comments(Backend b, int gameId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.array("comments")) {
            if (e.getAsJsonObject().get("gameId").getAsInt() == gameId) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** A comment or reply as the app reads it: who wrote it and what. */
    private static JsonObject comment(Backend b, JsonObject c) {
        User author = b.user(c.get("accountId").getAsInt());
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("content", c.get("content"));
        o.add("createTime", c.get("createTime"));
        o.addProperty("nickName", author.nickName);
        o.addProperty("headImage", author.headImage);
        return o;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
