package i;

/** Stand-in for Retrofit's Callback. */
public interface f_2<T> {
    void a(d_2<T> call, t<T> response);

    void b(d_2<T> call, Throwable throwable);
}
