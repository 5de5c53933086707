/*
 * Maps HomePageBanner objects to rows of the `HomePageBanner` table through four Room adapters
 * built once in the constructor and shared by the public methods. Plain inserts fail on a key
 * clash, upserts replace the clashing row, and updates and deletes match rows by `uniqeId`. Each
 * write method wraps one adapter call in its own transaction on the shared RoomDatabase. The work
 * is committed only if the call returns normally. If it throws, endTransaction rolls back every
 * row that call touched.
 */
package com.fendetra.modacruzv3.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendetra.modacruzv3.data.model.init.HomePageBanner;

import java.util.List;

public final class HomePageBannersDao_Impl implements HomePageBannersDao {
  /**
   * Each adapter below compiles its statements against this database, and each write method opens
   * and ends its transaction here. Adapter work therefore always runs inside a transaction.
   */
  private final RoomDatabase __db;

  /**
   * Uses ABORT conflict handling. An insert whose key already exists makes SQLite throw a
   * constraint exception instead of overwriting the row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHomePageBanner;

  /**
   * Binds exactly like the plain insertion adapter but uses REPLACE. On a key clash, SQLite
   * deletes the old row and writes the new one, so the new object's nulls overwrite the old
   * values.
   */
  private final EntityInsertionAdapter __upsertionAdapterOfHomePageBanner;

  /**
   * Matches on `uniqeId` alone. The other fields of the passed object play no part in which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<HomePageBanner> __deletionAdapterOfHomePageBanner;

  /**
   * Rewrites all thirteen columns of the row whose `uniqeId` equals the object's `uniqeId`.
   */
  private final EntityDeletionOrUpdateAdapter<HomePageBanner> __updateAdapterOfHomePageBanner;

