// Stands in for the shop's backend: the JSON endpoints the app calls (Retrofit ApiService paths and
// the raw goods-detail, goods-price and cart-quantity calls). A stand-in written from the app's callers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.ShopServer.ApiError;
import stubserver.ShopServer.Reply;
import stubserver.ShopServer.Req;
import stubserver.Store.Address;
import stubserver.Store.Article;
import stubserver.Store.Attr;
import stubserver.Store.CartLine;
import stubserver.Store.Comment;
import stubserver.Store.Coupon;
import stubserver.Store.Farm;
import stubserver.Store.Goods;
import stubserver.Store.Order;
import stubserver.Store.Sms;
import stubserver.Store.Totals;
import stubserver.Store.User;
import stubserver.Store.UserCoupon;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static stubserver.Store.fmt;
import static stubserver.Store.money;

/**
 * Maps each route path to a handler that reads request parameters through Req, works on the shared
 * Store and returns either a Reply or plain data. Errors are signalled by throwing the ApiError
 * built by err; it must be unchecked, since the handlers run as Function lambdas. Cart, coupons,
 * addresses, orders, SMS codes and users live in Store and are changed in place by the handlers.
 */
final class Api {
    private final Store st;
    /**
     * Route path to handler; the LinkedHashMap keeps the order of registration, though lookup is
     * by exact key only.
     */
    private final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();

    Api(Store st) {
        this.st = st;
        routes.put("users", this::users);
        routes.put("api/index/index", this::index);
        routes.put("api/index/appstart", r -> ok("ok", m("app_start", st.seed.home.app_start)));
        routes.put("api/index/hppopad", r -> ok("ok", m("app_start", st.seed.home.home_pop_ad)));
        routes.put("api/edition/versioncheck", this::versionCheck);
        routes.put("api/goods/goodslist", this::goodsList);
        routes.put("api/goods/goodsdetail", this::goodsDetail);
        routes.put("api/goods/goods_price", this::goodsPrice);
        routes.put("api/goods/goods_comment", r -> ok("ok", m("goods_comment", comments(r.i("goods_id", 0)).stream().map(this::comment).toList())));
        routes.put("api/coupon/receivecoupon", this::receiveCoupon);
        routes.put("api/coupon/getcoupon", this::getCoupon);
        routes.put("api/coupon/ordercoupon", this::orderCoupon);
        routes.put("api/coupon/mycoupon", this::myCoupon);
        routes.put("api/cart/addtocart", this::addToCart);
        routes.put("api/cart/cartlist", this::cartList);
        routes.put("api/cart/changenumber", this::changeNumber);
        routes.put("api/cart/delcartgoods", this::delCartGoods);
        routes.put("api/flow/checkout", this::checkOut);
        routes.put("api/flow/changeprice", this::changePrice);
        routes.put("api/flow/done", this::done);
        routes.put("api/flow/ordercheck", this::orderCheck);
        routes.put("api/flow/watingpay", this::watingPay);
        routes.put("api/sms/sendsms", this::sendSms);
        routes.put("api/register/signup", this::signUp);
        routes.put("api/register/signin", this::signIn);
        routes.put("api/register/forgetpwd", this::forgetPwd);
        routes.put("api/token/index", this::token);
        routes.put("api/user/index", this::userInfo);
        routes.put("api/user/getmyteam", r -> { auth(r); return ok("ok", m("list", List.of())); });
        routes.put("api/user/getregionlist", this::regionList);
        routes.put("api/user/addresslist", this::addressList);
        routes.put("api/user/addresssave", this::addressSave);
        routes.put("api/user/addresssetdefault", this::addressSetDefault);
        routes.put("api/user/deleteaddress", this::deleteAddress);
        routes.put("api/farm/farm_index", r -> farms(r, ""));
        routes.put("api/farm/article_search", r -> farms(r, r.s("keywords")));
        routes.put("api/article/articleindex", r -> ok("ok", m("cat", st.seed.articleCategories)));
        routes.put("api/article/articlebest", r -> articles(r, true));
        routes.put("api/article/articlelist", r -> articles(r, false));
        routes.put("api/article/articleclick", this::articleClick);
    }

    /**
     * An unknown route is not answered with a Reply: it throws a 404 ApiError, the same way
     * handler failures are reported.
     */
    Object call(String route, Req r) {
        Function<Req, Object> h = routes.get(route);
        if (h == null) throw new ApiError(404, "接口不存在");
        return h.apply(r);
    }

    // ---- helpers ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Expects alternating key/value pairs with String keys. An odd count fails when reading
        // the value after the last key, and a non-String key fails the cast. A repeated key keeps
        // its first position but takes the later value.
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /**
     * Success uses code 200. Handlers that find nothing build new Reply(201, msg, null)
     * themselves, so an empty page is a reply rather than an error.
     */
    static Reply ok(String msg, Object data) { return new Reply(200, msg, data); }

    static ApiError err(int code, String msg) { return new ApiError(code, msg); }

    /**
     * Both private_key and token must match a user in Store. Handlers call this first so that they
     * fail with 401 before reading anything else.
     */
    User auth(Req r) {
        User u = st.user(r.s("private_key"), r.s("token"));
        if (u == null) throw err(401, "请先登录");
        return u;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        // Page numbers below 1 count as page 1. For example, page 3 with size 10 starts at 20;
        // with 25 items it returns items 20 to 24, and page 4 returns an empty list. The result of
        // subList is a view of the list passed in.
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        // "1, 2,,3" gives [1, 2, 3]: blank pieces are skipped and the rest trimmed. An empty
        // string gives an empty list, and any non-numeric piece fails the whole call with 400.
        for (String s : csv.split(",")) {
            if (s.isBlank()) continue;
            try { out.add(Integer.parseInt(s.trim())); } catch (NumberFormatException e) { throw err(400, "参数错误"); }
        }
        return out;
    }

    Goods onSale(int id) {
        Goods g = st.goods.get(id);
        // Goods that exist but are off sale are reported exactly like missing ids.
        if (g == null || !g.is_on_sale) throw err(404, "商品不存在");
        return g;
    }

    /**
     * Exactly eleven digits with a leading 1; no spaces or prefix are allowed.
     */
    static boolean validMobile(String s) { return s.matches("1\\d{10}"); }

