/*
 * Stand-in for the shop backend, not the real server: bag (add, update, totals, promotions, free
 * gift, coupons), checkout (address, shipping, insurance, VAT, wallet, pay ways), orders (place,
 * list, detail, cancel, confirm, reorder, tracking) and cash-on-delivery checks. No payment is
 * ever taken: card and PayPal/Paytm payments stay unpaid; only a test may mark an order paid.
 */
package shop.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shop.backend.ShopBackend.BAD_INPUT;
import static shop.backend.ShopBackend.CITY_UNSUPPORTED;
import static shop.backend.ShopBackend.NAME_ID_NEEDED;
import static shop.backend.ShopBackend.NOT_ALLOWED;
import static shop.backend.ShopBackend.NOT_FOUND;
import static shop.backend.ShopBackend.STOCK;
import static shop.backend.ShopBackend.UNPAID;
import static shop.backend.ShopBackend.WRONG_CODE;
import static shop.backend.ShopBackend.log;
import static shop.backend.ShopBackend.obj;

/**
 * Serves the bag, coupon, checkout and order routes that register attaches to ShopBackend, and
 * keeps all data in the shared State held in st. Prices come from totals, which works in USD and
 * applies steps in a fixed order: promotions, then the coupon on what remains, then shipping,
 * insurance, VAT and finally the wallet. Placing an order first rechecks stock, then copies the
 * bag into an order through build, lowers stock and empties the bag. cancelOrder puts the stock
 * back, refunds the wallet share and any paid total, and frees an unexpired coupon. Routes that
 * take an order_id look it up through order, which calls status first, so an unpaid order past its
 * time limit is cancelled before it is shown or changed.
 */
final class Orders {
    private final State st;
    private final Catalogue cat;

    Orders(State st) {
        this.st = st;
        this.cat = new Catalogue(st);
    }

    void register(ShopBackend b) {
        b.post("cart/add", this::add);
        b.post("cart/update", this::update);
        b.get("cart/view", this::view);
        b.post("cart/wishlistdelete", this::moveToWishlist);
        b.get("cart/qty", r -> cartNum(r));
        b.get("cart/removeCoupon", r -> {
            r.session.cart().coupon = null;
            r.msg = "Coupon removed";
            return null;
        });
        b.post("cart/coupon", this::applyCoupon);
        b.get("cart/addItems", this::addOnTags);
        b.get("coupon/couponlist", this::checkoutCoupons);
        b.get("customer/couponlist", this::myCoupons);
        b.get("checkout/view", this::checkout);
        b.post("checkout/place", this::place);
        b.post("oceanpay/redirect", this::cardPay);
        b.post("cod/sendvcode", this::codSend);
        b.post("cod/validatevcode", this::codValidate);
        b.post("cod/mark", this::codMark);
        b.get("order/list", this::list);
        b.get("order/detial", r -> detail(r, order(r)));
        b.post("order/cancel", this::cancel);
        b.post("order/confirm", this::confirm);
        b.post("order/reorder", this::reorder);
        b.post("shipping/history", this::tracking);
    }

    // ------------------------------------------------------------------ bag

    /** Adds qty of a colour/size to the bag (merging with the same line); clamp = fit it to stock instead of failing. */
    static State.Line addLine(State st, State.Cart cart, State.Product p, String color, String size, int qty, boolean gift, boolean clamp) {
        if (p == null) return null;   // only a clamped merge (sign-in, reorder) can pass a product that is gone
        color = p.colors.isEmpty() ? null : State.emptyToNull(color);
        size = p.sizes.isEmpty() ? null : State.emptyToNull(size);
        if (!p.colors.isEmpty() && color == null) throw new ShopBackend.ShopError(BAD_INPUT, "Please select a colour");
        if (!p.sizes.isEmpty() && size == null) throw new ShopBackend.ShopError(BAD_INPUT, "Please select a size");
        int stock = p.stockOf(color, size);
        if (stock < 0) throw new ShopBackend.ShopError(NOT_FOUND, "This colour or size does not exist");
        if (qty < 1) throw new ShopBackend.ShopError(BAD_INPUT, "Please choose a quantity");
        State.Line line = cart.find(p.id, color, size, gift);
        int have = line == null ? 0 : line.qty;
        if (gift) qty = 1 - have;
        if (have + qty > stock) {
            if (!clamp) throw new ShopBackend.ShopError(STOCK, stock == 0 ? "Sorry, this item is sold out" : "Only " + stock + " left in stock");
            qty = stock - have;
        }
        if (qty <= 0) return line;
        if (line == null) {
            line = new State.Line();
            line.id = st.nextId();
            line.pid = p.id; line.color = color; line.size = size; line.gift = gift;
            cart.lines.add(line);
        }
        line.qty += qty;
        return line;
    }

    private Object add(ShopBackend.Req r) {
        State.Product p = cat.product(r);
        State.Cart cart = r.session.cart();
        boolean gift = "FreeGift".equalsIgnoreCase(r.header("Preseat-Category-Id")) && st.catalog.gifts.products.contains(p.id);
        if (gift) {
            State.Promo rule = st.promos.get(st.catalog.gifts.rule);
            Totals t = totals(st, r.customer(), cart, null);
            if (t.goodsNoGift < rule.min)
                throw new ShopBackend.ShopError(NOT_ALLOWED, "Spend " + r.money(rule.min - t.goodsNoGift) + " more to get a free gift");
            for (Iterator<State.Line> it = cart.lines.iterator(); it.hasNext(); ) if (it.next().gift) it.remove();
        }
        addLine(st, cart, p, r.s("color"), r.s("size"), gift ? 1 : r.i("qty", 0), gift, false);
        r.msg = "Added to your bag";
        return null;
    }

