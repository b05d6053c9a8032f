package exercise;

import com.privimex.beloved.feature.exercise.ExerciseActivity;

public interface ExerciseActivityComponent {
    /**
     * Injects dependencies into the given ExerciseActivity; it returns nothing.
     */
    void injectExerciseActivity(ExerciseActivity instance);
}
