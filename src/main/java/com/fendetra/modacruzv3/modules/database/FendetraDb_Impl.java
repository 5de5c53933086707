/*
 * Defines the concrete Room database for 23 entity tables: it creates, drops, checks and empties
 * them, and hands out one lazily built DAO for each DAO type. createOpenHelper wraps a
 * RoomOpenHelper delegate around the SQL below and passes it to the configured open-helper
 * factory. RoomOpenHelper then calls the delegate's createAllTables, onCreate, validateMigration
 * and onOpen hooks as the file is created, migrated or opened. The table set appears in the CREATE
 * statements, the DROP statements, the invalidation tracker, clearAllTables and the expected
 * TableInfo objects in validateMigration. A change to one of these that is not mirrored in the
 * others makes validateMigration throw, or leaves a table untracked or uncleared. Each DAO getter
 * caches its instance in a volatile field of this object and builds it under a lock on the
 * database itself.
 */
package com.fendetra.modacruzv3.modules.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fendetra.modacruzv3.data.dao.BrandsDao;
import com.fendetra.modacruzv3.data.dao.BrandsDao_Impl;
import com.fendetra.modacruzv3.data.dao.CampaignsDao;
import com.fendetra.modacruzv3.data.dao.CampaignsDao_Impl;
import com.fendetra.modacruzv3.data.dao.CargoCompaniesDao;
import com.fendetra.modacruzv3.data.dao.CargoCompaniesDao_Impl;
import com.fendetra.modacruzv3.data.dao.CargoTypesDao;
import com.fendetra.modacruzv3.data.dao.CargoTypesDao_Impl;
import com.fendetra.modacruzv3.data.dao.CategoriesDao;
import com.fendetra.modacruzv3.data.dao.CategoriesDao_Impl;
import com.fendetra.modacruzv3.data.dao.CitiesDao;
import com.fendetra.modacruzv3.data.dao.CitiesDao_Impl;
import com.fendetra.modacruzv3.data.dao.ColorsDao;
import com.fendetra.modacruzv3.data.dao.ColorsDao_Impl;
import com.fendetra.modacruzv3.data.dao.CommissionArrayDao;
import com.fendetra.modacruzv3.data.dao.CommissionArrayDao_Impl;
import com.fendetra.modacruzv3.data.dao.CosmeticCategoriesDao;
import com.fendetra.modacruzv3.data.dao.CosmeticCategoriesDao_Impl;
import com.fendetra.modacruzv3.data.dao.DiscountDetailDao;
import com.fendetra.modacruzv3.data.dao.DiscountDetailDao_Impl;
import com.fendetra.modacruzv3.data.dao.GeneralSettingsDao;
import com.fendetra.modacruzv3.data.dao.GeneralSettingsDao_Impl;
import com.fendetra.modacruzv3.data.dao.HomePageBannersDao;
import com.fendetra.modacruzv3.data.dao.HomePageBannersDao_Impl;
import com.fendetra.modacruzv3.data.dao.ListingOrderTypesDao;
import com.fendetra.modacruzv3.data.dao.ListingOrderTypesDao_Impl;
import com.fendetra.modacruzv3.data.dao.ListingStatusesDao;
import com.fendetra.modacruzv3.data.dao.ListingStatusesDao_Impl;
import com.fendetra.modacruzv3.data.dao.OrderStatusesDao;
import com.fendetra.modacruzv3.data.dao.OrderStatusesDao_Impl;
import com.fendetra.modacruzv3.data.dao.PriceArrayDao;
import com.fendetra.modacruzv3.data.dao.PriceArrayDao_Impl;
import com.fendetra.modacruzv3.data.dao.ProductReportReasonListDao;
import com.fendetra.modacruzv3.data.dao.ProductReportReasonListDao_Impl;
import com.fendetra.modacruzv3.data.dao.ProductUsageStatusesDao;
import com.fendetra.modacruzv3.data.dao.ProductUsageStatusesDao_Impl;
import com.fendetra.modacruzv3.data.dao.RootCategoriesDao;
import com.fendetra.modacruzv3.data.dao.RootCategoriesDao_Impl;
import com.fendetra.modacruzv3.data.dao.SearchDao;
import com.fendetra.modacruzv3.data.dao.SearchDao_Impl;
import com.fendetra.modacruzv3.data.dao.SizesDao;
import com.fendetra.modacruzv3.data.dao.SizesDao_Impl;
import com.fendetra.modacruzv3.data.dao.SpecialSelectionsDao;
import com.fendetra.modacruzv3.data.dao.SpecialSelectionsDao_Impl;
import com.fendetra.modacruzv3.data.dao.SubCategoriesDao;
import com.fendetra.modacruzv3.data.dao.SubCategoriesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Extends FendetraDb, which declares the abstract DAO getters overridden below. Each getter
 * returns a type from com.fendetra.modacruzv3.data.dao and builds the matching _Impl class with
 * this database as its only constructor argument.
 */
public final class FendetraDb_Impl extends FendetraDb {
  /**
   * Each DAO field starts null and is assigned at most once, inside its getter's synchronized
   * block. volatile makes the write of the finished DAO visible to threads that read the field on
   * the unlocked fast path. A reader therefore either sees null and takes the lock, or sees a
   * fully constructed instance.
   */
  private volatile BrandsDao _brandsDao;

  private volatile CampaignsDao _campaignsDao;

  private volatile CargoCompaniesDao _cargoCompaniesDao;

  private volatile CargoTypesDao _cargoTypesDao;

  private volatile CategoriesDao _categoriesDao;

  private volatile CitiesDao _citiesDao;

  private volatile ColorsDao _colorsDao;

  private volatile CommissionArrayDao _commissionArrayDao;

  private volatile CosmeticCategoriesDao _cosmeticCategoriesDao;

  private volatile DiscountDetailDao _discountDetailDao;

  private volatile GeneralSettingsDao _generalSettingsDao;

  private volatile HomePageBannersDao _homePageBannersDao;

  private volatile ListingOrderTypesDao _listingOrderTypesDao;

  private volatile ListingStatusesDao _listingStatusesDao;

  private volatile OrderStatusesDao _orderStatusesDao;

  private volatile PriceArrayDao _priceArrayDao;

  private volatile ProductReportReasonListDao _productReportReasonListDao;

  private volatile ProductUsageStatusesDao _productUsageStatusesDao;

  private volatile RootCategoriesDao _rootCategoriesDao;

  /**
   * _searchDao is read and written only by searchDbDao at the end of the class.
   */
  private volatile SearchDao _searchDao;

  private volatile SizesDao _sizesDao;

  private volatile SpecialSelectionsDao _specialSelectionsDao;

  private volatile SubCategoriesDao _subCategoriesDao;

