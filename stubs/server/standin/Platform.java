// Stand-in for the platform's servers (user, voucher, pay, juhe, channel-2 "delta", sdk update
// and image storage hosts): the in-memory state and the answers. Test/start only; the transport
// is StandInServer. Replies carry the JSON keys the project's Gson beans parse.
package standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps every account, session, code, order, gift and file in memory and answers each request
 * through handle, which routes by host and path to one handler per host. Replies are Json maps
 * built by ok or fail, with state "1" or "0". Pages come back as Strings and files as byte arrays.
 */
final class Platform {
    /**
     * Compared in handle's switch on the host as passed, which is case-sensitive, so the transport
     * must pass these exact names.
     */
    static final String USER = "api.user.gameplatform.example";
    static final String VOUCHER = "api.voucher.gameplatform.example";
    static final String PAY = "api.pay.gameplatform.example";
    static final String JUHE = "api.juhe.gameplatform.example";
    static final String DELTA = "api.delta.example";
    static final String SDK = "api.sdk.example";
    static final String STORAGE = "storage.example";
    /** The server side of layout.util.crypto.PasswordCipher (AES/CBC/PKCS5Padding, IV first). */
    private static final byte[] PWD_KEY = "seltemex.pwd.key".getBytes(StandardCharsets.UTF_8);
    /** Voucher codes the stand-in knows: code -> type id, name, amount, minimum. */
    private static final String[][] VOUCHER_CODES = {
            {"VOUCHER5", "1", "5元代金券", "5", "0"},
            {"VOUCHER10", "2", "满30减10代金券", "10", "30"},
            {"VOUCHER100", "3", "100元代金券", "100", "0"}};

    /**
     * Unseeded, so SMS codes, gift keys and randomgift picks differ from run to run.
     */
    private final Random mRandom = new Random();
    /**
     * Keyed by account name, in insertion order. Its size also sets the next user id. No account
     * is ever removed here, so ids never repeat.
     */
    private final Map<String, User> mUsers = new LinkedHashMap<>();
    /**
     * Entries are never removed, so each login adds a token and older tokens stay valid.
     */
    private final Map<String, String> mTokens = new HashMap<>();     // token -> user name
    /**
     * A code stays until checkCode accepts it. A new sendphonecode for the same phone replaces it.
     */
    private final Map<String, String> mSmsCodes = new HashMap<>();   // phone -> code
    private final Map<String, Order> mOrders = new HashMap<>();
    /**
     * Only the channel-2 login fills this. buildorder and getrole check that the name is a key
     * here, not the stored token.
     */
    private final Map<String, String> mDeepUsers = new HashMap<>();  // channel-2 user -> token
    private final Map<String, Map<String, String>> mDeepRoles = new HashMap<>();   // channel-2 user -> last role
    private final Map<String, Map<String, String>> mDeepOrders = new HashMap<>();  // channel-2 user -> last order
    private final List<Gift> mGifts = new ArrayList<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();      // storage and downloads
    /**
     * The fields checkupdata answers with, or null for "no update".
     */
    private Map<String, Object> mApkOffer;
    /**
     * Cleared when the zip at mPatchFile is downloaded. mPatchNo counts offers and ends the
     * reported sdkver.
     */
    private Map<String, Object> mPatchOffer;
    private String mPatchFile;
    private int mPatchNo;
    /**
     * Shared counter appended to voucher keys and order ids, so ids made in the same second or
     * millisecond still differ.
     */
    private int mSeq;
    private int mRequests;
    private final Map<String, List<String>> mPaths = new HashMap<>();  // host -> paths answered, in order

    /**
     * The third gift starts with its one key already issued (left 0, one key listed), so selgift
     * refuses it while randomgift can still return that key.
     */
    Platform() {
        mGifts.add(new Gift(1, "新手礼包", "金币×1000、经验药水×5", 100));
        mGifts.add(new Gift(2, "每日礼包", "体力×50、金币×200", 50));
        Gift rare = new Gift(3, "限量礼包", "稀有坐骑×1", 1);
        rare.left = 0;
        rare.keys.add("RARE-0001-ZXCV");
        mGifts.add(rare);
    }

    /**
     * Gives the pending code for a phone, or null once it has been used or none was sent.
     */
    String smsCode(String phone) {
        return mSmsCodes.get(phone);
    }

    int requests() {
        return mRequests;
    }

    /**
     * Returns a copy, so the caller can't change the log. An unknown host gives an empty list.
     */
    List<String> paths(String host) {
        return new ArrayList<>(mPaths.getOrDefault(host, List.of()));
    }

    /**
     * Platform accounts answer with their last insetgameinfo role. Other names fall back to the
     * channel-2 roles.
     */
    Map<String, String> role(String user) {
        User u = mUsers.get(user);
        return u == null ? mDeepRoles.get(user) : u.role;
    }

    Map<String, String> deepOrder(String user) {
        return mDeepOrders.get(user);
    }

