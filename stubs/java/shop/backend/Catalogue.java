/*
 * Stand-in for the shop backend, not the real server: the catalogue part (home feed, config,
 * categories, product lists and details, search, flash sale, free gifts, N-select-N, reviews,
 * FAQ, countries/regions/cities/districts and currencies), computed from the seeded catalogue.
 */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static shop.backend.ShopBackend.NOT_FOUND;
import static shop.backend.ShopBackend.obj;

final class Catalogue {
    private final State st;

    Catalogue(State st) {
        this.st = st;
    }

    void register(ShopBackend b) {
        b.get("config/index", r -> config(r));
        b.get("index/fun", r -> homeFeed(r));
        b.get("index/bestgroup", r -> bestGroups());
        b.get("category/category", r -> categoryTree());
        b.get("category/list", r -> topCategories());
        b.get("category/sub", r -> subCategories(r));
        b.get("category/subrefine", r -> refine(r));
        b.get("product/thirdCategory", r -> thirdCategories(r));
        b.get("product/list", r -> productList(r));
        b.get("product/recommend", r -> items(r, r.page(recommend(r), 20)));
        b.get("product/one", r -> items(r, r.page(sorted(filter(p -> st.finalUsd(p) <= st.catalog.one_buy_max), 3), 20)));
        b.get("product/new", r -> items(r, r.page(sorted(filter(p -> st.isNew(p) && st.inCategory(p, r.s("third_category_id"))), 1), 20)));
        b.get("product/flash", r -> flashSale(r));
        b.get("product/pricingbuy", r -> pricingBuy(r));
        b.get("gift", r -> freeGifts(r));
        b.get("product/detial", r -> details(r));
        b.get("product/quickview", r -> obj("images", images(product(r))));
        b.get("search/result", r -> search(r));
        b.get("review/productreviewlist", r -> productReviews(r));
        b.get("marketing/products", r -> shareGoods(r));
        b.get("directory/countryList", r -> countries());
        b.get("directory/countrySwitch", r -> countries());
        b.get("directory/regionList", r -> regions(r));
        b.get("directory/cityList", r -> cities(r));
        b.get("directory/districtList", r -> districts(r));
        b.get("directory/currencyList", r -> new ArrayList<>(st.currencies.keySet()));
        b.get("faq/category", r -> faqCategories());
        b.get("faq/article", r -> faqArticle(r));
    }

    // ------------------------------------------------------------------ product shapes

    State.Product product(ShopBackend.Req r) {
        State.Product p = st.product(r.s("product_id"));
        if (p == null) throw new ShopBackend.ShopError(NOT_FOUND, "This product does not exist");
        return p;
    }

    /** A list item as BaseListItemBean / GoodsListItemBean / FlashSaleItemBean read it. */
    Map<String, Object> item(ShopBackend.Req r, State.Product p) {
        double fin = st.finalUsd(p);
        State.Promo promo = st.promos.get(p.promo);
        State.FlashItem flash = st.flashItem(p.id);
        Map<String, Object> m = obj("product_id", p.id, "product_name", p.name, "symbol", r.cur.symbol,
                "price", r.money(p.price), "final_price", r.money(fin),
                "without_currency_price", r.num(p.price), "without_currency_final_price", r.num(fin),
                "image", st.productImage(p, 1), "discount", discount(p.price, fin),
                "promotion", promo == null ? null : promo.label, "promotion_type", promo == null ? null : promo.type,
                "is_fast_shipping", p.fast, "wishlist_total", wishCount(p), "multicolor_stutas", p.colors.size() > 1 ? 1 : 0,
                "activity_surplustime", flash != null ? st.flashEnd() : 0L);
        if (flash != null) m.put("sales_total", String.valueOf(flash.sold));
        return m;
    }

