// Stand-in for the app's REST API: the shapes in which several services answer with a user or a
// product (the @SerializedName names of data/model and core/model).
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Views {
    private Views() {
    }

    static String fullName(Store.User u) {
        return (u.name + " " + u.surname).trim();
    }

    static JsonObject address(Store st, Store.User u) {
        return J.obj("Name", fullName(u), "City", st.initText("Cities", u.cityId),
                "District", districtName(st, u.cityId, u.districtId), "Address", u.address,
                "PostalCode", u.postalCode, "Phone", phone(u.phone), "CityID", u.cityId, "DistrictID", u.districtId,
                "AddressTitle", u.addressTitle);
    }

    /** A phone as the app's address form writes it (11 digits: 0(5xx) xxx-xx-xx; the invoice forms read it too). */
    static String phone(String p) {
        String d = p.replaceAll("\\D", "").replaceFirst("^(90|0)", "");
        return d.length() != 10 ? p : "0(" + d.substring(0, 3) + ") " + d.substring(3, 6) + "-" + d.substring(6, 8) + "-" + d.substring(8);
    }

    static String districtName(Store st, int cityId, int districtId) {
        JsonObject d = st.seed.getAsJsonObject("districts");
        if (d == null || !d.has(String.valueOf(cityId))) return "";
        for (com.google.gson.JsonElement e : d.getAsJsonArray(String.valueOf(cityId))) {
            if (e.getAsJsonObject().get("Id").getAsInt() == districtId)
                return e.getAsJsonObject().get("DistrictName").getAsString();
        }
        return "";
    }

    static JsonObject userDetail(Store st, Store.User u) {
        return J.obj("Id", u.id, "Name", u.name, "Surname", u.surname, "UserId", u.id, "TCKN", u.tckn,
                "CityId", u.cityId, "DistrictId", u.districtId, "Address", u.address, "Phone", phone(u.phone),
                "CompanyName", u.companyName, "CompanyTaxOffice", u.companyTaxOffice,
                "CompanyTaxNumber", u.companyTaxNumber, "CompanyEmail", u.email, "CompanyMersisNumber", "",
                "UserType", u.userType, "CityName", st.initText("Cities", u.cityId),
                "DistrictName", districtName(st, u.cityId, u.districtId));
    }

    /** core.model.LoggedUser */
    static JsonObject loggedUser(Store st, Store.User u) {
        return J.obj("Id", u.id, "Username", u.username, "Email", u.email, "CreationDate", J.date(u.created),
                "Name", u.name, "LastName", u.surname, "IsApproved", 1, "LastLoginDate", J.date(System.currentTimeMillis()),
                "LastActivityDate", J.date(System.currentTimeMillis()), "TimezoneOffset", 180, "UserState", 1,
                "Settings", J.obj("LanguageCode", "tr"), "ProfilePicture", u.picture.isEmpty() ? null : u.picture, "CoverPicture", u.cover,
                "LastFeedReadDate", J.date(u.lastFeedRead), "FacebookId", u.facebookId,
                "FacebookConnected", !u.facebookId.isEmpty(), "SuperUser", false, "Adress", address(st, u),
                "SiteUrl", st.base() + u.username, "ProfilePictureUrl", st.url(u.picture),
                "CoverPictureUrl", st.url(u.cover), "UnreadFeedCount", st.unreadFeeds(u), "ZendeskUniqId", "zd-" + u.guid);
    }

    /** core.model.LoginData */
    static JsonObject loginData(Store st, Store.User u) {
        List<Integer> brands = new ArrayList<>();
        for (Store.Product p : st.products.values()) {
            if (p.favers.contains(u.id) && !brands.contains(p.brandId)) brands.add(p.brandId);
        }
        return J.obj("Success", true, "Messages", new JsonArray(), "IsAdmin", false, "EMailNotVerified", false,
                "LoggedUser", loggedUser(st, u), "ValidationMessages", new JsonArray(), "UserId", u.id,
                "UserEmail", u.email, "ReturnURL", "", "LoginFailedCount", 0, "UserDetail", userDetail(st, u),
                "UserDetailRequired", u.tckn.isEmpty(), "WalletAmount", u.wallet, "UnreadFeedCount", st.unreadFeeds(u),
                "Followers", J.arr(followers(st, u)), "UserSizes", J.arr(u.sizeIds), "UserBrands", J.arr(brands),
                "BasketCount", st.cart(u.id).size());
    }

    static List<Integer> followers(Store st, Store.User u) {
        List<Integer> out = new ArrayList<>();
        for (Store.User o : st.users.values()) if (o.following.contains(u.id)) out.add(o.id);
        return out;
    }

    static JsonArray imageList(Store st, Store.Product p) {
        JsonArray a = new JsonArray();
        int i = 0;
        for (String key : p.images) {
            String url = st.url(key);
            a.add(J.obj("Key", key, "IsMain", i == 0, "OrderNo", i + 1, "ThumbnailLink", url, "SmallImagePath", url,
                    "smallImagePath", url, "MediumImagePath", url, "BigImagePath", url));
            i++;
        }
        return a;
    }

    static String mainImage(Store st, Store.Product p) {
        return p.images.isEmpty() ? "" : st.url(p.images.get(0));
    }

    /** The seller's active discount, percent (0: none). */
    static int discountOf(Store st, Store.Product p) {
        Store.User s = st.users.get(p.userId);
        return s != null && s.discount > 0 && s.discountEnd > System.currentTimeMillis() ? s.discount : 0;
    }

    static double priceOf(Store st, Store.Product p) {
        int d = discountOf(st, p);
        return d == 0 ? p.sellPrice : Math.round(p.sellPrice * (100 - d)) / 100.0;
    }

    static JsonObject userDiscount(Store st, Store.User s) {
        long left = Math.max(0, s.discountEnd - System.currentTimeMillis()) / 1000;
        return J.obj("Id", s.id, "UserId", s.id, "StartDate", J.date(s.discountEnd - 7L * 86_400_000),
                "EndDate", J.date(s.discountEnd), "Percentage", s.discount, "IsShowDiscount", s.discount > 0 && left > 0,
                "RemainingTimeInSeconds", left, "UserDiscountButton", null,
                "RemainingTime", left == 0 ? "" : (left / 86400) + " gün", "RealTimeRemainingTime", (left / 3600) + " saat",
                "NextDiscountDate", J.date(s.discountEnd), "MinProductCount", 3, "MaxMonthCount", 4, "MaxDayCount", 7,
                "DayFrequency", 7);
    }

    /** data.model.products.Product, as the lists show it to the viewer (null: a guest). */
    static JsonObject product(Store st, Store.Product p, Store.User viewer) {
        Store.User s = st.users.get(p.userId);
        int disc = discountOf(st, p);
        int comments = 0;
        for (Store.Comment c : st.comments) if (c.productId == p.id) comments++;
        boolean inCart = false;
        if (viewer != null) for (Store.CartItem i : st.cart(viewer.id)) if (i.productId == p.id) inCart = true;
        return J.obj("Id", p.id, "EnteredDate", J.date(p.created), "Title", p.title, "Description", p.description,
                "BrandId", p.brandId, "BrandText", st.brandName(p.brandId), "Category", p.categoryId,
                "CategoryName", st.categoryName(p.categoryId), "ColorId", p.colorId, "RootCategory", st.rootOf(p.categoryId),
                "SubCategoryId", p.subCategoryId, "SubCategoryName", st.subCategoryName(p.subCategoryId),
                "Size", st.sizeName(p.sizeId), "SizeId", p.sizeId, "OriginalPrice", p.originalPrice,
                "SellPrice", priceOf(st, p), "UserPrice", p.sellPrice, "UnitPrice", p.sellPrice,
                "SiteUrl", st.base() + "urun/" + p.id, "Status", p.status, "RejectReason", 0, "IsPromoted", 0,
                "IsTagged", p.usageStatus == 1 ? 1 : 0, "FavCount", String.valueOf(p.favers.size()),
                "CommentCount", String.valueOf(comments), "ViewCount", String.valueOf(p.viewCount),
                "IsSold", p.status == 3, "CargoPaidBySeller", p.cargoPaidBySeller, "Phone", null, "LastActivity", null,
                "IsUserFaved", viewer != null && p.favers.contains(viewer.id), "IsUserCommented", false,
                "IsShippingFree", p.cargoPaidBySeller == 1, "OriginalStockCode", p.stockCode, "ItemComments", null,
                "FavedUsers", null, "Images", String.join(",", p.images), "OfferType", 1,
                "MinOfferAmount", (int) Math.ceil(p.sellPrice * 0.5), "UserId", p.userId, "BestOfferId", null,
                "BestPriceBadge", 0, "ImageList", imageList(st, p), "Username", s == null ? "" : s.username,
                "ProfilePictureUrl", s == null ? "" : st.url(s.picture), "Slug", "urun-" + p.id,
                "IsInBasket", inCart, "IsUserOnline", false, "IsOfferable", p.status == 1,
                "AcquisitionPointNumber", 0, "MinSellPrice", 10, "Discount", disc,
                "UserDiscount", disc > 0 && s != null ? userDiscount(st, s) : null, "Score", "0",
                "SellerBadgeText", "", "BrandEnableFakeControl", 0, "showSimilarProduct", true);
    }

    /** data.model.searchsuggest.ProductDTO (plain property names) */
    static JsonObject productDto(Store st, Store.Product p) {
        Store.User s = st.users.get(p.userId);
        return J.obj("id", p.id, "title", p.title, "description", p.description, "brandId", p.brandId,
                "brandName", st.brandName(p.brandId), "categoryId", p.categoryId, "categoryName", st.categoryName(p.categoryId),
                "subCategoryId", p.subCategoryId, "subCategoryName", st.subCategoryName(p.subCategoryId),
                "colorId", p.colorId, "colorName", st.colorName(p.colorId), "sizeId", p.sizeId,
                "sizeName", st.sizeName(p.sizeId), "size", st.sizeName(p.sizeId), "sellPrice", (int) priceOf(st, p),
                "originalPrice", (int) p.originalPrice, "favCount", p.favers.size(), "viewCount", p.viewCount,
                "status", p.status, "isSold", p.status == 3, "images", mainImage(st, p), "slug", "urun-" + p.id,
                "rootCategory", st.rootOf(p.categoryId), "enteredDate", J.date(p.created), "userId", p.userId,
                "discount", discountOf(st, p), "cargoPaidBySeller", p.cargoPaidBySeller,
                "user", s == null ? null : J.obj("id", s.id, "username", s.username, "profilePicture", st.url(s.picture)));
    }

    static JsonObject commentData(Store st, Store.Comment c) {
        Store.User u = st.users.get(c.userId);
        return J.obj("UserId", c.userId, "Username", u == null ? "" : u.username,
                "ProfilePictureUrl", u == null ? "" : st.url(u.picture), "Comment", c.text, "CommentId", c.id,
                "EnteredDate", J.date(c.date), "Approved", 1, "IsUserOnline", false);
    }

    static JsonObject faver(Store st, Store.User u, Store.Product p, Store.User viewer) {
        return J.obj("FavedUserId", u.id, "FavedUsername", u.username, "FavedProfilePictureUrl", st.url(u.picture),
                "FavedProductId", String.valueOf(p.id), "IsFollowed", viewer != null && viewer.following.contains(u.id),
                "IsUserOnline", false);
    }

    static List<Store.Product> productsOf(Store st, int userId) {
        List<Store.Product> out = new ArrayList<>();
        for (Store.Product p : st.liveProducts()) if (p.userId == userId) out.add(p);
        return out;
    }

    static double rating(Store st, Store.User u) {
        int n = 0;
        double sum = 0;
        for (Store.Order o : st.orders) {
            if (o.sellerId == u.id && o.rated()) {
                n++;
                sum += o.rate();
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }
}
