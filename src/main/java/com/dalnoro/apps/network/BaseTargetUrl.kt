package com.dalnoro.apps.network

/**
 * Base URL of the service a Retrofit interface talks to; RetrofitBuilder reads it from the class.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseTargetUrl(val url: String)