    /**
     * Stores the APK under its MD5 path, so the release URL points at a file handle serves. null
     * withdraws the offer, but files stored earlier stay downloadable.
     */
    void offerApkUpdate(byte[] apk, String readme) {
        if (apk == null) {
            mApkOffer = null;
            return;
        }
        String md5 = md5(apk);
        mFiles.put("/download/" + md5 + ".apk", apk);
        mApkOffer = map("updataStatus", "1", "releaseVersionReadme", readme,
                "releaseUrl", "https://" + SDK + "/download/" + md5 + ".apk", "releaseMd5", md5);
    }

    /**
     * Each call increments mPatchNo, even for the same zip. For example, a second offer with
     * sdkver "1.3" sent reports "1.3.2".
     */
    void offerPatch(byte[] zip, String state, boolean mandatory) {
        if (zip == null) {
            mPatchOffer = null;
            return;
        }
        String md5 = md5(zip);
        mPatchFile = "/download/" + md5 + ".zip";
        mFiles.put(mPatchFile, zip);
        mPatchOffer = map("updataState", state, "downloadUrl", "https://" + SDK + mPatchFile, "md5", md5,
                "mandatoryUpdate", mandatory ? 1 : 0);
        mPatchNo++;
    }

    /**
     * Answers one request: a Map is sent as JSON, a String as HTML, a byte[] as a file, null as 404.
     * upload is the uploaded file of a storage upload, otherwise null.
     */
    Object handle(String host, String path, Params p, byte[] upload) {
        // Counting and logging come before any check, so rejected and unknown paths are recorded
        // too.
        mRequests++;
        mPaths.computeIfAbsent(host, h -> new ArrayList<>()).add(path);
        // Routes match on the lower-cased path, but file lookups use the path as sent, so stored
        // file names are case-sensitive.
        String lower = path.toLowerCase(Locale.ROOT);
        if (STORAGE.equals(host)) {
            // Needs a non-empty name and a non-empty file. A repeated name replaces the earlier
            // file at the same path.
            if (lower.equals("/upload")) {
                if (p.get("name").isEmpty() || upload == null || upload.length == 0) {
                    return fail("上传失败：缺少文件");
                }
                mFiles.put("/CloudPhoto/image_" + p.get("name") + ".jpeg", upload);
                return ok(p.get("name"));
            }
            // Placeholders are drawn on each request, not stored. Any other path that was never
            // uploaded gives null, which becomes a 404.
            return lower.startsWith("/placeholder/") ? placeholder(path) : mFiles.get(path);
        }
        if (lower.startsWith("/download/")) {
            // Only the current patch's path clears its offer. APK downloads leave mApkOffer set,
            // so checkupdata keeps offering it.
            if (path.equals(mPatchFile)) {
                mPatchOffer = null; // delivered: the next check answers "no update"
            }
            return mFiles.get(path);
        }
        if (lower.startsWith("/page/") || lower.startsWith("/h5pay") || lower.equals("/game/index.html")) {
            return htmlPage(lower, p);
        }
        if (!lower.startsWith("/api/")) {
            return null;
        }
        // Drops the five characters of "/api/", so "/api/getlist/1" becomes "getlist/1".
        String api = lower.substring(5);
        // JUHE and DELTA share deep. The flag says whether openid must be a platform account.
        switch (host) {
            case USER: return user(api, p);
            case VOUCHER: return voucher(api, p);
            case PAY: return pay(api, p);
            case JUHE: return deep(api, p, true);
            case DELTA: return deep(api, p, false);
            case SDK: return sdk(api, p);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- user host

    private Object user(String api, Params p) {
        // Cases here need no session. Any other api falls through to the session check below.
        switch (api) {
            case "login": {
                // last is used because the form may carry the session's username before the typed
                // one. findUser accepts an account name or a bound phone.
                User u = findUser(p.last("username"));
                String pwd = decrypt(p.get("password"));
                // The password format is checked before the account lookup, so an undecryptable
                // password gives this error even for unknown accounts.
                if (pwd == null) return fail("密码格式错误");
                if (u == null) return fail("账号不存在");
                if (!u.password.equals(pwd)) return fail("账号或密码错误");
                return ok(userInfo(u, login(u), p));
            }
            case "reg": {
                String name = p.last("username");
                String pwd = decrypt(p.get("password"));
                // Type "3" is a phone registration. The name is the phone, and an SMS code is
                // required and consumed.
                boolean phoneReg = "3".equals(p.get("type"));
                if (name.isEmpty()) return fail(phoneReg ? "请输入手机号码" : "请输入账号");
                if (pwd == null || pwd.isEmpty()) return fail("密码格式错误");
                if (findUser(name) != null) return fail(phoneReg ? "该手机号已注册" : "该账号已被注册");
                if (phoneReg && !checkCode(name, p.get("code"))) return fail("验证码错误");
                User u = new User(name, pwd, String.valueOf(10001 + mUsers.size()));
                if (phoneReg) u.phone = name;
                mUsers.put(name, u);
                return ok(userInfo(u, login(u), p));
            }
            case "sendphonecode": {
                String phone = p.get("phone");
                if (!phone.matches("1\\d{10}")) return fail("手机号码格式错误");
                // %06d keeps leading zeros, so 4217 is sent as "004217".
                String code = String.format("%06d", mRandom.nextInt(1000000));
                mSmsCodes.put(phone, code);
                System.out.println("[SMS to " + phone + "] code " + code);
                return ok("验证码已发送");
            }
            case "updatepasswordbyphone": {
                User u = byPhone(p.get("phone"));
                String pwd = decrypt(p.get("newPassword"));
                if (u == null) return fail("该手机号未绑定账号");
                if (pwd == null || pwd.isEmpty()) return fail("密码格式错误");
                // The code is consumed only after the account and password checks pass, so those
                // failures leave it usable.
                if (!checkCode(p.get("phone"), p.get("code"))) return fail("验证码错误");
                u.password = pwd;
                return ok("密码修改成功");
            }
            case "getlist/1": {
                User u = session(p);
                // Marks activities seen only when a session matches, which turns hasActivity to
                // "0" in userInfo.
                if (u != null) u.seenActivities = true;
                List<Object> list = new ArrayList<>();
                list.add(map("article_id", 1, "article_title", "开服狂欢活动", "article_img_src", image("hd1"),
                        "publish_time", "2024-05-01", "h5link", pageUrl("hd1")));
                list.add(map("article_id", 2, "article_title", "周末双倍经验", "article_img_src", image("hd2"),
                        "publish_time", "2024-05-03", "h5link", pageUrl("hd2")));
                return ok(map("data", slice(list, p, "pageSize"), "total", list.size()));
            }
            case "shownotice":
                return ok(map("url", pageUrl("notice")));
            case "topproclamation":
                return ok(map("id", 1, "topContent", "欢迎来到游戏平台，点击查看最新公告"));
            case "getimage":
                // carousel_pid echoes the requested carousel_class.
                return ok(List.of(map("carousel_id", "1", "carousel_name", "精彩活动", "carousel_link", pageUrl("hd1"),
                        "carousel_image", image("carousel"), "carousel_pid", p.get("carousel_class"))));
            case "customerserviceinfo":
                return ok(map("serviceTime", "每天 9:00-22:00",
                        "serviceList", List.of(map("title", "客服QQ", "content", "800000000", "type", "1"),
                                map("title", "客服电话", "content", "4000000000", "type", "2")),
                        "serviceFAQ", List.of(
                                map("question", "忘记密码怎么办？", "answer", "在登录页点击“忘记密码”，用绑定的手机号找回。", "isExpand", false),
                                map("question", "充值未到账怎么办？", "answer", "请稍候刷新，仍未到账请联系客服。", "isExpand", false))));
            default:
                break;
        }
        User u = session(p);
        if (u == null) return fail("登录已失效，请重新登录");
        switch (api) {
            case "getuserinfo":
                // Echoes the caller's own token, so no new session is made.
                return ok(userInfo(u, p.get("token"), p));
            case "updatepassword": {
                String old = decrypt(p.get("password"));
                String pwd = decrypt(p.get("newPassword"));
                // Both values must decrypt and the new one must be non-empty. The old one is then
                // compared exactly.
                if (old == null || pwd == null || pwd.isEmpty()) return fail("密码格式错误");
                if (!u.password.equals(old)) return fail("原密码错误");
                u.password = pwd;
                return ok("密码修改成功");
            }
            case "verified": {
                if (u.idCard != null) return fail("该账号已实名认证");
                if (p.get("realName").isEmpty()) return fail("请输入真实姓名");
                if (!p.get("identityCard").matches("\\d{17}[\\dXx]")) return fail("身份证号码格式不正确");
                u.realName = p.get("realName");
                u.idCard = p.get("identityCard");
                return ok("实名认证成功");
            }
            case "bindingphone": {
                String phone = p.get("phone");
                boolean unbind = "1".equals(p.get("unbind"));
                // Unbinding needs the phone that is bound now. Binding and unbinding both consume
                // an SMS code sent to that phone.
                if (unbind && !phone.equals(u.phone)) return fail("该手机号不是当前绑定的手机号");
                User other = byPhone(phone);
                if (!unbind && other != null && other != u) return fail("该手机号已被其他账号绑定");
                if (!checkCode(phone, p.get("code"))) return fail("验证码错误");
                // "" marks no phone. byPhone never matches an empty phone.
                u.phone = unbind ? "" : phone;
                return ok(unbind ? "解绑成功" : "绑定成功");
            }
            case "updateuserother":
                // Empty fields leave the stored value unchanged.
                if (!p.get("nickname").isEmpty()) u.nick = p.get("nickname");
                if (!p.get("birthday").isEmpty()) u.birthday = p.get("birthday");
                if (!p.get("image").isEmpty()) u.avatar = p.get("image");
                return ok("修改成功");
            case "insetgameinfo":
                // Replaces the whole role each time. p.get never yields null, which Map.of would
                // reject.
                u.role = Map.of("roleid", p.get("roleid"), "level", p.get("level"), "rolename", p.get("rolename"),
                        "serverNum", p.get("serverNum"), "serverName", p.get("serverName"));
                return ok("");
            case "getlist/2": {
                List<Object> list = new ArrayList<>();
                for (Gift g : mGifts) list.add(gift(g, u));
                return ok(map("game_log", image("game"), "total", list.size(), "data", slice(list, p, "pageSize")));
            }
            case "getarticlemess/2": {
                Gift g = gift(p.get("id"));
                return g == null ? fail("礼包不存在") : ok(gift(g, u));
            }
            case "selgift": {
                Gift g = gift(p.get("gift_id"));
                if (g == null) return fail("礼包不存在");
                if (u.giftKeys.containsKey(g.id)) return fail("您已领取过该礼包");
                if (g.left <= 0) return fail("礼包已领完");
                // The key is G, the gift id, a dash and a random 40-bit number in upper-case base
                // 36, for example "G1-3F9K2A1B".
                String key = "G" + g.id + "-" + Long.toString(mRandom.nextLong() & 0xffffffffffL, 36).toUpperCase(Locale.ROOT);
                // Stock falls, and the key joins the pool randomgift draws from. The user's key
                // and time are what later lists show as had_get.
                g.left--;
                g.keys.add(key);
                u.giftKeys.put(g.id, new String[]{key, now()});
                return ok(key);
            }
            case "randomgift": {
                Gift g = gift(p.get("gift_id"));
                if (g == null) return fail("礼包不存在");
                if (g.keys.isEmpty()) return fail("暂无可淘的号");
                // May return a key already held by another user, and marks nothing.
                return ok(g.keys.get(mRandom.nextInt(g.keys.size())));
            }
            case "getmygiftkeys": {
                List<Object> list = new ArrayList<>();
                for (Gift g : mGifts) if (u.giftKeys.containsKey(g.id)) list.add(gift(g, u));
                return ok(slice(list, p, "pageSize"));
            }
            case "getlist/3": {
                List<Object> list = new ArrayList<>();
                // Message ids are 1-based positions in MESSAGES.
                for (int i = 1; i <= MESSAGES.length; i++) list.add(message(i, u));
                return ok(map("total", list.size(), "data", slice(list, p, "pageSize")));
            }
            case "getarticlemess/3": {
                // Non-numbers parse to 0, and the range check keeps message from indexing outside
                // MESSAGES.
                int id = p.integer("id");
                if (id < 1 || id > MESSAGES.length) return fail("消息不存在");
                u.read.add(id);
                return ok(message(id, u));
            }
            case "browseallmess":
                for (int i = 1; i <= MESSAGES.length; i++) u.read.add(i);
                return ok("");
            case "getusergamerecharge": {
                // Here the page size is read from pageNum rather than pageSize. The page number
                // still comes from page.
                return ok(map("list", slice(new ArrayList<>(u.records), p, "pageNum"), "total", u.records.size()));
            }
            default:
                // Unknown apis answer 404 only with a valid session. Without one, the session
                // failure is returned first.
                return null;
        }
    }

    private static final String[][] MESSAGES = {
            {"欢迎加入", "欢迎来到游戏平台，祝您游戏愉快！"},
            {"账号安全提醒", "请绑定手机号，保护您的账号安全。"},
            {"活动通知", "开服狂欢活动火热进行中，快来参加吧！"}};

    /**
     * is_no_view is 1 once id is in the user's read set.
     */
    private Map<String, Object> message(int id, User u) {
        return map("id", id, "title", MESSAGES[id - 1][0], "content", MESSAGES[id - 1][1], "h5link", "",
                "effect_time", "2024-05-0" + id, "type", 1, "is_no_view", u.read.contains(id) ? 1 : 0, "game_id", 1);
    }

    /**
     * The view depends on the user: had_get, gift_key and gift_get_time come from their giftKeys.
     * gift_number counts every issued key.
     */
    private Map<String, Object> gift(Gift g, User u) {
        String[] mine = u.giftKeys.get(g.id);
        return map("gift_id", g.id, "gift_name", g.name, "gift_content", g.content,
                "gift_method", "进入游戏后在“设置-兑换码”中输入", "gift_stime", "2024-01-01", "gift_etime", "2030-12-31",
                "gift_type", "1", "pic", image("gift" + g.id), "total", g.total, "gift_total", g.total,
                "be_left_num", g.left, "gift_number", g.keys.size(), "had_get", mine != null,
                "gift_key", mine == null ? null : mine[0], "gift_get_time", mine == null ? null : mine[1]);
    }

    private Map<String, Object> userInfo(User u, String token, Params p) {
        boolean hasGift = false;
        // "1" when any gift still has stock that this user hasn't claimed. With the seeded gifts,
        // a new account gets "1" until it claims both stocked gifts.
        for (Gift g : mGifts) hasGift |= g.left > 0 && !u.giftKeys.containsKey(g.id);
        // Null values such as verifiedData before verification, or an unset nick, are left out of
        // the written JSON.
        return map("userName", u.name, "token", token, "userID", u.id, "nikeName", u.nick,
                "birthday", u.birthday, "avatarPicture", u.avatar, "bindingPhone", u.phone,
                "gameName", "示例游戏", "gameId", p.get("pid"),
                "hasGift", hasGift ? "1" : "0", "hasActivity", u.seenActivities ? "0" : "1",
                "hasMessage", u.read.size() < MESSAGES.length ? "1" : "0",
                "appUrl", map("IOS", pageUrl("app"), "Android", pageUrl("app")),
                "verifiedData", u.idCard == null ? null : map("realName", u.realName, "identityCard", u.idCard),
                "coinData", map("coin", map("coinNum", u.coin, "coinState", "1"),
                        "ZSCoin", map("coinNum", u.zsCoin, "coinState", "1")));
    }

    // ---------------------------------------------------------------- voucher host

    private Object voucher(String api, Params p) {
        User u = session(p);
        if (u == null) return fail("登录已失效，请重新登录");
        if (api.equals("getuservoucher")) {
            // Returns a copy of the user's unused vouchers.
            return ok(new ArrayList<>(u.vouchers));
        }
        if (!api.equals("exchangevoucher")) return null;
        // Codes are trimmed and upper-cased, so " voucher5 " matches.
        String code = p.get("key").trim().toUpperCase(Locale.ROOT);
        for (String[] v : VOUCHER_CODES) {
            if (v[0].equals(code)) {
                // redeemed is per account, so each account can redeem each code once.
                if (!u.redeemed.add(code)) return fail("该兑换码已使用");
                long now = System.currentTimeMillis() / 1000;
                // Valid from one day ago to 30 days ahead, in Unix seconds. The key is V, the
                // shared counter and the current seconds in base 36.
                u.vouchers.add(map("type_id", v[1], "type_name", v[2], "type_amount", v[3], "type_Minimum", v[4],
                        "type_stime", String.valueOf(now - 86400), "type_etime", String.valueOf(now + 30 * 86400L),
                        "voucher_key", "V" + (++mSeq) + Long.toString(now, 36), "using", "0", "isSelect", "0"));
                return ok("兑换成功");
            }
        }
        return fail("兑换码无效");
    }

    // ---------------------------------------------------------------- pay host

    private Object pay(String api, Params p) {
        User u = session(p);
        if (u == null) return fail("登录已失效，请重新登录");
        if (api.equals("precreateorder")) {
            double amount = p.decimal("amount");
            if (p.get("order").isEmpty() || amount <= 0) return fail("订单信息错误");
            Order old = mOrders.get(p.get("order"));
            // A paid order id is refused. An unpaid one is replaced with a fresh sign and the
            // current user, so the latest precreate wins.
            if (old != null && old.paid) return fail("该订单已支付");
            Order o = new Order();
            o.user = u;
            o.order = p.get("order");
            o.amount = amount;
            // The rebate is in tenths. Amount 100 gives round(100 × 9.8 × 10) / 100 = 98.0. Under
            // 100 the rate is 10, so payAmount is the amount rounded to cents, e.g. 12.345 gives
            // 12.35.
            o.rebate = amount >= 100 ? "9.8" : "10";
            o.payAmount = Math.round(amount * Double.parseDouble(o.rebate) * 10) / 100.0;
            o.productName = p.decoded("productName");
            // The amount enters as Java's double text, so 30 signs as "30.0". buildorder must get
            // this sign back as orderSign.
            o.sign = md5((o.order + "|" + amount + "|" + u.name).getBytes(StandardCharsets.UTF_8));
            mOrders.put(o.order, o);
            List<Object> payList = List.of(
                    map("id", 1, "paybank", "ALIPAY", "payname", "支付宝", "payimg", image("pay_alipay"), "payorder", "1"),
                    map("id", 12, "paybank", "WXGFH5", "payname", "微信支付", "payimg", image("pay_wechat"), "payorder", "2"),
                    map("id", 3, "paybank", "YLSDK", "payname", "果币支付", "payimg", image("pay_coin"), "payorder", "3"));
            // the client URL-decodes these, so they go back as they came
            return ok(map("order", o.order, "amount", String.valueOf(amount), "payAmount", o.payAmount,
                    "productName", p.get("productName"), "serverNum", p.get("serverNum"),
                    "serverName", p.get("serverName"), "playerId", p.get("playerId"),
                    "playerName", p.get("playerName"), "extra", p.decoded("extra"), "orderSign", o.sign,
                    "rebate", o.rebate, "payList", payList, "voucherList", new ArrayList<>(u.vouchers),
                    "coinData", map("coinNum", u.coin, "coinState", "1", "ZSCoinNum", u.zsCoin, "ZSCoinState", "1")));
        }
        if (!api.equals("buildorder")) return null;
        Order o = mOrders.get(p.get("order"));
        // The order must exist, belong to this same User object and carry the matching sign.
        if (o == null || o.user != u || !o.sign.equals(p.get("orderSign"))) return fail("订单信息错误，请重新下单");
        if (o.paid) return fail("该订单已支付");
        Map<String, Object> voucher = null;
        double due = o.payAmount;
        if (!p.get("vouKey").isEmpty()) {
            // If several vouchers share the key, the last one wins.
            for (Map<String, Object> v : u.vouchers) if (v.get("voucher_key").equals(p.get("vouKey"))) voucher = v;
            // The voucher must be unused, and its minimum is compared with payAmount. So the
            // minimum-30 voucher needs payAmount of at least 30.
            if (voucher == null || !"0".equals(voucher.get("using"))
                    || o.payAmount < Double.parseDouble((String) voucher.get("type_Minimum"))) {
                return fail("代金券不可用");
            }
            // Rounded to cents and never below zero. payAmount 98.0 with the 100 voucher gives 0;
            // with the 10 voucher it gives 88.0.
            due = Math.max(0, Math.round((due - Double.parseDouble((String) voucher.get("type_amount"))) * 100) / 100.0);
        }
        String bank = p.get("bank");
        switch (bank) {
            case "ALIPAY":
                // ALIPAY and WXGFH5 return at once, so the order stays unpaid and the voucher
                // stays unused. Only the voucher and coin paths below complete an order.
                return ok(null).with("orderInfo", "out_trade_no=" + o.order + "&total_amount=" + due
                        + "&subject=" + o.productName + "&sign=stand-in");
            case "WXGFH5":
                return ok(null).with("payUrl", "http://" + PAY + "/h5pay?order=" + o.order + "&amount=" + due);
            case "VOUYL":
                // A voucher-only payment must cover the whole amount.
                if (voucher == null || due > 0) return fail("代金券金额不足，请选择其他支付方式");
                break;
            case "YLSDK":
            case "YLZS":
            case "YLMIX": {
                // Coins are rounded up, so 12.35 due costs 13.
                int coins = (int) Math.ceil(due);
                // YLSDK takes all from coin and YLZS all from zsCoin. YLMIX takes coin first and
                // the rest from zsCoin: 13 due with the starting 10 and 5 takes 10 and 3.
                int fromCoin = bank.equals("YLSDK") ? coins : bank.equals("YLZS") ? 0 : Math.min(coins, u.coin);
                int fromZs = coins - fromCoin;
                // Both balances are checked before either is reduced, so a refusal leaves them
                // untouched.
                if (fromCoin > u.coin || fromZs > u.zsCoin) return fail("果币余额不足");
                u.coin -= fromCoin;
                u.zsCoin -= fromZs;
                break;
            }
            default:
                return fail("暂不支持该支付方式");
        }
        o.paid = true;
        if (voucher != null) u.vouchers.remove(voucher);
        // Inserted at the front, so records list the newest first. The amount is the requested
        // one, not what was paid.
        u.records.add(0, map("recharge_finishTime", now(), "recharge_mode", 1, "recharge_amount", String.valueOf(o.amount)));
        return ok("支付成功");
    }

    // ---------------------------------------------------------------- juhe (deep192) and channel 2

    private Object deep(String api, Params p, boolean platformUser) {
        // Falls back to openid when username is missing.
        String name = p.get("username").isEmpty() ? p.get("openid") : p.get("username");
        switch (api) {
            case "login": {
                String openid = p.get("openid");
                if (openid.isEmpty() || p.get("token").isEmpty()) return fail("登录验证失败");
                // Channel-2 names may hold only letters, digits and underscores.
                if (!platformUser && !openid.matches("[A-Za-z0-9_]+")) return fail("账号格式错误");
                String token = newToken();
                if (platformUser) {
                    User u = mUsers.get(openid);
                    // openid must be a platform account, and the token must be a live session of
                    // that same account. A new platform token is then issued.
                    if (u == null || !openid.equals(mTokens.get(p.get("token")))) return fail("登录验证失败");
                    mTokens.put(token, u.name);
                } else {
                    mDeepUsers.put(openid, token);
                }
                return ok(null).with("username", openid).with("token", token).with("gamename", "")
                        .with("gameToken", "").with("gameId19196", "").with("data", "");
            }
            case "buildorder": {
                // Only checks that the name is known. No token is checked.
                if (!(platformUser ? mUsers.containsKey(name) : mDeepUsers.containsKey(name))) return fail("用户未登录");
                if (p.decimal("amount") <= 0) return fail("订单金额错误");
                // The id is JH or DT, the current milliseconds and the shared counter.
                String orderid = (platformUser ? "JH" : "DT") + System.currentTimeMillis() + (++mSeq);
                if (!platformUser) mDeepOrders.put(name, Map.of("order", p.get("order"), "amount", p.get("amount"), "orderid", orderid));
                return ok(null).with("orderid", orderid);
            }
            case "getrole":
                if (!(platformUser ? mUsers.containsKey(name) : mDeepUsers.containsKey(name))) return fail("用户未登录");
                // Only channel-2 roles are stored. A juhe getrole answers success and keeps
                // nothing.
                if (!platformUser) mDeepRoles.put(name, Map.of("level", p.get("level"), "rolename", p.get("role"),
                        "serverNum", p.get("server"), "serverName", p.get("serverName")));
                return ok(null);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- sdk update host

    private Object sdk(String api, Params p) {
        if (api.equals("checkupdata")) {
            // The offer's fields are copied in after state, errMsg and data.
            return mApkOffer == null ? ok(null).with("updataStatus", "0") : ok(null).withAll(mApkOffer);
        }
        if (!api.equals("hotupdata")) return null;
        if (mPatchOffer == null) return ok(null).with("updataState", "0");
        // superver defaults to "1.2". sdkver defaults to "1.3" when missing or sent as the text
        // "null", and the offer count is always appended.
        String superver = p.get("superver").isEmpty() ? "1.2" : p.get("superver");
        String sdkver = (p.get("sdkver").isEmpty() || p.get("sdkver").equals("null") ? "1.3" : p.get("sdkver"))
                + "." + mPatchNo;
        return ok(null).withAll(mPatchOffer).with("superver", superver).with("sdkver", sdkver);
    }

    // ---------------------------------------------------------------- pages

    private Object htmlPage(String lower, Params p) {
        // Matched by prefix, so a query string is allowed. Order and amount are echoed from the
        // request.
        if (lower.startsWith("/h5pay")) {
            return html("微信支付", "订单 " + p.get("order") + " 待支付 ￥" + p.get("amount")
                    + "（示例服务器不收款）。<p><a href=\"http://pay.payhost.example/payClose\">返回游戏</a>");
        }
        switch (lower) {
            case "/page/notice": return html("公告", "欢迎来到游戏平台！本服务器为示例服务器。");
            case "/page/hd1": return html("开服狂欢活动", "活动期间登录即送礼包。");
            case "/page/hd2": return html("周末双倍经验", "周六、周日全天双倍经验。");
            case "/page/app": return html("下载客户端", "示例服务器不提供客户端下载。");
            case "/game/index.html": return html("游戏", "玩家 " + p.get("username") + " 已进入游戏。");
            default: return null;
        }
    }

    /**
     * text is inserted as markup, which lets the h5pay page carry its link.
     */
    private static String html(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
    }

    private static String pageUrl(String name) {
        return "http://" + USER + "/page/" + name;
    }

    private static String image(String name) {
        return "http://" + STORAGE + "/placeholder/" + name + ".png";
    }

    // ---------------------------------------------------------------- helpers

    private User session(Params p) {
        String name = mTokens.get(p.get("token"));
        // The token alone suffices when username is absent. If username is sent, it must be the
        // token's owner.
        return name != null && (p.get("username").isEmpty() || name.equals(p.get("username"))) ? mUsers.get(name) : null;
    }

    private User findUser(String nameOrPhone) {
        // An exact account name wins over another account whose bound phone equals it.
        User u = mUsers.get(nameOrPhone);
        return u != null ? u : byPhone(nameOrPhone);
    }

    private User byPhone(String phone) {
        // An empty phone never matches, so unbound accounts are never found this way.
        for (User u : mUsers.values()) if (!phone.isEmpty() && phone.equals(u.phone)) return u;
        return null;
    }

    private boolean checkCode(String phone, String code) {
        // Codes are single use: success removes the code, and failure keeps it.
        if (code.isEmpty() || !code.equals(mSmsCodes.get(phone))) return false;
        mSmsCodes.remove(phone);
        return true;
    }

    private String login(User u) {
        String token = newToken();
        mTokens.put(token, u.name);
        return token;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private Gift gift(String id) {
        for (Gift g : mGifts) if (String.valueOf(g.id).equals(id)) return g;
        return null;
    }

    private static List<Object> slice(List<Object> all, Params p, String sizeKey) {
        // The size defaults to 10. Pages are 1-based, and 0 or less means the first. Three items
        // at size 2 and page 2 give only the third item, and pages past the end give an empty
        // list.
        int size = p.integer(sizeKey) > 0 ? p.integer(sizeKey) : 10;
        int from = Math.max(0, (p.integer("page") > 0 ? p.integer("page") - 1 : 0) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    static String decrypt(String enc) {
        try {
            // The MIME decoder tolerates line breaks. The first 16 bytes are the IV and the rest
            // is the cipher text. Any failure, including short input or bad padding, gives null.
            byte[] all = Base64.getMimeDecoder().decode(enc);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PWD_KEY, "AES"), new IvParameterSpec(all, 0, 16));
            return new String(c.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A small solid PNG whose colour follows the file name, so pictures can be told apart. */
    static byte[] placeholder(String path) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
            // The mask clears bit 6 of each colour byte and the OR sets it, so each channel is at
            // least 0x40 and the tile is never near black.
            int rgb = 0x404040 | (path.hashCode() & 0xbfbfbf);
            for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            // Upper-case hex, 32 characters, used for both download names and order signs.
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static Json ok(Object data) {
        // Both message keys are sent empty on success. A null data is left out when written.
        return new Json().with("state", "1").with("errMsg", "").with("errcMsg", "").with("data", data);
    }

    static Json fail(String msg) {
        return new Json().with("state", "0").with("errMsg", msg).with("errcMsg", msg);
    }

    static Map<String, Object> map(Object... kv) {
        Json m = new Json();
        // Takes key and value pairs. An odd count throws, and every key must be a String.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A JSON object; null values are left out when written. */
    static final class Json extends LinkedHashMap<String, Object> {
        /**
         * Re-putting a key keeps its first position in the LinkedHashMap, so state stays first
         * after later with calls.
         */
        Json with(String key, Object value) {
            put(key, value);
            return this;
        }

        Json withAll(Map<String, Object> values) {
            putAll(values);
            return this;
        }
    }

    /** Form and query parameters; a name sent twice keeps both values. */
    static final class Params {
        /**
         * Each name maps to all its values in arrival order.
         */
        final Map<String, List<String>> mValues = new LinkedHashMap<>();

        void add(String name, String value) {
            mValues.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        /** The first value, "" when missing. */
        String get(String name) {
            List<String> v = mValues.get(name);
            // A missing name or a null first value both give "".
            return v == null || v.get(0) == null ? "" : v.get(0);
        }

        /** The last value: login and register may carry the session's username before the typed one. */
        String last(String name) {
            List<String> v = mValues.get(name);
            return v == null ? "" : v.get(v.size() - 1);
        }

        /** A value the client URL-encoded before the form encoding. */
        String decoded(String name) {
            try {
                // Malformed escapes fall back to the raw value.
                return java.net.URLDecoder.decode(get(name), "UTF-8");
            } catch (Exception e) {
                return get(name);
            }
        }

        int integer(String name) {
            try {
                // Blank or non-numeric values give 0, which callers treat as missing, for example
                // slice's defaults.
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double decimal(String name) {
            try {
                return Double.parseDouble(get(name).trim());
            } catch (NumberFormatException e) {
                // Unparsable amounts give 0, which the order checks refuse as not positive.
                return 0;
            }
        }
    }

    /**
     * One platform account. coin and zsCoin start at 10 and 5, the balances that coin payments
     * draw on.
     */
    private static final class User {
        final String name;
        final String id;
        String password;
        String phone = "";
        /**
         * null until updateuserother sets it, and then left out of userInfo.
         */
        String nick;
        String birthday = "";
        String avatar = "";
        String realName;
        /**
         * null means not verified, and verified only accepts it once.
         */
        String idCard;
        int coin = 10;
        int zsCoin = 5;
        boolean seenActivities;
        /**
         * null until the first insetgameinfo.
         */
        Map<String, String> role;
        final java.util.Set<Integer> read = new java.util.HashSet<>();
        /**
         * Gift id to {key, claim time}. At most one entry per gift, as selgift enforces.
         */
        final Map<Integer, String[]> giftKeys = new HashMap<>();
        final List<Map<String, Object>> vouchers = new ArrayList<>();
        final java.util.Set<String> redeemed = new java.util.HashSet<>();
        /**
         * Newest first, since pay inserts at index 0.
         */
        final List<Map<String, Object>> records = new ArrayList<>();

        User(String name, String password, String id) {
            this.name = name;
            this.password = password;
            this.id = id;
        }
    }

    private static final class Gift {
        final int id;
        final String name;
        final String content;
        final int total;
        /**
         * Starts at total and only selgift lowers it.
         */
        int left;
        /**
         * Every issued key, including seeded ones. randomgift draws from here.
         */
        final List<String> keys = new ArrayList<>();

        Gift(int id, String name, String content, int total) {
            this.id = id;
            this.name = name;
            this.content = content;
            this.total = total;
            this.left = total;
        }
    }

    private static final class Order {
        /**
         * Compared by identity in buildorder, so only the account that precreated the order can
         * pay it.
         */
        User user;
        String order;
        String sign;
        String rebate;
        String productName;
        double amount;
        double payAmount;
        boolean paid;
    }
}
