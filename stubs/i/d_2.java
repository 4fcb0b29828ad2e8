package i;

import android.os.*;

import retrofit2.*;

/** Stand-in for Retrofit's Call. */
public class d_2<T> implements Callback<T>, Runnable {
    private final Call<T> call;
    private f_2<T> callback;
    private Response<T> response;
    private Throwable throwable;

    d_2(Call<T> call) { this.call = call; }

    public void u(f_2<T> callback) {
        this.callback = callback;
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<T> c, Response<T> response) {
        this.response = response;
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void onFailure(Call<T> c, Throwable throwable) {
        this.throwable = throwable;
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (response != null) {
            callback.a(this, new t<T>(response));
        } else {
            callback.b(this, throwable);
        }
    }
}