  /**
   * Builds the SupportSQLiteOpenHelper that owns the database file. Nothing here opens the file.
   * The returned helper opens it on the first getWritableDatabase or getReadableDatabase call, and
   * only then does RoomOpenHelper invoke the delegate's hooks below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper adapts SupportSQLiteOpenHelper.Callback to this delegate, and 47 is the
    // version given to the Delegate and reported to SQLite. The two strings after the delegate are
    // the identity hash written into room_master_table and an alternative hash that RoomOpenHelper
    // also accepts when it compares the stored value on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(47) {
      // Runs for a file that has no schema yet, and after dropAllTables when RoomOpenHelper falls
      // back to a destructive rebuild. The tables use CREATE TABLE IF NOT EXISTS, but the index
      // statements have no IF NOT EXISTS clause, so each succeeds only while that named index is
      // absent.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Brand is the only table keyed by a text column. value is NOT NULL and is the primary
        // key, so inserting a second row with the same value conflicts instead of adding a row.
        // INTEGER columns without NOT NULL accept NULL, while isSelected must always hold a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Brand` (`linkUrl` TEXT, `enableFakeControl` INTEGER, `requireStockNumber` INTEGER, `segment` INTEGER, `text` TEXT, `value` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`value`))");
        // Non-unique index named index_Brand_value over the key column. validateMigration checks
        // its name, uniqueness and column list again, so all three must match the TableInfo.Index
        // built there.
        _db.execSQL("CREATE  INDEX `index_Brand_value` ON `Brand` (`value`)");
        // limit is an SQL keyword, which is why identifiers are wrapped in backticks; without them
        // this statement would not parse. Campaign's Id adds NOT NULL to INTEGER PRIMARY KEY
        // AUTOINCREMENT, and validateMigration expects notNull true for it, unlike most tables
        // here where Id is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Campaign` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `limit` INTEGER NOT NULL, `upperLimit` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `title` TEXT, `link` TEXT, `campaignImageUrl` TEXT, `color` TEXT)");
        _db.execSQL("CREATE  INDEX `index_Campaign_Id` ON `Campaign` (`Id`)");
        // Id here has no NOT NULL, so validateMigration expects notNull false for it. As an
        // INTEGER PRIMARY KEY the column is the rowid, so a row inserted with a NULL Id still gets
        // a number. With Ids 1 to 5 used, a NULL Id becomes 6, and AUTOINCREMENT keeps it above
        // any Id ever used, even after deletions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CargoCompany` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT, `value` TEXT, `trackingUrl` TEXT)");
        _db.execSQL("CREATE  INDEX `index_CargoCompany_Id` ON `CargoCompany` (`Id`)");
        // CargoType, City, ListingOrderTypes, ListingStatuses, OrderStatus, ProductReportReason
        // and RootCategory share the same Id, text, value layout. Only City and RootCategory
        // declare their Id NOT NULL, and validateMigration mirrors that difference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CargoType` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT, `value` TEXT)");
        _db.execSQL("CREATE  INDEX `index_CargoType_Id` ON `CargoType` (`Id`)");
        // order is another SQL keyword kept usable by the backticks. The last column is spelled
        // iSelected here and in validateMigration, unlike isSelected in other tables, and anything
        // that reads or writes it must use this exact name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `sizeList` TEXT, `order` INTEGER, `text` TEXT, `value` TEXT, `root` INTEGER, `image` TEXT, `iSelected` INTEGER NOT NULL)");
        _db.execSQL("CREATE  INDEX `index_Category_Id` ON `Category` (`Id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `City` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `value` TEXT)");
        _db.execSQL("CREATE  INDEX `index_City_Id` ON `City` (`Id`)");
        // Color keeps code and value as separate nullable TEXT columns. isSelected is NOT NULL
        // with no DEFAULT, so every insert has to supply it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Color` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `code` TEXT, `value` TEXT, `isSelected` INTEGER NOT NULL)");
        _db.execSQL("CREATE  INDEX `index_Color_Id` ON `Color` (`Id`)");
        // CosmeticCategory has just two columns, a nullable AUTOINCREMENT key and a nullable type
        // text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CosmeticCategory` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT)");
        _db.execSQL("CREATE  INDEX `index_CosmeticCategory_Id` ON `CosmeticCategory` (`Id`)");
        // Every DiscountDetail column apart from the key may be NULL, including numeric limits
        // such as minProductCount and maxDayCount. percentages is TEXT, not a number, so it holds
        // whatever string the writer stores.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountDetail` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLockDiscountButton` INTEGER, `isUnValidProductCount` INTEGER, `minProductCount` INTEGER, `percentages` TEXT, `maxMonthCount` INTEGER, `maxDayCount` INTEGER, `dayFrequency` INTEGER)");
        _db.execSQL("CREATE  INDEX `index_DiscountDetail_Id` ON `DiscountDetail` (`Id`)");
        // GeneralSetting is the widest table at 52 columns, and validateMigration rebuilds all 52
        // one by one. A column added here without the matching put there, or the reverse, fails
        // the comparison. All its INTEGER columns are NOT NULL, all its TEXT columns are nullable,
        // and searchTextThrottle is the only REAL column in the schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GeneralSetting` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` TEXT, `latestAndroidVersion` TEXT, `latestIosVersion` TEXT, `cdnUrl` TEXT, `secureCDNUrl` TEXT, `welcomeMessage` TEXT, `basketCount` TEXT, `isCosmeticOn` INTEGER NOT NULL, `isCargoEnabled` INTEGER NOT NULL, `showShipmentCostBanner` INTEGER NOT NULL, `shipmentBannerImagePath` TEXT, `minSellPrice` INTEGER NOT NULL, `isForumShow` INTEGER NOT NULL, `cruzerClubHowTo` TEXT, `cruzerClubSummary` TEXT, `cruzerClubInfo` TEXT, `isSocialAnnexEnabled` INTEGER NOT NULL, `isShowMagazine` INTEGER NOT NULL, `isShowDiscover` INTEGER NOT NULL, `selectedDiscoverTab` INTEGER NOT NULL, `discoverPositionTab` INTEGER NOT NULL, `loginPlaceHolderText` TEXT, `originalityCheck` INTEGER NOT NULL, `discoverWebLinkIos` TEXT, `discoverWebLinkAndroid` TEXT, `specialToMeLink` TEXT, `checkoutStartLink` TEXT, `orginalityCheckoutStartLink` TEXT, `browseLink` TEXT, `searchTextThrottle` REAL, `activePopups` TEXT, `zendeskUniqId` TEXT, `couponPrice` TEXT, `checkoutStartLinkV2` TEXT, `orginalityCheckoutStartLinkV2` TEXT, `commissionAddProductInfo` TEXT, `promotedListingLink` TEXT, `promotedListingHistoryLink` TEXT, `returnUploadSuccessLink` TEXT, `orderSoldLink` TEXT, `orderBoughtLink` TEXT, `orderDetailLink` TEXT, `supportInfoLink` TEXT, `memberTransactionsLink` TEXT, `myProfileLink` TEXT, `discoveryLink` TEXT, `fastSaleListingLink` TEXT, `wardrobeStatisticsLink` TEXT, `myOffersLink` TEXT, `myAccountValidateLink` TEXT, `bulkSalesDefineLink` TEXT)");
        _db.execSQL("CREATE  INDEX `index_GeneralSetting_Id` ON `GeneralSetting` (`Id`)");
        // HomePageBanner is keyed by uniqeId, not Id. Id is an ordinary nullable INTEGER here, so
        // several rows may carry the same Id, and the index is on uniqeId. order is TEXT here but
        // INTEGER in Category, so SQLite sorts it as text here, where '10' comes before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomePageBanner` (`uniqeId` INTEGER PRIMARY KEY AUTOINCREMENT, `Id` INTEGER, `bannerImageUrl` TEXT, `bannerText` TEXT, `bannerLink` TEXT, `bannerDetail` TEXT, `startDate` TEXT, `endDate` TEXT, `order` TEXT, `status` INTEGER, `isNewWindow` INTEGER, `isNonBuyer` INTEGER, `showType` INTEGER)");
        _db.execSQL("CREATE  INDEX `index_HomePageBanner_uniqeId` ON `HomePageBanner` (`uniqeId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ListingOrderTypes` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT, `value` TEXT)");
        _db.execSQL("CREATE  INDEX `index_ListingOrderTypes_Id` ON `ListingOrderTypes` (`Id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ListingStatuses` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT, `value` TEXT)");
        _db.execSQL("CREATE  INDEX `index_ListingStatuses_Id` ON `ListingStatuses` (`Id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderStatus` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT, `value` TEXT)");
        _db.execSQL("CREATE  INDEX `index_OrderStatus_Id` ON `OrderStatus` (`Id`)");
        // PriceArray has two NOT NULL flag columns, isSelected and isSpecialSelection. Neither has
        // a DEFAULT, so every insert must give both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PriceArray` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT, `value` TEXT, `isSelected` INTEGER NOT NULL, `isSpecialSelection` INTEGER NOT NULL)");
        _db.execSQL("CREATE  INDEX `index_PriceArray_Id` ON `PriceArray` (`Id`)");
        // minVal and maxVal are stored as TEXT, so comparisons made on them in SQL follow text
        // order, where '100' sorts before '20', unless the query casts them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommissionArray` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `minVal` TEXT, `maxVal` TEXT, `value` TEXT)");
        _db.execSQL("CREATE  INDEX `index_CommissionArray_Id` ON `CommissionArray` (`Id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductReportReason` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT, `value` TEXT)");
        _db.execSQL("CREATE  INDEX `index_ProductReportReason_Id` ON `ProductReportReason` (`Id`)");
        // ProductUsageStatus carries the same linkUrl, enableFakeControl, requireStockNumber,
        // segment, text and value columns as Brand. Here, though, Id is the key and value is
        // nullable, so several rows may share a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductUsageStatus` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `linkUrl` TEXT, `enableFakeControl` INTEGER, `requireStockNumber` INTEGER, `segment` INTEGER, `text` TEXT, `value` TEXT)");
        _db.execSQL("CREATE  INDEX `index_ProductUsageStatus_Id` ON `ProductUsageStatus` (`Id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RootCategory` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `value` TEXT)");
        _db.execSQL("CREATE  INDEX `index_RootCategory_Id` ON `RootCategory` (`Id`)");
        // Size is ordered by orderNo, an INTEGER, so sorting on it is numeric. sizeGroup is TEXT
        // while sizeGroupCode is a separate INTEGER column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Size` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `sizeType` TEXT, `sizeGroup` TEXT, `forTrouser` INTEGER, `orderNo` INTEGER, `sizeGroupCode` INTEGER)");
        _db.execSQL("CREATE  INDEX `index_Size_Id` ON `Size` (`Id`)");
        // SpecialSelection and SubCategory, like PriceArray and Color, require isSelected on every
        // insert because it is NOT NULL with no DEFAULT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SpecialSelection` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT, `value` TEXT, `isSelected` INTEGER NOT NULL)");
        _db.execSQL("CREATE  INDEX `index_SpecialSelection_Id` ON `SpecialSelection` (`Id`)");
        // parentCategoryId is TEXT with no foreign key. SQLite does not check that it names an
        // existing Category row, and deleting a category leaves its sub-categories in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubCategory` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT, `value` TEXT, `parentCategoryId` TEXT, `isSelected` INTEGER NOT NULL)");
        _db.execSQL("CREATE  INDEX `index_SubCategory_Id` ON `SubCategory` (`Id`)");
        // isFolllowed is spelled with three l's here and in validateMigration. The name has to
        // stay identical in both places and in any query that reads it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchDbData` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT, `userId` INTEGER, `imageUrl` TEXT, `title` TEXT, `isFolllowed` INTEGER)");
        _db.execSQL("CREATE  INDEX `index_SearchDbData_Id` ON `SearchDbData` (`Id`)");
        // room_master_table holds the schema identity as one row keyed by a fixed id.
        // RoomOpenHelper reads it when the file is opened and compares it with the hashes passed
        // to its constructor; a stored hash matching neither makes opening fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites an existing row with the same id instead of failing, so
        // running this after a destructive rebuild still leaves exactly one row. The hash text
        // must equal the first hash string given to RoomOpenHelper at the end of the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8835c5fef31fb950cc50876f6d6c9ec6\")");
      }

      // Drops the 23 entity tables when RoomOpenHelper rebuilds the schema destructively.
      // room_master_table stays in place, and the next createAllTables overwrites its row.
      // Dropping a table also drops its indexes, which lets the plain CREATE INDEX statements
      // succeed again afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Brand`");
        _db.execSQL("DROP TABLE IF EXISTS `Campaign`");
        _db.execSQL("DROP TABLE IF EXISTS `CargoCompany`");
        _db.execSQL("DROP TABLE IF EXISTS `CargoType`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `City`");
        _db.execSQL("DROP TABLE IF EXISTS `Color`");
        _db.execSQL("DROP TABLE IF EXISTS `CosmeticCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `DiscountDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `GeneralSetting`");
        _db.execSQL("DROP TABLE IF EXISTS `HomePageBanner`");
        _db.execSQL("DROP TABLE IF EXISTS `ListingOrderTypes`");
        _db.execSQL("DROP TABLE IF EXISTS `ListingStatuses`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `PriceArray`");
        _db.execSQL("DROP TABLE IF EXISTS `CommissionArray`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductReportReason`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductUsageStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `RootCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `Size`");
        _db.execSQL("DROP TABLE IF EXISTS `SpecialSelection`");
        _db.execSQL("DROP TABLE IF EXISTS `SubCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchDbData`");
      }

      // Runs right after createAllTables on a new file. It passes the same database handle to each
      // registered RoomDatabase.Callback, in list order, so a callback that inserts rows here
      // writes into the tables just created.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null, in which case no callback runs. The size is read once before the
        // loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after any create or upgrade step. It stores the handle
      // and sets up invalidation tracking, and only then calls each callback's onOpen. Callbacks
      // therefore already find mDatabase assigned and the tracker initialised on this handle.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // RoomDatabase.isOpen reads this field, so from here on the database reports itself open.
        mDatabase = _db;
        // Prepares the invalidation tracker on this handle for the table names given in
        // createInvalidationTracker. Observers on those tables depend on this step having run
        // before they can be told of changes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls this after migrations to check that the migrated file has exactly the
      // schema createAllTables would build. For each table, in the order of the CREATE statements,
      // it builds the expected TableInfo and reads the actual one with TableInfo.read. It throws
      // IllegalStateException on the first table that differs, leaving later tables unchecked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the table's column count. Each TableInfo.Column takes
        // the name, the declared type, whether it is NOT NULL, and its position in the primary
        // key. Position 0 means the column is not part of the key, and 1 marks the first key
        // column.
        final HashMap<String, TableInfo.Column> _columnsBrand = new HashMap<String, TableInfo.Column>(7);
        _columnsBrand.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0));
        _columnsBrand.put("enableFakeControl", new TableInfo.Column("enableFakeControl", "INTEGER", false, 0));
        _columnsBrand.put("requireStockNumber", new TableInfo.Column("requireStockNumber", "INTEGER", false, 0));
        _columnsBrand.put("segment", new TableInfo.Column("segment", "INTEGER", false, 0));
        _columnsBrand.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        // value is notNull with key position 1, matching the NOT NULL and PRIMARY KEY(`value`)
        // clauses of the Brand statement. Every other Brand column has position 0.
        _columnsBrand.put("value", new TableInfo.Column("value", "TEXT", true, 1));
        _columnsBrand.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        // No table declares foreign keys, so each expected set is empty. An existing table that
        // had gained a foreign key would no longer compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrand = new HashSet<TableInfo.Index>(1);
        // The index is expected to be non-unique over the value column alone, under the exact name
        // used in createAllTables.
        _indicesBrand.add(new TableInfo.Index("index_Brand_value", false, Arrays.asList("value")));
        final TableInfo _infoBrand = new TableInfo("Brand", _columnsBrand, _foreignKeysBrand, _indicesBrand);
        final TableInfo _existingBrand = TableInfo.read(_db, "Brand");
        // equals compares the table name, columns and foreign keys, and also the indexes when both
        // sides have them. Column comparison covers name, type, NOT NULL and key position.
        if (! _infoBrand.equals(_existingBrand)) {
          // The message holds both descriptions, so the mismatching column or index can be read
          // off the log. The class name in parentheses is only text and does not affect the check.
          throw new IllegalStateException("Migration didn't properly handle Brand(com.fendetra.modacruzv3.data.model.init.Brand).\n"
                  + " Expected:\n" + _infoBrand + "\n"
                  + " Found:\n" + _existingBrand);
        }
        final HashMap<String, TableInfo.Column> _columnsCampaign = new HashMap<String, TableInfo.Column>(9);
        // Campaign's Id is notNull here because its CREATE statement says NOT NULL. Changing
        // either the clause or this flag alone fails the comparison.
        _columnsCampaign.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        // The map key is the plain column name, without the backticks that the SQL needs for
        // limit.
        _columnsCampaign.put("limit", new TableInfo.Column("limit", "INTEGER", true, 0));
        _columnsCampaign.put("upperLimit", new TableInfo.Column("upperLimit", "INTEGER", true, 0));
        _columnsCampaign.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
        _columnsCampaign.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsCampaign.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCampaign.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsCampaign.put("campaignImageUrl", new TableInfo.Column("campaignImageUrl", "TEXT", false, 0));
        _columnsCampaign.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCampaign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCampaign = new HashSet<TableInfo.Index>(1);
        _indicesCampaign.add(new TableInfo.Index("index_Campaign_Id", false, Arrays.asList("Id")));
        final TableInfo _infoCampaign = new TableInfo("Campaign", _columnsCampaign, _foreignKeysCampaign, _indicesCampaign);
        final TableInfo _existingCampaign = TableInfo.read(_db, "Campaign");
        if (! _infoCampaign.equals(_existingCampaign)) {
          throw new IllegalStateException("Migration didn't properly handle Campaign(com.fendetra.modacruzv3.data.model.init.Campaign).\n"
                  + " Expected:\n" + _infoCampaign + "\n"
                  + " Found:\n" + _existingCampaign);
        }
        final HashMap<String, TableInfo.Column> _columnsCargoCompany = new HashMap<String, TableInfo.Column>(4);
        // Because the SQL has no NOT NULL, this INTEGER PRIMARY KEY is expected with notNull
        // false. The check follows the declaration read from table_info, not the values stored in
        // the column.
        _columnsCargoCompany.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsCargoCompany.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsCargoCompany.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsCargoCompany.put("trackingUrl", new TableInfo.Column("trackingUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCargoCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCargoCompany = new HashSet<TableInfo.Index>(1);
        _indicesCargoCompany.add(new TableInfo.Index("index_CargoCompany_Id", false, Arrays.asList("Id")));
        final TableInfo _infoCargoCompany = new TableInfo("CargoCompany", _columnsCargoCompany, _foreignKeysCargoCompany, _indicesCargoCompany);
        final TableInfo _existingCargoCompany = TableInfo.read(_db, "CargoCompany");
        if (! _infoCargoCompany.equals(_existingCargoCompany)) {
          throw new IllegalStateException("Migration didn't properly handle CargoCompany(com.fendetra.modacruzv3.data.model.init.CargoCompany).\n"
                  + " Expected:\n" + _infoCargoCompany + "\n"
                  + " Found:\n" + _existingCargoCompany);
        }
        final HashMap<String, TableInfo.Column> _columnsCargoType = new HashMap<String, TableInfo.Column>(3);
        _columnsCargoType.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsCargoType.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsCargoType.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCargoType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCargoType = new HashSet<TableInfo.Index>(1);
        _indicesCargoType.add(new TableInfo.Index("index_CargoType_Id", false, Arrays.asList("Id")));
        final TableInfo _infoCargoType = new TableInfo("CargoType", _columnsCargoType, _foreignKeysCargoType, _indicesCargoType);
        final TableInfo _existingCargoType = TableInfo.read(_db, "CargoType");
        if (! _infoCargoType.equals(_existingCargoType)) {
          throw new IllegalStateException("Migration didn't properly handle CargoType(com.fendetra.modacruzv3.data.model.init.CargoType).\n"
                  + " Expected:\n" + _infoCargoType + "\n"
                  + " Found:\n" + _existingCargoType);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(8);
        _columnsCategory.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsCategory.put("sizeList", new TableInfo.Column("sizeList", "TEXT", false, 0));
        _columnsCategory.put("order", new TableInfo.Column("order", "INTEGER", false, 0));
        _columnsCategory.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsCategory.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsCategory.put("root", new TableInfo.Column("root", "INTEGER", false, 0));
        _columnsCategory.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        // iSelected is checked under that exact spelling. Renaming it only in the SQL would show
        // up here as one missing column and one unexpected column.
        _columnsCategory.put("iSelected", new TableInfo.Column("iSelected", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(1);
        _indicesCategory.add(new TableInfo.Index("index_Category_Id", false, Arrays.asList("Id")));
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          throw new IllegalStateException("Migration didn't properly handle Category(com.fendetra.modacruzv3.data.model.init.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(3);
        _columnsCity.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsCity.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsCity.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(1);
        _indicesCity.add(new TableInfo.Index("index_City_Id", false, Arrays.asList("Id")));
        final TableInfo _infoCity = new TableInfo("City", _columnsCity, _foreignKeysCity, _indicesCity);
        final TableInfo _existingCity = TableInfo.read(_db, "City");
        if (! _infoCity.equals(_existingCity)) {
          throw new IllegalStateException("Migration didn't properly handle City(com.fendetra.modacruzv3.data.model.init.City).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        final HashMap<String, TableInfo.Column> _columnsColor = new HashMap<String, TableInfo.Column>(5);
        _columnsColor.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsColor.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsColor.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsColor.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsColor.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesColor = new HashSet<TableInfo.Index>(1);
        _indicesColor.add(new TableInfo.Index("index_Color_Id", false, Arrays.asList("Id")));
        final TableInfo _infoColor = new TableInfo("Color", _columnsColor, _foreignKeysColor, _indicesColor);
        final TableInfo _existingColor = TableInfo.read(_db, "Color");
        if (! _infoColor.equals(_existingColor)) {
          throw new IllegalStateException("Migration didn't properly handle Color(com.fendetra.modacruzv3.data.model.init.Color).\n"
                  + " Expected:\n" + _infoColor + "\n"
                  + " Found:\n" + _existingColor);
        }
        final HashMap<String, TableInfo.Column> _columnsCosmeticCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsCosmeticCategory.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsCosmeticCategory.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCosmeticCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCosmeticCategory = new HashSet<TableInfo.Index>(1);
        _indicesCosmeticCategory.add(new TableInfo.Index("index_CosmeticCategory_Id", false, Arrays.asList("Id")));
        final TableInfo _infoCosmeticCategory = new TableInfo("CosmeticCategory", _columnsCosmeticCategory, _foreignKeysCosmeticCategory, _indicesCosmeticCategory);
        final TableInfo _existingCosmeticCategory = TableInfo.read(_db, "CosmeticCategory");
        if (! _infoCosmeticCategory.equals(_existingCosmeticCategory)) {
          throw new IllegalStateException("Migration didn't properly handle CosmeticCategory(com.fendetra.modacruzv3.data.model.init.CosmeticCategory).\n"
                  + " Expected:\n" + _infoCosmeticCategory + "\n"
                  + " Found:\n" + _existingCosmeticCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscountDetail = new HashMap<String, TableInfo.Column>(8);
        _columnsDiscountDetail.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsDiscountDetail.put("isLockDiscountButton", new TableInfo.Column("isLockDiscountButton", "INTEGER", false, 0));
        _columnsDiscountDetail.put("isUnValidProductCount", new TableInfo.Column("isUnValidProductCount", "INTEGER", false, 0));
        _columnsDiscountDetail.put("minProductCount", new TableInfo.Column("minProductCount", "INTEGER", false, 0));
        _columnsDiscountDetail.put("percentages", new TableInfo.Column("percentages", "TEXT", false, 0));
        _columnsDiscountDetail.put("maxMonthCount", new TableInfo.Column("maxMonthCount", "INTEGER", false, 0));
        _columnsDiscountDetail.put("maxDayCount", new TableInfo.Column("maxDayCount", "INTEGER", false, 0));
        _columnsDiscountDetail.put("dayFrequency", new TableInfo.Column("dayFrequency", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountDetail = new HashSet<TableInfo.Index>(1);
        _indicesDiscountDetail.add(new TableInfo.Index("index_DiscountDetail_Id", false, Arrays.asList("Id")));
        final TableInfo _infoDiscountDetail = new TableInfo("DiscountDetail", _columnsDiscountDetail, _foreignKeysDiscountDetail, _indicesDiscountDetail);
        final TableInfo _existingDiscountDetail = TableInfo.read(_db, "DiscountDetail");
        if (! _infoDiscountDetail.equals(_existingDiscountDetail)) {
          throw new IllegalStateException("Migration didn't properly handle DiscountDetail(com.fendetra.modacruzv3.data.model.init.DiscountDetail).\n"
                  + " Expected:\n" + _infoDiscountDetail + "\n"
                  + " Found:\n" + _existingDiscountDetail);
        }
        // Capacity 52 matches the number of put calls that follow, one per column of the
        // GeneralSetting CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsGeneralSetting = new HashMap<String, TableInfo.Column>(52);
        _columnsGeneralSetting.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsGeneralSetting.put("version", new TableInfo.Column("version", "TEXT", false, 0));
        _columnsGeneralSetting.put("latestAndroidVersion", new TableInfo.Column("latestAndroidVersion", "TEXT", false, 0));
        _columnsGeneralSetting.put("latestIosVersion", new TableInfo.Column("latestIosVersion", "TEXT", false, 0));
        _columnsGeneralSetting.put("cdnUrl", new TableInfo.Column("cdnUrl", "TEXT", false, 0));
        _columnsGeneralSetting.put("secureCDNUrl", new TableInfo.Column("secureCDNUrl", "TEXT", false, 0));
        _columnsGeneralSetting.put("welcomeMessage", new TableInfo.Column("welcomeMessage", "TEXT", false, 0));
        _columnsGeneralSetting.put("basketCount", new TableInfo.Column("basketCount", "TEXT", false, 0));
        _columnsGeneralSetting.put("isCosmeticOn", new TableInfo.Column("isCosmeticOn", "INTEGER", true, 0));
        _columnsGeneralSetting.put("isCargoEnabled", new TableInfo.Column("isCargoEnabled", "INTEGER", true, 0));
        _columnsGeneralSetting.put("showShipmentCostBanner", new TableInfo.Column("showShipmentCostBanner", "INTEGER", true, 0));
        _columnsGeneralSetting.put("shipmentBannerImagePath", new TableInfo.Column("shipmentBannerImagePath", "TEXT", false, 0));
        _columnsGeneralSetting.put("minSellPrice", new TableInfo.Column("minSellPrice", "INTEGER", true, 0));
        _columnsGeneralSetting.put("isForumShow", new TableInfo.Column("isForumShow", "INTEGER", true, 0));
        _columnsGeneralSetting.put("cruzerClubHowTo", new TableInfo.Column("cruzerClubHowTo", "TEXT", false, 0));
        _columnsGeneralSetting.put("cruzerClubSummary", new TableInfo.Column("cruzerClubSummary", "TEXT", false, 0));
        _columnsGeneralSetting.put("cruzerClubInfo", new TableInfo.Column("cruzerClubInfo", "TEXT", false, 0));
        _columnsGeneralSetting.put("isSocialAnnexEnabled", new TableInfo.Column("isSocialAnnexEnabled", "INTEGER", true, 0));
        _columnsGeneralSetting.put("isShowMagazine", new TableInfo.Column("isShowMagazine", "INTEGER", true, 0));
        _columnsGeneralSetting.put("isShowDiscover", new TableInfo.Column("isShowDiscover", "INTEGER", true, 0));
        _columnsGeneralSetting.put("selectedDiscoverTab", new TableInfo.Column("selectedDiscoverTab", "INTEGER", true, 0));
        _columnsGeneralSetting.put("discoverPositionTab", new TableInfo.Column("discoverPositionTab", "INTEGER", true, 0));
        _columnsGeneralSetting.put("loginPlaceHolderText", new TableInfo.Column("loginPlaceHolderText", "TEXT", false, 0));
        _columnsGeneralSetting.put("originalityCheck", new TableInfo.Column("originalityCheck", "INTEGER", true, 0));
        _columnsGeneralSetting.put("discoverWebLinkIos", new TableInfo.Column("discoverWebLinkIos", "TEXT", false, 0));
        _columnsGeneralSetting.put("discoverWebLinkAndroid", new TableInfo.Column("discoverWebLinkAndroid", "TEXT", false, 0));
        _columnsGeneralSetting.put("specialToMeLink", new TableInfo.Column("specialToMeLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("checkoutStartLink", new TableInfo.Column("checkoutStartLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("orginalityCheckoutStartLink", new TableInfo.Column("orginalityCheckoutStartLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("browseLink", new TableInfo.Column("browseLink", "TEXT", false, 0));
        // searchTextThrottle is the only column validateMigration expects as REAL. A migration
        // that creates it with another type fails here.
        _columnsGeneralSetting.put("searchTextThrottle", new TableInfo.Column("searchTextThrottle", "REAL", false, 0));
        _columnsGeneralSetting.put("activePopups", new TableInfo.Column("activePopups", "TEXT", false, 0));
        _columnsGeneralSetting.put("zendeskUniqId", new TableInfo.Column("zendeskUniqId", "TEXT", false, 0));
        _columnsGeneralSetting.put("couponPrice", new TableInfo.Column("couponPrice", "TEXT", false, 0));
        _columnsGeneralSetting.put("checkoutStartLinkV2", new TableInfo.Column("checkoutStartLinkV2", "TEXT", false, 0));
        _columnsGeneralSetting.put("orginalityCheckoutStartLinkV2", new TableInfo.Column("orginalityCheckoutStartLinkV2", "TEXT", false, 0));
        _columnsGeneralSetting.put("commissionAddProductInfo", new TableInfo.Column("commissionAddProductInfo", "TEXT", false, 0));
        _columnsGeneralSetting.put("promotedListingLink", new TableInfo.Column("promotedListingLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("promotedListingHistoryLink", new TableInfo.Column("promotedListingHistoryLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("returnUploadSuccessLink", new TableInfo.Column("returnUploadSuccessLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("orderSoldLink", new TableInfo.Column("orderSoldLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("orderBoughtLink", new TableInfo.Column("orderBoughtLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("orderDetailLink", new TableInfo.Column("orderDetailLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("supportInfoLink", new TableInfo.Column("supportInfoLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("memberTransactionsLink", new TableInfo.Column("memberTransactionsLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("myProfileLink", new TableInfo.Column("myProfileLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("discoveryLink", new TableInfo.Column("discoveryLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("fastSaleListingLink", new TableInfo.Column("fastSaleListingLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("wardrobeStatisticsLink", new TableInfo.Column("wardrobeStatisticsLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("myOffersLink", new TableInfo.Column("myOffersLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("myAccountValidateLink", new TableInfo.Column("myAccountValidateLink", "TEXT", false, 0));
        _columnsGeneralSetting.put("bulkSalesDefineLink", new TableInfo.Column("bulkSalesDefineLink", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeneralSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeneralSetting = new HashSet<TableInfo.Index>(1);
        _indicesGeneralSetting.add(new TableInfo.Index("index_GeneralSetting_Id", false, Arrays.asList("Id")));
        final TableInfo _infoGeneralSetting = new TableInfo("GeneralSetting", _columnsGeneralSetting, _foreignKeysGeneralSetting, _indicesGeneralSetting);
        final TableInfo _existingGeneralSetting = TableInfo.read(_db, "GeneralSetting");
        if (! _infoGeneralSetting.equals(_existingGeneralSetting)) {
          throw new IllegalStateException("Migration didn't properly handle GeneralSetting(com.fendetra.modacruzv3.data.model.init.GeneralSetting).\n"
                  + " Expected:\n" + _infoGeneralSetting + "\n"
                  + " Found:\n" + _existingGeneralSetting);
        }
        final HashMap<String, TableInfo.Column> _columnsHomePageBanner = new HashMap<String, TableInfo.Column>(13);
        // uniqeId takes key position 1 and Id takes position 0, the reverse of every other table
        // that has an Id column.
        _columnsHomePageBanner.put("uniqeId", new TableInfo.Column("uniqeId", "INTEGER", false, 1));
        _columnsHomePageBanner.put("Id", new TableInfo.Column("Id", "INTEGER", false, 0));
        _columnsHomePageBanner.put("bannerImageUrl", new TableInfo.Column("bannerImageUrl", "TEXT", false, 0));
        _columnsHomePageBanner.put("bannerText", new TableInfo.Column("bannerText", "TEXT", false, 0));
        _columnsHomePageBanner.put("bannerLink", new TableInfo.Column("bannerLink", "TEXT", false, 0));
        _columnsHomePageBanner.put("bannerDetail", new TableInfo.Column("bannerDetail", "TEXT", false, 0));
        _columnsHomePageBanner.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
        _columnsHomePageBanner.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsHomePageBanner.put("order", new TableInfo.Column("order", "TEXT", false, 0));
        _columnsHomePageBanner.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        _columnsHomePageBanner.put("isNewWindow", new TableInfo.Column("isNewWindow", "INTEGER", false, 0));
        _columnsHomePageBanner.put("isNonBuyer", new TableInfo.Column("isNonBuyer", "INTEGER", false, 0));
        _columnsHomePageBanner.put("showType", new TableInfo.Column("showType", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomePageBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomePageBanner = new HashSet<TableInfo.Index>(1);
        _indicesHomePageBanner.add(new TableInfo.Index("index_HomePageBanner_uniqeId", false, Arrays.asList("uniqeId")));
        final TableInfo _infoHomePageBanner = new TableInfo("HomePageBanner", _columnsHomePageBanner, _foreignKeysHomePageBanner, _indicesHomePageBanner);
        final TableInfo _existingHomePageBanner = TableInfo.read(_db, "HomePageBanner");
        if (! _infoHomePageBanner.equals(_existingHomePageBanner)) {
          throw new IllegalStateException("Migration didn't properly handle HomePageBanner(com.fendetra.modacruzv3.data.model.init.HomePageBanner).\n"
                  + " Expected:\n" + _infoHomePageBanner + "\n"
                  + " Found:\n" + _existingHomePageBanner);
        }
        final HashMap<String, TableInfo.Column> _columnsListingOrderTypes = new HashMap<String, TableInfo.Column>(3);
        _columnsListingOrderTypes.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsListingOrderTypes.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsListingOrderTypes.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListingOrderTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListingOrderTypes = new HashSet<TableInfo.Index>(1);
        _indicesListingOrderTypes.add(new TableInfo.Index("index_ListingOrderTypes_Id", false, Arrays.asList("Id")));
        final TableInfo _infoListingOrderTypes = new TableInfo("ListingOrderTypes", _columnsListingOrderTypes, _foreignKeysListingOrderTypes, _indicesListingOrderTypes);
        final TableInfo _existingListingOrderTypes = TableInfo.read(_db, "ListingOrderTypes");
        if (! _infoListingOrderTypes.equals(_existingListingOrderTypes)) {
          throw new IllegalStateException("Migration didn't properly handle ListingOrderTypes(com.fendetra.modacruzv3.data.model.init.ListingOrderTypes).\n"
                  + " Expected:\n" + _infoListingOrderTypes + "\n"
                  + " Found:\n" + _existingListingOrderTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsListingStatuses = new HashMap<String, TableInfo.Column>(3);
        _columnsListingStatuses.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsListingStatuses.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsListingStatuses.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListingStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListingStatuses = new HashSet<TableInfo.Index>(1);
        _indicesListingStatuses.add(new TableInfo.Index("index_ListingStatuses_Id", false, Arrays.asList("Id")));
        final TableInfo _infoListingStatuses = new TableInfo("ListingStatuses", _columnsListingStatuses, _foreignKeysListingStatuses, _indicesListingStatuses);
        final TableInfo _existingListingStatuses = TableInfo.read(_db, "ListingStatuses");
        if (! _infoListingStatuses.equals(_existingListingStatuses)) {
          throw new IllegalStateException("Migration didn't properly handle ListingStatuses(com.fendetra.modacruzv3.data.model.init.ListingStatuses).\n"
                  + " Expected:\n" + _infoListingStatuses + "\n"
                  + " Found:\n" + _existingListingStatuses);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsOrderStatus.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsOrderStatus.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsOrderStatus.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderStatus = new HashSet<TableInfo.Index>(1);
        _indicesOrderStatus.add(new TableInfo.Index("index_OrderStatus_Id", false, Arrays.asList("Id")));
        final TableInfo _infoOrderStatus = new TableInfo("OrderStatus", _columnsOrderStatus, _foreignKeysOrderStatus, _indicesOrderStatus);
        final TableInfo _existingOrderStatus = TableInfo.read(_db, "OrderStatus");
        if (! _infoOrderStatus.equals(_existingOrderStatus)) {
          throw new IllegalStateException("Migration didn't properly handle OrderStatus(com.fendetra.modacruzv3.data.model.init.OrderStatus).\n"
                  + " Expected:\n" + _infoOrderStatus + "\n"
                  + " Found:\n" + _existingOrderStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsPriceArray = new HashMap<String, TableInfo.Column>(5);
        _columnsPriceArray.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsPriceArray.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsPriceArray.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsPriceArray.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        _columnsPriceArray.put("isSpecialSelection", new TableInfo.Column("isSpecialSelection", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceArray = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceArray = new HashSet<TableInfo.Index>(1);
        _indicesPriceArray.add(new TableInfo.Index("index_PriceArray_Id", false, Arrays.asList("Id")));
        final TableInfo _infoPriceArray = new TableInfo("PriceArray", _columnsPriceArray, _foreignKeysPriceArray, _indicesPriceArray);
        final TableInfo _existingPriceArray = TableInfo.read(_db, "PriceArray");
        if (! _infoPriceArray.equals(_existingPriceArray)) {
          throw new IllegalStateException("Migration didn't properly handle PriceArray(com.fendetra.modacruzv3.data.model.init.PriceArray).\n"
                  + " Expected:\n" + _infoPriceArray + "\n"
                  + " Found:\n" + _existingPriceArray);
        }
        final HashMap<String, TableInfo.Column> _columnsCommissionArray = new HashMap<String, TableInfo.Column>(4);
        _columnsCommissionArray.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsCommissionArray.put("minVal", new TableInfo.Column("minVal", "TEXT", false, 0));
        _columnsCommissionArray.put("maxVal", new TableInfo.Column("maxVal", "TEXT", false, 0));
        _columnsCommissionArray.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommissionArray = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommissionArray = new HashSet<TableInfo.Index>(1);
        _indicesCommissionArray.add(new TableInfo.Index("index_CommissionArray_Id", false, Arrays.asList("Id")));
        final TableInfo _infoCommissionArray = new TableInfo("CommissionArray", _columnsCommissionArray, _foreignKeysCommissionArray, _indicesCommissionArray);
        final TableInfo _existingCommissionArray = TableInfo.read(_db, "CommissionArray");
        if (! _infoCommissionArray.equals(_existingCommissionArray)) {
          throw new IllegalStateException("Migration didn't properly handle CommissionArray(com.fendetra.modacruzv3.data.model.init.CommissionArray).\n"
                  + " Expected:\n" + _infoCommissionArray + "\n"
                  + " Found:\n" + _existingCommissionArray);
        }
        final HashMap<String, TableInfo.Column> _columnsProductReportReason = new HashMap<String, TableInfo.Column>(3);
        _columnsProductReportReason.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsProductReportReason.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsProductReportReason.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductReportReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductReportReason = new HashSet<TableInfo.Index>(1);
        _indicesProductReportReason.add(new TableInfo.Index("index_ProductReportReason_Id", false, Arrays.asList("Id")));
        final TableInfo _infoProductReportReason = new TableInfo("ProductReportReason", _columnsProductReportReason, _foreignKeysProductReportReason, _indicesProductReportReason);
        final TableInfo _existingProductReportReason = TableInfo.read(_db, "ProductReportReason");
        if (! _infoProductReportReason.equals(_existingProductReportReason)) {
          throw new IllegalStateException("Migration didn't properly handle ProductReportReason(com.fendetra.modacruzv3.data.model.init.ProductReportReason).\n"
                  + " Expected:\n" + _infoProductReportReason + "\n"
                  + " Found:\n" + _existingProductReportReason);
        }
        final HashMap<String, TableInfo.Column> _columnsProductUsageStatus = new HashMap<String, TableInfo.Column>(7);
        _columnsProductUsageStatus.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsProductUsageStatus.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0));
        _columnsProductUsageStatus.put("enableFakeControl", new TableInfo.Column("enableFakeControl", "INTEGER", false, 0));
        _columnsProductUsageStatus.put("requireStockNumber", new TableInfo.Column("requireStockNumber", "INTEGER", false, 0));
        _columnsProductUsageStatus.put("segment", new TableInfo.Column("segment", "INTEGER", false, 0));
        _columnsProductUsageStatus.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsProductUsageStatus.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductUsageStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductUsageStatus = new HashSet<TableInfo.Index>(1);
        _indicesProductUsageStatus.add(new TableInfo.Index("index_ProductUsageStatus_Id", false, Arrays.asList("Id")));
        final TableInfo _infoProductUsageStatus = new TableInfo("ProductUsageStatus", _columnsProductUsageStatus, _foreignKeysProductUsageStatus, _indicesProductUsageStatus);
        final TableInfo _existingProductUsageStatus = TableInfo.read(_db, "ProductUsageStatus");
        if (! _infoProductUsageStatus.equals(_existingProductUsageStatus)) {
          throw new IllegalStateException("Migration didn't properly handle ProductUsageStatus(com.fendetra.modacruzv3.data.model.init.ProductUsageStatus).\n"
                  + " Expected:\n" + _infoProductUsageStatus + "\n"
                  + " Found:\n" + _existingProductUsageStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsRootCategory = new HashMap<String, TableInfo.Column>(3);
        // RootCategory's Id is expected NOT NULL, matching its CREATE statement, as with City but
        // unlike the other Id, text, value tables.
        _columnsRootCategory.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsRootCategory.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsRootCategory.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRootCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRootCategory = new HashSet<TableInfo.Index>(1);
        _indicesRootCategory.add(new TableInfo.Index("index_RootCategory_Id", false, Arrays.asList("Id")));
        final TableInfo _infoRootCategory = new TableInfo("RootCategory", _columnsRootCategory, _foreignKeysRootCategory, _indicesRootCategory);
        final TableInfo _existingRootCategory = TableInfo.read(_db, "RootCategory");
        if (! _infoRootCategory.equals(_existingRootCategory)) {
          throw new IllegalStateException("Migration didn't properly handle RootCategory(com.fendetra.modacruzv3.data.model.init.RootCategory).\n"
                  + " Expected:\n" + _infoRootCategory + "\n"
                  + " Found:\n" + _existingRootCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsSize = new HashMap<String, TableInfo.Column>(7);
        _columnsSize.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsSize.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSize.put("sizeType", new TableInfo.Column("sizeType", "TEXT", false, 0));
        _columnsSize.put("sizeGroup", new TableInfo.Column("sizeGroup", "TEXT", false, 0));
        _columnsSize.put("forTrouser", new TableInfo.Column("forTrouser", "INTEGER", false, 0));
        _columnsSize.put("orderNo", new TableInfo.Column("orderNo", "INTEGER", false, 0));
        _columnsSize.put("sizeGroupCode", new TableInfo.Column("sizeGroupCode", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSize = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSize = new HashSet<TableInfo.Index>(1);
        _indicesSize.add(new TableInfo.Index("index_Size_Id", false, Arrays.asList("Id")));
        final TableInfo _infoSize = new TableInfo("Size", _columnsSize, _foreignKeysSize, _indicesSize);
        final TableInfo _existingSize = TableInfo.read(_db, "Size");
        if (! _infoSize.equals(_existingSize)) {
          throw new IllegalStateException("Migration didn't properly handle Size(com.fendetra.modacruzv3.data.model.init.Size).\n"
                  + " Expected:\n" + _infoSize + "\n"
                  + " Found:\n" + _existingSize);
        }
        final HashMap<String, TableInfo.Column> _columnsSpecialSelection = new HashMap<String, TableInfo.Column>(4);
        _columnsSpecialSelection.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsSpecialSelection.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsSpecialSelection.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsSpecialSelection.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialSelection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecialSelection = new HashSet<TableInfo.Index>(1);
        _indicesSpecialSelection.add(new TableInfo.Index("index_SpecialSelection_Id", false, Arrays.asList("Id")));
        final TableInfo _infoSpecialSelection = new TableInfo("SpecialSelection", _columnsSpecialSelection, _foreignKeysSpecialSelection, _indicesSpecialSelection);
        final TableInfo _existingSpecialSelection = TableInfo.read(_db, "SpecialSelection");
        if (! _infoSpecialSelection.equals(_existingSpecialSelection)) {
          throw new IllegalStateException("Migration didn't properly handle SpecialSelection(com.fendetra.modacruzv3.data.model.init.SpecialSelection).\n"
                  + " Expected:\n" + _infoSpecialSelection + "\n"
                  + " Found:\n" + _existingSpecialSelection);
        }
        final HashMap<String, TableInfo.Column> _columnsSubCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsSubCategory.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsSubCategory.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsSubCategory.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsSubCategory.put("parentCategoryId", new TableInfo.Column("parentCategoryId", "TEXT", false, 0));
        _columnsSubCategory.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubCategory = new HashSet<TableInfo.Index>(1);
        _indicesSubCategory.add(new TableInfo.Index("index_SubCategory_Id", false, Arrays.asList("Id")));
        final TableInfo _infoSubCategory = new TableInfo("SubCategory", _columnsSubCategory, _foreignKeysSubCategory, _indicesSubCategory);
        final TableInfo _existingSubCategory = TableInfo.read(_db, "SubCategory");
        if (! _infoSubCategory.equals(_existingSubCategory)) {
          throw new IllegalStateException("Migration didn't properly handle SubCategory(com.fendetra.modacruzv3.data.model.init.SubCategory).\n"
                  + " Expected:\n" + _infoSubCategory + "\n"
                  + " Found:\n" + _existingSubCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchDbData = new HashMap<String, TableInfo.Column>(6);
        _columnsSearchDbData.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsSearchDbData.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsSearchDbData.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0));
        _columnsSearchDbData.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsSearchDbData.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        // isFolllowed keeps its triple l here, exactly as in the SearchDbData CREATE statement.
        _columnsSearchDbData.put("isFolllowed", new TableInfo.Column("isFolllowed", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchDbData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchDbData = new HashSet<TableInfo.Index>(1);
        _indicesSearchDbData.add(new TableInfo.Index("index_SearchDbData_Id", false, Arrays.asList("Id")));
        final TableInfo _infoSearchDbData = new TableInfo("SearchDbData", _columnsSearchDbData, _foreignKeysSearchDbData, _indicesSearchDbData);
        final TableInfo _existingSearchDbData = TableInfo.read(_db, "SearchDbData");
        if (! _infoSearchDbData.equals(_existingSearchDbData)) {
          // This message names a class in a searchquery package rather than the init package named
          // for the other tables. The text only goes to the log.
          throw new IllegalStateException("Migration didn't properly handle SearchDbData(com.fendetra.modacruzv3.data.model.searchquery.SearchDbData).\n"
                  + " Expected:\n" + _infoSearchDbData + "\n"
                  + " Found:\n" + _existingSearchDbData);
        }
      }
    }, "8835c5fef31fb950cc50876f6d6c9ec6", "1e47e00127a9d0897c43922dc7dd3c93");
    // Passes the database name from the Room configuration and the RoomOpenHelper callback into a
    // SupportSQLiteOpenHelper configuration. The callback is what ties the delegate above to the
    // file's create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the SQLite implementation is chosen
    // outside this class. The helper is returned unopened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Creates the tracker that RoomDatabase uses to tell observers when tables change. Observers can
   * only be registered for table names in this list, so a table added to createAllTables also
   * needs its name here.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These are the same 23 names, in the same order, as in createAllTables, dropAllTables and
    // clearAllTables.
    return new InvalidationTracker(this, "Brand","Campaign","CargoCompany","CargoType","Category","City","Color","CosmeticCategory","DiscountDetail","GeneralSetting","HomePageBanner","ListingOrderTypes","ListingStatuses","OrderStatus","PriceArray","CommissionArray","ProductReportReason","ProductUsageStatus","RootCategory","Size","SpecialSelection","SubCategory","SearchDbData");
  }

  /**
   * Empties all 23 entity tables in one transaction, then checkpoints the write-ahead log and
   * compacts the file. The schema, indexes and room_master_table row are kept, so the file still
   * matches the stored identity hash.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries. The
    // VACUUM below rewrites the whole file.
    super.assertNotMainThread();
    // Getting the writable database may open the file for the first time, which runs
    // createAllTables or migrations and then onOpen above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction starts through RoomDatabase, not the raw handle, so the invalidation
      // tracker is synced before the deletes and observers of these tables are told after the
      // commit.
      super.beginTransaction();
      // DELETE without WHERE removes every row but keeps each AUTOINCREMENT counter in
      // sqlite_sequence. If a table's highest Id was 40, the next row inserted with a NULL Id
      // after clearing gets 41, not 1. No table has foreign keys, so the order of the deletes does
      // not matter.
      _db.execSQL("DELETE FROM `Brand`");
      _db.execSQL("DELETE FROM `Campaign`");
      _db.execSQL("DELETE FROM `CargoCompany`");
      _db.execSQL("DELETE FROM `CargoType`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `City`");
      _db.execSQL("DELETE FROM `Color`");
      _db.execSQL("DELETE FROM `CosmeticCategory`");
      _db.execSQL("DELETE FROM `DiscountDetail`");
      _db.execSQL("DELETE FROM `GeneralSetting`");
      _db.execSQL("DELETE FROM `HomePageBanner`");
      _db.execSQL("DELETE FROM `ListingOrderTypes`");
      _db.execSQL("DELETE FROM `ListingStatuses`");
      _db.execSQL("DELETE FROM `OrderStatus`");
      _db.execSQL("DELETE FROM `PriceArray`");
      _db.execSQL("DELETE FROM `CommissionArray`");
      _db.execSQL("DELETE FROM `ProductReportReason`");
      _db.execSQL("DELETE FROM `ProductUsageStatus`");
      _db.execSQL("DELETE FROM `RootCategory`");
      _db.execSQL("DELETE FROM `Size`");
      _db.execSQL("DELETE FROM `SpecialSelection`");
      _db.execSQL("DELETE FROM `SubCategory`");
      _db.execSQL("DELETE FROM `SearchDbData`");
      // Marks the transaction for commit, which happens only if all 23 deletes succeed. If any
      // delete throws, endTransaction in the finally block rolls back so every table keeps its
      // rows, and the exception still leaves this method.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction begun above, committing or rolling back as marked, and lets
      // RoomDatabase notify the tracker.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside an open transaction. If the caller already held an outer
      // transaction, the deletes commit only with that outer transaction and the compaction is
      // skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file without the pages freed by the deletes, so the file shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the one BrandsDao for this database, built on first use. After the first call, the
   * unlocked read serves every call. Only callers that find null take the lock, and the second
   * null check inside stops two threads that both saw null from building two instances.
   */
  @Override
  public BrandsDao brandsDao() {
    if (_brandsDao != null) {
      return _brandsDao;
    } else {
      synchronized(this) {
        if(_brandsDao == null) {
          // The DAO is constructed while holding this database's monitor, the same lock every
          // getter uses. Two different getters called for the first time at once therefore run one
          // after the other.
          _brandsDao = new BrandsDao_Impl(this);
        }
        return _brandsDao;
      }
    }
  }

