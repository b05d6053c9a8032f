package app.cache.util

import android.content.res.Configuration

/**
 * The parts of a configuration that change how a resource resolves: night mode, density,
 * orientation and locale.
 */
fun Configuration.configurationKey(): String =
    "${uiMode and Configuration.UI_MODE_NIGHT_MASK}-$densityDpi-$orientation-${locales.toLanguageTags()}"
