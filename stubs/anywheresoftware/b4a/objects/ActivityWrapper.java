// Stand-in for the B4A runtime's ActivityWrapper: a module's activity, whose layouts load into its BALayout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    public void Finish() {
        ba.activity.finish();
    }

    /** There is no shell mode here. */
    public void reinitializeForShell(BA ba, String eventName) {
    }
}