    private long now() { return System.currentTimeMillis(); }

    // ---- template users list (User: login, avatar_url) ----
    private Object users(Req r) {
        int since = r.i("since", 0), per = r.i("per_page", 30);
        // Lists users whose id is above since. A per_page of zero or less falls back to 30, the
        // same as when it is absent.
        return st.users.stream().filter(u -> u.user_id > since).limit(per > 0 ? per : 30)
                .map(u -> m("id", u.user_id, "login", u.user_name, "avatar_url", st.seed.vip.headimgurl)).toList();
    }

    // ---- home, version ----
    private Object index(Req r) {
        Store.Home h = st.seed.home;
        return ok("ok", m("top_cat", h.top_cat, "banners", h.banners, "navs", h.navs, "index_ad", h.index_ad,
                "toutiao", h.toutiao_article_ids.stream().map(st.articles::get).map(a -> m("article_id", a.article_id, "title", a.title)).toList(),
                "farm", h.farm_blocks.stream().map(st.farms::get).map(f -> m("farm_id", f.farm_id, "tit", f.tit, "tit_k", f.tit_k,
                        "title", f.title, "keywords", String.join(" ", f.keywords), "file_url", f.file_url, "article_url", "/h5/farm/" + f.farm_id,
                        "type", f.type, "video_url", f.video_url, "video_img_url", f.video_img_url,
                        "goods_list", f.goods_ids.stream().map(st.goods::get)
                                .map(g -> m("goods_id", g.goods_id, "goods_name", g.goods_name, "original_img", g.original_img)).toList())).toList(),
                "top_goods", h.top_goods.goods_ids.stream().map(st.goods::get).map(g -> m("goods_id", g.goods_id, "tit", h.top_goods.tit,
                        "tit_k", h.top_goods.tit_k, "goods_name", g.goods_name, "original_img", g.original_img, "vip_price", g.vip_price)).toList(),
                "top_goods_bg", h.top_goods_bg));
    }

    private Object versionCheck(Req r) {
        Store.Version v = st.seed.settings.latestVersion;
        // The client's version code is compared with the seeded latest one. When the client is not
        // older, is_new is "0" and type is forced to 0, while title, desc and the link are still
        // sent.
        boolean newer = v.versionCode > r.i("verson", 0);
        return ok(newer ? "发现新版本" : "已是最新版本", m("is_new", newer ? "1" : "0", "type", newer ? v.type : 0, "title", v.title,
                "desc", v.desc, "new_verson", v.name, "version_url", v.apk));
    }

    // ---- goods ----
    private Object goodsList(Req r) {
        String tag = r.s("tag_name"), search = r.s("search").toLowerCase(), sort = r.s("sort"), couponId = r.s("coupon_id");
        int cat = r.i("cat_id", 0);
        // A coupon_id that is present but does not name a coupon leaves coupon null; the coupon
        // filter below then drops every item, so the reply is the 201 empty case.
        Coupon coupon = couponId.isEmpty() ? null : st.coupons.get(r.i("coupon_id", -1));
        Comparator<Goods> cmp = switch (sort) {
            case "price" -> Comparator.comparing(Store::basePrice);
            case "count" -> Comparator.comparingInt(g -> g.sales);
            default -> null;
        };
        // The default order sorts by sort_order, then goods_id, and ignores the order parameter.
        // Only the price and count sorts can be reversed with "desc".
        if (cmp == null) cmp = Comparator.<Goods>comparingInt(g -> g.sort_order).thenComparingInt(g -> g.goods_id);
        else if ("desc".equalsIgnoreCase(r.s("order"))) cmp = cmp.reversed();
        // Lists from the seed goods list, not the goods map. The filters are all combined, and
        // each is skipped when its parameter is empty or, for cat_id, not positive. The search is
        // a case-insensitive substring match over name, brief and keywords.
        List<Goods> all = st.seed.goods.stream().filter(g -> g.is_on_sale)
                .filter(g -> tag.isEmpty() || g.tags.contains(tag))
                .filter(g -> search.isEmpty() || (g.goods_name + " " + g.goods_brief + " " + g.keywords).toLowerCase().contains(search))
                .filter(g -> cat <= 0 || st.inCategory(g.cat_id, cat))
                .filter(g -> couponId.isEmpty() || coupon != null && st.inScope(coupon, g))
                .sorted(cmp).toList();
        List<Goods> list = page(all, r.i("page", 1), st.seed.settings.pageSize);
        if (list.isEmpty()) return new Reply(201, "没有更多商品了", null);
        return ok("ok", m("goods_lists", list.stream().map(g -> m("goods_id", g.goods_id, "goods_name", g.goods_name,
                "goods_brief", g.goods_brief, "original_img", g.original_img, "goods_thumb", g.thumb, "market_price", g.market_price,
                "shop_price", g.shop_price, "vip_price", g.vip_price)).toList()));
    }

    private List<Comment> comments(int goodsId) {
        // Newest first by add_time, using the natural order of its type. The same list serves the
        // comment route and the three-comment preview in goodsDetail.
        return st.seed.comments.stream().filter(c -> c.goods_id == goodsId)
                .sorted(Comparator.comparing((Comment c) -> c.add_time).reversed()).toList();
    }

    private Map<String, Object> comment(Comment c) {
        return m("comment_id", c.comment_id, "comment_type", 0, "id_value", c.goods_id, "user_id", 0, "user_name", c.user_name,
                "hide_username", 0, "user_headimg", c.user_headimg, "comment_rank", c.comment_rank, "content", c.content, "add_time", c.add_time);
    }

