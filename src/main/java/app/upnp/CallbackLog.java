/*
 * Holds a single shared Logger tagged "ActionCallback".
 */
package app.upnp;

import logging.Logger;

public abstract class CallbackLog {
    public static final Logger LOG = new Logger("ActionCallback", 4);
}
