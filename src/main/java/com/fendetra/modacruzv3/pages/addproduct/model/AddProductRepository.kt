/*
 * Backs the add-product screen by loading lookup lists from local storage and calling remote
 * endpoints, then publishing each outcome on its own PublishSubject as a Result. Most methods
 * follow one pattern: mark the subject as loading, run the source through performOnBackOutOnMain,
 * push the value with success or pass the throwable to handleError, and add the subscription to
 * the shared CompositeDisposable so its owner can dispose all pending work together.
 * getProductInit and uploadPhoto instead return their Single for the caller to subscribe to.
 * getEditProduct chains several cached lists to rebuild a SellingProduct from fetched product
 * detail data.
 */
package com.fendetra.modacruzv3.pages.addproduct.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.ViewUtils
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.BaseResponse
import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.addproductinit.AddProductInitResponse
import com.fendetra.modacruzv3.data.model.commission.CommissionResponse
import com.fendetra.modacruzv3.data.model.districts.DistrictsResponse
import com.fendetra.modacruzv3.data.model.init.CargoType
import com.fendetra.modacruzv3.data.model.init.City
import com.fendetra.modacruzv3.data.model.init.Color
import com.fendetra.modacruzv3.data.model.init.CommissionArray
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.init.ProductUsageStatus
import com.fendetra.modacruzv3.data.model.init.RootCategory
import com.fendetra.modacruzv3.data.model.init.SizeX
import com.fendetra.modacruzv3.data.model.init.UserDetail
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.pricerange.PriceRangeResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailData
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryTabData
import com.fendetra.modacruzv3.data.model.submitproduct.SubmitProductResponse
import com.fendetra.modacruzv3.data.request.model.addproduct.PhotoItemModel
import com.fendetra.modacruzv3.data.request.model.addproduct.SellingProduct
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import timber.log.Timber