    private Object goodsDetail(Req r) {
        Goods g = onSale(r.i("goods_id", 0));
        // Login is optional here. Without a valid key and token, u is null and user_is_vip is
        // reported as "0".
        User u = st.user(r.s("private_key"), r.s("token"));
        Map<String, Object> attrs = new LinkedHashMap<>();
        // One entry per attribute group, keyed by the attr_id as a string, in the order of the
        // goods' attrs. Each entry carries that group's values with their extra price.
        for (Attr a : g.attrs) {
            attrs.put(String.valueOf(a.attr_id), a.values.stream().map(v -> m("goods_attr_id", v.goods_attr_id, "goods_id", g.goods_id,
                    "attr_id", a.attr_id, "attr_value", v.value, "attr_price", v.price, "attr_name", a.attr_name)).toList());
        }
        boolean promo = Store.promo(g);
        List<Comment> cs = comments(g.goods_id);
        List<Object> gallery = new ArrayList<>();
        // Gallery image ids are 1-based positions in the gallery list.
        for (int i = 0; i < g.gallery.size(); i++) gallery.add(m("img_id", i + 1, "thumb_url", g.gallery.get(i), "img_original", g.gallery.get(i)));
        return ok("ok", m("goods_detail", m("goods_id", g.goods_id, "cat_id", g.cat_id, "goods_sn", g.goods_sn, "goods_name", g.goods_name,
                "goods_brief", g.goods_brief, "market_price", g.market_price, "shop_price", g.shop_price, "vip_price", g.vip_price,
                "goods_thumb", g.thumb, "original_img", g.original_img, "goods_desc", g.desc_html, "goods_number", g.stock,
                "promote_price", promo ? money(g.promote_price) : 0, "promote_start_date", Store.epoch(g.promote_start) / 1000,
                "promote_end_date", Store.epoch(g.promote_end) / 1000, "is_promote", promo ? 1 : 0,
                "is_promote_end", promo ? (Store.epoch(g.promote_end) - now()) / 1000 : 0,
                "user_is_vip", u != null && u.is_vip > 0 ? "1" : "0", "tel", st.seed.settings.servicePhone, "comment_count", cs.size(),
                "godos_attr", attrs, "goods_comment", cs.stream().limit(3).map(this::comment).toList()), "goods_gallery", gallery));
    }

    private Object goodsPrice(Req r) {
        Goods g = onSale(r.i("goods_id", 0));
        User u = st.user(r.s("private_key"), r.s("token"));
        // Every id must be a value of this goods, though unlike attrIds this does not require one
        // value per group or reject repeats.
        List<Integer> ids = ids(r.s("goods_attr_id"));
        for (int id : ids) if (Store.attrValue(g, id) == null) throw err(400, "商品属性不存在");
        boolean promo = Store.promo(g);
        BigDecimal attr = Store.attrSum(g, ids);
        // Promotion beats VIP, which beats shop price, and the attribute extras are then added.
        // For example, shop 10, VIP 8 and extras 2 give a VIP user 10 per unit outside a
        // promotion; number 3 makes the sum 30, and a number below 1 counts as 1.
        BigDecimal unit = (promo ? money(g.promote_price) : u != null && u.is_vip > 0 ? money(g.vip_price) : money(g.shop_price)).add(attr);
        return ok("ok", m("finale_price", unit, "sum_finale_price", unit.multiply(BigDecimal.valueOf(Math.max(1, r.i("number", 1)))),
                "vip_price", money(g.vip_price).add(attr), "promote_price", promo ? money(g.promote_price).add(attr) : BigDecimal.ZERO));
    }

    // ---- coupons ----
    private long claimed(User u, Coupon c) {
        // Counts every claim of this coupon by the user, used or not, so using a coupon does not
        // free a new claim. A null user counts as zero claims.
        return u == null ? 0 : st.userCoupons.stream().filter(x -> x.user_id == u.user_id && x.coupon_id == c.coupon_id).count();
    }

    private Object receiveCoupon(Req r) {
        Goods g = st.goods.get(r.i("goods_id", 0));
        User u = st.user(r.s("private_key"), r.s("token"));
        // Unknown goods give an empty list, and so the 201 reply. status "1" marks coupons the
        // user has already claimed up to per_user times.
        List<Object> list = g == null ? List.of() : st.seed.coupons.stream().filter(c -> !Store.expired(c) && st.inScope(c, g))
                .map(c -> (Object) m("id", c.coupon_id, "coupon_name", c.coupon_name, "coupon_type", c.coupon_type, "amount", c.amount,
                        "initial_amount", c.initial_amount, "is_vip", c.is_vip, "status", claimed(u, c) >= c.per_user ? "1" : "0",
                        "description", c.description, "end_time", Store.time(Store.epoch(c.end_time)))).toList();
        if (list.isEmpty()) return new Reply(201, "暂无可领取的优惠券", null);
        return ok("ok", m("list", list));
    }

    private Object getCoupon(Req r) {
        User u = auth(r);
        Coupon c = st.coupons.get(r.i("coupon_id", 0));
        if (c == null || Store.expired(c)) throw err(400, "优惠券不存在");
        if ("1".equals(c.is_vip) && u.is_vip <= 0) throw err(400, "仅限VIP会员领取");
        if (claimed(u, c) >= c.per_user) throw err(400, "您已领取过该优惠券");
        UserCoupon uc = new UserCoupon();
        uc.id = st.nextUc();
        uc.coupon_id = c.coupon_id;
        uc.user_id = u.user_id;
        uc.added = now();
        // The claim expires after valid_days days or at the coupon's own end, whichever comes
        // first. For example, 7 days adds 604,800,000 ms.
        uc.end = Math.min(now() + c.valid_days * 86_400_000L, Store.epoch(c.end_time));
        st.userCoupons.add(uc);
        return ok("领取成功", m("id", uc.id, "coupon_id", c.coupon_id));
    }

    private Map<String, Object> userCoupon(UserCoupon uc) {
        Coupon c = st.coupons.get(uc.coupon_id);
        return m("id", uc.id, "coupon_id", c.coupon_id, "coupon_name", c.coupon_name, "coupon_type", c.coupon_type, "amount", c.amount,
                "initial_amount", c.initial_amount, "description", c.description, "type_id", String.valueOf(c.coupon_id),
                "end_time", Store.time(uc.end), "status", uc.used ? "已使用" : uc.end <= now() ? "已过期" : "未使用");
    }

    private List<UserCoupon> usable(User u) {
        // Only claims that are not used and whose end is strictly in the future count. totals
        // accepts only these, and userInfo counts them.
        return st.userCoupons.stream().filter(x -> x.user_id == u.user_id && !x.used && x.end > now()).toList();
    }