    private Object update(ShopBackend.Req r) {
        State.Cart cart = r.session.cart();
        State.Line l = cart.line(r.s("item_id", ""));
        if (l == null) throw new ShopBackend.ShopError(NOT_FOUND, "This item is no longer in your bag");
        int qty = r.i("qty", -1);
        if (qty < 0) throw new ShopBackend.ShopError(BAD_INPUT, "Please choose a quantity");
        if (qty == 0) {
            cart.lines.remove(l);
            r.msg = "Removed from your bag";
            return null;
        }
        if (l.gift && qty > 1) throw new ShopBackend.ShopError(NOT_ALLOWED, "Only one free gift per order");
        int stock = st.products.get(l.pid).stockOf(l.color, l.size);
        if (qty > stock) throw new ShopBackend.ShopError(STOCK, stock == 0 ? "Sorry, this item is sold out" : "Only " + stock + " left in stock");
        l.qty = qty;
        return null;
    }

    private Object moveToWishlist(ShopBackend.Req r) {
        State.Cart cart = r.session.cart();
        State.Line l = cart.line(r.s("item_id", ""));
        if (l == null) throw new ShopBackend.ShopError(NOT_FOUND, "This item is no longer in your bag");
        cart.lines.remove(l);
        if (r.customer() != null) r.customer().wishlist.add(l.pid);
        r.msg = "Moved to your wishlist";
        return null;
    }

    private Object cartNum(ShopBackend.Req r) {
        State.Cart cart = r.session.cart();
        State.Customer c = r.customer();
        int qty = 0, msgs = 0, orders = 0;
        boolean gift = false;
        for (State.Line l : cart.lines) {
            qty += l.qty;
            gift |= l.gift;
        }
        if (c != null) {
            for (State.Msg m : c.messages) if (!m.read) msgs++;
            for (State.Order o : st.orders.values()) if (c.id.equals(o.customerId)) orders++;
        }
        return obj("cart_nums", String.valueOf(qty), "content", freeShippingMsg(r, totals(st, c, cart, null)),
                "message_nums", String.valueOf(msgs), "order_nums", String.valueOf(orders), "has_gift_order", gift ? "1" : "0");
    }

    private Object view(ShopBackend.Req r) {
        State.Cart cart = r.session.cart();
        State.Customer c = r.customer();
        Totals t = totals(st, c, cart, null);
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        Map<String, Object> heads = new LinkedHashMap<>();
        int count = 0;
        for (State.Line l : cart.lines) {
            State.Product p = st.products.get(l.pid);
            State.Promo promo = l.gift ? st.promos.get(st.catalog.gifts.rule) : st.promos.get(p.promo);
            String key = promo == null ? "" : promo.id;
            if (!groups.containsKey(key)) {
                groups.put(key, new ArrayList<>());
                heads.put(key, promo == null ? obj("label", freeShippingMsg(r, t)) : obj("category_name", promo.label, "rule_id", promo.id, "nav_id", promo.nav_id,
                        "category_id", promo.category_id, "rule_type", promo.type, "label", ruleLabel(r, promo, t)));
            }
            count += l.qty;
            double unit = t.units.get(l.id);
            groups.get(key).add(obj("item_id", l.id, "product_id", String.valueOf(p.id), "product_name", p.name,
                    "image", st.productImage(p, 1), "nums", String.valueOf(l.qty), "price", r.money(p.price), "final_price", r.money(unit),
                    "color", st.catalog.colors.get(l.color), "size", st.catalog.sizes.get(l.size),
                    "stock_num", String.valueOf(p.stockOf(l.color, l.size)), "is_gift", l.gift ? 1 : 0,
                    "discount", Catalogue.discount(p.price, unit), "promotion_tag", promo == null ? null : promo.type,
                    "is_share", !l.gift && p.share_price != null && unit == p.share_price ? 1 : 0));
        }
        List<Object> out = new ArrayList<>();
        List<String> keys = new ArrayList<>(groups.keySet());
        Collections.sort(keys, (a, b) -> Boolean.compare(a.isEmpty(), b.isEmpty()));
        for (String k : keys) {
            @SuppressWarnings("unchecked") Map<String, Object> g = (Map<String, Object>) heads.get(k);
            g.put("goods_list", groups.get(k));
            out.add(g);
        }
        String free = freeShippingMsg(r, t);
        return obj("group", out, "goods_total", count, "price_info", obj("msg", t.couponError,
                "retail_price_total", r.money(t.retail), "shipping_price", r.money(t.ship), "subtotal", r.money(t.goods),
                "reduce_total", t.promoOff + t.couponOff > 0 ? r.money(t.promoOff + t.couponOff) : null, "freeshipping_msg", free,
                "show_dynamic_tip", t.toFreeShipping > 0 && t.toFreeShipping < 15 ? 1 : 0,
                "total", r.money(t.goods - t.promoOff - t.couponOff), "total_price", r.money(t.goods - t.promoOff - t.couponOff)));
    }

