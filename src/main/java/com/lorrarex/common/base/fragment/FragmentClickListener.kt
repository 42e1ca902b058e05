package com.lorrarex.common.base.fragment

import android.view.View

/**
 * Click listener of the dialog's loading overlay: it does nothing, but having it makes the
 * overlay take the clicks meant for the content under it.
 */
class FragmentClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
