/* Part of the backend stand-in (see Backend): the profile and the app's public info (5xx). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Backend.ok;

class MineRoutes {

    static void register(Backend b) {
        b.route("api/upms/account/expand/myInfo", true, r -> ok(r.user.info(unread(b, r.user))));
        b.route("api/basis/appVersion/info", false, r -> ok(b.seed.get("appVersion")));
    }

    static int unread(Backend b, User u) {
        int n = 0;
        for (JsonElement e : b.array("notices")) {
            JsonObject notice = e.getAsJsonObject();
            if (notice.get("accountId").getAsInt() == u.accountId && notice.get("status").getAsInt() == 0) {
                n++;
            }
        }
        return n;
    }
}
