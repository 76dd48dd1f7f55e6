/*
 * Robolectric tests for the view bindings and the project-list adapter. One test inflates every
 * generated binding class found on the classpath and checks that none of its public view fields is
 * null. The other binds two countdown entities into a RecyclerView, then checks the texts of the
 * second row and the entity that a tap hands back.
 */
package com.qn.dcp

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zm.sport_zy.adapter.HxnzAddNewProjectAdapter
import com.zm.sport_zy.bean.DcpTimeEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsAndAdapterTest {
    @Test
    fun everyBindingInflatesItsLayoutWithAllViews() {
        // Inflating from a launched activity applies the app's theme to every layout.
        val inflater = LayoutInflater.from(AppRule.launch())
        // File needs a file: URI, so the binding classes must sit in a folder on disk, not inside
        // a jar.
        val folder = File(javaClass.classLoader!!.getResource("com/ys/peaswalk/databinding")!!.toURI())
        val bindings = folder.list()!!.filter { it.endsWith("Binding.class") }.sorted()
        // Pins the count, so adding or removing a layout changes this number.
        assertEquals(16, bindings.size)
        for (name in bindings) {
            val type = Class.forName("com.ys.peaswalk.databinding." + name.removeSuffix(".class"))
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            // type.fields lists only public fields, and each non-static one must hold a view after
            // inflate.
            for (field in type.fields.filter { !Modifier.isStatic(it.modifiers) }) {
                assertNotNull("$name.${field.name}", field.get(binding))
            }
        }
    }

    @Test
    fun projectRowsShowAndHandTheirEntityOnTap() {
        val activity = AppRule.launch()
        val rows = listOf(
            DcpTimeEntity(1, "考试", "2027年1月5日", "09:00", "19天12小时"),
            DcpTimeEntity(2, "搬家", "2027年2月1日", "10:30", "46天13小时"),
        )
        val adapter = HxnzAddNewProjectAdapter(activity)
        var tapped: DcpTimeEntity? = null
        adapter.dataCallback = { tapped = it }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(FrameLayout(activity).apply { addView(list) })
        adapter.setNewData(rows.toMutableList())
        // Lets the list lay out so that view holders exist for the lookup below.
        AppRule.idle()

        // Position 1 is the second entity, so the test covers more than the first row.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("搬家", row.findViewById<TextView>(R.id.tv_name).text.toString())
        // The date and time are joined with a single space.
        assertEquals("2027年2月1日 10:30", row.findViewById<TextView>(R.id.tv_time).text.toString())
        assertEquals("46天13小时", row.findViewById<TextView>(R.id.tv_s_time).text.toString())
        // The tap goes to the ll_time container, and dataCallback receives the bound entity.
        AppRule.click(row.findViewById(R.id.ll_time))
        assertEquals(rows[1], tapped)
    }
}
