// Stand-in for the app's REST API and CDN: GeneralService (data/request/GeneralService.kt): the init
// data (App/init.json), push registration, gender mode and tab list, parties, districts, onboarding
// segments, deep links, photo upload addresses, support topics.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class GeneralApi {
    private GeneralApi() {
    }

    static void register(ApiStub s) {
        Store st = s.store;

        s.on("GET", "App/init.json", req -> st.initData(req.user));

        s.on("POST", "NewService/RegisterForPushNotification", req -> {
            String token = LoginApi.first(req, "Token", "FcmToken", "FCMToken");
            if (token.isEmpty()) return J.fail("Cihaz anahtarı eksik.");
            if (req.user != null) req.user.pushTokens.add(token);
            return J.ok(true);
        });

        s.on("POST", "NewService/SavePushPermissionState", req -> {
            Store.User u = req.me();
            String state = LoginApi.first(req, "PushNotificationStatus", "State", "Status", "PermissionState");
            u.pushAllowed = state.equals("1") || state.equalsIgnoreCase("true");
            return J.ok(true);
        });

        s.on("GET", "NewService/GetTabList", req -> tabList(st, req.integer("root", req.user == null ? 1 : req.user.root),
                req.user != null));

        s.on("POST", "NewService/Parties", req -> {
            JsonArray today = new JsonArray(), next = new JsonArray(), past = new JsonArray();
            String now = J.date(System.currentTimeMillis());
            for (JsonElement e : st.seedList("parties")) {
                JsonObject p = showroom(st, e.getAsJsonObject());
                if (p.get("EndDate").getAsString().compareTo(now) < 0) past.add(p);
                else if (p.get("StartDate").getAsString().compareTo(now) > 0) next.add(p);
                else today.add(p);
            }
            return J.ok(J.obj("TodaysShowrooms", today, "NextShowrooms", next, "PastShowrooms", past));
        });

        s.on("GET", "NewService/GetParty", req -> {
            int id = req.integer("ShowroomId", 0);
            for (JsonElement e : st.seedList("parties")) {
                if (e.getAsJsonObject().get("Id").getAsInt() == id) return J.ok(showroom(st, e.getAsJsonObject()));
            }
            return J.fail("Parti bulunamadı.");
        });

        s.on("POST", "NewService/GetDistricts", req -> {
            String city = req.str("CityId", "");
            JsonObject d = st.seed.getAsJsonObject("districts");
            JsonArray out = new JsonArray();
            if (d.has(city)) {
                for (JsonElement e : d.getAsJsonArray(city)) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("CityId", Integer.parseInt(city));
                    out.add(o);
                }
            }
            return J.ok(out);
        });

        s.on("POST", "NewService/GetOnboardSegments", req -> J.ok(segments(st, req.user)));

        s.on("POST", "NewService/GetAffilate", req -> {
            Store.User u = req.me();
            return J.ok(st.base() + "davet/" + u.username);
        });

        s.on("POST", "NewService/LinkToDeepLink", req -> {
            String url = req.str("url", "");
            // answered as HomeActivity.parseDeeplink reads links: page/id
            Matcher m = Pattern.compile("/urun/(\\d+)").matcher(url);
            Matcher renew = Pattern.compile("/sifre-yenile/([^/?#]+)").matcher(url);
            Matcher profile = Pattern.compile("^https?://[^/]+/([^/?#]+)").matcher(url);
            String link = url;
            if (m.find()) {
                link = "product/" + m.group(1);
            } else if (renew.find()) {
                link = "renewpassword/" + renew.group(1);
            } else if (profile.find()) {
                Store.User owner = st.userByName(profile.group(1));
                if (owner != null) link = "profile/" + owner.id;
            }
            return J.ok(J.obj("Url", link));
        });

        s.on("GET", "NewService/AddProductInit", req -> uploadLinks(st, req, "urun"));
        s.on("GET", "NewService/GetImageLinkForCancel", req -> uploadLinks(st, req, "iade"));

        s.on("GET", "NewService/GetZendeskTickets", req -> J.ok(st.seedList("supportTopics")));
    }

    /** Upload addresses for count photos: PUT the photo to Url, it is then served at UploadedUrl. */
    private static JsonObject uploadLinks(Store st, Req req, String prefix) throws ApiStub.ApiError {
        req.me();
        int n = Math.max(0, Math.min(20, req.integer("urlCount", 1)));
        JsonArray a = new JsonArray();
        for (int i = 0; i < n; i++) {
            String key = prefix + "-" + UUID.randomUUID() + ".jpg";
            a.add(J.obj("Url", st.base() + "upload/" + key, "UploadedUrl", st.base() + "img/" + key, "Key", key));
        }
        return J.ok(a);
    }

    static JsonObject showroom(Store st, JsonObject p) {
        JsonObject o = p.deepCopy();
        int count = 0;
        JsonArray cats = o.has("CategoryIds") ? o.getAsJsonArray("CategoryIds") : new JsonArray();
        for (Store.Product x : st.liveProducts()) {
            if (x.partyId == p.get("Id").getAsInt()) count++;
            else for (JsonElement c : cats) if (c.getAsInt() == x.categoryId && x.status == 1) count++;
        }
        o.addProperty("PartyProductCount", count);
        return o;
    }

    static JsonArray segments(Store st, Store.User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.seedList("segments")) {
            JsonObject seg = e.getAsJsonObject();
            int id = seg.get("SegmentId").getAsInt();
            JsonArray brands = new JsonArray();
            int order = 1;
            for (JsonElement b : st.initList("Brands")) {
                JsonObject br = b.getAsJsonObject();
                if (br.get("Segment").getAsInt() != id) continue;
                brands.add(J.obj("Id", br.get("Value").getAsInt(), "Title", br.get("Text").getAsString(), "Order", order++,
                        "ImageUrl", st.base() + "img/marka-" + br.get("Value").getAsString() + ".png",
                        "Description", "", "WebMetaDescription", "", "WebPageTitle", br.get("Text").getAsString(),
                        "WebH1", br.get("Text").getAsString(), "Slug", Store.lower(br.get("Text").getAsString()),
                        "Segment", id, "LinkUrl", "", "RequireStockNumber", br.get("RequireStockNumber").getAsInt() == 1,
                        "EnableFakeControl", br.get("EnableFakeControl").getAsString(), "EstimatedScore", "0"));
            }
            out.add(J.obj("Name", seg.get("Name").getAsString(), "Brands", brands, "SegmentId", id,
                    "Selected", u != null && u.segments.contains(id)));
        }
        return out;
    }

    /** The five tabs of the home screen for a gender mode (root category). */
    static JsonObject tabList(Store st, int root, boolean signedIn) {
        JsonArray tabs = new JsonArray();
        tabs.add(tab("Yeni Gelenler", "productlist", J.obj("RootCategoryId", J.arr(java.util.Collections.singletonList(root)),
                "ListingOrderType", "Yeniden Eskiye").toString(), 1, true));
        tabs.add(tab("Keşfet", "discover", null, 2, false));
        tabs.add(tab("Popüler", "productlist", J.obj("RootCategoryId", J.arr(java.util.Collections.singletonList(root)),
                "ListingOrderType", "Popülerliğe göre").toString(), 3, false));
        tabs.add(tab(signedIn ? "Haberler" : "Bana Özel", signedIn ? "news" : "specialforme", null, 4, false));
        tabs.add(tab("Favorilerim", "favorite", null, 5, false));
        return J.ok(J.obj("tabList", tabs));
    }

    private static JsonObject tab(String title, String type, String filter, int id, boolean active) {
        return J.obj("Title", title, "Type", type, "Filter", filter, "Url", "", "TabId", id,
                "DeepLink", type.equals("productlist") ? "productlist?TabId=" + id : "", "ActiveTab", active);
    }
}
