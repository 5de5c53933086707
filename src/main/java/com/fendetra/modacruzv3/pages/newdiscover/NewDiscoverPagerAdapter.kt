/*
 * Backs a ViewPager with fragments and titles kept in two lists that grow together, so one
 * position indexes both.
 */
package com.fendetra.modacruzv3.pages.newdiscover

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import java.util.ArrayList

class NewDiscoverPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount() = mFragmentList.size

    /**
     * A fragment no longer in the list returns POSITION_NONE, which tells the ViewPager to remove
     * its page; otherwise its current index is kept.
     */
    override fun getItemPosition(item: Any): Int {
        val index = mFragmentList.indexOf(item as Fragment)

        return if (index < 0) {
            PagerAdapter.POSITION_NONE
        } else index

    }

    fun addFragment(fragment: Fragment?, title: String) {
        // Null fragments are dropped before either list grows, which keeps the two lists the same
        // length.
        if (fragment == null)
            return
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun addFragment(fragment: Fragment?) {
        if (fragment == null)
            return
        addFragment(fragment, "")
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }
}
