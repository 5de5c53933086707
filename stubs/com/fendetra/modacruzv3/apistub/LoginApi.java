// Stand-in for the app's REST API: LoginService (data/request/LoginService.kt): sign-in with user name
// (or e-mail) and password, Facebook and Hi tokens, guest and refresh tokens, magic links, logout.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

final class LoginApi {
    private LoginApi() {
    }

    /** AuthenticateMessage codes: 1 a dialog, 2 the user-name field, 3 the password field. */
    static final int MSG_DIALOG = 1, MSG_USERNAME = 2, MSG_PASSWORD = 3;

    /** core.model.AuthenticateResponse */
    static JsonObject auth(String token, boolean needRegister, int code, String message) {
        JsonArray msgs = new JsonArray();
        if (message != null) msgs.add(J.obj("code", code, "message", message));
        return J.obj("succeeded", token != null, "token", token, "needRegister", needRegister,
                "authenticateMessages", msgs, "validationMessages", new JsonArray());
    }

    static JsonObject authOk(Store st, Store.User u) {
        return auth(st.token(u), false, 0, null);
    }

    static void register(ApiStub s) {
        Store st = s.store;

        // One route for the three body forms: user name and password, a Facebook token, a Hi code.
        s.on("POST", "api/auth/Authenticate", req -> {
            String username = req.str("username");
            if (username != null && req.has("password")) {
                Store.User u = st.userByName(username);
                if (u == null) return auth(null, false, MSG_USERNAME, "Bu kullanıcı adı ya da e-posta ile kayıtlı üye bulunamadı.");
                if (!u.password.equals(req.str("password"))) return auth(null, false, MSG_PASSWORD, "Şifreniz hatalı.");
                return authOk(st, u);
            }
            int authType = req.integer("authType", 1);
            if (authType == 2) {
                String openId = first(req, "openId");
                Store.User u = null;
                for (Store.User x : st.users.values()) if (!x.huaweiId.isEmpty() && x.huaweiId.equals(openId)) u = x;
                return u == null ? auth(null, true, 0, null) : authOk(st, u);
            }
            String fbId = first(req, "facebookId");
            Store.User u = null;
            for (Store.User x : st.users.values()) if (!x.facebookId.isEmpty() && x.facebookId.equals(fbId)) u = x;
            // an unknown Facebook account: a success that asks for the registration form (the app
            // reads needRegister under a success for Facebook, under a refusal for Hi)
            if (u == null) {
                JsonObject r = auth(null, true, 0, null);
                r.addProperty("succeeded", true);
                return r;
            }
            return authOk(st, u);
        });

        s.on("GET", "api/auth/GetGuestToken", req -> auth(st.token(null), false, 0, null));

        s.on("GET", "api/auth/GetRefreshToken", req -> {
            if (st.payload(req.token) == null) throw new ApiStub.ApiError(401, auth(null, false, MSG_DIALOG, "Oturumunuzun süresi doldu."));
            st.revoke(req.token);
            return auth(st.token(req.user), false, 0, null);
        });

        // A password mail: the mail would carry a one-time sign-in code (CruzLoginToken).
        s.on("POST", "api/auth/GetCruzLoginTokenForMagicLink", req -> {
            Store.User u = st.userByName(first(req, "email"));
            if (u == null) return auth(null, false, MSG_USERNAME, "Bu e-posta ile kayıtlı üye bulunamadı.");
            String code = UUID.randomUUID().toString();
            st.magicLinks.put(code, u.id);
            st.outbox.add(new String[]{u.email, "Şifreni yenilemek için: https://fashionstore.example/sifre-yenile/" + code});
            return J.obj("succeeded", true, "token", null, "needRegister", false,
                    "authenticateMessages", new JsonArray(), "validationMessages", new JsonArray(),
                    "infoText", "Şifre yenileme bağlantısı " + u.email + " adresine gönderildi.");
        });

        s.on("POST", "api/auth/AuthenticateWithMagicLink", req -> {
            Integer id = st.magicLinks.remove(req.str("CruzLoginToken", ""));
            Store.User u = id == null ? null : st.users.get(id);
            if (u == null) return resetAnswer(null, "Bağlantının süresi dolmuş.");
            return resetAnswer(st.token(u), null);
        });

        // A one-time code for the signed-in user, to sign in to the named sister application.
        s.on("POST", "api/auth/GetCruzLoginToken", req -> {
            Store.User u = req.me();
            String code = UUID.randomUUID().toString();
            st.magicLinks.put(code, u.id);
            return resetAnswer(code, null);
        });

        s.on("POST", "NewService/CheckFacebookIdStatus", req -> {
            String fbId = first(req, "FacebookId", "facebookId");
            boolean known = false;
            for (Store.User x : st.users.values()) if (!x.facebookId.isEmpty() && x.facebookId.equals(fbId)) known = true;
            return J.ok(known);
        });

        s.on("POST", "NewService/Login", req -> {
            Store.User u = st.userByName(req.str("Username"));
            if (u == null || !u.password.equals(req.str("Password"))) {
                JsonObject r = J.fail("Kullanıcı adı ya da şifre hatalı.");
                r.add("Data", J.obj("Success", false, "LoginFailedCount", 1));
                return r;
            }
            String push = req.str("FCMToken", req.str("Token", ""));
            if (!push.isEmpty()) u.pushTokens.add(push);
            return J.ok(Views.loginData(st, u));
        });

        s.on("POST", "NewService/UserExtended", req -> userExtended(st, req.user));

        s.on("POST", "NewService/Logout", req -> {
            Store.User u = req.user;
            if (u != null) {
                u.pushTokens.remove(req.str("FcmToken", ""));
                u.pushTokens.remove(req.str("DeviceToken", ""));
            }
            st.revoke(req.token);
            if (req.has("Token")) st.revoke(req.str("Token"));
            return J.ok(true);
        });
    }

