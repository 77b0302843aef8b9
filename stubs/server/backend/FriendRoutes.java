/* Part of the backend stand-in (see Backend): friends and chat (201-203). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.fail;
import static backend.Backend.ok;

class FriendRoutes {
    /** A heartbeat (13) within this time counts as online. */
    private static final long ONLINE_MS = 3 * 60 * 1000;

    static void register(Backend b) {
        b.route("api/social/friend/list", true, r -> {
            JsonArray list = new JsonArray();
            for (int id : r.user.friends) {
                User f = b.user(id);
                JsonObject o = new JsonObject();
                o.addProperty("accountId", f.accountId);
                o.addProperty("nickName", f.nickName);
                o.addProperty("headImage", f.headImage);
                o.addProperty("online", System.currentTimeMillis() - f.lastSeen < ONLINE_MS);
                JsonObject game = f.playing == null ? null : b.find("games", f.playing);
                o.addProperty("gameId", game == null ? null : f.playing);
                o.add("gameName", game == null ? null : game.get("name"));
                list.add(o);
            }
            return ok(list);
        });
        b.route("api/social/friend/pageChat", true, r -> {
            int other = r.num("toAccountId");
            Integer before = r.has("chatId") ? r.num("chatId") : null;
            int size = r.has("pageSize") ? r.num("pageSize") : 10;
            List<JsonObject> between = new ArrayList<>();
            for (JsonElement e : b.array("chats")) {
                JsonObject c = e.getAsJsonObject();
                int from = c.get("fromAccountId").getAsInt(), to = c.get("toAccountId").getAsInt();
                boolean ours = from == r.user.accountId && to == other || from == other && to == r.user.accountId;
                if (ours && (before == null || c.get("id").getAsInt() < before)) {
                    between.add(c);
                }
            }
            JsonArray page = new JsonArray();
            for (int i = between.size() - 1; i >= 0 && page.size() < size; i--) {
                page.add(between.get(i));
            }
            return ok(page);
        });
        b.route("api/social/friend/sendChat", true, r -> {
            if (!r.user.friends.contains(r.num("toAccountId"))) {
                return fail("对方不是您的好友");
            }
            if (GameRoutes.empty(r.str("content"))) {
                return fail("消息不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", b.nextId());
            c.addProperty("fromAccountId", r.user.accountId);
            c.addProperty("toAccountId", r.num("toAccountId"));
            c.addProperty("content", r.str("content"));
            c.addProperty("createTime", Backend.now());
            b.array("chats").add(c);
            return ok("发送成功", null);
        });
    }
}
