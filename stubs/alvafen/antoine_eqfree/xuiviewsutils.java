// Stand-in for the XUI Views utils code module of an outside B4X library: only its type is used.
package alvafen.antoine_eqfree;

public class xuiviewsutils {
}
