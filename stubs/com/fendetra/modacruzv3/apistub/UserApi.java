// Stand-in for the app's REST API: UserService (data/request/UserService.kt): app open, following,
// account validation, bulk-order discounts, celebrity wardrobes, notifications (feeds) and their unread
// count, cart count, points, stars, wallet balance, followers and followings.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class UserApi {
    private UserApi() {
    }

    /** Feed types: 1 comment, 2 like, 3 price or discount, 4 new product, 5 sale, 6 order, 7 rating, 8 follow, 9 offer. */
    static void register(ApiStub s) {
        Store st = s.store;

        s.on("POST", "NewService/AppOpen", req -> {
            Store.User u = req.user;
            if (u != null) {
                String t = req.str("fcmToken", "");
                if (!t.isEmpty()) u.pushTokens.add(t);
                String p = req.str("pushNotificationStatus", "");
                if (!p.isEmpty()) u.pushAllowed = p.equals("1") || p.equalsIgnoreCase("true");
            }
            return J.ok(u != null);
        });

        s.on("POST", "NewService/FollowUser", req -> {
            Store.User u = req.me();
            Store.User f = st.users.get(req.integer("FollowUserId", 0));
            if (f == null) return J.fail("Kullanıcı bulunamadı.");
            if (f.id == u.id) return J.fail("Kendini takip edemezsin.");
            if (f.blocked.contains(u.id)) return J.fail("Bu kullanıcıyı takip edemezsin.");
            boolean now;
            if (u.following.remove(f.id)) {
                now = false;
            } else {
                u.following.add(f.id);
                now = true;
                st.feed(f.id, u.id, 0, 8, u.username + " seni takip etmeye başladı.");
            }
            return J.ok(J.obj("Success", true, "Message", now ? "Takip ediyorsun" : "Takibi bıraktın", "NewFollow", now));
        });

        s.on("GET", "api/user/GetAccountValidationStatus", req -> {
            Store.User u = req.me();
            return J.obj("data", J.obj("phoneNumber", u.phone, "phoneValidated", u.phoneValidated,
                    "phoneValidationDate", u.phoneValidated ? J.date(System.currentTimeMillis()) : null, "emailValidated", true),
                    "succeeded", true);
        });

        // The account validation page (init data's MyAccountValidate): a code sent to the phone by text
        // message, then checked; a success hands the app its link (PhoneValidateActivity reads it).
        s.on("GET", "web/hesap-dogrula", req -> req.user == null ? page("<p>Doğrulama için oturum açın.</p>")
                : page(phoneForm(req, req.user.phone, "")));
        s.on("POST", "web/hesap-dogrula/kod", req -> {
            Store.User u = req.me();
            String phone = req.str("phone", "").replaceAll("\\D", "").replaceFirst("^(90|0)", "");
            if (!phone.matches("5\\d{9}")) return page(phoneForm(req, phone, "Geçerli bir cep telefonu numarası girin."));
            u.phone = phone;
            u.validationCode = 100000 + CODES.nextInt(900000);
            st.outbox.add(new String[]{phone, "Doğrulama kodun: " + u.validationCode});
            return page(codeForm(req, "Kod " + phone + " numarasına gönderildi."));
        });
        s.on("POST", "web/hesap-dogrula/onay", req -> {
            Store.User u = req.me();
            if (u.validationCode == 0 || req.integer("code", -1) != u.validationCode) return page(codeForm(req, "Kod hatalı."));
            u.validationCode = 0;
            u.phoneValidated = true;
            return page("<p>Telefonun doğrulandı.</p><a id=\"devam\" href=\"fashionstore://phonevalidate/success\">Devam</a>"
                    + "<script>location.href = document.getElementById('devam').href;</script>");
        });

        s.on("GET", "api/user/GetBulkOrderDiscounts", req -> {
            Store.User u = st.users.get(req.integer("accountId", req.user == null ? 0 : req.user.id));
            if (u == null) return J.fail2("Kullanıcı bulunamadı.");
            return J.ok2(J.obj("userId", u.id, "isActive", false, "discounts", new JsonArray()));
        });

        s.on("POST", "NewService/GetCelebUsers", req -> {
            JsonArray a = new JsonArray();
            for (Store.User u : st.users.values()) {
                if (!u.celeb) continue;
                a.add(J.obj("Id", u.id, "UserName", u.username, "UserId", u.id, "Score", (int) Math.round(Views.rating(st, u) * 20),
                        "UserImgUrl", st.url(u.picture), "IsUserOnline", false));
            }
            return J.ok(a);
        });

        s.on("POST", "NewService/GetUserFeedsNew", req -> J.ok(feeds(st, req.me(), true)));
        s.on("GET", "NewService/GetUserFeeds", req -> J.ok(feeds(st, req.me(), true)));
        s.on("POST", "NewService/GetNewUserFeeds", req -> J.ok(feeds(st, req.me(), true)));

        s.on("GET", "api/checkout/GetCartItemCount", req -> {
            Store.User u = req.me();
            BasketApi.basket(st, u);
            return J.ok2(st.cart(u.id).size());
        });

        s.on("POST", "NewService/GetUserIdByUsername", req -> {
            Store.User u = st.userByName(req.str("Username"));
            return u == null ? J.fail("Kullanıcı bulunamadı.") : J.ok(u.id);
        });

        s.on("POST", "NewService/GetUserPoint", req -> J.ok(J.obj("AvailablePoints", req.me().coins)));

        s.on("POST", "NewService/GetUserStars", req -> {
            Store.Product p = st.products.get(req.integer("ProductId", 0));
            if (p == null) return J.fail("Ürün bulunamadı.");
            return J.ok(Views.rating(st, st.users.get(p.userId)));
        });

        s.on("GET", "NewService/GetUserUnreadFeedCount", req -> J.ok(st.unreadFeeds(req.me())));

        s.on("GET", "api/checkout/GetBonusAmount", req -> J.ok2(req.me().wallet));

        s.on("GET", "NewService/GetFollowsByPaging", req -> {
            Store.User u = st.findUser(req.str("UserNo"));
            if (u == null) return J.fail("Kullanıcı bulunamadı.");
            List<Integer> ids = req.bool("ForFollower") ? Views.followers(st, u) : new ArrayList<>(u.following);
            int size = Math.max(1, req.integer("PageSize", 20)), page = req.integer("Offset", 0);
            JsonArray a = new JsonArray();
            for (int i = page * size; i < Math.min(ids.size(), page * size + size); i++) {
                Store.User x = st.users.get(ids.get(i));
                if (x != null) a.add(DiscoverApi.wardrobe(st, x, req.user));
            }
            return J.ok(a);
        });
    }

    static String group(int type) {
        switch (type) {
            case 1: return "Comment";
            case 5: case 6: case 7: return "Order";
            case 9: return "Offer";
            default: return "Feed";
        }
    }

    /** NewUserFeedsData: the user's notifications in four groups, with unread counts; reading marks them read. */
    static JsonObject feeds(Store st, Store.User u, boolean markRead) {
        JsonObject out = new JsonObject();
        for (String g : new String[]{"Feed", "Comment", "Order", "Offer"}) {
            out.add(g + "Noty", new JsonArray());
            out.addProperty(g + "UnreadNotyCount", 0);
        }
        for (int i = st.feeds.size() - 1; i >= 0; i--) {
            Store.Feed f = st.feeds.get(i);
            if (f.userId != u.id) continue;
            String g = group(f.type);
            Store.User from = st.users.get(f.fromId);
            Store.Product p = st.products.get(f.productId);
            Store.User owner = p == null ? null : st.users.get(p.userId);
            String orderNo = "";
            int offerId = 0;
            if (f.type >= 5 && f.type <= 7) for (Store.Order o : st.orders) if (o.productId == f.productId) orderNo = o.checkoutNumber + "-" + o.id;
            if (f.type == 9) for (Store.Offer o : st.offers) if (o.productId == f.productId) offerId = o.id;
            out.getAsJsonArray(g + "Noty").add(J.obj("UserName", from == null ? "" : from.username,
                    "UserId", from == null ? "" : String.valueOf(from.id), "ProductName", p == null ? "" : p.title,
                    "ProductOwnerName", owner == null ? "" : owner.username, "ProductId", f.productId, "FeedDate", J.date(f.date),
                    "FeedType", f.type, "UserImage", from == null ? "" : st.url(from.picture),
                    "ProductImage", p == null ? "" : Views.mainImage(st, p), "StaticText", f.text, "Detail", f.text,
                    "OrderNumber", orderNo, "OfferId", offerId,
                    "DeepLink", p != null ? "product/" + p.id : from != null ? "profile/" + from.username : "",
                    "Products", new JsonArray()));
            if (f.date > u.lastFeedRead) out.addProperty(g + "UnreadNotyCount", out.get(g + "UnreadNotyCount").getAsInt() + 1);
        }
        if (markRead) u.lastFeedRead = System.currentTimeMillis();
        return out;
    }

    private static final java.security.SecureRandom CODES = new java.security.SecureRandom();

    private static String phoneForm(Req req, String phone, String error) {
        return (error.isEmpty() ? "" : "<p class=\"hata\">" + error + "</p>")
                + "<form method=\"post\" action=\"" + req.baseUrl() + "web/hesap-dogrula/kod\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + req.token + "\">"
                + "<input name=\"phone\" type=\"tel\" value=\"" + phone + "\"><button>Kod gönder</button></form>";
    }

    private static String codeForm(Req req, String message) {
        return "<p>" + message + "</p><form method=\"post\" action=\"" + req.baseUrl() + "web/hesap-dogrula/onay\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + req.token + "\">"
                + "<input name=\"code\" inputmode=\"numeric\"><button>Doğrula</button></form>";
    }

    static String page(String body) {
        return page("Hesap doğrulama", body);
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }
}
