// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.ui.communities.model.tags;

import java.util.regex.Pattern;

/** A hashtag in a text: # and the letters, digits and underscores after it. */
public final class HashtagPattern {

    public static final Pattern pattern = Pattern.compile("#[\\p{L}\\p{N}_]+");

    private HashtagPattern() {
    }
}
