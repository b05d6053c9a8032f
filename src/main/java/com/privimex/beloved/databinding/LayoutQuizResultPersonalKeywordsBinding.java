/*
 * Binds the layout_quiz_result_personal_keywords resource, a ConstraintLayout root holding a
 * ComposeView, an icon, and a text view. inflate builds the tree, attaches it only on request, and
 * delegates to bind. bind looks up the three children in a fixed order and then casts the root.
 * The first child that cannot be found ends the lookup with a NullPointerException naming that
 * child's resource, so every returned binding has all four fields set.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

public final class LayoutQuizResultPersonalKeywordsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView keywordsCompose;

  @NonNull
  public final AppCompatImageView keywordsIcon;

  @NonNull
  public final AppCompatTextView keywordsText;

  /**
   * The fields are stored in the same order bind resolves them: the compose view, then the icon,
   * then the text.
   */
  public LayoutQuizResultPersonalKeywordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView keywordsCompose, @NonNull AppCompatImageView keywordsIcon,
      @NonNull AppCompatTextView keywordsText) {
    this.rootView = rootView;
    this.keywordsCompose = keywordsCompose;
    this.keywordsIcon = keywordsIcon;
    this.keywordsText = keywordsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuizResultPersonalKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params while false keeps it detached.
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_quiz_result_personal_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuizResultPersonalKeywordsBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. If keywordsCompose is found but keywordsIcon is not, the
    // exception names keywordsIcon and keywordsText is never searched.
    int id;
    missingId: {
      id = R.id.keywordsCompose;
      ComposeView keywordsCompose = ViewBindings.findChildViewById(rootView, id);
      if (keywordsCompose == null) {
        break missingId;
      }

      id = R.id.keywordsIcon;
      AppCompatImageView keywordsIcon = ViewBindings.findChildViewById(rootView, id);
      if (keywordsIcon == null) {
        break missingId;
      }

      // Reached only after both earlier lookups succeeded, so a missing keywordsText is reported
      // only when the other two children exist.
      id = R.id.keywordsText;
      AppCompatTextView keywordsText = ViewBindings.findChildViewById(rootView, id);
      if (keywordsText == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported as ClassCastException only
      // after all three children were found.
      return new LayoutQuizResultPersonalKeywordsBinding((ConstraintLayout) rootView,
          keywordsCompose, keywordsIcon, keywordsText);
    }
    // Converts the id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
