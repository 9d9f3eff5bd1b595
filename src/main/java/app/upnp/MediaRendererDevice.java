/*
 * Wraps one UPnP renderer device. The constructor sets up an AvTransportController for the
 * device's AV transport service and subscribes to LastChange events from three services. The
 * TransportControl calls are passed straight to that controller.
 */
package app.upnp;

import logging.Logger;

import android.os.Handler;
import android.os.Looper;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.lastchange.AVTransportLastChangeParser;
import org.fourthline.cling.support.renderingcontrol.lastchange.RenderingControlLastChangeParser;

import support.EventAdapter;

import upnp.ServiceTypes;

public final class MediaRendererDevice implements TransportControl {
    public final AvTransportController controller;
    public boolean started;
    public MediaRendererDevice(ControlPoint controlPoint, Device device, RendererListener listener) {
        this.controller = new AvTransportController();
        this.controller.controlPoint = controlPoint;
        // If the device has no such service, this is null and the controller reports every action
        // as unsupported.
        this.controller.service = device.findService(ServiceTypes.AV_TRANSPORT);
        this.controller.handler = new Handler(Looper.getMainLooper());
        // These assignments fill the controller's fields with the types its UPnP methods cast them
        // to; setAVTransportUri posts through this main-looper handler.
        this.controller.logger = new Logger("AvTransportService", 4);
        EventAdapter transportListener = new EventAdapter(this, listener, device);
        this.controller.subscribe(transportListener, new AVTransportLastChangeParser());
        Service renderingControlService = device.findService(ServiceTypes.RENDERING_CONTROL);
        new Handler(Looper.getMainLooper());
        // Rendering control events and secondary service events go to RenderingControlListener
        // instances given 0 and 1, whose callbacks take no action.
        controlPoint.execute(new LastChangeSubscription(
                renderingControlService,
                new RenderingControlLastChangeParser(),
                new RenderingControlListener(0)
        ));
        Service secondaryService = device.findService(ServiceTypes.SECONDARY_SERVICE);
        new Handler(Looper.getMainLooper());
        controlPoint.execute(new LastChangeSubscription(
                secondaryService,
                new AVTransportLastChangeParser(),
                new RenderingControlListener(1)
        ));
    }

    @Override
    public final void setAVTransportUri(String url, String title, ActionResultListener listener) {
        this.controller.setAVTransportUri(url, title, listener);
    }

    @Override
    public final void play() {
        this.controller.play();
    }
}
