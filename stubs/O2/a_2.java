// Stand-in for a library factory interface (generated name O2.a_2).
package O2;

public interface a_2 {
    Object create();
}
