/*
 * Stand-in for the shop backend, not the real server: the account extras (wishlist, wallet and
 * withdrawals, points and check-in, ratings, support tickets, messages, share records and
 * invites, feedback) and image upload, which answers a URL the stand-in then serves.
 */
package shop.backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shop.backend.ShopBackend.BAD_INPUT;
import static shop.backend.ShopBackend.EXISTS;
import static shop.backend.ShopBackend.NOT_ALLOWED;
import static shop.backend.ShopBackend.NOT_FOUND;
import static shop.backend.ShopBackend.log;
import static shop.backend.ShopBackend.obj;

final class Extras {
    private final State st;
    private final Catalogue cat;
    private final List<String[]> feedback = new ArrayList<>();

    Extras(State st) {
        this.st = st;
        this.cat = new Catalogue(st);
    }

    void register(ShopBackend b) {
        b.get("wishlist/create", this::wishAdd);
        b.post("wishlist/create", this::wishAdd);
        b.post("wishlist/delete", r -> {
            State.Customer c = r.signedIn();
            for (Long id : ids(r)) c.wishlist.remove(id);
            r.msg = "Removed from your wishlist";
            return null;
        });
        b.get("wishlist/aggregate", r -> {
            List<String> out = new ArrayList<>();
            for (Long id : r.signedIn().wishlist) out.add(String.valueOf(id));
            return out;
        });
        b.get("wishlist/list", r -> {
            List<State.Product> ps = new ArrayList<>();
            for (Long id : r.signedIn().wishlist) ps.add(0, st.products.get(id));
            List<Map<String, Object>> items = cat.items(r, r.page(ps, 20));
            // the list header shows the count the first item carries
            if (!items.isEmpty()) items.get(0).put("total", String.valueOf(ps.size()));
            return items;
        });
        b.get("wallet/index", this::wallet);
        b.get("wallet/transaction", r -> walletTx(r, r.page(r.signedIn().walletTx, 20)));
        b.post("wallet/withdrawVerification", r -> {
            checkWithdraw(r);
            return null;
        });
        b.post("wallet/withdrawRequest", this::withdraw);
        b.get("wallet/progress", this::withdrawals);
        b.get("points/rule", this::pointsRules);
        b.get("marketing/signin", this::checkIn);
        b.post("points/redeem", this::redeem);
        b.get("points/transaction", r -> {
            State.Customer c = r.signedIn();
            List<Object> tx = new ArrayList<>();
            for (String[] t : r.page(c.pointsTx, 20)) tx.add(obj("title", t[0], "date", t[1], "balance_change", t[2]));
            return obj("my_points", String.valueOf(c.points), "transaction", tx);
        });
        b.get("review/list", this::myReviews);
        b.post("review/create", this::createReview);
        b.post("upload/reviewimageupload", r -> upload(r, "image"));
        b.post("upload/sigleImageupload", r -> upload(r, "images"));
        b.get("ticket/themeList", r -> st.account.ticket_themes);
        b.get("ticket/list", r -> {
            List<Object> out = new ArrayList<>();
            List<State.Ticket> all = new ArrayList<>(r.signedIn().tickets);
            Collections.reverse(all);
            for (State.Ticket t : r.page(all, 20)) out.add(ticketJson(t));
            return out;
        });
        b.post("ticket/create", this::createTicket);
        b.get("ticket/detail", this::ticketDetail);
        b.post("ticket/reply", this::replyTicket);
        b.post("ticket/close", this::closeTicket);
        b.get("message/group", this::messageGroups);
        b.get("message/list", this::messages);
        b.post("marketing/share", this::share);
        b.get("marketing/invite", this::invites);
        b.post("feedback/create", this::feedback);
    }

    // ------------------------------------------------------------------ wishlist

    /** product_id may be one id or several joined by commas (the upload of a guest's saved items). */
    private List<Long> ids(ShopBackend.Req r) {
        List<Long> out = new ArrayList<>();
        for (String s : r.need("product_id", "Product").split(",")) {
            State.Product p = st.product(s);
            if (p != null) out.add(p.id);
        }
        if (out.isEmpty()) throw new ShopBackend.ShopError(NOT_FOUND, "This product does not exist");
        return out;
    }

