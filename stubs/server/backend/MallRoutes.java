/* Part of the backend stand-in (see Backend): the mall, addresses and mall orders (401-410, 511). */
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

class MallRoutes {

    static void register(Backend b) {
        b.route("api/upms/account/expand/getWallet", true, r -> {
            JsonObject coin = new JsonObject();
            coin.addProperty("coin0", r.user.coin0);
            coin.addProperty("coin1", r.user.coin1);
            coin.addProperty("coin2", r.user.coin2);
            coin.addProperty("cardNum", r.user.cardNum);
            return ok(coin);
        });
        b.route("api/djyl/goods/banners", false, r -> ok(b.array("banners")));
        b.route("api/djyl/goods/page", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.array("goods")) {
                if (!r.has("keyword") || e.getAsJsonObject().get("name").getAsString().contains(r.str("keyword"))) {
                    list.add(e.getAsJsonObject());
                }
            }
            switch (r.num("orderby")) {
                case 2:
                    list.sort(Comparator.comparingInt((JsonObject g) -> g.get("sellNum").getAsInt()).reversed());
                    break;
                case 3:
                    list.sort(Comparator.comparingInt((JsonObject g) -> g.get("coinNum").getAsInt()).reversed());
                    break;
                case 4:
                    list.sort(Comparator.comparingInt((JsonObject g) -> g.get("coinNum").getAsInt()));
                    break;
                default:
                    list.sort(Comparator.comparingInt((JsonObject g) -> g.get("recommend").getAsInt()));
            }
            return page(list, r);
        });
        b.route("api/djyl/goods/detail", false, r -> {
            JsonObject goods = b.find("goods", r.num("goodsId"));
            return goods == null ? fail("商品不存在") : ok(goods);
        });
        b.route("api/upms/account/address/list", true, r -> {
            List<JsonObject> mine = addresses(b, r.user);
            mine.sort(Comparator.comparing((JsonObject a) -> !a.get("defaultFlag").getAsBoolean()));
            JsonArray list = new JsonArray();
            mine.forEach(list::add);
            return ok(list);
        });
        b.route("api/upms/account/address/save", true, r -> {
            if (GameRoutes.empty(r.str("name")) || GameRoutes.empty(r.str("mobile")) || GameRoutes.empty(r.str("detailed"))) {
                return fail("请填写完整的收货信息");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", b.nextId());
            a.addProperty("accountId", r.user.accountId);
            a.addProperty("defaultFlag", addresses(b, r.user).isEmpty());
            a.addProperty("createTime", Backend.now());
            fill(a, r);
            b.array("addresses").add(a);
            return ok("新增成功", null);
        });
        b.route("api/upms/account/address/update", true, r -> {
            JsonObject a = address(b, r);
            if (a == null) {
                return fail("地址不存在");
            }
            fill(a, r);
            return ok("修改成功", null);
        });
        b.route("api/upms/account/address/delete", true, r -> {
            JsonObject a = address(b, r);
            if (a == null) {
                return fail("地址不存在");
            }
            b.array("addresses").remove(a);
            return ok("删除成功", null);
        });
        b.route("api/upms/account/address/setDefault", true, r -> {
            JsonObject a = address(b, r);
            if (a == null) {
                return fail("地址不存在");
            }
            for (JsonObject other : addresses(b, r.user)) {
                other.addProperty("defaultFlag", other == a);
            }
            return ok("设置成功", null);
        });
        b.route("api/djyl/goods/exchange/exchange", true, r -> {
            JsonObject goods = b.find("goods", r.num("goodsId"));
            if (goods == null || goods.get("stock").getAsInt() <= 0) {
                return fail("商品库存不足");
            }
            int price = goods.get("coinNum").getAsInt();
            if (r.user.coin2 < price) {
                return fail("您的金币不足");
            }
            JsonObject address = null;
            if (goods.get("type").getAsInt() == 1 && (address = address(b, r)) == null) {
                return fail("请选择收货地址");
            }
            r.user.coin2 -= price;
            goods.addProperty("stock", goods.get("stock").getAsInt() - 1);
            goods.addProperty("sellNum", goods.get("sellNum").getAsInt() + 1);
            JsonObject order = new JsonObject();
            int id = b.nextId();
            order.addProperty("id", id);
            order.addProperty("orderNo", "SC" + id);
            order.addProperty("accountId", r.user.accountId);
            order.addProperty("createTime", Backend.now());
            order.add("goodsId", goods.get("id"));
            order.add("goodsName", goods.get("name"));
            order.add("goodsThumbnail", goods.get("thumbnail"));
            order.add("goodsType", goods.get("type"));
            order.addProperty("coinNum", price);
            order.addProperty("status", 0);
            if (address == null) {
                order.addProperty("cardNumber", "KH" + b.token().substring(0, 10).toUpperCase());
                order.addProperty("cardPassword", b.token().substring(0, 12));
            } else {
                order.add("name", address.get("name"));
                order.add("mobile", address.get("mobile"));
                order.addProperty("address", address.get("province").getAsString() + address.get("city").getAsString()
                        + address.get("area").getAsString() + address.get("detailed").getAsString());
            }
            b.array("orders").add(order);
            return ok("兑换成功", null);
        });
        b.route("api/djyl/goods/pageMy", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.array("orders")) {
                if (e.getAsJsonObject().get("accountId").getAsInt() == r.user.accountId) {
                    list.add(0, e.getAsJsonObject());
                }
            }
            return page(list, r);
        });
    }

    private static List<JsonObject> addresses(Backend b, User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.array("addresses")) {
            if (e.getAsJsonObject().get("accountId").getAsInt() == u.accountId) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The caller's address named by addressId, or null. */
    private static JsonObject address(Backend b, Backend.Req r) {
        for (JsonObject a : addresses(b, r.user)) {
            if (r.has("addressId") && a.get("id").getAsInt() == r.num("addressId")) {
                return a;
            }
        }
        return null;
    }

    /** The form's fields; the request spells the province "privoince", an update may leave it out. */
    private static void fill(JsonObject a, Backend.Req r) {
        for (String key : new String[]{"name", "mobile", "city", "area", "detailed"}) {
            if (r.has(key)) {
                a.addProperty(key, r.str(key));
            }
        }
        if (r.has("privoince")) {
            a.addProperty("province", r.str("privoince"));
        }
    }
}
