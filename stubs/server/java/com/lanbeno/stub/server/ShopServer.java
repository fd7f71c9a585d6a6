package com.lanbeno.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbeno.stub.server.Shop.Addr;
import com.lanbeno.stub.server.Shop.Box;
import com.lanbeno.stub.server.Shop.Fail;
import com.lanbeno.stub.server.Shop.Line;
import com.lanbeno.stub.server.Shop.Order;
import com.lanbeno.stub.server.Shop.User;
import com.lanbeno.stub.server.Catalog.Product;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static com.lanbeno.stub.server.Catalog.find;
import static com.lanbeno.stub.server.Catalog.m;

/**
 * Stand-in for the shop's server: serves on 127.0.0.1 each endpoint the app calls, from the state in {@link Shop},
 * its placeholder images, uploads and the chat WebSocket at /socket_v2.
 */
public final class ShopServer {

    private final MockWebServer server = new MockWebServer();
    /**
     * serializeNulls keeps "data": null in the envelope instead of dropping the key, and
     * disableHtmlEscaping leaves characters such as '<', '>' and '=' unescaped in strings.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Keyed by the chat's uuid: "u" plus the user id for a socket opened with a known token,
     * "guest" otherwise, or whatever the app last sent as "online" content; each list holds the
     * user's messages and the service replies in the order they were stored.
     */
    private final Map<String, List<Map<String, Object>>> chats = new HashMap<>();
    /**
     * Boolean.getBoolean is true only when the system property shop.quiet equals "true", ignoring
     * case; when it is unset, every JSON answer is logged.
     */
    private final boolean quiet = Boolean.getBoolean("shop.quiet");
    /**
     * Guards shop and chats; the dispatcher holds it for a whole request, and the public methods
     * and Chat take it before they touch shared state.
     */
    private final Object lock = new Object();
    /**
     * Not final because reset() swaps in a whole new Shop rather than clearing the old one.
     */
    private Shop shop;

