/*
 * Declares the server endpoints as a Retrofit service interface. Each method POSTs its model as
 * the request body and returns an RxJava Observable of the raw HTTP response, so callers read the
 * status code and body themselves. NetworkRepository builds the implementation with
 * Retrofit.create and forwards each of its calls here. Every method except getSSNode posts to one
 * shared path, so the server can tell those calls apart only by their body.
 */
package app.metro.networks;

import app.metro.model.CommonRequestModel;
import app.metro.model.PremiumModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetworkInterface {
    /**
     * A leading slash makes Retrofit resolve this path against the host root, discarding any path
     * segment in the base URL. Nothing is sent until the Observable is subscribed, and each
     * subscription sends a new request.
     */
    @POST("/getSSNode")
    Observable<Response<ResponseBody>> getSSNode(@Body CommonRequestModel body);

    /**
     * This is the only endpoint whose body is a PremiumModel; the others take a
     * CommonRequestModel.
     */
    @POST("/generateThisRandomAlphanumaricStringEverytime")
    Observable<Response<ResponseBody>> setPremiumAPI(@Body PremiumModel body);

    /**
     * Because the result type is Response, non-2xx replies arrive through onNext; only transport
     * failures reach onError.
     */
    @POST("/generateThisRandomAlphanumaricStringEverytime")
    Observable<Response<ResponseBody>> claimTrailAPI(@Body CommonRequestModel body);

    @POST("/generateThisRandomAlphanumaricStringEverytime")
    Observable<Response<ResponseBody>> testAPI(@Body CommonRequestModel body);

    @POST("/generateThisRandomAlphanumaricStringEverytime")
    Observable<Response<ResponseBody>> disconnectCallAPI(@Body CommonRequestModel body);

    @POST("/generateThisRandomAlphanumaricStringEverytime")
    Observable<Response<ResponseBody>> faqsAPI(@Body CommonRequestModel body);

    /**
     * The repository exposes this method as vpnUserPassAPI.
     */
    @POST("/generateThisRandomAlphanumaricStringEverytime")
    Observable<Response<ResponseBody>> vpnuserpassAPI(@Body CommonRequestModel body);

    @POST("/generateThisRandomAlphanumaricStringEverytime")
    Observable<Response<ResponseBody>> failedConnectCallAPI(@Body CommonRequestModel body);

    @POST("/generateThisRandomAlphanumaricStringEverytime")
    Observable<Response<ResponseBody>> successConnectCallAPI(@Body CommonRequestModel body);

    /**
     * The repository exposes this method as getInitAPI.
     */
    @POST("/generateThisRandomAlphanumaricStringEverytime")
    Observable<Response<ResponseBody>> getInit(@Body CommonRequestModel body);

    @POST("/generateThisRandomAlphanumaricStringEverytime")
    Observable<Response<ResponseBody>> keepAliveCallAPI(@Body CommonRequestModel body);

    @POST("/generateThisRandomAlphanumaricStringEverytime")
    Observable<Response<ResponseBody>> getTTRecharge(@Body CommonRequestModel body);

    @POST("/generateThisRandomAlphanumaricStringEverytime")
    Observable<Response<ResponseBody>> standardVPNUserPassAPI(@Body CommonRequestModel body);

    @POST("/generateThisRandomAlphanumaricStringEverytime")
    Observable<Response<ResponseBody>> rewardedVPNUserPassAPI(@Body CommonRequestModel body);


}
