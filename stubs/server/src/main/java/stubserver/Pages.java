// Stands in for the shop's backend: the plain HTML pages the app opens in its web view (article,
// farm, banner/VIP pages, orders, order detail, wallet, coupons). A stand-in written from the app's callers.
package stubserver;

import stubserver.ShopServer.Html;
import stubserver.ShopServer.Req;
import stubserver.Store.Article;
import stubserver.Store.Farm;
import stubserver.Store.Goods;
import stubserver.Store.Order;
import stubserver.Store.User;
import stubserver.Store.UserCoupon;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static stubserver.Store.fmt;

final class Pages {
    private final Store st;

    Pages(Store st) { this.st = st; }

    Html page(String route, Req r) {
        if (route.equals("api/article/index")) return article(r.i("article_id", 0));
        String[] p = route.split("/");
        String arg = p.length > 2 ? p[2] : "";
        // The web view appends privatekey (the last non-empty one wins; "0" means logged out).
        User u = st.byKey(r.s("privatekey"));
        return switch (p[1]) {
            case "farm" -> farm(parse(arg));
            case "page" -> seedPage(arg);
            case "orders" -> u == null ? login() : orders(u, r.s("status"));
            case "order" -> u == null ? login() : order(u, parse(arg));
            case "wallet" -> u == null ? login() : wallet(u);
            case "coupons" -> u == null ? login() : coupons(u);
            default -> missing();
        };
    }

