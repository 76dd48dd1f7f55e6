/*
 * Base fragment that listens to its activity's back stack from onCreate to onDestroy. It runs a
 * hook on its first resume, builds a Router on the host activity on each access, and shows toasts.
 */
package com.zm.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zm.common.util.ToastUtils

open class BaseFragment : Fragment(), FragmentManager.OnBackStackChangedListener {

    /**
     * Cleared on the first resume, so later resumes skip the hook.
     */
    private var firstVisible = true

    val router: Router
        get() = Router(requireActivity())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        if (firstVisible) {
            firstVisible = false
            onFragmentFirstVisible()
        }
    }

    /**
     * Runs once, the first time the fragment shows.
     */
    open fun onFragmentFirstVisible() {
    }

    /**
     * Runs when the back stack of the activity's fragment manager changes.
     */
    override fun onBackStackChanged() {
    }

    override fun onDestroy() {
        // Removed before super.onDestroy, which balances the add made in onCreate.
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(this)
        super.onDestroy()
    }

    fun toast(message: String) {
        ToastUtils.toast(message)
    }
}
