/*
 * Runs an Android screen where the user enters the Antoine coefficients A, B and C plus either a
 * temperature or a pressure, solves the Antoine equation for the other quantity, and then opens
 * the aeqresults activity. onCreate builds a process-wide BA once, and WaitForLayout polls until
 * the content layout has a size. afterFirstLayout then raises the globals, activity_create and
 * activity_resume events, which reach the underscore-prefixed static handlers below by name. Those
 * handlers reach views through the static mostCurrent, read the mode flags from main and the
 * coefficients and limits from database, and keep results and units in static fields.
 */
package alvafen.antoine_eqfree;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class inputaeq extends Activity implements B4AActivity{
	/**
	 * The instance now in the foreground; onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set. Every static handler dereferences it, so they must only run while
	 * an instance is current.
	 */
	public static inputaeq mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true once WaitForLayout sees a measured layout,
	 * so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; afterFirstLayout
	 * clears it right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process; it is built on the first onCreate and reused when
	 * the activity is recreated.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime, null until afterFirstLayout. onResume uses that null to tell that
	 * creation is still waiting for layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; it stays null when no item was added, and onCreateOptionsMenu
     * then shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different object, and the weak reference does not keep that old activity alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process paused.
     */
    public static boolean dontPause;

 /**
  * Cached result of the activity_keypress lookup; null means it has not been looked up yet, so the
  * lookup happens at most once per instance.
  */
 private Boolean onKeySubExist = null;
 private Boolean onKeyUpSubExist = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA and loads the handler methods; a
        // later creation instead finishes an older paused instance, so that only one stays alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "alvafen.antoine_eqfree", "alvafen.antoine_eqfree.inputaeq");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (inputaeq).");
				p.finish();
			}
		}
        // The process is marked paused until afterFirstLayout clears the flag after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
        // Drops the previous instance's activity runtime until afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout of this creation is not skipped by a flag left set by an
		// earlier instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here, 5 ms later, only when startFromActivity returns true; wl
        // is also handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. Once a size exists, it fixes
	 * the layout params to that size and calls afterFirstLayout exactly once.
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
			// Copies the first measured height and width into the layout params, which pins the
			// content size to the first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. The activity BA and wrapper must exist before any event, process globals
	 * come before globals, and _globals creates the view wrappers that _activity_create then fills
	 * by loading layouts; only after that is resume raised.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current during the layout wait; a stale instance then
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "alvafen.antoine_eqfree", "alvafen.antoine_eqfree.inputaeq");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before the new layout's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Extra SHELL and CREATE events are raised only when the runtime reports shell mode, and
        // SHELL only on the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "alvafen.antoine_eqfree.inputaeq", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (inputaeq) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Rechecked after activity_create, because another instance can become current while that
		// handler runs; in that case this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (inputaeq) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 or later; a failure
        // there is printed and does not stop creation.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items keep the order in which they were added, and onCreateOptionsMenu turns them into menu
	 * entries in that order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook that returns true takes over the menu entirely. Otherwise each stored item becomes an
	 * entry with its title, optional icon, optional action-bar placement and a click listener, and
	 * the method returns false when no items were added.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection failures are printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item named "Save" raises
			// "save_click" when tapped.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Taps on the home button become activity_actionbarhomeclick and are consumed; any other item
    // goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler exists, so the cost of raising it is
       // avoided otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name and raises eventName_click with the item title as sender; it
	 * always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return inputaeq.class;
	}
	/**
	 * Hooks get the key first. When activity_keypress exists, BACK on API 18 or later is consumed
	 * at once and handled on a later message loop pass, while other keys are handled inline and
	 * fall through to the default when the handler returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * runDirectly treats a null or true result from activity_keypress as consumed. When BACK is
     * not consumed, it finishes the activity itself, so that the deferred path still closes the
     * screen; a false result for any other key is returned unhandled.
     */
    private class HandleKeyDelayed implements Runnable {
        /**
         * Key code carried to the deferred run, set just before posting.
         */
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
            
        }
    }
	/**
	 * Same pattern as onKeyDown without the deferral: a hook or an activity_keyup result of null
	 * or true consumes the key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so getIntent afterwards returns the latest one and not the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skipped when creation never reached afterFirstLayout (_activity is null) or when this is not
     * the current instance. Otherwise open dialogs are dismissed, activity_pause is raised with
     * whether the activity is finishing, and the instance is remembered as previousOne unless it
     * is finishing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (inputaeq) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (inputaeq) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, mostCurrent stays pointing at this instance, so handlers can still
        // reach its views.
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
		// Cleared so that the next onCreate has no instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * The first resume after creation is raised by afterFirstLayout; later resumes are posted to
     * the message loop so they run after the pending lifecycle calls.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly; by the time it runs, the event is dropped if that activity is no
     * longer current or a pause has cleared mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (inputaeq) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime receives the full result, while the hook gets only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which reaches _globals and creates fresh view wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission, carrying its name and a
        // granted flag; two requested permissions with one granted give two events, true and then
        // false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Calls main's initializeProcessGlobals by reflection, using the package name plus ".main";
     * any failure is rethrown unchecked, which aborts creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View wrappers from here to _pnlad are replaced with new objects by _globals on each creation and
 * used through mostCurrent.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _aedittext = null;
public anywheresoftware.b4a.objects.EditTextWrapper _bedittext = null;
public anywheresoftware.b4a.objects.EditTextWrapper _cedittext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cleartbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _backbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _calcbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _dbbutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _dbfieldlabel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _pedittext = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _pspinner = null;
public anywheresoftware.b4a.objects.EditTextWrapper _tedittext = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _tspinner = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _templabel = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
public b4a.example.dateutils _dateutils = null;
public alvafen.antoine_eqfree.main _main = null;
public alvafen.antoine_eqfree.starter _starter = null;
public alvafen.antoine_eqfree.database _database = null;
public alvafen.antoine_eqfree.aeqresults _aeqresults = null;
public alvafen.antoine_eqfree.about _about = null;
public alvafen.antoine_eqfree.xuiviewsutils _xuiviewsutils = null;
/**
 * Temperature for the results screen. Only _calcbutton_click sets it, and it is reset to 0 once
 * per process by _process_globals.
 */
