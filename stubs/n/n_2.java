// Stand-in for the appcompat menu-item click callback (generated name n.n_2).
package n;

public interface n_2 {
    boolean s(app.util2.l_2 menu, android.view.MenuItem item);
}
