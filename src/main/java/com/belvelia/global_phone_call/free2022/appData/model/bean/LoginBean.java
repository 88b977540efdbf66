/*
 * Holds one user's account data and limits as plain fields, each with a getter and setter and no
 * logic of its own. Nothing in the class ties fields together. Totals, daily counters, their
 * maximums and the exceed flags are each stored as given, so keeping them consistent is the job of
 * whoever fills the bean. The class declares no constructor, so a new instance has every int at 0,
 * every boolean false and every reference null until its setters run. toString prints most of the
 * fields on one line.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

import java.util.List;

/**
 * Every field is mutable and no accessor is synchronized, so a reader on another thread can see
 * some setters' results and not others unless access is locked from outside.
 */
public class LoginBean {

    /**
     * Counters and limits here are plain ints with no range check, so a setter stores zero or a
     * negative value exactly as passed.
     */
    private int offerPoints;
    /**
     * country and iso are separate Strings, and neither setter derives one from the other, so
     * setting one leaves the other unchanged.
     */
    private String country;
    private int dailyAdclicks;
    private int maxWheelPoints;
    private String uuid;
    private String deviceId;
    private int invitePoints;
    private String fromInviteCode;
    private String password;
    private String phone;
    private String inviteCode;
    private String voip;
    private int totalPoints;
    /**
     * id is a primitive int, so a bean whose id was never set reads 0 rather than null, and that
     * looks the same as a real id of 0.
     */
    private int id;
    private String sip;
    private String pk;
    private int dailyWheels;
    private int totalAdClicks;
    private String appId;
    private int wheelInterval;
    private int maxDailyWheels;
    private String iso;
    private int maxDailyVideos;
    private String platform;
    private int inviteCount;
    /**
     * isLocked is an int, not a boolean, so its accessors are getIsLocked/setIsLocked and callers
     * test a number; isDisplayNumber and isDistributionPlan further down follow the same pattern.
     */
    private int isLocked;
    private int maxDailyAdmobClicks;
    private int maxDailyFbClicks;
    /**
     * minVersion is an int while version is a String, so comparing the two needs a conversion done
     * outside this class.
     */
    private int minVersion;
    private int maxRate;
    private String version;
    private int wheelPoints;
    private int videoInterval;
    /**
     * The three exceed flags are booleans with is-prefixed getters, stored apart from the daily
     * counts and maximums; nothing here sets a flag when a count reaches its limit.
     */
    private boolean adClickExceed;
    private boolean videoExceed;
    private int maxDailyPicks;
    private int pickInterval;
    private boolean pickExceed;
    private int leaveCheckInAdsFrequency;
    /**
     * installTime is kept as an unparsed String; no format is checked on set.
     */
    private String installTime;
    private int leaveWheelAdsFrequency;

    public int getMaxDailyPicks() {
        return maxDailyPicks;
    }

    public void setMaxDailyPicks(int maxDailyPicks) {
        this.maxDailyPicks = maxDailyPicks;
    }

    public int getPickInterval() {
        return pickInterval;
    }

    public void setPickInterval(int pickInterval) {
        this.pickInterval = pickInterval;
    }

    public boolean isPickExceed() {
        return pickExceed;
    }

    public void setPickExceed(boolean pickExceed) {
        this.pickExceed = pickExceed;
    }

    /**
     * Both leave-ads frequencies are stored as given and read 0 if the source never sets them.
     */
    public int getLeaveCheckInAdsFrequency() {
        return leaveCheckInAdsFrequency;
    }

    public void setLeaveCheckInAdsFrequency(int leaveCheckInAdsFrequency) {
        this.leaveCheckInAdsFrequency = leaveCheckInAdsFrequency;
    }

    public int getLeaveWheelAdsFrequency() {
        return leaveWheelAdsFrequency;
    }

    public void setLeaveWheelAdsFrequency(int leaveWheelAdsFrequency) {
        this.leaveWheelAdsFrequency = leaveWheelAdsFrequency;
    }

