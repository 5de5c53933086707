// Stand-in for the app's REST API: BasketService (data/request/BasketService.kt): the cart (add,
// remove, contents with prices and shipping: each answers the cart as it now stands) and coupon
// codes on its items.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class BasketApi {
    private BasketApi() {
    }

    /** Shipping is free from this cart total on (the init data's campaign limit), else this cost per seller. */
    static final double SHIPMENT_COST = 29.99;

    static void register(ApiStub s) {
        Store st = s.store;

        s.on("POST", "NewService/GetUserBasket", req -> J.ok(basket(st, req.me())));

        s.on("POST", "api/checkout/AddToCart", req -> {
            Store.User u = req.me();
            Store.Product p = st.products.get(req.integer("productId", 0));
            if (p == null || p.deleted) return J.fail("Ürün bulunamadı.");
            if (p.userId == u.id) return J.fail("Kendi ürününü sepete ekleyemezsin.");
            if (p.status != 1) return J.fail("Bu ürün satışta değil.");
            List<Store.CartItem> cart = st.cart(u.id);
            for (Store.CartItem i : cart) if (i.productId == p.id) return J.fail("Bu ürün zaten sepetinde.");
            Store.CartItem item = new Store.CartItem();
            item.itemId = st.newId();
            item.productId = p.id;
            cart.add(item);
            return J.ok(basket(st, u));
        });

        s.on("DELETE", "api/checkout/RemoveFromCart", req -> {
            Store.User u = req.me();
            int productId = req.integer("productId", 0);
            List<Store.CartItem> cart = st.cart(u.id);
            if (!cart.removeIf(i -> i.productId == productId)) return J.fail("Bu ürün sepetinde değil.");
            return J.ok(basket(st, u));
        });

        s.on("POST", "NewService/GetPromotionCodesByBasketItem", req -> {
            Store.User u = req.me();
            Store.CartItem item = find(st, u, req.integer("itemId", 0));
            if (item == null) return J.fail("Sepette böyle bir ürün yok.");
            JsonArray codes = new JsonArray();
            for (Store.PromoCode c : st.promoCodes.values()) {
                codes.add(J.obj("Id", c.id, "PromotionId", c.promotionId, "Code", c.code,
                        "IsActive", c.endDate.compareTo(J.date(System.currentTimeMillis())) > 0,
                        "Description", c.description, "PromotionEndDate", c.endDate));
            }
            return J.ok(J.obj("Id", item.itemId, "ValidPromotionCodes", codes));
        });

        s.on("POST", "NewService/ApplyPromotionCodeToBasketProduct", req -> {
            Store.User u = req.me();
            Store.CartItem item = find(st, u, req.integer("productId", 0));
            if (item == null) return J.fail("Sepette böyle bir ürün yok.");
            String code = req.str("promotionCode", "").trim();
            for (Store.PromoCode c : st.promoCodes.values()) {
                if (c.code.equalsIgnoreCase(code) && c.endDate.compareTo(J.date(System.currentTimeMillis())) > 0) {
                    item.promo = c;
                    return J.ok(basket(st, u));
                }
            }
            return J.fail("Kupon kodu geçersiz.");
        });

        s.on("POST", "NewService/RemovePromotionCodeToBasketProduct", req -> {
            Store.User u = req.me();
            Store.CartItem item = find(st, u, req.integer("productId", 0));
            if (item == null || item.promo == null) return J.fail("Bu üründe kupon yok.");
            item.promo = null;
            return J.ok(basket(st, u));
        });
    }

    /** A cart item by its product or its item number. */
    static Store.CartItem find(Store st, Store.User u, int id) {
        for (Store.CartItem i : st.cart(u.id)) if (i.productId == id || i.itemId == id) return i;
        return null;
    }

    static double itemPrice(Store st, Store.CartItem i) {
        Store.Product p = st.products.get(i.productId);
        double price = i.offerPrice > 0 ? i.offerPrice : Views.priceOf(st, p);
        if (i.promo != null) price = Math.round(price * (100 - i.promo.percentage)) / 100.0;
        return price;
    }

    static double shipment(Store st, List<Store.CartItem> cart) {
        double total = 0;
        java.util.Set<Integer> sellers = new java.util.HashSet<>();
        for (Store.CartItem i : cart) {
            total += itemPrice(st, i);
            Store.Product p = st.products.get(i.productId);
            if (p.cargoPaidBySeller != 1) sellers.add(p.userId);
        }
        double limit = st.init.getAsJsonArray("Campaigns").size() > 0
                ? st.init.getAsJsonArray("Campaigns").get(0).getAsJsonObject().get("limit").getAsDouble() : Double.MAX_VALUE;
        return cart.isEmpty() || total >= limit ? 0 : SHIPMENT_COST * sellers.size();
    }

    /** ProductBasketData */
    static JsonObject basket(Store st, Store.User u) {
        List<Store.CartItem> cart = st.cart(u.id);
        cart.removeIf(i -> st.products.get(i.productId) == null || st.products.get(i.productId).deleted
                || st.products.get(i.productId).status != 1);
        JsonArray items = new JsonArray();
        double price = 0, discounted = 0;
        for (Store.CartItem i : cart) {
            Store.Product p = st.products.get(i.productId);
            Store.User seller = st.users.get(p.userId);
            double list = p.sellPrice, pay = itemPrice(st, i);
            price += list;
            discounted += pay;
            items.add(J.obj("ProductId", p.id, "Title", p.title, "Brand", st.brandName(p.brandId),
                    "Size", st.sizeName(p.sizeId), "SellerName", seller == null ? "" : seller.username,
                    "ProductImage", Views.mainImage(st, p), "Price", J.money(list), "DiscountPrice", J.money(pay),
                    "TotalPrice", J.money(pay), "PromotionCodeId", i.promo == null ? null : String.valueOf(i.promo.id),
                    "PromotionCode", i.promo == null ? null : i.promo.code, "IsFaved", String.valueOf(p.favers.contains(u.id)),
                    "ProductSlug", "urun-" + p.id, "Category", st.categoryName(p.categoryId), "ItemId", i.itemId));
        }
        double ship = shipment(st, cart);
        return J.obj("BasketItems", items, "Price", J.money(price), "DiscountPrice", J.money(discounted),
                "TotalPrice", J.money(discounted + ship), "ShipmentCost", ship,
                "Disclaimer", "Ürünler ikinci eldir; satıcının açıklamasını okuyun.",
                "AcquisitionTotalPoint", String.valueOf((int) (discounted / 10)),
                "CampaignText", ship == 0 && !cart.isEmpty() ? "Kargo bedava" : "");
    }
}
