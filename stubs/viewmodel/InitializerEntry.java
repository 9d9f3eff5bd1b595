// Stand-in for androidx ViewModelInitializer: a view-model class and the function that makes it.
package viewmodel;

public record InitializerEntry(Class<?> modelClass, kotlin.jvm.functions.Function1<CreationArgs, ?> factory) {}
