// Stand-in for androidx CreationExtras: the values a view-model factory is given.
package viewmodel;

public final class CreationArgs extends java.util.HashMap<String, Object> {
}