    static JsonObject userExtended(Store st, Store.User u) {
        JsonArray favBrands = new JsonArray(), favProducts = new JsonArray();
        int available = 0;
        boolean sold = false, bought = false;
        if (u != null) {
            for (Store.Product p : st.liveProducts()) {
                if (p.favers.contains(u.id)) {
                    favProducts.add(String.valueOf(p.id));
                    if (!favBrands.contains(new com.google.gson.JsonPrimitive(st.brandName(p.brandId))))
                        favBrands.add(st.brandName(p.brandId));
                }
                if (p.userId == u.id && p.status == 1) available++;
            }
            for (Store.Order o : st.orders) {
                if (o.sellerId == u.id) sold = true;
                if (o.buyerId == u.id) bought = true;
            }
        }
        JsonArray segs = new JsonArray();
        if (u != null) for (Integer g : u.segments) segs.add(String.valueOf(g));
        return J.ok(J.obj("FavoriteBrands", favBrands, "FavoriteProducts", favProducts,
                "UserName", u == null ? "" : u.username, "WalletAmount", u == null ? 0 : u.wallet,
                "BuyerStatus", bought ? 1 : 0, "BebeCruzUserId", "", "isManEnabled", "true",
                "SellerStatus", sold ? 1 : 0, "AvailableItemsCount", available, "IsLoggedIn", u != null,
                "ExtSegments", segs));
    }

    /** ResetPasswordResponse and CruzLoginResponse */
    private static JsonObject resetAnswer(String token, String error) {
        JsonArray msgs = new JsonArray();
        if (error != null) msgs.add(J.obj("message", error, "type", "Error"));
        return J.obj("needRegister", false, "succeeded", token != null, "token", token, "validationMessages", msgs);
    }

    static String first(Req req, String... names) {
        for (String n : names) {
            String v = req.str(n);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }
}
