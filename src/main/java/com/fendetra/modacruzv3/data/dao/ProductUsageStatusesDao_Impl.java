/*
 * Reads and writes ProductUsageStatus rows in one SQLite table through Room. The constructor
 * builds four statement adapters on the shared database; each pairs an SQL string with a bind step
 * that copies the object's getters into numbered parameters. Each write method runs one adapter
 * inside its own transaction. getUsageStatuses returns a Flowable that re-runs a SELECT whenever
 * Room reports the table changed, and rebuilds each row as an object.
 */
package com.fendetra.modacruzv3.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendetra.modacruzv3.data.model.init.ProductUsageStatus;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ProductUsageStatusesDao_Impl implements ProductUsageStatusesDao {
  /**
   * Shared by every adapter and method: adapters compile their statements against it, writes open
   * transactions on it, and the Flowable queries it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProductUsageStatus;

  private final EntityInsertionAdapter __replaceInsertionAdapterOfProductUsageStatus;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProductUsageStatus;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProductUsageStatus;

  public ProductUsageStatusesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR ABORT, a row that breaks a table constraint makes the statement throw, so insert
    // never reaches setTransactionSuccessful and the whole transaction rolls back.
    this.__insertionAdapterOfProductUsageStatus = new EntityInsertionAdapter<ProductUsageStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ProductUsageStatus`(`Id`,`linkUrl`,`enableFakeControl`,`requireStockNumber`,`segment`,`text`,`value`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductUsageStatus value) {
        // Every nullable getter gets a null branch because bindLong and bindString cannot carry
        // null. Parameter numbers follow the column list in the SQL, 1 for Id through 7 for value,
        // so reordering either side silently swaps columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLinkUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLinkUrl());
        }
        if (value.getEnableFakeControl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEnableFakeControl());
        }
        if (value.getRequireStockNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRequireStockNumber());
        }
        if (value.getSegment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSegment());
        }
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        if (value.getValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValue());
        }
      }
    };
    // With OR REPLACE, a row that clashes with an existing one on a unique key replaces it instead
    // of failing, which is what lets upsertAll overwrite rows.
    this.__replaceInsertionAdapterOfProductUsageStatus = new EntityInsertionAdapter<ProductUsageStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ProductUsageStatus`(`Id`,`linkUrl`,`enableFakeControl`,`requireStockNumber`,`segment`,`text`,`value`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductUsageStatus value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLinkUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLinkUrl());
        }
        if (value.getEnableFakeControl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEnableFakeControl());
        }
        if (value.getRequireStockNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRequireStockNumber());
        }
        if (value.getSegment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSegment());
        }
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        if (value.getValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValue());
        }
      }
    };
    // Rows are matched by Id alone, and the object's other fields are ignored. A null Id binds
    // NULL, and `Id = NULL` is never true in SQL, so nothing is deleted.
    this.__deletionAdapterOfProductUsageStatus = new EntityDeletionOrUpdateAdapter<ProductUsageStatus>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ProductUsageStatus` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductUsageStatus value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Every column is rewritten, Id included, and the row is found by the same Id in the WHERE
    // clause. Because both come from one getter, this statement cannot move a row to a new Id.
    this.__updateAdapterOfProductUsageStatus = new EntityDeletionOrUpdateAdapter<ProductUsageStatus>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ProductUsageStatus` SET `Id` = ?,`linkUrl` = ?,`enableFakeControl` = ?,`requireStockNumber` = ?,`segment` = ?,`text` = ?,`value` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductUsageStatus value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLinkUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLinkUrl());
        }
        if (value.getEnableFakeControl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEnableFakeControl());
        }
        if (value.getRequireStockNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRequireStockNumber());
        }
        if (value.getSegment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSegment());
        }
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        if (value.getValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValue());
        }
        // Parameter 8 is the WHERE key, bound from the same getter as parameter 1.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(ProductUsageStatus item) {
    // setTransactionSuccessful is reached only if the insert did not throw, and endTransaction in
    // finally commits or rolls back accordingly. This same pattern wraps every write below.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductUsageStatus.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ProductUsageStatus... items) {
    __db.beginTransaction();
    try {
      // All given items go in one transaction, so if one row aborts, none of them persist. An
      // empty array runs no statements.
      __insertionAdapterOfProductUsageStatus.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(List<? extends ProductUsageStatus> items) {
    __db.beginTransaction();
    try {
      // A list with a duplicate Id leaves only the last copy in the table, since each later row
      // replaces the earlier one.
      __replaceInsertionAdapterOfProductUsageStatus.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ProductUsageStatus item) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here, so deleting a missing
      // row is not reported.
      __deletionAdapterOfProductUsageStatus.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ProductUsageStatus item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfProductUsageStatus.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<ProductUsageStatus>> getUsageStatuses() {
    // The table name is lowercase here but mixed case in the write SQL, and SQLite treats the two
    // as the same name.
    final String _sql = "SELECT * FROM productusagestatus";
    // The 0 is the count of bound arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which invalidations should re-run the Callable. Each write
    // to the table leads to a fresh, fully rebuilt list on the Flowable.
    return RxRoom.createFlowable(__db, new String[]{"productusagestatus"}, new Callable<List<ProductUsageStatus>>() {
      @Override
      public List<ProductUsageStatus> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name once per run because SELECT * order is not fixed in this
          // code. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
          final int _cursorIndexOfLinkUrl = _cursor.getColumnIndexOrThrow("linkUrl");
          final int _cursorIndexOfEnableFakeControl = _cursor.getColumnIndexOrThrow("enableFakeControl");
          final int _cursorIndexOfRequireStockNumber = _cursor.getColumnIndexOrThrow("requireStockNumber");
          final int _cursorIndexOfSegment = _cursor.getColumnIndexOrThrow("segment");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          // The list is pre-sized to the row count, and an empty table yields an empty list rather
          // than null.
          final List<ProductUsageStatus> _result = new ArrayList<ProductUsageStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _tmpId;
            // getInt returns 0 for a NULL cell, so the isNull check keeps a stored NULL as null
            // instead of turning it into 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpLinkUrl;
            // No null check is needed for text columns, because getString returns null for a NULL
            // cell.
            _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
            final Integer _tmpEnableFakeControl;
            if (_cursor.isNull(_cursorIndexOfEnableFakeControl)) {
              _tmpEnableFakeControl = null;
            } else {
              _tmpEnableFakeControl = _cursor.getInt(_cursorIndexOfEnableFakeControl);
            }
            final Integer _tmpRequireStockNumber;
            if (_cursor.isNull(_cursorIndexOfRequireStockNumber)) {
              _tmpRequireStockNumber = null;
            } else {
              _tmpRequireStockNumber = _cursor.getInt(_cursorIndexOfRequireStockNumber);
            }
            final Integer _tmpSegment;
            if (_cursor.isNull(_cursorIndexOfSegment)) {
              _tmpSegment = null;
            } else {
              _tmpSegment = _cursor.getInt(_cursorIndexOfSegment);
            }
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            // Arguments follow the same column order as the insert SQL, Id first and value last.
            final ProductUsageStatus _item = new ProductUsageStatus(_tmpId,_tmpLinkUrl,_tmpEnableFakeControl,_tmpRequireStockNumber,_tmpSegment,_tmpText,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
          _cursor.close();
        }
      }

      // The one query statement is reused on every re-run of the Flowable, so it is returned to
      // Room's pool only when this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
