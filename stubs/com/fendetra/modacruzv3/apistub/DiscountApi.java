package com.fendetra.modacruzv3.apistub;

final class DiscountApi {
    private DiscountApi() {
    }

    static void register(ApiStub s) {
    }
}
