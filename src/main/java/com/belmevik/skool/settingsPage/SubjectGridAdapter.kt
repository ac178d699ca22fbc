/*
 * Fills a RecyclerView with one plain TextView per opted subject, built in code rather than
 * inflated. The adapter keeps the list it was given and binds each cell by copying that subject's
 * title into it. notify swaps in another list and redraws.
 */
package com.belmevik.skool.settingsPage

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belmevik.skool.R
import com.belmevik.skool.updateProfileApi.dataClass.OptedSubject

/**
 * The opted subjects of the settings screen, one cell per subject showing its title (the
 * trailing "ADD" tile included).
 */
class SubjectGridAdapter(
    private val context: Context,
    private var list: ArrayList<OptedSubject>,
) : RecyclerView.Adapter<SubjectGridAdapter.ViewHolder>() {

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cell = TextView(context)
        /**
         * Margins and padding are given in dp and turned into pixels here. For example, density
         * 2.625 gives a margin of 10.5, truncated to 10 px, and padding of 31.5, truncated to 31
         * px.
         */
        val dp = context.resources.displayMetrics.density
        val params = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val margin = (4 * dp).toInt()
        params.setMargins(margin, margin, margin, margin)
        cell.layoutParams = params
        val padding = (12 * dp).toInt()
        cell.setPadding(padding, padding, padding, padding)
        cell.gravity = Gravity.CENTER
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        cell.setTextColor(ContextCompat.getColor(context, R.color.text_dark_blue))
        cell.setBackgroundColor(ContextCompat.getColor(context, R.color.light_blue_background))
        return ViewHolder(cell)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = list[position].title
    }

    override fun getItemCount(): Int = list.size

    /**
     * Shows the given list in place of the current one.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notify(list: ArrayList<OptedSubject>) {
        // The list is kept by reference, not copied, so later edits to it show on the next bind.
        // Every cell is redrawn because no item-level change is reported.
        this.list = list
        notifyDataSetChanged()
    }
}
