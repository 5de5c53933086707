// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.content.Context;

import androidx.annotation.NonNull;

/** Shows in-app messages over the current activity. */
interface InAppMessageProvider {
    void show(@NonNull Context context, @NonNull InAppMessage message);

    boolean isShown();
}
