// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** Groups, all or those whose title holds the text, or those a user is a member of. */
public class GroupsQuery {

    @Key("searchTerm")
    String _searchTerm;

    @Key("memberId")
    UserId _memberId;

    public static GroupsQuery all() {
        return new GroupsQuery();
    }

    public static GroupsQuery find(String searchTerm) {
        GroupsQuery query = new GroupsQuery();
        query._searchTerm = searchTerm;
        return query;
    }

    public GroupsQuery byMember(UserId userId) {
        _memberId = userId;
        return this;
    }
}
