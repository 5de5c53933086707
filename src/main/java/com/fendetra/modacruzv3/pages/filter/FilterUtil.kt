/*
 * Converts brand, colour, price, subcategory and category data into plain string lists, and packs
 * the selected filter values into a request parameter map. Each converter copies the value of each
 * element in input order. getFilterParams then takes such lists and puts every filter key into the
 * map, with an empty JSONArray standing in for any filter that is absent.
 */
package com.fendetra.modacruzv3.pages.filter

import com.fendetra.modacruzv3.data.model.init.Brand
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.data.model.init.SubCategory
import com.fendetra.modacruzv3.data.request.model.addproduct.ProductColor
import org.json.JSONArray

object FilterUtil {


    /**
     * The !! on each value makes this throw NullPointerException as soon as any brand has a null
     * value, so no partial list is returned.
     */
    fun getBrandsAsStringArray(allBrands: ArrayList<Brand>): ArrayList<String> {

        return ArrayList<String>(allBrands.size).apply {
            allBrands.forEach {
                add(it.value!!)
            }
        }

    }


    fun getColorsAsStringArray(allColors: ArrayList<ProductColor>): ArrayList<String> {

        return ArrayList<String>(allColors.size).apply {
            allColors.forEach {
                add(it.value!!)
            }
        }

    }


    /**
     * Example: [100, 250] becomes ["100", "250"]; an empty array gives an empty list.
     */
    fun getPricesAsStringArray(allPrices: IntArray): ArrayList<String> {

        return ArrayList<String>(allPrices.size).apply {
            allPrices.forEach {
                add(it.toString())
            }
        }


    }

    fun getSubCategoryAsStringArray(subCategories: List<SubCategory>): ArrayList<String> {

        return ArrayList<String>(subCategories.size).apply {
            subCategories.forEach {
                add(it.value!!)
            }
        }

    }


    fun getCategoryAsStringArray(category: Category): ArrayList<String> {

        // Capacity 1 because the result always holds exactly the single category value.
        return ArrayList<String>(1).apply {
            add(category.value!!)
        }
    }


    /**
     * Every filter key is always written, so a missing filter shows up as an empty JSONArray
     * rather than an absent key; ItemType and IsFilterEnable are fixed values.
     */
    fun getFilterParams(
        categories: ArrayList<String>?, brands: ArrayList<String>?, prices: ArrayList<String>?,
        colors: ArrayList<String>?, subCategories: ArrayList<String>?, sizes: ArrayList<String>?,
        cargo: String?, condition: String?): HashMap<*, *> {

        return HashMap<String, Any>().apply {

            put("ItemType", 2)
            put("IsFilterEnable", "true")
            // filters
            if (categories != null && categories.size > 0)
                put("Categories", categories)
            else
                put("Categories", JSONArray())

            if (brands != null && brands.size > 0)
                put("Brands", brands)
            else
                put("Brands", JSONArray())

            if (prices != null && prices.size > 0)
                put("Prices", prices)
            else
                put("Prices", JSONArray())

            if (colors != null && colors.size > 0)
                put("Colors", colors)
            else
                put("Colors", JSONArray())

            // Trimming drops every character up to and including space, so a cargo made only of
            // spaces or control characters counts as empty; otherwise the untrimmed string is
            // stored as a single value, not a list. Example: "  " yields an empty JSONArray.
            if (cargo != null && cargo.trim { it <= ' ' } != "")
                put("Cargos", cargo)
            else
                put("Cargos", JSONArray())

            if (condition != null && condition.trim { it <= ' ' } != "")
                put("Conditions", condition)
            else
                put("Conditions", JSONArray())

            if (subCategories != null && subCategories.size > 0)
                put("SubCategories", subCategories)
            else
                put("SubCategories", JSONArray())

            if (sizes != null && sizes.size > 0)
                put("Sizes", sizes)
            else
                put("Sizes", JSONArray())
        }

    }
}
