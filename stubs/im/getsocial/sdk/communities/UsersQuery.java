// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** Users whose display name holds the text. */
public class UsersQuery {

    @Key("query")
    String _query;

    public static UsersQuery find(String query) {
        UsersQuery usersQuery = new UsersQuery();
        usersQuery._query = query;
        return usersQuery;
    }
}
