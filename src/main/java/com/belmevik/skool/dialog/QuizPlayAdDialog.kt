/*
 * Shows a full-screen, non-cancelable dialog between quiz questions that offers a rewarded video
 * or a way to exit. The host builds it with newInstance, which stores a PlayQuizAdModel in the
 * arguments under "object", and must call setListener before any back key, exit tap or ad result
 * arrives. Tapping watch-now disables the button, shows a progress bar and loads a rewarded ad
 * whose unit depends on the stored country code. Each of the three ad callbacks re-enables the
 * button and hides the progress bar. Results reach the host as integer codes: 2 for exit or back,
 * and 3 when the ad closes with the reward flag set.
 */
package com.belmevik.skool.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.belmevik.skool.AddUnit
import com.belmevik.skool.BelmevikSkoolApplication
import com.belmevik.skool.R
import com.belmevik.skool.RewardedVideoAdManager
import com.belmevik.skool.common.AndroidUtils
import com.belmevik.skool.common.AppConstant
import com.belmevik.skool.databinding.QuizPlayAdScreenBinding
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.showQuestion.data.PlayQuizAdModel

class QuizPlayAdDialog : DialogFragment(), View.OnClickListener,
    RewardedVideoAdManager.OnShowAdCompleteListener {

    /**
     * This is a lateinit field, so reading it before setListener assigns it throws; the back key,
     * the exit tap and a rewarded dismissal all read it.
     */
    private lateinit var clickViewListener: OnClickType

    /**
     * The host receives onClick(2) on an exit tap or the back key, and onClick(3) after a rewarded
     * ad closes with the reward flag true.
     */
    fun interface OnClickType {
        fun onClick(type: Int)
    }

    fun setListener(clickListener : OnClickType) {
        clickViewListener = clickListener
    }

    private lateinit var _binding: QuizPlayAdScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = QuizPlayAdScreenBinding.inflate(inflater, container, false)

        //no title bar, status bar color
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setStatusBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_dark_blue
            )
        )

        //prevent backpress
        dialog?.setCancelable(false)
        // The listener returns true for every key, so no key reaches default handling. Back is
        // reported only on ACTION_UP, so one press sends a single onClick(2), not one for down and
        // one for up.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                clickViewListener.onClick(2)
            }
            true
        }

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set here in onCreate, before the dialog window is built, for the
        // full-screen style to apply.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)

    }

    private fun initUi() {
        _binding.apply {
            // If the arguments or the model are missing, the text views keep their layout values
            // but the buttons are still wired. For example, currentQuestion 3 and totalQuestion 10
            // show "Q 3/10".
            arguments?.getParcelable<PlayQuizAdModel>("object")?.let {
                tvQuestionNo.text = "Q ${it.currentQuestion}/${it.totalQuestion}"
                it.question?.let {
                    tvQuestion?.text = it
                }
                tvQuestion?.setTextColor(Color.BLACK)
                // isCorrectAns is nullable; null takes the else branch and shows the "yikes"
                // texts.
                if (it.isCorrectAns == true){
                    title?.text = getString(R.string.awesome)
                    tvDescription?.text = getString(R.string.you_have_been_playing_really_well)
                }else{
                    title?.text = getString(R.string.yikes)
                    tvDescription?.text = getString(R.string.wrong_answer_discourage_you)
                }
            }
            btnWatchVideoNow.setOnClickListener (this@QuizPlayAdDialog)
            tvExitQuiz.setOnClickListener (this@QuizPlayAdDialog)
            BelmevikSkoolApplication.application.logFirebaseEvent("VIEW_ITR_SCREEN")
        }


    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.btnWatchVideoNow -> {
                // The button stays disabled until onAdShowing, onShowAdDismiss or onShowAdError
                // re-enables it, which blocks repeated loads from quick taps.
                _binding.btnWatchVideoNow.isClickable = false
                BelmevikSkoolApplication.application.logFirebaseEvent("TAPS_WATCHNOW_ITR_SCREEN")

                AndroidUtils.showProgressBar(requireContext())

                // Only a stored code equal to "IN" selects QUIZPLAY_REWARDED; any other value,
                // including a missing one, falls to the international unit.
                if(AppPreferenceManager.getInstanced(requireContext())
                        .getString(AppConstant.PreferenceKey.COUNTRY_CODE) == "IN"){

                    RewardedVideoAdManager().loadRewardedAd(
                        requireActivity(),
                        AddUnit.QUIZPLAY_REWARDED,
                        listener = this@QuizPlayAdDialog
                    )


                }else{

                    RewardedVideoAdManager().loadRewardedAd(
                        requireActivity(),
                        AddUnit.QUIZPLAY_REWARDED_INTL,
                        listener = this@QuizPlayAdDialog
                    )
                }

            }
            R.id.tvExitQuiz -> {
                clickViewListener.onClick(2)
            }
        }

    }

    override fun onAdShowing() {
        _binding.btnWatchVideoNow.isClickable = true
        AndroidUtils.dismissProgress()
    }

    override fun onShowAdDismiss() {
        _binding.btnWatchVideoNow.isClickable = true
        AndroidUtils.dismissProgress()
        // A null or false flag leaves the dialog open with the button enabled, so the user can
        // retry or exit.
        RewardedVideoAdManager.mRewardAdded?.let {
            if (it){
                clickViewListener.onClick(3)
                // dismissAllowingStateLoss still dismisses when the fragment state has already
                // been saved.
                dismissAllowingStateLoss()
            }
        }

    }

    /**
     * An error only restores the button and the progress bar; the host is not notified.
     */
    override fun onShowAdError() {
        _binding.btnWatchVideoNow.isClickable = true
        AndroidUtils.dismissProgress()
    }

    companion object {

        /**
         * The model is passed through the arguments Bundle, which the fragment manager restores
         * when it recreates the fragment.
         */
        fun newInstance(playQuizModel: PlayQuizAdModel): QuizPlayAdDialog {
            val d = QuizPlayAdDialog()
            val args = Bundle()
            args.putParcelable("object", playQuizModel)
            d.arguments = args
            return d
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
