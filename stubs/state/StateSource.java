// Stand-in for the owner of saved state.
package state;

public interface StateSource {
}
