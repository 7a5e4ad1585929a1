/*
 * Opens the app's first screen, whose two buttons set which quantity the input screen calculates
 * and then start it. Its lifecycle code works like database's: onCreate waits for a sized layout,
 * afterFirstLayout raises process globals, globals, activity_create and activity_resume, and
 * mostCurrent plus the shared paused flag keep events to the newest instance. It also holds the
 * once-per-process reset of the statics of four modules, which database reaches by reflection. A
 * click on either button leaves exactly one of _calculate_p and _calculate_t true.
 */
package alvafen.antoine_eqfree;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Set before the resets run and never cleared, so they run at most once per process even if
     * one of them throws.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Last instance paused without finishing; a later onCreate finishes it if it still exists.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first onCreate in the process builds the process BA and registers this class's
        // underscore methods by lower-case name.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "alvafen.antoine_eqfree", "alvafen.antoine_eqfree.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events without allowDuringPause are dropped until afterFirstLayout clears this flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Reposts itself every 5 ms while the layout width is 0; the static flag lets only the first
	 * sized pass call afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance created while this one waited for its layout takes over, and this one
        // raises nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "alvafen.antoine_eqfree", "alvafen.antoine_eqfree.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first activity of the process this resets every listed module's statics; later
        // calls do nothing because of processGlobalsRun.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        // Unpausing must come first because raiseEvent passes allowDuringPause false, so a paused
        // module would drop activity_resume.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // No wrapper means the first layout has not finished, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause the instance stays current and unpaused, so later events still reach it.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume is posted, and ResumeMessage skips it if the instance is no longer
        	// current by then.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Runs each module's process globals once per process. Every activity calls this by reflection
     * before its globals and activity_create.
     */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun == false) {
            processGlobalsRun = true;
            try {
                // Called in this order; an exception from one leaves the later ones unrun and is
                // rethrown wrapped.
                main._process_globals();
                inputaeq._process_globals();
                aeqresults._process_globals();
                database._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _pressurebutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _temperaturebutton = null;
/**
 * Both stay false until a button is clicked; each click sets one and clears the other.
 */
public static boolean _calculate_p = false;
public static boolean _calculate_t = false;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Antoine Equation"));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._pressurebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._temperaturebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _pressurebutton_click() throws Exception{
 // the input screen calculates the vapor pressure at a temperature
_calculate_p = anywheresoftware.b4a.keywords.Common.True;
_calculate_t = anywheresoftware.b4a.keywords.Common.False;
// The flags are set before StartActivity, so the input screen sees the new mode when it is
// created.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"inputaeq");
return "";
}
public static String  _process_globals() throws Exception{
 // which value the input screen calculates: vapor pressure or temperature
_calculate_p = false;
_calculate_t = false;
return "";
}
public static String  _temperaturebutton_click() throws Exception{
 // the input screen calculates the temperature at a vapor pressure
_calculate_p = anywheresoftware.b4a.keywords.Common.False;
_calculate_t = anywheresoftware.b4a.keywords.Common.True;
// Same as the pressure button with the flags swapped; the last click decides the mode.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"inputaeq");
return "";
}
}
