package unnamed

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/** Where the HTTP log goes: logcat, tag "OkHttp". */
fun setLog(): HttpLoggingInterceptor.Logger = HttpLoggingInterceptor.Logger { message -> Log.d("OkHttp", message) }
