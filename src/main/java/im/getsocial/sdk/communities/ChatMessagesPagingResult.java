/*
 * Holds one page of chat messages returned for a query, together with the cursors for the next
 * page, the previous page and a refresh.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

import java.util.List;

public class ChatMessagesPagingResult {

    @Key("entries")
    private final List<ChatMessage> _entries;

    @Key("next")
    private final String _next;

    @Key("previous")
    private final String _previous;

    @Key("refreshCursor")
    private final String _refreshCursor;


    public ChatMessagesPagingResult(List<ChatMessage> entries, String next, String previous, String refreshCursor) {
        _entries = entries;
        _next = next;
        _previous = previous;
        _refreshCursor = refreshCursor;
    }

    public List<ChatMessage> getEntries() {
        return _entries;
    }

    /**
     * The accessor names differ from the JSON keys, so nextMessagesCursor reads the "next" key and
     * previousMessagesCursor reads the "previous" key.
     */
    public String nextMessagesCursor() {
        return _next;
    }

    public String previousMessagesCursor() {
        return _previous;
    }

    public String refreshCursor() {
        return _refreshCursor;
    }
}
