// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio.events.commerce;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

/** A product page was viewed. */
public class ObsalioEventProductView extends ObsalioEvent {

    @SerializedName("product")
    private final ObsalioProduct product;

    public ObsalioEventProductView(ObsalioProduct product) {
        this.product = product;
    }

    @Override
    public String eventCode() {
        return "n:pv";
    }
}
