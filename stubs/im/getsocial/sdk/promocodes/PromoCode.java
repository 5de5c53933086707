// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.promocodes;

import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.json.serializer.Key;

import java.util.HashMap;
import java.util.Map;

/** A promo code: its code, who made it, its limits and how often it was claimed. */
public class PromoCode {

    @Key("code")
    final String _code;

    @Key("creator")
    final User _creator;

    @Key("maxClaimCount")
    final int _maxClaimCount;

    @Key("claimCount")
    int _claimCount;

    @Key("startDate")
    final long _startDate;

    @Key("endDate")
    final long _endDate;

    @Key("data")
    final Map<String, String> _data;

    PromoCode(String code, User creator, PromoCodeContent content) {
        _code = code;
        _creator = creator;
        _maxClaimCount = content._maxClaimCount;
        _startDate = content._startDate;
        _endDate = content._endDate;
        _data = new HashMap<>(content._data);
    }

    /** A copy of the code as it is now. */
    PromoCode copy() {
        PromoCode copy = new PromoCode(_code, _creator, PromoCodeContent.createWithCode(_code)
                .withMaxClaimCount(_maxClaimCount).withTimeLimit(_startDate, _endDate));
        copy._data.putAll(_data);
        copy._claimCount = _claimCount;
        return copy;
    }

    public String getCode() {
        return _code;
    }

    public int getClaimCount() {
        return _claimCount;
    }

    /** Claimable now: within its time limit and under its claim limit (0 means no limit). */
    boolean isClaimable(long nowSeconds) {
        boolean started = _startDate == 0 || nowSeconds >= _startDate;
        boolean notEnded = _endDate == 0 || nowSeconds <= _endDate;
        boolean underLimit = _maxClaimCount == 0 || _claimCount < _maxClaimCount;
        return started && notEnded && underLimit;
    }

    @Override
    public String toString() {
        return "PromoCode{code=" + _code + ", claimCount=" + _claimCount + "}";
    }
}
