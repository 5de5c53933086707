/*
 * Turns Android listener interfaces into single lambdas, leaving the unused callbacks empty. The
 * text, tab and page helpers add a listener on each call, so calling one twice runs both
 * listeners. clickWithDebounce sets the click listener, so it replaces any earlier one.
 */
package com.fendetra.modacruzv3.core.extensions

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Calls the action with the text after each change.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable reaches the action as the text "null".
            afterTextChanged.invoke(editable.toString())
        }
    })
}

@JvmName("afterTextChangedOf")
fun afterTextChanged(editText: EditText, afterTextChanged: (String) -> Unit) =
    editText.afterTextChanged(afterTextChanged)

/**
 * A click within debounceTime milliseconds of the last one handled is ignored.
 */
fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        // Each listener keeps its own time; starting at 0 lets the first click through once the
        // device has been up longer than debounceTime.
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            action()
            // Stamped after the action returns, and ignored clicks don't move it: with the default
            // 600, clicks at 1000 and 1500 ms run the action once, and a third click at 1700 runs
            // it again.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun TabLayout.onTabSelected(action: (TabLayout.Tab) -> Unit) {
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            action(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    })
}

/**
 * Calls the action with the page position reported on each scroll.
 */
fun ViewPager.onPageScrolled(action: (Int) -> Unit) {
    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Fires many times during one swipe, so the action can get the same position
            // repeatedly.
            action(position)
        }

        override fun onPageSelected(position: Int) {
        }
    })
}
