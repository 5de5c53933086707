/*
 * Stores and reads the app's general settings rows in a Room database table named GeneralSetting,
 * with 52 columns per row. Three adapters, built once in the constructor, turn a GeneralSetting
 * into an INSERT OR REPLACE, a DELETE by Id, or an UPDATE by Id; each write method wraps its
 * adapter call in a transaction on the shared database. The read methods run a fixed SELECT over
 * the table and use only the first row of the result. Queries that return a Single run once per
 * subscription and signal an error when nothing usable comes back. Queries that return a Flowable
 * run again whenever Room reports a change to the table.
 */
package com.fendetra.modacruzv3.data.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendetra.modacruzv3.data.model.init.GeneralSetting;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The insertion adapter field is declared with a raw type, so calling insert on it with a List or
 * an array is an unchecked call; this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public final class GeneralSettingsDao_Impl implements GeneralSettingsDao {
  /**
   * The one database that all three adapters and every query callable share. The transactions
   * begun in the write methods and the cursors opened in the read callables all go through this
   * object.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole GeneralSetting rows with INSERT OR REPLACE. It is used by upsertAll and both
   * insert overloads. It is declared without a type argument, while the object assigned to it is
   * typed for GeneralSetting.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGeneralSetting;

  /**
   * Deletes one row, matched by its Id only. The other fields of the entity passed in play no part
   * in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<GeneralSetting> __deletionAdapterOfGeneralSetting;

  /**
   * Overwrites every column of the row whose Id equals the entity's Id. It binds one value more
   * than the insert adapter, because the Id is also needed for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<GeneralSetting> __updateAdapterOfGeneralSetting;

  /**
   * Builds the three adapters up front against the given database. No SQL runs here; each adapter
   * only holds its statement text and its binding logic until a write method calls it.
   */
  public GeneralSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each bind index below must line up with the column's position in the column list of
    // createQuery. Adding a field means changing the column list, the placeholders, the bind
    // indexes, both cursor readers and the GeneralSetting constructor call, all in the same order.
    this.__insertionAdapterOfGeneralSetting = new EntityInsertionAdapter<GeneralSetting>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an Id of 0 into NULL before it is stored, so a new entity with Id 0
        // gets whatever key the table assigns. With OR REPLACE, a row whose nonzero Id collides
        // with an existing key takes the place of that row instead of failing.
        return "INSERT OR REPLACE INTO `GeneralSetting`(`Id`,`version`,`latestAndroidVersion`,`latestIosVersion`,`cdnUrl`,`secureCDNUrl`,`welcomeMessage`,`basketCount`,`isCosmeticOn`,`isCargoEnabled`,`showShipmentCostBanner`,`shipmentBannerImagePath`,`minSellPrice`,`isForumShow`,`cruzerClubHowTo`,`cruzerClubSummary`,`cruzerClubInfo`,`isSocialAnnexEnabled`,`isShowMagazine`,`isShowDiscover`,`selectedDiscoverTab`,`discoverPositionTab`,`loginPlaceHolderText`,`originalityCheck`,`discoverWebLinkIos`,`discoverWebLinkAndroid`,`specialToMeLink`,`checkoutStartLink`,`orginalityCheckoutStartLink`,`browseLink`,`searchTextThrottle`,`activePopups`,`zendeskUniqId`,`couponPrice`,`checkoutStartLinkV2`,`orginalityCheckoutStartLinkV2`,`commissionAddProductInfo`,`promotedListingLink`,`promotedListingHistoryLink`,`returnUploadSuccessLink`,`orderSoldLink`,`orderBoughtLink`,`orderDetailLink`,`supportInfoLink`,`memberTransactionsLink`,`myProfileLink`,`discoveryLink`,`fastSaleListingLink`,`wardrobeStatisticsLink`,`myOffersLink`,`myAccountValidateLink`,`bulkSalesDefineLink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeneralSetting value) {
        // Id is a primitive and is always bound as a number, so the nullif in the query is the
        // only place where a 0 Id is handled.
        stmt.bindLong(1, value.getId());
        // Each nullable String column follows this pattern: a null field is bound as SQL NULL and
        // anything else as text. Binding a null String directly would not store a NULL, so the
        // check is required.
        if (value.getVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersion());
        }
        if (value.getLatestAndroidVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLatestAndroidVersion());
        }
        if (value.getLatestIosVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLatestIosVersion());
        }
        if (value.getCdnUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCdnUrl());
        }
        if (value.getSecureCDNUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecureCDNUrl());
        }
        if (value.getWelcomeMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWelcomeMessage());
        }
        if (value.getBasketCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBasketCount());
        }
        // Booleans have no SQL type here and are stored as 1 for true and 0 for false. The readers
        // map any nonzero value back to true.
        final int _tmp;
        _tmp = value.isCosmeticOn() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCargoEnabled() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getShowShipmentCostBanner() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getShipmentBannerImagePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShipmentBannerImagePath());
        }
        // minSellPrice is a primitive int bound as a long; it cannot be null, so it has no null
        // branch.
        stmt.bindLong(13, value.getMinSellPrice());
        final int _tmp_3;
        _tmp_3 = value.isForumShow() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        if (value.getCruzerClubHowTo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCruzerClubHowTo());
        }
        if (value.getCruzerClubSummary() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCruzerClubSummary());
        }
        if (value.getCruzerClubInfo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCruzerClubInfo());
        }
        final int _tmp_4;
        _tmp_4 = value.isSocialAnnexEnabled() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isShowMagazine() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isShowDiscover() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        // Both tab values are primitive ints bound directly; a default of 0 is stored as 0, not as
        // NULL.
        stmt.bindLong(21, value.getSelectedDiscoverTab());
        stmt.bindLong(22, value.getDiscoverPositionTab());
        if (value.getLoginPlaceHolderText() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLoginPlaceHolderText());
        }
        final int _tmp_7;
        _tmp_7 = value.getOriginalityCheck() ? 1 : 0;
        stmt.bindLong(24, _tmp_7);
        if (value.getDiscoverWebLinkIos() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDiscoverWebLinkIos());
        }
        if (value.getDiscoverWebLinkAndroid() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDiscoverWebLinkAndroid());
        }
        if (value.getSpecialToMeLink() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSpecialToMeLink());
        }
        if (value.getCheckoutStartLink() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCheckoutStartLink());
        }
        if (value.getOrginalityCheckoutStartLink() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOrginalityCheckoutStartLink());
        }
        if (value.getBrowseLink() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBrowseLink());
        }
        // searchTextThrottle is a nullable Float. A null is stored as SQL NULL, and a value is
        // widened to double for bindDouble. For example, 0.5f is stored as 0.5, and the readers
        // narrow it back with getFloat.
        if (value.getSearchTextThrottle() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindDouble(31, value.getSearchTextThrottle());
        }
        if (value.getActivePopups() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getActivePopups());
        }
        if (value.getZendeskUniqId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getZendeskUniqId());
        }
        if (value.getCouponPrice() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCouponPrice());
        }
        if (value.getCheckoutStartLinkV2() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCheckoutStartLinkV2());
        }
        if (value.getOrginalityCheckoutStartLinkV2() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOrginalityCheckoutStartLinkV2());
        }
        if (value.getCommissionAddProductInfo() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCommissionAddProductInfo());
        }
        if (value.getPromotedListingLink() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getPromotedListingLink());
        }
        if (value.getPromotedListingHistoryLink() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPromotedListingHistoryLink());
        }
        if (value.getReturnUploadSuccessLink() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getReturnUploadSuccessLink());
        }
        if (value.getOrderSoldLink() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getOrderSoldLink());
        }
        if (value.getOrderBoughtLink() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getOrderBoughtLink());
        }
        if (value.getOrderDetailLink() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getOrderDetailLink());
        }
        if (value.getSupportInfoLink() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getSupportInfoLink());
        }
        if (value.getMemberTransactionsLink() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getMemberTransactionsLink());
        }
        if (value.getMyProfileLink() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getMyProfileLink());
        }
        if (value.getDiscoveryLink() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getDiscoveryLink());
        }
        if (value.getFastSaleListingLink() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getFastSaleListingLink());
        }
        if (value.getWardrobeStatisticsLink() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getWardrobeStatisticsLink());
        }
        if (value.getMyOffersLink() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getMyOffersLink());
        }
        if (value.getMyAccountValidateLink() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getMyAccountValidateLink());
        }
        // Index 52 is the last placeholder, matching the 52 names in the column list; a bind index
        // outside the placeholder count would fail when the statement runs.
        if (value.getBulkSalesDefineLink() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getBulkSalesDefineLink());
        }
      }
    };
    // Binds just the Id into the single placeholder, so deleting with an entity whose Id matches
    // no row removes nothing and raises no error.
    this.__deletionAdapterOfGeneralSetting = new EntityDeletionOrUpdateAdapter<GeneralSetting>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GeneralSetting` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeneralSetting value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The update statement binds all columns and then binds the Id a second time for the WHERE
    // clause.
    this.__updateAdapterOfGeneralSetting = new EntityDeletionOrUpdateAdapter<GeneralSetting>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw, so the enclosing
        // transaction in update is never marked successful and is rolled back. The SET includes
        // Id, but it is set to the same value that the WHERE clause matches on.
        return "UPDATE OR ABORT `GeneralSetting` SET `Id` = ?,`version` = ?,`latestAndroidVersion` = ?,`latestIosVersion` = ?,`cdnUrl` = ?,`secureCDNUrl` = ?,`welcomeMessage` = ?,`basketCount` = ?,`isCosmeticOn` = ?,`isCargoEnabled` = ?,`showShipmentCostBanner` = ?,`shipmentBannerImagePath` = ?,`minSellPrice` = ?,`isForumShow` = ?,`cruzerClubHowTo` = ?,`cruzerClubSummary` = ?,`cruzerClubInfo` = ?,`isSocialAnnexEnabled` = ?,`isShowMagazine` = ?,`isShowDiscover` = ?,`selectedDiscoverTab` = ?,`discoverPositionTab` = ?,`loginPlaceHolderText` = ?,`originalityCheck` = ?,`discoverWebLinkIos` = ?,`discoverWebLinkAndroid` = ?,`specialToMeLink` = ?,`checkoutStartLink` = ?,`orginalityCheckoutStartLink` = ?,`browseLink` = ?,`searchTextThrottle` = ?,`activePopups` = ?,`zendeskUniqId` = ?,`couponPrice` = ?,`checkoutStartLinkV2` = ?,`orginalityCheckoutStartLinkV2` = ?,`commissionAddProductInfo` = ?,`promotedListingLink` = ?,`promotedListingHistoryLink` = ?,`returnUploadSuccessLink` = ?,`orderSoldLink` = ?,`orderBoughtLink` = ?,`orderDetailLink` = ?,`supportInfoLink` = ?,`memberTransactionsLink` = ?,`myProfileLink` = ?,`discoveryLink` = ?,`fastSaleListingLink` = ?,`wardrobeStatisticsLink` = ?,`myOffersLink` = ?,`myAccountValidateLink` = ?,`bulkSalesDefineLink` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeneralSetting value) {
        // Index 1 sets the Id column; index 53 at the end of bind supplies the WHERE match. Both
        // come from the same getId call, so an update can never move a row to a new key.
        stmt.bindLong(1, value.getId());
        if (value.getVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersion());
        }
        if (value.getLatestAndroidVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLatestAndroidVersion());
        }
        if (value.getLatestIosVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLatestIosVersion());
        }
        if (value.getCdnUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCdnUrl());
        }
        if (value.getSecureCDNUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecureCDNUrl());
        }
        if (value.getWelcomeMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWelcomeMessage());
        }
        if (value.getBasketCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBasketCount());
        }
        final int _tmp;
        _tmp = value.isCosmeticOn() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCargoEnabled() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getShowShipmentCostBanner() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getShipmentBannerImagePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShipmentBannerImagePath());
        }
        stmt.bindLong(13, value.getMinSellPrice());
        final int _tmp_3;
        _tmp_3 = value.isForumShow() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        if (value.getCruzerClubHowTo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCruzerClubHowTo());
        }
        if (value.getCruzerClubSummary() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCruzerClubSummary());
        }
        if (value.getCruzerClubInfo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCruzerClubInfo());
        }
        final int _tmp_4;
        _tmp_4 = value.isSocialAnnexEnabled() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isShowMagazine() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isShowDiscover() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        stmt.bindLong(21, value.getSelectedDiscoverTab());
        stmt.bindLong(22, value.getDiscoverPositionTab());
        if (value.getLoginPlaceHolderText() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLoginPlaceHolderText());
        }
        final int _tmp_7;
        _tmp_7 = value.getOriginalityCheck() ? 1 : 0;
        stmt.bindLong(24, _tmp_7);
        if (value.getDiscoverWebLinkIos() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDiscoverWebLinkIos());
        }
        if (value.getDiscoverWebLinkAndroid() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDiscoverWebLinkAndroid());
        }
        if (value.getSpecialToMeLink() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSpecialToMeLink());
        }
        if (value.getCheckoutStartLink() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCheckoutStartLink());
        }
        if (value.getOrginalityCheckoutStartLink() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOrginalityCheckoutStartLink());
        }
        if (value.getBrowseLink() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBrowseLink());
        }
        if (value.getSearchTextThrottle() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindDouble(31, value.getSearchTextThrottle());
        }
        if (value.getActivePopups() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getActivePopups());
        }
        if (value.getZendeskUniqId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getZendeskUniqId());
        }
        if (value.getCouponPrice() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCouponPrice());
        }
        if (value.getCheckoutStartLinkV2() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCheckoutStartLinkV2());
        }
        if (value.getOrginalityCheckoutStartLinkV2() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOrginalityCheckoutStartLinkV2());
        }
        if (value.getCommissionAddProductInfo() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCommissionAddProductInfo());
        }
        if (value.getPromotedListingLink() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getPromotedListingLink());
        }
        if (value.getPromotedListingHistoryLink() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPromotedListingHistoryLink());
        }
        if (value.getReturnUploadSuccessLink() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getReturnUploadSuccessLink());
        }
        if (value.getOrderSoldLink() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getOrderSoldLink());
        }
        if (value.getOrderBoughtLink() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getOrderBoughtLink());
        }
        if (value.getOrderDetailLink() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getOrderDetailLink());
        }
        if (value.getSupportInfoLink() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getSupportInfoLink());
        }
        if (value.getMemberTransactionsLink() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getMemberTransactionsLink());
        }
        if (value.getMyProfileLink() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getMyProfileLink());
        }
        if (value.getDiscoveryLink() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getDiscoveryLink());
        }
        if (value.getFastSaleListingLink() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getFastSaleListingLink());
        }
        if (value.getWardrobeStatisticsLink() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getWardrobeStatisticsLink());
        }
        if (value.getMyOffersLink() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getMyOffersLink());
        }
        if (value.getMyAccountValidateLink() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getMyAccountValidateLink());
        }
        if (value.getBulkSalesDefineLink() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getBulkSalesDefineLink());
        }
        // The 53rd placeholder is the WHERE `Id` = ? at the end of the query. If no row has this
        // Id, the statement changes nothing.
        stmt.bindLong(53, value.getId());
      }
    };
  }

  /**
   * All entities in the list are inserted inside one transaction, so they are stored together or
   * not at all.
   */
  @Override
  public void upsertAll(List<? extends GeneralSetting> entities) {
    // The order begin, write, mark successful, end is required: endTransaction commits only if
    // setTransactionSuccessful ran, so an exception from the adapter skips the mark and the end
    // call rolls everything back.
    __db.beginTransaction();
    try {
      // Each entity goes through the same INSERT OR REPLACE statement in list order. When two
      // entities in one list have the same nonzero Id, the later one replaces the earlier one.
      __insertionAdapterOfGeneralSetting.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on every path, including when
      // insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces a single row in its own transaction, following the same begin, mark, end
   * pattern as upsertAll.
   */
  @Override
  public void insert(GeneralSetting setting) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeneralSetting.insert(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The varargs form inserts every given entity in one transaction; passing no arguments runs an
   * empty transaction that writes nothing.
   */
  @Override
  public void insert(GeneralSetting... setting) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeneralSetting.insert(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(GeneralSetting setting) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, and that count is dropped here, so callers
      // cannot tell whether any row matched the Id.
      __deletionAdapterOfGeneralSetting.handle(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(GeneralSetting setting) {
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is discarded; an update for an Id that is not in
      // the table returns normally.
      __updateAdapterOfGeneralSetting.handle(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports how many rows have a non-null version value. The query runs on each subscription, so
   * every subscriber sees the count at the moment it subscribes.
   */
  @Override
  public Single<Integer> getNumberOfRows() {
    // COUNT over a column skips NULLs, so a row whose version is NULL is not counted. For example,
    // three rows with one NULL version give 2, and an empty table gives 0.
    final String _sql = "SELECT COUNT(Version) FROM generalsetting";
    // The statement has no arguments, hence the 0. It is acquired once and reused by every run of
    // the callable below until it is released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription. Nothing touches the database when this
    // method is called, and an exception thrown in call reaches the subscriber as an error.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // COUNT always yields exactly one row, so moveToFirst succeeds and the value read here
          // is the count itself.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A null result becomes an EmptyResultSetException, because a Single cannot emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed in finally so it is released even when reading or the empty check
          // throws.
          _cursor.close();
        }
      }

      // The statement is reused across runs, so it is released only when this callable is
      // discarded by the garbage collector, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the first settings row and re-runs the query each time the database reports a change
   * to the generalsetting table. An empty table gives a null result, which RxRoom's Flowable does
   * not emit, so subscribers see nothing until a row exists.
   */
  @Override
  public Flowable<GeneralSetting> getGeneralSettings() {
    // There is no WHERE or ORDER BY, so every row is selected and SQL leaves their order open.
    // Only the first one read is turned into a GeneralSetting below.
    final String _sql = "SELECT *FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The string array names the tables whose changes trigger a new query run. Writes through this
    // DAO's adapters invalidate the same table and so cause a fresh emission.
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<GeneralSetting>() {
      @Override
      public GeneralSetting call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if a
          // name is missing from the result, so a column renamed in the schema fails here at once
          // instead of reading the wrong slot.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
          final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
          final int _cursorIndexOfLatestAndroidVersion = _cursor.getColumnIndexOrThrow("latestAndroidVersion");
          final int _cursorIndexOfLatestIosVersion = _cursor.getColumnIndexOrThrow("latestIosVersion");
          final int _cursorIndexOfCdnUrl = _cursor.getColumnIndexOrThrow("cdnUrl");
          final int _cursorIndexOfSecureCDNUrl = _cursor.getColumnIndexOrThrow("secureCDNUrl");
          final int _cursorIndexOfWelcomeMessage = _cursor.getColumnIndexOrThrow("welcomeMessage");
          final int _cursorIndexOfBasketCount = _cursor.getColumnIndexOrThrow("basketCount");
          final int _cursorIndexOfCosmeticOn = _cursor.getColumnIndexOrThrow("isCosmeticOn");
          final int _cursorIndexOfCargoEnabled = _cursor.getColumnIndexOrThrow("isCargoEnabled");
          final int _cursorIndexOfShowShipmentCostBanner = _cursor.getColumnIndexOrThrow("showShipmentCostBanner");
          final int _cursorIndexOfShipmentBannerImagePath = _cursor.getColumnIndexOrThrow("shipmentBannerImagePath");
          final int _cursorIndexOfMinSellPrice = _cursor.getColumnIndexOrThrow("minSellPrice");
          final int _cursorIndexOfForumShow = _cursor.getColumnIndexOrThrow("isForumShow");
          final int _cursorIndexOfCruzerClubHowTo = _cursor.getColumnIndexOrThrow("cruzerClubHowTo");
          final int _cursorIndexOfCruzerClubSummary = _cursor.getColumnIndexOrThrow("cruzerClubSummary");
          final int _cursorIndexOfCruzerClubInfo = _cursor.getColumnIndexOrThrow("cruzerClubInfo");
          final int _cursorIndexOfSocialAnnexEnabled = _cursor.getColumnIndexOrThrow("isSocialAnnexEnabled");
          final int _cursorIndexOfShowMagazine = _cursor.getColumnIndexOrThrow("isShowMagazine");
          final int _cursorIndexOfShowDiscover = _cursor.getColumnIndexOrThrow("isShowDiscover");
          final int _cursorIndexOfSelectedDiscoverTab = _cursor.getColumnIndexOrThrow("selectedDiscoverTab");
          final int _cursorIndexOfDiscoverPositionTab = _cursor.getColumnIndexOrThrow("discoverPositionTab");
          final int _cursorIndexOfLoginPlaceHolderText = _cursor.getColumnIndexOrThrow("loginPlaceHolderText");
          final int _cursorIndexOfOriginalityCheck = _cursor.getColumnIndexOrThrow("originalityCheck");
          final int _cursorIndexOfDiscoverWebLinkIos = _cursor.getColumnIndexOrThrow("discoverWebLinkIos");
          final int _cursorIndexOfDiscoverWebLinkAndroid = _cursor.getColumnIndexOrThrow("discoverWebLinkAndroid");
          final int _cursorIndexOfSpecialToMeLink = _cursor.getColumnIndexOrThrow("specialToMeLink");
          final int _cursorIndexOfCheckoutStartLink = _cursor.getColumnIndexOrThrow("checkoutStartLink");
          final int _cursorIndexOfOrginalityCheckoutStartLink = _cursor.getColumnIndexOrThrow("orginalityCheckoutStartLink");
          final int _cursorIndexOfBrowseLink = _cursor.getColumnIndexOrThrow("browseLink");
          final int _cursorIndexOfSearchTextThrottle = _cursor.getColumnIndexOrThrow("searchTextThrottle");
          final int _cursorIndexOfActivePopups = _cursor.getColumnIndexOrThrow("activePopups");
          final int _cursorIndexOfZendeskUniqId = _cursor.getColumnIndexOrThrow("zendeskUniqId");
          final int _cursorIndexOfCouponPrice = _cursor.getColumnIndexOrThrow("couponPrice");
          final int _cursorIndexOfCheckoutStartLinkV2 = _cursor.getColumnIndexOrThrow("checkoutStartLinkV2");
          final int _cursorIndexOfOrginalityCheckoutStartLinkV2 = _cursor.getColumnIndexOrThrow("orginalityCheckoutStartLinkV2");
          final int _cursorIndexOfCommissionAddProductInfo = _cursor.getColumnIndexOrThrow("commissionAddProductInfo");
          final int _cursorIndexOfPromotedListingLink = _cursor.getColumnIndexOrThrow("promotedListingLink");
          final int _cursorIndexOfPromotedListingHistoryLink = _cursor.getColumnIndexOrThrow("promotedListingHistoryLink");
          final int _cursorIndexOfReturnUploadSuccessLink = _cursor.getColumnIndexOrThrow("returnUploadSuccessLink");
          final int _cursorIndexOfOrderSoldLink = _cursor.getColumnIndexOrThrow("orderSoldLink");
          final int _cursorIndexOfOrderBoughtLink = _cursor.getColumnIndexOrThrow("orderBoughtLink");
          final int _cursorIndexOfOrderDetailLink = _cursor.getColumnIndexOrThrow("orderDetailLink");
          final int _cursorIndexOfSupportInfoLink = _cursor.getColumnIndexOrThrow("supportInfoLink");
          final int _cursorIndexOfMemberTransactionsLink = _cursor.getColumnIndexOrThrow("memberTransactionsLink");
          final int _cursorIndexOfMyProfileLink = _cursor.getColumnIndexOrThrow("myProfileLink");
          final int _cursorIndexOfDiscoveryLink = _cursor.getColumnIndexOrThrow("discoveryLink");
          final int _cursorIndexOfFastSaleListingLink = _cursor.getColumnIndexOrThrow("fastSaleListingLink");
          final int _cursorIndexOfWardrobeStatisticsLink = _cursor.getColumnIndexOrThrow("wardrobeStatisticsLink");
          final int _cursorIndexOfMyOffersLink = _cursor.getColumnIndexOrThrow("myOffersLink");
          final int _cursorIndexOfMyAccountValidateLink = _cursor.getColumnIndexOrThrow("myAccountValidateLink");
          final int _cursorIndexOfBulkSalesDefineLink = _cursor.getColumnIndexOrThrow("bulkSalesDefineLink");
          final GeneralSetting _result;
          // moveToFirst returns false on an empty result; otherwise the cursor sits on the first
          // row and no further rows are read.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // getInt reads the Id. The String columns below come straight from getString, which
            // returns null for SQL NULL, so nullable text fields survive the round trip unchanged.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final String _tmpLatestAndroidVersion;
            _tmpLatestAndroidVersion = _cursor.getString(_cursorIndexOfLatestAndroidVersion);
            final String _tmpLatestIosVersion;
            _tmpLatestIosVersion = _cursor.getString(_cursorIndexOfLatestIosVersion);
            final String _tmpCdnUrl;
            _tmpCdnUrl = _cursor.getString(_cursorIndexOfCdnUrl);
            final String _tmpSecureCDNUrl;
            _tmpSecureCDNUrl = _cursor.getString(_cursorIndexOfSecureCDNUrl);
            final String _tmpWelcomeMessage;
            _tmpWelcomeMessage = _cursor.getString(_cursorIndexOfWelcomeMessage);
            final String _tmpBasketCount;
            _tmpBasketCount = _cursor.getString(_cursorIndexOfBasketCount);
            final boolean _tmpIsCosmeticOn;
            final int _tmp;
            // A boolean column is read as an int and compared against 0. A stored 1 gives true,
            // and so would any other nonzero value.
            _tmp = _cursor.getInt(_cursorIndexOfCosmeticOn);
            _tmpIsCosmeticOn = _tmp != 0;
            final boolean _tmpIsCargoEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCargoEnabled);
            _tmpIsCargoEnabled = _tmp_1 != 0;
            final boolean _tmpShowShipmentCostBanner;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowShipmentCostBanner);
            _tmpShowShipmentCostBanner = _tmp_2 != 0;
            final String _tmpShipmentBannerImagePath;
            _tmpShipmentBannerImagePath = _cursor.getString(_cursorIndexOfShipmentBannerImagePath);
            final int _tmpMinSellPrice;
            // minSellPrice and the two tab fields are primitive ints and have no null branch.
            // Whatever getInt returns for the column becomes the field value.
            _tmpMinSellPrice = _cursor.getInt(_cursorIndexOfMinSellPrice);
            final boolean _tmpIsForumShow;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfForumShow);
            _tmpIsForumShow = _tmp_3 != 0;
            final String _tmpCruzerClubHowTo;
            _tmpCruzerClubHowTo = _cursor.getString(_cursorIndexOfCruzerClubHowTo);
            final String _tmpCruzerClubSummary;
            _tmpCruzerClubSummary = _cursor.getString(_cursorIndexOfCruzerClubSummary);
            final String _tmpCruzerClubInfo;
            _tmpCruzerClubInfo = _cursor.getString(_cursorIndexOfCruzerClubInfo);
            final boolean _tmpIsSocialAnnexEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSocialAnnexEnabled);
            _tmpIsSocialAnnexEnabled = _tmp_4 != 0;
            final boolean _tmpIsShowMagazine;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfShowMagazine);
            _tmpIsShowMagazine = _tmp_5 != 0;
            final boolean _tmpIsShowDiscover;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfShowDiscover);
            _tmpIsShowDiscover = _tmp_6 != 0;
            final int _tmpSelectedDiscoverTab;
            _tmpSelectedDiscoverTab = _cursor.getInt(_cursorIndexOfSelectedDiscoverTab);
            final int _tmpDiscoverPositionTab;
            _tmpDiscoverPositionTab = _cursor.getInt(_cursorIndexOfDiscoverPositionTab);
            final String _tmpLoginPlaceHolderText;
            _tmpLoginPlaceHolderText = _cursor.getString(_cursorIndexOfLoginPlaceHolderText);
            final boolean _tmpOriginalityCheck;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfOriginalityCheck);
            _tmpOriginalityCheck = _tmp_7 != 0;
            final String _tmpDiscoverWebLinkIos;
            _tmpDiscoverWebLinkIos = _cursor.getString(_cursorIndexOfDiscoverWebLinkIos);
            final String _tmpDiscoverWebLinkAndroid;
            _tmpDiscoverWebLinkAndroid = _cursor.getString(_cursorIndexOfDiscoverWebLinkAndroid);
            final String _tmpSpecialToMeLink;
            _tmpSpecialToMeLink = _cursor.getString(_cursorIndexOfSpecialToMeLink);
            final String _tmpCheckoutStartLink;
            _tmpCheckoutStartLink = _cursor.getString(_cursorIndexOfCheckoutStartLink);
            final String _tmpOrginalityCheckoutStartLink;
            _tmpOrginalityCheckoutStartLink = _cursor.getString(_cursorIndexOfOrginalityCheckoutStartLink);
            final String _tmpBrowseLink;
            _tmpBrowseLink = _cursor.getString(_cursorIndexOfBrowseLink);
            // Only searchTextThrottle gets an explicit isNull check among the numeric columns,
            // because its field is a nullable Float; a NULL stays null instead of becoming 0.0.
            final Float _tmpSearchTextThrottle;
            if (_cursor.isNull(_cursorIndexOfSearchTextThrottle)) {
              _tmpSearchTextThrottle = null;
            } else {
              _tmpSearchTextThrottle = _cursor.getFloat(_cursorIndexOfSearchTextThrottle);
            }
            final String _tmpActivePopups;
            _tmpActivePopups = _cursor.getString(_cursorIndexOfActivePopups);
            final String _tmpZendeskUniqId;
            _tmpZendeskUniqId = _cursor.getString(_cursorIndexOfZendeskUniqId);
            final String _tmpCouponPrice;
            _tmpCouponPrice = _cursor.getString(_cursorIndexOfCouponPrice);
            final String _tmpCheckoutStartLinkV2;
            _tmpCheckoutStartLinkV2 = _cursor.getString(_cursorIndexOfCheckoutStartLinkV2);
            final String _tmpOrginalityCheckoutStartLinkV2;
            _tmpOrginalityCheckoutStartLinkV2 = _cursor.getString(_cursorIndexOfOrginalityCheckoutStartLinkV2);
            final String _tmpCommissionAddProductInfo;
            _tmpCommissionAddProductInfo = _cursor.getString(_cursorIndexOfCommissionAddProductInfo);
            final String _tmpPromotedListingLink;
            _tmpPromotedListingLink = _cursor.getString(_cursorIndexOfPromotedListingLink);
            final String _tmpPromotedListingHistoryLink;
            _tmpPromotedListingHistoryLink = _cursor.getString(_cursorIndexOfPromotedListingHistoryLink);
            final String _tmpReturnUploadSuccessLink;
            _tmpReturnUploadSuccessLink = _cursor.getString(_cursorIndexOfReturnUploadSuccessLink);
            final String _tmpOrderSoldLink;
            _tmpOrderSoldLink = _cursor.getString(_cursorIndexOfOrderSoldLink);
            final String _tmpOrderBoughtLink;
            _tmpOrderBoughtLink = _cursor.getString(_cursorIndexOfOrderBoughtLink);
            final String _tmpOrderDetailLink;
            _tmpOrderDetailLink = _cursor.getString(_cursorIndexOfOrderDetailLink);
            final String _tmpSupportInfoLink;
            _tmpSupportInfoLink = _cursor.getString(_cursorIndexOfSupportInfoLink);
            final String _tmpMemberTransactionsLink;
            _tmpMemberTransactionsLink = _cursor.getString(_cursorIndexOfMemberTransactionsLink);
            final String _tmpMyProfileLink;
            _tmpMyProfileLink = _cursor.getString(_cursorIndexOfMyProfileLink);
            final String _tmpDiscoveryLink;
            _tmpDiscoveryLink = _cursor.getString(_cursorIndexOfDiscoveryLink);
            final String _tmpFastSaleListingLink;
            _tmpFastSaleListingLink = _cursor.getString(_cursorIndexOfFastSaleListingLink);
            final String _tmpWardrobeStatisticsLink;
            _tmpWardrobeStatisticsLink = _cursor.getString(_cursorIndexOfWardrobeStatisticsLink);
            final String _tmpMyOffersLink;
            _tmpMyOffersLink = _cursor.getString(_cursorIndexOfMyOffersLink);
            final String _tmpMyAccountValidateLink;
            _tmpMyAccountValidateLink = _cursor.getString(_cursorIndexOfMyAccountValidateLink);
            final String _tmpBulkSalesDefineLink;
            _tmpBulkSalesDefineLink = _cursor.getString(_cursorIndexOfBulkSalesDefineLink);
            // Constructor arguments follow the column order of the table. Reordering fields in
            // GeneralSetting without updating this call would silently swap values of the same
            // type, such as two links.
            _result = new GeneralSetting(_tmpId,_tmpVersion,_tmpLatestAndroidVersion,_tmpLatestIosVersion,_tmpCdnUrl,_tmpSecureCDNUrl,_tmpWelcomeMessage,_tmpBasketCount,_tmpIsCosmeticOn,_tmpIsCargoEnabled,_tmpShowShipmentCostBanner,_tmpShipmentBannerImagePath,_tmpMinSellPrice,_tmpIsForumShow,_tmpCruzerClubHowTo,_tmpCruzerClubSummary,_tmpCruzerClubInfo,_tmpIsSocialAnnexEnabled,_tmpIsShowMagazine,_tmpIsShowDiscover,_tmpSelectedDiscoverTab,_tmpDiscoverPositionTab,_tmpLoginPlaceHolderText,_tmpOriginalityCheck,_tmpDiscoverWebLinkIos,_tmpDiscoverWebLinkAndroid,_tmpSpecialToMeLink,_tmpCheckoutStartLink,_tmpOrginalityCheckoutStartLink,_tmpBrowseLink,_tmpSearchTextThrottle,_tmpActivePopups,_tmpZendeskUniqId,_tmpCouponPrice,_tmpCheckoutStartLinkV2,_tmpOrginalityCheckoutStartLinkV2,_tmpCommissionAddProductInfo,_tmpPromotedListingLink,_tmpPromotedListingHistoryLink,_tmpReturnUploadSuccessLink,_tmpOrderSoldLink,_tmpOrderBoughtLink,_tmpOrderDetailLink,_tmpSupportInfoLink,_tmpMemberTransactionsLink,_tmpMyProfileLink,_tmpDiscoveryLink,_tmpFastSaleListingLink,_tmpWardrobeStatisticsLink,_tmpMyOffersLink,_tmpMyAccountValidateLink,_tmpBulkSalesDefineLink);
          } else {
            // With no rows the callable returns null, and the Flowable emits nothing for that run.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run; the reused statement stays open until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the version text of the first row as a Single. The subscriber gets an error both when
   * the table is empty and when that row's version is NULL, since getString returns null in both
   * cases.
   */
  @Override
  public Single<String> getVersion() {
    final String _sql = "SELECT version FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          // Only the first row is read; with several rows, which one comes first is not fixed
          // because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          // Empty table and NULL value are indistinguishable here: both lead to the same
          // EmptyResultSetException.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams checkoutStartLinkV2, the second-version link column, not checkoutStartLink. It emits
   * the first row's value whenever the table changes.
   */
  @Override
  public Flowable<String> getCheckOutLink() {
    final String _sql = "SELECT checkoutStartLinkV2 FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          // getString yields null both for a NULL column and, through the else branch, for an
          // empty table. Unlike the Single queries, this callable returns that null instead of
          // throwing.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          // Returning null means the Flowable stays silent for this run rather than failing, so a
          // row with a NULL link produces no emission.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the orginalityCheckoutStartLinkV2 column, spelled as the schema spells it. The query,
   * the first-row rule and the null handling match getCheckOutLink.
   */
  @Override
  public Flowable<String> getOriginalityCheckOutLink() {
    final String _sql = "SELECT orginalityCheckoutStartLinkV2 FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams couponPrice, which is stored and returned as text, not as a number. No parsing happens
   * here.
   */
  @Override
  public Flowable<String> getCouponPrice() {
    final String _sql = "SELECT couponPrice FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns searchTextThrottle of the first row as a Single<Float>, re-reading it on each
   * subscription.
   */
  @Override
  public Single<Float> getThrottle() {
    final String _sql = "SELECT searchTextThrottle FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Float _result;
          if(_cursor.moveToFirst()) {
            // The isNull check is needed because getFloat would give a number for NULL instead of
            // null. Mapping NULL to null sends it into the error path below.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getFloat(0);
            }
          } else {
            _result = null;
          }
          // A missing row and a NULL throttle both end in EmptyResultSetException. A stored value
          // of 0.0 is not null and is returned normally.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the full first row once per subscription and maps it exactly as getGeneralSettings does.
   * The difference is that an empty table is an error here, not silence.
   */
  @Override
  public Single<GeneralSetting> getAppVersion() {
    // This is the same full-row SELECT as getGeneralSettings, so both methods pick their row from
    // the same unordered result.
    final String _sql = "SELECT * FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<GeneralSetting>() {
      @Override
      public GeneralSetting call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // These index lookups and the field reads that follow repeat the mapping in
          // getGeneralSettings. A change to the columns has to be made in both places.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
          final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
          final int _cursorIndexOfLatestAndroidVersion = _cursor.getColumnIndexOrThrow("latestAndroidVersion");
          final int _cursorIndexOfLatestIosVersion = _cursor.getColumnIndexOrThrow("latestIosVersion");
          final int _cursorIndexOfCdnUrl = _cursor.getColumnIndexOrThrow("cdnUrl");
          final int _cursorIndexOfSecureCDNUrl = _cursor.getColumnIndexOrThrow("secureCDNUrl");
          final int _cursorIndexOfWelcomeMessage = _cursor.getColumnIndexOrThrow("welcomeMessage");
          final int _cursorIndexOfBasketCount = _cursor.getColumnIndexOrThrow("basketCount");
          final int _cursorIndexOfCosmeticOn = _cursor.getColumnIndexOrThrow("isCosmeticOn");
          final int _cursorIndexOfCargoEnabled = _cursor.getColumnIndexOrThrow("isCargoEnabled");
          final int _cursorIndexOfShowShipmentCostBanner = _cursor.getColumnIndexOrThrow("showShipmentCostBanner");
          final int _cursorIndexOfShipmentBannerImagePath = _cursor.getColumnIndexOrThrow("shipmentBannerImagePath");
          final int _cursorIndexOfMinSellPrice = _cursor.getColumnIndexOrThrow("minSellPrice");
          final int _cursorIndexOfForumShow = _cursor.getColumnIndexOrThrow("isForumShow");
          final int _cursorIndexOfCruzerClubHowTo = _cursor.getColumnIndexOrThrow("cruzerClubHowTo");
          final int _cursorIndexOfCruzerClubSummary = _cursor.getColumnIndexOrThrow("cruzerClubSummary");
          final int _cursorIndexOfCruzerClubInfo = _cursor.getColumnIndexOrThrow("cruzerClubInfo");
          final int _cursorIndexOfSocialAnnexEnabled = _cursor.getColumnIndexOrThrow("isSocialAnnexEnabled");
          final int _cursorIndexOfShowMagazine = _cursor.getColumnIndexOrThrow("isShowMagazine");
          final int _cursorIndexOfShowDiscover = _cursor.getColumnIndexOrThrow("isShowDiscover");
          final int _cursorIndexOfSelectedDiscoverTab = _cursor.getColumnIndexOrThrow("selectedDiscoverTab");
          final int _cursorIndexOfDiscoverPositionTab = _cursor.getColumnIndexOrThrow("discoverPositionTab");
          final int _cursorIndexOfLoginPlaceHolderText = _cursor.getColumnIndexOrThrow("loginPlaceHolderText");
          final int _cursorIndexOfOriginalityCheck = _cursor.getColumnIndexOrThrow("originalityCheck");
          final int _cursorIndexOfDiscoverWebLinkIos = _cursor.getColumnIndexOrThrow("discoverWebLinkIos");
          final int _cursorIndexOfDiscoverWebLinkAndroid = _cursor.getColumnIndexOrThrow("discoverWebLinkAndroid");
          final int _cursorIndexOfSpecialToMeLink = _cursor.getColumnIndexOrThrow("specialToMeLink");
          final int _cursorIndexOfCheckoutStartLink = _cursor.getColumnIndexOrThrow("checkoutStartLink");
          final int _cursorIndexOfOrginalityCheckoutStartLink = _cursor.getColumnIndexOrThrow("orginalityCheckoutStartLink");
          final int _cursorIndexOfBrowseLink = _cursor.getColumnIndexOrThrow("browseLink");
          final int _cursorIndexOfSearchTextThrottle = _cursor.getColumnIndexOrThrow("searchTextThrottle");
          final int _cursorIndexOfActivePopups = _cursor.getColumnIndexOrThrow("activePopups");
          final int _cursorIndexOfZendeskUniqId = _cursor.getColumnIndexOrThrow("zendeskUniqId");
          final int _cursorIndexOfCouponPrice = _cursor.getColumnIndexOrThrow("couponPrice");
          final int _cursorIndexOfCheckoutStartLinkV2 = _cursor.getColumnIndexOrThrow("checkoutStartLinkV2");
          final int _cursorIndexOfOrginalityCheckoutStartLinkV2 = _cursor.getColumnIndexOrThrow("orginalityCheckoutStartLinkV2");
          final int _cursorIndexOfCommissionAddProductInfo = _cursor.getColumnIndexOrThrow("commissionAddProductInfo");
          final int _cursorIndexOfPromotedListingLink = _cursor.getColumnIndexOrThrow("promotedListingLink");
          final int _cursorIndexOfPromotedListingHistoryLink = _cursor.getColumnIndexOrThrow("promotedListingHistoryLink");
          final int _cursorIndexOfReturnUploadSuccessLink = _cursor.getColumnIndexOrThrow("returnUploadSuccessLink");
          final int _cursorIndexOfOrderSoldLink = _cursor.getColumnIndexOrThrow("orderSoldLink");
          final int _cursorIndexOfOrderBoughtLink = _cursor.getColumnIndexOrThrow("orderBoughtLink");
          final int _cursorIndexOfOrderDetailLink = _cursor.getColumnIndexOrThrow("orderDetailLink");
          final int _cursorIndexOfSupportInfoLink = _cursor.getColumnIndexOrThrow("supportInfoLink");
          final int _cursorIndexOfMemberTransactionsLink = _cursor.getColumnIndexOrThrow("memberTransactionsLink");
          final int _cursorIndexOfMyProfileLink = _cursor.getColumnIndexOrThrow("myProfileLink");
          final int _cursorIndexOfDiscoveryLink = _cursor.getColumnIndexOrThrow("discoveryLink");
          final int _cursorIndexOfFastSaleListingLink = _cursor.getColumnIndexOrThrow("fastSaleListingLink");
          final int _cursorIndexOfWardrobeStatisticsLink = _cursor.getColumnIndexOrThrow("wardrobeStatisticsLink");
          final int _cursorIndexOfMyOffersLink = _cursor.getColumnIndexOrThrow("myOffersLink");
          final int _cursorIndexOfMyAccountValidateLink = _cursor.getColumnIndexOrThrow("myAccountValidateLink");
          final int _cursorIndexOfBulkSalesDefineLink = _cursor.getColumnIndexOrThrow("bulkSalesDefineLink");
          final GeneralSetting _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final String _tmpLatestAndroidVersion;
            _tmpLatestAndroidVersion = _cursor.getString(_cursorIndexOfLatestAndroidVersion);
            final String _tmpLatestIosVersion;
            _tmpLatestIosVersion = _cursor.getString(_cursorIndexOfLatestIosVersion);
            final String _tmpCdnUrl;
            _tmpCdnUrl = _cursor.getString(_cursorIndexOfCdnUrl);
            final String _tmpSecureCDNUrl;
            _tmpSecureCDNUrl = _cursor.getString(_cursorIndexOfSecureCDNUrl);
            final String _tmpWelcomeMessage;
            _tmpWelcomeMessage = _cursor.getString(_cursorIndexOfWelcomeMessage);
            final String _tmpBasketCount;
            _tmpBasketCount = _cursor.getString(_cursorIndexOfBasketCount);
            final boolean _tmpIsCosmeticOn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCosmeticOn);
            _tmpIsCosmeticOn = _tmp != 0;
            final boolean _tmpIsCargoEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCargoEnabled);
            _tmpIsCargoEnabled = _tmp_1 != 0;
            final boolean _tmpShowShipmentCostBanner;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowShipmentCostBanner);
            _tmpShowShipmentCostBanner = _tmp_2 != 0;
            final String _tmpShipmentBannerImagePath;
            _tmpShipmentBannerImagePath = _cursor.getString(_cursorIndexOfShipmentBannerImagePath);
            final int _tmpMinSellPrice;
            _tmpMinSellPrice = _cursor.getInt(_cursorIndexOfMinSellPrice);
            final boolean _tmpIsForumShow;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfForumShow);
            _tmpIsForumShow = _tmp_3 != 0;
            final String _tmpCruzerClubHowTo;
            _tmpCruzerClubHowTo = _cursor.getString(_cursorIndexOfCruzerClubHowTo);
            final String _tmpCruzerClubSummary;
            _tmpCruzerClubSummary = _cursor.getString(_cursorIndexOfCruzerClubSummary);
            final String _tmpCruzerClubInfo;
            _tmpCruzerClubInfo = _cursor.getString(_cursorIndexOfCruzerClubInfo);
            final boolean _tmpIsSocialAnnexEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSocialAnnexEnabled);
            _tmpIsSocialAnnexEnabled = _tmp_4 != 0;
            final boolean _tmpIsShowMagazine;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfShowMagazine);
            _tmpIsShowMagazine = _tmp_5 != 0;
            final boolean _tmpIsShowDiscover;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfShowDiscover);
            _tmpIsShowDiscover = _tmp_6 != 0;
            final int _tmpSelectedDiscoverTab;
            _tmpSelectedDiscoverTab = _cursor.getInt(_cursorIndexOfSelectedDiscoverTab);
            final int _tmpDiscoverPositionTab;
            _tmpDiscoverPositionTab = _cursor.getInt(_cursorIndexOfDiscoverPositionTab);
            final String _tmpLoginPlaceHolderText;
            _tmpLoginPlaceHolderText = _cursor.getString(_cursorIndexOfLoginPlaceHolderText);
            final boolean _tmpOriginalityCheck;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfOriginalityCheck);
            _tmpOriginalityCheck = _tmp_7 != 0;
            final String _tmpDiscoverWebLinkIos;
            _tmpDiscoverWebLinkIos = _cursor.getString(_cursorIndexOfDiscoverWebLinkIos);
            final String _tmpDiscoverWebLinkAndroid;
            _tmpDiscoverWebLinkAndroid = _cursor.getString(_cursorIndexOfDiscoverWebLinkAndroid);
            final String _tmpSpecialToMeLink;
            _tmpSpecialToMeLink = _cursor.getString(_cursorIndexOfSpecialToMeLink);
            final String _tmpCheckoutStartLink;
            _tmpCheckoutStartLink = _cursor.getString(_cursorIndexOfCheckoutStartLink);
            final String _tmpOrginalityCheckoutStartLink;
            _tmpOrginalityCheckoutStartLink = _cursor.getString(_cursorIndexOfOrginalityCheckoutStartLink);
            final String _tmpBrowseLink;
            _tmpBrowseLink = _cursor.getString(_cursorIndexOfBrowseLink);
            final Float _tmpSearchTextThrottle;
            if (_cursor.isNull(_cursorIndexOfSearchTextThrottle)) {
              _tmpSearchTextThrottle = null;
            } else {
              _tmpSearchTextThrottle = _cursor.getFloat(_cursorIndexOfSearchTextThrottle);
            }
            final String _tmpActivePopups;
            _tmpActivePopups = _cursor.getString(_cursorIndexOfActivePopups);
            final String _tmpZendeskUniqId;
            _tmpZendeskUniqId = _cursor.getString(_cursorIndexOfZendeskUniqId);
            final String _tmpCouponPrice;
            _tmpCouponPrice = _cursor.getString(_cursorIndexOfCouponPrice);
            final String _tmpCheckoutStartLinkV2;
            _tmpCheckoutStartLinkV2 = _cursor.getString(_cursorIndexOfCheckoutStartLinkV2);
            final String _tmpOrginalityCheckoutStartLinkV2;
            _tmpOrginalityCheckoutStartLinkV2 = _cursor.getString(_cursorIndexOfOrginalityCheckoutStartLinkV2);
            final String _tmpCommissionAddProductInfo;
            _tmpCommissionAddProductInfo = _cursor.getString(_cursorIndexOfCommissionAddProductInfo);
            final String _tmpPromotedListingLink;
            _tmpPromotedListingLink = _cursor.getString(_cursorIndexOfPromotedListingLink);
            final String _tmpPromotedListingHistoryLink;
            _tmpPromotedListingHistoryLink = _cursor.getString(_cursorIndexOfPromotedListingHistoryLink);
            final String _tmpReturnUploadSuccessLink;
            _tmpReturnUploadSuccessLink = _cursor.getString(_cursorIndexOfReturnUploadSuccessLink);
            final String _tmpOrderSoldLink;
            _tmpOrderSoldLink = _cursor.getString(_cursorIndexOfOrderSoldLink);
            final String _tmpOrderBoughtLink;
            _tmpOrderBoughtLink = _cursor.getString(_cursorIndexOfOrderBoughtLink);
            final String _tmpOrderDetailLink;
            _tmpOrderDetailLink = _cursor.getString(_cursorIndexOfOrderDetailLink);
            final String _tmpSupportInfoLink;
            _tmpSupportInfoLink = _cursor.getString(_cursorIndexOfSupportInfoLink);
            final String _tmpMemberTransactionsLink;
            _tmpMemberTransactionsLink = _cursor.getString(_cursorIndexOfMemberTransactionsLink);
            final String _tmpMyProfileLink;
            _tmpMyProfileLink = _cursor.getString(_cursorIndexOfMyProfileLink);
            final String _tmpDiscoveryLink;
            _tmpDiscoveryLink = _cursor.getString(_cursorIndexOfDiscoveryLink);
            final String _tmpFastSaleListingLink;
            _tmpFastSaleListingLink = _cursor.getString(_cursorIndexOfFastSaleListingLink);
            final String _tmpWardrobeStatisticsLink;
            _tmpWardrobeStatisticsLink = _cursor.getString(_cursorIndexOfWardrobeStatisticsLink);
            final String _tmpMyOffersLink;
            _tmpMyOffersLink = _cursor.getString(_cursorIndexOfMyOffersLink);
            final String _tmpMyAccountValidateLink;
            _tmpMyAccountValidateLink = _cursor.getString(_cursorIndexOfMyAccountValidateLink);
            final String _tmpBulkSalesDefineLink;
            _tmpBulkSalesDefineLink = _cursor.getString(_cursorIndexOfBulkSalesDefineLink);
            // The arguments are in column order, the same as in the Flowable reader above.
            _result = new GeneralSetting(_tmpId,_tmpVersion,_tmpLatestAndroidVersion,_tmpLatestIosVersion,_tmpCdnUrl,_tmpSecureCDNUrl,_tmpWelcomeMessage,_tmpBasketCount,_tmpIsCosmeticOn,_tmpIsCargoEnabled,_tmpShowShipmentCostBanner,_tmpShipmentBannerImagePath,_tmpMinSellPrice,_tmpIsForumShow,_tmpCruzerClubHowTo,_tmpCruzerClubSummary,_tmpCruzerClubInfo,_tmpIsSocialAnnexEnabled,_tmpIsShowMagazine,_tmpIsShowDiscover,_tmpSelectedDiscoverTab,_tmpDiscoverPositionTab,_tmpLoginPlaceHolderText,_tmpOriginalityCheck,_tmpDiscoverWebLinkIos,_tmpDiscoverWebLinkAndroid,_tmpSpecialToMeLink,_tmpCheckoutStartLink,_tmpOrginalityCheckoutStartLink,_tmpBrowseLink,_tmpSearchTextThrottle,_tmpActivePopups,_tmpZendeskUniqId,_tmpCouponPrice,_tmpCheckoutStartLinkV2,_tmpOrginalityCheckoutStartLinkV2,_tmpCommissionAddProductInfo,_tmpPromotedListingLink,_tmpPromotedListingHistoryLink,_tmpReturnUploadSuccessLink,_tmpOrderSoldLink,_tmpOrderBoughtLink,_tmpOrderDetailLink,_tmpSupportInfoLink,_tmpMemberTransactionsLink,_tmpMyProfileLink,_tmpDiscoveryLink,_tmpFastSaleListingLink,_tmpWardrobeStatisticsLink,_tmpMyOffersLink,_tmpMyAccountValidateLink,_tmpBulkSalesDefineLink);
          } else {
            _result = null;
          }
          // Since a present row always yields a non-null object, this error fires only when the
          // table has no rows. Null fields inside the row are returned as they are.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams promotedListingLink of the first row and re-emits it on table changes. An empty table
   * or a NULL value produces no emission.
   */
  @Override
  public Flowable<String> getPromotedListingLink() {
    final String _sql = "SELECT promotedListingLink FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams promotedListingHistoryLink with the same first-row rule and null handling as the other
   * link streams.
   */
  @Override
  public Flowable<String> getPromotedListingHistoryLink() {
    final String _sql = "SELECT promotedListingHistoryLink FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The query names ReturnUploadSuccessLink with a capital R while the table defines
   * returnUploadSuccessLink; SQLite matches column names without regard to case, so both refer to
   * the same column.
   */
  @Override
  public Flowable<String> getReturnUploadSuccessLink() {
    final String _sql = "SELECT ReturnUploadSuccessLink FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams OrderSoldLink, which SQLite matches to the orderSoldLink column regardless of case. A
   * NULL value or an empty table leaves the Flowable without an emission.
   */
  @Override
  public Flowable<String> getOrderSoldLink() {
    final String _sql = "SELECT OrderSoldLink FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams OrderBoughtLink, matched to orderBoughtLink without regard to case, with the same
   * first-row and null rules.
   */
  @Override
  public Flowable<String> getOrderBoughtLink() {
    final String _sql = "SELECT OrderBoughtLink FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams OrderDetailLink, matched to orderDetailLink without regard to case. It re-runs
   * whenever the generalsetting table is invalidated.
   */
  @Override
  public Flowable<String> getOrderDetailLink() {
    final String _sql = "SELECT OrderDetailLink FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams SupportInfoLink, matched to supportInfoLink without regard to case. A NULL stored
   * value produces no emission rather than an error.
   */
  @Override
  public Flowable<String> getSupportInfoLink() {
    final String _sql = "SELECT SupportInfoLink FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams MemberTransactionsLink, matched to memberTransactionsLink without regard to case,
   * reading only the first row.
   */
  @Override
  public Flowable<String> getMemberTransactionsLink() {
    final String _sql = "SELECT MemberTransactionsLink FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams MyProfileLink, matched to myProfileLink without regard to case. Only the first row of
   * the unordered result is read.
   */
  @Override
  public Flowable<String> getMyProfileLink() {
    final String _sql = "SELECT MyProfileLink FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams discoveryLink. This is a separate column from discoverWebLinkIos and
   * discoverWebLinkAndroid, which no method here reads on its own.
   */
  @Override
  public Flowable<String> getDiscoveryLink() {
    final String _sql = "SELECT discoveryLink FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams fastSaleListingLink of the first row. The value is re-read after every change to the
   * table.
   */
  @Override
  public Flowable<String> getFastSaleListingLink() {
    final String _sql = "SELECT fastSaleListingLink FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams wardrobeStatisticsLink with the same first-row and null handling as the other
   * single-column Flowables.
   */
  @Override
  public Flowable<String> getWardrobeStatisticsLink() {
    final String _sql = "SELECT wardrobeStatisticsLink FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams myOffersLink of the first row. An empty table leaves subscribers without a value
   * instead of failing.
   */
  @Override
  public Flowable<String> getMyOffersLink() {
    final String _sql = "SELECT myOffersLink FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams myAccountValidateLink. A NULL value yields no emission for that run.
   */
  @Override
  public Flowable<String> getMyAccountValidateLink() {
    final String _sql = "SELECT myAccountValidateLink FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams bulkSalesDefineLink, the last column of the table. It follows the same pattern as
   * every other single-column link stream.
   */
  @Override
  public Flowable<String> getBulkSalesDefineLink() {
    final String _sql = "SELECT bulkSalesDefineLink FROM generalsetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"generalsetting"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The query runs on whatever thread the Flowable uses to call this callable. Each run
        // opens a new cursor from the shared statement and closes it before returning.
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the statement in finalize ties its lifetime to this callable, which the Flowable
      // keeps for as long as it may re-run the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
