/*
 * An empty consumer: the Unit value it receives triggers no action.
 */
package com.fendetra.modacruzv3.pages.addproduct

import io.reactivex.functions.Consumer

object GetImageUploadUrlsDoneConsumer : Consumer<Unit> {
    override fun accept(t: Unit?) {
    }
}