    private Object wishAdd(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        c.wishlist.addAll(ids(r));
        r.msg = "Added to your wishlist";
        return null;
    }

    // ------------------------------------------------------------------ wallet

    private Object wallet(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        double rebates = 0;
        for (State.WalletTx t : c.walletTx) if (t.action.startsWith("Invite")) rebates += t.amount;
        for (State.Invite in : c.invites) rebates += in.rebate;
        return obj("balance", st.usd.money(c.wallet), "balance_local", "USD".equals(r.cur.code) ? null : r.money(c.wallet),
                "rebate_amount", st.usd.money(rebates), "withdraw_limit", st.usd.money(st.account.withdraw_limit),
                "transaction", walletTx(r, c.walletTx.subList(0, Math.min(5, c.walletTx.size()))));
    }

    private List<Object> walletTx(ShopBackend.Req r, List<State.WalletTx> txs) {
        List<Object> out = new ArrayList<>();
        for (State.WalletTx t : txs)
            out.add(obj("action", t.action, "pure_amount", (float) t.amount, "amount", (t.amount >= 0 ? "+" : "-") + st.usd.money(Math.abs(t.amount)),
                    "local_amount", (t.amount >= 0 ? "+" : "-") + r.money(Math.abs(t.amount)), "created_at", State.date(t.created), "order_id", t.order_id));
        return out;
    }

    private double checkWithdraw(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        if (!Customers.EMAIL.matcher(r.need("account", "PayPal account")).matches())
            throw new ShopBackend.ShopError(BAD_INPUT, "Please enter the e-mail address of your PayPal account");
        double amount = r.d("amount", -1);
        if (amount <= 0) throw new ShopBackend.ShopError(BAD_INPUT, "Please enter the amount to withdraw");
        if (amount < st.account.withdraw_limit) throw new ShopBackend.ShopError(NOT_ALLOWED, "You can withdraw " + State.fmt(st.account.withdraw_limit) + " USD or more");
        if (amount > c.wallet) throw new ShopBackend.ShopError(NOT_ALLOWED, "Your balance is " + State.fmt(c.wallet) + " USD");
        return State.round(amount);
    }

    private Object withdraw(ShopBackend.Req r) {
        double amount = checkWithdraw(r);
        State.Customer c = r.customer();
        if (c.mobile == null || c.mobile.isEmpty()) throw new ShopBackend.ShopError(NOT_ALLOWED, "Please bind your phone number first");
        Customers.checkCode(st, r.s("zone", c.zone), r.s("mobile", c.mobile), r.s("verificationCode"));
        State.Withdrawal w = new State.Withdrawal();
        w.id = st.nextId(); w.account = r.s("account"); w.amount = amount; w.status = "Pending review";
        w.created = w.updated = System.currentTimeMillis();
        c.withdrawals.add(0, w);
        st.addWallet(c, -amount, "Withdrawal to PayPal " + w.account, null);
        st.message(c, "account", "wallet_update", "Withdrawal requested", State.fmt(amount) + " USD to " + w.account, w.id);
        log("withdrawal " + w.id + " of " + State.fmt(amount) + " USD requested by customer " + c.id);
        r.msg = "Your withdrawal request has been submitted";
        return null;
    }

    /** status 0: pending review, 1: completed. */
    private Object withdrawals(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        boolean done = r.i("status", 0) == 1;
        List<Object> out = new ArrayList<>();
        for (State.Withdrawal w : c.withdrawals)
            if (done == !"Pending review".equals(w.status))
                out.add(obj("title", "PayPal " + w.account, "amount", st.usd.money(w.amount), "updated_at", State.date(w.updated), "status", w.status));
        return r.page(out, 20);
    }

    // ------------------------------------------------------------------ points and check-in

    private Object pointsRules(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        State.PointsSeed p = st.account.points;
        List<Object> redeem = new ArrayList<>();
        for (State.Redeem d : p.redeem)
            redeem.add(obj("points", d.points, "description", d.description, "rule_id", d.rule_id, "amount", (int) d.amount,
                    "endtime", State.day(System.currentTimeMillis() + d.days * State.DAY), "label", d.label, "local_amount", r.money(d.amount)));
        return obj("my_points", String.valueOf(c.points), "bind_mobile", c.mobile == null ? "" : c.mobile,
                "points_register", String.valueOf(p.register), "points_bind_mobile", String.valueOf(p.bind_mobile),
                "points_review", String.valueOf(p.review), "points_review_with_image", String.valueOf(p.review_with_image),
                "signin", signin(c), "redeem", redeem);
    }

