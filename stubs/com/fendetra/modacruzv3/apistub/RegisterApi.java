// Stand-in for the app's REST API: RegisterService (data/request/RegisterService.kt): registration
// (form, Facebook, Hi), user-name suggestions and availability, the chosen gender mode.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.regex.Pattern;

final class RegisterApi {
    private RegisterApi() {
    }

    private static final Pattern USERNAME = Pattern.compile("[a-zA-Z0-9_.]{3,20}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    static void register(ApiStub s) {
        Store st = s.store;

        s.on("GET", "api/user/GetSuggestUserName", req -> J.obj("data", suggest(st, req.str("username", "")),
                "succeeded", true, "validationMessages", new JsonArray()));

        s.on("GET", "api/user/GetIsUsernameAvailable", req -> {
            String name = req.str("username", "");
            if (!USERNAME.matcher(name).matches())
                return J.obj("data", false, "succeeded", true, "validationMessages",
                        msgs("Kullanıcı adı 3-20 karakter olmalı; harf, rakam, nokta ve alt çizgi içerebilir."));
            boolean free = st.userByName(name) == null;
            return J.obj("data", free, "succeeded", true, "validationMessages",
                    free ? new JsonArray() : msgs("Bu kullanıcı adı alınmış."));
        });

        s.on("POST", "api/user/register", req -> {
            String username = req.str("username", "").trim();
            String email = req.str("email", "").trim();
            String password = req.str("password", "");
            int tokenType = req.integer("tokenType", 0);
            String fbId = req.str("facebookId", "");
            String huaweiId = req.str("huaweiId", "");
            if (!USERNAME.matcher(username).matches())
                return LoginApi.auth(null, false, LoginApi.MSG_USERNAME, "Kullanıcı adı 3-20 karakter olmalı; harf, rakam, nokta ve alt çizgi içerebilir.");
            if (st.userByName(username) != null)
                return LoginApi.auth(null, false, LoginApi.MSG_USERNAME, "Bu kullanıcı adı alınmış.");
            boolean social = (tokenType == 1 && !fbId.isEmpty()) || (tokenType == 2 && !huaweiId.isEmpty());
            // the Facebook and Hi forms send no e-mail: the API would read it from that account's host
            if (!(social && email.isEmpty()) && !EMAIL.matcher(email).matches())
                return LoginApi.auth(null, false, LoginApi.MSG_DIALOG, "Geçerli bir e-posta adresi girin.");
            if (!email.isEmpty() && st.userByName(email) != null)
                return LoginApi.auth(null, false, LoginApi.MSG_DIALOG, "Bu e-posta ile kayıtlı bir üye var.");
            if (!social && password.length() < 6)
                return LoginApi.auth(null, false, LoginApi.MSG_PASSWORD, "Şifreniz en az 6 karakter olmalı.");
            Store.User u = new Store.User();
            u.id = st.newId();
            u.username = username;
            u.email = email;
            u.password = password;
            if (tokenType == 1) u.facebookId = fbId;
            if (tokenType == 2) u.huaweiId = huaweiId;
            String pic = req.str("profilePicture");
            if (pic != null && !pic.isEmpty()) u.picture = pic;
            st.users.put(u.id, u);
            return LoginApi.authOk(st, u);
        });

        s.on("POST", "api/user/SetSelectedRoot", req -> selectRoot(st, req));

        // The agreements that the registration forms link to: the membership terms and the notice on personal data.
        s.on("GET", "redirect.aspx", req -> "kosullar".equals(req.str("page")) ? UserApi.page("Üyelik Koşulları", "<h1>Üyelik Koşulları</h1>"
                + "<p>Üye, kendi gardırobundaki ikinci el giyim ürünlerini satışa sunar; ürünün anlatımından ve gönderiminden "
                + "satıcı sorumludur. Alıcı, ürün eline ulaştıktan sonra onay verir; ödeme satıcıya onaydan sonra aktarılır.</p>")
                : UserApi.page("Üyelik Koşulları", "<p>Sayfa bulunamadı.</p>"));
        s.on("GET", "kisisel-veriler-bilgilendirme", req -> UserApi.page("Kişisel Veriler", "<h1>Kişisel Verilerin Korunması Hakkında Bilgilendirme</h1>"
                + "<p>Üyelik için verdiğin kullanıcı adı, e-posta ve telefon bilgileri üyeliğinin yürütülmesi, siparişlerin "
                + "teslimi ve yasal yükümlülükler için işlenir; açık rızan olmadan üçüncü kişilerle paylaşılmaz.</p>"));
    }

    /** Stores the chosen gender mode (root category) for a signed-in user and answers its tab list. */
    static JsonObject selectRoot(Store st, Req req) {
        int root = req.integer("root", 1);
        if (req.user != null) req.user.root = root;
        return GeneralApi.tabList(st, root, req.user != null);
    }

    static String suggest(Store st, String keyword) {
        String base = keyword.toLowerCase(new Locale("tr"))
                .replace('ı', 'i').replace('ğ', 'g').replace('ü', 'u').replace('ş', 's').replace('ö', 'o').replace('ç', 'c')
                .replaceAll("@.*", "").replaceAll("[^a-z0-9_.]", "");
        if (base.length() < 3) base = "uye" + base;
        if (base.length() > 16) base = base.substring(0, 16);
        if (st.userByName(base) == null) return base;
        for (int i = 1; ; i++) {
            if (st.userByName(base + i) == null) return base + i;
        }
    }

    private static JsonArray msgs(String m) {
        JsonArray a = new JsonArray();
        a.add(J.obj("message", m, "type", "Error"));
        return a;
    }

}
