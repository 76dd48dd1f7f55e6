package com.zm.common

import android.content.Context

/**
 * Holds the application's context, set by the application when it starts.
 */
object Kue {
    lateinit var kue: Context
}
