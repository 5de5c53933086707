// Stand-in for the app's REST API: ToslaService (data/request/ToslaService.kt): the payment wallet's
// app access number and pairing the user's account with it by a one-time code (six digits).
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;

import java.util.HashSet;

final class ToslaApi {
    private ToslaApi() {
    }

    static final int ACCESS_ID = 4201;

    static void register(ApiStub s) {
        Store st = s.store;

        s.on("GET", "api/tosla/GetToslaAppAccessId", req -> {
            req.me();
            return J.ok2(J.obj("accessId", ACCESS_ID));
        });

        s.on("POST", "api/tosla/PairingTosla", req -> {
            Store.User u = req.me();
            String code = req.str("code", "").trim();
            if (!code.matches("[0-9]{6}")) return J.fail2("Eşleştirme kodu 6 haneli olmalı.");
            st.toslaPaired.computeIfAbsent(u.id, k -> new HashSet<>()).add(Integer.parseInt(code));
            return J.obj("succeeded", true, "validationMessages", new JsonArray());
        });
    }
}
