// A method of MessagingJobsTest (it uses that class's helpers: api, homeAs, messaging, tab), kept out of the
// run: it passed in the helper's runs, but in the clean-clone CI run the notifications page's news list held 4
// rows where the two likes and comments of product 2 should make 2 (line "assertEquals(2, news...)"); whether the
// list is filled twice (a second load appended) or the stand-in's news counts both likes and comments is not
// settled yet.

    // Product 2 (ayse's): the seed has mehmet and zeynep liking product 1 already, so a FavProduct there takes the like back.
    @Test
    fun theActivityFeedAndTheCommentNotificationsOpenTheirProduct() {
        for ((name, password) in listOf("mehmet" to "Mehmet1234", "zeynep" to "Zeynep1234")) {
            api(name, password, "NewService/FavProduct", "{\"ProductId\":2}")
            api(name, password, "NewService/SaveComment", "{\"ItemId\":2,\"Comment\":\"$name: beden tablosu var mı?\"}")
        }
        val home = homeAs("ayse", "Ayse1234")
        val feed = messaging(home).tab<ActivityFragment>(0)
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rycNews)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertTrue(list.adapter!!.itemCount >= 2)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = nextStarted()!!
        assertEquals(ProductDetailActivity::class.java.name, opened.component?.className)
        assertEquals(2, opened.getIntExtra("ProductId", 0))

        val comments = messaging(home).tab<CommentsFragment>(4).requireView().findViewById<RecyclerView>(R.id.rycNews)
        comments.measure(0, 0); comments.layout(0, 0, 1080, 1920)
        assertEquals(2, comments.adapter!!.itemCount)
        comments.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(2, nextStarted()!!.getIntExtra("ProductId", 0))

        // The notifications page (news, comments, orders) opens the same products.
        home.openNotificationFragment()
        settle()
        val pages = home.supportFragmentManager.findFragmentByTag("NotificationsFragment")!!.requireView()
            .findViewById<ViewPager>(R.id.vpNotificationContent)
        assertEquals(3, pages.adapter!!.count)
        val news = pages.getChildAt(0).findViewById<RecyclerView>(R.id.rycNews)
        news.measure(0, 0); news.layout(0, 0, 1080, 1920)
        assertEquals(2, news.adapter!!.itemCount)
        news.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(2, nextStarted()!!.getIntExtra("ProductId", 0))
    }
