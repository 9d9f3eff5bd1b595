// Stand-in for Cling's DIDLObject: only its upnp:class.
package org.fourthline.cling.support.model;

public abstract class DIDLObject {
    final Class clazz;
    protected DIDLObject(String upnpClass) { clazz = new Class(upnpClass); }
    public Class getClazz() { return clazz; }

    public static class Class {
        final String value;

        Class(String v) { value = v; }
        public String getValue() { return value; }
    }
}
