package com.qn.dcp

import android.os.Bundle
import com.zm.common.BaseActivity
import com.zm.sport_zy.fragment.ZyRunFragment

/**
 * Shows the run page in the content view, the container where the router adds the pages it pushes.
 */
class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ZyRunFragment.newInstance())
                .commit()
        }
    }
}
