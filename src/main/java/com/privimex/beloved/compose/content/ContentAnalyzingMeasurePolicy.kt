/*
 * Measures and places Compose children through a Measurer2 with the given constraint set and
 * revision. A measure pass reads startState before measuring and endState after, so a change to
 * either state makes this measurement run again. The placeables that performMeasure fills are
 * handed to performLayout when the layout is placed.
 */
package com.privimex.beloved.compose.content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ContentAnalyzingMeasurePolicy(
    var startState: MutableState<*>,
    var measurer: Measurer2,
    var constraintSet: ConstraintSetForInlineDsl,
    var revision: Int,
    var endState: MutableState<*>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the states subscribes this measurement to their changes
        startState.value

        // The same map must reach both performMeasure and performLayout, because the first fills
        // it and the second reads it back.
        val placeables: MutableMap<Measurable, Placeable> = mutableMapOf()

        // The size that performMeasure computes becomes the width and height of this layout.
        val size =
            measurer.performMeasure(
                constraints,
                this.layoutDirection,
                constraintSet,
                measurables,
                placeables,
                revision
            )

        // Read after measuring as well, so a change in endState also triggers a re-measure.
        endState.value

        return layout(size.width, size.height) {
            with(measurer) {
                performLayout(measurables, placeables)
            }
        }
    }
}
