/*
 * An EventListener for renderers that adds no methods of its own.
 */
package app.upnp;

public interface RendererListener extends EventListener {
}
