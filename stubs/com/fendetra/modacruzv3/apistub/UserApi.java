package com.fendetra.modacruzv3.apistub;

final class UserApi {
    private UserApi() {
    }

    static void register(ApiStub s) {
    }
}
