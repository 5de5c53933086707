package com.fendetra.modacruzv3.apistub;

final class CheckoutApi {
    private CheckoutApi() {
    }

    static void register(ApiStub s) {
    }
}
