// Stand-in for the app's REST API: ProfileService (data/request/ProfileService.kt): profiles (mine,
// another's, by number or name), reviews, blocking, alert settings, transactions and money requests,
// referral code, suggesting a wardrobe to followers, the profile picture.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Registers POST handlers on the ApiStub for the profile routes, and each handler reads or changes
 * the shared Store: block and follow lists, wallet and IBAN payouts, the profile picture and
 * follower feed entries. Each handler answers through J.ok or J.fail with Turkish messages. The
 * static helpers build the profile, rating, review and transaction JSON from the Store's orders,
 * products and users, and the handlers reuse them. Several reply fields are fixed in this stub
 * rather than drawn from stored data, such as IsUserOnline false, ProfileViewCount 0 and
 * LastActivity set to the current time.
 */
final class ProfileApi {
    private ProfileApi() {
    }

    static void register(ApiStub s) {
        Store st = s.store;

        s.on("POST", "NewService/BlockUser", req -> {
            Store.User u = req.me();
            Store.User b = st.findUser(req.str("BlockedUserGuid", req.str("BlockedUserId", "")));
            if (b == null) return J.fail("Kullanıcı bulunamadı.");
            if (b.id == u.id) return J.fail("Kendini engelleyemezsin.");
            u.blocked.add(b.id);
            u.following.remove(b.id);
            b.following.remove(u.id);
            return J.ok(true);
        });

        s.on("POST", "NewService/UnBlockUser", req -> {
            Store.User u = req.me();
            if (!u.blocked.remove(req.integer("BlockedUserId", 0))) return J.fail("Bu kullanıcı engelli değil.");
            return J.ok(true);
        });

        s.on("POST", "NewService/GetAlertSetting", req -> J.ok(AccountSettingsApi.alertSettings(req.me())));

        s.on("POST", "NewService/GetBlockedUsers", req -> {
            JsonArray a = new JsonArray();
            for (Integer id : req.me().blocked) {
                Store.User b = st.users.get(id);
                if (b != null) a.add(userModel(st, b));
            }
            return J.ok(a);
        });

        s.on("POST", "NewService/GetMyProfile", req -> J.ok(myProfile(st, req.me())));

        s.on("POST", "NewService/GetMyTransactions", req -> {
            Store.User u = req.me();
            JsonArray acts = new JsonArray();
            double revenue = 0;
            for (Store.Order o : st.orders) {
                if (o.sellerId == u.id) {
                    double e = OrderApi.earning(st, o);
                    if (o.status == OrderApi.COMPLETED) revenue += e;
                    acts.add(J.obj("ActivityType", 1.0, "Description", st.products.get(o.productId).title + " satışı",
                            "OrderDate", J.date(o.date), "PaidAmount", J.money(e)));
                } else if (o.buyerId == u.id) {
                    acts.add(J.obj("ActivityType", 2.0, "Description", st.products.get(o.productId).title + " alışı",
                            "OrderDate", J.date(o.date), "PaidAmount", J.money(o.price)));
                }
            }
            for (Store.Transaction t : st.transactions) {
                if (t.userId == u.id)
                    acts.add(J.obj("ActivityType", 3.0, "Description", t.text, "OrderDate", J.date(t.date), "PaidAmount", J.money(t.amount)));
            }
            return J.ok(J.obj("Activities", acts, "Transaction", J.obj("TotalRevenue", revenue, "PendingAmount", OrderApi.pending(st, u),
                    "ApprovedAmount", u.wallet, "FendetraCoinAmount", (double) u.coins,
                    "StatusText", u.iban.isEmpty() ? "Para çekmek için IBAN gir." : "")));
        });

        s.on("POST", "NewService/ProfileDetail", req -> {
            Store.User u = st.findUser(req.str("userId"));
            if (u == null) return J.fail("Kullanıcı bulunamadı.");
            return J.ok(J.obj("UserName", u.username, "ProfilePictureUrl", st.url(u.picture), "RegisteredSince", J.date(u.created),
                    "LastActivity", J.date(System.currentTimeMillis()), "BebeCruzUserId", "", "IsManEnabled", "true",
                    "ProfileRating", profileRating(st, u, 0), "UserId", u.id, "IsUserOnline", false,
                    "AverageCargoDay", averageCargoDays(st, u), "AverageCargoDescription", averageCargoDays(st, u) + " günde kargoluyor"));
        });

        s.on("POST", "NewService/ProfileDetailRewiews", req -> {
            Store.User u = st.findUser(req.str("userId"));
            if (u == null) return J.fail("Kullanıcı bulunamadı.");
            return J.ok(reviews(st, u, req.integer("page", 0)));
        });

        s.on("POST", "NewService/GetReferralCode", req -> {
            Store.User u = req.me();
            return J.ok(J.obj("AvailablePoints", (long) u.coins, "LifeTimePoints", (long) u.coins, "ReferralCode", u.username.toUpperCase(),
                    "ReferralUrl", st.base() + "davet/" + u.username, "UsedPoints", 0L, "UserId", (long) u.id));
        });

        s.on("POST", "NewService/GetUserProfile", req -> {
            Store.User u = st.findUser(req.str("userId", req.str("UserId", "")));
            if (u == null) u = st.userByName(req.str("Username"));
            if (u == null) return J.fail("Kullanıcı bulunamadı.");
            return J.ok(userProfile(st, u, req.user));
        });

        s.on("POST", "api/useractions/SuggestWardrobeToFollowers", req -> {
            Store.User u = req.me();
            Store.User w = st.findUser(req.str("WardrobeGuid", ""));
            if (w == null) return J.fail("Dolap bulunamadı.");
            int n = 0;
            for (Integer f : Views.followers(st, u)) {
                if (f == w.id) continue;
                st.feed(f, u.id, 0, 8, u.username + " sana " + w.username + " dolabını öneriyor.");
                n++;
            }
            return n == 0 ? J.fail("Önerecek takipçin yok.") : J.ok(true);
        });

        s.on("POST", "NewService/RemoveProfileImage", req -> {
            Store.User u = req.me();
            if (u.picture.isEmpty()) return J.fail("Profil fotoğrafın yok.");
            u.picture = "";
            return J.ok(true);
        });

        s.on("POST", "NewService/RequestTransaction", req -> {
            Store.User u = req.me();
            if (u.iban.isEmpty()) return J.fail("Para çekmek için IBAN bilgini gir.");
            if (u.wallet <= 0) return J.fail("Çekilebilir bakiyen yok.");
            Store.Transaction t = new Store.Transaction();
            t.id = st.newId();
            t.userId = u.id;
            t.amount = u.wallet;
            t.text = "Hesaba para transferi";
            st.transactions.add(t);
            u.wallet = 0;
            JsonArray a = new JsonArray();
            for (Store.Transaction x : st.transactions) {
                if (x.userId == u.id)
                    a.add(J.obj("CreatedDate", J.date(x.date), "PaidAmount", x.amount, "IBAN", u.iban, "NameSurname", u.ibanName,
                            "IsPaidToSeller", x.status == 1, "PaidDate", x.status == 1 ? J.date(x.date) : null));
            }
            return J.ok(a);
        });

        s.on("POST", "NewService/UploadAvatarFile", req -> {
            Store.User u = req.me();
            byte[] file = req.multipartFile();
            if (file == null || file.length == 0) return J.fail("Fotoğraf yüklenemedi.");
            String key = "profil-" + UUID.randomUUID() + ".jpg";
            st.files.put(key, file);
            u.picture = "img/" + key;
            return J.ok(J.obj("Succeeded", true, "CoverPicture", u.cover, "ProfilePicture", st.url(u.picture)));
        });
    }

