package com.fendetra.modacruzv3.extension

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * An event bus of LiveData, one channel per event class. A sticky event stays in its channel and
 * reaches observers that come later too.
 */
object LiveBus {

    /**
     * Keyed by the event's exact class, so a subclass event goes to its own channel.
     */
    private val channels = HashMap<Class<*>, StickyLiveData<*>>()

    /**
     * Synchronized so that threads asking for a new class at once share one channel.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T : Any> get(eventClass: Class<T>): StickyLiveData<T> =
        channels.getOrPut(eventClass) { StickyLiveData<T>() } as StickyLiveData<T>

    /**
     * Posts the event on its class's channel; it can be posted from any thread.
     */
    fun <T : Any> setAndSendSticky(event: T) {
        get(event.javaClass).postValue(event)
    }

    class StickyLiveData<T> : MutableLiveData<T>() {

        /**
         * Observes without a lifecycle; the last event sent, if any, is delivered at once.
         */
        fun observeForeverSticky(observer: Observer<T>) {
            // The observer is kept until it is removed by hand.
            observeForever(observer)
        }
    }
}
