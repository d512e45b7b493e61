/*
 * Declares the two Retrofit GET endpoints, setup_hub and get_ip, each sending the hub token as the
 * hub_token query parameter.
 */
package com.app.orahome.network;

import com.app.orahome.network.models.IPModel;
import com.app.orahome.network.models.ResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OraApi {

    @GET("setup_hub")
    Call<ResponseModel<Object>> setupHub(@Query("hub_token") String hubToken);

    @GET("get_ip")
    Call<ResponseModel<IPModel>> getIP(@Query("hub_token") String hubToken);
}
