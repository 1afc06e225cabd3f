/*
 * Stand-in for the shop backend, not the real server: customers (tokens, register, login by
 * e-mail, phone and password or SMS code, social ids, passwords, profile, phone binding, logout),
 * the account page and addresses. SMS codes and password-reset mails are logged, never sent.
 */
package shop.backend;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import static shop.backend.ShopBackend.BAD_INPUT;
import static shop.backend.ShopBackend.CITY_UNSUPPORTED;
import static shop.backend.ShopBackend.EXISTS;
import static shop.backend.ShopBackend.NOT_ALLOWED;
import static shop.backend.ShopBackend.NOT_FOUND;
import static shop.backend.ShopBackend.PHONE_UNKNOWN;
import static shop.backend.ShopBackend.WRONG_CODE;
import static shop.backend.ShopBackend.WRONG_PASSWORD;
import static shop.backend.ShopBackend.log;
import static shop.backend.ShopBackend.obj;

final class Customers {
    static final Pattern EMAIL = Pattern.compile("^[_0-9a-zA-Z][_.0-9a-zA-Z+-]{0,31}@([0-9a-zA-Z][0-9a-zA-Z-]{0,30}[0-9a-zA-Z]\\.){1,4}[a-zA-Z]{2,4}$");
    /** The address form's fields that saveAddress copies from the request (the String ones but the id and default flags). */
    private static final List<Field> ADDRESS_FORM_FIELDS = addressFormFields();
    private final State st;

    Customers(State st) {
        this.st = st;
    }

    void register(ShopBackend b) {
        b.post("token/generate", r -> obj("token", st.newSession(null).token));
        b.post("customer/authenticate", this::login);
        b.post("customer/register", this::registerCustomer);
        b.post("customer/sendbindvcode", r -> {
            sendCode(st, r.need("zone", "Country code"), r.need("mobile", "Phone number"));
            r.msg = "The verification code has been sent";
            return null;
        });
        b.post("customer/mobileexist", this::mobileExists);
        b.post("customer/bindmobile", this::bindMobile);
        b.post("customer/setPassword", this::setPassword);
        b.post("customer/updatePassword", this::updatePassword);
        b.post("customer/forgotpassword", this::forgotPassword);
        b.get("customer/customerinformation", r -> {
            State.Customer c = r.signedIn();
            // the profile speaks in codes ("1" male, "2" female); account/createLabel stores the label
            String gender = "Male".equalsIgnoreCase(c.gender) ? "1" : "Female".equalsIgnoreCase(c.gender) ? "2" : c.gender;
            return obj("first_name", c.first_name, "last_name", c.last_name, "birthday", c.birthday, "telephone", c.mobile, "gender", gender);
        });
        b.post("customer/savechange", this::saveProfile);
        b.get("customer/logout", r -> {
            st.sessions.remove(r.session.token);
            r.msg = "You have signed out";
            return null;
        });
        b.post("account/createLabel", r -> {
            State.Customer c = r.signedIn();
            c.gender = r.s("gender", c.gender);
            c.birthday = r.s("birthday", c.birthday);
            return obj();
        });
        b.get("account/index", this::accountIndex);
        b.get("address/list", r -> r.signedIn().addresses);
        b.post("address/create", r -> saveAddress(r, null));
        b.post("address/update", r -> saveAddress(r, address(r)));
        b.post("address/delete", this::deleteAddress);
        b.post("address/setDefaultAddress", r -> {
            State.Address a = address(r);
            if ("0".equals(r.s("is_default_shipping"))) throw new ShopBackend.ShopError(NOT_ALLOWED, "Choose another default address instead");
            makeDefault(r.signedIn(), a);
            return null;
        });
        b.post("address/append", this::appendAddress);
    }

    // ------------------------------------------------------------------ SMS codes (logged, not sent)

