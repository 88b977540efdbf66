/*
 * Declares the main screen's presenter and view. The presenter requests points, notices, feedback
 * replies, credits, check-in, extra credits and phone records, and it also updates the token and
 * records ad clicks. The view takes typed results and exposes tab switching, sound playback and an
 * extra-credit screen hand-off.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.main;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.belvelia.global_phone_call.free2022.appData.model.bean.NoticeResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ReplyResBean;

public interface MainContract {
    interface Presenter extends BasePresenter<MainContract.View> {

        void synchronousMenu();

        void getPoints();

        void getNotice();

        void getFeedbackReply();

        void getCreditsByScore();

        void getNewUserCheckIn();

        void getExtraCredits();

        void getPhoneRecord(String type);

        void updateToken(String token);

        void clickAds(String adid, String type, String ads_from, String target_url);

    }

    interface View extends BaseView {

        /**
         * Three callbacks here take a PointsResBean, so separate methods are what let the view
         * tell a points result, a scoring result and a check-in result apart.
         */
        void getPointsResult(PointsResBean bean);

        void getNoticeResult(NoticeResBean resBean);

        void getFeedbackReplyResult(ReplyResBean resBean);

        void getScoringResult(PointsResBean bean);

        void getCheckInResult(PointsResBean bean);

        void getSwitchTabResult(int position);

        void playSound(int code);

        void toScore();

        /**
         * Receives its data as a raw JSON string rather than as a bean.
         */
        void toExtraCreditAct(String jsondata);

    }
}
