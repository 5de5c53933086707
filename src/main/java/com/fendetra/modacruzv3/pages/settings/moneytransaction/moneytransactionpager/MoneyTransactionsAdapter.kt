/*
 * Supplies the view pager's pages from two lists kept parallel by index, so entry i of the
 * fragment list is shown under entry i of the title list. Adding and removing always change both
 * lists together, which keeps getPageTitle in step with getItem.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MoneyTransactionsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    fun getmFragmentList(): List<Fragment> {
        return mFragmentList
    }

    fun getmFragmentTitleList(): List<String> {
        return mFragmentTitleList
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * Returning POSITION_NONE for a fragment no longer in the list makes the pager drop its page
     * on notifyDataSetChanged. For example, with [A, B], after removeFragment(0) A gives -1, so
     * POSITION_NONE, and B gives 0.
     */
    override fun getItemPosition(item: Any): Int {
        val position = mFragmentList.indexOf(item as Fragment)
        return if (position < 0) POSITION_NONE else position
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * A null fragment returns before either list changes, so no title is stored without its page.
     */
    fun addFragment(fragment: Fragment?, title: String) {
        if (fragment == null)
            return
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun addFragment(fragment: Fragment?) {
        if (fragment == null)
            return
        // Adds the page with an empty title.
        addFragment(fragment, "")
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }

    /**
     * An index outside 0 until size throws on the first list before the second is touched, so the
     * lists stay the same length.
     */
    fun removeFragment(i: Int) {
        mFragmentList.removeAt(i)
        mFragmentTitleList.removeAt(i)
    }
}
