// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.common;

import im.getsocial.sdk.json.serializer.Key;

import java.util.ArrayList;
import java.util.List;

/** One page: its entries and the cursor of the next page (empty on the last page). */
public class PagingResult<T> {

    @Key("entries")
    private final List<T> entries;

    @Key("next")
    private final String next;

    public PagingResult(List<T> entries, String next) {
        this.entries = new ArrayList<>(entries);
        this.next = next == null ? "" : next;
    }

    /** Reads the page of the list at the cursor (an offset into it). */
    public static <T> PagingResult<T> page(List<T> all, String cursor, int limit) {
        int from = 0;
        if (cursor != null && !cursor.isEmpty()) {
            try {
                from = Math.max(0, Integer.parseInt(cursor));
            } catch (NumberFormatException e) {
                from = 0;
            }
        }
        int to = (int) Math.min((long) all.size(), (long) from + limit);
        List<T> entries = from < to ? all.subList(from, to) : new ArrayList<T>();
        return new PagingResult<>(entries, to < all.size() ? String.valueOf(to) : "");
    }

    public List<T> getEntries() {
        return entries;
    }

    public String nextCursor() {
        return next;
    }

    public boolean isLastPage() {
        return next.isEmpty();
    }
}
