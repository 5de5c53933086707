// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.iap;

import im.getsocial.sdk.json.serializer.Key;

/** An in-app purchase to track: the product, its price and currency, the transaction. */
public class PurchaseData {

    @Key("productId")
    public String productId;

    @Key("productTitle")
    public String productTitle;

    @Key("price")
    public double price;

    @Key("priceCurrency")
    public String priceCurrency;

    @Key("purchaseId")
    public String purchaseId;

    @Key("purchaseDate")
    public long purchaseDate;
}
