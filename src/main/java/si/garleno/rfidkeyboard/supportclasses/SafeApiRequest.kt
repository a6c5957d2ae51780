/*
 * Runs a suspending Retrofit call and returns its body if the status is a success; otherwise it
 * throws ApiException, with the numeric HTTP code as its message.
 */
package si.garleno.rfidkeyboard.supportclasses

import retrofit2.Response

//USED FOR ALL API CALLS - CHECKS OR SUCCESS
abstract class SafeApiRequest {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> apiRequest(call: suspend () -> Response<T>): T {
        val response = call.invoke()
        if (response.isSuccessful) {
            return response.body() as T
        } else {
            throw ApiException(response.code().toString())
        }
    }
}
