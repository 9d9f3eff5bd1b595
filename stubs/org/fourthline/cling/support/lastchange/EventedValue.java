// Stand-in for Cling's EventedValue: a LastChange state variable, name and "val".
package org.fourthline.cling.support.lastchange;

public class EventedValue {
    public final String name, value;
    EventedValue(String name, String value) { this.name = name; this.value = value; }
}
