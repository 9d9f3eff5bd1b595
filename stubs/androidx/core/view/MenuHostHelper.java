// Stand-in for androidx MenuHostHelper: keeps the menu providers.
package androidx.core.view;

public final class MenuHostHelper {
    public final java.util.concurrent.CopyOnWriteArrayList<androidx.fragment.app.FragmentMenuProvider> menuProviders = new java.util.concurrent.CopyOnWriteArrayList<>();
}
