/*
 * The whole shop is held in this object's memory: users, login tokens, SMS codes, carts, orders,
 * comments and messages are plain fields and are kept nowhere else.
 */
package com.lanbeno.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.lanbeno.stub.server.Catalog.Activity;
import com.lanbeno.stub.server.Catalog.Brand;
import com.lanbeno.stub.server.Catalog.Category;
import com.lanbeno.stub.server.Catalog.Coupon;
import com.lanbeno.stub.server.Catalog.Express;
import com.lanbeno.stub.server.Catalog.Product;
import com.lanbeno.stub.server.Catalog.Promotion;
import com.lanbeno.stub.server.Catalog.Sku;
import com.lanbeno.stub.server.Catalog.Swap;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Stream;

import static com.lanbeno.stub.server.Catalog.find;
import static com.lanbeno.stub.server.Catalog.m;
import static com.lanbeno.stub.server.Catalog.money;

/**
 * The shop's state (users, carts, orders, coupons, messages...) and the answer of each endpoint, computed from it.
 */
final class Shop {

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Line { String id, sku, act = ""; int num, swap; double price; boolean commented; }
    static class Addr { String id, name, phone, province, city, street, address; boolean def; }
    static class Msg { String id, title, params, created; int type; }
    static class Box { String id, title; int icon, unread; boolean canDelete; List<Msg> msgs = new ArrayList<>(); }

    static class User {
        int id;
        String phone, password, name, avatar = "", birthday = "", union;
        int gender, score, streak;
        boolean birthdaySet;
        LocalDate lastSign, cardUntil;
        List<Line> cart = new ArrayList<>();
        List<Addr> addresses = new ArrayList<>();
        Map<String, String> coupons = new LinkedHashMap<>();
        Set<String> collects = new LinkedHashSet<>(), dialogs = new LinkedHashSet<>();
        List<String[]> browses = new ArrayList<>(), scoreLog = new ArrayList<>();
        List<Box> boxes = new ArrayList<>();
    }

    static class Order {
        String no, trade, stage = "draft", prev, kind = "goods", invite, act = "", payType = "alipay", remark = "", coupon = "0",
                addressId, realName = "", idCard = "", created, payAt, sendAt, refund;
        User user;
        List<Line> lines = new ArrayList<>();
        List<String> cartIds = new ArrayList<>();
        Map<String, String> expresses = new HashMap<>();
        Addr addr;
        List<String[]> track = new ArrayList<>();
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final Catalog cat;
    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Map<String, Object>> comments = new ArrayList<>(), feedback = new ArrayList<>(), notices = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    String release;
    boolean forceRelease;
    final Random random = new Random();
    int seq = 100;

    Shop(Catalog cat) {
        this.cat = cat;
        comments.addAll(cat.comments);
        for (Map<String, String> u : cat.users) {
            User n = newUser(u.get("phone"), u.get("password"));
            n.name = u.get("name");
            if (u.containsKey("score")) score(n, Integer.parseInt(u.get("score")), "新人积分");
        }
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    String next() {
        return "" + (++seq);
    }

    // ---- users and sessions

    User newUser(String phone, String password) {
        User u = new User();
        u.id = ++seq;
        u.phone = phone;
        u.password = password;
        u.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.boxes.add(box("0", "在线客服", 0, false));
        u.boxes.add(box("1", "订单消息", 1, true));
        u.boxes.add(box("2", "活动消息", 2, true));
        Promotion p = cat.promotions.get(0);
        message(u, "2", 2, p.name, m("title", p.name, "remark", "单笔满" + (int) p.reach + "元减" + (int) p.minus + "元",
                "oss_image_url", cat.img("promotion" + p.id), "link", "https://www.mall.example/promotion/type/" + cat.promotionType.get("id")));
        users.add(u);
        return u;
    }

    static Box box(String id, String title, int icon, boolean canDelete) {
        Box b = new Box();
        b.id = id;
        b.title = title;
        b.icon = icon;
        b.canDelete = canDelete;
        return b;
    }

    void message(User u, String boxId, int type, String title, Map<String, Object> params) {
        Box b = find(u.boxes, x -> x.id.equals(boxId));
        Msg msg = new Msg();
        msg.id = next();
        msg.type = type;
        msg.title = title;
        msg.params = GSON.toJson(params);
        msg.created = now();
        b.msgs.add(0, msg);
        b.unread++;
    }

    User user(Req r) {
        User u = tokens.get(r.token);
        if (u == null) throw new Fail(403, "请先登录");
        return u;
    }

    User byPhone(String phone) {
        return find(users, u -> u.phone.equals(phone));
    }

    /**
     * No text message goes out here, unlike a real SMS endpoint, which delivers the code to the
     * phone. The six-digit code is only stored for checkSms and printed to standard output, where
     * a test or the console of StartApp can read it. It stays stored after a successful check and
     * has no time limit, so it works until a new code is sent for that phone.
     */
    String sendSms(Req r) {
        String phone = r.p("phone", "");
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        System.out.println("[shop] SMS code for " + phone + ": " + code);
        r.message = "验证码已发送";
        return null;
    }

    void checkSms(String phone, String code) {
        if (code == null || !code.equals(sms.get(phone))) throw new Fail(400, "验证码错误");
    }

    Map<String, Object> token(User u, Req r) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        r.message = "登录成功";
        return m("type", "login_success", "access_token", t, "token_type", "Bearer", "name", u.name, "unionid", u.union, "avatar", u.avatar);
    }

    Map<String, Object> login(Req r) {
        String phone = r.p("phone", "");
        User u = byPhone(phone);
        if ("true".equals(r.p("is_code"))) {
            checkSms(phone, r.p("sms_code"));
            if (u == null) u = newUser(phone, "");
        } else if (u == null || !u.password.equals(r.p("password"))) {
            throw new Fail(400, "手机号或密码错误");
        }
        return token(u, r);
    }

    boolean vip(User u) {
        return u != null && u.cardUntil != null && !u.cardUntil.isBefore(LocalDate.now());
    }

    String avatar(User u) {
        return u.avatar.isEmpty() ? cat.img("avatar" + u.id) : u.avatar;
    }

