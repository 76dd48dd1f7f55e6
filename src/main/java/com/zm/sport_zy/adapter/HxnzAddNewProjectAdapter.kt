/*
 * Fills one row per DcpTimeEntity, using a layout and view ids looked up by name through ResUtils
 * rather than R constants. Taps on a row's time area are reported back to the owner through
 * dataCallback.
 */
package com.zm.sport_zy.adapter

import android.content.Context
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zm.sport_zy.bean.DcpTimeEntity

import utils.ResUtils

class HxnzAddNewProjectAdapter (context: Context): BaseQuickAdapter<DcpTimeEntity, BaseViewHolder>(
    ResUtils.getLayoutRes(context,"item_add_new_project")) {
    /**
     * Defaults to a no-op, so taps are ignored until the owner assigns a handler.
     */
    var dataCallback:((DcpTimeEntity)->Unit)={}
    override fun convert(helper: BaseViewHolder, item: DcpTimeEntity) {
        helper.getView<AppCompatTextView>(ResUtils.getIdRes(context,"tv_name")).text=item.projectName
        // Date and time are joined with a single space into one label.
        helper.getView<AppCompatTextView>(ResUtils.getIdRes(context,"tv_time")).text=item.projectDate+" "+item.projectTime
        helper.getView<AppCompatTextView>(ResUtils.getIdRes(context,"tv_s_time")).text=item.projectSTime
        helper.getView<LinearLayout>(ResUtils.getIdRes(context,"ll_time")).setOnClickListener {
            dataCallback(item)
        }
    }
}