public static double _input_t = 0;
/**
 * Pressure for the results screen, set by _calcbutton_click.
 */
public static double _input_p = 0;
/**
 * Unit names are taken from the spinners at creation and updated again on each item click.
 */
public static String _input_t_unit = "";
public static String _input_p_unit = "";
/**
 * Empty unless a calculation fell outside the stored limits while an equation from database is
 * shown.
 */
public static String _error_message = "";
/**
 * Loads scroll2 and then the inputaeq form into the scroll panel, sizes that panel to the form so
 * the whole form scrolls, and enables the input fields for the current mode. It then fills the
 * unit spinners, records their initial selections and adds an ad banner above the form.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("scroll2",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("inputaeq",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Antoine Equation"));
// The scroll panel gets the form panel's height, which makes the whole form reachable by
// scrolling.
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._pnl.getHeight());
mostCurrent._scrollview1.setScrollPosition(mostCurrent._pnl.getHeight());
// In calculate_p mode the temperature fields are inputs and the pressure fields are locked;
// calculate_t mode is the reverse. If both flags were true, the later block would win, and with
// neither set the layout's own enabled states stay.
if (mostCurrent._main._calculate_p==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._aedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tspinner.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pedittext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pspinner.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._main._calculate_t==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._aedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tedittext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tspinner.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pspinner.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Clearing first keeps the lists from doubling when the activity is created again; the order only
// affects display, since every later check compares the unit text.
mostCurrent._pspinner.Clear();
mostCurrent._pspinner.Add("mmHg");
mostCurrent._pspinner.Add("Pa");
mostCurrent._pspinner.Add("kPa");
mostCurrent._pspinner.Add("bar");
mostCurrent._pspinner.Add("PSI");
mostCurrent._pspinner.Add("lbf/ft2");
mostCurrent._tspinner.Clear();
mostCurrent._tspinner.Add("C");
mostCurrent._tspinner.Add("F");
mostCurrent._tspinner.Add("R");
mostCurrent._tspinner.Add("K");
_input_p_unit = mostCurrent._pspinner.getSelectedItem();
_input_t_unit = mostCurrent._tspinner.getSelectedItem();
 // clears previous error message
_error_message = "";
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"banner","ca-app-pub-0000000000000000/0000000000",mostCurrent._adview.SIZE_SMART_BANNER);
 // banner height: smaller on phones in landscape, larger on tablets
int _adheight = 0;
// An approximate screen size under 6 counts as a phone. A 5-inch phone in landscape (100%x greater
// than 100%y) gets 32 dip, in portrait 50 dip, and a 7-inch device 90 dip.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)) { 
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
 }else {
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
 };
 }else {
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(90);
 };
// The banner is placed at the top-left of pnlad and spans the full screen width.
mostCurrent._pnlad.AddView(mostCurrent._adview.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),_adheight);
mostCurrent._adview.LoadAd();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Applies the mode's enabled states again and copies the coefficients and the equation label from
 * database on every resume, so a choice made in the database screen appears on return. Any
 * exception is only logged, and the screen stays as it was.
 */