    /**
     * Returns the CheckInBean reference as stored, or null if never set; checkInPoints below is a
     * separate int, and neither pair of accessors updates the other.
     */
    public CheckInBean getCheckInPointsV2() {
        return checkInPointsV2;
    }

    public void setCheckInPointsV2(CheckInBean checkInPointsV2) {
        this.checkInPointsV2 = checkInPointsV2;
    }

    /**
     * Fields declared between accessor groups behave the same as those at the top, because Java
     * member methods may use fields declared later in the class.
     */
    private CheckInBean checkInPointsV2;

    public int getCheckInPoints() {
        return checkInPoints;
    }

    public void setCheckInPoints(int checkInPoints) {
        this.checkInPoints = checkInPoints;
    }

    private int checkInPoints;

    public String getNewUserCheckInStatus() {
        return newUserCheckInStatus;
    }

    public void setNewUserCheckInStatus(String newUserCheckInStatus) {
        this.newUserCheckInStatus = newUserCheckInStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean; it is null until set.
     */
    public List<String> getNewUserCheckInPoints() {
        return newUserCheckInPoints;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this bean.
     */
    public void setNewUserCheckInPoints(List<String> newUserCheckInPoints) {
        this.newUserCheckInPoints = newUserCheckInPoints;
    }

    /**
     * The status is a free String rather than a number or enum, so any value, including null or
     * empty, is accepted.
     */
    private String newUserCheckInStatus;

    private List<String> newUserCheckInPoints;

    public int getIsDisplayNumber() {
        return isDisplayNumber;
    }

    public void setIsDisplayNumber(int isDisplayNumber) {
        this.isDisplayNumber = isDisplayNumber;
    }

    public int getIsDistributionPlan() {
        return isDistributionPlan;
    }

    public void setIsDistributionPlan(int isDistributionPlan) {
        this.isDistributionPlan = isDistributionPlan;
    }

    /**
     * Both are typed int like isLocked and default to 0.
     */
    private int isDisplayNumber;
    private int isDistributionPlan;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getOfferPoints() {
        return offerPoints;
    }

    public void setOfferPoints(int offerPoints) {
        this.offerPoints = offerPoints;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The lower-case c in dailyAdclicks differs from totalAdClicks; renaming either field's
     * accessors changes the names every caller must use.
     */
    public int getDailyAdclicks() {
        return dailyAdclicks;
    }

    public void setDailyAdclicks(int dailyAdclicks) {
        this.dailyAdclicks = dailyAdclicks;
    }

    public String getInstallTime() {
        return installTime;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public int getMaxWheelPoints() {
        return maxWheelPoints;
    }

    public void setMaxWheelPoints(int maxWheelPoints) {
        this.maxWheelPoints = maxWheelPoints;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getInvitePoints() {
        return invitePoints;
    }

    public void setInvitePoints(int invitePoints) {
        this.invitePoints = invitePoints;
    }

    public String getFromInviteCode() {
        return fromInviteCode;
    }

    public void setFromInviteCode(String fromInviteCode) {
        this.fromInviteCode = fromInviteCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getVoip() {
        return voip;
    }

    public void setVoip(String voip) {
        this.voip = voip;
    }

    /**
     * totalPoints is stored, not summed from offerPoints, invitePoints or wheelPoints, so setting
     * those leaves it unchanged.
     */
    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSip() {
        return sip;
    }

    public void setSip(String sip) {
        this.sip = sip;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public int getDailyWheels() {
        return dailyWheels;
    }

    public void setDailyWheels(int dailyWheels) {
        this.dailyWheels = dailyWheels;
    }

    public int getTotalAdClicks() {
        return totalAdClicks;
    }

    public void setTotalAdClicks(int totalAdClicks) {
        this.totalAdClicks = totalAdClicks;
    }

    public int getWheelInterval() {
        return wheelInterval;
    }

    public void setWheelInterval(int wheelInterval) {
        this.wheelInterval = wheelInterval;
    }

    public int getMaxDailyWheels() {
        return maxDailyWheels;
    }

    public void setMaxDailyWheels(int maxDailyWheels) {
        this.maxDailyWheels = maxDailyWheels;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public int getMaxDailyVideos() {
        return maxDailyVideos;
    }

    public void setMaxDailyVideos(int maxDailyVideos) {
        this.maxDailyVideos = maxDailyVideos;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    /**
     * The two click maximums are stored separately while dailyAdclicks is a single count; nothing
     * here splits or sums them.
     */
    public int getMaxDailyAdmobClicks() {
        return maxDailyAdmobClicks;
    }

    public void setMaxDailyAdmobClicks(int maxDailyAdmobClicks) {
        this.maxDailyAdmobClicks = maxDailyAdmobClicks;
    }

    public int getMaxDailyFbClicks() {
        return maxDailyFbClicks;
    }

    public void setMaxDailyFbClicks(int maxDailyFbClicks) {
        this.maxDailyFbClicks = maxDailyFbClicks;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public int getMaxRate() {
        return maxRate;
    }

    public void setMaxRate(int maxRate) {
        this.maxRate = maxRate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getWheelPoints() {
        return wheelPoints;
    }

    public void setWheelPoints(int wheelPoints) {
        this.wheelPoints = wheelPoints;
    }

    public int getVideoInterval() {
        return videoInterval;
    }

    public void setVideoInterval(int videoInterval) {
        this.videoInterval = videoInterval;
    }

    public boolean isAdClickExceed() {
        return adClickExceed;
    }

    public void setAdClickExceed(boolean adClickExceed) {
        this.adClickExceed = adClickExceed;
    }

    public boolean isVideoExceed() {
        return videoExceed;
    }

    public void setVideoExceed(boolean videoExceed) {
        this.videoExceed = videoExceed;
    }


    @Override
    public String toString() {
        // Joins name=value pairs on one line and wraps String values in single quotes; a null
        // String prints as 'null'. For example, a null country gives country='null', which reads
        // the same as the text "null". The pick, leave-ads frequency, check-in, display and
        // distribution fields are left out, so they never appear in this output.
        return "LoginBean{" +
                "offerPoints=" + offerPoints +
                ", country='" + country + '\'' +
                ", dailyAdclicks=" + dailyAdclicks +
                ", installTime='" + installTime + '\'' +
                ", maxWheelPoints=" + maxWheelPoints +
                ", uuid='" + uuid + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", invitePoints=" + invitePoints +
                ", fromInviteCode='" + fromInviteCode + '\'' +
                ", password='" + password + '\'' +
                ", phone='" + phone + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", voip='" + voip + '\'' +
                ", totalPoints=" + totalPoints +
                ", id=" + id +
                ", sip='" + sip + '\'' +
                ", pk='" + pk + '\'' +
                ", dailyWheels=" + dailyWheels +
                ", totalAdClicks=" + totalAdClicks +
                ", appId='" + appId + '\'' +
                ", wheelInterval=" + wheelInterval +
                ", maxDailyWheels=" + maxDailyWheels +
                ", iso='" + iso + '\'' +
                ", maxDailyVideos=" + maxDailyVideos +
                ", platform='" + platform + '\'' +
                ", inviteCount=" + inviteCount +
                ", isLocked=" + isLocked +
                ", maxDailyAdmobClicks=" + maxDailyAdmobClicks +
                ", maxDailyFbClicks=" + maxDailyFbClicks +
                ", minVersion=" + minVersion +
                ", maxRate=" + maxRate +
                ", version='" + version + '\'' +
                ", wheelPoints=" + wheelPoints +
                ", videoInterval=" + videoInterval +
                ", adClickExceed=" + adClickExceed +
                ", videoExceed=" + videoExceed +
                '}';
    }
}
