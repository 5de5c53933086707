/*
 * Shows the profile screen inside a pager with tabs, and sends users who are not logged in to
 * ShowcaseActivity. In onAttach it keeps the host if it is a HomeActivity, then checks
 * CoreApp.isLoggedUser(). When no user is logged in, it starts ShowcaseActivity with clear-task
 * and clear-top flags and writes two CoreApp fields. onViewCreated builds the Dagger component,
 * injects this fragment, logs an analytics event, and fills the pager only for a logged-in user.
 * Injected fields are not set until onViewCreated runs.
 */
package com.fendetra.modacruzv3.pages.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseFragment
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.profile.ioc.ProfileComponent
import com.fendetra.modacruzv3.pages.profile.ioc.ProfileModule
import com.fendetra.modacruzv3.pages.profile.model.ProfileViewModelFactory
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_profile.*
import org.jetbrains.anko.internals.AnkoInternals

/**
 * A simple [Fragment] subclass.
 */
class ProfileFragment : BaseFragment() {
    /**
     * Set by component.injector in onViewCreated; as a lateinit field, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var adapter: ProfilePageAdapter
    @Inject
    lateinit var viewModelFactory: ProfileViewModelFactory

    /**
     * Stays null when the fragment is attached to any host other than a HomeActivity.
     */
    private var homeActivity : HomeActivity? =null
    /**
     * Built on first access, which is the injector call in onViewCreated; the module gets this
     * fragment so the adapters it provides use this fragment's child fragment manager.
     */
    private val component : ProfileComponent by lazy { ComponentManager.profileComponent(ProfileModule(this)) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity){
            this.homeActivity = context
        }
        // Runs at attach time, before any view exists, so a logged-out user is sent away before
        // the layout is inflated.
        if (!CoreApp.isLoggedUser()) {
            activity!!.startActivity(AnkoInternals.createIntent(activity!!, ShowcaseActivity::class.java, arrayOf())
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            // These fields are written after the start call, and they stay in CoreApp for whatever
            // reads them next.
            CoreApp.isFromSplash=false
            CoreApp.landingPage = HomeActivity.LANDING_PROFILE

        }
    }

    companion object {
        /**
         * Takes and sets no arguments, so every instance starts in the same state.
         */
        fun newInstance(): ProfileFragment {
            val fragment = ProfileFragment()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first so the lateinit fields are set before anything reads them.
        component.injector(this)
        FirebaseLogUtil.event("alt_tab_Profile")
        // A logged-out user still gets the inflated layout, but the pager gets no adapter and the
        // tabs are not linked.
        if (CoreApp.isLoggedUser()){
            // Pages are nested fragments, so the adapter uses childFragmentManager rather than the
            // activity's manager.
            profile_viewPager.adapter = ProfilePageAdapter(childFragmentManager)
            profile_tab_layout.setupWithViewPager(profile_viewPager)
        }
    }


}
