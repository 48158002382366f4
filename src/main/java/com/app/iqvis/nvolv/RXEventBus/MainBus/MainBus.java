package com.app.iqvis.nvolv.RXEventBus.MainBus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: whatever is posted goes to every current subscriber of getBusObservable().
 */
public class MainBus {
    private static final MainBus instance = new MainBus();
    // Serialized, so that events may be posted from any thread.
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static MainBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> getBusObservable() {
        return bus;
    }
}
