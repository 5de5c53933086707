// Stand-in for the app's REST API: OfferService (data/request/OfferService.kt): offers on a product
// (make, counter, accept into the buyer's cart at the offered price, reject), offers to a product's
// likers, the chat room's product detail, the daily offer allowance.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class OfferApi {
    private OfferApi() {
    }

    /** Offers a user may make a day. */
    static final int DAILY_OFFERS = 10;

    static int remaining(Store st, Store.User u) {
        long since = System.currentTimeMillis() - 86_400_000L;
        int n = 0;
        for (Store.Offer o : st.offers) if (o.ownerId == u.id && o.date > since) n++;
        return Math.max(0, DAILY_OFFERS - n);
    }

    static double minOffer(Store.Product p) {
        return Math.ceil(p.sellPrice * 0.5);
    }

    static Store.Offer byGuid(Store st, String guid) {
        for (Store.Offer o : st.offers) if (o.guid.equals(guid)) return o;
        return null;
    }

    static void register(ApiStub s) {
        Store st = s.store;

        s.on("POST", "api/offer/CreateOffer", req -> {
            Store.User u = req.me();
            Store.Product p = st.products.get(req.integer("ProductId", 0));
            if (p == null || p.deleted || p.status != 1) return J.fail2("Bu ürün satışta değil.");
            double amount = req.dbl("Amount", 0);
            Store.Offer parent = byGuid(st, req.str("CounterOfferGuid", ""));
            Store.Offer o = new Store.Offer();
            o.productId = p.id;
            o.sellerId = p.userId;
            if (parent != null) {
                if (!parent.open() || parent.ownerId == u.id || (u.id != parent.sellerId && u.id != parent.buyerId))
                    return J.fail2("Bu teklife karşı teklif verilemez.");
                o.buyerId = parent.buyerId;
                o.parentGuid = parent.guid;
            } else {
                if (p.userId == u.id) return J.fail2("Kendi ürününe teklif veremezsin.");
                for (Store.Offer x : st.offers)
                    if (x.productId == p.id && x.buyerId == u.id && x.open()) return J.fail2("Bu ürün için bekleyen bir teklifin var.");
                o.buyerId = u.id;
            }
            if (remaining(st, u) == 0) return J.fail2("Bugünkü teklif hakkın doldu.");
            if (amount < minOffer(p)) return J.fail2("Teklifin en az " + J.money(minOffer(p)) + " TL olmalı.");
            if (amount >= p.sellPrice) return J.fail2("Teklifin ürün fiyatından düşük olmalı.");
            o.id = st.newId();
            o.ownerId = u.id;
            o.amount = amount;
            o.chatRoomId = st.roomFor(p.id, o.buyerId, o.sellerId).id;
            if (parent != null) parent.status = 3;
            st.offers.add(o);
            int other = u.id == o.buyerId ? o.sellerId : o.buyerId;
            st.feed(other, u.id, p.id, 9, u.username + " " + J.money(amount) + " TL teklif verdi: " + p.title);
            return J.ok2(offer(st, o, u));
        });

        s.on("POST", "api/offer/CreateOfferToFavers", req -> {
            Store.User u = req.me();
            Store.Product p = st.products.get(req.integer("ProductId", 0));
            if (p == null || p.deleted || p.userId != u.id) return J.fail2("Ürün bulunamadı.");
            if (p.favers.isEmpty()) return J.fail2("Bu ürünü beğenen kimse yok.");
            double amount = req.dbl("Amount", 0);
            if (amount < minOffer(p) || amount >= p.sellPrice) return J.fail2("Teklif tutarı geçersiz.");
            for (Integer f : p.favers) {
                Store.Offer o = new Store.Offer();
                o.id = st.newId();
                o.productId = p.id;
                o.sellerId = u.id;
                o.buyerId = f;
                o.ownerId = u.id;
                o.amount = amount;
                o.chatRoomId = st.roomFor(p.id, f, u.id).id;
                st.offers.add(o);
                st.feed(f, u.id, p.id, 9, "Beğendiğin ürün için sana özel teklif: " + J.money(amount) + " TL");
            }
            return J.obj("succeeded", true, "validationMessages", new JsonArray());
        });

        s.on("GET", "api/offer/GetOfferList", req -> {
            req.me();
            return J.obj("succeeded", true, "validationMessages", new JsonArray());
        });

        s.on("GET", "api/offer/GetProductChatroomDetail", req -> {
            Store.User u = req.me();
            Store.Product p = st.products.get(req.integer("ProductId", 0));
            if (p == null) return J.fail2Pascal("Ürün bulunamadı.");
            String room = req.str("ChatRoomId", "");
            Store.Offer active = null;
            for (Store.Offer o : st.offers) {
                if (o.productId != p.id || !o.open()) continue;
                if ((o.buyerId == u.id || o.sellerId == u.id) && (room.isEmpty() || room.equals(o.chatRoomId))) active = o;
            }
            Store.User seller = st.users.get(p.userId);
            JsonArray images = new JsonArray();
            for (String k : p.images) images.add(st.url(k));
            return J.ok2(J.obj("productId", p.id, "brandText", st.brandName(p.brandId), "brandId", p.brandId,
                    "categoryName", st.categoryName(p.categoryId), "categoryId", p.categoryId,
                    "cargoInfoText", p.cargoPaidBySeller == 1 ? "Kargo satıcıdan" : "Kargo alıcıdan", "title", p.title,
                    "sellPrice", Views.priceOf(st, p), "productImageUrl", Views.mainImage(st, p), "productOwnerId", p.userId,
                    "productStatus", p.status, "isOfferable", p.status == 1 && p.userId != u.id,
                    "isUserHasActiveOffer", active != null, "minOfferAmount", minOffer(p),
                    "activeOffer", active == null ? null : activeOffer(st, active, u), "sellerGuid", seller == null ? "" : seller.guid,
                    "productImages", images));
        });

        s.on("GET", "api/offer/GetRemainingOfferCount", req -> J.ok2(remaining(st, req.me())));

        s.on("POST", "api/offer/AcceptOffer", req -> {
            Store.User u = req.me();
            Store.Offer o = byGuid(st, req.str("OfferGuid", ""));
            if (o == null || (o.buyerId != u.id && o.sellerId != u.id)) return J.fail2("Teklif bulunamadı.");
            if (o.ownerId == u.id) return J.fail2("Kendi teklifini kabul edemezsin.");
            if (!o.open()) return J.fail2("Bu teklif artık geçerli değil.");
            Store.Product p = st.products.get(o.productId);
            if (p == null || p.deleted || p.status != 1) return J.fail2("Bu ürün satışta değil.");
            o.status = 1;
            Store.CartItem item = BasketApi.find(st, st.users.get(o.buyerId), p.id);
            if (item == null) {
                item = new Store.CartItem();
                item.itemId = st.newId();
                item.productId = p.id;
                st.cart(o.buyerId).add(item);
            }
            item.offerPrice = o.amount;
            st.feed(o.ownerId, u.id, p.id, 9, "Teklifin kabul edildi: " + p.title);
            return J.obj("succeeded", true, "validationMessages", new JsonArray());
        });

        s.on("POST", "api/offer/RejectOffer", req -> {
            Store.User u = req.me();
            Store.Offer o = byGuid(st, req.str("OfferGuid", ""));
            if (o == null || (o.buyerId != u.id && o.sellerId != u.id) || o.ownerId == u.id) return J.fail2("Teklif bulunamadı.");
            if (!o.open()) return J.fail2("Bu teklif artık geçerli değil.");
            o.status = 2;
            st.feed(o.ownerId, u.id, o.productId, 9, "Teklifin reddedildi.");
            return J.obj("succeeded", true, "validationMessages", new JsonArray());
        });
    }

    /** data.model.offer.Offer, as the viewer sees it. */
    static JsonObject offer(Store st, Store.Offer o, Store.User viewer) {
        Store.User seller = st.users.get(o.sellerId), buyer = st.users.get(o.buyerId), owner = st.users.get(o.ownerId);
        long left = Math.max(0, o.end() - System.currentTimeMillis()) / 1000;
        return J.obj("parentOfferGuid", o.parentGuid, "offerGuid", o.guid, "productId", o.productId, "amount", o.amount,
                "chatRoomId", o.chatRoomId, "offerOwnerGuid", owner.guid, "sellerGuid", seller.guid, "buyerGuid", buyer.guid,
                "createDate", J.date(o.date), "offerStatus", o.status + 1, "offerEndDate", J.date(o.end()), "offerEndInSeconds", left,
                "isOwner", viewer.id == o.ownerId, "isBuyer", viewer.id == o.buyerId,
                "canUserBuy", viewer.id == o.buyerId && o.status == 1,
                "canUserRespond", o.open() && viewer.id != o.ownerId,
                "canUserBid", o.open() && viewer.id != o.ownerId,
                "profilePictureUrl", st.url(owner.picture), "buyerUserName", buyer.username, "sellerUserName", seller.username);
    }

    static JsonObject activeOffer(Store st, Store.Offer o, Store.User viewer) {
        JsonObject a = offer(st, o, viewer);
        Store.Product p = st.products.get(o.productId);
        a.add("product", J.obj("sellPrice", Views.priceOf(st, p), "productImage", Views.mainImage(st, p), "productStatus", p.status));
        long mins = (System.currentTimeMillis() - o.date) / 60000;
        a.addProperty("elapsedTime", mins < 60 ? mins + " dk" : (mins / 60) + " sa");
        return a;
    }
}
