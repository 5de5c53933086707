/*
 * Declares the filter screen's data layers. Local reads subcategories, special selections and
 * price arrays as Flowables, and Remote fetches body sizes for a category as a Single. Repository
 * starts those loads and reports loading, success or failure through one PublishSubject of Result
 * per load. It also declares setters and subjects for the filter choices the user makes. A
 * PublishSubject does not replay earlier items, so a caller must subscribe to a subject before
 * calling the method that feeds it.
 */
package com.fendetra.modacruzv3.pages.filter.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.filtersize.FilterSizeResponse
import com.fendetra.modacruzv3.data.model.init.PriceArray
import com.fendetra.modacruzv3.data.model.init.SpecialSelection
import com.fendetra.modacruzv3.data.model.init.SubCategory

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface FilterContract {

    interface Local {
        /**
         * The returned Flowable can emit more than once, so a consumer may get several lists from
         * one call.
         */
        fun getSubCategoryLocalData(): Flowable<List<SubCategory>>
        fun getSpecialSelections(): Flowable<List<SpecialSelection>>
        fun getPriceArray(): Flowable<List<PriceArray>>
    }

    interface Remote {
        /**
         * A Single gives exactly one response or one error per call.
         */
        fun getSpecialBodySizes(categoryId: String, rootGenderMode: Int): Single<FilterSizeResponse>
    }

    interface Repository {
        fun fetchSubCategoryLocalData()
        fun getSpecialBodySizes(categoryId: String, rootGenderMode: Int)
        fun getSpecialSelections()

        /**
         * Each of these four subjects belongs to one fetch method of the same name and carries
         * that fetch's loading, success and failure states.
         */
        val subCategoryLocalData: PublishSubject<Result<List<SubCategory>>>
        val getPriceFetchResult: PublishSubject<Result<List<PriceArray>>>
        val specialBodySizeResult: PublishSubject<Result<FilterSizeResponse>>
        val specialSelectionResult: PublishSubject<Result<List<SpecialSelection>>>

        /**
         * This is generic so that every fetch can report its failure through its own subject with
         * one shared routine.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)

        fun getPriceArray()


        // handle product
        fun setSelectedBrands(list: List<Int>)

        fun setSelectedCategories(list: List<Int>)

        fun setSelectedSubCategories(list: List<Int>)

        fun setSpecialSelection(specialSelection: Int)

        fun setPrice(price: Map<String, Int>)

        fun setSize(list: List<Int>)

        fun setColor(color: List<Int>)

        fun setCargo(cargoId: Int)

        fun setDepletedProduct(clearDepletedProduct: Boolean)

        fun setIsProductMineSize(isProductMineSize: Boolean)

        fun setProductStatusResult(productStatus: Int)

        /**
         * The value is nullable so that this subject can also carry a result with no special
         * selection.
         */
        val productSpecialSelectionResult: PublishSubject<Result<Int?>>

        val productBrandResult: PublishSubject<Result<List<Int>>>
        val productCategoryResult: PublishSubject<Result<List<Int>>>
        val productSubCategorResult: PublishSubject<Result<List<Int>>>
        val productColorResult: PublishSubject<Result<List<Int>>>
        val productCargoResult: PublishSubject<Result<Int>>
        val productSizeResult: PublishSubject<Result<List<Int>>>
        val productPriceResult: PublishSubject<Result<Map<String, Int>>>
        val hideDepletedProducts: PublishSubject<Result<Boolean>>
        val isProductMineSize: PublishSubject<Result<Boolean>>
        val productStatusResult: PublishSubject<Result<Int>>
    }

}
