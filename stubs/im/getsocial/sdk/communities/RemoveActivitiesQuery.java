// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

import java.util.ArrayList;
import java.util.List;

/** The activities to remove, by id. */
public class RemoveActivitiesQuery {

    @Key("ids")
    List<String> _ids = new ArrayList<>();

    public static RemoveActivitiesQuery activities(List<String> ids) {
        RemoveActivitiesQuery query = new RemoveActivitiesQuery();
        query._ids.addAll(ids);
        return query;
    }
}
