/*
 * Loads the warehouse list from the remote source and exposes it, an error text and a loading flag
 * as LiveData. getWarehouses launches a coroutine that only enqueues a Retrofit Call, so the
 * result arrives later in the Callback. A 200 body is parsed into WarehouseList, and other
 * outcomes become "Error : ..." strings through setError. Exceptions thrown inside the coroutine
 * go to ApiExceptionHandler.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import app.consignment.WarehouseList
import app.orders.repository.RemoteCityDataSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// For API Data
class ApiViewModel(val repository: RemoteCityDataSource) : ViewModel() {

    /**
     * The setter is private, but the MutableLiveData object is public; warehouseList is the same
     * object, typed read-only.
     */
    var mutableWarehouses = MutableLiveData<WarehouseList>()
        private set
    val warehouseList: LiveData<WarehouseList> = mutableWarehouses

    private var job: Job? = null
    /**
     * Uncaught exceptions in the launched coroutine are posted to errorMessage, and loading is cleared.
     */
    private val exceptionHandler = ApiExceptionHandler(this)

    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    fun getWarehouses() {

        try {
            // Setting value asserts the main thread, so getWarehouses must be called there.
            loading.value = true
            // Each call builds a fresh scope and overwrites job, so onCleared cancels only the
            // latest launch, and that coroutine ends as soon as enqueue returns.
            job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val cities = repository.fetchCities()
                // If fetchCities returns null, nothing is enqueued and no path here clears
                // loading.
                cities?.enqueue(object : Callback<JsonArray> {
                    // These handlers assign LiveData with value, so they must be delivered on the
                    // main thread.
                    override fun onResponse(call: Call<JsonArray>, response: Response<JsonArray>) {

                        if (response.isSuccessful) {
                            if (response.body() != null) {

                                if (response.code() == HTTP_OK) {
                                    // Gson maps the JsonArray body onto WarehouseList, and control
                                    // then reaches the shared loading reset at the end.
                                    mutableWarehouses.value = Gson().fromJson(response.body(), WarehouseList::class.java)
                                } else if (response.code() == HTTP_BAD_REQUEST) {

                                    val errorMessage = "Error : " + response.message() + " "  // TODO: Make Sure Error is correctly parsed
                                    setError(errorMessage)
                                } else {
                                    // Other successful codes, such as 201, clear loading and
                                    // return with neither data nor an error.
                                    loading.value = false
                                    return
                                }

                            } else {
                                val errorMessage = "Error : " + "Unknown Error Occurred"
                                setError(errorMessage)
                            }
                        } else {

                            // Get the fucking code out of fucking hidden errorBody()
                            try {
                                // 500 and 404 get fixed texts, 400 shows the status message.
                                // Other codes show the raw error body.
                                val errorMessage = when (response.code()) {
                                    HTTP_INTERNAL_ERROR -> "Internal Server Error"
                                    HTTP_NOT_FOUND -> "Not Found"
                                    HTTP_BAD_REQUEST -> response.message()
                                    else -> {
                                        var errorIs = (response.errorBody()!!.string())
                                        // Replace connection failure texts with a generic message
                                        if (errorIs.contains("Failed") or errorIs.contains("Object") or errorIs.contains("object")) {
                                            // For example, a body "Failed to connect" ends up as
                                            // "Error : Failed to connect. ". All three checks run,
                                            // because or does not short-circuit.
                                            errorIs = "Failed to connect."
                                        }
                                        errorIs
                                    }
                                }

                                // setError and the next line already clear loading, so the return
                                // skips the shared reset.
                                setError("Error : $errorMessage ")
                                loading.value = false
                                return
                            } catch (t: IOException) {
                                // An error body whose string() read throws is reported with the
                                // exception's message, and loading is then reset below.
                                t.printStackTrace()
                                setError("Error : " + t.message + " ")
                            }

                        }
                        loading.value = false
                    }

                    // Called when no HTTP response is obtained, such as on a network error; a
                    // message containing "Failed" becomes the fixed connect text.
                    override fun onFailure(call: Call<JsonArray>, t: Throwable) {

                        // Falls back to the throwable's text when it carries no message.
                        val errorMessage = t.message ?: t.toString()

                        // Replace connection failure texts with a generic message
                        val cleanErrorMessage =
                            if (errorMessage.contains("Failed") or errorMessage.contains("Object") or errorMessage.contains("object")) {
                                "Failed to connect with Rider Server. Try Again"
                            } else {
                                errorMessage
                            }

                        loading.value = false
                        setError("Error : $cleanErrorMessage ")
                    }
                })
            }
        } catch (e: Exception) {
            // This catch only sees what is thrown synchronously here, such as from setting loading
            // or from launch. Failures inside the coroutine go to exceptionHandler.
            e.printStackTrace()
            e.printStackTrace()
            setError(Unit.toString())
            loading.value = false
        }

    }

    /**
     * Uses value, so callers must be on the main thread; because it clears loading, error paths
     * that call it need no separate reset.
     */
    private fun setError(s: String) {
        this.errorMessage.value = s
        loading.value = false
    }

    companion object {
        const val HTTP_OK = 200
        const val HTTP_INTERNAL_ERROR = 500
        const val HTTP_NOT_FOUND = 404
        const val HTTP_BAD_REQUEST = 400
    }

    private inner class ApiExceptionHandler(private val vm: ApiViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // localizedMessage can be null, which yields "Exception handled: null". postValue is
            // used because this can run off the main thread.
            val error = "Exception handled: " + exception.localizedMessage
            vm.errorMessage.postValue(error)
            vm.loading.postValue(false)
        }
    }
}
