/*
 * Works out which step a user must take next and reports it as an ACTION_TYPE through the given
 * callback. Nothing is checked until GetSocial has initialized. An anonymous GetSocial user is
 * signed into Firebase if needed, using a stored chat token. The Firebase uid is then attached to
 * the GetSocial user as a custom identity, switching users on conflict. Profile properties are
 * then pushed, and the stored phone-validation flag picks the final result. Failures reported by
 * Firebase or GetSocial end in SOCIAL_LOGIN_ERROR.
 */
package com.fendetra.modacruzv3.pages

import android.content.Context
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.PrefUtil
import im.getsocial.sdk.Callback
import im.getsocial.sdk.CompletionCallback
import im.getsocial.sdk.FailureCallback
import im.getsocial.sdk.GetSocial
import im.getsocial.sdk.GetSocialError
import im.getsocial.sdk.communities.ConflictUser
import im.getsocial.sdk.communities.Identity
import im.getsocial.sdk.communities.UserUpdate

class LoginManager(val context: Context) {

    val TAG = "LOGIN_MANAGER"

    /**
     * Outcomes handed to the caller's callback, which decides what screen or action follows.
     */
    enum class ACTION_TYPE {
        DO_LOGIN_FENDETRA,
        SOCIAL_LOGIN_ERROR,
        DO_PHONE_VALIDATE,
        TAKE_ACTION
    }

    /**
     * Branches in a fixed order: app login first, then GetSocial anonymity, then the phone flag,
     * so a user missing the app login gets DO_LOGIN_FENDETRA whatever their GetSocial state.
     */
    fun startValidations(callback: (ACTION_TYPE) -> Unit) {
        Log.d(TAG,"Starting validations..")

        GetSocial.addOnInitializeListener {
            if (!CoreApp.isLoggedUser()) {
                Log.d(TAG, "User is not logged in FendeTra system")
                // User is not logged.
                callback(ACTION_TYPE.DO_LOGIN_FENDETRA)
            } else if (GetSocial.getCurrentUser()?.isAnonymous == true) {
                Log.d(TAG, "User is not logged in GetSocial. Signing GetSocial..")
                // User is anonymous in GetSocial.
                // Lets check firebase.
                checkFirebase(callback)
            } else {
                Log.d(TAG, "User is logged in GetSocial")
                // A missing preference reads as false, so a user with no stored flag gets
                // DO_PHONE_VALIDATE.
                if (PrefUtil.getBoolean("is_phone_validated", false)) {
                    Log.d(TAG, "User phone is validated")
                    callback(ACTION_TYPE.TAKE_ACTION)
                } else {
                    Log.d(TAG, "User phone is not validated")
                    callback(ACTION_TYPE.DO_PHONE_VALIDATE)
                }
            }
        }
    }

    /**
     * Ensures a Firebase user exists, because its uid is the identity handed to GetSocial; an
     * existing Firebase session skips the token sign-in.
     */
    private fun checkFirebase(callback: (ACTION_TYPE) -> Unit) {
        Log.d(TAG, "Checking firebase user")
        val firebaseAuth = FirebaseAuth.getInstance()
        if (firebaseAuth.currentUser == null) {
            Log.d(TAG,"Firebase user is not logged in")
            // Firebase user is not logged. Lets login firebase first.
            val chatToken = PrefUtil.getString(context.getString(R.string.initializeChatToken), "")
            // Both a null and an empty stored token stop here with an error, since there is
            // nothing to sign in with.
            if (chatToken.isNullOrEmpty()) {
                Log.d(TAG, "Chat token is not found")
                callback(ACTION_TYPE.SOCIAL_LOGIN_ERROR)
            } else {
                Log.d(TAG, "Chat token is found. Signing firebase")
                FirebaseAuth.getInstance().signInWithCustomToken(chatToken)
                    .addOnSuccessListener {
                        // When the sign-in result carries no user, the chain stops here and the
                        // callback is not invoked.
                        if (it.user != null) {
                            val uid = it.user!!.uid
                            Log.d(TAG, "Firebase auth success: $uid")
                            // Waits for GetSocial initialization again before touching the current
                            // GetSocial user.
                            GetSocial.addOnInitializeListener {
                                loginGetSocial(uid, callback)
                            }
                        }
                    }
                    .addOnFailureListener {
                        Log.d(TAG, "Firebase auth error: ${it.message}")
                        callback(ACTION_TYPE.SOCIAL_LOGIN_ERROR)
                    }
            }
        } else {
            // Firebase user is already logged in
            Log.d(TAG,"Firebase user is logged in: ${FirebaseAuth.getInstance().currentUser!!.uid}")
            GetSocial.addOnInitializeListener {
                val uid = FirebaseAuth.getInstance().currentUser!!.uid
                loginGetSocial(uid, callback)
            }
        }
    }

