/*
 * An empty consumer: receiving its Unit completion signal does nothing.
 */
package com.fendetra.modacruzv3.pages.addproduct

import io.reactivex.functions.Consumer

object CompressAllImagesDoneConsumer : Consumer<Unit>{
    override fun accept(t: Unit?) {
    }
}
