package com.belmevik.skool.common

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.belmevik.skool.activity.ForceUpdateAppActivity
import com.belmevik.skool.network.ErrorResponse
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.staticmasterdata.BaseResponse
import com.belmevik.skool.token.Constant
import com.belmevik.skool.utils.Utils

/**
 * Base of the app's screens: the forced-update check and the error toast.
 */
open class BaseActivity : AppCompatActivity() {
    val activity: BaseActivity
        get() = this

    /**
     * The splash's rule on the stored config: a server code at updateApp[1] above this build's forces the update.
     */
    fun checkAppVersion() {
        val config = AppPreferenceManager.getInstanced(this)
            .getObject(Constant.AppPreference.GLOBAL_CONFIG_RESPONSE, BaseResponse::class.java) as? BaseResponse
        // A missing config, reply or second entry skips the check. updateApp[0] is not read here.
        val secondCode = config?.response?.updateApp?.getOrNull(1)?.app_version_code ?: return
        if (secondCode > AndroidUtils.getCurrentVersionCode()) {
            startActivity(Intent(this, ForceUpdateAppActivity::class.java))
            // Finishing means Back cannot skip past the update message to this screen.
            finish()
        }
    }

    fun handleError(error: ErrorResponse) {
        // A null message falls back to the generic text.
        Utils.showToast(this, error.message ?: "Something went wrong")
    }
}