    /**
     * Adds a custom identity with the Firebase uid as both user id and token. Success continues to
     * the property update, a conflict means the identity already belongs to another GetSocial
     * user, and a failure reports an error.
     */
    private fun loginGetSocial(uid: String, callback: (ACTION_TYPE) -> Unit) {
        Log.d(TAG, "Siging in GetSocial")
        val identity = Identity.custom("fendetra_auth_system", uid, uid)
        GetSocial.getCurrentUser().addIdentity(identity, object : CompletionCallback {
            override fun onSuccess() {
                Log.d(TAG, "Auth identity added")
                setSocialUserProperties(uid, callback)
            }
        }, object : Callback<ConflictUser> {
            override fun onSuccess(data: ConflictUser) {
                Log.d(TAG, "User is conflict")
                handleConflict(identity, uid, callback)
            }
        }, object : FailureCallback {
            override fun onFailure(getSocialError: GetSocialError) {
                Log.d(TAG, "Auth identity failure: ${getSocialError.message}")
                callback(ACTION_TYPE.SOCIAL_LOGIN_ERROR)
            }
        })
    }


    /**
     * Switches the current GetSocial user to the one that owns the identity, then continues
     * exactly like the success path of loginGetSocial.
     */
    private fun handleConflict(
        identity: Identity,
        uid: String,
        callback: (ACTION_TYPE) -> Unit
    ) {
        GetSocial.switchUser(identity, object : CompletionCallback {
            override fun onSuccess() {
                Log.d(TAG, "User switching success")
                setSocialUserProperties(uid, callback)
            }
        }, object : FailureCallback {
            override fun onFailure(getSocialError: GetSocialError) {
                Log.d(TAG, "User switching failure: ${getSocialError.message}")
                callback(ACTION_TYPE.SOCIAL_LOGIN_ERROR)
            }
        })
    }


    /**
     * Last step of the GetSocial chain: copies app profile data onto the GetSocial user, and only
     * then chooses the final result.
     */
    private fun setSocialUserProperties(uid: String, callback: (ACTION_TYPE) -> Unit) {
        val userUpdate = UserUpdate()
        userUpdate.updateDisplayName(CoreApp.user_?.userName)
        userUpdate.setPublicProperty("user_guid", uid)
        // If CoreApp.user_ is null, the safe call yields null and toString() turns it into the
        // text "null", which is stored as the property.
        userUpdate.setPublicProperty("user_fendetra_id", CoreApp.user_?.accountId.toString())
        val profilePicture = CoreApp.profilePicture
        // A null or empty picture leaves the avatar out of the update.
        if (!profilePicture.isNullOrEmpty()) {
            userUpdate.updateAvatarUrl(profilePicture)
        }
        GetSocial.getCurrentUser().updateDetails(userUpdate, object : CompletionCallback {
            override fun onSuccess() {
                Log.d(TAG, "Login success (Properties)")
                // Same phone-flag decision as in startValidations, so both paths end in
                // TAKE_ACTION or DO_PHONE_VALIDATE.
                if (PrefUtil.getBoolean("is_phone_validated", false)) {
                    callback(ACTION_TYPE.TAKE_ACTION)
                } else {
                    callback(ACTION_TYPE.DO_PHONE_VALIDATE)
                }
            }
        }, object : FailureCallback {
            override fun onFailure(getSocialError: GetSocialError) {
                Log.d(TAG, "Login failure (Properties): ${getSocialError.message}")
                callback(ACTION_TYPE.SOCIAL_LOGIN_ERROR)
            }
        })
    }

}
