// Stand-in for a library type (generated name W3.f_2); only passed along.
package W3;

public class f_2 {
}
