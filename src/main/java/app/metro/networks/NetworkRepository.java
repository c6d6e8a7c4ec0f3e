/*
 * Builds a Retrofit client from the base URL in the application defaults, then exposes each
 * endpoint of NetworkInterface through a one-line forwarding method. Each method passes its model
 * straight through and returns the Observable unchanged. Subscribing, choosing threads and
 * disposing all remain the caller's job. getInstance builds a fresh repository, OkHttp client and
 * Retrofit instance on every call, so the base URL is read again each time.
 */
package app.metro.networks;

import android.annotation.SuppressLint;

import androidx.lifecycle.LifecycleObserver;

import app.metro.Application;
import app.metro.model.CommonRequestModel;
import app.metro.model.PremiumModel;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkRepository implements LifecycleObserver {

    /**
     * Reassigned on every getInstance call, so it holds only the most recently built repository.
     */
    private static NetworkRepository mNetworkRepository;
    /**
     * Assigned once, by setUpNetworkRepo inside the constructor; every forwarding method depends
     * on it.
     */
    private NetworkInterface mNetworkInterface;

    /**
     * Public, so callers can build a repository without going through getInstance.
     */
    public NetworkRepository() {
        setUpNetworkRepo();
    }

    /**
     * The lock covers only this build-and-assign step; no existing instance is ever returned, so a
     * changed base URL takes effect on the next call.
     */
    public static synchronized NetworkRepository getInstance() {
        mNetworkRepository = new NetworkRepository();
        return mNetworkRepository;
    }

    private void setUpNetworkRepo() {

        // Retrofit's baseUrl throws if this value is null or malformed, and also if its path does
        // not end in '/'.
        String baseUrl = Application.getInstance().defaults.getBase_url();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        // Bodies carry VPN credentials, so only request and response lines are logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // The logging interceptor is the only customisation, so OkHttp's default timeouts and
        // connection pool apply, one pool per repository.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();

        // The RxJava2 adapter lets the interface return Observables. Gson serialises the request
        // models to JSON. ResponseBody results skip Gson and reach callers unparsed.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client);

        Retrofit retrofit = retrofitBuilder.build();
        // Returns a proxy that turns each annotated interface method into an HTTP call.
        mNetworkInterface = retrofit.create(NetworkInterface.class);
    }

    /**
     * The Observable is cold: no request is sent until the caller subscribes.
     */
    @SuppressLint("CheckResult")
    public Observable<Response<ResponseBody>> getSSNode(CommonRequestModel commonRequestModel) {

        return mNetworkInterface.getSSNode(commonRequestModel);
    }

    @SuppressLint("CheckResult")
    public Observable<Response<ResponseBody>> setPremiumAPI(PremiumModel premiumModel) {

        return mNetworkInterface.setPremiumAPI(premiumModel);
    }

    @SuppressLint("CheckResult")
    public Observable<Response<ResponseBody>> claimTrailAPI(CommonRequestModel commonRequestModel) {

        return mNetworkInterface.claimTrailAPI(commonRequestModel);
    }

    @SuppressLint("CheckResult")
    public Observable<Response<ResponseBody>> testAPI(CommonRequestModel commonRequestModel) {

        return mNetworkInterface.testAPI(commonRequestModel);
    }

    @SuppressLint("CheckResult")
    public Observable<Response<ResponseBody>> disconnectCallAPI(CommonRequestModel commonRequestModel) {

        return mNetworkInterface.disconnectCallAPI(commonRequestModel);
    }

    @SuppressLint("CheckResult")
    public Observable<Response<ResponseBody>> faqsAPI(CommonRequestModel commonRequestModel) {

        return mNetworkInterface.faqsAPI(commonRequestModel);
    }


    /**
     * Forwards to the lowercase vpnuserpassAPI declared in the interface.
     */
    @SuppressLint("CheckResult")
    public Observable<Response<ResponseBody>> vpnUserPassAPI(CommonRequestModel commonRequestModel) {

        return mNetworkInterface.vpnuserpassAPI(commonRequestModel);
    }


    @SuppressLint("CheckResult")
    public Observable<Response<ResponseBody>> successConnectCallAPI(CommonRequestModel commonRequestModel) {

        return mNetworkInterface.successConnectCallAPI(commonRequestModel);
    }

    @SuppressLint("CheckResult")
    public Observable<Response<ResponseBody>> failedConnectCallAPI(CommonRequestModel commonRequestModel) {

        return mNetworkInterface.failedConnectCallAPI(commonRequestModel);
    }

    /**
     * Forwards to getInit; the repository adds the API suffix.
     */
    @SuppressLint("CheckResult")
    public Observable<Response<ResponseBody>> getInitAPI(CommonRequestModel commonRequestModel) {

        return mNetworkInterface.getInit(commonRequestModel);
    }

    @SuppressLint("CheckResult")
    public Observable<Response<ResponseBody>> keepAliveCallAPI(CommonRequestModel commonRequestModel) {

        return mNetworkInterface.keepAliveCallAPI(commonRequestModel);
    }

    @SuppressLint("CheckResult")
    public Observable<Response<ResponseBody>> getTTRecharge(CommonRequestModel commonRequestModel) {

        return mNetworkInterface.getTTRecharge(commonRequestModel);
    }

    @SuppressLint("CheckResult")
    public Observable<Response<ResponseBody>> standardVPNUserPassAPI(CommonRequestModel commonRequestModel) {

        return mNetworkInterface.standardVPNUserPassAPI(commonRequestModel);
    }

    @SuppressLint("CheckResult")
    public Observable<Response<ResponseBody>> rewardedVPNUserPassAPI(CommonRequestModel commonRequestModel) {

        return mNetworkInterface.rewardedVPNUserPassAPI(commonRequestModel);
    }
}
