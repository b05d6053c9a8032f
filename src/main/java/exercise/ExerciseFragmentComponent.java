package exercise;

import com.privimex.beloved.feature.exercise.ExerciseFragment;

public interface ExerciseFragmentComponent {
    /**
     * Injects dependencies into the given ExerciseFragment; it returns nothing.
     */
    void injectExerciseFragment(ExerciseFragment instance);
}
