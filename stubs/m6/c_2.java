// Stand-in for Logger's format strategy: method count a, thread info b, log strategy c, tag d.
package m6;

public class c_2 {
    public int a;
    public boolean b;
    public com.kongzue.dialogx.interfaces.a_2 c;
    public String d;
}
