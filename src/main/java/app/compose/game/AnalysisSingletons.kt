package app.compose.game

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Holds the composable lambda used as the content of a content analysis detail item. */
object AnalysisSingletons {
  val contentAnalysisLambda: (@Composable BoxScope.() -> Unit) = { Box(Modifier) }
}
