// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** The hashtags used in a topic's activities that start with the text. */
public class TagsQuery {

    @Key("searchTerm")
    String _searchTerm;

    @Key("topic")
    String _topicId;

    public static TagsQuery find(String searchTerm) {
        TagsQuery query = new TagsQuery();
        query._searchTerm = searchTerm;
        return query;
    }

    public TagsQuery inTopic(String topicId) {
        _topicId = topicId;
        return this;
    }
}
