// Stand-in for BlurView 3.x (com.github.Dimezis:BlurView) eightbitlab.com.blurview.BlurView, which is not served
// here: a plain container that, once set up with a target, draws a translucent white fill behind its children
// instead of a blur of the target (the fill is more opaque for a larger blur radius).
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private BlurTarget target;
    private float blurRadius = 16f;

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(BlurTarget target) {
        this.target = target;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (target != null) {
            int alpha = (int) Math.min(200f, 60f + blurRadius * 4f);
            canvas.drawColor(Color.argb(alpha, 255, 255, 255));
        }
        super.onDraw(canvas);
    }
}
