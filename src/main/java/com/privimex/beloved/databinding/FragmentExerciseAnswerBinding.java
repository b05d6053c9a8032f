/*
 * Binds the views of the fragment_exercise_answer layout to typed final fields so callers can
 * reach them without their own lookups. inflate builds the view tree detached, adds it to the
 * parent on request, then hands the root to bind. bind resolves ten required descendants in a
 * fixed order and either builds the binding or throws, naming the first ID it could not find. A
 * binding returned by bind therefore has every field resolved, and its root must be a
 * ConstraintLayout.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.content.ContentNotificationLayout;
import com.privimex.beloved.ui.widget.expert.ExerciseCoupleLayout;
import com.privimex.beloved.ui.widget.expert.ExerciseNextStepsLayout;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class FragmentExerciseAnswerBinding implements ViewBinding {
  /**
   * When the binding comes from bind, this is the view that was passed in, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ExerciseCoupleLayout coupleLayout;

  @NonNull
  public final ExerciseNextStepsLayout nextStepsLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ContentNotificationLayout notificationLayout;

  @NonNull
  public final WebView webView;

  public FragmentExerciseAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull ShapeConstraintLayout shapeLayout, @NonNull AppCompatTextView titleText,
      @NonNull ExerciseCoupleLayout coupleLayout, @NonNull ExerciseNextStepsLayout nextStepsLayout,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout contentLayout,
      @NonNull ContentNotificationLayout notificationLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.shapeLayout = shapeLayout;
    this.titleText = titleText;
    this.coupleLayout = coupleLayout;
    this.nextStepsLayout = nextStepsLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.notificationLayout = notificationLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout parameters from parent, if one is given, and
    // still return the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_exercise_answer, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseAnswerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a null result that breaks out of the labeled block leaves
    // id naming that view. findChildViewById searches the root's descendants, and its generic
    // result is assigned to the declared type, so a view of another class under the same ID throws
    // ClassCastException instead of breaking out.
    int id;
    missingId: {
      id = R.id.first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.shape_layout;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.couple_layout;
      ExerciseCoupleLayout coupleLayout = ViewBindings.findChildViewById(rootView, id);
      if (coupleLayout == null) {
        break missingId;
      }

      id = R.id.next_steps_layout;
      ExerciseNextStepsLayout nextStepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextStepsLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      ContentNotificationLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentExerciseAnswerBinding((ConstraintLayout) rootView, firstImage, secondImage,
          shapeLayout, titleText, coupleLayout, nextStepsLayout, scrollView, contentLayout,
          notificationLayout, webView);
    }
    // The name comes back in package:type/entry form, e.g. "com.privimex.beloved:id/web_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks any required ID never yields a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
