package com.priderix.model;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the current service base URL.
 */
public class ApiClient {

    private static String baseUrl = "https://society-api.example/APIServices/CustomerAndroidService.aspx/";
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(serverUrl(baseUrl))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Later getClient() calls use the new base URL.
     */
    public static void changeApiBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
    }

    /**
     * With the system property society.server set (e.g. http://127.0.0.1:8080), its scheme and
     * host replace those of the given URL and the path is kept; unset, the URL stays as written.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("society.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^[a-z]+://[^/]+", server);
    }
}
