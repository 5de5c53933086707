/*
 * Reads and writes the home screen's cached data in FendetraDb. getGeneralSettings returns the
 * DAO's Flowable as it is. clearAllTables and saveInitData each wrap their database work in a
 * Completable and apply performOnBack with the injected scheduler. They log any error with Timber
 * and block the caller with blockingAwait until the work ends, so errors reach the caller as
 * exceptions. saveInitData first turns the init payload into one GeneralSetting row and a numbered
 * list of cosmetic categories, then writes those and the payload's other lists in one
 * runInTransaction block.
 */
package com.fendetra.modacruzv3.pages.home.model

import com.fendetra.modacruzv3.core.extensions.performOnBack
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.CosmeticCategory
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.init.InitData
import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Completable
import io.reactivex.Flowable
import timber.log.Timber

class HomeLocalData constructor(
    private val fendetraDb: FendetraDb,
    private val scheduler: Scheduler
) : HomeDataContract.Local {
    /**
     * No scheduler is applied here, so the thread the query runs and emits on is left to the DAO
     * and the subscriber.
     */
    override fun getGeneralSettings(): Flowable<GeneralSetting> {
        return fendetraDb.generalSettingsDao().getGeneralSettings()
    }

    override fun clearAllTables() {
        // The wipe runs on the background scheduler and this method returns once it has finished,
        // so a save started after it is not wiped; an error is logged and thrown to the caller.
        Completable.fromAction { fendetraDb.clearAllTables() }.performOnBack(scheduler).doOnError {
            Timber.e(it.message)
        }.blockingAwait()
    }

    /**
     * Both derived objects are built on the calling thread before the Completable exists, so a
     * null cosmeticCategories throws a NullPointerException from this method before any database
     * work starts.
     */
    override fun saveInitData(initData: InitData) {
        val setting = createGeneralOptionsObject(initData)
        val cosmeticCategoryObjects = createCosmeticCategoryObject(initData.cosmeticCategories!!)
        Completable.fromAction {
            // Every other payload field is unwrapped with !! inside this block, so a missing list
            // throws here; that error passes through doOnError and is rethrown by blockingAwait.
            fendetraDb.runInTransaction {
                // The setting always has id 1, set in createGeneralOptionsObject, so every save
                // writes under the same key.
                fendetraDb.generalSettingsDao().insert(setting)
                fendetraDb.brandsDao().upsertAll(initData.brands!!)
                fendetraDb.colorsDao().upsertAll(initData.colors!!)
                fendetraDb.campaignsDao().upsertAll(initData.campaigns!!)
                fendetraDb.cargoCompaniesDao().upsertAll(initData.cargoCompanies!!)
                fendetraDb.cargoTypesDao().upsertAll(initData.cargoType!!)
                fendetraDb.categoriesDao().upsertAll(initData.categories!!)
                fendetraDb.citiesDao().upsertAll(initData.cities!!)
                fendetraDb.cosmeticCategoriesDao().upsertAll(cosmeticCategoryObjects)
                fendetraDb.discountDetailDao().insert(initData.discountDetail!!)
                fendetraDb.homePageBannersDao().insert(initData.homePageBanner!!)
                fendetraDb.listingOrderTypesDao().upsertAll(initData.listingOrderTypes!!)
                fendetraDb.listingStatusesDao().upsertAll(initData.listingStatuses!!)
                fendetraDb.orderStatusesDao().upsertAll(initData.orderStatuses!!)
                fendetraDb.priceArrayDao().upsertAll(initData.priceArray!!)
                fendetraDb.commissionArrayDao().upsertAll(initData.commissionArray!!)
                fendetraDb.productReportReasonListDao()
                    .upsertAll(initData.productReportReasonList!!)
                fendetraDb.productUsageStatusesDao().upsertAll(initData.productUsageStatus!!)
                fendetraDb.rootCategoriesDao().upsertAll(initData.rootCategories!!)
                fendetraDb.sizesDao().upsertAll(initData.sizes!!)
                fendetraDb.specialSelectionsDao().upsertAll(initData.specialSelections!!)
                fendetraDb.subCategoriesDao().upsertAll(initData.subCategory!!)
            }
        }.performOnBack(scheduler).doOnError {
            // Only the message is logged; the exception itself still propagates from
            // blockingAwait.
            Timber.e(it.message)
        }.blockingAwait()
    }

    // Ids are assigned sequentially, starting at 1.
    private fun createCosmeticCategoryObject(names: List<String>): List<CosmeticCategory> {
        val cosmeticCategories: MutableList<CosmeticCategory> = ArrayList()
        // Pre-increment makes the first id 1: names ["x", "y"] become (1, "x") and (2, "y"), and
        // an empty list gives an empty result. Ids follow list position only, so a reordered
        // payload gives the same names different ids.
        var id = 0
        for (name in names) {
            cosmeticCategories.add(
                CosmeticCategory(
                    ++id,
                    name
                )
            )
        }
        return cosmeticCategories
    }

    /**
     * Arguments are passed by position, so their order must match GeneralSetting's constructor
     * parameters; the id is fixed at 1 and basketCount is the only field converted, to its String
     * form.
     */
    private fun createGeneralOptionsObject(initData: InitData): GeneralSetting {
        return GeneralSetting(
            1,
            initData.version,
            initData.latestAndroidVersion,
            initData.latestIosVersion,
            initData.cDNUrl,
            initData.secureCDNUrl,
            initData.welcomeMessage,
            initData.basketCount.toString(),
            initData.isCosmeticOn,
            initData.isCargoEnabled,
            initData.showShipmentCostBanner,
            initData.shipmentBannerImagePath,
            initData.minSellPrice,
            initData.isForumShow,
            initData.cruzerClubHowTo,
            initData.cruzerClubSummary,
            initData.cruzerClubInfo,
            initData.isSocialAnnexEnabled,
            initData.isShowMagazine,
            initData.isShowDiscover,
            initData.selectedDiscoverTab,
            initData.discoverPositionTab,
            initData.loginPlaceHolderText,
            initData.originalityCheck,
            initData.discoverWebLinkIos,
            initData.discoverWebLinkAndroid,
            initData.specialToMeLink,
            initData.checkoutStartLink,
            initData.originalityCheckoutStartLink,
            initData.browseLink,
            initData.searchTextThrottle,
            initData.activePopups,
            initData.zendeskUniqId,
            initData.couponPrice,
            initData.checkoutStartLinkV2,
            initData.orginalityCheckoutStartLinkV2,
            initData.commissionAddProductInfo,
            initData.promotedListingLink,
            initData.promotedListingHistoryLink,
            initData.returnUploadSuccessLink,
            initData.orderSoldLink,
            initData.orderBoughtLink,
            initData.orderDetailLink,
            initData.supportInfoLink,
            initData.memberTransactionsLink,
            initData.myProfileLink,
            initData.discoveryLink,
            initData.fastSaleListingLink,
            initData.wardrobeStatisticsLink,
            initData.myOffersLink,
            initData.myAccountValidateLink,
            initData.bulkSalesDefineLink
        )
    }
}
