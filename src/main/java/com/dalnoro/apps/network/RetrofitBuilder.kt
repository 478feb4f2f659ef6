package com.dalnoro.apps.network

import androidx.core.content.ContextCompat
import com.dalnoro.apps.R
import com.dalnoro.apps.common.ContextEnv
import com.dalnoro.apps.data.api.AuthApi
import com.dalnoro.apps.service.TimeService
import com.dalnoro.apps.service.UserService
import com.google.gson.JsonParser
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit clients for the native API interfaces from their @BaseTargetUrl. A service host
 * https://<sub>.concert-app.example/<path> is reached at <nativeApiURL>/<sub>/<path>.
 * Answers arrive on the main thread.
 */
object RetrofitBuilder {

    /**
     * The leading dot means only subdomains match, and the bare domain keeps its own host.
     */
    private const val SERVICE_HOST_SUFFIX = ".concert-app.example"

    /**
     * Hosts without the suffix are returned unchanged. For example, host "ticket" plus the suffix
     * with path "/api/" becomes nativeApiURL + "/ticket/api/". Only the path is kept. toHttpUrl
     * throws IllegalArgumentException on a string that is not an http or https URL.
     */
    fun resolveUrl(url: String): String {
        val httpUrl = url.toHttpUrl()
        if (!httpUrl.host.endsWith(SERVICE_HOST_SUFFIX)) return url
        return nativeApiUrl() + "/" + httpUrl.host.removeSuffix(SERVICE_HOST_SUFFIX) + httpUrl.encodedPath
    }

    /** Without a user token; the auth server also gets the app's client credentials. */
    fun createClient(cls: Class<*>): Retrofit =
        createRetrofit(cls, createOkHttpClient(auth = false, clientCredentials = cls == AuthApi::class.java))

    /** With the signed-in user's bearer token. */
    fun createClientAuth(cls: Class<*>): Retrofit = createRetrofit(cls, createOkHttpClient(auth = true))

    /**
     * Retrofit requires a base URL that ends in "/", hence the slash on the fallback. An annotated
     * URL's path needs one too.
     */
    fun createRetrofit(cls: Class<*>, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(resolveUrl(cls.getAnnotation(BaseTargetUrl::class.java)?.url ?: (nativeApiUrl() + "/")))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(ContextCompat.getMainExecutor(ContextEnv.instance.context))
            .build()

    /**
     * Runs before serverDateInterceptor. With auth false, the user token is never sent.
     */
    fun createOkHttpClient(auth: Boolean, clientCredentials: Boolean = false): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                val accessToken = UserService.getAccessToken()
                // A blank or missing token falls through to the client credentials branch, which
                // only the AuthApi client enables.
                if (auth && !accessToken.isNullOrBlank()) {
                    request.header("Authorization", "Bearer $accessToken")
                } else if (clientCredentials) {
                    request.header("Authorization", ContextEnv.instance.context.getString(R.string.auth_basic))
                }
                chain.proceed(request.build())
            }
            .addInterceptor(serverDateInterceptor)
            .build()

    /**
     * Takes the server clock from each answer's Date header and hands it on to the models, whose
     * headerDate field carries it, by adding it to a JSON object answer or to each object of a
     * JSON array answer.
     */
    private val serverDateInterceptor = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        val date = response.header("Date")
        val body = response.body
        // An answer that is not JSON, has no body or has no Date passes through untouched, and the
        // server date is not set.
        if (date == null || body == null || body.contentType()?.subtype != "json") {
            return@Interceptor response
        }
        TimeService.shared.setServerDate(date)
        // string() consumes the body, so a new body must replace it below.
        val text = body.string()
        // Unparsable text yields null, and the original text is passed on unchanged.
        val json = runCatching { JsonParser.parseString(text) }.getOrNull()
        val objects = if (json?.isJsonArray == true) json.asJsonArray.toList() else listOfNotNull(json)
        // A headerDate already present in the answer is kept.
        objects.filter { it.isJsonObject && !it.asJsonObject.has("headerDate") }
            .forEach { it.asJsonObject.addProperty("headerDate", date) }
        // Parsed JSON is re-serialized, so the answer's layout may change, though not its values.
        response.newBuilder().body((json?.toString() ?: text).toResponseBody(body.contentType())).build()
    }

    private fun nativeApiUrl(): String = ContextEnv.instance.context.getString(R.string.nativeApiURL)
}
