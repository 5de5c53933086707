// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk;

import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;
import im.getsocial.sdk.promocodes.PromoCodesStore;

/** Promo codes made, read and claimed on this device. */
public final class PromoCodes {

    private PromoCodes() {
    }

    public static void create(final PromoCodeContent content, Callback<PromoCode> onSuccess, FailureCallback onFailure) {
        Communities.answer(new Communities.Call<PromoCode>() {
            @Override
            public PromoCode run() throws GetSocialError {
                return PromoCodesStore.create(content, GetSocial.currentUserId());
            }
        }, onSuccess, onFailure);
    }

    public static void get(final String code, Callback<PromoCode> onSuccess, FailureCallback onFailure) {
        Communities.answer(new Communities.Call<PromoCode>() {
            @Override
            public PromoCode run() throws GetSocialError {
                return PromoCodesStore.get(code);
            }
        }, onSuccess, onFailure);
    }

    public static void claim(final String code, Callback<PromoCode> onSuccess, FailureCallback onFailure) {
        Communities.answer(new Communities.Call<PromoCode>() {
            @Override
            public PromoCode run() throws GetSocialError {
                return PromoCodesStore.claim(code);
            }
        }, onSuccess, onFailure);
    }
}
