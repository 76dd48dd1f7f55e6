/*
 * Gives BaseLoadMoreView its footer: the dcp_load_more layout is inflated once by getRootView.
 * Each state getter then looks up its own view by id inside that footer through the holder.
 */
package com.mediamain.android.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qn.dcp.R

/**
 * The list's load-more footer, one text for each state.
 */
class CustomLoadMoreView : BaseLoadMoreView() {
    /**
     * attachToRoot is false, so the list adds the footer view itself.
     */
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.dcp_load_more, parent, false)

    /**
     * These ids must all exist in dcp_load_more, since the holder searches the inflated footer.
     */
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_complete)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_end)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_fail)
}