    private String ruleLabel(ShopBackend.Req r, State.Promo p, Totals t) {
        double sub = t.ruleSub.containsKey(p.id) ? t.ruleSub.get(p.id) : 0, off = t.ruleOff.containsKey(p.id) ? t.ruleOff.get(p.id) : 0;
        switch (p.type) {
            case "MJ": return off > 0 ? "You save " + r.money(off) : "Add " + r.money(p.min - sub) + " more to save " + r.money(p.off);
            case "PB": {
                int n = t.ruleCount.containsKey(p.id) ? t.ruleCount.get(p.id) : 0;
                return n % p.n == 0 && n > 0 ? "Bundle price applied, you save " + r.money(off) : "Add " + (p.n - n % p.n) + " more for the bundle price";
            }
            default: return t.goodsNoGift >= p.min ? "Your gift is free" : "Spend " + r.money(p.min - t.goodsNoGift) + " more to get your gift free";
        }
    }

    private String freeShippingMsg(ShopBackend.Req r, Totals t) {
        if (t.goods <= 0) return "";
        return t.toFreeShipping > 0 ? "Add " + r.money(t.toFreeShipping) + " more for free standard shipping" : "You get free standard shipping";
    }

    /** Categories to pick add-on items from: those with goods not yet in the bag, cheapest first. */
    private Object addOnTags(ShopBackend.Req r) {
        List<Long> inBag = new ArrayList<>();
        for (State.Line l : r.session.cart().lines) inBag.add(l.pid);
        Map<String, Double> cheapest = new LinkedHashMap<>();
        for (State.Product p : st.products.values()) {
            if (inBag.contains(p.id) || p.totalStock() == 0) continue;
            State.Cat c = st.cats.get(p.cat);
            String id = c.parent != null ? c.parent.id : c.id;
            double v = st.finalUsd(p);
            if (!cheapest.containsKey(id) || cheapest.get(id) > v) cheapest.put(id, v);
        }
        List<String> ids = new ArrayList<>(cheapest.keySet());
        ids.sort((a, b) -> Double.compare(cheapest.get(a), cheapest.get(b)));
        List<Object> out = new ArrayList<>();
        for (String id : ids) out.add(obj("cat_id", id, "cat_name", st.cats.get(id).name));
        return out;
    }

    // ------------------------------------------------------------------ totals

    static final class Totals {
        double retail, goods, goodsNoGift, promoOff, couponOff, ship, insurance, vat, wallet, total, grand, toFreeShipping;
        String couponError, vatTitle;
        State.Coupon coupon;
        State.Ship method;
        final Map<String, Double> units = new LinkedHashMap<>(), ruleSub = new LinkedHashMap<>(), ruleOff = new LinkedHashMap<>();
        final Map<String, Integer> ruleCount = new LinkedHashMap<>();
        final List<String> discounts = new ArrayList<>();
    }

    /** Everything the bag and checkout show, in USD, from the bag's lines and choices. */
    static Totals totals(State st, State.Customer c, State.Cart cart, State.Address a) {
        Totals t = new Totals();
        State.Promo giftRule = st.promos.get(st.catalog.gifts.rule);
        for (State.Line l : cart.lines)
            if (!l.gift) t.goodsNoGift += unit(st, c, l, false) * l.qty;
        boolean giftFree = t.goodsNoGift >= giftRule.min;
        Map<String, List<Double>> bundles = new LinkedHashMap<>();
        for (State.Line l : cart.lines) {
            State.Product p = st.products.get(l.pid);
            double u = unit(st, c, l, giftFree);
            t.units.put(l.id, u);
            t.goods += u * l.qty;
            t.retail += p.price * l.qty;
            State.Promo promo = l.gift ? null : st.promos.get(p.promo);
            if (promo == null) continue;
            t.ruleSub.merge(promo.id, u * l.qty, Double::sum);
            t.ruleCount.merge(promo.id, l.qty, Integer::sum);
            for (int i = 0; i < l.qty; i++) bundles.computeIfAbsent(promo.id, k -> new ArrayList<>()).add(u);
        }
        for (Map.Entry<String, List<Double>> e : bundles.entrySet()) {
            State.Promo p = st.promos.get(e.getKey());
            double off = 0;
            if ("MJ".equals(p.type) && t.ruleSub.get(p.id) >= p.min) off = p.off;
            if ("PB".equals(p.type)) {
                List<Double> us = e.getValue();
                us.sort(Collections.reverseOrder());
                for (int i = 0; i + p.n <= us.size(); i += p.n) {
                    double sum = 0;
                    for (int j = i; j < i + p.n; j++) sum += us.get(j);
                    off += Math.max(0, sum - p.price);
                }
            }
            off = State.round(off);
            if (off > 0) {
                t.ruleOff.put(p.id, off);
                t.promoOff += off;
                t.discounts.add(p.label);
            }
        }
        double afterPromo = t.goods - t.promoOff;
        if (cart.coupon != null) {
            t.coupon = findCoupon(st, c, cart.coupon);
            if (t.coupon == null) t.couponError = "The coupon " + cart.coupon + " can no longer be used";
            else if (afterPromo < t.coupon.min) t.couponError = "The coupon " + cart.coupon + " needs orders over " + State.fmt(t.coupon.min) + " USD";
            else {
                t.couponOff = t.coupon.discountOn(afterPromo);
                t.discounts.add("Coupon " + t.coupon.code);
            }
        }
        double net = afterPromo - t.couponOff;
        t.method = ship(st, cart.shipCode);
        t.toFreeShipping = t.method.free_over > 0 ? State.round(Math.max(0, t.method.free_over - net)) : 0;
        t.ship = cart.lines.isEmpty() ? 0 : t.method.priceFor(net);
        if ("1".equals(cart.insurance) && !cart.lines.isEmpty())
            t.insurance = State.round(Math.max(st.directory.insurance.min, t.goods * st.directory.insurance.rate));
        State.Country co = a == null ? null : st.countries.get(a.country_id);
        if (co != null && co.vat > 0) {
            t.vat = State.round(net * co.vat / 100);
            t.vatTitle = "VAT " + co.vat + "%";
        }
        t.total = State.round(net + t.ship + t.insurance + t.vat);
        if ("1".equals(cart.useWallet) && c != null) t.wallet = State.round(Math.min(c.wallet, t.total));
        t.grand = State.round(t.total - t.wallet);
        return t;
    }

