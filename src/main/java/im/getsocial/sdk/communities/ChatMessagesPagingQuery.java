/*
 * Wraps a message query with paging options, such as a page size and cursors for moving forward or
 * back, each set through chainable setters.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

public class ChatMessagesPagingQuery {

    @Key("previousMessages")
    private String _previousMessages;

    @Key("nextMessages")
    private String _nextMessages;

    /**
     * Defaults to 20 when withLimit is not called. withLimit stores any int without a range check.
     */
    @Key("limit")
    private int _limit = 20;

    @Key("query")
    private ChatMessagesQuery _query;

    public ChatMessagesPagingQuery(ChatMessagesQuery query) {
        _query = query;
    }

    public ChatMessagesPagingQuery withLimit(int limit) {
        _limit = limit;

        return this;
    }

    /**
     * Both cursors stay null until they are set.
     */
    public ChatMessagesPagingQuery withNextMessagesCursor(String cursor) {
        _nextMessages = cursor;

        return this;
    }

    public ChatMessagesPagingQuery withPreviousMessagesCursor(String cursor) {
        _previousMessages = cursor;

        return this;
    }


    public ChatMessagesQuery getQuery() {
        return _query;
    }

    public int getLimit() {
        return _limit;
    }

    public String getNextMessagesCursor() {
        return _nextMessages;
    }

    public String getPreviousMessagesCursor() {
        return _previousMessages;
    }
}
