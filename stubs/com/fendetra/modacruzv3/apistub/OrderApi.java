// Stand-in for the app's REST API: OrderService (data/request/OrderService.kt): bought and sold orders,
// order detail, shipment details, the buyer's approval and rating, the wallet.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class OrderApi {
    private OrderApi() {
    }

    /** Order statuses (the init data's OrderStatuses). */
    static final int TO_SHIP = 2, SHIPPED = 3, COMPLETED = 5, CANCELLED = 6;
    /** OrderActionButtonType values that the order screens read. */
    static final int NONE = 0, ENTER_SHIPMENT = 1, UPDATE_SHIPMENT = 2, APPROVE = 3, TRACK = 4, APPROVED = 5,
            RATE = 8, UNRATED = 9, SHOW_RATING = 10;

    static void register(ApiStub s) {
        Store st = s.store;

        // One route for two calls: a JSON page request (pageId 1 bought, 2 sold) and the form's PageId (the wallet).
        s.on("POST", "NewService/order", req -> {
            Store.User u = req.me();
            if (req.body == null) return J.ok(wallet(st, u));
            boolean sold = "2".equals(req.str("pageId", "1"));
            int page = req.integer("pageSize", 0);
            JsonArray list = new JsonArray();
            int i = 0;
            for (int k = st.orders.size() - 1; k >= 0; k--) {
                Store.Order o = st.orders.get(k);
                if ((sold ? o.sellerId : o.buyerId) != u.id) continue;
                if (i++ < page * ProductApi.PAGE_SIZE) continue;
                if (list.size() >= ProductApi.PAGE_SIZE) break;
                list.add(orderSetting(st, o, u));
            }
            return J.ok(list);
        });

        s.on("POST", "NewService/ChangeCargoInfo", req -> {
            Store.User u = req.me();
            Store.Order o = find(st, req.integer("OrderId", 0));
            if (o == null || o.sellerId != u.id) return J.fail("Sipariş bulunamadı.");
            if (o.status != TO_SHIP && o.status != SHIPPED) return J.fail("Bu siparişin kargo bilgisi değiştirilemez.");
            String company = req.str("cargo_company", "").trim();
            String no = req.str("cargo_follow", "").trim();
            int companyId = 0;
            for (JsonElement e : st.initList("CargoCompanies")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("Value").getAsString().equals(company) || c.get("Text").getAsString().equalsIgnoreCase(company))
                    companyId = c.get("Id").getAsInt();
            }
            if (companyId == 0) return J.fail("Bir kargo firması seçin.");
            if (no.isEmpty()) return J.fail("Kargo takip numarasını girin.");
            o.cargoCompanyId = companyId;
            o.cargoNo = no;
            if (o.status == TO_SHIP) {
                o.status = SHIPPED;
                o.shippedDate = System.currentTimeMillis();
                st.feed(o.buyerId, u.id, o.productId, 6, "Siparişin kargoya verildi.");
            }
            return J.ok(true);
        });

        s.on("POST", "NewService/OrderDetail", req -> {
            Store.User u = req.me();
            Store.Order o = find(st, req.integer("Id", 0));
            if (o == null || (o.sellerId != u.id && o.buyerId != u.id)) return J.fail("Sipariş bulunamadı.");
            return J.ok(detail(st, o, u));
        });

        s.on("POST", "NewService/RateOrder", req -> {
            Store.User u = req.me();
            Store.Order o = find(st, req.integer("OrderId", 0));
            if (o == null || o.buyerId != u.id) return J.fail("Sipariş bulunamadı.");
            if (o.status != COMPLETED) return J.fail("Siparişi onayladıktan sonra puan verebilirsin.");
            if (o.rated()) return J.fail("Bu siparişe zaten puan verdin.");
            int p = req.integer("Product", 0), c = req.integer("Communication", 0), k = req.integer("Package", 0);
            if (p < 1 || p > 5 || c < 1 || c > 5 || k < 1 || k > 5) return J.fail("Her başlık için 1 ile 5 arasında puan ver.");
            o.rateProduct = p;
            o.rateCommunication = c;
            o.ratePackage = k;
            o.review = req.str("Review", "");
            o.reviewDate = System.currentTimeMillis();
            st.feed(o.sellerId, u.id, o.productId, 7, u.username + " siparişini puanladı.");
            return J.ok(true);
        });
    }

    static Store.Order find(Store st, int id) {
        for (Store.Order o : st.orders) if (o.id == id) return o;
        return null;
    }

    static double commissionRate(Store st, double price) {
        for (JsonElement e : st.initList("CommissionArray")) {
            JsonObject c = e.getAsJsonObject();
            if (price >= c.get("MinVal").getAsDouble() && price < c.get("MaxVal").getAsDouble()) return c.get("Value").getAsDouble();
        }
        return 0;
    }

    static double earning(Store st, Store.Order o) {
        return Math.round(o.price * (100 - commissionRate(st, o.price))) / 100.0;
    }

    /** The buyer approves receipt: the order completes and the seller's earning enters the seller's wallet. */
    static JsonObject approve(Store st, Store.User u, Store.Order o) {
        if (o == null || o.buyerId != u.id) return J.fail("Sipariş bulunamadı.");
        if (o.status != SHIPPED) return J.fail("Kargoya verilmemiş sipariş onaylanamaz.");
        o.status = COMPLETED;
        o.approvedDate = System.currentTimeMillis();
        Store.User seller = st.users.get(o.sellerId);
        if (seller != null) seller.wallet += earning(st, o);
        st.feed(o.sellerId, u.id, o.productId, 6, u.username + " siparişi onayladı; kazancın hesabına geçti.");
        return J.ok(true);
    }

    static int buttonType(Store.Order o, Store.User viewer) {
        boolean seller = viewer.id == o.sellerId;
        switch (o.status) {
            case TO_SHIP: return seller ? ENTER_SHIPMENT : NONE;
            case SHIPPED: return seller ? UPDATE_SHIPMENT : APPROVE;
            case COMPLETED: return o.rated() ? SHOW_RATING : (seller ? UNRATED : RATE);
            default: return NONE;
        }
    }

    static JsonObject rating(Store st, Store.Order o) {
        if (!o.rated()) return null;
        Store.User b = st.users.get(o.buyerId);
        return J.obj("Product", o.rateProduct, "Communication", o.rateCommunication, "Package", o.ratePackage,
                "Review", o.review, "ReviewDate", J.date(o.reviewDate),
                "Reviewer", J.obj("UserName", b == null ? "" : b.username, "ProfilePictureUrl", b == null ? "" : st.url(b.picture)));
    }

    static String trackingUrl(Store st, Store.Order o) {
        JsonObject c = st.initRow("CargoCompanies", o.cargoCompanyId);
        return c == null || o.cargoNo.isEmpty() ? "" : c.get("TrackingUrl").getAsString().replace("{base}", st.base()) + o.cargoNo;
    }

    /** OrderSetting */
    static JsonObject orderSetting(Store st, Store.Order o, Store.User viewer) {
        Store.Product p = st.products.get(o.productId);
        Store.User seller = st.users.get(o.sellerId);
        Store.User buyer = st.users.get(o.buyerId);
        Store.User other = viewer.id == o.sellerId ? buyer : seller;
        String status = st.initText("OrderStatuses", o.status);
        return J.obj("Id", o.id, "EnteredDate", J.date(o.date), "ModifiedDate", J.date(Math.max(o.date, Math.max(o.shippedDate, o.approvedDate))),
                "ApprovalStartDate", J.date(o.shippedDate == 0 ? o.date : o.shippedDate), "CreatedDate", J.date(o.date),
                "EnteredDateCheck", J.date(o.date), "ApprovalStartDateCheck", J.date(o.shippedDate == 0 ? o.date : o.shippedDate),
                "RefundReason", 0, "TransactionId", o.checkoutNumber,
                "ShipmentAddress", buyer == null ? null : Views.address(st, buyer), "OrderNumber", o.checkoutNumber + "-" + o.id,
                "OrderImage", Views.mainImage(st, p), "ProductId", p.id, "ProductName", p.title, "Amount", o.price,
                "CourierName", st.initText("CargoCompanies", o.cargoCompanyId), "CourierTrackingNumber", o.cargoNo,
                "Status", o.status, "StatusTitle", status, "Buyer_id", o.buyerId, "Seller_id", o.sellerId,
                "SellerImage", other == null ? "" : st.url(other.picture), "SellerName", other == null ? "" : other.username,
                "CategoryTitle", st.categoryName(p.categoryId), "BrandTitle", st.brandName(p.brandId),
                "ProfileScreenMessage", status, "OrderRating", rating(st, o), "OrderActionButtonType", buttonType(o, viewer),
                "ProfileMessageNeedAction", buttonType(o, viewer) != NONE && buttonType(o, viewer) != SHOW_RATING,
                "TrackingUrl", trackingUrl(st, o));
    }

    private static JsonObject userShort(Store st, Store.User u) {
        return J.obj("Id", u.id, "Username", u.username, "Email", u.email, "Name", u.name, "LastName", u.surname,
                "SettingObject", AccountSettingsApi.alertSettings(u), "CoverPicture", u.cover, "ProfilePicture", u.picture,
                "Source", "", "Comission", 0, "Adress", Views.address(st, u), "SiteUrl", st.base() + u.username,
                "ProfilePictureUrl", st.url(u.picture), "CoverPictureUrl", st.url(u.cover));
    }

    /** OrderDetailData */
    static JsonObject detail(Store st, Store.Order o, Store.User viewer) {
        Store.Product p = st.products.get(o.productId);
        Store.User seller = st.users.get(o.sellerId), buyer = st.users.get(o.buyerId);
        JsonArray imgs = new JsonArray();
        int i = 0;
        for (String k : p.images) imgs.add(J.obj("Key", k, "IsMain", i == 0, "OrderNo", ++i));
        JsonObject listing = J.obj("_imageList", imgs, "Id", p.id, "EnteredDate", J.date(p.created), "ModifiedDate", J.date(p.created),
                "Title", p.title, "BrandId", p.brandId, "Description", p.description, "Category", p.categoryId,
                "ColorId", p.colorId, "RootCategory", st.rootOf(p.categoryId), "Size", st.sizeName(p.sizeId),
                "OriginalPrice", p.originalPrice, "SellPrice", p.sellPrice, "User_id", p.userId, "Score", 0, "Status", p.status,
                "RejectReason", 0, "IsPromoted", 0, "IsTagged", p.usageStatus == 1 ? 1 : 0, "CargoPaidBySeller", p.cargoPaidBySeller,
                "BrandText", st.brandName(p.brandId), "Username", seller.username, "SiteUrl", st.base() + "urun/" + p.id,
                "IsSold", p.status == 3, "ItemComments", new JsonArray(), "Comission", (int) commissionRate(st, o.price),
                "IsFollowed", viewer.following.contains(viewer.id == o.sellerId ? o.buyerId : o.sellerId));
        JsonArray activities = new JsonArray();
        activities.add(J.obj("UserName", buyer.username, "ProfilePicture", st.url(buyer.picture), "Description", "Sipariş verildi.", "CreatedDate", J.date(o.date)));
        if (o.shippedDate > 0)
            activities.add(J.obj("UserName", seller.username, "ProfilePicture", st.url(seller.picture), "Description", "Kargoya verildi.", "CreatedDate", J.date(o.shippedDate)));
        if (o.approvedDate > 0)
            activities.add(J.obj("UserName", buyer.username, "ProfilePicture", st.url(buyer.picture), "Description", "Sipariş onaylandı.", "CreatedDate", J.date(o.approvedDate)));
        double fee = Math.round(o.price * commissionRate(st, o.price)) / 100.0;
        JsonObject addr = Views.address(st, buyer);
        return J.obj("FK_Listing", listing, "FK_Buyer_User", userShort(st, buyer), "FK_Seller_User", userShort(st, seller),
                "Id", o.id, "CreatedDate", J.date(o.date), "CargoDeliveredDate", o.approvedDate > 0 ? J.date(o.approvedDate) : null,
                "IsCargoDelivered", o.approvedDate > 0, "IsBuyerAccepted", o.status == COMPLETED,
                "BuyerAcceptedDate", o.approvedDate > 0 ? J.date(o.approvedDate) : null, "CancelDate", null,
                "IsPaidToSeller", o.status == COMPLETED, "IsMoneyRequested", false, "MoneyRequestDate", null, "PaidDate", null,
                "PaidAmount", o.price + o.shipmentCost - o.couponAmount, "ServiceFeeAmount", fee,
                "OrderRevenue", J.money(earning(st, o)), "CargoDetails", st.initText("CargoCompanies", o.cargoCompanyId) + " " + o.cargoNo,
                "IBAN", seller.iban, "NameSurname", Views.fullName(seller), "IsRefund", false, "InvoiceCreated", false,
                "RefundAmount", 0.0, "RefundTransactionDate", null, "Seller_id", o.sellerId, "Buyer_id", o.buyerId,
                "OrderNumber", o.checkoutNumber + "-" + o.id, "TransactionId", o.checkoutNumber, "Item_id", p.id, "Amount", o.price,
                "CourierName", st.initText("CargoCompanies", o.cargoCompanyId), "CourierTrackingNumber", o.cargoNo,
                "ShipmentAddress", addr.get("Address").getAsString() + " " + addr.get("District").getAsString() + "/" + addr.get("City").getAsString(),
                "Status", o.status, "RefundReason", 0, "PaymentType", 1, "Source", "android", "DecontNumber", "", "Note", "", "NoteDate", null,
                "TotalRowCount", 1, "SellerUserName", seller.username, "BuyerUserName", buyer.username,
                "CategoryStr", st.categoryName(p.categoryId) + " > " + st.subCategoryName(p.subCategoryId),
                "LastCargoDate", J.date(o.date + 3L * 86_400_000), "LastUserAcceptDate", J.date((o.shippedDate == 0 ? o.date : o.shippedDate) + 7L * 86_400_000),
                "ProductImage", Views.mainImage(st, p), "ShipmentAddressObject", addr, "UserComission", (int) commissionRate(st, o.price),
                "CouponAmount", o.couponAmount, "IsShipmentEdit", o.status == SHIPPED && viewer.id == o.sellerId,
                "CargoInfoText", o.status == TO_SHIP ? "Ürünü 3 gün içinde kargoya ver." : "", "WarningText", "",
                "OriginalityCheckCost", 0.0, "OrderActivities", activities, "OrderActionButtonType", buttonType(o, viewer),
                "StatusText", st.initText("OrderStatuses", o.status), "OrderRating", rating(st, o),
                "IsShipmentFree", o.shipmentCost == 0, "ImageList", Views.imageList(st, p));
    }

    static double pending(Store st, Store.User u) {
        double sum = 0;
        for (Store.Order o : st.orders) if (o.sellerId == u.id && (o.status == TO_SHIP || o.status == SHIPPED)) sum += earning(st, o);
        return sum;
    }

    /** WalletData: pending earnings, the approved balance, transfers asked for, the bank account. */
    static JsonObject wallet(Store st, Store.User u) {
        JsonArray items = new JsonArray();
        for (Store.Transaction t : st.transactions) {
            if (t.userId != u.id) continue;
            items.add(J.obj("CreatedDate", J.date(t.date), "PaidAmount", t.amount, "IBAN", u.iban, "NameSurname", u.ibanName,
                    "IsPaidToSeller", t.status == 1, "PaidDate", t.status == 1 ? J.date(t.date) : ""));
        }
        JsonObject user = Views.loggedUser(st, u);
        user.add("SettingObject", AccountSettingsApi.alertSettings(u));
        return J.obj("PendingAmount", pending(st, u), "ApprovedAmount", u.wallet, "FendetraCoinAmount", (double) u.coins,
                "Items", items, "User", user,
                "BankInfo", J.obj("Name", u.ibanName, "BankName", "", "BranchId", "", "AccountNo", "", "IBAN", u.iban),
                "ShowRequestTransactionButton", u.wallet > 0 && !u.iban.isEmpty());
    }
}