    static int averageCargoDays(Store st, Store.User u) {
        long sum = 0;
        int n = 0;
        for (Store.Order o : st.orders) {
            if (o.sellerId == u.id && o.shippedDate > 0) {
                sum += o.shippedDate - o.date;
                n++;
            }
        }
        return n == 0 ? 0 : (int) Math.max(1, Math.round(sum / (double) n / 86_400_000L));
    }

    static JsonArray reviews(Store st, Store.User u, int page) {
        List<Store.Order> rated = new ArrayList<>();
        for (Store.Order o : st.orders) if (o.sellerId == u.id && o.rated()) rated.add(o);
        rated.sort((a, b) -> Long.compare(b.reviewDate, a.reviewDate));
        JsonArray a = new JsonArray();
        int size = 10, from = Math.max(0, page) * size;
        for (int i = from; i < Math.min(rated.size(), from + size); i++) {
            Store.Order o = rated.get(i);
            Store.User b = st.users.get(o.buyerId);
            a.add(J.obj("userId", String.valueOf(b.id), "UserName", b.username, "ProfilePictureUrl", st.url(b.picture),
                    "ReviewDate", J.date(o.reviewDate), "ProductTitle", st.products.get(o.productId).title,
                    "ProductReview", o.review, "IsUserOnline", false));
        }
        return a;
    }

