// Stand-in for the app's REST API: IMessagingService (data/request/IMessagingService.kt): the chat
// service's sign-in token, sending text and photo messages into a chat room, hashtags, and the
// promotions conversation (read, detail, delete). Chat delivery itself is the chat host's.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class MessagingApi {
    private MessagingApi() {
    }

    /** A chat token: three base64url parts, the middle one the MessagingPayload (aud, exp, iat, iss, sub, uid). */
    static String chatToken(Store.User u) {
        long now = System.currentTimeMillis() / 1000;
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        String h = b.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String p = b.encodeToString(J.obj("aud", "messaging", "exp", now + 3600, "iat", now, "iss", "api-stub",
                "sub", u.guid, "uid", u.guid).toString().getBytes(StandardCharsets.UTF_8));
        // The header names alg "none", and a JWT with alg "none" carries an empty third part, but
        // this stub fills that part with the user's guid, base64url-encoded.
        return h + "." + p + "." + b.encodeToString(u.guid.getBytes(StandardCharsets.UTF_8));
    }

    static void register(ApiStub s) {
        Store st = s.store;

        ApiStub.Handler token = req -> J.obj("succeeded", true, "token", chatToken(req.me()), "validationMessages", new JsonArray());
        s.on("POST", "api/messaging/Authenticate", token);
        s.on("POST", "api/messaging/InitializeChat", token);

        s.on("POST", "api/messaging/SendMessage", req -> {
            Store.User u = req.me();
            String sender = req.str("SenderIdentifier", u.guid);
            if (!sender.isEmpty() && !sender.equals(u.guid) && !sender.equals(String.valueOf(u.id)))
                return J.fail2Pascal("Başkası adına mesaj gönderilemez.");
            Store.User to = st.findUser(req.str("ReceiverIdentifier", ""));
            if (to == null) return J.fail2Pascal("Alıcı bulunamadı.");
            if (to.blocked.contains(u.id)) return J.fail2Pascal("Bu kullanıcıya mesaj gönderemezsiniz.");
            String text = req.str("Message", ""), image = req.str("ImageUrl", "");
            if (text.trim().isEmpty() && image.isEmpty()) return J.fail2Pascal("Boş mesaj gönderilemez.");
            String roomId = req.str("ChatRoomIdentifier", "");
            Store.Room r = st.room(roomId);
            if (r == null) {
                r = new Store.Room();
                r.id = roomId.isEmpty() ? "room-" + st.newId() : roomId;
                r.users.add(u.id);
                r.users.add(to.id);
                st.rooms.put(r.id, r);
            } else if (!r.users.contains(u.id)) {
                return J.fail2Pascal("Bu sohbete mesaj gönderemezsiniz.");
            }
            Store.Message m = new Store.Message();
            m.id = st.newId();
            m.fromId = u.id;
            m.text = text;
            m.imageUrl = image;
            r.messages.add(m);
            return J.ok2(true);
        });

        s.on("GET", "api/messaging/GetHashtags", req -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("hashtags"))
                a.add(J.obj("word", e.getAsString(), "description", e.getAsString().substring(1) + " ürünler", "type", 1));
            return J.ok2(a);
        });

        s.on("GET", "api/messaging/promotion-message", req -> {
            Store.User u = req.me();
            JsonObject c = campaign(st);
            if (u.promoDeleted || c == null) return J.ok2(null);
            return J.ok2(J.obj("content", J.obj("conversation_id", "promotion-" + u.id, "display_name", "Kampanyalar",
                    "is_active", true, "is_blocked", false, "is_read", u.promoRead, "is_writing", false,
                    "last_message", c.get("title").getAsString(), "message_type", "text",
                    "profile_picture_url", c.get("imageUrl").getAsString().replace("{base}", st.base()), "type", "promotion",
                    "updated_at", c.get("startDate").getAsString().replace('T', ' '))));
        });

        s.on("GET", "api/messaging/promotion-message-detail", req -> {
            Store.User u = req.me();
            JsonObject c = campaign(st);
            if (u.promoDeleted || c == null) return J.fail2Pascal("Mesaj bulunamadı.");
            boolean wasRead = u.promoRead;
            u.promoRead = true;
            return J.ok2(J.obj("created_at", c.get("startDate").getAsString(), "display_name", "Kampanyalar", "is_read", wasRead,
                    "text", c.get("title").getAsString(), "type", "promotion", "user_id", u.guid));
        });

        s.on("POST", "api/messaging/delete-promotion-message", req -> {
            req.me().promoDeleted = true;
            return J.ok2(true);
        });
    }

    private static JsonObject campaign(Store st) {
        JsonArray c = st.init.getAsJsonArray("Campaigns");
        return c.size() == 0 ? null : c.get(0).getAsJsonObject();
    }
}
