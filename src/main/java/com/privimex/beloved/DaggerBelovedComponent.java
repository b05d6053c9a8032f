/*
 * Builds and wires the app's dependency graph as a chain of nested components. Builder.build
 * creates the singleton component, which leads to activity-retained, activity and then fragment
 * components through their builders. Each builder demands its argument before build and passes its
 * parents down by constructor. The singleton creates Retrofit and ContentApi once, on first use,
 * while each expertRepository call builds a fresh repository over that shared ContentApi. View
 * models are reached through getHiltInternalFactoryFactory, which pairs the view-model key map
 * with a new view-model builder whose component constructs a new ExpertViewModel on each provider
 * call.
 */
package com.privimex.beloved;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.api2.ContentApi;
import app.base.AggregateBaseComponent;
import app.base.AppComponentBase;
import app.base.BaseViewModelFactory;
import app.base.SecondaryBaseComponent;
import app.base.TertiaryBaseComponent;
import app.remote.ContentRemoteDataSource;

import com.privimex.beloved.feature.expert.model.ExpertViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import di.module.ServiceModule;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import repository.ExpertRepository;

import retrofit2.Retrofit;

/**
 * The application's Dagger component, in the form that Dagger and Hilt generate for
 * {@link BelovedApplication}: a singleton component ({@link TertiaryBaseComponent}) with the
 * activity-retained, activity, fragment and view-model subcomponents ({@link SecondaryBaseComponent},
 * {@link AppComponentBase}, {@link AggregateBaseComponent}, {@link BaseViewModelFactory}) that
 * Hilt's runtime reaches through its component managers. Written by hand: the processors cannot
 * see the Kotlin entry points in this build's javac step.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBelovedComponent {
  // Never instantiated; the graph is entered only through builder().
  private DaggerBelovedComponent() {
  }

  // Returns a new Builder on every call, so builders never share the module they were given.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Preconditions.checkNotNull throws a NullPointerException for null, so a null module fails
      // here rather than later in build; the builder is returned for chaining.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws an IllegalStateException naming ApplicationContextModule when the setter was never
     * called. Each call creates a new SingletonCImpl, so building twice gives two graphs, each
     * with its own cached Retrofit and ContentApi.
     */
    public TertiaryBaseComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builds the activity-retained component; it keeps the singleton component it came from and
  // requires a SavedStateHandleHolder before build.
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected here by checkNotNull, and the setter returns this builder so the
      // call can be chained into build.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Throws when no holder was set; otherwise every call yields a distinct retained component,
     * each with its own lifecycle provider, all over the same singleton.
     */
    @Override
    public SecondaryBaseComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builds an activity component from a fixed pair of singleton and retained components; only the
  // Activity varies from one build to the next.
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity is rejected at once by checkNotNull.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppComponentBase build() {
      // Build refuses to run until activity has been called; the new component then shares its
      // singleton and retained parents with every sibling built from the same retained component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds fragment components; the three parent components are fixed at construction, and build
  // needs a Fragment set first.
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AggregateBaseComponent build() {
      // Without a prior fragment call this throws an IllegalStateException instead of building a
      // component.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds the view-model component; unlike the other builders it requires two values, and it
  // links only to the singleton and retained components, not to any activity.
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Both setters reject null at once, so build only has to check that each one was called.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseViewModelFactory build() {
      // The handle is checked before the lifecycle, so when both are missing the error names
      // SavedStateHandle. Each build returns a new ViewModelCImpl with its own ExpertViewModel
      // provider.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Fragment-level component; it stores its parents and answers view-model and injection calls for
  // fragments.
  private static final class FragmentCImpl extends AggregateBaseComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so a fragment sees the same view-model keys as its
      // activity; each call still creates a new factory with a new view-model builder.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each inject override in this class has an empty body, so it returns without setting anything
     * on the fragment or dialog passed in.
     */
    @Override
    public void inject(com.privimex.beloved.feature.challenge.ChallengeBrowserFragment challengeBrowserFragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.challenge.ChallengeEditFragment challengeEditFragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.completed.CompletedFragment completedFragment) {
    }

    @Override
    public void injectContentAnalyzingFragment(com.privimex.beloved.feature.content.ContentAnalyzingFragment contentAnalyzingFragment) {
    }

    @Override
    public void injectContentDiscussFragment(com.privimex.beloved.feature.content.ContentDiscussFragment contentDiscussFragment) {
    }

    @Override
    public void injectConversationAnswerFragment(com.privimex.beloved.feature.conversation.ConversationAnswerFragment conversationAnswerFragment) {
    }

    @Override
    public void injectConversationOtherWrittenFragment(com.privimex.beloved.feature.conversation.ConversationOtherWrittenFragment conversationOtherWrittenFragment) {
    }

    @Override
    public void injectAnswersExchangeDialog(com.privimex.beloved.feature.conversation.dialog.AnswersExchangeDialog answersExchangeDialog) {
    }

    @Override
    public void injectDialogueFragment(com.privimex.beloved.feature.dialogue.DialogueFragment dialogueFragment) {
    }

    @Override
    public void injectExerciseAnswerFragment(com.privimex.beloved.feature.exercise.ExerciseAnswerFragment exerciseAnswerFragment) {
    }

    @Override
    public void injectExerciseFragment(com.privimex.beloved.feature.exercise.ExerciseFragment exerciseFragment) {
    }

    @Override
    public void injectContentSearchResultFragment(com.privimex.beloved.feature.explore.ContentSearchResultFragment contentSearchResultFragment) {
    }

    @Override
    public void injectContentSearchResultListFragment(com.privimex.beloved.feature.explore.ContentSearchResultListFragment contentSearchResultListFragment) {
    }

    @Override
    public void injectExploreFragment(com.privimex.beloved.feature.explore.ExploreFragment exploreFragment) {
    }

    @Override
    public void injectExploreTypeListFragment(com.privimex.beloved.feature.explore.ExploreTypeListFragment exploreTypeListFragment) {
    }

    @Override
    public void injectTaggedListFragment(com.privimex.beloved.feature.explore.TaggedListFragment taggedListFragment) {
    }

    @Override
    public void injectFavoritesFragment(com.privimex.beloved.feature.favorites.FavoritesFragment favoritesFragment) {
    }

    @Override
    public void injectGameResultAnswerFragment(com.privimex.beloved.feature.game.GameResultAnswerFragment gameResultAnswerFragment) {
    }

    @Override
    public void injectGameResultFragment(com.privimex.beloved.feature.game.GameResultFragment gameResultFragment) {
    }

    @Override
    public void injectGameStartFragment(com.privimex.beloved.feature.game.GameStartFragment gameStartFragment) {
    }

    @Override
    public void injectOnlineUserQuestionnaireDialog(com.privimex.beloved.feature.home.dialog.OnlineUserQuestionnaireDialog onlineUserQuestionnaireDialog) {
    }

    @Override
    public void injectResetPasswordDialog(com.privimex.beloved.feature.login.dialog.ResetPasswordDialog resetPasswordDialog) {
    }

    /**
     * The premium fragment overrides below share the name inject, so they are told apart only by
     * their parameter type.
     */
    @Override
    public void inject(com.privimex.beloved.feature.premium.Premium01Fragment premium01Fragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.Premium02Fragment premium02Fragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.Premium03Fragment premium03Fragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.Premium04Fragment premium04Fragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.Premium05Fragment premium05Fragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.Premium08Fragment premium08Fragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.Premium18Fragment premium18Fragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.Premium19Fragment premium19Fragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.Premium19NewFragment premium19NewFragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.Premium20Fragment premium20Fragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.Premium21Fragment premium21Fragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.Premium22Fragment premium22Fragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.Premium23Fragment premium23Fragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.PremiumDiscountTiming2Fragment premiumDiscountTiming2Fragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.PremiumFragment premiumFragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.PremiumLimitedOfferFragment premiumLimitedOfferFragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.PremiumLoyalFriend03Fragment premiumLoyalFriend03Fragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.PremiumNewFragment premiumNewFragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.PremiumOneTimeFragment premiumOneTimeFragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.profile.ProfileFragment profileFragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.profile.UsActivityFragment usActivityFragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.profile.UsProfileFragment usProfileFragment) {
    }

    /**
     * The quiz fragment overrides use distinct method names, so each one maps to its own
     * base-component method.
     */
    @Override
    public void injectQuizResultAnswerFragment(com.privimex.beloved.feature.quiz.QuizResultAnswerFragment quizResultAnswerFragment) {
    }

    @Override
    public void injectQuizResultFragment(com.privimex.beloved.feature.quiz.QuizResultFragment quizResultFragment) {
    }

    @Override
    public void injectQuizStartFragment(com.privimex.beloved.feature.quiz.QuizStartFragment quizStartFragment) {
    }

    /**
     * The dialog overrides here are overloads of inject again, resolved by the dialog's type.
     */
    @Override
    public void inject(com.privimex.beloved.feature.setting.dialog.AboutYourRelationshipDialog aboutYourRelationshipDialog) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.today.ShareCoupleGrowDialog shareCoupleGrowDialog) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.today.ShareSpecialDayDialog shareSpecialDayDialog) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.today.TodayFragment todayFragment) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.today.TodayRecommendPreferenceDialog todayRecommendPreferenceDialog) {
    }
  }

  // Activity-level component; it builds fragment components and the view-model factory, and
  // carries the activity inject overrides.
  private static final class ActivityCImpl extends AppComponentBase {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /** The @HiltViewModel classes, which HiltViewModelFactory builds through the view-model component. */
    Map<Class<?>, Boolean> getViewModelKeys() {
      // ExpertViewModel is the only key, and a new immutable single-entry map is made on each
      // call.
      return Collections.<Class<?>, Boolean>singletonMap(ExpertViewModel.class, true);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key map with a fresh ViewModelCBuilder over this activity's singleton and
      // retained parents, so view models created through it hang off the retained component rather
      // than the activity itself.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Every call returns a new builder bound to this activity component, so each fragment
      // component built from it has this activity as parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The activity inject overrides, like the fragment ones, have empty bodies and leave the
     * activity passed in unchanged.
     */
    @Override
    public void inject(com.privimex.beloved.feature.about.AboutYouActivity aboutYouActivity) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.ai.AIChatActivity aIChatActivity) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.challenge.ChallengeActivity challengeActivity) {
    }

    @Override
    public void injectConfigActivity(com.privimex.beloved.feature.config.ConfigActivity configActivity) {
    }

    @Override
    public void injectConversationActivity(com.privimex.beloved.feature.conversation.ConversationActivity conversationActivity) {
    }

    @Override
    public void injectConversationOtherWrittenActivity(com.privimex.beloved.feature.conversation.ConversationOtherWrittenActivity conversationOtherWrittenActivity) {
    }

    @Override
    public void injectCoupleInfoActivity(com.privimex.beloved.feature.couple.CoupleInfoActivity coupleInfoActivity) {
    }

    @Override
    public void injectCheckYourEmailActivity(com.privimex.beloved.feature.email.CheckYourEmailActivity checkYourEmailActivity) {
    }

    @Override
    public void injectExerciseActivity(com.privimex.beloved.feature.exercise.ExerciseActivity exerciseActivity) {
    }

    @Override
    public void injectExpertArticleActivity(com.privimex.beloved.feature.expert.ExpertArticleActivity expertArticleActivity) {
    }

    @Override
    public void injectExploreListActivity(com.privimex.beloved.feature.explore.ExploreListActivity exploreListActivity) {
    }

    @Override
    public void injectExploreTypeActivity(com.privimex.beloved.feature.explore.ExploreTypeActivity exploreTypeActivity) {
    }

    @Override
    public void injectFavoritesActivity(com.privimex.beloved.feature.favorites.FavoritesActivity favoritesActivity) {
    }

    @Override
    public void injectGameActivity(com.privimex.beloved.feature.game.GameActivity gameActivity) {
    }

    @Override
    public void injectHomeActivity(com.privimex.beloved.feature.home.HomeActivity homeActivity) {
    }

    @Override
    public void injectLoginActivity(com.privimex.beloved.feature.login.LoginActivity loginActivity) {
    }

    @Override
    public void injectPasswordInputActivity(com.privimex.beloved.feature.login.PasswordInputActivity passwordInputActivity) {
    }

    @Override
    public void injectPasswordSetActivity(com.privimex.beloved.feature.login.PasswordSetActivity passwordSetActivity) {
    }

    /**
     * Overloads named inject are told apart by activity type; the other overrides use names that
     * carry the class name.
     */
    @Override
    public void inject(com.privimex.beloved.feature.password.ChangePasswordActivity changePasswordActivity) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.PremiumActivity premiumActivity) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.premium.PremiumWrapperActivity premiumWrapperActivity) {
    }

    @Override
    public void injectAiAnalysisResultActivity(com.privimex.beloved.feature.quiz.AiAnalysisResultActivity aiAnalysisResultActivity) {
    }

    @Override
    public void injectQuizActivity(com.privimex.beloved.feature.quiz.QuizActivity quizActivity) {
    }

    @Override
    public void injectAboutYourRelationShipActivity(com.privimex.beloved.feature.setting.AboutYourRelationShipActivity aboutYourRelationShipActivity) {
    }

    @Override
    public void injectSettingActivity(com.privimex.beloved.feature.setting.SettingActivity settingActivity) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.special.SpecialDayEditActivity specialDayEditActivity) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.splash.SplashActivity splashActivity) {
    }

    @Override
    public void inject(com.privimex.beloved.feature.subscription.ManageSubscriptionActivity manageSubscriptionActivity) {
    }

    @Override
    public void injectFragmentWrapperActivity(com.privimex.beloved.feature.wrapper.FragmentWrapperActivity fragmentWrapperActivity) {
    }
  }

  // View-model component; a new one is created on each view-model builder build, and it supplies
  // the view-model provider map.
  private static final class ViewModelCImpl extends BaseViewModelFactory {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Not wrapped in DoubleCheck, so every get on it constructs a new ExpertViewModel.
     */
    private Provider<ExpertViewModel> expertViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Runs after the parent fields are assigned, and the SwitchingProvider created in initialize
      // captures those fields. The viewModelCImpl field is already set because field initializers
      // run before the constructor body.
      initialize();
    }

    private void initialize() {
      // Id 0 selects the ExpertViewModel case in SwitchingProvider.get.
      this.expertViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider cast lets a Provider of ExpertViewModel stand as the map's Provider of
      // ViewModel, which the class-level unchecked and rawtypes suppression covers. The map is
      // rebuilt on each call but holds the same provider instance.
      return Collections.<Class<?>, javax.inject.Provider<ViewModel>>singletonMap(ExpertViewModel.class,
          (Provider) expertViewModelProvider);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // This component registers no assisted view-model factories.
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Dispatches on a numeric id to the construction a binding needs, so one class serves every
     * binding of this component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Cases are keyed by the id given at construction, and initialize passes only 0.
        switch (id) {
          case 0: // com.privimex.beloved.feature.expert.model.ExpertViewModel
          // Each call builds a new ExpertViewModel over a new ExpertRepository from the singleton
          // component; the unchecked cast to T holds because id 0 is paired only with the
          // ExpertViewModel provider.
          return (T) new ExpertViewModel(singletonCImpl.expertRepository());

          // Any id other than 0 throws an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity-retained component; it owns the retained lifecycle and hands out activity component
  // builders.
  private static final class ActivityRetainedCImpl extends SecondaryBaseComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    private void initialize() {
      // DoubleCheck makes the lifecycle provider create its value on the first get and return that
      // same instance afterward, so repeated getActivityRetainedLifecycle calls on this component
      // return one lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
          ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder, but every one of them passes this same retained component
      // to the activity components it builds.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  // Root component; it holds the app-wide Retrofit and ContentApi providers and builds
  // repositories from them.
  private static final class SingletonCImpl extends TertiaryBaseComponent {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Both providers are set once in initialize and then read by the SwitchingProvider below and
     * by expertRepository.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ContentApi> provideContentApiProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize();
    }

    private void initialize() {
      // On the first expertRepository call, provideContentApiProvider.get runs SwitchingProvider
      // id 0. That case calls provideRetrofitProvider.get, which runs id 1 and
      // ServiceModule.provideRetrofit. DoubleCheck stores both results, so a second call gets the
      // same ContentApi without calling ServiceModule again. The Retrofit provider is read only
      // inside get, so the order of these two assignments does not matter as long as both are set
      // before the first get, which the constructor ensures.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 1));
      this.provideContentApiProvider = DoubleCheck.provider(new SwitchingProvider<ContentApi>(singletonCImpl, 0));
    }

    ExpertRepository expertRepository() {
      // Each call makes a new ExpertRepository and ContentRemoteDataSource, while the ContentApi
      // under them is the one cached instance.
      return new ExpertRepository(new ContentRemoteDataSource(provideContentApiProvider.get()));
    }

    @Override
    public void initialize(BelovedApplication belovedApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means this component supplies no value for the fragment getContext flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder tied to this singleton; the retained components it builds
      // all share this root and its cached Retrofit and ContentApi.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Singleton-level counterpart of the view-model SwitchingProvider; ids 0 and 1 pick ContentApi
     * and Retrofit.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // app.api2.ContentApi
          // checkNotNullFromProvides throws a NullPointerException if provideContentApi returns
          // null, so a null never reaches the DoubleCheck cache.
          return (T) Preconditions.checkNotNullFromProvides(
              ServiceModule.INSTANCE.provideContentApi(singletonCImpl.provideRetrofitProvider.get()));

          case 1: // retrofit2.Retrofit
          // Retrofit comes from ServiceModule with no inputs from this graph.
          return (T) Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRetrofit());

          // Any other id throws an AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
