// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/** The requests not yet taken by the server, in the database "obsalio.db", table "requests". */
@Singleton
class SQLitePersistenceAdapter extends SQLiteOpenHelper implements PersistenceAdapter {

    static final String DATABASE_NAME = "obsalio.db";
    static final String TABLE = "requests";

    private final Gson gson;

    @Inject
    SQLitePersistenceAdapter(Context context, @Named("gsonForStorage") Gson gson) {
        super(context, DATABASE_NAME, null, 1);
        this.gson = gson;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, request TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized long save(ObsalioRequest request) {
        ContentValues values = new ContentValues();
        values.put("request", gson.toJson(request));
        return getWritableDatabase().insert(TABLE, null, values);
    }

    @Override
    public synchronized void remove(long id) {
        getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public synchronized List<ObsalioRequest> pending() {
        List<ObsalioRequest> requests = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"_id", "request"}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                ObsalioRequest request = gson.fromJson(cursor.getString(1), ObsalioRequest.class);
                request.setId(cursor.getLong(0));
                requests.add(request);
            }
        } finally {
            cursor.close();
        }
        return requests;
    }
}
