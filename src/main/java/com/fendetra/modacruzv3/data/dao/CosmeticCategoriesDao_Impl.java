/*
 * Persists CosmeticCategory objects in the `CosmeticCategory` table of a Room database, mapping
 * each object's Id and type onto two columns. The constructor builds four statement adapters on
 * the one shared database: a plain insert, a replacing insert, a delete by Id and an update by Id.
 * Each public method wraps a single adapter call in its own transaction, so a batch is written
 * completely or not at all.
 */
package com.fendetra.modacruzv3.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendetra.modacruzv3.data.model.init.CosmeticCategory;

import java.util.List;

public final class CosmeticCategoriesDao_Impl implements CosmeticCategoriesDao {
    private final RoomDatabase db;

    /**
     * Used by both insert methods; INSERT OR ABORT makes a row whose key already exists fail the
     * statement with a constraint error instead of overwriting it.
     */
    private final EntityInsertionAdapter insertAdapterOfCosmeticCategory;

    /**
     * Used by upsertAll; INSERT OR REPLACE deletes any row that clashes on a unique key and writes
     * the new one, so sending a category again with an existing Id replaces its type.
     */
    private final EntityInsertionAdapter upsertAdapterOfCosmeticCategory;

    private final EntityDeletionOrUpdateAdapter deletionAdapterOfCosmeticCategory;

    private final EntityDeletionOrUpdateAdapter updateAdapterOfCosmeticCategory;

    public CosmeticCategoriesDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertAdapterOfCosmeticCategory = new EntityInsertionAdapter<CosmeticCategory>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `CosmeticCategory`(`Id`,`type`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CosmeticCategory value) {
                // A null Id or type is bound as SQL NULL; passing a null boxed Id straight to
                // bindLong would unbox it and throw a NullPointerException.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }

                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
            }
        };

        this.upsertAdapterOfCosmeticCategory = new EntityInsertionAdapter<CosmeticCategory>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CosmeticCategory`(`Id`,`type`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CosmeticCategory value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }

                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
            }
        };

        // Matches on the primary key only. A null Id binds NULL, and because `Id = NULL` is never
        // true in SQL, no row is removed.
        this.deletionAdapterOfCosmeticCategory = new EntityDeletionOrUpdateAdapter<CosmeticCategory>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CosmeticCategory` WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CosmeticCategory value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }

            }
        };

        // The new Id in slot 1 and the WHERE key in slot 3 both come from getId, so the key never
        // changes: an object with Id 5 and type "lips" only rewrites the type of row 5.
        this.updateAdapterOfCosmeticCategory = new EntityDeletionOrUpdateAdapter<CosmeticCategory>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `CosmeticCategory` SET `Id` = ?,`type` = ? WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CosmeticCategory value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }

                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }

                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getId());
                }

            }
        };
    }

    @Override
    public void insert(CosmeticCategory cosmeticCategory) {
        // setTransactionSuccessful is reached only if the adapter call does not throw.
        // endTransaction in finally then commits; otherwise it rolls back, and a conflict leaves
        // the table unchanged.
        this.db.beginTransaction();
        try {
            this.insertAdapterOfCosmeticCategory.insert(cosmeticCategory);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insert(CosmeticCategory... CosmeticCategorys) {
        // All elements share one transaction. If the third of five rows hits an ABORT conflict,
        // the first two are rolled back as well.
        this.db.beginTransaction();
        try {
            this.insertAdapterOfCosmeticCategory.insert(CosmeticCategorys);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override

    public void upsertAll(List<? extends CosmeticCategory> cosmeticCategorys) {
        this.db.beginTransaction();
        try {
            // The whole list is written in one transaction. An empty list binds no rows and
            // commits nothing.
            this.upsertAdapterOfCosmeticCategory.insert(cosmeticCategorys);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(CosmeticCategory cosmeticCategory) {
        this.db.beginTransaction();
        try {
            // handle returns the number of rows affected, which is discarded here. Deleting a
            // category that has no row completes without any error.
            this.deletionAdapterOfCosmeticCategory.handle(cosmeticCategory);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(CosmeticCategory cosmeticCategory) {
        this.db.beginTransaction();
        try {
            this.updateAdapterOfCosmeticCategory.handle(cosmeticCategory);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
