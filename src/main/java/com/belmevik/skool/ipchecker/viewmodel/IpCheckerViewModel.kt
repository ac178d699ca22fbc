package com.belmevik.skool.ipchecker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belmevik.skool.ipchecker.model.ConsentRequest
import com.belmevik.skool.ipchecker.model.IpCheckRequest
import com.belmevik.skool.ipchecker.model.IpCheckerResponse
import com.belmevik.skool.ipchecker.repository.IpCheckerRepository
import com.belmevik.skool.network.ResultWrapper
import com.belmevik.skool.utils.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

/**
 * Checks the device's IP address and detected country with the server, and reports consent
 * changes. A refused check (e.g. 400 for an invalid address) goes to errorResponse; a reply,
 * including a blocked country (status_code 403), goes to [ipCheckerResponse].
 */
class IpCheckerViewModel : UserViewModel() {
    private val _ipCheckerResponse = MutableLiveData<IpCheckerResponse>()

    val ipCheckerResponse: LiveData<IpCheckerResponse>
        get() = _ipCheckerResponse

    fun checkIp(token: String, countryCode: String) {
        viewModelScope.launch {
            scopeSuperVisor.launch {
                // Enumerating network interfaces blocks, so it runs on IO and not on the launching
                // thread.
                val ip = withContext(Dispatchers.IO) { deviceIpAddress() }
                val request = IpCheckRequest(ip, countryCode)
                // Only a successful reply is posted. NetworkError and GenericError go through the
                // shared error handlers, so observers of ipCheckerResponse never see failures.
                when (val response = IpCheckerRepository.instance().checkIp(token, request)) {
                    is ResultWrapper.NetworkError -> showNetworkError(response)
                    is ResultWrapper.GenericError -> showGenericError(response)
                    is ResultWrapper.Success -> _ipCheckerResponse.postValue(response.value)
                }
            }
        }
    }

    /**
     * Sends the user's consent choice; nothing is posted on success.
     */
    suspend fun updateConsentStatus(token: String?, request: ConsentRequest) {
        viewModelScope.launch {
            scopeSuperVisor.launch {
                // A null token becomes empty, and ApiClient then sends the request without an
                // Authorization header.
                when (val response =
                    IpCheckerRepository.instance().updateConsentStatus(token.orEmpty(), request)) {
                    is ResultWrapper.NetworkError -> showNetworkError(response)
                    is ResultWrapper.GenericError -> showGenericError(response)
                    is ResultWrapper.Success -> {}
                }
            }
        }
    }

    /**
     * The first non-loopback IPv4 address of an interface that is up, else the loopback address.
     */
    private fun deviceIpAddress(): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            if (interfaces != null) {
                for (networkInterface in Collections.list(interfaces)) {
                    // Interfaces that are down or loopback are skipped. Order follows the system's
                    // enumeration, so when several interfaces are up, the first one listed wins.
                    if (!networkInterface.isUp || networkInterface.isLoopback) continue
                    for (address in Collections.list(networkInterface.inetAddresses)) {
                        // IPv6 addresses are passed over; only an IPv4 address is reported.
                        if (address is Inet4Address && !address.isLoopbackAddress) {
                            address.hostAddress?.let { return it }
                        }
                    }
                }
            }
        } catch (e: SocketException) {
            // No interface list: fall back to the loopback address.
        }
        return InetAddress.getLoopbackAddress().hostAddress ?: "127.0.0.1"
    }
}
