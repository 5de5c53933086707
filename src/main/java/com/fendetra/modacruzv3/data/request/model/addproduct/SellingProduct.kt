/*
 * Holds the data a seller enters for a product listing, with a Gson name on each field so the
 * object can be serialized as JSON or with Java serialization. The screens fill the nullable
 * fields. isValid then checks them in a fixed order and returns either the first warning text or
 * an empty string. asParams turns the same fields into a flat string map of request keys,
 * including photo paths, uploaded image URLs as a JSON array, and fallback Size and RootCategory
 * values. photoList must be non-null before either is called, because both read it with the !!
 * operator.
 */
package com.fendetra.modacruzv3.data.request.model.addproduct

import android.content.Context
import android.text.TextUtils

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.ViewUtils
import com.fendetra.modacruzv3.data.model.init.Brand
import com.fendetra.modacruzv3.data.model.init.CargoType
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.data.model.init.City
import com.fendetra.modacruzv3.data.model.init.Color
import com.fendetra.modacruzv3.data.model.init.ProductUsageStatus
import com.fendetra.modacruzv3.data.model.init.RootCategory
import com.fendetra.modacruzv3.data.model.init.SizeX
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryTabData

import java.io.Serializable

class SellingProduct : Serializable {
    @SerializedName("productDescription")
    var productDescription: String? = null

    @SerializedName("productTitle")
    var productTitle: String? = null

    @SerializedName("photoList")
    var photoList: List<PhotoItemModel>? = null

    @SerializedName("invoiceTcNo")
    var invoiceTcNo: String? = null

    @SerializedName("invoicePhone")
    var invoicePhone: String? = null

    @SerializedName("unitPrice")
    var unitPrice: String? = null

    @SerializedName("originalPrice")
    var originalPrice: String? = null

    @SerializedName("sellingPrice")
    var sellingPrice: String? = null

    @SerializedName("originalCode")
    var originalCode: String? = null

    @SerializedName("category")
    var category: Category? = null

    @SerializedName("rootCategory")
    var rootCategory: RootCategory? = null

    @SerializedName("subCategory")
    var subCategory: SubCategoryTabData? = null

    @SerializedName("city")
    var city: City? = null

    @SerializedName("district")
    var district: District? = null

    @SerializedName("cargoType")
    var cargoType: CargoType? = null

    @SerializedName("size")
    var size: SizeX? = null

    @SerializedName("brand")
    var brand: Brand? = null

    @SerializedName("productColor")
    var productColor: Color? = null

    @SerializedName("productUsageStatus")
    var productUsageStatus: ProductUsageStatus? = null

    @SerializedName("invoiceName")
    var invoiceName: String? = null

    @SerializedName("invoiceSurname")
    var invoiceSurname: String? = null

    @SerializedName("invoiceAddress")
    var invoiceAddress: String? = null

    /**
     * Defaults to "0", and asParams always sends it as ProductId, even when no id was assigned.
     */
    @SerializedName("productId")
    var productId = "0"
    /**
     * Defaults to "0", so until it is changed, isCompany returns "0" and asParams sends
     * ud_userType as "0". isValid asks for extra company fields only when the value is "1" or "2".
     */
    @SerializedName("userType")
    var userType: String? = "0"

    /**
     * The company fields start as empty strings rather than null. Until they are filled, asParams
     * leaves out their keys and isValid treats them as empty.
     */
    @SerializedName("companyName")
    var companyName : String? = ""

    @SerializedName("kepAddress")
    var kepAddress : String? = ""

    @SerializedName("mersisNo")
    var mersisNo : String? = ""

    @SerializedName("companyTax")
    var companyTax : String? = ""


    @SerializedName("companyTaxNo")
    var companyTaxNo : String? = ""

    /**
     * Returns the raw userType code, not a Boolean. A null userType reads as "0".
     */
    fun isCompany(): String {
        return userType ?: "0"
    }

    /**
     * Only stores the code. It has no effect on params or validation until asParams or isValid is
     * called.
     */
    fun setCompany(userType: String) {
        this.userType = userType
    }


