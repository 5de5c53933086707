package com.fendetra.modacruzv3.core.utils

import android.content.Context
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.constants.Url

/**
 * Addresses of the site's pages that the app opens in a web view.
 */
object URLManager {

    /**
     * The page paths come from string resources and are joined to the API address by createUrl.
     */
    fun getPTTCampaignURL(context: Context): String = Url.createUrl(context.getString(R.string.url_ptt_campaign))

    fun getAddProductRulesURL(context: Context): String = Url.createUrl(context.getString(R.string.url_add_product_rules))

    /**
     * Ends with the order id's parameter name: the caller appends the id.
     */
    fun getOrderAgreements(context: Context): String = Url.createUrl(context.getString(R.string.url_order_agreements))
}
