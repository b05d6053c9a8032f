/*
 * Hosts the favorites screen. Launcher.start opens this activity and applies a forward transition.
 * onCreate wires the toolbar, whose icon click finishes the activity. setupToolbar also places a
 * new FavoritesFragment in the content container, so every onCreate, including one after
 * recreation, swaps in a fresh instance.
 */
package com.privimex.beloved.feature.favorites

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityFavortiesBinding
import com.privimex.beloved.feature.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.ActivityTransitions
import app.extensions.ResourceUtils

@AndroidEntryPoint
class FavoritesActivity : Hilt_FavoritesActivity<ActivityFavortiesBinding>() {

    companion object Launcher {
        fun start(activity: Activity) {
            with(activity) {
                startActivity(
                    Intent(
                        this,
                        FavoritesActivity::class.java,
                    ),
                )
                ActivityTransitions.applyForwardTransition(this)
            }
        }
    }

    override fun createBinding(): ActivityFavortiesBinding =
        ActivityFavortiesBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding)
        setupViews()
        setupListeners()
    }

    fun setupToolbar(binding: ActivityFavortiesBinding) {
        binding.navigationView.showTitle(ResourceUtils.getString(R.string.favorites_title))
        binding.navigationView.setOnIconClickListener {
            finish()
        }

        // Because the fragment is shown from here, any call to setupToolbar also replaces the
        // displayed content.
        showFavoritesFragment()
    }

    fun showFavoritesFragment() {
        // Any failure in building or committing the transaction is swallowed;
        // commitAllowingStateLoss lets the commit proceed even after the activity's state has been
        // saved.
        runCatching {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    androidx.navigation.ui.R.id.content,
                    FavoritesFragment.newInstance(),
                )
                commitAllowingStateLoss()
            }
        }
    }

    private fun setupViews() {
    }

    private fun setupListeners() {
    }

}
