// Stand-in for the app's REST API: CheckoutService (data/request/CheckoutService.kt): the completed
// checkout, the buyer's approval of an order, the wallet summary; and a plain stand-in for the payment
// page (web/odeme: the payment host) that turns the cart into a checkout whose completion address
// (web/checkout-complete/NUMBER) the app's payment screen watches for.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class CheckoutApi {
    private CheckoutApi() {
    }

    static void register(ApiStub s) {
        Store st = s.store;

        s.on("POST", "NewService/ApproveOrder", req ->
                OrderApi.approve(st, req.me(), OrderApi.find(st, req.integer("OrderId", 0))));

        s.on("GET", "api/checkout/GetCheckoutCompleteV1", req -> {
            Store.User u = req.me();
            Store.Checkout c = st.checkouts.get(req.str("CheckoutNumber", ""));
            if (c == null || c.userId != u.id) return J.fail2("Ödeme bulunamadı.");
            String err = complete(st, c);
            if (err != null) return J.fail2(err);
            return J.ok2(checkoutData(st, c));
        });

        s.on("POST", "NewService/OrderResponseSetting", req -> {
            Store.User u = req.me();
            JsonObject w = OrderApi.wallet(st, u);
            JsonArray details = new JsonArray();
            for (Store.Order o : st.orders) if (o.sellerId == u.id || o.buyerId == u.id) details.add(OrderApi.orderSetting(st, o, u));
            JsonObject d = J.obj("PendingAmount", w.get("PendingAmount"), "ApprovedAmount", w.get("ApprovedAmount"),
                    "FendetraCoinAmount", w.get("FendetraCoinAmount"), "CourierName", null, "CourierTrackingNumber", "",
                    "TotalSpendable", u.wallet + u.coins, "Details", details, "Items", w.get("Items"), "User", w.get("User"),
                    "BankInfo", w.get("BankInfo"), "ShowRequestTransactionButton", w.get("ShowRequestTransactionButton"),
                    "IbanError", u.iban.isEmpty(), "IbanErrorMessage", u.iban.isEmpty() ? "IBAN bilgini gir." : null);
            JsonArray a = new JsonArray();
            a.add(d);
            return J.ok(a);
        });

        ApiStub.Handler page = req -> {
            Store.User u = req.user;
            if (u == null) return html("Ödeme", "<p>Ödeme için oturum açın.</p>");
            List<Store.CartItem> cart = st.cart(u.id);
            BasketApi.basket(st, u);
            if (cart.isEmpty()) return html("Ödeme", "<p>Sepetin boş.</p><a href=\"dismissCheckout\">Kapat</a>");
            Store.Checkout c = new Store.Checkout();
            c.number = String.valueOf(100000 + st.newId());
            c.userId = u.id;
            for (Store.CartItem i : cart) {
                Store.CartItem copy = new Store.CartItem();
                copy.itemId = i.itemId;
                copy.productId = i.productId;
                copy.promo = i.promo;
                c.items.add(copy);
            }
            c.shipment = BasketApi.shipment(st, cart);
            st.checkouts.put(c.number, c);
            JsonObject b = BasketApi.basket(st, u);
            return html("Ödeme", "<p>Ödenecek tutar: " + b.get("TotalPrice").getAsString() + " TL</p>"
                    + "<a id=\"ode\" href=\"" + st.base() + "web/checkout-complete/" + c.number + "\">Ödemeyi tamamla</a>");
        };
        s.on("GET", "web/odeme", page);
        s.on("GET", "web/orijinallik-odeme", page);
    }

    /** web/checkout-complete/NUMBER, for a browser that loads it (the app's payment screen stops at the address). */
    static Object completePage(ApiStub s, Req req) {
        Store.Checkout c = s.store.checkouts.get(req.path.substring(req.path.lastIndexOf('/') + 1));
        if (c == null) return html("Ödeme", "<p>Ödeme bulunamadı.</p>");
        String err = complete(s.store, c);
        return html("Ödeme", err != null ? "<p>" + err + "</p>" : "<p>Siparişin alındı. Numara: " + c.number + "</p>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    /** Turns a checkout into orders once: the products sold, the buyer's cart emptied of them. Null when done. */
    static String complete(Store st, Store.Checkout c) {
        if (c.completed) return null;
        for (Store.CartItem i : c.items) {
            Store.Product p = st.products.get(i.productId);
            if (p == null || p.deleted || p.status != 1) return "Sepetindeki bir ürün artık satışta değil.";
        }
        Store.User buyer = st.users.get(c.userId);
        Set<Integer> sellersCharged = new LinkedHashSet<>();
        for (Store.CartItem i : c.items) {
            Store.Product p = st.products.get(i.productId);
            Store.Order o = new Store.Order();
            o.id = st.newId();
            o.buyerId = c.userId;
            o.sellerId = p.userId;
            o.productId = p.id;
            o.price = BasketApi.itemPrice(st, i);
            o.couponAmount = Views.priceOf(st, p) - o.price;
            o.promoCode = i.promo == null ? null : i.promo.code;
            o.shipmentCost = c.shipment > 0 && sellersCharged.add(p.userId) && p.cargoPaidBySeller != 1 ? BasketApi.SHIPMENT_COST : 0;
            o.checkoutNumber = c.number;
            o.status = OrderApi.TO_SHIP;
            o.address = Views.address(st, buyer).toString();
            st.orders.add(o);
            c.orderIds.add(o.id);
            p.status = 3;
            for (List<Store.CartItem> cart : st.carts.values()) cart.removeIf(x -> x.productId == p.id);
            st.feed(p.userId, c.userId, p.id, 5, buyer.username + " ürününü satın aldı: " + p.title);
        }
        c.completed = true;
        return null;
    }

    /** CheckoutData */
    static JsonObject checkoutData(Store st, Store.Checkout c) {
        List<JsonObject> infos = new ArrayList<>();
        List<String> brands = new ArrayList<>(), segs = new ArrayList<>(), roots = new ArrayList<>(), rootNames = new ArrayList<>(),
                sellers = new ArrayList<>(), sellerNames = new ArrayList<>(), subs = new ArrayList<>(), subNames = new ArrayList<>(),
                coupons = new ArrayList<>();
        double price = 0, sell = 0, paid = 0;
        for (Integer id : c.orderIds) {
            Store.Order o = OrderApi.find(st, id);
            Store.Product p = st.products.get(o.productId);
            Store.User seller = st.users.get(o.sellerId);
            JsonObject b = st.initRow("Brands", p.brandId);
            List<String> catNames = new ArrayList<>();
            catNames.add(st.categoryName(p.categoryId));
            catNames.add(st.subCategoryName(p.subCategoryId));
            infos.add(J.obj("brand", st.brandName(p.brandId), "brandId", p.brandId, "brandName", st.brandName(p.brandId),
                    "campaignId", "", "category", st.categoryName(p.categoryId), "categoryName", catNames, "itemCount", 1,
                    "price", o.price, "productId", p.id, "size", st.sizeName(p.sizeId), "title", p.title));
            brands.add("0");
            segs.add(b == null ? "" : b.get("Segment").getAsString());
            roots.add(String.valueOf(st.rootOf(p.categoryId)));
            rootNames.add(st.initText("RootCategories", st.rootOf(p.categoryId)));
            sellers.add(String.valueOf(o.sellerId));
            sellerNames.add(seller == null ? "" : seller.username);
            subs.add(String.valueOf(p.subCategoryId));
            subNames.add(st.subCategoryName(p.subCategoryId));
            if (o.promoCode != null) coupons.add(o.promoCode);
            price += p.originalPrice;
            sell += o.price + o.couponAmount;
            paid += o.price;
        }
        return J.obj("brandScores", brands, "brandSegments", segs, "checkoutId", Integer.parseInt(c.number),
                "checkoutNumber", c.number, "couponCodes", coupons, "discount", (int) Math.round(sell - paid),
                "grandTotal", paid + c.shipment, "itemCount", infos.size(), "paymentMethod", "CreditCard", "price", price,
                "productInfos", infos, "rootCategoryIds", roots, "rootCategoryNames", rootNames, "sellerIds", sellers,
                "sellerNames", sellerNames, "sellprice", sell, "shippingCost", (int) Math.round(c.shipment),
                "subCategoryIds", subs, "subCategoryNames", subNames, "subTotal", paid, "userId", c.userId);
    }
}
