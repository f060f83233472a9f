/*
 * Builds and holds the application's object graph. A builder gathers three modules, the
 * constructor wires every shared provider in one initialize pass, and inject(ApplicationBase)
 * gives the application a dispatching injector. That injector maps 31 activity, fragment and
 * receiver classes to providers of small factories; each factory creates a per-instance
 * subcomponent whose inject method fills that instance's fields. Helpers, managers, repositories,
 * the database and five view models are memoized and shared by every screen and receiver, while
 * the other view models are built anew on each injection. Providers are assigned
 * dependencies-first because each factory captures the provider fields it is given.
 */
package com.jalvivex.mealreminder.application.component;

import com.jalvivex.mealreminder.application.ApplicationBase;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeAdviceFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeEditMealsFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeHelpFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeMainActivity;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeMealAlarmActivity;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeMealAlarmEndDaySummaryFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeMealAlarmSubsequentMealFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeMealAlarmSummaryActivity;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeMealDetailsFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeMealsFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeOnboardingActivity;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeOnboardingMealPlanningFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeOnboardingMealTimeConfirmationFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeOnboardingReadyFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeOnboardingWaterReminderFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeOnboardingWelcomeFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributePremiumFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeRemoveAdsFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeSettingsActivity;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeSettingsFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeStatsFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeWaterAlarmActivity;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeWaterFragment;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeWelcomeActivity;
import com.jalvivex.mealreminder.application.module.ActivityModule_ContributeWelcomeFragment;
import com.jalvivex.mealreminder.application.module.BroadcastReceiverModule_ContributeAppUpdateBroadcastReceiver;
import com.jalvivex.mealreminder.application.module.BroadcastReceiverModule_ContributeBootBroadcastReceiver;
import com.jalvivex.mealreminder.application.module.BroadcastReceiverModule_ContributeMealAlarmBroadcastReceiver;
import com.jalvivex.mealreminder.application.module.BroadcastReceiverModule_ContributeNewDayBroadcastReceiver;
import com.jalvivex.mealreminder.application.module.BroadcastReceiverModule_ContributeTimeChangeBroadcastReceiver;
import com.jalvivex.mealreminder.application.module.BroadcastReceiverModule_ContributeWaterAlarmBroadcastReceiver;
import com.jalvivex.mealreminder.application.module.DatabaseModule;
import com.jalvivex.mealreminder.application.module.DatabaseModule_ProvideAlarmDaoFactory;
import com.jalvivex.mealreminder.application.module.DatabaseModule_ProvideApplicationDatabaseFactory;
import com.jalvivex.mealreminder.application.module.DatabaseModule_ProvideMealDaoFactory;
import com.jalvivex.mealreminder.application.module.DatabaseModule_ProvideWaterDaoFactory;
import com.jalvivex.mealreminder.application.module.HelperModule;
import com.jalvivex.mealreminder.application.module.HelperModule_ProvideAlarmManagerHelperFactory;
import com.jalvivex.mealreminder.application.module.HelperModule_ProvideFirebaseAnalyticsHelperFactory;
import com.jalvivex.mealreminder.application.module.HelperModule_ProvideMediaPlayerHelperFactory;
import com.jalvivex.mealreminder.application.module.HelperModule_ProvideNotificationHelperFactory;
import com.jalvivex.mealreminder.application.module.HelperModule_ProvidePreferenceManagerHelperFactory;
import com.jalvivex.mealreminder.application.module.HelperModule_ProvideSystemSettingsHelperFactory;
import com.jalvivex.mealreminder.application.module.HelperModule_ProvideUnitsSystemHelperFactory;
import com.jalvivex.mealreminder.application.module.HelperModule_ProvideVibratorHelperFactory;
import com.jalvivex.mealreminder.application.module.ManagerModule;
import com.jalvivex.mealreminder.application.module.ManagerModule_ProvideAdsManagerFactory;
import com.jalvivex.mealreminder.application.module.ManagerModule_ProvideAppRaterManagerFactory;
import com.jalvivex.mealreminder.application.module.ManagerModule_ProvideLockedScreenManagerFactory;
import com.jalvivex.mealreminder.application.module.ManagerModule_ProvideMealAlarmManagerFactory;
import com.jalvivex.mealreminder.application.module.ManagerModule_ProvideWaterAlarmManagerFactory;
import com.jalvivex.mealreminder.helper.AlarmManagerHelper;
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper;
import com.jalvivex.mealreminder.helper.MediaPlayerHelper;
import com.jalvivex.mealreminder.helper.NotificationHelper;
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper;
import com.jalvivex.mealreminder.helper.SystemSettingsHelper;
import com.jalvivex.mealreminder.helper.UnitsSystemHelper;
import com.jalvivex.mealreminder.helper.VibratorHelper;
import com.jalvivex.mealreminder.manager.AdsManager;
import com.jalvivex.mealreminder.manager.AppRaterManager;
import com.jalvivex.mealreminder.manager.LockedScreenManager;
import com.jalvivex.mealreminder.manager.MealAlarmManager;
import com.jalvivex.mealreminder.manager.WaterAlarmManager;
import com.jalvivex.mealreminder.model.ApplicationDatabase;
import com.jalvivex.mealreminder.model.dao.AlarmDao;
import com.jalvivex.mealreminder.model.dao.MealDao;
import com.jalvivex.mealreminder.model.dao.WaterDao;
import com.jalvivex.mealreminder.model.repository.AlarmRepository;
import com.jalvivex.mealreminder.model.repository.AlarmRepository_Factory;
import com.jalvivex.mealreminder.model.repository.MealRepository;
import com.jalvivex.mealreminder.model.repository.MealRepository_Factory;
import com.jalvivex.mealreminder.model.repository.WaterRepository;
import com.jalvivex.mealreminder.model.repository.WaterRepository_Factory;
import com.jalvivex.mealreminder.receiver.AppUpdateBroadcastReceiver;
import com.jalvivex.mealreminder.receiver.AppUpdateBroadcastReceiver_MembersInjector;
import com.jalvivex.mealreminder.receiver.BootBroadcastReceiver;
import com.jalvivex.mealreminder.receiver.BootBroadcastReceiver_MembersInjector;
import com.jalvivex.mealreminder.receiver.MealAlarmBroadcastReceiver;
import com.jalvivex.mealreminder.receiver.MealAlarmBroadcastReceiver_MembersInjector;
import com.jalvivex.mealreminder.receiver.NewDayBroadcastReceiver;
import com.jalvivex.mealreminder.receiver.NewDayBroadcastReceiver_MembersInjector;
import com.jalvivex.mealreminder.receiver.TimeChangeBroadcastReceiver;
import com.jalvivex.mealreminder.receiver.TimeChangeBroadcastReceiver_MembersInjector;
import com.jalvivex.mealreminder.receiver.WaterAlarmBroadcastReceiver;
import com.jalvivex.mealreminder.receiver.WaterAlarmBroadcastReceiver_MembersInjector;
import com.jalvivex.mealreminder.view.activity.BaseActivity_MembersInjector;
import com.jalvivex.mealreminder.view.activity.MainActivity;
import com.jalvivex.mealreminder.view.activity.MainActivity_MembersInjector;
import com.jalvivex.mealreminder.view.activity.MealAlarmActivity;
import com.jalvivex.mealreminder.view.activity.MealAlarmActivity_MembersInjector;
import com.jalvivex.mealreminder.view.activity.MealAlarmSummaryActivity;
import com.jalvivex.mealreminder.view.activity.MealAlarmSummaryActivity_MembersInjector;
import com.jalvivex.mealreminder.view.activity.OnboardingActivity;
import com.jalvivex.mealreminder.view.activity.SettingsActivity;
import com.jalvivex.mealreminder.view.activity.WaterAlarmActivity;
import com.jalvivex.mealreminder.view.activity.WaterAlarmActivity_MembersInjector;
import com.jalvivex.mealreminder.view.activity.WelcomeActivity;
import com.jalvivex.mealreminder.view.activity.WelcomeActivity_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.AdviceFragment;
import com.jalvivex.mealreminder.view.fragment.AdviceFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.BaseNestedFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.EditMealsFragment;
import com.jalvivex.mealreminder.view.fragment.EditMealsFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.HelpFragment;
import com.jalvivex.mealreminder.view.fragment.HelpFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.MealAlarmEndDaySummaryFragment;
import com.jalvivex.mealreminder.view.fragment.MealAlarmEndDaySummaryFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.MealAlarmSubsequentMealFragment;
import com.jalvivex.mealreminder.view.fragment.MealAlarmSubsequentMealFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.MealAlarmSummaryBaseFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.MealDetailsFragment;
import com.jalvivex.mealreminder.view.fragment.MealDetailsFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.MealsFragment;
import com.jalvivex.mealreminder.view.fragment.MealsFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.OnboardingBaseFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.OnboardingMealPlanningFragment;
import com.jalvivex.mealreminder.view.fragment.OnboardingMealTimeConfirmationFragment;
import com.jalvivex.mealreminder.view.fragment.OnboardingReadyFragment;
import com.jalvivex.mealreminder.view.fragment.OnboardingWaterReminderFragment;
import com.jalvivex.mealreminder.view.fragment.OnboardingWaterReminderFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.OnboardingWelcomeFragment;
import com.jalvivex.mealreminder.view.fragment.PremiumFragment;
import com.jalvivex.mealreminder.view.fragment.PremiumFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.RemoveAdsFragment;
import com.jalvivex.mealreminder.view.fragment.RemoveAdsFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.SettingsFragment;
import com.jalvivex.mealreminder.view.fragment.SettingsFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.StatsFragment;
import com.jalvivex.mealreminder.view.fragment.StatsFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.WaterFragment;
import com.jalvivex.mealreminder.view.fragment.WaterFragment_MembersInjector;
import com.jalvivex.mealreminder.view.fragment.WelcomeFragment;
import com.jalvivex.mealreminder.view.fragment.WelcomeFragment_MembersInjector;
import com.jalvivex.mealreminder.viewmodel.EditMealsViewModel;
import com.jalvivex.mealreminder.viewmodel.EditMealsViewModel_Factory;
import com.jalvivex.mealreminder.viewmodel.HelpViewModel;
import com.jalvivex.mealreminder.viewmodel.HelpViewModel_Factory;
import com.jalvivex.mealreminder.viewmodel.MainViewModel;
import com.jalvivex.mealreminder.viewmodel.MainViewModel_Factory;
import com.jalvivex.mealreminder.viewmodel.MealAlarmSummaryViewModel;
import com.jalvivex.mealreminder.viewmodel.MealAlarmSummaryViewModel_Factory;
import com.jalvivex.mealreminder.viewmodel.MealAlarmViewModel;
import com.jalvivex.mealreminder.viewmodel.MealDetailsViewModel;
import com.jalvivex.mealreminder.viewmodel.MealsViewModel;
import com.jalvivex.mealreminder.viewmodel.OnboardingViewModel;
import com.jalvivex.mealreminder.viewmodel.OnboardingViewModel_Factory;
import com.jalvivex.mealreminder.viewmodel.RemoveAdsViewModel;
import com.jalvivex.mealreminder.viewmodel.StatsViewModel;
import com.jalvivex.mealreminder.viewmodel.WaterAlarmViewModel;
import com.jalvivex.mealreminder.viewmodel.WaterViewModel;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent; outside code reaches it only through builder() and
 * inject(ApplicationBase). Every field is assigned once, inside initialize, and only read
 * afterwards, so each subcomponent created later sees the same set of providers and therefore the
 * same memoized objects.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each of the 31 fields of this form, down to
   * timeChangeBroadcastReceiverSubcomponentFactoryProvider, yields a factory for one concrete
   * class and is stored under that class's key in the map built by
   * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf. The six activity entries come first,
   * followed by fragments and then receivers.
   */
  private Provider<ActivityModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.Factory> welcomeActivitySubcomponentFactoryProvider;

  /**
   * Its subcomponent injects only the base-activity fields (androidInjector, preferences, ads
   * manager); no view model is set for OnboardingActivity by this component.
   */
  private Provider<ActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Factory> onboardingActivitySubcomponentFactoryProvider;

  /**
   * Behind this entry MainActivity receives the same memoized MainViewModel that WelcomeActivity
   * and the nested fragments receive.
   */
  private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  /**
   * The subcomponent behind this entry builds a fresh MealAlarmViewModel per injection instead of
   * reading a memoized provider, so each activity instance has its own view model.
   */
  private Provider<ActivityModule_ContributeMealAlarmActivity.MealAlarmActivitySubcomponent.Factory> mealAlarmActivitySubcomponentFactoryProvider;

  /**
   * Behind this entry MealAlarmSummaryActivity gets the memoized MealAlarmSummaryViewModel, the
   * one also given to the two summary fragments.
   */
  private Provider<ActivityModule_ContributeMealAlarmSummaryActivity.MealAlarmSummaryActivitySubcomponent.Factory> mealAlarmSummaryActivitySubcomponentFactoryProvider;

  /**
   * Like the meal alarm entry, the subcomponent behind this one constructs a new
   * WaterAlarmViewModel on every injection.
   */
  private Provider<ActivityModule_ContributeWaterAlarmActivity.WaterAlarmActivitySubcomponent.Factory> waterAlarmActivitySubcomponentFactoryProvider;

  /**
   * Fragment factory providers start here. Fragments injected through them receive their
   * androidInjector via the support DaggerFragment members injector, except SettingsFragment,
   * whose own members injector sets that field.
   */
  private Provider<ActivityModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

  /**
   * One of five onboarding fragment entries; all five subcomponents inject the same memoized
   * OnboardingViewModel, so state written by one onboarding step is visible to the next.
   */
  private Provider<ActivityModule_ContributeOnboardingWelcomeFragment.OnboardingWelcomeFragmentSubcomponent.Factory> onboardingWelcomeFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeOnboardingMealPlanningFragment.OnboardingMealPlanningFragmentSubcomponent.Factory> onboardingMealPlanningFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeOnboardingMealTimeConfirmationFragment.OnboardingMealTimeConfirmationFragmentSubcomponent.Factory> onboardingMealTimeConfirmationFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeOnboardingWaterReminderFragment.OnboardingWaterReminderFragmentSubcomponent.Factory> onboardingWaterReminderFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeOnboardingReadyFragment.OnboardingReadyFragmentSubcomponent.Factory> onboardingReadyFragmentSubcomponentFactoryProvider;

  /**
   * The subcomponent behind this entry creates a new MealsViewModel per fragment instance.
   */
  private Provider<ActivityModule_ContributeMealsFragment.MealsFragmentSubcomponent.Factory> mealsFragmentSubcomponentFactoryProvider;

  /**
   * HelpFragment and MealDetailsFragment are the two entries whose subcomponents also set
   * BaseNestedFragment fields (main view model and analytics helper).
   */
  private Provider<ActivityModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMealDetailsFragment.MealDetailsFragmentSubcomponent.Factory> mealDetailsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeAdviceFragment.AdviceFragmentSubcomponent.Factory> adviceFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeWaterFragment.WaterFragmentSubcomponent.Factory> waterFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeStatsFragment.StatsFragmentSubcomponent.Factory> statsFragmentSubcomponentFactoryProvider;

  /**
   * SettingsActivity sits among the fragment entries in field and map order; placement has no
   * effect, since the dispatcher looks entries up by class key, not by position.
   */
  private Provider<ActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributePremiumFragment.PremiumFragmentSubcomponent.Factory> premiumFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeRemoveAdsFragment.RemoveAdsFragmentSubcomponent.Factory> removeAdsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeEditMealsFragment.EditMealsFragmentSubcomponent.Factory> editMealsFragmentSubcomponentFactoryProvider;

  /**
   * This and the next entry both set MealAlarmSummaryBaseFragment fields from the shared summary
   * view model before their own preferences field.
   */
  private Provider<ActivityModule_ContributeMealAlarmSubsequentMealFragment.MealAlarmSubsequentMealFragmentSubcomponent.Factory> mealAlarmSubsequentMealFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMealAlarmEndDaySummaryFragment.MealAlarmEndDaySummaryFragmentSubcomponent.Factory> mealAlarmEndDaySummaryFragmentSubcomponentFactoryProvider;

  /**
   * Receiver factory providers start here; the subcomponents behind them inject only manager and
   * helper fields and never an androidInjector.
   */
  private Provider<BroadcastReceiverModule_ContributeMealAlarmBroadcastReceiver.MealAlarmBroadcastReceiverSubcomponent.Factory> mealAlarmBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<BroadcastReceiverModule_ContributeNewDayBroadcastReceiver.NewDayBroadcastReceiverSubcomponent.Factory> newDayBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<BroadcastReceiverModule_ContributeWaterAlarmBroadcastReceiver.WaterAlarmBroadcastReceiverSubcomponent.Factory> waterAlarmBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<BroadcastReceiverModule_ContributeBootBroadcastReceiver.BootBroadcastReceiverSubcomponent.Factory> bootBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<BroadcastReceiverModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.Factory> appUpdateBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<BroadcastReceiverModule_ContributeTimeChangeBroadcastReceiver.TimeChangeBroadcastReceiverSubcomponent.Factory> timeChangeBroadcastReceiverSubcomponentFactoryProvider;

  /**
   * Memoized and the most widely shared dependency: read by the base activities, several
   * fragments, two receivers, all five managers and most view models. Many factories in initialize
   * take it as an argument, which is why it is assigned first.
   */
  private Provider<PreferenceManagerHelper> providePreferenceManagerHelperProvider;

  /**
   * Memoized analytics helper handed to AdsManager, both alarm managers, several view models and
   * most fragments and receivers; it must exist before any of those factories are created.
   */
  private Provider<FirebaseAnalyticsHelper> provideFirebaseAnalyticsHelperProvider;

  /**
   * Memoized; built from the preferences and analytics providers and injected into the base
   * activities, SettingsFragment and four view models.
   */
  private Provider<AdsManager> provideAdsManagerProvider;

  /**
   * Memoized; consumed here only by MainViewModel and HelpViewModel.
   */
  private Provider<SystemSettingsHelper> provideSystemSettingsHelperProvider;

  /**
   * Memoized; built from the preferences provider alone and consumed here only by MainViewModel.
   */
  private Provider<AppRaterManager> provideAppRaterManagerProvider;

  /**
   * Memoized, so WelcomeActivity, MainActivity, HelpFragment and MealDetailsFragment all hold the
   * same MainViewModel object for the life of the component.
   */
  private Provider<MainViewModel> mainViewModelProvider;

  /**
   * Memoized: one database per component, shared by all three DAO providers below.
   */
  private Provider<ApplicationDatabase> provideApplicationDatabaseProvider;

  /**
   * Not memoized; each get() calls the database module again with the cached database rather than
   * reusing an earlier DAO object.
   */
  private Provider<MealDao> provideMealDaoProvider;

  /**
   * Memoized repository wrapping the meal DAO; only MealAlarmManager consumes it here.
   */
  private Provider<MealRepository> mealRepositoryProvider;

  /**
   * Not memoized, like the other DAO providers; read when alarmRepositoryProvider first builds its
   * repository.
   */
  private Provider<AlarmDao> provideAlarmDaoProvider;

  /**
   * Memoized and shared by both alarm managers, so meal and water alarm code work through one
   * AlarmRepository object.
   */
  private Provider<AlarmRepository> alarmRepositoryProvider;

  /**
   * Memoized and passed to both alarm managers; nothing else in this component takes it.
   */
  private Provider<AlarmManagerHelper> provideAlarmManagerHelperProvider;

  /**
   * Memoized; depends on preferences, meal and alarm repositories, the alarm manager helper and
   * analytics. Injected into every receiver and into most meal-related view models.
   */
  private Provider<MealAlarmManager> provideMealAlarmManagerProvider;

  /**
   * Not memoized; asked once when waterRepositoryProvider first builds its repository.
   */
  private Provider<WaterDao> provideWaterDaoProvider;

  /**
   * Memoized repository over the water DAO, consumed only by WaterAlarmManager.
   */
  private Provider<WaterRepository> waterRepositoryProvider;

  /**
   * Memoized; mirrors the meal alarm manager but with the water repository in place of the meal
   * repository.
   */
  private Provider<WaterAlarmManager> provideWaterAlarmManagerProvider;

  /**
   * Memoized; consumed by the meal alarm, water alarm and meal alarm summary view models.
   */
  private Provider<LockedScreenManager> provideLockedScreenManagerProvider;

  /**
   * Memoized; given to the two alarm view models and to SettingsFragment.
   */
  private Provider<MediaPlayerHelper> provideMediaPlayerHelperProvider;

  /**
   * Memoized; consumed only by the two alarm view models.
   */
  private Provider<VibratorHelper> provideVibratorHelperProvider;

  /**
   * Memoized; given to HelpViewModel, the two alarm view models and four receivers (meal alarm,
   * new day, water alarm, app update).
   */
  private Provider<NotificationHelper> provideNotificationHelperProvider;

  /**
   * Memoized; given to several view models, two fragments and the app update receiver.
   */
  private Provider<UnitsSystemHelper> provideUnitsSystemHelperProvider;

  /**
   * Memoized, so MealAlarmSummaryActivity and both summary fragments share one
   * MealAlarmSummaryViewModel instance.
   */
  private Provider<MealAlarmSummaryViewModel> mealAlarmSummaryViewModelProvider;

  /**
   * Memoized and shared by all five onboarding fragments; OnboardingActivity itself is not given
   * it.
   */
  private Provider<OnboardingViewModel> onboardingViewModelProvider;

  /**
   * Memoized; only HelpFragment receives it.
   */
  private Provider<HelpViewModel> helpViewModelProvider;

  /**
   * Memoized; only EditMealsFragment receives it, built from the two alarm manager providers.
   */
  private Provider<EditMealsViewModel> editMealsViewModelProvider;

  /**
   * Private so that instances come only from Builder.build, which guarantees databaseModule and
   * helperModule are set and supplies a default ManagerModule.
   */
  private DaggerApplicationComponent(ManagerModule managerModuleParam,
      DatabaseModule databaseModuleParam, HelperModule helperModuleParam) {
    // All providers are wired before the constructor returns, so inject can be called at once on a
    // built component.
    initialize(managerModuleParam, databaseModuleParam, helperModuleParam);

  }

  /**
   * Each call returns an independent builder; building twice gives two components with separate
   * memoized objects, for example two databases and two of each alarm manager.
   */
  public static DaggerApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new immutable map on each call, keyed by the concrete class of each injectable type.
   * The dispatcher looks an instance up by its exact runtime class, so a class must appear here by
   * name to be injectable through it. Values are the factory-provider fields cast to raw Provider
   * to fit the shared wildcard value type.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The expected size of 31 equals the number of puts that follow; a new injectable class needs
    // both a provider field and a put here. A repeated key makes build() throw
    // IllegalArgumentException.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(31)
        .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider)
        .put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(MealAlarmActivity.class, (Provider) mealAlarmActivitySubcomponentFactoryProvider)
        .put(MealAlarmSummaryActivity.class,
            (Provider) mealAlarmSummaryActivitySubcomponentFactoryProvider)
        .put(WaterAlarmActivity.class, (Provider) waterAlarmActivitySubcomponentFactoryProvider)
        .put(WelcomeFragment.class, (Provider) welcomeFragmentSubcomponentFactoryProvider)
        .put(OnboardingWelcomeFragment.class,
            (Provider) onboardingWelcomeFragmentSubcomponentFactoryProvider)
        .put(OnboardingMealPlanningFragment.class,
            (Provider) onboardingMealPlanningFragmentSubcomponentFactoryProvider)
        .put(OnboardingMealTimeConfirmationFragment.class,
            (Provider) onboardingMealTimeConfirmationFragmentSubcomponentFactoryProvider)
        .put(OnboardingWaterReminderFragment.class,
            (Provider) onboardingWaterReminderFragmentSubcomponentFactoryProvider)
        .put(OnboardingReadyFragment.class,
            (Provider) onboardingReadyFragmentSubcomponentFactoryProvider)
        .put(MealsFragment.class, (Provider) mealsFragmentSubcomponentFactoryProvider)
        .put(HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider)
        .put(MealDetailsFragment.class, (Provider) mealDetailsFragmentSubcomponentFactoryProvider)
        .put(AdviceFragment.class, (Provider) adviceFragmentSubcomponentFactoryProvider)
        .put(WaterFragment.class, (Provider) waterFragmentSubcomponentFactoryProvider)
        .put(StatsFragment.class, (Provider) statsFragmentSubcomponentFactoryProvider)
        .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider)
        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
        .put(PremiumFragment.class, (Provider) premiumFragmentSubcomponentFactoryProvider)
        .put(RemoveAdsFragment.class, (Provider) removeAdsFragmentSubcomponentFactoryProvider)
        .put(EditMealsFragment.class, (Provider) editMealsFragmentSubcomponentFactoryProvider)
        .put(MealAlarmSubsequentMealFragment.class,
            (Provider) mealAlarmSubsequentMealFragmentSubcomponentFactoryProvider)
        .put(MealAlarmEndDaySummaryFragment.class,
            (Provider) mealAlarmEndDaySummaryFragmentSubcomponentFactoryProvider)
        .put(MealAlarmBroadcastReceiver.class,
            (Provider) mealAlarmBroadcastReceiverSubcomponentFactoryProvider)
        .put(NewDayBroadcastReceiver.class,
            (Provider) newDayBroadcastReceiverSubcomponentFactoryProvider)
        .put(WaterAlarmBroadcastReceiver.class,
            (Provider) waterAlarmBroadcastReceiverSubcomponentFactoryProvider)
        .put(BootBroadcastReceiver.class,
            (Provider) bootBroadcastReceiverSubcomponentFactoryProvider)
        .put(AppUpdateBroadcastReceiver.class,
            (Provider) appUpdateBroadcastReceiverSubcomponentFactoryProvider)
        .put(TimeChangeBroadcastReceiver.class,
            (Provider) timeChangeBroadcastReceiverSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Called for the application and again for every activity and fragment injected, so each
   * receives its own dispatcher object, although all dispatchers read the same provider fields of
   * this component.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The second argument is an empty map for string class-name keys; every binding here is keyed
    // by Class, so an instance whose class is absent from the first map cannot be injected by this
    // dispatcher.
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Assignment order matters: each factory's create call receives the current value of the
   * provider fields passed to it, so a provider must be assigned before any provider that depends
   * on it. Moving a line above its dependency would hand that factory a null provider and fail
   * when its get() first runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ManagerModule managerModuleParam,
      final DatabaseModule databaseModuleParam, final HelperModule helperModuleParam) {
    // Providers of this anonymous form capture only the enclosing component; each get() returns a
    // new factory, whose subcomponent reads the memoized providers assigned later in this method.
    // Creating these first is harmless because get() is not called until the application is
    // injected after construction.
    this.welcomeActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.Factory get() {
        return new WelcomeActivitySubcomponentFactory();
      }
    };
    // Same pattern for the onboarding activity: no caching, a new factory object on every get().
    this.onboardingActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Factory get() {
        return new OnboardingActivitySubcomponentFactory();
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.mealAlarmActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMealAlarmActivity.MealAlarmActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMealAlarmActivity.MealAlarmActivitySubcomponent.Factory get() {
        return new MealAlarmActivitySubcomponentFactory();
      }
    };
    this.mealAlarmSummaryActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMealAlarmSummaryActivity.MealAlarmSummaryActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMealAlarmSummaryActivity.MealAlarmSummaryActivitySubcomponent.Factory get() {
        return new MealAlarmSummaryActivitySubcomponentFactory();
      }
    };
    this.waterAlarmActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeWaterAlarmActivity.WaterAlarmActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeWaterAlarmActivity.WaterAlarmActivitySubcomponent.Factory get() {
        return new WaterAlarmActivitySubcomponentFactory();
      }
    };
    this.welcomeFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.Factory get() {
        return new WelcomeFragmentSubcomponentFactory();
      }
    };
    this.onboardingWelcomeFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeOnboardingWelcomeFragment.OnboardingWelcomeFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeOnboardingWelcomeFragment.OnboardingWelcomeFragmentSubcomponent.Factory get() {
        return new OnboardingWelcomeFragmentSubcomponentFactory();
      }
    };
    this.onboardingMealPlanningFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeOnboardingMealPlanningFragment.OnboardingMealPlanningFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeOnboardingMealPlanningFragment.OnboardingMealPlanningFragmentSubcomponent.Factory get() {
        return new OnboardingMealPlanningFragmentSubcomponentFactory();
      }
    };
    this.onboardingMealTimeConfirmationFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeOnboardingMealTimeConfirmationFragment.OnboardingMealTimeConfirmationFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeOnboardingMealTimeConfirmationFragment.OnboardingMealTimeConfirmationFragmentSubcomponent.Factory get() {
        return new OnboardingMealTimeConfirmationFragmentSubcomponentFactory();
      }
    };
    this.onboardingWaterReminderFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeOnboardingWaterReminderFragment.OnboardingWaterReminderFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeOnboardingWaterReminderFragment.OnboardingWaterReminderFragmentSubcomponent.Factory get() {
        return new OnboardingWaterReminderFragmentSubcomponentFactory();
      }
    };
    this.onboardingReadyFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeOnboardingReadyFragment.OnboardingReadyFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeOnboardingReadyFragment.OnboardingReadyFragmentSubcomponent.Factory get() {
        return new OnboardingReadyFragmentSubcomponentFactory();
      }
    };
    this.mealsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMealsFragment.MealsFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMealsFragment.MealsFragmentSubcomponent.Factory get() {
        return new MealsFragmentSubcomponentFactory();
      }
    };
    this.helpFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory get() {
        return new HelpFragmentSubcomponentFactory();
      }
    };
    this.mealDetailsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMealDetailsFragment.MealDetailsFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMealDetailsFragment.MealDetailsFragmentSubcomponent.Factory get() {
        return new MealDetailsFragmentSubcomponentFactory();
      }
    };
    this.adviceFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeAdviceFragment.AdviceFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeAdviceFragment.AdviceFragmentSubcomponent.Factory get() {
        return new AdviceFragmentSubcomponentFactory();
      }
    };
    this.waterFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeWaterFragment.WaterFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeWaterFragment.WaterFragmentSubcomponent.Factory get() {
        return new WaterFragmentSubcomponentFactory();
      }
    };
    this.statsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeStatsFragment.StatsFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeStatsFragment.StatsFragmentSubcomponent.Factory get() {
        return new StatsFragmentSubcomponentFactory();
      }
    };
    this.settingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory get() {
        return new SettingsActivitySubcomponentFactory();
      }
    };
    this.settingsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
        return new SettingsFragmentSubcomponentFactory();
      }
    };
    this.premiumFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributePremiumFragment.PremiumFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributePremiumFragment.PremiumFragmentSubcomponent.Factory get() {
        return new PremiumFragmentSubcomponentFactory();
      }
    };
    this.removeAdsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeRemoveAdsFragment.RemoveAdsFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeRemoveAdsFragment.RemoveAdsFragmentSubcomponent.Factory get() {
        return new RemoveAdsFragmentSubcomponentFactory();
      }
    };
    this.editMealsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeEditMealsFragment.EditMealsFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeEditMealsFragment.EditMealsFragmentSubcomponent.Factory get() {
        return new EditMealsFragmentSubcomponentFactory();
      }
    };
    this.mealAlarmSubsequentMealFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMealAlarmSubsequentMealFragment.MealAlarmSubsequentMealFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMealAlarmSubsequentMealFragment.MealAlarmSubsequentMealFragmentSubcomponent.Factory get() {
        return new MealAlarmSubsequentMealFragmentSubcomponentFactory();
      }
    };
    this.mealAlarmEndDaySummaryFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMealAlarmEndDaySummaryFragment.MealAlarmEndDaySummaryFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMealAlarmEndDaySummaryFragment.MealAlarmEndDaySummaryFragmentSubcomponent.Factory get() {
        return new MealAlarmEndDaySummaryFragmentSubcomponentFactory();
      }
    };
    // The six receiver factory providers follow the same pattern; their subcomponents read only
    // memoized manager and helper providers.
    this.mealAlarmBroadcastReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverModule_ContributeMealAlarmBroadcastReceiver.MealAlarmBroadcastReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastReceiverModule_ContributeMealAlarmBroadcastReceiver.MealAlarmBroadcastReceiverSubcomponent.Factory get() {
        return new MealAlarmBroadcastReceiverSubcomponentFactory();
      }
    };
    this.newDayBroadcastReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverModule_ContributeNewDayBroadcastReceiver.NewDayBroadcastReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastReceiverModule_ContributeNewDayBroadcastReceiver.NewDayBroadcastReceiverSubcomponent.Factory get() {
        return new NewDayBroadcastReceiverSubcomponentFactory();
      }
    };
    this.waterAlarmBroadcastReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverModule_ContributeWaterAlarmBroadcastReceiver.WaterAlarmBroadcastReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastReceiverModule_ContributeWaterAlarmBroadcastReceiver.WaterAlarmBroadcastReceiverSubcomponent.Factory get() {
        return new WaterAlarmBroadcastReceiverSubcomponentFactory();
      }
    };
    this.bootBroadcastReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverModule_ContributeBootBroadcastReceiver.BootBroadcastReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastReceiverModule_ContributeBootBroadcastReceiver.BootBroadcastReceiverSubcomponent.Factory get() {
        return new BootBroadcastReceiverSubcomponentFactory();
      }
    };
    this.appUpdateBroadcastReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastReceiverModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.Factory get() {
        return new AppUpdateBroadcastReceiverSubcomponentFactory();
      }
    };
    this.timeChangeBroadcastReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverModule_ContributeTimeChangeBroadcastReceiver.TimeChangeBroadcastReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastReceiverModule_ContributeTimeChangeBroadcastReceiver.TimeChangeBroadcastReceiverSubcomponent.Factory get() {
        return new TimeChangeBroadcastReceiverSubcomponentFactory();
      }
    };
    // Providers that need only helperModuleParam come first because later factories take them as
    // arguments. Wrapping in DoubleCheck means the module method runs on the first get() only;
    // later calls return that same object.
    this.providePreferenceManagerHelperProvider = DoubleCheck.provider(HelperModule_ProvidePreferenceManagerHelperFactory.create(helperModuleParam));
    // Assigned before AdsManager, the alarm managers and several view models, all of which capture
    // it.
    this.provideFirebaseAnalyticsHelperProvider = DoubleCheck.provider(HelperModule_ProvideFirebaseAnalyticsHelperFactory.create(helperModuleParam));
    // Worked trace: the first provideAdsManagerProvider.get() calls the module with preferences
    // and analytics obtained from their memoized providers, so the AdsManager holds the very same
    // helper objects later injected into activities and fragments.
    this.provideAdsManagerProvider = DoubleCheck.provider(ManagerModule_ProvideAdsManagerFactory.create(managerModuleParam, providePreferenceManagerHelperProvider, provideFirebaseAnalyticsHelperProvider));
    // Needed before MainViewModel and HelpViewModel are wired below.
    this.provideSystemSettingsHelperProvider = DoubleCheck.provider(HelperModule_ProvideSystemSettingsHelperFactory.create(helperModuleParam));
    // Depends only on preferences, which is already assigned.
    this.provideAppRaterManagerProvider = DoubleCheck.provider(ManagerModule_ProvideAppRaterManagerFactory.create(managerModuleParam, providePreferenceManagerHelperProvider));
    // Wired after its five dependencies exist; on first get() it pulls each of them, building
    // AdsManager and AppRaterManager if they were not built yet.
    this.mainViewModelProvider = DoubleCheck.provider(MainViewModel_Factory.create(providePreferenceManagerHelperProvider, provideSystemSettingsHelperProvider, provideFirebaseAnalyticsHelperProvider, provideAdsManagerProvider, provideAppRaterManagerProvider));
    // The database module is asked once; every DAO provider below receives this memoized provider
    // rather than the raw factory.
    this.provideApplicationDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideApplicationDatabaseFactory.create(databaseModuleParam));
    // Unmemoized because repositories cache their result: mealRepositoryProvider is memoized, so
    // this get() runs once per component in practice, when the repository is first built.
    this.provideMealDaoProvider = DatabaseModule_ProvideMealDaoFactory.create(databaseModuleParam, provideApplicationDatabaseProvider);
    // Takes the DAO provider, so the database is opened lazily, when MealRepository is first
    // needed rather than here.
    this.mealRepositoryProvider = DoubleCheck.provider(MealRepository_Factory.create(provideMealDaoProvider));
    // Same shape as the meal DAO provider, over the same database instance.
    this.provideAlarmDaoProvider = DatabaseModule_ProvideAlarmDaoFactory.create(databaseModuleParam, provideApplicationDatabaseProvider);
    // Assigned before both alarm managers so that they capture the same memoized repository
    // provider.
    this.alarmRepositoryProvider = DoubleCheck.provider(AlarmRepository_Factory.create(provideAlarmDaoProvider));
    // Shared by the meal and water alarm managers wired next.
    this.provideAlarmManagerHelperProvider = DoubleCheck.provider(HelperModule_ProvideAlarmManagerHelperFactory.create(helperModuleParam));
    // Its six inputs are all assigned above; its first get() may cascade into creating the
    // database, both repositories and the alarm manager helper.
    this.provideMealAlarmManagerProvider = DoubleCheck.provider(ManagerModule_ProvideMealAlarmManagerFactory.create(managerModuleParam, providePreferenceManagerHelperProvider, mealRepositoryProvider, alarmRepositoryProvider, provideAlarmManagerHelperProvider, provideFirebaseAnalyticsHelperProvider));
    // Reads the same memoized database as the meal and alarm DAO providers.
    this.provideWaterDaoProvider = DatabaseModule_ProvideWaterDaoFactory.create(databaseModuleParam, provideApplicationDatabaseProvider);
    // Memoized; only WaterAlarmManager below uses it.
    this.waterRepositoryProvider = DoubleCheck.provider(WaterRepository_Factory.create(provideWaterDaoProvider));
    // Receives alarmRepositoryProvider, the same one given to the meal alarm manager, so both
    // managers share one AlarmRepository.
    this.provideWaterAlarmManagerProvider = DoubleCheck.provider(ManagerModule_ProvideWaterAlarmManagerFactory.create(managerModuleParam, providePreferenceManagerHelperProvider, waterRepositoryProvider, alarmRepositoryProvider, provideAlarmManagerHelperProvider, provideFirebaseAnalyticsHelperProvider));
    // Depends only on preferences; must exist before the summary view model and the alarm view
    // models ask for it.
    this.provideLockedScreenManagerProvider = DoubleCheck.provider(ManagerModule_ProvideLockedScreenManagerFactory.create(managerModuleParam, providePreferenceManagerHelperProvider));
    // This and the next three providers depend only on the helper module; their order among
    // themselves is free, but all must precede the summary, onboarding and help view models.
    this.provideMediaPlayerHelperProvider = DoubleCheck.provider(HelperModule_ProvideMediaPlayerHelperFactory.create(helperModuleParam));
    this.provideVibratorHelperProvider = DoubleCheck.provider(HelperModule_ProvideVibratorHelperFactory.create(helperModuleParam));
    this.provideNotificationHelperProvider = DoubleCheck.provider(HelperModule_ProvideNotificationHelperFactory.create(helperModuleParam));
    this.provideUnitsSystemHelperProvider = DoubleCheck.provider(HelperModule_ProvideUnitsSystemHelperFactory.create(helperModuleParam));
    // Wired last among its consumers' needs: both alarm managers, locked screen manager,
    // preferences, units and analytics must already be assigned.
    this.mealAlarmSummaryViewModelProvider = DoubleCheck.provider(MealAlarmSummaryViewModel_Factory.create(provideMealAlarmManagerProvider, provideWaterAlarmManagerProvider, provideLockedScreenManagerProvider, providePreferenceManagerHelperProvider, provideUnitsSystemHelperProvider, provideFirebaseAnalyticsHelperProvider));
    // Shared by all onboarding fragments; its first get() may create both alarm managers.
    this.onboardingViewModelProvider = DoubleCheck.provider(OnboardingViewModel_Factory.create(providePreferenceManagerHelperProvider, provideMealAlarmManagerProvider, provideWaterAlarmManagerProvider, provideUnitsSystemHelperProvider));
    // Five inputs, including the notification helper assigned just above.
    this.helpViewModelProvider = DoubleCheck.provider(HelpViewModel_Factory.create(provideSystemSettingsHelperProvider, provideMealAlarmManagerProvider, providePreferenceManagerHelperProvider, provideNotificationHelperProvider, provideFirebaseAnalyticsHelperProvider));
    // Depends on the two alarm managers only.
    this.editMealsViewModelProvider = DoubleCheck.provider(EditMealsViewModel_Factory.create(provideMealAlarmManagerProvider, provideWaterAlarmManagerProvider));
  }

  /**
   * Fills the application's androidInjector field; this must run before any activity or fragment
   * asks the application for an injector, since those requests are answered by the dispatcher set
   * here.
   */
  @Override
  public void inject(ApplicationBase application) {
    injectApplicationBase(application);
  }

  /**
   * Returns the same instance it was given, with its androidInjector field written.
   */
  private ApplicationBase injectApplicationBase(ApplicationBase instance) {
    // A new map and dispatcher are built for this call; the application keeps that dispatcher for
    // later requests.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Factory classes like this one are stateless and created anew by their provider on each lookup;
   * each checks its argument and wraps it in a subcomponent.
   */
  private final class WelcomeActivitySubcomponentFactory implements ActivityModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent create(WelcomeActivity arg0) {
      // A null instance throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(arg0);
      return new WelcomeActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Produces the subcomponent that sets only base-activity fields on OnboardingActivity.
   */
  private final class OnboardingActivitySubcomponentFactory implements ActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent create(OnboardingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Produces the subcomponent that also sets MainActivity's shared main view model.
   */
  private final class MainActivitySubcomponentFactory implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMainActivity.MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Produces the subcomponent that builds a fresh MealAlarmViewModel for the given activity.
   */
  private final class MealAlarmActivitySubcomponentFactory implements ActivityModule_ContributeMealAlarmActivity.MealAlarmActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMealAlarmActivity.MealAlarmActivitySubcomponent create(MealAlarmActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MealAlarmActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Produces the subcomponent that reads the memoized summary view model.
   */
  private final class MealAlarmSummaryActivitySubcomponentFactory implements ActivityModule_ContributeMealAlarmSummaryActivity.MealAlarmSummaryActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMealAlarmSummaryActivity.MealAlarmSummaryActivitySubcomponent create(MealAlarmSummaryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MealAlarmSummaryActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Produces the subcomponent that builds a fresh WaterAlarmViewModel for the given activity.
   */
  private final class WaterAlarmActivitySubcomponentFactory implements ActivityModule_ContributeWaterAlarmActivity.WaterAlarmActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeWaterAlarmActivity.WaterAlarmActivitySubcomponent create(WaterAlarmActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WaterAlarmActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Produces the subcomponent that sets only androidInjector and analytics on WelcomeFragment.
   */
  private final class WelcomeFragmentSubcomponentFactory implements ActivityModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent create(WelcomeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WelcomeFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * First of five onboarding factories; each produces a subcomponent setting the same two base
   * fields.
   */
  private final class OnboardingWelcomeFragmentSubcomponentFactory implements ActivityModule_ContributeOnboardingWelcomeFragment.OnboardingWelcomeFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeOnboardingWelcomeFragment.OnboardingWelcomeFragmentSubcomponent create(OnboardingWelcomeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingWelcomeFragmentSubcomponentImpl(arg0);
    }
  }

  private final class OnboardingMealPlanningFragmentSubcomponentFactory implements ActivityModule_ContributeOnboardingMealPlanningFragment.OnboardingMealPlanningFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeOnboardingMealPlanningFragment.OnboardingMealPlanningFragmentSubcomponent create(OnboardingMealPlanningFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingMealPlanningFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The create signature spans two lines only for length; it behaves like every other factory
   * here.
   */
  private final class OnboardingMealTimeConfirmationFragmentSubcomponentFactory implements ActivityModule_ContributeOnboardingMealTimeConfirmationFragment.OnboardingMealTimeConfirmationFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeOnboardingMealTimeConfirmationFragment.OnboardingMealTimeConfirmationFragmentSubcomponent create(
        OnboardingMealTimeConfirmationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingMealTimeConfirmationFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The only onboarding factory whose subcomponent sets one extra field, the units helper.
   */
  private final class OnboardingWaterReminderFragmentSubcomponentFactory implements ActivityModule_ContributeOnboardingWaterReminderFragment.OnboardingWaterReminderFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeOnboardingWaterReminderFragment.OnboardingWaterReminderFragmentSubcomponent create(OnboardingWaterReminderFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingWaterReminderFragmentSubcomponentImpl(arg0);
    }
  }

  private final class OnboardingReadyFragmentSubcomponentFactory implements ActivityModule_ContributeOnboardingReadyFragment.OnboardingReadyFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeOnboardingReadyFragment.OnboardingReadyFragmentSubcomponent create(OnboardingReadyFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingReadyFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Produces a subcomponent that builds a new MealsViewModel per fragment.
   */
  private final class MealsFragmentSubcomponentFactory implements ActivityModule_ContributeMealsFragment.MealsFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMealsFragment.MealsFragmentSubcomponent create(MealsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MealsFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Produces a subcomponent that sets nested-fragment fields plus the memoized help view model.
   */
  private final class HelpFragmentSubcomponentFactory implements ActivityModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeHelpFragment.HelpFragmentSubcomponent create(HelpFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HelpFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Produces a subcomponent that builds a new MealDetailsViewModel per fragment.
   */
  private final class MealDetailsFragmentSubcomponentFactory implements ActivityModule_ContributeMealDetailsFragment.MealDetailsFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMealDetailsFragment.MealDetailsFragmentSubcomponent create(MealDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MealDetailsFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Produces a subcomponent setting androidInjector and analytics only.
   */
  private final class AdviceFragmentSubcomponentFactory implements ActivityModule_ContributeAdviceFragment.AdviceFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeAdviceFragment.AdviceFragmentSubcomponent create(AdviceFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AdviceFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Produces a subcomponent that builds a new WaterViewModel per fragment.
   */
  private final class WaterFragmentSubcomponentFactory implements ActivityModule_ContributeWaterFragment.WaterFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeWaterFragment.WaterFragmentSubcomponent create(WaterFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WaterFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Produces a subcomponent that builds a new StatsViewModel per fragment.
   */
  private final class StatsFragmentSubcomponentFactory implements ActivityModule_ContributeStatsFragment.StatsFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeStatsFragment.StatsFragmentSubcomponent create(StatsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new StatsFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Produces a subcomponent that sets nothing on SettingsActivity beyond its androidInjector.
   */
  private final class SettingsActivitySubcomponentFactory implements ActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent create(SettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Produces a subcomponent that sets six fields on SettingsFragment besides its androidInjector.
   */
  private final class SettingsFragmentSubcomponentFactory implements ActivityModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSettingsFragment.SettingsFragmentSubcomponent create(SettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Produces a subcomponent setting preferences and analytics on PremiumFragment.
   */
  private final class PremiumFragmentSubcomponentFactory implements ActivityModule_ContributePremiumFragment.PremiumFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributePremiumFragment.PremiumFragmentSubcomponent create(PremiumFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PremiumFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Produces a subcomponent that builds a new RemoveAdsViewModel per fragment.
   */
  private final class RemoveAdsFragmentSubcomponentFactory implements ActivityModule_ContributeRemoveAdsFragment.RemoveAdsFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeRemoveAdsFragment.RemoveAdsFragmentSubcomponent create(RemoveAdsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RemoveAdsFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Produces a subcomponent that reads the memoized edit meals view model.
   */
  private final class EditMealsFragmentSubcomponentFactory implements ActivityModule_ContributeEditMealsFragment.EditMealsFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeEditMealsFragment.EditMealsFragmentSubcomponent create(EditMealsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditMealsFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * This and the next factory produce subcomponents for the two summary fragments that share one
   * view model.
   */
  private final class MealAlarmSubsequentMealFragmentSubcomponentFactory implements ActivityModule_ContributeMealAlarmSubsequentMealFragment.MealAlarmSubsequentMealFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMealAlarmSubsequentMealFragment.MealAlarmSubsequentMealFragmentSubcomponent create(MealAlarmSubsequentMealFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MealAlarmSubsequentMealFragmentSubcomponentImpl(arg0);
    }
  }

  private final class MealAlarmEndDaySummaryFragmentSubcomponentFactory implements ActivityModule_ContributeMealAlarmEndDaySummaryFragment.MealAlarmEndDaySummaryFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMealAlarmEndDaySummaryFragment.MealAlarmEndDaySummaryFragmentSubcomponent create(MealAlarmEndDaySummaryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MealAlarmEndDaySummaryFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Receiver factories start here; like the others, a null receiver throws NullPointerException in
   * create.
   */
  private final class MealAlarmBroadcastReceiverSubcomponentFactory implements BroadcastReceiverModule_ContributeMealAlarmBroadcastReceiver.MealAlarmBroadcastReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverModule_ContributeMealAlarmBroadcastReceiver.MealAlarmBroadcastReceiverSubcomponent create(MealAlarmBroadcastReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new MealAlarmBroadcastReceiverSubcomponentImpl(arg0);
    }
  }

  /**
   * Produces a subcomponent setting both alarm managers and the notification helper.
   */
  private final class NewDayBroadcastReceiverSubcomponentFactory implements BroadcastReceiverModule_ContributeNewDayBroadcastReceiver.NewDayBroadcastReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverModule_ContributeNewDayBroadcastReceiver.NewDayBroadcastReceiverSubcomponent create(NewDayBroadcastReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewDayBroadcastReceiverSubcomponentImpl(arg0);
    }
  }

  /**
   * Produces a subcomponent setting the meal alarm manager and notification helper only.
   */
  private final class WaterAlarmBroadcastReceiverSubcomponentFactory implements BroadcastReceiverModule_ContributeWaterAlarmBroadcastReceiver.WaterAlarmBroadcastReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverModule_ContributeWaterAlarmBroadcastReceiver.WaterAlarmBroadcastReceiverSubcomponent create(WaterAlarmBroadcastReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new WaterAlarmBroadcastReceiverSubcomponentImpl(arg0);
    }
  }

  /**
   * Produces a subcomponent setting just the two alarm managers.
   */
  private final class BootBroadcastReceiverSubcomponentFactory implements BroadcastReceiverModule_ContributeBootBroadcastReceiver.BootBroadcastReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverModule_ContributeBootBroadcastReceiver.BootBroadcastReceiverSubcomponent create(BootBroadcastReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new BootBroadcastReceiverSubcomponentImpl(arg0);
    }
  }

  /**
   * Produces a subcomponent setting five fields, the most of any receiver here.
   */
  private final class AppUpdateBroadcastReceiverSubcomponentFactory implements BroadcastReceiverModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent create(AppUpdateBroadcastReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new AppUpdateBroadcastReceiverSubcomponentImpl(arg0);
    }
  }

  /**
   * Last factory; produces a subcomponent setting both alarm managers and preferences.
   */
  private final class TimeChangeBroadcastReceiverSubcomponentFactory implements BroadcastReceiverModule_ContributeTimeChangeBroadcastReceiver.TimeChangeBroadcastReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverModule_ContributeTimeChangeBroadcastReceiver.TimeChangeBroadcastReceiverSubcomponent create(TimeChangeBroadcastReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new TimeChangeBroadcastReceiverSubcomponentImpl(arg0);
    }
  }

  /**
   * Keeps no state: the constructor discards its argument, and inject writes fields on whatever
   * instance it is passed, so this subcomponent may be used once and dropped.
   */
  private final class WelcomeActivitySubcomponentImpl implements ActivityModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent {
    private WelcomeActivitySubcomponentImpl(WelcomeActivity arg0) {
    }

    @Override
    public void inject(WelcomeActivity arg0) {
      injectWelcomeActivity(arg0);
    }

    /**
     * Field order runs from the base-most class outward: androidInjector, then the BaseActivity
     * fields, then WelcomeActivity's own. All values come from memoized providers, so every
     * WelcomeActivity instance gets the same objects.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPreferences(instance, providePreferenceManagerHelperProvider.get());
      BaseActivity_MembersInjector.injectAdsManager(instance, provideAdsManagerProvider.get());
      WelcomeActivity_MembersInjector.injectMainViewModel(instance, mainViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Stateless like the others; its inject skips any view model.
   */
  private final class OnboardingActivitySubcomponentImpl implements ActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent {
    private OnboardingActivitySubcomponentImpl(OnboardingActivity arg0) {
    }

    @Override
    public void inject(OnboardingActivity arg0) {
      injectOnboardingActivity(arg0);
    }

    /**
     * Sets only the androidInjector and the two BaseActivity fields; all three come from shared
     * state of this component.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPreferences(instance, providePreferenceManagerHelperProvider.get());
      BaseActivity_MembersInjector.injectAdsManager(instance, provideAdsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Stateless; exists only so the dispatcher can inject MainActivity.
   */
  private final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity arg0) {
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * Same base-activity steps as WelcomeActivity, then the same memoized MainViewModel object
     * that WelcomeActivity received.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPreferences(instance, providePreferenceManagerHelperProvider.get());
      BaseActivity_MembersInjector.injectAdsManager(instance, provideAdsManagerProvider.get());
      MainActivity_MembersInjector.injectMainViewModel(instance, mainViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Stateless; its only extra member builds the view model on demand.
   */
  private final class MealAlarmActivitySubcomponentImpl implements ActivityModule_ContributeMealAlarmActivity.MealAlarmActivitySubcomponent {
    private MealAlarmActivitySubcomponentImpl(MealAlarmActivity arg0) {
    }

    /**
     * Calls the constructor directly with nine memoized dependencies; two MealAlarmActivity
     * injections therefore yield two distinct view models that share one MealAlarmManager, one
     * WaterAlarmManager and so on.
     */
    private MealAlarmViewModel getMealAlarmViewModel() {
      return new MealAlarmViewModel(provideMealAlarmManagerProvider.get(), provideWaterAlarmManagerProvider.get(), provideLockedScreenManagerProvider.get(), provideAdsManagerProvider.get(), providePreferenceManagerHelperProvider.get(), provideMediaPlayerHelperProvider.get(), provideVibratorHelperProvider.get(), provideNotificationHelperProvider.get(), provideFirebaseAnalyticsHelperProvider.get());
    }

    @Override
    public void inject(MealAlarmActivity arg0) {
      injectMealAlarmActivity(arg0);
    }

    /**
     * Sets no BaseActivity fields here: only androidInjector and the freshly built view model.
     */
    private MealAlarmActivity injectMealAlarmActivity(MealAlarmActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MealAlarmActivity_MembersInjector.injectMealAlarmViewModel(instance, getMealAlarmViewModel());
      return instance;
    }
  }

  /**
   * Stateless; the view model it injects is shared, unlike the one for MealAlarmActivity.
   */
  private final class MealAlarmSummaryActivitySubcomponentImpl implements ActivityModule_ContributeMealAlarmSummaryActivity.MealAlarmSummaryActivitySubcomponent {
    private MealAlarmSummaryActivitySubcomponentImpl(MealAlarmSummaryActivity arg0) {
    }

    @Override
    public void inject(MealAlarmSummaryActivity arg0) {
      injectMealAlarmSummaryActivity(arg0);
    }

    /**
     * Sets androidInjector and the memoized summary view model, the same object the two summary
     * fragments receive.
     */
    private MealAlarmSummaryActivity injectMealAlarmSummaryActivity(
        MealAlarmSummaryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MealAlarmSummaryActivity_MembersInjector.injectMealAlarmSummaryViewModel(instance, mealAlarmSummaryViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Stateless; its extra member builds the water alarm view model on demand.
   */
  private final class WaterAlarmActivitySubcomponentImpl implements ActivityModule_ContributeWaterAlarmActivity.WaterAlarmActivitySubcomponent {
    private WaterAlarmActivitySubcomponentImpl(WaterAlarmActivity arg0) {
    }

    /**
     * Nine memoized dependencies in a different argument order from the meal alarm view model; a
     * new view model results on each call.
     */
    private WaterAlarmViewModel getWaterAlarmViewModel() {
      return new WaterAlarmViewModel(provideWaterAlarmManagerProvider.get(), providePreferenceManagerHelperProvider.get(), provideUnitsSystemHelperProvider.get(), provideFirebaseAnalyticsHelperProvider.get(), provideLockedScreenManagerProvider.get(), provideAdsManagerProvider.get(), provideMediaPlayerHelperProvider.get(), provideVibratorHelperProvider.get(), provideNotificationHelperProvider.get());
    }

    @Override
    public void inject(WaterAlarmActivity arg0) {
      injectWaterAlarmActivity(arg0);
    }

    /**
     * Only androidInjector and the new view model are set on the activity.
     */
    private WaterAlarmActivity injectWaterAlarmActivity(WaterAlarmActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      WaterAlarmActivity_MembersInjector.injectWaterAlarmViewModel(instance, getWaterAlarmViewModel());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for WelcomeFragment.
   */
  private final class WelcomeFragmentSubcomponentImpl implements ActivityModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent {
    private WelcomeFragmentSubcomponentImpl(WelcomeFragment arg0) {
    }

    @Override
    public void inject(WelcomeFragment arg0) {
      injectWelcomeFragment(arg0);
    }

    /**
     * Fragments get androidInjector through the support DaggerFragment members injector, then
     * their own fields; here only the analytics helper.
     */
    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      WelcomeFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless; shares its injection steps with the other onboarding fragments.
   */
  private final class OnboardingWelcomeFragmentSubcomponentImpl implements ActivityModule_ContributeOnboardingWelcomeFragment.OnboardingWelcomeFragmentSubcomponent {
    private OnboardingWelcomeFragmentSubcomponentImpl(OnboardingWelcomeFragment arg0) {
    }

    @Override
    public void inject(OnboardingWelcomeFragment arg0) {
      injectOnboardingWelcomeFragment(arg0);
    }

    /**
     * Both fields belong to OnboardingBaseFragment; the view model is the memoized one, so every
     * onboarding step reads and writes the same OnboardingViewModel.
     */
    private OnboardingWelcomeFragment injectOnboardingWelcomeFragment(
        OnboardingWelcomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      OnboardingBaseFragment_MembersInjector.injectOnboardingViewModel(instance, onboardingViewModelProvider.get());
      OnboardingBaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for the meal planning step.
   */
  private final class OnboardingMealPlanningFragmentSubcomponentImpl implements ActivityModule_ContributeOnboardingMealPlanningFragment.OnboardingMealPlanningFragmentSubcomponent {
    private OnboardingMealPlanningFragmentSubcomponentImpl(OnboardingMealPlanningFragment arg0) {
    }

    @Override
    public void inject(OnboardingMealPlanningFragment arg0) {
      injectOnboardingMealPlanningFragment(arg0);
    }

    /**
     * Identical steps to the onboarding welcome fragment.
     */
    private OnboardingMealPlanningFragment injectOnboardingMealPlanningFragment(
        OnboardingMealPlanningFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      OnboardingBaseFragment_MembersInjector.injectOnboardingViewModel(instance, onboardingViewModelProvider.get());
      OnboardingBaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for the meal time confirmation step.
   */
  private final class OnboardingMealTimeConfirmationFragmentSubcomponentImpl implements ActivityModule_ContributeOnboardingMealTimeConfirmationFragment.OnboardingMealTimeConfirmationFragmentSubcomponent {
    private OnboardingMealTimeConfirmationFragmentSubcomponentImpl(
        OnboardingMealTimeConfirmationFragment arg0) {
    }

    @Override
    public void inject(OnboardingMealTimeConfirmationFragment arg0) {
      injectOnboardingMealTimeConfirmationFragment(arg0);
    }

    /**
     * Identical steps to the other onboarding fragments, with no field of its own.
     */
    private OnboardingMealTimeConfirmationFragment injectOnboardingMealTimeConfirmationFragment(
        OnboardingMealTimeConfirmationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      OnboardingBaseFragment_MembersInjector.injectOnboardingViewModel(instance, onboardingViewModelProvider.get());
      OnboardingBaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for the water reminder step.
   */
  private final class OnboardingWaterReminderFragmentSubcomponentImpl implements ActivityModule_ContributeOnboardingWaterReminderFragment.OnboardingWaterReminderFragmentSubcomponent {
    private OnboardingWaterReminderFragmentSubcomponentImpl(OnboardingWaterReminderFragment arg0) {
    }

    @Override
    public void inject(OnboardingWaterReminderFragment arg0) {
      injectOnboardingWaterReminderFragment(arg0);
    }

    /**
     * Base onboarding fields first, then the one field declared by OnboardingWaterReminderFragment
     * itself.
     */
    private OnboardingWaterReminderFragment injectOnboardingWaterReminderFragment(
        OnboardingWaterReminderFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      OnboardingBaseFragment_MembersInjector.injectOnboardingViewModel(instance, onboardingViewModelProvider.get());
      OnboardingBaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      OnboardingWaterReminderFragment_MembersInjector.injectUnitsSystemHelper(instance, provideUnitsSystemHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for the final onboarding step.
   */
  private final class OnboardingReadyFragmentSubcomponentImpl implements ActivityModule_ContributeOnboardingReadyFragment.OnboardingReadyFragmentSubcomponent {
    private OnboardingReadyFragmentSubcomponentImpl(OnboardingReadyFragment arg0) {
    }

    @Override
    public void inject(OnboardingReadyFragment arg0) {
      injectOnboardingReadyFragment(arg0);
    }

    /**
     * Same two base onboarding fields and nothing more.
     */
    private OnboardingReadyFragment injectOnboardingReadyFragment(OnboardingReadyFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      OnboardingBaseFragment_MembersInjector.injectOnboardingViewModel(instance, onboardingViewModelProvider.get());
      OnboardingBaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless; its extra member builds the meals view model.
   */
  private final class MealsFragmentSubcomponentImpl implements ActivityModule_ContributeMealsFragment.MealsFragmentSubcomponent {
    private MealsFragmentSubcomponentImpl(MealsFragment arg0) {
    }

    /**
     * Five memoized dependencies; a new MealsViewModel per call, so recreated fragments do not
     * share view model state through this component.
     */
    private MealsViewModel getMealsViewModel() {
      return new MealsViewModel(provideMealAlarmManagerProvider.get(), provideWaterAlarmManagerProvider.get(), provideAdsManagerProvider.get(), providePreferenceManagerHelperProvider.get(), provideUnitsSystemHelperProvider.get());
    }

    @Override
    public void inject(MealsFragment arg0) {
      injectMealsFragment(arg0);
    }

    /**
     * Sets androidInjector, then a fresh view model, then the shared analytics helper.
     */
    private MealsFragment injectMealsFragment(MealsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MealsFragment_MembersInjector.injectMealsViewModel(instance, getMealsViewModel());
      MealsFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for HelpFragment.
   */
  private final class HelpFragmentSubcomponentImpl implements ActivityModule_ContributeHelpFragment.HelpFragmentSubcomponent {
    private HelpFragmentSubcomponentImpl(HelpFragment arg0) {
    }

    @Override
    public void inject(HelpFragment arg0) {
      injectHelpFragment(arg0);
    }

    /**
     * BaseNestedFragment fields are set before HelpFragment's own; the help view model is
     * memoized, so every HelpFragment instance gets the same object.
     */
    private HelpFragment injectHelpFragment(HelpFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseNestedFragment_MembersInjector.injectMainViewModel(instance, mainViewModelProvider.get());
      BaseNestedFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      HelpFragment_MembersInjector.injectHelpViewModel(instance, helpViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Stateless; its extra member builds the meal details view model.
   */
  private final class MealDetailsFragmentSubcomponentImpl implements ActivityModule_ContributeMealDetailsFragment.MealDetailsFragmentSubcomponent {
    private MealDetailsFragmentSubcomponentImpl(MealDetailsFragment arg0) {
    }

    /**
     * Three memoized dependencies; a new MealDetailsViewModel per call.
     */
    private MealDetailsViewModel getMealDetailsViewModel() {
      return new MealDetailsViewModel(provideMealAlarmManagerProvider.get(), provideWaterAlarmManagerProvider.get(), provideAdsManagerProvider.get());
    }

    @Override
    public void inject(MealDetailsFragment arg0) {
      injectMealDetailsFragment(arg0);
    }

    /**
     * Nested-fragment fields first, reusing the shared MainViewModel, then the fresh details view
     * model.
     */
    private MealDetailsFragment injectMealDetailsFragment(MealDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseNestedFragment_MembersInjector.injectMainViewModel(instance, mainViewModelProvider.get());
      BaseNestedFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      MealDetailsFragment_MembersInjector.injectMealDetailsViewModel(instance, getMealDetailsViewModel());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for AdviceFragment.
   */
  private final class AdviceFragmentSubcomponentImpl implements ActivityModule_ContributeAdviceFragment.AdviceFragmentSubcomponent {
    private AdviceFragmentSubcomponentImpl(AdviceFragment arg0) {
    }

    @Override
    public void inject(AdviceFragment arg0) {
      injectAdviceFragment(arg0);
    }

    /**
     * Only androidInjector and analytics are set.
     */
    private AdviceFragment injectAdviceFragment(AdviceFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AdviceFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless; its extra member builds the water view model.
   */
  private final class WaterFragmentSubcomponentImpl implements ActivityModule_ContributeWaterFragment.WaterFragmentSubcomponent {
    private WaterFragmentSubcomponentImpl(WaterFragment arg0) {
    }

    /**
     * Four memoized dependencies; a new WaterViewModel per call.
     */
    private WaterViewModel getWaterViewModel() {
      return new WaterViewModel(provideWaterAlarmManagerProvider.get(), providePreferenceManagerHelperProvider.get(), provideUnitsSystemHelperProvider.get(), provideFirebaseAnalyticsHelperProvider.get());
    }

    @Override
    public void inject(WaterFragment arg0) {
      injectWaterFragment(arg0);
    }

    /**
     * Fresh view model first, then the shared analytics helper.
     */
    private WaterFragment injectWaterFragment(WaterFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      WaterFragment_MembersInjector.injectWaterViewModel(instance, getWaterViewModel());
      WaterFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless; its extra member builds the stats view model.
   */
  private final class StatsFragmentSubcomponentImpl implements ActivityModule_ContributeStatsFragment.StatsFragmentSubcomponent {
    private StatsFragmentSubcomponentImpl(StatsFragment arg0) {
    }

    /**
     * Four memoized dependencies; a new StatsViewModel per call.
     */
    private StatsViewModel getStatsViewModel() {
      return new StatsViewModel(provideMealAlarmManagerProvider.get(), provideWaterAlarmManagerProvider.get(), providePreferenceManagerHelperProvider.get(), provideUnitsSystemHelperProvider.get());
    }

    @Override
    public void inject(StatsFragment arg0) {
      injectStatsFragment(arg0);
    }

    /**
     * Fresh view model first, then the shared analytics helper.
     */
    private StatsFragment injectStatsFragment(StatsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      StatsFragment_MembersInjector.injectStatsViewModel(instance, getStatsViewModel());
      StatsFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for SettingsActivity.
   */
  private final class SettingsActivitySubcomponentImpl implements ActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity arg0) {
    }

    @Override
    public void inject(SettingsActivity arg0) {
      injectSettingsActivity(arg0);
    }

    /**
     * The only activity that receives nothing from this component except its androidInjector.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for SettingsFragment.
   */
  private final class SettingsFragmentSubcomponentImpl implements ActivityModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment arg0) {
    }

    @Override
    public void inject(SettingsFragment arg0) {
      injectSettingsFragment(arg0);
    }

    /**
     * Uses SettingsFragment's own members injector even for androidInjector, then sets six more
     * shared dependencies.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SettingsFragment_MembersInjector.injectPreferences(instance, providePreferenceManagerHelperProvider.get());
      SettingsFragment_MembersInjector.injectWaterAlarmManager(instance, provideWaterAlarmManagerProvider.get());
      SettingsFragment_MembersInjector.injectUnitsSystemHelper(instance, provideUnitsSystemHelperProvider.get());
      SettingsFragment_MembersInjector.injectMediaPlayerHelper(instance, provideMediaPlayerHelperProvider.get());
      SettingsFragment_MembersInjector.injectAdsManager(instance, provideAdsManagerProvider.get());
      SettingsFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for PremiumFragment.
   */
  private final class PremiumFragmentSubcomponentImpl implements ActivityModule_ContributePremiumFragment.PremiumFragmentSubcomponent {
    private PremiumFragmentSubcomponentImpl(PremiumFragment arg0) {
    }

    @Override
    public void inject(PremiumFragment arg0) {
      injectPremiumFragment(arg0);
    }

    /**
     * Sets androidInjector, preferences and analytics.
     */
    private PremiumFragment injectPremiumFragment(PremiumFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      PremiumFragment_MembersInjector.injectPreferences(instance, providePreferenceManagerHelperProvider.get());
      PremiumFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless; its extra member builds the remove ads view model.
   */
  private final class RemoveAdsFragmentSubcomponentImpl implements ActivityModule_ContributeRemoveAdsFragment.RemoveAdsFragmentSubcomponent {
    private RemoveAdsFragmentSubcomponentImpl(RemoveAdsFragment arg0) {
    }

    /**
     * Wraps the memoized AdsManager; a new view model per call.
     */
    private RemoveAdsViewModel getRemoveAdsViewModel() {
      return new RemoveAdsViewModel(provideAdsManagerProvider.get());
    }

    @Override
    public void inject(RemoveAdsFragment arg0) {
      injectRemoveAdsFragment(arg0);
    }

    /**
     * Fresh view model, then shared preferences and analytics.
     */
    private RemoveAdsFragment injectRemoveAdsFragment(RemoveAdsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      RemoveAdsFragment_MembersInjector.injectRemoveAdsViewModel(instance, getRemoveAdsViewModel());
      RemoveAdsFragment_MembersInjector.injectPreferences(instance, providePreferenceManagerHelperProvider.get());
      RemoveAdsFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for EditMealsFragment.
   */
  private final class EditMealsFragmentSubcomponentImpl implements ActivityModule_ContributeEditMealsFragment.EditMealsFragmentSubcomponent {
    private EditMealsFragmentSubcomponentImpl(EditMealsFragment arg0) {
    }

    @Override
    public void inject(EditMealsFragment arg0) {
      injectEditMealsFragment(arg0);
    }

    /**
     * Sets the memoized edit meals view model, so every instance of this fragment shares it.
     */
    private EditMealsFragment injectEditMealsFragment(EditMealsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      EditMealsFragment_MembersInjector.injectEditMealsViewModel(instance, editMealsViewModelProvider.get());
      EditMealsFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for the subsequent meal summary fragment.
   */
  private final class MealAlarmSubsequentMealFragmentSubcomponentImpl implements ActivityModule_ContributeMealAlarmSubsequentMealFragment.MealAlarmSubsequentMealFragmentSubcomponent {
    private MealAlarmSubsequentMealFragmentSubcomponentImpl(MealAlarmSubsequentMealFragment arg0) {
    }

    @Override
    public void inject(MealAlarmSubsequentMealFragment arg0) {
      injectMealAlarmSubsequentMealFragment(arg0);
    }

    /**
     * MealAlarmSummaryBaseFragment fields first, sharing the activity's summary view model, then
     * this fragment's preferences.
     */
    private MealAlarmSubsequentMealFragment injectMealAlarmSubsequentMealFragment(
        MealAlarmSubsequentMealFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MealAlarmSummaryBaseFragment_MembersInjector.injectMealAlarmSummaryViewModel(instance, mealAlarmSummaryViewModelProvider.get());
      MealAlarmSummaryBaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      MealAlarmSubsequentMealFragment_MembersInjector.injectPreferences(instance, providePreferenceManagerHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for the end of day summary fragment.
   */
  private final class MealAlarmEndDaySummaryFragmentSubcomponentImpl implements ActivityModule_ContributeMealAlarmEndDaySummaryFragment.MealAlarmEndDaySummaryFragmentSubcomponent {
    private MealAlarmEndDaySummaryFragmentSubcomponentImpl(MealAlarmEndDaySummaryFragment arg0) {
    }

    @Override
    public void inject(MealAlarmEndDaySummaryFragment arg0) {
      injectMealAlarmEndDaySummaryFragment(arg0);
    }

    /**
     * Same base summary fields as the subsequent meal fragment, then its own preferences.
     */
    private MealAlarmEndDaySummaryFragment injectMealAlarmEndDaySummaryFragment(
        MealAlarmEndDaySummaryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MealAlarmSummaryBaseFragment_MembersInjector.injectMealAlarmSummaryViewModel(instance, mealAlarmSummaryViewModelProvider.get());
      MealAlarmSummaryBaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      MealAlarmEndDaySummaryFragment_MembersInjector.injectPreferences(instance, providePreferenceManagerHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for the meal alarm receiver.
   */
  private final class MealAlarmBroadcastReceiverSubcomponentImpl implements BroadcastReceiverModule_ContributeMealAlarmBroadcastReceiver.MealAlarmBroadcastReceiverSubcomponent {
    private MealAlarmBroadcastReceiverSubcomponentImpl(MealAlarmBroadcastReceiver arg0) {
    }

    @Override
    public void inject(MealAlarmBroadcastReceiver arg0) {
      injectMealAlarmBroadcastReceiver(arg0);
    }

    /**
     * Receivers get no androidInjector; four shared dependencies are set directly.
     */
    private MealAlarmBroadcastReceiver injectMealAlarmBroadcastReceiver(
        MealAlarmBroadcastReceiver instance) {
      MealAlarmBroadcastReceiver_MembersInjector.injectMealAlarmManager(instance, provideMealAlarmManagerProvider.get());
      MealAlarmBroadcastReceiver_MembersInjector.injectWaterAlarmManager(instance, provideWaterAlarmManagerProvider.get());
      MealAlarmBroadcastReceiver_MembersInjector.injectNotificationHelper(instance, provideNotificationHelperProvider.get());
      MealAlarmBroadcastReceiver_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for the new day receiver.
   */
  private final class NewDayBroadcastReceiverSubcomponentImpl implements BroadcastReceiverModule_ContributeNewDayBroadcastReceiver.NewDayBroadcastReceiverSubcomponent {
    private NewDayBroadcastReceiverSubcomponentImpl(NewDayBroadcastReceiver arg0) {
    }

    @Override
    public void inject(NewDayBroadcastReceiver arg0) {
      injectNewDayBroadcastReceiver(arg0);
    }

    /**
     * Sets both alarm managers and the notification helper.
     */
    private NewDayBroadcastReceiver injectNewDayBroadcastReceiver(NewDayBroadcastReceiver instance) {
      NewDayBroadcastReceiver_MembersInjector.injectMealAlarmManager(instance, provideMealAlarmManagerProvider.get());
      NewDayBroadcastReceiver_MembersInjector.injectWaterAlarmManager(instance, provideWaterAlarmManagerProvider.get());
      NewDayBroadcastReceiver_MembersInjector.injectNotificationHelper(instance, provideNotificationHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for the water alarm receiver.
   */
  private final class WaterAlarmBroadcastReceiverSubcomponentImpl implements BroadcastReceiverModule_ContributeWaterAlarmBroadcastReceiver.WaterAlarmBroadcastReceiverSubcomponent {
    private WaterAlarmBroadcastReceiverSubcomponentImpl(WaterAlarmBroadcastReceiver arg0) {
    }

    @Override
    public void inject(WaterAlarmBroadcastReceiver arg0) {
      injectWaterAlarmBroadcastReceiver(arg0);
    }

    /**
     * Sets the meal alarm manager and the notification helper; no water alarm manager is injected
     * into this receiver by this component.
     */
    private WaterAlarmBroadcastReceiver injectWaterAlarmBroadcastReceiver(
        WaterAlarmBroadcastReceiver instance) {
      WaterAlarmBroadcastReceiver_MembersInjector.injectMealAlarmManager(instance, provideMealAlarmManagerProvider.get());
      WaterAlarmBroadcastReceiver_MembersInjector.injectNotificationHelper(instance, provideNotificationHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for the boot receiver.
   */
  private final class BootBroadcastReceiverSubcomponentImpl implements BroadcastReceiverModule_ContributeBootBroadcastReceiver.BootBroadcastReceiverSubcomponent {
    private BootBroadcastReceiverSubcomponentImpl(BootBroadcastReceiver arg0) {
    }

    @Override
    public void inject(BootBroadcastReceiver arg0) {
      injectBootBroadcastReceiver(arg0);
    }

    /**
     * Sets only the two alarm managers.
     */
    private BootBroadcastReceiver injectBootBroadcastReceiver(BootBroadcastReceiver instance) {
      BootBroadcastReceiver_MembersInjector.injectMealAlarmManager(instance, provideMealAlarmManagerProvider.get());
      BootBroadcastReceiver_MembersInjector.injectWaterAlarmManager(instance, provideWaterAlarmManagerProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for the app update receiver.
   */
  private final class AppUpdateBroadcastReceiverSubcomponentImpl implements BroadcastReceiverModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent {
    private AppUpdateBroadcastReceiverSubcomponentImpl(AppUpdateBroadcastReceiver arg0) {
    }

    @Override
    public void inject(AppUpdateBroadcastReceiver arg0) {
      injectAppUpdateBroadcastReceiver(arg0);
    }

    /**
     * Sets five shared dependencies, starting with preferences.
     */
    private AppUpdateBroadcastReceiver injectAppUpdateBroadcastReceiver(
        AppUpdateBroadcastReceiver instance) {
      AppUpdateBroadcastReceiver_MembersInjector.injectPreferences(instance, providePreferenceManagerHelperProvider.get());
      AppUpdateBroadcastReceiver_MembersInjector.injectMealAlarmManager(instance, provideMealAlarmManagerProvider.get());
      AppUpdateBroadcastReceiver_MembersInjector.injectUnitsSystemHelper(instance, provideUnitsSystemHelperProvider.get());
      AppUpdateBroadcastReceiver_MembersInjector.injectNotificationHelper(instance, provideNotificationHelperProvider.get());
      AppUpdateBroadcastReceiver_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideFirebaseAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Stateless subcomponent for the time change receiver.
   */
  private final class TimeChangeBroadcastReceiverSubcomponentImpl implements BroadcastReceiverModule_ContributeTimeChangeBroadcastReceiver.TimeChangeBroadcastReceiverSubcomponent {
    private TimeChangeBroadcastReceiverSubcomponentImpl(TimeChangeBroadcastReceiver arg0) {
    }

    @Override
    public void inject(TimeChangeBroadcastReceiver arg0) {
      injectTimeChangeBroadcastReceiver(arg0);
    }

    /**
     * Sets both alarm managers and preferences.
     */
    private TimeChangeBroadcastReceiver injectTimeChangeBroadcastReceiver(
        TimeChangeBroadcastReceiver instance) {
      TimeChangeBroadcastReceiver_MembersInjector.injectMealAlarmManager(instance, provideMealAlarmManagerProvider.get());
      TimeChangeBroadcastReceiver_MembersInjector.injectWaterAlarmManager(instance, provideWaterAlarmManagerProvider.get());
      TimeChangeBroadcastReceiver_MembersInjector.injectPreferences(instance, providePreferenceManagerHelperProvider.get());
      return instance;
    }
  }

  /**
   * Collects modules before construction; setters may be called in any order and repeated, with
   * the last value kept.
   */
  public static final class Builder {
    /**
     * Optional: build supplies a default instance when it is left unset.
     */
    private ManagerModule managerModule;

    /**
     * Required; build fails if it is never set.
     */
    private DatabaseModule databaseModule;

    /**
     * Required; build fails if it is never set.
     */
    private HelperModule helperModule;

    /**
     * Private so builders come only from builder().
     */
    private Builder() {
    }

    /**
     * A null argument throws NullPointerException instead of being stored.
     */
    public Builder managerModule(ManagerModule managerModule) {
      this.managerModule = Preconditions.checkNotNull(managerModule);
      return this;
    }

    /**
     * Rejects null the same way as managerModule.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Rejects null the same way as the other setters.
     */
    public Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    /**
     * Example: builder().databaseModule(d).helperModule(h).build() succeeds with a default
     * ManagerModule, while omitting helperModule throws IllegalStateException naming HelperModule.
     */
    public ApplicationComponent build() {
      // ManagerModule can be built with no arguments, so its absence is filled in rather than
      // treated as an error.
      if (managerModule == null) {
        this.managerModule = new ManagerModule();
      }
      // Checked in this order, so when both are missing the exception names DatabaseModule.
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      Preconditions.checkBuilderRequirement(helperModule, HelperModule.class);
      // Returns the interface type, so callers see only inject, not the concrete component.
      return new DaggerApplicationComponent(managerModule, databaseModule, helperModule);
    }
  }
}
