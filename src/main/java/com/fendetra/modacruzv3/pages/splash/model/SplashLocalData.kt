/*
 * Stores the app's startup data in the local database and reads back the few values the splash
 * flow checks. saveInitData turns an InitData into one settings row plus numbered cosmetic
 * categories, then writes them with every other list in a single runInTransaction block on the
 * scheduler's background thread, blocking the caller until it ends. checkDbInitialized and
 * getDbVersion read that settings row back. clearAllTables wipes every table and also blocks, so a
 * clear followed by a save runs in that order.
 */
package com.fendetra.modacruzv3.pages.splash.model

import com.fendetra.modacruzv3.core.extensions.performOnBack
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.CosmeticCategory
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.init.InitData
import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

/**
 * fendetraDb is internal rather than private, so other code in the same module can reach the
 * database through this object.
 */
class SplashLocalData(
    internal val fendetraDb: FendetraDb,
    private val scheduler: Scheduler
) : SplashContract.Local {
    /**
     * Reads the app version from the general settings table, which saveInitData fills; the return
     * type is whatever the DAO declares.
     */
    override fun getAppVersion() = fendetraDb.generalSettingsDao().getAppVersion()

    override fun saveInitData(initData: InitData) {

        // Both objects are built on the calling thread before any write starts.
        val mGeneralOptionsObject = createGeneralOptionsObject(initData)
        // If cosmeticCategories is null, the !! throws here on the calling thread, outside the
        // Completable, so the error skips the logging below and nothing is written.
        val mCosmeticCategoryObject = createCosmeticCategoryObject(initData.cosmeticCategories!!)

        val saveToDb =

            Completable.fromAction {
                // All writes share one runInTransaction call, so they are grouped rather than
                // committed one table at a time.
                fendetraDb.runInTransaction {
                    fendetraDb.generalSettingsDao().insert(mGeneralOptionsObject)
                    // A null list in any of these fields throws inside the action, so it reaches
                    // doOnError, is logged and is rethrown by blockingAwait.
                    fendetraDb.brandsDao().upsertAll(initData.brands!!)
                    fendetraDb.colorsDao().upsertAll(initData.colors!!)
                    fendetraDb.campaignsDao().upsertAll(initData.campaigns!!)
                    fendetraDb.cargoCompaniesDao().upsertAll(initData.cargoCompanies!!)
                    fendetraDb.cargoTypesDao().upsertAll(initData.cargoType!!)
                    fendetraDb.categoriesDao().upsertAll(initData.categories!!)
                    fendetraDb.citiesDao().upsertAll(initData.cities!!)
                    fendetraDb.cosmeticCategoriesDao().upsertAll(mCosmeticCategoryObject)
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
            }

        // This method returns once the write finishes, and an error is logged and thrown to the
        // caller.
        saveToDb
            .performOnBack(scheduler)

            .doOnError { e -> Timber.e(e.message) }
            .blockingAwait()
    }


    /**
     * Numbers categories by position starting at 1, so ["a", "b"] gives (1, "a") and (2, "b"). An
     * empty list gives an empty result, and reordering the input changes which id each name gets.
     */
    private fun createCosmeticCategoryObject(cosmeticCategories: List<String>): List<CosmeticCategory> {
        val mCosmeticCategoryObject = ArrayList<CosmeticCategory>()
        var id = 1
        for (cosmetic in cosmeticCategories) {
            mCosmeticCategoryObject.add(CosmeticCategory(id++, cosmetic))
        }
        return mCosmeticCategoryObject
    }

    /**
     * Uses the fixed id 1, so each save targets the same single settings row; basketCount is
     * stored as its string form.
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

    /**
     * Counts rows in the general settings table; zero means no settings row is present, as before
     * the first save or after clearAllTables.
     */
    override fun checkDbInitialized(): Single<Int> {
        return fendetraDb.generalSettingsDao().getNumberOfRows()
    }

    /**
     * Reads the version that the last save copied from initData.version.
     */
    override fun getDbVersion(): Single<String> {
        return fendetraDb.generalSettingsDao().getVersion()
    }

    /**
     * This runs in the background and returns once the tables are cleared, so a save started after
     * it is not wiped; an error is logged and thrown to the caller.
     */
    override fun clearAllTables() {
        Completable.fromAction {
            fendetraDb.clearAllTables()
        }
            .performOnBack(scheduler)
            .doOnError { e -> Timber.e(e.message) }
            .blockingAwait()
    }
}
