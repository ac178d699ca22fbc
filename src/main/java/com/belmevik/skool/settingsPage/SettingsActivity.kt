/*
 * Builds the settings screen: the profile name and avatar, board, class and school, a grid of
 * opted subjects, help and legal links, data-consent controls, logout and delete account. onCreate
 * reads the cached global config and profile response from AppPreferenceManager, wires every
 * tappable row to onClick in initUi, and builds the subject grid. onResume re-reads the stored
 * profile each time the screen returns to the foreground, so changes made in the dialogs opened
 * from here show up, and appends an "ADD" tile to the subject list. onClick routes each tap, and
 * text rows forward to their heading rows. The consent path runs from the privacy form through
 * initializeAdMobAds into the view models that store the choice and send it to the server.
 * googleMobileAdsConsentManager is only created when ServerConfig.groupThreeConsonantPopupApk is
 * set, and every read of it sits behind that same flag.
 */
package com.belmevik.skool.settingsPage

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.belmevik.skool.AddUnit
import com.belmevik.skool.AppOpenAdManager
import com.belmevik.skool.GoogleMobileAdsConsentManager
import com.belmevik.skool.InterstitialAdManager
import com.belmevik.skool.BelmevikSkoolApplication
import com.belmevik.skool.R
import com.belmevik.skool.ServerConfig
import com.belmevik.skool.activity.PrivacyPolicyActivity
import com.belmevik.skool.common.AndroidUtils
import com.belmevik.skool.common.AppConstant
import com.belmevik.skool.common.BaseActivity
import com.belmevik.skool.common.ShareOnSocialMedia
import com.belmevik.skool.dashboard.view.BottomNavigationActivity
import com.belmevik.skool.dashboard.view.MyStatsActivity
import com.belmevik.skool.databinding.ActivitySettingsBinding
import com.belmevik.skool.dialog.DialogAvatar
import com.belmevik.skool.dialog.DialogDeleteAccount
import com.belmevik.skool.dialog.DialogLogout
import com.belmevik.skool.dialog.DialogSelectSchool
import com.belmevik.skool.dialog.DialogShareFeedback
import com.belmevik.skool.faq.FAQActivity
import com.belmevik.skool.ipchecker.model.ConsentRequest
import com.belmevik.skool.ipchecker.viewmodel.IpCheckerViewModel
import com.belmevik.skool.login.MainResponse
import com.belmevik.skool.settingsPage.modifydetails.ModifyStudentBoardClassActivity
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.staticmasterdata.Avtar
import com.belmevik.skool.staticmasterdata.BaseResponse
import com.belmevik.skool.staticmasterdata.Boards
import com.belmevik.skool.staticmasterdata.Classes
import com.belmevik.skool.staticmasterdata.Schools
import com.belmevik.skool.student.introquiz.activity.ManageDataPreferenceActivity
import com.belmevik.skool.student.introquiz.viewmodel.StudentSampleQuestionViewModel
import com.belmevik.skool.token.Constant
import com.belmevik.skool.token.FireBaseConfigViewModel
import com.belmevik.skool.token.FirebaseTokenRequest
import com.belmevik.skool.updateProfileApi.dataClass.BaseResponse as UpdateProfileBaseResponse
import com.belmevik.skool.updateProfileApi.dataClass.OptedSubject
import com.belmevik.skool.utils.Utils
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch

/**
 * One onClick handles every view registered in initUi, so a tap is routed by comparing the view id
 * against each known id in turn.
 */