    static double unit(State st, State.Customer c, State.Line l, boolean giftFree) {
        State.Product p = st.products.get(l.pid);
        if (l.gift && giftFree) return 0;
        if (!l.gift && p.share_price != null && c != null && c.shared.contains(p.id)) return p.share_price;
        return st.finalUsd(p);
    }

    static State.Ship ship(State st, String code) {
        for (State.Ship s : st.directory.shipping) if (s.code.equals(code)) return s;
        return st.directory.shipping.get(0);
    }

    /** The customer's unused, current coupon with that code, or a public code they have not used. */
    static State.Coupon findCoupon(State st, State.Customer c, String code) {
        long now = System.currentTimeMillis();
        if (c == null || code == null) return null;
        boolean usedBefore = false;
        for (State.Coupon k : c.coupons)
            if (k.code.equalsIgnoreCase(code.trim())) {
                if (!k.used && k.start <= now && k.end > now) return k;
                usedBefore = true;
            }
        State.CouponDef d = st.couponDefs.get(code.trim().toUpperCase());
        if (d == null || d.isPublic != 1 || usedBefore) return null;
        return State.coupon(d, st.started);
    }

    // ------------------------------------------------------------------ coupons

    private Object applyCoupon(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        String code = r.need("coupon_code", "Coupon code");
        State.Coupon k = findCoupon(st, c, code);
        if (k == null) throw new ShopBackend.ShopError(NOT_FOUND, "This coupon code is invalid or has expired");
        Totals t = totals(st, c, c.cart, null);
        if (t.goods - t.promoOff < k.min)
            throw new ShopBackend.ShopError(NOT_ALLOWED, "Spend " + r.money(k.min - (t.goods - t.promoOff)) + " more to use this coupon");
        c.cart.coupon = k.code;
        r.msg = "Coupon applied";
        return null;
    }

    Map<String, Object> couponJson(ShopBackend.Req r, State.Coupon k, int status, String tips) {
        String usd = k.percent > 0 ? Math.round(k.percent) + "%" : "$" + State.fmt(k.off);
        String local = k.percent > 0 || "USD".equals(r.cur.code) ? null : r.money(k.off);
        return obj("code", k.code, "description", k.description, "start_time", State.day(k.start), "end_time", State.day(k.end),
                "discount", usd, "local_discount", local, "condition", k.min > 0 ? "Orders over " + r.money(k.min) : "No minimum",
                "tips", tips, "status", status);
    }

    private Object checkoutCoupons(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        Totals t = totals(st, c, c.cart, null);
        double base = t.goods - t.promoOff;
        List<State.Coupon> all = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (State.Coupon k : c.coupons) if (!k.used && k.start <= now && k.end > now) all.add(k);
        for (State.CouponDef d : st.couponDefs.values()) {
            State.Coupon k = d.isPublic == 1 ? findCoupon(st, c, d.code) : null;
            if (k != null && !all.contains(k)) all.add(k);
        }
        List<Object> out = new ArrayList<>();
        for (State.Coupon k : all) {
            boolean ok = base >= k.min;
            out.add(couponJson(r, k, ok ? 1 : 0, ok ? "Saves " + r.money(k.discountOn(base)) : "Spend " + r.money(k.min - base) + " more to use it"));
        }
        return out;
    }

    /** type: enable (usable), used, expired. */
    private Object myCoupons(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        String type = r.s("type", "enable");
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (State.Coupon k : c.coupons) {
            String state = k.used ? "used" : k.end <= now ? "expired" : "enable";
            if (state.equals(type)) out.add(couponJson(r, k, "enable".equals(state) ? 1 : 0, "enable".equals(state) ? "Valid until " + State.day(k.end) : null));
        }
        return r.page(out, 20);
    }

    // ------------------------------------------------------------------ checkout

