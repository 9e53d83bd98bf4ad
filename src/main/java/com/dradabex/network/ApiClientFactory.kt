package com.dradabex.network

import android.content.Context
import android.provider.Settings
import com.dradabex.serialization.GsonProvider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Factory for creating configured Retrofit and API client instances.
 *
 * This factory provides a centralized way to create properly configured
 * Retrofit clients with timeouts, interceptors, and gson configuration.
 *
 * Usage:
 * ```kotlin
 * val factory = ApiClientFactory(context)
 * val apiClient = factory.createApiClient("http://192.168.1.100:8080")
 * ```
 */
class ApiClientFactory(private val context: Context) {

    companion object {
        private const val TIMEOUT_SECONDS = 10L
        private const val READ_TIMEOUT_SECONDS = 15L
        /**
         * Opens a parenthesis that userAgent closes after the device id.
         */
        private const val UA_PREFIX = "DradaBex-HeadUnit/1.0 (deviceId="
    }

    /**
     * Create a configured OkHttp client with timeouts and optional logging.
     */
    private fun createOkHttpClient(enableLogging: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

        // Add device ID to user agent
        val deviceId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // For ANDROID_ID "abc" this gives "DradaBex-HeadUnit/1.0 (deviceId=abc)". If getString
        // returns null, the string template writes "deviceId=null".
        val userAgent = "$UA_PREFIX$deviceId)"
        // header() replaces any existing User-Agent. This interceptor is added before logging, so
        // logged requests already show the header. The device id is read once per client, not once
        // per request.
        builder.addInterceptor { chain ->
            val original = chain.request()
            val request = original.newBuilder()
                .header("User-Agent", userAgent)
                .build()
            chain.proceed(request)
        }

        // Add logging interceptor when enabled
        if (enableLogging) {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            builder.addInterceptor(loggingInterceptor)
        }

        return builder.build()
    }

    /**
     * Create a configured Retrofit instance.
     */
    private fun createRetrofit(baseUrl: String, okHttpClient: OkHttpClient): Retrofit {
        // Uses the shared GsonProvider configuration rather than the Gson settings built in
        // ApiClient.
        val gson = GsonProvider.create()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Create a DradaBex Server API client.
     *
     * @param baseUrl The base URL of the DradaBex Server (e.g., "http://192.168.1.100:8080")
     * @param enableLogging Whether to enable HTTP request/response logging
     */
    fun createApiClient(baseUrl: String, enableLogging: Boolean = false): DradaBexServerApi {
        // Each call builds a new OkHttpClient with its own connection pool and dispatcher.
        val okHttpClient = createOkHttpClient(enableLogging)
        val retrofit = createRetrofit(baseUrl, okHttpClient)
        return retrofit.create(DradaBexServerApi::class.java)
    }
}
