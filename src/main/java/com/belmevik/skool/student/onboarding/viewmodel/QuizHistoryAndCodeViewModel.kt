package com.belmevik.skool.student.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belmevik.skool.network.ResultWrapper
import com.belmevik.skool.student.onboarding.model.QuizByCodeResponse
import com.belmevik.skool.student.onboarding.repository.QuizHistoryAndCodeRepository
import com.belmevik.skool.utils.UserViewModel
import kotlinx.coroutines.launch

/**
 * Looks up a quiz by its share code. The reply, found (status_code 200) or not (404 with a
 * message), goes to [shareCodeQuiz].
 */
class QuizHistoryAndCodeViewModel : UserViewModel() {
    private val _shareCodeQuiz = MutableLiveData<QuizByCodeResponse>()

    val shareCodeQuiz: LiveData<QuizByCodeResponse>
        get() = _shareCodeQuiz

    /**
     * Not a suspend function: the splash calls it from a dynamic-link success listener.
     * [flag] is true when the code came from a shared link.
     */
    fun getQuizByCode(token: String, code: String, flag: Boolean) {
        // Runs in scopeSuperVisor, so a failed lookup does not cancel the view model's other
        // calls. Both scopes end when the view model is cleared.
        viewModelScope.launch {
            scopeSuperVisor.launch {
                when (val response =
                    QuizHistoryAndCodeRepository.instance().getQuizByCode(token, code, flag)) {
                    is ResultWrapper.NetworkError -> showNetworkError(response)
                    is ResultWrapper.GenericError -> showGenericError(response)
                    is ResultWrapper.Success -> _shareCodeQuiz.postValue(response.value)
                }
            }
        }
    }
}
