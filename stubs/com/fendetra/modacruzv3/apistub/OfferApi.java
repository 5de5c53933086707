package com.fendetra.modacruzv3.apistub;

final class OfferApi {
    private OfferApi() {
    }

    static void register(ApiStub s) {
    }
}
