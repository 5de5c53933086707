/*
 * Robolectric tests that call EventManager, then read the request store database that the events
 * land in to check what was queued. recordedEvents pulls the event bodies from that store in
 * insertion order. Each test asserts on the events' codes and parameter fields, and the last test
 * checks that unusable carts add nothing.
 */
package com.fendetra.modacruzv3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fendetra.modacruzv3.core.application.CoreApp;
import com.fendetra.modacruzv3.data.model.basket.BasketResponse;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** EventManager's events reach Obsalio, which CoreApp connects: each is recorded with its code and fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApp.class)
public class EventManagerTest {

    /** The events that Obsalio recorded on the device (its request store), oldest first. */
    private static List<JSONObject> recordedEvents() throws JSONException {
        List<JSONObject> events = new ArrayList<>();
        File database = RuntimeEnvironment.getApplication().getDatabasePath("obsalio.db");
        // No database file means nothing was recorded yet, so the result is an empty list rather
        // than an error.
        if (!database.exists()) {
            return events;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Ordering by _id keeps insertion order, which the tests rely on when they index events.
        try (Cursor cursor = db.rawQuery("SELECT request FROM requests ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                JSONObject request = new JSONObject(cursor.getString(0));
                // Only rows whose request path is the event endpoint count, and other queued
                // requests are skipped. The event itself is the JSON held as text in body.
                if ("/sdk/event".equals(request.getString("path"))) {
                    events.add(new JSONObject(request.getString("body")));
                }
            }
        } finally {
            db.close();
        }
        return events;
    }

    @Test
    public void loginAndRegisterEventsReachObsalio() throws JSONException {
        EventManager.Companion.getInstance().sendLoginEvent("42");
        EventManager.Companion.getInstance().sendRegisterEvent("43");

        List<JSONObject> events = recordedEvents();
        // Login is sent before register, so their events are expected at index 0 and 1 with their
        // user ids.
        assertEquals(2, events.size());
        assertEquals("n:cl", events.get(0).getString("code"));
        assertEquals("42", events.get(0).getJSONObject("prms").getString("uid"));
        assertEquals("n:rg", events.get(1).getString("code"));
        assertEquals("43", events.get(1).getJSONObject("prms").getString("uid"));
    }

    @Test
    public void cartEventCarriesTheParsedTotalAndItemCount() throws JSONException {
        // TotalPrice is a string that itself holds quote marks, a comma decimal and trailing text.
        // The test expects it to be read as 149.9, and the two empty BasketItems entries as a
        // count of 2.
        BasketResponse basket = new Gson().fromJson(
                "{\"Data\":{\"TotalPrice\":\"\\\"149,90 TL\\\"\",\"BasketItems\":[{},{}]}}", BasketResponse.class);
        EventManager.Companion.getInstance().sendCartEvent(basket);

        List<JSONObject> events = recordedEvents();
        assertEquals(1, events.size());
        assertEquals("n:vt", events.get(0).getString("code"));
        assertEquals(149.9, events.get(0).getJSONObject("prms").getDouble("er"), 0.0001);
        assertEquals(2, events.get(0).getJSONObject("prms").getInt("ec"));
    }

    @Test
    public void cartWithoutTotalOrWithAnUnreadableTotalSendsNothing() throws JSONException {
        Gson gson = new Gson();
        EventManager.Companion.getInstance().sendCartEvent(
                gson.fromJson("{\"Data\":{\"BasketItems\":[{}]}}", BasketResponse.class));
        EventManager.Companion.getInstance().sendCartEvent(
                gson.fromJson("{\"Data\":{\"TotalPrice\":\"yok\",\"BasketItems\":[{}]}}", BasketResponse.class));
        // Three calls: no total, a total with no number in it, and a null basket; none of them may
        // record an event.
        EventManager.Companion.getInstance().sendCartEvent(null);

        assertTrue(recordedEvents().isEmpty());
    }
}
