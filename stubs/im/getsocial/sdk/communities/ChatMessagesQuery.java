// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** The messages of one chat. */
public class ChatMessagesQuery {

    @Key("chatId")
    ChatId _chatId;

    public static ChatMessagesQuery messagesInChat(ChatId chatId) {
        ChatMessagesQuery query = new ChatMessagesQuery();
        query._chatId = chatId;
        return query;
    }
}
