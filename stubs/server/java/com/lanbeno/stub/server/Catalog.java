package com.lanbeno.stub.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The shop's catalogue, read from catalog.json on the class path, and the JSON shapes of its goods.
 */
final class Catalog {

    static class Category { int id; String name, home, rank; }
    static class Brand { int id; String name, shopType; }
    static class Sku { String no, name; int stock; transient Product product; }
    static class Product { String no, name, series, color, specs, activity, promotion; int brand, category, sold; double price, origin, prime; List<Sku> skus; }
    static class Activity { String key, name, desc; double rate; int teamNum; }
    static class Promotion { String id, name; double reach, minus; }
    static class Swap { int id; String shopType, name; double reach, rate; List<String> products; }
    static class Coupon { String id, name, shopType, brandId, expiredAt; double discount, reach; int score; }
    static class Express { String code, name; double price, free; }

    List<Category> categories;
    List<Brand> brands;
    List<Product> products;
    List<Activity> activities;
    List<Promotion> promotions;
    Map<String, String> promotionType, dialog;
    List<Swap> swaps;
    List<Coupon> coupons;
    List<Express> expresses;
    List<String> search;
    List<Map<String, String>> users;
    List<Object> provinces;
    List<Map<String, Object>> comments;
    transient String base;

    /**
     * SKU stock is held only in these objects. Shop lowers it on submit, and loading a new Catalog
     * brings back the stock given in the file.
     */
    static Catalog load(String base) {
        Catalog c = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(new InputStreamReader(Catalog.class.getResourceAsStream("/catalog.json"), StandardCharsets.UTF_8), Catalog.class);
        c.base = base;
        c.products.forEach(p -> p.skus.forEach(s -> s.product = p));
        return c;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static <T> T find(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).findFirst().orElse(null);
    }

    String img(String name) {
        return base + "/img/" + name + ".png";
    }

    Product product(String no) { return find(products, p -> p.no.equals(no)); }
    Brand brand(int id) { return find(brands, b -> b.id == id); }
    Category category(int id) { return find(categories, c -> c.id == id); }
    Activity activity(String key) { return key == null ? null : find(activities, a -> a.key.equals(key)); }
    Promotion promotion(String id) { return id == null ? null : find(promotions, p -> p.id.equals(id)); }
    Coupon coupon(String id) { return find(coupons, c -> c.id.equals(id)); }
    Swap swap(int id) { return find(swaps, s -> s.id == id); }

    Sku sku(String no) {
        for (Product p : products) {
            Sku s = find(p.skus, k -> k.no.equals(no));
            if (s != null) return s;
        }
        return null;
    }

    String shopType(Product p) {
        return brand(p.brand).shopType;
    }

    /** The activity the product takes part in under this key, or null. */
    Activity activityOf(Product p, String key) {
        return key != null && key.equals(p.activity) ? activity(key) : null;
    }

    double price(Product p, String key) {
        Activity a = activityOf(p, key);
        return a == null ? p.price : Math.round(p.price * a.rate * 100) / 100.0;
    }

    List<Product> list(Predicate<Product> test, Comparator<Product> order) {
        List<Product> list = new ArrayList<>();
        products.stream().filter(test).sorted(order).forEach(list::add);
        return list;
    }

    static Comparator<Product> bySold() {
        return Comparator.comparingInt((Product p) -> p.sold).reversed();
    }

    List<Object> properties(Product p) {
        return List.of(m("name", "品牌", "val", brand(p.brand).name), m("name", "类别", "val", category(p.category).name),
                m("name", "颜色", "val", p.color), m("name", "直径", "val", p.specs));
    }

    Map<String, Object> banner(String id, String name, String image, String link) {
        return m("id", id, "name", name, "oss_image_url", img(image), "link", link, "width", 750, "height", 300);
    }

    /**
     * Several fields have the same value for every product here: price_brand is always "0" and
     * is_deliver_handle is always false. image_url and oss_image_url both carry the one path that
     * img() builds from the product number.
     */
    Map<String, Object> item(Product p) {
        Activity a = activity(p.activity);
        Promotion pr = promotion(p.promotion);
        return m("product_no", p.no, "name", p.name, "price", money(p.price), "origin_price", money(p.origin), "sold", "" + p.sold,
                "oss_image_url", img(p.no), "price_brand", "0", "price_underline", money(p.origin), "is_deliver_handle", false,
                "prime_price", money(p.prime), "shop_type", shopType(p), "image_url", img(p.no),
                "promotion_tags", pr == null ? List.of() : List.of(pr.name),
                "promotion", pr == null ? null : m("name", pr.name, "tag", "满减", "tag_remark", pr.name, "key", pr.id),
                "activity", a == null ? null : m("name", a.name, "tag", a.name, "tag_remark", a.desc, "key", a.key),
                "properties", properties(p));
    }

    List<Object> items(List<Product> list) {
        List<Object> out = new ArrayList<>();
        list.forEach(p -> out.add(item(p)));
        return out;
    }

    /** RecommendGoods rows of a category: one a product, best sellers first. */
    List<Object> recommends(Category c) {
        List<Object> out = new ArrayList<>();
        if (c == null) return out;
        for (Product p : list(p -> p.category == c.id, bySold())) {
            out.add(m("id", "" + c.id, "name", p.name, "product_no", p.no, "price", money(p.price), "max_price", money(p.origin),
                    "prime_price", money(p.prime), "remark", c.name, "sold", "" + p.sold, "tags", List.of(brand(p.brand).name, c.name),
                    "oss_image_url", img(p.no), "shop_type", shopType(p)));
        }
        return out;
    }

    /** The filter groups of the catalogue (Categories), each value a chip. */
    List<Object> filters() {
        List<Object> b = new ArrayList<>(), c = new ArrayList<>();
        brands.forEach(x -> b.add(m("name", x.name, "val", x.id)));
        categories.forEach(x -> c.add(m("name", x.name, "val", x.id)));
        return List.of(m("name", "品牌", "search_key", "brand", "list", b), m("name", "类别", "search_key", "category", "list", c),
                m("name", "店铺", "search_key", "shop_type", "list", List.of(m("name", "自营", "val", 1), m("name", "海淘", "val", 3))));
    }

    Map<String, Object> brandRow(Brand b) {
        List<Object> series = new ArrayList<>();
        for (Category c : categories) {
            if (products.stream().anyMatch(p -> p.brand == b.id && p.category == c.id)) {
                series.add(m("brand_id", "" + b.id, "sub_name", c.name, "brand_series_id", "" + c.id,
                        "oss_background_image_url", img("series" + b.id + "_" + c.id)));
            }
        }
        return m("id", "" + b.id, "name", b.name, "oss_image_url", img("brand" + b.id), "is_show", true, "series", series);
    }

    Map<String, Object> swapProduct(Product p, Swap s) {
        return m("price", money(p.price * s.rate), "name", p.name, "oss_image_url", img(p.no), "price_tag", s.name,
                "shop_type", Integer.parseInt(shopType(p)), "product_no", p.no, "color_base", p.color, "specs_base", p.specs, "remark", null);
    }
}
