// Stand-in for Firebase Auth (com.google.firebase.auth, served by no registry here): a plain sign-in with a custom
// token on this machine. The token's "uid" claim (a JWT's payload) names the user, or the whole token when it is
// not a JWT; the signed-in user stays current for the process.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseException
import org.json.JSONObject
import java.util.concurrent.Executors

class FirebaseUser internal constructor(val uid: String)

class AuthResult internal constructor(val user: FirebaseUser?)

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "firebase-auth").apply { isDaemon = true } }

    /** Signs in on a background thread; the task's listeners run on the main thread. */
    fun signInWithCustomToken(token: String): Task<AuthResult> {
        val source = TaskCompletionSource<AuthResult>()
        worker.execute {
            val uid = uidOf(token)
            if (uid.isNullOrEmpty()) {
                source.setException(FirebaseException("The custom token format is incorrect."))
            } else {
                val user = FirebaseUser(uid)
                currentUser = user
                source.setResult(AuthResult(user))
            }
        }
        return source.task
    }

    /**
     * This stub checks neither the token's signature nor that it is a JWT, unlike Firebase, which
     * rejects a token failing either.
     */
    private fun uidOf(token: String): String? {
        val token = token.trim()
        if (token.isEmpty()) return null
        val parts = token.split('.')
        if (parts.size != 3) return token
        return try {
            val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
            JSONObject(payload).optString("uid").takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}
