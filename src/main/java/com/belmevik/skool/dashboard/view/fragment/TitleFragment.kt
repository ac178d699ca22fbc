/*
 * The shared plain layout's root is itself a TextView, so the inflated view is cast and given the
 * title directly. A different root type would throw ClassCastException.
 */
package com.belmevik.skool.dashboard.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belmevik.skool.R

/**
 * A page that shows its title only.
 */
open class TitleFragment(private val title: Int) : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_plain_screen, container, false) as TextView
        view.setText(title)
        return view
    }
}
