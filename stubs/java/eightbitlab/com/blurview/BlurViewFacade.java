// Stand-in for BlurView 3.x (com.github.Dimezis:BlurView) eightbitlab.com.blurview.BlurViewFacade, which is not
// served here: the settings returned by BlurView.setupWith.
package eightbitlab.com.blurview;

public interface BlurViewFacade {
    BlurViewFacade setBlurRadius(float radius);
}
