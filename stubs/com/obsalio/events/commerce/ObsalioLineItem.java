// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio.events.commerce;

import com.google.gson.annotations.SerializedName;

/** One line of a purchase: the product, its unit price and how many were bought. */
public class ObsalioLineItem {

    @SerializedName("id")
    private String productId;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private double price;

    @SerializedName("count")
    private int count;

    @SerializedName("brandId")
    private String brandId;

    @SerializedName("brandName")
    private String brandName;

    @SerializedName("campaignId")
    private String campaignId;

    private ObsalioLineItem() {
    }

    int getCount() {
        return count;
    }

    public static class Builder {
        private final ObsalioLineItem item = new ObsalioLineItem();

        public Builder(String productId, String name, double price, int count) {
            item.productId = productId;
            item.name = name;
            item.price = price;
            item.count = count;
        }

        public Builder setBrandId(String brandId) {
            item.brandId = brandId;
            return this;
        }

        public Builder setBrandName(String brandName) {
            item.brandName = brandName;
            return this;
        }

        public Builder setCampaignId(String campaignId) {
            item.campaignId = campaignId;
            return this;
        }

        public ObsalioLineItem build() {
            return item;
        }
    }
}
