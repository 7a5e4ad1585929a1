// Stand-in for the B4A runtime's PanelWrapper: a view group that layouts and views are added to.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    /**
     * Inflates the layout of that name into this panel. Each view named in it goes into the
     * module's wrapper field _name, and its events raise the module's subs: name_click for a
     * button, name_itemclick(position, value) for a spinner or a list.
     */
    public void LoadLayout(String layout, BA ba) throws Exception {
        ViewGroup parent = getObject();
        int id = ba.context.getResources().getIdentifier(layout, "layout", ba.context.getPackageName());
        View root = LayoutInflater.from(ba.context).inflate(id, parent, false);
        parent.addView(root);
        bind(root, ba);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(View v, final BA ba) throws Exception {
        if (v.getId() != View.NO_ID) {
            final String name = v.getResources().getResourceEntryName(v.getId());
            Field field = null;
            try {
                field = ba.activity.getClass().getField("_" + name);
            } catch (NoSuchFieldException e) {
                // a view that the module does not use
            }
            final ViewWrapper wrapper = field == null ? null : (ViewWrapper) field.get(ba.activity);
            if (wrapper != null) {
                wrapper.setObject(v);
                if (v instanceof Spinner) {
                    ((Spinner) v).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> p, View view, int position, long id) {
                            ba.raiseEvent(wrapper, name + "_itemclick", position, p.getItemAtPosition(position));
                        }

                        public void onNothingSelected(AdapterView<?> p) {
                        }
                    });
                } else if (v instanceof ListView) {
                    ((ListView) v).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> p, View view, int position, long id) {
                            ba.raiseEvent(wrapper, name + "_itemclick", position, p.getItemAtPosition(position));
                        }
                    });
                } else if (v instanceof Button) {
                    v.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            ba.raiseEvent(wrapper, name + "_click");
                        }
                    });
                }
            }
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                bind(g.getChildAt(i), ba);
        }
    }

    /** Adds the view at that position and size, in pixels. */
    public void AddView(View view, int left, int top, int width, int height) {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, height);
        lp.leftMargin = left;
        lp.topMargin = top;
        getObject().addView(view, lp);
    }
}
