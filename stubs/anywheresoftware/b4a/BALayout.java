// Stand-in for the B4A runtime's BALayout: the view group that an activity's layouts load into.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.FrameLayout;

public class BALayout extends FrameLayout {
    public BALayout(Context context) {
        super(context);
    }

    /** The screen density that dip values are scaled by. */
    public static void setDeviceScale(float scale) {
        anywheresoftware.b4a.keywords.Common.Density = scale;
    }
}
