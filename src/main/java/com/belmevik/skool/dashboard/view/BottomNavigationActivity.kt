/*
 * Runs the student dashboard: a bottom navigation bar whose tabs swap fragments in the single
 * R.id.container. The leaderboard, mix-and-match and stats tabs first load an interstitial ad, and
 * the ad's completion callback does the actual navigation. onCreate builds the UI and first
 * fragment from intent extras and the shared Constant flags, registers LiveData observers, routes
 * any "path" extra, and starts an IP check whose failing status codes send the user to
 * ServerErrorActivity. onResume drives consent, either through the UMP flow or a custom consent
 * sheet depending on ServerConfig flags, then enables ads and notifies any HomeFragmentFragment.
 * The isUniqueLaunchForSended preference gates one-time launch and token reports, and several
 * consent paths reset it so the report goes out again.
 */
package com.belmevik.skool.dashboard.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.belmevik.skool.AddUnit
import com.belmevik.skool.AppOpenAdManager
import com.belmevik.skool.InterstitialAdManager
import com.belmevik.skool.BelmevikSkoolApplication
import com.belmevik.skool.R
import com.belmevik.skool.ServerConfig
import com.belmevik.skool.common.AndroidUtils
import com.belmevik.skool.common.AppConstant
import com.belmevik.skool.common.AppConstant.PreferenceKey
import com.belmevik.skool.common.BaseActivity
import com.belmevik.skool.dashboard.subjectdata.Chapter
import com.belmevik.skool.dashboard.view.fragment.HomeFragmentFragment
import com.belmevik.skool.dashboard.view.fragment.MixMatchFragment
import com.belmevik.skool.dashboard.view.fragment.QuizInfoFragment
import com.belmevik.skool.dashboard.view.fragment.SelectmodeFragment
import com.belmevik.skool.dashboard.viewmodel.StudentHomeViewModel
import com.belmevik.skool.databinding.ActivityBottomNavigationBinding
import com.belmevik.skool.ipchecker.model.ConsentRequest
import com.belmevik.skool.ipchecker.model.ResponseBlockCountry
import com.belmevik.skool.ipchecker.viewmodel.IpCheckerViewModel
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.student.introquiz.fragment.BottomSheetConsentDialog
import com.belmevik.skool.student.leaderborad.fragment.LeaderBoardFragment
import com.belmevik.skool.teacher.servererror.ServerErrorActivity
import com.belmevik.skool.token.Constant
import com.belmevik.skool.token.Constant.BoardSchoolAndClass.Companion.flage
import com.belmevik.skool.token.Constant.BoardSchoolAndClass.Companion.isButtonPlayClick
import com.belmevik.skool.token.Constant.BoardSchoolAndClass.Companion.isHistoryQuiz
import com.belmevik.skool.token.Constant.BoardSchoolAndClass.Companion.isPlayEndQuiz
import com.belmevik.skool.token.Constant.BoardSchoolAndClass.Companion.isRelatedQuestion
import com.belmevik.skool.token.Constant.BoardSchoolAndClass.Companion.onBackPressedEnd
import com.belmevik.skool.token.Constant.BoardSchoolAndClass.Companion.otherNavigationBack
import com.belmevik.skool.token.FireBaseConfigViewModel
import com.belmevik.skool.token.FirebaseTokenRequest
import com.belmevik.skool.utils.Utils
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Every navigation helper below replaces the content of the one container and pushes a back stack
 * entry, and onBackPressed relies on that entry count to decide between popping, returning home
 * and exiting.
 */
@Suppress("DEPRECATION","IMPLICIT_CAST_TO_ANY")
class BottomNavigationActivity : BaseActivity() {
    private lateinit var _binding: ActivityBottomNavigationBinding
    /**
     * Set true by the first back press on the home screen, and set back to false by a Runnable
     * posted 2000 ms later. A second press inside that window exits through finishAffinity.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * Filled from subjectList() and handed to HomeFragmentFragment.newInstance. While it is still
     * null, the let blocks skip newInstance and the home fragment is committed without the list.
     */
    private var imageList : ArrayList<String>? =null
    /**
     * Read from the "commingfrom" extra in setGUI. "share" opens a share chooser and "info" opens
     * the mix-and-match tab. It is only overwritten when the intent has extras, so an onNewIntent
     * without extras keeps the earlier value.
     */
    var commingFrom: String? = null
    /**
     * Assigned in setGUI; getInstance returns the activity itself rather than this field.
     */
    private var instance : BottomNavigationActivity? = null

    /*ipchecker*/
    private val ipCheckerViewModel: IpCheckerViewModel by viewModels()
    /**
     * Holds the ANDROID_ID looked up by saveAppLaunchOnServer; it stays null until that method
     * gets past its preference and launch-API checks.
     */
    private var deviceId: String? = null

    /**
     * Used by checkForNotificationTokenStatus to save the push token and by getFireBaseToken to
     * report the application launch.
     */
    internal val fireBaseConfigViewModel: FireBaseConfigViewModel by viewModels()

    /**
     * Resolved on first access; every access after that reuses the same manager instance.
     */
    val appPreference: AppPreferenceManager by lazy {
        AppPreferenceManager.getInstanced(this)
    }
    /**
     * Read from the "token_type" preference on every access, so it reflects the latest stored
     * value and may be null; checkIp receives an empty string in that case.
     */
    val accessToken: String?
        get() = appPreference.getString("token_type")
    val homeViewModel: StudentHomeViewModel by viewModels()
    /**
     * Makes onResume inspect the "path" extra for the rate-us trigger only on the first resume of
     * this activity instance.
     */
    var showTriger = true
    /**
     * Computed once on first use by initializeAdMobAds and reused after that.
     */
    private val deviceID: String by lazy {
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }
    /**
     * Order matters here. setGUI must run before redirectAccordingToPath so that the "path" extra
     * can replace the default fragment and menu state that setGUI sets up. The IP observers are
     * registered before checkIp is issued, and LiveData would still hand a later observer the
     * latest value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityBottomNavigationBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        // checkOneDay and checkAppVersion run again at the end of setGUI, so a fresh launch calls
        // each of them twice.
        AppConstant.checkOneDay(applicationContext)
        checkAppVersion()
        setGUI()
        setObserver()
        redirectAccordingToPath(intent)
        setObserverIp()
        // An empty string is sent as the token when none is stored; the result arrives only
        // through the observers registered by setObserverIp.
        ipCheckerViewModel.checkIp(accessToken.orEmpty(), ServerConfig.commonCountryCode)
        // Guarded by a preference flag, so this reports at most once until something resets that
        // flag.
        saveAppLaunchOnServer()
    }


    /**
     * Finishes this activity after starting the error screen, so pressing back there does not
     * return to the dashboard.
     */
    private fun serverErrorActivity(){
        val intent = Intent(this,ServerErrorActivity::class.java)
        intent.putExtra("message","CountryCheck")
        startActivity(intent)
        finish()
    }

