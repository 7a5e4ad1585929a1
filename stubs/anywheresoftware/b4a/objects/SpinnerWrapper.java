// Stand-in for the B4A runtime's SpinnerWrapper: a drop-down list of strings.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> adapter() {
        Spinner sp = getObject();
        if (sp.getAdapter() == null) {
            ArrayAdapter<String> a = new ArrayAdapter<String>(sp.getContext(), android.R.layout.simple_spinner_item);
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(a);
        }
        return (ArrayAdapter<String>) sp.getAdapter();
    }

    public void Clear() {
        adapter().clear();
    }

    /** The first item added is selected at once. */
    public void Add(String item) {
        ArrayAdapter<String> a = adapter();
        a.add(item);
        if (a.getCount() == 1)
            getObject().setSelection(0, false);
    }

    public String getSelectedItem() {
        return (String) getObject().getSelectedItem();
    }
}
