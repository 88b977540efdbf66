/*
 * Declares the app's backend operations as one abstraction. Each method takes a prebuilt request
 * body and returns a Flowable of the shared ResponseBean, so callers depend on this interface
 * while RetrofitHelper supplies the implementation by delegating to CommonApis.
 */
package com.belvelia.global_phone_call.free2022.appData.model.http;

import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Callers build the RequestBody themselves, since nothing here serializes parameters. Every
 * operation yields the same ResponseBean type, so callers read the fields they need from it.
 */
public interface HttpHelper {
   Flowable<ResponseBean> signUp (@Body RequestBody body);
   Flowable<ResponseBean> loginIn(@Body RequestBody body);
   Flowable<ResponseBean> getTopRates(@Body RequestBody body);
   Flowable<ResponseBean> getRatesByIso(@Body RequestBody body);
   Flowable<ResponseBean> setBindPhone (@Body RequestBody body);

   /**
    * Ad, wheel and check-in operations; in RetrofitHelper, finishVedio maps to the finishVideo
    * endpoint.
    */
   Flowable<ResponseBean> playWheel (@Body RequestBody body);
   Flowable<ResponseBean> getAdParams (@Body RequestBody body);
   Flowable<ResponseBean> clickAd (@Body RequestBody body);
   Flowable<ResponseBean> finishVedio (@Body RequestBody body);
   Flowable<ResponseBean> checkIn (@Body RequestBody body);

   Flowable<ResponseBean> getCallRate (@Body RequestBody body);
   Flowable<ResponseBean> feedback (@Body RequestBody body);
   Flowable<ResponseBean> getPhoneRecord (@Body RequestBody body);
   Flowable<ResponseBean> getMyInvite (@Body RequestBody body); //我的邀请信息
   Flowable<ResponseBean> getInviteRank (@Body RequestBody body); //邀请金额排行
   Flowable<ResponseBean> getInviteRecommend (@Body RequestBody body); // 被推荐人信息

   Flowable<ResponseBean> createCdr (@Body RequestBody body); // createCdr
   Flowable<ResponseBean> fetchAd(@Body RequestBody body);
   Flowable<ResponseBean> fetchExtra(@Body RequestBody body);
   Flowable<ResponseBean> submitVoiceQuality(@Body RequestBody body);

   Flowable<ResponseBean> checkNewVersion(@Body RequestBody body);
   Flowable<ResponseBean> getMarquee(@Body RequestBody body);

   Flowable<ResponseBean> getDistriCredits(@Body RequestBody body); // 领取积分
   Flowable<ResponseBean> getDistriRate(@Body RequestBody body); // 获取分发汇率
   Flowable<ResponseBean> getDistriData(@Body RequestBody body); // 获取分发数据
   Flowable<ResponseBean> setDisplayNum(@Body RequestBody body); // 设置显示号码

   /**
    * updateToken maps to the updateFcmToken endpoint in CommonApis.
    */
   Flowable<ResponseBean> updateToken(@Body RequestBody body);
   Flowable<ResponseBean> newUserDailyCheckIn(@Body RequestBody body);

   Flowable<ResponseBean> fetchCreditsByScore(@Body RequestBody body);
   Flowable<ResponseBean> fetchFeedackReply(@Body RequestBody body);
   Flowable<ResponseBean> fetchNotice(@Body RequestBody body);

   /**
    * These annotations only take effect if Retrofit builds a proxy from this interface.
    * RetrofitHelper forwards fetchPoint to CommonApis, whose own annotations set the pickPoints
    * path and headers.
    */
   @Headers({ "Content-Type: application/json", "Accept: application/json" })
   @POST("pickPoints")
   Flowable<ResponseBean> fetchPoint(@Body RequestBody body);
}
