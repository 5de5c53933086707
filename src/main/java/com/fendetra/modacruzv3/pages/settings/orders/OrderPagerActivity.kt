/*
 * Shows the order screen as two swipeable tabs: on creation it injects dependencies, inflates the
 * layout, makes the back button close the activity, and binds a pager of order fragments to the
 * tab strip.
 */
package com.fendetra.modacruzv3.pages.settings.orders

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseActivity
import com.fendetra.modacruzv3.pages.settings.orders.ioc.OrderPagerComponent
import com.fendetra.modacruzv3.pages.settings.orders.ioc.OrderPagerModule
import kotlinx.android.synthetic.main.order_fragment.*
import javax.inject.Inject

class OrderPagerActivity : BaseActivity() {
    private val component: OrderPagerComponent by lazy { ComponentManager.orderComponent(OrderPagerModule(this)) }

    @Inject
    lateinit var adapter: OrderPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before the base class
        // creation code runs.
        component.injector(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_fragment)
        clickAction()
        val vpAdapter = vpOrderContent as ViewPager
        val fm = supportFragmentManager
        vpAdapter.adapter = OrderPagerAdapter(fm)
        val tl = stOrderTitles as TabLayout
        // Tabs take their labels from the adapter's page titles, so this must come after the
        // adapter is set.
        tl.setupWithViewPager((vpOrderContent as ViewPager))

    }

    private fun clickAction() {
        btn_order_header_back.setOnClickListener {
            finish()
        }
    }
}
