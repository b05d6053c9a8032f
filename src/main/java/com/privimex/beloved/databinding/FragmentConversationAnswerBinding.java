/*
 * Gives typed access to the views of R.layout.fragment_conversation_answer, so callers can use
 * them without looking them up. A caller either calls inflate, which builds the view tree and
 * hands its root to bind, or calls bind directly on a tree it already has. bind looks up each
 * required child by ID in a fixed order and stops at the first one that is absent, throwing an
 * exception. When every child is found, bind passes them all to the constructor, which only stores
 * them. No other state is kept, and every field stays set to the view it was given.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.content.ContentFeelAboutLayout;
import com.privimex.beloved.ui.widget.content.ConversationNotificationLayout;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

/**
 * Holds one final reference per view. bind throws before reaching the constructor when any view is
 * missing, so a binding built through bind is always complete.
 */
public final class FragmentConversationAnswerBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind fills it by casting the root it was
   * given, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConversationNotificationLayout bannerNotificationLayout;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final NestedScrollView layoutScroll;

  @NonNull
  public final LinearLayout layoutShape1;

  @NonNull
  public final ConstraintLayout layoutShape2;

  @NonNull
  public final AppCompatTextView textActionBack;

  @NonNull
  public final ConstraintLayout layoutShape4;

  @NonNull
  public final AppCompatTextView textActionPlus;

  @NonNull
  public final AppCompatImageView tagBadgeIcon;

  @NonNull
  public final AppCompatTextView textCount;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final LinearLayoutCompat photoLayout;

  @NonNull
  public final ShapeableImageView shapePhoto;

  @NonNull
  public final AppCompatTextView textDone;

  @NonNull
  public final CircularProgressIndicator shapeProgress;

  @NonNull
  public final ShapeConstraintLayout layoutShape5;

  @NonNull
  public final ImageView tagRatingImage;

  @NonNull
  public final AppCompatTextView textInfo;

  @NonNull
  public final ConstraintLayout layoutShape6;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Refers to the same object as rootView, because bind passes the one cast root into both
   * constructor parameters.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ShapeableImageView shapeUser;

  @NonNull
  public final ConstraintLayout tagOtherLayout;

  @NonNull
  public final ContentFeelAboutLayout feelAboutLayout;

  @NonNull
  public final ShapeableImageView shapeAvatar;

  @NonNull
  public final AppCompatImageView tagIcon;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textUserName;

  /**
   * Has the same type as bannerNotificationLayout but is found under a different ID, so the two
   * fields hold separate views.
   */
  @NonNull
  public final ConversationNotificationLayout notificationLayout;

  /**
   * Only assigns fields and makes no null checks of its own. The guarantee that every argument
   * exists comes from bind, so any other caller must supply real views from this layout.
   */
  public FragmentConversationAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationNotificationLayout bannerNotificationLayout,
      @NonNull ConstraintLayout layoutCenter, @NonNull LinearLayoutCompat layoutContent,
      @NonNull NestedScrollView layoutScroll, @NonNull LinearLayout layoutShape1,
      @NonNull ConstraintLayout layoutShape2, @NonNull AppCompatTextView textActionBack,
      @NonNull ConstraintLayout layoutShape4, @NonNull AppCompatTextView textActionPlus,
      @NonNull AppCompatImageView tagBadgeIcon, @NonNull AppCompatTextView textCount,
      @NonNull AppCompatTextView textDate, @NonNull LinearLayoutCompat photoLayout,
      @NonNull ShapeableImageView shapePhoto, @NonNull AppCompatTextView textDone,
      @NonNull CircularProgressIndicator shapeProgress, @NonNull ShapeConstraintLayout layoutShape5,
      @NonNull ImageView tagRatingImage, @NonNull AppCompatTextView textInfo,
      @NonNull ConstraintLayout layoutShape6, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout layoutRoot, @NonNull ShapeableImageView shapeUser,
      @NonNull ConstraintLayout tagOtherLayout, @NonNull ContentFeelAboutLayout feelAboutLayout,
      @NonNull ShapeableImageView shapeAvatar, @NonNull AppCompatImageView tagIcon,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textUserName,
      @NonNull ConversationNotificationLayout notificationLayout) {
    this.rootView = rootView;
    this.bannerNotificationLayout = bannerNotificationLayout;
    this.layoutCenter = layoutCenter;
    this.layoutContent = layoutContent;
    this.layoutScroll = layoutScroll;
    this.layoutShape1 = layoutShape1;
    this.layoutShape2 = layoutShape2;
    this.textActionBack = textActionBack;
    this.layoutShape4 = layoutShape4;
    this.textActionPlus = textActionPlus;
    this.tagBadgeIcon = tagBadgeIcon;
    this.textCount = textCount;
    this.textDate = textDate;
    this.photoLayout = photoLayout;
    this.shapePhoto = shapePhoto;
    this.textDone = textDone;
    this.shapeProgress = shapeProgress;
    this.layoutShape5 = layoutShape5;
    this.tagRatingImage = tagRatingImage;
    this.textInfo = textInfo;
    this.layoutShape6 = layoutShape6;
    this.iconImage = iconImage;
    this.layoutRoot = layoutRoot;
    this.shapeUser = shapeUser;
    this.tagOtherLayout = tagOtherLayout;
    this.feelAboutLayout = feelAboutLayout;
    this.shapeAvatar = shapeAvatar;
    this.tagIcon = tagIcon;
    this.textTitle = textTitle;
    this.textUserName = textUserName;
    this.notificationLayout = notificationLayout;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout rather than View
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, because
   * the new root is added to it directly.
   */
  @NonNull
  public static FragmentConversationAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false here, so the inflater returns the layout's own root rather
    // than parent. Passing parent still lets layout parameters be built from it.
    View root = inflater.inflate(R.layout.fragment_conversation_answer, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so bind below always receives the layout root
      // itself, whatever attachToParent was.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of an existing tree. rootView must be a ConstraintLayout, or the
   * cast partway through throws ClassCastException.
   */
  @NonNull
  public static FragmentConversationAnswerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block instead of returning. That skips the constructor
    // and falls through to the error path; the only other way out is the return at the block's
    // end.
    missingId: {
      // Only the first missing view in this sequence is reported. For example, if both textDate
      // and textTitle are absent, the exception names the ID looked up for textDate, because
      // lookup stops there.
      id = 2131361973;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. Its result is cast to the declared local type, so a view of
      // another class under this ID fails with ClassCastException rather than the missing-view
      // error.
      ConversationNotificationLayout bannerNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerNotificationLayout == null) {
        break missingId;
      }

      id = 2131362063;
      ConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = 2131362176;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131362177;
      NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = 2131362178;
      LinearLayout layoutShape1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShape1 == null) {
        break missingId;
      }

      id = 2131362179;
      ConstraintLayout layoutShape2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShape2 == null) {
        break missingId;
      }

      id = 2131362183;
      AppCompatTextView textActionBack = ViewBindings.findChildViewById(rootView, id);
      if (textActionBack == null) {
        break missingId;
      }

      id = 2131362184;
      ConstraintLayout layoutShape4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShape4 == null) {
        break missingId;
      }

      id = 2131362185;
      AppCompatTextView textActionPlus = ViewBindings.findChildViewById(rootView, id);
      if (textActionPlus == null) {
        break missingId;
      }

      id = 2131362186;
      AppCompatImageView tagBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagBadgeIcon == null) {
        break missingId;
      }

      id = 2131362187;
      AppCompatTextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = 2131362188;
      AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = 2131362190;
      LinearLayoutCompat photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = 2131362195;
      ShapeableImageView shapePhoto = ViewBindings.findChildViewById(rootView, id);
      if (shapePhoto == null) {
        break missingId;
      }

      id = 2131362196;
      AppCompatTextView textDone = ViewBindings.findChildViewById(rootView, id);
      if (textDone == null) {
        break missingId;
      }

      id = 2131362200;
      CircularProgressIndicator shapeProgress = ViewBindings.findChildViewById(rootView, id);
      if (shapeProgress == null) {
        break missingId;
      }

      id = 2131362203;
      ShapeConstraintLayout layoutShape5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShape5 == null) {
        break missingId;
      }

      id = 2131362204;
      ImageView tagRatingImage = ViewBindings.findChildViewById(rootView, id);
      if (tagRatingImage == null) {
        break missingId;
      }

      id = 2131362205;
      AppCompatTextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = 2131362206;
      ConstraintLayout layoutShape6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShape6 == null) {
        break missingId;
      }

      id = 2131362207;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is taken by casting rootView rather than by searching for it. id is not
      // reassigned here, but no break follows before the next assignment, so the stale value is
      // never reported.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = 2131362209;
      ShapeableImageView shapeUser = ViewBindings.findChildViewById(rootView, id);
      if (shapeUser == null) {
        break missingId;
      }

      id = 2131362760;
      ConstraintLayout tagOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagOtherLayout == null) {
        break missingId;
      }

      id = 2131362972;
      ContentFeelAboutLayout feelAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (feelAboutLayout == null) {
        break missingId;
      }

      id = 2131363014;
      ShapeableImageView shapeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shapeAvatar == null) {
        break missingId;
      }

      id = 2131363015;
      AppCompatImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = 2131363907;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131363908;
      AppCompatTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = 2131364256;
      ConversationNotificationLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. layoutRoot is passed twice, so rootView and
      // layoutRoot hold the same view.
      return new FragmentConversationAnswerBinding(layoutRoot, bannerNotificationLayout,
          layoutCenter, layoutContent, layoutScroll, layoutShape1, layoutShape2, textActionBack,
          layoutShape4, textActionPlus, tagBadgeIcon, textCount, textDate, photoLayout, shapePhoto,
          textDone, shapeProgress, layoutShape5, tagRatingImage, textInfo, layoutShape6, iconImage,
          layoutRoot, shapeUser, tagOtherLayout, feelAboutLayout, shapeAvatar, tagIcon, textTitle,
          textUserName, notificationLayout);
    }
    // Converts the failing ID into its resource name, so the error names the missing view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
