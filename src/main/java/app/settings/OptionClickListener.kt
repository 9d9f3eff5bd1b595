/*
 * Handles a click on one settings entry by running the action picked by the option index given at
 * construction. Most branches open a dialog, picker, sheet or permission request tied to the
 * fragment, passing small integer codes to shared listener and callback classes that tell their
 * cases apart. Other branches write a preference, post a refresh event, queue background work
 * through App.execute or switch the main activity's navigator. Several branches set fragment.type
 * as well as the dialog's own type, so both hold the same value when it opens.
 */
package app.settings

import alert.AlertBuilder
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.start.EditorActionHandler
import app.start.InputWatcher
import bus.EventDispatcher
import com.tornerix.android.tv.App
import com.tornerix.android.tv.R
import com.tornerix.android.tv.ui.activity.MainActivity
import com.tornerix.android.tv.ui.adapter.ItemAdapter
import com.tornerix.android.tv.ui.adapter.OptionAdapter
import com.github.catvod.utils.Prefs
import dialogs.DialogButtonListener
import dialogs.TypeDialog
import event.RefreshEvent
import notice.Notify
import permission.PermissionHelper
import picker.TypePicker
import popup.InputDialog
import sheet.ChoiceSheet
import storage.Storage
import storage.StorageTask
import tasks.TaskRunnable
import update.UpdateManager

/**
 * One instance serves one settings entry; any option index without its own branch falls to the
 * else branch, which opens a TypePicker with type 0.
 */
