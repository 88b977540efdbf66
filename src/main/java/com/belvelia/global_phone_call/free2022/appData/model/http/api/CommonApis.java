/*
 * Defines the backend's HTTP API as a Retrofit service interface: every method is a POST whose
 * JSON body is passed in as a ready RequestBody and whose reply is converted to the shared
 * ResponseBean. HOST holds the base address, and every path is relative with no leading slash.
 * Retrofit therefore appends each path to the base URL's path, so signUp resolves to HOST followed
 * by signUp. RetrofitHelper wraps this interface one-to-one. Several Java method names differ from
 * their paths, and the path in each @POST, not the method name, is what the server sees.
 */
package com.belvelia.global_phone_call.free2022.appData.model.http.api;

import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CommonApis {

    /**
     * The trailing slash is required: Retrofit.Builder rejects a base URL whose path does not end
     * in a slash, and the relative paths below are appended after api/.
     */
    String HOST = "https://backend.example/api/";

    @POST("signUp")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> signUp(@Body RequestBody data);

    /**
     * The method is named loginIn, but the request goes to signIn.
     */
    @POST("signIn")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> loginIn(@Body RequestBody data);

    @POST("getTopRates")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> getTopRates(@Body RequestBody data);

    @POST("getRatesByIso")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> getRatesByIso(@Body RequestBody data);

    /**
     * setBindPhone posts to setPhone.
     */
    @POST("setPhone")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> setBindPhone(@Body RequestBody data);

    @POST("playWheel")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> playWheel(@Body RequestBody data);

    @POST("getAdParams")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> getAdParams(@Body RequestBody data);

    @POST("clickAd")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> clickAd(@Body RequestBody data);

    /**
     * The path is spelled finishVideo even though the method is finishVedio.
     */
    @POST("finishVideo")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> finishVedio(@Body RequestBody data);

    @POST("checkIn")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> checkIn(@Body RequestBody data);

    @POST("getCallRate")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> getCallRate(@Body RequestBody data);

    @POST("feedback")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> feedback(@Body RequestBody data);

    /**
     * getPhoneRecord posts to cdr, while createCdr below posts to its own createCdr path.
     */
    @POST("cdr")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> getPhoneRecord(@Body RequestBody data);

    @POST("getMyInvite")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> getMyInvite(@Body RequestBody data);

    @POST("getInviteRank")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> getInviteRank(@Body RequestBody data);

    @POST("getInviteRecommend")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> getInviteRecommend(@Body RequestBody data);

    @POST("createCdr")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> createCdr(@Body RequestBody data);


    /**
     * fetchAd posts to loadInternalAd, and fetchExtra posts to extraBonus.
     */
    @POST("loadInternalAd")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> fetchAd(@Body RequestBody data);

    @POST("extraBonus")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> fetchExtra(@Body RequestBody data);

    @POST("submitVoiceQuality")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> submitVoiceQuality(@Body RequestBody data);


    @POST("checkNewVersion")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> checkNewVersion(@Body RequestBody data); // check-new-version

    @POST("getMarquee")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> getMarquee(@Body RequestBody data);

    /**
     * This and the next three methods post to paths unlike their names: drawPoints,
     * getDistributionPlanRate, getDistributionPlanData and setDisplayPhoneNumber.
     */
    @POST("drawPoints")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> getDistriCredits(@Body RequestBody data); // 领取分发积分

    @POST("getDistributionPlanRate")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> getDistriRate(@Body RequestBody data); // 获取分发汇率

    @POST("getDistributionPlanData")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> getDistriData(@Body RequestBody data); // 获取分发数据

    @POST("setDisplayPhoneNumber")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> setDisplayNum(@Body RequestBody data); // 设置显示号码

    /**
     * updateToken posts to updateFcmToken.
     */
    @POST("updateFcmToken")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> updateToken(@Body RequestBody data);

    @POST("newUserDailyCheckIn")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> newUserDailyCheckIn(@Body RequestBody data);

    /**
     * fetchCreditsByScore posts to goToRate.
     */
    @POST("goToRate")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> fetchCreditsByScore(@Body RequestBody data);

    /**
     * The path must match the server exactly, including the spelling getFeedackReply; renaming the
     * Java method alone does not change the request.
     */
    @POST("getFeedackReply")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> fetchFeedackReply(@Body RequestBody data);

    @POST("getNotice")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> fetchNotice(@Body RequestBody data);

    /**
     * pickPoints is also declared on HttpHelper.fetchPoint, but RetrofitHelper reaches the server
     * through this declaration.
     */
    @POST("pickPoints")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Flowable<ResponseBean> fetchPoint(@Body RequestBody data);
}
