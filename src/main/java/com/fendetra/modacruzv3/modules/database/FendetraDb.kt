/*
 * Declares the app's Room database: 23 entity classes become tables, and 23 abstract accessors
 * hand out the DAOs that read and write them. Room generates the concrete subclass at compile time
 * from these annotations, and the two type converters cover field types that the entities cannot
 * store as plain columns. Code that needs data gets the database instance, calls one of the DAO
 * accessors and runs that DAO's queries. The version number must change together with the entity
 * list or any entity's columns.
 */
package com.fendetra.modacruzv3.modules.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.fendetra.modacruzv3.data.dao.BrandsDao
import com.fendetra.modacruzv3.data.dao.CampaignsDao
import com.fendetra.modacruzv3.data.dao.CargoCompaniesDao
import com.fendetra.modacruzv3.data.dao.CargoTypesDao
import com.fendetra.modacruzv3.data.dao.CategoriesDao
import com.fendetra.modacruzv3.data.dao.CitiesDao
import com.fendetra.modacruzv3.data.dao.ColorsDao
import com.fendetra.modacruzv3.data.dao.CommissionArrayDao
import com.fendetra.modacruzv3.data.dao.CosmeticCategoriesDao
import com.fendetra.modacruzv3.data.dao.DiscountDetailDao
import com.fendetra.modacruzv3.data.dao.GeneralSettingsDao
import com.fendetra.modacruzv3.data.dao.HomePageBannersDao
import com.fendetra.modacruzv3.data.dao.ListingOrderTypesDao
import com.fendetra.modacruzv3.data.dao.ListingStatusesDao
import com.fendetra.modacruzv3.data.dao.OrderStatusesDao
import com.fendetra.modacruzv3.data.dao.PriceArrayDao
import com.fendetra.modacruzv3.data.dao.ProductReportReasonListDao
import com.fendetra.modacruzv3.data.dao.ProductUsageStatusesDao
import com.fendetra.modacruzv3.data.dao.RootCategoriesDao
import com.fendetra.modacruzv3.data.dao.SearchDao
import com.fendetra.modacruzv3.data.dao.SizesDao
import com.fendetra.modacruzv3.data.dao.SpecialSelectionsDao
import com.fendetra.modacruzv3.data.dao.SubCategoriesDao
import com.fendetra.modacruzv3.data.model.init.Brand
import com.fendetra.modacruzv3.data.model.init.Campaign
import com.fendetra.modacruzv3.data.model.init.CargoCompany
import com.fendetra.modacruzv3.data.model.init.CargoType
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.data.model.init.CategoryConverter
import com.fendetra.modacruzv3.data.model.init.City
import com.fendetra.modacruzv3.data.model.init.Color
import com.fendetra.modacruzv3.data.model.init.CommissionArray
import com.fendetra.modacruzv3.data.model.init.CosmeticCategory
import com.fendetra.modacruzv3.data.model.init.DiscountDetail
import com.fendetra.modacruzv3.data.model.init.DiscountDetailConverter
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.init.HomePageBanner
import com.fendetra.modacruzv3.data.model.init.ListingOrderTypes
import com.fendetra.modacruzv3.data.model.init.ListingStatuses
import com.fendetra.modacruzv3.data.model.init.OrderStatus
import com.fendetra.modacruzv3.data.model.init.PriceArray
import com.fendetra.modacruzv3.data.model.init.ProductReportReason
import com.fendetra.modacruzv3.data.model.init.ProductUsageStatus
import com.fendetra.modacruzv3.data.model.init.RootCategory
import com.fendetra.modacruzv3.data.model.init.Size
import com.fendetra.modacruzv3.data.model.init.SpecialSelection
import com.fendetra.modacruzv3.data.model.init.SubCategory
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData

/**
 * Any change to an entity's columns, or adding or removing an entity, needs a version higher than
 * 47. When the version on a device differs, Room requires a migration or a fallback set on the
 * database builder. With exportSchema = false, Room writes no schema file at build time, so there
 * is no stored schema history to compare versions against.
 */
@Database(entities = [
    Brand::class,
    Campaign::class,
    CargoCompany::class,
    CargoType::class,
    Category::class,
    City::class,
    Color::class,
    CosmeticCategory::class,
    DiscountDetail::class,
    GeneralSetting::class,
    HomePageBanner::class,
    ListingOrderTypes::class,
    ListingStatuses::class,
    OrderStatus::class,
    PriceArray::class,
    CommissionArray::class,
    ProductReportReason::class,
    ProductUsageStatus::class,
    RootCategory::class,
    Size::class,
    SpecialSelection::class,
    SubCategory::class,
    SearchDbData::class
], version = 47, exportSchema = false)
/**
 * These converters apply to the whole database. If one is removed while an entity field still
 * needs it, Room fails at compile time because it cannot tell how to store that field.
 */
@TypeConverters(
    CategoryConverter::class,
    DiscountDetailConverter::class
)
/**
 * Abstract because Room generates the implementation. Each DAO accessor is implemented in that
 * generated class, not here.
 */
abstract class FendetraDb : RoomDatabase(){
    /**
     * A new table needs its entity in the list above, a DAO accessor here and a higher version
     * number.
     */
    abstract fun brandsDao(): BrandsDao
    abstract fun campaignsDao(): CampaignsDao
    abstract fun cargoCompaniesDao(): CargoCompaniesDao
    abstract fun cargoTypesDao(): CargoTypesDao
    abstract fun categoriesDao(): CategoriesDao
    abstract fun citiesDao(): CitiesDao
    abstract fun colorsDao(): ColorsDao
    abstract fun cosmeticCategoriesDao(): CosmeticCategoriesDao
    abstract fun discountDetailDao(): DiscountDetailDao
    abstract fun generalSettingsDao(): GeneralSettingsDao
    abstract fun homePageBannersDao(): HomePageBannersDao
    abstract fun listingOrderTypesDao(): ListingOrderTypesDao
    abstract fun listingStatusesDao(): ListingStatusesDao
    abstract fun orderStatusesDao(): OrderStatusesDao
    abstract fun priceArrayDao(): PriceArrayDao
    abstract fun commissionArrayDao(): CommissionArrayDao
    abstract fun productReportReasonListDao(): ProductReportReasonListDao
    abstract fun productUsageStatusesDao(): ProductUsageStatusesDao
    abstract fun rootCategoriesDao(): RootCategoriesDao
    abstract fun sizesDao(): SizesDao
    abstract fun specialSelectionsDao(): SpecialSelectionsDao
    abstract fun subCategoriesDao(): SubCategoriesDao
    /**
     * SearchDbData is the one entity taken from the searchquery model package instead of the init
     * models.
     */
    abstract fun searchDbDao(): SearchDao
}
