/*
 * Records each newly created activity in a shared static context.
 */
package com.zm.common

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so each new activity replaces the previous value.
        context = this
    }

    companion object {
        /**
         * The activity created last.
         */
        var context: Context? = null
    }
}
