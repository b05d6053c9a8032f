package app.network

import app.config2.ServerEnvironment
import app.schedulers.HeaderInterceptor
import app.util.GsonHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's Retrofit instances over one OkHttp client that carries HeaderInterceptor. The
 * base URL is the code's host mapped by ServerEnvironment, read when an instance is first built.
 */
object RetrofitProvider {

    private const val HOST = "https://api.service.example"

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    private val primary: Retrofit by lazy { build() }

    private val secondary: Retrofit by lazy { build() }

    fun primaryRetrofit(): Retrofit = primary

    fun secondaryRetrofit(): Retrofit = secondary

    private fun build(): Retrofit = Retrofit.Builder()
        .baseUrl(ServerEnvironment.toEnvUrl(HOST) + "/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonHolder.gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
}