    List<Map<String, Object>> items(ShopBackend.Req r, List<State.Product> ps) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Product p : ps) out.add(item(r, p));
        return out;
    }

    static String discount(double price, double fin) {
        if (fin >= price || price <= 0) return null;
        return Math.round((1 - fin / price) * 100) + "%";
    }

    int wishCount(State.Product p) {
        int n = 0;
        for (State.Customer c : st.customers.values()) if (c.wishlist.contains(p.id)) n++;
        return n;
    }

    List<String> images(State.Product p) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= Math.max(1, p.images); i++) out.add(st.productImage(p, i));
        return out;
    }

    interface Test {
        boolean ok(State.Product p);
    }

    List<State.Product> filter(Test t) {
        List<State.Product> out = new ArrayList<>();
        for (State.Product p : st.products.values()) if (t.ok(p)) out.add(p);
        return out;
    }

    /** sort_type 0 recommended (best sellers), 1 new arrivals, 2 price high to low, 3 price low to high. */
    List<State.Product> sorted(List<State.Product> ps, int sortType) {
        Comparator<State.Product> c;
        switch (sortType) {
            case 1: c = Comparator.comparingInt(p -> p.days); break;
            case 2: c = Comparator.comparingDouble((State.Product p) -> st.finalUsd(p)).reversed(); break;
            case 3: c = Comparator.comparingDouble(p -> st.finalUsd(p)); break;
            default: c = Comparator.comparingInt((State.Product p) -> p.sales).reversed();
        }
        List<State.Product> out = new ArrayList<>(ps);
        Collections.sort(out, c);
        return out;
    }

    // ------------------------------------------------------------------ lists

    private Object productList(ShopBackend.Req r) {
        String catId = r.s("category_id", null);
        if (r.s("product_id") != null && catId == null) return items(r, r.page(recommend(r), 20));
        State.Promo promo = promoByCategory(catId);
        List<State.Product> ps = filter(p -> (promo != null ? promo.id.equals(p.promo) : st.inCategory(p, catId))
                && st.inCategory(p, r.s("third_category_id")) && matchesAttributes(p, r));
        return items(r, r.page(sorted(ps, r.i("sort_type", 0)), 20));
    }

    State.Promo promoByCategory(String catId) {
        for (State.Promo p : st.promos.values()) if (catId != null && catId.equals(p.category_id) && "PB".equals(p.type)) return p;
        return null;
    }

    /** The filter drawer's choices: color, size and price ("from-to") values. */
    private boolean matchesAttributes(State.Product p, ShopBackend.Req r) {
        String color = r.s("color", null), size = r.s("size", null), price = r.s("price", null);
        if (color != null && !p.colors.contains(color)) return false;
        if (size != null && !p.sizes.contains(size)) return false;
        if (price != null) {
            String[] mm = price.split("-");
            double v = st.finalUsd(p), lo = parse(mm[0], 0), hi = mm.length > 1 ? parse(mm[1], Double.MAX_VALUE) : Double.MAX_VALUE;
            if (v < lo || v >= hi) return false;
        }
        return true;
    }

    private static double parse(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Similar goods for a product (same sub-category first), else best sellers the customer has not yet saved or bagged. */
    List<State.Product> recommend(ShopBackend.Req r) {
        State.Product base = st.product(r.s("product_id"));
        List<State.Product> out = new ArrayList<>();
        if (base != null) {
            State.Cat c = st.cats.get(base.cat);
            String second = c != null && c.parent != null ? c.parent.id : base.cat;
            out.addAll(filter(p -> p != base && st.inCategory(p, second)));
            for (State.Product p : filter(p -> p != base && st.inCategory(p, st.cats.get(base.cat).nav))) if (!out.contains(p)) out.add(p);
            for (State.Product p : sorted(filter(p -> p != base), 0)) if (!out.contains(p)) out.add(p);
            return out;
        }
        State.Customer cu = r.customer();
        Set<Long> skip = new LinkedHashSet<>();
        if (cu != null) skip.addAll(cu.wishlist);
        for (State.Line l : r.session.cart().lines) skip.add(l.pid);
        for (State.Product p : sorted(new ArrayList<>(st.products.values()), 0)) if (!skip.contains(p.id)) out.add(p);
        return out;
    }

    private Object flashSale(ShopBackend.Req r) {
        String catId = r.s("category_id");   // blank or the flash sale's own id: every item
        if (catId != null && (catId.trim().isEmpty() || catId.equals(st.catalog.flash.id))) catId = null;
        List<State.Product> ps = new ArrayList<>();
        for (State.FlashItem f : st.catalog.flash.items) {
            State.Product p = st.products.get(f.id);
            if (p != null && st.inCategory(p, catId)) ps.add(p);
        }
        return obj("banner_image", st.image("b/flash-banner"), "activity_surplustime", st.flashEnd(), "goods_list", items(r, r.page(ps, 20)));
    }

    private Object pricingBuy(ShopBackend.Req r) {
        State.Promo promo = promoByCategory(r.s("category_id"));
        if (promo == null) throw new ShopBackend.ShopError(NOT_FOUND, "This activity has ended");
        return obj("subtitle", promo.subtitle, "goods_list", items(r, r.page(sorted(filter(p -> promo.id.equals(p.promo)), 0), 20)));
    }

    private Object freeGifts(ShopBackend.Req r) {
        State.Promo rule = st.promos.get(st.catalog.gifts.rule);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Long id : r.page(st.catalog.gifts.products, 21)) {
            State.Product p = st.products.get(id);
            if (p == null) continue;
            Map<String, Object> m = item(r, p);
            m.put("final_price", r.money(0));
            m.put("without_currency_final_price", r.num(0));
            m.put("promotion", rule.label);
            m.put("total", String.valueOf(p.totalStock()));
            list.add(m);
        }
        return obj("background_image", st.image("b/gift-banner"), "background_color", st.catalog.gifts.background_color, "list", list);
    }

    private Object search(ShopBackend.Req r) {
        String q = r.s("q", "").toLowerCase(Locale.ROOT);
        List<State.Product> hits = filter(p -> {
            StringBuilder text = new StringBuilder(p.name).append(' ').append(p.desc);
            for (State.Cat c = st.cats.get(p.cat); c != null; c = c.parent) text.append(' ').append(c.name);
            for (String c : p.colors) text.append(' ').append(st.catalog.colors.get(c));
            String t = text.toString().toLowerCase(Locale.ROOT);
            for (String w : q.split("\\s+")) if (!w.isEmpty() && !t.contains(w) && !t.contains(w.replaceAll("e?s$", ""))) return false;
            return !q.trim().isEmpty();
        });
        return obj("total", String.valueOf(hits.size()), "goods_info", items(r, r.page(sorted(hits, r.i("sort_type", 0)), 20)));
    }

    private Object shareGoods(ShopBackend.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Product p : r.page(filter(p -> p.share_price != null), 50)) {
            long[] w = shareWindow();
            out.add(obj("product_id", String.valueOf(p.id), "sku", sku(p), "share_price", r.money(p.share_price),
                    "start_time", w[0], "end_time", w[1], "product_name", p.name, "image", st.productImage(p, 1),
                    "original_price", r.money(p.price), "price", r.money(p.price), "final_price", r.money(st.finalUsd(p))));
        }
        return out;
    }

    /** The share-to-buy window in epoch seconds: it opened a day before the stand-in started and runs share_days. */
    long[] shareWindow() {
        long start = st.started / 1000;
        start = start - start % 86400 - 86400;
        return new long[]{start, start + st.catalog.share_days * 86400L};
    }

    static String sku(State.Product p) {
        return "MN-" + p.id;
    }

    // ------------------------------------------------------------------ details

    private Object details(ShopBackend.Req r) {
        State.Product p = product(r);
        double fin = st.finalUsd(p);
        State.Customer cu = r.customer();
        long[] w = shareWindow();
        Map<String, Object> m = obj("product_id", String.valueOf(p.id), "sku", sku(p), "product_name", p.name,
                "symbol", r.cur.symbol, "original_price", r.money(p.price), "price", r.money(p.price), "final_price", r.money(fin),
                "type", p.configurable() ? "configurable" : "simple", "base_price", State.fmt(fin),
                "is_onsale", p.totalStock() > 0 ? "1" : "0", "freeshipping", fin >= st.directory.shipping.get(0).free_over ? "1" : "0",
                "description", p.desc, "review_nums", String.valueOf(p.reviewList.size()), "review_star", stars(p),
                "sizechart_url", p.sizes.isEmpty() ? null : st.host + "h5/en/sizechart.html",
                "web_url", st.host + "product/" + p.id, "share_url", st.host + "product/" + p.id,
                "share_status", cu != null && cu.shared.contains(p.id) ? "1" : "0",
                "share_start_time", p.share_price != null ? String.valueOf(w[0]) : null,
                "share_end_time", p.share_price != null ? String.valueOf(w[1]) : null,
                "share_price", p.share_price != null ? r.money(p.share_price) : null,
                "can_return", "1", "discount", discount(p.price, fin), "category_id", p.cat,
                "shopping_tips", st.host + "h5/en/delivery.html",
                "activity_surplustime", String.valueOf(st.flashItem(p.id) != null ? st.flashEnd() : 0),
                "wishlist_status", cu != null && cu.wishlist.contains(p.id) ? 1 : 0,
                "multicolor_stutas", p.colors.size() > 1 ? 1 : 0, "wishlist_total", String.valueOf(wishCount(p)),
                "sales_total", String.valueOf(p.sales),
                "range_price_from", r.num(p.price), "range_price_to", r.num(p.price),
                "range_final_price_from", r.num(fin), "range_final_price_to", r.num(fin));
        List<String> notice = new ArrayList<>();
        for (State.Ship s : st.directory.shipping)
            notice.add(s.title + ": " + s.msg + ", " + r.money(s.price) + (s.free_over > 0 ? ", free over " + r.money(s.free_over) : ""));
        m.put("shipping_notice", obj("title", "Shipping", "body", notice));
        m.put("options", p.configurable() ? options(r, p, fin) : null);
        m.put("reviews", reviews(p.reviewList.subList(0, Math.min(3, p.reviewList.size()))));
        List<Map<String, Object>> colorImages = new ArrayList<>();
        for (String c : p.colors) colorImages.add(obj("name", st.catalog.colors.get(c), "url", st.image("p/" + p.id + "-c" + c)));
        m.put("color_images", colorImages);
        m.put("images", images(p));
        List<Map<String, Object>> promos = new ArrayList<>();
        State.Promo promo = st.promos.get(p.promo);
        if (promo != null)
            promos.add(obj("nav_id", promo.nav_id, "promotion_tag", promo.type, "label", promo.label, "category_id", promo.category_id,
                    "category_name", promo.label, "promotion_price", promo.price > 0 ? r.money(promo.price) : null, "type", promo.type));
        m.put("promotion", promos);
        return m;
    }

    /** Colours and sizes; each one's bind_childs lists the values of the other axis that are in stock with it. */
    private Object options(ShopBackend.Req r, State.Product p, double fin) {
        List<Object> colors = new ArrayList<>(), sizes = new ArrayList<>(), prices = new ArrayList<>();
        for (int i = 0; i < p.colors.size(); i++) {
            String c = p.colors.get(i);
            List<String> bind = new ArrayList<>();
            for (String s : p.sizes) if (p.stockOf(c, s) > 0) bind.add(s);
            String img = st.image("p/" + p.id + "-c" + c);
            colors.add(obj("label", st.catalog.colors.get(c), "default_label", st.catalog.colors.get(c), "value_index", c,
                    "bind_childs", bind, "image_index", String.valueOf(i), "image", img, "small_image", img, "middle_image", img));
        }
        for (String s : p.sizes) {
            List<String> bind = new ArrayList<>();
            for (String c : p.colors) if (p.stockOf(c, s) > 0) bind.add(c);
            sizes.add(obj("label", st.catalog.sizes.get(s), "value_index", s, "bind_childs", bind));
        }
        for (String c : State.Product.axis(p.colors))
            for (String s : State.Product.axis(p.sizes))
                prices.add(obj("colorId", c, "sizeId", s, "price", r.money(p.price), "final_price", r.money(fin),
                        "size_label", s == null ? null : p.size_label));
        return obj("color", colors, "size", sizes, "attribute_price", prices);
    }

    static String stars(State.Product p) {
        if (p.reviewList.isEmpty()) return "0";
        double sum = 0;
        for (State.Review rv : p.reviewList) sum += rv.rating;
        return String.format(Locale.US, "%.2f", sum / p.reviewList.size() / 5);
    }

    static List<Object> reviews(List<State.Review> list) {
        List<Object> out = new ArrayList<>();
        for (State.Review rv : list)
            out.add(obj("rating", rv.rating, "content", rv.text, "created_at", State.date(rv.created), "username", rv.user,
                    "size", rv.size, "color", rv.color, "images", rv.images));
        return out;
    }

    private Object productReviews(ShopBackend.Req r) {
        State.Product p = product(r);
        List<State.Review> all = new ArrayList<>(p.reviewList);
        all.sort((a, b) -> Long.compare(b.created, a.created));
        return obj("count", String.valueOf(all.size()), "reviews", reviews(r.page(all, 10)));
    }

    // ------------------------------------------------------------------ categories

    private Object categoryTree() {
        List<Object> out = new ArrayList<>();
        for (State.Cat top : st.catalog.categories) {
            List<Object> seconds = new ArrayList<>();
            for (State.Cat c2 : top.children) {
                List<Object> thirds = new ArrayList<>();
                for (State.Cat c3 : c2.children)
                    thirds.add(obj("category_id", c3.id, "parent_cat_id", c2.id, "nav_id", top.id, "name", c3.name,
                            "parent_nav_id", top.id, "type", State.typeOf(c3), "image", st.image("c/" + c3.id)));
                seconds.add(obj("category_id", c2.id, "nav_id", top.id, "name", c2.name, "type", State.typeOf(c2),
                        "image", st.image("c/" + c2.id), "child", thirds));
            }
            out.add(obj("nav_id", top.id, "category_id", top.id, "name", top.name, "type", State.typeOf(top), "child", seconds));
        }
        return out;
    }

    private Object topCategories() {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < st.catalog.categories.size(); i++) {
            State.Cat c = st.catalog.categories.get(i);
            out.add(obj("cat_id", c.id, "cat_name", c.name, "cat_type", State.typeOf(c), "is_default", i == 0 ? "1" : "0", "nav_id", c.id));
        }
        return out;
    }

    private Object subCategories(ShopBackend.Req r) {
        State.Cat c = st.cats.get(r.s("nav_id", ""));
        if (c == null) throw new ShopBackend.ShopError(NOT_FOUND, "Unknown category");
        List<Object> out = new ArrayList<>();
        for (State.Cat child : c.children) out.add(obj("cat_id", child.id, "cat_image", st.image("c/" + child.id), "cat_name", child.name, "nav_id", c.nav));
        return out;
    }

    /** Leaf categories under category_id (type "new": only those with new arrivals). */
    private Object thirdCategories(ShopBackend.Req r) {
        String catId = r.s("category_id", null);
        State.Cat root = catId == null ? null : st.cats.get(catId);
        boolean onlyNew = "new".equalsIgnoreCase(r.s("type")) || "virtual".equals(State.typeOf(root));
        List<Object> out = new ArrayList<>();
        for (State.Cat c : st.cats.values()) {
            if (!c.children.isEmpty() || c.level < 2) continue;
            if (root != null && !"virtual".equals(State.typeOf(root)) && !under(c, root)) continue;
            if (filter(p -> st.inCategory(p, c.id) && (!onlyNew || st.isNew(p))).isEmpty()) continue;
            out.add(obj("cat_id", c.id, "cat_name", c.name));
        }
        return out;
    }

    static boolean under(State.Cat c, State.Cat root) {
        for (State.Cat x = c; x != null; x = x.parent) if (x == root) return true;
        return false;
    }

    /** The filter groups for a category, built from the goods in it. */
    private Object refine(ShopBackend.Req r) {
        String catId = r.s("category_id", null);
        State.Promo promo = promoByCategory(catId);
        List<State.Product> ps = filter(p -> promo != null ? promo.id.equals(p.promo) : st.inCategory(p, catId));
        List<Object> groups = new ArrayList<>();
        State.Cat cat = catId == null ? null : st.cats.get(catId);
        if (cat != null && !cat.children.isEmpty()) {
            List<Object> data = new ArrayList<>();
            for (State.Cat c : cat.children) data.add(obj("id", c.id, "label", c.name, "isCategory", true));
            groups.add(obj("code", "category_id", "label", "Category", "isCategory", true, "data", data));
        }
        Map<String, String> colors = new LinkedHashMap<>(), sizes = new LinkedHashMap<>(), prices = new LinkedHashMap<>();
        double[][] ranges = {{0, 20}, {20, 50}, {50, 100}, {100, 0}};
        for (State.Product p : ps) {
            for (String c : p.colors) colors.put(c, st.catalog.colors.get(c));
            for (String s : p.sizes) sizes.put(s, st.catalog.sizes.get(s));
            double v = st.finalUsd(p);
            for (double[] rg : ranges)
                if (v >= rg[0] && (rg[1] == 0 || v < rg[1]))
                    prices.put((int) rg[0] + "-" + (rg[1] == 0 ? "" : String.valueOf((int) rg[1])),
                            r.money(rg[0]) + (rg[1] == 0 ? "+" : " - " + r.money(rg[1])));
        }
        addGroup(groups, "color", "Color", colors);
        addGroup(groups, "size", "Size", sizes);
        addGroup(groups, "price", "Price", prices);
        return obj("total", ps.size(), "attributes", groups);
    }

    private static void addGroup(List<Object> groups, String code, String label, Map<String, String> values) {
        if (values.isEmpty()) return;
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, String> e : values.entrySet()) data.add(obj("id", e.getKey(), "label", e.getValue(), "isCategory", false));
        groups.add(obj("code", code, "label", label, "isCategory", false, "data", data));
    }

    private Object bestGroups() {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : st.home.getAsJsonArray("best_groups")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("cat_image", st.image("b/" + g.get("cat_image").getAsString()));
            out.add(g);
        }
        return out;
    }

    // ------------------------------------------------------------------ home feed and config

    private Object config(ShopBackend.Req r) {
        JsonObject h = st.home;
        List<Object> hot = new ArrayList<>();
        for (JsonElement e : h.getAsJsonArray("hot_words")) hot.add(e);
        JsonObject banners = h.getAsJsonObject("banners");
        Map<String, Object> global = new LinkedHashMap<>();
        for (String k : banners.keySet()) global.put(k, images(banners.getAsJsonArray(k)));
        return obj("search_placeholder", str(h, "search_placeholder"), "flash_background_color", str(h, "flash_background_color"),
                "icon_background_color", str(h, "icon_background_color"), "hot_category", hot, "global_banner", global);
    }

    /** Banner entries (FunImgItemBean / FunContentItemBean) with their image URL. */
    private List<Object> images(JsonArray arr) {
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (o.has("image")) o.addProperty("cat_image", st.image("b/" + o.remove("image").getAsString()));
            o.addProperty("position", i++);
            out.add(o);
        }
        return out;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : null;
    }

    private Object homeFeed(ShopBackend.Req r) {
        List<Object> components = new ArrayList<>();
        for (JsonElement e : st.home.getAsJsonArray("feed")) {
            JsonObject c = e.getAsJsonObject();
            String type = c.get("type").getAsString();
            List<Object> data = new ArrayList<>();
            switch (type) {
                case "massage":
                    data.add(obj("tip", str(c, "tip")));
                    break;
                case "flash": {
                    List<State.Product> ps = new ArrayList<>();
                    double best = 0;
                    for (State.FlashItem f : st.catalog.flash.items) {
                        State.Product p = st.products.get(f.id);
                        if (p == null) continue;
                        ps.add(p);
                        best = Math.max(best, 1 - f.price / p.price);
                    }
                    data.add(obj("cat_id", st.catalog.flash.id, "cat_name", "Flash sale", "cat_type", "2", "countdown_time", st.flashEnd(),
                            "discount", "Up to " + Math.round(best * 100) + "% off", "goods_list", items(r, ps)));
                    break;
                }
                case "share": {
                    State.Product p = st.products.get(c.get("product").getAsLong());
                    if (p == null || p.share_price == null) break;
                    data.add(obj("cat_image", st.productImage(p, 1), "cat_id", String.valueOf(p.id), "share_product",
                            obj("image", st.productImage(p, 1), "product_name", p.name, "without_currency_share_price", r.num(p.share_price),
                                    "end_time", shareWindow()[1], "without_currency_final_price", r.num(st.finalUsd(p)),
                                    "symbol", r.cur.symbol, "product_id", p.id)));
                    break;
                }
                case "product_flow":
                case "double_category":
                    for (JsonElement id : c.getAsJsonArray("cats")) {
                        State.Cat cat = st.cats.get(id.getAsString());
                        if (cat == null) continue;
                        List<State.Product> ps = sorted(filter(p -> st.inCategory(p, cat.id)), 0);
                        data.add(obj("cat_id", cat.id, "cat_name", cat.name, "nav_id", cat.nav, "cat_type", "1",
                                "background_color", str(c, "background_color"), "goods_list", items(r, ps.subList(0, Math.min(8, ps.size())))));
                    }
                    break;
                default:
                    data.addAll(images(c.getAsJsonArray("items")));
            }
            components.add(obj("component_type", type, "component_data", data));
        }
        return obj("recommend", obj("recommend_id", str(st.home, "recommend_id")), "component", components);
    }

    // ------------------------------------------------------------------ directory and FAQ

    private Object countries() {
        List<Object> out = new ArrayList<>();
        for (State.Country c : st.countries.values())
            out.add(obj("country_id", c.country_id, "name", c.name, "zone", c.zone, "currency", c.currency,
                    "cod_available", c.cod, "firstWord", c.name.substring(0, 1)));
        return out;
    }

    private Object regions(ShopBackend.Req r) {
        State.Country c = st.countries.get(r.s("country_id", ""));
        if (c == null) throw new ShopBackend.ShopError(NOT_FOUND, "Please choose the country first");
        List<Object> out = new ArrayList<>();
        for (State.Region g : c.regions)
            out.add(obj("region_id", g.id, "code", g.code, "default_name", g.name, "name", g.name, "firstWord", g.name.substring(0, 1)));
        return out;
    }

    private Object cities(ShopBackend.Req r) {
        String id = r.s("region_id", "");
        for (State.Country c : st.countries.values()) {
            State.Region g = c.region(id);
            if (g == null) continue;
            List<Object> out = new ArrayList<>();
            for (State.City ci : g.cities)
                out.add(obj("city_id", ci.id, "default_name", ci.name, "post_code", ci.post_code, "firstWord", ci.name.substring(0, 1)));
            return out;
        }
        throw new ShopBackend.ShopError(NOT_FOUND, "Please choose the region first");
    }

    private Object districts(ShopBackend.Req r) {
        State.City ci = st.city(r.s("city_id", ""));
        if (ci == null) throw new ShopBackend.ShopError(NOT_FOUND, "Please choose the city first");
        List<Object> out = new ArrayList<>();
        for (State.District d : ci.districts) out.add(obj("district_id", d.id, "default_name", d.name, "firstWord", d.name.substring(0, 1)));
        return out;
    }

    private Object faqCategories() {
        List<Object> out = new ArrayList<>();
        for (State.FaqCat c : st.account.faq) {
            List<Object> list = new ArrayList<>();
            for (Map<String, String> a : c.list) list.add(obj("id", a.get("id"), "title", a.get("title")));
            out.add(obj("name", c.name, "image", st.image("b/" + c.image), "list", list));
        }
        return out;
    }

    private Object faqArticle(ShopBackend.Req r) {
        String id = r.s("id", "");
        for (State.FaqCat c : st.account.faq)
            for (Map<String, String> a : c.list)
                if (id.equals(a.get("id"))) return obj("title", a.get("title"), "content", a.get("content"));
        throw new ShopBackend.ShopError(NOT_FOUND, "This article does not exist");
    }
}