class SettingsActivity : BaseActivity(), View.OnClickListener {
    private lateinit var _binding: ActivitySettingsBinding
    /**
     * Profile response cached under "UPDATE_PROFILE_DATA". It is reloaded in onCreate, onResume
     * and showLogoutAndDelecteAcount, and is null when nothing is stored or the stored object is
     * not this type, because the reads use as?.
     */
    var updateResponse: UpdateProfileBaseResponse?=null
    var schoolName: String? = null
    var schoolNameUpdate: String? = null
    var globlehint: BaseResponse? = null
    var appName: String? = null
    /**
     * Backing list for the subject grid. onResume replaces it with the stored profile list and
     * then appends an "ADD" tile with id 0.
     */
    var optedSubject = ArrayList<OptedSubject>()
    var subjectGridAdapter: SubjectGridAdapter? = null
    var updateprofilePhoto: String? = null
    /**
     * Assigned only in onCreate under groupThreeConsonantPopupApk. Reading it in any other build
     * flavour would throw UninitializedPropertyAccessException, so every use checks the same flag
     * first.
     */
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Filled in showLogoutAndDelecteAcount when FROM_SCHOOL is "true". A local val with the same
     * name shadows it there, so the field is written through this.
     */
    private var schoolListName = ArrayList<Schools>()
    var boardObj: Boards? = null
    var classObj: Classes? = null
    /**
     * Avatar id from the profile. setAvatar compares it as a string against Avtar.id.toString().
     */
    var userImageId: String? = null
    var avtarList: ArrayList<Avtar>? = ArrayList()
    private var adUnitId: String? = null
    /**
     * preferences and appPreference are both built lazily by the same getInstanced call. Different
     * methods below reach the store through either name.
     */
    private val preferences: AppPreferenceManager by lazy {
        AppPreferenceManager.getInstanced(this)
    }
    val studentSampleQuestionViewModel: StudentSampleQuestionViewModel by viewModels()
    val appPreference: AppPreferenceManager by lazy {
        AppPreferenceManager.getInstanced(this)
    }
    private val ipCheckerViewModel: IpCheckerViewModel by viewModels()
    /**
     * Read on first use, which is inside the consent update coroutines. It is sent as the access
     * token with each ConsentRequest.
     */
    val accessToken: String by lazy { appPreference.getString("token_type") }
    private val fireBaseConfigViewModel: FireBaseConfigViewModel by viewModels()
    /**
     * ANDROID_ID, resolved on first access. getFireBaseToken sends it as both device_id and
     * android_id.
     */
    private val deviceID: String by lazy {
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * The order here matters: optedSubject and userImageId must be loaded before adapterSetup
     * builds the grid and before onResume calls setAvatar, and the binding must be inflated before
     * initUi touches any view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        // Clears the shared end-quiz flag whenever this screen is created.
        Constant.BoardSchoolAndClass.isPlayEndQuiz = false
        // The version label stays blank until getAppVersion fills it a few lines below; it also
        // stays blank if the package lookup fails.
        _binding.layoutOtherHelp.tvAppVersionText.text = ""
        // The cast is not null-safe, so the global config must already be cached. A missing entry
        // throws here, before the screen is shown.
        val globalResponse = AppPreferenceManager.getInstanced(this)
            .getObject(
                "global_config_response",
                BaseResponse::class.java
            ) as BaseResponse
        // The avatar list from the global config is cast straight to ArrayList. setAvatar later
        // scans it by index.
        avtarList = globalResponse.response?.avtars as ArrayList<Avtar>
        // as? makes updateResponse null rather than throwing when no profile is stored.
        updateResponse = AppPreferenceManager.getInstanced(this).getObject(
            "UPDATE_PROFILE_DATA",
            UpdateProfileBaseResponse::class.java
        ) as? UpdateProfileBaseResponse

        // A null anywhere in the response → users chain throws, and the catch swallows it.
        // optedSubject then stays an empty list and userImageId stays null, so setAvatar falls
        // through to its default-avatar branch.
        try {
            optedSubject = updateResponse!!.response!!.users!!.optedSubjects as ArrayList<OptedSubject>
            userImageId= updateResponse!!.response!!.users!!.image
        } catch (_: Exception) {
        }
        // Creating the consent manager only for this build group is what makes the lateinit rule
        // on the field hold.
        if (ServerConfig.groupThreeConsonantPopupApk) {
            googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(applicationContext)
        }
        initUi()
        adapterSetup()
        getAppVersion()
        BelmevikSkoolApplication.getApplication().logFirebaseEvent(
            "GO_TO_SETTINGS"
        )
    }

    private fun adapterSetup() {

        // Three columns, so for example four subjects plus the "ADD" tile fill one full row and
        // two cells of a second row.
        val gridLayoutManager = GridLayoutManager(this, 3)
        // The adapter starts with the list loaded in onCreate. onResume later hands it a fresh
        // list through adapter.notify.
        subjectGridAdapter = SubjectGridAdapter(this, optedSubject)
        _binding.gridView.setLayoutManager(gridLayoutManager)
        _binding.gridView.adapter = subjectGridAdapter
    }

