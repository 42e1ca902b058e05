// Stand-in for BlurView 3.x (com.github.Dimezis:BlurView) eightbitlab.com.blurview.BlurTarget, which is not
// served here: the container whose content a BlurView would blur; here a plain FrameLayout.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurTarget extends FrameLayout {
    public BlurTarget(Context context) {
        super(context);
    }

    public BlurTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
