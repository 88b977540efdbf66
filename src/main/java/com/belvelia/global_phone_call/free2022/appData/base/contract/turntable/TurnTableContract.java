/*
 * Declares the wheel screen's presenter and view. The presenter plays the wheel with a flag for
 * whether a video is involved, reports a finished video, loads distribution and marquee data, and
 * records ad clicks. The view uses PointsResBean for both its video and wheel results, and a
 * separate bean type for each other callback.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.turntable;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.MarqueeResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;

public interface TurnTableContract {
    interface Presenter extends BasePresenter<TurnTableContract.View> {

        void clickAds(String adid, String type, String ads_from, String target_url);

        void finishdVideo();
        void getDistriData();

        void playWheel(boolean is_video);

        void getMarquee();
    }

    interface View extends BaseView {

        void getWheelAdsLoadStatus();

        void getVideoResult(PointsResBean resBean);

        void getDistriDataResult(DistriResBean bean);

        void getPlayWheelResult(PointsResBean bean);

        void getMarqueeResult(MarqueeResBean bean);
    }
 }
