// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.common;

/** A query read page by page: the query, the page size and the cursor of the page to read. */
public class PagingQuery<Q> {

    public static final int DEFAULT_LIMIT = 20;

    private final Q query;
    private int limit = DEFAULT_LIMIT;
    private String next = "";

    public PagingQuery(Q query) {
        this.query = query;
    }

    public PagingQuery<Q> withLimit(int limit) {
        this.limit = limit > 0 ? limit : DEFAULT_LIMIT;
        return this;
    }

    /** Reads the page at the cursor (a result's nextCursor()). */
    public PagingQuery<Q> next(String cursor) {
        this.next = cursor == null ? "" : cursor;
        return this;
    }

    public Q getQuery() {
        return query;
    }

    public int getLimit() {
        return limit;
    }

    public String getNextCursor() {
        return next;
    }
}
