// Stand-in for the app's REST API: DiscoverService (data/request/DiscoverService.kt): the discover
// page's top (notice, banners), its content rows (parties, brands, categories, new products) and the
// wardrobes to discover.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class DiscoverApi {
    private DiscoverApi() {
    }

    static void register(ApiStub s) {
        Store st = s.store;

        s.on("GET", "NewService/GetDiscoverTop", req -> {
            Store.User u = req.user;
            JsonObject init = st.initData(u);
            JsonArray banners = new JsonArray();
            JsonObject b = init.getAsJsonObject("HomePageBanner");
            banners.add(J.obj("ImagePath", b.get("ImageUrl").getAsString(), "DeepLink", b.get("BannerLink").getAsString()));
            for (JsonElement e : init.getAsJsonArray("Campaigns"))
                banners.add(J.obj("ImagePath", e.getAsJsonObject().get("imageUrl").getAsString(), "DeepLink", e.getAsJsonObject().get("link").getAsString()));
            int unread = u == null ? 0 : st.unreadFeeds(u);
            return J.ok(J.obj("Notification", unread == 0 ? null : J.obj("Text", unread + " yeni bildirimin var", "DeepLink", "notifications",
                            "BackgroundColor", "#FFF3E0", "BackgroundImage", null, "IconType", "bell"),
                    "SliderBanners", banners,
                    "SpecialForMe", J.obj("Title", "Sana özel ürünler", "ButtonTitle", "Bedenlerini seç", "DeepLink", "specialforme")));
        });

        s.on("GET", "NewService/GetDiscoverContentByPage", req -> {
            List<JsonObject> rows = rows(st, req.user);
            int size = Math.max(1, req.integer("pageSize", 10)), page = req.integer("offset", 0);
            JsonArray out = new JsonArray();
            for (int i = page * size; i < Math.min(rows.size(), page * size + size); i++) out.add(rows.get(i));
            return J.ok(out);
        });

        s.on("GET", "NewService/GetDiscoveryUsers", req ->
                J.ok(wardrobes(st, req.user, req.integer("offset", 0), Math.max(1, req.integer("size", 10)))));
        // a product list's page of promoted wardrobes: the app takes any list it gets as one more batch, so none left is no list
        s.on("GET", "NewService/GetListingsDiscoveryUser", req -> {
            JsonArray page = wardrobes(st, req.user, req.integer("offset", 0), 10);
            return J.ok(page.size() == 0 ? null : page);
        });
    }

    private static List<JsonObject> rows(Store st, Store.User u) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray parties = new JsonArray();
        for (JsonElement e : st.seedList("parties")) {
            JsonObject p = e.getAsJsonObject();
            parties.add(J.obj("ImagePath", p.get("SmallImage").getAsString(), "DeepLink", "party/" + p.get("Id").getAsInt(),
                    "Title", p.get("Title").getAsString(), "SubTitle", p.get("Description").getAsString()));
        }
        rows.add(J.obj("ViewType", "Party", "Items", parties));
        JsonArray brands = new JsonArray();
        for (JsonElement e : st.initList("Brands")) {
            JsonObject b = e.getAsJsonObject();
            brands.add(J.obj("ImagePath", st.base() + "img/marka-" + b.get("Value").getAsString() + ".png",
                    "DeepLink", "brand/" + b.get("Value").getAsString(), "Title", b.get("Text").getAsString(), "SubTitle", ""));
        }
        rows.add(J.obj("ViewType", "ImageShort", "Items", brands));
        int root = u == null ? 1 : u.root;
        JsonArray cats = new JsonArray();
        for (JsonElement e : st.initList("Categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("Root").getAsInt() != root) continue;
            cats.add(J.obj("ImagePath", c.get("Image").getAsString().replace("{base}", st.base()),
                    "DeepLink", "cat/" + c.get("Id").getAsInt(), "Title", c.get("Text").getAsString(), "SubTitle", ""));
        }
        rows.add(J.obj("ViewType", "ImageLine", "Items", cats));
        JsonArray fresh = new JsonArray();
        for (Store.Product p : st.liveProducts()) {
            if (p.status != 1 || fresh.size() >= 6) continue;
            fresh.add(J.obj("ImagePath", Views.mainImage(st, p), "DeepLink", "product/" + p.id, "Title", p.title,
                    "SubTitle", J.money(Views.priceOf(st, p)) + " TL"));
        }
        rows.add(J.obj("ViewType", "ImageTall", "Items", fresh));
        return rows;
    }

    /** DiscoverWardrobeData: wardrobes with products for sale, most liked first. */
    static JsonArray wardrobes(Store st, Store.User viewer, int page, int size) {
        List<Store.User> users = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            if (viewer != null && (u.id == viewer.id || viewer.blocked.contains(u.id))) continue;
            if (DiscountApi.liveCount(st, u) > 0) users.add(u);
        }
        users.sort((a, b) -> Integer.compare(likes(st, b), likes(st, a)));
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(users.size(), page * size + size); i++) out.add(wardrobe(st, users.get(i), viewer));
        return out;
    }

    private static int likes(Store st, Store.User u) {
        int n = 0;
        for (Store.Product p : Views.productsOf(st, u.id)) n += p.favers.size();
        return n;
    }

    static JsonObject wardrobe(Store st, Store.User u, Store.User viewer) {
        JsonArray products = new JsonArray();
        for (Store.Product p : Views.productsOf(st, u.id)) {
            if (p.status == 1 && products.size() < 6)
                products.add(J.obj("SmallImagePath", Views.mainImage(st, p), "ProductId", p.id, "BestPriceBadge", "0"));
        }
        int sales = 0, reviews = 0;
        for (Store.Order o : st.orders) {
            if (o.sellerId != u.id) continue;
            sales++;
            if (o.rated()) reviews++;
        }
        return J.obj("UserId", u.id, "RegisteredSince", J.date(u.created), "UserGuid", u.guid, "UserName", u.username,
                "ProfilePictureUrl", st.url(u.picture), "IsFollowed", viewer != null && viewer.following.contains(u.id),
                "SellerSaleCount", sales, "FollowCount", u.following.size(), "FollowerCount", Views.followers(st, u).size(),
                "OwnerProfileRate", Views.rating(st, u), "LastActivity", J.date(System.currentTimeMillis()), "IsPromoted", 0,
                "VerifiedBadge", u.celeb ? 1 : 0, "SellerBadgeText", u.celeb ? "Ünlü Dolabı" : "", "TotalReviewCount", reviews,
                "Products", products);
    }
}
