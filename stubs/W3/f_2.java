// Stand-in for a library type; only passed along.
package W3;

public class f_2 {
}
