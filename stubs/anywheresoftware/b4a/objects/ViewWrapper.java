// Stand-in for the B4A runtime's ViewWrapper: holds the view that a layout binds to a module's field.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class ViewWrapper<T extends View> {
    public static int lastId;
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public void setEnabled(boolean enabled) {
        object.setEnabled(enabled);
    }

    /** The height that the view is laid out with, known before any layout pass. */
    public int getHeight() {
        return object.getLayoutParams().height;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = object.getLayoutParams();
        lp.height = height;
        object.setLayoutParams(lp);
    }
}
