/*
 * Serves as one adapter for several unrelated roles, keeping a single delegate object whose
 * runtime type is fixed by the constructor used. The roles are picture-in-picture control for a
 * player activity, Crashlytics breadcrumbs and settings cache parsing, OkHttp callbacks, menu and
 * window-inset listeners, and task and future completion. Each method casts delegate to the type
 * its role needs, so calling a method on an instance built for another role fails with
 * ClassCastException. The picture-in-picture methods share one PictureInPictureParams.Builder, so
 * source rect, actions and aspect ratio set by one call carry into the params built by later
 * calls.
 */
package app.util2;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Rational;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentMenuProvider;

import app.event.PlayerActions;
import app.ui.PlayerSettings;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;
import com.tornerix.android.tv.receiver.ActionReceiver;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.DefaultSettingsJsonTransform;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform;

import concurrent.AbstractFuture;

import crash.LogWriteTask;
import crash.SettingsV3Transform;

import d5.G_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppBridge implements
        MenuBuilder.Callback,
        BreadcrumbSource,
        AnalyticsEventReceiver,
        Continuation,
        O2.a_2,
        OnApplyWindowInsetsListener,
        v4.a_2,
        Callback {
  // Backing object; its type depends on the constructor used.
  public Object delegate;

  /**
   * Leaves delegate null; registerBreadcrumbHandler fills it later, and onEvent ignores events
   * until then.
   */
  public AppBridge() {
  }

  /**
   * Which methods work depends on the runtime type passed, for example a File for
   * readCachedSettings, a SettingsV3Transform for parseSettings or a Callable for then.
   */
  public AppBridge(Object delegate) {
    this.delegate = delegate;
  }

  /**
   * Kind 5 gives the O.g_2 that applyFlag expects and 16 a HashMap. Any other kind gives a PiP
   * builder, but only when PiP is supported; otherwise delegate stays null, which is harmless
   * because every PiP method checks isPipUnsupported first.
   */
  public AppBridge(int kind) {
    switch (kind) {
      case 5:
        this.delegate = new O.g_2(5);
        return;
      case 16:
        this.delegate = new HashMap<>();
        return;
      default:
        if (!isPipUnsupported()) {
          this.delegate = new PictureInPictureParams.Builder();
        }
        return;
    }
  }

  /**
   * Chains the parts so config is shared by the loader and the final object, the loader wraps
   * client, and the extractor and functions both use the loader.
   */
  public AppBridge(OkHttpClient client) {
    t3.a_2 config = new t3.a_2();
    v3.b_2 loader = new v3.b_2(config, client);
    y3.b_2 extractor = new y3.b_2(loader);
    u3.a_2 functions = new u3.a_2();
    functions.b = new ArrayList<>();
    functions.c = new HashMap<>();
    functions.d = new HashMap<>();
    functions.a = loader;
    String[] patterns = u3.a_2.e;
    // Appends the first 11 entries of u3.a_2.e in array order, compiled; a shorter array would
    // throw ArrayIndexOutOfBoundsException here.
    for (int i = 0; i < 11; i++) {
      String pattern = patterns[i];
      int size = functions.b.size();
      functions.b.add(size, Pattern.compile(pattern));
    }
    // Script snippets mapped to the operation each one performs.
    u3.e reverseFunction = new u3.e(0);
    // Each u3.e gets an integer code from 0 to 3, and each key matches a braced script body such
    // as {a.reverse()}; Pattern keeps identity equality, so every put adds its own entry.
    functions.c.put(Pattern.compile("\\{\\w\\.reverse\\(\\)\\}"), reverseFunction);
    u3.e spliceFunction = new u3.e(1);
    functions.c.put(Pattern.compile("\\{\\w\\.splice\\(0,\\w\\)\\}"), spliceFunction);
    u3.e swapFunction = new u3.e(2);
    functions.c.put(Pattern.compile("\\{var\\s\\w=\\w\\[0];\\w\\[0]=\\w\\[\\w%\\w.length];\\w\\[\\w]=\\w\\}"), swapFunction);
    u3.e swapModFunction = new u3.e(3);
    functions.c.put(Pattern.compile("\\{var\\s\\w=\\w\\[0];\\w\\[0]=\\w\\[\\w%\\w.length];\\w\\[\\w%\\w.length]=\\w\\}"),
        swapModFunction);
    // Registers the same swapModFunction a second time so the full function(a,b){...} form matches
    // as well as the bare body.
    functions.c.put(Pattern.compile("function\\(\\w+,\\w+\\)\\{var\\s\\w=\\w\\[0];\\w\\[0]=\\w\\[\\w%\\w.length];\\w\\[\\w%\\w.length]=\\w\\}"),
        swapModFunction);
    this.delegate = new F3.a_2(config, loader, extractor, functions);
  }

  public static RemoteAction createAction(Activity activity, int iconRes, int titleRes, String action) {
    String title = activity.getString(titleRes);
    // Uses the resolved title both as title and content description, and binds a pending intent
    // that delivers action to ActionReceiver.
    return new RemoteAction(
        Icon.createWithResource(activity, iconRes), title, title, ActionReceiver.getPendingIntent(activity, action));
  }

  public static Context getAppContext() {
    // Returns null once the referenced context has been collected, so callers must check the
    // result.
    return (Context) ((WeakReference) r3.a_2.a.a).get();
  }

  public static boolean isPipUnsupported() {
    // The SDK check short-circuits, so the package manager is queried only on API 26 and up, where
    // PictureInPictureParams exists.
    return Build.VERSION.SDK_INT < 26
        || !App.instance.getPackageManager().hasSystemFeature("android.software.picture_in_picture");
  }

  public static String buildEventJson(String name, Bundle bundle) throws JSONException {
    // For name "play" and a bundle {id=7} the result is {"name":"play","parameters":{"id":7}}.
    JSONObject event = new JSONObject();
    JSONObject parameters = new JSONObject();
    for (String key : bundle.keySet()) {
      parameters.put(key, bundle.get(key));
    }
    event.put("name", name);
    event.put("parameters", parameters);
    return event.toString();
  }

  @Override
  public void registerBreadcrumbHandler(BreadcrumbHandler receiver) {
    // Replaces any earlier handler; later onEvent calls cast delegate back to BreadcrumbHandler.
    this.delegate = receiver;
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
    }
  }

  @Override
  public void onEvent(String name, Bundle bundle) {
    BreadcrumbHandler receiver = (BreadcrumbHandler) this.delegate;
    // Events that arrive before a receiver is registered through registerBreadcrumbHandler() are dropped.
    if (receiver != null) {
      try {
        String eventJson = buildEventJson(name, bundle);
        CrashlyticsCore core = receiver.core;
        // The breadcrumb carries an offset from core.startTime rather than wall-clock time.
        long timestamp = System.currentTimeMillis() - core.startTime;
        CrashlyticsController controller = core.controller;
        // Example: startTime 1000 and now 4500 give timestamp 3500; the "$A$:" prefix tags the
        // line as an analytics event, and the write is queued on the controller's background
        // worker instead of running on the caller's thread.
        LogWriteTask task = new LogWriteTask(controller, timestamp, "$A$:" + eventJson);
        controller.backgroundWorker.submit(task);
      } catch (JSONException e) {
        Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
      }
    }
  }

  /**
   * Only sets the flag: enabled false does nothing, so nothing here clears a flag already set.
   */
  public void applyFlag(int flag, boolean enabled) {
    O.g_2 flags = (O.g_2) this.delegate;
    if (enabled) {
      flags.b(flag);
    }
  }

  @Override
  public Object create() {
    return new u2.j_2(((B0.x_2) this.delegate).b, ((B0.x_2) this.delegate).c);
  }

  @Override
  public void onMenuModeChange(MenuBuilder menu) {
    // Forwards to the callback held by the ActionMenuView delegate, if one is set.
    MenuBuilder.Callback callback = ((ActionMenuView) this.delegate).menuBuilderCallback;
    if (callback != null) {
      callback.onMenuModeChange(menu);
    }
  }

  public void enterPipMode(Activity activity, int width, int height, int ratioMode) {
    try {
      // Does nothing unless PiP is supported, the activity is not already in PiP and the
      // background setting equals 2.
      if (isPipUnsupported() || activity.isInPictureInPictureMode() || PlayerSettings.getBackground() != 2) {
        return;
      }
      // These API 31 options stay on the shared builder, so later builds in updatePipRect and
      // setPipActions keep them.
      if (Build.VERSION.SDK_INT >= 31) {
        PictureInPictureParams.Builder builder = (PictureInPictureParams.Builder) this.delegate;
        builder.setAutoEnterEnabled(true);
      }
      if (Build.VERSION.SDK_INT >= 31) {
        PictureInPictureParams.Builder builder2 = (PictureInPictureParams.Builder) this.delegate;
        builder2.setSeamlessResizeEnabled(true);
      }
      // ratioMode 1 forces 16:9, 2 forces 4:3, and any other value derives the ratio from width
      // and height.
      if (ratioMode == 1) {
        PictureInPictureParams.Builder builder3 = (PictureInPictureParams.Builder) this.delegate;
        builder3.setAspectRatio(new Rational(16, 9));
      } else if (ratioMode == 2) {
        PictureInPictureParams.Builder builder4 = (PictureInPictureParams.Builder) this.delegate;
        builder4.setAspectRatio(new Rational(4, 3));
      } else {
        // Clamp the video ratio to 2.39:1 .. 1:2.39.
        Rational ratio = new Rational(width, height);
        Rational maxRatio = new Rational(239, 100);
        Rational minRatio = new Rational(100, 239);
        // Height 0 with nonzero width gives an infinite ratio, replaced by 16:9. 1920x800 gives
        // 2.4, clamped to 239/100; width 0 gives 0, raised to 100/239.
        if (ratio.isInfinite()) {
          ratio = new Rational(16, 9);
        } else if (ratio.floatValue() > maxRatio.floatValue()) {
          ratio = maxRatio;
        } else if (ratio.floatValue() < minRatio.floatValue()) {
          ratio = minRatio;
        }
        PictureInPictureParams.Builder builder5 = (PictureInPictureParams.Builder) this.delegate;
        builder5.setAspectRatio(ratio);
      }
      PictureInPictureParams.Builder builder6 = (PictureInPictureParams.Builder) this.delegate;
      activity.enterPictureInPictureMode(builder6.build());
    } catch (Exception e) {
      // Any failure is only printed, so the activity stays in its current mode.
      e.printStackTrace();
    }
  }

  public Settings parseSettings(JSONObject json) {
    try {
      int version = json.getInt("settings_version");
      SettingsJsonTransform transform = null;
      // Version 3 falls through to SettingsV3Transform(0); any other version logs an error and
      // uses the default transform.
      if (version != 3) {
        Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
        transform = new DefaultSettingsJsonTransform();
      }
      if (transform == null) {
        transform = new SettingsV3Transform(0);
      }
      SettingsV3Transform source = (SettingsV3Transform) this.delegate;
      return transform.buildFromJson(source, json);
    } catch (Throwable thrown) {
      // A missing settings_version key raises JSONException, which is rethrown unchecked through
      // sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns null when the file is missing or reading or parsing fails; failures are logged, not
   * thrown.
   */
  public JSONObject readCachedSettings() {
    JSONObject json = null;
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
    }
    FileInputStream stream = null;
    try {
      File file = (File) this.delegate;
      if (file.exists()) {
        stream = new FileInputStream(file);
        String content = CommonUtils.streamToString(stream);
        json = new JSONObject(content);
      } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
        Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
      }
    } catch (Exception e) {
      Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
    } finally {
      // Runs on every path so an opened stream is closed even when the JSON parse throws.
      CommonUtils.closeOrLog(stream, "Error while closing settings cache file.");
    }
    return json;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    BottomSheetDialog dialog = (BottomSheetDialog) this.delegate;
    BottomSheetDialog.EdgeToEdgeCallback oldCallback = dialog.edgeToEdgeCallback;
    if (oldCallback != null) {
      // Removes the previous callback first so only the one built from the newest insets stays
      // registered on the behavior.
      dialog.behavior.W.remove(oldCallback);
    }
    dialog.edgeToEdgeCallback = new BottomSheetDialog.EdgeToEdgeCallback(dialog.bottomSheet, insets);
    dialog.edgeToEdgeCallback.setWindow(dialog.getWindow());
    BottomSheetBehavior behavior = dialog.behavior;
    BottomSheetDialog.EdgeToEdgeCallback newCallback = dialog.edgeToEdgeCallback;
    ArrayList callbacks = behavior.W;
    // The contains check stops the same callback being added twice.
    if (!callbacks.contains(newCallback)) {
      callbacks.add(newCallback);
    }
    // Returns the insets unchanged, so they still reach child views.
    return insets;
  }

  @Override
  public Object then(Task task) throws Exception {
    return ((Callable) this.delegate).call();
  }

  public void setException(Exception exception) {
    AbstractFuture future = (AbstractFuture) this.delegate;
    // The completion step runs only when the call on AbstractFuture.ATOMIC_HELPER returns true.
    if (AbstractFuture.ATOMIC_HELPER.casValue(future, null, new AbstractFuture.Failure(exception))) {
      AbstractFuture.complete(future);
    }
  }

  public void updatePipRect(Activity activity, View view) {
    if (isPipUnsupported()) {
      return;
    }
    Rect rect = new Rect();
    // The view's on-screen bounds become the source rect hint, which stays on the shared builder
    // for later builds.
    view.getGlobalVisibleRect(rect);
    PictureInPictureParams.Builder builder = (PictureInPictureParams.Builder) this.delegate;
    builder.setSourceRectHint(rect);
    try {
      PictureInPictureParams.Builder builder2 = (PictureInPictureParams.Builder) this.delegate;
      activity.setPictureInPictureParams(builder2.build());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Call call, IOException exception) {
    ((G_2) this.delegate).m(exception);
  }

  @Override
  public void onResponse(Call call, Response response) {
    ((G_2) this.delegate).l(response);
  }

  public void setPipActions(Activity activity, boolean playing) {
    if (isPipUnsupported()) {
      return;
    }
    ArrayList<RemoteAction> actions = new ArrayList<>();
    actions.add(createAction(activity, R.drawable.ic_prev, R.string.pip_prev, PlayerActions.PREV));
    // Actions appear as previous, play or pause, next; a playing player shows pause, and
    // setActions replaces the earlier list.
    actions.add(playing
        ? createAction(activity, R.drawable.ic_pause, R.string.pip_pause, PlayerActions.PAUSE)
        : createAction(activity, R.drawable.ic_play, R.string.pip_play, PlayerActions.PLAY));
    actions.add(createAction(activity, R.drawable.ic_next, R.string.pip_next, PlayerActions.NEXT));
    try {
      PictureInPictureParams.Builder builder = (PictureInPictureParams.Builder) this.delegate;
      activity.setPictureInPictureParams(builder.setActions(actions).build());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
    MenuBuilder.Callback listener = ((ActionMenuView) this.delegate).onMenuItemClickListener;
    if (listener != null) {
      // Expects the listener to be an AppBridge whose delegate is a Toolbar; the first provider
      // whose fragment manager handles the item ends the loop with true.
      Toolbar toolbar = (Toolbar) ((AppBridge) listener).delegate;
      for (FragmentMenuProvider provider : toolbar.menuHostHelper.menuProviders) {
        if (provider.fragmentManager.dispatchOptionsItemSelected()) {
          return true;
        }
      }
    }
    // Reached when no listener is set or no provider handled the item.
    return false;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so a checked Throwable passes without a
    // throws clause; the declared return is never reached, and callers write throw so the compiler
    // treats the path as ended.
    throw (T) thrown;
  }
}
