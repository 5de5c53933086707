/*
 * Stores and observes DiscountDetail objects in the `DiscountDetail` table of a Room database.
 * Four statement adapters built in the constructor turn an object's Id, two nullable flags,
 * several nullable counts and a percentage list into statement arguments. A shared
 * DiscountDetailConverter flattens the list to text on write and rebuilds it on read. Insert,
 * upsert, delete and update each wrap one adapter call in its own transaction. getDiscount goes
 * the other way: it maps the first row of the table into a new DiscountDetail and hands it out as
 * a Flowable that re-runs the query when the table changes.
 */
package com.fendetra.modacruzv3.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendetra.modacruzv3.data.model.init.DiscountDetail;
import com.fendetra.modacruzv3.data.model.init.DiscountDetailConverter;
import com.fendetra.modacruzv3.data.model.init.Percentage;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DiscountDetailDao_Impl implements DiscountDetailDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter insertAdapterOfDiscountDetail;

    private final EntityInsertionAdapter upsertAdapterOfDiscountDetail;

    private final EntityDeletionOrUpdateAdapter deletionAdapterOfDiscountDetail;

    private final EntityDeletionOrUpdateAdapter updateAdapterOfDiscountDetail;

    /**
     * One converter instance serves all three writing adapters and the query, so the text that
     * percentageToString writes is what percentageFromString reads back.
     */
    private final DiscountDetailConverter discountDetailConverter = new DiscountDetailConverter();

    public DiscountDetailDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertAdapterOfDiscountDetail = new EntityInsertionAdapter<DiscountDetail>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound Id of 0 into NULL, so an object whose id is still 0
                // is inserted without an explicit key. Any other value, such as 7, is stored as
                // given. The update statement has no nullif, so there an Id of 0 matches only a
                // row whose key is 0.
                return "INSERT OR ABORT INTO `DiscountDetail`(`Id`,`isLockDiscountButton`,`isUnValidProductCount`,`minProductCount`,`percentages`,`maxMonthCount`,`maxDayCount`,`dayFrequency`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DiscountDetail value) {
                // The Id is bound without a null branch, unlike every other column. The read path
                // also builds it as a plain int.
                stmt.bindLong(1, value.getId());

                // Each nullable Boolean is stored in three states: true binds 1, false binds 0 and
                // null binds NULL. getDiscount maps these back the same way, so null survives a
                // round trip instead of becoming false.
                Integer _tmp;
                if (value.isLockDiscountButton() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isLockDiscountButton() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }

                Integer _tmp_1;
                if (value.isUnValidProductCount() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isUnValidProductCount() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }

                if (value.getMinProductCount() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getMinProductCount());
                }

                // The whole percentage list goes into one text column. If the converter returns
                // null, NULL is bound instead of a string.
                final String _tmp_2 = discountDetailConverter.percentageToString(value.getPercentages());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }

                // The count fields follow the same rule as the flags: a null boxed value becomes
                // SQL NULL, and any other value is bound as a long.
                if (value.getMaxMonthCount() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getMaxMonthCount());
                }

                if (value.getMaxDayCount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getMaxDayCount());
                }

                if (value.getDayFrequency() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDayFrequency());
                }

            }
        };

        this.upsertAdapterOfDiscountDetail = new EntityInsertionAdapter<DiscountDetail>(db) {
            @Override
            public String createQuery() {
                // The bindings are identical to the plain insert. The only difference is that
                // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of
                // aborting.
                return "INSERT OR REPLACE INTO `DiscountDetail`(`Id`,`isLockDiscountButton`,`isUnValidProductCount`,`minProductCount`,`percentages`,`maxMonthCount`,`maxDayCount`,`dayFrequency`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DiscountDetail value) {
                stmt.bindLong(1, value.getId());

                Integer _tmp;
                if (value.isLockDiscountButton() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isLockDiscountButton() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }

                Integer _tmp_1;
                if (value.isUnValidProductCount() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isUnValidProductCount() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }

                if (value.getMinProductCount() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getMinProductCount());
                }

                final String _tmp_2 = discountDetailConverter.percentageToString(value.getPercentages());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }

                if (value.getMaxMonthCount() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getMaxMonthCount());
                }

                if (value.getMaxDayCount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getMaxDayCount());
                }

                if (value.getDayFrequency() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDayFrequency());
                }

            }
        };

        this.deletionAdapterOfDiscountDetail = new EntityDeletionOrUpdateAdapter<DiscountDetail>(db) {
            @Override
            public String createQuery() {
                // Only the Id takes part in the match. The other fields of the passed object are
                // ignored, so a DiscountDetail that carries just the right Id is enough to delete
                // its row.
                return "DELETE FROM `DiscountDetail` WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DiscountDetail value) {
                stmt.bindLong(1, value.getId());

            }
        };

        this.updateAdapterOfDiscountDetail = new EntityDeletionOrUpdateAdapter<DiscountDetail>(db) {
            @Override
            public String createQuery() {
                // Slot 9, the WHERE key, repeats getId from slot 1, so the key itself never
                // changes and only the other seven columns are rewritten. An object whose Id has
                // no row updates nothing.
                return "UPDATE OR ABORT `DiscountDetail` SET `Id` = ?,`isLockDiscountButton` = ?,`isUnValidProductCount` = ?,`minProductCount` = ?,`percentages` = ?,`maxMonthCount` = ?,`maxDayCount` = ?,`dayFrequency` = ? WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DiscountDetail value) {
                stmt.bindLong(1, value.getId());

                Integer _tmp;
                if (value.isLockDiscountButton() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isLockDiscountButton() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }

                Integer _tmp_1;
                if (value.isUnValidProductCount() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isUnValidProductCount() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }

                if (value.getMinProductCount() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getMinProductCount());
                }

                final String _tmp_2 = discountDetailConverter.percentageToString(value.getPercentages());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }

                if (value.getMaxMonthCount() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getMaxMonthCount());
                }

                if (value.getMaxDayCount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getMaxDayCount());
                }

                if (value.getDayFrequency() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDayFrequency());
                }

                stmt.bindLong(9, value.getId());
            }
        };
    }

    @Override
    public void insert(DiscountDetail discount) {
        this.db.beginTransaction();
        try {
            // If the adapter throws, for example on an ABORT conflict, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls the transaction back.
            this.insertAdapterOfDiscountDetail.insert(discount);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insert(DiscountDetail... discounts) {
        this.db.beginTransaction();
        try {
            // All the given objects are written in one transaction. A conflict on any one of them
            // undoes the rows already inserted by this call.
            this.insertAdapterOfDiscountDetail.insert(discounts);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override

    public void upsertAll(List<? extends DiscountDetail> discounts) {
        this.db.beginTransaction();
        try {
            // The list is written in one transaction, with the REPLACE conflict rule applied to
            // each row.
            this.upsertAdapterOfDiscountDetail.insert(discounts);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(DiscountDetail discount) {
        this.db.beginTransaction();
        try {
            // handle returns the number of affected rows, which is discarded here. A missing row
            // therefore raises no error.
            this.deletionAdapterOfDiscountDetail.handle(discount);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(DiscountDetail discount) {
        this.db.beginTransaction();
        try {
            this.updateAdapterOfDiscountDetail.handle(discount);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public Flowable<DiscountDetail> getDiscount() {
        // The query has no WHERE or ORDER BY, yet only the first row the cursor returns is mapped.
        // With several rows, which one is emitted depends on the order in which SQLite reads them.
        final String sql = "SELECT *FROM discountdetail";
        // The 0 is the number of bind arguments. The pooled statement is held for as long as the
        // callable below lives and is returned in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        // RxRoom invokes the callable again each time Room records a write to the named table.
        // Every insert, upsert, update or delete therefore causes a fresh read.
        return RxRoom.createFlowable(db,new String[]{"discountdetail"}, new Callable<DiscountDetail>() {
            @Override
            public DiscountDetail call() throws Exception {
                final Cursor _cursor = db.query(_statement);
                try {
                    // Column positions are looked up by name on every run. A missing column throws
                    // IllegalArgumentException instead of reading from a wrong index.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
                    final int _cursorIndexOfIsLockDiscountButton = _cursor.getColumnIndexOrThrow("isLockDiscountButton");
                    final int _cursorIndexOfIsUnValidProductCount = _cursor.getColumnIndexOrThrow("isUnValidProductCount");
                    final int _cursorIndexOfMinProductCount = _cursor.getColumnIndexOrThrow("minProductCount");
                    final int _cursorIndexOfPercentages = _cursor.getColumnIndexOrThrow("percentages");
                    final int _cursorIndexOfMaxMonthCount = _cursor.getColumnIndexOrThrow("maxMonthCount");
                    final int _cursorIndexOfMaxDayCount = _cursor.getColumnIndexOrThrow("maxDayCount");
                    final int _cursorIndexOfDayFrequency = _cursor.getColumnIndexOrThrow("dayFrequency");
                    final DiscountDetail _result;
                    // Only the first row is mapped. An empty table makes the callable return null.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        // The Id is read with getInt and no isNull test, matching the int that the
                        // constructor takes.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final Boolean _tmpIsLockDiscountButton;
                        final Integer _tmp;
                        // isNull is checked before getInt because getInt cannot report NULL. This
                        // check keeps a stored NULL flag distinct from false.
                        if (_cursor.isNull(_cursorIndexOfIsLockDiscountButton)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsLockDiscountButton);
                        }
                        // Any nonzero stored value becomes true and 0 becomes false, so a stored 1
                        // reads back as true and a stored 0 as false.
                        _tmpIsLockDiscountButton = _tmp == null ? null : _tmp != 0;
                        final Boolean _tmpIsUnValidProductCount;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsUnValidProductCount)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnValidProductCount);
                        }
                        _tmpIsUnValidProductCount = _tmp_1 == null ? null : _tmp_1 != 0;
                        final Integer _tmpMinProductCount;
                        // Each count column gets the same isNull guard, so a NULL count reads back
                        // as a null Integer and not as 0.
                        if (_cursor.isNull(_cursorIndexOfMinProductCount)) {
                            _tmpMinProductCount = null;
                        } else {
                            _tmpMinProductCount = _cursor.getInt(_cursorIndexOfMinProductCount);
                        }
                        final ArrayList<Percentage> _tmpPercentages;
                        final String _tmp_2;
                        // The text is read without an isNull test and handed straight to the
                        // converter, which rebuilds the ArrayList of Percentage.
                        _tmp_2 = _cursor.getString(_cursorIndexOfPercentages);
                        _tmpPercentages = discountDetailConverter.percentageFromString(_tmp_2);
                        final Integer _tmpMaxMonthCount;
                        if (_cursor.isNull(_cursorIndexOfMaxMonthCount)) {
                            _tmpMaxMonthCount = null;
                        } else {
                            _tmpMaxMonthCount = _cursor.getInt(_cursorIndexOfMaxMonthCount);
                        }
                        final Integer _tmpMaxDayCount;
                        if (_cursor.isNull(_cursorIndexOfMaxDayCount)) {
                            _tmpMaxDayCount = null;
                        } else {
                            _tmpMaxDayCount = _cursor.getInt(_cursorIndexOfMaxDayCount);
                        }
                        final Integer _tmpDayFrequency;
                        if (_cursor.isNull(_cursorIndexOfDayFrequency)) {
                            _tmpDayFrequency = null;
                        } else {
                            _tmpDayFrequency = _cursor.getInt(_cursorIndexOfDayFrequency);
                        }
                        // The arguments are passed positionally. Their order must match the
                        // DiscountDetail constructor, or values land in the wrong fields.
                        _result = new DiscountDetail(_tmpId,_tmpIsLockDiscountButton,_tmpIsUnValidProductCount,_tmpMinProductCount,_tmpPercentages,_tmpMaxMonthCount,_tmpMaxDayCount,_tmpDayFrequency);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, even when mapping throws, so each re-run
                    // releases its own cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled RoomSQLiteQuery once the callable is garbage collected. Each
                // getDiscount call acquires a separate statement, so releasing one does not affect
                // the others.
                _statement.release();
            }
        });
    }
}
