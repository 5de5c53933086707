/*
 * Process-wide key/value store kept in a companion-object HashMap, shared by all callers until
 * remove or clear.
 */
package com.fendetra.modacruzv3

class DataManager{

    companion object{
        var hashMap = hashMapOf<String, Any?>()
        fun put(key: String, value: Any?){
            hashMap[key] = value
        }
        /**
         * The cast is unchecked, so a wrong T fails only where the result is used.
         */
        fun <T> get(key: String): T?{
            if (hashMap.containsKey(key))
                return hashMap[key] as T?
            return null
        }
        fun containsKey(key: String): Boolean{
            return hashMap.containsKey(key)
        }
        fun remove(key: String){
            hashMap.remove(key)
        }
        fun clear(){
            hashMap.clear()
        }
    }
}
