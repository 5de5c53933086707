package com.fendetra.modacruzv3.apistub;

final class DiscoverApi {
    private DiscoverApi() {
    }

    static void register(ApiStub s) {
    }
}