  /**
   * Same lazy pattern: the first caller builds CargoCompaniesDao_Impl under the database lock, and
   * later callers get that object without locking.
   */
  @Override
  public CargoCompaniesDao cargoCompaniesDao() {
    if (_cargoCompaniesDao != null) {
      return _cargoCompaniesDao;
    } else {
      synchronized(this) {
        if(_cargoCompaniesDao == null) {
          _cargoCompaniesDao = new CargoCompaniesDao_Impl(this);
        }
        return _cargoCompaniesDao;
      }
    }
  }

  /**
   * Returns one shared CargoTypesDao per database instance, so repeated calls never construct a
   * second one.
   */
  @Override
  public CargoTypesDao cargoTypesDao() {
    if (_cargoTypesDao != null) {
      return _cargoTypesDao;
    } else {
      synchronized(this) {
        if(_cargoTypesDao == null) {
          _cargoTypesDao = new CargoTypesDao_Impl(this);
        }
        return _cargoTypesDao;
      }
    }
  }

  /**
   * CategoriesDao is created only when first requested, so a database that never asks for it never
   * builds it.
   */
  @Override
  public CategoriesDao categoriesDao() {
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_Impl(this);
        }
        return _categoriesDao;
      }
    }
  }

  /**
   * If two threads call citiesDao before the DAO exists, one builds CitiesDao_Impl and the other
   * waits on the lock, then returns that same instance.
   */
  @Override
  public CitiesDao citiesDao() {
    if (_citiesDao != null) {
      return _citiesDao;
    } else {
      synchronized(this) {
        if(_citiesDao == null) {
          _citiesDao = new CitiesDao_Impl(this);
        }
        return _citiesDao;
      }
    }
  }

  /**
   * Once _colorsDao is set, this returns it directly, and the volatile read is the only cost on
   * that path.
   */
  @Override
  public ColorsDao colorsDao() {
    if (_colorsDao != null) {
      return _colorsDao;
    } else {
      synchronized(this) {
        if(_colorsDao == null) {
          _colorsDao = new ColorsDao_Impl(this);
        }
        return _colorsDao;
      }
    }
  }

  /**
   * Builds CosmeticCategoriesDao_Impl with this database on the first call and keeps it in
   * _cosmeticCategoriesDao for all later calls.
   */
  @Override
  public CosmeticCategoriesDao cosmeticCategoriesDao() {
    if (_cosmeticCategoriesDao != null) {
      return _cosmeticCategoriesDao;
    } else {
      synchronized(this) {
        if(_cosmeticCategoriesDao == null) {
          _cosmeticCategoriesDao = new CosmeticCategoriesDao_Impl(this);
        }
        return _cosmeticCategoriesDao;
      }
    }
  }

  /**
   * The return inside the synchronized block reads the field while still holding the lock, so it
   * returns whichever instance was stored first.
   */
  @Override
  public DiscountDetailDao discountDetailDao() {
    if (_discountDetailDao != null) {
      return _discountDetailDao;
    } else {
      synchronized(this) {
        if(_discountDetailDao == null) {
          _discountDetailDao = new DiscountDetailDao_Impl(this);
        }
        return _discountDetailDao;
      }
    }
  }

  /**
   * The GeneralSettingsDao instance lives as long as this database object, because nothing in this
   * class resets the field to null.
   */
  @Override
  public GeneralSettingsDao generalSettingsDao() {
    if (_generalSettingsDao != null) {
      return _generalSettingsDao;
    } else {
      synchronized(this) {
        if(_generalSettingsDao == null) {
          _generalSettingsDao = new GeneralSettingsDao_Impl(this);
        }
        return _generalSettingsDao;
      }
    }
  }

  /**
   * First use of homePageBannersDao creates HomePageBannersDao_Impl. Every later call, from any
   * thread, returns that instance.
   */
  @Override
  public HomePageBannersDao homePageBannersDao() {
    if (_homePageBannersDao != null) {
      return _homePageBannersDao;
    } else {
      synchronized(this) {
        if(_homePageBannersDao == null) {
          _homePageBannersDao = new HomePageBannersDao_Impl(this);
        }
        return _homePageBannersDao;
      }
    }
  }

  /**
   * Lazily creates the ListingOrderTypesDao with the same double-checked pattern as the other
   * getters, backed by _listingOrderTypesDao.
   */
  @Override
  public ListingOrderTypesDao listingOrderTypesDao() {
    if (_listingOrderTypesDao != null) {
      return _listingOrderTypesDao;
    } else {
      synchronized(this) {
        if(_listingOrderTypesDao == null) {
          _listingOrderTypesDao = new ListingOrderTypesDao_Impl(this);
        }
        return _listingOrderTypesDao;
      }
    }
  }

  /**
   * ListingStatusesDao is built on demand under the database lock, and at most one instance is
   * ever stored in its field.
   */
  @Override
  public ListingStatusesDao listingStatusesDao() {
    if (_listingStatusesDao != null) {
      return _listingStatusesDao;
    } else {
      synchronized(this) {
        if(_listingStatusesDao == null) {
          _listingStatusesDao = new ListingStatusesDao_Impl(this);
        }
        return _listingStatusesDao;
      }
    }
  }

  /**
   * Returns the cached OrderStatusesDao, or creates it under the lock when the field is still
   * null.
   */
  @Override
  public OrderStatusesDao orderStatusesDao() {
    if (_orderStatusesDao != null) {
      return _orderStatusesDao;
    } else {
      synchronized(this) {
        if(_orderStatusesDao == null) {
          _orderStatusesDao = new OrderStatusesDao_Impl(this);
        }
        return _orderStatusesDao;
      }
    }
  }

  /**
   * campaignsDao appears after orderStatusesDao in the class but uses its own field,
   * _campaignsDao, so the order of the getters does not affect what they return.
   */
  @Override
  public CampaignsDao campaignsDao() {
    if (_campaignsDao != null) {
      return _campaignsDao;
    } else {
      synchronized(this) {
        if(_campaignsDao == null) {
          _campaignsDao = new CampaignsDao_Impl(this);
        }
        return _campaignsDao;
      }
    }
  }

  /**
   * Builds PriceArrayDao_Impl once per database, and the cached object is returned on every call
   * after that.
   */
  @Override
  public PriceArrayDao priceArrayDao() {
    if (_priceArrayDao != null) {
      return _priceArrayDao;
    } else {
      synchronized(this) {
        if(_priceArrayDao == null) {
          _priceArrayDao = new PriceArrayDao_Impl(this);
        }
        return _priceArrayDao;
      }
    }
  }

  /**
   * CommissionArrayDao follows the same pattern, and its construction under the lock blocks other
   * first-time getter calls only briefly.
   */
  @Override
  public CommissionArrayDao commissionArrayDao() {
    if (_commissionArrayDao != null) {
      return _commissionArrayDao;
    } else {
      synchronized(this) {
        if(_commissionArrayDao == null) {
          _commissionArrayDao = new CommissionArrayDao_Impl(this);
        }
        return _commissionArrayDao;
      }
    }
  }

  /**
   * productReportReasonListDao stores its instance in _productReportReasonListDao, which no other
   * method writes.
   */
  @Override
  public ProductReportReasonListDao productReportReasonListDao() {
    if (_productReportReasonListDao != null) {
      return _productReportReasonListDao;
    } else {
      synchronized(this) {
        if(_productReportReasonListDao == null) {
          _productReportReasonListDao = new ProductReportReasonListDao_Impl(this);
        }
        return _productReportReasonListDao;
      }
    }
  }

  /**
   * Creates ProductUsageStatusesDao_Impl at most once and returns the stored object without
   * locking afterwards.
   */
  @Override
  public ProductUsageStatusesDao productUsageStatusesDao() {
    if (_productUsageStatusesDao != null) {
      return _productUsageStatusesDao;
    } else {
      synchronized(this) {
        if(_productUsageStatusesDao == null) {
          _productUsageStatusesDao = new ProductUsageStatusesDao_Impl(this);
        }
        return _productUsageStatusesDao;
      }
    }
  }

  /**
   * RootCategoriesDao is built on first request with this database as its argument and cached for
   * later calls.
   */
  @Override
  public RootCategoriesDao rootCategoriesDao() {
    if (_rootCategoriesDao != null) {
      return _rootCategoriesDao;
    } else {
      synchronized(this) {
        if(_rootCategoriesDao == null) {
          _rootCategoriesDao = new RootCategoriesDao_Impl(this);
        }
        return _rootCategoriesDao;
      }
    }
  }

  /**
   * The unlocked check returns the existing SizesDao, and only the first calls that find it null
   * take the lock.
   */
  @Override
  public SizesDao sizesDao() {
    if (_sizesDao != null) {
      return _sizesDao;
    } else {
      synchronized(this) {
        if(_sizesDao == null) {
          _sizesDao = new SizesDao_Impl(this);
        }
        return _sizesDao;
      }
    }
  }

  /**
   * SpecialSelectionsDao is created under the database monitor and kept in its volatile field for
   * all later readers.
   */
  @Override
  public SpecialSelectionsDao specialSelectionsDao() {
    if (_specialSelectionsDao != null) {
      return _specialSelectionsDao;
    } else {
      synchronized(this) {
        if(_specialSelectionsDao == null) {
          _specialSelectionsDao = new SpecialSelectionsDao_Impl(this);
        }
        return _specialSelectionsDao;
      }
    }
  }

  /**
   * SubCategoriesDao follows the same double-checked creation, and the instance is shared by every
   * caller of this database.
   */
  @Override
  public SubCategoriesDao subCategoriesDao() {
    if (_subCategoriesDao != null) {
      return _subCategoriesDao;
    } else {
      synchronized(this) {
        if(_subCategoriesDao == null) {
          _subCategoriesDao = new SubCategoriesDao_Impl(this);
        }
        return _subCategoriesDao;
      }
    }
  }

  /**
   * The method name differs from the field and class names (searchDbDao against _searchDao and
   * SearchDao_Impl). It must keep the name declared in FendetraDb.
   */
  @Override
  public SearchDao searchDbDao() {
    // Uses the same locked, double-checked creation as the other getters and stores the
    // SearchDao_Impl in _searchDao, so every call returns that one instance.
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }
}