    /** Days checked in one after another up to today (or up to yesterday when today is still open). */
    private static int streak(State.Customer c) {
        long day = System.currentTimeMillis();
        if (!c.signins.contains(State.day(day))) day -= State.DAY;
        int n = 0;
        while (c.signins.contains(State.day(day))) {
            n++;
            day -= State.DAY;
        }
        return n;
    }

    private int pointsFor(int streakDay) {
        State.PointsSeed p = st.account.points;
        int i = p.gift_days.indexOf(String.valueOf(streakDay));
        return p.signin + (i >= 0 && i < p.gift_extra.size() ? p.gift_extra.get(i) : 0);
    }

    private Object signin(State.Customer c) {
        Calendar cal = Calendar.getInstance();
        String prefix = State.day(System.currentTimeMillis()).substring(0, 8);
        List<Integer> record = new ArrayList<>();
        for (String d : c.signins) if (d.startsWith(prefix)) record.add(Integer.parseInt(d.substring(8)));
        boolean today = c.signins.contains(State.day(System.currentTimeMillis()));
        int n = streak(c);
        return obj("year", String.valueOf(cal.get(Calendar.YEAR)), "month", String.valueOf(cal.get(Calendar.MONTH) + 1),
                "day_of_month", cal.getActualMaximum(Calendar.DAY_OF_MONTH), "signin_count", n, "signin_today", today ? 1 : 0,
                "points_next_time", pointsFor(n + 1), "day_has_gift", st.account.points.gift_days,
                "signin_record", record, "rule", st.account.points.rules, "day_has_gift_extraPoints", st.account.points.gift_extra);
    }

    private Object checkIn(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        String today = State.day(System.currentTimeMillis());
        if (c.signins.contains(today)) throw new ShopBackend.ShopError(NOT_ALLOWED, "You have already checked in today");
        int points = pointsFor(streak(c) + 1);
        c.signins.add(today);
        st.addPoints(c, points, "Daily check-in");
        r.msg = "Checked in, +" + points + " points";
        return signin(c);
    }

    private Object redeem(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        State.Redeem d = null;
        for (State.Redeem x : st.account.points.redeem) if (x.rule_id.equals(r.s("rule_id"))) d = x;
        if (d == null) throw new ShopBackend.ShopError(NOT_FOUND, "This reward is no longer available");
        if (r.i("points", -1) != d.points) throw new ShopBackend.ShopError(BAD_INPUT, "This reward costs " + d.points + " points");
        if (c.points < d.points) throw new ShopBackend.ShopError(NOT_ALLOWED, "You need " + (d.points - c.points) + " more points");
        st.addPoints(c, -d.points, "Redeemed: " + d.label);
        State.Coupon k = new State.Coupon();
        k.code = "PTS" + st.nextId(); k.description = d.label + " " + d.description.toLowerCase(); k.off = d.amount; k.min = d.min;
        k.start = System.currentTimeMillis(); k.end = k.start + d.days * State.DAY;
        c.coupons.add(k);
        st.message(c, "account", "coupon_acquire", "New coupon", k.description, k.code);
        r.msg = "Coupon " + k.code + " is in your account";
        return null;
    }

    // ------------------------------------------------------------------ ratings

    /** Products of the customer's delivered orders. */
    private List<State.Product> delivered(State.Customer c) {
        Set<State.Product> out = new LinkedHashSet<>();
        for (State.Order o : st.orders.values())
            if (c.id.equals(o.customerId) && "complete".equals(o.status))
                for (State.OrderLine l : o.lines) out.add(st.products.get(l.pid));
        return new ArrayList<>(out);
    }

    private Object myReviews(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        int want = r.i("is_review", 0);
        List<Object> out = new ArrayList<>();
        for (State.Product p : delivered(c)) {
            int done = c.reviewed.contains(p.id) ? 1 : 0;
            if (done == want) out.add(obj("is_review", done, "product_id", String.valueOf(p.id), "product_name", p.name, "image", st.productImage(p, 1)));
        }
        return obj("products", r.page(out, 20), "total_num", out.size());
    }

