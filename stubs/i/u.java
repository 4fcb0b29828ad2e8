package i;

import java.lang.annotation.Annotation;
import java.lang.reflect.*;

import retrofit2.*;
import retrofit2.converter.gson.GsonConverterFactory;

/** Stand-in for Retrofit's client. */
public class u extends CallAdapter.Factory {
    private final Retrofit retrofit;

    public u(String baseUrl) {
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(this).build();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return new CallAdapter<Object, d_2<Object>>() {
            @Override
            public Type responseType() { return getParameterUpperBound(0, (ParameterizedType) returnType); }

            @Override
            public d_2<Object> adapt(Call<Object> call) { return new d_2<Object>(call); }
        };
    }

    public <T> T b(Class<T> service) { return retrofit.create(service); }
}
