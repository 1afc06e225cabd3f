/*
 * Stand-in for the shop backend, not the real server: the in-memory state (catalogue, customers,
 * sessions, carts, orders ...) that the stand-in's handlers work on, seeded from stubs/data/*.json.
 */
package shop.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

final class State {
    static final long DAY = 24L * 3600 * 1000;

    final String host;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random rnd = new Random();
    final long started = System.currentTimeMillis();
    private long seq = 1000;

    final CatalogSeed catalog;
    final DirectorySeed directory;
    final AccountSeed account;
    final JsonObject home;

    final Map<Long, Product> products = new LinkedHashMap<>();
    final Map<String, Cat> cats = new LinkedHashMap<>();
    final Map<String, Promo> promos = new LinkedHashMap<>();
    final Map<String, Currency> currencies = new LinkedHashMap<>();
    final Currency usd;   // currencies is filled once, here, and never changes
    final Map<String, Country> countries = new LinkedHashMap<>();
    final Map<String, CouponDef> couponDefs = new LinkedHashMap<>();
    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();   // zone+mobile -> {code, expiry millis}
    final Map<String, byte[]> uploads = new HashMap<>();

    State(File dataDir, String host) throws IOException {
        this.host = host;
        catalog = read(dataDir, "catalog.json", CatalogSeed.class);
        directory = read(dataDir, "directory.json", DirectorySeed.class);
        account = read(dataDir, "account.json", AccountSeed.class);
        home = read(dataDir, "home.json", JsonObject.class);
        for (Cat c : catalog.categories) index(c, null, c.id);
        for (Product p : catalog.products) {
            p.init();
            for (SeedReview sr : p.reviews) {
                Review rv = new Review();
                rv.user = sr.user; rv.rating = sr.rating; rv.text = sr.text; rv.color = sr.color; rv.size = sr.size;
                rv.created = System.currentTimeMillis() - sr.days * DAY;
                p.reviewList.add(rv);
            }
            products.put(p.id, p);
        }
        for (Promo p : catalog.promotions) promos.put(p.id, p);
        for (Currency c : directory.currencies) currencies.put(c.code, c);
        usd = currency("USD");
        for (Country c : directory.countries) countries.put(c.country_id, c);
        for (CouponDef d : account.coupons) couponDefs.put(d.code, d);
        for (SeedCustomer sc : account.customers) seedCustomer(sc);
    }

    /** The data folder: the given one, else -Dshop.data, else stubs/data under the working folder or a parent. */
    static File findDataDir(File given) {
        if (given != null) return given;
        String prop = System.getProperty("shop.data");
        if (prop != null) return new File(prop);
        File d = new File("").getAbsoluteFile();
        for (int i = 0; d != null && i < 4; i++, d = d.getParentFile()) {
            File f = new File(d, "stubs/data");
            if (new File(f, "catalog.json").isFile()) return f;
        }
        return new File("stubs/data");
    }

