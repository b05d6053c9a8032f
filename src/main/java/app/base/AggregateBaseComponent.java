package app.base;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import exercise.ExerciseAnswerFragmentComponent;
import exercise.ExerciseFragmentComponent;

import todayinjectors.TodayRecommendPreferenceDialogComponent;

import challengeinjection.ChallengeEditFragmentInjector;
import challengeinjection.ChallengeBrowserFragmentInjector;

import quizinjection.QuizStartFragmentInjector;
import quizinjection.QuizResultAnswerFragmentInjector;
import quizinjection.QuizResultFragmentInjector;

import conversation.ConversationAnswerInjector;
import conversation.ConversationOtherWrittenFragmentInjector;

import exploreinjectors.ContentSearchResultListFragment_GeneratedInjector;
import exploreinjectors.ExploreTypeListFragment_GeneratedInjector;
import exploreinjectors.ExploreFragment_GeneratedInjector;
import exploreinjectors.TaggedListFragment_GeneratedInjector;

import chat.prompt.DialogueFragmentComponent;

import app.completed.CompletedFragmentInjector;

import app.premium.Premium23FragmentInjector;
import app.premium.Premium08FragmentInjector;
import app.premium.Premium20FragmentInjector;
import app.premium.PremiumLoyalFriend03FragmentInjector;
import app.premium.Premium02FragmentInjector;
import app.premium.Premium21FragmentInjector;
import app.premium.PremiumNewFragmentInjector;
import app.premium.PremiumDiscountTiming2FragmentInjector;
import app.premium.Premium19FragmentInjector;
import app.premium.PremiumFragmentInjector;
import app.premium.Premium04FragmentInjector;
import app.premium.Premium22FragmentInjector;
import app.premium.PremiumOneTimeFragmentInjector;
import app.premium.PremiumLimitedOfferFragmentInjector;

import gameinjection.GameResultAnswerFragmentInjector;
import gameinjection.GameStartFragmentInjector;
import gameinjection.GameResultFragmentInjector;

import profile.UsProfileFragmentInjector;
import profile.ProfileFragmentInjector;
import profile.UsActivityFragmentInjector;

import content.ContentDiscussInjector;

/**
 * Abstract component type that combines all interfaces listed below.
 */
public abstract class AggregateBaseComponent implements
        ChallengeBrowserFragmentInjector,
        ChallengeEditFragmentInjector,
        CompletedFragmentInjector,
        content.ContentAnalyzingInjector,
        ContentDiscussInjector,
        ConversationAnswerInjector,
        ConversationOtherWrittenFragmentInjector,
        conversation.AnswersExchangeDialogComponent,
        DialogueFragmentComponent,
        ExerciseAnswerFragmentComponent,
        ExerciseFragmentComponent,
        exploreinjectors.ContentSearchResultFragment_GeneratedInjector,
        ContentSearchResultListFragment_GeneratedInjector,
        ExploreFragment_GeneratedInjector,
        ExploreTypeListFragment_GeneratedInjector,
        TaggedListFragment_GeneratedInjector,
        favoritesinjection.FavoritesFragmentInjector,
        GameResultAnswerFragmentInjector,
        GameResultFragmentInjector,
        GameStartFragmentInjector,
        homedialoginjection.OnlineUserQuestionnaireDialogEntryPoint,
        logindialoginjection.ResetPasswordDialogEntryPoint,
        app.premium.Premium01FragmentInjector,
        Premium02FragmentInjector,
        app.premium.Premium03FragmentInjector,
        Premium04FragmentInjector,
        app.premium.Premium05FragmentInjector,
        Premium08FragmentInjector,
        app.premium.Premium18FragmentInjector,
        Premium19FragmentInjector,
        app.premium.Premium19NewFragmentInjector,
        Premium20FragmentInjector,
        Premium21FragmentInjector,
        Premium22FragmentInjector,
        Premium23FragmentInjector,
        PremiumDiscountTiming2FragmentInjector,
        PremiumFragmentInjector,
        PremiumLimitedOfferFragmentInjector,
        PremiumLoyalFriend03FragmentInjector,
        PremiumNewFragmentInjector,
        PremiumOneTimeFragmentInjector,
        ProfileFragmentInjector,
        UsActivityFragmentInjector,
        UsProfileFragmentInjector,
        QuizResultAnswerFragmentInjector,
        QuizResultFragmentInjector,
        QuizStartFragmentInjector,
        settinginjectors.AboutYourRelationshipDialogComponent,
        todayinjectors.ShareCoupleGrowDialogComponent,
        todayinjectors.ShareSpecialDayDialogComponent,
        todayinjectors.TodayFragmentComponent,
        TodayRecommendPreferenceDialogComponent,
        dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}
