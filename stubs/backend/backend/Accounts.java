// Stand-in for the app backend's account service: accounts keyed by device, coins, tasks, sign-in, bindings, withdraw, feedback.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** Balances are kept in coins; 10000 coins make one yuan. Task and withdraw progress count per day. */
class Accounts {
    /** Withdraw options: id, type (10 small / 20 large), money, ads to watch that day. */
    private static final double[][] OPTIONS = {{1, 10, 0.3, 3}, {2, 10, 1, 10}, {3, 10, 5, 20},
            {4, 20, 10, 30}, {5, 20, 20, 50}, {6, 20, 50, 100}};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Backend backend;
    private final Map<String, Account> byDevice = new HashMap<>();
    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Account> byQq = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 100001;

    Accounts(Backend backend) {
        this.backend = backend;
    }

    static class Account {
        final long id;
        String phone, qq, zfb, nickname, avatar;
        boolean wx, phoneAwarded, newUserAwarded;
        int coin;
        final Set<String> signed = new HashSet<>();
        final Map<String, Integer> daily = new HashMap<>();
        final List<Object> records = new ArrayList<>(), feedback = new ArrayList<>();
        JsonObject deviceInfo;

        Account(long id) {
            this.id = id;
            nickname = "游客" + id;
        }

        int today(String key) {
            return daily.getOrDefault(LocalDate.now() + key, 0);
        }

        void addToday(String key) {
            daily.merge(LocalDate.now() + key, 1, Integer::sum);
        }

        boolean logined() {
            return phone != null || qq != null || wx;
        }
    }

    void clear() {
        byDevice.clear();
        byPhone.clear();
        byQq.clear();
        usedCodes.clear();
        smsCodes.clear();
    }

    Account of(String device) {
        return byDevice.computeIfAbsent(device, d -> new Account(nextId++));
    }

