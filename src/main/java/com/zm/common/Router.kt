package com.zm.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.zm.common.util.LogUtils

/**
 * Shows the fragment that a route path names over the current page, on the back stack, in the
 * activity's content view. The route table of a path's group (its first segment) is the generated
 * ARouter$$Group$$<group> class, loaded here directly.
 */
class Router(private val activity: FragmentActivity) {

    fun push(path: String) {
        val group = path.removePrefix("/").substringBefore('/')
        val routes = HashMap<String, RouteMeta>()
        try {
            val table = Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$$group")
            (table.getDeclaredConstructor().newInstance() as IRouteGroup).loadInto(routes)
        } catch (e: ClassNotFoundException) {
            LogUtils.debug(TAG, "no route group $group")
        }
        val destination = routes[path]?.destination ?: return LogUtils.debug(TAG, "no route $path")
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, destination.getDeclaredConstructor().newInstance() as Fragment)
            .addToBackStack(path)
            .commit()
    }

    fun back() {
        activity.supportFragmentManager.popBackStack()
    }

    companion object {
        const val TAG = "Router"
    }
}
