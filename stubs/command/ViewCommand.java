// Stand-in for an accessibility view command.
package command;

public interface ViewCommand {
    boolean perform(android.view.View view);
}