class OptionClickListener(private val fragment: SettingsFragment, private val option: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (option) {
            // Option 0 opens a TypeDialog and option 8 opens one too; they differ only in the type
            // (1 or 2) written to both the fragment and the dialog before show().
            0 -> {
                val typeDialog = TypeDialog(fragment)
                fragment.type = 1
                typeDialog.type = 1
                typeDialog.show()
            }
            1 -> {
                val typePicker = TypePicker(fragment)
                fragment.type = 1
                typePicker.type = 1
                typePicker.show()
            }
            2 -> {
                // Opens the channel in Telegram, or copies its link when Telegram is missing.
                val activity = fragment.activity
                try {
                    val intent = Intent("android.intent.action.VIEW").apply {
                        setPackage("org.telegram.messenger")
                        data = Uri.parse("https://t.me/sample_channel")
                    }
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(activity, "未找到小飞机，内容已复制，请手动添加", Toast.LENGTH_SHORT).show()
                    val clipData = ClipData("text_data", arrayOf("text/plain"), ClipData.Item("https://t.me/sample_channel"))
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(clipData)
                }
            }
            // An unset value counts as 4 and so becomes 1; a stored 2 becomes 3.
            3 -> {
                // Steps the wallpaper index, wrapping 4 back to 1.
                Prefs.put(if (Prefs.getInt("wall", 4) != 4) 1 + Prefs.getInt("wall", 4) else 1, "wall")
                // The event is posted only after the new index is stored.
                EventDispatcher.instance().post(RefreshEvent(7))
            }
            4 -> {
                // The progress indicator goes up before the task is queued, so it is already
                // visible while the work runs off this click.
                Notify.showProgress(fragment.activity)
                val storage = Storage.current
                val callback = SettingsCallback(fragment, 2)
                App.execute(TaskRunnable(storage, callback, 12))
            }
            5 -> {
                val builder = AlertBuilder(fragment.activity)
                builder.setTitle(R.string.set_danmu_type)
                // setNegative(null) returns the builder that then receives the choice list and the
                // current checked index; picking a choice goes to SettingsDialogListener with code
                // 1.
                val choiceBuilder = builder.setNegative(null)
                choiceBuilder.setChoices(SettingsFragment.choiceItems(), SettingsFragment.checkedItem(), SettingsDialogListener(fragment, 1))
                choiceBuilder.show()
            }
            // Throws ClassCastException unless the activity is a MainActivity, and option 11 does the same.
            6 -> (fragment.activity as MainActivity).navigator.select(3)
            // Writes a fixed flavor string into the fragment's view binding.
            7 -> fragment.binding.flavorText.setText("mobile-java-armeabi_v7a")
            8 -> {
                val typeDialog = TypeDialog(fragment)
                fragment.type = 2
                typeDialog.type = 2
                typeDialog.show()
            }
            9 -> {
                // Proxy setting
                val host = InputDialog(8, fragment)
                val binding = host.binding
                val builder = AlertBuilder(binding.container.context)
                builder.setTitle(R.string.setting_proxy)
                val dialog = builder.setView(binding.container)
                    .setPositive(R.string.dialog_positive, DialogButtonListener(host, 0))
                    .setNegative(DialogButtonListener(host, 1))
                    .create()
                // The dialog is stored on the host before it is shown, so the button listeners
                // built around the host can reach it.
                host.dialog = dialog
                // A dim amount of 0 leaves the screen behind the dialog undarkened; the !! throws
                // if the dialog has no window.
                dialog.window!!.setDimAmount(0.0f)
                host.dialog.show()
                val proxy = Prefs.getString("proxy", "")
                val input = binding.input
                input.setText(proxy)
                // Puts the caret at the end of the stored proxy, for example at 9 for a
                // 9-character value, or at 0 when nothing is stored.
                input.setSelection(if (TextUtils.isEmpty(proxy)) 0 else proxy.length)
                // The watcher and editor handler are attached after setText, so the prefilled
                // value does not trigger the watcher.
                input.addTextChangedListener(InputWatcher(2, host))
                input.setOnEditorActionListener(EditorActionHandler(4, host))
            }
            10 -> {
                val callback = SettingsCallback(fragment, 3)
                App.execute(StorageTask(callback, 5))
            }
            11 -> (fragment.activity as MainActivity).navigator.select(2)
            // Options 12, 14 and 15 request the same storage permission and differ only in the
            // PermissionCallback code (0, 1, 2).
            12 -> {
                PermissionHelper.init(fragment).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(PermissionCallback(fragment, 0))
            }
            13 -> {
                val builder = AlertBuilder(fragment.activity)
                builder.setTitle(R.string.setting_reset_tunnel)
                val params = builder.params
                // The message is resolved through the builder's own context before the buttons are
                // added.
                params.message = params.context.getText(R.string.setting_reset_tunnel_summary)
                val confirmBuilder = builder.setNegative(null)
                // Cancelable lets the user dismiss the confirmation without choosing; only the
                // positive button reaches SettingsDialogListener with code 0.
                confirmBuilder.params.cancelable = true
                confirmBuilder.setPositive(R.string.dialog_positive, SettingsDialogListener(fragment, 0)).show()
            }
            14 -> {
                PermissionHelper.init(fragment).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(PermissionCallback(fragment, 1))
            }
            15 -> {
                PermissionHelper.init(fragment).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(PermissionCallback(fragment, 2))
            }
            16 -> {
                val updater = UpdateManager.instance
                Notify.showToast(R.string.update_checking)
                // The update flag is stored before the check starts.
                Prefs.put(true, "update")
                updater.check(fragment.activity)
            }
            17 -> {
                val sheet = ChoiceSheet(26, fragment)
                // The cast throws if the sheet's adapter is not an OptionAdapter; option 18
                // likewise expects an ItemAdapter and sets selectable only.
                val adapter = sheet.adapter as OptionAdapter
                adapter.selectable = true
                adapter.checkable = true
                sheet.show()
            }
            18 -> {
                val sheet = ChoiceSheet(25, fragment)
                (sheet.adapter as ItemAdapter).selectable = true
                sheet.show()
            }
            else -> {
                val typePicker = TypePicker(fragment)
                fragment.type = 0
                typePicker.type = 0
                typePicker.show()
            }
        }
    }
}
