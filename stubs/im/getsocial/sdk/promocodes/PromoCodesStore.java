// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.promocodes;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.CommunitiesAccessor;
import im.getsocial.sdk.communities.CommunitiesStore;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** The promo codes made on this device and their claims. */
public final class PromoCodesStore {

    private static final Map<String, PromoCode> CODES = new HashMap<>();

    private PromoCodesStore() {
    }

    public static PromoCode create(PromoCodeContent content, String userId) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            String code = content._code != null ? content._code
                    : UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase(Locale.ROOT);
            if (CODES.containsKey(code)) {
                throw new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, "Promo code " + code + " exists");
            }
            PromoCode promoCode = new PromoCode(code, CommunitiesAccessor.user(userId), content);
            CODES.put(code, promoCode);
            return promoCode.copy();
        }
    }

    public static PromoCode get(String code) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            return find(code).copy();
        }
    }

    public static PromoCode claim(String code) throws GetSocialError {
        synchronized (CommunitiesStore.LOCK) {
            PromoCode promoCode = find(code);
            if (!promoCode.isClaimable(System.currentTimeMillis() / 1000)) {
                throw new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, "Promo code " + code + " can't be claimed");
            }
            promoCode._claimCount++;
            return promoCode.copy();
        }
    }

    private static PromoCode find(String code) throws GetSocialError {
        PromoCode promoCode = CODES.get(code);
        if (promoCode == null) {
            throw new GetSocialError(GetSocialError.NOT_FOUND, "No promo code " + code);
        }
        return promoCode;
    }
}
