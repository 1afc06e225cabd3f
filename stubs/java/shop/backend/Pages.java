/*
 * Stand-in for the shop backend, not the real server: the small HTML pages it serves (h5 help
 * pages, size chart, shared product links, parcel tracking, and the PayPal/Paytm pay_url page,
 * which takes no payment and only offers to go back, so the order stays unpaid).
 */
package shop.backend;

import java.util.List;
import java.util.Map;

final class Pages {
    private Pages() {
    }

    /** The page for a path, or null if there is none. */
    static String page(State st, String path, Map<String, List<String>> query) {
        String[] p = path.split("/");
        if (p.length == 3 && p[0].equals("h5") && p[2].endsWith(".html")) {
            String name = p[2].substring(0, p[2].length() - 5);
            if (name.equals("sizechart")) return sizeChart(st);
            List<String> text = st.account.pages.get(name);
            return text == null ? null : html(text.get(0), "<p>" + esc(text.get(1)) + "</p>");
        }
        if (p.length == 2 && p[0].equals("product")) {
            State.Product pr = st.product(p[1]);
            if (pr == null) return null;
            return html(pr.name, "<img src=\"" + st.productImage(pr, 1) + "\" width=\"160\"><p>" + esc(pr.desc) + "</p><p>"
                    + State.fmt(st.finalUsd(pr)) + " USD</p>");
        }
        if (p.length == 2 && p[0].equals("track")) {
            State.Order o = st.orders.get(p[1]);
            if (o == null || o.track_no == null) return null;
            StringBuilder b = new StringBuilder("<p>Parcel " + esc(o.track_no) + "</p><ul>");
            for (int i = o.events.size() - 1; i >= 0; i--) b.append("<li>").append(esc(o.events.get(i)[0])).append(": ").append(esc(o.events.get(i)[1])).append("</li>");
            return html("Tracking", b.append("</ul>").toString());
        }
        if (p.length == 2 && p[0].equals("pay")) {
            State.Order o = st.orders.get(p[1]);
            if (o == null) return null;
            String status = Orders.status(st, o);
            if (o.paid)
                return html("Order " + o.order_id, "<p>This order is paid.</p><p><a href=\"" + st.host + "order/payment/success?order_id=" + o.order_id + "\">Continue</a></p>");
            return html("Pay order " + o.order_id, "<p>" + esc(Orders.payTitle(o.payCode)) + ": " + State.fmt(o.grand) + " USD</p>"
                    + ("pending_payment".equals(status) ? "<p>This test shop does not take payments; the order stays unpaid.</p>"
                    : "<p>This order can not be paid any more.</p>")
                    + "<p><a href=\"" + st.host + "order/payment/cancel?order_id=" + o.order_id + "\">Back to the shop</a></p>");
        }
        if (path.equals("order/payment/cancel") || path.equals("order/payment/success")) {
            List<String> id = query.get("order_id");
            State.Order o = id == null ? null : st.orders.get(id.get(0));
            boolean paid = o != null && o.paid;
            return html(paid ? "Payment received" : "Payment not completed", "<p>Order " + (o == null ? "?" : o.order_id) + (paid ? " is paid." : " is unpaid.") + "</p>");
        }
        return null;
    }

    private static String sizeChart(State st) {
        StringBuilder b = new StringBuilder("<table border=\"1\"><tr><th>Size</th><th>Chest (cm)</th><th>Foot (cm)</th></tr>");
        int i = 0;
        for (String s : st.catalog.sizes.values()) {
            boolean shoe = s.matches("\\d+");
            b.append("<tr><td>").append(esc(s)).append("</td><td>").append(shoe ? "" : String.valueOf(84 + 8 * i))
                    .append("</td><td>").append(shoe ? String.format(java.util.Locale.US, "%.1f", Integer.parseInt(s) * 2 / 3.0) : "").append("</td></tr>");
            if (!shoe) i++;
        }
        return html("Size chart", b.append("</table>").toString());
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