    /**
     * Only two outcomes open the error screen. The first is an error whose message equals the
     * invalid-IP text (ignoring case) and whose status_code is 400; any other error is ignored.
     * The second is any IP response whose status_code is not 200, 403 or 500: for example, 404
     * falls to the else branch and ends the activity just as 400 does.
     */
    private fun setObserverIp() {
        ipCheckerViewModel.errorResponse.observe(this) { error ->
            error?.let {
                val errorMessage = error.message
                if (errorMessage.equals("The ip must be a valid IP address.", ignoreCase = true)){
                    when (error.status_code) {
                        400 -> {
                            serverErrorActivity()
                        }
                    }
                }
            }
        }
        ipCheckerViewModel.ipCheckerResponse.observe(this) { response ->
            when (response.status_code) {
                200,403,500 -> {

                }
                400 -> {
                    serverErrorActivity()
                }

                else -> {
                    serverErrorActivity()
                }
            }
        }

    }

    /**
     * Sets the flag to true before any network work. If appLaunchApiCall is false, the ANDROID_ID
     * is null or the country is not IN, nothing is sent, yet the method does nothing more until
     * the flag is reset. That reset happens on a profile 200, consentNotRequired, loadFormConsent
     * or an allowed consent in initializeAdMobAds. It also reads is_guest_login_register and
     * clears it, so a guest flag set by getFireBaseToken is reported at most once.
     */
    private fun saveAppLaunchOnServer(){
        // Defaults to false when the key is absent, so the first launch takes the reporting path.
        val isUniqueLaunchForSended = AppPreferenceManager.getInstanced(this).getBoolean(PreferenceKey.isUniqueLaunchForSended, false)!!
        if (!isUniqueLaunchForSended) {
            AppPreferenceManager.getInstanced(this).setBoolean(PreferenceKey.isUniqueLaunchForSended, true)
            val isGuestLoginRegister = appPreference.getBoolean("is_guest_login_register")
            appPreference.setBoolean("is_guest_login_register", false)
            if(AppConstant.appLaunchApiCall(this)) {
                deviceId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
                // Settings.Secure.getString can return null for ANDROID_ID; the launch report is
                // skipped in that case.
                if (deviceId != null) {
                    // The launch is reported only for the IN country code; the comparison ignores
                    // case.
                    if(AppPreferenceManager.getInstanced(this).getString(PreferenceKey.COUNTRY_CODE).equals("IN", ignoreCase = true)){
                        deviceId?.let { homeViewModel.applicationLaunch(accessToken, isGuestLoginRegister, it) }
                    }

                }
            }
        }

    }
    /**
     * Called only from onNewIntent. It sends the stored firebase_token_value with a GA id fetched
     * inside a lifecycleScope coroutine, which is cancelled if the activity is destroyed first.
     * Both device_id and android_id carry the ANDROID_ID.
     */
    private fun checkForNotificationTokenStatus() {
        val tokenValue = appPreference.getString("firebase_token_value")
        lifecycleScope.launch {
            val gaId = Utils.getGaID(this@BottomNavigationActivity)
            val firebaseTokenRequest = FirebaseTokenRequest().apply {
                device_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                token = tokenValue
                ga_id = gaId
                android_id =Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            }
            fireBaseConfigViewModel.saveToken(firebaseTokenRequest, appPreference)
        }
    }
    /**
     * Runs from onCreate and again on every onNewIntent. Each run re-registers the navigation
     * listener and commits a new starting fragment, which adds one more back stack entry.
     */
    private fun setGUI() {
        instance = this
        // A null tint list makes the bottom navigation draw its icons in their own colours instead
        // of tinting them.
        _binding.navigationView.itemIconTintList = null
        val bundle = intent.extras
        if (bundle != null) {
            commingFrom = bundle.getString("commingfrom")
        }
        val subjectName = getString(R.string.app_name)
        // With the new bottom-navigation UI, both tabs are hidden for every country; otherwise
        // they are hidden only when the stored country code is not IN, ignoring case.
        if (Utils.isBottomNavigationNewUi){
            hideStatsLeaderboardNavigationButton()
        }
        else if (!AppPreferenceManager.getInstanced(this).getString(PreferenceKey.COUNTRY_CODE).equals("IN", ignoreCase = true)) {
            hideMyStat()
            hideLeaderBoard()
        }
        // The chooser opens on top, but the method goes on to load a dashboard fragment underneath
        // it.
        if (commingFrom.equals("share")) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "$subjectName is more fun with friends. Invite your friends & ask them to test their knowledge."
            )
            startActivity(Intent.createChooser(sendIntent, "Invite your friends!"))
        }
        // The starting fragment is chosen in this order. "info" gives mix-and-match. Otherwise, an
        // empty flage gives QuizInfo when isPlayEndQuiz is set and Home when it is not. Next,
        // onBackPressedEnd gives Home, then isButtonPlayClick gives QuizInfo, and anything else
        // resets flage and shows SelectmodeFragment. Example: flage "x", onBackPressedEnd false
        // and isButtonPlayClick true load QuizInfoFragment with the slide animation.
        if (commingFrom.equals("info")) {
            _binding.navigationView.menu.findItem(R.id.navigation_mixn_match).isCheckable = true
            // Both branches load MixMatchFragment; the first one also records that the tutorial
            // has been seen.
            if (!(AppPreferenceManager.getInstanced(this).getBoolean("mixAndMatchTutorial"))) {
                AppPreferenceManager.getInstanced(this).setBoolean("mixAndMatchTutorial", true)
                loadFragment(MixMatchFragment())
            } else {
                loadFragment(MixMatchFragment())
            }
        } else if (flage == "") {
            if (isPlayEndQuiz) {
                AndroidUtils.dismissProgress()
                loadFragmentWithAnim(QuizInfoFragment())
            } else {
                imageList = subjectList()
                val homeFragment = HomeFragmentFragment()
                // newInstance receives the subject list on the fragment object that is committed
                // on the next line.
                imageList?.let { homeFragment.newInstance(it) }
                loadFragment(homeFragment)
            }
        } else if (onBackPressedEnd) {
            imageList = subjectList()
            val homeFragment = HomeFragmentFragment()
            imageList?.let { homeFragment.newInstance(it) }
            loadFragment(homeFragment)
        } else if (isButtonPlayClick) {
            loadFragmentWithAnim(QuizInfoFragment())
        } else {
            // Clearing flage means the next setGUI run takes the flage == "" branch.
            flage = ""
            loadFragmentWithAnim(SelectmodeFragment())
        }
        if (commingFrom.equals("info")) {
            // Menu indexes are 0 home, 1 leaderboard, 2 mix-and-match and 3 stats, matching the
            // getItem calls in the listener below.
            _binding.navigationView.menu.getItem(2).isChecked = true
        }
        // Returns true for every item so the tapped item shows as selected. Home navigates at
        // once; the other three show a progress bar and go through loadInterstitialAd, whose
        // completion callback opens the screen. Each branch disables its own item for 1500 ms so
        // repeated taps cannot start several loads.
        _binding.navigationView.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.navigation_home -> {
                    _binding.navigationView.menu.getItem(0).isEnabled = false
                    Handler(Looper.getMainLooper()).postDelayed({
                        _binding.navigationView.menu.getItem(0).isEnabled = true
                    }, 1500)
                    // When offline, a toast is shown and the current fragment stays, but the time
                    // counter below still restarts.
                    if (AndroidUtils.isInternetOn(this)) {
                        bottomNavigationHideShow(true)
                        val homeFragment = HomeFragmentFragment()
                        imageList = subjectList()
                        imageList?.let { homeFragment.newInstance(it) }
                        loadFragment(homeFragment)
                        // Choosing the home tab resets the stored quiz mode to "Easy".
                        AppPreferenceManager.getInstanced(this).setString(PreferenceKey.CHECK_QUIZ_MODE,"Easy")
                        _binding.navigationView.menu.findItem(R.id.navigation_home).isCheckable = true
                    } else {
                        Toast.makeText(this, "Please check your internet connection.", Toast.LENGTH_LONG).show()
                    }
                    AndroidUtils.startTimeCounter(this,"")
                }

                R.id.navigation_mixn_match -> {
                    _binding.navigationView.menu.getItem(2).isEnabled = false
                    Handler(Looper.getMainLooper()).postDelayed({
                        _binding.navigationView.menu.getItem(2).isEnabled = true
                    }, 1500)
                    // When no ad is available, the callback only dismisses this progress bar and
                    // the mix-and-match screen is not opened.
                    Utils.showProgBar(this)
                    // Only an exact, case-sensitive "IN" picks the domestic ad unit; any other
                    // value, including null, picks the _INTL unit.
                    if(AppPreferenceManager.getInstanced(this).getString(PreferenceKey.COUNTRY_CODE).equals("IN")){
                        loadInterstitialAd(AddUnit.INTERSTITIAL_MIXNMATCH_AD_UNIT,"quiz_mixnmatch")
                    }
                    else{
                        loadInterstitialAd(AddUnit.INTERSTITIAL_MIXNMATCH_AD_UNIT_INTL,"quiz_mixnmatch")
                    }
                }
                R.id.navigation_leaderboard -> {
                    _binding.navigationView.menu.getItem(1).isEnabled = false
                    Handler(Looper.getMainLooper()).postDelayed({
                        _binding.navigationView.menu.getItem(1).isEnabled = true
                    }, 1500)
                    Utils.showProgBar(this)
                    if(AppPreferenceManager.getInstanced(this).getString(PreferenceKey.COUNTRY_CODE).equals("IN")){
                        loadInterstitialAd(AddUnit.INTERSTITIAL_LEADER_BOARD_AD_UNIT,"quiz_leaderboard")
                    }
                    else{
                        loadInterstitialAd(AddUnit.INTERSTITIAL_LEADER_BOARD_AD_UNIT_INTL,"quiz_leaderboard")
                    }
                }
                R.id.navigation_stats -> {

                    // Unlike the other tabs, stats starts its time counter and logs its event
                    // before the ad loads, not after navigation.
                    AndroidUtils.startTimeCounter(this,"stats")
                    _binding.navigationView.menu.getItem(3).isEnabled = false
                    BelmevikSkoolApplication.application.logFirebaseEvent("GO_TO_MYSTATS")
                    Handler(Looper.getMainLooper()).postDelayed({
                        _binding.navigationView.menu.getItem(3).isEnabled = true
                    }, 1500)
                    Utils.showProgBar(this)
                    if(AppPreferenceManager.getInstanced(this).getString(PreferenceKey.COUNTRY_CODE).equals("IN")){
                        loadInterstitialAd(AddUnit.INTERSTITIAL_OPEN_MY_STAT_ACTIVITY,"My_Stat")
                    }
                    else{
                        loadInterstitialAd(AddUnit.INTERSTITIAL_OPEN_MY_STAT_ACTIVITY_INTL,"My_Stat")
                    }
                }
            }
            true
        }

        val countryCheckDialog = AppPreferenceManager.getInstanced(this).getBoolean(PreferenceKey.countrycheckdialog, true)
        Log.e("xxxx","countrycheckdialog--"+countryCheckDialog)
        if (countryCheckDialog!!) {
            Log.e("xxxx","if call --")
        }else{
            Log.e("xxxx","else call --")
        }
        /*ipcheckactivityopen*/
        val ipcheckactivityopen = AppPreferenceManager.getInstanced(this).getBoolean(PreferenceKey.ipcheckactivityopen, true)
        Log.e("xxxx","ipcheckactivityopen--"+ipcheckactivityopen)
        if (ipcheckactivityopen!!) {
            Log.e("xxxx","if ipcheckactivityopen call --")
        }else{
            Log.e("xxxx","else ipcheckactivityopen call --")
        }

        AppConstant.checkOneDay(applicationContext)
        checkAppVersion()
    }
    /**
     * The popups key selects the navigation that runs once the ad completes: "quiz_mixnmatch" runs
     * loadMixNmatch, "quiz_leaderboard" runs loadLeaderBoard and "My_Stat" runs loadMyStats. Each
     * call creates a new InterstitialAdManager, and a key not listed here loads no ad at all.
     */
    private fun loadInterstitialAd(adUnitId: String,popups: String) {
        when (popups) {
            "quiz_mixnmatch" -> {
                val ad = InterstitialAdManager()
                ad.loadInterstitialAd(this, adUnitId, object : AppOpenAdManager.OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        loadMixNmatch()
                    }

                    override fun onAdNotAvailable() {
                        Utils.dismissProgress()
                    }
                    override fun onAdClick() {

                    }
                })
            }
            "quiz_leaderboard" -> {
                val ad = InterstitialAdManager()
                ad.loadInterstitialAd(this, adUnitId, object : AppOpenAdManager.OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        loadLeaderBoard()
                    }

                    override fun onAdNotAvailable() {
                        Utils.dismissProgress()
                    }
                    override fun onAdClick() {

                    }
                })
            }
            "My_Stat" -> {
                val ad = InterstitialAdManager()
                ad.loadInterstitialAd(this, adUnitId, object : AppOpenAdManager.OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        loadMyStats()
                    }

                    override fun onAdNotAvailable() {
                        Utils.dismissProgress()
                    }
                    override fun onAdClick() {

                    }
                })
            }


        }


    }
    /**
     * Stats opens a separate activity instead of a fragment, so the fragment back stack is left
     * unchanged.
     */
    private fun loadMyStats() {
        BelmevikSkoolApplication.application.logFirebaseEvent("total_users_stats_d")
        val intent = Intent(this@BottomNavigationActivity, MyStatsActivity::class.java)
        startActivity(intent)
        _binding.navigationView.menu.findItem(R.id.navigation_stats).isCheckable = true
    }

    /**
     * Resets the shared mix-and-match selection state to subject position 0, an empty chapter list
     * and fromEdit false, so the screen always starts fresh. It is also called directly for a
     * "quiz_mixnmatch" path extra.
     */
    private fun loadMixNmatch() {
        bottomNavigationHideShow(true)
        AppConstant.PreferenceKey.SUBJECT_POSITION_MIXNMATCH = 0
        AppConstant.PreferenceKey.chapterPositionList.clear()
        AppConstant.PreferenceKey.fromEdit = false
        BelmevikSkoolApplication.application.logFirebaseEvent("GO_TO_MXMTCH")
        if (!(AppPreferenceManager.getInstanced(this).getBoolean("mixAndMatchTutorial"))) {
            AppPreferenceManager.getInstanced(this).setBoolean(
                "mixAndMatchTutorial",
                true
            )
            loadFragment(MixMatchFragment())
        } else {
            loadFragment(MixMatchFragment())
        }

        _binding.navigationView.menu.findItem(R.id.navigation_mixn_match).isCheckable = true
        AndroidUtils.startTimeCounter(this,"")
    }

    private fun loadLeaderBoard() {
        // The fragment is replaced at once, and the bar is hidden 500 ms later. Hiding it also
        // sets otherNavigationBack through bottomNavigationHideShow.
        Handler(Looper.getMainLooper()).postDelayed({
            bottomNavigationHideShow(false)
        },500)
        AndroidUtils.startTimeCounter(this,"leaderboard")
        // When offline, loadLeaderBoardFragment only shows a toast, yet the item is still marked
        // and the bar is still hidden.
        loadLeaderBoardFragment(LeaderBoardFragment())
        _binding.navigationView.menu.findItem(R.id.navigation_leaderboard).isCheckable = true
        BelmevikSkoolApplication.application.logFirebaseEvent("GO_TO_LEADERBOARD")
        BelmevikSkoolApplication.application.logFirebaseEvent("landing_on_leaderboard_section")
        Log.d("getLeaderboardCount","-commingFrom------------ $commingFrom")
    }
    /**
     * Registered once in onCreate, not in onNewIntent. isLoading drives the shared progress bar. A
     * profile statusCode of 200 clears isUniqueLaunchForSended and calls saveAppLaunchOnServer, so
     * the launch is reported again after a successful profile load.
     */
    private fun setObserver() {
        homeViewModel.apply {
            errorMessage.observe(this@BottomNavigationActivity) { errorMessage ->
                errorMessage?.let {
                    Utils.showToast(this@BottomNavigationActivity, it)
                }
            }
            //Observe error Response
            errorResponse.observe(this@BottomNavigationActivity) { error ->
                error?.let { handleError(it) }
            }
            //Observe loading state
            isLoading.observe(this@BottomNavigationActivity) { loading ->
                if (loading == true) {
                    AndroidUtils.showProgressBar(this@BottomNavigationActivity)
                } else {
                    AndroidUtils.dismissProgress()
                }
            }
            //Observe Profile First Response
            profileResponse.observe(this@BottomNavigationActivity) { profileResponse ->
                when (profileResponse.statusCode) {
                    200 -> {
                        AppPreferenceManager.getInstanced(this@BottomNavigationActivity).setBoolean(PreferenceKey.isUniqueLaunchForSended, false)
                        saveAppLaunchOnServer()
                    }

                    else -> {

                    }
                }
            }

        }
    }
    /**
     * Every call adds a back stack entry, which raises the backStackEntryCount that onBackPressed
     * checks.
     */
    fun loadFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }
    /**
     * Commits nothing when offline. When online, a null fragment throws on the !! below.
     */
    private fun loadLeaderBoardFragment(fragment: Fragment?) {
        if (AndroidUtils.isInternetOn(this)) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.container, fragment!!)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        } else {
            Utils.dismissProgress()
            Toast.makeText(this, "PLEASE_CHECK_INTERNET", Toast.LENGTH_LONG).show()
        }
    }
    fun loadFragmentWithAnim(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Sets the enter, exit, pop-enter and pop-exit animations, so moving forward slides in and
        // going back fades in while the leaving fragment slides out.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in,R.anim.fade_out,R.anim.fade_in,R.anim.slide_out)
        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * Commits exactly the same animated transaction as the one-argument overload; childItem plays
     * no part in it.
     */
    fun loadFragmentWithAnim(fragment: Fragment,childItem : Chapter? = null) {

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.slide_in,R.anim.fade_out,R.anim.fade_in,R.anim.slide_out)
        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }
    /**
     * Setting selectedItemId fires the item-selected listener, so this runs the same flow as a
     * tap, including the ad for leaderboard and mix-and-match. Any value other than 0, 1 or 2
     * selects home.
     */
    fun bottomNavigationSelector(pos: Int) {
        when (pos) {
            0 -> _binding.navigationView.selectedItemId  = R.id.navigation_home
            1 -> _binding.navigationView.selectedItemId  = R.id.navigation_leaderboard
            2 -> _binding.navigationView.selectedItemId  = R.id.navigation_mixn_match
            else -> _binding.navigationView.selectedItemId  = R.id.navigation_home
        }
    }
    /**
     * Only marks the item as checked; no fragment is loaded and the listener is not run.
     */
    fun bottomNavigationStateSelector(pos: Int) {
        when (pos) {
            0 -> _binding.navigationView.menu.findItem(R.id.navigation_home).isChecked = true
            1 -> _binding.navigationView.menu.findItem(R.id.navigation_leaderboard).isChecked = true
            2 -> _binding.navigationView.menu.findItem(R.id.navigation_mixn_match).isChecked = true
            else -> _binding.navigationView.menu.findItem(R.id.navigation_home).isChecked = true
        }
    }

    /**
     * Builds a new list of the same six subject names on each call.
     */
    private fun subjectList() : ArrayList<String>{
        val subjectList = ArrayList<String>()
        subjectList.add("Math")
        subjectList.add("Science")
        subjectList.add("Hindi")
        subjectList.add("Computer Science")
        subjectList.add("English")
        subjectList.add("Geography")
        return subjectList

    }
    /**
     * With more than one back stack entry, one entry is popped, and then what happens depends on
     * the fragments currently attached. Leaderboard shows the bar again. Home starts the
     * double-press exit, and mix-and-match during a related question sets otherNavigationBack.
     * With one or zero entries, a second press inside the window exits. Otherwise Home arms that
     * window and other screens are replaced by Home. The time counter restarts on every press.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        AndroidUtils.startTimeCounter(this,"")
        // This local copy of the shared flag is the value that both branches below test.
        val isRelatedQuestion = isRelatedQuestion
        var backStackEntry = supportFragmentManager.backStackEntryCount
        if (backStackEntry > 1) {
            supportFragmentManager.popBackStack()
            // popBackStack is queued, not run at once, so these checks see the fragments that were
            // attached before this pop.
            var isLeaderBoardFragment = supportFragmentManager.fragments.filterIsInstance<LeaderBoardFragment>().isNotEmpty()
            var isHomeFragment = supportFragmentManager.fragments.filterIsInstance<HomeFragmentFragment>().isNotEmpty()
            var isMixAndMatchFragment = supportFragmentManager.fragments.filterIsInstance<MixMatchFragment>().isNotEmpty()
            if (isLeaderBoardFragment){
                bottomNavigationHideShow(true)
            }
            else if (isHomeFragment){
                val fragment = supportFragmentManager.findFragmentById(R.id.container)
                when(fragment){
                    is HomeFragmentFragment ->{
                        // On the first press, every queued pop clears the back stack and a fresh
                        // Home is committed. Example: four entries give four pops plus one new
                        // entry, leaving one, so the next press inside the window takes the exit
                        // path.
                        if (doubleBackToExitPressedOnce) {
                            finishAffinity()
                        } else {
                            doubleBackToExitPressedOnce = true
                            Utils.showToast(this, getString(R.string.press_back))
                            for (i in 0 until backStackEntry) {
                                supportFragmentManager.popBackStack()
                            }
                            val homeFragment = HomeFragmentFragment()
                            imageList?.let { homeFragment.newInstance(it) }
                            loadFragment(homeFragment)
                        }
                        // Re-arms the double-press check after 2000 ms; the press arrives on the
                        // main thread, so myLooper is not null here.
                        Handler(Looper.myLooper()!!).postDelayed(
                            { doubleBackToExitPressedOnce = false }, 2000
                        )
                    }
                }
            }
            else if (isMixAndMatchFragment && isRelatedQuestion){
                otherNavigationBack = true
            }
        } else {
            // A second press inside the 2000 ms window goes to the launcher and finishes every
            // activity in this task.
            if (doubleBackToExitPressedOnce) {
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                Utils.showToast(this, getString(R.string.press_back))
                startActivity(startMain)
                finishAffinity()
            } else {
                val fragment = supportFragmentManager.findFragmentById(R.id.container)
                when(fragment){
                    is HomeFragmentFragment ->{
                        if (doubleBackToExitPressedOnce) {
                            finishAffinity()
                        } else {
                            doubleBackToExitPressedOnce = true
                            Utils.showToast(this, getString(R.string.press_back))
                        }
                        Handler(Looper.myLooper()!!).postDelayed(
                            { doubleBackToExitPressedOnce = false }, 2000
                        )
                    }
                    else ->{
                        // Both this branch and the final else pop once, load a new Home and clear
                        // the history and end-of-quiz flags. While a related question is open,
                        // nothing happens here.
                        if (isHistoryQuiz || isPlayEndQuiz) {
                            supportFragmentManager.popBackStack()
                            loadFragment(HomeFragmentFragment())
                            isHistoryQuiz = false
                            isPlayEndQuiz = false
                        }else if (isRelatedQuestion){
                            // Related question screens handle back navigation themselves
                        }else {
                            supportFragmentManager.popBackStack()
                            loadFragment(HomeFragmentFragment())
                            isHistoryQuiz = false
                            isPlayEndQuiz = false
                        }
                    }
                }

            }
        }
    }


    /**
     * Fetches the push token asynchronously. On failure it only prints the stack trace. On success
     * it acts only while isUniqueLaunchForSended is false, which is the same flag
     * saveAppLaunchOnServer uses, so whichever runs first claims the report. It reports the launch
     * for IN with the guest flag false, stores is_guest_login_register as true for the next
     * saveAppLaunchOnServer, and saves the token.
     */
    private fun getFireBaseToken(deviceID: String) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                task.exception?.printStackTrace()
                return@addOnCompleteListener
            }
            val token = task.result
            val appPrefernce = AppPreferenceManager.getInstanced(this@BottomNavigationActivity)
            val isUniqueLaunchForSended = AppPreferenceManager.getInstanced(this).getBoolean(PreferenceKey.isUniqueLaunchForSended, false)!!
            if (!isUniqueLaunchForSended) {
                AppPreferenceManager.getInstanced(this).setBoolean(PreferenceKey.isUniqueLaunchForSended, true)
                if(AppPreferenceManager.getInstanced(this).getString(PreferenceKey.COUNTRY_CODE).equals("IN", ignoreCase = true)) {
                    fireBaseConfigViewModel.applicationLaunch(appPrefernce.getString("token_type"), false, deviceID)
                }
                appPrefernce.setBoolean("is_guest_login_register", true)
                // A null or empty token is neither stored nor sent, although the flag above has
                // already been set to true.
                if (!token.isNullOrEmpty()) {
                    appPrefernce.setString("firebase_token_value", token)
                    lifecycleScope.launch {
                        saveFireBaseToken(this@BottomNavigationActivity, appPrefernce, deviceID,token)
                    }

                }
            }
        }
    }
    /**
     * Everything except the rate-us trigger is skipped in groupIndiaApk builds. Otherwise it runs
     * the Singular and token steps, then the UMP flow in groupThreeConsonantPopupApk builds or the
     * custom consent sheet in groupFourBanGAApk builds. Ads are initialized on every resume while
     * canShowAd is true, and any HomeFragmentFragment is told to load its ad.
     */
    override fun onResume() {
        super.onResume()
        if (!ServerConfig.groupIndiaApk) {
            AppConstant.callSingularSdk(this)
            if(AppConstant.singularINIT(this)) {
                val deviceId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
                getFireBaseToken(deviceId)
            }
            if (ServerConfig.groupThreeConsonantPopupApk) {
                checkForFirebaseAndAppsFlyerInitialization()
            }
            else if (ServerConfig.groupFourBanGAApk) {
               checkForGroupFour()
                // The group-four path runs the Singular call and the token fetch a second time,
                // now after checkForGroupFour has run.
                AppConstant.callSingularSdk(this)
                if(AppConstant.singularINIT(this)) {
                    val deviceId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
                    getFireBaseToken(deviceId)
                }
            }
            if(BelmevikSkoolApplication.application.canShowAd) {
                BelmevikSkoolApplication.application.initializeMobileAdsSdk()
                supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is HomeFragmentFragment){ fragment.notifyAdLoad() }
                }
            }

        }
        // Because showTriger becomes false after the first resume, a "quiz_st_rate_us" path that
        // arrives later through onNewIntent does not show the trigger.
        if (showTriger) {
            showTriger = false
            intent.extras?.apply {
                val path = getString("path")
                if (path == "quiz_st_rate_us"){
                    AndroidUtils.showTrigger(this@BottomNavigationActivity)
                }
            }
        }

    }

    /**
     * Applies only when showConsentDialog is true. An opted-in user gets Singular marked as
     * initialized and ads enabled at once. Otherwise the consent sheet opens, and only while the
     * application's isUniqueLaunchForPopUp is still false.
     */
    private fun checkForGroupFour() {
        if(AppConstant.showConsentDialog()){
            if (Utils.isOptIN(this)) {
               BelmevikSkoolApplication.application.setSingularInitialized(true)
                BelmevikSkoolApplication.application.canShowAd = true
            }else {
                if (!BelmevikSkoolApplication.application.isUniqueLaunchForPopUp) {
                    BelmevikSkoolApplication.application.isUniqueLaunchForPopUp = true
                    val intent = Intent(this, BottomSheetConsentDialog::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            }

        }
    }

    /**
     * Starts the UMP consent flow at most once while the application's isUniqueLaunchForPopUp is
     * false. The flag is set right after getConsentStatus returns, before the consent callbacks
     * have run.
     */
    private fun checkForFirebaseAndAppsFlyerInitialization() {
        if(AppConstant.showConsentDialog()){
            if (!BelmevikSkoolApplication.application.isUniqueLaunchForPopUp) {
                getConsentStatus()
                BelmevikSkoolApplication.application.isUniqueLaunchForPopUp = true
            }
        }
    }
    /**
     * setIntent makes setGUI and later onResume read the new extras. Observers and the IP check
     * are not repeated because they are set up only in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        checkForNotificationTokenStatus()
        AppConstant.checkOneDay(applicationContext)
        checkAppVersion()
        setGUI()
        redirectAccordingToPath(intent)
    }
    /**
     * Only acts when the intent has extras. Without a "path" it falls back to
     * AppConstant.NAVIGATION_ROUTE and then clears that route, so it is used only once. Note the
     * setSelected numbers: 3 reaches the else branch (mix-and-match), 2 is the leaderboard and 1
     * is home. Example: path "quiz_leaderboard" with no subject_id sets PARAM_SUBJECT_ID to "-1"
     * and opens the leaderboard.
     */
    private fun redirectAccordingToPath(intent : Intent?){
        val extras = intent?.extras
        if (extras != null) {
            val name = extras.getString("path")
            if (name.isNullOrEmpty()){
                if (AppConstant.NAVIGATION_ROUTE != ""){
                    // The shared chapter selection is cleared before any route is followed.
                    PreferenceKey.chapterPositionList.clear()
                    when(AppConstant.NAVIGATION_ROUTE){
                        "My_Stat" -> {
                            val intent = Intent(this@BottomNavigationActivity, MyStatsActivity::class.java)
                            startActivity(intent)

                        }
                        "quiz_mixnmatch" ->{
                            setSelected(3)
                        }
                        "quiz_leaderboard" ->{
                            setSelected(2)
                        }
                    }
                    AppConstant.NAVIGATION_ROUTE = ""
                }
            }else{
                when (extras.getString("path")){
                    "quiz_mixnmatch" ->{
                        loadMixNmatch()
                    }
                    "quiz_leaderboard" ->{
                        // Missing or blank ids are stored as "-1" so the leaderboard never
                        // receives an empty id.
                        Constant.IntentData.PARAM_SUBJECT_ID = extras.getString("subject_id").orEmpty()
                        Constant.IntentData.PARAM_CHAPTER_ID = extras.getString("chapter_id").orEmpty()
                        if (Constant.IntentData.PARAM_SUBJECT_ID.isBlank()) Constant.IntentData.PARAM_SUBJECT_ID = "-1"
                        if (Constant.IntentData.PARAM_CHAPTER_ID.isBlank()) Constant.IntentData.PARAM_CHAPTER_ID = "-1"
                        setSelected(2)
                        // setSelected(2) already posts the same hide, so the bar is hidden twice
                        // about 500 ms later.
                        _binding.navigationView.postDelayed({
                            bottomNavigationHideShow(false)
                        },500)

                    }
                    "quiz_home" ->{
                        setSelected(1)
                    }
                    else ->{

                    }
                }
            }

        }


    }
    /**
     * Marks the menu item checked directly instead of setting selectedItemId, so the item-selected
     * listener and its ad flow are bypassed. 1 is home, 2 is the leaderboard (the bar is hidden
     * 500 ms later), and any other value is mix-and-match.
     */
    fun setSelected(position: Int) {
        when (position) {
            1 -> {
                loadFragment(HomeFragmentFragment())
                _binding.navigationView.menu.findItem(R.id.navigation_home).isChecked = true
            }
            2 -> {
                loadLeaderBoardFragment(LeaderBoardFragment())
                _binding.navigationView.menu.findItem(R.id.navigation_leaderboard).isChecked = true
                _binding.navigationView.postDelayed({
                    bottomNavigationHideShow(false)
                },500)
            }
            else -> {
                loadFragment(MixMatchFragment())
                _binding.navigationView.menu.findItem(R.id.navigation_mixn_match).isChecked = true
            }
        }
    }
    fun bottomNavigationHideShow(isShow : Boolean){
        // Students in CASE_B or CASE_C never see the bar, whatever isShow is. For other students,
        // hiding also sets otherNavigationBack to true, and showing the bar does not reset it.
        if(appPreference.getInt("student_case")  == Constant.AppPreference.CASE_B || appPreference.getInt("student_case") == Constant.AppPreference.CASE_C){
            _binding.navigationView.visibility = View.GONE
        }else{
            _binding.navigationView.visibility = if (isShow) View.VISIBLE else View.GONE
            if (!isShow) otherNavigationBack = true

        }
    }
    private fun hideMyStat() {
        _binding.navigationView.menu.findItem(R.id.navigation_stats).isVisible = false
    }
    private fun hideLeaderBoard() {
        _binding.navigationView.menu.findItem(R.id.navigation_leaderboard).isVisible = false
    }

    /**
     * Used for the new bottom-navigation UI, where both tabs are hidden for every country.
     */
    private fun hideStatsLeaderboardNavigationButton() {
        _binding.navigationView.menu.findItem(R.id.navigation_leaderboard).isVisible = false
        _binding.navigationView.menu.findItem(R.id.navigation_stats).isVisible = false
    }

    /**
     * On success, REQUIRED or UNKNOWN shows the form, NOT_REQUIRED enables ads directly, and
     * OBTAINED applies the stored choice without a server update. A failure is only printed. The
     * request is built from params, which sets only the under-age tag.
     */
    private fun getConsentStatus() {
        val deviceId: String = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        val params: ConsentRequestParameters
        val debugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId(Utils.md5(deviceId).uppercase(Locale.ROOT))
            .build()
        val builder = ConsentRequestParameters
            .Builder()
            .setConsentDebugSettings(debugSettings)
            .setTagForUnderAgeOfConsent(false)
            .build()

        params =
            ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()

        consentInformation.requestConsentInfoUpdate(
            this,
            params, {
                val status = consentInformation.consentStatus
                println("===================UserConsent.TAG Consent status is $status")
                if (status == ConsentInformation.ConsentStatus.REQUIRED || status == ConsentInformation.ConsentStatus.UNKNOWN) {
                    loadFormConsent(consentInformation)
                } else if (status == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                    consentNotRequired()
                } else if (status == ConsentInformation.ConsentStatus.OBTAINED) {
                    initializeAdMobAds(consentInformation, false)
                }
            },
            {
                    formError ->
                println("========UserConsent.TAG onConsentInfoUpdateFailure ${formError.errorCode} ${formError.message}")
            }
        )

        // Checked right after the request is issued, without waiting for the callbacks above, so
        // ads may be enabled here and again by a callback.
        if (consentInformation.canRequestAds()) {
            BelmevikSkoolApplication.application.canShowAd = true
            BelmevikSkoolApplication.application.initializeMobileAdsSdk()
            // Notify fragments if already added
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment is HomeFragmentFragment){ fragment.notifyAdLoad() }
            }
        }
        println("=============consentInformation.canRequestAds()===========" + consentInformation.canRequestAds())
    }
    /**
     * Does nothing when no form is available. Otherwise it marks consent as denied, clears the
     * launch flag so the launch is reported again later, and turns Singular off until the user's
     * answer is applied in initializeAdMobAds.
     */
    private fun loadFormConsent(consentInformation: ConsentInformation) {
        if (consentInformation.isConsentFormAvailable) {
            appPreference.setBoolean("IS_CONSENT_ALLOW_DENY", false)
            appPreference.setBoolean(PreferenceKey.isUniqueLaunchForSended, false)
            BelmevikSkoolApplication.application.setSingularInitialized(false)
            loadForm(consentInformation)
        }
    }

    /**
     * With no consent needed, ads and Singular are enabled at once, and the launch flag is cleared
     * so the next saveAppLaunchOnServer or getFireBaseToken reports again.
     */
    private fun consentNotRequired() {
        appPreference.setBoolean("IS_CONSENT_ALLOW_DENY", true)
        AppConstant.callSingularSdk(this)
        BelmevikSkoolApplication.application.canShowAd = true
        appPreference.setBoolean(PreferenceKey.isUniqueLaunchForSended, false)
        BelmevikSkoolApplication.application.initializeMobileAdsSdk()
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is HomeFragmentFragment){ fragment.notifyAdLoad() }
        }
        println("Consent======NOT_REQUIRED===")

    }

    /**
     * A dismissal without error applies the answer and sends it to the server (isUpdateOnServer
     * true); a form error only shows its message.
     */
    private fun loadForm(consentInformation: ConsentInformation) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
            formError ->

            formError?.let {
                Utils.showToast(this, it.message)
            } ?: run {
                println("=============consentInformation.canRequestAds()===========" + consentInformation.canRequestAds())
                initializeAdMobAds(consentInformation, true)
            }
        }
    }

    /**
     * Reads the IABTCF_PurposeConsents value from the default shared preferences and compares it
     * with a fixed string. Only an exact match counts as allowed; any other value, including the
     * empty default when the key is missing, takes the else branch. Allowed sends OPT_IN when the
     * answer came from the form, clears the launch flag and fetches the token. Otherwise OPT_OUT
     * is sent only if an opt-in was recorded before, and Singular is started or stopped to match.
     */
    private fun initializeAdMobAds(consentInformation: ConsentInformation, isUpdateOnServer: Boolean) {
        val purposesConsents = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("IABTCF_PurposeConsents", "")
        println("=============purposesConsents===========$purposesConsents")
        if (purposesConsents == "1111001011") {
            if(isUpdateOnServer){
                saveConsentStatusWithGaIdOnLocalAndServer()
            }
            appPreference.setBoolean(PreferenceKey.isUniqueLaunchForSended, false)
            appPreference.setBoolean("IS_CONSENT_ALLOW_DENY", true)
            getFireBaseToken(deviceID)

        } else {
            // updateGaiDConsentStatus sets the stored status to false, so repeated denials send
            // OPT_OUT only once after each opt-in.
            if(appPreference.getConsentStatus()){
                updateGaiDConsentStatus()
            }
            appPreference.setBoolean("IS_CONSENT_ALLOW_DENY", false)
        }

        checkSingular(purposesConsents == "1111001011")
        if (consentInformation.canRequestAds()) {
            // Fragments are notified only when ads were not already enabled, so a
            // HomeFragmentFragment is not asked to load its ad twice.
            val firstTime = BelmevikSkoolApplication.application.canShowAd
            BelmevikSkoolApplication.application.canShowAd = true
            BelmevikSkoolApplication.application.initializeMobileAdsSdk()
            // Notify fragments if already added
            if (!firstTime) {
                supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is HomeFragmentFragment) {
                        fragment.notifyAdLoad()
                    }
                }
            }
        }

    }

    /**
     * Keeps Singular's initialized flag and its SDK state in step with the consent result.
     */
    private fun checkSingular(isAllowed : Boolean) {
        if(isAllowed){
            BelmevikSkoolApplication.application.setSingularInitialized(true)
            AppConstant.callSingularSdk(this)
        }else {
            AppConstant.callSingularStopSdk(this)
            BelmevikSkoolApplication.application.setSingularInitialized(false)
        }
    }

    /**
     * Sends the GA id stored at opt-in instead of fetching a new one, and clears the local consent
     * status before the request is launched.
     */
    private fun updateGaiDConsentStatus() {

        appPreference.setConsentStatus(false)
        lifecycleScope.launch {
        val gaId =  appPreference.getString(PreferenceKey.GAID)
               ipCheckerViewModel.updateConsentStatus(
                    accessToken,
                    ConsentRequest(
                        gaId, "1.3", "OPT_OUT", ServerConfig.commonCountryCode
                    )
                )
        }

    }
    /**
     * The local status is set to true at once. If the GA id comes back null, nothing is stored or
     * sent to the server.
     */
    private fun saveConsentStatusWithGaIdOnLocalAndServer() {
        appPreference.setConsentStatus(true)
        lifecycleScope.launch {
            val gaId = Utils.getGaID(this@BottomNavigationActivity)
            gaId?.let {
                appPreference.setString(PreferenceKey.GAID, it)
                ipCheckerViewModel.updateConsentStatus(
                    accessToken,
                    ConsentRequest(
                        it, "1.3", "OPT_IN", ServerConfig.commonCountryCode
                    )
                )
            }
        }
    }

    private fun validCountryIp(context: Context, response: ResponseBlockCountry) {
    }
    fun getInstance(): BottomNavigationActivity {
        return this
    }
}
