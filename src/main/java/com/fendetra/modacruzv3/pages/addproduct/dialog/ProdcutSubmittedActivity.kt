package com.fendetra.modacruzv3.pages.addproduct.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.pages.addproduct.AddProductActivity
import com.fendetra.modacruzv3.pages.mywardrobe.MyWardrobeFragment
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment
import org.jetbrains.anko.intentFor

/**
 * Shown once a product is submitted: says that it awaits approval, and leads to the user's
 * wardrobe or to a new product. A popup page that the submission answered with (kept under
 * "popupUrl") opens on top once, and is then forgotten.
 */
class ProdcutSubmittedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_submitted)

        findViewById<android.view.View>(R.id.ivSubmittedClose).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.btnGoToWardrobe).setOnClickListener {
            val wardrobe = MyWardrobeFragment.newInstance()
            wardrobe.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            // Shown over this activity, which stays open beneath it.
            wardrobe.show(supportFragmentManager, "myprofile")
        }
        findViewById<android.view.View>(R.id.btnAddNewProduct).setOnClickListener {
            // Finished so that backing out of the new product form doesn't return to this screen.
            startActivity(intentFor<AddProductActivity>())
            finish()
        }

        val popupUrl = PrefUtil.getString("popupUrl", "")
        // Only on first creation, so a rotation doesn't open the popup again.
        if (savedInstanceState == null && popupUrl.isNotEmpty()) {
            // Cleared before showing, so the page opens once even if this screen closes while it
            // is up.
            PrefUtil.putString("popupUrl", "")
            WebViewDialogFragment.newInstance("", popupUrl, false).show(supportFragmentManager, "popup")
        }
    }
}
