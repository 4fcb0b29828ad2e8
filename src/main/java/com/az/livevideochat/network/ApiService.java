/*
 * Retrofit endpoints that POST the token form-encoded and parse each reply as MainLogin.
 */
package com.az.livevideochat.network;

import com.az.livevideochat.model.login.MainLogin;

import retrofit2.Call;
import retrofit2.http.*;

public interface ApiService {

    @FormUrlEncoded
    @POST("findStranger")
    Call<MainLogin> findStranger(@Field("token") String token);

    @FormUrlEncoded
    @POST("logout")
    Call<MainLogin> logout(@Field("token") String token);
}
