/*
 * Binds the layout_small_waiting_nudge resource to typed fields, so callers can reach its image,
 * icon, shape layout and two text views without doing their own lookups. inflate builds the view
 * tree detached from any parent, adds it to parent when asked, and then hands the root to bind.
 * bind resolves the six children by ID in a fixed order. It either returns a binding that holds
 * all of them or throws, so a binding produced by bind has no null fields. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class LayoutSmallWaitingNudgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Found under R.id.waitingNudgeContainer, so this is a descendant of rootView and not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  public LayoutSmallWaitingNudgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull ConstraintLayout container,
      @NonNull ImageView icon, @NonNull ShapeConstraintLayout shapeLayout,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.icon = icon;
    this.shapeLayout = shapeLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallWaitingNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, and the
    // explicit addView covers the attach case. If attachToParent is true, parent must not be null,
    // or addView fails.
    View root = inflater.inflate(R.layout.layout_small_waiting_nudge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallWaitingNudgeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // Children are checked in field order, so when several are missing the exception names the
    // first one. For example, with both icon and primaryText absent, it reports icon.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.waitingNudgeContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.shapeLayout;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new LayoutSmallWaitingNudgeBinding((ConstraintLayout) rootView, image, container, icon,
          shapeLayout, primaryText, secondaryText);
    }
    // At this point id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