    public ShopServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Requests on different connections can arrive on different threads, and route()
                // mutates shop state with no locking of its own, so the whole request runs under
                // the lock.
                synchronized (lock) {
                    return serve(request);
                }
            }
        });
        try {
            // Port 0 lets the system pick a free port; the catalogue is loaded only after start so
            // that url() holds the real port for the addresses the catalogue builds.
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shop = new Shop(Catalog.load(url()));
    }

    /** Starts over from the catalogue: no orders, carts or users but the seeded ones (a new test). */
    public void reset() {
        synchronized (lock) {
            // The server and its port stay as they were, so the address the app was given keeps
            // working; only the state starts over.
            shop = new Shop(Catalog.load(url()));
            chats.clear();
        }
    }

    /** The base address of the API, e.g. http://127.0.0.1:PORT (paths go right after it). */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (lock) {
            return shop.sms.get(phone);
        }
    }

    /** Payment arrives for the order (order_no or out_trade_no). */
    public void pay(String orderNo) {
        synchronized (lock) {
            shop.pay(orderNo);
        }
    }

    /** The order is shipped. */
    public void ship(String orderNo) {
        synchronized (lock) {
            shop.ship(orderNo);
        }
    }

    /** A newer app (e.g. "3.1.0") is published at /files/app.apk and offered by /app_version; null withdraws it. */
    public void release(String version, boolean force) {
        synchronized (lock) {
            // A null version stops /app_version from offering an update, but the apk bytes are
            // still overwritten.
            shop.release = version;
            shop.forceRelease = force;
            // Every call replaces the file. For example, release("3.1.0", false) stores the bytes
            // of "apk 3.1.0", and /app_version then reports versionCode 310 with the md5 of those
            // bytes.
            shop.files.put("/files/app.apk", ("apk " + version).getBytes());
        }
    }

    /** The feedback received, as JSON. */
    public String feedback() {
        synchronized (lock) {
            return gson.toJson(shop.feedback);
        }
    }

    public static void main(String[] args) {
        // Runs the server outside the tests; the port is chosen freshly at each start, so the
        // printed address is the one to use.
        System.out.println("shop server: " + new ShopServer().url());
    }

    private MockResponse serve(RecordedRequest request) {
        // The checks run in order: socket, images, stored files, then the JSON API. A /files/ path
        // that is not stored falls through to route() and gets its 404 envelope.
        String path = request.getRequestUrl().encodedPath();
        if (path.equals("/socket_v2")) {
            // The token query parameter lets the Chat listener link the socket to a user when it
            // opens.
            return new MockResponse().withWebSocketUpgrade(new Chat(request.getRequestUrl().queryParameter("token")));
        }
        if (path.startsWith("/img/")) {
            // Any path under /img/ gets an image, so every image address the catalogue builds
            // resolves; the same path always gives the same colour.
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png(path)));
        }
        if (path.startsWith("/files/") && shop.files.containsKey(path)) {
            return new MockResponse().setBody(new Buffer().write(shop.files.get(path)));
        }
        Req r = new Req(request);
        Object body;
        try {
            Object data = route(r);
            // Success envelopes carry code 200 plus r.message, which some branches overwrite with
            // a success text before they return.
            body = m("code", 200, "message", r.message, "data", data);
        } catch (Fail e) {
            // Errors still go out with HTTP status 200 (MockResponse's default); only the code
            // field in the body carries the Fail code, and data is null.
            body = m("code", e.code, "message", e.getMessage(), "data", null);
        }
        String json = gson.toJson(body);
        // The log line is cut to its first 160 characters, followed by "...".
        if (!quiet) System.out.println("[shop] " + r.method + " " + request.getPath() + " -> " + (json.length() > 160 ? json.substring(0, 160) + "..." : json));
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(json);
    }

    /** A small PNG of one colour, taken from the name. */
    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // The OR sets the 0x40 bit of each of the red, green and blue bytes, so no channel falls
        // below 64 and the image is never near black; for example, a hash of 0 gives 0x404040.
        // Color(int) ignores the top byte, so the colour stays opaque.
        int rgb = new Color(name.hashCode() | 0x404040).getRGB();
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private Object route(Req r) {
        Shop s = shop;
        Catalog c = s.cat;
        // Null when the request carries no known token; the public branches above the s.user(r)
        // call accept that.
        User anyone = s.tokens.get(r.token);
        // catalogue
        if (r.at("GET /index_data")) return s.index(anyone);
        // Picks the first category whose home or rank key equals the type parameter; when none
        // matches, find gives null.
        if (r.at("GET /recommends")) return c.recommends(find(c.categories, x -> x.home.equals(r.p("type")) || x.rank.equals(r.p("type"))));
        if (r.at("GET /recommends/*/products")) {
            Catalog.Category cat = c.category(Integer.parseInt(r.args[0]));
            if (cat == null) throw new Fail(404, "推荐不存在");
            return m("recommend", m("id", cat.id, "name", cat.name), "products", c.items(c.list(p -> p.category == cat.id, Catalog.bySold())));
        }
        if (r.at("GET /index_product")) {
            Map<String, Object> out = new HashMap<>();
            // The four keys take the first four categories by position, so the catalogue needs at
            // least four categories.
            String[] keys = {"productsDay", "productsWeek", "productsMonth", "products6Month"};
            for (int i = 0; i < keys.length; i++) {
                int id = c.categories.get(i).id;
                out.put(keys[i], c.items(c.list(p -> p.category == id, Catalog.bySold())));
            }
            return out;
        }
        // subList(0, 6) needs at least six products in the catalogue.
        if (r.at("GET /product/sold_rank")) return c.items(c.list(p -> true, Catalog.bySold()).subList(0, 6));
        if (r.at("GET /province_json")) return c.provinces;
        if (r.at("GET /config")) return m("version", "1", "searchData", c.search, "categories", c.filters(), "wxKfLink", null, "wxCorpId", null);
        if (r.at("GET /common/categories")) return c.filters();
        if (r.at("GET /product/index")) return s.search(r);
        if (r.at("GET /product/swap_panel")) return s.swapPanel(r);
        if (r.at("GET /product/panel/*")) return s.panel(anyone, r, r.args[0]);
        if (r.at("GET /product/*/comments")) {
            List<Object> list = new ArrayList<>();
            s.comments.stream().filter(x -> r.args[0].equals(x.get("product_no"))).forEach(list::add);
            return m("current_page", r.i("page", 1), "data", Shop.page(list, r.i("page", 1), r.i("limit", 10)));
        }
        if (r.at("GET /product/*/*")) return detail(anyone, r.args[0], r.args[1], null);
        if (r.at("GET /team_buy/invite")) {
            Order o = find(s.orders, x -> r.p("invite_code", "").equals(x.invite));
            if (o == null) throw new Fail(404, "拼团不存在");
            // Opens the product of the group order's first line, with that order's activity and
            // invite code, so the invitee sees the same group.
            return detail(anyone, c.sku(o.lines.get(0).sku).product.no, o.act, o.invite);
        }
        if (r.at("GET /brands")) {
            List<Object> list = new ArrayList<>();
            // The parameter defaults to each brand's own shop type, so without shop_type every
            // brand passes the filter.
            c.brands.stream().filter(b -> r.p("shop_type", b.shopType).equals(b.shopType)).forEach(b -> list.add(c.brandRow(b)));
            return list;
        }
        if (r.at("GET /brands/*")) return s.brandGoods(r, r.args[0]);
        if (r.at("GET /activity/today")) return s.promotionType("today");
        if (r.at("GET /promotion/type/*")) return s.promotionType(r.args[0]);
        if (r.at("GET /promotion/*")) {
            Catalog.Promotion pr = c.promotion(r.args[0]);
            if (pr == null) throw new Fail(404, "活动不存在");
            return m("name", pr.name, "id", pr.id, "banner", c.banner(pr.id, pr.name, "promotion" + pr.id, ""),
                    "products", c.items(c.list(p -> pr.id.equals(p.promotion), Catalog.bySold())));
        }
        if (r.at("GET /zone")) {
            List<Object> rows = new ArrayList<>();
            c.categories.forEach(x -> rows.add(m("name", x.name, "products", c.items(c.list(p -> p.category == x.id, Catalog.bySold())))));
            return m("banner", c.banner("zone", "专区", "zone", ""), "activeProducts", rows);
        }
        if (r.at("GET /activity/*")) {
            Catalog.Activity a = c.activity(r.args[0]);
            if (a == null) throw new Fail(404, "活动不存在");
            List<Object> list = new ArrayList<>();
            for (Product p : c.list(p -> a.key.equals(p.activity), Catalog.bySold())) {
                list.add(m("product_no", p.no, "shop_type", c.shopType(p), "team_num", a.teamNum, "oss_image_url", c.img(p.no), "name", p.name,
                        "price", Catalog.money(c.price(p, a.key)), "origin_price", Catalog.money(p.price)));
            }
            return m("activity", m("name", a.name), "products", list);
        }
        if (r.at("GET /app_version")) {
            // The name is the published release, else the version the app reports, else "0";
            // stripping the non-digits gives the code, so "3.1.0" becomes 310 and a name without
            // digits gives 0. With no release, the app is told it already runs the newest version.
            String name = s.release != null ? s.release : r.version == null ? "0" : r.version, v = name.replaceAll("\\D", "");
            byte[] apk = s.files.get("/files/app.apk");
            return m("version", name, "versionCode", v.isEmpty() ? 0 : Integer.parseInt(v), "configVersionCode", "1",
                    "remark", s.release != null ? "新版本 " + name : "当前已是最新版本", "downloadUrl", s.cat.base + "/files/app.apk",
                    "force", s.forceRelease, "md5", apk == null ? "" : okio.ByteString.of(apk).md5().hex());
        }
        if (r.at("GET /coupon")) {
            List<Object> list = new ArrayList<>();
            // Only coupons that cost no points are listed here; coupons with a points price appear
            // in /user/score_shop instead.
            c.coupons.stream().filter(x -> x.score == 0).forEach(x -> list.add(s.coupon(x, anyone)));
            return list;
        }
        if (r.at("POST /user/handle_dialog")) {
            // A guest's request succeeds but is not recorded anywhere.
            if (anyone != null) anyone.dialogs.add(r.p("type", ""));
            return null;
        }
        if (r.at("GET /cart/count")) return m("count", anyone == null ? 0 : anyone.cart.size());
        if (r.at("POST /arrival_notice/apply")) {
            // The phone must be exactly 11 digits and start with 1.
            if (!r.p("phone", "").matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
            s.notices.add(m("type", r.p("type"), "phone", r.p("phone"), "num", r.i("num", 1), "sku_no", s.sku(r.p("sku_no", "")).no));
            r.message = "登记成功，到货后将通知您";
            return null;
        }
        if (r.at("POST /common/upload")) {
            if (r.file == null) throw new Fail(400, "请选择文件");
            // The stored name is a fresh id plus the uploaded file's extension, or ".jpg" when the
            // name has no dot; "a.png", for example, becomes /files/<id>.png, which serve() then
            // returns.
            String name = "/files/" + s.next() + (r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".jpg");
            s.files.put(name, r.file);
            r.message = "上传成功";
            return m("path", c.base + name);
        }
        if (r.at("POST /feedback")) {
            if (r.p("content", "").isEmpty()) throw new Fail(400, "请输出投诉或建议内容");
            s.feedback.add(m("phone", r.p("phone"), "content", r.p("content"), "type", r.p("type"), "image_urls", r.all("image_urls"), "user", anyone == null ? null : anyone.id));
            r.message = "感谢您的反馈";
            return null;
        }
        // accounts
        if (r.at("POST /auth/send_login_sms") || r.at("POST /auth/send_change_password_sms") || r.at("POST /socialite/send_sms")) return s.sendSms(r);
        if (r.at("POST /auth/send_register_sms")) {
            // Registration codes go only to phones without an account, and the register branch
            // checks this again in case one registered in between.
            if (s.byPhone(r.p("phone", "")) != null) throw new Fail(400, "该手机号已注册");
            return s.sendSms(r);
        }
        if (r.at("POST /auth/login")) return s.login(r);
        if (r.at("POST /auth/register")) {
            String phone = r.p("phone", "");
            if (s.byPhone(phone) != null) throw new Fail(400, "该手机号已注册");
            if (r.p("password", "").length() < 6) throw new Fail(400, "密码至少6位");
            if (!r.p("password").equals(r.p("password_confirmation"))) throw new Fail(400, "两次密码不一致");
            // The field checks run first, so a short or mismatched password is reported before a
            // wrong SMS code.
            s.checkSms(phone, r.p("sms_code"));
            s.newUser(phone, r.p("password"));
            r.message = "注册成功";
            return null;
        }
        if (r.at("POST /auth/change_password")) {
            User u = s.byPhone(r.p("phone", ""));
            if (u == null) throw new Fail(400, "该手机号未注册");
            if (!r.p("password", "").equals(r.p("password_confirmation"))) throw new Fail(400, "两次密码不一致");
            s.checkSms(u.phone, r.p("sms_code"));
            u.password = r.p("password");
            r.message = "密码已重置";
            return null;
        }
        if (r.at("POST /socialite/quick_login")) {
            // The quick-login token is looked up as a phone number.
            User u = s.byPhone(r.p("token", ""));
            if (u == null) throw new Fail(400, "一键登录认证失败");
            return s.token(u, r);
        }
        if (r.at("POST /socialite/wechat")) {
            // The WeChat code stands in for a union id, "wx_" plus the code. An unknown union
            // gives a bind_user answer that carries it, for the app to send back to
            // /socialite/bind.
            String union = "wx_" + r.p("code", "");
            User u = find(s.users, x -> union.equals(x.union));
            return u != null ? s.token(u, r) : m("type", "bind_user", "access_token", null, "token_type", null, "name", null, "unionid", union, "avatar", null);
        }
        if (r.at("POST /socialite/bind")) {
            String phone = r.p("phone", "");
            s.checkSms(phone, r.p("code"));
            User u = s.byPhone(phone);
            // An unknown phone gets a new account with an empty password.
            if (u == null) u = s.newUser(phone, "");
            u.union = r.p("unionid");
            return s.token(u, r);
        }
        // Every branch below acts on u, so an endpoint a guest may call must stay above this line.
        User u = s.user(r);
        if (r.at("GET /user")) return s.userInfo(u);
        if (r.at("GET /user/mine")) return s.mine(u);
        if (r.at("POST /user/update_user")) {
            u.name = r.p("name", u.name);
            u.gender = r.i("gender", u.gender);
            u.avatar = r.p("avatar", u.avatar);
            String b = r.p("birthday", u.birthday);
            // Only a value that differs from the stored one counts as a change; sending the
            // current birthday again passes even after the one allowed change.
            if (!b.equals(u.birthday)) {
                if (u.birthdaySet) throw new Fail(400, "生日只能修改一次");
                u.birthday = b;
                u.birthdaySet = true;
            }
            r.message = "修改成功";
            return null;
        }
        if (r.at("POST /user/send_change_pwd_sms")) return s.sendSms(r);
        if (r.at("POST /user/reset_pwd")) {
            // The code is checked against the current phone; a missing password parameter keeps
            // the old one.
            s.checkSms(u.phone, r.p("sms_code"));
            u.password = r.p("password", u.password);
            r.message = "密码修改成功";
            return null;
        }
        if (r.at("POST /user/send_change_phone_sms")) {
            if (s.byPhone(r.p("phone", "")) != null) throw new Fail(400, "该手机号已被使用");
            return s.sendSms(r);
        }
        if (r.at("POST /user/change_phone")) {
            // The code is checked against the new phone, the one send_change_phone_sms sent it to.
            s.checkSms(r.p("phone", ""), r.p("sms_code"));
            u.phone = r.p("phone");
            r.message = "手机号修改成功";
            return null;
        }
        if (r.at("GET /socialite/wechat")) {
            String union = "wx_" + r.p("code", "");
            // Refuses a union id already held by any account, including this user's own.
            if (find(s.users, x -> union.equals(x.union)) != null) throw new Fail(400, "该微信已绑定其他账号");
            u.union = union;
            r.message = "绑定成功";
            return null;
        }
        if (r.at("POST /socialite/unbind")) {
            if (u.union == null) throw new Fail(400, "未绑定微信");
            u.union = null;
            r.message = "已解除绑定";
            return null;
        }
        if (r.at("POST /user/cancel")) {
            if (!u.password.equals(r.p("password"))) throw new Fail(400, "密码错误");
            s.users.remove(u);
            // Removes every token that maps to this user, so its open sessions stop resolving to
            // an account.
            s.tokens.values().removeIf(x -> x == u);
            r.message = "账号已注销";
            return null;
        }
        if (r.at("GET /user/likes")) return s.likes(u);
        if (r.at("GET /user/collections")) {
            List<Object> list = new ArrayList<>();
            for (String no : u.collects) {
                Product p = c.product(no);
                // Each row is inserted at the front, so the list comes out in the reverse of
                // u.collects' order.
                list.add(0, m("product_no", p.no, "name", p.name, "shop_type", c.shopType(p), "color_base", p.color, "specs_base", p.specs, "oss_image_url", c.img(p.no)));
            }
            return list;
        }
        if (r.at("GET /user/is_collected")) return m("is_collected", u.collects.contains(r.p("product_no", "")));
        if (r.at("POST /user/collect")) {
            Product p = c.product(r.p("product_no", ""));
            if (p == null) throw new Fail(404, "商品不存在");
            if ("true".equals(r.p("type"))) u.collects.add(p.no);
            else u.collects.remove(p.no);
            r.message = "true".equals(r.p("type")) ? "收藏成功" : "已取消收藏";
            return null;
        }
        if (r.at("GET /user/browses")) {
            // LocalDate.toString gives yyyy-MM-dd, the form detail() stores, so without a date
            // parameter today's views are listed.
            String date = r.p("date", LocalDate.now().toString());
            List<Object> list = new ArrayList<>();
            for (String[] b : u.browses) {
                Product p = c.product(b[1]);
                // Inserting at the front puts the latest view first, because detail() moves a
                // repeated view to the end.
                if (b[0].equals(date)) list.add(0, m("image_url", c.img(p.no), "price", Catalog.money(p.price), "name", p.name, "product_no", p.no,
                        "color_base", p.color, "specs_base", p.specs, "date", b[0], "shop_type", c.shopType(p)));
            }
            return list;
        }
        // cart
        if (r.at("GET /cart")) return s.cart(u);
        if (r.at("POST /cart")) {
            int num = r.i("num", 1);
            // Rejects a zero or negative count; any upper limit is left to s.addCart.
            if (num < 1) throw new Fail(400, "数量不正确");
            r.message = "加入购物车成功";
            return s.addCart(u, r.p("sku_no", ""), num, r.p("activity_key", ""));
        }
        if (r.at("POST /cart/amount")) return s.amount(u, s.chosen(u, r), null);
        if (r.at("PUT /cart/*")) {
            Line l = find(u.cart, x -> x.id.equals(r.args[0]));
            if (l == null) throw new Fail(404, "购物车商品不存在");
            String sku = r.p("sku_no", l.sku);
            int num = r.i("num", l.num);
            // The stock is checked for the SKU the line will hold after the change; with a stock
            // of 3, for example, num 4 fails with 库存不足.
            if (num < 1 || num > s.sku(sku).stock) throw new Fail(400, "库存不足");
            l.sku = sku;
            l.num = num;
            r.message = "修改成功";
            return null;
        }
        if (r.at("DELETE /cart")) {
            List<String> ids = r.all("cart_id");
            // removeIf reports false when no cart_id matched, which becomes an error rather than a
            // silent success.
            if (!u.cart.removeIf(l -> ids.contains(l.id))) throw new Fail(400, "请选择需要删除的商品");
            r.message = "删除成功";
            return null;
        }
        if (r.at("GET /cart/validate_promotion")) {
            List<Line> lines = s.chosen(u, r);
            StringBuilder missing = new StringBuilder();
            for (Catalog.Promotion pr : c.promotions) {
                // Sums price times count of the chosen lines in this promotion.
                double sum = lines.stream().filter(l -> pr.id.equals(c.sku(l.sku).product.promotion)).mapToDouble(l -> s.price(l) * l.num).sum();
                // Only promotions with some chosen goods that fall short of their threshold are
                // named; with reach 199 and a sum of 150, for example, 49 goes to Catalog.money
                // for the message.
                if (sum > 0 && sum < pr.reach) missing.append(pr.name).append("还差").append(Catalog.money(pr.reach - sum)).append("元；");
            }
            // is_full is true only when no promotion falls short.
            return m("is_full", missing.length() == 0, "message", missing.length() == 0 ? "" : missing + "确定提交吗？");
        }
        // orders
        if (r.at("POST /order/buy_now")) {
            Line l = s.line(s.sku(r.p("sku_no", "")).no, r.i("num", 1), r.p("activity_key", ""));
            Order o = s.newOrder(u, List.of(l));
            // Copies the line's activity key onto the order, so the order keeps the activity the
            // line was priced under.
            o.act = l.act;
            r.message = "下单成功";
            return m("order_no", o.no);
        }
        if (r.at("POST /order/team_buy_now")) {
            JsonObject skus = r.obj("sku_nos");
            List<Line> lines = new ArrayList<>();
            String act = r.p("activity_key", "");
            skus.entrySet().forEach(e -> lines.add(s.line(s.sku(e.getKey()).no, e.getValue().getAsInt(), act)));
            // The limit applies to the total count over all SKUs, so 4 of one and 3 of another (7)
            // is refused.
            if (lines.stream().mapToInt(l -> l.num).sum() > 6) throw new Fail(400, "团购商品限购6件");
            String invite = r.p("invite_code", "");
            // A non-empty invite must belong to an existing order. Without one, the buyer starts a
            // group whose code is "INV" plus the order number without its first character.
            if (!invite.isEmpty() && find(s.orders, x -> invite.equals(x.invite)) == null) throw new Fail(404, "拼团不存在");
            Order o = s.newOrder(u, lines);
            o.act = act;
            o.invite = invite.isEmpty() ? "INV" + o.no.substring(1) : invite;
            r.message = "下单成功";
            return m("order_no", o.no);
        }
        if (r.at("POST /order/confirm")) {
            List<Line> lines = s.chosen(u, r);
            Order o = s.newOrder(u, lines);
            // Only lines with swap 0 record their cart ids on the order.
            lines.stream().filter(l -> l.swap == 0).forEach(l -> o.cartIds.add(l.id));
            r.message = "下单成功";
            return m("order_no", o.no);
        }
        if (r.at("GET /order/flow")) return s.flow(s.order(u, r.p("order_no", "")));
        if (r.at("POST /order/check")) {
            Order o = s.order(u, r.p("order_no", ""));
            // An address_id of "0", or none at all, keeps the address the order already has.
            if (!r.p("address_id", "0").equals("0")) o.addressId = r.p("address_id");
            // "0" means no coupon; /order/cancel skips the coupon return for it.
            o.coupon = r.p("coupon_id", "0");
            // Each entry of expresses_code is stored on the order under its key as a string.
            r.obj("expresses_code").entrySet().forEach(e -> o.expresses.put(e.getKey(), e.getValue().getAsString()));
            return s.amount(u, o.lines, o);
        }
        if (r.at("POST /order/submit")) return s.submit(u, r);
        if (r.at("GET /order/pay")) {
            Order o = s.order(u, r.p("order_no", ""));
            // Only an order in the waiting stage can be paid; the chosen pay type is remembered
            // for later calls.
            if (!o.stage.equals("waiting")) throw new Fail(400, "订单当前不可支付");
            o.payType = r.p("pay_type", o.payType);
            return s.payload(o, o.payType);
        }
        if (r.at("GET /order/is_paid")) return s.isPaid(s.order(u, r.p("order_no", "")));
        if (r.at("GET /order/wait_pay")) return m("data", s.orderList(u, r, o -> o.stage.equals("waiting")));
        // Team orders (s.team) appear here only once s.grouped holds for them.
        if (r.at("GET /order/wait_send")) return m("data", s.orderList(u, r, o -> o.stage.equals("shipping") && (!s.team(o) || s.grouped(o))));
        if (r.at("GET /order/wait_receive")) return m("data", s.orderList(u, r, o -> o.stage.equals("receiving")));
        if (r.at("GET /order/wait_comment")) return m("data", s.orderList(u, r, o -> o.stage.equals("evaluating")));
        if (r.at("GET /order/service")) return m("data", s.orderList(u, r, o -> o.stage.equals("refunding")));
        if (r.at("GET /team_buy/wait_pay")) return s.orderList(u, r, o -> s.team(o) && o.stage.equals("waiting"));
        // Paid team orders are split between these two lists by s.grouped.
        if (r.at("GET /team_buy/grouping")) return s.orderList(u, r, o -> s.team(o) && o.payAt != null && !s.grouped(o));
        if (r.at("GET /team_buy/complete")) return s.orderList(u, r, o -> s.team(o) && o.payAt != null && s.grouped(o));
        if (r.at("GET /team_buy/fail")) return s.orderList(u, r, o -> s.team(o) && o.stage.equals("cancel"));
        if (r.at("GET /order")) {
            String kw = r.p("keywords", "");
            // An empty keyword matches every order, since any string contains "".
            return m("data", s.orderList(u, r, o -> o.no.contains(kw) || o.lines.stream().anyMatch(l -> c.sku(l.sku).product.name.contains(kw))));
        }
        if (r.at("GET /order/chat")) return s.chatOrders(u);
        if (r.at("GET /order/cancel")) {
            Order o = s.order(u, r.p("order_no", ""));
            if (!o.stage.equals("waiting")) throw new Fail(400, "订单当前不可取消");
            o.stage = "cancel";
            // Cancelling puts each line's count back into its SKU's stock and, when a coupon was
            // used, marks that coupon unused again.
            o.lines.forEach(l -> c.sku(l.sku).stock += l.num);
            if (!o.coupon.equals("0")) u.coupons.put(o.coupon, "unused");
            r.message = "订单已取消";
            return null;
        }
        if (r.at("GET /order/receive")) {
            Order o = s.order(u, r.p("order_no", ""));
            if (!o.stage.equals("receiving")) throw new Fail(400, "订单当前不可收货");
            o.stage = "evaluating";
            // The newest tracking entry goes first.
            o.track.add(0, new String[]{"已签收", Shop.now()});
            r.message = "已确认收货";
            return null;
        }
        if (r.at("POST /order/buy_again")) {
            Order o = s.order(u, r.p("order_no", ""));
            for (Line l : o.lines) {
                // Lines with swap 0 are added back only while their SKU is in stock, each capped
                // at the current stock; the others are skipped without an error.
                if (l.swap == 0 && c.sku(l.sku).stock > 0) s.addCart(u, l.sku, Math.min(l.num, c.sku(l.sku).stock), "");
            }
            r.message = "已加入购物车";
            return null;
        }
        if (r.at("POST /order/apply_service")) {
            Order o = s.order(u, r.p("order_no", ""));
            if ("cancel".equals(r.p("type"))) {
                if (!o.stage.equals("refunding")) throw new Fail(400, "没有进行中的售后");
                // Withdrawing an application restores the stage saved in o.prev.
                o.stage = o.prev;
                o.refund = null;
                r.message = "售后申请已取消";
            } else {
                // After-sales needs a paid order that is not already refunding or cancelled.
                if (o.payAt == null || List.of("refunding", "cancel").contains(o.stage)) throw new Fail(400, "订单当前不可申请售后");
                o.prev = o.stage;
                o.stage = "refunding";
                o.refund = r.p("describe", "");
                r.message = "售后申请已提交";
            }
            return null;
        }
        if (r.at("GET /order/*/express")) {
            Order o = s.order(u, r.args[0]);
            List<Object> list = new ArrayList<>();
            o.track.forEach(t -> list.add(m("remark", t[0], "accept_at", t[1])));
            Catalog.Express x = s.express(o, s.shopType(o));
            // A logistics number appears only once the order has a send time.
            return m("list", list, "express", m("express_name", x.name, "logistics_no", o.sendAt == null ? "" : "SN" + o.no.substring(1), "express_text", x.name));
        }
        if (r.at("GET /order/*/express_detail")) {
            Addr a = s.order(u, r.args[0]).addr;
            return m("name", a.name, "phone", a.phone, "province", a.province, "city", a.city, "street", a.street, "address", a.address);
        }
        if (r.at("POST /order/*/update_express")) {
            Order o = s.order(u, r.args[0]);
            // The address can change only while the order is still in the shipping stage; the new
            // Addr keeps the old id.
            if (!o.stage.equals("shipping")) throw new Fail(400, "订单已发货，不可修改地址");
            Addr a = new Addr();
            a.id = o.addr.id;
            a.name = r.p("name", "");
            a.phone = r.p("phone", "");
            a.province = r.p("province", "");
            a.city = r.p("city", "");
            a.street = r.p("street", "");
            a.address = r.p("address", "");
            o.addr = a;
            r.message = "地址已修改";
            return null;
        }
        if (r.at("GET /order/*")) return s.orderInfo(s.order(u, r.args[0]));
        if (r.at("GET /comments")) {
            boolean done = "1".equals(r.p("status"));
            List<Object> list = new ArrayList<>();
            for (Order o : s.orders) {
                // Only this user's orders in the evaluating or commenting stage count; status "1"
                // lists lines already commented, anything else lists lines still waiting for a
                // comment.
                if (o.user != u || !List.of("evaluating", "commenting").contains(o.stage)) continue;
                for (Line l : o.lines) {
                    if (l.commented != done) continue;
                    Product p = c.sku(l.sku).product;
                    list.add(m("id", l.id, "order_no", o.no, "product_no", p.no, "sku_no", l.sku, "name", p.name, "sku_detail", s.cartLine(l).get("sku_detail"),
                            "is_comment", l.commented ? 1 : 0, "oss_image_url", c.img(p.no), "shop_type", c.shopType(p)));
                }
            }
            // Pages hold 30 rows unless page_size says otherwise.
            return m("data", Shop.page(list, r.i("page", 1), r.i("page_size", 30)));
        }
        if (r.at("POST /order/comment")) return s.addComment(u, r);
        // addresses
        if (r.at("GET /address")) {
            List<Object> list = new ArrayList<>();
            u.addresses.forEach(a -> list.add(s.addr(a)));
            return list;
        }
        if (r.at("POST /address")) {
            s.address(u, r, null);
            return null;
        }
        if (r.at("GET /address/*/edit")) return s.addr(s.address(u, r.args[0]));
        if (r.at("PUT /address/*")) {
            s.address(u, r, s.address(u, r.args[0]));
            return null;
        }
        if (r.at("DELETE /address/*")) {
            u.addresses.remove(s.address(u, r.args[0]));
            // When the deleted address was the default, the first remaining address becomes the
            // default.
            if (!u.addresses.isEmpty() && u.addresses.stream().noneMatch(a -> a.def)) u.addresses.get(0).def = true;
            r.message = "删除成功";
            return null;
        }
        if (r.at("GET /address/*/transport")) {
            Addr a = s.address(u, r.args[0]);
            // Delivery counts as stopped when the address's province matches no name in the
            // catalogue's province list.
            boolean stop = c.provinces.stream().noneMatch(p -> a.province.equals(((Map<?, ?>) p).get("name")));
            return m("isStopTransport", stop, "remark", stop ? a.province + "暂停配送，请修改收货地址" : "", "cancelBtnText", "修改地址", "cancelBtnCode", 401,
                    "confirmBtnText", "继续提交", "confirmBtnCode", 200);
        }
        // coupons, points, Prime
        if (r.at("GET /coupon/receive/*")) return s.receive(u, r.args[0], r);
        if (r.at("GET /coupon/user_coupon")) {
            String status = r.p("status", "");
            List<Object> list = new ArrayList<>();
            u.coupons.forEach((id, st) -> {
                Map<String, Object> cp = s.coupon(c.coupon(id), u);
                boolean expired = (Boolean) cp.get("isExpired");
                // Used coupons map to "1", unused expired ones to "0" and unused valid ones to "".
                // Only coupons whose code equals the status parameter are listed, so omitting
                // status lists the usable ones.
                String want = st.equals("used") ? "1" : expired ? "0" : "";
                // Integer.parseInt requires the user's coupon keys to be numeric.
                if (want.equals(status)) list.add(m("coupon_id", Integer.parseInt(id), "isExpired", expired, "expired_at", cp.get("expired_at"), "status", cp.get("status"), "coupon", cp));
            });
            return list;
        }
        if (r.at("GET /user/score_shop")) {
            List<Object> list = new ArrayList<>();
            c.coupons.stream().filter(x -> x.score > 0).forEach(x -> list.add(s.coupon(x, u)));
            return m("coupons", list, "detail", s.signDetail(u), "products", c.items(c.list(p -> true, Catalog.bySold())));
        }
        if (r.at("POST /user-sign/sign")) {
            Map<String, Object> d = s.signDetail(u);
            if ((Boolean) d.get("is_signed")) throw new Fail(400, "今天已经签到过了");
            // The streak continues from signDetail's count; day 3 earns 15 points and day 10 earns
            // 35, since the multiplier stops at 7.
            u.streak = (Integer) d.get("continue_count") + 1;
            u.lastSign = LocalDate.now();
            int points = 5 * Math.min(u.streak, 7);
            s.score(u, points, "签到");
            r.message = "签到成功，积分+" + points;
            return null;
        }
        if (r.at("GET /user-sign/detail")) return s.signDetail(u);
        if (r.at("GET /user/score_log")) {
            List<Object> list = new ArrayList<>();
            // A log entry holds id, remark, signed score and time; the sign is stripped from the
            // score and decides the type, so "-20" becomes score "20" with DEC.
            u.scoreLog.forEach(x -> list.add(m("id", x[0], "remark", x[1], "score", x[2].replaceFirst("^[-+]", ""), "score_type", x[2].startsWith("-") ? "DEC" : "INC", "created_at", x[3])));
            return list;
        }
        if (r.at("GET /user/open_vip")) {
            // A waiting VIP order is reused, so repeated taps do not pile up orders. Otherwise a
            // new one is built on the catalogue's first SKU, with its price set to 88.
            Order o = find(s.orders, x -> x.user == u && x.kind.equals("vip") && x.stage.equals("waiting"));
            if (o == null) {
                o = s.newOrder(u, List.of(s.line(c.products.get(0).skus.get(0).no, 1, "")));
                o.kind = "vip";
                o.stage = "waiting";
                o.lines.get(0).price = 88;
            }
            return m("order_no", o.no);
        }
        // messages
        if (r.at("GET /message_center/unread_count")) return s.unread(u);
        if (r.at("GET /message_center")) {
            List<Object> list = new ArrayList<>();
            for (Box b : u.boxes) {
                List<Map<String, Object>> chat = chats.getOrDefault("u" + u.id, List.of());
                // Box "0" is the chat, whose preview is the latest entry under "u" plus the user
                // id; other boxes show the title of their first message.
                String last = b.id.equals("0") ? (chat.isEmpty() ? "有问题随时找我们" : (String) chat.get(chat.size() - 1).get("message"))
                        : b.msgs.isEmpty() ? "暂无消息" : b.msgs.get(0).title;
                list.add(m("id", b.id, "title", b.title, "last_message", last, "icon_type", b.icon, "unread_count", b.unread,
                        "created_at", b.msgs.isEmpty() ? "" : b.msgs.get(0).created, "can_delete", b.canDelete));
            }
            return list;
        }
        if (r.at("POST /message_center/read_all")) {
            u.boxes.forEach(b -> b.unread = 0);
            r.message = "已全部标为已读";
            return null;
        }
        if (r.at("GET /message_center/*")) {
            Box b = box(u, r.args[0]);
            // Opening a box marks all its messages read.
            b.unread = 0;
            List<Object> list = new ArrayList<>();
            b.msgs.forEach(x -> list.add(m("id", x.id, "title", x.title, "type", x.type, "params", x.params, "created_at", x.created)));
            return list;
        }
        if (r.at("DELETE /message_center/*")) {
            Box b = box(u, r.args[0]);
            // Only boxes marked deletable can be emptied.
            if (!b.canDelete) throw new Fail(400, "该消息不可删除");
            b.msgs.clear();
            b.unread = 0;
            r.message = "删除成功";
            return null;
        }
        if (r.at("DELETE /message_center/*/*")) {
            Box b = box(u, r.args[0]);
            if (!b.msgs.removeIf(x -> x.id.equals(r.args[1]))) throw new Fail(404, "消息不存在");
            r.message = "删除成功";
            return null;
        }
        // Any method and path no branch matched ends here.
        throw new Fail(404, "接口不存在: " + r.method + " " + r.path);
    }

    private Object detail(User u, String no, String key, String invite) {
        Product p = shop.cat.product(no);
        if (p == null) throw new Fail(404, "商品不存在");
        if (u != null) {
            String today = LocalDate.now().toString();
            // Removing today's entry for the product before adding it keeps one entry per product
            // per day and moves it to the end.
            u.browses.removeIf(b -> b[0].equals(today) && b[1].equals(no));
            u.browses.add(new String[]{today, no});
        }
        return shop.detail(u, p, key, invite);
    }

    private static Box box(User u, String id) {
        Box b = find(u.boxes, x -> x.id.equals(id));
        if (b == null) throw new Fail(404, "消息不存在");
        return b;
    }

    /**
     * The in-app chat: frames are {action, content}. The app sends "ping", "online", "history" and "message" (content the text or
     * an IMMsg-like object); the service answers "service_online", "history" and "message", content a JSON string.
     */
    private final class Chat extends WebSocketListener {
        private final String token;
        /**
         * Stays "guest" when the socket's token matches no user and no "online" frame names
         * another uuid.
         */
        private String uuid = "guest";

        Chat(String token) {
            this.token = token;
        }

        @Override
        public void onOpen(WebSocket socket, okhttp3.Response response) {
            synchronized (lock) {
                User u = shop.tokens.get(token);
                if (u != null) uuid = "u" + u.id;
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
            // A frame without an action is handled as a message.
            String action = frame.has("action") ? frame.get("action").getAsString() : "message";
            if (action.equals("ping")) {
                // The heartbeat is answered with the bare text "pong", not a JSON frame.
                socket.send("pong");
                return;
            }
            if (action.equals("online")) {
                // From here on, this uuid keys the chat in the chats map, replacing the one taken
                // from the token.
                uuid = frame.get("content").getAsString(); // the user's cs_uid
                send(socket, "service_online", m("custom_service_uuid", "cs-1"));
                return;
            }
            List<Map<String, Object>> chat;
            synchronized (lock) {
                // The list is created on first use, so a history request on a new chat returns an
                // empty list.
                chat = chats.computeIfAbsent(uuid, k -> new ArrayList<>());
            }
            if (action.equals("history")) {
                List<Object> list = new ArrayList<>();
                // Message ids are positions in the list, counted from 1.
                for (int i = 0; i < chat.size(); i++) {
                    Map<String, Object> x = chat.get(i);
                    list.add(m("id", i + 1, "from_uuid", x.get("from_uuid"), "to_uuid", x.get("to_uuid"), "quick_uuid", "", "content_type", x.get("content_type"),
                            "message", x.get("message"), "is_read", 1, "created_at", x.get("created_at"), "updated_at", x.get("created_at")));
                }
                send(socket, "history", m("total", list.size(), "list", list));
                // After the history, a FAQ panel is sent; it is not stored, so it never appears in
                // a later history.
                send(socket, "message", reply("您好，请问有什么可以帮您？", "FAQ_PANEL",
                        List.of(m("message", "如何申请退款", "kid", "refund"), m("message", "如何修改地址", "kid", "address"), m("message", "什么时候发货", "kid", "send"))));
                return;
            }
            String body = "", type = "text", key = "";
            // Content may be an object with message, kid and content_type, or a plain string that
            // becomes the text.
            if (frame.has("content") && frame.get("content").isJsonObject()) {
                JsonObject c = frame.getAsJsonObject("content");
                body = c.has("message") ? c.get("message").getAsString() : "";
                key = c.has("kid") ? c.get("kid").getAsString() : "";
                type = c.has("content_type") ? c.get("content_type").getAsString() : type;
            } else if (frame.has("content")) {
                body = frame.get("content").getAsString();
            }
            // The FAQ key and the text are joined so that keyword matching sees both; tapping the
            // refund FAQ (kid "refund") and typing 退款 reach the same answer.
            key += body;
            Map<String, Object> mine = m("avatar", null, "from_uuid", uuid, "message", body, "to_uuid", "cs-1", "created_at", System.currentTimeMillis() / 1000,
                    "content_type", type, "is_send", true, "custom_service_uuid", "cs-1", "list", null);
            // Keywords are tested in order (refund, then address, then shipping), so a text that
            // mentions both 退款 and 地址 gets the refund answer.
            String answer = key.contains("refund") || key.contains("退款") ? "可在订单列表点击快速申请退款"
                    : key.contains("address") || key.contains("地址") ? "发货前可点击快速修改地址"
                    : key.contains("send") || key.contains("发货") ? "现货商品24小时内发货"
                    : type.equals("text") ? "已收到您的消息：" + body + "，客服稍后回复您" : "已收到您发送的内容";
            Map<String, Object> back = reply(answer, "text", null);
            synchronized (lock) {
                // Only "message" frames are stored: the user's message first, then the reply.
                chat.add(mine);
                chat.add(back);
            }
            send(socket, "message", back);
        }

        private Map<String, Object> reply(String text, String type, List<Object> faq) {
            return m("avatar", shop.cat.img("service"), "from_uuid", "cs-1", "message", text, "to_uuid", uuid, "created_at", System.currentTimeMillis() / 1000,
                    "content_type", type, "is_send", false, "custom_service_uuid", "cs-1", "list", faq);
        }

        private void send(WebSocket socket, String action, Object content) {
            // Content is encoded twice: the frame is JSON, and its content field is a JSON string.
            socket.send(gson.toJson(m("action", action, "content", gson.toJson(content))));
        }
    }
}
