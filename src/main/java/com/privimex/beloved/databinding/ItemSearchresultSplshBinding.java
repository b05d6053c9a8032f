/*
 * Its root is a Lottie animation view rather than a layout, returned by getRoot from a public
 * field the class never sets itself.
 */
package com.privimex.beloved.databinding;

public final class ItemSearchresultSplshBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public com.airbnb.lottie.LottieAnimationView rootView;

  @Override
  @androidx.annotation.NonNull
  public com.airbnb.lottie.LottieAnimationView getRoot() {
    return rootView;
  }
}