    Map<String, Object> userInfo(User u) {
        return m("id", u.id, "name", u.name, "phone", u.phone, "oss_avatar", avatar(u), "gender", u.gender, "birthday", u.birthday,
                "avatar", u.avatar, "agent_type", 0, "cs_uid", "u" + u.id, "ship_address_phone", u.phone);
    }

    int unread(User u) {
        return u.boxes.stream().mapToInt(b -> b.unread).sum();
    }

    long count(User u, String... stages) {
        return orders.stream().filter(o -> o.user == u && o.kind.equals("goods") && List.of(stages).contains(o.stage)).count();
    }

    Map<String, Object> mine(User u) {
        Map<String, Object> counts = m("service", count(u, "refunding"), "team_buy", orders.stream().filter(o -> o.user == u && team(o) && !o.stage.equals("draft")).count(),
                "wait_comment", count(u, "evaluating"), "wait_pay", count(u, "waiting"), "wait_receive", count(u, "receiving"), "wait_send", count(u, "shipping"));
        Map<String, Object> user = m("id", "" + u.id, "name", u.name, "phone", u.phone, "products_count", "" + u.collects.size(), "score", "" + u.score,
                "brose_count", "" + u.browses.size(), "user_coupon_count", "" + u.coupons.values().stream().filter("unused"::equals).count(),
                "messages_count", "" + unread(u), "oss_avatar", avatar(u),
                "user_auth", u.union == null ? null : m("avatar", avatar(u), "name", u.name, "type", "wechat"),
                "user_card", u.cardUntil == null ? null : m("expired_at", u.cardUntil.toString(), "is_expired", !vip(u), "is_agent", false),
                "birthday", u.birthday, "gender", u.gender, "can_update_birthday", !u.birthdaySet);
        return m("orderCounts", counts, "user", user, "banner", vip(u) ? null : cat.banner("vip", "开通会员", "vip", "https://www.shop.example/vip/accept"));
    }

    // ---- catalogue answers

    Map<String, Object> index(User u) {
        List<Object> brandBanners = new ArrayList<>(), platform = new ArrayList<>();
        for (Brand b : cat.brands) brandBanners.add(cat.banner("" + b.id, b.name, "brand" + b.id, "https://www.mall.example/brand/" + b.id));
        for (Product p : cat.list(p -> true, Catalog.bySold()).subList(0, 3)) {
            platform.add(cat.banner(p.no, p.name, "banner_" + p.no, "https://www.mall.example/product/" + p.no));
        }
        Map<String, String> pt = cat.promotionType;
        List<Object> images = new ArrayList<>();
        cat.promotions.forEach(p -> images.add(m("promotion_id", p.id, "oss_image_url", cat.img("promotion" + p.id), "remark", p.name)));
        Map<String, String> d = cat.dialog;
        return m("banner", m("index_brand", brandBanners, "index_alert", null,
                        "ad_banners", List.of(List.of(cat.banner("vip", "会员", "ad_vip", "https://www.shop.example/vip/accept")),
                                List.of(cat.banner("c1", "领券", "ad_coupon", "https://www.mall.example/promotion/type/" + pt.get("id")),
                                        cat.banner("c2", "今日特惠", "ad_today", "https://www.mall.example/promotion/type/today"))),
                        "platform", platform),
                "activity", activity(cat.activities.get(0)), "teamActivity", activity(cat.activities.get(1)),
                "millionSubsidyV2", m("id", pt.get("id"), "name", pt.get("name"), "desc", pt.get("desc"), "images", images),
                "brands", m("zy", brandBlock("1", "自营品牌"), "ht", brandBlock("3", "海淘品牌")),
                "rankTitle", m("name", "好物推荐", "desc", "全民口碑 品质好物"),
                "dialog", u == null || u.dialogs.contains(d.get("type")) ? null : m("type", d.get("type"), "oss_image_url", cat.img("dialog"),
                        "ok_text", d.get("ok_text"), "cancel_text", d.get("cancel_text"), "on_ok_click_key", d.get("key"), "can_show", true, "delayed", 0, "extend", d.get("extend")));
    }

    Map<String, Object> activity(Activity a) {
        return m("name", a.name, "key", a.key, "desc", a.desc, "remark", a.desc, "id", a.key, "link", "",
                "products", cat.items(cat.list(p -> a.key.equals(p.activity), Catalog.bySold())));
    }

    Map<String, Object> brandBlock(String shopType, String name) {
        List<Object> images = new ArrayList<>();
        cat.brands.stream().filter(b -> b.shopType.equals(shopType)).forEach(b -> images.add(cat.img("brand" + b.id)));
        return m("name", name, "desc", images.size() + "个品牌", "brands", images);
    }

    List<Object> search(Req r) {
        String name = r.p("name", ""), sort = r.p("sort", "sort");
        Predicate<Product> test = p -> p.name.toLowerCase().contains(name.toLowerCase()) || cat.brand(p.brand).name.equalsIgnoreCase(name)
                || cat.category(p.category).name.equals(name);
        for (String[] f : new String[][]{{"brand", ""}, {"category", ""}, {"shop_type", ""}}) {
            String v = r.p(f[0]);
            if (v == null || v.isEmpty()) continue;
            List<String> vals = List.of(v.split(","));
            test = test.and(p -> vals.contains("" + switch (f[0]) {
                case "brand" -> p.brand;
                case "category" -> p.category;
                default -> cat.shopType(p);
            }));
        }
        Comparator<Product> order = switch (sort) {
            case "sort_sold" -> Comparator.comparingInt(p -> p.sold);
            case "sort_new" -> Comparator.comparing((Product p) -> p.no).reversed();
            case "price" -> Comparator.comparingDouble(p -> p.price);
            default -> Comparator.comparing(p -> p.no);
        };
        List<Product> all = cat.list(test, "desc".equals(r.p("sort_type")) ? order.reversed() : order);
        r.message = m("total", all.size());
        return cat.items(page(all, r.i("page", 1), r.i("limit", 12)));
    }