class AddProductRepository(
    private val local: AddProductDataContract.Local,
    private val remote: AddProductDataContract.Remote,
    private val localCategory: CategoryListDataContract.Local,
    private val localBrand: BrandListDataContract.Local,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : AddProductDataContract.Repository
{
    // Each subject is a hot stream with no replay, so a screen must subscribe through the matching
    // getter before starting the load, or it misses that load's emissions.
    private val deleteProductResponseResult: PublishSubject<Result<BaseResponse>> =
        PublishSubject.create<Result<BaseResponse>>()
    private val fillProductResult: PublishSubject<Result<SellingProduct>> =
        PublishSubject.create<Result<SellingProduct>>()
    private val addProductResult: PublishSubject<Result<SubmitProductResponse>> =
        PublishSubject.create<Result<SubmitProductResponse>>()
    private val cityListResult: PublishSubject<Result<List<City>>> =
        PublishSubject.create<Result<List<City>>>()
    private val districtListResult: PublishSubject<Result<DistrictsResponse>> =
        PublishSubject.create<Result<DistrictsResponse>>()
    private val generalSettingsFetchResult: PublishSubject<Result<GeneralSetting>> =
        PublishSubject.create<Result<GeneralSetting>>()
    private val cargoTypeListResult: PublishSubject<Result<List<CargoType>>> =
        PublishSubject.create<Result<List<CargoType>>>()
    private val statusListResult: PublishSubject<Result<List<ProductUsageStatus>>> =
        PublishSubject.create<Result<List<ProductUsageStatus>>>()
    private val colorListResult: PublishSubject<Result<List<Color>>> =
        PublishSubject.create<Result<List<Color>>>()
    private val productInitFetchResult: PublishSubject<Result<AddProductInitResponse>> =
        PublishSubject.create<Result<AddProductInitResponse>>()
    private val uploadPhotoFetchResult: PublishSubject<Result<Any>> =
        PublishSubject.create<Result<Any>>()
    private val productDetailResult: PublishSubject<Result<ProductDetailResponse>> =
        PublishSubject.create<Result<ProductDetailResponse>>()
    private val commissionArrayResult: PublishSubject<Result<List<CommissionArray>>> =
        PublishSubject.create<Result<List<CommissionArray>>>()
    private val commissionData: PublishSubject<Result<GenericResponse<CommissionResponse>>> =
        PublishSubject.create<Result<GenericResponse<CommissionResponse>>>()
    private val saveUserDetailFetchResult: PublishSubject<Result<BaseBooleanResponse>> =
        PublishSubject.create<Result<BaseBooleanResponse>>()
    private val getMeResult: PublishSubject<Result<LoginResponse>> =
        PublishSubject.create<Result<LoginResponse>>()
    private val userDetailFetchResult: PublishSubject<Result<UserDetail?>> =
        PublishSubject.create<Result<UserDetail?>>()
    private val priceRangeResult: PublishSubject<Result<PriceRangeResponse>> =
        PublishSubject.create<Result<PriceRangeResponse>>()

    // Getters hand out the subjects themselves rather than read-only views, so a caller could also
    // push values into them.
    override fun getDeleteProductResponseResult(): PublishSubject<Result<BaseResponse>>
    {
        return deleteProductResponseResult
    }

    override fun getFillProductResult(): PublishSubject<Result<SellingProduct>>
    {
        return fillProductResult
    }

    override fun getAddProductResult(): PublishSubject<Result<SubmitProductResponse>>
    {
        return addProductResult
    }

    override fun getCityListResult(): PublishSubject<Result<List<City>>>
    {
        return cityListResult
    }

    override fun getDistrictListResult(): PublishSubject<Result<DistrictsResponse>>
    {
        return districtListResult
    }

    override fun getGeneralSettingsFetchResult(): PublishSubject<Result<GeneralSetting>>
    {
        return generalSettingsFetchResult
    }

    override fun getCargoTypeListResult(): PublishSubject<Result<List<CargoType>>>
    {
        return cargoTypeListResult
    }

    override fun getStatusListResult(): PublishSubject<Result<List<ProductUsageStatus>>>
    {
        return statusListResult
    }

    override fun getColorListResult(): PublishSubject<Result<List<Color>>>
    {
        return colorListResult
    }

    override fun getProductInitFetchResult(): PublishSubject<Result<AddProductInitResponse>>
    {
        return productInitFetchResult
    }

    override fun getUploadPhotoFetchResult(): PublishSubject<Result<Any>>
    {
        return uploadPhotoFetchResult
    }

    override fun getProductDetailResult(): PublishSubject<Result<ProductDetailResponse>>
    {
        return productDetailResult
    }

    override fun getCommissionArrayResult(): PublishSubject<Result<List<CommissionArray>>>
    {
        return commissionArrayResult
    }

    override fun getCommissionData(): PublishSubject<Result<GenericResponse<CommissionResponse>>>
    {
        return commissionData
    }

    override fun getSaveUserDetailFetchResult(): PublishSubject<Result<BaseBooleanResponse>>
    {
        return saveUserDetailFetchResult
    }

    override fun getGetMeResult(): PublishSubject<Result<LoginResponse>>
    {
        return getMeResult
    }

    // The user returned by remote.getMe is not returned here; it arrives only through getMeResult.
    override fun getMe()
    {
        getMeResult.loading(true)
        val disposable = remote.getMe()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                getMeResult.success(it)
            }, {
                handleError(getMeResult, it)
            })
        // Registering the disposable lets disposal of the composite cancel the request, so no
        // callback runs after the owning screen is torn down.
        disposable.addTo(compositeDisposable)
    }

    // The request map goes to the remote call unchanged; the boolean-style response is published
    // on saveUserDetailFetchResult.
    override fun saveUserDetail(request: HashMap<String, String>)
    {
        saveUserDetailFetchResult.loading(true)
        val disposable = remote.saveUserDetail(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                saveUserDetailFetchResult.success(it)
            }, {
                handleError(saveUserDetailFetchResult, it)
            })
        disposable.addTo(compositeDisposable)
    }

    // Unlike most loaders here, the commission table is read from the local data source, not the
    // network.
    override fun getCommissionArray()
    {
        commissionArrayResult.loading(true)
        val disposable = local.commissionArray
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                commissionArrayResult.success(it)
            }, {
                handleError(commissionArrayResult, it)
            })
        disposable.addTo(compositeDisposable)
    }

    // Sends the amount to the remote source and publishes the wrapped CommissionResponse on
    // commissionData.
    override fun getCommissionData(amount: Int)
    {
        commissionData.loading(true)
        val disposable = remote.getCommissionData(amount)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                commissionData.success(it)
            }, {
                handleError(commissionData, it)
            })
        disposable.addTo(compositeDisposable)
    }

    // Marks productInitFetchResult as loading but publishes neither success nor failure on it and
    // does not add anything to compositeDisposable, so the subscriber of the returned Single owns
    // both the result handling and the disposal.
    override fun getProductInit(count: Int): Single<AddProductInitResponse>
    {
        productInitFetchResult.loading(true)
        return remote.getProductInit(count)
            .performOnBackOutOnMain(scheduler)
    }

    override fun deleteProduct(productId: Int)
    {
        deleteProductResponseResult.loading(true)
        val disposable = remote.deleteProduct(productId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                deleteProductResponseResult.success(it)
            }, {
                handleError(deleteProductResponseResult, it)
            })
        disposable.addTo(compositeDisposable)
    }

    // The file is wrapped in a request body always labelled image/jpeg and sent to the given url;
    // nothing is published on uploadPhotoFetchResult here, and the caller subscribes to and
    // disposes the returned Single.
    override fun uploadPhoto(url: String, file: File): Single<ResponseBody>
    {
        val requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file)

        return remote.uploadPhoto(
            url,
            requestFile
        ).performOnBackOutOnMain(scheduler)
    }

    // The doOnError step logs the throwable at info level before the error callback calls
    // handleError, so a failure is logged twice: once with the throwable and once with its
    // message.
    override fun getProductDetail(productId: Int)
    {
        productDetailResult.loading(true)
        val disposable = remote.getProductDetail(productId)
            .performOnBackOutOnMain(scheduler)
            .doOnError {
                Timber.i(it)
            }
            .subscribe({
                productDetailResult.success(it)
            }, {
                handleError(productDetailResult, it)
            })
        disposable.addTo(compositeDisposable)
    }

    override fun getUserDetailFetchResult(): PublishSubject<Result<UserDetail?>>
    {
        return userDetailFetchResult
    }

    override fun getUserDetail()
    {
    }

    // Colors, usage statuses, cargo types, general settings and cities all come from the local
    // source and use the same loading, success and failure flow on their own subjects.
    override fun getColors()
    {
        colorListResult.loading(true)
        val disposable = local.colors.performOnBackOutOnMain(scheduler).subscribe({
            colorListResult.success(it)
        }, {
            handleError(colorListResult, it)
        })
        disposable.addTo(compositeDisposable)
    }

    override fun getUsageStatus()
    {
        statusListResult.loading(true)
        val disposable = local.usageStatus.performOnBackOutOnMain(scheduler).subscribe({
            statusListResult.success(it)
        }, {
            handleError(statusListResult, it)
        })
        disposable.addTo(compositeDisposable)
    }

    override fun getCargoTypes()
    {
        cargoTypeListResult.loading(true)
        val disposable = local.cargoTypes.performOnBackOutOnMain(scheduler).subscribe({
            cargoTypeListResult.success(it)
        }, {
            handleError(cargoTypeListResult, it)
        })
        disposable.addTo(compositeDisposable)
    }

    override fun getGeneralSettings()
    {
        generalSettingsFetchResult.loading(true)
        val disposable = local.generalSettings.performOnBackOutOnMain(scheduler).subscribe({
            generalSettingsFetchResult.success(it)
        }, {
            handleError(generalSettingsFetchResult, it)
        })
        disposable.addTo(compositeDisposable)
    }

    override fun getCities()
    {
        cityListResult.loading(true)
        val disposable = local.cities.performOnBackOutOnMain(scheduler).subscribe({
            cityListResult.success(it)
        }, {
            handleError(cityListResult, it)
        })
        disposable.addTo(compositeDisposable)
    }

    // Districts are not cached locally; they are fetched remotely for the given city id each time.
    override fun getDistricts(cityId: String)
    {
        districtListResult.loading(true)
        val disposable = remote.getDistrictById(cityId).performOnBackOutOnMain(scheduler)
            .subscribe({
                districtListResult.success(it)
            }, {
                handleError(districtListResult, it)
            })
        disposable.addTo(compositeDisposable)
    }

    // The form fields travel as a flat string map; the server's SubmitProductResponse is published
    // on addProductResult.
    override fun submitProduct(params: HashMap<String, String>)
    {
        addProductResult.loading(true)
        val disposable = remote.submitProduct(params).performOnBackOutOnMain(scheduler)
            .subscribe({
                addProductResult.success(it)
            }, {
                handleError(addProductResult, it)
            })
        disposable.addTo(compositeDisposable)
    }

    // sellingProduct is created once and mutated by the lambdas in the chain below; it is emitted
    // only after every lookup step has finished, and an exception in any step skips the rest and
    // goes to handleError.
    override fun getEditProduct(data: ProductDetailData)
    {
        fillProductResult.loading(true)
        val sellingProduct = SellingProduct()
        // Fills the selling product step by step from the locally cached lookup lists
        val disposable = localCategory
            .getBaseCategoryList().doOnNext {
                // Each price is converted with toFloat and reformatted with
                // ViewUtils.priceFormat2, so the edit form shows them in the same format the
                // formatter produces for new entries.
                sellingProduct.originalPrice =
                    ViewUtils.priceFormat2().format(data.originalPrice.toFloat())
                sellingProduct.sellingPrice =
                    ViewUtils.priceFormat2().format(data.sellPrice.toFloat())
                sellingProduct.unitPrice =
                    ViewUtils.priceFormat2().format(data.unitPrice.toFloat())
                sellingProduct.productTitle = data.title
                // The size is only set when data.size is non-null; otherwise the field keeps
                // whatever SellingProduct starts with.
                data.size?.let {
                    sellingProduct.size =
                        SizeX(data.size.toString(), data.sizeId.toString())
                }
                sellingProduct.productDescription = data.description
                sellingProduct.originalCode = data.originalStockCode
                sellingProduct.productId = data.id.toString()
                // A fresh list replaces any photos; each image becomes a URL-sourced
                // PhotoItemModel using bigImagePath, and a null path throws on !!, which fails the
                // whole fill.
                sellingProduct.photoList = ArrayList<PhotoItemModel>()
                data.imageList?.let { list ->
                    for (i in 0 until list.size)
                        (sellingProduct.photoList as ArrayList<PhotoItemModel>).add(
                            PhotoItemModel(
                                PhotoItemModel.PhotoSource.URL,
                                uploadURL = list[i].bigImagePath!!
                            )
                        )
                }
            }.map {
                // The root category is set to a fixed value rather than taken from data; the
                // category is the first cached base category whose value equals data.category as a
                // string, for example "12" when data.category is 12, and null if none matches.
                sellingProduct.rootCategory = RootCategory(1, "1", "1")
                sellingProduct.category =
                    it.firstOrNull { it.value!!.equals(data.category.toString()) }
            }.flatMap {
                // The category list is dropped here; flatMap switches the stream to the
                // sub-category list of the product's category.
                localCategory.getSubCategoryList(
                    data.category.toString()
                )
            }.map {
                // The sub-category is built directly from the id and name in data, so the fetched
                // sub-category list only serves as a step in the chain and its content is not
                // used.
                sellingProduct.subCategory = SubCategoryTabData(
                    null,
                    data.subCategoryId,
                    data.subCategoryName,
                    null,
                    null
                )
            }.flatMap {
                // Each map returns Unit, so every following flatMap ignores its input and only
                // uses it to move on to the next cached list.
                local.cargoTypes
            }.map {
                // The cargo type is matched by comparing its value to data.cargoPaidBySeller as a
                // string; if cargoPaidBySeller is 1, the entry with value "1" is picked, and no
                // match leaves null.
                sellingProduct.cargoType = it.firstOrNull {
                    it.value.equals(data.cargoPaidBySeller.toString())
                }
            }.flatMap {
                local.colors
            }.map {
                // A color entry whose value is null throws on !!, which ends the chain in the
                // error callback.
                sellingProduct.productColor = it.firstOrNull { it.value!! == data.colorId.toString() }
            }.flatMap {
                local.usageStatus
            }.map {
                // The usage status is matched against data.isTagged converted to a string, using
                // the same first-match rule as the other lookups.
                sellingProduct.productUsageStatus =
                    it.firstOrNull { it.value!! == data.isTagged.toString() }
            }.flatMap {
                localBrand.getBrands()
            }.map {
                // The brand is the first cached brand whose value equals data.brandId as a string;
                // it is the last field filled before the result is emitted.
                sellingProduct.brand =
                    it.firstOrNull { it.value == data.brandId.toString() }
            }
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                fillProductResult.success(sellingProduct)
            }, {
                handleError(fillProductResult, it)
            })
        disposable.addTo(compositeDisposable)
    }

    // Shared by every loader through its generic type: it publishes the failure on the given
    // subject first, then logs the error's localized message.
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

    override fun getPriceRangeResult(): PublishSubject<Result<PriceRangeResponse>>
    {
        return priceRangeResult
    }

    // All three arguments go to the remote price-range call in the same order, and the response is
    // published on priceRangeResult.
    override fun getPriceRangeForAddProduct(
        subCategoryId: String,
        brandId: String,
        IsTagged: String
    )
    {
        priceRangeResult.loading(true)
        val disposable = remote.getPriceRangeForAddProduct(subCategoryId, brandId, IsTagged)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                priceRangeResult.success(it)
            }, {
                handleError(priceRangeResult, it)
            })
        disposable.addTo(compositeDisposable)
    }
}
