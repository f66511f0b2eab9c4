/*
 * Shows or hides the soft keyboard for a view through the InputMethodManager from that view's
 * context.
 */
package com.alnedex.library.piaxi.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    fun hideSoftInput(view: View) {
        val imm = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Works through the view's window token, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showSoftInput(view: View) {
        val imm = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus comes first because the input method opens for the focused view.
        view.requestFocus()
        imm.showSoftInput(view, 0)
    }
}
