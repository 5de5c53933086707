// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.invites;

import im.getsocial.sdk.json.serializer.Key;

/** A made invite: its text, subject and link. */
public class Invite {

    @Key("subject")
    private final String _subject;

    @Key("text")
    private final String _text;

    @Key("referralUrl")
    private final String _referralUrl;

    Invite(String subject, String text, String referralUrl) {
        _subject = subject;
        _text = text;
        _referralUrl = referralUrl;
    }

    public String getSubject() {
        return _subject;
    }

    public String getText() {
        return _text;
    }

    public String getReferralUrl() {
        return _referralUrl;
    }
}
