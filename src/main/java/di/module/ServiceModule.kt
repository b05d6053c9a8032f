/*
 * Builds Retrofit API interfaces: two Retrofit instances come from RetrofitProvider, and each API
 * provider calls create on whichever Retrofit it is given, so the caller decides which
 * configuration backs each API.
 */
package di.module

import retrofit2.Retrofit

import app.network.RetrofitProvider

import app.api2.AiChatApi
import app.api2.AwesomeApi
import app.api2.ContentApi
import app.api2.DispatchApi
import app.api2.PaymentApi
import app.api2.UserApi

object ServiceModule {
    fun provideRetrofit(): Retrofit = RetrofitProvider.primaryRetrofit()

    /**
     * Any API provider below can be given this secondary instance instead of the primary one.
     */
    fun provideSecondRetrofit(): Retrofit = RetrofitProvider.secondaryRetrofit()

    fun provideAiChatApi(retrofit: Retrofit): AiChatApi = retrofit.create(AiChatApi::class.java)

    fun provideAwesomeApi(retrofit: Retrofit): AwesomeApi = retrofit.create(AwesomeApi::class.java)

    fun provideContentApi(retrofit: Retrofit): ContentApi = retrofit.create(ContentApi::class.java)

    fun provideDispatchApi(retrofit: Retrofit): DispatchApi = retrofit.create(DispatchApi::class.java)

    fun providePaymentApi(retrofit: Retrofit): PaymentApi = retrofit.create(PaymentApi::class.java)

    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)
}
