// Stand-in for a library marker interface.
package v4;

public interface a_2 {
}
