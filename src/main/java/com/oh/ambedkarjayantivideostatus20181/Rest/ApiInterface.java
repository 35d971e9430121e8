package com.oh.ambedkarjayantivideostatus20181.Rest;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's video API.
 */
public interface ApiInterface {

    /**
     * A relative path resolved against the base URL. Both query values are appended as given.
     */
    @GET("videos")
    Call<JsonObject> getVdo(@Query("category") String category, @Query("api_key") String apiKey);
}