public static String  _activity_resume() throws Exception{
try { 
if (mostCurrent._main._calculate_p==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._aedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tspinner.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pedittext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pspinner.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._main._calculate_t==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._aedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tedittext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tspinner.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pspinner.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._aedittext.setText(BA.ObjectToCharSequence(mostCurrent._database._avalue));
mostCurrent._bedittext.setText(BA.ObjectToCharSequence(mostCurrent._database._bvalue));
mostCurrent._cedittext.setText(BA.ObjectToCharSequence(mostCurrent._database._cvalue));
mostCurrent._dbfieldlabel.setText(BA.ObjectToCharSequence(mostCurrent._database._dbfieldvalue));
// The limits label is refreshed here only in calculate_p mode.
if (mostCurrent._main._calculate_p==anywheresoftware.b4a.keywords.Common.True) { 
// An empty limit becomes "0", so the parseDouble calls below do not throw on an empty string.
if ((mostCurrent._database._maxtemp).equals("")) { 
mostCurrent._database._maxtemp = BA.NumberToString(0);
 };
if ((mostCurrent._database._mintemp).equals("")) { 
mostCurrent._database._mintemp = BA.NumberToString(0);
 };
if (mostCurrent._tspinner.getSelectedItem().equals("C")) { 
mostCurrent._templabel.setText(BA.ObjectToCharSequence("Maximum Temperature (C): "+mostCurrent._database._maxtemp+"\nMinimum Temperature (C): "+mostCurrent._database._mintemp));
 };
if (mostCurrent._tspinner.getSelectedItem().equals("K")) { 
// Limits are stored in Celsius and converted for display with at most 2 decimals; a maximum of
// "100" shows as 373.15 K, 212 F or 671.67 R.
mostCurrent._templabel.setText(BA.ObjectToCharSequence("Maximum Temperature (K): "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._maxtemp)+273.15,0,2)+"\nMinimum Temperature (K): "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._mintemp)+273.15,0,2)));
 };
if (mostCurrent._tspinner.getSelectedItem().equals("F")) { 
mostCurrent._templabel.setText(BA.ObjectToCharSequence("Maximum Temperature (F): "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._maxtemp)*1.8+32,0,2)+"\nMinimum Temperature (F): "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._mintemp)*1.8+32,0,2)));
 };
