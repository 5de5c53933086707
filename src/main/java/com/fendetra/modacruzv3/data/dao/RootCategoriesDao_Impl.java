/*
 * Provides RootCategory writes: insert, insert many, upsert, delete and update, each run in its
 * own transaction, with no read method. Unlike the usage-status table, Id is bound with no null
 * branch. Both insert forms wrap it in nullif(?, 0), so an Id of 0 is written as NULL instead of
 * 0.
 */
package com.fendetra.modacruzv3.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendetra.modacruzv3.data.model.init.RootCategory;

import java.util.List;

@SuppressWarnings("unchecked")
public final class RootCategoriesDao_Impl implements RootCategoriesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRootCategory;

  private final EntityInsertionAdapter __replaceInsertionAdapterOfRootCategory;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRootCategory;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRootCategory;

  public RootCategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRootCategory = new EntityInsertionAdapter<RootCategory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) gives NULL when the bound value equals 0, otherwise the value itself. For
        // example, getId() of 0 stores NULL, while 7 stores 7.
        return "INSERT OR ABORT INTO `RootCategory`(`Id`,`text`,`value`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RootCategory value) {
        // Id gets no null branch, unlike text and value. It is always passed straight to bindLong.
        stmt.bindLong(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    this.__replaceInsertionAdapterOfRootCategory = new EntityInsertionAdapter<RootCategory>(__db) {
      @Override
      public String createQuery() {
        // Only a nonzero Id can clash with an existing row by key, because a 0 becomes NULL here
        // and never equals a stored Id.
        return "INSERT OR REPLACE INTO `RootCategory`(`Id`,`text`,`value`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RootCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    this.__deletionAdapterOfRootCategory = new EntityDeletionOrUpdateAdapter<RootCategory>(__db) {
      @Override
      public String createQuery() {
        // This statement has no nullif, so the Id is compared as given. An object still holding 0
        // matches only a row actually stored with Id 0.
        return "DELETE FROM `RootCategory` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RootCategory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRootCategory = new EntityDeletionOrUpdateAdapter<RootCategory>(__db) {
      @Override
      public String createQuery() {
        // As with the other table, Id is both set and matched from one getter, so the row keeps
        // its key. It gets no nullif treatment either.
        return "UPDATE OR ABORT `RootCategory` SET `Id` = ?,`text` = ?,`value` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RootCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        // Parameter 4 is the WHERE key.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(RootCategory item) {
    __db.beginTransaction();
    try {
      // Same commit-or-rollback pattern as every write below: success is marked only after the
      // adapter returns, and endTransaction in finally either commits or rolls back.
      __insertionAdapterOfRootCategory.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(RootCategory... items) {
    __db.beginTransaction();
    try {
      // The whole array shares one transaction, so one aborted row discards all of them.
      __insertionAdapterOfRootCategory.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(List<? extends RootCategory> items) {
    __db.beginTransaction();
    try {
      // Items are replaced one after another in list order within a single transaction. An empty
      // list commits nothing.
      __replaceInsertionAdapterOfRootCategory.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RootCategory item) {
    __db.beginTransaction();
    try {
      // The count of rows deleted is dropped, so a missing Id goes unnoticed.
      __deletionAdapterOfRootCategory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RootCategory item) {
    __db.beginTransaction();
    try {
      // The count of rows updated is dropped, so an object with no matching row changes nothing
      // without any error.
      __updateAdapterOfRootCategory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
