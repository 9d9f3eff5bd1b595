/*
 * Robolectric tests for picture-in-picture entry, which depends on the system feature and the
 * stored background mode, and for its aspect ratio and its remote actions, which post a pause
 * event. Cast tests cover renderer callback order, escaped metadata, a failure when an action is
 * missing, and volume mapping.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.media.AudioManager;
import android.os.Looper;
import android.util.Rational;
import app.event.PlayerActions;
import app.upnp.*;
import app.util2.AppBridge;
import bus.EventDispatcher;
import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.ui.activity.MainActivity;
import java.util.*;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import upnp.ServiceTypes;

@RunWith(RobolectricTestRunner.class)
public class PipCastTest {
    @Test
    public void pip() throws Exception {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the picture-in-picture feature, the activity does not enter that mode.
        new AppBridge(0).enterPipMode(a, 16, 9, 0);
        assertFalse(a.isInPictureInPictureMode());
        shadowOf(App.instance.getPackageManager()).setSystemFeature("android.software.picture_in_picture", true);
        // A new bridge is made after the feature is turned on; its delegate is the params builder
        // that is checked below.
        AppBridge b = new AppBridge(0);
        PictureInPictureParams.Builder p = (PictureInPictureParams.Builder) b.delegate;
        // Background mode 1 does not enter picture-in-picture, while mode 2 below does.
        Prefs.put(1, "background");
        b.enterPipMode(a, 3840, 1080, 0);
        assertFalse(a.isInPictureInPictureMode());
        Prefs.put(2, "background");
        b.enterPipMode(a, 3840, 1080, 0);
        assertTrue(a.isInPictureInPictureMode());
        // 3840/1080 is about 3.56, but the ratio stored is 239/100, the widest that Android
        // accepts.
        assertEquals(new Rational(239, 100), p.build().getAspectRatio());
        assertTrue(p.build().isSeamlessResizeEnabled());

        // The three actions must come in the order previous, pause, next.
        b.setPipActions(a, true);
        List<RemoteAction> actions = p.build().getActions();
        int[] titles = {R.string.pip_prev, R.string.pip_pause, R.string.pip_next};
        for (int i = 0; i < 3; i++) assertEquals(a.getString(titles[i]), actions.get(i).getTitle());
        List<Object> bus = new ArrayList<>();
        // Collects everything dispatched on the event bus.
        EventDispatcher.instance().register(bus::add);
        // Sending the pause action's intent must dispatch PAUSE once the main looper has run.
        actions.get(1).getActionIntent().send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(PlayerActions.PAUSE), bus);
    }

    @Test
    public void cast() {
        StringBuilder log = new StringBuilder();
        Device d = new Device();
        // The listener appends event names and play and stop calls to one log so their order can
        // be checked.
        MediaRendererDevice m = new MediaRendererDevice(new ControlPoint(), d, new RendererListener() {
            public void onEvent(String id, EventedValue v) { log.append(v.name); }
            public void onPlay() { log.append("play "); }
            public void onStop() { log.append("stop "); }
            public void onPause() {}
        });
        ActionResultListener result = new ActionResultListener() {
            public void onSuccess() { log.append("ok "); }
            public void onFailure(int code, String msg) { log.append(code).append(msg); }
        };
        // Setting the URI reports stop and then success; play reports play once the main looper
        // runs.
        m.setAVTransportUri("http://h/v.mp4?a=1&b=2", "Tom & <Jerry>", result);
        m.play();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("stop ok play ", log.toString());
        // The title is XML-escaped in the metadata: & becomes &amp;, and < and > become &lt; and
        // &gt;.
        assertTrue(d.metadata.contains("<dc:title>Tom &amp; &lt;Jerry&gt;</dc:title>"));
        // The & in the URL's query is escaped in the same way.
        assertTrue(d.metadata.contains(">http://h/v.mp4?a=1&amp;b=2</res>"));

        log.setLength(0);
        // With the action removed from the AV transport service, the next call fails with code 2
        // and that message before any looper idle.
        d.findService(ServiceTypes.AV_TRANSPORT).actions.remove("SetAVTransportURI");
        m.setAVTransportUri("http://h/w.mp4", "w", result);
        assertEquals("2Service not support this action.", log.toString());

        AudioManager audio = App.instance.getSystemService(AudioManager.class);
        // Points the controller at the real audio manager, so that volume writes land on the music
        // stream.
        m.controller.service = audio;
        m.controller.setVolume("Master", new UnsignedIntegerTwoBytes(40));
        // A volume of 40 out of 100 becomes stream index 6, for example 40 × 15 / 100 = 6 on a
        // stream whose maximum is 15.
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
