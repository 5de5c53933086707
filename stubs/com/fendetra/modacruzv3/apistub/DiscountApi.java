// Stand-in for the app's REST API: DiscountService (data/request/DiscountService.kt): a seller's
// wardrobe-wide discount (what it would bring, and starting it), under the init data's DiscountDetail rules.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

final class DiscountApi {
    private DiscountApi() {
    }

    static int liveCount(Store st, Store.User u) {
        int n = 0;
        for (Store.Product p : Views.productsOf(st, u.id)) if (p.status == 1) n++;
        return n;
    }

    static void register(ApiStub s) {
        Store st = s.store;

        s.on("POST", "NewService/GetTotalIncome", req -> {
            Store.User u = st.findUser(req.str("userId"));
            if (u == null) return J.fail("Kullanıcı bulunamadı.");
            int pct = req.integer("percentage", 0);
            double sum = 0;
            for (Store.Product p : Views.productsOf(st, u.id)) if (p.status == 1) sum += p.sellPrice * (100 - pct) / 100.0;
            return J.ok(J.obj("IsSuccess", true, "Amount", Math.round(sum * 100) / 100.0));
        });

        s.on("POST", "NewService/CreateDiscount", req -> {
            Store.User u = req.me();
            JsonObject rules = st.init.getAsJsonObject("DiscountDetail");
            int pct = req.integer("percentage", 0);
            boolean allowed = false;
            for (JsonElement e : rules.getAsJsonArray("Percentages")) if (e.getAsJsonObject().get("Value").getAsInt() == pct) allowed = true;
            if (!allowed) return J.ok(J.obj("Success", false, "Amount", 0, "Message", "Geçerli bir indirim oranı seçin."));
            int min = rules.get("MinProductCount").getAsInt();
            if (liveCount(st, u) < min)
                return J.ok(J.obj("Success", false, "Amount", 0, "Message", "İndirim için dolabında en az " + min + " ürün olmalı."));
            if (u.discount > 0 && u.discountEnd > System.currentTimeMillis())
                return J.ok(J.obj("Success", false, "Amount", 0, "Message", "Zaten süren bir indirimin var."));
            long start = parse(req.str("startDate"), System.currentTimeMillis());
            // the app sends days ("5.1.2027"): the discount lasts to the end of the last day
            long end = parse(req.str("endDate"), start) + 86_400_000L - 1;
            int maxDays = rules.get("MaxDayCount").getAsInt();
            if (end <= start || end - start >= (maxDays + 1) * 86_400_000L)
                return J.ok(J.obj("Success", false, "Amount", 0, "Message", "İndirim en fazla " + maxDays + " gün sürebilir."));
            u.discount = pct;
            u.discountEnd = end;
            int n = 0;
            for (Store.Product p : Views.productsOf(st, u.id)) {
                if (p.status != 1) continue;
                n++;
                for (Integer f : p.favers) st.feed(f, u.id, p.id, 3, u.username + " dolabında %" + pct + " indirim başlattı.");
            }
            return J.ok(J.obj("Success", true, "Amount", n, "Message", "İndirimin başladı."));
        });
    }

    private static long parse(String date, long def) {
        if (date == null || date.isEmpty()) return def;
        for (String f : new String[]{"d.M.yyyy", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f, Locale.ROOT).parse(date).getTime();
            } catch (ParseException ignored) {
                // the next form
            }
        }
        return def;
    }
}