    /**
     * Builds a new map on every read, so later changes to the fields show up in the next read.
     * Most keys are added only when their field is set, so the request leaves those values out
     * instead of sending blanks.
     */
    val asParams: HashMap<String, String>
        get() {
            val hashMap = HashMap<String, String>()
            var i = 0;
            // Each photo gets the key file followed by its position in photoList. A compressed
            // path wins over the original path, and a photo with neither path still takes its slot
            // with an empty string. For example, with photos [compressed only, imagePath only,
            // neither], the keys are file0=compressed, file1=imagePath and file2="".
            for (photoModel in photoList!!) {
                if (photoModel.compressedImagePath == null && photoModel.imagePath == null) {
                    hashMap["file$i"] = ""
                } else {
                    hashMap["file$i"] =
                        if (photoModel.compressedImagePath != null) photoModel.compressedImagePath!! else photoModel.imagePath!!
                }
                i++
            }

            if (invoiceAddress != null && invoiceAddress != "") {
                hashMap["ud_adres"] = invoiceAddress!!
            }

            if (brand != null) {
                hashMap["Brand"] = brand!!.value;
            }
            // Any cargoType that is set sends CargoPaid as "1"; the cargoType's own contents are
            // not read.
            if (cargoType != null) {
                hashMap["CargoPaid"] = "1"
            }

            if (category != null) {
                hashMap["Category"] = category!!.value!!

            }
            if (city != null) {
                hashMap["CityId"] = city!!.value!!
            }

            if (district != null) {
                hashMap["DistrictId"] = "" + district!!.id
            }
            if (productColor != null) {
                hashMap["Color"] = productColor!!.value!!
            }
            // RootCategory comes from the selected category's root. Without a category it falls
            // back to "1", so this key is always present.
            if (category != null) {
                hashMap["RootCategory"] = "" + category!!.root
            } else {
                hashMap["RootCategory"] = "1"
            }
            if (subCategory != null) {
                hashMap["SubCategory"] = "" + subCategory!!.value
            }
            // Size is always sent. A missing size, or one whose value is "0", is replaced by "71".
            // Any other value is passed through, so a size of "38" sends "38".
            if (size != null) {
                if (size!!.value != "0") {
                    hashMap["Size"] = size!!.value!!;
                } else {
                    hashMap["Size"] = "71"

                }
            } else {
                hashMap["Size"] = "71"
            }

            if (productDescription != null && productDescription != "") {
                hashMap["Description"] = productDescription!!
            }

            if (invoiceName != null && invoiceName != "") {
                hashMap["ud_name"] = invoiceName!!
            }

            if (invoiceSurname != null && invoiceSurname != "") {
                hashMap["ud_surname"] = invoiceSurname!!
            }

            if (productTitle != null && productTitle != "") {
                hashMap["Title"] = productTitle!!
            }

            if (invoiceTcNo != null && invoiceTcNo != "") {
                hashMap["ud_tckn"] = invoiceTcNo!!
            }


            if (invoicePhone != null && invoicePhone != "") {
                hashMap["ud_phone"] = invoicePhone!!
            }

            // Both prices are parsed to a float by ViewUtils and formatted back by it, so the
            // server gets that helper's format and not the raw text the user typed.
            if (originalPrice != null && originalPrice != "") {
                hashMap["OriginalPrice"] = ViewUtils.convertFloatToPrice(ViewUtils.convertPriceToFloat(originalPrice!!))
            }

            if (unitPrice != null && unitPrice != "") {
                hashMap["ListPrice"] = ViewUtils.convertFloatToPrice(ViewUtils.convertPriceToFloat(unitPrice!!))
            }

            if (productUsageStatus != null) {
                hashMap["Tagged"] = "" + productUsageStatus!!.value!!;
            }
            if (originalCode != null && originalCode != "") {
                hashMap["StockNumber"] = originalCode!!
            }

            if (companyName != null && companyName != "") {
                hashMap["ud_companyName"] = companyName!!
            }
            if (companyTax != null && companyTax != "") {
                hashMap["ud_companyTaxOffice"] = companyTax!!
            }
            if (companyTaxNo != null && companyTaxNo != "") {
                hashMap["ud_companyTaxNumber"] = companyTaxNo!!
            }
            if (kepAddress != null && kepAddress != "") {
                hashMap["ud_companyEmail"] = kepAddress!!
            }
            if (mersisNo != null && mersisNo != "") {
                hashMap["ud_companyMersisNo"] = mersisNo!!
            }
            // Because userType defaults to "0", this key is present unless userType was set to
            // null or an empty string.
            if (userType != null && userType != "") {
                hashMap["ud_userType"] = userType.toString()
            }

            // Only photos with a non-null uploadedUrl go into this list, so it can be shorter
            // than photoList; an empty result is still sent as "[]" because the key is always set.
            val arrayList = ArrayList<String>()
            for (photoModel in photoList!!) {
                if (photoModel.uploadedUrl != null) {
                    arrayList.add(photoModel.uploadedUrl!!)
                }
            }
            // The URL list is sent as one JSON array string. For example, two URLs a and b produce
            // ["a","b"], and no URLs produce [].
            val gson = GsonBuilder().create()
            hashMap["imageNameList"] = gson.toJson(arrayList)
            hashMap["HasProductImages"] = "true"
            hashMap["ProductId"] = productId


            return hashMap
        }