    private Object checkout(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        State.Cart cart = c.cart;
        if (cart.lines.isEmpty()) throw new ShopBackend.ShopError(NOT_ALLOWED, "Your bag is empty");
        String addressId = r.s("address_id", null);
        if (addressId != null && c.address(addressId) != null) cart.addressId = addressId;
        if (cart.addressId == null || c.address(cart.addressId) == null) {
            State.Address d = c.defaultAddress();
            cart.addressId = d == null ? null : d.address_id;
        }
        if (r.s("shipping_code", null) != null) cart.shipCode = ship(st, r.s("shipping_code")).code;
        if (r.s("shipping_insurance", null) != null) cart.insurance = "1".equals(r.s("shipping_insurance")) ? "1" : "0";
        if (r.s("use_wallet", null) != null) cart.useWallet = "1".equals(r.s("use_wallet")) ? "1" : "0";
        State.Address a = cart.addressId == null ? null : c.address(cart.addressId);
        Totals t = totals(st, c, cart, a);
        List<Object> goods = new ArrayList<>();
        int count = 0;
        for (State.Line l : cart.lines) {
            goods.add(lineJson(r, st.products.get(l.pid), l.color, l.size, l.qty, t.units.get(l.id), l.gift));
            count += l.qty;
        }
        if (r.s("pay_code", null) != null) cart.payCode = r.s("pay_code");
        List<Object> ways = payWays(r, a, t, cart.payCode);
        List<Object> methods = new ArrayList<>();
        for (State.Ship s : st.directory.shipping) {
            methods.add(obj("shipping_code", s.code, "shipping_title", s.title, "shipping_msg", s.msg,
                    "shipping_price", r.money(s.priceFor(t.goods - t.promoOff - t.couponOff)), "checked", s == t.method ? "1" : "0"));
        }
        List<String> discounts = new ArrayList<>();
        for (String d : t.discounts) discounts.add(d);
        Map<String, Object> price = priceInfo(r, t);
        int usable = 0;
        for (Object k : (List<?>) checkoutCoupons(r)) if (Integer.valueOf(1).equals(((Map<?, ?>) k).get("status"))) usable++;
        price.put("coupon_total", String.valueOf(usable));
        return obj("discount_collection", discounts, "goods_list", goods, "goods_total", String.valueOf(count),
                "payment_info", ways, "price_info", price, "shipping_address", a,
                "shipping_insurance", obj("amount", r.money(Math.max(st.directory.insurance.min, t.goods * st.directory.insurance.rate)),
                        "enabled", "1", "tips", st.directory.insurance.tips, "checked", cart.insurance),
                "shipping_method", methods,
                "wallet", obj("balance", r.money(c.wallet), "enabled", c.wallet > 0 ? "1" : "0", "checked", cart.useWallet,
                        "available", r.money(Math.min(c.wallet, t.total))),
                "coupon_code", t.coupon == null ? null : t.coupon.code);
    }

    Map<String, Object> lineJson(ShopBackend.Req r, State.Product p, String color, String size, int qty, double unit, boolean gift) {
        Map<String, Object> m = cat.item(r, p);
        m.put("final_price", r.money(unit));
        m.put("without_currency_final_price", r.num(unit));
        String cl = st.catalog.colors.get(color), sz = st.catalog.sizes.get(size);
        m.put("color", cl);
        m.put("size", sz);
        m.put("colorAndSize", cl == null ? sz : sz == null ? cl : cl + " / " + sz);
        m.put("nums", String.valueOf(qty));
        m.put("is_gift", gift ? 1 : 0);
        return m;
    }

    /** The pay ways for the address and total; codes as CheckoutPayBeanModel knows them. */
    private List<Object> payWays(ShopBackend.Req r, State.Address a, Totals t, String chosen) {
        List<Object> out = new ArrayList<>();
        if (t.grand <= 0 && t.wallet > 0) {
            out.add(obj("pay_code", "free", "pay_title", "Paid by wallet", "enabled", "1", "checked", "1"));
            return out;
        }
        State.Country co = a == null ? null : st.countries.get(a.country_id);
        String codMsg = codProblem(r, co, t.grand);
        out.add(way("oceanpayment_csecreditcard", "Credit or debit card", "1", chosen, null));
        out.add(way("paypal_standard", "PayPal", "1", chosen, null));
        Map<String, Object> cod = way("cashondelivery", "Cash on delivery", codMsg == null ? "1" : "0", chosen, codMsg);
        cod.put("short_msg", "Pay when your order arrives");
        out.add(cod);
        if (co != null && co.paytm == 1) out.add(way("paytm_cc", "Paytm", "1", chosen, null));
        return out;
    }

    private static Map<String, Object> way(String code, String title, String enabled, String chosen, String msg) {
        return obj("pay_code", code, "pay_title", title, "enabled", enabled, "checked", "1".equals(enabled) && code.equals(chosen) ? "1" : "0",
                "msg", msg, "pay_description", null);
    }

    String codProblem(ShopBackend.Req r, State.Country co, double grand) {
        if (co == null) return "Please add a shipping address first";
        if (co.cod != 1) return "Cash on delivery is not available in " + co.name;
        if (grand > st.directory.cod_max) return "Cash on delivery is available for orders up to " + r.money(st.directory.cod_max);
        return null;
    }

    Map<String, Object> priceInfo(ShopBackend.Req r, Totals t) {
        return obj("base_goods_price", State.fmt(t.goods), "goods_price", r.money(t.goods), "shipping_insurance", r.money(t.insurance),
                "shipping_price", r.money(t.ship), "discount", t.promoOff + t.couponOff > 0 ? r.money(t.promoOff + t.couponOff) : null, "grand_total", r.money(t.grand),
                "payment_discount", r.money(0), "grand_total_before_discount", r.money(t.grand), "assign_currency_grand_total", st.usd.money(t.grand),
                "wallet", r.money(t.wallet), "vat_price", t.vat > 0 ? r.money(t.vat) : null, "vat_title", t.vatTitle,
                "coupon_discount", t.coupon == null ? null : r.money(t.couponOff), "coupon_total", r.money(t.couponOff), "base_total_price", State.fmt(t.grand),
                "local_grand_total", r.money(t.grand), "retail_price_total", r.money(t.retail), "pure_grand_total", r.num(t.grand));
    }

    // ------------------------------------------------------------------ place order

