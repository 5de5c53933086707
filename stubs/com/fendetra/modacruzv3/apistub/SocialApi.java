// Stand-in for the app's REST API: SocialService (data/request/SocialService.kt): the posting limit,
// sending a post, and the product lists a post can show.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

final class SocialApi {
    private SocialApi() {
    }

    /** Posts a user may send a day. */
    static final int DAILY_POSTS = 5;

    static int postsToday(Store st, Store.User u) {
        long since = System.currentTimeMillis() - 86_400_000L;
        int n = 0;
        for (Store.Post p : st.posts) if (p.userId == u.id && p.date > since) n++;
        return n;
    }

    static void register(ApiStub s) {
        Store st = s.store;

        s.on("GET", "api/social/GetHasPostLimited", req ->
                J.obj("hasLimitted", postsToday(st, req.me()) >= DAILY_POSTS, "succeeded", true, "validationMessages", new JsonArray()));

        s.on("POST", "api/social/SendPost", req -> {
            Store.User u = req.me();
            String body = req.str("PostBody", "").trim();
            if (body.isEmpty()) return J.fail("Gönderi boş olamaz.");
            if (postsToday(st, u) >= DAILY_POSTS) return J.fail("Bugünkü gönderi hakkın doldu.");
            Store.Post p = new Store.Post();
            p.id = st.newId();
            p.userId = u.id;
            p.text = body;
            st.posts.add(p);
            return J.ok(true);
        });

        // ListingType 1: the caller's products for sale, 2: the caller's likes, else: the newest in the shop.
        s.on("GET", "NewService/GetListingsForSocial", req -> {
            Store.User u = req.me();
            int type = req.integer("ListingType", 1);
            List<Store.Product> list = new ArrayList<>();
            for (Store.Product p : st.liveProducts()) {
                if (p.status != 1) continue;
                if (type == 1 ? p.userId == u.id : type != 2 || p.favers.contains(u.id)) list.add(p);
            }
            int size = Math.max(1, req.integer("PageSize", 20)), from = req.integer("Offset", 0) * size;
            JsonArray a = new JsonArray();
            for (int i = from; i < Math.min(list.size(), from + size); i++) {
                Store.Product p = list.get(i);
                // ActivityFeedProduct's own field names: the app reads them without @SerializedName.
                a.add(J.obj("productId", p.id, "productImage", Views.mainImage(st, p), "sellPrice", p.sellPrice,
                        "brandName", st.brandName(p.brandId), "subCategoryName", st.subCategoryName(p.subCategoryId),
                        "favCount", p.favers.size(), "discountedSellPrice", Views.priceOf(st, p)));
            }
            return J.ok(J.obj("Products", a, "LoadMore", from + size < list.size()));
        });
    }
}
