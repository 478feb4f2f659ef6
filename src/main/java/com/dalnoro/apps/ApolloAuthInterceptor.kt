package com.dalnoro.apps

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the GraphQL server's auth header to every Apollo call of MainActivity's bridge: the same
 * bearer key (R.string.graphqlJWT) that the cache server calls send.
 */
class ApolloAuthInterceptor(private val context: MainActivity) : Interceptor {
    /**
     * The key is read from resources on each call. header() replaces any Authorization value the
     * request already has.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer " + context.getString(R.string.graphqlJWT))
            .build()
        return chain.proceed(request)
    }
}
