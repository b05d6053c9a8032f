package exercise;

import com.privimex.beloved.feature.exercise.ExerciseAnswerFragment;

public interface ExerciseAnswerFragmentComponent {
    /**
     * Injects dependencies into the given ExerciseAnswerFragment; it returns nothing.
     */
    void injectExerciseAnswerFragment(ExerciseAnswerFragment instance);
}
