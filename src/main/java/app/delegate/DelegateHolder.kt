/*
 * DelegateHolder holds one target object picked by its constructor, plus a kind tag, and each
 * interface method casts that target to the type it needs and forwards the call to it. Callers
 * must use the constructor whose target matches the methods they later call, or the cast throws
 * ClassCastException. Kind is read only by p, where 7 chooses the fingerprint branch and any other
 * value the dialog branch. The other paths are ID3 scanning through a byte parser, multimap
 * building, ViewModel creation from initializers, fragment result routing and log level selection.
 */
package app.delegate

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.LaunchedFragmentInfo
import androidx.fragment.app.a0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.tornerix.android.tv.App
import com.tornerix.android.tv.R
import com.tornerix.android.tv.ui.activity.MainActivity
import com.tornerix.android.tv.ui.activity.StartActivity
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout

import java.io.EOFException
import java.io.IOException
import java.util.Collections
import java.util.Optional
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask

import kotlin.coroutines.coroutineContext

import okhttp3.ResponseBody

import builder.MapBuilder
import bytes.ByteParser
import checks.Checks
import collector.CheckedCollector
import command.ViewCommand
import converter.BodyConverter
import dialog.DialogBuilder
import display.DisplayChangeListener
import enums.EnumOrdinals
import extract.PeekableInput
import frame.FrameFilter
import id3.Id3TagDecoder
import meta.TagMetadata
import metrics.LogDispatcher
import metrics.ServiceContext
import multimap.EmptyFrozenMultimap
import multimap.EntryChecks
import multimap.EntrySetView
import multimap.FrozenList
import multimap.FrozenMultimap
import multimap.MultimapStorage
import params.ParamsBuilder
import shared.StateHolder
import signal.CompletionCallback
import startup.ReadyListener
import state.StateSource
import state.StateStore
import store.ValueStore
import task.LoadTask
import text.TextViewHelper
import viewmodel.CreationArgs
import viewmodel.InitializerEntry

