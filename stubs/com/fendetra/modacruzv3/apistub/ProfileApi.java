package com.fendetra.modacruzv3.apistub;

final class ProfileApi {
    private ProfileApi() {
    }

    static void register(ApiStub s) {
    }
}
