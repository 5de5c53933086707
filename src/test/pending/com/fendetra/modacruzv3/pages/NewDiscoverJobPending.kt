// A method of DiscoverJobsTest (it uses that class's helpers: signedInHome, shown, page, titles), kept
// out of the run: in one run the new discover page's WebView had loaded the discovery link and its
// app link opened the category list with no products; in the next the WebView had loaded no URL
// within 8 s (the link comes from the init data saved in the database).
// Needs: android.webkit.WebView, BottomNavigationView, assertFalse.

    @Test
    fun theNewDiscoverPageLoadsItsWebPageAndItsAppLinksOpenTheirPages() {
        val home = signedInHome()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_discover
        val categories = shown(home.supportFragmentManager, com.fendetra.modacruzv3.pages.newdiscover.categories.NewDiscovercategoriesFragment::class.java)
        val web = categories.requireView().findViewById<WebView>(R.id.webViewCategories)
        settleUntil { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl.contains("web/kesfet?auth="))

        val client = shadowOf(web).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(web, BuildConfig.CDN_URL + "img/kampanya.png"))
        assertTrue(client.shouldOverrideUrlLoading(web, "fendetra://cat/2"))
        val list = page(home, "CategoryProductList") as ProductListFragment
        assertEquals("empty page " + list.requireView().findViewById<View>(R.id.emptyPage).visibility,
            listOf("Nike Air Max beyaz spor ayakkabı"), titles(list, 1))
    }