if (mostCurrent._tspinner.getSelectedItem().equals("R")) { 
mostCurrent._templabel.setText(BA.ObjectToCharSequence("Maximum Temperature (R): "+anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(mostCurrent._database._maxtemp)+273.15)*1.8,0,2)+"\nMinimum Temperature (R): "+anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(mostCurrent._database._mintemp)+273.15)*1.8,0,2)));
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("21310771",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Closes this screen; the values already typed stay in database's fields.
 */
public static String  _backbutton_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Parses A, B and C, then in calculate_p mode turns the temperature into Celsius, checks the
 * limits, computes the pressure in mmHg and converts the temperature back. In calculate_t mode it
 * turns the pressure into mmHg, computes the temperature in Celsius, checks the limits and
 * converts the pressure back. The computed value stays in mmHg or Celsius respectively, and any
 * parse failure goes to the catch instead of opening the results.
 */
public static String  _calcbutton_click() throws Exception{
try { 
// Double.parseDouble throws on an empty or non-numeric field, which sends control to the catch
// with its toast.
double _avalue = Double.parseDouble(mostCurrent._aedittext.getText());
double _bvalue = Double.parseDouble(mostCurrent._bedittext.getText());
double _cvalue = Double.parseDouble(mostCurrent._cedittext.getText());
 // clears previous error message
_error_message = "";
if (mostCurrent._main._calculate_p==anywheresoftware.b4a.keywords.Common.True) { 
_input_t = Double.parseDouble(mostCurrent._tedittext.getText());
 // convert the entered temperature to Celsius
if (mostCurrent._tspinner.getSelectedItem().equals("K")) { 
_input_t = _input_t-273.15;
 };
if (mostCurrent._tspinner.getSelectedItem().equals("F")) { 
// For example, 212 F gives (212 - 32) × 0.5555… = 100 C, and 491.67 R gives 0 C.
_input_t = (_input_t-32)*0.5555555555555556;
 };
if (mostCurrent._tspinner.getSelectedItem().equals("R")) { 
_input_t = (_input_t-491.67)*0.5555555555555556;
 };
 // compare against the stored temperature limits of the equation
if ((!(mostCurrent._database._maxtemp).equals(BA.NumberToString(0)) && !(mostCurrent._database._mintemp).equals(BA.NumberToString(0))) || (!(mostCurrent._database._maxtemp).equals("") && !(mostCurrent._database._mintemp).equals("")) || (mostCurrent._database._maxtemp).equals(mostCurrent._database._mintemp)) { 
// Entered when both limits differ from "0", or both are non-empty, or the two are equal. Both
// limits are parsed as doubles here, so a non-numeric limit throws, the catch below logs it and
// shows a message, and aeqresults is not started.
if (_input_t<Double.parseDouble(mostCurrent._database._mintemp)) { 
_error_message = "Temperature outside equation constraints and not within Maximum and Minimum limits";
 };
if (_input_t>Double.parseDouble(mostCurrent._database._maxtemp)) { 
_error_message = "Temperature outside equation constraints and not within Maximum and Minimum limits";
 };
 };
 // Antoine equation: log10(P) = A - B / (T + C), P in mmHg, T in Celsius
_input_p = anywheresoftware.b4a.keywords.Common.Power(10,(_avalue-(_bvalue/(_input_t+_cvalue))));
 // convert the temperature back to the selected unit
// Converts Celsius back to the unit the user chose. Example: 100 C becomes 373.15 K, 212 F or
// 671.67 R. These are the inverses of the conversions applied before the formula.
if (mostCurrent._tspinner.getSelectedItem().equals("K")) { 
_input_t = _input_t+273.15;
 };
if (mostCurrent._tspinner.getSelectedItem().equals("F")) { 
_input_t = _input_t*1.8+32;
 };
if (mostCurrent._tspinner.getSelectedItem().equals("R")) { 
_input_t = (_input_t+273.15)*1.8;
 };
 };
if (mostCurrent._main._calculate_t==anywheresoftware.b4a.keywords.Common.True) { 
// calculate_t mode: the pressure is the input; it is converted to mmHg first because the formula
// expects mmHg.
_input_p = Double.parseDouble(mostCurrent._pedittext.getText());
 // convert the entered pressure to mmHg
if (mostCurrent._pspinner.getSelectedItem().equals("Pa")) { 
// Each factor turns the entered unit into mmHg; 101325 Pa × 0.00750064 ≈ 760.0 mmHg.
_input_p = _input_p*0.00750064;
 };
if (mostCurrent._pspinner.getSelectedItem().equals("kPa")) { 
_input_p = _input_p*7.50064;
 };
if (mostCurrent._pspinner.getSelectedItem().equals("bar")) { 
_input_p = _input_p*750.064;
 };
if (mostCurrent._pspinner.getSelectedItem().equals("PSI")) { 
_input_p = _input_p*51.7151;
 };
if (mostCurrent._pspinner.getSelectedItem().equals("lbf/ft2")) { 
_input_p = _input_p*0.359132;
 };
 // Antoine equation solved for temperature: T = B / (A - log10(P)) - C
_input_t = (_bvalue/(_avalue-anywheresoftware.b4a.keywords.Common.Logarithm(_input_p,10)))-_cvalue;
 // compare against the stored temperature limits of the equation
if ((!(mostCurrent._database._maxtemp).equals(BA.NumberToString(0)) && !(mostCurrent._database._mintemp).equals(BA.NumberToString(0))) || (!(mostCurrent._database._maxtemp).equals("") && !(mostCurrent._database._mintemp).equals("")) || (mostCurrent._database._maxtemp).equals(mostCurrent._database._mintemp)) { 
if (_input_t<Double.parseDouble(mostCurrent._database._mintemp)) { 
_error_message = "Temperature outside equation constraints and not within Maximum and Minimum limits";
 };
if (_input_t>Double.parseDouble(mostCurrent._database._maxtemp)) { 
_error_message = "Temperature outside equation constraints and not within Maximum and Minimum limits";
 };
 };
 // convert the pressure back to the selected unit
// Each division undoes the matching input factor, so the pressure round-trips. For example, 1 bar
// becomes 750.064 mmHg and then comes back as 1.
if (mostCurrent._pspinner.getSelectedItem().equals("Pa")) { 
_input_p = _input_p/0.00750064;
 };
if (mostCurrent._pspinner.getSelectedItem().equals("kPa")) { 
_input_p = _input_p/7.50064;
 };
if (mostCurrent._pspinner.getSelectedItem().equals("bar")) { 
_input_p = _input_p/750.064;
 };
if (mostCurrent._pspinner.getSelectedItem().equals("PSI")) { 
_input_p = _input_p/51.7151;
 };
if (mostCurrent._pspinner.getSelectedItem().equals("lbf/ft2")) { 
_input_p = _input_p/.359132;
 };
 };
// An empty label or "-" means no equation from database is shown, so no limit warning is passed
// on; the clear button sets "-".
if ((mostCurrent._dbfieldlabel.getText()).equals("") || (mostCurrent._dbfieldlabel.getText()).equals("-")) { 
_error_message = "";
 };
// The results activity opens even when _error_message is set; the message is carried in the static
// field.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"aeqresults");
 } 
       catch (Exception e) {
			// Reached for any exception in the calculation, a bad number being the usual case. It
			// is logged and a short toast is shown, and aeqresults is not started.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("21572980",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Enter a number in each field"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Empties the five inputs and the stored equation data in database and resets both limits to "0",
 * so a later calculation sees the no-limits case.
 */
public static String  _cleartbutton_click() throws Exception{
mostCurrent._aedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._bedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._cedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._tedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._pedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._database._avalue = "";
mostCurrent._database._bvalue = "";
mostCurrent._database._cvalue = "";
mostCurrent._database._dbfieldvalue = "";
mostCurrent._database._maxtemp = BA.NumberToString(0);
mostCurrent._database._mintemp = BA.NumberToString(0);
mostCurrent._database._resultheading = "";
mostCurrent._database._resultmaxtemp = "";
mostCurrent._database._resultmintemp = "";
// Limits were just reset to "0", the value for no limits, so the label below is rebuilt from them.
mostCurrent._dbfieldlabel.setText(BA.ObjectToCharSequence("-"));
if (mostCurrent._tspinner.getSelectedItem().equals("C")) { 
mostCurrent._templabel.setText(BA.ObjectToCharSequence("Maximum Temperature (C): "+mostCurrent._database._maxtemp+"\nMinimum Temperature (C): "+mostCurrent._database._mintemp));
 };
if (mostCurrent._tspinner.getSelectedItem().equals("K")) { 
mostCurrent._templabel.setText(BA.ObjectToCharSequence("Maximum Temperature (K): "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._maxtemp)+273.15,0,2)+"\nMinimum Temperature (K): "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._mintemp)+273.15,0,2)));
 };