    static <T> List<T> page(List<T> list, int page, int limit) {
        int from = Math.min(list.size(), (page - 1) * limit);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }

    Map<String, Object> actEntity(Activity a) {
        return a == null ? null : m("key", a.key, "name", a.name, "link", "", "tag", a.name, "tag_remark", a.desc, "oss_image_url", cat.img(a.key),
                "is_team", a.teamNum > 1, "team_num", a.teamNum, "remark", a.desc);
    }

    Map<String, Object> coupon(Coupon c, User u) {
        String st = u == null ? null : u.coupons.get(c.id);
        boolean expired = LocalDate.parse(c.expiredAt).isBefore(LocalDate.now());
        String shop = switch (c.shopType) { case "1" -> "自营"; case "3" -> "海淘"; default -> "全场"; };
        return m("itemType", 0, "id", c.id, "name", c.name, "type", "1", "type_text", "满减券", "shop_type", c.shopType, "shop_type_text", shop,
                "brand_id", c.brandId, "status", "used".equals(st) ? "1" : expired ? "0" : "2", "discount_price", money(c.discount), "discount_rate", "",
                "expired_at", c.expiredAt, "end_at", c.expiredAt, "price_reach_discount", money(c.reach),
                "remark", c.reach > 0 ? "满" + (int) c.reach + "元可用" : "无门槛", "isExpired", expired, "is_received", st != null, "score_price", "" + c.score);
    }

    boolean fits(Coupon c, Product p) {
        return (c.shopType.equals("0") || c.shopType.equals(cat.shopType(p))) && (c.brandId.equals("0") || c.brandId.equals("" + p.brand));
    }

    /**
     * The freight, tax and delivery texts do not depend on the product. The tax rate row is always
     * 9.1%, the delivery remark is always the same sentence, and the freight line always describes
     * the first express in the catalogue.
     */
    Map<String, Object> detail(User u, Product p, String key, String invite) {
        Activity a = cat.activityOf(p, key);
        Promotion pr = cat.promotion(p.promotion);
        Express e = cat.expresses.get(0);
        List<Object> coupons = new ArrayList<>(), commented = new ArrayList<>(), team = new ArrayList<>();
        cat.coupons.stream().filter(c -> c.score == 0 && fits(c, p)).forEach(c -> coupons.add(coupon(c, u)));
        comments.stream().filter(c -> p.no.equals(c.get("product_no"))).limit(3).forEach(commented::add);
        paidMembers(invite).forEach(o -> team.add(m("oss_avatar", avatar(o.user))));
        List<Object> explain = new ArrayList<>(List.of(
                m("label", "参数", "text", cat.brand(p.brand).name + " " + p.specs, "tag", "properties", "extras", m("oss_image_url", null, "table", cat.properties(p))),
                m("label", "运费", "text", "满" + (int) e.free + "元包邮", "tag", "express", "extras", m("oss_image_url", cat.img("express"), "table", List.of()))));
        if (cat.shopType(p).equals("3")) {
            explain.add(m("label", "税费", "text", "跨境商品税费由平台代付", "tag", "tax", "extras", m("oss_image_url", null, "table", List.of(m("name", "税率", "val", "9.1%")))));
        }
        return m("product_no", p.no, "remark", cat.category(p.category).name + " " + p.color, "sold", "" + p.sold, "brand_id", p.brand, "package_no", "",
                "shop_type", cat.shopType(p), "is_deliver_handle", false, "remark_deliver_handle", null, "name", p.name, "price", money(cat.price(p, key)),
                "price_underline", money(p.origin), "price_brand", "0", "price_clear", money(p.price), "color_base", p.color, "specs_base", p.specs,
                "time_buy_at", null, "time_send_at", null, "prime_price", money(p.prime),
                "banners", List.of(cat.banner(p.no, p.name, p.no, ""), cat.banner(p.no + "_2", p.name, p.no + "_2", "")),
                "content_images", List.of(m("oss_image_url", cat.img(p.no + "_detail"), "width", 750, "height", 1000)),
                "userNoticesInfo", List.of(m("oss_image_url", cat.img("notice"), "width", 750, "height", 400)),
                "promotion_tags", pr == null ? List.of() : List.of(m("name", "满减", "text", pr.name, "tag", "满减", "remark", "单笔满" + (int) pr.reach + "元减" + (int) pr.minus + "元")),
                "oss_image_url", cat.img(p.no), "activity", actEntity(a),
                "promotion", pr == null ? null : m("name", pr.name, "tag", "满减", "tag_remark", pr.name, "remark", pr.name),
                "brand_text", cat.brand(p.brand).name, "category_text", cat.category(p.category).name, "properties", cat.properties(p),
                "comments", commented, "coupons", coupons, "explain", explain, "team_users", team, "team_num", "" + (a == null ? 1 : a.teamNum),
                "promotion_rules", pr == null ? null : List.of(m("price", money(pr.minus), "rule", pr.name)), "send_remark", "现货，24小时内发货");
    }

    Map<String, Object> panel(User u, Req r, String key) {
        Product p = cat.product(r.p("product_no", ""));
        if (p == null) throw new Fail(404, "商品不存在");
        String color = r.p("color_base", p.color), specs = r.p("specs_base", p.specs);
        List<Product> series = cat.list(x -> x.series.equals(p.series), Comparator.comparing(x -> x.no));
        Product sel = find(series, x -> x.color.equals(color) && x.specs.equals(specs));
        if (sel == null) sel = find(series, x -> x.color.equals(color));
        if (sel == null) sel = p;
        Product s = sel;
        List<Object> colors = new ArrayList<>(), sizes = new ArrayList<>(), skus = new ArrayList<>();
        series.stream().map(x -> x.color).distinct().forEach(c -> colors.add(m("name", c, "color_image", cat.img(find(series, x -> x.color.equals(c)).no), "is_selected", c.equals(s.color))));
        series.stream().map(x -> x.specs).distinct().forEach(c -> sizes.add(m("name", c, "is_selected", c.equals(s.specs),
                "can_selected", series.stream().anyMatch(x -> x.color.equals(s.color) && x.specs.equals(c)))));
        s.skus.forEach(k -> skus.add(m("stock", k.stock, "name", k.name, "sku_no", k.no, "inventory_stock", 0, "clear_stock", 0, "is_selected", false, "can_selected", k.stock > 0)));
        return m("product", detail(u, s, key, null), "colorBase", m("name", "颜色", "idx", "color_base", "list", colors),
                "specsBase", m("name", "直径", "idx", "specs_base", "list", sizes), "sku", m("name", "度数", "idx", "specification", "list", skus));
    }

