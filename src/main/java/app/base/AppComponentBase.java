package app.base;

import homeinjection.HomeActivityEntryPoint;

import challengeinjection.ChallengeActivityInjector;

import quizinjection.QuizActivityInjector;

import conversation.ConversationOtherWrittenActivityInjector;
import conversation.ConversationActivityInjector;

import logininjection.LoginActivityEntryPoint;
import logininjection.PasswordInputActivityEntryPoint;
import logininjection.PasswordSetActivityEntryPoint;

import exploreinjectors.ExploreTypeActivity_GeneratedInjector;
import exploreinjectors.ExploreListActivity_GeneratedInjector;

import settinginjection.SettingActivityInjector;

import injection.ActivityInjector;

import app.premium.PremiumActivityInjector;
import app.premium.PremiumWrapperActivityInjector;

import aboutinjection.AboutYouActivityInjector;

import aiinjection.AIChatActivityInjector;

import config.ConfigActivityInjector;

/**
 * Abstract component type that combines all interfaces listed below.
 */
public abstract class AppComponentBase implements
        AboutYouActivityInjector,
        AIChatActivityInjector,
        ChallengeActivityInjector,
        ConfigActivityInjector,
        ConversationActivityInjector,
        ConversationOtherWrittenActivityInjector,
        couple.CoupleInfoActivityComponent,
        email.CheckYourEmailActivityComponent,
        exercise.ExerciseActivityComponent,
        expertinjectors.ExpertArticleActivity_GeneratedInjector,
        ExploreListActivity_GeneratedInjector,
        ExploreTypeActivity_GeneratedInjector,
        favoritesinjection.FavoritesActivityInjector,
        gameinjection.Pair,
        HomeActivityEntryPoint,
        LoginActivityEntryPoint,
        PasswordInputActivityEntryPoint,
        PasswordSetActivityEntryPoint,
        activityinjection.ActivityInjectorEntryPoint,
        PremiumActivityInjector,
        PremiumWrapperActivityInjector,
        quizinjection.AiAnalysisResultActivityInjector,
        QuizActivityInjector,
        settinginjection.AboutYourRelationShipActivityInjector,
        SettingActivityInjector,
        specialinjectors.SpecialDayEditActivityComponent,
        splashinjectors.SplashActivityComponent,
        subscriptioninjectors.ManageSubscriptionActivityComponent,
        ActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
