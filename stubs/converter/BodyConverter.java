// Stand-in for Retrofit's Converter: turns a response body into a value.
package converter;

public interface BodyConverter {
    Object convert(Object value);
}