    private Object place(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        State.Cart cart = c.cart;
        if (cart.lines.isEmpty()) throw new ShopBackend.ShopError(NOT_ALLOWED, "Your bag is empty");
        State.Address a = c.address(r.s("address_id", cart.addressId == null ? "" : cart.addressId));
        if (a == null) throw new ShopBackend.ShopError(BAD_INPUT, "Please add a shipping address");
        State.City city = st.city(a.city_id);
        if (city != null && city.unsupported == 1) throw new ShopBackend.ShopError(CITY_UNSUPPORTED, "Sorry, we do not deliver to " + city.name + " yet");
        State.Country co = st.countries.get(a.country_id);
        if (co != null && co.nation_id == 1 && (len(a.nation_id) < 10 || len(a.firstname) < 2 || len(a.lastname) < 2))
            throw new ShopBackend.ShopError(NAME_ID_NEEDED, "Please give your full name and national ID for customs");
        for (State.Line l : cart.lines) {
            State.Product p = st.products.get(l.pid);
            int stock = p.stockOf(l.color, l.size);
            if (l.qty > stock) throw new ShopBackend.ShopError(STOCK, p.name + ": " + (stock == 0 ? "sold out" : "only " + stock + " left"));
        }
        if (r.s("shipping_code", null) != null) cart.shipCode = ship(st, r.s("shipping_code")).code;
        cart.addressId = a.address_id;
        Totals t = totals(st, c, cart, a);
        String pay = r.need("pay_code", "Payment method");
        if ("free".equals(pay) != (t.grand <= 0)) throw new ShopBackend.ShopError(BAD_INPUT, "Please select a payment method");
        if ("cashondelivery".equals(pay) && codProblem(r, co, t.grand) != null) throw new ShopBackend.ShopError(NOT_ALLOWED, codProblem(r, co, t.grand));
        if ("paytm_cc".equals(pay) && (co == null || co.paytm != 1)) throw new ShopBackend.ShopError(NOT_ALLOWED, "Paytm is not available for this address");
        if (!"free".equals(pay) && !"cashondelivery".equals(pay) && !"paytm_cc".equals(pay) && !"paypal_standard".equals(pay)
                && !"oceanpayment_csecreditcard".equals(pay))
            throw new ShopBackend.ShopError(BAD_INPUT, "Please select a payment method");
        State.Order o = build(st, c, cart, a, pay, System.currentTimeMillis());
        for (State.Line l : cart.lines) {
            State.Product p = st.products.get(l.pid);
            p.stockMap.merge(State.Product.key(l.color, l.size), -l.qty, Integer::sum);
            p.sales += l.qty;
        }
        if (t.coupon != null) {
            t.coupon.used = true;
            if (!c.coupons.contains(t.coupon)) c.coupons.add(t.coupon);
        }
        if (o.wallet > 0) st.addWallet(c, -o.wallet, "Paid order " + o.order_id, o.order_id);
        cart.lines.clear();
        cart.coupon = null;
        cart.payCode = null;
        cart.useWallet = "0";
        o.status = "free".equals(pay) ? "processing" : "cashondelivery".equals(pay) ? "pending_verification" : "pending_payment";
        o.paid = "free".equals(pay);
        st.orders.put(o.order_id, o);
        st.message(c, "order", "order_receipted", "Order " + o.order_id + " received", "Total " + r.money(o.grand), o.order_id);
        log("order " + o.order_id + " placed by customer " + c.id + ": " + State.fmt(o.grand) + " USD, " + pay + ", " + o.status);
        r.msg = "Your order has been placed";
        return obj("order_id", o.order_id, "grand_total", r.money(o.grand), "grand_total_before_discount", r.money(o.grand),
                "assign_currency_grand_total", st.usd.money(o.grand), "payment_discount", r.money(0),
                "need_verification", "cashondelivery".equals(pay) ? 1 : 0, "payment_method", pay, "pay_url", payUrl(o));
    }

    private static int len(String s) {
        return s == null ? 0 : s.trim().length();
    }

    /** An order from the bag as it stands (totals, address copy, lines); not yet stored. */
    static State.Order build(State st, State.Customer c, State.Cart cart, State.Address a, String pay, long at) {
        Totals t = totals(st, c, cart, a);
        State.Order o = new State.Order();
        o.order_id = String.valueOf(100000000L + Long.parseLong(st.nextId()));
        o.customerId = c.id;
        o.created = at;
        o.payCode = pay;
        o.payTitle = payTitle(pay);
        o.shipCode = t.method.code;
        o.shipTitle = t.method.title + " (" + t.method.msg + ")";
        o.couponCode = t.coupon == null ? null : t.coupon.code;
        o.retail = t.retail; o.goods = t.goods; o.promoOff = t.promoOff; o.couponOff = t.couponOff; o.ship = t.ship;
        o.insurance = t.insurance; o.vat = t.vat; o.vatTitle = t.vatTitle; o.wallet = t.wallet; o.grand = t.grand;
        o.address = st.gson.fromJson(st.gson.toJson(a), State.Address.class);
        for (State.Line l : cart.lines) {
            State.Product p = st.products.get(l.pid);
            State.OrderLine ol = new State.OrderLine();
            ol.pid = p.id; ol.name = p.name; ol.image = st.productImage(p, 1); ol.colorId = l.color; ol.sizeId = l.size;
            ol.color = st.catalog.colors.get(l.color); ol.size = st.catalog.sizes.get(l.size);
            ol.qty = l.qty; ol.unit = t.units.get(l.id); ol.base = p.price; ol.gift = l.gift;
            o.lines.add(ol);
        }
        o.event(at, "Order placed");
        return o;
    }

