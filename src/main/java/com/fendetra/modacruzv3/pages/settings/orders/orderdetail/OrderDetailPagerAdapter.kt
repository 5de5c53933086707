/*
 * Backs a ViewPager with two parallel lists, one of fragments and one of tab titles, kept
 * index-aligned because every add and remove changes both. addFragment appends pages and ignores
 * null, while getItem, getCount and getPageTitle read by position. Callers change the lists, then
 * call notifyDataSetChanged.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import java.util.ArrayList

class OrderDetailPagerAdapter(fm : FragmentManager) : FragmentPagerAdapter(fm){

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    fun getmFragmentList() : List<Fragment> {
        return mFragmentList
    }

    fun getmFragmentTitleList() : List<String> {
        return mFragmentTitleList
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * Returning POSITION_NONE for a fragment no longer in the list lets notifyDataSetChanged drop
     * its page; a fragment still present reports its current index, e.g. 1 stays 1.
     */
    override fun getItemPosition(item: Any): Int {
        val index = mFragmentList.indexOf(item as Fragment)
        return if(index < 0) PagerAdapter.POSITION_NONE else index
    }
    override fun getCount(): Int {
        return mFragmentList.size
    }

    fun addFragment(fragment : Fragment?, title : String){
        if (fragment == null){
            return
        }
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun addFragment(fragment : Fragment?){
        if (fragment == null){
            return
        }
        addFragment(fragment, "")
    }
    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }


    fun removeFragment(i: Int) {
        mFragmentList.removeAt(i)
        mFragmentTitleList.removeAt(i)

    }
}