    static void sendCode(State st, String zone, String mobile) {
        String m = State.normMobile(mobile);
        if (m.length() < 5) throw new ShopBackend.ShopError(BAD_INPUT, "Incorrect mobile number");
        String key = State.codeKey(zone, m);
        String[] old = st.smsCodes.get(key);
        long now = System.currentTimeMillis();
        if (old != null && Long.parseLong(old[1]) - 9 * 60_000L > now)
            throw new ShopBackend.ShopError(NOT_ALLOWED, "A code was sent less than a minute ago, please wait");
        String code = newCode(st);
        st.smsCodes.put(key, new String[]{code, String.valueOf(now + 10 * 60_000L)});
        log("SMS to +" + key.replace(":", " ") + ": your verification code is " + code);
    }

    /** Checks and uses up the code last sent to the number. */
    static void checkCode(State st, String zone, String mobile, String code) {
        String key = State.codeKey(zone, mobile);
        String[] sent = st.smsCodes.get(key);
        if (code == null || code.trim().isEmpty()) throw new ShopBackend.ShopError(WRONG_CODE, "Verification code can not be empty");
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis())
            throw new ShopBackend.ShopError(WRONG_CODE, "The verification code has expired, please send a new one");
        if (!sent[0].equals(code.trim())) throw new ShopBackend.ShopError(WRONG_CODE, "Incorrect verification code");
        st.smsCodes.remove(key);
    }

    /** A new six-digit code (SMS or password-reset mail). */
    private static String newCode(State st) {
        return String.format("%06d", st.rnd.nextInt(1_000_000));
    }

    static void checkPassword(String pwd) {
        if (pwd == null || pwd.trim().length() < 6 || pwd.trim().length() > 20)
            throw new ShopBackend.ShopError(BAD_INPUT, "Please enter a password between 6 and 20 characters");
    }

    static void checkEmail(String email) {
        if (!EMAIL.matcher(email).matches()) throw new ShopBackend.ShopError(BAD_INPUT, "The format of the e-mail address is incorrect");
    }

    // ------------------------------------------------------------------ login and register

    private Object login(ShopBackend.Req r) {
        String type = r.s("login_type", r.s("email") != null ? "1" : "4");
        State.Customer c;
        String register = null;
        switch (type) {
            case "1": {
                c = st.byEmail(r.need("email", "E-mail"));
                if (c == null) throw new ShopBackend.ShopError(NOT_FOUND, "This e-mail is not registered yet");
                if (c.password == null || !c.password.equals(r.s("pwd"))) throw new ShopBackend.ShopError(WRONG_PASSWORD, "Incorrect e-mail or password");
                break;
            }
            case "2":
            case "3": {
                String social = "2".equals(type) ? "facebook" : "google";
                String id = r.need(social + "_id", "Account id");
                c = null;
                for (State.Customer x : st.customers.values()) if (id.equals(x.socialIds.get(social))) c = x;
                if (c == null && r.s("email", null) != null) c = st.byEmail(r.s("email"));
                if (c == null) {
                    c = newCustomer(r);
                    c.email = r.s("email", null);
                    register = social;
                }
                c.socialIds.put(social, id);
                if (c.first_name == null) c.first_name = r.s("firstname", null);
                if (c.last_name == null) c.last_name = r.s("lastname", null);
                break;
            }
            case "5": {
                String oldToken = r.s("old_token", null);
                if (oldToken != null && r.s("verificationCode") == null) {
                    State.Session old = st.sessions.get(oldToken);
                    if (old == null || old.customer == null || !State.normMobile(r.s("mobile")).equals(State.normMobile(old.customer.mobile)))
                        throw new ShopBackend.ShopError(WRONG_PASSWORD, "Your sign-in has expired, please sign in again");
                    c = old.customer;
                    break;
                }
                checkCode(st, r.s("zone"), r.need("mobile", "Phone number"), r.s("verificationCode"));
                c = st.byMobile(r.s("mobile"));
                if (c == null) {
                    c = newCustomer(r);
                    c.mobile = State.normMobile(r.s("mobile"));
                    c.zone = r.s("zone");
                    register = "mobile";
                }
                break;
            }
            default: {
                c = st.byMobile(r.need("mobile", "Phone number"));
                if (c == null) throw new ShopBackend.ShopError(PHONE_UNKNOWN, "This phone number is not registered yet. Sign up with a verification code instead.");
                if (c.password == null) throw new ShopBackend.ShopError(WRONG_PASSWORD, "No password is set for this number, sign in with a verification code");
                if (!c.password.equals(r.s("pwd"))) throw new ShopBackend.ShopError(WRONG_PASSWORD, "Incorrect phone number or password");
            }
        }
        return signIn(r, c, register);
    }

    private State.Customer newCustomer(ShopBackend.Req r) {
        State.Customer c = st.newCustomer();
        c.gender = r.s("gender", null);
        long now = System.currentTimeMillis();
        for (String code : st.account.register_coupons) st.giveCoupon(c, code, now);
        st.addPoints(c, st.account.points.register, "Welcome points");
        st.message(c, "account", "coupon_acquire", "Welcome!", "Coupons are waiting in your account", null);
        log("new customer " + c.id);
        return c;
    }

    private Object registerCustomer(ShopBackend.Req r) {
        String regType = r.s("reg_type", "1");
        State.Customer c;
        if ("1".equals(regType)) {
            String email = r.need("email", "E-mail");
            checkEmail(email);
            checkPassword(r.s("pwd"));
            if (st.byEmail(email) != null) throw new ShopBackend.ShopError(EXISTS, "This e-mail is already registered, please sign in");
            c = newCustomer(r);
            c.email = email;
            c.password = r.s("pwd").trim();
        } else {
            String mobile = r.need("mobile", "Phone number");
            if (st.byMobile(mobile) != null) throw new ShopBackend.ShopError(EXISTS, "This phone number is already registered, please sign in");
            if ("2".equals(regType)) checkPassword(r.s("pwd"));
            checkCode(st, r.s("zone"), mobile, r.s("verificationCode"));
            c = newCustomer(r);
            c.mobile = State.normMobile(mobile);
            c.zone = r.s("zone");
            if ("2".equals(regType)) c.password = r.s("pwd").trim();
        }
        return signIn(r, c, "1".equals(regType) ? "email" : "mobile");
    }

    /** Starts a signed-in session, moves the guest bag into the customer's and answers as LoginSuccessBean. */
    private Object signIn(ShopBackend.Req r, State.Customer c, String register) {
        State.Session s = st.newSession(c);
        State.Cart guest = r.session.customer == null ? r.session.guestCart : null;
        if (guest != null) {
            for (State.Line l : guest.lines) Orders.addLine(st, c.cart, st.products.get(l.pid), l.color, l.size, l.qty, l.gift, true);
            guest.lines.clear();
        }
        r.msg = register != null ? "Welcome to the shop" : "Signed in";
        log("customer " + c.id + " signed in" + (register != null ? " (new, " + register + ")" : ""));
        return obj("user_id", c.id, "email", c.email, "firstname", c.first_name, "lastname", c.last_name,
                "first_name", c.first_name, "last_name", c.last_name, "bind_mobile", c.mobile == null || c.mobile.isEmpty() ? "" : "+" + c.zone + c.mobile,
                "register", register, "token", s.token, "show_password_setting", c.password == null ? "1" : "0",
                "coupon_show", register != null && !st.account.register_coupons.isEmpty() ? "1" : "0");
    }

    // ------------------------------------------------------------------ phone and passwords

    private Object mobileExists(ShopBackend.Req r) {
        State.Customer owner = st.byMobile(r.need("mobile", "Phone number"));
        if (r.i("mobile_exist", 0) == 1) {
            if (owner == null) throw new ShopBackend.ShopError(PHONE_UNKNOWN, "This phone number is not registered yet");
        } else if (owner != null) {
            throw new ShopBackend.ShopError(EXISTS, owner == r.customer() ? "This number is already bound to your account"
                    : "This phone number is already registered");
        }
        return null;
    }

    private Object bindMobile(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        String mobile = r.need("mobile", "Phone number");
        State.Customer owner = st.byMobile(mobile);
        if (owner != null && owner != c) throw new ShopBackend.ShopError(EXISTS, "This phone number is bound to another account");
        checkCode(st, r.s("zone"), mobile, r.s("verificationCode"));
        boolean first = c.mobile == null || c.mobile.isEmpty();
        c.mobile = State.normMobile(mobile);
        c.zone = r.s("zone", c.zone);
        if (first) st.addPoints(c, st.account.points.bind_mobile, "Phone number bound");
        r.msg = "Your phone number is bound";
        return null;
    }

    private Object setPassword(ShopBackend.Req r) {
        checkPassword(r.s("pwd"));
        State.Customer c;
        State.Customer me = r.customer();
        if (r.s("verificationCode") != null && me != null && me.password == null
                && State.normMobile(r.need("mobile", "Phone number")).equals(State.normMobile(me.mobile))) {
            c = me;   // the code was used up by the SMS sign-in of this number just before
        } else if (r.s("verificationCode") != null) {
            checkCode(st, r.s("zone"), r.need("mobile", "Phone number"), r.s("verificationCode"));
            c = st.byMobile(r.s("mobile"));
            if (c == null) c = r.signedIn();
        } else {
            c = r.signedIn();
            if (c.password != null) throw new ShopBackend.ShopError(NOT_ALLOWED, "A password is already set, please use Change password");
        }
        c.password = r.s("pwd").trim();
        r.msg = "Your password is set";
        return null;
    }

    private Object updatePassword(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        if (c.password == null || !c.password.equals(r.s("old_pwd"))) throw new ShopBackend.ShopError(WRONG_PASSWORD, "The original password is incorrect");
        checkPassword(r.s("new_pwd"));
        c.password = r.s("new_pwd").trim();
        r.msg = "Your password has been changed";
        return null;
    }

    private Object forgotPassword(ShopBackend.Req r) {
        String email = r.s("user_email", null);
        if (email != null) {
            checkEmail(email);
            State.Customer c = st.byEmail(email);
            if (c == null) throw new ShopBackend.ShopError(NOT_FOUND, "This e-mail is not registered yet");
            String code = newCode(st);
            st.smsCodes.put("mail:" + c.email.toLowerCase(), new String[]{code, String.valueOf(System.currentTimeMillis() + 3600_000L)});
            log("mail to " + c.email + ": reset your password with code " + code);
            r.msg = "We have sent you an e-mail to reset your password";
            return null;
        }
        String mobile = r.need("mobile", "Phone number");
        State.Customer c = st.byMobile(mobile);
        if (c == null) throw new ShopBackend.ShopError(PHONE_UNKNOWN, "This phone number is not registered yet");
        checkPassword(r.s("password"));
        checkCode(st, r.s("zone"), mobile, r.s("verificationCode"));
        c.password = r.s("password").trim();
        r.msg = "Your password has been reset";
        return null;
    }

    private Object saveProfile(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        String first = r.need("first_name", "First name"), last = r.need("last_name", "Last name");
        c.first_name = first;
        c.last_name = last;
        c.birthday = r.s("birthday", c.birthday);
        c.gender = r.s("gender", c.gender);
        String tel = r.s("telephone", null);
        if (tel != null && !State.normMobile(tel).equals(State.normMobile(c.mobile))) {
            State.Customer owner = st.byMobile(tel);
            if (owner != null && owner != c) throw new ShopBackend.ShopError(EXISTS, "This phone number is bound to another account");
            c.mobile = State.normMobile(tel);
        }
        r.msg = "Saved";
        return null;
    }

    private Object accountIndex(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        int pending = 0, coupons = 0, tickets = 0;
        for (State.Order o : st.orders.values())
            if (c.id.equals(o.customerId) && "pending_payment".equals(Orders.status(st, o))) pending++;
        long now = System.currentTimeMillis();
        for (State.Coupon k : c.coupons) if (!k.used && k.end > now) coupons++;
        for (State.Ticket t : c.tickets) if (t.read == 0) tickets++;
        boolean phone = c.mobile != null && !c.mobile.isEmpty();
        return obj("pending_order_nums", String.valueOf(pending), "my_coupon", String.valueOf(coupons), "my_points", String.valueOf(c.points),
                "verified_user", phone ? "1" : "0", "show_password_setting", c.password == null ? "1" : "0",
                "mobile", c.mobile, "bind_mobile", phone ? "+" + c.zone + c.mobile : "", "zone", c.zone, "ticket_num", String.valueOf(tickets));
    }

    // ------------------------------------------------------------------ addresses

    private State.Address address(ShopBackend.Req r) {
        State.Address a = r.signedIn().address(r.s("address_id", ""));
        if (a == null) throw new ShopBackend.ShopError(NOT_FOUND, "This address does not exist");
        return a;
    }

    /** Checks and stores the address form (AddressFormState's fields); answers the address id. */
    private Object saveAddress(ShopBackend.Req r, State.Address old) {
        State.Customer c = r.signedIn();
        State.Country co = st.countries.get(r.s("country_id", ""));
        if (co == null) throw new ShopBackend.ShopError(BAD_INPUT, "Please choose the country");
        r.need("firstname", "First name");
        r.need("lastname", "Last name");
        State.Region region = co.region(r.s("region_id", ""));
        State.City city = region == null ? null : region.city(r.s("city_id", ""));
        if (!co.regions.isEmpty() && region == null) throw new ShopBackend.ShopError(BAD_INPUT, "Please choose the region");
        if (!co.regions.isEmpty() && city == null) throw new ShopBackend.ShopError(BAD_INPUT, "Please choose the city");
        if (city != null && city.unsupported == 1) throw new ShopBackend.ShopError(CITY_UNSUPPORTED, "Sorry, we do not deliver to " + city.name + " yet");
        r.need("address1", "Address");
        String tel = State.normMobile(r.s("telephone"));
        if (tel.length() < 5) throw new ShopBackend.ShopError(BAD_INPUT, "Please enter a valid phone number");
        State.Address a = old != null ? old : new State.Address();
        for (Field f : ADDRESS_FORM_FIELDS) {
            String v = r.s(f.getName());
            try {
                if (v != null || old == null) f.set(a, v == null ? null : v.trim());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        a.telephone = tel;
        st.fillAddressNames(a);
        if (old == null) {
            a.address_id = st.nextId();
            a.is_default_shipping = a.is_default_billing = "0";
            c.addresses.add(a);
        }
        if (c.addresses.size() == 1 || "1".equals(r.s("is_default_shipping"))) makeDefault(c, a);
        r.msg = "Saved";
        return a.address_id;
    }

    private static List<Field> addressFormFields() {
        List<Field> out = new ArrayList<>();
        for (Field f : State.Address.class.getDeclaredFields()) {
            if (f.getType() != String.class || f.getName().startsWith("is_default") || f.getName().equals("address_id")) continue;
            out.add(f);
        }
        return out;
    }

    static void makeDefault(State.Customer c, State.Address a) {
        for (State.Address x : c.addresses) x.is_default_shipping = x.is_default_billing = x == a ? "1" : "0";
    }

    private Object deleteAddress(ShopBackend.Req r) {
        State.Customer c = r.signedIn();
        State.Address a = address(r);
        if ("1".equals(a.is_default_shipping) && c.addresses.size() > 1)
            throw new ShopBackend.ShopError(NOT_ALLOWED, "The default address can not be deleted, set another default address first");
        for (Iterator<State.Address> it = c.addresses.iterator(); it.hasNext(); ) if (it.next() == a) it.remove();
        if (a.address_id.equals(c.cart.addressId)) c.cart.addressId = null;
        r.msg = "Deleted";
        return null;
    }

    /** The checkout's name / national ID correction (CheckOutAddressDialog). */
    private Object appendAddress(ShopBackend.Req r) {
        State.Address a = address(r);
        List<String> bad = new ArrayList<>();
        for (String k : new String[]{"firstname", "middlename", "lastname"}) if (r.s(k, "").length() < 2) bad.add(k);
        if (r.s("nation_id", "").length() < 10) bad.add("nation_id");
        if (!bad.isEmpty()) throw new ShopBackend.ShopError(BAD_INPUT, "Please check: " + String.join(", ", bad));
        a.firstname = r.s("firstname");
        a.middlename = r.s("middlename");
        a.lastname = r.s("lastname");
        a.nation_id = r.s("nation_id");
        r.msg = "Saved";
        return null;
    }
}