    Object api(String path, String device, JsonObject b) {
        Account a = of(device);
        switch (path) {
            case "/api/account/info":
                return m("info", m("nickname", a.nickname, "avatar", a.avatar, "isLogined", a.logined()));
            case "/api/account/money":
                return money(a);
            case "/api/account/task":
                return m("taskList", tasks(a), "signDayList", signDays(a), "todaySign", a.signed.contains(LocalDate.now().toString()),
                        "withdrawInfo", money(a));
            case "/api/find/award":
                return award(a, b);
            case "/api/withdraw/list":
                return m("currCoin", a.coin, "currMoney", yuan(a.coin), "payList", payList(a), "withdrawList", options(a));
            case "/api/pay/bind":
                // Any code that starts with "zfb" is taken as an Alipay authorization, and the
                // rest of it is stored as the bound account; nothing is checked with Alipay,
                // whereas a real binding exchanges the code with Alipay's service.
                if (num(b, "type") != 40 || !str(b, "code").startsWith("zfb")) throw new Backend.Refused("支付宝授权失败");
                a.zfb = str(b, "code").substring(3);
                return m();
            case "/api/pay/withdraw":
                return withdraw(a, b);
            case "/api/withdraw/record":
                return m("list", page(a.records, b, 10));
            case "/api/bind/sms": {
                String phone = str(b, "phone");
                if (!phone.matches("1\\d{10}")) throw new Backend.Refused("手机号格式错误");
                String code = String.format("%04d", random.nextInt(10000));
                smsCodes.put(phone, code);
                // The code is only printed to the backend's console and no text message is sent,
                // so whoever tests the phone binding reads the code from this output.
                System.out.println("[backend] SMS code for " + phone + ": " + code);
                return m();
            }
            case "/api/sms/account/bind": {
                String phone = str(b, "phone");
                if (smsCodes.get(phone) == null) throw new Backend.Refused("请先获取验证码");
                if (!smsCodes.get(phone).equals(str(b, "code"))) throw new Backend.Refused("验证码错误");
                smsCodes.remove(phone);
                Account owner = byPhone.get(phone);
                if (owner != null && owner != a) {
                    // the number belongs to another account: the device logs into it, no second phone award
                    byDevice.put(device, owner);
                    return m("duplicateBind", true);
                }
                a.phone = phone;
                a.nickname = "用户" + phone.substring(7);
                a.avatar = backend.base + "img/u" + a.id + ".png";
                byPhone.put(phone, a);
                return m("duplicateBind", false);
            }
            case "/api/oauth2": {
                String code = str(b, "code");
                // Any code starting with "wx" that has not been used before counts as a WeChat
                // login, and WeChat is never asked; a real login exchanges the code with WeChat's
                // service.
                if (num(b, "oath2Type") != 10 || !code.startsWith("wx")) throw new Backend.Refused("微信授权失败");
                if (!usedCodes.add(code)) throw new Backend.Refused("授权码已使用");
                a.wx = true;
                a.nickname = "微信用户" + code.substring(Math.max(2, code.length() - 4));
                a.avatar = backend.base + "img/w" + a.id + ".png";
                return m("duplicateBind", false);
            }
            case "/api/oauth2/account/bind": {
                String openid = str(b, "id");
                // A QQ binding passes on any token starting with "qq" plus a non-empty id; QQ is
                // never asked to confirm the token, as a real binding would.
                if (num(b, "type") != 20 || !str(b, "authToken").startsWith("qq") || openid.isEmpty()) {
                    throw new Backend.Refused("QQ授权失败");
                }
                Account owner = byQq.get(openid);
                if (owner != null && owner != a) {
                    byDevice.put(device, owner);
                    return m("duplicateBind", true);
                }
                a.qq = openid;
                a.nickname = "QQ用户" + openid.substring(Math.max(0, openid.length() - 4));
                a.avatar = backend.base + "img/q" + a.id + ".png";
                byQq.put(openid, a);
                return m("duplicateBind", false);
            }
            case "/api/cancel/account":
                byDevice.remove(device);
                byPhone.values().remove(a);
                byQq.values().remove(a);
                return m();
            case "/api/feedback": {
                List<String> urls = new ArrayList<>();
                for (int i = 0; b.has("fileList") && i < b.getAsJsonArray("fileList").size(); i++) {
                    String suffix = b.has("suffixList") ? b.getAsJsonArray("suffixList").get(i).getAsString() : "jpeg";
                    String name = "fb" + a.id + "_" + a.feedback.size() + "_" + i + "." + suffix;
                    backend.files.put(name, Base64.getDecoder().decode(b.getAsJsonArray("fileList").get(i).getAsString()));
                    urls.add(backend.base + "file/" + name);
                }
                a.feedback.add(0, m("description", str(b, "description"), "contact", str(b, "contact"), "fileList", urls,
                        "addTime", LocalDateTime.now().format(TIME)));
                return m();
            }
            case "/api/page/feedback":
                return m("list", page(a.feedback, b, 10));
            case "/api/device/info":
                a.deviceInfo = b;
                return m();
            case "/api/report/advert":
            case "/api/error/advert":
            case "/api/report/request":
            case "/api/app/version/stat":
            case "/api/error/client":
                return m();
            default:
                return null;
        }
    }

    private Object award(Account a, JsonObject b) {
        int from = num(b, "from");
        String taskId = str(b, "taskId"), today = LocalDate.now().toString();
        int coin = 300;
        if (from == 22) {
            if (a.signed.contains(today)) return refusedAward(from, "今日已签到");
            coin = streak(a) % 7 == 6 ? 1000 : 500;
            a.signed.add(today);
        } else if (from == 40) {
            if (a.newUserAwarded) return refusedAward(from, "新人奖励已领取");
            a.newUserAwarded = true;
            coin = 5000;
        } else if (from == 21) {
            if (a.phone == null || a.phoneAwarded) return refusedAward(from, a.phone == null ? "请先绑定手机号" : "奖励已领取");
            a.phoneAwarded = true;
            coin = 2000;
        } else if (from == 23) {
            if (a.today("task" + taskId) < 3 || a.today("gain" + taskId) > 0) return refusedAward(from, "宝箱未解锁或已领取");
            a.addToday("gain" + taskId);
            coin = 1000;
        } else if (!taskId.isEmpty()) {
            if (a.today("task" + taskId) >= 3) return refusedAward(from, "任务已完成");
            a.addToday("task" + taskId);
            coin = 200;
        }
        a.addToday("ads");
        a.coin += coin;
        return m("status", true, "desc", "恭喜获得" + coin + "金币", "from", from, "coin", coin, "money", yuan(coin));
    }

    private static Object refusedAward(int from, String desc) {
        return m("status", false, "desc", desc, "from", from, "coin", 0, "money", 0);
    }

