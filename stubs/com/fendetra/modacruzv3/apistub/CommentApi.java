package com.fendetra.modacruzv3.apistub;

final class CommentApi {
    private CommentApi() {
    }

    static void register(ApiStub s) {
    }
}
