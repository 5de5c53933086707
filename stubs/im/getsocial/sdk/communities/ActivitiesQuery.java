// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** Which activities to read: those of a topic, or the comments of an activity; by tag or author. */
public class ActivitiesQuery {

    @Key("topic")
    String _topicId;

    @Key("commentsOf")
    String _parentActivityId;

    @Key("tag")
    String _tag;

    @Key("author")
    UserId _author;

    ActivitiesQuery() {
    }

    public static ActivitiesQuery activitiesInTopic(String topicId) {
        ActivitiesQuery query = new ActivitiesQuery();
        query._topicId = topicId;
        return query;
    }

    public static ActivitiesQuery commentsToActivity(String activityId) {
        ActivitiesQuery query = new ActivitiesQuery();
        query._parentActivityId = activityId;
        return query;
    }

    public ActivitiesQuery withTag(String tag) {
        _tag = tag;
        return this;
    }

    public ActivitiesQuery byUser(UserId userId) {
        _author = userId;
        return this;
    }
}