    /**
     * The activity lifecycle runs this after onCreate and again each time the screen returns from
     * DialogAvatar, DialogSelectSchool, ModifyStudentBoardClassActivity and the other screens
     * started here. Everything shown is therefore rebuilt from the stored preferences.
     */
    override fun onResume() {
        super.onResume()
        setData()
        setAvatar()
        // subjectGridAdapter is set by adapterSetup in onCreate, so this block runs on every
        // resume.
        subjectGridAdapter?.let { adapter ->

            updateResponse =
                AppPreferenceManager.getInstanced(this).getObject(
                    "UPDATE_PROFILE_DATA",
                    UpdateProfileBaseResponse::class.java
                ) as? UpdateProfileBaseResponse

            try {
                // If any link in the profile chain is null, the cast fails and the exception is
                // swallowed. optedSubject then keeps its previous contents, less the "ADD" tile of
                // an earlier resume.
                optedSubject = updateResponse!!.response!!.users!!.optedSubjects as ArrayList<OptedSubject>
            } catch (_: Exception) {
                optedSubject.removeAll { it.id == 0L && it.title == "ADD" }
            }

            AppPreferenceManager.getInstanced(this)
                .putListOpted("OPTED", optedSubject)

            // trailing "ADD" tile for adding a subject
            val opt = OptedSubject()
            opt.id = 0L
            opt.title = "ADD"
            optedSubject.add(opt)

            // Example: a profile with two opted subjects gives three cells, with the "ADD" tile
            // last, which fills one three-column row.
            adapter.notify(optedSubject)
        }
        // The Manage Data row depends on the build group. The India group always hides it. Group
        // three asks the consent manager whether privacy options are required. Group four shows it
        // once IS_CONSENT_ALLOW_DENY is true. Every other build shows it until
        // IS_CONSENT_CLICK_ON_OK becomes true. The India check comes first, so it wins if several
        // flags are set.
        val view = _binding.layoutOtherHelp;
        if (ServerConfig.groupIndiaApk) {
            view.tvManageYourDataHeading.visibility = View.GONE
            view.tvManageYourDataText.visibility = View.GONE

        } else if (ServerConfig.groupThreeConsonantPopupApk || ServerConfig.groupFourBanGAApk) {
            if (ServerConfig.groupThreeConsonantPopupApk) {
                view.tvManageYourDataHeading.visibility = if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) View.VISIBLE else View.GONE
                view.tvManageYourDataText.visibility = if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) View.VISIBLE else View.GONE
            }else{
                view.tvManageYourDataHeading.visibility = if (preferences.getBoolean("IS_CONSENT_ALLOW_DENY")) View.VISIBLE else View.GONE
                view.tvManageYourDataText.visibility = if (preferences.getBoolean("IS_CONSENT_ALLOW_DENY")) View.VISIBLE else View.GONE
            }
        } else {
            view.tvManageYourDataHeading.visibility =  if (!preferences.getBoolean("IS_CONSENT_CLICK_ON_OK")) View.VISIBLE else View.GONE
            view.tvManageYourDataText.visibility =  if (!preferences.getBoolean("IS_CONSENT_CLICK_ON_OK")) View.VISIBLE else View.GONE
        }
    }

    /**
     * Picks the avatar source. If the profile has an avatar id and no photo URL has been stored
     * yet, the method looks up that id in avtarList and loads the CDN URL with Picasso. It then
     * saves that URL so later resumes take the Glide branch. In every other case Glide loads the
     * stored URL.
     */
    private fun setAvatar() {
        updateprofilePhoto =
            AppPreferenceManager.getInstanced(this)
                .getString(AppConstant.PreferenceKey.updateprofilePhoto)
        if ((userImageId != null && userImageId != ""))
            if (updateprofilePhoto == "") {
                // Entries before the match each issue a Glide load of the stored value, which is
                // empty on this path. The Picasso load of the matching entry is issued after them.
                for (i in avtarList!!.indices) {
                    if (avtarList!!.size >= 0) {
                        // Example: userImageId "7" matches the avatar whose id is 7. Its image
                        // path is appended to getCdNUrl(this), and the result is loaded and stored
                        // under updateprofilePhoto.
                        if (avtarList!![i].id.toString() == userImageId) {
                            try {
                                val avatarUrl = Picasso.get()
                                    .load(AndroidUtils.getCdNUrl(this) + avtarList!![i].image)
                                avatarUrl.into(_binding.ivUserImage)

                                AppPreferenceManager.getInstanced(this).setString(
                                    AppConstant.PreferenceKey.updateprofilePhoto,
                                    AndroidUtils.getCdNUrl(this) + avtarList!![i].image
                                )
                                // Stops at the first matching avatar, so later entries issue no
                                // further loads.
                                return
                            } catch (_: Exception) {
                            }
                        } else {
                            Glide.with(this)
                                .load(updateprofilePhoto)
                                .into(_binding.ivUserImage)
                        }
                    } else {
                        Glide.with(this)
                            .load(updateprofilePhoto)
                            .into(_binding.ivUserImage)
                    }

                }
            } else {
                Glide.with(this)
                    .load(updateprofilePhoto)
                    .into(_binding.ivUserImage)
            }
        else {
            // With no avatar id, the default avatar drawable is used both as the placeholder and
            // as the image on error, for example when the stored URL is empty.
            Glide.with(this)
                .load(updateprofilePhoto)
                .placeholder(R.drawable.ic_user_avtar_default)
                .error(R.drawable.ic_user_avtar_default)
                .into(_binding.ivUserImage)
        }
    }

    /**
     * Runs once from onCreate. It sets up visibility rules that depend on the country and build
     * group, caches the global config and registers the click targets.
     */
    private fun initUi() {
        println("====country code===" +  AppPreferenceManager.getInstanced(this@SettingsActivity).getString( AppConstant.PreferenceKey.COUNTRY_CODE))
        // The student profile block is hidden unless the stored country code equals "IN", ignoring
        // case, so "in" also keeps it visible.
        if (!AppPreferenceManager.getInstanced(this@SettingsActivity).getString( AppConstant.PreferenceKey.COUNTRY_CODE).equals("IN",true)) {
            _binding.constraintLayoutStudentProfile.visibility = View.GONE
        }
        // Feeds the lateinit globalConfig that openTwitter, openFacebook and openInstagram read,
        // so those methods need initUi to have run first.
        globalConfig = AppPreferenceManager.getInstanced(this)
            .getObject("global_config_response", BaseResponse::class.java) as BaseResponse
        hideForInternationVersion()
        // The cookie policy row is only made visible in these two build groups. Otherwise it keeps
        // whatever visibility the layout gives it.
        if (ServerConfig.groupThreeConsonantPopupApk || ServerConfig.groupTwoManagePreferencesApk)
            _binding.layoutOtherHelp.tvCookiPolicy.visibility = View.VISIBLE
        // Heading rows and their text rows are both registered. onClick turns a text-row tap into
        // a click on its heading, so each action is handled in one place.
        _binding.tvStats.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvCookiPolicy.setOnClickListener(this@SettingsActivity)
        _binding.layoutEducationDetails.ivAddSchool.setOnClickListener(this@SettingsActivity)
        _binding.layoutEducationDetails.ivEditClass.setOnClickListener(this@SettingsActivity)
        _binding.layoutEducationDetails.ivEditBoard.setOnClickListener(this@SettingsActivity)
        _binding.ivClose.setOnClickListener(this@SettingsActivity)
        _binding.llNamePhoto.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvTermsOfUseHeading.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvTermsOfUseText.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvPrivacyPolicyHeading.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvPrivacyPolicyText.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvRateUsHeading.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvRateUsText.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvFaqHeading.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvFaqText.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvInviteFriendsHeading.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvInviteFriendsText.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvSupportHeading.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvSupportText.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvManageYourDataHeading.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvManageYourDataText.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvLogoutHeading.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvLogoutText.setOnClickListener(this@SettingsActivity)
        _binding.layoutOtherHelp.tvDeleteAccountHeading.setOnClickListener(this@SettingsActivity)
        globlehint = AppPreferenceManager.getInstanced(this).getObject(
            "global_config_response",
            BaseResponse::class.java
        ) as BaseResponse
        // appName comes from the multiApp config, while the invite text below is built from the
        // string resource app_name.
        appName = globlehint?.response?.multiApp?.app_name
        _binding.layoutOtherHelp.tvInviteFriendsText.text =
            getString(
                R.string.belmevik_s_kool_is_more_fun_with_friends,
                getString(R.string.app_name)
            )
    }

    private fun hideForInternationVersion() {
        // The new bottom-navigation UI drops the stats button and the board and school block.
        if (Utils.isBottomNavigationNewUi) {
            _binding.tvStats.visibility = View.GONE
            _binding.layoutEducationDetails.constraintBoardSchool.visibility = View.GONE
        }
    }

    /**
     * Loads board and class from preferences; as? leaves them null if nothing is stored. It must
     * run before the guest and signed-in branches, which read boardObj and classObj. The edit
     * buttons are shown only when the view model reports more than one board or class to choose
     * from.
     */
    private fun setData() {
        boardObj =
            preferences.getObject(
                "boardData",
                Boards::class.java
            ) as? Boards
        classObj =
            preferences.getObject(
                "classData",
                Classes::class.java
            ) as? Classes

        if (BelmevikSkoolApplication.getApplication().isGuestUser) {
            hideLogoutAndDelecteAcount()
        } else {
            showLogoutAndDelecteAcount()
        }
        if (studentSampleQuestionViewModel.isMultipleBoard(preferences)) {
            showBoardEditButton()
        } else {
            hideBoardEditButton()
        }
        if (studentSampleQuestionViewModel.isMultipleClass(preferences)) {
            showClassEditButton()
        } else {
            hideClassEditButton()
        }
    }

    /**
     * Matches ids in a fixed order and handles at most one branch per tap. Ids that are not listed
     * do nothing.
     */
    override fun onClick(v: View?) {

        val id = v?.id
        // Stats shows a progress bar and disables its button for 1500 ms, so repeated taps cannot
        // start several interstitial loads. MyStatsActivity opens only from the ad-complete
        // callback.
        if (id == R.id.tvStats) {
            Utils.showProgBar(this)
            _binding.tvStats.isEnabled = false
            // Re-enables the button on the main looper after 1.5 seconds, whatever happens to the
            // ad.
            Handler(Looper.getMainLooper()).postDelayed({
                _binding.tvStats.isEnabled = true
            }, 1500)
            // Unlike initUi, this comparison is case-sensitive, so only exactly "IN" selects the
            // domestic ad unit.
            if (AppPreferenceManager.getInstanced(this).getString(AppConstant.PreferenceKey.COUNTRY_CODE) == "IN") {
             this.adUnitId = AddUnit.INTERSTITIAL_OPEN_MY_STAT_ACTIVITY
            }else{
                this.adUnitId = AddUnit.INTERSTITIAL_OPEN_MY_STAT_ACTIVITY_INTL
            }
            val myAdsClass = InterstitialAdManager()
            // adUnitId was assigned in both branches just above, so the !! cannot fail here.
            myAdsClass.loadInterstitialAd(this, adUnitId!!, object : AppOpenAdManager.OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    Utils.dismissProgress()
                    openMyStatActivity()
                }

                // When no ad is available, the progress bar is dismissed and the stats screen is
                // not opened.
                override fun onAdNotAvailable() {
                    Utils.dismissProgress()
                }

                override fun onAdClick() {
                }
            })


        } else if (id == R.id.ivAddSchool) {
            BelmevikSkoolApplication.getApplication().logFirebaseEvent(
                "SETTINGS_ADD_SCHOOL"
            )
            startActivity(Intent(this, DialogSelectSchool::class.java))
        } else if (id == R.id.ivEditBoard) {
            // Board and class edits open the same modify screen.
            val i = Intent(this@SettingsActivity, ModifyStudentBoardClassActivity::class.java)
            startActivity(i)
        } else if (id == R.id.ivEditClass) {
            val i = Intent(this@SettingsActivity, ModifyStudentBoardClassActivity::class.java)
            startActivity(i)
        } else if (id == R.id.tvTermsOfUseHeading) {
            BelmevikSkoolApplication.getApplication().logFirebaseEvent(
                "SETTINGS_TOU"
            )
            // PrivacyPolicyActivity serves terms of use, cookie policy and privacy policy. The
            // COMMING_FROM extra tells it which document to show.
            val intent = Intent(this, PrivacyPolicyActivity::class.java)
            intent.putExtra(
                AppConstant.PreferenceKey.COMMING_FROM,
                AppConstant.PreferenceKey.TERM_CONDITION
            )
            startActivity(intent)
        } else if (id == R.id.tvCookiPolicy) {
            val intent = Intent(this, PrivacyPolicyActivity::class.java)
            intent.putExtra(
                AppConstant.PreferenceKey.COMMING_FROM,
                AppConstant.PreferenceKey.COOKIES_POLICEY
            )
            startActivity(intent)
        } else if (id == R.id.tvPrivacyPolicyHeading) {
            BelmevikSkoolApplication.getApplication().logFirebaseEvent(
                "SETTINGS_PP"
            )
            val intent = Intent(this, PrivacyPolicyActivity::class.java)
            intent.putExtra(
                AppConstant.PreferenceKey.COMMING_FROM,
                AppConstant.PreferenceKey.PRIVECY_POLICY
            )
            startActivity(intent)
        } else if (id == R.id.tvRateUsHeading) {
            AndroidUtils.showTrigger(this)
        } else if (id == R.id.tvFaqHeading) {
            BelmevikSkoolApplication.getApplication().logFirebaseEvent(
                "SETTINGS_FAQ"
            )
            // FAQ opens only with a network connection. Otherwise a toast shows the literal
            // "PLEASE_CHECK_INTERNET".
            if (AndroidUtils.isInternetOn(this@SettingsActivity)) {
                val intent = Intent(this@SettingsActivity, FAQActivity::class.java)
                startActivity(intent)
            } else {
                Toast.makeText(
                    this@SettingsActivity,
                    "PLEASE_CHECK_INTERNET",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else if (id == R.id.tvInviteFriendsHeading) {
            BelmevikSkoolApplication.getApplication().logFirebaseEvent(
                "SETTINGS_INVITE_FRIENDS"
            )
            // The Play Store link is built from the running package name, so each build flavour
            // shares its own listing.
            val smsBody =
                getString(
                    R.string.invite_frends1,
                    getString(R.string.app_name),
                    "https://play.google.com/store/apps/details?id=${applicationContext.packageName}"
                )
            ShareOnSocialMedia.get(this).shareChooseMultipleOption(smsBody)
        } else if (id == R.id.tvSupportHeading) {
            BelmevikSkoolApplication.getApplication().logFirebaseEvent(
                "SETTINGS_SUPPORTUS"
            )
            val intent = Intent(this@SettingsActivity, DialogShareFeedback::class.java)
            startActivity(intent)
        } else if (id == R.id.tvManageYourDataHeading) {
            // Group three shows the consent SDK's privacy form. A form error is shown as a toast,
            // and a completed form goes on to initializeAdMobAds. Other builds open their own
            // ManageDataPreferenceActivity instead.
            if (ServerConfig.groupThreeConsonantPopupApk)
                googleMobileAdsConsentManager.showPrivacyOptionsForm(this@SettingsActivity) { formError ->
                    if (formError != null) {
                        Toast.makeText(this@SettingsActivity, formError.message, Toast.LENGTH_SHORT).show()
                    }else{
                        initializeAdMobAds()
                    }
                }
            else {
                val intent = Intent(this@SettingsActivity, ManageDataPreferenceActivity::class.java)
                startActivity(intent)
            }
        } else if (id == R.id.tvLogoutHeading) {
            val intent = Intent(this@SettingsActivity, DialogLogout::class.java)
            startActivity(intent)
        } else if (id == R.id.tvDeleteAccountHeading) {
            val intent = Intent(this@SettingsActivity, DialogDeleteAccount::class.java)
            startActivity(intent)
        } else if (id == R.id.ivClose) {
            backToHome()
        } else if (id == R.id.llNamePhoto || id == R.id.llNamePhoto) {
            BelmevikSkoolApplication.getApplication().logFirebaseEvent(
                "SETTINGS_EDIT_AVATAR"
            )
            startActivity(Intent(this, DialogAvatar::class.java))
        } else if (id == R.id.tvInviteFriendsText) {
            // performClick runs the heading's branch, including its analytics event, so the text
            // row does not log the event twice.
            _binding.layoutOtherHelp.tvInviteFriendsHeading.performClick()
        } else if (id == R.id.tvRateUsText) {
            _binding.layoutOtherHelp.tvRateUsHeading.performClick()
        } else if (id == R.id.tvFaqText) {
            _binding.layoutOtherHelp.tvFaqHeading.performClick()
        } else if (id == R.id.tvSupportText) {
            _binding.layoutOtherHelp.tvSupportHeading.performClick()
        } else if (id == R.id.tvTermsOfUseText) {
            _binding.layoutOtherHelp.tvTermsOfUseHeading.performClick()
        } else if (id == R.id.tvPrivacyPolicyText) {
            _binding.layoutOtherHelp.tvPrivacyPolicyHeading.performClick()
        }else if (id == R.id.tvManageYourDataText) {
            _binding.layoutOtherHelp.tvManageYourDataHeading.performClick()
        } else if (id == R.id.tvLogoutText) {
            _binding.layoutOtherHelp.tvLogoutHeading.performClick()
        }
    }

    /**
     * Set in initUi. Accessing it before initUi has run throws.
     */
    lateinit var globalConfig: BaseResponse
    /**
     * getPackageInfo throws NameNotFoundException when WhatsApp is not installed, which leads to
     * the toast. The resolveActivity check stops startActivity from being called when nothing can
     * handle the link.
     */
    private fun openWhatsapp() {
        val smsBody =
            "https://wa.me/message/EXAMPLE0000001"
        val pm = this.packageManager
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val sendIntent = Intent("android.intent.action.VIEW")

            sendIntent.data = Uri.parse(smsBody)
            if (sendIntent.resolveActivity(pm) != null) {
                startActivity(sendIntent)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(
                this,
                "Whatsapp app not installed in your phone",
                Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()
        }
    }

    private fun openTwitter() {
        val twitterUrl: String? =
            globalConfig.response?.socialLinks?.twitter
        // The URL comes from the global config's social links. The intent is started only when
        // some activity resolves it.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(twitterUrl))
        // Unlike the other social links, this one is started with FLAG_ACTIVITY_NEW_TASK.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (browserIntent.resolveActivity(packageManager) != null) {
            startActivity(browserIntent)
        }

    }

    private fun openFacebook() {
        val facebookUrl: String? =
            globalConfig.response?.socialLinks?.facebook
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl))
        if (browserIntent.resolveActivity(packageManager) != null) {
            startActivity(browserIntent)
        }

    }

    private fun openInstagram() {

        val instagramUrl: String? =
            globalConfig.response?.socialLinks?.instagram
        val uri = Uri.parse(instagramUrl)
        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        // First targets the Instagram app. If it is not installed, ActivityNotFoundException falls
        // back to a plain VIEW intent, which is started only when something resolves it.
        likeIng.setPackage("com.instagram.android")
        try {
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl))
            if (browserIntent.resolveActivity(packageManager) != null) {
                startActivity(browserIntent)
            }
        }

    }

    /**
     * Starts the bottom-navigation home screen and finishes this activity, so settings is not left
     * behind it on the back stack.
     */
    private fun backToHome() {
        startActivity(
            Intent(
                this@SettingsActivity,
                BottomNavigationActivity::class.java
            )
        )
        finish()
    }

    /**
     * Shows versionName from the package manager. A NameNotFoundException leaves the label blank,
     * as set in onCreate.
     */
    private fun getAppVersion() {
        try {
            val pinfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = pinfo.versionName
            _binding.layoutOtherHelp.tvAppVersionText.text = versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Back always goes to the home screen by way of backToHome, rather than to whatever screen
     * opened settings.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backToHome()
    }

    /**
     * Guest layout: the logout, delete, follow-us and school rows are hidden, and the name shows
     * the guest string. Board and class come from the values setData read from preferences.
     */
    fun hideLogoutAndDelecteAcount() {
        _binding.layoutOtherHelp.tvLogoutHeading.visibility = View.GONE
        _binding.layoutOtherHelp.tvLogoutText.visibility = View.GONE
        _binding.layoutOtherHelp.tvDeleteAccountHeading.visibility = View.GONE
        _binding.layoutOtherHelp.tvFollowUsHeading.visibility = View.GONE
        _binding.layoutEducationDetails.tvSchool.visibility = View.GONE
        _binding.layoutEducationDetails.ivAddSchool.visibility = View.GONE
        _binding.tvUsername.text = AndroidUtils.setUserNameWithDot(getString(R.string.guest))
        _binding.layoutEducationDetails.tvBoard.text = boardObj?.title
        _binding.layoutEducationDetails.tvClass.text = "${classObj?.title?.let { AndroidUtils.getDayOfMonthSuffix(it) }} Class"
    }

    /**
     * Signed-in layout. The board name comes from the profile's board id when there is one, and
     * otherwise from SELECTED_BOARD_NAME. The school comes either from matching the profile's
     * school id against the config list or from the stored selection. The name and logout label
     * come from the profile. The !! chains below need a stored profile with a users entry.
     */
    fun showLogoutAndDelecteAcount() {
        _binding.layoutOtherHelp.tvLogoutHeading.visibility = View.VISIBLE
        _binding.layoutOtherHelp.tvLogoutText.visibility = View.VISIBLE
        _binding.layoutOtherHelp.tvDeleteAccountHeading.visibility = View.VISIBLE
        val getMainResponse: BaseResponse = AppPreferenceManager.getInstanced(this)
            .getObject("global_config_response", BaseResponse::class.java) as BaseResponse
        // The board, school and class lists are pulled from the global config by key through
        // getConfigDataKeyWise and cast to typed lists.
        val boardsList: ArrayList<Boards> =
            AppPreferenceManager.getInstanced(this)
                .getConfigDataKeyWise("board", getMainResponse) as ArrayList<Boards>
        val schoolListName: ArrayList<Schools> =
            AppPreferenceManager.getInstanced(this)
                .getConfigDataKeyWise("school", getMainResponse) as ArrayList<Schools>
        val classList: ArrayList<Classes> =
            AppPreferenceManager.getInstanced(this)
                .getConfigDataKeyWise("class", getMainResponse) as ArrayList<Classes>
        // The same "UPDATE_PROFILE_DATA" entry is read a second time as MainResponse. It is used
        // only as the name fallback when the profile name is null.
        val mainResponse: MainResponse? = AppPreferenceManager.getInstanced(this)
            .getObject("UPDATE_PROFILE_DATA", MainResponse::class.java) as MainResponse?
        updateResponse =
            AppPreferenceManager.getInstanced(this).getObject(
                "UPDATE_PROFILE_DATA",
                UpdateProfileBaseResponse::class.java
            ) as? UpdateProfileBaseResponse
        _binding.layoutEducationDetails.tvBoard.text = boardObj?.title
        // When the profile carries a board id, getBoardNameById turns it into a title using
        // boardsList. The ?: 0 default cannot apply here because the id was just checked for null.
        if (updateResponse?.response?.users?.userdetail?.board != null) {

            _binding.layoutEducationDetails.tvBoard.text =
                AppPreferenceManager.getBoardNameById(updateResponse?.response?.users?.userdetail?.board ?: 0, boardsList)

        } else {
            if (AppPreferenceManager.getInstanced(this)
                    .getString(AppConstant.PreferenceKey.SELECTED_BOARD_NAME) != null
            )
                _binding.layoutEducationDetails.tvBoard.text =
                    AppPreferenceManager.getInstanced(this)
                        .getString(AppConstant.PreferenceKey.SELECTED_BOARD_NAME)
        }
        // FROM_SCHOOL must be the exact string "true". The school title is then found by matching
        // the profile's school id against the config school list.
        if (AppPreferenceManager.getInstanced(this).getString("FROM_SCHOOL").equals("true")) {
            val globalResponse = AppPreferenceManager.getInstanced(this).getObject(
                "global_config_response",
                BaseResponse::class.java
            ) as BaseResponse
            this.schoolListName =
                AppPreferenceManager.getInstanced(this)
                    .getConfigDataKeyWise("school", globalResponse) as ArrayList<Schools>
            for (i in this.schoolListName.indices) {
                // On a match the title is shown, saved under SCHOOLNAME and the icon switches to
                // edit. The !! on the profile's school throws if this path runs without a school
                // id.
                if (this.schoolListName[i].id != null && this.schoolListName[i].id == updateResponse!!.response!!.users?.userdetail?.school!!) {
                    schoolNameUpdate = this.schoolListName[i].title
                    _binding.layoutEducationDetails.tvSchool.text = schoolNameUpdate
                    AppPreferenceManager.getInstanced(this)
                        .setString(AppConstant.PreferenceKey.SCHOOLNAME, schoolNameUpdate!!)
                    _binding.layoutEducationDetails.ivAddSchool.setImageDrawable(
                        getDrawable(
                            R.drawable.ic_edit_grey
                        )
                    )
                }
            }
        } else {
            // Without FROM_SCHOOL, an empty SCHOOL_SELECTION shows the add prompt with a plus
            // icon. Otherwise the stored selection is shown, copied into SCHOOLNAME and paired
            // with the edit icon.
            if (AppPreferenceManager.getInstanced(this)
                    .getString(AppConstant.PreferenceKey.SCHOOL_SELECTION) == ""
            ) {
                _binding.layoutEducationDetails.tvSchool.text = "Add Your School"
                _binding.layoutEducationDetails.ivAddSchool.setImageDrawable(
                    getDrawable(
                        R.drawable.ic_plus
                    )
                )
            } else {
                _binding.layoutEducationDetails.tvSchool.text =
                    AppPreferenceManager.getInstanced(this)
                        .getString(AppConstant.PreferenceKey.SCHOOL_SELECTION)
                AppPreferenceManager.getInstanced(this).setString(
                    AppConstant.PreferenceKey.SCHOOLNAME,
                    AppPreferenceManager.getInstanced(this)
                        .getString(AppConstant.PreferenceKey.SCHOOL_SELECTION)!!
                )
                _binding.layoutEducationDetails.ivAddSchool.setImageDrawable(
                    getDrawable(
                        R.drawable.ic_edit_grey
                    )
                )
            }
        }

        _binding.layoutEducationDetails.tvClass.text = "${classObj?.title?.let { AndroidUtils.getDayOfMonthSuffix(it) }} Class"
        // The profile name is preferred and is also saved under "UserName". Only when it is null
        // does the MainResponse read above supply the name.
        if (updateResponse!!.response!!.users!!.name != null) {
            _binding.tvUsername.text = AndroidUtils.setUserNameWithDot(updateResponse!!.response!!.users!!.name)
            AppPreferenceManager.getInstanced(this).setString(
                "UserName",
                updateResponse!!.response!!.users!!.name!!
            )
        } else {
            _binding.tvUsername.text =
                AndroidUtils.setUserNameWithDot(mainResponse!!.response.users!!.name)
        }
        // The logout label uses the "logged in as" string with the profile name. Otherwise it uses
        // the name_email string with the fallback name.
        if (updateResponse!!.response!!.users!!.name != null) {
            val text = getString(
                R.string.you_are_logged_in_as_xyz,
                updateResponse!!.response!!.users!!.name
            )
            _binding.layoutOtherHelp.tvLogoutText.text = text
        } else {
            val text = getString(R.string.name_email, mainResponse!!.response.users!!.name)
            _binding.layoutOtherHelp.tvLogoutText.text = text
        }

    }

    fun hideBoardEditButton() {
        _binding.layoutEducationDetails.ivEditBoard.visibility = View.GONE
    }

    fun showBoardEditButton() {
        _binding.layoutEducationDetails.ivEditBoard.visibility = View.VISIBLE
    }

    fun hideClassEditButton() {
        _binding.layoutEducationDetails.ivEditClass.visibility = View.GONE
    }

    fun showClassEditButton() {
        _binding.layoutEducationDetails.ivEditClass.visibility = View.VISIBLE
    }

    /**
     * Called only from the interstitial's completion callback in onClick, so the stats event is
     * logged after the ad finishes.
     */
    fun openMyStatActivity() {
        startActivity(
            Intent(
                this@SettingsActivity,
                MyStatsActivity::class.java
            )
        )
        BelmevikSkoolApplication.getApplication().logFirebaseEvent(
            "SETTINGS_GO_TO_MYSTATS"
        )
    }

    /**
     * Reads IABTCF_PurposeConsents, the IAB TCF key that the consent form writes to the default
     * shared preferences. If the value equals the fixed string, the method stores opt-in and sends
     * it; otherwise it refreshes the Manage Data row and records opt-out. Either way it then
     * updates the analytics SDK state and ad availability.
     */
    private fun initializeAdMobAds() {
        val purposesConsents = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("IABTCF_PurposeConsents", "")
        println("=============purposesConsents===========$purposesConsents")

        if (purposesConsents == "1111001011") {
            saveConsentStatusWithGaIdOnLocalAndServer()
            // Resetting isUniqueLaunchForSended to false before getFireBaseToken is what lets that
            // method send its request. Reversing the order would make it skip.
            appPreference.setBoolean(AppConstant.PreferenceKey.isUniqueLaunchForSended, false)
            appPreference.setBoolean("IS_CONSENT_ALLOW_DENY", true)
            getFireBaseToken(deviceID)
        } else {
            _binding.layoutOtherHelp.tvManageYourDataHeading.visibility = if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) View.VISIBLE else View.GONE
            _binding.layoutOtherHelp.tvManageYourDataText.visibility = if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) View.VISIBLE else View.GONE

            // consentStatus is true only after an earlier opt-in. updateGaiDConsentStatus clears
            // it, so an opt-out is sent once per change, not on every form close.
            if (appPreference.consentStatus) {
                updateGaiDConsentStatus()
            }

            appPreference.setBoolean("IS_CONSENT_ALLOW_DENY", false)
        }
        // The same string comparison starts or stops the analytics SDK through checkSingular.
        checkSingular(purposesConsents == "1111001011")
        // The application-wide canShowAd flag mirrors the consent manager. The Mobile Ads SDK is
        // initialised only when ads may be requested.
        BelmevikSkoolApplication.getApplication().canShowAd = googleMobileAdsConsentManager.canRequestAds
        if (googleMobileAdsConsentManager.canRequestAds) {
            BelmevikSkoolApplication.getApplication().initializeMobileAdsSdk()
        }
    }
    /**
     * Keeps the application's singularInitialized flag in step with the start or stop call made
     * through AppConstant.
     */
    private fun checkSingular(isAllowed: Boolean) {
        if (isAllowed) {
            BelmevikSkoolApplication.getApplication().singularInitialized = true
            AppConstant.callSingularSdk(this)
        } else {
            AppConstant.callSingularStopSdk(this)
            BelmevikSkoolApplication.getApplication().singularInitialized = false
        }
    }
    /**
     * Clears consentStatus synchronously, before the coroutine runs, so a second call cannot send
     * another opt-out. It sends the GAID saved by the last opt-in with an "OPT_OUT"
     * ConsentRequest.
     */
    private fun updateGaiDConsentStatus() {
        appPreference.consentStatus = false
        lifecycleScope.launch {
            val gaID = appPreference.getString(AppConstant.PreferenceKey.GAID)
            ipCheckerViewModel.updateConsentStatus(
                accessToken, ConsentRequest(gaID, "1.3", "OPT_OUT", ServerConfig.commonCountryCode)
            )
        }
    }

    /**
     * Marks the unique-launch pop-up in the application. It then sends the device token request
     * only while isUniqueLaunchForSended is false, and sets that flag to true first, so repeated
     * calls send nothing. The token is stored and sent as "N/A".
     */
    private fun getFireBaseToken(deviceId: String) {
        BelmevikSkoolApplication.getApplication().setUniqueLaunchForPopUp(true)
        val connection =
            appPreference.getBoolean(AppConstant.PreferenceKey.isUniqueLaunchForSended, false)
        if (connection != null && !connection) {
            appPreference.setString(
                "firebase_token_value",
                "N/A"
            )
            appPreference.setBoolean(AppConstant.PreferenceKey.isUniqueLaunchForSended, true)

            // lifecycleScope cancels this coroutine if the activity is destroyed before the GAID
            // lookup or the request finishes.
            lifecycleScope.launch {
                val gaID = Utils.getGaID(this@SettingsActivity)
                val request = FirebaseTokenRequest()
                request.device_id = deviceId
                request.token = "N/A"
                request.ga_id = gaID
                request.android_id = deviceId
                // The India build group stores the flag and token locally but never sends the
                // request.
                if (!ServerConfig.groupIndiaApk) {
                    fireBaseConfigViewModel.saveToken(request, appPreference)
                }
            }
        }

    }

    /**
     * Sets consentStatus to true immediately. Inside the coroutine the GAID is saved and an
     * "OPT_IN" request is sent only when the lookup returns a value. A null GAID sends nothing,
     * but consentStatus stays true.
     */
    private fun saveConsentStatusWithGaIdOnLocalAndServer() {
        appPreference.consentStatus = true
        lifecycleScope.launch {
            val gaID = Utils.getGaID(this@SettingsActivity)
            if (gaID != null) {
                appPreference.setString(AppConstant.PreferenceKey.GAID, gaID)
                ipCheckerViewModel.updateConsentStatus(
                    accessToken, ConsentRequest(gaID, "1.3", "OPT_IN", ServerConfig.commonCountryCode)
                )

            }
        }
    }
}
