// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** The announcements of a topic. */
public class AnnouncementsQuery {

    @Key("topic")
    String _topicId;

    public static AnnouncementsQuery inTopic(String topicId) {
        AnnouncementsQuery query = new AnnouncementsQuery();
        query._topicId = topicId;
        return query;
    }
}
