// Stand-in for the DateUtils code module of an outside B4X library: only its type is used.
package b4a.example;

public class dateutils {
}
