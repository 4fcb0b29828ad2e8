package com.az.livevideochat.network;

import com.az.livevideochat.model.login.MainLogin;

import i.d_2;
import retrofit2.http.*;

public interface ApiService {

    @FormUrlEncoded
    @POST("findStranger")
    d_2<MainLogin> findStranger(@Field("token") String token);

    @FormUrlEncoded
    @POST("logout")
    d_2<MainLogin> logout(@Field("token") String token);
}
