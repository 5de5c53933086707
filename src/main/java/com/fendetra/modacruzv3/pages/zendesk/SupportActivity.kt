package com.fendetra.modacruzv3.pages.zendesk

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.fendetra.modacruzv3.R

/**
 * The support screen opened from the settings menu and from support links: holds the ticket
 * fragment.
 */
class SupportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.supportContainer, ZendeskTicketFragment())
                .commit()
        }
    }
}
