// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical scroll view with one inner panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    /** The inner panel that layouts load into, made on first use. */
    public PanelWrapper getPanel() {
        ScrollView sv = getObject();
        if (sv.getChildCount() == 0)
            sv.addView(new BALayout(sv.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) sv.getChildAt(0));
        return panel;
    }

    public void setScrollPosition(int y) {
        getObject().scrollTo(0, y);
    }
}
