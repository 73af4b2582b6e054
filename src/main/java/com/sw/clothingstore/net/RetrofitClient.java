package com.sw.clothingstore.net;

import com.sw.clothingstore.constant.NetConstant;

import java.util.Objects;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端：NetConstant 的三个地址各对应一个 ApiService
 */
public class RetrofitClient {

    /**
     * Java system property holding a server origin such as http://127.0.0.1:8080. When set, it
     * replaces the https://api.example origin of NetConstant's URLs; when absent they stay as they
     * are.
     */
    public static final String SERVER_PROPERTY = "clothingstore.server";
    private static final String DEFAULT_ORIGIN = "https://api.example";

    private static RetrofitClient sInstance;

    /**
     * The property value these clients were built with.
     */
    private final String mServer;
    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private final ApiService mApi;
    private final ApiService mNewApi;
    private final ApiService mUploadApi;
    private final HttpService mHttpService;

    private RetrofitClient(String server) {
        mServer = server;
        mApi = create(NetConstant.BASE_URL).create(ApiService.class);
        mNewApi = create(NetConstant.BASE_URL_NEW).create(ApiService.class);
        mUploadApi = create(NetConstant.BASE_UPLOAD_URL).create(ApiService.class);
        mHttpService = create(NetConstant.BASE_URL).create(HttpService.class);
    }

    /**
     * The clients are built again when the server property has changed since the last build.
     */
    public static synchronized RetrofitClient getInstance() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (sInstance == null || !Objects.equals(sInstance.mServer, server)) {
            sInstance = new RetrofitClient(server);
        }
        return sInstance;
    }

    private Retrofit create(String baseUrl) {
        if (mServer != null && !mServer.isEmpty()) {
            baseUrl = baseUrl.replace(DEFAULT_ORIGIN, mServer);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 接口地址 NetConstant.BASE_URL
     */
    public ApiService getApi() {
        return mApi;
    }

    /**
     * 接口地址 NetConstant.BASE_URL_NEW
     */
    public ApiService getNewApi() {
        return mNewApi;
    }

    /**
     * 上传地址 NetConstant.BASE_UPLOAD_URL
     */
    public ApiService getUploadApi() {
        return mUploadApi;
    }

    /**
     * HttpManager 使用的旧接口，地址 NetConstant.BASE_URL
     */
    HttpService getHttpService() {
        return mHttpService;
    }
}
