/*
 * Shows a search box above a two-tab pager, with products at page 0 and people at page 1. Each
 * text change and key event goes to whichever tab's fragment is active. A leading "@" ties the
 * text to the tabs: typing it switches to people, and changing tabs adds or strips it.
 * onViewCreated sets the initial query only after the pager and its child fragments exist, because
 * the text listener dereferences both fragments.
 */
package com.fendetra.modacruzv3.pages.search

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.viewpager.widget.ViewPager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseFragment
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.search.persons.SearchWardrobeFragment
import com.fendetra.modacruzv3.pages.search.products.SearchProductcsFragment
import kotlinx.android.synthetic.main.fragment_search.*

class SearchFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    private var searchProductcsFragment: SearchProductcsFragment? = null

    private var searchWardrobeFragment: SearchWardrobeFragment? = null

    private var pagerAdapter: SearchPagerAdapter? = null

    // This flag and isActivePersons are opposites and change only in onPageSelected. The defaults
    // match page 0, the products tab.
    private var isActiveProducts = true

    private var isActivePersons = false

    // Read only when Enter is pressed on an "@" query, together with currentSuggestionList, to
    // decide whether the keyboard closes.
    private var hasActiveRequest: Boolean = false

    private var isKeyboardOpen = false

    private var imm: InputMethodManager? = null

    private var currentSuggestionList: List<SuggestKeywordResultDTO> = listOf()


    enum class Mode {
        DISCOVERY,
        SEARCH
    }

    // Keeps the "@" marker in step with the chosen tab, so "shirt" becomes "@shirt" on the people
    // tab.
    override fun onPageSelected(position: Int) {
        val currentFragment = pagerAdapter?.getItem(position)
        if (currentFragment is SearchProductcsFragment) {
            isActiveProducts = true
            isActivePersons = false
            // replace removes every "@", not just the first, so "@a@b" becomes "ab" on the
            // products tab. The cursor is then moved back to the end of the new text.
            if(etMarkaSearchKeyword.text.contains("@")) {
                etMarkaSearchKeyword.setText(etMarkaSearchKeyword.text.toString().replace("@", ""))
                etMarkaSearchKeyword.setSelection(etMarkaSearchKeyword.text.length)
            }

        } else if (currentFragment is SearchWardrobeFragment) {
            isActivePersons = true
            isActiveProducts = false
            if(!etMarkaSearchKeyword.text.contains("@")) {
                // This setText fires the text listener again; the leading "@" sets currentItem to
                // 1, the page already shown.
                etMarkaSearchKeyword.setText("@"+etMarkaSearchKeyword.text)
                etMarkaSearchKeyword.setSelection(etMarkaSearchKeyword.text.length)
            }

        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseLogUtil.event("listing_page_search_result)")

        imm = activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

        listenActions()
        createViewBinding()
        initViewPager()

        // Focuses the field and asks for the keyboard so the user can type at once.
        etMarkaSearchKeyword.requestFocus()
        imm!!.showSoftInput(etMarkaSearchKeyword, InputMethodManager.SHOW_IMPLICIT)

        ivBasket.setOnClickListener{
            (activity as HomeActivity).openCartFragment()
        }

        setBasketBadge()

        // Must stay after initViewPager, since the text listener uses both child fragments with
        // !!. With no "query" argument the field is set to "", which selects page 0.
        etMarkaSearchKeyword.setText(arguments?.getString("query", "") ?: "")
    }

    private fun listenActions() {
        ivCancelSearch.setOnClickListener {
            // The first press clears non-empty text; a press on an empty field leaves the screen.
            if (etMarkaSearchKeyword.text.length > 0) {
                etMarkaSearchKeyword.text.clear()
            } else {
                activity?.onBackPressed()
            }
        }

    }

    private fun setBasketBadge() {

        // The && stops before user_!! is read when no user is logged in.
        if (CoreApp.isLoggedUser() && CoreApp.user_!!.basketCount > 0) {
            basket_badge_count?.visibility = View.VISIBLE
            basket_badge_count?.text = CoreApp.user_!!.basketCount.toString()

        } else {
            basket_badge_count?.visibility = View.GONE
        }
    }


    private fun initViewPager() {
        pagerAdapter = SearchPagerAdapter(childFragmentManager)

        searchProductcsFragment = SearchProductcsFragment.newInstance()
        searchWardrobeFragment = SearchWardrobeFragment.newInstance()

        pagerAdapter?.addFragment(searchProductcsFragment, "Ürünler")
        pagerAdapter?.addFragment(searchWardrobeFragment, "Kişiler")

        //show pager

        viewPager.adapter = pagerAdapter
        // Registered so that swipes and tab taps reach onPageSelected.
        viewPager.addOnPageChangeListener(this)
        tabLayout.setupWithViewPager(viewPager)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createViewBinding() {

        etMarkaSearchKeyword.afterTextChanged {

            // Text is forwarded only if the active tab's fragment is added to its manager;
            // otherwise it is dropped. The else-if means at most one fragment receives it.
            if (searchProductcsFragment!!.isAdded && isActiveProducts) {
                searchProductcsFragment?.afterTextChanged(etMarkaSearchKeyword.text.toString())


            } else if (searchWardrobeFragment!!.isAdded && isActivePersons) {
                searchWardrobeFragment?.afterTextChanged(etMarkaSearchKeyword.text.toString())


            }
            // a leading "@" selects the people tab
            if(it.startsWith("@")){
                viewPager.currentItem = 1
            }else{
                // Any text without a leading "@", including empty text, returns to the products
                // tab.
                viewPager.currentItem = 0
            }

        }

        // Every key event, down and up, goes first to the active child fragment, and then Enter is
        // handled here.
        etMarkaSearchKeyword.setOnKeyListener { view, keyCode, event ->

            if (searchProductcsFragment!!.isAdded && isActiveProducts) {
                searchProductcsFragment?.onKeyListener(view, keyCode, event,etMarkaSearchKeyword.text.toString())
            } else if (searchWardrobeFragment!!.isAdded && isActivePersons) {
                searchWardrobeFragment?.onKeyListener(view, keyCode, event,etMarkaSearchKeyword.text.toString())
            }

            // If the event is a key-up event on the "enter" button
            if (keyCode == KeyEvent.KEYCODE_ENTER ) {

                // Enter key-down is not consumed and falls through to return false; only key-up is
                // acted on.
                if(event.action == KeyEvent.ACTION_UP ) {

                    val searchText = etMarkaSearchKeyword.text.toString()
                    val searchTextDto = SuggestKeywordResultDTO().also { it.title = searchText }


                    // An empty query consumes Enter and leaves the keyboard open.
                    if (searchText.length == 0) {
                        return@setOnKeyListener true

                    }

                    // Matches an "@" anywhere in the text, not only at the start.
                    if(searchText.indexOf("@")>=0){

                        // The keyboard stays open while a request is flagged active or no
                        // suggestions are held.
                        if(hasActiveRequest==false && currentSuggestionList.isNotEmpty()){
                            imm!!.hideSoftInputFromWindow(view.windowToken, 0);
                        }
                    }else{

                        imm!!.hideSoftInputFromWindow(view.windowToken, 0);

                    }

                    return@setOnKeyListener true



                }

            }


            // Keys other than Enter are left for other handlers.
            return@setOnKeyListener false

        }


    }


    companion object {

        /**
         * No arguments are set, so the fragment opens with an empty query on the products tab.
         */
        fun newInstance(): SearchFragment {
            val fragment = SearchFragment()

            return fragment
        }

    }


}
