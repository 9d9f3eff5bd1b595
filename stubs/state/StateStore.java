// Stand-in for the saved-state store: a key/value map.
package state;

public final class StateStore extends java.util.HashMap<String, Object> {
}