    /** ProfileRating (with its first reviews) */
    static JsonObject profileRating(Store st, Store.User u, int page) {
        double p = 0, c = 0, k = 0;
        int n = 0;
        for (Store.Order o : st.orders) {
            if (o.sellerId != u.id || !o.rated()) continue;
            p += o.rateProduct;
            c += o.rateCommunication;
            k += o.ratePackage;
            n++;
        }
        return J.obj("Product", n == 0 ? 0 : p / n, "Communication", n == 0 ? 0 : c / n, "Average", Views.rating(st, u),
                "Packaging", n == 0 ? 0 : k / n, "Reviews", reviews(st, u, page), "TotalCount", n);
    }

    static JsonObject ratings(Store st, Store.User u) {
        JsonObject r = profileRating(st, u, 0);
        return J.obj("Average", r.get("Average"), "TotalCount", r.get("TotalCount"), "Communication", r.get("Communication"),
                "Packaging", r.get("Packaging"), "Product", r.get("Product"));
    }

    /** BlockedUsersData / UserModel / usersbypaging.User */
    static JsonObject userModel(Store st, Store.User u) {
        return J.obj("UserId", u.id, "Username", u.username, "Name", Views.fullName(u), "EMail", u.email,
                "ProfilePictureUrl", st.url(u.picture), "CoverPictureUrl", st.url(u.cover), "SiteUrl", st.base() + u.username,
                "LastLoginDate", J.date(System.currentTimeMillis()), "AddressInfo", null, "WebPageTitle", null,
                "WebMetaDescription", null, "UserTitle", null, "IsUserOnline", false);
    }

    static JsonObject discountView(Store st, Store.User u) {
        JsonObject d = Views.userDiscount(st, u);
        JsonObject rules = st.init.getAsJsonObject("DiscountDetail");
        int min = rules.get("MinProductCount").getAsInt();
        boolean few = DiscountApi.liveCount(st, u) < min;
        d.add("UserDiscountButton", J.obj("IsLockDiscountButton", u.discount > 0 && u.discountEnd > System.currentTimeMillis(),
                "IsUnValidProductCount", few, "Message", few ? "İndirim için en az " + min + " ürün gerekli." : null));
        return d;
    }

    /** UserProfileData, as the viewer (null: a guest) sees the user. */
    static JsonObject userProfile(Store st, Store.User u, Store.User viewer) {
        boolean self = viewer != null && viewer.id == u.id;
        int listings = 0, sellable = 0, favs = 0;
        for (Store.Product p : Views.productsOf(st, u.id)) {
            if (!self && p.status != 1 && p.status != 3) continue;
            listings++;
            if (p.status == 1) sellable++;
        }
        for (Store.Product p : st.liveProducts()) if (p.favers.contains(u.id)) favs++;
        int orders = 0;
        for (Store.Order o : st.orders) if (o.sellerId == u.id) orders++;
        JsonObject user = Views.loggedUser(st, u);
        user.add("SettingObject", AccountSettingsApi.alertSettings(u));
        JsonObject r = ratings(st, u);
        return J.obj("User", user, "UserGuid", u.guid, "UserModel", userModel(st, u), "ListingCount", listings,
                "SellableListingCount", sellable, "OrderCount", orders, "FavCount", favs, "ProfileViewCount", 0,
                "UserAddedFavCount", favs, "FollowersCount", Views.followers(st, u).size(), "FollowingCount", u.following.size(),
                "Editable", self, "SearchKey", null, "IsOperationFollowers", false, "IsOperationFollowings", false,
                "IsOperationFavorites", false, "IsOperationWardrope", true, "IsOperationRating", false,
                "IsSoldWardropeItems", false, "IsFollowingUser", viewer != null && viewer.following.contains(u.id),
                "FilterModel", null, "BebeCruzUserId", "", "IsManEnabled", 1, "IsHomeEnabled", 0, "CategoryId", 0,
                "NoItemsFound", listings == 0, "BrandId", 0, "UserListRequestModel", null, "Products", null,
                "UserWardropeHasNoProductButYouCanAdd", self && listings == 0, "UserWardropeHasNoProduct", listings == 0,
                "IsUserFollowerBySessionuser", viewer != null && u.following.contains(viewer.id),
                "CanFollow", viewer != null && !self && !u.blocked.contains(viewer.id),
                "UserDetail", J.obj("CityName", st.initText("Cities", u.cityId), "CompanyName", u.companyName,
                        "Address", self ? u.address : "", "UserType", u.userType),
                "AvailablePoints", u.coins, "ProfileRatings", r, "UserReviews", reviews(st, u, 0),
                "UserReviewTotalCount", r.get("TotalCount").getAsInt(),
                // the owner always gets it: the discount screens read its rules (MinProductCount) with no discount running
                "UserDiscount", self || u.discount > 0 && u.discountEnd > System.currentTimeMillis() ? discountView(st, u) : null,
                "AverageCargoDay", averageCargoDays(st, u), "AverageCargoDescription", averageCargoDays(st, u) + " günde kargoluyor",
                "LastActivity", J.date(System.currentTimeMillis()), "IsInHolidayMode", false, "IsDefineBulkOrderDiscount", false,
                "VerifiedBadge", u.celeb ? 1 : 0);
    }

