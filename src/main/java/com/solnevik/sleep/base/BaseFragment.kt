/*
 * Gives fragments their host as BaseActivity; the cast throws otherwise.
 */
package com.solnevik.sleep.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    protected fun requireBaseActivity(): BaseActivity {
        return requireActivity() as BaseActivity
    }
}
