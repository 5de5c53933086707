/*
 * Persists ListingStatuses objects in the `ListingStatuses` table through four Room adapters built
 * in the constructor and shared by the write methods. Plain inserts reject a taken `Id`, upserts
 * overwrite it, and updates and deletes find the row by `Id`. Each method brackets one adapter
 * call with beginTransaction and endTransaction, and marks success only after the call returns. An
 * exception from SQLite therefore leaves the table as it was before the call.
 */
package com.fendetra.modacruzv3.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendetra.modacruzv3.data.model.init.ListingStatuses;

import java.util.List;

public final class ListingStatusesDao_Impl implements ListingStatusesDao {
  private final RoomDatabase __db;

  /**
   * The ABORT clause makes a second row with the same `Id` fail with a constraint exception.
   */
  private final EntityInsertionAdapter __insertionAdapterOfListingStatuses;

  /**
   * The REPLACE clause swaps out any row already holding the object's `Id` for the new values.
   */
  private final EntityInsertionAdapter __upsertionAdapterOfListingStatuses;

  /**
   * Only the argument's `Id` decides which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<ListingStatuses> __deletionAdapterOfListingStatuses;

  /**
   * Writes `text` and `value`, and the unchanged `Id`, back to the row whose `Id` matches.
   */
  private final EntityDeletionOrUpdateAdapter<ListingStatuses> __updateAdapterOfListingStatuses;

  public ListingStatusesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListingStatuses = new EntityInsertionAdapter<ListingStatuses>(__db) {
      @Override
      public String createQuery() {
        // Bind indices 1, 2 and 3 follow this column order. Any change to the columns must be
        // matched in every bind body.
        return "INSERT OR ABORT INTO `ListingStatuses`(`Id`,`text`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListingStatuses entity) {
        // Each null field is bound explicitly as SQL NULL, so no placeholder is left unset.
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
    this.__upsertionAdapterOfListingStatuses = new EntityInsertionAdapter<ListingStatuses>(__db) {
      @Override
      public String createQuery() {
        // This bind body matches the plain insert's. Keep the two identical so both paths store a
        // row the same way.
        return "INSERT OR REPLACE INTO `ListingStatuses`(`Id`,`text`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListingStatuses entity) {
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
    this.__deletionAdapterOfListingStatuses = new EntityDeletionOrUpdateAdapter<ListingStatuses>(__db) {
      @Override
      public String createQuery() {
        // Because SQL's `= NULL` is never true, an object with a null `Id` deletes no row.
        return "DELETE FROM `ListingStatuses` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListingStatuses entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfListingStatuses = new EntityDeletionOrUpdateAdapter<ListingStatuses>(__db) {
      @Override
      public String createQuery() {
        // This statement has four placeholders: three for SET and one for WHERE, both of the last
        // two carrying `Id`.
        return "UPDATE OR ABORT `ListingStatuses` SET `Id` = ?,`text` = ?,`value` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListingStatuses entity) {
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
        // Fills the WHERE placeholder with the same `Id`. Omitting it leaves the row match
        // unbound.
        if (entity.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, entity.getId());
        }
      }
    };
  }

  /**
   * A clash on `Id` throws before the commit call, so endTransaction discards the insert and the
   * caller receives the exception.
   */
  @Override
  public void insert(final ListingStatuses listingStatuses) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfListingStatuses.insert(listingStatuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The batch is atomic. If any object clashes, the rows already inserted in this call are rolled
   * back. An empty array writes nothing.
   */
  @Override
  public void insert(final ListingStatuses... listingStatuses) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfListingStatuses.insert(listingStatuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces or adds every row in the list within one transaction.
   */
  @Override
  public void upsertAll(final List<? extends ListingStatuses> listingStatuses) {
    __db.beginTransaction();
    try {
      __upsertionAdapterOfListingStatuses.insert(listingStatuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A missing `Id` makes this a no-op rather than an error.
   */
  @Override
  public void delete(final ListingStatuses listingStatuses) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfListingStatuses.handle(listingStatuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A missing `Id` changes zero rows. Missing rows are created only by upsertAll or insert.
   */
  @Override
  public void update(final ListingStatuses listingStatuses) {
    __db.beginTransaction();
    try {
      __updateAdapterOfListingStatuses.handle(listingStatuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
