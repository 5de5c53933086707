/*
 * Compound view drawn as a follow or followed button. The constructor inflates its layout and
 * calls draw(). setFollowStatus updates the shared isFollowing flag and redraws the background,
 * label, color and text size together.
 */
package com.fendetra.modacruzv3.customViews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fendetra.modacruzv3.R
import kotlinx.android.synthetic.main.view_follow_button.view.*

class FollowButton : RelativeLayout {


    private val conttext: Context

    private val attrs: AttributeSet

    // Sets the label directly; the next draw() call, made by setFollowStatus, replaces it with the
    // string for the current state.
    fun setText(text: String) {
        follow_user_text!!.text = text
    }

    constructor(conttext: Context, attrs: AttributeSet) : super(conttext, attrs) {
        this.conttext = conttext
        this.attrs = attrs


        val inflater = this.conttext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Must come before draw(), which reads follow_user_text from the inflated layout.
        inflater.inflate(R.layout.view_follow_button, this)
        this.draw()
    }

    // Initialized before the constructor body runs, so a new button first renders in the
    // not-following look.
    private var isFollowing = false

    private fun draw() {
        if (isFollowing) {
            setBackgroundResource(R.drawable.bg_unfollow)
            follow_user_text!!.text = resources.getString(R.string.title_followed)
            follow_user_text!!.setTextColor(conttext.resources.getColor(R.color.border_unfollow))
            // getDimension returns pixels already scaled for the screen, so the size is applied
            // with COMPLEX_UNIT_PX to avoid scaling it a second time.
            follow_user_text!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.follow_button_followed_text_size))
        } else {
            setBackgroundResource(R.drawable.border_takip_et)
            follow_user_text!!.setTextColor(conttext.getResources().getColor(R.color.urun_detay_pembe))
            follow_user_text!!.text = resources.getString(R.string.title_follow)
            follow_user_text!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.follow_button_follow_text_size))

        }
    }

    fun setFollowStatus(b: Boolean) {
        this.isFollowing = b
        this.draw()
    }
}
