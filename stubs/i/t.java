package i;

import retrofit2.Response;

/** Stand-in for Retrofit's Response. */
public class t<T> {
    private final Response<T> response;

    t(Response<T> response) { this.response = response; }

    public T a() { return response.body(); }
}