    private Object createReview(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        State.Product p = cat.product(r);
        if (!delivered(c).contains(p)) throw new ShopBackend.ShopError(NOT_ALLOWED, "You can review items once your order has arrived");
        if (c.reviewed.contains(p.id)) throw new ShopBackend.ShopError(EXISTS, "You have already reviewed this item");
        float rating = (float) r.d("rating", 0);
        if (rating < 1 || rating > 5) throw new ShopBackend.ShopError(BAD_INPUT, "Please rate the item");
        State.Review rv = new State.Review();
        rv.user = c.first_name != null ? c.first_name : "Customer " + c.id;
        rv.rating = rating; rv.text = r.need("detail", "Comment"); rv.created = System.currentTimeMillis();
        rv.images.addAll(r.all("images[]"));
        p.reviewList.add(rv);
        c.reviewed.add(p.id);
        int points = rv.images.isEmpty() ? st.account.points.review : st.account.points.review_with_image;
        st.addPoints(c, points, "Review of " + p.name);
        r.msg = "Thank you for your review, +" + points + " points";
        return null;
    }

    // ------------------------------------------------------------------ uploads

    private Object upload(ShopBackend.Req r, String part) {
        r.signedIn();
        ShopBackend.Upload u = null;
        for (ShopBackend.Upload x : r.files) if (part.equals(x.name)) u = x;
        if (u == null || u.bytes.length == 0) throw new ShopBackend.ShopError(BAD_INPUT, "Please choose an image");
        boolean png = u.bytes.length > 4 && (u.bytes[0] & 0xff) == 0x89 && u.bytes[1] == 'P';
        boolean jpg = u.bytes.length > 3 && (u.bytes[0] & 0xff) == 0xff && (u.bytes[1] & 0xff) == 0xd8;
        if (!png && !jpg) throw new ShopBackend.ShopError(BAD_INPUT, "Only JPEG or PNG images can be uploaded");
        if (u.bytes.length > 5 * 1024 * 1024) throw new ShopBackend.ShopError(BAD_INPUT, "The image is larger than 5 MB");
        String path = "img/u/" + st.nextId() + (png ? ".png" : ".jpg");
        st.uploads.put(path, u.bytes);
        log("stored upload " + path + " (" + u.bytes.length + " bytes)");
        return st.host + path;
    }

    // ------------------------------------------------------------------ tickets

    private Map<String, Object> ticketJson(State.Ticket t) {
        return obj("ticket_id", t.id, "ticket_no", t.no, "order_no", t.order_no, "subject", t.subject, "theme_name", t.theme_name,
                "status", t.status, "rating", t.rating, "comment", t.comment, "created_at", State.date(t.created),
                "updated_at", State.date(t.updated), "images", t.images, "read_status", t.read);
    }

    private State.Ticket ticket(ShopBackend.Req r) {
        for (State.Ticket t : r.signedIn().tickets) if (t.id.equals(r.s("ticket_id"))) return t;
        throw new ShopBackend.ShopError(NOT_FOUND, "This ticket does not exist");
    }

    private Object createTicket(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        Map<String, String> theme = null;
        for (Map<String, String> th : st.account.ticket_themes) if (th.get("theme_id").equals(r.s("ticket_theme_id"))) theme = th;
        if (theme == null) throw new ShopBackend.ShopError(BAD_INPUT, "Please select a question");
        String email = r.need("email", "E-mail");
        Customers.checkEmail(email);
        String orderNo = r.s("order_no", null);
        State.Order o = orderNo == null ? null : st.orders.get(orderNo);
        if (orderNo != null && (o == null || !c.id.equals(o.customerId))) throw new ShopBackend.ShopError(NOT_FOUND, "This order does not exist");
        State.Ticket t = new State.Ticket();
        t.id = st.nextId(); t.no = "T" + t.id; t.order_no = orderNo; t.theme_name = theme.get("theme_name"); t.email = email;
        t.subject = r.need("subject", "Description"); t.created = t.updated = System.currentTimeMillis();
        t.images.addAll(r.all("images[]"));
        c.tickets.add(t);
        log("ticket " + t.no + " opened by customer " + c.id + " (" + t.theme_name + ")");
        r.msg = "Your ticket " + t.no + " has been submitted";
        return null;
    }

