/*
 * An empty consumer: each Unit it receives is ignored without effect.
 */
package com.fendetra.modacruzv3.pages.addproduct

import io.reactivex.functions.Consumer

object CompressImageDoneConsumer : Consumer<Unit> {

    override fun accept(t: Unit?) {
    }
}
