/*
 * An empty consumer: accepting its Unit signal has no effect at all.
 */
package com.fendetra.modacruzv3.pages.addproduct

import io.reactivex.functions.Consumer

object SendAllImageDoneConsumer : Consumer<Unit> {
    override fun accept(t: Unit?) {
    }
}
