// Stand-in for the holder of the view a command works on.
package shared;

public record StateHolder(android.view.View view) {}
