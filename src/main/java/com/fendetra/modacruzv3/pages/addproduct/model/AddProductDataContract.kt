/*
 * Defines the three layers behind the add-product screen. The Repository is driven by
 * fire-and-forget calls that return nothing, and each outcome arrives on a matching PublishSubject
 * of Result values exposed by the getter methods. Only uploadPhoto and getProductInit hand back a
 * Single directly. Remote describes single-shot network calls returning Single, and Local
 * describes reference data exposed as Flowable streams; the repository draws on both.
 */
package com.fendetra.modacruzv3.pages.addproduct.model

import com.fendetra.modacruzv3.core.networking.Result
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
import com.fendetra.modacruzv3.data.model.init.UserDetail
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.pricerange.PriceRangeResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailData
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.model.submitproduct.SubmitProductResponse
import com.fendetra.modacruzv3.data.request.model.addproduct.SellingProduct

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

interface AddProductDataContract {

    /**
     * A PublishSubject does not replay past values, so a caller has to subscribe to the relevant
     * result subject before invoking the trigger method, or it will miss that emission.
     */
    interface Repository{

        /**
         * This method accepts a File while the remote counterpart takes an okhttp RequestBody, so
         * the file has to become a request body before it reaches the remote layer.
         */
        fun uploadPhoto(url:String,file: File):Single<ResponseBody>
        fun getProductInit(count:Int):Single<AddProductInitResponse>
        fun submitProduct(params:HashMap<String,String>)
        fun getUserDetail()
        fun saveUserDetail(request:HashMap<String,String>)
        fun getGeneralSettings()
        fun getUsageStatus()
        fun getCargoTypes()
        fun getDistricts(cityId:String)
        fun getCities()
        fun getColors()
        fun getCommissionArray()
        fun deleteProduct(productId:Int)
        fun getMe()
        fun getProductDetail(productId:Int)
        fun getEditProduct(data:ProductDetailData)
        /**
         * This overload is paired with the parameterless getCommissionData below: the one taking
         * an amount starts the request, and the other returns the subject that carries its result.
         */
        fun getCommissionData(amount:Int)
        fun getPriceRangeForAddProduct(subCategoryId: String,brandId:String,IsTagged:String)

        fun getPriceRangeResult(): PublishSubject<Result<PriceRangeResponse>>
        fun getCommissionData(): PublishSubject<Result<GenericResponse<CommissionResponse>>>
        fun getGetMeResult(): PublishSubject<Result<LoginResponse>>
        fun getAddProductResult(): PublishSubject<Result<SubmitProductResponse>>
        fun getUploadPhotoFetchResult(): PublishSubject<Result<Any>>
        fun getDeleteProductResponseResult(): PublishSubject<Result<BaseResponse>>
        fun getFillProductResult(): PublishSubject<Result<SellingProduct>>
        fun getProductDetailResult(): PublishSubject<Result<ProductDetailResponse>>
        fun getCommissionArrayResult(): PublishSubject<Result<List<CommissionArray>>>
        fun getColorListResult(): PublishSubject<Result<List<Color>>>
        fun getCityListResult(): PublishSubject<Result<List<City>>>
        fun getGeneralSettingsFetchResult(): PublishSubject<Result<GeneralSetting>>
        fun getStatusListResult(): PublishSubject<Result<List<ProductUsageStatus>>>
        fun getCargoTypeListResult(): PublishSubject<Result<List<CargoType>>>
        fun getDistrictListResult(): PublishSubject<Result<DistrictsResponse>>
        fun getProductInitFetchResult(): PublishSubject<Result<AddProductInitResponse>>
        fun getSaveUserDetailFetchResult(): PublishSubject<Result<BaseBooleanResponse>>
        /**
         * The subject is typed with a nullable UserDetail, so a successful emission may carry no
         * user detail.
         */
        fun getUserDetailFetchResult(): PublishSubject<Result<UserDetail?>>
        /**
         * The method is generic over T so that a single error handler can take a failure together
         * with whichever of the result subjects above belongs to the failed call.
         */
        fun <T>handleError(result: PublishSubject<Result<T>>, error: Throwable)


    }

    interface Local{

        val commissionArray: Flowable<List<CommissionArray>>
        val colors:Flowable<List<Color>>
        val cities:Flowable<List<City>>
        val generalSettings:Flowable<GeneralSetting>
        val usageStatus:Flowable<List<ProductUsageStatus>>
        val cargoTypes:Flowable<List<CargoType>>
        /**
         * Unlike the other streams, this property is nullable, so callers must handle the case
         * where no user-detail stream exists at all.
         */
        val userDetail:Flowable<UserDetail>?
    }

    /**
     * Each method is a one-shot network request; getDistrictById corresponds to the repository's
     * getDistricts trigger.
     */
    interface Remote{

        fun saveUserDetail(request:HashMap<String,String>):Single<BaseBooleanResponse>
        fun submitProduct(params:HashMap<String,String>):Single<SubmitProductResponse>
        fun getMe():Single<LoginResponse>
        fun deleteProduct(productId:Int):Single<BaseResponse>
        fun uploadPhoto(url:String,body:RequestBody):Single<ResponseBody>
        fun getProductInit(count: Int):Single<AddProductInitResponse>
        fun getProductDetail(productId:Int):Single<ProductDetailResponse>
        fun getPriceRangeForAddProduct(subCategoryId: String,brandId:String,IsTagged:String):Single<PriceRangeResponse>
        fun getDistrictById(cityId:String):Single<DistrictsResponse>
        fun getCommissionData(amount:Int):Single<GenericResponse<CommissionResponse>>

    }

}
