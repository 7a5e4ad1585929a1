// Stand-in for the B4A runtime's List, with only the members that this app's modules call.
package anywheresoftware.b4a.objects.collections;

public class List {
    private java.util.List<Object> list;

    public void setObject(java.util.List<Object> list) {
        this.list = list;
    }

    public int getSize() {
        return list.size();
    }

    public Object Get(int index) {
        return list.get(index);
    }
}
