/*
 * Shows one suggested-wardrobe card: the owner's avatar, name, rating, sale and follower counts, a
 * promoted badge, a follow button and a horizontal strip of their products. The constructor
 * inflates the layout and reads the item type from XML. setData binds every view from one
 * DiscoverWardrobeData and hands its products to a fresh WardrobeProductsAdapter. The follow
 * button flips isFollowed on that same data object, and setFollowState styles the button from that
 * flag and the item type, so setData must run before the button can be clicked.
 */
package com.fendetra.modacruzv3.customViews.suggestedwardobe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardrobeData
import com.fendetra.modacruzv3.data.model.myprofile.WardrobeProduct
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.cv_suggested_wardrope_item.view.*

class CVSuggestedWardrop : ConstraintLayout {

    // Callback run by the follow button before the card flips the data's isFollowed flag.
    interface FollowClickedListener {
        fun onFollowClicked(discoverWardrobeData: DiscoverWardrobeData)
    }

    private lateinit var adapter: WardrobeProductsAdapter
    private var productList: ArrayList<WardrobeProduct>? = null
    private var interactor: WardrobeProductsAdapter.WardrobeProductsInteractor? = null
    // Styling variant taken from the XML attribute. setFollowState recognises only 1 and 2, and 1
    // is used when the attribute is absent.
    private var itemType: Int = 1
    // The card's current data, set by setData. The follow button changes its isFollowed in place,
    // so the caller's object sees the change too.
    private var wardrobeData: DiscoverWardrobeData? = null
    private var followClickedListener: FollowClickedListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.cv_suggested_wardrope_item, this, true)

        attrs?.let {
            val attr = context.obtainStyledAttributes(it, R.styleable.CVSuggestedWardrop)
            // First attribute of the styleable holds the item type
            if (attr.hasValue(0)) {
                itemType = attr.getInt(0, 1)
            }
        }
    }

    fun setData(
        discoverWardrobeData: DiscoverWardrobeData,
        interactor: WardrobeProductsAdapter.WardrobeProductsInteractor?,
        followClickedListener: FollowClickedListener?
    ) {
        wardrobeData = discoverWardrobeData
        // The product list is rebuilt only when products is non-null. With null, an adapter from
        // an earlier setData call stays attached, but the strip is hidden below.
        wardrobeData?.products?.let {
            initializeRecyclerView(it, interactor)
        }
        // Set Image
        Picasso.with(context).load(discoverWardrobeData.profilePictureUrl).fit().centerCrop()
            .transform(CircleTransform()).error(R.drawable.avatar)
            .into(ivUserImage)

        this.followClickedListener = followClickedListener

        // Hides the strip when there is nothing to scroll: null or empty products give GONE, while
        // three products give VISIBLE.
        if (discoverWardrobeData.products == null) {
            rvWardrobeProducts.visibility = View.GONE
        } else {
            if (wardrobeData?.products!!.isEmpty()) {
                rvWardrobeProducts.visibility = View.GONE
            } else {
                rvWardrobeProducts.visibility = View.VISIBLE
            }
        }

        tvUserName.text = wardrobeData?.userName
        tvTime.text = wardrobeData?.lastActivity
        // A step of 0.1 lets a fractional rating such as 4.3 fill part of a star instead of
        // snapping to the default half-star step.
        rbUserRate.stepSize = 0.10f
        wardrobeData?.let {
            rbUserRate.rating = it.ownerProfileRate
        }
        tvSellerType.text = wardrobeData?.sellerBadgeText
        // Both null and zero hide the count; a count of 12 is formatted into the placeholder as
        // the string "12".
        if (wardrobeData?.sellerSaleCount != null && wardrobeData?.sellerSaleCount != 0) {
            tvSellerSellCount.visible()
            tvSellerSellCount.text =
                String.format(context.getString(R.string.seller_count_placeholder), wardrobeData?.sellerSaleCount.toString())
        } else {
            tvSellerSellCount.gone()
        }

        if (wardrobeData?.followerCount != null && wardrobeData?.followerCount != 0) {
            tvFollowerCount.visible()
            tvFollowerCount.text =
                String.format(context.getString(R.string.follower_count_placeholder), wardrobeData?.followerCount.toString())
        } else {
            tvFollowerCount.gone()
        }

        // Only the value 1 shows the promoted badge; any other value hides it.
        if (wardrobeData!!.isPromoted == 1) {
            tvProductPromoted.visible()
        } else {
            tvProductPromoted.gone()
        }
        // On each click the listener is notified first, then isFollowed is flipped and the button
        // restyled, so during the callback the listener sees the state from before the click.
        btFollow.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                this@CVSuggestedWardrop.followClickedListener?.onFollowClicked(wardrobeData!!)
                wardrobeData!!.isFollowed = !wardrobeData!!.isFollowed
                setFollowState(wardrobeData!!)
                this@CVSuggestedWardrop.invalidate()
            }
        })
        // Styles the button for the bound state. Without this call, the button would keep its
        // layout's or a previous bind's look until the first click.
        setFollowState(wardrobeData!!)
    }

    // Chooses colour, background and label from the followed flag and itemType. Type 2 uses solid
    // backgrounds with white text. Type 1 keeps a rounded background with accent text and changes
    // only the label. Any other itemType leaves the button as it was.
    private fun setFollowState(wardrobeData: DiscoverWardrobeData) {
        if (wardrobeData.isFollowed && itemType == 2) {
            btFollow.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            btFollow.background = ContextCompat.getDrawable(context!!, R.drawable.bg_solid_follow_grey)
            btFollow.text = context?.getString(R.string.title_followed)
        } else if (wardrobeData.isFollowed && itemType == 1) {
            btFollow.setTextColor(ContextCompat.getColor(context!!, R.color.accent))
            btFollow.background = ContextCompat.getDrawable(context!!, R.drawable.bg_rounded_follow_button)
            btFollow.text = context?.getString(R.string.title_followed)
        } else if (!wardrobeData.isFollowed && itemType == 1) {
            btFollow.setTextColor(ContextCompat.getColor(context!!, R.color.accent))
            btFollow.background = ContextCompat.getDrawable(context!!, R.drawable.bg_rounded_follow_button)
            btFollow.text = context?.getString(R.string.title_follow)
        } else if (!wardrobeData.isFollowed && itemType == 2) {
            btFollow.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            btFollow.background = ContextCompat.getDrawable(context!!, R.drawable.bg_solid_follow)
            btFollow.text = context?.getString(R.string.title_follow)
        }
    }

    // Each call builds a new adapter and a horizontal layout manager. Because addAllData only
    // appends, this keeps products from an earlier setData out of the new list.
    private fun initializeRecyclerView(
        it: ArrayList<WardrobeProduct>,
        interactor: WardrobeProductsAdapter.WardrobeProductsInteractor?
    ) {
        adapter = WardrobeProductsAdapter()
        adapter.interactor = interactor
        adapter.context = context
        rvWardrobeProducts.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvWardrobeProducts.adapter = adapter
        adapter.addAllData(it)
        invalidate()
    }
}
