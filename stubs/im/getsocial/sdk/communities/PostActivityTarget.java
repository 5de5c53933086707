// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** Where a post goes: into a topic, or as a comment to an activity. */
public class PostActivityTarget {

    @Key("topic")
    String _topicId;

    @Key("commentTo")
    String _parentActivityId;

    public static PostActivityTarget topic(String topicId) {
        PostActivityTarget target = new PostActivityTarget();
        target._topicId = topicId;
        return target;
    }

    public static PostActivityTarget comment(String activityId) {
        PostActivityTarget target = new PostActivityTarget();
        target._parentActivityId = activityId;
        return target;
    }
}
