/*
 * Holds the package name, which also names the app's private shared preferences file.
 */
package configs

import android.content.Context
import android.content.SharedPreferences

object Constants {
    const val PACKAGE_NAME = "com.qn.dcp"
}

/**
 * The preferences that every screen shares.
 */
fun getSp(context: Context): SharedPreferences =
    context.getSharedPreferences(Constants.PACKAGE_NAME, Context.MODE_PRIVATE)