if (mostCurrent._tspinner.getSelectedItem().equals("F")) { 
mostCurrent._templabel.setText(BA.ObjectToCharSequence("Maximum Temperature (F): "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._maxtemp)*1.8+32,0,2)+"\nMinimum Temperature (F): "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._mintemp)*1.8+32,0,2)));
 };
if (mostCurrent._tspinner.getSelectedItem().equals("R")) { 
mostCurrent._templabel.setText(BA.ObjectToCharSequence("Maximum Temperature (R): "+anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(mostCurrent._database._maxtemp)+273.15)*1.8,0,2)+"\nMinimum Temperature (R): "+anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(mostCurrent._database._mintemp)+273.15)*1.8,0,2)));
 };
return "";
}
/**
 * Opens the database activity, where coefficients are chosen; _activity_resume shows them when
 * this screen returns.
 */
public static String  _dbbutton_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"database");
return "";
}
/**
 * Runs through the "globals" event before activity_create on each new instance, so every view
 * field starts as a fresh, unbound wrapper.
 */
public static String  _globals() throws Exception{
mostCurrent._aedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._bedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cleartbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._backbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._calcbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dbbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dbfieldlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._tedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._tspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._templabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
 // ad container panel
mostCurrent._pnlad = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Resets the shared results and units; it is reached through process-wide initialization rather
 * than on each activity creation.
 */
public static String  _process_globals() throws Exception{
_input_t = 0;
_input_p = 0;
_input_t_unit = "";
_input_p_unit = "";
_error_message = "";
return "";
}
/**
 * Only records the chosen pressure unit; errors are logged and otherwise ignored.
 */
public static String  _pspinner_itemclick(int _position,Object _value) throws Exception{
try { 
_input_p_unit = mostCurrent._pspinner.getSelectedItem();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("21769476",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Records the temperature unit and rebuilds the limits label in that unit in either mode. An empty
 * limit with K, F or R makes parseDouble throw, which is only logged, and the label then keeps its
 * old text.
 */
public static String  _tspinner_itemclick(int _position,Object _value) throws Exception{
try { 
_input_t_unit = mostCurrent._tspinner.getSelectedItem();
if (mostCurrent._tspinner.getSelectedItem().equals("C")) { 
mostCurrent._templabel.setText(BA.ObjectToCharSequence("Maximum Temperature (C): "+mostCurrent._database._maxtemp+"\nMinimum Temperature (C): "+mostCurrent._database._mintemp));
 };
if (mostCurrent._tspinner.getSelectedItem().equals("K")) { 
mostCurrent._templabel.setText(BA.ObjectToCharSequence("Maximum Temperature (K): "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._maxtemp)+273.15,0,2)+"\nMinimum Temperature (K): "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._mintemp)+273.15,0,2)));
 };
if (mostCurrent._tspinner.getSelectedItem().equals("F")) { 
mostCurrent._templabel.setText(BA.ObjectToCharSequence("Maximum Temperature (F): "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._maxtemp)*1.8+32,0,2)+"\nMinimum Temperature (F): "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._mintemp)*1.8+32,0,2)));
 };
if (mostCurrent._tspinner.getSelectedItem().equals("R")) { 
mostCurrent._templabel.setText(BA.ObjectToCharSequence("Maximum Temperature (R): "+anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(mostCurrent._database._maxtemp)+273.15)*1.8,0,2)+"\nMinimum Temperature (R): "+anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(mostCurrent._database._mintemp)+273.15)*1.8,0,2)));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("21703953",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
}
