/*
 * Extends TransportActions without adding members; MediaRendererDevice and NoOpTransportControl
 * implement it.
 */
package app.upnp;

public interface TransportControl extends TransportActions {

}
