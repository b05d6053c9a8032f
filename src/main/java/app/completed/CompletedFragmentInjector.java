/*
 * Declares one void inject method that takes a CompletedFragment; implementers decide what it
 * does.
 */
package app.completed;

import com.privimex.beloved.feature.completed.CompletedFragment;

public interface CompletedFragmentInjector {
    void inject(CompletedFragment instance);
}
