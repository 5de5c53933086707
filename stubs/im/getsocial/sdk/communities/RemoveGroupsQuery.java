// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

import java.util.ArrayList;
import java.util.List;

/** Groups to remove, by id. */
public class RemoveGroupsQuery {

    @Key("ids")
    List<String> _ids = new ArrayList<>();

    public static RemoveGroupsQuery groups(List<String> ids) {
        RemoveGroupsQuery query = new RemoveGroupsQuery();
        query._ids.addAll(ids);
        return query;
    }
}
