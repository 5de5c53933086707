package com.fendetra.modacruzv3.pages.messaging

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.pages.messaging.adapter.MessagingPageAdapter
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.SearchUserActivity
import com.fendetra.modacruzv3.pages.messaging.ioc.MessagingModule
import com.fendetra.modacruzv3.pages.messaging.viewmodel.MessagingViewModel
import com.fendetra.modacruzv3.pages.messaging.viewmodel.MessagingViewModelFactory
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

/**
 * The messaging page: five tabs (activity, chats, offers, orders, comments) in one pager, and a
 * button that starts a conversation with a user found by search.
 */
class MessagingFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: MessagingViewModelFactory

    /**
     * Built on first read, which is in onViewCreated, so the module is made with this fragment
     * once its view exists.
     */
    private val component by lazy { ComponentManager.messagingComponent(MessagingModule(this)) }

    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MessagingViewModel::class.java)
    }

    internal var pagerAdapter: MessagingPageAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_messaging, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the view model is read: the lazy view model reads viewModelFactory, and
        // an unset lateinit would throw.
        component.injector(this)
        // Reading the view model ties the component's lifetime to this page.
        viewModel
        val pager = view.findViewById<ViewPager>(R.id.vpMessaging)
        // The child fragment manager makes the tab pages belong to this fragment rather than to
        // the activity.
        pagerAdapter = MessagingPageAdapter(childFragmentManager)
        // Keeps one page on each side of the current tab alive, so moving to a neighbouring tab
        // does not rebuild it.
        pager.offscreenPageLimit = 1
        pager.adapter = pagerAdapter
        view.findViewById<TabLayout>(R.id.tabMessaging).setupWithViewPager(pager)
        // A new conversation starts from a user found by search.
        view.findViewById<AppCompatImageView>(R.id.ivNewMessage).setOnClickListener {
            startActivity(Intent(context, SearchUserActivity::class.java))
        }
    }

    companion object {
        fun newInstance() = MessagingFragment()
    }
}
