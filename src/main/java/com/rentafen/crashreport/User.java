package com.rentafen.crashreport;

import com.rentafen.crashreport.store.JsonStream;

import java.io.IOException;

/**
 * The signed-in user a report belongs to.
 */
public class User implements JsonStream.Streamable {
    private final String name;

    User(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void toStream(JsonStream stream) throws IOException {
        stream.beginObject();
        stream.name("userID").value(name);
        stream.endObject();
    }
}
