/*
 * Wraps an OkHttp Cookie so it can pass through Java serialization: writeObject writes the
 * cookie's fields one by one, and readObject rebuilds a new Cookie from them with Cookie.Builder.
 * Both Cookie fields are transient, so after deserialization the constructor-set cookie is null
 * and getCookies returns the rebuilt one instead.
 */
package com.zalbelia.retrofit_http_library.utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
    private transient final Cookie cookies;
    private transient Cookie decodedCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookies() {
        // Prefers the rebuilt cookie; on an instance made by the constructor decodedCookies is
        // null, so the wrapped cookie is returned.
        Cookie bestCookies = cookies;
        if (decodedCookies != null) {
            bestCookies = decodedCookies;
        }

        return bestCookies;
    }

    /**
     * Writes nine values in a fixed order that readObject must mirror exactly, since adding,
     * dropping or reordering one on either side misreads the stream; a null wrapped cookie throws
     * NullPointerException here.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // the persistent flag decides whether the expiry is applied to the rebuilt cookie
        boolean persistent = in.readBoolean();

        Cookie.Builder cookieBuilder = new Cookie.Builder()
                .name(name)
                .value(value);
        if (persistent) cookieBuilder = cookieBuilder.expiresAt(expiresAt);
        // hostOnlyDomain makes the rebuilt cookie match only that exact host, while domain also
        // lets it match subdomains.
        cookieBuilder = hostOnly ? cookieBuilder.hostOnlyDomain(domain) : cookieBuilder.domain(domain);
        cookieBuilder = cookieBuilder.path(path);
        if (secure) cookieBuilder = cookieBuilder.secure();
        if (httpOnly) cookieBuilder = cookieBuilder.httpOnly();

        // Kept in decodedCookies because the final cookies field cannot be assigned outside the
        // constructor.
        decodedCookies = cookieBuilder.build();
    }
}
