// Stand-in for appcompat's MenuBuilder: the menu passed to its Callback.
package androidx.appcompat.view.menu;

public class MenuBuilder {
    // Told when a menu item is selected or the menu mode changes.
    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, android.view.MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
