package com.app.bmspulsa.base

import androidx.fragment.app.Fragment

/**
 * Fragment whose header title BaseActivity shows while it is resumed. mode 1 is a main screen (no
 * title of its own: the header greets the signed-in user by name), mode 2 a sub-page with [title].
 */
open class BaseFragment(private val title: String?, protected val mode: Int) : Fragment() {

    override fun onResume() {
        super.onResume()
        // Outside a BaseActivity the header is left alone.
        val host = activity as? BaseActivity ?: return
        // A null title shows the user's name, and an empty string when the name is null.
        host.showHeader(title ?: host.getSession().name().orEmpty())
    }
}
