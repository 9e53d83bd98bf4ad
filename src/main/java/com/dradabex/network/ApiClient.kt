/*
 * Builds Retrofit clients for DradaBexServerApi. create wraps createRetrofit, and each call builds
 * a fresh OkHttpClient and Gson with the fixed timeouts below.
 */
package com.dradabex.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds a DradaBexServerApi with its own Gson and longer timeouts (10 s connect, 30 s read and write)
 * than ApiClientFactory.
 */
object ApiClient {
    /**
     * The values are in seconds and are applied with TimeUnit.SECONDS.
     */
    private const val CONNECT_TIMEOUT = 10L // seconds
    private const val READ_TIMEOUT = 30L // seconds
    private const val WRITE_TIMEOUT = 30L // seconds

    fun create(baseUrl: String, enableLogging: Boolean = false): DradaBexServerApi {
        return createRetrofit(baseUrl, enableLogging).create(DradaBexServerApi::class.java)
    }

    fun createRetrofit(baseUrl: String, enableLogging: Boolean = false): Retrofit {
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)

        if (enableLogging) {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // BODY logs full request and response headers and bodies.
                level = HttpLoggingInterceptor.Level.BODY
            }
            clientBuilder.addInterceptor(loggingInterceptor)
        }

        // The quoted 'Z' is a literal character, not a zone pattern. Lenient mode accepts
        // malformed JSON that strict parsing would reject.
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .setLenient()
            .create()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
