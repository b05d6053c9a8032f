/*
 * Gives typed access to a profile card whose ShapeConstraintLayout root holds an info container,
 * avatar and badge images, a name label and a CircleProgressBar. inflate creates the view from the
 * layout resource and hands it to bind. bind resolves the five children in a fixed order, stops at
 * the first one it cannot find, and otherwise passes all of them to the constructor.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.CircleProgressBar;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class LayoutCompleteProfileBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final CircleProgressBar progressBar;

  public LayoutCompleteProfileBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull AppCompatImageView avatarImage,
      @NonNull AppCompatImageView badgeImage, @NonNull AppCompatTextView nameText,
      @NonNull CircleProgressBar progressBar) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given, the inflater sets layout params from that container's attributes, and
    // false keeps the view detached for now.
    View root = inflater.inflate(R.layout.layout_complete_profile, parent, false);
    if (attachToParent) {
      // The view keeps the params set during inflation and is added after parent's existing
      // children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompleteProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the missing
    // view. If avatar_image and name_text are both absent, only avatar_image is reported.
    missingId: {
      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view error.
      return new LayoutCompleteProfileBinding((ShapeConstraintLayout) rootView, infoLayout,
          avatarImage, badgeImage, nameText, progressBar);
    }
    // The resource name gives the package-qualified id name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
