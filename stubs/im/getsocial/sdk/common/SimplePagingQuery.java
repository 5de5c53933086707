// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.common;

/** A page size and cursor for lists that take no query. */
public class SimplePagingQuery {

    private int limit = PagingQuery.DEFAULT_LIMIT;
    private String next = "";

    public static SimplePagingQuery simple(int limit) {
        SimplePagingQuery query = new SimplePagingQuery();
        query.limit = limit > 0 ? limit : PagingQuery.DEFAULT_LIMIT;
        return query;
    }

    public SimplePagingQuery next(String cursor) {
        this.next = cursor == null ? "" : cursor;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public String getNextCursor() {
        return next;
    }
}