    // ---- cart and amounts

    Line line(String sku, int num, String act) {
        Line l = new Line();
        l.id = next();
        l.sku = sku;
        l.num = num;
        l.act = act == null ? "" : act;
        return l;
    }

    Sku sku(String no) {
        Sku s = cat.sku(no);
        if (s == null) throw new Fail(404, "商品规格不存在");
        return s;
    }

    String addCart(User u, String skuNo, int num, String act) {
        Sku s = sku(skuNo);
        Line l = find(u.cart, x -> x.sku.equals(skuNo) && x.act.equals(act == null ? "" : act));
        if ((l == null ? 0 : l.num) + num > s.stock) throw new Fail(400, s.product.name + " 库存不足");
        if (l == null) u.cart.add(line(skuNo, num, act));
        else l.num += num;
        return null;
    }

    double price(Line l) {
        Sku s = cat.sku(l.sku);
        if (l.price > 0) return l.price;
        return l.swap > 0 ? Math.round(s.product.price * cat.swap(l.swap).rate * 100) / 100.0 : cat.price(s.product, l.act);
    }

    Map<String, Object> cartLine(Line l) {
        Sku s = cat.sku(l.sku);
        Product p = s.product;
        Promotion pr = cat.promotion(p.promotion);
        return m("id", l.id, "product_no", p.no, "sku_no", s.no, "image_url", cat.img(p.no), "name", p.name, "is_deliver_handle", false,
                "color_base", p.color, "specs_base", p.specs, "specification", s.name, "sku_detail", p.color + " " + p.specs + " " + s.name,
                "price", money(price(l)), "price_underline", money(p.origin), "stock", s.stock, "inventory_stock", 0, "num", l.num,
                "is_invalid", s.stock == 0, "activity_key", l.act, "shop_type", cat.shopType(p), "time_send_at", null, "clear_stock", 0,
                "max_count", 0, "min_count", 1, "promotion", pr == null || l.swap > 0 ? null : m("name", pr.name, "remark", pr.name),
                "activity", actEntity(cat.activityOf(p, l.act)), "remark", l.swap > 0 ? "换购" : null);
    }

    List<Object> cart(User u) {
        List<Object> groups = new ArrayList<>();
        for (String st : List.of("1", "3")) {
            List<Object> rows = new ArrayList<>();
            u.cart.stream().filter(l -> cat.sku(l.sku).stock > 0 && cat.shopType(cat.sku(l.sku).product).equals(st)).forEach(l -> rows.add(cartLine(l)));
            if (rows.isEmpty()) continue;
            Promotion pr = u.cart.stream().map(l -> cat.sku(l.sku).product).filter(p -> cat.shopType(p).equals(st) && p.promotion != null)
                    .map(p -> cat.promotion(p.promotion)).findFirst().orElse(null);
            Swap s = find(cat.swaps, x -> x.shopType.equals(st));
            groups.add(m("shop", st.equals("3") ? "海淘" : "自营", "shop_type", Integer.parseInt(st),
                    "has_coupon", cat.coupons.stream().anyMatch(c -> c.shopType.equals(st)), "is_settlement", true, "products", rows,
                    "full_discount", pr == null ? null : m("name", pr.name, "remark", "单笔满" + (int) pr.reach + "元减" + (int) pr.minus + "元"),
                    "swap", s == null ? null : m("tag", s.name, "remark", "满" + (int) s.reach + "元可加价换购", "swap_id", s.id, "swap_btn_text", "去换购")));
        }
        List<Object> invalid = new ArrayList<>();
        u.cart.stream().filter(l -> cat.sku(l.sku).stock == 0).forEach(l -> invalid.add(cartLine(l)));
        if (!invalid.isEmpty()) groups.add(m("shop", "失效商品", "shop_type", -1, "has_coupon", false, "is_settlement", false, "products", invalid,
                "full_discount", null, "swap", null));
        return groups;
    }

    /** The lines a cart selection stands for: the chosen cart lines and the swap rows ({swap_id, num, sku_no}). */
    List<Line> chosen(User u, Req r) {
        List<String> ids = r.all("carts_id");
        List<Line> out = new ArrayList<>();
        u.cart.stream().filter(l -> ids.contains(l.id)).forEach(out::add);
        if (r.json != null && r.json.has("swap")) {
            r.json.getAsJsonArray("swap").forEach(e -> {
                JsonObject o = e.getAsJsonObject();
                Line l = line(o.get("sku_no").getAsString(), o.has("num") ? o.get("num").getAsInt() : 1, "");
                l.swap = o.get("swap_id").getAsInt();
                out.add(l);
            });
        }
        return out;
    }