    static String payTitle(String code) {
        switch (code == null ? "" : code) {
            case "oceanpayment_csecreditcard": return "Credit or debit card";
            case "paypal_standard": return "PayPal";
            case "paytm_cc": return "Paytm";
            case "cashondelivery": return "Cash on delivery";
            case "free": return "Wallet";
            default: return code;
        }
    }

    String payUrl(State.Order o) {
        boolean web = "paypal_standard".equals(o.payCode) || "paytm_cc".equals(o.payCode);
        return web && "pending_payment".equals(status(st, o)) ? st.host + "pay/" + o.order_id : null;
    }

    /** The order's status, cancelling an unpaid order whose time to pay has run out. */
    static String status(State st, State.Order o) {
        if ("pending_payment".equals(o.status) && System.currentTimeMillis() > o.created + st.directory.unpaid_hours * 3600_000L)
            cancelOrder(st, o, "Not paid in time");
        return o.status;
    }

    static void cancelOrder(State st, State.Order o, String why) {
        State.Customer c = st.customers.get(o.customerId);
        for (State.OrderLine l : o.lines) st.products.get(l.pid).stockMap.merge(State.Product.key(l.colorId, l.sizeId), l.qty, Integer::sum);
        double refund = State.round(o.wallet + (o.paid ? o.grand : 0));
        if (refund > 0 && c != null) st.addWallet(c, refund, "Refund for order " + o.order_id, o.order_id);
        if (c != null && o.couponCode != null)
            for (State.Coupon k : c.coupons) if (k.code.equals(o.couponCode) && k.used && k.end > System.currentTimeMillis()) k.used = false;
        o.status = "canceled";
        o.event(System.currentTimeMillis(), "Canceled: " + why);
        st.message(c, "order", "order_receipted", "Order " + o.order_id + " canceled", why, o.order_id);
        log("order " + o.order_id + " canceled (" + why + ")");
    }

    static boolean markPaid(State st, String orderId) {
        State.Order o = st.orders.get(orderId);
        if (o == null || o.paid || !("pending_payment".equals(status(st, o)) || "pending_verification".equals(o.status))) return false;
        o.paid = true;
        o.status = "processing";
        o.event(System.currentTimeMillis(), "Payment received");
        st.message(st.customers.get(o.customerId), "order", "order_receipted", "Payment received", "Order " + o.order_id + " is being prepared", o.order_id);
        log("order " + o.order_id + " marked paid by a test");
        return true;
    }

    // ------------------------------------------------------------------ payments (never taken)

    private Object cardPay(ShopBackend.Req r) {
        State.Order o = order(r);
        if (o.paid) {
            r.msg = "This order is already paid";
            return null;
        }
        if (!"pending_payment".equals(status(st, o))) throw new ShopBackend.ShopError(NOT_ALLOWED, "This order can not be paid any more");
        String number = r.s("card_number", "").replaceAll("\\s", "");
        if (!luhn(number)) throw new ShopBackend.ShopError(BAD_INPUT, "The card number is not valid");
        if (r.s("card_secureCode", "").length() != 3) throw new ShopBackend.ShopError(BAD_INPUT, "The security code is not valid");
        log("card payment for order " + o.order_id + " not taken (stand-in); order stays unpaid");
        throw new ShopBackend.ShopError(UNPAID, "The card payment was not completed. Your order is still unpaid.");
    }

