// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk;

import im.getsocial.sdk.iap.PurchaseData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Tracks purchases and custom events of the current user (kept in memory on this device). */
public final class Analytics {

    private static final List<Map<String, Object>> EVENTS = Collections.synchronizedList(new ArrayList<Map<String, Object>>());

    private Analytics() {
    }

    public static boolean trackPurchaseEvent(PurchaseData purchaseData) {
        if (purchaseData == null || purchaseData.productId == null) {
            return false;
        }
        Map<String, Object> event = new HashMap<>();
        event.put("name", "purchase");
        event.put("purchase", purchaseData);
        return track(event);
    }

    /** A custom event needs a name; names starting with "$" are the SDK's own. */
    public static boolean trackCustomEvent(String eventName, Map<String, String> eventData) {
        if (eventName == null || eventName.isEmpty() || eventName.startsWith("$")) {
            return false;
        }
        Map<String, Object> event = new HashMap<>();
        event.put("name", eventName);
        event.put("data", eventData == null ? new HashMap<String, String>() : new HashMap<>(eventData));
        return track(event);
    }

    private static boolean track(Map<String, Object> event) {
        CommunitiesAccess.requireInitialized();
        event.put("userId", GetSocial.getCurrentUser().getId());
        event.put("time", System.currentTimeMillis() / 1000);
        EVENTS.add(event);
        return true;
    }
}