    /** CartAmount and FlowAmount in one: goods, Prime card, promotions, coupon and, for an order, the carriage per shop. */
    Map<String, Object> amount(User u, List<Line> lines, Order o) {
        double goods = 0, card = 0, promo = 0, couponOff = 0, carriage = 0, tax = 0;
        if (o != null && o.kind.equals("vip")) {
            goods = o.lines.get(0).price;
            return m("product_amount", goods, "tax_amount", 0.0, "discount_amount", 0.0, "price_express", 0.0, "card_discount_amount", 0.0, "coupon_discount", 0.0,
                    "promotion_amount", 0.0, "promotion_package_amount", 0.0, "amount_payable", goods, "shops_amount", List.of());
        }
        Map<String, Double> byPromo = new HashMap<>(), byShop = new LinkedHashMap<>();
        for (Line l : lines) {
            Product p = cat.sku(l.sku).product;
            double sum = price(l) * l.num;
            goods += sum;
            if (vip(u) && l.swap == 0 && cat.activityOf(p, l.act) == null) card += (p.price - p.prime) * l.num;
            if (l.swap == 0 && p.promotion != null) byPromo.merge(p.promotion, sum, Double::sum);
            byShop.merge(cat.shopType(p), sum, Double::sum);
            if (cat.shopType(p).equals("3")) tax += sum * 0.091;
        }
        for (Map.Entry<String, Double> e : byPromo.entrySet()) {
            Promotion pr = cat.promotion(e.getKey());
            if (e.getValue() >= pr.reach) promo += pr.minus;
        }
        List<Object> shops = new ArrayList<>();
        for (Map.Entry<String, Double> e : byShop.entrySet()) {
            double fee = 0;
            if (o != null) {
                Express x = express(o, e.getKey());
                fee = e.getValue() >= x.free ? 0 : x.price;
            }
            carriage += fee;
            shops.add(m("custom_code", "shop" + e.getKey(), "express_price", fee, "promotion_amount", shopPromo(lines, e.getKey())));
        }
        Coupon c = o == null ? null : cat.coupon(o.coupon);
        if (c != null && (o.stage.equals("draft") ? "unused" : "used").equals(u.coupons.get(c.id)) && goods >= c.reach) couponOff = c.discount;
        double pay = Math.max(0, goods - card - promo - couponOff + carriage);
        return m("products_amount", goods, "product_amount", goods, "card_discount_amount", card, "discount_amount", couponOff, "coupon_discount", couponOff,
                "promotion_amount", promo, "promotion_package_amount", 0, "tax_amount", Math.round(tax * 100) / 100.0, "price_express", carriage,
                "amount_payable", pay, "shops_amount", shops);
    }

    double shopPromo(List<Line> lines, String shopType) {
        Map<String, Double> byPromo = new HashMap<>();
        for (Line l : lines) {
            Product p = cat.sku(l.sku).product;
            if (l.swap == 0 && p.promotion != null && cat.shopType(p).equals(shopType)) byPromo.merge(p.promotion, price(l) * l.num, Double::sum);
        }
        return byPromo.entrySet().stream().mapToDouble(e -> e.getValue() >= cat.promotion(e.getKey()).reach ? cat.promotion(e.getKey()).minus : 0).sum();
    }

    Express express(Order o, String shopType) {
        String code = o.expresses.get("shop" + shopType);
        Express x = find(cat.expresses, e -> e.code.equals(code));
        return x == null ? cat.expresses.get(0) : x;
    }

    Map<String, Object> expressRow(Express x, String shopType) {
        return m("id", x.code, "code", x.code, "name", x.name, "price", money(x.price), "price_reach_free", money(x.free), "shop_type", shopType,
                "custom_code", "shop" + shopType, "remark", "满" + (int) x.free + "元包邮");
    }

    Map<String, Object> swapPanel(Req r) {
        Swap s = cat.swap(r.i("swap_id", 0));
        if (s == null) throw new Fail(404, "换购活动不存在");
        Product p = cat.product(r.p("product_no", s.products.get(0)));
        List<Object> products = new ArrayList<>(), skus = new ArrayList<>();
        s.products.forEach(no -> products.add(m("is_selected", no.equals(p.no), "name", cat.product(no).name, "product_no", no)));
        p.skus.forEach(k -> skus.add(m("minCount", 1, "specification", k.name, "stock", k.stock, "sku_no", k.no)));
        return m("product", cat.swapProduct(p, s), "products", products, "skus", skus, "swap_name", s.name);
    }

    // ---- orders

    Order order(User u, String no) {
        Order o = find(orders, x -> (x.no.equals(no) || x.trade.equals(no)) && (u == null || x.user == u));
        if (o == null) throw new Fail(404, "订单不存在");
        return o;
    }

    Order newOrder(User u, List<Line> lines) {
        if (lines.isEmpty()) throw new Fail(400, "请选择需要提交的商品");
        Order o = new Order();
        o.no = "O" + System.currentTimeMillis() % 100000000 + next();
        o.trade = "T" + o.no.substring(1);
        o.user = u;
        o.created = now();
        for (Line l : lines) {
            Line c = line(l.sku, l.num, l.act);
            c.swap = l.swap;
            c.price = price(l);
            o.lines.add(c);
        }
        Addr a = find(u.addresses, x -> x.def);
        o.addressId = a != null ? a.id : u.addresses.isEmpty() ? null : u.addresses.get(0).id;
        // the best coupon that fits is chosen for the buyer
        double goods = o.lines.stream().mapToDouble(l -> l.price * l.num).sum();
        cat.coupons.stream().filter(c -> usable(u, c, o.lines, goods))
                .max(Comparator.comparingDouble(c -> c.discount)).ifPresent(c -> o.coupon = c.id);
        orders.add(o);
        return o;
    }

    boolean team(Order o) {
        Activity a = cat.activity(o.act);
        return a != null && a.teamNum > 1;
    }

    boolean grouped(Order o) {
        return paidMembers(o.invite).count() >= cat.activity(o.act).teamNum;
    }

    String shopType(Order o) {
        return o.lines.stream().anyMatch(l -> cat.shopType(cat.sku(l.sku).product).equals("3")) ? "3" : "1";
    }

    String[] state(Order o) {
        if (team(o) && o.stage.equals("cancel")) return new String[]{"group_fail", "拼团失败"};
        if (team(o) && o.stage.equals("shipping") && !grouped(o)) return new String[]{"grouping", "拼团中"};
        return switch (o.stage) {
            case "waiting" -> new String[]{"waiting", "待付款"};
            case "shipping" -> new String[]{"shipping", "待发货"};
            case "receiving" -> new String[]{"receiving", "待收货"};
            case "evaluating" -> new String[]{"evaluating", "待评价"};
            case "commenting" -> new String[]{"commenting", "已完成"};
            case "refunding" -> new String[]{"refunding", "售后中"};
            case "cancel" -> new String[]{"cancel", "已取消"};
            default -> new String[]{"waiting", "待提交"};
        };
    }

    int status(Order o) {
        return List.of("waiting", "shipping", "receiving", "evaluating", "commenting", "refunding", "cancel").indexOf(o.stage);
    }