    static boolean luhn(String n) {
        if (!n.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private Object codSend(ShopBackend.Req r) {
        State.Order o = codOrder(r);
        String phone = r.need("phone_no", "Phone number");
        o.codCode = String.format("%04d", st.rnd.nextInt(10000));
        o.codPhone = State.normMobile(phone);
        log("SMS to " + (o.address.zone == null ? "" : "+" + o.address.zone + " ") + o.codPhone + ": order " + o.order_id + " code " + o.codCode);
        r.msg = "The verification code has been sent";
        return null;
    }

    private Object codValidate(ShopBackend.Req r) {
        State.Order o = codOrder(r);
        if (o.codCode == null || !State.normMobile(r.s("phone_no")).equals(o.codPhone))
            throw new ShopBackend.ShopError(WRONG_CODE, "Please send a verification code to this number first");
        if (!o.codCode.equals(r.s("msg_code", ""))) throw new ShopBackend.ShopError(WRONG_CODE, "Incorrect verification code");
        o.codCode = null;
        o.status = "processing";
        o.event(System.currentTimeMillis(), "Cash on delivery confirmed by text message");
        r.msg = "Your order is confirmed";
        return null;
    }

    private Object codMark(ShopBackend.Req r) {
        State.Order o = codOrder(r);
        o.codPhone = State.normMobile(r.need("phone_no", "Phone number"));
        o.status = "pending_review";
        o.event(System.currentTimeMillis(), "We will call " + o.codPhone + " to confirm the order");
        r.msg = "We will call you to confirm your order";
        return null;
    }

    private State.Order codOrder(ShopBackend.Req r) {
        State.Order o = order(r);
        if (!"cashondelivery".equals(o.payCode) || !"pending_verification".equals(o.status))
            throw new ShopBackend.ShopError(NOT_ALLOWED, "This order does not need a verification code");
        return o;
    }

    // ------------------------------------------------------------------ orders

    State.Order order(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        State.Order o = st.orders.get(r.s("order_id", ""));
        if (o == null || !c.id.equals(o.customerId)) throw new ShopBackend.ShopError(NOT_FOUND, "This order does not exist");
        status(st, o);
        return o;
    }

    static String statusLabel(String id) {
        switch (id) {
            case "pending_payment": return "Unpaid";
            case "pending_verification": return "Awaiting verification";
            case "pending_review": return "Under review";
            case "processing": return "Processing";
            case "shipped": return "Shipped";
            case "complete": return "Complete";
            case "canceled": return "Canceled";
            default: return id;
        }
    }

    private static boolean tab(String filter, String status) {
        switch (filter) {
            case "": case "0": case "all": return true;
            case "1": return status.equals("pending_payment") || status.equals("pending_verification");
            case "2": return status.equals("processing") || status.equals("pending_review");
            case "3": return status.equals("shipped");
            case "4": return status.equals("complete");
            default: return status.equalsIgnoreCase(filter);
        }
    }

    private Object list(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        String filter = r.s("status_id", "");
        List<State.Order> mine = new ArrayList<>();
        for (State.Order o : st.orders.values()) if (c.id.equals(o.customerId) && tab(filter, status(st, o))) mine.add(o);
        mine.sort((a, b) -> Long.compare(b.created, a.created));
        List<Object> rows = new ArrayList<>();
        for (State.Order o : r.page(mine, 20)) {
            int n = 0;
            for (State.OrderLine l : o.lines) n += l.qty;
            rows.add(obj("order_id", o.order_id, "status", statusLabel(o.status), "status_id", o.status, "created_at", State.date(o.created),
                    "items", String.valueOf(n), "total_price", r.money(o.grand), "goods_info", goods(r, o)));
        }
        return obj("total", String.valueOf(mine.size()), "list", rows);
    }

    private List<Object> goods(ShopBackend.Req r, State.Order o) {
        List<Object> out = new ArrayList<>();
        for (State.OrderLine l : o.lines) out.add(lineJson(r, st.products.get(l.pid), l.colorId, l.sizeId, l.qty, l.unit, l.gift));
        return out;
    }

    private Object detail(ShopBackend.Req r, State.Order o) {
        State.Country co = st.countries.get(o.address.country_id);
        String codMsg = codProblem(r, co, o.grand);
        long left = "pending_payment".equals(o.status) ? (o.created + st.directory.unpaid_hours * 3600_000L - System.currentTimeMillis()) / 1000 : 0;
        Totals t = new Totals();
        t.retail = o.retail; t.goods = o.goods; t.promoOff = o.promoOff; t.couponOff = o.couponOff; t.ship = o.ship;
        t.insurance = o.insurance; t.vat = o.vat; t.vatTitle = o.vatTitle; t.wallet = o.wallet; t.grand = o.grand;
        return obj("order_id", o.order_id, "status", statusLabel(o.status), "status_id", o.status, "created_at", State.date(o.created),
                "delivery", o.shipTitle, "payment_method", o.payTitle, "payment_method_code", o.payCode, "pay_url", payUrl(o),
                "expiry_time", String.valueOf(Math.max(0, left)), "cod_sign", o.codSign, "can_cod", codMsg == null ? "1" : "0",
                "msg", codMsg, "goods_info", goods(r, o), "price_info", priceInfo(r, t), "shipping_info", o.address);
    }

    private Object cancel(ShopBackend.Req r) {
        State.Order o = order(r);
        switch (o.status) {
            case "pending_payment": case "pending_verification": case "pending_review": case "processing": break;
            default: throw new ShopBackend.ShopError(NOT_ALLOWED, "This order can not be canceled any more");
        }
        cancelOrder(st, o, "canceled by the customer (reason " + r.i("reason", 0) + ")");
        r.msg = "Your order has been canceled";
        return null;
    }

    private Object confirm(ShopBackend.Req r) {
        State.Order o = order(r);
        if (!"shipped".equals(o.status)) throw new ShopBackend.ShopError(NOT_ALLOWED, "Only shipped orders can be confirmed");
        o.status = "complete";
        o.codSign = "1";
        o.event(System.currentTimeMillis(), "Delivery confirmed by the customer");
        st.message(st.customers.get(o.customerId), "order", "product_review", "How was your order?", "Review your items to earn points", o.order_id);
        r.msg = "Thank you for confirming";
        return null;
    }

    private Object reorder(ShopBackend.Req r) {
        State.Order o = order(r);
        State.Cart cart = r.signedIn().cart;
        int added = 0;
        for (State.OrderLine l : o.lines) {
            if (l.gift) continue;
            State.Line had = cart.find(l.pid, l.colorId, l.sizeId, false);
            int before = had == null ? 0 : had.qty;
            State.Line line = addLine(st, cart, st.products.get(l.pid), l.colorId, l.sizeId, l.qty, false, true);
            added += line == null ? 0 : line.qty - before;
        }
        if (added == 0) throw new ShopBackend.ShopError(STOCK, "Sorry, these items are sold out");
        r.msg = added + (added == 1 ? " item was" : " items were") + " added to your bag";
        return null;
    }

    private Object tracking(ShopBackend.Req r) {
        State.Order o = order(r);
        List<Object> events = new ArrayList<>();
        for (int i = o.events.size() - 1; i >= 0; i--) events.add(obj("status_date", o.events.get(i)[0], "status_description", o.events.get(i)[1]));
        return obj("status", events, "track_no", o.track_no, "track_url", o.track_no == null ? null : st.host + "track/" + o.order_id);
    }
}
