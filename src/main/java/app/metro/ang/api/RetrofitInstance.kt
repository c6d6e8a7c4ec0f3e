/*
 * Builds a single lazily created Retrofit client with BASIC logging and Gson conversion, then
 * exposes the API implementation created from it.
 */
package app.metro.ang.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitInstance {
    companion object {
        private val retrofitServerConnect by lazy {
            val logging = HttpLoggingInterceptor()
            // Request and response lines only; bodies carry user credentials
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC)

            val client = OkHttpClient.Builder().addInterceptor(logging).build()
            Retrofit.Builder()
                .baseUrl("https://backend.example:33545/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        }

        /**
         * Built on first access, and that first access is also what builds the Retrofit client
         * above.
         */
        val serverApi: API by lazy {
            retrofitServerConnect.create(API::class.java)
        }
    }
}
