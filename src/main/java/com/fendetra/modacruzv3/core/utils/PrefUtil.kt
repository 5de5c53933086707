/*
 * Wraps one private SharedPreferences file, opened through the CoreApp context when the object
 * first loads, with typed getters and putters that write through one shared editor and commit at
 * once. Session helpers build on these: logout blanks the credential, token and auto-login keys,
 * and login stores the credentials and chooses which auto-login flag is set. A recently viewed
 * list keeps up to eight product ids as a JSON LinkedList with the oldest at the head, and
 * lastVisitedProducts turns it into a comma-separated string, newest first.
 */
package com.fendetra.modacruzv3.core.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.model.UserPayload
import java.util.LinkedList

/**
 * Storage Utility Class
 */
object PrefUtil {
    // Assign preferences
    private val preferences: SharedPreferences =
            CoreApp.coreComponent.context().getSharedPreferences("fendetra_pref", Context.MODE_PRIVATE)
    /**
     * Created once and reused by every put method, so any commit also flushes whatever earlier
     * calls left pending on this editor.
     */
    private val editor: SharedPreferences.Editor = this.preferences.edit()
    // Constants
    val PREF_COOKIE = "PrefCookie"
    val DB_VERSION = "DbVersion"
    val DB_VERSION_FROM_TAB_LIST = "dbVersionFromTabList"
    val KEY_DEVICE_ID = "KEY_DEVICE_ID"
    /**
     * Same key string that setLogOutData clears through a literal.
     */
    const val NOTIFICATION_PERMISSION = "notification_permission"

    /**
     * Stored [3, 5, 9] yields "9,5,3" and a single stored id yields "3"; with no stored list the
     * result is "".
     */
    val lastVisitedProducts: String
        get() {
            val ids = this.readLastVisitedProducts()
            if (ids != null) {
                if (ids.size == 1) {
                    return ids.get(0).toString()
                } else {
                    // Reversing changes only this freshly parsed copy, so the stored JSON keeps
                    // its oldest-first order.
                    ids.reverse()
                    val result = StringBuilder()
                    for (id in ids) {
                        result.append(id.toString()).append(",")
                    }
                    // Drops the trailing comma left by the loop.
                    val rs = result.substring(0, result.length - 1)
                    return rs
                }
            }
            return ""
        }

    /**
     * Stores data
     * @param key
     * @param value
     */
    fun putInt(key: String, value: Int) {
        this.editor.putInt(key, value)
        // commit writes synchronously on the calling thread, and every put method below follows
        // the same pattern.
        this.editor.commit()
    }

    /**
     * Stores data
     * @param key
     * @param value
     */
    fun putBoolean(key: String, value: Boolean) {
        this.editor.putBoolean(key, value)
        this.editor.commit()
    }

    /**
     * Stores data
     * @param key
     * @param value
     */
    fun putString(key: String, value: String) {
        this.editor.putString(key, value)
        this.editor.commit()
    }

    /**
     * Stores data
     * @param key
     * @param value
     */
    fun putStringSet(key: String, value: HashSet<String>) {
        this.editor.putStringSet(key, value)
        this.editor.commit()
    }

    fun getStringSet(key: String): HashSet<String> {
        // Returns a new empty set when the key is absent.
        return this.preferences.getStringSet(key, hashSetOf<String>()) as HashSet<String>
    }


    /**
     * Stores data
     * @param key
     * @param value
     */
    fun putFloat(key: String, value: Float) {
        this.editor.putFloat(key, value)
        this.editor.commit()
    }

    /**
     * Stores data
     * @param key
     * @param value
     */
    fun putLong(key: String, value: Long) {
        this.editor.putLong(key, value)
        this.editor.commit()
    }

    /**
     * Removes key
     * @param key
     */
    fun removeKey(key: String) {
        this.editor.remove(key)
        this.editor.commit()
    }

    /**
     * Gets long
     * @param key
     * @param defaultVal
     * @return
     */
    fun getLong(key: String, defaultVal: Long): Long {
        return this.preferences.getLong(key, defaultVal)
    }

    /**
     * Gets float
     * @param key
     * @param defaultVal
     * @return
     */
    fun getFloat(key: String, defaultVal: Float): Float {
        return this.preferences.getFloat(key, defaultVal)
    }

    /**
     * Gets a string
     * @param key
     * @param defaultVal
     * @return
     */
    fun getString(key: String, defaultVal: String?): String {
        // A missing key with a null default comes back as "", so callers never receive null.
        return this.preferences.getString(key, defaultVal) ?: ""
    }

    /**
     * Gets a integer
     * @param key
     * @param defaultVal
     * @return
     */
    fun getInt(key: String, defaultVal: Int): Int {
        return this.preferences.getInt(key, defaultVal)
    }

    /**
     * Gets a boolean
     * @param key
     * @param defaultVal
     * @return
     */
    fun getBoolean(key: String, defaultVal: Boolean): Boolean {
        return this.preferences.getBoolean(key, defaultVal)
    }

