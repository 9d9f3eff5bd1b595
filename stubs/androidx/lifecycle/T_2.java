// Stand-in for androidx ViewModelProvider.Factory (generated name T_2).
package androidx.lifecycle;

public interface T_2 {
    P_2 A(Class<?> modelClass, viewmodel.CreationArgs extras);

    P_2 b(Class<?> modelClass);
}
