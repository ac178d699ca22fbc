/*
 * Drives app start-up from a splash screen that ends by handing off to another activity. onCreate
 * first checks whether the country is banned, then shows the cached logo and starts the request
 * chain: a public access token if none is stored, then global config, ad list and IP check. A
 * successful global config is stored and its app version compared with the installed one; if no
 * update is forced, validCountryCode records country settings and fires AppConstant.listener. That
 * listener runs initUI, which routes by the stored "stage" after splashDuration. Meanwhile the
 * IP-check observer and a Firebase dynamic link can each send the user elsewhere.
 */
package com.belmevik.skool.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.belmevik.skool.AppOpenAdActivity
import com.belmevik.skool.CountyCheckAndGroupAssign
import com.belmevik.skool.BelmevikSkoolApplication
import com.belmevik.skool.R
import com.belmevik.skool.ServerConfig
import com.belmevik.skool.common.AndroidUtils
import com.belmevik.skool.common.AppConstant
import com.belmevik.skool.common.BaseActivity
import com.belmevik.skool.dashboard.view.BottomNavigationActivity
import com.belmevik.skool.databinding.ActivitySplashBinding
import com.belmevik.skool.ipchecker.viewmodel.IpCheckerViewModel
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.staticmasterdata.AddListViewModel
import com.belmevik.skool.staticmasterdata.BaseResponse
import com.belmevik.skool.staticmasterdata.Boards
import com.belmevik.skool.staticmasterdata.Classes
import com.belmevik.skool.staticmasterdata.GlobalConfigViewModel
import com.belmevik.skool.student.introquiz.activity.IntroQuizActivity
import com.belmevik.skool.student.introquiz.viewmodel.StudentSampleQuestionViewModel
import com.belmevik.skool.student.onboarding.SelectBoardActivity
import com.belmevik.skool.student.onboarding.SelectClassActivity
import com.belmevik.skool.student.onboarding.viewmodel.QuizHistoryAndCodeViewModel
import com.belmevik.skool.dashboard.viewmodel.StudentHomeViewModel
import com.belmevik.skool.teacher.servererror.ServerErrorActivity
import com.belmevik.skool.token.Constant
import com.belmevik.skool.token.FireBaseConfigViewModel
import com.belmevik.skool.token.PublicTokenRequest
import com.belmevik.skool.token.PublicTokenResponse
import com.belmevik.skool.token.PublicTokenViewModel
import com.belmevik.skool.utils.GlideApp
import com.belmevik.skool.utils.Logger
import com.belmevik.skool.utils.MyClickListener
import com.belmevik.skool.utils.Utils
import com.singular.sdk.Singular

import kotlinx.coroutines.launch

/**
 * All LiveData observers are registered with this activity as lifecycle owner, so none of their
 * callbacks run after it is destroyed.
 */
class SplashActivity : BaseActivity() {
    /**
     * Cleared as soon as any dynamic link is received. On the older stage 6/7 path it stops
     * AppOpenAdActivity from being launched, so the quiz-code observer from setObserver decides
     * the next screen.
     */
    var todashbaord = true
    private lateinit var _binding: ActivitySplashBinding
    internal val homeViewModel: StudentHomeViewModel by viewModels()
    private var countDownTimer: CountDownTimer?=null
    var deviceId: String? = null
    private var publicTokenResponse: PublicTokenResponse? = null
    private val addListViewModel: AddListViewModel by viewModels()
    private val ipCheckerViewModel: IpCheckerViewModel by viewModels()
    private val publicTokenViewModel: PublicTokenViewModel by viewModels()
    private val globalConfigViewModel: GlobalConfigViewModel by viewModels()
    internal val fireBaseConfigViewModel: FireBaseConfigViewModel by viewModels()

    /**
     * Delay in milliseconds between initUI posting its routing block and that block running. With
     * 1500 plus the listener's 500 ms sleep, routing happens about two seconds after
     * validCountryCode fires the listener.
     */
    private var splashDuration: Long? = 1500