    Map<String, Object> orderRow(Order o) {
        Map<String, Object> a = amount(o.user, o.lines, o);
        String[] st = state(o);
        List<Object> products = new ArrayList<>(), members = new ArrayList<>();
        for (Line l : o.lines) {
            Map<String, Object> c = cartLine(l);
            products.add(m("product_no", c.get("product_no"), "name", c.get("name"), "shop_type", c.get("shop_type"), "sku_detail", c.get("sku_detail"),
                    "oss_image_url", c.get("image_url"), "price", c.get("price"), "extends", m("package_no", null, "send_at", o.sendAt), "num", "" + l.num));
        }
        paidMembers(o.invite).forEach(x -> members.add(m("avatar", avatar(x.user))));
        return m("order_no", o.no, "out_trade_no", o.trade, "status", status(o), "declare_status", 0, "team_buy_status", team(o) && grouped(o) ? 1 : 0,
                "shop_type", shopType(o), "amount", money((Double) a.get("product_amount")), "amount_payable", money((Double) a.get("amount_payable")),
                "amount_promotion", money((Double) a.get("promotion_amount")), "price_express", money((Double) a.get("price_express")),
                "pay_status", o.payAt == null ? 0 : 1, "created_at", o.created, "is_presale", false, "status_text", m("class_name", st[0], "text", st[1]),
                "products", products, "team_num", team(o) ? cat.activity(o.act).teamNum : 1, "users", members, "invite_code", o.invite);
    }

    Map<String, Object> addr(Addr a) {
        return a == null ? null : m("id", a.id, "recipient_name", a.name, "recipient_phone", a.phone, "recipient_province", a.province,
                "recipient_city", a.city, "recipient_street", a.street, "recipient_address", a.address, "is_default", a.def,
                "full_address", a.province + a.city + a.street + a.address);
    }

    Map<String, Object> flow(Order o) {
        User u = o.user;
        // an order made while the user had no address takes the default one once there is one
        Addr d = find(u.addresses, x -> x.def);
        if (o.addressId == null && d != null) o.addressId = d.id;
        List<Object> coupons = new ArrayList<>(), shops = new ArrayList<>();
        double goods = o.lines.stream().mapToDouble(l -> price(l) * l.num).sum();
        for (Coupon c : cat.coupons) {
            if (usable(u, c, o.lines, goods)) coupons.add(coupon(c, u));
        }
        Map<String, Object> a = amount(u, o.lines, o);
        for (String st : List.of("1", "3")) {
            List<Object> rows = new ArrayList<>();
            o.lines.stream().filter(l -> cat.shopType(cat.sku(l.sku).product).equals(st)).forEach(l -> rows.add(cartLine(l)));
            if (rows.isEmpty()) continue;
            List<Object> xs = new ArrayList<>();
            cat.expresses.forEach(x -> xs.add(expressRow(x, st)));
            Map<?, ?> sa = (Map<?, ?>) find((List<Object>) a.get("shops_amount"), x -> ((Map<?, ?>) x).get("custom_code").equals("shop" + st));
            shops.add(m("shop", st.equals("3") ? "海淘" : "自营", "shop_type", st, "custom_code", "shop" + st, "products", rows,
                    "express_price", money((Double) sa.get("express_price")), "promotion_amount", money((Double) sa.get("promotion_amount")),
                    "expresses", xs, "express", expressRow(express(o, st), st)));
        }
        Line short_ = find(o.lines, l -> cat.sku(l.sku).stock < l.num);
        Express x = express(o, shopType(o));
        return m("order_no", o.no, "user_address", addr(find(u.addresses, ad -> ad.id.equals(o.addressId))), "shop_type", shopType(o),
                "user_certify", m("real_name", o.realName, "id_card", o.idCard), "coupons", coupons, "user_coupon_id", o.coupon,
                "express_text", x.name, "express_code", x.code, "pay_type", o.payType, "shops", shops,
                "popup", short_ == null ? m("is_show", false, "type", "", "link", "", "text", "", "cancel", "", "success", "")
                        : m("is_show", true, "type", "stock", "link", "https://www.mall.example/product/" + cat.sku(short_.sku).product.no,
                        "text", cat.sku(short_.sku).product.name + " 库存不足", "cancel", "取消", "success", "去看看"),
                "amount", a);
    }

    String submit(User u, Req r) {
        Order o = order(u, r.p("order_no", ""));
        if (!o.stage.equals("draft")) throw new Fail(400, "订单已提交");
        Addr a = find(u.addresses, x -> x.id.equals(r.p("user_address_id", "")));
        if (a == null) throw new Fail(400, "请添加收货地址");
        JsonObject cert = r.obj("user_certify");
        if (shopType(o).equals("3")) {
            if (!cert.has("id_card") || cert.get("id_card").getAsString().isEmpty()) throw new Fail(400, "请输入订购人 身份证号");
            o.realName = cert.get("real_name").getAsString();
            o.idCard = cert.get("id_card").getAsString();
        }
        for (Line l : o.lines) {
            if (cat.sku(l.sku).stock < l.num) throw new Fail(400, cat.sku(l.sku).product.name + " 库存不足");
        }
        o.lines.forEach(l -> cat.sku(l.sku).stock -= l.num);
        r.obj("expresses_code").entrySet().forEach(e -> o.expresses.put(e.getKey(), e.getValue().getAsString()));
        o.coupon = r.p("user_coupon_id", "0");
        Coupon c = cat.coupon(o.coupon);
        if (c != null && "unused".equals(u.coupons.get(c.id))) u.coupons.put(c.id, "used");
        else o.coupon = "0";
        o.addr = a;
        o.payType = r.p("pay_type", "alipay");
        o.remark = r.p("remark_buyer", "");
        o.stage = "waiting";
        u.cart.removeIf(l -> o.cartIds.contains(l.id));
        message(u, "1", 1, "订单已提交", m("message", "订单已提交，请尽快支付", "order_no", o.no, "list", List.of(m("label", "订单号", "value", o.no))));
        r.message = "提交成功";
        return null;
    }

