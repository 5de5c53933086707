package com.fendetra.modacruzv3.apistub;

final class ToslaApi {
    private ToslaApi() {
    }

    static void register(ApiStub s) {
    }
}
