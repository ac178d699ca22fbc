package com.belmevik.skool.staticmasterdata

import androidx.lifecycle.viewModelScope
import com.belmevik.skool.AddUnit
import com.belmevik.skool.network.ResultWrapper
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.token.Constant
import com.belmevik.skool.utils.Logger
import com.belmevik.skool.utils.UserViewModel
import kotlinx.coroutines.launch
import java.lang.reflect.Modifier

/**
 * Loads the ad unit list: stores the reply and sets each named AddUnit field to its unit id.
 * Every failure ends as a message on errorMessage.
 */
class AddListViewModel : UserViewModel() {

    suspend fun getAddList(token: String, prefs: AppPreferenceManager) {
        viewModelScope.launch {
            scopeSuperVisor.launch {
                when (val response = AddListRepository.instance().getAddList(token)) {
                    is ResultWrapper.NetworkError -> showNetworkError(response)
                    is ResultWrapper.GenericError ->
                        _errorMessage.postValue(response.error?.message ?: GENERIC_ERROR_MESSAGE)
                    is ResultWrapper.Success -> {
                        val addList = response.value
                        // A null statusCode counts as success; only an explicit value other than
                        // 200 is an error.
                        if (addList.statusCode != null && addList.statusCode != 200) {
                            _errorMessage.postValue(addList.message ?: GENERIC_ERROR_MESSAGE)
                        } else {
                            // The whole reply is saved before any field is set, so names that
                            // match no field are still kept in the stored copy.
                            prefs.putObject(Constant.AppPreference.ADS_LIST_RESPONSE, addList)
                            // Entries apply in list order, so with a duplicate name the last value
                            // wins.
                            addList.response?.forEach { setAddUnit(it.name, it.value) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the AddUnit property [name] through its static backing field. A name that is not a
     * settable String property of AddUnit (unknown, or a val) is skipped.
     */
    private fun setAddUnit(name: String?, value: String?) {
        // A null or empty name, or a null value, is skipped; an empty value is still written.
        if (name.isNullOrEmpty() || value == null) return
        try {
            val field = AddUnit::class.java.getDeclaredField(name)
            val modifiers = field.modifiers
            // Only a static, non-final String field is written. set(null, …) needs a static field,
            // and a final one cannot be changed this way.
            if (field.type != String::class.java || !Modifier.isStatic(modifiers) ||
                Modifier.isFinal(modifiers)
            ) {
                return
            }
            // The field may be private, so reflective access is opened first.
            field.isAccessible = true
            field.set(null, value)
        } catch (e: NoSuchFieldException) {
            // Not an ad slot of this app version.
        } catch (e: Exception) {
            // Other failures are logged and skipped, so one bad entry does not stop the rest of
            // the list.
            Logger.e(TAG, "Cannot set ad unit $name: ${e.message}")
        }
    }

    companion object {
        private const val TAG = "AddListViewModel"
    }
}
