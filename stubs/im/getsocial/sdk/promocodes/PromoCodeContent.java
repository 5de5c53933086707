// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.promocodes;

import im.getsocial.sdk.json.serializer.Key;

import java.util.HashMap;
import java.util.Map;

/** A promo code to make: the code (made up when none), how often it may be claimed, when, its data. */
public class PromoCodeContent {

    @Key("code")
    String _code;

    @Key("maxClaimCount")
    int _maxClaimCount;

    @Key("startDate")
    long _startDate;

    @Key("endDate")
    long _endDate;

    @Key("data")
    Map<String, String> _data = new HashMap<>();

    public static PromoCodeContent createRandomCode() {
        return new PromoCodeContent();
    }

    public static PromoCodeContent createWithCode(String code) {
        PromoCodeContent content = new PromoCodeContent();
        content._code = code;
        return content;
    }

    public PromoCodeContent withMaxClaimCount(int maxClaimCount) {
        _maxClaimCount = maxClaimCount;
        return this;
    }

    public PromoCodeContent withTimeLimit(long startDate, long endDate) {
        _startDate = startDate;
        _endDate = endDate;
        return this;
    }

    public PromoCodeContent addProperty(String key, String value) {
        _data.put(key, value);
        return this;
    }
}
