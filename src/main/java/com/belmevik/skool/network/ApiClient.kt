package com.belmevik.skool.network

import com.belmevik.skool.ServerConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds Retrofit instances for the app's backend at [ServerConfig.BASE_URL].
 */
object ApiClient {

    /**
     * One shared client, so every Retrofit built here shares its connection pool and threads.
     */
    private val baseClient: OkHttpClient by lazy {
        // Connect, read and write each time out after 30 seconds, and every client derived from
        // this one inherits these limits.
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * A Retrofit whose requests accept JSON and, when [token] is not empty, carry
     * "Authorization: Bearer <token>". The base URL is read on every call, so a changed
     * ServerConfig.BASE_URL applies to the next request.
     */
    fun getwithToken(token: String): Retrofit {
        // newBuilder shares baseClient's pool and dispatcher, but the interceptor belongs to this
        // copy alone, so tokens never mix between clients.
        val client = baseClient.newBuilder()
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                    .header("Accept", "application/json")
                // An empty token sends no Authorization header at all, rather than "Bearer " with
                // nothing after it.
                if (token.isNotEmpty()) {
                    builder.header("Authorization", "Bearer $token")
                }
                chain.proceed(builder.build())
            }
            .build()
        // Retrofit needs a base URL that ends with a slash.
        val baseUrl = ServerConfig.BASE_URL.let { if (it.endsWith("/")) it else "$it/" }
        // A new Retrofit on every call; callers create their service from it each time.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
