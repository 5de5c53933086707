// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio.events.commerce;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

/** A product was taken out of the cart: the product and the count. */
public class ObsalioEventCartRemoveProduct extends ObsalioEvent {

    @SerializedName("product")
    private final ObsalioProduct product;

    @SerializedName("count")
    private final int count;

    public ObsalioEventCartRemoveProduct(ObsalioProduct product, int count) {
        this.product = product;
        this.count = count;
    }

    @Override
    public String eventCode() {
        return "n:crm";
    }
}
