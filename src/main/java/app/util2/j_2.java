package app.util2;

// Menu callback: told when a menu is opened or changed.
public interface j_2 {
    void f(l_2 menu);
}
