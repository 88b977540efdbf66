/*
 * Implements HttpHelper by forwarding every call unchanged to an injected CommonApis, the Retrofit
 * interface that actually defines paths and headers. Injection supplies the CommonApis once
 * through the constructor, and the helper holds no other state. Each method simply returns the
 * Flowable that CommonApis produces, without subscribing, retrying or switching threads. With
 * Retrofit's RxJava adapter, the HTTP request is sent only when a caller subscribes to that
 * Flowable, and errors arrive through it rather than being thrown here.
 */
package com.belvelia.global_phone_call.free2022.appData.model.http;

import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;
import com.belvelia.global_phone_call.free2022.appData.model.http.api.CommonApis;

import io.reactivex.Flowable;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class RetrofitHelper implements HttpHelper{
    /**
     * Single dependency shared by all methods. It is set once in the constructor and is not
     * checked for null, so a null value would fail only at the first call.
     */
    private CommonApis mCommonApis;

    /**
     * Marked for injection so the dependency graph can build this helper from a CommonApis, as
     * RetrofitHelper_Factory does.
     */
    @Inject
    public RetrofitHelper(CommonApis commonApis) {
        this.mCommonApis = commonApis;
    }

    @Override
    public Flowable<ResponseBean> signUp(RequestBody body) {
        return mCommonApis.signUp(body);
    }

    @Override
    public Flowable<ResponseBean> loginIn(RequestBody body) {
        // Posts to the signIn path, not loginIn, because the path comes from the CommonApis
        // annotation.
        return mCommonApis.loginIn(body);
    }

    @Override
    public Flowable<ResponseBean> getTopRates(RequestBody body) {
        return mCommonApis.getTopRates(body);
    }

    @Override
    public Flowable<ResponseBean> getRatesByIso(RequestBody body) {
        return mCommonApis.getRatesByIso(body);
    }

    @Override
    public Flowable<ResponseBean> setBindPhone(RequestBody body) {
        // Forwards to the setPhone endpoint.
        return mCommonApis.setBindPhone(body);
    }

    @Override
    public Flowable<ResponseBean> playWheel(RequestBody body) {
        return mCommonApis.playWheel(body);
    }

    @Override
    public Flowable<ResponseBean> getAdParams(RequestBody body) {
        return mCommonApis.getAdParams(body);
    }

    @Override
    public Flowable<ResponseBean> clickAd(RequestBody body) {
        return mCommonApis.clickAd(body);
    }

    @Override
    public Flowable<ResponseBean> finishVedio(RequestBody body) {
        // Forwards to the finishVideo endpoint.
        return mCommonApis.finishVedio(body);
    }

    @Override
    public Flowable<ResponseBean> checkIn(RequestBody body) {
        return mCommonApis.checkIn(body);
    }

    @Override
    public Flowable<ResponseBean> getCallRate(RequestBody body) {
        return mCommonApis.getCallRate(body);
    }

    @Override
    public Flowable<ResponseBean> feedback(RequestBody body) {
        return mCommonApis.feedback(body);
    }

    @Override
    public Flowable<ResponseBean> getPhoneRecord(RequestBody body) {
        // Posts to the cdr path, which is separate from createCdr below.
        return mCommonApis.getPhoneRecord(body);
    }

    @Override
    public Flowable<ResponseBean> getMyInvite(RequestBody body) {
        return mCommonApis.getMyInvite(body);
    }

    @Override
    public Flowable<ResponseBean> getInviteRank(RequestBody body) {
        return mCommonApis.getInviteRank(body);
    }

    @Override
    public Flowable<ResponseBean> getInviteRecommend(RequestBody body) {
        return mCommonApis.getInviteRecommend(body);
    }

    @Override
    public Flowable<ResponseBean> createCdr(RequestBody body) {
        return mCommonApis.createCdr(body);
    }

    @Override
    public Flowable<ResponseBean> fetchAd(RequestBody body) {
        // Forwards to loadInternalAd.
        return mCommonApis.fetchAd(body);
    }

    @Override
    public Flowable<ResponseBean> fetchExtra(RequestBody body) {
        // Forwards to extraBonus.
        return mCommonApis.fetchExtra(body);
    }

    @Override
    public Flowable<ResponseBean> submitVoiceQuality(RequestBody body) {
        return mCommonApis.submitVoiceQuality(body);
    }

    @Override
    public Flowable<ResponseBean> checkNewVersion(RequestBody body) {
        return mCommonApis.checkNewVersion(body);
    }

    @Override
    public Flowable<ResponseBean> getMarquee(RequestBody body) {
        return mCommonApis.getMarquee(body);
    }

    @Override
    public Flowable<ResponseBean> getDistriCredits(RequestBody body) {
        // Forwards to drawPoints; the two methods after it use getDistributionPlanRate and
        // getDistributionPlanData.
        return mCommonApis.getDistriCredits(body);
    }

    @Override
    public Flowable<ResponseBean> getDistriRate(RequestBody body) {
        return mCommonApis.getDistriRate(body);
    }

    @Override
    public Flowable<ResponseBean> getDistriData(RequestBody body) {
        return mCommonApis.getDistriData(body);
    }

    @Override
    public Flowable<ResponseBean> setDisplayNum(RequestBody body) {
        return mCommonApis.setDisplayNum(body);
    }

    @Override
    public Flowable<ResponseBean> updateToken(RequestBody body) {
        return mCommonApis.updateToken(body);
    }

    @Override
    public Flowable<ResponseBean> newUserDailyCheckIn(RequestBody body) {
        return mCommonApis.newUserDailyCheckIn(body);
    }

    @Override
    public Flowable<ResponseBean> fetchCreditsByScore(RequestBody body) {
        // Forwards to goToRate.
        return mCommonApis.fetchCreditsByScore(body);
    }

    @Override
    public Flowable<ResponseBean> fetchFeedackReply(RequestBody body) {
        return mCommonApis.fetchFeedackReply(body);
    }

    @Override
    public Flowable<ResponseBean> fetchNotice(RequestBody body) {
        return mCommonApis.fetchNotice(body);
    }

    @Override
    public Flowable<ResponseBean> fetchPoint(RequestBody body) {
        // Uses the pickPoints path and JSON headers declared on CommonApis.fetchPoint; the
        // matching annotations on HttpHelper are not read on this route.
        return mCommonApis.fetchPoint(body);
    }
}
