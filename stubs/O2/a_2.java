// Stand-in for a library factory interface.
package O2;

public interface a_2 {
    Object create();
}