    /**
     * Overwrites keys with blank or false values instead of removing them, and each put commits
     * separately. "userPayload" and "userpayload" are different keys, and getLoginData reads only
     * the lowercase one. The last visited products and the gender mode are left untouched.
     */
    fun setLogOutData() {
        PrefUtil.putString("initializeChatToken", "")
        PrefUtil.putBoolean("initializeChat", false)
        PrefUtil.putString("messagingPayload", "")
        PrefUtil.putBoolean("my_sizes_selected", false)
        PrefUtil.putBoolean("isLogged", false)
        PrefUtil.putString("authenticateToken", "")
        PrefUtil.putString("userPayload", "")
        PrefUtil.putString("notification_permission", "")
        PrefUtil.putString(CoreApp.coreComponent.context().getString(R.string.facebookAccessTOken), "")
        PrefUtil.putString(CoreApp.coreComponent.context().getString(R.string.facebookId), "")
        PrefUtil.putString(CoreApp.coreComponent.context().getString(R.string.userPassword), "")
        PrefUtil.putString(CoreApp.coreComponent.context().getString(R.string.username), "")
        PrefUtil.putBoolean(CoreApp.coreComponent.context().getString(R.string.autoDefaultLogin), false)
        PrefUtil.putBoolean(CoreApp.coreComponent.context().getString(R.string.autoLoginFacebook), false)
        PrefUtil.putString("userpayload", "")
        PrefUtil.putBoolean("auto_login_huawei", false)
        PrefUtil.putString("hi_auth_code", "")
        PrefUtil.putString("hi_open_id", "")
    }

    /**
     * Switches auto-login to the username and password path by setting autoDefaultLogin and
     * clearing the other two auto-login flags.
     */
    fun setLoginData(username: String, password: String) {
        PrefUtil.putString(CoreApp.coreComponent.context().getString(R.string.userPassword), password)
        PrefUtil.putString(CoreApp.coreComponent.context().getString(R.string.username), username)
        PrefUtil.putBoolean(CoreApp.coreComponent.context().getString(R.string.autoDefaultLogin), true)
        PrefUtil.putBoolean(CoreApp.coreComponent.context().getString(R.string.autoLoginFacebook), false)
        PrefUtil.putBoolean("auto_login_huawei", false)
    }

    fun saveLoginData(userPayload: String) {
        PrefUtil.putString("userpayload", userPayload)
    }

    fun getLoginData(): UserPayload? {
        val gson = GsonBuilder().create()
        // With no saved payload getString yields "", for which Gson returns null, so callers must
        // handle a null user.
        return gson.fromJson<UserPayload>(PrefUtil.getString("userpayload", null), UserPayload::class.java)
    }

    fun setFacebookLoginData(facebookAccessTOken: String, facebookId: String) {
        PrefUtil.putString(CoreApp.coreComponent.context().getString(R.string.facebookAccessTOken), facebookAccessTOken)
        PrefUtil.putString(CoreApp.coreComponent.context().getString(R.string.facebookId), facebookId)
        // Turns off autoDefaultLogin but leaves autoLoginFacebook unchanged.
        PrefUtil.putBoolean(CoreApp.coreComponent.context().getString(R.string.autoDefaultLogin), false)
    }

    fun setApplicationGenderMode(genderValue: Int) {
        PrefUtil.putInt("applicationGenderMode", genderValue)
    }

    fun getApplicationGenderMode(): Int? {
        // Defaults to 1 when no mode has been saved, so it never returns null despite the nullable
        // type.
        return PrefUtil.getInt("applicationGenderMode", 1)
    }

    /**
     * Example with a full list [1..8]: adding 9 polls 1 from the head and appends 9. Adding 4
     * instead removes the old 4 and appends it again, which moves it to the newest end without
     * dropping anything.
     */
    fun putLastVisitedProducts(productId: Int) {
        var ids = this.readLastVisitedProducts()
        if (ids == null) {
            ids = LinkedList()
        }
        var isExist = false
        if (ids.size > 0) {
            // Removes every matching occurrence, so duplicates cannot build up.
            val iterator = ids!!.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() == productId) {
                    isExist = true
                    iterator.remove()
                }
            }
        }
        // The cap evicts only when the id is new, since removing an existing id has already freed
        // a slot.
        if (ids.size >= 8 && !isExist) {
            ids.poll()
        }
        ids.offer(productId)
        val gson = Gson()
        val json = gson.toJson(ids)
        putString("last_visited_products", json)
    }

    private fun readLastVisitedProducts(): LinkedList<Int>? {
        // The "null" default makes Gson return a null list when nothing has been stored yet.
        val json = getString("last_visited_products", "null")
        if (json != null) {
            val gson = Gson()
            val listType = object : TypeToken<LinkedList<Int>>() {

            }.type
            val ids: LinkedList<Int>? = gson.fromJson<LinkedList<Int>>(json, listType)
            return ids
        }
        return null
    }
}
