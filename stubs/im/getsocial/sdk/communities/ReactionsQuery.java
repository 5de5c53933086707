// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** Who reacted how to an activity. */
public class ReactionsQuery {

    @Key("activityId")
    String _activityId;

    public static ReactionsQuery forActivity(String activityId) {
        ReactionsQuery query = new ReactionsQuery();
        query._activityId = activityId;
        return query;
    }
}
