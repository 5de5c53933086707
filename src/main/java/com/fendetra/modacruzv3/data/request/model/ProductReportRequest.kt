/*
 * Three required strings naming the reported listing, the reason and any added text.
 */
package com.fendetra.modacruzv3.data.request.model

data class ProductReportRequest(

    //body
    val ReportListingId: String,
    val ReportReasonId: String,
    val ReportAdditionalText: String

)