    private static int parse(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return 0; }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Html doc(String title, String body) {
        return new Html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title></head>"
                + "<body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    private static Html missing() { return new Html(404, doc("页面不存在", "<p>没有找到这个页面。</p>").body()); }

    private static Html login() { return doc("请先登录", "<p>请先在 App 中登录后再查看此页面。</p>"); }

    private Html article(int id) {
        Article a = st.articles.get(id);
        if (a == null) return missing();
        a.click_count++;
        String media = a.type == 2 && !a.video_url.isEmpty()
                ? "<video src=\"" + a.video_url + "\" poster=\"" + a.file_url + "\" controls width=\"100%\"></video>"
                : "<img src=\"" + a.file_url + "\" width=\"100%\" alt=\"\">";
        String cat = st.seed.articleCategories.stream().filter(c -> c.cat_id.equals(a.cat_id)).map(c -> c.cat_name).findFirst().orElse("");
        return doc(a.title, "<p>文章 · " + esc(cat) + " · " + esc(a.add_time) + "</p><p>阅读 " + a.click_count + " · 点赞 " + a.likenum
                + " · 评论 " + a.comments + "</p>" + media + a.html);
    }

    private String goodsRows(List<Integer> ids) {
        StringBuilder sb = new StringBuilder("<table border=\"1\" cellpadding=\"4\"><tr><th></th><th>商品</th><th>价格</th><th>会员价</th></tr>");
        for (int id : ids) {
            Goods g = st.goods.get(id);
            sb.append("<tr><td><img src=\"").append(g.thumb).append("\" width=\"48\" alt=\"\"></td><td>").append(esc(g.goods_name))
                    .append("<br>").append(esc(g.goods_brief)).append("</td><td>¥").append(fmt(Store.basePrice(g)))
                    .append("</td><td>¥").append(esc(g.vip_price)).append("</td></tr>");
        }
        return sb.append("</table>").toString();
    }

    private Html farm(int id) {
        Farm f = st.farms.get(id);
        if (f == null) return missing();
        String media = f.type != 1 && !f.video_url.isEmpty()
                ? "<video src=\"" + f.video_url + "\" poster=\"" + f.video_img_url + "\" controls width=\"100%\"></video>"
                : "<img src=\"" + f.file_url + "\" width=\"100%\" alt=\"\">";
        return doc(f.title, "<p>农场 · " + esc(f.city) + " · " + esc(String.join(" / ", f.keywords)) + "</p>" + media + f.html
                + "<h2>农场好物</h2>" + goodsRows(f.goods_ids));
    }

    private Html seedPage(String slug) {
        return st.seed.pages.stream().filter(p -> p.slug.equals(slug)).findFirst().map(p -> doc(p.title, p.html)).orElseGet(Pages::missing);
    }

    private static String status(Order o) { return o.pay_status == 1 ? "已支付，待收货" : "待付款"; }

    private Html orders(User u, String status) {
        List<Order> list = st.orders.stream().filter(o -> o.user_id == u.user_id).filter(o -> switch (status) {
            case "waitpay" -> o.pay_status == 0;
            case "wait_receive" -> o.pay_status == 1;
            case "wait_evaluate" -> false;
            default -> true;
        }).sorted((a, b) -> b.order_id - a.order_id).toList();
        String title = switch (status) {
            case "waitpay" -> "待付款订单";
            case "wait_receive" -> "待收货订单";
            case "wait_evaluate" -> "待评价订单";
            default -> "全部订单";
        };
        StringBuilder sb = new StringBuilder("<p>" + esc(u.user_name) + " 的订单，共 " + list.size() + " 个。</p><ul>");
        for (Order o : list) {
            sb.append("<li><a href=\"/h5/order/").append(o.order_id).append("?privatekey=").append(u.private_key).append("\">订单 ")
                    .append(o.order_sn).append("</a> · ").append(o.add_time).append(" · ¥").append(fmt(o.amount)).append(" · ")
                    .append(status(o)).append(" · ").append(esc(o.lines.get(0).get("goods_name").toString()))
                    .append(o.lines.size() > 1 ? " 等" + o.lines.size() + "件" : "").append("</li>");
        }
        return doc(title, sb.append("</ul>").toString());
    }

    private Html order(User u, int id) {
        Order o = st.orders.stream().filter(x -> x.order_id == id && x.user_id == u.user_id).findFirst().orElse(null);
        if (o == null) return missing();
        StringBuilder sb = new StringBuilder("<p>订单号 " + o.order_sn + " · 下单时间 " + o.add_time + "</p><p>状态：" + status(o)
                + " · 支付方式：" + payName(o.pay_code) + "</p>");
        if (o.pay_status == 0) sb.append("<p>订单尚未支付，请在 App 中完成支付。</p>");
        Map<String, Object> a = o.address;
        sb.append("<h2>收货地址</h2><p>").append(esc((String) a.get("consignee"))).append(" ").append(esc((String) a.get("mobile"))).append("<br>")
                .append(esc("" + a.get("province_name") + a.get("city_name") + a.get("district_name") + a.get("address"))).append("</p>");
        sb.append("<h2>商品</h2><table border=\"1\" cellpadding=\"4\"><tr><th></th><th>商品</th><th>单价</th><th>数量</th></tr>");
        for (Map<String, Object> l : o.lines) {
            sb.append("<tr><td><img src=\"").append(l.get("original_img")).append("\" width=\"48\" alt=\"\"></td><td>")
                    .append(esc((String) l.get("goods_name"))).append("<br>").append(esc((String) l.get("goods_attr"))).append("</td><td>¥")
                    .append(l.get("goods_price")).append("</td><td>").append(l.get("goods_number")).append("</td></tr>");
        }
        sb.append("</table><h2>金额</h2><p>商品合计 ¥").append(fmt(o.goodsTotal)).append("<br>会员优惠 -¥").append(fmt(o.vip))
                .append("<br>运费 ¥").append(o.shipping).append("<br>优惠券 -¥").append(fmt(o.coupon)).append("<br>礼品卡 -¥").append(fmt(o.card))
                .append("<br><b>实付 ¥").append(fmt(o.amount)).append("</b></p>");
        if (!o.postscript.isEmpty()) sb.append("<p>留言：").append(esc(o.postscript)).append("</p>");
        return doc("订单详情", sb.toString());
    }

    private String payName(String code) {
        return st.seed.settings.payments.stream().filter(p -> code.equals(p.get("pay_code"))).map(p -> p.get("pay_name")).findFirst().orElse(code);
    }

    private Html wallet(User u) {
        StringBuilder sb = new StringBuilder("<p>" + esc(u.user_name) + " 的账户余额：<b>¥" + fmt(u.money) + "</b></p><h2>余额支付记录</h2><ul>");
        BigDecimal spent = BigDecimal.ZERO;
        for (Order o : st.orders) {
            if (o.user_id != u.user_id || o.pay_status != 1 || !"balance".equals(o.pay_code)) continue;
            spent = spent.add(o.amount);
            sb.append("<li>订单 ").append(o.order_sn).append(" · ").append(o.add_time).append(" · -¥").append(fmt(o.amount)).append("</li>");
        }
        return doc("我的钱包", sb.append("</ul><p>累计余额支付 ¥").append(fmt(spent)).append("</p>").toString());
    }

    private Html coupons(User u) {
        StringBuilder sb = new StringBuilder("<ul>");
        long now = System.currentTimeMillis();
        int n = 0;
        for (UserCoupon uc : st.userCoupons) {
            if (uc.user_id != u.user_id) continue;
            Store.Coupon c = st.coupons.get(uc.coupon_id);
            n++;
            sb.append("<li>").append(esc(c.coupon_name)).append("（").append(esc(c.coupon_type)).append("）· 减¥").append(c.amount)
                    .append(" · 满¥").append(c.initial_amount).append("可用 · ").append(esc(c.description)).append(" · 有效期至 ")
                    .append(Store.time(uc.end)).append(" · ").append(uc.used ? "已使用" : uc.end <= now ? "已过期" : "未使用").append("</li>");
        }
        return doc("我的优惠券", "<p>" + esc(u.user_name) + " 共有 " + n + " 张优惠券。</p>" + sb.append("</ul>"));
    }
}