    private Object withdraw(Account a, JsonObject b) {
        Map<String, Object> pay = null;
        for (Map<String, Object> p : payList(a)) {
            if ((int) p.get("id") == num(b, "payId") && (int) p.get("type") == num(b, "type")) pay = p;
        }
        if (pay == null || !(boolean) pay.get("isBind")) throw new Backend.Refused("请先绑定" + (pay == null ? "提现方式" : pay.get("name")));
        Map<String, Object> option = null;
        for (Map<String, Object> o : options(a)) {
            if ((int) o.get("id") == num(b, "withdrawId")) option = o;
        }
        if (option == null) throw new Backend.Refused("提现项不存在");
        int left = (int) option.get("adNum") - (int) option.get("successNum");
        if ((boolean) option.get("withdrawn")) throw new Backend.Refused("今日已提现");
        if (left > 0) throw new Backend.Refused("再观看" + left + "个视频就可以提现了");
        if (a.coin < (int) option.get("needCoin")) throw new Backend.Refused("余额不足");
        // A withdraw here only takes the coins and adds a record. No money goes out to the bound
        // Alipay or WeChat account, as a real payout would.
        a.coin -= (int) option.get("needCoin");
        a.addToday("withdraw" + option.get("id"));
        a.addToday("withdraw");
        a.records.add(0, m("withdrawMoney", option.get("money"), "status", 2, "endTime", LocalDateTime.now().format(TIME)));
        return m();
    }

    Map<String, Object> money(Account a) {
        float big = (float) OPTIONS[3][2];
        return m("smallRate", (int) Math.min(100, yuan(a.coin) * 100 / big), "currMoney", yuan(a.coin),
                "bigMoney", big, "smallMoney", (float) OPTIONS[0][2]);
    }

    private List<Object> tasks(Account a) {
        int watched = Math.min(3, a.today("taskvideo"));
        List<Object> list = new ArrayList<>();
        list.add(m("id", "video", "name", "观看3个视频开宝箱", "from", 20, "adNum", 3, "successNum", watched,
                "extraAward", watched >= 3, "gainAward", a.today("gainvideo") > 0));
        list.add(m("id", "phone", "name", "绑定手机号", "from", 21, "adNum", 1, "successNum", a.phoneAwarded ? 1 : 0,
                "phoneBind", a.phone != null));
        boolean withdrawn = a.today("withdraw") > 0;
        list.add(m("id", "withdraw", "name", "每日提现", "from", 60, "adNum", 1, "successNum", withdrawn ? 1 : 0,
                "extraAward", true, "gainAward", withdrawn));
        return list;
    }

    private static int streak(Account a) {
        int n = 0;
        while (a.signed.contains(LocalDate.now().minusDays(n + 1).toString())) n++;
        return n;
    }

    private List<Object> signDays(Account a) {
        LocalDate today = LocalDate.now(), start = today.minusDays(streak(a) % 7);
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = start.plusDays(i);
            days.add(m("day", "第" + (i + 1) + "天", "sign", a.signed.contains(d.toString()), "today", d.equals(today), "type", i == 6 ? 2 : 1));
        }
        return days;
    }

    private List<Map<String, Object>> payList(Account a) {
        return List.of(m("id", 1, "type", 40, "name", "支付宝", "isBind", a.zfb != null),
                m("id", 2, "type", 30, "name", "微信", "isBind", a.wx));
    }

    private List<Map<String, Object>> options(Account a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (double[] o : OPTIONS) {
            list.add(m("id", (int) o[0], "type", (int) o[1], "money", (float) o[2], "needCoin", (int) (o[2] * 10000),
                    "adNum", (int) o[3], "successNum", Math.min((int) o[3], a.today("ads")), "withdrawn", a.today("withdraw" + (int) o[0]) > 0));
        }
        return list;
    }

    /** Page "page" (from 1) of the list, size items a page. */
    static List<Object> page(List<Object> list, JsonObject b, int size) {
        int from = Math.max(0, (Math.max(1, num(b, "page")) - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    static float yuan(int coin) {
        return Math.round(coin / 100f) / 100f;
    }

    static int num(JsonObject b, String k) {
        return b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsInt() : 0;
    }

    static String str(JsonObject b, String k) {
        return b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsString() : "";
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
