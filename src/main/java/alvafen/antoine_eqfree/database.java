/*
 * Shows a list of compounds read from a CSV asset and stores the chosen compound's fields in
 * static values before closing. Android callbacks drive the module's subs through a BA. onCreate
 * builds the layout and polls until it has a size; then afterFirstLayout raises process globals,
 * globals, activity_create and activity_resume in that order. mostCurrent, the shared paused flag
 * and previousOne tie the callbacks together so that only the newest instance raises events. A
 * click on a row splits the matching CSV line and fills static fields that stay readable after
 * this screen finishes.
 */
package alvafen.antoine_eqfree;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class database extends Activity implements B4AActivity{
	/**
	 * Newest instance to get onCreate or onResume; callbacks from any other instance return early,
	 * and onPause clears it unless dontPause is set.
	 */
	public static database mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept in a static, so its registered subs
	 * and paused flag outlive each activity instance.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * The last instance that paused without finishing; the next onCreate finishes it if it is
     * still alive, so at most one list screen stays open.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // loadHtSubs registers the methods whose names start with an underscore under lower-case
        // names, so an event such as activity_create resolves to _activity_create below.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "alvafen.antoine_eqfree", "alvafen.antoine_eqfree.database");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (database).");
				p.finish();
			}
		}
        // While paused, raiseEvent2 drops any event whose allowDuringPause is false, so only the
        // events afterFirstLayout raises with true can run before it unpauses.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is posted only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Reposts itself every 5 ms while the layout width is 0, then pins the layout params to the
	 * measured size; the static flag lets only the first sized pass call afterFirstLayout.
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
        // An instance replaced by a newer onCreate before its layout was ready raises nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "alvafen.antoine_eqfree", "alvafen.antoine_eqfree.database");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals run before globals and activity_create, so statics such as _maxtemp hold
        // their defaults first; main's flag makes this a no-op after the first time in the
        // process.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (database) Create, isFirst = " + isFirst + " **");
        // allowDuringPause is true because the module is still marked paused; isFirst is true only
        // for the first create in this process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, this instance raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (database) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    public static Class<?> getObject() {
		return database.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // A pause before the first layout finished has no wrapper yet, so nothing is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (database) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (database) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that stays alive is remembered, so the next onCreate can finish it.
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
        	// The resume event is posted, not raised here, and ResumeMessage drops it if another
        	// instance became current before it runs.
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
            BA.LogInfo("** Activity (database) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		// allowDuringPause is true, so the globals sub runs while afterFirstLayout still has the
		// module paused.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        try {
            // main is found as the application package name plus .main, so that name must match
            // this package; any failure, including an exception from a sub, is rethrown as a
            // RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.collections.List _compounds = null;
/**
 * Static, so these values survive this activity's Finish and are read after the pick.
 */
public static String _avalue = "";
public static String _bvalue = "";
public static String _cvalue = "";
public static String _dbfieldvalue = "";
public static String _maxtemp = "";
public static String _mintemp = "";
public static String _resultmaxtemp = "";
public static String _resultmintemp = "";
public static String _resultheading = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
String[] _fields = null;
mostCurrent._activity.LoadLayout("database",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Antoine Equation"));
 // one line a compound: name, A, B, C, maximum and minimum temperature in C, for P in mmHg
mostCurrent._compounds = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"compounds.csv");
// Rows are added in file order, so row i shows line i of _compounds, which the item click relies
// on.
for (int _i = 0; _i < mostCurrent._compounds.getSize(); _i++) {
// A line with no comma yields one field, the whole line, so it still shows as a row.
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(mostCurrent._compounds.Get(_i)));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_fields[0]));
 }
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._compounds = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
String[] _fields = null;
// position indexes _compounds directly because rows match its order; the line needs at least six
// fields, since fields[5] is read.
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(mostCurrent._compounds.Get(_position)));
 // the picked compound goes back to the input screen, which shows it on resume
_dbfieldvalue = _fields[0];
_avalue = _fields[1];
_bvalue = _fields[2];
_cvalue = _fields[3];
_maxtemp = _fields[4];
_mintemp = _fields[5];
_resultmaxtemp = _maxtemp;
_resultmintemp = _mintemp;
// For a line such as Water,8.07131,1730.63,233.426,100,1 the heading is Water, a line break, then
// A = 8.07131   B = 1730.63   C = 233.426 with three spaces between terms.
_resultheading = _dbfieldvalue+anywheresoftware.b4a.keywords.Common.CRLF+"A = "+_avalue+"   B = "+_bvalue+"   C = "+_cvalue;
// Finishing makes the pause event report UserClosed true and keeps this instance out of
// previousOne.
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
 // the picked compound: its coefficients, name, limits in C and the heading of its results
_avalue = "";
_bvalue = "";
_cvalue = "";
_dbfieldvalue = "";
 // "0" is the value for no limits: inputaeq parses both before every calculation
_maxtemp = "0";
_mintemp = "0";
_resultmaxtemp = "";
_resultmintemp = "";
_resultheading = "";
return "";
}
}
