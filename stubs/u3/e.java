// Stand-in for one signature-cipher step: 0 reverse, 1 splice(0,n), 2 swap a[0]/a[n], 3 swap a[0]/a[n%len].
package u3;

import java.util.Collections;
import java.util.List;

public final class e {
    final int op;

    public e(int op) { this.op = op; }

    public void apply(List<Character> s, int n) {
        if (op == 0) Collections.reverse(s);
        else if (op == 1) s.subList(0, n).clear();
        else {
            int i = n % s.size();
            Character first = s.get(0);
            s.set(0, s.get(i));
            s.set(op == 2 ? n : i, first);
        }
    }
}