    /** MyProfileData */
    static JsonObject myProfile(Store st, Store.User u) {
        JsonArray wardrobe = new JsonArray();
        for (Store.Product p : Views.productsOf(st, u.id)) {
            if (wardrobe.size() < 6) wardrobe.add(J.obj("SmallImagePath", Views.mainImage(st, p), "ProductId", p.id, "BestPriceBadge", "0"));
        }
        Store.Order lastSale = null, lastBuy = null;
        int sales = 0, buys = 0;
        for (Store.Order o : st.orders) {
            if (o.sellerId == u.id) {
                sales++;
                lastSale = o;
            }
            if (o.buyerId == u.id) {
                buys++;
                lastBuy = o;
            }
        }
        JsonObject sale = null, buying = null;
        if (lastSale != null) {
            Store.Product p = st.products.get(lastSale.productId);
            sale = J.obj("SalesCount", sales, "ProductTitle", p.title, "ProductImage", Views.mainImage(st, p),
                    "BrandName", st.brandName(p.brandId), "StatusText", st.initText("OrderStatuses", lastSale.status));
        }
        if (lastBuy != null) {
            Store.Product p = st.products.get(lastBuy.productId);
            buying = J.obj("BuyingCount", buys, "ProductTitle", p.title, "ProductImage", Views.mainImage(st, p),
                    "ProductOriginalPrice", p.originalPrice, "ProductSellPrice", lastBuy.price, "BrandName", st.brandName(p.brandId),
                    "StatusText", st.initText("OrderStatuses", lastBuy.status));
        }
        // the profile tab reads both blocks or neither: the empty one is answered with its count 0
        if (sale != null || buying != null) {
            if (sale == null) sale = J.obj("SalesCount", 0);
            if (buying == null) buying = J.obj("BuyingCount", 0);
        }
        double revenue = 0;
        for (Store.Order o : st.orders) if (o.sellerId == u.id && o.status == OrderApi.COMPLETED) revenue += OrderApi.earning(st, o);
        JsonArray lastOffers = new JsonArray();
        for (Store.Offer o : st.offers) if ((o.buyerId == u.id || o.sellerId == u.id) && o.open()) lastOffers.add(OfferApi.offer(st, o, u));
        JsonObject init = st.initData(u);
        JsonObject r = ratings(st, u);
        return J.obj("Banner", J.obj("ImagePath", init.getAsJsonObject("HomePageBanner").get("ImageUrl").getAsString(),
                        "DeepLink", init.getAsJsonObject("HomePageBanner").get("BannerLink").getAsString()),
                "Statistics", J.obj("DeepLink", init.get("WardrobeStatisticsLink").getAsString(), "StatisticsName", "Dolap İstatistikleri"),
                "Username", u.username, "IsUserOnline", true, "ProfilePicture", st.url(u.picture), "ProfileRatings", r,
                "AvailablePoints", u.coins, "AvailableWalletAmount", (float) u.wallet, "UserDiscount", discountView(st, u),
                "TotalReviewCount", r.get("TotalCount").getAsInt(), "WardrobeProducts", wardrobe, "Sale", sale, "Buying", buying,
                "Transactions", J.obj("TotalRevenue", revenue, "PendingAmount", OrderApi.pending(st, u), "ApprovedAmount", u.wallet,
                        "FendetraCoinAmount", (double) u.coins, "StatusText", null),
                "CruzClub", J.obj("AvailablePoints", u.coins, "TotalActiveCount", 0, "TotalHistoryCount", 0, "AvailableCouponCount", st.promoCodes.size()),
                "LastOffers", lastOffers,
                "WardrobeDiscountHistory", J.obj("TotalHistoryCount", u.discountEnd > 0 ? 1 : 0, "TotalRevenue", revenue, "TotalSale", sales));
    }
}
