// Stands in for the shop's backend: the seed catalogue and the in-memory state (users, carts,
// addresses, coupons, orders) of the stand-in server. Written from the app's callers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    // ---- seed (field names are the seed file's keys) ----
    static final class Seed {
        Settings settings; List<Category> categories; List<Goods> goods; List<Comment> comments; List<Farm> farms;
        List<ArticleCat> articleCategories; List<Article> articles; Home home; List<Coupon> coupons;
        List<GiftCard> giftCards; List<Region> regions; JsonObject userNavs; Vip vip; List<Page> pages; List<DemoUser> demoUsers;
    }
    static final class Settings {
        int pageSize, shippingFee, smsTtlSeconds, smsResendSeconds; String freeShippingThreshold, newUserBalance, servicePhone;
        List<Map<String, String>> payments; Version latestVersion;
    }
    static final class Version { int versionCode, type; String name, title, desc, apk; }
    static final class Category { int cat_id, parent_id; String cat_name; }
    static final class Goods {
        int goods_id, cat_id, stock, sales, sort_order; boolean is_on_sale;
        String goods_sn, goods_name, goods_brief, shop_price, market_price, vip_price, promote_price, promote_start, promote_end,
                keywords, thumb, original_img, desc_html;
        List<String> tags, gallery; List<Attr> attrs;
    }
    static final class Attr { int attr_id; String attr_name; List<AttrValue> values; }
    static final class AttrValue { int goods_attr_id; String value, price; }
    static final class Comment { int comment_id, goods_id, comment_rank; String user_name, user_headimg, content, add_time; }
    static final class Farm {
        int farm_id, type; String title, tit, tit_k, city, file_url, video_url, video_img_url, html;
        List<String> keywords; List<Integer> goods_ids;
    }
    static final class ArticleCat { String cat_id, cat_name; }
    static final class Article {
        int article_id, type, click_count, likenum, comments; boolean is_best;
        String cat_id, title, file_url, video_url, add_time, html;
    }
    static final class Home {
        List<JsonObject> top_cat, banners, navs, index_ad; List<Integer> toutiao_article_ids, farm_blocks;
        TopGoods top_goods; String top_goods_bg; JsonObject app_start, home_pop_ad;
    }
    static final class TopGoods { String tit, tit_k; List<Integer> goods_ids; }
    static final class Coupon {
        int coupon_id, valid_days, per_user; String coupon_name, coupon_type, amount, initial_amount, description, is_vip, end_time;
        Scope scope;
    }
    static final class Scope { boolean all; List<Integer> cat_ids, goods_ids; }
    static final class GiftCard { String code, amount; }
    static final class Region { int region_id, parent_id; String region_name; }
    static final class Vip { String vip_image, become_vip_link, headimgurl, user_qrcode; }
    static final class Page { String slug, title, html; }
    static final class DemoUser { String user_name, mobile, password, user_money; int is_vip; }

    // ---- state ----
    static final class User {
        int user_id, is_vip; String user_name, mobile, salt, pwdHash, private_key, user_number; BigDecimal money;
        final Set<String> tokens = new HashSet<>(); final Set<Integer> liked = new HashSet<>();
    }
    static final class Sms { String code; long expires, sentAt; }
    static final class CartLine { int rec_id, user_id, goods_id, number; List<Integer> attrIds; boolean buyNow; long added; }
    static final class Address {
        int address_id, user_id, province, city, district; boolean isDefault; long updated;
        String consignee, mobile, address, zipcode;
    }
    static final class UserCoupon { int id, coupon_id, user_id; boolean used; long end; long added; }
    static final class Order {
        int order_id, user_id, pay_status; String order_sn, pay_code, postscript, add_time;
        List<Map<String, Object>> lines; Map<String, Object> address;
        BigDecimal goodsTotal, vip, coupon, card, amount; int shipping;
    }
    static final class Totals {
        BigDecimal goods = BigDecimal.ZERO, vip = BigDecimal.ZERO, coupon = BigDecimal.ZERO, card = BigDecimal.ZERO, amount;
        int shipping, count; UserCoupon uc; String cardCode;
    }

    final Seed seed;
    final Map<Integer, Goods> goods = new HashMap<>();
    final Map<Integer, Category> cats = new HashMap<>();
    final Map<Integer, Farm> farms = new HashMap<>();
    final Map<Integer, Article> articles = new HashMap<>();
    final Map<Integer, Coupon> coupons = new HashMap<>();
    final Map<Integer, Region> regions = new HashMap<>();
    final Map<String, BigDecimal> cardLeft = new HashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<String, Sms> sms = new HashMap<>();
    final List<CartLine> cart = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final List<UserCoupon> userCoupons = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    private int nextUser = 1, nextRec = 1, nextAddr = 1, nextUc = 1, nextOrder = 1;
    private final SecureRandom random = new SecureRandom();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("Asia/Shanghai"));

    Store(Path seedFile) throws IOException {
        seed = new Gson().fromJson(Files.readString(seedFile, StandardCharsets.UTF_8), Seed.class);
        seed.goods.forEach(g -> goods.put(g.goods_id, g));
        seed.categories.forEach(c -> cats.put(c.cat_id, c));
        seed.farms.forEach(f -> farms.put(f.farm_id, f));
        seed.articles.forEach(a -> articles.put(a.article_id, a));
        seed.coupons.forEach(c -> coupons.put(c.coupon_id, c));
        seed.regions.forEach(r -> regions.put(r.region_id, r));
        seed.giftCards.forEach(c -> cardLeft.put(c.code, money(c.amount)));
        for (DemoUser d : seed.demoUsers) {
            User u = newUser(d.user_name, d.mobile, d.password, money(d.user_money));
            u.is_vip = d.is_vip;
        }
    }

    // ---- users, keys, SMS ----
    User newUser(String name, String mobile, String password, BigDecimal money) {
        User u = new User();
        u.user_id = nextUser++;
        u.user_name = name;
        u.mobile = mobile;
        u.money = money;
        u.user_number = String.valueOf(100000 + u.user_id);
        setPassword(u, password);
        users.add(u);
        return u;
    }

    void setPassword(User u, String password) {
        u.salt = hex(8);
        u.pwdHash = hash(u.salt + password);
    }

    boolean passwordOk(User u, String password) { return u.pwdHash.equals(hash(u.salt + password)); }

    User byMobile(String mobile) { return users.stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null); }

    User byKey(String pk) {
        return pk.isEmpty() ? null : users.stream().filter(u -> pk.equals(u.private_key)).findFirst().orElse(null);
    }

    /** The user whose private key is pk and who was issued token t; null otherwise. */
    User user(String pk, String t) {
        User u = byKey(pk);
        return u != null && u.tokens.contains(t) ? u : null;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String smsCode() { return String.format("%06d", random.nextInt(1_000_000)); }

    static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    int nextRec() { return nextRec++; }
    int nextAddr() { return nextAddr++; }
    int nextUc() { return nextUc++; }
    int nextOrder() { return nextOrder++; }

    // ---- catalogue helpers ----
    static BigDecimal money(String s) {
        return s == null || s.isBlank() ? BigDecimal.ZERO : new BigDecimal(s.trim().replace("+", "")).setScale(2, RoundingMode.HALF_UP);
    }

    static String fmt(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static long epoch(String iso) { return iso == null || iso.isBlank() ? 0 : Instant.parse(iso).toEpochMilli(); }

    static String time(long ms) { return TIME.format(Instant.ofEpochMilli(ms)); }

    static boolean promo(Goods g) {
        long now = System.currentTimeMillis();
        return !g.promote_price.isBlank() && now >= epoch(g.promote_start) && now < epoch(g.promote_end);
    }

    /** Unit price before VIP relief: the promotion price while it runs, else the shop price. */
    static BigDecimal basePrice(Goods g) { return promo(g) ? money(g.promote_price) : money(g.shop_price); }

    static AttrValue attrValue(Goods g, int goodsAttrId) {
        for (Attr a : g.attrs) for (AttrValue v : a.values) if (v.goods_attr_id == goodsAttrId) return v;
        return null;
    }

    static Attr attrGroup(Goods g, int goodsAttrId) {
        for (Attr a : g.attrs) for (AttrValue v : a.values) if (v.goods_attr_id == goodsAttrId) return a;
        return null;
    }

    static BigDecimal attrSum(Goods g, List<Integer> ids) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int id : ids) sum = sum.add(money(attrValue(g, id).price));
        return sum;
    }

    static String attrText(Goods g, List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(attrGroup(g, id).attr_name).append(':').append(attrValue(g, id).value);
        }
        return sb.toString();
    }

    static BigDecimal unit(Goods g, List<Integer> ids) { return basePrice(g).add(attrSum(g, ids)); }

    /** True when category c is catId or lies under it. */
    boolean inCategory(int c, int catId) {
        for (Category cat = cats.get(c); cat != null; cat = cats.get(cat.parent_id)) if (cat.cat_id == catId) return true;
        return false;
    }

    boolean inScope(Coupon c, Goods g) {
        if (c.scope.all || c.scope.goods_ids.contains(g.goods_id)) return true;
        for (int cat : c.scope.cat_ids) if (inCategory(g.cat_id, cat)) return true;
        return false;
    }

    static boolean expired(Coupon c) { return System.currentTimeMillis() >= epoch(c.end_time); }

    String regionName(int id) {
        Region r = regions.get(id);
        return r == null ? "" : r.region_name;
    }
}