    private Object orderCoupon(Req r) {
        User u = auth(r);
        JsonArray order;
        try {
            // An empty order parameter is read as an empty JSON array, which gives an empty list
            // of coupons. Text that is not a JSON array fails with 400.
            order = new Gson().fromJson(r.s("order").isEmpty() ? "[]" : r.s("order"), JsonArray.class);
        } catch (RuntimeException e) {
            throw err(400, "参数错误");
        }
        List<Object> list = new ArrayList<>();
        for (UserCoupon uc : usable(u)) {
            Coupon c = st.coupons.get(uc.coupon_id);
            BigDecimal sub = BigDecimal.ZERO;
            // Sums price times count of the order items whose goods fall in the coupon's scope.
            // These are the prices the client sent, whereas totals and scopeTotal price lines from
            // Store.unit.
            for (JsonElement e : order) {
                JsonObject o = e.getAsJsonObject();
                Goods g = st.goods.get(Integer.parseInt(o.get("goods_id").getAsString().trim()));
                if (g != null && st.inScope(c, g)) {
                    sub = sub.add(money(o.get("price").getAsString()).multiply(new BigDecimal(o.get("count").getAsString().trim())));
                }
            }
            // A coupon is offered only when the in-scope sum is positive and reaches its
            // initial_amount; an amount of exactly initial_amount qualifies.
            if (sub.signum() > 0 && sub.compareTo(money(c.initial_amount)) >= 0) list.add(userCoupon(uc));
        }
        return ok("ok", list);
    }

    private Object myCoupon(Req r) {
        User u = auth(r);
        List<UserCoupon> all = st.userCoupons.stream().filter(x -> x.user_id == u.user_id)
                .sorted(Comparator.comparingInt((UserCoupon x) -> x.id).reversed()).toList();
        int row = r.i("row", 0);
        return ok("ok", m("list", page(all, r.i("page", 1), row > 0 ? row : st.seed.settings.pageSize).stream().map(this::userCoupon).toList()));
    }

    // ---- cart ----
    private CartLine line(User u, int recId) {
        // A line owned by another user is reported as missing, the same as an unknown rec_id.
        return st.cart.stream().filter(l -> l.rec_id == recId && l.user_id == u.user_id).findFirst()
                .orElseThrow(() -> err(404, "购物车商品不存在"));
    }

    /** The picked attribute values: exactly one per attribute group, in group order. */
    private List<Integer> attrIds(Goods g, String csv) {
        List<Integer> picked = ids(csv), out = new ArrayList<>();
        for (Attr a : g.attrs) {
            // Collects the picked ids that belong to this group; anything other than one match
            // fails. For example, with colour {11,12} and size {21,22}, "12,21" gives [12,21].
            // "11,12,21" fails on colour, "12,12,21" fails too because the repeat matches twice,
            // and goods without attributes require an empty list.
            List<Integer> inGroup = picked.stream().filter(id -> a.values.stream().anyMatch(v -> v.goods_attr_id == id)).toList();
            if (inGroup.size() != 1) throw err(400, "请选择属性");
            out.add(inGroup.get(0));
        }
        // Catches picked ids that belong to no group: "12,21,99" passes both groups but leaves 99
        // unmatched. Because the output follows group order, "21,12" and "12,21" give the same
        // list, which lets addToCart merge them.
        if (out.size() != picked.size()) throw err(400, "请选择属性");
        return out;
    }

    private Object addToCart(Req r) {
        User u = auth(r);
        Goods g = onSale(r.i("goods_id", 0));
        int n = r.i("number", 0);
        if (n < 1) throw err(400, "数量不正确");
        List<Integer> attrs = attrIds(g, r.s("goods_attr_id"));
        boolean buyNow = "package_buy".equals(r.s("type_code"));
        // Buy-now adds always make a fresh line. A normal add merges into the user's non-buy-now
        // line with the same goods and the same attribute list.
        CartLine l = buyNow ? null : st.cart.stream().filter(x -> x.user_id == u.user_id && !x.buyNow && x.goods_id == g.goods_id
                && x.attrIds.equals(attrs)).findFirst().orElse(null);
        int total = n + (l == null ? 0 : l.number);
        // Stock is checked against the merged total. For example, with stock 5, a line of 3 plus 3
        // more is 6, which gives 400 and leaves the line unchanged.
        if (total > g.stock) throw err(400, "库存不足");
        if (l == null) {
            l = new CartLine();
            l.rec_id = st.nextRec();
            l.user_id = u.user_id;
            l.goods_id = g.goods_id;
            l.attrIds = attrs;
            l.buyNow = buyNow;
            l.added = now();
            st.cart.add(l);
        }
        l.number = total;
        return ok(buyNow ? "ok" : "已加入购物车", m("rec_id", String.valueOf(l.rec_id)));
    }

    private Object cartList(Req r) {
        User u = auth(r);
        // Buy-now lines are hidden from the cart, though lines() can still reach them by rec_id at
        // checkout. The newest line is shown first.
        List<CartLine> lines = st.cart.stream().filter(l -> l.user_id == u.user_id && !l.buyNow)
                .sorted(Comparator.comparingInt((CartLine l) -> l.rec_id).reversed()).toList();
        if (lines.isEmpty()) return new Reply(201, "购物车是空的", null);
        return ok("ok", m("cart_list", lines.stream().map(l -> {
            Goods g = st.goods.get(l.goods_id);
            // Off sale (3) is checked before short stock (4), so a line that is both shows only as
            // off sale.
            int type = !g.is_on_sale ? 3 : l.number > g.stock ? 4 : 1;
            return m("rec_id", l.rec_id, "goods_id", g.goods_id, "goods_sn", g.goods_sn, "goods_name", g.goods_name,
                    "goods_attr", Store.attrText(g, l.attrIds), "goods_attr_id", String.join(",", l.attrIds.stream().map(String::valueOf).toList()),
                    "goods_price", fmt(Store.unit(g, l.attrIds)), "goods_number", l.number, "type", type,
                    "type_info", type == 3 ? "商品下架" : type == 4 ? "商品库存不足" : "", "add_time", Store.time(l.added),
                    "original_img", g.original_img, "goods_thumb", g.thumb);
        }).toList()));
    }

    private Object changeNumber(Req r) {
        User u = auth(r);
        CartLine l = line(u, r.i("rec_id", 0));
        int n = r.i("number", 0);
        if (n < 1) throw err(400, "数量不正确");
        // Sets the absolute quantity rather than adding to it, and only checks stock; an off-sale
        // line can still be changed here.
        if (n > st.goods.get(l.goods_id).stock) throw err(400, "库存不足");
        l.number = n;
        return ok("修改成功", null);
    }