    private val quizDetailsViewModels: QuizHistoryAndCodeViewModel by viewModels()

    /**
     * Resolved on first access rather than at construction, because an activity has no usable
     * context until it is attached.
     */
    private val preferences: AppPreferenceManager by lazy {
        AppPreferenceManager.getInstanced(this@SplashActivity)
    }

    private val studentSampleQuestionViewModel: StudentSampleQuestionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before the country check, but setContentView runs only when the
        // country is not banned.
        _binding = ActivitySplashBinding.inflate(layoutInflater)

        // Runs before any view, request or observer is set up. When isBannedCountry comes back
        // true, the activity hands off and returns immediately, so none of the start-up chain
        // runs.
        CountyCheckAndGroupAssign.detectAndAssignCountry(this, "AU")
        if (CountyCheckAndGroupAssign.isBannedCountry) {
            checkForBlockCountry()
            return // Stop further execution
        }
        // Resets shared static quiz flags and the pop-up flag on every start. Values left by
        // earlier screens in the same process therefore do not leak into this launch.
        Constant.BoardSchoolAndClass.isPlayEndQuiz = false
        Constant.BoardSchoolAndClass.isRelatedQuestion = false
        BelmevikSkoolApplication.application.uniqueLaunchForPopUp = false
        setContentView(_binding.root)
        // Only starts an asynchronous lookup; its success callback can arrive before or after the
        // config chain below.
        handleFireBaseDeepLink()
        loadImage()
        // Observers are registered before either request starts. A token result then chains
        // straight into callGlobalConfig.
        setObserverGlobalConfig()
        // With no connection only a toast is shown and neither request starts, so the chain that
        // reaches validCountryCode and routing does not begin from here.
        if (!AndroidUtils.isInternetOn(this)) {
            Toast.makeText(this, "PLEASE_CHECK_INTERNET", Toast.LENGTH_LONG).show()
        } else {
            // An empty stored token under "token_type" means a public token must be fetched first.
            // Otherwise the stored one is reused and global config is requested directly.
            if (AppPreferenceManager.getInstanced(this@SplashActivity).getString("token_type").toString()
                    .equals("")
            ) {
                callPublicTokenApi()
            } else {
                callGlobalConfig()
            }
        }
        addClickListener()
        FirebaseInAppMessaging.getInstance().triggerEvent("applaunch")
        // FIRST_OPEN defaults to false, so only the first launch logs the Singular and Firebase
        // first-open events. The flag is then set to true so later launches skip both.
        val appOpen =
                AppPreferenceManager.getInstanced(this@SplashActivity).getBoolean(AppConstant.PreferenceKey.FIRST_OPEN, false)
        if (!appOpen!!) {
            Singular.event("APP23_first_app_open")
            BelmevikSkoolApplication.application.logFirebaseEvent("FIRST_OPEN")
            AppPreferenceManager.getInstanced(this@SplashActivity).setBoolean(AppConstant.PreferenceKey.FIRST_OPEN, true)
        }
        callObserver()
        // validCountryCode invokes this lambda from inside the global-config observer, so the 500
        // ms sleep runs on the main thread before initUI. onDestroy clears the lambda.
        AppConstant.listener = {
            Thread.sleep(500)
            initUI()
        }
    }

    /**
     * Finishing keeps the splash off the back stack, so Back from IpCheckActivity does not return
     * here.
     */
    private fun checkForBlockCountry() {
        val intent = Intent(this@SplashActivity, IpCheckActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun setObserverGlobalConfig() {
        // A non-null access_token is stored under "token_type", the key every other request here
        // reads its token from, and global config is requested next. A null response or a missing
        // token only shows a toast, and the chain stops there.
        publicTokenViewModel.tokenResponse.observe(this) {
            if (it != null) {
                publicTokenResponse = it
            }
            val accessToken = it?.access_token
            if (accessToken != null) {
                AppPreferenceManager.getInstanced(this@SplashActivity).setString("token_type", accessToken)
                callGlobalConfig()
            } else {
                Toast.makeText(this@SplashActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        }
        // A 401 from global config clears the "MyPref" preferences file and requests a new public
        // token. When that token arrives, the observer above calls callGlobalConfig again,
        // retrying the request.
        globalConfigViewModel.errorResponse.observe(this) {
            if (it != null) {
                if (it.status_code!=null && it.status_code == 401) {
                    val sharedPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    editor.clear()
                    editor.apply()
                    callPublicTokenApi()
                }
            }
        }

        globalConfigViewModel.errorMessage.observe(this) {
            if (it != null) {
                Utils.showToast(this@SplashActivity, it)
            }
        }

        // Only a non-null response with statusCode 200 continues. It is stored whole under
        // "global_config_response", which saveBoardClass and saveBoard read back later. Every
        // other case shows a toast and stops the chain.
        globalConfigViewModel.globalConfigResponse.observe(this) {
            if (it != null) {
                if (it.statusCode==null || it.statusCode != 200) {
                    Toast.makeText(this@SplashActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
                } else {
                    AppPreferenceManager.getInstanced(this@SplashActivity).putObject("global_config_response", it)

                    if (it.response?.cdnUrl != null) {
                        AppPreferenceManager.getInstanced(this@SplashActivity)
                                .setString("cdn_url", it.response?.cdnUrl!!)
                        // The logo URL is the CDN URL followed by logoImage, for example "cdn/" +
                        // "logo.png" gives "cdn/logo.png". loadImage has already run, so the new
                        // logo only appears on the next launch.
                        lifecycleScope.launch {
                            val prefs = getSharedPreferences("splash", MODE_PRIVATE)
                            if (it.response?.logoImage != null) {
                                prefs.edit()
                                        .putString("imageUrl", it.response?.cdnUrl + it.response?.logoImage).apply()
                            }
                        }
                    }
                    // The version check, and everything that follows it, runs only after a
                    // successful config response.
                    checkAppVersion(it)
                }
            } else {
                Toast.makeText(this@SplashActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The Firebase messaging token arrives asynchronously. A failed task prints its exception and
     * returns, which skips both the launch report and the token save.
     */
    private fun getFireBaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                task.exception?.printStackTrace()
                return@addOnCompleteListener
            }

            val token: String? = task.result
            val sharedPreference = AppPreferenceManager.getInstanced(this)
            // The launch report is sent only when the stage is neither 6 nor 7 and
            // isUniqueLaunchForSended is false. validCountryCode writes that flag as false just
            // before calling here, so the flag test normally passes.
            val appStage = sharedPreference.getInt("stage", 0)
            deviceId = Settings.Secure.getString(
                    contentResolver, Settings.Secure.ANDROID_ID
            )
            val uniqueLaunchForSended =
                    AppPreferenceManager.getInstanced(this@SplashActivity)
                            .getBoolean(AppConstant.PreferenceKey.isUniqueLaunchForSended, false)

            if (appStage != 6 && !uniqueLaunchForSended!! && appStage != 7) {
                val id = deviceId
                if (id != null) {
                    val country =
                            AppPreferenceManager.getInstanced(this@SplashActivity)
                                    .getString(AppConstant.PreferenceKey.COUNTRY_CODE)
                    // COUNTRY_CODE was written from ServerConfig.commonCountryCode in
                    // validCountryCode. The report is therefore sent only when that value equals
                    // "IN", ignoring case.
                    if (country.equals("IN", true)) {
                        AppPreferenceManager.getInstanced(this@SplashActivity)
                                .getBoolean(
                                        AppConstant.PreferenceKey.isUniqueLaunchForSended, true
                                )
                        var accessToken = sharedPreference.getString("token_type")
                        // Reports the launch with the stored token, false, and the device's
                        // ANDROID_ID.
                        fireBaseConfigViewModel.applicationLaunch(accessToken, false, id)
                    }
                }
                // Set for any stage other than 6 or 7 whenever the flag was unset, whether or not
                // the country matched.
                sharedPreference.setBoolean("is_guest_login_register", true)
            }
            // The token is saved only when it differs from the one stored under
            // "firebase_token_value", and only for opted-in users. An unchanged token therefore
            // causes no save call.
            if (!token.isNullOrEmpty()) {
                val firebaseTokenValue = sharedPreference.getString("firebase_token_value")
                if (firebaseTokenValue != token) {
                    sharedPreference.setString("firebase_token_value", token)
                    lifecycleScope.launch {
                        if(Utils.isOptIN(this@SplashActivity) &&  Utils.isOptIN(this@SplashActivity)){
                            saveFireBaseToken(this@SplashActivity, sharedPreference, token)
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers a click listener for Firebase in-app messages, matching the "applaunch" event
     * triggered in onCreate.
     */
    private fun addClickListener() {
        val myClickListener = MyClickListener()
        FirebaseInAppMessaging.getInstance().addClickListener(myClickListener)
    }

    /**
     * The role-selection flag is read once, before the link resolves. A quiz code from a link is
     * requested only when no role has been selected yet.
     */
    private fun handleFireBaseDeepLink() {
        val prefernces = AppPreferenceManager.getInstanced(this)
        val appStag = prefernces.getInt("stage", 0)
        val isRoleSelected =
                prefernces.getBoolean(AppConstant.PreferenceKey.ROLE_SELECTION_STATUS)
        Firebase.dynamicLinks
                .getDynamicLink(intent)
                .addOnSuccessListener { pendingDynamicLinkData ->
                    // Get deep link from result (may be null if no link is found)
                    var deepLink: Uri? = null
                    if (pendingDynamicLinkData != null) {
                        // Any non-null link data clears todashbaord, even when the code lookup
                        // below is skipped.
                        todashbaord = false
                        deepLink = pendingDynamicLinkData.link
                        // Example: the path "/quiz/ABC123" splits into ["", "quiz", "ABC123"], and
                        // "ABC123" is sent as the quiz code. A null path gives an empty list, so
                        // index -1 makes getOrNull return null and nothing is requested.
                        val segments: List<String> = deepLink?.path?.split("/") ?: emptyList()
                        val lastSegment = segments.getOrNull(segments.size - 1)
                        if (lastSegment != null) {
                            if (!isRoleSelected) {
                                // The shareCodeQuiz observer is registered only here, so it exists
                                // only when a link triggers a lookup.
                                setObserver()
                                val token = AppPreferenceManager.getInstanced(this@SplashActivity).getString("token_type")
                                quizDetailsViewModels.getQuizByCode(token, lastSegment, true)
                            }
                        }
                    }
                }
                .addOnFailureListener { e ->
                    Logger.e(
                            "Splash",
                            "getDynamicLink:onFailure"
                    )
                    e.printStackTrace()
                }
    }

    /**
     * Uses the logo URL cached under "imageUrl" by an earlier global-config response. With no
     * cached URL, or when the remote load fails, the bundled splash_logo is shown instead.
     */
    private fun loadImage() {
        val prefs = getSharedPreferences("splash", MODE_PRIVATE)
        val url = prefs.getString("imageUrl", null)
        if (url != null) {
            Logger.e(SplashActivity::class.simpleName, url)
            val builder = GlideApp.with(this)
                    .load(url)
                    .error(R.drawable.splash_logo)

            builder
                    .into(_binding.splashImage) ?: GlideApp.with(this)
                    .load(R.drawable.splash_logo).into(_binding.splashImage)
        } else {
            GlideApp.with(this)
                    .load(R.drawable.splash_logo)
                    .into(_binding.splashImage)
        }
    }


    /**
     * Builds a client-credentials grant request with scope "*". The result arrives through the
     * tokenResponse observer in setObserverGlobalConfig.
     */
    private fun callPublicTokenApi() {
        val jsonBody = PublicTokenRequest()
        jsonBody.client_id = "YOUR_CLIENT_ID"
        jsonBody.client_secret = "YOUR_CLIENT_SECRET"
        jsonBody.scope = "*"
        jsonBody.grant_type = "client_credentials"
        lifecycleScope.launch {
            publicTokenViewModel.getPublicToken(jsonBody)
        }
    }

    /**
     * All three requests share the stored token and are started from one coroutine in the order
     * listed. Each result comes back through its own LiveData observer.
     */
    private fun callGlobalConfig() {
        val sharedPreference = AppPreferenceManager.getInstanced(this)
        val accessToken = sharedPreference.getString("token_type")
        lifecycleScope.launch {
            globalConfigViewModel.getGlobalConfig(accessToken)
            addListViewModel.getAddList(accessToken, sharedPreference)
            ipCheckerViewModel.checkIp(accessToken, ServerConfig.commonCountryCode)
        }
    }

    private fun callObserver() {
        addListViewModel.errorMessage.observe(this) {
            if (it != null) {
                Utils.showToast(this@SplashActivity, it)
            }
        }

        // Only the exact message "The ip must be a valid IP address." (ignoring case) with status
        // 400 leads to the server-error screen. Every other IP-check error is only logged.
        ipCheckerViewModel.errorResponse.observe(this) {
            if (it != null) {
                Log.e("BABABBABA", "--------- " + it.message)
                if (it.message.equals("The ip must be a valid IP address.", true)) {
                    if (it.status_code != null && it.status_code == 400) {
                        serverErrorActivity()
                    }
                }
            }
        }

        // A 200 stores "200" under ipCheckResponse only when a response body is present, and
        // initUI compares against that string. A 403 marks the country invalid and opens
        // IpCheckActivity, and any other status opens the server-error screen. This result arrives
        // independently of the global-config chain, so either path may finish the splash first.
        ipCheckerViewModel.ipCheckerResponse.observe(this) {
            when (it.status_code) {
                200 -> {
                    if (it.response != null) {
                        AppPreferenceManager.getInstanced(this@SplashActivity)
                                .setString(
                                        AppConstant.PreferenceKey.ipCheckResponse, it.status_code.toString()
                                )
                    }
                }
                403 -> {
                    AppPreferenceManager.getInstanced(this@SplashActivity)
                            .setBoolean(
                                    AppConstant.PreferenceKey.countryIsValid, false
                            )
                    val intent = Intent(this@SplashActivity, IpCheckActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                500 -> {
                    serverErrorActivity()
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
     * Starts ServerErrorActivity with the "message" extra set to "CountryCheck" and finishes the
     * splash.
     */
    private fun serverErrorActivity() {
        val intent = Intent(this@SplashActivity, ServerErrorActivity::class.java)
        intent.putExtra("message", "CountryCheck")
        startActivity(intent)
        finish()
    }

    /**
     * Compares the installed version code with the code in the second updateApp entry (index 1).
     * Example: installed 40 and entry 42 opens ForceUpdateAppActivity, while 42 against 42
     * continues. A list with fewer than two entries makes get(1) throw, and a null code makes !!
     * throw.
     */
    private fun checkAppVersion(globalConfigResponse: BaseResponse) {
        val versionCode = AndroidUtils.getCurrentVersionCode()
        val secondCode = globalConfigResponse.response?.updateApp?.get(1)?.app_version_code!!
        if(secondCode > versionCode) {
              startActivity( Intent(this@SplashActivity, ForceUpdateAppActivity::class.java))
            finish()
        } else{
            validCountryCode(this@SplashActivity)
        }
    }

    /**
     * COUNTRY_CODE is always written first. The opt-in block runs for the group India build or
     * opted-in users, and within it only the group India or group-two builds fetch the GAID and
     * Firebase token. Neither fetch is awaited before the listener fires.
     */
    private fun validCountryCode(context: SplashActivity) {
        preferences.setString(AppConstant.PreferenceKey.COUNTRY_CODE, ServerConfig.commonCountryCode)

        if (ServerConfig.groupIndiaApk || Utils.isOptIN(this)) {
            if (ServerConfig.groupIndiaApk || ServerConfig.groupTwoManagePreferencesApk) {
                lifecycleScope.launch {
                    val gaid = Utils.getGaID(this@SplashActivity)
                    if (gaid != null) {
                        preferences.setString(AppConstant.PreferenceKey.GAID, gaid)
                    }
                }
                // Reset to false immediately before getFireBaseToken, which reads it to decide
                // whether to send the launch report.
                preferences.setBoolean(AppConstant.PreferenceKey.isUniqueLaunchForSended, false)
                getFireBaseToken()
            }
            preferences.setBoolean(AppConstant.PreferenceKey.countryIsValid, true)
            preferences.setlong(
                    AppConstant.PreferenceKey.FIRST_CHECK_TIME, System.currentTimeMillis()
            )
            AppConstant.callSingularSdk(context)
            AppConstant.callFirebaseAnalytics(context)
        }
        // Runs initUI synchronously, including the listener's sleep. initUI's routing is posted
        // with a delay, so canShowAd below is set before any routing runs.
        AppConstant.listener?.invoke()
        if (ServerConfig.groupIndiaApk || ServerConfig.groupTwoManagePreferencesApk) {
            BelmevikSkoolApplication.application.canShowAd = true
        }
    }

    /**
     * If the IP check has not stored "200" by now, for example because its result has not arrived
     * yet, FIRST_CHECK_TIME is reset to the current time.
     */
    fun initUI() {
        val countryIPStatus = AppPreferenceManager.getInstanced(this@SplashActivity)
                    .getString(AppConstant.PreferenceKey.ipCheckResponse)
            if (countryIPStatus != "200") {
                val firstCheck = System.currentTimeMillis()
                AppPreferenceManager.getInstanced(this@SplashActivity).setlong(AppConstant.PreferenceKey.FIRST_CHECK_TIME,firstCheck)
            }
        val sharedPreference= AppPreferenceManager.getInstanced(this@SplashActivity)
        // A stored stage is kept; only a launch with none stored is written as stage 6.
        sharedPreference.setInt("stage", sharedPreference.getInt("stage", 6))
        // Because "stage" was written just above, this read returns the stored value, or 6, and
        // never reaches its default of 0.
        val appStage = sharedPreference.getInt("stage", 0)
        println("appStage==========$appStage")
        // The handler is built on the calling thread's Looper. If that thread has none, handler is
        // null and no routing is posted.
        val handler = Looper.myLooper()?.let { Handler(it) }
            handler?.postDelayed({
                // Stages 2 and 4 go to board selection, and 6 and 7 have their own path. Every
                // other value, for example 3, takes the same route as -9, -8, 0, 1 and 14: the
                // dashboard flow on the new UI, otherwise appOpenAd.
                when (appStage) {
                    -9, -8, 0, 1 -> {
                        if (Utils.isBottomNavigationNewUi)
                            redirectToNextScreen()
                        else
                            appOpenAd()
                    }
                    2, 4 -> {
                        val intent = Intent(this@SplashActivity, SelectBoardActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    6, 7 -> {
                        if (Utils.isBottomNavigationNewUi)
                            redirectToNextScreen()
                        else {
                            try {
                                // A student_case of 0 hands off to openStudentCase in a coroutine.
                                // Otherwise AppOpenAdActivity opens only when no dynamic link
                                // cleared todashbaord.
                                if (sharedPreference.getInt("student_case") == 0) {
                                    lifecycleScope.launch {
                                        openStudentCase(sharedPreference, this@SplashActivity)
                                    }
                                } else {
                                    if (todashbaord) {
                                        startActivity(Intent(this@SplashActivity, AppOpenAdActivity::class.java).putExtra("splash", true))
                                    }
                                }
                                finish()
                            } catch (e: ClassNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    14 -> {
                        if (Utils.isBottomNavigationNewUi)
                            redirectToNextScreen()
                        else
                            appOpenAd()
                    }
                    else -> {
                        if (Utils.isBottomNavigationNewUi)
                            redirectToNextScreen()
                        else
                            appOpenAd()
                    }
                }
            }, splashDuration!!)

        // On the first launch only, an alarm is scheduled 60*60*1000 = 3,600,000 ms (one hour)
        // ahead. The flag is then set so later launches do not schedule another.
        val launchStatus = AppPreferenceManager.getInstanced(this@SplashActivity)
                .getBoolean(AppConstant.PreferenceKey.QUIZ_APP_FIRST_LAUNCH, false)
        if (!launchStatus!!) {
            val SET_QUIZ_REMINDER_TIME = (60 * 60 * 1000) // one hour later
            val setReminderTime = System.currentTimeMillis() + SET_QUIZ_REMINDER_TIME
            AndroidUtils.startAlarm(setReminderTime, this@SplashActivity)
            AppPreferenceManager.getInstanced(this@SplashActivity)
                    .setBoolean(
                            AppConstant.PreferenceKey.QUIZ_APP_FIRST_LAUNCH, true
                    )
        }
    }

    /**
     * Clearing the static listener means the lambda, which calls this activity's initUI, is not
     * invoked after destroy.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        AppConstant.listener = null
        super.onDestroy()
    }

    /**
     * countryIsValid defaults to true and is set false by a 403 IP-check result. In that case the
     * user goes to IpCheckActivity instead of AppOpenAdActivity.
     */
    private fun appOpenAd() {
        Log.e("BABABA","**************appOpenAd***1*************")
        val countryCodeIsValid = AppPreferenceManager.getInstanced(this@SplashActivity)
                .getBoolean(AppConstant.PreferenceKey.countryIsValid, true)
        if (!countryCodeIsValid!!) {
            val intent = Intent(this@SplashActivity, IpCheckActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            Log.e("BABABA","**************appOpenAd***else*************")
            startActivity(Intent(this@SplashActivity, AppOpenAdActivity::class.java).putExtra("splash", true))
            finish()
        }
    }

    /**
     * Any status other than 200, including null, opens the dashboard and shows the response
     * message, or an empty toast when that is null. A 200 finishes the splash without this
     * observer starting another activity.
     */
    private fun setObserver() {
        quizDetailsViewModels.shareCodeQuiz.observe(this) {
            if (it.status_code==null || it.status_code != 200) {
                val intent = Intent(this@SplashActivity, BottomNavigationActivity::class.java)
                startActivity(intent)
                Utils.showToast(this@SplashActivity, it.message ?: "")
            }
            finish()
        }
    }



    private fun redirectToScreen() {
        Handler(Looper.getMainLooper()).post {
            println("redirectToScreen======")
            val intent = if (BelmevikSkoolApplication.application.isGuestUser) {
                Intent(this@SplashActivity, IntroQuizActivity::class.java)
            } else {
                Intent(this@SplashActivity, BottomNavigationActivity::class.java)
            }
            startActivity(intent)
            finishAffinity()
            println("openMainActivity======")
        }
    }

    /**
     * launchDashBoard is queued on the main thread rather than called directly, so it runs after
     * the current message completes.
     */
    private fun redirectToNextScreen() {
        Handler(Looper.getMainLooper()).post {
            println("redirectToNextScreen======")
            launchDashBoard()
        }
    }

    //Multiple Dashboard
    private fun launchDashBoard() {
        // The boards check comes before the classes check. When neither reports multiple entries,
        // the first board and class from the stored config are saved and the dashboard opens.
        val boardObj = preferences.getObject(
                "boardData", Boards::class.java
        ) as? Boards
        val classObj = preferences.getObject(
                "classData", Classes::class.java
        ) as? Classes
        if (studentSampleQuestionViewModel.isMultipleBoard(preferences)) {
            redirectBoard(boardObj, classObj)
        } else if (studentSampleQuestionViewModel.isMultipleClass(preferences)) {
            redirectClass(classObj)
        } else {
            saveBoardClass()
            Constant.BoardSchoolAndClass.isRelatedQuestion = false
            Constant.BoardSchoolAndClass.isPlayEndQuiz = false
            // The same three static flags are reset before every dashboard launch from this
            // screen. finishAffinity then removes this activity and the activities below it in the
            // task.
            Constant.BoardSchoolAndClass.onBackPressedEnd = true
            startActivity(Intent(this@SplashActivity, BottomNavigationActivity::class.java))
            finishAffinity()
        }
    }

    /**
     * A missing config or an empty list leaves any existing "boardData" or "classData" untouched,
     * because getOrNull returns null and nothing is written.
     */
    private fun saveBoardClass() {
        // Retrieve the global configuration response object from SharedPreferences
        val baseResponse = preferences.getObject(
                "global_config_response", BaseResponse::class.java
        ) as? BaseResponse

        // Retrieve the app_selected_board from the global configuration, if available
        val selectedBoard = baseResponse?.response?.app_selected_board?.getOrNull(0)
        selectedBoard?.let { preferences.putObject("boardData", it) }

        // Retrieve the app_selected_class from the global configuration, if available
        val selectedClass = baseResponse?.response?.app_selected_class?.getOrNull(0)
        selectedClass?.let { preferences.putObject("classData", it) }
    }

    //Multiple Dashboard
    private fun saveBoard() {
        // Retrieve the global configuration response object from SharedPreferences
        val baseResponse = preferences.getObject(
                "global_config_response", BaseResponse::class.java
        ) as? BaseResponse

        // Retrieve the app_selected_board from the global configuration, if available
        val selectedBoard = baseResponse?.response?.app_selected_board?.getOrNull(0)
        selectedBoard?.let {
            preferences.putObject("boardData", it)
        }
    }


    //Multiple Dashboard
    private fun redirectClass(classObj: Classes?) {
        // The first config board is saved before the class is checked. With no class stored,
        // SelectClassActivity opens and this path does not finish the splash.
        saveBoard()
        if (classObj == null) {
            startActivity(Intent(activity, SelectClassActivity::class.java))
        } else {
            Constant.BoardSchoolAndClass.isRelatedQuestion = false
            Constant.BoardSchoolAndClass.isPlayEndQuiz = false
            Constant.BoardSchoolAndClass.onBackPressedEnd = true
            startActivity(Intent(this@SplashActivity, BottomNavigationActivity::class.java))
            finishAffinity()
        }
    }

    //Multiple Dashboard
    private fun redirectBoard(board: Boards?, classObj: Classes?) {
        // No board is saved here. A missing board opens board selection, a board without a class
        // opens class selection, and neither selection path finishes the splash. Only when both
        // are stored does the dashboard open and the task get cleared.
        if (board == null) {
            startActivity(Intent(activity, SelectBoardActivity::class.java))
        } else {
            if (classObj == null) {
                startActivity(Intent(activity, SelectClassActivity::class.java))
            } else {
                Constant.BoardSchoolAndClass.isRelatedQuestion = false
                Constant.BoardSchoolAndClass.isPlayEndQuiz = false
                Constant.BoardSchoolAndClass.onBackPressedEnd = true
                startActivity(Intent(this@SplashActivity, BottomNavigationActivity::class.java))
                finishAffinity()
            }
        }

    }
}
