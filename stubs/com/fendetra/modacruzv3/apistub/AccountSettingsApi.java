package com.fendetra.modacruzv3.apistub;

final class AccountSettingsApi {
    private AccountSettingsApi() {
    }

    static void register(ApiStub s) {
    }
}
