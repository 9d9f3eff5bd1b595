/*
 * Bundles several unrelated jobs in one class: UPnP AV transport control (set URI, play, volume),
 * building OsInfo, serial task chaining, analytics event logging with a wait for a callback,
 * capturing a Throwable as data, and decoding bitmap subtitle sections. Its four public Object
 * fields have no fixed type, and each method casts them to what it needs. A caller must therefore
 * fill them with matching objects before using a group of methods. For the UPnP actions that is a
 * ControlPoint, Service, main-looper Handler and Logger; for the subtitle decoder it is two
 * ByteReaders, a BitmapCueState and an Inflater that is created on first use.
 */
package app.upnp;

import logging.Logger;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.zip.Inflater;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes;
import org.fourthline.cling.support.lastchange.LastChangeParser;
import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.item.VideoItem;

import app.util2.AppBridge;

import analytics.EventLogger;
import analytics.EventReceiver;

import concurrent.ContinuationListener;
import concurrent.NullContinuation;
import concurrent.PendingTask;

import crash.CrashLog;
import crash.OutputSink;

import cues.DisplayCue;

import events.EventConnector;

import helpers.Helpers;

import media.ByteReader;
import media.MediaUtil;
import media.Receiver;

import pgs.BitmapCueState;

import report.OsInfo;

import subtitle.CueParser;
import subtitle.ParseOptions;
import subtitle.ParsedSubtitle;
import subtitle.TimedCues;

import support.EventAdapter;

import tasks.ListenerTask;

