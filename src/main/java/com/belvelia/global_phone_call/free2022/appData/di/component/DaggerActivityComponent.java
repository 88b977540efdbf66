/*
 * Implements ActivityComponent by building presenters and handing them to each activity through
 * BaseActivity_MembersInjector. A caller fills the Builder with an ActivityModule and an
 * AppComponent. build() checks both and passes them to the constructor, whose initialize step
 * wraps the module's Activity factory in a caching provider and keeps the AppComponent. Each
 * inject overload forwards to a private helper that builds a fresh presenter, mostly from the
 * AppComponent's DataManager, and injects it.
 */
package com.belvelia.global_phone_call.free2022.appData.di.component;

import android.app.Activity;

import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity_MembersInjector;
import com.belvelia.global_phone_call.free2022.appData.di.module.ActivityModule;
import com.belvelia.global_phone_call.free2022.appData.di.module.ActivityModule_ProvideActivityFactory;
import com.belvelia.global_phone_call.free2022.appData.presenter.about.AboutPresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.checkin.CheckInPresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.conversation.ConversationPresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.country.CountryRatePresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.distribution.DistriCreditsPresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.distribution.DistributionPresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.endcall.EndcallPresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.extra.ExtraPresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.invite.InvitePresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.main.MainPresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.phone.SetPhonePresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.phonebook.PhoneBookPresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.setting.SetPresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.splash.SplashPresenter;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.AboutActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.CheckInActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.ConversationActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.CountryRateActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.DistriCreditsActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.DistributionActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.EndCallActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.ExtraCreditsActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.InviteActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.MainActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.PhoneBookActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.SetPhoneActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.SettingActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.SplashActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance serves one activity scope. Its Activity provider caches a single value, while
 * presenters are never cached and are rebuilt on every inject call.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Set once in initialize. DoubleCheck keeps the first Activity the ActivityModule factory
   * returns, so getActivity hands back that same object for this component's lifetime.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Source of the DataManager for every presenter except PhoneBookPresenter; it is copied from the
   * Builder, whose setter rejects null.
   */
  private AppComponent appComponent;

  /**
   * Only build() calls this, after both Builder fields have been checked for null.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new presenter, and every presenter getter below follows the same pattern.
   * checkNotNull throws NullPointerException with the given message if getDataManager returns
   * null, rather than passing null into the presenter constructor.
   */
  private SplashPresenter getSplashPresenter() {
    return new SplashPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CountryRatePresenter getCountryRatePresenter() {
    return new CountryRatePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetPhonePresenter getSetPhonePresenter() {
    return new SetPhonePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private MainPresenter getMainPresenter() {
    return new MainPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ConversationPresenter getConversationPresenter() {
    return new ConversationPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CheckInPresenter getCheckInPresenter() {
    return new CheckInPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private InvitePresenter getInvitePresenter() {
    return new InvitePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ExtraPresenter getExtraPresenter() {
    return new ExtraPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private EndcallPresenter getEndcallPresenter() {
    return new EndcallPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AboutPresenter getAboutPresenter() {
    return new AboutPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private DistributionPresenter getDistributionPresenter() {
    return new DistributionPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private DistriCreditsPresenter getDistriCreditsPresenter() {
    return new DistriCreditsPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetPresenter getSetPresenter() {
    return new SetPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads the Builder fields directly. build() has already rejected null for both, so
   * ActivityModule_ProvideActivityFactory.create always receives a real module.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // The reference is kept, not the DataManager itself, so each presenter getter asks the
    // AppComponent again on every inject.
    this.appComponent = builder.appComponent;
  }

  @Override
  public Activity getActivity() {
    // Repeated calls on one component return the same Activity because of the DoubleCheck wrapper
    // set in initialize.
    return provideActivityProvider.get();
  }

  /**
   * Each inject overload delegates to its private helper and discards the returned instance.
   * Calling inject twice on the same activity builds and injects a second presenter.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(PhoneBookActivity activity) {
    injectPhoneBookActivity(activity);
  }

  @Override
  public void inject(CountryRateActivity activity) {
    injectCountryRateActivity(activity);
  }

  @Override
  public void inject(SetPhoneActivity activity) {
    injectSetPhoneActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(ConversationActivity activity) {
    injectConversationActivity(activity);
  }

  @Override
  public void inject(CheckInActivity activity) {
    injectCheckInActivity(activity);
  }

  @Override
  public void inject(InviteActivity activity) {
    injectInviteActivity(activity);
  }

  @Override
  public void inject(ExtraCreditsActivity activity) {
    injectExtraCreditsActivity(activity);
  }

  @Override
  public void inject(EndCallActivity activity) {
    injectEndCallActivity(activity);
  }

  @Override
  public void inject(AboutActivity activity) {
    injectAboutActivity(activity);
  }

  @Override
  public void inject(DistributionActivity activity) {
    injectDistributionActivity(activity);
  }

  @Override
  public void inject(DistriCreditsActivity activity) {
    injectDistriCreditsActivity(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  /**
   * Builds the presenter first, then passes the activity and the presenter to
   * BaseActivity_MembersInjector.injectMPresenter. The same two steps repeat in every helper
   * below.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
    return instance;
  }

  private PhoneBookActivity injectPhoneBookActivity(PhoneBookActivity instance) {
    // PhoneBookPresenter is the one presenter built with no arguments, so it takes nothing from
    // the AppComponent and involves no null check.
    BaseActivity_MembersInjector.injectMPresenter(instance, new PhoneBookPresenter());
    return instance;
  }

  private CountryRateActivity injectCountryRateActivity(CountryRateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCountryRatePresenter());
    return instance;
  }

  private SetPhoneActivity injectSetPhoneActivity(SetPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSetPhonePresenter());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  private ConversationActivity injectConversationActivity(ConversationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getConversationPresenter());
    return instance;
  }

  private CheckInActivity injectCheckInActivity(CheckInActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCheckInPresenter());
    return instance;
  }

  private InviteActivity injectInviteActivity(InviteActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getInvitePresenter());
    return instance;
  }

  private ExtraCreditsActivity injectExtraCreditsActivity(ExtraCreditsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getExtraPresenter());
    return instance;
  }

  private EndCallActivity injectEndCallActivity(EndCallActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getEndcallPresenter());
    return instance;
  }

  private AboutActivity injectAboutActivity(AboutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAboutPresenter());
    return instance;
  }

  private DistributionActivity injectDistributionActivity(DistributionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDistributionPresenter());
    return instance;
  }

  private DistriCreditsActivity injectDistriCreditsActivity(DistriCreditsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDistriCreditsPresenter());
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSetPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. Both setters reject null with NullPointerException. The
   * fields are public and can also be assigned directly, even to null, but build() still catches
   * any input left unset.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * activityModule is checked before appComponent, so when both are missing the message names
     * ActivityModule. Example: builder().appComponent(c).build() throws IllegalStateException with
     * ActivityModule's canonical name followed by " must be set".
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Returns this so calls chain, as in builder().activityModule(m).appComponent(c).build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
