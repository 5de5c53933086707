package com.fendetra.modacruzv3.pages.showcase

import android.os.Bundle
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseActivity

/**
 * The onboarding screen: hosts ShowcaseFragment, which opens sign in, registration and the
 * Facebook and Hi registration forms in the same container, or goes on to the home screen as a
 * guest.
 */
class ShowcaseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_showcase)
        // Only on a fresh start: after recreation the fragment manager restores ShowcaseFragment
        // itself, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.showcaseFragmentContainer, ShowcaseFragment.newInstance(), "ShowcaseFragment")
                .commit()
        }
    }
}
