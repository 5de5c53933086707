// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio.events.commerce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A product in a commerce event: id, name and price, with its brand and keywords when known. */
public class ObsalioProduct {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private double price;

    @SerializedName("brandId")
    private String brandId;

    @SerializedName("brandName")
    private String brandName;

    @SerializedName("keywords")
    private List<String> keywords;

    private ObsalioProduct() {
    }

    public static class Builder {
        private final ObsalioProduct product = new ObsalioProduct();

        public Builder(String id, String name, double price) {
            product.id = id;
            product.name = name;
            product.price = price;
        }

        public Builder setBrandId(String brandId) {
            product.brandId = brandId;
            return this;
        }

        public Builder setBrandName(String brandName) {
            product.brandName = brandName;
            return this;
        }

        public Builder setKeywords(List<String> keywords) {
            product.keywords = keywords;
            return this;
        }

        public ObsalioProduct build() {
            return product;
        }
    }
}
