/*
 * Stores ListingOrderTypes objects as rows of the `ListingOrderTypes` table through four Room
 * adapters created once in the constructor. The plain insert aborts on an existing `Id`, the
 * upsert replaces that row, and update and delete match on `Id`. Every public write runs its
 * single adapter call inside its own transaction on the shared database. A thrown exception skips
 * setTransactionSuccessful, so endTransaction rolls the work back.
 */
package com.fendetra.modacruzv3.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendetra.modacruzv3.data.model.init.ListingOrderTypes;

import java.util.List;

public final class ListingOrderTypesDao_Impl implements ListingOrderTypesDao {
  private final RoomDatabase __db;

  /**
   * Uses ABORT conflict handling. Inserting an `Id` that already exists throws instead of changing
   * the stored row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfListingOrderTypes;

  /**
   * Uses REPLACE conflict handling. A clashing row is deleted and rewritten from the new object,
   * nulls included.
   */
  private final EntityInsertionAdapter __upsertionAdapterOfListingOrderTypes;

  /**
   * Matches on `Id` only. The `text` and `value` fields of the argument are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ListingOrderTypes> __deletionAdapterOfListingOrderTypes;

  private final EntityDeletionOrUpdateAdapter<ListingOrderTypes> __updateAdapterOfListingOrderTypes;

  public ListingOrderTypesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListingOrderTypes = new EntityInsertionAdapter<ListingOrderTypes>(__db) {
      @Override
      public String createQuery() {
        // The columns map to bind indices 1 to 3, in this order. The query string and the bind
        // body must change together.
        return "INSERT OR ABORT INTO `ListingOrderTypes`(`Id`,`text`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListingOrderTypes entity) {
        // Null fields bind as SQL NULL. Every placeholder is always bound, whatever the object
        // holds.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getId());
        }
        if (entity.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getText());
        }
        if (entity.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getValue());
        }
      }
    };
    this.__upsertionAdapterOfListingOrderTypes = new EntityInsertionAdapter<ListingOrderTypes>(__db) {
      @Override
      public String createQuery() {
        // This bind body is the same as the plain insert's. Only the conflict clause differs.
        return "INSERT OR REPLACE INTO `ListingOrderTypes`(`Id`,`text`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListingOrderTypes entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getId());
        }
        if (entity.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getText());
        }
        if (entity.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getValue());
        }
      }
    };
    this.__deletionAdapterOfListingOrderTypes = new EntityDeletionOrUpdateAdapter<ListingOrderTypes>(__db) {
      @Override
      public String createQuery() {
        // A null `Id` turns this into `Id = NULL`, which matches no row, so nothing is deleted.
        return "DELETE FROM `ListingOrderTypes` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListingOrderTypes entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfListingOrderTypes = new EntityDeletionOrUpdateAdapter<ListingOrderTypes>(__db) {
      @Override
      public String createQuery() {
        // The fourth placeholder repeats `Id` for the WHERE clause. Setting `Id` to its own value
        // means an update never moves a row to another key.
        return "UPDATE OR ABORT `ListingOrderTypes` SET `Id` = ?,`text` = ?,`value` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListingOrderTypes entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getId());
        }
        if (entity.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getText());
        }
        if (entity.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getValue());
        }
        // Supplies the WHERE value. Without it, the fourth placeholder is left unbound and the
        // match fails.
        if (entity.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, entity.getId());
        }
      }
    };
  }

  /**
   * On a duplicate `Id`, the exception skips the commit call, so the insert is rolled back and the
   * exception is passed up.
   */
  @Override
  public void insert(final ListingOrderTypes listingOrderTypes) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfListingOrderTypes.insert(listingOrderTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows commit together or none do. For example, with three objects where the last has a
   * taken `Id`, the first two are undone as well.
   */
  @Override
  public void insert(final ListingOrderTypes... listingOrderTypes) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfListingOrderTypes.insert(listingOrderTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is replaced into the table in one transaction, so existing rows with the same
   * `Id` are overwritten.
   */
  @Override
  public void upsertAll(final List<? extends ListingOrderTypes> listingOrderTypes) {
    __db.beginTransaction();
    try {
      __upsertionAdapterOfListingOrderTypes.insert(listingOrderTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An `Id` with no stored row deletes nothing and raises no error.
   */
  @Override
  public void delete(final ListingOrderTypes listingOrderTypes) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfListingOrderTypes.handle(listingOrderTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An unknown `Id` updates zero rows. Nothing is inserted in its place.
   */
  @Override
  public void update(final ListingOrderTypes listingOrderTypes) {
    __db.beginTransaction();
    try {
      __updateAdapterOfListingOrderTypes.handle(listingOrderTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
