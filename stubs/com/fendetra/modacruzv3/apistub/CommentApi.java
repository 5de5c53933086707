// Stand-in for the app's REST API: CommentService (data/request/CommentService.kt): product comments
// (save, list, delete), with @mentions and the owner told.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CommentApi {
    private CommentApi() {
    }

    private static final Pattern MENTION = Pattern.compile("@([A-Za-z0-9_.]+)");

    static void register(ApiStub s) {
        Store st = s.store;

        s.on("POST", "NewService/SaveComment", req -> {
            Store.User u = req.me();
            Store.Product p = st.products.get(req.integer("ItemId", 0));
            if (p == null || p.deleted) return J.fail("Ürün bulunamadı.");
            String text = req.str("Comment", "").trim();
            if (text.isEmpty()) return J.fail("Yorumunuzu yazın.");
            if (text.length() > 500) return J.fail("Yorum en fazla 500 karakter olabilir.");
            Store.User owner = st.users.get(p.userId);
            if (owner != null && owner.blocked.contains(u.id)) return J.fail("Bu ürüne yorum yapamazsınız.");
            Store.Comment c = new Store.Comment();
            c.id = st.newId();
            c.productId = p.id;
            c.userId = u.id;
            c.text = text;
            st.comments.add(c);
            st.feed(p.userId, u.id, p.id, 1, u.username + " ürününe yorum yaptı: " + text);
            Matcher m = MENTION.matcher(text);
            boolean mention = false;
            while (m.find()) {
                Store.User to = st.userByName(m.group(1));
                if (to != null) {
                    mention = true;
                    st.feed(to.id, u.id, p.id, 1, u.username + " senden bahsetti: " + text);
                }
            }
            int total = 0;
            for (Store.Comment x : st.comments) if (x.productId == p.id) total++;
            return J.ok(J.obj("WalletData", null, "UserProfilePicture", st.url(u.picture), "Comment", text, "CommentId", c.id,
                    "Username", u.username, "SiteUrl", st.base() + "urun/" + p.id, "ItemId", p.id, "UserId", u.id,
                    "CommentDate", J.date(c.date), "Approved", true, "CommentedProductSold", p.status == 3, "CatchedWord", null,
                    "HasMention", mention, "TotalRowCount", total, "IpAdress", null, "ProductName", p.title, "IsDeleted", false,
                    "UpdatedBy", 0, "UpdatedDate", null, "ReturnUrl", null, "Succeeded", true, "Exception", null,
                    "ValidationMessages", new JsonArray(), "GotoHomepage", false, "HasValidationMessages", false));
        });

        s.on("POST", "NewService/GetProductComments", req -> {
            int id = req.integer("ProductId", 0);
            Store.Product p = st.products.get(id);
            if (p == null) return J.fail("Ürün bulunamadı.");
            JsonArray a = new JsonArray();
            for (Store.Comment c : st.comments) if (c.productId == id) a.add(Views.commentData(st, c));
            return J.ok(a);
        });

        s.on("POST", "NewService/DeleteComment", req -> {
            Store.User u = req.me();
            int id = req.integer("CommentId", 0);
            for (Store.Comment c : st.comments) {
                if (c.id != id) continue;
                Store.Product p = st.products.get(c.productId);
                if (c.userId != u.id && (p == null || p.userId != u.id)) return J.fail("Bu yorumu silemezsiniz.");
                st.comments.remove(c);
                return J.ok(true);
            }
            return J.fail("Yorum bulunamadı.");
        });
    }
}
