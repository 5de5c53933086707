package com.fendetra.modacruzv3.apistub;

final class SocialApi {
    private SocialApi() {
    }

    static void register(ApiStub s) {
    }
}
