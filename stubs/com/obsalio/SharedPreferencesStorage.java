// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Storage in the app's shared preferences file "obsalio". */
@Singleton
class SharedPreferencesStorage implements Storage {

    private final SharedPreferences preferences;

    @Inject
    SharedPreferencesStorage(Context context) {
        this.preferences = context.getSharedPreferences("obsalio", Context.MODE_PRIVATE);
    }

    @Override
    public String get(String key) {
        return preferences.getString(key, null);
    }

    @Override
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
