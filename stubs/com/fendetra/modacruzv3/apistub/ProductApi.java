// Stand-in for the app's REST API: ProductService (data/request/ProductService.kt): listing a product,
// product lists with filters and sorting, detail, likes and likers, similar products, categories,
// brands, sizes, models, price ranges, commission, reports, price changes, deletion, photo uploads.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ProductApi {
    private ProductApi() {
    }

    static final int PAGE_SIZE = 20;

    static void register(ApiStub s) {
        Store st = s.store;

        s.on("POST", "NewService/AddProduct", req -> addProduct(st, req));

        s.on("POST", "NewService/DeleteProduct", req -> {
            Store.User u = req.me();
            Store.Product p = st.products.get(req.integer("ProductId", 0));
            if (p == null || p.deleted) return J.fail("Ürün bulunamadı.");
            if (p.userId != u.id) return J.fail("Bu ürünü silemezsiniz.");
            if (p.status == 3) return J.fail("Satılmış ürün silinemez.");
            p.deleted = true;
            for (List<Store.CartItem> cart : st.carts.values()) cart.removeIf(i -> i.productId == p.id);
            return J.ok(true);
        });

        s.on("POST", "NewService/FavProduct", req -> {
            Store.User u = req.me();
            Store.Product p = st.products.get(req.integer("ProductId", 0));
            if (p == null || p.deleted) return J.fail("Ürün bulunamadı.");
            boolean liked;
            if (p.favers.remove(u.id)) {
                liked = false;
            } else {
                p.favers.add(u.id);
                liked = true;
                st.feed(p.userId, u.id, p.id, 2, u.username + " ürününü beğendi: " + p.title);
            }
            return J.ok(J.obj("FavCount", p.favers.size(), "Message", liked ? "Beğendin" : "Beğenini geri aldın",
                    "NewValue", liked ? 1 : 0, "Success", true));
        });

        s.on("POST", "NewService/GetActiveDiscountByUserId", req -> {
            Store.User u = st.findUser(req.str("UserId"));
            if (u == null) return J.fail("Kullanıcı bulunamadı.");
            return J.ok(J.obj("IsActiveDiscount", u.discount > 0 && u.discountEnd > System.currentTimeMillis()));
        });

        s.on("GET", "NewService/GetBrandsForCategory", req -> {
            int cat = req.integer("categoryId", 0), sub = req.integer("subCategoryId", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : st.initList("Brands")) {
                int id = e.getAsJsonObject().get("Value").getAsInt();
                boolean used = false;
                for (Store.Product p : st.liveProducts()) {
                    if (p.brandId == id && (cat == 0 || p.categoryId == cat) && (sub == 0 || p.subCategoryId == sub)) used = true;
                }
                // brands with products in the category first, then the rest (any brand can be listed)
                if (used) out.add(e);
            }
            for (JsonElement e : st.initList("Brands")) if (!out.contains(e)) out.add(e);
            return J.ok(out);
        });

        s.on("GET", "NewService/GetEarningRateModel", req -> {
            double amount = req.dbl("amount", 0);
            JsonArray list = new JsonArray();
            double rate = 0;
            for (JsonElement e : st.initList("CommissionArray")) {
                JsonObject c = e.getAsJsonObject();
                double min = c.get("MinVal").getAsDouble(), max = c.get("MaxVal").getAsDouble(), r = c.get("Value").getAsDouble();
                list.add(J.obj("Min", min, "Max", max, "Rate", r));
                if (amount >= min && amount < max) rate = r;
            }
            double earning = Math.round(amount * (100 - rate)) / 100.0;
            return J.ok(J.obj("EarningAmount", earning, "CommisionRate", (int) rate, "CargoCost", 0.0, "Rate", rate / 100,
                    "EarningMessage", "Satış gerçekleştiğinde hesabına " + J.money(earning) + " TL geçer.",
                    "CommisionList", list));
        });

        s.on("GET", "NewService/GetFilterSizes", req -> J.ok(filterSizes(st, req.ints("categoryId"),
                req.integer("subCategoryId", 0), req.user)));

        s.on("GET", "NewService/GetSizesForFilter", req -> J.ok(J.obj("Sizes", productSizes(st, req.ints("categoryId")))));
        s.on("GET", "NewService/GetSizesForAddProduct", req -> J.ok(J.obj("Sizes", productSizes(st, req.ints("categoryId")))));

        s.on("GET", "NewService/GetBrandModels", req -> {
            int brand = req.integer("brandId", 0);
            JsonArray images = new JsonArray();
            for (JsonElement e : st.seedList("brandModels")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("BrandId").getAsInt() == brand) {
                    m.addProperty("LinkUrl", "");
                    images.add(m);
                }
            }
            JsonArray other = new JsonArray();
            other.add(J.obj("Id", 0, "BrandId", brand, "Text", "Diğer", "ImageUrl", "", "LinkUrl", ""));
            return J.ok(J.obj("ImagesList", images, "OtherList", other));
        });

        // Answered bare (OnBoardingData), not in the envelope.
        s.on("POST", "NewService/GetOnboardProducts", req -> {
            List<Integer> segs = req.ints("segmentIds");
            JsonArray products = new JsonArray();
            for (Store.Product p : st.liveProducts()) {
                JsonObject b = st.initRow("Brands", p.brandId);
                if (p.status == 1 && (segs.isEmpty() || (b != null && segs.contains(b.get("Segment").getAsInt()))))
                    products.add(Views.product(st, p, req.user));
            }
            JsonArray users = new JsonArray();
            for (Store.User u : st.users.values()) {
                if (req.user != null && u.id == req.user.id) continue;
                users.add(J.obj("id", u.id, "username", u.username, "ProfilePicture", st.url(u.picture),
                        "rating", Views.rating(st, u), "FollowersCount", Views.followers(st, u).size(),
                        "isFollowing", req.user != null && req.user.following.contains(u.id)));
            }
            return J.obj("products", products, "Users", users);
        });

        s.on("GET", "NewService/GetPriceRangeForAddProduct", req -> {
            int sub = req.integer("subCategoryId", 0), brand = req.integer("brandId", 0);
            List<Double> prices = new ArrayList<>();
            for (Store.Product p : st.products.values()) {
                if ((sub == 0 || p.subCategoryId == sub) && (brand == 0 || p.brandId == brand)) prices.add(p.sellPrice);
            }
            if (prices.isEmpty()) for (Store.Product p : st.products.values()) prices.add(p.sellPrice);
            double lo = prices.stream().mapToDouble(Double::doubleValue).min().orElse(0);
            double hi = prices.stream().mapToDouble(Double::doubleValue).max().orElse(0);
            if (req.bool("IsTagged")) {
                lo *= 1.2;
                hi *= 1.2;
            }
            double step = (hi - lo) / 6;
            return J.ok(J.obj("BottomPrice", lo, "BrandId", brand, "BrandTitle", st.brandName(brand), "SubCategoryId", sub,
                    "SubCategoryTitle", st.subCategoryName(sub), "TopPrice", hi, "Zero", lo, "First", lo + step,
                    "Second", lo + 2 * step, "Third", lo + 3 * step, "Fourth", lo + 4 * step, "Fifth", lo + 5 * step, "Sixth", hi));
        });

        s.on("POST", "NewService/ProductDetail", req -> {
            Store.Product p = st.products.get(req.integer("ProductId", 0));
            if (p == null || p.deleted) return J.fail("Ürün bulunamadı.");
            if (req.user == null || req.user.id != p.userId) p.viewCount++;
            return J.ok(detail(st, p, req.user));
        });

        s.on("POST", "NewService/ProductExtended", req -> {
            Store.Product p = st.products.get(req.integer("productId", 0));
            if (p == null) return J.fail("Ürün bulunamadı.");
            Store.User seller = st.users.get(p.userId);
            JsonObject b = st.initRow("Brands", p.brandId);
            List<String> keywords = new ArrayList<>();
            for (String w : p.title.split("\\s+")) keywords.add(Store.lower(w));
            return J.ok(J.obj("BrandId", String.valueOf(p.brandId), "BrandName", st.brandName(p.brandId), "BrandScore", "0",
                    "BrandSegment", b == null ? "" : b.get("Segment").getAsString(), "Colour", st.colorName(p.colorId),
                    "Condition", st.initText("ProductUsageStatus", p.usageStatus), "ItemCount", 1.0,
                    "ItemId", String.valueOf(p.id), "ItemName", p.title, "Keywords", keywords,
                    "McCategoryId", (double) p.categoryId, "McCategoryName", st.categoryName(p.categoryId),
                    "Price", p.sellPrice, "PriceDifference", p.originalPrice - p.sellPrice,
                    "RootCategoryId", String.valueOf(st.rootOf(p.categoryId)),
                    "RootCategoryName", st.initText("RootCategories", st.rootOf(p.categoryId)),
                    "SellerId", String.valueOf(p.userId), "SellerName", seller == null ? "" : seller.username,
                    "Size", st.sizeName(p.sizeId), "SubCategoryId", String.valueOf(p.subCategoryId),
                    "SubCategoryName", st.subCategoryName(p.subCategoryId), "Variant", null));
        });

        s.on("POST", "NewService/GetProductFavers", req -> {
            Store.Product p = st.products.get(req.integer("ProductId", 0));
            if (p == null) return J.fail("Ürün bulunamadı.");
            JsonArray a = new JsonArray();
            for (Integer id : p.favers) {
                Store.User u = st.users.get(id);
                if (u != null) a.add(Views.faver(st, u, p, req.user));
            }
            return J.ok(a);
        });

        s.on("POST", "NewService/GetListings", req -> J.ok(listing(st, req, null)));

        s.on("GET", "NewService/GetSimilarListings", req -> {
            Store.Product p = st.products.get(req.integer("productId", 0));
            if (p == null) return J.fail("Ürün bulunamadı.");
            return J.ok(page(st, similar(st, p), 0, PAGE_SIZE, req.user));
        });

        s.on("POST", "NewService/GetSimilarProducts", req -> {
            Store.Product p = st.products.get(req.integer("ProductId", req.integer("productId", 0)));
            if (p == null) return J.fail("Ürün bulunamadı.");
            return J.ok(page(st, similar(st, p), req.integer("Offset", 0), req.integer("PageSize", PAGE_SIZE), req.user));
        });

        s.on("GET", "NewService/GetListingsPromotedCard", req -> {
            Store.User u = st.findUser(req.str("AccountId"));
            if (u == null) return J.fail("Kullanıcı bulunamadı.");
            int live = 0;
            for (Store.Product p : Views.productsOf(st, u.id)) if (p.status == 1) live++;
            if (live == 0) return J.ok(null);
            return J.ok(J.obj("Title", "Ürünlerini öne çıkar", "Description", live + " ürününü daha çok kişiye göster.",
                    "ImagePath", st.base() + "img/one-cikar.png", "ActionTitle", "Öne Çıkar",
                    "DeepLink", st.initData(req.user).get("PromotedListingLink").getAsString()));
        });

        s.on("POST", "NewService/GetSizesForSearch", req -> {
            List<Integer> cats = req.ints("categoryId");
            JsonArray sizes = new JsonArray();
            JsonArray relations = new JsonArray();
            int i = 0;
            for (JsonElement e : st.initList("Sizes")) {
                JsonObject z = e.getAsJsonObject();
                if (!sizeFitsCategories(st, z.get("Id").getAsInt(), cats)) continue;
                JsonObject item = z.deepCopy();
                item.addProperty("Label", z.get("Name").getAsString());
                item.addProperty("Selected", req.user != null && req.user.sizeIds.contains(z.get("Id").getAsInt()));
                item.addProperty("RelIndex", i++);
                sizes.add(item);
                JsonArray rel = new JsonArray();
                rel.add(z.get("Id").getAsString());
                relations.add(rel);
            }
            return J.ok(J.obj("Sizes", sizes, "Relations", relations));
        });

        s.on("GET", "NewService/GetCategoryPageData", req -> {
            int root = req.user == null ? 1 : req.user.root;
            JsonArray out = new JsonArray();
            for (JsonElement e : st.initList("Categories")) {
                if (e.getAsJsonObject().get("Root").getAsInt() == root) out.add(resolve(st, e));
            }
            return J.ok(out);
        });

        s.on("GET", "NewService/GetSubCategoryPageData", req -> J.ok(subCategories(st, req.integer("catId", 0))));
        s.on("GET", "NewService/GetSubCategoryForAddProduct", req -> J.ok(subCategories(st, req.integer("catId", 0))));

        // A copy of someone's product into the caller's wardrobe, awaiting photos.
        s.on("POST", "NewService/CopyProductToUser", req -> {
            Store.User u = req.me();
            Store.Product p = st.products.get(req.integer("ProductId", 0));
            if (p == null || p.deleted) return J.fail("Ürün bulunamadı.");
            Store.Product c = new Store.Product();
            c.id = st.newId();
            c.userId = u.id;
            c.title = p.title;
            c.description = p.description;
            c.brandId = p.brandId;
            c.categoryId = p.categoryId;
            c.subCategoryId = p.subCategoryId;
            c.colorId = p.colorId;
            c.sizeId = p.sizeId;
            c.usageStatus = p.usageStatus;
            c.modelId = p.modelId;
            c.originalPrice = p.originalPrice;
            c.sellPrice = p.sellPrice;
            c.status = 5;
            st.products.put(c.id, c);
            return J.ok(c.id);
        });

        s.on("POST", "NewService/ProductReport", req -> {
            Store.User u = req.me();
            Store.Product p = st.products.get(req.integer("ReportListingId", 0));
            if (p == null) return J.fail("Ürün bulunamadı.");
            if (st.initRow("ProductReportReasonList", req.integer("ReportReasonId", 0)) == null)
                return J.fail("Bir şikayet nedeni seçin.");
            st.reports.add(J.obj("UserId", u.id, "ProductId", p.id, "ReasonId", req.integer("ReportReasonId", 0),
                    "Text", req.str("ReportAdditionalText", "")));
            return J.ok(true);
        });

        s.on("POST", "NewService/UpdatePriceChange", req -> {
            Store.User u = req.me();
            Store.Product p = st.products.get(req.integer("ItemId", 0));
            if (p == null || p.deleted) return J.fail("Ürün bulunamadı.");
            if (p.userId != u.id) return J.fail("Bu ürünün fiyatını değiştiremezsiniz.");
            double price = req.dbl("ListPrice", 0);
            int min = st.init.get("MinSellPrice").getAsInt();
            if (price < min) return J.fail("Fiyat en az " + min + " TL olmalı.");
            double old = p.sellPrice;
            p.sellPrice = price;
            if (price < old) {
                for (Integer f : p.favers) st.feed(f, u.id, p.id, 3, "Beğendiğin ürünün fiyatı düştü: " + p.title);
            }
            return J.ok(true);
        });

        s.on("POST", "NewService/AddOrderItemMediaAndMessage", req -> {
            Store.User u = req.me();
            int orderId = req.integer("OrderItemId", req.integer("OrderId", req.integer("ItemId", 0)));
            // the return screen names the order by its number (OrderNumber: checkout number-order id)
            String number = req.str("returnNumber", "");
            Store.Order o = null;
            for (Store.Order x : st.orders) if (x.id == orderId || number.equals(x.checkoutNumber + "-" + x.id)) o = x;
            if (o == null || (o.buyerId != u.id && o.sellerId != u.id)) return J.fail("Sipariş bulunamadı.");
            Store.Room r = st.roomFor(o.productId, o.buyerId, o.sellerId);
            List<String> media = req.list("MediaUrls");
            if (media.isEmpty()) media = req.list("Images");
            if (media.isEmpty()) media = req.list("mediaUrl");
            // one message a photo, the text with the first
            for (int i = 0; i < Math.max(1, media.size()); i++) {
                Store.Message m = new Store.Message();
                m.id = st.newId();
                m.fromId = u.id;
                m.text = i == 0 ? req.str("Message", "") : "";
                m.imageUrl = media.isEmpty() ? "" : media.get(i);
                r.messages.add(m);
            }
            return J.ok(true);
        });
    }

    private static JsonElement resolve(Store st, JsonElement e) {
        return com.google.gson.JsonParser.parseString(e.toString().replace("{base}", st.base()));
    }

    static JsonArray subCategories(Store st, int catId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.initList("SubCategory")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("ParentCategoryID").getAsString().equals(String.valueOf(catId))) continue;
            int id = o.get("Id").getAsInt();
            out.add(J.obj("Id", id, "Value", id, "Title", o.get("Text").getAsString(),
                    "DeepLink", "filtered/" + catId + "/" + id,
                    "ImagePath", st.base() + "img/altkategori-" + id + ".png"));
        }
        return out;
    }

    /** The size groups that the categories' sub-categories use (all groups when none is named). */
    static boolean sizeFitsCategories(Store st, int sizeId, List<Integer> cats) {
        if (cats.isEmpty()) return true;
        JsonObject z = st.initRow("Sizes", sizeId);
        int group = z == null ? 4 : z.get("SizeGroupCode").getAsInt();
        for (JsonElement e : st.initList("SubCategory")) {
            JsonObject sub = e.getAsJsonObject();
            int parent = Integer.parseInt(sub.get("ParentCategoryID").getAsString());
            if ((cats.contains(parent) || cats.contains(sub.get("Id").getAsInt()))
                    && st.sizeGroupOfSubCategory(sub.get("Id").getAsInt()) == group) return true;
        }
        return false;
    }

    /** data.model.sizes.ProductSize list (Id, Label, Selected) */
    static JsonArray productSizes(Store st, List<Integer> cats) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.initList("Sizes")) {
            JsonObject z = e.getAsJsonObject();
            if (sizeFitsCategories(st, z.get("Id").getAsInt(), cats))
                out.add(J.obj("Id", z.get("Id").getAsString(), "Label", z.get("Name").getAsString(), "Selected", false));
        }
        return out;
    }

    /** FilterSizeData / SpecialForMeFilter: sizes by group (Top, Bottom, Shoe, Other), the user's marked. */
    static JsonObject filterSizes(Store st, List<Integer> cats, int sub, Store.User u) {
        JsonArray top = new JsonArray(), bottom = new JsonArray(), shoe = new JsonArray(), other = new JsonArray();
        List<Integer> scope = new ArrayList<>(cats);
        if (sub != 0) scope.add(sub);
        for (JsonElement e : st.initList("Sizes")) {
            JsonObject z = e.getAsJsonObject();
            int id = z.get("Id").getAsInt();
            if (!sizeFitsCategories(st, id, sub != 0 ? java.util.Collections.singletonList(sub) : cats)) continue;
            JsonObject name = J.obj("Id", String.valueOf(id), "Name", z.get("Name").getAsString());
            JsonObject item = J.obj("Id", String.valueOf(id), "Eu", name, "General", name, "Us", name, "Trouser", name,
                    "Selected", u != null && u.sizeIds.contains(id));
            switch (z.get("SizeGroupCode").getAsInt()) {
                case 1: top.add(item); break;
                case 2: bottom.add(item); break;
                case 3: shoe.add(item); break;
                default: other.add(item);
            }
        }
        // the filter shows all three groups or one: sizes of two groups answer the whole chart
        int groups = (top.size() > 0 ? 1 : 0) + (bottom.size() > 0 ? 1 : 0) + (shoe.size() > 0 ? 1 : 0);
        if (groups == 2 && !cats.isEmpty()) return filterSizes(st, new ArrayList<>(), 0, u);
        return J.obj("Top", top, "Bottom", bottom, "Shoe", shoe, "Other", other);
    }

    static List<Store.Product> similar(Store st, Store.Product p) {
        List<Store.Product> out = new ArrayList<>();
        for (Store.Product x : st.liveProducts()) {
            if (x.id != p.id && x.status == 1 && (x.subCategoryId == p.subCategoryId || x.brandId == p.brandId)) out.add(x);
        }
        return out;
    }

    /** ProductData: one page of products. */
    static JsonObject page(Store st, List<Store.Product> all, int offset, int size, Store.User viewer) {
        if (size <= 0) size = PAGE_SIZE;
        int from = Math.max(0, offset) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) list.add(Views.product(st, all.get(i), viewer));
        boolean more = from + size < all.size();
        return J.obj("ProductList", list, "FilteredBrandIds", new JsonArray(), "FilteredCategoryIds", new JsonArray(),
                "FilteredSubCategoryIds", new JsonArray(), "FilteredColorIds", new JsonArray(), "FilteredStatusIds", null,
                "FilteredPriceIds", null, "FilteredSizeTypes", null, "FilteredCargoIds", null, "LoadMore", more,
                "ListEndmessage", more ? null : J.obj("Title", "Hepsi bu kadar", "ButtonTitle", "Keşfet", "DeepLink", "catlist"),
                "ShowEndMessage", !more && !all.isEmpty());
    }

    /**
     * GetListings: a wardrobe (UserNo), a user's likes (IsOperationForFavorite), or the shop, filtered by
     * the request's categories, sub-categories, brands, sizes, colours, prices, conditions and search
     * words, sorted by ListingOrderType, paged by Offset (a page number) and PageSize.
     */
    static JsonObject listing(Store st, Req req, List<Store.Product> from) {
        Store.User viewer = req.user;
        Store.User owner = st.findUser(req.str("UserNo"));
        boolean favs = req.bool("IsOperationForFavorite");
        int status = req.integer("Status", req.integer("status", -1));
        List<Store.Product> out = new ArrayList<>();
        for (Store.Product p : from != null ? from : st.liveProducts()) {
            if (favs) {
                if (owner == null || !p.favers.contains(owner.id) || p.status != 1 && p.status != 3) continue;
            } else if (owner != null && req.has("UserNo")) {
                if (p.userId != owner.id) continue;
                boolean self = viewer != null && viewer.id == owner.id;
                if (!self && p.status != 1 && p.status != 3) continue;
            } else if (p.status != 1) {
                if (!(status == 3 && p.status == 3)) continue;
            }
            if (status >= 0 && p.status != status) continue;
            if (viewer != null && viewer.blocked.contains(p.userId)) continue;
            if (!matches(st, req, p)) continue;
            out.add(p);
        }
        sort(st, out, req.str("ListingOrderType", ""));
        return page(st, out, req.integer("Offset", 0), req.integer("PageSize", PAGE_SIZE), viewer);
    }

    private static boolean matches(Store st, Req req, Store.Product p) {
        List<Integer> roots = req.ints("RootCategoryId");
        if (!roots.isEmpty() && !roots.contains(0) && !roots.contains(st.rootOf(p.categoryId))) return false;
        List<Integer> cats = req.ints("Categories");
        if (!cats.isEmpty() && !cats.contains(p.categoryId)) return false;
        List<Integer> subs = req.ints("SubCategories");
        if (!subs.isEmpty() && !subs.contains(p.subCategoryId)) return false;
        List<Integer> brands = req.ints("Brands");
        if (!brands.isEmpty() && !brands.contains(p.brandId)) return false;
        List<Integer> sizes = req.ints("SizeIds");
        if (sizes.isEmpty()) sizes = req.ints("Sizes");
        if (!sizes.isEmpty() && !sizes.contains(p.sizeId)) return false;
        List<Integer> colors = req.ints("Colors");
        if (!colors.isEmpty() && !colors.contains(p.colorId)) return false;
        List<Integer> conditions = req.ints("Conditions");
        if (!conditions.isEmpty() && !conditions.contains(p.usageStatus)) return false;
        List<String> prices = req.list("Prices");
        if (!prices.isEmpty()) {
            boolean in = false;
            double price = Views.priceOf(st, p);
            for (String r : prices) {
                String range = r;
                JsonObject row = null;
                try {
                    row = st.initRow("PriceArray", Integer.parseInt(r));
                } catch (NumberFormatException ignored) {
                    // a "min-max" range
                }
                if (row != null) range = row.get("Value").getAsString();
                String[] mm = range.split("-");
                try {
                    double lo = Double.parseDouble(mm[0].trim()), hi = mm.length > 1 ? Double.parseDouble(mm[1].trim()) : Double.MAX_VALUE;
                    if (price >= lo && price <= hi) in = true;
                } catch (NumberFormatException ignored) {
                    // not a range
                }
            }
            if (!in) return false;
        }
        List<Integer> special = req.ints("SpecialSelectionIds");
        for (Integer sp : special) {
            if (sp == 1 && p.usageStatus != 1) return false;
            if (sp == 2 && Views.discountOf(st, p) == 0 && p.sellPrice >= p.originalPrice) return false;
            if (sp == 3 && p.cargoPaidBySeller != 1) return false;
        }
        int party = req.integer("ShowroomId", 0);
        if (party > 0 && !inParty(st, party, p)) return false;
        String key = req.str("SearchKey");
        return key == null || key.trim().isEmpty() || SearchApi.matches(st, p, key);
    }

    /** A party's products: those put in it and those of its categories, as its PartyProductCount counts them. */
    private static boolean inParty(Store st, int party, Store.Product p) {
        if (p.partyId == party) return true;
        for (JsonElement e : st.seedList("parties")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("Id").getAsInt() != party || !o.has("CategoryIds")) continue;
            for (JsonElement c : o.getAsJsonArray("CategoryIds")) if (c.getAsInt() == p.categoryId) return true;
        }
        return false;
    }

    static void sort(Store st, List<Store.Product> list, String order) {
        // the app's codes (its sort menu): 1 price up, 2 price down, 3 popularity, 4 oldest first, 5 newest first
        String o = Store.lower(order).replaceAll("\\.0$", "");
        Comparator<Store.Product> c;
        if (o.contains("artan") || o.equals("1")) c = Comparator.comparingDouble(p -> Views.priceOf(st, p));
        else if (o.contains("azalan") || o.equals("2")) c = (a, b) -> Double.compare(Views.priceOf(st, b), Views.priceOf(st, a));
        else if (o.contains("eskiden") || o.equals("4")) c = Comparator.comparingLong(p -> p.created);
        else if (o.contains("popüler") || o.contains("populer") || o.equals("3"))
            c = (a, b) -> Integer.compare(b.favers.size() * 3 + b.viewCount, a.favers.size() * 3 + a.viewCount);
        else c = (a, b) -> Long.compare(b.created, a.created);
        list.sort(c);
    }

    static JsonObject detail(Store st, Store.Product p, Store.User viewer) {
        JsonObject o = Views.product(st, p, viewer);
        Store.User s = st.users.get(p.userId);
        JsonArray comments = new JsonArray();
        boolean commented = false;
        for (Store.Comment c : st.comments) {
            if (c.productId != p.id) continue;
            comments.add(Views.commentData(st, c));
            if (viewer != null && c.userId == viewer.id) commented = true;
        }
        JsonArray favers = new JsonArray();
        for (Integer id : p.favers) {
            Store.User u = st.users.get(id);
            if (u != null) favers.add(Views.faver(st, u, p, viewer));
        }
        int sales = 0;
        for (Store.Order x : st.orders) if (x.sellerId == p.userId) sales++;
        boolean hasOffer = false;
        for (Store.Offer f : st.offers) if (viewer != null && f.productId == p.id && f.buyerId == viewer.id && f.status == 0) hasOffer = true;
        JsonObject model = null;
        for (JsonElement e : st.seedList("brandModels")) {
            if (e.getAsJsonObject().get("Id").getAsInt() == p.modelId) model = e.getAsJsonObject();
        }
        if (model != null) model.addProperty("LinkUrl", "");
        o.addProperty("FavCount", p.favers.size());
        o.addProperty("CommentCount", comments.size());
        o.addProperty("ViewCount", p.viewCount);
        o.add("BrandModel", model);
        o.addProperty("SalePriceRange", 0);
        o.add("ItemComments", comments);
        o.add("FavedUsers", favers);
        o.add("Campaigns", resolve(st, st.init.get("Campaigns")));
        o.addProperty("IsUserCommented", commented);
        o.addProperty("OwnerProfileRate", s == null ? 0 : Views.rating(st, s));
        o.addProperty("Name", s == null ? "" : s.name);
        o.addProperty("SurName", s == null ? "" : s.surname);
        o.addProperty("Address", "");
        o.addProperty("TCKN", "");
        o.addProperty("CityId", s == null ? 0 : s.cityId);
        o.addProperty("DistrictId", s == null ? 0 : s.districtId);
        o.addProperty("CampaignText", "");
        o.addProperty("IsFollowed", viewer != null && viewer.following.contains(p.userId));
        o.addProperty("ShipmentCostInfo", p.cargoPaidBySeller == 1 ? "Kargo satıcıdan" : "Kargo alıcıdan");
        o.addProperty("IsFreeCargo", p.cargoPaidBySeller == 1);
        o.addProperty("CargoInfoText", "");
        o.add("OriginalityCheckModel", null);
        o.addProperty("showPromoteButton", viewer != null && viewer.id == p.userId && p.status == 1);
        o.addProperty("UserGuid", s == null ? "" : s.guid);
        o.addProperty("IsUserHasActiveOffer", hasOffer);
        o.addProperty("IsDefineBulkOrderDiscount", false);
        o.addProperty("SellerSaleCount", sales);
        return o;
    }

    /** AddProduct: a new listing (or, with ProductId, an edit of the caller's own), live at once. */
    static JsonObject addProduct(Store st, Req req) throws ApiStub.ApiError {
        Store.User u = req.me();
        int id = req.integer("ProductId", 0);
        Store.Product p;
        if (id > 0) {
            p = st.products.get(id);
            if (p == null || p.deleted || p.userId != u.id) return J.fail("Ürün bulunamadı.");
        } else {
            p = new Store.Product();
        }
        String title = req.str("Title", "").trim();
        int cat = req.integer("Category", 0), sub = req.integer("SubCategory", 0), brand = req.integer("Brand", 0);
        int size = req.integer("Size", 0), color = req.integer("Color", 0);
        double price = req.dbl("ListPrice", 0);
        int min = st.init.get("MinSellPrice").getAsInt();
        if (title.length() < 3) return J.fail("Ürün başlığı en az 3 karakter olmalı.");
        if (st.initRow("Categories", cat) == null) return J.fail("Bir kategori seçin.");
        JsonObject subRow = st.initRow("SubCategory", sub);
        if (subRow == null || !subRow.get("ParentCategoryID").getAsString().equals(String.valueOf(cat)))
            return J.fail("Bir alt kategori seçin.");
        if (st.initRow("Brands", brand) == null) return J.fail("Bir marka seçin.");
        if (st.initRow("Sizes", size) == null) return J.fail("Bir beden seçin.");
        if (st.initRow("Colors", color) == null) return J.fail("Bir renk seçin.");
        if (price < min) return J.fail("Fiyat en az " + min + " TL olmalı.");
        // imageNameList: the uploaded photos' addresses as a JSON array
        List<String> images = new ArrayList<>();
        String names = req.str("imageNameList", "[]");
        try {
            for (JsonElement e : com.google.gson.JsonParser.parseString(names).getAsJsonArray()) {
                String t = e.getAsString().trim();
                if (!t.isEmpty()) images.add(t.startsWith(st.base()) ? t.substring(st.base().length()) : t);
            }
        } catch (RuntimeException e) {
            return J.fail("Fotoğraf listesi okunamadı.");
        }
        if (images.isEmpty() && p.images.isEmpty()) return J.fail("En az bir fotoğraf ekleyin.");
        p.title = title;
        p.description = req.str("Description", "");
        p.categoryId = cat;
        p.subCategoryId = sub;
        p.brandId = brand;
        p.sizeId = size;
        p.colorId = color;
        // Tagged: the product's usage status (the init data's ProductUsageStatus)
        int usage = req.integer("Tagged", 0);
        p.usageStatus = st.initRow("ProductUsageStatus", usage) != null ? usage : 3;
        p.originalPrice = req.dbl("OriginalPrice", price);
        p.sellPrice = price;
        p.cargoPaidBySeller = req.integer("CargoPaid", 0);
        p.stockCode = req.str("StockNumber", "");
        if (!images.isEmpty()) {
            p.images.clear();
            p.images.addAll(images);
        }
        p.status = 1;
        if (id == 0) {
            p.id = st.newId();
            p.userId = u.id;
            st.products.put(p.id, p);
            for (Store.User f : st.users.values()) {
                if (f.following.contains(u.id)) st.feed(f.id, u.id, p.id, 4, u.username + " yeni bir ürün ekledi: " + p.title);
            }
        }
        // the seller's invoice details, when the form carries them
        if (req.has("ud_name")) {
            u.name = req.str("ud_name", u.name);
            u.surname = req.str("ud_surname", u.surname);
            u.phone = req.str("ud_phone", u.phone);
            u.tckn = req.str("ud_tckn", u.tckn);
            u.address = req.str("ud_adres", u.address);
            u.cityId = req.integer("CityId", u.cityId);
            u.districtId = req.integer("DistrictId", u.districtId);
            u.userType = req.integer("ud_userType", u.userType);
            u.companyName = req.str("ud_companyName", u.companyName);
            u.companyTaxOffice = req.str("ud_companyTaxOffice", u.companyTaxOffice);
            u.companyTaxNumber = req.str("ud_companyTaxNumber", u.companyTaxNumber);
        }
        JsonObject d = Views.product(st, p, u);
        d.addProperty("FavCount", p.favers.size());
        d.addProperty("CommentCount", 0);
        return J.ok(d);
    }
}
