/*
 * Gives the quiz ad dialog typed access to its question number, texts and two action buttons, each
 * found once by id. inflate creates the layout and can attach it, while bind reads the views from
 * an existing root.
 */
package com.belmevik.skool.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.belmevik.skool.R

/**
 * View binding of quiz_play_ad_screen.xml. The dialog reaches title, tvQuestion and
 * tvDescription with safe calls, so those three are nullable.
 */
class QuizPlayAdScreenBinding private constructor(
    val root: LinearLayout,
    val tvQuestionNo: TextView,
    val tvQuestion: TextView?,
    val title: TextView?,
    val tvDescription: TextView?,
    val btnWatchVideoNow: TextView,
    val tvExitQuiz: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
        ): QuizPlayAdScreenBinding {
            // Inflates with attach false so the root still gets layout params from parent, then
            // adds it by hand only when asked. With a null parent, nothing is added.
            val root = inflater.inflate(R.layout.quiz_play_ad_screen, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): QuizPlayAdScreenBinding {
            // For an id missing from the layout, findViewById returns null, which the three
            // nullable fields store as is.
            return QuizPlayAdScreenBinding(
                view as LinearLayout,
                view.findViewById(R.id.tvQuestionNo),
                view.findViewById(R.id.tvQuestion),
                view.findViewById(R.id.title),
                view.findViewById(R.id.tvDescription),
                view.findViewById(R.id.btnWatchVideoNow),
                view.findViewById(R.id.tvExitQuiz),
            )
        }
    }
}
