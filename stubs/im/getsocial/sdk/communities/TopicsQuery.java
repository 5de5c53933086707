// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** Topics, all or those whose id holds the search text. */
public class TopicsQuery {

    @Key("searchTerm")
    String _searchTerm;

    public static TopicsQuery all() {
        return new TopicsQuery();
    }

    public static TopicsQuery find(String searchTerm) {
        TopicsQuery query = new TopicsQuery();
        query._searchTerm = searchTerm;
        return query;
    }
}