    private <T> T read(File dir, String name, Class<T> type) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(dir, name).toPath()), StandardCharsets.UTF_8)) {
            return gson.fromJson(in, type);
        }
    }

    private void index(Cat c, Cat parent, String nav) {
        c.parent = parent;
        c.nav = nav;
        c.level = parent == null ? 1 : parent.level + 1;
        cats.put(c.id, c);
        for (Cat child : c.children) index(child, c, nav);
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    // ------------------------------------------------------------------ sessions and customers

    /** The session of a User-Token; an unknown token starts a guest session under it. */
    Session session(String token, String deviceId) {
        String key = token != null && !token.isEmpty() ? token : "device:" + (deviceId == null ? "" : deviceId);
        Session s = sessions.get(key);
        if (s == null) {
            s = new Session();
            s.token = key;
            sessions.put(key, s);
        }
        return s;
    }

    Session newSession(Customer c) {
        Session s = new Session();
        s.token = "t" + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE) + nextId();
        s.customer = c;
        sessions.put(s.token, s);
        return s;
    }

    Customer byEmail(String email) {
        for (Customer c : customers.values())
            if (email != null && email.trim().equalsIgnoreCase(c.email)) return c;
        return null;
    }

    Customer byMobile(String mobile) {
        String m = normMobile(mobile);
        for (Customer c : customers.values())
            if (!m.isEmpty() && m.equals(normMobile(c.mobile))) return c;
        return null;
    }

    static String normMobile(String mobile) {
        String m = mobile == null ? "" : mobile.replaceAll("[^0-9]", "");
        while (m.startsWith("0")) m = m.substring(1);
        return m;
    }

    /** The key of the SMS code sent to a number: country code digits ":" number. */
    static String codeKey(String zone, String mobile) {
        return (zone == null ? "" : zone.replaceAll("[^0-9]", "")) + ":" + normMobile(mobile);
    }

    Customer newCustomer() {
        Customer c = new Customer();
        c.id = nextId();
        c.created = System.currentTimeMillis();
        customers.put(c.id, c);
        return c;
    }

    void giveCoupon(Customer c, String code, long from) {
        CouponDef d = couponDefs.get(code);
        if (d == null) return;
        c.coupons.add(coupon(d, from));
    }

    /** A coupon of a definition, valid from `from` for its days. */
    static Coupon coupon(CouponDef d, long from) {
        Coupon k = new Coupon();
        k.code = d.code; k.description = d.description; k.off = d.off; k.percent = d.percent; k.min = d.min;
        k.start = from; k.end = from + d.days * DAY;
        return k;
    }

    void addPoints(Customer c, int points, String title) {
        c.points += points;
        c.pointsTx.add(0, new String[]{title, date(System.currentTimeMillis()), String.valueOf(points)});
    }

    void addWallet(Customer c, double usd, String action, String orderId) {
        c.wallet = round(c.wallet + usd);
        WalletTx t = new WalletTx();
        t.action = action; t.amount = usd; t.created = System.currentTimeMillis(); t.order_id = orderId;
        c.walletTx.add(0, t);
    }

    void message(Customer c, String group, String action, String title, String body, String ref) {
        if (c == null) return;
        Msg m = new Msg();
        m.group = group; m.action = action; m.title = title; m.body = body; m.ref = ref;
        m.created = System.currentTimeMillis();
        c.messages.add(0, m);
    }

    private void seedCustomer(SeedCustomer sc) {
        Customer c = new Customer();
        c.id = sc.id; c.email = sc.email; c.password = sc.password; c.first_name = sc.first_name; c.last_name = sc.last_name;
        c.mobile = sc.mobile; c.zone = sc.zone; c.gender = sc.gender; c.birthday = sc.birthday;
        c.points = sc.points; c.wallet = sc.wallet;
        long now = System.currentTimeMillis();
        c.created = now - 60 * DAY;
        customers.put(c.id, c);
        for (Address a : sc.addresses) {
            a.address_id = nextId();
            fillAddressNames(a);
            a.is_default_shipping = c.addresses.isEmpty() ? "1" : "0";
            a.is_default_billing = a.is_default_shipping;
            c.addresses.add(a);
        }
        c.wishlist.addAll(sc.wishlist);
        for (String code : sc.coupons) giveCoupon(c, code, now - DAY);
        List<String> orderIds = new ArrayList<>();
        for (SeedOrder so : sc.orders) {
            Cart cart = new Cart();
            for (List<Object> l : so.lines) {
                Line line = new Line();
                line.id = nextId();
                line.pid = ((Number) l.get(0)).longValue();
                line.color = (String) l.get(1);
                line.size = (String) l.get(2);
                line.qty = ((Number) l.get(3)).intValue();
                cart.lines.add(line);
            }
            cart.shipCode = directory.shipping.get(0).code;
            Order o = Orders.build(this, c, cart, c.addresses.get(0), so.pay, now - so.days * DAY);
            o.paid = true;
            o.event(now - so.days * DAY + 3600000, "Payment received");
            o.status = so.status;
            o.track_no = "MN" + o.order_id + "SA";
            o.event(now - so.shipped_days * DAY, "Shipped from the warehouse");
            if ("complete".equals(so.status)) {
                o.codSign = "1";
                o.event(now - (so.shipped_days - 5) * DAY, "Delivered");
            } else {
                o.event(now - (so.shipped_days - 1) * DAY, "Arrived at the local courier");
            }
            orders.put(o.order_id, o);
            orderIds.add(o.order_id);
        }
        // newest first, written as the refund and withdrawal handlers write them
        for (SeedWalletTx sw : sc.wallet_tx) {
            WalletTx t = new WalletTx();
            t.amount = sw.amount; t.created = now - sw.days * DAY;
            if (sw.withdrawal_to == null) {
                t.order_id = orderIds.get(sw.refund_order);
                t.action = "Refund for order " + t.order_id;
            } else {
                t.action = "Withdrawal to PayPal " + sw.withdrawal_to;
                Withdrawal w = new Withdrawal();
                w.id = nextId(); w.account = sw.withdrawal_to; w.amount = -sw.amount; w.status = "Completed";
                w.created = w.updated = t.created;
                c.withdrawals.add(w);
            }
            c.walletTx.add(t);
        }
        for (SeedInvite si : sc.invites) {
            Invite in = new Invite();
            in.name = si.name; in.status = si.status; in.rebate = si.rebate; in.created = now - si.days * DAY;
            c.invites.add(in);
        }
    }

    /** Fills country/region/city/district names from their ids. */
    void fillAddressNames(Address a) {
        Country co = countries.get(a.country_id);
        if (co == null) return;
        a.country_name = co.name;
        if (a.zone == null || a.zone.isEmpty()) a.zone = co.zone;
        Region r = co.region(a.region_id);
        if (r != null) a.region = r.name;
        City ci = r == null ? null : r.city(a.city_id);
        if (ci != null) a.city = ci.name;
        District di = ci == null ? null : ci.district(a.district_id);
        if (di != null) a.district = di.name;
    }

    City city(String cityId) {
        for (Country co : countries.values())
            for (Region r : co.regions) {
                City c = r.city(cityId);
                if (c != null) return c;
            }
        return null;
    }

    // ------------------------------------------------------------------ catalogue helpers

    Product product(String id) {
        try {
            return id == null ? null : products.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Seconds since the epoch when the current flash sale round ends (rounds repeat every `hours`). */
    long flashEnd() {
        long len = catalog.flash.hours * 3600L;
        long now = System.currentTimeMillis() / 1000;
        return (now / len + 1) * len;
    }

    FlashItem flashItem(long pid) {
        for (FlashItem f : catalog.flash.items) if (f.id == pid) return f;
        return null;
    }

    /** The price a product sells at now, in USD (the flash price while a round runs). */
    double finalUsd(Product p) {
        FlashItem f = flashItem(p.id);
        return f != null ? f.price : p.fin;
    }

    boolean isNew(Product p) {
        return p.days <= catalog.new_days;
    }

    /** Whether the product belongs to the category (or its sub-categories); "0" is every product. */
    boolean inCategory(Product p, String catId) {
        if (catId == null || catId.isEmpty() || "0".equals(catId)) return true;
        if ("9".equals(catId) && "virtual".equals(typeOf(cats.get(catId)))) return isNew(p);
        for (Cat c = cats.get(p.cat); c != null; c = c.parent) if (c.id.equals(catId)) return true;
        return false;
    }

    static String typeOf(Cat c) {
        return c == null ? null : c.type != null ? c.type : "category";
    }

    String image(String name) {
        return host + "img/" + name + ".png";
    }

    String productImage(Product p, int n) {
        return image("p/" + p.id + "-" + n);
    }

    // ------------------------------------------------------------------ money and dates

    Currency currency(String code) {
        Currency c = code == null ? null : currencies.get(code.trim().toUpperCase(Locale.US));
        return c != null ? c : currencies.get("USD");
    }

    static String fmt(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String date(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return f.format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(ms));
    }

    // ================================================================== seed shapes (read by Gson)

    static final class CatalogSeed {
        Map<String, String> colors = new LinkedHashMap<>();
        Map<String, String> sizes = new LinkedHashMap<>();
        List<Cat> categories = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Promo> promotions = new ArrayList<>();
        Flash flash;
        Gifts gifts;
        double one_buy_max;
        int new_days;
        int share_days;
    }

    static final class Cat {
        String id, name, type;
        List<Cat> children = new ArrayList<>();
        transient Cat parent;
        transient String nav;
        transient int level;
    }

    static final class Product {
        long id;
        String name, cat, desc, size_label, promo;
        double price;
        @SerializedName("final") double fin;
        Double share_price;
        List<String> colors = new ArrayList<>();
        List<String> sizes = new ArrayList<>();
        List<String> soldout = new ArrayList<>();
        int stock, days, sales, images = 1, fast;
        List<SeedReview> reviews = new ArrayList<>();
        transient Map<String, Integer> stockMap;
        transient List<Review> reviewList;

        void init() {
            stockMap = new HashMap<>();
            reviewList = new ArrayList<>();
            for (String c : axis(colors)) for (String s : axis(sizes)) {
                boolean out = soldout.contains(c + ":" + s) || (c != null && soldout.contains(c));
                stockMap.put(key(c, s), out ? 0 : stock);
            }
        }

        static List<String> axis(List<String> values) {
            return values.isEmpty() ? Collections.<String>singletonList(null) : values;
        }

        static String key(String color, String size) {
            return (color == null ? "" : color) + ":" + (size == null ? "" : size);
        }

        boolean configurable() {
            return !colors.isEmpty() || !sizes.isEmpty();
        }

        /** Stock of one colour/size (null/empty where the product has no such axis); -1 if no such option. */
        int stockOf(String color, String size) {
            Integer n = stockMap.get(key(colors.isEmpty() ? null : emptyToNull(color), sizes.isEmpty() ? null : emptyToNull(size)));
            return n == null ? -1 : n;
        }

        int totalStock() {
            int n = 0;
            for (int v : stockMap.values()) n += v;
            return n;
        }
    }

    static String emptyToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    static final class SeedReview {
        String user, text, color, size;
        float rating;
        int days;
    }

    static final class Review {
        String user, text, color, size;
        float rating;
        long created;
        List<String> images = new ArrayList<>();
    }

    static final class Promo {
        String id, type, label, category_id, nav_id, subtitle;
        double min, off, price;
        int n;
    }

    static final class Flash {
        String id;
        int hours;
        List<FlashItem> items = new ArrayList<>();
    }

    static final class FlashItem {
        long id;
        double price;
        int sold;
    }

    static final class Gifts {
        String rule, background_color;
        List<Long> products = new ArrayList<>();
    }

    static final class DirectorySeed {
        List<Currency> currencies = new ArrayList<>();
        List<Country> countries = new ArrayList<>();
        List<Ship> shipping = new ArrayList<>();
        Insurance insurance;
        double cod_max;
        int unpaid_hours;
    }

    static final class Currency {
        String code, symbol;
        double rate;

        String money(double usd) {
            return symbol + fmt(usd * rate);
        }

        String num(double usd) {
            return fmt(usd * rate);
        }
    }

    static final class Country {
        String country_id, name, zone, currency;
        int cod, vat, nation_id, paytm;
        List<Region> regions = new ArrayList<>();

        Region region(String id) {
            for (Region r : regions) if (r.id.equals(id)) return r;
            return null;
        }
    }

    static final class Region {
        String id, code, name;
        List<City> cities = new ArrayList<>();

        City city(String id) {
            for (City c : cities) if (c.id.equals(id)) return c;
            return null;
        }
    }

    static final class City {
        String id, name, post_code;
        int unsupported;
        List<District> districts = new ArrayList<>();

        District district(String id) {
            for (District d : districts) if (d.id.equals(id)) return d;
            return null;
        }
    }

    static final class District {
        String id, name;
    }

    static final class Ship {
        String code, title, msg;
        double price, free_over;

        /** The price for goods worth `net` USD: free from free_over on (when there is one). */
        double priceFor(double net) {
            return free_over > 0 && net >= free_over ? 0 : price;
        }
    }

    static final class Insurance {
        double rate, min;
        String tips;
    }

    static final class AccountSeed {
        List<SeedCustomer> customers = new ArrayList<>();
        List<CouponDef> coupons = new ArrayList<>();
        List<String> register_coupons = new ArrayList<>();
        PointsSeed points;
        double withdraw_limit, invite_rebate;
        List<FaqCat> faq = new ArrayList<>();
        List<Map<String, String>> ticket_themes = new ArrayList<>();
        Map<String, String> message_groups = new LinkedHashMap<>();
        Map<String, List<String>> pages = new LinkedHashMap<>();
    }

    static final class SeedCustomer {
        String id, email, password, first_name, last_name, mobile, zone, gender, birthday;
        int points;
        double wallet;
        List<Address> addresses = new ArrayList<>();
        List<Long> wishlist = new ArrayList<>();
        List<String> coupons = new ArrayList<>();
        List<SeedOrder> orders = new ArrayList<>();
        List<SeedInvite> invites = new ArrayList<>();
        List<SeedWalletTx> wallet_tx = new ArrayList<>();
    }

    static final class SeedOrder {
        String status, pay;
        int days, shipped_days;
        List<List<Object>> lines = new ArrayList<>();
    }

    /** A refund for one of the customer's seeded orders (index) or a completed withdrawal to a PayPal account. */
    static final class SeedWalletTx {
        String withdrawal_to;
        int refund_order, days;
        double amount;
    }

    static final class SeedInvite {
        String name, status;
        double rebate;
        int days;
    }

    static final class CouponDef {
        String code, description;
        double off, percent, min;
        int days;
        @SerializedName("public") int isPublic;
    }

    static final class PointsSeed {
        int register, bind_mobile, review, review_with_image, signin;
        List<String> gift_days = new ArrayList<>();
        List<Integer> gift_extra = new ArrayList<>();
        List<String> rules = new ArrayList<>();
        List<Redeem> redeem = new ArrayList<>();
    }

    static final class Redeem {
        String rule_id, label, description;
        int points, days;
        double amount, min;
    }

    static final class FaqCat {
        String name, image;
        List<Map<String, String>> list = new ArrayList<>();
    }

    // ================================================================== runtime state

    /** Field names are those of the app's AddressInfoBean, so it is serialised as is. */
    static final class Address {
        String address_id, city_id, country_name, firstname, middlename, lastname, city, country_id, nation_id, region,
                zone, region_id, postcode, address1, address2, tax_number, telephone, is_default_billing,
                is_default_shipping, district, district_id, street2, standby_tel, location_type;
    }

    static final class Customer {
        String id, email, mobile, zone, password, first_name, last_name, gender, birthday;
        double wallet;
        int points;
        long created;
        final List<Address> addresses = new ArrayList<>();
        final Set<Long> wishlist = new LinkedHashSet<>();
        final Cart cart = new Cart();
        final List<Coupon> coupons = new ArrayList<>();
        final List<String[]> pointsTx = new ArrayList<>();
        final List<WalletTx> walletTx = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final List<Ticket> tickets = new ArrayList<>();
        final List<Msg> messages = new ArrayList<>();
        final Map<String, String> socialIds = new HashMap<>();
        final Set<Long> shared = new HashSet<>();
        final Set<Long> reviewed = new HashSet<>();
        final TreeSet<String> signins = new TreeSet<>();
        final List<Invite> invites = new ArrayList<>();

        Address address(String id) {
            for (Address a : addresses) if (a.address_id.equals(id)) return a;
            return null;
        }

        Address defaultAddress() {
            for (Address a : addresses) if ("1".equals(a.is_default_shipping)) return a;
            return addresses.isEmpty() ? null : addresses.get(0);
        }
    }

    static final class Session {
        String token;
        Customer customer;
        final Cart guestCart = new Cart();

        Cart cart() {
            return customer != null ? customer.cart : guestCart;
        }
    }

    static final class Cart {
        final List<Line> lines = new ArrayList<>();
        String coupon;
        String insurance = "0", useWallet = "0", shipCode, addressId, payCode;

        Line line(String id) {
            for (Line l : lines) if (l.id.equals(id)) return l;
            return null;
        }

        /** The (last) line of that product, colour, size and gift flag, or null. */
        Line find(long pid, String color, String size, boolean gift) {
            Line found = null;
            for (Line l : lines)
                if (l.pid == pid && Objects.equals(l.color, color) && Objects.equals(l.size, size) && l.gift == gift) found = l;
            return found;
        }
    }

    static final class Line {
        String id, color, size;
        long pid;
        int qty;
        boolean gift;
    }

    static final class Coupon {
        String code, description;
        double off, percent, min;
        long start, end;
        boolean used;

        double discountOn(double subtotal) {
            return round(Math.min(subtotal, percent > 0 ? subtotal * percent / 100 : off));
        }
    }

    static final class WalletTx {
        String action, order_id;
        double amount;
        long created;
    }

    static final class Withdrawal {
        String id, account, status;
        double amount;
        long created, updated;
    }

    static final class Ticket {
        String id, no, order_no, subject, theme_name, email, rating, comment;
        int status, read = 1;
        long created, updated;
        List<String> images = new ArrayList<>();
        final List<Conv> conv = new ArrayList<>();
    }

    static final class Conv {
        String id, content;
        int type;
        long created;
        List<String> images = new ArrayList<>();
    }

    static final class Msg {
        String group, action, title, body, ref;
        long created;
        boolean read;
    }

    static final class Invite {
        String name, status;
        double rebate;
        long created;
    }

    static final class OrderLine {
        long pid;
        String name, image, colorId, sizeId, color, size;
        int qty;
        double unit, base;
        boolean gift;
    }

    static final class Order {
        String order_id, customerId, status, payCode, payTitle, shipCode, shipTitle, couponCode, vatTitle, track_no;
        String codCode, codPhone, codSign = "0";
        long created;
        boolean paid;
        double goods, retail, promoOff, couponOff, ship, insurance, vat, wallet, grand;
        Address address;
        final List<OrderLine> lines = new ArrayList<>();
        final List<String[]> events = new ArrayList<>();

        void event(long at, String text) {
            events.add(new String[]{date(at), text});
        }
    }
}
