// Stand-in for the publisher's ad SDK: emits events on the wrapper's stream.
package com.ad.wrapper;

import io.reactivex.rxjava3.subjects.Subject;

public final class Rx {
    public record Event(String name, String source, String key, Object value) {}

    public static void publish(Subject<Event> stream, String name, String source, String key, Object value) {
        stream.onNext(new Event(name, source, key, value));
    }
}
