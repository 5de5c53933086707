// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio.events.commerce;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

import java.util.List;

/** A purchase: its totals, its line items and how many items they add up to. */
public class ObsalioEventPurchase extends ObsalioEvent {

    @SerializedName("subTotal")
    private final double subTotal;

    @SerializedName("grandTotal")
    private final double grandTotal;

    @SerializedName("items")
    private final List<ObsalioLineItem> lineItems;

    @SerializedName("itemCount")
    private final int itemCount;

    public ObsalioEventPurchase(double subTotal, double grandTotal, List<ObsalioLineItem> lineItems) {
        this.subTotal = subTotal;
        this.grandTotal = grandTotal;
        this.lineItems = lineItems;
        int count = 0;
        if (lineItems != null) {
            for (ObsalioLineItem item : lineItems) {
                count += item.getCount();
            }
        }
        this.itemCount = count;
    }

    @Override
    public String eventCode() {
        return "n:pr";
    }
}
