package unnamed

import com.zenvovia.happy.look.net.NetService
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The Retrofit setup of the app's NetService (the application component builds it with this). */
object NetServiceFactory {
    @JvmStatic
    fun retrofit(client: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(JsonCodec.gson()))
        .build()

    /**
     * The NetService of retrofit, wrapped so that every suspend call answers an HttpResponse:
     * business errors keep their code, failures become code -1 or the HTTP status.
     */
    @JvmStatic
    fun service(retrofit: Retrofit): NetService {
        val service = retrofit.create(NetService::class.java)
        return Proxy.newProxyInstance(
            NetService::class.java.classLoader,
            arrayOf(NetService::class.java),
            ResponseWrappingHandler(Proxy.getInvocationHandler(service))
        ) as NetService
    }
}
