/*
 * Gson model of a district that product-property lists can use through IProductProperties, showing
 * its name as the item text.
 */
package com.fendetra.modacruzv3.data.request.model.addproduct

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.data.model.init.IProductProperties

data class District(

    @SerializedName("Id") @Expose var id: Int = 0,
    @SerializedName("DistrictName") @Expose var districtName: String? = null,
    @SerializedName("CityId") @Expose var cityId: Int = 0,

    ) : IProductProperties {

    override val itemText: String?
        get() = districtName

    /**
     * The value is the city id, not id, so districts of one city share it.
     */
    override val itemValue: String?
        get() = cityId.toString()
}
