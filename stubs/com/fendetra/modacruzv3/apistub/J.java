// Stand-in for the app's REST API: building JSON answers and the API's two envelopes
// (NewService: GenericResponse's "Data"/"Succeeded"/"ValidationMessages"; api/: GenericResponse2's
// "data"/"succeeded"/"validationMessages").
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

final class J {
    private J() {
    }

    static JsonElement of(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Character) return new JsonPrimitive((Character) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(of(o));
            return a;
        }
        if (v instanceof Object[]) {
            JsonArray a = new JsonArray();
            for (Object o : (Object[]) v) a.add(of(o));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** An object from name/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], of(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        return (JsonArray) of(items);
    }

    /** GenericResponse: success. */
    static JsonObject ok(Object data) {
        return obj("Data", data, "Succeeded", true, "Exception", null, "ValidationMessages", new JsonArray(),
                "GotoHomepage", false, "HasValidationMessages", false, "HasPopupMessages", false, "PopupMessage", null);
    }

    /** GenericResponse: refused, with one validation message (Type "Error"). */
    static JsonObject fail(String message) {
        JsonArray msgs = new JsonArray();
        msgs.add(obj("Message", message, "Type", "Error"));
        return obj("Data", null, "Succeeded", false, "Exception", null, "ValidationMessages", msgs,
                "GotoHomepage", false, "HasValidationMessages", true, "HasPopupMessages", false, "PopupMessage", null);
    }

    /** GenericResponse2 (api/ routes): success. */
    static JsonObject ok2(Object data) {
        return obj("data", data, "succeeded", true, "validationMessages", new JsonArray());
    }

    /** GenericResponse2: refused, with one validation message. */
    static JsonObject fail2(String message) {
        JsonArray msgs = new JsonArray();
        msgs.add(obj("message", message, "type", "Error"));
        return obj("data", null, "succeeded", false, "validationMessages", msgs);
    }

    /** The api/ envelope whose messages have core.model.ValidationMessage's names (messaging, chat-room detail). */
    static JsonObject fail2Pascal(String message) {
        JsonArray msgs = new JsonArray();
        msgs.add(obj("Message", message, "Type", "Error"));
        return obj("data", null, "succeeded", false, "validationMessages", msgs);
    }

    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";

    /** The API's date form: 2026-12-12T16:40:00. */
    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat(ISO, Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Europe/Istanbul"));
        return f.format(new Date(millis));
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
