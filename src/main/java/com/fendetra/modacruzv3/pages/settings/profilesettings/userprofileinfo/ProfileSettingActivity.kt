/*
 * Loads the signed-in user with getMe on start and fills the form from the reply; save, photo pick
 * and photo removal each start one view-model call, and each call has its own LiveData observed
 * here. All four observers share one progress bar and one snackbar, and each successful change
 * calls getMe again, so the form is redrawn from the server's copy rather than from what was
 * typed.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseActivity
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.ValidationUtil
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.pages.addproduct.adapters.ImageOrganizerAdapter
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ioc.ProfileSettingModule
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.viewmodel.ProfileSettingsViewModel
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.viewmodel.ProfileSettingsViewModelFactory
import com.squareup.picasso.Picasso

import java.io.File
import java.util.HashMap

import javax.inject.Inject

/**
 * Edit profile: the signed-in user's name, e-mail and profile picture (upload a new one or remove
 * it). Opened from the profile's "editprofile" link.
 */
class ProfileSettingActivity : BaseActivity() {

    companion object {
        /**
         * Request code for the image picker; onActivityResult acts only on results that carry it.
         */
        private const val PICK_PHOTO = 4101
    }

    @Inject
    lateinit var viewModelFactory: ProfileSettingsViewModelFactory

    @Inject
    lateinit var scheduler: Scheduler

    @Inject
    lateinit var adapter: ImageOrganizerAdapter

    @Inject
    lateinit var picasso: Picasso

    /**
     * Lazy so the provider is first asked after onCreate has injected viewModelFactory;
     * ViewModelProviders hands back the same instance across configuration changes.
     */
    private val viewModel: ProfileSettingsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ProfileSettingsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything touches viewModel, whose lazy initializer reads the
        // injected factory; moving it after observeViewModel would fail on an uninitialized
        // lateinit.
        ComponentManager.profileSettingComponent(ProfileSettingModule(this)).injector(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_setting)

        observeViewModel()

        findViewById<ImageView>(R.id.profileSettingBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.profileSettingChangePhoto).setOnClickListener {
            // ACTION_GET_CONTENT with an image MIME type lets a picker app return a content Uri,
            // handled in onActivityResult.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, PICK_PHOTO)
        }
        findViewById<TextView>(R.id.profileSettingRemovePhoto).setOnClickListener {
            viewModel.removeProfileImage()
        }
        findViewById<Button>(R.id.profileSettingSave).setOnClickListener { save() }

        // First load; its reply fills the form through the getMeResult observer.
        viewModel.getMe()
    }

    private fun save() {
        // Both fields are trimmed; only the e-mail is checked, so an empty name is still sent.
        val name = findViewById<EditText>(R.id.profileSettingName).text.toString().trim()
        val email = findViewById<EditText>(R.id.profileSettingEmail).text.toString().trim()
        // An invalid e-mail stops here with a message, and no request is made.
        if (!ValidationUtil.isValidEmail(email)) {
            showMessage(getString(R.string.profile_setting_invalid_email))
            return
        }
        val request = HashMap<String, String>()
        request["newName"] = name
        request["newEmail"] = email
        viewModel.updateUserProfile(request)
    }

    private fun observeViewModel() {
        // showProgress runs for every result, so a Success or Failure hides the spinner that a
        // Progress state showed.
        viewModel.getMeResult.observe(this, Observer { result ->
            showProgress(result)
            if (result is Result.Success) {
                val user = result.data.data?.loggedUser
                // A reply with succeeded false or no logged user changes nothing and shows no
                // message.
                if (result.data.succeeded && user != null) {
                    findViewById<TextView>(R.id.profileSettingUsername).text = user.username
                    findViewById<EditText>(R.id.profileSettingName).setText(user.name ?: "")
                    findViewById<EditText>(R.id.profileSettingEmail).setText(user.email ?: "")
                    // The URL field wins over the plain picture field; if both are null or empty
                    // the built-in avatar is shown. E.g. profilePictureUrl null and profilePicture
                    // set loads profilePicture.
                    val picture = user.profilePictureUrl ?: user.profilePicture
                    val image = findViewById<ImageView>(R.id.profileSettingImage)
                    if (!picture.isNullOrEmpty()) {
                        picasso.load(picture).fit().centerCrop().transform(CircleTransform()).into(image)
                    } else {
                        image.setImageResource(R.drawable.avatar)
                    }
                }
            } else if (result is Result.Failure) {
                showMessage(getString(R.string.profile_setting_failed))
            }
        })

        viewModel.updateUserProfileResult.observe(this, Observer { result ->
            showProgress(result)
            if (result is Result.Success) {
                if (result.data.succeeded) {
                    // The only message shown with hasError false; getMe then reloads the form with
                    // the stored values.
                    showMessage(getString(R.string.profile_setting_saved), false)
                    viewModel.getMe()
                } else {
                    // Shows the first server validation message, or the generic failure text when
                    // there is none.
                    showMessage(result.data.validationMessages?.firstOrNull()?.message?.toString()
                        ?: getString(R.string.profile_setting_failed))
                }
            } else if (result is Result.Failure) {
                showMessage(getString(R.string.profile_setting_failed))
            }
        })

        viewModel.uploadPhotoResult.observe(this, Observer { result ->
            showProgress(result)
            if (result is Result.Success) {
                // A new photo appears only after getMe returns the updated user.
                if (result.data.succeeded) viewModel.getMe()
                else showMessage(result.data.validationMessages?.firstOrNull()?.message?.toString()
                    ?: getString(R.string.profile_setting_failed))
            } else if (result is Result.Failure) {
                showMessage(getString(R.string.profile_setting_failed))
            }
        })

        viewModel.removeProfileImageResult.observe(this, Observer { result ->
            showProgress(result)
            if (result is Result.Success) {
                // Same as the upload case: the removed photo is reflected only once getMe returns.
                if (result.data.succeeded) viewModel.getMe()
                else showMessage(result.data.validationMessages?.firstOrNull()?.message?.toString()
                    ?: getString(R.string.profile_setting_failed))
            } else if (result is Result.Failure) {
                showMessage(getString(R.string.profile_setting_failed))
            }
        })
    }

    private fun showProgress(result: Result<*>) {
        // Visible only for a Progress result whose loading flag is true; any other state hides it.
        val visible = result is Result.Progress && result.loading
        findViewById<ProgressBar>(R.id.profileSettingProgress).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri: Uri? = data?.data
        // All three must hold: this request code, a picker that was not cancelled, and a returned
        // Uri.
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK && uri != null) {
            // One fixed cache file, so each pick overwrites the previous copy.
            val file = File(cacheDir, "profile_photo.jpg")
            // use closes both streams after the copy; if the resolver gives no stream, nothing is
            // copied and the upload still runs with the file as it stands.
            contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            viewModel.uploadPhoto(file)
        }
    }

    /**
     * hasError defaults to true; the saved-profile notice is the only call that passes false.
     */
    private fun showMessage(message: String, hasError: Boolean = true) {
        Snackbar.show(findViewById<LinearLayout>(R.id.profileSettingRoot), message, this, hasError = hasError)
    }
}
