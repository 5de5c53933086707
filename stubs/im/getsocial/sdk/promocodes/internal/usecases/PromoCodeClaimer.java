// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.promocodes.internal.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.PromoCodes;
import im.getsocial.sdk.promocodes.PromoCode;

/** Claims a promo code for an action (as PromoCodes.claim). */
public class PromoCodeClaimer {
    public void claim(String code, Callback<PromoCode> onSuccess, FailureCallback onFailure) {
        PromoCodes.claim(code, onSuccess, onFailure);
    }
}
