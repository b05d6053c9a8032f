// Stand-in for BlurView's BlurViewFacade (eightbitlab.com.blurview), because BlurView is not served.
package eightbitlab.com.blurview;

public interface BlurViewFacade {
    BlurViewFacade setBlurRadius(float radius);
}
