package com.dalnoro.apps.network

/**
 * Result of one API call: data on SUCCESS; on ERROR a message ("backendError" for an HTTP error
 * answer, "unknownError" when no answer came) and the error body or cause as resourceError.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val resourceError: String? = null
) {
    /**
     * A new Resource is LOADING until its answer arrives.
     */
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        /**
         * data may be null, for example when a successful answer has no body.
         */
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String, resourceError: String?): Resource<T> =
            Resource(Status.ERROR, null, message, resourceError)

        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}