    private Object delCartGoods(Req r) {
        User u = auth(r);
        st.cart.remove(line(u, r.i("rec_id", 0)));
        return ok("删除成功", null);
    }

    // ---- checkout, orders ----
    private List<CartLine> lines(User u, String recIds) {
        List<CartLine> lines = new ArrayList<>();
        // Each rec_id must be the user's line, on sale and within stock, or the whole call fails.
        // A repeated rec_id adds the same line twice.
        for (int id : ids(recIds)) {
            CartLine l = line(u, id);
            Goods g = st.goods.get(l.goods_id);
            if (!g.is_on_sale) throw err(400, g.goods_name + " 已下架");
            if (l.number > g.stock) throw err(400, g.goods_name + " 库存不足");
            lines.add(l);
        }
        if (lines.isEmpty()) throw err(400, "请选择商品");
        return lines;
    }

    private BigDecimal scopeTotal(Coupon c, List<CartLine> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (CartLine l : lines) {
            Goods g = st.goods.get(l.goods_id);
            // Uses Store.unit per line, so the coupon threshold is checked against server prices
            // for in-scope lines only.
            if (st.inScope(c, g)) sum = sum.add(Store.unit(g, l.attrIds).multiply(BigDecimal.valueOf(l.number)));
        }
        return sum;
    }

    /** The pricing rules shared by checkOut, changePrice and done. */
    private Totals totals(User u, List<CartLine> lines, String userCouponId, String card) {
        Totals t = new Totals();
        for (CartLine l : lines) {
            Goods g = st.goods.get(l.goods_id);
            BigDecimal n = BigDecimal.valueOf(l.number);
            t.goods = t.goods.add(Store.unit(g, l.attrIds).multiply(n));
            t.count += l.number;
            // VIP users get shop minus VIP price per unit, but only on goods with no current
            // promotion. The goods total itself comes from Store.unit.
            if (u.is_vip > 0 && !Store.promo(g)) t.vip = t.vip.add(money(g.shop_price).subtract(money(g.vip_price)).multiply(n));
        }
        BigDecimal due = t.goods.subtract(t.vip);
        // Shipping is free when the total after the VIP discount reaches the threshold.
        t.shipping = due.compareTo(money(st.seed.settings.freeShippingThreshold)) >= 0 ? 0 : st.seed.settings.shippingFee;
        // Empty, "0" and "-1" all mean no coupon. Any other value must name a usable claim of this
        // user whose coupon reaches initial_amount on in-scope lines; a non-numeric id parses to
        // 0, matches nothing and gives 400.
        if (!userCouponId.isEmpty() && !userCouponId.equals("0") && !userCouponId.equals("-1")) {
            int ucId = parseOr(userCouponId, 0);
            UserCoupon uc = usable(u).stream().filter(x -> x.id == ucId).findFirst().orElse(null);
            Coupon c = uc == null ? null : st.coupons.get(uc.coupon_id);
            BigDecimal scope = c == null ? BigDecimal.ZERO : scopeTotal(c, lines);
            if (c == null || scope.signum() <= 0 || scope.compareTo(money(c.initial_amount)) < 0) throw err(400, "优惠券不可用");
            t.uc = uc;
            t.coupon = money(c.amount);
        }
        // The coupon can cut the amount to zero but not below it. For example, goods 100, VIP
        // discount 10 and a threshold of 99 leave 90 due; if the fee is 10 this gives 100, and a
        // 20 coupon leaves 80. A card with 50 left then covers 50 and the amount is 30.
        BigDecimal left = due.add(BigDecimal.valueOf(t.shipping)).subtract(t.coupon).max(BigDecimal.ZERO);
        if (!card.isEmpty()) {
            BigDecimal rest = st.cardLeft.get(card);
            if (rest == null || rest.signum() <= 0) throw err(400, "礼品卡无效");
            // The card covers at most what is left, so its remaining balance is never taken below
            // zero. The balance is only deducted in done.
            t.card = rest.min(left);
            t.cardCode = card;
        }
        t.amount = left.subtract(t.card);
        return t;
    }

    private Address owned(User u, int id) {
        return st.addresses.stream().filter(a -> a.address_id == id && a.user_id == u.user_id).findFirst().orElse(null);
    }

    /** The given address if it is the user's, else the default one, else the first one, else null. */
    private Address pickAddress(User u, String id) {
        // A non-numeric id, or one owned by someone else, falls through to the user's default
        // address, then to their first address.
        Address a = owned(u, parseOr(id, -1));
        if (a != null) return a;
        List<Address> mine = st.addresses.stream().filter(x -> x.user_id == u.user_id).toList();
        return mine.stream().filter(x -> x.isDefault).findFirst().orElse(mine.isEmpty() ? null : mine.get(0));
    }

