package com.belmevik.skool.dialog

import android.view.KeyEvent
import android.widget.TextView
import com.belmevik.skool.AddUnit
import com.belmevik.skool.AppRunner
import com.belmevik.skool.BelmevikSkoolApplication
import com.belmevik.skool.R
import com.belmevik.skool.common.AppConstant
import com.belmevik.skool.dashboard.view.MyStatsActivity
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.showQuestion.data.PlayQuizAdModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuizPlayAdDialogTest {
    private val runner = AppRunner()
    private val heard = ArrayList<Int>()

    @After
    fun close() = runner.close()

    private fun show(model: PlayQuizAdModel, country: String = "IN"): QuizPlayAdDialog {
        AppPreferenceManager.getInstanced(runner.app).setString(AppConstant.PreferenceKey.COUNTRY_CODE, country)
        val host = runner.launch(MyStatsActivity::class.java)
        val dialog = QuizPlayAdDialog.newInstance(model)
        dialog.setListener { heard.add(it) }
        dialog.show(host.supportFragmentManager, "quiz_ad")
        runner.idleUntil(1) { dialog.view != null }
        return dialog
    }

    private fun QuizPlayAdDialog.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun earnedRewardReportsThreeAndCloses() {
        BelmevikSkoolApplication.application.canShowAd = true
        val dialog = show(PlayQuizAdModel(3, 10, "What is 7 x 8?", true))
        assertEquals("Q 3/10", dialog.text(R.id.tvQuestionNo))
        assertEquals("What is 7 x 8?", dialog.text(R.id.tvQuestion))
        dialog.requireView().findViewById<TextView>(R.id.btnWatchVideoNow).performClick()
        assertTrue(runner.idleUntil { heard == listOf(3) && !dialog.isAdded })
    }

    @Test
    fun answerChoosesPraiseOrEncouragement() {
        val right = show(PlayQuizAdModel(1, 5, "Q", true))
        assertEquals(runner.app.getString(R.string.awesome), right.text(R.id.title))
        assertEquals(runner.app.getString(R.string.you_have_been_playing_really_well), right.text(R.id.tvDescription))
        val unknown = show(PlayQuizAdModel(1, 5, "Q", null))
        assertEquals(runner.app.getString(R.string.yikes), unknown.text(R.id.title))
        assertEquals(runner.app.getString(R.string.wrong_answer_discourage_you), unknown.text(R.id.tvDescription))
    }

    @Test
    fun exitAndBackReportTwoAndFailedLoadKeepsDialogOpen() {
        BelmevikSkoolApplication.application.canShowAd = true
        AddUnit.QUIZPLAY_REWARDED_INTL = ""
        val dialog = show(PlayQuizAdModel(2, 10, "Q", false), country = "GB")
        val watch = dialog.requireView().findViewById<TextView>(R.id.btnWatchVideoNow)
        watch.performClick()
        runner.idleUntil(1) { false }
        assertTrue(dialog.isAdded && watch.isClickable && heard.isEmpty())
        dialog.requireView().findViewById<TextView>(R.id.tvExitQuiz).performClick()
        dialog.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals(listOf(2, 2), heard)
    }
}
