package unnamed;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * Builds the application component's network bindings by id: 0 the OkHttpClient, 1 the Retrofit
 * on it, 2 the NetService. The NetService answers every suspend call with an HttpResponse, failures
 * included (ResponseWrappingHandler).
 */
public final class StateInitializer implements Provider<Object> {
    public final int id;
    /** Always 0: every binding lives in the one application component. */
    public final int scope;

    public StateInitializer(int id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    @Override
    public Object get() {
        MultiStateHolder component = EntryPointResolver.component();
        switch (id) {
            case 0:
                // Headers and the server first, then the session check, which may retry with a
                // renewed session; the log sees what went out last.
                return new OkHttpClient.Builder()
                        .addInterceptor(new MyPlusInterceptor())
                        .addInterceptor(new TokenRefreshInterceptor())
                        .addInterceptor(new HttpLoggingInterceptor(NetLogKt.setLog()).setLevel(HttpLoggingInterceptor.Level.BODY))
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .build();
            case 1:
                return NetServiceFactory.retrofit((OkHttpClient) component.stateFirst.get(), ServerEnvManager.getBaseUrl());
            default:
                return NetServiceFactory.service((Retrofit) component.stateSecond.get());
        }
    }
}