    private Object ticketDetail(ShopBackend.Req r) {
        State.Ticket t = ticket(r);
        t.read = 1;
        List<Object> out = new ArrayList<>();
        for (State.Conv cv : t.conv)
            out.add(obj("content", cv.content, "type", cv.type, "created_at", State.date(cv.created), "images", cv.images, "ticket_content_id", cv.id));
        return out;
    }

    private Object replyTicket(ShopBackend.Req r) {
        State.Ticket t = ticket(r);
        if (t.status == 2) throw new ShopBackend.ShopError(NOT_ALLOWED, "This ticket is closed");
        State.Conv cv = new State.Conv();
        cv.id = st.nextId(); cv.content = r.need("content", "Reply"); cv.type = 0; cv.created = System.currentTimeMillis();
        cv.images.addAll(r.all("images[]"));
        t.conv.add(cv);
        t.status = 0;
        t.updated = cv.created;
        r.msg = "Sent";
        return null;
    }

    private Object closeTicket(ShopBackend.Req r) {
        State.Ticket t = ticket(r);
        if (t.status == 2) throw new ShopBackend.ShopError(NOT_ALLOWED, "This ticket is already closed");
        double rating = r.d("rating", 0);
        if (rating < 1 || rating > 5) throw new ShopBackend.ShopError(BAD_INPUT, "Please rate our service");
        t.rating = String.valueOf((int) Math.round(rating));
        t.comment = r.need("comment", "Comment");
        t.status = 2;
        t.updated = System.currentTimeMillis();
        r.msg = "Thank you for your feedback";
        return null;
    }

    // ------------------------------------------------------------------ messages

    private Object messageGroups(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, String> g : st.account.message_groups.entrySet()) {
            int unread = 0;
            State.Msg last = null;
            for (State.Msg m : c.messages)
                if (m.group.equals(g.getKey())) {
                    if (last == null) last = m;
                    if (!m.read) unread++;
                }
            out.add(obj("group", g.getKey(), "title", g.getValue(), "body", last == null ? "" : last.title, "nums", unread));
        }
        return out;
    }

    private Object messages(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        String group = r.need("group", "Group");
        List<State.Msg> mine = new ArrayList<>();
        for (State.Msg m : c.messages) if (m.group.equals(group)) mine.add(m);
        List<Object> out = new ArrayList<>();
        for (State.Msg m : r.page(mine, 25)) {
            m.read = true;
            out.add(obj("action", m.action, "title", m.title, "body", m.body, "image", null, "reference_id", m.ref, "created_at", State.date(m.created)));
        }
        return out;
    }

    // ------------------------------------------------------------------ sharing, invites, feedback

    private Object share(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        State.Product p = cat.product(r);
        String platform = r.s("platform", "other");
        c.shared.add(p.id);
        log("customer " + c.id + " shared product " + p.id + " on " + platform);
        r.msg = p.share_price != null ? "Thanks for sharing! You can now buy it for " + r.money(p.share_price) : "Thanks for sharing";
        return null;
    }

    /** status 0: friends whose orders count, 1: friends who registered. */
    private Object invites(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        boolean ordered = r.i("status", 0) == 0;
        List<Object> out = new ArrayList<>();
        for (State.Invite in : c.invites)
            if (!ordered || "ordered".equals(in.status))
                out.add(obj("invite_customer_name", in.name, "invite_status", "ordered".equals(in.status) ? "Placed an order" : "Registered",
                        "is_get", in.rebate > 0 ? 1 : 0, "created_at", State.date(in.created), "rebate", st.usd.money(in.rebate)));
        return r.page(out, 20);
    }

    private Object feedback(ShopBackend.Req r) {
        String email = r.need("email", "E-mail");
        Customers.checkEmail(email);
        String content = r.need("content", "Feedback");
        feedback.add(new String[]{email, content, r.s("site_from", "")});
        log("feedback #" + feedback.size() + " from " + email);
        r.msg = "Thank you for your feedback";
        return null;
    }
}
