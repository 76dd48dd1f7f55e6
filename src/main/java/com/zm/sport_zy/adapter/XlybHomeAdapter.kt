/*
 * Shows each XlybChargeStationEntity as a home-list row with its cdz_name, cdz_addr and cdz_num.
 * Implementing LoadMoreModule lets the BaseQuickAdapter library attach its load-more support to
 * this adapter.
 */
package com.zm.sport_zy.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qn.dcp.R
import com.zm.sport_zy.bean.XlybChargeStationEntity

class XlybHomeAdapter : BaseQuickAdapter<XlybChargeStationEntity, BaseViewHolder>(R.layout.xlyb_item_home),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: XlybChargeStationEntity) {
        helper.getView<AppCompatTextView>(R.id.tv_item_title).text=item.cdz_name
        helper.getView<AppCompatTextView>(R.id.tv_address_detail).text=item.cdz_addr
        // cdz_num is shown as its plain string form in the right-hand label.
        helper.getView<AppCompatTextView>(R.id.tv_right).text=item.cdz_num.toString()
        // INVISIBLE keeps the address line's space in the row. The else branch matters because a
        // recycled holder may still carry a previous row's hidden state.
        if(item.cdz_addr.isNullOrEmpty()){
            helper.getView<AppCompatTextView>(R.id.tv_address_detail).visibility=View.INVISIBLE
        }else{
            helper.getView<AppCompatTextView>(R.id.tv_address_detail).visibility=View.VISIBLE
        }
    }
}
