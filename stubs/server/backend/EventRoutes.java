/* Part of the backend stand-in (see Backend): quiz contests, papers and scores (301-308). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

class EventRoutes {

    static void register(Backend b) {
        // start times are kept relative to today, so the schedule stays current
        for (JsonElement e : b.array("contests")) {
            JsonObject c = e.getAsJsonObject();
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, c.get("dayOffset").getAsInt());
            c.addProperty("matchStartTime", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + c.get("time").getAsString());
        }
        b.route("api/djyl/contest/listCategory", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.array("categories")) {
                JsonObject cat = e.getAsJsonObject().deepCopy();
                int num = 0;
                for (JsonElement c : b.array("contests")) {
                    num += c.getAsJsonObject().get("categoryId").getAsInt() == cat.get("id").getAsInt() ? 1 : 0;
                }
                cat.addProperty("num", num);
                list.add(cat);
            }
            return ok(list);
        });
        b.route("api/djyl/contest/page", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.array("contests")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject cat = b.find("categories", c.get("categoryId").getAsInt());
                String text = c.get("name").getAsString() + cat.get("name").getAsString() + team(c, "warband1") + team(c, "warband2");
                if (r.has("status") && c.get("matchStatus").getAsInt() != r.num("status")
                        || r.has("categoryId") && c.get("categoryId").getAsInt() != r.num("categoryId")
                        || r.has("keyword") && !text.contains(r.str("keyword"))
                        || r.has("date") && start(c).compareTo(r.str("date")) < 0) {
                    continue;
                }
                JsonObject o = summary(c);
                o.add("categoryName", cat.get("name"));
                o.add("categoryImage", cat.get("image"));
                list.add(o);
            }
            list.sort(Comparator.comparing(EventRoutes::start));
            return page(list, r);
        });
        b.route("api/djyl/contest/detail", false, r -> {
            JsonObject c = b.find("contests", r.num("contestId"));
            if (c == null) {
                return fail("赛事不存在");
            }
            JsonObject d = summary(c);
            for (String key : new String[]{"settleStatus", "videoUrl", "datas", "bonus0", "bonus1", "bonus2", "bonus3",
                    "singleLimit0", "singleLimit1", "singleLimit2", "singleLimit3"}) {
                d.add(key, c.get(key));
            }
            d.add("category", b.find("categories", c.get("categoryId").getAsInt()));
            return ok(d);
        });
        b.route("api/djyl/contest/exam/info", true, r -> {
            JsonObject c = b.find("contests", r.num("contestId"));
            if (c == null) {
                return fail("赛事不存在");
            }
            JsonObject info = new JsonObject();
            info.add("consumeCoin", c.get("consumeCoin"));
            info.addProperty("coin1", r.user.coin1);
            info.addProperty("cardNum", r.user.cardNum);
            info.add("useLimit", c.get("useLimit"));
            JsonArray questions = new JsonArray();
            for (JsonElement s : c.getAsJsonArray("subjects")) {
                JsonObject q = s.getAsJsonObject().deepCopy();
                q.remove("answer");
                questions.add(q);
            }
            for (int grade = 0; grade < 4; grade++) {
                info.addProperty("singleJoinNum" + grade, papers(b, r.user, c.get("id").getAsInt(), grade).size());
                info.add("subjects" + grade, questions);
            }
            return ok(info);
        });
        b.route("api/djyl/contest/exam/submit", true, r -> {
            JsonObject c = b.find("contests", r.num("contestId"));
            int grade = r.num("grade");
            int cards = r.num("cardNum");
            if (c == null || c.get("matchStatus").getAsInt() == 2 || c.get("settleStatus").getAsInt() == 1) {
                return fail("赛事已截止");
            }
            JsonElement limit = c.get("singleLimit" + grade);
            if (!limit.isJsonNull() && papers(b, r.user, c.get("id").getAsInt(), grade).size() >= limit.getAsInt()) {
                return fail("您在本场的参与次数已用尽");
            }
            int cost = grade == 3 ? 0 : c.get("consumeCoin").getAsInt();
            if (r.user.coin1 < cost) {
                return fail("您的门票不足");
            }
            if (cards > r.user.cardNum || grade < 3 && cards > Integer.parseInt(c.getAsJsonArray("useLimit").get(grade).getAsString())) {
                return fail("加倍卡数量不正确");
            }
            // grade the paper against the contest's answers
            JsonArray answers = new JsonParser().parse(r.str("json")).getAsJsonArray();
            JsonArray sheet = new JsonArray();
            boolean allRight = answers.size() == c.getAsJsonArray("subjects").size();
            for (JsonElement s : c.getAsJsonArray("subjects")) {
                JsonObject q = s.getAsJsonObject().deepCopy();
                q.addProperty("answer", (String) null);
                for (JsonElement a : answers) {
                    if (a.getAsJsonObject().get("contestSubjectId").getAsInt() == q.get("id").getAsInt()) {
                        q.add("answer", a.getAsJsonObject().get("answer"));
                    }
                }
                boolean right = !q.get("answer").isJsonNull() && q.get("answer").getAsString().equals(s.getAsJsonObject().get("answer").getAsString());
                q.addProperty("flag", right);
                allRight &= right;
                sheet.add(q);
            }
            r.user.coin1 -= cost;
            r.user.cardNum -= cards;
            int gain = allRight ? c.get("bonus" + grade).getAsInt() * (1 + cards) : 0;
            r.user.coin2 += gain;
            JsonObject paper = new JsonObject();
            paper.addProperty("id", b.nextId());
            paper.addProperty("accountId", r.user.accountId);
            paper.addProperty("contestId", c.get("id").getAsInt());
            paper.addProperty("grade", grade);
            paper.addProperty("cardNum", cards);
            paper.addProperty("betsCost", cost);
            paper.addProperty("status", allRight ? 1 : 0);
            paper.addProperty("gainCoin", gain);
            paper.addProperty("createTime", Backend.now());
            paper.add("sheet", sheet);
            b.array("exams").add(paper);
            return ok("提交成功", null);
        });
        b.route("api/djyl/contest/exam/successNum", true, r -> {
            List<JsonObject> mine = papers(b, r.user, null, null);
            int right = 0;
            for (JsonObject p : mine) {
                right += p.get("status").getAsInt();
            }
            return ok(mine.isEmpty() ? 0 : right * 100 / mine.size());
        });
        b.route("api/djyl/contest/exam/pageMy", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : papers(b, r.user, null, null)) {
                JsonObject c = b.find("contests", p.get("contestId").getAsInt());
                JsonObject cat = b.find("categories", c.get("categoryId").getAsInt());
                JsonObject o = p.deepCopy();
                o.remove("sheet");
                for (String key : new String[]{"name", "frequency", "matchStatus", "matchStartTime"}) {
                    o.add(key, c.get(key));
                }
                o.add("categoryName", cat.get("name"));
                o.add("categoryImage", cat.get("image"));
                list.add(0, o);
            }
            return page(list, r);
        });
        b.route("api/djyl/contest/exam/myExam", true, r -> {
            for (JsonObject p : papers(b, r.user, null, null)) {
                if (p.get("id").getAsInt() == r.num("examId")) {
                    return ok(p.get("sheet"));
                }
            }
            return fail("答题记录不存在");
        });
    }

    /** A team's name; a team not yet assigned is null. */
    private static String team(JsonObject c, String key) {
        return c.get(key).isJsonNull() ? "" : c.getAsJsonObject(key).get("name").getAsString();
    }

    /** The start time; a contest not yet scheduled has none and sorts first. */
    private static String start(JsonObject c) {
        return c.get("matchStartTime").isJsonNull() ? "" : c.get("matchStartTime").getAsString();
    }

    /** The contest as lists show it. */
    private static JsonObject summary(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "frequency", "matchStartTime", "matchStatus", "warband1", "warband2",
                "score1", "score2"}) {
            o.add(key, c.get(key));
        }
        return o;
    }

    /** The user's papers, of one contest and grade when given. */
    private static List<JsonObject> papers(Backend b, User u, Integer contestId, Integer grade) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.array("exams")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("accountId").getAsInt() == u.accountId
                    && (contestId == null || p.get("contestId").getAsInt() == contestId)
                    && (grade == null || p.get("grade").getAsInt() == grade)) {
                list.add(p);
            }
        }
        return list;
    }
}
