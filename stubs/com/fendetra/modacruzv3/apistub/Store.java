// Stand-in for the app's REST API: its in-memory data (users, products, likes, comments, follows, carts,
// offers, chats, orders, feeds, posts), seeded from seed.json beside this file, and its tokens.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Store {

    static final class User {
        int id;
        String guid = UUID.randomUUID().toString();
        String username, password, email, name = "", surname = "", phone = "";
        String picture = "", cover = "";
        String facebookId = "", huaweiId = "";
        String tckn = "", iban = "", ibanName = "";
        String companyName = "", companyTaxOffice = "", companyTaxNumber = "";
        /** The invoice type as the app's invoice forms send it: 0 a private person, 1 a sole proprietorship, 2 a limited company. */
        int userType = 0;
        int cityId, districtId, root = 1;
        String address = "", postalCode = "", addressTitle = "Ev";
        boolean celeb;
        double wallet;
        int coins;
        long created = System.currentTimeMillis();
        long lastFeedRead;
        final Set<Integer> following = new LinkedHashSet<>();
        final Set<Integer> blocked = new LinkedHashSet<>();
        final List<Integer> sizeIds = new ArrayList<>();
        final List<Integer> segments = new ArrayList<>();
        final Map<String, String> alerts = new LinkedHashMap<>();
        final Set<String> pushTokens = new LinkedHashSet<>();
        boolean pushAllowed = true;
        /** Discount on all of this seller's products, percent (0: none) and its end. */
        int discount;
        long discountEnd;
        boolean promoRead, promoDeleted;
        int validationCode;
        boolean phoneValidated;
    }

    static final class Product {
        int id, userId;
        String title, description;
        int brandId, categoryId, subCategoryId, colorId, sizeId, usageStatus, modelId;
        double originalPrice, sellPrice;
        final List<String> images = new ArrayList<>();
        /** 0 awaiting approval, 1 live, 2 rejected, 3 sold, 5 awaiting photos (as the list adapters read it). */
        int status = 1;
        boolean deleted;
        int cargoPaidBySeller;
        String stockCode = "";
        final Set<Integer> favers = new LinkedHashSet<>();
        int viewCount;
        long created = System.currentTimeMillis();
        int partyId;
    }

    static final class Comment {
        int id, productId, userId;
        String text;
        long date = System.currentTimeMillis();
    }

    static final class CartItem {
        int itemId, productId;
        PromoCode promo;
        /** The price of an accepted offer, or 0. */
        double offerPrice;
    }

    static final class PromoCode {
        int id, promotionId, percentage;
        String code, description, endDate;
    }

    static final class Offer {
        int id, productId, buyerId, sellerId, ownerId;
        String guid = UUID.randomUUID().toString();
        String parentGuid = "";
        double amount;
        /** 0 waiting, 1 accepted, 2 rejected, 3 answered with a counter-offer; the app reads each one up (1 waiting ... 4). */
        int status;
        String chatRoomId;
        long date = System.currentTimeMillis();

        long end() {
            return date + 24L * 3600 * 1000;
        }

        boolean open() {
            return status == 0 && end() > System.currentTimeMillis();
        }
    }

    static final class Message {
        int id, fromId;
        String text = "", imageUrl = "";
        long date = System.currentTimeMillis();
    }

    static final class Room {
        String id;
        int productId;
        final Set<Integer> users = new LinkedHashSet<>();
        final List<Message> messages = new ArrayList<>();
    }

    static final class Order {
        int id, buyerId, sellerId, productId;
        double price, shipmentCost;
        String checkoutNumber;
        /** OrderStatuses of the init data: 1 awaiting approval ... 5 completed, 6 cancelled. */
        int status = 1;
        int cargoCompanyId;
        String cargoNo = "";
        int rateProduct, rateCommunication, ratePackage;
        String review = "";
        long reviewDate, shippedDate, approvedDate;
        String address = "";
        String promoCode;
        double couponAmount;
        long date = System.currentTimeMillis();

        boolean rated() {
            return rateProduct > 0;
        }

        double rate() {
            return rated() ? (rateProduct + rateCommunication + ratePackage) / 3.0 : 0;
        }
    }

    /** A payment started from the cart (the payment page), completed by GetCheckoutCompleteV1. */
    static final class Checkout {
        String number;
        int userId;
        final List<CartItem> items = new ArrayList<>();
        double shipment;
        boolean completed;
        final List<Integer> orderIds = new ArrayList<>();
    }

    static final class Feed {
        int id, userId, fromId, productId, type;
        String text;
        long date = System.currentTimeMillis();
    }

    static final class Post {
        int id, userId;
        String text;
        long date = System.currentTimeMillis();
    }

    static final class Transaction {
        int id, userId;
        double amount;
        String text;
        /** 0 requested, 1 paid. */
        int status;
        long date = System.currentTimeMillis();
    }

    final JsonObject seed;
    final JsonObject init;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<Integer, List<CartItem>> carts = new HashMap<>();
    final Map<Integer, PromoCode> promoCodes = new LinkedHashMap<>();
    final List<Offer> offers = new ArrayList<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Checkout> checkouts = new LinkedHashMap<>();
    final List<Feed> feeds = new ArrayList<>();
    final List<Post> posts = new ArrayList<>();
    final List<Transaction> transactions = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final Set<String> revoked = new HashSet<>();
    final Map<String, Integer> magicLinks = new HashMap<>();
    /** The mails and text messages that the API sends (to the mail and SMS hosts): {address, text}. */
    final List<String[]> outbox = new ArrayList<>();
    final Map<Integer, Set<Integer>> toslaPaired = new HashMap<>();
    final Uploads files = new Uploads();
    private final ApiStub stub;
    private final byte[] secret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private int nextId = 1000;

    Store(ApiStub stub) throws IOException {
        this.stub = stub;
        seed = loadSeed();
        init = seed.getAsJsonObject("init");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("Id").getAsInt();
            u.username = o.get("Username").getAsString();
            u.password = o.get("Password").getAsString();
            u.email = o.get("Email").getAsString();
            u.name = o.get("Name").getAsString();
            u.surname = o.get("Surname").getAsString();
            u.phone = o.get("Phone").getAsString();
            u.cityId = o.get("CityId").getAsInt();
            u.districtId = o.get("DistrictId").getAsInt();
            u.address = o.get("Address").getAsString();
            u.root = o.get("Root").getAsInt();
            u.celeb = o.get("Celeb").getAsBoolean();
            u.wallet = o.get("Wallet").getAsDouble();
            u.picture = "img/profil-" + u.username + ".png";
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            JsonArray a = e.getAsJsonArray();
            users.get(a.get(0).getAsInt()).following.add(a.get(1).getAsInt());
        }
        long t = System.currentTimeMillis() - 86_400_000L;
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject o = e.getAsJsonObject();
            Product p = new Product();
            p.id = o.get("Id").getAsInt();
            p.userId = o.get("UserId").getAsInt();
            p.title = o.get("Title").getAsString();
            p.description = o.get("Description").getAsString();
            p.brandId = o.get("BrandId").getAsInt();
            p.categoryId = o.get("CategoryId").getAsInt();
            p.subCategoryId = o.get("SubCategoryId").getAsInt();
            p.colorId = o.get("ColorId").getAsInt();
            p.sizeId = o.get("SizeId").getAsInt();
            p.usageStatus = o.get("UsageStatus").getAsInt();
            p.originalPrice = o.get("OriginalPrice").getAsDouble();
            p.sellPrice = o.get("SellPrice").getAsDouble();
            p.modelId = o.has("ModelId") ? o.get("ModelId").getAsInt() : 0;
            for (JsonElement i : o.getAsJsonArray("Images")) p.images.add(i.getAsString());
            p.created = t + p.id * 60_000L;
            products.put(p.id, p);
        }
        for (JsonElement e : seed.getAsJsonArray("likes")) {
            JsonArray a = e.getAsJsonArray();
            products.get(a.get(1).getAsInt()).favers.add(a.get(0).getAsInt());
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonArray a = e.getAsJsonArray();
            Comment c = new Comment();
            c.id = newId();
            c.userId = a.get(0).getAsInt();
            c.productId = a.get(1).getAsInt();
            c.text = a.get(2).getAsString();
            comments.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("promotionCodes")) {
            JsonObject o = e.getAsJsonObject();
            PromoCode c = new PromoCode();
            c.id = o.get("Id").getAsInt();
            c.promotionId = o.get("PromotionId").getAsInt();
            c.code = o.get("Code").getAsString();
            c.percentage = o.get("Percentage").getAsInt();
            c.description = o.get("Description").getAsString();
            c.endDate = o.get("PromotionEndDate").getAsString();
            promoCodes.put(c.id, c);
        }
    }

    /** seed.json from the classpath (stubs/ as a resource root) or, failing that, from stubs/ under the working directory. */
    private static JsonObject loadSeed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) {
            File f = new File(System.getProperty("modacruz.stub.seed",
                    "stubs/com/fendetra/modacruzv3/apistub/seed.json"));
            in = Files.newInputStream(f.toPath());
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    int newId() {
        return ++nextId;
    }

    String base() {
        return stub.baseUrl();
    }

    /**
     * A stored address ("img/...") as a full one on this server. No picture is answered as the default
     * one's address: the app reads a member's picture address as always there (its lists and the people
     * search's tap `!!` it, other screens hand it to Picasso, which refuses "").
     */
    String url(String key) {
        if (key == null || key.isEmpty()) return base() + "img/profil-varsayilan.png";
        if (key.startsWith("http://") || key.startsWith("https://")) return key;
        return base() + key;
    }

    /** The init data as the CDN serves it, its addresses on this server. */
    JsonObject initData(User viewer) {
        JsonObject o = JsonParser.parseString(init.toString().replace("{base}", base())).getAsJsonObject();
        o.addProperty("BasketCount", viewer == null ? 0 : cart(viewer.id).size());
        return o;
    }

    /** Seed list by name, with {base} resolved. */
    JsonArray seedList(String name) {
        return JsonParser.parseString(seed.get(name).toString().replace("{base}", base())).getAsJsonArray();
    }

    JsonArray initList(String name) {
        return init.getAsJsonArray(name);
    }

    /** A row of an init-data list by its Id (or Value), or null. */
    JsonObject initRow(String list, int id) {
        for (JsonElement e : init.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            JsonElement k = o.has("Id") ? o.get("Id") : o.get("Value");
            if (k != null && !k.isJsonNull() && k.getAsString().equals(String.valueOf(id))) return o;
        }
        return null;
    }

    String initText(String list, int id) {
        JsonObject o = initRow(list, id);
        if (o == null) return "";
        JsonElement t = o.has("Text") ? o.get("Text") : o.get("Name");
        return t == null || t.isJsonNull() ? "" : t.getAsString();
    }

    String brandName(int id) {
        return initText("Brands", id);
    }

    String categoryName(int id) {
        return initText("Categories", id);
    }

    String subCategoryName(int id) {
        return initText("SubCategory", id);
    }

    String sizeName(int id) {
        return initText("Sizes", id);
    }

    String colorName(int id) {
        return initText("Colors", id);
    }

    int rootOf(int categoryId) {
        JsonObject c = initRow("Categories", categoryId);
        return c == null ? 0 : c.get("Root").getAsInt();
    }

    int sizeGroupOfSubCategory(int subCategoryId) {
        JsonObject s = initRow("SubCategory", subCategoryId);
        return s == null || !s.has("SizeGroupCode") ? 4 : s.get("SizeGroupCode").getAsInt();
    }

    User userByName(String nameOrEmail) {
        if (nameOrEmail == null) return null;
        String n = nameOrEmail.trim();
        for (User u : users.values()) {
            if (u.username.equalsIgnoreCase(n) || u.email.equalsIgnoreCase(n)) return u;
        }
        return null;
    }

    User userByGuid(String guid) {
        for (User u : users.values()) if (u.guid.equals(guid)) return u;
        return null;
    }

    /** A user by number or, failing that, by name or guid. */
    User findUser(String key) {
        if (key == null || key.isEmpty()) return null;
        try {
            User u = users.get((int) Double.parseDouble(key));
            if (u != null) return u;
        } catch (NumberFormatException ignored) {
            // a name or a guid
        }
        User u = userByName(key);
        return u != null ? u : userByGuid(key);
    }

    /** Live products (not deleted), newest first. */
    List<Product> liveProducts() {
        List<Product> out = new ArrayList<>();
        for (Product p : products.values()) if (!p.deleted) out.add(p);
        out.sort((a, b) -> Long.compare(b.created, a.created));
        return out;
    }

    List<CartItem> cart(int userId) {
        return carts.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    Room room(String id) {
        return rooms.get(id);
    }

    /** The chat room of a product between two users, created on first use. */
    Room roomFor(int productId, int a, int b) {
        for (Room r : rooms.values()) {
            if (r.productId == productId && r.users.contains(a) && r.users.contains(b)) return r;
        }
        Room r = new Room();
        // The app names a product's room "productId_guidA_guidB", the two guids sorted.
        String ga = users.get(a).guid, gb = users.get(b).guid;
        r.id = productId + "_" + (ga.compareTo(gb) < 0 ? ga + "_" + gb : gb + "_" + ga);
        r.productId = productId;
        r.users.add(a);
        r.users.add(b);
        rooms.put(r.id, r);
        return r;
    }

    void feed(int userId, int fromId, int productId, int type, String text) {
        if (userId == fromId) return;
        Feed f = new Feed();
        f.id = newId();
        f.userId = userId;
        f.fromId = fromId;
        f.productId = productId;
        f.type = type;
        f.text = text;
        feeds.add(f);
    }

    int unreadFeeds(User u) {
        int n = 0;
        for (Feed f : feeds) if (f.userId == u.id && f.date > u.lastFeedRead) n++;
        return n;
    }

    // ---- tokens: header.payload.signature, base64url, the payload as UserPayload reads it ----

    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();
    private static final long TOKEN_LIFE = 30L * 24 * 3600;

    /** A token for the user (null: a guest token, AccountId 0). */
    String token(User u) {
        long now = System.currentTimeMillis() / 1000;
        String header = B64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        JsonObject p = J.obj("Iat", now, "Exp", now + TOKEN_LIFE, "Jti", UUID.randomUUID().toString(),
                "Sub", u == null ? "guest" : u.username, "AccountId", u == null ? 0 : u.id,
                "FingerPrint", u == null ? "" : u.guid);
        String payload = B64.encodeToString(p.toString().getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + "." + sign(header + "." + payload);
    }

    /** The token's payload when its signature holds and it is neither expired nor revoked, else null. */
    JsonObject payload(String token) {
        if (token == null) return null;
        String[] parts = token.trim().split("\\.");
        if (parts.length != 3 || !sign(parts[0] + "." + parts[1]).equals(parts[2])) return null;
        JsonObject p;
        try {
            p = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        if (p.get("Exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
        if (revoked.contains(p.get("Jti").getAsString())) return null;
        return p;
    }

    User userForToken(String token) {
        JsonObject p = payload(token);
        return p == null ? null : users.get(p.get("AccountId").getAsInt());
    }

    void revoke(String token) {
        JsonObject p = payload(token);
        if (p != null) revoked.add(p.get("Jti").getAsString());
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return B64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase(new Locale("tr"));
    }
}