public final class AvTransportController
implements TransportActions, EventReceiver, EventLogger, CueParser {
    public Object controlPoint;
    public Object service;
    public Object handler;
    public Object logger;

    public AvTransportController() {
    }

    /**
     * Every UPnP action in this class is sent this way, through the ControlPoint held in
     * controlPoint and wrapped in a WrappedActionCallback.
     */
    public static void execute(AvTransportController controller, ActionCallback action) {
        ((ControlPoint) controller.controlPoint).execute(new WrappedActionCallback(action, true));
    }

    // Escapes text for use in DIDL-Lite XML content and attribute values
    private static String escapeXml(String text) {
        // "&" must be replaced first, or the entities from later steps would be escaped again: "<"
        // would become "&amp;lt;".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Sends SetAVTransportURI with a one-item DIDL-Lite document as metadata, and passes listener
     * on to SetAvTransportUriCallback. The title serves as both the item id and dc:title, and the
     * url becomes the res text under a fixed MP4 protocolInfo. All three pass through escapeXml,
     * so a title A&B is written as A&amp;B.
     */
    @Override
    public void setAVTransportUri(String url, String title, final ActionResultListener listener) {
        Logger logger = (Logger) this.logger;
        Logger.debug(logger, "SetAVTransportURI: " + title + ", " + url);
        // When the service lacks this action, nothing is sent, and the listener, if one is given,
        // gets a failure message.
        if (this.isActionUnsupported("SetAVTransportURI")) {
            if (listener != null) {
                ListenerTask task = new ListenerTask(listener, "Service not support this action.", 2);
                // The task runs at once when already on the main looper and is posted through
                // handler otherwise; MediaRendererDevice binds handler to the main looper, so the
                // listener runs on the main thread either way.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    ((Handler) this.handler).post(task);
                } else {
                    task.run();
                }
            }
            return;
        }
        // The VideoItem is built only to read its UPnP class string, which goes into upnp:class.
        DIDLObject videoItem = new VideoItem(title, "-1", title, null);
        String upnpClass = videoItem.getClazz().getValue();
        StringBuilder builder = new StringBuilder();
        builder.append("<item id=\"");
        builder.append(escapeXml(title));
        builder.append("\" parentID=\"");
        // This parentID matches the "-1" parent given to the VideoItem.
        builder.append("-1\" restricted=\"1\">");
        builder.append("<dc:title>");
        builder.append(escapeXml(title));
        builder.append("</dc:title>");
        builder.append("<upnp:class>");
        builder.append(upnpClass);
        builder.append("</upnp:class>");
        builder.append("<res protocolInfo=\"http-get:*:video/mp4:*;DLNA.ORG_OP=01;\">");
        builder.append(escapeXml(url));
        builder.append("</res>");
        builder.append("</item>");
        String itemXml = builder.toString();
        String didl_generate = "<?xml version=\"1.0\"?><DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">%s</DIDL-Lite>";
        Object[] args = new Object[]{itemXml};
        // The item is passed as a format argument rather than as part of the format, so a % in the
        // title or URL is not read as a format specifier.
        String metadata = String.format(didl_generate, Arrays.copyOf(args, args.length));
        Logger.debug(logger, "SetAVTransportURI: " + metadata);
        execute(this, new SetAvTransportUriCallback(url, metadata, this, listener, (Service) this.service));
    }

    @Override
    public int getTrackType() {
        return 2;
    }

    /**
     * Counterpart of logEvent: while logEvent waits, logger holds its latch, and an "_ae" event
     * releases it. When no wait is in progress, logger is null and the event is ignored. Other
     * event names never count down.
     */
    @Override
    public void onEventLogged(String name, Bundle bundle) {
        CountDownLatch countDownLatch = (CountDownLatch) this.logger;
        if (countDownLatch == null) {
            return;
        }
        if ("_ae".equals(name)) {
            countDownLatch.countDown();
        }
    }

    /**
     * Checks that all four fields are set, then builds OsInfo from service as a String,
     * controlPoint as an Integer, handler as a String and logger as a Boolean. Each null field
     * appends its label. For example, with only controlPoint and service unset, the message reads
     * "Missing required properties: platform version".
     */
    public OsInfo build() {
        StringBuilder stringBuilder = this.controlPoint == null ? new StringBuilder().append("").append(" platform") : new StringBuilder().append("");
        String missing = this.service == null ? stringBuilder.append(" version").toString() : stringBuilder.toString();
        if (this.handler == null) {
            missing = Helpers.concat(missing, " buildVersion");
        }
        if (this.logger == null) {
            missing = Helpers.concat(missing, " jailbroken");
        }
        // An empty string means no field was missing.
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new OsInfo((String) this.service, (Integer) this.controlPoint, (String) this.handler, (Boolean) this.logger);
    }

    /**
     * When the service does not declare Play, the method returns after isActionUnsupported logs a
     * warning, and the caller gets no callback.
     */
    @Override
    public void play() {
        Logger.debug((Logger) this.logger, "Play");
        if (this.isActionUnsupported("Play")) {
            return;
        }
        execute(this, new PlayCallback(this, (Service) this.service));
    }

    /**
     * A null service counts as unsupported for every action, because the conditional then yields
     * null. Each unsupported result logs a warning naming the action.
     */
    public boolean isActionUnsupported(String actionName) {
        Service service = (Service) this.service;
        boolean unsupported = (service == null ? null : service.getAction(actionName)) == null;
        if (unsupported) {
            Logger.warn((Logger) this.logger, "[Unsupported]" + actionName);
        }
        return unsupported;
    }

    public void setVolume(String channelName, UnsignedIntegerTwoBytes desiredVolume) {
        Logger.debug((Logger) this.logger, "setVolume: " + desiredVolume.getValue());
        // In this role handler holds the last requested volume, not a Handler.
        this.handler = desiredVolume;
        // Multiplying before dividing keeps precision in integer math: with a maximum of 15 and a
        // request of 40, 15 * 40 / 100 = 6, while dividing first would give 0.
        int desiredVolumeValue = (int) desiredVolume.getValue().longValue();
        AudioManager audioManager = (AudioManager) this.service;
        // desiredVolume is a percentage of the music stream's maximum
        audioManager.setStreamVolume(3, audioManager.getStreamMaxVolume(3) * desiredVolumeValue / 100, 5);
    }

    /**
     * Queues callable behind the current tail PendingTask in service, on the Executor in
     * controlPoint. The tail then moves to a NullContinuation of the new task, so the next call
     * chains after this one. The lock on handler stops two callers from reading the same tail. The
     * caller gets the callable's own task, while later tasks chain on the stored continuation.
     */
    public PendingTask runTask(Callable callable) {
        synchronized (this.handler) {
            PendingTask task = ((PendingTask) this.service).continueWith((Executor) this.controlPoint, new AppBridge(callable));
            this.service = task.continueWith((Executor) this.controlPoint, new NullContinuation());
            return task;
        }
    }

    @Override
    public ParsedSubtitle decode(byte[] data, int offset, int length) {
        return Helpers.toSubtitle(this, data, length);
    }

    /**
     * Chains like runTask, but builds the link by hand: a ContinuationListener joining the
     * executor, the callable and a fresh PendingTask is added to the previous tail's listeners
     * before flushListeners is called. The tail is then advanced the same way as in runTask.
     */
    public PendingTask submitTask(Callable callable) {
        synchronized (this.handler) {
            PendingTask previous = (PendingTask) this.service;
            Executor executor = (Executor) this.controlPoint;
            AppBridge continuation = new AppBridge(callable);
            PendingTask task = new PendingTask();
            ContinuationListener listener = new ContinuationListener(executor, continuation, task, 1);
            previous.listeners.add(listener);
            previous.flushListeners();
            this.service = task.continueWith((Executor) this.controlPoint, new NullContinuation());
            return task;
        }
    }

    /**
     * Starts a LastChange subscription on service through controlPoint, handing parser and
     * listener to LastChangeSubscription.
     */
    public void subscribe(EventListener listener, LastChangeParser parser) {
        ((ControlPoint) controlPoint).execute(
                new LastChangeSubscription(
                        (Service) this.service,
                        parser,
                        listener
        ));
    }


    @Override
    public void decodeWith(byte[] data, ParseOptions options, OutputSink sink) {
        Helpers.parseAll(this, data, options, sink);
    }

    /**
     * Captures a throwable as plain data: the message goes in controlPoint, the class name in
     * service, the stack trace trimmed by trimmer in handler, and the cause as a nested controller
     * in logger. Causes nest recursively, so an exception with two causes yields three levels, and
     * the innermost has a null logger.
     */
    public AvTransportController(Throwable throwable, EventAdapter trimmer) {
        this.controlPoint = throwable.getLocalizedMessage();
        this.service = throwable.getClass().getName();
        this.handler = trimmer.trimStackTrace(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.logger = cause != null ? new AvTransportController(cause, trimmer) : null;
    }

    /**
     * Sends the event, then blocks for up to 500 units of the TimeUnit in service until
     * onEventLogged sees "_ae". The lock on handler stops a second call from replacing the latch
     * mid-wait. A timeout or an interrupt is only logged, and the latch is cleared afterward
     * either way, so late callbacks are ignored.
     */
    @Override
    public void logEvent(Bundle bundle) {
        synchronized (this.handler) {
            CrashLog log = CrashLog.INSTANCE;
            log.debug("Logging event _ae to Firebase Analytics with params " + bundle);
            // The latch is stored before sending, so a callback that fires during sendEvent
            // already finds it.
            this.logger = new CountDownLatch(1);
            ((EventConnector) this.controlPoint).sendEvent(bundle);
            log.debug("Awaiting app exception callback from Analytics...");
            try {
                if (((CountDownLatch) this.logger).await(500, (TimeUnit) this.service)) {
                    log.debug("App exception callback received from Analytics listener.");
                } else {
                    log.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            }
            catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            this.logger = null;
        }
    }

    @Override
    public void reset() {
    }

    /**
     * Parses one sample of bitmap subtitle sections into cues. Sections are read in order:
     * palette, bitmap and plane sections fill the shared BitmapCueState, and each end section
     * turns that state into at most one DisplayCue and then clears it.
     */
    @Override
    public void decodeSubtitle(byte[] data, int offset, int length, ParseOptions options, Receiver cuesReceiver) {
        ByteReader buffer = (ByteReader) this.controlPoint;
        // The limit is offset + length, so only this sample's bytes are read.
        buffer.setData(offset + length, data);
        buffer.setPosition(offset);
        // 0x78 marks a zlib-compressed payload
        if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 120) {
            // The Inflater is created once and reused for later samples.
            if ((Inflater) this.logger == null) {
                this.logger = new Inflater();
            }
            Inflater inflater = (Inflater) this.logger;
            ByteReader inflated = (ByteReader) this.service;
            // If inflation fails, the original bytes are parsed as they are.
            if (MediaUtil.inflate(buffer, inflated, inflater)) {
                byte[] inflatedData = inflated.data;
                buffer.setData(inflated.limit, inflatedData);
            }
        }
        // State is cleared first, so a sample never builds on sections left over from the previous
        // one.
        BitmapCueState state = (BitmapCueState) this.handler;
        state.planeWidth = 0;
        state.planeHeight = 0;
        state.bitmapX = 0;
        state.bitmapY = 0;
        state.bitmapWidth = 0;
        state.bitmapHeight = 0;
        ByteReader bitmapData = state.bitmapData;
        bitmapData.reset(0);
        state.paletteSet = false;
        ArrayList<DisplayCue> arrayList = new ArrayList<>();
        // Each section needs a 3-byte header: one type byte and a 2-byte length.
        while (buffer.bytesLeft() >= 3) {
            int limit = buffer.limit;
            int sectionType = buffer.readUnsignedByte();
            int sectionLength = buffer.readUnsignedShort();
            int nextSection = buffer.position + sectionLength;
            DisplayCue cue;
            // A section that reaches past the limit is dropped; moving the position to the end
            // also ends the loop.
            if (nextSection > limit) {
                buffer.setPosition(limit);
                cue = null;
            } else {
                int[] palette = state.palette;
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20:
                            {
                                // palette: index followed by Y, Cr, Cb and alpha, converted to ARGB
                                if (sectionLength % 5 != 2) {
                                    break;
                                }
                                // The body is 2 leading bytes followed by 5 bytes per entry, so a
                                // length of 12 gives 12 / 5 = 2 entries. Clearing the palette
                                // first leaves unlisted entries at 0, which means alpha 0.
                                buffer.skipBytes(2);
                                Arrays.fill(palette, 0);
                                int entryCount = sectionLength / 5;
                                for (int entry = 0; entry < entryCount; entry++) {
                                    int index = buffer.readUnsignedByte();
                                    int luma = buffer.readUnsignedByte();
                                    int chromaRed = buffer.readUnsignedByte();
                                    int chromaBlue = buffer.readUnsignedByte();
                                    int alpha = buffer.readUnsignedByte();
                                    double y = luma;
                                    double cr = chromaRed - 128;
                                    double cb = chromaBlue - 128;
                                    // YCrCb to RGB, with each channel clamped to 0..255. For luma
                                    // 128 and both chroma bytes 128, cr and cb are 0, so red,
                                    // green and blue are all 128: mid grey with the given alpha.
                                    palette[index] = MediaUtil.constrain((int) (1.402 * cr + y), 0, 255) << 16 | alpha << 24
                                            | MediaUtil.constrain((int) (y - 0.34414 * cb - cr * 0.71414), 0, 255) << 8
                                            | MediaUtil.constrain((int) (cb * 1.772 + y), 0, 255);
                                }
                                state.paletteSet = true;
                                break;
                            }
                        case 21:
                            {
                                // bitmap data, possibly split over several sections
                                if (sectionLength < 4) {
                                    break;
                                }
                                // After 3 skipped bytes, the top bit of the next byte marks the
                                // first fragment.
                                buffer.skipBytes(3);
                                boolean firstFragment = (0x80 & buffer.readUnsignedByte()) != 0;
                                int remaining = sectionLength - 4;
                                if (firstFragment) {
                                    // A first fragment also carries a 3-byte total length plus
                                    // width and height, 7 bytes in all, so its data starts after 4
                                    // + 7 = 11 bytes.
                                    if (remaining < 7) {
                                        break;
                                    }
                                    int totalLength = buffer.readUnsignedInt24();
                                    if (totalLength < 4) {
                                        break;
                                    }
                                    state.bitmapWidth = buffer.readUnsignedShort();
                                    state.bitmapHeight = buffer.readUnsignedShort();
                                    // The total length counts the 4 width and height bytes; for
                                    // example, 104 leaves 100 bytes of pixel data, which is the
                                    // size reserved in bitmapData.
                                    totalLength -= 4;
                                    bitmapData.reset(totalLength);
                                    remaining = sectionLength - 11;
                                }
                                int position = bitmapData.position;
                                int dataLimit = bitmapData.limit;
                                // Each copy appends at the current position and stops at the
                                // reserved size, so a later fragment continues where this one
                                // ended and extra bytes are ignored.
                                if (position < dataLimit && remaining > 0) {
                                    int count = Math.min(remaining, dataLimit - position);
                                    buffer.readBytes(bitmapData.data, position, count);
                                    bitmapData.setPosition(position + count);
                                }
                                break;
                            }
                        case 22:
                            // plane size and bitmap position
                            if (sectionLength < 19) {
                                break;
                            }
                            // The 19 bytes are width 2 + height 2 + 11 skipped + x 2 + y 2.
                            state.planeWidth = buffer.readUnsignedShort();
                            state.planeHeight = buffer.readUnsignedShort();
                            buffer.skipBytes(11);
                            state.bitmapX = buffer.readUnsignedShort();
                            state.bitmapY = buffer.readUnsignedShort();
                            break;
                        default:
                            break;
                    }
                    // Only an end section can yield a cue.
                    cue = null;
                } else {
                    // end of display set: build a bitmap cue from the collected state
                    int dataLimit;
                    // A cue needs nonzero sizes, a palette, and bitmap data filled exactly to its
                    // reserved size; otherwise this end section gives none.
                    if (state.planeWidth != 0 && state.planeHeight != 0 && state.bitmapWidth != 0 && state.bitmapHeight != 0
                            && (dataLimit = bitmapData.limit) != 0 && bitmapData.position == dataLimit && state.paletteSet) {
                        bitmapData.setPosition(0);
                        int pixelCount = state.bitmapWidth * state.bitmapHeight;
                        int[] pixels = new int[pixelCount];
                        int pixel = 0;
                        while (pixel < pixelCount) {
                            int colorIndex = bitmapData.readUnsignedByte();
                            int next;
                            // A nonzero byte is one pixel of that palette colour.
                            if (colorIndex != 0) {
                                next = pixel + 1;
                                pixels[pixel] = palette[colorIndex];
                            } else {
                                // run-length encoded sequence
                                int flags = bitmapData.readUnsignedByte();
                                // A zero flags byte writes no pixels, and decoding moves on to the
                                // next byte.
                                if (flags == 0) {
                                    continue;
                                }
                                // Flag bit 0x40 selects a 14-bit length built from the low 6 bits
                                // and the next byte; without it the low 6 bits alone are the
                                // length. Bit 0x80 means a colour index follows; otherwise colour
                                // 0 is used. For example, 00 85 03 writes five pixels of
                                // palette[3].
                                int runLength = (flags & 0x40) == 0 ? flags & 0x3f : (flags & 0x3f) << 8 | bitmapData.readUnsignedByte();
                                int color = (flags & 0x80) == 0 ? 0 : palette[bitmapData.readUnsignedByte()];
                                // A run that goes past the end of the bitmap stops at its last
                                // pixel.
                                next = Math.min(runLength + pixel, pixelCount);
                                Arrays.fill(pixels, pixel, next, color);
                            }
                            pixel = next;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(pixels, state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888);
                        float bitmapX = state.bitmapX;
                        float planeWidth = state.planeWidth;
                        float bitmapY = state.bitmapY;
                        float planeHeight = state.planeHeight;
                        // Position and size become fractions of the plane: x 480 in a 1920-wide
                        // plane gives 0.25, and a 960-wide bitmap gives 0.5. The float divisor
                        // keeps the fractional part.
                        float widthFraction = state.bitmapWidth / planeWidth;
                        float heightFraction = state.bitmapHeight / planeHeight;
                        cue = new DisplayCue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Integer.MIN_VALUE,
                                -3.4028235E38F, widthFraction, heightFraction, false, -16777216, Integer.MIN_VALUE, 0.0F);
                    } else {
                        cue = null;
                    }
                    // The state is cleared whether or not a cue was built, so the next display set
                    // starts empty.
                    state.planeWidth = 0;
                    state.planeHeight = 0;
                    state.bitmapX = 0;
                    state.bitmapY = 0;
                    state.bitmapWidth = 0;
                    state.bitmapHeight = 0;
                    bitmapData.reset(0);
                    state.paletteSet = false;
                }
                // Jumping to the section's end keeps parsing aligned even when a branch read fewer
                // bytes or broke out early.
                buffer.setPosition(nextSection);
            }
            if (cue != null) {
                arrayList.add(cue);
            }
        }
        // All cues from the sample are delivered together, including an empty list when none were
        // built.
        cuesReceiver.accept(new TimedCues(arrayList, -9223372036854775807L, -9223372036854775807L));
    }
}
