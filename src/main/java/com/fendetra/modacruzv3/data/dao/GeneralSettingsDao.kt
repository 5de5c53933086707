/*
 * Room DAO for the GeneralSetting table, read as one settings row: each column getter selects a
 * single field, so with several rows only the first one read is returned. Both insert overloads
 * are redeclared to replace a conflicting row instead of aborting, so settings can be rewritten in
 * place. Single queries return one value and finish, while Flowable queries keep emitting whenever
 * the table changes.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface GeneralSettingsDao : BaseDao<GeneralSetting> {

    /**
     * Overrides BaseDao's aborting insert so that saving settings whose key already exists
     * replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(vararg obj: GeneralSetting)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(obj: GeneralSetting)

    /**
     * Emits the whole row and re-emits on every change.
     */
    @Query("SELECT *FROM generalsetting")
    fun getGeneralSettings(): Flowable<GeneralSetting>

    /**
     * Same query as getGeneralSettings but emits once; Room makes a Single fail when the table has
     * no row.
     */
    @Query("SELECT * FROM generalsetting")
    fun getAppVersion(): Single<GeneralSetting>

    @Query("SELECT version FROM generalsetting")
    fun getVersion(): Single<String>

    /**
     * COUNT on the Version column counts only rows whose version is not null, so zero also covers
     * rows without one.
     */
    @Query("SELECT COUNT(Version) FROM generalsetting")
    fun getNumberOfRows(): Single<Int>

    @Query("SELECT searchTextThrottle FROM generalsetting")
    fun getThrottle(): Single<Float>

    @Query("SELECT myAccountValidateLink FROM generalsetting")
    fun getMyAccountValidateLink(): Flowable<String>

    @Query("SELECT MyProfileLink FROM generalsetting")
    fun getMyProfileLink(): Flowable<String>

    @Query("SELECT OrderDetailLink FROM generalsetting")
    fun getOrderDetailLink(): Flowable<String>

    @Query("SELECT OrderBoughtLink FROM generalsetting")
    fun getOrderBoughtLink(): Flowable<String>

    @Query("SELECT OrderSoldLink FROM generalsetting")
    fun getOrderSoldLink(): Flowable<String>

    @Query("SELECT ReturnUploadSuccessLink FROM generalsetting")
    fun getReturnUploadSuccessLink(): Flowable<String>

    @Query("SELECT MemberTransactionsLink FROM generalsetting")
    fun getMemberTransactionsLink(): Flowable<String>

    @Query("SELECT SupportInfoLink FROM generalsetting")
    fun getSupportInfoLink(): Flowable<String>

    @Query("SELECT discoveryLink FROM generalsetting")
    fun getDiscoveryLink(): Flowable<String>

    @Query("SELECT promotedListingHistoryLink FROM generalsetting")
    fun getPromotedListingHistoryLink(): Flowable<String>

    @Query("SELECT fastSaleListingLink FROM generalsetting")
    fun getFastSaleListingLink(): Flowable<String>

    @Query("SELECT promotedListingLink FROM generalsetting")
    fun getPromotedListingLink(): Flowable<String>

    @Query("SELECT checkoutStartLinkV2 FROM generalsetting")
    fun getCheckOutLink(): Flowable<String>

    @Query("SELECT orginalityCheckoutStartLinkV2 FROM generalsetting")
    fun getOriginalityCheckOutLink(): Flowable<String>

    @Query("SELECT wardrobeStatisticsLink FROM generalsetting")
    fun getWardrobeStatisticsLink(): Flowable<String>

    @Query("SELECT bulkSalesDefineLink FROM generalsetting")
    fun getBulkSalesDefineLink(): Flowable<String>

    /**
     * couponPrice comes back as a String, so callers parse it themselves.
     */
    @Query("SELECT couponPrice FROM generalsetting")
    fun getCouponPrice(): Flowable<String>

    @Query("SELECT myOffersLink FROM generalsetting")
    fun getMyOffersLink(): Flowable<String>
}