class DelegateHolder(@JvmField val kind: Int, @JvmField var target: Any?): DisplayHelper, ValueStore, androidx.lifecycle.Observer, androidx.activity.result.ActivityResultCallback, CompletionCallback, ViewCommand, BodyConverter, ReadyListener, ViewModelProvider.Factory, kotlinx.coroutines.flow.Flow<Any?> {
  /**
   * The view itself must implement DialogInterface.OnDismissListener, because it becomes the
   * dismiss listener of the dialog built around it.
   */
  constructor(view: View) : this(25, DialogBuilder(App.instance.currentActivity).withView(view).create().also { it.setOnDismissListener(view as DialogInterface.OnDismissListener) })
  constructor(textView: TextView) : this(17, Checks.checkNotNull(textView, "textView cannot be null").let { TextViewHelper(textView) })
  /**
   * The values are copied into a fresh HashMap before being wrapped, so later changes to the
   * builder don't show through the unmodifiable map.
   */
  constructor(params: ParamsBuilder) : this(15, Collections.unmodifiableMap(HashMap(params.values)))
  constructor(source: StateSource) : this(2, StateStore())
  constructor(initializers: Array<InitializerEntry>): this(23, initializers)
  /**
   * Kind 5 gets the multimap storage used by addEntry and buildFilteredMap, 27 a single-thread
   * executor for submitTask, 14 null, and any other kind a ByteParser of 10 bytes, which matches
   * the header size readId3Tag peeks into it.
   */
  constructor(kind: Int): this(kind, when(kind) {
    5 -> MultimapStorage.create()
    27 -> Executors.newSingleThreadExecutor()
    14 -> null;
    else -> ByteParser(10)
  })
  // The last initializer registered for the class wins
  override fun create(c: Class<*>, extras: CreationArgs): ViewModel = (target as Array<InitializerEntry>).filter { it.modelClass == c }.map { it.factory.invoke(extras) as? ViewModel }.let { l -> l.lastOrNull() } ?: throw IllegalArgumentException("No initializer set for given class ${c.getName()}")
  override fun unregister() {
  }
  /**
   * Only the CreationArgs overload can build a model; this one always throws.
   */
  override fun create(modelClass: Class<*>): ViewModel { throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.") }
  /**
   * The next index comes from the clicked pager but is offered to the pager held in the
   * StateHolder; item 2 gives 3, and true is returned either way.
   */
  override fun perform(view: View): Boolean {
    val next = (view as ViewPager2).currentItem + 1
    val pager = (target as StateHolder).view as ViewPager2
    if (pager.r) pager.b(next)
    return true
  }
  /**
   * Finishing right after the launch keeps StartActivity off the back stack.
   */
  override fun onReady() { (target as StartActivity).run { startActivity(Intent(this, MainActivity::class.java)); finish() } }
  override fun onActivityResult(value: Any?) {
    val result = value as androidx.activity.result.ActivityResult?
    val manager = target as FragmentManager
    // pollFirst takes the oldest pending launch record, so results are matched in launch order and
    // each result uses up one record even when its fragment is gone.
    val launched = manager.launchedFragments.pollFirst() as LaunchedFragmentInfo?
    if (launched == null) {
      Log.w("FragmentManager", "No Activities were started for result for $this")
    } else {
      val who = launched.a
      val fragment = manager.c.findFragment(who)
      if (fragment == null) Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
      else fragment.J(launched.b, result!!.a, result.b)
    }
  }
  override fun complete() { (target as a0_2).a() }
  /**
   * A null conversion becomes Optional.empty rather than null.
   */
  override fun convert(value: Any?): Any = (value as ResponseBody?).run { Optional.ofNullable((target as BodyConverter).convert(this)) }
  override fun getData(): kotlinx.coroutines.flow.Flow<Any?> = (target as ValueStore).getData()
  override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? = (target as ValueStore).updateData { transform(it) }
  /**
   * The listener is called once, right away, with the current default display; unregister does
   * nothing.
   */
  override fun register(listener: DisplayChangeListener) { listener.onDisplayChanged((target as WindowManager).defaultDisplay) }
  /**
   * The block gets a CheckedCollector bound to this coroutine's context instead of the raw
   * collector, and the finally block releases it even on an exception or cancellation.
   */
  override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
    val safeCollector = CheckedCollector(collector, coroutineContext)
    try {
      (target as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
    } finally {
      safeCollector.releaseIntercepted()
    }
  }
  override fun p(o: Any?) {
    when(kind) {
      // The callback removed here is posted again with a 2000 ms delay at the end, so each call
      // restarts that delay.
      7 -> { val state = o as Int; (target as androidx.biometric.FingerprintDialogFragment).run { D0.removeCallbacks(E0)
        if (I0 != null && Build.VERSION.SDK_INT >= 23) {
          // The icon depends on the pair (previous, state): 0→1 and 1→3 load the fingerprint icon
          // with no animation, 1→2 loads the error icon and animates it, and 2→1 loads the
          // fingerprint icon and animates it. Any other pair leaves drawable null, so neither the
          // image nor the stored state changes.
          val previous = F0.y; val context = y(); var drawable: Drawable? = null
          if (context == null) {
            Log.w("FingerprintFragment", "Unable to get asset. Context is null.")
          } else {
            var icon = R.drawable.ic_fingerprint
            if (previous != 0 || state != 1) {
              if (previous == 1 && state == 2) {
                icon = R.drawable.ic_fingerprint_error
                drawable = context.getDrawable(icon)
              } else if (previous == 2 && state == 1 || previous == 1 && state == 3) {
                drawable = context.getDrawable(icon)
              }
            } else {
              drawable = context.getDrawable(icon)
            }
          }
          if (drawable != null) { I0.setImageDrawable(drawable); if ((previous != 0 || state != 1) && (previous == 1 && state == 2 || previous == 2 && state == 1)) androidx.biometric.FingerprintDialogFragment.AnimationHelper.startAnimation(drawable); F0.y = state }
        }
        // State 2 takes one colour and every other state the other, even when the icon was not
        // changed.
        if (J0 != null) J0.setTextColor(if (state == 2) G0 else H0)
        D0.postDelayed(E0, 2000L) } }
      else -> { if (o != null) { (target as androidx.fragment.app.DialogFragment).run { if (showsDialog) { val content = requireView(); if (content.parent != null) throw IllegalStateException("DialogFragment can not be attached to a container view"); if (dialog != null) { if (Log.isLoggable("FragmentManager", 3)) Log.d("FragmentManager", "DialogFragment ${this@DelegateHolder} setting the content view on ${dialog}"); dialog.setContentView(content) } } } } } }
  }

  /**
   * total counts the values of every kept key, so {a:[1,2], b:[]} yields one key and a total of 2;
   * with no entries at all, the shared empty instance is returned.
   */
  fun buildFilteredMap(): FrozenMultimap {
    val fromEntries = (target as MultimapStorage).entries
    return if (fromEntries.isEmpty()) EmptyFrozenMultimap.INSTANCE else MapBuilder((fromEntries as EntrySetView).map.size, 10).let { builder ->
      var total = 0
      fromEntries.forEach { entry ->
        val key = entry.key
        // Keys whose value collection is empty are left out
        FrozenList.copyOf(entry.value as Collection<*>).also { values -> if (!values.isEmpty()) { builder.put(key, values); total += values.size } }
      }
      FrozenMultimap(builder.build(), total)
    }
  }

  /**
   * The direction is turned into an ordinal, and ordinals 0 to 3 pick the element at that index,
   * while any other ordinal gives 0.
   */
  fun resolvePadding(direction: Int): Int = EnumOrdinals.ordinal(direction).let { index -> (target as DialogXBaseRelativeLayout).run { when(index) { 0 -> o[0]; 1 -> o[1]; 2 -> o[2]; 3 -> o[3]; else -> 0 } } }

  /**
   * The same FutureTask is returned so the caller can wait on it or cancel it; with the kind 27
   * executor, tasks run one at a time in the order they were submitted.
   */
  fun submitTask(context: Context, name: String, holder: DelegateHolder): FutureTask<*> = FutureTask(LoadTask(context, name, holder)).let { (target as ExecutorService).execute((it)); it }

  fun executePendingTransactions() { (target as androidx.fragment.app.FragmentController).supportFragmentManager.execPendingActions() }

  @Throws(IOException::class)
  fun readId3Tag(input: PeekableInput, predicate: FrameFilter?): TagMetadata? {
    val buffer = target as ByteParser
    var metadata: TagMetadata? = null
    var peeked = 0
    while (true) {
      try {
        // An EOF before the 10 header bytes are all read ends the scan, as if no more tags
        // followed.
        input.peekFully(buffer.data, 0, 10, false)
      } catch (e: EOFException) {
        break
      }
      buffer.setPosition(0)
      // 4801587 is "ID3"
      if (buffer.readUnsignedInt24() != 4801587) break
      buffer.skipBytes(3)
      // The size leaves out the 10 header bytes, so a size of 1000 gives a tagLength of 1010.
      val size = buffer.readSynchSafeInt()
      val tagLength = size + 10
      // Only the first tag is decoded; later tags are stepped over, but their lengths still count
      // toward peeked.
      if (metadata == null) {
        val tag = ByteArray(tagLength)
        System.arraycopy(buffer.data, 0, tag, 0, 10)
        input.peekFully(tag, 10, size, false)
        metadata = Id3TagDecoder(predicate).decode(tagLength, tag)
      } else {
        input.advancePeekPosition(size, false)
      }
      peeked += tagLength
    }
    // The peek position is rewound and then moved past every tag found, so tags of 1010 and 510
    // bytes leave the next peek at 1520.
    input.peekPosition = 0
    input.advancePeekPosition(peeked, false)
    return metadata
  }

  fun addEntry(key: String?, value: String?) {
    // Each key gets an ArrayList, so values keep their insertion order and duplicates are kept.
    EntryChecks.checkEntryNotNull(key, value)
    ((target as MultimapStorage).getOrPut(key) { ArrayList<String?>() } as MutableCollection<String?>).add(value)
  }

  /**
   * Levels 2 and 5 use the primary channel when usePrimary is set, otherwise the secondary channel
   * unless skipSecondary is set, otherwise the plain one. Levels 1 and 4 have fixed channels, and
   * 3 and every other level use the default.
   */
  fun logResult(level: Int, message: String, args: List<*>, usePrimary: Boolean, skipSecondary: Boolean) {  (target as LogDispatcher).run { val channel = (host as ServiceContext).run { ServiceContext.ensureInitialized(logger); when(level - 1) {
    0 -> logger.firstLevel
    1 -> when { usePrimary -> logger.secondLevelPrimary; !skipSecondary -> logger.secondLevelSecondary; else -> logger.secondLevel }
    3 -> logger.fourthLevel
    4 -> when { usePrimary -> logger.fifthLevelPrimary; !skipSecondary -> logger.fifthLevelSecondary; else -> logger.fifthLevel }
    else -> logger.defaultLevel
  } }
  // One to three arguments go to dedicated calls, and the three-argument call takes the message
  // first; with zero or more than three arguments, only the message is logged and the arguments
  // are dropped.
  when(args.size) { 1 -> channel.logWith(args[0], message); 2 -> channel.logWithTwo(args[0], args[1], message); 3 -> channel.logWithThree(message, args[0], args[1], args[2]); else -> channel.log(message) } } }

}