  public HomePageBannersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomePageBanner = new EntityInsertionAdapter<HomePageBanner>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 13 used below. Adding, removing or
        // reordering a column means changing this string and every bind body in step.
        return "INSERT OR ABORT INTO `HomePageBanner`(`uniqeId`,`Id`,`bannerImageUrl`,`bannerText`,`bannerLink`,`bannerDetail`,`startDate`,`endDate`,`order`,`status`,`isNewWindow`,`isNonBuyer`,`showType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomePageBanner entity) {
        // A null key is bound as SQL NULL rather than skipped, so the placeholder count always
        // matches the column list.
        if (entity.getUniqeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getUniqeId());
        }
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getId());
        }
        if (entity.getBannerImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getBannerImageUrl());
        }
        if (entity.getBannerText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getBannerText());
        }
        if (entity.getBannerLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getBannerLink());
        }
        if (entity.getBannerDetail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getBannerDetail());
        }
        // The dates and `order` are bound as the text held by the object. No parsing or formatting
        // happens on the way in.
        if (entity.getStartDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getEndDate());
        }
        if (entity.getOrder() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getOrder());
        }
        final Integer _tmp;
        // Booleans are stored as integers. For example, TRUE binds 1, FALSE binds 0, and null
        // binds SQL NULL, so a missing flag stays distinct from false.
        _tmp = entity.getStatus() == null ? null : (entity.getStatus() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = entity.isNewWindow() == null ? null : (entity.isNewWindow() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = entity.isNonBuyer() == null ? null : (entity.isNonBuyer() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        // `showType` is an integer column, so it is bound with bindLong.
        if (entity.getShowType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getShowType());
        }
      }
    };
    // This bind body duplicates the plain insertion adapter's body. Both must keep the same
    // indices and conversions, or inserts and upserts will store the same object differently.
    this.__upsertionAdapterOfHomePageBanner = new EntityInsertionAdapter<HomePageBanner>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HomePageBanner`(`uniqeId`,`Id`,`bannerImageUrl`,`bannerText`,`bannerLink`,`bannerDetail`,`startDate`,`endDate`,`order`,`status`,`isNewWindow`,`isNonBuyer`,`showType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomePageBanner entity) {
        if (entity.getUniqeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getUniqeId());
        }
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getId());
        }
        if (entity.getBannerImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getBannerImageUrl());
        }
        if (entity.getBannerText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getBannerText());
        }
        if (entity.getBannerLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getBannerLink());
        }
        if (entity.getBannerDetail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getBannerDetail());
        }
        if (entity.getStartDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getEndDate());
        }
        if (entity.getOrder() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getOrder());
        }
        final Integer _tmp;
        _tmp = entity.getStatus() == null ? null : (entity.getStatus() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = entity.isNewWindow() == null ? null : (entity.isNewWindow() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = entity.isNonBuyer() == null ? null : (entity.isNonBuyer() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (entity.getShowType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getShowType());
        }
      }
    };
    this.__deletionAdapterOfHomePageBanner = new EntityDeletionOrUpdateAdapter<HomePageBanner>(__db) {
      @Override
      public String createQuery() {
        // If the object's `uniqeId` is null, the statement becomes `uniqeId = NULL`. In SQL that
        // comparison is never true, so no row is deleted.
        return "DELETE FROM `HomePageBanner` WHERE `uniqeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomePageBanner entity) {
        if (entity.getUniqeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getUniqeId());
        }
      }
    };
    this.__updateAdapterOfHomePageBanner = new EntityDeletionOrUpdateAdapter<HomePageBanner>(__db) {
      @Override
      public String createQuery() {
        // There are fourteen placeholders. The first thirteen set the columns, and the fourteenth
        // feeds the WHERE clause. Because the key is both set and matched with the same value, a
        // row never changes its key here.
        return "UPDATE OR ABORT `HomePageBanner` SET `uniqeId` = ?,`Id` = ?,`bannerImageUrl` = ?,`bannerText` = ?,`bannerLink` = ?,`bannerDetail` = ?,`startDate` = ?,`endDate` = ?,`order` = ?,`status` = ?,`isNewWindow` = ?,`isNonBuyer` = ?,`showType` = ? WHERE `uniqeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomePageBanner entity) {
        if (entity.getUniqeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getUniqeId());
        }
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getId());
        }
        if (entity.getBannerImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getBannerImageUrl());
        }
        if (entity.getBannerText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getBannerText());
        }
        if (entity.getBannerLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getBannerLink());
        }
        if (entity.getBannerDetail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getBannerDetail());
        }
        if (entity.getStartDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getEndDate());
        }
        if (entity.getOrder() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getOrder());
        }
        final Integer _tmp;
        _tmp = entity.getStatus() == null ? null : (entity.getStatus() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = entity.isNewWindow() == null ? null : (entity.isNewWindow() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = entity.isNonBuyer() == null ? null : (entity.isNonBuyer() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (entity.getShowType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getShowType());
        }
        // Binds the key a second time, into the WHERE placeholder. Dropping this leaves index 14
        // unbound, so the row match fails.
        if (entity.getUniqeId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, entity.getUniqeId());
        }
      }
    };
  }

  /**
   * If the ABORT insert throws on a duplicate key, setTransactionSuccessful is skipped and
   * endTransaction rolls the insert back. The exception then reaches the caller.
   */
  @Override
  public void insert(final HomePageBanner homeBannerTypes) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomePageBanner.insert(homeBannerTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole array goes in one transaction, so the insert is all or nothing. For example, if the
   * third of five objects clashes on its key, the first two are rolled back too. An empty array
   * commits without writing anything.
   */
  @Override
  public void insert(final HomePageBanner... homeBannerTypes) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomePageBanner.insert(homeBannerTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every object in the list is written with REPLACE inside one transaction, so an existing key is
   * overwritten rather than rejected.
   */
  @Override
  public void upsertAll(final List<? extends HomePageBanner> homeBannerTypes) {
    __db.beginTransaction();
    try {
      __upsertionAdapterOfHomePageBanner.insert(homeBannerTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deleting an object whose key matches no row affects zero rows and does not throw.
   */
  @Override
  public void delete(final HomePageBanner homeBannerTypes) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfHomePageBanner.handle(homeBannerTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updating an object whose key matches no row changes nothing and inserts nothing. An upsert is
   * needed to create missing rows.
   */
  @Override
  public void update(final HomePageBanner homeBannerTypes) {
    __db.beginTransaction();
    try {
      __updateAdapterOfHomePageBanner.handle(homeBannerTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
