package com.belmevik.skool.student.leaderborad.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belmevik.skool.R

/**
 * The leaderboard tab; shows its title only.
 */
class LeaderBoardFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_plain_screen, container, false) as TextView
        view.setText(R.string.menu_leaderboard)
        return view
    }
}