    private static int parseOr(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    Map<String, Object> address(Address a) {
        // Country is fixed at region 1, and fields the store does not keep are sent as empty
        // strings.
        return m("address_id", a.address_id, "address_name", "", "user_id", a.user_id, "consignee", a.consignee, "email", "",
                "country", 1, "province", a.province, "city", a.city, "district", a.district, "country_name", st.regionName(1),
                "province_name", st.regionName(a.province), "city_name", st.regionName(a.city), "district_name", st.regionName(a.district),
                "address", a.address, "zipcode", a.zipcode, "tel", "", "mobile", a.mobile, "sign_building", "", "best_time", "",
                "is_default", a.isDefault ? 1 : 0, "update_time", (int) (a.updated / 1000));
    }

    private Map<String, Object> orderLine(CartLine l) {
        Goods g = st.goods.get(l.goods_id);
        return m("rec_id", l.rec_id, "goods_id", g.goods_id, "goods_name", g.goods_name, "goods_attr", Store.attrText(g, l.attrIds),
                "goods_price", fmt(Store.unit(g, l.attrIds)), "goods_number", l.number, "original_img", g.original_img);
    }

    private Object checkOut(Req r) {
        User u = auth(r);
        List<CartLine> lines = lines(u, r.s("rec_id_str"));
        // The checkout page is priced without coupon or card. The placeholder consignee uses
        // address_id -1 when the user has no address.
        Totals t = totals(u, lines, "", "");
        Address a = pickAddress(u, r.s("address_id"));
        Object consignee = a != null ? address(a) : m("address_id", -1, "consignee", "", "mobile", "", "country_name", "",
                "province_name", "", "city_name", "", "district_name", "", "address", "");
        return ok("ok", m("cart_goods", lines.stream().map(this::orderLine).toList(), "consignee", consignee,
                "total", m("goods_price", fmt(t.goods), "shop_price_formated", fmt(t.goods), "vip_chajia", t.vip.signum() == 0 ? "0" : fmt(t.vip),
                        "shipping_fee", t.shipping, "amount_formated", fmt(t.amount), "real_goods_count", t.count),
                "payment", st.seed.settings.payments, "user_money", fmt(u.money)));
    }

    private Object changePrice(Req r) {
        User u = auth(r);
        List<CartLine> lines = lines(u, r.s("rec_id_str"));
        // Prices with the chosen coupon and card without storing anything, so it can be called
        // repeatedly as the selection changes.
        Totals t = totals(u, lines, r.s("use_coupon_id"), r.s("coupon_card"));
        return ok("ok", m("shop_price", t.goods, "shop_price_formated", fmt(t.goods), "market_price", t.goods, "market_price_formated", fmt(t.goods),
                "vip_price", t.vip, "use_coupon_amount", fmt(t.coupon), "use_coupon_card", fmt(t.card), "shipping_fee", t.shipping,
                "shipping_fee_formated", t.shipping, "amount", t.amount, "amount_formated", fmt(t.amount), "real_goods_count", t.count, "surplus", 0));
    }

    private Map<String, Object> payInfo(Order o) {
        // Alipay gets a query string with the order number and amount; any other pay code gets a
        // map whose app fields are blank apart from a random nonce and a timestamp.
        if ("alipay".equals(o.pay_code)) return m("order_id", String.valueOf(o.order_id), "pay_info", "out_trade_no=" + o.order_sn + "&total_amount=" + fmt(o.amount));
        return m("order_id", String.valueOf(o.order_id), "pay_info", m("appid", "", "partnerid", "", "prepayid", "",
                "noncestr", st.hex(8), "timestamp", String.valueOf(now() / 1000), "sign", ""));
    }

    private Object done(Req r) {
        User u = auth(r);
        List<CartLine> lines = lines(u, r.s("rec_id_str"));
        String pay = r.s("pay_code");
        if (!Set.of("weixin", "alipay", "balance").contains(pay)) throw err(400, "支付方式不正确");
        // Every check that can fail (pay code, coupon, card, address, balance) runs before the
        // first change below. A refused order therefore leaves the cart, coupons, card balances
        // and stock untouched.
        Totals t = totals(u, lines, r.s("use_coupon_id"), r.s("coupon_card"));
        Address a = pickAddress(u, r.s("address_id"));
        if (a == null) throw err(400, "请选择收货地址");
        // An order is paid at once when paid from balance or when the coupon and card bring the
        // amount to zero.
        boolean balance = pay.equals("balance"), paid = balance || t.amount.signum() == 0;
        if (balance && u.money.compareTo(t.amount) < 0) throw err(400, "余额不足");
        Order o = new Order();
        o.order_id = st.nextOrder();
        // The order number is the first eight digits of the formatted current time followed by the
        // order id zero-padded to six digits, so id 42 ends in 000042.
        o.order_sn = Store.time(now()).replaceAll("\\D", "").substring(0, 8) + String.format("%06d", o.order_id);
        o.user_id = u.user_id;
        o.lines = lines.stream().map(this::orderLine).toList();
        o.address = address(a);
        o.goodsTotal = t.goods;
        o.vip = t.vip;
        o.shipping = t.shipping;
        o.coupon = t.coupon;
        o.card = t.card;
        o.amount = t.amount;
        o.postscript = r.s("postscript");
        o.pay_code = pay;
        o.add_time = Store.time(now());
        if (t.uc != null) t.uc.used = true;
        if (t.cardCode != null) st.cardLeft.put(t.cardCode, st.cardLeft.get(t.cardCode).subtract(t.card));
        // Stock is taken for every order, paid or not, but sales only grow for paid ones. The
        // ordered lines leave the cart either way.
        for (CartLine l : lines) {
            Goods g = st.goods.get(l.goods_id);
            g.stock -= l.number;
            if (paid) g.sales += l.number;
            st.cart.remove(l);
        }
        if (balance) u.money = u.money.subtract(t.amount);
        if (paid) o.pay_status = 1;
        st.orders.add(o);
        return balance ? ok("支付成功", m("order_id", String.valueOf(o.order_id))) : ok("订单已提交", payInfo(o));
    }

    Order order(User u, String id) {
        int oid = parseOr(id, 0);
        // A non-numeric id becomes 0. Orders of other users are reported as missing.
        return st.orders.stream().filter(o -> o.order_id == oid && o.user_id == u.user_id).findFirst().orElseThrow(() -> err(404, "订单不存在"));
    }

    private Object orderCheck(Req r) {
        Order o = order(auth(r), r.s("order_id"));
        Map<String, Object> d = m("order_id", String.valueOf(o.order_id), "pay_status", o.pay_status, "check_order_url", "/h5/order/" + o.order_id);
        // An unpaid order is a 201 reply that still carries the order data, not an error.
        return o.pay_status == 1 ? ok("支付成功", d) : new Reply(201, "订单未支付", d);
    }

    private Object watingPay(Req r) {
        Order o = order(auth(r), r.s("order_id"));
        if (o.pay_status == 1) throw err(400, "订单已支付");
        String pay = r.s("pay_code");
        if (!pay.equals("weixin") && !pay.equals("alipay")) throw err(400, "支付方式不正确");
        o.pay_code = pay;
        // Only switches the pay code and issues new pay info; the order stays unpaid here.
        return ok("ok", payInfo(o));
    }

    // ---- account ----
    private Object sendSms(Req r) {
        String purpose = r.s("code"), mobile = r.s("mobile_phone");
        if (!validMobile(mobile)) throw err(400, "手机号格式不正确");
        User u = st.byMobile(mobile);
        switch (purpose) {
            // Registration codes need an unknown number, and login and reset codes need a known
            // one.
            case "register" -> { if (u != null) throw err(400, "该手机号已注册"); }
            case "app_login", "forget_pwd" -> { if (u == null) throw err(400, "该手机号未注册"); }
            default -> throw err(400, "短信类型不正确");
        }
        Store.Settings cfg = st.seed.settings;
        Sms prev = st.sms.get(purpose + ":" + mobile);
        // Throttled per purpose and number. For example, with a 60-second resend limit, a second
        // request 30 seconds later fails, while a code for another purpose can still be sent.
        if (prev != null && now() - prev.sentAt < cfg.smsResendSeconds * 1000L) throw err(400, "发送太频繁，请稍后再试");
        Sms s = new Sms();
        s.code = st.smsCode();
        s.sentAt = now();
        s.expires = now() + cfg.smsTtlSeconds * 1000L;
        st.sms.put(purpose + ":" + mobile, s);
        // The message carries the code itself and its lifetime in whole minutes.
        return ok("验证码已发送（测试码：" + s.code + "，" + cfg.smsTtlSeconds / 60 + "分钟内有效）", null);
    }

    /** Checks and uses up the SMS code for this purpose and phone. */
    private void useSms(String purpose, String mobile, String code) {
        Sms s = st.sms.get(purpose + ":" + mobile);
        // A wrong code leaves the stored one in place, so the user can retry until it expires;
        // only a correct code is removed.
        if (s == null || !s.code.equals(code) || now() > s.expires) throw err(400, "验证码错误或已过期");
        st.sms.remove(purpose + ":" + mobile);
    }

    private Object signUp(Req r) {
        String name = r.s("username"), mobile = r.s("mobile_phone"), pwd = r.s("password");
        if (name.isEmpty()) throw err(400, "请输入用户名");
        if (st.users.stream().anyMatch(u -> u.user_name.equals(name))) throw err(400, "用户名已存在");
        if (!validMobile(mobile)) throw err(400, "手机号格式不正确");
        if (st.byMobile(mobile) != null) throw err(400, "该手机号已注册");
        if (pwd.length() < 6) throw err(400, "密码至少6位");
        // The field checks come first, so a refused sign-up does not use up the SMS code.
        useSms("register", mobile, r.s("mobile_code"));
        st.newUser(name, mobile, pwd, money(st.seed.settings.newUserBalance));
        return ok("注册成功", null);
    }

    private Object signIn(Req r) {
        String method = r.s("method"), mobile = r.s("mobile_phone");
        if (!method.equals("mobile_password") && !method.equals("mobile_code")) throw err(400, "登录方式不正确");
        User u = st.byMobile(mobile);
        if (u == null) throw err(400, "该手机号未注册");
        if (method.equals("mobile_password")) {
            if (!st.passwordOk(u, r.s("password"))) throw err(400, "密码错误");
        } else {
            useSms("app_login", mobile, r.s("mobile_code"));
        }
        // The key is made on the first login and then reused, so logging in again does not log out
        // other sessions.
        if (u.private_key == null) u.private_key = st.hex(16);
        return ok("登录成功", m("private_key", u.private_key, "is_vip", String.valueOf(u.is_vip)));
    }

    private Object token(Req r) {
        User u = st.byKey(r.s("private_key"));
        if (u == null) throw err(401, "登录已失效，请重新登录");
        String t = st.hex(16);
        // Each call adds a token and keeps the older ones, so every token issued for a key stays
        // valid for auth.
        u.tokens.add(t);
        return ok("ok", m("token", t));
    }

    private Object forgetPwd(Req r) {
        String mobile = r.s("mobile_phone"), pwd = r.s("password");
        User u = st.byMobile(mobile);
        if (u == null) throw err(400, "该手机号未注册");
        if (pwd.length() < 6) throw err(400, "密码至少6位");
        useSms("forget_pwd", mobile, r.s("mobile_code"));
        st.setPassword(u, pwd);
        return ok("密码修改成功", null);
    }

    private Object userInfo(Req r) {
        User u = auth(r);
        // A deep copy is filled in, so the counts never leak into the shared seed between
        // requests.
        JsonObject navs = st.seed.userNavs.deepCopy();
        long unpaid = st.orders.stream().filter(o -> o.user_id == u.user_id && o.pay_status == 0).count();
        long all = st.orders.stream().filter(o -> o.user_id == u.user_id).count();
        for (Map.Entry<String, JsonElement> group : navs.entrySet()) {
            for (JsonElement e : group.getValue().getAsJsonArray()) {
                JsonObject nav = e.getAsJsonObject();
                nav.addProperty("num", switch (nav.get("code").getAsString()) {
                    case "waitpay" -> unpaid;
                    // Every order that is not unpaid counts as waiting for receipt.
                    case "wait_receive" -> all - unpaid;
                    case "all" -> all;
                    case "coupon" -> (long) usable(u).size();
                    default -> 0L;
                });
            }
        }
        Store.Vip v = st.seed.vip;
        return ok("ok", m("user_info", m("user_id", u.user_id, "user_name", u.user_name, "mobile_phone", u.mobile, "headimgurl", v.headimgurl,
                "is_vip", u.is_vip, "user_number", u.user_number, "user_qrcode", v.user_qrcode, "vip_image", v.vip_image,
                "become_vip_link", v.become_vip_link, "user_navs", navs)));
    }

    // ---- regions, addresses ----
    private Object regionList(Req r) {
        int parent = r.i("region_id", 0);
        // Returns the children of region_id, with 0 as the parent when none is given, in region id
        // order.
        return ok("ok", m("list", st.seed.regions.stream().filter(x -> x.parent_id == parent).sorted(Comparator.comparingInt(x -> x.region_id))
                .map(x -> m("region_id", x.region_id, "region_name", x.region_name, "parent_id", x.parent_id)).toList()));
    }

    private Object addressList(Req r) {
        User u = auth(r);
        List<Address> mine = st.addresses.stream().filter(a -> a.user_id == u.user_id)
                .sorted(Comparator.comparing((Address a) -> !a.isDefault).thenComparing(a -> -a.address_id)).toList();
        if (mine.isEmpty()) return new Reply(201, "暂无收货地址", null);
        return ok("ok", m("list", mine.stream().map(this::address).toList()));
    }

    private Object addressSave(Req r) {
        User u = auth(r);
        String id = r.s("address_id"), mobile = r.s("mobile");
        // Any non-empty province, city or district field means a region was sent; all three must
        // then form a chain from region 1 down through province and city to district.
        boolean region = !(r.s("province") + r.s("city") + r.s("district")).isEmpty();
        int p = r.i("province", 0), c = r.i("city", 0), d = r.i("district", 0);
        if (region && !(st.regions.containsKey(p) && st.regions.get(p).parent_id == 1 && st.regions.containsKey(c)
                && st.regions.get(c).parent_id == p && st.regions.containsKey(d) && st.regions.get(d).parent_id == c)) {
            throw err(400, "请选择正确的所在地区");
        }
        if (!mobile.isEmpty() && !validMobile(mobile)) throw err(400, "手机号格式不正确");
        Address a;
        if (parseOr(id, 0) <= 0) {
            if (r.s("consignee").isEmpty()) throw err(400, "请填写收货人");
            if (mobile.isEmpty()) throw err(400, "手机号格式不正确");
            if (!region) throw err(400, "请选择所在地区");
            if (r.s("address").isEmpty()) throw err(400, "请填写详细地址");
            a = new Address();
            a.address_id = st.nextAddr();
            a.user_id = u.user_id;
            a.zipcode = "";
            // A new address becomes the default only when it is the user's first.
            a.isDefault = st.addresses.stream().noneMatch(x -> x.user_id == u.user_id);
            st.addresses.add(a);
        } else {
            a = owned(u, parseOr(id, 0));
            if (a == null) throw err(404, "地址不存在");
        }
        // Consignee, mobile and address change only when sent non-empty; zipcode changes whenever
        // its key is present, even as an empty value.
        if (!r.s("consignee").isEmpty()) a.consignee = r.s("consignee");
        if (!mobile.isEmpty()) a.mobile = mobile;
        if (!r.s("address").isEmpty()) a.address = r.s("address");
        if (r.params.containsKey("zipcode")) a.zipcode = r.s("zipcode");
        // The region is written as sent: an edit that leaves it out blanks it.
        a.province = p;
        a.city = c;
        a.district = d;
        a.updated = now();
        return ok("保存成功", m("address_id", a.address_id));
    }

    private Object addressSetDefault(Req r) {
        User u = auth(r);
        Address a = owned(u, r.i("address_id", 0));
        if (a == null) throw err(404, "地址不存在");
        // Clears the flag on all of the user's addresses first, so exactly one stays default.
        st.addresses.stream().filter(x -> x.user_id == u.user_id).forEach(x -> x.isDefault = false);
        a.isDefault = true;
        return ok("设置成功", null);
    }

    private Object deleteAddress(Req r) {
        User u = auth(r);
        Address a = owned(u, r.i("address_id", 0));
        if (a == null) throw err(404, "地址不存在");
        st.addresses.remove(a);
        if (a.isDefault) {
            // When the default is deleted, the remaining address with the highest id takes over;
            // if none remains, nothing is marked.
            st.addresses.stream().filter(x -> x.user_id == u.user_id).max(Comparator.comparingInt(x -> x.address_id))
                    .ifPresent(x -> x.isDefault = true);
        }
        return ok("删除成功", null);
    }

    // ---- farms, articles ----
    private Object farms(Req r, String keywords) {
        String city = r.s("city"), kw = keywords.trim().toLowerCase();
        int rows = r.i("rows", 0);
        List<Farm> all = st.seed.farms.stream()
                .filter(f -> city.isEmpty() || city.equals("全部") || f.city.equals(city))
                .filter(f -> kw.isEmpty() || (f.title + " " + String.join(" ", f.keywords) + " "
                        + String.join(" ", f.goods_ids.stream().map(id -> st.goods.get(id).goods_name).toList())).toLowerCase().contains(kw))
                .toList();
        List<Farm> list = page(all, r.i("page", 1), rows > 0 ? rows : st.seed.settings.pageSize);
        if (list.isEmpty()) return new Reply(201, "暂无农场", null);
        return ok("ok", m("list", list.stream().map(f -> m("farm_id", f.farm_id, "title", f.title, "city", f.city, "keywords", f.keywords,
                "file_url", f.file_url, "video_url", f.video_url, "type", f.type, "article_url", "/h5/farm/" + f.farm_id,
                "goods_list", f.goods_ids.stream().map(st.goods::get).map(g -> m("goods_id", g.goods_id, "goods_thumb", g.thumb,
                        "goods_name", g.goods_name, "goods_brief", g.goods_brief, "goods_vip_price", g.vip_price, "shop_price", g.shop_price)).toList()))
                .toList()));
    }

    private Object articles(Req r, boolean best) {
        String cat = r.s("cat_id");
        // The best list ignores cat_id; otherwise articles must match it exactly. Newest first in
        // either case.
        List<Article> all = st.seed.articles.stream().filter(a -> best ? a.is_best : a.cat_id.equals(cat))
                .sorted(Comparator.comparing((Article a) -> a.add_time).reversed()).toList();
        List<Article> list = page(all, r.i("page", 1), st.seed.settings.pageSize);
        if (list.isEmpty()) return new Reply(201, "没有更多文章了", null);
        return ok("ok", m("list", list.stream().map(a -> m("article_id", a.article_id, "type", a.type, "title", a.title,
                "click_count", a.click_count, "likenum", a.likenum, "comments", a.comments, "file_url", a.file_url, "video_url", a.video_url,
                "add_time", a.add_time, "article_url", "/index.php/api/article/index?article_id=" + a.article_id)).toList()));
    }

    private Object articleClick(Req r) {
        User u = auth(r);
        Article a = st.articles.get(r.i("article_id", 0));
        if (a == null) throw err(404, "文章不存在");
        boolean like = "1".equals(r.s("is_click"));
        // The user's liked set makes this idempotent: a repeat like or unlike finds nothing to add
        // or remove and leaves likenum as it is.
        if (like && u.liked.add(a.article_id)) a.likenum++;
        if (!like && u.liked.remove(a.article_id)) a.likenum--;
        return ok(like ? "点赞成功" : "已取消点赞", m("likenum", a.likenum, "is_click", u.liked.contains(a.article_id) ? 1 : 0));
    }
}
