// Stand-in for the app's REST API: AccountSettingsService (data/request/AccountSettingsService.kt):
// sizes and brands for me, password renewal and change, invoice details, IBAN, name and e-mail, alert
// settings, address, coin conversion, the signed-in user.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonObject;

import java.math.BigInteger;

final class AccountSettingsApi {
    private AccountSettingsApi() {
    }

    /** Alert settings: the request's field and the stored (SettingObject) name. */
    private static final String[][] ALERTS = {
            {"emlEarnFollower", "AlrtEmlEarnFollower"},
            {"emlNewProductFromFollowing", "AlrtEmlNewProductFromFollowing"},
            {"emlComment", "AlrtEmlComment"},
            {"emlAnswerYourComment", "AlrtEmlAnswerYourComment"},
            {"emlProductApprove", "AlrtEmlProductApprove"},
            {"emlProductFav", "AlrtEmlProductFav"},
            {"smsComment", "AlrtSmsComment"}};

    static JsonObject alertSettings(Store.User u) {
        JsonObject o = J.obj("LanguageCode", "tr");
        for (String[] a : ALERTS) o.addProperty(a[1], Integer.parseInt(u.alerts.getOrDefault(a[1], "1")));
        o.addProperty("ShowComment", 1);
        return o;
    }

    static void register(ApiStub s) {
        Store st = s.store;

        s.on("POST", "NewService/GetMyFilters", req -> J.ok(ProductApi.filterSizes(st, java.util.Collections.emptyList(), 0, req.me())));

        s.on("POST", "NewService/SaveUserSizesAndBrands", req -> {
            Store.User u = req.me();
            u.segments.clear();
            u.segments.addAll(req.ints("Segments"));
            u.sizeIds.clear();
            for (Integer id : req.ints("SizeIds")) if (st.initRow("Sizes", id) != null) u.sizeIds.add(id);
            return J.ok(J.obj("Message", "Tercihlerin kaydedildi.", "IsSuccess", true));
        });

        s.on("POST", "NewService/RenewPassword", req -> {
            Integer id = st.magicLinks.get(req.str("code", ""));
            Store.User u = id == null ? null : st.users.get(id);
            if (u == null) return J.fail("Şifre yenileme bağlantısının süresi dolmuş.");
            String p = req.str("newPassword", ""), again = req.str("newPasswordAgain", "");
            if (p.length() < 6) return J.fail("Şifreniz en az 6 karakter olmalı.");
            if (!p.equals(again)) return J.fail("Şifreler birbirini tutmuyor.");
            u.password = p;
            st.magicLinks.remove(req.str("code", ""));
            return J.ok(true);
        });

        s.on("POST", "NewService/SaveUserDetail", req -> {
            Store.User u = req.me();
            String tckn = req.str("ud_tckn", "");
            int type = req.integer("ud_userType", 0);
            // the identity number is asked of a private person and a sole proprietorship, not of a limited company
            if (type != 2 && !validTckn(tckn)) return J.fail("T.C. kimlik numarası geçersiz.");
            if (req.str("ud_name", "").trim().isEmpty() || req.str("ud_surname", "").trim().isEmpty())
                return J.fail("Ad ve soyad girin.");
            if (st.initRow("Cities", req.integer("CityId", 0)) == null) return J.fail("Bir il seçin.");
            u.userType = type;
            u.tckn = tckn;
            u.name = req.str("ud_name", "").trim();
            u.surname = req.str("ud_surname", "").trim();
            u.phone = req.str("ud_phone", u.phone);
            u.address = req.str("ud_adres", u.address);
            u.cityId = req.integer("CityId", u.cityId);
            u.districtId = req.integer("DistrictId", u.districtId);
            u.companyName = req.str("ud_companyName", "");
            u.companyTaxOffice = req.str("ud_companyTaxOffice", "");
            u.companyTaxNumber = req.str("ud_companyTaxNumber", "");
            return J.ok(true);
        });

        s.on("POST", "NewService/IBANSave", req -> {
            Store.User u = req.me();
            String iban = req.str("IbanNumber", "").replace(" ", "").toUpperCase();
            String name = req.str("AdSoyad", "").trim();
            if (name.isEmpty()) return J.fail("Hesap sahibinin adını ve soyadını girin.");
            if (!validIban(iban)) return J.fail("IBAN geçersiz.");
            u.iban = iban;
            u.ibanName = name;
            return J.ok(true);
        });

        s.on("POST", "NewService/ChangeUserInfo", req -> {
            Store.User u = req.me();
            String email = req.str("newEmail", u.email).trim(), name = req.str("newName", "").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return J.fail("Geçerli bir e-posta adresi girin.");
            Store.User other = st.userByName(email);
            if (other != null && other != u) return J.fail("Bu e-posta ile kayıtlı bir üye var.");
            u.email = email;
            if (!name.isEmpty()) {
                int sp = name.lastIndexOf(' ');
                u.name = sp < 0 ? name : name.substring(0, sp);
                u.surname = sp < 0 ? "" : name.substring(sp + 1);
            }
            return J.ok(true);
        });

        s.on("POST", "NewService/ChangeUserPassword", req -> {
            Store.User u = req.me();
            if (!u.password.equals(req.str("oldPassword", ""))) return J.fail("Mevcut şifreniz hatalı.");
            String p = req.str("newPassword", "");
            if (p.length() < 6) return J.fail("Şifreniz en az 6 karakter olmalı.");
            u.password = p;
            return J.ok(true);
        });

        s.on("POST", "NewService/ChangeAlertSetting", req -> {
            Store.User u = req.me();
            for (String[] a : ALERTS) {
                String v = req.str(a[0], req.str(a[1]));
                if (v != null) u.alerts.put(a[1], v.equals("1") || v.equalsIgnoreCase("true") ? "1" : "0");
            }
            return J.ok(true);
        });

        s.on("POST", "NewService/ChangeUserAddress", req -> {
            Store.User u = req.me();
            int city = req.integer("user_city", 0);
            if (st.initRow("Cities", city) == null) return J.fail("Bir il seçin.");
            if (req.str("user_address", "").trim().length() < 5) return J.fail("Adresinizi girin.");
            u.address = req.str("user_address", "").trim();
            u.cityId = city;
            u.districtId = req.integer("user_district", 0);
            u.phone = req.str("user_phone", u.phone);
            u.postalCode = req.str("user_postalcode", "");
            return J.ok(true);
        });

        s.on("POST", "NewService/ConvertFendetraCoin", req -> {
            Store.User u = req.me();
            if (u.coins <= 0) return J.fail("Dönüştürülecek puanın yok.");
            u.wallet += u.coins;
            u.coins = 0;
            return J.ok(J.obj("Success", true));
        });

        s.on("GET", "NewService/GetMeTest", req -> J.ok(Views.loginData(st, req.me())));
    }

    /** The Turkish identity number's two check digits. */
    static boolean validTckn(String t) {
        if (!t.matches("[1-9][0-9]{10}")) return false;
        int[] d = new int[11];
        for (int i = 0; i < 11; i++) d[i] = t.charAt(i) - '0';
        int odd = d[0] + d[2] + d[4] + d[6] + d[8], even = d[1] + d[3] + d[5] + d[7];
        int d10 = ((odd * 7 - even) % 10 + 10) % 10;
        int sum = 0;
        for (int i = 0; i < 10; i++) sum += d[i];
        return d[9] == d10 && d[10] == sum % 10;
    }

    /** A Turkish IBAN (TR, 26 characters) whose mod-97 check holds. */
    static boolean validIban(String iban) {
        if (!iban.matches("TR[0-9]{24}")) return false;
        String r = iban.substring(4) + iban.substring(0, 4);
        StringBuilder n = new StringBuilder();
        for (char c : r.toCharArray()) n.append(Character.isLetter(c) ? String.valueOf(c - 'A' + 10) : String.valueOf(c));
        return new BigInteger(n.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

}