    /** A payment arrived for the order (called by a test: no payment service exists here). */
    void pay(String no) {
        Order o = order(null, no);
        if (!o.stage.equals("waiting")) throw new Fail(400, "订单不可支付");
        o.payAt = now();
        if (o.kind.equals("vip")) {
            User u = o.user;
            u.cardUntil = (vip(u) ? u.cardUntil : LocalDate.now()).plusYears(1);
            o.stage = "commenting";
            return;
        }
        o.stage = "shipping";
        score(o.user, (int) o.lines.stream().mapToDouble(l -> l.price * l.num).sum(), "购物奖励");
        message(o.user, "1", 1, "支付成功", m("message", "订单已支付，等待发货", "order_no", o.no, "list", List.of(m("label", "支付方式", "value", o.payType))));
    }

    /** The order leaves the warehouse (called by a test). */
    void ship(String no) {
        Order o = order(null, no);
        if (!o.stage.equals("shipping")) throw new Fail(400, "订单不可发货");
        Express x = express(o, shopType(o));
        o.stage = "receiving";
        o.sendAt = now();
        o.track.add(0, new String[]{"已揽收，" + x.name + " SN" + o.no.substring(1), o.sendAt});
        message(o.user, "1", 1, "订单已发货", m("message", "已发货", "order_no", o.no, "list", List.of(m("label", "快递", "value", x.name))));
    }

    /** Whether the user holds the coupon unused and it fits these lines, worth goods in all. */
    boolean usable(User u, Coupon c, List<Line> lines, double goods) {
        return "unused".equals(u.coupons.get(c.id)) && goods >= c.reach && lines.stream().anyMatch(l -> fits(c, cat.sku(l.sku).product));
    }

    /** The paid orders of the team with this invite code (none for no code). */
    Stream<Order> paidMembers(String invite) {
        return orders.stream().filter(x -> invite != null && invite.equals(x.invite) && x.payAt != null);
    }