    /**
     * Returns the warning for the first failed check, in this order: images, category, brand,
     * description, prices, invoice, then company and usage rules. An empty string means every
     * check passed. Callers should read a non-empty result as an error message to show.
     */
    fun isValid(context: Context): String {
        if (!isValidImages(context)) {
            return context.resources.getString(R.string.warning_enazbir_resim)
        }

        // A subcategory and a size must be chosen as well. Any one of the three being missing
        // gives the same category warning.
        if (category == null || subCategory == null || size == null) {
            return context.resources.getString(R.string.warning_kategori_secimi_yap)
        }

        if (brand == null) {
            return context.resources.getString(R.string.warning_ne_satiyorsun)
        }

        if (TextUtils.isEmpty(productTitle) || TextUtils.isEmpty(productDescription) || productColor == null
            || productUsageStatus == null
        ) {
            return context.resources.getString(R.string.warning_aciklama_doldur)
        }

        if (TextUtils.isEmpty(originalPrice) || TextUtils.isEmpty(unitPrice)) {
            return context.resources.getString(R.string.warning_fiyat_bilgisi_doldur)
        }

        if (city == null || district == null || TextUtils.isEmpty(invoiceName) ||
            TextUtils.isEmpty(invoiceSurname) || TextUtils.isEmpty(invoiceTcNo) || TextUtils.isEmpty(invoiceAddress) ||
            TextUtils.isEmpty(invoicePhone)
        ) {
            return context.resources.getString(R.string.warning_fatura_bilgisi_doldur)
        }

        // city is non-null here, because the check above returned when it was null. A city or
        // district that is present but has value "0" or id 0 still counts as not selected.
        if (city!!.value == "0") {
            return context.resources.getString(R.string.warning_fatura_bilgisi_doldur)
        }
        if (district?.id == 0) {
            return context.resources.getString(R.string.warning_fatura_bilgisi_doldur)
        }

       // A null userType skips the company checks entirely. Value "2" requires all five company
       // fields, and value "1" requires only name, tax office and tax number.
       if (userType != null) {
           if (userType == "2") {
               if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(companyTax) || TextUtils.isEmpty(companyTaxNo) || TextUtils.isEmpty(kepAddress)
                   || TextUtils.isEmpty(mersisNo)
               ) {
                   return context.resources.getString(R.string.warning_fatura_bilgisi_doldur)
               }
           } else if (userType == "1") {
               if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(companyTax) || TextUtils.isEmpty(companyTaxNo)
               ) {
                   return context.resources.getString(R.string.warning_fatura_bilgisi_doldur)
               }
           }
       }

        // A product whose usage status value is "2" is rejected when userType is "0". It gets the
        // same invoice warning as a missing field.
        if (userType != null) {
            if (productUsageStatus != null) {
                if (productUsageStatus!!.value == "2" && userType == "0") {
                    return context.resources.getString(R.string.warning_fatura_bilgisi_doldur)
                }
            }
        }
        return ""
    }

    private val isValidImages: Boolean
        private get() = photoList!!.size >= 2

    // At least two photos must have an upload URL
    private fun isValidImages(context: Context): Boolean {
        // Counts the photos whose uploadURL is non-null. For example, three photos with only one
        // URL give a count of 1, and the check fails.
        var selectedItemCount = 0
        for (i in photoList!!) {
            if (i.uploadURL != null)
                selectedItemCount++
        }
        return if (selectedItemCount >= 2) true else false
    }


}
