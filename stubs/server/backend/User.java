/* Part of the backend stand-in (see Backend): one account and what the server keeps for it. */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class User {
    public int accountId;
    public String mobile;
    public String email;
    public String password;
    public String nickName;
    public String headImage;
    public String realName;
    public String identityCard;
    public String birthDate;
    public String inviteToken;
    public Integer invitedBy;
    public boolean frozen;
    public long coin0;
    public long coin1;
    public long coin2;
    public long cardNum;
    public long physical;
    public Integer vip1Day;
    public String vip1Time;
    public Integer vip2Day;
    public String vip2Time;
    public long lastSeen;
    /** the game last opened (120), shown to friends */
    public Integer playing;
    public boolean oldMobileChecked;
    public boolean oldEmailChecked;
    /** authType ("1" WeChat, "2" QQ) to the platform's id */
    public Map<String, String> auth = new HashMap<>();
    public Set<Integer> collects = new LinkedHashSet<>();
    public List<Integer> friends = new ArrayList<>();

    /** The UserInfo the profile calls answer with. */
    JsonObject info(int noticeNum) {
        JsonObject o = new JsonObject();
        o.addProperty("accountId", accountId);
        o.addProperty("nickName", nickName);
        o.addProperty("headImage", headImage);
        o.addProperty("coin0", coin0);
        o.addProperty("coin1", coin1);
        o.addProperty("coin2", coin2);
        o.addProperty("cardNum", cardNum);
        o.addProperty("vip1Day", vip1Day);
        o.addProperty("vip1Time", vip1Time);
        o.addProperty("vip2Day", vip2Day);
        o.addProperty("vip2Time", vip2Time);
        o.addProperty("birthDate", birthDate);
        o.addProperty("inviteToken", inviteToken);
        o.addProperty("noticeNum", noticeNum);
        return o;
    }
}
