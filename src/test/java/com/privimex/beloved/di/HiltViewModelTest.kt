/*
 * Creates ExpertArticleActivity and checks that its default view-model factory is Hilt's. It then
 * asks one ViewModelProvider for ExpertViewModel twice. Getting the same instance both times shows
 * the provider keeps one view model per activity instead of building one per request.
 */
package com.privimex.beloved.di

import androidx.lifecycle.ViewModelProvider
import com.privimex.beloved.feature.expert.ExpertArticleActivity
import com.privimex.beloved.feature.expert.model.ExpertViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's component reaches an entry point, and its @HiltViewModel comes from Hilt's factory. */
@RunWith(RobolectricTestRunner::class)
class HiltViewModelTest {
    @Test
    fun expertViewModelComesFromHiltFactory() {
        val activity = Robolectric.buildActivity(ExpertArticleActivity::class.java).create().get()
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        val provider = ViewModelProvider(activity)
        assertSame(provider[ExpertViewModel::class.java], provider[ExpertViewModel::class.java])
    }
}
