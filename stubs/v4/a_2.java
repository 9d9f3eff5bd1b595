// Stand-in for a library marker interface (generated name v4.a_2).
package v4;

public interface a_2 {
}
