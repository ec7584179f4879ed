package com.rentafen.crashreport.store;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/**
 * JSON writer that also writes objects that know how to stream themselves.
 */
public class JsonStream extends JsonWriter {

    public interface Streamable {
        void toStream(JsonStream stream) throws IOException;
    }

    public JsonStream(Writer out) {
        super(out);
    }

    @Override
    public JsonStream name(String name) throws IOException {
        super.name(name);
        return this;
    }

    /**
     * A null object is written as JSON null.
     */
    public void value(Streamable streamable) throws IOException {
        if (streamable == null) {
            nullValue();
            return;
        }
        streamable.toStream(this);
    }
}
