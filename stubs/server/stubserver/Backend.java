// Stand-in for the app's backend (the 32 POST endpoints of CommonApis), used with StubServer: it
// holds the accounts, their points and every other piece of state in memory and answers each
// decrypted request with the inner JSON the app's presenters parse.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Backend {

    private static final int USER_NOT_EXISTS = -10002;
    private static final int ILLEGAL_USER = -10003;
    private static final int FAIL = 1;
    private static final String ALNUM = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final JsonObject settings;
    private final List<JsonObject> rates = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    /** The time of the notices in backend.json. */
    private final long started = System.currentTimeMillis();

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Cdr> cdrs = new HashMap<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<Record> distribution = new ArrayList<>();

    /** settings: data/backend.json; rateFile: data/rates.json. */
    public Backend(JsonObject settings, JsonObject rateFile) {
        this.settings = settings;
        for (JsonElement e : rateFile.getAsJsonArray("rates")) {
            rates.add(e.getAsJsonObject());
        }
    }

    static class Account {
        String uuid, sip, password, inviteCode, inviterUuid, phone;
        /** The last getCallRate answer, billed by the next createCdr. */
        String phoneQuote;
        int rateQuote;
        long createdAt;
        LocalDate createdDay;
        /** bonus: what the inviter got for this sign-up. */
        int totalPoints, pool, invitePoints, inviteCount, isDisplayNumber, bonus;
        boolean rateBonusGiven;
        boolean[] newUserClaimed;
        Daily daily;
    }

    /** Counters of one account for one day; replaced by a fresh one when the day changes. */
    static class Daily {
        LocalDate day;
        int wheels, videos, adClicks, picks;
        Set<String> checkInSlots = new HashSet<>();
        Set<String> extraTypes = new HashSet<>();
        boolean pushClaimed;
    }

    static class Cdr {
        String uuid, phone;
    }

    static class Feedback {
        String uuid, content;
        long time;
        boolean delivered;
    }

    /** Credits an invitee's earning put into an inviter's distribution pool. */
    static class Record {
        String ownerUuid, friendSip;
        int points;
        long time;
    }

    /** Answers one decrypted request; the result is the inner {code, msg, data} JSON. */
    public synchronized JsonObject handle(String path, JsonObject req) {
        switch (path) {
            case "signUp": return signUp(req);
            case "loadInternalAd": return ok(new JsonObject());
            case "checkNewVersion": return checkNewVersion(req);
            default:
        }
        Account a = accounts.get(str(req, "uuid"));
        if (a == null) {
            return fail(USER_NOT_EXISTS, "User does not exist", null);
        }
        if (!a.password.equals(str(req, "password")) || !a.sip.equals(str(req, "sip"))) {
            return fail(ILLEGAL_USER, "token verification failed", null);
        }
        Daily d = today(a);
        switch (path) {
            case "signIn": return ok(loginBean(a));
            case "getTopRates": return getTopRates();
            case "getRatesByIso": return getRatesByIso(str(req, "iso"));
            case "setPhone": return setPhone(a, str(req, "phone"));
            case "playWheel": return playWheel(a, d);
            case "getAdParams": return getAdParams();
            case "clickAd": return clickAd(a, d);
            case "finishVideo": return finishVideo(a, d);
            case "checkIn": return checkIn(a, d, str(req, "hour"));
            case "getCallRate": return getCallRate(a, str(req, "phone"));
            case "feedback": return feedback(a, str(req, "content"));
            case "cdr": return cdr(a, str(req, "roomId"));
            case "getMyInvite": return getMyInvite(a);
            case "getInviteRank": return getInviteRank(a);
            case "getInviteRecommend": return getInviteRecommend();
            case "createCdr": return createCdr(a, str(req, "roomId"));
            case "extraBonus": return extraBonus(a, d, str(req, "type"));
            case "getMarquee": return getMarquee(a, str(req, "returnTime"));
            case "drawPoints": return drawPoints(a, d, str(req, "drawType"));
            case "getDistributionPlanRate": return ok(settings.get("distributionLevels"));
            case "getDistributionPlanData": return getDistributionPlanData(a, str(req, "pageNumber"), str(req, "pageSize"));
            case "setDisplayPhoneNumber": return setDisplayPhoneNumber(a, req);
            case "submitVoiceQuality":
            case "updateFcmToken": return ok(new JsonPrimitive(""));
            case "newUserDailyCheckIn": return newUserDailyCheckIn(a, str(req, "day"));
            case "goToRate": return goToRate(a);
            case "getFeedackReply": return getFeedbackReply(a);
            case "getNotice": return getNotice(str(req, "lastTime"));
            case "pickPoints": return pickPoints(a, d);
            default: return fail("Unknown request " + path);
        }
    }

    // ---- accounts ----

    private JsonObject signUp(JsonObject req) {
        Account a = new Account();
        a.uuid = UUID.randomUUID().toString().replace("-", "");
        do {
            a.sip = String.valueOf(10000000 + random.nextInt(90000000));
        } while (findBySip(a.sip) != null);
        a.password = code(12);
        do {
            a.inviteCode = code(6);
        } while (findByInviteCode(a.inviteCode) != null);
        a.createdAt = System.currentTimeMillis();
        a.createdDay = LocalDate.now();
        a.newUserClaimed = new boolean[settings.getAsJsonArray("newUserCheckInPoints").size()];
        accounts.put(a.uuid, a);
        a.totalPoints = setting("signUpBonus");
        Account inviter = findByInviteCode(str(req, "fromInviteCode"));
        if (inviter != null) {
            a.inviterUuid = inviter.uuid;
            a.bonus = inviteBonus(str(req, "iso").toUpperCase());
            inviter.inviteCount++;
            inviter.invitePoints += a.bonus;
            inviter.totalPoints += a.bonus;
        }
        return ok(loginBean(a));
    }

    private JsonObject loginBean(Account a) {
        Daily d = today(a);
        JsonObject b = new JsonObject();
        b.addProperty("uuid", a.uuid);
        b.addProperty("sip", a.sip);
        b.addProperty("password", a.password);
        b.addProperty("phone", a.phone == null ? "" : a.phone);
        b.addProperty("appId", settings.get("appId").getAsString());
        b.addProperty("totalPoints", a.totalPoints);
        b.addProperty("inviteCode", a.inviteCode);
        for (String key : new String[] {"maxRate", "wheelInterval", "maxDailyWheels", "maxDailyAdmobClicks",
                "maxDailyFbClicks", "maxDailyVideos", "videoInterval", "minVersion", "isDistributionPlan",
                "leaveCheckInAdsFrequency", "leaveWheelAdsFrequency", "maxDailyPicks", "pickInterval"}) {
            b.add(key, settings.get(key));
        }
        b.addProperty("videoExceed", d.videos >= setting("maxDailyVideos"));
        b.addProperty("adClickExceed", d.adClicks > setting("maxDailyAdClicks"));
        b.addProperty("pickExceed", d.picks >= setting("maxDailyPicks"));
        b.addProperty("isDisplayNumber", a.isDisplayNumber);
        JsonArray points = new JsonArray();
        for (JsonElement p : settings.getAsJsonArray("newUserCheckInPoints")) {
            points.add(p.getAsString());
        }
        b.add("newUserCheckInPoints", points);
        b.addProperty("newUserCheckInStatus", newUserCheckInStatus(a));
        b.add("checkInPointsV2", settings.get("checkInPointsV2"));
        b.addProperty("checkInPoints", settings.getAsJsonObject("checkInPointsV2").get("0").getAsInt());
        return b;
    }

    // ---- rates and calls ----

    private JsonObject getTopRates() {
        JsonArray rows = new JsonArray();
        for (JsonElement iso : settings.getAsJsonArray("topRates")) {
            JsonObject r = rateByIso(iso.getAsString());
            if (r != null) {
                rows.add(rateRow(r));
            }
        }
        return ok(rows);
    }

    private JsonObject getRatesByIso(String iso) {
        JsonObject r = rateByIso(iso);
        if (r == null) {
            return fail("No rates for this country");
        }
        JsonArray rows = new JsonArray();
        rows.add(rateRow(r));
        return ok(rows);
    }

    /** One row as CountryRateAdapter reads it: [iso, rate, calling code, country name]. */
    private JsonArray rateRow(JsonObject r) {
        JsonArray row = new JsonArray();
        row.add(r.get("iso").getAsString());
        row.add(String.valueOf(r.get("rate").getAsInt()));
        row.add(r.get("code").getAsString());
        row.add(r.get("name").getAsString());
        return row;
    }

    private JsonObject getCallRate(Account a, String phone) {
        JsonObject best = null;
        String bestPrefix = "";
        for (JsonObject r : rates) {
            for (JsonElement p : r.getAsJsonArray("prefixes")) {
                String prefix = p.getAsString();
                if (phone.startsWith(prefix) && prefix.length() > bestPrefix.length()) {
                    best = r;
                    bestPrefix = prefix;
                }
            }
        }
        if (best == null) {
            return fail("This destination is not supported");
        }
        a.phoneQuote = phone;
        a.rateQuote = best.get("rate").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("rate", a.rateQuote);
        return ok(data);
    }

    private JsonObject createCdr(Account a, String roomId) {
        if (roomId.isEmpty()) {
            return fail("roomId is required");
        }
        if (!cdrs.containsKey(roomId)) {
            // The app never reports a call's length, so a call is billed its first minute at the
            // last quoted rate when it starts, as the app itself deducts locally.
            Cdr c = new Cdr();
            c.uuid = a.uuid;
            c.phone = a.phoneQuote;
            a.totalPoints -= Math.min(a.rateQuote, a.totalPoints);
            cdrs.put(roomId, c);
        }
        return ok(new JsonPrimitive(""));
    }

    private JsonObject cdr(Account a, String roomId) {
        Cdr c = cdrs.get(roomId);
        JsonObject res;
        if (c == null || !c.uuid.equals(a.uuid)) {
            res = fail("not found");
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("phone", c.phone);
            data.addProperty("feeStatus", 1);
            res = ok(data);
        }
        // MainPresenter reads this top-level balance with org.json as a string of digits.
        res.addProperty("totalPoints", String.valueOf(a.totalPoints));
        return res;
    }

    private JsonObject setPhone(Account a, String phone) {
        if (!phone.matches("\\d{5,20}")) {
            return fail("Please enter a valid phone number");
        }
        for (Account other : accounts.values()) {
            if (other != a && phone.equals(other.phone)) {
                return fail("This number is already bound to another account");
            }
        }
        // The bind bonus is granted with the account's first number only.
        int bonus = a.phone == null ? setting("bindPhoneBonus") : 0;
        a.phone = phone;
        a.totalPoints += bonus;
        return ok(points(a, bonus));
    }

    private JsonObject setDisplayPhoneNumber(Account a, JsonObject req) {
        // The app sends the flag it currently shows and flips it when this succeeds.
        a.isDisplayNumber = "1".equals(str(req, "isDisplayNumber")) ? 0 : 1;
        return ok(new JsonPrimitive(""));
    }

    // ---- earning ----

    private JsonObject playWheel(Account a, Daily d) {
        if (d.wheels >= setting("maxDailyWheels")) {
            return fail("All the times of the day have been used up");
        }
        JsonArray prizes = settings.getAsJsonArray("wheelPrizes");
        JsonArray weights = settings.getAsJsonArray("wheelWeights");
        int sum = 0;
        for (JsonElement w : weights) {
            sum += w.getAsInt();
        }
        int pick = random.nextInt(sum);
        int i = 0;
        while (pick >= weights.get(i).getAsInt()) {
            pick -= weights.get(i).getAsInt();
            i++;
        }
        int prize = prizes.get(i).getAsInt();
        d.wheels++;
        earn(a, prize);
        return ok(points(a, prize));
    }

    private JsonObject finishVideo(Account a, Daily d) {
        int max = setting("maxDailyVideos");
        if (d.videos >= max) {
            return fail("No more videos today");
        }
        d.videos++;
        int prize = setting("videoPoints");
        earn(a, prize);
        JsonObject data = points(a, prize);
        data.addProperty("videoExceed", d.videos >= max);
        return ok(data);
    }

    private JsonObject checkIn(Account a, Daily d, String hour) {
        JsonElement prize = settings.getAsJsonObject("checkInPointsV2").get(hour);
        if (prize == null) {
            return fail("Not a check-in time");
        }
        if (!d.checkInSlots.add(hour)) {
            return fail("Already checked in");
        }
        earn(a, prize.getAsInt());
        return ok(points(a, prize.getAsInt()));
    }

    private JsonObject newUserDailyCheckIn(Account a, String day) {
        int n = day.matches("\\d+") ? Integer.parseInt(day) : 0;
        JsonArray prizes = settings.getAsJsonArray("newUserCheckInPoints");
        if (n < 1 || n > prizes.size()) {
            return fail(FAIL, "The new user check-in is over", points(a, 0));
        }
        // One day of tolerance for a device whose date runs ahead of the server's.
        if (n > newUserDay(a) + 1) {
            return fail(FAIL, "This day has not come yet", points(a, 0));
        }
        if (a.newUserClaimed[n - 1]) {
            return fail(FAIL, "Already checked in today", points(a, 0));
        }
        a.newUserClaimed[n - 1] = true;
        int prize = prizes.get(n - 1).getAsInt();
        earn(a, prize);
        return ok(points(a, prize));
    }

    /** 1 on the day of sign-up, 2 the day after, and so on (server dates). */
    private int newUserDay(Account a) {
        return (int) ChronoUnit.DAYS.between(a.createdDay, LocalDate.now()) + 1;
    }

    /** "1" claimed, "-1" a past day missed, "0" today or to come; comma separated. */
    private String newUserCheckInStatus(Account a) {
        int today = newUserDay(a);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.newUserClaimed.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(a.newUserClaimed[i] ? "1" : i + 1 < today ? "-1" : "0");
        }
        return sb.toString();
    }

    private JsonObject pickPoints(Account a, Daily d) {
        int max = setting("maxDailyPicks");
        if (d.picks >= max) {
            return fail(FAIL, "No more picks today", points(a, 0));
        }
        d.picks++;
        int prize = setting("pickPoints");
        earn(a, prize);
        JsonObject data = points(a, prize);
        data.addProperty("isPickExceed", d.picks >= max);
        return ok(data);
    }

    private JsonObject clickAd(Account a, Daily d) {
        d.adClicks++;
        JsonObject data = points(a, 0);
        data.addProperty("adClickExceed", d.adClicks > setting("maxDailyAdClicks"));
        return ok(data);
    }

    private JsonObject extraBonus(Account a, Daily d, String type) {
        JsonElement prize = settings.getAsJsonObject("extraBonus").get(type);
        if (prize == null) {
            return fail("Unknown bonus");
        }
        if (!d.extraTypes.add(type)) {
            return fail("This bonus has been collected today");
        }
        earn(a, prize.getAsInt());
        return ok(points(a, prize.getAsInt()));
    }

    private JsonObject goToRate(Account a) {
        if (a.rateBonusGiven) {
            return fail("You have already been rewarded for rating");
        }
        a.rateBonusGiven = true;
        int prize = setting("rateAppBonus");
        a.totalPoints += prize;
        return ok(points(a, prize));
    }

    private JsonObject drawPoints(Account a, Daily d, String drawType) {
        int amount;
        if ("push".equals(drawType)) {
            // The push bonus is offered once a day.
            if (d.pushClaimed) {
                return fail("Nothing to collect");
            }
            d.pushClaimed = true;
            amount = setting("pushBonus");
        } else if ("distribution".equals(drawType)) {
            if (a.pool <= 0) {
                return fail("Nothing to collect");
            }
            amount = a.pool;
            a.pool = 0;
        } else {
            return fail("Unknown draw type");
        }
        a.totalPoints += amount;
        JsonObject data = points(a, amount);
        data.addProperty("drawPoints", amount);
        return ok(data);
    }

    // ---- invites and distribution ----

    private int inviteBonus(String iso) {
        JsonObject recommend = settings.getAsJsonObject("recommend");
        for (Map.Entry<String, JsonElement> e : recommend.entrySet()) {
            for (JsonElement i : e.getValue().getAsJsonArray()) {
                if (i.getAsString().equals(iso)) {
                    return Integer.parseInt(e.getKey());
                }
            }
        }
        return setting("inviteBonus");
    }

    private JsonObject getMyInvite(Account a) {
        JsonArray list = new JsonArray();
        for (Account f : accounts.values()) {
            if (a.uuid.equals(f.inviterUuid)) {
                JsonObject row = new JsonObject();
                row.addProperty("sip", f.sip);
                row.addProperty("inviteTime", time(f.createdAt));
                row.addProperty("points", earnedFrom(a, f));
                list.add(row);
            }
        }
        return ok(list);
    }

    /** Invite bonus for f plus the pool credits f's earnings gave a. */
    private int earnedFrom(Account a, Account f) {
        int sum = f.bonus;
        for (Record r : distribution) {
            if (r.ownerUuid.equals(a.uuid) && r.friendSip.equals(f.sip)) {
                sum += r.points;
            }
        }
        return sum;
    }

    private JsonObject getInviteRank(Account a) {
        List<Account> ranked = new ArrayList<>(accounts.values());
        ranked.sort((x, y) -> x.invitePoints != y.invitePoints ? y.invitePoints - x.invitePoints
                : y.inviteCount - x.inviteCount);
        JsonArray list = new JsonArray();
        for (int i = 0; i < ranked.size() && list.size() < 10 && ranked.get(i).inviteCount > 0; i++) {
            list.add(rankRow(ranked.get(i), i + 1));
        }
        // RankAdapter's header reads the caller's own row from the end of the list.
        list.add(rankRow(a, ranked.indexOf(a) + 1));
        return ok(list);
    }

    private JsonObject rankRow(Account a, int rownum) {
        JsonObject row = new JsonObject();
        row.addProperty("sip", a.sip);
        row.addProperty("totalPoints", a.invitePoints);
        row.addProperty("inviteCount", a.inviteCount);
        row.addProperty("rownum", rownum);
        return row;
    }

    private JsonObject getInviteRecommend() {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> e : settings.getAsJsonObject("recommend").entrySet()) {
            JsonArray list = new JsonArray();
            for (JsonElement iso : e.getValue().getAsJsonArray()) {
                JsonObject c = new JsonObject();
                c.addProperty("en", countryName(iso.getAsString()));
                c.addProperty("iso", iso.getAsString());
                list.add(c);
            }
            data.add(e.getKey(), list);
        }
        return ok(data);
    }

    /** Credits an earning and gives the inviters above a share of it by the distribution levels. */
    private void earn(Account a, int points) {
        a.totalPoints += points;
        Account friend = a;
        for (JsonElement l : settings.getAsJsonArray("distributionLevels")) {
            Account owner = friend.inviterUuid == null ? null : accounts.get(friend.inviterUuid);
            if (owner == null) {
                return;
            }
            int share = points * l.getAsJsonObject().get("rate").getAsInt() / 100;
            if (share > 0) {
                Record r = new Record();
                r.ownerUuid = owner.uuid;
                r.friendSip = a.sip;
                r.points = share;
                r.time = System.currentTimeMillis();
                distribution.add(r);
                owner.pool += share;
            }
            friend = owner;
        }
    }

    private List<Record> records(Account a) {
        List<Record> list = new ArrayList<>();
        for (int i = distribution.size() - 1; i >= 0; i--) {
            if (distribution.get(i).ownerUuid.equals(a.uuid)) {
                list.add(distribution.get(i));
            }
        }
        return list;
    }

    private JsonObject getDistributionPlanData(Account a, String pageNumber, String pageSize) {
        int page = Math.max(1, pageNumber.matches("\\d+") ? Integer.parseInt(pageNumber) : 1);
        int size = pageSize.matches("\\d+") && Integer.parseInt(pageSize) > 0 ? Integer.parseInt(pageSize) : 10;
        List<Record> all = records(a);
        JsonArray list = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < all.size() && i < from + size; i++) {
            Record r = all.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("friendSip", r.friendSip);
            row.addProperty("points", r.points);
            row.addProperty("time", time(r.time));
            list.add(row);
        }
        JsonObject pageData = new JsonObject();
        pageData.addProperty("lastPage", from + size >= all.size());
        pageData.add("list", list);
        JsonObject data = new JsonObject();
        data.addProperty("totalPoolPoints", a.pool);
        data.add("pageData", pageData);
        return ok(data);
    }

    private JsonObject getMarquee(Account a, String returnTime) {
        long since = returnTime.matches("\\d+") ? Long.parseLong(returnTime) : 0;
        JsonArray list = new JsonArray();
        for (Record r : records(a)) {
            if (r.time > since && list.size() < 10) {
                JsonObject row = new JsonObject();
                row.addProperty("friendSip", r.friendSip);
                row.addProperty("points", r.points);
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("returnTime", String.valueOf(System.currentTimeMillis()));
        data.add("list", list);
        return ok(data);
    }

    // ---- messages ----

    private JsonObject feedback(Account a, String content) {
        if (content.trim().isEmpty()) {
            return fail("Please enter your feedback");
        }
        Feedback f = new Feedback();
        f.uuid = a.uuid;
        f.content = content;
        f.time = System.currentTimeMillis();
        feedbacks.add(f);
        return ok(new JsonPrimitive("Thank you for your feedback"));
    }

    /** Every feedback is answered by the operator's standing reply, delivered once. */
    private JsonObject getFeedbackReply(Account a) {
        JsonArray list = new JsonArray();
        for (Feedback f : feedbacks) {
            if (f.uuid.equals(a.uuid) && !f.delivered) {
                f.delivered = true;
                JsonObject row = new JsonObject();
                row.addProperty("content", f.content);
                row.addProperty("reply", settings.get("feedbackReply").getAsString());
                row.addProperty("time", time(f.time));
                list.add(row);
            }
        }
        return ok(list);
    }

    private JsonObject getNotice(String lastTime) {
        JsonArray list = new JsonArray();
        if (!lastTime.matches("\\d+") || Long.parseLong(lastTime) < started) {
            for (JsonElement n : settings.getAsJsonArray("notices")) {
                JsonObject row = new JsonObject();
                row.addProperty("content", n.getAsString());
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("lastTime", String.valueOf(started));
        data.add("noticeList", list);
        return ok(data);
    }

    // ---- without an account ----

    private JsonObject getAdParams() {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> e : settings.getAsJsonObject("adSlots").entrySet()) {
            JsonObject slot = new JsonObject();
            slot.add("adStatus", e.getValue());
            data.add(e.getKey(), slot);
        }
        return ok(data);
    }

    private JsonObject checkNewVersion(JsonObject req) {
        JsonObject data = new JsonObject();
        data.addProperty("hasNewVersion", compareVersions(str(req, "version"), settings.get("latestVersion").getAsString()) < 0);
        return ok(data);
    }

    /** Compares dotted version names number by number; a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    // ---- helpers ----

    /** Days follow this machine's time zone, which is also the app's under Robolectric. */
    private Daily today(Account a) {
        LocalDate now = LocalDate.now();
        if (a.daily == null || !a.daily.day.equals(now)) {
            a.daily = new Daily();
            a.daily.day = now;
        }
        return a.daily;
    }

    private JsonObject points(Account a, int points) {
        JsonObject data = new JsonObject();
        data.addProperty("points", points);
        data.addProperty("totalPoints", a.totalPoints);
        return data;
    }

    private JsonObject rateByIso(String iso) {
        for (JsonObject r : rates) {
            if (r.get("iso").getAsString().equalsIgnoreCase(iso)) {
                return r;
            }
        }
        return null;
    }

    private String countryName(String iso) {
        JsonObject r = rateByIso(iso);
        return r == null ? iso : r.get("name").getAsString();
    }

    private Account findBySip(String sip) {
        for (Account a : accounts.values()) {
            if (a.sip.equals(sip)) {
                return a;
            }
        }
        return null;
    }

    private Account findByInviteCode(String inviteCode) {
        for (Account a : accounts.values()) {
            if (a.inviteCode.equalsIgnoreCase(inviteCode)) {
                return a;
            }
        }
        return null;
    }

    private String code(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(ALNUM.charAt(random.nextInt(ALNUM.length())));
        }
        return sb.toString();
    }

    private int setting(String key) {
        return settings.get(key).getAsInt();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** A missing or null key reads as "", as the app's JSONObject drops keys put with null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String msg) {
        return fail(FAIL, msg, null);
    }

    private static JsonObject fail(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }
}
