package com.fendetra.modacruzv3.apistub;

final class MessagingApi {
    private MessagingApi() {
    }

    static void register(ApiStub s) {
    }
}
