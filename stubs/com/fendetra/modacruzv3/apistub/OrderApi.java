package com.fendetra.modacruzv3.apistub;

final class OrderApi {
    private OrderApi() {
    }

    static void register(ApiStub s) {
    }
}