    List<Object> orderList(User u, Req r, Predicate<Order> test) {
        List<Object> out = new ArrayList<>();
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.user == u && o.kind.equals("goods") && !o.stage.equals("draft") && test.test(o)) list.add(o);
        }
        page(list, r.i("page", 1), r.i("limit", 5)).forEach(o -> out.add(orderRow(o)));
        return out;
    }

    Map<String, Object> orderInfo(Order o) {
        Map<String, Object> row = orderRow(o), a = amount(o.user, o.lines, o);
        Addr ad = o.addr;
        Express x = express(o, shopType(o));
        List<Object> products = new ArrayList<>();
        for (Object p : (List<?>) row.get("products")) {
            Map<String, Object> c = new LinkedHashMap<>((Map<String, Object>) p);
            c.put("price_real", c.get("price"));
            products.add(c);
        }
        double payable = (Double) a.get("amount_payable");
        return m("order_no", o.no, "out_trade_no", o.trade, "user_address", addr(ad), "shop_type", shopType(o), "user_name", o.realName, "user_id_card", o.idCard,
                "amount", row.get("amount"), "score", "" + (int) payable, "amount_promotion", row.get("amount_promotion"),
                "amount_discount", money((Double) a.get("coupon_discount") + (Double) a.get("card_discount_amount")), "amount_payable", row.get("amount_payable"),
                "real_paid_amount", o.payAt == null ? "0.00" : row.get("amount_payable"), "amount_refund", o.refund == null ? "0.00" : row.get("amount_payable"),
                "price_express", row.get("price_express"), "price_taxation", money((Double) a.get("tax_amount")), "remark_buyer", o.remark, "remark_seller", "",
                "remark", o.refund == null ? "" : o.refund, "status", "" + status(o), "pay_status", "" + row.get("pay_status"), "created_at", o.created,
                "send_at", o.sendAt, "status_text", row.get("status_text"), "products", products,
                "express", ad == null ? null : m("name", ad.name, "phone", ad.phone, "province", ad.province, "city", ad.city, "street", ad.street,
                        "address", ad.address, "logistics_no", o.sendAt == null ? "" : "SN" + o.no.substring(1), "express_name", x.name, "express_text", x.name),
                "pay", m("pay_type", o.payType, "amount", row.get("amount_payable"), "refund_amount", o.refund == null ? "0.00" : row.get("amount_payable"),
                        "status", o.payAt == null ? 0 : 1, "trade_no", o.trade, "pay_at", o.payAt),
                "coupon", m("discount_amount", money((Double) a.get("coupon_discount"))), "card", m("discount_amount", money((Double) a.get("card_discount_amount"))),
                "message", o.refund == null ? List.of() : List.of(m("message", o.refund, "sender", o.user.name, "created_at", o.created)));
    }

    Map<String, Object> isPaid(Order o) {
        Product p = cat.sku(o.lines.get(0).sku).product;
        return m("is_paid", o.payAt != null ? 1 : o.stage.equals("waiting") ? 0 : 2, "invite_code", o.invite, "order_no", List.of(o.no),
                "invite_share", o.invite == null ? null : m("title", "【邀请你来参团】快来参团吧", "remark", p.name, "oss_image_url", cat.img(p.no),
                        "invite_url", "https://www.mall.example/team_buy/invite?invite_code=" + o.invite));
    }

    /**
     * Unlike real WeChat Pay and Alipay order strings, which are signed with the merchant's key,
     * nothing here is signed by a payment service. The WeChat app id is a placeholder, and its
     * sign is the hex form of a Java hashCode of trade number and total. The Alipay string carries
     * only the trade number, the total and the subject. Payment itself is only marked by pay().
     */
    String payload(Order o, String type) {
        Map<String, Object> a = amount(o.user, o.lines, o);
        String total = money((Double) a.get("amount_payable"));
        if (type.equals("wechat")) {
            return GSON.toJson(m("appId", "YOUR_WX_APP_ID", "partnerId", "shop", "prepayId", "wx" + o.trade, "nonceStr", UUID.randomUUID().toString().substring(0, 8),
                    "timeStamp", "" + System.currentTimeMillis() / 1000, "packageValue", "Sign=WXPay", "sign", Integer.toHexString((o.trade + total).hashCode())));
        }
        return "out_trade_no=" + o.trade + "&total_amount=" + total + "&subject=" + o.no;
    }

    Map<String, Object> addComment(User u, Req r) {
        Order o = order(u, r.p("order_no", ""));
        Line l = find(o.lines, x -> x.sku.equals(r.p("sku_no")) && !x.commented);
        if (l == null || !o.stage.equals("evaluating")) throw new Fail(400, "该商品不可评价");
        l.commented = true;
        Product p = cat.sku(l.sku).product;
        comments.add(0, m("product_no", p.no, "content", r.p("content", ""), "star", r.i("star", 5), "created_at", now(), "oss_image_urls", r.all("image_urls"),
                "sku_detail", cartLine(l).get("sku_detail"), "extends", m("user_avatar", avatar(u), "user_name", u.name)));
        if (o.lines.stream().allMatch(x -> x.commented)) o.stage = "commenting";
        score(u, 10, "评价奖励");
        r.message = "评价成功";
        return null;
    }

    void score(User u, int points, String remark) {
        u.score += points;
        u.scoreLog.add(0, new String[]{next(), remark, (points > 0 ? "+" : "") + points, now()});
    }

    Map<String, Object> signDetail(User u) {
        LocalDate today = LocalDate.now();
        boolean signed = today.equals(u.lastSign);
        int streak = signed || today.minusDays(1).equals(u.lastSign) ? u.streak : 0;
        return m("user_scores", "" + u.score, "continue_count", streak, "is_signed", signed);
    }

    String receive(User u, String id, Req r) {
        Coupon c = cat.coupon(id);
        if (c == null) throw new Fail(404, "优惠券不存在");
        if (u.coupons.containsKey(id)) throw new Fail(400, "已领取过该优惠券");
        if (c.score > u.score) throw new Fail(400, "积分不足");
        if (c.score > 0) score(u, -c.score, "兑换" + c.name);
        u.coupons.put(id, "unused");
        r.message = c.score > 0 ? "兑换成功" : "领取成功";
        return null;
    }

    Addr address(User u, Req r, Addr a) {
        if (r.p("recipient_name", "").isEmpty()) throw new Fail(400, "收件人不能为空");
        if (!r.p("recipient_phone", "").matches("1\\d{10}")) throw new Fail(400, "手机号不正确");
        if (a == null) {
            a = new Addr();
            a.id = next();
            u.addresses.add(a);
        }
        a.name = r.p("recipient_name");
        a.phone = r.p("recipient_phone");
        a.province = r.p("recipient_province", "");
        a.city = r.p("recipient_city", "");
        a.street = r.p("recipient_street", "");
        a.address = r.p("recipient_address", "");
        a.def = "true".equals(r.p("is_default")) || u.addresses.size() == 1;
        Addr d = a;
        if (a.def) u.addresses.forEach(x -> x.def = x == d);
        r.message = "保存成功";
        return a;
    }

    Addr address(User u, String id) {
        Addr a = find(u.addresses, x -> x.id.equals(id));
        if (a == null) throw new Fail(404, "地址不存在");
        return a;
    }

    List<Object> likes(User u) {
        Set<Integer> cats = new LinkedHashSet<>();
        u.collects.forEach(no -> cats.add(cat.product(no).category));
        u.browses.forEach(b -> cats.add(cat.product(b[1]).category));
        List<Product> list = cat.list(p -> !u.collects.contains(p.no) && (cats.isEmpty() || cats.contains(p.category)), Catalog.bySold());
        return cat.items(list.isEmpty() ? cat.list(p -> true, Catalog.bySold()) : list);
    }

    Map<String, Object> promotionType(String id) {
        List<Object> tabs = new ArrayList<>();
        if (id.equals("today")) {
            cat.activities.forEach(a -> tabs.add(m("name", a.name, "id", a.key, "banner", null, "products", cat.items(cat.list(p -> a.key.equals(p.activity), Catalog.bySold())))));
            return m("title", "今日特惠", "banner", null, "activeProducts", tabs);
        }
        if (!id.equals(cat.promotionType.get("id"))) throw new Fail(404, "活动不存在");
        cat.promotions.forEach(pr -> tabs.add(m("name", pr.name, "id", pr.id, "banner", null, "products", cat.items(cat.list(p -> pr.id.equals(p.promotion), Catalog.bySold())))));
        return m("title", cat.promotionType.get("name"), "banner", cat.banner(id, cat.promotionType.get("name"), "promotion_type" + id, ""), "activeProducts", tabs);
    }

    Map<String, Object> brandGoods(Req r, String id) {
        Brand b = cat.brand(Integer.parseInt(id));
        if (b == null) throw new Fail(404, "品牌不存在");
        String series = r.p("brand_series_id", "");
        List<Object> rows = new ArrayList<>();
        for (Category c : cat.categories) {
            List<Product> list = cat.list(p -> p.brand == b.id && p.category == c.id, Catalog.bySold());
            if (!list.isEmpty() && (series.isEmpty() || series.equals("" + c.id))) rows.add(m("name", c.name, "products", cat.items(list)));
        }
        return m("brand", cat.brandRow(b), "brandProducts", rows, "emptyData", rows.isEmpty() ? m("oss_image_url", cat.img("empty"), "text", "暂无商品") : null);
    }

    Object chatOrders(User u) {
        List<Object> out = new ArrayList<>();
        for (Order o : orders) {
            if (o.user != u || o.stage.equals("draft") || !o.kind.equals("goods")) continue;
            Map<String, Object> row = orderRow(o);
            out.add(0, m("oss_image_url", cat.img(cat.sku(o.lines.get(0).sku).product.no), "order_no", o.no, "out_trade_no", o.trade,
                    "products_count", "" + o.lines.size(), "status", "" + status(o), "shop_type", shopType(o), "amount_payable", row.get("amount_payable"),
                    "logistics_no", o.sendAt == null ? "" : "SN" + o.no.substring(1), "status_text", state(o)[1], "created_at", o.created));
        }
        return out;
    }
}
