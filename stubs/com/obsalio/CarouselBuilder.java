// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.os.Bundle;

import androidx.core.app.NotificationCompat;

/** Builds (and rebuilds on next/previous) the slider, carousel and product discovery notifications. */
interface CarouselBuilder {
    void build(Bundle bundle);

    void build(Bundle bundle, NotificationCompat.Builder builder);
}
