// Stand-in for the app's REST API: SearchService (data/request/SearchService.kt): keyword and full
// suggestions (brands, categories, users, products) from the stored products and users.
// GetSizesForSearch is one route with ProductService.getSpecialBodySizes: see ProductApi.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SearchApi {
    private SearchApi() {
    }

    static void register(ApiStub s) {
        Store st = s.store;

        s.on("GET", "NewService/SearchKeywordSuggest", req -> {
            String text = req.str("text", "").trim();
            int root = req.integer("root", 0);
            boolean empty = req.integer("isEmpty", 0) == 1 || text.isEmpty();
            return J.ok(keywords(st, empty ? "" : text, root, req.user));
        });

        s.on("POST", "NewService/SearchSuggest", req -> J.ok(suggest(st, req.str("text", ""), req.user)));
        s.on("POST", "NewService/SearchSuggestEmpty", req -> J.ok(suggest(st, "", req.user)));
    }

    /**
     * Every word of the text begins a word of the product's title, description, brand, category,
     * sub-category, colour or size.
     */
    static boolean matches(Store st, Store.Product p, String text) {
        String[] hay = Store.lower(p.title + " " + p.description + " " + st.brandName(p.brandId) + " "
                + st.categoryName(p.categoryId) + " " + st.subCategoryName(p.subCategoryId) + " "
                + st.colorName(p.colorId) + " " + st.sizeName(p.sizeId)).split("[^\\p{L}\\p{N}]+");
        for (String w : Store.lower(text).trim().split("[^\\p{L}\\p{N}]+")) {
            if (w.isEmpty()) continue;
            boolean found = false;
            for (String h : hay) if (h.startsWith(w)) found = true;
            if (!found) return false;
        }
        return true;
    }

    private static boolean contains(String name, String text) {
        return text.isEmpty() || Store.lower(name).contains(Store.lower(text).trim());
    }

    private static List<Store.Product> found(Store st, String text, int root, Store.User viewer) {
        List<Store.Product> out = new ArrayList<>();
        for (Store.Product p : st.liveProducts()) {
            if (p.status != 1) continue;
            if (root > 0 && st.rootOf(p.categoryId) != root) continue;
            if (viewer != null && viewer.blocked.contains(p.userId)) continue;
            if (text.isEmpty() || matches(st, p, text)) out.add(p);
        }
        return out;
    }

    /** SuggestKeywordResultDTO list: brands, sub-categories and users whose names hold the text, with counts. */
    static JsonArray keywords(Store st, String text, int root, Store.User viewer) {
        JsonArray out = new JsonArray();
        // "@name" asks for users only, as the chat's user search sends it.
        boolean usersOnly = text.startsWith("@");
        if (usersOnly) text = text.substring(1);
        List<Store.Product> live = usersOnly ? new ArrayList<>() : found(st, "", root, viewer);
        for (JsonElement e : st.initList("Brands")) {
            JsonObject b = e.getAsJsonObject();
            int id = b.get("Value").getAsInt();
            int n = 0;
            for (Store.Product p : live) if (p.brandId == id) n++;
            if (n > 0 && contains(b.get("Text").getAsString(), text))
                out.add(J.obj("BrandId", id, "Title", b.get("Text").getAsString(), "Count", n, "ErrorCode", 0,
                        "SearchPicture", st.base() + "img/marka-" + id + ".png", "Message", "Marka"));
        }
        for (JsonElement e : st.initList("SubCategory")) {
            JsonObject c = e.getAsJsonObject();
            int id = c.get("Id").getAsInt();
            int cat = Integer.parseInt(c.get("ParentCategoryID").getAsString());
            int n = 0;
            for (Store.Product p : live) if (p.subCategoryId == id) n++;
            if (n > 0 && contains(c.get("Text").getAsString(), text))
                out.add(J.obj("CategoryId", cat, "SubCategoryId", id, "Title", c.get("Text").getAsString(), "Count", n,
                        "ErrorCode", 0, "SearchPicture", st.base() + "img/altkategori-" + id + ".png", "Message", "Kategori"));
        }
        if (!text.isEmpty()) {
            // the people tab asks with an "@" before the name
            String name = text.startsWith("@") ? text.substring(1) : text;
            for (Store.User u : st.users.values()) {
                if (name.isEmpty() || !contains(u.username, name)) continue;
                out.add(J.obj("UserId", u.id, "UserGuid", u.guid, "Title", u.username,
                        "Count", Views.productsOf(st, u.id).size(), "ErrorCode", 0, "SearchPicture", st.url(u.picture),
                        "Message", "Kullanıcı", "IsFollowed", viewer != null && viewer.following.contains(u.id) ? 1 : 0));
            }
            int n = found(st, text, root, viewer).size();
            if (n > 0 && !usersOnly) out.add(J.obj("Title", text, "Count", n, "ErrorCode", 0, "Message", "Ürün"));
        }
        return out;
    }

    /** SuggestResultDTO */
    static JsonObject suggest(Store st, String text, Store.User viewer) {
        List<Store.Product> products = found(st, text.trim(), 0, viewer);
        Map<Integer, Integer> brandCounts = new LinkedHashMap<>();
        Map<Integer, Integer> subCounts = new LinkedHashMap<>();
        for (Store.Product p : products) {
            brandCounts.merge(p.brandId, 1, Integer::sum);
            subCounts.merge(p.subCategoryId, 1, Integer::sum);
        }
        JsonArray brands = new JsonArray();
        for (Map.Entry<Integer, Integer> e : brandCounts.entrySet())
            brands.add(J.obj("BrandCount", e.getValue(), "BrandId", e.getKey(), "BrandName", st.brandName(e.getKey())));
        JsonArray cats = new JsonArray();
        for (Map.Entry<Integer, Integer> e : subCounts.entrySet()) {
            JsonObject sub = st.initRow("SubCategory", e.getKey());
            int cat = sub == null ? 0 : Integer.parseInt(sub.get("ParentCategoryID").getAsString());
            cats.add(J.obj("CategoryCount", String.valueOf(e.getValue()), "CategoryId", cat, "CategoryName", st.categoryName(cat),
                    "SubCategoryId", e.getKey(), "SubCategoryName", st.subCategoryName(e.getKey())));
        }
        JsonArray users = new JsonArray();
        for (Store.User u : st.users.values()) {
            if (text.trim().isEmpty() ? !u.celeb : !contains(u.username, text)) continue;
            users.add(J.obj("Image", st.url(u.picture), "ProductCount", Views.productsOf(st, u.id).size(),
                    "User", u.username, "UserId", u.id));
        }
        if (text.trim().isEmpty()) ProductApi.sort(st, products, "Popülerliğe göre");
        JsonArray dtos = new JsonArray();
        for (int i = 0; i < Math.min(products.size(), ProductApi.PAGE_SIZE); i++) dtos.add(Views.productDto(st, products.get(i)));
        boolean none = products.isEmpty() && users.size() == 0;
        return J.obj("Brands", brands, "Categories", cats, "ErrorCode", 0,
                "Message", none ? "Aradığın kriterlere uygun sonuç bulunamadı." : "", "Products", dtos,
                "StatusCode", 200, "Users", users);
    }
}
